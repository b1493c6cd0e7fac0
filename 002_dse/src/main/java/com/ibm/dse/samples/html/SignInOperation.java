/*
 * Signs a user in by building a Customer from a fixed record for userId, checking pw against it
 * and adding it to the session context as "customer". Each step throws HtmlException on failure,
 * and execute turns that into an errorCode value. The reply page stays signin.jsp unless every
 * step succeeds, in which case it becomes frameset.jsp. The cust field carries the customer
 * between the steps, so getUserInfo must run before checkPassword and updateSession.
 */
package com.ibm.dse.samples.html;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataField;

import java.util.Random;
import java.util.StringTokenizer;

public class SignInOperation extends HtmlServerOperation {
	private Customer cust;

public SignInOperation() {
	super();
}

/**
 * @param name java.lang.String
 */
public SignInOperation(String name) throws java.io.IOException {
	super(name);
}


/**
 * @param name java.lang.String
 * @param initializationData com.ibm.dse.base.Context
 */
public SignInOperation(String name, Context initializationData) throws java.io.IOException, DSEInvalidRequestException {
	super(name, initializationData);
}


/**
 * @param name java.lang.String
 * @param initializationScript java.lang.String
 */
public SignInOperation(String name, String initializationScript) throws java.io.IOException, com.ibm.dse.base.DSEObjectNotFoundException, com.ibm.dse.base.DSEInvalidRequestException {
	super(name, initializationScript);
}


private void checkPassword() throws HtmlException {
	try {
		cust.checkPassword((String) getValueAt("pw"));
	} catch (DSEObjectNotFoundException e)	{
		throw new HtmlException(HtmlException.SIGNON_NO_PASSWORD);	
	}
}

public void execute() throws Exception	{
	try {
		// Set before any step runs, so a failure in any later step leaves the sign-in page as the
		// reply.
		setValueAt("dse_replyPage","signin.jsp");
		getUserInfo();
		checkPassword();
		updateSession();
		setValueAt("dse_replyPage","frameset.jsp");
	} catch (HtmlException e)	{
		setValueAt("errorCode",new Integer(e.getErrorCode()));
	}
	// Runs after both success and failure, once the reply page and any errorCode are in place.
	super.execute();
}

private void getUserInfo() throws HtmlException {
	String tempId;
	try{
		// Trimmed and lower-cased, so " User01 " matches the user01 record.
		tempId = ((String) getValueAt("userId")).trim().toLowerCase();
	}	catch(DSEObjectNotFoundException e)	{
		throw new HtmlException(HtmlException.SIGNON_NO_USERID);
	}
	String	user;
	if ( tempId.equals("user01")) 
		user="user01 ;user01   ;Anna  ;A;Example  ;Anna        ;100 Sample Street  ; ;Springfield  ;XX;00001";
	else if (tempId.equals("user02")) 
		user="user02 ;user02 ;Ben ;B;Placeholder  ;Ben     ;200 Test Avenue   ; ;Rivertown;XX;00002";
	else 	
		throw new HtmlException(HtmlException.SIGNON_USER_NOT_FOUND);

	cust=new Customer();
	StringTokenizer	toks=new StringTokenizer(user, ";");

	// The eleven fields are read in the record's fixed order; trimming removes the padding, so the
	// blank address line becomes an empty string.
	cust.setUserid(toks.nextToken().trim());
	cust.setPassword(toks.nextToken().trim());
	cust.setFirstName(toks.nextToken().trim());
	cust.setMi(toks.nextToken().trim());
	cust.setLastName(toks.nextToken().trim());
	cust.setNickName(toks.nextToken().trim());
	cust.setAddr1(toks.nextToken().trim());
	cust.setAddr2(toks.nextToken().trim());
	cust.setCity(toks.nextToken().trim());
	cust.setState(toks.nextToken().trim());
	cust.setZip(toks.nextToken().trim());

	String[] bankData=	{	"Savings       ;1;1000;10000",
											"Checking      ;2; 500; 2000",
											"Money Market  ;3;5000;30000",
											"Christmas Club;4; 100; 2000",
											"VISA          ;7;   0;  750",
											"Line of Credit;8; 500; 7500"	};

	Random	ran=new Random();
	// abs(nextInt())%4 is 0 to 3, giving two to five accounts, never more than the six kinds.
	Account[] accounts=new Account[2+Math.abs(ran.nextInt())%4];
	// A base of at least 21730000000000 with its last four digits zero, leaving room for the type
	// and a random digit.
	long	acctBase = (2173000000L+Math.abs(ran.nextLong())%1000000L)*10000L;
	StringTokenizer	tok;
	for (int i=0; i<accounts.length; i++) {
		int	r;
		// beyond the first two accounts, pick a random remaining account kind
		if (i>=2) 
			if ((r=i+Math.abs(ran.nextInt())%(bankData.length-i))>i) {
				String	temp=bankData[i];
				bankData[i]=bankData[r];
				bankData[r]=temp;
			}
		tok=new StringTokenizer(bankData[i],";");

		String	acctName = tok.nextToken().trim();
		int	acctType = Integer.parseInt(tok.nextToken().trim());
		int	lb = Integer.parseInt(tok.nextToken().trim());
		int	hb = Integer.parseInt(tok.nextToken().trim());

		accounts[i]=new Account();
		accounts[i].setName(acctName);
		accounts[i].setType(acctType);
		// Type times ten plus a random digit; for example, VISA (type 7) gives a number ending in
		// 70 to 79.
		accounts[i].setNumber(acctBase+acctType*10L+Math.abs(ran.nextInt())%10);
		// Adds 1 to (hb-lb)*100 cents to lb, so Checking gets 500.01 to 2000.00.
		accounts[i].setAmount((Math.abs(ran.nextInt())%((hb-lb)*100)+1)/100.0+lb);
	}
	cust.setAccounts(accounts);
}

private void updateSession() throws HtmlException	{
	try	{
		// A DSEException from finding the session context or adding the field becomes
		// SESSION_ACCESS_FAILURE.
		Context	tctx=Context.getCurrentContextForSession((String) getValueAt("dse_sessionId"));
		DataField df=new DataField();
		df.setName("customer");
		df.setValue(cust);
		tctx.addElement(df);
	} catch (com.ibm.dse.base.DSEException e) {
		throw new HtmlException(HtmlException.SESSION_ACCESS_FAILURE);
	}
}
}
