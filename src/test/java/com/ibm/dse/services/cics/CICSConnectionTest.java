/*
 * Tests CICSConnection against a program that the class setup installs in JavaGateway. ACCTINQ
 * takes the account from the first 8 bytes of the COMMAREA, blanks the area and writes the account
 * followed by its balance, or by NOTFOUND. Synchronous calls send a string and get the filled
 * COMMAREA back. A connection naming a program the region lacks fails with a DSECCException
 * containing -7 and still reports "opened". In asynchronous mode, a reply that arrived before
 * ccReceiveData is called must still be returned.
 */
package com.ibm.dse.services.cics;

import static org.junit.Assert.*;

import com.ibm.ctg.client.JavaGateway;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.comms.CCMessage;
import com.ibm.dse.services.comms.DSECCException;

import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A CICS program called with a COMMAREA through the ECI gateway.
 */
public class CICSConnectionTest {

	@BeforeClass
	public static void settings() throws Exception {
		Settings.reset("src/test/resources/hosts/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
		// the CICS region: an account inquiry program on the first 8 bytes of the COMMAREA
		final Hashtable balances = new Hashtable();
		balances.put("00001234", "1500.00");
		balances.put("00005678", "-20.50");
		JavaGateway.install("ACCTINQ", new JavaGateway.Program() {
			public void run(String transid, byte[] commarea) {
				// The program reads 8 bytes from offset 0, so every request must be at least 8
				// bytes long.
				String account = new String(commarea, 0, 8);
				String balance = (String) balances.get(account);
				byte[] reply = (account + (balance == null ? "NOTFOUND" : balance)).getBytes();
				// Blanking first clears the request bytes past the reply, so trimmed output holds
				// only the account and balance; "00001234" gives "000012341500.00" followed by
				// spaces.
				java.util.Arrays.fill(commarea, (byte) ' ');
				System.arraycopy(reply, 0, commarea, 0, reply.length);
			}
		});
	}

	@Test
	public void programAnswersOnTheCommarea() throws Exception {
		Context ctx = (Context) Context.readObject("cicsCtx");
		CICSConnection cics = (CICSConnection) ctx.getService("cics");
		assertEquals("opened", cics.getStatus());
		CCMessage reply = cics.ccSendReceive("00001234", 5000);
		assertEquals("000012341500.00", reply.getDataReceived().trim());
		assertEquals("00005678-20.50", cics.ccSendReceive("00005678", 5000).getDataReceived().trim());
		// The reply keeps the whole COMMAREA, 32 characters for this service, padded with the
		// spaces written by the program.
		assertEquals(32, reply.getDataReceived().length());
	}

	@Test
	public void programTheRegionDoesNotHaveIsRefused() throws Exception {
		Context ctx = (Context) Context.readObject("cicsCtx");
		CICSConnection cics = (CICSConnection) ctx.getService("cicsNoProgram");
		try {
			cics.ccSendReceive("00001234", 5000);
			fail("a program CICS does not have was run");
		} catch (DSECCException e) {
			assertTrue(e.toString(), e.toString().indexOf("-7") >= 0);
		}
		assertEquals("opened", cics.getStatus());
	}

	@Test
	public void asynchronousReplyThatArrivedFirstIsTaken() throws Exception {
		Context ctx = (Context) Context.readObject("cicsCtx");
		CICSConnection cics = (CICSConnection) ctx.getService("cics");
		cics.setSynchronousMode(false);
		try {
			cics.ccSendData("00005678");
			// Waits up to 50 times 100 ms for the status to become dataReceived, so
			// ccReceiveData(0) below takes a reply that is already held instead of waiting for
			// one.
			for (int i = 0; i < 50 && !cics.getStatus().equals("dataReceived"); i++)
				Thread.sleep(100);
			CCMessage reply = cics.ccReceiveData(0);
			assertNotNull("the reply that arrived was not taken", reply);
			assertEquals("00005678-20.50", reply.getDataReceived().trim());
			cics.ccSendData("00001234");
			assertEquals("000012341500.00", cics.ccReceiveData(5000).getDataReceived().trim());
		} finally {
			// Synchronous mode is restored even when an assertion fails.
			cics.setSynchronousMode(true);
		}
	}
}
