/*
 * Describes the SpErrorList bean to JavaBeans introspection, building property and method
 * descriptors by reflection over the bean class that getBeanClass loads lazily by name. Each
 * descriptor builder first asks for the exact public accessor with getMethod, then falls back to
 * findMethod's name-and-arity search, and passes every failure to handleException, which discards
 * it. A missing member therefore yields a null or partly configured descriptor rather than an
 * exception. getPropertyDescriptors and getMethodDescriptors gather the individual builders into
 * arrays, and getAdditionalBeanInfo chains in the superclass's BeanInfo. The static Class fields
 * cache parameter types that all builders share.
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
 * SpErrorListBeanInfo - bean info for SP error list
 */

                                                  
public class SpErrorListBeanInfo extends SimpleBeanInfo {

   private final static String    COPYRIGHT             = "(c) Copyright Example Corp 2000. ";
   
   /**
    * Bean class cached on the first call to getBeanClass; every builder reads it through that
    * method, so no builder depends on the order in which the others run.
    */
   static Class spErrorListClass = null;
   /**
    * Parameter-type cache filled by the ternary-assignment expressions in the builders: the first
    * builder that needs java.awt.Color loads and stores it here, and later builders reuse it.
    */
   static Class colorClass = null;
   /**
    * Cache for String, filled by whichever of the two setText lookups runs first.
    */
   static Class stringClass = null;
   /**
    * Cache for the String[] class, loaded from the binary name "[Ljava.lang.String;" because
    * Class.forName expects the JVM array name; shared by the listText setter, main and setListText
    * lookups.
    */
   static Class stringArrayClass = null;
   
   private static void reserved() {
   }

/**
 * Pairs a getter taking no arguments with a setter taking one Color. If the exact-signature lookup
 * throws, the fallback may still find a one-argument setBackgroundColorList whose parameter is
 * some other type.
 */
public PropertyDescriptor backgroundColorListPropertyDescriptor() {
    PropertyDescriptor propertyDescriptor=null;
    Method readMethod=null;
    Method writeMethod=null;
    try {
        try {
            readMethod=null;
            try {
               readMethod=
                  getBeanClass().getMethod("getBackgroundColorList", 
                     new Class[] { });
            } catch (Throwable th) {
               // A failed exact lookup only leads to findMethod, which returns null when no public
               // getBackgroundColorList with zero parameters exists.
               handleException(th);
               readMethod=
                  findMethod(getBeanClass(), "getBackgroundColorList", 0);
            } 
            writeMethod=null;
            try {
               writeMethod=
                  getBeanClass().getMethod("setBackgroundColorList",
                     new Class[] { colorClass!=null ? colorClass : (colorClass=Class.forName("java.awt.Color")) });
            } catch (Throwable th) {
               handleException(th);
               writeMethod=
                  findMethod(getBeanClass(), "setBackgroundColorList", 1);
            } 
            // If this constructor throws, for example when the getter and setter types disagree,
            // the catch below retries with PropertyDescriptor(name, class). That form searches for
            // isX/getX and setX by naming convention and throws IntrospectionException when none
            // fit.
            propertyDescriptor=
               new PropertyDescriptor("backgroundColorList", readMethod, writeMethod);
         } catch (Throwable th) {
            handleException(th);
            // A throw here skips to the outer catch, and the method returns null.
            propertyDescriptor=new PropertyDescriptor("backgroundColorList", getBeanClass());
         } 
         // The editor class is loaded by name before the description is set. If it cannot be
         // found, the descriptor is still returned, since it was assigned above, but it has no
         // short description.
         propertyDescriptor.setPropertyEditorClass(Class.forName("com.ibm.uvm.abt.edit.ColorEditor"));
         propertyDescriptor.setShortDescription("Background color for list"); 
      } catch (Throwable th) {
         handleException(th);
      } 
      return propertyDescriptor;
}
/**
 * Same lookup chain as backgroundColorListPropertyDescriptor, applied to background. No editor is
 * attached, so failures can only come from the accessor lookups or the constructors.
 */
public PropertyDescriptor backgroundPropertyDescriptor() {
    PropertyDescriptor propertyDescriptor=null;
    Method readMethod=null;
    Method writeMethod=null;
    try {
        try {
            readMethod=null;
            try {
               readMethod=
                  getBeanClass().getMethod("getBackground",
                     new Class[] { });
            } catch (Throwable th) {
               handleException(th);
               readMethod=
                  findMethod(getBeanClass(), "getBackground", 0);
            } 
            writeMethod=null;
            try {
               writeMethod=
                  getBeanClass().getMethod("setBackground",
                     new Class[] { colorClass!=null ? colorClass : (colorClass=Class.forName("java.awt.Color")) });
            } catch (Throwable th) {
               handleException(th);
               writeMethod=
                  findMethod(getBeanClass(), "setBackground", 1);
            } 
            propertyDescriptor=
               new PropertyDescriptor("background", readMethod, writeMethod);
         } catch (Throwable th) {
            handleException(th);
            propertyDescriptor=new PropertyDescriptor("background", getBeanClass());
         } 
         propertyDescriptor.setShortDescription("Background color"); 
         // Hidden descriptors stay in the returned array; setHidden only flags them for tools and
         // does not remove them.
         propertyDescriptor.setHidden(true); 
      } catch (Throwable th) {
         handleException(th);
      } 
      return propertyDescriptor;
}
   
