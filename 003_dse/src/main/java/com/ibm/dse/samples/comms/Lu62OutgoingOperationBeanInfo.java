/*
 * Builds the Java Beans introspection metadata for the bean class loaded from the name
 * "com.ibm.dse.samples.comms.Lu62OutgoingOperation": one property, six methods and one event set.
 * The three public getters are the entry points, and each one calls the per-member builder methods
 * below. Each builder first looks up its target with an exact reflective signature and falls back
 * to a search by name and argument count. Every failure is passed to handleException, which
 * ignores it, so any descriptor can come back null instead of throwing. Class objects are resolved
 * lazily and kept in static fields, so all instances share them.
 */
package com.ibm.dse.samples.comms;

import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Subclasses SimpleBeanInfo, so any descriptor getter not overridden here keeps that base class's
 * default result of null, which leaves that part to automatic analysis.
 */
public class Lu62OutgoingOperationBeanInfo extends SimpleBeanInfo {
    /**
     * Each of these static fields starts null and is filled the first time a builder needs that
     * class, through the "field == null ? (field = loadClass(...)) : field" pattern; later calls
     * reuse the stored Class.
     */
    static Class dseEventObjectClass;
    /**
     * Set only by getBeanClass, which the builders call for every reflective lookup.
     */
    static Class lu62OutgoingOperationClass;
    static Class stringClass;
    static Class contextClass;
    static Class semaphoreClass;
    static Class listenerClass;
    static Class eventClass;

    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     */
    private static Class loadClass(String className) {
        // Converting the checked ClassNotFoundException to an Error lets the call sit inside array
        // initializers and ternaries; the builders' catch of Throwable still intercepts it.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    /**
     * Describes the one-argument dispatchEvent method, naming its parameter "anEvent" for display.
     */
    public MethodDescriptor dispatchEvent_comibmdsebaseDSEEventObjectMethodDescriptor() {
        MethodDescriptor methodDescriptor = null;
        try {
            Method method = null;
            try {
                // dispatchEvent(DSEEventObject)
                Class[] params = {dseEventObjectClass == null
                    ? (dseEventObjectClass = loadClass("com.ibm.dse.base.DSEEventObject")) : dseEventObjectClass};
                // If getMethod fails, either because the method is absent or because the event
                // class could not be loaded, control jumps to the catch, which falls back to the
                // looser search.
                method = getBeanClass().getMethod("dispatchEvent", params);
            } catch (Throwable exception) {
                handleException(exception);
                // Accepts any public single-argument method named dispatchEvent, whatever its
                // parameter type; if none exists, method stays null.
                method = this.findMethod(getBeanClass(), "dispatchEvent", 1);
            }
            try {
                // If building the descriptor with parameter metadata throws, the catch retries
                // with only the Method, so the descriptor still exists but has no parameter names.
                ParameterDescriptor params[] = new ParameterDescriptor[1];
                ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg1");
                parameterDescriptor.setDisplayName("anEvent");
                params[0] = parameterDescriptor;
                methodDescriptor = new MethodDescriptor(method, params);
            } catch (Throwable exception) {
                handleException(exception);
                methodDescriptor = new MethodDescriptor(method);
            }
            // Runs for both inner branches, so the short description is set whichever constructor
            // succeeded.
            methodDescriptor.setShortDescription("dispatchEvent(com.ibm.dse.base.DSEEventObject)");
        } catch (Throwable exception) {
            // Any failure the inner fallbacks could not absorb lands here and the method returns
            // null, which the caller then stores as an array element.
            handleException(exception);
        }
        return methodDescriptor;
    }

    /**
     * Describes the no-argument execute method; the empty ParameterDescriptor array matches its
     * zero parameters.
     */
    public MethodDescriptor executeMethodDescriptor() {
        MethodDescriptor methodDescriptor = null;
        try {
            Method method = null;
            try {
                // execute()
                Class[] params = {};
                method = getBeanClass().getMethod("execute", params);
            } catch (Throwable exception) {
                handleException(exception);
                // An argument count of 0 restricts the fallback to public no-argument methods
                // named execute.
                method = this.findMethod(getBeanClass(), "execute", 0);
            }
            try {
                ParameterDescriptor params[] = new ParameterDescriptor[0];
                methodDescriptor = new MethodDescriptor(method, params);
            } catch (Throwable exception) {
                handleException(exception);
                methodDescriptor = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            handleException(exception);
        }
        return methodDescriptor;
    }

    /**
     * Find a target methodName on a given class.
     */
    public static Method findMethod(Class cls, String methodName,
            int argCount) {
        try {
            // getMethods returns only public methods, including inherited ones, so a private or
            // protected member with the right name is never matched.
            Method methods[] = cls.getMethods();
            for (int i = 0; i < methods.length; i++) {
                Method method = methods[i];
                Class args[] = method.getParameterTypes();
                // Checks the argument count before the name; for example, a search for
                // ("handleEvent", 3) skips a four-parameter handleEvent and returns a
                // three-parameter one.
                if (args.length != argCount) {
                    continue;
                }
                if (method.getName().equals(methodName)) {
                    // Returns the first match in getMethods order, which is not specified, so it
                    // is unclear which one is chosen when two overloads share both name and
                    // argument count.
                    return method;
                }
            }
            // Returns null, not an exception, when nothing matches, so callers must tolerate a
            // null Method.
            return null;
        } catch (Throwable exception) {
            // Any reflective failure, such as a null cls throwing NullPointerException, is also
            // reported as null.
            return null;
        }
    }

    /**
     * Resolves the bean class once and stores it in a static field, so every builder reflects
     * against the same Class object.
     */
    public static Class getBeanClass() {
        if (lu62OutgoingOperationClass == null) {
            try {
                // A missing bean class becomes a NoClassDefFoundError; builders catch it as a
                // Throwable and return null.
                lu62OutgoingOperationClass = Class.forName("com.ibm.dse.samples.comms.Lu62OutgoingOperation");
            } catch (ClassNotFoundException exception) {
                throw new NoClassDefFoundError(exception.getMessage());
            }
        }
        return lu62OutgoingOperationClass;
    }

    /**
     * Gets the bean's targetClassName
     * @return the bean's targetClassName
     */
    public static String getBeanClassName() {
        return "com.ibm.dse.samples.comms.Lu62OutgoingOperation";
    }

    /**
     * Gets the bean's <code>EventSetDescriptor</code>s.
     * @return  An array of EventSetDescriptors describing the kinds of 
     * events fired by this bean. May return null if the information 
     * should be obtained by automatic analysis.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            // Exposes exactly one event set; if building the array itself throws, null is
            // returned, so introspection falls back to automatic analysis.
            EventSetDescriptor eventSets[] = { Lu62OutgoingDataEventSetDescriptor()};
            return eventSets;
        } catch (Throwable exception) {
            handleException(exception);
            return null;
        }
    }

    /**
     * Gets the bean's <code>MethodDescriptor</code>s.
     * @return  An array of MethodDescriptors describing the methods 
     * implemented by this bean. May return null if the information should 
     * be obtained by automatic analysis.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            // Builds a new array of six descriptors on every call; an element is null wherever its
            // builder swallowed a failure, so callers should expect null entries.
            MethodDescriptor methods[] = {
                dispatchEvent_comibmdsebaseDSEEventObjectMethodDescriptor(), executeMethodDescriptor(),
                        handleEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor(),
                        handleEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor(),
                        stopHandlingEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor(),
                        stopHandlingEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor()};
            return methods;
        } catch (Throwable exception) {
            handleException(exception);
            return null;
        }
    }

    /**
     * Gets the bean's <code>PropertyDescriptor</code>s.
     * @return  A default set of PropertyDescriptors describing the editable
     * properties supported by this bean. May return null if the information
     * should be obtained by automatic analysis.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Only hostSemaphore is declared, so introspection reports no other properties of the
            // bean through this BeanInfo.
            PropertyDescriptor properties[] = { hostSemaphorePropertyDescriptor()};
            return properties;
        } catch (Throwable exception) {
            handleException(exception);
            return null;
        }
    }

    /**
     * Describes the four-argument handleEvent overload, giving its parameters the display names
     * anEventName, aNotifierName, aContext and aTID.
     */
    public MethodDescriptor handleEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor() {
        MethodDescriptor methodDescriptor = null;
        try {
            Method method = null;
            try {
                // handleEvent(String, String, Context, String)
                Class[] params = {stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
                    stringClass, contextClass == null ? (contextClass = loadClass("com.ibm.dse.base.Context"))
                            : contextClass, stringClass};
                // The array initializer evaluates left to right, so the first element loads
                // stringClass before the second and fourth elements read the field; reordering
                // them could place null into the signature.
                method = getBeanClass().getMethod("handleEvent", params);
            } catch (Throwable exception) {
                handleException(exception);
                // The count of 4 keeps the fallback from picking the three-argument overload of
                // handleEvent.
                method = this.findMethod(getBeanClass(), "handleEvent", 4);
            }
            try {
                // Array positions must follow the real parameter order; the "argN" names are fixed
                // labels, and only the display names carry meaning.
                ParameterDescriptor params[] = new ParameterDescriptor[4];
                ParameterDescriptor parameterDescriptor;
                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg1");
                parameterDescriptor.setDisplayName("anEventName");
                params[0] = parameterDescriptor;
                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg2");
                parameterDescriptor.setDisplayName("aNotifierName");
                params[1] = parameterDescriptor;
                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg3");
                parameterDescriptor.setDisplayName("aContext");
                params[2] = parameterDescriptor;
                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg4");
                parameterDescriptor.setDisplayName("aTID");
                params[3] = parameterDescriptor;
                methodDescriptor = new MethodDescriptor(method, params);
            } catch (Throwable exception) {
                handleException(exception);
                methodDescriptor = new MethodDescriptor(method);
            }
            // The short description is fixed text and is not derived from whichever Method the
            // fallback found.
            methodDescriptor.setShortDescription("handleEvent(java.lang.String, java.lang.String, com.ibm.dse.base.Context, java.lang.String)");
        } catch (Throwable exception) {
            handleException(exception);
        }
        return methodDescriptor;
    }

    /**
     * Describes the three-argument handleEvent overload, the same as the four-argument one without
     * the trailing aTID parameter.
     */
    public MethodDescriptor handleEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor() {
        MethodDescriptor methodDescriptor = null;
        try {
            Method method = null;
            try {
                // handleEvent(String, String, Context)
                Class[] params = {stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
                    stringClass, contextClass == null ? (contextClass = loadClass("com.ibm.dse.base.Context"))
                            : contextClass};
                method = getBeanClass().getMethod("handleEvent", params);
            } catch (Throwable exception) {
                handleException(exception);
                // The count of 3 separates this overload from the four-argument one when the exact
                // lookup fails.
                method = this.findMethod(getBeanClass(), "handleEvent", 3);
            }
            try {
                ParameterDescriptor params[] = new ParameterDescriptor[3];
                ParameterDescriptor parameterDescriptor;
                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg1");
                parameterDescriptor.setDisplayName("anEventName");
                params[0] = parameterDescriptor;
                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg2");
                parameterDescriptor.setDisplayName("aNotifierName");
                params[1] = parameterDescriptor;
                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg3");
                parameterDescriptor.setDisplayName("aContext");
                params[2] = parameterDescriptor;
                methodDescriptor = new MethodDescriptor(method, params);
            } catch (Throwable exception) {
                handleException(exception);
                methodDescriptor = new MethodDescriptor(method);
            }
            methodDescriptor.setShortDescription("handleEvent(java.lang.String, java.lang.String, com.ibm.dse.base.Context)");
        } catch (Throwable exception) {
            handleException(exception);
        }
        return methodDescriptor;
    }

    /**
     * Handle an exception generated during BeanInfo initialization.
     * Ignores the exception.
     */
    private void handleException(Throwable exception) {
    }

    /**
     * Builds the hostSemaphore property from an explicit getter and setter, falling back to Java
     * Beans naming conventions when pairing them fails.
     */
    public PropertyDescriptor hostSemaphorePropertyDescriptor() {
        PropertyDescriptor propertyDescriptor = null;
        try {
            try {
                Method readMethod = null;
                try {
                    // getHostSemaphore()
                    Class[] params = {};
                    // An empty parameter array selects the no-argument getter.
                    readMethod = getBeanClass().getMethod("getHostSemaphore", params);
                } catch (Throwable exception) {
                    handleException(exception);
                    // Either fallback may leave its accessor null, and a null accessor is then
                    // passed to the PropertyDescriptor constructor.
                    readMethod = this.findMethod(getBeanClass(), "getHostSemaphore", 0);
                }
                Method writeMethod = null;
                try {
                    // setHostSemaphore(Semaphore)
                    Class[] params = {semaphoreClass == null
                        ? (semaphoreClass = loadClass("com.ibm.dse.base.Semaphore")) : semaphoreClass};
                    writeMethod = getBeanClass().getMethod("setHostSemaphore", params);
                } catch (Throwable exception) {
                    handleException(exception);
                    // Any public one-argument setHostSemaphore is accepted here, even one whose
                    // parameter is not Semaphore.
                    writeMethod = this.findMethod(getBeanClass(), "setHostSemaphore", 1);
                }
                // If the constructor rejects the read/write pair, for instance because their types
                // disagree, the catch below tries the convention-based constructor.
                propertyDescriptor = new PropertyDescriptor("hostSemaphore", readMethod, writeMethod);
            } catch (Throwable exception) {
                handleException(exception);
                // This constructor finds the accessors itself, using the standard get/is and set
                // prefixes on the capitalized name "HostSemaphore".
                propertyDescriptor = new PropertyDescriptor("hostSemaphore", getBeanClass());
            }
        } catch (Throwable exception) {
            // Reached if even the convention-based lookup throws; the method then returns null.
            handleException(exception);
        }
        return propertyDescriptor;
    }

    /**
     * Builds the "Lu62OutgoingData" event set from the listener interface, the listener method
     * descriptor and the bean's add and remove registration methods.
     */
    public EventSetDescriptor Lu62OutgoingDataEventSetDescriptor() {
        EventSetDescriptor eventSetDescriptor = null;
        try {
            try {
                // This is called first, so listenerClass is usually already loaded by the time the
                // add and remove lookups below read it.
                MethodDescriptor listenerMethodDescriptors[] = { Lu62OutgoingDataOutgoingData_javalangObjectMethodEventDescriptor()};
                Method addListenerMethod = null;
                try {
                    // addLu62OutgoingDataListener(Lu62OutgoingDataListener)
                    Class[] params = {listenerClass == null
                        ? (listenerClass = loadClass("com.ibm.dse.samples.comms.Lu62OutgoingDataListener")) : listenerClass};
                    // The exact lookup requires the parameter type to be the listener interface
                    // itself.
                    addListenerMethod = getBeanClass().getMethod("addLu62OutgoingDataListener", params);
                } catch (Throwable exception) {
                    handleException(exception);
                    // Falls back to any public one-argument method with this name.
                    addListenerMethod = this.findMethod(getBeanClass(), "addLu62OutgoingDataListener", 1);
                }
                Method removeListenerMethod = null;
                try {
                    // removeLu62OutgoingDataListener(Lu62OutgoingDataListener)
                    Class[] params = {listenerClass == null
                        ? (listenerClass = loadClass("com.ibm.dse.samples.comms.Lu62OutgoingDataListener")) : listenerClass};
                    // The remove lookup repeats the load guard on listenerClass, so it still works
                    // if that field is somehow unset.
                    removeListenerMethod = getBeanClass().getMethod("removeLu62OutgoingDataListener", params);
                } catch (Throwable exception) {
                    handleException(exception);
                    removeListenerMethod = this.findMethod(getBeanClass(), "removeLu62OutgoingDataListener", 1);
                }
                // Null add or remove methods, or a null listener descriptor element, make this
                // constructor throw, which routes control to the name-based constructor below.
                eventSetDescriptor = new EventSetDescriptor("Lu62OutgoingData",
                        listenerClass == null
                            ? (listenerClass = loadClass("com.ibm.dse.samples.comms.Lu62OutgoingDataListener"))
                            : listenerClass, listenerMethodDescriptors, addListenerMethod, removeListenerMethod);
            } catch (Throwable exception) {
                handleException(exception);
                // This fallback lists the listener methods only by name, so "OutgoingData" must
                // match a method declared on the listener interface.
                String eventSetName[] = { "OutgoingData"};
                // This constructor looks up the add and remove methods and the listener method by
                // their names; if it throws too, the outer catch leaves the result null.
                eventSetDescriptor = new EventSetDescriptor(getBeanClass(),
                        "Lu62OutgoingData",
                        listenerClass == null
                            ? (listenerClass = loadClass("com.ibm.dse.samples.comms.Lu62OutgoingDataListener"))
                            : listenerClass, eventSetName, "addLu62OutgoingDataListener",
                        "removeLu62OutgoingDataListener");
            }
        } catch (Throwable exception) {
            handleException(exception);
        }
        return eventSetDescriptor;
    }

    /**
     * Describes the listener's OutgoingData callback; it reflects on the listener interface, not
     * on the bean class.
     */
    public MethodDescriptor Lu62OutgoingDataOutgoingData_javalangObjectMethodEventDescriptor() {
        MethodDescriptor eventMethodDescriptor = null;
        try {
            Method method = null;
            try {
                // OutgoingData(Lu62OutgoingDataEvent)
                Class[] args = {eventClass == null
                    ? (eventClass = loadClass("com.ibm.dse.samples.comms.Lu62OutgoingDataEvent")) : eventClass};
                // Loads the event class for the parameter type before loading the listener
                // interface, and a failure in either goes to the catch.
                method = (listenerClass == null
                        ? (listenerClass = loadClass("com.ibm.dse.samples.comms.Lu62OutgoingDataListener"))
                        : listenerClass).getMethod("OutgoingData", args);
            } catch (Throwable exception) {
                handleException(exception);
                // The fallback also searches the listener interface, accepting any public
                // one-argument OutgoingData method.
                method = this.findMethod(listenerClass == null
                        ? (listenerClass = loadClass("com.ibm.dse.samples.comms.Lu62OutgoingDataListener"))
                        : listenerClass, "OutgoingData", 1);
            }
            try {
                ParameterDescriptor params[] = new ParameterDescriptor[1];
                ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg1");
                // Labels the single callback parameter "event" for display.
                parameterDescriptor.setDisplayName("event");
                params[0] = parameterDescriptor;
                eventMethodDescriptor = new MethodDescriptor(method, params);
            } catch (Throwable exception) {
                handleException(exception);
                eventMethodDescriptor = new MethodDescriptor(method);
            }
            // The short description is fixed text that names java.lang.Object as the parameter
            // type, whatever the resolved method actually declares.
            eventMethodDescriptor.setShortDescription("Lu62OutgoingData.OutgoingData(java.lang.Object)");
        } catch (Throwable exception) {
            handleException(exception);
        }
        return eventMethodDescriptor;
    }

    /**
     * Describes the four-argument stopHandlingEvent overload, whose parameters use the same
     * display names as the matching handleEvent.
     */
    public MethodDescriptor stopHandlingEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor() {
        MethodDescriptor methodDescriptor = null;
        try {
            Method method = null;
            try {
                // stopHandlingEvent(String, String, Context, String)
                Class[] params = {stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
                    stringClass, contextClass == null ? (contextClass = loadClass("com.ibm.dse.base.Context"))
                            : contextClass, stringClass};
                // As in handleEvent, stringClass is assigned by the first array element before the
                // later elements reuse it.
                method = getBeanClass().getMethod("stopHandlingEvent", params);
            } catch (Throwable exception) {
                handleException(exception);
                // The count of 4 keeps the fallback apart from the three-argument overload.
                method = this.findMethod(getBeanClass(), "stopHandlingEvent", 4);
            }
            try {
                ParameterDescriptor params[] = new ParameterDescriptor[4];
                ParameterDescriptor parameterDescriptor;
                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg1");
                parameterDescriptor.setDisplayName("anEventName");
                params[0] = parameterDescriptor;
                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg2");
                parameterDescriptor.setDisplayName("aNotifierName");
                params[1] = parameterDescriptor;
                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg3");
                parameterDescriptor.setDisplayName("aContext");
                params[2] = parameterDescriptor;
                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg4");
                parameterDescriptor.setDisplayName("aTID");
                params[3] = parameterDescriptor;
                methodDescriptor = new MethodDescriptor(method, params);
            } catch (Throwable exception) {
                handleException(exception);
                methodDescriptor = new MethodDescriptor(method);
            }
            // Set after either inner branch, so it is present even on a descriptor without
            // parameter metadata.
            methodDescriptor.setShortDescription("stopHandlingEvent(java.lang.String, java.lang.String, com.ibm.dse.base.Context, java.lang.String)");
        } catch (Throwable exception) {
            handleException(exception);
        }
        return methodDescriptor;
    }

    /**
     * Describes the three-argument stopHandlingEvent overload, the last of the six descriptors
     * that getMethodDescriptors assembles.
     */
    public MethodDescriptor stopHandlingEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor() {
        MethodDescriptor methodDescriptor = null;
        try {
            Method method = null;
            try {
                // stopHandlingEvent(String, String, Context)
                Class[] params = {stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
                    stringClass, contextClass == null ? (contextClass = loadClass("com.ibm.dse.base.Context"))
                            : contextClass};
                method = getBeanClass().getMethod("stopHandlingEvent", params);
            } catch (Throwable exception) {
                handleException(exception);
                // The count of 3 selects this overload over the four-argument stopHandlingEvent in
                // the fallback search.
                method = this.findMethod(getBeanClass(), "stopHandlingEvent", 3);
            }
            try {
                ParameterDescriptor params[] = new ParameterDescriptor[3];
                ParameterDescriptor parameterDescriptor;
                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg1");
                parameterDescriptor.setDisplayName("anEventName");
                params[0] = parameterDescriptor;
                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg2");
                parameterDescriptor.setDisplayName("aNotifierName");
                params[1] = parameterDescriptor;
                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg3");
                parameterDescriptor.setDisplayName("aContext");
                params[2] = parameterDescriptor;
                methodDescriptor = new MethodDescriptor(method, params);
            } catch (Throwable exception) {
                handleException(exception);
                methodDescriptor = new MethodDescriptor(method);
            }
            // Skipped only when both descriptor constructors throw, in which case the outer catch
            // causes this method to return null.
            methodDescriptor.setShortDescription("stopHandlingEvent(java.lang.String, java.lang.String, com.ibm.dse.base.Context)");
        } catch (Throwable exception) {
            handleException(exception);
        }
        return methodDescriptor;
    }
}
