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
 * 
 * This class provides a bean descriptor for the class OperationPanel.
 *
 */
public class OperationPanelBeanInfo extends SimpleBeanInfo {
    private final static String COPYRIGHT =
        "(c) Copyright Example Works 1998, 2000. ";

    /**
     * Marker method; does nothing.
     */
    private static void marker() {
    }

    /**
     * Class caches, each filled on first use. componentClass and dseCoordinationEventClass are
     * each shared by the two descriptor methods taking that parameter type.
     */
    static Class operationPanelClass;
    static Class componentClass;
    static Class dseCoordinationEventClass;

    /**
     * Bean information's OperationPanelBeanInfo constructor.
     */
    public OperationPanelBeanInfo() {
        super();
    }

    /**
     * 
     * A MethodDescriptor for dataChanged(DSECoordinationEvent).
     */

    public MethodDescriptor dataChanged_comibmdseguiDSECoordinationEventMethodDescriptor() {
        // Ends as null when no public one-argument dataChanged exists. A null Method makes both
        // MethodDescriptor constructors throw, and the outer catch leaves null.
        MethodDescriptor methodInstance = null;
        try {
            Method myMethod = null;
            try {
                Class eventClass = dseCoordinationEventClass;
                if (eventClass == null) {
                    try {
                        eventClass =
                            Class.forName("com.ibm.dse.gui.DSECoordinationEvent");
                    } catch (java.lang.ClassNotFoundException exception) {
                        throw new java.lang
                            .NoClassDefFoundError(exception.getMessage());
                    }
                    dseCoordinationEventClass = eventClass;
                }
                Class[] methodParameters = {eventClass};
                // getMethod needs the parameter type to be exactly DSECoordinationEvent. Otherwise
                // the catch falls back to any public dataChanged taking one argument.
                myMethod =
                    getBeanClass().getMethod("dataChanged", methodParameters);
            } catch (Throwable t) {
                handleException(t);
                // getBeanClass may throw NoClassDefFoundError from inside this catch. The outer
                // catch then turns that into a null result.
                myMethod = findMethod(getBeanClass(), "dataChanged", 1);
            }
            try {
                ParameterDescriptor myParams[] = {
                        new ParameterDescriptor()
                };
                // Reflection gives no source parameter names here, so the name is a placeholder
                // and the display name carries the readable one.
                myParams[0].setName("arg1");
                myParams[0].setDisplayName("dce");
                methodInstance = new MethodDescriptor(myMethod, myParams);
            } catch (Throwable t) {
                handleException(t);
                // Falls back to a descriptor without parameter details if building them failed.
                methodInstance = new MethodDescriptor(myMethod);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return methodInstance;
    }

    /**
     * 
     * This method finds methods.
     * <p>
     * targetClass -- the class object of the method. methodName -- the name of
     * the method. args -- the number of arguments, method can take depending on
     * the methodName.
     * 
     * @return a java.lang.reflect.Method object, or null if none is found
     * 
     */
    public static Method findMethod(
        Class targetClass,
        String methodName,
        int args) {
        try {
            Method[] aMethod = targetClass.getMethods();

            for (int j = 0; j < aMethod.length; j++) {
                // The first match in getMethods() order wins. That order is not fixed, so
                // overloads with equal arity are picked arbitrarily.
                if (aMethod[j].getParameterTypes().length == args) {
                    if (aMethod[j].getName().equals(methodName)) {
                        return (aMethod[j]);
                    }
                }
            }
            return (null);
        } catch (Throwable th) {
            // A null targetClass or any reflection failure yields null.
            return (null);
        }
    }

    /**
     * This method gives the additional bean information.
     * <p>
     * return null in case of error
     * 
     * @return the additional beanInfo like BeanInfo[] for OperationPanelBeanInfo
     * 
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        BeanInfo bis = null;
        Class superClass = null;
        try {
            // When the bean class cannot be loaded, getBeanDescriptor returns null. The
            // NullPointerException raised here is caught and null is returned.
            superClass = getBeanDescriptor().getBeanClass().getSuperclass();
        } catch (Throwable th) {
            return (null);
        }
        try {
            // An IntrospectionException leaves bis null, so null is returned below.
            bis = Introspector.getBeanInfo(superClass);
        } catch (IntrospectionException e) {
            // Nuke IntrospectionExceptions.
        }
        if (bis != null) {
            BeanInfo[] beanInfoArray = new BeanInfo[1];
            beanInfoArray[0] = bis;
            return (beanInfoArray);
        } else {
            return (null);
        }
    }

    /**
     * This method gives a class object for the component.
     * 
     * @return a Class object
     * 
     */
    public static Class getBeanClass() {

        Class beanClass = operationPanelClass;

        // The if governs only the try, so the assignment below runs on every call. It stores the
        // class just read or loaded, so the cached value never changes once set.
        if (beanClass == null)
            try {
                beanClass = Class.forName(getBeanClassName());
            } catch (java.lang.ClassNotFoundException exception) {
                // This is an Error, so callers catching only Exception do not stop it.
                throw new java.lang.NoClassDefFoundError(exception.getMessage());
            }

        operationPanelClass = beanClass;
        return beanClass;
    }

    /**
     * This method gives a beanClass name associated with the component.
     * <p>
     * 
     * @return a String, a name of Bean.
     * 
     */
    public static String getBeanClassName() {
        return "com.ibm.dse.gui.OperationPanel";
    }

    /**
     * This method gives the bean descriptor for the OperationPanel.
     * <p>
     * 
     * @return a BeanDescriptor object, or null in case of error
     * 
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = null;
        try {

            Class beanClass = operationPanelClass;

            // As in getBeanClass, the unbraced if covers only the try, and the field is rewritten
            // on every call with the same value.
            if (beanClass == null)
                try {
                    beanClass = Class.forName(getBeanClassName());
                } catch (java.lang.ClassNotFoundException exception) {
                    throw new java.lang
                        .NoClassDefFoundError(exception.getMessage());
                }

            operationPanelClass = beanClass;
            bd = new BeanDescriptor(beanClass);
            // Display name and short description are both the bare class name.
            bd.setDisplayName("OperationPanel");
            bd.setShortDescription("OperationPanel");
        } catch (Throwable th) {

        }
        // Null if the class could not be loaded or the descriptor could not be built.
        return bd;
    }

    /**
     * This method handles exceptions generated on this bean class.
     * 
     * @param exc
     *        throwable object
     * 
     */

    private void handleException(Throwable exc) {

    }

    /**
     * This method is used to retrieve event descriptors for this bean.
     * <p>
     * return null in case of error
     * 
     * @return an event descriptor array
     * 
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {

            // An empty array means no events, and introspection adds none by reflection.
            final EventSetDescriptor[] eventDescriptor =
                new EventSetDescriptor[0];

            return eventDescriptor;
        } catch (Throwable exc) {
            handleException(exc);
            return null;
        }
    }

    /**
     * This method retrieves an icon image based on icon class kind constant
     * specified.
     * <p>
     * 
     * @param iconKind
     *        icon kind constant
     * @return the image for the icon specified, or null for other kinds
     * 
     */

    public Image getIcon(int iconKind) {

        Image img = null;

        // Only the two color kinds have images. Monochrome kinds and any other value return null,
        // as does a resource that loadImage cannot read.
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16 :
                img = loadImage("/com/ibm/dse/gui/Panel16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32 :
                img = loadImage("/com/ibm/dse/gui/Panel32.gif");
                break;
        }
        return img;
    }

    /**
     * 
     * This method is used to retrieve the method descriptors for this bean.
     * <p>
     * return null in case of error
     * 
     * @return a MethodDescriptor array
     * 
     */

    public MethodDescriptor[] getMethodDescriptors() {
        try {

            // Each entry is built on its own and may be null when its method is missing. The array
            // always has four slots in this order.
            final MethodDescriptor[] mdArr = new MethodDescriptor[] {

                    dataChanged_comibmdseguiDSECoordinationEventMethodDescriptor(),

                    getOperationPanel_javaawtComponentMethodDescriptor(),

                    getOperationPanelParent_javaawtComponentMethodDescriptor(),

                    handleDSECoordinationEvent_comibmdseguiDSECoordinationEventMethodDescriptor()
                    };
            return mdArr;
        } catch (Throwable exc) {
            handleException(exc);
            return null;
        }
    }

    /**
     * This method describes the
     * getOperationPanel(java.awt.Component c) method.
     * 
     * @return java.beans.MethodDescriptor object
     * 
     */
    public MethodDescriptor getOperationPanel_javaawtComponentMethodDescriptor() {
        MethodDescriptor methodInstance = null;
        try {

            Method myMethod = null;
            try {
                Class awtComponentClass = componentClass;
                if (awtComponentClass == null) {
                    try {
                        awtComponentClass = Class.forName("java.awt.Component");
                    } catch (java.lang.ClassNotFoundException exception) {
                        throw new java.lang
                            .NoClassDefFoundError(exception.getMessage());
                    }
                    componentClass = awtComponentClass;
                }
                // getMethod needs the parameter type to be exactly java.awt.Component. Otherwise
                // the catch uses any public one-argument getOperationPanel.
                Class[] methodParameters = {awtComponentClass};
                myMethod =
                    getBeanClass().getMethod(
                        "getOperationPanel",
                        methodParameters);
            } catch (Throwable t) {
                handleException(t);
                myMethod =
                    findMethod(getBeanClass(), "getOperationPanel", 1);
            }

            try {
                ParameterDescriptor methodParams[] = {
                        new ParameterDescriptor()
                };
                methodParams[0].setName("arg1");
                methodParams[0].setDisplayName("c");
                methodInstance = new MethodDescriptor(myMethod, methodParams);
            } catch (Throwable t) {
                handleException(t);
                methodInstance = new MethodDescriptor(myMethod);
            }
        } catch (Throwable t) {
            handleException(t);
        }

        return methodInstance;
    }

    /**
     * This method describes the
     * getOperationPanelParent(java.awt.Component c) method.
     * 
     * @return java.beans.MethodDescriptor object
     * 
     */

    public MethodDescriptor getOperationPanelParent_javaawtComponentMethodDescriptor() {
        MethodDescriptor methodInstance = null;
        try {

            Method myMethod = null;
            try {
                Class awtComponentClass = componentClass;
                if (awtComponentClass == null) {
                    try {
                        awtComponentClass = Class.forName("java.awt.Component");
                    } catch (java.lang.ClassNotFoundException exception) {
                        throw new java.lang
                            .NoClassDefFoundError(exception.getMessage());
                    }
                    componentClass = awtComponentClass;
                }
                // Same exact-type rule: a different parameter type sends the lookup to the
                // name-and-arity fallback.
                Class[] methodParameters = {awtComponentClass};
                myMethod =
                    getBeanClass().getMethod(
                        "getOperationPanelParent",
                        methodParameters);
            } catch (Throwable t) {
                handleException(t);
                myMethod =
                    findMethod(
                        getBeanClass(),
                        "getOperationPanelParent",
                        1);
            }

            try {
                ParameterDescriptor methodParams[] = {
                        new ParameterDescriptor()
                };
                methodParams[0].setName("arg1");
                methodParams[0].setDisplayName("c");
                methodInstance = new MethodDescriptor(myMethod, methodParams);
            } catch (Throwable t) {
                handleException(t);
                methodInstance = new MethodDescriptor(myMethod);
            }
        } catch (Throwable t) {
            handleException(t);
        }

        return methodInstance;
    }

    /**
     * This method is used to retrieve property descriptors for this bean.
     * <p>
     * return null in case of error
     * 
     * @return a PropertyDescriptor array
     * 
     */

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {

            // An empty array means no properties, and introspection adds none by reflection.
            final PropertyDescriptor[] propertyDescriptor =
                new PropertyDescriptor[0];

            return propertyDescriptor;
        } catch (Throwable exc) {
            handleException(exc);
            return null;
        }
    }

    /**
     * 
     * This method describes the
     * handleDSECoordinationEvent(com.ibm.dse.gui.DSECoordinationEvent event)
     * method.
     * 
     * @return java.beans.MethodDescriptor object
     * 
     */
    public MethodDescriptor handleDSECoordinationEvent_comibmdseguiDSECoordinationEventMethodDescriptor() {
        MethodDescriptor methodInstance = null;
        try {

            Method myMethod = null;
            try {
                // Shares the cached event class with the dataChanged descriptor.
                Class eventClass = dseCoordinationEventClass;
                if (eventClass == null) {
                    try {
                        eventClass =
                            Class.forName("com.ibm.dse.gui.DSECoordinationEvent");
                    } catch (java.lang.ClassNotFoundException exception) {
                        throw new java.lang
                            .NoClassDefFoundError(exception.getMessage());
                    }
                    dseCoordinationEventClass = eventClass;
                }
                Class[] methodParameters = {eventClass};
                // Exact lookup first, then any one-argument handleDSECoordinationEvent. If neither
                // exists, the descriptor stays null.
                myMethod =
                    getBeanClass().getMethod(
                        "handleDSECoordinationEvent",
                        methodParameters);
            } catch (Throwable t) {
                handleException(t);
                myMethod =
                    findMethod(
                        getBeanClass(),
                        "handleDSECoordinationEvent",
                        1);
            }

            try {
                ParameterDescriptor myParams[] = {
                        new ParameterDescriptor()
                };
                myParams[0].setName("arg1");
                myParams[0].setDisplayName("event");
                methodInstance = new MethodDescriptor(myMethod, myParams);
            } catch (Throwable t) {

                handleException(t);
                methodInstance = new MethodDescriptor(myMethod);
            }
        } catch (Throwable t) {
            handleException(t);
        }

        return methodInstance;
    }
}
