/*
 * Supplies JavaBeans introspection metadata for the class
 * com.ibm.dse.samples.sap.BankAcctGetListExportDataView, which it loads by name and caches in a
 * static field. Each descriptor builder first looks up a public method by its exact signature with
 * getMethod and, if that throws, falls back to findMethod, which matches only by name and
 * parameter count. It then wraps the result in a PropertyDescriptor or MethodDescriptor.
 * getPropertyDescriptors and getMethodDescriptors gather those builders into arrays, and
 * getAdditionalBeanInfo hands the superclass to the Introspector. Nearly every step catches
 * Throwable, so a failed lookup shows up as a null descriptor or a null array instead of a thrown
 * exception.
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

public class BankAcctGetListExportDataViewBeanInfo extends SimpleBeanInfo {
    /**
     * Holds the bean's Class object once it has been loaded, and stays null until then.
     * getBeanClass and getBeanDescriptor both read it and fill it on first use, so whichever runs
     * first pays for the Class.forName call.
     */
    static Class beanClassCache = null;

    /**
     * This method handles exceptions in this BeanInfo
     */
    private void handleException(Throwable exception) {
    }

    /**
     * Returns the cached Class, or loads it by its fully qualified name and stores it. A missing
     * class surfaces as NoClassDefFoundError, which is an Error rather than a checked exception,
     * and the Throwable handlers of the builders below catch it. There is no synchronization, so
     * concurrent first callers may each run forName and each write the field.
     */
    public static Class getBeanClass() {
        Class c = beanClassCache;
        if (c == null) {
            try {
                c =
                    Class.forName(
                        "com.ibm.dse.samples.sap.BankAcctGetListExportDataView");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            beanClassCache = c;
        }
        return c;
    }
    /**
     * Returns the same name string that getBeanClass loads, without loading the class.
     */
    public static String getBeanClassName() {
        return "com.ibm.dse.samples.sap.BankAcctGetListExportDataView";
    }

    /**
     * This method returns the BeanDescriptor for the bean class
     */
    public BeanDescriptor getBeanDescriptor() {
        // Stays null if anything below fails, and that null is what getAdditionalBeanInfo relies
        // on.
        BeanDescriptor beanDescriptor = null;
        try {
            // Create the BeanDescriptor for this class
            Class beanClass = beanClassCache;
            // Repeats the lazy load from getBeanClass inline. Here the NoClassDefFoundError is
            // caught by the outer Throwable handler, so a missing bean class makes this method
            // return null instead of throwing.
            if (beanClass == null) {
                try {
                    beanClass =
                        Class.forName(
                            "com.ibm.dse.samples.sap.BankAcctGetListExportDataView");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                beanClassCache = beanClass;
            }
            beanDescriptor = new java.beans.BeanDescriptor(beanClass);
        } catch (Throwable exc) {
        }
        return beanDescriptor;
    }

    /**
     * This method returns the PropertyDescriptor for property scrollPaneTable
     */
    public PropertyDescriptor scrollPaneTablePropertyDescriptor() {
        // Describes scrollPaneTable as a property with a getter only.
        PropertyDescriptor scrollPaneTablePropertyDescriptor = null;
        try {
            try {
                Method m = null;
                try {
                    Class[] args = new Class[0];
                    // An empty argument array asks for the zero-argument public
                    // getScrollPaneTable. getMethod throws NoSuchMethodException when no such
                    // method exists, which sends control to the fallback.
                    m = getBeanClass().getMethod("getScrollPaneTable", args);
                } catch (Throwable exc) {
                    handleException(exc);
                    // The fallback accepts any public zero-argument method with this name, and may
                    // return null.
                    m = findMethod(getBeanClass(), "getScrollPaneTable", 0);
                }
                // Passing null as the write method makes the property read-only.
                scrollPaneTablePropertyDescriptor =
                    new PropertyDescriptor("scrollPaneTable", m, null);
            } catch (Throwable exc) {
                handleException(exc);
                // Second fallback: the two-argument constructor derives the accessor names itself
                // from the property name and the bean class.
                scrollPaneTablePropertyDescriptor =
                    new PropertyDescriptor("scrollPaneTable", getBeanClass());
            }
            // Runs after either path. If both constructors failed, the variable is still null, so
            // this call throws NullPointerException, the outer catch takes it, and the method
            // returns null.
            scrollPaneTablePropertyDescriptor.setValue(
                "ivjDesignTimeProperty",
                new Boolean(false));
        } catch (Throwable exc) {
            handleException(exc);
        }
        return scrollPaneTablePropertyDescriptor;
    }

    /**
     * This method finds a public method by name and parameter count,
     * handling exceptions
     */
    public static Method findMethod(
        Class beanClass,
        String methodName,
        int numParams) {
        // Stays null when no public method matches, and that null is the not-found result.
        Method foundMethod = null;
        try {
            // Get all methods of the classname
            Method methodSet[] = beanClass.getMethods();
            for (int i = 0; i < methodSet.length; ++i) {
                Method method = methodSet[i];
                // See if the name is correct
                if (method.getName().equals(methodName)) {
                    // See if the parameter count is correct
                    if (method.getParameterTypes().length == numParams) {
                        // The first match wins. For example, findMethod(getBeanClass(), "main", 1)
                        // returns the public main(String[]) when it is the only one-argument main.
                        foundMethod = method;
                        break;
                    }
                }
            }
        } catch (Throwable exc) {
        }
        // A null beanClass throws NullPointerException at getMethods, which the empty catch
        // absorbs, so the result is null.
        return foundMethod;
    }

    /**
     * This method returns the EventSetDescriptors for this BeanInfo
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        EventSetDescriptor aDescriptorList[] = null;
        try {
          // Returning an empty array instead of null tells the Introspector not to derive event
          // sets for this class by reflection.
          aDescriptorList = new EventSetDescriptor[0];
        } catch (Throwable exc) {
            handleException(exc);
        }
        return aDescriptorList;
    }

    /**
     * This method returns the PropertyDescriptors for this BeanInfo
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor aDescriptorList[] = null;
        try {
            // The order is fixed: defaultCloseOperation, then scrollPaneTable. Each builder
            // catches its own errors, so the array always has two slots, and a builder that failed
            // leaves null in its slot.
            aDescriptorList =
                new PropertyDescriptor[] {
                    defaultCloseOperationPropertyDescriptor(),
                    scrollPaneTablePropertyDescriptor(),
                };
        } catch (Throwable exc) {
            handleException(exc);
        }
        return aDescriptorList;
    }

    // ///////////////////////////////////////////////////////////
    //
    // java.awt.event.ActionListener
    // void actionPerformed(ActionEvent e)
    //
    // ///////////////////////////////////////////////////////////

    public MethodDescriptor actionPerformed_javaawteventActionEventMethodDescriptor() {
        // Describes actionPerformed(ActionEvent), for which the source comment names
        // java.awt.event.ActionListener as the listener type.
        MethodDescriptor md = null;
        Method aMethod = null;
        try {
            try {
                Class[] args = new Class[] { java.awt.event.ActionEvent.class };
                // The exact lookup requires a single ActionEvent parameter, while the fallback
                // below accepts any public one-argument overload named actionPerformed.
                aMethod = getBeanClass().getMethod("actionPerformed", args);
            } catch (Throwable exc) {
                handleException(exc);
                aMethod = findMethod(getBeanClass(), "actionPerformed", 1);
            }
            try {
                ParameterDescriptor[] paramDescriptors =
                    new ParameterDescriptor[] { new ParameterDescriptor()};
                // "arg1" is the parameter's programmatic name, and "e" is the display name that
                // tools show.
                paramDescriptors[0].setName("arg1");
                paramDescriptors[0].setDisplayName("e");
                md = new MethodDescriptor(aMethod, paramDescriptors);
            } catch (Throwable exc) {
                handleException(exc);
                // If building the parameter metadata fails, the descriptor is created from the
                // Method alone.
                md = new MethodDescriptor(aMethod);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        // Null when every step failed, and getMethodDescriptors keeps that null in its array.
        return md;
    }

    // ///////////////////////////////////////////////////////////
    //
    // No listener type for this method
    // getScrollPaneTable()
    //
    // ///////////////////////////////////////////////////////////

    public MethodDescriptor getScrollPaneTableMethodDescriptor() {
        MethodDescriptor md = null;
        Method aMethod = null;
        try {
            try {
                Class[] args = new Class[0];
                // An empty argument array matches only the zero-argument getScrollPaneTable.
                aMethod = getBeanClass().getMethod("getScrollPaneTable", args);
            } catch (Throwable exc) {
                handleException(exc);
                aMethod = findMethod(getBeanClass(), "getScrollPaneTable", 0);
            }
            try {
                ParameterDescriptor[] paramDescriptors =
                    new ParameterDescriptor[0];
                md = new MethodDescriptor(aMethod, paramDescriptors);
            } catch (Throwable exc) {
                handleException(exc);
                md = new MethodDescriptor(aMethod);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    // ///////////////////////////////////////////////////////////
    //
    // No listener type for this method
    // main(String[] args)
    //
    // ///////////////////////////////////////////////////////////

    public MethodDescriptor main_javalangString__MethodDescriptor() {
        MethodDescriptor md = null;
        Method aMethod = null;
        try {
            try {
                // String[].class selects the standard main(String[]) signature, and the fallback
                // takes any public one-argument main.
                Class[] args = new Class[] { String[].class };
                aMethod = getBeanClass().getMethod("main", args);
            } catch (Throwable exc) {
                handleException(exc);
                aMethod = findMethod(getBeanClass(), "main", 1);
            }
            try {
                ParameterDescriptor[] paramDescriptors =
                    new ParameterDescriptor[] { new ParameterDescriptor()};
                paramDescriptors[0].setName("arg1");
                // The display name "args" mirrors the parameter of main.
                paramDescriptors[0].setDisplayName("args");
                md = new MethodDescriptor(aMethod, paramDescriptors);
            } catch (Throwable exc) {
                handleException(exc);
                md = new MethodDescriptor(aMethod);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    // ///////////////////////////////////////////////////////////
    //
    // java.awt.event.WindowListener
    // void windowActivated(WindowEvent e)
    //
    // ///////////////////////////////////////////////////////////

    public MethodDescriptor windowActivated_javaawteventWindowEventMethodDescriptor() {
        MethodDescriptor md = null;
        Method aMethod = null;
        try {
            try {
                // Looks up windowActivated(WindowEvent) exactly, and falls back to any public
                // one-argument overload with that name.
                Class[] args = new Class[] { java.awt.event.WindowEvent.class };
                aMethod = getBeanClass().getMethod("windowActivated", args);
            } catch (Throwable exc) {
                handleException(exc);
                aMethod = findMethod(getBeanClass(), "windowActivated", 1);
            }
            try {
                ParameterDescriptor[] paramDescriptors =
                    new ParameterDescriptor[] { new ParameterDescriptor()};
                paramDescriptors[0].setName("arg1");
                paramDescriptors[0].setDisplayName("e");
                md = new MethodDescriptor(aMethod, paramDescriptors);
            } catch (Throwable exc) {
                handleException(exc);
                md = new MethodDescriptor(aMethod);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    // ///////////////////////////////////////////////////////////
    //
    // java.awt.event.WindowListener
    // void windowClosed(WindowEvent e)
    //
    // ///////////////////////////////////////////////////////////

    public MethodDescriptor windowClosed_javaawteventWindowEventMethodDescriptor() {
        MethodDescriptor md = null;
        Method aMethod = null;
        try {
            try {
                // Same lookup for windowClosed(WindowEvent).
                Class[] args = new Class[] { java.awt.event.WindowEvent.class };
                aMethod = getBeanClass().getMethod("windowClosed", args);
            } catch (Throwable exc) {
                handleException(exc);
                aMethod = findMethod(getBeanClass(), "windowClosed", 1);
            }
            try {
                ParameterDescriptor[] paramDescriptors =
                    new ParameterDescriptor[] { new ParameterDescriptor()};
                paramDescriptors[0].setName("arg1");
                paramDescriptors[0].setDisplayName("e");
                md = new MethodDescriptor(aMethod, paramDescriptors);
            } catch (Throwable exc) {
                handleException(exc);
                md = new MethodDescriptor(aMethod);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    // ///////////////////////////////////////////////////////////
    //
    // java.awt.event.WindowListener
    // void windowClosing(WindowEvent e)
    //
    // ///////////////////////////////////////////////////////////

    public MethodDescriptor windowClosing_javaawteventWindowEventMethodDescriptor() {
        MethodDescriptor md = null;
        Method aMethod = null;
        try {
            try {
                // Same lookup for windowClosing(WindowEvent).
                Class[] args = new Class[] { java.awt.event.WindowEvent.class };
                aMethod = getBeanClass().getMethod("windowClosing", args);
            } catch (Throwable exc) {
                handleException(exc);
                aMethod = findMethod(getBeanClass(), "windowClosing", 1);
            }
            try {
                ParameterDescriptor[] paramDescriptors =
                    new ParameterDescriptor[] { new ParameterDescriptor()};
                paramDescriptors[0].setName("arg1");
                paramDescriptors[0].setDisplayName("e");
                md = new MethodDescriptor(aMethod, paramDescriptors);
            } catch (Throwable exc) {
                handleException(exc);
                md = new MethodDescriptor(aMethod);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    // ///////////////////////////////////////////////////////////
    //
    // java.awt.event.WindowListener
    // void windowDeactivated(WindowEvent e)
    //
    // ///////////////////////////////////////////////////////////

    public MethodDescriptor windowDeactivated_javaawteventWindowEventMethodDescriptor() {
        MethodDescriptor md = null;
        Method aMethod = null;
        try {
            try {
                // Same lookup for windowDeactivated(WindowEvent).
                Class[] args = new Class[] { java.awt.event.WindowEvent.class };
                aMethod = getBeanClass().getMethod("windowDeactivated", args);
            } catch (Throwable exc) {
                handleException(exc);
                aMethod = findMethod(getBeanClass(), "windowDeactivated", 1);
            }
            try {
                ParameterDescriptor[] paramDescriptors =
                    new ParameterDescriptor[] { new ParameterDescriptor()};
                paramDescriptors[0].setName("arg1");
                paramDescriptors[0].setDisplayName("e");
                md = new MethodDescriptor(aMethod, paramDescriptors);
            } catch (Throwable exc) {
                handleException(exc);
                md = new MethodDescriptor(aMethod);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    // ///////////////////////////////////////////////////////////
    //
    // java.awt.event.WindowListener
    // void windowDeiconified(WindowEvent e)
    //
    // ///////////////////////////////////////////////////////////

    public MethodDescriptor windowDeiconified_javaawteventWindowEventMethodDescriptor() {
        MethodDescriptor md = null;
        Method aMethod = null;
        try {
            try {
                // Same lookup for windowDeiconified(WindowEvent).
                Class[] args = new Class[] { java.awt.event.WindowEvent.class };
                aMethod = getBeanClass().getMethod("windowDeiconified", args);
            } catch (Throwable exc) {
                handleException(exc);
                aMethod = findMethod(getBeanClass(), "windowDeiconified", 1);
            }
            try {
                ParameterDescriptor[] paramDescriptors =
                    new ParameterDescriptor[] { new ParameterDescriptor()};
                paramDescriptors[0].setName("arg1");
                paramDescriptors[0].setDisplayName("e");
                md = new MethodDescriptor(aMethod, paramDescriptors);
            } catch (Throwable exc) {
                handleException(exc);
                md = new MethodDescriptor(aMethod);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }
    // ///////////////////////////////////////////////////////////
    //
    // java.awt.event.WindowListener
    // void windowIconified(WindowEvent e)
    //
    // ///////////////////////////////////////////////////////////

    public MethodDescriptor windowIconified_javaawteventWindowEventMethodDescriptor() {
        MethodDescriptor md = null;
        Method aMethod = null;
        try {
            try {
                // Same lookup for windowIconified(WindowEvent).
                Class[] args = new Class[] { java.awt.event.WindowEvent.class };
                aMethod = getBeanClass().getMethod("windowIconified", args);
            } catch (Throwable exc) {
                handleException(exc);
                aMethod = findMethod(getBeanClass(), "windowIconified", 1);
            }
            try {
                ParameterDescriptor[] paramDescriptors =
                    new ParameterDescriptor[] { new ParameterDescriptor()};
                paramDescriptors[0].setName("arg1");
                paramDescriptors[0].setDisplayName("e");
                md = new MethodDescriptor(aMethod, paramDescriptors);
            } catch (Throwable exc) {
                handleException(exc);
                md = new MethodDescriptor(aMethod);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    // ///////////////////////////////////////////////////////////
    //
    // java.awt.event.WindowListener
    // void windowOpened(WindowEvent e)
    //
    // ///////////////////////////////////////////////////////////

    public MethodDescriptor windowOpened_javaawteventWindowEventMethodDescriptor() {
        MethodDescriptor md = null;
        Method aMethod = null;
        try {
            try {
                // Same lookup for windowOpened(WindowEvent).
                Class[] args = new Class[] { java.awt.event.WindowEvent.class };
                aMethod = getBeanClass().getMethod("windowOpened", args);
            } catch (Throwable exc) {
                handleException(exc);
                aMethod = findMethod(getBeanClass(), "windowOpened", 1);
            }
            try {
                ParameterDescriptor[] paramDescriptors =
                    new ParameterDescriptor[] { new ParameterDescriptor()};
                paramDescriptors[0].setName("arg1");
                paramDescriptors[0].setDisplayName("e");
                md = new MethodDescriptor(aMethod, paramDescriptors);
            } catch (Throwable exc) {
                handleException(exc);
                // As with the other WindowEvent builders, the descriptor carries no parameter
                // metadata when the first construction attempt fails.
                md = new MethodDescriptor(aMethod);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return md;
    }

    /**
     * This method returns the MethodDescriptors for this BeanInfo
     */
    public MethodDescriptor[] getMethodDescriptors() {
        MethodDescriptor aDescriptorList[] = null;
        try {
            // Ten entries in a fixed order, each built fresh on every call. A builder that
            // returned null leaves null at its position instead of shortening the array.
            aDescriptorList =
                new MethodDescriptor[] {
                    actionPerformed_javaawteventActionEventMethodDescriptor(),
                    getScrollPaneTableMethodDescriptor(),
                    main_javalangString__MethodDescriptor(),
                    windowActivated_javaawteventWindowEventMethodDescriptor(),
                    windowClosed_javaawteventWindowEventMethodDescriptor(),
                    windowClosing_javaawteventWindowEventMethodDescriptor(),
                    windowDeactivated_javaawteventWindowEventMethodDescriptor(),
                    windowDeiconified_javaawteventWindowEventMethodDescriptor(),
                    windowIconified_javaawteventWindowEventMethodDescriptor(),
                    windowOpened_javaawteventWindowEventMethodDescriptor(),
                    };
        } catch (Throwable exc) {
            handleException(exc);
        }
        return aDescriptorList;
    }

    /**
     * This method gets an additional BeanInfo for the superclass
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        BeanInfo superBeanInfo[] = null;
        Class superSuperClass = null;
        BeanInfo superSuperBeanInfo = null;
        try {
            // If getBeanDescriptor returned null, the chained call throws NullPointerException,
            // and the catch returns null before any introspection is attempted.
            Class cls = getBeanDescriptor().getBeanClass().getSuperclass();
            superSuperClass = cls;
        } catch (Throwable exc) {
            return null;
            // There are no superclass bean descriptors
        }

        try {
            // Introspector.getBeanInfo describes the superclass and reuses any BeanInfo class
            // found for it. An IntrospectionException leaves the variable null, so the method
            // returns null and no superclass info is merged.
            superSuperBeanInfo = Introspector.getBeanInfo(superSuperClass);
        } catch (IntrospectionException exc) {
        }
        // A non-null result is wrapped in a one-element array; otherwise superBeanInfo stays null.
        if (superSuperBeanInfo != null)
            superBeanInfo = new BeanInfo[] { superSuperBeanInfo };
        return superBeanInfo;
    }

    // ///////////////////////////////////////////////////////////
    //
    // Defaulted property descriptor
    // int getDefaultCloseOperation()
    // void setDefaultCloseOperation(int newvalue)
    //
    // ///////////////////////////////////////////////////////////

    public PropertyDescriptor defaultCloseOperationPropertyDescriptor() {
        // Describes defaultCloseOperation as a read/write int property whose accessors are
        // resolved in two separate lookups.
        PropertyDescriptor defaultCloseOperationPropertyDescriptor = null;
        try {
            try {
                Method m = null;
                try {
                    Class[] args = new Class[0];
                    // Looks up the zero-argument getter first, and falls back to a name and arity
                    // match when the exact lookup throws.
                    m =
                        getBeanClass().getMethod(
                            "getDefaultCloseOperation",
                            args);
                } catch (Throwable exc) {
                    handleException(exc);
                    m = findMethod(getBeanClass(), "getDefaultCloseOperation", 0);
                }
                Method m1 = null;
                try {
                    // int.class requires setDefaultCloseOperation(int) with a primitive int
                    // parameter, so an Integer overload would only be reached through the
                    // fallback.
                    Class[] args = new Class[] { int.class };
                    m1 =
                        getBeanClass().getMethod(
                            "setDefaultCloseOperation",
                            args);
                } catch (Throwable exc) {
                    handleException(exc);
                    m1 = findMethod(getBeanClass(), "setDefaultCloseOperation", 1);
                }
                // Both accessors are passed in, so the property is writable only when the setter
                // was found.
                defaultCloseOperationPropertyDescriptor =
                    new PropertyDescriptor("defaultCloseOperation", m, m1);
            } catch (Throwable exc) {
                handleException(exc);
                // Fallback that lets the constructor find the get and set pair by naming
                // convention on the bean class.
                defaultCloseOperationPropertyDescriptor =
                    new PropertyDescriptor(
                        "defaultCloseOperation",
                        getBeanClass());
            }
            // Reached after either path, so a null descriptor from two failed constructions is
            // caught below and the method returns null.
            defaultCloseOperationPropertyDescriptor.setShortDescription(
                "Do nothing, hide or dispose on close");
            // Stored in the descriptor's named attribute table, where tools can read it back with
            // getValue("preferred").
            defaultCloseOperationPropertyDescriptor.setValue(
                "preferred",
                new Boolean(true));
        } catch (Throwable exc) {
            handleException(exc);
        }
        return defaultCloseOperationPropertyDescriptor;
    }
}
