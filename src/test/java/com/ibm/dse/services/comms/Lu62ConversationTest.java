package com.ibm.dse.services.comms;

import static org.junit.Assert.*;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Settings;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An LU6.2 conversation (lu62wrap stand-in) established on a TP named by the caller.
 */
public class Lu62ConversationTest {

	@BeforeClass
	public static void settings() throws Exception {
		Settings.reset("src/test/resources/native/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
	}

	@Test
	public void conversationWithoutConfiguredTpNameIsAllocatedToTheNamedTp() throws Exception {
		// the partner registers its TP; the outgoing side has no TP name of its own
		Lu62Conversation partner = (Lu62Conversation) ((Context) Context.readObject("lu62IncomingCtx")).getService("conversation2");
		Lu62Conversation conversation = new Lu62Conversation();
		conversation.setAutomaticConversationEstablishment(false);
		conversation.setLUName("BRANCH1");
		conversation.initInstance();
		try {
			conversation.establishConversation("ACCTINQ");
			assertEquals("SEND", conversation.getConversationStatus());
			assertEquals("ACCTINQ", conversation.getTpName());
		} finally {
			conversation.terminate();
			partner.terminate();
		}
	}
}
