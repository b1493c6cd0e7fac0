/*
 * Gathers instance rows reachable from selected repository rows, files them under site-qualified
 * keys, and writes each one through a template-driven Generator into output files the user picks.
 * The batch externalize(TableRow[]) runs on a worker thread. It fills the four shared hashtables
 * through findBasegroupsAndGroups, seeds descriptor filenames with loadDefaultFiles, takes a
 * key-to-file mapping from a dialog and stores it with saveDefaultFiles. Each distinct output file
 * then gets an optional header, one template pass per instance row, and an optional footer. The
 * single-row externalize(TableRow) writes into a string instead. Header and footer are sibling
 * files derived from templateLocation, so that field must be set before they are read.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.DomainValidator;
import com.ibm.dse.tools.workbench.base.ExternalizationDescriptor;
import com.ibm.dse.tools.workbench.base.Externalizer;
import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.InstancesTable;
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
 * Instance fields are shared by the calling thread and the worker started by the batch
 * externalize, and every batch run replaces the four hashtables when it begins.
 */
public class TemplateBasedExternalizer implements Externalizer, TableNames {

    private static final String COPYRIGHT = "Licensed Materials - Property of Example Systems 5648-D89 (C) Copyright Example Systems 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Systems ";

    /**
     * Joins a site code and a name into a table key; site "C" and instance name "Acct" give the
     * key "C/Acct".
     */
    private static final char keySeparator = '/';

    /**
     * Keys have the form site + '/' + instance name, where the name is the row's value at column
     * 14; several instance rows can share one key.
     */
    private Hashtable basegroups; // basegroup key -> Vector of instance rows

    /**
     * Keys have the form site + '/' + container group name, so every qualifying instance of one
     * group on one site lands in the same Vector.
     */
    private Hashtable groups; // group key -> Vector of instance rows

    /**
     * Set from the template dialog's result; getTemplateReader opens it directly, and header and
     * footer paths are built from it.
     */
    private String templateLocation = "";

    /**
     * Holds one descriptor per key of basegroups; the mapping dialog shows these and
     * loadDefaultFiles fills their stored filenames.
     */
    private Hashtable basegroupDescriptors; // basegroup key -> ExternalizationDescriptor

    private Hashtable groupDescriptors; // group key -> ExternalizationDescriptor

    /**
     * Name of the settings group where each key's chosen output path is kept between runs.
     */
    private static final String TBGExternalizerSettings = "TBG Externalizer";

    /**
     * Header and footer suffixes go in front of the template suffix: "/t/report.tbg" gives
     * "/t/report.header.tbg" and "/t/report.footer.tbg", because everything from the last '.' is
     * replaced.
     */
    private static final String TBG_HEADER_FILE_EXTENSION = ".header";

    private static final String TBG_FOOTER_FILE_EXTENSION = ".footer";

    private static final String TBG_FILE_EXTENSION = ".tbg";

    /**
     * Starts true and becomes false the first time a header lookup fails; nothing sets it back, so
     * later lookups on this instance return null without checking again.
     */
    private boolean headerExists = true;

    /**
     * Same rule as headerExists, applied to the footer file.
     */
    private boolean footerExists = true;

    /**
     * Made anew by each batch call; the worker waits for it to show, uses it as parent and message
     * target, and disposes it when done.
     */
    private ExternalizingDialog externalizingDialog = null;

    /**
     * Section and key names passed to WorkbenchLanguage.getText for localized labels and messages.
     */
    private static final String SECTION = "Externalizer Dialog";

    private static final String MENU_OPTION_TBG_EXTERNALIZER = "menuOptionTBGExternalizer";

    private static final String EXTERNALIZATION_STARTED_TEXT = "externalizationStartedText";

    private static final String EXTERNALIZATION_FINISHED_TEXT = "externalizationFinishedText";

    private static final String EXTERNALIZING_TEXT = "externalizingText";

    private static final String CREATING_FILES_TEXT = "creatingFilesText";

    private static final String CLOSING_FILES_TEXT = "closingFilesText";

