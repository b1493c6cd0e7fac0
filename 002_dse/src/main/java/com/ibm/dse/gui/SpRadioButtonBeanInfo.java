/*
 * Describes the radio button bean to JavaBeans introspection through a fixed list of twelve
 * property descriptors, empty event and method lists, two color icons and the superclass's
 * BeanInfo. Each descriptor method first looks up the getter and setter by exact signature. If
 * that fails, it searches for them by name and parameter count, and as a last resort uses the
 * PropertyDescriptor constructor that finds the accessors itself. It then sets display names,
 * descriptions, bound flags and editors. Class objects are looked up on first use and kept in
 * static fields shared by all instances. Every failure goes to handleException, which does
 * nothing, so methods return null or partly configured results instead of throwing.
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

/**
 * Java Beans support implementations.
 */
public class SpRadioButtonBeanInfo extends SimpleBeanInfo {
	private static final String COPYRIGHT = "(c) Copyright IBM Corporation 1998, 2000. ";

	// -------------------------------------------------------------------------
	// References to Java Classes.
	// -------------------------------------------------------------------------
	static Class spRadioButtonClass = null;
	/**
	 * These fields cache Class objects: each is filled by lookupClass inside a conditional
	 * expression on first use and reused afterwards, and spRadioButtonClass is filled the same way
	 * by getBeanClass and getBeanDescriptor. Access is not synchronized, so concurrent first calls
	 * may each perform the lookup.
	 */
	static Class stringClass = null;
	/**
	 * Parameter type for setNavigationParameters, looked up the first time
	 * navigationParametersPropertyDescriptor runs.
	 */
	static Class navigationParametersClass = null;
	/**
	 * Parameter type for setSpButtonGroup, looked up the first time
	 * spButtonGroupPropertyDescriptor runs.
	 */
	static Class spButtonGroupClass = null;
	//-------------------------------------------------------------------------
	// Reserved processing !!! OK !!!
	//-------------------------------------------------------------------------
	private static void reserved() {
	}
	/**
	 * This method returns a property descriptor for the actionCommand property.
	 */
	public PropertyDescriptor actionCommandPropertyDescriptor() {
		// The try blocks nest three deep: the innermost two look up the getter and the setter
		// separately, the middle one builds the descriptor, and the outer one guards the attribute
		// setters. pd stays null only if both ways of building the descriptor fail.
		PropertyDescriptor pd = null;
		try {
			try {
				Method getReadMethod = null;
				try {
					// getMethod throws NoSuchMethodException when no public method has exactly
					// this signature, which sends control to the findMethod fallback.
					Class[] param = {};
					getReadMethod = getBeanClass().getMethod("getActionCommand", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					// The fallback matches on name and argument count only and may still return
					// null; the three-argument constructor accepts a null reader and treats the
					// property as write-only.
					getReadMethod = findMethod(getBeanClass(), "getActionCommand", 0);
				};
				Method getWriteMethod = null;
				try {
					// The String parameter type comes from the cached stringClass; if lookupClass
					// throws NoClassDefFoundError here, the catch below still runs because it
					// catches Throwable.
					Class[] param = { stringClass != null ? stringClass :
						(stringClass = lookupClass("java.lang.String"))};
					getWriteMethod = getBeanClass().getMethod("setActionCommand", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getWriteMethod = findMethod(getBeanClass(), "setActionCommand", 1);
				}
				// Either Method may be null at this point; only an exception from this constructor
				// leads to the fallback below.
				pd = new PropertyDescriptor("actionCommand", getReadMethod, getWriteMethod);
			} catch(Throwable exc) {
				this.handleException(exc);
				// This constructor works out the accessor names from the property name itself and
				// throws IntrospectionException if they are absent; the outer catch then absorbs
				// it and pd stays null.
				pd = new PropertyDescriptor("actionCommand", getBeanClass());
			};
			pd.setShortDescription("Command string sent to action listeners");
		} catch(Throwable exc) {
			// handleException has an empty body, so the exception is dropped and the caller
			// receives whatever pd holds at this point.
			this.handleException(exc);
		};
		return pd;
	}
	/**
	 * This method returns a property descriptor for the activatedOkKey property.
	 */
	public PropertyDescriptor activatedOkKeyPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getReadMethod = null;
				try {
					Class[] param = {};
					getReadMethod = getBeanClass().getMethod("getActivatedOkKey", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getReadMethod = findMethod(getBeanClass(), "getActivatedOkKey", 0);
				};
				Method getWriteMethod = null;
				try {
					// boolean.class is the primitive type, so only a setActivatedOkKey(boolean)
					// matches exactly; a setter taking the Boolean wrapper would be found only by
					// findMethod.
					Class[] param = { boolean.class };
					getWriteMethod = getBeanClass().getMethod("setActivatedOkKey", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getWriteMethod = findMethod(getBeanClass(), "setActivatedOkKey", 1);
				}
				pd = new PropertyDescriptor("activatedOkKey", getReadMethod, getWriteMethod);
			} catch(Throwable exc) {
				this.handleException(exc);
				pd = new PropertyDescriptor("activatedOkKey", getBeanClass());
			};
			// Declaring the property bound tells builder tools to expect a PropertyChangeEvent
			// when it changes; this descriptor only declares that and fires nothing itself.
			pd.setBound(true);
			// The display name shown in property sheets differs from the programmatic name used
			// for accessor lookup.
			pd.setDisplayName("DSE_activatedOkKey");
			pd.setShortDescription("Ok key is active or not");
		} catch(Throwable exc) {
			this.handleException(exc);
		};
		return pd;
	}
	/**
	 * This method returns the first public method found with the 
	 * specified name and parameter count, or null if there is none.
	 */
	public static Method findMethod(Class target, String name, int parameterCount) {
		try {
			// getMethods returns public methods, including inherited ones, in no guaranteed order,
			// so among overloads with the same argument count the match is whichever comes first.
			Method mthods[] = target.getMethods();
			for(int i = 0; i < mthods.length; ++i) {
				Method md = mthods[i];
				Class args[] = md.getParameterTypes();
				// Parameter types are not compared: for name setValue and count 1, a one-argument
				// setValue of any parameter type matches.
				if(args.length == parameterCount)
					if(md.getName().equals(name))
						return md;
			};
			return null;
		} catch(Throwable exc) {
			// Any Throwable, such as the NullPointerException from a null target, yields null
			// instead of propagating.
			return null;
		}
	}
	/**
	 * Retrieve a class with the specified name.
	 */
	private static Class lookupClass(String name) {
		Class result = null;
		try {
			result = Class.forName(name);
		} catch(ClassNotFoundException e) {
			// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with
			// the same message, so the static lookups need no throws clause; callers catch it as a
			// Throwable.
			throw new NoClassDefFoundError(e.getMessage());
		};
		return result;
	}
	/**
	 * Exceptions are ignored.
	 */
	private void handleException(Throwable t) {
	}
	/*
	 * This method returns the BeanInfo from the super classes of 
	 * our bean or null if there are none.  It does this defensively 
	 * so that if anything goes wrong it will just return a null.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		Class superBean;
		BeanInfo sbi;
		try {
			// If getBeanDescriptor returned null, this call throws, and the method reports no
			// additional info.
			superBean = (getBeanDescriptor()).getBeanClass().getSuperclass();
		} catch(Throwable e) {
			return null;
		}
		// Search for a BeanInfo class for the super class
		try {
			// This asks for the superclass's BeanInfo, whether it is explicit or found by
			// reflection, so the Introspector can combine inherited features with the ones
			// declared here.
			sbi = Introspector.getBeanInfo(superBean);
		} catch(IntrospectionException e) {
			sbi = null;
		}
		if(sbi != null) {
			// Wrapped in a one-element array because the BeanInfo contract returns an array of
			// additional infos.
			BeanInfo bis[] = new BeanInfo[1];
			bis[0] = sbi;
			return bis;
		};
		return null;
	}
	/**
	 * This method returns the bean class.
	 */
	public static Class getBeanClass() {
		// The first call loads and caches the class; a missing class shows up as
		// NoClassDefFoundError, which every descriptor method catches.
		return (spRadioButtonClass != null ? spRadioButtonClass : (spRadioButtonClass = lookupClass("com.ibm.dse.gui.SpRadioButton")));
	}
	/**
	 * This method returns the name of the bean class.
	 */
	public static String getBeanClassName() {
		// Returns the name as a constant without loading the class, unlike getBeanClass.
		return "com.ibm.dse.gui.SpRadioButton";
	}
	/**
	 * This method returns a BeanDescriptor providing descriptions 
	 * for the bean.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor result = null;
		try {
			// Repeats getBeanClass's lookup inline; any failure leaves result null, which
			// getAdditionalBeanInfo then treats as having no superclass info.
			result = new BeanDescriptor((spRadioButtonClass != null ? spRadioButtonClass : (spRadioButtonClass = lookupClass("com.ibm.dse.gui.SpRadioButton"))));
			result.setDisplayName("SpRadioButton");
			// The short description is the fully qualified class name.
			result.setShortDescription("com.ibm.dse.gui.SpRadioButton");
		} catch(Throwable e) {
		};
		return result;
	}
	/**
	 * This method returns a list of EventSetDescriptor for the bean.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		EventSetDescriptor rc[] = null;
		try {
			// An empty array, unlike the null that SimpleBeanInfo returns, tells the Introspector
			// the bean exposes no event sets, so it does not discover them by reflection.
			rc = new EventSetDescriptor[0];
		} catch(Throwable exc) {
			this.handleException(exc);
			return null;
		};
		return rc;
	}
	/**
	 * Only the two color icon kinds are served; the monochrome kinds or any other value return
	 * null. loadImage resolves the absolute resource path against this class and yields null when
	 * the resource is missing.
	 */
	public Image getIcon(int i) {
		Image image = null;
		if(i == BeanInfo.ICON_COLOR_16x16)
			image = loadImage("/com/ibm/dse/gui/Jradio16.gif");
		if(i == BeanInfo.ICON_COLOR_32x32)
			image = loadImage("/com/ibm/dse/gui/Jradio32.gif");
		return image;
	}
	/**
	 * This method returns a list of MethodDescriptor for the bean.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		MethodDescriptor rc[] = null;
		try {
			// An empty array declares that the bean exposes no methods, so the Introspector does
			// not look them up by reflection.
			rc = new MethodDescriptor[0];
		} catch(Throwable exc) {
			this.handleException(exc);
			return null;
		};
		return rc;
	}
	/**
	 * This method returns a list of PropertyDescriptor for the bean.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor rc[] = null;
		try {
			// The array has a fixed size of twelve, one slot per descriptor method, in
			// alphabetical order of property name. Each descriptor method catches its own
			// failures, so a failed property leaves a null slot instead of reaching this catch.
			rc = new PropertyDescriptor[12];
			rc[0] = actionCommandPropertyDescriptor();
			rc[1] = activatedOkKeyPropertyDescriptor();
			rc[2] = helpIDPropertyDescriptor();
			rc[3] = horizontalAlignmentPropertyDescriptor();
			rc[4] = horizontalTextPositionPropertyDescriptor();
			rc[5] = navigationParametersPropertyDescriptor();
			rc[6] = selectedPropertyDescriptor();
			rc[7] = spButtonGroupPropertyDescriptor();
			rc[8] = typePropertyDescriptor();
			rc[9] = valuePropertyDescriptor();
			rc[10] = verticalAlignmentPropertyDescriptor();
			rc[11] = verticalTextPositionPropertyDescriptor();
		} catch(Throwable exc) {
			this.handleException(exc);
			// Only failures outside the descriptor methods end up here, and then no properties are
			// reported at all.
			return null;
		};
		return rc;
	}
	/**
	 * This method returns a property descriptor for the helpID property.
	 */
	public PropertyDescriptor helpIDPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getReadMethod = null;
				try {
					Class[] param = {};
					getReadMethod = getBeanClass().getMethod("getHelpID", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getReadMethod = findMethod(getBeanClass(), "getHelpID", 0);
				};
				Method getWriteMethod = null;
				try {
					Class[] param = { stringClass != null ? stringClass :
						(stringClass = lookupClass("java.lang.String"))};
					getWriteMethod = getBeanClass().getMethod("setHelpID", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getWriteMethod = findMethod(getBeanClass(), "setHelpID", 1);
				}
				pd = new PropertyDescriptor("helpID", getReadMethod, getWriteMethod);
			} catch(Throwable exc) {
				this.handleException(exc);
				// As in the other descriptors, this fallback finds getHelpID and setHelpID itself
				// from the property name.
				pd = new PropertyDescriptor("helpID", getBeanClass());
			};
			pd.setDisplayName("DSE_helpID");
			pd.setShortDescription("Identifier for the help behavior");
			// The editor class is looked up by name at run time. This call comes last, so if it
			// fails the display name and description are already set and the descriptor is
			// returned without an editor.
			pd.setPropertyEditorClass(Class.forName("sun.beans.editors.StringEditor"));
		} catch(Throwable exc) {
			this.handleException(exc);
		};
		return pd;
	}
	/**
	 * This method returns a property descriptor for the horizontalAlignment property.
	 */
	public PropertyDescriptor horizontalAlignmentPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getReadMethod = null;
				try {
					Class[] param = {};
					getReadMethod = getBeanClass().getMethod("getHorizontalAlignment", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getReadMethod = findMethod(getBeanClass(), "getHorizontalAlignment", 0);
				};
				Method getWriteMethod = null;
				try {
					// int.class means only a setter taking the primitive int matches exactly.
					Class[] param = { int.class };
					getWriteMethod = getBeanClass().getMethod("setHorizontalAlignment", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getWriteMethod = findMethod(getBeanClass(), "setHorizontalAlignment", 1);
				}
				pd = new PropertyDescriptor("horizontalAlignment", getReadMethod, getWriteMethod);
			} catch(Throwable exc) {
				this.handleException(exc);
				pd = new PropertyDescriptor("horizontalAlignment", getBeanClass());
			};
			pd.setBound(true);
			pd.setShortDescription("Horizontal alignment of icon and text in button");
		} catch(Throwable exc) {
			this.handleException(exc);
		};
		return pd;
	}
	/**
	 * This method returns a property descriptor for the horizontalTextPosition property.
	 */
	public PropertyDescriptor horizontalTextPositionPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getReadMethod = null;
				try {
					Class[] param = {};
					getReadMethod = getBeanClass().getMethod("getHorizontalTextPosition", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getReadMethod = findMethod(getBeanClass(), "getHorizontalTextPosition", 0);
				};
				Method getWriteMethod = null;
				try {
					Class[] param = { int.class };
					getWriteMethod = getBeanClass().getMethod("setHorizontalTextPosition", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getWriteMethod = findMethod(getBeanClass(), "setHorizontalTextPosition", 1);
				}
				pd = new PropertyDescriptor("horizontalTextPosition", getReadMethod, getWriteMethod);
			} catch(Throwable exc) {
				this.handleException(exc);
				pd = new PropertyDescriptor("horizontalTextPosition", getBeanClass());
			};
			pd.setBound(true);
			pd.setShortDescription("Horizontal position of text relative to the icon");
		} catch(Throwable exc) {
			this.handleException(exc);
		};
		return pd;
	}
	/**
	 * This method returns a property descriptor for the navigationParameters property.
	 */
	public PropertyDescriptor navigationParametersPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getReadMethod = null;
				try {
					Class[] param = {};
					getReadMethod = getBeanClass().getMethod("getNavigationParameters", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getReadMethod = findMethod(getBeanClass(), "getNavigationParameters", 0);
				};
				Method getWriteMethod = null;
				try {
					Class[] param = { navigationParametersClass != null ? navigationParametersClass :
						(navigationParametersClass = lookupClass("com.ibm.dse.gui.NavigationParameters"))};
					getWriteMethod = getBeanClass().getMethod("setNavigationParameters", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getWriteMethod = findMethod(getBeanClass(), "setNavigationParameters", 1);
				}
				pd = new PropertyDescriptor("navigationParameters", getReadMethod, getWriteMethod);
			} catch(Throwable exc) {
				this.handleException(exc);
				pd = new PropertyDescriptor("navigationParameters", getBeanClass());
			};
			// The editor lookup comes first: if the class cannot be loaded, the three attribute
			// calls after it are skipped and the descriptor is returned with only its accessors.
			pd.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.NavigationParametersEditor"));
			pd.setDisplayName("DSE_navigationParameters");
			pd.setShortDescription("Parameters for Navigation Controller");
			// Stores an empty array as a named attribute under the enumerationValues key, so tools
			// that read that key find no choices.
			pd.setValue("enumerationValues", new Object[0]);
		} catch(Throwable exc) {
			this.handleException(exc);
		};
		return pd;
	}
	/**
	 * This method returns a property descriptor for the selected property.
	 */
	public PropertyDescriptor selectedPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getReadMethod = null;
				try {
					Class[] param = {};
					// The boolean reader uses the is prefix; the fallback constructor below also
					// tries isSelected before getSelected for this name.
					getReadMethod = getBeanClass().getMethod("isSelected", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getReadMethod = findMethod(getBeanClass(), "isSelected", 0);
				};
				Method getWriteMethod = null;
				try {
					Class[] param = { boolean.class };
					getWriteMethod = getBeanClass().getMethod("setSelected", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getWriteMethod = findMethod(getBeanClass(), "setSelected", 1);
				}
				pd = new PropertyDescriptor("selected", getReadMethod, getWriteMethod);
			} catch(Throwable exc) {
				this.handleException(exc);
				pd = new PropertyDescriptor("selected", getBeanClass());
			};
			pd.setShortDescription("The state of the button");
			// Hidden from property sheets; the two setValue calls below attach named attributes
			// that only tools asking for those keys read.
			pd.setHidden(true);
			pd.setValue("preferred", new Boolean(true));
			pd.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch(Throwable exc) {
			this.handleException(exc);
		};
		return pd;
	}
	/**
	 * This method returns a property descriptor for the SpButtonGroup property.
	 */
	public PropertyDescriptor spButtonGroupPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getReadMethod = null;
				try {
					Class[] param = {};
					getReadMethod = getBeanClass().getMethod("getSpButtonGroup", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getReadMethod = findMethod(getBeanClass(), "getSpButtonGroup", 0);
				};
				Method getWriteMethod = null;
				try {
					Class[] param = { spButtonGroupClass != null ? spButtonGroupClass :
						(spButtonGroupClass = lookupClass("com.ibm.dse.gui.SpButtonGroup"))};
					getWriteMethod = getBeanClass().getMethod("setSpButtonGroup", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getWriteMethod = findMethod(getBeanClass(), "setSpButtonGroup", 1);
				}
				pd = new PropertyDescriptor("spButtonGroup", getReadMethod, getWriteMethod);
			} catch(Throwable exc) {
				this.handleException(exc);
				pd = new PropertyDescriptor("spButtonGroup", getBeanClass());
			};
			// Only the bound flag is set, so the display name defaults to the property name and no
			// description is given.
			pd.setBound(true);
		} catch(Throwable exc) {
			this.handleException(exc);
		};
		return pd;
	}
	/**
	 * This method returns a property descriptor for the type property.
	 */
	public PropertyDescriptor typePropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getReadMethod = null;
				try {
					Class[] param = {};
					getReadMethod = getBeanClass().getMethod("getType", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getReadMethod = findMethod(getBeanClass(), "getType", 0);
				};
				Method getWriteMethod = null;
				try {
					Class[] param = { stringClass != null ? stringClass :
						(stringClass = lookupClass("java.lang.String"))};
					getWriteMethod = getBeanClass().getMethod("setType", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getWriteMethod = findMethod(getBeanClass(), "setType", 1);
				}
				pd = new PropertyDescriptor("type", getReadMethod, getWriteMethod);
			} catch(Throwable exc) {
				this.handleException(exc);
				pd = new PropertyDescriptor("type", getBeanClass());
			};
			// As with navigationParameters, a failure to load the editor class skips the display
			// name and description set after it.
			pd.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.SpButtonTypeEditor"));
			pd.setDisplayName("DSE_type");
			pd.setShortDescription("DSECoordinated event source type");
		} catch(Throwable exc) {
			this.handleException(exc);
		};
		return pd;
	}
	/**
	 * This method returns a property descriptor for the value property.
	 */
	public PropertyDescriptor valuePropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getReadMethod = null;
				try {
					Class[] param = {};
					getReadMethod = getBeanClass().getMethod("getValue", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getReadMethod = findMethod(getBeanClass(), "getValue", 0);
				};
				Method getWriteMethod = null;
				try {
					Class[] param = { stringClass != null ? stringClass :
						(stringClass = lookupClass("java.lang.String"))};
					getWriteMethod = getBeanClass().getMethod("setValue", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getWriteMethod = findMethod(getBeanClass(), "setValue", 1);
				}
				pd = new PropertyDescriptor("value", getReadMethod, getWriteMethod);
			} catch(Throwable exc) {
				this.handleException(exc);
				pd = new PropertyDescriptor("value", getBeanClass());
			};
			// Bound like activatedOkKey, with the same rule that this descriptor only declares
			// change events and fires none.
			pd.setBound(true);
			pd.setDisplayName("DSE_value");
			pd.setShortDescription("The value that is used in the context (model)");
		} catch(Throwable exc) {
			this.handleException(exc);
		};
		return pd;
	}
	/**
	 * This method returns a property descriptor for the verticalAlignment property.
	 */
	public PropertyDescriptor verticalAlignmentPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getReadMethod = null;
				try {
					Class[] param = {};
					getReadMethod = getBeanClass().getMethod("getVerticalAlignment", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getReadMethod = findMethod(getBeanClass(), "getVerticalAlignment", 0);
				};
				Method getWriteMethod = null;
				try {
					Class[] param = { int.class };
					getWriteMethod = getBeanClass().getMethod("setVerticalAlignment", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getWriteMethod = findMethod(getBeanClass(), "setVerticalAlignment", 1);
				}
				pd = new PropertyDescriptor("verticalAlignment", getReadMethod, getWriteMethod);
			} catch(Throwable exc) {
				this.handleException(exc);
				pd = new PropertyDescriptor("verticalAlignment", getBeanClass());
			};
			pd.setBound(true);
			pd.setShortDescription("Vertical alignment of icon and text in button");
		} catch(Throwable exc) {
			this.handleException(exc);
		};
		return pd;
	}
	/**
	 * This method returns a property descriptor for the verticalTextPosition property.
	 */
	public PropertyDescriptor verticalTextPositionPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method getReadMethod = null;
				try {
					Class[] param = {};
					getReadMethod = getBeanClass().getMethod("getVerticalTextPosition", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getReadMethod = findMethod(getBeanClass(), "getVerticalTextPosition", 0);
				};
				Method getWriteMethod = null;
				try {
					Class[] param = { int.class };
					getWriteMethod = getBeanClass().getMethod("setVerticalTextPosition", param);
				} catch(Throwable exc) {
					this.handleException(exc);
					getWriteMethod = findMethod(getBeanClass(), "setVerticalTextPosition", 1);
				}
				pd = new PropertyDescriptor("verticalTextPosition", getReadMethod, getWriteMethod);
			} catch(Throwable exc) {
				this.handleException(exc);
				pd = new PropertyDescriptor("verticalTextPosition", getBeanClass());
			};
			// Unlike the other alignment and position properties, this one is not marked bound.
			pd.setShortDescription("Vertical position of text relative to the icon");
		} catch(Throwable exc) {
			this.handleException(exc);
		};
		return pd;
	}
}
