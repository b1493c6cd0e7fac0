/*
 * Supplies the JavaBeans introspection metadata for DSECoordinatedPanel: the property, method and
 * event-set descriptors that a builder tool reads instead of working them out by reflection on its
 * own. getPropertyDescriptors, getMethodDescriptors and getEventSetDescriptors each call one
 * builder method per feature and gather the results into an array, and getAdditionalBeanInfo adds
 * the superclass's metadata through Introspector. Each builder first looks up the bean's method by
 * exact signature. The parameter types for that lookup are loaded by name into static Class fields
 * that are filled on first use and shared among builders. When the exact lookup throws, the
 * builder falls back to findMethod, which matches only the name and parameter count. Every failure
 * goes to handleException, whose body is empty, so a feature that cannot be described comes back
 * as null, or with fewer details, instead of as an exception.
 */
package com.ibm.dse.gui;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Bean info describing the properties, methods and events of the DSECoordinatedPanel bean.
 */
public class DSECoordinatedPanelBeanInfo extends SimpleBeanInfo {

    private static final String COPYRIGHT = "(c) Copyright Sample Vendor 2000. ";
    /**
     * These static fields are lazily filled caches of the Class objects for the parameter,
     * listener and event types that the lookups below need. Each field stays null until some
     * builder first resolves its type with Class.forName, and later builders reuse the cached
     * value. A failed load leaves the field null, so the next builder that needs the type tries
     * again. The fields are not synchronized: two threads filling one at once each store the class
     * that Class.forName resolved, so the race only repeats a lookup.
     */
    static Class dataExchangerClass;
    static Class vectorClass;
    static Class hashtableClass;
    /**
     * This field caches the bean class itself. getBeanClass and getBeanDescriptor both read and
     * fill it, so whichever runs first does the loading and the other finds it ready.
     */
    static Class coordinatedPanelClass;
    static Class validationMethodFieldsClass;
    static Class stringClass;
    static Class outsiderClass;
    static Class jPanelClass;
    static Class exceptionInOperationEventClass;
    static Class errorMessageEventClass;
    static Class operationRepliedEventClass;
    static Class componentClass;
    /**
     * This cache is shared by the add-listener and remove-listener method builders, by all three
     * listener-type lookups in the event-set builder, and by the listener-method builder. The
     * first of them to succeed loads the interface for all the others.
     */
    static Class exceptionInOperationListenerClass;
    static Class operationClass;
    static Class spButtonClass;

    private static void initialize() {
    }