   /**
    * Returns the first public method of the class with the given name
    * and number of arguments, or null if none is found.
    */
   public static Method findMethod(Class c, String methodName, int numberOfArgs) {
      
      // getMethods lists only public methods, inherited ones included, so a non-public method with
      // the name is never found. The first match in that array wins, and since its order is
      // unspecified, two overloads of the same arity may resolve either way.
      try {
         Method[] candidates=c.getMethods();
         int length=candidates.length;
         for (int i=0; i < length; ++i)
         if ((candidates[i].getParameterTypes().length==numberOfArgs)&&
            candidates[i].getName().equals(methodName)) {
            return candidates[i];
         } 
      } catch (Throwable th) {
         // Any failure, such as a null class causing a NullPointerException, is reported as no
         // match instead of propagating.
         return null;
      } 
      return null;
   }
/**
 * Builds foregroundColorList the same way as its background counterpart, pairing a no-argument
 * getter with a Color setter and attaching the same color editor.
 */
public PropertyDescriptor foregroundColorListPropertyDescriptor() {
    PropertyDescriptor propertyDescriptor=null;
    Method readMethod=null;
    Method writeMethod=null;
    try {
        try {
            readMethod=null;
            try {
               readMethod=
                  getBeanClass().getMethod("getForegroundColorList", 
                     new Class[] { });
            } catch (Throwable th) {
               handleException(th);
               readMethod=
                  findMethod(getBeanClass(), "getForegroundColorList", 0);
            } 
            writeMethod=null;
            try {
               // Reuses colorClass if an earlier builder already loaded it; otherwise this
               // expression loads and stores it.
               writeMethod=
                  getBeanClass().getMethod("setForegroundColorList",
                     new Class[] { colorClass!=null ? colorClass : (colorClass=Class.forName("java.awt.Color")) });
            } catch (Throwable th) {
               handleException(th);
               writeMethod=
                  findMethod(getBeanClass(), "setForegroundColorList", 1);
            } 
            propertyDescriptor=
               new PropertyDescriptor("foregroundColorList", readMethod, writeMethod);
         } catch (Throwable th) {
            handleException(th);
            propertyDescriptor=new PropertyDescriptor("foregroundColorList", getBeanClass());
         } 
         // Same ordering as the background list: a missing editor class leaves the descriptor
         // without its short description.
         propertyDescriptor.setPropertyEditorClass(Class.forName("com.ibm.uvm.abt.edit.ColorEditor"));
         propertyDescriptor.setShortDescription("Foreground color for list"); 
      } catch (Throwable th) {
         handleException(th);
      } 
      return propertyDescriptor;
}
/**
 * Describes foreground with plain accessors and no editor, flagged hidden like background.
 */
public PropertyDescriptor foregroundPropertyDescriptor() {
    PropertyDescriptor propertyDescriptor=null;
    Method readMethod=null;
    Method writeMethod=null;
    try {
        try {
            readMethod=null;
            try {
               readMethod=
                  getBeanClass().getMethod("getForeground",
                     new Class[] { });
            } catch (Throwable th) {
               handleException(th);
               readMethod=
                  findMethod(getBeanClass(), "getForeground", 0);
            } 
            writeMethod=null;
            try {
               writeMethod=
                  getBeanClass().getMethod("setForeground",
                     new Class[] { colorClass!=null ? colorClass : (colorClass=Class.forName("java.awt.Color")) });
            } catch (Throwable th) {
               handleException(th);
               writeMethod=
                  findMethod(getBeanClass(), "setForeground", 1);
            } 
            propertyDescriptor=
               new PropertyDescriptor("foreground", readMethod, writeMethod);
         } catch (Throwable th) {
            handleException(th);
            propertyDescriptor=new PropertyDescriptor("foreground", getBeanClass());
         } 
         propertyDescriptor.setShortDescription("Foreground color"); 
         propertyDescriptor.setHidden(true); 
      } catch (Throwable th) {
         handleException(th);
      } 
      return propertyDescriptor;
}
   /**
    * Returns an array of BeanInfo objects located in the super class.
    */
   public BeanInfo[] getAdditionalBeanInfo() {
      
      // getBeanDescriptor returns null when the bean class cannot be loaded. The chained call then
      // throws NullPointerException, and the method returns null, meaning no additional BeanInfo.
      Class superClass=null;
      try {
         superClass=getBeanDescriptor().getBeanClass().getSuperclass();
      } catch (Throwable th) {
         return null;
      }
      BeanInfo superBeanInfo=null;
      try {
         // Introspecting the superclass lets tools merge its inherited features with the ones
         // described here. A failed introspection is treated like having no superclass info.
         superBeanInfo=
            Introspector.getBeanInfo(superClass);
      } catch (IntrospectionException e) {
         superBeanInfo=null;
      }
      if (superBeanInfo!=null) {
         // A one-element array: only the immediate superclass is returned, and that BeanInfo
         // already reflects features from further up the hierarchy.
         BeanInfo[] retval={ superBeanInfo };
         return retval;
      }
      return null;
   }
   /**
    * Get the bean class for the class this info refers to
    */
   public static Class getBeanClass() {
      // The class is loaded only on the first call. ClassNotFoundException is rethrown as
      // NoClassDefFoundError, an Error that the builders' catch (Throwable) blocks swallow. When
      // the bean class is missing, every builder throws again inside its catch and fallback paths
      // and ends up returning null.
      if (spErrorListClass==null) {
         try {
            spErrorListClass=Class.forName(getBeanClassName());
         } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
         }
      }
      return spErrorListClass;
   }
   
   /** 
    * getBeanClassName
    * Gets the fully qualified bean class name associated with this beanInfo.
    */
   public static String getBeanClassName() {
      
      // Single source of the bean's class name; getBeanClass loads the class from it.
      return "com.ibm.dse.gui.SpErrorList";
   }
   /**
    * A new descriptor is built on every call rather than cached. Its display name and description
    * are both the bare class name, and it is flagged hidden for tools. Any failure, including the
    * NoClassDefFoundError from getBeanClass, is swallowed and leaves null.
    */
   public BeanDescriptor getBeanDescriptor() {
      BeanDescriptor beanDescriptor=null;
      try {
         beanDescriptor = 
            new BeanDescriptor(getBeanClass());
         beanDescriptor.setDisplayName("SpErrorList"); 
         beanDescriptor.setShortDescription("SpErrorList"); 
         beanDescriptor.setHidden(true); 
      } catch (Throwable th) { }

      return beanDescriptor;
   }
   
