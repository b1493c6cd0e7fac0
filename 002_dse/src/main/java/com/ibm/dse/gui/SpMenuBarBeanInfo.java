/*
 * Describes the SpMenuBar bean to JavaBeans introspection: a bean descriptor, two icons, two
 * properties, three event sets and twenty-four public methods, plus the superclass's BeanInfo as
 * additional information. Each descriptor builder first resolves its java.lang.reflect.Method with
 * an exact getMethod call on the bean class or on a listener interface. If that throws, it falls
 * back to findMethod, which matches only by name and parameter count. Parameter and listener Class
 * objects are loaded by name once and cached in static fields that all builders share. Failures go
 * to handleException, and the builder then returns a plainer descriptor or null, so the aggregate
 * getters can return arrays with null slots.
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
 * <p>Bean info class for the SpMenuBar bean.</p> 
 */
public class SpMenuBarBeanInfo extends SimpleBeanInfo 
{
    private static final String COPYRIGHT = "(c) Copyright Example Corporation 2000. ";
    /**
     * These static fields cache Class objects resolved by name. Each starts null and is filled the
     * first time any builder evaluates the pattern "field != null ? field : (field =
     * Class.forName(...))", so later builders skip the lookup. Being static, the cache is shared
     * by every instance of this BeanInfo, and the order in which builders run decides which one
     * pays for the load. spMenuBarClass is filled only by getBeanClass.
     */
    static Class dataChangedEventClass;
    static Class spMenuBarClass;
    static Class objectClass;
    static Class coordinatedEventListenerClass;
    static Class navigationParametersClass;
    static Class dataChangedListenerClass;
    static Class actionEventClass;
    static Class spPanelClass;
    static Class actionListenerClass;
    static Class stringClass;
    static Class dseCoordinationEventClass;
private static void initialize() {
	// Nothing required
}
/**
 * Return the actionPerformed() Method Descriptor
 * @return actionPerformed() Method Descriptor
 */
public MethodDescriptor actionactionPerformed_javaawteventActionEventMethodEventDescriptor() {
    // The result stays null if the method lookup path throws outside the inner catches. In that
    // case the outer catch swallows the error and null is returned to actionEventSetDescriptor.
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // actionPerformed(ActionEvent) is looked up on the ActionListener interface, not on
            // the bean class, because an event set's listener methods belong to the listener type.
            // Both Class objects come from, or fill, the shared static caches.
            meth = (actionListenerClass != null ? actionListenerClass : (actionListenerClass = java.lang.Class.forName("java.awt.event.ActionListener"))).getMethod("actionPerformed", new Class[] {(actionEventClass != null ? actionEventClass : (actionEventClass = java.lang.Class.forName("java.awt.event.ActionEvent")))});
        } catch (Throwable exc) {
            handleException(exc);
            // The fallback matches by name and one parameter only. Its forName call can throw
            // again; that exception leaves this catch block and lands in the outer catch, so the
            // method then returns null.
            meth = findMethod((actionListenerClass != null ? actionListenerClass : (actionListenerClass = java.lang.Class.forName("java.awt.event.ActionListener"))), "actionPerformed", 1);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {
                new ParameterDescriptor() }
            ;
            // "arg1" is the programmatic name and "e" is the label a builder tool shows. Every
            // one-argument descriptor in this class uses "arg1" and sets its own display name.
            _parameterDescriptors[0].setName("arg1");
            _parameterDescriptors[0].setDisplayName("e");
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            // This is reached when building with parameter descriptors throws. The replacement
            // descriptor wraps the method alone, with no parameter names or labels.
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return an Action Event Set Descriptor
 * @return EventSetDescriptor Action Listener Event Set Descriptor
 */
public EventSetDescriptor actionEventSetDescriptor() {
    EventSetDescriptor _EventSetDescriptor = null;
    try {
        try {
            // The set has exactly one listener method, built by the actionPerformed descriptor
            // method above. If that builder returned null, the array holds a null element and is
            // passed on as is.
            MethodDescriptor _methodDescriptors[] = {
                actionactionPerformed_javaawteventActionEventMethodEventDescriptor()
            }
            ;
            Method _addListenerMethod = null;
            try {
                // The add and remove methods are looked up on SpMenuBar itself with the exact
                // ActionListener parameter type. The fallback below accepts any public
                // one-argument method of the same name.
                _addListenerMethod = this.getBeanClass().getMethod("addActionListener", new Class[] {(actionListenerClass != null ? actionListenerClass : (actionListenerClass = java.lang.Class.forName("java.awt.event.ActionListener")))});
            } catch (Throwable exc) {
                handleException(exc);
                _addListenerMethod = findMethod(this.getBeanClass(), "addActionListener", 1);
            };
            Method _removeListenerMethod = null;
            try {
                _removeListenerMethod = this.getBeanClass().getMethod("removeActionListener", new Class[] {(actionListenerClass != null ? actionListenerClass : (actionListenerClass = java.lang.Class.forName("java.awt.event.ActionListener")))});
            } catch (Throwable exc) {
                handleException(exc);
                _removeListenerMethod = findMethod(this.getBeanClass(), "removeActionListener", 1);
            };
            // The set is named "action" and is given the resolved Method objects directly, so no
            // name-based search of the bean class happens on this path. Any exception from this
            // constructor moves to the name-based fallback below.
            _EventSetDescriptor = new EventSetDescriptor("action", (actionListenerClass != null ? actionListenerClass : (actionListenerClass = java.lang.Class.forName("java.awt.event.ActionListener"))), _methodDescriptors, _addListenerMethod, _removeListenerMethod);
        } catch (Throwable exc) {
            handleException(exc);
            // In this fallback, EventSetDescriptor searches by name for actionPerformed,
            // addActionListener and removeActionListener on the bean class and listener type. If
            // those do not resolve, it throws IntrospectionException, the outer catch swallows it,
            // and null is returned.
            _EventSetDescriptor = new EventSetDescriptor(this.getBeanClass(), "action", (actionListenerClass != null ? actionListenerClass : (actionListenerClass = java.lang.Class.forName("java.awt.event.ActionListener"))), new String[] {"actionPerformed"} , "addActionListener", "removeActionListener");
        };
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _EventSetDescriptor;
}
/**
 * Return the addActionListener(ActionListener) Method Descriptor
 * @return addActionListener(ActionListener) Method Descriptor
 */
public MethodDescriptor addActionListener_javaawteventActionListenerMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // The method is resolved on the bean class through getBeanClass, while the listener's
            // own actionPerformed is resolved on ActionListener. The same lookup also feeds the
            // action event set.
            meth = this.getBeanClass().getMethod("addActionListener", new Class[] {(actionListenerClass != null ? actionListenerClass : (actionListenerClass = java.lang.Class.forName("java.awt.event.ActionListener")))});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "addActionListener", 1);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {
                new ParameterDescriptor() }
            ;
            _parameterDescriptors[0].setName("arg1");
            // "ae" is the label shown for the single listener argument. removeActionListener uses
            // the same label, so the add and remove pair read alike in a tool.
            _parameterDescriptors[0].setDisplayName("ae");
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the addCoordinatedEventListener(CoordinatedEventListener) Method Descriptor
 * @return addCoordinatedEventListener(CoordinatedEventListener) Method Descriptor
 */
public MethodDescriptor addCoordinatedEventListener_comibmdseguiCoordinatedEventListenerMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // The CoordinatedEventListener Class shares its cache with the coordinatedEvent event
            // set and the remove descriptor, so whichever of them runs first performs the forName.
            meth = this.getBeanClass().getMethod("addCoordinatedEventListener", new Class[] {(coordinatedEventListenerClass != null ? coordinatedEventListenerClass : (coordinatedEventListenerClass = java.lang.Class.forName("com.ibm.dse.gui.CoordinatedEventListener")))});
        } catch (Throwable exc) {
            handleException(exc);
            // Matching is by name and arity only, so any public one-argument
            // addCoordinatedEventListener would be returned, whatever its parameter type.
            meth = findMethod(this.getBeanClass(), "addCoordinatedEventListener", 1);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {
                new ParameterDescriptor() }
            ;
            _parameterDescriptors[0].setName("arg1");
            _parameterDescriptors[0].setDisplayName("newListener");
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the addDataChangedListener(DataChangedListener) Method Descriptor
 * @return addDataChangedListener(DataChangedListener) Method Descriptor
 */
public MethodDescriptor addDataChangedListener_comibmdseguiDataChangedListenerMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            meth = this.getBeanClass().getMethod("addDataChangedListener", new Class[] {(dataChangedListenerClass != null ? dataChangedListenerClass : (dataChangedListenerClass = java.lang.Class.forName("com.ibm.dse.gui.DataChangedListener")))});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "addDataChangedListener", 1);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {
                new ParameterDescriptor() }
            ;
            _parameterDescriptors[0].setName("arg1");
            _parameterDescriptors[0].setDisplayName("adl");
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
        // These flags apply after either construction branch, so they hold whether or not
        // parameter names were attached. If both constructors threw, control is already in the
        // outer catch, these lines are skipped, and null is returned. The
        // removeDataChangedListener descriptor sets the same two flags.
        _MethodDescriptor.setExpert(true);
        _MethodDescriptor.setHidden(true);
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return a Coordinated Event Set Descriptor
 * @return EventSetDescriptor Coordinated Event Set Descriptor
 */
public EventSetDescriptor coordinatedEventEventSetDescriptor() {
    EventSetDescriptor _EventSetDescriptor = null;
    try {
        try {
            // The single listener method is handleDSECoordinationEvent, built by the builder below
            // from CoordinatedEventListener. A null from that builder becomes a null element here.
            MethodDescriptor _methodDescriptors[] = {
                coordinatedEventhandleDSECoordinationEvent_comibmdseguiDSECoordinationEventMethodEventDescriptor()
            }
            ;
            Method _addListenerMethod = null;
            try {
                // Registration methods are resolved on SpMenuBar with the exact
                // CoordinatedEventListener type. The same lookups back the add and remove method
                // descriptors.
                _addListenerMethod = this.getBeanClass().getMethod("addCoordinatedEventListener", new Class[] {(coordinatedEventListenerClass != null ? coordinatedEventListenerClass : (coordinatedEventListenerClass = java.lang.Class.forName("com.ibm.dse.gui.CoordinatedEventListener")))});
            } catch (Throwable exc) {
                handleException(exc);
                _addListenerMethod = findMethod(this.getBeanClass(), "addCoordinatedEventListener", 1);
            };
            Method _removeListenerMethod = null;
            try {
                _removeListenerMethod = this.getBeanClass().getMethod("removeCoordinatedEventListener", new Class[] {(coordinatedEventListenerClass != null ? coordinatedEventListenerClass : (coordinatedEventListenerClass = java.lang.Class.forName("com.ibm.dse.gui.CoordinatedEventListener")))});
            } catch (Throwable exc) {
                handleException(exc);
                _removeListenerMethod = findMethod(this.getBeanClass(), "removeCoordinatedEventListener", 1);
            };
            // The set is named "coordinatedEvent"; a tool presents the bean's coordinated-event
            // hooks under that name.
            _EventSetDescriptor = new EventSetDescriptor("coordinatedEvent", (coordinatedEventListenerClass != null ? coordinatedEventListenerClass : (coordinatedEventListenerClass = java.lang.Class.forName("com.ibm.dse.gui.CoordinatedEventListener"))), _methodDescriptors, _addListenerMethod, _removeListenerMethod);
        } catch (Throwable exc) {
            handleException(exc);
            // This fallback relies on names alone: handleDSECoordinationEvent on the listener
            // type, and addCoordinatedEventListener and removeCoordinatedEventListener on
            // SpMenuBar. If resolution fails, the outer catch leaves the result null.
            _EventSetDescriptor = new EventSetDescriptor(this.getBeanClass(), "coordinatedEvent", (coordinatedEventListenerClass != null ? coordinatedEventListenerClass : (coordinatedEventListenerClass = java.lang.Class.forName("com.ibm.dse.gui.CoordinatedEventListener"))), new String[] {"handleDSECoordinationEvent"} , "addCoordinatedEventListener", "removeCoordinatedEventListener");
        };
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _EventSetDescriptor;
}
/**
 * Return the handleDSECoordinationEvent(DSECoordinationEvent) Method Descriptor
 * @return handleDSECoordinationEvent(DSECoordinationEvent) Method Descriptor
 */
public MethodDescriptor coordinatedEventhandleDSECoordinationEvent_comibmdseguiDSECoordinationEventMethodEventDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // The DSECoordinationEvent Class goes into dseCoordinationEventClass. The
            // fireCoordinationEvent(DSECoordinationEvent) descriptor reuses that cache, so either
            // may load it first.
            meth = (coordinatedEventListenerClass != null ? coordinatedEventListenerClass : (coordinatedEventListenerClass = java.lang.Class.forName("com.ibm.dse.gui.CoordinatedEventListener"))).getMethod("handleDSECoordinationEvent", new Class[] {(dseCoordinationEventClass != null ? dseCoordinationEventClass : (dseCoordinationEventClass = java.lang.Class.forName("com.ibm.dse.gui.DSECoordinationEvent")))});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod((coordinatedEventListenerClass != null ? coordinatedEventListenerClass : (coordinatedEventListenerClass = java.lang.Class.forName("com.ibm.dse.gui.CoordinatedEventListener"))), "handleDSECoordinationEvent", 1);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {
                new ParameterDescriptor() }
            ;
            _parameterDescriptors[0].setName("arg1");
            // "event" labels the single argument. The handleDataChanged and fireCoordinationEvent
            // descriptors use the same label.
            _parameterDescriptors[0].setDisplayName("event");
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return a DataChanged Event Set Descriptor
 * @return EventSetDescriptor DataChanged Event Set Descriptor
 */
public EventSetDescriptor dataChangedEventSetDescriptor() {
    EventSetDescriptor _EventSetDescriptor = null;
    try {
        try {
            // The only listener method is handleDataChanged on DataChangedListener, supplied by
            // the next builder.
            MethodDescriptor _methodDescriptors[] = {
                dataChangedhandleDataChanged_comibmdseguiDataChangedEventMethodEventDescriptor()
            }
            ;
            Method _addListenerMethod = null;
            try {
                // The add and remove methods resolved here are the same ones whose standalone
                // descriptors are marked expert and hidden. They stay usable for event
                // registration through this set.
                _addListenerMethod = this.getBeanClass().getMethod("addDataChangedListener", new Class[] {(dataChangedListenerClass != null ? dataChangedListenerClass : (dataChangedListenerClass = java.lang.Class.forName("com.ibm.dse.gui.DataChangedListener")))});
            } catch (Throwable exc) {
                handleException(exc);
                _addListenerMethod = findMethod(this.getBeanClass(), "addDataChangedListener", 1);
            };
            Method _removeListenerMethod = null;
            try {
                _removeListenerMethod = this.getBeanClass().getMethod("removeDataChangedListener", new Class[] {(dataChangedListenerClass != null ? dataChangedListenerClass : (dataChangedListenerClass = java.lang.Class.forName("com.ibm.dse.gui.DataChangedListener")))});
            } catch (Throwable exc) {
                handleException(exc);
                _removeListenerMethod = findMethod(this.getBeanClass(), "removeDataChangedListener", 1);
            };
            // The set is named "dataChanged" and uses the Method objects found above without any
            // further name search.
            _EventSetDescriptor = new EventSetDescriptor("dataChanged", (dataChangedListenerClass != null ? dataChangedListenerClass : (dataChangedListenerClass = java.lang.Class.forName("com.ibm.dse.gui.DataChangedListener"))), _methodDescriptors, _addListenerMethod, _removeListenerMethod);
        } catch (Throwable exc) {
            handleException(exc);
            // This fallback searches by name for handleDataChanged, addDataChangedListener and
            // removeDataChangedListener. A failure there ends in the outer catch, which leaves
            // null.
            _EventSetDescriptor = new EventSetDescriptor(this.getBeanClass(), "dataChanged", (dataChangedListenerClass != null ? dataChangedListenerClass : (dataChangedListenerClass = java.lang.Class.forName("com.ibm.dse.gui.DataChangedListener"))), new String[] {"handleDataChanged"} , "addDataChangedListener", "removeDataChangedListener");
        };
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _EventSetDescriptor;
}
/**
 * Return the handleDataChanged(DataChangedEvent) Method Descriptor
 * @return handleDataChanged(DataChangedEvent) Method Descriptor
 */
public MethodDescriptor dataChangedhandleDataChanged_comibmdseguiDataChangedEventMethodEventDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // handleDataChanged(DataChangedEvent) is resolved on the listener interface, and
            // dataChangedEventClass is cached by this first use. No other builder in this class
            // reads that cache.
            meth = (dataChangedListenerClass != null ? dataChangedListenerClass : (dataChangedListenerClass = java.lang.Class.forName("com.ibm.dse.gui.DataChangedListener"))).getMethod("handleDataChanged", new Class[] {(dataChangedEventClass != null ? dataChangedEventClass : (dataChangedEventClass = java.lang.Class.forName("com.ibm.dse.gui.DataChangedEvent")))});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod((dataChangedListenerClass != null ? dataChangedListenerClass : (dataChangedListenerClass = java.lang.Class.forName("com.ibm.dse.gui.DataChangedListener"))), "handleDataChanged", 1);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {
                new ParameterDescriptor() }
            ;
            _parameterDescriptors[0].setName("arg1");
            // The label matches the one used for handleDSECoordinationEvent's single argument.
            _parameterDescriptors[0].setDisplayName("event");
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the dataToClear Property Descriptor
 * @return dataToClear Property Descriptor
 */
public PropertyDescriptor dataToClearPropertyDescriptor() {
    PropertyDescriptor _PropertyDescriptor = null;
    try {
        try {
            Method _dataToClearGet = null;
            try {
                // The getter takes no arguments and the setter takes one String, so the property's
                // type is String. Each accessor falls back separately to a name and arity search.
                _dataToClearGet = this.getBeanClass().getMethod("getDataToClear", new Class[] {});
            } catch (Throwable exc) {
                handleException(exc);
                _dataToClearGet = findMethod(this.getBeanClass(), "getDataToClear", 0);
            };
            Method _dataToClearSet = null;
            try {
                _dataToClearSet = this.getBeanClass().getMethod("setDataToClear", new Class[] {(stringClass != null ? stringClass : (stringClass = java.lang.Class.forName("java.lang.String")))});
            } catch (Throwable exc) {
                handleException(exc);
                _dataToClearSet = findMethod(this.getBeanClass(), "setDataToClear", 1);
            };
            // The descriptor is built from the two resolved methods. Any exception from this
            // constructor moves to the convention-based fallback below.
            _PropertyDescriptor = new PropertyDescriptor("dataToClear", _dataToClearGet, _dataToClearSet);
        } catch (Throwable exc) {
            handleException(exc);
            // This fallback follows bean naming rules: PropertyDescriptor(name, class) looks for
            // isDataToClear or getDataToClear and for setDataToClear on SpMenuBar. It throws
            // IntrospectionException if they are missing, and the outer catch then returns null.
            _PropertyDescriptor = new PropertyDescriptor("dataToClear", this.getBeanClass());
        }
        // The editor class is loaded before the display settings. If DataDirectionEditor cannot be
        // loaded, the ClassNotFoundException skips the three lines below, and the already-built
        // descriptor is returned with its accessors but without display name, description or
        // hidden flag.
        _PropertyDescriptor.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataDirectionEditor"));
        _PropertyDescriptor.setDisplayName("DSE_dataToClear");
        _PropertyDescriptor.setShortDescription("if clear type then Clears the data exchangers according to the value in the dataDirection property");
        // Hidden, so tools that honour the flag leave dataToClear off property sheets even though
        // it is listed by getPropertyDescriptors.
        _PropertyDescriptor.setHidden(true);
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _PropertyDescriptor;
}
/**
 * Find a public method of the given class by name and its parameter count.
 */
@SuppressWarnings("unchecked")
public static Method findMethod(Class cls, String name, int param) {
    // The method scans every public method, inherited ones included, in the order getMethods
    // returns them, which the platform does not specify. The first match on both parameter count
    // and name is returned. For example, findMethod(SpMenuBar, "fireCoordinationEvent", 0) skips
    // the one-argument overload and returns the no-argument one.
    try {
        Method methods[] = cls.getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];
            // The count is tested before the name. Overloads that share both name and count cannot
            // be told apart here, so which one comes back depends on array order.
            if (method.getParameterTypes().length != param || !method.getName().equals(name))
                continue;
            return method;
        };
        // null means no public method matched. Callers pass that null straight on to a descriptor
        // constructor inside their own try blocks.
        return null;
    } catch (Throwable exc) {
        // Any throwable also yields null rather than propagating, for example the
        // NullPointerException from a null cls or a SecurityException from getMethods.
        return null;
    }
}
/**
 * Return the fireCoordinationEvent(DSECoordinationEvent) Method Descriptor
 * @return fireCoordinationEvent(DSECoordinationEvent) Method Descriptor
 */
public MethodDescriptor fireCoordinationEvent_comibmdseguiDSECoordinationEventMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // The exact parameter type picks the one-argument overload. The DSECoordinationEvent
            // Class is shared with the handleDSECoordinationEvent builder.
            meth = this.getBeanClass().getMethod("fireCoordinationEvent", new Class[] {(dseCoordinationEventClass != null ? dseCoordinationEventClass : (dseCoordinationEventClass = java.lang.Class.forName("com.ibm.dse.gui.DSECoordinationEvent")))});
        } catch (Throwable exc) {
            handleException(exc);
            // The arity of 1 keeps this fallback from returning the no-argument
            // fireCoordinationEvent that the next builder describes.
            meth = findMethod(this.getBeanClass(), "fireCoordinationEvent", 1);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {
                new ParameterDescriptor() }
            ;
            _parameterDescriptors[0].setName("arg1");
            _parameterDescriptors[0].setDisplayName("event");
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the fireCoordinationEvent() Method Descriptor
 * @return fireCoordinationEvent() Method Descriptor
 */
public MethodDescriptor fireCoordinationEventMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // The empty parameter-type array selects the no-argument overload exactly. The arity 0
            // in the fallback keeps that distinction.
            meth = this.getBeanClass().getMethod("fireCoordinationEvent", new Class[] {});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "fireCoordinationEvent", 0);
        };
        try {
            // The empty ParameterDescriptor array matches the method's zero parameters.
            ParameterDescriptor _parameterDescriptors[] = {} ;
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the BeanInfo of this bean's superclass
 * @return the BeanInfo of this bean's superclass
 */
public BeanInfo[] getAdditionalBeanInfo() {
    Class superClass = null;
    BeanInfo superBeanInfo = null;
    try {
        // This goes through getBeanDescriptor, which builds a new descriptor on each call. If that
        // returned null, the resulting NullPointerException lands here and the method returns
        // null, meaning no additional info.
        superClass = getBeanDescriptor().getBeanClass().getSuperclass();
    } catch (Throwable exc) {
        return null;
    }
    try
    {
        // Introspector analyses the superclass together with its own ancestors, using a BeanInfo
        // for it if one exists. This gives tools the features SpMenuBar inherits.
        superBeanInfo = Introspector.getBeanInfo(superClass);
    }
    catch (IntrospectionException exc)
    {
        // Introspection failure is treated the same as having nothing to add.
        superBeanInfo = null;
    }
    // The result is a one-element array holding the superclass info, or null when none was
    // obtained.
    if (superBeanInfo != null)
        return new java.beans.BeanInfo[] {
            superBeanInfo }
        ;
    else
        return null;
}
/**
 * Return the getAlternativeDataName() Method Descriptor
 * @return getAlternativeDataName() Method Descriptor
 */
public MethodDescriptor getAlternativeDataNameMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // getAlternativeDataName takes no arguments. getMethod and the getMethods fallback
            // both include inherited public methods, so the method may be declared on a
            // superclass.
            meth = this.getBeanClass().getMethod("getAlternativeDataName", new Class[] {});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "getAlternativeDataName", 0);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {} ;
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the Bean Class.
 * @return the SpMenuBar Bean Class
 */
