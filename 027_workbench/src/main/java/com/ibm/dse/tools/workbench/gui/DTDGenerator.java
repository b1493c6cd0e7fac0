/*
 * Writes DTD files for entity rows of a repository, either as a set of files on disk built by a
 * background thread or as one string returned to the caller. The batch path walks the selected
 * rows recursively and buckets entity rows under a key made from their value at index 3 plus
 * "Basegroup". It then writes a top-level wsbcc.dtd that references one DTD file per bucket, and
 * keeps one writer and one Generator per bucket open while each entity is rendered into it.
 * Entities whose value at index 10 is "Y" also get their own DTD file. Templates come from
 * getTemplateReader, from a URL or a local file, and are handed with a writer and row to
 * Generator.start through the recursive private externalize. The fields basegroups and
 * templateLocation are shared state that each call resets.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.EntitiesTable;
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
 * Each batch call replaces basegroups and externalizingDialog, and its worker thread reads them
 * until it finishes, so one batch at a time per instance keeps them consistent.
 */
public class DTDGenerator implements Externalizer, TableNames {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Examplesoft "
			+ "5648-D89 "
			+ "(C) Copyright Examplesoft Ltd. 2000 "
			+ "All Rights Reserved. US Government Users Restricted "
			+ "Rights - Use, duplication or disclosure restricted by GSA "
			+ "ADP Schedule Contract with Examplesoft Ltd ";
	/**
	 * Location of the template file in use.
	 */
	private String templateLocation = "";
	/**
	 * Maps a bucket key such as "ABCBasegroup" to a Vector of entity TableRows; findBasegroups
	 * fills it and the worker thread enumerates it twice, first to create files and then to render
	 * them.
	 */
	private Hashtable basegroups;
	/**
	 * Created anew by each batch call; the worker thread waits for it to show, writes progress
	 * messages to it and disposes it when done.
	 */
	private ExternalizingDialog externalizingDialog = null;
	// ***********************
	// externalize messages of Externalize percentage Dialog's
	// ***********************

	private static final String TBGTemplatesSettings = "TBG Templates";
	private static final String DTDgeneratorTemplatesDirectory = "DTDgeneratorTemplatesDirectory";
	/**
	 * Read from the "IDE" settings section; it is also concatenated directly, so "out/" gives
	 * "out/wsbcc.dtd".
	 */
	private static final String DTDdirectorySetting = "DTDdirectory";
	/**
	 * The settings section in which WorkbenchLanguage looks up every message key below.
	 */
	private static final String SECTION = "Externalizer Dialog";
	private static final String EXTERNALIZATION_STARTED_TEXT = "externalizationStartedText";
	private static final String EXTERNALIZATION_FINISHED_TEXT = "externalizationFinishedText";
	private static final String EXTERNALIZING_TEXT = "externalizingText";
	private static final String CREATING_FILES_TEXT = "creatingFilesText";
	private static final String CLOSING_FILES_TEXT = "closingFilesText";
	private static final String NOTHING_TO_EXTERNALIZE_ERROR = "nothingToExternalizeError";

	/**
	 * DTDGenerator constructor.
	 */
	public DTDGenerator() {
		super();
	}

	private static void marker() {
	}
	// ***********************
	// externalize method
	// ***********************

