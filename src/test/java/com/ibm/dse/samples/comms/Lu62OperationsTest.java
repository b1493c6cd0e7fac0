package com.ibm.dse.samples.comms;

import static org.junit.Assert.*;

import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.comms.DSELu62InvalidRequestException;
import com.ibm.dse.services.comms.Lu62Conversation;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An LU6.2 conversation (lu62wrap stand-in) between the outgoing and the incoming sample
 * operations: allocated, sent to, received from and deallocated by the partner.
 */
public class Lu62OperationsTest {

	@BeforeClass
	public static void settings() throws Exception {
		Settings.reset("src/test/resources/native/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
	}

	/**
	 * Runs the operation in a thread of its own.
	 */
	private static Thread run(final DSEOperation operation) {
		Thread thread = new Thread() {
			public void run() {
				try {
					operation.execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		thread.setDaemon(true);
		thread.start();
		return thread;
	}

	@Test
	public void conversationCarriesRequestAndReplyThenEnds() throws Exception {
		// the incoming program registers its TP first, then the outgoing one allocates to it
		final Lu62IncomingOperation incoming = (Lu62IncomingOperation) DSEOperation.readObject("lu62IncomingServerOp");
		Lu62OutgoingOperation outgoing = (Lu62OutgoingOperation) DSEOperation.readObject("lu62OutgoingServerOp");
		Lu62Conversation conversation = (Lu62Conversation) outgoing.getService("conversation1");
		assertEquals("SEND", conversation.getConversationStatus());

		Thread partner = run(incoming);
		// the partner program waits for the data once its semaphore is there
		for (int i = 0; i < 50 && incoming.getHostSemaphore() == null; i++)
			Thread.sleep(100);
		outgoing.setValueAt("hostDataSend", "INQ 00012345");
		Thread sender = run(outgoing);
		sender.join(10000);
		partner.join(10000);
		assertFalse("no reply from the partner", sender.isAlive() || partner.isAlive());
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
