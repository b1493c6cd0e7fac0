/*
 * Describes the GroupsTreePanel bean to the JavaBeans introspector: its bean class, five
 * properties, six method descriptors, no event sets, and the superclass's bean info. Each
 * descriptor comes from its own method, which first asks reflection for the exact public method by
 * name and parameter types and, if that throws, falls back to findMethod, which matches only name
 * and parameter count. The bean class and the parameter classes are loaded by name on first use
 * and cached in static fields shared across instances. A failure inside a descriptor method is
 * printed by handleException and yields a null descriptor rather than a thrown exception, so the
 * returned arrays can hold null entries.
 */
package com.ibm.dse.tools.workbench.gui;

/**
 * Bean information for GroupsTreePanel.
 */

public class GroupsTreePanelBeanInfo extends java.beans.SimpleBeanInfo {
// start of non-user code
private static final String COPYRIGHT = "(c) Copyright Sample Vendor 2000. ";

/**
 * Method findMethod
 */
public static java.lang.reflect.Method findMethod(Class beanClass, String methodName, int numParams) {
	// Returns the first public method, inherited ones included, whose name and parameter count
	// match, or null if none matches or getMethods throws. Parameter types are not compared. For
	// overloads such as setRootGroup, which takes either a Repository or a TableRow, the result
	// depends on the order getMethods returns, and Java leaves that order unspecified.
	java.lang.reflect.Method[] methods;

	try {
		methods = beanClass.getMethods();
	} catch (Throwable th) {
		return null;
	}
	for (int i = 0; i < methods.length; i++) {
		// match method name and parameter size
		if (methods[i].getParameterTypes().length == numParams && methods[i].getName().equals(methodName))
			return methods[i];
	}
	return null;
}
// end of non-user code
/**
* This method will be called if an exception occurs during the
* processing of a user-overridable method.
* The default implementation prints the stack trace to System.out.
*/
private void handleException(Throwable t) {
    // Only reports the error. Callers go on with their fallback, so a missing method shows up as a
    // stack trace printed to standard output, not as an exception.
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    t.printStackTrace(System.out);
}
/**
* This method will return the BeanDescriptor for this bean,
* or null if the bean class cannot be loaded.
*/
public java.beans.BeanDescriptor getBeanDescriptor() {
    // Loads the class by name on each call instead of using the cached getBeanClass. Any failure,
    // ClassNotFoundException included, is swallowed and yields null; getAdditionalBeanInfo copes
    // with that because its catch also traps the resulting NullPointerException.
    try {
   	   Class beanClass = Class.forName(getBeanClassName());
       return new java.beans.BeanDescriptor(beanClass);
    } catch (Throwable t) {
    }
    return null;
}
//-----------------------------------------------------------------------
// If this returns null, calls intropection.
/**
* This will return an array of PropertyDescriptors.
* If this method returns null, then automatic inspection by
* reflection will be used.  The default PropertyDescriptors and any
* user-supplied ones will be merged together by the BeanBox.
*/
public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
    try {
        // Each helper catches its own errors and returns null on failure, so this array can
        // contain null entries; the outer catch only covers building the array itself.
        java.beans.PropertyDescriptor[] pds = {
                                                        componentOrientationPropertyDescriptor(),
                                                        groupsTreePropertyDescriptor(),
                                                        rootGroupPropertyDescriptor(),
                                                        selectedGroupPropertyDescriptor(),
                                                        selectedGroupsPropertyDescriptor(),
                                                       	 };
		return pds;
    } catch (Throwable t) {
        handleException(t);
        return null;
    }
}
/**
 * Cache for the ComponentOrientation class used as the setter's parameter type; the first call
 * fills it and later calls reuse it.
 */
static Class componentOrientationClass;

/**
 * Method componentOrientationPropertyDescriptor.
 */
