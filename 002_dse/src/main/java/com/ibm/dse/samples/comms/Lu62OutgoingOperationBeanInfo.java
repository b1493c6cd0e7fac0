/*
 * Supplies JavaBeans introspection metadata for the Lu62OutgoingOperation class: one read/write
 * property, one listener event set and six method descriptors. Each descriptor builder first looks
 * up the public reflective Method by its exact signature. If that fails, it falls back to
 * findMethod, which matches by name and parameter count. It then wraps the Method with parameter
 * display names and a short description. Parameter types are loaded once through classForName and
 * cached in static fields that all builders share, and every caught Throwable goes to
 * handleException, so failures surface as null descriptors instead of exceptions.
 */
package com.ibm.dse.samples.comms;

import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Overrides only the property, event-set and method getters; the other SimpleBeanInfo getters keep
 * their default null results, which leaves those parts to the Introspector's own reflection.
 */
public class Lu62OutgoingOperationBeanInfo extends SimpleBeanInfo {
    /**
     * Class cache fields start null and are filled the first time a ternary of the form x != null
     * ? x : (x = classForName(...)) needs them, then reused by every later builder call.
     */
    static Class semaphoreClass;
    /**
     * Filled only through getBeanClass, never by a ternary like the other cache fields.
     */
    static Class operationClass;
    static Class dataEventClass;
    static Class eventObjectClass;
    static Class stringClass;
    static Class contextClass;
    static Class dataListenerClass;

    /**
     * Builds the descriptor for dispatchEvent(DSEEventObject) in three layers: method lookup,
     * parameter wrapping, then an outer catch that returns whatever was built so far.
     */
    public MethodDescriptor dispatchEvent_comibmdsebaseDSEEventObjectMethodDescriptor() {
        MethodDescriptor methodDescriptor = null;
        Method method = null;
        try {
            try {
                // getMethod sees only public methods, inherited ones included; a
                // NoClassDefFoundError from classForName is also a Throwable, so a missing
                // parameter class lands in the same catch.
                method = getBeanClass().getMethod(
                    "dispatchEvent",
                    new Class[] {
                            eventObjectClass != null
                                ? eventObjectClass
                                : (eventObjectClass = classForName("com.ibm.dse.base.DSEEventObject"))});
            } catch (Throwable exception) {
                handleException(exception);
                // Fallback takes the first public one-argument method named dispatchEvent, or null
                // when there is none.
                method = findMethod(getBeanClass(), "dispatchEvent", 1);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
                ParameterDescriptor parameterDescriptor = null;

                // The programmatic name is positional ("arg1") while the display name is what
                // builder tools show.
                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg1");
                parameterDescriptor.setDisplayName("anEvent");

                parameterDescriptors[0] = parameterDescriptor;

                // A null method makes this constructor fail, and the fallback constructor fails
                // too, so control reaches the outer catch with methodDescriptor still null.
                methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
            } catch (Throwable exception) {
                handleException(exception);
                //fall back to a descriptor without parameter information
                methodDescriptor = new MethodDescriptor(method);
            }
            // Runs on whichever descriptor was built, so the detailed and fallback descriptors
            // carry the same description.
            methodDescriptor.setShortDescription("dispatchEvent(com.ibm.dse.base.DSEEventObject)");
            return methodDescriptor;
        } catch (Throwable exception) {
            handleException(exception);

            // Null if neither constructor succeeded; otherwise the descriptor built before the
            // failure.
            return methodDescriptor;
        }
    }

