package com.ibm.dse.services.comms;

import java.beans.PropertyDescriptor;

/* 
  Description: Bean info for lua bind classs 
*/
 
public class Lu0BindBeanInfo extends java.beans.SimpleBeanInfo
{
 
  private static final String COPYRIGHT ="(c) Copyright Acme Systems 2000. ";
 
  /**
   * Cached bean class, filled on first use by getBeanClass or getBeanDescriptor.
   */
  static Class lu0BindClass = null;
 
 /**
  * Cached char[] class, used as the parameter type when looking up setBind.
  */
 static Class charArrayClass = null;
 
  private static void unused() {}
 
 
  /**
   * This method returns a descriptor for the bind property.
   */
  public PropertyDescriptor bindPropertyDescriptor() {
    // Falls back in stages: exact signature lookup, then a search by name and argument count, then
    // PropertyDescriptor's own naming lookup. Returns null only if all three fail.
    PropertyDescriptor descriptor = null;
    try {
      try {
        java.lang.reflect.Method readMethod = null;
        try {
          Class[] cArgs = new Class[0];
          readMethod = getBeanClass().getMethod("getBind", cArgs);
        } catch (Throwable readMethodException) {
          // handleException has an empty body, so failures here are dropped and show only through
          // the fallback result.
          handleException(readMethodException);
          //We need to find readMethod by brute force search since the getMethod invocation threw an exception.
          readMethod = Lu0BindBeanInfo.findMethod(getBeanClass(), "getBind", 0);
        }
        java.lang.reflect.Method writeMethod = null;
        try {
          Class[] tArray = new Class[1];
          Class componentType = Lu0BindBeanInfo.charArrayClass;
          if (componentType == null) {
            try {
              // "[C" is the JVM binary name of char[], so this looks up setBind(char[]).
              componentType = Class.forName("[C");
              Lu0BindBeanInfo.charArrayClass = componentType;
            } catch (ClassNotFoundException e) {
              throw new NoClassDefFoundError(e.getMessage());
            }
          }
          tArray[0] = componentType;
          writeMethod = getBeanClass().getMethod("setBind", tArray);
        } catch (Throwable writeMethodException) {
          handleException(writeMethodException);
          //We need to find writeMethod by brute force search since the getMethod invocation threw an exception.
          writeMethod = Lu0BindBeanInfo.findMethod(getBeanClass(), "setBind", 1);
        }
        descriptor = new PropertyDescriptor("bind", readMethod, writeMethod);
        return descriptor;
      } catch (Throwable exc) {
        // The best try/catch processing that we can do here is fall-back to
        // empty parameter constructors for the exception case.
        handleException(exc);
        // This constructor finds the accessors by the bean naming rules and throws if they are
        // absent; the outer catch then turns that into null.
        descriptor = new PropertyDescriptor("bind", getBeanClass());
        return descriptor;
      }
    } catch (Throwable exc) {
      // The best try/catch processing that we can do here is fall-back to
      // simply return null.
      handleException(exc);
    }
 
    return descriptor;
  }
 
 
  /** 
   * This method finds a method with the specified name and number of parameters.
   */
  public static java.lang.reflect.Method findMethod(Class beanClass, String methodName, int numParameters)
  {
    try
    {
      // getMethods lists only public methods, inherited ones included, in no set order.
      java.lang.reflect.Method methodList[] = beanClass.getMethods();
      for (int i = 0; i < methodList.length; i++)
      {
        java.lang.reflect.Method method = methodList[i];
        //Get the method name from the getName() method
        if (method.getName().equals(methodName) == false)
        {
          continue;
        }
        //Get the parameter types from the getParameterTypes() method.
        Class[] parameterTypes = method.getParameterTypes();
        // Parameter types are not compared, so among overloads with the same count whichever comes
        // first is returned.
        if (parameterTypes.length != numParameters)
        {
          continue;
        }
        return method;
      }
      return null;
    }
    catch (Throwable exception)
    {
      return null;
    }
  }
 
 
  /** 
   * This method returns an array containing the BeanInfo information of
   * super classes.
   */
  public java.beans.BeanInfo[] getAdditionalBeanInfo()
  {
    java.beans.BeanInfo beanInfoList[] = null;
    java.beans.BeanInfo superBeanInfo = null;
    Class superClass = null;
    try 
    {
      java.beans.BeanDescriptor beanDescriptor = null;
      beanDescriptor = getBeanDescriptor();
      // A null descriptor raises NullPointerException here, which makes this method return null.
      superClass = beanDescriptor.getBeanClass().getSuperclass();
    } 
    catch (Throwable beanDescriptorException)
    {
      // Without a bean descriptor there is no super class to describe
      return null;
    }
    try
    {
      superBeanInfo = java.beans.Introspector.getBeanInfo(superClass);
    }
    catch (java.beans.IntrospectionException exception)
    {
      superBeanInfo = null;
    }
    if (superBeanInfo != null)
    {
      beanInfoList = new java.beans.BeanInfo[1];
      beanInfoList[0]=superBeanInfo;
    }
    // Null rather than an empty array when the superclass yields no bean info.
    return beanInfoList;
  }
  
