/*
 * Describes GroupsMixedTreeListPanel to JavaBeans introspection by building its property, method,
 * event-set and bean descriptors. Each property or method gets its own factory method. The factory
 * looks up the accessor by exact signature, then by name and parameter count through findMethod,
 * then falls back to a simpler descriptor constructor. Every failure is printed through
 * handleException and turned into a null result instead of a thrown exception.
 * getPropertyDescriptors and getMethodDescriptors gather the factories' results into arrays, and
 * getAdditionalBeanInfo chains in the superclass's introspected info.
 */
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

import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableRow;

/**
 * BeanInfo for GroupsMixedTreeListPanel to control some properties
 */
public class GroupsMixedTreeListPanelBeanInfo extends SimpleBeanInfo
{
	private final static String			COPYRIGHT = "(c) Copyright Sample Vendor 2000. ";

/**
 * Intentionally empty.
 */
private static void reserved() {}
/**
 * Builds the descriptor for the no-argument clear method. If neither lookup finds the method, or
 * the descriptor cannot be built from it, the outer catch logs the error and null is returned.
 */
public MethodDescriptor clearMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	
	try {
		Method method = null;
		
		try {
			method = getBeanClass().getMethod("clear", new Class[] {});
		}
		catch(Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "clear", 0);
		}
		
		try {
			// Passing an empty ParameterDescriptor array states explicitly that the method takes
			// no arguments. The single-argument constructor below is only the fallback.
			methodDescriptor = new MethodDescriptor(method, new ParameterDescriptor[] {});
		}
		catch(Throwable exc) {
			handleException(exc);
			methodDescriptor = new MethodDescriptor(method);
		}
	}
	catch(Throwable exc) {
		handleException(exc);
	}
	
	return methodDescriptor;
}
/**
 * Describes the componentOrientation property, offering its three values as an enumeration.
 */
public PropertyDescriptor componentOrientationPropertyDescriptor() {
	// The getter and setter are resolved separately, so a failure on one still tries findMethod
	// for that one alone.
	PropertyDescriptor propertyDescriptor = null;	
	try {
		try {
			Method getMethod = null;
			Method setMethod = null;

			try {
				getMethod = getBeanClass().getMethod("getComponentOrientation", new Class[] {});
			}
			catch(Throwable exc) {
				handleException(exc);
				getMethod = findMethod(getBeanClass(), "getComponentOrientation", 0);
			}
            
			try {
				setMethod = getBeanClass().getMethod("setComponentOrientation", new Class[] {ComponentOrientation.class});
			} catch(Throwable exc) {
				handleException(exc);
				setMethod = findMethod(getBeanClass(), "setComponentOrientation", 1);
			}

			propertyDescriptor = new PropertyDescriptor("componentOrientation", getMethod, setMethod);
		} catch(Throwable exc) {
			handleException(exc);
			// This constructor derives conventionally named getter and setter names from the
			// property name. If it throws, control jumps to the outer catch, which skips the
			// enumerationValues step and returns null.
			propertyDescriptor = new PropertyDescriptor("componentOrientation", getBeanClass());
		}

		// Each entry is a triple: the label a tool shows, the actual ComponentOrientation value,
		// and the Java expression a code generator writes for it. That gives three choices in nine
		// array elements.
		propertyDescriptor.setValue("enumerationValues", new Object[] {
																		"UNKNOWN", 
                                                                        ComponentOrientation.UNKNOWN, 
                                                                        "java.awt.ComponentOrientation.UNKNOWN",
																		"LEFT_TO_RIGHT", 
                                                                        ComponentOrientation.LEFT_TO_RIGHT, 
                                                                        "java.awt.ComponentOrientation.LEFT_TO_RIGHT",
																		"RIGHT_TO_LEFT", 
                                                                        ComponentOrientation.RIGHT_TO_LEFT, 
                                                                        "java.awt.ComponentOrientation.RIGHT_TO_LEFT"
                                                                      });
	} catch(Throwable exc) {
		handleException(exc);
	}
	
	return propertyDescriptor;
}
/**
 * Finds a method on a class with a given name and number of parameters.
 */