public java.beans.PropertyDescriptor componentOrientationPropertyDescriptor() {
    // Builds a read-write descriptor from getComponentOrientation and
    // setComponentOrientation(ComponentOrientation). If building from the found methods throws,
    // the two-argument fallback constructor looks up both accessors by naming convention. If that
    // also fails, the outer catch leaves pd null.
    java.beans.PropertyDescriptor pd = null;
	try {
		try {
			java.lang.reflect.Method getterMethod = null;
			try {
				Class[] getterParams = new Class[0];
				getterMethod = getBeanClass().getMethod("getComponentOrientation", getterParams);
			} catch (Throwable t) {
				handleException(t);
				getterMethod = findMethod(getBeanClass(), "getComponentOrientation", 0);
			}

			java.lang.reflect.Method setterMethod = null;
			try {
				// The parameter class is loaded once and cached. A missing class becomes
				// NoClassDefFoundError, which the surrounding catch turns into the findMethod
				// fallback.
				Class[] setterParams = new Class[1];
				Class class6 = componentOrientationClass;
					if (class6 == null) {
						try {
							class6 = Class.forName("java.awt.ComponentOrientation");
						} catch ( ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
					}
				componentOrientationClass = class6;
				};
				setterParams[0] = class6;
				setterMethod = getBeanClass().getMethod("setComponentOrientation", setterParams);
			} catch (Throwable t) {
				handleException(t);
				setterMethod = findMethod(getBeanClass(), "setComponentOrientation", 1);
			}
			// Either method may still be null when neither lookup found it; the constructor
			// accepts a null getter or setter and then describes a write-only or read-only
			// property.
			pd = new java.beans.PropertyDescriptor("componentOrientation", getterMethod, setterMethod);
		} catch (Throwable t) {
			handleException(t);
			pd = new java.beans.PropertyDescriptor("componentOrientation", getBeanClass());
		}
		// Adds the enumerationValues attribute as three triples of display name, value and Java
		// source expression, so a property editor can offer the three orientations as choices. It
		// runs after either branch, but if both failed then pd is null, setValue throws, and the
		// outer catch returns null.
		pd.setValue("enumerationValues", new Object[]{"UNKNOWN", java.awt.ComponentOrientation.UNKNOWN, "java.awt.ComponentOrientation.UNKNOWN", "LEFT_TO_RIGHT", java.awt.ComponentOrientation.LEFT_TO_RIGHT, "java.awt.ComponentOrientation.LEFT_TO_RIGHT", "RIGHT_TO_LEFT", java.awt.ComponentOrientation.RIGHT_TO_LEFT, "java.awt.ComponentOrientation.RIGHT_TO_LEFT" });
	} catch (Throwable t) {
		handleException(t);
	}
    return pd;
}
//-----------------------------------------------------------------------
// If this returns null, calls intropection.
/**
* This will return an array of EventSetDescriptors.
* If this method returns null, then automatic inspection by
* reflection will be used.  The default EventSetDescriptors and
* any user-supplied ones will be merged together by the BeanBox.
*/
public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
    try {
        // An empty but non-null array: the introspector takes it as the explicit list of event
        // sets instead of falling back to reflection, so this class itself declares none.
        java.beans.EventSetDescriptor[] esds = {
			        	                            };
		return esds;
    } catch (Throwable t) {
        handleException(t);
        return null;
    }
}
//-----------------------------------------------------------------------
// If this returns null, calls intropection.
/**
* This will return an array of MethodDescriptors.
* If this method returns null, then automatic inspection by
* reflection will be used.  Any user-supplied MethodDescriptors will
* be merged together by the BeanBox with the default ones found by
* reflection.
*/
public java.beans.MethodDescriptor[] getMethodDescriptors() {
    try {
        // Six entries, both setRootGroup overloads included; as with properties, a failed helper
        // contributes a null entry.
        java.beans.MethodDescriptor[] mds = {
                                                    clearMethodDescriptor(),
							getGroupsTreeMethodDescriptor(),
							getSelectedGroupMethodDescriptor(),
							getSelectedGroupsMethodDescriptor(),
							setRootGroup_comibmdsetoolsworkbenchbaseRepositoryMethodDescriptor(),
							setRootGroup_comibmdsetoolsworkbenchbaseTableRowMethodDescriptor(),
                                            };
		return mds;
    } catch (Throwable t) {
        handleException(t);
        return null;
    }
}
/**
* Method clearMethodDescriptor.
*/
public java.beans.MethodDescriptor clearMethodDescriptor() {
		// Describes the no-argument clear method. Lookup falls back to findMethod. If building
		// with an empty parameter-descriptor array throws, the plain one-argument constructor is
		// tried; a failure there leaves md null.
		java.beans.MethodDescriptor md = null;
    try {
            java.lang.reflect.Method mth = null;
            try {
			Class[] params = new Class[0];
			mth = getBeanClass().getMethod("clear", params);
            } catch (Throwable t) {
                handleException(t);
			mth = findMethod(getBeanClass(), "clear", 0);
            }
            try {
			java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[0];
			md = new java.beans.MethodDescriptor(mth, pds);
            } catch ( Throwable t ) {
                handleException(t);
			md = new java.beans.MethodDescriptor(mth);
            }
    } catch (Throwable t) {
        handleException(t);
    }
    return md;
}
/**
* Method getGroupsTreeMethodDescriptor.
*/
public java.beans.MethodDescriptor getGroupsTreeMethodDescriptor() {
		// Same lookup-then-fallback pattern as clearMethodDescriptor, for the no-argument
		// getGroupsTree.
		java.beans.MethodDescriptor md = null;
    try {
            java.lang.reflect.Method mth = null;
            try {
			Class[] params = new Class[0];
			mth = getBeanClass().getMethod("getGroupsTree", params);
            } catch (Throwable t) {
                handleException(t);
			mth = findMethod(getBeanClass(), "getGroupsTree", 0);
            }
            try {
			java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[0];
			md = new java.beans.MethodDescriptor(mth, pds);
            } catch ( Throwable t ) {
                handleException(t);
			md = new java.beans.MethodDescriptor(mth);
            }
    } catch (Throwable t) {
        handleException(t);
    }
    return md;
}
/**
* Method getSelectedGroupMethodDescriptor.
*/
public java.beans.MethodDescriptor getSelectedGroupMethodDescriptor() {
		// Same pattern, for the no-argument getSelectedGroup.
		java.beans.MethodDescriptor md = null;
    try {
            java.lang.reflect.Method mth = null;
            try {
			Class[] params = new Class[0];
			mth = getBeanClass().getMethod("getSelectedGroup", params);
            } catch (Throwable t) {
                handleException(t);
			mth = findMethod(getBeanClass(), "getSelectedGroup", 0);
            }
            try {
			java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[0];
			md = new java.beans.MethodDescriptor(mth, pds);
            } catch ( Throwable t ) {
                handleException(t);
			md = new java.beans.MethodDescriptor(mth);
            }
    } catch (Throwable t) {
        handleException(t);
    }
    return md;
}
/**
* Method getSelectedGroupsMethodDescriptor.
*/
public java.beans.MethodDescriptor getSelectedGroupsMethodDescriptor() {
		// Same pattern, for the no-argument getSelectedGroups.
		java.beans.MethodDescriptor md = null;
    try {
            java.lang.reflect.Method mth = null;
            try {
			Class[] params = new Class[0];
			mth = getBeanClass().getMethod("getSelectedGroups", params);
            } catch (Throwable t) {
                handleException(t);
			mth = findMethod(getBeanClass(), "getSelectedGroups", 0);
            }
            try {
			java.beans.ParameterDescriptor[] pds = new java.beans.ParameterDescriptor[0];
			md = new java.beans.MethodDescriptor(mth, pds);
            } catch ( Throwable t ) {
                handleException(t);
			md = new java.beans.MethodDescriptor(mth);
            }
    } catch (Throwable t) {
        handleException(t);
    }
    return md;
}
/**
 * Cache for the String[] class, loaded on first use through the JVM's binary name for that array
 * type.
 */
