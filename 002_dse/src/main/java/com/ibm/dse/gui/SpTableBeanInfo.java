/*
 * Describes the SpTable bean to the JavaBeans introspector: its properties, exposed methods, its
 * single action event set, its icons and its superclass's BeanInfo. Every descriptor builder finds
 * accessor Method objects by reflection on the bean class, first by exact signature and then by
 * name and parameter count. If building the full descriptor still throws, it falls back to a
 * constructor that finds members by naming rules. Each builder swallows its own failures, so a
 * missing member gives a thinner or null descriptor, never an exception. Class objects are
 * resolved lazily and cached in static fields shared by all instances, so no call order is needed.
 */
package com.ibm.dse.gui;

/**
 * Extends SimpleBeanInfo, whose default methods return null so that the Introspector falls back to
 * plain reflection. Overriding the descriptor getters here replaces that reflection-derived view
 * with the explicit lists built below, including display names, editors and the hidden and bound
 * flags.
 */
public class SpTableBeanInfo extends java.beans.SimpleBeanInfo {

    private static final String COPYRIGHT = "(c) Copyright IBM Corporation 1999, 2000. ";

    /**
     * Lazily filled caches of Class objects. Each use site reads the field with the pattern field
     * != null ? field : (field = lookupClass(name)). The class is therefore resolved by name on
     * first need and reused afterwards by every instance. If resolution fails, the field stays
     * null and the next use tries again.
     */
    static Class objectClass;
    static Class vectorEditorClass;
    static Class navigationParametersClass;
    static Class actionEventClass;
    static Class colorClass;
    static Class actionListenerClass;
    static Class colorSettingsClass;
    static Class stringClass;
    /**
     * Holds the bean class itself. getBeanClass and getBeanDescriptor fill it from the same
     * class-name string that getBeanClassName returns.
     */
    static Class spTableClass;

    private static void placeholder() {
    }

