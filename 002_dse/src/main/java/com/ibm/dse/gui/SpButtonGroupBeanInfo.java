/*
 * Describes the SpButtonGroup bean to JavaBeans introspection. It supplies a bean descriptor, ten
 * property descriptors with display names, descriptions and custom editors, 29 method descriptors,
 * an empty event set list, two color icons, and the superclass's BeanInfo for inherited features.
 * Each builder resolves its reflective Method objects by exact signature first, then falls back to
 * a search by name and parameter count. Every failure is caught inside the builder, so a builder
 * returns null or a partly configured descriptor instead of throwing. The only shared state is the
 * set of static Class fields, which any builder fills on first use, so no call order is required.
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
 * BeanInfo class for the SpButtonGroup class.
 */
public class SpButtonGroupBeanInfo extends SimpleBeanInfo {
    private static final String COPYRIGHT = "(c) Copyright IBM Corporation 1998, 2000. ";
    // Lazily resolved classes used in the reflective lookups below
    static Class objectClass;
    /**
     * Each field starts null and is filled by the first builder that needs that type; later
     * builders reuse the stored Class. The check-then-assign is not locked, so concurrent first
     * calls may each run classForName and store the Class for the same name.
     */
    static Class navigationParametersClass;
    static Class propertyChangeListenerClass;
    /**
     * Shared by getBeanClass and getBeanDescriptor; every reflective lookup in this class goes
     * through the Class stored here.
     */
    static Class spButtonGroupClass;
    static Class buttonModelClass;
    static Class spPanelClass;
    static Class actionListenerClass;
    static Class stringClass;
    static Class abstractButtonClass;
/**
 * Exceptions are ignored.
 */
private void handleException(Throwable exception) {
}
/**
 * Loads a class by name, turning a missing class into a NoClassDefFoundError.
 */
private static Class classForName(String className) {
	// Wrapping Class.forName lets the lazy field initialisers sit inside conditional expressions
	// without a checked exception.
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException exception) {
		// NoClassDefFoundError is an Error, so the builders' catch (Throwable) blocks still catch
		// it and fall through to findMethod.
		throw new NoClassDefFoundError(exception.getMessage());
	}
}
/**
 * Builds the method descriptor for add(AbstractButton) with the pattern every method builder here
 * follows. First it tries an exact public-signature lookup. If that fails, it takes any public
 * "add" with one parameter. Then it attaches parameter descriptors, or builds a bare descriptor if
 * that step throws. If both descriptor constructors throw, the outer catch leaves the result null.
 */