    private static final String NOTHING_TO_EXTERNALIZE_ERROR = "nothingToExternalizeError";

    /**
     * Externalizes the given rows in a background thread while the progress
     * dialog is shown.
     * 
     * @param extRows
     */
    public void externalize(TableRow[] extRows) {
        // Built before the worker exists so the runnable can poll it and later use it as parent
        // for the other dialogs.
        externalizingDialog = new ExternalizingDialog(DWide.getInstance());
        Runnable rr = new Runnable() {
            public void run() {
                Generator generator = null;
                // Reset at the start of each run so rows from an earlier run never mix in; they
                // are fields because findBasegroupsAndGroups and loadDefaultFiles read them.
                basegroups = new Hashtable();
                groups = new Hashtable();
                basegroupDescriptors = new Hashtable();
                groupDescriptors = new Hashtable();

                // Every failure in this block, checked or not, is caught below and only printed,
                // after which the dialog is disposed; the caller never sees an exception.
                try {

                    // wait until the externalizing dialog is showing
                    while (externalizingDialog.isShowing() == false) {
                        Thread.currentThread();
                        // setVisible is called on the dialog only after this thread starts, so the
                        // worker polls every 500 ms until the dialog is on screen before parenting
                        // other dialogs to it.
                        Thread.sleep(500);
                    }
                    // Because the check runs inside the worker, a null array ends up in the
                    // Throwable handler and is only printed.
                    if (extRows == null) {
                        throw new WBInvalidArgumentException("TemplateBasedExternalizer: The tableRow[] can't be null");
                    }

                    // A row reached twice, for example selected directly and also through its
                    // group, is added to the vectors twice.
                    for (int i = 0; i < extRows.length; i++) {
                        findBasegroupsAndGroups(extRows[i]);
                    }

                    // Both tables stay empty when no selected row leads to a qualifying instance,
                    // for example when every entity flag differs from "Y".
                    if ((basegroups.size() == 0) && (groups.size() == 0)) {
                        JOptionPanel.showMessageDialog(externalizingDialog, WorkbenchLanguage.getText(SECTION, NOTHING_TO_EXTERNALIZE_ERROR), "",
                                0);
                        externalizingDialog.dispose();
                        return;
                    }
                    // Cancelling the template choice ends the run before any file is opened or any
                    // setting written.
                    TemplateListDialog tld = new TemplateListDialog(externalizingDialog);
                    tld.setVisible(true);
                    if (tld.accepted() != true) {
                        externalizingDialog.dispose();
                        return;
                    } else {
                        templateLocation = (String) tld.getResult();
                    }

                    ExternalizerDialogBGtoF bgToFdialog = new ExternalizerDialogBGtoF(externalizingDialog);

                    //	display the default Files for basegroups and groups
                    loadDefaultFiles();
                    bgToFdialog.setBasegroupsAndGroups(basegroupDescriptors, groupDescriptors);
                    bgToFdialog.setVisible(true);
                    if (bgToFdialog.accepted()) {
                        String message = getFormat() + " " + WorkbenchLanguage.getText(SECTION, EXTERNALIZATION_STARTED_TEXT);
                        System.out.println(message);
                        externalizingDialog.setMessage(message);
                        // Keys are basegroup keys or group keys depending on the chosen mode, and
                        // each value is the File that key is written to.
                        Hashtable fileMapping = (Hashtable) bgToFdialog.getResult();
                        int externalizationMode = bgToFdialog.getExternalizationMode();

                        //	save the default files for basegroups and groups
                        saveDefaultFiles(fileMapping);

                        PrintWriter pw = null;

                        // Both tables are keyed by canonical path, so keys mapped to the same file
                        // share one writer and one generator; if "C/Acct" and "S/Acct" both point
                        // at out.txt, one entry is made and the header is written once.
                        Hashtable printWriters = new Hashtable();
                        Hashtable generators = new Hashtable();
                        try {

                        String printFileName;

                        message = getFormat() + " " + WorkbenchLanguage.getText(SECTION, CREATING_FILES_TEXT);
                        System.out.println(message);
                        externalizingDialog.setMessage(message);

                        // open one print writer and generator per output file
                        for (Enumeration n = fileMapping.keys(); n.hasMoreElements();) {
                            String key = (String) n.nextElement();
                            File f = (File) fileMapping.get(key);
                            // Both passes compute the canonical path again, and the lookups in the
                            // second and closing passes depend on getting the same string.
                            printFileName = f.getCanonicalPath();
                            if (!printWriters.containsKey(printFileName)) {
                                pw = new PrintWriter(new BufferedWriter(new FileWriter(f)));
                                printWriters.put(printFileName, pw);
                                generator = new Generator();
                                generator.setDataWriterName(f.getName());
                                generator.setDataWriterFolder(f.getCanonicalPath());
                                // The log path replaces the text from the last '.':
                                // "/out/data.txt" gives "/out/data.log", while "/out/data", with
                                // no dot, gives "/out/data.log" by appending.
                                int pos = printFileName.lastIndexOf('.');
                                if (pos != -1) {
                                    generator.setLogName(printFileName.substring(0, pos) + ".log");
                                } else {
                                    generator.setLogName(printFileName + ".log");
                                }
                                generator.open();
                                generators.put(printFileName, generator);

                                Reader r = null;
                                // The header, when found, is rendered once per file with a null
                                // row, before any instance output.
                                if ((r = getTemplateHeader()) != null) {
                                    generator.start(r, pw, null);
                                    r.close();
                                }
                            }
                        }

                        // Second pass over the mapping: writes the rows of each key into the
                        // writer already opened for its file.
                        for (Enumeration e = fileMapping.keys(); e.hasMoreElements();) {
                            TableRow[] rows;
                            String key = (String) e.nextElement();
                            // Mode 1 reads from basegroups; any other mode value reads from
                            // groups.
                            if (externalizationMode == 1) {
                                rows = (TableRow[]) ((Vector) basegroups.get(key)).toArray(new TableRow[((Vector) basegroups.get(key)).size()]);
                            } else {
                                // case: externalizationMode == GROUP
                                rows = (TableRow[]) ((Vector) groups.get(key)).toArray(new TableRow[((Vector) groups.get(key)).size()]);
                            }
                            // The rows array is passed to orderArray and then read as it stands,
                            // so the order that call leaves is the order the rows are written in.
                            WorkbenchGUtilities.orderArray(rows, new int[] { 8, 11 });

                            File f = (File) fileMapping.get(key);
                            pw = (PrintWriter) printWriters.get(f.getCanonicalPath());
                            generator = (Generator) generators.get(f.getCanonicalPath());
                            for (int i = 0; i < rows.length; i++) {
                                // The template is opened again for each row because one pass
                                // through the Generator reads the whole Reader.
                                Reader r = getTemplateReader(templateLocation);
                                if (r == null) {
                                    throw new WBInputOutputException("TemplateBasedExternalizer: can't open the template location " + templateLocation);
                                }
                                message = getFormat() + " " + WorkbenchLanguage.getText(SECTION, EXTERNALIZING_TEXT) + rows[i].getValueAt(1);
                                externalizingDialog.setMessage(message);

                                // The finally closes the template even when a row fails; that
                                // failure then propagates to the outer finally, which closes every
                                // writer and any generator not yet closed.
                                try {
                                    externalize(r, pw, rows[i], generator);
                                } finally {
                                    r.close();
                                }
                            }
                        }
                        message = getFormat() + " " + WorkbenchLanguage.getText(SECTION, CLOSING_FILES_TEXT);
                        System.out.println(message);
                        externalizingDialog.setMessage(message);

                        // Closing pass: adds the footer to each file, then closes its generator
                        // and writer.
                        for (Enumeration e = printWriters.keys(); e.hasMoreElements();) {
                            String key = (String) e.nextElement();
                            pw = (PrintWriter) printWriters.get(key);
                            generator = (Generator) generators.get(key);

                            Reader r = null;
                            if ((r = getTemplateFooter()) != null) {
                                generator.start(r, pw, null);
                                r.close();
                            }

                            // Removed before close so the outer finally does not close this
                            // generator a second time; writers stay in their table, and closing an
                            // already closed PrintWriter again has no effect.
                            generators.remove(key);
                            String[] errors = generator.close();
                            // Errors returned by close go to standard error, and the log the
                            // generator wrote is then opened as a page.
                            showErrors(errors);
                            showLogFile(generator);
                            pw.close();
                        }

                        message = getFormat() + " " + WorkbenchLanguage.getText(SECTION, EXTERNALIZATION_FINISHED_TEXT);
                        System.out.println(message);
                        externalizingDialog.setMessage(message);
                        } finally {
                            try {
                                for (Enumeration e = generators.elements(); e.hasMoreElements();) {
                                    ((Generator) e.nextElement()).close();
                                }
                            } finally {
                                for (Enumeration e = printWriters.elements(); e.hasMoreElements();) {
                                    ((PrintWriter) e.nextElement()).close();
                                }
                            }
                        }
                    }
                } catch (IOException ioerr) {
                    // I/O failures are only printed, so files written before the failure remain on
                    // disk as they are.
                    System.out.println("TemplateBasedExternalizer: I/O Error " + ioerr.getMessage());
                    ioerr.printStackTrace(System.err);
                } catch (Throwable exc) {
                    System.out.println("TemplateBasedExternalizer: " + exc.getMessage());
                    exc.printStackTrace(System.err);
                }

                externalizingDialog.dispose();
            } // of run
        };

        // The worker starts before setVisible, so it can run while the dialog is displayed;
        // results reach the user only through the dialog, the console and the log pages.
        Thread t = new Thread(rr);
        t.start();

        externalizingDialog.setVisible(true);
    }

