package com.ibm.dse.samples.html;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEXValidate;
import com.ibm.dse.base.OperationXValidate;

import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The SignInXVal.java program logic to verify
 * the user id.
 */
public class SignInXVal extends DSEXValidate implements OperationXValidate
	{
	private static ResourceBundle resResources = ResourceBundle.getBundle("htmlsample");
private static void noOp()
	{
	// Empty method body.
	}
/**
 * Returns the error messages for an unknown or missing user id.
 */
public String[] xValidate(Context con)
	{
	Vector errors = new com.ibm.dse.base.Vector();
	String uid=null;
	String msg=null;
	try {
		// Same trim and lowercase as SignInOperation. The accepted ids must match the users built
		// in getUserInfo.
		uid = ((String)con.getValueAt("userId")).trim().toLowerCase();
		if ( !(uid.equals("user01") | uid.equals("user02")))
			errors.addElement(resResources.getString("UserID_is_not_valid._Try_a"));
		}
	catch (DSEObjectNotFoundException e)
		{
		// A missing userId yields one message, and no id check is made.
		errors.addElement(resResources.getString("UserId_not_found_in_input_"));
		}

	return asStringArray(errors);
	}
}
