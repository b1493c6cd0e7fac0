/*
 * Runs IMS transactions through OTMAConnection services read from otmaCtx, with settings from
 * src/test/resources/native. The transaction returns its input, so the reply's text, length and
 * segment values follow from the message sent. A second service in the same context, never opened,
 * refuses a send with error code 0808000000.
 */
package com.ibm.dse.services.otma;

import static org.junit.Assert.*;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.comms.CCMessage;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An IMS transaction through OTMA (OTMAWrap stand-in).
 */
public class OTMAConnectionTest {

	@BeforeClass
	public static void settings() throws Exception {
		Settings.reset("src/test/resources/native/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
	}

	@Test
	public void transactionReturnsItsInputMessage() throws Exception {
		Context ctx = (Context) Context.readObject("otmaCtx");
		OTMAConnection otma = (OTMAConnection) ctx.getService("otma");
		assertTrue(otma.isFree());

		// Sends 12 characters, so the received length is 12, and the segment array's first two
		// entries are expected to be 1 and 12.
		OTMAMessage reply = otma.sendReceive("ACCTINQ", "INQ 00012345", 5000);
		assertEquals(0, reply.getReturnCode());
		assertEquals("INQ 00012345", reply.getResponseString());
		assertEquals(12, reply.getReceivedLength());
		assertEquals(1, reply.getResponseSegments()[0]);
		assertEquals(12, reply.getResponseSegments()[1]);

		CCMessage message = otma.ccSendReceive("PAY 00012345 100.00", 5000);
		assertEquals("PAY 00012345 100.00", message.getDataReceived());
		assertFalse(message.getTimeout());
		// Closed here because each test reads its own context and service.
		otma.closeConnection();
	}

	@Test
	public void transactionOnAConnectionNotOpenedIsRefused() throws Exception {
		Context ctx = (Context) Context.readObject("otmaCtx");
		OTMAConnection otma = (OTMAConnection) ctx.getService("otmaNotOpened");
		// This service is offline from the start, so sendReceive must throw DSEOTMAException
		// instead of waiting for the timeout.
		assertTrue(otma.isOffline());
		try {
			otma.sendReceive("ACCTINQ", "INQ 00012345", 5000);
			fail("a transaction ran without an OTMA connection");
		} catch (DSEOTMAException e) {
			assertEquals("0808000000", e.getCode());
		}
	}
}
