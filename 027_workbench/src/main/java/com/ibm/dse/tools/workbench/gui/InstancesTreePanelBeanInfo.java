/*
 * Describes the InstancesTreePanel component to JavaBeans introspection and visual builders: which
 * properties, methods and events a tool should show for it. Each descriptor builder gets the bean
 * class through getBeanClass, which loads it lazily. It then looks up the reflected method by its
 * exact signature and falls back to findMethod, matching only by name and parameter count, when
 * that lookup throws. getPropertyDescriptors and getMethodDescriptors gather the builders' results
 * into arrays, and getAdditionalBeanInfo adds the superclass's introspected info so inherited
 * features still appear. Failures are printed by handleException and become null results instead
 * of propagating.
 */
package com.ibm.dse.tools.workbench.gui;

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
 * Extends SimpleBeanInfo so that every BeanInfo query not overridden here keeps its default null
 * answer, which tells the Introspector to use reflection for that part.
 */
public class InstancesTreePanelBeanInfo extends SimpleBeanInfo {
  
  /***********************************************************/
  /*                                                         */
  /* Method descriptor for the clear method.                 */
  /*                                                         */
  /***********************************************************/
  public MethodDescriptor clearMethodDescriptor() {
    
    // Builds the descriptor for the no-argument clear method. It first tries an exact getMethod
    // lookup; if that throws, findMethod takes the first public method named clear with zero
    // parameters. A descriptor with an empty parameter array is tried first, then one without
    // parameter information. If both constructors fail, the outer catch leaves the result null.
    MethodDescriptor methodDescriptor = null;
    
    try {
      
      Method method = null;
      
      try {
        
        Class[] parameters = {};
        method = getBeanClass().getMethod("clear", parameters);
        
      } catch (Throwable e) { 
        
        // Prints the failed exact lookup before the looser search, so a missing method shows in
        // the output even when the fallback then succeeds.
        handleException(e);
        method = InstancesTreePanelBeanInfo.findMethod(getBeanClass(), "clear", 0);
      }
      
      try {
        
        ParameterDescriptor parameterDescriptors[] = {
        };
        methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
        
      } catch (Throwable e) {
        
        handleException(e);
        methodDescriptor = new MethodDescriptor(method);
        
      }
      
    } catch (Throwable e) {
      
      handleException(e);
      
    }
    
    return methodDescriptor;
    
  }
  
  /***********************************************************/
  /*                                                         */
  /* Property descriptor for the ComponentOrientation        */
  /* property of this class.                                 */
  /*                                                         */
  /***********************************************************/
  public PropertyDescriptor componentOrientationPropertyDescriptor() {
    
    // Builds the componentOrientation property from getComponentOrientation and
    // setComponentOrientation, each resolved exactly first and by name and parameter count as a
    // fallback. If the descriptor cannot be built from those methods, it is rebuilt from the bean
    // class alone, which lets the library find the accessors by naming convention.
    PropertyDescriptor propertyDescriptor = null;
    
    try { /* Only needed to avoid a compiler error... */
      
      try {
        
        /* Try to determine the current Property Descriptor for this Bean. */
        
        Method getterMethod = null;
        
        try {
          
          Class[] parameters = {};
          getterMethod = getBeanClass().getMethod("getComponentOrientation", parameters);
          
        } catch (Throwable e) {
          
          /* Determine the Accessor Method for the property. */
          
          handleException(e);
          getterMethod = InstancesTreePanelBeanInfo.findMethod(getBeanClass(), "getComponentOrientation", 0);
          
        }
        
        Method setterMethod = null;
        
        try {
          
          // The exact setter lookup needs the parameter type, so ComponentOrientation is loaded by
          // name; if loading or lookup fails, findMethod accepts any public
          // setComponentOrientation with one parameter.
          Class[] parameters = {
            Class.forName("java.awt.ComponentOrientation")
          };
          setterMethod = getBeanClass().getMethod("setComponentOrientation", parameters);
          
        } catch (Throwable e) {
          
          /* Determine the Mutator Method for the property. */
          
          handleException(e);
          setterMethod = InstancesTreePanelBeanInfo.findMethod(getBeanClass(), "setComponentOrientation", 1);
          
        }
        
        /* Create the PropertyDescriptor from the accessor methods. */
        
        propertyDescriptor = new PropertyDescriptor("componentOrientation", getterMethod, setterMethod);
        
      } catch (Throwable e) {
        
        /* Create the default new PropertyDescriptor for this Bean. */
        
        handleException(e);
        // If this fallback constructor also throws, control jumps to the outer catch and the
        // method returns null, with no enumeration values attached.
        propertyDescriptor = new PropertyDescriptor("componentOrientation", getBeanClass());
        
      }
      
      /* Add the enumeration of possible values. */
      
      propertyDescriptor.setValue("enumerationValues", new Object[] {
        
        "UNKNOWN",
        java.awt.ComponentOrientation.UNKNOWN,
        "java.awt.ComponentOrientation.UNKNOWN",
        
        "LEFT_TO_RIGHT",
        java.awt.ComponentOrientation.LEFT_TO_RIGHT,
        "java.awt.ComponentOrientation.LEFT_TO_RIGHT",
        
        "RIGHT_TO_LEFT",
        java.awt.ComponentOrientation.RIGHT_TO_LEFT,
        "java.awt.ComponentOrientation.RIGHT_TO_LEFT"
        
      } );
      
      // Reached only after the enumerationValues attribute is set. The attribute lists the choices
      // in groups of three: display name, the ComponentOrientation constant, and the Java
      // expression text that yields it. A builder can therefore offer three choices and write code
      // for the one picked.
      return propertyDescriptor;
      
    } catch (Throwable e) {
      
      // Catches whatever the inner fallback lets through, such as a failing class-based
      // constructor, so callers get null rather than an exception.
      handleException(e);
      
    }
    
    return propertyDescriptor;
    
  }
  
