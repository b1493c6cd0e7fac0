/*
 * Supplies JavaBeans introspection metadata for VersionsGroupsTreePanel. getPropertyDescriptors
 * and getMethodDescriptors build their arrays by calling one builder method per feature. Each
 * builder first looks up the accessor reflectively by its exact signature, and if that fails it
 * falls back to findMethod, which matches by name and parameter count only. The bean class and the
 * parameter-type classes are loaded on first use and kept in static fields that all instances
 * share. Failures are printed by handleException and swallowed, so a builder returns a simpler
 * descriptor or null instead of throwing.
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

/**
 * BeanInfo for the VersionsGroupsTreePanel class.
 * It may be used by an Introspector to determine Bean properties.
 * @see com.ibm.dse.tools.workbench.gui.VersionsGroupsTreePanel
 */
public class VersionsGroupsTreePanelBeanInfo extends SimpleBeanInfo
{

    private static final String COPYRIGHT = "(c) Copyright Acme Corporation 2000. ";

    // Lazily resolved classes used for the method lookups.
    static Class componentOrientationClass;
    /**
     * Cached bean class. It is filled on first use by getBeanClass or by getBeanDescriptor,
     * whichever runs first, and both load the same class name.
     */
    static Class beanClass;
    /**
     * Cached Class for String[], used only when building the descriptor for main.
     */
    static Class stringArrayClass;
    /**
     * Cached Repository class, shared by the repository property builder and the setRepository
     * method builder, so it is loaded at most once per successful lookup.
     */
    static Class repositoryClass;

/**
 * VersionsGroupsTreePanelBeanInfo constructor comment.
 */
public VersionsGroupsTreePanelBeanInfo()
{
    super();
}

/**
 * Loads the named class, reporting a missing class as NoClassDefFoundError.
 */
private static Class classForName(String name)
{
    // Turns the checked ClassNotFoundException into an Error, so the call can sit inside an
    // array-initializer expression. The enclosing catch (Throwable) blocks in the builders still
    // catch it.
    try {
        return Class.forName(name);
    } catch (ClassNotFoundException exception) {
        throw new NoClassDefFoundError(exception.getMessage());
    }
}

/**
 * Method clearMethodDescriptor() return method Descriptor including the description of
 * Method properties and the method parameters.
 * @see com.ibm.dse.tools.workbench.gui.VersionsGroupsTreePanel#clear()
 */
public MethodDescriptor clearMethodDescriptor()
{
	MethodDescriptor meth = null;
    try {

        Object o = null;		

		Method method = null;
		// Looks up the exact public no-argument clear method. If getMethod throws, for example
		// with NoSuchMethodException, findMethod returns the first public zero-argument method
		// named clear, or null.
		try {
			java.lang.Class[] params = new java.lang.Class[]{};
		    method = getBeanClass().getMethod("clear", params);  
	
		} catch (Throwable t) {
			handleException(t);
		    method = findMethod(getBeanClass(), "clear", 0);  
		}
		MethodDescriptor m;

		// Tries to attach an empty parameter-descriptor array. If this constructor throws, the
		// one-argument constructor is used instead. If that also throws, the outer catch leaves
		// meth as null.
		try {
			ParameterDescriptor[] parameterDescriptors= new ParameterDescriptor[]{};
			m = new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable t) {
			handleException(t);
			m = new MethodDescriptor(method);
		}
		meth = m;
	}
	catch (Throwable t) {handleException(t);};
	// Returns null only when every attempt failed. getMethodDescriptors then places that null
	// directly into its result array.
	return meth;
}


/**
 * Method componentOrientationPropertyDescriptor() return PropertyDescriptor property description.
 * @see java.awt.Component#getComponentOrientation()
 * @see java.awt.Component#setComponentOrientation(java.awt.ComponentOrientation)
 */
public PropertyDescriptor componentOrientationPropertyDescriptor() {
    PropertyDescriptor property = null;
    try {
		// The do/while(false) body runs exactly once, because it contains no break or continue. It
		// only groups the steps into one block.
		do {

		    Method readMethod = null;
		    Method writeMethod = null;
			try {
				Object o = null;		

				Method method = null;
				try {
					java.lang.Class[] params = new java.lang.Class[]{};
				    method = getBeanClass().getMethod("getComponentOrientation", params);  
	
				} catch (Throwable t) {
					handleException(t);
				    method = findMethod(getBeanClass(), "getComponentOrientation", 0); 
				}
				readMethod = method;

				o = null;		

				method = null;
				try {
					// Loads java.awt.ComponentOrientation through classForName on the first call
					// and reuses the static field afterwards. It serves as the parameter type of
					// the setter.
					java.lang.Class[] params = new java.lang.Class[]{componentOrientationClass == null ? (componentOrientationClass = classForName("java.awt.ComponentOrientation")) : componentOrientationClass};
				    method = getBeanClass().getMethod("setComponentOrientation", params);  
	
				} catch (Throwable t) {
					handleException(t);
				    method = findMethod(getBeanClass(), "setComponentOrientation", 1); 
				}
				writeMethod = method;

				// If building from the two resolved methods throws, the fallback constructor
				// taking the bean class finds the getter and setter itself by the standard get/set
				// naming of componentOrientation.
				property = new PropertyDescriptor("componentOrientation", readMethod, writeMethod);
			} catch (Throwable t) {
				handleException(t);
				property = new PropertyDescriptor("componentOrientation", getBeanClass());
			} 
			// The enumerationValues attribute is a flat array read in groups of three: a display
			// label, the constant itself, and the Java source expression for it. Three constants
			// give nine entries. If both descriptor constructions failed, property is null here,
			// and the resulting exception is caught below, so null is returned.
			property.setValue("enumerationValues", new Object[] { "UNKNOWN", 
                ComponentOrientation.UNKNOWN,  
                "java.awt.ComponentOrientation.UNKNOWN",  
                "LEFT_TO_RIGHT", 
                ComponentOrientation.LEFT_TO_RIGHT, 
                "java.awt.ComponentOrientation.LEFT_TO_RIGHT",  
                "RIGHT_TO_LEFT", 
                ComponentOrientation.RIGHT_TO_LEFT, 
                "java.awt.ComponentOrientation.RIGHT_TO_LEFT"
    });
        } while (false);
    }
    catch (Throwable t) {handleException(t);}
	return property;
}


/**
 * Method findMethod() returns a method that corresponds to the input name.
 * @return java.lang.reflect.Method
 * @param c java.lang.Class
 * @param methodName java.lang.String
 * @param numParameters integer
 */
static public java.lang.reflect.Method findMethod(java.lang.Class c, String methodName, int numParameters) {
    try {
	// getMethods lists public methods, inherited ones included, in no specified order. When
	// overloads share a name and parameter count, the first one met is returned, and parameter
	// types are never compared. For example, a call for setSelectionMode with 1 accepts any
	// one-argument overload.
	java.lang.reflect.Method[] m = c.getMethods();
	for (int i = 0; i < m.length; i++) {
	    java.lang.Class[] params = m[i].getParameterTypes();
	    if (params.length == numParameters &&  m[i].getName().equals(methodName))
		return m[i];
	}
    } catch (Throwable t) {}

    return null;
}


/**
 * Returns the BeanInfo of the bean class's superclass, or null if it
 * cannot be determined.
 */
public BeanInfo[] getAdditionalBeanInfo()
{
	BeanInfo[] beans = null;
	BeanInfo info = null;
	Class parentClass = null;
	try 
	{
		// Relies on getBeanDescriptor. If that returned null, the resulting exception makes this
		// method return null before any introspection happens.
		parentClass = this.getBeanDescriptor().getBeanClass().getSuperclass();
	}
	catch (Throwable t) 
	{
		return null;
	} 

	try {
		// An IntrospectionException leaves info null, so the method returns null instead of an
		// empty array.
		info = Introspector.getBeanInfo(parentClass);				
	} catch (IntrospectionException ie) {}
			
	if( info != null )
	{
		beans = new BeanInfo[1];

		beans[0] = info;
	} 

	// Holds exactly one element, the superclass BeanInfo, when introspection succeeded.
	return beans;

}


/**
 * Gets the beanClass attribute of the VersionsGroupsTreePanelBeanInfo object
 * @return The beanClass value
 */
public static Class getBeanClass() 
{
  // Loads the bean class only once. Unlike the builders, this method lets a NoClassDefFoundError
  // escape to its caller, and each builder's own catch then absorbs it.
  if (beanClass == null) 
  {
    try 
    {
      beanClass = Class.forName("com.ibm.dse.tools.workbench.gui.VersionsGroupsTreePanel");
    } 
    catch (java.lang.ClassNotFoundException exception) 
    {
      throw new java.lang.NoClassDefFoundError(exception.getMessage());
    }
  }
  return beanClass;
}


/**
 * Gets the beanClassName attribute of the VersionsGroupsTreePanelBeanInfo
 * object
 * @return The beanClassName value
 */
public static String getBeanClassName() 
{
  // Returns the same class name that getBeanClass and getBeanDescriptor load.
  return "com.ibm.dse.tools.workbench.gui.VersionsGroupsTreePanel";
}


/**
 * Method getBeanDescriptor() returns the BeanDescriptor property description.
 * @see com.ibm.dse.tools.workbench.gui.VersionsGroupsTreePanel
 */
public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor descriptor = null;
    try {
	// Uses the same lazy cache as getBeanClass. Any failure here is silently turned into a null
	// descriptor, without the output that handleException prints.
	descriptor = new BeanDescriptor(beanClass == null ? (beanClass = classForName("com.ibm.dse.tools.workbench.gui.VersionsGroupsTreePanel")) : beanClass);
    } catch (Throwable t) {};
    return descriptor;
}