	/**
	* This method externalize the information of rows in a DTD file format.
	* @param tableRow TableRow[] the information to be externalize.
	* @see com.ibm.dse.tools.workbench.base.TableRow
	*/
	public void externalize(final TableRow[] tableRow) {
		final TableRow[] extRows = tableRow;
		// The dialog is built before the worker starts; setVisible is called only after start, so
		// the worker must poll until the dialog is showing.
		externalizingDialog = new ExternalizingDialog(DWide.getInstance());
		class ExternalizeProcess implements Runnable {
			ExternalizeProcess() {
			}
			public void run() {
				Writer writer = null;
				PrintWriter writer2 = null;
				Reader reader = null;
                File externalizeFile = null; 
				Generator gen = null;
				// Writers and Generators are keyed by bucket name and stay open from the creation
				// loop through the rendering loop until the closing loop.
				Hashtable openGenerators = new Hashtable();
				Hashtable openWriters = new Hashtable();
				// Reset on every run so rows from an earlier run do not leak into this one.
				basegroups = new Hashtable();
				try {
					// Polls every 500 ms with no time limit, so dialogs and messages below always
					// have a visible parent.
					while (!externalizingDialog.isShowing()) {
						Thread.currentThread().sleep(500);
					}
					// The exception is caught by the Throwable handler below, which prints it, and
					// the dialog is then disposed.
					if (extRows == null) {
						throw new WBInvalidArgumentException(
							"DTDGenerator: The tableRow[] can't be null");
					}
					// A null element or a row from any table other than groups or entities throws
					// and aborts the whole run.
					for (int i = 0; i < extRows.length; i++) {
						findBasegroups(extRows[i]);
					}
					// Nothing has been opened yet, so returning here skips only the cleanup
					// blocks, which would have nothing to close.
					if (basegroups.size() == 0) {
						JOptionPanel.showMessageDialog(
							externalizingDialog,
							WorkbenchLanguage.getText(
								SECTION,
								NOTHING_TO_EXTERNALIZE_ERROR),
							"",
							0);
						externalizingDialog.dispose();
						return;
					}
					String DTDTemplateDirectory =
						WorkbenchSettings.getProperty(
							TBGTemplatesSettings,
							DTDgeneratorTemplatesDirectory);
					String templateName;
					String templatesDirectory = DTDTemplateDirectory;
					String outputDirectory =
						WorkbenchSettings.getProperty(
							"IDE",
							DTDdirectorySetting);
					// The master template is rendered once per flagged entity and is also the path
					// named in the error messages.
					templateLocation =
						templatesDirectory + "DTDsGenerator.tbg";
					// externalizationStarted message
					String externalizationMessage =
						new String(
							getFormat()
								+ " "
								+ WorkbenchLanguage.getText(
									SECTION,
									EXTERNALIZATION_STARTED_TEXT));
					System.out.println(externalizationMessage);
					externalizingDialog.setMessage(externalizationMessage);
					externalizeFile = null;
					writer = null;
					reader = null;
					writer2 = null;
					String creatingFileMessage =
						new String(
							getFormat()
								+ " "
								+ WorkbenchLanguage.getText(
									SECTION,
									CREATING_FILES_TEXT));
					System.out.println(creatingFileMessage);
					externalizingDialog.setMessage(creatingFileMessage);
					String group;
					(new File(outputDirectory)).mkdir();
					// The top-level DTD only declares and includes each bucket's DTD file; entity
					// content goes into the per-bucket files.
					externalizeFile =
						new File(outputDirectory + "wsbcc.dtd");
					writer = new PrintWriter(new BufferedWriter(new FileWriter(externalizeFile)));
					for (Enumeration groupKeys = basegroups.keys();
						groupKeys.hasMoreElements();
						) {
						group = (String) groupKeys.nextElement();
						(new File(outputDirectory + group)).mkdir();
						// For a bucket "ABCBasegroup" this writes an entity declaration pointing
						// to ./ABCBasegroup/ABCBasegroup.dtd, and the next line adds the reference
						// that includes it.
						writer.write(
							"<!ENTITY % "
								+ group
								+ " SYSTEM \"./"
								+ group
								+ "/"
								+ group
								+ ".dtd\">\r\n");
						writer.write("%" + group + ";\r\n");
						// java.io.File collapses the doubled separator, so "out/" and
						// "ABCBasegroup" give out/ABCBasegroup/ABCBasegroup.dtd.
						externalizeFile =
							new File(
								outputDirectory
									+ group
									+ "//"
									+ group
									+ ".dtd");
						writer2 =
							new PrintWriter(
								new BufferedWriter(
									new FileWriter(externalizeFile)));
						// Stored open; the rendering loop appends each entity definition to it,
						// and the closing loop closes it.
						openWriters.put(group, writer2);
						gen = new Generator();
						// The data writer and log names use outputDirectory plus the file name,
						// without the bucket subdirectory, e.g. out/ABCBasegroup.dtd and
						// out/ABCBasegroup.dtd.log; showLogFile later reads that log name.
						gen.setDataWriterName(
							outputDirectory + externalizeFile.getName());
						gen.setLogName(
							outputDirectory
								+ externalizeFile.getName()
								+ ".log");
						gen.open();
						openGenerators.put(group, gen);
					}
					// Closed once every bucket is listed; the locals are nulled so the cleanup
					// blocks do not close them again.
					writer.close();
					writer = null;
					writer2 = null;
					reader = null;
					gen = null;
					externalizeFile = null;
					group = null;
					String[] errors;
					for (Enumeration groupKeys = basegroups.keys();
						groupKeys.hasMoreElements();
						) {
						group = (String) groupKeys.nextElement();
						Vector groupTiedTableRows =
							(Vector) basegroups.get(group);
						//Remove duplicate entities
						Hashtable auxTable = new Hashtable();
						for (int i = 0; i < groupTiedTableRows.size(); i++) {
							Object id =
								(
									(TableRow) groupTiedTableRows.elementAt(
										i)).getValueAt(
									7);
							auxTable.put(id, groupTiedTableRows.elementAt(i));
						}
						for (Enumeration auxEnum = auxTable.elements();
							auxEnum.hasMoreElements();
							) {
							TableRow singleTableRow = (TableRow) auxEnum.nextElement();
							Object extDTD =
								singleTableRow.getValueAt(
									10);
							// Rows whose value at index 10 is not "Y" are skipped entirely, both
							// their own file and the bucket file; a null value here throws.
							if (extDTD.equals("Y")) {
								// The per-entity file sits in the bucket directory and takes its
								// name from the value at index 7.
								externalizeFile =
									new File(
										outputDirectory
											+ group
											+ "//"
											+ singleTableRow.getValueAt(
												7)
											+ ".dtd");
								// A fresh reader is opened for each entity because rendering
								// consumes the template.
								reader = getTemplateReader(templateLocation);
								if (reader != null) {
									String entityExternalizingMessage =
										new String(
											getFormat()
												+ " "
												+ WorkbenchLanguage.getText(
													SECTION,
													EXTERNALIZING_TEXT)
												+ singleTableRow.getValueAt(
													1));
									System.out.println(
										entityExternalizingMessage);
									externalizingDialog.setMessage(
										entityExternalizingMessage);
									writer2 =
										new PrintWriter(
											new BufferedWriter(
												new FileWriter(
													externalizeFile)));
									// A separate Generator renders the master template for this
									// single row into its own file, then is closed at once.
									gen = new Generator();
									gen.setDataWriterName(
										outputDirectory
											+ externalizeFile.getName());
									gen.open();
									externalize(
										reader,
										writer2,
										singleTableRow,
										gen);
									//end the generation of DTDs
									reader.close();
									gen.close();
									writer2.close();
									reader = null;
									gen = null;
									writer2 = null;
									externalizeFile = null;
									// A second template appends this entity's definition to the
									// bucket's open writer, using the bucket's long-lived
									// Generator.
									templateName =
										templatesDirectory
											+ "generateEntityDefinition.tbg";
									reader = getTemplateReader(templateName);
									if (reader != null) {
										PrintWriter generatedTable =
											(PrintWriter) openWriters.get(
												group);
										Generator generatedEntity =
											(Generator) openGenerators.get(
												group);
										externalize(
											reader,
											generatedTable,
											singleTableRow,
											generatedEntity);
										reader.close();
									} else
										throw new WBInputOutputException(
											"DTDGenerator: can't open the template location "
												+ templateLocation);
								} else
									throw new WBInputOutputException(
										"DTDGenerator: can't open the template location "
											+ templateLocation);
							}
						}
					}
					writer2 = null;
					reader = null;
					gen = null;
					group = null;
					errors = null;
					templateName = null;
					outputDirectory = null;
					DTDTemplateDirectory = null;
					externalizationMessage = null;
					String closingFilesMessage =
						getFormat()
							+ " "
							+ WorkbenchLanguage.getText(
								SECTION,
								CLOSING_FILES_TEXT);
					System.out.println(closingFilesMessage);
					externalizingDialog.setMessage(closingFilesMessage);
					// For each bucket, Generator.close returns errors that are printed to stderr,
					// then its log is shown, and only then is the writer closed.
					for (Enumeration writerKeys = openWriters.keys();
						writerKeys.hasMoreElements();
						) {
						group = (String) writerKeys.nextElement();
						writer2 = (PrintWriter) openWriters.get(group);
						gen = (Generator) openGenerators.get(group);
						errors = gen.close();
						if (errors != null)
							showErrors(errors);
						showLogFile(gen);
						writer2.close();
					}
					gen = null;
					// Cleared so the cleanup loops below find nothing left to close after a
					// successful run.
					openGenerators.clear();
					openWriters.clear();
					String externalizationFinishedMessage =
						new String(
							getFormat()
								+ " "
								+ WorkbenchLanguage.getText(
									SECTION,
									EXTERNALIZATION_FINISHED_TEXT));
					System.out.println(externalizationFinishedMessage);
					externalizingDialog.setMessage(
						externalizationFinishedMessage);
				} catch (IOException ioex) {
					System.out.println(
						"DTDGenerator: I/O Error " + ioex.getMessage());
					ioex.printStackTrace(System.err);
				} catch (Throwable wbex) {
					System.out.println(
						"DTDGenerator: " + wbex.getMessage());
					wbex.printStackTrace(System.err);
				}
				// Reached after both success and failure; it closes whatever is still referenced,
				// which after a failure includes every bucket writer.
				try {
					if (writer != null)
						writer.close();
					if (writer2 != null)
						writer2.close();
					for (Enumeration openEnum = openWriters.elements();
						openEnum.hasMoreElements();
						) {
						((PrintWriter) openEnum.nextElement()).close();
					}
					if (reader != null)
						reader.close();
				} catch (IOException closeEx) {
					closeEx.printStackTrace(System.err);
				}
				try {
					// contains checks values, so gen is closed here only when it is a per-entity
					// Generator and not one the loop below will close.
					if (gen != null && !openGenerators.contains(gen))
						gen.close();
					for (Enumeration openEnum = openGenerators.elements();
						openEnum.hasMoreElements();
						) {
						((Generator) openEnum.nextElement()).close();
					}
				} catch (Throwable closeEx) {
					closeEx.printStackTrace(System.err);
				}
				writer = null;
				writer2 = null;
				reader = null;
				externalizeFile = null;
				// Reached on every path except the early return for an empty selection, which
				// disposes the dialog itself.
				externalizingDialog.dispose();
			}
		};
		ExternalizeProcess runnable = new ExternalizeProcess();
		// The batch work runs on its own thread so the dialog can be displayed by the next line
		// while progress is reported.
		Thread externalizeThread = new Thread(runnable);
		externalizeThread.start();
		externalizingDialog.setVisible(true);
	}

