/*
 * Describes the DWideStatusBar bean to JavaBeans introspection tools: an enumerated
 * componentOrientation property, three read-only label properties, one method descriptor, no event
 * sets, and the superclass's BeanInfo as additional info. Each descriptor builder first resolves
 * its accessor with an exact getMethod call. If that throws, it falls back to findMethod's search
 * by name and parameter count. Each failure goes through handleException, which prints to standard
 * output, and the builder then tries a simpler descriptor or returns null. getPropertyDescriptors
 * and getMethodDescriptors gather the per-item builders into the arrays that tools read.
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
 * Bean information for DWideStatusBar.
 */
public class DWideStatusBarBeanInfo extends SimpleBeanInfo {
	private static final String COPYRIGHT = "(c) Copyright Sample Vendor 2000. ";

private static void unusedMarker() {
}

/**
 * Builds the read/write componentOrientation descriptor. It first tries exact lookups of
 * getComponentOrientation() and setComponentOrientation(ComponentOrientation). If either lookup
 * throws, that accessor is taken as the first public method with that name and 0 or 1 parameters,
 * in getMethods() order. Returns null only when both descriptor constructors fail or attaching the
 * enumeration attribute throws.
 */
public PropertyDescriptor componentOrientationPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try {
        try {
            Method mtdGet = null;
            try {
                Class[] params0 = new Class[] { 
                };    
                mtdGet = getBeanClass().getMethod("getComponentOrientation", params0);
                                                                                           
            } catch(Throwable e){
                this.handleException(e);
	            mtdGet = findMethod( getBeanClass(), "getComponentOrientation", 0);
            }
                         
            Method mtdSet = null;
            try {
                Class[] params1 = new Class[] { 
                                                     ComponentOrientation.class,
                };    
                mtdSet = getBeanClass().getMethod("setComponentOrientation", params1);
                                                                                           
            } catch(Throwable e){
                this.handleException(e);
	            mtdSet = findMethod( getBeanClass(), "setComponentOrientation", 1);
            }
            pd = new PropertyDescriptor("componentOrientation", mtdGet, mtdSet);
        } catch (Throwable e) {
            handleException(e);
            // Let the introspector locate the accessors by name
            pd = new PropertyDescriptor("componentOrientation", getBeanClass());
        }
        // The attribute array is laid out in triples of display label, actual ComponentOrientation
        // constant, and Java source text for that constant, so three orientations give nine
        // elements. If pd is still null here, the NullPointerException is caught below and null is
        // returned.
        pd.setValue("enumerationValues", new Object[]  {
            "UNKNOWN", java.awt.ComponentOrientation.UNKNOWN,       "java.awt.ComponentOrientation.UNKNOWN",
            "LEFT_TO_RIGHT", java.awt.ComponentOrientation.LEFT_TO_RIGHT,   "java.awt.ComponentOrientation.LEFT_TO_RIGHT",
            "RIGHT_TO_LEFT", java.awt.ComponentOrientation.RIGHT_TO_LEFT,   "java.awt.ComponentOrientation.RIGHT_TO_LEFT"
        });                                 
    } catch (Throwable e) {
        handleException(e);
    }
    return pd;
}
/**
 * Finds a public method matching name and parameter count.
 */
public static Method findMethod(Class aClass, String methodName, int argCount) {
    try {
        Method[] methods = aClass.getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];
            if (method.getParameterTypes().length != argCount)
                continue;
            if (!method.getName().equals(methodName))
                continue;
            return method;
        }
        return null;
    } catch (Throwable ivjExc) {
        return null;
    }
}
/**
 * Returns the bean info of the superclass, if any.
 */
public java.beans.BeanInfo[] getAdditionalBeanInfo() {
    // Reports the superclass's BeanInfo so that tools also see what DWideStatusBar inherits. The
    // superclass is reached through getBeanDescriptor(), so a null descriptor makes the chain
    // throw and the method return null. An IntrospectionException from Introspector.getBeanInfo
    // also yields null; otherwise the result is a one-element array.
    Class superClass = null;
    BeanInfo superBeanInfo = null;
    BeanInfo[] result = null;
    try {
        superClass = this.getBeanDescriptor().
				getBeanClass().getSuperclass();
    } catch(Throwable ivjExc) {
        return null;
    }
    try {
        superBeanInfo = Introspector.getBeanInfo(superClass);
    } catch (IntrospectionException ex) {
        result = null;
    }             
    if (superBeanInfo != null) {
        result = new BeanInfo[1];              
        result[0] = superBeanInfo;
    }         

    return result;
}
/**
 * Every descriptor and accessor lookup in this class is built against this class.
 */
public static Class getBeanClass() {
    return DWideStatusBar.class;
}
/**
 * Hard-coded string that must name the same class as getBeanClass(); it is not derived from it.
 */
public static String getBeanClassName() {
    return "com.ibm.dse.tools.workbench.gui.DWideStatusBar";
}
/**
 * Builds a plain BeanDescriptor with no customizer class. Unlike the other builders, a failure
 * here is not logged; null is returned, and getAdditionalBeanInfo then returns null as well.
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor bd = null;
	try {
        bd = new BeanDescriptor(getBeanClass());
	} catch(Throwable e) {
	}
	return bd;
}
/**
 * Returns an empty array rather than null: for java.beans introspection an empty array states that
 * the bean has no event sets, whereas null would let the Introspector discover them by reflection.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
    EventSetDescriptor[] esd = null;
    try {
        esd = new EventSetDescriptor[] {
        };
    } catch (Throwable e) {
        handleException(e);
    }
    return esd;
}
/**
 * Describes getJLabelMain() as a method with no parameters, using the same exact-then-by-name
 * lookup. If building with the empty ParameterDescriptor array throws, the descriptor is retried
 * without parameter descriptors; null comes back only when both attempts fail.
 */