  /***********************************************************/
  /*                                                         */
  /* Method to find the desired method in the Bean.          */
  /*                                                         */
  /***********************************************************/
  public static Method findMethod(Class beanClass, String methodName, int parameterCount) {
    
    
    // Scans every public method of the class, inherited ones included, and returns the first whose
    // parameter count and name both match. When overloads share a name and count, the one returned
    // depends on the order of getMethods, which is not specified. No match yields null, and so
    // does any throwable during the scan, such as one caused by a null beanClass. For example,
    // findMethod(beanClass, "setRootInstance", 1) accepts a one-argument setRootInstance whatever
    // its parameter type.
    try {
      
      Method methods[] = beanClass.getMethods();
      
      for (int i = 0; i < methods.length; i++) {
        
        Method method = methods[ i ];
        
        if (method.getParameterTypes().length != parameterCount) 
          continue; /* Parameter count is different. */
        
        if (method.getName().equals(methodName)) 
          return method;
        
      }
      
      
    } catch (Throwable e) { }
    
    return null;
    
  }
  
  /***********************************************************/
  /*                                                         */
  /* Return the BeanInfo for the superclass of this Bean.    */
  /*                                                         */
  /***********************************************************/
  public BeanInfo[] getAdditionalBeanInfo() {
    
    // Lets introspection also report the features of the bean's direct superclass. The superclass
    // is reached through getBeanDescriptor; if that chain throws, for instance because the
    // descriptor came back null, the method returns null at once.
    BeanInfo additionalBeanInfo = null;
    BeanInfo answerArray[] = null;
    Class superclass = null;
    
    try {
      
      /* Determine the superclass of this Bean. */
      
      superclass = getBeanDescriptor().getBeanClass().getSuperclass();
      
    } catch (Throwable e) {
      
      return null;
      
    }
    
    // An IntrospectionException is dropped, which leaves additionalBeanInfo null, so the method
    // returns null rather than an array holding a null entry.
    try {
      
      /* Get the superclass's BeanInfo. */
      
      additionalBeanInfo = Introspector.getBeanInfo(superclass);
      
    } catch (IntrospectionException e) { }
    
    /* If we have the additional BeanInfo, return it in an array. */
    
    if (additionalBeanInfo != null) {
      
      // The array has a single element: the info for the immediate superclass, which itself covers
      // that class's own ancestors.
      answerArray = new BeanInfo[] { 
        
        additionalBeanInfo
        
      };
      
    }
    
    return answerArray;
    
  }
  
