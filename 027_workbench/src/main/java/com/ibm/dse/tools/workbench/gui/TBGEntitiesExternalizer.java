package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.DomainValidator;
import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.ExternalizationDescriptor;
import com.ibm.dse.tools.workbench.base.Externalizer;
import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableNames;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.TypeValidator;
import com.ibm.dse.tools.workbench.base.WBInputOutputException;
import com.ibm.dse.tools.workbench.base.WBInvalidArgumentException;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;
import com.ibm.dse.tools.workbench.tbg.Generator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * This class implements the Externalizer interface.
 * This externalizes all the information related to an <code>EntitiesTable</code>
 *
 * @see         com.ibm.dse.tools.workbench.base.Externalizer
 */
public class TBGEntitiesExternalizer implements Externalizer, TableNames {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor Corp. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp ";
	/**
	 * This separates the site code from the id in the basegroup and group keys.
	 */
	private static final char keySeparator = '/';

	private Hashtable basegroups; //Hash table with the selected basegroups
	private Hashtable groups;	 //Hash table with the selected groups

	private String templateLocation = ""; //Location of the tbg file to use
	private Hashtable basegroupDescriptors; //Hashtable with the basegroup descriptors
	private Hashtable groupDescriptors; //Hashtable with the group descriptors
	private ExternalizingDialog externalizingDialog = null;

	//final constants
	private static final String TBGExternalizerSettings = "TBG Externalizer";
	private static final String TBG_HEADER_FILE_EXTENSION = ".header";
	private static final String TBG_FOOTER_FILE_EXTENSION = ".footer";
	private static final String TBG_FILE_EXTENSION = ".tbg";
	/**
	 * These flags cache a failed header or footer lookup until another template is chosen.
	 */
	private boolean headerExists = true;
	private boolean footerExists = true;

	//final language constants
	private static final String SECTION = "Externalizer Dialog";
	private static final String MENU_OPTION_TBG_EXTERNALIZER = "menuOptionTBGExternalizer";
	private static final String EXTERNALIZATION_STARTED_TEXT = "externalizationStartedText";
	private static final String EXTERNALIZATION_FINISHED_TEXT = "externalizationFinishedText";
	private static final String EXTERNALIZING_TEXT = "externalizingText";
	private static final String CREATING_FILES_TEXT = "creatingFilesText";
	private static final String CLOSING_FILES_TEXT = "closingFilesText";
	private static final String NOTHING_TO_EXTERNALIZE_ERROR = "nothingToExternalizeError";

	//****************************************************************************
	/**
	 *Empty initialization hook.
	 */
	private static void initialize() {
	}

