package com.ibm.dse.services.comms;

import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Builds JavaBeans descriptors for the bean class returned by getBeanClass. Each builder first
 * tries an exact reflective lookup and reports any failure through handleException. It then falls
 * back to a looser lookup or a simpler descriptor. If the fallback also throws, the outermost
 * catch reports it and the builder returns null, so callers must accept a null descriptor.
 */
public class Lu0SnaSessionBeanInfo extends SimpleBeanInfo {
// Lazily resolved classes used for the parameter and listener types below.
static Class class$com$ibm$dse$services$comms$SessionClosedEvent;
static Class class$com$ibm$dse$services$comms$SessionDownListener;
static Class class$com$ibm$dse$services$comms$SessionEstablishedListener;
static Class class$com$ibm$dse$services$comms$SessionClosedListener;
static Class class$java$lang$String;
static Class class$com$ibm$dse$services$comms$SessionDownEvent;
/**
 * Describes sendMic with one String parameter labelled aString.
 */
public MethodDescriptor sendMic_javalangStringMethodDescriptor() {

    MethodDescriptor result = null;

    try {
        Method method = null;

        // Locate instance method.
        try {
                
            Class[] parmTypes;

            parmTypes = new Class[1];
            // The static field only caches the class: it starts null, is filled on first use and
            // is read on later calls. A ClassNotFoundException is rethrown as
            // NoClassDefFoundError. The catch of Throwable below takes that error and moves on to
            // the findMethod fallback instead of letting it escape.
            Class typeClassLocal = class$java$lang$String;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("java.lang.String");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$java$lang$String = typeClassLocal;
            }
            parmTypes[0] = typeClassLocal;
            // getMethod matches only public methods whose parameter types equal parmTypes exactly
            // and in order. An overload of sendMic declared with a supertype of String is not
            // found here and goes to the fallback.
            method = getBeanClass().getMethod("sendMic", parmTypes);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // The fallback receives only the name and the arity 1. The String parameter type is
            // not passed to it.
            method = findMethod(getBeanClass(), "sendMic", 1);
        }

        try {

            ParameterDescriptor param1 = new ParameterDescriptor();
            param1.setName("arg1");
            param1.setDisplayName("aString");

            ParameterDescriptor[] paramDescriptors = { param1 };

            // Parameter descriptors must be listed in the method's parameter order. Arg1 is the
            // name, and aString is the label a builder tool displays.
            result = new MethodDescriptor(method, paramDescriptors);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            result = new MethodDescriptor(method);
        }

    } catch (Throwable ex) {
        // This is reached when even the default MethodDescriptor throws. Result is then still
        // null, and null is returned.
        handleException(ex);
    }

    return result;

}
/**
 * Describes sendNegativeResponse with one String parameter labelled aSense.
 */
public MethodDescriptor sendNegativeResponse_javalangStringMethodDescriptor() {

    MethodDescriptor result = null;

    try {
        Method method = null;

        // Locate instance method.
        try {
                
            Class[] parmTypes;

            parmTypes = new Class[1];
            Class typeClassLocal = class$java$lang$String;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("java.lang.String");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$java$lang$String = typeClassLocal;
            }
            parmTypes[0] = typeClassLocal;
            method = getBeanClass().getMethod("sendNegativeResponse", parmTypes);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            method = findMethod(getBeanClass(), "sendNegativeResponse", 1);
        }

        try {

            ParameterDescriptor param1 = new ParameterDescriptor();
            param1.setName("arg1");
            param1.setDisplayName("aSense");

            ParameterDescriptor[] paramDescriptors = { param1 };

            result = new MethodDescriptor(method, paramDescriptors);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            result = new MethodDescriptor(method);
        }

    } catch (Throwable ex) {
        handleException(ex);
    }

    return result;

}
/**
 * Describes sendPositiveResponse, which takes no arguments.
 */
