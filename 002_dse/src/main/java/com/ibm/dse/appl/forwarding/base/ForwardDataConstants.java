/*
 * Shared keys, codes and status strings for forwarding stored transactions to the host.
 * VectorFormat and ForwardSupport read operation data, formats and tag attributes by these names,
 * so changing a value changes what they look up.
 */
package com.ibm.dse.appl.forwarding.base;

public class ForwardDataConstants
{
    private static String copyright = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor";

    /**
     * Four distinct input-selection codes, numbered 1 to 4.
     */
    public static final int  FORWARD_INPUT_ALL = 1;
    public static final int  FORWARD_INPUT_ID = 2;
    public static final int  FORWARD_INPUT_COLLECTION = 3;
    public static final int  FORWARD_INPUT_CRITERIA = 4;

    // Input data
    public static final String  FORWARD_TYPE = "forwardType";
    public static final String  FORWARD_ID = "forwardID";
    public static final String  FORWARD_COLLECTION = "idCollection";
    public static final String  FORWARD_CRITERIA = "criteria";
    public static final String  FORWARD_SUCC_RESULT = "successResult";
    public static final String  FORWARD_FAIL_RESULT = "failureResult";
    public static final String  FORWARDER_CLASS = "forwardSupport";

    // Response data
    public static final int RC_ACCEPTED     = 0;
    public static final int RC_REJECTED     = 1;
    public static final int RC_TIMEOUT      = 2;
	public static final int FORWARD_FAILED  = 4;

    /**
     * Concatenation of literals, so the value is "#FORW".
     */
    public static final String COMPID = "#" + "FORW";

	// Reply used in place of the host data when the host adapter times out
    public static final String TIMEOUT_TRX_REPLY = "FAILED"+"##"+"Time out##";

    public static final String EJ_DATA_STATUS = "EJData.status";
    /**
     * Same path as OPERATION_RETURN_STATUS. ForwardSupport reads it only after the host reply has
     * been unformatted into the operation.
     */
    public static final String HOST_RETURN_STATUS = "Status.ReturnStatus";

    public static final String OPERATION_RETURN_STATUS = "Status.ReturnStatus";
    public static final String OPERATION_RETURN_CODE = "Status.ReturnCode";
    public static final String OPERATION_RETURN_MESSAGE = "Status.MessageBody";
    public static final String OPERATION_CONFIRMATION_NUMBER = "Status.ConfirmationNumber";

    public static final String EJ_STORE_ID = "storeData.ejId";


    // get Data from the Store Record.
	public static final String FORWARD_BUFFER = "storeData.buffer";

    public static final String STORE_SERVICE_NAME = "storeAlias";
    public static final String STORE_FORMAT_NAME = "storeFormat";
    /**
     * Key into the operation's formats. ForwardSupport uses that format to unformat either the
     * host reply or, on timeout, TIMEOUT_TRX_REPLY.
     */
    public static final String HOST_RECEIVE_FORMAT_NAME = "hostReceiveFormat";
    public static final String DEFAULT_STORE     = "Store";
	public static final String JOURNAL_SERVICE_NAME = "Journal";
    // The system property EJ_DB_URL overrides the default database (e.g. a Derby URL).
    public static final String DEFAULT_URL         = System.getProperty("EJ_DB_URL", "jdbc:db2:" + "BTF");
    public static final String DB_USR_ID = "DbUserId";
    public static final String DB_PSSWD = "DbPassword";
    public static final String HOST_ALIAS          = "hostAlias";
	public static final String JOURNAL_ENTITY_NAME = "entityName";
	public static final String EJ_ID               = "ejId";
	public static final String FORWARD_SERVICE     = "fwdService";
	/**
	 * Tag attribute that VectorFormat.initializeFrom reads into its separator and toString writes
	 * back out.
	 */
	public static final String FORWARD_FMT_SEP  ="separator";

    public static final String FWD_ACCEPTED = "AF"; //Accepted Forward
    public static final String FWD_REJECTED = "RF"; //Rejected Forward
    public static final String FWD_FAILED = "FF"; //Failed Forward

    /**
     * ForwardSupport enables debug output only when this operation value equals "true", ignoring
     * case. A missing value leaves debug output off.
     */
    public static final String DEBUG_FLAG = "debug";

    /**
     * Paired success and failure values for the Status fields named above.
     */
    public static final String STATUS_SUCCEEDED = "COMPLETED";
    public static final String STATUS_FAILED = "NOT COMPLETED";
    public static final String STATUS_CODE_SUCCEEDED = "0";
    public static final String STATUS_CODE_FAILED = "1";

    public static final String STATUS_MESSAGE_SUCCEEDED = "Forward Operation is completed";
    public static final String STATUS_MESSAGE_FAILED = "Forward Operation is not completed";

}