	/**
	 *Method invoked to externalize the rows contained in the table of the
	 *<code>ExtendedListSelectionDialog</code>
	 *
	 * @param tableRow Array with the TableRow objects that needs to be externalized
	 */
	public void externalize(TableRow[] tableRow) {
		// Local classes can only capture final locals, so the argument is copied into a final
		// variable for ExternalizeProcess.
		final TableRow[] extRows = tableRow;

		externalizingDialog = new ExternalizingDialog(DWide.getInstance());

		class ExternalizeProcess implements Runnable {

			ExternalizeProcess() {
				super();
			}

			public void run() {

				PrintWriter writer;
				Reader templateReader;
				Enumeration enumeration;
				String key;
				File file;

				String externalizing;
				TableRow row;
				Generator generator;
				String errors[];

				Vector Xgroups = null;
				Hashtable dialogResult;	//Hash table with the tbg file selected for every basegroup/group
				Hashtable filesName = null;	//Hash table with the writers of the tbg files. Used to avoid opening twice the same file
				Hashtable generators = null;	//Hash table with the generators. Used to avoid opening twice the same generator
				String tbgFile;	 //Name of the tbg file that corresponds to the basegroup/group
				int extMode;

				// These tables are rebuilt on every run, so rows from an earlier externalization
				// on this object are not carried into the next one.
				basegroups = new Hashtable();
				groups = new Hashtable();
				basegroupDescriptors = new Hashtable();
				groupDescriptors = new Hashtable();
				try {

					// The worker thread starts before the dialog is made visible at the end of
					// externalize, so it checks every 500 ms until the dialog is on screen before
					// using it as the parent of the dialogs below.
					while (!externalizingDialog.isShowing()) {
						Thread.currentThread().sleep(500);
					} //end-while

					if (extRows == null) {
						throw new WBInvalidArgumentException("TBGEntitiesExternalizer: The tableRow[] can't be null");
					} //end-if

					//Find the dissimilar basegroups and groups that need to be externalized
					for (int i = 0; i < extRows.length; i++) {
						findBasegroupsAndGroups(extRows[i]);
					} //end-for

					//If no entities are found, then inform the user
					if ((basegroups.size() == 0) && (groups.size() == 0)) {
						JOptionPanel.showMessageDialog(externalizingDialog, WorkbenchLanguage.getText(SECTION, NOTHING_TO_EXTERNALIZE_ERROR), "", 0);
						externalizingDialog.dispose();
						return;
					} //end-if

					//Obtain the name of the template (tbg) file to use in the externalization process
					TemplateListDialog dialog = new TemplateListDialog(externalizingDialog);
					dialog.setVisible(true);

					//If the user selected Cancel, don't do anything
					if (!dialog.accepted()) {
						externalizingDialog.dispose();
						return;
					} //end-if

					templateLocation = (String) dialog.getResult();
					headerExists = true;
					footerExists = true;

					//Obtain the basegroups and groups that were selected for externalization
					ExternalizerDialogBGtoF bgDialog = new ExternalizerDialogBGtoF(externalizingDialog);
					// This must run after findBasegroupsAndGroups has filled basegroups and
					// groups, because it walks their keys. It must also run before the dialog is
					// shown, so the descriptors already carry the file names saved last time.
					loadDefaultFiles();
					bgDialog.setBasegroupsAndGroups(basegroupDescriptors, groupDescriptors);
					bgDialog.setVisible(true);

					if (bgDialog.accepted()) {
						String msg = new StringBuffer().append(getFormat()).append(' ').append(WorkbenchLanguage.getText(SECTION, EXTERNALIZATION_STARTED_TEXT)).toString();
						System.out.println(msg);
						externalizingDialog.setMessage(msg);

						dialogResult = (Hashtable) bgDialog.getResult();

						// extMode tells whether basegroups or groups were selected. 1 = basegroups
						extMode = bgDialog.getExternalizationMode();

						// The chosen files are stored under the same keys that loadDefaultFiles
						// reads, so the next run preselects them.
						saveDefaultFiles(dialogResult);
						filesName = new Hashtable();
						generators = new Hashtable();

						msg = new StringBuffer().append(getFormat()).append(' ').append(WorkbenchLanguage.getText(SECTION, CREATING_FILES_TEXT)).toString();
						System.out.println(msg);
						externalizingDialog.setMessage(msg);


						//Open all the temporary files and initialize the necessary information
						enumeration = dialogResult.keys();
						while (enumeration.hasMoreElements()) {
							key = (String) enumeration.nextElement();
							file = (File) dialogResult.get(key);
							tbgFile = file.getCanonicalPath();
							// Several keys may name the same file. Its canonical path is used as
							// the key, so each physical file gets exactly one writer, one
							// generator and one header.
							if (!filesName.containsKey(tbgFile)) {
								writer = new PrintWriter(new BufferedWriter(new FileWriter(file)));
								filesName.put(tbgFile, writer);

								generator = new Generator();
								generator.setDataWriterName(file.getName());

								// For example, "/out/app.tbg" gives the log "/out/app.log", and
								// "/out/app" gives "/out/app.log".
								int index = tbgFile.lastIndexOf('.');

								if (index != -1) {

									generator.setLogName(tbgFile.substring(0, index) + ".log");

								} else {
									generator.setLogName(tbgFile + ".log");

								} //end-if

								generator.open();
								generators.put(tbgFile, generator);

								templateReader = getTemplateHeader();
								if (templateReader != null) {
									// The header is generated once per output file with no row,
									// before any entity is written to it.
									generator.start(templateReader, writer, (TableRow) null);
									templateReader.close();
								}
							} //end-if
						} //end-while

						//Externalize the requested entities into the previous open tbg file
						enumeration = dialogResult.keys();

						while (enumeration.hasMoreElements()) {
							key = (String) enumeration.nextElement();

							// If basegroups were selected then retrieve
							// basegroups own information.
							// If groups were selected retrieve groups own information.
							if (extMode == 1) {
								Xgroups = (Vector) basegroups.get(key);
							} else {
								Xgroups = (Vector) groups.get(key);
							} //end-if
							file = (File) dialogResult.get(key);
							writer = (PrintWriter) filesName.get(file.getCanonicalPath());
							generator = (Generator) generators.get(file.getCanonicalPath());
							// findBasegroupsAndGroups only ever adds entity rows to these lists,
							// so each element is externalized as a single entity.
							for (int i = 0; i < Xgroups.size(); i++) {

								//Open the template file
								templateReader = getTemplateReader(templateLocation);

								if (templateReader == null) {
									throw new WBInputOutputException("TBGEntitiesExternalizer: can't open the template location " + templateLocation);
								} //end-if

								row = (TableRow) Xgroups.elementAt(i);

								//Inform the user about what you are doing
								externalizing = new StringBuffer().append(getFormat()).append(' ').append(WorkbenchLanguage.getText(SECTION, EXTERNALIZING_TEXT)).append(row.getValueAt(1)).toString();
								System.out.println(externalizing);
								externalizingDialog.setMessage(externalizing);

								externalize(templateReader, writer, row, generator);
								templateReader.close();
							} //end-for
						} //end-while

						//Close all the temporary tbg files
						msg = new StringBuffer().append(getFormat()).append(' ').append(WorkbenchLanguage.getText(SECTION, CLOSING_FILES_TEXT)).toString();
						System.out.println(msg);
						externalizingDialog.setMessage(msg);

						enumeration = filesName.keys();

						while (enumeration.hasMoreElements()) {

							tbgFile = (String) enumeration.nextElement();
							writer = (PrintWriter) filesName.get(tbgFile);
							generator = (Generator) generators.get(tbgFile);

							// The footer is appended before the generator is closed and its log is
							// shown. The writer is closed last, so the footer reaches the file.
							templateReader = getTemplateFooter();
							if (templateReader != null) {
								generator.start(templateReader, writer, (TableRow) null);
								templateReader.close();
							} //end-if


							errors = generator.close();
							generators.remove(tbgFile);
							showErrors(errors);
							showLogFile(generator);
							writer.close();
						} //end-while
						msg = new StringBuffer().append(getFormat()).append(' ').append(WorkbenchLanguage.getText(SECTION, EXTERNALIZATION_FINISHED_TEXT)).toString();
						System.out.println(msg);
						externalizingDialog.setMessage(msg);

					} //end-if

				} catch (java.io.IOException e) {
					System.out.println("TBGEntitiesExternalizer: I/O Error " + e.getMessage());
					e.printStackTrace(System.err);
					JOptionPanel.showMessageDialog(externalizingDialog, "TBGEntitiesExternalizer: I/O Error " + e.getMessage(), "", 0);
				} catch (Throwable e) {
					System.out.println("TBGEntitiesExternalizer: " + e.getMessage());
					e.printStackTrace(System.err);
					JOptionPanel.showMessageDialog(externalizingDialog, "TBGEntitiesExternalizer: " + e.getMessage(), "", 0);
				} finally {
					closeOpenFiles(filesName, generators);
				} //end-try

				externalizingDialog.dispose();

			} //end externalizeProcess run method

		} //end externalizeProcess class

		// Start the worker first, then show the progress dialog. Every path out of run, including
		// the early returns and the caught errors, disposes the dialog.
		new Thread(new ExternalizeProcess()).start();
		externalizingDialog.setVisible(true);

	} //end externalize method