/**
 * An empty array, unlike the null that SimpleBeanInfo returns, declares that this class adds no
 * event sets instead of leaving them to automatic analysis.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
    EventSetDescriptor[] eventSetDescriptors=null;
    try {
        eventSetDescriptors=
           new EventSetDescriptor[] { 
           };
     } catch (Throwable th) {
        handleException(th);
     } 
     return eventSetDescriptors;
}
   /**
    * Returns the icon for this bean
    * Overrides java.beans.SimpleBeanInfo.getIcon()
    * @param iconType int - icon kind, see java.beans.BeanInfo
    * @return java.awt.Image
    */
   public Image getIcon(int iconType) {
      
      // Only the 16x16 and 32x32 color kinds map to images; monochrome kinds and any other value
      // return null. loadImage resolves the leading-slash path from the classpath root and yields
      // null if the resource is absent.
      Image image=null;
      if (iconType==BeanInfo.ICON_COLOR_16x16)
         image=loadImage("/com/ibm/dse/gui/ErrList16.GIF");
      if (iconType==BeanInfo.ICON_COLOR_32x32)
         image=loadImage("/com/ibm/dse/gui/ErrList32.GIF");
      return image;
   }
/**
 * Exposes getListText as a method with an explicitly empty parameter list.
 * listTextPropertyDescriptor looks up the same getter independently as its read method.
 */
