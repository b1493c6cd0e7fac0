package com.ibm.dse.tools.externalization;

import static org.junit.Assert.*;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.FixedLength;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Settings;
import com.ibm.dse.clientserver.servlet.CSServer;
import com.ibm.dse.services.jdbc.JDBCJournal;
import com.ibm.dse.services.jdbc.JDBCTable;

import java.awt.AWTEvent;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The definition-file editor on a copy of the forms printing sample's definitions, with its
 * DSEEdit.INI beside them, worked through its windows as a user does; the saved files are read
 * back through Settings as the program reads them.
 */
public class ExternalizationToolTest {

	static final String SAMPLE = "002_dse/src/main/resources/com/ibm/dse/samples/formsprint";
	static final String EDITOR = "003_dse/src/main/resources/com/ibm/dse/tools/externalization";

	File dir;
	ExternalizationTool tool;

	@Before
	public void copySampleAndStartTheEditor() throws Exception {
		dir = Files.createTempDirectory("editor").toFile();
		for (File f : new File(SAMPLE).listFiles())
			Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
		Files.copy(new File(EDITOR, "DSEEdit.INI").toPath(), new File(dir, "DSEEdit.INI").toPath());
		// The older channel's server, JDBC tables and a journal as services of the sample (for their views).
		replace("DSE.INI", "<kColl id=\"services\">", "<kColl id=\"services\">\n"
			+ "<field id=\"CSServer\" value=\"com.ibm.dse.clientserver.servlet.CSServer\"/>\n"
			+ "<field id=\"JDBCTable\" value=\"com.ibm.dse.services.jdbc.JDBCTable\" description=\"compound\"/><field id=\"column\"/>\n"
			+ "<field id=\"JDBCJournal\" value=\"com.ibm.dse.services.jdbc.JDBCJournal\"/>");
		replace("dsesrvce.xml", "<dsesrvce.xml>", "<dsesrvce.xml>\n<CSServer id=\"csServer\" port=\"8080\"/>\n"
			+ "<JDBCTable id=\"forms\" table=\"FORMS\"><column id=\"NAME\" dataName=\"formName\"/></JDBCTable>\n"
			+ "<JDBCTable id=\"branches\" table=\"BRANCHES\" autoConnect=\"true\" databaseURL=\"jdbc:derby:old\"/>\n"
			+ "<JDBCJournal id=\"journal\" schema=\"BRANCH\"/>");
		// A date format that writes no separator.
		replace("DSE.INI", "<kColl id=\"formats\">", "<kColl id=\"formats\">\n<field id=\"fDate\" value=\"com.ibm.dse.base.DateFormat\"/>");
		replace("dsefmts.xml", "<dsefmts.xml>", "<dsefmts.xml>\n<fmtDef id=\"dateFmt\"><fDate dataName=\"date\" useSep=\"no\"/></fmtDef>");
		Settings.iniPathAndFileName = null;
		System.setProperty("DSE", dir.getPath());
		// Fonts loaded before any window: JDK 17's X11 font manager can deadlock when its first
		// load happens on two threads at once (a window painting while the next one is built).
		java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
		tool = new ExternalizationTool();
		tool.setVisible(true);
	}

	@After
	public void closeTheEditor() {
		tool.setVisible(false);
	}

	@Test
	public void editsAFieldAddsOneAndSavesWhatSettingsReadsBack() throws Exception {
		KeyedCollectionView collection = (KeyedCollectionView) open("com.ibm.dse.base.DataElement", "printSampleData");

		// The field formName: its value typed in its view and accepted.
		select((java.awt.List) find(collection, "ListElements"), "formName");
		click(collection, "ButtonModify");
		DataFieldView field = (DataFieldView) collection.getSon();
		type(field, "TextValue", "letter");
		click(field, "ButtonOK");

		// A new field copies, valued 2.
		select((java.awt.List) find(collection, "ListElementToAdd"), "com.ibm.dse.base.DataField");
		click(collection, "ButtonAdd");
		field = (DataFieldView) collection.getSon();
		type(field, "TextName", "copies");
		type(field, "TextValue", "2");
		click(field, "ButtonOK");
		click(collection, "ButtonOK");
		click(tool, "ButtonExternalize");

		readTheSavedSettings();
		KeyedCollection data = (KeyedCollection) DataElement.readObject("printSampleData");
		assertEquals("letter", data.getValueAt("formName"));
		assertEquals("2", data.getValueAt("copies"));
		// The rest is kept, the forms sample's own fields with their type.
		assertEquals("Ann Smith", data.getValueAt("sampleReports.letter.customerName"));
		assertEquals("FIELD", ((com.ibm.dse.services.formsprint.DataField) data.getElementAt("sampleReports.letter.customerName")).getType());
		assertEquals("JOB", ((KeyedCollection) DataElement.readObject("jetformCommands")).getValueAt("commandJob"));
	}