public MethodDescriptor sendPositiveResponseMethodDescriptor() {

    MethodDescriptor result = null;

    try {
        Method method = null;

        // Locate instance method.
        try {
                
            Class[] parmTypes;

            // A zero-length array selects the no-argument overload of sendPositiveResponse.
            parmTypes = new Class[0];
            method = getBeanClass().getMethod("sendPositiveResponse", parmTypes);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            method = findMethod(getBeanClass(), "sendPositiveResponse", 0);
        }

        try {

            // The descriptor count must equal the method's arity, which is zero here.
            ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[0];

            result = new MethodDescriptor(method, paramDescriptors);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            result = new MethodDescriptor(method);
        }

    } catch (Throwable ex) {
        handleException(ex);
    }

    return result;

}
/**
 * Describes sendReadyToReceive, which takes no arguments.
 */
public MethodDescriptor sendReadyToReceiveMethodDescriptor() {

    MethodDescriptor result = null;

    try {
        Method method = null;

        // Locate instance method.
        try {
                
            Class[] parmTypes;

            // A zero-length array selects the no-argument overload of sendReadyToReceive.
            parmTypes = new Class[0];
            method = getBeanClass().getMethod("sendReadyToReceive", parmTypes);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            method = findMethod(getBeanClass(), "sendReadyToReceive", 0);
        }

        try {

            ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[0];

            result = new MethodDescriptor(method, paramDescriptors);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            result = new MethodDescriptor(method);
        }

    } catch (Throwable ex) {
        handleException(ex);
    }

    return result;

}
/**
 * Describes sendReceive taking a String and a long, labelled aString and aTimeout.
 */
public MethodDescriptor sendReceive_javalangString_longMethodDescriptor() {

    MethodDescriptor result = null;

    try {
        Method method = null;

        // Locate instance method.
        try {
                
            Class[] parmTypes;

            // Two slots in declaration order: the String first, then the primitive long.
            parmTypes = new Class[2];
            Class typeClassLocal = class$java$lang$String;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("java.lang.String");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$java$lang$String = typeClassLocal;
            }
            parmTypes[0] = typeClassLocal;

                // The primitive long.class needs no lazy cache. A sendReceive declared with a Long
                // second parameter would not match it and would go to the fallback.
                typeClassLocal = long.class;

            parmTypes[1] = typeClassLocal;
            method = getBeanClass().getMethod("sendReceive", parmTypes);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // The fallback receives only the arity 2, not the String and long types.
            method = findMethod(getBeanClass(), "sendReceive", 2);
        }

        try {

            ParameterDescriptor param1 = new ParameterDescriptor();
            param1.setName("arg1");
            param1.setDisplayName("aString");

            ParameterDescriptor param2 = new ParameterDescriptor();
            param2.setName("arg2");
            param2.setDisplayName("aTimeout");

            // The descriptors follow the order of parmTypes: aString for the String and aTimeout
            // for the long.
            ParameterDescriptor[] paramDescriptors = { param1, param2 };

            result = new MethodDescriptor(method, paramDescriptors);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            result = new MethodDescriptor(method);
        }

    } catch (Throwable ex) {
        handleException(ex);
    }

    return result;

}
/**
 * Property seqNumber: read through getSeqNumber with no arguments, written through setSeqNumber
 * taking one String.
 */
