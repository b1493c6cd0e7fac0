/*
 * Describes the SpErrorLabel bean to JavaBeans builder tools through a descriptor, 16x16 and 32x32
 * color icons, four int properties, and empty event and method lists. It also chains in the
 * superclass's bean info. The bean class is loaded once by getBeanClass or getBeanDescriptor and
 * cached in a shared static field. The four property factories resolve getter and setter methods
 * by reflection and fall back to findMethod when an exact signature is missing. Every caught
 * failure goes to an empty handleException, so a part that fails comes back as null rather than an
 * exception.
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

public class SpErrorLabelBeanInfo
    extends SimpleBeanInfo
{
  private static final String COPYRIGHT = "(c) Copyright Acme Ltd 1998, 1999. ";
  /**
   * Cache for the loaded bean class; null until getBeanClass or getBeanDescriptor first loads it,
   * and both methods fill it the same way.
   */
  static Class spErrorLabelClass = null;

  /**
   * Finds a public method of the given class by name and parameter count.
   * @return  java.lang.reflect.Method;  The first matching method or null.
   */
public static Method findMethod(Class aClass, String methodName, int parameterCount) {
	// getMethods includes inherited public methods, so a match may come from a superclass. If
	// several overloads share the name and count, whichever the array lists first wins.
	try {
		Method methods[] = aClass.getMethods();
		for (int index = 0; index < methods.length; index++) {
			Method method = methods[index];
			if ((method.getParameterTypes().length == parameterCount) && (method.getName().equals(methodName))) {
				return method;
			}
		}
	} catch (Throwable t) {
		// Any reflection failure, including a security restriction, is reported the same as "not
		// found".
		return null;
	}
	return null;
}

  /**
   * Returns the bean info of the bean's super class.
   * @return  BeanInfo[];  An array containing the super class' bean info or null.
   */
  public BeanInfo[] getAdditionalBeanInfo(){
    // get the super class' bean info
    BeanInfo beaninfoSuper = null;
    Class superclass;
    try {
      // If getBeanDescriptor returned null, the chained call throws NullPointerException, and that
      // is caught here.
      superclass = getBeanDescriptor().getBeanClass().getSuperclass();
    } catch (Throwable t){
      return null;  // can't get bean descriptor, nothing to return
    }
    try {
      // Introspecting the superclass lets its properties and events be merged with this class's
      // own descriptors, since the introspector consults the returned array.
      beaninfoSuper = Introspector.getBeanInfo(superclass);
    } catch (IntrospectionException i) {
      // no bean info available for the super class
    }
    if (beaninfoSuper != null) {
      BeanInfo beaninfoSuperArray[] = new BeanInfo[1];
      beaninfoSuperArray[0] = beaninfoSuper;
      return beaninfoSuperArray;
    }
    return null;
} // end getadditionalBeanInfo

  /**
   * @return  java.lang.Class;  The bean class
   * 
   */
public static java.lang.Class getBeanClass() {
	// Concurrent first calls may each run Class.forName, but they store the same Class object, so
	// the cache stays consistent.
	java.lang.Class beanClass = spErrorLabelClass;
	if( beanClass == null )
		try {
			beanClass = Class.forName( getBeanClassName() );
			spErrorLabelClass = beanClass;
		} catch( ClassNotFoundException exception ) {
			// The checked exception becomes an Error, so callers without a throws clause still see
			// the failure; the property factories catch it as a Throwable.
			throw new java.lang.NoClassDefFoundError( exception.getMessage() );
		}
	return beanClass;
}
  /**
   * @return  java.lang.String;  The fully qualified name of the bean class.
   * 
   */
static public java.lang.String getBeanClassName() {
 return "com.ibm.dse.gui.SpErrorLabel";
}

  /**
   * @return  java.beans.BeanDescriptor;  The bean descriptor, or null if it cannot be created.
   * 
   */
  public BeanDescriptor getBeanDescriptor() {
  BeanDescriptor beanDescriptor = null;
  try {
    Class beanClass = spErrorLabelClass;
    if( beanClass == null )
    try {
      // Loads by the same literal name that getBeanClassName returns; a rename must change both
      // places.
      beanClass = Class.forName( "com.ibm.dse.gui.SpErrorLabel" );
      spErrorLabelClass = beanClass;
    } catch( ClassNotFoundException exception ) {
      // This Error is caught by the outer catch below, so a missing bean class makes this method
      // return null instead of throwing.
      throw new java.lang.NoClassDefFoundError( exception.getMessage() );
    }
    beanDescriptor = new BeanDescriptor( beanClass );
    beanDescriptor.setDisplayName ("SpErrorLabel");
    beanDescriptor.setShortDescription( "com.ibm.dse.gui.SpErrorLabel" );
  } catch (Throwable t) {}
  return beanDescriptor;
}

  /**
   * Returns the bean's event set descriptors (none).
   * 
   */
