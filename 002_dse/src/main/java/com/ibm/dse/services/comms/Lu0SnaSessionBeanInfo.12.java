package com.ibm.dse.services.comms;

import com.ibm.dse.base.Semaphore;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Describes the setters of the session bean for bean tools. Every descriptor method here follows
 * one pattern: an exact lookup, a fallback lookup, then a descriptor with or without parameter
 * metadata. None of them throws, so callers must accept a null result.
 */
public class Lu0SnaSessionBeanInfo extends SimpleBeanInfo {

    /**
     * The method name is the setter name plus its parameter type with the dots removed. A setter
     * taking a new type gets its own descriptor method under the same scheme.
     */
    public MethodDescriptor setFmhIncluded_booleanMethodDescriptor() {
        // This stays null whenever a failure reaches the outer catch.
        MethodDescriptor rtn=null;
        try {
            Class cls=null;
            Method method;
            ParameterDescriptor parameter=null;
            try {
                // getMethod matches declared parameter types exactly, so the primitive boolean
                // here does not find a setter declared with Boolean.
                Class[] params = {boolean.class};
                // getMethod sees only public methods, inherited ones included. The string must
                // match the bean's method name exactly; the NON-NLS marker keeps it out of
                // translation.
                method = getBeanClass().getMethod("setFmhIncluded", params);    //$NON-NLS-1$
            } catch (Throwable th) {
                // The failure is reported before the fallback runs, so it is reported even when
                // the fallback then finds the method.
                handleException(th);
                // The second argument is the parameter count and must stay equal to the length of
                // params above.
                method = findMethod(getBeanClass(), "setFmhIncluded", 1);    //$NON-NLS-1$
            }

            try {
                parameter = new ParameterDescriptor();
                // The parameter name is the generic "arg1"; the display name carries the property
                // name a tool shows.
                parameter.setName("arg1");    //$NON-NLS-1$
                parameter.setDisplayName("fmhIncluded");    //$NON-NLS-1$
                ParameterDescriptor [] parameters = {parameter};
                // If method is still null here, both MethodDescriptor constructors throw. The
                // outer catch then handles it and the method returns null.
                rtn = new MethodDescriptor(method, parameters);
            } catch (Throwable th) {
                handleException(th);
                // This fallback drops the parameter metadata but still describes the method, so a
                // tool still lists the setter.
                rtn = new MethodDescriptor(method);
            }

        }
         catch (Throwable e) {
        // This is the last handler, so no Throwable from the lookups or the descriptor building
        // leaves this method.
        handleException(e);
    }
      return rtn;
  }

public MethodDescriptor setHostApplicationName_javalangStringMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            // Only a setter declared with String matches exactly. An overload taking another type
            // is reached only through the fallback with the name and a count of 1.
            Class[] params = {String.class};
            method = getBeanClass().getMethod("setHostApplicationName", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            method = findMethod(getBeanClass(), "setHostApplicationName", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            parameter.setDisplayName("hostApplicationName");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setInUse_booleanMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            Class[] params = {boolean.class};
            method = getBeanClass().getMethod("setInUse", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            method = findMethod(getBeanClass(), "setInUse", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            parameter.setDisplayName("anuse");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setLastMessageReceived_comibmdseservicescommsLu0MessageMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            // An exact match on Lu0Message. A setter declared with a supertype or subtype of it is
            // not found here and goes to the fallback.
            Class[] params = {Lu0Message.class};
            method = getBeanClass().getMethod("setLastMessageReceived", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            method = findMethod(getBeanClass(), "setLastMessageReceived", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            parameter.setDisplayName("lastMessageReceived");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    handleException(e);
}
  return rtn;
}

/**
 * This is the only zero-argument method in the set, so its lookup, fallback count and parameter
 * array all describe no arguments.
 */
public MethodDescriptor setLastMessageReceivedDataMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        try {
            // An empty class array selects the overload with no parameters.
            Class[] params = {};
            method = getBeanClass().getMethod("setLastMessageReceivedData", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // The count 0 must agree with the empty params array above.
            method = findMethod(getBeanClass(), "setLastMessageReceivedData", 0);    //$NON-NLS-1$
        }

        try {
            // An empty array, not null, records that the method takes no arguments, so the
            // descriptor still carries parameter metadata.
            ParameterDescriptor [] parameters = {};
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setLastRuReceived_comibmdseservicescommsLu0MessageMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            // This uses the same Lu0Message type as setLastMessageReceived. Changing the setter's
            // parameter type means changing it here as well.
            Class[] params = {Lu0Message.class};
            method = getBeanClass().getMethod("setLastRuReceived", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            method = findMethod(getBeanClass(), "setLastRuReceived", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            parameter.setDisplayName("lastRuReceived");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setLastRuSent_comibmdseservicescommsLu0MessageMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            // Same exact Lu0Message lookup as the received variant. The display name below is what
            // tells the two apart in a tool.
            Class[] params = {Lu0Message.class};
            method = getBeanClass().getMethod("setLastRuSent", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            method = findMethod(getBeanClass(), "setLastRuSent", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            parameter.setDisplayName("lastRuSent");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setLastSense_javalangStringMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            // Declared with String, so a null argument is allowed by the signature; what the bean
            // does with it is up to the setter.
            Class[] params = {String.class};
            method = getBeanClass().getMethod("setLastSense", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            method = findMethod(getBeanClass(), "setLastSense", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            parameter.setDisplayName("lastSense");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setListenThreadSem_comibmdsebaseSemaphoreMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            // Semaphore comes from com.ibm.dse.base. An error while loading that class is a
            // Throwable too, so it ends in the fallback lookup by name.
            Class[] params = {Semaphore.class};
            method = getBeanClass().getMethod("setListenThreadSem", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            method = findMethod(getBeanClass(), "setListenThreadSem", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            parameter.setDisplayName("listenThreadSem");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setLuName_javalangStringMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            // Exact String lookup. The display name below must stay in step with the property name
            // the bean exposes.
            Class[] params = {String.class};
            method = getBeanClass().getMethod("setLuName", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            method = findMethod(getBeanClass(), "setLuName", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            parameter.setDisplayName("luName");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setManageResponses_booleanMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            // Primitive boolean again. A Boolean overload would be reached only through the
            // fallback.
            Class[] params = {boolean.class};
            method = getBeanClass().getMethod("setManageResponses", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            method = findMethod(getBeanClass(), "setManageResponses", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            parameter.setDisplayName("manageResponses");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setMessageToLu_booleanMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            // Same boolean pattern. The lookup string and the display name are kept separately and
            // must both be changed on a rename.
            Class[] params = {boolean.class};
            method = getBeanClass().getMethod("setMessageToLu", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            method = findMethod(getBeanClass(), "setMessageToLu", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            parameter.setDisplayName("messageToLu");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setReceivingChain_javalangStringMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            // Exact String lookup. Unlike setSendingChain, which takes a boolean, this setter is
            // described with a String parameter.
            Class[] params = {String.class};
            method = getBeanClass().getMethod("setReceivingChain", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            method = findMethod(getBeanClass(), "setReceivingChain", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            parameter.setDisplayName("receivingChain");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setResponsePendingToReceive_booleanMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            // Primitive boolean lookup; a mismatch here is reported before the fallback tries the
            // name with a count of 1.
            Class[] params = {boolean.class};
            method = getBeanClass().getMethod("setResponsePendingToReceive", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            method = findMethod(getBeanClass(), "setResponsePendingToReceive", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            parameter.setDisplayName("responsePendingToReceive");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setResponseRequired_booleanMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            // Same primitive boolean lookup as the other flag setters.
            Class[] params = {boolean.class};
            method = getBeanClass().getMethod("setResponseRequired", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            method = findMethod(getBeanClass(), "setResponseRequired", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            parameter.setDisplayName("responseRequired");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setSendingChain_booleanMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            // This setter is looked up with boolean, not String, so its descriptor method name
            // ends in _boolean.
            Class[] params = {boolean.class};
            method = getBeanClass().getMethod("setSendingChain", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            method = findMethod(getBeanClass(), "setSendingChain", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            parameter.setDisplayName("sendingChain");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setSeqNumber_javalangStringMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            // Described with a String parameter, not a numeric type, so a numeric overload is not
            // matched by the exact lookup.
            Class[] params = {String.class};
            method = getBeanClass().getMethod("setSeqNumber", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            method = findMethod(getBeanClass(), "setSeqNumber", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            parameter.setDisplayName("seqNumber");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setSessionId_javalangStringMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            // Exact String lookup. A failure leaves the descriptor without parameter metadata, or
            // null if the method cannot be found at all.
            Class[] params = {String.class};
            method = getBeanClass().getMethod("setSessionId", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            method = findMethod(getBeanClass(), "setSessionId", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            parameter.setDisplayName("sessionId");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setSessionStatus_javalangStringMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            // Exact String lookup with a count of 1 in the fallback.
            Class[] params = {String.class};
            method = getBeanClass().getMethod("setSessionStatus", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            method = findMethod(getBeanClass(), "setSessionStatus", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            parameter.setDisplayName("sessionStatus");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setTimeBetweenRetries_intMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            // int.class is the primitive type. A setter declared with Integer is not matched here
            // and only the fallback by name can find it.
            Class[] params = {int.class};
            method = getBeanClass().getMethod("setTimeBetweenRetries", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            method = findMethod(getBeanClass(), "setTimeBetweenRetries", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            // The display name repeats the property name. The parameter name stays the generic
            // "arg1" like every other descriptor here.
            parameter.setDisplayName("timeBetweenRetries");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    handleException(e);
}
  return rtn;
}

}
