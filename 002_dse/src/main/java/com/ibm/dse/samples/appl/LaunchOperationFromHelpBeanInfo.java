/*
 * Describes LaunchOperationFromHelp to JavaBeans introspection, supplying a bean descriptor, five
 * method descriptors, five property descriptors and no event sets. Each descriptor builder
 * resolves its Method through getBeanClass, first by exact signature with getMethod and, if that
 * throws, by name and parameter count through findMethod. Class objects for the bean and for
 * parameter types are loaded with Class.forName on first use and cached in static fields that all
 * builders share. Every caught Throwable goes to handleException, which discards it, so a
 * descriptor that cannot be built comes back as null instead of raising. The superclass's BeanInfo
 * is merged in through getAdditionalBeanInfo.
 */
package com.ibm.dse.samples.appl;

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

/*
 * The beaninfo class for LaunchOperationFromHelp.
 */
public class LaunchOperationFromHelpBeanInfo extends SimpleBeanInfo {
	// ----------------------  Class Fields ----------------------
			static Class launchOperationFromHelpClass;

		//----------------------  Supporting fields ----------------------
		static Class actionEventClass; // java.awt.event.ActionEvent
		/**
		 * Cached Class for String[]; only the main descriptor builder fills it, on its first call.
		 */
		static Class stringArrayClass; // [Ljava.lang.String;
		/**
		 * Cached String class, shared by the setTaskName method descriptor and the taskName
		 * property descriptor; whichever runs first loads it and the other reuses it.
		 */
		static Class stringClass; // java.lang.String

/**
 * Builds the descriptor for actionPerformed(ActionEvent), showing its single parameter as "e". Any
 * Throwable that escapes both inner fallbacks lands in the outer catch and leaves the result null.
 */
public MethodDescriptor actionPerformed_javaawteventActionEventMethodDescriptor() {
	   MethodDescriptor result = null;
	   try {
		  String ex = null;
		  Method m = null;
		  findMethodBlock0:
		  try {
			 Class[] args_actionPerformed = new Class[1];
			 Class secondHelper = actionEventClass;
			 // ActionEvent is loaded only once and then cached; a load failure is rethrown as
			 // NoClassDefFoundError, which the catch below turns into the findMethod fallback.
			 if (secondHelper == null) {
				 try {
					 secondHelper = Class.forName("java.awt.event.ActionEvent");
				 } catch (ClassNotFoundException ex1) {
					 throw new NoClassDefFoundError(ex1.getMessage());
				 }
				 actionEventClass = secondHelper;
			 }
			 args_actionPerformed[0] = secondHelper;
			 m = getBeanClass().getMethod("actionPerformed", args_actionPerformed);
		  } catch (Throwable ex2) {
			 handleException(ex2);
			 // The fallback matches only the name and a count of one, so any public one-argument
			 // actionPerformed can be chosen, not just the ActionEvent overload.
			 m = findMethod(getBeanClass(), "actionPerformed", 1);
		  }
		  try {
			 ParameterDescriptor[] result0 = new ParameterDescriptor[1];
			 result0[0] = new ParameterDescriptor();
			 // The parameter keeps the programmatic name "arg1" while builders display "e".
			 result0[0].setName("arg1");
			 result0[0].setDisplayName("e");
			 
			 result = new MethodDescriptor(m, result0);
		  } catch (Throwable ex3) {
			 handleException(ex3);
			 // If the descriptor with parameter details fails, a plain descriptor for the same
			 // Method is tried instead.
			 result = new MethodDescriptor(m);
		  }
	   } catch (Throwable ex4) {
		  handleException(ex4);
	   }
	   return result;
}
/**
 * Returns the first public method with the given name and parameter count, or null.
 */
public static Method findMethod(Class targetClass, String methodName, int numParam) {
	  try {
		 // getMethods returns public methods, including inherited ones, in no particular order, so
		 // with overloads of the same arity the one returned depends on that array order.
		 Method[] methods = targetClass.getMethods();
		 for (int i = 0; i < methods.length; i++) {
			 Method method = methods[i];
			 // Arity is checked before the name, so methods with the wrong count are skipped
			 // without comparing names.
			 if (method.getParameterTypes().length != numParam)
				 continue;
			 if (method.getName().equals(methodName))
				 return method;
		 }
		 return null;
	  } catch (Throwable th) {
		// Any failure, such as a null targetClass, is reported the same way as no match: null.
		return null;
	  }
}
/**
 * Returns the bean info of the bean's superclass, or null if none is available.
 */
public BeanInfo[] getAdditionalBeanInfo() {
	BeanInfo superBeanInfo = null;
	Class superClass;
	try {
		// If getBeanDescriptor returned null, this throws and the method returns null without
		// attempting introspection.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable th) {
		return null;
	}
	try {
		// Introspection of the superclass failing with IntrospectionException is treated as having
		// no extra info.
		superBeanInfo = Introspector.getBeanInfo(superClass);
	} catch (IntrospectionException e) {
		superBeanInfo = null;
	}
	if (superBeanInfo != null) {
		// The superclass info is wrapped as the single element of the array; otherwise null is
		// returned.
		return new BeanInfo[] { superBeanInfo };
	}
	return null;
}
/**
 * Loads the bean class on the first call and caches it in launchOperationFromHelpClass; a missing
 * class surfaces as NoClassDefFoundError, which the descriptor builders' catch blocks absorb.
 */
public static Class getBeanClass() {
	 Class class0 = launchOperationFromHelpClass;
	 if (class0 == null) {
		try {
			class0 = Class.forName("com.ibm.dse.samples.appl.LaunchOperationFromHelp");
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
		launchOperationFromHelpClass = class0;
	 }
	 return class0;
}
public static String getBeanClassName() {
	   // Same class name that getBeanClass and getBeanDescriptor load.
	   return "com.ibm.dse.samples.appl.LaunchOperationFromHelp";
}
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor result = null;
	try {
		//bean helper
		Class helper = launchOperationFromHelpClass;
		 if (helper == null) {
			try {
				helper = Class.forName("com.ibm.dse.samples.appl.LaunchOperationFromHelp");
			} catch (ClassNotFoundException ex) {
				throw new NoClassDefFoundError(ex.getMessage());
			}
			launchOperationFromHelpClass = helper;
		 }

		result = new BeanDescriptor(helper);
	} catch (Throwable ex) {
	}
	// The empty catch above means any failure yields null, which getAdditionalBeanInfo then relies
	// on.
	return result;
}
public EventSetDescriptor[] getEventSetDescriptors() {
	try {
		// An empty array declares that the bean exposes no event sets, whereas null from a
		// BeanInfo tells the Introspector to discover them by reflection.
		return new EventSetDescriptor[0];
	   } catch (Throwable ex) {
		  handleException(ex);
		  return null;
	   }	
}
public MethodDescriptor[] getMethodDescriptors() {
	 try {
		// The slots are filled in a fixed order; since each builder catches its own failures, a
		// slot holds null rather than aborting the whole array.
		MethodDescriptor[] result = new MethodDescriptor[5];
		result[0] = actionPerformed_javaawteventActionEventMethodDescriptor();
		result[1] = getTaskNameMethodDescriptor();
		result[2] = launchOperationMethodDescriptor();
		result[3] = main_javalangString__MethodDescriptor();
		result[4] = setTaskName_javalangStringMethodDescriptor();
		return result;
	 } catch (Throwable ex) {
		  handleException(ex);
		  return null;
	 }
}
public PropertyDescriptor[] getPropertyDescriptors() {
	try {
		  // Four int-valued layout properties plus the String taskName; as with methods, a failed
		  // builder leaves its slot null.
		  PropertyDescriptor[] result = new PropertyDescriptor[5];
		  result[0] = horizontalAlignmentPropertyDescriptor();
		  result[1] = horizontalTextPositionPropertyDescriptor();
		  result[2] = taskNamePropertyDescriptor();
		  result[3] = verticalAlignmentPropertyDescriptor();
		  result[4] = verticalTextPositionPropertyDescriptor();
		 return result;
	   } catch (Throwable ex) {
		  handleException(ex);
		  return null;
	   }
}
/**
 * Descriptor for the no-argument getTaskName, passing an empty parameter array.
 */
public MethodDescriptor getTaskNameMethodDescriptor() {
	   MethodDescriptor result = null;
	   try {
		  String ex = null;
		  Method m = null;
		  findMethodBlock0:
		  try {
			 Class[] args_getTaskName = new Class[0];
			 m = getBeanClass().getMethod("getTaskName", args_getTaskName);
		  } catch (Throwable ex2) {
			 handleException(ex2);
			 m = findMethod(getBeanClass(), "getTaskName", 0);
		  }
		  try {
			 ParameterDescriptor[] result0 = new ParameterDescriptor[0];
			 result = new MethodDescriptor(m, result0);
		  } catch (Throwable ex3) {
			 handleException(ex3);
			 result = new MethodDescriptor(m);
		  }
	   } catch (Throwable ex4) {
		  handleException(ex4);
	   }
	   return result;
}
/**
 * Exceptions are ignored.
 */
private void handleException(Throwable exception) {
}
/**
 * Pairs getHorizontalAlignment() with setHorizontalAlignment(int) as the read and write methods;
 * any lookup that throws falls back to findMethod by name and arity.
 */
public PropertyDescriptor horizontalAlignmentPropertyDescriptor() {
	   PropertyDescriptor result = null;
	   try {
		  try {
			 String ex = null;
			 Method readMethod = null;
			 Method writeMethod = null;
			 getReadBlock0:
			 try {
				 Class[] args_getHorizontalAlignment = new Class[0];
				 readMethod = getBeanClass().getMethod("getHorizontalAlignment", args_getHorizontalAlignment);
			 } catch(Throwable ex1) {
				 handleException(ex1);
				 readMethod = findMethod(getBeanClass(), "getHorizontalAlignment", 0);
			 }
			 getWriteBlock0:
			 try {
				 Class[] args_setHorizontalAlignment = new Class[1];
				 args_setHorizontalAlignment[0] = int.class;
				 writeMethod = getBeanClass().getMethod("setHorizontalAlignment", args_setHorizontalAlignment);
			 } catch(Throwable ex2) {
				 handleException(ex2);
				 writeMethod = findMethod(getBeanClass(), "setHorizontalAlignment", 1);
			 }
			 // This constructor throws IntrospectionException if the two methods' types disagree,
			 // for example when the fallback picks a one-argument setter whose parameter is not
			 // int; the catch then uses the name-only constructor, which finds accessors by naming
			 // convention on the bean class.
			 result = new PropertyDescriptor("horizontalAlignment", readMethod, writeMethod);
		  } catch(Throwable exPD) {
			 handleException(exPD);
			 result = new PropertyDescriptor("horizontalAlignment", getBeanClass());
		  }
		  // Marking the property bound tells builders that changes fire property change events;
		  // this step and the description are skipped if both constructors threw, leaving null.
		  result.setBound(true);
		  result.setShortDescription("Horizontal alignment of icon and text in button");
	   } catch (Throwable ex4) {
		  handleException(ex4);
	   }
	   return result;
}
/**
 * Same lookup, fallback and bound marking as horizontalAlignment, for getHorizontalTextPosition
 * and setHorizontalTextPosition(int).
 */
public PropertyDescriptor horizontalTextPositionPropertyDescriptor() {
	   PropertyDescriptor result = null;
	   try {
		  try {
			 String ex = null;
			 Method readMethod = null;
			 Method writeMethod = null;
			 getReadBlock0:
			 try {
				 Class[] args_getHorizontalTextPosition = new Class[0];
				 readMethod = getBeanClass().getMethod("getHorizontalTextPosition", args_getHorizontalTextPosition);
			 } catch(Throwable ex1) {
				 handleException(ex1);
				 readMethod = findMethod(getBeanClass(), "getHorizontalTextPosition", 0);
			 }
			 getWriteBlock0:
			 try {
				 Class[] args_setHorizontalTextPosition = new Class[1];
				 args_setHorizontalTextPosition[0] = int.class;
				 writeMethod = getBeanClass().getMethod("setHorizontalTextPosition", args_setHorizontalTextPosition);
			 } catch(Throwable ex2) {
				 handleException(ex2);
				 writeMethod = findMethod(getBeanClass(), "setHorizontalTextPosition", 1);
			 }
			 result = new PropertyDescriptor("horizontalTextPosition", readMethod, writeMethod);
		  } catch(Throwable exPD) {
			 handleException(exPD);
			 result = new PropertyDescriptor("horizontalTextPosition", getBeanClass());
		  }
		  result.setBound(true);
		  result.setShortDescription("Horizontal position of text relative to the icon");
	   } catch (Throwable ex4) {
		  handleException(ex4);
	   }
	   return result;
}
/**
 * Descriptor for the no-argument launchOperation, built the same way as getTaskName.
 */
public MethodDescriptor launchOperationMethodDescriptor() {
	   MethodDescriptor result = null;
	   try {
		  String ex = null;
		  Method m = null;
		  findMethodBlock0:
		  try {
			 Class[] args_launchOperation = new Class[0];
			 m = getBeanClass().getMethod("launchOperation", args_launchOperation);
		  } catch (Throwable ex2) {
			 handleException(ex2);
			 m = findMethod(getBeanClass(), "launchOperation", 0);
		  }
		  try {
			 ParameterDescriptor[] result0 = new ParameterDescriptor[0];
			 result = new MethodDescriptor(m, result0);
		  } catch (Throwable ex3) {
			 handleException(ex3);
			 result = new MethodDescriptor(m);
		  }
	   } catch (Throwable ex4) {
		  handleException(ex4);
	   }
	   return result;
}
/**
 * Descriptor for the static main(String[]), with its one parameter displayed as "args".
 */
public MethodDescriptor main_javalangString__MethodDescriptor() {
	   MethodDescriptor result = null;
	   try {
		  String ex = null;
		  Method m = null;
		  findMethodBlock0:
		  try {
			 Class[] args_main = new Class[1];
			 Class secondHelper = stringArrayClass;
			 if (secondHelper == null) {
				 try {
					 // "[Ljava.lang.String;" is the JVM binary name for String[], the only way
					 // Class.forName can load an array type.
					 secondHelper = Class.forName("[Ljava.lang.String;");
				 } catch (ClassNotFoundException ex1) {
					 throw new NoClassDefFoundError(ex1.getMessage());
				 }
				 stringArrayClass = secondHelper;
			 }
			 args_main[0] = secondHelper;
			 m = getBeanClass().getMethod("main", args_main);
		  } catch (Throwable ex2) {
			 handleException(ex2);
			 m = findMethod(getBeanClass(), "main", 1);
		  }
		  try {
			 ParameterDescriptor[] result0 = new ParameterDescriptor[1];
			 result0[0] = new ParameterDescriptor();
			 result0[0].setName("arg1");
			 result0[0].setDisplayName("args");
			 result = new MethodDescriptor(m, result0);
		  } catch (Throwable ex3) {
			 handleException(ex3);
			 result = new MethodDescriptor(m);
		  }
	   } catch (Throwable ex4) {
		  handleException(ex4);
	   }
	   return result;
}
/**
 * Descriptor for setTaskName(String), with the parameter displayed as "taskName".
 */
public MethodDescriptor setTaskName_javalangStringMethodDescriptor() {
	   MethodDescriptor result = null;
	   try {
		  String ex = null;
		  Method m = null;
		  findMethodBlock0:
		  try {
			 Class[] args_setTaskName = new Class[1];
			 Class secondHelper = stringClass;
			 if (secondHelper == null) {
				 try {
					 secondHelper = Class.forName("java.lang.String");
				 } catch (ClassNotFoundException ex1) {
					 throw new NoClassDefFoundError(ex1.getMessage());
				 }
				 stringClass = secondHelper;
			 }
			 args_setTaskName[0] = secondHelper;
			 m = getBeanClass().getMethod("setTaskName", args_setTaskName);
		  } catch (Throwable ex2) {
			 handleException(ex2);
			 m = findMethod(getBeanClass(), "setTaskName", 1);
		  }
		  try {
			 ParameterDescriptor[] result0 = new ParameterDescriptor[1];
			 result0[0] = new ParameterDescriptor();
			 result0[0].setName("arg1");
			 result0[0].setDisplayName("taskName");
			 
			 result = new MethodDescriptor(m, result0);
		  } catch (Throwable ex3) {
			 handleException(ex3);
			 result = new MethodDescriptor(m);
		  }
	   } catch (Throwable ex4) {
		  handleException(ex4);
	   }
	   return result;
}
/**
 * The read method is no-argument getTaskName and the write method is setTaskName(String), which
 * uses the shared stringClass cache.
 */
public PropertyDescriptor taskNamePropertyDescriptor() {
	   PropertyDescriptor result = null;
	   try {
		  try {
			 String ex = null;
			 Method readMethod = null;
			 Method writeMethod = null;
			 getReadBlock0:
			 try {
				 Class[] args_getTaskName = new Class[0];
				 readMethod = getBeanClass().getMethod("getTaskName", args_getTaskName);
			 } catch(Throwable ex1) {
				 handleException(ex1);
				 readMethod = findMethod(getBeanClass(), "getTaskName", 0);
			 }
			 getWriteBlock0:
			 try {
				 Class[] args_setTaskName = new Class[1];
				 Class secondHelper = stringClass;
				 if (secondHelper == null) {
					 try {
						 secondHelper = Class.forName("java.lang.String");
					 } catch (ClassNotFoundException ex1) {
						 throw new NoClassDefFoundError(ex1.getMessage());
					 }
					 stringClass = secondHelper;
				 }
				 args_setTaskName[0] = secondHelper;
				 writeMethod = getBeanClass().getMethod("setTaskName", args_setTaskName);
			 } catch(Throwable ex2) {
				 handleException(ex2);
				 writeMethod = findMethod(getBeanClass(), "setTaskName", 1);
			 }
			 result = new PropertyDescriptor("taskName", readMethod, writeMethod);
		  } catch(Throwable exPD) {
			 handleException(exPD);
			 result = new PropertyDescriptor("taskName", getBeanClass());
		  }
		  // Marked bound; unlike the other properties, taskName gets no short description.
		  result.setBound(true);
	   } catch (Throwable ex4) {
		  handleException(ex4);
	   }
	   return result;
}
/**
 * Same pattern as horizontalAlignment, for getVerticalAlignment and setVerticalAlignment(int).
 */
public PropertyDescriptor verticalAlignmentPropertyDescriptor() {
	   PropertyDescriptor result = null;
	   try {
		  try {
			 String ex = null;
			 Method readMethod = null;
			 Method writeMethod = null;
			 getReadBlock0:
			 try {
				 Class[] args_getVerticalAlignment = new Class[0];
				 readMethod = getBeanClass().getMethod("getVerticalAlignment", args_getVerticalAlignment);
			 } catch(Throwable ex1) {
				 handleException(ex1);
				 readMethod = findMethod(getBeanClass(), "getVerticalAlignment", 0);
			 }
			 getWriteBlock0:
			 try {
				 Class[] args_setVerticalAlignment = new Class[1];
				 args_setVerticalAlignment[0] = int.class;
				 writeMethod = getBeanClass().getMethod("setVerticalAlignment", args_setVerticalAlignment);
			 } catch(Throwable ex2) {
				 handleException(ex2);
				 writeMethod = findMethod(getBeanClass(), "setVerticalAlignment", 1);
			 }
			 result = new PropertyDescriptor("verticalAlignment", readMethod, writeMethod);
		  } catch(Throwable exPD) {
			 handleException(exPD);
			 result = new PropertyDescriptor("verticalAlignment", getBeanClass());
		  }
		  result.setBound(true);
		  result.setShortDescription("Vertical alignment of icon and text in button");
	   } catch (Throwable ex4) {
		  handleException(ex4);
	   }
	   return result;
}
/**
 * Same lookup and fallback as the other alignment properties, for getVerticalTextPosition and
 * setVerticalTextPosition(int).
 */
public PropertyDescriptor verticalTextPositionPropertyDescriptor() {
	   PropertyDescriptor result = null;
	   try {
		  try {
			 String ex = null;
			 Method readMethod = null;
			 Method writeMethod = null;
			 getReadBlock0:
			 try {
				 Class[] args_getVerticalTextPosition = new Class[0];
				 readMethod = getBeanClass().getMethod("getVerticalTextPosition", args_getVerticalTextPosition);
			 } catch(Throwable ex1) {
				 handleException(ex1);
				 readMethod = findMethod(getBeanClass(), "getVerticalTextPosition", 0);
			 }
			 getWriteBlock0:
			 try {
				 Class[] args_setVerticalTextPosition = new Class[1];
				 args_setVerticalTextPosition[0] = int.class;
				 writeMethod = getBeanClass().getMethod("setVerticalTextPosition", args_setVerticalTextPosition);
			 } catch(Throwable ex2) {
				 handleException(ex2);
				 writeMethod = findMethod(getBeanClass(), "setVerticalTextPosition", 1);
			 }
			 result = new PropertyDescriptor("verticalTextPosition", readMethod, writeMethod);
		  } catch(Throwable exPD) {
			 handleException(exPD);
			 result = new PropertyDescriptor("verticalTextPosition", getBeanClass());
		  }
		  // This descriptor is never marked bound, so it keeps PropertyDescriptor's default bound
		  // setting.
		  result.setShortDescription("Vertical position of text relative to the icon");
	   } catch (Throwable ex4) {
		  handleException(ex4);
	   }
	   return result;
}
}
