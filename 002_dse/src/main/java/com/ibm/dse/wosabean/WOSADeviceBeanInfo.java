/*
 * Supplies JavaBeans introspection metadata for WOSADeviceBean: a bean descriptor, six read/write
 * properties, two event sets and a method descriptor for each bean method listed in
 * getMethodDescriptors. Every builder first asks for the exact reflective Method by name and
 * parameter types. When that fails it falls back to findMethod's search by name and argument
 * count, and any remaining error goes through the empty handleException, so a failure shows up
 * only as a null entry or a convention-based descriptor. The class references these lookups need
 * are cached in static fields on first load and shared by all builders. getAdditionalBeanInfo adds
 * the introspected BeanInfo of the bean's superclass.
 */
package com.ibm.dse.wosabean;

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

public class WOSADeviceBeanInfo extends SimpleBeanInfo
{
 private static final String COPYRIGHT = 
   "(c) Copyright Example Vendor 2000. ";

 // Lazily loaded class references
 static Class cmdListenerClass;
 /**
  * Like cmdListenerClass, each of these fields is null until the first builder that needs it calls
  * Class.forName, then holds the loaded class for every later builder; a failed load leaves it
  * null, so the next call tries again.
  */
 static Class devListenerClass;
 /**
  * Parameter type of both execute and getInfo, so whichever of their builders runs first loads it.
  */
 static Class messageRequestClass;
 /**
  * Parameter type of handleCmd, both on the bean and on the WOSACmdListener interface.
  */
 static Class cmdEventClass;
 /**
  * Loaded through Class.forName like the other types; every setter lookup in this class uses it as
  * the single parameter type.
  */
 static Class stringClass;
 /**
  * Parameter type of handleDevEvt on both the bean and the WOSADevListener interface.
  */
 static Class devEventClass;
 /**
  * Shared by getBeanDescriptor and getBeanClass; whichever runs first loads it and the other
  * reuses the cached value.
  */
 static Class deviceBeanClass;

