/*
 * Declares a communications service that sends one or many string messages to a logical terminal.
 * A send can be one-way, or it can wait up to a timeout for an ITOCMessage reply, and the service
 * can acknowledge or reject with sendACK and sendNACK. It extends the common communications
 * service contract and adds byte flag constants and attribute-name strings whose values equal
 * their own names. initInstance is the only method declared to throw DSECCException, and terminate
 * declares no exceptions.
 */
package com.ibm.dse.services.itoc;

import com.ibm.dse.services.comms.CommonCommunicationsService;
import com.ibm.dse.services.comms.DSECCException;

import java.io.IOException;

public interface ITOCConnectionService extends CommonCommunicationsService {
    
    /**
     * CONFIRM, MODE1, MODE0 and MFS_YES each use a different bit (0x01, 0x20, 0x40, 0x08), so
     * OR-ing any of them together causes no overlap; NONE and MFS_NO are both zero.
     */
    public final static byte CONFIRM = 0x01;
    public final static byte NONE = 0x00;
    public final static byte MODE1 = 0x20;
    public final static byte MODE0 = 0x40;
    public final static byte MFS_YES = 0x08;
    public final static byte MFS_NO = 0x00;
    public final static String LISTEN_THREAD = "listen";
    public final static String UNSOLICITED="UNSOLICITED";
    
    //
    // Attribute names
    //
    public static final String synchronousMode = "synchronousMode";
    public static final String requestMFS = "requestMFS";
    public static final String automaticACK = "automaticACK";
    public static final String sendOnly = "sendOnly";
    public static final String commitMode = "commitMode";
    public static final String userId = "userId";
    public static final String transaction = "transaction";
    public static final String password = "password";
    public static final String SAFgroupName = "SAFgroupName";
    public static final String clientId = "clientId";
    public static final String synchLevel   = "synchLevel";
    public static final String lterm = "lterm";
    public static final String hostName = "hostName";
    public static final String dataStoreName = "dataStoreName";
    public static final String port = "port";
    public static final String version = "version";
    public static final String receiveOnlyTimeout = "receiveOnlyTimeout";
    public final static String enabled = "enabled";
    
    //
    // The marker
    // for this interface
    public final static int marker = 0;
    
    public void initInstance() throws DSECCException;
    /**
     * Both send and sendReceive have an array overload and a single-string overload, and each
     * takes the logical terminal as its first argument.
     */
    public void send(String logicalTerminal, String ITOCMessages[])
            throws IOException, Exception;
    public void send(String logicalTerminal, String ITOCMessage)
            throws IOException, Exception;
    public void sendACK() throws IOException, Exception;
    public void sendNACK() throws IOException;
    /**
     * The timeout is a long that is passed straight through, and the reply, including its timeout
     * flag, comes back as an ITOCMessage.
     */
    public ITOCMessage sendReceive(String logicalTerminal,String ITOCMessages[], long timeout) 
            throws IOException, Exception;
    public ITOCMessage sendReceive(String logicalTerminal, String ITOCMessage, long timeout)
            throws IOException, Exception;
    public void setUserExit(String userExitName);
    public void terminate();
    
}
