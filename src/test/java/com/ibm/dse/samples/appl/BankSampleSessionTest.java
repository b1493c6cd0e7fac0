package com.ibm.dse.samples.appl;

import static org.junit.Assert.*;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.clientserver.CSSerializer;
import com.ibm.dse.clientserver.CSSessionStatusChangedListener;
import com.ibm.dse.clientserver.DSECSRemoteOperationException;
import com.ibm.dse.cs.servlet.CSClient;
import com.ibm.dse.cs.servlet.CSDataSender;

import container.WebContainer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.EventObject;
import java.util.List;
import java.util.Vector;

import javax.swing.event.ChangeEvent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The bank sample over the Java client/server channel: the web application runs in its container,
 * the client opens its session from the client's dse.ini and runs the sample's client operations.
 */
public class BankSampleSessionTest {

	private static WebContainer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = WebContainer.start(0);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void tellerSession() throws Exception {
		// the client's settings, pointed at the container's port
		Context.reset();
		Settings.reset("002_dse/src/main/resources/samples/appl/client/dse.ini");
		Settings.getSettings().setValueAt("CSClient.CSClient.serverName", "http://localhost:" + server.getPort());
		Settings.initializeExternalizers(Settings.MEMORY);
		Context workstation = (Context) Context.readObject("workstationCtx");
		CSClient client = (CSClient) workstation.getService("CSClient");
		client.establishSession();
		run("startupClientOp", workstation);

		Context customerView = (Context) Context.readObject("customerViewClientCtx");
		run("customerSearchClientOp", customerView);
		assertEquals("Ann Smith", customerView.getValueAt("CustomerName"));
		assertEquals(2, ((IndexedCollection) customerView.getElementAt("AccountListData")).size());
		assertEquals("0001-0000210", customerView.getValueAt("AccountListData.1.AccountNumber"));
		assertEquals("0001-0000120", customerView.getValueAt("AccountListNumberData.0"));

		Context accountView = (Context) Context.readObject("accountViewClientCtx");
		accountView.setValueAt("AccountNumber", "0001-0000120");
		accountView.setValueAt("Amount", new Float(100));
		assertNull(run("depositClientOp", accountView));
		assertEquals(1600.0, ((Number) accountView.getValueAt("AccountBalance")).doubleValue(), 0);
		accountView.setValueAt("Amount", new Float(50));
		assertNull(run("withdrawalClientOp", accountView));
		assertEquals(1450.0, ((Number) accountView.getValueAt("AccountBalance")).doubleValue(), 0);

		// a withdrawal from the savings account is refused by the operation's cross validation
		accountView.setValueAt("AccountNumber", "0001-0000210");
		DSEOperation refused = (DSEOperation) DSEOperation.readObject("withdrawalClientOp");
		refused.chainTo(accountView);
		assertEquals("This is a saving account.", refused.xValidate()[0]);

		assertNull(run("accountStatementClientOp", accountView));
		Context statementView = (Context) Context.readObject("statementViewClientCtx");
		assertEquals(3, ((IndexedCollection) statementView.getElementAt("accountStatementDetails")).size());
		assertEquals("Salary", statementView.getValueAt("accountStatementDetails.1.OpnDescription"));
		assertEquals("1650.00", statementView.getValueAt("accountStatementDetails.1.OpnBalance"));

		run("endSessionClientOp", workstation);
		// the server no longer knows the session
		try {
			run("customerSearchClientOp", customerView);
			fail("an operation was run after the end of the session");
		} catch (DSECSRemoteOperationException expected) {
		}
	}

	@Test
	public void eventToServer() throws Exception {
		Context.reset();
		Settings.reset("002_dse/src/main/resources/samples/appl/client/dse.ini");
		Settings.getSettings().setValueAt("CSClient.CSClient.serverName", "http://localhost:" + server.getPort());
		Settings.initializeExternalizers(Settings.MEMORY);
		CSClient client = (CSClient) ((Context) Context.readObject("workstationCtx")).getService("CSClient");
		client.establishSession();
		// an event of the channel, with its parameters, reaches the server
		DSEEventObject event = new DSEEventObject(client);
		event.setName("customerSelected");
		Hashtable parameters = new Hashtable();
		parameters.put("CustomerId", "0001");
		event.setParameters(parameters);
		assertEquals("OK", postEvent(event, client.getSessionId()));
		// an object of a class the channel does not carry is refused before it is built
		assertEquals("EXCEPTION", postEvent(new ChangeEvent(client), client.getSessionId()));
		client.closeSession();
	}

	@Test
	public void statusListenerRemoved() throws Exception {
		Context.reset();
		Settings.reset("002_dse/src/main/resources/samples/appl/client/dse.ini");
		Settings.getSettings().setValueAt("CSClient.CSClient.serverName", "http://localhost:" + server.getPort());
		Settings.initializeExternalizers(Settings.MEMORY);
		CSClient client = (CSClient) ((Context) Context.readObject("workstationCtx")).getService("CSClient");
		List<String> told = new Vector<String>();
		CSSessionStatusChangedListener first = e -> told.add("first " + e.getSessionStatus());
		client.addCSSessionStatusChangedListener(first);
		client.addCSSessionStatusChangedListener(e -> told.add("second " + e.getSessionStatus()));
		client.addCSSessionStatusChangedListener(e -> told.add("third " + e.getSessionStatus()));
		// the first of three listeners leaves: the other two are still told of the new session
		client.removeCSSessionStatusChangedListener(first);
		client.establishSession();
		for (int i = 0; i < 100 && told.size() < 2; i++)
			Thread.sleep(100);
		client.closeSession();
		assertEquals("second 1", told.get(0));
		assertEquals("third 1", told.get(1));
	}

	/**
	 * Reads the client operation, chains it to the context, checks its cross validation and runs
	 * it; returns the validation errors, if any.
	 */
	private static String[] run(String operationName, Context context) throws Exception {
		DSEOperation operation = (DSEOperation) DSEOperation.readObject(operationName);
		operation.chainTo(context);
		String[] errors = operation.xValidate();
		operation.execute();
		return errors;
	}

	/**
	 * Posts the event to the server as the client's CSNotifClToSrvProtocol does and returns the
	 * result the server answers.
	 */
	private static String postEvent(EventObject event, String sessionId) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + server.getPort()
				+ "/servlet/com.ibm.dse.cs.servlet.CSNotifClToSrvProtocolServlet").openConnection();
		connection.setDoOutput(true);
		CSDataSender sender = new CSDataSender();
		DataOutputStream out = new DataOutputStream(connection.getOutputStream());
		sender.beginSend(out, 2);
		sender.sendBytes(sender.getBytesUTF8("param1"), new CSSerializer().serialize(event));
		sender.sendString(sender.getBytesUTF8("param2"), sender.getBytesUTF8(sessionId));
		out.close();
		sender.beginReceive(new DataInputStream(connection.getInputStream()), connection.getContentLength());
		return sender.receiveString("result");
	}
}