/**
 * Method getEventSetDescriptors() returns event descriptions.
*/
public EventSetDescriptor[] getEventSetDescriptors() {
 try {
	    // A non-null empty array reports that the bean has no event sets. Returning null would
	    // instead leave event discovery to the Introspector's own reflection, following the
	    // SimpleBeanInfo convention.
	    EventSetDescriptor[]  events= new EventSetDescriptor[]{};
		return events;
 } catch (Throwable t) { handleException(t); };
  return null;
}


/**
 * Method getMethodDescriptors() returns method Descriptors including the description of
 * Method properties and the method parameters.
 */
public MethodDescriptor[] getMethodDescriptors() {
  try {
    // Each builder catches its own failures and may return null, so an element of this array can
    // be null rather than the whole call failing. Four method descriptors are listed here.
    MethodDescriptor methodDescriptors[] = new MethodDescriptor[]{
        clearMethodDescriptor(), 
        getSelectedGroupMethodDescriptor(), 
        setRepository_comibmdsetoolsworkbenchbaseRepositoryMethodDescriptor(), 
        setSelectionMode_intMethodDescriptor()
    };
    return methodDescriptors;
  } catch (Throwable t) 
  { 
      handleException(t);
   };
  return null;
}


/**
 * Method getPropertyDescriptors returns the PropertyDescriptors of the bean's properties.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
  try {
    // Same pattern as the method list: four builders, each of which may contribute a null element
    // if everything failed inside it.
    PropertyDescriptor propertyDescriptors[] = new PropertyDescriptor[]{
        componentOrientationPropertyDescriptor(), 
        repositoryPropertyDescriptor(), 
        selectedGroupPropertyDescriptor(), 
        selectionModePropertyDescriptor()
    };

    return propertyDescriptors;
  }
  catch (Throwable t) 
  { 
      handleException(t);
   }
  return null;
}


/**
 * Method getSelectedGroupDescriptionMethodDescriptor() returns method Descriptor including the description of
 * Method properties and the method parameters.
 * @see com.ibm.dse.tools.workbench.gui.VersionsGroupsTreePanel#getSelectedGroupDescription()
 */
