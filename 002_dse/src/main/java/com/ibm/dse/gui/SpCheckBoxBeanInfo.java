/*
 * Describes the SpCheckBox component to JavaBeans introspection and visual builders. It supplies
 * the bean descriptor, two icon sizes, twenty property descriptors, eight method descriptors, an
 * empty event-set list and the superclass's BeanInfo. Each builder resolves accessor methods by
 * reflection against the bean class, which getBeanClass loads once and caches in a static field.
 * When the exact signature is not found, it falls back to a name-and-arity search in findMethod,
 * and then to the PropertyDescriptor constructor that derives accessors by naming convention.
 * Caught failures go to handleException or are dropped, so a builder returns whatever it managed
 * to build, possibly null, instead of throwing.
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
 * Subclasses SimpleBeanInfo, so the methods not overridden here keep their defaults; for the
 * default property and event indexes that means -1, meaning none is chosen.
 */
public class SpCheckBoxBeanInfo extends SimpleBeanInfo {
	private static final String COPYRIGHT = "(c) Copyright Example Vendor 1998, 2000. ";
	/**
	 * Lazily filled Class caches shared by all builders. Each one is set on first use behind a
	 * null check and reused afterwards. stringClass and objectClass end up equal to String.class
	 * and Object.class.
	 */
	static Class objectClass = null;
	static Class stringClass = null;
	/**
	 * Filled by getBeanClass or by getBeanDescriptor through getClass. A missing bean class
	 * therefore surfaces at that first load as NoClassDefFoundError.
	 */
	static Class spCheckBoxClass = null;
	/**
	 * Filled only by navigationParametersPropertyDescriptor, to name the setter's parameter type.
	 */
	static Class navigationParametersClass = null;

	private static void placeholder() {
	}
	