	//****************************************************************************
	/**
	 * Method to externalize a single table row. The selected rows for externalization
	 * could be entities, and in that case this method gets called once for the entity
	 * or they could be basegroups or groups, and in that case this method is
	 * invoked recursively until all the selected entities are externalized
	 *
	 * @param tableRow - <code>TableRow</code> that needs to be externalized
	 * @returns <code>String</code> containing the entity in a tbg format
	 * @exception WorkbenchException
	 */
	public String externalize(TableRow tableRow) throws WorkbenchException {

		// Only the template body is produced here. No header or footer is added, and the text is
		// returned instead of written to a file.
		StringWriter stringWriter = new StringWriter();
		String errors[];
		Generator generator = new Generator();
		Reader templateReader = null;
		boolean generatorOpen = false;

		try {
			if (tableRow == null) {
				throw new WBInvalidArgumentException("TBGEntitiesExternalizer: The tableRow can't be null");
			} //end-if

			//Obtain the name of the template (tbg) file to use in the externalization process
			TemplateListDialog dialog = new TemplateListDialog(DWide.getInstance());
			dialog.setVisible(true);

			//If the user selected Cancel, don't do anything
			if (!dialog.accepted()) {
				// Cancelling the template choice returns an empty string rather than throwing.
				return ("");
			} //end-if

			templateLocation = (String) dialog.getResult();

			//Open the generator and externalize the basegroup/group into the tbg file
			generator.open();
			generatorOpen = true;
			//Open the template file
			templateReader = getTemplateReader(templateLocation);

			if (templateReader == null) {
				throw new WBInputOutputException("TBGEntitiesExternalizer: can't open the template location " + templateLocation);
			} //end-if

			// The generator is opened before the template, and it is always closed before the
			// result is returned.
			externalize(templateReader, stringWriter, tableRow, generator);
			templateReader.close();

			//close the generator
			errors = generator.close();
			generatorOpen = false;
			showErrors(errors);
			showLogFile(generator);

			stringWriter.close();

		} catch (java.io.IOException e) {
			throw new WBInputOutputException("TBGEntitiesExternalizer: " + e.getMessage());
		} finally {
			if (templateReader != null) {
				closeQuietly(templateReader);
			} //end-if
			if (generatorOpen) {
				closeQuietly(generator);
			} //end-if
		} //end-try

		return (stringWriter.toString());

	} //end externalize method