public static Class getBeanClass() {
    // The shared spMenuBarClass cache is filled lazily without synchronization. Once it is set,
    // every call returns that cached Class.
    if (spMenuBarClass == null) {
        try {
            spMenuBarClass = java.lang.Class.forName("com.ibm.dse.gui.SpMenuBar");
        } catch (ClassNotFoundException exc) {
            // ClassNotFoundException is rethrown as NoClassDefFoundError, an Error, so the
            // builders' catch (Throwable) blocks still absorb it. getBeanDescriptor's empty catch
            // turns it into a null descriptor.
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }
    return spMenuBarClass;
}
/**
 * Return the Bean Class Name.
 * @return the SpMenuBar Bean Class Name
 */
public static String getBeanClassName() {
    // The name must match the one loaded in getBeanClass; changing one without the other makes the
    // two disagree.
    return "com.ibm.dse.gui.SpMenuBar";
}
/**
 * Return a BeanDescriptor for the SpMenuBar bean.
 * @return BeanDescriptor Return a BeanDescriptor for the SpMenuBar bean
 */
public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor _BeanDescriptor = null;
    try {
        // If the bean class cannot be loaded, the Error from getBeanClass is swallowed by the
        // empty catch and null is returned. getAdditionalBeanInfo then returns null too.
        _BeanDescriptor = new BeanDescriptor(getBeanClass());
        // Display name and short description are both the plain class name.
        _BeanDescriptor.setDisplayName("SpMenuBar");
        _BeanDescriptor.setShortDescription("SpMenuBar");
    } catch (Throwable exc) {
    }
    return _BeanDescriptor;
}
/**
 * Return the getDataDirection() Method Descriptor
 * @return getDataDirection() Method Descriptor
 */
