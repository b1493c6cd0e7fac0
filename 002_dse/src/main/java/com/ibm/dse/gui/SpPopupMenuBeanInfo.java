/*
 * Describes SpPopupMenu to the JavaBeans introspector. getBeanClass resolves the bean class once
 * and caches it in a static field. Each property builder looks up the getter and setter by exact
 * signature; when that lookup throws, it falls back to a name-and-arity scan in findMethod.
 * getPropertyDescriptors collects the three descriptors, getAdditionalBeanInfo adds the
 * superclass's introspected info, and the event-set and method arrays are empty. handleException
 * does nothing, so a builder can return null or a partly configured descriptor without any trace.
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

public class SpPopupMenuBeanInfo extends SimpleBeanInfo {
	/**
	 * Static class caches filled on first use and never cleared; they are unsynchronized, so
	 * concurrent first calls may each call Class.forName, which returns the same Class object
	 * either way.
	 */
	static Class popupMenuClass;
	static Class spPanelClass;
	static Class stringClass;
/**
 * Static reserved method...
 */
static final private void reserved() {
}
/**
 * alternativeDataNamePropertyDescriptor method comment
 */
public PropertyDescriptor alternativeDataNamePropertyDescriptor() {

	// Stays null only if even the fallback constructor throws; getPropertyDescriptors then carries
	// a null entry in that slot.
	PropertyDescriptor pd = null;

	try {
		try {
			Method getter = null;
			int index = -1;

			try {
				Class[] params = {};
				getter = (getBeanClass()).getMethod("getAlternativeDataName", params);
			} catch (Throwable exc) {
				handleException(exc);
				// If getMethod throws, e.g. NoSuchMethodException, findMethod returns the first
				// public method with this name and no parameters, or null.
				getter = findMethod(getBeanClass(), "getAlternativeDataName", 0);
			}

			Method setter = null;

			try {
				Class[] params = new Class[1];
				Class class01 = stringClass;
				if (class01 == null) {
					try {
						class01 = Class.forName("java.lang.String");
					} catch (ClassNotFoundException exc) {
						throw new NoClassDefFoundError(exc.getMessage());
					}
					// Shared with dataToClearPropertyDescriptor, so the String class is loaded at
					// most once across both builders on a single thread.
					stringClass = class01;
				}
				params[0] = class01;
				setter = (getBeanClass()).getMethod("setAlternativeDataName", params);
			} catch (Throwable exc) {
				handleException(exc);
				setter = findMethod(getBeanClass(), "setAlternativeDataName", 1);
			}
			// Throws IntrospectionException when the getter and setter types disagree or no usable
			// method was found; the fallback constructor below then derives the get and set
			// methods from the property name by JavaBeans naming rules.
			pd = new PropertyDescriptor("alternativeDataName", getter, setter);
		} catch (Throwable exc) {
			handleException(exc);
			pd = new PropertyDescriptor("alternativeDataName", getBeanClass());
		}

		pd.setBound(true);
		// Hidden properties are meant for tools rather than people, so builders do not list this
		// one in ordinary property sheets.
		pd.setHidden(true);
	} catch (Throwable exc) {
		handleException(exc);
		;
	}

	return pd;

}
/**
 * dataToClearPropertyDescriptor method comment
 */
