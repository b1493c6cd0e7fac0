/*
 * Describes the SpToggleButton bean to the JavaBeans Introspector: a bean descriptor, six property
 * descriptors, two icons, empty event and method lists, and the superclass's BeanInfo as
 * additional info. The bean class is loaded by name on first use and cached in a static field that
 * getBeanClass and getBeanDescriptor share. Each property descriptor looks up its accessor pair by
 * exact signature, then by a name-and-arity search, then by the standard naming convention. Every
 * failure goes to handleException, which does nothing, so problems show up only as null results.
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

public class SpToggleButtonBeanInfo extends SimpleBeanInfo {

private final static String COPYRIGHT =

"(c) Copyright Example Corp 1998, 1999. ";

// Cached class objects, loaded on first use

static java.lang.Class which_Class;

/**
 * Cached String class, loaded on first use by helpIDPropertyDescriptor to build the parameter list
 * for the setHelpID lookup.
 */
static java.lang.Class stringClass;

// Attempt to find a specified method in a specified class

public static java.lang.reflect.Method findMethod(java.lang.Class theClass, java.lang.String name, int args) {
    try {
        // getMethods returns only public methods, inherited ones included, in no fixed order. If
        // two overloads share the name and arity, which one is returned is not determined, and
        // parameter types are never compared.
        java.lang.reflect.Method methods[] = theClass.getMethods();
        for(int x = 0; x < methods.length; x++) {
            java.lang.reflect.Method theMethod = methods[x];
            if (theMethod.getParameterTypes().length == args) {
                if (theMethod.getName().equals(name)) {
                    return theMethod;
                }
            }
        }
        return null;
    } catch (Throwable exc) {
        // Any Throwable raised while scanning gives the same null result as finding no match, so
        // callers cannot tell the two cases apart.
        return null;
    }
}

private static void reserved() {}

/**
 * Builds the descriptor for the boolean activatedOkKey property. It returns null only when both
 * construction paths fail.
 */
public PropertyDescriptor activatedOkKeyPropertyDescriptor() {
    PropertyDescriptor aPropertyDescriptor = null;
    java.lang.reflect.Method getter = null;
    java.lang.reflect.Method setter = null;
    try {
        try {
            try {
                Class [] types = new Class[]{};
                getter = getBeanClass().getMethod("getActivatedOkKey", types);
            } catch (Throwable exception1) {
                handleException(exception1);
                // Fallback when the exact no-argument lookup fails: the first public method named
                // getActivatedOkKey with zero parameters, or null.
                getter = (findMethod(getBeanClass(), "getActivatedOkKey", 0));
            }
            try {
                Class [] paramList = new Class[]{boolean.class};
                // The setter is looked up with a primitive boolean parameter, so a setter taking
                // Boolean is found only by the findMethod fallback.
                setter = getBeanClass().getMethod("setActivatedOkKey", paramList);
            } catch (Throwable exception) {
                handleException(exception);
                setter = findMethod(getBeanClass(), "setActivatedOkKey", 1);
            }
            // The constructor checks the getter and setter against each other and throws
            // IntrospectionException on a mismatch, which leads to the naming-convention fallback
            // below.
            aPropertyDescriptor = new PropertyDescriptor("activatedOkKey", getter, setter);
        } catch (Throwable exc) {
            handleException(exc);
            // Lets the descriptor find isActivatedOkKey or getActivatedOkKey and setActivatedOkKey
            // on its own. If this also throws, aPropertyDescriptor stays null and the outer catch
            // returns it.
            aPropertyDescriptor = new PropertyDescriptor("activatedOkKey", getBeanClass());
        }
        // Runs after either construction path, so both kinds of descriptor are marked bound and
        // get the same names.
        aPropertyDescriptor.setBound(true);
        aPropertyDescriptor.setDisplayName("DSE_activatedOkKey");
        aPropertyDescriptor.setShortDescription("activatedOkKey");
    } catch (Throwable exception2) {
        handleException(exception2);
    }
    return aPropertyDescriptor;
}