public MethodDescriptor getDataDirectionMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // getDataDirection is looked up with no parameters. Its setter,
            // setDataDirection(String), has a separate descriptor further down.
            meth = this.getBeanClass().getMethod("getDataDirection", new Class[] {});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "getDataDirection", 0);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {} ;
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the getDataName() Method Descriptor
 * @return getDataName() Method Descriptor
 */
public MethodDescriptor getDataNameMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // getDataName is a zero-argument lookup, paired with the setDataName(String)
            // descriptor below.
            meth = this.getBeanClass().getMethod("getDataName", new Class[] {});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "getDataName", 0);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {} ;
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the getDataValue() Method Descriptor
 * @return getDataValue() Method Descriptor
 */
public MethodDescriptor getDataValueMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // getDataValue takes no arguments. Its return type is whatever SpMenuBar declares;
            // only the name and empty parameter list are fixed here.
            meth = this.getBeanClass().getMethod("getDataValue", new Class[] {});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "getDataValue", 0);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {} ;
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return all Event Set Descriptors for
 the SpMenuBar Bean.
 * @return EventSetDescriptor[] List of ESDs for this Bean
 */
public EventSetDescriptor[] getEventSetDescriptors() {
    try {
        // The order is action, coordinatedEvent, dataChanged. Each builder catches its own
        // failures and yields null instead of throwing, so a failed set appears as a null slot and
        // seldom reaches the catch below.
        EventSetDescriptor _EventSetDescriptors[] = {
            actionEventSetDescriptor(), coordinatedEventEventSetDescriptor(), dataChangedEventSetDescriptor() }
        ;
        return _EventSetDescriptors;
    } catch (Throwable exc) {
        handleException(exc);
        return null;
    }
}
/**
 * Return a Bitmap image for the SpMenuBar Bean.
 * @param iconKind the Kind of Icon Requested
 * @return Image Image retrieved using loadImage
 */
