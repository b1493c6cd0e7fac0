package com.ibm.dse.samples.comms;

import static org.junit.Assert.*;

import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.comms.Lu0SnaSession;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J32: the LU0 sample operation on the sample DummyLu0SnaSession, which answers from its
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
}