public BeanInfo[] getAdditionalBeanInfo() {
        //
        // This method will provide a set of bean info objects which represent
        // other classes which this one inherits from. It is used by the Introspector when automatically
        // determining beans properties, events and methods
        //
        Class superBean = null;
        BeanInfo superBeanInfo = null;
        BeanInfo [] additionalBeanInfo = null;
        try {
            // A null bean descriptor causes a NullPointerException here, which is caught and leads
            // to a null return.
            superBean = getBeanDescriptor().getBeanClass().getSuperclass();
        } catch (Throwable exception) {
            // ignore
            return null;
        }
        try {
            // Introspects the superclass so its properties, events and methods are merged into
            // this bean's. If that fails, superBeanInfo stays null and the method returns null.
            superBeanInfo = Introspector.getBeanInfo(superBean);
        } catch (IntrospectionException exception) {
            // ignore...
        }
        if (superBeanInfo != null) {
            additionalBeanInfo = new java.beans.BeanInfo[1];
            additionalBeanInfo[0] = superBeanInfo;
            return additionalBeanInfo;
        }
        return null;
    }

public static Class getBeanClass() {
    // Lazy static cache with no locking. Concurrent first calls may each load the class, but they
    // store the same Class object.
    if (which_Class == null) {
        // A missing class is rethrown as NoClassDefFoundError, which is unchecked. The descriptor
        // methods catch it in their outer Throwable handlers, so it becomes a null descriptor.
        try {which_Class = Class.forName("com.ibm.dse.gui.SpToggleButton");}catch (ClassNotFoundException exception){throw new NoClassDefFoundError(exception.getMessage());}
    }return which_Class;
}

public static String getBeanClassName() {
    return "com.ibm.dse.gui.SpToggleButton";
}

public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor aBeanDescriptor = null;
    try {
        // Reads and fills the same which_Class cache as getBeanClass, repeating its lookup inline
        // instead of calling it.
        Class s = which_Class;
        if (s == null) {
            try {s = Class.forName("com.ibm.dse.gui.SpToggleButton");} catch (ClassNotFoundException exception){throw new NoClassDefFoundError(exception.getMessage());}
            which_Class = s;
        }  aBeanDescriptor = new BeanDescriptor( s );
        aBeanDescriptor.setDisplayName("SpToggleButton");
        aBeanDescriptor.setShortDescription("com.ibm.dse.gui.SpToggleButton");
    } catch (Throwable exc){}
    return aBeanDescriptor;
}

public EventSetDescriptor[] getEventSetDescriptors() {
    try {
        // An empty array declares that the bean has no events. Returning null would instead ask
        // the Introspector to find them by reflection.
        EventSetDescriptor[] arrayOfEventSetDescriptors = {
        };
        return arrayOfEventSetDescriptors;
    } catch (Throwable exc) {
        handleException(exc);
        return null;
    }
}

public Image getIcon(int iconKind) {
    Image anImage = null;
    // Only the two color kinds have images. Both monochrome kinds fall through and return null, as
    // does a resource that loadImage cannot find.
    if (iconKind == BeanInfo.ICON_COLOR_16x16)
        anImage = loadImage("/com/ibm/dse/gui/Jtbutn16.gif");
    if (iconKind == BeanInfo.ICON_COLOR_32x32)
        anImage = loadImage("/com/ibm/dse/gui/Jtbutn32.gif");
    return anImage;
}

public MethodDescriptor[] getMethodDescriptors(){
    try {
        // Empty for the same reason as the event list: no methods are declared rather than left to
        // automatic analysis.
        MethodDescriptor[] arrayOfMethodDescriptors = {
        };
        return arrayOfMethodDescriptors;
    } catch (Throwable exc){
        handleException(exc);
        return null;
    }
}

