/*
 * Supplies JavaBeans introspection metadata for SpMenu: a bean descriptor, two colour icons, three
 * property descriptors (selected, spMenuBar, spPopupMenu) and four method descriptors. The SpMenu,
 * SpMenuBar and SpPopupMenu classes are loaded by name on first use and cached in static fields
 * that every instance shares. Each descriptor builder first looks up the exact public method by
 * signature, then falls back to findMethod, which matches by name and parameter count. Failures
 * are passed to handleException, which ignores them, so a builder that fails completely returns
 * null and that null stays in the array built from it. getAdditionalBeanInfo goes through
 * getBeanDescriptor to reach SpMenu's superclass and returns that class's BeanInfo.
 */
package com.ibm.dse.gui;

import java.awt.Image;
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
* BeanInfo for SpMenu Beans.
*/
public class SpMenuBeanInfo extends SimpleBeanInfo {
    /** The @nodoc private static copyright notice variable. */
    private static final String COPYRIGHT = "(c) Copyright IBM Corporation 2000. ";
    //-------------------------------------------------------------------------
    // Cached SpMenu class.
    static Class spMenuClass = null;
    //-------------------------------------------------------------------------
    // Cached SpMenuBar class.
    static Class spMenuBarClass = null;
    //-------------------------------------------------------------------------
    // Cached SpPopupMenu class.
    static Class spPopupMenuClass = null;
    //-------------------------------------------------------------------------
    /**
    * Empty internal placeholder.
    * @nodoc
    */
    static private void reserved() {
    }

