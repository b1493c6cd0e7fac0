/*
 * Tests the SAP sample in two ways: server operations read from the test configuration, and client
 * operations that reach the sample through a web container. The server operations are chained to a
 * shared context holding the SAP service, which the class setup logs on once with sapLogonOp. The
 * run helpers read an operation, chain it to that context, set at most one import parameter and
 * execute it; the tests then read export fields such as E_RC and E_BALANCE and tables such as
 * T_LIMIT and T_ACCOUNT. The dummy-service tests use dummySapCtx and parse the text it puts in
 * SAPSystemSimulatedResponse. The web tests change system properties and settings, so they end by
 * calling logOn to put the shared setup back.
 */
package com.ibm.dse.samples.sap;

import static org.junit.Assert.*;

import com.ibm.dse.base.ClientOperation;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.sap.SAPServiceInterface;

import container.WebContainer;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.util.Date;
import javax.swing.AbstractButton;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The SAP sample's server operations log on and call BAPIs through SAPService; the sample's
 * client operations reach them in the web application.
 */
public class SAPBapiServerOperationTest {
	/**
	 * Context holding the SAP service that every run call chains to; it must be read and logged on
	 * before any test runs, and logOn replaces it after each web test.
	 */
	private static Context sapCtx;

	@BeforeClass
	public static void logOn() throws Exception {
		// The tables property is set before the settings and the context holding the service are
		// read.
		System.setProperty("sapsystem.tables", "src/test/resources/hosts/sapsystem.tables");
		Settings.reset("src/test/resources/hosts/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
		sapCtx = (Context) Context.readObject("sapCtx");
		run("sapLogonOp");
	}

	/**
	 * Reads an operation, chains it to the context holding the SAP service and runs it.
	 */
	private static DSEOperation run(String name, String field, String value) throws Exception {
		DSEOperation op = (DSEOperation) DSEOperation.readObject(name);
		// Chaining makes the operation's context look up in sapCtx any name it does not hold
		// itself, including the service it calls.
		op.getContext().chainTo(sapCtx);
		// A null field skips setting a value; the one-argument overload uses this for operations
		// such as the logon, which take no input.
		if (field != null)
			op.setValueAt(field, value);
		op.execute();
		return op;
	}

	private static DSEOperation run(String name) throws Exception {
		return run(name, null, null);
	}

	@Test
	public void accountDetailAndListComeFromTheSystem() throws Exception {
		DSEOperation op = run("sapDetailOp", "importParameters.I_ACCOUNT", "00000000000000000000000000000000034");
		// Values come back padded, so each comparison trims them first.
		assertEquals("0", ((String) op.getValueAt("E_RC")).trim());
		assertEquals("DE60200411110000000034", ((String) op.getValueAt("E_ACCOUNT.iban")).trim());
		assertEquals("Current account", ((String) op.getValueAt("E_ACCOUNT.txtacctype")).trim());
		assertEquals("1500.00", ((String) op.getValueAt("E_BALANCE")).trim());
		IndexedCollection limits = (IndexedCollection) op.getElementAt("T_LIMIT");
		assertEquals(2, limits.size());
		assertEquals("Card limit", ((String) ((KeyedCollection) limits.getElementAt(1)).getValueAt("txtlimtype")).trim());

		op = run("sapListOp", "importParameters.I_PARTNER", "0000001000");
		IndexedCollection accounts = (IndexedCollection) op.getElementAt("T_ACCOUNT");
		assertEquals(2, accounts.size());
		assertEquals("DE86200411110000000051", ((String) ((KeyedCollection) accounts.getElementAt(1)).getValueAt("iban")).trim());
	}

	@Test
	public void dummyServiceAnswersWithoutASystem() throws Exception {
		DSEOperation op = (DSEOperation) DSEOperation.readObject("sapDetailOp");
		// Chaining to dummySapCtx instead of sapCtx uses the dummy service, which needs no logon
		// and writes its answer as text into SAPSystemSimulatedResponse.
		op.getContext().chainTo((Context) Context.readObject("dummySapCtx"));
		op.setValueAt("importParameters.I_ACCOUNT", "00000000000000000000000000000000032");
		op.execute();
		String response = (String) op.getValueAt("SAPSystemSimulatedResponse");
		// Passing the response as the assertion message shows the whole text when the IBAN tag is
		// missing.
		assertTrue(response, response.indexOf("<iban T=fS>DE17200411110000000032</iban>") >= 0);
	}

	/**
	 * One item of a BAPI_PAYM_ITEM_POST_ITEM table, as the server operation's format gives it.
	 */
	private static DataField row(String[] fieldsAndValues) {
		// Array entries come in name/value pairs, and each becomes a DataField keyed by its name;
		// for example {"PAYM_NOTE", "rent"} makes one field PAYM_NOTE with the value "rent".
		com.ibm.dse.base.Hashtable fields = new com.ibm.dse.base.Hashtable();
		for (int i = 0; i < fieldsAndValues.length; i += 2) {
			DataField field = new DataField();
			field.setName(fieldsAndValues[i]);
			// DATE_POST ignores its paired value and gets the current date; the cast to Object
			// lets the conditional mix a Date and a String.
			field.setValue(fieldsAndValues[i].equals("DATE_POST") ? (Object) new Date() : fieldsAndValues[i + 1]);
			fields.put(fieldsAndValues[i], field);
		}
		// The row is itself a DataField whose value is the Hashtable of its fields.
		DataField row = new DataField();
		row.setValue(fields);
		return row;
	}

	/**
	 * Posts a transfer through the dummy service and returns the balance it then gives for the
	 * paying account.
	 */
	private static String postOnDummy(Context dummy, String from, String to, String amount) throws Exception {
		com.ibm.dse.base.Vector items = new com.ibm.dse.base.Vector();
		// The first item names the paying account and the posting date; the second names the
		// receiving account with currency DEM and the amount.
		items.addElement(row(new String[] {"ACEXTITM", from, "DATE_POST", null}));
		items.addElement(row(new String[] {"ACEXTITM", to, "TCUR", "DEM", "T_AMOUNT", amount}));
		com.ibm.dse.base.Vector notes = new com.ibm.dse.base.Vector();
		notes.addElement(row(new String[] {"PAYM_NOTE", "rent"}));
		com.ibm.dse.base.Hashtable params = new com.ibm.dse.base.Hashtable();
		params.put("T_PAYM_ITEM", items);
		params.put("T_PAYM_NOTE", notes);
		SAPServiceInterface sap = (SAPServiceInterface) dummy.getService("sapService");
		// The service is called directly with the BAPI name and both tables; the context of a
		// freshly read sapDetailOp is passed as its context.
		sap.execute("BAPI_PAYM_ITEM_POST_ITEM", params, ((DSEOperation) DSEOperation.readObject("sapDetailOp")).getContext());
		// A second detail operation, chained to the same dummy context, then reads the paying
		// account after the posting.
		DSEOperation op = (DSEOperation) DSEOperation.readObject("sapDetailOp");
		op.getContext().chainTo(dummy);
		op.setValueAt("importParameters.I_ACCOUNT", from);
		op.execute();
		String response = (String) op.getValueAt("SAPSystemSimulatedResponse");
		// 16 is the length of "<E_BALANCE T=fS>", so the substring starts right after the opening
		// tag and ends before the closing one; "<E_BALANCE T=fS> 27416.01</E_BALANCE>" gives
		// "27416.01" after trim.
		return response.substring(response.indexOf("<E_BALANCE T=fS>") + 16, response.indexOf("</E_BALANCE>")).trim();
	}

	@Test
	public void dummyServiceKeepsBalancesToTheCent() throws Exception {
		// Both postings go through this one dummy context, so the second check runs after the
		// first posting.
		Context dummy = (Context) Context.readObject("dummySapCtx");
		assertEquals("559959.99", postOnDummy(dummy, "00000000000000000000000000000000052", "00000000000000000000000000000000053", "0.01"));
		// a transfer within one account leaves its balance as it was
		assertEquals("27416.01", postOnDummy(dummy, "00000000000000000000000000000000053", "00000000000000000000000000000000053", "35.50"));
	}

	@Test
	public void accountTheSystemDoesNotHaveGivesReturnCode8() throws Exception {
		// An account the system lacks gives return code 8 and a T_LIMIT table that is present but
		// empty.
		DSEOperation op = run("sapDetailOp", "importParameters.I_ACCOUNT", "00000000000000000000000000000000099");
		assertEquals("8", ((String) op.getValueAt("E_RC")).trim());
		assertEquals(0, ((IndexedCollection) op.getElementAt("T_LIMIT")).size());
	}

	/**
	 * Starts the web application and logs the SAP sample on to it, as its Connect button does.
	 */
	private static WebContainer startAndConnect() throws Exception {
		// Both properties point at the web application's own files; the finally blocks clear only
		// dse.ini, and logOn sets the tables property back to the test file.
		System.setProperty("dse.ini", "002_dse/src/main/resources/com/ibm/dse/samples/sap/dse.ini");
		System.setProperty("sapsystem.tables", "002_dse/src/main/webapp/WEB-INF/server/sapsystem.tables");
		// The container is started with port 0 and then asked for its port, so the client's server
		// name is built from the port the container reports.
		WebContainer server = WebContainer.start(0);
		SAPServiceSample sample = new SAPServiceSample();
		sample.initializeEnvironment();
		// The server name is overwritten after initializeEnvironment and before the session is
		// established, so the session goes to this container.
		Settings.getSettings().setValueAt("CSClient.CSClient.serverName", "http://localhost:" + server.getPort());
		sample.establishSession();
		((ClientOperation) DSEOperation.readObject("mySAPConnectionClientOp")).execute();
		return server;
	}

	private static DSEOperation detail(String account) throws Exception {
		DSEOperation op = (DSEOperation) DSEOperation.readObject("myBankAcctGetDetailClientOp");
		op.setValueAt("importParameters.I_ACCOUNT", account);
		op.execute();
		return op;
	}

	/**
	 * Depth-first search by component name: each child is checked, then its own descendants before
	 * the next sibling; returns null when no component has the name.
	 */
	private static Component named(Container c, String name) {
		for (Component child : c.getComponents()) {
			if (name.equals(child.getName()))
				return child;
			Component found = child instanceof Container ? named((Container) child, name) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * Fills in the payment window, presses Execute and returns its message.
	 */
	private static String post(final PaymItemPostItemSampleClientView window, final String from, final String amount) throws Exception {
		// A one-element array carries the message out of the lambda, because a lambda can only
		// capture effectively final locals.
		final String[] message = new String[1];
		// invokeAndWait runs these Swing calls on the event dispatch thread and returns only when
		// they are done; doClick fires the button's action on that same thread, so TFMessage
		// already holds the result when it is read.
		EventQueue.invokeAndWait(() -> {
			((JTextComponent) named(window, "AccountFrom")).setText(from);
			((JTextComponent) named(window, "Amount")).setText(amount);
			((AbstractButton) named(window, "Button1")).doClick();
			message[0] = ((JTextComponent) named(window, "TFMessage")).getText();
		});
		return message[0];
	}

	@Test
	public void thePaymentWindowPostsATransferThroughTheWebApplication() throws Exception {
		WebContainer server = startAndConnect();
		PaymItemPostItemSampleClientView window = new PaymItemPostItemSampleClientView();
		try {
			window.setVisible(true);
			// the window loads its operation and fills in today's date when it has opened
			for (int i = 0; i < 100 && ((JTextComponent) named(window, "DatePost")).getText().equals("01/12/1998"); i++)
				Thread.sleep(50);
			String from = "00000000000000000000000000000000032";
			assertEquals("Done", post(window, from, "150"));
			// 150 EUR leave the DEM account as 293.37 DEM and reach the EUR account
			assertEquals("14891.63-", ((String) detail(from).getValueAt("E_BALANCE")).trim());
			assertEquals("790.00-", ((String) detail("00000000000000000000000000000000056").getValueAt("E_BALANCE")).trim());
			// An unknown paying account gives "Wrong Data", and the next check shows the failed
			// posting left account 32's balance as it was.
			assertEquals("Wrong Data", post(window, "00000000000000000000000000000000099", "150"));
			assertEquals("14891.63-", ((String) detail(from).getValueAt("E_BALANCE")).trim());
			// the detail window's operation, run again on an account without limits, shows an empty limits table
			DSEOperation op = detail("00000000000000000000000000000000041");
			op.setValueAt("importParameters.I_ACCOUNT", "00000000000000000000000000000000067");
			op.execute();
			assertEquals(0, ((IndexedCollection) op.getElementAt("T_LIMIT")).size());
		} finally {
			window.dispose();
			server.stop();
			System.clearProperty("dse.ini");
			// logOn reads the test settings and sapCtx again and logs on, undoing for later tests
			// what startAndConnect changed.
			logOn();
		}
	}

	@Test
	public void theSampleLogsOnAndReadsAnAccountThroughTheWebApplication() throws Exception {
		WebContainer server = startAndConnect();
		try {
			DSEOperation op = detail("00000000000000000000000000000000041");
			assertEquals("DE65200411110000000041", ((String) op.getValueAt("E_ACCOUNT.iban")).trim());
			assertEquals("2350.75-", ((String) op.getValueAt("E_BALANCE")).trim());
			assertEquals("Card limit", ((String) ((KeyedCollection) ((IndexedCollection) op.getElementAt("T_LIMIT")).getElementAt(1)).getValueAt("txtlimtype")).trim());
		} finally {
			server.stop();
			System.clearProperty("dse.ini");
			logOn();
		}
	}
}
