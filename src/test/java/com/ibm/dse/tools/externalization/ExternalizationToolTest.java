package com.ibm.dse.tools.externalization;

import static org.junit.Assert.*;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

/**
 * J21: the definition-file editor on a copy of the forms printing sample's definitions, with its
 * DSEEdit.INI beside them, as a user works it through its windows.
 */
public class ExternalizationToolTest {

	static final String SAMPLE = "002_dse/src/main/resources/com/ibm/dse/samples/formsprint";
	static final String EDIT_INI = "003_dse/src/main/resources/com/ibm/dse/tools/externalization/DSEEdit.INI";

	@Test
	public void editsAFieldAddsOneAndSavesWhatSettingsReadsBack() throws Exception {
		File dir = Files.createTempDirectory("editor").toFile();
		for (File f : new File(SAMPLE).listFiles())
			Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
		Files.copy(new File(EDIT_INI).toPath(), new File(dir, "DSEEdit.INI").toPath(), StandardCopyOption.REPLACE_EXISTING);
		System.setProperty("DSE", dir.getPath());
		// Fonts loaded before any window: JDK 17's X11 font manager can deadlock when its first
		// load happens on two threads at once (a window painting while the next one is built).
		java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();

		ExternalizationTool tool = new ExternalizationTool();
		tool.setVisible(true);
		List instances = (List) find(tool, "ListExternalizedInstances");
		assertEquals("(B) printSampleData", instances.getItem(0));
		instances.select(0);
		fire(instances, new ItemEvent(instances, ItemEvent.ITEM_STATE_CHANGED, instances.getItem(0), ItemEvent.SELECTED));
		fire(instances, new ActionEvent(instances, ActionEvent.ACTION_PERFORMED, instances.getItem(0)));
		KeyedCollectionView collection = (KeyedCollectionView) tool.getSon();

		// Modify the field formName: type its value in its view and accept it.
		java.awt.List elements = (java.awt.List) find(collection, "ListElements");
		select(elements, "formName");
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
		tool.setVisible(false);

		// The program's settings read the saved data file with both changes and the rest kept.
		Externalizer_runTime(true);
		Settings.reset(new File(dir, "DSE.INI").getPath());
		Settings.initializeExternalizers(Settings.MEMORY);
		KeyedCollection data = (KeyedCollection) DataElement.readObject("printSampleData");
		assertEquals("letter", data.getValueAt("formName"));
		assertEquals("2", data.getValueAt("copies"));
		assertEquals("Ann Smith", data.getValueAt("sampleReports.letter.customerName"));
		assertEquals("FIELD", ((com.ibm.dse.services.formsprint.DataField) data.getElementAt("sampleReports.letter.customerName")).getType());
		assertEquals("JOB", ((KeyedCollection) DataElement.readObject("jetformCommands")).getValueAt("commandJob"));
	}

	static void Externalizer_runTime(boolean b) {
		com.ibm.dse.base.Externalizer.setRunTime(b);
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

	static void type(Container view, String name, String text) {
		TextField t = (TextField) find(view, name);
		t.setText(text);
		fire(t, new TextEvent(t, TextEvent.TEXT_VALUE_CHANGED));
	}

	static void select(java.awt.List list, String item) {
		for (int i = 0; i < list.getItemCount(); i++)
			if (list.getItem(i).equals(item)) {
				list.select(i);
				fire(list, new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, new Integer(i), ItemEvent.SELECTED));
				return;
			}
		throw new AssertionError(item + " not in the list");
	}
}
