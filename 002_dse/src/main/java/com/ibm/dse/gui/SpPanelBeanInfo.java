/*
 * Describes the SpPanel bean to java.beans introspection: getBeanDescriptor,
 * getPropertyDescriptors, getMethodDescriptors, getEventSetDescriptors and getAdditionalBeanInfo
 * build their results on demand from per-feature factory methods. Each factory resolves its
 * accessor through getBeanClass. It first looks up the exact signature with getMethod and, if that
 * throws, falls back to a search by name and argument count through findMethod. Argument and bean
 * Class objects are loaded by name once and cached in static fields that all instances share.
 * Every caught failure goes to handleException, which discards it, so a result can be null or only
 * partly configured instead of being thrown.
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
 * SimpleBeanInfo supplies the members not overridden here, such as icons and default indexes,
 * which it reports as absent.
 */
public class SpPanelBeanInfo extends SimpleBeanInfo {

	// Constants

	private static final String COPYRIGHT =
		"(c) Copyright IBM Corporation 1998, 1999. ";

	// Object Types & Classes

	static Class vectorClass;
	/**
	 * These fields and vectorClass above hold Class objects loaded by name on first use and reused
	 * afterwards, with null meaning not loaded yet; spPanelClass is shared by getBeanClass and
	 * getBeanDescriptor.
	 */
	static Class jLabelClass;
	static Class errorVisualBeanClass;
	static Class actionEventClass;
	static Class spPanelClass;
	static Class stringClass;
	static Class spButtonClass;

	/**
	 * Builds the descriptor for actionPerformed(ActionEvent) and names its one parameter arg1,
	 * with display name ae. If the parameter descriptors are rejected, a descriptor without them
	 * is made, and the result is null if every step fails.
	 */
	public MethodDescriptor actionPerformed_javaawteventActionEventMethodDescriptor() {
		MethodDescriptor methodDescription = null;
		try {
			Method theMethod = null;
			try {
				Class[] inputParms = new Class[1];
				try {
					// A ClassNotFoundException here becomes NoClassDefFoundError, which the catch
					// of Throwable below still takes, so control moves to the fallback lookup.
					inputParms[0] = (actionEventClass != null ? actionEventClass : (actionEventClass = Class.forName("java.awt.event.ActionEvent")));
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}

				theMethod = getBeanClass().getMethod("actionPerformed", inputParms);
			} catch (Throwable exc) {
				handleException(exc);
				// The fallback ignores the parameter type and yields null if no public
				// one-argument actionPerformed exists.
				theMethod = findMethod(getBeanClass(), "actionPerformed", 1);
			}
			try {
				ParameterDescriptor[] inputs = new ParameterDescriptor[1];
				inputs[0] = new ParameterDescriptor();
				inputs[0].setName("arg1");
				inputs[0].setDisplayName("ae");
				methodDescription = new MethodDescriptor(theMethod, inputs);
			} catch (Throwable exc) {
				handleException(exc);
				// With theMethod null this constructor throws as well, and the outer catch leaves
				// the result null.
				methodDescription = new MethodDescriptor(theMethod);
			}
		} catch (Throwable exc) {
			handleException(exc);
		}
		return methodDescription;
	}

