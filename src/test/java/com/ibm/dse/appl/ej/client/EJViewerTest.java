/*
 * Tests the journal viewer end to end. A Derby database in a temporary folder gets the sample
 * journal table and three entries, and a web container is started for the whole class. openViewer
 * resets the context and settings to the sample client definitions, points the client at that
 * container, opens a session and rebuilds the view, so each test works on a fresh viewer. One test
 * parses the query file alone; the others run queries through the viewer and check its table,
 * message and detail view.
 */
package com.ibm.dse.appl.ej.client;

import static org.junit.Assert.*;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.clientserver.CSClientService;
import com.ibm.dse.samples.ej.server.CreateEJTable;

import container.WebContainer;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The electronic journal viewer: the EJ sample's journal on Derby holds several entries;
 * the viewer, set from the sample's client definitions, reads the sample's query file and reaches
 * the EJ server operations of the web application through the Java client/server channel.
 */
public class EJViewerTest {
	/**
	 * Relative to the working directory the tests run from.
	 */
	static final String CLIENT = "002_dse/src/main/resources/samples/ej/client/";
	private static WebContainer server;

	@BeforeClass
	public static void journalAndServer() throws Exception {
		// the sample's journal (EJDATA.EJTABLE_1) in a Derby database of a temporary folder
		File home = Files.createTempDirectory("ejviewer").toFile();
		// Set before the first Derby connection so that the database and its log are created in
		// the temporary folder.
		System.setProperty("derby.system.home", home.getPath());
		System.setProperty("derby.stream.error.file", new File(home, "derby.log").getPath());
		System.setProperty("JDBCDriver", "org.apache.derby.jdbc.EmbeddedDriver");
		System.setProperty("EJ_DB_URL", "jdbc:derby:ejdb;create=true");
		CreateEJTable.main(new String[] {"src/test/resources/jdbc/dse.ini", "app", "app", "noexit"});
		Connection c = DriverManager.getConnection("jdbc:derby:ejdb");
		// DSERECN is the 1-based loop index; the other five columns come from each entry in order.
		PreparedStatement insert = c.prepareStatement("INSERT INTO EJDATA.EJTABLE_1 (DSERECN, OPCODE, USERID, ACCOUNTID, AMOUNT, STATUS) VALUES (?, ?, ?, ?, ?, ?)");
		Object[][] entries = {
			{"DEPOSIT", "TELLER1", "0001-0000120", "150", "OK"},
			{"WITHDRAWAL", "TELLER2", "0001-0000210", "40", "OK"},
			{"WITHDRAWAL", "TELLER1", "0001-0000120", "1200", "KO"}};
		for (int i = 0; i < entries.length; i++) {
			insert.setInt(1, i + 1);
			for (int j = 0; j < 5; j++)
				insert.setObject(j + 2, j == 3 ? new BigDecimal((String) entries[i][j]) : entries[i][j]);
			insert.executeUpdate();
		}
		c.close();
		// Port 0 is passed here; the port actually used is read back with getPort in openViewer.
		server = WebContainer.start(0);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	/** The viewer as its main opens it, on the session of the sample's client definitions. */
	private static EJViewer openViewer() throws Exception {
		// Resets the shared state so that each test starts from the sample definitions and not
		// from an earlier test's session.
		Context.reset();
		Settings.reset(CLIENT + "dse.ini");
		// Replaces the configured server with the container started for this class.
		Settings.getSettings().setValueAt("CSClient.CSClient.serverName", "http://localhost:" + server.getPort());
		Settings.initializeExternalizers(Settings.MEMORY);
		EJViewer viewer = new EJViewer();
		viewer.initializeProperties("ejViewer");
		// The schema-info operation is read only to open the client session, then closed before
		// the view is rebuilt.
		DSEOperation operation = (DSEOperation) DSEOperation.readObject(viewer.getSchemaInfoOperationName());
		((CSClientService) operation.getService("CSClient")).establishSession();
		operation.close();
		viewer.reInitializeView();
		return viewer;
	}

	/**
	 * Searches depth first for the first component with the given name and returns null when there
	 * is none; a matching subtree is searched a second time to return the result.
	 */
	private static Component named(Container parent, String name) {
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component child = parent.getComponent(i);
			if (name.equals(child.getName()))
				return child;
			if (child instanceof Container && named((Container) child, name) != null)
				return named((Container) child, name);
		}
		return null;
	}

