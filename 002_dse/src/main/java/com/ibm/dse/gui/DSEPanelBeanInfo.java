/*
 * Describes the DSEPanel bean to the JavaBeans Introspector and to visual builders: its bean
 * descriptor, icons, four properties, nine methods, no event sets, and the superclass BeanInfo.
 * Each descriptor builder first looks up the bean method by its exact signature. If that fails, it
 * falls back to findMethod by name and argument count, handing each failure to handleException,
 * whose empty body lets the fallback run. A builder that still fails returns null. Parameter
 * classes are loaded once through class$ into static fields shared by all instances, so the
 * builders can be called in any order.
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

public class DSEPanelBeanInfo extends SimpleBeanInfo {

	private static final String COPYRIGHT = "(c) Copyright Example Corporation 2000. ";

public  DSEPanelBeanInfo() { 

	super();
}

private static void marker() {
}

/**
 * Builds the bound, read-only "chained" property from isChained; the writer is passed as null, so
 * no setter is looked up.
 */
@SuppressWarnings("unchecked")
public PropertyDescriptor chainedPropertyDescriptor() {

	PropertyDescriptor pd = null;
	try {
		try {
			Method readMethod = null;
			try {
		
				Class cl[] = {};
				readMethod = getBeanClass().getMethod("isChained", cl);
			} catch (Throwable t) {
				handleException(t);
				readMethod = findMethod(getBeanClass(), "isChained", 0);
			}
			pd = new PropertyDescriptor("chained", readMethod, null);
		} catch (Throwable t) {
			handleException(t);
			// This fallback constructor derives the accessors by naming convention and expects a
			// setChained writer too. If it throws, pd stays null, setBound is skipped and the
			// outer catch returns null.
			pd = new PropertyDescriptor("chained", getBeanClass());
		}
		// A bound property tells builders that the bean fires a PropertyChangeEvent when the value
		// changes.
		pd.setBound(true);
	} catch (Throwable t) {
		handleException(t);
	}
	return pd;
}

/**
 * Describes chainTo(Context), with its single parameter shown to builders as aContext.
 */
@SuppressWarnings("unchecked")
public MethodDescriptor chainTo_comibmdsebaseContextMethodDescriptor() {

	MethodDescriptor md = null;
	try {
		Method mn = null;
		try {
		
			Class cl[] = new Class[1];
			// Loads the Context class on first use and caches it in contextClass. class$ turns a
			// missing class into NoClassDefFoundError, which the catch below also takes, so the
			// lookup by name and arity still runs.
			cl[0] = contextClass != null ? contextClass : (contextClass = com.ibm.dse.gui.DSEPanelBeanInfo.class$("com.ibm.dse.base.Context"));
			mn = getBeanClass().getMethod("chainTo", cl);
		} catch (Throwable t) {
			handleException(t);
			// Matches any public chainTo with one parameter, whatever that parameter's type is.
			mn = findMethod(getBeanClass(), "chainTo", 1);
		}	
		try {
		
			ParameterDescriptor[] pd = new ParameterDescriptor[1];
		
			pd[0] = new ParameterDescriptor();
		
			pd[0].setName("arg1");
			pd[0].setDisplayName("aContext");
		
			md = new MethodDescriptor(mn, pd);
		} catch (Throwable t) {
			handleException(t);
			// Without parameter descriptors the method is still described; it just lacks the
			// builder-facing parameter names.
			md = new MethodDescriptor(mn);
		}
	} catch (Throwable t) {
		handleException(t);
	}
	return md;
}

/**
 * Describes chainToContextNamed(String), with its parameter shown as aContextName.
 */
@SuppressWarnings("unchecked")
public MethodDescriptor chainToContextNamed_javalangStringMethodDescriptor() {

	MethodDescriptor md = null;
	try {
		Method mn = null;
		try {
		
			Class cl[] = new Class[1];
			cl[0] = stringClass != null ? stringClass : (stringClass = com.ibm.dse.gui.DSEPanelBeanInfo.class$("java.lang.String"));
			mn = getBeanClass().getMethod("chainToContextNamed", cl);
		} catch (Throwable t) {
			handleException(t);
			mn = findMethod(getBeanClass(), "chainToContextNamed", 1);
		}	
		try {
		
			ParameterDescriptor[] pd = new ParameterDescriptor[1];
		
			pd[0] = new ParameterDescriptor();
		
			pd[0].setName("arg1");
			pd[0].setDisplayName("aContextName");
		
			md = new MethodDescriptor(mn, pd);
		} catch (Throwable t) {
			handleException(t);
			md = new MethodDescriptor(mn);
		}
	} catch (Throwable t) {
		handleException(t);
	}
	return md;
}