public MethodDescriptor getJLabelMainMethodDescriptor() {
    MethodDescriptor md = null;
    try {
        Method mtd = null;
        try {
            Class[] params = new Class[] { 
            };
            mtd = getBeanClass().getMethod("getJLabelMain", params);                                                              
        } catch(Throwable e){            
            this.handleException(e);
	        mtd = findMethod( getBeanClass(), "getJLabelMain", 0);
        }
        
        try {
            ParameterDescriptor[] params = {
            };
            md = new MethodDescriptor(mtd, params);
        } catch(Throwable e) {
            handleException(e);
            md = new MethodDescriptor(mtd);                                               
        }        
    } catch (Throwable e) {
        handleException(e);
    }
    return md;
}
public MethodDescriptor[] getMethodDescriptors() {
    MethodDescriptor[] md = null;
    try {
        // Only this method is exposed to tools. Other public methods of the bean are not
        // listed.
        md = new MethodDescriptor[] {
            getJLabelMainMethodDescriptor(),
        };
    } catch (Throwable e) {
        handleException(e);
    }	
    return md;
}
/**
 * Lists the four properties in this order. A builder that fails returns null, and that null is
 * placed in the array as is rather than skipped.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	PropertyDescriptor[] pd = null;
	try {
        pd = new PropertyDescriptor[] {
		                                        componentOrientationPropertyDescriptor(),
                                                JLabelMainPropertyDescriptor(),
                                                JLabelOpt1PropertyDescriptor(),
                                                JLabelOpt2PropertyDescriptor()
		                                  };
	} catch (Throwable e) {
	    handleException(e);
	}	
	return pd;
}
/**
 * Prints an exception to standard output.
 */
private void handleException(Throwable e) {
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    e.printStackTrace(System.out);
}
/**
 * Builds JLabelMain as a read-only property by passing a null write method. If that throws, the
 * two-argument constructor resolves getter and setter by the usual naming. If that also fails, the
 * outer catch logs and null is returned.
 */
public PropertyDescriptor JLabelMainPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try {
        try {
            Method mtdGet = null;        
            try {
                Class[] params0 = new Class[] { 
                };    
                mtdGet = getBeanClass().getMethod("getJLabelMain", params0);               
            } catch(Throwable e) {
                this.handleException(e);
	            mtdGet = findMethod( getBeanClass(), "getJLabelMain",  0);
            }
            pd = new PropertyDescriptor("JLabelMain", mtdGet, null);
        } catch (Throwable e) {
            handleException(e);
            pd = new PropertyDescriptor("JLabelMain", getBeanClass());
        }
    } catch (Throwable e) {
        handleException(e);
    }
    return pd;
}
/**
 * Same steps as JLabelMainPropertyDescriptor, for the getJLabelOpt1() getter.
 */
public PropertyDescriptor JLabelOpt1PropertyDescriptor() {
    PropertyDescriptor pd = null;
    try {
        try {
            Method mtdGet = null;        
            try {
                Class[] params0 = new Class[] { 
                };    
                mtdGet = getBeanClass().getMethod("getJLabelOpt1", params0);               
            } catch(Throwable e) {
                this.handleException(e);
	            mtdGet = findMethod( getBeanClass(), "getJLabelOpt1",  0);
            }
            pd = new PropertyDescriptor("JLabelOpt1", mtdGet, null);
        } catch (Throwable e) {
            handleException(e);
            pd = new PropertyDescriptor("JLabelOpt1", getBeanClass());
        }
    } catch (Throwable e) {
        handleException(e);
    }
    return pd;
}
/**
 * Same steps as JLabelMainPropertyDescriptor, for the getJLabelOpt2() getter.
 */
public PropertyDescriptor JLabelOpt2PropertyDescriptor() {
    PropertyDescriptor pd = null;
    try {
        try {
            Method mtdGet = null;        
            try {
                Class[] params0 = new Class[] { 
                };    
                mtdGet = getBeanClass().getMethod("getJLabelOpt2", params0);               
            } catch(Throwable e) {
                this.handleException(e);
	            mtdGet = findMethod( getBeanClass(), "getJLabelOpt2",  0);
            }
            pd = new PropertyDescriptor("JLabelOpt2", mtdGet, null);
        } catch (Throwable e) {
            handleException(e);
            pd = new PropertyDescriptor("JLabelOpt2", getBeanClass());
        }
    } catch (Throwable e) {
        handleException(e);
    }
    return pd;
}
/**
 * Describes main(String[]) via an exact lookup with a String[] parameter, or else the first public
 * method named main with one parameter. Its single ParameterDescriptor carries the programmatic
 * name arg1 and the display name args.
 */
public MethodDescriptor main_javalangString__MethodDescriptor() {
    MethodDescriptor md = null;
    try {
        Method mtd = null;
        try {
            Class[] params = new Class[] { 
                                                     String[].class,
            };
            mtd = getBeanClass().getMethod("main", params);                                                              
        } catch(Throwable e){            
            this.handleException(e);
	        mtd = findMethod( getBeanClass(), "main", 1);
        }
        
        try {
            ParameterDescriptor argsDescriptor = new ParameterDescriptor();
            argsDescriptor.setName("arg1");
            argsDescriptor.setDisplayName("args");
            ParameterDescriptor[] params = {
                argsDescriptor,
            };
            md = new MethodDescriptor(mtd, params);
        } catch(Throwable e) {
            handleException(e);
            md = new MethodDescriptor(mtd);                                               
        }        
    } catch (Throwable e) {
        handleException(e);
    }
    return md;
}
}
