/*
 * A server operation that reads UserId and Password from its values; runInSession first stores the
 * session id under SessionId.
 */
package com.ibm.dse.samples.aa.server;

import com.ibm.dse.applsrv.aa.SecurityServiceConstants;
import com.ibm.dse.base.DSEServerOperation;

public class SignonOperation extends DSEServerOperation
					implements SecurityServiceConstants {

private static void marker() {}
//------------------------------------------------------------------------------


/**
 * reads the user id and password of this operation.
 */
public void execute()
	throws Exception {
	String userid = (String) getValueAt("UserId");
	String password = (String) getValueAt("Password");
    }
	/**
	 * Sets SessionId before calling this class's execute, which reads only UserId and Password.
	 */
	public void runInSession(String sessionId)
	throws Exception {
		setValueAt("SessionId", sessionId);
		execute();
	    }
}
