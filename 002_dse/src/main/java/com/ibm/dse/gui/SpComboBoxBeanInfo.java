package com.ibm.dse.gui;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Describes SpComboBox to builder tools. Every failure in this class is handed to handleException,
 * which drops it. A problem therefore shows up only as a null descriptor, a null array entry, or a
 * descriptor that is missing its later settings.
 */
public class SpComboBoxBeanInfo extends SimpleBeanInfo {

/**
 * This method is not called, and may be removed if not needed.
 */
private static void noOp() {
   return;
}

/**
 * Constructs a PropertyDescriptor for the activatedOkKey property
 */
public PropertyDescriptor activatedOkKeyPropertyDescriptor() {
   // Stays null, and is returned as null, when both constructors fail.
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // use reflection to get the get method for the property
            getter = getBeanClass().getMethod("getActivatedOkKey", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            // Reached when no public getter with exactly this signature exists. The lookup by name
            // and count may still find one, or leave getter null.
            getter = findMethod(getBeanClass(), "getActivatedOkKey", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            // The primitive boolean must match the declared parameter type exactly for getMethod
            // to find the setter.
            Class argTypes[] = { boolean.class };
            // use reflection to get the set method for the property
            setter = getBeanClass().getMethod("setActivatedOkKey", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            // Same fallback for the setter. A one-argument setter of any parameter type matches
            // here.
            setter = findMethod(getBeanClass(), "setActivatedOkKey", 1);
         }
        // constructs the PropertyDescriptor using the get and set methods
         property = new java.beans.PropertyDescriptor("activatedOkKey", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         // Reached only if the three-argument constructor throws. This constructor finds the
         // accessors itself by the standard is/get/set naming. If it throws too, the outer catch
         // leaves property null and the method returns null.
         property = new java.beans.PropertyDescriptor("activatedOkKey", getBeanClass());
      }
     // The settings below run only once a descriptor exists. Bound tells tools to expect a
     // property change event when this value changes.
     property.setBound(true);
     property.setDisplayName("DSE_activatedOkKey");
     property.setShortDescription("Ok key is active or not");
   } catch (java.lang.Throwable ivjExc) {
      // A failure in the settings above, after the descriptor was assigned, still returns that
      // partly configured descriptor.
      handleException(ivjExc);
   }
   return property;
}
/**
 * Constructs a PropertyDescriptor for the alternativeDataName property
 */
public PropertyDescriptor alternativeDataNamePropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // use reflection to get the get method for the  property
            getter = getBeanClass().getMethod("getAlternativeDataName", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            getter = findMethod(getBeanClass(), "getAlternativeDataName", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            Class argTypes[] = { String.class };
            // use reflection to get the set method for the  property
            setter = getBeanClass().getMethod("setAlternativeDataName", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setAlternativeDataName", 1);
         }
        // constructs the PropertyDescriptor using the get and set methods
         property = new java.beans.PropertyDescriptor("alternativeDataName", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("alternativeDataName", getBeanClass());
      }
     property.setBound(true);
     // If DataNameEditor cannot be loaded, forName throws. The display name and description below
     // are then skipped, while the bound flag set above stays. The descriptor is still returned.
     property.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataNameEditor"));
     property.setDisplayName("DSE_alternativeDataName");
     property.setShortDescription("An alternative data element name defined in the context (only to write in context)");
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
/**
 * Constructs a PropertyDescriptor for the background property
 * The background property is defined in JComponent but we want to hidden the
 * property at the design time
 */
public PropertyDescriptor backgroundPropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // use reflection to get the get method for the property
            getter = getBeanClass().getMethod("getBackground", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            getter = findMethod(getBeanClass(), "getBackground", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            Class argTypes[] = { java.awt.Color.class };
            // use reflection to get the set method for the property
            setter = getBeanClass().getMethod("setBackground", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setBackground", 1);
         }
        // constructs the PropertyDescriptor using the get and set methods
         property = new java.beans.PropertyDescriptor("background", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("background", getBeanClass());
      }
     // background is inherited by the bean. This descriptor takes precedence over the one from the
     // additional superclass BeanInfo, because descriptors given by this BeanInfo win over
     // additional ones.
     property.setShortDescription("Background color");
     property.setHidden(true);
     // Every hidden property in this class also carries ivjDesignTimeProperty set to false. Keep
     // the two settings together when hiding or unhiding a property.
     property.setValue("ivjDesignTimeProperty", new Boolean(false));
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
/**
 * Constructs a PropertyDescriptor for the beansReactions property
 */
public PropertyDescriptor beansReactionsPropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // use reflection to get the get method for the property
            getter = getBeanClass().getMethod("getBeansReactions", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            getter = findMethod(getBeanClass(), "getBeansReactions", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            Class argTypes[] = { String.class };
            // use reflection to get the set method for the property
            setter = getBeanClass().getMethod("setBeansReactions", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setBeansReactions", 1);
         }
        // constructs the PropertyDescriptor using the get and set methods
         property = new java.beans.PropertyDescriptor("beansReactions", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("beansReactions", getBeanClass());
      }
     // A missing BeanReactionEditor throws here and skips the display name, the description and
     // the enumerationValues attribute below.
     property.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.BeanReactionEditor"));
     property.setDisplayName("DSE_beansReactions");
     property.setShortDescription("A class name. When a Bean changes states and the end state is a non-error state, the Bean will call the beanReaction method of the specified class.");
     // An empty array offers no preset choices to tools that read enumerationValues. Editing goes
     // through the custom editor set above.
     property.setValue("enumerationValues", new Object[] { });
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
/**
 * Constructs a PropertyDescriptor for the colors property
 */
public PropertyDescriptor colorsPropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // use reflection to get the get method for the property
            getter = getBeanClass().getMethod("getColors", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            getter = findMethod(getBeanClass(), "getColors", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            // ColorSettings must be the exact declared parameter type, or the setter is found only
            // by the name-and-count fallback.
            Class argTypes[] = { ColorSettings.class };
            // use reflection to get the set method for the property
            setter = getBeanClass().getMethod("setColors", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setColors", 1);
         }
        // constructs the PropertyDescriptor using the get and set methods
         property = new java.beans.PropertyDescriptor("colors", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("colors", getBeanClass());
      }
     // Loaded by name, so a missing SpColorEditor throws here and leaves colors without its
     // display name and description.
     property.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.SpColorEditor"));
     property.setDisplayName("DSE_colors");
     property.setShortDescription("Allow different colors for mandatory, background...");
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
/**
 * No EventSetDescriptor is provided for the dataChanged event
 */
public EventSetDescriptor dataChangedEventSetDescriptor() {
   // Not referenced from getEventSetDescriptors, which returns an empty array, so this descriptor
   // is never exposed.
   return null;
}
/**
 * Constructs a PropertyDescriptor for the dataDirection property
 */
public PropertyDescriptor dataDirectionPropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // get the get method for the property
            getter = getBeanClass().getMethod("getDataDirection", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            getter = findMethod(getBeanClass(), "getDataDirection", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            Class argTypes[] = { String.class };
            // get the set method for the property
            setter = getBeanClass().getMethod("setDataDirection", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setDataDirection", 1);
         }
        // constructs the PropertyDescriptor using the get and set methods
         property = new java.beans.PropertyDescriptor("dataDirection", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("dataDirection", getBeanClass());
      }
     property.setBound(true);
     // The editor is loaded before the display name and description, so a missing
     // DataDirectionEditor skips both. The bound flag set above stays.
     property.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataDirectionEditor"));
     property.setDisplayName("DSE_dataDirection");
     property.setShortDescription("Specifies the direction between data Element and the Bean. Input is screen to context and output is context to screen");
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
/**
 * Constructs a PropertyDescriptor for the dataNameForList property
 */
public PropertyDescriptor dataNameForListPropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // use reflection to get the get method for the property
            getter = getBeanClass().getMethod("getDataNameForList", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            getter = findMethod(getBeanClass(), "getDataNameForList", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            Class argTypes[] = { String.class };
            // use reflection to get the set method for the property
            setter = getBeanClass().getMethod("setDataNameForList", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setDataNameForList", 1);
         }
        // constructs the PropertyDescriptor using the get and set methods
         property = new java.beans.PropertyDescriptor("dataNameForList", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("dataNameForList", getBeanClass());
      }
     property.setBound(true);
     property.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataNameListEditor"));
     property.setDisplayName("DSE_dataNameForList");
     property.setShortDescription("A data collection (keyed or indexed) name defined in the operation context.");
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
/**
 * Constructs a PropertyDescriptor for the dataName property
 */
public PropertyDescriptor dataNamePropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // An empty array asks for a no-argument getter.
            getter = getBeanClass().getMethod("getDataName", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            getter = findMethod(getBeanClass(), "getDataName", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            Class argTypes[] = { String.class };
            setter = getBeanClass().getMethod("setDataName", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setDataName", 1);
         }
         // Both accessors may be null at this point if neither lookup found them. The descriptor
         // is then built without them.
         property = new java.beans.PropertyDescriptor("dataName", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("dataName", getBeanClass());
      }
     property.setBound(true);
     property.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataNameEditor"));
     property.setDisplayName("DSE_dataName");
     property.setShortDescription("A data element name defined in the context");
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
/**
 * Constructs a PropertyDescriptor for the dataToClear property
 */
public PropertyDescriptor dataToClearPropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // use reflection to get the get method for the property
            getter = getBeanClass().getMethod("getDataToClear", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            getter = findMethod(getBeanClass(), "getDataToClear", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            Class argTypes[] = { String.class };
            // use reflection to get the set method for the property
            setter = getBeanClass().getMethod("setDataToClear", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setDataToClear", 1);
         }
        // constructs the PropertyDescriptor using the get and set methods
         property = new java.beans.PropertyDescriptor("dataToClear", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("dataToClear", getBeanClass());
      }
     // Not marked bound, unlike dataDirection, which this property's description refers to.
     property.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.ClearButtonTypeEditor"));
     property.setDisplayName("DSE_dataToClear");
     property.setShortDescription("if clear type then Clears the data exchangers according to the value in the dataDirection property");
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
/**
 * Constructs a PropertyDescriptor for the dataValueForList property
 */
public PropertyDescriptor dataValueForListPropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a write-only property descriptor from the component class
      // use the setter to write it
      try {
         // Left null. dataValueForList is described as write-only, with only a setter that takes
         // Object.
         java.lang.reflect.Method getter = null;
         java.lang.reflect.Method setter = null;
         try {
            // Only a one-argument setter taking Object matches here. Any other parameter type is
            // reached through the findMethod fallback.
            Class argTypes[] = { Object.class };
            // use reflection to get the set method for the property
            setter = getBeanClass().getMethod("setDataValueForList", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setDataValueForList", 1);
         }
        // constructs the PropertyDescriptor using the set method only
         property = new java.beans.PropertyDescriptor("dataValueForList", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("dataValueForList", getBeanClass());
      }
     property.setBound(true);
     property.setHidden(true);
     property.setValue("ivjDesignTimeProperty", new Boolean(false));
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
/**
 * Constructs a PropertyDescriptor for the dataValue property
 */
public PropertyDescriptor dataValuePropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // use reflection to get the get method for the  property
            getter = getBeanClass().getMethod("getDataValue", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            getter = findMethod(getBeanClass(), "getDataValue", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            // dataValue is read and written as Object. A setter with a narrower parameter type is
            // found only through the fallback.
            Class argTypes[] = { Object.class };
            // use reflection to get the set method for the property
            setter = getBeanClass().getMethod("setDataValue", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setDataValue", 1);
         }
        // constructs the PropertyDescriptor using the get and set methods
         property = new java.beans.PropertyDescriptor("dataValue", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("dataValue", getBeanClass());
      }
     property.setBound(true);
     property.setHidden(true);
     property.setValue("ivjDesignTimeProperty", new Boolean(false));
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
/**
 * Constructs a PropertyDescriptor for the editable property
 */
public PropertyDescriptor editablePropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // use reflection to get the get method for the property
            getter = getBeanClass().getMethod("isEditable", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            getter = findMethod(getBeanClass(), "isEditable", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            Class argTypes[] = { boolean.class };
            // use reflection to get the set method for the property
            setter = getBeanClass().getMethod("setEditable", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setEditable", 1);
         }
        // constructs the PropertyDescriptor using the get and set methods
         property = new java.beans.PropertyDescriptor("editable", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("editable", getBeanClass());
      }
     property.setBound(true);
     property.setShortDescription("Whether the Combo Box text field is editable");
     // preferred is stored as a named attribute, not through setPreferred. Only tools that read
     // that key see it.
     property.setValue("preferred", new Boolean(true));
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
/**
* Locates a method with the specified parameters in the specified class.
* If not found, then returns null.
*/
public static java.lang.reflect.Method findMethod(Class beanClass, String methodName, int parameterCount) {
    // Any throwable, including one from a null beanClass, makes this return null instead of
    // propagating.
    try {
        // getMethods lists public methods only, inherited ones included, so a non-public accessor
        // is never found here.
        java.lang.reflect.Method methodList[] = beanClass.getMethods();
        for (int i = 0; i < methodList.length; i++) {
            java.lang.reflect.Method method = methodList[i];
            // Only the name and the parameter count are matched, never the parameter types. With
            // overloads of the same arity, the first one in the getMethods array wins, and that
            // array has no guaranteed order.
            if(method.getParameterTypes().length != parameterCount)
                continue;
            if(method.getName().equals(methodName))
                return method;
        }
    } catch(java.lang.Throwable exception) {
        return null;
    }
    return null;
}
/**
 * Constructs a PropertyDescriptor for the foreground property
 * The foreground property is defined in JComponent but we want to hidden the
 * property at the design time
 */
public PropertyDescriptor foregroundPropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // use reflection to get the get method for the property
            getter = getBeanClass().getMethod("getForeground", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            getter = findMethod(getBeanClass(), "getForeground", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            Class argTypes[] = { java.awt.Color.class };
            // use reflection to get the set method for the property
            setter = getBeanClass().getMethod("setForeground", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setForeground", 1);
         }
        // constructs the PropertyDescriptor using the get and set methods
         property = new java.beans.PropertyDescriptor("foreground", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("foreground", getBeanClass());
      }
     // Same override as for background: this hidden descriptor takes precedence over the inherited
     // foreground one.
     property.setShortDescription("Foreground color");
     property.setHidden(true);
     property.setValue("ivjDesignTimeProperty", new Boolean(false));
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
/**
 * This method returns an array of BeanInfo objects that describe the BeanInfo two category property, 
 * event, or method.  NOTE THAT returning null will force 
 * BeanInfo to discover the other category of property, event, or method 
 * automatically.
 */
public BeanInfo[] getAdditionalBeanInfo() {
   // Builds additional BeanInfo from SpComboBox's superclass, so inherited features are reported
   // alongside the ones declared here. On a clash, the descriptors from this class win.
   BeanInfo superBeanInfo = null;
   Class superClass = null;

   // Use superclass of the Java Bean itself to determine the Super Class for the Bean Info.
   try { 
      // getBeanDescriptor returns null when it fails, which makes this line throw. The catch turns
      // that into no additional info.
      superClass = getBeanDescriptor().getBeanClass().getSuperclass();
   } catch (Throwable e) { 
      return null; 
   }
   
   // Never Fail conversion to BeanInfo object
   try {
      // Only IntrospectionException is caught here. Any other throwable leaves the method.
      superBeanInfo = java.beans.Introspector.getBeanInfo(superClass);
   } catch (java.beans.IntrospectionException e) {
      // no additional BeanInfo when introspection fails
   }

   // Use the Array infrastructure for BeanInfo's, just in case
   // multiple ones are used.
   if (superBeanInfo != null) {
      BeanInfo beanInfoArray[] = { superBeanInfo };
      return beanInfoArray;
   }
      
   // null means no additional BeanInfo is supplied.
   return null;
}
/**
 * This method returns the BeanClass  
 */
public static Class getBeanClass() {
   // Must name the same class as getBeanClassName and getBeanDescriptor. All three change together
   // if the bean is renamed.
   return SpComboBox.class;
}
/**
 * This method returns the BeanClassName
 */
public static String getBeanClassName() {
   // Kept as a literal, so a class rename does not update it.
   return "com.ibm.dse.gui.SpComboBox";
}
/**
 * This method returns the BeanDescriptor for the SpComboBox
 */
public BeanDescriptor getBeanDescriptor() {
   BeanDescriptor descriptor = null;
   // This catch does not call handleException. On failure the descriptor stays null, and
   // getAdditionalBeanInfo then returns null.
   try {
      java.lang.Class beanClass = SpComboBox.class;
      descriptor = new java.beans.BeanDescriptor(beanClass);
      // The display name is the simple class name and the short description is the fully qualified
      // one. Both are literals that must track the bean class.
      descriptor.setDisplayName("SpComboBox");
      descriptor.setShortDescription("com.ibm.dse.gui.SpComboBox");
   } catch (java.lang.Throwable ivjExc) {}
   return descriptor;
}
/**
 * This method returns a list of EventSetDescriptors for the input cealss EventSet.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
   try {
      // An empty array declares that the bean has no event sets. Returning null instead would let
      // the Introspector discover events automatically.
      EventSetDescriptor eventSets[] = { };
      return eventSets;
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
      return null;
   }
}
/**
 * This method returns an image object that can be used to
 * represent the bean in toolboxes, toolbars, etc.   Iconkind is
 * a flag to indicate the size and color depth that the bean should
 * be displayed in. Only ICON_COLOR_16x16 and ICON_COLOR_32x32 are
 * supported; null is returned for the other icon kinds.
 */
public Image getIcon(int iconKind) {
  // Stays null for any kind other than the two color kinds tested below.
  Image ivjFont = null;

  // Only ICON_COLOR_16x16 and ICON_COLOR_32x32 are handled. The monochrome kinds return null.
  if (iconKind == BeanInfo.ICON_COLOR_16x16) 

        ivjFont = loadImage("/com/ibm/dse/gui/Jcombo16.gif");

  else if (iconKind == java.beans.BeanInfo.ICON_COLOR_32x32) 

        ivjFont = loadImage("/com/ibm/dse/gui/Jcombo32.gif");

  // loadImage returns null when the resource cannot be read, so a missing gif also gives a null
  // icon. The paths start with a slash, so they resolve from the classpath root, not from this
  // class's package.
  return ivjFont;
}
/**
 * This method returns a list of MethodDescriptors for the input cealss MethodDescriptor.
 */
public MethodDescriptor[] getMethodDescriptors() {
   try {
      // Same rule as for events: an empty array exposes no methods, while null would ask for
      // automatic discovery.
      MethodDescriptor methods[] = { };
      return methods;
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
      return null;
   }
}
/**
 * This method returns a list of PropertyDescriptors for the input cealss Property.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
  try {
   // Each builder returns null on its own failure, so entries here can be null. Every
   // PropertyDescriptor builder in this class appears here once. dataChangedEventSetDescriptor is
   // not part of this list or of the event sets.
   PropertyDescriptor properties[] = {   
				activatedOkKeyPropertyDescriptor(),
				alternativeDataNamePropertyDescriptor(),
				backgroundPropertyDescriptor(),
				beansReactionsPropertyDescriptor(),
				colorsPropertyDescriptor(),
				dataDirectionPropertyDescriptor(),
				dataNameForListPropertyDescriptor(),
				dataNamePropertyDescriptor(),
				dataToClearPropertyDescriptor(),
				dataValueForListPropertyDescriptor(),
				dataValuePropertyDescriptor(),
				editablePropertyDescriptor(),
				foregroundPropertyDescriptor(),
				helpIDPropertyDescriptor(),
				inErrorPropertyDescriptor(),
				navigationParametersPropertyDescriptor(),
				requiredPropertyDescriptor(),
				selectedItemPropertyDescriptor(),
			    typePropertyDescriptor(),
			    useKeyValuesPropertyDescriptor(),
				valueInContextPropertyDescriptor(),
				};
                return properties;
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
      // Returning null here lets the Introspector fall back to automatic analysis of properties.
      return null;
   }
}
/**
 * Has no body, so every throwable handed here is dropped. Nothing is logged or rethrown, and the
 * caller goes on with its fallback.
 */
private void handleException(Throwable exception) {
}
/**
 * Constructs a PropertyDescriptor for the helpID property
 */
public PropertyDescriptor helpIDPropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // use reflection to get the get method for the  property
            getter = getBeanClass().getMethod("getHelpID", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            getter = findMethod(getBeanClass(), "getHelpID", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            Class argTypes[] = { String.class };
            // use reflection to get the set method for the  property
            setter = getBeanClass().getMethod("setHelpID", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setHelpID", 1);
         }
        // constructs the PropertyDescriptor using the get and set methods
         property = new java.beans.PropertyDescriptor("helpID", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("helpID", getBeanClass());
      }
     property.setDisplayName("DSE_helpID");
     property.setShortDescription("Identifier for the help behavior");
     property.setPropertyEditorClass(Class.forName("sun.beans.editors.StringEditor"));
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
/**
 * Constructs a PropertyDescriptor for the inError property
 */
public PropertyDescriptor inErrorPropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // The getter here uses the get prefix even though the setter takes a boolean. The
            // lookup names this exact method, so it must not be renamed to an is form.
            getter = getBeanClass().getMethod("getInError", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            getter = findMethod(getBeanClass(), "getInError", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            Class argTypes[] = { boolean.class };
            setter = getBeanClass().getMethod("setInError", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setInError", 1);
         }
         property = new java.beans.PropertyDescriptor("inError", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("inError", getBeanClass());
      }
     // inError gets no display name or description, only the hidden flag and the design-time
     // attribute.
     property.setHidden(true);
     property.setValue("ivjDesignTimeProperty", new Boolean(false));
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
/**
 * Constructs a PropertyDescriptor for the navigationParameters property
 */
public PropertyDescriptor navigationParametersPropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // use reflection to get the get method for the property
            getter = getBeanClass().getMethod("getNavigationParameters", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            getter = findMethod(getBeanClass(), "getNavigationParameters", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            // NavigationParameters must be the exact declared parameter type, or the setter is
            // found only by the name-and-count fallback.
            Class argTypes[] = { NavigationParameters.class };
            // use reflection to get the set method for the property
            setter = getBeanClass().getMethod("setNavigationParameters", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setNavigationParameters", 1);
         }
        // constructs the PropertyDescriptor using the get and set methods
         property = new java.beans.PropertyDescriptor("navigationParameters", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("navigationParameters", getBeanClass());
      }
     // A missing NavigationParametersEditor skips the display name and description below.
     property.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.NavigationParametersEditor"));
     property.setDisplayName("DSE_navigationParameters");
     property.setShortDescription("Parameters for Navigation Controller");
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
/**
 * Constructs a PropertyDescriptor for the required property
 */
public PropertyDescriptor requiredPropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // use reflection to get the get method for the property
            getter = getBeanClass().getMethod("isRequired", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            getter = findMethod(getBeanClass(), "isRequired", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            Class argTypes[] = { boolean.class };
            // use reflection to get the set method for the property
            setter = getBeanClass().getMethod("setRequired", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setRequired", 1);
         }
        // constructs the PropertyDescriptor using the get and set methods
         property = new java.beans.PropertyDescriptor("required", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("required", getBeanClass());
      }
     // The display name differs from the property name: tools show DSE_mandatory for required.
     property.setDisplayName("DSE_mandatory");
     property.setShortDescription("If true, the combo requires a selected item");
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
/**
 * Constructs a PropertyDescriptor for the selectedItem property
 */
public PropertyDescriptor selectedItemPropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // use reflection to get the get method for the property
            getter = getBeanClass().getMethod("getSelectedItem", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            getter = findMethod(getBeanClass(), "getSelectedItem", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            // Only setSelectedItem(Object) matches here. An overload of another type is found only
            // through the fallback, which may pick any one-argument overload.
            Class argTypes[] = { Object.class };
            // use reflection to get the set method for the property
            setter = getBeanClass().getMethod("setSelectedItem", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setSelectedItem", 1);
         }
        // constructs the PropertyDescriptor using the get and set methods
         property = new java.beans.PropertyDescriptor("selectedItem", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("selectedItem", getBeanClass());
      }
     property.setShortDescription("Selected item in the list");
     property.setHidden(true);
     // selectedItem is hidden yet also carries the preferred attribute. The hidden flag and the
     // named attribute are independent settings.
     property.setValue("preferred", new Boolean(true));
     property.setValue("ivjDesignTimeProperty", new Boolean(false));
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
/**
 * Constructs a PropertyDescriptor for the type property
 */
public PropertyDescriptor typePropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // use reflection to get the get method for the property
            getter = getBeanClass().getMethod("getType", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            getter = findMethod(getBeanClass(), "getType", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            Class argTypes[] = { String.class };
            // use reflection to get the set method for the property
            setter = getBeanClass().getMethod("setType", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setType", 1);
         }
        // constructs the PropertyDescriptor using the get and set methods
         property = new java.beans.PropertyDescriptor("type", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("type", getBeanClass());
      }
     // Same loading rule: a missing SpButtonTypeEditor leaves type without its display name and
     // description.
     property.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.SpButtonTypeEditor"));
     property.setDisplayName("DSE_type");
     property.setShortDescription("DSECoordinationEvent  source type");
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
/**
 * Constructs a PropertyDescriptor for the useKeyValues property
 */
public PropertyDescriptor useKeyValuesPropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // use reflection to get the get method for the property
            getter = getBeanClass().getMethod("getUseKeyValues", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            getter = findMethod(getBeanClass(), "getUseKeyValues", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            // The setter is looked up with the boxed Boolean type. A setter declared with
            // primitive boolean is found only through the findMethod fallback below.
            Class argTypes[] = { Boolean.class };
            // use reflection to get the set method for the property
            setter = getBeanClass().getMethod("setUseKeyValues", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setUseKeyValues", 1);
         }
        // constructs the PropertyDescriptor using the get and set methods
         property = new java.beans.PropertyDescriptor("useKeyValues", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("useKeyValues", getBeanClass());
      }
     property.setDisplayName("DSE_useKeyValues");
     property.setShortDescription("If true, the Combo Box list contains the keys of the collection");
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
/**
 * Constructs a PropertyDescriptor for the valueInContext property
 */
public PropertyDescriptor valueInContextPropertyDescriptor() {
   PropertyDescriptor property = null;
   try {
      // constructs a property descriptor from the component class
      // use the getter to read it and the setter to write it
      try {
         java.lang.reflect.Method getter = null;
         try {
            Class argTypes[] = { };
            // A no-argument getter is asked for. Its return type is not checked here.
            getter = getBeanClass().getMethod("getValueInContext", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            getter = findMethod(getBeanClass(), "getValueInContext", 0);
         }
         java.lang.reflect.Method setter = null;
         try {
            Class argTypes[] = { String.class };
            setter = getBeanClass().getMethod("setValueInContext", argTypes);
         } catch (java.lang.Throwable exception) {
            handleException(exception);
            setter = findMethod(getBeanClass(), "setValueInContext", 1);
         }
         // As above, getter and setter may be null if neither lookup succeeded.
         property = new java.beans.PropertyDescriptor("valueInContext", getter, setter);
      } catch (java.lang.Throwable exception) {
         handleException(exception);
         property = new java.beans.PropertyDescriptor("valueInContext", getBeanClass());
      }
     // A missing DataValueInContextEditor skips the display name and description below.
     property.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataValueInContextEditor"));
     property.setDisplayName("DSE_valueInContext");
     property.setShortDescription("Specifies wich value will find in the context");
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   }
   return property;
}
}