 private static void reserved() {}


/**
 * This method returns a BeanDescriptor for the target bean
 * @return A BeanDescriptor object 
 */
public BeanDescriptor getBeanDescriptor()
{
 // Stays null when the bean class cannot be loaded, because the catch-all below swallows the
 // error.
 BeanDescriptor bd = null;
 try {
    if (deviceBeanClass == null)
      try {
	deviceBeanClass = Class.forName("com.ibm.dse.wosabean.WOSADeviceBean");
      } catch(ClassNotFoundException e) {
	// Thrown inside the outer try, so the catch below absorbs it and the method returns null;
	// getBeanClass runs the same code but lets this error escape to its caller.
	throw new NoClassDefFoundError(e.getMessage());
      }
    bd = new BeanDescriptor(deviceBeanClass);
 } catch(Throwable e) {}
 return bd;
}

/**
 * This method returns an array of EventSetDescriptors for the target bean
 * @return An array of EventSetDescriptor objects
 */
public EventSetDescriptor[] getEventSetDescriptors()
{
 try {
  // Each builder catches its own errors, so a failed event set appears as a null element instead
  // of sending control to the catch below.
  EventSetDescriptor[] result = {
   WOSACmdEventSetDescriptor(),
   WOSADevEventSetDescriptor()       };
  return result;
  } catch(Throwable e) {
   // Only reached if building the array itself throws; the hook does nothing, so the caller just
   // sees null.
   handleException(e);
   return null;
  }
}

/**
 * Exception hook; errors are ignored
 * @param e The error that occurred
 */
private void handleException(Throwable e)
{
}

/**
 * This method returns a BeanInfo array representing the base classes of the target bean
 * @return An array of BeanInfo objects
 */
public  BeanInfo[] getAdditionalBeanInfo() {
  Class  superClass;
  try {
    // getBeanDescriptor returns null when the bean class fails to load; the chained call then
    // throws NullPointerException, which lands in this catch and makes the method return null.
    superClass = getBeanDescriptor().getBeanClass().getSuperclass();
  } catch(Throwable e) {
    return null;
  }
  BeanInfo superBeanInfo = null;
  try {
    // Introspects the direct superclass so that its features are reported alongside the ones
    // described in this class.
    superBeanInfo = Introspector.getBeanInfo(superClass);
  } catch (IntrospectionException ex) {
    // An introspection failure is treated the same as having no superclass information.
    superBeanInfo = null;
  }
  // Callers get either a one-element array or null, never an empty array.
  if  (superBeanInfo !=  null) {
    BeanInfo[] l = {superBeanInfo };
    return l;
  }

  return  null;
}
/**
 * Method to find a public method by name and argument count
 * @return A Method object, or null if none matches
 * @param beanClass The class to process
 * @param name The name of the method
 * @param nArgs The number of arguments of the method
 */
public static java.lang.reflect.Method findMethod(Class beanClass, String name, int nArgs)
{
    try {
      // getMethods returns public methods only, inherited ones included, so a non-public method is
      // never found here.
      java.lang.reflect.Method methodList[] = beanClass.getMethods();
            for (int i = 0; i < methodList.length; i++)
            {
                java.lang.reflect.Method method = methodList[i];

            // make sure method signature matches.
                Class params[] = method.getParameterTypes();
                // Argument count is checked before the name; parameter types are never compared,
                // so any overload with the right arity qualifies.
                if (params.length != nArgs)
                    continue;

                // Returns the first match, and getMethods guarantees no order, so two public
                // overloads sharing a name and arity make the choice unpredictable. cancelCmd()
                // and cancelCmd(int) differ in arity, so a search with nArgs 1 can only return the
                // int version.
                if (method.getName().equals(name))
           return method;
            }

  } catch(Throwable e) {
  }

    // Reached when nothing matches or when an error, such as a null beanClass, was swallowed
    // above; each caller in this class passes the result straight into a descriptor constructor.
    return null;
}

/**
 * Method to return the name of the bean class
 * @return The bean class name
 */
public static String getBeanClassName()
{
  // Same literal as the Class.forName calls in getBeanDescriptor and getBeanClass; renaming the
  // bean class means changing all three.
  return "com.ibm.dse.wosabean.WOSADeviceBean";
}

/**
 * Method to return the bean class descriptor
 * @return A Class object for the target bean
 */
public static Class getBeanClass()
{
    // Unlike getBeanDescriptor, this lets NoClassDefFoundError reach the caller; the descriptor
    // builders depend on their own catch blocks to absorb it.
    if (deviceBeanClass == null)
      try {
	deviceBeanClass = Class.forName("com.ibm.dse.wosabean.WOSADeviceBean");
      } catch(ClassNotFoundException e) {
	throw new NoClassDefFoundError(e.getMessage());
      }
    return deviceBeanClass;
}

/**
 * This method returns an array of PropertyDescriptors for the target bean
 * @return An array of PropertyDescriptor objects
 */
public PropertyDescriptor[] getPropertyDescriptors()
{
 try {
  // Array order is the order tools see the properties; each builder swallows its own errors, so a
  // property that cannot be described becomes a null element.
  PropertyDescriptor[] result = {
            deviceTypePropertyDescriptor(),
            logicalNamePropertyDescriptor(),
            SPMMaxVersionPropertyDescriptor(),
            SPMMinVersionPropertyDescriptor(),
            timeoutPropertyDescriptor(),
            wosaTraceLevelPropertyDescriptor()       };
  return result;
  } catch(Throwable e) {
   handleException(e);
   return null;
  }
}

/**
 * This method returns an array of MethodDescriptors for the target bean
 * @return An array of MethodDescriptor objects
 */
public MethodDescriptor[] getMethodDescriptors()
{
        try {
         // One builder per bean method; cancelCmd appears twice because the int overload and the
         // no-argument overload get separate descriptors.
         MethodDescriptor[] result = {
              addWOSACmdListener_comibmdseserviceswosaWOSACmdListenerMethodDescriptor(),
              addWOSADevListener_comibmdseserviceswosaWOSADevListenerMethodDescriptor(),
              cancelCmd_intMethodDescriptor(),
              cancelCmdMethodDescriptor(),
              cleanupMethodDescriptor(),
              closeMethodDescriptor(),
              execute_comibmdseserviceswosaWOSAMessageRequestMethodDescriptor(),
              getDeviceTypeMethodDescriptor(),
              getInfo_comibmdseserviceswosaWOSAMessageRequestMethodDescriptor(),
              getLogicalNameMethodDescriptor(),
              getSPMMaxVersionMethodDescriptor(),
              getSPMMinVersionMethodDescriptor(),
              getTimeoutMethodDescriptor(),
              getWosaTraceLevelMethodDescriptor(),
              handleCmd_comibmdseserviceswosaWOSACmdEventMethodDescriptor(),
              handleDevEvt_comibmdseserviceswosaWOSADevEventMethodDescriptor(),
              lockMethodDescriptor(),
              openMethodDescriptor(),
              removeWOSACmdListener_comibmdseserviceswosaWOSACmdListenerMethodDescriptor(),
              removeWOSADevListener_comibmdseserviceswosaWOSADevListenerMethodDescriptor(),
              runMethodDescriptor(),
              setDeviceType_javalangStringMethodDescriptor(),
              setLogicalName_javalangStringMethodDescriptor(),
              setSPMMaxVersion_javalangStringMethodDescriptor(),
              setSPMMinVersion_javalangStringMethodDescriptor(),
              setTimeout_javalangStringMethodDescriptor(),
              setWosaTraceLevel_javalangStringMethodDescriptor(),
              startupMethodDescriptor(),
              unlockMethodDescriptor()        };
         return result;
        } catch(Throwable e) {
         handleException(e);
         return null;
        }
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor addWOSACmdListener_comibmdseserviceswosaWOSACmdListenerMethodDescriptor()
{
 // Stays null only if both descriptor constructors below throw, for example when neither lookup
 // found the method.
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	// Loading the listener type can throw ClassNotFoundException; the field then stays null and
	// the catch drops to a search by name and arity.
	Class[] params = { cmdListenerClass == null ? cmdListenerClass = 
	  Class.forName("com.ibm.dse.wosabean.WOSACmdListener") : cmdListenerClass }; 

              // Exact lookup: only a public addWOSACmdListener whose one parameter is exactly
              // WOSACmdListener matches.
              _method = getBeanClass().getMethod("addWOSACmdListener", params);

      } catch(Throwable e) {
       handleException(e);
       // Accepts any public one-argument addWOSACmdListener whatever its parameter type, and may
       // still yield null.
       _method = findMethod(getBeanClass(), "addWOSACmdListener", 1); 
      }
      ParameterDescriptor[] pds = null;
      try {
       ParameterDescriptor pd;
       pds = new ParameterDescriptor[1];
       pd = new ParameterDescriptor();
	 // Every parameter in this class gets the programmatic name arg1; only the display name
	 // differs between builders.
	 pd.setName("arg1");
	 pd.setDisplayName("newListener");
       pds[0] = pd;
                   result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       // If the descriptor with parameter metadata cannot be built, retry without it so tools
       // still see the method.
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   // Reached when even the plain descriptor fails; result stays null and becomes a null element in
   // getMethodDescriptors.
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor addWOSADevListener_comibmdseserviceswosaWOSADevListenerMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	// Shares devListenerClass with removeWOSADevListener and the WOSADev event set builders, so
	// whichever runs first pays for the class load.
	Class[] params = { devListenerClass == null ? devListenerClass = 
	  Class.forName("com.ibm.dse.wosabean.WOSADevListener") : devListenerClass }; 

              _method = getBeanClass().getMethod("addWOSADevListener", params);

      } catch(Throwable e) {
       handleException(e);
       // Same arity-1 fallback as the command-listener builder; a bean with a single one-argument
       // addWOSADevListener overload is found even if its parameter type differs.
       _method = findMethod(getBeanClass(), "addWOSADevListener", 1); 
      }
      ParameterDescriptor[] pds = null;
      try {
       ParameterDescriptor pd;
       pds = new ParameterDescriptor[1];
       pd = new ParameterDescriptor();
	 pd.setName("arg1");
	 pd.setDisplayName("newListener");
       pds[0] = pd;
                   result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       // Plain descriptor without parameter names, used when the richer one fails.
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   // result stays null here, which becomes a null element in getMethodDescriptors.
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor cancelCmd_intMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	// Integer.TYPE is the primitive int class, so this matches cancelCmd(int) but would not match
	// a cancelCmd(Integer).
	Class[] params = { Integer.TYPE }; 

              _method = getBeanClass().getMethod("cancelCmd", params);

      } catch(Throwable e) {
       handleException(e);
       // With arity 1 the fallback can never pick the no-argument cancelCmd, which has its own
       // builder below.
       _method = findMethod(getBeanClass(), "cancelCmd", 1); 
      }
      ParameterDescriptor[] pds = null;
      try {
       ParameterDescriptor pd;
       pds = new ParameterDescriptor[1];
       pd = new ParameterDescriptor();
	 pd.setName("arg1");
	 // Display name shown to tools for the int argument.
	 pd.setDisplayName("requestID");
       pds[0] = pd;
                   result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor cancelCmdMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	// An empty parameter array selects the no-argument overload of cancelCmd.
	Class[] params = {  }; 

              _method = getBeanClass().getMethod("cancelCmd", params);

      } catch(Throwable e) {
       handleException(e);
       // Arity 0 keeps the fallback away from cancelCmd(int).
       _method = findMethod(getBeanClass(), "cancelCmd", 0); 
      }
      ParameterDescriptor[] pds = null;
      try {
       // A zero-length array states that the method takes no parameters, so no ParameterDescriptor
       // setup is needed.
       pds = new ParameterDescriptor[0];
       result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor cleanupMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	Class[] params = {  }; 

              // Same no-argument pattern as cancelCmd: exact lookup first, then an arity-0 search
              // by name.
              _method = getBeanClass().getMethod("cleanup", params);

      } catch(Throwable e) {
       handleException(e);
       _method = findMethod(getBeanClass(), "cleanup", 0); 
      }
      ParameterDescriptor[] pds = null;
      try {
       pds = new ParameterDescriptor[0];
       result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       // Fallback descriptor without the explicit empty parameter array.
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor closeMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	Class[] params = {  }; 

              // Only a public no-argument close qualifies for the exact lookup.
              _method = getBeanClass().getMethod("close", params);

      } catch(Throwable e) {
       handleException(e);
       // Arity-0 fallback; a one-argument close would not be returned.
       _method = findMethod(getBeanClass(), "close", 0); 
      }
      ParameterDescriptor[] pds = null;
      try {
       pds = new ParameterDescriptor[0];
       result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor execute_comibmdseserviceswosaWOSAMessageRequestMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	// Shares messageRequestClass with getInfo; a failed load here leaves the field null, so the
	// getInfo builder retries it.
	Class[] params = { messageRequestClass == null ? messageRequestClass = 
	  Class.forName("com.ibm.dse.wosabean.WOSAMessageRequest") : messageRequestClass }; 

              // Exact lookup requires the single parameter to be exactly WOSAMessageRequest.
              _method = getBeanClass().getMethod("execute", params);

      } catch(Throwable e) {
       handleException(e);
       // Any public one-argument execute is accepted here, whatever its parameter type.
       _method = findMethod(getBeanClass(), "execute", 1); 
      }
      ParameterDescriptor[] pds = null;
      try {
       ParameterDescriptor pd;
       pds = new ParameterDescriptor[1];
       pd = new ParameterDescriptor();
	 pd.setName("arg1");
	 // Display name shown to tools for the request argument.
	 pd.setDisplayName("cmd");
       pds[0] = pd;
                   result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor getDeviceTypeMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	Class[] params = {  }; 

              // The same method is also fetched as the read method of the deviceType property in
              // deviceTypePropertyDescriptor; the two lookups are independent.
              _method = getBeanClass().getMethod("getDeviceType", params);

      } catch(Throwable e) {
       handleException(e);
       // Arity-0 fallback for the getter.
       _method = findMethod(getBeanClass(), "getDeviceType", 0); 
      }
      ParameterDescriptor[] pds = null;
      try {
       pds = new ParameterDescriptor[0];
       result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor getInfo_comibmdseserviceswosaWOSAMessageRequestMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	// Reuses the cached message request type when execute's builder has already loaded it.
	Class[] params = { messageRequestClass == null ? messageRequestClass = 
	  Class.forName("com.ibm.dse.wosabean.WOSAMessageRequest") : messageRequestClass }; 

              // Exact lookup of getInfo taking one WOSAMessageRequest.
              _method = getBeanClass().getMethod("getInfo", params);

      } catch(Throwable e) {
       handleException(e);
       _method = findMethod(getBeanClass(), "getInfo", 1); 
      }
      ParameterDescriptor[] pds = null;
      try {
       ParameterDescriptor pd;
       pds = new ParameterDescriptor[1];
       pd = new ParameterDescriptor();
	 pd.setName("arg1");
	 // Display name shown to tools for the request argument.
	 pd.setDisplayName("info");
       pds[0] = pd;
                   result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor getLogicalNameMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	Class[] params = {  }; 

              // Also fetched again as the read method of the logicalName property.
              _method = getBeanClass().getMethod("getLogicalName", params);

      } catch(Throwable e) {
       handleException(e);
       // Arity-0 fallback for the getter.
       _method = findMethod(getBeanClass(), "getLogicalName", 0); 
      }
      ParameterDescriptor[] pds = null;
      try {
       pds = new ParameterDescriptor[0];
       result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor getSPMMaxVersionMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	Class[] params = {  }; 

              // Also fetched again as the read method of the SPMMaxVersion property.
              _method = getBeanClass().getMethod("getSPMMaxVersion", params);

      } catch(Throwable e) {
       handleException(e);
       _method = findMethod(getBeanClass(), "getSPMMaxVersion", 0); 
      }
      ParameterDescriptor[] pds = null;
      try {
       pds = new ParameterDescriptor[0];
       result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor getSPMMinVersionMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	Class[] params = {  }; 

              // Also fetched again as the read method of the SPMMinVersion property.
              _method = getBeanClass().getMethod("getSPMMinVersion", params);

      } catch(Throwable e) {
       handleException(e);
       _method = findMethod(getBeanClass(), "getSPMMinVersion", 0); 
      }
      ParameterDescriptor[] pds = null;
      try {
       pds = new ParameterDescriptor[0];
       result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor getTimeoutMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	Class[] params = {  }; 

              // Also fetched again as the read method of the timeout property.
              _method = getBeanClass().getMethod("getTimeout", params);

      } catch(Throwable e) {
       handleException(e);
       _method = findMethod(getBeanClass(), "getTimeout", 0); 
      }
      ParameterDescriptor[] pds = null;
      try {
       pds = new ParameterDescriptor[0];
       result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor getWosaTraceLevelMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	Class[] params = {  }; 

              // Also fetched again as the read method of the wosaTraceLevel property.
              _method = getBeanClass().getMethod("getWosaTraceLevel", params);

      } catch(Throwable e) {
       handleException(e);
       _method = findMethod(getBeanClass(), "getWosaTraceLevel", 0); 
      }
      ParameterDescriptor[] pds = null;
      try {
       pds = new ParameterDescriptor[0];
       result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor handleCmd_comibmdseserviceswosaWOSACmdEventMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	// Shares cmdEventClass with the listener-side handleCmd builder further down.
	Class[] params = { cmdEventClass == null ? cmdEventClass = 
	  Class.forName("com.ibm.dse.wosabean.WOSACmdEvent") : cmdEventClass }; 

              // Looks up the bean's own handleCmd; the handleCmd declared on WOSACmdListener is
              // described separately for the WOSACmd event set.
              _method = getBeanClass().getMethod("handleCmd", params);

      } catch(Throwable e) {
       handleException(e);
       _method = findMethod(getBeanClass(), "handleCmd", 1); 
      }
      ParameterDescriptor[] pds = null;
      try {
       ParameterDescriptor pd;
       pds = new ParameterDescriptor[1];
       pd = new ParameterDescriptor();
	 pd.setName("arg1");
	 // Display name shown to tools for the event argument.
	 pd.setDisplayName("ev");
       pds[0] = pd;
                   result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor handleDevEvt_comibmdseserviceswosaWOSADevEventMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	// Shares devEventClass with the listener-side handleDevEvt builder further down.
	Class[] params = { devEventClass == null ? devEventClass = 
	  Class.forName("com.ibm.dse.wosabean.WOSADevEvent") : devEventClass }; 

              // Looks up the bean's own handleDevEvt, not the one on WOSADevListener.
              _method = getBeanClass().getMethod("handleDevEvt", params);

      } catch(Throwable e) {
       handleException(e);
       _method = findMethod(getBeanClass(), "handleDevEvt", 1); 
      }
      ParameterDescriptor[] pds = null;
      try {
       ParameterDescriptor pd;
       pds = new ParameterDescriptor[1];
       pd = new ParameterDescriptor();
	 pd.setName("arg1");
	 pd.setDisplayName("ev");
       pds[0] = pd;
                   result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor lockMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	Class[] params = {  }; 

              // Only a public no-argument lock qualifies for the exact lookup.
              _method = getBeanClass().getMethod("lock", params);

      } catch(Throwable e) {
       handleException(e);
       // Arity-0 fallback.
       _method = findMethod(getBeanClass(), "lock", 0); 
      }
      ParameterDescriptor[] pds = null;
      try {
       pds = new ParameterDescriptor[0];
       result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor openMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	Class[] params = {  }; 

              // Only a public no-argument open qualifies for the exact lookup.
              _method = getBeanClass().getMethod("open", params);

      } catch(Throwable e) {
       handleException(e);
       // Arity-0 fallback.
       _method = findMethod(getBeanClass(), "open", 0); 
      }
      ParameterDescriptor[] pds = null;
      try {
       pds = new ParameterDescriptor[0];
       result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor removeWOSACmdListener_comibmdseserviceswosaWOSACmdListenerMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	// Same cached listener type as the add builder and the WOSACmd event set.
	Class[] params = { cmdListenerClass == null ? cmdListenerClass = 
	  Class.forName("com.ibm.dse.wosabean.WOSACmdListener") : cmdListenerClass }; 

              // Exact lookup of removeWOSACmdListener taking one WOSACmdListener.
              _method = getBeanClass().getMethod("removeWOSACmdListener", params);

      } catch(Throwable e) {
       handleException(e);
       _method = findMethod(getBeanClass(), "removeWOSACmdListener", 1); 
      }
      ParameterDescriptor[] pds = null;
      try {
       ParameterDescriptor pd;
       pds = new ParameterDescriptor[1];
       pd = new ParameterDescriptor();
	 pd.setName("arg1");
	 // Display name newListener, the same label the add builder uses.
	 pd.setDisplayName("newListener");
       pds[0] = pd;
                   result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor removeWOSADevListener_comibmdseserviceswosaWOSADevListenerMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	// Same cached listener type as the add builder and the WOSADev event set.
	Class[] params = { devListenerClass == null ? devListenerClass = 
	  Class.forName("com.ibm.dse.wosabean.WOSADevListener") : devListenerClass }; 

              // Exact lookup of removeWOSADevListener taking one WOSADevListener.
              _method = getBeanClass().getMethod("removeWOSADevListener", params);

      } catch(Throwable e) {
       handleException(e);
       _method = findMethod(getBeanClass(), "removeWOSADevListener", 1); 
      }
      ParameterDescriptor[] pds = null;
      try {
       ParameterDescriptor pd;
       pds = new ParameterDescriptor[1];
       pd = new ParameterDescriptor();
	 pd.setName("arg1");
	 pd.setDisplayName("newListener");
       pds[0] = pd;
                   result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor runMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	Class[] params = {  }; 

              // Only a public no-argument run qualifies for the exact lookup.
              _method = getBeanClass().getMethod("run", params);

      } catch(Throwable e) {
       handleException(e);
       // Arity-0 fallback.
       _method = findMethod(getBeanClass(), "run", 0); 
      }
      ParameterDescriptor[] pds = null;
      try {
       pds = new ParameterDescriptor[0];
       result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor setDeviceType_javalangStringMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	// Exact lookup needs a String parameter; a setter declared with another type is only reachable
	// through the arity fallback.
	Class[] params = { stringClass == null ? stringClass = 
	  Class.forName("java.lang.String") : stringClass }; 

              // Matches setDeviceType(String) only.
              _method = getBeanClass().getMethod("setDeviceType", params);

      } catch(Throwable e) {
       handleException(e);
       _method = findMethod(getBeanClass(), "setDeviceType", 1); 
      }
      ParameterDescriptor[] pds = null;
      try {
       ParameterDescriptor pd;
       pds = new ParameterDescriptor[1];
       pd = new ParameterDescriptor();
	 pd.setName("arg1");
	 // Display name shown to tools for the new value.
	 pd.setDisplayName("n");
       pds[0] = pd;
                   result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor setLogicalName_javalangStringMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	// Setter lookups all share the cached stringClass.
	Class[] params = { stringClass == null ? stringClass = 
	  Class.forName("java.lang.String") : stringClass }; 

              // Matches setLogicalName(String) only.
              _method = getBeanClass().getMethod("setLogicalName", params);

      } catch(Throwable e) {
       handleException(e);
       _method = findMethod(getBeanClass(), "setLogicalName", 1); 
      }
      ParameterDescriptor[] pds = null;
      try {
       ParameterDescriptor pd;
       pds = new ParameterDescriptor[1];
       pd = new ParameterDescriptor();
	 pd.setName("arg1");
	 pd.setDisplayName("ln");
       pds[0] = pd;
                   result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor setSPMMaxVersion_javalangStringMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	// Setter lookups all share the cached stringClass.
	Class[] params = { stringClass == null ? stringClass = 
	  Class.forName("java.lang.String") : stringClass }; 

              _method = getBeanClass().getMethod("setSPMMaxVersion", params);

      } catch(Throwable e) {
       handleException(e);
       _method = findMethod(getBeanClass(), "setSPMMaxVersion", 1); 
      }
      ParameterDescriptor[] pds = null;
      try {
       ParameterDescriptor pd;
       pds = new ParameterDescriptor[1];
       pd = new ParameterDescriptor();
	 pd.setName("arg1");
	 // The min and max version setters both use the display name mv.
	 pd.setDisplayName("mv");
       pds[0] = pd;
                   result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor setSPMMinVersion_javalangStringMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	// Setter lookups all share the cached stringClass.
	Class[] params = { stringClass == null ? stringClass = 
	  Class.forName("java.lang.String") : stringClass }; 

              _method = getBeanClass().getMethod("setSPMMinVersion", params);

      } catch(Throwable e) {
       handleException(e);
       _method = findMethod(getBeanClass(), "setSPMMinVersion", 1); 
      }
      ParameterDescriptor[] pds = null;
      try {
       ParameterDescriptor pd;
       pds = new ParameterDescriptor[1];
       pd = new ParameterDescriptor();
	 pd.setName("arg1");
	 pd.setDisplayName("mv");
       pds[0] = pd;
                   result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor setTimeout_javalangStringMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	// Exact lookup expects setTimeout(String); if the bean declared setTimeout(int) instead, this
	// throws NoSuchMethodException and findMethod returns the int version.
	Class[] params = { stringClass == null ? stringClass = 
	  Class.forName("java.lang.String") : stringClass }; 

              // Matches setTimeout(String) only.
              _method = getBeanClass().getMethod("setTimeout", params);

      } catch(Throwable e) {
       handleException(e);
       _method = findMethod(getBeanClass(), "setTimeout", 1); 
      }
      ParameterDescriptor[] pds = null;
      try {
       ParameterDescriptor pd;
       pds = new ParameterDescriptor[1];
       pd = new ParameterDescriptor();
	 pd.setName("arg1");
	 pd.setDisplayName("t");
       pds[0] = pd;
                   result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor setWosaTraceLevel_javalangStringMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	// Setter lookups all share the cached stringClass.
	Class[] params = { stringClass == null ? stringClass = 
	  Class.forName("java.lang.String") : stringClass }; 

              // Matches setWosaTraceLevel(String) only.
              _method = getBeanClass().getMethod("setWosaTraceLevel", params);

      } catch(Throwable e) {
       handleException(e);
       _method = findMethod(getBeanClass(), "setWosaTraceLevel", 1); 
      }
      ParameterDescriptor[] pds = null;
      try {
       ParameterDescriptor pd;
       pds = new ParameterDescriptor[1];
       pd = new ParameterDescriptor();
	 pd.setName("arg1");
	 pd.setDisplayName("l");
       pds[0] = pd;
                   result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor startupMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	Class[] params = {  }; 

              // Only a public no-argument startup qualifies for the exact lookup.
              _method = getBeanClass().getMethod("startup", params);

      } catch(Throwable e) {
       handleException(e);
       // Arity-0 fallback.
       _method = findMethod(getBeanClass(), "startup", 0); 
      }
      ParameterDescriptor[] pds = null;
      try {
       pds = new ParameterDescriptor[0];
       result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor unlockMethodDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	Class[] params = {  }; 

              // Only a public no-argument unlock qualifies for the exact lookup.
              _method = getBeanClass().getMethod("unlock", params);

      } catch(Throwable e) {
       handleException(e);
       // Arity-0 fallback.
       _method = findMethod(getBeanClass(), "unlock", 0); 
      }
      ParameterDescriptor[] pds = null;
      try {
       pds = new ParameterDescriptor[0];
       result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return a PropertyDescriptor for a specific property
 * @return A PropertyDescriptor object
 */
public PropertyDescriptor deviceTypePropertyDescriptor()
{
 // Two nested trys: the inner one tries the explicitly found accessors and then a
 // naming-convention constructor, while the outer one catches a failure of that second constructor
 // and leaves result null.
 PropertyDescriptor result = null;
 try {
  try {
   Method getter = null;
      try {
	Class[] params = {  }; 

              // Read method: public getDeviceType with no parameters.
              getter = getBeanClass().getMethod("getDeviceType", params);

      } catch(Throwable e) {
       handleException(e);
       getter = findMethod(getBeanClass(), "getDeviceType", 0); 
      }

   Method setter = null;
      try {
	Class[] params = { stringClass == null ? stringClass = 
	  Class.forName("java.lang.String") : stringClass }; 

              // Write method: public setDeviceType taking a String.
              setter = getBeanClass().getMethod("setDeviceType", params);

      } catch(Throwable e) {
       handleException(e);
       setter = findMethod(getBeanClass(), "setDeviceType", 1); 
      }
     
   // PropertyDescriptor checks that the getter's return type matches the setter's parameter type;
   // a mismatch, such as a String getter paired with an int setter found by the fallback, throws
   // IntrospectionException and moves to the catch below.
   result = new PropertyDescriptor("deviceType", getter, setter);

  } catch(Throwable e) {
   handleException(e);
   // Convention fallback: for "deviceType" the constructor looks up isDeviceType or getDeviceType
   // and setDeviceType on the bean class, and throws if they are missing.
   result = new PropertyDescriptor("deviceType", getBeanClass());
  }
 } catch(Throwable e) {
  // A failed convention lookup ends here with result null, which becomes a null element in
  // getPropertyDescriptors.
  handleException(e);
 }
 return result;
}

/**
 * Method to return a PropertyDescriptor for a specific property
 * @return A PropertyDescriptor object
 */
public PropertyDescriptor logicalNamePropertyDescriptor()
{
 PropertyDescriptor result = null;
 try {
  try {
   Method getter = null;
      try {
	Class[] params = {  }; 

              // Same exact-then-arity lookup as the getLogicalName method descriptor, done again
              // independently.
              getter = getBeanClass().getMethod("getLogicalName", params);

      } catch(Throwable e) {
       handleException(e);
       getter = findMethod(getBeanClass(), "getLogicalName", 0); 
      }

   Method setter = null;
      try {
	Class[] params = { stringClass == null ? stringClass = 
	  Class.forName("java.lang.String") : stringClass }; 

              setter = getBeanClass().getMethod("setLogicalName", params);

      } catch(Throwable e) {
       handleException(e);
       setter = findMethod(getBeanClass(), "setLogicalName", 1); 
      }
     
   // Read and write methods together make logicalName a read/write property.
   result = new PropertyDescriptor("logicalName", getter, setter);

  } catch(Throwable e) {
   handleException(e);
   // Convention lookup derives getLogicalName and setLogicalName from "logicalName".
   result = new PropertyDescriptor("logicalName", getBeanClass());
  }
 } catch(Throwable e) {
  handleException(e);
 }
 return result;
}

/**
 * Method to return a PropertyDescriptor for a specific property
 * @return A PropertyDescriptor object
 */
public PropertyDescriptor SPMMaxVersionPropertyDescriptor()
{
 PropertyDescriptor result = null;
 try {
  try {
   Method getter = null;
      try {
	Class[] params = {  }; 

              getter = getBeanClass().getMethod("getSPMMaxVersion", params);

      } catch(Throwable e) {
       handleException(e);
       getter = findMethod(getBeanClass(), "getSPMMaxVersion", 0); 
      }

   Method setter = null;
      try {
	Class[] params = { stringClass == null ? stringClass = 
	  Class.forName("java.lang.String") : stringClass }; 

              setter = getBeanClass().getMethod("setSPMMaxVersion", params);

      } catch(Throwable e) {
       handleException(e);
       setter = findMethod(getBeanClass(), "setSPMMaxVersion", 1); 
      }
     
   // The name keeps its leading capitals because Introspector.decapitalize leaves a name unchanged
   // when its first two characters are upper case, so "SPMMaxVersion" is what introspection would
   // itself derive from getSPMMaxVersion.
   result = new PropertyDescriptor("SPMMaxVersion", getter, setter);

  } catch(Throwable e) {
   handleException(e);
   // Capitalising the already upper-case first character gives getSPMMaxVersion and
   // setSPMMaxVersion for the convention lookup.
   result = new PropertyDescriptor("SPMMaxVersion", getBeanClass());
  }
 } catch(Throwable e) {
  handleException(e);
 }
 return result;
}

/**
 * Method to return a PropertyDescriptor for a specific property
 * @return A PropertyDescriptor object
 */
public PropertyDescriptor SPMMinVersionPropertyDescriptor()
{
 PropertyDescriptor result = null;
 try {
  try {
   Method getter = null;
      try {
	Class[] params = {  }; 

              getter = getBeanClass().getMethod("getSPMMinVersion", params);

      } catch(Throwable e) {
       handleException(e);
       getter = findMethod(getBeanClass(), "getSPMMinVersion", 0); 
      }

   Method setter = null;
      try {
	Class[] params = { stringClass == null ? stringClass = 
	  Class.forName("java.lang.String") : stringClass }; 

              setter = getBeanClass().getMethod("setSPMMinVersion", params);

      } catch(Throwable e) {
       handleException(e);
       setter = findMethod(getBeanClass(), "setSPMMinVersion", 1); 
      }
     
   // Named with leading capitals for the same decapitalize reason as SPMMaxVersion.
   result = new PropertyDescriptor("SPMMinVersion", getter, setter);

  } catch(Throwable e) {
   handleException(e);
   // Convention lookup derives getSPMMinVersion and setSPMMinVersion.
   result = new PropertyDescriptor("SPMMinVersion", getBeanClass());
  }
 } catch(Throwable e) {
  handleException(e);
 }
 return result;
}

/**
 * Method to return a PropertyDescriptor for a specific property
 * @return A PropertyDescriptor object
 */
public PropertyDescriptor timeoutPropertyDescriptor()
{
 PropertyDescriptor result = null;
 try {
  try {
   Method getter = null;
      try {
	Class[] params = {  }; 

              getter = getBeanClass().getMethod("getTimeout", params);

      } catch(Throwable e) {
       handleException(e);
       getter = findMethod(getBeanClass(), "getTimeout", 0); 
      }

   Method setter = null;
      try {
	Class[] params = { stringClass == null ? stringClass = 
	  Class.forName("java.lang.String") : stringClass }; 

              setter = getBeanClass().getMethod("setTimeout", params);

      } catch(Throwable e) {
       handleException(e);
       setter = findMethod(getBeanClass(), "setTimeout", 1); 
      }
     
   // The type check compares the getter's return type with String, the setter's parameter type
   // found above.
   result = new PropertyDescriptor("timeout", getter, setter);

  } catch(Throwable e) {
   handleException(e);
   // Convention lookup derives getTimeout and setTimeout from "timeout".
   result = new PropertyDescriptor("timeout", getBeanClass());
  }
 } catch(Throwable e) {
  handleException(e);
 }
 return result;
}

/**
 * Method to return a PropertyDescriptor for a specific property
 * @return A PropertyDescriptor object
 */
public PropertyDescriptor wosaTraceLevelPropertyDescriptor()
{
 PropertyDescriptor result = null;
 try {
  try {
   Method getter = null;
      try {
	Class[] params = {  }; 

              getter = getBeanClass().getMethod("getWosaTraceLevel", params);

      } catch(Throwable e) {
       handleException(e);
       getter = findMethod(getBeanClass(), "getWosaTraceLevel", 0); 
      }

   Method setter = null;
      try {
	Class[] params = { stringClass == null ? stringClass = 
	  Class.forName("java.lang.String") : stringClass }; 

              setter = getBeanClass().getMethod("setWosaTraceLevel", params);

      } catch(Throwable e) {
       handleException(e);
       setter = findMethod(getBeanClass(), "setWosaTraceLevel", 1); 
      }
     
   // Read/write property built from getWosaTraceLevel and setWosaTraceLevel(String).
   result = new PropertyDescriptor("wosaTraceLevel", getter, setter);

  } catch(Throwable e) {
   handleException(e);
   // Convention lookup derives getWosaTraceLevel and setWosaTraceLevel from "wosaTraceLevel".
   result = new PropertyDescriptor("wosaTraceLevel", getBeanClass());
  }
 } catch(Throwable e) {
  handleException(e);
 }
 return result;
}

/**
 * Method to return an EventSetDescriptor for a specific event
 * @return A EventSetDescriptor object
 */
public  EventSetDescriptor WOSACmdEventSetDescriptor()
{
 EventSetDescriptor result = null;
 try {
  try {
   // The single listener method descriptor is built from the WOSACmdListener interface, because an
   // event set describes the methods the bean calls on its listeners.
   MethodDescriptor[] listenerMethodDescriptors = new MethodDescriptor[1];
            listenerMethodDescriptors[0] = WOSACmdhandleCmd_comibmdseserviceswosaWOSACmdEventMethodEventDescriptor();

   Method addListenerMethod = null;
      try {
	Class[] params = {  cmdListenerClass == null ? cmdListenerClass = 
	  Class.forName("com.ibm.dse.wosabean.WOSACmdListener") : cmdListenerClass }; 

              // Registration method on the bean, looked up with the listener type as its one
              // parameter.
              addListenerMethod = getBeanClass().getMethod("addWOSACmdListener", params);

      } catch(Throwable e) {
       handleException(e);
       addListenerMethod = findMethod(getBeanClass(), "addWOSACmdListener", 1); 
      }

   Method removeListenerMethod = null;
      try {
	Class[] params = {  cmdListenerClass == null ? cmdListenerClass = 
	  Class.forName("com.ibm.dse.wosabean.WOSACmdListener") : cmdListenerClass }; 

              // Removal method on the bean, same parameter type as the add method.
              removeListenerMethod = getBeanClass().getMethod("removeWOSACmdListener", params);

      } catch(Throwable e) {
       handleException(e);
       removeListenerMethod = findMethod(getBeanClass(), "removeWOSACmdListener", 1); 
      }
   // The name WOSACmd is what introspection would itself derive from WOSACmdListener by dropping
   // the Listener suffix.
   result = new EventSetDescriptor("WOSACmd", cmdListenerClass == null ? cmdListenerClass = 
	    Class.forName("com.ibm.dse.wosabean.WOSACmdListener") : cmdListenerClass, listenerMethodDescriptors,
                addListenerMethod, removeListenerMethod);

  } catch(Throwable e) {
   handleException(e);
   // Name-based fallback: this constructor looks up handleCmd on the listener type and the add and
   // remove methods on the bean class by name.
   String[] _listenerMethodNames = { "handleCmd" }; 
   result = new EventSetDescriptor(getBeanClass(), "WOSACmd", cmdListenerClass == null ? cmdListenerClass = 
	    Class.forName("com.ibm.dse.wosabean.WOSACmdListener") : cmdListenerClass, _listenerMethodNames,
                "addWOSACmdListener",
                "removeWOSACmdListener");
  }
 } catch(Throwable e) {
  // If the listener type cannot be loaded even here, result stays null and becomes a null element
  // in getEventSetDescriptors.
  handleException(e);
 }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor WOSACmdhandleCmd_comibmdseserviceswosaWOSACmdEventMethodEventDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	// Parameter type of the listener's handleCmd, shared with the bean-side handleCmd builder.
	Class[] params = { cmdEventClass == null ? cmdEventClass = 
	  Class.forName("com.ibm.dse.wosabean.WOSACmdEvent") : cmdEventClass }; 

              // Looks up handleCmd on the listener interface, not on the bean.
              _method = (cmdListenerClass == null ? cmdListenerClass = 
	  Class.forName("com.ibm.dse.wosabean.WOSACmdListener") : cmdListenerClass).getMethod("handleCmd", params);

      } catch(Throwable e) {
       handleException(e);
       // If loading WOSACmdListener failed in the try, this forName runs again and can throw out
       // of the catch, leaving result null through the outer catch.
       _method = findMethod(cmdListenerClass == null ? cmdListenerClass = 
	  Class.forName("com.ibm.dse.wosabean.WOSACmdListener") : cmdListenerClass, "handleCmd", 1); 
      }
      ParameterDescriptor[] pds = null;
      try {
       ParameterDescriptor pd;
       pds = new ParameterDescriptor[1];
       pd = new ParameterDescriptor();
	 pd.setName("arg1");
	 // Display name shown to tools for the listener method's event argument.
	 pd.setDisplayName("event");
       pds[0] = pd;
                   result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  return result;
}

/**
 * Method to return an EventSetDescriptor for a specific event
 * @return A EventSetDescriptor object
 */
public  EventSetDescriptor WOSADevEventSetDescriptor()
{
 EventSetDescriptor result = null;
 try {
  try {
   // Mirrors the WOSACmd builder with WOSADevListener and handleDevEvt in place of the command
   // types.
   MethodDescriptor[] listenerMethodDescriptors = new MethodDescriptor[1];
            listenerMethodDescriptors[0] = WOSADevhandleDevEvt_comibmdseserviceswosaWOSADevEventMethodEventDescriptor();

   Method addListenerMethod = null;
      try {
	Class[] params = {  devListenerClass == null ? devListenerClass = 
	  Class.forName("com.ibm.dse.wosabean.WOSADevListener") : devListenerClass }; 

              // Registration method on the bean taking one WOSADevListener.
              addListenerMethod = getBeanClass().getMethod("addWOSADevListener", params);

      } catch(Throwable e) {
       handleException(e);
       addListenerMethod = findMethod(getBeanClass(), "addWOSADevListener", 1); 
      }

   Method removeListenerMethod = null;
      try {
	Class[] params = {  devListenerClass == null ? devListenerClass = 
	  Class.forName("com.ibm.dse.wosabean.WOSADevListener") : devListenerClass }; 

              // Removal method on the bean taking one WOSADevListener.
              removeListenerMethod = getBeanClass().getMethod("removeWOSADevListener", params);

      } catch(Throwable e) {
       handleException(e);
       removeListenerMethod = findMethod(getBeanClass(), "removeWOSADevListener", 1); 
      }
   // WOSADev is the name introspection would derive from WOSADevListener by dropping the Listener
   // suffix.
   result = new EventSetDescriptor("WOSADev", devListenerClass == null ? devListenerClass = 
	    Class.forName("com.ibm.dse.wosabean.WOSADevListener") : devListenerClass, listenerMethodDescriptors,
                addListenerMethod, removeListenerMethod);

  } catch(Throwable e) {
   handleException(e);
   // Name-based fallback looks up handleDevEvt on the listener type and the add and remove methods
   // on the bean class.
   String[] _listenerMethodNames = { "handleDevEvt" }; 
   result = new EventSetDescriptor(getBeanClass(), "WOSADev", devListenerClass == null ? devListenerClass = 
	    Class.forName("com.ibm.dse.wosabean.WOSADevListener") : devListenerClass, _listenerMethodNames,
                "addWOSADevListener",
                "removeWOSADevListener");
  }
 } catch(Throwable e) {
  // A failure here leaves result null, which becomes a null element in getEventSetDescriptors.
  handleException(e);
 }
  return result;
}

/**
 * Method to return a MethodDescriptor for a specific method
 * @return A MethodDescriptor object
 */
public MethodDescriptor WOSADevhandleDevEvt_comibmdseserviceswosaWOSADevEventMethodEventDescriptor()
{
 MethodDescriptor result = null;
 try {
   java.lang.reflect.Method _method = null;
      try {
	// Parameter type of the listener's handleDevEvt, shared with the bean-side handleDevEvt
	// builder.
	Class[] params = { devEventClass == null ? devEventClass = 
	  Class.forName("com.ibm.dse.wosabean.WOSADevEvent") : devEventClass }; 

              // Looks up handleDevEvt on the listener interface, not on the bean.
              _method = (devListenerClass == null ? devListenerClass = 
	  Class.forName("com.ibm.dse.wosabean.WOSADevListener") : devListenerClass).getMethod("handleDevEvt", params);

      } catch(Throwable e) {
       handleException(e);
       // If loading WOSADevListener failed in the try, this forName runs again and can throw out
       // of the catch, leaving result null.
       _method = findMethod(devListenerClass == null ? devListenerClass = 
	  Class.forName("com.ibm.dse.wosabean.WOSADevListener") : devListenerClass, "handleDevEvt", 1); 
      }
      ParameterDescriptor[] pds = null;
      try {
       ParameterDescriptor pd;
       pds = new ParameterDescriptor[1];
       pd = new ParameterDescriptor();
	 pd.setName("arg1");
	 // Display name shown to tools for the listener method's event argument.
	 pd.setDisplayName("event");
       pds[0] = pd;
                   result = new MethodDescriptor(_method, pds);
      } catch(Throwable e) {
       handleException(e);
       result = new MethodDescriptor(_method);
      }
  } catch(Throwable e) {
   handleException(e);
  }
  // Null only when both descriptor constructors failed; WOSADevEventSetDescriptor stores whatever
  // this returns as its single listener method.
  return result;
}


}
