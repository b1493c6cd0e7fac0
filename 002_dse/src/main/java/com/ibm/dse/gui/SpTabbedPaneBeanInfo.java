/*
 * Describes the tabbed pane bean to JavaBeans introspection. It supplies a bean descriptor, two
 * color icons and three bound properties (activatedOkKey, helpID, tabPlacement), exposes no event
 * sets or methods of its own, and adds the superclass's BeanInfo so inherited features also
 * appear. Each property builder looks up its getter and setter by exact signature first. If that
 * fails it falls back to findMethod by name and parameter count, and finally to
 * PropertyDescriptor's own lookup by naming convention. The bean class is loaded lazily once and
 * cached in a static field. handleException has an empty body, so any failure shows up only as a
 * null descriptor.
 */
package com.ibm.dse.gui;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class SpTabbedPaneBeanInfo extends SimpleBeanInfo {
	private static final String COPYRIGHT =
	"(c) Copyright Example Vendor 1998, 1999. "; //$NON-NLS-1$
    /**
     * Cache for the bean class; stays null until getBeanClass first loads it, then reused by every
     * descriptor builder.
     */
    static Class spTabbedPaneClass;

    /**
     * Builds the boolean activatedOkKey property, looking for a setter that takes a primitive
     * boolean.
     */
    public PropertyDescriptor activatedOkKeyPropertyDescriptor() {
        PropertyDescriptor retPD = null;
        try {
            try {
                Method getter = null;
                try {
                    Class parmTypes[] = new Class[0];
                    getter = getBeanClass().getMethod("getActivatedOkKey", parmTypes);
                } catch (Throwable exc) {
                    handleException(exc);
                    // Fallback picks the first public method named getActivatedOkKey with no
                    // parameters, or null if none exists.
                    getter = findMethod(getBeanClass(), "getActivatedOkKey", 0);
                }

                Method setter = null;
                try {
                    Class parmTypes[] = { boolean.class };
                    setter = getBeanClass().getMethod("setActivatedOkKey", parmTypes);
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setActivatedOkKey", 1);
                }

                retPD = new PropertyDescriptor("activatedOkKey", getter, setter); //$NON-NLS-1$
            } catch (Throwable exc) {
                handleException(exc);
                // Lets PropertyDescriptor find the accessors by naming convention; if they are
                // absent it throws IntrospectionException, retPD stays null, the setBound call
                // below throws, and the outer catch makes the method return null.
                retPD = new PropertyDescriptor("activatedOkKey", getBeanClass()); //$NON-NLS-1$
            }
            retPD.setBound(true);
            retPD.setDisplayName("DSE_activatedOkKey"); //$NON-NLS-1$
            retPD.setShortDescription("Ok key is active or not"); //$NON-NLS-1$
        } catch (Throwable exc) {
            handleException(exc);
        }
        return retPD;
    }

    /**
     * Scans all public methods, inherited ones included, and returns the first one matching both
     * the name and the parameter count. Parameter types are ignored, so among overloads with equal
     * counts the result depends on getMethods order. Returns null when nothing matches or when the
     * scan throws, for example on a null class.
     */
    public static Method findMethod(
        Class beanClass,
        String methodName,
        int numParams) {
        try {
            Method mths[] = beanClass.getMethods();
            for (int i = 0; i < mths.length; i++) {
                Method mth = mths[i];
                if (mth.getParameterTypes().length
                    == numParams
                    && mth.getName().equals(methodName)) {
                    return mth;
                }
            }
        } catch (Throwable exc) {
        }
        return null;
    }
    /**
     * Returns the superclass's BeanInfo as a one-element array, or null when the bean descriptor
     * is null (the resulting exception is caught) or when introspection fails.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        BeanInfo superBI = null;
        Class superClass = null;
        try {
            java.beans.BeanDescriptor bd = getBeanDescriptor();
            Class sourceClass = bd.getBeanClass();
            superClass = sourceClass.getSuperclass();
        } catch (Throwable exc) {
            return null;
        }
        // super BeanInfo for superClass
        try {
            superBI = java.beans.Introspector.getBeanInfo(superClass);
        } catch (java.beans.IntrospectionException exc) { }
        if (superBI != null) {
            BeanInfo[] additionalBI = new BeanInfo[1];
            additionalBI[0] = superBI;
            return additionalBI;
        } else {
            return null;
        }
    }

    /**
     * Loads the bean class by name on first use. A missing class surfaces as NoClassDefFoundError,
     * which the callers' catch-Throwable blocks absorb.
     */
    public static Class getBeanClass() {
        Class beanClass = spTabbedPaneClass;
        if (beanClass == null) {
            try {
                beanClass =
                    Class.forName("com.ibm.dse.gui.SpTabbedPane"); //$NON-NLS-1$
            } catch (java.lang.ClassNotFoundException exc) {
                throw new NoClassDefFoundError(exc.getMessage());
            }
            spTabbedPaneClass = beanClass;
        }
        return beanClass;
    }
    public static String getBeanClassName() {
        return "com.ibm.dse.gui.SpTabbedPane"; //$NON-NLS-1$
    }
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor retBD = null;

        try {
            Class beanClass = getBeanClass();

            retBD = new BeanDescriptor(beanClass);

            retBD.setDisplayName("SpTabbedPane"); //$NON-NLS-1$
            retBD.setShortDescription("SpTabbedPane"); //$NON-NLS-1$

        } catch (Throwable exc) {}
        return retBD;
    }

    /**
     * An empty array, unlike null, tells the introspector this class declares no event sets rather
     * than asking it to discover them by reflection.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            return new EventSetDescriptor[0];
        } catch (Throwable exc) {
            handleException(exc);
            return null;
        }
    }

    /**
     * Only the 16x16 and 32x32 color kinds have images; the monochrome kinds get null. The leading
     * slash makes loadImage resolve the path from the classpath root.
     */
    public Image getIcon(int iconKind) {
        Image image = null;

        if (iconKind == BeanInfo.ICON_COLOR_16x16) {
            image = loadImage("/com/ibm/dse/gui/Jtabpn16.gif"); //$NON-NLS-1$
        }
        if (iconKind == BeanInfo.ICON_COLOR_32x32) {
            image = loadImage("/com/ibm/dse/gui/Jtabpn32.gif"); //$NON-NLS-1$
        }

        return image;
    }

    public MethodDescriptor[] getMethodDescriptors() {
        try {
            return new MethodDescriptor[0];
        } catch (Throwable exc) {
            handleException(exc);
            return null;
        }
    }

    /**
     * Returns the three descriptors in fixed order; an entry is null if its builder failed.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor[] rv =
                {
                    activatedOkKeyPropertyDescriptor(),
                    helpIDPropertyDescriptor(),
                    tabPlacementPropertyDescriptor()};
            return rv;
        } catch (Throwable exc) {
            handleException(exc);
            return null;
        }
    }

    private void handleException(Throwable exc) {}
    /**
     * Lazily resolved String class, reused for the helpID setter's parameter type.
     */
    static Class stringClass;
    public PropertyDescriptor helpIDPropertyDescriptor() {
        PropertyDescriptor retPD = null;
        try {
            try {
                Method getter = null;
                try {
                    Class parmTypes[] = new Class[0];
                    getter = getBeanClass().getMethod("getHelpID", parmTypes); //$NON-NLS-1$
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getHelpID", 0);
                }

                Method setter = null;
                try {
                    // The setter signature is setHelpID(String); the String class is resolved once
                    // and cached in stringClass.
                    Class parmTypes[] = new Class[1];
                    Class tmpClass = stringClass;
                    if (tmpClass == null) {
                        try {
                            tmpClass =
                                Class.forName("java.lang.String"); //$NON-NLS-1$
                        } catch (java.lang.ClassNotFoundException exc) {
                            throw new NoClassDefFoundError(exc.getMessage());
                        }
                        stringClass = tmpClass;
                    }
                    parmTypes[0] = tmpClass;
                    setter = getBeanClass().getMethod("setHelpID", parmTypes); //$NON-NLS-1$
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setHelpID", 1);
                }

                retPD = new PropertyDescriptor("helpID", getter, setter); //$NON-NLS-1$
            } catch (Throwable exc) {
                handleException(exc);
                retPD = new PropertyDescriptor("helpID", getBeanClass()); //$NON-NLS-1$
            }
            retPD.setBound(true);
            retPD.setDisplayName("DSE_helpID"); //$NON-NLS-1$
            retPD.setShortDescription(
                "Identifier for the help behavior"); //$NON-NLS-1$
            // Sets an empty enumerationValues list and then a property editor loaded by name. If
            // that editor class cannot be loaded, the outer catch keeps the descriptor with its
            // earlier settings but without the editor.
            retPD.setValue("enumerationValues", new Object[0]); //$NON-NLS-1$
            retPD.setPropertyEditorClass(
                Class.forName("sun.beans.editors.StringEditor")); //$NON-NLS-1$
        } catch (Throwable exc) {
            handleException(exc);
        }
        return retPD;
    }

    public PropertyDescriptor tabPlacementPropertyDescriptor() {
        PropertyDescriptor retPD = null;
        try {
            try {
                Method getter = null;
                try {
                    Class parmTypes[] = new Class[0];
                    getter = getBeanClass().getMethod("getTabPlacement", parmTypes); //$NON-NLS-1$
                } catch (Throwable exc) {
                    handleException(exc);
                    getter = findMethod(getBeanClass(), "getTabPlacement", 0);
                }

                Method setter = null;
                try {
                    Class parmTypes[] = { int.class };
                    setter = getBeanClass().getMethod("setTabPlacement", parmTypes); //$NON-NLS-1$
                } catch (Throwable exc) {
                    handleException(exc);
                    setter = findMethod(getBeanClass(), "setTabPlacement", 1);
                }

                retPD = new PropertyDescriptor("tabPlacement", getter, setter); //$NON-NLS-1$
            } catch (Throwable exc) {
                handleException(exc);
                retPD = new PropertyDescriptor("tabPlacement", getBeanClass()); //$NON-NLS-1$
            }
            retPD.setBound(true);
            retPD.setShortDescription("Placement of the tabs (LEFT,TOP...)"); //$NON-NLS-1$
            // Marks tabPlacement as preferred for builder tools. No display name is set, so the
            // property name itself is shown.
            retPD.setValue("preferred", new Boolean(true)); //$NON-NLS-1$
        } catch (Throwable exc) {
            handleException(exc);
        }
        return retPD;
    }
}
