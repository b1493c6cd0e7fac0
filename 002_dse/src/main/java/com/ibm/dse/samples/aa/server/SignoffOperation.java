/*
 * Signs off a user. Like LogonOperation, it first builds a UserContext chained to the
 * BranchContext and registers it for the SessionId. It then takes the security access service from
 * that user context and calls signOff with the Integer LogonId. Unlike the logon and logoff
 * operations, it sets no status fields and catches nothing, so any failure in signOff reaches the
 * caller as an exception.
 */
package com.ibm.dse.samples.aa.server;

import com.ibm.dse.applsrv.aa.DSESecurityException;
import com.ibm.dse.applsrv.aa.SecurityAccessService;
import com.ibm.dse.applsrv.aa.SecurityServiceConstants;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEServerOperation;

public class SignoffOperation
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

        if (branch_ctx == null) {
            branch_ctx = (Context) Context.readObject("BranchContext");
        }

        if (!user_ctx.isChained()) {
            user_ctx.chainTo(branch_ctx);
        }

        Context.addSession(null, new Long(System.currentTimeMillis()), (String) getValueAt("SessionId"), "???", user_ctx);

        // find the security service
        SecurityAccessService sas =
            (SecurityAccessService) user_ctx.getService("SecurityAccessService");

        if (sas == null) {
            throw new DSESecurityException("Security service was not found");
        }
        // A missing value and a non-Integer value fail with the same message.
        Object id = getValueAt("LogonId");

        if (id == null) {
            throw new DSESecurityException("Missing logon context id.");
        }
        if (id instanceof Integer) {
            sas.signOff((Integer) id);
        }
        else {
            throw new DSESecurityException("Missing logon context id.");
        }
    }


    @Override
    public void runInSession(String session_id)
        throws Exception
    {
        // execute reads SessionId, so it must be set here before execute runs.
        setValueAt("SessionId", session_id);

        this.execute();
    }


}
