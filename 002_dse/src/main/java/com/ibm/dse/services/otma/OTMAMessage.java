package com.ibm.dse.services.otma;

import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.io.UnsupportedEncodingException;

public class OTMAMessage
{
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";
	private static final String NULLSTRING = ""; // NLS string constant, do not translate
	public static final String COMPID = "#OTMA";

	// package access
	char[] buffer;
	int[] responseSegments;
	byte[] conversationId;
	boolean Conversational;
	String reasonCode;
	String MFSModName;
	int returnCode;
	int receivedLength;
	int receiveLength;
	/**
	 * Holds a fixed 80 characters of EBCDIC text, which getErrorMessage converts.
	 */
	char[] errorMessage = new char[80];
	boolean timeout;

	String LTERM;
	int sendLength = 0;

	//------------------------------------------------------------------------------------
	// Construction
	//------------------------------------------------------------------------------------

	/**
	 * Creates a message with empty default values.
	 */
	public OTMAMessage()
	{
		super();
		// LTERM and MFSModName start as empty strings, not null. The buffer stays null until
		// newBuffer is called.
		initialize();
	}

	//------------------------------------------------------------------------------------
	// Query methods
	//------------------------------------------------------------------------------------

	/**
	 * getConversationId
	 *
	 * @return the conversation ID
	 */
	public byte[] getConversationId()
	{

		// Null until a conversation ID is stored. This returns the stored array itself, so caller
		// changes affect this message.
		return conversationId;
	}

	/**
	 * getErrorMessage
	 *
	 * @return message error, or null if it cannot be converted from EBCDIC
	 */
	public String getErrorMessage()
	{
		String errorMessageASCII = null;
		try
		{
			// Converts all 80 characters, so any trailing filler stays in the result. Returns null
			// if the encoding is not supported.
			errorMessageASCII = JavaExtensions.convertFromEBCDIC(new String(errorMessage));

		} catch (UnsupportedEncodingException e)
		{
		}
		return errorMessageASCII;
	}
	/**
	 * getLTERM
	 *
	 * @return Logical Terminal Connection
	 */
	public String getLTERM()
	{

		return LTERM;
	}

	/**
	 * getMFSModName
	 *
	 * @return MFS Module Name
	 */
	public String getMFSModName()
	{

		return MFSModName;
	}

	/**
	 * getReasonCode
	 *
	 * @return reason code
	 */
	public String getReasonCode()
	{
		return reasonCode;
	}

	/**
	 * getReceivedLength
	 *
	 * @return received length
	 */
	public int getReceivedLength()
	{

		return receivedLength;
	}

	/**
	 * getResponseSegments
	 *
	 * @return a length array
	 */
	public int[] getResponseSegments()
	{

		// Returns the stored array itself, not a copy.
		return responseSegments;
	}

	/**
	 * getResponseString
	 *
	 * @return a response
	 */
	public String getResponseString()
	{

		// Uses the whole buffer, not receivedLength. Throws NullPointerException while the buffer
		// is still null.
		return new String(buffer);
	}

	/**
	 * getReturnCode
	 *
	 * @return a return code
	 */
	public int getReturnCode()
	{

		return returnCode;
	}

	//------------------------------------------------------------------------------------
	// Implementation methods
	//------------------------------------------------------------------------------------
	private final void initialize()
	{
		LTERM = NULLSTRING;
		MFSModName = NULLSTRING;

		// Starts as a one-element array, so it is not null before a response is stored.
		responseSegments = new int[1];
		timeout = false;
		returnCode = 0;
		conversationId = null;
		Conversational = false;
	}

	/**
	 * isConversational
	 *
	 * @return true/false
	 */
	public boolean isConversational()
	{

		return Conversational;
	}

	/**
	 * isTimeout
	 *
	 * @return true/false
	 */
	public boolean isTimeout()
	{

		return timeout;
	}

	/**
	 * newBuffer
	 *
	 * @param value
	 *            ,the new value for the buffer.
	 */
	void newBuffer(int value)
	{
		try
		{
			// A negative value or an out-of-memory failure is caught and only traced. In that case
			// the buffer keeps its previous value.
			buffer = new char[value];
		} catch (Throwable ex)
		{
			if (Trace.doTrace(COMPID, 512, 8))
				Trace.trace(
					COMPID,
					512,
					8,
					Settings.getTID(),
					"Exception creating fieldBuffer property.");
		}
	}

}
