/*
 * Runs the client's notification long-poll loop. While the volatile again flag is set, it asks a
 * CSNotifSrvToClProtocol to wait for server events for the CSClient given to the constructor, and
 * then loops to wait again. A failure reported by the server keeps the loop going. Any other
 * ServletException ends the loop and tells the client that the server-to-client connection is
 * down, while other exceptions are traced and retried. Calling setAgain(false) from another thread
 * stops the loop once the current wait returns.
 */
package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

public class CSNotifProtocolThread extends Thread
{

    /**
     * Volatile, so a setAgain call from another thread is seen by the loop in run without extra
     * locking.
     */
    private volatile boolean again = true;
    private CSClient _current_instance_CSClient;

    /**
     * Creates CSNotifProtocolThread object. <br>
     * <br>
     * 
     * 
     * @param csClient
     *            CSClient
     */
    public CSNotifProtocolThread(CSClient csClient)
    {
        // Only this constructor stores a client; the other constructors leave the field null, and
        // run passes that field to waitForEvent.
        this.setCurrentInstanceCSClient(csClient);
    }

    /**
     * @param target
     *            java.lang.Runnable
     */
    public CSNotifProtocolThread(Runnable target)
    {
        super(target);
    }

    /**
     * @param target
     *            java.lang.Runnable
     * @param name
     *            java.lang.String
     */
    public CSNotifProtocolThread(Runnable target, String name)
    {
        super(target, name);
    }

    /**
     * @param name
     *            java.lang.String
     */
    public CSNotifProtocolThread(String name)
    {
        super(name);
    }

    /**
     * @param group
     *            java.lang.ThreadGroup
     * @param target
     *            java.lang.Runnable
     */
    public CSNotifProtocolThread(ThreadGroup group, Runnable target)
    {
        super(group, target);
    }

    /**
     * @param group
     *            java.lang.ThreadGroup
     * @param target
     *            java.lang.Runnable
     * @param name
     *            java.lang.String
     */
    public CSNotifProtocolThread(ThreadGroup group, Runnable target, String name)
    {
        super(group, target, name);
    }

    /**
     * @param group
     *            java.lang.ThreadGroup
     * @param name
     *            java.lang.String
     */
    public CSNotifProtocolThread(ThreadGroup group, String name)
    {
        super(group, name);
    }

    public boolean getAgain()
    {
        return again;
    }

    public CSClient getCurrentInstanceCSClient()
    {
        return _current_instance_CSClient;
    }

    public void run()
    {
        // The thread reuses one protocol object for every wait.
        CSNotifSrvToClProtocol protocol = new CSNotifSrvToClProtocol();
        CSClient csClient = getCurrentInstanceCSClient();

        while (again)
        {
            try
            {
                protocol.waitForEvent(csClient);
            } catch (ServletException e)
            {
                // Exception.toString gives the class name, a colon and the message, so this prefix
                // matches the "exception in server side" error that the protocol throws for a
                // non-OK status; an "exception while connecting" error does not match and goes to
                // the else branch.
                if (e.toString()
                     .startsWith(
                                 "com.ibm.dse.cs.servlet.ServletException: exception in server side"))
                {
                    if (Trace.doTrace(CSConstants.COMPID, 512, 32))
                        Trace.trace(CSConstants.COMPID, 512, 32, Settings.getTID(),
                                    ("Error: Exception in server side" + e));
                    continue;
                } else
                {
                    // If setAgain(false) was called before a failing wait returns, the failure is
                    // not reported as a dropped connection.
                    if (again)
                    {
                        if (Trace.doTrace(CSConstants.COMPID, 512, 32))
                            Trace.trace(CSConstants.COMPID, 512, 32,
                                        Settings.getTID(),
                                        ("Debug: Session is down. Exception " + e));
                        again = false;
                        csClient.manageCaseConnectionDown("ServerToClientEvent");
                    }
                }

            } catch (Exception e)
            {
                if (Trace.doTrace(CSConstants.COMPID, 256, 32))
                    Trace.trace(CSConstants.COMPID, 256, 32, Settings.getTID(),
                                ("Error: Exception " + e + " in waitForEvent()"));
            }
        }
    }

    public void setAgain(boolean flag)
    {
        again = flag;
    }

    public void setCurrentInstanceCSClient(CSClient client)
    {
        _current_instance_CSClient = client;
    }

}