	/**
	 * Describes the bound boolean property activatedOkKey, read through getActivatedOkKey() and
	 * written through setActivatedOkKey(boolean), with a boolean editor, a display name and a
	 * short description.
	 */
	public PropertyDescriptor activatedOkKeyPropertyDescriptor() {
		String name = "activatedOkKey"; //$NON-NLS-1$
		PropertyDescriptor propertyDescription = null;
		try {
			try {
				Method getMethod = null;
				Method setMethod = null;
				try {
					Class[] parmTypes = new Class[0];
					// The accessor name comes from the property name: "get" + "A" +
					// "ctivatedOkKey" gives getActivatedOkKey, and the setter is built the same
					// way with "set".
					getMethod = getBeanClass().getMethod(("get" + name.substring(0, 1).toUpperCase() + name.substring(1)), parmTypes); //$NON-NLS-1$
				} catch (Throwable exc) {
					handleException(exc);
					getMethod = findMethod(getBeanClass(), ("get" + name.substring(0, 1).toUpperCase() + name.substring(1)), 0); //$NON-NLS-1$
				}
				try {
					Class[] parmTypes = new Class[1];
					parmTypes[0] = boolean.class;
					setMethod = getBeanClass().getMethod(("set" + name.substring(0, 1).toUpperCase() + name.substring(1)), parmTypes); //$NON-NLS-1$
				} catch (Throwable exc) {
					handleException(exc);
					setMethod = findMethod(getBeanClass(), ("set" + name.substring(0, 1).toUpperCase() + name.substring(1)), 1); //$NON-NLS-1$
				}
				// If this constructor rejects the pair, the catch below falls back to the
				// constructor that searches the bean class by the standard is/get/set names.
				propertyDescription = new PropertyDescriptor(name, getMethod, setMethod);
			} catch (Throwable exc) {
				handleException(exc);
				propertyDescription = new PropertyDescriptor(name, getBeanClass());
			}

			// The editor class is loaded before the display name and short description are set. If
			// that Class.forName fails, the failure is ignored and those remaining settings are
			// still applied.
			propertyDescription.setBound(true);

			// STYLE

			try {
				propertyDescription.setPropertyEditorClass( Class.forName("sun.beans.editors.BoolEditor") );
			} catch (Throwable exc) {
				handleException(exc);
			}

			// LOCALIZATION

			propertyDescription.setDisplayName("DSE_activatedOkKey");
			propertyDescription.setShortDescription("Ok key is active or not");
		} catch (Throwable exc) {
			handleException(exc);
		}

		return propertyDescription;
	}

	/**
	 * Describes the hidden SpButton property clearButton, whose accessors carry an underscore:
	 * get_ClearButton() and set_ClearButton(SpButton). The fallback constructor in the catch below
	 * uses the standard names, so there it looks for getClearButton and setClearButton instead.
	 */
	public PropertyDescriptor clearButtonPropertyDescriptor() {
		String name = "clearButton"; //$NON-NLS-1$
		PropertyDescriptor propertyDescription = null;
		try {
			try {
				Method getMethod = null;
				Method setMethod = null;
				try {
					Class[] parmTypes = new Class[0];
					getMethod = getBeanClass().getMethod(("get_" + name.substring(0, 1).toUpperCase() + name.substring(1)), parmTypes); //$NON-NLS-1$
				} catch (Throwable exc) {
					handleException(exc);
					getMethod = findMethod(getBeanClass(), ("get_" + name.substring(0, 1).toUpperCase() + name.substring(1)), 0); //$NON-NLS-1$
				}
				try {
					Class[] parmTypes = new Class[1];
					try {
						parmTypes[0] = (spButtonClass != null ? spButtonClass : (spButtonClass = Class.forName("com.ibm.dse.gui.SpButton")));
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}

					setMethod = getBeanClass().getMethod(("set_" + name.substring(0, 1).toUpperCase() + name.substring(1)), parmTypes); //$NON-NLS-1$
				} catch (Throwable exc) {
					handleException(exc);
					setMethod = findMethod(getBeanClass(), ("set_" + name.substring(0, 1).toUpperCase() + name.substring(1)), 1); //$NON-NLS-1$
				}
				propertyDescription = new PropertyDescriptor(name, getMethod, setMethod);
			} catch (Throwable exc) {
				handleException(exc);
				propertyDescription = new PropertyDescriptor(name, getBeanClass());
			}
			propertyDescription.setHidden(true);
			propertyDescription.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable exc) {
			handleException(exc);
		}
		return propertyDescription;
	}