public static Method findMethod(Class beanClass, String name, int numberOfParams) {
    // Matches on name and parameter count only, ignoring parameter types. getMethods includes
    // inherited public methods, and its order is not specified. So for the two one-argument
    // setRootGroup overloads, findMethod(cls, "setRootGroup", 1) may return either one.
    try {
	    Method[] methods = beanClass.getMethods();

	    for (int i = 0; i < methods.length; i++) {
	        Method method = methods[i];
	        if (method.getParameterTypes().length != numberOfParams)
	            continue;
	        if (!method.getName().equals(name))
	            continue;
	        return method;
	    }

	    // Returns null both when nothing matches and when reflection throws, so callers cannot
	    // tell the two cases apart.
	    return null;
	}
	catch (Throwable t) {
		return null;
	}
}
/**
 * Returns the introspected bean info of the bean's superclass, or null if unavailable.
 */
public java.beans.BeanInfo[] getAdditionalBeanInfo() {
	BeanInfo		superClassBeanInfo = null;
	Class			beanClass = null;
	
	try {
		// Goes through getBeanDescriptor, which returns null if the descriptor could not be built.
		// The resulting NullPointerException lands in the catch below.
		beanClass = getBeanDescriptor().getBeanClass();		// may throw an exception
		beanClass = beanClass.getSuperclass();
	} catch (Throwable t) {
		return null;
	}
	
	try {
		// An IntrospectionException is swallowed without logging and simply leaves the result
		// null.
		superClassBeanInfo = Introspector.getBeanInfo(beanClass);
	} catch (IntrospectionException exc) {
	}
	
	if (superClassBeanInfo != null) {
		// The introspector merges the returned superclass info with this class's own descriptors,
		// so inherited properties still appear.
		BeanInfo beanInfoList[] = new BeanInfo[1];
		beanInfoList[0] = superClassBeanInfo;
		return beanInfoList;
	} else {
		return null;
	}
}
/**
 * The single source of the bean class for every descriptor factory here.
 */
