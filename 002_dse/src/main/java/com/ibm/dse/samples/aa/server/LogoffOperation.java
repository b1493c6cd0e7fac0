/*
 * Ends a logged-on user's session. It reads the Integer logon id and asks the security access
 * service to log that id off. It then removes the session named by SessionId, prunes the parent
 * context and writes a success status. runInSession must supply the session id before execute
 * runs. A failed logOff leaves the session and contexts in place, with an error status written by
 * LogonOperation.handleException.
 */
package com.ibm.dse.samples.aa.server;

import com.ibm.dse.applsrv.aa.DSESecurityException;
import com.ibm.dse.applsrv.aa.SecurityAccessService;
import com.ibm.dse.applsrv.aa.SecurityServiceConstants;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEServerOperation;

public class LogoffOperation
    extends DSEServerOperation
    implements SecurityServiceConstants
{
    private static String copyright =
        "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp";

    @Override
    public void execute()
        throws Exception
    {
        // The base execute runs before any security check or cleanup.
        super.execute();

        SecurityAccessService sas = (SecurityAccessService) getService("SecurityAccessService");

        if (sas == null) {
            throw new DSESecurityException("Service SecurityAccessService was not found");
        }
        int user_id = 0;
        Object obj = this.getValueAt("LogonId");

        if (obj == null) {
            throw new DSESecurityException("Missing logon context id.");
        }
        // LogonOperation stores LogonId as an Integer, so any other type is treated as missing.
        if (obj instanceof Integer) {
            user_id = ((Integer) obj).intValue();
        }
        else {
            throw new DSESecurityException("Missing logon context id.");
        }

        try {
            sas.logOff(user_id);

        }
        catch (Exception e) {
            LogonOperation.handleException(e, this);

            return;
        }

        String session_id = (String) getValueAt("SessionId");

        // The session is removed before the parent is pruned, and the status fields are set only
        // after both steps have run.
        Context.removeSession(session_id);
        getParent().prune();
        setValueAt("Status.ReturnCode", "0");
        setValueAt("Status.ReturnStatus", "Success");
        setValueAt("Status.MessageBody", "");

    }


    @Override
    public void runInSession(String session_id)
        throws Exception
    {
        setValueAt("SessionId", session_id);

        this.execute();
    }


}