	/**
	 * Describes the no-argument method clear. If getMethod fails, findMethod takes any public
	 * zero-argument method named clear, and the empty ParameterDescriptor array matches its zero
	 * parameters.
	 */
	public MethodDescriptor clearMethodDescriptor() {
		MethodDescriptor methodDescription = null;
		try {
			Method theMethod = null;
			try {
				Class[] inputParms = new Class[0];
				theMethod = getBeanClass().getMethod("clear", inputParms);
			} catch (Throwable exc) {
				handleException(exc);
				theMethod = findMethod(getBeanClass(), "clear", 0);
			}
			try {
				ParameterDescriptor[] inputs = new ParameterDescriptor[0];
				methodDescription = new MethodDescriptor(theMethod, inputs);
			} catch (Throwable exc) {
				handleException(exc);
				methodDescription = new MethodDescriptor(theMethod);
			}
		} catch (Throwable exc) {
			handleException(exc);
		}
		return methodDescription;
	}

	/**
	 * Describes the hidden boolean property clearOutputData through getClearOutputData() and
	 * setClearOutputData(boolean); unlike activatedOkKey it is not marked bound and gets no
	 * display name.
	 */
	public PropertyDescriptor clearOutputDataPropertyDescriptor() {
		String name = "clearOutputData"; //$NON-NLS-1$
		PropertyDescriptor propertyDescription = null;
		try {
			try {
				Method getMethod = null;
				Method setMethod = null;
				try {
					Class[] parmTypes = new Class[0];
					getMethod = getBeanClass().getMethod(("get" + name.substring(0, 1).toUpperCase() + name.substring(1)), parmTypes); //$NON-NLS-1$
				} catch (Throwable exc) {
					handleException(exc);
					getMethod = findMethod(getBeanClass(), ("get" + name.substring(0, 1).toUpperCase() + name.substring(1)), 0); //$NON-NLS-1$
				}
				try {
					Class[] parmTypes = new Class[1];
					parmTypes[0] = boolean.class;
					setMethod = getBeanClass().getMethod(("set" + name.substring(0, 1).toUpperCase() + name.substring(1)), parmTypes); //$NON-NLS-1$
				} catch (Throwable exc) {
					handleException(exc);
					setMethod = findMethod(getBeanClass(), ("set" + name.substring(0, 1).toUpperCase() + name.substring(1)), 1); //$NON-NLS-1$
				}
				propertyDescription = new PropertyDescriptor(name, getMethod, setMethod);
			} catch (Throwable exc) {
				handleException(exc);
				propertyDescription = new PropertyDescriptor(name, getBeanClass());
			}

			// STYLE

			try {
				// A missing editor class is swallowed here, so the hidden flag and attribute below
				// are still set.
				propertyDescription.setPropertyEditorClass( Class.forName("sun.beans.editors.BoolEditor") );
			} catch (Throwable exc) {
				handleException(exc);
			}

			propertyDescription.setHidden(true);
			propertyDescription.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable exc) {
			handleException(exc);
		}
		return propertyDescription;
	}

	/**
	 * Describes the bound boolean property editable through getEditable() and
	 * setEditable(boolean), with a boolean editor.
	 */
	public PropertyDescriptor editablePropertyDescriptor() {
		String name = "editable"; //$NON-NLS-1$
		PropertyDescriptor propertyDescription = null;
		try {
			try {
				Method getMethod = null;
				Method setMethod = null;
				try {
					Class[] parmTypes = new Class[0];
					getMethod = getBeanClass().getMethod(("get" + name.substring(0, 1).toUpperCase() + name.substring(1)), parmTypes); //$NON-NLS-1$
				} catch (Throwable exc) {
					handleException(exc);
					getMethod = findMethod(getBeanClass(), ("get" + name.substring(0, 1).toUpperCase() + name.substring(1)), 0); //$NON-NLS-1$
				}
				try {
					Class[] parmTypes = new Class[1];
					parmTypes[0] = boolean.class;
					setMethod = getBeanClass().getMethod(("set" + name.substring(0, 1).toUpperCase() + name.substring(1)), parmTypes); //$NON-NLS-1$
				} catch (Throwable exc) {
					handleException(exc);
					setMethod = findMethod(getBeanClass(), ("set" + name.substring(0, 1).toUpperCase() + name.substring(1)), 1); //$NON-NLS-1$
				}
				propertyDescription = new PropertyDescriptor(name, getMethod, setMethod);
			} catch (Throwable exc) {
				handleException(exc);
				propertyDescription = new PropertyDescriptor(name, getBeanClass());
			}

			// setBound runs before the editor lookup below, whose Class.forName has no inner try.
			// If that lookup fails, the outer catch swallows the error and the descriptor is
			// returned bound but without an editor.
			propertyDescription.setBound(true);

			// STYLE

			propertyDescription.setPropertyEditorClass( Class.forName("sun.beans.editors.BoolEditor") );
		} catch (Throwable exc) {
			handleException(exc);
		}

		return propertyDescription;
	}

