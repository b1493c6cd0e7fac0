package com.ibm.dse.services.comms;

import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Supplies bean descriptors one at a time through public accessors. Nothing is cached, so each
 * call repeats the reflective lookup. Every failure, including Errors, is caught and passed to
 * handleException instead of propagating.
 */
public class Lu0SnaSessionBeanInfo extends SimpleBeanInfo {

    /**
     * Descriptor for send(Context, FormatElement). An exact-signature lookup is tried first, then
     * a fallback by name and count.
     */
    public MethodDescriptor send_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor() {
        try {
            Method mth = null;
            try {
                Class[] args = new Class[2];
                args[0] = com.ibm.dse.base.Context.class;
                args[1] = com.ibm.dse.base.FormatElement.class;
                // getMethod sees only public methods, inherited ones included. It needs the exact
                // parameter types in this order.
                mth = getBeanClass().getMethod("send", args);
            } catch (Throwable exc) {
                handleException(exc);
                // The fallback matches only by name and parameter count. send(Context,
                // FormatElement) and send(Context, String) both take two parameters, so this
                // lookup cannot tell them apart and may resolve to either.
                mth = findMethod(getBeanClass(), "send", 2);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[2];
                descriptors[0] = new ParameterDescriptor();
                // The name is positional. The display name is the label that tools present for the
                // parameter.
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aContext");
                descriptors[1] = new ParameterDescriptor();
                descriptors[1].setName("arg2");
                descriptors[1].setDisplayName("aFormat");
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                // If the named parameters cannot be attached, the method is still exposed without
                // parameter descriptors.
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        // Reached only when both descriptor constructions failed, so callers must handle null.
        return null;
    }

    /**
     * Descriptor for send(Context, String). It is built the same way as the FormatElement overload
     * and differs only in the second parameter type and its label.
     */
    public MethodDescriptor send_comibmdsebaseContext_javalangStringMethodDescriptor() {
        try {
            Method mth = null;
            try {
                Class[] args = new Class[2];
                args[0] = com.ibm.dse.base.Context.class;
                args[1] = String.class;
                mth = getBeanClass().getMethod("send", args);
            } catch (Throwable exc) {
                handleException(exc);
                // A count of 2 fits both two-argument send overloads, so this fallback may return
                // the FormatElement variant.
                mth = findMethod(getBeanClass(), "send", 2);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[2];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aContext");
                descriptors[1] = new ParameterDescriptor();
                descriptors[1].setName("arg2");
                // Here "aFormatName" marks the String overload, so tools can tell it apart from
                // the FormatElement one labelled "aFormat".
                descriptors[1].setDisplayName("aFormatName");
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return null;
    }

    /**
     * Descriptor for the one-argument send(String). A count of 1 cannot collide with the
     * two-argument send overloads.
     */
    public MethodDescriptor send_javalangStringMethodDescriptor() {
        try {
            Method mth = null;
            try {
                Class[] args = new Class[1];
                args[0] = String.class;
                mth = getBeanClass().getMethod("send", args);
            } catch (Throwable exc) {
                handleException(exc);
                mth = findMethod(getBeanClass(), "send", 1);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[1];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aString");
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return null;
    }

    public MethodDescriptor sendCancelMethodDescriptor() {
        try {
            Method mth = null;
            try {
                // An empty type array selects the no-argument sendCancel.
                Class[] args = new Class[0];
                mth = getBeanClass().getMethod("sendCancel", args);
            } catch (Throwable exc) {
                handleException(exc);
                mth = findMethod(getBeanClass(), "sendCancel", 0);
            }
            try {
                // An empty array matches the zero arity, so both construction paths yield an
                // equivalent descriptor.
                ParameterDescriptor[] descriptors = new ParameterDescriptor[0];
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return null;
    }

    /**
     * Descriptor for sendCommand(String), shown to tools with the parameter label "aCommand".
     */
    public MethodDescriptor sendCommand_javalangStringMethodDescriptor() {
        try {
            Method mth = null;
            try {
                Class[] args = new Class[1];
                args[0] = String.class;
                mth = getBeanClass().getMethod("sendCommand", args);
            } catch (Throwable exc) {
                handleException(exc);
                mth = findMethod(getBeanClass(), "sendCommand", 1);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[1];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aCommand");
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return null;
    }

    /**
     * Descriptor for sendData(String). It is labelled like send(String) but is a separate method.
     */
    public MethodDescriptor sendData_javalangStringMethodDescriptor() {
        try {
            Method mth = null;
            try {
                Class[] args = new Class[1];
                args[0] = String.class;
                mth = getBeanClass().getMethod("sendData", args);
            } catch (Throwable exc) {
                handleException(exc);
                mth = findMethod(getBeanClass(), "sendData", 1);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[1];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aString");
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return null;
    }

    /**
     * Descriptor for sendFic(Context, FormatElement). It follows the same lookup and fallback
     * order as send.
     */
    public MethodDescriptor sendFic_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor() {
        try {
            Method mth = null;
            try {
                Class[] args = new Class[2];
                args[0] = com.ibm.dse.base.Context.class;
                args[1] = com.ibm.dse.base.FormatElement.class;
                mth = getBeanClass().getMethod("sendFic", args);
            } catch (Throwable exc) {
                handleException(exc);
                // A count of 2 fits both two-argument sendFic overloads.
                mth = findMethod(getBeanClass(), "sendFic", 2);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[2];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aContext");
                descriptors[1] = new ParameterDescriptor();
                descriptors[1].setName("arg2");
                descriptors[1].setDisplayName("aFormat");
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return null;
    }

    public MethodDescriptor sendFic_comibmdsebaseContext_javalangStringMethodDescriptor() {
        try {
            Method mth = null;
            try {
                Class[] args = new Class[2];
                args[0] = com.ibm.dse.base.Context.class;
                args[1] = String.class;
                mth = getBeanClass().getMethod("sendFic", args);
            } catch (Throwable exc) {
                handleException(exc);
                // A count of 2 fits both two-argument sendFic overloads, so the String variant is
                // not guaranteed here.
                mth = findMethod(getBeanClass(), "sendFic", 2);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[2];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aContext");
                descriptors[1] = new ParameterDescriptor();
                descriptors[1].setName("arg2");
                descriptors[1].setDisplayName("aFormatName");
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return null;
    }

    /**
     * Descriptor for the one-argument sendFic(String). A count of 1 keeps the fallback
     * unambiguous.
     */
    public MethodDescriptor sendFic_javalangStringMethodDescriptor() {
        try {
            Method mth = null;
            try {
                Class[] args = new Class[1];
                args[0] = String.class;
                mth = getBeanClass().getMethod("sendFic", args);
            } catch (Throwable exc) {
                handleException(exc);
                mth = findMethod(getBeanClass(), "sendFic", 1);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[1];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aString");
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return null;
    }

    /**
     * Descriptor for the sendingChain property, built from explicit getter and setter lookups and
     * marked bound.
     */
    public PropertyDescriptor sendingChainPropertyDescriptor() {
        // Starting from null means a total failure returns null rather than a half-built
        // descriptor.
        PropertyDescriptor desc = null;
        try {
            try {
                Method get = null;
                try {
                    Class[] args0 = new Class[0];
                    get = getBeanClass().getMethod("getSendingChain", args0);
                } catch (Throwable ex) {
                    handleException(ex);
                    // Any failure in the exact lookup falls back to a count-based search. A null
                    // getter still reaches the descriptor constructor.
                    get = findMethod(getBeanClass(), "getSendingChain", 0);
                }
                Method set = null;
                try {
                    Class[] args1 = new Class[1];
                    // The setter is matched with primitive boolean. A setSendingChain(Boolean)
                    // would not match and could only be reached through the count-based fallback.
                    args1[0] = boolean.class;
                    set = getBeanClass().getMethod("setSendingChain", args1);
                } catch (Throwable ex) {
                    handleException(ex);
                    set = findMethod(getBeanClass(), "setSendingChain", 1);
                }
                // The descriptor constructor checks that the getter takes no arguments and that
                // the setter's parameter matches the getter's type. A mismatch throws and sends
                // control to the convention-based fallback.
                desc = new PropertyDescriptor("sendingChain", get, set);
            } catch (Throwable exc) {
                handleException(exc);
                // This is the last resort when the explicit accessors fail. The class-based
                // constructor finds accessors by naming convention: setSendingChain, and
                // isSendingChain or getSendingChain. If it also throws, desc stays null, setBound
                // is skipped, and null is returned.
                desc = new PropertyDescriptor("sendingChain", getBeanClass());
            }
            // This only declares the property as bound to tools. It does not make the bean fire
            // property change events.
            desc.setBound(true);
        } catch (Throwable exc) {
            handleException(exc);
        }
        return desc;
    }

    /**
     * Descriptor for sendLic(Context, FormatElement), built the same way as the sendFic and send
     * variants.
     */
    public MethodDescriptor sendLic_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor() {
        try {
            Method mth = null;
            try {
                Class[] args = new Class[2];
                args[0] = com.ibm.dse.base.Context.class;
                args[1] = com.ibm.dse.base.FormatElement.class;
                mth = getBeanClass().getMethod("sendLic", args);
            } catch (Throwable exc) {
                handleException(exc);
                // A count of 2 fits both two-argument sendLic overloads.
                mth = findMethod(getBeanClass(), "sendLic", 2);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[2];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aContext");
                descriptors[1] = new ParameterDescriptor();
                descriptors[1].setName("arg2");
                descriptors[1].setDisplayName("aFormat");
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return null;
    }

    public MethodDescriptor sendLic_comibmdsebaseContext_javalangStringMethodDescriptor() {
        try {
            Method mth = null;
            try {
                Class[] args = new Class[2];
                args[0] = com.ibm.dse.base.Context.class;
                args[1] = String.class;
                mth = getBeanClass().getMethod("sendLic", args);
            } catch (Throwable exc) {
                handleException(exc);
                // A count of 2 fits both two-argument sendLic overloads, so the String variant is
                // not guaranteed here.
                mth = findMethod(getBeanClass(), "sendLic", 2);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[2];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aContext");
                descriptors[1] = new ParameterDescriptor();
                descriptors[1].setName("arg2");
                descriptors[1].setDisplayName("aFormatName");
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return null;
    }

    /**
     * Descriptor for the one-argument sendLic(String).
     */
    public MethodDescriptor sendLic_javalangStringMethodDescriptor() {
        try {
            Method mth = null;
            try {
                Class[] args = new Class[1];
                args[0] = String.class;
                mth = getBeanClass().getMethod("sendLic", args);
            } catch (Throwable exc) {
                handleException(exc);
                mth = findMethod(getBeanClass(), "sendLic", 1);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[1];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aString");
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return null;
    }

    /**
     * Descriptor for sendMic(Context, FormatElement). It mirrors the sendLic pair.
     */
    public MethodDescriptor sendMic_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor() {
        try {
            Method mth = null;
            try {
                Class[] args = new Class[2];
                args[0] = com.ibm.dse.base.Context.class;
                args[1] = com.ibm.dse.base.FormatElement.class;
                mth = getBeanClass().getMethod("sendMic", args);
            } catch (Throwable exc) {
                handleException(exc);
                // A count of 2 fits both two-argument sendMic overloads.
                mth = findMethod(getBeanClass(), "sendMic", 2);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[2];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aContext");
                descriptors[1] = new ParameterDescriptor();
                descriptors[1].setName("arg2");
                descriptors[1].setDisplayName("aFormat");
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return null;
    }

    public MethodDescriptor sendMic_comibmdsebaseContext_javalangStringMethodDescriptor() {
        try {
            Method mth = null;
            try {
                Class[] args = new Class[2];
                args[0] = com.ibm.dse.base.Context.class;
                args[1] = String.class;
                mth = getBeanClass().getMethod("sendMic", args);
            } catch (Throwable exc) {
                handleException(exc);
                // A count of 2 fits both two-argument sendMic overloads, so the String variant is
                // not guaranteed here.
                mth = findMethod(getBeanClass(), "sendMic", 2);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[2];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aContext");
                descriptors[1] = new ParameterDescriptor();
                descriptors[1].setName("arg2");
                descriptors[1].setDisplayName("aFormatName");
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            handleException(exc);
        }
        return null;
    }
}