	//****************************************************************************
	/**
	 *This method retrieves the contents of the corresponding generated tbg file and
	 *bundles the associated information into a string
	 *
	 * @param reader Reader used to read from the tbg template
	 * @param writer Writer used to write the contents of the external file
	 * @param tableRow TableRow that needs to be externalized
	 * @param generator Generator object that control the creation of the tbg file for
	 *the current basegroup/group
	 */
	private void externalize(Reader reader, Writer writer, TableRow tableRow, Generator generator) throws WorkbenchException {

		TableRow[] groups;
		TableRow[] entities;
		GroupsTable table;

		try {
			if (tableRow == null) {
				throw new WBInvalidArgumentException();
			}
			// The GROUPS table comes from the row's own repository, so the recursion stays within
			// that repository.
			table = (GroupsTable) tableRow.getTable().getRepository().getTable("GROUPS");

			//If the tableRow being externalized maps to an entity then print the
			//information related to this entity
			if ((tableRow.getTable() instanceof EntitiesTable)) {
				generator.start(reader, writer, tableRow);
				// Each entity's output is followed by a CRLF, so consecutive entities start on
				// separate lines.
				writer.write("\r\n");

			} else {
				if ((tableRow.getTable() instanceof GroupsTable)) {
					//Recursively call this method for the child groups of the groups object
					groups = table.getChildGroups(tableRow);
					for (int i = 0; i < groups.length; i++) {
						externalize(reader, writer, groups[i], generator);
					} //end-for

					//Recursively call this method for all the entities that belong to the group
					entities = table.getEntities(tableRow);
					for (int i = 0; i < entities.length; i++) {
						externalize(reader, writer, entities[i], generator);
					} //end-for
				} else {
					throw new WBInvalidArgumentException("TBGEntitiesExternalizer Exception: The TableRow must be an instance of EntitiesTable");
				} //end-if
			} //end-if
		} catch (Exception e) {
			e.printStackTrace();
			throw new WBInputOutputException("TBGEntitiesExternalizer: " + e.getMessage());
		} //end-try
	} //end externalize method

