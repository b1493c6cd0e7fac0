package com.ibm.dse.clientserver;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.cs.servlet.CSConstants;

/**
 *<h3> General description </h3>
 *
 *  Thread that periodically checks for expired sessions.    <br>
 *
 */
public class CSSessionManager extends Thread
{
   private static final String  COPYRIGHT = 

     "Licensed Materials - Property of Example " + 
     "5648-D89 (C) Copyright Example Corp. 2000 " + 
     "All Rights Reserved. US Government Users Restricted Rights " + 
     "- Use, duplication or disclosure restricted by GSA ADP " + 
     "Schedule Contract with Example Corp ";

   /**
    * Read once in the constructor, so changing the server setting later has no effect on a manager
    * already built. The value is in milliseconds, and -1 means never check.
    */
   protected long timeBetweenChecks;
   /**
    * Keeps the loop running. stopThread clears it.
    */
   protected volatile boolean again;

   /**
    * CSSessionManager constructor; reads the check interval from the server service.
    */
   public CSSessionManager()
   {
     super();
     // Requires Context.getCSServer() to return a server service before this thread is
     // constructed.
     timeBetweenChecks = 
       Context.getCSServer().getTimeBetweenSessionCheck();
     setAgain(true);
   } // CSSessionManager
  
   /**
    * Method isAgain.
    * @return boolean
    */
   protected boolean isAgain()
   {
      return again;
   } //isAgain()
   /**
    * Checks for expired sessions every timeBetweenChecks milliseconds
    * until stopThread is called. An interval of -1 disables the checks.
    */
   public void run()
   {
     // Returns at once, so the thread ends and stopThread has nothing to stop.
     if (timeBetweenChecks == -1)
       return;
     // The flag is set in the constructor. A stopThread call before or during the first sleep
     // clears it, and the loop below then never starts.
     try
     {
       // The first check happens only after one full interval.
       Thread.currentThread().sleep(timeBetweenChecks);
     } catch (InterruptedException ie)
       {
       // An interrupt is only traced. The loop condition alone decides whether the thread goes on.
       if (Trace.doTrace(CSConstants.COMPID,
                         1024,
                         2))
         {
         String sMsg = 
           "Sleep has been interrupted in the thread " +
           "which looks for " +
           "expired sessions. Going on.";
         String sTID = Settings.getTID();
         Trace.trace(CSConstants.COMPID,
                     1024,
                     2,
                     sTID,
                     sMsg);
         }
       };
     while (isAgain())
     {
       try
       {
         Context.checkExpiredSessions();
         // Breaks out if the interval has been changed to -1 since run began.
         if (timeBetweenChecks != -1)
           Thread.currentThread().sleep(timeBetweenChecks);
         else
           break;
       } catch (InterruptedException ie)
         {
         if (Trace.doTrace(CSConstants.COMPID,
                           1024,
                           2))
           {
           String sMsg = 
             "Sleep has been interrupted in the thread " +
             "which looks for " +
             "expired sessions. Going on.";
           String sTID = Settings.getTID();
           Trace.trace(CSConstants.COMPID,
                       1024,
                       2,
                       sTID,
                       sMsg);
           }
         } catch (DSEException sme)
           {
           // While still running, a failed check is traced and skipped. One interval of sleep
           // follows it before the next check.
           if (isAgain())
             {
             if (Trace.doTrace(CSConstants.COMPID,
                               512,
                               4))
               {
               String sMsg = 
                 "Exception thrown in the thread which " + 
                 "looks for expired sessions: checkExpiredSessions, " +
                 "going on. Exception: " + 
                 sme.toString();
               String sTID = Settings.getTID();
               Trace.trace(CSConstants.COMPID,
                           512,
                           4,
                           sTID,
                           sMsg);
               }
             if (timeBetweenChecks != -1)
               {
               try
                 {
                 Thread.sleep(timeBetweenChecks);
                 } catch (InterruptedException ie)
                   {
                   // The loop condition decides whether the thread goes on.
                   }
               }
             } else {
             if (Trace.doTrace(CSConstants.COMPID,
                               512,
                               4))
               {
               String sMsg = 
                 "Exception thrown in the thread which " + 
                 "looks for expired sessions: checkExpiredSessions, " +
                 "terminating the thread. Exception: " + 
                 sme.toString();
               String sTID = Settings.getTID();
               Trace.trace(CSConstants.COMPID,
                           512,
                           4,
                           sTID,
                           sMsg);
               }
             // When a stop has been requested, a failed check ends the thread.
             break;
             }
           }
       } // while isAgain()
   } // run()
   /**
    * Method setAgain.
    * @param again The again to set
    */
   protected void setAgain(boolean again)
   {
      this.again = again;
   } //setAgain()
   /**
    * Method stopThread.
    */
   public synchronized void stopThread()
   {
      // The flag is cleared before the interrupt, so the woken thread sees it false and leaves the
      // loop.
      if (isAlive())
      {
         setAgain(false);
         interrupt();
      }
   } //stopThread()
}
