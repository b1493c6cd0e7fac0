package com.ibm.dse.services.comms;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * The descriptor for a Lu0SnaSession.
 * @see SimpleBeanInfo 
 */
public class Lu0SnaSessionBeanInfo extends SimpleBeanInfo {

/** 
 * Returns the Event MethodDescriptor for the sessionEstablished Event.
 */
public MethodDescriptor sessionEstablishedsessionEstablished_comibmdseservicescommsSessionEstablishedEventMethodEventDescriptor() {
     // Builds the descriptor for
     // SessionEstablishedListener.sessionEstablished(SessionEstablishedEvent). Every failure is
     // passed to handleException, and the method still returns, possibly with null.
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          try {
               // The event class literal is inside the try for the same reason: a failure to load
               // SessionEstablishedEvent still reaches the findMethod fallback.
               Class targetMethodParams [] = {com.ibm.dse.services.comms.SessionEstablishedEvent.class};
               // The event method is looked up on the listener interface, not on the bean class,
               // because event methods belong to the listener.
               targetMethod = com.ibm.dse.services.comms.SessionEstablishedListener.class.getMethod("sessionEstablished", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               targetMethod = findMethod(com.ibm.dse.services.comms.SessionEstablishedListener.class, "sessionEstablished", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               desc_1.setDisplayName("event");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               // This fallback drops the parameter name and display name but keeps the method. If
               // targetMethod is null, this also fails and reaches the outer catch.
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          handleException(aThrowable);
     }
	return result;
}
/** 
 * Returns the PropertyDescriptor for the sessionId Property.
 */
public PropertyDescriptor sessionIdPropertyDescriptor() {
     // The read and write lookups each have their own fallback, so a failed lookup of one accessor
     // does not stop the other from being tried.
     PropertyDescriptor result = null;
     try {
          try {
               // Find the read method
               Method readMethod = null;
               try {
                    Class readMethodParameters [] = {
                    };
                    // The getter is looked up with no parameters. If this fails, findMethod is
                    // asked for a zero-argument method of the same name.
                    readMethod = getBeanClass().getMethod("getSessionId", readMethodParameters);
               } catch (Throwable aThrowable) {
                    handleException(aThrowable);
                    readMethod = findMethod(getBeanClass(), "getSessionId", 0);
               }
               // Find the write method
               Method writeMethod = null;
               try {
                    Class writeMethodParameters [] = {
                    java.lang.String.class,
                    };
                    // The setter must take a String for this exact lookup to succeed. Otherwise
                    // the fallback matches only by name and one parameter.
                    writeMethod = getBeanClass().getMethod("setSessionId", writeMethodParameters);
               } catch (Throwable aThrowable) {
                    handleException(aThrowable);
                    writeMethod = findMethod(getBeanClass(),"setSessionId", 1);
               }
               // Create the property
               result = new PropertyDescriptor("sessionId", readMethod, writeMethod);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               // This constructor finds the accessors by JavaBeans naming on the bean class:
               // getSessionId or isSessionId, and setSessionId. If they are missing it throws as
               // well, and the outer catch leaves result null.
               result = new PropertyDescriptor("sessionId", getBeanClass());
          }
          // setBound runs after either construction path, so a descriptor built by the name-only
          // fallback is still marked bound. A bound property tells builder tools that changing it
          // fires a property change event.
          result.setBound(true);
     } catch (Throwable aThrowable) {
          handleException(aThrowable);
     }
     return result;
}
/** 
 * Returns the EventSetDescriptor for the sessionNotEstablished Event.
 */
public EventSetDescriptor sessionNotEstablishedEventSetDescriptor() {
     // Builds the sessionNotEstablished event set. It tries resolved Method objects first and
     // falls back to method names.
     EventSetDescriptor result = null;
     try {
          try {
               // Event MethodDescriptors
               MethodDescriptor eventMethods[] = {sessionNotEstablishedsessionNotEstablished_comibmdseservicescommsSessionNotEstablishedEventMethodEventDescriptor(),};
               // Find the AddListener method
               Method addMethod = null;
               try {
                    Class addMethodParameters [] = {
                    com.ibm.dse.services.comms.SessionNotEstablishedListener.class,
                    };
                    // The add method must accept the listener interface itself, not a subtype, for
                    // this exact lookup to succeed.
                    addMethod = getBeanClass().getMethod("addSessionNotEstablishedListener", addMethodParameters);
               } catch (Throwable aThrowable) {
                    handleException(aThrowable);
                    addMethod = findMethod(getBeanClass(), "addSessionNotEstablishedListener", 1);
               }
               // Find the RemoveListener method
               Method removeMethod = null;
               try {
                    Class removeMethodParameters [] = {
                    com.ibm.dse.services.comms.SessionNotEstablishedListener.class,
                    };
                    removeMethod = getBeanClass().getMethod("removeSessionNotEstablishedListener", removeMethodParameters);
               } catch (Throwable aThrowable) {
                    handleException(aThrowable);
                    removeMethod = findMethod(getBeanClass(),"removeSessionNotEstablishedListener", 1);
               }
               // Create the event set
               result = new EventSetDescriptor("sessionNotEstablished", com.ibm.dse.services.comms.SessionNotEstablishedListener.class, eventMethods, addMethod, removeMethod);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               String names[] = {
               "sessionNotEstablished",
               };
               // In the name-based fallback, the bean class must offer add and remove methods with
               // these names that take a SessionNotEstablishedListener. The listener must also
               // offer sessionNotEstablished. Otherwise this throws too, and the outer catch
               // returns null.
               result = new EventSetDescriptor(getBeanClass(), "sessionNotEstablished", com.ibm.dse.services.comms.SessionNotEstablishedListener.class, names, "addSessionNotEstablishedListener", "removeSessionNotEstablishedListener");
          }
     } catch (Throwable aThrowable) {
          handleException(aThrowable);
     }
     return result;
}
/** 
 * Returns the Event MethodDescriptor for the sessionNotEstablished Event.
 */
public MethodDescriptor sessionNotEstablishedsessionNotEstablished_comibmdseservicescommsSessionNotEstablishedEventMethodEventDescriptor() {
     // Same pattern as the sessionEstablished event method, here for
     // SessionNotEstablishedListener.sessionNotEstablished(SessionNotEstablishedEvent).
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          try {
               Class targetMethodParams [] = {com.ibm.dse.services.comms.SessionNotEstablishedEvent.class};
               targetMethod = com.ibm.dse.services.comms.SessionNotEstablishedListener.class.getMethod("sessionNotEstablished", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               targetMethod = findMethod(com.ibm.dse.services.comms.SessionNotEstablishedListener.class, "sessionNotEstablished", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               desc_1.setDisplayName("event");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          handleException(aThrowable);
     }
	return result;
}
/** 
 * Returns the PropertyDescriptor for the sessionStatus Property.
 */
public PropertyDescriptor sessionStatusPropertyDescriptor() {
     // Mirrors sessionIdPropertyDescriptor for sessionStatus. The setter is expected to take a
     // String.
     PropertyDescriptor result = null;
     try {
          try {
               // Find the read method
               Method readMethod = null;
               try {
                    Class readMethodParameters [] = {
                    };
                    readMethod = getBeanClass().getMethod("getSessionStatus", readMethodParameters);
               } catch (Throwable aThrowable) {
                    handleException(aThrowable);
                    readMethod = findMethod(getBeanClass(), "getSessionStatus", 0);
               }
               // Find the write method
               Method writeMethod = null;
               try {
                    Class writeMethodParameters [] = {
                    java.lang.String.class,
                    };
                    writeMethod = getBeanClass().getMethod("setSessionStatus", writeMethodParameters);
               } catch (Throwable aThrowable) {
                    handleException(aThrowable);
                    writeMethod = findMethod(getBeanClass(),"setSessionStatus", 1);
               }
               // Create the property
               result = new PropertyDescriptor("sessionStatus", readMethod, writeMethod);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new PropertyDescriptor("sessionStatus", getBeanClass());
          }
          // As with sessionId, the bound flag is set on whichever descriptor was built. If both
          // constructors threw, this line is never reached, and the method returns null.
          result.setBound(true);
     } catch (Throwable aThrowable) {
          handleException(aThrowable);
     }
     return result;
}
/**
 * Creates the SetAutomaticSessionEstablishment Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setAutomaticSessionEstablishment_booleanMethodDescriptor() {
     // Describes setAutomaticSessionEstablishment as a method with one boolean parameter. The
     // other boolean setter descriptors below follow the same steps.
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {java.lang.Boolean.TYPE};
          try {
               targetMethod = getBeanClass().getMethod("setAutomaticSessionEstablishment", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               // If getMethod throws, for example because no public method with exactly this
               // signature exists, findMethod is called with only the name and the parameter
               // count.
               targetMethod = findMethod(getBeanClass(), "setAutomaticSessionEstablishment", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               desc_1.setDisplayName("automaticSessionEstablishment");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               // The single parameter is named arg1 and shown as automaticSessionEstablishment. If
               // this fails, the fallback below builds a descriptor without parameter information.
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          // Any failure that escapes the inner catches, including one from the fallback
          // constructor, ends here, and the method returns null. Callers must accept a null
          // descriptor.
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the SetBIDManaged Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setBIDManaged_booleanMethodDescriptor() {
     // Describes setBIDManaged(boolean). The display name is the literal bIDManaged.
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {java.lang.Boolean.TYPE};
          try {
               targetMethod = getBeanClass().getMethod("setBIDManaged", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               targetMethod = findMethod(getBeanClass(), "setBIDManaged", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               desc_1.setDisplayName("bIDManaged");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the setBind Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setBindMethodDescriptor() {
     // Describes setBind(). With no parameters, both constructor paths produce a descriptor for
     // the same method.
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {};
          try {
               targetMethod = getBeanClass().getMethod("setBind", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               targetMethod = findMethod(getBeanClass(), "setBind", 0);
          }
          // Prepare the result
          try {
               ParameterDescriptor result_parms [] = {
               };
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the SetChaining Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setChaining_booleanMethodDescriptor() {
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {java.lang.Boolean.TYPE};
          try {
               targetMethod = getBeanClass().getMethod("setChaining", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               targetMethod = findMethod(getBeanClass(), "setChaining", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               desc_1.setDisplayName("chaining");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the SetCompression Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setCompression_booleanMethodDescriptor() {
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {java.lang.Boolean.TYPE};
          try {
               targetMethod = getBeanClass().getMethod("setCompression", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               targetMethod = findMethod(getBeanClass(), "setCompression", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               desc_1.setDisplayName("compression");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the SetDataReadySem Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setDataReadySem_comibmdsebaseSemaphoreMethodDescriptor() {
     // Describes setDataReadySem, whose parameter is a Semaphore rather than a primitive.
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          try {
               // The Semaphore class literal sits inside the try, so a failure to load that class
               // is also caught and sent to the findMethod fallback. Parameter arrays that name
               // only primitives or String sit outside the inner try.
               Class targetMethodParams [] = {com.ibm.dse.base.Semaphore.class};
               targetMethod = getBeanClass().getMethod("setDataReadySem", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               targetMethod = findMethod(getBeanClass(), "setDataReadySem", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               desc_1.setDisplayName("dataReadySem");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the SetDefaultCodeSet Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setDefaultCodeSet_javalangStringMethodDescriptor() {
     // Describes setDefaultCodeSet, which takes a String. String.class is always loadable, so its
     // array sits outside the inner try.
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {java.lang.String.class};
          try {
               targetMethod = getBeanClass().getMethod("setDefaultCodeSet", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               targetMethod = findMethod(getBeanClass(), "setDefaultCodeSet", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               desc_1.setDisplayName("defaultCodeSet");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the SetDefiniteResponseSolicited Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setDefiniteResponseSolicited_booleanMethodDescriptor() {
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {java.lang.Boolean.TYPE};
          try {
               targetMethod = getBeanClass().getMethod("setDefiniteResponseSolicited", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               targetMethod = findMethod(getBeanClass(), "setDefiniteResponseSolicited", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               desc_1.setDisplayName("definiteResponseSolicited");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the SetEndBracketSent Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setEndBracketSent_booleanMethodDescriptor() {
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {java.lang.Boolean.TYPE};
          try {
               targetMethod = getBeanClass().getMethod("setEndBracketSent", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               targetMethod = findMethod(getBeanClass(), "setEndBracketSent", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               desc_1.setDisplayName("endBracketSent");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the SetEstablishSessionRetries Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setEstablishSessionRetries_intMethodDescriptor() {
     // Describes setEstablishSessionRetries, the only setter here that takes an int.
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {java.lang.Integer.TYPE};
          try {
               targetMethod = getBeanClass().getMethod("setEstablishSessionRetries", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               targetMethod = findMethod(getBeanClass(), "setEstablishSessionRetries", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               desc_1.setDisplayName("establishSessionRetries");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the SetFmhHeaderSent Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setFmhHeaderSent_booleanMethodDescriptor() {
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {java.lang.Boolean.TYPE};
          try {
               targetMethod = getBeanClass().getMethod("setFmhHeaderSent", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               targetMethod = findMethod(getBeanClass(), "setFmhHeaderSent", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               desc_1.setDisplayName("fmhHeaderSent");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          handleException(aThrowable);
     }
	return result;
}
}