static Class stringArrayClass;
/**
* Method main_javalangString__MethodDescriptor.
*/
public java.beans.MethodDescriptor main_javalangString__MethodDescriptor() {
		// Describes a static-style main(String[]) method on the bean class with one parameter,
		// built with the same exact-lookup-then-findMethod fallback as the other method
		// descriptors.
		java.beans.MethodDescriptor md = null;
    try {
            java.lang.reflect.Method mth = null;
            try {
			Class[] params = new Class[1];
			Class class2 = stringArrayClass;
			if (class2 == null) {
				try {	
					class2 = Class.forName("[Ljava.lang.String;");
				} catch ( ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
			}
			stringArrayClass = class2;
			};
			params[0] = class2;
			mth = getBeanClass().getMethod("main", params);
            } catch (Throwable t) {
                handleException(t);
			mth = findMethod(getBeanClass(), "main", 1);
            }
            try {
			// The parameter descriptor carries the internal name arg1 and the display name a
			// builder shows, args. If this step throws, the method is described without parameter
			// information.
			java.beans.ParameterDescriptor pd = new java.beans.ParameterDescriptor();
			pd.setName("arg1");
			pd.setDisplayName("args");
			java.beans.ParameterDescriptor[] pds = {pd};
			md = new java.beans.MethodDescriptor(mth, pds);
            } catch ( Throwable t ) {
                handleException(t);
			md = new java.beans.MethodDescriptor(mth);
            }
    } catch (Throwable t) {
        handleException(t);
    }
    return md;
}
/**
* This method returns the BeanInfo objects for the Superclass of
* this bean.
*/
public java.beans.BeanInfo[] getAdditionalBeanInfo() {
	Class superClass;
    try {
		// Any failure here, including a null bean descriptor from getBeanDescriptor, means no
		// additional bean info.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
    } catch (Throwable t) {
        return null;
    }

	java.beans.BeanInfo superBeanInfo = null;
	try {
		// An IntrospectionException is swallowed, which leaves superBeanInfo null and the method
		// returning null. When the superclass is introspected, the result is a one-element array
		// holding its BeanInfo, whose features the introspector combines with this class's.
		superBeanInfo = java.beans.Introspector.getBeanInfo(superClass);
	} catch ( java.beans.IntrospectionException e) {
	}
	if (superBeanInfo != null) {
    		java.beans.BeanInfo[] supers = new java.beans.BeanInfo[1];
		supers[0] = superBeanInfo;
    	return supers;
	}
    return null;
}

