/*
 * Tests MsreSampleOperation against the LANDP setup in the test dse.ini. Each test reads an
 * operation by name, opens its device and registers one handler for both ReadEvent and WriteEvent
 * that puts every event into a queue. It then runs the operation with an action and data and waits
 * up to ten seconds for the event it signals. One test writes a card number to the stripe and
 * reads the same text back; the other reads a blank stripe and expects readOK "false" with "error"
 * as the data.
 */
package com.ibm.dse.samples.landp;

import static org.junit.Assert.*;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEHandler;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Settings;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The MSRE sample operation encodes a magnetic stripe and reads it back through LANDP.
 */
public class MsreSampleOperationTest {

	@BeforeClass
	public static void settings() throws Exception {
		// Settings are reset before the externalizers are initialized, so the readObject calls in
		// the tests find "msreOp" and "msreBlankOp" in this configuration.
		Settings.reset("src/test/resources/hosts/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
	}

	/**
	 * Opens the operation's device and collects the events its service signals.
	 */
	private static LinkedBlockingQueue open(MsreSampleOperation op) throws Exception {
		// The queue holds events from the device's thread until run polls for them, so an event
		// signalled before the poll starts is not lost.
		final LinkedBlockingQueue events = new LinkedBlockingQueue();
		op.openDevice();
		DSEHandler h = new DSEHandler() {
			public Handler dispatchEvent(DSEEventObject e) {
				events.add(e);
				return this;
			}
		};
		// One handler serves both event names, so the tests check each event's name to tell a
		// write result from a read result.
		op.msre.addHandler(h, "ReadEvent");
		op.msre.addHandler(h, "WriteEvent");
		return events;
	}

	/**
	 * Runs the operation and returns the event it ends in.
	 */
	private static DSEEventObject run(MsreSampleOperation op, LinkedBlockingQueue events, int action, String data) throws Exception {
		op.action = action;
		op.writeData = data;
		op.execute();
		// poll returns null when ten seconds pass with no event, and the assertion turns that into
		// a test failure rather than a NullPointerException in the caller.
		DSEEventObject e = (DSEEventObject) events.poll(10, TimeUnit.SECONDS);
		assertNotNull("no event from the device", e);
		return e;
	}

	@Test
	public void encodesTheStripeAndReadsItBack() throws Exception {
		MsreSampleOperation op = (MsreSampleOperation) DSEOperation.readObject("msreOp");
		LinkedBlockingQueue events = open(op);
		assertEquals("a reader not named MSRE47xx", "MSRE5001", op.msre.getLandpServerName());
		DSEEventObject e = run(op, events, MsreSampleOperation.DO_WRITE, "4111111111111111=2512");
		assertEquals("WriteEvent", e.getName());
		assertEquals("true", e.getParameters().get("writeOK"));
		e = run(op, events, MsreSampleOperation.DO_READ, null);
		assertEquals("ReadEvent", e.getName());
		assertEquals("true", e.getParameters().get("readOK"));
		assertEquals("4111111111111111=2512", e.getParameters().get("data"));
		op.closeDevice();
	}

	@Test
	public void blankStripeDoesNotRead() throws Exception {
		MsreSampleOperation op = (MsreSampleOperation) DSEOperation.readObject("msreBlankOp");
		LinkedBlockingQueue events = open(op);
		DSEEventObject e = run(op, events, MsreSampleOperation.DO_READ, null);
		assertEquals("false", e.getParameters().get("readOK"));
		assertEquals("error", e.getParameters().get("data"));
		op.closeDevice();
	}
}