    /**
     * Describes the bean's registration method that takes one ExceptionInOperationListener.
     * getMethodDescriptors lists this descriptor, and exceptionInOperationEventSetDescriptor looks
     * up the same method again on its own as the event set's add method. The result is null only
     * when both the exact lookup path and every descriptor constructor fail.
     */
    public MethodDescriptor addExceptionInOperationListener_comibmdseguiExceptionInOperationListenerMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = exceptionInOperationListenerClass;
                // The listener type is loaded by name only when the cache is empty. A
                // ClassNotFoundException is rethrown as NoClassDefFoundError, an Error, so the
                // catch below, which takes any Throwable, still handles it and switches to the
                // name-only lookup.
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.dse.gui.ExceptionInOperationListener");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    exceptionInOperationListenerClass = cls;
                }
                param[0] = cls;
                // getMethod finds public methods only, inherited ones included, and requires the
                // exact parameter types. A bean method that takes a supertype or subtype of the
                // listener throws NoSuchMethodException here.
                method = getBeanClass().getMethod("addExceptionInOperationListener", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                // The fallback takes the first public method with this name and exactly one
                // parameter of any type. It may return null, and that null is then passed on to
                // the MethodDescriptor constructors below.
                method = findMethod(getBeanClass(), "addExceptionInOperationListener", 1);
            }
            try {
                // A single ParameterDescriptor labels the one argument: its name is arg1 and tools
                // show it as newListener. If building the descriptor with this array throws, the
                // catch below rebuilds it without any parameter metadata.
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("newListener");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                // This second attempt drops the parameter descriptors. If it throws as well, the
                // outer catch leaves properties null, and null is what getMethodDescriptors puts
                // into its array.
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes addToChildrenInErrorList, which takes one DataExchanger; tools show its argument
     * as de. Four builders share the dataExchangerClass cache: this one,
     * addToRequiredNotFilledList and the two removeFrom list builders. In a normal run only the
     * first of them to execute calls Class.forName.
     */
    public MethodDescriptor addToChildrenInErrorList_comibmdseguiDataExchangerMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = dataExchangerClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.dse.gui.DataExchanger");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    dataExchangerClass = cls;
                }
                param[0] = cls;
                // Only a public addToChildrenInErrorList whose single parameter type is exactly
                // DataExchanger matches here. Any other signature goes to the fallback.
                method = getBeanClass().getMethod("addToChildrenInErrorList", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                // With the exact signature absent, any one-argument public method with this name
                // is accepted. An overload taking some other type could therefore be described in
                // its place.
                method = findMethod(getBeanClass(), "addToChildrenInErrorList", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("de");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes addToRequiredNotFilledList(DataExchanger); its argument is also labelled de.
     * getMethodDescriptors calls this builder right after addToChildrenInErrorList, so the
     * DataExchanger cache is normally already filled by then.
     */
    public MethodDescriptor addToRequiredNotFilledList_comibmdseguiDataExchangerMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = dataExchangerClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.dse.gui.DataExchanger");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    // The cache is written only after a successful load. If the load threw, the
                    // assignment is skipped and the field stays null for the next builder to
                    // retry.
                    dataExchangerClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("addToRequiredNotFilledList", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "addToRequiredNotFilledList", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("de");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes the no-argument becomingActiveActions. No type loading precedes the lookup, and
     * the empty ParameterDescriptor array still goes through the two-argument MethodDescriptor
     * constructor, matching the bean method's parameter count of zero.
     */
    public MethodDescriptor becomingActiveActionsMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                // An empty Class array matches only the public overload that takes no parameters.
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("becomingActiveActions", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "becomingActiveActions", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                // The parameter array is empty because the method has no parameters. If this
                // constructor throws, the single-argument constructor in the catch is tried next.
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes the no-argument becomingUnactiveActions, which getMethodDescriptors lists right
     * after becomingActiveActions. The method name is matched exactly as spelled here. If the bean
     * lacks it, both lookups come up empty and a null Method is passed on to the descriptor
     * constructors.
     */
    public MethodDescriptor becomingUnactiveActionsMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("becomingUnactiveActions", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "becomingUnactiveActions", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * childrenInError property for the BeanInfo. 
     */
    public PropertyDescriptor childrenInErrorPropertyDescriptor() {
        // Builds the childrenInError property from getChildrenInError and
        // setChildrenInError(Vector). The getter and the setter are looked up independently, so
        // one can come from the exact lookup and the other from the name-and-count fallback. The
        // property ends up bound and hidden.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                // A getter lookup takes no parameter types, so it succeeds whenever a public
                // no-argument getChildrenInError exists.
                try {
                    Class[] param = new Class[0];
                    get = getBeanClass().getMethod("getChildrenInError", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    // If neither lookup finds the getter, get is null. The three-argument
                    // constructor below then receives a null read method.
                    get = findMethod(getBeanClass(), "getChildrenInError", 0);
                }
                Object object1 = null;
                Method set;

                try {
                    Class[] param = new Class[1];
                    // The Vector type is cached in vectorClass. Every builder whose setter or
                    // method takes a Vector shares this cache, across both the property builders
                    // and the method builders.
                    Class cls = vectorClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("java.util.Vector");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        vectorClass = cls;
                    }
                    param[0] = cls;
                    // The setter must take exactly java.util.Vector. A setter declared with a List
                    // or Collection parameter fails here and is found only through the
                    // one-parameter fallback.
                    set = getBeanClass().getMethod("setChildrenInError", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    // This is the setter fallback. Any public one-argument setChildrenInError is
                    // accepted, whatever its parameter type.
                    set = findMethod(getBeanClass(), "setChildrenInError", 1);
                }
                // The three-argument constructor uses the accessors exactly as found. It also
                // checks that the getter's return type agrees with the setter's parameter type,
                // and a mismatch throws into the fallback below.
                properties = new PropertyDescriptor("childrenInError", get, set);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                // This fallback lets the library find the accessors by convention. For
                // childrenInError it tries isChildrenInError and then getChildrenInError for
                // reading, and setChildrenInError for writing. If it also throws, control jumps to
                // the outer catch and the flags below are never set.
                properties = new PropertyDescriptor("childrenInError", getBeanClass());
            }

            // These calls are reached only when one of the two constructors succeeded. Bound
            // records that the setter fires property-change events. Hidden marks the property as
            // meant for tools rather than for the ordinary property sheet.
            properties.setBound(true);
            properties.setHidden(true);
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        // The result is null only when both constructors threw. The null then occupies this
        // property's slot in getPropertyDescriptors.
        return properties;
    }

    /**
     * childrenNotFilled property for the BeanInfo. 
     */
    public PropertyDescriptor childrenNotFilledPropertyDescriptor() {
        // Builds the childrenNotFilled property from getChildrenNotFilled and
        // setChildrenNotFilled(Vector), bound and hidden like childrenInError. It reuses
        // vectorClass, which is normally cached by the childrenInError builder that
        // getPropertyDescriptors calls just before it.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                try {
                    Class[] param = new Class[0];
                    get = getBeanClass().getMethod("getChildrenNotFilled", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    get = findMethod(getBeanClass(), "getChildrenNotFilled", 0);
                }
                Object object1 = null;
                Method set;

                try {
                    Class[] param = new Class[1];
                    Class cls = vectorClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("java.util.Vector");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        vectorClass = cls;
                    }
                    param[0] = cls;
                    set = getBeanClass().getMethod("setChildrenNotFilled", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    set = findMethod(getBeanClass(), "setChildrenNotFilled", 1);
                }
                properties = new PropertyDescriptor("childrenNotFilled", get, set);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                // This is the convention-based fallback. For childrenNotFilled it looks for
                // isChildrenNotFilled or getChildrenNotFilled, and for setChildrenNotFilled.
                properties = new PropertyDescriptor("childrenNotFilled", getBeanClass());
            }

            properties.setBound(true);
            properties.setHidden(true);
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * classForHelpImplementation property for the BeanInfo. 
     */
    public PropertyDescriptor classForHelpImplementationPropertyDescriptor() {
        // Builds the String-typed classForHelpImplementation property. It is not marked hidden, so
        // a tool lists it under the display name DSE_classForHelpImplementation with a one-line
        // description of its role.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                try {
                    Class[] param = new Class[0];
                    get = getBeanClass().getMethod("getClassForHelpImplementation", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    get = findMethod(getBeanClass(), "getClassForHelpImplementation", 0);
                }
                Object object1 = null;
                Method set;

                try {
                    Class[] param = new Class[1];
                    // stringClass is the most widely shared cache in this class. Every builder for
                    // a String-typed setter or method, including title, iconName, operationName,
                    // EMUCurrency and manageHelp, reads and fills it.
                    Class cls = stringClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        stringClass = cls;
                    }
                    param[0] = cls;
                    set = getBeanClass().getMethod("setClassForHelpImplementation", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    set = findMethod(getBeanClass(), "setClassForHelpImplementation", 1);
                }
                // The read method and the write method must agree on String. If
                // getClassForHelpImplementation returns some other type, the constructor throws
                // and the convention-based fallback runs instead.
                properties = new PropertyDescriptor("classForHelpImplementation", get, set);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                properties = new PropertyDescriptor("classForHelpImplementation", getBeanClass());
            }

            // The bound flag, display name and description are all applied after construction. A
            // failure in any one of these calls skips the calls after it but still returns the
            // descriptor already built.
            properties.setBound(true);
            properties.setDisplayName("DSE_classForHelpImplementation");
            properties.setShortDescription("Class name for help behavior in the view");
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * On its first call this builder fills jPanelClass, which convertToEuros then reuses. The
     * lookup matches convertFromEuros only when the bean's parameter is declared exactly as
     * javax.swing.JPanel.
     */
    public MethodDescriptor convertFromEuros_comsunjavaswingJPanelMethodDescriptor() {
        // Describes convertFromEuros with a single argument of type javax.swing.JPanel,
        // labelled "jp".
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = jPanelClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("javax.swing.JPanel");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    jPanelClass = cls;
                }
                param[0] = cls;
                // A method that takes a JPanel subclass or a Container does not match here, and
                // the one-argument fallback takes over.
                method = getBeanClass().getMethod("convertFromEuros", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "convertFromEuros", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("jp");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * If the bean declares convertToEuros with some other panel-related parameter type, getMethod
     * throws. findMethod then picks any one-argument convertToEuros, and the argument keeps the
     * label jp either way.
     */
    public MethodDescriptor convertToEuros_comsunjavaswingJPanelMethodDescriptor() {
        // Describes convertToEuros with a single argument of type javax.swing.JPanel,
        // labelled "jp". It shares the panel class cache with convertFromEuros.
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = jPanelClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("javax.swing.JPanel");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    jPanelClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("convertToEuros", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                // This fallback ignores the parameter type entirely; only the name convertToEuros
                // and a parameter count of one are checked.
                method = findMethod(getBeanClass(), "convertToEuros", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("jp");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * correctStatus property for the BeanInfo. 
     */
    public PropertyDescriptor correctStatusPropertyDescriptor() {
        // Builds the read-only correctStatus property. Only the getter isCorrectStatus is looked
        // up, and the setter slot is passed as null.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                try {
                    Class[] param = new Class[0];
                    // The is prefix is used because this is a boolean-style accessor. The exact
                    // lookup still needs no parameter types.
                    get = getBeanClass().getMethod("isCorrectStatus", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    get = findMethod(getBeanClass(), "isCorrectStatus", 0);
                }

                // A null write method makes the descriptor read-only.
                properties = new PropertyDescriptor("correctStatus", get, null);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                // The two-argument fallback expects setter-style accessors by convention, so it
                // offers little chance of describing a property that has no setCorrectStatus. If
                // it throws, the result stays null.
                properties = new PropertyDescriptor("correctStatus", getBeanClass());
            }

            // The property is marked bound even though no setter is described. The flag only
            // states that the bean fires change events for it.
            properties.setBound(true);
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * dataExchangers property for the BeanInfo. 
     */
    public PropertyDescriptor dataExchangersPropertyDescriptor() {
        // Builds the dataExchangers property from getDataExchangers and setDataExchangers(Vector).
        // It is bound and hidden, so tools see it but do not list it for editing. The same getter
        // is described separately as a method by getDataExchangersMethodDescriptor.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                try {
                    Class[] param = new Class[0];
                    get = getBeanClass().getMethod("getDataExchangers", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    get = findMethod(getBeanClass(), "getDataExchangers", 0);
                }
                Object object1 = null;
                Method set;

                try {
                    Class[] param = new Class[1];
                    Class cls = vectorClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("java.util.Vector");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        vectorClass = cls;
                    }
                    param[0] = cls;
                    set = getBeanClass().getMethod("setDataExchangers", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    set = findMethod(getBeanClass(), "setDataExchangers", 1);
                }
                properties = new PropertyDescriptor("dataExchangers", get, set);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                properties = new PropertyDescriptor("dataExchangers", getBeanClass());
            }

            // Bound and hidden together, as for the other Vector-typed list properties in this
            // class.
            properties.setBound(true);
            properties.setHidden(true);
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * disableWhileOperationRunning property for the BeanInfo. 
     */
    public PropertyDescriptor disableWhileOperationRunningPropertyDescriptor() {
        // Builds the boolean disableWhileOperationRunning property. The getter uses the get prefix
        // instead of is, which the explicit-accessor constructor accepts because it takes whatever
        // Method it is given.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                try {
                    Class[] param = new Class[0];
                    get = getBeanClass().getMethod("getDisableWhileOperationRunning", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    get = findMethod(getBeanClass(), "getDisableWhileOperationRunning", 0);
                }
                Object object1 = null;
                Method set;

                try {
                    Class[] param = new Class[1];
                    // A primitive type has no class name that Class.forName can load, so
                    // boolean.class is written directly and no cache field is involved.
                    param[0] = boolean.class;
                    set = getBeanClass().getMethod("setDisableWhileOperationRunning", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    set = findMethod(getBeanClass(), "setDisableWhileOperationRunning", 1);
                }
                properties = new PropertyDescriptor("disableWhileOperationRunning", get, set);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                properties = new PropertyDescriptor("disableWhileOperationRunning", getBeanClass());
            }

            // Bound, with the display name DSE_disableWhileOperationRunning. The short description
            // says that the panel's components are disabled while its operation runs.
            properties.setBound(true);
            properties.setDisplayName("DSE_disableWhileOperationRunning");
            properties.setShortDescription("All visual components in the panel are disabled while operation is executing");
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * editable property for the BeanInfo. 
     */
    public PropertyDescriptor editablePropertyDescriptor() {
        // Builds the boolean editable property from getEditable and setEditable(boolean). Besides
        // the display name and description, it attaches a property editor loaded by name.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                try {
                    Class[] param = new Class[0];
                    get = getBeanClass().getMethod("getEditable", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    get = findMethod(getBeanClass(), "getEditable", 0);
                }
                Object object1 = null;
                Method set;

                try {
                    Class[] param = new Class[1];
                    // The setter must take primitive boolean. A setEditable(Boolean) would not
                    // match and would fall back to the one-parameter search.
                    param[0] = boolean.class;
                    set = getBeanClass().getMethod("setEditable", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    set = findMethod(getBeanClass(), "setEditable", 1);
                }
                properties = new PropertyDescriptor("editable", get, set);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                properties = new PropertyDescriptor("editable", getBeanClass());
            }

            // The bound flag, display name and description are set before the editor is attached.
            // Because of this order, they survive if the editor class cannot be loaded.
            properties.setBound(true);
            properties.setDisplayName("DSE_editable");
            properties.setShortDescription("editable");
            // The editor class is resolved by its full name at run time. If Class.forName throws,
            // control jumps to the outer catch and the descriptor is returned without an editor
            // but with all the earlier settings.
            properties.setPropertyEditorClass(Class.forName("sun.beans.editors.BoolEditor"));
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * EMUCurrency property for the BeanInfo. 
     */
    public PropertyDescriptor EMUCurrencyPropertyDescriptor() {
        // Builds the String-typed EMUCurrency property. It attaches the SpPanelEMUEditor property
        // editor and then the display name and description.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                try {
                    Class[] param = new Class[0];
                    get = getBeanClass().getMethod("getEMUCurrency", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    get = findMethod(getBeanClass(), "getEMUCurrency", 0);
                }
                Object object1 = null;
                Method set;

                try {
                    Class[] param = new Class[1];
                    Class cls = stringClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        stringClass = cls;
                    }
                    param[0] = cls;
                    set = getBeanClass().getMethod("setEMUCurrency", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    set = findMethod(getBeanClass(), "setEMUCurrency", 1);
                }
                properties = new PropertyDescriptor("EMUCurrency", get, set);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                properties = new PropertyDescriptor("EMUCurrency", getBeanClass());
            }

            properties.setBound(true);
            // Here the editor is loaded before the display name and description. If
            // SpPanelEMUEditor cannot be found, the descriptor comes back bound but with neither
            // DSE_EMUCurrency nor the description set.
            properties.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.SpPanelEMUEditor"));
            properties.setDisplayName("DSE_EMUCurrency");
            properties.setShortDescription("The European Monetary Union currency to be used in the conversion from or to euros");
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * enabled property for the BeanInfo. 
     */
    public PropertyDescriptor enabledPropertyDescriptor() {
        // Builds the enabled property from isEnabled and setEnabled(boolean). Unlike most
        // properties here it is not marked bound; it is hidden and carries a named attribute.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                try {
                    Class[] param = new Class[0];
                    // The getter uses the is prefix. isEnabled may come from a superclass, because
                    // getMethod also searches inherited public methods.
                    get = getBeanClass().getMethod("isEnabled", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    get = findMethod(getBeanClass(), "isEnabled", 0);
                }
                Object object1 = null;
                Method set;

                try {
                    Class[] param = new Class[1];
                    param[0] = boolean.class;
                    set = getBeanClass().getMethod("setEnabled", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    set = findMethod(getBeanClass(), "setEnabled", 1);
                }
                properties = new PropertyDescriptor("enabled", get, set);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                properties = new PropertyDescriptor("enabled", getBeanClass());
            }

            // Only the short description is set; no display name is given, so the descriptor keeps
            // its default one.
            properties.setShortDescription("Disable or enable the component");
            properties.setHidden(true);
            // setValue stores an arbitrary named attribute, so preferred is kept under that key
            // and is separate from the descriptor's own isPreferred flag. The Boolean constructor
            // creates a new wrapper object on each call.
            properties.setValue("preferred", new Boolean(true));
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes the no-argument enableOkButton. It appears only among the method descriptors; no
     * property builder refers to it.
     */
    public MethodDescriptor enableOkButtonMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("enableOkButton", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "enableOkButton", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Assembles the exceptionInOperation event set from three parts: the listener-method
     * descriptor built by
     * exceptionInOperationhandleExceptionInOperation_comibmdseguiExceptionInOperationEventMethodEventDescriptor,
     * and the add and remove registration methods on the bean. Each registration lookup falls back
     * to findMethod by name with one parameter. If assembling from Method objects fails, the set
     * is rebuilt from method names, and a null return means both ways failed.
     */
    public EventSetDescriptor exceptionInOperationEventSetDescriptor() {
        EventSetDescriptor eventSet = null;

        try {
            try {
                // The array holds the single listener method. If that builder returned null, the
                // array holds a null element and the constructor below receives it.
                MethodDescriptor[] methods = {exceptionInOperationhandleExceptionInOperation_comibmdseguiExceptionInOperationEventMethodEventDescriptor()
            };
                Method addListener = null;

                Object object = null;

                try {
                    Class[] param = new Class[1];
                    Class cls = exceptionInOperationListenerClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("com.ibm.dse.gui.ExceptionInOperationListener");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        exceptionInOperationListenerClass = cls;
                    }
                    param[0] = cls;
                    // The add method is looked up afresh here rather than taken from
                    // addExceptionInOperationListener_comibmdseguiExceptionInOperationListenerMethodDescriptor,
                    // so the event set does not depend on that builder having run.
                    addListener = getBeanClass().getMethod("addExceptionInOperationListener", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    addListener = findMethod(getBeanClass(), "addExceptionInOperationListener", 1);
                }
                Method removeListener = null;

                Object object1 = null;

                try {
                    Class[] param = new Class[1];
                    Class cls = exceptionInOperationListenerClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("com.ibm.dse.gui.ExceptionInOperationListener");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        exceptionInOperationListenerClass = cls;
                    }
                    param[0] = cls;
                    // The remove method needs the same listener type as the add method. The cache
                    // is normally filled by the add lookup just above.
                    removeListener = getBeanClass().getMethod("removeExceptionInOperationListener", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    removeListener = findMethod(getBeanClass(), "removeExceptionInOperationListener", 1);
                }
                // The listener type is needed once more, as the event set's listener interface. If
                // it cannot be loaded at all, the NoClassDefFoundError thrown here goes to the
                // catch below, whose own load throws again, and the outer catch then returns null.
                Class cls = exceptionInOperationListenerClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.dse.gui.ExceptionInOperationListener");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    exceptionInOperationListenerClass = cls;
                }
                // exceptionInOperation is the event-set name. The constructor receives the
                // listener type, the listener-method descriptors and the add and remove methods as
                // found.
                eventSet = new EventSetDescriptor("exceptionInOperation", cls, methods, addListener, removeListener);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                // In this fallback the library resolves everything by name:
                // handleExceptionInOperation on the listener type, and the add and remove methods
                // on the bean class.
                String[] handlerNames = {"handleExceptionInOperation"};
                Class beanClass = getBeanClass();
                Class cls = exceptionInOperationListenerClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.dse.gui.ExceptionInOperationListener");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    exceptionInOperationListenerClass = cls;
                }

                // This six-argument form needs every named method to exist publicly. If any is
                // missing, it throws into the outer catch and eventSet stays null.
                eventSet = new EventSetDescriptor(beanClass, "exceptionInOperation", cls, handlerNames, "addExceptionInOperationListener",
                        "removeExceptionInOperationListener");
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return eventSet;
    }

    /**
     * exceptionInOperation events for the BeanInfo. 
     */
    public MethodDescriptor exceptionInOperationhandleExceptionInOperation_comibmdseguiExceptionInOperationEventMethodEventDescriptor() {
        // Unlike the bean-method builders, this one searches the listener interface for
        // handleExceptionInOperation(ExceptionInOperationEvent), because the listener type is what
        // declares that method. The resulting descriptor forms the methods array of the event set.
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = exceptionInOperationEventClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.dse.gui.ExceptionInOperationEvent");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    exceptionInOperationEventClass = cls;
                }
                param[0] = cls;
                // Two caches are consulted: the event type supplies the parameter, and the
                // listener type is the class that is searched.
                Class cls1 = exceptionInOperationListenerClass;
                if (cls1 == null) {
                    try {
                        cls1 = Class.forName("com.ibm.dse.gui.ExceptionInOperationListener");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    exceptionInOperationListenerClass = cls1;
                }
                // getMethod is called on the listener interface, not on getBeanClass. A bean that
                // declares the same method name does not affect this result.
                method = cls1.getMethod("handleExceptionInOperation", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                // The fallback reloads only the listener type, because findMethod needs the class
                // to search but not the parameter type. If that load fails, the error reaches the
                // outer catch and the result is null.
                Class cls = exceptionInOperationListenerClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.dse.gui.ExceptionInOperationListener");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    exceptionInOperationListenerClass = cls;
                }
                method = findMethod(cls, "handleExceptionInOperation", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                // The single argument is named arg1 and labelled event.
                pd.setDisplayName("event");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * executeWhenOpen property for the BeanInfo. 
     */
    public PropertyDescriptor executeWhenOpenPropertyDescriptor() {
        // Builds the boolean executeWhenOpen property from getExecuteWhenOpen and
        // setExecuteWhenOpen(boolean). It is not marked bound, and only a display name and a
        // description are added.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                try {
                    Class[] param = new Class[0];
                    get = getBeanClass().getMethod("getExecuteWhenOpen", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    get = findMethod(getBeanClass(), "getExecuteWhenOpen", 0);
                }
                Object object1 = null;
                Method set;

                try {
                    Class[] param = new Class[1];
                    // Primitive boolean again, supplied as a class literal rather than loaded
                    // through a cache.
                    param[0] = boolean.class;
                    set = getBeanClass().getMethod("setExecuteWhenOpen", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    set = findMethod(getBeanClass(), "setExecuteWhenOpen", 1);
                }
                properties = new PropertyDescriptor("executeWhenOpen", get, set);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                properties = new PropertyDescriptor("executeWhenOpen", getBeanClass());
            }

            // No setBound call precedes these settings, so this descriptor keeps the library's
            // default bound flag.
            properties.setDisplayName("DSE_executeWhenOpen");
            properties.setShortDescription("First time panel is opened it will execute default Operation property");
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Helper method to find a method with a given name and matching number of parameters.
     */
    public static Method findMethod(Class targetClass, String methodName, int numParams) {
        try {
            // Class.getMethods lists all public methods, inherited ones included, in no particular
            // order. If two public methods share a name and a parameter count, the one returned
            // here is not fixed.
            Method[] candidates = targetClass.getMethods();
            // The parameter count is tested before the name. For example, findMethod(bean,
            // "setOperationName", 1) skips setOperationName(String, boolean) and returns the
            // one-parameter form.
            for (int i = 0; i < candidates.length; i++)
                if ((candidates[i].getParameterTypes().length == numParams) && candidates[i].getName().equals(methodName))
                    return candidates[i];
        } catch (Throwable eek) {
        }
        // Null is returned when nothing matches, and also when getMethods throws, for instance for
        // a null targetClass, because the catch above discards every Throwable.
        return null;
    }

    /**
     * Describes the no-argument get_EMUCurrencyButton. Its counterpart setter,
     * set_EMUCurrencyButton(SpButton), is described further down, but no property pairs the two.
     */
    public MethodDescriptor get_EMUCurrencyButtonMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("get_EMUCurrencyButton", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "get_EMUCurrencyButton", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes the no-argument get_EuroButton. Like the other button getters, it is exposed only
     * as a method, and its name is matched exactly, underscore included.
     */
    public MethodDescriptor get_EuroButtonMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("get_EuroButton", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "get_EuroButton", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes the no-argument get_HelpButton. Its matching setter takes an SpButton and is
     * described by set_HelpButton_comibmdseguiSpButtonMethodDescriptor.
     */
    public MethodDescriptor get_HelpButtonMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("get_HelpButton", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "get_HelpButton", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes the no-argument get_OkButton. It is the last of the four button getters that
     * getMethodDescriptors lists before the list getters.
     */
    public MethodDescriptor get_OkButtonMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("get_OkButton", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "get_OkButton", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
    * Additional bean info
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        // Returns the superclass's full BeanInfo so that the introspector can merge the inherited
        // features with the ones listed here. The result is either a one-element array or null.
        BeanInfo info = null;
        Class superClass = null;

        // Get the 'class' corresponding to the superClass
        try {
            // This goes through getBeanDescriptor rather than getBeanClass. When the bean class
            // cannot be loaded, getBeanDescriptor returns null, the chained call throws, and this
            // method returns null.
            superClass = getBeanDescriptor().getBeanClass().getSuperclass();
        } catch (Throwable iae) {
            return null;
        }

        try {
            // Introspector.getBeanInfo analyses the superclass, using a BeanInfo class of its own
            // when one exists. Only IntrospectionException is caught here, so any other exception
            // it throws reaches the caller.
            info = Introspector.getBeanInfo(superClass);
        } catch (IntrospectionException e) {
            info = null;
        }

        // Null from either failure path makes the method return null instead of an array with a
        // null element.
        if (info != null) {
            BeanInfo[] x = new BeanInfo[1];
            x[0] = info;
            return x;
        } else
            return null;
    }

    /**
     * Get a class object for the bean associated with this bean info.
     */
    public static Class getBeanClass() {
        // Being static, this method needs no instance; findMethod-style helpers and the builders
        // can all call it. The first successful call caches the class in coordinatedPanelClass.
        // The NoClassDefFoundError it throws for a missing bean class is left for each caller's
        // own catch to handle.
        Class cls = coordinatedPanelClass;
        if (cls == null) {
            try {
                // Class.forName uses the class loader that defined this BeanInfo class, so the
                // bean class must be visible to that loader.
                cls = Class.forName(getBeanClassName());
            } catch (ClassNotFoundException e) {
                // This error is not caught inside the method. A builder that calls getBeanClass
                // from within its fallback catch therefore passes the error on to its outer catch.
                throw new NoClassDefFoundError(e.getMessage());
            }
            coordinatedPanelClass = cls;
        }
        return cls;
    }

    /**
     *  Get a string containing the fully qualified class name of the bean associated with
     * this bean info.
     */
    public static String getBeanClassName() {
        // The bean's fully qualified name is written only here; getBeanClass and getBeanDescriptor
        // both load the class named by this string.
        return "com.ibm.dse.gui.DSECoordinatedPanel";
    }

    /**
    * Get a bean descriptor for this bean.
     */
    public BeanDescriptor getBeanDescriptor() {
        // Repeats getBeanClass's caching inline but catches every Throwable, so a missing bean
        // class yields null here instead of an error. getAdditionalBeanInfo relies on that null to
        // give up.
        BeanDescriptor beanDesc = null;

        try {
            Class cls = coordinatedPanelClass;
            if (cls == null) {
                try {
                    cls = Class.forName(getBeanClassName());
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                coordinatedPanelClass = cls;
            }
            // Only the bean class is passed, so the descriptor names no customizer and sets no
            // display name or description of its own.
            beanDesc = new BeanDescriptor(cls);
        } catch (Throwable t) {
            // Every failure becomes null, including NoClassDefFoundError from the load above.
            beanDesc = null;
        }
        return beanDesc;
    }

    /**
     * Describes getChildrenInError as a plain method. The same getter is also the read method of
     * childrenInErrorPropertyDescriptor, and the two lookups are made separately.
     */
    public MethodDescriptor getChildrenInErrorMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("getChildrenInError", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "getChildrenInError", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes getChildrenNotFilled as a method, separately from its use as the read method of
     * the childrenNotFilled property.
     */
    public MethodDescriptor getChildrenNotFilledMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("getChildrenNotFilled", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "getChildrenNotFilled", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes getClassForHelpImplementation as a no-argument method, alongside its role as the
     * read method of the classForHelpImplementation property.
     */
    public MethodDescriptor getClassForHelpImplementationMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("getClassForHelpImplementation", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "getClassForHelpImplementation", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes getDataExchangers as a no-argument method. The property builder looks up the same
     * getter on its own.
     */
    public MethodDescriptor getDataExchangersMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("getDataExchangers", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "getDataExchangers", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes getDisableWhileOperationRunning as a method, separate from the boolean property
     * that uses it as its read method.
     */
    public MethodDescriptor getDisableWhileOperationRunningMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("getDisableWhileOperationRunning", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "getDisableWhileOperationRunning", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes getDSECoordinatedPanel with one java.awt.Component argument, labelled c. This
     * builder and the Parent variant share the componentClass cache.
     */
    public MethodDescriptor getDSECoordinatedPanel_javaawtComponentMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                // This is the only place besides the Parent variant where componentClass is
                // filled. getMethodDescriptors calls this builder first.
                Class cls = componentClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("java.awt.Component");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    componentClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("getDSECoordinatedPanel", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "getDSECoordinatedPanel", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("c");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes getDSECoordinatedPanelParent(Component); its argument is also labelled c. The
     * lookup requires the exact type java.awt.Component; otherwise the one-argument fallback
     * applies.
     */
    public MethodDescriptor getDSECoordinatedPanelParent_javaawtComponentMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = componentClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("java.awt.Component");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    componentClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("getDSECoordinatedPanelParent", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "getDSECoordinatedPanelParent", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("c");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes getEMUCurrency as a no-argument method, in addition to its use as the read method
     * of the EMUCurrency property.
     */
    public MethodDescriptor getEMUCurrencyMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("getEMUCurrency", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "getEMUCurrency", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Get a bean events descriptor for this bean.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        // The event-set builder catches every Throwable itself. A failed description therefore
        // reaches this array as a null element rather than through the catch below.
        EventSetDescriptor[] evdList = null;

        try {
            evdList = new EventSetDescriptor[]{
                    exceptionInOperationEventSetDescriptor()};
        } catch (Throwable t) {
            // This catch sees only failures outside the builder, and it turns them into a null
            // array.
            handleException(t);
            evdList = null;
        }
        return evdList;
    }

    /**
     * Describes getIconName as a no-argument method. iconNamePropertyDescriptor looks up the same
     * getter again on its own.
     */
    public MethodDescriptor getIconNameMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("getIconName", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "getIconName", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes getIsInEuros as a method. The isInEuros property also uses it as its read method,
     * despite the property's name beginning with is.
     */
    public MethodDescriptor getIsInEurosMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("getIsInEuros", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "getIsInEuros", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes getListOfCheckBoxes as a no-argument method, separate from the hidden
     * listOfCheckBoxes property.
     */
    public MethodDescriptor getListOfCheckBoxesMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("getListOfCheckBoxes", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "getListOfCheckBoxes", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Get an array containing all methods that should be described for this bean.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        // Every builder runs afresh on each call, so the reflection lookups are repeated each time
        // and only the type loading is cached. Each entry is whatever its builder returned, null
        // included; no entry is filtered out.
        MethodDescriptor[] mdList = null;

        try {
            mdList = new MethodDescriptor[]{
                    addExceptionInOperationListener_comibmdseguiExceptionInOperationListenerMethodDescriptor(),
                    addToChildrenInErrorList_comibmdseguiDataExchangerMethodDescriptor(),
                    addToRequiredNotFilledList_comibmdseguiDataExchangerMethodDescriptor(),
                    becomingActiveActionsMethodDescriptor(),
                    becomingUnactiveActionsMethodDescriptor(),
                    convertFromEuros_comsunjavaswingJPanelMethodDescriptor(),
                    convertToEuros_comsunjavaswingJPanelMethodDescriptor(),
                    enableOkButtonMethodDescriptor(),
                    get_EMUCurrencyButtonMethodDescriptor(),
                    get_EuroButtonMethodDescriptor(),
                    get_HelpButtonMethodDescriptor(),
                    get_OkButtonMethodDescriptor(),
                    getChildrenInErrorMethodDescriptor(),
                    getChildrenNotFilledMethodDescriptor(),
                    getClassForHelpImplementationMethodDescriptor(),
                    getDataExchangersMethodDescriptor(),
                    getDisableWhileOperationRunningMethodDescriptor(),
                    getDSECoordinatedPanel_javaawtComponentMethodDescriptor(),
                    getDSECoordinatedPanelParent_javaawtComponentMethodDescriptor(),
                    getEMUCurrencyMethodDescriptor(),
                    getIconNameMethodDescriptor(),
                    getIsInEurosMethodDescriptor(),
                    getListOfCheckBoxesMethodDescriptor(),
                    getOperationMethodDescriptor(),
                    getOperationNameMethodDescriptor(),
                    getOutsidersMethodDescriptor(),
                    getSavedDataMethodDescriptor(),
                    getTitleMethodDescriptor(),
                    getValidationMethodMethodDescriptor(),
                    handleErrorMessage_comibmdseguiErrorMessageEventMethodDescriptor(),
                    handleOperationRepliedEvent_comibmdsebaseOperationRepliedEventMethodDescriptor(),
                    isCorrectStatusMethodDescriptor(),
                    manageHelp_javalangStringMethodDescriptor(),
                    postInitializeMethodDescriptor(),
                    refreshDataExchangersMethodDescriptor(),
                    registerOutsider_comibmdseguiOutsiderMethodDescriptor(),
                    removeExceptionInOperationListener_comibmdseguiExceptionInOperationListenerMethodDescriptor(),
                    removeFromChildrenInErrorList_comibmdseguiDataExchangerMethodDescriptor(),
                    removeFromRequiredNotFilledList_comibmdseguiDataExchangerMethodDescriptor(),
                    saveDataMethodDescriptor(),
                    set_EMUCurrencyButton_comibmdseguiSpButtonMethodDescriptor(),
                    set_EuroButton_comibmdseguiSpButtonMethodDescriptor(),
                    set_HelpButton_comibmdseguiSpButtonMethodDescriptor(),
                    set_OkButton_comibmdseguiSpButtonMethodDescriptor(),
                    setChildrenInError_javautilVectorMethodDescriptor(),
                    setChildrenNotFilled_javautilVectorMethodDescriptor(),
                    setClassForHelpImplementation_javalangStringMethodDescriptor(),
                    setDataExchangers_javautilVectorMethodDescriptor(),
                    setDisableWhileOperationRunning_booleanMethodDescriptor(),
                    setEMUCurrency_javalangStringMethodDescriptor(),
                    setIconName_javalangStringMethodDescriptor(),
                    setIsInEuros_booleanMethodDescriptor(),
                    setListOfCheckBoxes_javautilVectorMethodDescriptor(),
                    setOperation_comibmdsebaseOperationMethodDescriptor(),
                    setOperationName_javalangString_booleanMethodDescriptor(),
                    setOperationName_javalangStringMethodDescriptor(),
                    setOutsiders_javautilVectorMethodDescriptor(),
                    setSavedData_javautilHashtableMethodDescriptor(),
                    setTitle_javalangStringMethodDescriptor(),
                    setValidationMethod_comibmdseguiValidationMethodFieldsMethodDescriptor(),
                    tryRunOperationMethodDescriptor()};
        } catch (Throwable t) {
            // The builders catch their own failures, so this catch is reached only by errors
            // outside them, and then the whole list becomes null.
            handleException(t);
            mdList = null;
        }
        return mdList;
    }

    /**
     * Describes getOperation as a no-argument method. The hidden operation property uses the same
     * getter.
     */
    public MethodDescriptor getOperationMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("getOperation", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "getOperation", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes getOperationName as a method, separate from the operationName property that shares
     * it.
     */
    public MethodDescriptor getOperationNameMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("getOperationName", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "getOperationName", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes getOutsiders as a no-argument method; the hidden outsiders property uses it as its
     * read method.
     */
    public MethodDescriptor getOutsidersMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("getOutsiders", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "getOutsiders", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Get an array of property descriptor defined for this bean
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Each property builder is called in this fixed order, and any builder that fails
        // contributes a null element. Across the builders, the properties named by bound flags
        // fire change events, and the hidden ones are withheld from ordinary editing.
        PropertyDescriptor[] pdList = null;

        try {
            pdList = new PropertyDescriptor[]{
                    childrenInErrorPropertyDescriptor(), childrenNotFilledPropertyDescriptor(),
                    classForHelpImplementationPropertyDescriptor(), correctStatusPropertyDescriptor(),
                    dataExchangersPropertyDescriptor(), disableWhileOperationRunningPropertyDescriptor(),
                    editablePropertyDescriptor(), EMUCurrencyPropertyDescriptor(), enabledPropertyDescriptor(),
                    executeWhenOpenPropertyDescriptor(), iconNamePropertyDescriptor(), instanceOperationPropertyDescriptor(),
                    isInEurosPropertyDescriptor(), listOfCheckBoxesPropertyDescriptor(), operationNamePropertyDescriptor(),
                    operationPropertyDescriptor(), outsidersPropertyDescriptor(), savedDataPropertyDescriptor(),
                    titlePropertyDescriptor(),validationMethodPropertyDescriptor()};
        } catch (Throwable t) {
            // This is reached only if something outside the builders throws. The whole array is
            // then replaced by null.
            handleException(t);
            pdList = null;
        }
        return pdList;
    }

    /**
     * Describes getSavedData as a no-argument method; savedDataPropertyDescriptor looks up the
     * same getter.
     */
    public MethodDescriptor getSavedDataMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("getSavedData", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "getSavedData", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes getTitle as a no-argument method, alongside its use in titlePropertyDescriptor.
     */
    public MethodDescriptor getTitleMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("getTitle", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "getTitle", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes getValidationMethod as a no-argument method, separate from the validationMethod
     * property that uses it.
     */
    public MethodDescriptor getValidationMethodMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("getValidationMethod", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "getValidationMethod", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes handleErrorMessage with one ErrorMessageEvent argument, labelled eme. The event
     * type is cached in errorMessageEventClass, which only this builder fills.
     */
    public MethodDescriptor handleErrorMessage_comibmdseguiErrorMessageEventMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = errorMessageEventClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.dse.gui.ErrorMessageEvent");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    errorMessageEventClass = cls;
                }
                param[0] = cls;
                // A bean method whose parameter is a supertype of ErrorMessageEvent does not match
                // exactly and falls through to findMethod.
                method = getBeanClass().getMethod("handleErrorMessage", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "handleErrorMessage", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("eme");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Every Throwable caught anywhere in this class ends up here. The body is empty, so each
     * failure is discarded, and its only visible effect is a null or less detailed descriptor.
     */
    private void handleException(Throwable t) {
    }

    /**
     * Describes handleOperationRepliedEvent with one OperationRepliedEvent argument, labelled e.
     * This event type lives in a different package from the gui types and has its own cache field.
     */
    public MethodDescriptor handleOperationRepliedEvent_comibmdsebaseOperationRepliedEventMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = operationRepliedEventClass;
                if (cls == null) {
                    try {
                        // Only this builder fills operationRepliedEventClass, so a failure here
                        // does not affect any other builder.
                        cls = Class.forName("com.ibm.dse.base.OperationRepliedEvent");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    operationRepliedEventClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("handleOperationRepliedEvent", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "handleOperationRepliedEvent", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("e");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * iconName property for the BeanInfo. 
     */
    public PropertyDescriptor iconNamePropertyDescriptor() {
        // Builds the String-typed iconName property from getIconName and setIconName. It is bound,
        // visible, and labelled DSE_iconName, with a description of where the icon appears.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                try {
                    Class[] param = new Class[0];
                    get = getBeanClass().getMethod("getIconName", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    get = findMethod(getBeanClass(), "getIconName", 0);
                }
                Object object1 = null;
                Method set;

                try {
                    Class[] param = new Class[1];
                    Class cls = stringClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        stringClass = cls;
                    }
                    param[0] = cls;
                    set = getBeanClass().getMethod("setIconName", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    set = findMethod(getBeanClass(), "setIconName", 1);
                }
                properties = new PropertyDescriptor("iconName", get, set);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                properties = new PropertyDescriptor("iconName", getBeanClass());
            }

            // The bound flag comes first and then the display name and description. No editor is
            // attached, so no by-name load can cut these settings short.
            properties.setBound(true);
            properties.setDisplayName("DSE_iconName");
            properties.setShortDescription("The icon that appears in the window containing the panel when Desktop is being used");
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * instanceOperation property for the BeanInfo. 
     */
    public PropertyDescriptor instanceOperationPropertyDescriptor() {
        // Builds the boolean instanceOperation property from getInstanceOperation and
        // setInstanceOperation(boolean). Like executeWhenOpen, it is not marked bound.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                try {
                    Class[] param = new Class[0];
                    get = getBeanClass().getMethod("getInstanceOperation", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    get = findMethod(getBeanClass(), "getInstanceOperation", 0);
                }
                Object object1 = null;
                Method set;

                try {
                    Class[] param = new Class[1];
                    // The setter's parameter is the primitive boolean, supplied directly as a
                    // class literal.
                    param[0] = boolean.class;
                    set = getBeanClass().getMethod("setInstanceOperation", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    set = findMethod(getBeanClass(), "setInstanceOperation", 1);
                }
                properties = new PropertyDescriptor("instanceOperation", get, set);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                properties = new PropertyDescriptor("instanceOperation", getBeanClass());
            }

            // Only the display name and description are set, with no bound flag.
            // getMethodDescriptors lists neither accessor as a separate method.
            properties.setDisplayName("DSE_instanceOperation");
            properties.setShortDescription("Make an Instance of OperationName");
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes isCorrectStatus as a no-argument method. It is the same method that the read-only
     * correctStatus property uses.
     */
    public MethodDescriptor isCorrectStatusMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("isCorrectStatus", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "isCorrectStatus", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * isInEuros property for the BeanInfo. 
     */
    public PropertyDescriptor isInEurosPropertyDescriptor() {
        // Builds the boolean isInEuros property, bound, with the display name DSE_isInEuros. Its
        // description ties the value to whether the Euro button is disabled.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                try {
                    Class[] param = new Class[0];
                    // The read method is getIsInEuros. The property name already begins with is,
                    // so the getter carries a get prefix instead.
                    get = getBeanClass().getMethod("getIsInEuros", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    get = findMethod(getBeanClass(), "getIsInEuros", 0);
                }
                Object object1 = null;
                Method set;

                try {
                    Class[] param = new Class[1];
                    param[0] = boolean.class;
                    set = getBeanClass().getMethod("setIsInEuros", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    set = findMethod(getBeanClass(), "setIsInEuros", 1);
                }
                properties = new PropertyDescriptor("isInEuros", get, set);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                // In the convention-based fallback, isInEuros is capitalised to IsInEuros. The
                // lookup then tries isIsInEuros, then getIsInEuros, and setIsInEuros for writing.
                properties = new PropertyDescriptor("isInEuros", getBeanClass());
            }

            properties.setBound(true);
            properties.setDisplayName("DSE_isInEuros");
            properties.setShortDescription("True means that the Euro button is disabled");
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * listOfCheckBoxes property for the BeanInfo. 
     */
    public PropertyDescriptor listOfCheckBoxesPropertyDescriptor() {
        // Builds the listOfCheckBoxes property from getListOfCheckBoxes and
        // setListOfCheckBoxes(Vector). Like the other Vector lists, it is bound and hidden.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                try {
                    Class[] param = new Class[0];
                    get = getBeanClass().getMethod("getListOfCheckBoxes", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    get = findMethod(getBeanClass(), "getListOfCheckBoxes", 0);
                }
                Object object1 = null;
                Method set;

                try {
                    Class[] param = new Class[1];
                    Class cls = vectorClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("java.util.Vector");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        vectorClass = cls;
                    }
                    param[0] = cls;
                    set = getBeanClass().getMethod("setListOfCheckBoxes", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    set = findMethod(getBeanClass(), "setListOfCheckBoxes", 1);
                }
                properties = new PropertyDescriptor("listOfCheckBoxes", get, set);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                properties = new PropertyDescriptor("listOfCheckBoxes", getBeanClass());
            }

            properties.setBound(true);
            properties.setHidden(true);
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes manageHelp with one String argument, labelled helpId. It reuses the stringClass
     * cache filled by the String property builders.
     */
    public MethodDescriptor manageHelp_javalangStringMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = stringClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("java.lang.String");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    stringClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("manageHelp", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "manageHelp", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                // The label helpId is for display only; the parameter's name stays arg1.
                pd.setDisplayName("helpId");
                epd[0] = pd;

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * operationName property for the BeanInfo. 
     */
    public PropertyDescriptor operationNamePropertyDescriptor() {
        // Builds the String-typed operationName property and attaches the SpOperationEditor
        // property editor. The bean also has a two-argument setOperationName, but only the
        // one-String form is chosen here.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                try {
                    Class[] param = new Class[0];
                    get = getBeanClass().getMethod("getOperationName", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    get = findMethod(getBeanClass(), "getOperationName", 0);
                }
                Object object1 = null;
                Method set;

                try {
                    Class[] param = new Class[1];
                    Class cls = stringClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        stringClass = cls;
                    }
                    param[0] = cls;
                    // The exact lookup with a single String skips setOperationName(String,
                    // boolean). The count-based fallback below skips it too, since that overload
                    // has two parameters.
                    set = getBeanClass().getMethod("setOperationName", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    set = findMethod(getBeanClass(), "setOperationName", 1);
                }
                properties = new PropertyDescriptor("operationName", get, set);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                properties = new PropertyDescriptor("operationName", getBeanClass());
            }

            properties.setBound(true);
            // The editor is loaded before the display name and description. If SpOperationEditor
            // is missing, the descriptor comes back bound but without DSE_operationName and
            // without the description.
            properties.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.SpOperationEditor"));
            properties.setDisplayName("DSE_operationName");
            properties.setShortDescription("The operation associated with the view");
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * operation property for the BeanInfo. 
     */
    public PropertyDescriptor operationPropertyDescriptor() {
        // Builds the operation property from getOperation and setOperation(Operation). It is bound
        // and hidden, alongside the visible operationName property.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                try {
                    Class[] param = new Class[0];
                    get = getBeanClass().getMethod("getOperation", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    get = findMethod(getBeanClass(), "getOperation", 0);
                }
                Object object1 = null;
                Method set;

                try {
                    Class[] param = new Class[1];
                    // operationClass is shared with
                    // setOperation_comibmdsebaseOperationMethodDescriptor. Whichever builder runs
                    // first loads the type.
                    Class cls = operationClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("com.ibm.dse.base.Operation");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        operationClass = cls;
                    }
                    param[0] = cls;
                    set = getBeanClass().getMethod("setOperation", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    set = findMethod(getBeanClass(), "setOperation", 1);
                }
                properties = new PropertyDescriptor("operation", get, set);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                properties = new PropertyDescriptor("operation", getBeanClass());
            }

            properties.setBound(true);
            properties.setHidden(true);
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * outsiders property for the BeanInfo. 
     */
    public PropertyDescriptor outsidersPropertyDescriptor() {
        // Builds the outsiders property from getOutsiders and setOutsiders(Vector), bound and
        // hidden. Single outsiders are registered through registerOutsider, which is described as
        // a separate method.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                try {
                    Class[] param = new Class[0];
                    get = getBeanClass().getMethod("getOutsiders", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    get = findMethod(getBeanClass(), "getOutsiders", 0);
                }
                Object object1 = null;
                Method set;

                try {
                    Class[] param = new Class[1];
                    Class cls = vectorClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("java.util.Vector");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        vectorClass = cls;
                    }
                    param[0] = cls;
                    set = getBeanClass().getMethod("setOutsiders", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    set = findMethod(getBeanClass(), "setOutsiders", 1);
                }
                properties = new PropertyDescriptor("outsiders", get, set);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                properties = new PropertyDescriptor("outsiders", getBeanClass());
            }

            properties.setBound(true);
            properties.setHidden(true);
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes the no-argument postInitialize. It is exposed only as a method and has no property
     * counterpart.
     */
    public MethodDescriptor postInitializeMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("postInitialize", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "postInitialize", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes the no-argument refreshDataExchangers. It sits next to the dataExchangers
     * accessors in the method list, but this builder looks up only this method.
     */
    public MethodDescriptor refreshDataExchangersMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("refreshDataExchangers", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "refreshDataExchangers", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes registerOutsider with one Outsider argument, labelled outsider. outsiderClass is
     * filled and read only by this builder.
     */
    public MethodDescriptor registerOutsider_comibmdseguiOutsiderMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = outsiderClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.dse.gui.Outsider");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    outsiderClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("registerOutsider", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "registerOutsider", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("outsider");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes removeExceptionInOperationListener. Its argument carries the label newListener,
     * the same label the add method uses. The event-set builder looks up this same method
     * independently as its remove method.
     */
    public MethodDescriptor removeExceptionInOperationListener_comibmdseguiExceptionInOperationListenerMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = exceptionInOperationListenerClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.dse.gui.ExceptionInOperationListener");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    exceptionInOperationListenerClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("removeExceptionInOperationListener", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "removeExceptionInOperationListener", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("newListener");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes removeFromChildrenInErrorList(DataExchanger), labelled de. It shares
     * dataExchangerClass with the add builders, which getMethodDescriptors calls much earlier.
     */
    public MethodDescriptor removeFromChildrenInErrorList_comibmdseguiDataExchangerMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = dataExchangerClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.dse.gui.DataExchanger");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    dataExchangerClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("removeFromChildrenInErrorList", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "removeFromChildrenInErrorList", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("de");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes removeFromRequiredNotFilledList(DataExchanger), labelled de. It is the removal
     * counterpart of addToRequiredNotFilledList.
     */
    public MethodDescriptor removeFromRequiredNotFilledList_comibmdseguiDataExchangerMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = dataExchangerClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.dse.gui.DataExchanger");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    dataExchangerClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("removeFromRequiredNotFilledList", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "removeFromRequiredNotFilledList", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("de");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes the no-argument saveData. It is listed separately from the savedData property and
     * its Hashtable-typed accessors.
     */
    public MethodDescriptor saveDataMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("saveData", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "saveData", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * savedData property for the BeanInfo. 
     */
    public PropertyDescriptor savedDataPropertyDescriptor() {
        // Builds the savedData property from getSavedData and setSavedData(Hashtable), bound and
        // hidden. It is the only property in this class whose setter takes a Hashtable.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                try {
                    Class[] param = new Class[0];
                    get = getBeanClass().getMethod("getSavedData", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    get = findMethod(getBeanClass(), "getSavedData", 0);
                }
                Object object1 = null;
                Method set;

                try {
                    Class[] param = new Class[1];
                    // hashtableClass is shared only with
                    // setSavedData_javautilHashtableMethodDescriptor.
                    Class cls = hashtableClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("java.util.Hashtable");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        hashtableClass = cls;
                    }
                    param[0] = cls;
                    set = getBeanClass().getMethod("setSavedData", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    set = findMethod(getBeanClass(), "setSavedData", 1);
                }
                properties = new PropertyDescriptor("savedData", get, set);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                properties = new PropertyDescriptor("savedData", getBeanClass());
            }

            properties.setBound(true);
            properties.setHidden(true);
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes set_EMUCurrencyButton(SpButton), with the argument labelled eMUCurrencyButton.
     * spButtonClass is shared by the four button-setter builders, and this one runs first in
     * getMethodDescriptors.
     */
    public MethodDescriptor set_EMUCurrencyButton_comibmdseguiSpButtonMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = spButtonClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.dse.gui.SpButton");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    spButtonClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("set_EMUCurrencyButton", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "set_EMUCurrencyButton", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("eMUCurrencyButton");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes set_EuroButton(SpButton), with the argument labelled euroButton. It finds
     * spButtonClass already cached unless the previous load failed.
     */
    public MethodDescriptor set_EuroButton_comibmdseguiSpButtonMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = spButtonClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.dse.gui.SpButton");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    spButtonClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("set_EuroButton", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "set_EuroButton", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("euroButton");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes set_HelpButton(SpButton), with the argument labelled helpButton. The exact lookup
     * needs the parameter to be declared as SpButton itself.
     */
    public MethodDescriptor set_HelpButton_comibmdseguiSpButtonMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = spButtonClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.dse.gui.SpButton");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    spButtonClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("set_HelpButton", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "set_HelpButton", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("helpButton");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes set_OkButton(SpButton), with the argument labelled okButton. It is the last of the
     * four button-setter builders.
     */
    public MethodDescriptor set_OkButton_comibmdseguiSpButtonMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = spButtonClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.dse.gui.SpButton");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    spButtonClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("set_OkButton", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "set_OkButton", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("okButton");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes setChildrenInError(Vector) as a method, with the argument labelled
     * childrenInError. The property builder resolves the same setter through its own lookup.
     */
    public MethodDescriptor setChildrenInError_javautilVectorMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = vectorClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("java.util.Vector");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    vectorClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("setChildrenInError", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "setChildrenInError", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("childrenInError");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes setChildrenNotFilled(Vector), with the argument labelled childrenNotFilled,
     * separately from the property that uses it as its write method.
     */
    public MethodDescriptor setChildrenNotFilled_javautilVectorMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = vectorClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("java.util.Vector");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    vectorClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("setChildrenNotFilled", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "setChildrenNotFilled", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("childrenNotFilled");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes setClassForHelpImplementation(String), with the argument labelled
     * classForHelpImplementation. It reuses stringClass.
     */
    public MethodDescriptor setClassForHelpImplementation_javalangStringMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = stringClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("java.lang.String");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    stringClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("setClassForHelpImplementation", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "setClassForHelpImplementation", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("classForHelpImplementation");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes setDataExchangers(Vector), with the argument labelled dataExchangers, alongside
     * the hidden dataExchangers property.
     */
    public MethodDescriptor setDataExchangers_javautilVectorMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = vectorClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("java.util.Vector");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    vectorClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("setDataExchangers", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "setDataExchangers", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("dataExchangers");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes setDisableWhileOperationRunning(boolean), with the argument labelled
     * disableWhileOperationRunning.
     */
    public MethodDescriptor setDisableWhileOperationRunning_booleanMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                // A primitive parameter needs no cache. The class literal always resolves, so only
                // the method lookup itself can fail.
                param[0] = boolean.class;
                method = getBeanClass().getMethod("setDisableWhileOperationRunning", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "setDisableWhileOperationRunning", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("disableWhileOperationRunning");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes setEMUCurrency(String). Its argument is labelled eMUCurrency, with the first
     * letter lowered, whereas the property itself is named EMUCurrency.
     */
    public MethodDescriptor setEMUCurrency_javalangStringMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = stringClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("java.lang.String");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    stringClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("setEMUCurrency", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "setEMUCurrency", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("eMUCurrency");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes setIconName(String), with the argument labelled iconName, separately from the
     * iconName property.
     */
    public MethodDescriptor setIconName_javalangStringMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = stringClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("java.lang.String");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    stringClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("setIconName", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "setIconName", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("iconName");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes setIsInEuros(boolean), with the argument labelled isInEuros. It uses the same
     * setter that isInEurosPropertyDescriptor looks up.
     */
    public MethodDescriptor setIsInEuros_booleanMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                param[0] = boolean.class;
                method = getBeanClass().getMethod("setIsInEuros", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "setIsInEuros", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("isInEuros");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes setListOfCheckBoxes(Vector), with the argument labelled listOfCheckBoxes, through
     * the shared vectorClass cache.
     */
    public MethodDescriptor setListOfCheckBoxes_javautilVectorMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = vectorClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("java.util.Vector");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    vectorClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("setListOfCheckBoxes", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "setListOfCheckBoxes", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("listOfCheckBoxes");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes setOperation(Operation), with the argument labelled op, using the operationClass
     * cache that it shares with the operation property.
     */
    public MethodDescriptor setOperation_comibmdsebaseOperationMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = operationClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.dse.base.Operation");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    operationClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("setOperation", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "setOperation", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("op");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes the two-argument setOperationName(String, boolean). getMethodDescriptors lists it
     * just before the one-argument overload, and the two builders are kept apart by their
     * parameter counts.
     */
    public MethodDescriptor setOperationName_javalangString_booleanMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                // The exact signature is String followed by primitive boolean, in that order. A
                // (boolean, String) variant would not match here.
                Class[] param = new Class[2];
                Class cls = stringClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("java.lang.String");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    stringClass = cls;
                }
                param[0] = cls;
                param[1] = boolean.class;
                method = getBeanClass().getMethod("setOperationName", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                // The fallback requires two parameters. With the count set to 2, the one-argument
                // setOperationName can never be picked.
                method = findMethod(getBeanClass(), "setOperationName", 2);
            }
            try {
                // Two parameter descriptors are built in order: arg1 labelled operationName and
                // arg2 labelled mInstance.
                ParameterDescriptor[] epd = new ParameterDescriptor[2];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("operationName");
                epd[0] = pd;
                pd = new ParameterDescriptor();
                pd.setName("arg2");
                pd.setDisplayName("mInstance");
                epd[1] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes the one-argument setOperationName(String), with the argument labelled
     * operationName. This is the same setter that the operationName property uses.
     */
    public MethodDescriptor setOperationName_javalangStringMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = stringClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("java.lang.String");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    stringClass = cls;
                }
                param[0] = cls;
                // A single String parameter selects this overload and excludes the two-argument
                // form.
                method = getBeanClass().getMethod("setOperationName", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "setOperationName", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("operationName");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes setOutsiders(Vector), with the argument labelled outsiders. It is the write method
     * that the hidden outsiders property also resolves.
     */
    public MethodDescriptor setOutsiders_javautilVectorMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = vectorClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("java.util.Vector");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    vectorClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("setOutsiders", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "setOutsiders", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("outsiders");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes setSavedData(Hashtable), with the argument labelled savedData, through the
     * hashtableClass cache shared with the savedData property.
     */
    public MethodDescriptor setSavedData_javautilHashtableMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = hashtableClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("java.util.Hashtable");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    hashtableClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("setSavedData", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "setSavedData", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("savedData");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes setTitle(String), with the argument labelled title. The title property looks up
     * the same setter independently.
     */
    public MethodDescriptor setTitle_javalangStringMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = stringClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("java.lang.String");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    stringClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("setTitle", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "setTitle", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("title");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes setValidationMethod(ValidationMethodFields), with the argument labelled
     * validationMethod. validationMethodFieldsClass is shared with the validationMethod property
     * builder.
     */
    public MethodDescriptor setValidationMethod_comibmdseguiValidationMethodFieldsMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[1];
                Class cls = validationMethodFieldsClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.dse.gui.ValidationMethodFields");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    validationMethodFieldsClass = cls;
                }
                param[0] = cls;
                method = getBeanClass().getMethod("setValidationMethod", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "setValidationMethod", 1);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[1];
                ParameterDescriptor pd;
                pd = new ParameterDescriptor();
                pd.setName("arg1");
                pd.setDisplayName("validationMethod");
                epd[0] = pd;
                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * title property for the BeanInfo. 
     */
    public PropertyDescriptor titlePropertyDescriptor() {
        // Builds the String-typed title property, bound and labelled DSE_title. Its description
        // tells where the title appears.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                try {
                    Class[] param = new Class[0];
                    get = getBeanClass().getMethod("getTitle", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    get = findMethod(getBeanClass(), "getTitle", 0);
                }
                Object object1 = null;
                Method set;

                try {
                    Class[] param = new Class[1];
                    Class cls = stringClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("java.lang.String");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        stringClass = cls;
                    }
                    param[0] = cls;
                    set = getBeanClass().getMethod("setTitle", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    set = findMethod(getBeanClass(), "setTitle", 1);
                }
                properties = new PropertyDescriptor("title", get, set);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                properties = new PropertyDescriptor("title", getBeanClass());
            }

            properties.setBound(true);
            properties.setDisplayName("DSE_title");
            properties.setShortDescription("The title that appears in the window containing the panel when Desktop is being used");
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * Describes the no-argument tryRunOperation, the last entry in getMethodDescriptors.
     */
    public MethodDescriptor tryRunOperationMethodDescriptor() {
        MethodDescriptor properties = null;

        try {
            Object object = null;
            Method method;

            try {
                Class[] param = new Class[0];
                method = getBeanClass().getMethod("tryRunOperation", param);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                method = findMethod(getBeanClass(), "tryRunOperation", 0);
            }
            try {
                ParameterDescriptor[] epd = new ParameterDescriptor[0];

                properties = new MethodDescriptor(method, epd);
            } catch (Throwable exception) {
                // This is a non-fatal error.
                handleException(exception);
                properties = new MethodDescriptor(method);
            }
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }

    /**
     * validationMethod property for the BeanInfo. 
     */
    public PropertyDescriptor validationMethodPropertyDescriptor() {
        // Builds the validationMethod property from getValidationMethod and
        // setValidationMethod(ValidationMethodFields). It attaches the ValidationMethodEditor
        // property editor, then a display name and a description.
        PropertyDescriptor properties = null;

        try {
            try {
                Object object = null;
                Method get;

                try {
                    Class[] param = new Class[0];
                    get = getBeanClass().getMethod("getValidationMethod", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    get = findMethod(getBeanClass(), "getValidationMethod", 0);
                }
                Object object1 = null;
                Method set;

                try {
                    Class[] param = new Class[1];
                    Class cls = validationMethodFieldsClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("com.ibm.dse.gui.ValidationMethodFields");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        validationMethodFieldsClass = cls;
                    }
                    param[0] = cls;
                    set = getBeanClass().getMethod("setValidationMethod", param);
                } catch (Throwable exception) {
                    // This exception indicates that the specified method is not in the Bean.
                    handleException(exception);
                    set = findMethod(getBeanClass(), "setValidationMethod", 1);
                }
                properties = new PropertyDescriptor("validationMethod", get, set);
            } catch (Throwable exception) {
                // This exception indicates that the specified method is not in the Bean.
                handleException(exception);
                properties = new PropertyDescriptor("validationMethod", getBeanClass());
            }

            properties.setBound(true);
            // The editor is loaded before the display name and description. If
            // ValidationMethodEditor cannot be loaded, the descriptor returns bound but without
            // DSE_validationMethod and without the description.
            properties.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.ValidationMethodEditor"));
            properties.setDisplayName("DSE_validationMethod");
            properties.setShortDescription("It is invoked when all required fields are filled and there is no fields in error");
        } catch (Throwable exception) {
            // This is a non-fatal error.
            handleException(exception);
        }
        return properties;
    }
}