  /***********************************************************/
  /*                                                         */
  /* Determine the Bean class, from the class name string.   */
  /*                                                         */
  /***********************************************************/
  private static java.lang.Class instancesTreePanelClass;
  /**
   * Loads the bean class by name on first use and keeps it in the static instancesTreePanelClass
   * field for every descriptor builder after that. A ClassNotFoundException is rethrown as
   * NoClassDefFoundError, an Error. Handlers that catch only Exception let it pass, but the
   * Throwable handlers in the builders still catch it.
   */
  public static Class getBeanClass() {
    
    Class beanClass = instancesTreePanelClass;
    
    if (beanClass == null) {
      
      try {
        
        beanClass = Class.forName(getBeanClassName());
        
      } 
      catch (ClassNotFoundException e) {
        
        throw new NoClassDefFoundError(e.getMessage());
        
      }
      
      // The class is cached only after a successful load, so a failed lookup is tried again on the
      // next call.
      instancesTreePanelClass = beanClass;
      
    }
    
    return beanClass;
    
  }
  
  /***********************************************************/
  /*                                                         */
  /* Return a string indicating the full class name of the   */
  /* Bean.                                                   */
  /*                                                         */
  /***********************************************************/
  public static String getBeanClassName() {
    return "com.ibm.dse.tools.workbench.gui.InstancesTreePanel";
  }
  
  /***********************************************************/
  /*                                                         */
  /* This method returns bean descriptor information for the */
  /* InstancesTreePanel class.                               */
  /*                                                         */
  /***********************************************************/
  public BeanDescriptor getBeanDescriptor() {
    
    // Returns a descriptor naming the bean class. Any failure, including the NoClassDefFoundError
    // from getBeanClass, is ignored and yields null, which getAdditionalBeanInfo then turns into a
    // null result.
    BeanDescriptor beanDescriptor = null;
    
    try {
      
      beanDescriptor = new BeanDescriptor(getBeanClass());
      
    } catch (Throwable e) { }
    
    return beanDescriptor;
    
  }
  
  /***********************************************************/
  /*                                                         */
  /* Method descriptor for the getEntitiesTree method.       */
  /*                                                         */
  /***********************************************************/
  public MethodDescriptor getEntitiesTreeMethodDescriptor() {
    
    // Uses the same lookup, fallback and two-step construction as the clear builder, here for the
    // no-argument getEntitiesTree method.
    MethodDescriptor methodDescriptor = null;
    
    try {
      
      Method method = null;
      
      try {
        
        Class[] parameters = {};
        method = getBeanClass().getMethod("getEntitiesTree", parameters);
        
      } catch (Throwable e) { 
        
        handleException(e);
        method = InstancesTreePanelBeanInfo.findMethod(getBeanClass(), "getEntitiesTree", 0);
      }
      
      try {
        
        ParameterDescriptor parameterDescriptors[] = {
        };
        methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
        
      } catch (Throwable e) {
        
        handleException(e);
        methodDescriptor = new MethodDescriptor(method);
        
      }
      
    } catch (Throwable e) {
      
      handleException(e);
      
    }
    
    return methodDescriptor;
    
  }
  
  /***********************************************************/
  /*                                                         */
  /* This method returns the descriptor for the set of       */
  /* events that this Bean can fire.                         */
  /*                                                         */
  /***********************************************************/
  public EventSetDescriptor[] getEventSetDescriptors() {
    
    /* No events at this point. */
    
    try {
      
      // An empty array, unlike null, tells the Introspector that this class declares no events, so
      // it does not look for listener registration methods by reflection here.
      EventSetDescriptor eventSetDescriptor[] = {
        
      };
      
      return eventSetDescriptor; 
      
    } catch (Throwable e) {
      
      handleException(e);
      
    }
    
    return null;
    
  }
  
