/*
 * Writes selected repository groups and instances as SGML text into files the user chooses.
 * externalize(TableRow[]) opens a progress dialog and starts a worker thread. The worker walks the
 * selection with findBasegroupsAndGroups, which fills four shared hashtables keyed by site code
 * plus instance name or group id. It then lets the user map keys to files, remembers those choices
 * through saveDefaultFiles and loadDefaultFiles, and writes each key's rows. internalExternalize
 * turns an instance recursively into an opening tag with its enabled attributes, then its
 * tab-indented child instances and a closing tag when the entity has a composition. The tables are
 * rebuilt on every run, so loading defaults and writing only make sense after the collection step.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.AttributesTable;
import com.ibm.dse.tools.workbench.base.DomainValidator;
import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.ExternalizationDescriptor;
import com.ibm.dse.tools.workbench.base.Externalizer;
import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.PropertiesTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableNames;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WBInputOutputException;
import com.ibm.dse.tools.workbench.base.WBInvalidArgumentException;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * Workbench sample externalizer for SGML writing.
 * Only groups and compositions will be externalized.
 */
public class SGMLExternalizer implements Externalizer, TableNames {
	
    private static final String COPYRIGHT  =
        "Licensed Materials - Property of IBM " +
        "5648-D89 " +
        "(C) Copyright IBM Corp. 2000 All Rights Reserved. " +
        "US Government Users Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with IBM Corp " ;
	/**
	 * Every tag starts and ends with these delimiters; a closing tag puts a '/' right after
	 * OPEN_TAG.
	 */
	private static final String OPEN_TAG = "<";
	private static final String CLOSE_TAG = ">";

	// data members	
	private static final char keySeparator = '/';
	/**
	 * Maps a "siteCode/instanceName" key to a Vector of instance rows; rebuilt at the start of
	 * each run.
	 */
	private Hashtable basegroups;
	/**
	 * Maps a "siteCode/groupId" key to a Vector of instance rows; rebuilt at the start of each
	 * run.
	 */
	private Hashtable groups;
	/**
	 * Holds the dialog descriptor for each basegroups key; loadDefaultFiles sets remembered
	 * filenames on these entries.
	 */
	private Hashtable basegroupDescriptors;
	/**
	 * Holds the dialog descriptor for each groups key, handled the same way as
	 * basegroupDescriptors.
	 */
	private Hashtable groupDescriptors;

	// Settings
	private static final String SGMLExternalizerSettings = "SGML Externalizer";

	// dialog box strings	
	private ExternalizingDialog externalizingDialog = null;
	/**
	 * Section used for every WorkbenchLanguage lookup; the constants below are text keys inside
	 * it.
	 */
	private static final String SECTION = "Externalizer Dialog";
	private static final String MENU_OPTION_SGML_EXTERNALIZER = "menuOptionSGMLExternalizer";
	private static final String EXTERNALIZATION_STARTED_TEXT = "externalizationStartedText";
	private static final String EXTERNALIZATION_FINISHED_TEXT = "externalizationFinishedText";
	private static final String EXTERNALIZING_TEXT = "externalizingText";
	private static final String NOTHING_TO_EXTERNALIZE_ERROR = "nothingToExternalizeError";
	