/**
* Returns the class name of the bean described by this BeanInfo.
*/
public static String getBeanClassName() { 
return "com.ibm.dse.tools.workbench.gui.GroupsTreePanel"; 
}

/**
 * Cache for the GroupsTreePanel class, shared by every descriptor method through getBeanClass.
 */
static Class groupsTreePanelClass;

/**
* Returns the beanClass for the bean described by this BeanInfo.
*/
public static Class getBeanClass() { 
	// Loads the class named by getBeanClassName on the first call and stores it; later calls
	// return the cached class. A missing class becomes NoClassDefFoundError, an Error, which the
	// descriptor methods catch as Throwable.
	Class class6 = groupsTreePanelClass;
	if (class6 == null) {
		try {
			class6 = Class.forName(getBeanClassName());
		} catch ( ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
	}
	groupsTreePanelClass = class6;
	};
	return class6 ;
}

/**
* Method groupsTreePropertyDescriptor.
*/
public java.beans.PropertyDescriptor groupsTreePropertyDescriptor() {
    // Read-only descriptor: only getGroupsTree is looked up, and the setter is passed as null. The
    // fallback constructor needs both getGroupsTree and setGroupsTree by naming convention, so if
    // it is reached and fails too, the outer catch leaves pd null.
    java.beans.PropertyDescriptor pd = null;
	try {
		try {
			java.lang.reflect.Method getterMethod = null;
			try {
				Class[] getterParams = new Class[0];
				getterMethod = getBeanClass().getMethod("getGroupsTree", getterParams);
			} catch (Throwable t) {
				handleException(t);
				getterMethod = findMethod(getBeanClass(), "getGroupsTree", 0);
			}
			pd = new java.beans.PropertyDescriptor("groupsTree", getterMethod, null);
		} catch (Throwable t) {
			handleException(t);
			pd = new java.beans.PropertyDescriptor("groupsTree", getBeanClass());
		}
	} catch (Throwable t) {
		handleException(t);
	}
    return pd;
}
/**
 * Shared cache for the TableRow class, filled by whichever runs first: rootGroupPropertyDescriptor
 * or the TableRow setRootGroup method descriptor.
 */