  /***********************************************************/
  /*                                                         */
  /* Define the Methods for this Bean.                       */
  /*                                                         */
  /***********************************************************/
  public MethodDescriptor[] getMethodDescriptors() {
    
    try {
      
      // The array holds the results of four method builders. An entry is null when its builder
      // caught a failure in both construction attempts.
      MethodDescriptor methodDescriptors[] = {
        
        clearMethodDescriptor(),
        getSelectedInstanceMethodDescriptor(),
        getSelectedInstancesMethodDescriptor(),
        setRootInstance_comibmdsetoolsworkbenchbaseTableRowMethodDescriptor(),
        
      };
      
      return methodDescriptors;
      
    } catch (Throwable e) {
      
      // Returning null here makes the Introspector analyse methods by reflection instead of using
      // an explicit list.
      handleException(e);
      
    }
    
    return null;
    
  }
  
  /***********************************************************/
  /*                                                         */
  /* Get the property descriptors.                           */
  /*                                                         */
  /***********************************************************/
  public PropertyDescriptor[] getPropertyDescriptors() {
    
    try {
      
      // Publishes four properties. rootInstance has only a setter, while selectedInstance and
      // selectedInstances have only getters. Every entry except componentOrientation is marked
      // bound. An entry is null when its builder could not make a descriptor.
      PropertyDescriptor propertyDescriptor[] = {
        
        componentOrientationPropertyDescriptor(),
        rootInstancePropertyDescriptor(),
        selectedInstancePropertyDescriptor(),
        selectedInstancesPropertyDescriptor(),
        
      };
      
      return propertyDescriptor;
      
    } catch (Throwable e) {
      
      handleException(e);
      
    }
    
    return null;
    
  }
  
  /***********************************************************/
  /*                                                         */
  /* Method descriptor for the getSelectedInstance method.   */
  /*                                                         */
  /***********************************************************/
  public MethodDescriptor getSelectedInstanceMethodDescriptor() {
    
    // Builds the descriptor for the no-argument getSelectedInstance method, resolved and
    // constructed the same way as for clear.
    MethodDescriptor methodDescriptor = null;
    
    try {
      
      Method method = null;
      
      try {
        
        Class[] parameters = {};
        method = getBeanClass().getMethod("getSelectedInstance", parameters);
        
      } catch (Throwable e) { 
        
        handleException(e);
        method = InstancesTreePanelBeanInfo.findMethod(getBeanClass(), "getSelectedInstance", 0);
      }
      
      try {
        
        ParameterDescriptor parameterDescriptors[] = {
        };
        methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
        
      } catch (Throwable e) {
        
        handleException(e);
        methodDescriptor = new MethodDescriptor(method);
        
      }
      
    } catch (Throwable e) {
      
      handleException(e);
      
    }
    
    return methodDescriptor;
    
  }
  
  /***********************************************************/
  /*                                                         */
  /* Method descriptor for the getSelectedInstances method.  */
  /*                                                         */
  /***********************************************************/
  public MethodDescriptor getSelectedInstancesMethodDescriptor() {
    
    // Builds the descriptor for the no-argument getSelectedInstances method in the same way.
    MethodDescriptor methodDescriptor = null;
    
    try {
      
      Method method = null;
      
      try {
        
        Class[] parameters = {};
        method = getBeanClass().getMethod("getSelectedInstances", parameters);
        
      } catch (Throwable e) { 
        
        handleException(e);
        method = InstancesTreePanelBeanInfo.findMethod(getBeanClass(), "getSelectedInstances", 0);
      }
      
      try {
        
        ParameterDescriptor parameterDescriptors[] = {
        };
        methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
        
      } catch (Throwable e) {
        
        handleException(e);
        methodDescriptor = new MethodDescriptor(method);
        
      }
      
    } catch (Throwable e) {
      
      handleException(e);
      
    }
    
    return methodDescriptor;
    
  }
  
  /***********************************************************/
  /*                                                         */
  /* This method prints an indication and the stack trace    */
  /* when an exception has been encountered.                 */
  /*                                                         */
  /***********************************************************/
  private void handleException(Throwable e) {
    
    // Prints a banner and the full stack trace to standard output rather than standard error, then
    // returns so the caller can go on to its fallback.
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    e.printStackTrace(System.out);
    
  }
  