	/**
	 * Describes the hidden property enableStateElements, whose setter takes a java.util.Vector.
	 */
	public PropertyDescriptor enableStateElementsPropertyDescriptor() {
		String name = "enableStateElements"; //$NON-NLS-1$
		PropertyDescriptor propertyDescription = null;
		try {
			try {
				Method getMethod = null;
				Method setMethod = null;
				try {
					Class[] parmTypes = new Class[0];
					getMethod = getBeanClass().getMethod(("get" + name.substring(0, 1).toUpperCase() + name.substring(1)), parmTypes); //$NON-NLS-1$
				} catch (Throwable exc) {
					handleException(exc);
					getMethod = findMethod(getBeanClass(), ("get" + name.substring(0, 1).toUpperCase() + name.substring(1)), 0); //$NON-NLS-1$
				}
				try {
					Class[] parmTypes = new Class[1];
					try {
						parmTypes[0] = (vectorClass != null ? vectorClass : (vectorClass = Class.forName("java.util.Vector")));
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}

					setMethod = getBeanClass().getMethod(("set" + name.substring(0, 1).toUpperCase() + name.substring(1)), parmTypes); //$NON-NLS-1$
				} catch (Throwable exc) {
					handleException(exc);
					setMethod = findMethod(getBeanClass(), ("set" + name.substring(0, 1).toUpperCase() + name.substring(1)), 1); //$NON-NLS-1$
				}
				propertyDescription = new PropertyDescriptor(name, getMethod, setMethod);
			} catch (Throwable exc) {
				handleException(exc);
				propertyDescription = new PropertyDescriptor(name, getBeanClass());
			}
			propertyDescription.setHidden(true);
			propertyDescription.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable exc) {
			handleException(exc);
		}
		return propertyDescription;
	}

	/**
	 * Describes the hidden property errorBean, whose setter takes an ErrorVisualBean; unlike
	 * clearButton it is not given the ivjDesignTimeProperty attribute.
	 */
	public PropertyDescriptor errorBeanPropertyDescriptor() {
		String name = "errorBean"; //$NON-NLS-1$
		PropertyDescriptor propertyDescription = null;
		try {
			try {
				Method getMethod = null;
				Method setMethod = null;
				try {
					Class[] parmTypes = new Class[0];
					getMethod = getBeanClass().getMethod(("get" + name.substring(0, 1).toUpperCase() + name.substring(1)), parmTypes); //$NON-NLS-1$
				} catch (Throwable exc) {
					handleException(exc);
					getMethod = findMethod(getBeanClass(), ("get" + name.substring(0, 1).toUpperCase() + name.substring(1)), 0); //$NON-NLS-1$
				}
				try {
					Class[] parmTypes = new Class[1];
					try {
						parmTypes[0] = (errorVisualBeanClass != null ? errorVisualBeanClass : (errorVisualBeanClass = Class.forName("com.ibm.dse.gui.ErrorVisualBean")));
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}

					setMethod = getBeanClass().getMethod(("set" + name.substring(0, 1).toUpperCase() + name.substring(1)), parmTypes); //$NON-NLS-1$
				} catch (Throwable exc) {
					handleException(exc);
					setMethod = findMethod(getBeanClass(), ("set" + name.substring(0, 1).toUpperCase() + name.substring(1)), 1); //$NON-NLS-1$
				}
				propertyDescription = new PropertyDescriptor(name, getMethod, setMethod);
			} catch (Throwable exc) {
				handleException(exc);
				propertyDescription = new PropertyDescriptor(name, getBeanClass());
			}

			propertyDescription.setHidden(true);
		} catch (Throwable exc) {
			handleException(exc);
		}

		return propertyDescription;
	}

