/*
 * Declares the OTMA connection service on top of the common communications service. It offers
 * configuration getters and setters whose keys are the string constants below, opening and closing
 * the connection, and four sendReceive calls that return an OTMAMessage. The sendReceive overloads
 * differ only in whether a send buffer, an array of response segment lengths, or both are given;
 * each takes a timeout. initInstance declares UnsatisfiedLinkError, which the JVM raises when a
 * native method cannot be linked.
 */
package com.ibm.dse.services.otma;

import com.ibm.dse.services.comms.CommonCommunicationsService;

public interface OTMAConnectionService
	extends CommonCommunicationsService
{
	public static final String LISTEN_THREAD = "listen";
	public static final String XCFgroupName = "XCFgroupName";
	public static final String IMSMemberName = "IMSMemberName";
	public static final String XCFMemberName = "XCFMemberName";
	public static final String sessions = "sessions";
	public static final String TpipePrefix = "TpipePrefix";
	public static final String userId = "userId";
	public static final String SAFgroupName = "SAFgroupName";
	/**
	 * The constant name is lowercase but its value is the uppercase key "LTERM".
	 */
	public static final String lterm = "LTERM";
	public static final String IMSModName = "IMSModName";
	public static final String automaticConnectionEstablishment = "automaticConnectionEstablishment";
	public static final String receiveLength = "receiveLength";
	public static final String transaction = "transaction";
	public static final String numberOfResponseSegments = "numberOfResponseSegments";
	/**
	 * Values for the enabled or disabled state of a setting such as automatic connection
	 * establishment.
	 */
	public static final String enabled = "enabled";
	public static final String disabled = "disabled";

	/**
	 * Names of the five connection operations, each with the "otma_" prefix.
	 */
	public static final String OPEN = "otma_open";
	public static final String CLOSE = "otma_close";
	public static final String ALLOC = "otma_alloc";
	public static final String FREE = "otma_free";
	public static final String SENDRECEIVE = "otma_sendreceive";

	/**
	 * Interface fields are implicitly public, static and final, so this marker is a constant.
	 */
	static final int versionMarker = 0;

	public void openConnection() throws DSEOTMAException;

	public void closeConnection() throws DSEOTMAException;

	/**
	 * The most complete overload: it sends buffer to the given LTERM and MFS module and expects
	 * replies split into the segment lengths given by responseSegments, waiting up to timeout.
	 */
	public OTMAMessage sendReceive(
		String lterm,
		String modname,
		byte[] buffer,
		int[] responseSegments,
		long timeout)
		throws DSEOTMAException;

	public OTMAMessage sendReceive(String lterm, String modname, long timeout)
		throws DSEOTMAException;

	public OTMAMessage sendReceive(String lterm, String modname, byte[] buffer, long timeout)
		throws DSEOTMAException;

	public OTMAMessage sendReceive(String lterm, String modname, int[] responseSegments, long timeout)
		throws DSEOTMAException;

	public String getSAFgroupName();

	public String getTransaction();

	public String getUserId();

	public String getTpipePrefix();

	public int getSessionsNumber();

	public String getXCFgroupName();

	public String getXCFMemberName();

	public String getLTERM();

	public String getIMSName();

	public boolean getAutomaticConnectionEstablishment();

	public int getReceiveBufferLength();

	public String getIMSModName();

	public int getNumberOfResponseSegments();

	public void terminate();

	public void setSAFgroupName(String value);

	public void setTransaction(String value);

	public void setUserId(String value);

	public void setTpipePrefix(String value);

	public void setSessionsNumber(int value);

	/**
	 * Spelled setXCFGroupName, while its getter is getXCFgroupName.
	 */
	public void setXCFGroupName(String value);

	public void setXCFMemberName(String value);

	/**
	 * Pairs with getIMSName; the matching configuration key is IMSMemberName.
	 */
	public void setIMSName(String value);

	public void setLTERM(String value);

	public void setAutomaticConnectionEstablishment(boolean value);

	public void setReceiveBufferLength(int value);

	public void setIMSModName(String value);

	public void setNumberOfResponseSegments(int value);

	public void initInstance() throws UnsatisfiedLinkError, DSEOTMAException;
	
}
