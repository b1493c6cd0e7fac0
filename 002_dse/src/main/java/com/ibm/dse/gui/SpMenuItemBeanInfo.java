/*
 * Supplies JavaBeans introspection metadata for the SpMenuItem class: a bean descriptor, color
 * icons, four property descriptors, three method descriptors and the superclass's BeanInfo to
 * merge in. Each descriptor builder first asks for the accessor by exact signature, falls back to
 * findMethod by name and argument count, then builds the descriptor, falling back to a simpler
 * constructor. The bean class is loaded lazily into the static spMenuItemClass, which getBeanClass
 * and getBeanDescriptor both fill and read. Errors are passed to handleException and dropped, so a
 * builder can return null or a partly configured descriptor, and the arrays can then hold null
 * entries.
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

public class SpMenuItemBeanInfo extends SimpleBeanInfo
{
	private static final String COPYRIGHT = "(c) Copyright Example Corp 2000. ";
	/**
	 * Cached bean class, null until getBeanClass or getBeanDescriptor first loads it by name.
	 */
	static Class spMenuItemClass;


public SpMenuItemBeanInfo() {
}
/**
 * Builds a one-element array with the superclass's BeanInfo so introspection also picks up
 * inherited features; returns null when the superclass cannot be reached or introspected.
 */
public BeanInfo[] getAdditionalBeanInfo() {

	BeanInfo result [] = null;
	BeanInfo r = null;

	Class superClass = null;
	try {
		// If getBeanDescriptor returned null, this call throws and the catch returns null instead
		// of an array.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable th) {
		return null;
	}

	try {
		r = Introspector.getBeanInfo(superClass);
	} catch (IntrospectionException ex) {};

	if (r != null) {
		result = new BeanInfo[1];
		result[0] = r;
		return result;
	} else {
		return null;
	}
} 
/**
 * Loads the class on first use; a ClassNotFoundException becomes NoClassDefFoundError, an Error
 * that the Throwable catches in the descriptor builders absorb.
 */
