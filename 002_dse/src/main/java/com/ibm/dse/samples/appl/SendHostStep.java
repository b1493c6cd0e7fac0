/*
 * Formats context data with the "hostSendFormat" format element into the "HostBuff" value, sends
 * it through the service named "host" and waits for the reply. A zero receive return code
 * unformats the reply into the context with "hostReceiveFormat"; any other code prints the
 * exchange to standard output and leaves the context as it was.
 */
package com.ibm.dse.samples.appl;

import com.ibm.dse.automaton.ext.DSEStep;
import com.ibm.dse.services.comms.CCMessage;
import com.ibm.dse.services.comms.CommonCommunicationsService;

public class SendHostStep extends DSEStep {

    /**
     * Always returns null, and setApplicationId discards its value, so no application id is held.
     */
    public String getApplicationId() {
        return null;
    }

    public void setApplicationId(String value) {
    }
    /**
     * SendHostStep constructor comment.
     */
    public SendHostStep() {
        super();
    }
    /**
     * executeStep method.
     */
    public void executeStep() throws Exception 
    {
        // Get hold of the additional services we need
        // we have the host comms service
        CommonCommunicationsService hostCommsService =
            (CommonCommunicationsService)
            getService("host");

        // Format the data
        setValueAt("HostBuff", 
                    ((com.ibm.dse.base.FormatElement)
                        getFormat("hostSendFormat")).format(
                            getContext()));

        // Send and receive data to/from the host
        CCMessage hostMsg;

        // The buffer is read back from "HostBuff", so the formatting step above must run first.
        hostMsg = hostCommsService.ccSendReceive(
                        (String)getValueAt("HostBuff"), 
                        100L);

        // A failed exchange is only printed; no exception is thrown, so executeStep still returns
        // normally.
        if (hostMsg.getReceiveRC() != 0)
        {
            System.out.println("Error: data sent : " + hostMsg.getDataSent() );
            System.out.println("       data received : " + hostMsg.getDataReceived() );
            System.out.println("       Return code : " + hostMsg.getReceiveRC() );
            System.out.println("       Timeout? : " + hostMsg.getTimeout() );
        }
        else
        {
            ((com.ibm.dse.base.FormatElement)
            getFormat("hostReceiveFormat")).unformat(
                        hostMsg.getDataReceived(), 
                        getContext());
        }            
    }
}