public MethodDescriptor getSelectedGroupDescriptionMethodDescriptor()
{
	MethodDescriptor meth = null;
    try {

        Object o = null;		

		Method method = null;
		try {
			java.lang.Class[] params = new java.lang.Class[]{};
		    // Resolved exactly like clear: exact no-argument lookup first, then a name-and-arity
		    // search, with empty parameter descriptors attached when possible.
		    method = getBeanClass().getMethod("getSelectedGroupDescription", params);  
	
		} catch (Throwable t) {
			handleException(t);
		    method = findMethod(getBeanClass(), "getSelectedGroupDescription", 0);  
		}
		MethodDescriptor m;

		try {
			ParameterDescriptor[] parameterDescriptors= new ParameterDescriptor[]{};
			m = new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable t) {
			handleException(t);
			m = new MethodDescriptor(method);
		}
		meth = m;
	}
	catch (Throwable t) {handleException(t);};
	return meth;
}


/**
 * Method getSelectedGroupMethodDescriptor() returns method Descriptor including the description of
 * Method properties and the method parameters.
 * @see com.ibm.dse.tools.workbench.gui.VersionsGroupsTreePanel#getSelectedGroup()
 */
public MethodDescriptor getSelectedGroupMethodDescriptor()
{
	MethodDescriptor meth = null;
    try {

        Object o = null;		

		Method method = null;
		try {
			java.lang.Class[] params = new java.lang.Class[]{};
		    // The getSelectedGroup accessor is resolved here independently of
		    // selectedGroupPropertyDescriptor, which repeats the same lookup for the property.
		    method = getBeanClass().getMethod("getSelectedGroup", params);  
	
		} catch (Throwable t) {
			handleException(t);
		    method = findMethod(getBeanClass(), "getSelectedGroup", 0);  
		}
		MethodDescriptor m;

		try {
			ParameterDescriptor[] parameterDescriptors= new ParameterDescriptor[]{};
			m = new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable t) {
			handleException(t);
			m = new MethodDescriptor(method);
		}
		meth = m;
	}
	catch (Throwable t) {handleException(t);};
	return meth;
}


