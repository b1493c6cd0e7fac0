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
 * Bean information for FloatConverter.
 * This class is used to expose the
 * configurable properties present in class FloatConverter.
 *
 * @see     BeanInfo
 * @see     SimpleBeanInfo
 **/
public class FloatConverterBeanInfo extends SimpleBeanInfo {
  /**
   * Contains a reference to the copyright blurb
   */

  private static final String COPYRIGHT = "(c) Copyright Example Vendor 1998, 1999. ";
  /**
   * Cached lazily on first lookup without synchronization. Concurrent first calls may each load
   * the class before one of them stores it.
   */
  static Class floatConverterClass;
  static Class stringClass;
 
 /** 
  * Reserved
  **/
    private static void reserved() {
    }

    /**
     * Loads a class by name, turning a missing class into an error.
     * @param className fully qualified name of the class to load
     * @return  Class the loaded class
     **/
    private static Class lookupClassByName(String className) {
      try {
         return Class.forName(className);
      } catch ( ClassNotFoundException e ) {
         // Turns the checked exception into an Error, so lookups can sit inside field initializers
         // and ternaries without a try. Callers that do not catch Throwable, such as getBeanClass,
         // let it escape.
         throw new NoClassDefFoundError(e.getMessage());
      } //try-catch
    } // Method "lookupClassByName"

    /** 
     * Gets property descriptor to expose the decimal separator to use
     * @return  PropertyDescriptor
     **/
    @SuppressWarnings({"unchecked", "deprecation"})
    public PropertyDescriptor decimalSeparatorPropertyDescriptor() {
       PropertyDescriptor pd = null;
       try {
         try {
           //
           // Get Mehtod descriptors for this bean
           //
           java.lang.reflect.Method Read = null;
           try {
              Class[] noParams = {};
              Read = getBeanClass().getMethod("getDecimalSeparator", noParams);
           } catch ( Throwable t ) {
              handleException(t);
              // Falls back to matching by name and arity only. Read stays null if no public
              // zero-argument getDecimalSeparator exists.
              Read = findMethod(getBeanClass(), "getDecimalSeparator", 0);
           }
           java.lang.reflect.Method Write = null;
           try {
              // Must be exactly char.class; getMethod does not match a boxed Character parameter.
              Class[] params = {char.class};
              Write = getBeanClass().getMethod("setDecimalSeparator", params);
           } catch ( Throwable t  ) {
              handleException(t);
              Write = findMethod(getBeanClass(), "setDecimalSeparator", 1);
           } //try-catch
           pd = new PropertyDescriptor("decimalSeparator", Read, Write);
         } catch ( Throwable t ) {
           //
           //Using default persistence property descriptor
           //
           handleException(t);
           // Reached when the explicit pair cannot form a descriptor. This form finds the
           // accessors by bean naming convention and throws if they are missing, which leaves pd
           // null.
           pd = new PropertyDescriptor("decimalSeparator", getBeanClass());
         } //try-catch
         // Applies to either descriptor path. If both paths fail, this line is skipped and null is
         // returned.
         pd.setBound(true);
       } catch ( Throwable t ) {
         //
         // No descriptor can be given here
         //
         handleException(t);
       } //try-catch
       return pd;
    } // Method "decimalSeparatorPropertyDescriptor"


     /** 
      * Finds a particular named method in a specified Class.
      * @param beanClass The class in which the method should be found.
      * @param methodName The name of the method to find.
      * @param args The number of parameters that the method has.
      * @return java.reflect.Method object for the named method.
      **/
    public static Method findMethod(Class beanClass, String methodName, int args) {
     try {
        Method[] methods = beanClass.getMethods();
        for (int i = 0; i < methods.length; i++) {
          // Checks the parameter count first and returns the first name match in getMethods order.
          // If several public overloads share that count, which one is chosen is not fixed.
          if (methods[i].getParameterTypes().length != args)
             continue;
          if (methods[i].getName().equals(methodName))
             return methods[i];
        } //for
        // Method was not found
        return null;
     } catch ( Throwable t ) {
        // Any reflective failure, including a null beanClass, yields null rather than an
        // exception.
        return null;
     } //try-catch
    } // Method "findMethod"