	@Test
	public void theSampleQueryFileIsParsed() {
		// Parses the sample query file directly, without the server.
		EJQueryParserImpl parser = new EJQueryParserImpl();
		parser.initXML(CLIENT + "ejqueries.xml");
		EJQuerySet set = parser.getQuerySet();
		assertEquals("ejSampleQueries", set.getName());
		assertEquals(3, set.getQueries().size());
		EJQuery byAmount = (EJQuery) set.getQueries().get("Entries from an amount");
		assertEquals("AMOUNT >= ? ORDER BY AMOUNT DESC, DSERECN", byAmount.getStatement());
		EJInput amount = (EJInput) byAmount.getInputs().elementAt(0);
		assertEquals("integer", amount.getType());
		assertEquals("0", amount.getDefaultValue());
		assertEquals(4, byAmount.getResult().getColumns().size());
		EJInput operation = (EJInput) ((EJQuery) set.getQueries().get("Entries of an operation")).getInputs().elementAt(0);
		assertEquals("comboBox", operation.getWidget());
		assertEquals("WITHDRAWAL", ((EJParameter) operation.getParameters().elementAt(1)).getValue());
	}

	@Test
	public void aQueryShowsTheEntriesFoundAndTheDetailOfOne() throws Exception {
		EJViewer viewer = openViewer();
		EJSummaryPanel summary = viewer.getSummaryPanel();
		assertEquals(" ", summary.getMessage());
		assertEquals("EJTABLE", summary.getEntityComboBox().getSelectedItem());
		assertEquals(1, summary.getGenerationComboBox().getItemCount());
		// The journal holds two TELLER1 entries, the 150 deposit and the 1200 withdrawal. The
		// expected second row is the withdrawal, with its amount shown with two decimals.
		summary.getQueryComboBox().setSelectedItem("Entries of a teller");
		viewer.updateView();
		JTable table = summary.getSummaryTable();
		assertEquals("2 entries found", summary.getMessage());
		assertEquals(2, table.getRowCount());
		assertEquals("Operation", table.getColumnName(0));
		assertEquals("WITHDRAWAL", table.getValueAt(1, 0).toString().trim());
		assertEquals("1200.00", table.getValueAt(1, 2));
		// Details stays disabled until a row is selected.
		assertFalse(summary.getDetailsButton().isEnabled());
		table.setRowSelectionInterval(1, 1);
		assertTrue(summary.getDetailsButton().isEnabled());
		viewer.handleDetailsButton();
		assertEquals(EJViewer.DETAIL, viewer.getViewerMode());
		JTable detail = viewer.getDetailPanel().getDetailTable();
		// Row 6 of the detail is Status; the selected entry is the third one inserted, whose
		// status is KO.
		assertEquals("Status", detail.getValueAt(6, 0));
		assertEquals("KO", detail.getValueAt(6, 1));
		viewer.handleSummaryButton();
		assertEquals(EJViewer.SUMMARY, viewer.getViewerMode());
	}

	@Test
	public void aQueryWithABadValueIsRefused() throws Exception {
		EJViewer viewer = openViewer();
		EJSummaryPanel summary = viewer.getSummaryPanel();
		summary.getQueryComboBox().setSelectedItem("Entries from an amount");
		((JTextField) named(summary, "amount")).setText("100");
		viewer.updateView();
		assertEquals(2, summary.getSummaryTable().getRowCount());
		assertEquals("TELLER1", summary.getSummaryTable().getValueAt(0, 0).toString().trim());
		((JTextField) named(summary, "amount")).setText("12x");
		viewer.updateView();
		assertEquals("Amount from is not a whole number: 12x", summary.getMessage());
		assertEquals(0, summary.getSummaryTable().getRowCount());
		// a value with a quote is a string literal, not part of the condition
		summary.getQueryComboBox().setSelectedItem("Entries of a teller");
		((JTextField) named(summary, "userID")).setText("X' OR '1'='1");
		viewer.updateView();
		// No stored teller has that text, so zero rows show that the quotes did not widen the
		// condition.
		assertEquals("0 entries found", summary.getMessage());
	}
}
