/*
 * Describes the public surface of WOSADeviceService to the java.beans Introspector: 29 method
 * descriptors, 6 String-valued properties and 2 listener event sets, plus the superclass's
 * BeanInfo so inherited features are merged in. The three array getters call one builder per
 * member. Each method and property builder first resolves a Method by exact signature, falls back
 * to findMethod by name and parameter count, then wraps the result in a descriptor. Failures go to
 * handleException, which discards them, so a builder returns null instead of throwing. Class
 * objects are loaded lazily into static fields that all builders share.
 */
package com.ibm.dse.services.wosa;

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
 * Bean information for WOSADeviceService.
 */
public class WOSADeviceServiceBeanInfo extends SimpleBeanInfo {
	private final static String COPYRIGHT = 
		"(c) Copyright Sample Vendor 2000. ";
/**
 * Intentionally empty.
 */
private static void reserved() {
}

/**
 * Lazily filled Class caches shared by every builder. Each is set by Class.forName the first time
 * a builder needs it and reused afterwards. A failed load leaves the field null and throws
 * NoClassDefFoundError, which the enclosing catch turns into that builder's fallback path.
 */
static Class wosaDevListenerClass;
static Class wosaCmdListenerClass;
static Class wosaMessageRequestClass;
/**
 * Cache for the bean class itself. It is filled either by getBeanClass or directly by
 * getBeanDescriptor, and both load the same class name that getBeanClassName returns.
 */
static Class wosaDeviceServiceClass;
static Class wosaCmdEventClass;
/**
 * Holds java.lang.String, the parameter type of every setter lookup in both the setter method
 * builders and the property builders.
 */
static Class stringClass;
static Class wosaDevEventClass;
/**
 * Holds no state, because all caching lives in static fields. The Introspector creates BeanInfo
 * objects through this public no-argument constructor.
 */
public WOSADeviceServiceBeanInfo(){
}
/**
 * Describes the addWOSACmdListener(WOSACmdListener) method.
 */
public MethodDescriptor addWOSACmdListener_comibmdseserviceswosaWOSACmdListenerMethodDescriptor(){   
    // Stays null unless a descriptor is actually built, so getMethodDescriptors may receive null
    // for this slot.
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		
		try {
			Class[] params = new Class[1];
	                // The exact signature is addWOSACmdListener(WOSACmdListener). The listener
	                // interface is loaded only on first use, and afterwards the shared cache
	                // filled by any earlier builder is reused.
	                if (wosaCmdListenerClass == null){
		                try {
			                wosaCmdListenerClass = Class.forName("com.ibm.dse.services.wosa.WOSACmdListener");
		                } catch(ClassNotFoundException e) {
		                	// The NoClassDefFoundError does not leave this method: the catch just
		                	// below takes it as a Throwable and switches to the name-and-arity
		                	// search.
		                	throw new NoClassDefFoundError(e.getMessage());
		                }
	                }
			params[0] = wosaCmdListenerClass;
			meth = getBeanClass().getMethod("addWOSACmdListener", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			// Fallback when getMethod fails: it takes any public addWOSACmdListener with one
			// parameter. If none exists, findMethod gives null, and that null flows into the
			// descriptor constructors below.
			meth = findMethod(getBeanClass(), "addWOSACmdListener", 1);
		}
		try {
			// One ParameterDescriptor per parameter of the method. The name arg1 is positional,
			// while the display name is the label builder tools show for the argument.
			ParameterDescriptor args[] = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("newListener");
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		// If the parameter-aware constructor throws, the descriptor is rebuilt without parameter
		// metadata. A failure here too reaches the outer catch and leaves the result null.
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the addWOSADevListener(WOSADevListener) method.
 */
public MethodDescriptor addWOSADevListener_comibmdseserviceswosaWOSADevListenerMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[1];
	                // Uses the same lookup as the command-listener builder, but against the
	                // device-listener cache, which the WOSADev event set builders also fill and
	                // read.
	                if (wosaDevListenerClass == null){
		                try {
			                wosaDevListenerClass = Class.forName("com.ibm.dse.services.wosa.WOSADevListener");
		                } catch(ClassNotFoundException e) {
		                	throw new NoClassDefFoundError(e.getMessage());
		                }
	                }

			params[0] = wosaDevListenerClass;
			meth = getBeanClass().getMethod("addWOSADevListener", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			// Arity-only fallback: any public one-parameter addWOSADevListener matches, whatever
			// its parameter type.
			meth = findMethod(getBeanClass(), "addWOSADevListener", 1);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			// The display name newListener is what a visual builder shows for the single listener
			// argument.
			args[0].setDisplayName("newListener");
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the cancelCmd(int) method.
 */
public MethodDescriptor cancelCmd_intMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[1];
			// Integer.TYPE is the primitive int class, so this matches cancelCmd(int) and would
			// not match a cancelCmd(Integer) overload.
			params[0] = Integer.TYPE;
			meth = getBeanClass().getMethod("cancelCmd", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			// The fallback checks only the arity. The no-argument cancelCmd has length 0 and is
			// skipped, but any other public one-argument cancelCmd overload could be returned
			// instead of the int one.
			meth = findMethod(getBeanClass(), "cancelCmd", 1);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			// requestID is the label shown for the int argument of cancelCmd.
			args[0].setDisplayName("requestID");
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the no-argument cancelCmd() method.
 */
public MethodDescriptor cancelCmdMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			// An empty parameter array selects the no-argument overload of cancelCmd. It is listed
			// at index 3 of getMethodDescriptors, next to the int variant at index 2.
			Class[] params = new Class[0];
			meth = getBeanClass().getMethod("cancelCmd", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "cancelCmd", 0);
		}
		try {
			// A zero-length ParameterDescriptor array still goes through the parameter-aware
			// constructor and records explicitly that the method takes no arguments.
			ParameterDescriptor args[] = new ParameterDescriptor[0];
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the cleanup() method.
 */
public MethodDescriptor cleanupMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[0];
			// The lookup goes through getBeanClass. Whichever builder runs first pays for loading
			// WOSADeviceService, and the later ones reuse the cached Class.
			meth = getBeanClass().getMethod("cleanup", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			// findMethod with count 0 returns the first public cleanup method without parameters,
			// or null if there is none.
			meth = findMethod(getBeanClass(), "cleanup", 0);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[0];
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the close() method.
 */
public MethodDescriptor closeMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[0];
			// getMethod also finds public methods inherited from superclasses, so close need not
			// be declared on WOSADeviceService itself.
			meth = getBeanClass().getMethod("close", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "close", 0);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[0];
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Flag read method and write method.
 */
public PropertyDescriptor deviceTypePropertyDescriptor(){   
    PropertyDescriptor descriptor = null;
    try { 
        try {
			Object beanClass = null;
			Method meth = null;
			try {
				Class[] params = new Class[0];
				// Read method: getDeviceType with no parameters. It is resolved first and kept in
				// pm before the write method is looked up.
				meth = getBeanClass().getMethod("getDeviceType", params);
			}
			catch(Throwable exc) {
			handleException(exc);
				meth = findMethod(getBeanClass(), "getDeviceType", 0);
			}
			Method pm = meth;
			Object beanClass2 = null;
			Method meth2 = null;
			try {
				Class[] params = new Class[1];
				// The setter signature is setDeviceType(String). String goes into the cache that
				// every property builder and every String setter builder share.
				if (stringClass == null){
					try {
						stringClass = Class.forName("java.lang.String");
					} catch(ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				params[0] = stringClass;
				meth2 = getBeanClass().getMethod("setDeviceType", params);
			}
			catch(Throwable exc) {
			handleException(exc);
				meth2 = findMethod(getBeanClass(), "setDeviceType", 1);
			}
			// The three-argument constructor checks the getter/setter pair. If it throws, for
			// example because the getter's return type differs from the setter's parameter type,
			// control goes to the catch below.
			descriptor = new PropertyDescriptor("deviceType", pm, meth2);
	     }
		catch(Throwable exc) {
		handleException(exc);
		// Fallback by naming convention: java.beans capitalises deviceType to DeviceType and looks
		// for isDeviceType or getDeviceType and setDeviceType on the bean class.
		descriptor = new PropertyDescriptor("deviceType", getBeanClass());
		}
        } 
    catch (Throwable ivjExc) {
        // If even the convention lookup fails, the error is discarded here and this property's
        // slot gets null.
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the execute(WOSAMessageRequest) method.
 */
public MethodDescriptor execute_comibmdseserviceswosaWOSAMessageRequestMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try {
        Object beanClass = null;
        Method meth = null;
        try {
            Class[] params = new Class[1];
            // WOSAMessageRequest is cached once and shared with the getInfo builder, which takes
            // the same parameter type.
            if (wosaMessageRequestClass == null) {
            try {
            wosaMessageRequestClass = Class.forName("com.ibm.dse.services.wosa.WOSAMessageRequest");
            } catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
            }
            }
            params[0] = wosaMessageRequestClass;
            meth = getBeanClass().getMethod("execute", params);
        } 
        catch (Throwable exc) {
            handleException(exc);
            // Arity-only fallback: it returns the first public one-parameter execute method,
            // whatever its parameter type.
            meth = findMethod(getBeanClass(), "execute", 1);
        }
        try { 
            ParameterDescriptor args[] = new ParameterDescriptor[1];
            args[0] = new ParameterDescriptor();
            args[0].setName("arg1");
            // cmd is the label shown for the WOSAMessageRequest passed to execute.
            args[0].setDisplayName("cmd");
            descriptor = new MethodDescriptor(meth, args);
        } 
        catch (Throwable exc) {
            handleException(exc);
            descriptor = new MethodDescriptor(meth);
        }

    } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * This method searches for a method with a specified name and parameter count. 
 * If there is more than one such method, the one returned is not guaranteed to 
 * be the first one defined in the class.
 * 
 * @param beanClazz Class to search in.
 * @param methodName Method name.
 * @param parameterCount Number of parameters.
 * @return Method description, or null if a problem occurs.
 */
public static Method findMethod(Class beanClazz, String methodName, int parameterCount) {
    try {
        // getMethods lists only public members, including inherited ones, so non-public methods
        // are never matched here.
        Method methods[] = beanClazz.getMethods();
        for (int i=0; i<methods.length; i++) {
            Method method = methods[i];
            // Example: for WOSADeviceService, name cancelCmd and count 0, cancelCmd(int) is
            // skipped because its parameter array has length 1, and cancelCmd() is returned.
            if (method.getParameterTypes().length == parameterCount && method.getName().equals(methodName))
                return method;
        }
        // Null means no public method has both that name and that arity. Callers pass this null on
        // to the descriptor constructors.
        return null;
    }
    catch (Throwable exc) {
        // Any failure, including a null beanClazz that makes getMethods throw, also gives null
        // instead of propagating.
        return null;
    }
}
/**
 * This method returns the superclass BeanInfo, so that the superclass
 * information is inherited.
 */
public BeanInfo[] getAdditionalBeanInfo() {

    Class superClass = null;
    BeanInfo superBeanInfo = null;
    BeanInfo bi[] = null;

    try {
        // The bean class comes from getBeanDescriptor rather than getBeanClass. If that descriptor
        // is null, the chained call throws, the catch below returns null, and no superclass
        // information is offered.
        superClass = getBeanDescriptor().getBeanClass().getSuperclass();
    }
    catch (Throwable exc) {        
    //    if exception return null, no superBeanInfo exists
        return null;
    }
    
    try {
        // Introspector.getBeanInfo on the superclass uses that class's own BeanInfo if one exists,
        // or plain reflection otherwise.
        superBeanInfo = Introspector.getBeanInfo(superClass);       
    }
    catch (IntrospectionException ex) {
        // An IntrospectionException is treated the same as having no superclass info, so the
        // method ends by returning null.
        superBeanInfo = null;
    }

       
    if (superBeanInfo != null) {
        // A one-element array. The Introspector merges this entry's properties, methods and events
        // with the ones this class supplies.
        bi = new BeanInfo[1];
        bi[0] = superBeanInfo;
            return bi;
    }

    // Null tells the Introspector there is nothing extra to merge.
    return null;
}
/**
 * Answer the bean class.
 * @return java.lang.Class
 */
public static Class getBeanClass() {
	   // Lazy initialisation: the first call loads WOSADeviceService by name and caches it, and
	   // later calls return the cached Class directly.
	   if (wosaDeviceServiceClass == null) {
	       try {
	           wosaDeviceServiceClass = Class.forName("com.ibm.dse.services.wosa.WOSADeviceService");
	       } catch(ClassNotFoundException e) {
	    	   // Not caught here, so callers see NoClassDefFoundError. Every builder calls this
	    	   // inside a try that catches Throwable, which moves it to its fallback or to a null
	    	   // result.
	    	   throw new NoClassDefFoundError(e.getMessage());
	       }
	   }
	   return wosaDeviceServiceClass;
	}
public static String getBeanClassName(){
	// Must name the same class that getBeanClass and getBeanDescriptor load, since the three
	// string literals are kept in step by hand.
	return "com.ibm.dse.services.wosa.WOSADeviceService";
}
/**
 * Answer the main bean description.
 */
public BeanDescriptor getBeanDescriptor() {
    
    BeanDescriptor beanDescriptor = null;
    try { 
        Class beanClass = null;
		// Fills the same cache as getBeanClass, so either method may be the one that loads the
		// class first.
		if (wosaDeviceServiceClass == null){
			try {
				wosaDeviceServiceClass = Class.forName("com.ibm.dse.services.wosa.WOSADeviceService");
			} catch(ClassNotFoundException e){
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		beanClass = wosaDeviceServiceClass;
        // Built from the class alone, so the descriptor carries no customizer class.
        beanDescriptor = new BeanDescriptor(beanClass);
        } 
    catch (Throwable ivjExc) {
    }
    // Returns null if loading failed, because the empty catch above discards the error.
    // getAdditionalBeanInfo then falls into its own catch and offers no superclass info.
    return beanDescriptor;
}
/**
 * Describes the getDeviceType() method.
 */
public MethodDescriptor getDeviceTypeMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[0];
			// Resolves the same getter that deviceTypePropertyDescriptor uses as its read method,
			// so getDeviceType shows up both as a property accessor and as a listed method.
			meth = getBeanClass().getMethod("getDeviceType", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "getDeviceType", 0);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[0];
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Define events that our bean might fire.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	EventSetDescriptor[] eventSets = null;
	try { 
		// The order fixes the array: WOSACmd at index 0 and WOSADev at index 1. Each entry is
		// whatever its builder returns, which may be null.
		eventSets = new EventSetDescriptor[] {WOSACmdEventSetDescriptor(), WOSADevEventSetDescriptor()};
	} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		// Null here tells the Introspector to analyse event sets by reflection instead.
		eventSets = null;
	}
	return eventSets;
}
/**
 * Describes the getInfo(WOSAMessageRequest) method.
 */
public MethodDescriptor getInfo_comibmdseserviceswosaWOSAMessageRequestMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try {
        Object beanClass = null;
        Method meth = null;
        try {
            Class[] params = new Class[1];
            if (wosaMessageRequestClass == null) {
            try {
            wosaMessageRequestClass = Class.forName("com.ibm.dse.services.wosa.WOSAMessageRequest");
            } catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
            }
            }
            params[0] = wosaMessageRequestClass;
            meth = getBeanClass().getMethod("getInfo", params);
        } 
        catch (Throwable exc) {
            handleException(exc);
            // Arity-only fallback: the first public one-parameter getInfo method matches.
            meth = findMethod(getBeanClass(), "getInfo", 1);
        }
        try { 
            ParameterDescriptor args[] = new ParameterDescriptor[1];
            args[0] = new ParameterDescriptor();
            args[0].setName("arg1");
            // info is the label shown for the WOSAMessageRequest passed to getInfo.
            args[0].setDisplayName("info");
            descriptor = new MethodDescriptor(meth, args);
        } 
        catch (Throwable exc) {
            handleException(exc);
            descriptor = new MethodDescriptor(meth);
        }

    } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the getLogicalName() method.
 */
public MethodDescriptor getLogicalNameMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[0];
			meth = getBeanClass().getMethod("getLogicalName", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			// Fallback for the no-argument getter that logicalNamePropertyDescriptor also resolves
			// as its read method.
			meth = findMethod(getBeanClass(), "getLogicalName", 0);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[0];
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Add up obvious methods to list.
 */
public MethodDescriptor[] getMethodDescriptors(){   
    MethodDescriptor[] descriptors = null;
    try { 
        // The array size must equal the number of assignments below. Too small throws
        // ArrayIndexOutOfBoundsException, which nulls the whole list; too large leaves trailing
        // null slots.
        descriptors = new MethodDescriptor[29];
        // Entries follow the described methods in alphabetical order. A builder that fails leaves
        // null at its index rather than shortening the array.
        descriptors[0] = addWOSACmdListener_comibmdseserviceswosaWOSACmdListenerMethodDescriptor();
        descriptors[1] = addWOSADevListener_comibmdseserviceswosaWOSADevListenerMethodDescriptor();
        descriptors[2] = cancelCmd_intMethodDescriptor();
        descriptors[3] = cancelCmdMethodDescriptor();
        descriptors[4] = cleanupMethodDescriptor();
        descriptors[5] = closeMethodDescriptor();
        descriptors[6] = execute_comibmdseserviceswosaWOSAMessageRequestMethodDescriptor();
        descriptors[7] = getDeviceTypeMethodDescriptor();
        descriptors[8] = getInfo_comibmdseserviceswosaWOSAMessageRequestMethodDescriptor();
        descriptors[9] = getLogicalNameMethodDescriptor();
        descriptors[10] = getSPMMaxVersionMethodDescriptor();
        descriptors[11] = getSPMMinVersionMethodDescriptor();
        descriptors[12] = getTimeoutMethodDescriptor();
        descriptors[13] = getWosaTraceLevelMethodDescriptor();
        // handleCmd and handleDevEvt are listed as ordinary bean methods here, independently of
        // the listener methods that the event set descriptors describe.
        descriptors[14] = handleCmd_comibmdseserviceswosaWOSACmdEventMethodDescriptor();
        descriptors[15] = handleDevEvt_comibmdseserviceswosaWOSADevEventMethodDescriptor();
        descriptors[16] = lockMethodDescriptor();
        descriptors[17] = openMethodDescriptor();
        descriptors[18] = removeWOSACmdListener_comibmdseserviceswosaWOSACmdListenerMethodDescriptor();
        descriptors[19] = removeWOSADevListener_comibmdseserviceswosaWOSADevListenerMethodDescriptor();
        descriptors[20] = runMethodDescriptor();
        descriptors[21] = setDeviceType_javalangStringMethodDescriptor();
        descriptors[22] = setLogicalName_javalangStringMethodDescriptor();
        descriptors[23] = setSPMMaxVersion_javalangStringMethodDescriptor();
        descriptors[24] = setSPMMinVersion_javalangStringMethodDescriptor();
        descriptors[25] = setTimeout_javalangStringMethodDescriptor();
        descriptors[26] = setWosaTraceLevel_javalangStringMethodDescriptor();
        descriptors[27] = startupMethodDescriptor();
        descriptors[28] = unlockMethodDescriptor();
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
        // Any throwable while filling the array discards the partial array. Null tells the
        // Introspector to discover methods by reflection itself.
        descriptors = null;
    }
    return descriptors;
}
/**
 * Add up obvious properties to list.
 */
public PropertyDescriptor[] getPropertyDescriptors(){   
    PropertyDescriptor[] descriptors = null;
    try { 
        // Six properties, each a String getter/setter pair described by its own builder. As with
        // the method list, the size must match the number of assignments.
        descriptors = new PropertyDescriptor[6];
        descriptors[0] = deviceTypePropertyDescriptor();
        descriptors[1] = logicalNamePropertyDescriptor();
        descriptors[2] = SPMMaxVersionPropertyDescriptor();
        descriptors[3] = SPMMinVersionPropertyDescriptor();
        descriptors[4] = timeoutPropertyDescriptor();
        descriptors[5] = wosaTraceLevelPropertyDescriptor();
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
        // A failure discards all property descriptors, and the Introspector then derives
        // properties by reflection.
        descriptors = null;
    }
    return descriptors;
}
/**
 * Describes the getSPMMaxVersion() method.
 */
public MethodDescriptor getSPMMaxVersionMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[0];
			// Zero-parameter lookup, shared in form with SPMMaxVersionPropertyDescriptor, which
			// resolves this getter as its read method.
			meth = getBeanClass().getMethod("getSPMMaxVersion", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "getSPMMaxVersion", 0);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[0];
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the getSPMMinVersion() method.
 */
public MethodDescriptor getSPMMinVersionMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[0];
			// Same shape as the SPMMaxVersion getter; the arity-0 fallback below cannot pick up
			// the one-argument setSPMMinVersion, because the names differ.
			meth = getBeanClass().getMethod("getSPMMinVersion", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "getSPMMinVersion", 0);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[0];
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the getTimeout() method.
 */
public MethodDescriptor getTimeoutMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[0];
			// getTimeout is exposed both here and as the read method of the timeout property.
			meth = getBeanClass().getMethod("getTimeout", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "getTimeout", 0);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[0];
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the getWosaTraceLevel() method.
 */
public MethodDescriptor getWosaTraceLevelMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[0];
			// getWosaTraceLevel is exposed both here and as the read method of the wosaTraceLevel
			// property.
			meth = getBeanClass().getMethod("getWosaTraceLevel", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "getWosaTraceLevel", 0);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[0];
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the handleCmd(WOSACmdEvent) method.
 */
public MethodDescriptor handleCmd_comibmdseserviceswosaWOSACmdEventMethodDescriptor(){
    MethodDescriptor descriptor = null;
    try {
        Object beanClass = null;
        Method meth = null;
        try {
            Class[] params = new Class[1];
            if (wosaCmdEventClass == null) {
            try {
            wosaCmdEventClass = Class.forName("com.ibm.dse.services.wosa.WOSACmdEvent");
            } catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
            }
            }
            params[0] = wosaCmdEventClass;
            // The bean's own handleCmd(WOSACmdEvent) is looked up here, separately from the
            // listener interface's handleCmd used by the WOSACmd event set.
            meth = getBeanClass().getMethod("handleCmd", params);
        } 
        catch (Throwable exc) {
            handleException(exc);
            // Arity-only fallback on the bean class: the first public one-argument handleCmd
            // matches.
            meth = findMethod(getBeanClass(), "handleCmd", 1);
        }
        try { 
            ParameterDescriptor args[] = new ParameterDescriptor[1];
            args[0] = new ParameterDescriptor();
            args[0].setName("arg1");
            // ev is the label shown for the event argument of the bean's handleCmd.
            args[0].setDisplayName("ev");
            descriptor = new MethodDescriptor(meth, args);
        } 
        catch (Throwable exc) {
            handleException(exc);
            descriptor = new MethodDescriptor(meth);
        }

    } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the handleDevEvt(WOSADevEvent) method.
 */
public MethodDescriptor handleDevEvt_comibmdseserviceswosaWOSADevEventMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try {
        Object beanClass = null;
        Method meth = null;
        try {
            Class[] params = new Class[1];
            if (wosaDevEventClass == null) {
            try {
            wosaDevEventClass = Class.forName("com.ibm.dse.services.wosa.WOSADevEvent");
            } catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
            }
            }
            params[0] = wosaDevEventClass;
            // Resolves the bean's handleDevEvt(WOSADevEvent). The event class is cached in a field
            // shared with the WOSADev listener-method builder.
            meth = getBeanClass().getMethod("handleDevEvt", params);
        } 
        catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(getBeanClass(), "handleDevEvt", 1);
        }
        try { 
            ParameterDescriptor args[] = new ParameterDescriptor[1];
            args[0] = new ParameterDescriptor();
            args[0].setName("arg1");
            args[0].setDisplayName("ev");
            descriptor = new MethodDescriptor(meth, args);
        } 
        catch (Throwable exc) {
            handleException(exc);
            descriptor = new MethodDescriptor(meth);
        }

    } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Ignores the given exception.
 * @param exc java.lang.Throwable
 */
private void handleException(Throwable exc) {}
/**
 * Describes the lock() method.
 */
public MethodDescriptor lockMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[0];
			// No-argument lock; its arity-0 fallback cannot return unlock, because findMethod
			// compares names exactly.
			meth = getBeanClass().getMethod("lock", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "lock", 0);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[0];
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Flag read method and write method.
 */
public PropertyDescriptor logicalNamePropertyDescriptor(){   
    PropertyDescriptor descriptor = null;
    try { 
        try {
			Object beanClass = null;
			Method meth = null;
			try {
				Class[] params = new Class[0];
				// Read method getLogicalName with no parameters, kept as pm while the String
				// setter is resolved.
				meth = getBeanClass().getMethod("getLogicalName", params);
			}
			catch(Throwable exc) {
			handleException(exc);
				meth = findMethod(getBeanClass(), "getLogicalName", 0);
			}
			Method pm = meth;
			Object beanClass2 = null;
			Method meth2 = null;
			try {
				Class[] params = new Class[1];
				if (stringClass == null){
					try {
						stringClass = Class.forName("java.lang.String");
					} catch(ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				params[0] = stringClass;
				meth2 = getBeanClass().getMethod("setLogicalName", params);
			}
			catch(Throwable exc) {
			handleException(exc);
				meth2 = findMethod(getBeanClass(), "setLogicalName", 1);
			}
			// Explicit pair: getLogicalName as the reader and setLogicalName(String) as the
			// writer, checked by the constructor for matching types.
			descriptor = new PropertyDescriptor("logicalName", pm, meth2);
	     }
		catch(Throwable exc) {
		handleException(exc);
		// Convention fallback: logicalName becomes LogicalName, so java.beans looks for
		// isLogicalName or getLogicalName and setLogicalName.
		descriptor = new PropertyDescriptor("logicalName", getBeanClass());
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the open() method.
 */
public MethodDescriptor openMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[0];
			// open is resolved like every other zero-argument method. Its slot in
			// getMethodDescriptors is index 17.
			meth = getBeanClass().getMethod("open", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "open", 0);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[0];
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the removeWOSACmdListener(WOSACmdListener) method.
 */
public MethodDescriptor removeWOSACmdListener_comibmdseserviceswosaWOSACmdListenerMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[1];
	                if (wosaCmdListenerClass == null){
		                try {
			                wosaCmdListenerClass = Class.forName("com.ibm.dse.services.wosa.WOSACmdListener");
		                } catch(ClassNotFoundException e) {
		                	throw new NoClassDefFoundError(e.getMessage());
		                }
	                }
			params[0] = wosaCmdListenerClass;
			// The same WOSACmdListener cache as the add builder, so whichever of them runs first
			// loads the interface.
			meth = getBeanClass().getMethod("removeWOSACmdListener", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "removeWOSACmdListener", 1);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("newListener");
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the removeWOSADevListener(WOSADevListener) method.
 */
public MethodDescriptor removeWOSADevListener_comibmdseserviceswosaWOSADevListenerMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[1];
	                if (wosaDevListenerClass == null){
		                try {
			                wosaDevListenerClass = Class.forName("com.ibm.dse.services.wosa.WOSADevListener");
		                } catch(ClassNotFoundException e) {
		                	throw new NoClassDefFoundError(e.getMessage());
		                }
	                }
			params[0] = wosaDevListenerClass;
			// The device-listener removal method is resolved here as a plain method.
			// WOSADevEventSetDescriptor resolves it again as the event set's remove method.
			meth = getBeanClass().getMethod("removeWOSADevListener", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "removeWOSADevListener", 1);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("newListener");
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the run() method.
 */
public MethodDescriptor runMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[0];
			// run with no arguments. Only a public zero-argument run method can match, even in the
			// fallback.
			meth = getBeanClass().getMethod("run", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "run", 0);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[0];
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the setDeviceType(String) method.
 */
public MethodDescriptor setDeviceType_javalangStringMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[1];
			
			// Shares the String cache with the deviceType property builder, which looks up this
			// same setter as its write method.
			if (stringClass == null){
				try {
					stringClass = Class.forName("java.lang.String");
				} catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			params[0] = stringClass;
			meth = getBeanClass().getMethod("setDeviceType", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "setDeviceType", 1);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			// n is the label shown for the String argument of setDeviceType.
			args[0].setDisplayName("n");
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the setLogicalName(String) method.
 */
public MethodDescriptor setLogicalName_javalangStringMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[1];
			
			if (stringClass == null){
				try {
					stringClass = Class.forName("java.lang.String");
				} catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			params[0] = stringClass;
			// setLogicalName(String) is resolved here as a listed method and again by
			// logicalNamePropertyDescriptor as a write method.
			meth = getBeanClass().getMethod("setLogicalName", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "setLogicalName", 1);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			// ln is the label shown for the new logical name.
			args[0].setDisplayName("ln");
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the setSPMMaxVersion(String) method.
 */
public MethodDescriptor setSPMMaxVersion_javalangStringMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[1];
			
			if (stringClass == null){
				try {
					stringClass = Class.forName("java.lang.String");
				} catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			params[0] = stringClass;
			// An exact lookup on a String parameter; the fallback takes any one-argument
			// setSPMMaxVersion.
			meth = getBeanClass().getMethod("setSPMMaxVersion", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "setSPMMaxVersion", 1);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			// mv is the label shown for the version string.
			args[0].setDisplayName("mv");
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the setSPMMinVersion(String) method.
 */
public MethodDescriptor setSPMMinVersion_javalangStringMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[1];
			
			if (stringClass == null){
				try {
					stringClass = Class.forName("java.lang.String");
				} catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			params[0] = stringClass;
			meth = getBeanClass().getMethod("setSPMMinVersion", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "setSPMMinVersion", 1);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			// Reuses the label mv, as the SPMMaxVersion setter does.
			args[0].setDisplayName("mv");
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the setTimeout(String) method.
 */
public MethodDescriptor setTimeout_javalangStringMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[1];
			
			if (stringClass == null){
				try {
					stringClass = Class.forName("java.lang.String");
				} catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			params[0] = stringClass;
			// The timeout is taken as a String, the same type the timeout property's write method
			// is looked up with.
			meth = getBeanClass().getMethod("setTimeout", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "setTimeout", 1);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			// t is the label shown for the timeout string.
			args[0].setDisplayName("t");
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the setWosaTraceLevel(String) method.
 */
public MethodDescriptor setWosaTraceLevel_javalangStringMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[1];
			
			if (stringClass == null){
				try {
					stringClass = Class.forName("java.lang.String");
				} catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			params[0] = stringClass;
			// A String parameter, as in the other five setters, so all six share the single
			// stringClass cache.
			meth = getBeanClass().getMethod("setWosaTraceLevel", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "setWosaTraceLevel", 1);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			// l is the label shown for the trace level string.
			args[0].setDisplayName("l");
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Flag read method and write method.
 */
public PropertyDescriptor SPMMaxVersionPropertyDescriptor(){   
    PropertyDescriptor descriptor = null;
    try { 
        try {
			Object beanClass = null;
			Method meth = null;
			try {
				Class[] params = new Class[0];
				meth = getBeanClass().getMethod("getSPMMaxVersion", params);
			}
			catch(Throwable exc) {
			handleException(exc);
				meth = findMethod(getBeanClass(), "getSPMMaxVersion", 0);
			}
			Method pm = meth;
			Object beanClass2 = null;
			Method meth2 = null;
			try {
				Class[] params = new Class[1];
				if (stringClass == null){
					try {
						stringClass = Class.forName("java.lang.String");
					} catch(ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				params[0] = stringClass;
				meth2 = getBeanClass().getMethod("setSPMMaxVersion", params);
			}
			catch(Throwable exc) {
			handleException(exc);
				meth2 = findMethod(getBeanClass(), "setSPMMaxVersion", 1);
			}
			// The property name SPMMaxVersion matches what the Introspector derives from
			// getSPMMaxVersion. Decapitalisation leaves names whose first two letters are upper
			// case unchanged.
			descriptor = new PropertyDescriptor("SPMMaxVersion", pm, meth2);
	     }
		catch(Throwable exc) {
		handleException(exc);
		// The convention fallback capitalises only the first letter, so SPMMaxVersion stays as is
		// and the accessors sought are getSPMMaxVersion or isSPMMaxVersion and setSPMMaxVersion.
		descriptor = new PropertyDescriptor("SPMMaxVersion", getBeanClass());
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Flag read method and write method.
 */
public PropertyDescriptor SPMMinVersionPropertyDescriptor(){   
    PropertyDescriptor descriptor = null;
    try { 
        try {
			Object beanClass = null;
			Method meth = null;
			try {
				Class[] params = new Class[0];
				meth = getBeanClass().getMethod("getSPMMinVersion", params);
			}
			catch(Throwable exc) {
			handleException(exc);
				meth = findMethod(getBeanClass(), "getSPMMinVersion", 0);
			}
			Method pm = meth;
			Object beanClass2 = null;
			Method meth2 = null;
			try {
				Class[] params = new Class[1];
				if (stringClass == null){
					try {
						stringClass = Class.forName("java.lang.String");
					} catch(ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				params[0] = stringClass;
				meth2 = getBeanClass().getMethod("setSPMMinVersion", params);
			}
			catch(Throwable exc) {
			handleException(exc);
				meth2 = findMethod(getBeanClass(), "setSPMMinVersion", 1);
			}
			// Explicit pair getSPMMinVersion/setSPMMinVersion under the property name
			// SPMMinVersion.
			descriptor = new PropertyDescriptor("SPMMinVersion", pm, meth2);
	     }
		catch(Throwable exc) {
		handleException(exc);
		// By convention this looks for getSPMMinVersion or isSPMMinVersion and setSPMMinVersion,
		// the same accessors the explicit lookup targets.
		descriptor = new PropertyDescriptor("SPMMinVersion", getBeanClass());
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the startup() method.
 */
public MethodDescriptor startupMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[0];
			// startup is the 28th entry, at index 27 of getMethodDescriptors.
			meth = getBeanClass().getMethod("startup", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "startup", 0);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[0];
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Flag read method and write method.
 */
public PropertyDescriptor timeoutPropertyDescriptor(){   
    PropertyDescriptor descriptor = null;
    try { 
        try {
			Object beanClass = null;
			Method meth = null;
			try {
				Class[] params = new Class[0];
				meth = getBeanClass().getMethod("getTimeout", params);
			}
			catch(Throwable exc) {
			handleException(exc);
				meth = findMethod(getBeanClass(), "getTimeout", 0);
			}
			Method pm = meth;
			Object beanClass2 = null;
			Method meth2 = null;
			try {
				Class[] params = new Class[1];
				if (stringClass == null){
					try {
						stringClass = Class.forName("java.lang.String");
					} catch(ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				params[0] = stringClass;
				meth2 = getBeanClass().getMethod("setTimeout", params);
			}
			catch(Throwable exc) {
			handleException(exc);
				meth2 = findMethod(getBeanClass(), "setTimeout", 1);
			}
			// Explicit pair getTimeout/setTimeout(String) under the lower-case property name
			// timeout.
			descriptor = new PropertyDescriptor("timeout", pm, meth2);
	     }
		catch(Throwable exc) {
		handleException(exc);
		// Convention fallback: timeout becomes Timeout, so java.beans looks for isTimeout or
		// getTimeout and setTimeout.
		descriptor = new PropertyDescriptor("timeout", getBeanClass());
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the unlock() method.
 */
public MethodDescriptor unlockMethodDescriptor(){   
    MethodDescriptor descriptor = null;
    try { 
        Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[0];
			// unlock is the last entry of the method list, at index 28, the final slot of the
			// 29-element array.
			meth = getBeanClass().getMethod("unlock", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			meth = findMethod(getBeanClass(), "unlock", 0);
		}
		try {
			ParameterDescriptor args[] = new ParameterDescriptor[0];
			descriptor = new MethodDescriptor(meth, args);
		}
		catch(Throwable exc) {
				handleException(exc);
		descriptor = new MethodDescriptor(meth);
		}
        } 
    catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return descriptor;
}
/**
 * Describes the "WOSACmd" event set.
 */
public EventSetDescriptor WOSACmdEventSetDescriptor() {
	EventSetDescriptor descriptor = null; 
	try {
	try {              
		MethodDescriptor[] listenerMethods = new MethodDescriptor[1];
		// The listener method descriptor is built first. If its builder returns null, the array
		// holds null, and the EventSetDescriptor constructor below decides whether that is
		// accepted.
		listenerMethods[0] = WOSACmdhandleCmd_comibmdseserviceswosaWOSACmdEventMethodEventDescriptor();
		Method addMeth = null;
		try {
			Class[] params = new Class[1];
			if (wosaCmdListenerClass == null){
				try {
					wosaCmdListenerClass = Class.forName("com.ibm.dse.services.wosa.WOSACmdListener"); 
				} catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			params[0] = wosaCmdListenerClass;
			// Registration method on the bean, addWOSACmdListener(WOSACmdListener), with the same
			// name-and-arity fallback as the method builders.
			addMeth = getBeanClass().getMethod("addWOSACmdListener", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			addMeth = findMethod(getBeanClass(), "addWOSACmdListener", 1);
		}
		Method removeMeth = null;
		try {
			Class[] params = new Class[1];
			 if (wosaCmdListenerClass == null){
				try {
					wosaCmdListenerClass = Class.forName("com.ibm.dse.services.wosa.WOSACmdListener"); 
				} catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			 }
			params[0] = wosaCmdListenerClass;
			// Removal method resolved the same way. The cache check above repeats because the add
			// lookup may have failed before loading the interface.
			removeMeth = getBeanClass().getMethod("removeWOSACmdListener", params); 
		}
		catch(Throwable exc) {
		handleException(exc);
			removeMeth = findMethod(getBeanClass(), "removeWOSACmdListener", 1);
		}

                Class listenerType = null;
		// If both lookups above failed to load the interface, this load throws too. Control then
		// goes to the name-based fallback, whose own load fails again and ends in the outer catch
		// with null.
		if (wosaCmdListenerClass == null){
			try {
				wosaCmdListenerClass = Class.forName("com.ibm.dse.services.wosa.WOSACmdListener"); 
			} catch(ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		listenerType = wosaCmdListenerClass;
		// Explicit form: event set name WOSACmd, listener type WOSACmdListener, and the resolved
		// listener, add and remove methods.
		descriptor = new EventSetDescriptor(
									 "WOSACmd",	          listenerType, 
				  listenerMethods,
				  addMeth,
				  removeMeth);     
	}
	catch (Throwable exc) {
		handleException(exc);
		// Name-based fallback: java.beans looks up handleCmd on the listener type and
		// addWOSACmdListener/removeWOSACmdListener on the bean class by name.
		String[] listenerMethodNames = {"handleCmd"};
		Class listenerType = null;
		Class beanClass = getBeanClass();
		if (wosaCmdListenerClass == null){
		try {
			wosaCmdListenerClass = Class.forName("com.ibm.dse.services.wosa.WOSACmdListener"); 
		} catch(ClassNotFoundException e) {
		    throw new NoClassDefFoundError(e.getMessage());
		}
		}
		listenerType = wosaCmdListenerClass;
		descriptor = new EventSetDescriptor(
					beanClass,
				  "WOSACmd",
				  listenerType, 
				  listenerMethodNames,
				  "addWOSACmdListener",
				  "removeWOSACmdListener");
	}
	}
	catch (Throwable exc) {
		// Any failure in the fallback is discarded, leaving slot 0 of getEventSetDescriptors null.
		handleException(exc);
	}
	return descriptor;
}
/**
 * This method returns a descriptor for the "handleCmd" event. 
 *
 */
public MethodDescriptor WOSACmdhandleCmd_comibmdseserviceswosaWOSACmdEventMethodEventDescriptor() {
	MethodDescriptor descriptor = null;  
	try {
		Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[1];
 			// The event class is the parameter type. The method is then resolved on the listener
 			// interface, not on the bean, because event sets describe listener methods.
 			if (wosaCmdEventClass == null){
				try {
					wosaCmdEventClass = Class.forName("com.ibm.dse.services.wosa.WOSACmdEvent"); 
				} catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			params[0] = wosaCmdEventClass;
    			if (wosaCmdListenerClass == null){
				try {
					wosaCmdListenerClass = Class.forName("com.ibm.dse.services.wosa.WOSACmdListener"); 
				} catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			meth = wosaCmdListenerClass.getMethod("handleCmd", params);
		}
		catch(Throwable exc) {
			handleException(exc);
 			// Checked again because the failure above may have happened while loading the event
 			// class, before the listener class was loaded.
 			if (wosaCmdListenerClass == null){
				try {
					wosaCmdListenerClass = Class.forName("com.ibm.dse.services.wosa.WOSACmdListener"); 
					} catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			// Arity-only fallback on the listener interface, returning its one-argument handleCmd
			// if there is one.
			meth = findMethod(wosaCmdListenerClass, "handleCmd", 1);
		}       
		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			// event is the label shown for the argument delivered to listeners.
			params[0].setDisplayName("event"); 
			descriptor = new MethodDescriptor(meth, params);
		}
		catch (Throwable exc) {
			handleException(exc);
			descriptor = new MethodDescriptor(meth);
		}    
	}
	catch (Throwable exc) {
		handleException(exc);
	}
	return descriptor;
} 
/**
 * Describes the "WOSADev" event set.
 */
public EventSetDescriptor WOSADevEventSetDescriptor() {
	EventSetDescriptor descriptor = null; 
	try {
	try {              
		MethodDescriptor[] listenerMethods = new MethodDescriptor[1];
		// Built before the add and remove methods, the same order as in the WOSACmd builder.
		listenerMethods[0] = WOSADevhandleDevEvt_comibmdseserviceswosaWOSADevEventMethodEventDescriptor();
		Method addMeth = null;
		try {
			Class[] params = new Class[1];
			if (wosaDevListenerClass == null){
				try {
					wosaDevListenerClass = Class.forName("com.ibm.dse.services.wosa.WOSADevListener"); 
				} catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			params[0] = wosaDevListenerClass;
			// Registration method on the bean, addWOSADevListener(WOSADevListener).
			addMeth = getBeanClass().getMethod("addWOSADevListener", params);
		}
		catch(Throwable exc) {
		handleException(exc);
			addMeth = findMethod(getBeanClass(), "addWOSADevListener", 1);
		}
		Method removeMeth = null;
		try {
			Class[] params = new Class[1];
			 if (wosaDevListenerClass == null){
				try {
					wosaDevListenerClass = Class.forName("com.ibm.dse.services.wosa.WOSADevListener"); 
				} catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			 }
			params[0] = wosaDevListenerClass;
			// Removal method on the bean; the fallback takes any one-argument
			// removeWOSADevListener.
			removeMeth = getBeanClass().getMethod("removeWOSADevListener", params); 
		}
		catch(Throwable exc) {
		handleException(exc);
			removeMeth = findMethod(getBeanClass(), "removeWOSADevListener", 1);
		}

                Class listenerType = null;
		// A last cache check before the listener type is needed. A load failure here sends control
		// to the name-based fallback below.
		if (wosaDevListenerClass == null){
			try {
				wosaDevListenerClass = Class.forName("com.ibm.dse.services.wosa.WOSADevListener"); 
			} catch(ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		listenerType = wosaDevListenerClass;
		// Explicit form: event set WOSADev, listener type WOSADevListener, its handleDevEvt
		// descriptor, and the add and remove methods.
		descriptor = new EventSetDescriptor(
									 "WOSADev",	          listenerType, 
				  listenerMethods,
				  addMeth,
				  removeMeth);     
	}
	catch (Throwable exc) {
		handleException(exc);
		// Name-based fallback: handleDevEvt is sought on the listener type, and
		// addWOSADevListener/removeWOSADevListener on the bean class.
		String[] listenerMethodNames = {"handleDevEvt"};
		Class listenerType = null;
		Class beanClass = getBeanClass();
		if (wosaDevListenerClass == null){
		try {
			wosaDevListenerClass = Class.forName("com.ibm.dse.services.wosa.WOSADevListener"); 
		} catch(ClassNotFoundException e) {
		    throw new NoClassDefFoundError(e.getMessage());
		}
		}
		listenerType = wosaDevListenerClass;
		descriptor = new EventSetDescriptor(
					beanClass,
				  "WOSADev",
				  listenerType, 
				  listenerMethodNames,
				  "addWOSADevListener",
				  "removeWOSADevListener");
	}
	}
	catch (Throwable exc) {
		// A failure here leaves slot 1 of getEventSetDescriptors null.
		handleException(exc);
	}
	return descriptor;
}
/**
 * This method returns a descriptor for the "handleDevEvt" event. 
 *
 */
public MethodDescriptor WOSADevhandleDevEvt_comibmdseserviceswosaWOSADevEventMethodEventDescriptor() {
	MethodDescriptor descriptor = null;  
	try {
		Object beanClass = null;
		Method meth = null;
		try {
			Class[] params = new Class[1];
 			// Loads WOSADevEvent into the cache shared with
 			// handleDevEvt_comibmdseserviceswosaWOSADevEventMethodDescriptor.
 			if (wosaDevEventClass == null){
				try {
					wosaDevEventClass = Class.forName("com.ibm.dse.services.wosa.WOSADevEvent"); 
				} catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			params[0] = wosaDevEventClass;
    			if (wosaDevListenerClass == null){
				try {
					wosaDevListenerClass = Class.forName("com.ibm.dse.services.wosa.WOSADevListener"); 
				} catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			// Resolved on WOSADevListener, giving the listener method that the WOSADev event set
			// fires.
			meth = wosaDevListenerClass.getMethod("handleDevEvt", params);
		}
		catch(Throwable exc) {
			handleException(exc);
 			if (wosaDevListenerClass == null){
				try {
					wosaDevListenerClass = Class.forName("com.ibm.dse.services.wosa.WOSADevListener"); 
					} catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			// The first public one-argument handleDevEvt on the listener interface, or null if
			// there is none.
			meth = findMethod(wosaDevListenerClass, "handleDevEvt", 1);
		}       
		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			params[0].setDisplayName("event"); 
			descriptor = new MethodDescriptor(meth, params);
		}
		catch (Throwable exc) {
			handleException(exc);
			descriptor = new MethodDescriptor(meth);
		}    
	}
	catch (Throwable exc) {
		handleException(exc);
	}
	return descriptor;
} 
/**
 * Flag read method and write method.
 */
public PropertyDescriptor wosaTraceLevelPropertyDescriptor(){   
    PropertyDescriptor descriptor = null;
    try { 
        try {
			Object beanClass = null;
			Method meth = null;
			try {
				Class[] params = new Class[0];
				meth = getBeanClass().getMethod("getWosaTraceLevel", params);
			}
			catch(Throwable exc) {
			handleException(exc);
				meth = findMethod(getBeanClass(), "getWosaTraceLevel", 0);
			}
			Method pm = meth;
			Object beanClass2 = null;
			Method meth2 = null;
			try {
				Class[] params = new Class[1];
				if (stringClass == null){
					try {
						stringClass = Class.forName("java.lang.String");
					} catch(ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				params[0] = stringClass;
				meth2 = getBeanClass().getMethod("setWosaTraceLevel", params);
			}
			catch(Throwable exc) {
			handleException(exc);
				meth2 = findMethod(getBeanClass(), "setWosaTraceLevel", 1);
			}
			// Explicit pair getWosaTraceLevel/setWosaTraceLevel(String) under the property name
			// wosaTraceLevel.
			descriptor = new PropertyDescriptor("wosaTraceLevel", pm, meth2);
	     }
		catch(Throwable exc) {
		handleException(exc);
		// Convention fallback: wosaTraceLevel becomes WosaTraceLevel, so the accessors sought are
		// isWosaTraceLevel or getWosaTraceLevel and setWosaTraceLevel.
		descriptor = new PropertyDescriptor("wosaTraceLevel", getBeanClass());
		}
        } 
    catch (Throwable ivjExc) {
        // The last property builder: a failure here leaves index 5 of getPropertyDescriptors null.
        handleException(ivjExc);
    }
    return descriptor;
}
}