static Class tableRowClass;

/**
* Method rootGroupPropertyDescriptor.
*/
public java.beans.PropertyDescriptor rootGroupPropertyDescriptor() {
    // Write-only descriptor: the getter stays null and only setRootGroup(TableRow) is looked up.
    // The Repository overload belongs to this property only if the findMethod fallback happens to
    // return it.
    java.beans.PropertyDescriptor pd = null;
	try {
		try {
			java.lang.reflect.Method getterMethod = null;

			java.lang.reflect.Method setterMethod = null;
			try {
				Class[] setterParams = new Class[1];
				Class class2 = tableRowClass;
					if (class2 == null) {
						try {
							class2 = Class.forName("com.ibm.dse.tools.workbench.base.TableRow");
						} catch ( ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
					}
				tableRowClass = class2;
				};
				setterParams[0] = class2;
				setterMethod = getBeanClass().getMethod("setRootGroup", setterParams);
			} catch (Throwable t) {
				handleException(t);
				setterMethod = findMethod(getBeanClass(), "setRootGroup", 1);
			}
			pd = new java.beans.PropertyDescriptor("rootGroup", getterMethod, setterMethod);
		} catch (Throwable t) {
			handleException(t);
			pd = new java.beans.PropertyDescriptor("rootGroup", getBeanClass());
		}
		// Marks the property as bound, which tells builders the bean fires property change events
		// when it changes.
		pd.setBound(true);
	} catch (Throwable t) {
		handleException(t);
	}
    return pd;
}
/**
* Method selectedGroupPropertyDescriptor.
*/
public java.beans.PropertyDescriptor selectedGroupPropertyDescriptor() {
    // Read-only and bound, built from getSelectedGroup alone; the setter is passed as null.
    java.beans.PropertyDescriptor pd = null;
	try {
		try {
			java.lang.reflect.Method getterMethod = null;
			try {
				Class[] getterParams = new Class[0];
				getterMethod = getBeanClass().getMethod("getSelectedGroup", getterParams);
			} catch (Throwable t) {
				handleException(t);
				getterMethod = findMethod(getBeanClass(), "getSelectedGroup", 0);
			}
			pd = new java.beans.PropertyDescriptor("selectedGroup", getterMethod, null);
		} catch (Throwable t) {
			handleException(t);
			pd = new java.beans.PropertyDescriptor("selectedGroup", getBeanClass());
		}
		pd.setBound(true);
	} catch (Throwable t) {
		handleException(t);
	}
    return pd;
}
/**
* Method selectedGroupsPropertyDescriptor.
*/
public java.beans.PropertyDescriptor selectedGroupsPropertyDescriptor() {
    // Read-only and bound, built from getSelectedGroups alone; the fallback would also need a
    // setSelectedGroups setter.
    java.beans.PropertyDescriptor pd = null;
	try {
		try {
			java.lang.reflect.Method getterMethod = null;
			try {
				Class[] getterParams = new Class[0];
				getterMethod = getBeanClass().getMethod("getSelectedGroups", getterParams);
			} catch (Throwable t) {
				handleException(t);
				getterMethod = findMethod(getBeanClass(), "getSelectedGroups", 0);
			}
			pd = new java.beans.PropertyDescriptor("selectedGroups", getterMethod, null);
		} catch (Throwable t) {
			handleException(t);
			pd = new java.beans.PropertyDescriptor("selectedGroups", getBeanClass());
		}
		pd.setBound(true);
	} catch (Throwable t) {
		handleException(t);
	}
    return pd;
}
/**
 * Cache for the Repository class, used only by the Repository setRootGroup descriptor.
 */
