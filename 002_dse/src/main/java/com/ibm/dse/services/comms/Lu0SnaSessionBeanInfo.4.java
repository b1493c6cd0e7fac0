package com.ibm.dse.services.comms;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Explicit bean metadata for the class returned by getBeanClass(). Each descriptor helper catches
 * every Throwable and returns null. A lookup failure therefore shows up as a null entry in the
 * arrays below rather than as an exception.
 */
public class Lu0SnaSessionBeanInfo extends SimpleBeanInfo {

    /**
     * Builds the descriptor for the no-argument getter "getFmhIncluded". The lookup tries
     * getMethod first, then findMethod. The descriptor is built with an empty parameter list,
     * falling back to the plain constructor. If every path fails, the result is null.
     */
    public MethodDescriptor getFmhIncludedMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                // The empty Class array means only a zero-parameter overload matches. getMethod
                // sees public methods, including inherited ones, and throws if none has this exact
                // name and signature.
                method = getBeanClass().getMethod("getFmhIncluded", new Class[] {});
            }
            catch (Throwable t) {
                // The failure is reported before the fallback is tried, so it is recorded even
                // when the fallback succeeds. If findMethod throws too, control jumps to the outer
                // catch and descriptor stays null.
                handleException(t);
                // The 0 matches the empty parameter type list above. Keep the two in step if the
                // getter's signature changes.
                method = findMethod(getBeanClass(), "getFmhIncluded", 0);
            }
            try {
                // The array length must equal the method's parameter count. Zero here matches the
                // no-argument getter.
                ParameterDescriptor[] parameterDescriptors = { };
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                // The one-argument form carries no parameter metadata. A null method makes both
                // constructors throw NullPointerException, so that case also ends in the outer
                // catch.
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            // Every unrecovered failure ends here, so callers get null instead of an exception.
            handleException(t);
        }
        // Null when neither lookup nor construction succeeded. getMethodDescriptors places this
        // value in its array unchecked.
        return descriptor;
    }

    /**
     * Same lookup and fallback order as getFmhIncludedMethodDescriptor, for
     * "getHostApplicationName". Returns null if it cannot be resolved.
     */
    public MethodDescriptor getHostApplicationNameMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                method = getBeanClass().getMethod("getHostApplicationName", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "getHostApplicationName", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return descriptor;
    }

    /**
     * Descriptor for the no-argument getter "getInUse". It follows the same two-step lookup and
     * returns null on total failure.
     */
    public MethodDescriptor getInUseMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                method = getBeanClass().getMethod("getInUse", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "getInUse", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return descriptor;
    }

    /**
     * Descriptor for "getLastMessageReceived", using the getMethod, then findMethod, order. A null
     * result is passed through to getMethodDescriptors unchanged.
     */
    public MethodDescriptor getLastMessageReceivedMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                method = getBeanClass().getMethod("getLastMessageReceived", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "getLastMessageReceived", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return descriptor;
    }

    /**
     * Descriptor for "getLastRuReceived". The empty parameter arrays in both lookups assume the
     * getter takes no arguments.
     */
    public MethodDescriptor getLastRuReceivedMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                method = getBeanClass().getMethod("getLastRuReceived", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "getLastRuReceived", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return descriptor;
    }

    /**
     * Descriptor for "getLastRuSent". Failures are reported through handleException and yield null
     * rather than propagating.
     */
    public MethodDescriptor getLastRuSentMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                method = getBeanClass().getMethod("getLastRuSent", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "getLastRuSent", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return descriptor;
    }

    /**
     * Descriptor for "getLastSense", built the same way. The name string must match the getter
     * exactly, since reflection does no fuzzy matching.
     */
    public MethodDescriptor getLastSenseMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                method = getBeanClass().getMethod("getLastSense", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "getLastSense", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return descriptor;
    }

    /**
     * Descriptor for "getListenThreadSem". Same two-step lookup, with null on failure.
     */
    public MethodDescriptor getListenThreadSemMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                method = getBeanClass().getMethod("getListenThreadSem", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "getListenThreadSem", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return descriptor;
    }

    /**
     * Descriptor for "getLuName". Same pattern: an exact-signature lookup first, then the
     * findMethod fallback with a count of 0.
     */
    public MethodDescriptor getLuNameMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                method = getBeanClass().getMethod("getLuName", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "getLuName", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return descriptor;
    }

    /**
     * Descriptor for "getManageResponses". It returns null if the method cannot be resolved or no
     * descriptor can be built.
     */
    public MethodDescriptor getManageResponsesMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                method = getBeanClass().getMethod("getManageResponses", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "getManageResponses", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return descriptor;
    }

    /**
     * Descriptor for "getMessageToLu". Same lookup and fallback order as the other getter helpers.
     */
    public MethodDescriptor getMessageToLuMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                method = getBeanClass().getMethod("getMessageToLu", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "getMessageToLu", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return descriptor;
    }

    /**
     * Explicit method list, kept in alphabetical order by method name. Overloads are told apart by
     * helper names that encode their parameter types. A public method gets listed only if it has a
     * helper call here. Individual entries may be null when a helper could not resolve its method.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            MethodDescriptor methodDescriptors[] = {
                addBIDReceivedListener_comibmdseservicescommsBIDReceivedListenerMethodDescriptor(),
                addMessageCancelledListener_comibmdseservicescommsMessageCancelledListenerMethodDescriptor(),
                addMessageListener_comibmdseservicescommsMessageListenerMethodDescriptor(),
                addNegativeResponseListener_comibmdseservicescommsNegativeResponseListenerMethodDescriptor(),
                addPositiveResponseListener_comibmdseservicescommsPositiveResponseListenerMethodDescriptor(),
                addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(),
                addSessionClosedListener_comibmdseservicescommsSessionClosedListenerMethodDescriptor(),
                addSessionDownListener_comibmdseservicescommsSessionDownListenerMethodDescriptor(),
                addSessionEstablishedListener_comibmdseservicescommsSessionEstablishedListenerMethodDescriptor(),
                addSessionNotEstablishedListener_comibmdseservicescommsSessionNotEstablishedListenerMethodDescriptor(),
                addUnsolicitedMessageCancelledListener_comibmdseservicescommsUnsolicitedMessageCancelledListenerMethodDescriptor(),
                addUnsolicitedMessageListener_comibmdseservicescommsUnsolicitedMessageListenerMethodDescriptor(),
                bidMethodDescriptor(),
                closeMethodDescriptor(),
                closeSessionMethodDescriptor(),
                create_comibmdsebaseHashtableMethodDescriptor(),
                destroyMethodDescriptor(),
                dispatchEvent_comibmdsebaseDSEEventObjectMethodDescriptor(),
                establishSessionMethodDescriptor(),
                fireMessage_comibmdseservicescommsMessageEventMethodDescriptor(),
                firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor(),
                getAutomaticSessionEstablishmentMethodDescriptor(),
                getBIDManagedMethodDescriptor(),
                getBindMethodDescriptor(),
                getChainingMethodDescriptor(),
                getClosedEventNameMethodDescriptor(),
                getCloseIssuedMethodDescriptor(),
                getCompressionMethodDescriptor(),
                getDataReadySemMethodDescriptor(),
                getDataReceivedEventNameMethodDescriptor(),
                getDefaultCodeSetMethodDescriptor(),
                getDefiniteResponseSolicitedMethodDescriptor(),
                getEndBracketSentMethodDescriptor(),
                getErrorReceivedEventNameMethodDescriptor(),
                getEstablishSessionRetriesMethodDescriptor(),
                getFmhHeaderSentMethodDescriptor(),
                getFmhIncludedMethodDescriptor(),
                getHostApplicationNameMethodDescriptor(),
                getInUseMethodDescriptor(),
                getLastMessageReceivedMethodDescriptor(),
                getLastRuReceivedMethodDescriptor(),
                getLastRuSentMethodDescriptor(),
                getLastSenseMethodDescriptor(),
                getListenThreadSemMethodDescriptor(),
                getLuNameMethodDescriptor(),
                getManageResponsesMethodDescriptor(),
                getMessageToLuMethodDescriptor(),
                getOpenedEventNameMethodDescriptor(),
                getReceivingChainMethodDescriptor(),
                getResponsePendingToReceiveMethodDescriptor(),
                getResponseRequiredMethodDescriptor(),
                getSendingChainMethodDescriptor(),
                getSeqNumberMethodDescriptor(),
                getSessionIdMethodDescriptor(),
                getSessionStatusMethodDescriptor(),
                getTimeBetweenRetriesMethodDescriptor(),
                handleEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor(),
                handleEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor(),
                initInstanceMethodDescriptor(),
                initMethodDescriptor(),
                isFreeMethodDescriptor(),
                isOfflineMethodDescriptor(),
                messageReceived_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor(),
                messageReceived_comibmdsebaseContext_javalangStringMethodDescriptor(),
                messageReceivedMethodDescriptor(),
                openMethodDescriptor(),
                peekMessageReceivedMethodDescriptor(),
                readMethodDescriptor(),
                receive_long_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor(),
                receive_long_comibmdsebaseContext_javalangStringMethodDescriptor(),
                receive_longMethodDescriptor(),
                receiveData_longMethodDescriptor(),
                removeBIDReceivedListener_comibmdseservicescommsBIDReceivedListenerMethodDescriptor(),
                removeMessageCancelledListener_comibmdseservicescommsMessageCancelledListenerMethodDescriptor(),
                removeMessageListener_comibmdseservicescommsMessageListenerMethodDescriptor(),
                removeNegativeResponseListener_comibmdseservicescommsNegativeResponseListenerMethodDescriptor(),
                removePositiveResponseListener_comibmdseservicescommsPositiveResponseListenerMethodDescriptor(),
                removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(),
                removeSessionClosedListener_comibmdseservicescommsSessionClosedListenerMethodDescriptor(),
                removeSessionDownListener_comibmdseservicescommsSessionDownListenerMethodDescriptor(),
                removeSessionEstablishedListener_comibmdseservicescommsSessionEstablishedListenerMethodDescriptor(),
                removeSessionNotEstablishedListener_comibmdseservicescommsSessionNotEstablishedListenerMethodDescriptor(),
                removeUnsolicitedMessageCancelledListener_comibmdseservicescommsUnsolicitedMessageCancelledListenerMethodDescriptor(),
                removeUnsolicitedMessageListener_comibmdseservicescommsUnsolicitedMessageListenerMethodDescriptor(),
                runMethodDescriptor(),
                send_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor(),
                send_comibmdsebaseContext_javalangStringMethodDescriptor(),
                send_javalangStringMethodDescriptor(),
                sendCancelMethodDescriptor(),
                sendCommand_javalangStringMethodDescriptor(),
                sendData_javalangStringMethodDescriptor(),
                sendFic_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor(),
                sendFic_comibmdsebaseContext_javalangStringMethodDescriptor(),
                sendFic_javalangStringMethodDescriptor(),
                sendLic_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor(),
                sendLic_comibmdsebaseContext_javalangStringMethodDescriptor(),
                sendLic_javalangStringMethodDescriptor(),
                sendMic_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor(),
                sendMic_comibmdsebaseContext_javalangStringMethodDescriptor(),
                sendMic_javalangStringMethodDescriptor(),
                sendNegativeResponse_javalangStringMethodDescriptor(),
                sendPositiveResponseMethodDescriptor(),
                sendReadyToReceiveMethodDescriptor(),
                sendReceive_javalangString_longMethodDescriptor(),
                setAutomaticSessionEstablishment_booleanMethodDescriptor(),
                setBIDManaged_booleanMethodDescriptor(),
                setBindMethodDescriptor(),
                setChaining_booleanMethodDescriptor(),
                setCompression_booleanMethodDescriptor(),
                setDataReadySem_comibmdsebaseSemaphoreMethodDescriptor(),
                setDefaultCodeSet_javalangStringMethodDescriptor(),
                setDefiniteResponseSolicited_booleanMethodDescriptor(),
                setEndBracketSent_booleanMethodDescriptor(),
                setEstablishSessionRetries_intMethodDescriptor(),
                setFmhHeaderSent_booleanMethodDescriptor(),
                setFmhIncluded_booleanMethodDescriptor(),
                setHostApplicationName_javalangStringMethodDescriptor(),
                setInUse_booleanMethodDescriptor(),
                setLastMessageReceived_comibmdseservicescommsLu0MessageMethodDescriptor(),
                setLastMessageReceivedDataMethodDescriptor(),
                setLastRuReceived_comibmdseservicescommsLu0MessageMethodDescriptor(),
                setLastRuSent_comibmdseservicescommsLu0MessageMethodDescriptor(),
                setLastSense_javalangStringMethodDescriptor(),
                setListenThreadSem_comibmdsebaseSemaphoreMethodDescriptor(),
                setLuName_javalangStringMethodDescriptor(),
                setManageResponses_booleanMethodDescriptor(),
                setMessageToLu_booleanMethodDescriptor(),
                setReceivingChain_javalangStringMethodDescriptor(),
                setResponsePendingToReceive_booleanMethodDescriptor(),
                setResponseRequired_booleanMethodDescriptor(),
                setSendingChain_booleanMethodDescriptor(),
                setSeqNumber_javalangStringMethodDescriptor(),
                setSessionId_javalangStringMethodDescriptor(),
                setSessionStatus_javalangStringMethodDescriptor(),
                setTimeBetweenRetries_intMethodDescriptor(),
                stopHandlingEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor(),
                stopHandlingEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor(),
                terminateMethodDescriptor(),
                write_comibmdseservicescommsLuaCommonMethodDescriptor(),
            };
            // Returns the full list, including any null entries from helpers that failed.
            return methodDescriptors;
        }
        catch( Throwable t ) {
            handleException (t);
            // For BeanInfo, a null return asks the introspector to analyse the class by reflection
            // instead. One uncaught failure in any helper therefore replaces the whole explicit
            // list, not just one entry.
            return null;
        }
    }

    /**
     * Descriptor for "getOpenedEventName". Same getMethod-then-findMethod order, with null on
     * failure.
     */
    public MethodDescriptor getOpenedEventNameMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                method = getBeanClass().getMethod("getOpenedEventName", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "getOpenedEventName", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return descriptor;
    }

    /**
     * Explicit property list, alphabetical by property name. It is independent of the method list
     * above: a property here does not require its accessor to appear in getMethodDescriptors, and
     * the reverse also holds.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor properties[] = {
                automaticSessionEstablishmentPropertyDescriptor(),
                BIDManagedPropertyDescriptor(),
                bindPropertyDescriptor(),
                chainingPropertyDescriptor(),
                closedEventNamePropertyDescriptor(),
                closeIssuedPropertyDescriptor(),
                compressionPropertyDescriptor(),
                dataReadySemPropertyDescriptor(),
                dataReceivedEventNamePropertyDescriptor(),
                defaultCodeSetPropertyDescriptor(),
                definiteResponseSolicitedPropertyDescriptor(),
                endBracketSentPropertyDescriptor(),
                errorReceivedEventNamePropertyDescriptor(),
                establishSessionRetriesPropertyDescriptor(),
                fmhHeaderSentPropertyDescriptor(),
                fmhIncludedPropertyDescriptor(),
                freePropertyDescriptor(),
                hostApplicationNamePropertyDescriptor(),
                inUsePropertyDescriptor(),
                lastMessageReceivedPropertyDescriptor(),
                lastRuReceivedPropertyDescriptor(),
                lastRuSentPropertyDescriptor(),
                lastSensePropertyDescriptor(),
                listenThreadSemPropertyDescriptor(),
                luNamePropertyDescriptor(),
                manageResponsesPropertyDescriptor(),
                messageToLuPropertyDescriptor(),
                offlinePropertyDescriptor(),
                openedEventNamePropertyDescriptor(),
                receivingChainPropertyDescriptor(),
                responsePendingToReceivePropertyDescriptor(),
                responseRequiredPropertyDescriptor(),
                sendingChainPropertyDescriptor(),
                seqNumberPropertyDescriptor(),
                sessionIdPropertyDescriptor(),
                sessionStatusPropertyDescriptor(),
                synchronousModePropertyDescriptor(),
                timeBetweenRetriesPropertyDescriptor(),
            };
            // Entries may be null if a property helper returned null.
            return properties;
        }
        catch( Throwable t ) {
            handleException (t);
            // A null return makes introspection fall back to automatic property discovery, so the
            // explicit list above is ignored entirely after any uncaught failure.
            return null;
        }
    }

    /**
     * Descriptor for "getReceivingChain". It expects a no-argument getter and returns null if none
     * is found.
     */
    public MethodDescriptor getReceivingChainMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                method = getBeanClass().getMethod("getReceivingChain", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "getReceivingChain", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return descriptor;
    }

    /**
     * Descriptor for "getResponsePendingToReceive". Same two-step lookup and constructor fallback
     * as the other getter helpers, with null as the failure result.
     */
    public MethodDescriptor getResponsePendingToReceiveMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                method = getBeanClass().getMethod("getResponsePendingToReceive", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "getResponsePendingToReceive", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return descriptor;
    }
}
