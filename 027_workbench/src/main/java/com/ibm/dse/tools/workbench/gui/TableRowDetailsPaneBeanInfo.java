/*
 * Describes TableRowDetailsPane to bean tools through the java.beans Introspector. It exposes two
 * properties, componentOrientation and the read-only JTextAreaDescription, plus a method
 * descriptor for getJTextAreaDescription. Each descriptor builder first looks up accessors by
 * exact signature, then falls back to findMethod by name and parameter count. Failures go to
 * handleException and are not rethrown, so callers can receive null descriptors or null entries.
 * The bean class and parameter classes are loaded on first use and cached in static fields shared
 * by all instances.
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
 * Bean information for TableRowDetailsPane.
 */

public class TableRowDetailsPaneBeanInfo extends SimpleBeanInfo {
  private final static java.lang.String COPYRIGHT =
    "(c) Copyright Acme Software 2000. ";
  /**
   * Null until first needed; the ternaries below assign and return in one expression, so each
   * class is loaded at most once.
   */
  static Class componentOrientationClass = null;
  static Class beanClassHolder = null;
  static Class stringArrayClass = null;

  private static void marker() {
  }
  /**
   * Loads a class by name, reporting a missing class as NoClassDefFoundError.
   */
  private static Class classForName(String className) {
    // Turns the checked ClassNotFoundException into an Error, so the loader can sit inside the
    // ternary initialisers, which cannot declare checked exceptions.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  /**
   * Uses three fallbacks: the exact getter and setter signatures, then findMethod by name and
   * arity, then the PropertyDescriptor constructor that derives accessor names from the bean
   * class. If that last constructor also throws, the setValue call hits a null and the outer catch
   * returns null.
   */
  public java.beans.PropertyDescriptor componentOrientationPropertyDescriptor() {
    PropertyDescriptor componentOrientation = null;
    try {
      try {
        Class[] $targetParameterClasses0 = null;
        Method getter = null;
        try {
          $targetParameterClasses0 = new Class[] {};
          getter =
            getBeanClass().getMethod(
              "getComponentOrientation",
              $targetParameterClasses0);
        } catch (Throwable t) {
          handleException(t);
          getter = findMethod(getBeanClass(), "getComponentOrientation", 0);
        }
        Class[] $targetParameterClasses1 = null;
        Method setter = null;
        try {
          $targetParameterClasses1 =
            new Class[] {
              componentOrientationClass
                == null
                ? componentOrientationClass =
                  classForName("java.awt.ComponentOrientation")
                : componentOrientationClass };
          setter =
            getBeanClass().getMethod(
              "setComponentOrientation",
              $targetParameterClasses1);
        } catch (Throwable t) {
          handleException(t);
          setter =
            findMethod(getBeanClass(), "setComponentOrientation", 1);
        }
        componentOrientation =
          new PropertyDescriptor(
            "componentOrientation",
            getter,
            setter);
      } catch (Throwable t) {
        handleException(t);
        componentOrientation =
          new PropertyDescriptor(
            "componentOrientation",
            getBeanClass());
      }
      // The enumeration list is laid out in groups of three: display name, constant value, and the
      // Java expression that produces it. An editor can then offer UNKNOWN, LEFT_TO_RIGHT and
      // RIGHT_TO_LEFT as choices.
      componentOrientation.setValue("enumerationValues", new Object[] {
        "UNKNOWN",
        ComponentOrientation.UNKNOWN,
        "java.awt.ComponentOrientation.UNKNOWN",
        "LEFT_TO_RIGHT",
        ComponentOrientation.LEFT_TO_RIGHT,
        "java.awt.ComponentOrientation.LEFT_TO_RIGHT",
        "RIGHT_TO_LEFT",
        ComponentOrientation.RIGHT_TO_LEFT,
        "java.awt.ComponentOrientation.RIGHT_TO_LEFT" });
    } catch (Throwable t) {
      handleException(t);
    }
    return componentOrientation;
  }
  /**
   *Finds a public method by name and number of parameters.
   *@return Method
   *@param methodName java.lang.String
   *@param noOfParameters int
   */
  public static java.lang.reflect.Method findMethod(Class targetClass, String methodName, int noOfParameters) {
    // Searches public methods, inherited ones included, and returns the first with a matching name
    // and parameter count. When several overloads share that count, the one returned depends on
    // the order getMethods reports. Returns null on no match or on any exception.
    try {
      Method[] methods = targetClass.getMethods();
      for (int i = 0; i < methods.length; i++) {
        if (methods[i].getParameterTypes().length == noOfParameters)
          if (methods[i].getName().equals(methodName))
            return methods[i];
      }
      return null;
    } catch (Throwable exception) {
      return null;
    }
  }
  public java.beans.BeanInfo[] getAdditionalBeanInfo() {
    BeanInfo superclassBeanInfo = null;
    Class superclass;
    try {
      // getBeanDescriptor can return null, and any resulting exception here makes the method
      // return null, meaning no extra BeanInfo.
      superclass = getBeanDescriptor().getBeanClass().getSuperclass();
    } catch (Throwable t) {
      return null;
    }
    try {
      superclassBeanInfo = Introspector.getBeanInfo(superclass);
    } catch (IntrospectionException introspectionException) {
      superclassBeanInfo = null;
    }
    // A one-element array lets the Introspector merge the superclass's own bean information with
    // this class's descriptors.
    if (superclassBeanInfo != null)
      return new BeanInfo[] { superclassBeanInfo };
    else
      return null;
  }
  public static java.lang.Class getBeanClass() {
    return beanClassHolder == null
      ? beanClassHolder = classForName("com.ibm.dse.tools.workbench.gui.TableRowDetailsPane")
      : beanClassHolder;
  }
  public static java.lang.String getBeanClassName() {
    return "com.ibm.dse.tools.workbench.gui.TableRowDetailsPane";
  }
  /**
   * Catches every Throwable, including the NoClassDefFoundError from classForName, and then
   * returns null.
   */
  public java.beans.BeanDescriptor getBeanDescriptor() {
    BeanDescriptor beanDescriptor = null;
    try {
      beanDescriptor =
        new BeanDescriptor(
          beanClassHolder == null
            ? beanClassHolder = classForName("com.ibm.dse.tools.workbench.gui.TableRowDetailsPane")
            : beanClassHolder);
    } catch (Throwable t) {
    }
    return beanDescriptor;
  }
  public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
    try {
      // An empty array declares that the bean has no event sets, whereas null would ask the
      // Introspector to discover them by reflection.
      return new EventSetDescriptor[0];
    } catch (Throwable t) {
      handleException(t);
      return null;
    }
  }
  /**
   * Builds a descriptor for the no-argument getJTextAreaDescription. If the form with an empty
   * parameter list throws, it retries without parameter descriptors. If both throw, the result is
   * null.
   */
  public java.beans.MethodDescriptor getJTextAreaDescriptionMethodDescriptor() {
    Method method = null;
    MethodDescriptor methodDescriptor = null;
    ParameterDescriptor[] parameterDescriptors;
    try {
      Class[] targetParameterClasses = null;
      try {
        targetParameterClasses = new Class[] {};
        method =
          getBeanClass().getMethod(
            "getJTextAreaDescription",
            targetParameterClasses);
      } catch (Throwable t) {
        handleException(t);
        method =
          findMethod(getBeanClass(), "getJTextAreaDescription", 0);
      }
      try {
        parameterDescriptors = new ParameterDescriptor[] {};
        methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
      } catch (Throwable t) {
        // recovery mode
        handleException(t);
        methodDescriptor = new MethodDescriptor(method);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return methodDescriptor;
  }
  public java.beans.MethodDescriptor[] getMethodDescriptors() {
    try {
      // Lists only the getJTextAreaDescription descriptor, which is null if its lookup failed.
      return new MethodDescriptor[] { getJTextAreaDescriptionMethodDescriptor()};
    } catch (Throwable t) {
      handleException(t);
      return null;
    }
  }
  public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // Entries keep this order, componentOrientation then JTextAreaDescription, and either can be
      // null when its builder failed.
      return new PropertyDescriptor[] { componentOrientationPropertyDescriptor(), 
      JTextAreaDescriptionPropertyDescriptor()};
    } catch (Throwable t) {
      handleException(t);
      return null;
    }
  }
  /**
   *Prints exception information to the console.
   *@param t java.lang.Throwable
   */
  private void handleException(Throwable t) {
    // Logs to standard output with a banner and stack trace, and lets the caller continue with
    // whatever fallback it has.
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    t.printStackTrace(System.out);
  }
  public java.beans.PropertyDescriptor JTextAreaDescriptionPropertyDescriptor() {
    PropertyDescriptor JTextAreaDescription = null;
    try {
      try {
        Class[] $targetParameterClasses0 = null;
        java.lang.reflect.Method readMethod = null;
        try {
          $targetParameterClasses0 = new Class[] {};
          readMethod =
            getBeanClass().getMethod(
              "getJTextAreaDescription",
              $targetParameterClasses0);
        } catch (Throwable t) {
          handleException(t);
          readMethod =
            findMethod(getBeanClass(), "getJTextAreaDescription", 0);
        }
        // A null write method makes the property read-only in the descriptor.
        Method writeMethod = null;
        JTextAreaDescription =
          new PropertyDescriptor(
            "JTextAreaDescription",
            readMethod,
            writeMethod);
      } catch (Throwable t) {
        handleException(t);
        // This fallback constructor looks for both a getter and setJTextAreaDescription. If either
        // is absent it throws, the outer catch runs, and null is returned.
        JTextAreaDescription =
          new PropertyDescriptor(
            "JTextAreaDescription",
            getBeanClass());
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return JTextAreaDescription;
  }
  /**
   * Describes the static main(String[]) method, giving its single parameter the name arg1 and the
   * display name args.
   */
  public java.beans.MethodDescriptor main_javalangString__MethodDescriptor() {
    Method method = null;
    MethodDescriptor methodDescriptor = null;
    ParameterDescriptor parameterDescriptor;
    ParameterDescriptor[] parameterDescriptors;
    try {
      Class[] targetParameterClasses = null;
      try {
        targetParameterClasses =
          new Class[] {
            stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;"))};
        method = getBeanClass().getMethod("main", targetParameterClasses);
      } catch (Throwable t) {
        handleException(t);
        // On failure, accepts any public method named main that takes one parameter, whatever its
        // type.
        method = findMethod(getBeanClass(), "main", 1);
      }
      try {
        parameterDescriptors = new ParameterDescriptor[1];
        parameterDescriptor = new ParameterDescriptor();
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("args");
        parameterDescriptors[0] = parameterDescriptor;
        methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
      } catch (Throwable t) {
        // recovery mode
        handleException(t);
        methodDescriptor = new MethodDescriptor(method);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return methodDescriptor;
  }
}
