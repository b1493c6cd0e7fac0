package com.ibm.dse.samples.aa.server;

import com.ibm.dse.applsrv.aa.SecurityServiceConstants;
import com.ibm.dse.base.DSEServerOperation;

/**
 * <BR><BR>
 * This sample operation runs its authorization steps within a session.
 */
public class AuthorizationOperation extends DSEServerOperation  implements SecurityServiceConstants  {
//------------------------------------------------------------------------------

private static void marker() {}
//------------------------------------------------------------------------------

         /**
          * Executing the steps registered with this operation.
          */
	public void runInSession(String sessionId)
	throws Exception {
		setValueAt("SessionId", sessionId);
		super.execute();	    
	    }
}
