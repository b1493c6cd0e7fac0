/*
 * Client half of the ID-assignment exchange. ClientProcess posts the client's current serviceId
 * and serverId as two keyed longs on the assign connection, then reads a keyed reply whose status
 * decides the outcome. On OK it stores the returned serviceId, server TID, timeout and serverId
 * for the getters; until then these hold 0, null, 0 and 0. On any failure the connection is
 * disconnected and the exception is rethrown.
 */
package com.ibm.dse.clientserver.servlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class CSAssignServiceIdAndServerTIDProtocol {
	private long _serviceId;
	private long serverId;
	private String _serverTID = null;
	private long timeout;

/**
 * Only calls getCsAssignConnection and discards the result; no field is set here.
 */
public CSAssignServiceIdAndServerTIDProtocol(CSClient csClient) throws Exception {
	super();
	csClient.getCsAssignConnection();
	return;
}
public void ClientProcess(CSClient csClient) throws Exception {
	HttpURLConnectionThin httpUrlAssignConn = csClient.getCsAssignConnection();
	try {
	DataOutputStream dataOutputStream = new DataOutputStream(httpUrlAssignConn.getOutputStream());
	CSDataSender dataSender = new CSDataSender();
	
	byte[] bytesUTF8SessionID = dataSender.getBytesUTF8("sessionID");
	byte[] bytesUTF8ServerID = dataSender.getBytesUTF8("serverID");

	// Obtain the content length
	int contentLength = 0; 
	
	// These fixed sizes add up to 36 bytes, so the declared body size is 36 plus the UTF-8 lengths
	// of the two keys.
	int contentLengthOffsetLongType = 8;
	int contentLengthOffsetLongKey2 = 4;
		int contentLengthOffsetLongType2 = 8;
	int contentLengthOffsetSequenceType = 2;

	contentLength = contentLengthOffsetLongType + bytesUTF8SessionID.length + contentLengthOffsetLongKey2 + 
					contentLengthOffsetLongType2 + contentLengthOffsetLongKey2 + bytesUTF8ServerID.length + 
					contentLengthOffsetLongKey2 + contentLengthOffsetLongType2;
	
	// Send the content length to the server	
	httpUrlAssignConn.setContentLength(contentLength);

	httpUrlAssignConn.writeHeaders();

	// The second argument, 2, matches the two entries sent next; the servlet passes 2 for its
	// two-entry error reply and 5 for its five-entry OK reply.
	dataSender.beginSend(dataOutputStream, contentLengthOffsetSequenceType);

	dataSender.sendLong(bytesUTF8SessionID, csClient.getServiceId());
	dataSender.sendLong(bytesUTF8ServerID, csClient.getServerId());

	dataOutputStream.flush();
	// read the new sessionID
	DataInputStream dataInputStream = new DataInputStream(httpUrlAssignConn.getInputStream());
	
	httpUrlAssignConn.readHeaders();
	dataSender.beginReceive(dataInputStream, httpUrlAssignConn.getContentLength());

	
	
	String statusValue = dataSender.receiveString("status");
	if (statusValue.equals("OK")) {
		// Reads param1 to param4 in the order and types the servlet writes them: a long serviceId,
		// a string TID, a long timeout and a long serverId.
		setServiceId(dataSender.receiveLong("param1"));
		setServerTID(dataSender.receiveString("param2"));
		setTimeout(dataSender.receiveLong("param3"));
		setServerId(dataSender.receiveLong("param4"));
	} else {
		// On ERROR, the server's exception text becomes the message of the thrown Exception, which
		// the catch below rethrows after disconnecting.
		String exception = dataSender.receiveString("exception");
		dataSender.endReceive();
		throw new Exception(exception);
	}
	dataSender.endReceive();
	dataSender.endSend();
	httpUrlAssignConn.disconnect();
	return;
	} catch (Exception e) {
		httpUrlAssignConn.disconnect();
		throw e;
	}
}
public long getServerId() {
	return serverId;
}
/**
 * Returns the serverTID.
 * @return String
 */
public String getServerTID() {
	return _serverTID;
}
/**
 * Returns the serviceId.
 * @return long
 */
public long getServiceId() {
	return _serviceId;
}
public long getTimeout() {
	return timeout;
}
private void setServerId(long value) {
	serverId = value;
}
/**
 * Sets the serverTID.
 * @param serverTID The serverTID to set
 */
private void setServerTID(String serverTID) {
	_serverTID = serverTID;
}
/**
 * Sets the serviceId.
 * @param serviceId The serviceId to set
 */
private void setServiceId(long serviceId) {
	_serviceId = serviceId; 
}
private void setTimeout(long value) {
	timeout = value;
}
}