/**
 * This method handles any exception that occurred during
 * the methods execution.
 * @param e exception
 */
private void handleException (Throwable e)
{
   // Catch all exceptions for BeanInfo.
   System.out.println( "--------- UNCAUGHT EXCEPTION ---------" );
   // Prints the stack trace to standard output and returns normally. This is what lets every
   // caller continue with its fallback path.
   e.printStackTrace( System.out );

}


/**
 * Method main_javalangString__MethodDescriptor() returns method Descriptor including the description of
 * Method properties and the method parameters.
 * @see com.ibm.dse.tools.workbench.gui.VersionsGroupsTreePanel#main(java.lang.String[])
 */
public MethodDescriptor main_javalangString__MethodDescriptor()
{
	MethodDescriptor meth = null;
    try {

        Object o = null;		

		Method method = null;
		try {
			// The literal is the JVM binary name of String[], which is the name Class.forName
			// needs to load an array class.
			java.lang.Class[] params = new java.lang.Class[]{stringArrayClass == null ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass};
		    method = getBeanClass().getMethod("main", params);  
	
		} catch (Throwable t) {
			handleException(t);
		    method = findMethod(getBeanClass(), "main", 1);  
		}
		MethodDescriptor m;

		try {
			// Only the display name changes from one builder to the next. The parameter name stays
			// arg1, and exactly one descriptor is created to match the single parameter.
			ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
			parameterDescriptor1.setName("arg1");
			parameterDescriptor1.setDisplayName("args");
			ParameterDescriptor[] parameterDescriptors= new ParameterDescriptor[]{parameterDescriptor1};
			m = new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable t) {
			handleException(t);
			m = new MethodDescriptor(method);
		}
		meth = m;
	}
	catch (Throwable t) {handleException(t);};
	return meth;
}


/**
 * Method repositoryPropertyDescriptor() return PropertyDescriptor property description.
 * @see com.ibm.dse.tools.workbench.gui.VersionsGroupsTreePanel#setRepository(com.ibm.dse.tools.workbench.base.Repository)
 */
public PropertyDescriptor repositoryPropertyDescriptor() {
    PropertyDescriptor property = null;
    try {
		do {

		    Method readMethod = null;
		    Method writeMethod = null;
			try {
				Object o = null;		

				Method method = null;
				// No getter is looked up, so the descriptor is built write-only, with the setter
				// alone.
				readMethod = null;

				o = null;		

				method = null;
				try {
					// Reuses or fills the shared repositoryClass cache to pass Repository as the
					// exact parameter type of setRepository.
					java.lang.Class[] params = new java.lang.Class[]{repositoryClass == null ? (repositoryClass = classForName("com.ibm.dse.tools.workbench.base.Repository")) : repositoryClass};
				    method = getBeanClass().getMethod("setRepository", params);  
	
				} catch (Throwable t) {
					handleException(t);
				    method = findMethod(getBeanClass(), "setRepository", 1);  
				}
				writeMethod = method;

				property = new PropertyDescriptor("repository", readMethod, writeMethod);
			} catch (Throwable t) {
				handleException(t);
				// If the explicit construction throws, this fallback searches the bean class for
				// conventional getRepository and setRepository methods. After either path, the
				// property is marked bound, telling tools to expect property change events; a null
				// property at that point is caught and yields null.
				property = new PropertyDescriptor("repository", getBeanClass());
			} 
			// Set other, non-parameter information
			property.setBound(true);
        } while (false);
    }
    catch (Throwable t) {handleException(t);}
	return property;
}


/**
 * Method selectedGroupPropertyDescriptor() return PropertyDescriptor property description.
 * @see com.ibm.dse.tools.workbench.gui.VersionsGroupsTreePanel#getSelectedGroup()
 */
public PropertyDescriptor selectedGroupPropertyDescriptor() {
    PropertyDescriptor property = null;
    try {
		do {

		    Method readMethod = null;
		    Method writeMethod = null;
			try {
				Object o = null;		

				Method method = null;
				try {
					java.lang.Class[] params = new java.lang.Class[]{};
				    method = getBeanClass().getMethod("getSelectedGroup", params);  
	
				} catch (Throwable t) {
					handleException(t);
				    method = findMethod(getBeanClass(), "getSelectedGroup", 0); 
				}
				readMethod = method;

				// The write method is deliberately null, so selectedGroup is described as
				// read-only and only getSelectedGroup is attached.
				writeMethod = null;

				property = new PropertyDescriptor("selectedGroup", readMethod, writeMethod);
			} catch (Throwable t) {
				handleException(t);
				property = new PropertyDescriptor("selectedGroup", getBeanClass());
			} 
			// Set other, non-parameter information
			property.setBound(true);
        } while (false);
    }
    catch (Throwable t) {handleException(t);}
	return property;
}