	/**
	 * Builds the boolean activatedOkKey descriptor; the read-write property builders below all
	 * follow these steps. First it looks up the exact getter and setter. If getMethod fails,
	 * findMethod takes the first public method with that name and arity. If PropertyDescriptor
	 * rejects the pair, the single-class constructor retries by naming convention. Finally it
	 * applies the display attributes.
	 */
	public PropertyDescriptor activatedOkKeyPropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] args = {};
				// An empty argument array makes getMethod match only a public no-argument method,
				// inherited ones included.
				readMethod = getBeanClass().getMethod("getActivatedOkKey", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getActivatedOkKey", 0);
			}
			try {
				// Boolean.TYPE is primitive boolean, so only setActivatedOkKey(boolean) matches
				// here; a setter taking java.lang.Boolean is reached only through findMethod.
				Class[] args = { Boolean.TYPE };
				writeMethod = getBeanClass().getMethod("setActivatedOkKey", args);
			} catch(Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setActivatedOkKey", 1);
			}
			// PropertyDescriptor throws IntrospectionException when the two methods disagree on
			// type or both are null, which sends control to the catch below.
			propertyDescriptor = new PropertyDescriptor("activatedOkKey", readMethod, writeMethod);
		} catch(Throwable e) {
			handleException(e);
			try {
				// This constructor searches for isActivatedOkKey or getActivatedOkKey plus
				// setActivatedOkKey itself. It throws if it finds no usable pair, and the
				// descriptor then stays null.
				propertyDescriptor = new PropertyDescriptor("activatedOkKey", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		// If both constructions failed, propertyDescriptor is null here. The first call then
		// throws NullPointerException, this catch absorbs it, and null is returned as this entry
		// of getPropertyDescriptors.
		try {			
			propertyDescriptor.setBound(true);
			propertyDescriptor.setDisplayName("DSE_activatedOkKey");
			propertyDescriptor.setShortDescription("Ok key is active or not");
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
	/**
	 * Builds the alternativeDataName descriptor: a String property with an editor class and a
	 * display name, not marked bound.
	 */
	public PropertyDescriptor alternativeDataNamePropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] args = {};
				readMethod = getBeanClass().getMethod("getAlternativeDataName", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getAlternativeDataName", 0);
			}
			try {
				// Creates a throwaway String only to read its Class on first use; afterwards the
				// cached stringClass is reused by every String-typed setter lookup.
				Class[] args = { stringClass == null ? (stringClass = new String().getClass()) : stringClass };
				writeMethod = getBeanClass().getMethod("setAlternativeDataName", args);
			} catch(Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setAlternativeDataName", 1);
			}
			propertyDescriptor = new PropertyDescriptor("alternativeDataName", readMethod, writeMethod);
		} catch(Throwable e) {
			handleException(e);
			try {
				propertyDescriptor = new PropertyDescriptor("alternativeDataName", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		try {			
			// The editor lookup runs first in this block. If Class.forName throws, the display
			// name and short description below are skipped, though the descriptor itself is still
			// returned.
			propertyDescriptor.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataNameEditor"));
			propertyDescriptor.setDisplayName("DSE_alternativeDataName");
			propertyDescriptor.setShortDescription("An alternative data element name defined in the context (only to write in context)");
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
	/**
	 * Builds the beansReactions descriptor: a String property with an editor class and an extra
	 * named attribute.
	 */
	public PropertyDescriptor beansReactionsPropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] args = {};
				readMethod = getBeanClass().getMethod("getBeansReactions", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getBeansReactions", 0);
			}
			try {
				Class[] args = { stringClass == null ? (stringClass = new String().getClass()) : stringClass };
				writeMethod = getBeanClass().getMethod("setBeansReactions", args);
			} catch(Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setBeansReactions", 1);
			}
			propertyDescriptor = new PropertyDescriptor("beansReactions", readMethod, writeMethod);
		} catch(Throwable e) {
			handleException(e);
			try {
				propertyDescriptor = new PropertyDescriptor("beansReactions", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		try {			
			// As in the other blocks that start with an editor lookup, a missing editor class also
			// skips the three settings after it.
			propertyDescriptor.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.BeanReactionEditor"));
			propertyDescriptor.setDisplayName("DSE_beansReactions");
			propertyDescriptor.setShortDescription("A class name. When a Bean changes states and the end state is a non-error state, the Bean will call the beanReaction method of the specified class.");
			// Stores an empty Object array under the enumerationValues attribute key, so a tool
			// reading that key gets a zero-length list.
			propertyDescriptor.setValue("enumerationValues", new Object[] {});
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
	public EventSetDescriptor dataChangedEventSetDescriptor() {
		return (EventSetDescriptor)null;
	}
	/**
	 * Builds the bound String dataDirection descriptor.
	 */
	public PropertyDescriptor dataDirectionPropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] args = {};
				readMethod = getBeanClass().getMethod("getDataDirection", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getDataDirection", 0);
			}
			try {
				Class[] args = { stringClass == null ? (stringClass = new String().getClass()) : stringClass };
				writeMethod = getBeanClass().getMethod("setDataDirection", args);
			} catch(Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setDataDirection", 1);
			}
			propertyDescriptor = new PropertyDescriptor("dataDirection", readMethod, writeMethod);
		} catch(Throwable e) {
			handleException(e);
			try {
				propertyDescriptor = new PropertyDescriptor("dataDirection", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		try {			
			propertyDescriptor.setBound(true);
			// setBound has already run when this lookup happens, so a missing editor class still
			// leaves the property bound but without a display name or description.
			propertyDescriptor.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataDirectionEditor"));
			propertyDescriptor.setDisplayName("DSE_dataDirection");
			propertyDescriptor.setShortDescription("Specifies the direction between data Element and the Bean. Input is screen to context and output is context to screen");
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
	/**
	 * Builds the bound String dataName descriptor, which uses the same editor class as
	 * alternativeDataName.
	 */
	public PropertyDescriptor dataNamePropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] args = {};
				readMethod = getBeanClass().getMethod("getDataName", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getDataName", 0);
			}
			try {
				Class[] args = { stringClass == null ? (stringClass = new String().getClass()) : stringClass };
				writeMethod = getBeanClass().getMethod("setDataName", args);
			} catch(Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setDataName", 1);
			}
			propertyDescriptor = new PropertyDescriptor("dataName", readMethod, writeMethod);
		} catch(Throwable e) {
			handleException(e);
			try {
				propertyDescriptor = new PropertyDescriptor("dataName", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		try {			
			propertyDescriptor.setBound(true);
			propertyDescriptor.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataNameEditor"));
			propertyDescriptor.setDisplayName("DSE_dataName");
			propertyDescriptor.setShortDescription("A data element name defined in the context");
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
	/**
	 * Builds the dataToClear descriptor, a String property that is not marked bound and whose
	 * editor lookup precedes the display settings.
	 */
	public PropertyDescriptor dataToClearPropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] args = {};
				readMethod = getBeanClass().getMethod("getDataToClear", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getDataToClear", 0);
			}
			try {
				Class[] args = { stringClass == null ? (stringClass = new String().getClass()) : stringClass };
				writeMethod = getBeanClass().getMethod("setDataToClear", args);
			} catch(Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setDataToClear", 1);
			}
			propertyDescriptor = new PropertyDescriptor("dataToClear", readMethod, writeMethod);
		} catch(Throwable e) {
			handleException(e);
			try {
				propertyDescriptor = new PropertyDescriptor("dataToClear", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		try {			
			propertyDescriptor.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.ClearButtonTypeEditor"));
			propertyDescriptor.setDisplayName("DSE_dataToClear");
			propertyDescriptor.setShortDescription("if clear type then Clears the data exchangers according to the value in the dataDirection property");
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
	/**
	 * Builds the dataValue descriptor, whose setter takes Object. It is bound, hidden, and has the
	 * ivjDesignTimeProperty attribute set to false.
	 */
	public PropertyDescriptor dataValuePropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] args = {};
				readMethod = getBeanClass().getMethod("getDataValue", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getDataValue", 0);
			}
			try {
				// With Object as the parameter type, getMethod matches only setDataValue(Object).
				// An overload with a narrower type is reached only through findMethod, which takes
				// whichever one-argument setDataValue it meets first.
				Class[] args = { objectClass == null ? (objectClass = new Object().getClass()) : objectClass };
				writeMethod = getBeanClass().getMethod("setDataValue", args);
			} catch(Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setDataValue", 1);
			}
			propertyDescriptor = new PropertyDescriptor("dataValue", readMethod, writeMethod);
		} catch(Throwable e) {
			handleException(e);
			try {
				propertyDescriptor = new PropertyDescriptor("dataValue", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		try {			
			propertyDescriptor.setBound(true);
			// Hidden properties are normally left out of property sheets by builders, even though
			// the accessors stay usable.
			propertyDescriptor.setHidden(true);
			propertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
	/**
	 * Returns the first public method with the given name and parameter count, or null.
	 */
	public static java.lang.reflect.Method findMethod(Class clazz, String name, int numParameters) {
		java.lang.reflect.Method jmethod = null;
		java.lang.reflect.Method[] jmethods = null;
	
	try {
		// getMethods lists public methods, inherited ones included, in no particular order. When
		// several overloads share the name and count, which one is returned is therefore not
		// fixed. A null clazz makes getMethods throw, and null is returned.
		jmethods = clazz.getMethods();
	} catch (Throwable e) {
		return null;
	}
		
	for(int j = 0; j < jmethods.length; j++) {
			// Example: name setText with count 1 matches setText(String) and skips any setText
			// overload of another arity; with no match at all the loop ends and null is returned.
			if(jmethods[j].getParameterTypes().length == numParameters && jmethods[j].getName().equals(name)) {
				jmethod = jmethods[j];
				break;
			}
		}
		
		return jmethod;
	}
	/**
	 * Returns the superclass's BeanInfo in a one-element array so the Introspector merges the
	 * inherited features with the ones declared here. It returns null when the bean class cannot
	 * be resolved or the superclass cannot be introspected.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		Class beanClass;
		Class superClass;
		BeanInfo superBeanInfo = null;
		BeanInfo[] ivars = new BeanInfo[1];
		try {
			// getBeanDescriptor returns null if the bean class failed to load. The getBeanClass
			// call on it then throws NullPointerException, which the catch turns into a null
			// result.
			beanClass = getBeanDescriptor().getBeanClass();
			superClass = beanClass.getSuperclass();
		} catch(Throwable e) {
			return null;
		}
		try {
			// Only IntrospectionException is caught here and treated as having no superclass info;
			// other Throwables from this call propagate.
			superBeanInfo = Introspector.getBeanInfo(superClass);
		} catch(IntrospectionException e) {
			superBeanInfo = null;
		}
		if(superBeanInfo != null) {
			ivars[0] = superBeanInfo;
			return ivars;
		}
		return null;
	}
	/**
	 * Loads the bean class on the first call and caches it in spCheckBoxClass; later calls are a
	 * field read. Every builder calls this several times. If the class is missing, getClass throws
	 * NoClassDefFoundError, and each builder's Throwable catch absorbs it.
	 */
	public static Class getBeanClass() {
		return (spCheckBoxClass == null) ? (spCheckBoxClass = getClass(getBeanClassName())) : spCheckBoxClass;
	}
	public static String getBeanClassName() {
		return "com.ibm.dse.gui.SpCheckBox";
	}
	/**
	 * The getBeanDescriptor returns the BeanDescriptor for the
	 * Bean.
	 * @return java.beans.BeanDescriptor
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor aBeanDescriptor = null;
		try {			
			// Repeats getBeanClass's caching inline. Any Throwable, including NoClassDefFoundError
			// for a missing class, is swallowed here without handleException, and null is
			// returned.
			Class beanClass = (spCheckBoxClass == null) ? (spCheckBoxClass = getClass(getBeanClassName())) : spCheckBoxClass;
			aBeanDescriptor = new BeanDescriptor(beanClass);
			aBeanDescriptor.setDisplayName("SpCheckBox");
			// The short description is the class's fully qualified name, so builders showing the
			// description display that name.
			aBeanDescriptor.setShortDescription(beanClass.getName());
		} catch(Throwable e) {}
		return aBeanDescriptor;
	}
	/**
	 * Builds the descriptor for the no-argument getDataValue; the other method builders follow the
	 * same steps. The method is resolved as in the property builders, then an explicit parameter
	 * array (empty here) is attached. On failure it falls back to the plain constructor; if that
	 * also throws, the outer catch leaves null.
	 */
	public MethodDescriptor getDataValueMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try {			
			java.lang.reflect.Method method = null;
			try {
				Class[] args = {};
				method = getBeanClass().getMethod("getDataValue", args);
			} catch(Throwable e) {
				handleException(e);
				method = findMethod(getBeanClass(), "getDataValue", 0);
			}
		try {			
				ParameterDescriptor[] pds = {};
				methodDescriptor = new MethodDescriptor(method, pds);
			} catch(Throwable e){
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch(Throwable e) {
			handleException(e);
		}
		return methodDescriptor;
	}
	/**
	 * Returns an empty array rather than null, so the event list is stated explicitly as empty
	 * instead of being left to reflection.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {			
			return new EventSetDescriptor[]{
			};
		} catch(Throwable e) {
			handleException(e);
			return null;
		}
	}
	/**
	 * Only the 16x16 and 32x32 colour kinds have images. Monochrome kinds and any other value get
	 * null, which tells builders no icon is available.
	 */
	public Image getIcon(int iconKind) {
		Image image = null;
		if (iconKind == BeanInfo.ICON_COLOR_16x16) {
			// loadImage resolves the path as a resource of this class. The leading slash makes it
			// absolute on the classpath, and a missing resource yields null rather than an
			// exception.
			image = loadImage("/com/ibm/dse/gui/Cbox16.gif");
		}
		if (iconKind == BeanInfo.ICON_COLOR_32x32) {
			image = loadImage("/com/ibm/dse/gui/Cbox32.gif");
		}
		return image;
	}
	/**
	 * Eight entries in a fixed order. Each builder catches its own failures, so an entry can be
	 * null while the array itself is still returned.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		try {			
			return new MethodDescriptor[]{
				getDataValueMethodDescriptor(),
				getSelectedValueMethodDescriptor(),
				getUnSelectedValueMethodDescriptor(),
				isInErrorMethodDescriptor(),
				isRequiredMethodDescriptor(),
				setDataValue_javalangObjectMethodDescriptor(),
				setSelectedValue_javalangStringMethodDescriptor(),
				setUnSelectedValue_javalangStringMethodDescriptor()
			};
		} catch(Throwable e) {
			handleException(e);
			return null;
		}
	}
	/**
	 * The getPropertyDescriptors method returns an array of
	 * PropertyDescriptor objects.
	 * @return java.beans.PropertyDescriptor[]
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Twenty entries in alphabetical order, one per builder. A null entry means that builder
		// could neither resolve its accessors nor fall back to naming conventions.
		try {			
			return new PropertyDescriptor[]{
				activatedOkKeyPropertyDescriptor(),
				alternativeDataNamePropertyDescriptor(),
				beansReactionsPropertyDescriptor(),
				dataDirectionPropertyDescriptor(),
				dataNamePropertyDescriptor(),
				dataToClearPropertyDescriptor(),
				dataValuePropertyDescriptor(),
				helpIDPropertyDescriptor(),
				horizontalAlignmentPropertyDescriptor(),
				horizontalTextPositionPropertyDescriptor(),
				inErrorPropertyDescriptor(),
				navigationParametersPropertyDescriptor(),
				requiredPropertyDescriptor(),
				selectedPropertyDescriptor(),
				selectedValuePropertyDescriptor(),
				textPropertyDescriptor(),
				typePropertyDescriptor(),
				unSelectedValuePropertyDescriptor(),
				verticalAlignmentPropertyDescriptor(),
				verticalTextPositionPropertyDescriptor()
			};
		} catch(Throwable e) {
			handleException(e);
			return null;
		}
	}
	/**
	 * Builds the descriptor for the no-argument getSelectedValue with an empty parameter array.
	 */
	public MethodDescriptor getSelectedValueMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try {			
			java.lang.reflect.Method method = null;
			try {
				Class[] args = {};
				method = getBeanClass().getMethod("getSelectedValue", args);
			} catch(Throwable e) {
				handleException(e);
				method = findMethod(getBeanClass(), "getSelectedValue", 0);
			}
		try {			
				ParameterDescriptor[] pds = {};
				methodDescriptor = new MethodDescriptor(method, pds);
			} catch(Throwable e){
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch(Throwable e) {
			handleException(e);
		}
		return methodDescriptor;
	}
	/**
	 * Builds the descriptor for the no-argument getUnSelectedValue with an empty parameter array.
	 */
	public MethodDescriptor getUnSelectedValueMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try {			
			java.lang.reflect.Method method = null;
			try {
				Class[] args = {};
				method = getBeanClass().getMethod("getUnSelectedValue", args);
			} catch(Throwable e) {
				handleException(e);
				method = findMethod(getBeanClass(), "getUnSelectedValue", 0);
			}
		try {			
				ParameterDescriptor[] pds = {};
				methodDescriptor = new MethodDescriptor(method, pds);
			} catch(Throwable e){
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch(Throwable e) {
			handleException(e);
		}
		return methodDescriptor;
	}
	/**
	 * Receives the Throwables caught by the builders. Its body is empty, so each one is dropped
	 * and the caller continues with its next fallback or return.
	 */
	private void handleException(Throwable exception) {}
	
	/**
	 * Rethrows the checked ClassNotFoundException as NoClassDefFoundError with the same message,
	 * so callers can use this inside expressions without declaring a checked exception. Other
	 * errors from Class.forName pass through unchanged.
	 */
	static Class getClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Builds the String helpID descriptor, not marked bound.
	 */
	public PropertyDescriptor helpIDPropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] args = {};
				readMethod = getBeanClass().getMethod("getHelpID", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getHelpID", 0);
			}
			try {
				Class[] args = { stringClass == null ? (stringClass = new String().getClass()) : stringClass };
				writeMethod = getBeanClass().getMethod("setHelpID", args);
			} catch(Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setHelpID", 1);
			}
			propertyDescriptor = new PropertyDescriptor("helpID", readMethod, writeMethod);
		} catch(Throwable e) {
			handleException(e);
			try {
				propertyDescriptor = new PropertyDescriptor("helpID", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		try {			
			propertyDescriptor.setDisplayName("DSE_helpID");
			propertyDescriptor.setShortDescription("Identifier for the help behavior");
			// This is the last step of the block, so if Class.forName fails here only the editor
			// is lost; the display name and description are already set.
			propertyDescriptor.setPropertyEditorClass(Class.forName("sun.beans.editors.StringEditor"));
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
	/**
	 * Builds the bound int horizontalAlignment descriptor. No display name is set, so the
	 * descriptor reports its programmatic name as the display name.
	 */
	public PropertyDescriptor horizontalAlignmentPropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] args = {};
				readMethod = getBeanClass().getMethod("getHorizontalAlignment", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getHorizontalAlignment", 0);
			}
			try {
				// Integer.TYPE is primitive int, so only setHorizontalAlignment(int) matches here,
				// not an overload taking Integer.
				Class[] args = { Integer.TYPE };
				writeMethod = getBeanClass().getMethod("setHorizontalAlignment", args);
			} catch(Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setHorizontalAlignment", 1);
			}
			propertyDescriptor = new PropertyDescriptor("horizontalAlignment", readMethod, writeMethod);
		} catch(Throwable e) {
			handleException(e);
			try {
				propertyDescriptor = new PropertyDescriptor("horizontalAlignment", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		try {			
			propertyDescriptor.setBound(true);
			propertyDescriptor.setShortDescription("Horizontal alignment of icon and text in button");
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
	/**
	 * Builds the bound int horizontalTextPosition descriptor with only a short description.
	 */
	public PropertyDescriptor horizontalTextPositionPropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] args = {};
				readMethod = getBeanClass().getMethod("getHorizontalTextPosition", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getHorizontalTextPosition", 0);
			}
			try {
				Class[] args = { Integer.TYPE };
				writeMethod = getBeanClass().getMethod("setHorizontalTextPosition", args);
			} catch(Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setHorizontalTextPosition", 1);
			}
			propertyDescriptor = new PropertyDescriptor("horizontalTextPosition", readMethod, writeMethod);
		} catch(Throwable e) {
			handleException(e);
			try {
				propertyDescriptor = new PropertyDescriptor("horizontalTextPosition", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		try {			
			propertyDescriptor.setBound(true);
			propertyDescriptor.setShortDescription("Horizontal position of text relative to the icon");
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
	/**
	 * Builds the read-only inError descriptor: passing null as the write method leaves it without
	 * a setter.
	 */
	public PropertyDescriptor inErrorPropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			try {
				Class[] args = {};
				readMethod = getBeanClass().getMethod("isInError", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "isInError", 0);
			}
			propertyDescriptor = new PropertyDescriptor("inError", readMethod, null);
		} catch(Throwable e) {
			handleException(e);
			try {
				// The fallback constructor requires a setInError method as well as isInError, so
				// without one it throws and the descriptor stays null.
				propertyDescriptor = new PropertyDescriptor("inError", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		try {			
			propertyDescriptor.setBound(true);
			propertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
	/**
	 * Builds the descriptor for the no-argument isInError with an empty parameter array.
	 */
	public MethodDescriptor isInErrorMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try {			
			java.lang.reflect.Method method = null;
			try {
				Class[] args = {};
				method = getBeanClass().getMethod("isInError", args);
			} catch(Throwable e) {
				handleException(e);
				method = findMethod(getBeanClass(), "isInError", 0);
			}
		try {			
				ParameterDescriptor[] pds = {};
				methodDescriptor = new MethodDescriptor(method, pds);
			} catch(Throwable e){
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch(Throwable e) {
			handleException(e);
		}
		return methodDescriptor;
	}
	/**
	 * Builds the descriptor for the no-argument isRequired with an empty parameter array.
	 */
	public MethodDescriptor isRequiredMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try {			
			java.lang.reflect.Method method = null;
			try {
				Class[] args = {};
				method = getBeanClass().getMethod("isRequired", args);
			} catch(Throwable e) {
				handleException(e);
				method = findMethod(getBeanClass(), "isRequired", 0);
			}
		try {			
				ParameterDescriptor[] pds = {};
				methodDescriptor = new MethodDescriptor(method, pds);
			} catch(Throwable e){
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch(Throwable e) {
			handleException(e);
		}
		return methodDescriptor;
	}
	/**
	 * Builds the navigationParameters descriptor. Its setter's parameter type is loaded by name
	 * and cached in navigationParametersClass.
	 */
	public PropertyDescriptor navigationParametersPropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] args = {};
				readMethod = getBeanClass().getMethod("getNavigationParameters", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getNavigationParameters", 0);
			}
			try {
				// If that class is missing, getClass throws NoClassDefFoundError. The catch below
				// absorbs it and findMethod finds the setter by name and arity instead.
				Class[] args = { navigationParametersClass == null ? (navigationParametersClass = getClass("com.ibm.dse.gui.NavigationParameters")) : navigationParametersClass };
				writeMethod = getBeanClass().getMethod("setNavigationParameters", args);
			} catch(Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setNavigationParameters", 1);
			}
			propertyDescriptor = new PropertyDescriptor("navigationParameters", readMethod, writeMethod);
		} catch(Throwable e) {
			handleException(e);
			try {
				propertyDescriptor = new PropertyDescriptor("navigationParameters", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		try {			
			propertyDescriptor.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.NavigationParametersEditor"));
			propertyDescriptor.setDisplayName("DSE_navigationParameters");
			propertyDescriptor.setShortDescription("Parameters for Navigation Controller");
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
	/**
	 * Builds the read-only required descriptor, which is bound. As with inError, the fallback
	 * constructor needs a setRequired method and otherwise throws.
	 */
	public PropertyDescriptor requiredPropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			try {
				Class[] args = {};
				readMethod = getBeanClass().getMethod("isRequired", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "isRequired", 0);
			}
			propertyDescriptor = new PropertyDescriptor("required", readMethod, null);
		} catch(Throwable e) {
			handleException(e);
			try {
				propertyDescriptor = new PropertyDescriptor("required", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		try {			
			propertyDescriptor.setBound(true);
			propertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
	/**
	 * Builds the boolean selected descriptor from isSelected and setSelected. It is hidden and
	 * carries two named attributes.
	 */
	public PropertyDescriptor selectedPropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] args = {};
				readMethod = getBeanClass().getMethod("isSelected", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "isSelected", 0);
			}
			try {
				Class[] args = { Boolean.TYPE };
				writeMethod = getBeanClass().getMethod("setSelected", args);
			} catch(Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setSelected", 1);
			}
			propertyDescriptor = new PropertyDescriptor("selected", readMethod, writeMethod);
		} catch(Throwable e) {
			handleException(e);
			try {
				propertyDescriptor = new PropertyDescriptor("selected", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		try {			
			propertyDescriptor.setShortDescription("The state of the button");
			propertyDescriptor.setHidden(true);
			// This stores preferred as a named attribute through setValue. That attribute is
			// separate from the flag that setPreferred sets and isPreferred reads.
			propertyDescriptor.setValue("preferred", new Boolean(true));
			propertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
	/**
	 * Builds the bound String selectedValue descriptor.
	 */
	public PropertyDescriptor selectedValuePropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] args = {};
				readMethod = getBeanClass().getMethod("getSelectedValue", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getSelectedValue", 0);
			}
			try {
				Class[] args = { stringClass == null ? (stringClass = new String().getClass()) : stringClass };
				writeMethod = getBeanClass().getMethod("setSelectedValue", args);
			} catch(Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setSelectedValue", 1);
			}
			propertyDescriptor = new PropertyDescriptor("selectedValue", readMethod, writeMethod);
		} catch(Throwable e) {
			handleException(e);
			try {
				propertyDescriptor = new PropertyDescriptor("selectedValue", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		try {			
			propertyDescriptor.setBound(true);
			propertyDescriptor.setDisplayName("DSE_selectedValue");
			propertyDescriptor.setShortDescription("Selected value when view is refreshed");
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
	/**
	 * Builds the descriptor for setDataValue(Object) with one parameter descriptor.
	 */
	public MethodDescriptor setDataValue_javalangObjectMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try {			
			java.lang.reflect.Method method = null;
			try {
				Class[] args = { objectClass == null ? (objectClass = new Object().getClass()) : objectClass };
				method = getBeanClass().getMethod("setDataValue", args);
			} catch(Throwable e) {
				handleException(e);
				method = findMethod(getBeanClass(), "setDataValue", 1);
			}
		try {			
				ParameterDescriptor[] pds = {};
					// Replaces the empty array with a single ParameterDescriptor matching the
					// method's one parameter. It gets the generic name arg1, and its display name
					// is the property it feeds.
					pds = new ParameterDescriptor[] {
						new ParameterDescriptor()
					};
					pds[0].setName("arg1");
					pds[0].setDisplayName("dataValue");
				methodDescriptor = new MethodDescriptor(method, pds);
			} catch(Throwable e){
				handleException(e);
				// Reached when building with parameter info throws. The descriptor is then built
				// without it, and a null method makes this constructor throw too, leaving null.
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch(Throwable e) {
			handleException(e);
		}
		return methodDescriptor;
	}
	/**
	 * Builds the descriptor for setSelectedValue(String); its one parameter is displayed as
	 * selectedValue.
	 */
	public MethodDescriptor setSelectedValue_javalangStringMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try {			
			java.lang.reflect.Method method = null;
			try {
				Class[] args = { stringClass == null ? (stringClass = new String().getClass()) : stringClass };
				method = getBeanClass().getMethod("setSelectedValue", args);
			} catch(Throwable e) {
				handleException(e);
				method = findMethod(getBeanClass(), "setSelectedValue", 1);
			}
		try {			
				ParameterDescriptor[] pds = {};
					pds = new ParameterDescriptor[] {
						new ParameterDescriptor()
					};
					pds[0].setName("arg1");
					pds[0].setDisplayName("selectedValue");
				methodDescriptor = new MethodDescriptor(method, pds);
			} catch(Throwable e){
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch(Throwable e) {
			handleException(e);
		}
		return methodDescriptor;
	}
	/**
	 * Builds the descriptor for setUnSelectedValue(String); its one parameter is displayed as
	 * unSelectedValue.
	 */
	public MethodDescriptor setUnSelectedValue_javalangStringMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try {			
			java.lang.reflect.Method method = null;
			try {
				Class[] args = { stringClass == null ? (stringClass = new String().getClass()) : stringClass };
				method = getBeanClass().getMethod("setUnSelectedValue", args);
			} catch(Throwable e) {
				handleException(e);
				method = findMethod(getBeanClass(), "setUnSelectedValue", 1);
			}
		try {			
				ParameterDescriptor[] pds = {};
					pds = new ParameterDescriptor[] {
						new ParameterDescriptor()
					};
					pds[0].setName("arg1");
					pds[0].setDisplayName("unSelectedValue");
				methodDescriptor = new MethodDescriptor(method, pds);
			} catch(Throwable e){
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch(Throwable e) {
			handleException(e);
		}
		return methodDescriptor;
	}
	/**
	 * Builds the bound String text descriptor. It is visible, unlike selected, and has the same
	 * preferred attribute.
	 */
	public PropertyDescriptor textPropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] args = {};
				readMethod = getBeanClass().getMethod("getText", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getText", 0);
			}
			try {
				Class[] args = { stringClass == null ? (stringClass = new String().getClass()) : stringClass };
				writeMethod = getBeanClass().getMethod("setText", args);
			} catch(Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setText", 1);
			}
			propertyDescriptor = new PropertyDescriptor("text", readMethod, writeMethod);
		} catch(Throwable e) {
			handleException(e);
			try {
				propertyDescriptor = new PropertyDescriptor("text", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		try {			
			propertyDescriptor.setBound(true);
			propertyDescriptor.setShortDescription("Text displayed on the button");
			propertyDescriptor.setValue("preferred", new Boolean(true));
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
	/**
	 * Builds the String type descriptor, which is not marked bound. The editor lookup comes first,
	 * so a missing editor class also drops the display name and description.
	 */
	public PropertyDescriptor typePropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] args = {};
				readMethod = getBeanClass().getMethod("getType", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getType", 0);
			}
			try {
				Class[] args = { stringClass == null ? (stringClass = new String().getClass()) : stringClass };
				writeMethod = getBeanClass().getMethod("setType", args);
			} catch(Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setType", 1);
			}
			propertyDescriptor = new PropertyDescriptor("type", readMethod, writeMethod);
		} catch(Throwable e) {
			handleException(e);
			try {
				propertyDescriptor = new PropertyDescriptor("type", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		try {			
			propertyDescriptor.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.SpButtonTypeEditor"));
			propertyDescriptor.setDisplayName("DSE_type");
			propertyDescriptor.setShortDescription("DSECoordinationEvent source type");
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
	/**
	 * Builds the bound String unSelectedValue descriptor, the counterpart of selectedValue.
	 */
	public PropertyDescriptor unSelectedValuePropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] args = {};
				readMethod = getBeanClass().getMethod("getUnSelectedValue", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getUnSelectedValue", 0);
			}
			try {
				Class[] args = { stringClass == null ? (stringClass = new String().getClass()) : stringClass };
				writeMethod = getBeanClass().getMethod("setUnSelectedValue", args);
			} catch(Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setUnSelectedValue", 1);
			}
			propertyDescriptor = new PropertyDescriptor("unSelectedValue", readMethod, writeMethod);
		} catch(Throwable e) {
			handleException(e);
			try {
				propertyDescriptor = new PropertyDescriptor("unSelectedValue", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		try {			
			propertyDescriptor.setBound(true);
			propertyDescriptor.setDisplayName("DSE_unSelectedValue");
			propertyDescriptor.setShortDescription("Unselected value when view is refreshed");
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
	/**
	 * Builds the bound int verticalAlignment descriptor with only a short description.
	 */
	public PropertyDescriptor verticalAlignmentPropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] args = {};
				readMethod = getBeanClass().getMethod("getVerticalAlignment", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getVerticalAlignment", 0);
			}
			try {
				Class[] args = { Integer.TYPE };
				writeMethod = getBeanClass().getMethod("setVerticalAlignment", args);
			} catch(Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setVerticalAlignment", 1);
			}
			propertyDescriptor = new PropertyDescriptor("verticalAlignment", readMethod, writeMethod);
		} catch(Throwable e) {
			handleException(e);
			try {
				propertyDescriptor = new PropertyDescriptor("verticalAlignment", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		try {			
			propertyDescriptor.setBound(true);
			propertyDescriptor.setShortDescription("Vertical alignment of icon and text in button");
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
	/**
	 * Builds the int verticalTextPosition descriptor. Unlike the other three alignment and
	 * position descriptors, it is not marked bound; it only gets a short description.
	 */
	public PropertyDescriptor verticalTextPositionPropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {			
			java.lang.reflect.Method readMethod = null;
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] args = {};
				readMethod = getBeanClass().getMethod("getVerticalTextPosition", args);
			} catch(Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getVerticalTextPosition", 0);
			}
			try {
				Class[] args = { Integer.TYPE };
				writeMethod = getBeanClass().getMethod("setVerticalTextPosition", args);
			} catch(Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setVerticalTextPosition", 1);
			}
			propertyDescriptor = new PropertyDescriptor("verticalTextPosition", readMethod, writeMethod);
		} catch(Throwable e) {
			handleException(e);
			try {
				propertyDescriptor = new PropertyDescriptor("verticalTextPosition", getBeanClass());
			} catch(Throwable j) {
				handleException(j);
			}
		}
		try {			
			propertyDescriptor.setShortDescription("Vertical position of text relative to the icon");
		} catch(Throwable e) {
			handleException(e);
		}
		return propertyDescriptor;
	}
}