/**
 * Describes the read/write contextName property over getContextName and setContextName(String),
 * shown as DSE_contextName and edited with ContextEditorList.
 */
@SuppressWarnings("unchecked")
public PropertyDescriptor contextNamePropertyDescriptor() {

	PropertyDescriptor pd = null;
	try {
		try {
			Method readMethod = null;
			try {
		
				Class cl[] = {};
				readMethod = getBeanClass().getMethod("getContextName", cl);
			} catch (Throwable t) {
				handleException(t);
				readMethod = findMethod(getBeanClass(), "getContextName", 0);
			}
			Method writeMethod = null;
			try {
		
				Class cl[] = new Class[1];
				cl[0] = stringClass != null ? stringClass : (stringClass = com.ibm.dse.gui.DSEPanelBeanInfo.class$("java.lang.String"));
				writeMethod = getBeanClass().getMethod("setContextName", cl);
			} catch (Throwable t) {
				handleException(t);
				writeMethod = findMethod(getBeanClass(), "setContextName", 1);
			}
			pd = new PropertyDescriptor("contextName", readMethod, writeMethod);
		} catch (Throwable t) {
			handleException(t);
			pd = new PropertyDescriptor("contextName", getBeanClass());
		}
		// If ContextEditorList cannot be loaded, the outer catch ends the method here, so the
		// descriptor comes back without its editor, display name and description.
		pd.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.ContextEditorList"));
		pd.setDisplayName("DSE_contextName");
		pd.setShortDescription("The context associated with the view");
	} catch (Throwable t) {
		handleException(t);
	}
	return pd;
}

/**
 * Describes the context property over getContext and setContext(Context); setHidden keeps it off
 * builder property sheets.
 */
@SuppressWarnings("unchecked")
public PropertyDescriptor contextPropertyDescriptor() {

	PropertyDescriptor pd = null;
	try {
		try {
			Method readMethod = null;
			try {
		
				Class cl[] = {};
				readMethod = getBeanClass().getMethod("getContext", cl);
			} catch (Throwable t) {
				handleException(t);
				readMethod = findMethod(getBeanClass(), "getContext", 0);
			}
			Method writeMethod = null;
			try {
		
				Class cl[] = new Class[1];
				cl[0] = contextClass != null ? contextClass : (contextClass = com.ibm.dse.gui.DSEPanelBeanInfo.class$("com.ibm.dse.base.Context"));
				writeMethod = getBeanClass().getMethod("setContext", cl);
			} catch (Throwable t) {
				handleException(t);
				writeMethod = findMethod(getBeanClass(), "setContext", 1);
			}
			pd = new PropertyDescriptor("context", readMethod, writeMethod);
		} catch (Throwable t) {
			handleException(t);
			pd = new PropertyDescriptor("context", getBeanClass());
		}
		pd.setHidden(true);
	} catch (Throwable t) {
		handleException(t);
	}
	return pd;
}

/**
 * Describes dataChanged(DSECoordinationEvent), with its parameter shown as dce.
 */
@SuppressWarnings("unchecked")
public MethodDescriptor dataChanged_comibmdseguiDSECoordinationEventMethodDescriptor() {

	MethodDescriptor md = null;
	try {
		Method mn = null;
		try {
		
			Class cl[] = new Class[1];
			cl[0] = coordinationEventClass != null ? coordinationEventClass : (coordinationEventClass = com.ibm.dse.gui.DSEPanelBeanInfo.class$("com.ibm.dse.gui.DSECoordinationEvent"));
			mn = getBeanClass().getMethod("dataChanged", cl);
		} catch (Throwable t) {
			handleException(t);
			mn = findMethod(getBeanClass(), "dataChanged", 1);
		}	
		try {
		
			ParameterDescriptor[] pd = new ParameterDescriptor[1];
		
			pd[0] = new ParameterDescriptor();
		
			pd[0].setName("arg1");
			pd[0].setDisplayName("dce");
		
			md = new MethodDescriptor(mn, pd);
		} catch (Throwable t) {
			handleException(t);
			md = new MethodDescriptor(mn);
		}
	} catch (Throwable t) {
		handleException(t);
	}
	return md;
}

/**
 * Returns the first public method, inherited ones included, whose parameter count equals args and
 * whose name equals methodName; it returns null if none matches or anything throws. getMethods
 * gives no fixed order, so between same-named overloads of equal arity either may win. With args
 * 1, setContextName(String) can match but setContextName(String, boolean) never can.
 */
