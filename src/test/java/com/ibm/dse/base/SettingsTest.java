/*
 * Resets the settings from a settings file and initializes the externalizers in memory mode, then
 * checks that data, format, context, operation and type definitions can each be read by name.
 * Other tests edit the loaded settings between reset and initialization, before the definition
 * files are read. Those edits make the files resolve from the classpath, add an unknown
 * modularity, point an operation at a zip archive, or append a long field tag to a copied data
 * file.
 */
package com.ibm.dse.base;

import static org.junit.Assert.*;

import com.ibm.dse.base.types.DSEType;

import org.junit.Test;

/**
 * The settings file and the definition files it names.
 */
public class SettingsTest {

	@Test
	public void readsEveryKindOfDefinitionFromTheFilesTheSettingsName() throws Exception {
		Settings.reset("src/test/resources/base/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);

		assertEquals("T01", Settings.getTID());
		KeyedCollection data = (KeyedCollection) DataElement.readObject("customerData");
		assertEquals("Ann Smith", data.getValueAt("customerName"));
		assertTrue(FormatElement.readObject("accountFmt") instanceof RecordFormat);
		Context customer = (Context) Context.readObject("customerCtx");
		// Reading the context also resolves its parent and its service named events from the
		// definitions.
		assertEquals("branchCtx", customer.getParent().getName());
		assertEquals("server", customer.getService("events").getName());
		assertEquals("transferOp", ((DSEOperation) DSEOperation.readObject("transferOp")).getName());
		assertNotNull(DSEType.getExternalizer().getType("Amount"));
		DSEOperation deposit = (DSEOperation) DSEOperation.readObject("depositOp");
		assertEquals("transferCtx", deposit.getContext().getName());
		assertEquals(1, deposit.getOperationSteps().size());
	}

	@Test
	public void readsTheDefinitionsFromTheClasspathWhenTheEntitiesPathIsFromJar() throws Exception {
		Settings.reset(getClass().getResource("/base/dse.ini"));
		// With fromJAR, entity files resolve from the classpath, so each plain file name under
		// files gets the base/ prefix of the resource folder. Only DataField entries are prefixed,
		// leaving nested collections such as operations as they are.
		Settings.getSettings().setValueAt("paths.entities", "fromJAR");
		KeyedCollection files = (KeyedCollection) Settings.getSettings().getElementAt("files");
		for (int i = 0; i < files.size(); i++)
			if (files.getElementAt(i) instanceof DataField)
				files.getElementAt(i).setValue("base/" + files.getElementAt(i).getValue());
		Settings.initializeExternalizers(Settings.MEMORY);

		assertEquals("B12", ((KeyedCollection) DataElement.readObject("branchData")).getValueAt("branchId"));
		assertEquals("transferCtx", ((Context) Context.readObject("transferCtx")).getName());
	}

	@Test
	public void refusesAModularityItDoesNotKnow() throws Exception {
		Settings.reset("src/test/resources/base/dse.ini");
		// Adds a modularity value the settings do not recognize, so initialization must fail with
		// an IOException whose message mentions Modularity.
		DataField modularity = new DataField();
		modularity.setName("modularity");
		modularity.setValue("scattered");
		Settings.getSettings().addElement(modularity);
		try {
			Settings.initializeExternalizers(Settings.MEMORY);
			fail("an unknown modularity was accepted");
		} catch (java.io.IOException e) {
			assertTrue(e.getMessage().indexOf("Modularity") >= 0);
		}
	}

	@Test
	public void readsASelfDefinedOperationFromAZipArchive() throws Exception {
		// Writes deposit.def into a temporary zip under the entry zipped.def. The depositOp file
		// entry then gets that entry name and the zip path, so the operation can only be read from
		// the archive.
		java.io.File zip = java.io.File.createTempFile("operations", ".zip");
		zip.deleteOnExit();
		java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(zip));
		out.putNextEntry(new java.util.zip.ZipEntry("zipped.def"));
		out.write(java.nio.file.Files.readAllBytes(new java.io.File("src/test/resources/base/deposit.def").toPath()));
		out.close();
		Settings.reset("src/test/resources/base/dse.ini");
		OperField depositFile = (OperField) Settings.getSettings().getElementAt("files.operations.depositOp");
		depositFile.setValue("zipped.def");
		depositFile.setPath(zip.getPath());
		Settings.initializeExternalizers(Settings.MEMORY);

		DSEOperation deposit = (DSEOperation) DSEOperation.readObject("depositOp");
		assertEquals("transferCtx", deposit.getContext().getName());
	}

	@Test
	public void readsAFieldWhoseTagFillsTheTagBuffer() throws Exception {
		java.io.File dir = java.nio.file.Files.createTempDirectory("defs").toFile();
		// Copies every resource file into a temporary directory, so appending to dsedata.def
		// leaves the originals unchanged.
		java.io.File[] files = new java.io.File("src/test/resources/base").listFiles();
		for (int i = 0; i < files.length; i++)
			java.nio.file.Files.copy(files[i].toPath(), new java.io.File(dir, files[i].getName()).toPath());
		String tag = "<field id=\"note\" value=\"";
		StringBuffer note = new StringBuffer();
		// The opening tag is 24 characters, so the loop stops at 475 n's, when tag, note and the
		// closing quote total exactly 500 characters.
		while (tag.length() + note.length() + 1 < 500)
			note.append('n');
		java.nio.file.Files.write(new java.io.File(dir, "dsedata.def").toPath(),
			(tag + note + "\">\n").getBytes(), java.nio.file.StandardOpenOption.APPEND);
		Settings.reset(new java.io.File(dir, "dse.ini").getPath());
		Settings.initializeExternalizers(Settings.MEMORY);

		assertEquals(note.toString(), ((DataField) DataElement.readObject("note")).getValue());
		// Reading branchData as well shows the other definitions in the file still read correctly.
		assertEquals("B12", ((KeyedCollection) DataElement.readObject("branchData")).getValueAt("branchId"));
	}
}
