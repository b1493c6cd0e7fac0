/*
 * Runs the deallocation of one Lu62Conversation on its own thread. The conversation is set only by
 * the (Lu62Conversation, String) constructor. run calls deallocate once between two trace lines
 * and catches any Exception, so a failure shows only in the trace.
 */
package com.ibm.dse.services.comms;

import com.ibm.dse.base.Trace;

public class Lu62DeallocateConversationThread extends Thread
{
  // The conversation to be deallocated
  private Lu62Conversation fieldConversation = null;

  public Lu62DeallocateConversationThread()
  {
    super();
  }

  public Lu62DeallocateConversationThread(Lu62Conversation aConversation, String str)
  {
    super(str);
    setConversation(aConversation);
  }

  /**
   * run is overridden without calling super.run(), so a Runnable target passed to these
   * constructors is never run. With no conversation set, run traces the resulting
   * NullPointerException and ends.
   */
  public Lu62DeallocateConversationThread(Runnable target)
  {
    super(target);
  }

  public Lu62DeallocateConversationThread(Runnable target, String name)
  {
    super(target, name);
  }

  public Lu62DeallocateConversationThread(String name)
  {
    super(name);
  }

  public Lu62DeallocateConversationThread(ThreadGroup group, Runnable target)
  {
    super(group, target);
  }

  public Lu62DeallocateConversationThread(ThreadGroup group, Runnable target, String name)
  {
    super(group, target, name);
  }

  public Lu62DeallocateConversationThread(ThreadGroup group, String name)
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
    Trace.trace(64, "Information - Lu62DeallocateConversation->run starts");
    try
    {
      getConversation().deallocate();
    }
    catch (Exception anException)
    {
      Trace.trace(64, "Lu62DeallocateConversation exception: " + anException);
    }
    Trace.trace(64, "Information - Lu62DeallocateConversation->run over");
  }

  private void setConversation(Lu62Conversation newFieldConversation)
  {
    fieldConversation = newFieldConversation;
  }

}