public MethodDescriptor add_comsunjavaswingAbstractButtonMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[1];
			// Resolves AbstractButton once and stores it, so
			// remove_comsunjavaswingAbstractButtonMethodDescriptor reuses the same Class later.
			targetParameterType[0] =
				abstractButtonClass == null
					? abstractButtonClass =
						classForName("javax.swing.AbstractButton")
					: abstractButtonClass;
			// getMethod matches only public methods, including inherited ones, with exactly these
			// parameter types; any mismatch throws and sends control to the fallback.
			method = getBeanClass().getMethod("add", targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			// The fallback ignores parameter types, so it can return a different one-argument
			// "add" overload than intended, or null when none exists.
			method = findMethod(getBeanClass(), "add", 1);
		}
		try {
			ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();
			// The programmatic name is positional ("arg1"); the display name is the label a
			// builder tool shows for the argument.
			parameterDescriptor0.setName("arg1");
			parameterDescriptor0.setDisplayName("b");
			ParameterDescriptor parameterDescriptors[] =
				{ parameterDescriptor0 };
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			// Reached when the descriptor with parameters could not be built; this keeps the
			// method listed, only without argument names.
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		// Any failure not handled above ends here, and the method returns null instead of
		// throwing.
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Same lookup pattern as the add builder, for addActionListener(ActionListener), with its argument
 * shown as "l".
 */
public MethodDescriptor addActionListener_javaawteventActionListenerMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[1];
			// actionListenerClass is shared with
			// removeActionListener_javaawteventActionListenerMethodDescriptor, which reads it
			// before resolving it itself.
			targetParameterType[0] =
				actionListenerClass == null
					? actionListenerClass =
						classForName("java.awt.event.ActionListener")
					: actionListenerClass;
			method =
				getBeanClass().getMethod(
					"addActionListener",
					targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "addActionListener", 1);
		}
		try {
			ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();
			parameterDescriptor0.setName("arg1");
			parameterDescriptor0.setDisplayName("l");
			ParameterDescriptor parameterDescriptors[] =
				{ parameterDescriptor0 };
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Describes addPropertyChangeListener(PropertyChangeListener); the fallback accepts any public
 * one-argument method of that name.
 */
public MethodDescriptor addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[1];
			targetParameterType[0] =
				propertyChangeListenerClass == null
					? propertyChangeListenerClass =
						classForName("java.beans.PropertyChangeListener")
					: propertyChangeListenerClass;
			method =
				getBeanClass().getMethod(
					"addPropertyChangeListener",
					targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method =
				findMethod(getBeanClass(), "addPropertyChangeListener", 1);
		}
		try {
			ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();
			parameterDescriptor0.setName("arg1");
			// This display name matches the one used by the matching remove builder, so the add
			// and remove pair read alike in a tool.
			parameterDescriptor0.setDisplayName("listener");
			ParameterDescriptor parameterDescriptors[] =
				{ parameterDescriptor0 };
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * In order to override Editor look and feel, overwrite the property
 * descriptor for alternativeDataName. This provides the baseline descriptor
 * for the property.
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor alternativeDataNamePropertyDescriptor() {
	// Builds the alternativeDataName property with the pattern every property builder here
	// follows. It looks up the getter and setter separately, each with a name-and-arity fallback.
	// It then builds the descriptor from that pair, and if that fails it derives the accessors
	// from the property name alone. Last, it attaches the editor, display name and description.
	PropertyDescriptor propertyDescriptor = null;
	try {
		try {
			Method getMethod = null;
			try {
				// An empty parameter-type array selects the no-argument getter.
				Class targetParameterType[] = new Class[0];
				getMethod =
					getBeanClass().getMethod(
						"getAlternativeDataName",
						targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				getMethod =
					findMethod(getBeanClass(), "getAlternativeDataName", 0);
			}
			Method setMethod = null;
			try {
				Class targetParameterType[] = new Class[1];
				// The setter is expected to take a String; a setter with another parameter type
				// fails here and is found only through findMethod.
				targetParameterType[0] =
					stringClass == null
						? stringClass = classForName("java.lang.String")
						: stringClass;
				setMethod =
					getBeanClass().getMethod(
						"setAlternativeDataName",
						targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				setMethod = findMethod(getBeanClass(), "setAlternativeDataName", 1);
			}
			// The constructor checks that the getter and setter agree on the property type; if
			// they do not, it throws IntrospectionException and the inner catch retries.
			propertyDescriptor =
				new PropertyDescriptor(
					"alternativeDataName",
					getMethod,
					setMethod);
		} catch (Throwable exception) {
			handleException(exception);
			// This constructor derives the accessor names from the property name with its first
			// letter capitalised, for example "alternativeDataName" gives
			// getAlternativeDataName/setAlternativeDataName. If it also throws, the outer catch
			// returns null.
			propertyDescriptor =
				new PropertyDescriptor("alternativeDataName", getBeanClass());
		}
		// Class.forName throws a checked ClassNotFoundException if the editor class is absent.
		// Because propertyDescriptor is already assigned, the method then returns a descriptor
		// with no editor, display name or description.
		propertyDescriptor.setPropertyEditorClass(
			Class.forName("com.ibm.dse.gui.DataNameEditor"));
		// Display names use a "DSE_" prefix, which the property builders in this class apply to
		// every property.
		propertyDescriptor.setDisplayName("DSE_alternativeDataName");
		propertyDescriptor.setShortDescription(
			"An alternative data element name defined in the context (only to write in context)");
	} catch (Throwable exception) {
		handleException(exception);
	}
	return propertyDescriptor;
}
/**
 * In order to override Editor look and feel, overwrite the property
 * descriptor for beansReactions. This provides the baseline descriptor
 * for the property.
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor beansReactionsPropertyDescriptor() {
	// Same construction as alternativeDataNamePropertyDescriptor, for the beansReactions String
	// property, with its own editor class.
	PropertyDescriptor propertyDescriptor = null;
	try {
		try {
			Method getMethod = null;
			try {
				Class targetParameterType[] = new Class[0];
				getMethod =
					getBeanClass().getMethod(
						"getBeansReactions",
						targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				getMethod =
					findMethod(getBeanClass(), "getBeansReactions", 0);
			}
			Method setMethod = null;
			try {
				Class targetParameterType[] = new Class[1];
				targetParameterType[0] =
					stringClass == null
						? stringClass = classForName("java.lang.String")
						: stringClass;
				setMethod =
					getBeanClass().getMethod(
						"setBeansReactions",
						targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				setMethod = findMethod(getBeanClass(), "setBeansReactions", 1);
			}
			propertyDescriptor =
				new PropertyDescriptor(
					"beansReactions",
					getMethod,
					setMethod);
		} catch (Throwable exception) {
			handleException(exception);
			propertyDescriptor =
				new PropertyDescriptor("beansReactions", getBeanClass());
		}
		propertyDescriptor.setPropertyEditorClass(
			Class.forName("com.ibm.dse.gui.BeanReactionEditor"));
		// The display name here is singular ("beanReactions") while the property name is plural;
		// tools show this label, but introspection keys on "beansReactions".
		propertyDescriptor.setDisplayName("DSE_beanReactions");
		propertyDescriptor.setShortDescription(
			"A class name. When a Bean changes states and the end state is a non-error state, "
				+ "the Bean will call the beanReaction method of the specified class.");
		// Attaches the named attribute "enumerationValues" with an empty array. It is set last, so
		// a missing editor class skips it along with the display name and description.
		propertyDescriptor.setValue(
			"enumerationValues",
			new java.lang.Object[] {
				});
	} catch (Throwable exception) {
		handleException(exception);
	}
	return propertyDescriptor;
}
/**
 * In order to override Editor look and feel, overwrite the event set
 * descriptor for the dataChanged event. This provides the baseline
 * descriptor for event.
 * @return java.beans.Event Set Descriptor
 */
public EventSetDescriptor dataChangedEventSetDescriptor() {
	return null;
}
/**
 * In order to override Editor look and feel, overwrite the property
 * descriptor for dataDirection. This provides the baseline descriptor
 * for the property.
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor dataDirectionPropertyDescriptor() {
	// Builds the bound dataDirection String property with its own editor; the steps and fallbacks
	// match alternativeDataNamePropertyDescriptor.
	PropertyDescriptor propertyDescriptor = null;
	try {
		try {
			Method getMethod = null;
			try {
				Class targetParameterType[] = new Class[0];
				getMethod =
					getBeanClass().getMethod(
						"getDataDirection",
						targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				getMethod =
					findMethod(getBeanClass(), "getDataDirection", 0);
			}
			Method setMethod = null;
			try {
				Class targetParameterType[] = new Class[1];
				targetParameterType[0] =
					stringClass == null
						? stringClass = classForName("java.lang.String")
						: stringClass;
				setMethod =
					getBeanClass().getMethod(
						"setDataDirection",
						targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				setMethod =
					findMethod(getBeanClass(), "setDataDirection", 1);
			}
			propertyDescriptor =
				new PropertyDescriptor(
					"dataDirection",
					getMethod,
					setMethod);
		} catch (Throwable exception) {
			handleException(exception);
			propertyDescriptor =
				new PropertyDescriptor("dataDirection", getBeanClass());
		}
		// Marking the property bound tells tools that changing it fires a PropertyChangeEvent to
		// registered listeners.
		propertyDescriptor.setBound(true);
		// The editor is set after setBound, so a missing editor class still leaves the property
		// marked bound but without its display name and description.
		propertyDescriptor.setPropertyEditorClass(
			Class.forName("com.ibm.dse.gui.DataDirectionEditor"));
		propertyDescriptor.setDisplayName("DSE_dataDirection");
		propertyDescriptor.setShortDescription(
			"Specifies the direction between data Element and the Bean. Input is screen to context and output is context to screen");
	} catch (Throwable exception) {
		handleException(exception);
	}
	return propertyDescriptor;
}
/**
 * In order to override Editor look and feel, overwrite the property
 * descriptor for dataName. This provides the baseline descriptor
 * for the property.
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor dataNamePropertyDescriptor() {
	// Builds the bound dataName property. It uses the same editor class as alternativeDataName, so
	// both are edited through one editor type.
	PropertyDescriptor propertyDescriptor = null;
	try {
		try {
			Method getMethod = null;
			try {
				Class targetParameterType[] = new Class[0];
				getMethod =
					getBeanClass().getMethod(
						"getDataName",
						targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				getMethod = findMethod(getBeanClass(), "getDataName", 0);
			}
			Method setMethod = null;
			try {
				Class targetParameterType[] = new Class[1];
				targetParameterType[0] =
					stringClass == null
						? stringClass = classForName("java.lang.String")
						: stringClass;
				setMethod =
					getBeanClass().getMethod(
						"setDataName",
						targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				setMethod = findMethod(getBeanClass(), "setDataName", 1);
			}
			// Uses the getter and setter found above; if either is null or their types disagree,
			// the constructor throws and control moves to the name-derived constructor.
			propertyDescriptor =
				new PropertyDescriptor("dataName", getMethod, setMethod);
		} catch (Throwable exception) {
			handleException(exception);
			propertyDescriptor =
				new PropertyDescriptor("dataName", getBeanClass());
		}
		propertyDescriptor.setBound(true);
		propertyDescriptor.setPropertyEditorClass(
			Class.forName("com.ibm.dse.gui.DataNameEditor"));
		propertyDescriptor.setDisplayName("DSE_dataName");
		propertyDescriptor.setShortDescription(
			"A data element name defined in the context");
	} catch (Throwable exception) {
		handleException(exception);
	}
	return propertyDescriptor;
}
/**
 * In order to override Editor look and feel, overwrite the property
 * descriptor for dataToClear. This provides the baseline descriptor
 * for the property.
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor dataToClearPropertyDescriptor() {
	// Builds the dataToClear String property with its own editor; it is hidden from tools at the
	// end.
	PropertyDescriptor propertyDescriptor = null;
	try {
		try {
			Method getMethod = null;
			try {
				Class targetParameterType[] = new Class[0];
				getMethod =
					getBeanClass().getMethod(
						"getDataToClear",
						targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				getMethod = findMethod(getBeanClass(), "getDataToClear", 0);
			}
			Method setMethod = null;
			try {
				Class targetParameterType[] = new Class[1];
				targetParameterType[0] =
					stringClass == null
						? stringClass = classForName("java.lang.String")
						: stringClass;
				setMethod =
					getBeanClass().getMethod(
						"setDataToClear",
						targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				setMethod = findMethod(getBeanClass(), "setDataToClear", 1);
			}
			propertyDescriptor =
				new PropertyDescriptor(
					"dataToClear",
					getMethod,
					setMethod);
		} catch (Throwable exception) {
			handleException(exception);
			propertyDescriptor =
				new PropertyDescriptor("dataToClear", getBeanClass());
		}
		propertyDescriptor.setPropertyEditorClass(
			Class.forName("com.ibm.dse.gui.ClearButtonTypeEditor"));
		propertyDescriptor.setDisplayName("DSE_dataToClear");
		propertyDescriptor.setShortDescription(
			"if clear type then Clears the data exchangers according to the value in the dataDirection property");
		// Hidden properties stay in the returned descriptor array, but builder property sheets do
		// not show them. This is set last, so a missing editor class leaves the property visible.
		propertyDescriptor.setHidden(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return propertyDescriptor;
}
/**
 * In order to override Editor look and feel, overwrite the property
 * descriptor for dataValue. This provides the baseline descriptor
 * for the property.
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor dataValuePropertyDescriptor() {
	// Builds the dataValue property, whose setter takes Object. It sets no editor class, so no
	// ClassNotFoundException can cut its configuration short.
	PropertyDescriptor propertyDescriptor = null;
	try {
		try {
			Method getMethod = null;
			try {
				Class targetParameterType[] = new Class[0];
				getMethod =
					getBeanClass().getMethod(
						"getDataValue",
						targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				getMethod = findMethod(getBeanClass(), "getDataValue", 0);
			}
			Method setMethod = null;
			try {
				Class targetParameterType[] = new Class[1];
				// objectClass is also used by the equals, firePropertyChange and setDataValue
				// method builders.
				targetParameterType[0] =
					objectClass == null
						? objectClass = classForName("java.lang.Object")
						: objectClass;
				setMethod =
					getBeanClass().getMethod(
						"setDataValue",
						targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				setMethod = findMethod(getBeanClass(), "setDataValue", 1);
			}
			propertyDescriptor =
				new PropertyDescriptor("dataValue", getMethod, setMethod);
		} catch (Throwable exception) {
			handleException(exception);
			propertyDescriptor =
				new PropertyDescriptor("dataValue", getBeanClass());
		}
		// dataValue is both bound and hidden: listeners hear its changes, but property sheets do
		// not show it.
		propertyDescriptor.setBound(true);
		propertyDescriptor.setHidden(true);
		// Attaches the named attribute "ivjDesignTimeProperty" with the value false;
		// spPanelPropertyDescriptor sets the same attribute.
		propertyDescriptor.setValue(
			"ivjDesignTimeProperty",
			new Boolean(false));

	} catch (Throwable exception) {
		handleException(exception);
	}
	return propertyDescriptor;
}
/**
 * Describes equals(Object); getMethod finds the public method even when only Object declares it,
 * since inherited public methods are included.
 */
public MethodDescriptor equals_javalangObjectMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[1];
			targetParameterType[0] =
				objectClass == null
					? objectClass = classForName("java.lang.Object")
					: objectClass;
			method = getBeanClass().getMethod("equals", targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "equals", 1);
		}
		try {
			ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();
			parameterDescriptor0.setName("arg1");
			parameterDescriptor0.setDisplayName("obj");
			ParameterDescriptor parameterDescriptors[] =
				{ parameterDescriptor0 };
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Helper method to find a method on a class with a given name and number of parameters.
 *
 * @param targetClass the class to find the method on
 * @param methodName  the name of the method to find
 * @param numParams   the number of parameters to consider 
 * @return the method found, or else null
 */
public static Method findMethod(
	Class targetClass,
	String methodName,
	int numParams) {

	// Stays null when no method matches or the search throws; for example a null targetClass
	// raises an exception that the empty catch swallows.
	Method result = null; 
	try {
		// getMethods returns public methods only, inherited ones included, so a protected or
		// private method is never found by the fallback either.
		java.lang.reflect.Method methods[] = targetClass.getMethods(); 
		for (int i = 0; i < methods.length; i++) { 
			java.lang.reflect.Method method = methods[i];
			// The parameter count is compared before the name; both must match, and the search
			// does not look at parameter types.
			if (method.getParameterTypes().length != numParams) 
				continue; 
			if (!method.getName().equals(methodName)) 
				continue; 
			// The first match in getMethods order wins. That order is not defined, so with several
			// overloads of the same arity the choice is not fixed.
			result = method; 
			break; 
		}
	} catch (Throwable exception) {}

	return result; 
}
/**
 * Describes the no-argument fireDataChanged method, and marks it expert and hidden so tools keep
 * it out of ordinary method lists.
 */
public MethodDescriptor fireDataChangedMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[0];
			method =
				getBeanClass().getMethod(
					"fireDataChanged",
					targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "fireDataChanged", 0);
		}
		try {
			// An empty parameter-descriptor array matches the zero-argument method.
			ParameterDescriptor parameterDescriptors[] = {
				};
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
		// If both descriptor constructors threw, methodDescriptor is still null here. The
		// resulting NullPointerException is caught by the outer catch, and null is returned.
		methodDescriptor.setExpert(true);
		methodDescriptor.setHidden(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Describes firePropertyChange(String, Object, Object); the three display names label the property
 * name and the old and new values.
 */
public MethodDescriptor firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[3];
			targetParameterType[0] =
				stringClass == null
					? stringClass = classForName("java.lang.String")
					: stringClass;
			// Slots 1 and 2 both need Object; the second check finds objectClass already set by
			// the first and reuses it.
			targetParameterType[1] =
				objectClass == null
					? objectClass = classForName("java.lang.Object")
					: objectClass;
			targetParameterType[2] =
				objectClass == null
					? objectClass = classForName("java.lang.Object")
					: objectClass;
			method =
				getBeanClass().getMethod(
					"firePropertyChange",
					targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			// When the exact signature is not public on the bean, this takes any public
			// three-argument firePropertyChange, whichever getMethods lists first.
			method = findMethod(getBeanClass(), "firePropertyChange", 3);
		}
		try {
			ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();
			parameterDescriptor0.setName("arg1");
			parameterDescriptor0.setDisplayName("propertyName");
			ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
			parameterDescriptor1.setName("arg2");
			parameterDescriptor1.setDisplayName("oldValue");
			ParameterDescriptor parameterDescriptor2 = new ParameterDescriptor();
			parameterDescriptor2.setName("arg3");
			parameterDescriptor2.setDisplayName("newValue");
			ParameterDescriptor parameterDescriptors[] =
				{
				parameterDescriptor0,
				parameterDescriptor1,
				parameterDescriptor2 };
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Add in the superclass's BeanInfo as well.
 * @return java.beans.BeanInfo[]
 */
public BeanInfo[] getAdditionalBeanInfo() {
	// Both lookups are guarded: a null bean descriptor raises NullPointerException, which makes
	// the method return null. An introspection failure on the superclass also leads to null.
	Class superclass = null;
	try {
		superclass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable e) {
		return null;
	}
	BeanInfo superBeanInfo = null;
	try {
		// Introspector builds the superclass's BeanInfo, which may come from its own BeanInfo
		// class or from reflection.
		superBeanInfo = Introspector.getBeanInfo(superclass);
	} catch (IntrospectionException ex) {
		superBeanInfo = null;
	}
	if (superBeanInfo != null) {
		// A one-element array hands the superclass's features to the introspector in addition to
		// those described here.
		BeanInfo info[] = { superBeanInfo };
		return info;
	}
	return null;
}
/**
 * This method returns the bean class.
 * @return java.lang.Class
 */
public static Class getBeanClass() {
    // Loads SpButtonGroup on first call and caches it. A missing class raises NoClassDefFoundError
    // from here, and each caller catches it with catch (Throwable).
    return spButtonGroupClass == null ? spButtonGroupClass = classForName("com.ibm.dse.gui.SpButtonGroup") :
    spButtonGroupClass;
}
/**
 *  This method returns the qualified name of the bean class.
 *  @return java.lang.String 
 */
public static String getBeanClassName() {
    // Returns the same name that getBeanClass and getBeanDescriptor load, as a constant string,
    // without loading the class.
    return "com.ibm.dse.gui.SpButtonGroup";
}
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor beanDescriptor = null;
	try {
		// Repeats getBeanClass's lazy load through the same static field, so both paths share one
		// cached Class.
		Class consumerBean =
			spButtonGroupClass == null
				? spButtonGroupClass =
					classForName("com.ibm.dse.gui.SpButtonGroup")
				: spButtonGroupClass;
		beanDescriptor = new BeanDescriptor(consumerBean);
		beanDescriptor.setDisplayName("SpButtonGroup");
		// The short description is the fully qualified class name, while the display name is the
		// simple name.
		beanDescriptor.setShortDescription(
			"com.ibm.dse.gui.SpButtonGroup");
	} catch (Throwable exception) {
		// do nothing ...
	}
	// Null when the class could not be loaded, since the empty catch leaves the variable
	// unassigned.
	return beanDescriptor;
}
/**
 * Describes getClass(); it is found on the bean through inheritance from Object.
 */
public MethodDescriptor getClassMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[0];
			method =
				getBeanClass().getMethod("getClass", targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "getClass", 0);
		}
		try {
			ParameterDescriptor parameterDescriptors[] = {
				};
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Describes getDataName() as a method; dataNamePropertyDescriptor resolves the same method
 * separately as the property getter.
 */
public MethodDescriptor getDataNameMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[0];
			method =
				getBeanClass().getMethod(
					"getDataName",
					targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "getDataName", 0);
		}
		try {
			ParameterDescriptor parameterDescriptors[] = {
				};
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Describes getDataValue() as a method with no parameters, with the same lookup and fallback as
 * the other no-argument builders.
 */
public MethodDescriptor getDataValueMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[0];
			method =
				getBeanClass().getMethod(
					"getDataValue",
					targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "getDataValue", 0);
		}
		try {
			ParameterDescriptor parameterDescriptors[] = {
				};
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Describes getElements() with no parameters; the fallback takes any public zero-argument method
 * named getElements.
 */
public MethodDescriptor getElementsMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[0];
			method =
				getBeanClass().getMethod("getElements", targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "getElements", 0);
		}
		try {
			ParameterDescriptor parameterDescriptors[] = {
				};
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Returns an empty array, not null. Under JavaBeans rules this declares that the bean has no event
 * sets, instead of asking the introspector to find them by reflection.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	EventSetDescriptor eventSets[] = null;
	try {
		eventSets = new EventSetDescriptor[0];
	} catch (Throwable exception) {
		handleException(exception);
	}
	return eventSets;
}
/**
 * This method returns an image object that can be used to
 * represent the bean in toolboxes, toolbars, etc. Icon images
 * will typically be GIFs, but may in future include other formats.
 * <p>
 * Beans aren't required to provide icons and may return null from
 * this method.
 * <p>
 * There are four possible flavors of icons (16x16 color, 32x32 color,
 * 16x16 mono, 32x32 mono).  If a bean choses to only support a single
 * icon we recommend supporting 16x16 color.
 * <p>
 * We recommend that icons have a "transparent" background
 * so they can be rendered onto an existing background.
 *
 * @param iconKind  The kind of icon requested.  This should be
 *    one of the constant values ICON_COLOR_16x16, ICON_COLOR_32x32,
 *    ICON_MONO_16x16, or ICON_MONO_32x32.
 * @return  An image object representing the requested icon.  May
 *    return null if no suitable icon is available.
 */
public Image getIcon(int iconKind) {
	// Each kind is tested separately. For example, ICON_COLOR_32x32 fails the first test and loads
	// the second resource, while either mono kind matches neither test and gets null.
	Image image = null;
	if (iconKind == BeanInfo.ICON_COLOR_16x16) {
		// loadImage, inherited from SimpleBeanInfo, reads the resource through this class; the
		// leading slash makes the path absolute on the classpath.
		image = loadImage("/com/ibm/dse/gui/Cboxg16.gif");
	}
	if (iconKind == BeanInfo.ICON_COLOR_32x32) {
		image = loadImage("/com/ibm/dse/gui/Cboxg32.gif");
	}

	return image;
}
public MethodDescriptor[] getMethodDescriptors() {
	MethodDescriptor methodDescriptors[] = null;
	try {
		// Builds the 29 method descriptors in a fixed order. Each builder catches its own
		// failures, so a failed lookup leaves a null element at its position instead of aborting
		// the array.
		methodDescriptors =
			new MethodDescriptor[] {
				add_comsunjavaswingAbstractButtonMethodDescriptor(),
				addActionListener_javaawteventActionListenerMethodDescriptor(),
				addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(),
				equals_javalangObjectMethodDescriptor(),
				fireDataChangedMethodDescriptor(),
				firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor(),
				getClassMethodDescriptor(),
				getDataNameMethodDescriptor(),
				getDataValueMethodDescriptor(),
				getElementsMethodDescriptor(),
				getSelectionMethodDescriptor(),
				getSpPanelMethodDescriptor(),
				hashCodeMethodDescriptor(),
				isInErrorMethodDescriptor(),
				isRequiredMethodDescriptor(),
				isSelected_comsunjavaswingButtonModelMethodDescriptor(),
				notifyAllMethodDescriptor(),
				notifyMethodDescriptor(),
				remove_comsunjavaswingAbstractButtonMethodDescriptor(),
				removeActionListener_javaawteventActionListenerMethodDescriptor(),
				removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(),
				setDataName_javalangStringMethodDescriptor(),
				setDataValue_javalangObjectMethodDescriptor(),
				setSelected_comsunjavaswingButtonModel_booleanMethodDescriptor(),
				setSpPanel_comibmdseguiSpPanelMethodDescriptor(),
				toStringMethodDescriptor(),
				wait_long_intMethodDescriptor(),
				wait_longMethodDescriptor(),
				waitMethodDescriptor(),
				};
	} catch (Throwable exception) {
		// Only an error outside the builders, such as an Error while building the array, reaches
		// here, in which case the method returns null.
		handleException(exception);
	}
	return methodDescriptors;
}
public PropertyDescriptor[] getPropertyDescriptors() {
	PropertyDescriptor propertyDescriptors[] = null;
	try {
		// Ten fixed slots filled in order; a builder that fails leaves null in its slot, and the
		// other slots are still filled.
		propertyDescriptors = new PropertyDescriptor[10];
		propertyDescriptors[0] = alternativeDataNamePropertyDescriptor();
		propertyDescriptors[1] = beansReactionsPropertyDescriptor();
		propertyDescriptors[2] = dataDirectionPropertyDescriptor();
		propertyDescriptors[3] = dataNamePropertyDescriptor();
		propertyDescriptors[4] = dataToClearPropertyDescriptor();
		propertyDescriptors[5] = dataValuePropertyDescriptor();
		propertyDescriptors[6] = navigationParametersPropertyDescriptor();
		propertyDescriptors[7] = requiredPropertyDescriptor();
		propertyDescriptors[8] = spPanelPropertyDescriptor();
		propertyDescriptors[9] = typePropertyDescriptor();
	} catch (Throwable exception) {
		handleException(exception);
	}
	return propertyDescriptors;
}
/**
 * Describes getSelection() with no parameters, using the shared exact-then-fallback lookup.
 */
public MethodDescriptor getSelectionMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[0];
			method =
				getBeanClass().getMethod(
					"getSelection",
					targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "getSelection", 0);
		}
		try {
			ParameterDescriptor parameterDescriptors[] = {
				};
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Describes getSpPanel() as a method; spPanelPropertyDescriptor looks up the same getter for the
 * spPanel property.
 */
public MethodDescriptor getSpPanelMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[0];
			method =
				getBeanClass().getMethod("getSpPanel", targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "getSpPanel", 0);
		}
		try {
			ParameterDescriptor parameterDescriptors[] = {
				};
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Describes hashCode(); inherited public methods are enough for the exact lookup to succeed.
 */
public MethodDescriptor hashCodeMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[0];
			method =
				getBeanClass().getMethod("hashCode", targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "hashCode", 0);
		}
		try {
			ParameterDescriptor parameterDescriptors[] = {
				};
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Describes isInError() with no parameters.
 */
public MethodDescriptor isInErrorMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[0];
			method =
				getBeanClass().getMethod("isInError", targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "isInError", 0);
		}
		try {
			ParameterDescriptor parameterDescriptors[] = {
				};
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Describes isRequired() as a method. requiredPropertyDescriptor looks up getRequired for the
 * getter, so the two builders resolve different names.
 */
public MethodDescriptor isRequiredMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[0];
			method =
				getBeanClass().getMethod(
					"isRequired",
					targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "isRequired", 0);
		}
		try {
			ParameterDescriptor parameterDescriptors[] = {
				};
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Describes isSelected(ButtonModel) with its argument shown as "m"; buttonModelClass is shared
 * with the setSelected builder.
 */
public MethodDescriptor isSelected_comsunjavaswingButtonModelMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[1];
			targetParameterType[0] =
				buttonModelClass == null
					? buttonModelClass =
						classForName("javax.swing.ButtonModel")
					: buttonModelClass;
			method = getBeanClass().getMethod("isSelected", targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "isSelected", 1);
		}
		try {
			ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();
			parameterDescriptor0.setName("arg1");
			parameterDescriptor0.setDisplayName("m");
			ParameterDescriptor parameterDescriptors[] =
				{ parameterDescriptor0 };
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * In order to override Editor look and feel, overwrite the property
 * descriptor for navigationParameters. This provides the baseline descriptor
 * for the property.
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor navigationParametersPropertyDescriptor() {
	// Builds the navigationParameters property, whose setter takes a NavigationParameters
	// instance; it has its own editor and is hidden at the end.
	PropertyDescriptor propertyDescriptor = null;
	try {
		try {
			Method getMethod = null;
			try {
				Class targetParameterType[] = new Class[0];
				getMethod =
					getBeanClass().getMethod(
						"getNavigationParameters",
						targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				getMethod =
					findMethod(getBeanClass(), "getNavigationParameters", 0);
			}
			Method setMethod = null;
			try {
				Class targetParameterType[] = new Class[1];
				// NavigationParameters is loaded by name. If it is absent, classForName throws
				// NoClassDefFoundError and the setter is searched by name and arity instead.
				targetParameterType[0] =
					navigationParametersClass == null
						? navigationParametersClass =
							classForName("com.ibm.dse.gui.NavigationParameters")
						: navigationParametersClass;
				setMethod =
					getBeanClass().getMethod(
						"setNavigationParameters",
						targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				setMethod =
					findMethod(getBeanClass(), "setNavigationParameters", 1);
			}
			propertyDescriptor =
				new PropertyDescriptor(
					"navigationParameters",
					getMethod,
					setMethod);
		} catch (Throwable exception) {
			handleException(exception);
			propertyDescriptor =
				new PropertyDescriptor("navigationParameters", getBeanClass());
		}
		propertyDescriptor.setPropertyEditorClass(
			Class.forName("com.ibm.dse.gui.NavigationParametersEditor"));
		propertyDescriptor.setDisplayName("DSE_navigationParameters");
		propertyDescriptor.setShortDescription(
			"Parameters for Navigation Controler");
		// Hidden is set last, so a missing editor class leaves the property visible and without
		// its display name and description.
		propertyDescriptor.setHidden(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return propertyDescriptor;
}
/**
 * Describes notifyAll(); like notify and wait, it comes from Object and is public on every class.
 */
public MethodDescriptor notifyAllMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[0];
			method =
				getBeanClass().getMethod(
					"notifyAll",
					targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "notifyAll", 0);
		}
		try {
			ParameterDescriptor parameterDescriptors[] = {
				};
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Describes notify() with no parameters.
 */
public MethodDescriptor notifyMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[0];
			method =
				getBeanClass().getMethod("notify", targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "notify", 0);
		}
		try {
			ParameterDescriptor parameterDescriptors[] = {
				};
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Mirrors the add builder for remove(AbstractButton). It reuses the cached AbstractButton class if
 * the add builder has already resolved it.
 */
public MethodDescriptor remove_comsunjavaswingAbstractButtonMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[1];
			targetParameterType[0] =
				abstractButtonClass == null
					? abstractButtonClass =
						classForName("javax.swing.AbstractButton")
					: abstractButtonClass;
			method = getBeanClass().getMethod("remove", targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "remove", 1);
		}
		try {
			ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();
			parameterDescriptor0.setName("arg1");
			parameterDescriptor0.setDisplayName("b");
			ParameterDescriptor parameterDescriptors[] =
				{ parameterDescriptor0 };
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Mirrors the addActionListener builder for removeActionListener(ActionListener), with the same
 * "l" label.
 */
public MethodDescriptor removeActionListener_javaawteventActionListenerMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[1];
			targetParameterType[0] =
				actionListenerClass == null
					? actionListenerClass =
						classForName("java.awt.event.ActionListener")
					: actionListenerClass;
			method =
				getBeanClass().getMethod(
					"removeActionListener",
					targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "removeActionListener", 1);
		}
		try {
			ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();
			parameterDescriptor0.setName("arg1");
			parameterDescriptor0.setDisplayName("l");
			ParameterDescriptor parameterDescriptors[] =
				{ parameterDescriptor0 };
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Mirrors the addPropertyChangeListener builder for removal, with the same "listener" label.
 */
public MethodDescriptor removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[1];
			targetParameterType[0] =
				propertyChangeListenerClass == null
					? propertyChangeListenerClass =
						classForName("java.beans.PropertyChangeListener")
					: propertyChangeListenerClass;
			method =
				getBeanClass().getMethod(
					"removePropertyChangeListener",
					targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method =
				findMethod(getBeanClass(), "removePropertyChangeListener", 1);
		}
		try {
			ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();
			parameterDescriptor0.setName("arg1");
			parameterDescriptor0.setDisplayName("listener");
			ParameterDescriptor parameterDescriptors[] =
				{ parameterDescriptor0 };
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * In order to override Editor look and feel, overwrite the property
 * descriptor for required. This provides the baseline descriptor
 * for the property.
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor requiredPropertyDescriptor() {
	// Builds the bound boolean property "required". It has no editor class, so nothing after the
	// descriptor is built can throw ClassNotFoundException.
	PropertyDescriptor propertyDescriptor = null;
	try {
		try {
			Method getMethod = null;
			try {
				Class targetParameterType[] = new Class[0];
				getMethod =
					getBeanClass().getMethod(
						"getRequired",
						targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				getMethod = findMethod(getBeanClass(), "getRequired", 0);
			}
			Method setMethod = null;
			try {
				Class targetParameterType[] = new Class[1];
				// Primitive parameter types are given as boolean.class; the wrapper Boolean would
				// not match a setRequired(boolean) signature.
				targetParameterType[0] = boolean.class;
				setMethod =
					getBeanClass().getMethod(
						"setRequired",
						targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				setMethod = findMethod(getBeanClass(), "setRequired", 1);
			}
			// The getter passed here is whatever the getRequired lookup produced. If it is null,
			// the fallback constructor tries isRequired first, then getRequired.
			propertyDescriptor =
				new PropertyDescriptor("required", getMethod, setMethod);
		} catch (Throwable exception) {
			handleException(exception);
			propertyDescriptor =
				new PropertyDescriptor("required", getBeanClass());
		}
		propertyDescriptor.setBound(true);
		// The display name shown to tools is "DSE_mandatory", unlike the property name "required".
		propertyDescriptor.setDisplayName("DSE_mandatory");
		propertyDescriptor.setShortDescription(
			"If true, the buttonGroup requires a selected item");
	} catch (Throwable exception) {
		handleException(exception);
	}
	return propertyDescriptor;
}
/**
 * Describes setDataName(String) as a method, with its argument shown as "dataName".
 */
public MethodDescriptor setDataName_javalangStringMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[1];
			targetParameterType[0] =
				stringClass == null
					? stringClass = classForName("java.lang.String")
					: stringClass;
			method =
				getBeanClass().getMethod(
					"setDataName",
					targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "setDataName", 1);
		}
		try {
			ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();
			parameterDescriptor0.setName("arg1");
			parameterDescriptor0.setDisplayName("dataName");
			ParameterDescriptor parameterDescriptors[] =
				{ parameterDescriptor0 };
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Describes setDataValue(Object), with its argument shown as "dataValue".
 */
public MethodDescriptor setDataValue_javalangObjectMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[1];
			targetParameterType[0] =
				objectClass == null
					? objectClass = classForName("java.lang.Object")
					: objectClass;
			method =
				getBeanClass().getMethod(
					"setDataValue",
					targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "setDataValue", 1);
		}
		try {
			ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();
			parameterDescriptor0.setName("arg1");
			parameterDescriptor0.setDisplayName("dataValue");
			ParameterDescriptor parameterDescriptors[] =
				{ parameterDescriptor0 };
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Describes the two-argument setSelected(ButtonModel, boolean), labelled "m" and "b".
 */
public MethodDescriptor setSelected_comsunjavaswingButtonModel_booleanMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[2];
			targetParameterType[0] =
				buttonModelClass == null
					? buttonModelClass =
						classForName("javax.swing.ButtonModel")
					: buttonModelClass;
			// The second slot is the primitive boolean, so only a setSelected taking a primitive
			// boolean matches exactly.
			targetParameterType[1] = boolean.class;
			method = getBeanClass().getMethod("setSelected", targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			// The fallback searches with arity 2, so a one-argument setSelected on the bean is
			// never picked here.
			method = findMethod(getBeanClass(), "setSelected", 2);
		}
		try {
			ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();
			parameterDescriptor0.setName("arg1");
			parameterDescriptor0.setDisplayName("m");
			ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
			parameterDescriptor1.setName("arg2");
			parameterDescriptor1.setDisplayName("b");
			ParameterDescriptor parameterDescriptors[] =
				{ parameterDescriptor0, parameterDescriptor1 };
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Describes setSpPanel(SpPanel); spPanelClass is shared with spPanelPropertyDescriptor.
 */
public MethodDescriptor setSpPanel_comibmdseguiSpPanelMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[1];
			targetParameterType[0] =
				spPanelClass == null
					? spPanelClass = classForName("com.ibm.dse.gui.SpPanel")
					: spPanelClass;
			method =
				getBeanClass().getMethod("setSpPanel", targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "setSpPanel", 1);
		}
		try {
			ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();
			parameterDescriptor0.setName("arg1");
			parameterDescriptor0.setDisplayName("spPanel");
			ParameterDescriptor parameterDescriptors[] =
				{ parameterDescriptor0 };
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * In order to override Editor look and feel, overwrite the property
 * descriptor for spPanel. This provides the baseline descriptor
 * for the property.
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor spPanelPropertyDescriptor() {
	// Builds the bound spPanel property from getSpPanel and setSpPanel(SpPanel). It has no editor
	// class, so its display name and description are always applied once a descriptor exists.
	PropertyDescriptor propertyDescriptor = null;
	try {
		try {
			Method getMethod = null;
			try {
				Class targetParameterType[] = new Class[0];
				getMethod =
					getBeanClass().getMethod("getSpPanel", targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				getMethod = findMethod(getBeanClass(), "getSpPanel", 0);
			}
			Method setMethod = null;
			try {
				Class targetParameterType[] = new Class[1];
				targetParameterType[0] =
					spPanelClass == null
						? spPanelClass = classForName("com.ibm.dse.gui.SpPanel")
						: spPanelClass;
				setMethod =
					getBeanClass().getMethod(
						"setSpPanel",
						targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				setMethod = findMethod(getBeanClass(), "setSpPanel", 1);
			}
			propertyDescriptor =
				new PropertyDescriptor("spPanel", getMethod, setMethod);
		} catch (Throwable exception) {
			handleException(exception);
			propertyDescriptor =
				new PropertyDescriptor("spPanel", getBeanClass());
		}
		propertyDescriptor.setBound(true);
		propertyDescriptor.setDisplayName("DSE_CoordinatedPanel");
		propertyDescriptor.setShortDescription(
			"The  DSECoordinatedPanel panel the button group is related to");
		// The same named attribute as on dataValue, set to false.
		propertyDescriptor.setValue(
			"ivjDesignTimeProperty",
			new Boolean(false));

	} catch (Throwable exception) {
		handleException(exception);
	}
	return propertyDescriptor;
}
/**
 * Describes toString() with no parameters.
 */
public MethodDescriptor toStringMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[0];
			method =
				getBeanClass().getMethod("toString", targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "toString", 0);
		}
		try {
			ParameterDescriptor parameterDescriptors[] = {
				};
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * In order to override Editor look and feel, overwrite the property
 * descriptor for type. This provides the baseline descriptor
 * for the property.
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor typePropertyDescriptor() {
	// Builds the type String property with its own editor; it is neither bound nor hidden.
	PropertyDescriptor propertyDescriptor = null;
	try {
		try {
			Method getMethod = null;
			try {
				Class targetParameterType[] = new Class[0];
				getMethod =
					getBeanClass().getMethod("getType", targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				getMethod = findMethod(getBeanClass(), "getType", 0);
			}
			Method setMethod = null;
			try {
				Class targetParameterType[] = new Class[1];
				targetParameterType[0] =
					stringClass == null
						? stringClass = classForName("java.lang.String")
						: stringClass;
				setMethod =
					getBeanClass().getMethod("setType", targetParameterType);
			} catch (Throwable exception) {
				handleException(exception);
				setMethod = findMethod(getBeanClass(), "setType", 1);
			}
			propertyDescriptor =
				new PropertyDescriptor("type", getMethod, setMethod);
		} catch (Throwable exception) {
			handleException(exception);
			propertyDescriptor =
				new PropertyDescriptor("type", getBeanClass());
		}
		// As in the other builders, a missing editor class skips the display name and description
		// that follow.
		propertyDescriptor.setPropertyEditorClass(
			Class.forName("com.ibm.dse.gui.SpButtonTypeEditor"));
		propertyDescriptor.setDisplayName("DSE_type");
		propertyDescriptor.setShortDescription(
			"DSECoordinateionEvent souce type");
	} catch (Throwable exception) {
		handleException(exception);
	}
	return propertyDescriptor;
}
/**
 * Describes wait(long, int); the display names label the timeout and the nanosecond part.
 */
public MethodDescriptor wait_long_intMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[2];
			// Primitive long.class and int.class must match exactly; the boxed types would not
			// match these parameters.
			targetParameterType[0] = long.class;
			targetParameterType[1] = int.class;
			method = getBeanClass().getMethod("wait", targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "wait", 2);
		}
		try {
			ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();
			parameterDescriptor0.setName("arg1");
			parameterDescriptor0.setDisplayName("timeout");
			ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
			parameterDescriptor1.setName("arg2");
			parameterDescriptor1.setDisplayName("nanos");
			ParameterDescriptor parameterDescriptors[] =
				{ parameterDescriptor0, parameterDescriptor1 };
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Describes wait(long); its fallback uses arity 1, which among the three wait overloads matches
 * only this one.
 */
public MethodDescriptor wait_longMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[1];
			targetParameterType[0] = long.class;
			method = getBeanClass().getMethod("wait", targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "wait", 1);
		}
		try {
			ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();
			parameterDescriptor0.setName("arg1");
			// The display name repeats the programmatic name "arg1", unlike the other builders,
			// which give a descriptive label.
			parameterDescriptor0.setDisplayName("arg1");
			ParameterDescriptor parameterDescriptors[] =
				{ parameterDescriptor0 };
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
/**
 * Describes the no-argument wait(); the three wait builders differ only in parameter count and
 * types.
 */
public MethodDescriptor waitMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	try {
		Method method = null;
		try {
			Class targetParameterType[] = new Class[0];
			method = getBeanClass().getMethod("wait", targetParameterType);
		} catch (Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(), "wait", 0);
		}
		try {
			ParameterDescriptor parameterDescriptors[] = {
				};
			methodDescriptor =
				new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return methodDescriptor;
}
private static void unusedMarker() {
}
}
