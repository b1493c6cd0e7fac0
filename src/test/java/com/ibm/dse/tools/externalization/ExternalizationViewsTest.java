package com.ibm.dse.tools.externalization;

import static com.ibm.dse.tools.externalization.ExternalizationToolTest.click;
import static com.ibm.dse.tools.externalization.ExternalizationToolTest.find;
import static com.ibm.dse.tools.externalization.ExternalizationToolTest.fire;
import static org.junit.Assert.*;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.StringFormat;

import java.awt.Choice;
import java.awt.Container;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The definition-file editor's views, worked as a user does on a copy of the forms printing
 * sample's definitions (its format tags joined by a record and a string format).
 */
public class ExternalizationViewsTest {

	static final String SAMPLE = "002_dse/src/main/resources/com/ibm/dse/samples/formsprint";
	static final String EDITOR = "003_dse/src/main/resources/com/ibm/dse/tools/externalization";

	File dir;
	ExternalizationTool tool;

	@Before
	public void copySampleAndStartTheEditor() throws Exception {
		dir = Files.createTempDirectory("views").toFile();
		for (File f : new File(SAMPLE).listFiles())
			Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
		Files.copy(new File(EDITOR, "DSEEdit.INI").toPath(), new File(dir, "DSEEdit.INI").toPath());
		File ini = new File(dir, "DSE.INI");
		Files.write(ini.toPath(), new String(Files.readAllBytes(ini.toPath())).replace("<field id=\"fmtDef\" description=\"compound\"/>",
			"<field id=\"fmtDef\" description=\"compound\"/>\n<field id=\"record\" value=\"com.ibm.dse.base.RecordFormat\" description=\"compound\"/>\n"
			+ "<field id=\"fString\" value=\"com.ibm.dse.base.StringFormat\"/>").getBytes());
		Settings.iniPathAndFileName = null;
		System.setProperty("DSE", dir.getPath());
		java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
		tool = new ExternalizationTool();
		tool.setVisible(true);
	}

	@After
	public void closeTheEditor() {
		tool.setVisible(false);
	}

	@Test
	public void aFormatOfARecordIsTypedInItsSGMLAndStaysChosen() throws Exception {
		// A new format definition of a record; the record's Add opens a definition of its own.
		choose(newFormatDefinition(), "com.ibm.dse.base.RecordFormat");
		RecordFormatView record = (RecordFormatView) ((FormatDefinitionView) tool.getSon()).getSon();
		click(record, "ButtonAdd");
		FormatDefinitionView definition = (FormatDefinitionView) record.getSon();
		choose(definition, "com.ibm.dse.base.StringFormat");
		click((Container) definition.getSon(), "Button1");

		// Its SGML is typed over and taken when the pane loses the focus (to another window).
		final TextSGML sgml = definition.getTextSGML();
		java.awt.EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				sgml.setText("<fString dataName=\"formName\"/>");
				sgml.focusLost(new FocusEvent(sgml, FocusEvent.FOCUS_LOST));
			}
		});

		assertEquals("formName", ((StringFormat) ((FormatDefinition) definition.getExternalizable()).getFormat()).getDataElementName());
		assertEquals("com.ibm.dse.base.StringFormat", ((java.awt.List) find(definition, "ListFormats")).getSelectedItem());
	}

	@Test
	public void cutFromThePopupMenuRemovesTheSelectedText() throws Exception {
		final TextSGML sgml = newFormatDefinition().getTextSGML();
		String text = sgml.getText();
		final int start = text.indexOf("NoName");
		assertTrue(text, start > 0);

		// Two letters of the name selected forward (the caret after them), then the popup menu takes
		// the focus and Cut is chosen.
		// On the event thread: the pane's peer changes its text under the locks that thread takes
		// when it repaints, so changing it from another thread can deadlock.
		java.awt.EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				sgml.select(start, start + 2);
				sgml.focusLost(new FocusEvent(sgml, FocusEvent.FOCUS_LOST));
				MenuItem cut = item(sgml.getPopupMenu(), "Cut");
				cut.dispatchEvent(new ActionEvent(cut, ActionEvent.ACTION_PERFORMED, "Cut"));
			}
		});

		assertEquals(text.substring(0, start) + text.substring(start + 2), sgml.getText());
	}

	FormatDefinitionView newFormatDefinition() {
		Choice kind = (Choice) find(tool, "ChoiceKindElement");
		kind.select("com.ibm.dse.base.FormatElement");
		fire(kind, new ItemEvent(kind, ItemEvent.ITEM_STATE_CHANGED, kind.getSelectedItem(), ItemEvent.SELECTED));
		click(tool, "Button1");
		return (FormatDefinitionView) tool.getSon();
	}

	/**
	 * Picks the format in the definition's list as a double click does, which opens its view.
	 */
	static void choose(FormatDefinitionView definition, String format) {
		java.awt.List list = (java.awt.List) find(definition, "ListFormats");
		for (int i = 0; i < list.getItemCount(); i++)
			if (list.getItem(i).equals(format)) {
				list.select(i);
				fire(list, new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(i), ItemEvent.SELECTED));
				fire(list, new ActionEvent(list, ActionEvent.ACTION_PERFORMED, format));
				return;
			}
		throw new AssertionError(format + " not in the list");
	}

	static MenuItem item(Menu menu, String label) {
		for (int i = 0; i < menu.getItemCount(); i++) {
			MenuItem m = menu.getItem(i);
			if (label.equals(m.getLabel()))
				return m;
			if (m instanceof Menu && item((Menu) m, label) != null)
				return item((Menu) m, label);
		}
		return null;
	}
}
