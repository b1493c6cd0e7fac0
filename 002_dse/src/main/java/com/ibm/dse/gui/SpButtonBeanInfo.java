/*
 * Supplies JavaBeans introspection metadata for the SpButton component: 71 property descriptors,
 * an action event set and a focus event set, an empty method list, two icon images, and the
 * superclass BeanInfo as additional info. Each property builder first resolves accessor Methods by
 * exact signature with Class.getMethod. If that fails it tries findMethod's name-and-arity scan,
 * and if building the descriptor still fails it uses the descriptor constructors that find
 * accessors by naming convention. Every failure is handed to handleException, and no Throwable
 * leaves a builder; a builder whose fallbacks also fail returns null, and that null goes into the
 * arrays given to the Introspector. Class objects for parameter and listener types are loaded
 * lazily by name and cached in static fields shared by all builders, and getBeanClass does the
 * same for SpButton itself.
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

/**
 * Extends SimpleBeanInfo, so methods not overridden here keep their inherited defaults. For
 * example, getDefaultPropertyIndex and getDefaultEventIndex report -1 (no default), and getIcon
 * uses the inherited loadImage.
 */
public class SpButtonBeanInfo extends SimpleBeanInfo {
	private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998, 2000. ";
	/**
	 * Each of these static Class caches starts null and is filled by the first builder that loads
	 * its class by name, then read by every later builder. There is no locking, so two threads
	 * making a first call may both load the class and both store the same Class object.
	 */
	static Class cursorClass;
	static Class focusListenerClass;
	static Class focusEventClass;
	static Class navigationParametersClass;
	static Class iconClass;
	static Class actionListenerClass;
	static Class stringClass;
	static Class layoutManagerClass;
	static Class insetsClass;
	static Class rectangleClass;
	static Class actionEventClass;
	static Class buttonModelClass;
	static Class componentClass;
	static Class dimensionClass;
	/**
	 * Cache for the bean class itself, written by getBeanClass and getBeanDescriptor. It is set
	 * only after a successful load, so when SpButton cannot be loaded, every later call tries
	 * Class.forName again.
	 */
	static Class spButtonClass;

	private static void init() {
	}