public EventSetDescriptor[] getEventSetDescriptors() {
	try {
		// An empty array declares that the bean has no event sets, whereas null would ask the
		// introspector to discover them by reflection.
		EventSetDescriptor edArray[] = {
		};
		return edArray;
	}
	catch (Throwable t) {
		handleException(t);
	}
	return null;
}

  /**
   * @return  java.awt.Image;  The bean icon for the color icon kinds, otherwise null.
   * 
   * @param iconKind int;  the icon kind, as defined in the Beaninfo interface
   */
public Image getIcon(int iconKind) {
	Image image = null;
	// Only the two color kinds have images; the monochrome kinds return null. The leading slash
	// makes loadImage resolve the path from the classpath root, and it yields null if the resource
	// is absent.
	if( iconKind == ICON_COLOR_16x16 )
		image = loadImage( "/com/ibm/dse/gui/ErrLabel16.gif" );
	if( iconKind == ICON_COLOR_32x32 )
		image = loadImage( "/com/ibm/dse/gui/ErrLabel32.gif" );
	return image;
}

  /**
   * Returns the bean's method descriptors (none).
   * 
   */
public MethodDescriptor[] getMethodDescriptors() {
	try {
		// An empty array states that no methods are exposed; null would make the introspector
		// expose all public methods it finds.
		MethodDescriptor mdArray[] = { 
		 };
		return mdArray;
	}
	catch (Throwable t) {
		handleException(t);
	}
	return null;
}

  /**
   * Returns the bean's property descriptors.
   * 
   */
public PropertyDescriptor[] getPropertyDescriptors() {
	try {
		// Each factory swallows its own failures and returns null, so this array can hold null
		// entries rather than throwing.
		PropertyDescriptor pdArray[] = {
			horizontalAlignmentPropertyDescriptor(),
			horizontalTextPositionPropertyDescriptor(),
			verticalAlignmentPropertyDescriptor(),
			verticalTextPositionPropertyDescriptor()
		};
		return pdArray;
	}
	catch (Throwable t) {
		handleException(t);
	}
	return null;
}

  /**
   * Called whenever an exception is caught; ignores it.
   * 
   */
private void handleException(Throwable t) {
}

  /**
   * @return  java.beans.PropertyDescriptor;  The descriptor of the horizontalAlignment property.
   * 
  */
public PropertyDescriptor horizontalAlignmentPropertyDescriptor() {
	PropertyDescriptor propertyDescriptor = null;
	try {
		
		try {
			Method getMethod = null;
			try {
				Class[] getArgs = {};
				// Tries the exact signature first: no arguments for the getter and one int for the
				// setter.
				getMethod = getBeanClass().getMethod("getHorizontalAlignment", getArgs);
			} catch (Throwable t) {
				handleException(t);
				// The fallback matches only name and parameter count, so a differently typed
				// overload could be chosen; null results when nothing matches.
				getMethod = findMethod(getBeanClass(), "getHorizontalAlignment", 0);
			}
			
			Method setMethod = null;
			
			try {
				Class[] setArgs = { Integer.TYPE };
				setMethod = getBeanClass().getMethod("setHorizontalAlignment", setArgs);
			} catch (Throwable t) {
				handleException(t);
				setMethod = findMethod(getBeanClass(), "setHorizontalAlignment", 1);
			}
			 // If this constructor rejects the method pair, the catch below retries with
			 // name-based lookup on the bean class.
			 propertyDescriptor = new PropertyDescriptor("horizontalAlignment", getMethod, setMethod);
		 } catch (Throwable t) {
			handleException(t);
			// This constructor derives getHorizontalAlignment and setHorizontalAlignment from the
			// property name. If either is missing it throws, propertyDescriptor stays null, and
			// the method returns null.
			propertyDescriptor = new PropertyDescriptor("horizontalAlignment", getBeanClass());
		 }
		// Marks the property as firing PropertyChangeEvent, so builder tools may connect listeners
		// to it.
		propertyDescriptor.setBound( true );
		propertyDescriptor.setShortDescription( "Horizontal alignment of icon and text in button" );
	} catch (Throwable t) {
		handleException(t);
	}
	return propertyDescriptor;		 
}

  /**
   * @return  java.beans.PropertyDescriptor;  The descriptor of the horizontalTextPosition property.
   * 
  */
