/*
 * Describes the EntitiesListPanel bean to the java.beans Introspector and to visual builders by
 * listing its properties, methods, events and superclass info. Each public getter, such as
 * getPropertyDescriptors, calls one builder method per feature. Each builder first looks up the
 * target Method by its exact signature, falls back to findMethod by name and parameter count, then
 * wraps the result in a descriptor. The bean class is loaded by name once and cached in a static
 * field that all builders share. Failures are printed through handleException instead of being
 * thrown, so a builder may return null and callers must allow for null descriptors.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.TableRow;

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

public class EntitiesListPanelBeanInfo extends SimpleBeanInfo {
	private static final String COPYRIGHT = "(c) Copyright Example Vendor 2000. ";
	/**
	 * Cached result of getBeanClass, null until the first call loads it. Access is not
	 * synchronized, so two threads making the first call at the same time may both run
	 * Class.forName.
	 */
	static Class     beanClass          = null;
	public static Class getBeanClass() {
		if (beanClass == null) {
			try {
				beanClass =
					Class.forName("com.ibm.dse.tools.workbench.gui.EntitiesListPanel");
			} catch (java.lang.ClassNotFoundException exception) {
				// Turns the checked lookup failure into an Error so callers need no throws clause.
				// The builders catch Throwable, so there it ends as a printed stack trace and a
				// null descriptor.
				throw new java.lang.NoClassDefFoundError(exception.getMessage());
			}
		}
		return beanClass;
	}
	/**
	 * Returns the name without loading the class, so it works even when the class cannot be found.
	 */
	public static String getBeanClassName() {
		return "com.ibm.dse.tools.workbench.gui.EntitiesListPanel";
	}

	// Looks up a public method by its name and number of parameters.
	public static Method findMethod(Class cls, String methodName, int numParams) {
		try {
			// getMethods includes inherited public methods, so a match may come from a superclass.
			// The first match in the array wins, and that order is unspecified: with two overloads
			// of the same arity, for example two one-argument setRootEntity methods, either one
			// may be returned.
			Method[] methods = cls.getMethods();
			for (int i = 0; i < methods.length; i++) {
				if (methods[i]
					.getParameterTypes()
					.length
					== numParams
					&& methods[i].getName().equals(methodName))
					return methods[i];
			}
			return null;
		} catch (Throwable th) {}
		return null;
	}

	/**
	 * Describes the no-argument clear method. The name-and-arity search runs only after the exact
	 * lookup has thrown and its error has been printed.
	 */
	public MethodDescriptor clearMethodDescriptor() {
		MethodDescriptor mdc = null;
		try {
			MethodDescriptor mtd = null;
			Method method = null;
			try {
				Class[] params = {};
				method =
					getBeanClass().getMethod("clear", params);
			} catch (Throwable th) {
				handleException(th);
				method =
					findMethod(getBeanClass(), "clear", 0);
			}
			try {
				ParameterDescriptor[] pds = {};
				// The empty ParameterDescriptor array matches the zero arguments. If construction
				// fails, the one-argument constructor is tried, because it needs no parameter
				// metadata.
				mdc = new MethodDescriptor(method, pds);
			} catch (Throwable th) {
				handleException(th);
				mdc = new MethodDescriptor(method);
			}
		} catch (Throwable th) {
			// Reached if both constructors fail, so mdc is still null when it is returned.
			handleException(th);
		}
		return mdc;
	}

	/**
	 * Read-write property: the getter and the setter are resolved independently, and each has its
	 * own fallback.
	 */
	public PropertyDescriptor componentOrientationPropertyDescriptor() {
		PropertyDescriptor pdc = null;
		try {
			PropertyDescriptor mpd = null;
			Method getter = null;
			Method setter = null;
			try {
				Class[] cls = {};
				getter =
					getBeanClass().getMethod("getComponentOrientation", cls);
			} catch (Throwable th) {
				handleException(th);
				getter =
					findMethod(
						getBeanClass(),
						"getComponentOrientation",
						0);
			}
			try {
				// The exact setter signature takes one ComponentOrientation, while the fallback
				// only checks for one parameter of any type.
				Class[] cls = { ComponentOrientation.class };
				setter =
					getBeanClass().getMethod(
						"setComponentOrientation",
						cls);
			} catch (Throwable th) {
				handleException(th);
				setter =
					findMethod(
						getBeanClass(),
						"setComponentOrientation",
						1);
			}
			try {
				mpd =
					new PropertyDescriptor(
						"componentOrientation",
						getter,
						setter);
			} catch (Throwable th) {
				handleException(th);
				// This constructor looks on the bean class for the conventional get and set pair
				// and throws if either one is missing. The outer catch then makes the method
				// return null.
				mpd =
					new PropertyDescriptor(
						"componentOrientation",
						getBeanClass());
			}
			// Lists triples of display name, value and the Java expression for that value, so an
			// editor can offer the three orientations as choices and write the chosen constant out
			// as code.
			mpd.setValue(
				"enumerationValues",
				new Object[] {
					"UNKNOWN",
					ComponentOrientation.UNKNOWN,
					"java.awt.ComponentOrientation.UNKNOWN",
					"LEFT_TO_RIGHT",
					ComponentOrientation.LEFT_TO_RIGHT,
					"java.awt.ComponentOrientation.LEFT_TO_RIGHT",
					"RIGHT_TO_LEFT",
					ComponentOrientation.RIGHT_TO_LEFT,
					"java.awt.ComponentOrientation.RIGHT_TO_LEFT",
					});
			pdc = mpd;
		} catch (Throwable th) {
			handleException(th);
		}
		return pdc;
	}

	/**
	 * Only the getter is looked up and setter stays null, so the descriptor built on the first
	 * attempt is read-only.
	 */
	public PropertyDescriptor entitiesListPropertyDescriptor() {
		PropertyDescriptor pdc = null;
		try {
			PropertyDescriptor mpd = null;
			Method getter = null;
			Method setter = null;
			try {
				Class[] cls = {};
				getter =
					getBeanClass().getMethod("getEntitiesList", cls);
			} catch (Throwable th) {
				handleException(th);
				getter =
					findMethod(getBeanClass(), "getEntitiesList", 0);
			}
			try {
				mpd =
					new PropertyDescriptor(
						"entitiesList",
						getter,
						setter);
			} catch (Throwable th) {
				handleException(th);
				// The fallback also expects a setEntitiesList method by convention. On a class
				// that has only the getter it throws, and null is returned.
				mpd =
					new PropertyDescriptor(
						"entitiesList",
						getBeanClass());
			}
			pdc = mpd;
		} catch (Throwable th) {
			handleException(th);
		}
		return pdc;
	}

	/**
	 * Returns the superclass BeanInfo so that introspection also merges in the features the panel
	 * inherits.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		BeanInfo superBeans =
			null;
		Class superClass = null;
		try {
			BeanDescriptor beanDescriptors =
				getBeanDescriptor();
			// A null descriptor from getBeanDescriptor makes this line throw, and the method then
			// returns null.
			superClass = beanDescriptors.getBeanClass().getSuperclass();
		} catch (Throwable th) {
			return null;
		}
		try {
			// An IntrospectionException is ignored, which leaves superBeans null and the result
			// null.
			superBeans = Introspector.getBeanInfo(superClass);
		} catch (IntrospectionException ex) {
		} // try to find superclass info
		if (superBeans != null) {
			BeanInfo result[] = new BeanInfo[1];
			result[0] = superBeans;
			return result;
		} else
			return null;
	}

	/**
	 * Returns null if the bean class cannot be loaded. Unlike the other builders, it prints
	 * nothing in that case.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bdc = null;
		try {
			BeanDescriptor mbd = null;
			try {
				Class beanClass = getBeanClass();
				mbd =
					new BeanDescriptor(
						beanClass);
			} catch (Throwable th) {
				mbd = null;
			}
			bdc = mbd;
		} catch (Throwable th) {}
		return bdc;
	}

	public MethodDescriptor getEntitiesListMethodDescriptor() {
		MethodDescriptor mdc = null;
		try {
			MethodDescriptor mtd = null;
			Method method = null;
			try {
				Class[] params = {};
				method =
					getBeanClass().getMethod("getEntitiesList", params);
			} catch (Throwable th) {
				handleException(th);
				method =
					findMethod(getBeanClass(), "getEntitiesList", 0);
			}
			try {
				ParameterDescriptor[] pds = {};
				mdc = new MethodDescriptor(method, pds);
			} catch (Throwable th) {
				handleException(th);
				mdc = new MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		}
		return mdc;
	}

	public EventSetDescriptor[] getEventSetDescriptors() {
		EventSetDescriptor[] esds = null;
		try {
			// An empty array, rather than null, declares that the panel exposes no event sets. A
			// null return would tell the Introspector to find event sets by reflection.
			EventSetDescriptor[] events = {};
			esds = events;
		} catch (Throwable th) {
			handleException(th);
			esds = null;
		}
		return esds;
	}

	public MethodDescriptor[] getMethodDescriptors() {
		MethodDescriptor[] mdsc = null;
		try {
			// Five method descriptors. A builder that failed puts a null element here instead of
			// shortening the array.
			MethodDescriptor[] mdescriptors =
				{
					clearMethodDescriptor(),
					getEntitiesListMethodDescriptor(),
					getSelectedEntitiesMethodDescriptor(),
					getSelectedEntityMethodDescriptor(),
					setRootEntity_comibmdsetoolsworkbenchbaseTableRowMethodDescriptor(),
				};
			mdsc = mdescriptors;
		} catch (Throwable th) {
			handleException(th);
			mdsc = null;
		}
		return mdsc;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor[] mpds = null;
		try {
			// Ordered by property name. As with the method descriptors, each failed builder leaves
			// a null element.
			PropertyDescriptor[] pds =
				{
					componentOrientationPropertyDescriptor(),
					entitiesListPropertyDescriptor(),
					rootEntityPropertyDescriptor(),
					selectedEntitiesPropertyDescriptor(),
					selectedEntityPropertyDescriptor(),
				};
			mpds = pds;
		} catch (Throwable th) {
			handleException(th);
			mpds = null;
		}
		return mpds;
	}

	public MethodDescriptor getSelectedEntitiesMethodDescriptor() {
		MethodDescriptor mdc = null;
		try {
			MethodDescriptor mtd = null;
			Method method = null;
			try {
				Class[] params = {};
				method =
					getBeanClass().getMethod("getSelectedEntities", params);
			} catch (Throwable th) {
				handleException(th);
				method =
					findMethod(getBeanClass(), "getSelectedEntities", 0);
			}
			try {
				ParameterDescriptor[] pds = {};
				mdc = new MethodDescriptor(method, pds);
			} catch (Throwable th) {
				handleException(th);
				mdc = new MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		}
		return mdc;
	}

	public MethodDescriptor getSelectedEntityMethodDescriptor() {
		MethodDescriptor mdc = null;
		try {
			MethodDescriptor mtd = null;
			Method method = null;
			try {
				Class[] params = {};
				method =
					getBeanClass().getMethod("getSelectedEntity", params);
			} catch (Throwable th) {
				handleException(th);
				method =
					findMethod(getBeanClass(), "getSelectedEntity", 0);
			}
			try {
				ParameterDescriptor[] pds = {};
				mdc = new MethodDescriptor(method, pds);
			} catch (Throwable th) {
				handleException(th);
				mdc = new MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		}
		return mdc;
	}

	/**
	 * Prints to standard output and does not rethrow. Lookup failures that a fallback later
	 * recovers from therefore still print a stack trace.
	 */
	private void handleException(Throwable th) {
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		th.printStackTrace(System.out);
	}

	/**
	 * Describes the static main(String[]) method with one parameter, named arg1 and shown to users
	 * as args.
	 */
	public MethodDescriptor main_javalangString__MethodDescriptor() {
		MethodDescriptor mdc = null;
		try {
			MethodDescriptor mtd = null;
			Method method = null;
			try {
				Class[] params = { String[].class };
				method =
					getBeanClass().getMethod("main", params);
			} catch (Throwable th) {
				handleException(th);
				// The arity-1 fallback can match any public one-argument method named main.
				method =
					findMethod(getBeanClass(), "main", 1);
			}
			try {
				ParameterDescriptor[] pds =
					{
						new ParameterDescriptor(),
						};
				pds[0].setName("arg1");
				pds[0].setDisplayName("args");
				mdc = new MethodDescriptor(method, pds);
			} catch (Throwable th) {
				handleException(th);
				mdc = new MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		}
		return mdc;
	}

	/**
	 * Write-only property: only the setter taking a TableRow is resolved, and getter stays null.
	 */
	public PropertyDescriptor rootEntityPropertyDescriptor() {
		PropertyDescriptor pdc = null;
		try {
			PropertyDescriptor mpd = null;
			Method getter = null;
			Method setter = null;
			try {
				Class[] cls = { TableRow.class };
				setter =
					getBeanClass().getMethod(
						"setRootEntity",
						cls);
			} catch (Throwable th) {
				handleException(th);
				setter =
					findMethod(getBeanClass(), "setRootEntity", 1);
			}
			try {
				mpd =
					new PropertyDescriptor(
						"rootEntity",
						getter,
						setter);
			} catch (Throwable th) {
				handleException(th);
				mpd =
					new PropertyDescriptor(
						"rootEntity",
						getBeanClass());
			}
			// Marks the property as bound for tools, which then expect PropertyChangeEvents. The
			// descriptor itself does not make the bean fire any.
			mpd.setBound(true);
			pdc = mpd;
		} catch (Throwable th) {
			handleException(th);
		}
		return pdc;
	}

	/**
	 * Read-only, bound property: only getSelectedEntities is resolved.
	 */
	public PropertyDescriptor selectedEntitiesPropertyDescriptor() {
		PropertyDescriptor pdc = null;
		try {
			PropertyDescriptor mpd = null;
			Method getter = null;
			Method setter = null;
			try {
				Class[] cls = {};
				getter =
					getBeanClass().getMethod(
						"getSelectedEntities",
						cls);
			} catch (Throwable th) {
				handleException(th);
				getter =
					findMethod(
						getBeanClass(),
						"getSelectedEntities",
						0);
			}
			try {
				mpd =
					new PropertyDescriptor(
						"selectedEntities",
						getter,
						setter);
			} catch (Throwable th) {
				handleException(th);
				mpd =
					new PropertyDescriptor(
						"selectedEntities",
						getBeanClass());
			}
			mpd.setBound(true);
			pdc = mpd;
		} catch (Throwable th) {
			handleException(th);
		}
		return pdc;
	}

	/**
	 * Read-only, bound property built the same way, from getSelectedEntity alone.
	 */
	public PropertyDescriptor selectedEntityPropertyDescriptor() {
		PropertyDescriptor pdc = null;
		try {
			PropertyDescriptor mpd = null;
			Method getter = null;
			Method setter = null;
			try {
				Class[] cls = {};
				getter =
					getBeanClass().getMethod(
						"getSelectedEntity",
						cls);
			} catch (Throwable th) {
				handleException(th);
				getter =
					findMethod(
						getBeanClass(),
						"getSelectedEntity",
						0);
			}
			try {
				mpd =
					new PropertyDescriptor(
						"selectedEntity",
						getter,
						setter);
			} catch (Throwable th) {
				handleException(th);
				mpd =
					new PropertyDescriptor(
						"selectedEntity",
						getBeanClass());
			}
			mpd.setBound(true);
			pdc = mpd;
		} catch (Throwable th) {
			handleException(th);
		}
		return pdc;
	}

	/**
	 * Describes setRootEntity(TableRow), with its parameter named arg1 and shown as root. If the
	 * exact lookup fails, the arity-1 fallback may pick another one-argument setRootEntity
	 * overload.
	 */
	public MethodDescriptor setRootEntity_comibmdsetoolsworkbenchbaseTableRowMethodDescriptor() {
		MethodDescriptor mdc = null;
		try {
			MethodDescriptor mtd = null;
			Method method = null;
			try {
				Class[] params = { TableRow.class };
				method =
					getBeanClass().getMethod("setRootEntity", params);
			} catch (Throwable th) {
				handleException(th);
				method =
					findMethod(getBeanClass(), "setRootEntity", 1);
			}
			try {
				ParameterDescriptor[] pds =
					{
						new ParameterDescriptor(),
						};
				pds[0].setName("arg1");
				pds[0].setDisplayName("root");
				mdc = new MethodDescriptor(method, pds);
			} catch (Throwable th) {
				handleException(th);
				mdc = new MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		}
		return mdc;
	}

}
