package com.ibm.dse.tools.workbench.gui;

import java.awt.ComponentOrientation;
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
 * BeanInfo for the class named by getBeanClassName. Each lookup logs its failures through
 * handleException and falls back to a default or null instead of throwing, so introspecting the
 * bean does not abort.
 */
public class VersionsListPanelBeanInfo extends SimpleBeanInfo {
	private final static String COPYRIGHT = "(c) Copyright Example Vendor 2000. ";
private static void init() {
}
public VersionsListPanelBeanInfo() {
}
public MethodDescriptor clearMethodDescriptor() {
	MethodDescriptor method = null;
	Method m;

	//
	// Get Method descriptor for clear
	//
	try {
		m = null;

		try {
			Class params[] = new Class[0];
			m = getBeanClass().getMethod("clear", params);
		} catch (Throwable e) {
			// If the exact signature is not found, the first public clear with no parameters is
			// used instead. m stays null when none exists.
			handleException(e);
			// Fall back to a lookup by name and parameter count
			m = findMethod(getBeanClass(), "clear", 0);
		}

		//
		// create descriptor
		//
		try {
			ParameterDescriptor pd[] = new ParameterDescriptor[0];

			method = new MethodDescriptor(m, pd);
		} catch (Throwable e) {
			handleException(e);
			// Falls back to a descriptor without parameter information.
			method = new MethodDescriptor(m);
		}
	} catch (Throwable e) {
		handleException(e);
	}
	return method;
}
static Class componentOrientationClassCache = null;
public PropertyDescriptor componentOrientationPropertyDescriptor() {
	PropertyDescriptor property = null;

	//
	// Get properties for bean class
	//
	try {
		try {

			Method readMethod = null, writeMethod = null;

			// Get property descriptor for componentOrientation
			//

			// java.lang.reflect.Method getComponentOrientation

			readMethod = null;

			try {
				Class params[] = new Class[0];
				readMethod = getBeanClass().getMethod("getComponentOrientation", params);
			} catch (Throwable e) {
				handleException(e);
				// Fall back to a lookup by name and parameter count
				readMethod = findMethod(getBeanClass(), "getComponentOrientation", 0);
			}

			// java.lang.reflect.Method setComponentOrientation

			writeMethod = null;

			try {
				Class params[] = new Class[1];

				if (componentOrientationClassCache == null) {
					try {
						// Loaded by name only once and kept in the static cache. A missing class
						// becomes NoClassDefFoundError, which the enclosing catch turns into the
						// findMethod fallback.
						componentOrientationClassCache =
							Class.forName("java.awt.ComponentOrientation");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				params[0] = componentOrientationClassCache;

				writeMethod = getBeanClass().getMethod("setComponentOrientation", params);
			} catch (Throwable e) {
				handleException(e);
				// Fall back to a lookup by name and parameter count
				writeMethod = findMethod(getBeanClass(), "setComponentOrientation", 1);
			}

			// Create property descriptor
			property = new PropertyDescriptor("componentOrientation", readMethod, writeMethod);
		} catch (Throwable e) {
			handleException(e);
			// This constructor needs both getComponentOrientation and setComponentOrientation on
			// the bean. If either is missing it throws, and the outer catch returns null.
			property = new PropertyDescriptor("componentOrientation", getBeanClass());
		}

		//
		// initialize property
		//
		// Set property enumeration values
		Object enumList[] = new Object[9];
		// enumeration value: java.awt.ComponentOrientation
		enumList[0] = "UNKNOWN";
		enumList[1] = ComponentOrientation.UNKNOWN;
		enumList[2] = "java.awt.ComponentOrientation.UNKNOWN";
		// enumeration value: java.awt.ComponentOrientation
		enumList[3] = "LEFT_TO_RIGHT";
		enumList[4] = ComponentOrientation.LEFT_TO_RIGHT;
		enumList[5] = "java.awt.ComponentOrientation.LEFT_TO_RIGHT";
		// enumeration value: java.awt.ComponentOrientation
		enumList[6] = "RIGHT_TO_LEFT";
		enumList[7] = ComponentOrientation.RIGHT_TO_LEFT;
		enumList[8] = "java.awt.ComponentOrientation.RIGHT_TO_LEFT";
		// enumerationValues is read as flat triples of display name, value and the Java source for
		// that value. Here 9 entries hold the three ComponentOrientation constants, so keep the
		// length a multiple of three.
		property.setValue("enumerationValues", enumList);

	} catch (Throwable e) {
		handleException(e);
	}
	return property;
	
}
/*
 Loops through the public methods to find one with the given name and parameter count
*/
public static Method findMethod(Class c, String name, int args) {
	// Only public methods, inherited ones included, are searched. If overloads share the parameter
	// count, the first one getMethods returns wins, and that order is not fixed. Returns null when
	// nothing matches or reflection throws.
	try {
		Method[] m = c.getMethods();
		for (int i = 0; i < m.length; i++) {
			if (m[i].getParameterTypes().length == args && m[i].getName().equals(name))
				return m[i];
		}
	} catch (Throwable e) {
		return null;
	}
	return null;
}
public BeanInfo[] getAdditionalBeanInfo() {
	BeanInfo superBeanInfo;
	Class superclass;

	try {
		// getBeanDescriptor returns null when the bean class cannot be loaded. The call then
		// throws here, and no additional info is returned.
		superclass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable ex) {
		return null;
	}
	superBeanInfo = null;

	try {
		// The superclass BeanInfo is added so that inherited properties and methods still appear.
		// An IntrospectionException leaves superBeanInfo null, and null is returned.
		superBeanInfo = Introspector.getBeanInfo(superclass);
	} catch (IntrospectionException ex) {
	}

	if (superBeanInfo != null) {
		BeanInfo info_list[] = new BeanInfo[1];

		info_list[0] = superBeanInfo;

		return info_list;
	} else {
		return null;
	}
}
static Class beanClassCache = null;
public static Class getBeanClass() {
	// Loaded on the first call and cached. A missing bean class reaches the caller as
	// NoClassDefFoundError, since nothing here catches it.
	if (beanClassCache == null) {
		try {
			beanClassCache = Class.forName(getBeanClassName());
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	return beanClassCache;
}
public static String getBeanClassName() {
	// Must name the bean class exactly. If the bean is renamed, every lookup in this class fails.
	return "com.ibm.dse.tools.workbench.gui.VersionsListPanel";
}
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor descriptor = null;
	// Any failure, including the NoClassDefFoundError below, is swallowed and gives a null
	// descriptor.
	try {
		Class beanClass;

		if (beanClassCache == null) {
			try {
				beanClassCache = Class.forName(getBeanClassName());
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		beanClass = beanClassCache;

		descriptor = new BeanDescriptor(beanClass);
	} catch (Throwable t) {
	}

	return descriptor;
}
public EventSetDescriptor[] getEventSetDescriptors() {
	try {
		// An empty array declares that the bean exposes no event sets. Returning null would let
		// the Introspector find them by reflection instead.
		EventSetDescriptor eventSets[] = new EventSetDescriptor[0];
		return eventSets;
	} catch (Throwable e) {
		handleException(e);
		return null;
	}
}
public MethodDescriptor[] getMethodDescriptors() {
	try {
		// An entry is null when its descriptor could not be built.
		MethodDescriptor methods[] = {
			clearMethodDescriptor(),
			getSelectedVersionMethodDescriptor(),
			getSelectedVersionsMethodDescriptor(),
			getVersionsListMethodDescriptor(),
			setRootRow_comibmdsetoolsworkbenchbaseTableRowMethodDescriptor()};
		return methods;
	} catch (Throwable e) {
		handleException(e);
		return null;
	}
}
public PropertyDescriptor[] getPropertyDescriptors() {
	try {
		// An entry is null when its descriptor could not be built.
		PropertyDescriptor properties[] = {
			componentOrientationPropertyDescriptor(),
			rootRowPropertyDescriptor(),
			selectedVersionPropertyDescriptor(),
			selectedVersionsPropertyDescriptor(),
			versionsListPropertyDescriptor()};
		return properties;
	} catch (Throwable e) {
		handleException(e);
		return null;
	}
}
public MethodDescriptor getSelectedVersionMethodDescriptor() {
	MethodDescriptor method = null;
	Method m;

	//
	// Get Method descriptor for getSelectedVersion
	//
	try {

		m = null;

		try {
			Class params[] = new Class[0];
			m = getBeanClass().getMethod("getSelectedVersion", params);
		} catch (Throwable e) {
			handleException(e);
			// Fall back to a lookup by name and parameter count
			m = findMethod(getBeanClass(), "getSelectedVersion", 0);
		}

		//
		// create descriptor
		//
		try {
			ParameterDescriptor pd[] = new ParameterDescriptor[0];

			method = new MethodDescriptor(m, pd);
		} catch (Throwable e) {
			handleException(e);
			method = new MethodDescriptor(m);
		}
	} catch (Throwable e) {
		handleException(e);
	}
	return method;
}
public MethodDescriptor getSelectedVersionsMethodDescriptor() {
	MethodDescriptor method = null;
	Method m;

	//
	// Get Method descriptor for getSelectedVersions
	//
	try {

		m = null;

		try {
			Class params[] = new Class[0];
			m = getBeanClass().getMethod("getSelectedVersions", params);
		} catch (Throwable e) {
			handleException(e);
			// Fall back to a lookup by name and parameter count
			m = findMethod(getBeanClass(), "getSelectedVersions", 0);
		}

		//
		// create descriptor
		//
		try {
			ParameterDescriptor pd[] = new ParameterDescriptor[0];

			method = new MethodDescriptor(m, pd);
		} catch (Throwable e) {
			handleException(e);
			method = new MethodDescriptor(m);
		}
	} catch (Throwable e) {
		handleException(e);
	}
	return method;
}
public MethodDescriptor getVersionsListMethodDescriptor() {
	MethodDescriptor method = null;
	Method m;

	//
	// Get Method descriptor for getVersionsList
	//
	try {

		m = null;

		try {
			Class params[] = new Class[0];
			m = getBeanClass().getMethod("getVersionsList", params);
		} catch (Throwable e) {
			handleException(e);
			// Fall back to a lookup by name and parameter count
			m = findMethod(getBeanClass(), "getVersionsList", 0);
		}

		//
		// create descriptor
		//
		try {
			ParameterDescriptor pd[] = new ParameterDescriptor[0];

			method = new MethodDescriptor(m, pd);
		} catch (Throwable e) {
			handleException(e);
			method = new MethodDescriptor(m);
		}
	} catch (Throwable e) {
		handleException(e);
	}
	return method;
}
/**  
 * Handles all uncaught exceptions.
 * 
 * @param t The uncaught exception
 * 
 */
private void handleException(Throwable t) {
	// Prints to standard output only and does not rethrow, so callers go on with their fallback.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	t.printStackTrace(System.out);
}
static Class tableRowClassCache = null;
public PropertyDescriptor rootRowPropertyDescriptor() {
	PropertyDescriptor property = null;

	//
	// Get properties for bean class
	//
	try {
		try {

			// writeMethod is the only accessor looked up, so rootRow is described as write-only.
			Method readMethod = null, writeMethod = null;

			// Get property descriptor for rootRow
			//

			readMethod = null;

			// java.lang.reflect.Method setRootRow
			try {
				Class params[] = new Class[1];

				if (tableRowClassCache == null) {
					try {
						tableRowClassCache = Class.forName("com.ibm.dse.tools.workbench.base.TableRow");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				params[0] = tableRowClassCache;

				writeMethod = getBeanClass().getMethod("setRootRow", params);
			} catch (Throwable e) {
				handleException(e);
				// Fall back to a lookup by name and parameter count
				writeMethod = findMethod(getBeanClass(), "setRootRow", 1);
			}

			// Create property descriptor
			property = new PropertyDescriptor("rootRow", readMethod, writeMethod);
		} catch (Throwable e) {
			handleException(e);
			// This constructor needs both a getter and setRootRow. If either is missing it throws,
			// and null is returned.
			property = new PropertyDescriptor("rootRow", getBeanClass());
		}

		//
		// initialize property
		//
		// Set property bound status
		property.setBound(true);
	} catch (Throwable e) {
		handleException(e);
	}
	return property;
	
}
public PropertyDescriptor selectedVersionPropertyDescriptor() {
	PropertyDescriptor property = null;

	//
	// Get properties for bean class
	//
	try {
		try {

			// Only the getter is looked up, so selectedVersion is described as read-only.
			Method readMethod = null, writeMethod = null;

			// Get property descriptor for selectedVersion
			//

			// java.lang.reflect.Method getSelectedVersion

			readMethod = null;

			try {
				Class params[] = new Class[0];
				readMethod = getBeanClass().getMethod("getSelectedVersion", params);
			} catch (Throwable e) {
				handleException(e);
				// Fall back to a lookup by name and parameter count
				readMethod = findMethod(getBeanClass(), "getSelectedVersion", 0);
			}

			// Create property descriptor
			property = new PropertyDescriptor("selectedVersion", readMethod, writeMethod);
		} catch (Throwable e) {
			handleException(e);
			// This constructor needs both a getter and a setter. If either is missing it throws,
			// and null is returned.
			property = new PropertyDescriptor("selectedVersion", getBeanClass());
		}

		//
		// initialize property
		//
		// Set property bound status
		property.setBound(true);
	} catch (Throwable e) {
		handleException(e);
	}
	return property;
	
}
public PropertyDescriptor selectedVersionsPropertyDescriptor() {
	PropertyDescriptor property = null;

	//
	// Get properties for bean class
	//
	try {
		try {

			// Only the getter is looked up, so selectedVersions is described as read-only.
			Method readMethod = null, writeMethod = null;

			// Get property descriptor for selectedVersions
			//

			// java.lang.reflect.Method getSelectedVersions

			readMethod = null;

			try {
				Class params[] = new Class[0];
				readMethod = getBeanClass().getMethod("getSelectedVersions", params);
			} catch (Throwable e) {
				handleException(e);
				// Fall back to a lookup by name and parameter count
				readMethod = findMethod(getBeanClass(), "getSelectedVersions", 0);
			}

			// Create property descriptor
			property = new PropertyDescriptor("selectedVersions", readMethod, writeMethod);
		} catch (Throwable e) {
			handleException(e);
			property = new PropertyDescriptor("selectedVersions", getBeanClass());
		}

		//
		// initialize property
		//
		// Set property bound status
		property.setBound(true);
	} catch (Throwable e) {
		handleException(e);
	}
	return property;
	
}
/**
 * Descriptor for setRootRow taking a TableRow. The method name carries the parameter type so
 * overloads could be told apart.
 */
public MethodDescriptor setRootRow_comibmdsetoolsworkbenchbaseTableRowMethodDescriptor() {
	MethodDescriptor method = null;
	Method m;

	//
	// Get Method descriptor for setRootRow_comibmdsetoolsworkbenchbaseTableRow
	//
	try {

		m = null;

		try {
			Class params[] = new Class[1];
			if (tableRowClassCache == null) {
				try {
					tableRowClassCache = Class.forName("com.ibm.dse.tools.workbench.base.TableRow");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			// The TableRow class is shared with rootRowPropertyDescriptor through the same static
			// cache.
			params[0] = tableRowClassCache;

			m = getBeanClass().getMethod("setRootRow", params);
		} catch (Throwable e) {
			handleException(e);
			// Fall back to a lookup by name and parameter count
			m = findMethod(getBeanClass(), "setRootRow", 1);
		}

		//
		// create descriptor
		//
		try {
			ParameterDescriptor pd[] = new ParameterDescriptor[1];

			pd[0] = new ParameterDescriptor();
			// The Table Row is the parameter.
			pd[0].setName("arg1");
			// arg1 is the programmatic name and root is the label builder tools show.
			pd[0].setDisplayName("root");

			method = new MethodDescriptor(m, pd);
		} catch (Throwable e) {
			handleException(e);
			method = new MethodDescriptor(m);
		}
	} catch (Throwable e) {
		handleException(e);
	}
	return method;
}
public PropertyDescriptor versionsListPropertyDescriptor() {
	PropertyDescriptor property = null;

	//
	// Get properties for bean class
	//
	try {
		try {

			// Only the getter is looked up, so versionsList is described as read-only.
			Method readMethod = null, writeMethod = null;

			// Get property descriptor for versionsList
			//

			// java.lang.reflect.Method getVersionsList

			readMethod = null;

			try {
				Class params[] = new Class[0];
				readMethod = getBeanClass().getMethod("getVersionsList", params);
			} catch (Throwable e) {
				handleException(e);
				// Fall back to a lookup by name and parameter count
				readMethod = findMethod(getBeanClass(), "getVersionsList", 0);
			}

			// Create property descriptor
			property = new PropertyDescriptor("versionsList", readMethod, writeMethod);
		} catch (Throwable e) {
			handleException(e);
			property = new PropertyDescriptor("versionsList", getBeanClass());
		}

		//
		// initialize property
		//
		// Set property bound status
		property.setBound(true);
	} catch (Throwable e) {
		handleException(e);
	}
	return property;
	
}
}
