/*
 * Names the persistent data fields of the Electronic Journal example as dotted string constants,
 * one per column that CreateEJTable.getSchema declares and in the same order. Names under EJData
 * cover the journal entry itself, and names under OpData cover operation data.
 */
package com.ibm.dse.samples.ej.server;

/**
  *  Persistent data name constants for the Electronic Journal example.
  */

public class EJPersistDataNames {

	private static String copyright = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp";

	public static final String OPCODE			  = "EJData.opCode";
	public static final String SESSIONID		  = "EJData.sessionID";
	public static final String USERID		  	  = "EJData.userID";
	public static final String CUSTOMERID		  = "EJData.customerID";
	public static final String ACCOUNTID		  = "EJData.accountID";
	public static final String ACCOUNT_CURRENCY	  = "EJData.accountCurr";
	public static final String AMOUNT			  = "EJData.amount";
	public static final String CURRENCY		 	  = "EJData.currency";
	public static final String CASH_IN			  = "EJData.cashIn";
	public static final String CASH_OUT			  = "EJData.cashOut";
	public static final String EFFECTIVE_DATE	  = "EJData.effectiveDate";
	public static final String POSTING_TIME	  	  = "EJData.postingTime";
	public static final String STATUS			  = "EJData.status";

	/**
	 * These four line up with the OPID, HOSTREQUEST, HOSTRESPONSE and REQUESTDATA columns, the
	 * last three being LONG VARCHAR in the schema.
	 */
	public static final String OPID				  = "OpData.opID";
	public static final String HOST_REQUEST		  = "OpData.hostRequest";
	public static final String HOST_RESPONSE	  = "OpData.hostResponse";
	public static final String REQUEST_DATA 	  = "OpData.requestData";


	/**
	 * The private constructor stops instances being made, since the class only carries constants.
	 */
	private EJPersistDataNames() {
	}

}
