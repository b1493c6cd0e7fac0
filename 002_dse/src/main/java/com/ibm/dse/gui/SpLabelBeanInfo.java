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

public class SpLabelBeanInfo extends SimpleBeanInfo {
	private static final String COPYRIGHT = "(c) Copyright Example Corp 1998, 2000. ";
	/**
	 * Lazily filled Class caches shared by all descriptor methods; null means not loaded yet. The
	 * check and the store are not synchronized. Two threads may both load a class, and each stores
	 * the Class that Class.forName returned.
	 */
	static Class spLabelClass = null;
	static Class objectClass = null;
	static Class stringClass = null;
	static Class formatterClass = null;
	static Class navigationParametersClass = null;
	static Class dimensionClass = null;
	private static void reserved() {
	}
/**
 * Every descriptor method below uses the same three-step fallback. It first looks up the accessors
 * by exact name and parameter types. Next it tries findMethod, which matches by name and parameter
 * count only. Last it uses the PropertyDescriptor(name, class) constructor. If all three fail, the
 * method returns null. If SpLabel itself cannot be loaded, getBeanClass throws at every step, so
 * every descriptor comes back null.
 */
public PropertyDescriptor activatedOkKeyPropertyDescriptor() {	
	// A variable to hold this property's descriptor		
	PropertyDescriptor propertyDescriptorOfActivatedOkKey= null;		
	try {	
		// Create the property descriptor
		try {
			// Stays null if neither lookup finds a getter. The constructor then receives null for
			// the read method.
			Method readMethod = null;	// Value will be the read method, if any
			Method writeMethod = null;	// Value will be the write method, if any
			try {
				Class[] parameters = new Class[] {};	// No parameters => no arguments
				readMethod = getBeanClass().getMethod("getActivatedOkKey",parameters);
			}
			catch (Throwable exc) {
				handleException(exc);
				// Retried by name and parameter count only, so a getter with any return type
				// qualifies.
				readMethod = findMethod(getBeanClass(),"getActivatedOkKey",0);
			}
	
			try {
				Class[] parameters = new Class[] {
					Boolean.TYPE
					};
				writeMethod = getBeanClass().getMethod("setActivatedOkKey",parameters);
			}
			catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setActivatedOkKey",1);
			}
			// This constructor throws if the getter's return type and the setter's parameter type
			// disagree. Control then passes to the catch below rather than yielding a descriptor
			// with mismatched accessors.
			propertyDescriptorOfActivatedOkKey = new PropertyDescriptor("activatedOkKey",readMethod, writeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			// This constructor derives getActivatedOkKey/isActivatedOkKey and setActivatedOkKey
			// from the property name and throws if either accessor is missing. That exception
			// reaches the outer catch, and the method returns null.
			propertyDescriptorOfActivatedOkKey = new PropertyDescriptor("activatedOkKey",getBeanClass());
		}
		// Marking a property bound only declares to tools that changes fire PropertyChangeEvent;
		// the flag fires nothing itself.
		propertyDescriptorOfActivatedOkKey.setBound(true);
		propertyDescriptorOfActivatedOkKey.setDisplayName("DSE_activatedOkKey");
		propertyDescriptorOfActivatedOkKey.setShortDescription("Ok key is active or not");

	} catch (Throwable exc) {
		handleException(exc);
	}
	return propertyDescriptorOfActivatedOkKey; 		
} 
public PropertyDescriptor alternativeDataNamePropertyDescriptor() {
	// The variable to hold this property's descriptor
	PropertyDescriptor propertyDescriptorOfAlternativeDataName = null;
	try {
		// Create the property descriptor
		try {
			Method readMethod = null;	// Value will be the read method, if any
			Method writeMethod = null;	// Value will be the write method, if any
			try {
				Class[] parameters = new Class[]{};	// No parameters => no arguments
				readMethod = getBeanClass().getMethod("getAlternativeDataName",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getAlternativeDataName",0);
			}
			try {
				// Load parameter class types.
				Class[] parameters  = new Class[1];
				Class c;
				// The first descriptor method that needs String fills the shared cache; later
				// calls reuse it.
				if ((c=stringClass)==null)
				{
					try {
						c=Class.forName("java.lang.String");
					}catch (ClassNotFoundException e){
						// Turns the checked exception into an Error so it escapes the inner block.
						// The catch around the setter lookup still receives it as a Throwable and
						// falls back to findMethod.
						throw new NoClassDefFoundError(e.getMessage());
					}
					stringClass =c;
				}
				parameters[0]=c;
				writeMethod = getBeanClass().getMethod("setAlternativeDataName",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setAlternativeDataName",1);
			}
			propertyDescriptorOfAlternativeDataName = new PropertyDescriptor("alternativeDataName",readMethod, writeMethod);
		}catch (Throwable exc) {
				handleException(exc);
				propertyDescriptorOfAlternativeDataName = new PropertyDescriptor("alternativeDataName",getBeanClass());
		}

		propertyDescriptorOfAlternativeDataName.setShortDescription("An alternative data element name defined in the context (only to write in context)");
		// Hidden properties stay in the bean's property set, but builder tools leave them off the
		// property sheet.
		propertyDescriptorOfAlternativeDataName.setHidden(true);
		// Stored as a named attribute. A reader must use getValue with exactly the same key
		// string.
		propertyDescriptorOfAlternativeDataName.setValue("ivjDesignTimeProperty" , new Boolean(false));
	}catch (Throwable exc) {
		handleException(exc);
	}

	return propertyDescriptorOfAlternativeDataName;
} 
public PropertyDescriptor dataDirectionPropertyDescriptor() {
	// The variable to hold this property's descriptor
	PropertyDescriptor propertyDescriptorOfDataDirection = null;
	try {
		// Create the property descriptor
		try {
			Method readMethod = null;	// Value will be the read method, if any
			Method writeMethod = null;	// Value will be the write method, if any
			try {
				Class[] parameters = new Class[]{};	// No parameters => no arguments
				readMethod = getBeanClass().getMethod("getDataDirection",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getDataDirection",0);
			}
			try {
				// Load parameter class types.
				Class[] parameters  = new Class[1];
				Class c;
				if ((c=stringClass)==null)
				{
					try {
						c=Class.forName("java.lang.String");
					}catch (ClassNotFoundException e){
						throw new NoClassDefFoundError(e.getMessage());
					}
					stringClass =c;
				}
				parameters[0]=c;
				writeMethod = getBeanClass().getMethod("setDataDirection",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setDataDirection",1);
			}
			propertyDescriptorOfDataDirection = new PropertyDescriptor("dataDirection",readMethod, writeMethod);
		}catch (Throwable exc) {
				handleException(exc);
				propertyDescriptorOfDataDirection = new PropertyDescriptor("dataDirection",getBeanClass());
		}

		// Declared bound while the property is also hidden, so tools can still listen for changes
		// they do not display.
		propertyDescriptorOfDataDirection.setBound(true);
		propertyDescriptorOfDataDirection.setShortDescription("Specifies the direction between data Element and the Bean. Input is screen to context and output is context to screen");
		propertyDescriptorOfDataDirection.setHidden(true);
		propertyDescriptorOfDataDirection.setValue("ivjDesignTimeProperty" , new Boolean(false));
	}catch (Throwable exc) {
		handleException(exc);
	}

	return propertyDescriptorOfDataDirection;
} 
public PropertyDescriptor dataNamePropertyDescriptor() {
	// The variable to hold this property's descriptor
	PropertyDescriptor propertyDescriptorOfDataName = null;
	try {
		// Create the property descriptor
		try {
			Method readMethod = null;	// Value will be the read method, if any
			Method writeMethod = null;	// Value will be the write method, if any
			try {
				Class[] parameters = new Class[]{};	// No parameters => no arguments
				readMethod = getBeanClass().getMethod("getDataName",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getDataName",0);
			}
			try {
				// Load parameter class types.
				Class[] parameters  = new Class[1];
				Class c;
				if ((c=stringClass)==null)
				{
					try {
						c=Class.forName("java.lang.String");
					}catch (ClassNotFoundException e){
						throw new NoClassDefFoundError(e.getMessage());
					}
					stringClass =c;
				}
				parameters[0]=c;
				writeMethod = getBeanClass().getMethod("setDataName",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setDataName",1);
			}
			propertyDescriptorOfDataName = new PropertyDescriptor("dataName",readMethod, writeMethod);
		}catch (Throwable exc) {
				handleException(exc);
				propertyDescriptorOfDataName = new PropertyDescriptor("dataName",getBeanClass());
		}

		// If DataNameEditor cannot be loaded, the outer catch skips the two lines below. The
		// descriptor built above is still returned, but without a display name or short
		// description.
		propertyDescriptorOfDataName.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataNameEditor"));
		propertyDescriptorOfDataName.setDisplayName("DSE_dataName");
		propertyDescriptorOfDataName.setShortDescription("A data element name defined in the context");
	}catch (Throwable exc) {
		handleException(exc);
	}
	return propertyDescriptorOfDataName;
} 
public PropertyDescriptor dataToClearPropertyDescriptor() {
	// The variable to hold this property's descriptor
	PropertyDescriptor propertyDescriptorOfDataToClear = null;
	try {
		// Create the property descriptor
		try {
			Method readMethod = null;	// Value will be the read method, if any
			Method writeMethod = null;	// Value will be the write method, if any
			try {
				Class[] parameters = new Class[]{};	// No parameters => no arguments
				readMethod = getBeanClass().getMethod("getDataToClear",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getDataToClear",0);
			}
			try {
				// Load parameter class types.
				Class[] parameters  = new Class[1];
				Class c;
				if ((c=stringClass)==null)
				{
					try {
						c=Class.forName("java.lang.String");
					}catch (ClassNotFoundException e){
						throw new NoClassDefFoundError(e.getMessage());
					}
					stringClass =c;
				}
				parameters[0]=c;
				writeMethod = getBeanClass().getMethod("setDataToClear",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setDataToClear",1);
			}
			propertyDescriptorOfDataToClear = new PropertyDescriptor("dataToClear",readMethod, writeMethod);
		}catch (Throwable exc) {
				handleException(exc);
				propertyDescriptorOfDataToClear = new PropertyDescriptor("dataToClear",getBeanClass());
		}

		// If ClearButtonTypeEditor cannot be loaded, the descriptor is still returned, but not
		// hidden and without its display name, description or enumeration attribute.
		propertyDescriptorOfDataToClear.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.ClearButtonTypeEditor"));
		propertyDescriptorOfDataToClear.setDisplayName("DSE_dataToClear");
		propertyDescriptorOfDataToClear.setShortDescription("if clear type then Clears the data exchangers according to the value in the dataDirection property");
		propertyDescriptorOfDataToClear.setHidden(true);
		// An empty Object array, so no entries are listed under this attribute key.
		propertyDescriptorOfDataToClear.setValue("enumerationValues", new Object[0]);
	}catch (Throwable exc) {
		handleException(exc);
	} 
	return propertyDescriptorOfDataToClear;
} 
/**
 * Scans every public method, inherited ones included, and returns the first whose name and
 * parameter count both match. Parameter types are never compared. With two one-argument overloads
 * of the same setter, whichever getMethods lists first wins, and that order is not specified.
 * Returns null when nothing matches or when anything throws, including a null class.
 */
public static Method findMethod(Class theBeanClass, String methodName, int parameterCount) {
	try {
		// Find method in bean's methods.
		Method[] theMethods = theBeanClass.getMethods();
		for (int i = 0; i < theMethods.length; i++) {
			// Check method's parameter count
			Method theMethod = theMethods[i];
			if (theMethod.getParameterTypes().length == parameterCount) {
				// Is this the method we're looking for?
				if (theMethod.getName().equals(methodName)) {
					return theMethod;
				} 
			} 
		} 
	} 
	catch (Throwable exc) {

	} 
	// Reached both when no method matched and after any Throwable, so callers cannot tell the two
	// apart.
	return null;
} 
public PropertyDescriptor formatterPropertyDescriptor() {
	// The variable to hold this property's descriptor
	PropertyDescriptor propertyDescriptorOfFormatter = null;
	try {
		// Create the property descriptor
		try {
			Method readMethod = null;	// Value will be the read method, if any
			Method writeMethod = null;	// Value will be the write method, if any
			try {
				Class[] parameters = new Class[] {};	// No parameters => no arguments
				readMethod = getBeanClass().getMethod("getFormatter", parameters);
			}
			catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getFormatter",0);
			}
			try {
				Class[] parameters = null;
				// Load parameter class types.
				parameters = new Class[1];
				Class c;
				// If Formatter cannot be loaded, the exact lookup is skipped and findMethod takes
				// any one-argument setFormatter.
				if ((c=formatterClass)==null) {
					try {
						c=Class.forName("com.ibm.dse.gui.Formatter");
					}catch (ClassNotFoundException e){
						throw new NoClassDefFoundError(e.getMessage());
					}
					formatterClass=c;
				}
				parameters[0]=c;
				writeMethod = getBeanClass().getMethod("setFormatter",parameters);
			}
			catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setFormatter",1);
			}
			propertyDescriptorOfFormatter = new PropertyDescriptor("formatter", readMethod, writeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			propertyDescriptorOfFormatter = new PropertyDescriptor("formatter",getBeanClass());
		} 
		propertyDescriptorOfFormatter.setBound(true);

		// setBound has already run, so a missing ConverterEditor still yields a bound descriptor,
		// only without its display name and description.
		propertyDescriptorOfFormatter.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.ConverterEditor"));

		propertyDescriptorOfFormatter.setDisplayName("DSE_formatter");
		propertyDescriptorOfFormatter.setShortDescription("formatter associated ");

	} catch (Throwable exc) {
		handleException(exc);
	} 

	return propertyDescriptorOfFormatter; 		

} 
/**
 * Supplies the superclass's BeanInfo so the Introspector merges inherited features. This class's
 * own descriptors take precedence over those in the returned array. Returns null when the
 * superclass cannot be found or introspection fails.
 */
public BeanInfo[] getAdditionalBeanInfo() {
	BeanInfo result = null;
	Class c = null;
	try {
		// getBeanDescriptor returns null on failure. The call then throws a NullPointerException
		// here, and the method returns null.
		c = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable exc) {
		return null;
	}
	try {
		result = Introspector.getBeanInfo(c);
	} catch (IntrospectionException exc) {
	}
	if (result != null) { 
		BeanInfo[] beanInfos = new BeanInfo[1];	
		beanInfos[0] = result;	
		return beanInfos;
	} 
	else
		return null;
} 
/**
 * Loads SpLabel once and caches it in spLabelClass. A missing class surfaces as
 * NoClassDefFoundError, which every caller in this class catches as Throwable. The literal must
 * match getBeanClassName and getBeanDescriptor, which repeat it.
 */
public static Class getBeanClass() {
	Class c;
	if ((c=spLabelClass)==null) {
		try {
			c=Class.forName("com.ibm.dse.gui.SpLabel");
		}catch (ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
		spLabelClass=c;
	}
	return c;
} 
/**
 * Must name the same class that getBeanClass and getBeanDescriptor load.
 */
public static String getBeanClassName() {
	return "com.ibm.dse.gui.SpLabel";
} 
/**
 * Every Throwable is swallowed, so this returns null if SpLabel cannot be loaded;
 * getAdditionalBeanInfo depends on that null.
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor result = null;

	try {
		Class c;
		// Repeats the lazy load in getBeanClass and fills the same shared cache.
		if ((c=spLabelClass)==null) {
			try {
				c=Class.forName("com.ibm.dse.gui.SpLabel");
			}catch (ClassNotFoundException e){
				throw new NoClassDefFoundError(e.getMessage());
			}
			spLabelClass=c;
		}
		result = new BeanDescriptor(c);
		result.setDisplayName("SpLabel");
		result.setShortDescription("com.ibm.dse.gui.SpLabel");
	} catch (Throwable exc) {
	} 

	return result;
} 
/**
 * An empty array tells the Introspector the bean exposes no events. Null, which the catch path
 * returns, would instead make it discover events by reflection.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	try {
		return new EventSetDescriptor[0];
	} catch (Throwable exc) {
		handleException(exc);
	}
	return null;
} 
/**
 * Monochrome requests get the same images as the colour ones. Any other iconType returns null. The
 * leading slash makes loadImage resolve the path from the classpath root, and a missing resource
 * also yields null.
 */
public Image getIcon(int iconType) {	
	Image ivjIcon = null;	
	if (iconType == BeanInfo.ICON_COLOR_16x16) {
		ivjIcon = loadImage("/com/ibm/dse/gui/Label16.gif");		
	} 
	if (iconType == BeanInfo.ICON_MONO_16x16) {
		ivjIcon = loadImage("/com/ibm/dse/gui/Label16.gif");		
	} 
	if (iconType == BeanInfo.ICON_COLOR_32x32) {
		ivjIcon = loadImage("/com/ibm/dse/gui/Label32.gif");		
	} 
	if (iconType == BeanInfo.ICON_MONO_32x32) {
		ivjIcon = loadImage("/com/ibm/dse/gui/Label32.gif");		
	} 

	return ivjIcon;
} 
/**
 * An empty array exposes no methods to tools, while null would let the Introspector find public
 * methods by reflection.
 */
public MethodDescriptor[] getMethodDescriptors() {
	try {
		return new MethodDescriptor[0];
	} catch (Throwable exc) {
		handleException(exc);
	}
	return null;
} 
/**
 * Builds fresh descriptors on every call; nothing is cached. An element is null when its
 * descriptor method failed. A null result from the catch would make the Introspector discover
 * properties by reflection instead.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	try {
		PropertyDescriptor[] ivjPropertyDescriptors = new PropertyDescriptor[] {
			activatedOkKeyPropertyDescriptor(),
			alternativeDataNamePropertyDescriptor(),
			dataDirectionPropertyDescriptor(),
			dataNamePropertyDescriptor(),
			dataToClearPropertyDescriptor(),
			formatterPropertyDescriptor(),
			heightPropertyDescriptor(),
			horizontalAlignmentPropertyDescriptor(),
			horizontalTextPositionPropertyDescriptor(),
			navigationParametersPropertyDescriptor(),
			sizePropertyDescriptor(),
			typePropertyDescriptor(),
			valueInEMUCurrencyPropertyDescriptor(),
			valueInEurosPropertyDescriptor(),
			verticalAlignmentPropertyDescriptor(),
			verticalTextPositionPropertyDescriptor(),
			widthPropertyDescriptor(),
			xPropertyDescriptor(),
			yPropertyDescriptor(),
		};		
		return ivjPropertyDescriptors;
	} catch (Throwable exc) {
		handleException(exc);
	}
	return null;
} 
/**
 * The body is empty, so every Throwable passed here is dropped without trace. Each caller recovers
 * only through its own fallback step.
 */
private void handleException(Throwable exc) {
} 
public PropertyDescriptor heightPropertyDescriptor() {
	// The variable to hold this property's descriptor
	PropertyDescriptor propertyDescriptorOfHeight = null;
	try {
		// Create the property descriptor
		try {
			Method readMethod = null;	// Value will be the read method, if any
			Method writeMethod = null;	// Value will be the write method, if any
			try {
				Class[] parameters = new Class[]{};	// No parameters => no arguments
				readMethod = getBeanClass().getMethod("getHeight",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getHeight",0);
			}
			// writeMethod is never assigned in this method, so the descriptor is read-only. If
			// construction fails, the fallback constructor below also requires a setHeight and
			// throws without one.
			propertyDescriptorOfHeight = new PropertyDescriptor("height",readMethod, writeMethod);
		}catch (Throwable exc) {
				handleException(exc);
				propertyDescriptorOfHeight = new PropertyDescriptor("height",getBeanClass());
		}

		// Expert properties are shown only when a builder tool is in its expert mode.
		propertyDescriptorOfHeight.setExpert(true);
		propertyDescriptorOfHeight.setValue("ivjDesignTimeProperty" , new Boolean(false));
	}catch (Throwable exc) {
		handleException(exc);
	}
	return propertyDescriptorOfHeight;
} 
public PropertyDescriptor horizontalAlignmentPropertyDescriptor() {
	// The variable to hold this property's descriptor
	PropertyDescriptor propertyDescriptorOfHorizontalAlignment = null;
	try {
		// Create the property descriptor
		try {
			Method readMethod = null;	// Value will be the read method, if any
			Method writeMethod = null;	// Value will be the write method, if any
			try {
				Class[] parameters = new Class[]{};	// No parameters => no arguments
				readMethod = getBeanClass().getMethod("getHorizontalAlignment",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getHorizontalAlignment",0);
			}
			try {
				// Load parameter class types.
				Class[] parameters  = new Class[1];
				// int.class matches only a primitive int parameter; a setter taking Integer is
				// found only by findMethod.
				parameters[0]=int.class;
				writeMethod = getBeanClass().getMethod("setHorizontalAlignment",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setHorizontalAlignment",1);
			}
			propertyDescriptorOfHorizontalAlignment = new PropertyDescriptor("horizontalAlignment",readMethod, writeMethod);
		}catch (Throwable exc) {
				handleException(exc);
				propertyDescriptorOfHorizontalAlignment = new PropertyDescriptor("horizontalAlignment",getBeanClass());
		}

		propertyDescriptorOfHorizontalAlignment.setBound(true);
		propertyDescriptorOfHorizontalAlignment.setShortDescription("Horizontal alignment of icon and text in button");
	}catch (Throwable exc) {
		handleException(exc);
	}

	return propertyDescriptorOfHorizontalAlignment;
} 
public PropertyDescriptor horizontalTextPositionPropertyDescriptor() {
	// The variable to hold this property's descriptor
	PropertyDescriptor propertyDescriptorOfHorizontalTextPosition = null;
	try {
		// Create the property descriptor
		try {
			Method readMethod = null;	// Value will be the read method, if any
			Method writeMethod = null;	// Value will be the write method, if any
			try {
				Class[] parameters = new Class[]{};	// No parameters => no arguments
				readMethod = getBeanClass().getMethod("getHorizontalTextPosition",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getHorizontalTextPosition",0);
			}
			try {
				// Load parameter class types.
				Class[] parameters  = new Class[1];
				parameters[0]=int.class;
				writeMethod = getBeanClass().getMethod("setHorizontalTextPosition",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setHorizontalTextPosition",1);
			}
			propertyDescriptorOfHorizontalTextPosition = new PropertyDescriptor("horizontalTextPosition",readMethod, writeMethod);
		}catch (Throwable exc) {
				handleException(exc);
				propertyDescriptorOfHorizontalTextPosition = new PropertyDescriptor("horizontalTextPosition",getBeanClass());
		}
		propertyDescriptorOfHorizontalTextPosition.setShortDescription("Horizontal position of text relative to the icon");
	}catch (Throwable exc) {
		handleException(exc);
	}

	return propertyDescriptorOfHorizontalTextPosition;
} 
public PropertyDescriptor navigationParametersPropertyDescriptor() {
	// The variable to hold this property's descriptor
	PropertyDescriptor propertyDescriptorOfNavigationParameters = null;
	try {
		// Create the property descriptor
		try {
			Method readMethod = null;	// Value will be the read method, if any
			Method writeMethod = null;	// Value will be the write method, if any
			try {
				Class[] parameters = new Class[]{};	// No parameters => no arguments
				readMethod = getBeanClass().getMethod("getNavigationParameters",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getNavigationParameters",0);
			}
			try {
				// Load parameter class types.
				Class[] parameters  = new Class[1];
				Class c;
				if ((c=navigationParametersClass)==null) {
					try {
						c=Class.forName("com.ibm.dse.gui.NavigationParameters");
					}catch (ClassNotFoundException e){
						throw new NoClassDefFoundError(e.getMessage());
					}
					navigationParametersClass = c;
				}			
				parameters[0]=c;
				writeMethod = getBeanClass().getMethod("setNavigationParameters",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setNavigationParameters",1);
			}
			propertyDescriptorOfNavigationParameters = new PropertyDescriptor("navigationParameters",readMethod, writeMethod);
		}catch (Throwable exc) {
				handleException(exc);
				propertyDescriptorOfNavigationParameters = new PropertyDescriptor("navigationParameters",getBeanClass());
		}
		// A missing NavigationParametersEditor leaves the returned descriptor without its
		// description and not marked expert or hidden.
		propertyDescriptorOfNavigationParameters.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.NavigationParametersEditor"));
		propertyDescriptorOfNavigationParameters.setShortDescription("Parameters for Navigation Controler");
		propertyDescriptorOfNavigationParameters.setExpert(true);
		propertyDescriptorOfNavigationParameters.setHidden(true);
	}catch (Throwable exc) {
		handleException(exc);
	}

	return propertyDescriptorOfNavigationParameters;
} 
public PropertyDescriptor sizePropertyDescriptor() {
	// The variable to hold this property's descriptor
	PropertyDescriptor propertyDescriptorOfSize = null;
	try {
		// Create the property descriptor
		try {
			Method readMethod = null;	// Value will be the read method, if any
			Method writeMethod = null;	// Value will be the write method, if any
			try {
				Class[] parameters = new Class[]{};	// No parameters => no arguments
				readMethod = getBeanClass().getMethod("getSize",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getSize",0);
			}
			try {
				// Load the parameter class types
				Class[] parameters  = new Class[1];
				Class c;
				if ((c=dimensionClass)==null) {
					try {
						c=Class.forName("java.awt.Dimension");
					}catch (ClassNotFoundException e){
						throw new NoClassDefFoundError(e.getMessage());
					}
					dimensionClass=c;
				}			
				parameters[0]=c;
				// Only one parameter type is given, so an overload such as setSize(int, int) is
				// never chosen here. The findMethod fallback also asks for exactly one parameter.
				writeMethod = getBeanClass().getMethod("setSize",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setSize",1);
			}
			propertyDescriptorOfSize = new PropertyDescriptor("size",readMethod, writeMethod);
		}catch (Throwable exc) {
				handleException(exc);
				propertyDescriptorOfSize = new PropertyDescriptor("size",getBeanClass());
		}
	}catch (Throwable exc) {
		handleException(exc);
	}

	return propertyDescriptorOfSize;
} 
public PropertyDescriptor typePropertyDescriptor() {
	// The variable to hold this property's descriptor
	PropertyDescriptor propertyDescriptorOfType = null;
	try {

		// Create the property descriptor
		try {
			Method readMethod = null;	// Value will be the read method, if any
			Method writeMethod = null;	// Value will be the write method, if any
			try {
				Class[] parameters = new Class[]{};	// No parameters => no arguments
				readMethod = getBeanClass().getMethod("getType",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getType",0);
			}
			try {
				// Load parameter class types.
				Class[] parameters  = new Class[1];
				Class c;
				if ((c=stringClass)==null) {
					try {
						c=Class.forName("java.lang.String");
					}catch (ClassNotFoundException e){
						throw new NoClassDefFoundError(e.getMessage());
					}
					stringClass = c;
				}
				parameters[0]=c;
				writeMethod = getBeanClass().getMethod("setType",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setType",1);
			}
			propertyDescriptorOfType = new PropertyDescriptor("type",readMethod, writeMethod);
		}catch (Throwable exc) {
				handleException(exc);
				propertyDescriptorOfType = new PropertyDescriptor("type",getBeanClass());
		}

		// A missing SpButtonTypeEditor leaves the returned descriptor without its description and
		// not hidden.
		propertyDescriptorOfType.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.SpButtonTypeEditor"));
		propertyDescriptorOfType.setShortDescription("DSECoordinationEvent source type");

		propertyDescriptorOfType.setHidden(true);

	}catch (Throwable exc) {
		handleException(exc);
	}

	return propertyDescriptorOfType;
} 
public PropertyDescriptor valueInEMUCurrencyPropertyDescriptor() {
	// The variable to hold this property's descriptor
	PropertyDescriptor propertyDescriptorOfValueInEMUCurrency = null;
	try {
		// Create the property descriptor
		try {
			Method readMethod = null;	// Value will be the read method, if any
			Method writeMethod = null;	// Value will be the write method, if any
			try {
				Class[] parameters = new Class[]{};	// No parameters => no arguments
				readMethod = getBeanClass().getMethod("getValueInEMUCurrency",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getValueInEMUCurrency",0);
			}
			try {
				// Load parameter class types.
				Class[] parameters  = new Class[1];
				Class c;
				// The exact lookup matches only a setter declared with an Object parameter. A
				// setter taking a narrower type is found only by findMethod, and the constructor
				// then checks it against the getter's return type.
				if ((c=objectClass)==null) {
					try {
						c=Class.forName("java.lang.Object");
					}catch (ClassNotFoundException e){
						throw new NoClassDefFoundError(e.getMessage());
					}
					objectClass=c;
				}			
				parameters[0]=c;
				writeMethod = getBeanClass().getMethod("setValueInEMUCurrency",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setValueInEMUCurrency",1);
			}
			propertyDescriptorOfValueInEMUCurrency = new PropertyDescriptor("valueInEMUCurrency",readMethod, writeMethod);
		}catch (Throwable exc) {
				handleException(exc);
				propertyDescriptorOfValueInEMUCurrency = new PropertyDescriptor("valueInEMUCurrency",getBeanClass());
		}

		propertyDescriptorOfValueInEMUCurrency.setHidden(true);
		propertyDescriptorOfValueInEMUCurrency.setValue("ivjDesignTimeProperty" , new Boolean(false));
	}catch (Throwable exc) {
		handleException(exc);
	}

	return propertyDescriptorOfValueInEMUCurrency;
} 
public PropertyDescriptor valueInEurosPropertyDescriptor() {
	// The variable to hold this property's descriptor
	PropertyDescriptor propertyDescriptorOfValueInEuros = null;
	try {
		// Create the property descriptor
		try {
			Method readMethod = null;	// Value will be the read method, if any
			Method writeMethod = null;	// Value will be the write method, if any
			try {
				Class[] parameters = new Class[]{};	// No parameters => no arguments
				readMethod = getBeanClass().getMethod("getValueInEuros",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getValueInEuros",0);
			}
			try {
				// Load parameter class types.
				Class[] parameters  = new Class[1];
				Class c;
				if ((c=objectClass)==null) {
					try {
						c=Class.forName("java.lang.Object");
					}catch (ClassNotFoundException e){
						throw new NoClassDefFoundError(e.getMessage());
					}
					objectClass =c;
				}
				parameters[0]=c;
				writeMethod = getBeanClass().getMethod("setValueInEuros",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setValueInEuros",1);
			}
			propertyDescriptorOfValueInEuros = new PropertyDescriptor("valueInEuros",readMethod, writeMethod);
		}catch (Throwable exc) {
				handleException(exc);
				propertyDescriptorOfValueInEuros = new PropertyDescriptor("valueInEuros",getBeanClass());
		}

		propertyDescriptorOfValueInEuros.setBound(true);
		propertyDescriptorOfValueInEuros.setHidden(true);
		propertyDescriptorOfValueInEuros.setValue("ivjDesignTimeProperty" , new Boolean(false));
	}catch (Throwable exc) {
		handleException(exc);
	}

	return propertyDescriptorOfValueInEuros;
} 
public PropertyDescriptor verticalAlignmentPropertyDescriptor() {
	// The variable to hold this property's descriptor
	PropertyDescriptor propertyDescriptorOfVerticalAlignment = null;
	try {
		// Create the property descriptor
		try {
			Method readMethod = null;	// Value will be the read method, if any
			Method writeMethod = null;	// Value will be the write method, if any
			try {
				Class[] parameters = new Class[]{};	// No parameters => no arguments
				readMethod = getBeanClass().getMethod("getVerticalAlignment",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getVerticalAlignment",0);
			}
			try {
				// Load parameter class types.
				Class[] parameters  = new Class[1];
				parameters[0]=int.class;
				writeMethod = getBeanClass().getMethod("setVerticalAlignment",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setVerticalAlignment",1);
			}
			propertyDescriptorOfVerticalAlignment = new PropertyDescriptor("verticalAlignment",readMethod, writeMethod);
		}catch (Throwable exc) {
				handleException(exc);
				propertyDescriptorOfVerticalAlignment = new PropertyDescriptor("verticalAlignment",getBeanClass());
		}

		propertyDescriptorOfVerticalAlignment.setBound(true);
		propertyDescriptorOfVerticalAlignment.setShortDescription("Vertical alignment of icon and text in button");
	}catch (Throwable exc) {
		handleException(exc);
	}

	return propertyDescriptorOfVerticalAlignment;
} 
public PropertyDescriptor verticalTextPositionPropertyDescriptor() {
	// The variable to hold this property's descriptor
	PropertyDescriptor propertyDescriptorOfVerticalTextPosition = null;
	try {
		// Create the property descriptor
		try {
			Method readMethod = null;	// Value will be the read method, if any
			Method writeMethod = null;	// Value will be the write method, if any
			try {
				Class[] parameters = new Class[]{};	// No parameters => no arguments
				readMethod = getBeanClass().getMethod("getVerticalTextPosition",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getVerticalTextPosition",0);
			}
			try {
				// Load parameter class types.
				Class[] parameters  = new Class[1];
				parameters[0]=int.class;
				writeMethod = getBeanClass().getMethod("setVerticalTextPosition",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setVerticalTextPosition",1);
			}
			propertyDescriptorOfVerticalTextPosition = new PropertyDescriptor("verticalTextPosition",readMethod, writeMethod);
		}catch (Throwable exc) {
				handleException(exc);
				propertyDescriptorOfVerticalTextPosition = new PropertyDescriptor("verticalTextPosition",getBeanClass());
		}

		propertyDescriptorOfVerticalTextPosition.setShortDescription("Vertical position of text relative to the icon");
	}catch (Throwable exc) {
		handleException(exc);
	}

	return propertyDescriptorOfVerticalTextPosition;
} 
public PropertyDescriptor widthPropertyDescriptor() {
	// The variable to hold this property's descriptor
	PropertyDescriptor propertyDescriptorOfWidth = null;
	try {
		// Create the property descriptor
		try {
			Method readMethod = null;	// Value will be the read method, if any
			Method writeMethod = null;	// Value will be the write method, if any
			try {
				Class[] parameters = new Class[]{};	// No parameters => no arguments
				readMethod = getBeanClass().getMethod("getWidth",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getWidth",0);
			}
			// Read-only, like height: no write method is looked up.
			propertyDescriptorOfWidth = new PropertyDescriptor("width",readMethod, writeMethod);
		}catch (Throwable exc) {
				handleException(exc);
				propertyDescriptorOfWidth = new PropertyDescriptor("width",getBeanClass());
		}

		propertyDescriptorOfWidth.setExpert(true);
		propertyDescriptorOfWidth.setValue("ivjDesignTimeProperty" , new Boolean(false));
	} catch (Throwable exc) {
		handleException(exc);
	} 
	return propertyDescriptorOfWidth;
} 
public PropertyDescriptor xPropertyDescriptor() {
	// The variable to hold this property's descriptor
	PropertyDescriptor propertyDescriptorOfX = null;
	try {
		// Create the property descriptor
		try {
			Method readMethod = null;	// Value will be the read method, if any
			Method writeMethod = null;	// Value will be the write method, if any
			try {
				Class[] parameters = new Class[]{};	// No parameters => no arguments
				readMethod = getBeanClass().getMethod("getX",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getX",0);
			}
			propertyDescriptorOfX = new PropertyDescriptor("x",readMethod, writeMethod);
		}catch (Throwable exc) {
				handleException(exc);
				propertyDescriptorOfX = new PropertyDescriptor("x",getBeanClass());
		}

		propertyDescriptorOfX.setExpert(true);
		propertyDescriptorOfX.setValue("ivjDesignTimeProperty" , new Boolean(false));
	} catch (Throwable exc) {
		handleException(exc);
	} 
	return propertyDescriptorOfX;
} 
public PropertyDescriptor yPropertyDescriptor() {
	// The variable to hold this property's descriptor
	PropertyDescriptor propertyDescriptorOfY = null;
	try {
		// Create the property descriptor
		try {
			Method readMethod = null;	// Value will be the read method, if any
			Method writeMethod = null;	// Value will be the write method, if any
			try {
				Class[] parameters = new Class[]{};	// No parameters => no arguments
				readMethod = getBeanClass().getMethod("getY",parameters);
			}catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getY",0);
			}
			propertyDescriptorOfY = new PropertyDescriptor("y",readMethod, writeMethod);
		}catch (Throwable exc) {
				handleException(exc);
				propertyDescriptorOfY = new PropertyDescriptor("y",getBeanClass());
		}

		propertyDescriptorOfY.setExpert(true);
		propertyDescriptorOfY.setValue("ivjDesignTimeProperty" , new Boolean(false));
	} catch (Throwable exc) {
		handleException(exc);
	} 
	return propertyDescriptorOfY;
} 
}