    // Resolves a class by name; a missing class is reported as NoClassDefFoundError.
    private static Class lookupClass(String className) {
        try {
            // Class.forName with one argument loads through the class loader that defined this
            // BeanInfo class, and initializes the class it finds.
            return Class.forName(className);
        } catch (ClassNotFoundException exc) {
            // NoClassDefFoundError is an Error, not a checked exception. Every caller in this
            // class evaluates lookupClass inside a catch of Throwable, so the failure is absorbed
            // there. It then turns into a fallback lookup or a null descriptor rather than
            // reaching the introspector.
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the method descriptor for the actionPerformed
     * method of the ActionListener interface.
     */
    public java.beans.MethodDescriptor actionactionPerformed_javaawteventActionEventMethodEventDescriptor() {
        java.beans.MethodDescriptor md = null;
        try {
            java.lang.reflect.Method method = null;
            try {
                // Builds the exact parameter list, ActionEvent, for getMethod. Resolving
                // ActionEvent here also fills its cache field for later calls.
                Class[] params = {actionEventClass != null ? actionEventClass : (actionEventClass = lookupClass("java.awt.event.ActionEvent"))};
                method = (actionListenerClass != null ? actionListenerClass : (actionListenerClass = lookupClass("java.awt.event.ActionListener"))).getMethod("actionPerformed", params);
            } catch (Throwable exc) {
                // handleException does nothing, so control goes straight on to the name-based
                // fallback below.
                handleException(exc);
                // The fallback scans ActionListener's public methods for the first one named
                // actionPerformed with exactly one parameter. When no match exists, findMethod
                // yields null and method stays null.
                method = findMethod(actionListenerClass != null ? actionListenerClass : (actionListenerClass = lookupClass("java.awt.event.ActionListener")), "actionPerformed", 1);
            }
            try {
                // The parameter descriptor array must have one entry per parameter, in declaration
                // order. Here that is one entry, given the programmatic name "arg1" and the
                // display name "e".
                java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[1];
                pds[0] = new java.beans.ParameterDescriptor();;
                pds[0].setName("arg1");
                pds[0].setDisplayName("e");

                // If no Method was found, this constructor cannot read a name from it and throws.
                // The catch then tries the plain constructor, which fails the same way, and the
                // outer catch leaves md null.
                md = new java.beans.MethodDescriptor(method, pds);
            } catch (Throwable exc) {
                handleException(exc);
                // This form carries the method without parameter metadata, so tools see only the
                // reflected parameter types.
                md = new java.beans.MethodDescriptor(method);
            }
        } catch (Throwable exc) {
            // This catch covers anything that escapes the inner fallbacks, including a failure
            // inside one of the catch blocks; md then stays null.
            handleException(exc);
        }
        return md;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the event's EventSetDescriptor.
     * <p>
     * Each event set usually includes a listener class for some set of events,
     * a method to register with the target source, as well as a set of
     * methods for listening to the event types.
     */
    public java.beans.EventSetDescriptor actionEventSetDescriptor() {
        java.beans.EventSetDescriptor esd = null;
        try {
            try {
                // The helper can return null. In that case this array holds a null element, and
                // the explicit constructor below may reject it and send control to the name-based
                // fallback.
                java.beans.MethodDescriptor[] mds = {actionactionPerformed_javaawteventActionEventMethodEventDescriptor()};
                java.lang.reflect.Method addMethod = null;
                try {
                    Class[] params = {actionListenerClass != null ? actionListenerClass : (actionListenerClass = lookupClass("java.awt.event.ActionListener"))};
                    // getMethod matches public methods only, including those inherited by the bean
                    // class, and needs the parameter type to be exactly ActionListener.
                    addMethod = getBeanClass().getMethod("addActionListener", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    // The fallback accepts any public one-argument addActionListener. If the bean
                    // has overloads of that arity, whichever findMethod meets first is chosen.
                    addMethod = findMethod(getBeanClass(), "addActionListener", 1);
                }
                java.lang.reflect.Method removeMethod = null;
                try {
                    Class[] params = {actionListenerClass != null ? actionListenerClass : (actionListenerClass = lookupClass("java.awt.event.ActionListener"))};
                    // The same two-step lookup as for the add method, for the matching remove
                    // method. The two steps are independent, so one can succeed while the other
                    // falls back.
                    removeMethod = getBeanClass().getMethod("removeActionListener", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    removeMethod = findMethod(getBeanClass(), "removeActionListener", 1);
                }
                // Event set name "action" and listener type ActionListener. The five-argument
                // constructor uses the given Method objects as they are and does no name search of
                // its own.
                esd = new java.beans.EventSetDescriptor(
                        "action",
                        (actionListenerClass != null ? actionListenerClass : (actionListenerClass = lookupClass("java.awt.event.ActionListener"))),
                        mds,
                        addMethod,
                        removeMethod
                         );
            } catch (Throwable exc) {
                handleException(exc);
                // This constructor searches the bean class for addActionListener and
                // removeActionListener, and the listener interface for actionPerformed. It throws
                // if any of them is missing, and the outer catch then leaves esd null.
                esd = new java.beans.EventSetDescriptor(getBeanClass(),
                        "action",
                        (actionListenerClass != null ? actionListenerClass : (actionListenerClass = lookupClass("java.awt.event.ActionListener"))),
                        new String[] {"actionPerformed"}, "addActionListener", "removeActionListener");
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return esd;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the activatedOkKey variable.
     *
     * <p>
     * This method returns the property attributes for the activatedOkKey variable.
     */
    public java.beans.PropertyDescriptor activatedOkKeyPropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    // An empty parameter array means only a public no-argument getActivatedOkKey
                    // matches, possibly one inherited by the bean class.
                    getter = getBeanClass().getMethod("getActivatedOkKey", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    // Arity 0 here and arity 1 for setters select accessor shapes. The name must
                    // match exactly, including case.
                    getter = findMethod(getBeanClass(), "getActivatedOkKey", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    // boolean.class is the primitive type, so only a setter taking primitive
                    // boolean matches exactly. A one-argument setter of another type is still
                    // picked up by the arity-based fallback, and may then be rejected by the
                    // descriptor constructor.
                    Class[] params = {boolean.class};
                    setter = getBeanClass().getMethod("setActivatedOkKey", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setActivatedOkKey", 1);
                }
                // The three-argument constructor checks that the getter's return type and the
                // setter's parameter type agree. It throws IntrospectionException on a mismatch,
                // which sends control to the convention-based fallback.
                pd = new java.beans.PropertyDescriptor("activatedOkKey", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                // The class-based constructor capitalizes the property name and looks for
                // isActivatedOkKey or getActivatedOkKey plus setActivatedOkKey. For example,
                // "activatedOkKey" becomes "ActivatedOkKey". It needs both accessors to exist.
                pd = new java.beans.PropertyDescriptor("activatedOkKey", getBeanClass());
            }
            // These settings apply to whichever descriptor was built. A bound property tells
            // builder tools that the bean fires a PropertyChangeEvent when the value changes.
            pd.setBound(true);
            // Tools show the display name in place of the programmatic name "activatedOkKey". The
            // short description typically appears as a tooltip.
            pd.setDisplayName("DSE_activatedOkKey");
            pd.setShortDescription("Ok key is active or not");
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the method descriptors for the bean's methods.
     * <p>
     * Simple method descriptors describe
     * the signature of a method as represented in Java, including
     * return types and parameter types.  
     */
    public java.beans.MethodDescriptor addActionListener_javaawteventActionListenerMethodDescriptor() {
        java.beans.MethodDescriptor md = null;
        try {
            java.lang.reflect.Method method = null;
            try {
                Class[] params = {actionListenerClass != null ? actionListenerClass : (actionListenerClass = lookupClass("java.awt.event.ActionListener"))};
                method = getBeanClass().getMethod("addActionListener", params);
            } catch (Throwable exc) {
                handleException(exc);
                method = findMethod(getBeanClass(), "addActionListener", 1);
            }
            try {
                java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[1];
                pds[0] = new java.beans.ParameterDescriptor();;
                pds[0].setName("arg1");
                pds[0].setDisplayName("ae");

                md = new java.beans.MethodDescriptor(method, pds);
            } catch (Throwable exc) {
                handleException(exc);
                md = new java.beans.MethodDescriptor(method);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the allColors variable.
     *
     * <p>
     * This method returns the property attributes for the allColors variable.
     */
    public java.beans.PropertyDescriptor allColorsPropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getAllColors", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getAllColors", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    Class[] params = {colorSettingsClass != null ? colorSettingsClass : (colorSettingsClass = lookupClass("com.ibm.dse.gui.ColorSettings"))};
                    setter = getBeanClass().getMethod("setAllColors", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setAllColors", 1);
                }
                pd = new java.beans.PropertyDescriptor("allColors", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("allColors", getBeanClass());
            }
            pd.setBound(true);
            // The editor class is loaded by name. If it cannot be found, ClassNotFoundException
            // jumps to the outer catch. The property is then already bound, but the display name
            // and description below are never set, and the partly configured descriptor is still
            // returned.
            pd.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.SpColorEditor"));
            pd.setDisplayName("DSE_colors");
            pd.setShortDescription("Allow different colors for mandatory, background...");
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the alternativeDataName variable.
     *
     * <p>
     * This method returns the property attributes for the alternativeDataName variable.
     */
    public java.beans.PropertyDescriptor alternativeDataNamePropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getAlternativeDataName", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getAlternativeDataName", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    Class[] params = {stringClass != null ? stringClass : (stringClass = lookupClass("java.lang.String"))};
                    setter = getBeanClass().getMethod("setAlternativeDataName", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setAlternativeDataName", 1);
                }
                pd = new java.beans.PropertyDescriptor("alternativeDataName", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("alternativeDataName", getBeanClass());
            }
            // The same editor class is used for dataName, so both properties are edited alike in a
            // builder tool.
            pd.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataNameListKeyedEditor"));
            pd.setDisplayName("DSE_alternativeDataName");
            pd.setShortDescription("An alternative data element name defined in the context (only to write in context)");
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the autoResizeMode variable.
     *
     * <p>
     * This method returns the property attributes for the autoResizeMode variable.
     */
    public java.beans.PropertyDescriptor autoResizeModePropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getAutoResizeMode", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getAutoResizeMode", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    // int.class is the primitive type, so a setAutoResizeMode taking Integer would
                    // not match here. It would only be reached through the arity-based fallback.
                    Class[] params = {int.class};
                    setter = getBeanClass().getMethod("setAutoResizeMode", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setAutoResizeMode", 1);
                }
                pd = new java.beans.PropertyDescriptor("autoResizeMode", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("autoResizeMode", getBeanClass());
            }
            pd.setShortDescription("Mode determines how columns resize for table changes");
            // Hidden features are meant for tool use and are normally left off property sheets
            // shown to people.
            pd.setHidden(true);
            // Stores a Boolean false under the key "ivjDesignTimeProperty" in the descriptor's
            // attribute table. Only tools that look up that exact key read it; the bean itself
            // never sees it.
            pd.setValue("ivjDesignTimeProperty", new Boolean(false));
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the background variable.
     *
     * <p>
     * This method returns the property attributes for the background variable.
     */
    public java.beans.PropertyDescriptor backgroundPropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getBackground", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getBackground", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    Class[] params = {colorClass != null ? colorClass : (colorClass = lookupClass("java.awt.Color"))};
                    setter = getBeanClass().getMethod("setBackground", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setBackground", 1);
                }
                pd = new java.beans.PropertyDescriptor("background", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("background", getBeanClass());
            }
            pd.setShortDescription("Background color");
            pd.setHidden(true);
            pd.setValue("ivjDesignTimeProperty", new Boolean(false));
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the beansReactions variable.
     *
     * <p>
     * This method returns the property attributes for the beansReactions variable.
     */
    public java.beans.PropertyDescriptor beansReactionsPropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getBeansReactions", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getBeansReactions", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    Class[] params = {stringClass != null ? stringClass : (stringClass = lookupClass("java.lang.String"))};
                    setter = getBeanClass().getMethod("setBeansReactions", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setBeansReactions", 1);
                }
                pd = new java.beans.PropertyDescriptor("beansReactions", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("beansReactions", getBeanClass());
            }
            // The editor is loaded first, so if it cannot be found, the display name, short
            // description and enumerationValues entry below are all skipped.
            pd.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.BeanReactionEditor"));
            pd.setDisplayName("DSE_beansReactions");
            pd.setShortDescription("A class name. When a Bean changes states and the end state is a non-error state, the Bean will call the beanReaction method of the specified class.");
            // Stores an empty array under "enumerationValues". A tool that reads that key
            // therefore finds no predefined choices listed.
            pd.setValue("enumerationValues", new Object[] {});
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the method descriptors for the bean's methods.
     * <p>
     * Simple method descriptors describe
     * the signature of a method as represented in Java, including
     * return types and parameter types.  
     */
    public java.beans.MethodDescriptor convertFromEurosMethodDescriptor() {
        java.beans.MethodDescriptor md = null;
        try {
            java.lang.reflect.Method method = null;
            try {
                Class[] params = {};
                method = getBeanClass().getMethod("convertFromEuros", params);
            } catch (Throwable exc) {
                handleException(exc);
                method = findMethod(getBeanClass(), "convertFromEuros", 0);
            }
            try {
                java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[]{};

                md = new java.beans.MethodDescriptor(method, pds);
            } catch (Throwable exc) {
                handleException(exc);
                md = new java.beans.MethodDescriptor(method);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the method descriptors for the bean's methods.
     * <p>
     * Simple method descriptors describe
     * the signature of a method as represented in Java, including
     * return types and parameter types.  
     */
    public java.beans.MethodDescriptor convertToEurosMethodDescriptor() {
        java.beans.MethodDescriptor md = null;
        try {
            java.lang.reflect.Method method = null;
            try {
                Class[] params = {};
                method = getBeanClass().getMethod("convertToEuros", params);
            } catch (Throwable exc) {
                handleException(exc);
                method = findMethod(getBeanClass(), "convertToEuros", 0);
            }
            try {
                java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[]{};

                md = new java.beans.MethodDescriptor(method, pds);
            } catch (Throwable exc) {
                handleException(exc);
                md = new java.beans.MethodDescriptor(method);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the dataDirection variable.
     *
     * <p>
     * This method returns the property attributes for the dataDirection variable.
     */
    public java.beans.PropertyDescriptor dataDirectionPropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getDataDirection", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getDataDirection", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    // The String class is cached on first use and reused by every builder that
                    // declares a String parameter, across all instances of this BeanInfo.
                    Class[] params = {stringClass != null ? stringClass : (stringClass = lookupClass("java.lang.String"))};
                    setter = getBeanClass().getMethod("setDataDirection", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setDataDirection", 1);
                }
                pd = new java.beans.PropertyDescriptor("dataDirection", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("dataDirection", getBeanClass());
            }
            pd.setBound(true);
            pd.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataDirectionEditor"));
            pd.setDisplayName("DSE_dataDirection");
            pd.setShortDescription("Specifies the direction between data Element and the Bean. Input is screen to context and output is context to screen");
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the dataNameAndColumns variable.
     *
     * <p>
     * This method returns the property attributes for the dataNameAndColumns variable.
     */
    public java.beans.PropertyDescriptor dataNameAndColumnsPropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getDataNameAndColumns", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getDataNameAndColumns", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    Class[] params = {vectorEditorClass != null ? vectorEditorClass : (vectorEditorClass = lookupClass("com.ibm.dse.gui.VectorEditor"))};
                    setter = getBeanClass().getMethod("setDataNameAndColumns", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setDataNameAndColumns", 1);
                }
                pd = new java.beans.PropertyDescriptor("dataNameAndColumns", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("dataNameAndColumns", getBeanClass());
            }
            pd.setBound(true);
            // If this editor class is missing, the property keeps its bound flag but loses the
            // display name and description below.
            pd.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataNameEditorTable"));
            pd.setDisplayName("DSE_dataNameAndColumns");
            pd.setShortDescription("Table column configuration");
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the dataNameForList variable.
     *
     * <p>
     * This method returns the property attributes for the dataNameForList variable.
     */
    public java.beans.PropertyDescriptor dataNameForListPropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getDataNameForList", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getDataNameForList", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    Class[] params = {stringClass != null ? stringClass : (stringClass = lookupClass("java.lang.String"))};
                    setter = getBeanClass().getMethod("setDataNameForList", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setDataNameForList", 1);
                }
                pd = new java.beans.PropertyDescriptor("dataNameForList", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("dataNameForList", getBeanClass());
            }
            pd.setHidden(true);
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the dataName variable.
     *
     * <p>
     * This method returns the property attributes for the dataName variable.
     */
    public java.beans.PropertyDescriptor dataNamePropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getDataName", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getDataName", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    Class[] params = {stringClass != null ? stringClass : (stringClass = lookupClass("java.lang.String"))};
                    setter = getBeanClass().getMethod("setDataName", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setDataName", 1);
                }
                pd = new java.beans.PropertyDescriptor("dataName", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("dataName", getBeanClass());
            }
            pd.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataNameListKeyedEditor"));
            pd.setDisplayName("DSE_dataName");
            pd.setShortDescription("A data element name defined in the context");
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the dataToClear variable.
     *
     * <p>
     * This method returns the property attributes for the dataToClear variable.
     */
    public java.beans.PropertyDescriptor dataToClearPropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getDataToClear", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getDataToClear", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    Class[] params = {stringClass != null ? stringClass : (stringClass = lookupClass("java.lang.String"))};
                    setter = getBeanClass().getMethod("setDataToClear", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setDataToClear", 1);
                }
                pd = new java.beans.PropertyDescriptor("dataToClear", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("dataToClear", getBeanClass());
            }
            pd.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.ClearButtonTypeEditor"));
            pd.setDisplayName("DSE_dataToClear");
            pd.setShortDescription("if clear type then Clears the data exchangers according to the value in the dataDirection property");
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the dataValueForList variable.
     *
     * <p>
     * This method returns the property attributes for the dataValueForList variable.
     */
    public java.beans.PropertyDescriptor dataValueForListPropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getDataValueForList", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getDataValueForList", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    Class[] params = {objectClass != null ? objectClass : (objectClass = lookupClass("java.lang.Object"))};
                    setter = getBeanClass().getMethod("setDataValueForList", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setDataValueForList", 1);
                }
                pd = new java.beans.PropertyDescriptor("dataValueForList", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("dataValueForList", getBeanClass());
            }
            pd.setHidden(true);
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the dataValue variable.
     *
     * <p>
     * This method returns the property attributes for the dataValue variable.
     */
    public java.beans.PropertyDescriptor dataValuePropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getDataValue", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getDataValue", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    Class[] params = {objectClass != null ? objectClass : (objectClass = lookupClass("java.lang.Object"))};
                    setter = getBeanClass().getMethod("setDataValue", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setDataValue", 1);
                }
                pd = new java.beans.PropertyDescriptor("dataValue", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("dataValue", getBeanClass());
            }
            pd.setBound(true);
            pd.setHidden(true);
            pd.setValue("ivjDesignTimeProperty", new Boolean(false));
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the first public method with the given name and
     * number of parameters, or null if none is found.
     */
    public static java.lang.reflect.Method findMethod(Class cls, String methodName, int argCount) {
        try {
            java.lang.reflect.Method methods[] = cls.getMethods();
            for (int i = 0; i < methods.length; i++) {
                java.lang.reflect.Method method = methods[i];
                // The integer parameter-count test runs before the string comparison, and both
                // must hold. A name match with the wrong arity, such as a two-argument setter, is
                // skipped.
                if (method.getParameterTypes().length == argCount && method.getName().equals(methodName)) {
                    return method;
                }
            }
        } catch (Throwable e) {
            // Catching Throwable here means a null class, which fails inside getMethods, or a
            // security failure comes back as null, the same as "not found".
            return null;
        }
        return null;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the foreground variable.
     *
     * <p>
     * This method returns the property attributes for the foreground variable.
     */
    public java.beans.PropertyDescriptor foregroundPropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getForeground", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getForeground", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    Class[] params = {colorClass != null ? colorClass : (colorClass = lookupClass("java.awt.Color"))};
                    setter = getBeanClass().getMethod("setForeground", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setForeground", 1);
                }
                pd = new java.beans.PropertyDescriptor("foreground", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("foreground", getBeanClass());
            }
            pd.setShortDescription("Foreground color");
            pd.setHidden(true);
            pd.setValue("ivjDesignTimeProperty", new Boolean(false));
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the BeanInfo of the bean's superclass, or null
     * if it cannot be obtained.
     */
    public java.beans.BeanInfo[] getAdditionalBeanInfo() {
        Class superClass;
        try {
            // getBeanDescriptor can return null if the bean class cannot be loaded. The chained
            // call then throws NullPointerException, which this catch turns into a null result.
            superClass = getBeanDescriptor().getBeanClass().getSuperclass();
        } catch (Throwable exc) {
            return null;
        }
        java.beans.BeanInfo superBeanInfo = null;
        try {
            // Introspector.getBeanInfo runs a full introspection of the superclass, which may in
            // turn use a BeanInfo class of its own.
            superBeanInfo = java.beans.Introspector.getBeanInfo(superClass);
        } catch (java.beans.IntrospectionException ex) {}
        if (superBeanInfo != null) {
            // A one-element array holding the superclass's BeanInfo; no other additional BeanInfo
            // is supplied.
            return new java.beans.BeanInfo[] {superBeanInfo};
        }
        return null;
    }

    /**
     * The single access point to the bean class that the builders use. It is static and evaluates
     * lookupClass outside any try, so a missing class surfaces here as NoClassDefFoundError. Every
     * builder calls it inside its own catch of Throwable.
     */
    public static Class getBeanClass() {
        return spTableClass != null ? spTableClass : (spTableClass = lookupClass("com.ibm.dse.gui.SpTable"));
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the fully qualified name of the bean class.
     */
    public static String getBeanClassName() {
        // Returns the same literal that getBeanClass and getBeanDescriptor pass to lookupClass. If
        // the bean class is renamed, all three must change together.
        return "com.ibm.dse.gui.SpTable";
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the bean's BeanDescriptor.
     * <p>
     * The BeanDescriptor provides general information about the bean,
     * including its Java class name and some textual descriptions.
     */
    public java.beans.BeanDescriptor getBeanDescriptor() {
        java.beans.BeanDescriptor bd = null;
        try {
            // Reads and fills the spTableClass cache directly. The effect is the same as calling
            // getBeanClass.
            bd = new java.beans.BeanDescriptor(spTableClass != null ? spTableClass : (spTableClass = lookupClass("com.ibm.dse.gui.SpTable")));
            bd.setDisplayName("SpTable");
            bd.setShortDescription("com.ibm.dse.gui.SpTable");
        } catch (Throwable exc) {}
        return bd;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the method descriptors for the bean's methods.
     * <p>
     * Simple method descriptors describe
     * the signature of a method as represented in Java, including
     * return types and parameter types.  
     */
    public java.beans.MethodDescriptor getDataDirectionMethodDescriptor() {
        java.beans.MethodDescriptor md = null;
        try {
            java.lang.reflect.Method method = null;
            try {
                Class[] params = {};
                method = getBeanClass().getMethod("getDataDirection", params);
            } catch (Throwable exc) {
                handleException(exc);
                method = findMethod(getBeanClass(), "getDataDirection", 0);
            }
            try {
                java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[]{};

                md = new java.beans.MethodDescriptor(method, pds);
            } catch (Throwable exc) {
                handleException(exc);
                md = new java.beans.MethodDescriptor(method);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the method descriptors for the bean's methods.
     * <p>
     * Simple method descriptors describe
     * the signature of a method as represented in Java, including
     * return types and parameter types.  
     */
    public java.beans.MethodDescriptor getDataNameMethodDescriptor() {
        java.beans.MethodDescriptor md = null;
        try {
            java.lang.reflect.Method method = null;
            try {
                Class[] params = {};
                method = getBeanClass().getMethod("getDataName", params);
            } catch (Throwable exc) {
                handleException(exc);
                method = findMethod(getBeanClass(), "getDataName", 0);
            }
            try {
                java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[]{};

                md = new java.beans.MethodDescriptor(method, pds);
            } catch (Throwable exc) {
                handleException(exc);
                md = new java.beans.MethodDescriptor(method);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the method descriptors for the bean's methods.
     * <p>
     * Simple method descriptors describe
     * the signature of a method as represented in Java, including
     * return types and parameter types.  
     */
    public java.beans.MethodDescriptor getDataValueMethodDescriptor() {
        java.beans.MethodDescriptor md = null;
        try {
            java.lang.reflect.Method method = null;
            try {
                Class[] params = {};
                method = getBeanClass().getMethod("getDataValue", params);
            } catch (Throwable exc) {
                handleException(exc);
                method = findMethod(getBeanClass(), "getDataValue", 0);
            }
            try {
                java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[]{};

                md = new java.beans.MethodDescriptor(method, pds);
            } catch (Throwable exc) {
                handleException(exc);
                md = new java.beans.MethodDescriptor(method);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns an array of EventSetDescriptors which describe
     * the kinds of events fired by the bean.
     * <p>
     * Each event set usually includes a listener class for some set of events,
     * a method to register with the target source, as well as a set of
     * methods for listening to the event types.
     */
    public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
        try {
            return new java.beans.EventSetDescriptor[] {actionEventSetDescriptor()};
        } catch (Throwable exc) {
            handleException(exc);
            return null;
        }
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the 16x16 or 32x32 color icon of the bean;
     * other kinds of icon are not provided and give null.
     */
    public java.awt.Image getIcon(int iconKind) {
        java.awt.Image img = null;
        if (iconKind == java.beans.BeanInfo.ICON_COLOR_16x16) {
            // loadImage resolves the path as a class resource; the leading slash makes it absolute
            // from the classpath root. It gives null if the resource cannot be read.
            img = loadImage("/com/ibm/dse/gui/Jtable16.gif");
        }
        if (iconKind == java.beans.BeanInfo.ICON_COLOR_32x32) {
            img = loadImage("/com/ibm/dse/gui/Jtable32.gif");
        }
        return img;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns an array of MethodDescriptors that describe
     * the exposed methods of this bean.
     */
    public java.beans.MethodDescriptor[] getMethodDescriptors() {
        try {
            return new java.beans.MethodDescriptor[] {addActionListener_javaawteventActionListenerMethodDescriptor(),
                    convertFromEurosMethodDescriptor(),
                    convertToEurosMethodDescriptor(),
                    getDataDirectionMethodDescriptor(), getDataNameMethodDescriptor(),
                    getDataValueMethodDescriptor(), getValueInEMUCurrencyMethodDescriptor(),
                    getValueInEurosMethodDescriptor(), isInErrorMethodDescriptor(),
                    isRequiredMethodDescriptor(), removeActionListener_javaawteventActionListenerMethodDescriptor(),
                    setDataDirection_javalangStringMethodDescriptor(), setDataName_javalangStringMethodDescriptor(),
                    setDataValue_javalangObjectMethodDescriptor(), setValueInEMUCurrency_javalangObjectMethodDescriptor(),
                    setValueInEuros_javalangObjectMethodDescriptor()};
        } catch (Throwable exc) {
            handleException(exc);
            return null;
        }
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns an array of PropertyDescriptors that describe
     * the exposed properties of this bean.
     */
    public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
        try {
            return new java.beans.PropertyDescriptor[] {activatedOkKeyPropertyDescriptor(),
                    allColorsPropertyDescriptor(), alternativeDataNamePropertyDescriptor(),
                    autoResizeModePropertyDescriptor(), backgroundPropertyDescriptor(), beansReactionsPropertyDescriptor(),
                    dataDirectionPropertyDescriptor(), dataNameAndColumnsPropertyDescriptor(),
                    dataNameForListPropertyDescriptor(), dataNamePropertyDescriptor(), dataToClearPropertyDescriptor(),
                    dataValueForListPropertyDescriptor(), dataValuePropertyDescriptor(), foregroundPropertyDescriptor(),
                    helpIDPropertyDescriptor(), inErrorPropertyDescriptor(), navigationParametersPropertyDescriptor(),
                    selectionBackgroundPropertyDescriptor(), selectionForegroundPropertyDescriptor(), selectionModePropertyDescriptor(), selectionRequiredPropertyDescriptor(),
                    typePropertyDescriptor(), valueInEMUCurrencyPropertyDescriptor(), valueInEurosPropertyDescriptor()};
        } catch (Throwable exc) {
            handleException(exc);
            return null;
        }
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the method descriptors for the bean's methods.
     * <p>
     * Simple method descriptors describe
     * the signature of a method as represented in Java, including
     * return types and parameter types.  
     */
    public java.beans.MethodDescriptor getValueInEMUCurrencyMethodDescriptor() {
        java.beans.MethodDescriptor md = null;
        try {
            java.lang.reflect.Method method = null;
            try {
                Class[] params = {};
                method = getBeanClass().getMethod("getValueInEMUCurrency", params);
            } catch (Throwable exc) {
                handleException(exc);
                method = findMethod(getBeanClass(), "getValueInEMUCurrency", 0);
            }
            try {
                java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[]{};

                md = new java.beans.MethodDescriptor(method, pds);
            } catch (Throwable exc) {
                handleException(exc);
                md = new java.beans.MethodDescriptor(method);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the method descriptors for the bean's methods.
     * <p>
     * Simple method descriptors describe
     * the signature of a method as represented in Java, including
     * return types and parameter types.  
     */
    public java.beans.MethodDescriptor getValueInEurosMethodDescriptor() {
        java.beans.MethodDescriptor md = null;
        try {
            java.lang.reflect.Method method = null;
            try {
                Class[] params = {};
                method = getBeanClass().getMethod("getValueInEuros", params);
            } catch (Throwable exc) {
                handleException(exc);
                method = findMethod(getBeanClass(), "getValueInEuros", 0);
            }
            try {
                java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[]{};

                md = new java.beans.MethodDescriptor(method, pds);
            } catch (Throwable exc) {
                handleException(exc);
                md = new java.beans.MethodDescriptor(method);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    //--------------------------------------------------------------------------
    // called when an exception occurs during a bean info method; errors are ignored
    private void handleException(Throwable exc) {
    } // handleException

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the helpID variable.
     *
     * <p>
     * This method returns the property attributes for the helpID variable.
     */
    public java.beans.PropertyDescriptor helpIDPropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getHelpID", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getHelpID", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    Class[] params = {stringClass != null ? stringClass : (stringClass = lookupClass("java.lang.String"))};
                    setter = getBeanClass().getMethod("setHelpID", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setHelpID", 1);
                }
                pd = new java.beans.PropertyDescriptor("helpID", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("helpID", getBeanClass());
            }
            pd.setBound(true);
            pd.setDisplayName("DSE_helpID");
            pd.setShortDescription("Identifier for the help behavior");
            // The editor class is loaded by name at run time. Whether it exists depends on the
            // runtime in use, and its absence only drops the editor setting.
            pd.setPropertyEditorClass(Class.forName("sun.beans.editors.StringEditor"));
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the inError variable.
     *
     * <p>
     * This method returns the property attributes for the inError variable.
     */
    public java.beans.PropertyDescriptor inErrorPropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("isInError", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "isInError", 0);
                }
                // Passing null as the write method makes the descriptor read-only.
                pd = new java.beans.PropertyDescriptor("inError", getter, null);
            } catch (Throwable exc) {
                handleException(exc);
                // The class-based constructor needs a setInError as well as the getter. If the
                // bean has only isInError, this fallback throws too, and the method returns null.
                pd = new java.beans.PropertyDescriptor("inError", getBeanClass());
            }
            // Bound without being writable: the descriptor declares that change events are fired,
            // even though tools cannot set the value.
            pd.setBound(true);
            pd.setValue("ivjDesignTimeProperty", new Boolean(false));
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the method descriptors for the bean's methods.
     * <p>
     * Simple method descriptors describe
     * the signature of a method as represented in Java, including
     * return types and parameter types.  
     */
    public java.beans.MethodDescriptor isInErrorMethodDescriptor() {
        java.beans.MethodDescriptor md = null;
        try {
            java.lang.reflect.Method method = null;
            try {
                Class[] params = {};
                method = getBeanClass().getMethod("isInError", params);
            } catch (Throwable exc) {
                handleException(exc);
                method = findMethod(getBeanClass(), "isInError", 0);
            }
            try {
                java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[]{};

                md = new java.beans.MethodDescriptor(method, pds);
            } catch (Throwable exc) {
                handleException(exc);
                md = new java.beans.MethodDescriptor(method);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the method descriptors for the bean's methods.
     * <p>
     * Simple method descriptors describe
     * the signature of a method as represented in Java, including
     * return types and parameter types.  
     */
    public java.beans.MethodDescriptor isRequiredMethodDescriptor() {
        java.beans.MethodDescriptor md = null;
        try {
            java.lang.reflect.Method method = null;
            try {
                Class[] params = {};
                method = getBeanClass().getMethod("isRequired", params);
            } catch (Throwable exc) {
                handleException(exc);
                method = findMethod(getBeanClass(), "isRequired", 0);
            }
            try {
                java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[]{};

                md = new java.beans.MethodDescriptor(method, pds);
            } catch (Throwable exc) {
                handleException(exc);
                md = new java.beans.MethodDescriptor(method);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the navigationParameters variable.
     *
     * <p>
     * This method returns the property attributes for the navigationParameters variable.
     */
    public java.beans.PropertyDescriptor navigationParametersPropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getNavigationParameters", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getNavigationParameters", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    Class[] params = {navigationParametersClass != null ? navigationParametersClass : (navigationParametersClass = lookupClass("com.ibm.dse.gui.NavigationParameters"))};
                    setter = getBeanClass().getMethod("setNavigationParameters", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setNavigationParameters", 1);
                }
                pd = new java.beans.PropertyDescriptor("navigationParameters", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("navigationParameters", getBeanClass());
            }
            pd.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.NavigationParametersEditor"));
            pd.setDisplayName("DSE_navigationParameters");
            pd.setShortDescription("Parameters for Navigation Controller");
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the method descriptors for the bean's methods.
     * <p>
     * Simple method descriptors describe
     * the signature of a method as represented in Java, including
     * return types and parameter types.  
     */
    public java.beans.MethodDescriptor removeActionListener_javaawteventActionListenerMethodDescriptor() {
        java.beans.MethodDescriptor md = null;
        try {
            java.lang.reflect.Method method = null;
            try {
                Class[] params = {actionListenerClass != null ? actionListenerClass : (actionListenerClass = lookupClass("java.awt.event.ActionListener"))};
                method = getBeanClass().getMethod("removeActionListener", params);
            } catch (Throwable exc) {
                handleException(exc);
                method = findMethod(getBeanClass(), "removeActionListener", 1);
            }
            try {
                java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[1];
                pds[0] = new java.beans.ParameterDescriptor();;
                pds[0].setName("arg1");
                // The display name labels the single listener argument in tools. The programmatic
                // name stays "arg1", as in every one-parameter descriptor here.
                pds[0].setDisplayName("ae");

                md = new java.beans.MethodDescriptor(method, pds);
            } catch (Throwable exc) {
                handleException(exc);
                md = new java.beans.MethodDescriptor(method);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the selectionBackground variable.
     *
     * <p>
     * This method returns the property attributes for the selectionBackground variable.
     */
    public java.beans.PropertyDescriptor selectionBackgroundPropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getSelectionBackground", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getSelectionBackground", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    Class[] params = {colorClass != null ? colorClass : (colorClass = lookupClass("java.awt.Color"))};
                    setter = getBeanClass().getMethod("setSelectionBackground", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setSelectionBackground", 1);
                }
                pd = new java.beans.PropertyDescriptor("selectionBackground", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("selectionBackground", getBeanClass());
            }
            pd.setShortDescription("Background color of selected cells");
            pd.setHidden(true);
            pd.setValue("ivjDesignTimeProperty", new Boolean(false));
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the selectionForeground variable.
     *
     * <p>
     * This method returns the property attributes for the selectionForeground variable.
     */
    public java.beans.PropertyDescriptor selectionForegroundPropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getSelectionForeground", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getSelectionForeground", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    Class[] params = {colorClass != null ? colorClass : (colorClass = lookupClass("java.awt.Color"))};
                    setter = getBeanClass().getMethod("setSelectionForeground", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setSelectionForeground", 1);
                }
                pd = new java.beans.PropertyDescriptor("selectionForeground", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("selectionForeground", getBeanClass());
            }
            pd.setShortDescription("Foreground color of selected cells");
            pd.setHidden(true);
            pd.setValue("ivjDesignTimeProperty", new Boolean(false));
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the selectionMode variable.
     *
     * <p>
     * This method returns the property attributes for the selectionMode variable.
     */
    public java.beans.PropertyDescriptor selectionModePropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method setter = null;
                try {
                    Class[] params = {int.class};
                    setter = getBeanClass().getMethod("setSelectionMode", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setSelectionMode", 1);
                }
                // A null read method makes the descriptor write-only; the property type is taken
                // from the setter's parameter.
                pd = new java.beans.PropertyDescriptor("selectionMode", null, setter);
            } catch (Throwable exc) {
                handleException(exc);
                // The class-based fallback also needs a getSelectionMode or isSelectionMode.
                // Without one it throws, and the method returns null.
                pd = new java.beans.PropertyDescriptor("selectionMode", getBeanClass());
            }
            pd.setShortDescription("Whether single, single interval or multiple interval selection");
            pd.setValue("ivjDesignTimeProperty", new Boolean(false));
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the selectionRequired variable.
     *
     * <p>
     * This method returns the property attributes for the selectionRequired variable.
     */
    public java.beans.PropertyDescriptor selectionRequiredPropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getSelectionRequired", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getSelectionRequired", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    // A primitive boolean parameter, matching the boolean getter expected by the
                    // three-argument constructor.
                    Class[] params = {boolean.class};
                    setter = getBeanClass().getMethod("setSelectionRequired", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setSelectionRequired", 1);
                }
                pd = new java.beans.PropertyDescriptor("selectionRequired", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("selectionRequired", getBeanClass());
            }
            pd.setDisplayName("DSE_selectionRequired");
            pd.setShortDescription("if true, a selection is required before enable execute buttons");
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the method descriptors for the bean's methods.
     * <p>
     * Simple method descriptors describe
     * the signature of a method as represented in Java, including
     * return types and parameter types.  
     */
    public java.beans.MethodDescriptor setDataDirection_javalangStringMethodDescriptor() {
        java.beans.MethodDescriptor md = null;
        try {
            java.lang.reflect.Method method = null;
            try {
                Class[] params = {stringClass != null ? stringClass : (stringClass = lookupClass("java.lang.String"))};
                method = getBeanClass().getMethod("setDataDirection", params);
            } catch (Throwable exc) {
                handleException(exc);
                method = findMethod(getBeanClass(), "setDataDirection", 1);
            }
            try {
                java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[1];
                pds[0] = new java.beans.ParameterDescriptor();;
                pds[0].setName("arg1");
                pds[0].setDisplayName("o");

                md = new java.beans.MethodDescriptor(method, pds);
            } catch (Throwable exc) {
                handleException(exc);
                md = new java.beans.MethodDescriptor(method);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the method descriptors for the bean's methods.
     * <p>
     * Simple method descriptors describe
     * the signature of a method as represented in Java, including
     * return types and parameter types.  
     */
    public java.beans.MethodDescriptor setDataName_javalangStringMethodDescriptor() {
        java.beans.MethodDescriptor md = null;
        try {
            java.lang.reflect.Method method = null;
            try {
                Class[] params = {stringClass != null ? stringClass : (stringClass = lookupClass("java.lang.String"))};
                method = getBeanClass().getMethod("setDataName", params);
            } catch (Throwable exc) {
                handleException(exc);
                method = findMethod(getBeanClass(), "setDataName", 1);
            }
            try {
                java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[1];
                pds[0] = new java.beans.ParameterDescriptor();;
                pds[0].setName("arg1");
                pds[0].setDisplayName("o");

                md = new java.beans.MethodDescriptor(method, pds);
            } catch (Throwable exc) {
                handleException(exc);
                md = new java.beans.MethodDescriptor(method);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the method descriptors for the bean's methods.
     * <p>
     * Simple method descriptors describe
     * the signature of a method as represented in Java, including
     * return types and parameter types.  
     */
    public java.beans.MethodDescriptor setDataValue_javalangObjectMethodDescriptor() {
        java.beans.MethodDescriptor md = null;
        try {
            java.lang.reflect.Method method = null;
            try {
                Class[] params = {objectClass != null ? objectClass : (objectClass = lookupClass("java.lang.Object"))};
                method = getBeanClass().getMethod("setDataValue", params);
            } catch (Throwable exc) {
                handleException(exc);
                method = findMethod(getBeanClass(), "setDataValue", 1);
            }
            try {
                java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[1];
                pds[0] = new java.beans.ParameterDescriptor();;
                pds[0].setName("arg1");
                pds[0].setDisplayName("o");

                md = new java.beans.MethodDescriptor(method, pds);
            } catch (Throwable exc) {
                handleException(exc);
                md = new java.beans.MethodDescriptor(method);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the method descriptors for the bean's methods.
     * <p>
     * Simple method descriptors describe
     * the signature of a method as represented in Java, including
     * return types and parameter types.  
     */
    public java.beans.MethodDescriptor setValueInEMUCurrency_javalangObjectMethodDescriptor() {
        java.beans.MethodDescriptor md = null;
        try {
            java.lang.reflect.Method method = null;
            try {
                Class[] params = {objectClass != null ? objectClass : (objectClass = lookupClass("java.lang.Object"))};
                method = getBeanClass().getMethod("setValueInEMUCurrency", params);
            } catch (Throwable exc) {
                handleException(exc);
                method = findMethod(getBeanClass(), "setValueInEMUCurrency", 1);
            }
            try {
                java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[1];
                pds[0] = new java.beans.ParameterDescriptor();;
                pds[0].setName("arg1");
                pds[0].setDisplayName("valueInEMUCurrency");

                md = new java.beans.MethodDescriptor(method, pds);
            } catch (Throwable exc) {
                handleException(exc);
                md = new java.beans.MethodDescriptor(method);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    //--------------------------------------------------------------------------
    /**
     * This method returns the method descriptors for the bean's methods.
     * <p>
     * Simple method descriptors describe
     * the signature of a method as represented in Java, including
     * return types and parameter types.  
     */
    public java.beans.MethodDescriptor setValueInEuros_javalangObjectMethodDescriptor() {
        java.beans.MethodDescriptor md = null;
        try {
            java.lang.reflect.Method method = null;
            try {
                Class[] params = {objectClass != null ? objectClass : (objectClass = lookupClass("java.lang.Object"))};
                method = getBeanClass().getMethod("setValueInEuros", params);
            } catch (Throwable exc) {
                handleException(exc);
                method = findMethod(getBeanClass(), "setValueInEuros", 1);
            }
            try {
                java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[1];
                pds[0] = new java.beans.ParameterDescriptor();;
                pds[0].setName("arg1");
                pds[0].setDisplayName("valueInEuros");

                md = new java.beans.MethodDescriptor(method, pds);
            } catch (Throwable exc) {
                handleException(exc);
                md = new java.beans.MethodDescriptor(method);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the type variable.
     *
     * <p>
     * This method returns the property attributes for the type variable.
     */
    public java.beans.PropertyDescriptor typePropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getType", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getType", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    Class[] params = {stringClass != null ? stringClass : (stringClass = lookupClass("java.lang.String"))};
                    setter = getBeanClass().getMethod("setType", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setType", 1);
                }
                pd = new java.beans.PropertyDescriptor("type", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("type", getBeanClass());
            }
            pd.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.SpButtonTypeEditor"));
            pd.setDisplayName("DSE_type");
            pd.setShortDescription("DSECoordinationEvent source type");
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the valueInEMUCurrency variable.
     *
     * <p>
     * This method returns the property attributes for the valueInEMUCurrency variable.
     */
    public java.beans.PropertyDescriptor valueInEMUCurrencyPropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getValueInEMUCurrency", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getValueInEMUCurrency", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    Class[] params = {objectClass != null ? objectClass : (objectClass = lookupClass("java.lang.Object"))};
                    setter = getBeanClass().getMethod("setValueInEMUCurrency", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setValueInEMUCurrency", 1);
                }
                pd = new java.beans.PropertyDescriptor("valueInEMUCurrency", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("valueInEMUCurrency", getBeanClass());
            }
            pd.setBound(true);
            pd.setHidden(true);
            pd.setValue("ivjDesignTimeProperty", new Boolean(false));
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }

    //--------------------------------------------------------------------------
    /**
     * Simple or in String array bean property.
     * represents the valueInEuros variable.
     *
     * <p>
     * This method returns the property attributes for the valueInEuros variable.
     */
    public java.beans.PropertyDescriptor valueInEurosPropertyDescriptor() {
        java.beans.PropertyDescriptor pd = null;
        try {
            try {
                java.lang.reflect.Method getter = null;
                try {
                    Class[] params = {};
                    getter = getBeanClass().getMethod("getValueInEuros", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getValueInEuros", 0);
                }
                java.lang.reflect.Method setter = null;
                try {
                    Class[] params = {objectClass != null ? objectClass : (objectClass = lookupClass("java.lang.Object"))};
                    setter = getBeanClass().getMethod("setValueInEuros", params);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setValueInEuros", 1);
                }
                pd = new java.beans.PropertyDescriptor("valueInEuros", getter, setter);
            } catch (Throwable exc) {
                handleException(exc);
                pd = new java.beans.PropertyDescriptor("valueInEuros", getBeanClass());
            }
            pd.setBound(true);
            pd.setHidden(true);
            pd.setValue("ivjDesignTimeProperty", new Boolean(false));
        } catch (Throwable exc) {
            handleException(exc);
        }
        return pd;
    }
}