	/**
	 * This method externalize the information of a row in a DTD file format.
	 * @param tableRow com.ibm.dse.tools.workbench.base.TableRow the information to be externalize.
	 * @exception com.ibm.dse.tools.workbench.base.WorkbenchException if there is an I/O error.
	 * @see com.ibm.dse.tools.workbench.base.TableRow
	 * @return the externalized row in String format.
	 */
	public String externalize(TableRow tableRow)
		throws WorkbenchException {
		Writer writer;
		Reader reader = null;
		// Tracks whether the finally block still has to close the Generator; it is cleared right
		// after the normal close.
		boolean genOpen = false;
		StringWriter externalizedWriter = new StringWriter();
		Generator gen = new Generator();
		try {
			if (tableRow == null) {
				throw new WBInvalidArgumentException(
					"DTDGenerator: The tableRow can't be null");
			}
			String DTDTemplateDirectory =
				WorkbenchSettings.getProperty(
					TBGTemplatesSettings,
					DTDgeneratorTemplatesDirectory);
			String templateName;
			// Uses the single-row template from the same settings directory, and the next line
			// records it as the shared templateLocation.
			templateName = DTDTemplateDirectory + "OneDTDGenerator.tbg";
			templateLocation = templateName;
			gen.open();
			genOpen = true;
			reader = getTemplateReader(templateName);
			if (reader != null) {
				// Renders into an in-memory buffer; a group row is expanded recursively into all
				// its entities.
				externalize(reader, externalizedWriter, tableRow, gen);
			} else
				throw new WBInputOutputException(
					"DTDGenerator: can't open the template location "
						+ templateLocation);
			//end the generation of DTDs
			reader.close();
			String[] errores = gen.close();
			genOpen = false;
			if (errores != null)
				showErrors(errores);
			showLogFile(gen);
			externalizedWriter.close();
			tableRow = null;
			errores = null;
			DTDTemplateDirectory = null;
			// Nulled so the finally block does not close the reader twice.
			reader = null;
			writer = null;
		} catch (IOException ioex) {
			// Only I/O failures are wrapped here; WorkbenchException from the render path
			// propagates unchanged.
			throw new WBInputOutputException(
				"DTDGenerator: " + ioex.getMessage());
		} finally {
			try {
				if (reader != null)
					reader.close();
				if (genOpen)
					gen.close();
			} catch (Exception closeEx) {
				closeEx.printStackTrace(System.err);
			}
		}
		return externalizedWriter.toString();
	}

