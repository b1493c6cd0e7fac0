/*
 * Reads an operation and a context from definitions loaded once per class. It checks which step
 * execution ends on for given field values and how many reply events the listeners receive. It
 * also checks that a handler registered on a named service of a context gets signalled events
 * until it is removed.
 */
package com.ibm.dse.base;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An operation whose steps are chosen by the return codes of the previous ones, and events
 * signalled by a service of the context reaching the handlers registered for them.
 */
public class OperationTest {

	@BeforeClass
	public static void loadDefinitions() throws Exception {
		Settings.reset("src/test/resources/base/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
	}

	@Test
	public void runsTheStepsTheReturnCodesLeadTo() throws Exception {
		DSEOperation transfer = (DSEOperation) DSEOperation.readObject("transferOp");
		// A one-slot array lets the anonymous listener count replies, since it can capture only
		// final locals.
		final int[] replies = new int[1];
		transfer.addOperationRepliedListener(new OperationRepliedListener() {
			public void handleOperationRepliedEvent(OperationRepliedEvent event) {
				replies[0]++;
			}
		});

		transfer.setValueAt("amount", "1500");
		transfer.execute();
		// With amount 1500 and an owner set the last step returns 0. With amount 10 it returns 1,
		// and so does 1500 once the owner is null.
		assertEquals(0, transfer.getOperationStepRC());

		transfer.setValueAt("amount", "10");
		transfer.execute();
		assertEquals(1, transfer.getOperationStepRC());

		transfer.setValueAt("amount", "1500");
		transfer.setValueAt("owner", null);
		transfer.execute();
		assertEquals(1, transfer.getOperationStepRC());
		// Three executions give three reply events, one each, and the operation is expected to
		// list two steps afterwards.
		assertEquals(3, replies[0]);
		assertEquals(2, transfer.getOperationSteps().size());
	}

	@Test
	public void deliversASignalledEventToItsHandlerUntilItIsRemoved() throws Exception {
		Context transfer = (Context) Context.readObject("transferCtx");
		final java.util.Vector received = new java.util.Vector();
		DSEHandler handler = new DSEHandler() {
			public Handler dispatchEvent(DSEEventObject event) {
				received.addElement(event.getName() + "=" + event.getParameters().get("amount"));
				return this;
			}
		};
		// Registers the handler for cashOut on the service named events of the context. The cashIn
		// signal below has no handler, so only one entry is recorded.
		handler.handleEvent("cashOut", "events", transfer);
		Hashtable parameters = new Hashtable();
		parameters.put("amount", "300");
		transfer.getService("events").signalEvent("cashOut", parameters);
		transfer.getService("events").signalEvent("cashIn");
		assertEquals("[cashOut=300]", received.toString());

		// After removal a new cashOut signal adds nothing. A second removal of the same handler
		// must throw DSEHandlerNotFoundException, and the empty catch is the pass.
		handler.stopHandlingEvent("cashOut", "events", transfer);
		transfer.getService("events").signalEvent("cashOut", parameters);
		assertEquals(1, received.size());
		try {
			handler.stopHandlingEvent("cashOut", "events", transfer);
			fail("a handler was removed twice");
		} catch (DSEHandlerNotFoundException e) {
		}
	}

	@Test
	public void keepsNotifyingTheOtherReplyListenersWhenOneIsRemoved() throws Exception {
		DSEOperation transfer = (DSEOperation) DSEOperation.readObject("transferOp");
		final java.util.Vector replies = new java.util.Vector();
		OperationRepliedListener[] listeners = new OperationRepliedListener[3];
		for (int i = 0; i < listeners.length; i++) {
			// Each listener captures its own final name, so the recorded list shows which
			// listeners fired and in what order.
			final String name = "teller" + i;
			listeners[i] = new OperationRepliedListener() {
				public void handleOperationRepliedEvent(OperationRepliedEvent event) {
					replies.addElement(name);
				}
			};
			transfer.addOperationRepliedListener(listeners[i]);
		}

		transfer.removeOperationRepliedListener(listeners[0]);
		transfer.setValueAt("amount", "1500");
		transfer.execute();
		// Removing teller0 before execution leaves teller1 and teller2 notified, in registration
		// order.
		assertEquals("[teller1, teller2]", replies.toString());
	}

	@Test
	public void describesTheReplyEventAListenerReceives() throws Exception {
		DSEOperation transfer = (DSEOperation) DSEOperation.readObject("transferOp");
		final java.util.Vector replies = new java.util.Vector();
		transfer.addOperationRepliedListener(new OperationRepliedListener() {
			public void handleOperationRepliedEvent(OperationRepliedEvent event) {
				replies.addElement(event.toString());
			}
		});
		transfer.setValueAt("amount", "1500");
		transfer.execute();
		// The event's string form names its class and shows name, sourceName and parameters all as
		// null.
		assertEquals("[com.ibm.dse.base.OperationRepliedEvent[ name = null; sourceName = null; parameters = null ]]",
			replies.toString());
	}
}
