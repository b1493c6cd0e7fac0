package com.ibm.dse.samples.sap;

import static org.junit.Assert.*;

import com.ibm.dse.base.ClientOperation;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;

import container.WebContainer;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J34: the SAP sample's server operations log on and call BAPIs through SAPService; the sample's
 * client operations reach them in the web application.
 */
public class SAPBapiServerOperationTest {
	private static Context sapCtx;

	@BeforeClass
	public static void logOn() throws Exception {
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
		op.getContext().chainTo(sapCtx);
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
		op.getContext().chainTo((Context) Context.readObject("dummySapCtx"));
		op.setValueAt("importParameters.I_ACCOUNT", "00000000000000000000000000000000032");
		op.execute();
		String response = (String) op.getValueAt("SAPSystemSimulatedResponse");
		assertTrue(response, response.indexOf("<iban T=fS>DE17200411110000000032</iban>") >= 0);
	}

	@Test
	public void accountTheSystemDoesNotHaveGivesReturnCode8() throws Exception {
		DSEOperation op = run("sapDetailOp", "importParameters.I_ACCOUNT", "00000000000000000000000000000000099");
		assertEquals("8", ((String) op.getValueAt("E_RC")).trim());
		assertEquals(0, ((IndexedCollection) op.getElementAt("T_LIMIT")).size());
	}

	@Test
	public void theSampleLogsOnAndReadsAnAccountThroughTheWebApplication() throws Exception {
		System.setProperty("dse.ini", "002_dse/src/main/resources/com/ibm/dse/samples/sap/dse.ini");
		System.setProperty("sapsystem.tables", "002_dse/src/main/webapp/WEB-INF/server/sapsystem.tables");
		WebContainer server = WebContainer.start(0);
		try {
			SAPServiceSample sample = new SAPServiceSample();
			sample.initializeEnvironment();
			Settings.getSettings().setValueAt("CSClient.CSClient.serverName", "http://localhost:" + server.getPort());
			sample.establishSession();
			((ClientOperation) DSEOperation.readObject("mySAPConnectionClientOp")).execute();
			DSEOperation op = (DSEOperation) DSEOperation.readObject("myBankAcctGetDetailClientOp");
			op.setValueAt("importParameters.I_ACCOUNT", "00000000000000000000000000000000041");
			op.execute();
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