public MethodDescriptor getListTextMethodDescriptor() {
    MethodDescriptor methodDescriptor=null;
    Method method=null;
    try {
        method=null;
        try {
           method=
              getBeanClass().getMethod("getListText",
                 new Class[] { });
        } catch (Throwable th) {
           handleException(th);
           method=
              findMethod(getBeanClass(), "getListText", 0);
        } 
        try {
           ParameterDescriptor[] parms=
              {
              };
           // If the two-argument constructor throws, the catch tries the one-argument form with
           // the same method. A null method makes both forms throw, so the outer catch returns
           // null.
           methodDescriptor=
              new MethodDescriptor(method, parms);
         } catch (Throwable th) {
            handleException(th);
            methodDescriptor=
               new MethodDescriptor(method);
         } 
      } catch (Throwable th) {
         handleException(th);
      } 
      return methodDescriptor;
}
public MethodDescriptor[] getMethodDescriptors() {
    MethodDescriptor[] methodDescriptors=null;
    try {
        // Exactly five method descriptors. A builder that failed leaves null in its slot rather
        // than being dropped, because the array literal accepts null elements.
        methodDescriptors=
           new MethodDescriptor[] { getListTextMethodDescriptor(), getTextMethodDescriptor(), main_javalangString__MethodDescriptor(), setListText_javalangString__MethodDescriptor(), setText_javalangStringMethodDescriptor()
           };
     } catch (Throwable th) {
        handleException(th);
     } 
     return methodDescriptors;
}
public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor[] propertyDescriptors=null;
    try {
        // Eight property descriptors in fixed order. As with the method array, each failed builder
        // leaves null in its slot.
        propertyDescriptors=
           new PropertyDescriptor[] { backgroundColorListPropertyDescriptor(), backgroundPropertyDescriptor(), foregroundColorListPropertyDescriptor(), foregroundPropertyDescriptor(), listTextPropertyDescriptor(), selectionBackgroundListPropertyDescriptor(), selectionForegroundListPropertyDescriptor(), textPropertyDescriptor()
           };
     } catch (Throwable th) {
        handleException(th);
     } 
     return propertyDescriptors;
}
/**
 * Same two-stage lookup for getText with an empty parameter list. textPropertyDescriptor performs
 * its own separate lookup of this getter for its read side.
 */
public MethodDescriptor getTextMethodDescriptor() {
    MethodDescriptor methodDescriptor=null;
    Method method=null;
    try {
        method=null;
        try {
           method=
              getBeanClass().getMethod("getText", 
                 new Class[] { });
        } catch (Throwable th) {
           handleException(th);
           method=
              findMethod(getBeanClass(), "getText", 0);
        } 
        try {
           ParameterDescriptor[] parms=
              {
              };
           methodDescriptor=
              new MethodDescriptor(method, parms);
         } catch (Throwable th) {
            handleException(th);
            methodDescriptor=
               new MethodDescriptor(method);
         } 
      } catch (Throwable th) {
         handleException(th);
      } 
      return methodDescriptor;
}
   /**
    * Ignores bean info exceptions.
    */
   private void handleException(Throwable t) {
   }
/**
 * Pairs getListText with a setListText taking String[], looked up through the cached
 * stringArrayClass. If the getter's return type differs from the setter's parameter type, the
 * three-argument constructor throws and the convention-based fallback is tried.
 */