public static Method findMethod (Class targetClass, String methodName, int args) {
	Method rm = null;
	try { // give up silently, which returns null
		Method methods[] = targetClass.getMethods();
		for (int m=0,end=methods.length; m<end; m++) {
			if (methods[m].getParameterTypes().length!=args)
				continue;
			if (methods[m].getName().equals(methodName)) {
				return methods[m];
			}
		} // end for
	} catch (Throwable t) { }
	return rm;
}

/**
 * Returns the <code>BeanInfo</code> of the bean's superclass as additional
 * BeanInfo, obtained through the Introspector.
 *
 * @return an array holding the superclass BeanInfo, or null if it could not be obtained
 */

public BeanInfo[] getAdditionalBeanInfo() {   
	
	Class superClass = null;

	try {
		// Any failure here, including getBeanDescriptor returning null, gives null, meaning no
		// additional BeanInfo.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();

	} catch (Throwable e) {
		return null; 
	}

	BeanInfo supInfo = null;
	
	try { 
		// An IntrospectionException leaves supInfo null, so the method returns null instead of a
		// one-element array.
		supInfo = Introspector.getBeanInfo(superClass);
	} catch (IntrospectionException ex) {
	}

	if (supInfo != null) {
		BeanInfo[] rc = new BeanInfo[1];
		rc[0] = supInfo;
	  	return rc;
	}

	return null;
}

/**
 * Loads DSEPanel on the first call and keeps it in dsePanelClass; every descriptor builder
 * resolves bean methods against this class.
 */
public static Class getBeanClass() {

	return dsePanelClass != null ? dsePanelClass : (dsePanelClass = com.ibm.dse.gui.DSEPanelBeanInfo.class$("com.ibm.dse.gui.DSEPanel"));
}

/**
 * Returns the name getBeanClass loads, without loading the class.
 */
public static String getBeanClassName() {

	return "com.ibm.dse.gui.DSEPanel";
}

/**
 * Returns null if DSEPanel cannot be loaded, because this catch takes the NoClassDefFoundError
 * raised by class$.
 */
public BeanDescriptor getBeanDescriptor() {

	BeanDescriptor bd = null;
	try {
	
		bd = new BeanDescriptor(dsePanelClass != null ? dsePanelClass : (dsePanelClass = com.ibm.dse.gui.DSEPanelBeanInfo.class$("com.ibm.dse.gui.DSEPanel")));
	
		bd.setDisplayName("DSEPanel");
		bd.setShortDescription("DSEPanel");
	} catch (Throwable t) {
		} 
	return bd;
}

/**
 * Describes the no-argument getContext method.
 */
@SuppressWarnings("unchecked")
public MethodDescriptor getContextMethodDescriptor() {

	MethodDescriptor md = null;
	try {
		Method mn = null;
		try {
		
			Class cl[] = {};
			mn = getBeanClass().getMethod("getContext", cl);
		} catch (Throwable t) {
			handleException(t);
			mn = findMethod(getBeanClass(), "getContext", 0);
		}	
		try {
		
			// The empty parameter descriptor array matches the method's zero parameters.
			ParameterDescriptor[] pd = {};
		
		
			md = new MethodDescriptor(mn, pd);
		} catch (Throwable t) {
			handleException(t);
			md = new MethodDescriptor(mn);
		}
	} catch (Throwable t) {
		handleException(t);
	}
	return md;
}

//Returns an empty list of EventSetDescriptor objects.

public EventSetDescriptor[] getEventSetDescriptors() {

	try {
		// An empty array, unlike null, tells the Introspector the bean has no event sets rather
		// than asking it to discover them by reflection.
		return new EventSetDescriptor[0];
	} catch (Throwable t) {
		handleException(t);
	}
	return null;
}

//Returns our icon.

public Image getIcon(int iconType) {
	Image img = null;
	// Only the 16x16 and 32x32 colour types have images. Mono types and any other value return
	// null, as does a resource that loadImage cannot read.
	if ( (iconType == ICON_COLOR_16x16) )  {
		img = loadImage("/com/ibm/dse/gui/CtxPanel16.gif");
	}
	if ( (iconType == ICON_COLOR_32x32) )  {
		img = loadImage("/com/ibm/dse/gui/CtxPANEL32.GIF");
	}
	return img;
}

/**
 * Lists the nine bean methods in a fixed order; an entry may be null wherever its builder failed,
 * since each builder catches its own errors.
 */