public PropertyDescriptor horizontalTextPositionPropertyDescriptor() {
	PropertyDescriptor propertyDescriptor = null;
	try {
		
		try {
			Method getMethod = null;
			try {
				Class[] getArgs = {};
				// Same lookup sequence as horizontalAlignmentPropertyDescriptor: exact getter,
				// then name-and-count fallback.
				getMethod = getBeanClass().getMethod("getHorizontalTextPosition", getArgs);
			} catch (Throwable t) {
				handleException(t);
				getMethod = findMethod(getBeanClass(), "getHorizontalTextPosition", 0);
			}
			
			Method setMethod = null;
			
			try {
				Class[] setArgs = { Integer.TYPE };
				setMethod = getBeanClass().getMethod("setHorizontalTextPosition", setArgs);
			} catch (Throwable t) {
				handleException(t);
				setMethod = findMethod(getBeanClass(), "setHorizontalTextPosition", 1);
			}
			 propertyDescriptor = new PropertyDescriptor("horizontalTextPosition", getMethod, setMethod);
		 } catch (Throwable t) {
			handleException(t);
			propertyDescriptor = new PropertyDescriptor("horizontalTextPosition", getBeanClass());
		 }
		// Unlike the alignment properties, setBound is not called here, so the descriptor keeps
		// the default unbound state.
		propertyDescriptor.setShortDescription( "Horizontal position of text relative to the icon" );
	} catch (Throwable t) {
		handleException(t);
	}
	return propertyDescriptor;		 
}

  /**
   * @return  java.beans.PropertyDescriptor;  The descriptor of the verticalAlignment property.
   * 
  */
public PropertyDescriptor verticalAlignmentPropertyDescriptor() {
	PropertyDescriptor propertyDescriptor = null;
	try {
		
		try {
			Method getMethod = null;
			try {
				Class[] getArgs = {};
				// Same exact-then-fallback lookup as the other property factories, with an int
				// setter.
				getMethod = getBeanClass().getMethod("getVerticalAlignment", getArgs);
			} catch (Throwable t) {
				handleException(t);
				getMethod = findMethod(getBeanClass(), "getVerticalAlignment", 0);
			}
			
			Method setMethod = null;
			
			try {
				Class[] setArgs = { Integer.TYPE };
				setMethod = getBeanClass().getMethod("setVerticalAlignment", setArgs);
			} catch (Throwable t) {
				handleException(t);
				setMethod = findMethod(getBeanClass(), "setVerticalAlignment", 1);
			}
			 propertyDescriptor = new PropertyDescriptor("verticalAlignment", getMethod, setMethod);
		 } catch (Throwable t) {
			handleException(t);
			// The name-based fallback throws when the accessors cannot be derived, and the method
			// then returns null.
			propertyDescriptor = new PropertyDescriptor("verticalAlignment", getBeanClass());
		 }
		// Bound, like horizontalAlignment, so tools expect change events for this property.
		propertyDescriptor.setBound( true );
		propertyDescriptor.setShortDescription( "Vertical alignment of icon and text in button" );
	} catch (Throwable t) {
		handleException(t);
	}
	return propertyDescriptor;		 
}

  /**
   * @return  java.beans.PropertyDescriptor;  The descriptor of the verticalTextPosition property.
   * 
  */
public PropertyDescriptor verticalTextPositionPropertyDescriptor() {
	PropertyDescriptor propertyDescriptor = null;
	try {
		
		try {
			Method getMethod = null;
			try {
				Class[] getArgs = {};
				// Same lookup sequence as the other three property factories.
				getMethod = getBeanClass().getMethod("getVerticalTextPosition", getArgs);
			} catch (Throwable t) {
				handleException(t);
				getMethod = findMethod(getBeanClass(), "getVerticalTextPosition", 0);
			}
			
			Method setMethod = null;
			
			try {
				Class[] setArgs = { Integer.TYPE };
				setMethod = getBeanClass().getMethod("setVerticalTextPosition", setArgs);
			} catch (Throwable t) {
				handleException(t);
				setMethod = findMethod(getBeanClass(), "setVerticalTextPosition", 1);
			}
			 propertyDescriptor = new PropertyDescriptor("verticalTextPosition", getMethod, setMethod);
		 } catch (Throwable t) {
			handleException(t);
			propertyDescriptor = new PropertyDescriptor("verticalTextPosition", getBeanClass());
		 }
		// Left unbound, matching horizontalTextPosition.
		propertyDescriptor.setShortDescription( "Vertical position of text relative to the icon" );
	} catch (Throwable t) {
		handleException(t);
	}
	return propertyDescriptor;		 
}
}