  /***********************************************************/
  /*                                                         */
  /* Method descriptor for the main method.                  */
  /*                                                         */
  /***********************************************************/
  public MethodDescriptor main_javalangString__MethodDescriptor() {
    
    // Builds the descriptor for a main method that takes a String array; the exact lookup loads
    // that parameter type through the JVM's array class name for String[].
    MethodDescriptor methodDescriptor = null;
    
    try {
      
      Method method = null;
      
      try {
        
        Class[] parameters = {
          Class.forName("[Ljava.lang.String;")
        };
        method = getBeanClass().getMethod("main", parameters);
        
      } catch (Throwable e) { 
        
        handleException(e);
        method = InstancesTreePanelBeanInfo.findMethod(getBeanClass(), "main", 1);
      }
      
      try {
        
        // The single parameter gets the programmatic name arg1 and the display name args, which
        // tools show.
        ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();
        parameterDescriptor0.setName("arg1");
        parameterDescriptor0.setDisplayName("args");
        
        ParameterDescriptor parameterDescriptors[] = {
          parameterDescriptor0
        };
        methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
        
      } catch (Throwable e) {
        
        handleException(e);
        methodDescriptor = new MethodDescriptor(method);
        
      }
      
    } catch (Throwable e) {
      
      handleException(e);
      
    }
    
    return methodDescriptor;
    
  }
  
  /***********************************************************/
  /*                                                         */
  /* Property descriptor for the RootInstance property of    */
  /* this class.                                             */
  /*                                                         */
  /***********************************************************/
  public PropertyDescriptor rootInstancePropertyDescriptor() {
    
    // Builds rootInstance from the setter alone: getterMethod stays null, so the descriptor is
    // write-only. The setter is looked up with its exact TableRow parameter, or by name and one
    // parameter when that fails. If the explicit constructor throws, the class-based fallback
    // looks for both a getter and a setter by naming convention. If that also throws, the outer
    // catch returns null.
    PropertyDescriptor propertyDescriptor = null;
    
    try { /* Only needed to avoid a compiler error... */
      
      try {
        
        /* Try to determine the current Property Descriptor for this Bean. */
        
        Method getterMethod = null;
        Method setterMethod = null;
        
        try {
          
          Class[] parameters = {
            Class.forName("com.ibm.dse.tools.workbench.base.TableRow")
          };
          setterMethod = getBeanClass().getMethod("setRootInstance", parameters);
          
        } catch (Throwable e) {
          
          /* Determine the Mutator Method for the property. */
          
          handleException(e);
          setterMethod = InstancesTreePanelBeanInfo.findMethod(getBeanClass(), "setRootInstance", 1);
          
        }
        
        /* Create the PropertyDescriptor from the accessor methods. */
        
        propertyDescriptor = new PropertyDescriptor("rootInstance", getterMethod, setterMethod);
        
      } catch (Throwable e) {
        
        /* Create the default new PropertyDescriptor for this Bean. */
        
        handleException(e);
        propertyDescriptor = new PropertyDescriptor("rootInstance", getBeanClass());
        
      }
      
      /* Set the Bound property. */
      
      propertyDescriptor.setBound(true);
      // Reached only after setBound(true), which declares to tools that changes to rootInstance
      // are announced through property change events.
      return propertyDescriptor;
      
    } catch (Throwable e) {
      
      handleException(e);
      
    }
    
    return propertyDescriptor;
    
  }
  
  /***********************************************************/
  /*                                                         */
  /* Property descriptor for the SelectedInstance property   */
  /* of this class.                                          */
  /*                                                         */
  /***********************************************************/
  public PropertyDescriptor selectedInstancePropertyDescriptor() {
    
    // Builds a read-only selectedInstance property from getSelectedInstance, with setterMethod
    // left null. The class-based fallback would also need a setSelectedInstance method; when the
    // class has none, it throws and the method returns null.
    PropertyDescriptor propertyDescriptor = null;
    
    try { /* Only needed to avoid a compiler error... */
      
      try {
        
        /* Try to determine the current Property Descriptor for this Bean. */
        
        Method getterMethod = null;
        Method setterMethod = null;
        
        try {
          
          Class[] parameters = {};
          getterMethod = getBeanClass().getMethod("getSelectedInstance", parameters);
          
        } catch (Throwable e) {
          
          /* Determine the Accessor Method for the property. */
          
          handleException(e);
          getterMethod = InstancesTreePanelBeanInfo.findMethod(getBeanClass(), "getSelectedInstance", 0);
          
        }
        
        /* Create a read-only PropertyDescriptor (no setter). */
        
        propertyDescriptor = new PropertyDescriptor("selectedInstance", getterMethod, setterMethod);
        
      } catch (Throwable e) {
        
        /* Create the default new PropertyDescriptor for this Bean. */
        
        handleException(e);
        propertyDescriptor = new PropertyDescriptor("selectedInstance", getBeanClass());
        
      }
      
      /* Set the Bound property. */
      
      propertyDescriptor.setBound(true);
      return propertyDescriptor;
      
    } catch (Throwable e) {
      
      handleException(e);
      
    }
    
    return propertyDescriptor;
    
  }
  
