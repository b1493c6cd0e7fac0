/*
 * Supplies the JavaBeans introspection metadata for SpTextField: icons, a bean descriptor, 31
 * property descriptors, empty event and method descriptor arrays, and the superclass's BeanInfo
 * for merging. Each property factory looks up the getter and setter on getBeanClass() by exact
 * signature and falls back to findMethod, which matches by name and parameter count. If building
 * the descriptor still fails, it uses the naming-convention constructor, and only then applies
 * flags, editors and texts. Parameter classes and the bean class are resolved lazily into static
 * Class fields that every instance and method shares. The factories catch their own failures and
 * pass them to handleException, whose body is empty, so a failed step leaves a null or partly
 * configured result instead of an exception.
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
 * A BeanInfo class that describes the java beans properties of
 * SpTextField. 
 */
public class SpTextFieldBeanInfo
	extends SimpleBeanInfo 
	{
	private static final String COPYRIGHT = "(c) Copyright Acme Software 1998, 2000. ";
	
	static private void unused() {
}


    /**
     * Lazily resolved Class objects shared across all instances. Each starts null and is filled on
     * first use by the expression x==null ? x=Class.forName(name) : x, so later descriptor calls
     * skip the lookup. A failed forName leaves the field null, so the lookup is retried on the
     * next call that needs it.
     */
    static Class objectClass = null;
    static Class errorMessageEventClass = null;
    static Class navigationParametersClass = null;
    static Class formatterClass = null;
    static Class errorMessageListenerClass = null;
    static Class colorClass = null;
    static Class colorSettingsClass = null;
    static Class stringClass = null;
    /**
     * Cache for the bean class itself, filled by whichever of getBeanClass or getBeanDescriptor
     * runs first; both load the same class name, so either fill serves the other.
     */
    static Class spTextFieldClass = null;
    static Class textFieldMinLengthPropertyClass = null;

    /**
     * Fallback lookup used when getMethod fails on an exact signature. It scans the public methods
     * of targetClass, inherited ones included, and returns the first whose name and parameter
     * count match, ignoring parameter types. Because getMethods has no defined order, overloads
     * with the same count make the pick unpredictable. It returns null when nothing matches and
     * also when anything throws, for example on a null targetClass.
     */
    public static Method findMethod(Class targetClass, String methodName,int numParams) {
		try {
			Method[] methods = targetClass.getMethods();
     		// Example: findMethod(c, "setMaxChars", 1) accepts setMaxChars(int) or
     		// setMaxChars(Integer), whichever comes first in the array, while a zero-argument
     		// setMaxChars() fails the count check.
     		for (int i=0; i<methods.length; i++)
     		  if (methods[i].getParameterTypes().length == numParams && methods[i].getName().equals(methodName))
     		  	return methods[i];

			// Null means no public method has that name and arity; callers pass it on to
			// PropertyDescriptor, which takes a null getter or setter to mean that side is absent.
			return null;
		}
		catch (Throwable exception) {
			// Any Throwable, such as a SecurityException from getMethods, is mapped to the same
			// null result as a failed search.
			return null;
		}
	}

    /**
     * Called when a BeanInfo method catches a Throwable; the Throwable is ignored.
     */
    private void handleException(Throwable exceptionThrown) {
    }

/**
 * This method returns the image object that can be used to
 * represent the bean in toolboxes, toolbars, etc.   Icon images
 * will typically be GIFs, but may in future include other formats.
 *<p>
 * Beans aren't required to provide icons and may return null from
 * this method.
 *<p>
 * There are four possible flavors of icons (16x16 color,
 * 32x32 color, 16x16 mono, 32x32 mono).  If a bean choses to only
 * support a single icon we recommend supporting 16x16 color.
 *<p>
 * We recommend that icons have a "transparent" background
 * so they can be rendered onto an existing background.
 *
 * @param  iconKind  The kind of icon requested.  This should be
 *    one of the constant values ICON_COLOR_16x16, ICON_COLOR_32x32, 
 *    ICON_MONO_16x16, or ICON_MONO_32x32.
 * @return  An image object representing the requested icon.  May
 *    return null if no suitable icon is available.
 */
public Image getIcon(int iconKind) {
	// Starts as null so that the two monochrome kinds, and any other value, fall through both
	// checks and return null.
	Image image = null; 
	
	// loadImage, inherited from SimpleBeanInfo, resolves the path as a class-path resource through
	// this class; the leading slash makes the path absolute, and a missing resource yields null
	// rather than an exception.
	if (iconKind == BeanInfo.ICON_COLOR_16x16)
		image = loadImage("/com/ibm/dse/gui/Txtfld16.gif");
		
	// A separate if rather than else-if; the kinds are distinct constants, so at most one branch
	// assigns.
	if (iconKind == BeanInfo.ICON_COLOR_32x32) 
		image = loadImage("/com/ibm/dse/gui/Txtfld32.gif");
		
	return image;
}

	  /**
	   * Gets the bean's <code>PropertyDescriptor</code>s.
	   * @return PropertyDescriptor[] An array of PropertyDescriptors describing the editable
	   * properties supported by this bean.  May return null if the
	   * information should be obtained by automatic analysis.
	   * <p>
	   * If a property is indexed, then its entry in the result array will
	   * belong to the sub-class <code>IndexedPropertyDescriptor</code>.
	   * A client of getPropertyDescriptors can use "instanceof" to check
	   * if a given PropertyDescriptor is an IndexedPropertyDescriptor.
	   */
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Each factory below catches its own Throwables. A factory whose two constructors both
		// failed returns null, and that null is stored in its slot rather than skipped, so
		// consumers may see null elements.
		try {
			// Thirty-one entries in alphabetical order of property name, each built afresh on
			// every call rather than cached.
			PropertyDescriptor[] result = {
  activatedOkKeyPropertyDescriptor(),
  allColorsPropertyDescriptor(),
  alternativeDataNamePropertyDescriptor(),
  autoClearPropertyDescriptor(),
  autoTabPropertyDescriptor(),
  backgroundPropertyDescriptor(),
  beansReactionsPropertyDescriptor(),
  caretColorPropertyDescriptor(),
  dataDirectionPropertyDescriptor(),
  dataNamePropertyDescriptor(),
  dataToClearPropertyDescriptor(),
  dataValuePropertyDescriptor(),
  disabledTextColorPropertyDescriptor(),
  editablePropertyDescriptor(),
  foregroundPropertyDescriptor(),
  formatterPropertyDescriptor(),
  helpIDPropertyDescriptor(),
  horizontalAlignmentPropertyDescriptor(),
  inErrorPropertyDescriptor(),
  keystrokePropertyDescriptor(),
  maxCharsPropertyDescriptor(),
  minCharsPropertyDescriptor(),
  navigationParametersPropertyDescriptor(),
  requiredPropertyDescriptor(),
  selectedTextColorPropertyDescriptor(),
  selectionColorPropertyDescriptor(),
  textPropertyDescriptor(),
  typePropertyDescriptor(),
  userInputPropertyDescriptor(),
  valueInEMUCurrencyPropertyDescriptor(),
  valueInEurosPropertyDescriptor()  
};
	
			// A new array on every call, so a caller that modifies it does not affect later calls.
			return result;
		}
		catch (Throwable exception) {
			handleException(exception);
		}
		
		// Reached only when building the array threw past the factories' own handlers.
		return null;
	}

	/**
	 * Template repeated by every property factory below. First the getter is looked up by exact
	 * zero-argument signature, then the setter by exact one-argument signature, each falling back
	 * to findMethod. Next comes the three-argument PropertyDescriptor, falling back to the
	 * name-and-class constructor, and last the flags and texts. Only the property name, the
	 * accessor names, the setter parameter type and the final configuration differ between copies.
	 */
	public PropertyDescriptor activatedOkKeyPropertyDescriptor() {
		// Stays null only if both constructors below fail, and that null is what the method then
		// returns.
		PropertyDescriptor pD = null;
		try {
		     // Inner guard around descriptor construction; its catch supplies the convention-based
		     // fallback, while the outer guard covers the fallback itself and the configuration
		     // calls.
		     try {
     	Method getter = null;
     try {
        // An empty parameter array asks getMethod for the no-argument overload, the usual getter
        // shape.
        Class[] params = { /*empty*/ };
     	// getMethod finds public methods only, inherited ones included, and throws
     	// NoSuchMethodException when the exact signature is missing, which triggers the
     	// arity-based retry.
     	getter = getBeanClass().getMethod("getActivatedOkKey",params);
 	} catch (Throwable exception) {
		handleException(exception);
		// getBeanClass() is evaluated before findMethod's own try block, so a missing bean class
		// surfaces here as an Error that escapes to the enclosing catch instead of yielding null.
		getter = findMethod(getBeanClass(),"getActivatedOkKey",0);
	}
				
				Method setter = null;
     try {
        // boolean.class is the primitive type, so a setter taking java.lang.Boolean does not match
        // exactly and is found only through findMethod.
        Class[] params = { boolean.class };        	
 		setter = getBeanClass().getMethod("setActivatedOkKey",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setActivatedOkKey",1);
	}
				// The constructor requires the getter's return type to match the setter's
				// parameter type and throws IntrospectionException on a mismatch; either method
				// may be null, which gives a write-only or read-only property.
				pD =  new PropertyDescriptor("activatedOkKey",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			// The fallback derives accessor names by capitalising the property name. For a boolean
			// it tries isActivatedOkKey before getActivatedOkKey, together with setActivatedOkKey.
			// It throws IntrospectionException if the read or write method is missing, which
			// leaves pD null.
			pD = new PropertyDescriptor("activatedOkKey",getBeanClass());
		}
	// Tells tools that the property fires PropertyChangeEvent when it changes; the flag only
	// describes the bean and does not make it fire anything.
	pD.setBound(true);
   	// Display names in this class carry a DSE_ prefix; tools still invoke the accessors through
   	// the programmatic name given to the constructor.
   	pD.setDisplayName("DSE_activatedOkKey");
    pD.setShortDescription("Ok key is active or not");
		} catch (Throwable exception) {
			handleException(exception);
		}
		// Non-null whenever either constructor succeeded, even if a configuration call after it
		// threw.
		return pD;
	}
	/**
	 * Property whose setter takes the lazily loaded ColorSettings class and whose sheet editing is
	 * handed to a custom editor class.
	 */
	public PropertyDescriptor allColorsPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getAllColors",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getAllColors",0);
	}
				
				Method setter = null;
     try {
        // If ColorSettings cannot be loaded, Class.forName throws inside this try, so the exact
        // lookup is abandoned and the setter is found by name and arity alone.
        Class[] params = { colorSettingsClass==null? colorSettingsClass=Class.forName("com.ibm.dse.gui.ColorSettings"):colorSettingsClass };        	
 		setter = getBeanClass().getMethod("setAllColors",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setAllColors",1);
	}
				pD =  new PropertyDescriptor("allColors",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("allColors",getBeanClass());
		}
	// The editor class is loaded with an uncached Class.forName on every call. If it is missing,
	// the throw jumps to the outer catch, so the display name and short description set after it
	// are never applied.
	pD.setPropertyEditorClass (Class.forName("com.ibm.dse.gui.SpColorEditor"));
   	pD.setDisplayName("DSE_colors");
    pD.setShortDescription("Allow different colors for mandatory, background...");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * String property that shares DataNameEditor with dataName, but unlike dataName it is not
	 * flagged as bound.
	 */
	public PropertyDescriptor alternativeDataNamePropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getAlternativeDataName",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getAlternativeDataName",0);
	}
				
				Method setter = null;
     try {
        // Uses the shared stringClass cache; java.lang.String always loads, so the exact lookup
        // decides unless the setter's signature differs.
        Class[] params = { stringClass==null? stringClass=Class.forName("java.lang.String"):stringClass };        	
 		setter = getBeanClass().getMethod("setAlternativeDataName",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setAlternativeDataName",1);
	}
				pD =  new PropertyDescriptor("alternativeDataName",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("alternativeDataName",getBeanClass());
		}
	// Same ordering as allColors: a missing DataNameEditor skips both texts that follow.
	pD.setPropertyEditorClass (Class.forName("com.ibm.dse.gui.DataNameEditor"));
   	pD.setDisplayName("DSE_alternativeDataName");
    pD.setShortDescription("An alternative data element name defined in the context (only to write in context)");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * Boolean bound property, identical in shape to activatedOkKey apart from its names.
	 */
	public PropertyDescriptor autoClearPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getAutoClear",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getAutoClear",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { boolean.class };        	
 		setter = getBeanClass().getMethod("setAutoClear",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setAutoClear",1);
	}
				pD =  new PropertyDescriptor("autoClear",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			// With this fallback the getter may be isAutoClear or getAutoClear, whereas the
			// explicit lookups above only ever try getAutoClear.
			pD = new PropertyDescriptor("autoClear",getBeanClass());
		}
	pD.setBound(true);
   	pD.setDisplayName("DSE_autoClear");
    pD.setShortDescription("If true, the text int he Bean is selected when the Bean gets Focus");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * Boolean bound property with a display name and description but no editor, so the
	 * configuration steps cannot throw and are all applied once pD exists.
	 */
	public PropertyDescriptor autoTabPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getAutoTab",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getAutoTab",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { boolean.class };        	
 		setter = getBeanClass().getMethod("setAutoTab",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setAutoTab",1);
	}
				pD =  new PropertyDescriptor("autoTab",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("autoTab",getBeanClass());
		}
	pD.setBound(true);
   	pD.setDisplayName("DSE_autoTab");
    pD.setShortDescription("If true, focus is transferred when length of the text is equal to the maxChar property");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * Color property that is hidden and carries a false design-time attribute, so it is described
	 * but kept off property sheets that honour isHidden.
	 */
	public PropertyDescriptor backgroundPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getBackground",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getBackground",0);
	}
				
				Method setter = null;
     try {
        // The colorClass cache is shared by all six Color-typed properties here, so only the first
        // one to run pays for the class lookup.
        Class[] params = { colorClass==null? colorClass=Class.forName("java.awt.Color"):colorClass };        	
 		setter = getBeanClass().getMethod("setBackground",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setBackground",1);
	}
				pD =  new PropertyDescriptor("background",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("background",getBeanClass());
		}
	pD.setShortDescription("Background color");
	// Hidden descriptors stay in the returned array; tools that honour isHidden leave them off the
	// sheet, while the accessors remain described.
	pD.setHidden(true);
	// Stores a named attribute on the descriptor that can be read back with getValue under the
	// same key; java.beans itself does not act on this key, only tools that read it do.
	pD.setValue("ivjDesignTimeProperty",new Boolean(false));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * String property edited through BeanReactionEditor; its configuration also stores an
	 * enumeration attribute.
	 */
	public PropertyDescriptor beansReactionsPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getBeansReactions",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getBeansReactions",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { stringClass==null? stringClass=Class.forName("java.lang.String"):stringClass };        	
 		setter = getBeanClass().getMethod("setBeansReactions",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setBeansReactions",1);
	}
				pD =  new PropertyDescriptor("beansReactions",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("beansReactions",getBeanClass());
		}
	pD.setPropertyEditorClass (Class.forName("com.ibm.dse.gui.BeanReactionEditor"));
   	pD.setDisplayName("DSE_beansReactions");
    pD.setShortDescription("A class name. When a Bean changes states and the end state is a non-error state, the Bean will call the beanReaction method of the specified class.");
    // Attaches an empty array under the enumerationValues key, so a tool that reads this attribute
    // finds no predefined choices. It runs after the editor load, so it is lost too if that class
    // is missing.
    pD.setValue("enumerationValues",new Object [0]);
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * Color property flagged bound, expert and hidden, with no display name or description of its
	 * own.
	 */
	public PropertyDescriptor caretColorPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getCaretColor",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getCaretColor",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { colorClass==null? colorClass=Class.forName("java.awt.Color"):colorClass };        	
 		setter = getBeanClass().getMethod("setCaretColor",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setCaretColor",1);
	}
				pD =  new PropertyDescriptor("caretColor",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("caretColor",getBeanClass());
		}
	pD.setBound(true);
	// Expert and hidden together: tools that show expert properties still skip hidden ones.
	pD.setExpert(true);
	pD.setHidden(true);
	pD.setValue("ivjDesignTimeProperty",new Boolean(false));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}
	/**
	 * Bound String property with DataDirectionEditor. setBound runs before the editor load, so the
	 * bound flag survives a missing editor while the texts do not.
	 */
	public PropertyDescriptor dataDirectionPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getDataDirection",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getDataDirection",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { stringClass==null? stringClass=Class.forName("java.lang.String"):stringClass };        	
 		setter = getBeanClass().getMethod("setDataDirection",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setDataDirection",1);
	}
				pD =  new PropertyDescriptor("dataDirection",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("dataDirection",getBeanClass());
		}
	pD.setBound(true);
	pD.setPropertyEditorClass (Class.forName("com.ibm.dse.gui.DataDirectionEditor"));
   	pD.setDisplayName("DSE_dataDirection");
    pD.setShortDescription("Specifies the direction between data Element and the Bean. Input is screen to context and output is context to screen");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * Same layout as dataDirection: bound flag first, then DataNameEditor, then texts, so only the
	 * texts depend on the editor loading.
	 */
	public PropertyDescriptor dataNamePropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getDataName",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getDataName",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { stringClass==null? stringClass=Class.forName("java.lang.String"):stringClass };        	
 		setter = getBeanClass().getMethod("setDataName",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setDataName",1);
	}
				pD =  new PropertyDescriptor("dataName",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("dataName",getBeanClass());
		}
	pD.setBound(true);
	pD.setPropertyEditorClass (Class.forName("com.ibm.dse.gui.DataNameEditor"));
   	pD.setDisplayName("DSE_dataName");
    pD.setShortDescription("A data element name defined in the context");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * String property edited with ClearButtonTypeEditor; the editor load precedes both texts and
	 * is not preceded by any flag.
	 */
	public PropertyDescriptor dataToClearPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getDataToClear",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getDataToClear",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { stringClass==null? stringClass=Class.forName("java.lang.String"):stringClass };        	
 		setter = getBeanClass().getMethod("setDataToClear",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setDataToClear",1);
	}
				pD =  new PropertyDescriptor("dataToClear",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("dataToClear",getBeanClass());
		}
	pD.setPropertyEditorClass (Class.forName("com.ibm.dse.gui.ClearButtonTypeEditor"));
   	pD.setDisplayName("DSE_dataToClear");
    pD.setShortDescription("if clear type then Clears the data exchangers according to the value in the dataDirection property");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * Object-typed value property resolved through the shared objectClass cache. A setter declared
	 * for a narrower type fails the exact lookup, and findMethod then takes whichever one-argument
	 * setDataValue comes first.
	 */
	public PropertyDescriptor dataValuePropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getDataValue",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getDataValue",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { objectClass==null? objectClass=Class.forName("java.lang.Object"):objectClass };        	
 		setter = getBeanClass().getMethod("setDataValue",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setDataValue",1);
	}
				pD =  new PropertyDescriptor("dataValue",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("dataValue",getBeanClass());
		}
	pD.setBound(true);
	pD.setHidden(true);
	pD.setValue("ivjDesignTimeProperty",new Boolean(false));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * Hidden expert Color property in the same configuration as caretColor.
	 */
	public PropertyDescriptor disabledTextColorPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getDisabledTextColor",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getDisabledTextColor",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { colorClass==null? colorClass=Class.forName("java.awt.Color"):colorClass };        	
 		setter = getBeanClass().getMethod("setDisabledTextColor",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setDisabledTextColor",1);
	}
				pD =  new PropertyDescriptor("disabledTextColor",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("disabledTextColor",getBeanClass());
		}
	pD.setBound(true);
	pD.setExpert(true);
	pD.setHidden(true);
	pD.setValue("ivjDesignTimeProperty",new Boolean(false));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * The getter uses the is prefix, spelled out in both the exact and the fallback lookup. Only a
	 * short description is set, so tools show the programmatic name editable as the display name.
	 */
	public PropertyDescriptor editablePropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("isEditable",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"isEditable",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { boolean.class };        	
 		setter = getBeanClass().getMethod("setEditable",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setEditable",1);
	}
				pD =  new PropertyDescriptor("editable",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("editable",getBeanClass());
		}
    pD.setShortDescription("Whether the text field is editable");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * Color property configured like background: hidden, with the design-time attribute, and not
	 * flagged bound.
	 */
	public PropertyDescriptor foregroundPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getForeground",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getForeground",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { colorClass==null? colorClass=Class.forName("java.awt.Color"):colorClass };        	
 		setter = getBeanClass().getMethod("setForeground",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setForeground",1);
	}
				pD =  new PropertyDescriptor("foreground",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("foreground",getBeanClass());
		}
    pD.setShortDescription("Foreground color");
	pD.setHidden(true);
	pD.setValue("ivjDesignTimeProperty",new Boolean(false));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * The setter takes the lazily loaded Formatter class, and ConverterEditor supplies the sheet
	 * editor.
	 */
	public PropertyDescriptor formatterPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getFormatter",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getFormatter",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { formatterClass==null? formatterClass=Class.forName("com.ibm.dse.gui.Formatter"):formatterClass };        	
 		setter = getBeanClass().getMethod("setFormatter",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setFormatter",1);
	}
				pD =  new PropertyDescriptor("formatter",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("formatter",getBeanClass());
		}
	pD.setPropertyEditorClass (Class.forName("com.ibm.dse.gui.ConverterEditor"));
   	pD.setDisplayName("DSE_formatter");
    pD.setShortDescription("formatter associated ");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * Here the editor is loaded last, so if that class is absent only the editor is lost, and the
	 * display name and description remain.
	 */
	public PropertyDescriptor helpIDPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getHelpID",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getHelpID",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { stringClass==null? stringClass=Class.forName("java.lang.String"):stringClass };        	
 		setter = getBeanClass().getMethod("setHelpID",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setHelpID",1);
	}
				pD =  new PropertyDescriptor("helpID",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("helpID",getBeanClass());
		}
   	pD.setDisplayName("DSE_helpID");
    pD.setShortDescription("Identifier for the help behavior");
	// Names a JDK-internal string editor by string; if the running platform lacks that class, the
	// ClassNotFoundException is swallowed by the catch below.
	pD.setPropertyEditorClass (Class.forName("sun.beans.editors.StringEditor"));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * int-valued bound property; int.class is the primitive type, so the exact lookup finds
	 * setHorizontalAlignment(int) but not a setter taking Integer.
	 */
	public PropertyDescriptor horizontalAlignmentPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getHorizontalAlignment",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getHorizontalAlignment",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { int.class };        	
 		setter = getBeanClass().getMethod("setHorizontalAlignment",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setHorizontalAlignment",1);
	}
				pD =  new PropertyDescriptor("horizontalAlignment",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("horizontalAlignment",getBeanClass());
		}
	pD.setBound(true);
    pD.setShortDescription("The horizontal alignment of the text");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * Bound and hidden boolean state flag, marked with the same design-time attribute as the
	 * hidden colour properties.
	 */
	public PropertyDescriptor inErrorPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getInError",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getInError",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { boolean.class };        	
 		setter = getBeanClass().getMethod("setInError",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setInError",1);
	}
				pD =  new PropertyDescriptor("inError",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("inError",getBeanClass());
		}
	pD.setBound(true);
	pD.setHidden(true);
	pD.setValue("ivjDesignTimeProperty",new Boolean(false));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * Boolean property that is neither bound nor hidden; it gets only a display name and a
	 * description.
	 */
	public PropertyDescriptor keystrokePropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getKeystroke",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getKeystroke",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { boolean.class };        	
 		setter = getBeanClass().getMethod("setKeystroke",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setKeystroke",1);
	}
				pD =  new PropertyDescriptor("keystroke",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("keystroke",getBeanClass());
		}
   	pD.setDisplayName("DSE_keystroke");
    pD.setShortDescription("If true, each key typed will be validated");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * int property; when setMaxChars(int) exists, getMethod succeeds and findMethod is never
	 * consulted.
	 */
	public PropertyDescriptor maxCharsPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getMaxChars",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getMaxChars",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { int.class };        	
 		setter = getBeanClass().getMethod("setMaxChars",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setMaxChars",1);
	}
				pD =  new PropertyDescriptor("maxChars",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("maxChars",getBeanClass());
		}
	pD.setBound(true);
   	pD.setDisplayName("DSE_maxChars");
    pD.setShortDescription("Maximum number of characters allowed");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * Unlike maxChars, the setter parameter is the TextFieldMinLengthProperty class. If the getter
	 * returns a different type, the three-argument constructor rejects the pair, and the fallback
	 * pairs the same get and set methods, so it needs the same match.
	 */
	public PropertyDescriptor minCharsPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getMinChars",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getMinChars",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { textFieldMinLengthPropertyClass==null? textFieldMinLengthPropertyClass=Class.forName("com.ibm.dse.gui.TextFieldMinLengthProperty"):textFieldMinLengthPropertyClass };        	
 		setter = getBeanClass().getMethod("setMinChars",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setMinChars",1);
	}
				pD =  new PropertyDescriptor("minChars",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("minChars",getBeanClass());
		}
	pD.setPropertyEditorClass (Class.forName("com.ibm.dse.gui.TextFieldMinLengthEditor"));
   	pD.setDisplayName("DSE_minChars");
    pD.setShortDescription("Minimum number of characters required");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * The setter parameter comes from the navigationParametersClass cache, and
	 * NavigationParametersEditor edits it.
	 */
	public PropertyDescriptor navigationParametersPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getNavigationParameters",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getNavigationParameters",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { navigationParametersClass==null? navigationParametersClass=Class.forName("com.ibm.dse.gui.NavigationParameters"):navigationParametersClass };        	
 		setter = getBeanClass().getMethod("setNavigationParameters",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setNavigationParameters",1);
	}
				pD =  new PropertyDescriptor("navigationParameters",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("navigationParameters",getBeanClass());
		}
	pD.setPropertyEditorClass (Class.forName("com.ibm.dse.gui.NavigationParametersEditor"));
   	pD.setDisplayName("DSE_navigationParameters");
    pD.setShortDescription("Parameters for Navigation Controller");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * Bound boolean property whose getter uses the get prefix rather than is.
	 */
	public PropertyDescriptor requiredPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getRequired",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getRequired",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { boolean.class };        	
 		setter = getBeanClass().getMethod("setRequired",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setRequired",1);
	}
				pD =  new PropertyDescriptor("required",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("required",getBeanClass());
		}
	pD.setBound(true);
   	// The display name follows a different word than the property name, so sheets show mandatory
   	// while code and bindings use required.
   	pD.setDisplayName("DSE_mandatory");
    pD.setShortDescription("If true, a value in the text field is required");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * Color property flagged bound, expert and hidden, with the design-time attribute.
	 */
	public PropertyDescriptor selectedTextColorPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getSelectedTextColor",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getSelectedTextColor",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { colorClass==null? colorClass=Class.forName("java.awt.Color"):colorClass };        	
 		setter = getBeanClass().getMethod("setSelectedTextColor",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setSelectedTextColor",1);
	}
				pD =  new PropertyDescriptor("selectedTextColor",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("selectedTextColor",getBeanClass());
		}
	pD.setBound(true);
	pD.setExpert(true);
	pD.setHidden(true);
	pD.setValue("ivjDesignTimeProperty",new Boolean(false));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * Same hidden expert Color setup as selectedTextColor, but without setBound.
	 */
	public PropertyDescriptor selectionColorPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getSelectionColor",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getSelectionColor",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { colorClass==null? colorClass=Class.forName("java.awt.Color"):colorClass };        	
 		setter = getBeanClass().getMethod("setSelectionColor",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setSelectionColor",1);
	}
				pD =  new PropertyDescriptor("selectionColor",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("selectionColor",getBeanClass());
		}
	pD.setExpert(true);
	pD.setHidden(true);
	pD.setValue("ivjDesignTimeProperty",new Boolean(false));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * String property that is hidden yet marked preferred through an attribute.
	 */
	public PropertyDescriptor textPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getText",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getText",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { stringClass==null? stringClass=Class.forName("java.lang.String"):stringClass };        	
 		setter = getBeanClass().getMethod("setText",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setText",1);
	}
				pD =  new PropertyDescriptor("text",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("text",getBeanClass());
		}
    pD.setShortDescription("The text of this component");
	pD.setHidden(true);
	// Stores Boolean true under the key preferred; it is a named attribute separate from the
	// hidden flag, so the property stays hidden while tools that read that key may still favour
	// it.
	pD.setValue("preferred",new Boolean(true));
	pD.setValue("ivjDesignTimeProperty",new Boolean(false));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * String property edited with SpButtonTypeEditor; the editor load precedes both texts.
	 */
	public PropertyDescriptor typePropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getType",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getType",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { stringClass==null? stringClass=Class.forName("java.lang.String"):stringClass };        	
 		setter = getBeanClass().getMethod("setType",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setType",1);
	}
				pD =  new PropertyDescriptor("type",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("type",getBeanClass());
		}
	pD.setPropertyEditorClass (Class.forName("com.ibm.dse.gui.SpButtonTypeEditor"));
   	pD.setDisplayName("DSE_type");
    pD.setShortDescription("DSECoordinationEvent source type");
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * Bound, hidden String property with the design-time attribute and no texts.
	 */
	public PropertyDescriptor userInputPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getUserInput",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getUserInput",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { stringClass==null? stringClass=Class.forName("java.lang.String"):stringClass };        	
 		setter = getBeanClass().getMethod("setUserInput",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setUserInput",1);
	}
				pD =  new PropertyDescriptor("userInput",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("userInput",getBeanClass());
		}
	pD.setBound(true);
	pD.setHidden(true);
	pD.setValue("ivjDesignTimeProperty",new Boolean(false));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * Object-typed property found through the objectClass cache; hidden and not bound.
	 */
	public PropertyDescriptor valueInEMUCurrencyPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getValueInEMUCurrency",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getValueInEMUCurrency",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { objectClass==null? objectClass=Class.forName("java.lang.Object"):objectClass };        	
 		setter = getBeanClass().getMethod("setValueInEMUCurrency",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setValueInEMUCurrency",1);
	}
				pD =  new PropertyDescriptor("valueInEMUCurrency",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("valueInEMUCurrency",getBeanClass());
		}
	pD.setHidden(true);
	pD.setValue("ivjDesignTimeProperty",new Boolean(false));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

	/**
	 * Configured exactly like valueInEMUCurrency apart from its names.
	 */
	public PropertyDescriptor valueInEurosPropertyDescriptor() {
		PropertyDescriptor pD = null;
		try {
		     try {
     	Method getter = null;
     try {
        Class[] params = { /*empty*/ };
     	getter = getBeanClass().getMethod("getValueInEuros",params);
 	} catch (Throwable exception) {
		handleException(exception);
		getter = findMethod(getBeanClass(),"getValueInEuros",0);
	}
				
				Method setter = null;
     try {
        Class[] params = { objectClass==null? objectClass=Class.forName("java.lang.Object"):objectClass };        	
 		setter = getBeanClass().getMethod("setValueInEuros",params);
 	} catch (Throwable exception) {
		handleException(exception);
		setter = findMethod(getBeanClass(),"setValueInEuros",1);
	}
				pD =  new PropertyDescriptor("valueInEuros",getter,setter);
     		
		} catch (Throwable exception) {
			handleException(exception);
			pD = new PropertyDescriptor("valueInEuros",getBeanClass());
		}
	pD.setHidden(true);
	pD.setValue("ivjDesignTimeProperty",new Boolean(false));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return pD;
	}

/**
 * Gets the bean's <code>EventSetDescriptor</code>s.
 * @return EventSetDescriptor[] An array of EventSetDescriptors describing the kinds of 
 * events fired by this bean.  May return null if the information
 * should be obtained by automatic analysis.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	try {
  // An empty array rather than null is an explicit answer that this class adds no event sets of
  // its own, so none are derived for it by automatic analysis; superclass events can still arrive
  // through getAdditionalBeanInfo.
  EventSetDescriptor[] result = {  
  };  
  
  return result;
  
	} catch (Throwable exception) {
		handleException(exception);
	}
	return null;
}

public EventSetDescriptor dataChangedEventSetDescriptor() {
	EventSetDescriptor eD = null;
	try {
	eD.setShortDescription("The data value has changed");
	} catch (Throwable exception) {
		handleException(exception);
	}
	return eD;
}

public EventSetDescriptor errorMessageEventSetDescriptor() {
		return null;
}

	/**
	 * Describes handleErrorMessage on ErrorMessageListener with one parameter named arg1, shown as
	 * event; the listener and event classes come from the shared caches.
	 */
	public MethodDescriptor errorMessagehandleErrorMessage_comibmdseguiErrorMessageEventMethodEventDescriptor() {
		MethodDescriptor mD = null;
		try {
			Method m = null;
			try {
				Class[] params = {errorMessageEventClass==null?errorMessageEventClass=Class.forName("com.ibm.dse.gui.ErrorMessageEvent"):errorMessageEventClass};
				// The exact lookup needs both ErrorMessageEvent and ErrorMessageListener to load;
				// if either fails, the catch retries by name and arity.
				m = (errorMessageListenerClass==null?errorMessageListenerClass=Class.forName("com.ibm.dse.gui.ErrorMessageListener"):errorMessageListenerClass).getMethod("handleErrorMessage", params);
			} catch (Throwable exception) {
				handleException(exception);    
				// This retry sits outside any inner try, so if ErrorMessageListener cannot be
				// loaded here either, the throw reaches the outer catch and mD stays null.
				m = findMethod(errorMessageListenerClass==null?errorMessageListenerClass=Class.forName("com.ibm.dse.gui.ErrorMessageListener"):errorMessageListenerClass,"handleErrorMessage",1);
			}
			
			try {
				ParameterDescriptor[] paramDescriptors = { 
               		new ParameterDescriptor()   
 				};
				// One ParameterDescriptor per parameter; the single slot matches the arity-1
				// lookup above.
				paramDescriptors[0].setName("arg1");
				paramDescriptors[0].setDisplayName("event");
				mD = new MethodDescriptor(m,paramDescriptors);
			} catch (Throwable  exception) {
				handleException(exception);
				// Fallback without parameter descriptors, used if building them or the
				// two-argument descriptor fails.
				mD = new MethodDescriptor(m);
			}
			
			// Fixed text, not derived from m, so it reads the same whichever method findMethod
			// returned.
			mD.setDisplayName("errorMessage.handleErrorMessage(java.lang.Object)");
		} catch (Throwable  exception) {
			handleException(exception);
		}
		return mD;	
	}
	/**
	 * Same lookup, parameter naming and display name as the previous method, so both return
	 * descriptors for the same listener method.
	 */
	public MethodDescriptor errorMessagehandleErrorMessage_javalangObjectMethodEventDescriptor() {
		MethodDescriptor mD = null;
		try {
			Method m = null;
			try {
				Class[] params = {errorMessageEventClass==null?errorMessageEventClass=Class.forName("com.ibm.dse.gui.ErrorMessageEvent"):errorMessageEventClass};
				m = (errorMessageListenerClass==null?errorMessageListenerClass=Class.forName("com.ibm.dse.gui.ErrorMessageListener"):errorMessageListenerClass).getMethod("handleErrorMessage", params);
			} catch (Throwable exception) {
				handleException(exception);    
				m = findMethod(errorMessageListenerClass==null?errorMessageListenerClass=Class.forName("com.ibm.dse.gui.ErrorMessageListener"):errorMessageListenerClass,"handleErrorMessage",1);
			}
			
			try {
				ParameterDescriptor[] paramDescriptors = { 
               		new ParameterDescriptor()   
 				};
				paramDescriptors[0].setName("arg1");
				paramDescriptors[0].setDisplayName("event");
				mD = new MethodDescriptor(m,paramDescriptors);
			} catch (Throwable  exception) {
				handleException(exception);
				mD = new MethodDescriptor(m);
			}
			
			mD.setDisplayName("errorMessage.handleErrorMessage(java.lang.Object)");
		} catch (Throwable  exception) {
			handleException(exception);
		}
		return mD;	
	}
	/**
	   * Gets the bean's <code>MethodDescriptor</code>s.
	   * @return MethodDescriptor[]  An array of MethodDescriptors describing the
	   * externally visible methods supported by this bean.  May return null if
	   * the information should be obtained by automatic analysis.
	   */
	public MethodDescriptor[] getMethodDescriptors() {
		try {
			// Empty array: an explicit answer that this class declares no method descriptors of
			// its own.
			MethodDescriptor[] result = { 
			};
	
			return result;
		}
		catch (Throwable exception) {
			handleException(exception);
		}
		
		return null;
	}

/**
 * Gets the bean's BeanDescriptor
 *
 * @return BeanDescriptor describing the editable
 * properties of this bean.  May return null if the
 * information should be obtained by automatic analysis.
 */
public BeanDescriptor getBeanDescriptor() {
	// Stays null when the bean class cannot be loaded; the catch below calls no handler, so that
	// failure leaves no trace.
	BeanDescriptor bD = null;
	try {
		// Same lazy cache as getBeanClass, so whichever runs first loads SpTextField once.
		Class c = spTextFieldClass==null?spTextFieldClass=Class.forName("com.ibm.dse.gui.SpTextField"):spTextFieldClass;
		bD = new BeanDescriptor(c);
		bD.setDisplayName("SpTextField");
		// The short description is the fully qualified name from getBeanClassName, while the
		// display name is the simple name.
		bD.setShortDescription(getBeanClassName());
	} catch (Throwable exception) {	
	}
	
	return bD;
}

/**
 * Gets the bean's BeanInfo
 *
 * @return BeanInfo[]  An array of BeanInfos describing the
 * parent bean class.  May return null if the
 * information should be obtained by automatic analysis.
 *
 * If a bean chooses to export methods, properties, events, etc,
 * from its superclass then it will provide explicit information
 * for those entries in its getMethodDescriptors, getPropertyDescriptors,
 * and getEventDescriptors methods.  Alternatively if it wants to
 * continue to inherit the capabilities of its superclass then it
 * will provide an array BeanInfo objects in this call.
 */
public BeanInfo[] getAdditionalBeanInfo() {
	// Returns the superclass's BeanInfo in a one-element array so the introspector merges
	// inherited features with the explicit arrays of this class.
	BeanInfo bI = null;
	Class c;
	try {
		// getBeanDescriptor returns null when SpTextField cannot be loaded; the resulting
		// NullPointerException lands in this catch, and the method returns null.
		c = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable exception) {
		return null;
	}
	try {
		// Introspector.getBeanInfo caches its results per class and applies its own analysis,
		// including any BeanInfo found for that superclass.
		bI = Introspector.getBeanInfo(c);
	} catch (IntrospectionException exception) {
		bI = null;
	}
	// getBeanInfo returns a BeanInfo when it succeeds, so this branch is reached only after the
	// IntrospectionException above.
	if (bI == null)
		return null;
	else
		return new BeanInfo[] { bI };
}
/**
 * Answers the fully qualified name of the bean class.
 *
 */
public static String getBeanClassName() {
	// Must name the same class as the Class.forName calls in getBeanDescriptor and getBeanClass;
	// here it feeds only the descriptor's short description.
	return "com.ibm.dse.gui.SpTextField";
}

/**
 * Answers the class of the beans class.
 *
 */
public static Class getBeanClass() {
	try {
		// Shares spTextFieldClass with getBeanDescriptor; after the first success this returns the
		// cached Class without a lookup.
		return spTextFieldClass==null?spTextFieldClass=Class.forName("com.ibm.dse.gui.SpTextField"):spTextFieldClass;
	} catch (ClassNotFoundException exception) {
		// Converts the checked exception into an Error, so the method needs no throws clause.
		// Every property factory catches Throwable, so a missing bean class makes each of them
		// return null instead of propagating.
		throw new NoClassDefFoundError(exception.getMessage());
	}
}

}
