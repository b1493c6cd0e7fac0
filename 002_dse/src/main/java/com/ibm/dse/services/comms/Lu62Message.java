package com.ibm.dse.services.comms;

import com.ibm.dse.base.Trace;

/**
 * This class defines the data private to a single
 * conversation.
 */
public class Lu62Message
	extends CCMessage
{
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";
	public final static String COMPID = "#LU62";
	// Message data
	public int fieldRequestedLength = 0;
	public int fieldReceivedLength = 0;
	public int fieldDataReceivedType = Lu62ConversationService.CM_NO_DATA_RECEIVED;
	public int fieldStatusReceived = Lu62ConversationService.CM_NO_STATUS_RECEIVED;
	public boolean fieldRequestToSendReceived = false;
	public char[] fieldBuffer;
	// Conversation data
	public String fieldConversationStatus;

public Lu62Message()
{
	super();
}
/**
 * Appends the given text to the buffer.
 * @param buffer java.lang.String
 */
public void addBuffer(String buffer) {
	// setBuffer must come before setReceivedLength, because getBuffer trims to the old length
	// first. For example, "HELLO" in a 4096-char buffer with length 5, plus "AB", gives a 7-char
	// array and length 7.
	setBuffer(new StringBuffer(String.valueOf(getBuffer())).append(buffer).toString());
	setReceivedLength(getReceivedLength() + buffer.length());
}
public void finalize() {
	fieldBuffer = null;
}
/**
 * Return the buffer property value.
 */
public String getBuffer() {
	// The array can be longer than the data, as after newBuffer(4096). Only the first
	// receivedLength chars count, and receivedLength must not exceed the array length.
	// A buffer that was never set reads as empty.
	if (fieldBuffer == null) {
		return "";
	}
	return String.copyValueOf(fieldBuffer).substring(0, getReceivedLength());
}
/**
 * Return the conversationStatus property value.
 */
public String getConversationStatus() {
	// A status that was never set reads as RESET, and the default is stored on first read.
	if (fieldConversationStatus == null) {
		fieldConversationStatus = Lu62ConversationService.RESET;
	}
	return fieldConversationStatus;
}
/**
 * Return the dataReceivedType property value.
 */
public int getDataReceivedType() {
	return fieldDataReceivedType;
}
/**
 * Return the receivedLength property value.
 */
public int getReceivedLength() {
	return fieldReceivedLength;
}
/**
 * Return the requestedLength property value.
 */
public int getRequestedLength() {
	return fieldRequestedLength;
}
/**
 * Return the requestToSendReceived property value.
 */
public boolean getRequestToSendReceived() {
	return fieldRequestToSendReceived;
}
/**
 * Return the statusReceived property value.
 */
public int getStatusReceived() {
	return fieldStatusReceived;
}
/**
 * Allocates a new empty buffer of the given size.
 * @param newValue int
 */
public void newBuffer(int newValue) {
	// If the allocation fails, the error is only traced and the previous buffer stays in place.
	try {
		fieldBuffer = new char[newValue];
	} catch (Throwable e) {
		if (Trace.doTrace(COMPID, 512, 8)) {
			Trace.trace(COMPID, 512, 8, "Lu62Message", "Exception creating fieldBuffer property.");
		}
	}
}
/**
 * Returns a copy of the given message.
 * @return com.ibm.dse.services.comms.Lu62Message
 * @param from com.ibm.dse.services.comms.Lu62Message
 */
static Lu62Message newLu62Message(Lu62Message from) {
	Lu62Message to = new Lu62Message();
	// The buffer is copied to a new array of exactly the data length before the length is set, so
	// the copy's getBuffer returns the same text.
	to.setBuffer(from.getBuffer());
	to.setDataReceivedType(from.getDataReceivedType());
	to.setReceivedLength(from.getReceivedLength());
	to.setRequestedLength(from.getRequestedLength());
	to.setRequestToSendReceived(from.getRequestToSendReceived());
	to.setStatusReceived(from.getStatusReceived());
	to.setConversationStatus(from.getConversationStatus());
	to.setReceiveRC(from.getReceiveRC());
	to.setDataReceived(from.getDataReceived());
	to.setTimeout(from.getTimeout());
	to.setDataSent(from.getDataSent());
	return to;
}
/**
 * Set the buffer property value.
 */
public void setBuffer(String newValue) {
	// This always replaces the array with one sized to the text, dropping any spare capacity.
	this.fieldBuffer = new String(newValue).toCharArray();
}
/**
 * Set the conversationStatus property value.
 */
public void setConversationStatus(String newValue) {
	this.fieldConversationStatus = newValue;
}
/**
 * Set the dataReceivedType property value.
 */
public void setDataReceivedType(int newValue) {
	this.fieldDataReceivedType = newValue;
}
/**
 * Set the receivedLength property value.
 */
public void setReceivedLength(int newValue) {
	this.fieldReceivedLength = newValue;
}
/**
 * Set the requestedLength property value.
 */
public void setRequestedLength(int newValue) {
	this.fieldRequestedLength = newValue;
}
/**
 * Set the requestToSendReceived property value.
 */
public void setRequestToSendReceived(boolean newValue) {
	this.fieldRequestToSendReceived = newValue;
}
/**
 * Set the statusReceived property value.
 */
public void setStatusReceived(int newValue) {
	this.fieldStatusReceived = newValue;
}
/**
 * @return java.lang.String
 */
public String toString() {
	String stringToRet = "<Lu62Message ";
	stringToRet = stringToRet
		+ "conversationStatus="
		+ getConversationStatus()
		+ " ";
	stringToRet = stringToRet
		+ "receivedLength="
		+ getReceivedLength()
		+ " ";
	stringToRet = stringToRet
		+ "dataReceivedType="
		+ getDataReceivedType()
		+ " ";
	stringToRet = stringToRet
		+ "statusReceived="
		+ getStatusReceived()
		+ " ";
	if ((getBuffer() != null) && (getBuffer().length() > 0)) {
		stringToRet = stringToRet
			+ "buffer ="
			+ getBuffer()
			+ " ";
	}
	stringToRet = stringToRet + ">";
	return stringToRet;
}
}
