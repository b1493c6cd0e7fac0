package com.ibm.dse.services.comms;

import com.ibm.dse.base.Trace;

/**
 * Class Lu62ConfirmConversationThread is responsible for the processing of the
 * confirm method in a separate thread.
 */

public class Lu62ConfirmConversationThread extends java.lang.Thread
{
	/**
	 * This is set only by the (Lu62Conversation, String) constructor. Every other constructor
	 * leaves it null, and run() then fails on it.
	 */
	private Lu62Conversation fieldConversation = null;

	/**
	 * Lu62ConfirmConversationThread default constructor. It initializes all
	 * the data members with their default values.
	 */
	public Lu62ConfirmConversationThread()
	{
		super();
	}

	/**
	 * ConfirmIncomming thread constructor.
	 * 
	 * @param aConversation
	 *            Lu62Conversation to be confirmed.
	 * @param aName
	 *            String with the name for this thread.
	 */
	public Lu62ConfirmConversationThread(Lu62Conversation aConversation, String aName)
	{
		super(aName);
		setConversation(aConversation);
	}

	/**
	 * Lu62ConfirmConversationThread constructor. Instantiates an instance of
	 * the the class with the target passed in. The target is the object whose
	 * run() method is invoked when the thread is started.
	 * 
	 * @param aTarget
	 *            Runnable the target to run.
	 */
	public Lu62ConfirmConversationThread(Runnable aTarget)
	{
		super(aTarget);
	}

	/**
	 * Lu62ConfirmConversationThread constructor. Instantiates an instance of
	 * the the class with the target passed in. The target is the object whose
	 * run() method is invoked when the thread is started, and a name.
	 * 
	 * @param target
	 *            Runnable the target to run.
	 * @param name
	 *            String containing the name of the thread.
	 */
	public Lu62ConfirmConversationThread(Runnable target, String name)
	{
		super(target, name);
	}

	/**
	 * Lu62ConfirmConversationThread constructor. Instantiates an instance of
	 * the class with the specified name.
	 * 
	 * @param aName
	 *            String with the name for this thread.
	 */
	public Lu62ConfirmConversationThread(String aName)
	{
		super(aName);
	}

	/**
	 * Lu62ConfirmConversationThread constructor. Instantiates an instance of
	 * the class with the target passed in. The target is the object whose run()
	 * method is invoked when the thread is started, and the group to which the
	 * thread belongs.
	 * 
	 * @param theGroup
	 *            java.lang.ThreadGroup group to which the thread belongs.
	 * @param aTarget
	 *            Runnable the target to run.
	 */
	public Lu62ConfirmConversationThread(ThreadGroup theGroup, Runnable aTarget)
	{
		super(theGroup, aTarget);
	}

	/**
	 * Lu62ConfirmConversationThread constructor. Instantiates an instance of the
	 * class with the target passed in. The target is the object whose run()
	 * method is invoked when the thread is started, the name, and the group to
	 * which the thread belongs.
	 * 
	 * @param theGroup
	 *            java.lang.ThreadGroup group to which the thread belongs.
	 * @param target
	 *            Runnable the target to run.
	 * @param name
	 *            String containing the name of the thread.
	 */
	public Lu62ConfirmConversationThread(ThreadGroup theGroup, Runnable target, String name)
	{
		super(theGroup, target, name);
	}

	/**
	 * Lu62ConfirmConversationThread constructor. Instantiates an instance of
	 * the class with the specified name, and a group.
	 * 
	 * @param theGroup
	 *            java.lang.ThreadGroup group to which the thread belongs.
	 * @param aName
	 *            String with the name for this thread.
	 */
	public Lu62ConfirmConversationThread(ThreadGroup theGroup, String aName)
	{
		super(theGroup, aName);
	}



	/**
	 * private reserved method; does nothing.
	 */
	private static void reserved()
	{
	}

	/**
	 * getConversation.
	 * 
	 * Returns the Lu62Conversation for this Thread.
	 * 
	 * @return Lu62Conversation conversation.
	 */
	private Lu62Conversation getConversation()
	{
		return fieldConversation;
	}

	/**
	 * Run method of the confirm conversation thread.
	 */
	public void run()
	{
		Trace.trace(64, "Information - Lu62ConfirmConversation->run starts");
		try
		{
			// With a null conversation this throws NullPointerException, which the catch below
			// traces like any other failure. A Runnable given to a constructor is never run,
			// because this method replaces Thread.run without calling super.run().
			getConversation().confirm();
		}
		catch(Exception e)
		{
			// Exceptions end here: they are traced at level 64 and not rethrown, so the thread
			// that started this one gets no signal that confirm failed. Errors are not caught and
			// end the thread without the closing trace.
			Trace.trace(64, new StringBuffer("Lu62ConfirmConversation exception: ").append(e).toString());
		}
		// This is reached after success or after a caught exception alike, so this trace alone
		// does not show whether confirm succeeded.
		Trace.trace(64, "Information - Lu62ConfirmConversation->run over");
	}

	/**
	 * setConversation.
	 * 
	 * Sets the Lu62Conversation member of this object.
	 * 
	 * @param aConversation
	 *            Lu62Conversation.
	 */
	private void setConversation(Lu62Conversation aConversation)
	{
		fieldConversation = aConversation;
	}
}