  /***********************************************************/
  /*                                                         */
  /* Property descriptor for the SelectedInstances property  */
  /* of this class.                                          */
  /*                                                         */
  /***********************************************************/
  public PropertyDescriptor selectedInstancesPropertyDescriptor() {
    
    // Builds the read-only selectedInstances property from getSelectedInstances in the same way,
    // with the same fallback, and sets the bound flag before returning.
    PropertyDescriptor propertyDescriptor = null;
    
    try { /* Only needed to avoid a compiler error... */
      
      try {
        
        /* Try to determine the current Property Descriptor for this Bean. */
        
        Method getterMethod = null;
        Method setterMethod = null;
        
        try {
          
          Class[] parameters = {};
          getterMethod = getBeanClass().getMethod("getSelectedInstances", parameters);
          
        } catch (Throwable e) {
          
          /* Determine the Accessor Method for the property. */
          
          handleException(e);
          getterMethod = InstancesTreePanelBeanInfo.findMethod(getBeanClass(), "getSelectedInstances", 0);
          
        }
        
        /* Create a read-only PropertyDescriptor (no setter). */
        
        propertyDescriptor = new PropertyDescriptor("selectedInstances", getterMethod, setterMethod);
        
      } catch (Throwable e) {
        
        /* Create the default new PropertyDescriptor for this Bean. */
        
        handleException(e);
        propertyDescriptor = new PropertyDescriptor("selectedInstances", getBeanClass());
        
      }
      
      /* Set the Bound property. */
      
      propertyDescriptor.setBound(true);
      return propertyDescriptor;
      
    } catch (Throwable e) {
      
      handleException(e);
      
    }
    
    return propertyDescriptor;
    
  }
  
  /***********************************************************/
  /*                                                         */
  /* Method descriptor for the setRootInstance(TableRow)     */
  /* method.                                                 */
  /*                                                         */
  /***********************************************************/
  public MethodDescriptor setRootInstance_comibmdsetoolsworkbenchbaseTableRowMethodDescriptor() {
    
    // Builds the descriptor for setRootInstance taking a TableRow, the same method the
    // rootInstance property uses as its setter. The exact lookup needs TableRow loaded by name,
    // while the fallback takes any public one-argument setRootInstance. Tools show the parameter
    // under the display name root.
    MethodDescriptor methodDescriptor = null;
    
    try {
      
      Method method = null;
      
      try {
        
        Class[] parameters = {
          Class.forName("com.ibm.dse.tools.workbench.base.TableRow")
        };
        method = getBeanClass().getMethod("setRootInstance", parameters);
        
      } catch (Throwable e) { 
        
        handleException(e);
        method = InstancesTreePanelBeanInfo.findMethod(getBeanClass(), "setRootInstance", 1);
      }
      
      try {
        
        ParameterDescriptor parameterDescriptor0 = new ParameterDescriptor();
        parameterDescriptor0.setName("arg1");
        parameterDescriptor0.setDisplayName("root");
        
        ParameterDescriptor parameterDescriptors[] = {
          parameterDescriptor0
        };
        methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
        
      } catch (Throwable e) {
        
        handleException(e);
        methodDescriptor = new MethodDescriptor(method);
        
      }
      
    } catch (Throwable e) {
      
      handleException(e);
      
    }
    
    return methodDescriptor;
    
  }
  
}
