/*
 * Describes the EntitiesTreePanel class, loaded by name, to JavaBeans introspection. It exposes
 * two properties (componentOrientation, read-write and limited to three enumerated values;
 * entitiesTree, read-only), one method (getEntitiesTree), no event sets, and the superclass's
 * BeanInfo as additional information. Each reflective lookup first asks for the exact signature
 * and, if that fails, falls back to findMethod, which matches by name and parameter count.
 * Failures are printed through handleException rather than thrown, so a descriptor that cannot be
 * built shows up as a null entry or a null result. The bean class and the argument classes are
 * cached in static fields the first time they are needed.
 */
package com.ibm.dse.tools.workbench.gui;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

public class EntitiesTreePanelBeanInfo extends java.beans.SimpleBeanInfo {
   private static final String COPYRIGHT = "(c) Copyright Northwind Systems 2000. ";

   /**
    * Shared by every instance and filled on first use by the assign-inside-conditional expressions
    * below; once set, later calls skip the class lookup.
    */
   static java.lang.Class componentOrientationClass;
   static java.lang.Class beanClass;
   static java.lang.Class stringArrayClass;
   /**
    * 
    * @return java.beans.PropertyDescriptor
    */
   public PropertyDescriptor componentOrientationPropertyDescriptor() {
      PropertyDescriptor propertyDescriptor = null;
      try {
      try {
         Method readMethod;
         Method writeMethod;
         
         // The exact-signature lookup comes first; when it throws, findMethod matches by name and
         // arity and may return null if the bean has no such public method.
         try {
            Class readMethodArgs[] = {};
            readMethod =
               getBeanClass().getMethod("getComponentOrientation", readMethodArgs);
         } catch (Throwable exc) {
            handleException(exc);
            readMethod =
               findMethod(getBeanClass(),
                  "getComponentOrientation",
                  0);
         }

         try {
            Class writeMethodArgs[] = { componentOrientationClass != null ? componentOrientationClass : (componentOrientationClass = java.awt.ComponentOrientation.class)};
            writeMethod =
               getBeanClass().getMethod(
                  "setComponentOrientation", writeMethodArgs);
         } catch (Throwable exc) {
            handleException(exc);
            writeMethod =
               findMethod(getBeanClass(),
                  "setComponentOrientation",
                  1);
         }
         propertyDescriptor =
            new PropertyDescriptor("componentOrientation", readMethod, writeMethod);
      } catch (Throwable exc) {
         handleException(exc);
         propertyDescriptor =
            new PropertyDescriptor("componentOrientation", getBeanClass());
         
      }
      // The values come in groups of three: display name, actual value, and the Java expression
      // for that value, the layout property editors read for enumerated properties. If both
      // constructors failed, propertyDescriptor is null here; the resulting exception is caught by
      // the outer handler and the method returns null.
      propertyDescriptor.setValue(
         "enumerationValues",
         new Object[] {
            "UNKNOWN",
            java.awt.ComponentOrientation.UNKNOWN,
            "java.awt.ComponentOrientation.UNKNOWN",
            "LEFT_TO_RIGHT",
            java.awt.ComponentOrientation.LEFT_TO_RIGHT,
            "java.awt.ComponentOrientation.LEFT_TO_RIGHT",
            "RIGHT_TO_LEFT",
            java.awt.ComponentOrientation.RIGHT_TO_LEFT,
            "java.awt.ComponentOrientation.RIGHT_TO_LEFT" });

   } catch (Throwable exc) {
      handleException(exc);
   }
   return propertyDescriptor;
}
   /**
    * 
    * @return java.beans.PropertyDescriptor
    */
   public PropertyDescriptor entitiesTreePropertyDescriptor() {
   PropertyDescriptor propertyDescriptor = null;
   try {
   try {
      Method readMethod;
     
      try {
         Class readMethodArgs[] = {};
         readMethod =
            getBeanClass().getMethod("getEntitiesTree", readMethodArgs);
      } catch (Throwable exc) {
         handleException(exc);
         readMethod =
            findMethod(getBeanClass(),
               "getEntitiesTree",
               0);
      }
   
      // Passing null as the write method makes entitiesTree a read-only property.
      propertyDescriptor =
            new PropertyDescriptor("entitiesTree", readMethod, null);
   } catch (Throwable exc) {
      handleException(exc);
      propertyDescriptor =
         new PropertyDescriptor("entitiesTree", getBeanClass());
      
   }
} catch (Throwable exc) {
   handleException(exc);
}
return propertyDescriptor;
}
   /**
    * 
    * @return java.lang.reflect.Method
    * @param c java.lang.Class
    * @param name java.lang.String
    * @param args int
    */
   public static Method findMethod(Class c, String name, int args) {
      try {
         Method methods[] = c.getMethods();

         for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];

            if (method.getParameterTypes().length == args &&
               method.getName().equals(name))
               return method;
         }
      } catch (Throwable exc) {
      }
      return null;
   }
   /**
    * Gets the BeanInfo objects which describe this bean's superclass, interfaces etc.
    *
    * @return BeanInfo[]
    */
   public java.beans.BeanInfo[] getAdditionalBeanInfo() {
      java.beans.BeanInfo superBeanInfo = null;
      Class beanClass;
      
      try {
         // getBeanDescriptor returns null if the bean class cannot be loaded; the resulting
         // exception lands here and makes this method return null.
         beanClass = getBeanDescriptor().getBeanClass().getSuperclass();
      } catch (Throwable exc) {
         return null;
      }

      try {
         // An IntrospectionException leaves superBeanInfo null, so no additional BeanInfo is
         // reported.
         superBeanInfo = Introspector.getBeanInfo(beanClass);
      } catch (java.beans.IntrospectionException exc) {
      }

      if (superBeanInfo != null) {
         java.beans.BeanInfo beanInfo[] = { superBeanInfo };
         return beanInfo;
      }

      return null;
   }
   /**
    * 
    * @return java.lang.Class
    */
   public static java.lang.Class getBeanClass() {
   	java.lang.Class theClass = null;
   
   	try {
   		// A missing class surfaces as NoClassDefFoundError, an Error, so callers that catch
   		// Throwable still absorb it and fall back to their own defaults.
   		theClass = (beanClass != null) ? beanClass : (beanClass = Class.forName(getBeanClassName()));
   	} catch (java.lang.ClassNotFoundException exception) {
   		throw new java.lang.NoClassDefFoundError(exception.getMessage());
   	}
   	
   	return theClass;
   }
   /**
    * 
    * @return java.lang.String
    */
   public static java.lang.String getBeanClassName() {
   	return "com.ibm.dse.tools.workbench.gui.EntitiesTreePanel";
   }
   /**
    * 
    * @return java.beans.BeanDescriptor
    */
   public BeanDescriptor getBeanDescriptor() {
      BeanDescriptor beanDescriptor = null;
      try {
         // Shares the beanClass cache with getBeanClass, but a failed load is swallowed and yields
         // a null descriptor instead of an Error.
         Class cls = beanClass != null ? beanClass : (beanClass = java.lang.Class.forName("com.ibm.dse.tools.workbench.gui.EntitiesTreePanel"));
         beanDescriptor = new BeanDescriptor(cls);
      } catch (Throwable exc) {
      }
      return beanDescriptor;
   }
   /**
    * 
    * @return java.beans.MethodDescriptor
    */
   public MethodDescriptor getEntitiesTreeMethodDescriptor() {
      MethodDescriptor methodDescriptor = null;
      
      try {
         Method method;
         
         try {
            Class argClasses[] = {};
            method = getBeanClass().getMethod("getEntitiesTree", argClasses);
         } catch (Throwable exc) {
            handleException(exc);
            method = findMethod(getBeanClass(), "getEntitiesTree", 0);
         }
         
         try {
            // getEntitiesTree takes no arguments, so its parameter list is empty.
            ParameterDescriptor parameterDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
         } catch (Throwable exc) {
            handleException(exc);
            methodDescriptor = new MethodDescriptor(method);
         }     
         
      } catch (Throwable exc) {
         handleException(exc);
      }
      
      return methodDescriptor;
   }
   /**
    * Get event sets for this bean.
    *
    * @return EventSetDescriptor[]
    */
   public EventSetDescriptor[] getEventSetDescriptors() {
      // An empty array reports that the bean has no events. A null return would instead tell the
      // introspector to discover event sets by reflection.
      EventSetDescriptor eventSets[] = new EventSetDescriptor[0];
      try {
      
      return eventSets;
      } catch (Throwable exc) {
         handleException(exc);
      }
      return null;
   }
   /**
    * Get method descriptors for this bean.
    *
    * @return MethodDescriptor[]
    */
   public MethodDescriptor[] getMethodDescriptors() {
      try {
         // The entry is null if its lookup failed.
         MethodDescriptor methodDescriptors[] = {
            getEntitiesTreeMethodDescriptor()};
         return methodDescriptors;
      } catch (Throwable exc) {
         handleException(exc);
      }
      return null;
   }
   /**
    * Get property descriptors for this bean.
    *
    * @return PropertyDescriptor[]
    */
   public PropertyDescriptor[] getPropertyDescriptors() {
      try {
      // An entry is null when its descriptor could not be built.
      PropertyDescriptor propertyDescriptors[] = {
         componentOrientationPropertyDescriptor(),
         entitiesTreePropertyDescriptor(),};
      return propertyDescriptors;
      } catch (Throwable exc) {
         handleException(exc);
      }
      return null;
   }
   /**
    * Prints the stack trace to standard output and does not rethrow, so each caller goes on to its
    * fallback path.
    */
   private void handleException(Throwable exception) {
      System.out.println("--------- UNCAUGHT EXCEPTION ---------");
      exception.printStackTrace(System.out);
   }
   /**
    * 
    * @return java.beans.MethodDescriptor
    */
   public MethodDescriptor main_javalangString__MethodDescriptor() {
      MethodDescriptor methodDescriptor = null;
      
      try {
         Method method;
         
         try {
            // Caches String[].class, the parameter type of a standard main method.
            Class argClasses[] = { stringArrayClass != null ? stringArrayClass : (stringArrayClass = java.lang.String[].class)};
            method = getBeanClass().getMethod("main", argClasses);
         } catch (Throwable exc) {
            handleException(exc);
            // The fallback matches any one-argument method named main, whatever its parameter
            // type.
            method = findMethod(getBeanClass(), "main", 1);
         }
         
         try {
            ParameterDescriptor parameterDescriptors[] = { new ParameterDescriptor()};
            // Gives the single parameter the programmatic name arg1, while tools display it as
            // args.
            parameterDescriptors[0].setName("arg1");
            parameterDescriptors[0].setDisplayName("args");
            methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
         } catch (Throwable exc) {
            handleException(exc);
            methodDescriptor = new MethodDescriptor(method);
         }     
         
      } catch (Throwable exc) {
         handleException(exc);
      }
      
      return methodDescriptor;
   }
}