public PropertyDescriptor listTextPropertyDescriptor() {
    PropertyDescriptor propertyDescriptor=null;
    Method readMethod=null;
    Method writeMethod=null;
    try {
        try {
            readMethod=null;
            try {
               readMethod=
                  getBeanClass().getMethod("getListText", 
                     new Class[] { });
            } catch (Throwable th) {
               handleException(th);
               readMethod=
                  findMethod(getBeanClass(), "getListText", 0);
            } 
            writeMethod=null;
            try {
               writeMethod=
                  getBeanClass().getMethod("setListText",
                     new Class[] { stringArrayClass!=null ? stringArrayClass : (stringArrayClass=Class.forName("[Ljava.lang.String;")) });
            } catch (Throwable th) {
               handleException(th);
               writeMethod=
                  findMethod(getBeanClass(), "setListText", 1);
            } 
            propertyDescriptor=
               new PropertyDescriptor("listText", readMethod, writeMethod);
         } catch (Throwable th) {
            handleException(th);
            propertyDescriptor=new PropertyDescriptor("listText", getBeanClass());
         } 
         // Flagged bound, which tells tools to expect property-change events when listText
         // changes; the flag is not checked against the bean's actual behaviour.
         propertyDescriptor.setBound(true); 
         propertyDescriptor.setHidden(true); 
      } catch (Throwable th) {
         handleException(th);
      } 
      return propertyDescriptor;
}
/**
 * Publishes the bean class's main method taking String[] as a method feature and names its single
 * parameter.
 */
public MethodDescriptor main_javalangString__MethodDescriptor() {
    MethodDescriptor methodDescriptor=null;
    Method method=null;
    try {
        method=null;
        try {
           method=
              getBeanClass().getMethod("main",
                 new Class[] { stringArrayClass!=null ? stringArrayClass : (stringArrayClass=Class.forName("[Ljava.lang.String;")) });
        } catch (Throwable th) {
           handleException(th);
           method=
              findMethod(getBeanClass(), "main", 1);
        } 
        try {
           // arg1 is the parameter's programmatic name and args its display label. If building
           // with parameters throws, the plain MethodDescriptor is used and both names are lost.
           ParameterDescriptor parm=new ParameterDescriptor();
           parm.setName("arg1"); 
           parm.setDisplayName("args"); 
           ParameterDescriptor[] parms={ parm };
           methodDescriptor=
              new MethodDescriptor(method, parms);
         } catch (Throwable th) {
            handleException(th);
            methodDescriptor=
               new MethodDescriptor(method);
         } 
      } catch (Throwable th) {
         handleException(th);
      } 
      return methodDescriptor;
}
/**
 * Unlike the two list color properties above, this one gets only the color editor and no short
 * description, so a missing editor class has no further effect here.
 */
public PropertyDescriptor selectionBackgroundListPropertyDescriptor() {
    PropertyDescriptor propertyDescriptor=null;
    Method readMethod=null;
    Method writeMethod=null;
    try {
        try {
            readMethod=null;
            try {
               readMethod=
                  getBeanClass().getMethod("getSelectionBackgroundList", 
                     new Class[] { });
            } catch (Throwable th) {
               handleException(th);
               readMethod=
                  findMethod(getBeanClass(), "getSelectionBackgroundList", 0);
            } 
            writeMethod=null;
            try {
               writeMethod=
                  getBeanClass().getMethod("setSelectionBackgroundList",
                     new Class[] { colorClass!=null ? colorClass : (colorClass=Class.forName("java.awt.Color")) });
            } catch (Throwable th) {
               handleException(th);
               writeMethod=
                  findMethod(getBeanClass(), "setSelectionBackgroundList", 1);
            } 
            propertyDescriptor=
               new PropertyDescriptor("selectionBackgroundList", readMethod, writeMethod);
         } catch (Throwable th) {
            handleException(th);
            propertyDescriptor=new PropertyDescriptor("selectionBackgroundList", getBeanClass());
         } 
         propertyDescriptor.setPropertyEditorClass(Class.forName("com.ibm.uvm.abt.edit.ColorEditor"));
      } catch (Throwable th) {
         handleException(th);
      } 
      return propertyDescriptor;
}
/**
 * Mirrors selectionBackgroundListPropertyDescriptor for the selection foreground, with the same
 * Color setter signature and editor.
 */