public PropertyDescriptor seqNumberPropertyDescriptor() {

    PropertyDescriptor result = null;

    try {
        // The inner try builds the descriptor from the two located methods. If that constructor
        // throws, for example because the getter and setter disagree on the property type, the
        // catch rebuilds it by name from the bean class. That lookup follows the JavaBeans naming
        // rules for getSeqNumber or isSeqNumber and setSeqNumber.
        try {

            // Obtain the read and write methods.
            Method method = null;
    
            // Locate get method.
            try {
                    
                Class[] parmTypes;

                parmTypes = new Class[0];
                method = getBeanClass().getMethod("getSeqNumber", parmTypes);
            } catch (Throwable ex) {
                // Handle exception.
                handleException(ex);
                method = findMethod(getBeanClass(), "getSeqNumber", 0);
            }
    
            Method writeMethod = null;
    
            // Locate set method.
            try {
                    
                Class[] parmTypes;

                parmTypes = new Class[1];
                // The write method is located independently of the read method, so a failed lookup
                // on one side does not stop the other from being found.
                Class typeClassLocal = class$java$lang$String;
                if  ( typeClassLocal == null ) {
                    try {
                        typeClassLocal = Class.forName("java.lang.String");
                    } catch ( ClassNotFoundException e ) {
                        throw new NoClassDefFoundError( e.getMessage() );
                    }
                    class$java$lang$String = typeClassLocal;
                }
                parmTypes[0] = typeClassLocal;
                writeMethod = getBeanClass().getMethod("setSeqNumber", parmTypes);
            } catch (Throwable ex) {
                // Handle exception.
                handleException(ex);
                writeMethod = findMethod(getBeanClass(), "setSeqNumber", 1);
            }
    
            // Allocate descriptor.
            result = new PropertyDescriptor("seqNumber", method, writeMethod);

        } catch (Throwable ex) {

            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            result = new PropertyDescriptor("seqNumber", getBeanClass());
        }

        // Mark the property as bound.
        result.setBound(true);

    } catch (Throwable ex) {
        // This is reached when the name-based PropertyDescriptor also throws. The setBound call
        // above is then skipped and null is returned, so a non-null result is always marked bound.
        handleException(ex);
    }

    return result;

}
/**
 * Event set sessionClosed. The listener method descriptor is built first by its own builder and
 * may be null. The add and remove methods are looked up on the bean class, each taking
 * SessionClosedListener as its only parameter.
 */
public EventSetDescriptor sessionClosedEventSetDescriptor() {

    EventSetDescriptor result = null;

    try {
        try {

            // Identify listener methods.
            MethodDescriptor[] listenerMethodDescriptors = { sessionClosedsessionClosed_comibmdseservicescommsSessionClosedEventMethodEventDescriptor()};

            // Obtain the add and remove methods.
            Method addListenerMethod = null;
    
            // Locate add method.
            try {
                    
                Class[] parmTypes;

                parmTypes = new Class[1];
                Class typeClassLocal = class$com$ibm$dse$services$comms$SessionClosedListener;
                if  ( typeClassLocal == null ) {
                    try {
                        typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionClosedListener");
                    } catch ( ClassNotFoundException e ) {
                        throw new NoClassDefFoundError( e.getMessage() );
                    }
                    class$com$ibm$dse$services$comms$SessionClosedListener = typeClassLocal;
                }
                parmTypes[0] = typeClassLocal;
                addListenerMethod = getBeanClass().getMethod("addSessionClosedListener", parmTypes);
            } catch (Throwable ex) {
                // Handle exception.
                handleException(ex);
                addListenerMethod = findMethod(getBeanClass(), "addSessionClosedListener", 1);
            }
    
            Method removeListenerMethod = null;
    
            // Locate remove method.
            try {
                    
                Class[] parmTypes;

                parmTypes = new Class[1];
                Class typeClassLocal = class$com$ibm$dse$services$comms$SessionClosedListener;
                if  ( typeClassLocal == null ) {
                    try {
                        typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionClosedListener");
                    } catch ( ClassNotFoundException e ) {
                        throw new NoClassDefFoundError( e.getMessage() );
                    }
                    class$com$ibm$dse$services$comms$SessionClosedListener = typeClassLocal;
                }
                parmTypes[0] = typeClassLocal;
                removeListenerMethod = getBeanClass().getMethod("removeSessionClosedListener", parmTypes);
            } catch (Throwable ex) {
                // Handle exception.
                handleException(ex);
                removeListenerMethod = findMethod(getBeanClass(), "removeSessionClosedListener", 1);
            }
 
            // The listener class is resolved again because the local from the add and remove
            // lookups is scoped to those try blocks. After the first load this is only a field
            // read.
            Class typeClassLocal = class$com$ibm$dse$services$comms$SessionClosedListener;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionClosedListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionClosedListener = typeClassLocal;
            }
            // Allocate descriptor.
            result = new EventSetDescriptor(  "sessionClosed",
                                              typeClassLocal,
                                              listenerMethodDescriptors,
                                              addListenerMethod,
                                              removeListenerMethod);
  
        } catch (Throwable ex) {

            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            String[] listenerNames = { "sessionClosed"};

            // The name-based constructor looks up addSessionClosedListener,
            // removeSessionClosedListener and the sessionClosed listener method by name. If it
            // throws, or the listener class fails to load here, the outer catch reports it and
            // null is returned.
            Class beanClass = getBeanClass();
            Class typeClassLocal = class$com$ibm$dse$services$comms$SessionClosedListener;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionClosedListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionClosedListener = typeClassLocal;
            }
            result = new EventSetDescriptor(  beanClass,
                                              "sessionClosed",
                                              typeClassLocal,
                                              listenerNames,
                                              "addSessionClosedListener",
                                              "removeSessionClosedListener");

        }

    } catch (Throwable ex) {
        handleException(ex);
    }

    return result;

}
/**
 * Describes the sessionClosed callback of SessionClosedListener, not a method of the bean. The
 * lookup therefore runs on the listener type, with SessionClosedEvent as the one parameter type.
 */