public MethodDescriptor[] getMethodDescriptors() {

	try {
		// construct the method list
		MethodDescriptor[] md = new MethodDescriptor [] {

	chainTo_comibmdsebaseContextMethodDescriptor(),
	chainToContextNamed_javalangStringMethodDescriptor(),
	dataChanged_comibmdseguiDSECoordinationEventMethodDescriptor(),
	getContextMethodDescriptor(),
	isChainedMethodDescriptor(),
	setContext_comibmdsebaseContextMethodDescriptor(),
	setContextName_javalangString_booleanMethodDescriptor(),
	setValueAt_javalangString_javalangObjectMethodDescriptor(),
	unchainMethodDescriptor() };
		return md;
	} catch (Throwable t) {
		handleException(t);
	}
	return null;
}

//Returns an array of PropertyDescriptors that describe the properties
// of the bean that we represent. If we throw an exception, then we
// will simply return a null array. Each PropertyDescriptor describes a
// single property that this bean exposes.

public PropertyDescriptor[] getPropertyDescriptors() {

	// Exposes exactly these four properties in this order; as with methods, an entry may be null
	// if its builder failed.
	try {
		PropertyDescriptor[] pd = new PropertyDescriptor [] {
			chainedPropertyDescriptor(),
			contextNamePropertyDescriptor(),
			contextPropertyDescriptor(),
			instanceContextPropertyDescriptor()	};
		return pd;
	} catch (Throwable t) {
		handleException(t);
	}
	return null;
}


/**
 * Silently ignores exceptions raised while building the descriptors.
 */
private void handleException(Throwable t) {
}

/**
 * Describes instanceContext over getInstanceContext and setInstanceContext(boolean); Boolean.TYPE
 * selects the primitive boolean parameter, not java.lang.Boolean.
 */
@SuppressWarnings("unchecked")
public PropertyDescriptor instanceContextPropertyDescriptor() {

	PropertyDescriptor pd = null;
	try {
		try {
			Method readMethod = null;
			try {
		
				Class cl[] = {};
				readMethod = getBeanClass().getMethod("getInstanceContext", cl);
			} catch (Throwable t) {
				handleException(t);
				readMethod = findMethod(getBeanClass(), "getInstanceContext", 0);
			}
			Method writeMethod = null;
			try {
		
				Class cl[] = {Boolean.TYPE};
				writeMethod = getBeanClass().getMethod("setInstanceContext", cl);
			} catch (Throwable t) {
				handleException(t);
				writeMethod = findMethod(getBeanClass(), "setInstanceContext", 1);
			}
			pd = new PropertyDescriptor("instanceContext", readMethod, writeMethod);
		} catch (Throwable t) {
			handleException(t);
			pd = new PropertyDescriptor("instanceContext", getBeanClass());
		}
		pd.setDisplayName("DSE_instanceContext");
		pd.setShortDescription("Make an Instance of ContextName");
		// Stores an empty array under the enumerationValues attribute, which can be read back
		// through getValue on this descriptor.
		pd.setValue("enumerationValues", new Object[0]);
	} catch (Throwable t) {
		handleException(t);
	}
	return pd;
}

/**
 * Describes the no-argument isChained method, the same reader used by the chained property.
 */
@SuppressWarnings("unchecked")
public MethodDescriptor isChainedMethodDescriptor() {

	MethodDescriptor md = null;
	try {
		Method mn = null;
		try {
		
			Class cl[] = {};
			mn = getBeanClass().getMethod("isChained", cl);
		} catch (Throwable t) {
			handleException(t);
			mn = findMethod(getBeanClass(), "isChained", 0);
		}	
		try {
		
			ParameterDescriptor[] pd = {};
		
		
			md = new MethodDescriptor(mn, pd);
		} catch (Throwable t) {
			handleException(t);
			md = new MethodDescriptor(mn);
		}
	} catch (Throwable t) {
		handleException(t);
	}
	return md;
}

/**
 * Describes setContext(Context), with its parameter shown as context.
 */
@SuppressWarnings("unchecked")
public MethodDescriptor setContext_comibmdsebaseContextMethodDescriptor() {

	MethodDescriptor md = null;
	try {
		Method mn = null;
		try {
		
			Class cl[] = new Class[1];
			cl[0] = contextClass != null ? contextClass : (contextClass = com.ibm.dse.gui.DSEPanelBeanInfo.class$("com.ibm.dse.base.Context"));
			mn = getBeanClass().getMethod("setContext", cl);
		} catch (Throwable t) {
			handleException(t);
			mn = findMethod(getBeanClass(), "setContext", 1);
		}	
		try {
		
			ParameterDescriptor[] pd = new ParameterDescriptor[1];
		
			pd[0] = new ParameterDescriptor();
		
			pd[0].setName("arg1");
			pd[0].setDisplayName("context");
		
			md = new MethodDescriptor(mn, pd);
		} catch (Throwable t) {
			handleException(t);
			md = new MethodDescriptor(mn);
		}
	} catch (Throwable t) {
		handleException(t);
	}
	return md;
}

