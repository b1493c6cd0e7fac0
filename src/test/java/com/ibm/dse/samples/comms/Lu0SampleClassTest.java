package com.ibm.dse.samples.comms;

import static org.junit.Assert.*;

import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.comms.Lu0SnaSession;

import java.awt.Button;
import java.awt.Component;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The LU0 sample operation on the sample DummyLu0SnaSession, which answers from its
 * transaction file.
 */
public class Lu0SampleClassTest {

	@BeforeClass
	public static void settings() throws Exception {
		Settings.reset("src/test/resources/native/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
	}

	@Test
	public void dummyHostAnswersEachTransactionFromItsFile() throws Exception {
		Lu0SampleClass op = (Lu0SampleClass) DSEOperation.readObject("lu0ServerOp");
		final Vector replies = new Vector();
		op.addLu0SampleMessageListener(new Lu0SampleMessageListener() {
			public void message(Lu0SampleMessageEvent e) {
				try {
					replies.addElement(((Lu0SampleClass) e.getSource()).getValueAt("hostDataReceived"));
				} catch (Exception x) {
					replies.addElement(x);
				}
			}
		});

		// execute returns once both messages of the transaction are in the context
		op.setValueAt("hostDataSend", "INQ100012345");
		op.execute();
		assertEquals("BALANCE 1500.00", replies.firstElement());
		assertEquals("LAST MOVEMENT 2000-03-01 -20.50", op.getValueAt("hostDataReceived"));
		// the dummy host takes the next transaction once it is back between transactions
		Lu0SnaSession host = (Lu0SnaSession) op.getService("host");
		for (int i = 0; i < 50 && !host.getSessionStatus().equals("SEND_BET_TR"); i++)
			Thread.sleep(100);
		op.setValueAt("hostDataSend", "PAY100012345");
		op.execute();
		assertTrue(replies.toString(), replies.contains("PAYMENT ACCEPTED"));
		assertEquals("RECEIPT 0042", op.getValueAt("hostDataReceived"));
	}

	/**
	 * Returns the applet's component of the given name.
	 */
	private static Component component(Lu0SampleApplet applet, String name) {
		Component[] components = applet.getComponents();
		for (int i = 0; i < components.length; i++)
			if (name.equals(components[i].getName()))
				return components[i];
		throw new AssertionError("no component " + name);
	}

	/**
	 * Presses the button as the user does.
	 */
	private static void press(Component button) {
		button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, ((Button) button).getLabel()));
	}

	@Test
	public void appletStartedThroughMainSendsTheTransactionAddedToItsList() throws Exception {
		// as its main does: in a frame, with no applet stub, on the sample's settings
		System.setProperty("dse.ini", "002_dse/src/main/resources/com/ibm/dse/samples/comms/dse.ini");
		Frame frame = new Frame();
		try {
			Lu0SampleApplet applet = new Lu0SampleApplet();
			frame.add("Center", applet);
			applet.init();
			frame.setSize(applet.getSize());
			frame.setVisible(true);
			press(component(applet, "StartButton"));
			assertTrue("no session", component(applet, "SendButton").isEnabled());
			final TextField transaction = (TextField) component(applet, "TransactionTextField");
			java.awt.EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					transaction.setText("INQ100012345");
				}
			});
			press(component(applet, "AddTransaction"));
			press(component(applet, "SendButton"));
			// the operation is signalled before its listeners run, so the last answer may show a little later
			TextArea host = (TextArea) component(applet, "SimuHostTextArea");
			for (int i = 0; i < 50 && host.getText().indexOf("LAST MOVEMENT") < 0; i++)
				Thread.sleep(100);
			assertTrue(host.getText(), host.getText().indexOf("BALANCE 1500.00\nLAST MOVEMENT 2000-03-01 -20.50") >= 0);
		} finally {
			settings();
			frame.dispose();
		}
	}
}