public Image getIcon (int iconKind) {
    Image _Image = null;
    // The two checks are independent. Only the colour 16x16 and 32x32 kinds produce an image; the
    // monochrome kinds and any other value return null.
    if (iconKind == java.beans.BeanInfo.ICON_COLOR_16x16)
        _Image = loadImage("/com/ibm/dse/gui/Menubr16.gif");
    if (iconKind == java.beans.BeanInfo.ICON_COLOR_32x32)
        _Image = loadImage("/com/ibm/dse/gui/Menubr32.gif");
    return _Image;
}
/**
 * Return all Method Descriptors for
 the SpMenuBar Bean.
 * @return MethodDescriptor[] List of MDDs for this Bean
 */
public MethodDescriptor[] getMethodDescriptors() {
    try {
        // The array lists 24 descriptors: add and remove for the three listener types, both
        // fireCoordinationEvent overloads, and the bean's getters, setters and checks. The
        // listener interfaces' handler methods are not here; they appear only inside the event
        // sets. A builder that failed contributes a null element.
        MethodDescriptor _MethodDescriptors[] = {
            addActionListener_javaawteventActionListenerMethodDescriptor(), addCoordinatedEventListener_comibmdseguiCoordinatedEventListenerMethodDescriptor(), addDataChangedListener_comibmdseguiDataChangedListenerMethodDescriptor(), fireCoordinationEvent_comibmdseguiDSECoordinationEventMethodDescriptor(), fireCoordinationEventMethodDescriptor(), getAlternativeDataNameMethodDescriptor(), getDataDirectionMethodDescriptor(), getDataNameMethodDescriptor(), getDataValueMethodDescriptor(), getNavigationParametersMethodDescriptor(), getSpPanelMethodDescriptor(), getTypeMethodDescriptor(), hasAlternativeDataNameMethodDescriptor(), isInErrorMethodDescriptor(), isRequiredMethodDescriptor(), removeActionListener_javaawteventActionListenerMethodDescriptor(), removeCoordinatedEventListener_comibmdseguiCoordinatedEventListenerMethodDescriptor(), removeDataChangedListener_comibmdseguiDataChangedListenerMethodDescriptor(), setDataDirection_javalangStringMethodDescriptor(), setDataName_javalangStringMethodDescriptor(), setDataValue_javalangObjectMethodDescriptor(), setNavigationParameters_comibmdseguiNavigationParametersMethodDescriptor(), setSpPanel_comibmdseguiSpPanelMethodDescriptor(), setType_javalangStringMethodDescriptor() }
        ;
        return _MethodDescriptors;
    } catch (Throwable exc) {
        handleException(exc);
        return null;
    }
}
/**
 * Return the getNavigationParameters() Method Descriptor
 * @return getNavigationParameters() Method Descriptor
 */
