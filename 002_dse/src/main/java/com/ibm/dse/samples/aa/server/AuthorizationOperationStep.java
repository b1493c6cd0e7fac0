/*
 * Asks the security access service whether the logged-on user may use two fixed service names and
 * writes each answer to standard error. It is a step of a larger operation, so it reads its input
 * from that operation's data and returns a code to it.
 */
package com.ibm.dse.samples.aa.server;

import com.ibm.dse.applsrv.aa.DSESecurityException;
import com.ibm.dse.applsrv.aa.SecurityAccessService;
import com.ibm.dse.applsrv.aa.SecurityServiceConstants;
import com.ibm.dse.base.OperationStep;

public class AuthorizationOperationStep
    extends OperationStep
    implements SecurityServiceConstants
{
    private static String copyright =
        "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp";


    @Override
    public int execute()
        throws Exception
    {
        SecurityAccessService sas = (SecurityAccessService) getService("SecurityAccessService");

        if (sas == null) {
            throw new DSESecurityException("Service SecurityAccessService was not found");
        }
        int user_id = 0;
        Object obj = this.getValueAt("LogonId");

        if (obj == null) {
            throw new DSESecurityException("Missing logon context id.");
        }
        // A non-Integer value, such as a String, is rejected with the same message as a missing
        // one.
        if (obj instanceof Integer) {
            user_id = ((Integer) obj).intValue();
        }
        else {
            throw new DSESecurityException("Missing logon context id.");
        }

        boolean access1 = sas.checkAccess("service1", user_id);

        System.err.println("ACCESS TO service1: " + access1);
        boolean access2 = sas.checkAccess("service2", user_id);

        System.err.println("ACCESS TO service2: " + access2);

        // The access results only reach the log: 0 is returned whether or not access was granted.
        return 0;
    }
}