    /** 
     * Gets the method descriptor to expose the format method
     * @return  MethodDescriptor
     **/
    @SuppressWarnings({"unchecked", "deprecation"})
    public MethodDescriptor format_javalangStringMethodDescriptor() {
      MethodDescriptor pd = null;
      try {
          //
          // Get Mehtod descriptors for this bean
          //
          java.lang.reflect.Method m = null;
          try {
            Class[] params = {
          (stringClass != null) ? stringClass : (stringClass=  lookupClassByName("java.lang.String")) };
            m = getBeanClass().getMethod("format", params);
          } catch ( Throwable t ) {
            handleException(t);
            // m may still be null here. Any failure constructing the descriptor below ends in a
            // null return.
            m = findMethod(getBeanClass(), "format", 1);
          } //try-catch

          try {
            ParameterDescriptor[] pds = {
                 new ParameterDescriptor()
            };
            // Only the first parameter is described. The name is fixed as arg1, and tools display
            // it as text.
            pds[0].setName("arg1");
            pds[0].setDisplayName("text");
            pd = new MethodDescriptor(m, pds);
          } catch ( Throwable t ) {
            //
            // Assume there are no descriptions of parameters here
            //
            handleException(t);
            // The descriptor is built without parameter details when the described form cannot be
            // built.
            pd = new MethodDescriptor(m);
          } //try-catch

        } catch ( Throwable t ) {
          // 
          // No descriptors can be controlled here
          //
          handleException(t);
        } //try-catch

       return pd;
      } // Method "format_javalangStringMethodDescriptor"

    
     /** 
      * Gets additional bean information to the current one so we expose
      * the superclass too.
      * @return  BeanInfo[]
      **/
     public BeanInfo[] getAdditionalBeanInfo() {
        Class superclass = null;
        BeanInfo superbeanInfo = null;
        try {
           // A null bean descriptor raises NullPointerException here, which is turned into a null
           // result.
           superclass = getBeanDescriptor().getBeanClass().getSuperclass();
        } catch ( Throwable t ) {
           return null;
        } //endtry
        try {
             // On IntrospectionException superbeanInfo stays null, and the method reports no
             // additional info.
             superbeanInfo = Introspector.getBeanInfo(superclass);
        } catch ( IntrospectionException exc ) {
             //
             //superclass is an object.  nothing to do
             //
        }
        if (superbeanInfo != null) {
            // A single-element array lets the introspector merge the superclass's features with
            // this bean's.
            BeanInfo[] answer = new BeanInfo[1];
            answer[0] = superbeanInfo;
            return  answer;
         } else {
            return null;
         }
       } // Method "getAdditionalBeanInfo"

    /** 
     * Gets which is the class that this BeanInfo is exposing its information
     * @return  Class
     **/
    public static Class getBeanClass() {
     // Not wrapped in a try. A missing FloatConverter surfaces to direct callers as
     // NoClassDefFoundError.
     return (floatConverterClass != null)
      ? floatConverterClass
      : (floatConverterClass = lookupClassByName(getBeanClassName()));
    } // Method "getBeanClass"


    /** 
     * Gets which is the class name that this BeanInfo is exposing its information
     * @return  String name of the class
     **/
    public static String getBeanClassName() {
      // The class is loaded from this string rather than a class literal, so a rename of
      // FloatConverter is not caught at compile time.
      return "com.ibm.dse.gui.FloatConverter";
    } // Method "getBeanClassName"

    
    /** 
     * Just to return to the invoker which is the class that this Bean exposes
     * @return  BeanDescriptor with the class that this Bean exposes its information
     **/
    public BeanDescriptor getBeanDescriptor() {
      BeanDescriptor beanDescriptor = null;
      try {
         // Any load failure is swallowed and gives a null descriptor. getAdditionalBeanInfo treats
         // that as having no superclass information.
         beanDescriptor = new BeanDescriptor((floatConverterClass != null)
                                             ? floatConverterClass
                                             : (floatConverterClass =
                                                lookupClassByName (getBeanClassName()) ));
       } catch ( Throwable t ) {}
       return beanDescriptor;
     } // Method "getBeanDescriptor"