	/**
	 * Describes the property errorLabel, whose setter takes a JLabel, and marks it both expert and
	 * hidden.
	 */
	public PropertyDescriptor errorLabelPropertyDescriptor() {
		String name = "errorLabel"; //$NON-NLS-1$
		PropertyDescriptor propertyDescription = null;
		try {
			try {
				Method getMethod = null;
				Method setMethod = null;
				try {
					Class[] parmTypes = new Class[0];
					getMethod = getBeanClass().getMethod(("get" + name.substring(0, 1).toUpperCase() + name.substring(1)), parmTypes); //$NON-NLS-1$
				} catch (Throwable exc) {
					handleException(exc);
					getMethod = findMethod(getBeanClass(), ("get" + name.substring(0, 1).toUpperCase() + name.substring(1)), 0); //$NON-NLS-1$
				}
				try {
					Class[] parmTypes = new Class[1];
					try {
						parmTypes[0] = (jLabelClass != null ? jLabelClass : (jLabelClass = Class.forName("javax.swing.JLabel")));
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}

					setMethod = getBeanClass().getMethod(("set" + name.substring(0, 1).toUpperCase() + name.substring(1)), parmTypes); //$NON-NLS-1$
				} catch (Throwable exc) {
					handleException(exc);
					setMethod = findMethod(getBeanClass(), ("set" + name.substring(0, 1).toUpperCase() + name.substring(1)), 1); //$NON-NLS-1$
				}
				propertyDescription = new PropertyDescriptor(name, getMethod, setMethod);
			} catch (Throwable exc) {
				handleException(exc);
				propertyDescription = new PropertyDescriptor(name, getBeanClass());
			}

			propertyDescription.setExpert(true);
			propertyDescription.setHidden(true);
		} catch (Throwable exc) {
			handleException(exc);
		}

		return propertyDescription;
	}

	/**
	 * Scans the public methods of beanClass, inherited ones included, and returns the first whose
	 * name and parameter count match, ignoring parameter types. With overloads such as set(int)
	 * and set(String), both with one parameter, whichever getMethods lists first wins. Returns
	 * null when nothing matches, or when beanClass is null because the resulting exception is
	 * caught.
	 */
	public static Method findMethod(Class beanClass, String name, int argCount) {
		try {
			Method[] methods = beanClass.getMethods();
			for (int i = 0; i < methods.length; i++) {
				if ((methods[i].getParameterTypes().length == argCount) && (methods[i].getName().equals(name)))
					return methods[i];
			}
		} catch (Throwable exc) {
			return null;
		}
		return null;
	}