public MethodDescriptor getNavigationParametersMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // getNavigationParameters takes no arguments. The NavigationParameters Class is needed
            // only by the matching setter builder.
            meth = this.getBeanClass().getMethod("getNavigationParameters", new Class[] {});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "getNavigationParameters", 0);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {} ;
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return all Property Descriptors for
 the SpMenuBar Bean.
 * @return PropertyDescriptor[] List of PSDs for this Bean
 */
public PropertyDescriptor[] getPropertyDescriptors() {
    try {
        // There are two properties, dataToClear and spPanel. A slot is null when its builder
        // failed before construction. If construction succeeded but a later setting threw, the
        // slot holds a partly configured descriptor.
        PropertyDescriptor _PropertyDescriptors[] = {
            dataToClearPropertyDescriptor(), spPanelPropertyDescriptor() }
        ;
        return _PropertyDescriptors;
    } catch (Throwable exc) {
        handleException(exc);
        return null;
    }
}
/**
 * Return the getSpPanel() Method Descriptor
 * @return getSpPanel() Method Descriptor
 */
public MethodDescriptor getSpPanelMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // The spPanel property builder resolves the same getSpPanel as its read method, so it
            // is exposed both as a plain method and as a property accessor.
            meth = this.getBeanClass().getMethod("getSpPanel", new Class[] {});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "getSpPanel", 0);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {} ;
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the getType() Method Descriptor
 * @return getType() Method Descriptor
 */
