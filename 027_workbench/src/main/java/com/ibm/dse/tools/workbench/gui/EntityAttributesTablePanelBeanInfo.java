/*
 * Describes the EntityAttributesTablePanel bean to JavaBeans introspection by listing its
 * properties and methods, declaring that it has no event sets, and adding the superclass's
 * BeanInfo. Each descriptor builder first looks up an accessor by its exact signature. If that
 * fails, it falls back to findMethod, which matches on name and parameter count, and then builds
 * the descriptor. Failures are printed by handleException, and the builder returns null instead of
 * throwing. The bean class and parameter classes are loaded by name on first use and cached in
 * static fields that all builders share.
 */
package com.ibm.dse.tools.workbench.gui;

import java.awt.ComponentOrientation;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class EntityAttributesTablePanelBeanInfo extends SimpleBeanInfo {
private static final String COPYRIGHT =
    "(c) Copyright Sample Vendor 2000. ";

private static void marker() {}
// Cached Classes
static Class componentOrientationClass;
static Class tableRowClass;
static Class panelClass;
static Class stringArrayClass;

/**
 * Builds a read-only, bound "attributes" descriptor, so its write method stays null.
 */
public PropertyDescriptor attributesPropertyDescriptor() {
  PropertyDescriptor desc = null;
  String propName = "attributes";

  try {
    Method read = null;
    try {
      Method m = null;
      Class parms[] = new Class[0];
      m = getBeanClass().getMethod("getAttributes",parms);
      read = m;
    } catch (Throwable t) {
      handleException(t);
      read = findMethod(getBeanClass(),"getAttributes",0);
    }

    Method write = null;
    try {
      desc = new PropertyDescriptor(propName, read, write);
    } catch (Throwable t) {
      handleException(t);
      // The (name, Class) constructor requires both a getter and a setter, so for this read-only
      // property it throws; the outer catch then makes the method return null.
      desc = new PropertyDescriptor(propName, getBeanClass());
    }
    // Marks the property as firing PropertyChangeEvents; this step is skipped if both constructors
    // failed.
    desc.setBound(true);
  } catch (Throwable t) {
    handleException(t);
  }

  return desc;
}

/**
 * Builds the read-write "componentOrientation" descriptor, whose setter takes a
 * java.awt.ComponentOrientation.
 */
public PropertyDescriptor componentOrientationPropertyDescriptor() {
  PropertyDescriptor desc = null;
  String propName = "componentOrientation";

  try {
    Method read = null;
    try {
      Method m = null;
      Class parms[] = new Class[0];
      m = getBeanClass().getMethod("getComponentOrientation",parms);
      read = m;
    } catch (Throwable t) {
      handleException(t);
      read = findMethod(getBeanClass(),"getComponentOrientation",0);
    }

    Method write = null;
    try {
      Method m = null;
      Class parms[] = new Class[1];
      Class beanClass = componentOrientationClass;
      if (beanClass == null) {
        try {
          componentOrientationClass = beanClass = Class.forName("java.awt.ComponentOrientation");
        } catch (ClassNotFoundException ex) {
          // NoClassDefFoundError is a Throwable, so the catch below absorbs it and retries the
          // setter lookup by name with one parameter.
          throw new NoClassDefFoundError(ex.getMessage());
        };
      };
      parms[0] = beanClass;
      m = getBeanClass().getMethod("setComponentOrientation",parms);
      write = m;
    } catch (Throwable t) {
      handleException(t);
      write = findMethod(getBeanClass(),"setComponentOrientation",1);
    }

    try {
      desc = new PropertyDescriptor(propName, read, write);
    } catch (Throwable t) {
      handleException(t);
      desc = new PropertyDescriptor(propName, getBeanClass());
    }
    // The enumerationValues attribute is read as triples of display name, value and Java
    // initializer string: 3 constants times 3 entries gives 9 slots, and builders can offer them
    // as a choice list.
    Object v[] = new Object[9];
    v[0] = "UNKNOWN";
    v[1] = ComponentOrientation.UNKNOWN;
    v[2] = "java.awt.ComponentOrientation.UNKNOWN";
    v[3] = "LEFT_TO_RIGHT";
    v[4] = ComponentOrientation.LEFT_TO_RIGHT;
    v[5] = "java.awt.ComponentOrientation.LEFT_TO_RIGHT";
    v[6] = "RIGHT_TO_LEFT";
    v[7] = ComponentOrientation.RIGHT_TO_LEFT;
    v[8] = "java.awt.ComponentOrientation.RIGHT_TO_LEFT";
    desc.setValue("enumerationValues",v);
  } catch (Throwable t) {
    handleException(t);
  }

  return desc;
}

/**
 * Builds the "entityAttributesTable" descriptor as read-only and, unlike the other properties, not
 * bound.
 */
public PropertyDescriptor entityAttributesTablePropertyDescriptor() {
  PropertyDescriptor desc = null;
  String propName = "entityAttributesTable";

  try {
    Method read = null;
    try {
      Method m = null;
      Class parms[] = new Class[0];
      m = getBeanClass().getMethod("getEntityAttributesTable",parms);
      read = m;
    } catch (Throwable t) {
      handleException(t);
      read = findMethod(getBeanClass(),"getEntityAttributesTable",0);
    }

    Method write = null;
    try {
      desc = new PropertyDescriptor(propName, read, write);
    } catch (Throwable t) {
      handleException(t);
      // Like the attributes property, this fallback throws because there is no setter, and the
      // method then returns null.
      desc = new PropertyDescriptor(propName, getBeanClass());
    }
  } catch (Throwable t) {
    handleException(t);
  }

  return desc;
}

/**
 * Builds the bound read-write "entity" descriptor, whose setter takes a TableRow; it shares the
 * tableRowClass cache with the setEntity method descriptor.
 */
public PropertyDescriptor entityPropertyDescriptor() {
  PropertyDescriptor desc = null;
  String propName = "entity";

  try {
    Method read = null;
    try {
      Method m = null;
      Class parms[] = new Class[0];
      m = getBeanClass().getMethod("getEntity",parms);
      read = m;
    } catch (Throwable t) {
      handleException(t);
      read = findMethod(getBeanClass(),"getEntity",0);
    }

    Method write = null;
    try {
      Method m = null;
      Class parms[] = new Class[1];
      Class beanClass = tableRowClass;
      if (beanClass == null) {
        try {
          tableRowClass = beanClass = Class.forName("com.ibm.dse.tools.workbench.base.TableRow");
        } catch (ClassNotFoundException ex) {
          throw new NoClassDefFoundError(ex.getMessage());
        };
      };
      parms[0] = beanClass;
      m = getBeanClass().getMethod("setEntity",parms);
      write = m;
    } catch (Throwable t) {
      handleException(t);
      write = findMethod(getBeanClass(),"setEntity",1);
    }

    try {
      desc = new PropertyDescriptor(propName, read, write);
    } catch (Throwable t) {
      handleException(t);
      desc = new PropertyDescriptor(propName, getBeanClass());
    }
    desc.setBound(true);
  } catch (Throwable t) {
    handleException(t);
  }

  return desc;
}

/**
 * Scans all public methods, inherited ones included, and returns the first whose name and
 * parameter count match. If several overloads have the same count, the one chosen depends on the
 * order getMethods returns. Returns null when nothing matches or when anything throws, such as a
 * null beanClass.
 */
public static Method findMethod(Class beanClass, String methodName, int numParams) {
  try {
    Method methodList[] = beanClass.getMethods();
    for (int i = 0; i < methodList.length; i++) {
      Method method = methodList[i];
      if (method.getParameterTypes().length == numParams && method.getName().equals(methodName))
        return method;
    }
  } catch (Throwable t) {
  }
  return null;
}
/**
 * Describes the no-argument flushAttributes method with an empty parameter list. If that fails, it
 * uses the constructor that takes no parameter information.
 */
public MethodDescriptor flushAttributesMethodDescriptor() {
  MethodDescriptor mdesc = null;

  try {
    Method method = null;
    try {
      Class cls = null;
      Class params[] = new Class[0];
      cls = getBeanClass();
      method = cls.getMethod("flushAttributes",params);
    } catch (Throwable t) {
      handleException(t);
      method = findMethod(getBeanClass(),"flushAttributes",0);
    }
    try {
      ParameterDescriptor parms[] = {};
      mdesc = new MethodDescriptor(method, parms);
    } catch (Throwable t) {
      handleException(t);
      mdesc = new MethodDescriptor(method);
    }
  } catch (Throwable t) {
    handleException(t);
  }

  return mdesc;
}

/**
 * Returns the BeanInfo of the bean's superclass so that inherited features are merged in. If
 * getBeanDescriptor returned null, the resulting exception is caught and this returns null; it
 * also returns null if introspection fails.
 */
public BeanInfo[] getAdditionalBeanInfo() {
  BeanInfo ivarBeanInfo = null;
  Class cls = null;

  try {
    cls = getBeanDescriptor().getBeanClass().getSuperclass();
  } catch (Throwable t) {
    return null;
  }

  try {
    ivarBeanInfo = java.beans.Introspector.getBeanInfo(cls);
  } catch (IntrospectionException ex) {
  }

  if (ivarBeanInfo != null) {
    BeanInfo result[] = new BeanInfo[1];
    result[0] = ivarBeanInfo;
    return result;
  } else
    return null;
}
/**
 * Describes getAttributes as a plain method, alongside its property descriptor.
 */
public MethodDescriptor getAttributesMethodDescriptor() {
  MethodDescriptor mdesc = null;

  try {
    Method method = null;
    try {
      Class cls = null;
      Class params[] = new Class[0];
      cls = getBeanClass();
      method = cls.getMethod("getAttributes",params);
    } catch (Throwable t) {
      handleException(t);
      method = findMethod(getBeanClass(),"getAttributes",0);
    }
    try {
      ParameterDescriptor parms[] = {};
      mdesc = new MethodDescriptor(method, parms);
    } catch (Throwable t) {
      handleException(t);
      mdesc = new MethodDescriptor(method);
    }
  } catch (Throwable t) {
    handleException(t);
  }

  return mdesc;
}

/**
 * Loads the bean class on the first call and caches it. A missing class surfaces as
 * NoClassDefFoundError, which callers' catch-Throwable blocks absorb.
 */
public static Class getBeanClass() {
  Class beanClass = panelClass;
  if (beanClass == null) {
    try {
      panelClass = beanClass = Class.forName("com.ibm.dse.tools.workbench.gui.EntityAttributesTablePanel");
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  };
  return beanClass;
}

public static String getBeanClassName() {
  return "com.ibm.dse.tools.workbench.gui.EntityAttributesTablePanel";
}

/**
 * Repeats the lazy load of the bean class but stays silent on failure, returning null without
 * calling handleException.
 */
public BeanDescriptor getBeanDescriptor() {
  BeanDescriptor desc = null;
  try {
    Class beanClass = panelClass;
    if (beanClass == null) {
      try {
        panelClass = beanClass = Class.forName("com.ibm.dse.tools.workbench.gui.EntityAttributesTablePanel");
      } catch (ClassNotFoundException ex) {
        throw new NoClassDefFoundError(ex.getMessage());
      }
    };
    desc = new BeanDescriptor(beanClass);
  } catch (Throwable t) {
  }

  return desc;
}
/**
 * Describes the no-argument getEntityAttributesTable method.
 */
public MethodDescriptor getEntityAttributesTableMethodDescriptor() {
  MethodDescriptor mdesc = null;

  try {
    Method method = null;
    try {
      Class cls = null;
      Class params[] = new Class[0];
      cls = getBeanClass();
      method = cls.getMethod("getEntityAttributesTable",params);
    } catch (Throwable t) {
      handleException(t);
      method = findMethod(getBeanClass(),"getEntityAttributesTable",0);
    }
    try {
      ParameterDescriptor parms[] = {};
      mdesc = new MethodDescriptor(method, parms);
    } catch (Throwable t) {
      handleException(t);
      mdesc = new MethodDescriptor(method);
    }
  } catch (Throwable t) {
    handleException(t);
  }

  return mdesc;
}
/**
 * Describes the no-argument getEntity method.
 */
public MethodDescriptor getEntityMethodDescriptor() {
  MethodDescriptor mdesc = null;

  try {
    Method method = null;
    try {
      Class cls = null;
      Class params[] = new Class[0];
      cls = getBeanClass();
      method = cls.getMethod("getEntity",params);
    } catch (Throwable t) {
      handleException(t);
      method = findMethod(getBeanClass(),"getEntity",0);
    }
    try {
      ParameterDescriptor parms[] = {};
      mdesc = new MethodDescriptor(method, parms);
    } catch (Throwable t) {
      handleException(t);
      mdesc = new MethodDescriptor(method);
    }
  } catch (Throwable t) {
    handleException(t);
  }

  return mdesc;
}

/**
 * An empty array tells the Introspector the bean has no event sets. Returning null would instead
 * let it derive them by reflection from add/remove listener methods.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
  try {
    EventSetDescriptor descriptors[] = { };
    return descriptors;
  } catch (Throwable t) {
    handleException(t);
    return null;
  }
}

/**
 * Entries can be null, because each builder returns null after its own failure rather than
 * throwing here.
 */
public MethodDescriptor[] getMethodDescriptors() {
  try {
    MethodDescriptor methods[] = {
      flushAttributesMethodDescriptor(),
      getAttributesMethodDescriptor(),
      getEntityAttributesTableMethodDescriptor(),
      getEntityMethodDescriptor(),
      setEntity_comibmdsetoolsworkbenchbaseTableRowMethodDescriptor()
    };
    return methods;
  } catch (Throwable t) {
    handleException(t);
    return null;
  }
}

/**
 * Collects the four property descriptors; as with methods, a failed builder leaves a null entry.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
  try {
    PropertyDescriptor props[] = {
      attributesPropertyDescriptor(),
      componentOrientationPropertyDescriptor(),
      entityAttributesTablePropertyDescriptor(),
      entityPropertyDescriptor()
    };
    return props;
  } catch (Throwable t) {
    handleException(t);
    return null;
  }
}
/**
 * Prints a banner and the stack trace to standard output instead of rethrowing, so introspection
 * continues with partial results.
 */
private void handleException(Throwable t) {
  System.out.println("--------- UNCAUGHT EXCEPTION ---------");
  t.printStackTrace(System.out);
}
/**
 * Describes a static main taking String[], which is loaded through its JVM binary name. Its single
 * parameter is named arg1 and displayed as "args".
 */
public MethodDescriptor main_javalangString__MethodDescriptor() {
  MethodDescriptor mdesc = null;

  try {
    Method method = null;
    try {
      Class cls = null;
      Class params[] = new Class[1];
      Class beanClass = stringArrayClass;
      if (beanClass == null) {
        try {
          stringArrayClass = beanClass = Class.forName("[Ljava.lang.String;");
        } catch (ClassNotFoundException ex) {
          throw new NoClassDefFoundError(ex.getMessage());
        }
      };
      params[0] = beanClass;
      cls = getBeanClass();
      method = cls.getMethod("main",params);
    } catch (Throwable t) {
      handleException(t);
      method = findMethod(getBeanClass(),"main",1);
    }
    try {
      ParameterDescriptor param1 = new ParameterDescriptor();
      param1.setName("arg1");
      param1.setDisplayName("args");
      ParameterDescriptor parms[] = { param1 };
      mdesc = new MethodDescriptor(method, parms);
    } catch (Throwable t) {
      handleException(t);
      mdesc = new MethodDescriptor(method);
    }
  } catch (Throwable t) {
    handleException(t);
  }

  return mdesc;
}
/**
 * Describes setEntity(TableRow); the method name spells out the parameter type to tell this
 * descriptor apart from other overloads. Its parameter is displayed as "newEntity".
 */
public MethodDescriptor setEntity_comibmdsetoolsworkbenchbaseTableRowMethodDescriptor() {
  MethodDescriptor mdesc = null;

  try {
    Method method = null;
    try {
      Class cls = null;
      Class params[] = new Class[1];
      Class beanClass = tableRowClass;
      if (beanClass == null) {
        try {
          tableRowClass = beanClass = Class.forName("com.ibm.dse.tools.workbench.base.TableRow");
        } catch (ClassNotFoundException ex) {
          throw new NoClassDefFoundError(ex.getMessage());
        }
      };
      params[0] = beanClass;
      cls = getBeanClass();
      method = cls.getMethod("setEntity",params);
    } catch (Throwable t) {
      handleException(t);
      method = findMethod(getBeanClass(),"setEntity",1);
    }
    try {
      ParameterDescriptor param1 = new ParameterDescriptor();
      param1.setName("arg1");
      param1.setDisplayName("newEntity");
      ParameterDescriptor parms[] = { param1 };
      mdesc = new MethodDescriptor(method, parms);
    } catch (Throwable t) {
      handleException(t);
      mdesc = new MethodDescriptor(method);
    }
  } catch (Throwable t) {
    handleException(t);
  }

  return mdesc;
}
}