	/**
	 * Adds the superclass's BeanInfo so introspection also reports the features SpPanel inherits,
	 * while the descriptors given here take precedence over those of the superclass.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		Class beanClass = null;
		try {
			beanClass = getBeanDescriptor().getBeanClass();
			beanClass = beanClass.getSuperclass();
		} catch (Throwable exc) {
			// Reached when getBeanDescriptor returned null; null here means no additional
			// BeanInfo.
			return null;
		}
		BeanInfo superBeanInfo = null;
		try {
			// An IntrospectionException leaves superBeanInfo null, so the method returns null
			// below.
			superBeanInfo = Introspector.getBeanInfo(beanClass);
		} catch (IntrospectionException exc) {}
		if (superBeanInfo != null) {
			BeanInfo[] ivjResult = { superBeanInfo };
			return ivjResult;
		}
		return null;
	}

	/**
	 * Loads SpPanel by name on the first call and caches it in spPanelClass. Unlike
	 * getBeanDescriptor, it rethrows a missing class as NoClassDefFoundError, which the descriptor
	 * factories catch as Throwable.
	 */
	public static Class getBeanClass() {
		try {
			return
				(spPanelClass != null ? spPanelClass : (spPanelClass = Class.forName("com.ibm.dse.gui.SpPanel")));
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public static String getBeanClassName() {
		return "com.ibm.dse.gui.SpPanel";
	}

	/**
	 * Returns null if SpPanel cannot be loaded, because the failure is dropped;
	 * getAdditionalBeanInfo then returns null as well.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor beanDescription = null;
		try {
			beanDescription =
				new BeanDescriptor((
					spPanelClass != null ? spPanelClass : (spPanelClass = Class.forName("com.ibm.dse.gui.SpPanel"))));
		} catch (Throwable exc) {}
		return beanDescription;
	}

	/**
	 * Returns an empty array rather than null, which for java.beans means the bean exposes no
	 * events; null would let the Introspector find them by reflection instead.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			EventSetDescriptor ivjEventSetDescriptors[] = {
				};
			return ivjEventSetDescriptors;
		} catch (Throwable exc) {
			handleException(exc);
			return null;
		}
	}

	/**
	 * Lists one method, repeat; the array holds null if repeatMethodDescriptor failed.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		try {
			MethodDescriptor ivjMethodDescriptors[] = {
				repeatMethodDescriptor() };
			return ivjMethodDescriptors;
		} catch (Throwable exc) {
			handleException(exc);
			return null;
		}
	}

	/**
	 * Collects the nine property descriptors in alphabetical order. Any entry can be null, because
	 * each factory catches its own failures and returns whatever it built.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor ivjProperties[] = {
				activatedOkKeyPropertyDescriptor(),
				clearButtonPropertyDescriptor(),
				clearOutputDataPropertyDescriptor(),
				editablePropertyDescriptor(),
				enableStateElementsPropertyDescriptor(),
				errorBeanPropertyDescriptor(),
				errorLabelPropertyDescriptor(),
				helpIDPropertyDescriptor(),
				repeatButtonPropertyDescriptor()};
			return ivjProperties;
		} catch (Throwable exc) {
			handleException(exc);
			return null;
		}
	}

	/**
	 * Receives every Throwable caught in this class and discards it, so no lookup or loading
	 * failure is reported to the caller.
	 */
	private void handleException(Throwable exc) {
		// Exceptions are ignored
	}

	/**
	 * Describes the string property helpID with a string editor, a display name and a short
	 * description, and stores an empty array under the key enumerationValues.
	 */
	public PropertyDescriptor helpIDPropertyDescriptor() {
		String name = "helpID"; //$NON-NLS-1$
		PropertyDescriptor propertyDescription = null;
		try {
			try {
				Method getMethod = null;
				Method setMethod = null;
				try {
					Class[] parmTypes = new Class[0];
					getMethod = getBeanClass().getMethod(("get" + name.substring(0, 1).toUpperCase() + name.substring(1)), parmTypes); //$NON-NLS-1$
				} catch (Throwable exc) {
					handleException(exc);
					getMethod = findMethod(getBeanClass(), ("get" + name.substring(0, 1).toUpperCase() + name.substring(1)), 0); //$NON-NLS-1$
				}
				try {
					Class[] parmTypes = new Class[1];
					try {
						parmTypes[0] = (stringClass != null ? stringClass : (stringClass = Class.forName("java.lang.String")));
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}

					setMethod = getBeanClass().getMethod(("set" + name.substring(0, 1).toUpperCase() + name.substring(1)), parmTypes); //$NON-NLS-1$
				} catch (Throwable exc) {
					handleException(exc);
					setMethod = findMethod(getBeanClass(), ("set" + name.substring(0, 1).toUpperCase() + name.substring(1)), 1); //$NON-NLS-1$
				}
				propertyDescription = new PropertyDescriptor(name, getMethod, setMethod);
			} catch (Throwable exc) {
				handleException(exc);
				propertyDescription = new PropertyDescriptor(name, getBeanClass());
			}

			// STYLE

			try {
				// A missing editor class is skipped here, so the display name, short description
				// and attribute below still apply.
				propertyDescription.setPropertyEditorClass( Class.forName("sun.beans.editors.StringEditor") );
			} catch (Throwable exc) {
				handleException(exc);
			}

			// LOCALIZATION

			propertyDescription.setDisplayName("DSE_helpID");
			propertyDescription.setShortDescription("Identifier for the help behavior");
			propertyDescription.setValue("enumerationValues", new Object[0]);
		} catch (Throwable exc) {
			handleException(exc);
		}

		return propertyDescription;
	}

	/**
	 * Describes the bound, hidden SpButton property repeatButton, built like clearButton with the
	 * underscore accessors get_RepeatButton() and set_RepeatButton(SpButton).
	 */
	public PropertyDescriptor repeatButtonPropertyDescriptor() {
		String name = "repeatButton"; //$NON-NLS-1$
		PropertyDescriptor propertyDescription = null;
		try {
			try {
				Method getMethod = null;
				Method setMethod = null;
				try {
					Class[] parmTypes = new Class[0];
					getMethod = getBeanClass().getMethod(("get_" + name.substring(0, 1).toUpperCase() + name.substring(1)), parmTypes); //$NON-NLS-1$
				} catch (Throwable exc) {
					handleException(exc);
					getMethod = findMethod(getBeanClass(), ("get_" + name.substring(0, 1).toUpperCase() + name.substring(1)), 0); //$NON-NLS-1$
				}
				try {
					Class[] parmTypes = new Class[1];
					try {
						parmTypes[0] = (spButtonClass != null ? spButtonClass : (spButtonClass = Class.forName("com.ibm.dse.gui.SpButton")));
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}

					setMethod = getBeanClass().getMethod(("set_" + name.substring(0, 1).toUpperCase() + name.substring(1)), parmTypes); //$NON-NLS-1$
				} catch (Throwable exc) {
					handleException(exc);
					setMethod = findMethod(getBeanClass(), ("set_" + name.substring(0, 1).toUpperCase() + name.substring(1)), 1); //$NON-NLS-1$
				}
				propertyDescription = new PropertyDescriptor(name, getMethod, setMethod);
			} catch (Throwable exc) {
				handleException(exc);
				propertyDescription = new PropertyDescriptor(name, getBeanClass());
			}

			propertyDescription.setBound(true);
			propertyDescription.setHidden(true);
			propertyDescription.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (Throwable exc) {
			handleException(exc);
		}
		return propertyDescription;
	}

	/**
	 * Describes the no-argument method repeat, the one entry of getMethodDescriptors, with the
	 * same fallbacks as clearMethodDescriptor; returns null if no method can be described.
	 */
	public MethodDescriptor repeatMethodDescriptor() {
		MethodDescriptor methodDescription = null;
		try {
			Method theMethod = null;
			try {
				Class[] inputParms = new Class[0];
				theMethod = getBeanClass().getMethod("repeat", inputParms);
			} catch (Throwable exc) {
				handleException(exc);
				theMethod = findMethod(getBeanClass(), "repeat", 0);
			}
			try {
				ParameterDescriptor[] inputs = new ParameterDescriptor[0];
				methodDescription = new MethodDescriptor(theMethod, inputs);
			} catch (Throwable exc) {
				handleException(exc);
				methodDescription = new MethodDescriptor(theMethod);
			}
		} catch (Throwable exc) {
			handleException(exc);
		}
		return methodDescription;
	}
}