public PropertyDescriptor dataToClearPropertyDescriptor() {

	PropertyDescriptor pd = null;

	try {
		try {
			Method getter = null;
			int index = -1;

			try {
				Class[] params = {};
				getter = (getBeanClass()).getMethod("getDataToClear", params);
			} catch (Throwable exc) {
				handleException(exc);
				getter = findMethod(getBeanClass(), "getDataToClear", 0);
			}

			Method setter = null;

			try {
				Class[] params = new Class[1];
				Class class01 = stringClass;
				if (class01 == null) {
					try {
						class01 = Class.forName("java.lang.String");
					} catch (ClassNotFoundException exc) {
						throw new NoClassDefFoundError(exc.getMessage());
					}
					stringClass = class01;
				}
				params[0] = class01;
				setter = (getBeanClass()).getMethod("setDataToClear", params);
			} catch (Throwable exc) {
				handleException(exc);
				setter = findMethod(getBeanClass(), "setDataToClear", 1);
			}
			pd = new PropertyDescriptor("dataToClear", getter, setter);
		} catch (Throwable exc) {
			handleException(exc);
			pd = new PropertyDescriptor("dataToClear", getBeanClass());
		}

		// Unlike the other two properties, dataToClear is hidden but not marked bound.
		pd.setHidden(true);
	} catch (Throwable exc) {
		handleException(exc);
		;
	}

	return pd;

}
/** 
 * Find Bean method.
 *
 * @param         aClass Class to search through
 *
 * @param         methodName String
 *
 * @param         numParams int
 *
 * @return method named method
 */
public static java.lang.reflect.Method findMethod(Class aClass, String methodName, int numParams) {
	java.lang.reflect.Method methodList[];

	try {
		// getMethods returns public methods, inherited ones included, in no fixed order; with
		// several same-named methods of equal arity, which one is returned is unspecified.
		methodList = aClass.getMethods();
		for (int i = 0; i < methodList.length; i++) {
			Method aMethod = methodList[i];
			Class paramList[] = aMethod.getParameterTypes();
			if (paramList.length == numParams) {
				if (aMethod.getName().equals(methodName))
					return aMethod;
			}
		}
		// Reached when no method matches both name and parameter count; any throwable during the
		// scan also yields null.
		return null;
	} catch (Throwable exc) {
		return null;
	}
}
/** 
 * Returns the bean additional bean infos.
 *
 * @return the super bean's bean infos, or null if they cannot be obtained.
 */
public BeanInfo[] getAdditionalBeanInfo() {
	BeanInfo beanInfo = null;
	Class superClass;

	try {
		// getBeanDescriptor returns null if it failed; the resulting NullPointerException lands
		// here and makes this method return null.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable exc) {
		return null;
	}
	try {
		// For SpPopupMenu the superclass is JPopupMenu, so its introspected properties are merged
		// in and this class lists only its own three.
		beanInfo = Introspector.getBeanInfo(superClass);
	} catch (IntrospectionException exc) {
		beanInfo = null;
	}

	if (beanInfo != null) {
		BeanInfo aBeanInfo[] = { beanInfo };
		return aBeanInfo;
	} else
		return null;
}
/** 
 * Returns the bean class.
 *
 * @return the bean's class object.
 */
public static Class getBeanClass() {
	Class theClass = null;
	theClass = popupMenuClass;
	if (theClass == null) {
		try {
			theClass = Class.forName("com.ibm.dse.gui.SpPopupMenu");
		} catch (ClassNotFoundException exc) {
			throw new NoClassDefFoundError(exc.getMessage());
		}
		popupMenuClass = theClass;
	}
	return theClass;
}
/** 
 * Returns the bean class name.
 *
 * @return the bean's class name.
 */
public static String getBeanClassName() {
	return "com.ibm.dse.gui.SpPopupMenu";
}
/** 
 * Returns the bean descriptor identifying the bean as a whole.
 *
 * @return the bean's descriptor.
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor beanDescriptor = null;

	try {
		Class theClass = null;
		theClass = popupMenuClass;
		// Repeats getBeanClass's lazy lookup inline; a NoClassDefFoundError here is swallowed by
		// the outer catch, so the method returns null.
		if (theClass == null) {
			try {
				theClass = Class.forName("com.ibm.dse.gui.SpPopupMenu");
			} catch (ClassNotFoundException exc) {
				throw new NoClassDefFoundError(exc.getMessage());
			}
			popupMenuClass = theClass;
		}
		beanDescriptor = new BeanDescriptor(theClass);
		beanDescriptor.setDisplayName("SpPopupMenu");
		beanDescriptor.setShortDescription("SpPopupMenu");
	} catch (Throwable t) {
		;
	}

	return beanDescriptor;
}
/** 
 * Returns the event set descriptors.
 *
 * @return the bean's event set decriptors as an array.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	try {
		EventSetDescriptor aEventSetDescriptor[] = {};
		return aEventSetDescriptor;
	} catch (Throwable exc) {
		handleException(exc);
		return null;
	}
}
/** 
 * Returns a bean icon image.
 *
 * @return the bean's icon is specified in the parameter (as a resource), or
 *         null if no icon is present.
 */