public MethodDescriptor getTypeMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // getType takes no arguments; it is paired with setType(String) further down.
            meth = this.getBeanClass().getMethod("getType", new Class[] {});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "getType", 0);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {} ;
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * The body is empty, so every throwable passed here is dropped and the caller continues into its
 * fallback or null result. Every catch block in the class routes through here, so a change to this
 * body affects all descriptor builders at once.
 */
private void handleException (Throwable exception) {}
/**
 * Return the hasAlternativeDataName() Method Descriptor
 * @return hasAlternativeDataName() Method Descriptor
 */
public MethodDescriptor hasAlternativeDataNameMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // hasAlternativeDataName is a zero-argument lookup; getAlternativeDataName is
            // described by its own builder.
            meth = this.getBeanClass().getMethod("hasAlternativeDataName", new Class[] {});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "hasAlternativeDataName", 0);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {} ;
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the isInError() Method Descriptor
 * @return isInError() Method Descriptor
 */
public MethodDescriptor isInErrorMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // isInError is looked up with no parameters; only the name and arity are fixed by this
            // class.
            meth = this.getBeanClass().getMethod("isInError", new Class[] {});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "isInError", 0);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {} ;
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the isRequired() Method Descriptor
 * @return isRequired() Method Descriptor
 */
public MethodDescriptor isRequiredMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // isRequired is a zero-argument lookup; the fallback accepts any public no-argument
            // method of that name.
            meth = this.getBeanClass().getMethod("isRequired", new Class[] {});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "isRequired", 0);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {} ;
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the removeActionListener(ActionListener) Method Descriptor
 * @return removeActionListener(ActionListener) Method Descriptor
 */
