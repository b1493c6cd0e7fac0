/*
 * Describes the FormsPathService bean to the Java Beans Introspector by building property, method
 * and event-set descriptors through reflection on classes loaded by name. Each builder first asks
 * for the exact public method with typed parameters. If that throws, it falls back to findMethod,
 * which matches only the name and the parameter count. Failures are caught at several nested
 * levels and routed to handleException, so the descriptor builders return null instead of throwing
 * when their lookups fail. Loaded Class objects are cached in static fields shared by all
 * instances and reused by later lookups. getPropertyDescriptors and getMethodDescriptors collect
 * the builders' results into arrays, while getAdditionalBeanInfo adds the superclass's BeanInfo.
 */
package com.ibm.dse.services.fpprint;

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
 * BeanInfo class for the FormsPathService service.
 */
public class FormsPathServiceBeanInfo extends SimpleBeanInfo {

    private static final String COPYRIGHT=
            "(c) Copyright Acme Software 1998, 1999. ";

    /**
     * Lazily filled cache for the event class used as the parameter type of printJobCompleted;
     * null means not yet loaded, and once set it is reused by every later lookup in any instance.
     */
    static Class fpEventClass;	//refs in methods to optimize creating Class objects
    /**
     * Cache for java.lang.String, loaded by name through loadClass and used as the first parameter
     * type of both printForm lookups.
     */
    static Class stringClass;	//refs in methods to optimize creating Class objects
    /**
     * Cache for the listener interface: it supplies the parameter type of the add and remove
     * listener lookups, the listener type passed to EventSetDescriptor, and the class on which the
     * listener-side printJobCompleted is looked up.
     */
    static Class fpListenerClass;	//refs in methods to optimize creating Class objects
    /**
     * Cache for the described bean class, filled by getBeanClass or getBeanDescriptor, whichever
     * runs first; both load the same class name.
     */
    static Class formsPathServiceClass;	//refs in methods to optimize creating Class objects

    /**
     * Receives every Throwable caught in this class; its body is empty, so after the call the
     * caller continues with its fallback path or returns what it has so far.
     */
    private void handleException(Throwable e) {
    }

