package com.ibm.dse.cs.servlet;

/**
 * This event is fired when PA Client receives a reply with Error.
 *
 * @see java.util.EventObject
 */

public class CSReplyErrorEvent extends java.util.EventObject {
	
	private static final String COPYRIGHT = "(c) Copyright Example Vendor 2003. ";

	/**
	 * Each constant's value is the name of one of the four fields below; keep them in step if a
	 * field is renamed.
	 */
	public static final String AREPLYERROR="replyError";
	public static final String ADETAILERROR="detailError";
	public static final String AFORMATEDDATA="formattedData";
	public static final String AREPLYFORMATNAME="replyFormatName";
	private String replyError;
	/**
	 * Unlike replyError, these three are public and can be reassigned after construction; the
	 * getters return their current value.
	 */
	public String detailError;
	public String formattedData;
	public String replyFormatName;

	/**
	 * Constructor describing the event, with the reply error
	 */
	public CSReplyErrorEvent(Object source, String aReplyError) {
		// This form leaves detailError, formattedData and replyFormatName null.
		super(source);
		this.replyError = aReplyError;
	}

	/**
	 * Constructor describing the event.
	 * @param source event source
	 * @param aReplyError Error received in reply.
     * @param aDetailError details of the error
	 * @param aFormattedData the formatted data of the reply
	 * @param aReplyFormat the name of the reply format
	 */
	public CSReplyErrorEvent(Object source, String aReplyError,String aDetailError, String aFormattedData, String aReplyFormat) {
		// Parameter order is error, detail, formatted data, format name; callers swapping the two
		// middle strings get no compile error.
		super(source);
		this.replyError = aReplyError;
		this.formattedData=aFormattedData;
		this.detailError=aDetailError;
		this.replyFormatName=aReplyFormat;
	}
	
	/**
		 * Returns the error details.
		 * @return the error details.
		 */
	public String getDetailError()
	{
		return this.detailError;
	}

	/**
	 * Returns the formattedData.
	 * @return the formattedData.
	 */
	public String getFormattedData()
	{
		return this.formattedData;
	}

	/**
	 * Returns the reply error.
	 * @return the reply error.
	 */
	public String getReplyError()
	{
		return this.replyError;
	}
	
	/**
	 * Returns the replyFormatName.
	 * @return the replyFormatName.
	 */
	public String getReplyFormatName()
	{
		return this.replyFormatName;
	}

}
