/*
 * Describes the BankAcctGetDetailExportDataView bean to the JavaBeans Introspector: which methods
 * and properties tools may show, and that the bean has no event sets. getBeanClass loads the bean
 * class by name once and caches it in a static field; each descriptor builder uses it to find a
 * method by exact signature with getMethod and, if that fails, by name and argument count with
 * findMethod. getMethodDescriptors and getPropertyDescriptors collect the builders' results into
 * arrays, and getAdditionalBeanInfo adds the superclass's BeanInfo. The static Class fields are
 * caches filled on first use and shared across calls. Every failure goes to handleException, which
 * ignores it, so an instance builder returns a reduced descriptor or null instead of propagating
 * the error.
 */
package com.ibm.dse.samples.sap;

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
 * Bean information for BankAcctGetDetailExportDataView.
 */
public class BankAcctGetDetailExportDataViewBeanInfo extends SimpleBeanInfo {
    // The bean class
    static Class bankAcctGetDetailExportDataViewClass;
    // Class object for formal parameter
    static Class actionEventClass;
    // Class object for formal parameter
    static Class stringArrayClass;
    // Class object for formal parameter
    static Class windowEventClass;

    /**
     * Unused placeholder; does nothing.
     */
    private static void noOp() {
    }

    /**
     * Returns the method descriptor for actionPerformed(java.awt.event.ActionEvent).
     */
    public MethodDescriptor actionPerformed_javaawteventActionEventMethodDescriptor() {
        // Outer guard: any Throwable that escapes the lookup and the descriptor construction below
        // ends here, and the method then returns null.
        try {
            Method actionPerformed_javaawteventActionEventMethod = null;
            try {
                Class[] argumentTypes = new Class[1];
                // Reuses the cached ActionEvent class; only the first call loads it by name and
                // stores it in actionEventClass, so later calls skip Class.forName.
                Class c = actionEventClass;
                if (c == null) {
                    try {
                        c = Class.forName("java.awt.event.ActionEvent");
                    } catch (ClassNotFoundException e) {
                        // Turns the checked lookup failure into an Error. The catch just below
                        // takes it and falls back to a search by name, so the caller never sees
                        // it.
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    actionEventClass = c;
                }
                argumentTypes[0] = c;
                // Exact-signature lookup. getMethod sees only public methods, inherited ones
                // included, and throws NoSuchMethodException when no actionPerformed(ActionEvent)
                // exists.
                actionPerformed_javaawteventActionEventMethod = this.getBeanClass().getMethod("actionPerformed", argumentTypes);

            } catch (Throwable exc) {
                // The exception is dropped. The fallback then takes the first public method named
                // actionPerformed with one parameter of any type, or null if there is none.
                this.handleException(exc);
                // Attempt to find a method that corresponds 
                // by iterating through the class methods
                actionPerformed_javaawteventActionEventMethod = findMethod(this.getBeanClass(), "actionPerformed", 1);

            }
            try {
                // Describes the single parameter: the programmatic name "arg1" and the display
                // name "e" that tools show.
                ParameterDescriptor aParameterDescriptor[] = new ParameterDescriptor[1];
                ParameterDescriptor actionPerformedParam0Desc = new ParameterDescriptor();
                actionPerformedParam0Desc.setName("arg1");
                actionPerformedParam0Desc.setDisplayName("e");
                aParameterDescriptor[0] = actionPerformedParam0Desc;
                // If this constructor throws, the catch below retries without parameter
                // descriptors; if that also throws, the outer catch returns null.
                return new MethodDescriptor(actionPerformed_javaawteventActionEventMethod, aParameterDescriptor);
            } catch (Throwable exc) {
                this.handleException(exc);
                return new MethodDescriptor(actionPerformed_javaawteventActionEventMethod);
            }
        } catch (Throwable exc) {
            // Reached only when both MethodDescriptor constructors failed, so the result is null.
            this.handleException(exc);
        }
        // uh oh... no descriptor for now...
        return null;
    }

    /**
     * Returns the BeanInfo of the bean's superclass.
     *
     * @return java.beans.BeanInfo[]
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        // Supplies the superclass's BeanInfo so the Introspector can offer the superclass's
        // features next to the ones this class declares.
        BeanInfo superBeanInfo = null;
        Class beanClass = null;
        try {
            // getBeanDescriptor returns null when the bean class cannot be loaded; calling
            // getBeanClass on that null throws, and the catch below turns it into a null result.
            beanClass = this.getBeanDescriptor().getBeanClass();
            beanClass = beanClass.getSuperclass();
        } catch (Throwable exc) {
            // Any failure while finding the superclass means no additional BeanInfo is offered.
            return null;
        }
        try {
            // Introspector.getBeanInfo may throw IntrospectionException; it is swallowed,
            // superBeanInfo stays null, and the method returns null.
            superBeanInfo = Introspector.getBeanInfo(beanClass);
        } catch (IntrospectionException e) {
        }
        if (superBeanInfo != null) {
            // A one-element array: the superclass's BeanInfo is the only extra source of features.
            BeanInfo info[] = { superBeanInfo };
            return info;
        }
        return null;
    }

    /**
     * Returns the descriptor of the defaultCloseOperation property.
     */
    public PropertyDescriptor defaultCloseOperationPropertyDescriptor() {
        // Builds a read-write property from getDefaultCloseOperation() and
        // setDefaultCloseOperation(int). When the explicit method pair cannot be used, it falls
        // back to the naming convention.
        try {
            PropertyDescriptor defaultCloseOperationPropertyDescriptor = null;
            try {
                Method get = null;
                Method set = null;
                try {
                    Class[] getArgumentTypes = new Class[0];
                    // An empty argument-type array selects the no-argument getter.
                    get = this.getBeanClass().getMethod("getDefaultCloseOperation", getArgumentTypes);
                } catch (Throwable exc) {
                    this.handleException(exc);
                    // Fallback: the first public no-argument method named
                    // getDefaultCloseOperation, or null.
                    get = findMethod(this.getBeanClass(), "getDefaultCloseOperation", 0);
                }
                try {
                    Class[] setArgumentTypes = new Class[1];
                    // The setter takes the primitive int, so int.class is used directly and no
                    // class needs loading by name.
                    setArgumentTypes[0] = int.class;
                    set = this.getBeanClass().getMethod("setDefaultCloseOperation", setArgumentTypes);
                } catch (Throwable exc) {
                    this.handleException(exc);
                    // Fallback by name and count only: any public one-argument
                    // setDefaultCloseOperation is taken, whatever its parameter type.
                    set = findMethod(this.getBeanClass(), "setDefaultCloseOperation", 1);
                }
                // This constructor throws IntrospectionException when the getter and setter types
                // do not agree, for example a one-argument setter whose parameter is not int. That
                // sends control to the conventional lookup below.
                defaultCloseOperationPropertyDescriptor = new PropertyDescriptor("defaultCloseOperation", get, set);
            } catch (Throwable exc) {
                this.handleException(exc);
                // Since the get or set methods did not work, guessing which property descriptor to use
                defaultCloseOperationPropertyDescriptor = new PropertyDescriptor("defaultCloseOperation", this.getBeanClass());
            }
            // Short description that bean tools show for this property.
            defaultCloseOperationPropertyDescriptor.setShortDescription("Do nothing, hide or dispose on close");
            // Stores the attribute "preferred" with value true in the descriptor's named-attribute
            // table. A new Boolean is boxed each call.
            defaultCloseOperationPropertyDescriptor.setValue("preferred", new Boolean(true));
            return defaultCloseOperationPropertyDescriptor;
        } catch (Throwable exc) {
            this.handleException(exc);
        }
        // uh oh... no descriptor for now...
        return null;
    }

    /**
     * Returns the first public method of the class with the given name and argument count, or null.
     */
    public static Method findMethod(Class beanType, String baseName, int argumentCount) {
        // Linear scan over getMethods(), which covers public declared and inherited methods in no
        // guaranteed order. With overloads that share a name and argument count, which one comes
        // back is therefore not fixed.
        try {
            Method methodSet[] = beanType.getMethods();
            // Compares the parameter count before the name; a method is returned only if both
            // match, e.g. ("main", 1) matches main(String[]) but not main().
            for (int i = 0; i < methodSet.length; i++)
                if (methodSet[i].getParameterTypes().length == argumentCount)
                    if (methodSet[i].getName().equals(baseName))
                        return methodSet[i];
        } catch (Throwable exc) {
            // A null beanType throws NullPointerException inside the scan; it is caught and null
            // is returned, the same result as no match.
            return null;
        }
        // No method matched the name and argument count.
        return null;
    }

    /**
     * Returns the BankAcctGetDetailExportDataView class.
     */
    public static Class getBeanClass() {
        // Lazy cache: the first call loads the bean class by its fully qualified name and stores
        // it in bankAcctGetDetailExportDataViewClass; later calls return that stored Class.
        Class aClass = bankAcctGetDetailExportDataViewClass;
        if (aClass == null) {
            try {
                aClass = Class.forName("com.ibm.dse.samples.sap.BankAcctGetDetailExportDataView");
            } catch (ClassNotFoundException e) {
                // Not caught here. Callers that call getBeanClass inside a try absorb this Error;
                // a direct caller receives it.
                throw new NoClassDefFoundError(e.getMessage());
            }
            bankAcctGetDetailExportDataViewClass = aClass;
        }
        return aClass;
    }

    /**
     * Returns the bean's class name.
     */
    public static String getBeanClassName() {
        // Must stay equal to the name loaded in getBeanClass and getBeanDescriptor.
        return "com.ibm.dse.samples.sap.BankAcctGetDetailExportDataView";
    }

    /**
     * Returns the BeanDescriptor for the BankAcctGetDetailExportDataView class.
     */
    public BeanDescriptor getBeanDescriptor() {
        // Repeats the lazy load from getBeanClass on the same static field, so whichever of the
        // two methods runs first fills the cache for the other.
        try {
            Class aClass = bankAcctGetDetailExportDataViewClass;
            if (aClass == null) {
                try {
                    aClass = Class.forName("com.ibm.dse.samples.sap.BankAcctGetDetailExportDataView");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                bankAcctGetDetailExportDataViewClass = aClass;
            }
            // A new BeanDescriptor is built on every call; nothing caches it.
            return new BeanDescriptor(aClass);
        } catch (Throwable exc) {
        }
        // uh oh... no descriptor for now...
        return null;
    }

    /**
     * Returns the event set descriptors; the bean declares none.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            // An empty array rather than null: to the Introspector, null means discover event sets
            // by reflection, while an empty array declares that the bean has none.
            return new EventSetDescriptor[0];
        } catch (Throwable exc) {
            this.handleException(exc);
        }
        // uh oh... no descriptor for now...
        return null;
    }

    /**
     * Returns the method descriptors.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            // Ten entries in fixed order: actionPerformed, getScrollPaneTable, main, then seven
            // window handlers. Each builder catches its own failures and returns null, so a failed
            // lookup leaves a null element in the array rather than making the whole array null.
            return new MethodDescriptor[] { actionPerformed_javaawteventActionEventMethodDescriptor(), getScrollPaneTableMethodDescriptor(), main_javalangString__MethodDescriptor(), windowActivated_javaawteventWindowEventMethodDescriptor(), windowClosed_javaawteventWindowEventMethodDescriptor(), windowClosing_javaawteventWindowEventMethodDescriptor(), windowDeactivated_javaawteventWindowEventMethodDescriptor(), windowDeiconified_javaawteventWindowEventMethodDescriptor(), windowIconified_javaawteventWindowEventMethodDescriptor(), windowOpened_javaawteventWindowEventMethodDescriptor()};
        } catch (Throwable exc) {
            // Reached only if building the array itself throws; the method then returns null.
            this.handleException(exc);
        }
        // uh oh... no descriptor for now...
        return null;
    }

    /**
     * This method returns the property descriptors
     *
     * @return java.beans.PropertyDescriptor[]
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Six properties: defaultCloseOperation, four text fields and scrollPaneTable. As with
            // the method array, a failed builder leaves a null element instead of failing the
            // whole call.
            return new PropertyDescriptor[] { defaultCloseOperationPropertyDescriptor(), JTextField1PropertyDescriptor(), JTextField2PropertyDescriptor(), JTextField3PropertyDescriptor(), JTextField4PropertyDescriptor(), scrollPaneTablePropertyDescriptor()};
        } catch (Throwable exc) {
            // Reached only if building the array itself throws; the method then returns null.
            this.handleException(exc);
        }
        // uh oh... no descriptor for now...
        return null;
    }

    /**
     * Returns the method descriptor for getScrollPaneTable().
     */
    public MethodDescriptor getScrollPaneTableMethodDescriptor() {
        // Describes the public no-argument getScrollPaneTable(); the scrollPaneTable property uses
        // the same getter.
        try {
            Method getScrollPaneTableMethod = null;
            try {
                Class[] argumentTypes = new Class[0];
                // An empty argument-type array selects the no-argument overload.
                getScrollPaneTableMethod = this.getBeanClass().getMethod("getScrollPaneTable", argumentTypes);
            } catch (Throwable exc) {
                this.handleException(exc);
                // Attempt to find a method that corresponds 
                // by iterating through the class methods
                getScrollPaneTableMethod = findMethod(this.getBeanClass(), "getScrollPaneTable", 0);
            }
            try {
                // The method takes no parameters, so the parameter descriptor array is empty but
                // not null.
                ParameterDescriptor getScrollPaneTableDescs[] = new ParameterDescriptor[0];
                return new MethodDescriptor(getScrollPaneTableMethod, getScrollPaneTableDescs);
            } catch (Throwable exc) {
                this.handleException(exc);
                // Retry without parameter descriptors; if it throws too, the outer catch returns
                // null.
                return new MethodDescriptor(getScrollPaneTableMethod);
            }
        } catch (Throwable exc) {
            this.handleException(exc);
        }
        // uh oh... no descriptor for now...
        return null;
    }

    /**
     * Handles exceptions generated in the BeanInfo; they are ignored.
     */
    private void handleException(Throwable exception) {
    }

    /**
     * Returns the descriptor of the read-only JTextField1 property.
     */
    public PropertyDescriptor JTextField1PropertyDescriptor() {
        // Builds a read-only property named "JTextField1". Introspector.decapitalize leaves names
        // whose first two letters are upper case unchanged, so "JTextField1" pairs with
        // getJTextField1.
        try {
            PropertyDescriptor JTextField1PropertyDescriptor = null;
            try {
                Method gtr1 = null;
                // The write method stays null on purpose; no setter is looked up, which makes the
                // property read-only.
                Method str1 = null;
                try {
                    Class[] gtrargumentTypes = new Class[0];
                    // Exact lookup of the public no-argument getter.
                    gtr1 = this.getBeanClass().getMethod("getJTextField1", gtrargumentTypes);
                } catch (Throwable exc) {
                    this.handleException(exc);
                    // Fallback: the first public no-argument getJTextField1, or null.
                    gtr1 = findMethod(this.getBeanClass(), "getJTextField1", 0);
                }
                // A null write method gives a read-only descriptor. If the getter is null or
                // unsuitable, the constructor throws and the conventional lookup below is tried.
                JTextField1PropertyDescriptor = new PropertyDescriptor("JTextField1", gtr1, str1);
            } catch (Throwable exc) {
                this.handleException(exc);
                // Since the get or set methods did not work, guessing which property descriptor to use
                JTextField1PropertyDescriptor = new PropertyDescriptor("JTextField1", this.getBeanClass());
            }
            // Sets the named attribute "ivjDesignTimeProperty" to false on the descriptor; the
            // other read-only properties here set the same attribute.
            JTextField1PropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
            return JTextField1PropertyDescriptor;
        } catch (Throwable exc) {
            this.handleException(exc);
        }
        // uh oh... no descriptor for now...
        return null;
    }

    /**
     * Returns the descriptor of the read-only JTextField2 property.
     */
    public PropertyDescriptor JTextField2PropertyDescriptor() {
        // Same read-only construction as JTextField1PropertyDescriptor, using getJTextField2 and
        // the property name "JTextField2".
        try {
            PropertyDescriptor JTextField2PropertyDescriptor = null;
            try {
                Method gtr1 = null;
                // No setter is resolved, so the descriptor has no write method.
                Method str1 = null;
                try {
                    Class[] gtrargumentTypes = new Class[0];
                    gtr1 = this.getBeanClass().getMethod("getJTextField2", gtrargumentTypes);
                } catch (Throwable exc) {
                    this.handleException(exc);
                    // Fallback: the first public no-argument getJTextField2, or null.
                    gtr1 = findMethod(this.getBeanClass(), "getJTextField2", 0);
                }
                JTextField2PropertyDescriptor = new PropertyDescriptor("JTextField2", gtr1, str1);
            } catch (Throwable exc) {
                this.handleException(exc);
                // Since the get or set methods did not work, guessing which property descriptor to use
                JTextField2PropertyDescriptor = new PropertyDescriptor("JTextField2", this.getBeanClass());
            }
            // Same design-time attribute as the other read-only properties.
            JTextField2PropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
            return JTextField2PropertyDescriptor;
        } catch (Throwable exc) {
            this.handleException(exc);
        }
        // uh oh... no descriptor for now...
        return null;
    }

    /**
     * Returns the descriptor of the read-only JTextField3 property.
     */
    public PropertyDescriptor JTextField3PropertyDescriptor() {
        // Same read-only construction, using getJTextField3 and the property name "JTextField3".
        try {
            PropertyDescriptor JTextField3PropertyDescriptor = null;
            try {
                Method gtr1 = null;
                Method str1 = null;
                try {
                    Class[] gtrargumentTypes = new Class[0];
                    gtr1 = this.getBeanClass().getMethod("getJTextField3", gtrargumentTypes);
                } catch (Throwable exc) {
                    this.handleException(exc);
                    // Fallback: the first public no-argument getJTextField3, or null.
                    gtr1 = findMethod(this.getBeanClass(), "getJTextField3", 0);
                }
                JTextField3PropertyDescriptor = new PropertyDescriptor("JTextField3", gtr1, str1);
            } catch (Throwable exc) {
                this.handleException(exc);
                // Since the get or set methods did not work, guessing which property descriptor to use
                JTextField3PropertyDescriptor = new PropertyDescriptor("JTextField3", this.getBeanClass());
            }
            JTextField3PropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
            return JTextField3PropertyDescriptor;
        } catch (Throwable exc) {
            this.handleException(exc);
        }
        // uh oh... no descriptor for now...
        return null;
    }

    /**
     * Returns the descriptor of the read-only JTextField4 property.
     */
    public PropertyDescriptor JTextField4PropertyDescriptor() {
        // Same read-only construction, using getJTextField4 and the property name "JTextField4".
        try {
            PropertyDescriptor JTextField4PropertyDescriptor = null;
            try {
                Method gtr1 = null;
                Method str1 = null;
                try {
                    Class[] gtrargumentTypes = new Class[0];
                    gtr1 = this.getBeanClass().getMethod("getJTextField4", gtrargumentTypes);
                } catch (Throwable exc) {
                    this.handleException(exc);
                    // Fallback: the first public no-argument getJTextField4, or null.
                    gtr1 = findMethod(this.getBeanClass(), "getJTextField4", 0);
                }
                JTextField4PropertyDescriptor = new PropertyDescriptor("JTextField4", gtr1, str1);
            } catch (Throwable exc) {
                this.handleException(exc);
                // Since the get or set methods did not work, guessing which property descriptor to use
                JTextField4PropertyDescriptor = new PropertyDescriptor("JTextField4", this.getBeanClass());
            }
            JTextField4PropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
            return JTextField4PropertyDescriptor;
        } catch (Throwable exc) {
            this.handleException(exc);
        }
        // uh oh... no descriptor for now...
        return null;
    }

    /**
     * Returns the method descriptor for main(java.lang.String[]).
     */
    public MethodDescriptor main_javalangString__MethodDescriptor() {
        // Describes the public static main(String[]); getMethod also returns static methods, so
        // main can be found like any other.
        try {
            Method main_javalangString__Method = null;
            try {
                Class[] argumentTypes = new Class[1];
                // Reuses the cached String[] class held in stringArrayClass; only the first call
                // loads it.
                Class c = stringArrayClass;
                if (c == null) {
                    try {
                        // "[Ljava.lang.String;" is the JVM binary name of the String[] array
                        // class, the form Class.forName accepts for array types.
                        c = Class.forName("[Ljava.lang.String;");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    stringArrayClass = c;
                }
                argumentTypes[0] = c;
                main_javalangString__Method = this.getBeanClass().getMethod("main", argumentTypes);

            } catch (Throwable exc) {
                this.handleException(exc);
                // Attempt to find a method that corresponds 
                // by iterating through the class methods
                main_javalangString__Method = findMethod(this.getBeanClass(), "main", 1);

            }
            try {
                ParameterDescriptor aParameterDescriptor[] = new ParameterDescriptor[1];
                ParameterDescriptor main_javalangString__Param0Desc = new ParameterDescriptor();
                main_javalangString__Param0Desc.setName("arg1");
                // The display name "args" is what tools show for the single parameter; the
                // programmatic name is "arg1".
                main_javalangString__Param0Desc.setDisplayName("args");
                aParameterDescriptor[0] = main_javalangString__Param0Desc;
                return new MethodDescriptor(main_javalangString__Method, aParameterDescriptor);
            } catch (Throwable exc) {
                this.handleException(exc);
                // Retry without parameter descriptors; if it throws too, the outer catch returns
                // null.
                return new MethodDescriptor(main_javalangString__Method);
            }
        } catch (Throwable exc) {
            this.handleException(exc);
        }
        // uh oh... no descriptor for now...
        return null;
    }

    /**
     * Returns the descriptor of the read-only scrollPaneTable property.
     */
    public PropertyDescriptor scrollPaneTablePropertyDescriptor() {
        // Read-only property backed by the same getScrollPaneTable() getter that
        // getScrollPaneTableMethodDescriptor describes, so the getter appears both as a method and
        // as a property.
        try {
            PropertyDescriptor scrollPaneTablePropertyDescriptor = null;
            try {
                Method gtr1 = null;
                Method str1 = null;
                try {
                    Class[] gtrargumentTypes = new Class[0];
                    // Exact lookup of the public no-argument getter.
                    gtr1 = this.getBeanClass().getMethod("getScrollPaneTable", gtrargumentTypes);
                } catch (Throwable exc) {
                    this.handleException(exc);
                    gtr1 = findMethod(this.getBeanClass(), "getScrollPaneTable", 0);
                }
                // Null write method: the property is read-only.
                scrollPaneTablePropertyDescriptor = new PropertyDescriptor("scrollPaneTable", gtr1, str1);
            } catch (Throwable exc) {
                this.handleException(exc);
                // Since the get or set methods did not work, guessing which property descriptor to use
                scrollPaneTablePropertyDescriptor = new PropertyDescriptor("scrollPaneTable", this.getBeanClass());
            }
            // Same design-time attribute as the text-field properties.
            scrollPaneTablePropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
            return scrollPaneTablePropertyDescriptor;
        } catch (Throwable exc) {
            this.handleException(exc);
        }
        // uh oh... no descriptor for now...
        return null;
    }

    /**
     * Returns the method descriptor for windowActivated(java.awt.event.WindowEvent).
     */
    public MethodDescriptor windowActivated_javaawteventWindowEventMethodDescriptor() {
        // First of the seven window handlers in getMethodDescriptors order. All seven share
        // windowEventClass, so whichever builder runs first loads WindowEvent and the rest reuse
        // it.
        try {
            Method windowActivated_javaawteventWindowEventMethod = null;
            try {
                Class[] argumentTypes = new Class[1];
                // Shared cache: the field is null only until some window builder has loaded
                // WindowEvent.
                Class c = windowEventClass;
                if (c == null) {
                    try {
                        c = Class.forName("java.awt.event.WindowEvent");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    windowEventClass = c;
                }
                argumentTypes[0] = c;
                // Exact lookup of windowActivated(WindowEvent) among public methods.
                windowActivated_javaawteventWindowEventMethod = this.getBeanClass().getMethod("windowActivated", argumentTypes);

            } catch (Throwable exc) {
                this.handleException(exc);
                // Attempt to find a method that corresponds 
                // by iterating through the class methods
                windowActivated_javaawteventWindowEventMethod = findMethod(this.getBeanClass(), "windowActivated", 1);

            }
            try {
                ParameterDescriptor aParameterDescriptor[] = new ParameterDescriptor[1];
                ParameterDescriptor windowActivatedParam0Desc = new ParameterDescriptor();
                windowActivatedParam0Desc.setName("arg1");
                windowActivatedParam0Desc.setDisplayName("e");
                aParameterDescriptor[0] = windowActivatedParam0Desc;
                // Same two-step construction as the other builders; on failure the retry without
                // parameter descriptors follows.
                return new MethodDescriptor(windowActivated_javaawteventWindowEventMethod, aParameterDescriptor);
            } catch (Throwable exc) {
                this.handleException(exc);
                return new MethodDescriptor(windowActivated_javaawteventWindowEventMethod);
            }
        } catch (Throwable exc) {
            this.handleException(exc);
        }
        // uh oh... no descriptor for now...
        return null;
    }

    /**
     * Returns the method descriptor for windowClosed(java.awt.event.WindowEvent).
     */
    public MethodDescriptor windowClosed_javaawteventWindowEventMethodDescriptor() {
        // Same pattern as the windowActivated builder, for windowClosed(WindowEvent).
        try {
            Method windowClosed_javaawteventWindowEventMethod = null;
            try {
                Class[] argumentTypes = new Class[1];
                Class c = windowEventClass;
                if (c == null) {
                    try {
                        c = Class.forName("java.awt.event.WindowEvent");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    windowEventClass = c;
                }
                argumentTypes[0] = c;
                // Exact lookup; on NoSuchMethodException the catch falls back to a search by name
                // and count.
                windowClosed_javaawteventWindowEventMethod = this.getBeanClass().getMethod("windowClosed", argumentTypes);

            } catch (Throwable exc) {
                this.handleException(exc);
                // Attempt to find a method that corresponds 
                // by iterating through the class methods
                windowClosed_javaawteventWindowEventMethod = findMethod(this.getBeanClass(), "windowClosed", 1);

            }
            try {
                ParameterDescriptor aParameterDescriptor[] = new ParameterDescriptor[1];
                ParameterDescriptor windowClosedParam0Desc = new ParameterDescriptor();
                windowClosedParam0Desc.setName("arg1");
                windowClosedParam0Desc.setDisplayName("e");
                aParameterDescriptor[0] = windowClosedParam0Desc;
                return new MethodDescriptor(windowClosed_javaawteventWindowEventMethod, aParameterDescriptor);
            } catch (Throwable exc) {
                this.handleException(exc);
                return new MethodDescriptor(windowClosed_javaawteventWindowEventMethod);
            }
        } catch (Throwable exc) {
            this.handleException(exc);
        }
        // uh oh... no descriptor for now...
        return null;
    }

    /**
     * Returns the method descriptor for windowClosing(java.awt.event.WindowEvent).
     */
    public MethodDescriptor windowClosing_javaawteventWindowEventMethodDescriptor() {
        // Same pattern, for windowClosing(WindowEvent).
        try {
            Method windowClosing_javaawteventWindowEventMethod = null;
            try {
                Class[] argumentTypes = new Class[1];
                Class c = windowEventClass;
                if (c == null) {
                    try {
                        c = Class.forName("java.awt.event.WindowEvent");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    windowEventClass = c;
                }
                argumentTypes[0] = c;
                // Exact lookup of windowClosing(WindowEvent).
                windowClosing_javaawteventWindowEventMethod = this.getBeanClass().getMethod("windowClosing", argumentTypes);

            } catch (Throwable exc) {
                this.handleException(exc);
                // Attempt to find a method that corresponds 
                // by iterating through the class methods
                windowClosing_javaawteventWindowEventMethod = findMethod(this.getBeanClass(), "windowClosing", 1);

            }
            try {
                ParameterDescriptor aParameterDescriptor[] = new ParameterDescriptor[1];
                ParameterDescriptor windowClosingParam0Desc = new ParameterDescriptor();
                windowClosingParam0Desc.setName("arg1");
                windowClosingParam0Desc.setDisplayName("e");
                aParameterDescriptor[0] = windowClosingParam0Desc;
                return new MethodDescriptor(windowClosing_javaawteventWindowEventMethod, aParameterDescriptor);
            } catch (Throwable exc) {
                this.handleException(exc);
                return new MethodDescriptor(windowClosing_javaawteventWindowEventMethod);
            }
        } catch (Throwable exc) {
            this.handleException(exc);
        }
        // uh oh... no descriptor for now...
        return null;
    }

    /**
     * Returns the method descriptor for windowDeactivated(java.awt.event.WindowEvent).
     */
    public MethodDescriptor windowDeactivated_javaawteventWindowEventMethodDescriptor() {
        // Same pattern, for windowDeactivated(WindowEvent).
        try {
            Method windowDeactivated_javaawteventWindowEventMethod = null;
            try {
                Class[] argumentTypes = new Class[1];
                Class c = windowEventClass;
                if (c == null) {
                    try {
                        c = Class.forName("java.awt.event.WindowEvent");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    windowEventClass = c;
                }
                argumentTypes[0] = c;
                // Exact lookup of windowDeactivated(WindowEvent).
                windowDeactivated_javaawteventWindowEventMethod = this.getBeanClass().getMethod("windowDeactivated", argumentTypes);

            } catch (Throwable exc) {
                this.handleException(exc);
                // Attempt to find a method that corresponds 
                // by iterating through the class methods
                windowDeactivated_javaawteventWindowEventMethod = findMethod(this.getBeanClass(), "windowDeactivated", 1);

            }
            try {
                ParameterDescriptor aParameterDescriptor[] = new ParameterDescriptor[1];
                ParameterDescriptor windowDeactivatedParam0Desc = new ParameterDescriptor();
                windowDeactivatedParam0Desc.setName("arg1");
                windowDeactivatedParam0Desc.setDisplayName("e");
                aParameterDescriptor[0] = windowDeactivatedParam0Desc;
                return new MethodDescriptor(windowDeactivated_javaawteventWindowEventMethod, aParameterDescriptor);
            } catch (Throwable exc) {
                this.handleException(exc);
                return new MethodDescriptor(windowDeactivated_javaawteventWindowEventMethod);
            }
        } catch (Throwable exc) {
            this.handleException(exc);
        }
        // uh oh... no descriptor for now...
        return null;
    }

    /**
     * Returns the method descriptor for windowDeiconified(java.awt.event.WindowEvent).
     */
    public MethodDescriptor windowDeiconified_javaawteventWindowEventMethodDescriptor() {
        // Same pattern, for windowDeiconified(WindowEvent).
        try {
            Method windowDeiconified_javaawteventWindowEventMethod = null;
            try {
                Class[] argumentTypes = new Class[1];
                Class c = windowEventClass;
                if (c == null) {
                    try {
                        c = Class.forName("java.awt.event.WindowEvent");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    windowEventClass = c;
                }
                argumentTypes[0] = c;
                // Exact lookup of windowDeiconified(WindowEvent).
                windowDeiconified_javaawteventWindowEventMethod = this.getBeanClass().getMethod("windowDeiconified", argumentTypes);

            } catch (Throwable exc) {
                this.handleException(exc);
                // Attempt to find a method that corresponds 
                // by iterating through the class methods
                windowDeiconified_javaawteventWindowEventMethod = findMethod(this.getBeanClass(), "windowDeiconified", 1);

            }
            try {
                ParameterDescriptor aParameterDescriptor[] = new ParameterDescriptor[1];
                ParameterDescriptor windowDeiconifiedParam0Desc = new ParameterDescriptor();
                windowDeiconifiedParam0Desc.setName("arg1");
                windowDeiconifiedParam0Desc.setDisplayName("e");
                aParameterDescriptor[0] = windowDeiconifiedParam0Desc;
                return new MethodDescriptor(windowDeiconified_javaawteventWindowEventMethod, aParameterDescriptor);
            } catch (Throwable exc) {
                this.handleException(exc);
                return new MethodDescriptor(windowDeiconified_javaawteventWindowEventMethod);
            }
        } catch (Throwable exc) {
            this.handleException(exc);
        }
        // uh oh... no descriptor for now...
        return null;
    }

    /**
     * Returns the method descriptor for windowIconified(java.awt.event.WindowEvent).
     */
    public MethodDescriptor windowIconified_javaawteventWindowEventMethodDescriptor() {
        // Same pattern, for windowIconified(WindowEvent).
        try {
            Method windowIconified_javaawteventWindowEventMethod = null;
            try {
                Class[] argumentTypes = new Class[1];
                Class c = windowEventClass;
                if (c == null) {
                    try {
                        c = Class.forName("java.awt.event.WindowEvent");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    windowEventClass = c;
                }
                argumentTypes[0] = c;
                // Exact lookup of windowIconified(WindowEvent).
                windowIconified_javaawteventWindowEventMethod = this.getBeanClass().getMethod("windowIconified", argumentTypes);

            } catch (Throwable exc) {
                this.handleException(exc);
                // Attempt to find a method that corresponds 
                // by iterating through the class methods
                windowIconified_javaawteventWindowEventMethod = findMethod(this.getBeanClass(), "windowIconified", 1);

            }
            try {
                ParameterDescriptor aParameterDescriptor[] = new ParameterDescriptor[1];
                ParameterDescriptor windowIconifiedParam0Desc = new ParameterDescriptor();
                windowIconifiedParam0Desc.setName("arg1");
                windowIconifiedParam0Desc.setDisplayName("e");
                aParameterDescriptor[0] = windowIconifiedParam0Desc;
                return new MethodDescriptor(windowIconified_javaawteventWindowEventMethod, aParameterDescriptor);
            } catch (Throwable exc) {
                this.handleException(exc);
                return new MethodDescriptor(windowIconified_javaawteventWindowEventMethod);
            }
        } catch (Throwable exc) {
            this.handleException(exc);
        }
        // uh oh... no descriptor for now...
        return null;
    }

    /**
     * Returns the method descriptor for windowOpened(java.awt.event.WindowEvent).
     */
    public MethodDescriptor windowOpened_javaawteventWindowEventMethodDescriptor() {
        // Last builder in getMethodDescriptors order, for windowOpened(WindowEvent); by then
        // windowEventClass is usually already cached.
        try {
            Method windowOpened_javaawteventWindowEventMethod = null;
            try {
                Class[] argumentTypes = new Class[1];
                Class c = windowEventClass;
                if (c == null) {
                    try {
                        c = Class.forName("java.awt.event.WindowEvent");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    windowEventClass = c;
                }
                argumentTypes[0] = c;
                // Exact lookup of windowOpened(WindowEvent).
                windowOpened_javaawteventWindowEventMethod = this.getBeanClass().getMethod("windowOpened", argumentTypes);

            } catch (Throwable exc) {
                this.handleException(exc);
                // Attempt to find a method that corresponds 
                // by iterating through the class methods
                windowOpened_javaawteventWindowEventMethod = findMethod(this.getBeanClass(), "windowOpened", 1);

            }
            try {
                ParameterDescriptor aParameterDescriptor[] = new ParameterDescriptor[1];
                ParameterDescriptor windowOpenedParam0Desc = new ParameterDescriptor();
                windowOpenedParam0Desc.setName("arg1");
                windowOpenedParam0Desc.setDisplayName("e");
                aParameterDescriptor[0] = windowOpenedParam0Desc;
                return new MethodDescriptor(windowOpened_javaawteventWindowEventMethod, aParameterDescriptor);
            } catch (Throwable exc) {
                this.handleException(exc);
                // Retry without parameter descriptors; if it throws too, the outer catch returns
                // null.
                return new MethodDescriptor(windowOpened_javaawteventWindowEventMethod);
            }
        } catch (Throwable exc) {
            this.handleException(exc);
        }
        // uh oh... no descriptor for now...
        return null;
    }
}
