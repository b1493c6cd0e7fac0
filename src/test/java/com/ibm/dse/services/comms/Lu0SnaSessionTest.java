/*
 * Tests Lu0SnaSession with the native test configuration, whose host answers an open with a BIND
 * and SDT and sends back the data it receives. Listeners count down latches when a session is
 * established, not established or closed, and each test waits at most five seconds on them. The
 * order under test is ccOpen, then ccSendReceive, then ccClose; a send on a session that is not
 * established fails with the RESET status in its message. Other tests cover an LU name the open
 * refuses, establishSession with its own timeout, receive returning null on timeout, checkBind's
 * sense for a bind that is not half-duplex flip-flop, and isNSPE.
 */
package com.ibm.dse.services.comms;

import static org.junit.Assert.*;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Settings;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An LU0 session with the host (luawrap stand-in): opened, sent to, received from, closed.
 */
public class Lu0SnaSessionTest {

	@BeforeClass
	public static void settings() throws Exception {
		Settings.reset("src/test/resources/native/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
	}

	@Test
	public void sessionIsOpenedSentToReceivedFromAndClosed() throws Exception {
		Context ctx = (Context) Context.readObject("lu0Ctx");
		Lu0SnaSession session = (Lu0SnaSession) ctx.getService("lu0");
		final CountDownLatch established = new CountDownLatch(1), closed = new CountDownLatch(1);
		session.addSessionEstablishedListener(new SessionEstablishedListener() {
			public void sessionEstablished(SessionEstablishedEvent e) {
				established.countDown();
			}
		});
		session.addSessionClosedListener(new SessionClosedListener() {
			public void sessionClosed(SessionClosedEvent e) {
				closed.countDown();
			}
		});

		session.ccOpen();
		assertTrue("no BIND and SDT from the host", established.await(5, TimeUnit.SECONDS));
		// The eight characters from offset 28 of the BIND, converted from EBCDIC code page 037,
		// must read ACCTAPPL.
		assertEquals("ACCTAPPL", JavaExtensions.convertFromEBCDIC(new String(session.getBind().getBind(), 28, 8), "Cp037"));

		CCMessage reply = session.ccSendReceive("INQ 00012345", 5000);
		assertEquals("INQ 00012345", reply.getDataReceived());
		assertEquals(0, reply.getReceiveRC());
		assertEquals("PAY 00012345 100.00", session.ccSendReceive("PAY 00012345 100.00", 5000).getDataReceived());

		session.ccClose();
		assertTrue("no UNBIND from the host", closed.await(5, TimeUnit.SECONDS));
		// After UNBIND the session is back in RESET.
		assertEquals("RESET", session.getSessionStatus());
	}

	@Test
	public void hostRefusesASessionWithoutApplicationName() throws Exception {
		Context ctx = (Context) Context.readObject("lu0Ctx");
		Lu0SnaSession session = (Lu0SnaSession) ctx.getService("lu0NoApplication");
		final CountDownLatch refused = new CountDownLatch(1);
		session.addSessionNotEstablishedListener(new SessionNotEstablishedListener() {
			public void sessionNotEstablished(SessionNotEstablishedEvent e) {
				refused.countDown();
			}
		});
		session.ccOpen();
		assertTrue("the host did not refuse the INITSELF", refused.await(5, TimeUnit.SECONDS));
		// A refused session stays in RESET, and sending on it fails with that status named in the
		// message.
		assertEquals("RESET", session.getSessionStatus());
		try {
			session.ccSendReceive("INQ 00012345", 1000);
			fail("data was sent on a session that is not established");
		} catch (DSECCException e) {
			assertTrue(e.getMessage(), e.getMessage().indexOf("RESET") >= 0);
		}
	}

	@Test
	public void openWithAnInvalidLuNameFails() {
		// Built directly, with no context, so the LU name set next is the only setting made.
		Lu0SnaSession session = new Lu0SnaSession();
		session.setLuName("");
		try {
			session.ccOpen();
			fail("the open reported success though the LU name was refused");
		} catch (DSECCException e) {
			assertTrue(e.getMessage(), e.getMessage().indexOf("LUA_INVALID_LUNAME") >= 0);
		}
	}

	@Test
	public void timedEstablishWaitsOnlyTheGivenTimeout() throws Exception {
		Context ctx = (Context) Context.readObject("lu0Ctx");
		Lu0SnaSession session = (Lu0SnaSession) ctx.getService("lu0");
		final CountDownLatch established = new CountDownLatch(1);
		session.addSessionEstablishedListener(new SessionEstablishedListener() {
			public void sessionEstablished(SessionEstablishedEvent e) {
				established.countDown();
			}
		});
		session.ccOpen();
		assertTrue(established.await(5, TimeUnit.SECONDS));
		long start = System.currentTimeMillis();
		// On a session that is already established, establishSession with 200 ms must return well
		// within 2 s; the message names the configured 5 s wait it must not use.
		session.establishSession(200);
		assertTrue("waited the configured 5 s", System.currentTimeMillis() - start < 2000);
		session.ccClose();
	}

	@Test
	public void receiveIntoAContextGivesNullOnTimeout() throws Exception {
		Context ctx = (Context) Context.readObject("lu0Ctx");
		Lu0SnaSession session = (Lu0SnaSession) ctx.getService("lu0");
		// With nothing sent, receive gets no data within 200 ms and returns null instead of
		// filling ctx through hostReceiveFmt.
		assertNull(session.receive(200, ctx, "hostReceiveFmt"));
	}

	@Test
	public void bindThatIsNotHalfDuplexFlipFlopGetsAParameterSense() {
		// brackets reset between transactions, definite or exception responses, full duplex (byte 7)
		char[] bind = new char[36];
		// Only bytes 0, 5 and 6 are set; the others stay zero.
		bind[0] = 0x31;
		bind[5] = 0x30;
		bind[6] = 0x20;
		Lu0Bind lu0Bind = new Lu0Bind();
		lu0Bind.setBind(bind);
		// checkBind returns its sense as a four-character String, compared here character by
		// character.
		assertEquals(new String(new char[] { 0x08, 0x35, 0x00, 0x07 }), lu0Bind.checkBind());
	}

	@Test
	public void hostProcedureErrorIsToldFromOtherHostData() {
		LuaCommon common = new LuaCommon();
		// These eight characters make isNSPE true; plain text in the same field makes it false.
		common.setlua_data_ptr(new char[] { 0x01, 0x06, 0x04, 0x00, 0x08, 0x01, 0x00, 0x00 });
		assertTrue(common.isNSPE());
		common.setlua_data_ptr("INQ 00012345");
		assertFalse(common.isNSPE());
	}
}