/**
 * Method selectionModePropertyDescriptor() return PropertyDescriptor property description.
 * @see com.ibm.dse.tools.workbench.gui.VersionsGroupsTreePanel#setSelectionMode(int)
 */
public PropertyDescriptor selectionModePropertyDescriptor() {
    PropertyDescriptor property = null;
    try {
		do {

		    Method readMethod = null;
		    Method writeMethod = null;
			try {
				Object o = null;		

				Method method = null;
				// As with repository, only the setter is resolved, so selectionMode is described
				// as write-only.
				readMethod = null;

				o = null;		

				method = null;
				try {
					// int.class is the primitive type, so only setSelectionMode(int) matches here.
					// Integer would not match.
					java.lang.Class[] params = new java.lang.Class[]{int.class};
				    method = getBeanClass().getMethod("setSelectionMode", params);  
	
				} catch (Throwable t) {
					handleException(t);
				    method = findMethod(getBeanClass(), "setSelectionMode", 1);  
				}
				writeMethod = method;

				property = new PropertyDescriptor("selectionMode", readMethod, writeMethod);
			} catch (Throwable t) {
				handleException(t);
				property = new PropertyDescriptor("selectionMode", getBeanClass());
			} 
			// Set other, non-parameter information
			property.setBound(true);
        } while (false);
    }
    catch (Throwable t) {handleException(t);}
	return property;
}


/**
 * Method setRepository_comibmdsetoolsworkbenchbaseRepositoryMethodDescriptor() returns method Descriptor including the description of
 * Method properties and the method parameters.
 * @see com.ibm.dse.tools.workbench.gui.VersionsGroupsTreePanel#setRepository(com.ibm.dse.tools.workbench.base.Repository)
 */
public MethodDescriptor setRepository_comibmdsetoolsworkbenchbaseRepositoryMethodDescriptor()
{
	MethodDescriptor meth = null;
    try {

        Object o = null;		

		Method method = null;
		try {
			java.lang.Class[] params = new java.lang.Class[]{repositoryClass == null ? (repositoryClass = classForName("com.ibm.dse.tools.workbench.base.Repository")) : repositoryClass};
		    method = getBeanClass().getMethod("setRepository", params);  
	
		} catch (Throwable t) {
			handleException(t);
		    method = findMethod(getBeanClass(), "setRepository", 1);  
		}
		MethodDescriptor m;

		try {
			ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
			parameterDescriptor1.setName("arg1");
			// The single parameter of setRepository is shown to tools under the display name root.
			parameterDescriptor1.setDisplayName("root");
			ParameterDescriptor[] parameterDescriptors= new ParameterDescriptor[]{parameterDescriptor1};
			m = new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable t) {
			handleException(t);
			m = new MethodDescriptor(method);
		}
		meth = m;
	}
	catch (Throwable t) {handleException(t);};
	return meth;
}


/**
 * Method setSelectionMode_intMethodDescriptor() returns method Descriptor including the description of
 * Method properties and the method parameters.
 * @see com.ibm.dse.tools.workbench.gui.VersionsGroupsTreePanel#setSelectionMode(int)
 */
public MethodDescriptor setSelectionMode_intMethodDescriptor()
{
	MethodDescriptor meth = null;
    try {

        Object o = null;		

		Method method = null;
		try {
			java.lang.Class[] params = new java.lang.Class[]{int.class};
		    method = getBeanClass().getMethod("setSelectionMode", params);  
	
		} catch (Throwable t) {
			handleException(t);
		    method = findMethod(getBeanClass(), "setSelectionMode", 1);  
		}
		MethodDescriptor m;

		try {
			ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
			parameterDescriptor1.setName("arg1");
			// The display name matches the property name selectionMode, while the parameter name
			// stays arg1 as in the other builders.
			parameterDescriptor1.setDisplayName("selectionMode");
			ParameterDescriptor[] parameterDescriptors= new ParameterDescriptor[]{parameterDescriptor1};
			m = new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable t) {
			handleException(t);
			m = new MethodDescriptor(method);
		}
		meth = m;
	}
	catch (Throwable t) {handleException(t);};
	return meth;
}
}