public MethodDescriptor removeActionListener_javaawteventActionListenerMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // The exact ActionListener parameter type is used here, the same Class used by
            // addActionListener and the action event set.
            meth = this.getBeanClass().getMethod("removeActionListener", new Class[] {(actionListenerClass != null ? actionListenerClass : (actionListenerClass = java.lang.Class.forName("java.awt.event.ActionListener")))});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "removeActionListener", 1);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {
                new ParameterDescriptor() }
            ;
            _parameterDescriptors[0].setName("arg1");
            // The label matches addActionListener's "ae".
            _parameterDescriptors[0].setDisplayName("ae");
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the removeCoordinatedEventListener(CoordinatedEventListener) Method Descriptor
 * @return removeCoordinatedEventListener(CoordinatedEventListener) Method Descriptor
 */
public MethodDescriptor removeCoordinatedEventListener_comibmdseguiCoordinatedEventListenerMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // The exact lookup uses the shared CoordinatedEventListener cache.
            meth = this.getBeanClass().getMethod("removeCoordinatedEventListener", new Class[] {(coordinatedEventListenerClass != null ? coordinatedEventListenerClass : (coordinatedEventListenerClass = java.lang.Class.forName("com.ibm.dse.gui.CoordinatedEventListener")))});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "removeCoordinatedEventListener", 1);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {
                new ParameterDescriptor() }
            ;
            _parameterDescriptors[0].setName("arg1");
            // The label "newListener" mirrors the add descriptor, even though this argument is the
            // listener being removed.
            _parameterDescriptors[0].setDisplayName("newListener");
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the removeDataChangedListener(DataChangedListener) Method Descriptor
 * @return removeDataChangedListener(DataChangedListener) Method Descriptor
 */
public MethodDescriptor removeDataChangedListener_comibmdseguiDataChangedListenerMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // This is resolved with the exact DataChangedListener type, shared with the
            // dataChanged event set.
            meth = this.getBeanClass().getMethod("removeDataChangedListener", new Class[] {(dataChangedListenerClass != null ? dataChangedListenerClass : (dataChangedListenerClass = java.lang.Class.forName("com.ibm.dse.gui.DataChangedListener")))});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "removeDataChangedListener", 1);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {
                new ParameterDescriptor() }
            ;
            _parameterDescriptors[0].setName("arg1");
            // The label "dcl" differs from the add descriptor's "adl"; both are free text shown by
            // tools.
            _parameterDescriptors[0].setDisplayName("dcl");
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
        // Like the add counterpart, these flags are set only when a descriptor was built. If both
        // constructors threw, they are skipped and null is returned.
        _MethodDescriptor.setExpert(true);
        _MethodDescriptor.setHidden(true);
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the setDataDirection(String) Method Descriptor
 * @return setDataDirection(String) Method Descriptor
 */
public MethodDescriptor setDataDirection_javalangStringMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // String is the exact parameter type, and stringClass is shared with setDataName,
            // setType and the dataToClear setter.
            meth = this.getBeanClass().getMethod("setDataDirection", new Class[] {(stringClass != null ? stringClass : (stringClass = java.lang.Class.forName("java.lang.String")))});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "setDataDirection", 1);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {
                new ParameterDescriptor() }
            ;
            _parameterDescriptors[0].setName("arg1");
            // "o" labels the argument here, as it does for setDataName and setDataValue.
            _parameterDescriptors[0].setDisplayName("o");
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the setDataName(String) Method Descriptor
 * @return setDataName(String) Method Descriptor
 */
public MethodDescriptor setDataName_javalangStringMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // The exact String lookup uses the same cached stringClass as the other String
            // setters.
            meth = this.getBeanClass().getMethod("setDataName", new Class[] {(stringClass != null ? stringClass : (stringClass = java.lang.Class.forName("java.lang.String")))});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "setDataName", 1);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {
                new ParameterDescriptor() }
            ;
            _parameterDescriptors[0].setName("arg1");
            _parameterDescriptors[0].setDisplayName("o");
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the setDataValue(Object) Method Descriptor
 * @return setDataValue(Object) Method Descriptor
 */