/**
 * Describes the two-argument setContextName(String, boolean), separate from the one-argument
 * setter behind the contextName property; its parameters show as contextName and mInstance.
 */
@SuppressWarnings("unchecked")
public MethodDescriptor setContextName_javalangString_booleanMethodDescriptor() {

	MethodDescriptor md = null;
	try {
		Method mn = null;
		try {
		
			Class cl[] = new Class[2];
			cl[0] = stringClass != null ? stringClass : (stringClass = com.ibm.dse.gui.DSEPanelBeanInfo.class$("java.lang.String"));
			cl[1] = Boolean.TYPE;
			mn = getBeanClass().getMethod("setContextName", cl);
		} catch (Throwable t) {
			handleException(t);
			// Falls back to any public setContextName taking two parameters.
			mn = findMethod(getBeanClass(), "setContextName", 2);
		}	
		try {
		
			ParameterDescriptor[] pd = new ParameterDescriptor[2];
		
			pd[0] = new ParameterDescriptor();
		
			pd[0].setName("arg1");
			pd[0].setDisplayName("contextName");
			pd[1] = new ParameterDescriptor();
		
			pd[1].setName("arg2");
			pd[1].setDisplayName("mInstance");
		
			md = new MethodDescriptor(mn, pd);
		} catch (Throwable t) {
			handleException(t);
			md = new MethodDescriptor(mn);
		}
	} catch (Throwable t) {
		handleException(t);
	}
	return md;
}

/**
 * Describes setValueAt(String, Object), with its parameters shown as aCompositeKey and aDataValue.
 */
@SuppressWarnings("unchecked")
public MethodDescriptor setValueAt_javalangString_javalangObjectMethodDescriptor() {

	MethodDescriptor md = null;
	try {
		Method mn = null;
		try {
		
			Class cl[] = new Class[2];
			cl[0] = stringClass != null ? stringClass : (stringClass = com.ibm.dse.gui.DSEPanelBeanInfo.class$("java.lang.String"));
			cl[1] = objectClass != null ? objectClass : (objectClass = com.ibm.dse.gui.DSEPanelBeanInfo.class$("java.lang.Object"));
			mn = getBeanClass().getMethod("setValueAt", cl);
		} catch (Throwable t) {
			handleException(t);
			mn = findMethod(getBeanClass(), "setValueAt", 2);
		}	
		try {
		
			ParameterDescriptor[] pd = new ParameterDescriptor[2];
		
			pd[0] = new ParameterDescriptor();
		
			pd[0].setName("arg1");
			pd[0].setDisplayName("aCompositeKey");
			pd[1] = new ParameterDescriptor();
		
			pd[1].setName("arg2");
			pd[1].setDisplayName("aDataValue");
		
			md = new MethodDescriptor(mn, pd);
		} catch (Throwable t) {
			handleException(t);
			md = new MethodDescriptor(mn);
		}
	} catch (Throwable t) {
		handleException(t);
	}
	return md;
}

/**
 * Describes the no-argument unchain method.
 */
@SuppressWarnings("unchecked")
public MethodDescriptor unchainMethodDescriptor() {

	MethodDescriptor md = null;
	try {
		Method mn = null;
		try {
		
			Class cl[] = {};
			mn = getBeanClass().getMethod("unchain", cl);
		} catch (Throwable t) {
			handleException(t);
			mn = findMethod(getBeanClass(), "unchain", 0);
		}	
		try {
		
			ParameterDescriptor[] pd = {};
		
		
			md = new MethodDescriptor(mn, pd);
		} catch (Throwable t) {
			handleException(t);
			md = new MethodDescriptor(mn);
		}
	} catch (Throwable t) {
		handleException(t);
	}
	return md;
}
	/**
	 * Loads a class by name and rethrows ClassNotFoundException as NoClassDefFoundError, an
	 * unchecked Error that the callers' Throwable catches still intercept.
	 */
	static Class class$(String className)
	{
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	/**
	 * These Class objects are filled lazily by the lookup expressions above and shared by all
	 * instances; a null field means that class has not been loaded yet.
	 */
	static Class objectClass;
	static Class stringClass;

	static Class contextClass;

	static Class dsePanelClass;

	static Class coordinationEventClass;
	
}