public PropertyDescriptor selectionForegroundListPropertyDescriptor() {
    PropertyDescriptor propertyDescriptor=null;
    Method readMethod=null;
    Method writeMethod=null;
    try {
        try {
            readMethod=null;
            try {
               readMethod=
                  getBeanClass().getMethod("getSelectionForegroundList", 
                     new Class[] { });
            } catch (Throwable th) {
               handleException(th);
               readMethod=
                  findMethod(getBeanClass(), "getSelectionForegroundList", 0);
            } 
            writeMethod=null;
            try {
               writeMethod=
                  getBeanClass().getMethod("setSelectionForegroundList",
                     new Class[] { colorClass!=null ? colorClass : (colorClass=Class.forName("java.awt.Color")) });
            } catch (Throwable th) {
               handleException(th);
               writeMethod=
                  findMethod(getBeanClass(), "setSelectionForegroundList", 1);
            } 
            propertyDescriptor=
               new PropertyDescriptor("selectionForegroundList", readMethod, writeMethod);
         } catch (Throwable th) {
            handleException(th);
            propertyDescriptor=new PropertyDescriptor("selectionForegroundList", getBeanClass());
         } 
         propertyDescriptor.setPropertyEditorClass(Class.forName("com.ibm.uvm.abt.edit.ColorEditor"));
      } catch (Throwable th) {
         handleException(th);
      } 
      return propertyDescriptor;
}
/**
 * The setter appears both here as a method and as listText's write method. If the String[]
 * overload is missing, findMethod accepts any public one-argument setListText instead. Its
 * parameter is labelled listText.
 */
public MethodDescriptor setListText_javalangString__MethodDescriptor() {
    MethodDescriptor methodDescriptor=null;
    Method method=null;
    try {
        method=null;
        try {
           method=
              getBeanClass().getMethod("setListText",
                 new Class[] { stringArrayClass!=null ? stringArrayClass : (stringArrayClass=Class.forName("[Ljava.lang.String;")) });
        } catch (Throwable th) {
           handleException(th);
           method=
              findMethod(getBeanClass(), "setListText", 1);
        } 
        try {
           ParameterDescriptor parm=new ParameterDescriptor();
           parm.setName("arg1"); 
           parm.setDisplayName("listText"); 
           ParameterDescriptor[] parms={ parm };
           methodDescriptor=
              new MethodDescriptor(method, parms);
         } catch (Throwable th) {
            handleException(th);
            methodDescriptor=
               new MethodDescriptor(method);
         } 
      } catch (Throwable th) {
         handleException(th);
      } 
      return methodDescriptor;
}
/**
 * Looks up setText taking String through the cached stringClass, falling back to any public
 * one-argument setText. Its parameter is labelled text for tools.
 */
public MethodDescriptor setText_javalangStringMethodDescriptor() {
    MethodDescriptor methodDescriptor=null;
    Method method=null;
    try {
        method=null;
        try {
           method=
              getBeanClass().getMethod("setText",
                 new Class[] { stringClass!=null ? stringClass : (stringClass=Class.forName("java.lang.String")) });
        } catch (Throwable th) {
           handleException(th);
           method=
              findMethod(getBeanClass(), "setText", 1);
        } 
        try {
           ParameterDescriptor parm=new ParameterDescriptor();
           parm.setName("arg1"); 
           parm.setDisplayName("text"); 
           ParameterDescriptor[] parms={ parm };
           methodDescriptor=
              new MethodDescriptor(method, parms);
         } catch (Throwable th) {
            handleException(th);
            methodDescriptor=
               new MethodDescriptor(method);
         } 
      } catch (Throwable th) {
         handleException(th);
      } 
      return methodDescriptor;
}
/**
 * Builds the text property from getText and setText(String), bound and hidden like listText. It
 * carries no editor or description, so once a descriptor exists, the remaining flag setters cannot
 * make the method return null.
 */
public PropertyDescriptor textPropertyDescriptor() {
    PropertyDescriptor propertyDescriptor=null;
    Method readMethod=null;
    Method writeMethod=null;
    try {
        try {
            readMethod=null;
            try {
               readMethod=
                  getBeanClass().getMethod("getText", 
                     new Class[] { });
            } catch (Throwable th) {
               handleException(th);
               readMethod=
                  findMethod(getBeanClass(), "getText", 0);
            } 
            writeMethod=null;
            try {
               writeMethod=
                  getBeanClass().getMethod("setText",
                     new Class[] { stringClass!=null ? stringClass : (stringClass=Class.forName("java.lang.String")) });
            } catch (Throwable th) {
               handleException(th);
               writeMethod=
                  findMethod(getBeanClass(), "setText", 1);
            } 
            propertyDescriptor=
               new PropertyDescriptor("text", readMethod, writeMethod);
         } catch (Throwable th) {
            handleException(th);
            propertyDescriptor=new PropertyDescriptor("text", getBeanClass());
         } 
         propertyDescriptor.setBound(true); 
         propertyDescriptor.setHidden(true); 
      } catch (Throwable th) {
         handleException(th);
      } 
      return propertyDescriptor;
}
}