public Image getIcon(int iconKind) {
	Image iconImage = null;

	// Only the 16x16 and 32x32 colour kinds have icons; monochrome kinds return null. loadImage
	// returns null if the resource is absent.
	if (iconKind == BeanInfo.ICON_COLOR_16x16) {
		iconImage = loadImage("/com/ibm/dse/gui/Popupm16.gif");
	}

	if (iconKind == BeanInfo.ICON_COLOR_32x32) {
		iconImage = loadImage("/com/ibm/dse/gui/Popupm32.gif");
	}

	return iconImage;
}
/** 
 * Returns the method descriptors.
 *
 * @return the bean's method decriptors as an array.
 */
public MethodDescriptor[] getMethodDescriptors() {
	try {
		MethodDescriptor aMethodDescriptor[] = {};
		return aMethodDescriptor;
	} catch (Throwable exc) {
		handleException(exc);
		return null;
	}
}
/** 
 * Returns the property descriptors.
 *
 * @return the bean's properties, as an array of PropertyDescriptor objects.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	try {
		// Each builder catches its own failures, so this catch rarely fires; a failed builder
		// shows up as a null element rather than a null array.
		PropertyDescriptor aPropertyDescriptor[] = {
			alternativeDataNamePropertyDescriptor(),
				dataToClearPropertyDescriptor(),
				spPanelPropertyDescriptor(),
	};
		return aPropertyDescriptor;
	}
	catch (Throwable exc)
	{
		handleException(exc);
		return null;
	}
}
/**
 * Universal uncaught exception handler for this BeanInfo; exceptions are ignored
 */
private void handleException(Throwable exception) {

}
/**
 * spPanelPropertyDescriptor method comment
 */
public PropertyDescriptor spPanelPropertyDescriptor() {

	PropertyDescriptor pd = null;

	try {
		try {
			Method getter = null;
			int index = -1;

			try {
				Class[] params = {};
				getter = (getBeanClass()).getMethod("getSpPanel", params);
			} catch (Throwable exc) {
				handleException(exc);
				getter = findMethod(getBeanClass(), "getSpPanel", 0);
			}

			Method setter = null;

			try {
				Class[] params = new Class[1];
				Class class01 = spPanelClass;
				if (class01 == null) {
					try {
						class01 = Class.forName("com.ibm.dse.gui.SpPanel");
					} catch (ClassNotFoundException exc) {
						throw new NoClassDefFoundError(exc.getMessage());
					}
					spPanelClass = class01;
				}
				// The setter parameter type is SpPanel, matching setSpPanel, which also registers
				// the menu as an outsider of that panel.
				params[0] = class01;
				setter = (getBeanClass()).getMethod("setSpPanel", params);
			} catch (Throwable exc) {
				handleException(exc);
				setter = findMethod(getBeanClass(), "setSpPanel", 1);
			}
			pd = new PropertyDescriptor("spPanel", getter, setter);
		} catch (Throwable exc) {
			handleException(exc);
			pd = new PropertyDescriptor("spPanel", getBeanClass());
		}

		pd.setBound(true);
		pd.setDisplayName("DSECoordinatedPanel");
		pd.setShortDescription("The  DSECoordinatedPanel panel the button group is related to");
		// Stores a named attribute on the descriptor, set to false, for builder tools that read it
		// through getValue.
		pd.setValue("ivjDesignTimeProperty", Boolean.valueOf(false));
	} catch (Throwable exc) {
		handleException(exc);
		;
	}

	return pd;

}
}