	/**
	 * This method externalize in a buffer with Writer format the information of a tablerow and its descendents;
	 * to construct the output information.
	 * @param reader      java.io.Reader              with the template file content.
	 * @param writer      java.io.Writer              where data is externalized.
	 * @param tableRow    com.ibm.dse.tools.workbench.base.TableRow if the tablerow belongs to a GroupsTable then the method calls itself to externalize all children from the
	 * argument tablerow, otherwise if the tableRow is a EntitiesTable then the generate method is called. The tableRow must be an instance of EntitiesTable or GroupsTable.
	 * @param gen         com.ibm.dse.tools.workbench.tbg.Generator properly configured.
	 * @exception com.ibm.dse.tools.workbench.base.WorkbenchException This method throws a WBInputOutputException on any error.
	 * @see com.ibm.dse.tools.workbench.base.TableRow
	 * @see com.ibm.dse.tools.workbench.tbg.Generator
	 */
	private void externalize(
		Reader reader,
		Writer writer,
		TableRow tableRow,
		Generator gen)
		throws WorkbenchException {
		// Recurses depth-first: for a group row, child groups come before its own entities, and
		// each entity row is passed to Generator.start with the same reader and writer.
		try {
			if (tableRow == null)
				throw new WBInvalidArgumentException();
			// The GROUPS table is looked up from the row's own repository, so rows from different
			// repositories resolve their own children.
			Repository repository = tableRow.getTable().getRepository();
			GroupsTable groupsTable =
				(GroupsTable) repository.getTable("GROUPS");
			if (!(tableRow.getTable() instanceof EntitiesTable)) {
				if (tableRow.getTable() instanceof GroupsTable) {
					TableRow[] groups = groupsTable.getChildGroups(tableRow);
					for (int i = 0; i < groups.length; i++)
						externalize(reader, writer, groups[i], gen);
					TableRow[] children = groupsTable.getEntities(tableRow);
					for (int i = 0; i < children.length; i++)
						externalize(reader, writer, children[i], gen);
				} else {
					throw new WBInvalidArgumentException(
						"DTDGenerator Exception: The TableRow must be an instance of EntitiesTable");
				}
			} else {
				gen.start(reader, writer, tableRow);
			}
		} catch (Exception exp) {
			// Every exception, including the invalid-argument ones thrown above, is rethrown as
			// WBInputOutputException carrying only its message.
			exp.printStackTrace();
			throw new WBInputOutputException(
				"DTDGenerator: " + exp.getMessage());
		}
	}