static Class repositoryClass;
/**
* Method setRootGroup_comibmdsetoolsworkbenchbaseRepositoryMethodDescriptor.
*/
public java.beans.MethodDescriptor setRootGroup_comibmdsetoolsworkbenchbaseRepositoryMethodDescriptor() {
		// Describes the setRootGroup overload that takes a Repository. The exact lookup uses the
		// parameter type and so picks that overload, but the findMethod fallback matches only name
		// and one parameter and may return the TableRow overload instead.
		java.beans.MethodDescriptor md = null;
    try {
            java.lang.reflect.Method mth = null;
            try {
			Class[] params = new Class[1];
			Class class2 = repositoryClass;
			if (class2 == null) {
				try {	
					class2 = Class.forName("com.ibm.dse.tools.workbench.base.Repository");
				} catch ( ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
			}
			repositoryClass = class2;
			};
			params[0] = class2;
			mth = getBeanClass().getMethod("setRootGroup", params);
            } catch (Throwable t) {
                handleException(t);
			mth = findMethod(getBeanClass(), "setRootGroup", 1);
            }
            try {
			java.beans.ParameterDescriptor pd = new java.beans.ParameterDescriptor();
			pd.setName("arg1");
			pd.setDisplayName("root");
			java.beans.ParameterDescriptor[] pds = {pd};
			md = new java.beans.MethodDescriptor(mth, pds);
            } catch ( Throwable t ) {
                handleException(t);
			md = new java.beans.MethodDescriptor(mth);
            }
    } catch (Throwable t) {
        handleException(t);
    }
    return md;
}
/**
* Method setRootGroup_comibmdsetoolsworkbenchbaseTableRowMethodDescriptor.
*/
public java.beans.MethodDescriptor setRootGroup_comibmdsetoolsworkbenchbaseTableRowMethodDescriptor() {
		// Describes the TableRow overload of setRootGroup and shares the tableRowClass cache with
		// rootGroupPropertyDescriptor. Both overloads get the same parameter display name, root.
		java.beans.MethodDescriptor md = null;
    try {
            java.lang.reflect.Method mth = null;
            try {
			Class[] params = new Class[1];
			Class class2 = tableRowClass;
			if (class2 == null) {
				try {	
					class2 = Class.forName("com.ibm.dse.tools.workbench.base.TableRow");
				} catch ( ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
			}
			tableRowClass = class2;
			};
			params[0] = class2;
			mth = getBeanClass().getMethod("setRootGroup", params);
            } catch (Throwable t) {
                handleException(t);
			mth = findMethod(getBeanClass(), "setRootGroup", 1);
            }
            try {
			java.beans.ParameterDescriptor pd = new java.beans.ParameterDescriptor();
			pd.setName("arg1");
			pd.setDisplayName("root");
			java.beans.ParameterDescriptor[] pds = {pd};
			md = new java.beans.MethodDescriptor(mth, pds);
            } catch ( Throwable t ) {
                handleException(t);
			md = new java.beans.MethodDescriptor(mth);
            }
    } catch (Throwable t) {
        handleException(t);
    }
    return md;
}
}