public static Class getBeanClass() {
    return GroupsMixedTreeListPanel.class;
}
public static String getBeanClassName() {
    return "com.ibm.dse.tools.workbench.gui.GroupsMixedTreeListPanel";
}
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor beanDescriptor = null;
	
	try {
		// Any failure is discarded silently, unlike most methods here, which route errors through
		// handleException.
		beanDescriptor = new BeanDescriptor(GroupsMixedTreeListPanel.class);
	}
	catch(Throwable exc)
	{
	}
	
	return beanDescriptor;
}
public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
	try	{
		// A non-null empty array tells the introspector the bean exposes no event sets. Returning
		// null would instead ask it to find events by automatic analysis.
		return new EventSetDescriptor[] {};
	}
	catch(Throwable exc) {
		handleException(exc);
		return null;
	}
}
public MethodDescriptor getGroupsTreeMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	
	try {
		Method method = null;
		
		try {
			method = getBeanClass().getMethod("getGroupsTree", new Class[] {});
		}
		catch(Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "getGroupsTree", 0);
		}
		
		try {
			methodDescriptor = new MethodDescriptor(method, new ParameterDescriptor[] {});
		}
		catch(Throwable exc) {
			handleException(exc);
			methodDescriptor = new MethodDescriptor(method);
		}
	}
	catch(Throwable exc) {
		handleException(exc);
	}
	
	return methodDescriptor;
}
public MethodDescriptor[] getMethodDescriptors() {
	try	{
		// The array holds exactly seven entries, in this order. Each factory catches its own
		// errors, so an entry may be null rather than the whole call failing.
		return new MethodDescriptor[] {clearMethodDescriptor(), 
									   getGroupsTreeMethodDescriptor(), 
									   getSelectedGroupMethodDescriptor(), 
									   getSelectedGroupsMethodDescriptor(), 
									   refreshMethodDescriptor(), 
									   setRootGroup_comibmdsetoolsworkbenchbaseRepositoryMethodDescriptor(), 
									   setRootGroup_comibmdsetoolsworkbenchbaseTableRowMethodDescriptor()};
	}
	catch(Throwable exc) {
		handleException(exc);
		return null;
	}
}
public PropertyDescriptor[] getPropertyDescriptors() {
	try	{
		// Six properties are listed. As with the method array, a factory that failed contributes a
		// null element instead of aborting the array.
		return new PropertyDescriptor[] {componentOrientationPropertyDescriptor(),
										 groupsListPropertyDescriptor(),
										 groupsTreePropertyDescriptor(),
										 rootGroupPropertyDescriptor(),
										 selectedGroupPropertyDescriptor(),
										 selectedGroupsPropertyDescriptor()};
	}
	catch(Throwable exc) {
		handleException(exc);
		return null;
	}
}
public MethodDescriptor getSelectedGroupMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	
	try {
		Method method = null;
		
		try {
			method = getBeanClass().getMethod("getSelectedGroup", new Class[] {});
		}
		catch(Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "getSelectedGroup", 0);
		}
		
		try {
			methodDescriptor = new MethodDescriptor(method, new ParameterDescriptor[] {});
		}
		catch(Throwable exc) {
			handleException(exc);
			methodDescriptor = new MethodDescriptor(method);
		}
	}
	catch(Throwable exc) {
		handleException(exc);
	}
	
	return methodDescriptor;
}
public MethodDescriptor getSelectedGroupsMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	
	try {
		Method method = null;
		
		try {
			method = getBeanClass().getMethod("getSelectedGroups", new Class[] {});
		}
		catch(Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "getSelectedGroups", 0);
		}
		
		try {
			methodDescriptor = new MethodDescriptor(method, new ParameterDescriptor[] {});
		}
		catch(Throwable exc) {
			handleException(exc);
			methodDescriptor = new MethodDescriptor(method);
		}
	}
	catch(Throwable exc) {
		handleException(exc);
	}
	
	return methodDescriptor;
}
/**
 * Describes the read-only groupsList property.
 */
public PropertyDescriptor groupsListPropertyDescriptor() {
	// setMethod is never assigned, so the descriptor is built with a getter only and the property
	// is read-only.
	PropertyDescriptor propertyDescriptor = null;
	
	try {
		try {
			Method getMethod = null;
			Method setMethod = null;

			try {
				getMethod = getBeanClass().getMethod("getGroupsList", new Class[] {});
			}
			catch(Throwable exc) {
				handleException(exc);
				getMethod = findMethod(getBeanClass(), "getGroupsList", 0);
			}

			propertyDescriptor = new PropertyDescriptor("groupsList", getMethod, setMethod);
		}
		catch(Throwable exc) {
			handleException(exc);
			// This fallback constructor also looks for a setter by convention, so it can still
			// fail. That failure is logged by the outer catch, and null is returned.
			propertyDescriptor = new PropertyDescriptor("groupsList", getBeanClass());
		}
	}
	catch(Throwable exc) {
		handleException(exc);
	}
	
	return propertyDescriptor;
}
/**
 * Describes the read-only groupsTree property.
 */
public PropertyDescriptor groupsTreePropertyDescriptor() {
	// Same pattern as groupsList: only getGroupsTree is looked up, leaving the property without a
	// writer.
	PropertyDescriptor propertyDescriptor = null;
	
	try {
		try {
			Method getMethod = null;
			Method setMethod = null;
			
			try {
				getMethod = getBeanClass().getMethod("getGroupsTree", new Class[] {});
			}
			catch(Throwable exc)
			{
				handleException(exc);
				getMethod = findMethod(getBeanClass(), "getGroupsTree", 0);
			}
			
			propertyDescriptor = new PropertyDescriptor("groupsTree", getMethod, setMethod);
		}
		catch(Throwable exc)
		{
			handleException(exc);
			propertyDescriptor = new PropertyDescriptor("groupsTree", getBeanClass());
		}
	}
	catch(Throwable exc)
	{
		handleException(exc);
	}
	
	return propertyDescriptor;
}
/**
 * Prints a banner line and the stack trace to standard output and returns normally. Every caller
 * relies on this to continue with its next fallback.
 */
