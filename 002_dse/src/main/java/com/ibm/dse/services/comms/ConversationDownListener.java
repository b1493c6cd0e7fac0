package com.ibm.dse.services.comms;

import java.util.EventListener;

/**
 * An event listener for the Conversation down event.
 */
public interface ConversationDownListener extends EventListener
{
	/**
	 * Interface fields are implicitly public static final, so every implementing class shares this
	 * same constant.
	 */
	int VERSION_MARKER = 0;

	/**
	 * Is invoked when the conversation goes down.
	 * @param conversationDownEvent
	 *            Event object containing information regarding the conversation down event.
	 */
	void conversationDown(ConversationDownEvent conversationDownEvent);
}
