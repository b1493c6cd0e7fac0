package com.ibm.dse.appl.forwarding.server;

import com.ibm.dse.appl.forwarding.base.ForwardDataConstants;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Operation;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.comms.CCMessage;
import com.ibm.dse.services.comms.CommonCommunicationsService;
import com.ibm.dse.services.comms.DSECCException;

/**
 * Sends the stored transaction buffer of an operation to the host and
 * maps the host reply to a forwarding return code.
 */

public class ForwardSupport implements Forwarder
{
    private static String copyright = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor";
    /**
     * Reset from the operation on every forward call, so it reflects the most recent call.
     */
    private boolean debugFlag; //set to true if debug statement should be outputted 

    /**
     * Outputs a debug message when debugging is on; exceptions are always printed.
     * @param obj The error message or the exception.
     */
    private void debug(Object obj)
    {
        // Strings print only when debugging is on. DSEException objects always print their stack
        // trace.
        if(debugFlag==true && (obj instanceof String))
        System.err.println(obj);
        else if(obj instanceof DSEException)
        {
        ((DSEException)obj).printStackTrace(System.err);
        }
    }

public int forward(CommonCommunicationsService usws, Operation op) throws DSEException
{
	CCMessage ccRec;
	String buffer = "";

	try{
		// Any case of "true" turns debugging on. A missing debug field leaves it off.
		debugFlag = "true".equalsIgnoreCase((String)op.getValueAt(ForwardDataConstants.DEBUG_FLAG));

	}catch (DSEObjectNotFoundException e)
	{
		Trace.trace(2,"Debug information is not available");
		debugFlag = false;
	}
  	try
  	{
		buffer=(String)op.getValueAt(ForwardDataConstants.FORWARD_BUFFER);
    	// Waits for the reply with a limit of 10000 passed to ccSendReceive.
    	ccRec = usws.ccSendReceive(buffer,10000L);
		String bufferFromHost;

        // On timeout the fixed reply is unformatted in place of host data. This way the
        // operation's reply fields are filled even when the call times out or is rejected.
        if(ccRec.getTimeout())bufferFromHost = ForwardDataConstants.TIMEOUT_TRX_REPLY;
        else bufferFromHost = ccRec.getDataReceived();
		((FormatElement)op.getFormats().get(ForwardDataConstants.HOST_RECEIVE_FORMAT_NAME)).unformat(bufferFromHost,op);

    	 debug(bufferFromHost);

        // Checked in order: timeout, then the adapter receive code, then the host status field.
        if(ccRec.getTimeout())
        {
    	    debug("Host adapter timed out with Transaction Message: "+buffer);
            // the forward operation was fail due to the time out.
            return(ForwardDataConstants.RC_TIMEOUT);
        }
        if(ccRec.getReceiveRC()!=0)
        {
            debug("Host adapter indicates a rejection with Transaction Message: "+buffer);
        	return (ForwardDataConstants.RC_REJECTED);
        }
        String trxRC = (String)op.getValueAt(ForwardDataConstants.HOST_RETURN_STATUS);

        // Only "SUCCESS", in any case, counts as accepted. Every other status is rejected.
        if(trxRC.toUpperCase().equals("SUCCESS"))
        {
			debug("Transaction Message: "+buffer+" to host: "+trxRC);
            return(ForwardDataConstants.RC_ACCEPTED);
        }
		debug("Transaction Message: "+buffer+" to host: "+trxRC);
		return (ForwardDataConstants.RC_REJECTED);
  	}
  	catch (DSECCException e) 
  	{
		Trace.trace(8,"Error for forwarding this reocrd: "+buffer+" "+e.getMessage());
		debug(e);

    	// Only communication errors are wrapped, as a critical DSEForwardingException. Other
    	// DSEExceptions propagate unchanged.
    	throw new DSEForwardingException(DSEException.critical, e.getCode(), "Unable to forward buffer. "+e.getMessage());
  	}

}

}