    private static void reserved() {
    }
/**
 * Externalizes to a file 
 * @param r TableRow[]
 */
public void externalize(final TableRow[] r) {
	// The local Runnable reads the selection through this final variable.
	final TableRow[] extRows = r;

	// The dialog is created before the thread starts so that the worker can poll isShowing and use
	// it as owner of its messages and child dialogs.
	externalizingDialog = new ExternalizingDialog(DWide.getInstance());

	class ExternalizeProcess implements Runnable {
		public void run() {
			String externalizeMessage = null;
			// The shared tables are reset here so that keys from an earlier run do not reach this
			// run's file dialog.
			basegroups = new Hashtable();
			groups = new Hashtable();
			basegroupDescriptors = new Hashtable();
			groupDescriptors = new Hashtable();

			try {
				// Polls every 500 ms until the modal dialog is on screen, because the caller shows
				// it only after starting this thread.
				while (!externalizingDialog.isShowing()) {
					Thread.currentThread().sleep(500);
				}

				// A null selection throws, and the WorkbenchException handler below only logs it
				// before the dialog is disposed.
				if (extRows == null) {
					throw (new WBInvalidArgumentException("SGMLExternalizer: the table row can't be null"));
				} else {
					for (int i = 0; i < extRows.length; i++) {
						findBasegroupsAndGroups(extRows[i]);
					}
				}

				// Nothing qualified, for example every entity failed the "Y" check or had no site
				// type. The dialog is disposed here because the early return skips the dispose at
				// the end of run.
				if (basegroups.size() == 0 && groups.size() == 0) {
					JOptionPanel.showMessageDialog(externalizingDialog, WorkbenchLanguage.getText(SECTION, NOTHING_TO_EXTERNALIZE_ERROR), "", 0);
					externalizingDialog.dispose();
					return;
				} else {
					// The file chooser offers .sgm and .sgml filters and adds .sgm when no
					// extension is given.
					ExternalizerDialogBGtoF externalizerDialogBGtoF = new ExternalizerDialogBGtoF(externalizingDialog);
					externalizerDialogBGtoF.addFileFilter(new String[] { "sgm", "sgml" }, true);
					externalizerDialogBGtoF.setDefaultFileExtension(".sgm");
					// Runs after collection and before setBasegroupsAndGroups, so the descriptors
					// the dialog receives already carry the remembered filenames.
					loadDefaultFiles();
					externalizerDialogBGtoF.setBasegroupsAndGroups(basegroupDescriptors, groupDescriptors);
					externalizerDialogBGtoF.setVisible(true);
							
					// On cancel nothing is written and the thread falls through to dispose.
					if (externalizerDialogBGtoF.accepted()){
						String externalizingStartedText = getFormat() + ' ' + WorkbenchLanguage.getText(SECTION,EXTERNALIZATION_STARTED_TEXT);
						System.out.println(externalizingStartedText);
						externalizingDialog.setMessage(externalizingStartedText);
						// The result maps each chosen key to a File; the mode decides whether
						// those keys are looked up in basegroups or groups.
						Hashtable descriptorFileTable = (Hashtable) externalizerDialogBGtoF.getResult();
						int mode = externalizerDialogBGtoF.getExternalizationMode();
						// Choices are stored before writing, so they are remembered even if
						// writing later fails.
						saveDefaultFiles(descriptorFileTable);		
						
						File fileToWrite = null;
						Hashtable printWriterForFile = new Hashtable();
						try {

						// The first pass opens one writer per canonical path, so keys that share a
						// file write into one stream. A second FileWriter on the same file would
						// truncate what the first had written.
						for (Enumeration e = descriptorFileTable.keys(); e.hasMoreElements();) {
							fileToWrite = (File)descriptorFileTable.get(e.nextElement());
							if (!printWriterForFile.containsKey(fileToWrite.getCanonicalPath())) {
								PrintWriter printWriter = new PrintWriter(new BufferedWriter(new FileWriter(fileToWrite)));
								printWriterForFile.put(fileToWrite.getCanonicalPath(), printWriter);
							}
						}

						// The second pass writes each key's rows into the writer found through the
						// canonical path of its file.
						for (Enumeration e = descriptorFileTable.keys(); e.hasMoreElements();) {
							Vector vector;
							String key = (String)e.nextElement();
							// mode 1 externalizes by basegroups, otherwise by groups
							if (mode == 1) {
								vector = (Vector)basegroups.get(key);
							} else {
								vector = (Vector)groups.get(key);
							}
							TableRow[] rows = new TableRow[vector.size()];
							vector.copyInto(rows);
							// Rows go through orderArray with columns 8 and 11 before writing, so
							// file order follows that ordering rather than selection order.
							WorkbenchGUtilities.orderArray(rows, new int[] { 8, 11 });
							PrintWriter printWriter = (PrintWriter)printWriterForFile.get(((File)descriptorFileTable.get(key)).getCanonicalPath());
							
							// Externalize in file
							for (int i = 0; i < rows.length; i++) {
								// The status line names each row by its column 1 while it is
								// written.
								externalizingStartedText = getFormat() + ' ' + WorkbenchLanguage.getText(SECTION,EXTERNALIZING_TEXT) + rows[i].getValueAt(1);
								externalizingDialog.setMessage(externalizingStartedText);
								externalize(rows[i], printWriter);
							}
						}

						} finally {
						// Closing every writer flushes its BufferedWriter even when a write threw;
						// without this, buffered text would be lost.
						for (Enumeration e = printWriterForFile.keys(); e.hasMoreElements();) {
							((PrintWriter)printWriterForFile.get(e.nextElement())).close();
						}
						}
							
						// Reached only when the user accepted and no exception escaped the writing
						// loops.
						String externalizeEndedText = getFormat() + ' ' + WorkbenchLanguage.getText(SECTION,EXTERNALIZATION_FINISHED_TEXT);
						System.out.println(externalizeEndedText);
						externalizingDialog.setMessage(externalizeEndedText);
					}
					
				}
			} catch (IOException e) {
				System.err.println("SGMLExternalizer: I/O error " + e.getMessage());
				e.printStackTrace(System.err);
			} catch (WorkbenchException e) {
				System.err.println("SGMLExternalizer: " + e.getMessage());
				e.printStackTrace(System.err);
			} catch (Throwable e) {
				System.err.println("SGMLExternalizer: " + e.getMessage());
				e.printStackTrace(System.err);
			}

			// Disposing ends the modal setVisible call that blocks the thread which called
			// externalize.
			externalizingDialog.dispose();

		}
	}

	//Runs the externalization work in a background thread
	Thread waitExternalize = new Thread(new ExternalizeProcess());
	// The thread must start before setVisible, because setVisible on the modal dialog blocks until
	// the worker disposes it.
	waitExternalize.start();
	//It force to do a wait when the dialog is showed
	externalizingDialog.setVisible(true);
}
/**
 * Externalizes based on a table specific row
 * @param r TableRow
 * @return a String containing the info about attributes
 * @exception WorkbenchException
 */
public String externalize(TableRow r) throws WorkbenchException {
	// Each element of the line list already ends in CRLF, so plain concatenation gives the
	// finished text.
	Vector extract = null;
	extract = internalExternalize(r);
	StringBuffer result = new StringBuffer();
	for (int i = 0; i < extract.size(); i++) {
		result.append((String)extract.elementAt(i));
	}
	extract = null;
	return result.toString();
}
/**
 * Externalizes a row into the given writer.
 * @param r com.ibm.dse.tools.workbench.base.TableRow
 * @param printFile java.io.Writer
 */
private void externalize(TableRow r, Writer printFile) throws WorkbenchException {
	try {
		// The whole subtree is built in memory and written in one call; an IOException becomes a
		// WBInputOutputException.
		printFile.write(externalize(r));
	} catch (IOException e) {
		throw new WBInputOutputException("SGMLExternalizer: " + e.getMessage());
	}
}
/**
 * Find the basegroups and groups of the nodeselected in the GUI tree.
 * Groups are searched recursively in subnodes which belong to the group
 * @param row
 */
private void findBasegroupsAndGroups(TableRow row) throws WorkbenchException {
	// A null row is rejected before its table and repository are read.
	if (row == null) {
		throw (new WBInvalidArgumentException("SGMLExternalizer: The table row can't be null"));
	}
	Repository repository = row.getTable().getRepository();
	GroupsTable groupsTable = (GroupsTable)repository.getTable("GROUPS");
	InstancesTable instancesTable = (InstancesTable)repository.getTable("INSTANCES");
	if (row.getTable() instanceof InstancesTable) {
		TableRow instance = row;
		TableRow entity = null;

		entity = instancesTable.getEntity(instance);
		// Only instances whose entity has "Y" in column 19 are collected, the same filter
		// internalExternalize applies.
		if (!entity.getValueAt(19).equals("Y")) {
			return;
		}

		// The container group supplies its id (column 0), name (1), description (11) and site type
		// (3); the instance name comes from instance column 14.
		TableRow group = instancesTable.getContainerGroup(instance);
		String groupId = group.getValueAt(0);
		String groupName = group.getValueAt(1);
		String groupDescription = group.getValueAt(11);
		String instanceName = instance.getValueAt(14);
		String siteType = group.getValueAt(3);
		String siteCodeDescription = "";
		String codiSBD = "";
		String codiS = "";
		String codiC = "";

		// An instance whose group has an empty site type is not collected at all.
		if (!siteType.equals("")) {
			// Scans the GROUP_SITES rows: column 2 is compared as the code and column 1 is kept as
			// its description. The descriptions for the group's own code, for "C" and for "S" are
			// captured, and a later matching row overwrites an earlier one.
			TableRow[] sites = DomainValidator.getRows(repository, "GROUP_SITES");
			TableRow site = null;
			for (int i = 0; i < sites.length; i++) {
				site = sites[i];
				String siteCode = site.getValueAt(2);
				if (siteType.equals(siteCode)) {
					siteCodeDescription = site.getValueAt(1);
				}
				if (siteCode.equals("C")) {
					codiC = site.getValueAt(1);
				}
				if (siteCode.equals("S")) {
					codiS = site.getValueAt(1);
				}
			}
			site = null;
			sites = null;
			// Site type "B" files the instance under both the "C" and "S" prefixes. For instance
			// "Acct" in group "12", the keys are basegroups "C/Acct" and "S/Acct", and groups
			// "C/12" and "S/12".
			if (siteType.equals("B")) {
				String key = new StringBuffer("C").append(keySeparator).append(instanceName).toString();
				Vector entities = (Vector)basegroups.get(key);
				if (entities == null) {
					entities = new Vector();
				}
				entities.addElement(instance);
				basegroups.put(key, entities);
				// The descriptor is rebuilt and overwritten for every instance that maps to this
				// key.
				ExternalizationDescriptor descriptor = new ExternalizationDescriptor(instanceName, null, null, codiC, key);
				basegroupDescriptors.put(key, descriptor);

				key = new StringBuffer("C").append(keySeparator).append(groupId).toString();
				entities = (Vector)groups.get(key);
				if (entities == null) {
					entities = new Vector();
				}
				entities.addElement(instance);
				groups.put(key, entities);
				descriptor = new ExternalizationDescriptor(groupName, groupDescription, null, codiC, key);
				groupDescriptors.put(key, descriptor);

				key = new StringBuffer("S").append(keySeparator).append(instanceName).toString();
				entities = (Vector)basegroups.get(key);
				if (entities == null) {
					entities = new Vector();
				}
				entities.addElement(instance);
				basegroups.put(key, entities);
				descriptor = new ExternalizationDescriptor(instanceName, null, null, codiS, key);
				basegroupDescriptors.put(key, descriptor);

				key = new StringBuffer("S").append(keySeparator).append(groupId).toString();
				entities = (Vector)groups.get(key);
				if (entities == null) {
					entities = new Vector();
				}
				entities.addElement(instance);
				groups.put(key, entities);
				descriptor = new ExternalizationDescriptor(groupName, groupDescription, null, codiS, key);
				groupDescriptors.put(key, descriptor);

			} else {
				// Any other site type gives one key in each table. For site "X", instance "Acct"
				// and group "12", the keys are "X/Acct" and "X/12".
				String key = new StringBuffer(siteType).append(keySeparator).append(instanceName).toString();
				Vector entities = (Vector)basegroups.get(key);
				if (entities == null) {
					entities = new Vector();
				}
				entities.addElement(instance);
				basegroups.put(key, entities);
				ExternalizationDescriptor descriptor = new ExternalizationDescriptor(instanceName, null, null, siteCodeDescription, key);
				basegroupDescriptors.put(key, descriptor);

				key = new StringBuffer(siteType).append(keySeparator).append(groupId).toString();
				entities = (Vector)groups.get(key);
				if (entities == null) {
					entities = new Vector();
				}
				entities.addElement(instance);
				groups.put(key, entities);
				descriptor = new ExternalizationDescriptor(groupName, groupDescription, null, siteCodeDescription, key);
				groupDescriptors.put(key, descriptor);
			}
		}
	} else if (row.getTable() instanceof GroupsTable) {
		//Looks in groups
		TableRow[] thisGroups = groupsTable.getChildGroups(row);
		// A group recurses into its child groups first and then its own instances, so every
		// instance found deeper down ends in the instance branch above.
		for (int i = 0; i < thisGroups.length; i++) {
			findBasegroupsAndGroups(thisGroups[i]);
		}
		//Looks in instances
		TableRow[] instances = groupsTable.getInstances(row);
		for (int i = 0; i < instances.length; i++) {
			findBasegroupsAndGroups(instances[i]);
		}
	} else {
		// Rows from any other table are rejected.
		throw (new WBInvalidArgumentException("SGMLExternalizer: The TableRow must be an instance of GroupsTable or InstancesTable"));
	}
}
/**
 * Gets the externalizer format.
 * @return An <code>externalizer format</code> string.
 */
public String getFormat() {
	// The localized format text also prefixes every status message shown during a run.
	return WorkbenchLanguage.getText(SECTION, MENU_OPTION_SGML_EXTERNALIZER);
}
/**
 * Gets the externalizer name.
 * @return An <code>externalizer name</code> string.
 */
public String getName() {
	// Matches the settings group name under which default files are stored.
	return "SGML Externalizer";
}
/**
 * Externalizes based on table and specific row.
 * @return Vector with the SGML lines
 * @param r TableRow
 * @exception WorkbenchException
 */
private Vector internalExternalize(TableRow r) throws WorkbenchException {
	TableRow t = null;
	TableRow e = null;
	Vector result = new Vector();
	StringBuffer buffer = new StringBuffer();
	if (r == null) {
		throw (new WBInvalidArgumentException("SGMLExternalizer: The table row can't be null"));
	}
	Repository repository = r.getTable().getRepository();
	InstancesTable instancesTable = (InstancesTable)repository.getTable("INSTANCES");
	EntitiesTable entitiesTable = (EntitiesTable)repository.getTable("ENTITIES");
	AttributesTable attributesTable = (AttributesTable)repository.getTable("ATTRIBUTES");
	GroupsTable groupsTable = (GroupsTable)repository.getTable("GROUPS");
	PropertiesTable propertiesTable = (PropertiesTable)repository.getTable("PROPERTIES");

	if (r.getTable() instanceof InstancesTable) {
		TableRow instance = r;
		TableRow entity = null;

		entity = instancesTable.getEntity(instance);
		// An entity without "Y" in column 19 yields no lines, so its children are skipped as well.
		if (!entity.getValueAt(19).equals("Y")) {
			return result;
		}

		// The tag comes from instance column 2, with entity column 7 as fallback. If both are
		// empty, nothing is emitted for the instance or its children.
		String tag = instance.getValueAt(2);
		if (tag.equals("")) {
			tag = entity.getValueAt(7);
			if (tag.equals("")) {
				return result;
			}
		}

		//Opening tag
		buffer.append(OPEN_TAG).append(tag);

		//Each attribute between <> and separated by a space (if it is enabled)
		TableRow[] props = instancesTable.getProperties(instance);
		// Only attributes whose attribute row has "Y" in column 11 are written as name=value,
		// using attribute column 2 as name and property column 1 as value.
		for (int i = 0; i < props.length; i++) {
			TableRow prop = props[i];
			TableRow attr = propertiesTable.getAttribute(prop);
			if (attr.getValueAt(11).equals("Y")) {
				buffer.append(' ').append(attr.getValueAt(2)).append('=');
				String value = prop.getValueAt(1);
				//values containing spaces are quoted
				if (value.indexOf(" ") != -1) {
					buffer.append('\"').append(value).append('\"');
				} else {
					buffer.append(value);
				}
			}
		}
		//en xml cerramos la etiqueta; en sgml no
		buffer.append(CLOSE_TAG).append("\r\n");
		//Append of the attributes
		result.addElement(buffer.toString());

		// Analized if component
		if (entitiesTable.hasInheritedComposition(entity)) {
			// Only entities with an inherited composition get children and a closing tag; any
			// other instance yields just its opening line.
			t = null;

			//Get the childs of the instance
			TableRow[] instances = r.getRelated(1, null, new int[] { 8 });
			// Children come from getRelated(1, null, {8}), and each of their lines gets one more
			// leading tab. A grandchild's line therefore starts with two tabs.
			for (int i = 0; i < instances.length; i++) {
				t = instances[i];
				Vector temp = internalExternalize(t);
				for (int j = 0; j < temp.size(); j++) {
					result.addElement(new StringBuffer(String.valueOf('\t')).append((String)temp.elementAt(j)).toString());
				}
				temp = null;

			}
			instances = null;
			//  Closing tag.
			StringBuffer closeTag = new StringBuffer();
			// The closing tag carries no tab of its own; a parent call adds the indentation.
			closeTag.append(OPEN_TAG).append('/').append(tag).append(CLOSE_TAG).append("\r\n");
			result.addElement(closeTag.toString());

		}

	} else if (r.getTable() instanceof GroupsTable) {

		//Looks in groups
		TableRow[] thisGroups = groupsTable.getChildGroups(r);
		// Child groups are emitted first, then the group's instances, and their lines are passed
		// up unchanged, so group nesting adds no indentation.
		for (int i = 0; i < thisGroups.length; i++) {
			Vector vector = internalExternalize(thisGroups[i]);
			for (int j = 0; j < vector.size(); j++) {
				result.addElement((String)vector.elementAt(j));
			}
			vector = null;
		}
		thisGroups = null;

		//Looks in instances
		t = null;
		TableRow[] instances = groupsTable.getInstances(r);
		for (int i = 0; i < instances.length; i++) {
			Vector vector = internalExternalize(instances[i]);
			for (int j = 0; j < vector.size(); j++) {
				result.addElement((String)vector.elementAt(j));
			}
			vector = null;
		}

	} else {
		// Rows from any other table are rejected.
		throw (new WBInvalidArgumentException("SGMLExternalizer: The TableRow must be an instance of GroupsTable or InstancesTable"));
	}
	// An empty Vector means the row produced no SGML.
	return result;
}
/**
 * Invokes the setup program that configures the externalizer.
 * This is for instance a GUI.
 */
public void invokeSetup() {
}
/**
 * Lets a wizard guide the user through the correct load method.
 * This is for instance a GUI.
 */
public void invokeWizard(Repository repository) {
}
/**
 * Loads the default file for each basegroup or group from the settings.
 */
public void loadDefaultFiles() {
	// If the settings group is missing, nothing is loaded. Otherwise every collected key with a
	// non-empty stored filename has that name set on its descriptor.
	Hashtable settings = WorkbenchSettings.getSettingsGroup(SGMLExternalizerSettings);
	if (settings != null) {
		File file = null;
		ExternalizationDescriptor descriptor = null;
		String filename = null;
		for (Enumeration e = basegroups.keys(); e.hasMoreElements();) {
			String key = (String)e.nextElement();
			filename = (String)settings.get(key);
			if (filename != null && (!filename.equals(""))) {
				descriptor = (ExternalizationDescriptor)basegroupDescriptors.get(key);
				if (descriptor != null) {
					descriptor.setFilename(filename);
				}
			}
		}
		// Same lookup for the group keys, using the same settings group.
		for (Enumeration e = groups.keys(); e.hasMoreElements();) {
			String key = (String)e.nextElement();
			filename = (String)settings.get(key);
			if (filename != null && (!filename.equals(""))) {
				descriptor = (ExternalizationDescriptor)groupDescriptors.get(key);
				if (descriptor != null) {
					descriptor.setFilename(filename);
				}
			}
		}
	}
}
/**
 * Saves the file to be used for each basegroup or group externalization.
 */
public void saveDefaultFiles(Hashtable filenames) throws WBInputOutputException {
	// Each key's file is stored by canonical path. If the settings group is missing, nothing is
	// saved. A failing getCanonicalPath aborts the remaining keys with a WBInputOutputException.
	Hashtable settings = WorkbenchSettings.getSettingsGroup(SGMLExternalizerSettings);
	if (settings != null) {
		File file = null;
		for (Enumeration e = filenames.keys(); e.hasMoreElements();) {
			String key = (String)e.nextElement();
			try {
				WorkbenchSettings.setProperty(SGMLExternalizerSettings, key, ((File)filenames.get(key)).getCanonicalPath());
			} catch (IOException exc) {
				throw (new WBInputOutputException("SGMLExternalizer: " + exc.getMessage()));
			}
		}
	}	
}
/**
 * Specifies a custom properties.
 */
public void setProperties(Properties properties) {
}
}