  /** 
   * This method returns the bean class for the corresponding
   * bean info. 
   */
  public static Class getBeanClass()
  {
    // Concurrent first calls may each run the lookup; both store the same Class.
    if (lu0BindClass == null) {
      try {
        lu0BindClass = Class.forName("com.ibm.dse.services.comms.Lu0Bind");   // cache class to avoid recurring lookups when tight looping
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());   // Bean class must be present
      }
    }
    return lu0BindClass;
  }
  
  /** 
   * This method returns the name of bean class for the corresponding
   * bean info. 
   */
  public static String getBeanClassName()
  {
    return "com.ibm.dse.services.comms.Lu0Bind";
  }
  
  /**
   * This method returns the bean descriptor for the corresponding bean
   */
  public java.beans.BeanDescriptor getBeanDescriptor()
  { 
    java.beans.BeanDescriptor beanDescriptor = null;
    try
    {
      Class componentClass = null;
      if (lu0BindClass == null) {
        try {
          componentClass = Class.forName("com.ibm.dse.services.comms.Lu0Bind");   // cache class to avoid recurring lookups when tight looping
        } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());   // Bean class must be present
        }
        lu0BindClass = componentClass;
      } 
      else 
      {
        componentClass = lu0BindClass;
      }
      // The NoClassDefFoundError thrown above is caught below, so this method returns null instead
      // of throwing.
      beanDescriptor = new java.beans.BeanDescriptor(componentClass);
    }
    catch (Throwable exception)
    {
      // Without a bean class no descriptor is returned
    }
    return beanDescriptor;
  }
  
 /** 
  * This method is invoked automatically by introspection services to 
  * retrieve a list of all event sets associated with the Lu0Bind JavaBean.
  */
  public java.beans.EventSetDescriptor[] getEventSetDescriptors()
  {
    try
    {
      // An empty array, unlike null, stops the Introspector from discovering event sets by
      // reflection.
      return  new java.beans.EventSetDescriptor[] {};
    }
    catch (Throwable exception)
    {
      handleException(exception);
    }
    return null;
  }
 
  /** 
   * This method is invoked automatically by introspection services to 
   * retrieve an array of the MethodDescriptors (methods) for this JavaBean. 
   */
  public java.beans.MethodDescriptor[] getMethodDescriptors()
  {
    try
    {
      // An empty array, unlike null, stops the Introspector from discovering methods by
      // reflection.
      return new java.beans.MethodDescriptor[] {};
    }
    catch (Throwable exception)
    {
      handleException(exception);
    }
    return null;
  }  
 
  /**
   * This method is invoked automatically by introspection services to 
   * retrieve an array of the 1 PropertyDescriptors (properties) for the
   * Bind JavaBean.
   */
  public java.beans.PropertyDescriptor[] getPropertyDescriptors()
  {
    try
    {
      // The single element is null when bindPropertyDescriptor failed at every fallback.
      return new java.beans.PropertyDescriptor[] { bindPropertyDescriptor() };
    }
    catch (Throwable exception)
    {
      handleException(exception);
    }
    return null;
  }    
 
  /**
   * This method handles exceptions that occured during introspection process 
   */
  private void handleException(Throwable exception)
  {
  }
}
