/*
 * Loops in the background, calling receive on one Lu62Conversation while its listenThreadAlive
 * flag stays true. Before each receive, it checks the conversation status and, unless the status
 * is "RECEIVE", blocks on the conversation's receiveSem. Any exception ends the loop and is
 * printed to standard error.
 */
package com.ibm.dse.services.comms;

import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Trace;

public class Lu62ListenConversationThread extends Thread
{
  /**
   * This has the same text as Lu62ConversationService.RECEIVE, and the status must equal it
   * exactly, case included.
   */
  public static final String RECEIVE = "RECEIVE";
  private Lu62Conversation fieldConversation = null;

  public Lu62ListenConversationThread()
  {
    super();
  }

  public Lu62ListenConversationThread(Lu62Conversation aConversation, String str)
  {
    super(str);
    setConversation(aConversation);
  }

  public Lu62ListenConversationThread(Runnable target)
  {
    super(target);
  }

  public Lu62ListenConversationThread(Runnable target, String name)
  {
    super(target, name);
  }

  public Lu62ListenConversationThread(String name)
  {
    super(name);
  }

  public Lu62ListenConversationThread(ThreadGroup group, Runnable target)
  {
    super(group, target);
  }

  public Lu62ListenConversationThread(ThreadGroup group, Runnable target, String name)
  {
    super(group, target, name);
  }

  public Lu62ListenConversationThread(ThreadGroup group, String name)
  {
    super(group, name);
  }

  private static void reserved()
  {
  }

  private Lu62Conversation getConversation()
  {
    return fieldConversation;
  }

  public void run()
  {
    Trace.trace(64, getName(), "Information - run (listenThread)");
    try
    {
      // The flag is read only at the top of each pass, so clearing it stops the thread only after
      // any pending wait and receive have returned.
      while (getConversation().listenThreadAlive)
      {
        Trace.trace(64, getName(), "listenThread waiting for receive state " + JavaExtensions.decompressHexString(getConversation().getConversationId()));
        // Block until the conversation enters the receive state
        if (!getConversation().getConversationStatus().equals(RECEIVE))
        {
          getConversation().receiveSem.waitOn();
        }
        getConversation().receive();
        Trace.trace(64, getName(), "receive (listenThread) over");
      }
    }
    catch (Exception anException)
    {
      System.err.println("listenThread exception: " + anException);
    }
    System.out.println("final del run");
  }

  private void setConversation(Lu62Conversation newFieldConversation)
  {
    fieldConversation = newFieldConversation;
  }

}