	/**
	 * Uses the same traversal as the private externalize but collects entity rows instead of
	 * rendering them. An entity reached twice is added twice; run later drops the duplicate
	 * through its index-7 key.
	 */
	private void findBasegroups(TableRow tableRow)
		throws WBInvalidArgumentException, WorkbenchException {
		if (tableRow != null) {
			Repository repository = tableRow.getTable().getRepository();
			GroupsTable groupsTable =
				(GroupsTable) repository.getTable("GROUPS");
			EntitiesTable entitiesTable =
				(EntitiesTable) repository.getTable("ENTITIES");
			if (!(tableRow.getTable() instanceof EntitiesTable)) {
				if (tableRow.getTable() instanceof GroupsTable) {
					TableRow[] groups =
						groupsTable.getChildGroups(tableRow);
					for (int i = 0; i < groups.length; i++)
						findBasegroups(groups[i]);
					TableRow[] children =
						groupsTable.getEntities(tableRow);
					for (int i = 0; i < children.length; i++)
						findBasegroups(children[i]);
				} else {
					throw new WBInvalidArgumentException(
						"DTDGenerator: The TableRow must be an instance of EntitiesTable");
				}
			} else {
				//tableRow is Table Entities
				String baseGroup =
					tableRow.getValueAt(3) + "Basegroup";
				Repository hostRepository = null;
				// Gets or creates the Vector for this bucket; for a value "ABC" at index 3 the key
				// is "ABCBasegroup".
				Vector rows = (Vector) basegroups.get(baseGroup);
				if (rows == null) {
					rows = new Vector();
				}
				rows.addElement(tableRow);
				basegroups.put(baseGroup, rows);
			}
		} else
			throw new WBInvalidArgumentException(
				"DTDGenerator: The table row can't be null");
	}