public MethodDescriptor setDataValue_javalangObjectMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // The parameter type is Object, so the exact lookup finds only setDataValue(Object).
            // The arity fallback would accept any one-argument setDataValue overload.
            meth = this.getBeanClass().getMethod("setDataValue", new Class[] {(objectClass != null ? objectClass : (objectClass = java.lang.Class.forName("java.lang.Object")))});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "setDataValue", 1);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {
                new ParameterDescriptor() }
            ;
            _parameterDescriptors[0].setName("arg1");
            _parameterDescriptors[0].setDisplayName("o");
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the setNavigationParameters(NavigationParameters) Method Descriptor
 * @return setNavigationParameters(NavigationParameters) Method Descriptor
 */
public MethodDescriptor setNavigationParameters_comibmdseguiNavigationParametersMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // The NavigationParameters Class is loaded by name into its own cache, which only this
            // builder uses.
            meth = this.getBeanClass().getMethod("setNavigationParameters", new Class[] {(navigationParametersClass != null ? navigationParametersClass : (navigationParametersClass = java.lang.Class.forName("com.ibm.dse.gui.NavigationParameters")))});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "setNavigationParameters", 1);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {
                new ParameterDescriptor() }
            ;
            _parameterDescriptors[0].setName("arg1");
            // The display name repeats the parameter's type name in lower camel case.
            _parameterDescriptors[0].setDisplayName("navigationParameters");
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the setSpPanel(SpPanel) Method Descriptor
 * @return setSpPanel(SpPanel) Method Descriptor
 */
public MethodDescriptor setSpPanel_comibmdseguiSpPanelMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // The SpPanel Class cache is shared with the spPanel property's write-method lookup.
            meth = this.getBeanClass().getMethod("setSpPanel", new Class[] {(spPanelClass != null ? spPanelClass : (spPanelClass = java.lang.Class.forName("com.ibm.dse.gui.SpPanel")))});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "setSpPanel", 1);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {
                new ParameterDescriptor() }
            ;
            _parameterDescriptors[0].setName("arg1");
            _parameterDescriptors[0].setDisplayName("spPanel");
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the setType(String) Method Descriptor
 * @return setType(String) Method Descriptor
 */
public MethodDescriptor setType_javalangStringMethodDescriptor() {
    MethodDescriptor _MethodDescriptor = null;
    try {
        Method meth = null;
        try {
            // The exact String lookup for setType shares the stringClass cache.
            meth = this.getBeanClass().getMethod("setType", new Class[] {(stringClass != null ? stringClass : (stringClass = java.lang.Class.forName("java.lang.String")))});
        } catch (Throwable exc) {
            handleException(exc);
            meth = findMethod(this.getBeanClass(), "setType", 1);
        };
        try {
            ParameterDescriptor _parameterDescriptors[] = {
                new ParameterDescriptor() }
            ;
            _parameterDescriptors[0].setName("arg1");
            // "type" labels the single String argument in tools.
            _parameterDescriptors[0].setDisplayName("type");
            _MethodDescriptor = new MethodDescriptor(meth, _parameterDescriptors);
        } catch (Throwable exc) {
            handleException(exc);
            _MethodDescriptor = new MethodDescriptor(meth);
        }
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _MethodDescriptor;
}
/**
 * Return the SpMenuBar property spPanel PropertyDescriptor
 * @return PropertyDescriptor SpMenuBar property spPanel PropertyDescriptor
 */
public PropertyDescriptor spPanelPropertyDescriptor() {
    PropertyDescriptor _PropertyDescriptor = null;
    try {
        try {
            Method _spPanelGet = null;
            try {
                // getSpPanel and setSpPanel(SpPanel) become the read and write methods. Each falls
                // back separately to a name and arity search.
                _spPanelGet = this.getBeanClass().getMethod("getSpPanel", new Class[] {});
            } catch (Throwable exc) {
                handleException(exc);
                _spPanelGet = findMethod(this.getBeanClass(), "getSpPanel", 0);
            };
            Method _spPanelSet = null;
            try {
                _spPanelSet = this.getBeanClass().getMethod("setSpPanel", new Class[] {(spPanelClass != null ? spPanelClass : (spPanelClass = java.lang.Class.forName("com.ibm.dse.gui.SpPanel")))});
            } catch (Throwable exc) {
                handleException(exc);
                _spPanelSet = findMethod(this.getBeanClass(), "setSpPanel", 1);
            };
            _PropertyDescriptor = new PropertyDescriptor("spPanel", _spPanelGet, _spPanelSet);
        } catch (Throwable exc) {
            handleException(exc);
            // This fallback uses naming rules on SpMenuBar: isSpPanel or getSpPanel, and
            // setSpPanel. If they are missing, IntrospectionException goes to the outer catch and
            // null is returned.
            _PropertyDescriptor = new PropertyDescriptor("spPanel", this.getBeanClass());
        }
        // Marked bound, which tells tools that changes to spPanel are reported through property
        // change events. The flag only describes the bean and does not itself fire anything.
        _PropertyDescriptor.setBound(true);
        _PropertyDescriptor.setDisplayName("DSE_CoordinatedPanel");
        _PropertyDescriptor.setShortDescription("The  DSECoordinatedPanel panel the button group is related to");
        // This stores a named attribute with the value false on the descriptor, readable through
        // getValue with the same key. Nothing in this class reads it back.
        _PropertyDescriptor.setValue("ivjDesignTimeProperty", (new Boolean(false)));
    } catch (Throwable exc) {
        handleException(exc);
    }
    return _PropertyDescriptor;
}
}