    /**
     * Loads the named class, turning a missing class into a NoClassDefFoundError.
     */
    private static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            // Rethrowing as an unchecked Error lets loadClass be called inside the caching
            // expressions without a checked throws clause; the callers' catch (Throwable) blocks
            // still intercept it.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * detailStatusPropertyDescriptor method comment.
     *
     * @return java.beans.PropertyDescriptor
     */
    public PropertyDescriptor detailStatusPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                try {
                    // The setter stays null because no setter is looked up, so the resulting
                    // descriptor is read-only.
                    Method getter = null;
                    Method setter = null;
                    try {
                        // An empty Class array asks for the public no-argument getDetailStatus; a
                        // missing method throws NoSuchMethodException and lands in the catch
                        // below.
                        getter = getBeanClass().getMethod("getDetailStatus", new Class[0]);
                    } catch (Throwable e) {
                        // The findMethod fallback below matches by name and a count of zero
                        // parameters and yields null when nothing matches, which may make the
                        // following constructor throw.
                        handleException(e);
                        // now try to find a method that matches: getDetailStatus()
                        getter = findMethod(getBeanClass(), "getDetailStatus", 0);
                    }
                    pd = new PropertyDescriptor("detailStatus", getter, setter);
                } catch (Throwable e) {
                    handleException(e);
                    // Second attempt: this constructor finds the accessors by the standard get/set
                    // naming convention and throws IntrospectionException if it cannot; an
                    // exception here leaves this catch block and is caught after the setValue
                    // call, so setValue is skipped and pd stays null.
                    pd = new PropertyDescriptor("detailStatus", getBeanClass());
                }
                // ivj initialize attribute value
                pd.setValue("ivjDesignTimeProperty", Boolean.valueOf(false));
            } catch (Throwable e) {
                handleException(e);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        // Null when both constructions failed; getPropertyDescriptors then carries a null entry in
        // this slot.
        return pd;
    }

    /**
     * Finds the method.
     *
     * @return java.lang.reflect.Method
     */
    public static Method findMethod(Class beanClass, String methodName, int numParam) {
        // ivj used to find a method by name and number of parameters
        try {
            // getMethods lists public methods, inherited ones included, in no fixed order, so when
            // several overloads share a name and parameter count the one returned is not
            // predictable; printForm(String) and printForm(String,int) are told apart only because
            // their counts, 1 and 2, differ.
            Method[] methods = beanClass.getMethods();
            for (int i = 0; i < methods.length; i++) {
                Method method = methods[i];
                Class[] ps = method.getParameterTypes();
                // Parameter types count only by number: a numParam of 1 accepts getJobResult(long)
                // just as it would accept a getJobResult(String).
                if (ps.length != numParam) {//ivj ignore all other signatures
                    continue;
                }
                if (method.getName().equals(methodName)) {
                    // ivj possible candidate
                    return method;
                }
            }
        } catch (Throwable e) {
        }
        // Reached when no method matches or when reflection throws; for example, a null beanClass
        // causes a NullPointerException that the empty catch absorbs.
        return null;
    }

    /**
     * fPPrintEventSetDescriptor method comment.
     *
     * @return java.beans.EventSetDescriptor
     */
    public EventSetDescriptor fPPrintEventSetDescriptor() {
        EventSetDescriptor esd = null;
        try {
            try {
                try {
                    // The single listener method comes from the listener-side builder; if that
                    // builder failed, this array holds a null element, and the EventSetDescriptor
                    // constructor further down may then throw, switching to the name-based
                    // fallback.
                    MethodDescriptor[] listenerMethodDescriptors = {
                        fPPrintprintJobCompleted_FPPrintFPPrintEventMethodEventDescriptor() };
                    Method addListenerMethod = null;
                    Method removeListenerMethod = null;
                    try {
                        Class[] parms = new Class[1];
                        // The listener class is taken from the static cache or loaded and cached
                        // here; a ClassNotFoundException becomes NoClassDefFoundError, which the
                        // catch below turns into a name-and-count search.
                        if (fpListenerClass != null) {
                            parms[0] = fpListenerClass;
                        } else {
                            try {
                                fpListenerClass = Class.forName("com.qic.FPPrint.FPListener");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                            parms[0] = fpListenerClass;
                        }
                        // Exact lookup of the public add method whose one parameter is the
                        // listener interface.
                        addListenerMethod = getBeanClass().getMethod("addFPPrintListener", parms);
                    } catch (Throwable e) {
                        handleException(e);
                        // now try to find a method that matches: addFPPrintListener(com.qic.FPPrint.FPListener)
                        addListenerMethod = findMethod(getBeanClass(), "addFPPrintListener", 1);
                    }
                    // The remove method is resolved the same way, repeating the cache check
                    // because the first block may have failed before the class was cached.
                    try {
                        Class[] parms = new Class[1];
                        if (fpListenerClass != null) {
                            parms[0] = fpListenerClass;
                        } else {
                            try {
                                fpListenerClass = Class.forName("com.qic.FPPrint.FPListener");
                            } catch (java.lang.ClassNotFoundException e) {
                                throw new java.lang.NoClassDefFoundError(e.getMessage());
                            }
                            parms[0] = fpListenerClass;
                        }
                        removeListenerMethod = getBeanClass().getMethod("removeFPPrintListener", parms);
                    } catch (Throwable e) {
                        handleException(e);
                        // now try to find a method that matches: removeFPPrintListener(com.qic.FPPrint.FPListener)
                        removeListenerMethod = findMethod(getBeanClass(), "removeFPPrintListener", 1);
                    }
                    // The cache can still be null here if both earlier loads failed, so the class
                    // is loaded once more; a further failure throws to the catch below.
                    if (fpListenerClass != null) {
                        esd = new EventSetDescriptor(
                                "fPPrint", fpListenerClass, listenerMethodDescriptors, addListenerMethod, removeListenerMethod);
                    } else {
                        try {
                            fpListenerClass = Class.forName("com.qic.FPPrint.FPListener");
                        } catch (java.lang.ClassNotFoundException e1) {
                            throw new java.lang.NoClassDefFoundError(e1.getMessage());
                        }
                        esd = new EventSetDescriptor(
                                "fPPrint", fpListenerClass, listenerMethodDescriptors, addListenerMethod, removeListenerMethod);
                    }
                } catch (Throwable e) {
                    // Fallback: this EventSetDescriptor constructor resolves the add and remove
                    // methods on the bean class by name, and printJobCompleted on the listener
                    // interface, instead of using the Method objects found above.
                    handleException(e);
                    String[] listenerMethodNames = { "printJobCompleted"};
                    if (fpListenerClass != null) {
                        esd = new EventSetDescriptor(
                                getBeanClass(), "fPPrint", fpListenerClass, listenerMethodNames, "addFPPrintListener", "removeFPPrintListener");
                    } else {
                        try {
                            fpListenerClass = Class.forName("com.qic.FPPrint.FPListener");
                        } catch (java.lang.ClassNotFoundException e1) {
                            // An error raised inside this catch block escapes it and is absorbed
                            // by the catch that follows, leaving esd null.
                            throw new java.lang.NoClassDefFoundError(e1.getMessage());
                        }
                        esd = new EventSetDescriptor(
                                getBeanClass(), "fPPrint", fpListenerClass, listenerMethodNames, "addFPPrintListener", "removeFPPrintListener");
                    }
                }
            } catch (Throwable e) {
                handleException(e);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        // Null when every construction path failed.
        return esd;
    }

    /**
     * fPPrintprintJobCompleted_FPPrintFPPrintEventMethodEventDescriptor method comment.
     *
     * @return java.beans.MethodDescriptor
     */
    public MethodDescriptor fPPrintprintJobCompleted_FPPrintFPPrintEventMethodEventDescriptor() {
        MethodDescriptor md = null;
        Method method = null;
        try {
            try {
                // If the event class cannot be loaded, the NoClassDefFoundError skips the exact
                // lookup, and the catch below searches by name and one parameter, which needs no
                // event class.
                Class[] parmTypes = { fpEventClass != null ? fpEventClass : (fpEventClass = loadClass("com.qic.FPPrint.FPEvent")) };
                // The lookup targets the listener interface, not the bean class, because this
                // descriptor is passed to EventSetDescriptor as the listener method of the fPPrint
                // event set.
                if (fpListenerClass != null) {
                    method = fpListenerClass.getMethod(
                            "printJobCompleted", parmTypes);
                } else {
                    method = (fpListenerClass = loadClass("com.qic.FPPrint.FPListener")).getMethod("printJobCompleted",
                            parmTypes);
                }
            } catch (Throwable e) {
                handleException(e);
                // try to find the first method that matches printJobCompleted(com.qic.FPPrint.FPEvent)
                if (fpListenerClass != null) {
                    method = findMethod(fpListenerClass, "printJobCompleted", 1);
                } else {
                    // If loading the listener class fails here, the error leaves this catch block
                    // and is absorbed by the outer catch, so md stays null.
                    method = findMethod(
                        fpListenerClass = loadClass("com.qic.FPPrint.FPListener"),
                        "printJobCompleted",
                        1);
                }
            }
            try {
                ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[1];
                ParameterDescriptor paramDescriptor = new ParameterDescriptor();
                paramDescriptor.setName("arg1");
                paramDescriptor.setDisplayName("arg1");
                paramDescriptors[0] = paramDescriptor;
                // One ParameterDescriptor describes the single event argument; if this constructor
                // throws, the catch retries without parameter descriptors.
                md = new MethodDescriptor(method, paramDescriptors);
            } catch (Throwable e) {
                handleException(e);
                md = new MethodDescriptor(method);
            }
            // Runs after either construction path succeeds; if both fail, the exception skips this
            // call and null is returned.
            md.setDisplayName("fPPrint.printJobCompleted(FPPrint.FPPrintEvent)");
        } catch (Throwable e) {
            handleException(e);
        }
        return md;
    }

    /**
     * getAdditionalBeanInfo method comment.
     *
     * @return java.beans.BeanInfo[]
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        BeanInfo superBeanInfo = null;
        Class superClass = null;
        // ivj get the parent for the real class (e.g. java.awt.Component or java.awt.Container)
        try {
            // getBeanDescriptor can return null; the resulting NullPointerException is caught, and
            // null is returned to mean no additional BeanInfo.
            superClass = getBeanDescriptor().getBeanClass().getSuperclass();
        } catch (Throwable e) {
            return null;
        }
        try {
            // Introspector builds, and caches, the superclass's BeanInfo; an
            // IntrospectionException leaves superBeanInfo null.
            superBeanInfo = Introspector.getBeanInfo(superClass);
        } catch (IntrospectionException e) {
        }
        if (superBeanInfo != null) {
            // A one-element array lets the Introspector merge the superclass's properties, methods
            // and events into what it reports for this bean.
            BeanInfo[] retList = new BeanInfo[1];
            retList[0] = superBeanInfo;
            return retList;
        }
        return null;
    }

    /**
     * getBeanClass method
     *
     * @return java.lang.Class
     */
    public static java.lang.Class getBeanClass() {
        // Lazily loads and caches the bean class; a missing class surfaces as
        // NoClassDefFoundError, which the descriptor builders catch but which propagates from this
        // static method to any other caller.
        if (formsPathServiceClass != null) {
            return formsPathServiceClass;
        } else {
            try {
                formsPathServiceClass = Class.forName("com.ibm.dse.services.fpprint.FormsPathService");
                return formsPathServiceClass;
            } catch (java.lang.ClassNotFoundException e) {
                throw new java.lang.NoClassDefFoundError(e.getMessage());
            }
        }
    }

    /**
     * getBeanClassName method
     *
     * @return java.lang.String
     */
    public static java.lang.String getBeanClassName() {
        // Must name the same class that getBeanClass and getBeanDescriptor load, because nothing
        // ties the three string literals together.
        return "com.ibm.dse.services.fpprint.FormsPathService";
    }

    /**
     * getBeanDescriptor method comment.
     *
     * @return java.beans.BeanDescriptor
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = null;
        try {
            // Uses the shared cache directly instead of calling getBeanClass, and fills it with
            // the same class when it is empty.
            if (formsPathServiceClass != null) {
                bd = new BeanDescriptor(formsPathServiceClass);
            } else {
                try {
                    formsPathServiceClass = Class.forName("com.ibm.dse.services.fpprint.FormsPathService");
                    bd = new BeanDescriptor(formsPathServiceClass);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                }
            }
        } catch (Throwable e) {}
        return bd;
    }

    /**
     * getDetailStatusMethodDescriptor method comment.
     *
     * @return java.beans.MethodDescriptor
     */
    public MethodDescriptor getDetailStatusMethodDescriptor() {
        MethodDescriptor md = null;
        Method method = null;

        try {
            try {
                Class[] parmTypes = new Class[0];
                // Exact lookup of the public no-argument getDetailStatus, the same method the
                // detailStatus property uses as its read method.
                method = getBeanClass().getMethod("getDetailStatus", parmTypes);
            } catch (Throwable e) {
                handleException(e);
                // try to find the first method that matches getDetailStatus()
                method = findMethod(getBeanClass(), "getDetailStatus", 0);
            }
            try {
                // A zero-length array matches the zero-argument signature; if the constructor
                // throws, the plain MethodDescriptor(Method) form is tried instead.
                ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[0];
                md = new MethodDescriptor(method, paramDescriptors);
            } catch (Throwable e) {
                handleException(e);
                md = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        // Null when even the fallback constructor failed.
        return md;
    }

    /**
     * getEventSetDescriptors method comment.
     *
     * @return java.beans.EventSetDescriptor[]
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            // Returns an empty array rather than null, so an introspector using this BeanInfo
            // treats the bean as having no event sets instead of discovering them by automatic
            // analysis.
            EventSetDescriptor esdArray[] = {};
            return esdArray;
        } catch (Throwable e) {
            handleException(e);
            return null;
        }
    }

    /**
     * getJobListPrintingResultsMethodDescriptor method comment.
     *
     * @return java.beans.MethodDescriptor
     */
    public MethodDescriptor getJobListPrintingResultsMethodDescriptor() {
        MethodDescriptor md = null;
        Method method = null;

        try {
            try {
                Class[] parmTypes = new Class[0];
                // Same exact-then-fallback pattern for the no-argument getJobListPrintingResults,
                // which is also the getter of the jobListPrintingResults property.
                method = getBeanClass().getMethod("getJobListPrintingResults", parmTypes);
            } catch (Throwable e) {
                handleException(e);
                // try to find the first method that matches getJobListPrintingResults()
                method = findMethod(getBeanClass(), "getJobListPrintingResults", 0);
            }
            try {
                ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[0];
                md = new MethodDescriptor(method, paramDescriptors);
            } catch (Throwable e) {
                handleException(e);
                md = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return md;
    }

    /**
     * getJobResult_longMethodDescriptor method comment.
     *
     * @return java.beans.MethodDescriptor
     */
    public MethodDescriptor getJobResult_longMethodDescriptor() {
        MethodDescriptor md = null;
        Method method = null;

        try {
            try {
                // long.class is written directly because a primitive type cannot be obtained from
                // Class.forName, unlike the String parameter loaded elsewhere.
                Class[] parmTypes = { long.class };
                method = getBeanClass().getMethod("getJobResult", parmTypes);
            } catch (Throwable e) {
                // The fallback accepts any public one-argument getJobResult, whatever its
                // parameter type.
                handleException(e);
                // try to find the first method that matches getJobResult(long)
                method = findMethod(getBeanClass(), "getJobResult", 1);
            }
            try {
                ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[1];
                ParameterDescriptor paramDescriptor = new ParameterDescriptor();
                paramDescriptor.setName("arg1");
                // The programmatic name stays arg1, while tools display the parameter as jobId.
                paramDescriptor.setDisplayName("jobId");
                paramDescriptors[0] = paramDescriptor;
                md = new MethodDescriptor(method, paramDescriptors);
            } catch (Throwable e) {
                handleException(e);
                md = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return md;
    }

    /**
     * getJobsCurrentlyProcessingMethodDescriptor method comment.
     *
     * @return java.beans.MethodDescriptor
     */
    public MethodDescriptor getJobsCurrentlyProcessingMethodDescriptor() {
        MethodDescriptor md = null;
        Method method = null;

        try {
            try {
                Class[] parmTypes = new Class[0];
                // Same exact-then-fallback pattern for getJobsCurrentlyProcessing, also the getter
                // of the jobsCurrentlyProcessing property.
                method = getBeanClass().getMethod("getJobsCurrentlyProcessing", parmTypes);
            } catch (Throwable e) {
                handleException(e);
                // try to find the first method that matches getJobsCurrentlyProcessing()
                method = findMethod(getBeanClass(), "getJobsCurrentlyProcessing", 0);
            }
            try {
                ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[0];
                md = new MethodDescriptor(method, paramDescriptors);
            } catch (Throwable e) {
                handleException(e);
                md = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return md;
    }

    /**
     * getMethodDescriptors method comment.
     *
     * @return java.beans.MethodDescriptor[]
     */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            // Eleven descriptors in a fixed order; each builder handles its own failures and may
            // return null, so users of this array must expect null entries, and the catch below
            // handles only errors that escape a builder.
            MethodDescriptor mdArray[] = {
                    getDetailStatusMethodDescriptor(),
                    getJobListPrintingResultsMethodDescriptor(),
                    getJobResult_longMethodDescriptor(),
                    getJobsCurrentlyProcessingMethodDescriptor(),
                    getStatusMethodDescriptor(),
                    initializeMethodDescriptor(),
                    isJobCompleted_longMethodDescriptor(),
                    printForm_javalangString_intMethodDescriptor(),
                    printForm_javalangStringMethodDescriptor(),
                    printJobCompleted_comqicFPPrintFPEventMethodDescriptor(),
                    shutdownMethodDescriptor() };
            return mdArray;
        } catch (Throwable e) {
            handleException(e);
            return null;
        }
    }

    /**
     * getPropertyDescriptors method comment.
     *
     * @return java.beans.PropertyDescriptor[]
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Four read-only properties, each with a getter and no setter; a builder that failed
            // contributes a null entry.
            PropertyDescriptor pdArray[] = {
                    detailStatusPropertyDescriptor(),
                    jobListPrintingResultsPropertyDescriptor(),
                    jobsCurrentlyProcessingPropertyDescriptor(),
                    statusPropertyDescriptor() };
            return pdArray;
        } catch (Throwable e) {
            handleException(e);
            return null;
        }
    }

    /**
     * getStatusMethodDescriptor method comment.
     *
     * @return java.beans.MethodDescriptor
     */
    public MethodDescriptor getStatusMethodDescriptor() {
        MethodDescriptor md = null;
        Method method = null;

        try {
            try {
                Class[] parmTypes = new Class[0];
                // Same exact-then-fallback pattern; getStatus is also the read method of the
                // status property.
                method = getBeanClass().getMethod("getStatus", parmTypes);
            } catch (Throwable e) {
                handleException(e);
                // try to find the first method that matches getStatus()
                method = findMethod(getBeanClass(), "getStatus", 0);
            }
            try {
                ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[0];
                md = new MethodDescriptor(method, paramDescriptors);
            } catch (Throwable e) {
                handleException(e);
                md = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return md;
    }

    /**
     * initializeMethodDescriptor method comment.
     *
     * @return java.beans.MethodDescriptor
     */
    public MethodDescriptor initializeMethodDescriptor() {
        MethodDescriptor md = null;
        Method method = null;

        try {
            try {
                Class[] parmTypes = new Class[0];
                // The no-argument initialize is resolved with the same exact lookup and
                // name-and-count fallback as the other zero-argument methods.
                method = getBeanClass().getMethod("initialize", parmTypes);
            } catch (Throwable e) {
                handleException(e);
                // try to find the first method that matches initialize()
                method = findMethod(getBeanClass(), "initialize", 0);
            }
            try {
                ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[0];
                md = new MethodDescriptor(method, paramDescriptors);
            } catch (Throwable e) {
                handleException(e);
                md = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return md;
    }

    /**
     * isJobCompleted_longMethodDescriptor method comment.
     *
     * @return java.beans.MethodDescriptor
     */
    public MethodDescriptor isJobCompleted_longMethodDescriptor() {
        MethodDescriptor md = null;
        Method method = null;

        try {
            try {
                // long.class again, and the fallback below accepts any one-argument
                // isJobCompleted.
                Class[] parmTypes = { long.class };
                method = getBeanClass().getMethod("isJobCompleted", parmTypes);
            } catch (Throwable e) {
                handleException(e);
                // try to find the first method that matches isJobCompleted(long)
                method = findMethod(getBeanClass(), "isJobCompleted", 1);
            }
            try {
                ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[1];
                ParameterDescriptor paramDescriptor = new ParameterDescriptor();
                paramDescriptor.setName("arg1");
                // Programmatic name arg1 with display name jobId, matching getJobResult's
                // parameter.
                paramDescriptor.setDisplayName("jobId");
                paramDescriptors[0] = paramDescriptor;
                md = new MethodDescriptor(method, paramDescriptors);
            } catch (Throwable e) {
                handleException(e);
                md = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return md;
    }

    /**
     * jobListPrintingResultsPropertyDescriptor method comment.
     *
     * @return java.beans.PropertyDescriptor
     */
    public PropertyDescriptor jobListPrintingResultsPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                try {
                    Method getter = null;
                    Method setter = null;
                    try {
                        getter = getBeanClass().getMethod("getJobListPrintingResults", new Class[0]);
                    } catch (Throwable e) {
                        handleException(e);
                        // now try to find a method that matches: getJobListPrintingResults()
                        getter = findMethod(getBeanClass(), "getJobListPrintingResults", 0);
                    }
                    pd = new PropertyDescriptor("jobListPrintingResults", getter, setter);
                } catch (Throwable e) {
                    handleException(e);
                    // The convention-based fallback expects get/set accessors for
                    // jobListPrintingResults; if it throws, setValue is skipped and null is
                    // returned.
                    pd = new PropertyDescriptor("jobListPrintingResults", getBeanClass());
                }
                // ivj initialize attribute value
                pd.setValue("ivjDesignTimeProperty", Boolean.valueOf(false));
            } catch (Throwable e) {
                handleException(e);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return pd;
    }

    /**
     * jobsCurrentlyProcessingPropertyDescriptor method comment.
     *
     * @return java.beans.PropertyDescriptor
     */
    public PropertyDescriptor jobsCurrentlyProcessingPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                try {
                    Method getter = null;
                    Method setter = null;
                    try {
                        getter = getBeanClass().getMethod("getJobsCurrentlyProcessing", new Class[0]);
                    } catch (Throwable e) {
                        handleException(e);
                        // now try to find a method that matches: getJobsCurrentlyProcessing()
                        getter = findMethod(getBeanClass(), "getJobsCurrentlyProcessing", 0);
                    }
                    // Same structure as the other property builders; a failure of both
                    // constructors leaves pd null.
                    pd = new PropertyDescriptor("jobsCurrentlyProcessing", getter, setter);
                } catch (Throwable e) {
                    handleException(e);
                    pd = new PropertyDescriptor("jobsCurrentlyProcessing", getBeanClass());
                }
                // ivj initialize attribute value
                pd.setValue("ivjDesignTimeProperty", Boolean.valueOf(false));
            } catch (Throwable e) {
                handleException(e);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return pd;
    }

    /**
     * printForm_javalangString_intMethodDescriptor method comment.
     *
     * @return java.beans.MethodDescriptor
     */
    public MethodDescriptor printForm_javalangString_intMethodDescriptor() {
        MethodDescriptor md = null;
        Method method = null;

        try {
            try {
                // Both parameter types are needed for an exact match against
                // printForm(String,int); the cached String class is shared with the one-argument
                // lookup.
                Class[] parmTypes = {
                    stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),
                    int.class };
                method = getBeanClass().getMethod("printForm", parmTypes);
            } catch (Throwable e) {
                // Counting two parameters keeps the fallback from returning the one-argument
                // printForm overload.
                handleException(e);
                // try to find the first method that matches printForm(java.lang.String,int)
                method = findMethod(getBeanClass(), "printForm", 2);
            }
            try {
                ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[2];
                ParameterDescriptor paramDescriptor = new ParameterDescriptor();
                paramDescriptor.setName("arg1");
                paramDescriptor.setDisplayName("data");
                paramDescriptors[0] = paramDescriptor;

                // A fresh ParameterDescriptor is needed for the second slot; reusing the first
                // object would rename it to arg2 and timeout and leave both slots holding the same
                // descriptor.
                paramDescriptor = new ParameterDescriptor();
                paramDescriptor.setName("arg2");
                paramDescriptor.setDisplayName("timeout");
                paramDescriptors[1] = paramDescriptor;
                md = new MethodDescriptor(method, paramDescriptors);
            } catch (Throwable e) {
                handleException(e);
                md = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return md;
    }

    /**
     * printForm_javalangStringMethodDescriptor method comment.
     *
     * @return java.beans.MethodDescriptor
     */
    public MethodDescriptor printForm_javalangStringMethodDescriptor() {
        MethodDescriptor md = null;
        Method method = null;

        try {
            try {
                // Exact lookup of printForm(String), loading and caching String if no other
                // builder has done so yet.
                Class[] parmTypes = { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) };
                method = getBeanClass().getMethod("printForm", parmTypes);
            } catch (Throwable e) {
                // With a count of 1 the fallback can only return a one-argument printForm, never
                // printForm(String,int).
                handleException(e);
                // try to find the first method that matches printForm(java.lang.String)
                method = findMethod(getBeanClass(), "printForm", 1);
            }
            try {
                ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[1];
                ParameterDescriptor paramDescriptor = new ParameterDescriptor();
                paramDescriptor.setName("arg1");
                paramDescriptor.setDisplayName("data");
                paramDescriptors[0] = paramDescriptor;
                md = new MethodDescriptor(method, paramDescriptors);
            } catch (Throwable e) {
                handleException(e);
                md = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return md;
    }

    /**
     * printJobCompleted_comqicFPPrintFPEventMethodDescriptor method comment.
     *
     * @return java.beans.MethodDescriptor
     */
    public MethodDescriptor printJobCompleted_comqicFPPrintFPEventMethodDescriptor() {
        MethodDescriptor md = null;
        Method method = null;

        try {
            try {
                // Unlike fPPrintprintJobCompleted_FPPrintFPPrintEventMethodEventDescriptor, which
                // searches the listener interface, this looks printJobCompleted up on the bean
                // class, so it describes the bean's own public method.
                Class[] parmTypes = { fpEventClass != null ? fpEventClass : (fpEventClass = loadClass("com.qic.FPPrint.FPEvent")) };
                method = getBeanClass().getMethod("printJobCompleted", parmTypes);
            } catch (Throwable e) {
                handleException(e);
                // try to find the first method that matches printJobCompleted(com.qic.FPPrint.FPEvent)
                method = findMethod(getBeanClass(), "printJobCompleted", 1);
            }
            try {
                ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[1];
                ParameterDescriptor paramDescriptor = new ParameterDescriptor();
                paramDescriptor.setName("arg1");
                // The single argument keeps programmatic name arg1 and is displayed as event.
                paramDescriptor.setDisplayName("event");
                paramDescriptors[0] = paramDescriptor;
                md = new MethodDescriptor(method, paramDescriptors);
            } catch (Throwable e) {
                handleException(e);
                md = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return md;
    }

    /**
     * shutdownMethodDescriptor method comment.
     *
     * @return java.beans.MethodDescriptor
     */
    public MethodDescriptor shutdownMethodDescriptor() {
        MethodDescriptor md = null;
        Method method = null;

        try {
            try {
                Class[] parmTypes = new Class[0];
                // The no-argument shutdown is resolved with the same exact lookup and
                // name-and-count fallback.
                method = getBeanClass().getMethod("shutdown", parmTypes);
            } catch (Throwable e) {
                handleException(e);
                // try to find the first method that matches shutdown()
                method = findMethod(getBeanClass(), "shutdown", 0);
            }
            try {
                ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[0];
                md = new MethodDescriptor(method, paramDescriptors);
            } catch (Throwable e) {
                handleException(e);
                md = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return md;
    }

    /**
     * statusPropertyDescriptor method comment.
     *
     * @return java.beans.PropertyDescriptor
     */
    public PropertyDescriptor statusPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                try {
                    Method getter = null;
                    Method setter = null;
                    try {
                        getter = getBeanClass().getMethod("getStatus", new Class[0]);
                    } catch (Throwable e) {
                        handleException(e);
                        // now try to find a method that matches: getStatus()
                        getter = findMethod(getBeanClass(), "getStatus", 0);
                    }
                    // getStatus is the only accessor, so the status property is read-only like the
                    // other three properties.
                    pd = new PropertyDescriptor("status", getter, setter);
                } catch (Throwable e) {
                    handleException(e);
                    // The convention-based fallback looks for status accessors by name; if it
                    // throws, setValue is skipped and null is returned.
                    pd = new PropertyDescriptor("status", getBeanClass());
                }
                // ivj initialize attribute value
                pd.setValue("ivjDesignTimeProperty", Boolean.valueOf(false));
            } catch (Throwable e) {
                handleException(e);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return pd;
    }
}