    //-------------------------------------------------------------------------
    /**
    * Gets the method for the specified parameter count.
    * @param beanClass java.lang.Class
    * @param methodName java.lang.String
    * @param parmCount int
    * @return java.lang.reflect.Method method
    */
    public static Method findMethod(Class beanClass, String methodName, int parmCount) {

        // Scans every public method, inherited ones included, and returns the first with the
        // requested parameter count and name; parameter types are never compared, so among
        // overloads with the same count the one that comes first in the array wins. Example:
        // findMethod(SpMenu, "setSpMenuBar", 1) returns the first one-argument method of that
        // name, whatever its argument type.
        try {
            Method[] methods = beanClass.getMethods();
            for (int i = 0; i < methods.length; i++) {
                Method method = methods[i];

                // The cheap integer comparison on parameter count runs before the string
                // comparison on the name.
                int thisParms = method.getParameterTypes().length;
                if (thisParms == parmCount) {
                    if (method.getName().equals(methodName)) {
                        return method;
                    }
                }
            }
        } catch (Throwable exception) {
            // Any throwable raised during reflection gives the same null result as finding no
            // match.
            return null;
        }
        return null;
    }
    //-------------------------------------------------------------------------
    /**
    * Gets additional information about the bean. This information
    * may be from a "BeanInfo" for a superclass of the bean class.
    * <p>
    * This method assumes a single level of inheritance, and does
    * not recursively look for inherited "BeanInfos". The only
    * strategy in this class for inheriting bean information is to
    * provide additional information about the bean without
    * redeclaring everything.
    * @return java.awt.beans.BeanInfo[] additionalInfo
    */
    public BeanInfo[] getAdditionalBeanInfo() {
         BeanInfo inheritedInfo = null;
         Class beanClass;

         try {
             // The superclass is taken from the bean descriptor. If getBeanDescriptor swallowed an
             // error and returned null, the call chain throws here and the method returns null.
             beanClass = getBeanDescriptor().getBeanClass().getSuperclass();
         } catch (Throwable t) {
             return null;
         }

        try {
            // An IntrospectionException leaves inheritedInfo null, so the method returns null,
            // which the Introspector reads as "no additional BeanInfo".
            inheritedInfo = Introspector.getBeanInfo(beanClass);
        } catch (IntrospectionException ivjex) {
        }

        if (inheritedInfo != null) {
            // Only the direct superclass's BeanInfo is wrapped; deeper ancestors are reached only
            // if that BeanInfo supplies them itself.
            BeanInfo[] inheritedList = new BeanInfo[1];
            inheritedList[0] = inheritedInfo;
            return inheritedList;
        }
        return null;
    }
    //-------------------------------------------------------------------------
    /**
    * Gets the bean Class.
    * @return Class
    */
    public static Class getBeanClass() {
        // Reads the shared static cache first, so Class.forName runs only while spMenuClass is
        // still null. getBeanDescriptor and this method both fill the same field.
        Class beanClass = spMenuClass;
        if (beanClass == null) {
            try {
                beanClass = Class.forName("com.ibm.dse.gui.SpMenu");
            } catch (java.lang.ClassNotFoundException exception) {
                // Rethrows the checked ClassNotFoundException as an Error so this static accessor
                // needs no throws clause. The descriptor builders that call it catch Throwable and
                // move on to their fallback.
                throw new java.lang.NoClassDefFoundError(exception.getMessage());
            }
            spMenuClass = beanClass;
        }
        return beanClass;
    }
    //-------------------------------------------------------------------------
    /**
    * Gets the bean class name.
    * @return java.lang.String
    */
    public static String getBeanClassName() {
        // Returns the same fully qualified name that getBeanClass and getBeanDescriptor pass to
        // Class.forName.
        return "com.ibm.dse.gui.SpMenu";
    }
    //-------------------------------------------------------------------------
    /**
    * Gets BeanDescriptor info.
    * @return java.beans.BeanDescriptor
    */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor beanDescriptor = null;
        try {
            // Repeats the lazy load from getBeanClass against the same cache field instead of
            // calling it.
            Class beanClass = spMenuClass;
              if (beanClass == null) {
                try {
                    beanClass = Class.forName("com.ibm.dse.gui.SpMenu");
                } catch (java.lang.ClassNotFoundException exception) {
                    throw new java.lang.NoClassDefFoundError(exception.getMessage());
                }
                spMenuClass = beanClass;
              }
            // If the class cannot be loaded, the NoClassDefFoundError thrown above is also caught
            // by the outer handler, and the method returns null with no display name set.
            beanDescriptor = new BeanDescriptor(beanClass);
            beanDescriptor.setDisplayName("SpMenu");
            beanDescriptor.setShortDescription("SpMenu");
        } catch (java.lang.Throwable exception) {
        }
        return beanDescriptor;
    }
    //-------------------------------------------------------------------------
    /**
    * Gets the event set descriptors.
    * @return java.beans.EventSetDescriptor[]
    */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            // An empty array tells the Introspector that the bean advertises no event sets. A null
            // return would instead ask it to discover event sets by reflection.
            EventSetDescriptor eventDescriptors[] = {
            };
            return eventDescriptors;
        }  catch (Throwable exception) {
            /* Unexpected exception */
            handleException(exception);
            return null;
        }
    }
    //-------------------------------------------------------------------------
    /**
    * Gets an image icon for the given type.
    * @param iconType int
    * @return java.awt.Image
    */
    public Image getIcon(int iconType) {
        Image image = null;
        // Only the two colour sizes are handled; any other icon type, monochrome included, leaves
        // image null. loadImage resolves the leading-slash path as a classpath resource.
        if (iconType == BeanInfo.ICON_COLOR_16x16) {
             image = loadImage("/com/ibm/dse/gui/Menu16.gif");
         }
        if (iconType == BeanInfo.ICON_COLOR_32x32) {
             image = loadImage("/com/ibm/dse/gui/Menu32.gif");
         }
        return image;
    }
    //-------------------------------------------------------------------------
    /**
    * Gets this bean's MethodDescriptors
    * @return MethodDescriptor getMethodDescriptors[]
    */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
    	    // Lists the two getters and the two setters. A builder that failed contributes a null
    	    // element instead of shrinking the array.
    	    MethodDescriptor methodDescriptors[] = {
                getSpMenuBarMethodDescriptor(),
                getSpPopupMenuMethodDescriptor(),
                setSpMenuBar_comibmdseguiSpMenuBarMethodDescriptor(),
                setSpPopupMenu_comibmdseguiSpPopupMenuMethodDescriptor()
            };
            return methodDescriptors;
        }  catch (Throwable exception) {
            /* Unexpected exception */
            handleException(exception);
            return null;
        }
    }
    //-------------------------------------------------------------------------
    /**
    * Gets this bean's PropertyDescriptors
    * @return PropertyDescriptor getPropertiesDescriptors[]
    */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
	        // Orders the properties as selected, spMenuBar, spPopupMenu. Each element comes from a
	        // builder that returns null on total failure.
	        PropertyDescriptor properties[] = {
    	        selectedPropertyDescriptor(),
                spMenuBarPropertyDescriptor(),
                spPopupMenuPropertyDescriptor(),
            };
        	return properties;
        }  catch (Throwable exception) {
            /* Unexpected exception */
            handleException(exception);
            return null;
        }
    }
    //-------------------------------------------------------------------------
    /**
    * Gets the getSpMenuBar() MethodDescriptor info.
    * @return java.beans.MethodDescriptor
    */
    public MethodDescriptor getSpMenuBarMethodDescriptor() {
         // Stays null unless a Method is found and a MethodDescriptor is built from it.
         MethodDescriptor methodDescriptor = null;
        try {
            Method method = null;
            try {
                Class parmTypes[] = {
                };
                // Exact lookup of the public no-argument getSpMenuBar on SpMenu.
                method  = getBeanClass().getMethod("getSpMenuBar", parmTypes);
            } catch (Throwable exception) {
                /* Unexpected exception */
                handleException(exception);
              // Fallback for when the exact lookup throws: match by name with zero parameters. Its
              // result is null if nothing matches.
              method = findMethod(getBeanClass(), "getSpMenuBar", 0);
            }
            try {
                ParameterDescriptor paramDescriptors[] = {
               };
                // The empty ParameterDescriptor array matches the getter's zero arguments. If this
                // constructor throws, the single-argument constructor below is tried instead.
                methodDescriptor = new MethodDescriptor(method, paramDescriptors);
            } catch (Throwable exception) {
                /* Unexpected exception */
                handleException(exception);
                methodDescriptor = new MethodDescriptor(method);
            }
        }  catch (Throwable exception) {
            /* Unexpected exception */
            handleException(exception);
        }
        // Null only when every attempt above failed.
        return methodDescriptor;
    }
    //-------------------------------------------------------------------------
    /**
    * Gets the getSpPopupMenu() MethodDescriptor info.
    * @return java.beans.MethodDescriptor
    */
    public MethodDescriptor getSpPopupMenuMethodDescriptor() {
         MethodDescriptor methodDescriptor = null;
        try {
            Method method = null;
            try {
                Class parmTypes[] = {
                };
                // Same two-step lookup as for getSpMenuBar, applied to the no-argument
                // getSpPopupMenu.
                method  = getBeanClass().getMethod("getSpPopupMenu", parmTypes);
            } catch (Throwable exception) {
                /* Unexpected exception */
                handleException(exception);
              method = findMethod(getBeanClass(), "getSpPopupMenu", 0);
            }
            try {
                ParameterDescriptor paramDescriptors[] = {
               };
                // Same descriptor construction as for getSpMenuBar, with an empty parameter list
                // and a plainer constructor as fallback.
                methodDescriptor = new MethodDescriptor(method, paramDescriptors);
            } catch (Throwable exception) {
                /* Unexpected exception */
                handleException(exception);
                methodDescriptor = new MethodDescriptor(method);
            }
        }  catch (Throwable exception) {
            /* Unexpected exception */
            handleException(exception);
        }
        return methodDescriptor;
    }
    //-------------------------------------------------------------------------
    /**
    * Handles exceptions originating during introspection by ignoring them.
    * @param exception java.lang.Throwable
    */
    private void handleException(Throwable exception) {
    }
    //-------------------------------------------------------------------------
    /**
    * Gets the boolean selected property descriptor info.
    *
    * @return java.beans.PropertyDescriptor
    */
    public PropertyDescriptor selectedPropertyDescriptor() {
        // Builds the boolean "selected" property from isSelected() and setSelected(boolean), each
        // found by exact signature first and by name and count second.
        PropertyDescriptor descriptor = null;
        try {
            try {
                Method getMethod = null;
                try {
                    Class parmTypes[] = {
                            };
                   getMethod = getBeanClass().getMethod("isSelected", parmTypes);
                } catch (Throwable exception) {
                  /* Unexpected exception */
                  handleException(exception);
                  getMethod = findMethod(getBeanClass(), "isSelected", 0);
                }
                Method setMethod = null;
                try {
                    Class parmTypes[] = {
                        boolean.class,
                    };
                  // The setter is looked up with the primitive boolean type. A Boolean wrapper
                  // parameter would not match this exact lookup.
                  setMethod = getBeanClass().getMethod("setSelected", parmTypes);
                } catch (Throwable exception) {
                    /* Unexpected exception */
                    handleException(exception);
                    setMethod = findMethod(getBeanClass(), "setSelected", 1);
               }
               // The three-argument PropertyDescriptor constructor checks that the getter and
               // setter agree on the property type. A mismatch or a null getter throws, which
               // sends control to the convention-based fallback.
               descriptor = new PropertyDescriptor("selected", getMethod, setMethod);
            } catch (Throwable exception) {
                /* Unexpected exception */
                handleException(exception);
                // Fallback that lets java.beans find isSelected/setSelected by naming convention
                // on the bean class.
                descriptor = new PropertyDescriptor("selected", getBeanClass());
            }
            // If both constructions failed, descriptor is null and this call throws; the outer
            // catch absorbs it and the method returns null.
            descriptor.setBound(true);
            descriptor.setShortDescription("The state of the button");
            // Marks the property as preferred through the descriptor's named attribute table, a
            // hint for bean builder tools.
            descriptor.setValue("preferred", new Boolean(true));
        } catch (Throwable exception) {
            /* Unexpected exception */
            handleException(exception);
        }
        return descriptor;
    }
    //-------------------------------------------------------------------------
    /**
    * Gets the setSpMenuBar(com.ibm.dse.gui.SpMenuBar) MethodDescriptor info.
    * @return java.beans.MethodDescriptor
    */
    public MethodDescriptor setSpMenuBar_comibmdseguiSpMenuBarMethodDescriptor() {
        MethodDescriptor methodDescriptor = null;
        try {
        	Method method = null;
            try {
                Class parmTypes[] = {
                     spMenuBarClass==null?(spMenuBarClass=java.lang.Class.forName("com.ibm.dse.gui.SpMenuBar")):spMenuBarClass ,
                };
               method  = getBeanClass().getMethod("setSpMenuBar", parmTypes);
            } catch (Throwable exception) {
                /* Unexpected exception */
                handleException(exception);
                // Fallback that accepts any one-argument setSpMenuBar, whatever its parameter
                // type.
                method = findMethod(getBeanClass(), "setSpMenuBar", 1);
            }
            try {
                ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
                // Attaches the single parameter's name "arg1" and display name "mB" that builder
                // tools show for the setter argument.
                parameterDescriptor.setName("arg1");
                parameterDescriptor.setDisplayName("mB");
                ParameterDescriptor paramDescriptors[] = {
                    parameterDescriptor,
                   };
                methodDescriptor = new MethodDescriptor(method, paramDescriptors);
            } catch (Throwable exception) {
                /* Unexpected exception */
                handleException(exception);
                // Used when the parameter-aware constructor throws; the descriptor then carries no
                // parameter metadata.
                methodDescriptor = new MethodDescriptor(method);
            }
        }  catch (Throwable exception) {
            /* Unexpected exception */
            handleException(exception);
        }
        return methodDescriptor;
    }
    //-------------------------------------------------------------------------
    /**
    * Gets the setSpPopupMenu(com.ibm.dse.gui.SpPopupMenu) MethodDescriptor info.
    * @return java.beans.MethodDescriptor
    */
    public MethodDescriptor setSpPopupMenu_comibmdseguiSpPopupMenuMethodDescriptor() {
        MethodDescriptor methodDescriptor = null;
        try {
        	Method method = null;
            try {
                Class parmTypes[] = {
                     spPopupMenuClass==null?(spPopupMenuClass=java.lang.Class.forName("com.ibm.dse.gui.SpPopupMenu")):spPopupMenuClass ,
                };
               method  = getBeanClass().getMethod("setSpPopupMenu", parmTypes);
            } catch (Throwable exception) {
                /* Unexpected exception */
                handleException(exception);
                // Fallback that accepts any one-argument setSpPopupMenu.
                method = findMethod(getBeanClass(), "setSpPopupMenu", 1);
            }
            try {
                ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
                parameterDescriptor.setName("arg1");
                // Reuses the same parameter name and display name as the setSpMenuBar descriptor.
                parameterDescriptor.setDisplayName("mB");
                ParameterDescriptor paramDescriptors[] = {
                    parameterDescriptor,
                   };
                methodDescriptor = new MethodDescriptor(method, paramDescriptors);
            } catch (Throwable exception) {
                /* Unexpected exception */
                handleException(exception);
                methodDescriptor = new MethodDescriptor(method);
            }
        }  catch (Throwable exception) {
            /* Unexpected exception */
            handleException(exception);
        }
        return methodDescriptor;
    }
    //-------------------------------------------------------------------------
    /**
    * Gets the spMenuBar property (com.ibm.dse.gui.SpMenuBar) descriptor.
    * @return java.beans.PropertyDescriptor
    * @see getSpMenuBar, setSpMenuBar
    */
    public PropertyDescriptor spMenuBarPropertyDescriptor() {
        // Pairs getSpMenuBar() with setSpMenuBar(SpMenuBar) into the spMenuBar property, using the
        // same fallback chain as the selected property.
        PropertyDescriptor descriptor = null;
        try {
            try {
                Method getMethod = null;
                try {
                    Class parmTypes[] = {
                            };
                   getMethod  = getBeanClass().getMethod("getSpMenuBar", parmTypes);
                } catch (Throwable exception) {
                  /* Unexpected exception */
                  handleException(exception);
                  getMethod  = findMethod(getBeanClass(), "getSpMenuBar", 0);
                }
                Method setMethod = null;
                try {
                    Class parmTypes[] = {
                        spMenuBarClass==null?(spMenuBarClass=java.lang.Class.forName("com.ibm.dse.gui.SpMenuBar")):spMenuBarClass ,
                    };
                  setMethod = getBeanClass().getMethod("setSpMenuBar", parmTypes);
                } catch (Throwable exception) {
                    /* Unexpected exception */
                    handleException(exception);
                    setMethod = findMethod(getBeanClass(), "setSpMenuBar", 1);
               }
               // The constructor rejects a getter and setter whose types disagree, which sends
               // control to the naming-convention fallback.
               descriptor = new PropertyDescriptor("spMenuBar", getMethod, setMethod);
            } catch (Throwable exception) {
                /* Unexpected exception */
                handleException(exception);
                // Fallback that derives getSpMenuBar/setSpMenuBar from the property name
                // "spMenuBar".
                descriptor = new PropertyDescriptor("spMenuBar", getBeanClass());
            }
            // Declares that SpMenu fires property-change events for spMenuBar. A null descriptor
            // makes this throw, and the method then returns null.
            descriptor.setBound(true);
        } catch (Throwable exception) {
            /* Unexpected exception */
            handleException(exception);
        }
        return descriptor;
    }
    //-------------------------------------------------------------------------
    /**
    * Gets the spPopupMenu property (com.ibm.dse.gui.SpPopupMenu) descriptor.
    * @return java.beans.PropertyDescriptor
    * @see getSpPopupMenu, setSpPopupMenu
    */
    public PropertyDescriptor spPopupMenuPropertyDescriptor() {
        // Mirrors the spMenuBar property builder for the spPopupMenu property, pairing
        // getSpPopupMenu() with setSpPopupMenu(SpPopupMenu).
        PropertyDescriptor descriptor = null;
        try {
            try {
                Method getMethod = null;
                try {
                    Class parmTypes[] = {
                            };
                   getMethod  = getBeanClass().getMethod("getSpPopupMenu", parmTypes);
                } catch (Throwable exception) {
                  /* Unexpected exception */
                  handleException(exception);
                  getMethod  = findMethod(getBeanClass(), "getSpPopupMenu", 0);
                }
                Method setMethod = null;
                try {
                    Class parmTypes[] = {
                        spPopupMenuClass==null?(spPopupMenuClass=java.lang.Class.forName("com.ibm.dse.gui.SpPopupMenu")):spPopupMenuClass ,
                    };
                  setMethod = getBeanClass().getMethod("setSpPopupMenu", parmTypes);
                } catch (Throwable exception) {
                    /* Unexpected exception */
                    handleException(exception);
                    setMethod = findMethod(getBeanClass(), "setSpPopupMenu", 1);
               }
               // Fails over to the naming-convention constructor below if the getter and setter
               // types disagree or either method is null.
               descriptor = new PropertyDescriptor("spPopupMenu", getMethod, setMethod);
            } catch (Throwable exception) {
                /* Unexpected exception */
                handleException(exception);
                // Convention fallback that lets java.beans locate the accessors from the property
                // name "spPopupMenu".
                descriptor = new PropertyDescriptor("spPopupMenu", getBeanClass());
            }
            // Marks spPopupMenu as a bound property. If both constructions failed, the null
            // descriptor throws here and null is returned.
            descriptor.setBound(true);
        } catch (Throwable exception) {
            /* Unexpected exception */
            handleException(exception);
        }
        return descriptor;
    }
}
