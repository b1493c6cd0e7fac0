package com.ibm.dse.gui;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * BeanInfo for the TitledEmbeddedPanel bean. It declares only the title property and no events or
 * methods of its own, and hands the rest to the superclass's BeanInfo.
 */
public class TitledEmbeddedPanelBeanInfo extends SimpleBeanInfo
{ private final static String COPYRIGHT =
    "(c) Copyright Sample Vendor 1998, 2000. ";

private static void reserved() {}

/**This method finds and returns the the method identified by <code>theName</code> with 
 * <code>theParmCount</code> parameters.  If no such method can be found, null is returned
 *
 * @param beanClass - The class for which we are looking for a method
 * @param theName -  the method name
 * @param theParmCount - the number of parameters in the method
 * @return The Method object
 */
public static Method findMethod(Class beanClass, String theName, int theParmCount) {
  try {
   // getMethods returns only public methods, inherited ones included. The first match on name and
   // parameter count wins, so overloads with the same count are not told apart by type. Any
   // Throwable yields null.
   Method[] meths = beanClass.getMethods();

   for (int i = 0; i < meths.length; i++) { Method rm = meths[i];
     if (rm.getParameterTypes().length == theParmCount)
       if (rm.getName().equals(theName)) return rm;
   } } catch (Throwable t) { }
  return null;
}

/**Gets the additional bean infos.
 *
 * @return BeanInfo[]
 */
public BeanInfo[] getAdditionalBeanInfo() {
  BeanInfo sbi = null;
  Class sc;

  // If getBeanDescriptor returns null on failure, the exception here is caught and no additional
  // info is given.
  try { sc = getBeanDescriptor().getBeanClass().getSuperclass(); }
  catch (Throwable t) { return null; }
  // The superclass's properties, events and methods then appear alongside the ones listed here.
  try { sbi = Introspector.getBeanInfo(sc); }
  catch (IntrospectionException e) { sbi = null; }
  if (sbi != null) { BeanInfo[] rbi = new BeanInfo[1]; rbi[0] = sbi; return rbi; }

  return null;
}

static Class titledEmbeddedPanelClass;

/**The class that this <code>BeanInfo</code> object is describing.
 *
 * @return Class
 */
public static Class getBeanClass() {
  Class result;
  { Class c = titledEmbeddedPanelClass;
    // The class is loaded by name once and cached in the static field. A missing class surfaces as
    // NoClassDefFoundError rather than a checked exception.
    if (c == null)
{ { try {c = Class.forName("com.ibm.dse.gui.TitledEmbeddedPanel");}
   catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
 }  titledEmbeddedPanelClass = c; }      result = c;
    } return result;
}

public static String getBeanClassName() {
  return "com.ibm.dse.gui.TitledEmbeddedPanel";
}

/**Gets the bean's <code>BeanDescriptor</code>s.
 *
 * @return BeanDescriptor
 */
public BeanDescriptor getBeanDescriptor() {
 BeanDescriptor rbd = null; Class beanClass = null;
 try {Class cls;
  { Class c = titledEmbeddedPanelClass;
    if (c == null)
{ try {c = Class.forName("com.ibm.dse.gui.TitledEmbeddedPanel");}
   catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
         titledEmbeddedPanelClass = c; }
     cls = c;
    } beanClass = cls;
  // Any failure, including NoClassDefFoundError from the lookup, is swallowed, and null is
  // returned.
  rbd = new BeanDescriptor(beanClass);
  rbd.setDisplayName ("TitledEmbeddedPanel");
  rbd.setShortDescription ("com.ibm.dse.gui.TitledEmbeddedPanel");
 } catch (Throwable t) { }
 return rbd;
}

/**Gets the bean's <code>EventSetDescriptor</code>s.
 *
 * @return EventSetDescriptor[]
 */
public EventSetDescriptor[] getEventSetDescriptors() {
 // An empty array, not null, states that the bean declares no events itself. Superclass events
 // still come in through getAdditionalBeanInfo.
 try { EventSetDescriptor[] rv = { };
    return rv; }
 catch (Throwable t) { handleException(t); return null; }
}

/**This method returns an image object that can be used to represent the bean in toolboxes, toolbars, 
 * etc.   Icon images will typically be GIFs, but may in future include other formats.  It is 
 * suggested that gif files be used, as they are easy to work with and can be loaded from a common 
 * location.
 *
 * Beans aren't required to provide icons and may return <code>null</code> from this method.
 *
 * There are four possible flavors of icons (16x16 color, 32x32 color, 16x16 mono, 32x32 mono).  If a bean 
 * choses to only support a single icon we recommend supporting 16x16 color.
 *
 * @param iconKind - The kind of icon requested
 * @return The Image object for that icon
 */
public Image getIcon(int iconKind) {
  Image img = null;
  // Only the two color kinds have images; mono requests return null. The paths are absolute
  // resource names.
  if (iconKind == BeanInfo.ICON_COLOR_16x16) img = loadImage("/com/ibm/dse/gui/TitEmPanel16.gif");
  if (iconKind == BeanInfo.ICON_COLOR_32x32) img = loadImage("/com/ibm/dse/gui/TitEmPanel32.gif");
  return img;
}

/**Gets the bean's <code>MethodDescriptor</code>s.
 *
 * @return MethodDescriptor[]
 */
public MethodDescriptor[] getMethodDescriptors() {    try {
    MethodDescriptor[] rv = { };
    return rv;     }
 catch (Throwable t) { handleException(t); return null; }
  
}

/**Gets the bean's <code>PropertyDescriptor</code>s.
 *
 * @return PropertyDescriptor[]
 */
public PropertyDescriptor[] getPropertyDescriptors() {  try { PropertyDescriptor[] rv =
      {
        titlePropertyDescriptor()
      };
    return rv;    }
 catch (Throwable t) { handleException(t); return null; }
 
}

/**Handles an exception that occurred while building one of the descriptors.
 *
 * Errors are ignored, so that as much information about the bean as possible
 * is still returned.
 *
 * @param t - the Throwable we need to handle
 */
private void handleException(Throwable t) { }

static Class stringClass;

/**The title (with two member methods)
 *
 * @return The PropertyDescriptor object for title
 */
public PropertyDescriptor titlePropertyDescriptor() {
 PropertyDescriptor rpd = null;
 try {  try {  Method getter = null, setter = null;
    // An exact signature lookup is tried first. On failure the lookup falls back to name and
    // parameter count only.
    try{Class[] parms = { }; getter = getBeanClass().getMethod("getTitle", parms);}
catch (Throwable t) { handleException(t); getter = findMethod(getBeanClass(), "getTitle", 0); } 
    // java.lang.String is cached lazily the same way as the bean class.
    try{  Class c = stringClass;
      if (c == null)
{ try {c = Class.forName("java.lang.String");}
   catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
         stringClass = c; }
  Class[] parms = { c };
  setter = getBeanClass().getMethod("setTitle", parms);}
catch (Throwable t) { handleException(t); setter = findMethod(getBeanClass(), "setTitle", 1); }
    // If this constructor throws, the fallback introspects the bean class for title by naming
    // convention.
    rpd = new PropertyDescriptor("title", getter, setter);
  } catch (Throwable t) {
  handleException(t); rpd = new PropertyDescriptor("title", getBeanClass()); 
 }
  // If both constructions failed, rpd is null, and the resulting exception is caught so that null
  // is returned.
  rpd.setBound(true);
  rpd.setDisplayName ("DSE_title");
  rpd.setShortDescription ("title");
  // An empty list offers no fixed choices for the title.
  rpd.setValue ("enumerationValues", new Object[0]);
} catch (Throwable t) {
 handleException(t);
}
 return rpd;
}

}
