package com.ibm.dse.appl.forwarding.server;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.services.comms.CCMessage;
import com.ibm.dse.services.comms.CommonCommunicationsService;
import com.ibm.dse.services.comms.DSECCException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Test stand-in for the host the forwarding operation sends stored records to: while it is
 * down every send fails; while it is up it keeps each buffer and answers "SUCCESS#...#".
 */
public class HostStandIn extends Service implements CommonCommunicationsService {
	/** Whether the host answers. */
	public static boolean available = true;
	/** The buffers the host received. */
	public static Vector received = new Vector();

	public Object initializeFrom(Tag aTag) {
		for (Enumeration e = aTag.getAttrList().elements(); e.hasMoreElements();) {
			TagAttribute att = (TagAttribute) e.nextElement();
			if (att.getName().equals("id"))
				setName((String) att.getValue());
		}
		return this;
	}

	public CCMessage ccSendReceive(String aBuffer, long aWaitTime) throws DSECCException {
		if (!available)
			throw new DSECCException(DSEException.critical, "HOSTDOWN", "The host is not available");
		received.addElement(aBuffer);
		CCMessage reply = new CCMessage();
		reply.setReceiveRC(0);
		reply.setDataReceived("SUCCESS#" + aBuffer + "#");
		return reply;
	}

	public void ccClose() {}
	public void ccOpen() {}
	public CCMessage ccReceiveData(long aWaitTime) { return null; }
	public void ccSendData(String aCommand) {}
	public String getCcClosedEventName() { return CLOSED; }
	public String getCcDataReceivedEventName() { return DATA; }
	public String getCcErrorReceivedEventName() { return ERROR; }
	public String getCcOpenedEventName() { return OPENED; }
	public boolean isFree() { return true; }
	public boolean isOffline() { return !available; }
	public void setInUse(boolean aInUse) {}
}