public MethodDescriptor sessionClosedsessionClosed_comibmdseservicescommsSessionClosedEventMethodEventDescriptor() {

    MethodDescriptor result = null;

    try {
        Method method = null;

        // Locate a method on the event listener type.
        try {
                
            Class[] parmTypes;

            parmTypes = new Class[1];
            Class typeClassLocal = class$com$ibm$dse$services$comms$SessionClosedEvent;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionClosedEvent");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionClosedEvent = typeClassLocal;
            }
            parmTypes[0] = typeClassLocal;
            // The event type is resolved before the listener type. If either fails to load, the
            // catch below resolves the listener type again for the arity-based fallback.
            Class eventListenerClassLocal = class$com$ibm$dse$services$comms$SessionClosedListener;
            if  ( eventListenerClassLocal == null ) {
                try {
                    eventListenerClassLocal = Class.forName("com.ibm.dse.services.comms.SessionClosedListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionClosedListener = eventListenerClassLocal;
            }
            method =  eventListenerClassLocal.getMethod("sessionClosed", parmTypes);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);
            // If the listener type cannot be loaded here either, the NoClassDefFoundError escapes
            // this catch to the outermost one and null is returned.
            Class eventListenerClassLocal = class$com$ibm$dse$services$comms$SessionClosedListener;
            if  ( eventListenerClassLocal == null ) {
                try {
                    eventListenerClassLocal = Class.forName("com.ibm.dse.services.comms.SessionClosedListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionClosedListener = eventListenerClassLocal;
            }
            method = findMethod(eventListenerClassLocal, "sessionClosed", 1);
        }

        try {

            ParameterDescriptor param1 = new ParameterDescriptor();
            param1.setName("arg1");
            param1.setDisplayName("event");

            ParameterDescriptor[] paramDescriptors = { param1 };

            result = new MethodDescriptor(method, paramDescriptors);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            result = new MethodDescriptor(method);
        }

    } catch (Throwable ex) {
        handleException(ex);
    }

    return result;

}
/**
 * Same structure as sessionClosedEventSetDescriptor, for the sessionDown event with
 * SessionDownListener. A load failure or a failing name-based fallback also yields null here.
 */
public EventSetDescriptor sessionDownEventSetDescriptor() {

    EventSetDescriptor result = null;

    try {
        try {

            // Identify listener methods.
            MethodDescriptor[] listenerMethodDescriptors = { sessionDownsessionDown_comibmdseservicescommsSessionDownEventMethodEventDescriptor()};

            // Obtain the add and remove methods.
            Method addListenerMethod = null;
    
            // Locate add method.
            try {
                    
                Class[] parmTypes;

                parmTypes = new Class[1];
                Class typeClassLocal = class$com$ibm$dse$services$comms$SessionDownListener;
                if  ( typeClassLocal == null ) {
                    try {
                        typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionDownListener");
                    } catch ( ClassNotFoundException e ) {
                        throw new NoClassDefFoundError( e.getMessage() );
                    }
                    class$com$ibm$dse$services$comms$SessionDownListener = typeClassLocal;
                }
                parmTypes[0] = typeClassLocal;
                addListenerMethod = getBeanClass().getMethod("addSessionDownListener", parmTypes);
            } catch (Throwable ex) {
                // Handle exception.
                handleException(ex);
                addListenerMethod = findMethod(getBeanClass(), "addSessionDownListener", 1);
            }
    
            Method removeListenerMethod = null;
    
            // Locate remove method.
            try {
                    
                Class[] parmTypes;

                parmTypes = new Class[1];
                Class typeClassLocal = class$com$ibm$dse$services$comms$SessionDownListener;
                if  ( typeClassLocal == null ) {
                    try {
                        typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionDownListener");
                    } catch ( ClassNotFoundException e ) {
                        throw new NoClassDefFoundError( e.getMessage() );
                    }
                    class$com$ibm$dse$services$comms$SessionDownListener = typeClassLocal;
                }
                parmTypes[0] = typeClassLocal;
                removeListenerMethod = getBeanClass().getMethod("removeSessionDownListener", parmTypes);
            } catch (Throwable ex) {
                // Handle exception.
                handleException(ex);
                removeListenerMethod = findMethod(getBeanClass(), "removeSessionDownListener", 1);
            }
 
            // Resolved again for the same scoping reason as in the sessionClosed event set.
            Class typeClassLocal = class$com$ibm$dse$services$comms$SessionDownListener;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionDownListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionDownListener = typeClassLocal;
            }
            // Allocate descriptor.
            result = new EventSetDescriptor(  "sessionDown",
                                              typeClassLocal,
                                              listenerMethodDescriptors,
                                              addListenerMethod,
                                              removeListenerMethod);
  
        } catch (Throwable ex) {

            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            String[] listenerNames = { "sessionDown"};

            Class beanClass = getBeanClass();
            Class typeClassLocal = class$com$ibm$dse$services$comms$SessionDownListener;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionDownListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionDownListener = typeClassLocal;
            }
            result = new EventSetDescriptor(  beanClass,
                                              "sessionDown",
                                              typeClassLocal,
                                              listenerNames,
                                              "addSessionDownListener",
                                              "removeSessionDownListener");

        }

    } catch (Throwable ex) {
        handleException(ex);
    }

    return result;

}
/**
 * Describes the sessionDown callback of SessionDownListener, looked up on the listener type with
 * SessionDownEvent as the one parameter type.
 */
