package com.ibm.dse.samples.comms;

import static org.junit.Assert.*;

import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.comms.DSELu62InvalidRequestException;
import com.ibm.dse.services.comms.Lu62Conversation;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J32: an LU6.2 conversation (lu62wrap stand-in) between the outgoing and the incoming sample
 * operations: allocated, sent to, received from and deallocated by the partner.
 */
public class Lu62OperationsTest {

	@BeforeClass
	public static void settings() throws Exception {
		Settings.reset("src/test/resources/native/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
	}

	@Test
	public void conversationCarriesRequestAndReplyThenEnds() throws Exception {
		// the incoming program registers its TP first, then the outgoing one allocates to it
		final Lu62IncomingOperation incoming = (Lu62IncomingOperation) DSEOperation.readObject("lu62IncomingServerOp");
		Lu62OutgoingOperation outgoing = (Lu62OutgoingOperation) DSEOperation.readObject("lu62OutgoingServerOp");
		Lu62Conversation conversation = (Lu62Conversation) outgoing.getService("conversation1");
		assertEquals("SEND", conversation.getConversationStatus());

		final Exception[] failed = new Exception[1];
		Thread partner = new Thread() {
			public void run() {
				try {
					incoming.execute();
				} catch (Exception e) {
					failed[0] = e;
				}
			}
		};
		partner.start();
		outgoing.setValueAt("hostDataSend", "INQ 00012345");
		outgoing.execute();
		partner.join(5000);

		assertNull(failed[0]);
		assertEquals("INQ 00012345", incoming.getValueAt("hostDataReceived"));
		assertTrue((String) outgoing.getValueAt("hostDataReceived"), ((String) outgoing.getValueAt("hostDataReceived")).startsWith("Date from incoming: "));
		for (int i = 0; i < 50 && !conversation.getConversationStatus().equals("RESET"); i++)
			Thread.sleep(100);
		assertEquals("RESET", conversation.getConversationStatus());
		try {
			conversation.send("PAY 00012345");
			fail("data was sent on a deallocated conversation");
		} catch (DSELu62InvalidRequestException e) {
			assertTrue(e.getMessage(), e.getMessage().indexOf("RESET") >= 0);
		}
	}
}