private void handleException(Throwable targetException) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	targetException.printStackTrace(System.out);
}
/**
 * Describes main(String[]) and labels its single parameter "args" for display, while its
 * programmatic name stays "arg1".
 */
public MethodDescriptor main_javalangString__MethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	
	try {
		Method method = null;
		
		try {
			// String[].class is needed for the exact lookup. The fallback matches any public
			// one-argument method named main.
			method = getBeanClass().getMethod("main", new Class[] {String[].class});
		}
		catch(Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "main", 1);
		}
		
		try {
			ParameterDescriptor parameterList[] = new ParameterDescriptor[1];
			
			// A ParameterDescriptor carries only naming and display information here; the
			// parameter type comes from the Method itself.
			ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();			
			parameterDescriptor0.setName("arg1");
			parameterDescriptor0.setDisplayName("args");
			
			parameterList[0] = parameterDescriptor0;
			
			methodDescriptor = new MethodDescriptor(method, parameterList);
		}
		catch(Throwable exc) {
			handleException(exc);
			methodDescriptor = new MethodDescriptor(method);
		}
	}
	catch(Throwable exc) {
		handleException(exc);
	}
	
	return methodDescriptor;
}
/**
 * Same two-stage lookup as clear, for the no-argument refresh method.
 */
public MethodDescriptor refreshMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	
	try {
		Method method = null;
		
		try {
			method = getBeanClass().getMethod("refresh", new Class[] {});
		}
		catch(Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "refresh", 0);
		}
		
		try {
			methodDescriptor = new MethodDescriptor(method, new ParameterDescriptor[] {});
		}
		catch(Throwable exc) {
			handleException(exc);
			methodDescriptor = new MethodDescriptor(method);
		}
	}
	catch(Throwable exc) {
		handleException(exc);
	}
	
	return methodDescriptor;
}
/**
 * Describes the write-only, bound rootGroup property (set via the TableRow variant).
 */
public PropertyDescriptor rootGroupPropertyDescriptor() {
	// getMethod stays null, so rootGroup is exposed as write-only, and its writer is the TableRow
	// overload of setRootGroup.
	PropertyDescriptor propertyDescriptor = null;
	
	try {
		try {
			Method getMethod = null;
			Method setMethod = null;
			
			try {
				setMethod = getBeanClass().getMethod("setRootGroup", new Class[] {TableRow.class});
			}
			catch(Throwable exc) {
				handleException(exc);
				// Because findMethod ignores parameter types, this fallback may pick the
				// Repository overload instead of the TableRow one.
				setMethod = findMethod(getBeanClass(), "setRootGroup", 1);
			}
			
			propertyDescriptor = new PropertyDescriptor("rootGroup", getMethod, setMethod);
		}
		catch(Throwable exc) {
			handleException(exc);
			propertyDescriptor = new PropertyDescriptor("rootGroup", getBeanClass());
		}

        // Declares to builder tools that the panel fires a property change when rootGroup changes.
        // This step is skipped if both descriptor constructors failed, because control has already
        // left this try block.
        propertyDescriptor.setBound(true);
	}
	catch(Throwable exc) {
		handleException(exc);
	}
	
	return propertyDescriptor;
}
/**
 * Read-only and bound: the writer is passed as an explicit null, so tools can observe
 * selectedGroup but not set it.
 */