	//****************************************************************************
	/**
	 *This method find what groups and basegroups of the rows contained in the table
	 *of the <code>ExtendedListSelectionDialog</code> need to be externalized.
	 *
	 * @param tableRow Table row of the <code>ExtendedListSelectionDialog</code>
	 *that needs to be externalized
	 * @exception WBInvalidArgumentException - If the row is null or is neither an entity nor a group
	 * @exception WorkbenchException - If any other error occurs
	 */
	private void findBasegroupsAndGroups(TableRow tableRow) throws WBInvalidArgumentException, WorkbenchException {

		if (tableRow == null) {
			throw new WBInvalidArgumentException("TBGEntitiesExternalizer: The table row can't be null");
		} //end-if

		Repository repository = tableRow.getTable().getRepository();
		GroupsTable table = (GroupsTable) repository.getTable("GROUPS");
		EntitiesTable table1 = (EntitiesTable) repository.getTable("ENTITIES");
		TableRow row = null;
		TableRow[] groups;
		TableRow[] entities;
		//key represents the concatenation of the Node type (C[ommon], S[BA=EIS] or B[asegroup])
		// and the group id. This key is used to control duplications.

		//If the TableRow that needs to be externalized maps to an entity, register it
		//under the keys derived from its container group. If it maps to a group,
		//recursively call this method for its child groups and its entities

		if (tableRow.getTable() instanceof EntitiesTable) {
			// An entity is filed under its container group. Column 0 of that group is the group
			// id, column 1 the selected group id, column 3 the grouping code and column 11 the
			// long description. Column 3 of the entity row is used as entity_id.
			row = table1.getContainerGroup(tableRow);
			String group_id = row.getValueAt(0);
			String group_longdescription = row.getValueAt(11);
			String selectedgroup_id = row.getValueAt(1);
			String entity_id = tableRow.getValueAt(3);
			String type_grouping = row.getValueAt(3);

			//If type_grouping is empty then this group does not belong to any
			//basegroup and cannot be belonged to the tbg file or the source file
			if (!type_grouping.equals("")) {

				TableRow rows[];
				String namespace1 = "";
				String namespace2 = "";
				String namespace3 = "";

				//Obtain the namespace that corresponds to the grouping code
				rows = DomainValidator.getRows(repository, "GROUP_SITES");
				// Column 2 of each GROUP_SITES row is the site code and column 1 is its namespace.
				// When several rows match, the last one wins. When none match, the namespace stays
				// "".
				for (int i = 0; i < rows.length; i++) {
					String siteCode = rows[i].getValueAt(2);
					if (type_grouping.equals(siteCode)) {
						namespace1 = rows[i].getValueAt(1);
					} //end-if
					if (siteCode.equals("C")) {
						namespace2 = rows[i].getValueAt(1);
					} //end-if
					if (siteCode.equals("S")) {
						namespace3 = rows[i].getValueAt(1);
					} //end-if
				} //end-for

				Vector elements = null;

				// A "B" grouping registers the row four times: under the "C" and "S" prefixes, in
				// both the basegroups and the groups table.
				if (type_grouping.equals("B")) {
					//Basegroups/Groups are common to BA and EIS sites
					String key = new StringBuffer().append("C").append(keySeparator).append(entity_id).toString();
					elements = (Vector) basegroups.get(key);
					if (elements == null) {
						elements = new Vector();
					} //end-if
					// The key merges rows into one list per key. The row itself is appended each
					// time it is reached, so a row reached twice appears twice in its list.
					elements.addElement(tableRow);
					basegroups.put(key, elements);
					// The descriptor is overwritten on every visit. Its values come only from the
					// key's parts and the namespace, so repeated visits store the same data.
					basegroupDescriptors.put(key, new ExternalizationDescriptor(entity_id, null, null, namespace2, key));

					key = new StringBuffer().append("C").append(keySeparator).append(group_id).toString();
					elements = (Vector) this.groups.get(key);
					if (elements == null) {
						elements = new Vector();
					} //end-if
					elements.addElement(tableRow);
					this.groups.put(key, elements);
					groupDescriptors.put(key, new ExternalizationDescriptor(selectedgroup_id, group_longdescription, null, namespace2, key));

					//Basegroups/Groups specific to BA
					key = new StringBuffer().append("S").append(keySeparator).append(entity_id).toString();
					elements = (Vector) basegroups.get(key);
					if (elements == null) {
						elements = new Vector();
					} //end-if
					elements.addElement(tableRow);
					basegroups.put(key, elements);
					basegroupDescriptors.put(key, new ExternalizationDescriptor(entity_id, null, null, namespace3, key));

					key = new StringBuffer().append("S").append(keySeparator).append(group_id).toString();
					elements = (Vector) this.groups.get(key);
					if (elements == null) {
						elements = new Vector();
					} //end-if
					elements.addElement(tableRow);
					this.groups.put(key, elements);
					groupDescriptors.put(key, new ExternalizationDescriptor(selectedgroup_id, group_longdescription, null, namespace3, key));
				} else {
					String key = new StringBuffer().append(type_grouping).append(keySeparator).append(entity_id).toString();
					elements = (Vector) basegroups.get(key);
					if (elements == null) {
						elements = new Vector();
					} //end-if
					elements.addElement(tableRow);
					basegroups.put(key, elements);
					basegroupDescriptors.put(key, new ExternalizationDescriptor(entity_id, null, null, namespace1, key));

					key = new StringBuffer().append(type_grouping).append(keySeparator).append(group_id).toString();
					elements = (Vector) this.groups.get(key);
					if (elements == null) {
						elements = new Vector();
					} //end-if
					elements.addElement(tableRow);
					this.groups.put(key, elements);
					groupDescriptors.put(key, new ExternalizationDescriptor(selectedgroup_id, group_longdescription, null, namespace1, key));
				} //end-if
			} //end-if
		} else {
			if (tableRow.getTable() instanceof GroupsTable) {
				//Since this tableRow maps to a groups the child groups and the entities
				//need to be examined
				groups = table.getChildGroups(tableRow);
				for (int i = 0; i < groups.length; i++) {
					findBasegroupsAndGroups(groups[i]);
				} //end-for

				entities = table.getEntities(tableRow);
				for (int i = 0; i < entities.length; i++) {
					findBasegroupsAndGroups(entities[i]);
				} //end-for
			} else {
				throw new WBInvalidArgumentException("TBGEntitiesExternalizer: The TableRow must be an instance of EntitiesTable");
			} //end-if
		} //end-if
	} //end findBasegroupsAndGroups method

