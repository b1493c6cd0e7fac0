/*
 * Logs a user on and binds the session to a new user context. execute builds a UserContext chained
 * to the shared BranchContext and registers it as the session's context. It then calls logOn with
 * UserId and Password and copies the returned id, plus values fetched from the service, into that
 * context. Finally it re-chains the operation's own context onto the user context and runs the
 * base operation. handleException is shared with LogoffOperation and turns a failure into error
 * status fields.
 */
package com.ibm.dse.samples.aa.server;

import com.ibm.dse.applsrv.aa.DSESecurityException;
import com.ibm.dse.applsrv.aa.SecurityAccessService;
import com.ibm.dse.applsrv.aa.SecurityServiceConstants;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEServerOperation;

public class LogonOperation
    extends DSEServerOperation
    implements SecurityServiceConstants
{
    private static String copyright =
        "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp";


    @Override
    public void execute()
        throws Exception
    {
        Context user_ctx = new Context("UserContext");
        Context branch_ctx = Context.getContextNamed("BranchContext");

        // When no BranchContext is live, it is read in by name instead.
        if (branch_ctx == null) {
            branch_ctx = (Context) Context.readObject("BranchContext");
        }

        if (!user_ctx.isChained()) {
            user_ctx.chainTo(branch_ctx);
        }

        // The session is registered before logOn, so it stays registered even when logOn fails and
        // the method returns early.
        Context.addSession(null, new Long(System.currentTimeMillis()), (String) getValueAt("SessionId"), "???", user_ctx);

        String user = (String) this.getValueAt("UserId");
        String pswd = (String) this.getValueAt("Password");
        SecurityAccessService sas =
            (SecurityAccessService) user_ctx.getService("SecurityAccessService");

        if (sas == null) {
            throw new DSESecurityException("Security SecurityAccessService is not found");
        }
        // Stays -1 only if logOn throws, and in that case it is never stored.
        int id = -1;

        System.out.println("LOGON: userid = " + user);
        try {
            id = sas.logOn(user, pswd);
        }
        catch (Exception e) {
            handleException(e, this);

            return;
        }

        System.out.println("LOGON: id = " + id);

        user_ctx.setValueAt("UserId", user);
        user_ctx.setValueAt("Password", pswd);
        user_ctx.setValueAt("LogonId", new Integer(id));
        user_ctx.setValueAt("UserStatus", new Integer(sas.getUserStatus(id)));
        user_ctx.setValueAt("DbUserId", sas.getValue("DbUserId", id));
        user_ctx.setValueAt("DbPassword", sas.getValue("DbPassword",
                                                       id));
        setValueAt("Status.ReturnCode", "0");
        setValueAt("Status.ReturnStatus", "Success");
        setValueAt("Status.MessageBody", "");

        Context ses_ctx = getContext();

        // The operation's context is detached from its old parent and attached to the user context
        // that now holds LogonId and the fetched values.
        ses_ctx.unchain();
        ses_ctx.chainTo(user_ctx);

        super.execute();
    }


    @Override
    public void runInSession(String session_id)
        throws Exception
    {
        setValueAt("SessionId", session_id);

        this.execute();
    }


    /**
     * Does nothing when either argument is null. Otherwise it logs the error and sets a ReturnCode
     * of 1, a ReturnStatus of Error and the exception's message, which may be null, as
     * MessageBody.
     */
    static public void handleException(Throwable e, DSEServerOperation op)
        throws Exception
    {
        if ((e == null) || (op == null)) {
            return;
        }

        SecurityAccessService.dump(e, "ERROR:", false);
        op.setValueAt("Status.ReturnCode", "1");
        op.setValueAt("Status.ReturnStatus", "Error");
        op.setValueAt("Status.MessageBody", e.getMessage());
    }


}