	@Test
	public void aLengthThatIsNoNumberIsRefused() throws Exception {
		// A new format definition with a fixed length decorator.
		kind("com.ibm.dse.base.FormatElement");
		click(tool, "Button1");
		FormatDefinitionView definition = (FormatDefinitionView) tool.getSon();
		select((java.awt.List) find(definition, "ListDecorators"), "com.ibm.dse.base.FixedLength");
		click(definition, "ButtonAddDecorator");
		FixedLengthView view = (FixedLengthView) definition.getSon();
		FixedLength decorator = (FixedLength) view.getExternalizable();

		type(view, "TextLength", "12");
		assertEquals(12, decorator.getLength());
		type(view, "TextLength", "12a");
		assertEquals(12, decorator.getLength());
		assertTrue(view.getTextSGML().getText(), view.getTextSGML().getText().indexOf("length=\"12\"") > 0);
	}

	@Test
	public void theOlderServersPortIsEditedInItsView() throws Exception {
		CSServerView view = (CSServerView) open("com.ibm.dse.base.Service", "csServer");
		assertEquals("8080", ((TextField) find(view, "TextPort")).getText());
		type(view, "TextPort", "9090");
		click(view, "Button1");
		click(tool, "ButtonExternalize");

		readTheSavedSettings();
		assertEquals("9090", ((CSServer) Service.readObject("csServer")).getPortNumber());
	}

	@Test
	public void aJDBCTableIsEditedInTheDb2TableView() throws Exception {
		Db2TableView view = (Db2TableView) open("com.ibm.dse.base.Service", "forms");
		assertEquals("FORMS", ((TextField) find(view, "TextTableName")).getText());
		type(view, "TextTableName", "PRINTFORMS");
		type(view, "TextKey", "JOB");
		type(view, "TextDataName", "jobId");
		click(view, "Button2");
		click(view, "Button1");
		click(tool, "ButtonExternalize");

		readTheSavedSettings();
		JDBCTable table = (JDBCTable) Service.readObject("forms");
		assertEquals("PRINTFORMS", table.getTableName());
		assertEquals("formName", table.getColumnsTable().get("NAME"));
		assertEquals("jobId", table.getColumnsTable().get("JOB"));
	}

	@Test
	public void aJournalsSchemaIsEditedInTheDb2JournalView() throws Exception {
		Db2JournalView view = (Db2JournalView) open("com.ibm.dse.base.Service", "journal");
		assertEquals("BRANCH", ((TextField) find(view, "TextSchemaName")).getText());
		type(view, "TextSchemaName", "TELLER");
		click(view, "Button1");
		click(tool, "ButtonExternalize");

		readTheSavedSettings();
		assertEquals("TELLER", ((JDBCJournal) Service.readObject("journal")).getSchemaName());
	}

	@Test
	public void anAutoConnectTablesURLIsEditedAndSavedFromTheMenu() throws Exception {
		// The URL field is open for edits as soon as a table that connects by itself is shown.
		Db2TableView view = (Db2TableView) open("com.ibm.dse.base.Service", "branches");
		assertTrue(((java.awt.Checkbox) find(view, "Checkbox2")).getState());
		assertTrue("URL field enabled", find(view, "TextDatabaseURL").isEnabled());
		type(view, "TextDatabaseURL", "jdbc:derby:branches");
		click(view, "Button1");
		// Saved with Current Element > Externalize (Ctrl+E).
		MenuItem externalize = menuItem("Current Element", "Externalize");
		assertTrue("Externalize menu item enabled", externalize.isEnabled());
		externalize.dispatchEvent(new ActionEvent(externalize, ActionEvent.ACTION_PERFORMED, ""));

		readTheSavedSettings();
		assertEquals("jdbc:derby:branches", ((JDBCTable) Service.readObject("branches")).getDatabaseURL());
	}