	//****************************************************************************
	/**
	 * Method that gets the name of the external format that this Externalizer is able to handle
	 *
	 * @return String - Name of the external format that this Externalizer is able to handle
	 */
	public String getFormat() {
		return (WorkbenchLanguage.getText(SECTION, MENU_OPTION_TBG_EXTERNALIZER));
	} //end getFormat method

	//****************************************************************************
	/**
	 * Method that gets the name of this externalizer
	 *
	 * @return <code>String</code> - Name of the externalizer
	 *
	 */
	public String getName() {
		return ("TBG Entities Externalizer");
	} //end getName method

	//****************************************************************************
	/**
	 * Method to create the reader for the tbg template footer.
	 *
	 * @returns a <code>Reader</code> to use in the externalization process
	 */
	public Reader getTemplateFooter() {

		File file;

		//If we already looked for a .footer file and it does not exist
		//return null
		if (!footerExists) {
			return (null);
		} //end-if

		if (templateLocation == null) {
			return (null);
		} //end-if

		// The extension is replaced, or added when there is none. For example, "/t/app.tbg" gives
		// "/t/app.footer.tbg" and "/t/app" gives "/t/app.footer.tbg".
		int i = templateLocation.lastIndexOf('.');
		if (i == -1) {
			i = templateLocation.length();
		} //end-if

		String filename = templateLocation.substring(0, i) + TBG_FOOTER_FILE_EXTENSION + TBG_FILE_EXTENSION;

		try {
			if (filename == null) {
				return (null);
			}
			// URL templates are read through a URLTypeConnection. A null stream counts as a
			// missing footer.
			if (TypeValidator.isURL(filename)) {
				URLTypeConnection connection = new URLTypeConnection(filename, false);
				connection.setParent(DWide.getInstance());
				InputStream stream = connection.getInputStream();
				if (stream != null) {
					return (new BufferedReader(new InputStreamReader(stream)));
				} else {
					footerExists = false;
					return (null);
				} //end-if
			} else {
				file = new File(filename);
				if (file.exists() && file.isFile()) {
					if (file.canRead()) {
						return (new BufferedReader(new FileReader(file)));
					} else {
						footerExists = false;
						return (null);
					} //end-if
				} else {
					footerExists = false;
					return (null);
				} //end-if
			} //end-if
		} catch (FileNotFoundException e) {
			footerExists = false;
			return (null);
		} //end-try

	} //end getTemplateFooter method