public PropertyDescriptor[] getPropertyDescriptors(){
    try {
        // Six descriptors in a fixed order. An element is null when both of its construction paths
        // fail, and the array still has six slots.
        PropertyDescriptor[] arrayOfPropertyDescriptors = {
            activatedOkKeyPropertyDescriptor(),
                helpIDPropertyDescriptor(),
                horizontalAlignmentPropertyDescriptor(),
                horizontalTextPositionPropertyDescriptor(),
                verticalAlignmentPropertyDescriptor(),
                verticalTextPositionPropertyDescriptor(),
        };
        return arrayOfPropertyDescriptors;
    } catch (Throwable exc){
        handleException(exc);
        return null;
    }
}

/**
 * Empty on purpose in effect: every caught Throwable in this class is discarded here, with no
 * logging.
 */
private void handleException(Throwable exception) {
}

public PropertyDescriptor helpIDPropertyDescriptor() {
    PropertyDescriptor aPropertyDescriptor = null;
    java.lang.reflect.Method getter = null;
    java.lang.reflect.Method setter = null;
    try {
        try {
            try {
                Class [] types = new Class[]{};
                getter = getBeanClass().getMethod("getHelpID", types);
            } catch (Throwable exception1) {
                handleException(exception1);
                getter = (findMethod(getBeanClass(), "getHelpID", 0));
            }
            try {
                // Fills the static String cache once, and the lookup below reuses it on later
                // calls.
                if (stringClass == null) {
                    try {stringClass = Class.forName("java.lang.String");} catch (ClassNotFoundException exception){throw new NoClassDefFoundError(exception.getMessage());}
                }
                Class [] paramList = new Class[]{stringClass};
                setter = getBeanClass().getMethod("setHelpID", paramList);
            } catch (Throwable exception) {
                handleException(exception);
                setter = findMethod(getBeanClass(), "setHelpID", 1);
            }
            aPropertyDescriptor = new PropertyDescriptor("helpID", getter, setter);
        } catch (Throwable exc) {
            handleException(exc);
            aPropertyDescriptor = new PropertyDescriptor("helpID", getBeanClass());
        }
        aPropertyDescriptor.setDisplayName("DSE_helpID");
        aPropertyDescriptor.setShortDescription("helpID");
        // Sets an empty enumerationValues array under that attribute name.
        aPropertyDescriptor.setValue("enumerationValues", new Object[]{
        });
        // If this editor class cannot be loaded, the ClassNotFoundException goes to the outer
        // catch. The descriptor is still returned, already carrying its display name, description
        // and enumerationValues, but without an editor.
        aPropertyDescriptor.setPropertyEditorClass(java.lang.Class.forName("sun.beans.editors.StringEditor"));
    } catch (Throwable exception2) {
        handleException(exception2);
    }
    return aPropertyDescriptor;
}

public PropertyDescriptor horizontalAlignmentPropertyDescriptor() {
    PropertyDescriptor aPropertyDescriptor = null;
    java.lang.reflect.Method getter = null;
    java.lang.reflect.Method setter = null;
    try {
        try {
            try {
                Class [] types = new Class[]{};
                getter = getBeanClass().getMethod("getHorizontalAlignment", types);
            } catch (Throwable exception1) {
                handleException(exception1);
                getter = (findMethod(getBeanClass(), "getHorizontalAlignment", 0));
            }
            try {
                // The alignment setter is matched with a primitive int parameter. Other parameter
                // types are reached only through the findMethod fallback, which ignores types.
                Class [] paramList = new Class[]{int.class};
                setter = getBeanClass().getMethod("setHorizontalAlignment", paramList);
            } catch (Throwable exception) {
                handleException(exception);
                setter = findMethod(getBeanClass(), "setHorizontalAlignment", 1);
            }
            aPropertyDescriptor = new PropertyDescriptor("horizontalAlignment", getter, setter);
        } catch (Throwable exc) {
            handleException(exc);
            aPropertyDescriptor = new PropertyDescriptor("horizontalAlignment", getBeanClass());
        }
        // Marked bound like activatedOkKey. This applies after either construction path.
        aPropertyDescriptor.setBound(true);
        aPropertyDescriptor.setShortDescription("Horizontal alignment of icon and text in button");
    } catch (Throwable exception2) {
        handleException(exception2);
    }
    return aPropertyDescriptor;
}