    /**
     * Externalize a TableRow and return text as String.
     * 
     * This method opens, start, closes and logs the results in the
     * Generator, and shows the log file.
     * 
     * @param tableRow
     * @return String with result of tableRow externalization
     * @exception WorkbenchException
     */
    public String externalize(TableRow tableRow) throws WorkbenchException {
        // Runs entirely on the calling thread; the result is the template output for the row, or
        // for every instance under it when the row is a group, and a cancelled template choice
        // returns "".
        StringWriter stringWriter = new StringWriter();
        Generator generator = new Generator();
        try {
            if (tableRow != null) {
                TemplateListDialog tld = new TemplateListDialog(DWide.getInstance());
                tld.setVisible(true);
                if (!tld.accepted()) {
                    return "";
                }
                templateLocation = (String) tld.getResult();

            } else {
                throw new WBInvalidArgumentException("TemplateBasedExternalizer: The tableRow can't be null");
            }
            // No log name is set here before open, unlike the batch path, and output goes to the
            // string rather than to a file.
            generator.open();
            // The data writer folder comes from the "home" property of the "IDE" settings group.
            generator.setDataWriterFolder(WorkbenchSettings.getProperty("IDE", "home"));
            Reader r = null;
            if ((r = getTemplateReader(templateLocation)) == null) {
                throw new WBInputOutputException("TemplateBasedExternalizer: can't open the template location " + templateLocation);
            }
            try {
                externalize(r, stringWriter, tableRow, generator);
            } catch (WorkbenchException we) {
                generator.close();
                throw we;
            } finally {
                r.close();
            }
            // A successful run closes the generator here, prints its errors and then shows its
            // log.
            showErrors(generator.close());
            showLogFile(generator);

            stringWriter.close();
        } catch (IOException e) {
            throw new WBInputOutputException("TemplateBasedExternalizer: " + e.getMessage());
        }
        return stringWriter.toString();
    }