    /** 
     * Gets an array of event sets descriptors available in this bean
     * @return  EventSetDescriptor Array of event sets that this bean has available
     **/
    public EventSetDescriptor[] getEventSetDescriptors() {
     try {
          // An empty array declares that the bean has no event sets. Under SimpleBeanInfo, null
          // would instead leave events to low-level reflection.
          EventSetDescriptor[] o = new EventSetDescriptor[]{
          };
          return o;
      } catch ( Throwable t ) {
        handleException(t);
        return null;
      } //endtry
    } // Method "getEventSetDescriptors"

    
    /** 
     * Gets an array of method descriptors available in this bean
     * @return  MethodDescriptor Array with the methods that this bean has
     **/
    public MethodDescriptor[] getMethodDescriptors() {
     try {
          // Same rule as the property array: an element is null when its descriptor method failed.
          MethodDescriptor[] o = new MethodDescriptor[]{
               format_javalangStringMethodDescriptor()
              ,getSeparatorMethodDescriptor()
              ,setSeparator_javalangStringMethodDescriptor()
         };
          return o;
      } catch ( Throwable t ) {
         handleException(t);
         return null;
      } //try-catch
     } // Method "getMethodDescriptors"


  /** 
   * Gets the property descriptors for each property that this bean has available
   * @return  PropertyDescriptor[] Array with descriptors of each property
   **/
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
        // Entries may be null when a descriptor method swallowed a failure. The array itself is
        // null only if building it threw.
        PropertyDescriptor[] o = new PropertyDescriptor[]{
             decimalSeparatorPropertyDescriptor()
            ,maxNumberOfDecimalsPropertyDescriptor()
            ,separatorPropertyDescriptor()
        };
        return o;
    } catch ( Throwable t ) {
       handleException(t);
       return null;
    } //try-catch
  } // Method "getPropertyDescriptors"


  /**
    * Gets a Method Descriptor for the getSeparator method of the bean class.
    * @return  MethodDescriptor to be able to get the separator of this bean
    **/
  @SuppressWarnings({"unchecked"})
  public MethodDescriptor getSeparatorMethodDescriptor() {
    MethodDescriptor pd = null;
    try {
      //
      // Get Mehtod descriptors for this bean
      //

      java.lang.reflect.Method m = null;
      try {
         Class[] noParams = {};
         m = getBeanClass().getMethod("getSeparator", noParams);

      } catch ( Throwable t ) {
        handleException(t);
        m = findMethod(getBeanClass(), "getSeparator", 0);

      } //try-catch
      try {
        ParameterDescriptor[] pds = {
       };
       pd = new MethodDescriptor(m, pds);
     } catch ( Throwable t ) {
       //
       // Assume there are no descriptions of parameters here
       //
       handleException(t);
       pd = new MethodDescriptor(m);
     } //endtry
   } catch ( Throwable t ) {
     // 
     // No descriptors can be controlled here
     //
     handleException(t);
   } //endtry
    return pd;
   } // Method "getSeparatorMethodDescriptor"


 /** 
  * Handle any unexpected exception that might happen while getting the 
  * bean information which is not critical. 
  * Currently this implementation does nothing.
  * @param  it implicit parameter of type Throwable
  **/
  private void handleException(Throwable it) {
// Every failure in this class passes through here and is dropped, so a failed descriptor shows up
// only as a null value returned to the introspector.
; // No Action to perform this time.
  } // Method "handleException"




 /**
  * Gets property descriptor for the maxNumberOfDecimals property
  * @return  PropertyDescriptor
  **/
    @SuppressWarnings("deprecation")
    public PropertyDescriptor maxNumberOfDecimalsPropertyDescriptor() {
    PropertyDescriptor pd = null;
  try {
    try {
      //

      // Get Mehtod descriptors for this bean
      //

      java.lang.reflect.Method Read = null;
      try {
         Class[] noParams = {};
         Read = getBeanClass().getMethod("getMaxNumberOfDecimals", noParams);

      } catch ( Throwable t ) {
        handleException(t);
        Read = findMethod(getBeanClass(), "getMaxNumberOfDecimals", 0);

      } //try-catch

      java.lang.reflect.Method Write = null;
      try {
         // Must be exactly int.class; a setter taking Integer would not be found by getMethod,
         // only by the arity fallback.
         Class[] params = {int.class};
         Write = getBeanClass().getMethod("setMaxNumberOfDecimals", params);

      } catch ( Throwable t  ) {
       handleException(t);
       Write = findMethod(getBeanClass(), "setMaxNumberOfDecimals", 1);

      } //try-catch
      pd = new PropertyDescriptor("maxNumberOfDecimals", Read, Write);

    } catch ( Throwable t ) {
      //
      //Using default persistence property descriptor
      //
      handleException(t);
      // Needs conventional getMaxNumberOfDecimals and setMaxNumberOfDecimals accessors; otherwise
      // pd stays null.
      pd = new PropertyDescriptor("maxNumberOfDecimals", getBeanClass());

    } //try-catch

  } catch ( Throwable t ) {
   // 
   // No descriptor can be given here
   //
   handleException(t);
 } //try-catch

  return pd;
} // Method "maxNumberOfDecimalsPropertyDescriptor"


 /**
  * Gets property descriptor to expose access to the separator properties of the bean
  * @return  PropertyDescriptor
  **/
    @SuppressWarnings({"unchecked", "deprecation"})
    public PropertyDescriptor separatorPropertyDescriptor() {
    PropertyDescriptor pd = null;
  try {
    try {
      //

      // Get Mehtod descriptors for this bean
      //

      java.lang.reflect.Method Read = null;
      try {
         Class[] noParams = {};
         Read = getBeanClass().getMethod("getSeparator", noParams);

      } catch ( Throwable t ) {
        handleException(t);
        Read = findMethod(getBeanClass(), "getSeparator", 0);

      } //try-catch

      java.lang.reflect.Method Write = null;
      try {
         Class[] params = {
       (stringClass != null) ? stringClass : (stringClass=  lookupClassByName("java.lang.String")) };
         Write = getBeanClass().getMethod("setSeparator", params);

      } catch ( Throwable t  ) {
       handleException(t);
       // May pick any public one-argument setSeparator if the String overload is missing.
       Write = findMethod(getBeanClass(), "setSeparator", 1);

      } //try-catch
      pd = new PropertyDescriptor("separator", Read, Write);

    } catch ( Throwable t ) {
      //
      //Using default persistence property descriptor
      //
      handleException(t);
      // Needs conventional getSeparator and setSeparator accessors; otherwise pd stays null.
      pd = new PropertyDescriptor("separator", getBeanClass());

    } //try-catch

  } catch ( Throwable t ) {
   // 
   // No descriptor can be given here
   //
   handleException(t);
 } //try-catch

  return pd;
} // Method "separatorPropertyDescriptor"

 /**
  * Gets a Method Descriptor for the setSeparator method of the bean class.
  * @return  MethodDescriptor to be able to set the separator of this bean
  **/
    @SuppressWarnings({"unchecked", "deprecation"})
    public MethodDescriptor setSeparator_javalangStringMethodDescriptor() {
    MethodDescriptor pd = null;
    try {
      //

      // Get Mehtod descriptors for this bean
      //

      java.lang.reflect.Method m = null;
      try {
         Class[] params = {
       (stringClass != null) ? stringClass : (stringClass=  lookupClassByName("java.lang.String")) };
         m = getBeanClass().getMethod("setSeparator", params);

      } catch ( Throwable t ) {
        handleException(t);
        m = findMethod(getBeanClass(), "setSeparator", 1);

      } //try-catch

      try {
        ParameterDescriptor[] pds = {
         new ParameterDescriptor()
       };
       pds[0].setName("arg1");
       // The parameter is displayed as separator in tools.
       pds[0].setDisplayName("separator");
       pd = new MethodDescriptor(m, pds);
     } catch ( Throwable t ) {
       //
       // Assume there are no descriptions of parameters here
       //
       handleException(t);
       pd = new MethodDescriptor(m);
     } //endtry
   } catch ( Throwable t ) {
     // 
     // No Method descriptors will be given here
     //
     handleException(t);
   } //endtry
    return pd;
   } // Method "setSeparator_javalangStringMethodDescriptor"
   
} // class