public PropertyDescriptor horizontalTextPositionPropertyDescriptor() {
    PropertyDescriptor aPropertyDescriptor = null;
    java.lang.reflect.Method getter = null;
    java.lang.reflect.Method setter = null;
    try {
        try {
            try {
                Class [] types = new Class[]{};
                getter = getBeanClass().getMethod("getHorizontalTextPosition", types);
            } catch (Throwable exception1) {
                handleException(exception1);
                getter = (findMethod(getBeanClass(), "getHorizontalTextPosition", 0));
            }
            try {
                Class [] paramList = new Class[]{int.class};
                setter = getBeanClass().getMethod("setHorizontalTextPosition", paramList);
            } catch (Throwable exception) {
                handleException(exception);
                setter = findMethod(getBeanClass(), "setHorizontalTextPosition", 1);
            }
            aPropertyDescriptor = new PropertyDescriptor("horizontalTextPosition", getter, setter);
        } catch (Throwable exc) {
            handleException(exc);
            aPropertyDescriptor = new PropertyDescriptor("horizontalTextPosition", getBeanClass());
        }
        aPropertyDescriptor.setBound(true);
        aPropertyDescriptor.setShortDescription("Horizontal position of text relative to the icon");
    } catch (Throwable exception2) {
        handleException(exception2);
    }
    return aPropertyDescriptor;
}

public PropertyDescriptor verticalAlignmentPropertyDescriptor() {
    PropertyDescriptor aPropertyDescriptor = null;
    java.lang.reflect.Method getter = null;
    java.lang.reflect.Method setter = null;
    try {
        try {
            try {
                Class [] types = new Class[]{};
                getter = getBeanClass().getMethod("getVerticalAlignment", types);
            } catch (Throwable exception1) {
                handleException(exception1);
                getter = (findMethod(getBeanClass(), "getVerticalAlignment", 0));
            }
            try {
                Class [] paramList = new Class[]{int.class};
                setter = getBeanClass().getMethod("setVerticalAlignment", paramList);
            } catch (Throwable exception) {
                handleException(exception);
                setter = findMethod(getBeanClass(), "setVerticalAlignment", 1);
            }
            aPropertyDescriptor = new PropertyDescriptor("verticalAlignment", getter, setter);
        } catch (Throwable exc) {
            handleException(exc);
            aPropertyDescriptor = new PropertyDescriptor("verticalAlignment", getBeanClass());
        }
        aPropertyDescriptor.setBound(true);
        aPropertyDescriptor.setShortDescription("Vertical alignment of icon and text in button");
    } catch (Throwable exception2) {
        handleException(exception2);
    }
    return aPropertyDescriptor;
}

public PropertyDescriptor verticalTextPositionPropertyDescriptor() {
    PropertyDescriptor aPropertyDescriptor = null;
    java.lang.reflect.Method getter = null;
    java.lang.reflect.Method setter = null;
    try {
        try {
            try {
                Class [] types = new Class[]{};
                getter = getBeanClass().getMethod("getVerticalTextPosition", types);
            } catch (Throwable exception1) {
                handleException(exception1);
                getter = (findMethod(getBeanClass(), "getVerticalTextPosition", 0));
            }
            try {
                Class [] paramList = new Class[]{int.class};
                setter = getBeanClass().getMethod("setVerticalTextPosition", paramList);
            } catch (Throwable exception) {
                handleException(exception);
                setter = findMethod(getBeanClass(), "setVerticalTextPosition", 1);
            }
            aPropertyDescriptor = new PropertyDescriptor("verticalTextPosition", getter, setter);
        } catch (Throwable exc) {
            handleException(exc);
            aPropertyDescriptor = new PropertyDescriptor("verticalTextPosition", getBeanClass());
        }
        // Unlike the other alignment and position descriptors, this one is not marked bound, so it
        // keeps the PropertyDescriptor default.
        aPropertyDescriptor.setShortDescription("Vertical position of text relative to the icon");
    } catch (Throwable exception2) {
        handleException(exception2);
    }
    return aPropertyDescriptor;
}
}