    /**
     * externalize an instance using an external template.
     * 
     * @param template
     * @param printWriter
     * @param row
     * @param generator
     * @exception WorkbenchException
     */
    private void externalize(Reader template, Writer printWriter, TableRow row, Generator generator) throws WorkbenchException {
        // Depth-first walk: an instance row is rendered once, followed by "\r\n", while a group
        // first recurses into its child groups and then into its own instances; in the batch path
        // only instance rows arrive, since the vectors hold nothing else.
        try {
            if (row == null) {
                throw new WBInvalidArgumentException();
            }
            GroupsTable gt = (GroupsTable) row.getTable().getRepository().getTable("GROUPS");

            if (row.getTable() instanceof InstancesTable) {
                generator.start(template, printWriter, row);
                printWriter.write("\r\n");
            } else {
                if (row.getTable() instanceof GroupsTable) {
                    TableRow[] trs = gt.getChildGroups(row);
                    for (int i = 0; i < trs.length; i++) {
                        externalize(template, printWriter, trs[i], generator);
                    }
                    trs = gt.getInstances(row);
                    for (int i = 0; i < trs.length; i++) {
                        externalize(template, printWriter, trs[i], generator);
                    }
                } else {
                    throw new WBInvalidArgumentException("TemplateBasedExternalizer Exception: The TableRow must be an instance of GroupTable or InstancesTable");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new WBInputOutputException("TemplateBasedExternalizer: " + e.getMessage());
        }
    }

    /**
     * The recursive method the find the base groups and the groups that it has
     * to externalize
     * 
     * @param tr
     * @throws WBInvalidArgumentException
     */
    private void findBasegroupsAndGroups(TableRow tr) throws WBInvalidArgumentException, WorkbenchException {
        // Collects qualifying instances: a group is walked through its child groups and then its
        // instances, and an instance is added to basegroups and groups under keys built from its
        // site.
        if (tr == null)
            throw new WBInvalidArgumentException("TemplateBasedExternalizer: The table row can't be null");

        Repository wkrep = tr.getTable().getRepository();
        GroupsTable groupsTable = (GroupsTable) wkrep.getTable("GROUPS");
        InstancesTable instancesTable = (InstancesTable) wkrep.getTable("INSTANCES");

        if (tr.getTable() instanceof InstancesTable) {
            // only instances whose entity is flagged for externalization
            if (!instancesTable.getEntity(tr).getValueAt(19).equals("Y")) {
                return;
            }

            TableRow instanceGroup = instancesTable.getContainerGroup(tr);

            // Group values at columns 0, 11, 1 and 3 give the group key, the descriptor level, the
            // descriptor text and the site code.
            final String instanceGroupName = instanceGroup.getValueAt(0);
            final String instanceGroupLevel = instanceGroup.getValueAt(11);
            final String instanceGroupDescription = instanceGroup.getValueAt(1);
            final String instanceName = tr.getValueAt(14);
            final String instanceGroupSite = instanceGroup.getValueAt(3);

            String siteName = "";
            String clientSiteName = "";
            String serverSiteName = "";

            // An instance whose group has an empty site code is skipped entirely, since nothing
            // below runs for it.
            if (!instanceGroupSite.equals("")) {
                TableRow[] sites = DomainValidator.getRows(wkrep, "GROUP_SITES");
                // Every site row is checked; siteName comes from the row whose key matches the
                // group's site, and the names of the "C" and "S" sites are kept for the "B" case,
                // the last match winning if a key repeats.
                for (int j = 0; j < sites.length; j++) {
                    String siteKey = sites[j].getValueAt(2);
                    if (instanceGroupSite.equals(siteKey)) {
                        siteName = sites[j].getValueAt(1);
                    }
                    if (siteKey.equals("C")) {
                        clientSiteName = sites[j].getValueAt(1);
                    }
                    if (siteKey.equals("S")) {
                        serverSiteName = sites[j].getValueAt(1);
                    }
                }

                // site "B" is externalized for both the "C" and the "S" site
                if (instanceGroupSite.equals("B")) {
                    String tableRowKey = "C" + keySeparator + instanceName;
                    Vector allowedInstances = (Vector) basegroups.get(tableRowKey);
                    if (allowedInstances == null)
                        allowedInstances = new Vector();
                    allowedInstances.addElement(tr);
                    basegroups.put(tableRowKey, allowedInstances);
                    // Each put replaces any descriptor already stored under the key, so the
                    // descriptor comes from the latest instance filed there.
                    basegroupDescriptors.put(tableRowKey, new ExternalizationDescriptor(instanceName, null, null, clientSiteName, tableRowKey));

                    String groupKey = "C" + keySeparator + instanceGroupName;
                    allowedInstances = (Vector) groups.get(groupKey);
                    if (allowedInstances == null)
                        allowedInstances = new Vector();
                    allowedInstances.addElement(tr);
                    groups.put(groupKey, allowedInstances);
                    groupDescriptors.put(groupKey, new ExternalizationDescriptor(instanceGroupDescription, instanceGroupLevel, null, clientSiteName, groupKey));

                    tableRowKey = "S" + keySeparator + instanceName;
                    allowedInstances = (Vector) basegroups.get(tableRowKey);
                    if (allowedInstances == null)
                        allowedInstances = new Vector();
                    allowedInstances.addElement(tr);
                    basegroups.put(tableRowKey, allowedInstances);
                    basegroupDescriptors.put(tableRowKey, new ExternalizationDescriptor(instanceName, null, null, serverSiteName, tableRowKey));

                    groupKey = "S" + keySeparator + instanceGroupName;
                    allowedInstances = (Vector) groups.get(groupKey);
                    if (allowedInstances == null)
                        allowedInstances = new Vector();
                    allowedInstances.addElement(tr);
                    groups.put(groupKey, allowedInstances);
                    groupDescriptors.put(groupKey, new ExternalizationDescriptor(instanceGroupDescription, instanceGroupLevel, null, serverSiteName, groupKey));
                    return;
                }

                // Any other site code is used as given, so site "S" with instance "Acct" gives the
                // key "S/Acct".
                String tableRowKey = instanceGroupSite + keySeparator + instanceName;
                Vector allowedInstances = (Vector) basegroups.get(tableRowKey);
                if (allowedInstances == null)
                    allowedInstances = new Vector();
                allowedInstances.addElement(tr);
                basegroups.put(tableRowKey, allowedInstances);
                basegroupDescriptors.put(tableRowKey, new ExternalizationDescriptor(instanceName, null, null, siteName, tableRowKey));

                String groupKey = instanceGroupSite + keySeparator + instanceGroupName;
                allowedInstances = (Vector) groups.get(groupKey);
                if (allowedInstances == null)
                    allowedInstances = new Vector();
                allowedInstances.addElement(tr);
                groups.put(groupKey, allowedInstances);
                groupDescriptors.put(groupKey, new ExternalizationDescriptor(instanceGroupDescription, instanceGroupLevel, null, siteName, groupKey));
            }
        } else {
            // case: tr.getTable() instanceof Type.GROUPS

            if (tr.getTable() instanceof GroupsTable) {
                // Child groups are walked before the group's own instances, which sets the order
                // in which rows enter the vectors.
                TableRow[] trs = groupsTable.getChildGroups(tr);
                for (int i = 0; i < trs.length; i++) {
                    findBasegroupsAndGroups(trs[i]);
                }
                trs = groupsTable.getInstances(tr);
                for (int i = 0; i < trs.length; i++) {
                    findBasegroupsAndGroups(trs[i]);
                }
            } else {
                // A row from any other table fails the whole collection; in the batch path this
                // ends the run through the Throwable handler.
                throw new WBInvalidArgumentException("TemplateBasedExternalizer: The TableRow must be an instance of GroupsTable or InstancesTable");
            }
        }
    }

    /**
     * Localized label placed in front of every progress message.
     */
    public String getFormat() {
        return WorkbenchLanguage.getText(SECTION, MENU_OPTION_TBG_EXTERNALIZER);
    }

    public String getName() {
        return "Template Based Externalizer";
    }

    /**
     * Returns a Reader over the footer beside the template, or null if there is none; the caller
     * must close it, and a failed lookup sets footerExists so later calls return null at once.
     */
    public Reader getTemplateFooter() {
        if (footerExists == false)
            return null;
        if (templateLocation == null)
            return null;

        Reader desc = null;
        int pos = templateLocation.lastIndexOf('.');
        if (pos == -1) {
            pos = templateLocation.length();
        }
        String footerLocation = templateLocation.substring(0, pos) + TBG_FOOTER_FILE_EXTENSION + TBG_FILE_EXTENSION;
        try {

            if (footerLocation == null) {
                return null;
            }
            // A URL is read through URLTypeConnection, and a null stream counts as a missing
            // footer.
            if (TypeValidator.isURL(footerLocation)) {
                URLTypeConnection ftpc = new URLTypeConnection(footerLocation, false);
                ftpc.setParent(DWide.getInstance());
                InputStream is = ftpc.getInputStream();
                if (is != null) {
                    desc = new BufferedReader(new InputStreamReader(is));
                } else {
                    footerExists = false;
                    return null;
                }

            } else {
                File fd = null;
                fd = new File(footerLocation);
                // A local footer must exist, be a regular file and be readable; if not, null is
                // returned rather than an exception thrown.
                if (!fd.exists() || !fd.isFile()) {
                    footerExists = false;
                    return null;
                }
                if (!fd.canRead()) {
                    footerExists = false;
                    return null;
                }
                desc = new BufferedReader(new FileReader(fd));
            }
        } catch (FileNotFoundException ioerr) {
            footerExists = false;
            return null;
        }

        return desc;

    }

    /**
     * Works like getTemplateFooter but for the ".header.tbg" sibling, recording failures in
     * headerExists.
     */
    public Reader getTemplateHeader() {
        if (headerExists == false)
            return null;
        if (templateLocation == null)
            return null;

        Reader desc = null;
        int pos = templateLocation.lastIndexOf('.');
        if (pos == -1) {
            pos = templateLocation.length();
        }
        String headerLocation = templateLocation.substring(0, pos) + TBG_HEADER_FILE_EXTENSION + TBG_FILE_EXTENSION;
        try {

            if (headerLocation == null) {
                return null;
            }
            if (TypeValidator.isURL(headerLocation)) {
                URLTypeConnection ftpc = new URLTypeConnection(headerLocation, false);
                ftpc.setParent(DWide.getInstance());
                InputStream is = ftpc.getInputStream();
                if (is != null) {
                    desc = new BufferedReader(new InputStreamReader(is));
                } else {
                    headerExists = false;
                    return null;
                }

            } else {
                File fd = null;
                fd = new File(headerLocation);
                if (!fd.exists() || !fd.isFile()) {
                    headerExists = false;
                    return null;
                }
                if (!fd.canRead()) {
                    headerExists = false;
                    return null;
                }
                desc = new BufferedReader(new FileReader(fd));
            }
        } catch (FileNotFoundException ioerr) {
            headerExists = false;
            return null;
        }

        return desc;

    }

    /**
     * Unlike header and footer, a local template that is missing or unreadable throws
     * WBInputOutputException, while a null location or a URL that yields no stream returns null,
     * which both callers turn into an exception.
     */
    public Reader getTemplateReader(String location) throws WBInputOutputException {
        Reader desc = null;
        try {

            if (location == null) {
                return null;
            }
            if (TypeValidator.isURL(location)) {
                URLTypeConnection ftpc = new URLTypeConnection(location, false);
                InputStream is = ftpc.getInputStream();
                ftpc.setParent(DWide.getInstance());
                if (is != null) {
                    desc = new BufferedReader(new InputStreamReader(is));
                } else {
                    return null;
                }

            } else {
                File fd = null;
                fd = new File(location);
                if (!fd.exists() || !fd.isFile()) {
                    throw new WBInputOutputException("TemplateBasedExternalizer: Template file " + location + " not found\n");
                }
                if (!fd.canRead()) {
                    throw new WBInputOutputException("TemplateBasedExternalizer: The template file " + location + " can't be read\n");
                }
                desc = new BufferedReader(new FileReader(fd));
            }
        } catch (FileNotFoundException ioerr) {
            throw new WBInputOutputException("TemplateBasedExternalizer: The template file " + location + " can't be read\n");
        }

        return desc;

    }

    /**
     * Neither setup nor wizard does anything in this externalizer.
     */
    public void invokeSetup() {
    }

    public void invokeWizard(Repository repository) {
    }

    /**
     * Must run after the tables are filled: for each basegroup and group key, a non-empty filename
     * stored in the settings group becomes that descriptor's filename; if the group is absent,
     * nothing changes.
     */
    public void loadDefaultFiles() {
        // case: loading from the settings
        Hashtable props = WorkbenchSettings.getSettingsGroup(TBGExternalizerSettings);
        if (props != null) {
            String filename = null;

            for (Enumeration e = basegroups.keys(); e.hasMoreElements();) {
                // Checking if there is a property record for each externalizable
                // basegroup
                // that contains the preferred file for its externalization

                String key = (String) e.nextElement();
                filename = (String) props.get(key);

                if ((filename != null) && (filename.equals("") == false)) {
                    ExternalizationDescriptor esd = (ExternalizationDescriptor) basegroupDescriptors.get(key);
                    if (esd != null) {
                        esd.setFilename(filename);
                    }
                }
            }
            for (Enumeration e = groups.keys(); e.hasMoreElements();) {
                String key = (String) e.nextElement();
                filename = (String) props.get(key);
                if ((filename != null) && (filename.equals("") == false)) {
                    ExternalizationDescriptor esd = (ExternalizationDescriptor) groupDescriptors.get(key);
                    if (esd != null) {
                        esd.setFilename(filename);
                    }
                }
            }
        }
    }

    /**
     * Stores each key's canonical output path in the settings group, only if that group already
     * exists; if one path fails, keys handled before it stay stored.
     */
    public void saveDefaultFiles(Hashtable fileMapping) throws WBInputOutputException {
        // using workbench settings
        Hashtable props = WorkbenchSettings.getSettingsGroup(TBGExternalizerSettings);

        if (props != null) {
            // case: the file mapping contains key and filenames to store
            for (Enumeration e = fileMapping.keys(); e.hasMoreElements();) {
                String key = (String) e.nextElement();
                File f = (File) fileMapping.get(key);
                try {
                    String aPath = f.getCanonicalPath();
                    WorkbenchSettings.setProperty(TBGExternalizerSettings, key, aPath);
                } catch (IOException e1) {
                    throw new WBInputOutputException("TemplateBasedExternalizer: " + e1.getMessage());
                }
            }
        }
    }

    /**
     * setProperties. Does nothing.
     * 
     * @param props Properties
     */
    public void setProperties(Properties props) {

    }

    /**
     * showErrors.
     * 
     * @param errors String[]
     */
    private void showErrors(String[] errors) {
        // A null array means nothing to report; each entry goes to standard error on its own line.
        if (errors != null) {
            for (int i = 0; i < errors.length; i++) {
                System.err.println(errors[i]);
            }
        }
    }

    /*
     * Shows the generator's log file in a text viewer page.
     */
    private void showLogFile(Generator generator) throws IOException {
        // Reads the generator's log, which must exist or FileNotFoundException propagates, and
        // shows it as a new page; a read error ends reading and its message is added after the
        // text read so far.
        DefaultTextViewer jpanelText = new DefaultTextViewer();

        FileReader fr = new FileReader(generator.getLogName());
        BufferedReader bfr = new BufferedReader(fr);
        String line = new String();
        String textField = new String();

        try {
            while (line != null) {
                line = bfr.readLine();
                if (line != null) {
                    textField = textField + line + '\n';
                }
            }
        } catch (IOException ioe) {
            textField = textField + ioe.getMessage();
        }
        bfr.close();
        jpanelText.setJTextAreaText(textField);
        jpanelText.setTitle("LOG FILE: " + generator.getLogName());
        DWide.getInstance().getBook().addPage(jpanelText);
    }

}
