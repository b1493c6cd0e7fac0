/*
 * Drives the ims service of imsCtx, an ITOCConnection, against an IMSConnect peer listening on
 * loopback. settings installs an ACCTBAL program over a two-entry balance table and starts the
 * peer on a free port, and close shuts it after all tests. Each test points the service at
 * peer.getPort() before sending. The tests cover normal replies, an unknown transaction that
 * yields status codes and empty data, and an unreachable port reported as not sent. In each case
 * the same service is then shown to work again.
 */
package com.ibm.dse.services.itoc;

import static org.junit.Assert.*;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.comms.CCMessage;

import imsconnect.IMSConnect;

import java.util.Hashtable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An IMS transaction over TCP, answered through the IMS Connect stand-in on loopback.
 */
public class ITOCConnectionTest {
	/**
	 * The peer is shared by all tests, so it is started once and closed only in close.
	 */
	private static IMSConnect peer;

	@BeforeClass
	public static void settings() throws Exception {
		Settings.reset("src/test/resources/hosts/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
		final Hashtable balances = new Hashtable();
		balances.put("00001234", "1500.00");
		balances.put("00005678", "-20.50");
		// The program is bound to the transaction name ACCTBAL; the NOTRAN test relies on no
		// program being installed under that name.
		IMSConnect.install("ACCTBAL", new IMSConnect.Program() {
			public String run(String input) {
				Object balance = balances.get(input);
				// For example, input 00001234 gives "ACCTBAL 00001234 1500.00", and an unknown id
				// gives "ACCTBAL <id> NO ACCOUNT".
				return "ACCTBAL " + input + " " + (balance == null ? "NO ACCOUNT" : balance);
			}
		});
		// Port 0 lets the operating system choose a free port, which the tests read back through
		// getPort.
		peer = new IMSConnect(0);
		peer.start();
	}

	@AfterClass
	public static void close() throws Exception {
		peer.close();
	}

	@Test
	public void transactionAnswersOverTcp() throws Exception {
		Context ctx = (Context) Context.readObject("imsCtx");
		ITOCConnection ims = (ITOCConnection) ctx.getService("ims");
		// Overrides whatever port the settings configure, so the call reaches this peer.
		ims.setPort(peer.getPort());
		CCMessage reply = ims.ccSendReceive("00001234", 5000);
		assertTrue(reply.getDataSent());
		// The expected text lacks the leading "ACCTBAL " that the program writes, so the service
		// is expected to return only what follows the transaction name.
		assertEquals("00001234 1500.00", reply.getDataReceived());
		assertEquals("00005678 -20.50", ims.ccSendReceive("00005678", 5000).getDataReceived());
	}

	@Test
	public void transactionImsDoesNotHaveGivesItsReason() throws Exception {
		Context ctx = (Context) Context.readObject("imsCtx");
		ITOCConnection ims = (ITOCConnection) ctx.getService("ims");
		ims.setPort(peer.getPort());
		// A successful call first, so the empty data after the failed call shows that the previous
		// reply is not carried over.
		ims.ccSendReceive("00001234", 5000);
		ims.setTransaction("NOTRAN");
		CCMessage reply = ims.ccSendReceive("00001234", 5000);
		assertFalse("the status reply was not taken", reply.getTimeout());
		// NOTRAN is expected to yield receive return code 24 through ccSendReceive, and return
		// code 4 through sendReceive with the transaction given explicitly.
		assertEquals(24, reply.getReceiveRC());
		assertEquals("the previous call's data", "", reply.getDataReceived());
		assertEquals(4, ims.sendReceive("NOTRAN", "00001234", 5000).getReturnCode());
		ims.setTransaction("ACCTBAL");
		reply = ims.ccSendReceive("00005678", 5000);
		// Switching back to ACCTBAL on the same instance must succeed with return code 0.
		assertEquals("a good call after a failed one", 0, reply.getReceiveRC());
		assertEquals("00005678 -20.50", reply.getDataReceived());
	}

	@Test
	public void unreachableImsIsReportedAsNotSent() throws Exception {
		Context ctx = (Context) Context.readObject("imsCtx");
		ITOCConnection ims = (ITOCConnection) ctx.getService("ims");
		// Binding and then closing an ephemeral socket gives a port where almost surely nothing
		// listens, so the connect is refused.
		java.net.ServerSocket closed = new java.net.ServerSocket(0);
		ims.setPort(closed.getLocalPort());
		closed.close();
		assertFalse(ims.ccSendReceive("00001234", 2000).getDataSent());
		// Restoring the peer's port shows that a failed connect does not leave the service
		// unusable.
		ims.setPort(peer.getPort());
		assertEquals("00005678 -20.50", ims.ccSendReceive("00005678", 5000).getDataReceived());
	}
}
