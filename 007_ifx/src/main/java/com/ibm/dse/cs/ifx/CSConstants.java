package com.ibm.dse.cs.ifx;

//<p>This <code>CSConstants</code> class adds constants to the CSConstants class for IFX</p>

public class CSConstants extends com.ibm.dse.cs.xml.CSConstants
{
   //Copyright
	private static final String COPYRIGHT = "(c) Copyright IBM Corporation 2001, 2002. ";

	// Unique Component Id for this component
	public static String COMPID = "#IFXC";

	// General
	public static final String SESSIONIDKEY  = "SessKey";
	public static final String IFXDATASESSIONIDKEY = "data.SignonRq.SessKey";
	public static final String IFXDATACUSTLANGPREF = "data.SignonRq.CustLangPref";
	public static final String CREATESESSIONKEY = "GenSessKey";
	public static final String SIGNONPWDCREATESESSIONKEY = 
    "data.SignonRq.SignonPswd.GenSessKey";
	public static final String SIGNONCERTCREATESESSIONKEY = 
    "data.SignonRq.SignonCert.GenSessKey";
	public static final String SIGNONTRANSPCREATESESSIONKEY = 
    "data.SignonRq.SignonTransport.GenSessKey";
	public static final String SIGNONMAGPINPCREATESESSIONKEY = 
    "data.SignonRq.SignonMagPIN.GenSessKey";

	// The key to get the operation to perform on startup
	public static final String SETTINGSSTARTUPOPKEY      = ".startupOp";
	
    // The key to get the operation to perform on shutdown
	public static final String SETTINGSENDOPKEY          = ".endOp";

	// The key to get the encoding of the document sent by HTTP requests
	public static final String ENCODINGKEY               = ".encoding";
	public static final String UTF_ENCODING 			= "UTF-8";
	
	//Keys for response operation (Datetime)
	public static final String SERVERDATE = "ServerDt";
	public static final String CLIENTDATE = "ClientDt"; 
              
    //Keys for requests and response operation
    public static final String SIGNONRSTAG = "Signon";
    public static final String SIGNOFFRSTAG = "Signoff";
    
    public static final String UIDLIST = "UIDSList";
    public static final String UIDLISTORDER = "UIDSOrderList";
    public static final String USERID = "UserId";
    public static final String RESPONSE = "Response";
    
    //Keys for Status - only with RecoveryErrorData
    public static final String USER_RECOVERY_DATA = "RecoveryErrorData";
    public static final String LOGINID = "SignonPswd.CustId.CustLoginId";
    public static final String CUSTLANGPREF = "CustLangPref";
    public static final String STATUS_CODE = "Status.StatusCode";
    public static final String STATUS_DESCRIPTION = "Status.StatusDesc";
    
    public static final String DTD = "dtd";
    public static final String IFX_INST = "IFXInstruction";
    public static final String DOC_TYPE = "docType";
    
    /**
	 * The service key used to access the <CODE>GenericPool</CODE> root service.
	 * It is used to build a reusable parser
	 */
	public static final String GENERICPOOL = "genericPool";
   	
}
