/*
 * Reports the version of each class in the comms package through the static versions(), which
 * holds no state and returns a newly built array on each call. Callers may change or sort the
 * result without affecting anyone else. Every entry carries the same version string.
 */
package com.ibm.dse.services.comms;

/**
 * Provides the method "versions()" which returns a list of
 * classes and their corresponding versions.
 */
public class A_Version {
    /**
     * Build marker; its name carries the version.
     *
     * @see com.ibm.dse.services.comms.A_Version
     */
    private static void a_5530N400_() {}

    /**
     * Returns a list of classes along with their associated
     * versions.
     *
     * @return String []
     * @see com.ibm.dse.services.comms.A_Version
     */
    public static String[] versions() {
        // Entries alternate version then class name. After the last pair comes one unpaired
        // version entry, so the length is odd and a loop stepping by two must stop at length minus
        // one. A new class goes in as a version and name pair placed before that trailing entry.
        return new String[] {
            "5530N400_.0",                           "BIDReceivedEvent",
            "5530N400_.0",                           "BIDReceivedEventMulticaster",
            "5530N400_.0",                           "BIDReceivedListener",
            "5530N400_.0",                           "CCMessage",
            "5530N400_.0",                           "CommonCommunicationsService",
            "5530N400_.0",                           "CommunicationsPool",
            "5530N400_.0",                           "CommunicationsPoolService",
            "5530N400_.0",                           "ConfirmedReceivedEvent",
            "5530N400_.0",                           "ConfirmedReceivedEventMulticaster",
            "5530N400_.0",                           "ConfirmedReceivedListener",
            "5530N400_.0",                           "ConversationClosedEvent",
            "5530N400_.0",                           "ConversationClosedEventMulticaster",
            "5530N400_.0",                           "ConversationClosedListener",
            "5530N400_.0",                           "ConversationDownEvent",
            "5530N400_.0",                           "ConversationDownEventMulticaster",
            "5530N400_.0",                           "ConversationDownListener",
            "5530N400_.0",                           "ConversationEstablishedEvent",
            "5530N400_.0",                           "ConversationEstablishedEventMulticaster",
            "5530N400_.0",                           "ConversationEstablishedListener",
            "5530N400_.0",                           "ConversationHandler",
            "5530N400_.0",                           "ConversationNotEstablishedEvent",
            "5530N400_.0",                           "ConversationNotEstablishedEventMulticaster",
            "5530N400_.0",                           "ConversationNotEstablishedListener",
            "5530N400_.0",                           "DataCancelledEvent",
            "5530N400_.0",                           "DataCancelledEventMulticaster",
            "5530N400_.0",                           "DataCancelledListener",
            "5530N400_.0",                           "DataEvent",
            "5530N400_.0",                           "DataEventMulticaster",
            "5530N400_.0",                           "DataListener",
            "5530N400_.0",                           "DSECCException",
            "5530N400_.0",                           "DSELu0InternalErrorException",
            "5530N400_.0",                           "DSELu0InvalidRequestException",
            "5530N400_.0",                           "DSELu62InternalErrorException",
            "5530N400_.0",                           "DSELu62InvalidRequestException",
            "5530N400_.0",                           "ErrorReceivedEvent",
            "5530N400_.0",                           "ErrorReceivedEventMulticaster",
            "5530N400_.0",                           "ErrorReceivedListener",
            "5530N400_.0",                           "Lu0Bind",
            "5530N400_.0",                           "Lu0BindBeanInfo",
            "5530N400_.0",                           "Lu0EstablishSessionThread",
            "5530N400_.0",                           "Lu0Message",
            "5530N400_.0",                           "Lu0SnaSession",
            "5530N400_.0",                           "Lu0SnaSessionBeanInfo",
            "5530N400_.0",                           "Lu0SnaSessionService",
            "5530N400_.0",                           "Lu62AcceptConversationThread",
            "5530N400_.0",                           "Lu62ConfirmConversationThread",
            "5530N400_.0",                           "Lu62Conversation",
            "5530N400_.0",                           "Lu62ConversationService",
            "5530N400_.0",                           "Lu62ListenConversationThread",
            "5530N400_.0",                           "Lu62Message",
            "5530N400_.0",                           "LuaCommon",
            "5530N400_.0",                           "LuaFlag1",
            "5530N400_.0",                           "LuaFlag2",
            "5530N400_.0",                           "LuaRH",
            "5530N400_.0",                           "LuaTH",
            "5530N400_.0",                           "MessageCancelledEvent",
            "5530N400_.0",                           "MessageCancelledEventMulticaster",
            "5530N400_.0",                           "MessageCancelledListener",
            "5530N400_.0",                           "MessageEvent",
            "5530N400_.0",                           "MessageEventMulticaster",
            "5530N400_.0",                           "MessageListener",
            "5530N400_.0",                           "NegativeResponseEvent",
            "5530N400_.0",                           "NegativeResponseEventMulticaster",
            "5530N400_.0",                           "NegativeResponseListener",
            "5530N400_.0",                           "PositiveResponseEvent",
            "5530N400_.0",                           "PositiveResponseEventMulticaster",
            "5530N400_.0",                           "PositiveResponseListener",
            "5530N400_.0",                           "SessionClosedEvent",
            "5530N400_.0",                           "SessionClosedEventMulticaster",
            "5530N400_.0",                           "SessionClosedListener",
            "5530N400_.0",                           "SessionDownEvent",
            "5530N400_.0",                           "SessionDownEventMulticaster",
            "5530N400_.0",                           "SessionDownHandler",
            "5530N400_.0",                           "SessionDownListener",
            "5530N400_.0",                           "SessionEstablishedEvent",
            "5530N400_.0",                           "SessionEstablishedEventMulticaster",
            "5530N400_.0",                           "SessionEstablishedHandler",
            "5530N400_.0",                           "SessionEstablishedListener",
            "5530N400_.0",                           "SessionMessageHandler",
            "5530N400_.0",                           "SessionNegativeResponseHandler",
            "5530N400_.0",                           "SessionNotEstablishedEvent",
            "5530N400_.0",                           "SessionNotEstablishedEventMulticaster",
            "5530N400_.0",                           "SessionNotEstablishedListener",
            "5530N400_.0",                           "SessionPositiveResponseHandler",
            "5530N400_.0",                           "SessionUnsolicitedMessageHandler",
            "5530N400_.0",                           "UnsolicitedMessageCancelledEvent",
            "5530N400_.0",                           "UnsolicitedMessageCancelledEventMulticaster",
            "5530N400_.0",                           "UnsolicitedMessageCancelledListener",
            "5530N400_.0",                           "UnsolicitedMessageEvent",
            "5530N400_.0",                           "UnsolicitedMessageEventMulticaster",
            "5530N400_.0",                           "UnsolicitedMessageListener",
            "5530N400_.0",
	};
    }

}