    /**
     * Same lookup-then-wrap pattern for the no-argument execute method, without a short
     * description.
     */
    public MethodDescriptor executeMethodDescriptor() {
        MethodDescriptor methodDescriptor = null;
        Method method = null;
        try {
            try {
                method = getBeanClass().getMethod("execute", new Class[] {});
            } catch (Throwable exception) {
                handleException(exception);
                // With count 0 the fallback returns the first public method named execute that
                // takes no arguments.
                method = findMethod(getBeanClass(), "execute", 0);

            }
            try {
                // A zero-length array, not null, so the descriptor explicitly records that execute
                // takes no parameters.
                ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];

                methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
            } catch (Throwable exception) {
                handleException(exception);
                //fall back to a descriptor without parameter information
                methodDescriptor = new MethodDescriptor(method);
            }
            return methodDescriptor;
        } catch (Throwable exception) {
            handleException(exception);

            return methodDescriptor;
        }
    }

    /**
     * Linear search over getMethods, which lists public methods including inherited ones, in no
     * guaranteed order. It returns the first whose name and parameter count both match. For
     * example, findMethod(beanClass, "handleEvent", 3) skips a four-argument handleEvent and
     * returns the three-argument one. Parameter types are ignored, so overloads with equal counts
     * cannot be told apart.
     */
    public static Method findMethod(Class classObject, String s, int i) {
        try {
            Method methods[] = classObject.getMethods();
            for (int j = 0; j < methods.length; j++) {
                Method method = methods[j];
                if (method.getParameterTypes().length == i && method.getName().equals(s)) {
                    return method;
                }
            }

        } catch (Throwable throwable) {
            // Any Throwable from reflection, such as a null classObject, yields null just like a
            // failed search.
            return null;
        }

        return null;
    }

    /**
     * Lazily loads and caches the bean class; when the class is absent, classForName throws and
     * every builder that calls this falls into its catch blocks.
     */
    public static Class getBeanClass() {
        if (operationClass == null) {
            operationClass = classForName("com.ibm.dse.samples.comms.Lu62OutgoingOperation");
        }
        return operationClass;
    }

    /**
     * Returns the same name getBeanClass loads, without loading the class.
     */
    public static String getBeanClassName() {
        return "com.ibm.dse.samples.comms.Lu62OutgoingOperation";
    }

    /**
     * Lu62OutgoingDataEventSetDescriptor catches its own failures and returns null, so a failure
     * there gives a one-element array holding null, not a null array.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            return (new EventSetDescriptor[] { Lu62OutgoingDataEventSetDescriptor()});
        } catch (Throwable e) {
            handleException(e);
            return null;
        }
    }

    /**
     * Order here fixes the order tools list the methods in; each builder traps its own errors, so
     * a failed builder leaves null in its slot rather than emptying the array.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            return (new MethodDescriptor[] { dispatchEvent_comibmdsebaseDSEEventObjectMethodDescriptor(), executeMethodDescriptor(),
                handleEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor(),
                handleEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor(),
                stopHandlingEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor(),
                stopHandlingEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor(),
            });
        } catch (Throwable e) {
            handleException(e);
            return null;
        }
    }

    /**
     * The only exposed property is hostSemaphore; other bean getters and setters are not listed
     * here.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            return (new PropertyDescriptor[] { hostSemaphorePropertyDescriptor()});
        } catch (Throwable e) {
            handleException(e);
            return null;
        }
    }

    /**
     * Descriptor for the four-argument handleEvent(String, String, Context, String) overload.
     */
    public MethodDescriptor handleEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor() {
        MethodDescriptor methodDescriptor = null;
        Method method = null;
        try {
            try {
                // The first String ternary loads and caches stringClass, the next two reuse it,
                // and contextClass is loaded the same way.
                method =
                    getBeanClass().getMethod(
                        "handleEvent",
                        new Class[] {
                                stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                                stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                                contextClass != null ? contextClass : (contextClass = classForName("com.ibm.dse.base.Context")),
                                stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))});
            } catch (Throwable exception) {
                handleException(exception);
                // Count 4 separates this overload from the three-argument one, which findMethod
                // would otherwise also match by name.
                method = findMethod(getBeanClass(), "handleEvent", 4);
            }
            try {
                ParameterDescriptor parameterDescriptor;
                ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[4];

                // Display names follow argument order: event name, notifier name, context, then
                // the trailing String shown as aTID.
                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg1");
                parameterDescriptor.setDisplayName("anEventName");
                parameterDescriptors[0] = parameterDescriptor;

                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg2");
                parameterDescriptor.setDisplayName("aNotifierName");
                parameterDescriptors[1] = parameterDescriptor;

                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg3");
                parameterDescriptor.setDisplayName("aContext");
                parameterDescriptors[2] = parameterDescriptor;

                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg4");
                parameterDescriptor.setDisplayName("aTID");
                parameterDescriptors[3] = parameterDescriptor;

                methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
            } catch (Throwable exception) {
                handleException(exception);
                // Without parameter descriptors the method is still described, only without
                // display names.
                methodDescriptor = new MethodDescriptor(method);
            }
            methodDescriptor
                .setShortDescription("handleEvent(java.lang.String, java.lang.String, com.ibm.dse.base.Context, java.lang.String)");
            return methodDescriptor;
        } catch (Throwable exception) {
            handleException(exception);
            return methodDescriptor;
        }
    }

    /**
     * Descriptor for the three-argument handleEvent(String, String, Context) overload, which
     * differs from the four-argument one only by the trailing String.
     */
    public MethodDescriptor handleEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor() {
        MethodDescriptor methodDescriptor = null;
        Method method = null;
        try {
            try {
                method =
                    getBeanClass().getMethod(
                        "handleEvent",
                        new Class[] {
                                stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                                stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                                contextClass != null ? contextClass : (contextClass = classForName("com.ibm.dse.base.Context"))});
            } catch (Throwable exception) {
                handleException(exception);
                // Count 3 keeps the fallback from picking the four-argument overload.
                method = findMethod(getBeanClass(), "handleEvent", 3);
            }
            try {
                ParameterDescriptor parameterDescriptor;
                ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[3];

                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg1");
                parameterDescriptor.setDisplayName("anEventName");
                parameterDescriptors[0] = parameterDescriptor;

                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg2");
                parameterDescriptor.setDisplayName("aNotifierName");
                parameterDescriptors[1] = parameterDescriptor;

                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg3");
                parameterDescriptor.setDisplayName("aContext");
                parameterDescriptors[2] = parameterDescriptor;

                methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
            } catch (Throwable exception) {
                handleException(exception);
                methodDescriptor = new MethodDescriptor(method);
            }
            // Set on both the detailed and fallback descriptors, as in the other builders.
            methodDescriptor.setShortDescription("handleEvent(java.lang.String, java.lang.String, com.ibm.dse.base.Context)");
            return methodDescriptor;
        } catch (Throwable exception) {
            handleException(exception);
            return methodDescriptor;
        }
    }

    /**
     * Empty body, so every Throwable passed in is discarded and the caller continues with its own
     * fallback.
     */
    private void handleException(Throwable e) {}

    private static void reserved() {}

    // Loads a class by name, failing the same way a missing class reference would
    private static Class classForName(String className) {
        // Every caller catches Throwable, so the NoClassDefFoundError raised here is caught by the
        // surrounding builder rather than escaping.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Builds the hostSemaphore property from getHostSemaphore and setHostSemaphore(Semaphore),
     * looked up one at a time so that a failure on one accessor does not prevent lookup of the
     * other.
     */
    public PropertyDescriptor hostSemaphorePropertyDescriptor() {
        PropertyDescriptor propertyDescriptor = null;
        try {
            Method writeMethod = null;
            Method readMethod = null;

            try {
                readMethod = getBeanClass().getMethod("getHostSemaphore",new Class[] {});
            } catch (Throwable exception) {
                handleException(exception);
                // Fallback returns the first public no-argument getHostSemaphore, or null.
                readMethod = findMethod(getBeanClass(), "getHostSemaphore", 0);
            }

            try {
                writeMethod =
                    getBeanClass().getMethod(
                        "setHostSemaphore",
                        new Class[] { semaphoreClass != null
                        ? semaphoreClass
                        : (semaphoreClass = classForName("com.ibm.dse.base.Semaphore"))});
            } catch (Throwable exception) {
                handleException(exception);
                // Fallback matches any one-argument setHostSemaphore regardless of its parameter
                // type.
                writeMethod = findMethod(getBeanClass(), "setHostSemaphore", 1);
            }

            // Pairs the resolved accessors under the name hostSemaphore; an exception here moves
            // to the catch, where a second construction is tried.
            propertyDescriptor = new PropertyDescriptor("hostSemaphore", readMethod, writeMethod);
            return propertyDescriptor;
        } catch (Throwable e) {
            handleException(e);
            try {
                // This constructor derives accessor names from the property name by capitalizing
                // it: "hostSemaphore" gives isHostSemaphore or getHostSemaphore for reading and
                // setHostSemaphore for writing. It throws if they are not found, leaving the
                // result null.
                propertyDescriptor = new PropertyDescriptor("hostSemaphore", getBeanClass());
            } catch (Throwable exception) {
                handleException(exception);
            }
            return propertyDescriptor;
        }
    }

    /**
     * Builds the Lu62OutgoingData event set from the listener interface, its single listener
     * method and the bean's add/remove listener methods. If that fails, it tries a name-based
     * constructor and finally returns null.
     */
    public EventSetDescriptor Lu62OutgoingDataEventSetDescriptor() {
        EventSetDescriptor eventSetDescriptor = null;
        try {
            // The listener method descriptor is built first because the primary constructor below
            // takes the descriptors already resolved.
            MethodDescriptor[] methodDescriptors = { Lu62OutgoingDataOutgoingData_javalangObjectMethodEventDescriptor()};
            // Used only by the name-based fallback constructor further down.
            String[] listenerMethodNames = { "OutgoingData"};
            Method addListenerMethod = null;
            Method removeListenerMethod = null;
            try {
                try {
                    // Both add and remove lookups take the listener interface as their sole
                    // parameter, sharing the cached dataListenerClass.
                    addListenerMethod =
                        getBeanClass().getMethod(
                            "addLu62OutgoingDataListener",
                            new Class[] { dataListenerClass != null
                            ? dataListenerClass
                            : (dataListenerClass = classForName("com.ibm.dse.samples.comms.Lu62OutgoingDataListener"))});
                } catch (Throwable exception) {
                    handleException(exception);
                    addListenerMethod = findMethod(getBeanClass(), "addLu62OutgoingDataListener", 1);
                }
                try {
                    removeListenerMethod =
                        getBeanClass().getMethod(
                            "removeLu62OutgoingDataListener",
                            new Class[] { dataListenerClass != null
                            ? dataListenerClass
                            : (dataListenerClass = classForName("com.ibm.dse.samples.comms.Lu62OutgoingDataListener"))});
                } catch (Throwable exception) {
                    handleException(exception);
                    removeListenerMethod = findMethod(getBeanClass(), "removeLu62OutgoingDataListener", 1);
                }
                // This constructor takes the Method objects already resolved, so findMethod
                // fallbacks above feed into it directly.
                eventSetDescriptor =
                    new EventSetDescriptor(
                        "Lu62OutgoingData",
                        dataListenerClass != null
                            ? dataListenerClass
                            : (dataListenerClass = classForName("com.ibm.dse.samples.comms.Lu62OutgoingDataListener")),
                        methodDescriptors,
                        addListenerMethod,
                        removeListenerMethod);
            } catch (Throwable exception) {
                handleException(exception);
                // The name-based constructor resolves the add/remove methods on the bean class and
                // OutgoingData on the listener interface by itself; if any is missing it throws,
                // and the outer catch leaves the result null.
                eventSetDescriptor =
                    new EventSetDescriptor(
                        getBeanClass(),
                        "Lu62OutgoingData",
                        dataListenerClass != null
                            ? dataListenerClass
                            : (dataListenerClass = classForName("com.ibm.dse.samples.comms.Lu62OutgoingDataListener")),
                        listenerMethodNames,
                        "addLu62OutgoingDataListener",
                        "removeLu62OutgoingDataListener");
            }
        } catch (Throwable exception) {
            handleException(exception);
        }

        // Null only when both constructors failed.
        return eventSetDescriptor;
    }

    /**
     * Describes the listener-side OutgoingData method, so the lookup targets the listener
     * interface, not the bean class.
     */
    public MethodDescriptor Lu62OutgoingDataOutgoingData_javalangObjectMethodEventDescriptor() {
        MethodDescriptor methodDescriptor = null;
        Method method = null;
        try {
            try {
                // The receiver is the listener interface, loaded and cached through the same
                // ternary, with the event class as the single parameter type.
                method =
                    (dataListenerClass != null
                        ? dataListenerClass
                        : (dataListenerClass = classForName("com.ibm.dse.samples.comms.Lu62OutgoingDataListener"))).getMethod(
                        "OutgoingData",
                        new Class[] { dataEventClass != null
                        ? dataEventClass
                        : (dataEventClass = classForName("com.ibm.dse.samples.comms.Lu62OutgoingDataEvent"))});
            } catch (Throwable exception) {
                handleException(exception);
                // Fallback searches the listener interface for any one-argument OutgoingData.
                method =
                    findMethod(
                        dataListenerClass != null
                            ? dataListenerClass
                            : (dataListenerClass = classForName("com.ibm.dse.samples.comms.Lu62OutgoingDataListener")),
                        "OutgoingData",
                        1);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
                ParameterDescriptor parameterDescriptor = null;

                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg1");
                parameterDescriptor.setDisplayName("event");

                parameterDescriptors[0] = parameterDescriptor;

                methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
            } catch (Throwable exception) {
                handleException(exception);
                methodDescriptor = new MethodDescriptor(method);
            }
            // Set on both the detailed and fallback descriptors before returning.
            methodDescriptor.setShortDescription("Lu62OutgoingData.OutgoingData(java.lang.Object)");
            return methodDescriptor;
        } catch (Throwable exception) {
            handleException(exception);
            return methodDescriptor;
        }
    }

    /**
     * Descriptor for the four-argument stopHandlingEvent(String, String, Context, String), built
     * the same way as the matching handleEvent overload.
     */
    public MethodDescriptor stopHandlingEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor() {
        MethodDescriptor methodDescriptor = null;
        Method method = null;
        try {
            try {
                method =
                    getBeanClass().getMethod(
                        "stopHandlingEvent",
                        new Class[] {
                                stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                                stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                                contextClass != null ? contextClass : (contextClass = classForName("com.ibm.dse.base.Context")),
                                stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))});
            } catch (Throwable exception) {
                handleException(exception);
                // Count 4 keeps this from matching the three-argument stopHandlingEvent.
                method = findMethod(getBeanClass(), "stopHandlingEvent", 4);
            }
            try {
                ParameterDescriptor parameterDescriptor;
                ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[4];

                // Display names are the same four used for handleEvent, in the same argument
                // order.
                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg1");
                parameterDescriptor.setDisplayName("anEventName");
                parameterDescriptors[0] = parameterDescriptor;

                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg2");
                parameterDescriptor.setDisplayName("aNotifierName");
                parameterDescriptors[1] = parameterDescriptor;

                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg3");
                parameterDescriptor.setDisplayName("aContext");
                parameterDescriptors[2] = parameterDescriptor;

                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg4");
                parameterDescriptor.setDisplayName("aTID");
                parameterDescriptors[3] = parameterDescriptor;

                methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
            } catch (Throwable exception) {
                handleException(exception);
                methodDescriptor = new MethodDescriptor(method);
            }
            methodDescriptor
                .setShortDescription("stopHandlingEvent(java.lang.String, java.lang.String, com.ibm.dse.base.Context, java.lang.String)");
            return methodDescriptor;
        } catch (Throwable exception) {
            handleException(exception);
            return methodDescriptor;
        }
    }

    /**
     * Descriptor for the three-argument stopHandlingEvent(String, String, Context) overload.
     */
    public MethodDescriptor stopHandlingEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor() {
        MethodDescriptor methodDescriptor = null;
        Method method = null;
        try {
            try {
                method =
                    getBeanClass().getMethod(
                        "stopHandlingEvent",
                        new Class[] {
                                stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                                stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                                contextClass != null ? contextClass : (contextClass = classForName("com.ibm.dse.base.Context"))});
            } catch (Throwable exception) {
                handleException(exception);
                // Count 3 keeps this from matching the four-argument stopHandlingEvent.
                method = findMethod(getBeanClass(), "stopHandlingEvent", 3);
            }
            try {
                ParameterDescriptor parameterDescriptor;
                ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[3];

                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg1");
                parameterDescriptor.setDisplayName("anEventName");
                parameterDescriptors[0] = parameterDescriptor;

                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg2");
                parameterDescriptor.setDisplayName("aNotifierName");
                parameterDescriptors[1] = parameterDescriptor;

                parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg3");
                parameterDescriptor.setDisplayName("aContext");
                parameterDescriptors[2] = parameterDescriptor;

                methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
            } catch (Throwable exception) {
                handleException(exception);
                methodDescriptor = new MethodDescriptor(method);
            }
            // Applied to whichever descriptor was built; an exception here goes to the outer
            // catch, which still returns the descriptor.
            methodDescriptor.setShortDescription("stopHandlingEvent(java.lang.String, java.lang.String, com.ibm.dse.base.Context)");
            return methodDescriptor;
        } catch (Throwable exception) {
            handleException(exception);
            return methodDescriptor;
        }
    }
}