	/**
	 * Builds the descriptor for ActionListener.actionPerformed, the single listener method of the
	 * action event set. actionEventSetDescriptor calls it first and places its result, null
	 * included, at index 0 of that event set's method array.
	 */
	public MethodDescriptor actionactionPerformed_javaawteventActionEventMethodEventDescriptor() {
		MethodDescriptor mdesc = null;
		try {
			Method method = null;
			try {
				// Exact-signature lookup first: actionPerformed with one ActionEvent parameter,
				// resolved on the listener interface rather than on SpButton, so this step does
				// not depend on the bean class loading.
				Class[] parameterTypes = new Class[1];
				Class cls1 = actionEventClass;
				// Load-and-cache step used throughout the class: a ClassNotFoundException is
				// rethrown as NoClassDefFoundError. Inside this try, that error is still caught
				// below, because the catch takes any Throwable, and control moves to the
				// name-based search.
				if (cls1 == null) {
					try {
						cls1 = Class.forName("java.awt.event.ActionEvent");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					actionEventClass = cls1;
				}
				parameterTypes[0] = cls1;
				Class cls0 = actionListenerClass;
				if (cls0 == null) {
					try {
						cls0 = Class.forName("java.awt.event.ActionListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					actionListenerClass = cls0;
				}
				method = cls0.getMethod("actionPerformed", parameterTypes);
			} catch (Throwable e) {
				// Fallback when the exact lookup fails: take the first public method named
				// actionPerformed with one parameter. A load failure inside this catch block is
				// not caught by it, so it jumps to the outermost catch and the method returns
				// null.
				handleException(e);
				Class cls0 = actionListenerClass;
				if (cls0 == null) {
					try {
						cls0 = Class.forName("java.awt.event.ActionListener");
					} catch (ClassNotFoundException e1) {
						throw new NoClassDefFoundError(e1.getMessage());
					}
					actionListenerClass = cls0;
				}
				method = findMethod(cls0, "actionPerformed", 1);
			}
			try {
				// One ParameterDescriptor per parameter of actionPerformed; only its programmatic
				// and display names are set, and the parameter type comes from the Method itself.
				ParameterDescriptor methodParameterDescriptors[] = new ParameterDescriptor[1];
				ParameterDescriptor properties0 = new ParameterDescriptor();
				properties0.setName("arg1");
				properties0.setDisplayName("actionEvent");
				methodParameterDescriptors[0] = properties0;
				mdesc = new MethodDescriptor(method, methodParameterDescriptors);
			} catch (Throwable e) {
				handleException(e);
				// If building the parameter descriptors fails, the descriptor is made without
				// them, so tools still see the listener method but without parameter names.
				mdesc = new MethodDescriptor(method);
			}
			// Reached only after one of the two constructors above succeeded, so mdesc is non-null
			// here. If both failed, the second failure came from inside a catch block and went
			// straight to the outer catch, skipping these lines.
			mdesc.setShortDescription("Event fired on clicking the button");
			// Stored as a named attribute in the descriptor's key/value table, readable with
			// getValue("preferred"). This is separate from the boolean that
			// FeatureDescriptor.setPreferred controls.
			mdesc.setValue("preferred", new Boolean(true));
		} catch (Throwable e) {
			handleException(e);
		}
		return mdesc;
	}

	/**
	 * Describes actionCommand as a read-write String property; apart from the short description it
	 * sets no bound, expert or design-time attribute. Every property builder below follows the
	 * same three stages: exact getMethod, then findMethod by name and arity, then the
	 * convention-based PropertyDescriptor constructor.
	 */
	public PropertyDescriptor actionCommandPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					// A zero-length parameter array makes getMethod match only a public
					// no-argument getActionCommand, inherited ones included.
					getter = getBeanClass().getMethod("getActionCommand", getterParms);
				} catch (Throwable e) {
					handleException(e);
					// Name-and-arity fallback. If it also finds nothing, the getter stays null and
					// the three-argument constructor below decides whether a descriptor can still
					// be made.
					getter = findMethod(getBeanClass(), "getActionCommand", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					// stringClass is shared with the dataToClear, helpID, name, text, toolTipText
					// and type builders. Because getPropertyDescriptors calls this builder first,
					// it is normally the one that fills the field for the others.
					Class cls1 = stringClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.lang.String");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						stringClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setActionCommand", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setActionCommand", 1);
				}
				// Throws IntrospectionException when the accessors disagree, for example when the
				// getter returns a type other than the setter's parameter type. Control then moves
				// to the convention-based fallback.
				pdesc = new PropertyDescriptor("actionCommand", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				// Convention-based fallback: the two-argument constructor itself looks for
				// isActionCommand, then getActionCommand, and also setActionCommand on SpButton.
				// If either accessor is missing it throws from inside this catch, the outer catch
				// takes it, and null is returned.
				pdesc = new PropertyDescriptor("actionCommand", getBeanClass());
			}
			// Runs only when pdesc was built by one of the two constructors above.
			pdesc.setShortDescription("Command string sent to action listeners");
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Builds the "action" event set: listener type ActionListener, one listener method descriptor
	 * from the helper above, and SpButton's addActionListener and removeActionListener as
	 * registration methods. getEventSetDescriptors places it at index 0.
	 */
	public EventSetDescriptor actionEventSetDescriptor() {
		EventSetDescriptor edesc = null;
		try {
			try {
				MethodDescriptor methodDescriptors[] = new MethodDescriptor[1];
				// Entry 0 takes the helper's result unchanged, which is null if the helper failed
				// at every step.
				methodDescriptors[0] = actionactionPerformed_javaawteventActionEventMethodEventDescriptor();
				Method addMethod = null;
				try {
					Class[] addMethodParameterws = new Class[1];
					// By now the helper call above has usually filled actionListenerClass, so this
					// load-and-cache block normally just reads the field.
					Class cls1 = actionListenerClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.awt.event.ActionListener");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						actionListenerClass = cls1;
					}
					addMethodParameterws[0] = cls1;
					// For the exact lookup, the registration method must be public on SpButton and
					// take exactly one ActionListener.
					addMethod = getBeanClass().getMethod("addActionListener", addMethodParameterws);
				} catch (Throwable e) {
					handleException(e);
					// Falls back to the first public one-parameter addActionListener on SpButton,
					// whatever its parameter type.
					addMethod = findMethod(getBeanClass(), "addActionListener", 1);
				}
				Method removeMethod = null;
				try {
					Class[] removeMethodParameterws = new Class[1];
					Class cls1 = actionListenerClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.awt.event.ActionListener");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						actionListenerClass = cls1;
					}
					removeMethodParameterws[0] = cls1;
					removeMethod = getBeanClass().getMethod("removeActionListener", removeMethodParameterws);
				} catch (Throwable e) {
					handleException(e);
					// Same one-parameter, name-only fallback for the removal method; a null here
					// is passed on to the constructor unchanged.
					removeMethod = findMethod(getBeanClass(), "removeActionListener", 1);
				}
				// Third read of the same cache, this time for the listener-type argument of the
				// constructor. It needs a new local because the earlier ones were scoped to their
				// own try blocks.
				Class cls1 = actionListenerClass;
				if (cls1 == null) {
					try {
						cls1 = Class.forName("java.awt.event.ActionListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					actionListenerClass = cls1;
				}
				// Primary construction from the prepared pieces. If it throws, the string-based
				// constructor below repeats the whole lookup by name.
				edesc = new EventSetDescriptor("action", cls1, methodDescriptors, addMethod, removeMethod);
			} catch (Throwable e) {
				handleException(e);
				// Fallback path: pass method names instead of Method objects, and let
				// EventSetDescriptor find actionPerformed on the listener type and the add and
				// remove methods on SpButton. Any failure here reaches the outer catch and yields
				// null.
				String[] listenerMethodNames = new String[1];
				listenerMethodNames[0] = "actionPerformed";
				Class cls1 = getBeanClass();
				Class cls4 = actionListenerClass;
				if (cls4 == null) {
					try {
						cls4 = Class.forName("java.awt.event.ActionListener");
					} catch (ClassNotFoundException e1) {
						throw new NoClassDefFoundError(e1.getMessage());
					}
					actionListenerClass = cls4;
				}
				edesc = new EventSetDescriptor(cls1, "action", cls4, listenerMethodNames, "addActionListener", "removeActionListener");
			}
			// Applied on whichever path produced edesc. The display name "actionEvents" is only
			// what tools show; the set name "action" is what was used for construction.
			edesc.setDisplayName("actionEvents");
			edesc.setShortDescription("All action events");
		} catch (Throwable e) {
			handleException(e);
		}
		return edesc;
	}

	/**
	 * Boolean property whose getter uses the get prefix rather than is; it is marked bound and
	 * given a prefixed display name. If the convention fallback runs, the two-argument constructor
	 * tries isActivatedOkKey before getActivatedOkKey, so either spelling works on that path.
	 */
	public PropertyDescriptor activatedOkKeyPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getActivatedOkKey", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getActivatedOkKey", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					// new boolean[0].getClass() is the array class boolean[], and its component
					// type is the primitive boolean.class. The exact lookup therefore matches
					// setActivatedOkKey(boolean) but not a setActivatedOkKey(Boolean) overload.
					setterParms[0] = (new boolean[0].getClass()).getComponentType();
					setter = getBeanClass().getMethod("setActivatedOkKey", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setActivatedOkKey", 1);
				}
				pdesc = new PropertyDescriptor("activatedOkKey", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("activatedOkKey", getBeanClass());
			}
			// Declares that the bean fires PropertyChangeEvents for this property; the descriptor
			// only records the claim and does not make the bean fire anything.
			pdesc.setBound(true);
			// Tools show this name, while the programmatic name activatedOkKey remains the one
			// used for accessor lookup and for getName.
			pdesc.setDisplayName("DSE_activatedOkKey");
			pdesc.setShortDescription("Ok key is active or not");
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Float-valued property shown only as expert. The primitive float type is obtained through an
	 * empty float array, in the same way the boolean builders obtain boolean.
	 */
	public PropertyDescriptor alignmentXPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getAlignmentX", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getAlignmentX", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					// The parameter must be the primitive float. A one-parameter setAlignmentX
					// taking double or Float would fail the exact lookup, but findMethod below
					// accepts any single-parameter method of that name.
					setterParms[0] = (new float[0].getClass()).getComponentType();
					setter = getBeanClass().getMethod("setAlignmentX", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setAlignmentX", 1);
				}
				pdesc = new PropertyDescriptor("alignmentX", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("alignmentX", getBeanClass());
			}
			// Expert features are meant for advanced users, and a tool may hide them from its
			// default view.
			pdesc.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Same shape as alignmentXPropertyDescriptor for the vertical axis, placed at index 3 of the
	 * property array. The two builders differ only in the property name and the accessor names.
	 */
	public PropertyDescriptor alignmentYPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getAlignmentY", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getAlignmentY", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					setterParms[0] = (new float[0].getClass()).getComponentType();
					setter = getBeanClass().getMethod("setAlignmentY", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setAlignmentY", 1);
				}
				pdesc = new PropertyDescriptor("alignmentY", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("alignmentY", getBeanClass());
			}
			pdesc.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Expert boolean property read through getAutoscrolls, not isAutoscrolls. The exact lookup
	 * finds only the get-prefixed form, while the convention-based fallback would accept either.
	 */
	public PropertyDescriptor autoscrollsPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getAutoscrolls", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getAutoscrolls", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					setterParms[0] = (new boolean[0].getClass()).getComponentType();
					setter = getBeanClass().getMethod("setAutoscrolls", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setAutoscrolls", 1);
				}
				pdesc = new PropertyDescriptor("autoscrolls", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("autoscrolls", getBeanClass());
			}
			pdesc.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-write property whose setter takes a java.awt.Rectangle; only a short description is
	 * set, with no bound or expert flag.
	 */
	public PropertyDescriptor boundsPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getBounds", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getBounds", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					// rectangleClass is used by this builder alone, so it stays null until this
					// builder first runs.
					Class cls1 = rectangleClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.awt.Rectangle");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						rectangleClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setBounds", setterParms);
				} catch (Throwable e) {
					handleException(e);
					// findMethod considers only one-parameter methods, so a setBounds overload
					// with four parameters is never picked here.
					setter = findMethod(getBeanClass(), "setBounds", 1);
				}
				pdesc = new PropertyDescriptor("bounds", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("bounds", getBeanClass());
			}
			pdesc.setShortDescription("The bounding rectangle of the component");
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only property backed by getClass. Because getClass is a public method of Object, the
	 * exact lookup succeeds whenever SpButton itself loads.
	 */
	public PropertyDescriptor classPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					// If SpButton cannot be loaded, getBeanClass throws here and again in each
					// fallback, each time from inside a catch block. The error therefore passes
					// outward stage by stage and the builder returns null, and the same happens in
					// every property builder.
					getter = getBeanClass().getMethod("getClass", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getClass", 0);
				}
				// No setter is looked up; a null write method is what makes the resulting
				// descriptor read-only.
				Method setter = null;
				pdesc = new PropertyDescriptor("class", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				// This fallback cannot succeed for a read-only property, because the two-argument
				// constructor also requires a setClass method. If it is reached, it throws, the
				// outer catch takes over, and null is returned.
				pdesc = new PropertyDescriptor("class", getBeanClass());
			}
			// Stores Boolean false under the ivjDesignTimeProperty key; this class only records
			// the attribute for any consumer that reads the descriptor's attributes.
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only expert property from getColorModel with the design-time attribute set false. Like
	 * every read-only builder here, its convention fallback would need a setColorModel and so ends
	 * in null if reached.
	 */
	public PropertyDescriptor colorModelPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getColorModel", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getColorModel", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("colorModel", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("colorModel", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only count from getComponentCount, expert, with the design-time attribute false. The
	 * fallback would look for isComponentCount or getComponentCount plus setComponentCount, and
	 * without the last of these it returns null.
	 */
	public PropertyDescriptor componentCountPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getComponentCount", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getComponentCount", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("componentCount", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("componentCount", getBeanClass());
			}
			pdesc.setShortDescription("Number of components");
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only property of getComponents with the design-time attribute false. Unlike
	 * componentCount it is not marked expert, so tools that filter expert features still list it.
	 */
	public PropertyDescriptor componentsPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getComponents", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getComponents", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("components", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("components", getBeanClass());
			}
			pdesc.setShortDescription("Get all the components");
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Expert read-write property whose setter takes a java.awt.Cursor. cursorClass is filled only
	 * by this builder.
	 */
	public PropertyDescriptor cursorPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getCursor", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getCursor", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = cursorClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.awt.Cursor");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						cursorClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setCursor", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setCursor", 1);
				}
				pdesc = new PropertyDescriptor("cursor", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("cursor", getBeanClass());
			}
			pdesc.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Bound String property with a custom editor class, a prefixed display name and a description.
	 * Its position after the setBound call matters, as the note on the editor line explains.
	 */
	public PropertyDescriptor dataToClearPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getDataToClear", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getDataToClear", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = stringClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.lang.String");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						stringClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setDataToClear", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setDataToClear", 1);
				}
				pdesc = new PropertyDescriptor("dataToClear", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("dataToClear", getBeanClass());
			}
			pdesc.setBound(true);
			// The editor class is loaded by name here. If it is missing, the
			// ClassNotFoundException skips the display name and description on the next two lines.
			// pdesc was already built and bound, so it is still returned, and its display name
			// falls back to the programmatic name dataToClear.
			pdesc.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.ClearButtonTypeEditor"));
			pdesc.setDisplayName("DSE_dataToClear");
			pdesc.setShortDescription("Clears the data exchangers according to the value in the dataDirection property");
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Expert int property with both accessors, whose design-time attribute is set false just as in
	 * the read-only builders.
	 */
	public PropertyDescriptor debugGraphicsOptionsPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getDebugGraphicsOptions", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getDebugGraphicsOptions", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					// int.class, obtained as the component type of an empty int array, so the
					// exact lookup needs a setDebugGraphicsOptions taking a primitive int.
					setterParms[0] = (new int[0].getClass()).getComponentType();
					setter = getBeanClass().getMethod("setDebugGraphicsOptions", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setDebugGraphicsOptions", 1);
				}
				pdesc = new PropertyDescriptor("debugGraphicsOptions", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("debugGraphicsOptions", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only boolean read through isDefaultButton, with a description and the design-time
	 * attribute false.
	 */
	public PropertyDescriptor defaultButtonPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("isDefaultButton", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "isDefaultButton", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("defaultButton", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				// The two-argument constructor would find isDefaultButton and then require
				// setDefaultButton; without that setter, this path ends in null.
				pdesc = new PropertyDescriptor("defaultButton", getBeanClass());
			}
			pdesc.setShortDescription("Whether this button is the default button");
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Bound Icon property. The Icon type is loaded from package javax.swing.
	 */
	public PropertyDescriptor disabledIconPropertyDescriptor() {
		// Icon is an interface, so the exact setter lookup requires the parameter to be declared
		// as Icon itself, not as an implementing class.
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getDisabledIcon", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getDisabledIcon", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					// iconClass is shared by seven builders: disabledIcon, disabledSelectedIcon,
					// icon, pressedIcon, rolloverIcon, rolloverSelectedIcon and selectedIcon.
					// Whichever runs first loads it, and in getPropertyDescriptors that is this
					// one at index 14.
					Class cls1 = iconClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("javax.swing.Icon");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						iconClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setDisabledIcon", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setDisabledIcon", 1);
				}
				pdesc = new PropertyDescriptor("disabledIcon", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("disabledIcon", getBeanClass());
			}
			pdesc.setBound(true);
			pdesc.setShortDescription("Disabled icon for the button");
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Icon-typed property marked expert only; it sets neither the bound flag nor a description.
	 */
	public PropertyDescriptor disabledSelectedIconPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getDisabledSelectedIcon", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getDisabledSelectedIcon", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = iconClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("javax.swing.Icon");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						iconClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setDisabledSelectedIcon", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setDisabledSelectedIcon", 1);
				}
				pdesc = new PropertyDescriptor("disabledSelectedIcon", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("disabledSelectedIcon", getBeanClass());
			}
			pdesc.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Boolean property with get/set accessors, a prefixed display name and a long description; it
	 * is not marked bound or expert. The exact lookup requires getDisableExecuteButton, whereas
	 * the convention fallback would first try isDisableExecuteButton.
	 */
	public PropertyDescriptor disableExecuteButtonPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getDisableExecuteButton", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getDisableExecuteButton", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					setterParms[0] = (new boolean[0].getClass()).getComponentType();
					setter = getBeanClass().getMethod("setDisableExecuteButton", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setDisableExecuteButton", 1);
				}
				pdesc = new PropertyDescriptor("disableExecuteButton", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("disableExecuteButton", getBeanClass());
			}
			pdesc.setDisplayName("DSE_disableExecuteButton");
			pdesc.setShortDescription("when type is ExecuteButton and there are a dataExchanger in error or not filled this SpButton will be enabled or disables as an Ok Button");
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Expert boolean with is/set accessors; the convention fallback would find the same pair,
	 * since it tries isDoubleBuffered first.
	 */
	public PropertyDescriptor doubleBufferedPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("isDoubleBuffered", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "isDoubleBuffered", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					setterParms[0] = (new boolean[0].getClass()).getComponentType();
					setter = getBeanClass().getMethod("setDoubleBuffered", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setDoubleBuffered", 1);
				}
				pdesc = new PropertyDescriptor("doubleBuffered", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("doubleBuffered", getBeanClass());
			}
			pdesc.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Boolean with is/set accessors, a short description and the preferred attribute set, as in
	 * the action event helper.
	 */
	public PropertyDescriptor enabledPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("isEnabled", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "isEnabled", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					setterParms[0] = (new boolean[0].getClass()).getComponentType();
					setter = getBeanClass().getMethod("setEnabled", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setEnabled", 1);
				}
				pdesc = new PropertyDescriptor("enabled", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("enabled", getBeanClass());
			}
			pdesc.setShortDescription("Whether the component can be selected");
			pdesc.setValue("preferred", new Boolean(true));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Linear search over cls.getMethods(), which lists public methods including inherited ones,
	 * returning the first whose parameter count and name both match. getMethods has no defined
	 * order, so with two overloads of equal arity, such as setX(int) and setX(String) for
	 * parmCount 1, either may be returned. It returns null when nothing matches and on any
	 * Throwable, for example the NullPointerException from a null cls.
	 */
	public static Method findMethod(Class cls, String methodName, int parmCount) {
		try {
			Method methods[] = cls.getMethods();
			int i = 0;
			while (i < methods.length) {
				Method method = methods[i];
				// Compares the parameter count before the name; both must hold for a match, and on
				// any mismatch the loop moves to the next index.
				if (method.getParameterTypes().length == parmCount)
					if (method.getName().equals(methodName))
						return method;
				i++;
			}
			return null;
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Read-only expert boolean from isFocusCycleRoot with the design-time attribute false; a
	 * convention fallback would require setFocusCycleRoot and end in null.
	 */
	public PropertyDescriptor focusCycleRootPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("isFocusCycleRoot", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "isFocusCycleRoot", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("focusCycleRoot", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("focusCycleRoot", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Builds the "focus" event set with two listener methods; it is marked expert and placed at
	 * index 1 by getEventSetDescriptors.
	 */
	public EventSetDescriptor focusEventSetDescriptor() {
		EventSetDescriptor edesc = null;
		try {
			try {
				// The order here is focusLost at index 0, then focusGained; the name-based
				// fallback below lists them the other way round.
				MethodDescriptor methodDescriptors[] = new MethodDescriptor[2];
				methodDescriptors[0] = focusfocusLost_javaawteventFocusEventMethodEventDescriptor();
				methodDescriptors[1] = focusfocusGained_javaawteventFocusEventMethodEventDescriptor();
				Method addMethod = null;
				try {
					Class[] addMethodParameterws = new Class[1];
					// focusListenerClass has normally been filled by the two helpers called just
					// above, so these blocks usually only read it.
					Class cls1 = focusListenerClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.awt.event.FocusListener");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						focusListenerClass = cls1;
					}
					addMethodParameterws[0] = cls1;
					addMethod = getBeanClass().getMethod("addFocusListener", addMethodParameterws);
				} catch (Throwable e) {
					handleException(e);
					addMethod = findMethod(getBeanClass(), "addFocusListener", 1);
				}
				Method removeMethod = null;
				try {
					Class[] removeMethodParameterws = new Class[1];
					Class cls1 = focusListenerClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.awt.event.FocusListener");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						focusListenerClass = cls1;
					}
					removeMethodParameterws[0] = cls1;
					removeMethod = getBeanClass().getMethod("removeFocusListener", removeMethodParameterws);
				} catch (Throwable e) {
					handleException(e);
					removeMethod = findMethod(getBeanClass(), "removeFocusListener", 1);
				}
				Class cls1 = focusListenerClass;
				if (cls1 == null) {
					try {
						cls1 = Class.forName("java.awt.event.FocusListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					focusListenerClass = cls1;
				}
				// Primary construction with both helper descriptors and the resolved add and
				// remove methods; any throw moves to the name-based fallback.
				edesc = new EventSetDescriptor("focus", cls1, methodDescriptors, addMethod, removeMethod);
			} catch (Throwable e) {
				handleException(e);
				// Name-based fallback: EventSetDescriptor finds each named method on FocusListener
				// and the add and remove methods on SpButton itself. A failure here ends in the
				// outer catch with null.
				String[] listenerMethodNames = new String[2];
				listenerMethodNames[0] = "focusGained";
				listenerMethodNames[1] = "focusLost";
				Class cls1 = getBeanClass();
				Class cls4 = focusListenerClass;
				if (cls4 == null) {
					try {
						cls4 = Class.forName("java.awt.event.FocusListener");
					} catch (ClassNotFoundException e1) {
						throw new NoClassDefFoundError(e1.getMessage());
					}
					focusListenerClass = cls4;
				}
				edesc = new EventSetDescriptor(cls1, "focus", cls4, listenerMethodNames, "addFocusListener", "removeFocusListener");
			}
			edesc.setDisplayName("focusEvents");
			edesc.setShortDescription("All focus events");
			// Marked expert, so a tool may hide the whole focus event set from its basic view.
			edesc.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		}
		return edesc;
	}

	/**
	 * Descriptor for FocusListener.focusGained, with one parameter named arg1 and shown as
	 * focusEvent, marked expert. Unlike the action helper, it sets no preferred attribute.
	 */
	public MethodDescriptor focusfocusGained_javaawteventFocusEventMethodEventDescriptor() {
		MethodDescriptor mdesc = null;
		try {
			Method method = null;
			try {
				Class[] parameterTypes = new Class[1];
				// focusEventClass is shared with the focusLost helper. focusEventSetDescriptor
				// calls focusLost first, so that helper normally loads it.
				Class cls1 = focusEventClass;
				if (cls1 == null) {
					try {
						cls1 = Class.forName("java.awt.event.FocusEvent");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					focusEventClass = cls1;
				}
				parameterTypes[0] = cls1;
				Class cls0 = focusListenerClass;
				if (cls0 == null) {
					try {
						cls0 = Class.forName("java.awt.event.FocusListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					focusListenerClass = cls0;
				}
				method = cls0.getMethod("focusGained", parameterTypes);
			} catch (Throwable e) {
				handleException(e);
				Class cls0 = focusListenerClass;
				if (cls0 == null) {
					try {
						cls0 = Class.forName("java.awt.event.FocusListener");
					} catch (ClassNotFoundException e1) {
						throw new NoClassDefFoundError(e1.getMessage());
					}
					focusListenerClass = cls0;
				}
				// Name-and-arity search on the listener interface. If it returns null, the
				// MethodDescriptor constructors below receive null.
				method = findMethod(cls0, "focusGained", 1);
			}
			try {
				ParameterDescriptor methodParameterDescriptors[] = new ParameterDescriptor[1];
				ParameterDescriptor properties0 = new ParameterDescriptor();
				properties0.setName("arg1");
				properties0.setDisplayName("focusEvent");
				methodParameterDescriptors[0] = properties0;
				mdesc = new MethodDescriptor(method, methodParameterDescriptors);
			} catch (Throwable e) {
				handleException(e);
				mdesc = new MethodDescriptor(method);
			}
			mdesc.setShortDescription("Event fired when the component gains focus");
			mdesc.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		}
		return mdesc;
	}

	/**
	 * Same steps as the focusGained helper but for focusLost, whose descriptor
	 * focusEventSetDescriptor places at index 0.
	 */
	public MethodDescriptor focusfocusLost_javaawteventFocusEventMethodEventDescriptor() {
		MethodDescriptor mdesc = null;
		try {
			Method method = null;
			try {
				Class[] parameterTypes = new Class[1];
				Class cls1 = focusEventClass;
				if (cls1 == null) {
					try {
						cls1 = Class.forName("java.awt.event.FocusEvent");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					focusEventClass = cls1;
				}
				parameterTypes[0] = cls1;
				Class cls0 = focusListenerClass;
				if (cls0 == null) {
					try {
						cls0 = Class.forName("java.awt.event.FocusListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					focusListenerClass = cls0;
				}
				method = cls0.getMethod("focusLost", parameterTypes);
			} catch (Throwable e) {
				handleException(e);
				Class cls0 = focusListenerClass;
				if (cls0 == null) {
					try {
						cls0 = Class.forName("java.awt.event.FocusListener");
					} catch (ClassNotFoundException e1) {
						throw new NoClassDefFoundError(e1.getMessage());
					}
					focusListenerClass = cls0;
				}
				method = findMethod(cls0, "focusLost", 1);
			}
			try {
				ParameterDescriptor methodParameterDescriptors[] = new ParameterDescriptor[1];
				ParameterDescriptor properties0 = new ParameterDescriptor();
				properties0.setName("arg1");
				properties0.setDisplayName("focusEvent");
				methodParameterDescriptors[0] = properties0;
				mdesc = new MethodDescriptor(method, methodParameterDescriptors);
			} catch (Throwable e) {
				handleException(e);
				mdesc = new MethodDescriptor(method);
			}
			mdesc.setShortDescription("Event fired when the component has lost focus");
			mdesc.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		}
		return mdesc;
	}

	/**
	 * Boolean with is/set accessors, marked both bound and expert.
	 */
	public PropertyDescriptor focusPaintedPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("isFocusPainted", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "isFocusPainted", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					setterParms[0] = (new boolean[0].getClass()).getComponentType();
					setter = getBeanClass().getMethod("setFocusPainted", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setFocusPainted", 1);
				}
				pdesc = new PropertyDescriptor("focusPainted", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("focusPainted", getBeanClass());
			}
			pdesc.setBound(true);
			pdesc.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only boolean via isFocusTraversable, not expert, with a description and the design-time
	 * attribute false.
	 */
	public PropertyDescriptor focusTraversablePropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("isFocusTraversable", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "isFocusTraversable", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("focusTraversable", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("focusTraversable", getBeanClass());
			}
			pdesc.setShortDescription("TRUE if component can receive focus");
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Returns the superclass's BeanInfo so the Introspector can merge features this class does not
	 * list; the one-element array names that single extra source.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		Class superClass = null;
		BeanInfo superBeanInfo = null;
		try {
			// Any failure, including a NullPointerException from a null getBeanDescriptor result,
			// returns null, which reports no additional info.
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable e) {
			return null;
		}
		try {
			// Runs full introspection on the superclass. An IntrospectionException leaves
			// superBeanInfo null, which leads to the null return below.
			superBeanInfo = Introspector.getBeanInfo(superClass);
		} catch (IntrospectionException e) {
		}
		if (superBeanInfo != null) {
			BeanInfo beanInfo[] = new BeanInfo[1];
			beanInfo[0] = superBeanInfo;
			return beanInfo;
		} else {
			return null;
		}
	}

	/**
	 * Static accessor for the SpButton class, used by every builder. A missing class becomes
	 * NoClassDefFoundError, which the builders catch, and nothing is cached on failure.
	 */
	public static Class getBeanClass() {
		Class cls0 = spButtonClass;
		if (cls0 == null) {
			try {
				cls0 = Class.forName("com.ibm.dse.gui.SpButton");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			spButtonClass = cls0;
		}
		return cls0;
	}

	/**
	 * Returns the same name that getBeanClass loads, without loading the class; the two literals
	 * have to stay equal.
	 */
	public static String getBeanClassName() {
		return "com.ibm.dse.gui.SpButton";
	}

	/**
	 * Builds the bean descriptor with a fixed display name and the fully qualified class name as
	 * short description. It repeats the load-and-cache step inline instead of calling
	 * getBeanClass, and returns null on any failure.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd = null;
		try {
			Class cls0 = spButtonClass;
			if (cls0 == null) {
				try {
					cls0 = Class.forName("com.ibm.dse.gui.SpButton");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				spButtonClass = cls0;
			}
			Class beanClass = cls0;
			bd = new BeanDescriptor(beanClass);
			bd.setDisplayName("SpButton");
			bd.setShortDescription(beanClass.getName());
		} catch (Throwable e) {
		}
		return bd;
	}

	/**
	 * Two entries, action at index 0 and focus at index 1. Each builder catches its own failures,
	 * so an entry may be null while the array itself is still returned.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			EventSetDescriptor[] esds = new EventSetDescriptor[2];
			esds[0] = actionEventSetDescriptor();
			esds[1] = focusEventSetDescriptor();
			return esds;
		} catch (Throwable e) {
			handleException(e);
			return null;
		}
	}

	/**
	 * Only the two color sizes have images; the monochrome kinds and any other value give null.
	 * loadImage resolves the leading-slash path from the class-path root and returns null when the
	 * resource is absent.
	 */
	public Image getIcon(int iconKind) {
		Image image = null;
		if (iconKind == BeanInfo.ICON_COLOR_16x16) {
			image = loadImage("/com/ibm/dse/gui/Butt16.gif");
		}
		// A separate if rather than else-if. The two kinds are distinct constants, so at most one
		// assignment happens per call.
		if (iconKind == BeanInfo.ICON_COLOR_32x32) {
			image = loadImage("/com/ibm/dse/gui/Butt32.gif");
		}
		return image;
	}

	/**
	 * Returns an empty array rather than null. A null would tell the Introspector to find methods
	 * by reflection, while an empty array states that this class lists no methods of its own.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		try {
			return new MethodDescriptor[0];
		} catch (Throwable e) {
			handleException(e);
			return null;
		}
	}

	/**
	 * The array length 71 must equal the number of assignments below, indexes 0 to 70. Adding a
	 * builder without growing the array would throw ArrayIndexOutOfBoundsException, caught below,
	 * and the whole method would return null. Entries are in alphabetical order of property name,
	 * and any of them may be null when its builder failed.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor[] pds = new PropertyDescriptor[71];
			pds[0] = actionCommandPropertyDescriptor();
			pds[1] = activatedOkKeyPropertyDescriptor();
			pds[2] = alignmentXPropertyDescriptor();
			pds[3] = alignmentYPropertyDescriptor();
			pds[4] = autoscrollsPropertyDescriptor();
			pds[5] = boundsPropertyDescriptor();
			pds[6] = classPropertyDescriptor();
			pds[7] = colorModelPropertyDescriptor();
			pds[8] = componentCountPropertyDescriptor();
			pds[9] = componentsPropertyDescriptor();
			pds[10] = cursorPropertyDescriptor();
			pds[11] = dataToClearPropertyDescriptor();
			pds[12] = debugGraphicsOptionsPropertyDescriptor();
			pds[13] = defaultButtonPropertyDescriptor();
			pds[14] = disabledIconPropertyDescriptor();
			pds[15] = disabledSelectedIconPropertyDescriptor();
			pds[16] = disableExecuteButtonPropertyDescriptor();
			pds[17] = doubleBufferedPropertyDescriptor();
			pds[18] = enabledPropertyDescriptor();
			pds[19] = focusCycleRootPropertyDescriptor();
			pds[20] = focusPaintedPropertyDescriptor();
			pds[21] = focusTraversablePropertyDescriptor();
			pds[22] = graphicsPropertyDescriptor();
			pds[23] = heightPropertyDescriptor();
			pds[24] = helpIDPropertyDescriptor();
			pds[25] = horizontalAlignmentPropertyDescriptor();
			pds[26] = horizontalTextPositionPropertyDescriptor();
			pds[27] = iconPropertyDescriptor();
			pds[28] = insetsPropertyDescriptor();
			pds[29] = layoutPropertyDescriptor();
			pds[30] = locationOnScreenPropertyDescriptor();
			pds[31] = marginPropertyDescriptor();
			pds[32] = maximumSizePropertyDescriptor();
			pds[33] = minimumSizePropertyDescriptor();
			pds[34] = mnemonicPropertyDescriptor();
			pds[35] = modelPropertyDescriptor();
			pds[36] = namePropertyDescriptor();
			pds[37] = navigationParametersPropertyDescriptor();
			pds[38] = nextFocusableComponentPropertyDescriptor();
			pds[39] = opaquePropertyDescriptor();
			pds[40] = optimizedDrawingEnabledPropertyDescriptor();
			pds[41] = paintingTilePropertyDescriptor();
			pds[42] = parentPropertyDescriptor();
			pds[43] = preferredSizePropertyDescriptor();
			pds[44] = pressedIconPropertyDescriptor();
			pds[45] = registeredKeyStrokesPropertyDescriptor();
			pds[46] = requestFocusEnabledPropertyDescriptor();
			pds[47] = rolloverEnabledPropertyDescriptor();
			pds[48] = rolloverIconPropertyDescriptor();
			pds[49] = rolloverSelectedIconPropertyDescriptor();
			pds[50] = rootPanePropertyDescriptor();
			pds[51] = selectedIconPropertyDescriptor();
			pds[52] = selectedObjectsPropertyDescriptor();
			pds[53] = selectedPropertyDescriptor();
			pds[54] = showingPropertyDescriptor();
			pds[55] = sizePropertyDescriptor();
			pds[56] = textPropertyDescriptor();
			pds[57] = toolkitPropertyDescriptor();
			pds[58] = toolTipTextPropertyDescriptor();
			pds[59] = topLevelAncestorPropertyDescriptor();
			pds[60] = treeLockPropertyDescriptor();
			pds[61] = typePropertyDescriptor();
			pds[62] = validateRootPropertyDescriptor();
			pds[63] = validPropertyDescriptor();
			pds[64] = verticalAlignmentPropertyDescriptor();
			pds[65] = verticalTextPositionPropertyDescriptor();
			pds[66] = visiblePropertyDescriptor();
			pds[67] = visibleRectPropertyDescriptor();
			pds[68] = widthPropertyDescriptor();
			pds[69] = xPropertyDescriptor();
			pds[70] = yPropertyDescriptor();
			return pds;
		} catch (Throwable e) {
			handleException(e);
			return null;
		}
	}

	/**
	 * Read-only expert property from getGraphics with the design-time attribute false; no setter
	 * is searched for.
	 */
	public PropertyDescriptor graphicsPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getGraphics", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getGraphics", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("graphics", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("graphics", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	private void handleException(Throwable t) {
	}

	/**
	 * Read-only value from getHeight, expert, with the design-time attribute false. The width, x
	 * and y builders further down follow the same pattern with their own getters.
	 */
	public PropertyDescriptor heightPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getHeight", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getHeight", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("height", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("height", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * String property with a prefixed display name, a description and an editor class that is set
	 * last. The convention fallback would capitalize only the first letter and look for isHelpID,
	 * then getHelpID, plus setHelpID.
	 */
	public PropertyDescriptor helpIDPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getHelpID", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getHelpID", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = stringClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.lang.String");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						stringClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setHelpID", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setHelpID", 1);
				}
				pdesc = new PropertyDescriptor("helpID", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("helpID", getBeanClass());
			}
			pdesc.setDisplayName("DSE_helpID");
			pdesc.setShortDescription("Identifier for the help behavior");
			// The editor class is looked up by name after every other attribute is set. If it
			// cannot be loaded, only the editor is missing from the returned descriptor.
			pdesc.setPropertyEditorClass(Class.forName("sun.beans.editors.StringEditor"));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Bound int property with a description; the setter lookup needs a primitive int parameter,
	 * built from an empty int array.
	 */
	public PropertyDescriptor horizontalAlignmentPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getHorizontalAlignment", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getHorizontalAlignment", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					setterParms[0] = (new int[0].getClass()).getComponentType();
					setter = getBeanClass().getMethod("setHorizontalAlignment", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setHorizontalAlignment", 1);
				}
				pdesc = new PropertyDescriptor("horizontalAlignment", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("horizontalAlignment", getBeanClass());
			}
			pdesc.setBound(true);
			pdesc.setShortDescription("Horizontal alignment of icon and text in button");
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Bound int property for the text position relative to the icon, with a description and no
	 * expert flag.
	 */
	public PropertyDescriptor horizontalTextPositionPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getHorizontalTextPosition", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getHorizontalTextPosition", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					setterParms[0] = (new int[0].getClass()).getComponentType();
					setter = getBeanClass().getMethod("setHorizontalTextPosition", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setHorizontalTextPosition", 1);
				}
				pdesc = new PropertyDescriptor("horizontalTextPosition", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("horizontalTextPosition", getBeanClass());
			}
			pdesc.setBound(true);
			pdesc.setShortDescription("Horizontal position of text relative to the icon");
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Bound Icon property; the Icon class is looked up in package javax.swing.
	 */
	public PropertyDescriptor iconPropertyDescriptor() {
		// Default icon property, using the same Icon setter lookup as the other icon builders; it
		// sits at index 27 of the property array.
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getIcon", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getIcon", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = iconClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("javax.swing.Icon");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						iconClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setIcon", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setIcon", 1);
				}
				pdesc = new PropertyDescriptor("icon", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("icon", getBeanClass());
			}
			pdesc.setBound(true);
			pdesc.setShortDescription("Default icon");
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only property from the no-argument getInsets, expert, with the design-time attribute
	 * false. The empty parameter array keeps a one-parameter getInsets overload from being chosen,
	 * and findMethod with count 0 skips it as well.
	 */
	public PropertyDescriptor insetsPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getInsets", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getInsets", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("insets", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("insets", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-write property whose setter takes a LayoutManager. It sets no flags, description or
	 * attributes, so the descriptor carries only the name and accessors.
	 */
	public PropertyDescriptor layoutPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getLayout", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getLayout", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = layoutManagerClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.awt.LayoutManager");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						layoutManagerClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setLayout", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setLayout", 1);
				}
				pdesc = new PropertyDescriptor("layout", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("layout", getBeanClass());
			}
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only expert property from getLocationOnScreen with the design-time attribute false; a
	 * convention fallback would need setLocationOnScreen and ends in null.
	 */
	public PropertyDescriptor locationOnScreenPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getLocationOnScreen", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getLocationOnScreen", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("locationOnScreen", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("locationOnScreen", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Bound, expert property whose setter takes java.awt.Insets. insetsClass is loaded only here,
	 * because the insets builder has no setter to resolve.
	 */
	public PropertyDescriptor marginPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getMargin", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getMargin", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = insetsClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.awt.Insets");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						insetsClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setMargin", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setMargin", 1);
				}
				pdesc = new PropertyDescriptor("margin", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("margin", getBeanClass());
			}
			pdesc.setBound(true);
			pdesc.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Expert property whose setter takes java.awt.Dimension. dimensionClass is shared with
	 * minimumSize, preferredSize and size, and this builder, at index 32, is the first of them to
	 * run.
	 */
	public PropertyDescriptor maximumSizePropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getMaximumSize", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getMaximumSize", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = dimensionClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.awt.Dimension");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						dimensionClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setMaximumSize", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setMaximumSize", 1);
				}
				pdesc = new PropertyDescriptor("maximumSize", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("maximumSize", getBeanClass());
			}
			pdesc.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Same steps as maximumSizePropertyDescriptor for getMinimumSize and setMinimumSize, also
	 * marked expert.
	 */
	public PropertyDescriptor minimumSizePropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getMinimumSize", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getMinimumSize", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = dimensionClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.awt.Dimension");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						dimensionClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setMinimumSize", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setMinimumSize", 1);
				}
				pdesc = new PropertyDescriptor("minimumSize", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("minimumSize", getBeanClass());
			}
			pdesc.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Int property whose setter takes a primitive int, with a custom editor class and a
	 * description.
	 */
	public PropertyDescriptor mnemonicPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getMnemonic", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getMnemonic", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					setterParms[0] = (new int[0].getClass()).getComponentType();
					setter = getBeanClass().getMethod("setMnemonic", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setMnemonic", 1);
				}
				pdesc = new PropertyDescriptor("mnemonic", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("mnemonic", getBeanClass());
			}
			// The editor is loaded before the short description is set. A missing editor class
			// therefore leaves the description unset, while the returned descriptor keeps its
			// accessors.
			pdesc.setPropertyEditorClass(Class.forName("com.ibm.uvm.abt.edit.MnemonicEditor"));
			pdesc.setShortDescription("Mnemonic key");
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Bound property whose setter takes a ButtonModel from package javax.swing.
	 */
	public PropertyDescriptor modelPropertyDescriptor() {
		// Setter parameter is javax.swing.ButtonModel, loaded by name and cached in
		// buttonModelClass, which only this builder uses.
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getModel", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getModel", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = buttonModelClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("javax.swing.ButtonModel");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						buttonModelClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setModel", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setModel", 1);
				}
				pdesc = new PropertyDescriptor("model", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("model", getBeanClass());
			}
			// Marked bound and given the preferred attribute, and also the design-time attribute
			// false, a combination no other builder here uses.
			pdesc.setBound(true);
			pdesc.setShortDescription("Model used by the button");
			pdesc.setValue("preferred", new Boolean(true));
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-write String property with no flags, description or attributes; only the accessors are
	 * described.
	 */
	public PropertyDescriptor namePropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getName", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getName", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = stringClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.lang.String");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						stringClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setName", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setName", 1);
				}
				pdesc = new PropertyDescriptor("name", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("name", getBeanClass());
			}
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * The setter parameter type is a class in the same package, loaded by name. If it is missing,
	 * the NoClassDefFoundError is caught and findMethod picks any one-parameter
	 * setNavigationParameters.
	 */
	public PropertyDescriptor navigationParametersPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getNavigationParameters", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getNavigationParameters", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = navigationParametersClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("com.ibm.dse.gui.NavigationParameters");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						navigationParametersClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setNavigationParameters", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setNavigationParameters", 1);
				}
				pdesc = new PropertyDescriptor("navigationParameters", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("navigationParameters", getBeanClass());
			}
			// The editor is loaded first. If it fails, the display name, description and
			// enumerationValues attribute are all skipped, but the descriptor is still returned.
			pdesc.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.NavigationParametersEditor"));
			pdesc.setDisplayName("DSE_navigationParameters");
			pdesc.setShortDescription("Parameters for Navigation Controller");
			// Stores an empty Object array under the enumerationValues key, so the attribute is
			// present but lists no values.
			pdesc.setValue("enumerationValues", new Object[0]);
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Expert property whose setter takes java.awt.Component; componentClass is used by this
	 * builder alone.
	 */
	public PropertyDescriptor nextFocusableComponentPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getNextFocusableComponent", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getNextFocusableComponent", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = componentClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.awt.Component");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						componentClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setNextFocusableComponent", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setNextFocusableComponent", 1);
				}
				pdesc = new PropertyDescriptor("nextFocusableComponent", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("nextFocusableComponent", getBeanClass());
			}
			pdesc.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Expert boolean with is/set accessors and no description.
	 */
	public PropertyDescriptor opaquePropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("isOpaque", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "isOpaque", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					setterParms[0] = (new boolean[0].getClass()).getComponentType();
					setter = getBeanClass().getMethod("setOpaque", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setOpaque", 1);
				}
				pdesc = new PropertyDescriptor("opaque", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("opaque", getBeanClass());
			}
			pdesc.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only expert boolean from isOptimizedDrawingEnabled with the design-time attribute
	 * false.
	 */
	public PropertyDescriptor optimizedDrawingEnabledPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("isOptimizedDrawingEnabled", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "isOptimizedDrawingEnabled", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("optimizedDrawingEnabled", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("optimizedDrawingEnabled", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only expert boolean from isPaintingTile with the design-time attribute false; its
	 * convention fallback would need setPaintingTile.
	 */
	public PropertyDescriptor paintingTilePropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("isPaintingTile", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "isPaintingTile", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("paintingTile", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("paintingTile", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only property from getParent with the design-time attribute false; it is not marked
	 * expert and has no description.
	 */
	public PropertyDescriptor parentPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getParent", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getParent", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("parent", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("parent", getBeanClass());
			}
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Expert Dimension property; by the time this builder runs, dimensionClass has normally been
	 * filled by maximumSize.
	 */
	public PropertyDescriptor preferredSizePropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getPreferredSize", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getPreferredSize", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = dimensionClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.awt.Dimension");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						dimensionClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setPreferredSize", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setPreferredSize", 1);
				}
				pdesc = new PropertyDescriptor("preferredSize", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("preferredSize", getBeanClass());
			}
			pdesc.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Bound icon property with a description; its setter lookup reuses the cached iconClass.
	 */
	public PropertyDescriptor pressedIconPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getPressedIcon", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getPressedIcon", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = iconClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("javax.swing.Icon");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						iconClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setPressedIcon", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setPressedIcon", 1);
				}
				pdesc = new PropertyDescriptor("pressedIcon", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("pressedIcon", getBeanClass());
			}
			pdesc.setBound(true);
			pdesc.setShortDescription("Icon used to display the pressed state");
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only expert property from getRegisteredKeyStrokes with the design-time attribute false.
	 */
	public PropertyDescriptor registeredKeyStrokesPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getRegisteredKeyStrokes", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getRegisteredKeyStrokes", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("registeredKeyStrokes", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("registeredKeyStrokes", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Expert boolean with is/set accessors; it is not marked bound and has no description.
	 */
	public PropertyDescriptor requestFocusEnabledPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("isRequestFocusEnabled", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "isRequestFocusEnabled", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					setterParms[0] = (new boolean[0].getClass()).getComponentType();
					setter = getBeanClass().getMethod("setRequestFocusEnabled", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setRequestFocusEnabled", 1);
				}
				pdesc = new PropertyDescriptor("requestFocusEnabled", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("requestFocusEnabled", getBeanClass());
			}
			pdesc.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Bound boolean with is/set accessors and a description.
	 */
	public PropertyDescriptor rolloverEnabledPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("isRolloverEnabled", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "isRolloverEnabled", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					setterParms[0] = (new boolean[0].getClass()).getComponentType();
					setter = getBeanClass().getMethod("setRolloverEnabled", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setRolloverEnabled", 1);
				}
				pdesc = new PropertyDescriptor("rolloverEnabled", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("rolloverEnabled", getBeanClass());
			}
			pdesc.setBound(true);
			pdesc.setShortDescription("Whether rollover effects are enabled");
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Bound icon property with a description, resolved like the other Icon setters.
	 */
	public PropertyDescriptor rolloverIconPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getRolloverIcon", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getRolloverIcon", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = iconClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("javax.swing.Icon");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						iconClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setRolloverIcon", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setRolloverIcon", 1);
				}
				pdesc = new PropertyDescriptor("rolloverIcon", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("rolloverIcon", getBeanClass());
			}
			pdesc.setBound(true);
			pdesc.setShortDescription("Icon to display the rollover state");
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Icon property marked both bound and expert, without a description.
	 */
	public PropertyDescriptor rolloverSelectedIconPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getRolloverSelectedIcon", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getRolloverSelectedIcon", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = iconClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("javax.swing.Icon");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						iconClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setRolloverSelectedIcon", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setRolloverSelectedIcon", 1);
				}
				pdesc = new PropertyDescriptor("rolloverSelectedIcon", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("rolloverSelectedIcon", getBeanClass());
			}
			pdesc.setBound(true);
			pdesc.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only expert property from getRootPane with the design-time attribute false.
	 */
	public PropertyDescriptor rootPanePropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getRootPane", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getRootPane", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("rootPane", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("rootPane", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Icon property marked bound and expert, without a description, like rolloverSelectedIcon.
	 */
	public PropertyDescriptor selectedIconPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getSelectedIcon", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getSelectedIcon", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = iconClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("javax.swing.Icon");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						iconClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setSelectedIcon", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setSelectedIcon", 1);
				}
				pdesc = new PropertyDescriptor("selectedIcon", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("selectedIcon", getBeanClass());
			}
			pdesc.setBound(true);
			pdesc.setExpert(true);
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only expert property from getSelectedObjects with the design-time attribute false.
	 */
	public PropertyDescriptor selectedObjectsPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getSelectedObjects", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getSelectedObjects", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("selectedObjects", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("selectedObjects", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Boolean with is/set accessors, a description and the preferred attribute.
	 */
	public PropertyDescriptor selectedPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("isSelected", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "isSelected", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					setterParms[0] = (new boolean[0].getClass()).getComponentType();
					setter = getBeanClass().getMethod("setSelected", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setSelected", 1);
				}
				pdesc = new PropertyDescriptor("selected", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("selected", getBeanClass());
			}
			pdesc.setShortDescription("The state of the button");
			pdesc.setValue("preferred", new Boolean(true));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only boolean from isShowing with a description and the design-time attribute false.
	 */
	public PropertyDescriptor showingPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("isShowing", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "isShowing", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("showing", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("showing", getBeanClass());
			}
			pdesc.setShortDescription("Is the component showing?");
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-write Dimension property that sets no flags or description.
	 */
	public PropertyDescriptor sizePropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getSize", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getSize", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = dimensionClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.awt.Dimension");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						dimensionClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setSize", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setSize", 1);
				}
				pdesc = new PropertyDescriptor("size", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("size", getBeanClass());
			}
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Bound String property with a description and the preferred attribute.
	 */
	public PropertyDescriptor textPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getText", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getText", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = stringClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.lang.String");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						stringClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setText", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setText", 1);
				}
				pdesc = new PropertyDescriptor("text", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("text", getBeanClass());
			}
			pdesc.setBound(true);
			pdesc.setShortDescription("Text displayed on the button");
			pdesc.setValue("preferred", new Boolean(true));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only expert property from getToolkit with the design-time attribute false.
	 */
	public PropertyDescriptor toolkitPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getToolkit", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getToolkit", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("toolkit", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("toolkit", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-write String property with no flags or description; the convention fallback would look
	 * for isToolTipText, then getToolTipText, plus setToolTipText.
	 */
	public PropertyDescriptor toolTipTextPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getToolTipText", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getToolTipText", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = stringClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.lang.String");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						stringClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setToolTipText", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setToolTipText", 1);
				}
				pdesc = new PropertyDescriptor("toolTipText", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("toolTipText", getBeanClass());
			}
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only expert property from getTopLevelAncestor with the design-time attribute false.
	 */
	public PropertyDescriptor topLevelAncestorPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getTopLevelAncestor", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getTopLevelAncestor", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("topLevelAncestor", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("topLevelAncestor", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only expert property from getTreeLock with the design-time attribute false.
	 */
	public PropertyDescriptor treeLockPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getTreeLock", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getTreeLock", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("treeLock", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("treeLock", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * String property with a custom editor, a prefixed display name and a description.
	 */
	public PropertyDescriptor typePropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getType", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getType", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					Class cls1 = stringClass;
					if (cls1 == null) {
						try {
							cls1 = Class.forName("java.lang.String");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						stringClass = cls1;
					}
					setterParms[0] = cls1;
					setter = getBeanClass().getMethod("setType", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setType", 1);
				}
				pdesc = new PropertyDescriptor("type", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("type", getBeanClass());
			}
			// The editor is loaded before the display name and description, so a missing editor
			// class leaves both unset on the returned descriptor.
			pdesc.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.SpButtonTypeEditor"));
			pdesc.setDisplayName("DSE_type");
			pdesc.setShortDescription("Specifies the type of button");
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only expert boolean from isValidateRoot with the design-time attribute false.
	 */
	public PropertyDescriptor validateRootPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("isValidateRoot", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "isValidateRoot", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("validateRoot", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("validateRoot", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only expert boolean from isValid. The convention fallback would try isValid, then
	 * getValid, and then need setValid, which it cannot find, so it ends in null.
	 */
	public PropertyDescriptor validPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("isValid", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "isValid", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("valid", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("valid", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Bound int property with a description, built the same way as horizontalAlignment.
	 */
	public PropertyDescriptor verticalAlignmentPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getVerticalAlignment", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getVerticalAlignment", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					setterParms[0] = (new int[0].getClass()).getComponentType();
					setter = getBeanClass().getMethod("setVerticalAlignment", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setVerticalAlignment", 1);
				}
				pdesc = new PropertyDescriptor("verticalAlignment", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("verticalAlignment", getBeanClass());
			}
			pdesc.setBound(true);
			pdesc.setShortDescription("Vertical alignment of icon and text in button");
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Int property with only a short description set.
	 */
	public PropertyDescriptor verticalTextPositionPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getVerticalTextPosition", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getVerticalTextPosition", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					setterParms[0] = (new int[0].getClass()).getComponentType();
					setter = getBeanClass().getMethod("setVerticalTextPosition", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setVerticalTextPosition", 1);
				}
				pdesc = new PropertyDescriptor("verticalTextPosition", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("verticalTextPosition", getBeanClass());
			}
			pdesc.setShortDescription("Vertical position of text relative to the icon");
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Boolean with is/set accessors and a description only.
	 */
	public PropertyDescriptor visiblePropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("isVisible", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "isVisible", 0);
				}
				Method setter = null;
				try {
					Class[] setterParms = new Class[1];
					setterParms[0] = (new boolean[0].getClass()).getComponentType();
					setter = getBeanClass().getMethod("setVisible", setterParms);
				} catch (Throwable e) {
					handleException(e);
					setter = findMethod(getBeanClass(), "setVisible", 1);
				}
				pdesc = new PropertyDescriptor("visible", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("visible", getBeanClass());
			}
			pdesc.setShortDescription("Show or hide the component");
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only expert property from getVisibleRect with the design-time attribute false.
	 */
	public PropertyDescriptor visibleRectPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getVisibleRect", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getVisibleRect", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("visibleRect", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("visibleRect", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only expert property from getWidth with the design-time attribute false.
	 */
	public PropertyDescriptor widthPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getWidth", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getWidth", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("width", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("width", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only expert property from getX. For the one-letter name x, the convention fallback
	 * would capitalize it and look for isX, then getX, plus setX.
	 */
	public PropertyDescriptor xPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getX", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getX", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("x", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("x", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}

	/**
	 * Read-only expert property from getY, built exactly like the x builder above; it fills the
	 * last slot, index 70, of the property array.
	 */
	public PropertyDescriptor yPropertyDescriptor() {
		PropertyDescriptor pdesc = null;
		try {
			try {

				Method getter = null;
				try {
					Class[] getterParms = new Class[0];
					getter = getBeanClass().getMethod("getY", getterParms);
				} catch (Throwable e) {
					handleException(e);
					getter = findMethod(getBeanClass(), "getY", 0);
				}
				Method setter = null;
				pdesc = new PropertyDescriptor("y", getter, setter);
			} catch (Throwable e) {
				handleException(e);
				pdesc = new PropertyDescriptor("y", getBeanClass());
			}
			pdesc.setExpert(true);
			pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable e) {
			handleException(e);
		}
		return pdesc;
	}
}