	/**
	 * Used as the prefix of every progress message shown in the dialog and printed to stdout.
	 */
	public String getFormat() {
		return "DTD";
	}

	public String getName() {
		return "DTD Generator";
	}

	/**
	 * This method reads a file from the operative system file system or network resource and returns a reader to read the file.
	 * @param location     String template fileName to be read.
	 * @exception WBInputOutputException if the template file can't be found or read.
	 * @return java.io.Reader where the content of the file is located.
	 */
	public Reader getTemplateReader(String location)
		throws WBInputOutputException {
		// look for the specified template
		try {
			// Returns null only for a null location or a URL with no stream; callers treat null as
			// a failure to open the template.
			if (location == null)
				return null;
			// URL locations are read through a connection stream wrapped in a buffered reader.
			if (TypeValidator.isURL(location)) {
				URLTypeConnection connection =
					new URLTypeConnection(location, false);
				InputStream input = connection.getInputStream();
				connection.setParent(DWide.getInstance());
				if (input != null) {
					return new BufferedReader(new InputStreamReader(input));
				} else {
					return null;
				}
			} else {
				// A missing path, a path that is not a regular file and an unreadable file each
				// throw with a different message.
				File templateLocation = new File(location);
				if (templateLocation.exists()
					&& templateLocation.isFile()) {
					if (templateLocation.canRead()) {
						return new BufferedReader(new FileReader(templateLocation));
					} else {
						throw new WBInputOutputException(
							"DTDGenerator: The template file "
								+ location
								+ " can't be read\n");
					}
				} else {
					throw new WBInputOutputException(
						"DTDGenerator: Template file "
							+ location
							+ " not found\n");
				}
			}
		} catch (FileNotFoundException fne) {
			throw new WBInputOutputException(
				"DTDGenerator: The template file "
					+ location
					+ " can't be read\n");
		}
	}

	public void invokeSetup() {
	}
	// ***********************
	// invokeWizard method
	// ***********************

	public void invokeWizard(Repository host) {
	}

	/**
	 * Does nothing; this externalizer takes no properties.
	 * @param properties Properties ignored.
	 */
	public void setProperties(Properties properties) {
		return;
	}

	/**
	 * Writes each error string to stderr on its own line.
	 */
	private void showErrors(String[] errors) {
		int i;
		if (errors != null) {
			for (i = 0; i < errors.length; i++)
				System.err.println(errors[i]);
		}
	}

	/**
	 * Opening the log throws FileNotFoundException to the caller, which in the batch run is caught
	 * by its IOException handler.
	 */
	private void showLogFile(Generator gen) throws IOException {
		DefaultTextViewer logFileViewer = new DefaultTextViewer();
		String fileId = gen.getLogName();
		FileReader fileReader = new FileReader(fileId);
		BufferedReader br = new BufferedReader(fileReader);
		String logFileText = new String();
		String nextLine = new String();
		try {
			// Reads the log line by line, joining lines with '\n'; a read error appends its
			// message instead of aborting.
			while (nextLine != null) {
				nextLine = br.readLine();
				if (nextLine != null)
					logFileText += nextLine + '\n';
			}
		} catch (IOException ioex) {
			logFileText += ioex.getMessage();
		}
		br.close();
		logFileViewer.setJTextAreaText(logFileText);
		logFileViewer.setTitle("LOG FILE: " + gen.getLogName());
			// The viewer is added as a new page in the main window's book, one page per call.
			DWide.getInstance().getBook().addPage(
			logFileViewer);
		logFileText = null;
		nextLine = null;
		fileId = null;
	}
}