public MethodDescriptor sessionDownsessionDown_comibmdseservicescommsSessionDownEventMethodEventDescriptor() {

    MethodDescriptor result = null;

    try {
        Method method = null;

        // Locate a method on the event listener type.
        try {
                
            Class[] parmTypes;

            parmTypes = new Class[1];
            Class typeClassLocal = class$com$ibm$dse$services$comms$SessionDownEvent;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionDownEvent");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionDownEvent = typeClassLocal;
            }
            parmTypes[0] = typeClassLocal;
            Class eventListenerClassLocal = class$com$ibm$dse$services$comms$SessionDownListener;
            if  ( eventListenerClassLocal == null ) {
                try {
                    eventListenerClassLocal = Class.forName("com.ibm.dse.services.comms.SessionDownListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionDownListener = eventListenerClassLocal;
            }
            method =  eventListenerClassLocal.getMethod("sessionDown", parmTypes);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);
            // If SessionDownListener cannot be loaded here, the error reaches the outermost catch
            // and null is returned.
            Class eventListenerClassLocal = class$com$ibm$dse$services$comms$SessionDownListener;
            if  ( eventListenerClassLocal == null ) {
                try {
                    eventListenerClassLocal = Class.forName("com.ibm.dse.services.comms.SessionDownListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionDownListener = eventListenerClassLocal;
            }
            method = findMethod(eventListenerClassLocal, "sessionDown", 1);
        }

        try {

            ParameterDescriptor param1 = new ParameterDescriptor();
            param1.setName("arg1");
            param1.setDisplayName("event");

            ParameterDescriptor[] paramDescriptors = { param1 };

            result = new MethodDescriptor(method, paramDescriptors);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            result = new MethodDescriptor(method);
        }

    } catch (Throwable ex) {
        handleException(ex);
    }

    return result;

}
/**
 * Same structure as sessionClosedEventSetDescriptor, for the sessionEstablished event with
 * SessionEstablishedListener. Its listener method descriptor comes from a builder that is called
 * here but not defined in this class.
 */
public EventSetDescriptor sessionEstablishedEventSetDescriptor() {

    EventSetDescriptor result = null;

    try {
        try {

            // Identify listener methods.
            MethodDescriptor[] listenerMethodDescriptors = { sessionEstablishedsessionEstablished_comibmdseservicescommsSessionEstablishedEventMethodEventDescriptor()};

            // Obtain the add and remove methods.
            Method addListenerMethod = null;
    
            // Locate add method.
            try {
                    
                Class[] parmTypes;

                parmTypes = new Class[1];
                Class typeClassLocal = class$com$ibm$dse$services$comms$SessionEstablishedListener;
                if  ( typeClassLocal == null ) {
                    try {
                        typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionEstablishedListener");
                    } catch ( ClassNotFoundException e ) {
                        throw new NoClassDefFoundError( e.getMessage() );
                    }
                    class$com$ibm$dse$services$comms$SessionEstablishedListener = typeClassLocal;
                }
                parmTypes[0] = typeClassLocal;
                addListenerMethod = getBeanClass().getMethod("addSessionEstablishedListener", parmTypes);
            } catch (Throwable ex) {
                // Handle exception.
                handleException(ex);
                addListenerMethod = findMethod(getBeanClass(), "addSessionEstablishedListener", 1);
            }
    
            Method removeListenerMethod = null;
    
            // Locate remove method.
            try {
                    
                Class[] parmTypes;

                parmTypes = new Class[1];
                Class typeClassLocal = class$com$ibm$dse$services$comms$SessionEstablishedListener;
                if  ( typeClassLocal == null ) {
                    try {
                        typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionEstablishedListener");
                    } catch ( ClassNotFoundException e ) {
                        throw new NoClassDefFoundError( e.getMessage() );
                    }
                    class$com$ibm$dse$services$comms$SessionEstablishedListener = typeClassLocal;
                }
                parmTypes[0] = typeClassLocal;
                removeListenerMethod = getBeanClass().getMethod("removeSessionEstablishedListener", parmTypes);
            } catch (Throwable ex) {
                // Handle exception.
                handleException(ex);
                removeListenerMethod = findMethod(getBeanClass(), "removeSessionEstablishedListener", 1);
            }
 
            // Resolved again for the same scoping reason as in the sessionClosed event set.
            Class typeClassLocal = class$com$ibm$dse$services$comms$SessionEstablishedListener;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionEstablishedListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionEstablishedListener = typeClassLocal;
            }
            // Allocate descriptor.
            result = new EventSetDescriptor(  "sessionEstablished",
                                              typeClassLocal,
                                              listenerMethodDescriptors,
                                              addListenerMethod,
                                              removeListenerMethod);
  
        } catch (Throwable ex) {

            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            String[] listenerNames = { "sessionEstablished"};

            Class beanClass = getBeanClass();
            Class typeClassLocal = class$com$ibm$dse$services$comms$SessionEstablishedListener;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionEstablishedListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionEstablishedListener = typeClassLocal;
            }
            result = new EventSetDescriptor(  beanClass,
                                              "sessionEstablished",
                                              typeClassLocal,
                                              listenerNames,
                                              "addSessionEstablishedListener",
                                              "removeSessionEstablishedListener");

        }

    } catch (Throwable ex) {
        handleException(ex);
    }

    return result;

}
}