public static Class getBeanClass() {
	if (spMenuItemClass == null) {
		try {
			spMenuItemClass = Class.forName("com.ibm.dse.gui.SpMenuItem");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	return spMenuItemClass;
}
public static String getBeanClassName() {
	return "com.ibm.dse.gui.SpMenuItem";
}
/**
 * Returns null if loading the class or building the descriptor throws, because the outer catch
 * ignores the error and leaves bd unset.
 */
public BeanDescriptor getBeanDescriptor() {

	BeanDescriptor bd = null;

	try  {

			if (spMenuItemClass == null) {
				try {
					spMenuItemClass = Class.forName("com.ibm.dse.gui.SpMenuItem");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			bd = new BeanDescriptor(spMenuItemClass);
			bd.setDisplayName ("SpMenuItem");
			bd.setShortDescription ("SpMenuItem");

	} catch (Throwable ex) {
	}

	return bd;
}
/**
 * An empty array, unlike null, declares that the bean exposes no event sets rather than asking the
 * Introspector to discover them.
 */
public EventSetDescriptor[] getEventSetDescriptors() {

	try{
			EventSetDescriptor ev[] = {
			};

			return ev;
	}catch (Throwable ex) {
			handleException(ex);
			return null;
	}
}
/**
 * Only the two color sizes have images; monochrome icon kinds fall through and return null.
 */
public Image getIcon(int iconKind) {
	Image result = null;

	if (iconKind == BeanInfo.ICON_COLOR_16x16) {
			// loadImage resolves this absolute classpath path relative to this class's resources
			// and yields null when the resource is missing.
			result = loadImage("/com/ibm/dse/gui/Menuit16.gif");
	};

	if (iconKind == BeanInfo.ICON_COLOR_32x32) {
			result = loadImage("/com/ibm/dse/gui/Menuit32.gif");
	};

	return result;
}
/**
 * Order follows the builder calls; a builder that failed contributes a null element.
 */
public MethodDescriptor[] getMethodDescriptors() {

	try{
			MethodDescriptor md[] = { 
					getSpMenuMethodDescriptor(),
					MenuItemActivatedMethodDescriptor(),
					setSpMenu_comibmdseguiSpMenuMethodDescriptor()
			};

			return md;
	}catch (Throwable ex) {
			handleException(ex);
			return null;
	}
}
public PropertyDescriptor[] getPropertyDescriptors() {
	try{
			PropertyDescriptor pd[] = {
					dataToClearPropertyDescriptor(),
					navigationParametersPropertyDescriptor(),
					spMenuPropertyDescriptor(),
					typePropertyDescriptor()
			};



			return pd;
	}catch (Throwable ex) {
			handleException(ex);
			return null;
	}
}
/**
 * Method getSpMenuMethodDescriptor.
 * method descriptor of the getSpMenu method
 * @return MethodDescriptor
 */
public MethodDescriptor getSpMenuMethodDescriptor(){
	MethodDescriptor md = null;
	try{
		Method _getSpMenuMethod = null; 
		try {
					// Exact lookup of the no-argument getter; if it throws, findMethod takes the
					// first public method with that name and zero parameters.
					_getSpMenuMethod =  getBeanClass().getMethod("getSpMenu", new Class[] {});
		} catch(Throwable th) {
			handleException(th);
			_getSpMenuMethod = SpMenuItemBeanInfo.findMethod(getBeanClass(), "getSpMenu", 0);
		}
		try {
			ParameterDescriptor parameterDescriptors [] = {
			};
			// An empty parameter array matches the zero-argument method; if this constructor
			// throws, the one-argument form is tried instead.
			md = new MethodDescriptor (_getSpMenuMethod, parameterDescriptors);
		} catch(Throwable th) {
			handleException(th);
			md = new MethodDescriptor (_getSpMenuMethod);
		}
	}catch(Throwable th){
		handleException(th);
	};
	return md;
}
/**
 * Receives every caught error from the builders and does nothing with it, so they go on with
 * whatever values they already hold.
 */
private void handleException(Throwable th) {
}
private static void reserved() {
}
/**
 * Scans public methods, inherited ones included, and returns the first whose name and parameter
 * count both match, e.g. setType with one argument whatever its parameter type; returns null when
 * nothing matches or the scan throws.
 */
public static Method findMethod(java.lang.Class cls, java.lang.String methodName, int argumentCount)
{
try{
Method[] methodsArray = cls.getMethods();
for(int i=0; i<methodsArray.length; i++){
	if(methodsArray[i].getParameterTypes().length == argumentCount && methodsArray[i].getName().equals(methodName))
		return methodsArray[i];}
return null;}
catch (Throwable ex){
return null;}
}
/**
 * Method dataToClearPropertyDescriptor.
 * method descriptor of property part of data to clear
 * @return PropertyDescriptor
 */
public PropertyDescriptor dataToClearPropertyDescriptor(){
	PropertyDescriptor pd = null;
	try{
		Method _dataToClearGetMethod = null;
		try {
					_dataToClearGetMethod =  getBeanClass().getMethod("getDataToClear", new Class[] {});
		} catch(Throwable th) {
			handleException(th);
			_dataToClearGetMethod = SpMenuItemBeanInfo.findMethod(getBeanClass(), "getDataToClear", 0);
		}
		Method _dataToClearSetMethod = null;
		try {
					// The setter must take a String; otherwise the one-argument fallback accepts
					// any overload.
					_dataToClearSetMethod =  getBeanClass().getMethod("setDataToClear", new Class[] { Class.forName("java.lang.String")});
		} catch(Throwable th) {
			handleException(th);
			_dataToClearSetMethod = SpMenuItemBeanInfo.findMethod(getBeanClass(), "setDataToClear", 1);
		}
		try {
			pd = new PropertyDescriptor ("dataToClear", _dataToClearGetMethod, _dataToClearSetMethod);
		} catch(Throwable th) {
			handleException(th);
			// The class-based constructor locates accessors by naming convention and throws if
			// none exist, which lands in the outer catch with pd still null.
			pd = new PropertyDescriptor ("dataToClear", getBeanClass());
		}
		// If the editor class cannot be loaded, the outer catch skips the display name and
		// description, and pd is returned without them.
		pd.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.ClearButtonTypeEditor"));
		pd.setDisplayName ("DSE_dataToClear");
		pd.setShortDescription ("if clear type then Clears the data exchangers according to the value in the dataDirection property");
	}catch(Throwable th){
		handleException(th);
	};
	return pd;
}
/**
 * Method MenuItemActivatedMethodDescriptor.
 * method descriptor of the MenuItemActivated method
 * @return MethodDescriptor
 */
public MethodDescriptor MenuItemActivatedMethodDescriptor(){
	MethodDescriptor md = null;
	try{
		Method _MenuItemActivatedMethod = null; 
		try {
					_MenuItemActivatedMethod =  getBeanClass().getMethod("MenuItemActivated", new Class[] {});
		} catch(Throwable th) {
			handleException(th);
			_MenuItemActivatedMethod = SpMenuItemBeanInfo.findMethod(getBeanClass(), "MenuItemActivated", 0);
		}
		try {
			ParameterDescriptor parameterDescriptors [] = {
			};
			md = new MethodDescriptor (_MenuItemActivatedMethod, parameterDescriptors);
		} catch(Throwable th) {
			handleException(th);
			md = new MethodDescriptor (_MenuItemActivatedMethod);
		}
	}catch(Throwable th){
		handleException(th);
	};
	return md;
}
/**
 * Method navigationParametersPropertyDescriptor.
 * property descriptor of the navigation parameters
 * @return PropertyDescriptor
 */
public PropertyDescriptor navigationParametersPropertyDescriptor(){
	PropertyDescriptor pd = null;
	try{
		Method _navigationParametersGetMethod = null;
		try {
					_navigationParametersGetMethod =  getBeanClass().getMethod("getNavigationParameters", new Class[] {});
		} catch(Throwable th) {
			handleException(th);
			_navigationParametersGetMethod = SpMenuItemBeanInfo.findMethod(getBeanClass(), "getNavigationParameters", 0);
		}
		Method _navigationParametersSetMethod = null;
		try {
					// The setter is looked up with the NavigationParameters type loaded by name,
					// so a missing class sends control to the arity-based fallback.
					_navigationParametersSetMethod =  getBeanClass().getMethod("setNavigationParameters", new Class[] { Class.forName("com.ibm.dse.gui.NavigationParameters")});
		} catch(Throwable th) {
			handleException(th);
			_navigationParametersSetMethod = SpMenuItemBeanInfo.findMethod(getBeanClass(), "setNavigationParameters", 1);
		}
		try {
			pd = new PropertyDescriptor ("navigationParameters", _navigationParametersGetMethod, _navigationParametersSetMethod);
		} catch(Throwable th) {
			handleException(th);
			pd = new PropertyDescriptor ("navigationParameters", getBeanClass());
		}
		pd.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.NavigationParametersEditor"));
		pd.setDisplayName ("DSE_navigationParameters");
		pd.setShortDescription ("Parameters for Navigation Controller");
		// Stores an empty array under the "enumerationValues" attribute, so this key lists no
		// named values.
		pd.setValue("enumerationValues", new Object[] { });
	}catch(Throwable th){
		handleException(th);
	};
	return pd;
}
/**
 * Method setSpMenu_comibmdseguiSpMenuMethodDescriptor.
 * method descriptor of the setSpMenu method
 * @return MethodDescriptor
 */
public MethodDescriptor setSpMenu_comibmdseguiSpMenuMethodDescriptor(){
	MethodDescriptor md = null;
	try{
		Method _setSpMenuMethod = null; 
		try {
					_setSpMenuMethod =  getBeanClass().getMethod("setSpMenu", new Class[] { Class.forName("com.ibm.dse.gui.SpMenu")});
		} catch(Throwable th) {
			handleException(th);
			_setSpMenuMethod = SpMenuItemBeanInfo.findMethod(getBeanClass(), "setSpMenu", 1);
		}
		try {
			// The single parameter gets the programmatic name "arg1" and the display name "spM".
			ParameterDescriptor spMenuParameterDescriptor = new ParameterDescriptor();
			spMenuParameterDescriptor.setName("arg1");
			spMenuParameterDescriptor.setDisplayName("spM");
			ParameterDescriptor parameterDescriptors [] = {
				spMenuParameterDescriptor
			};
			md = new MethodDescriptor (_setSpMenuMethod, parameterDescriptors);
		} catch(Throwable th) {
			handleException(th);
			// If building with parameter descriptors fails, the descriptor is made from the Method
			// alone.
			md = new MethodDescriptor (_setSpMenuMethod);
		}
	}catch(Throwable th){
		handleException(th);
	};
	return md;
}
/**
 * Method spMenuPropertyDescriptor.
 * property descriptor of the owning menu
 * @return PropertyDescriptor
 */
public PropertyDescriptor spMenuPropertyDescriptor(){
	PropertyDescriptor pd = null;
	try{
		Method _spMenuGetMethod = null;
		try {
					// Shares the getter lookup with getSpMenuMethodDescriptor, so both descriptors
					// point at the same accessor.
					_spMenuGetMethod =  getBeanClass().getMethod("getSpMenu", new Class[] {});
		} catch(Throwable th) {
			handleException(th);
			_spMenuGetMethod = SpMenuItemBeanInfo.findMethod(getBeanClass(), "getSpMenu", 0);
		}
		Method _spMenuSetMethod = null;
		try {
					_spMenuSetMethod =  getBeanClass().getMethod("setSpMenu", new Class[] { Class.forName("com.ibm.dse.gui.SpMenu")});
		} catch(Throwable th) {
			handleException(th);
			_spMenuSetMethod = SpMenuItemBeanInfo.findMethod(getBeanClass(), "setSpMenu", 1);
		}
		try {
			pd = new PropertyDescriptor ("spMenu", _spMenuGetMethod, _spMenuSetMethod);
		} catch(Throwable th) {
			handleException(th);
			pd = new PropertyDescriptor ("spMenu", getBeanClass());
		}
		// Marked bound, declaring that changes fire PropertyChange events, and hidden so builder
		// tools keep it off the property sheet; unlike the other properties it gets no editor or
		// display name.
		pd.setBound(true);
		pd.setHidden(true);
	}catch(Throwable th){
		handleException(th);
	};
	return pd;
}
/**
 * Method typePropertyDescriptor.
 * property descriptor of the button type
 * @return PropertyDescriptor
 */
public PropertyDescriptor typePropertyDescriptor(){
	PropertyDescriptor pd = null;
	try{
		Method _typeGetMethod = null;
		try {
					_typeGetMethod =  getBeanClass().getMethod("getType", new Class[] {});
		} catch(Throwable th) {
			handleException(th);
			_typeGetMethod = SpMenuItemBeanInfo.findMethod(getBeanClass(), "getType", 0);
		}
		Method _typeSetMethod = null;
		try {
					_typeSetMethod =  getBeanClass().getMethod("setType", new Class[] { Class.forName("java.lang.String")});
		} catch(Throwable th) {
			handleException(th);
			_typeSetMethod = SpMenuItemBeanInfo.findMethod(getBeanClass(), "setType", 1);
		}
		try {
			pd = new PropertyDescriptor ("type", _typeGetMethod, _typeSetMethod);
		} catch(Throwable th) {
			handleException(th);
			pd = new PropertyDescriptor ("type", getBeanClass());
		}
		// The type property is edited through SpButtonTypeEditor; failure to load it leaves pd
		// without the display name and description set below.
		pd.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.SpButtonTypeEditor"));
		pd.setDisplayName ("DSE_type");
		pd.setShortDescription ("Specifies the type of button");
	}catch(Throwable th){
		handleException(th);
	};
	return pd;
}
}
