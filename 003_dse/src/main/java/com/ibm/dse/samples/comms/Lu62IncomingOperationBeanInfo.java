/*
 * Builds the JavaBeans introspection metadata for the Lu62IncomingOperation bean: one property
 * (hostSemaphore), one event set (lu62IncomingData) and six method descriptors. Each builder first
 * looks up its Method by exact signature, using Class objects loaded lazily and cached in static
 * fields that all builders share. If that lookup fails, it falls back to findMethod, which matches
 * by name and argument count. It then attaches parameter names and display names. Every exception
 * goes to handleException and is dropped, so a builder that cannot finish returns null, and the
 * aggregate getters return arrays that may hold null entries.
 */
package com.ibm.dse.samples.comms;

import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class Lu62IncomingOperationBeanInfo extends SimpleBeanInfo {


	  /**
	   * Lazily filled class cache shared by every instance. Each field is set on first use through
	   * the "field==null?(field=loadClass(...)):field" idiom and reused after that, so each name
	   * is loaded at most once per successful load.
	   */
	  static Class dseEventObjectClass;
	  /**
	   * Filled only by getBeanClass, which has its own Class.forName call rather than going
	   * through loadClass.
	   */
	  static Class lu62IncomingOperationClass;
	  static Class stringClass;
	  static Class contextClass;
	  static Class semaphoreClass;
	  static Class listenerClass;
	  static Class eventClass;

	  // Loads a class by name, reporting a missing class as NoClassDefFoundError.
	  private static Class loadClass(String className){
	    try{
	      // Class.forName with one argument resolves the name through the class loader that
	      // defined this BeanInfo class.
	      return Class.forName(className);
	    }catch(ClassNotFoundException exc){
	      // Turning the checked exception into an Error lets the loader sit inline in array
	      // initializers and ternaries. Every caller here is enclosed by a catch of Throwable,
	      // which absorbs it.
	      throw new NoClassDefFoundError(exc.getMessage());
	    }
	  }

	// dispatchEvent(com.ibm.dse.base.DSEEventObject)
	  public MethodDescriptor dispatchEvent_comibmdsebaseDSEEventObjectMethodDescriptor(){  
	    // Stays null if anything below throws before a descriptor is assigned, and that null is
	    // what gets returned.
	    MethodDescriptor methodDescriptor=null;  
	    try {  
	      Method method=null;  
	      try{  
	        // The parameter array must name the exact declared type, because getMethod matches
	        // signatures exactly.
	        Class[] parms={dseEventObjectClass==null?(dseEventObjectClass = loadClass("com.ibm.dse.base.DSEEventObject")):dseEventObjectClass};  
	        // getMethod sees only public methods, including inherited ones.
	        method= ((Class)(getBeanClass())).getMethod("dispatchEvent",parms);  
	      }catch(Throwable exc){  
	        handleException(exc);  
	        // The fallback takes the first public method named dispatchEvent with one parameter,
	        // whatever its type, and yields null if there is none.
	        method = findMethod((Class)(getBeanClass()),"dispatchEvent",1);  
	      }  
	      try{  
	        ParameterDescriptor params[]=new ParameterDescriptor[1];  
	        params[0]=new ParameterDescriptor();  
	        // "arg1" becomes the programmatic name, and the display name is the label a builder
	        // tool shows.
	        params[0].setName("arg1");  
	        params[0].setDisplayName("anEvent");
	        // If method is null, both this constructor and the one in the catch fail, and the
	        // outer catch leaves the result null.
	        methodDescriptor=new MethodDescriptor(method,params);  
	      }catch(Throwable exc){  
	        handleException(exc);  
	        methodDescriptor=new MethodDescriptor(method);  
	      }  
	      // Runs only after a descriptor exists, since a failure above jumps straight to the outer
	      // catch.
	      methodDescriptor.setShortDescription("dispatchEvent(com.ibm.dse.base.DSEEventObject)");  
	    }catch(Throwable exc){  
	      handleException(exc);  
	    }  
	    return methodDescriptor;  
	  }  
	  
	  // execute()
	  public MethodDescriptor executeMethodDescriptor(){  
	    MethodDescriptor methodDescriptor=null;  
	    try {  
	      Method method=null;  
	      try{  
	        // An empty parameter array selects the no-argument execute.
	        Class[] parms={};  
	        method= ((Class)(getBeanClass())).getMethod("execute",parms);  
	      }catch(Throwable exc){  
	        handleException(exc);  
	        method = findMethod((Class)(getBeanClass()),"execute",0);  
	      }  
	      try{  
	        // A zero-length array records that there are no parameters, unlike the single-argument
	        // constructor used in the catch.
	        ParameterDescriptor params[]=new ParameterDescriptor[0];  
	        methodDescriptor=new MethodDescriptor(method,params);  
	      }catch(Throwable exc){  
	        handleException(exc);  
	        methodDescriptor=new MethodDescriptor(method);  
	      }  
	    }catch(Throwable exc){  
	      handleException(exc);  
	    }  
	    return methodDescriptor;  
	  }  
	  
	  // Locate a method of a given name and number of arguments by reflection.  
	  public static Method findMethod(Class cls,String methodName,int argCount) {  
	    try{  
	      // Public methods only, including inherited ones. The order is not specified, so when
	      // overloads share a name and count, which one is returned is not fixed.
	      Method methods[]=cls.getMethods();  
	      for(int i=0;i<methods.length;i++){  
	        Method method=methods[i];  
	        // For example, findMethod(cls,"handleEvent",3) skips every handleEvent whose parameter
	        // count is not 3 and returns the first one with three parameters.
	        if(method.getParameterTypes().length==argCount && method.getName().equals(methodName)){  
	          return method;  
	        }  
	      }  
	      // No name-and-count match gives null, and callers pass that on to the descriptor
	      // constructors.
	      return null;  
	    }catch(Throwable exc){  
	      // just skip it  
	    }  
	    // Reached when getMethods or the loop throws, for example with a null cls.
	    return null;  
	  }  
	  
	  // The bean class described by this BeanInfo.  
	  public static Class getBeanClass(){  
	    Class c;  
	    try{  
	      // Cached after the first successful load, so later calls skip Class.forName.
	      c = lu62IncomingOperationClass==null?(lu62IncomingOperationClass = Class.forName("com.ibm.dse.samples.comms.Lu62IncomingOperation")):lu62IncomingOperationClass;  
	    }catch(ClassNotFoundException exc){  
	      throw new NoClassDefFoundError(exc.getMessage());  
	    }  
	    return c;  
	  }  
	  /**
	   * Returns a literal, so this works even where loading the class through getBeanClass would
	   * throw.
	   */
	  public static String getBeanClassName() {  
	    return "com.ibm.dse.samples.comms.Lu62IncomingOperation";  
	  }  
	  public EventSetDescriptor[] getEventSetDescriptors(){  
	    try{  
	      // If the event-set builder returned null, the array is still returned, holding one null
	      // element.
	      EventSetDescriptor edsets[]={ lu62IncomingDataEventSetDescriptor()};  
	      return edsets;  
	    }catch(Throwable exc){  
	      handleException(exc);  
	    }  
	    // Reached only if building the array itself throws.
	    return null;  
	  }  
	  
	  // getHostSemaphore()
	  public MethodDescriptor getHostSemaphoreMethodDescriptor(){  
	    MethodDescriptor methodDescriptor=null;  
	    try {  
	      Method method=null;  
	      try{  
	        // getHostSemaphore takes no arguments, so the empty array picks it.
	        Class[] parms={};  
	        method= ((Class)(getBeanClass())).getMethod("getHostSemaphore",parms);  
	      }catch(Throwable exc){  
	        handleException(exc);  
	        // Same name-and-count fallback as the other builders, with zero arguments.
	        method = findMethod((Class)(getBeanClass()),"getHostSemaphore",0);  
	      }  
	      try{  
	        ParameterDescriptor params[]=new ParameterDescriptor[0];  
	        methodDescriptor=new MethodDescriptor(method,params);  
	      }catch(Throwable exc){  
	        handleException(exc);  
	        methodDescriptor=new MethodDescriptor(method);  
	      }  
	    }catch(Throwable exc){  
	      handleException(exc);  
	    }  
	    return methodDescriptor;  
	  }  
	  public MethodDescriptor[] getMethodDescriptors(){  
	    try{  
	      // Six descriptors in a fixed order. A builder that failed contributes a null entry at
	      // its position instead of shortening the array.
	      MethodDescriptor mds[]={dispatchEvent_comibmdsebaseDSEEventObjectMethodDescriptor(),executeMethodDescriptor(),getHostSemaphoreMethodDescriptor(),handleEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor(),setHostSemaphore_comibmdsebaseSemaphoreMethodDescriptor(),stopHandlingEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor()};  
	      return mds;  
	    }catch(Throwable exc){  
	      handleException(exc);  
	    }  
	    return null;  
	  }  
	  public PropertyDescriptor[] getPropertyDescriptors(){  
	    try{  
	      // The property list is just hostSemaphore, and the entry is null if its builder failed.
	      PropertyDescriptor[] pds={hostSemaphorePropertyDescriptor()};  
	      return pds;  
	    }catch(Throwable exc){  
	      handleException(exc);  
	    }  
	    return null;  
	  }  
	  
	  // handleEvent(java.lang.String, java.lang.String, com.ibm.dse.base.Context)
	  public MethodDescriptor handleEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor(){  
	    MethodDescriptor methodDescriptor=null;  
	    try {  
	      Method method=null;  
	      try{  
	        // Array elements are evaluated left to right, so the first String slot loads and
	        // caches stringClass and the second reuses it.
	        Class[] parms={stringClass==null?(stringClass = loadClass("java.lang.String")):stringClass,stringClass==null?(stringClass = loadClass("java.lang.String")):stringClass,contextClass==null?(contextClass = loadClass("com.ibm.dse.base.Context")):contextClass};  
	        method= ((Class)(getBeanClass())).getMethod("handleEvent",parms);  
	      }catch(Throwable exc){  
	        handleException(exc);  
	        // Matches any public handleEvent with three parameters, whatever their types.
	        method = findMethod((Class)(getBeanClass()),"handleEvent",3);  
	      }  
	      try{  
	        // The three descriptors line up, by index, with the String, String and Context
	        // parameters looked up above.
	        ParameterDescriptor params[]=new ParameterDescriptor[3];  
	        params[0]=new ParameterDescriptor();  
	        params[0].setName("arg1");  
	        params[0].setDisplayName("anEventName");  
	        params[1]=new ParameterDescriptor();  
	        params[1].setName("arg2");  
	        params[1].setDisplayName("aNotifierName");  
	        params[2]=new ParameterDescriptor();  
	        params[2].setName("arg3");  
	        params[2].setDisplayName("aContext");
	        methodDescriptor=new MethodDescriptor(method,params);  
	      }catch(Throwable exc){  
	        handleException(exc);  
	        methodDescriptor=new MethodDescriptor(method);  
	      }  
	      methodDescriptor.setShortDescription("handleEvent(java.lang.String, java.lang.String, com.ibm.dse.base.Context)");  
	    }catch(Throwable exc){  
	      handleException(exc);  
	    }  
	    return methodDescriptor;  
	  }  
	  /**
	   * The body is empty: every throwable passed here is discarded, and each caller goes on to
	   * its fallback or returns null.
	   */
	  private void handleException(Throwable t) {  
	    // consume this somehow  
	  }  
	  
	  // hostSemaphore
	  public PropertyDescriptor hostSemaphorePropertyDescriptor(){  
	    PropertyDescriptor pds=null;  
	    try{  
	      try {  
	        Method getter=null;  
	        Method setter=null;  
	        // Getter and setter are looked up separately, so a failure to find one does not stop
	        // the search for the other.
	        try{  
	          Class[] parms={};  
	          getter= ((Class)(getBeanClass())).getMethod("getHostSemaphore",parms);  
	        }catch(Throwable exc){  
	          handleException(exc);  
	          getter = findMethod((Class)(getBeanClass()),"getHostSemaphore",0);  
	        }  
	        try{  
	          // The setter's single parameter must be exactly the Semaphore class for getMethod to
	          // match.
	          Class parms[]={semaphoreClass==null?(semaphoreClass = loadClass("com.ibm.dse.base.Semaphore")):semaphoreClass};  
	          setter= ((Class)(getBeanClass())).getMethod("setHostSemaphore",parms);  
	        }catch(Throwable exc){  
	          handleException(exc);  
	          setter = findMethod((Class)(getBeanClass()),"setHostSemaphore",1);  
	        }  
	        // Uses the two Methods found above. If this throws, for example because the getter and
	        // setter types disagree, the catch falls back to lookup by naming convention.
	        pds=new PropertyDescriptor("hostSemaphore",getter,setter);  
	      }catch(Throwable exc){  
	        handleException(exc);  
	        // This constructor derives the accessor names from "hostSemaphore" by the JavaBeans
	        // convention and finds them itself. If they are absent it throws, and the outer catch
	        // returns null.
	        pds=new PropertyDescriptor("hostSemaphore",(Class)(getBeanClass()));  
	      }  
	    }catch(Throwable exc){  
	      handleException(exc);  
	    }  
	    return pds;  
	  }  
	  
	  // lu62IncomingData
	  public EventSetDescriptor lu62IncomingDataEventSetDescriptor(){  
	    EventSetDescriptor edset=null;  
	    try{  
	      try {  
	        String name="lu62IncomingData";  
	        // The listener method descriptor is built first. If it came back null, this array
	        // carries that null into the event set.
	        MethodDescriptor[] methods={lu62IncomingDataincomingData_comibmdsesamplesLu62IncomingDataEventMethodEventDescriptor()};  
	        Method addMethod=null;  
	        Method removeMethod=null;  
	        try{  
	          // The add and remove methods both take the listener interface as their only
	          // parameter, and listenerClass is loaded once and shared by both lookups.
	          Class parms[]={listenerClass==null?(listenerClass = loadClass("com.ibm.dse.samples.comms.Lu62IncomingDataListener")):listenerClass};  
	          addMethod= ((Class)(getBeanClass())).getMethod("addLu62IncomingDataListener",parms);  
	        }catch(Throwable exc){  
	          handleException(exc);  
	          addMethod = findMethod((Class)(getBeanClass()),"addLu62IncomingDataListener",1);  
	        }  
	        try{  
	          Class parms[]={listenerClass==null?(listenerClass = loadClass("com.ibm.dse.samples.comms.Lu62IncomingDataListener")):listenerClass};  
	          removeMethod= ((Class)(getBeanClass())).getMethod("removeLu62IncomingDataListener",parms);  
	        }catch(Throwable exc){  
	          handleException(exc);  
	          removeMethod = findMethod((Class)(getBeanClass()),"removeLu62IncomingDataListener",1);  
	        }  
	        // Combines the explicit descriptor array with the add and remove methods found above.
	        // Either method may be a findMethod result, or null.
	        edset=new EventSetDescriptor(name, listenerClass == null ? (listenerClass = loadClass("com.ibm.dse.samples.comms.Lu62IncomingDataListener")) : listenerClass,methods,addMethod,removeMethod);  
	      }catch(Throwable exc){  
	        handleException(exc);  
	        // The fallback names only the listener method. The constructor below looks up
	        // incomingData on the listener type and the add and remove methods on the bean class
	        // by the names given.
	        String[] listenerMethodNames={"incomingData"};  
	        edset=new EventSetDescriptor((Class)getBeanClass(),"lu62IncomingData",listenerClass == null ? (listenerClass = loadClass("com.ibm.dse.samples.comms.Lu62IncomingDataListener")) : listenerClass,listenerMethodNames,"addLu62IncomingDataListener","removeLu62IncomingDataListener");  
	      }  
	    }catch(Throwable exc){  
	      handleException(exc);  
	    }  
	    return edset;  
	  }  
	  
	  // incomingData(com.ibm.dse.samples.comms.Lu62IncomingDataEvent)
	  public MethodDescriptor lu62IncomingDataincomingData_comibmdsesamplesLu62IncomingDataEventMethodEventDescriptor(){  
	    MethodDescriptor methodDescriptor=null;  
	    try {  
	      Method method=null;  
	      try{  
	        Class[] parms={eventClass==null?(eventClass = loadClass("com.ibm.dse.samples.comms.Lu62IncomingDataEvent")):eventClass};  
	        // The lookup is on the listener interface rather than the bean class, because
	        // incomingData belongs to the listener.
	        method = (listenerClass == null ? (listenerClass = loadClass("com.ibm.dse.samples.comms.Lu62IncomingDataListener")) : listenerClass).getMethod("incomingData",parms);  
	      }catch(Throwable exc){  
	        handleException(exc);  
	        // The fallback uses the same listener class, matching any incomingData with one
	        // parameter.
	        method = findMethod(listenerClass == null ? (listenerClass = loadClass("com.ibm.dse.samples.comms.Lu62IncomingDataListener")) : listenerClass,"incomingData",1);  
	      }  
	      try{  
	        ParameterDescriptor params[]=new ParameterDescriptor[1];  
	        params[0]=new ParameterDescriptor();  
	        params[0].setName("arg1");  
	        params[0].setDisplayName("event");
	        methodDescriptor=new MethodDescriptor(method,params);  
	      }catch(Throwable exc){  
	        handleException(exc);  
	        methodDescriptor=new MethodDescriptor(method);  
	      }  
	      // The display name shows the typed signature, while the short description set next keeps
	      // a separate label.
	      methodDescriptor.setDisplayName("incomingData(com.ibm.dse.samples.comms.Lu62IncomingDataEvent)");  
	      methodDescriptor.setShortDescription("lu62IncomingData.incomingData(java.lang.Object)");  
	    }catch(Throwable exc){  
	      handleException(exc);  
	    }  
	    return methodDescriptor;  
	  }  
	  
	  // incomingData(com.ibm.dse.samples.comms.Lu62IncomingDataEvent), without a display name
	  public MethodDescriptor lu62IncomingDataincomingData_javalangObjectMethodEventDescriptor(){  
	    MethodDescriptor methodDescriptor=null;  
	    try {  
	      Method method=null;  
	      try{  
	        Class[] parms={eventClass==null?(eventClass = loadClass("com.ibm.dse.samples.comms.Lu62IncomingDataEvent")):eventClass};  
	        // Same listener lookup as the typed builder above, with the same cached classes.
	        method = (listenerClass == null ? (listenerClass = loadClass("com.ibm.dse.samples.comms.Lu62IncomingDataListener")) : listenerClass).getMethod("incomingData",parms);  
	      }catch(Throwable exc){  
	        handleException(exc);  
	        method = findMethod(listenerClass == null ? (listenerClass = loadClass("com.ibm.dse.samples.comms.Lu62IncomingDataListener")) : listenerClass,"incomingData",1);  
	      }  
	      try{  
	        ParameterDescriptor params[]=new ParameterDescriptor[1];  
	        params[0]=new ParameterDescriptor();  
	        params[0].setName("arg1");  
	        params[0].setDisplayName("event");
	        methodDescriptor=new MethodDescriptor(method,params);  
	      }catch(Throwable exc){  
	        handleException(exc);  
	        methodDescriptor=new MethodDescriptor(method);  
	      }  
	      // The same short description as the typed builder, but the display name is left at the
	      // constructor's default.
	      methodDescriptor.setShortDescription("lu62IncomingData.incomingData(java.lang.Object)");  
	    }catch(Throwable exc){  
	      handleException(exc);  
	    }  
	    return methodDescriptor;  
	  }  
	  
	  // setHostSemaphore(com.ibm.dse.base.Semaphore)
	  public MethodDescriptor setHostSemaphore_comibmdsebaseSemaphoreMethodDescriptor(){  
	    MethodDescriptor methodDescriptor=null;  
	    try {  
	      Method method=null;  
	      try{  
	        // Resolves the same setter as hostSemaphorePropertyDescriptor, using the shared cached
	        // semaphoreClass.
	        Class[] parms={semaphoreClass==null?(semaphoreClass = loadClass("com.ibm.dse.base.Semaphore")):semaphoreClass};  
	        method= ((Class)(getBeanClass())).getMethod("setHostSemaphore",parms);  
	      }catch(Throwable exc){  
	        handleException(exc);  
	        method = findMethod((Class)(getBeanClass()),"setHostSemaphore",1);  
	      }  
	      try{  
	        ParameterDescriptor params[]=new ParameterDescriptor[1];  
	        params[0]=new ParameterDescriptor();  
	        params[0].setName("arg1");  
	        // aSemaphore labels the single parameter, matching the Semaphore argument looked up
	        // above.
	        params[0].setDisplayName("aSemaphore");
	        methodDescriptor=new MethodDescriptor(method,params);  
	      }catch(Throwable exc){  
	        handleException(exc);  
	        methodDescriptor=new MethodDescriptor(method);  
	      }  
	      methodDescriptor.setShortDescription("setHostSemaphore(com.ibm.dse.base.Semaphore)");  
	    }catch(Throwable exc){  
	      handleException(exc);  
	    }  
	    return methodDescriptor;  
	  }  
	  
	  // stopHandlingEvent(java.lang.String, java.lang.String, com.ibm.dse.base.Context, java.lang.String)
	  public MethodDescriptor stopHandlingEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor(){  
	    MethodDescriptor methodDescriptor=null;  
	    try {  
	      Method method=null;  
	      try{  
	        // Four parameters, String, String, Context and String. stringClass is loaded at most
	        // once, even though it fills three of the slots.
	        Class[] parms={stringClass==null?(stringClass = loadClass("java.lang.String")):stringClass,stringClass==null?(stringClass = loadClass("java.lang.String")):stringClass,contextClass==null?(contextClass = loadClass("com.ibm.dse.base.Context")):contextClass,stringClass==null?(stringClass = loadClass("java.lang.String")):stringClass};  
	        method= ((Class)(getBeanClass())).getMethod("stopHandlingEvent",parms);  
	      }catch(Throwable exc){  
	        handleException(exc);  
	        // The fallback matches any public stopHandlingEvent with four parameters.
	        method = findMethod((Class)(getBeanClass()),"stopHandlingEvent",4);  
	      }  
	      try{  
	        ParameterDescriptor params[]=new ParameterDescriptor[4];  
	        params[0]=new ParameterDescriptor();  
	        params[0].setName("arg1");  
	        params[0].setDisplayName("anEventName");  
	        params[1]=new ParameterDescriptor();  
	        params[1].setName("arg2");  
	        params[1].setDisplayName("aNotifierName");  
	        params[2]=new ParameterDescriptor();  
	        params[2].setName("arg3");  
	        params[2].setDisplayName("aContext");  
	        params[3]=new ParameterDescriptor();  
	        params[3].setName("arg4");  
	        // The first three display names repeat handleEvent's, and the fourth labels the extra
	        // trailing String.
	        params[3].setDisplayName("aTID");
	        methodDescriptor=new MethodDescriptor(method,params);  
	      }catch(Throwable exc){  
	        handleException(exc);  
	        methodDescriptor=new MethodDescriptor(method);  
	      }  
	      // Like the other builders, this is set only when a descriptor was created. Otherwise the
	      // outer catch returns null.
	      methodDescriptor.setShortDescription("stopHandlingEvent(java.lang.String, java.lang.String, com.ibm.dse.base.Context, java.lang.String)");  
	    }catch(Throwable exc){  
	      handleException(exc);  
	    }  
	    return methodDescriptor;  
	  }  
	}
