/*
 * Supplies JavaBeans introspection data for the EuroConverter class: a bean descriptor, two bound
 * properties, four listed method descriptors and an empty event-set list, with the superclass's
 * BeanInfo added on top. Each descriptor builder first asks for the exact public signature through
 * getMethod and, if that throws, falls back to findMethod, which matches only by name and
 * parameter count. It then wraps the Method with named ParameterDescriptors. Every failure goes to
 * handleException, whose body is empty, so a descriptor that cannot be built comes back as null
 * instead of raising. The Class objects used are loaded lazily through Class.forName and kept in
 * static fields.
 */
package com.ibm.dse.gui;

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
 *  Dont use this class, it exists for infrastructure reasons only.
 */

public class EuroConverterBeanInfo extends SimpleBeanInfo {

	private static final String COPYRIGHT = "(c) Copyright Sample Vendor Ltd. 1998. ";

/**
 *  Dont use this method, it exists for infrastructure reasons only.
 */
private static void unusedMethod() {}
/**
 *  Dont use this method, it exists for infrastructure reasons only.
 */
public MethodDescriptor convertFromEuro_javalangString_javalangStringMethodDescriptor() {

	// Stays null if the outer catch is reached, and null is then what the method returns.
	MethodDescriptor methodDescriptor = null;

	try {
		Class aClass = null;

		Method method = null;

		try {

			Class cls[] = new Class[2];
			// Reads the cached String class and loads it only on first use. A
			// ClassNotFoundException is rethrown as NoClassDefFoundError, which the enclosing
			// catch of Throwable turns into the findMethod fallback.
			Class cls1 = stringClass;
			if( cls1 == null ) {
				try {
					cls1 = Class.forName( "java.lang.String" );
				}
				catch( ClassNotFoundException ex ) {
					throw new NoClassDefFoundError( ex.getMessage() );
				}

				stringClass = cls1;
			}
			cls[0] = cls1;
			// Once the block above has run, stringClass is no longer null, so this second lookup
			// just reuses the cached class.
			cls1 = stringClass;
			if( cls1 == null ) {
				try {
					cls1 = Class.forName( "java.lang.String" );
				}
				catch( ClassNotFoundException ex ) {
					throw new NoClassDefFoundError( ex.getMessage() );
				}

				stringClass = cls1;
			}
			cls[1] = cls1;
			// Throws NoSuchMethodException unless a public convertFromEuro(String, String) exists
			// on the bean class or its supertypes.
			method = getBeanClass().getMethod("convertFromEuro", cls);

		} catch (Throwable t) {
			handleException(t);
			// Takes the first public method named convertFromEuro with two parameters of any
			// types, or null if there is none.
			method = findMethod(getBeanClass(), "convertFromEuro", 2);
		}

		try {

			ParameterDescriptor parms[] = new ParameterDescriptor[2];
			ParameterDescriptor parm = null;
			parm = new ParameterDescriptor();
			// The parameter names are positional placeholders; the display names are the labels a
			// bean tool shows.
			parm.setName("arg1");
			parm.setDisplayName("amount");
			parms[0] = parm;
			parm = new ParameterDescriptor();
			parm.setName("arg2");
			parm.setDisplayName("targetCurrencyId");
			parms[1] = parm;

			// A null method makes this constructor and the one-argument fallback both fail, so the
			// outer catch leaves the result null.
			methodDescriptor = new MethodDescriptor(method, parms);

		} catch (Throwable t) {
			handleException(t);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable t) {
		handleException(t);
	}

	return methodDescriptor;
}
/**
 *  Dont use this method, it exists for infrastructure reasons only.
 */
public MethodDescriptor convertToEuro_javalangString_javalangStringMethodDescriptor() {

	MethodDescriptor methodDescriptor = null;

	try {
		Class aClass = null;

		Method method = null;

		try {

			Class cls[] = new Class[2];
			Class cls1 = stringClass;
			if( cls1 == null ) {
				try {
					cls1 = Class.forName( "java.lang.String" );
				}
				catch( ClassNotFoundException ex ) {
					throw new NoClassDefFoundError( ex.getMessage() );
				}

				stringClass = cls1;
			}
			cls[0] = cls1;
			cls1 = stringClass;
			if( cls1 == null ) {
				try {
					cls1 = Class.forName( "java.lang.String" );
				}
				catch( ClassNotFoundException ex ) {
					throw new NoClassDefFoundError( ex.getMessage() );
				}

				stringClass = cls1;
			}
			cls[1] = cls1;
			// Same lookup as convertFromEuro, with an exact (String, String) signature first and
			// then a search by name and two parameters.
			method = getBeanClass().getMethod("convertToEuro", cls);

		} catch (Throwable t) {
			handleException(t);
			method = findMethod(getBeanClass(), "convertToEuro", 2);
		}

		try {

			ParameterDescriptor parms[] = new ParameterDescriptor[2];
			ParameterDescriptor parm = null;
			parm = new ParameterDescriptor();
			parm.setName("arg1");
			parm.setDisplayName("amount");
			parms[0] = parm;
			parm = new ParameterDescriptor();
			parm.setName("arg2");
			// The second argument is the source currency here, where convertFromEuro names it the
			// target currency.
			parm.setDisplayName("sourceCurrencyId");
			parms[1] = parm;

			methodDescriptor = new MethodDescriptor(method, parms);

		} catch (Throwable t) {
			handleException(t);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable t) {
		handleException(t);
	}

	return methodDescriptor;
}
/**
 *  Dont use this method, it exists for infrastructure reasons only.
 */
public PropertyDescriptor euroCurrenciesPropertyDescriptor() {
	java.beans.PropertyDescriptor propertyDescriptor = null;

	try {
		try {
			Class aClass = null;

			Method getMethod = null;

			try {
				Class cls[] = new Class[0];
				// A zero-length type array selects the no-argument getter.
				getMethod = getBeanClass().getMethod("getEuroCurrencies", cls);
			} catch (Throwable t) {
				handleException(t);
				getMethod = findMethod(getBeanClass(), "getEuroCurrencies", 0);
			}

			// Passing null as the write method registers euroCurrencies as a read-only property.
			propertyDescriptor = new java.beans.PropertyDescriptor("euroCurrencies", getMethod, null);

		} catch (Throwable t) {
			handleException(t);
			// This constructor requires both a getter and a setter following bean naming. If they
			// are not found it throws, and the outer catch returns null without running setBound.
			propertyDescriptor = new java.beans.PropertyDescriptor("euroCurrencies", getBeanClass());
		}

		// Marks the property as bound, which tells tools that the bean fires PropertyChangeEvents
		// when it changes.
		propertyDescriptor.setBound(true);
		// Attaches a named attribute with the value false, which tools can read back through
		// getValue on the descriptor.
		propertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (Throwable t) {
		handleException(t);
	}

	return propertyDescriptor;
}
/**
 *  Dont use this method, it exists for infrastructure reasons only.
 */
public static Method findMethod(Class aClass, String methodName, int numParameters) {

	try {
		// getMethods returns public methods, inherited ones included. When overloads share the
		// same parameter count, the first one in array order wins. Any throwable, such as one from
		// a null class, yields null.
		Method methodList [] = aClass.getMethods();
		for (int i = 0; i < methodList.length; i++) {
			Method method = methodList[i];
			if ((method.getParameterTypes ()).length == numParameters && method.getName().equals(methodName))
				return method;
		}
		return null;
	} catch (Throwable t) {
		return null;
	}
}
/**
 *  Dont use this method, it exists for infrastructure reasons only.
 */
public BeanInfo[] getAdditionalBeanInfo() {

	Class superCls = null;
	BeanInfo superBI = null;

	// Get the superclass of the bean class. (If any)
	try {
		// If getBeanDescriptor returned null, the resulting NullPointerException is caught and no
		// additional BeanInfo is reported.
		superCls = getBeanDescriptor().getBeanClass().getSuperclass();
	}
	catch (Throwable t) {
		return null;
	}

	// Get the BeanInfo for the superclass. (If any)
	try {
		// An IntrospectionException is ignored, which leaves superBI null and makes the method
		// return null.
		superBI = Introspector.getBeanInfo(superCls);
	}
	catch (IntrospectionException ex) {
	}

	// Combine our BeanInfo with that of the superclass.
	if (superBI != null)
		return new BeanInfo[] {superBI};
	else
		return null;
}

/**
 * Lazily filled caches of loaded classes, shared by every descriptor builder in this class.
 */
static Class stringClass;
static Class hashtableClass;
static Class euroConverterClass;
/**
 * @return java.lang.Class
 */
public static Class getBeanClass() {
	// A NoClassDefFoundError thrown here propagates to the caller. The descriptor builders catch
	// it inside their own try blocks.
	Class cls = euroConverterClass;
	if( cls == null ) {
		try {
			cls = Class.forName( "com.ibm.dse.gui.EuroConverter" );
		}
		catch( ClassNotFoundException ex ) {
			throw new NoClassDefFoundError( ex.getMessage() );
		}

		euroConverterClass = cls;
	}

	return cls;
}
/**
 * @return java.lang.String
 */
public static String getBeanClassName() {
	// Returns the name as a constant without loading the class.
	return "com.ibm.dse.gui.EuroConverter";
}
/**
 *  Dont use this method, it exists for infrastructure reasons only.
 */
public java.beans.BeanDescriptor getBeanDescriptor() {
	BeanDescriptor beanDescriptor = null;

	try {
		// Repeats the lazy load of the bean class. Any failure is swallowed and the method returns
		// null.
		Class c = euroConverterClass;
		if( c == null ) {
			try {
				c = Class.forName( "com.ibm.dse.gui.EuroConverter" );
			}
			catch( ClassNotFoundException ex ) {
				throw new NoClassDefFoundError( ex.getMessage() );
			}

			euroConverterClass = c;
		}
		beanDescriptor = new BeanDescriptor(c);

	} catch (Throwable t) {
	}

	return beanDescriptor;
}
/**
 *  Dont use this method, it exists for infrastructure reasons only.
 */
public MethodDescriptor getEuropeanCurrenciesMethodDescriptor() {

	MethodDescriptor methodDescriptor = null;

	try {
		Class aClass = null;

		Method method = null;

		try {

			Class cls[] = new Class[0];
			// Exact lookup of the no-argument getEuropeanCurrencies. The fallback below matches by
			// name with zero parameters.
			method = getBeanClass().getMethod("getEuropeanCurrencies", cls);

		} catch (Throwable t) {
			handleException(t);
			method = findMethod(getBeanClass(), "getEuropeanCurrencies", 0);
		}

		try {

			// An empty array records that the method takes no parameters.
			ParameterDescriptor parms[] = new ParameterDescriptor[0];

			methodDescriptor = new MethodDescriptor(method, parms);

		} catch (Throwable t) {
			handleException(t);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable t) {
		handleException(t);
	}

	return methodDescriptor;
}
/**
 *  Dont use this method, it exists for infrastructure reasons only.
 */
public EventSetDescriptor[] getEventSetDescriptors() {

	try {
		// An empty array declares that the bean has no event sets. Returning null would instead
		// let the Introspector discover event sets by reflection.
		EventSetDescriptor[] eventSetDescriptors = new EventSetDescriptor[0];

		return eventSetDescriptors;
	} catch (Throwable t) {
		handleException(t);
		return null;
	}
}
/**
 *  Dont use this method, it exists for infrastructure reasons only.
 */
public MethodDescriptor[] getMethodDescriptors() {

	try {
		// Fixed at four slots. Any slot holds null if its builder failed, and the setCurrency
		// descriptor is not among them.
		MethodDescriptor[] methodDescriptors = new MethodDescriptor[4];
		methodDescriptors[0] = convertFromEuro_javalangString_javalangStringMethodDescriptor();
		methodDescriptors[1] = convertToEuro_javalangString_javalangStringMethodDescriptor();
		methodDescriptors[2] = getEuropeanCurrenciesMethodDescriptor();
		methodDescriptors[3] = modifyCurrencyLabel_javalangString_javalangStringMethodDescriptor();

		return methodDescriptors;
	} catch (Throwable t) {
		handleException(t);
		return null;
	}
}
/**
 *  Dont use this method, it exists for infrastructure reasons only.
 */
public PropertyDescriptor[] getPropertyDescriptors() {

	try {
		// Two slots, euroCurrencies then labelCurrencies. Either can be null if its descriptor
		// could not be built.
		PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[2];
		propertyDescriptors[0] = euroCurrenciesPropertyDescriptor();
		propertyDescriptors[1] = labelCurrenciesPropertyDescriptor();

		return propertyDescriptors;
	} catch (Throwable t) {
		handleException(t);
		return null;
	}
}
/**
 *  Dont use this method, it exists for infrastructure reasons only.
 */
private void handleException(Throwable t) {
}
/**
 *  Dont use this method, it exists for infrastructure reasons only.
 */
public PropertyDescriptor labelCurrenciesPropertyDescriptor() {
	java.beans.PropertyDescriptor propertyDescriptor = null;

	try {
		try {
			Class aClass = null;

			Method getMethod = null;

			try {
				Class cls[] = new Class[0];
				getMethod = getBeanClass().getMethod("getLabelCurrencies", cls);
			} catch (Throwable t) {
				handleException(t);
				getMethod = findMethod(getBeanClass(), "getLabelCurrencies", 0);
			}

			Method setMethod = null;

			try {
				Class cls[] = new Class[1];
				// The setter parameter type is com.ibm.dse.base.Hashtable, loaded by name and
				// cached in hashtableClass.
				Class cls1 = hashtableClass;
				if( cls1 == null ) {
					try {
						cls1 = Class.forName( "com.ibm.dse.base.Hashtable" );
					}
					catch( ClassNotFoundException ex ) {
						throw new NoClassDefFoundError( ex.getMessage() );
					}

					hashtableClass = cls1;
				}
				cls[0] = cls1;
				// Needs setLabelCurrencies to accept exactly that Hashtable type, otherwise any
				// one-argument method with that name found by findMethod is used.
				setMethod = getBeanClass().getMethod("setLabelCurrencies", cls);
			} catch (Throwable t) {
				handleException(t);
				setMethod = findMethod(getBeanClass(), "setLabelCurrencies", 1);
			}

			// With both a getter and a setter, labelCurrencies is read-write, unlike
			// euroCurrencies.
			propertyDescriptor = new java.beans.PropertyDescriptor("labelCurrencies", getMethod, setMethod);

		} catch (Throwable t) {
			handleException(t);
			propertyDescriptor = new java.beans.PropertyDescriptor("labelCurrencies", getBeanClass());
		}

		// Bound like euroCurrencies, but no design-time attribute is set here.
		propertyDescriptor.setBound(true);

	} catch (Throwable t) {
		handleException(t);
	}

	return propertyDescriptor;
}
/**
 *  Dont use this method, it exists for infrastructure reasons only.
 */
public MethodDescriptor modifyCurrencyLabel_javalangString_javalangStringMethodDescriptor() {

	MethodDescriptor methodDescriptor = null;

	try {
		Class aClass = null;

		Method method = null;

		try {

			Class cls[] = new Class[2];
			Class cls1 = stringClass;
			if( cls1 == null ) {
				try {
					cls1 = Class.forName( "java.lang.String" );
				}
				catch( ClassNotFoundException ex ) {
					throw new NoClassDefFoundError( ex.getMessage() );
				}

				stringClass = cls1;
			}
			cls[0] = cls1;
			cls1 = stringClass;
			if( cls1 == null ) {
				try {
					cls1 = Class.forName( "java.lang.String" );
				}
				catch( ClassNotFoundException ex ) {
					throw new NoClassDefFoundError( ex.getMessage() );
				}

				stringClass = cls1;
			}
			cls[1] = cls1;
			method = getBeanClass().getMethod("modifyCurrencyLabel", cls);

		} catch (Throwable t) {
			handleException(t);
			method = findMethod(getBeanClass(), "modifyCurrencyLabel", 2);
		}

		try {

			ParameterDescriptor parms[] = new ParameterDescriptor[2];
			ParameterDescriptor parm = null;
			parm = new ParameterDescriptor();
			parm.setName("arg1");
			// First parameter is the currency's ISO code, second the label text.
			parm.setDisplayName("ISO_code");
			parms[0] = parm;
			parm = new ParameterDescriptor();
			parm.setName("arg2");
			parm.setDisplayName("label");
			parms[1] = parm;

			methodDescriptor = new MethodDescriptor(method, parms);

		} catch (Throwable t) {
			handleException(t);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable t) {
		handleException(t);
	}

	return methodDescriptor;
}
/**
 *  Dont use this method, it exists for infrastructure reasons only.
 */
public MethodDescriptor setCurrency_javalangString_javalangString_javalangString_intMethodDescriptor() {

	MethodDescriptor methodDescriptor = null;

	try {
		Class aClass = null;

		Method method = null;

		try {

			// The signature is three Strings followed by an int, so it takes four slots.
			Class cls[] = new Class[4];
			Class cls1 = stringClass;
			if( cls1 == null ) {
				try {
					cls1 = Class.forName( "java.lang.String" );
				}
				catch( ClassNotFoundException ex ) {
					throw new NoClassDefFoundError( ex.getMessage() );
				}

				stringClass = cls1;
			}
			cls[0] = cls1;
			cls1 = stringClass;
			if( cls1 == null ) {
				try {
					cls1 = Class.forName( "java.lang.String" );
				}
				catch( ClassNotFoundException ex ) {
					throw new NoClassDefFoundError( ex.getMessage() );
				}

				stringClass = cls1;
			}
			cls[1] = cls1;
			cls1 = stringClass;
			if( cls1 == null ) {
				try {
					cls1 = Class.forName( "java.lang.String" );
				}
				catch( ClassNotFoundException ex ) {
					throw new NoClassDefFoundError( ex.getMessage() );
				}

				stringClass = cls1;
			}
			cls[2] = cls1;
			// Primitive int needs no lookup because int.class is a compile-time constant.
			cls[3] = int.class;
			method = getBeanClass().getMethod("setCurrency", cls);

		} catch (Throwable t) {
			handleException(t);
			// Fallback match by name and four parameters, regardless of their types.
			method = findMethod(getBeanClass(), "setCurrency", 4);
		}

		try {

			ParameterDescriptor parms[] = new ParameterDescriptor[4];
			ParameterDescriptor parm = null;
			parm = new ParameterDescriptor();
			parm.setName("arg1");
			parm.setDisplayName("ISO_code");
			parms[0] = parm;
			parm = new ParameterDescriptor();
			parm.setName("arg2");
			parm.setDisplayName("label");
			parms[1] = parm;
			parm = new ParameterDescriptor();
			parm.setName("arg3");
			parm.setDisplayName("rate");
			parms[2] = parm;
			parm = new ParameterDescriptor();
			parm.setName("arg4");
			parm.setDisplayName("decimalNb");
			parms[3] = parm;

			methodDescriptor = new MethodDescriptor(method, parms);

		} catch (Throwable t) {
			handleException(t);
			methodDescriptor = new MethodDescriptor(method);
		}

		// If both descriptor constructions failed, methodDescriptor is null here, and the outer
		// catch makes the method return null.
		methodDescriptor.setShortDescription("setCurrency(java.lang.String, java.lang.String, java.lang.String, int)");

	} catch (Throwable t) {
		handleException(t);
	}

	return methodDescriptor;
}
}