public PropertyDescriptor selectedGroupPropertyDescriptor() {
	PropertyDescriptor propertyDescriptor = null;
	
	try {
		try {
			Method getMethod = null;
			
			try {
				getMethod = getBeanClass().getMethod("getSelectedGroup", new Class[] {});
			}
			catch(Throwable exc) {
				handleException(exc);
				getMethod = findMethod(getBeanClass(), "getSelectedGroup", 0);
			}
			
			propertyDescriptor = new PropertyDescriptor("selectedGroup", getMethod, null);
		}
		catch(Throwable exc) {
			handleException(exc);
			propertyDescriptor = new PropertyDescriptor("selectedGroup", getBeanClass());
		}

        propertyDescriptor.setBound(true);
	}
	catch(Throwable exc) {
		handleException(exc);
	}
	
	return propertyDescriptor;
}
/**
 * Same shape as selectedGroup, for the plural selection accessor getSelectedGroups.
 */
public PropertyDescriptor selectedGroupsPropertyDescriptor() {
	PropertyDescriptor propertyDescriptor = null;
	
	try {
		try {
			Method getMethod = null;
			
			try {
				getMethod = getBeanClass().getMethod("getSelectedGroups", new Class[] {});
			}
			catch(Throwable exc) {
				handleException(exc);
				getMethod = findMethod(getBeanClass(), "getSelectedGroups", 0);
			}
			
			propertyDescriptor = new PropertyDescriptor("selectedGroups", getMethod, null);
		}
		catch(Throwable exc) {
			handleException(exc);
			propertyDescriptor = new PropertyDescriptor("selectedGroups", getBeanClass());
		}

        propertyDescriptor.setBound(true);
	}
	catch(Throwable exc) {
		handleException(exc);
	}
	
	return propertyDescriptor;
}
public MethodDescriptor setRootGroup_comibmdsetoolsworkbenchbaseRepositoryMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	
	try {
		Method method = null;
		
		try {
			// The Repository parameter type is what separates this descriptor from the TableRow
			// variant below, since both methods share the name setRootGroup.
			method = getBeanClass().getMethod("setRootGroup", new Class[] {Repository.class});
		} 
		catch(Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "setRootGroup", 1);
		}
		
		try {
			ParameterDescriptor parameterList[] = new ParameterDescriptor[1];
			
			ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();			
			parameterDescriptor0.setName("arg1");
			// The display name "root" is what a tool shows for the argument. The name "arg1" is
			// what the descriptor reports programmatically.
			parameterDescriptor0.setDisplayName("root");
			
			parameterList[0] = parameterDescriptor0;
			
			methodDescriptor = new MethodDescriptor(method, parameterList);
		}
		catch(Throwable exc) {
			handleException(exc);
			methodDescriptor = new MethodDescriptor(method);
		}
	}
	catch(Throwable exc) {
		handleException(exc);
	}
	
	return methodDescriptor;
}
/**
 * Describes the TableRow overload of setRootGroup, the same method rootGroupPropertyDescriptor
 * uses as its writer.
 */
public MethodDescriptor setRootGroup_comibmdsetoolsworkbenchbaseTableRowMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;
	
	try {
		Method method = null;
		
		try {
			method = getBeanClass().getMethod("setRootGroup", new Class[] {TableRow.class});
		}
		catch(Throwable exc) {
			handleException(exc);
			// Shares the overload ambiguity of the other one-argument lookups. If the exact lookup
			// fails, this descriptor can end up describing the same Method as the Repository
			// variant.
			method = findMethod(getBeanClass(), "setRootGroup", 1);
		}
		
		try {
			ParameterDescriptor parameterList[] = new ParameterDescriptor[1];
			
			ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();
			parameterDescriptor0.setName("arg1");
			parameterDescriptor0.setDisplayName("root");

			parameterList[0] = parameterDescriptor0;

			methodDescriptor = new MethodDescriptor(method, parameterList);
		}
		catch(Throwable exc) {
			handleException(exc);
			methodDescriptor = new MethodDescriptor(method);
		}
	}
	catch(Throwable exc) {
		handleException(exc);
	}

	return methodDescriptor;
}
}