	@Test
	public void aDateFormatWithoutSeparatorShowsItsSeparatorFieldDisabled() throws Exception {
		DateFormatView view = (DateFormatView) open("com.ibm.dse.base.FormatElement", "dateFmt");
		assertFalse(((java.awt.Checkbox) find(view, "Checkbox4")).getState());
		assertFalse("separator field disabled", find(view, "TextSeparator").isEnabled());
	}

	MenuItem menuItem(String menu, String item) {
		MenuBar bar = tool.getMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++)
			if (bar.getMenu(i).getLabel().equals(menu))
				for (int j = 0; j < bar.getMenu(i).getItemCount(); j++)
					if (bar.getMenu(i).getItem(j).getLabel().equals(item))
						return bar.getMenu(i).getItem(j);
		throw new AssertionError(menu + " > " + item + " not found");
	}

	/**
	 * Picks the kind, then opens the named instance of its list with a double click.
	 */
	ExternalizationFrame open(String kind, String name) {
		kind(kind);
		List instances = (List) find(tool, "ListExternalizedInstances");
		for (int i = 0; i < instances.getItemCount(); i++)
			if (instances.getItem(i).endsWith(" " + name)) {
				instances.select(i);
				fire(instances, new ItemEvent(instances, ItemEvent.ITEM_STATE_CHANGED, instances.getItem(i), ItemEvent.SELECTED));
				fire(instances, new ActionEvent(instances, ActionEvent.ACTION_PERFORMED, instances.getItem(i)));
				return (ExternalizationFrame) tool.getSon();
			}
		throw new AssertionError(name + " not listed");
	}

	void kind(String kind) {
		Choice choice = (Choice) find(tool, "ChoiceKindElement");
		choice.select(kind);
		fire(choice, new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, kind, ItemEvent.SELECTED));
	}

	/**
	 * Reads the saved settings and definitions as the program does, at run time.
	 */
	void readTheSavedSettings() throws Exception {
		Externalizer.setRunTime(true);
		Settings.reset(new File(dir, "DSE.INI").getPath());
		Settings.initializeExternalizers(Settings.MEMORY);
	}

	void replace(String file, String what, String with) throws Exception {
		File f = new File(dir, file);
		Files.write(f.toPath(), new String(Files.readAllBytes(f.toPath())).replace(what, with).getBytes());
	}

	static Component find(Container c, String name) {
		Component[] all = JavaExtensions.allComponents(c);
		for (int i = 0; i < all.length; i++)
			if (name.equals(all[i].getName()))
				return all[i];
		throw new AssertionError(name + " not found");
	}

	static void fire(Component c, AWTEvent e) {
		c.dispatchEvent(e);
	}

	static void click(Container view, String name) {
		Component b = find(view, name);
		assertTrue(name + " enabled", b.isEnabled());
		fire(b, new ActionEvent(b, ActionEvent.ACTION_PERFORMED, ""));
	}

	/**
	 * Types the text into the field on the event thread: the field's peer sets its text under the
	 * locks the event thread takes when it repaints, so setting it from another thread can deadlock.
	 */
	static void type(Container view, String name, final String text) throws Exception {
		final TextField t = (TextField) find(view, name);
		java.awt.EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				t.setText(text);
				fire(t, new TextEvent(t, TextEvent.TEXT_VALUE_CHANGED));
			}
		});
	}

	static void select(java.awt.List list, String item) {
		for (int i = 0; i < list.getItemCount(); i++)
			if (list.getItem(i).equals(item)) {
				list.select(i);
				fire(list, new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(i), ItemEvent.SELECTED));
				return;
			}
		throw new AssertionError(item + " not in the list");
	}
}