	//****************************************************************************
	/**
	 * Method to create the reader for the tbg template header.
	 *
	 * @returns a <code>Reader</code> to use in the externalization process
	 */
	public Reader getTemplateHeader() {

		File file;

		//If we already looked for a .header file and it does not exist
		//return null
		if (!headerExists) {
			return (null);
		} //end-if

		if (templateLocation == null) {
			return (null);
		} //end-if

		// For example, "/t/app.tbg" gives "/t/app.header.tbg", and "/t/app" gives
		// "/t/app.header.tbg".
		int i = templateLocation.lastIndexOf('.');
		if (i == -1) {
			i = templateLocation.length();
		} //end-if

		String filename = templateLocation.substring(0, i) + TBG_HEADER_FILE_EXTENSION + TBG_FILE_EXTENSION;

		try {
			if (filename == null) {
				return (null);
			}
			if (TypeValidator.isURL(filename)) {
				URLTypeConnection connection = new URLTypeConnection(filename, false);
				connection.setParent(DWide.getInstance());
				InputStream stream = connection.getInputStream();
				if (stream != null) {
					return (new BufferedReader(new InputStreamReader(stream)));
				} else {
					headerExists = false;
					return (null);
				} //end-if
			} else {
				file = new File(filename);
				if (file.exists() && file.isFile()) {
					if (file.canRead()) {
						return (new BufferedReader(new FileReader(file)));
					} else {
						headerExists = false;
						return (null);
					} //end-if
				} else {
					headerExists = false;
					return (null);
				} //end-if
			} //end-if
		} catch (FileNotFoundException e) {
			headerExists = false;
			return (null);
		} //end-try

	} //end getTemplateHeader method

	//****************************************************************************
	/**
	 * Method to create the reader for the tbg template.
	 *
	 * @returns a <code>Reader</code> to use in the externalization process
	 * @exception WBInputOutputException
	 */
	public Reader getTemplateReader(String Xtem) throws com.ibm.dse.tools.workbench.base.WBInputOutputException {

		File file;
		InputStream stream;
		String template = Xtem;

		try {
			// A null name or a URL without a stream returns null. A missing or unreadable local
			// file throws instead. The callers treat null as an error too.
			if (template == null) {
				return (null);
			}
			if (TypeValidator.isURL(template)) {
				URLTypeConnection connection = new URLTypeConnection(template, false);
				stream = connection.getInputStream();
				connection.setParent(DWide.getInstance());
				if (stream != null) {
					return (new BufferedReader(new InputStreamReader(stream)));
				} else {
					return (null);
				} //end-if
			} else {
				file = new File(template);
				if (file.exists() && file.isFile()) {
					if (file.canRead()) {
						return (new BufferedReader(new FileReader(file)));
					} else {
						throw new WBInputOutputException("TBGEntitiesExternalizer: The template file " + template + " can't be read\n");
					} //end-if
				} else {
					throw new WBInputOutputException("TBGEntitiesExternalizer: Template file " + template + " not found\n");
				} //end-if
			} //end-if

		} catch (FileNotFoundException e) {
			throw new WBInputOutputException("TBGEntitiesExternalizer: The template file " + template + " can't be read\n");
		} //end-try
	} //end getTemplateReader method

	//****************************************************************************
	/**
	* This method is invoked to setup this externalizer
	*/
	public void invokeSetup() {
	}

	//****************************************************************************
	/**
	* This method is invoked to start the wizard of this externalizer
	*/
	public void invokeWizard(Repository rp) {
	}

	//****************************************************************************
	/**
	* Method to load the default tbg and source files that were used in the last
	* externalization process
	*
	*/
	public void loadDefaultFiles() {
		Enumeration enumeration;
		String key;
		String filename;
		Hashtable filesName;
		ExternalizationDescriptor descriptor;


		//Obtain the key of the register corresponding to the default templates
		filesName = WorkbenchSettings.getSettingsGroup(TBGExternalizerSettings);

		// Without a settings group nothing is preselected. Only non-empty saved names are applied,
		// and only to keys found in this run.
		if (filesName != null) {

			//Set the default tbg and source files for the basegroups
			enumeration = basegroups.keys();
			while (enumeration.hasMoreElements()) {
				key = (String) enumeration.nextElement();
				filename = (String) filesName.get(key);
				if ((filename != null) && (!filename.equals(""))) {
					descriptor = (ExternalizationDescriptor) basegroupDescriptors.get(key);
					if (descriptor != null) {
						descriptor.setFilename(filename);
					} //end-if
				} //end-if
			} //end-while

			//Set the default tbg and source files for the groups
			enumeration = groups.keys();
			while (enumeration.hasMoreElements()) {
				key = (String) enumeration.nextElement();
				filename = (String) filesName.get(key);
				if ((filename != null) && (!filename.equals(""))) {
					descriptor = (ExternalizationDescriptor) groupDescriptors.get(key);
					if (descriptor != null) {
						descriptor.setFilename(filename);
					} //end-if
				} //end-if
			} //end-while
		} //end-if
	} //end loadDefaultFiles method

