/*
 * Checks an operation context by reading its AccountNumber value: a failed read returns a
 * five-slot message array with only the first slot filled, otherwise null.
 */
package com.ibm.dse.samples.appl;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.OperationXValidate;

public class AccountStatementValidate implements OperationXValidate {
  static private java.util.ResourceBundle resResources = java.util.ResourceBundle.getBundle("sampleappl");
public String[] xValidate(Context c){

	String accountNumber;
	String[] msgVec = new String[5];
	try {
		accountNumber = (String) c.getValueAt("AccountNumber");
	}
	catch (Exception e) {
		msgVec[0] = resResources.getString("Error_updating_the_operati");
		return msgVec;
	}
	return null;
	
	
}
}
