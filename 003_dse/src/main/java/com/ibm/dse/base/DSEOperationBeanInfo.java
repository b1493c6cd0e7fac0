/*
 * Describes the DSEOperation bean to java.beans introspection by building its method, property and
 * event-set descriptors through reflection. getMethodDescriptors, getPropertyDescriptors and
 * getEventSetDescriptors each call a family of per-feature builder methods and gather the results
 * into arrays. getAdditionalBeanInfo adds the superclass's BeanInfo so inherited features are
 * merged in. Each builder first asks for the exact public method by name and parameter types, then
 * falls back to findMethod's name-and-arity scan. Builders catch every Throwable, so a failure
 * yields a plainer descriptor or null instead of an exception. Class objects are loaded lazily
 * into static fields that all builders share.
 */
package com.ibm.dse.base;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class DSEOperationBeanInfo extends SimpleBeanInfo {
    /**
     * These static fields cache Class objects and are shared by every builder and by getBeanClass.
     * Each starts null and is filled the first time an expression of the form field == null ?
     * (field = classForName(...)) : field is evaluated, so later lookups skip Class.forName. A
     * failed load throws before the assignment and leaves the field null, so the next builder that
     * needs the class tries again.
     */
    static Class dataElementClass;
    static Class contextClass;
    static Class stringClass;
    /**
     * Holds the bean's own class. getBeanClass and getBeanDescriptor both fill and read this
     * field, so whichever runs first pays for the load.
     */
    static Class operationClass;
    static Class unusedClass4;
    static Class objectClass;
    static Class tagClass;
    static Class unusedClass7;
    static Class keyedCollectionClass;
    /**
     * The listener type is read by the event-set builder and by the listener-method builder, in
     * both their primary and fallback paths, and they all share this one cache.
     */
    static Class operationRepliedListenerClass;
    static Class operationRepliedEventClass;
    static Class objectInputClass;
    static Class externalizerClass;
    static Class objectOutputClass;

// Loads a class by name; a missing class becomes a NoClassDefFoundError
private static Class classForName(String className) {
    try {
        return Class.forName(className);
    } catch (ClassNotFoundException exception) {
        // An Error is thrown rather than ClassNotFoundException because it is unchecked. That lets
        // classForName sit inside the field-caching ternaries and array initialisers with no
        // throws clause, and the builders' catch (Throwable) blocks still catch it.
        throw new NoClassDefFoundError(exception.getMessage());
    }
}

/**
 * Builds the descriptor for addElement(DataElement). The Method is resolved exactly, or else taken
 * as the first public addElement with one parameter. It is then wrapped with a parameter
 * descriptor whose programmatic name is arg1 and whose display name is aDataElement. If the
 * parameter-aware constructor throws, a bare MethodDescriptor(method) is tried. If that also
 * throws, the outer catch leaves the result null, and getMethodDescriptors places that null in its
 * array as it is.
 */
public MethodDescriptor addElement_comibmdsebaseDataElementMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            // getMethod matches parameter types exactly, so this array must name the declared
            // type. An addElement declared with a supertype or subtype of DataElement is not found
            // here, and the findMethod fallback takes over.
            java.lang.Class[] parms = { (dataElementClass == null)
                    ? (dataElementClass = DSEOperationBeanInfo
                            .classForName("com.ibm.dse.base.DataElement"))
                    : dataElementClass, };
            method = getBeanClass().getMethod("addElement", parms);
        } catch (Throwable exception) {
            // handleException has an empty body, so this call records nothing. The only effect of
            // the failure is that the fallback on the next line runs.
            handleException(exception);
            // This fallback matches by arity. If DSEOperation has several public one-argument
            // addElement overloads, the one that getMethods lists first wins, and reflection does
            // not specify that order. A null result flows into the MethodDescriptor constructors
            // below.
            method = findMethod(getBeanClass(), "addElement", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aDataElement");

            ParameterDescriptor aDataElementParameter[] = { arg1Description, };

            methodDescriptor = new MethodDescriptor(method, aDataElementParameter);

        } catch (Throwable exception) {
            handleException(exception);
            // This is the same Method with no ParameterDescriptor information, so the argument
            // loses its arg1/aDataElement labels but the method is still published.
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        // Control reaches here when both constructors threw. That happens, for example, when no
        // addElement could be resolved, or when getBeanClass throws NoClassDefFoundError inside
        // the inner catch because DSEOperation cannot be loaded.
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Builds the read-only chained property. Only isChained() is looked up, and null is passed as the
 * write method. The three-argument PropertyDescriptor constructor validates the getter, so a
 * missing or void isChained makes it throw, and the class-based constructor below is tried
 * instead.
 */
public PropertyDescriptor chainedPropertyDescriptor() {

    PropertyDescriptor pd = null;

    try {
        try {

            Method readMethod = null;

            try {
                java.lang.Class[] parms = {};

                readMethod = getBeanClass().getMethod("isChained", parms);

            } catch (Throwable exception) {
                handleException(exception);
                // Arity 0 matches only no-argument methods, so an isChained overload that takes
                // parameters is never picked.
                readMethod = findMethod(getBeanClass(), "isChained", 0);
            }

            // With a null write method the descriptor is read-only, and its property type is taken
            // from isChained's return type.
            pd = new PropertyDescriptor("chained", readMethod, null);

        } catch (Throwable exception) {
            handleException(exception);
            // This constructor derives the accessor names itself by capitalising the property
            // name: chained becomes Chained, giving isChained or getChained and setChained. It
            // succeeds only when both a reader and setChained exist; otherwise it throws and pd
            // stays null.
            pd = new PropertyDescriptor("chained", getBeanClass());
        }

        // This runs after either branch, so the primary and fallback descriptors both carry the
        // attribute. FeatureDescriptor.setValue stores it under that key, and tools can read it
        // back with getValue. If both constructors failed, pd is null here; the resulting
        // NullPointerException is caught below and null is returned.
        pd.setValue("ivjDesignTimeProperty", new java.lang.Boolean(false));
    } catch (Throwable exception) {
        handleException(exception);
    }
    return pd;
}

/**
 * Describes chainTo(Context), with the argument displayed as aContext. The Context class comes
 * from the contextClass cache, which contextPropertyDescriptor and
 * setContext_comibmdsebaseContextMethodDescriptor also fill and read.
 */
public MethodDescriptor chainTo_comibmdsebaseContextMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            // The exact lookup needs the Context class loaded. If it cannot be loaded, the
            // NoClassDefFoundError from classForName sends control to the arity-1 scan, which
            // needs no Class for the parameter.
            java.lang.Class[] parms = { (contextClass == null)
                    ? (contextClass = DSEOperationBeanInfo
                            .classForName("com.ibm.dse.base.Context"))
                    : contextClass, };
            method = getBeanClass().getMethod("chainTo", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "chainTo", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aContext");

            ParameterDescriptor aContextParameter[] = { arg1Description, };

            methodDescriptor = new MethodDescriptor(method, aContextParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes chainToContextNamed(String), with the argument labelled aContextName. The same label
 * is used by the getContextNamed, isContext and setContextName descriptors.
 */
public MethodDescriptor chainToContextNamed_javalangStringMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            // java.lang.String goes through classForName and the stringClass cache just like the
            // framework types. Every String-taking builder in this class shares this one cached
            // Class.
            java.lang.Class[] parms = { (stringClass == null)
                    ? (stringClass = DSEOperationBeanInfo
                            .classForName("java.lang.String"))
                    : stringClass, };
            method = getBeanClass().getMethod("chainToContextNamed", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "chainToContextNamed", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aContextName");

            ParameterDescriptor aContextNameParameter[] = { arg1Description, };

            methodDescriptor = new MethodDescriptor(method,
                    aContextNameParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes the no-argument chainToCurrentContext. An empty ParameterDescriptor array states
 * explicitly that there are no parameters. The bare constructor in the catch is reached only if
 * that construction throws.
 */
public MethodDescriptor chainToCurrentContextMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("chainToCurrentContext", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "chainToCurrentContext", 0);
        }

        try {
            // A zero-length array, not null, is passed so the descriptor reports an empty
            // parameter list.
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Follows the same no-argument pattern as chainToCurrentContextMethodDescriptor, for close(). If
 * both lookups leave the Method null, the descriptor is never built and the outer catch returns
 * null.
 */
public MethodDescriptor closeMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("close", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "close", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Builds the read/write contextName property from getContextName() and setContextName(String).
 * Each accessor is resolved independently with its own fallback, so one may come from getMethod
 * and the other from findMethod. The three-argument constructor checks that the pair agree on the
 * property type and throws if they do not; the name-based constructor is then used. This property
 * gets no design-time attribute, which is the case for every property with both a getter and a
 * setter.
 */
public PropertyDescriptor contextNamePropertyDescriptor() {

    PropertyDescriptor pd = null;

    try {
        try {

            Method readMethod = null;
            Method writeMethod = null;

            try {
                java.lang.Class[] parms = {};

                readMethod = getBeanClass().getMethod("getContextName", parms);

            } catch (Throwable exception) {
                handleException(exception);
                readMethod = findMethod(getBeanClass(), "getContextName", 0);
            }

            // The setter's parameter type must be exactly String for getMethod to match. Otherwise
            // the first one-argument setContextName found by arity is used.
            try {
                java.lang.Class[] parms = { (stringClass == null)
                        ? (stringClass = DSEOperationBeanInfo
                                .classForName("java.lang.String"))
                        : stringClass, };

                writeMethod = getBeanClass().getMethod("setContextName", parms);

            } catch (Throwable exception) {
                handleException(exception);
                writeMethod = findMethod(getBeanClass(), "setContextName", 1);
            }

            // Either accessor may be null here if both of its lookups failed. A null write method
            // gives a read-only descriptor, while a null read method leaves the type to the
            // setter.
            pd = new PropertyDescriptor("contextName", readMethod, writeMethod);

        } catch (Throwable exception) {
            handleException(exception);
            // The property name contextName is capitalised to ContextName, and getContextName or
            // isContextName plus setContextName are looked up by those names.
            pd = new PropertyDescriptor("contextName", getBeanClass());
        }
    } catch (Throwable exception) {
        handleException(exception);
    }

    return pd;
}

/**
 * Builds the read/write context property by pairing getContext() with setContext(Context). The
 * same Methods are also published on their own by getContextMethodDescriptor and
 * setContext_comibmdsebaseContextMethodDescriptor, so changing either signature affects both this
 * property and the method list.
 */
public PropertyDescriptor contextPropertyDescriptor() {

    PropertyDescriptor pd = null;

    try {
        try {

            Method readMethod = null;
            Method writeMethod = null;

            try {
                java.lang.Class[] parms = {};

                readMethod = getBeanClass().getMethod("getContext", parms);

            } catch (Throwable exception) {
                handleException(exception);
                readMethod = findMethod(getBeanClass(), "getContext", 0);
            }

            try {
                java.lang.Class[] parms = { (contextClass == null)
                        ? (contextClass = DSEOperationBeanInfo
                                .classForName("com.ibm.dse.base.Context"))
                        : contextClass, };

                writeMethod = getBeanClass().getMethod("setContext", parms);

            } catch (Throwable exception) {
                handleException(exception);
                writeMethod = findMethod(getBeanClass(), "setContext", 1);
            }

            // The three-argument constructor is built with whatever accessors were found. If the
            // types disagree, it throws and the class-based constructor below is used.
            pd = new PropertyDescriptor("context", readMethod, writeMethod);

        } catch (Throwable exception) {
            handleException(exception);
            pd = new PropertyDescriptor("context", getBeanClass());
        }
    } catch (Throwable exception) {
        handleException(exception);
    }

    return pd;
}

// Method: execute
public MethodDescriptor executeMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("execute", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "execute", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes the no-argument externalizer() method, following the same lookup-then-wrap pattern. It
 * is listed separately from getExternalizerMethodDescriptor, which resolves getExternalizer().
 */
public MethodDescriptor externalizerMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("externalizer", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "externalizer", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Scans theClass.getMethods() linearly; that list holds the public methods, including inherited
 * ones. It returns the first method whose parameter count equals parmCount and whose name equals
 * theMethodName, ignoring parameter types. For findMethod(beanClass, "readExternal", 0), the
 * readExternal(ObjectInput) overload is skipped because its count is 1. Two one-argument overloads
 * would both qualify, and the earlier one in the array wins. It returns null when nothing matches.
 */
public static Method findMethod(Class theClass, String theMethodName,
        int parmCount) {

    Method method = null;

    try {
        // Only public members are listed here, so a non-public method with the right name and
        // arity is never returned, just as getMethod would not return it.
        java.lang.reflect.Method[] methods = theClass.getMethods();

        int methodCount = methods.length;

        for (int i = 0; i < methodCount; i++) {
            Method methodFound = methods[i];

            Class[] parms = methodFound.getParameterTypes();
            // The cheap integer comparison comes first; the string comparison runs only for
            // methods of the right arity.
            if (parms.length == parmCount) {

                if (methodFound.getName().equals(theMethodName)) {
                    method = methodFound;
                    // The loop stops at the first hit, so later methods with the same name and
                    // arity are never considered.
                    break;
                }
            }
        }

    } catch (Throwable exception) {
        // Any failure gives null instead of propagating, including the NullPointerException when
        // theClass is null. That matches the null result of a scan that finds nothing.
        method = null;
    }

    return method;

}

/**
 * Builds the read-only formats property backed by getFormats(). The design-time attribute is set
 * on every property built here that lacks a plain getter/setter pair: chained, formats,
 * isSelfDefinedOperation, operationStep, operationStepRC, parent and selfDefinedOperation.
 */
public PropertyDescriptor formatsPropertyDescriptor() {

    PropertyDescriptor pd = null;

    try {
        try {

            Method readMethod = null;

            try {
                java.lang.Class[] parms = {};

                readMethod = getBeanClass().getMethod("getFormats", parms);

            } catch (Throwable exception) {
                handleException(exception);
                readMethod = findMethod(getBeanClass(), "getFormats", 0);
            }

            // A null write method makes formats read-only; its type is the return type of
            // getFormats.
            pd = new PropertyDescriptor("formats", readMethod, null);

        } catch (Throwable exception) {
            handleException(exception);
            pd = new PropertyDescriptor("formats", getBeanClass());
        }

        pd.setValue("ivjDesignTimeProperty", new java.lang.Boolean(false));
    } catch (Throwable exception) {
        handleException(exception);
    }
    return pd;
}

/**
 * Supplies the superclass's BeanInfo so that introspection merges inherited features with the ones
 * listed here. The bean class is read through getBeanDescriptor. That method returns null when
 * loading fails, and the NullPointerException this causes is caught to return null, meaning there
 * is no additional BeanInfo.
 */
public BeanInfo[] getAdditionalBeanInfo() {

    BeanInfo beanInfo[] = null;
    BeanInfo superBeanInfo = null;

    Class beanClass;
    try {
        // This catch covers a null descriptor or any failure in building it, and exits before the
        // superclass is touched.
        beanClass = getBeanDescriptor().getBeanClass();
    } catch (Throwable exception) {
        return null;
    }

    Class superClass = beanClass.getSuperclass();
    try {
        // Introspector.getBeanInfo runs full introspection on the superclass, including any
        // BeanInfo class it finds for that type. An IntrospectionException is turned into the null
        // case below.
        superBeanInfo = Introspector.getBeanInfo(superClass);
    } catch (IntrospectionException exception) {
        superBeanInfo = null;
    }

    if (superBeanInfo != null) {
        // The superclass info is wrapped in a one-element array. A null return tells the caller
        // there is nothing extra to merge.
        beanInfo = new BeanInfo[] { superBeanInfo };
    }

    return beanInfo;
}

/**
 * Every builder uses this static accessor to find DSEOperation, which is loaded once into
 * operationClass. A failed load surfaces as NoClassDefFoundError from classForName, and the
 * callers' catch blocks absorb it. Because the field stays null, each later call retries the load.
 */
public static Class getBeanClass() {
    return operationClass == null
            ? (operationClass = DSEOperationBeanInfo
                    .classForName("com.ibm.dse.base.DSEOperation"))
            : operationClass;
}

/**
 * Returns the same class name that getBeanClass loads, without touching the class loader. The two
 * literals must stay identical.
 */
public static String getBeanClassName() {
    return "com.ibm.dse.base.DSEOperation";
}

/**
 * Describes the bean class itself, with no customizer class. Any failure, such as DSEOperation not
 * loading, is swallowed by the empty catch and null is returned, and getAdditionalBeanInfo relies
 * on that null case.
 */
public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor beanDescriptor = null;

    try {
        // Uses the same lazy operationClass cache as getBeanClass, so whichever of the two runs
        // first performs the load.
        beanDescriptor = new BeanDescriptor(
                operationClass == null ? (operationClass = DSEOperationBeanInfo
                        .classForName("com.ibm.dse.base.DSEOperation"))
                        : operationClass);
    } catch (Throwable exception) {
    }
    return beanDescriptor;
}

/**
 * Describes getContextByType(String), with its argument labelled aContextType.
 * setType_javalangStringMethodDescriptor uses the same label. The exact lookup and the arity-1
 * fallback follow the pattern of the other String-taking builders.
 */
public MethodDescriptor getContextByType_javalangStringMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (stringClass == null)
                    ? (stringClass = DSEOperationBeanInfo
                            .classForName("java.lang.String"))
                    : stringClass, };
            method = getBeanClass().getMethod("getContextByType", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getContextByType", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aContextType");

            ParameterDescriptor aContextTypeParameter[] = {
                    arg1Description, };

            methodDescriptor = new MethodDescriptor(method,
                    aContextTypeParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes the no-argument getContext. The same Method is the read accessor of
 * contextPropertyDescriptor, so it appears both as a method and as a property to tools.
 */
public MethodDescriptor getContextMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("getContext", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getContext", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes getContextNamed(String), with the argument labelled aContextName. If the exact String
 * signature is missing, the first public one-argument getContextNamed found by arity is described
 * instead.
 */
public MethodDescriptor getContextNamed_javalangStringMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (stringClass == null)
                    ? (stringClass = DSEOperationBeanInfo
                            .classForName("java.lang.String"))
                    : stringClass, };
            method = getBeanClass().getMethod("getContextNamed", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getContextNamed", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aContextName");

            ParameterDescriptor aContextNameParameter[] = { arg1Description, };

            methodDescriptor = new MethodDescriptor(method,
                    aContextNameParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes the no-argument getContextName, which is also the read accessor that
 * contextNamePropertyDescriptor resolves.
 */
public MethodDescriptor getContextNameMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("getContextName", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getContextName", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes getElementAt(String), with the argument labelled aCompositeKey. The getValueAt,
 * removeAt and setValueAt descriptors use the same label for their String argument.
 */
public MethodDescriptor getElementAt_javalangStringMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (stringClass == null)
                    ? (stringClass = DSEOperationBeanInfo
                            .classForName("java.lang.String"))
                    : stringClass, };
            method = getBeanClass().getMethod("getElementAt", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getElementAt", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aCompositeKey");

            ParameterDescriptor aCompositeKeyParameter[] = {
                    arg1Description, };

            methodDescriptor = new MethodDescriptor(method,
                    aCompositeKeyParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Publishes the single operationReplied event set. The builder handles its own failures and may
 * return null, in which case this still returns a one-element array holding null. The catch here
 * only covers errors in building the array itself.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
    EventSetDescriptor aesd[] = null;
    try {
        EventSetDescriptor evtSet_operationReplied =
                operationRepliedEventSetDescriptor();
        // The array is fixed at one element. A new event set needs its own builder and a slot
        // added here.
        aesd = new EventSetDescriptor[] { evtSet_operationReplied };
    } catch (Throwable exception) {
        handleException(exception);
    }

    return aesd;

}

// Method: getExternalizer
public MethodDescriptor getExternalizerMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("getExternalizer", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getExternalizer", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

// Method: getFormat
public MethodDescriptor getFormat_javalangStringMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (stringClass == null)
                    ? (stringClass = DSEOperationBeanInfo
                            .classForName("java.lang.String"))
                    : stringClass, };
            method = getBeanClass().getMethod("getFormat", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getFormat", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aFormatName");

            ParameterDescriptor aFormatNameParameter[] = { arg1Description, };

            methodDescriptor = new MethodDescriptor(method,
                    aFormatNameParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

// Method: getFormats
public MethodDescriptor getFormatsMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("getFormats", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getFormats", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

// Method: getHostReceiveFormat
public MethodDescriptor getHostReceiveFormatMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("getHostReceiveFormat", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getHostReceiveFormat", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

// Method: getHostSendFormat
public MethodDescriptor getHostSendFormatMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("getHostSendFormat", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getHostSendFormat", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes getInstanceOfOperationStep(String), with the argument labelled anOpStep. The long
 * method name is split across two lines in both the exact lookup and the fallback call, but it is
 * the same literal.
 */
public MethodDescriptor
        getInstanceOfOperationStep_javalangStringMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (stringClass == null)
                    ? (stringClass = DSEOperationBeanInfo
                            .classForName("java.lang.String"))
                    : stringClass, };

            method = getBeanClass().getMethod("getInstanceOfOperationStep",
                    parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getInstanceOfOperationStep",
                    1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("anOpStep");

            ParameterDescriptor anOpStepParameter[] = { arg1Description, };

            methodDescriptor = new MethodDescriptor(method, anOpStepParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes the no-argument getKeyedCollection, which is also the read accessor of
 * keyedCollectionPropertyDescriptor.
 */
public MethodDescriptor getKeyedCollectionMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("getKeyedCollection", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getKeyedCollection", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Calls every method-descriptor builder in turn and stores the results in one array in the same
 * order. Both readExternal overloads and both writeExternal overloads appear as separate entries.
 * Each builder swallows its own failures and returns null, so a slot may hold null; the catch here
 * covers errors outside the builders. A new method needs both a local here and an entry in the
 * array literal below.
 */
public MethodDescriptor[] getMethodDescriptors() {
    MethodDescriptor amd[] = null;
    try {
        MethodDescriptor addElement_comibmdsebaseDataElementMethoddescriptor =
                addElement_comibmdsebaseDataElementMethodDescriptor();
        MethodDescriptor
                chainTo_comibmdsebaseContextMethoddescriptor =
                        chainTo_comibmdsebaseContextMethodDescriptor();
        MethodDescriptor
                chainToContextNamed_javalangStringMethoddescriptor =
                        chainToContextNamed_javalangStringMethodDescriptor();
        MethodDescriptor chainToCurrentContextMethoddescriptor =
                chainToCurrentContextMethodDescriptor();
        MethodDescriptor closeMethoddescriptor =
                closeMethodDescriptor();
        MethodDescriptor executeMethoddescriptor =
                executeMethodDescriptor();
        MethodDescriptor externalizerMethoddescriptor =
                externalizerMethodDescriptor();
        MethodDescriptor
                getContextByType_javalangStringMethoddescriptor =
                        getContextByType_javalangStringMethodDescriptor();
        MethodDescriptor getContextMethoddescriptor =
                getContextMethodDescriptor();
        MethodDescriptor
                getContextNamed_javalangStringMethoddescriptor =
                        getContextNamed_javalangStringMethodDescriptor();
        MethodDescriptor getContextNameMethoddescriptor =
                getContextNameMethodDescriptor();
        MethodDescriptor getElementAt_javalangStringMethoddescriptor =
                getElementAt_javalangStringMethodDescriptor();
        MethodDescriptor getExternalizerMethoddescriptor =
                getExternalizerMethodDescriptor();
        MethodDescriptor getFormat_javalangStringMethoddescriptor =
                getFormat_javalangStringMethodDescriptor();
        MethodDescriptor getFormatsMethoddescriptor =
                getFormatsMethodDescriptor();
        MethodDescriptor
                getHostReceiveFormatMethoddescriptor =
                        getHostReceiveFormatMethodDescriptor();
        MethodDescriptor getHostSendFormatMethoddescriptor =
                getHostSendFormatMethodDescriptor();
        MethodDescriptor
                getInstanceOfOperationStep_javalangStringMethoddescriptor =
                        getInstanceOfOperationStep_javalangStringMethodDescriptor();
        MethodDescriptor getKeyedCollectionMethoddescriptor =
                getKeyedCollectionMethodDescriptor();
        MethodDescriptor getNameMethoddescriptor =
                getNameMethodDescriptor();
        MethodDescriptor getOperationStep_intMethoddescriptor =
                getOperationStep_intMethodDescriptor();
        MethodDescriptor
                getOperationStepRCMethoddescriptor =
                        getOperationStepRCMethodDescriptor();
        MethodDescriptor getParentMethoddescriptor =
                getParentMethodDescriptor();
        MethodDescriptor
                getSelfDefinedOpTagInputStream_javalangStringMethoddescriptor =
                        getSelfDefinedOpTagInputStream_javalangStringMethodDescriptor();
        MethodDescriptor getService_javalangStringMethoddescriptor =
                getService_javalangStringMethodDescriptor();
        MethodDescriptor
                getServiceByType_javalangStringMethoddescriptor =
                        getServiceByType_javalangStringMethodDescriptor();
        MethodDescriptor
                getSgmlSelfDefinedOpFileName_javalangStringMethoddescriptor =
                        getSgmlSelfDefinedOpFileName_javalangStringMethodDescriptor();
        MethodDescriptor getTypeMethoddescriptor =
                getTypeMethodDescriptor();
        MethodDescriptor getValueAt_javalangStringMethoddescriptor =
                getValueAt_javalangStringMethodDescriptor();
        MethodDescriptor hasServicesMethoddescriptor =
                hasServicesMethodDescriptor();
        MethodDescriptor
                initializeDataFrom_comibmdsebaseTagMethoddescriptor =
                        initializeDataFrom_comibmdsebaseTagMethodDescriptor();
        MethodDescriptor
                initializeFormatFrom_comibmdsebaseTagMethoddescriptor =
                        initializeFormatFrom_comibmdsebaseTagMethodDescriptor();
        MethodDescriptor
                initializeFrom_comibmdsebaseTagMethoddescriptor =
                        initializeFrom_comibmdsebaseTagMethodDescriptor();
        MethodDescriptor
                initializeServiceFrom_comibmdsebaseTagMethoddescriptor =
                        initializeServiceFrom_comibmdsebaseTagMethodDescriptor();
        MethodDescriptor isChainedMethoddescriptor =
                isChainedMethodDescriptor();
        MethodDescriptor isContext_javalangStringMethoddescriptor =
                isContext_javalangStringMethodDescriptor();
        MethodDescriptor
                isSelfDefinedOperationMethoddescriptor =
                        isSelfDefinedOperationMethodDescriptor();
        MethodDescriptor
                occurrencesNamed_javalangStringMethoddescriptor =
                        occurrencesNamed_javalangStringMethodDescriptor();
        MethodDescriptor pruneMethoddescriptor =
                pruneMethodDescriptor();
        MethodDescriptor
                readExternal_javaioObjectInputMethoddescriptor =
                        readExternal_javaioObjectInputMethodDescriptor();
        MethodDescriptor readExternalMethoddescriptor =
                readExternalMethodDescriptor();
        MethodDescriptor
                readObject_javalangStringMethoddescriptor =
                        readObject_javalangStringMethodDescriptor();
        MethodDescriptor
                removeAt_javalangStringMethoddescriptor =
                        removeAt_javalangStringMethodDescriptor();
        MethodDescriptor
                removeExternalMethoddescriptor =
                        removeExternalMethodDescriptor();
        MethodDescriptor
                setContext_comibmdsebaseContextMethoddescriptor =
                        setContext_comibmdsebaseContextMethodDescriptor();
        MethodDescriptor
                setContextName_javalangStringMethoddescriptor =
                        setContextName_javalangStringMethodDescriptor();
        MethodDescriptor
                setExternalizer_comibmdsebaseExternalizerMethoddescriptor =
                        setExternalizer_comibmdsebaseExternalizerMethodDescriptor();
        MethodDescriptor
                setHostReceiveFormat_javalangObjectMethoddescriptor =
                        setHostReceiveFormat_javalangObjectMethodDescriptor();
        MethodDescriptor
                setHostSendFormat_javalangObjectMethoddescriptor =
                        setHostSendFormat_javalangObjectMethodDescriptor();
        MethodDescriptor
                setIsSelfDefinedOperation_booleanMethoddescriptor =
                        setIsSelfDefinedOperation_booleanMethodDescriptor();
        MethodDescriptor
                setKeyedCollection_comibmdsebaseKeyedCollectionMethoddescriptor =
                        setKeyedCollection_comibmdsebaseKeyedCollectionMethodDescriptor();
        MethodDescriptor setName_javalangStringMethoddescriptor =
                setName_javalangStringMethodDescriptor();
        MethodDescriptor setType_javalangStringMethoddescriptor =
                setType_javalangStringMethodDescriptor();
        MethodDescriptor
                setValueAt_javalangString_javalangObjectMethoddescriptor =
                        setValueAt_javalangString_javalangObjectMethodDescriptor();
        MethodDescriptor toStringsMethoddescriptor =
                toStringsMethodDescriptor();
        MethodDescriptor toTagsMethoddescriptor =
                toTagsMethodDescriptor();
        MethodDescriptor unchainMethoddescriptor =
                unchainMethodDescriptor();
        MethodDescriptor
                writeExternal_javaioObjectOutputMethoddescriptor =
                        writeExternal_javaioObjectOutputMethodDescriptor();
        MethodDescriptor writeExternalMethoddescriptor =
                writeExternalMethodDescriptor();
        // The array order matches the order of the locals above, and callers of
        // getMethodDescriptors receive the descriptors in this order.
        MethodDescriptor methoddescriptors[] = { addElement_comibmdsebaseDataElementMethoddescriptor,
                chainTo_comibmdsebaseContextMethoddescriptor,
                chainToContextNamed_javalangStringMethoddescriptor,
                chainToCurrentContextMethoddescriptor,
                closeMethoddescriptor, executeMethoddescriptor,
                externalizerMethoddescriptor,
                getContextByType_javalangStringMethoddescriptor,
                getContextMethoddescriptor,
                getContextNamed_javalangStringMethoddescriptor,
                getContextNameMethoddescriptor,
                getElementAt_javalangStringMethoddescriptor,
                getExternalizerMethoddescriptor,
                getFormat_javalangStringMethoddescriptor,
                getFormatsMethoddescriptor,
                getHostReceiveFormatMethoddescriptor,
                getHostSendFormatMethoddescriptor,
                getInstanceOfOperationStep_javalangStringMethoddescriptor,
                getKeyedCollectionMethoddescriptor,
                getNameMethoddescriptor, getOperationStep_intMethoddescriptor,
                getOperationStepRCMethoddescriptor,
                getParentMethoddescriptor,
                getSelfDefinedOpTagInputStream_javalangStringMethoddescriptor,
                getService_javalangStringMethoddescriptor,
                getServiceByType_javalangStringMethoddescriptor,
                getSgmlSelfDefinedOpFileName_javalangStringMethoddescriptor,
                getTypeMethoddescriptor, getValueAt_javalangStringMethoddescriptor,
                hasServicesMethoddescriptor,
                initializeDataFrom_comibmdsebaseTagMethoddescriptor,
                initializeFormatFrom_comibmdsebaseTagMethoddescriptor,
                initializeFrom_comibmdsebaseTagMethoddescriptor,
                initializeServiceFrom_comibmdsebaseTagMethoddescriptor,
                isChainedMethoddescriptor,
                isContext_javalangStringMethoddescriptor,
                isSelfDefinedOperationMethoddescriptor,
                occurrencesNamed_javalangStringMethoddescriptor,
                pruneMethoddescriptor,
                readExternal_javaioObjectInputMethoddescriptor,
                readExternalMethoddescriptor,
                readObject_javalangStringMethoddescriptor,
                removeAt_javalangStringMethoddescriptor,
                removeExternalMethoddescriptor,
                setContext_comibmdsebaseContextMethoddescriptor,
                setContextName_javalangStringMethoddescriptor,
                setExternalizer_comibmdsebaseExternalizerMethoddescriptor,
                setHostReceiveFormat_javalangObjectMethoddescriptor,
                setHostSendFormat_javalangObjectMethoddescriptor,
                setIsSelfDefinedOperation_booleanMethoddescriptor,
                setKeyedCollection_comibmdsebaseKeyedCollectionMethoddescriptor,
                setName_javalangStringMethoddescriptor,
                setType_javalangStringMethoddescriptor,
                setValueAt_javalangString_javalangObjectMethoddescriptor,
                toStringsMethoddescriptor, toTagsMethoddescriptor,
                unchainMethoddescriptor,
                writeExternal_javaioObjectOutputMethoddescriptor,
                writeExternalMethoddescriptor };
        // amd stays null only if something outside the builders threw. Builder failures show up as
        // null slots, not as a null array.
        amd = methoddescriptors;
    } catch (Throwable exception) {
        handleException(exception);
    }

    return amd;
}

/**
 * Describes the no-argument getName, which is also the read accessor of namePropertyDescriptor.
 */
public MethodDescriptor getNameMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("getName", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getName", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes getOperationStep(int), with the argument labelled index. The same Method serves as the
 * indexed read accessor in operationStepPropertyDescriptor.
 */
public MethodDescriptor getOperationStep_intMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            // Integer.TYPE is the primitive int class, so the exact lookup finds
            // getOperationStep(int) but not a getOperationStep(Integer). Such a wrapper overload
            // could only be reached through the arity fallback.
            java.lang.Class[] parms = { java.lang.Integer.TYPE, };

            method = getBeanClass().getMethod("getOperationStep", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getOperationStep", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("index");

            ParameterDescriptor indexParameter[] = { arg1Description, };

            methodDescriptor = new MethodDescriptor(method, indexParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes the no-argument getOperationStepRC, which is also the read accessor of the read-only
 * operationStepRC property.
 */
public MethodDescriptor getOperationStepRCMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("getOperationStepRC", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getOperationStepRC", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes the no-argument getParent, which is also the read accessor of the read-only parent
 * property.
 */
public MethodDescriptor getParentMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("getParent", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getParent", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Gathers the property builders' results into one array, and a failed builder leaves null in its
 * slot. Two properties share one accessor pair: isSelfDefinedOperation carries the write side and
 * selfDefinedOperation carries the read side.
 */
public PropertyDescriptor[] getPropertyDescriptors() {

    PropertyDescriptor apd[] = null;

    try {

        PropertyDescriptor chainedPropertyDescriptor = chainedPropertyDescriptor();
        PropertyDescriptor contextNamePropertyDescriptor =
                contextNamePropertyDescriptor();
        PropertyDescriptor contextPropertyDescriptor =
                contextPropertyDescriptor();
        PropertyDescriptor formatsPropertyDescriptor =
                formatsPropertyDescriptor();
        PropertyDescriptor hostReceiveFormatPropertyDescriptor =
                hostReceiveFormatPropertyDescriptor();
        PropertyDescriptor hostSendFormatPropertyDescriptor =
                hostSendFormatPropertyDescriptor();
        PropertyDescriptor isSelfDefinedOperationPropertyDescriptor =
                isSelfDefinedOperationPropertyDescriptor();
        PropertyDescriptor keyedCollectionPropertyDescriptor =
                keyedCollectionPropertyDescriptor();
        PropertyDescriptor namePropertyDescriptor =
                namePropertyDescriptor();
        // operationStep is an IndexedPropertyDescriptor. As a subclass of PropertyDescriptor, it
        // fits in the array below with no conversion.
        IndexedPropertyDescriptor operationStepPropertyDescriptor =
                operationStepPropertyDescriptor();
        PropertyDescriptor operationStepRCPropertyDescriptor =
                operationStepRCPropertyDescriptor();
        PropertyDescriptor parentPropertyDescriptor =
                parentPropertyDescriptor();
        PropertyDescriptor
                selfDefinedOperationPropertyDescriptor =
                        selfDefinedOperationPropertyDescriptor();
        PropertyDescriptor typePropertyDescriptor =
                typePropertyDescriptor();

        // The order here is the order in which callers of getPropertyDescriptors see the
        // properties.
        PropertyDescriptor propertyDescriptors[] = { chainedPropertyDescriptor,
                contextNamePropertyDescriptor,
                contextPropertyDescriptor, formatsPropertyDescriptor,
                hostReceiveFormatPropertyDescriptor,
                hostSendFormatPropertyDescriptor,
                isSelfDefinedOperationPropertyDescriptor,
                keyedCollectionPropertyDescriptor, namePropertyDescriptor,
                operationStepPropertyDescriptor,
                operationStepRCPropertyDescriptor,
                parentPropertyDescriptor,
                selfDefinedOperationPropertyDescriptor,
                typePropertyDescriptor, };
        apd = propertyDescriptors;

    } catch (Throwable exception) {
        handleException(exception);
    }
    return apd;
}

/**
 * Describes getSelfDefinedOpTagInputStream(String), with the argument labelled
 * aSelfDefinedOperationId. The fallback asks for arity 1.
 */
public MethodDescriptor
        getSelfDefinedOpTagInputStream_javalangStringMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (stringClass == null)
                    ? (stringClass = DSEOperationBeanInfo
                            .classForName("java.lang.String"))
                    : stringClass, };
            method = getBeanClass().getMethod("getSelfDefinedOpTagInputStream",
                    parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(),
                    "getSelfDefinedOpTagInputStream", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aSelfDefinedOperationId");

            ParameterDescriptor aSelfDefinedOperationIdParameter[] = {
                    arg1Description, };

            methodDescriptor = new MethodDescriptor(method,
                    aSelfDefinedOperationIdParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes getService(String), with the argument labelled aServiceName. The same exact-then-arity
 * lookup is used.
 */
public MethodDescriptor getService_javalangStringMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (stringClass == null)
                    ? (stringClass = DSEOperationBeanInfo
                            .classForName("java.lang.String"))
                    : stringClass, };
            method = getBeanClass().getMethod("getService", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getService", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aServiceName");

            ParameterDescriptor aServiceNameParameter[] = { arg1Description, };

            methodDescriptor = new MethodDescriptor(method,
                    aServiceNameParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

// Method: getServiceByType
public MethodDescriptor getServiceByType_javalangStringMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (stringClass == null)
                    ? (stringClass = DSEOperationBeanInfo
                            .classForName("java.lang.String"))
                    : stringClass, };
            method = getBeanClass().getMethod("getServiceByType", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getServiceByType", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aServiceType");

            ParameterDescriptor aServiceTypeParameter[] = { arg1Description, };

            methodDescriptor = new MethodDescriptor(method,
                    aServiceTypeParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes getSgmlSelfDefinedOpFileName(String), with the argument labelled anOperationId.
 */
public MethodDescriptor
        getSgmlSelfDefinedOpFileName_javalangStringMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (stringClass == null)
                    ? (stringClass = DSEOperationBeanInfo
                            .classForName("java.lang.String"))
                    : stringClass, };
            method = getBeanClass().getMethod("getSgmlSelfDefinedOpFileName",
                    parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(),
                    "getSgmlSelfDefinedOpFileName", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("anOperationId");

            ParameterDescriptor anOperationIdParameter[] = { arg1Description, };

            methodDescriptor = new MethodDescriptor(method,
                    anOperationIdParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

// Method: getType
public MethodDescriptor getTypeMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("getType", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getType", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes getValueAt(String), with the argument labelled aCompositeKey, the same label as
 * getElementAt and removeAt.
 */
public MethodDescriptor getValueAt_javalangStringMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (stringClass == null)
                    ? (stringClass = DSEOperationBeanInfo
                            .classForName("java.lang.String"))
                    : stringClass, };
            method = getBeanClass().getMethod("getValueAt", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getValueAt", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aCompositeKey");

            ParameterDescriptor aCompositeKeyParameter[] = {
                    arg1Description, };

            methodDescriptor = new MethodDescriptor(method,
                    aCompositeKeyParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Every Throwable caught by the builders comes here, and this method does nothing with it, so a
 * failure leaves no trace beyond the fallback or null result. Each catch block calls it before its
 * fallback. Anything added here must not throw, or the fallback would be skipped in favour of the
 * enclosing catch.
 */
private void handleException(Throwable exception) {
}

/**
 * Describes the no-argument hasServices, using the same lookup and wrapping steps as the other
 * zero-argument builders.
 */
public MethodDescriptor hasServicesMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("hasServices", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "hasServices", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Builds the read/write hostReceiveFormat property with a setter typed Object. getMethod needs
 * that exact Object parameter, so a setter declared with a narrower type is found only by the
 * arity fallback. The three-argument constructor then checks that the two accessors agree on the
 * property type.
 */
public PropertyDescriptor hostReceiveFormatPropertyDescriptor() {

    PropertyDescriptor pd = null;

    try {
        try {

            Method readMethod = null;
            Method writeMethod = null;

            try {
                java.lang.Class[] parms = {};

                readMethod = getBeanClass().getMethod("getHostReceiveFormat", parms);

            } catch (Throwable exception) {
                handleException(exception);
                readMethod = findMethod(getBeanClass(), "getHostReceiveFormat", 0);
            }

            try {
                // objectClass is also used by the hostSendFormat property, by the two host-format
                // setter descriptors and by setValueAt's second parameter.
                java.lang.Class[] parms = { (objectClass == null)
                        ? (objectClass = DSEOperationBeanInfo
                                .classForName("java.lang.Object"))
                        : objectClass, };

                writeMethod = getBeanClass().getMethod("setHostReceiveFormat", parms);

            } catch (Throwable exception) {
                handleException(exception);
                writeMethod = findMethod(getBeanClass(), "setHostReceiveFormat", 1);
            }

            // If validation of either accessor fails, the constructor throws, and the name-based
            // constructor tries getHostReceiveFormat/setHostReceiveFormat again by name.
            pd = new PropertyDescriptor("hostReceiveFormat", readMethod, writeMethod);

        } catch (Throwable exception) {
            handleException(exception);
            pd = new PropertyDescriptor("hostReceiveFormat", getBeanClass());
        }
    } catch (Throwable exception) {
        handleException(exception);
    }

    return pd;
}

/**
 * Mirrors hostReceiveFormatPropertyDescriptor for hostSendFormat, pairing getHostSendFormat() with
 * setHostSendFormat(Object). Nothing is shared between the two apart from the objectClass cache.
 */
public PropertyDescriptor hostSendFormatPropertyDescriptor() {

    PropertyDescriptor pd = null;

    try {
        try {

            Method readMethod = null;
            Method writeMethod = null;

            try {
                java.lang.Class[] parms = {};

                readMethod = getBeanClass().getMethod("getHostSendFormat", parms);

            } catch (Throwable exception) {
                handleException(exception);
                readMethod = findMethod(getBeanClass(), "getHostSendFormat", 0);
            }

            try {
                java.lang.Class[] parms = { (objectClass == null)
                        ? (objectClass = DSEOperationBeanInfo
                                .classForName("java.lang.Object"))
                        : objectClass, };

                writeMethod = getBeanClass().getMethod("setHostSendFormat", parms);

            } catch (Throwable exception) {
                handleException(exception);
                writeMethod = findMethod(getBeanClass(), "setHostSendFormat", 1);
            }

            pd = new PropertyDescriptor("hostSendFormat", readMethod, writeMethod);

        } catch (Throwable exception) {
            handleException(exception);
            pd = new PropertyDescriptor("hostSendFormat", getBeanClass());
        }
    } catch (Throwable exception) {
        handleException(exception);
    }

    return pd;
}

/**
 * Describes initializeDataFrom(Tag), with the argument labelled aTag. The Tag class is loaded
 * through tagClass, which is shared by the four initialize-from builders.
 */
public MethodDescriptor initializeDataFrom_comibmdsebaseTagMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (tagClass == null)
                    ? (tagClass = DSEOperationBeanInfo
                            .classForName("com.ibm.dse.base.Tag"))
                    : tagClass, };
            method = getBeanClass().getMethod("initializeDataFrom", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "initializeDataFrom", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aTag");

            ParameterDescriptor aTagParameter[] = { arg1Description, };

            methodDescriptor = new MethodDescriptor(method, aTagParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes initializeFormatFrom(Tag), with the same aTag label and tagClass cache as the other
 * initialize-from builders.
 */
public MethodDescriptor
        initializeFormatFrom_comibmdsebaseTagMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (tagClass == null)
                    ? (tagClass = DSEOperationBeanInfo
                            .classForName("com.ibm.dse.base.Tag"))
                    : tagClass, };
            method = getBeanClass().getMethod("initializeFormatFrom", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "initializeFormatFrom", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aTag");

            ParameterDescriptor aTagParameter[] = { arg1Description, };

            methodDescriptor = new MethodDescriptor(method, aTagParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes initializeFrom(Tag). If Tag cannot be loaded, the arity-1 scan still finds a
 * one-argument initializeFrom without needing the Class.
 */
public MethodDescriptor initializeFrom_comibmdsebaseTagMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (tagClass == null)
                    ? (tagClass = DSEOperationBeanInfo
                            .classForName("com.ibm.dse.base.Tag"))
                    : tagClass, };
            method = getBeanClass().getMethod("initializeFrom", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "initializeFrom", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aTag");

            ParameterDescriptor aTagParameter[] = { arg1Description, };

            methodDescriptor = new MethodDescriptor(method, aTagParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes initializeServiceFrom(Tag), the last of the four builders that share tagClass.
 */
public MethodDescriptor
        initializeServiceFrom_comibmdsebaseTagMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (tagClass == null)
                    ? (tagClass = DSEOperationBeanInfo
                            .classForName("com.ibm.dse.base.Tag"))
                    : tagClass, };
            method = getBeanClass().getMethod("initializeServiceFrom", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "initializeServiceFrom", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aTag");

            ParameterDescriptor aTagParameter[] = { arg1Description, };

            methodDescriptor = new MethodDescriptor(method, aTagParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes the no-argument isChained, the same Method that backs the read-only chained property.
 */
public MethodDescriptor isChainedMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("isChained", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "isChained", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes isContext(String), with the argument labelled aContextName.
 */
public MethodDescriptor isContext_javalangStringMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (stringClass == null)
                    ? (stringClass = DSEOperationBeanInfo
                            .classForName("java.lang.String"))
                    : stringClass, };
            method = getBeanClass().getMethod("isContext", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "isContext", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aContextName");

            ParameterDescriptor aContextNameParameter[] = { arg1Description, };

            methodDescriptor = new MethodDescriptor(method,
                    aContextNameParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes the no-argument isSelfDefinedOperation, which is also the read accessor of the
 * selfDefinedOperation property.
 */
public MethodDescriptor isSelfDefinedOperationMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("isSelfDefinedOperation", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "isSelfDefinedOperation", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Builds the isSelfDefinedOperation property from setIsSelfDefinedOperation(boolean) alone.
 * readMethod is never assigned, so the descriptor is write-only and takes its type from the
 * setter's parameter.
 */
public PropertyDescriptor isSelfDefinedOperationPropertyDescriptor() {

    PropertyDescriptor pd = null;

    try {
        try {

            Method readMethod = null;
            Method writeMethod = null;

            try {
                // Boolean.TYPE is the primitive boolean class, so
                // setIsSelfDefinedOperation(Boolean) would not match exactly.
                java.lang.Class[] parms = { java.lang.Boolean.TYPE, };

                writeMethod = getBeanClass().getMethod(
                        "setIsSelfDefinedOperation",
                        parms);

            } catch (Throwable exception) {
                handleException(exception);
                writeMethod = findMethod(getBeanClass(),
                        "setIsSelfDefinedOperation",
                        1);
            }

            // readMethod is still null here, so this PropertyDescriptor has only a write method.
            pd = new PropertyDescriptor("isSelfDefinedOperation", readMethod, writeMethod);

        } catch (Throwable exception) {
            handleException(exception);
            // The fallback derives names from the property name: isSelfDefinedOperation is
            // capitalised to IsSelfDefinedOperation, giving isIsSelfDefinedOperation or
            // getIsSelfDefinedOperation and setIsSelfDefinedOperation.
            pd =
                    new PropertyDescriptor("isSelfDefinedOperation", getBeanClass());
        }

        // Applied to whichever descriptor was built. A null pd causes a NullPointerException that
        // is caught below, returning null.
        pd.setValue("ivjDesignTimeProperty", new java.lang.Boolean(false));
    } catch (Throwable exception) {
        handleException(exception);
    }
    return pd;
}

/**
 * Builds the read/write keyedCollection property from getKeyedCollection() and
 * setKeyedCollection(KeyedCollection). The KeyedCollection class is loaded through the
 * keyedCollectionClass cache, which
 * setKeyedCollection_comibmdsebaseKeyedCollectionMethodDescriptor shares.
 */
public PropertyDescriptor keyedCollectionPropertyDescriptor() {

    PropertyDescriptor pd = null;

    try {
        try {

            Method readMethod = null;
            Method writeMethod = null;

            try {
                java.lang.Class[] parms = {};

                readMethod = getBeanClass().getMethod("getKeyedCollection", parms);

            } catch (Throwable exception) {
                handleException(exception);
                readMethod = findMethod(getBeanClass(), "getKeyedCollection", 0);
            }

            try {
                java.lang.Class[] parms = { (keyedCollectionClass == null)
                        ? (keyedCollectionClass = DSEOperationBeanInfo
                                .classForName("com.ibm.dse.base.KeyedCollection"))
                        : keyedCollectionClass, };

                writeMethod = getBeanClass().getMethod("setKeyedCollection", parms);

            } catch (Throwable exception) {
                handleException(exception);
                writeMethod = findMethod(getBeanClass(), "setKeyedCollection", 1);
            }

            pd = new PropertyDescriptor("keyedCollection", readMethod, writeMethod);

        } catch (Throwable exception) {
            handleException(exception);
            pd = new PropertyDescriptor("keyedCollection", getBeanClass());
        }
    } catch (Throwable exception) {
        handleException(exception);
    }

    return pd;
}

/**
 * Builds the read/write name property from getName() and setName(String). The name-based fallback
 * would look up getName or isName and setName.
 */
public PropertyDescriptor namePropertyDescriptor() {

    PropertyDescriptor pd = null;

    try {
        try {

            Method readMethod = null;
            Method writeMethod = null;

            try {
                java.lang.Class[] parms = {};

                readMethod = getBeanClass().getMethod("getName", parms);

            } catch (Throwable exception) {
                handleException(exception);
                readMethod = findMethod(getBeanClass(), "getName", 0);
            }

            try {
                java.lang.Class[] parms = { (stringClass == null)
                        ? (stringClass = DSEOperationBeanInfo
                                .classForName("java.lang.String"))
                        : stringClass, };

                writeMethod = getBeanClass().getMethod("setName", parms);

            } catch (Throwable exception) {
                handleException(exception);
                writeMethod = findMethod(getBeanClass(), "setName", 1);
            }

            pd = new PropertyDescriptor("name", readMethod, writeMethod);

        } catch (Throwable exception) {
            handleException(exception);
            pd = new PropertyDescriptor("name", getBeanClass());
        }
    } catch (Throwable exception) {
        handleException(exception);
    }

    return pd;
}

// Method: occurrencesNamed
public MethodDescriptor occurrencesNamed_javalangStringMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (stringClass == null)
                    ? (stringClass = DSEOperationBeanInfo
                            .classForName("java.lang.String"))
                    : stringClass, };
            method = getBeanClass().getMethod("occurrencesNamed", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "occurrencesNamed", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aContextNamed");

            ParameterDescriptor aContextNamedParameter[] = {
                    arg1Description, };
            methodDescriptor = new MethodDescriptor(method,
                    aContextNamedParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Builds the operationReplied event set from a listener method descriptor plus the bean's add and
 * remove registration methods. The listener descriptor is built first, from the listener interface
 * rather than the bean class. If the descriptor-based constructor throws, the name-based
 * constructor looks the methods up itself. The short description is set afterwards on whichever
 * descriptor was built.
 */
public EventSetDescriptor operationRepliedEventSetDescriptor() {
    EventSetDescriptor esd = null;
    try {
        try {
            // If the listener method cannot be resolved, this slot holds null, and the
            // descriptor-based constructor below receives it as it is.
            MethodDescriptor mds[] =
                { operationRepliedhandleOperationRepliedEvent_javalangObjectMethodEventDescriptor() };

            Method addListener = null;
            try {
                // The registration methods must take exactly the listener interface type for
                // getMethod to match. Otherwise the first one-argument addOperationRepliedListener
                // found by arity is used.
                java.lang.Class[] parm = {
                        (operationRepliedListenerClass == null)
                                ? (operationRepliedListenerClass =
                                        DSEOperationBeanInfo
                                                .classForName("com.ibm.dse.base.OperationRepliedListener"))
                                : operationRepliedListenerClass };
                addListener =
                        getBeanClass().getMethod("addOperationRepliedListener",
                                parm);
            } catch (Throwable exception) {
                handleException(exception);
                addListener = findMethod(getBeanClass(),
                        "addOperationRepliedListener",
                        1);
            }

            Method removeListener = null;
            try {
                java.lang.Class[] parm = {
                        (operationRepliedListenerClass == null)
                                ? (operationRepliedListenerClass =
                                        DSEOperationBeanInfo
                                                .classForName("com.ibm.dse.base.OperationRepliedListener"))
                                : operationRepliedListenerClass };
                removeListener =
                        getBeanClass().getMethod("removeOperationRepliedListener",
                                parm);
            } catch (Throwable exception) {
                handleException(exception);
                // The remove method is resolved independently of the add method, so each may come
                // from a different lookup path.
                removeListener = findMethod(getBeanClass(),
                        "removeOperationRepliedListener",
                        1);
            }
            esd = new EventSetDescriptor("operationReplied",
                    (operationRepliedListenerClass == null)
                            ? (operationRepliedListenerClass =
                                    DSEOperationBeanInfo
                                            .classForName("com.ibm.dse.base.OperationRepliedListener"))
                            : operationRepliedListenerClass,
                    mds, addListener, removeListener);
        } catch (Throwable exception2) {
            handleException(exception2);
            // This constructor looks up handleOperationRepliedEvent on the listener type and the
            // add/remove methods on the bean class by name. It throws if they cannot be found, and
            // the outer catch then returns null.
            esd = new EventSetDescriptor(getBeanClass(),
                    "operationReplied",
                    (operationRepliedListenerClass == null)
                            ? (operationRepliedListenerClass =
                                    DSEOperationBeanInfo
                                            .classForName("com.ibm.dse.base.OperationRepliedListener"))
                            : operationRepliedListenerClass,
                    new String[] { "handleOperationRepliedEvent" },
                    "addOperationRepliedListener",
                    "removeOperationRepliedListener");
        }
        // Applied after either branch. If both constructors failed, esd is null, and the
        // NullPointerException is caught below, giving a null event set.
        esd.setShortDescription("The operation has ended its process. " +
                                "Replied data is available.");
    } catch (Throwable exception) {
        handleException(exception);
    }

    return esd;
}

/**
 * Describes the listener callback handleOperationRepliedEvent(OperationRepliedEvent), with the
 * parameter labelled event. The Method comes from the listener interface class, not from
 * getBeanClass, because an event set lists the methods a listener implements.
 */
public MethodDescriptor
        operationRepliedhandleOperationRepliedEvent_javalangObjectMethodEventDescriptor() {

    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (operationRepliedEventClass == null)
                    ? (operationRepliedEventClass = DSEOperationBeanInfo
                            .classForName("com.ibm.dse.base.OperationRepliedEvent"))
                    : operationRepliedEventClass, };

            // The event type and the listener type each go through their own cache. If either
            // fails to load, NoClassDefFoundError sends control to the arity-1 scan of the
            // listener type.
            method = ((operationRepliedListenerClass == null)
                    ? (operationRepliedListenerClass = DSEOperationBeanInfo
                            .classForName(
                                    "com.ibm.dse.base.OperationRepliedListener"))
                    : operationRepliedListenerClass).getMethod(
                            "handleOperationRepliedEvent", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod((operationRepliedListenerClass == null)
                    ? (operationRepliedListenerClass =
                            DSEOperationBeanInfo
                                    .classForName("com.ibm.dse.base.OperationRepliedListener"))
                    : operationRepliedListenerClass,
                    "handleOperationRepliedEvent", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("event");

            ParameterDescriptor eventParameter[] = { arg1Description, };

            methodDescriptor = new MethodDescriptor(method, eventParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }
        // The display name is set after both branches. If no descriptor was built, this call
        // throws, and the outer catch returns null.
        methodDescriptor.setDisplayName(
                "operationReplied.handleOperationRepliedEvent(java.lang.Object)");

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Builds the indexed operationStep property with getOperationStep(int) as its only accessor. The
 * plain read and write methods and the indexed write method stay null, so tools can read single
 * elements but cannot read the whole array or write any element.
 */
public IndexedPropertyDescriptor operationStepPropertyDescriptor() {

    IndexedPropertyDescriptor pd = null;

    try {
        try {

            Method indexedReadMethod = null;
            Method indexedWriteMethod = null;
            Method readMethod = null;
            Method writeMethod = null;

            try {
                java.lang.Class[] parms = { java.lang.Integer.TYPE, };

                indexedReadMethod = getBeanClass().getMethod("getOperationStep",
                        parms);

            } catch (Throwable exception) {
                handleException(exception);
                indexedReadMethod = findMethod(getBeanClass(), "getOperationStep",
                        1);
            }

            // Every accessor but indexedReadMethod is null. If that one is null too, the
            // constructor throws, and the fallback below runs.
            pd = new IndexedPropertyDescriptor("operationStep", readMethod,
                    writeMethod, indexedReadMethod, indexedWriteMethod);

        } catch (Throwable exception) {
            handleException(exception);
            // The fallback derives the get and set names, getOperationStep and setOperationStep,
            // for both the array and the indexed forms from the property name.
            pd = new IndexedPropertyDescriptor("operationStep", getBeanClass());
        }

        pd.setValue("ivjDesignTimeProperty", new java.lang.Boolean(false));
    } catch (Throwable exception) {
        handleException(exception);
    }
    return pd;
}

/**
 * Builds the read-only operationStepRC property backed by getOperationStepRC(). It carries the
 * design-time attribute like the other properties without a setter.
 */
public PropertyDescriptor operationStepRCPropertyDescriptor() {

    PropertyDescriptor pd = null;

    try {
        try {

            Method readMethod = null;

            try {
                java.lang.Class[] parms = {};

                readMethod = getBeanClass().getMethod("getOperationStepRC", parms);

            } catch (Throwable exception) {
                handleException(exception);
                readMethod = findMethod(getBeanClass(), "getOperationStepRC", 0);
            }

            pd = new PropertyDescriptor("operationStepRC", readMethod, null);

        } catch (Throwable exception) {
            handleException(exception);
            pd = new PropertyDescriptor("operationStepRC", getBeanClass());
        }

        pd.setValue("ivjDesignTimeProperty", new java.lang.Boolean(false));
    } catch (Throwable exception) {
        handleException(exception);
    }
    return pd;
}

/**
 * Builds the read-only parent property backed by getParent(). A null write method means tools
 * cannot assign it.
 */
public PropertyDescriptor parentPropertyDescriptor() {

    PropertyDescriptor pd = null;

    try {
        try {

            Method readMethod = null;

            try {
                java.lang.Class[] parms = {};

                readMethod = getBeanClass().getMethod("getParent", parms);

            } catch (Throwable exception) {
                handleException(exception);
                readMethod = findMethod(getBeanClass(), "getParent", 0);
            }

            pd = new PropertyDescriptor("parent", readMethod, null);

        } catch (Throwable exception) {
            handleException(exception);
            pd = new PropertyDescriptor("parent", getBeanClass());
        }

        pd.setValue("ivjDesignTimeProperty", new java.lang.Boolean(false));
    } catch (Throwable exception) {
        handleException(exception);
    }
    return pd;
}

/**
 * Describes the no-argument prune, following the same zero-argument pattern.
 */
public MethodDescriptor pruneMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("prune", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "prune", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes readExternal(ObjectInput), with the argument labelled anObjectInput. The arity-1
 * fallback cannot pick up the zero-argument readExternal overload, which
 * readExternalMethodDescriptor handles.
 */
public MethodDescriptor readExternal_javaioObjectInputMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (objectInputClass == null)
                    ? (objectInputClass = DSEOperationBeanInfo
                            .classForName("java.io.ObjectInput"))
                    : objectInputClass, };
            method = getBeanClass().getMethod("readExternal", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "readExternal", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("anObjectInput");

            ParameterDescriptor anObjectInputParameter[] = {
                    arg1Description, };

            methodDescriptor = new MethodDescriptor(method,
                    anObjectInputParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes the zero-argument readExternal overload. findMethod with arity 0 skips
 * readExternal(ObjectInput), so the two descriptors never resolve to the same Method.
 */
public MethodDescriptor readExternalMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("readExternal", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "readExternal", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes readObject(String), with the argument labelled aName, the same label used by setName.
 */
public MethodDescriptor readObject_javalangStringMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (stringClass == null)
                    ? (stringClass = DSEOperationBeanInfo
                            .classForName("java.lang.String"))
                    : stringClass, };
            method = getBeanClass().getMethod("readObject", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "readObject", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aName");

            ParameterDescriptor aNameParameter[] = { arg1Description, };

            methodDescriptor = new MethodDescriptor(method, aNameParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

// Method: removeAt
public MethodDescriptor removeAt_javalangStringMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (stringClass == null)
                    ? (stringClass = DSEOperationBeanInfo
                            .classForName("java.lang.String"))
                    : stringClass, };
            method = getBeanClass().getMethod("removeAt", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "removeAt", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aCompositeKey");

            ParameterDescriptor aCompositeKeyParameter[] = {
                    arg1Description, };

            methodDescriptor = new MethodDescriptor(method,
                    aCompositeKeyParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

// Method: removeExternal
public MethodDescriptor removeExternalMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("removeExternal", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "removeExternal", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Builds the read-only selfDefinedOperation property from isSelfDefinedOperation(). The fallback
 * capitalises the name to SelfDefinedOperation and looks for isSelfDefinedOperation or
 * getSelfDefinedOperation together with setSelfDefinedOperation.
 */
public PropertyDescriptor selfDefinedOperationPropertyDescriptor() {

    PropertyDescriptor pd = null;

    try {
        try {

            Method readMethod = null;

            try {
                java.lang.Class[] parms = {};

                readMethod = getBeanClass().getMethod("isSelfDefinedOperation", parms);

            } catch (Throwable exception) {
                handleException(exception);
                readMethod = findMethod(getBeanClass(), "isSelfDefinedOperation", 0);
            }

            pd = new PropertyDescriptor("selfDefinedOperation", readMethod, null);

        } catch (Throwable exception) {
            handleException(exception);
            pd = new PropertyDescriptor("selfDefinedOperation", getBeanClass());
        }

        pd.setValue("ivjDesignTimeProperty", new java.lang.Boolean(false));
    } catch (Throwable exception) {
        handleException(exception);
    }
    return pd;
}

/**
 * Describes setContext(Context), with the argument labelled aContext. It resolves the same Method
 * that contextPropertyDescriptor uses as its writer.
 */
public MethodDescriptor setContext_comibmdsebaseContextMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (contextClass == null)
                    ? (contextClass = DSEOperationBeanInfo
                            .classForName("com.ibm.dse.base.Context"))
                    : contextClass, };
            method = getBeanClass().getMethod("setContext", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "setContext", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aContext");

            ParameterDescriptor aContextParameter[] = { arg1Description, };
            methodDescriptor = new MethodDescriptor(method, aContextParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

// Method: setContextName
public MethodDescriptor setContextName_javalangStringMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (stringClass == null)
                    ? (stringClass = DSEOperationBeanInfo
                            .classForName("java.lang.String"))
                    : stringClass, };
            method = getBeanClass().getMethod("setContextName", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "setContextName", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aContextName");

            ParameterDescriptor aContextNameParameter[] = { arg1Description, };
            methodDescriptor = new MethodDescriptor(method,
                    aContextNameParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

// Method: setExternalizer
public MethodDescriptor
        setExternalizer_comibmdsebaseExternalizerMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (externalizerClass == null)
                    ? (externalizerClass = DSEOperationBeanInfo
                            .classForName("com.ibm.dse.base.Externalizer"))
                    : externalizerClass, };
            method = getBeanClass().getMethod("setExternalizer", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "setExternalizer", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("anExternalizer");

            ParameterDescriptor anExternalizerParameter[] = {
                    arg1Description, };

            methodDescriptor = new MethodDescriptor(method,
                    anExternalizerParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

// Method: setHostReceiveFormat
public MethodDescriptor
        setHostReceiveFormat_javalangObjectMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (objectClass == null)
                    ? (objectClass = DSEOperationBeanInfo
                            .classForName("java.lang.Object"))
                    : objectClass, };
            method = getBeanClass().getMethod("setHostReceiveFormat", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "setHostReceiveFormat", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aFormat");

            ParameterDescriptor aFormatParameter[] = { arg1Description, };
            methodDescriptor = new MethodDescriptor(method, aFormatParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

// Method: setHostSendFormat
public MethodDescriptor
        setHostSendFormat_javalangObjectMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (objectClass == null)
                    ? (objectClass = DSEOperationBeanInfo
                            .classForName("java.lang.Object"))
                    : objectClass, };
            method = getBeanClass().getMethod("setHostSendFormat", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "setHostSendFormat", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aFormat");

            ParameterDescriptor aFormatParameter[] = { arg1Description, };
            methodDescriptor = new MethodDescriptor(method, aFormatParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

// Method: setIsSelfDefinedOperation
public MethodDescriptor
        setIsSelfDefinedOperation_booleanMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { java.lang.Boolean.TYPE, };

            method = getBeanClass().getMethod("setIsSelfDefinedOperation",
                    parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "setIsSelfDefinedOperation", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aBoolean");

            ParameterDescriptor aBooleanParameter[] = { arg1Description, };

            methodDescriptor = new MethodDescriptor(method, aBooleanParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes setKeyedCollection(KeyedCollection), with the argument labelled aKeyedCollection. It
 * shares the keyedCollectionClass cache with the keyedCollection property.
 */
public MethodDescriptor
        setKeyedCollection_comibmdsebaseKeyedCollectionMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (keyedCollectionClass == null)
                    ? (keyedCollectionClass = DSEOperationBeanInfo
                            .classForName("com.ibm.dse.base.KeyedCollection"))
                    : keyedCollectionClass, };
            method = getBeanClass().getMethod("setKeyedCollection", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "setKeyedCollection", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aKeyedCollection");

            ParameterDescriptor aKeyedCollectionParameter[] = {
                    arg1Description, };

            methodDescriptor = new MethodDescriptor(method,
                    aKeyedCollectionParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

// Method: setName
public MethodDescriptor setName_javalangStringMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (stringClass == null)
                    ? (stringClass = DSEOperationBeanInfo
                            .classForName("java.lang.String"))
                    : stringClass, };
            method = getBeanClass().getMethod("setName", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "setName", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aName");

            ParameterDescriptor aNameParameter[] = { arg1Description, };
            methodDescriptor = new MethodDescriptor(method, aNameParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

// Method: setType
public MethodDescriptor setType_javalangStringMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (stringClass == null)
                    ? (stringClass = DSEOperationBeanInfo
                            .classForName("java.lang.String"))
                    : stringClass, };
            method = getBeanClass().getMethod("setType", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "setType", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aContextType");

            ParameterDescriptor aContextTypeParameter[] = {
                    arg1Description, };
            methodDescriptor = new MethodDescriptor(method,
                    aContextTypeParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * The only two-parameter builder in this class. The types array lists String then Object in
 * declaration order, and getMethod must match both exactly; otherwise the fallback asks for arity
 * 2.
 */
public MethodDescriptor
        setValueAt_javalangString_javalangObjectMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (stringClass == null)
                    ? (stringClass = DSEOperationBeanInfo
                            .classForName("java.lang.String"))
                    : stringClass,
                    (objectClass == null)
                            ? (objectClass = DSEOperationBeanInfo
                                    .classForName("java.lang.Object"))
                            : objectClass, };
            method = getBeanClass().getMethod("setValueAt", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "setValueAt", 2);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("aCompositeKey");

            ParameterDescriptor arg2Description = new ParameterDescriptor();
            arg2Description.setName("arg2");
            arg2Description.setDisplayName("aDataValue");

            // The parameter descriptors must follow the method's parameter order, aCompositeKey
            // first and aDataValue second.
            ParameterDescriptor parms[] = { arg1Description,
                    arg2Description, };

            methodDescriptor = new MethodDescriptor(method, parms);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes the no-argument toStrings, following the same zero-argument pattern.
 */
public MethodDescriptor toStringsMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("toStrings", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "toStrings", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

// Method: toTags
public MethodDescriptor toTagsMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("toTags", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "toTags", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Builds the read/write type property from getType() and setType(String). The name-based fallback
 * would capitalise type to Type and look up getType or isType and setType.
 */
public PropertyDescriptor typePropertyDescriptor() {

    PropertyDescriptor pd = null;

    try {
        try {

            Method readMethod = null;
            Method writeMethod = null;

            try {
                java.lang.Class[] parms = {};

                readMethod = getBeanClass().getMethod("getType", parms);

            } catch (Throwable exception) {
                handleException(exception);
                readMethod = findMethod(getBeanClass(), "getType", 0);
            }

            try {
                java.lang.Class[] parms = { (stringClass == null)
                        ? (stringClass = DSEOperationBeanInfo
                                .classForName("java.lang.String"))
                        : stringClass, };

                writeMethod = getBeanClass().getMethod("setType", parms);

            } catch (Throwable exception) {
                handleException(exception);
                writeMethod = findMethod(getBeanClass(), "setType", 1);
            }

            pd = new PropertyDescriptor("type", readMethod, writeMethod);

        } catch (Throwable exception) {
            handleException(exception);
            pd = new PropertyDescriptor("type", getBeanClass());
        }
    } catch (Throwable exception) {
        handleException(exception);
    }

    return pd;
}

// Method: unchain
public MethodDescriptor unchainMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("unchain", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "unchain", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes writeExternal(ObjectOutput), with the argument labelled st. The arity-1 fallback keeps
 * it apart from the zero-argument writeExternal overload.
 */
public MethodDescriptor writeExternal_javaioObjectOutputMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = { (objectOutputClass == null)
                    ? (objectOutputClass = DSEOperationBeanInfo
                            .classForName("java.io.ObjectOutput"))
                    : objectOutputClass, };
            method = getBeanClass().getMethod("writeExternal", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "writeExternal", 1);
        }

        try {
            ParameterDescriptor arg1Description = new ParameterDescriptor();
            arg1Description.setName("arg1");
            arg1Description.setDisplayName("st");

            ParameterDescriptor stParameter[] = { arg1Description, };

            methodDescriptor = new MethodDescriptor(method, stParameter);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}

/**
 * Describes the zero-argument writeExternal overload, the last entry in getMethodDescriptors'
 * array.
 */
public MethodDescriptor writeExternalMethodDescriptor() {
    MethodDescriptor methodDescriptor = null;

    try {

        Method method = null;

        try {
            java.lang.Class[] parms = {};
            method = getBeanClass().getMethod("writeExternal", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "writeExternal", 0);
        }

        try {
            ParameterDescriptor aparmDescriptors[] = {};
            methodDescriptor = new MethodDescriptor(method, aparmDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            methodDescriptor = new MethodDescriptor(method);
        }

    } catch (Throwable exception) {
        handleException(exception);
    }

    return methodDescriptor;
}
}