	//****************************************************************************
	/**
	 * Method that saves the names of the tbg and source files that were used in the
	 *externalization process, so the user does not have to select them the next time
	 *that the entity is externalized
	 *
	 * @param filesName Hashtable that contains as the keys of the register the
	 * basegroups/groups, and as the Data Object their corresponding tbg files that
	 * were used in the externalization process
	 *
	 * @exception WBInputOutputException
	 */
	public void saveDefaultFiles(Hashtable filesName) throws WBInputOutputException {

		//Obtain the key of the register corresponding to the default templates
		Hashtable table = WorkbenchSettings.getSettingsGroup(TBGExternalizerSettings);

		// Nothing is saved when the settings group does not exist. Each file is stored by its
		// canonical path, so relative selections resolve the same way next time.
		if (table != null) {
			Enumeration enumeration = filesName.keys();
			while (enumeration.hasMoreElements()) {
				String key = (String) enumeration.nextElement();
				try {
					WorkbenchSettings.setProperty(TBGExternalizerSettings, key, ((File) filesName.get(key)).getCanonicalPath());
				} catch (java.io.IOException e) {
					throw new WBInputOutputException("TBGEntitiesExternalizer: " + e.getMessage());
				} //end-try
			} //end-while
		} //end-if
		return;
	} //end saveDefaultFiles method

	//****************************************************************************
	/**
	* This method is invoked to set the properties of this externalizer
	*/
	public void setProperties(Properties properties) {
	}

	//****************************************************************************
	/**
	 * Show possible errors during the <code>Generator</code> execution.
	 *
	 * @param errors Array containing the errors
	 */
	private void showErrors(String[] errors) {
		// A null array means the generator reported no errors.
		if (errors != null) {
			for (int i = 0; i < errors.length; i++) {
				System.err.println(errors[i]);
			} //end-for
		} //end-if
	} //end-showErrors method

	/**
	 * Closes the generators and writers still open after a failed externalization.
	 */
	private void closeOpenFiles(Hashtable writers, Hashtable gens) {
		if (gens != null) {
			Enumeration enumeration = gens.elements();
			while (enumeration.hasMoreElements()) {
				closeQuietly((Generator) enumeration.nextElement());
			} //end-while
		} //end-if
		if (writers != null) {
			Enumeration enumeration = writers.elements();
			while (enumeration.hasMoreElements()) {
				((PrintWriter) enumeration.nextElement()).close();
			} //end-while
		} //end-if
	}

	/**
	 * Closes a generator, printing its errors and any failure.
	 */
	private void closeQuietly(Generator generator) {
		try {
			showErrors(generator.close());
		} catch (Exception e) {
			e.printStackTrace(System.err);
		} //end-try
	}

	/**
	 * Closes a template reader, printing any failure.
	 */
	private void closeQuietly(Reader reader) {
		try {
			reader.close();
		} catch (IOException e) {
			e.printStackTrace(System.err);
		} //end-try
	}

	//******************************************************************************************
	/**
	 * Reads the generator log file and shows it in a new viewer page.
	 */
	private void showLogFile(Generator generator) throws java.io.IOException {
		DefaultTextViewer dtv = new DefaultTextViewer();

		FileReader fr = new FileReader(generator.getLogName());

		BufferedReader br = new BufferedReader(fr);

		String fileContent = new String();
		String currentLine = new String();

		try {

			// readLine strips line ends, so '\n' is added back to each line. A read error ends the
			// loop, and its message is appended to the text shown.
			while (currentLine != null) {
				currentLine = br.readLine();

				if (currentLine != null) {
					fileContent = fileContent + currentLine + '\n';
				} //end-if
			} //end-while
		} catch (IOException e) {
			fileContent = fileContent + e.getMessage();
		} //end-try

		br.close();

		dtv.setJTextAreaText(fileContent);
		dtv.setTitle(new StringBuffer().append("LOG FILE: ").append(generator.getLogName()).toString());
		// Each call adds a new viewer page, one per closed generator.
		DWide.getInstance().getBook().addPage(dtv);
	} //end showLogFile method

} //end <code>TBGEntitiesExternalizer</code> class
