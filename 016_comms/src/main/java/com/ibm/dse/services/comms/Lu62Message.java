package com.ibm.dse.services.comms;

import com.ibm.dse.base.Trace;

/**
 * The Lu62Message class satisfies the LU 6.2 Broadcast message paradigm.<p>
 * This class extends the CCMessage type for conversation communication.
 * 
 */

public class Lu62Message extends CCMessage {
private static final String COPYRIGHT =
	"Licensed Materials - Property of Example Corp "
	+ "Restricted Materials of Example Corp 5648-D89 "
	+ "(C) Copyright Example Corp. 1998 All Rights Reserved. "
	+ "US Government Users Restricted Rights - Use, duplication or disclosure "
	+ "restricted by GSA ADP Schedule Contract with Example Corp ";
public static final String COMPID = "#LU62";

	/**
	 * Public fields, read and written directly as well as through the accessors below.
	 */
	public int			fieldRequestedLength		= 0;
	public int			fieldReceivedLength		= 0;
	public int			fieldDataReceivedType		= 0;
	public int			fieldStatusReceived		= 0;
	public boolean		fieldRequestToSendReceived		= false;
	public char[]			fieldBuffer;
	public String 		fieldConversationStatus    = null;
	/**
	 * Package-private. newLu62Message copies the reference, so a copy and its source share one
	 * array.
	 */
	int[]              segmentsLengths          = null;
	
/**
 * Method to add buffer
 * and increment received length
 * @param aData String
 */
public void addBuffer(String aData) 
	{
		// The order matters: getBuffer() still trims to the old received length before the length
		// grows. For example, with "AB" at length 2, adding "CD" gives "ABCD" at length 4.
		setBuffer(getBuffer() + aData);
		setReceivedLength(getReceivedLength() + aData.length());
	}
/**
 * Lu62Message.finalize method 
 */
public void finalize() 
	{
	// Drops the buffer reference; no other field is cleared.
	fieldBuffer = null;
	}
/**
 * Method to return buffer
 * @return buffer String
 */
public String getBuffer() 
	{
	if (fieldBuffer != null) 
		{
		// Only the first getReceivedLength() characters are returned. For example, a 4096-char
		// buffer with length 10 yields 10 characters. A length larger than the buffer makes
		// substring throw StringIndexOutOfBoundsException.
		String _toReturn = String.copyValueOf(fieldBuffer);
		_toReturn = _toReturn.substring(0, getReceivedLength());
		return _toReturn;
		} 
	else 
		{
		return null;
		}
	}
/**
 * Method to get Conversation status; an unset status becomes RESET
 * @return fieldConversationStatus, string status of conversation
 */
public String getConversationStatus() 
	{
	// Reading the status also stores RESET into the field when it was unset.
	if (fieldConversationStatus == null)
		{
		fieldConversationStatus = Lu62ConversationService.RESET;
		}
	return fieldConversationStatus;
	}
/**
 * Method to return data from received type
 * @return fieldDataReceivedType, int type
 */
public int getDataReceivedType() 
	{
	return fieldDataReceivedType;
	}
/**
 * Method to return received length
 * @return fieldReceivedLength, int length
 */
public int getReceivedLength() 
	{
	return fieldReceivedLength;
	}
/**
 * Method to return requested length
 * @return fieldRequestedLength, int length
 */
public int getRequestedLength() 
	{
	return fieldRequestedLength;
	}
/**
 * Method to return request to send received
 * @return fieldRequestToSendReceived, boolean value
 */
public boolean getRequestToSendReceived() 
	{
	return fieldRequestToSendReceived;
	}
/**
 * Method to return segment lengths
 * @return segmentsLengths, int array
 */
public int[] getSegmentsLengths( )
  {
    return segmentsLengths;
  }
/**
 * Method to return status received
 * @return fieldStatusReceived, int value
 */
public int getStatusReceived() 
	{
	return fieldStatusReceived;
	}
/**
 * Method creating a new Buffer
 * @param length, int
 */
public void newBuffer(int length) 
	{
	try 
		{
		fieldBuffer = new char[length];
		}
	catch (Throwable exception) 
		{
		if (Trace.doTrace(COMPID,
						512,
						8))
		Trace.trace(
			COMPID,
			512,
			8,
			"Lu62Message",
			"Exception creating fieldBuffer property.");
		}
	}
/**
 * Method to return a copy of the given LU62 message
 * @return Lu62Message class
 * @param aMessage, Lu62Message type
 */
static Lu62Message newLu62Message(Lu62Message aMessage) 
	{
	// The source must have a non-null buffer, because setBuffer calls length() on it. The copy's
	// buffer is trimmed to the received length.
	Lu62Message _toReturn = new Lu62Message();
	_toReturn.setBuffer(aMessage.getBuffer());
	_toReturn.setDataReceivedType(aMessage.getDataReceivedType());
	_toReturn.setReceivedLength(aMessage.getReceivedLength());
	_toReturn.setRequestedLength(aMessage.getRequestedLength());
	_toReturn.setRequestToSendReceived(aMessage.getRequestToSendReceived());
	_toReturn.setStatusReceived(aMessage.getStatusReceived());
	_toReturn.setConversationStatus(aMessage.getConversationStatus());
	_toReturn.setReceiveRC(aMessage.getReceiveRC());
	_toReturn.setDataReceived(aMessage.getDataReceived());
	_toReturn.setTimeout(aMessage.getTimeout());
	_toReturn.setDataSent(aMessage.getDataSent());
	_toReturn.segmentsLengths = aMessage.getSegmentsLengths();

	return _toReturn;
	}
/**
 * This method creates a new segments lengths array
 * @param length; int
 */
public void newSegmentsLengths( int length )
    {
      try
    {
      segmentsLengths = new int[length];
    }
    catch( Throwable exception )
    {
      if(Trace.doTrace(
						  COMPID, 512, 8))
        Trace.trace(
							   COMPID, 512, 8,
							   "Lu62Message",
							   "Exception creating segmentsLengths property."
							 );
    }
    }
/**
 * Method setting the buffer
 * @param buffer String
 */
public void setBuffer(String buffer) 
	{
	if (buffer.length() > Lu62ConversationService.BUFFER_LENGTH) 
		{
		fieldBuffer = new char[buffer.length()];
		}
	// The stored array is always exactly buffer.length() chars. A null argument throws
	// NullPointerException.
	fieldBuffer = new String(buffer).toCharArray();
	}
/**
 * Method used to set the conversation status
 * @param String
 */
public void setConversationStatus(String aStatus) 
	{
	fieldConversationStatus = aStatus;
	}
/**
 * Method used to set the data received type
 * @param int dataReceived
 */
public void setDataReceivedType(int dataReceived) 
	{
	fieldDataReceivedType = dataReceived;
	}
/**
 * Method used to set the received length
 * @param int receivedLength
 */
public void setReceivedLength(int receivedLength) 
	{
	fieldReceivedLength = receivedLength;
	}
/**
 * Method used to set the requested length
 * @param int requestedLength
 */
public void setRequestedLength(int requestedLength) 
	{
	fieldRequestedLength = requestedLength;
	}
/**
 * Method that sets the request to send received
 * @param boolean requestToSendReceived
 */
public void setRequestToSendReceived(boolean requestToSendReceived) 
	{
	fieldRequestToSendReceived = requestToSendReceived;
	}
/**
 * Method that sets the status received
 * @param int statusReceived
 */
public void setStatusReceived(int statusReceived) 
	{
	fieldStatusReceived = statusReceived;
	}
/**
 * Method to return string
 * @return s, representing string
 */
public String toString() 
	{
	String s = "<Lu62Message ";
	s += "conversationStatus=" + getConversationStatus() + " ";
	s += "receivedLength=" + getReceivedLength() + " ";
	s += "dataReceivedType=" + getDataReceivedType() + " ";
	s += "statusReceived=" + getStatusReceived() + " ";
	// The buffer is printed only when it is non-null and non-empty.
	if ((getBuffer() != null) && (getBuffer().length() > 0)) 
		s += "buffer =" + getBuffer() + " ";
	s += ">";
	return s;
	}
}
