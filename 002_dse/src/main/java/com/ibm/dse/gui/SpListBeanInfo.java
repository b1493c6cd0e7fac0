/*
 * Supplies JavaBeans metadata for the SpList component: 22 property descriptors, 7 method
 * descriptors, one action event set, icons, and the superclass's bean info. Each builder method
 * first looks up the accessor it needs by its exact signature on the lazily loaded bean class. If
 * that fails, it falls back to findMethod's search by name and parameter count, then builds and
 * decorates a descriptor. Failures go to handleException and are dropped, so a builder returns
 * null or a partly decorated descriptor instead of throwing. The static Class fields are caches
 * shared by all instances and filled on first use.
 */
package com.ibm.dse.gui;

/**
 * Beans Information
 */
public class SpListBeanInfo extends java.beans.SimpleBeanInfo {
	private static final String COPYRIGHT = "(c) Copyright Example Corporation 1999, 2000. ";

private static void reserved() 
{
}

	/**
	 * Lazily filled caches of Class objects, shared by every instance of this BeanInfo. Each is
	 * set the first time a builder needs it: through Class.forName, or through getBeanClass for
	 * spListClass. Every use is guarded by a null check, because each field stays null until that
	 * first load.
	 */
	static Class objectClass;
	static Class spListClass;
	static Class navigationParametersClass;
	static Class actionEventClass;
	static Class colorClass;
	static Class actionListenerClass;
	static Class colorSettingsClass;
	static Class stringClass;
	static Class booleanClass;
/**
 * actionactionPerformed_javaawteventActionEventMethodEventDescriptor method.
 */
public java.beans.MethodDescriptor actionactionPerformed_javaawteventActionEventMethodEventDescriptor() {

	// Builds the descriptor for actionPerformed(ActionEvent) on the ActionListener interface
	// rather than on the bean class. actionEventSetDescriptor puts it in as the only listener
	// method of the action event set. The result stays null if everything fails, since the outer
	// catch only forwards to handleException.
	java.beans.MethodDescriptor methoddescriptor = null;
	try {
		methoddescriptor = null;
		Object introspector = null;;
		java.lang.reflect.Method method = null;
	try {
			// The exact lookup comes first; getMethod throws NoSuchMethodException when the
			// signature differs, which sends control to the catch below.
			Class params[] = { java.awt.event.ActionEvent.class };
			if(actionListenerClass == null) {
				try {
					actionListenerClass = Class.forName("java.awt.event.ActionListener");
				} catch(ClassNotFoundException e) {
					// Wrapping the checked exception in NoClassDefFoundError lets it leave this
					// block; here the enclosing catch of Throwable receives it and tries the
					// fallback.
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			method = actionListenerClass.getMethod("actionPerformed",params);
		} catch(Throwable exception) {
			handleException(exception);
			// Repeats the lazy load because the exception may have come from it. If loading fails
			// again here, the error skips findMethod and lands in the outer catch, leaving the
			// result null.
			if(actionListenerClass == null) {
				try {
					actionListenerClass = Class.forName("java.awt.event.ActionListener");
				} catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			// The fallback takes the first public actionPerformed with one parameter. If none
			// exists it returns null, and the MethodDescriptor constructors below then throw on
			// the null method, ending in the outer catch.
			method = findMethod(actionListenerClass,"actionPerformed", 1);
		}
	try {
			// One ParameterDescriptor for the single parameter of actionPerformed: arg1 is the
			// name stored in the descriptor and e is the name tools display.
			java.beans.ParameterDescriptor parameterDescriptors[] = { new java.beans.ParameterDescriptor()};
			parameterDescriptors[0].setName("arg1");
			parameterDescriptors[0].setDisplayName("e");
			methoddescriptor = new java.beans.MethodDescriptor(method,parameterDescriptors);
		} catch(Throwable exception) {
			handleException(exception);
			// Reached only when the richer constructor throws; tools then see the method without
			// any parameter names.
			methoddescriptor = new java.beans.MethodDescriptor(method);
		}
	} catch(Throwable exception) {
		handleException(exception);
	}
	// Null when the method could not be resolved or neither constructor succeeded.
	return methoddescriptor;
}
/**
 * actionEventSetDescriptor method.
 */
public java.beans.EventSetDescriptor actionEventSetDescriptor() {

	// Builds the action event set from three parts: the listener type ActionListener, the listener
	// method descriptor from the builder above, and the bean's addActionListener and
	// removeActionListener as registration methods. getEventSetDescriptors returns it as the
	// single event set.
	java.beans.EventSetDescriptor eventsetdescriptor = null;
	try {
		eventsetdescriptor = null;
		Object introspector = null; ;
	try {
			// A single-element array, because the listener interface contributes one method,
			// actionPerformed.
			java.beans.MethodDescriptor listenerMethodDescriptors[] = {actionactionPerformed_javaawteventActionEventMethodEventDescriptor()};
			java.lang.reflect.Method addMethod = null;
	try {
				Class params[] = { java.awt.event.ActionListener.class };
				// Registration methods are looked up on SpList itself with an ActionListener
				// parameter. If that exact signature is absent, findMethod takes the first public
				// one-parameter method of the same name.
				addMethod = getBeanClass().getMethod("addActionListener",params);
			} catch(Throwable exception) {
				handleException(exception);
				addMethod = findMethod(getBeanClass(),"addActionListener", 1);
			}
			java.lang.reflect.Method removeMethod = null;
	try {
				Class params[] = { java.awt.event.ActionListener.class };
				removeMethod = getBeanClass().getMethod("removeActionListener",params);
			} catch(Throwable exception) {
				handleException(exception);
				removeMethod = findMethod(getBeanClass(),"removeActionListener", 1);
			}
			if(actionListenerClass == null) {
				try {
					actionListenerClass = Class.forName("java.awt.event.ActionListener");
				} catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			// The name action, paired with this listener type, is the key tools show for the set
			// and the link to actionPerformed.
			eventsetdescriptor = new java.beans.EventSetDescriptor("action",actionListenerClass,listenerMethodDescriptors,addMethod,removeMethod);
		} catch(Throwable exception) {
			handleException(exception);
				// This fallback lets EventSetDescriptor find the methods by name on the bean
				// class. It looks up the same add, remove and listener names, so if those are
				// absent it throws again and the outer catch leaves the result null.
				String addString = "addActionListener";
				String getterString = "actionPerformed";
				if(actionListenerClass == null) {
					try {
						actionListenerClass = Class.forName("java.awt.event.ActionListener");
					} catch(ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				eventsetdescriptor = new java.beans.EventSetDescriptor(getBeanClass(),"action",actionListenerClass,new String[]{getterString},addString,"removeActionListener");
			}
	} catch(Throwable exception) {
		handleException(exception);
	}
	// Null only if both the explicit constructor and the by-name fallback failed.
	return eventsetdescriptor;
}
/**
 * activatedOkKeyPropertyDescriptor method.
 */
public java.beans.PropertyDescriptor activatedOkKeyPropertyDescriptor() {

	// Describes the primitive boolean property activatedOkKey, read by getActivatedOkKey and
	// written by setActivatedOkKey. It is marked bound, so tools expect property change events
	// when it changes.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null; ;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("getActivatedOkKey",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getActivatedOkKey", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				// Boolean.TYPE is the primitive boolean, so this exact lookup matches
				// setActivatedOkKey(boolean) and not a Boolean-object overload.
				Class params[] = {Boolean.TYPE};
				writeMethod = getBeanClass().getMethod("setActivatedOkKey", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setActivatedOkKey", 1);
			}
			// Passing both Method objects avoids naming conventions. The constructor throws
			// IntrospectionException when the reader's return type and the writer's parameter type
			// disagree, which sends control to the fallback below.
			propertydescriptor = new java.beans.PropertyDescriptor("activatedOkKey",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			// This fallback derives accessor names from the property name on SpList and needs both
			// a reader and a writer to exist. If it throws too, control jumps straight to the
			// outer catch, the decoration steps are skipped, and the result is null.
			propertydescriptor = new java.beans.PropertyDescriptor("activatedOkKey",getBeanClass());
		}
		// Decoration runs after either constructor; DSE_activatedOkKey is the label builders show
		// in place of the raw property name.
		propertydescriptor.setBound(true);
		propertydescriptor.setDisplayName("DSE_activatedOkKey");
		propertydescriptor.setShortDescription("Ok key is active or not");
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * addActionListener_javaawteventActionListenerMethodDescriptor method.
 */
public java.beans.MethodDescriptor addActionListener_javaawteventActionListenerMethodDescriptor() {

	// Describes addActionListener with its single parameter shown as ae. The same bean method also
	// serves as the add method of the action event set, so it is exposed both ways.
	java.beans.MethodDescriptor methoddescriptor = null;
	try {
		methoddescriptor = null;
		Object introspector = null;;
		java.lang.reflect.Method method = null;
	try {
			Class params[] = { java.awt.event.ActionListener.class };
			method = getBeanClass().getMethod("addActionListener",params);
		} catch(Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(),"addActionListener", 1);
		}
	try {
			java.beans.ParameterDescriptor parameterDescriptors[] = { new java.beans.ParameterDescriptor()};
			parameterDescriptors[0].setName("arg1");
			// ae is the display name tools show for the parameter, and arg1 is the programmatic
			// name kept in the descriptor.
			parameterDescriptors[0].setDisplayName("ae");
			methoddescriptor = new java.beans.MethodDescriptor(method,parameterDescriptors);
		} catch(Throwable exception) {
			handleException(exception);
			methoddescriptor = new java.beans.MethodDescriptor(method);
		}
	} catch(Throwable exception) {
		handleException(exception);
	}
	return methoddescriptor;
}
/**
 * allColorsPropertyDescriptor method.
 */
public java.beans.PropertyDescriptor allColorsPropertyDescriptor() {

	// Describes the allColors property, typed by ColorSettings and edited as one value through the
	// SpColorEditor class. It is bound, so tools listen for changes to it.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null; ;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("getAllColors",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getAllColors", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				// The ternary loads ColorSettings once and caches it in colorSettingsClass. If the
				// class is missing, Class.forName throws inside this try and findMethod takes over
				// by name and parameter count.
				Class params[] = {colorSettingsClass == null ?
							colorSettingsClass = Class.forName("com.ibm.dse.gui.ColorSettings") : colorSettingsClass};
				writeMethod = getBeanClass().getMethod("setAllColors", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setAllColors", 1);
			}
			propertydescriptor = new java.beans.PropertyDescriptor("allColors",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			propertydescriptor = new java.beans.PropertyDescriptor("allColors",getBeanClass());
		}
		propertydescriptor.setBound(true);
					// Order matters: if SpColorEditor cannot be loaded, Class.forName throws
					// before the display name and short description are set. The outer catch then
					// lets the method return the descriptor with only its bound flag applied.
					propertydescriptor.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.SpColorEditor"));
					propertydescriptor.setDisplayName("DSE_colors");
					propertydescriptor.setShortDescription("Allow different colors for mandatory, background...");
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * alternativeDataNamePropertyDescriptor method.
 */
public java.beans.PropertyDescriptor alternativeDataNamePropertyDescriptor() {

	// Describes the String property alternativeDataName, edited through DataNameEditor. Unlike
	// dataName, which shares that editor, it is not marked bound.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null; ;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("getAlternativeDataName",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getAlternativeDataName", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				// stringClass is shared with the other String-typed builders, so whichever runs
				// first loads it and the rest reuse the cached value.
				Class params[] = {stringClass == null ?
									 stringClass = Class.forName("java.lang.String") : stringClass};
				writeMethod = getBeanClass().getMethod("setAlternativeDataName", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setAlternativeDataName", 1);
			}
			propertydescriptor = new java.beans.PropertyDescriptor("alternativeDataName",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			propertydescriptor = new java.beans.PropertyDescriptor("alternativeDataName",getBeanClass());
		}
					// If this editor class fails to load, the descriptor is still returned, but
					// without a display name or short description, because those are set
					// afterwards.
					propertydescriptor.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataNameEditor"));
					propertydescriptor.setDisplayName("DSE_alternativeDataName");
					propertydescriptor.setShortDescription("An alternative data element name defined in the context (only to write in context)");
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * backgroundPropertyDescriptor method.
 */
public java.beans.PropertyDescriptor backgroundPropertyDescriptor() {

	// Describes background with java.awt.Color accessors. It is hidden from the property sheet and
	// carries an ivjDesignTimeProperty attribute set to false.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				// getMethod searches public methods including inherited ones, so this reader may
				// be declared in a superclass of SpList.
				readMethod = getBeanClass().getMethod("getBackground",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getBackground", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				Class params[] = {colorClass == null ?
									colorClass = Class.forName("java.awt.Color") : colorClass};
				writeMethod = getBeanClass().getMethod("setBackground", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setBackground", 1);
			}
			propertydescriptor = new java.beans.PropertyDescriptor("background",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			propertydescriptor = new java.beans.PropertyDescriptor("background",getBeanClass());
		}
		propertydescriptor.setShortDescription("Background color");
		// setHidden only asks tools to keep the property out of normal lists; it still appears in
		// the array from getPropertyDescriptors.
		propertydescriptor.setHidden(true);
		// Stores a named attribute holding false, which tools read back through getValue with
		// exactly this key string.
		propertydescriptor.setValue("ivjDesignTimeProperty",new Boolean(false));
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * beansReactionsPropertyDescriptor method.
 */
public java.beans.PropertyDescriptor beansReactionsPropertyDescriptor() {

	// Describes beansReactions, an unbound String property edited through BeanReactionEditor.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null; ;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("getBeansReactions",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getBeansReactions", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				Class params[] = {stringClass == null ?
									 stringClass = Class.forName("java.lang.String") : stringClass};
				writeMethod = getBeanClass().getMethod("setBeansReactions", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setBeansReactions", 1);
			}
			propertydescriptor = new java.beans.PropertyDescriptor("beansReactions",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			propertydescriptor = new java.beans.PropertyDescriptor("beansReactions",getBeanClass());
		}
					propertydescriptor.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.BeanReactionEditor"));
					propertydescriptor.setDisplayName("DSE_beansReactions");
					propertydescriptor.setShortDescription("A class name. When a Bean changes states and the end state is a non-error state, the Bean will call the beanReaction method of the specified class.");
					// Attaches an empty array under the enumerationValues key, so a tool that
					// reads it finds no fixed choices listed.
					propertydescriptor.setValue("enumerationValues",new Object[] {});
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * dataDirectionPropertyDescriptor method.
 */
public java.beans.PropertyDescriptor dataDirectionPropertyDescriptor() {

	// Describes dataDirection, a bound String property whose editor class is
	// ClearButtonTypeEditor, the same class dataToClear uses.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null; ;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("getDataDirection",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getDataDirection", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				Class params[] = {stringClass == null ?
									 stringClass = Class.forName("java.lang.String") : stringClass};
				writeMethod = getBeanClass().getMethod("setDataDirection", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setDataDirection", 1);
			}
			propertydescriptor = new java.beans.PropertyDescriptor("dataDirection",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			propertydescriptor = new java.beans.PropertyDescriptor("dataDirection",getBeanClass());
		}
		propertydescriptor.setBound(true);
					// setBound runs before the editor load, so the bound flag survives a load
					// failure here, while the display name and description do not.
					propertydescriptor.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.ClearButtonTypeEditor"));
					propertydescriptor.setDisplayName("DSE_dataDirection");
					propertydescriptor.setShortDescription("Specifies the direction between data Element and the Bean. Input is screen to context and output is context to screen");
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * dataNameForListPropertyDescriptor method.
 */
public java.beans.PropertyDescriptor dataNameForListPropertyDescriptor() {

	// Describes dataNameForList, a bound String property edited through DataNameListEditor.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null; ;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("getDataNameForList",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getDataNameForList", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				Class params[] = {stringClass == null ?
									 stringClass = Class.forName("java.lang.String") : stringClass};
				writeMethod = getBeanClass().getMethod("setDataNameForList", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setDataNameForList", 1);
			}
			propertydescriptor = new java.beans.PropertyDescriptor("dataNameForList",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			propertydescriptor = new java.beans.PropertyDescriptor("dataNameForList",getBeanClass());
		}
		propertydescriptor.setBound(true);
					propertydescriptor.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataNameListEditor"));
					propertydescriptor.setDisplayName("DSE_dataNameForList");
					propertydescriptor.setShortDescription("A data collection (keyed or indexed) name defined in the operation context.");
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * dataNamePropertyDescriptor method.
 */
public java.beans.PropertyDescriptor dataNamePropertyDescriptor() {

	// Describes dataName, a bound String property edited through DataNameEditor, the editor that
	// alternativeDataName also uses.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null; ;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("getDataName",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getDataName", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				Class params[] = {stringClass == null ?
									 stringClass = Class.forName("java.lang.String") : stringClass};
				writeMethod = getBeanClass().getMethod("setDataName", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setDataName", 1);
			}
			propertydescriptor = new java.beans.PropertyDescriptor("dataName",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			propertydescriptor = new java.beans.PropertyDescriptor("dataName",getBeanClass());
		}
		propertydescriptor.setBound(true);
					propertydescriptor.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataNameEditor"));
					propertydescriptor.setDisplayName("DSE_dataName");
					propertydescriptor.setShortDescription("A data element name defined in the context");
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * dataToClearPropertyDescriptor method.
 */
public java.beans.PropertyDescriptor dataToClearPropertyDescriptor() {

	// Describes dataToClear, an unbound String property that shares ClearButtonTypeEditor with
	// dataDirection.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null; ;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("getDataToClear",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getDataToClear", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				Class params[] = {stringClass == null ?
									 stringClass = Class.forName("java.lang.String") : stringClass};
				writeMethod = getBeanClass().getMethod("setDataToClear", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setDataToClear", 1);
			}
			propertydescriptor = new java.beans.PropertyDescriptor("dataToClear",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			propertydescriptor = new java.beans.PropertyDescriptor("dataToClear",getBeanClass());
		}
					propertydescriptor.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.ClearButtonTypeEditor"));
					propertydescriptor.setDisplayName("DSE_dataToClear");
					propertydescriptor.setShortDescription("if clear type then Clears the data exchangers according to the value in the dataDirection property");
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * dataValuePropertyDescriptor method.
 */
public java.beans.PropertyDescriptor dataValuePropertyDescriptor() {

	// Describes dataValue: written as an Object, bound, and hidden, with the false
	// ivjDesignTimeProperty attribute and no editor class.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null; ;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("getDataValue",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getDataValue", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				// objectClass caches java.lang.Object, so the exact lookup finds only
				// setDataValue(Object). A setter with a narrower parameter type is reached through
				// findMethod instead.
				Class params[] = {objectClass == null ?
									 objectClass = Class.forName("java.lang.Object") : objectClass};
				writeMethod = getBeanClass().getMethod("setDataValue", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setDataValue", 1);
			}
			// getDataValue and setDataValue are also listed separately by their own method
			// descriptor builders, so they appear both as property accessors and as plain methods.
			propertydescriptor = new java.beans.PropertyDescriptor("dataValue",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			propertydescriptor = new java.beans.PropertyDescriptor("dataValue",getBeanClass());
		}
		propertydescriptor.setBound(true);
		propertydescriptor.setHidden(true);
		propertydescriptor.setValue("ivjDesignTimeProperty",new Boolean(false));
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * findMethod method.
 */
public static java.lang.reflect.Method findMethod(Class beanClass, String methodName, int parameterCount) {

	// Scans beanClass.getMethods(), which lists public methods including inherited ones, and
	// returns the first whose parameter count and name both match. The order of that array is not
	// specified, so among same-arity overloads the choice is not fixed. Example:
	// findMethod(getBeanClass(), "setDataValue", 1) passes over every method without exactly one
	// parameter and returns the first one-parameter setDataValue it meets.
	try {
	java.lang.reflect.Method method = null;
	java.lang.reflect.Method methods[] = beanClass.getMethods();
	for(int loop = 0; loop < methods.length; loop++) {
			method = methods[loop];
			// Both tests must pass for a hit; the parameter count is checked before the name.
			if(method.getParameterTypes().length == parameterCount)
	if(method.getName().equals(methodName))
		return(method);
	}
	} catch(Throwable e) {
	}
	// Null is returned when no public method matches, or when anything in the scan throws, such as
	// a null beanClass. Callers pass that null straight into the descriptor constructors.
	return(null);
}
/**
 * fireHandleDataChangedMethodDescriptor method.
 */
public java.beans.MethodDescriptor fireHandleDataChangedMethodDescriptor() {

	// Describes the no-argument fireHandleDataChanged method, flagged both expert and hidden so
	// builders keep it out of ordinary method lists.
	java.beans.MethodDescriptor methoddescriptor = null;
	try {
		methoddescriptor = null;
		Object introspector = null;;
		java.lang.reflect.Method method = null;
	try {
			Class params[] = {};
			method = getBeanClass().getMethod("fireHandleDataChanged",params);
		} catch(Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(),"fireHandleDataChanged", 0);
		}
	try {
			// An empty ParameterDescriptor array matches the method's zero parameters.
			java.beans.ParameterDescriptor parameterDescriptors[] = { };
			methoddescriptor = new java.beans.MethodDescriptor(method,parameterDescriptors);
		} catch(Throwable exception) {
			handleException(exception);
			methoddescriptor = new java.beans.MethodDescriptor(method);
		}
		// If both constructors failed, methoddescriptor is null here and setExpert throws. The
		// outer catch absorbs that, leaving null as the result.
		methoddescriptor.setExpert(true);
		methoddescriptor.setHidden(true);
	} catch(Throwable exception) {
		handleException(exception);
	}
	return methoddescriptor;
}
/**
 * foregroundPropertyDescriptor method.
 */
public java.beans.PropertyDescriptor foregroundPropertyDescriptor() {

	// Mirrors the background builder: a Color property with only a short description, hidden, and
	// carrying the same false attribute.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("getForeground",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getForeground", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				Class params[] = {colorClass == null ?
									 colorClass = Class.forName("java.awt.Color") : colorClass};
				writeMethod = getBeanClass().getMethod("setForeground", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setForeground", 1);
			}
			propertydescriptor = new java.beans.PropertyDescriptor("foreground",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			propertydescriptor = new java.beans.PropertyDescriptor("foreground",getBeanClass());
		}
		propertydescriptor.setShortDescription("Foreground color");
		propertydescriptor.setHidden(true);
		propertydescriptor.setValue("ivjDesignTimeProperty",new Boolean(false));
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * getAdditionalBeanInfo method.
 */
public java.beans.BeanInfo[] getAdditionalBeanInfo() {

	// Hands introspection the BeanInfo of SpList's direct superclass, so its features can be
	// merged with the ones declared here. The result is either a one-element array or null.
	java.beans.BeanInfo beanInfo = null;
	Class superclass = null;
try {
		// getBeanDescriptor absorbs its own failures and returns null, so this chain can throw
		// NullPointerException. The catch turns any such failure into a null result.
		superclass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch(Throwable ivjExc) {
	return null;
	}
try {
	// Introspector.getBeanInfo covers that superclass and its ancestors. An IntrospectionException
	// is dropped, which leaves beanInfo null and makes the method return null.
	beanInfo = java.beans.Introspector.getBeanInfo(superclass);
		} catch(java.beans.IntrospectionException exception) {
	}
	if(beanInfo != null){
		java.beans.BeanInfo beanInfoArray[] = new java.beans.BeanInfo[1];
		beanInfoArray[0] = beanInfo;
		return(beanInfoArray);
	}
	return null;
}
/**
 * getBeanClass method.
 */
public static Class getBeanClass() {
	// Loads SpList by name once and caches it in spListClass. Every builder calls this, so the
	// class is resolved on first use rather than when this BeanInfo is loaded.
	if(spListClass == null) {
		try {
			spListClass = Class.forName("com.ibm.dse.gui.SpList");
		} catch(ClassNotFoundException e) {
			// NoClassDefFoundError is an Error, so a caller catching only Exception would not see
			// it; the builders here catch Throwable and absorb it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	return spListClass;
}
/**
 * getBeanClassName method.
 */
public static java.lang.String getBeanClassName() {
	// Returns the same name getBeanClass loads, as a string, without loading the class.
	return("com.ibm.dse.gui.SpList");
}
/**
 * getBeanDescriptor method.
 */
public java.beans.BeanDescriptor getBeanDescriptor() {
	// Names SpList as the bean class, with SpList as the display name and the full class name as
	// the short description. Any failure, including the class not loading, is absorbed and yields
	// null, which getAdditionalBeanInfo has to cope with.
	java.beans.BeanDescriptor beanDescriptor = null;
	try {
		Class beanClass = getBeanClass();
		beanDescriptor = new java.beans.BeanDescriptor(beanClass);
		beanDescriptor.setDisplayName("SpList");
		beanDescriptor.setShortDescription("com.ibm.dse.gui.SpList");
	} catch(Throwable exception) {
	}
	return beanDescriptor;
}
/**
 * getDataValueMethodDescriptor method.
 */
public java.beans.MethodDescriptor getDataValueMethodDescriptor() {

	// Describes getDataValue as an ordinary zero-parameter method; it is the third entry in
	// getMethodDescriptors.
	java.beans.MethodDescriptor methoddescriptor = null;
	try {
		methoddescriptor = null;
		Object introspector = null;;
		java.lang.reflect.Method method = null;
	try {
			Class params[] = {};
			method = getBeanClass().getMethod("getDataValue",params);
		} catch(Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(),"getDataValue", 0);
		}
	try {
			java.beans.ParameterDescriptor parameterDescriptors[] = { };
			methoddescriptor = new java.beans.MethodDescriptor(method,parameterDescriptors);
		} catch(Throwable exception) {
			handleException(exception);
			methoddescriptor = new java.beans.MethodDescriptor(method);
		}
	} catch(Throwable exception) {
		handleException(exception);
	}
	return methoddescriptor;
}
/**
 * getEventSetDescriptors method.
 */
public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
// The array always has length one; its element is whatever actionEventSetDescriptor returned, null
// included, because that builder catches its own failures.
try {
		java.beans.EventSetDescriptor eventSets[] = {
		actionEventSetDescriptor()};
		return(eventSets);
	} catch(Throwable exception) {
		handleException(exception);
	}
	return null;
}
/**
 * getIcon method.
 */
public java.awt.Image getIcon(int iconKind) {
	// Maps the four standard icon kinds to two resources: both 16x16 kinds load List16.gif and
	// both 32x32 kinds load List32.gif, so a mono request gets the same image as a color one. Any
	// other iconKind leaves image null.
	java.awt.Image image = null;
	if(iconKind ==  java.beans.BeanInfo.ICON_COLOR_16x16)
		image = loadImage("/com/ibm/dse/gui/List16.gif");
	if(iconKind ==  java.beans.BeanInfo.ICON_MONO_16x16)
		image = loadImage("/com/ibm/dse/gui/List16.gif");
	if(iconKind ==  java.beans.BeanInfo.ICON_COLOR_32x32)
		image = loadImage("/com/ibm/dse/gui/List32.gif");
	if(iconKind ==  java.beans.BeanInfo.ICON_MONO_32x32)
		image = loadImage("/com/ibm/dse/gui/List32.gif");
	return image;
}
/**
 * getMethodDescriptors method.
 */
public java.beans.MethodDescriptor[] getMethodDescriptors() {
// Lists the seven exposed methods in alphabetical order of builder name. Each slot holds whatever
// its builder returned, null included, because every builder catches its own failures.
try {
		java.beans.MethodDescriptor methodDescriptors[] = {
			addActionListener_javaawteventActionListenerMethodDescriptor(),
			fireHandleDataChangedMethodDescriptor(),
			getDataValueMethodDescriptor(),
			isInErrorMethodDescriptor(),
			isRequiredMethodDescriptor(),
			removeActionListener_javaawteventActionListenerMethodDescriptor(),
			setDataValue_javalangObjectMethodDescriptor()};
		return(methodDescriptors);
	} catch(Throwable exception) {
		handleException(exception);
	}
	return null;
}
/**
 * getPropertyDescriptors method.
 */
public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
// Collects the 22 property descriptors in alphabetical order of property name. A builder that
// fails leaves null in its slot rather than shortening the array, because each builder catches its
// own exceptions.
try {
		java.beans.PropertyDescriptor propertyDescriptors[] = {
			activatedOkKeyPropertyDescriptor(),
			allColorsPropertyDescriptor(),
			alternativeDataNamePropertyDescriptor(),
			backgroundPropertyDescriptor(),
			beansReactionsPropertyDescriptor(),
			dataDirectionPropertyDescriptor(),
			dataNameForListPropertyDescriptor(),
			dataNamePropertyDescriptor(),
			dataToClearPropertyDescriptor(),
			dataValuePropertyDescriptor(),
			foregroundPropertyDescriptor(),
			helpIDPropertyDescriptor(),
			inErrorPropertyDescriptor(),
			mandatoryPropertyDescriptor(),
			navigationParametersPropertyDescriptor(),
			requiredPropertyDescriptor(),
			selectionBackgroundPropertyDescriptor(),
			selectionForegroundPropertyDescriptor(),
			selectionModePropertyDescriptor(),
			typePropertyDescriptor(),
			useKeyValuesPropertyDescriptor(),
			valueInContextPropertyDescriptor()};
		return(propertyDescriptors);
	} catch(Throwable exception) {
		handleException(exception);
	}
	return null;
}
/**
 * Exceptions raised while building the descriptors are ignored.
 */
private void handleException(Throwable ivjExc) { }
/**
 * helpIDPropertyDescriptor method.
 */
public java.beans.PropertyDescriptor helpIDPropertyDescriptor() {

	// Describes the bound String property helpID. Unlike most builders here, it sets the editor
	// class last, after the display name and description.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null; ;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("getHelpID",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getHelpID", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				Class params[] = {stringClass == null ?
									 stringClass = Class.forName("java.lang.String") : stringClass};
				writeMethod = getBeanClass().getMethod("setHelpID", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setHelpID", 1);
			}
			propertydescriptor = new java.beans.PropertyDescriptor("helpID",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			propertydescriptor = new java.beans.PropertyDescriptor("helpID",getBeanClass());
		}
		propertydescriptor.setBound(true);
					propertydescriptor.setDisplayName("DSE_helpID");
					propertydescriptor.setShortDescription("Identifier for the help behavior");
					// Loads a JDK-internal string editor by name. If that class is absent from the
					// runtime, Class.forName throws and the descriptor is returned with its
					// display name and description already set but no editor.
					propertydescriptor.setPropertyEditorClass(Class.forName("sun.beans.editors.StringEditor"));
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * inErrorPropertyDescriptor method.
 */
public java.beans.PropertyDescriptor inErrorPropertyDescriptor() {

	// Describes inError as read-only: writeMethod stays null, so the three-argument constructor
	// makes a property with no setter.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null; ;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				// The reader uses the is prefix, as for a boolean property;
				// isInErrorMethodDescriptor also exposes the same method on its own.
				readMethod = getBeanClass().getMethod("isInError",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"isInError", 0);
			}
			java.lang.reflect.Method writeMethod = null;
			propertydescriptor = new java.beans.PropertyDescriptor("inError",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			// The convention-based fallback looks for both a reader and a setInError writer; if
			// the writer is absent it throws, and the outer catch returns null.
			propertydescriptor = new java.beans.PropertyDescriptor("inError",getBeanClass());
		}
		propertydescriptor.setBound(true);
		propertydescriptor.setValue("ivjDesignTimeProperty",new Boolean(false));
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * isInErrorMethodDescriptor method.
 */
public java.beans.MethodDescriptor isInErrorMethodDescriptor() {

	// Describes isInError as a plain zero-argument method, separate from the inError property that
	// uses the same method as its reader.
	java.beans.MethodDescriptor methoddescriptor = null;
	try {
		methoddescriptor = null;
		Object introspector = null;;
		java.lang.reflect.Method method = null;
	try {
			Class params[] = {};
			method = getBeanClass().getMethod("isInError",params);
		} catch(Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(),"isInError", 0);
		}
	try {
			java.beans.ParameterDescriptor parameterDescriptors[] = { };
			methoddescriptor = new java.beans.MethodDescriptor(method,parameterDescriptors);
		} catch(Throwable exception) {
			handleException(exception);
			methoddescriptor = new java.beans.MethodDescriptor(method);
		}
	} catch(Throwable exception) {
		handleException(exception);
	}
	return methoddescriptor;
}
/**
 * isRequiredMethodDescriptor method.
 */
public java.beans.MethodDescriptor isRequiredMethodDescriptor() {

	// Describes isRequired as a plain zero-argument method; the required property also uses this
	// method as its reader.
	java.beans.MethodDescriptor methoddescriptor = null;
	try {
		methoddescriptor = null;
		Object introspector = null;;
		java.lang.reflect.Method method = null;
	try {
			Class params[] = {};
			method = getBeanClass().getMethod("isRequired",params);
		} catch(Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(),"isRequired", 0);
		}
	try {
			java.beans.ParameterDescriptor parameterDescriptors[] = { };
			methoddescriptor = new java.beans.MethodDescriptor(method,parameterDescriptors);
		} catch(Throwable exception) {
			handleException(exception);
			methoddescriptor = new java.beans.MethodDescriptor(method);
		}
	} catch(Throwable exception) {
		handleException(exception);
	}
	return methoddescriptor;
}
/**
 * mandatoryPropertyDescriptor method.
 */
public java.beans.PropertyDescriptor mandatoryPropertyDescriptor() {

	// Describes mandatory, a bound primitive boolean property read by getMandatory and written by
	// setMandatory, with a JDK-internal boolean editor.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null; ;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("getMandatory",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getMandatory", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				Class params[] = {Boolean.TYPE};
				writeMethod = getBeanClass().getMethod("setMandatory", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setMandatory", 1);
			}
			propertydescriptor = new java.beans.PropertyDescriptor("mandatory",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			propertydescriptor = new java.beans.PropertyDescriptor("mandatory",getBeanClass());
		}
		propertydescriptor.setBound(true);
					propertydescriptor.setDisplayName("DSE_mandatory");
					propertydescriptor.setShortDescription("If true, the list requires a selected item");
					// The editor is set after the display name and description, so a failed load
					// here keeps them and only the editor is missing.
					propertydescriptor.setPropertyEditorClass(Class.forName("sun.beans.editors.BoolEditor"));
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * navigationParametersPropertyDescriptor method.
 */
public java.beans.PropertyDescriptor navigationParametersPropertyDescriptor() {

	// Describes navigationParameters, typed by NavigationParameters and edited through
	// NavigationParametersEditor; it is not bound.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null; ;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("getNavigationParameters",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getNavigationParameters", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				// navigationParametersClass is read and filled only by this builder.
				Class params[] = {navigationParametersClass == null ?
									 navigationParametersClass = Class.forName("com.ibm.dse.gui.NavigationParameters") : navigationParametersClass};
				writeMethod = getBeanClass().getMethod("setNavigationParameters", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setNavigationParameters", 1);
			}
			propertydescriptor = new java.beans.PropertyDescriptor("navigationParameters",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			propertydescriptor = new java.beans.PropertyDescriptor("navigationParameters",getBeanClass());
		}
					// A failure to load this editor leaves the descriptor without display name or
					// short description, because the outer catch skips the two lines after it.
					propertydescriptor.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.NavigationParametersEditor"));
					propertydescriptor.setDisplayName("DSE_navigationParameters");
					propertydescriptor.setShortDescription("Parameters for Navigation Controller");
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * removeActionListener_javaawteventActionListenerMethodDescriptor method.
 */
public java.beans.MethodDescriptor removeActionListener_javaawteventActionListenerMethodDescriptor() {

	// Describes removeActionListener with one parameter displayed as ae, matching the add
	// descriptor; both are also the registration methods of the action event set.
	java.beans.MethodDescriptor methoddescriptor = null;
	try {
		methoddescriptor = null;
		Object introspector = null;;
		java.lang.reflect.Method method = null;
	try {
			Class params[] = { java.awt.event.ActionListener.class };
			method = getBeanClass().getMethod("removeActionListener",params);
		} catch(Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(),"removeActionListener", 1);
		}
	try {
			java.beans.ParameterDescriptor parameterDescriptors[] = { new java.beans.ParameterDescriptor()};
			parameterDescriptors[0].setName("arg1");
			parameterDescriptors[0].setDisplayName("ae");
			methoddescriptor = new java.beans.MethodDescriptor(method,parameterDescriptors);
		} catch(Throwable exception) {
			handleException(exception);
			methoddescriptor = new java.beans.MethodDescriptor(method);
		}
	} catch(Throwable exception) {
		handleException(exception);
	}
	return methoddescriptor;
}
/**
 * requiredPropertyDescriptor method.
 */
public java.beans.PropertyDescriptor requiredPropertyDescriptor() {

	// Describes required as a read-only bound property whose reader is isRequired, with no writer
	// and the false ivjDesignTimeProperty attribute.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null; ;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("isRequired",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"isRequired", 0);
			}
			java.lang.reflect.Method writeMethod = null;
			propertydescriptor = new java.beans.PropertyDescriptor("required",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			// As with inError, this convention fallback needs a setRequired writer; without one it
			// throws and the result is null.
			propertydescriptor = new java.beans.PropertyDescriptor("required",getBeanClass());
		}
		propertydescriptor.setBound(true);
		propertydescriptor.setValue("ivjDesignTimeProperty",new Boolean(false));
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * selectionBackgroundPropertyDescriptor method.
 */
public java.beans.PropertyDescriptor selectionBackgroundPropertyDescriptor() {

	// Describes selectionBackground, a Color property marked bound, expert and hidden, with the
	// false attribute and no display name.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null; ;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("getSelectionBackground",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getSelectionBackground", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				Class params[] = {colorClass == null ?
									 colorClass = Class.forName("java.awt.Color") : colorClass};
				writeMethod = getBeanClass().getMethod("setSelectionBackground", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setSelectionBackground", 1);
			}
			propertydescriptor = new java.beans.PropertyDescriptor("selectionBackground",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			propertydescriptor = new java.beans.PropertyDescriptor("selectionBackground",getBeanClass());
		}
		propertydescriptor.setBound(true);
		propertydescriptor.setExpert(true);
		propertydescriptor.setHidden(true);
		propertydescriptor.setValue("ivjDesignTimeProperty",new Boolean(false));
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * selectionForegroundPropertyDescriptor method.
 */
public java.beans.PropertyDescriptor selectionForegroundPropertyDescriptor() {

	// Describes selectionForeground with the same flags as selectionBackground: bound, expert,
	// hidden, and the false attribute.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null; ;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("getSelectionForeground",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getSelectionForeground", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				Class params[] = {colorClass == null ?
									 colorClass = Class.forName("java.awt.Color") : colorClass};
				writeMethod = getBeanClass().getMethod("setSelectionForeground", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setSelectionForeground", 1);
			}
			propertydescriptor = new java.beans.PropertyDescriptor("selectionForeground",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			propertydescriptor = new java.beans.PropertyDescriptor("selectionForeground",getBeanClass());
		}
		propertydescriptor.setBound(true);
		propertydescriptor.setExpert(true);
		propertydescriptor.setHidden(true);
		propertydescriptor.setValue("ivjDesignTimeProperty",new Boolean(false));
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * selectionModePropertyDescriptor method.
 */
public java.beans.PropertyDescriptor selectionModePropertyDescriptor() {

	// Describes selectionMode, an int property hidden from tools and carrying the false attribute;
	// it is not bound.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("getSelectionMode",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getSelectionMode", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				// Integer.TYPE is the primitive int, so the exact lookup matches only
				// setSelectionMode(int).
				Class params[] = {Integer.TYPE};
				writeMethod = getBeanClass().getMethod("setSelectionMode", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setSelectionMode", 1);
			}
			propertydescriptor = new java.beans.PropertyDescriptor("selectionMode",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			propertydescriptor = new java.beans.PropertyDescriptor("selectionMode",getBeanClass());
		}
		propertydescriptor.setShortDescription("The mode representing how selections are allowed");
		propertydescriptor.setHidden(true);
		propertydescriptor.setValue("ivjDesignTimeProperty",new Boolean(false));
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * setDataValue_javalangObjectMethodDescriptor method.
 */
public java.beans.MethodDescriptor setDataValue_javalangObjectMethodDescriptor() {

	// Describes setDataValue(Object) with its one parameter shown as o. The exact lookup uses
	// Object.class directly rather than the objectClass cache.
	java.beans.MethodDescriptor methoddescriptor = null;
	try {
		methoddescriptor = null;
		Object introspector = null;;
		java.lang.reflect.Method method = null;
	try {
			Class params[] = { java.lang.Object.class };
			method = getBeanClass().getMethod("setDataValue",params);
		} catch(Throwable exception) {
			handleException(exception);
			method = findMethod(getBeanClass(),"setDataValue", 1);
		}
	try {
			java.beans.ParameterDescriptor parameterDescriptors[] = { new java.beans.ParameterDescriptor()};
			parameterDescriptors[0].setName("arg1");
			parameterDescriptors[0].setDisplayName("o");
			methoddescriptor = new java.beans.MethodDescriptor(method,parameterDescriptors);
		} catch(Throwable exception) {
			handleException(exception);
			methoddescriptor = new java.beans.MethodDescriptor(method);
		}
	} catch(Throwable exception) {
		handleException(exception);
	}
	return methoddescriptor;
}
/**
 * typePropertyDescriptor method.
 */
public java.beans.PropertyDescriptor typePropertyDescriptor() {

	// Describes the unbound String property type, edited through SpButtonTypeEditor.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null; ;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("getType",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getType", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				Class params[] = {stringClass == null ?
									 stringClass = Class.forName("java.lang.String") : stringClass};
				writeMethod = getBeanClass().getMethod("setType", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setType", 1);
			}
			propertydescriptor = new java.beans.PropertyDescriptor("type",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			propertydescriptor = new java.beans.PropertyDescriptor("type",getBeanClass());
		}
					// As with the other late editor loads, a failure here skips the display name
					// and description but still returns the descriptor.
					propertydescriptor.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.SpButtonTypeEditor"));
					propertydescriptor.setDisplayName("DSE_type");
					propertydescriptor.setShortDescription("DSECoordinated event source type");
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * useKeyValuesPropertyDescriptor method.
 */
public java.beans.PropertyDescriptor useKeyValuesPropertyDescriptor() {

	// Describes useKeyValues, bound and shown as DSE_useKeyValues, with no editor class set.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null; ;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("getUseKeyValues",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getUseKeyValues", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				// booleanClass is the wrapper java.lang.Boolean, not Boolean.TYPE, so this exact
				// lookup matches only setUseKeyValues(Boolean). A primitive boolean setter is
				// found instead through findMethod.
				Class params[] = {booleanClass == null ?
									 booleanClass = Class.forName("java.lang.Boolean") : booleanClass};
				writeMethod = getBeanClass().getMethod("setUseKeyValues", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setUseKeyValues", 1);
			}
			propertydescriptor = new java.beans.PropertyDescriptor("useKeyValues",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			propertydescriptor = new java.beans.PropertyDescriptor("useKeyValues",getBeanClass());
		}
		propertydescriptor.setBound(true);
					propertydescriptor.setDisplayName("DSE_useKeyValues");
					propertydescriptor.setShortDescription("If true, the list contains the keys of the collection");
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
/**
 * valueInContextPropertyDescriptor method.
 */
public java.beans.PropertyDescriptor valueInContextPropertyDescriptor() {

	// Describes the bound String property valueInContext, edited through DataValueInContextEditor;
	// it is the last of the 22 entries in getPropertyDescriptors.
	java.beans.PropertyDescriptor propertydescriptor = null;
	try {
		propertydescriptor = null;
		Object introspector = null; ;
	try {
			java.lang.reflect.Method readMethod = null;
	try {
				Class params[] = {};
				readMethod = getBeanClass().getMethod("getValueInContext",params);
			} catch(Throwable exception) {
				handleException(exception);
				readMethod = findMethod(getBeanClass(),"getValueInContext", 0);
			}
			java.lang.reflect.Method writeMethod = null;
	try {
				Class params[] = {stringClass == null ?
									 stringClass = Class.forName("java.lang.String") : stringClass};
				writeMethod = getBeanClass().getMethod("setValueInContext", params);
			} catch(Throwable exception) {
				handleException(exception);
				writeMethod = findMethod(getBeanClass(),"setValueInContext", 1);
			}
			propertydescriptor = new java.beans.PropertyDescriptor("valueInContext",readMethod,writeMethod);
		} catch(Throwable exception) {
			handleException(exception);
			propertydescriptor = new java.beans.PropertyDescriptor("valueInContext",getBeanClass());
		}
		propertydescriptor.setBound(true);
					// Set before the display name and description, so if this editor fails to
					// load, those two are never applied.
					propertydescriptor.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataValueInContextEditor"));
					propertydescriptor.setDisplayName("DSE_valueInContext");
					propertydescriptor.setShortDescription("Specifies wich value will find in the context");
	} catch(Throwable exception) {
		handleException(exception);
	}
	return propertydescriptor;
}
}
