package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.AttributesTable;
import com.ibm.dse.tools.workbench.base.DomainValidator;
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
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * XML format externalizer. This implementation performs the externalization given
 * a set of instances or groups and shows the progress with the
 * <code>ExternalizingDialog</code>.
 * <p>
 */
public class XMLExternalizer implements Externalizer, TableNames {

  // Open XML tag.
  private static final String OPEN_TAG = "<";
  
  // Close XML tag.
  private static final String CLOSE_TAG = ">";
  
  
  // Hashtable with the base groups to externalize.
  private Hashtable basegroups;
  // Hashtable with the groups to externalize.
  private Hashtable groups;
  // Hashtable with the descriptors for the base groups to externalize.
  private Hashtable basegroupDescriptors;
  // Hashtable with the descriptors for the groups to externalize.
  private Hashtable groupDescriptors;

  // Name for the group under which XMLExternalizer settings are kept.
  private static final String XMLExternalizerSettings = "XML Externalizer";

  // Name for the group of the IDE settings.
  private static final String IDESettings = "IDE";
  
  /**
  * Settings key of the encoding used in the generated XML document. 
  */
  private static final String XML_ENCODING = "XMLEncoding";
  

  // Dialog showing the progress of the externalization.
  private ExternalizingDialog externalizingDialog = null;


  // Section of the language texts for the externalizer dialog.
  private static final String SECTION = "Externalizer Dialog";
    
  // Text for the "external - > XML" menu option.
  private static final String MENU_OPTION_XML_EXTERNALIZER = "menuOptionXMLExternalizer";

  // Text for the "externalization started" message.
  private static final String EXTERNALIZATION_STARTED_TEXT = "externalizationStartedText";
  
  // Text for the "externalization finished" message.
  private static final String EXTERNALIZATION_FINISHED_TEXT = "externalizationFinishedText";
  
  // Text to indicate that an instance or group is being externalized.
  private static final String EXTERNALIZING_TEXT = "externalizingText";

  // Text for the "Nothing to externalize" error.
  private static final String NOTHING_TO_EXTERNALIZE_ERROR = "nothingToExternalizeError";

  // Separator used in the keys of the hashtables containing the basegroups and groups.
  private static final char keySeparator = '/';


  
  /**
   * <b><font color="#CC3333">For internal use only.</font></b>
   */
  private static void reserved() {
  }

/**
 * Invoked by the GUI.
 *
 * Starts a thread that externalizes in XML format each of the instances and groups
 * in the specified set of table rows.
 * <p>
 *
 * At the internal level it creates two structures:
 * <ul>
 * <li>A hashtable with the different base groups used by the instances and groups
 * <li>A hashtable with the different groups.
 * </ul>
 *
 * <p>
 * Both hashtables have as value a vector with instances or groups to externalize as elements.
 *
 * <p>
 *
 * Each base group or group is written to the file selected by the user.
 *
 * @param extRows table rows to externalize
 */
public void externalize(TableRow[] extRows) {

  final TableRow[] rows = extRows;
  
  
  // The worker thread polls this dialog's isShowing(), so the dialog must exist before the thread
  // starts. It is made visible only at the end of this method.
  externalizingDialog = new ExternalizingDialog(DWide.getInstance());

  // Thread to perform the background work of informing the progress
  // of the externalization.

  class ExternalizeProcess implements Runnable {

    ExternalizeProcess() {
      super();
    }

    public void run() {
      PrintWriter print = null;
      Hashtable files = null;
      try {
        // Wait until the dialog is open.
        while (!externalizingDialog.isShowing()) {
          // Poll every 500 ms until the progress dialog is on screen. Messages and the file dialog
          // below use it as their parent.
          Thread.currentThread().sleep(500);
        }

        // Basegroups and groups to externalize.
        basegroups = new Hashtable();
        groups = new Hashtable();
        basegroupDescriptors = new Hashtable();
        groupDescriptors = new Hashtable();

        if (rows == null) {
          // Thrown inside the try, so a null array is only logged by the Throwable handler before
          // the dialog is disposed.
          throw new WBInvalidArgumentException();
        }

        // Find basegroups and groups to externalize.
        for (int i = 0; i < rows.length; i++) {
          findBasegroupsAndGroups(rows[i]);
        }

        // Both tables stay empty when every row is a non-prototype instance, has an empty site
        // code, or is a group with no such instances.
        if (   basegroups.size() == 0 
            && groups.size() == 0) {
          // 0: error message type
          JOptionPanel.showMessageDialog(externalizingDialog, WorkbenchLanguage.getText(SECTION, NOTHING_TO_EXTERNALIZE_ERROR), "", 0);
          // The return below skips the dispose at the end of run(), so the dialog is closed here.
          externalizingDialog.dispose();
          return;
        }

        // Get an externalization mode and files from the user.
        ExternalizerDialogBGtoF dialog = new ExternalizerDialogBGtoF(externalizingDialog);

        dialog.addFileFilter(new String[] {"xml"} , true);
        dialog.setDefaultFileExtension(".xml");
        
        // Must run after the descriptors are built and before they are handed to the dialog, so
        // each entry shows its previously saved filename.
        loadDefaultFiles();
        dialog.setBasegroupsAndGroups(basegroupDescriptors, groupDescriptors);

        dialog.setVisible(true);
        if (dialog.accepted()) {
          // Open the externalization.
          StringBuffer message = new StringBuffer().append(getFormat()).append(' ').append(WorkbenchLanguage.getText(SECTION, EXTERNALIZATION_STARTED_TEXT));
          System.out.println(message.toString());
          externalizingDialog.setMessage(message.toString());

          // Get the Hashtable with the filenames.
          Hashtable filenames = (Hashtable) dialog.getResult();
          int externalizationMode = dialog.getExternalizationMode();
        
          // Stores the chosen file per key, so loadDefaultFiles can preselect it on the next run.
          saveDefaultFiles(filenames);
          
          // Create or open files to write the externalization.
          Writer writer = null;
          String filename = null;
          File file = null;
          String table = null;
          
          files = new Hashtable();

          // Create the files and put them in a hashtable.        
          Enumeration enumr = filenames.keys();
          while (enumr.hasMoreElements()) {
            table = (String) enumr.nextElement();
            file = (File) filenames.get(table);
            // Open each file only once.
            if (!files.containsKey(file.getCanonicalPath())) {
              String encoding = WorkbenchSettings.getProperty(IDESettings, XMLExternalizer.XML_ENCODING);
              print = new PrintWriter(new BufferedWriter(encoding == null ? (Writer) new FileWriter(file) : new OutputStreamWriter(new FileOutputStream(file), encoding)));
              // Adds the XML header.
              print.write(new StringBuffer("<?xml version=\"1.0\" encoding=\"").append(WorkbenchSettings.getProperty(IDESettings, XMLExternalizer.XML_ENCODING)).append("\"?>\r\n").toString());
              // The root element is named after the file, e.g. "out.xml" gives <out.xml>. The
              // footer written later uses the same name.
              print.write(new StringBuffer(OPEN_TAG).append(file.getName()).append(CLOSE_TAG).append("\r\n").toString());
              files.put(file.getCanonicalPath(), print);
            }
          }


          // Write data into each of the files.
          enumr = filenames.keys();
          while (enumr.hasMoreElements()) {

            table = (String) enumr.nextElement();

            Vector rowsToExternalize;
            
            // 1: externalization by base group
            if (externalizationMode == 1) {
              rowsToExternalize = (Vector) basegroups.get(table);
            }
            else {
              rowsToExternalize = (Vector) groups.get(table);
            }
            
            TableRow[] trows = new TableRow[rowsToExternalize.size()];
            rowsToExternalize.copyInto(trows);
            
            // Output follows columns 8 and 11 rather than the order in which rows were collected.
            WorkbenchGUtilities.orderArray(trows, new int[] {8, 11});
        
            // Look up by canonical path, the same key used when the writers were created.
            filename = ((File) filenames.get(table)).getCanonicalPath();
            print = (PrintWriter) files.get(filename);

            // For each instance or group, write its externalization in the previously selected file.
            for (int i = 0; i < trows.length; i++) {
                message = new StringBuffer().append(getFormat()).append(' ').append(WorkbenchLanguage.getText(SECTION, EXTERNALIZING_TEXT)).append(trows[i].getValueAt(1));
                externalizingDialog.setMessage(message.toString());
                externalize(trows[i], print);
            }

          }


          // Write footers for all files.
          writer = null;
          print = null;
                  
          // One footer per distinct file. A File rebuilt from the canonical path yields the same
          // name used in the header.
          Enumeration enum2 = files.keys();
          
          while (enum2.hasMoreElements()) {
            filename = (String) enum2.nextElement();
            writer = (Writer) files.get(filename);
            file = new File(filename);
            // Adds the XML footer.
            writer.write(new StringBuffer("</").append(file.getName()).append(CLOSE_TAG).append("\r\n").toString());
            writer.close();
          }
              
          message = new StringBuffer().append(getFormat()).append(' ').append(WorkbenchLanguage.getText(SECTION, EXTERNALIZATION_FINISHED_TEXT));
          System.out.println(message.toString());
          externalizingDialog.setMessage(message.toString());
        }
      }
      catch(IOException e) {
        System.err.println(new StringBuffer("XMLExternalizer: I/O error ").append(e.getMessage()).toString());
        e.printStackTrace(System.err);
      }
      catch(Throwable e) {
        System.err.println(new StringBuffer("XMLExternalizer: ").append(e.getMessage()).toString());
        e.printStackTrace(System.err);
      }
      finally {
        if (files != null) {
          Enumeration open = files.elements();
          while (open.hasMoreElements()) {
            ((PrintWriter) open.nextElement()).close();
          }
        }
      }
     
      // Reached after success, after a cancelled file dialog and after any caught error.
      externalizingDialog.dispose();
    }
  }

  // Perform the externalization in background.
  new Thread(new ExternalizeProcess()).start();

  // Called after the worker starts. The worker waits for this dialog to be showing before doing
  // anything.
  externalizingDialog.setVisible(true);
}
  
  
/**
 * Returns the XML representation of the given TableRow, each line
 * preceded by a tab.
 * <p>
 *  
 * @param row table to externalize
 * @return externalized string
 * @exception WorkbenchException
 */
public String externalize(TableRow row) throws WorkbenchException {
  Vector v = internalExternalize(row);

  StringBuffer result = new StringBuffer();
  for (int i = 0; i < v.size(); i++) {
    // Every line gets one more leading tab. Nested lines already carry one tab per level from
    // internalExternalize.
    result = result.append('\t').append((String) v.elementAt(i));
  }
  
  v = null;

  return result.toString();
}


/**
 * @param row table to externalize
 * @param writer output writer
 * @exception WorkbenchException
 */
private void externalize(TableRow row, Writer writer) throws WorkbenchException {
  try {
    writer.write(externalize(row));
  }
  catch(IOException e) {
    // I/O failures are rethrown as WBInputOutputException with the original message.
    throw new WBInputOutputException(new StringBuffer("XMLExternalizer: ").append(e.getMessage()).toString());
  }
}

/**
 * If the table row is an instance, it stores it under the keys of its base group
 * and group, together with their descriptors.
 *
 * If the table row is a group, it invokes itself for each one of the inner instances and groups.
 * <p>
 *
 *
 * @param row table to externalize
 * @exception WorkbenchException
 */
private void findBasegroupsAndGroups(TableRow row) throws WorkbenchException {

  if(row == null) {
    throw new WBInvalidArgumentException("XMLExternalizer: The table row can't be null");
  }

  Repository repository = row.getTable().getRepository();
  
  GroupsTable groups = (GroupsTable) repository.getTable("GROUPS");
  InstancesTable instances = (InstancesTable) repository.getTable("INSTANCES");

  // Only instances whose entity has "Y" in column 19 are collected. Others are skipped silently,
  // matching internalExternalize.
  if(row.getTable() instanceof InstancesTable) {
    TableRow prototype = instances.getEntity(row);
    String isPrototype = prototype.getValueAt(19);
    if(!isPrototype.equals("Y")) {
      return;
    }

    TableRow gRow = instances.getContainerGroup(row);

    // The container group supplies the base group (column 0), group (1), full group (11) and site
    // code (3). The instance key comes from column 14 of the row.
    String basegroup = gRow.getValueAt(0);
    String group = gRow.getValueAt(1);
    
    String fullGroup = gRow.getValueAt(11);
    String instance = row.getValueAt(14);
    String pm = gRow.getValueAt(3);

    String pmURL = "";
    String CURL = "";
    String SURL = "";
    String SFREE = "";

    // An instance whose group has an empty site code is never collected.
    if (!pm.equals("")) { 
      // In GROUP_SITES, column 2 is the site code and column 1 the URL. If several rows match, the
      // last one wins.
      TableRow[] rows = DomainValidator.getRows(repository, "GROUP_SITES");
      for (int i = 0; i < rows.length; i++) {
        String gs = rows[i].getValueAt(2);
        if (pm.equals(gs)) {
          pmURL = rows[i].getValueAt(1); 
        }
        if (gs.equals("C")) {
          CURL = rows[i].getValueAt(1); 
        }
        if (gs.equals("S")) {
          SURL = rows[i].getValueAt(1); 
        }
      }

        
      String key = null;
      Vector v = null;         
      // Site code "B" files the row under both the "C" and "S" keys in both tables, so it is
      // written to the client and the server files.
      if (pm.equals("B")) {
        // Both client and server sites.
        key = new StringBuffer("C").append(keySeparator).append(instance).toString();
        v = (Vector) this.basegroups.get(key);
        if (v == null) {
          v = new Vector();
        }
        v.addElement(row);

        this.basegroups.put(key, v);
        // The descriptor is replaced each time, with the same values for the same key.
        this.basegroupDescriptors.put(key, new ExternalizationDescriptor(instance, null, null, CURL, key));
        
        key = new StringBuffer("C").append(keySeparator).append(basegroup).toString();
        v = (Vector) this.groups.get(key);
        if (v == null) {
          v = new Vector();
        }
        v.addElement(row);

        this.groups.put(key, v);
        this.groupDescriptors.put(key, new ExternalizationDescriptor(group, fullGroup, null, CURL, key));

        key = new StringBuffer("S").append(keySeparator).append(instance).toString();
        v = (Vector) this.basegroups.get(key);
        if (v == null) {
          v = new Vector();
        }
        v.addElement(row);

        this.basegroups.put(key, v);
        this.basegroupDescriptors.put(key, new ExternalizationDescriptor(instance, null, null, SURL, key));
        
        key = new StringBuffer("S").append(keySeparator).append(basegroup).toString();
        v = (Vector) this.groups.get(key);
        if (v == null) {
          v = new Vector();
        }
        v.addElement(row);

        this.groups.put(key, v);
        this.groupDescriptors.put(key, new ExternalizationDescriptor(group, fullGroup, null, SURL, key));
      }
      else  {
        key = new StringBuffer(pm).append(keySeparator).append(instance).toString();
        v = (Vector) this.basegroups.get(key);
        if (v == null) {
          v = new Vector();
        }
        v.addElement(row);

        this.basegroups.put(key, v);
        this.basegroupDescriptors.put(key, new ExternalizationDescriptor(instance, null, null, pmURL, key));
        
        key = new StringBuffer(pm).append(keySeparator).append(basegroup).toString();
        v = (Vector) this.groups.get(key);
        if (v == null) {
          v = new Vector();
        }
        v.addElement(row);

        this.groups.put(key, v);
        this.groupDescriptors.put(key, new ExternalizationDescriptor(group, fullGroup, null, pmURL, key));      
      }
    }
  }
  else if(row.getTable() instanceof GroupsTable) {
    // Child groups are walked first, then the group's instances.
    TableRow[] rows = groups.getChildGroups(row);
    for (int i = 0; i < rows.length; i++) {
      findBasegroupsAndGroups(rows[i]);
    }
    
    rows = groups.getInstances(row);
    for (int i = 0; i < rows.length; i++) {
      findBasegroupsAndGroups(rows[i]);
    }
  }
  else {
      // Only rows of GroupsTable or InstancesTable are accepted.
      throw new WBInvalidArgumentException("XMLExternalizer: The TableRow must be an instance of GroupsTable or InstancesTable");
  }
}

/**
 * Generates the DTD for an XML representation. Currently returns an empty DTD.
 *
 * @return DTD definition
 */
public String generateDTD() {
  StringBuffer buffer = new StringBuffer();

  return buffer.toString();
}

/**
 * Returns the DTD attribute declaration for the XML representation of the given
 * <code>TableRow</code>. Currently returns an empty declaration.

 * @param row table to get the defaults from
 * @return DTD declaration
 * @exception WorkbenchException
 */
private String getDTDAttributeDeclaration(TableRow row) throws WorkbenchException {
  return "";
}

/**
 * Returns the DTD element declaration for the XML representation of the given
 * <code>TableRow</code>. Currently returns an empty declaration.

 * @param row table to get the defaults from
 * @return DTD declaration
 * @exception WorkbenchException
 */
private String getDTDElementDeclaration(TableRow row) throws WorkbenchException {
  return "";
}

/**
 * Gets the external format's name for displaying purposes.
 * @return format's name
 */
public String getFormat() {
  return WorkbenchLanguage.getText(SECTION, MENU_OPTION_XML_EXTERNALIZER);
}

/**
 * Gets the externalizer's name for control purposes.
 * @return externalizer's name
 */
public String getName() {
  return XMLExternalizerSettings;
}

/**
 * Internal method to perform the XML externalization.
 * @param row TableRow to be externalized
 * @return lines of the externalization
 */
private Vector internalExternalize(TableRow row) throws WorkbenchException {

  Vector result = new Vector();
  StringBuffer localBuffer = new StringBuffer();

  if(row == null) {
    throw new WBInvalidArgumentException("XMLExternalizer: The table row can't be null");
  }

  Repository repository = row.getTable().getRepository();
  
  InstancesTable instances = (InstancesTable) repository.getTable("INSTANCES");
  AttributesTable attributes = (AttributesTable) repository.getTable("ATTRIBUTES");
  GroupsTable groups = (GroupsTable) repository.getTable("GROUPS");
  PropertiesTable properties = (PropertiesTable) repository.getTable("PROPERTIES");


  // For an instance simply externalize it. If the row is a group, externalize
  // its inner instances and groups.
  if(row.getTable() instanceof InstancesTable) {

    TableRow prototype = instances.getEntity(row);
    String isPrototype = prototype.getValueAt(19);
    // A non-prototype instance yields an empty vector, so it adds no lines to its parent.
    if(!isPrototype.equals("Y")) {
      return result;
    }

    // Get data form the instance.
    String value;

    // Header.
    String general_type = row.getValueAt(2);

    // The element name is column 2 of the row, falling back to column 7 of the entity.
    if(general_type.equals("")) {
      
      general_type = prototype.getValueAt(7);

      // With both empty, the instance and all its inner elements are left out.
      if(general_type.equals("")) {
        // An element without general type is ignored.
        return result;
      }
    } 

    localBuffer.append(OPEN_TAG).append(general_type);

    // Attribute data.
    TableRow[] attrRows = instances.getProperties(row);

    for (int i = 0; i < attrRows.length; i++) {
      TableRow prop = properties.getAttribute(attrRows[i]);
      // Only properties whose attribute has "Y" in column 11 become XML attributes. The name is
      // column 2 and the value is column 1 of the instance property, with its less-than signs and
      // double quotes written as XML entities. Ampersands stay as they are: the definition-file
      // reader (Tag) decodes only &quot;.
      if (prop.getValueAt(11).equals("Y")) {
        localBuffer.append(' ');
        localBuffer.append(prop.getValueAt(2)).append('=');
        
        value = attrRows[i].getValueAt(1).replace("<", "&lt;").replace("\"", "&quot;");
        
        localBuffer.append('"').append(value).append('"');
      }
    }

    attrRows = null;
    
    // Check if the instance has inner elements.
    TableRow[] rows = row.getRelated(1, null, new int[] {8});
    // Without inner elements the tag self-closes, e.g. <T a="v"/>.
    if (rows.length == 0) {
      localBuffer.append('/').append(CLOSE_TAG).append("\r\n");
        
      result.addElement(localBuffer.toString());
      return result;
    }
    else {
      localBuffer.append(CLOSE_TAG).append("\r\n");
    }
    result.addElement(localBuffer.toString());
        
    // For each inner instance or group, its definitions will be processed and appended to
    // the result.
    for (int i = 0; i < rows.length; i++) {
      Vector vector = internalExternalize(rows[i]);
      for (int j = 0; j < vector.size(); j++) {
        // Inner elements are indented one tab deeper than their parent.
        result.addElement(new StringBuffer().append('\t').append((String) vector.elementAt(j)).toString());
      }
      vector = null;
    }
    rows = null;

    // Adds the XML element footer.
    localBuffer = new StringBuffer();
    localBuffer.append(OPEN_TAG).append('/').append(general_type).append(CLOSE_TAG).append("\r\n");
    result.addElement(localBuffer.toString());
    localBuffer = null;
    
    return result;
  }
  else if(row.getTable() instanceof GroupsTable) {
    // A group writes no element of its own. Its child groups come first, then its instances sorted
    // by column 8, all at the group's own depth.
    TableRow[] rows = groups.getChildGroups(row);
    for (int i = 0; i < rows.length; i++) {
      Vector vector = internalExternalize(rows[i]);
      for (int j = 0; j < vector.size(); j++) {
        result.addElement((String) vector.elementAt(j));
      }
      vector = null;
    }
    rows = null;

    rows = groups.getInstances(row);
    WorkbenchGUtilities.orderArray(rows, new int [] {8});
    
    for (int i = 0; i < rows.length; i++) {
      Vector vector = internalExternalize(rows[i]);
      for (int j = 0; j < vector.size(); j++) {
        result.addElement((String) vector.elementAt(j));
      }
      vector = null;
    }
    return result;
  }
  else {
    throw new WBInvalidArgumentException("XMLExternalizer: The TableRow must be an instance of GroupsTable or InstancesTable");
  }
}

/**
 * Invokes the UI to setup the externalizer. There is no setup, so it does nothing.
 * 
 */
public void invokeSetup() {
}

/**
 * Invokes the UI Wizard for the externalization. There is no wizard, so it does nothing.
 *
 * @param repository repository to operate on
 */
public void invokeWizard(Repository repository) {
}

/**
 * Loads default files for each of the base groups and groups involved in the
 * externalization.
 */
public void loadDefaultFiles() {
  // Without a settings group the descriptors keep no default filename.
  Hashtable defaults = WorkbenchSettings.getSettingsGroup(XMLExternalizerSettings);

  if (defaults == null) {
    return;
  }

  String format = null;
  String filename = null;
  
  Enumeration enum1 = basegroups.keys();
  while (enum1.hasMoreElements()) {
    format = (String) enum1.nextElement();
      
    filename = (String) defaults.get(format);

    // Missing or empty saved names leave the descriptor unchanged.
    if (filename != null && !filename.equals("")) {
      ExternalizationDescriptor descriptor = (ExternalizationDescriptor) basegroupDescriptors.get(format);
      
      if (descriptor != null) {
        descriptor.setFilename(filename);
      }
    }
  }
  
  enum1 = groups.keys();
  while (enum1.hasMoreElements()) {
    format = (String) enum1.nextElement();
      
    filename = (String) defaults.get(format);

    if (filename != null && !filename.equals("")) {
      ExternalizationDescriptor descriptor = (ExternalizationDescriptor) groupDescriptors.get(format);

      if (descriptor != null) {
        descriptor.setFilename(filename);
      }
    }
  }
}

/**
 * Saves default values for each base group and group and format name combination.
 *
 * @param files names of the default files to set. There is a filename per base group
 * and group for each format.
 * @exception WBInputOutputException
 */
public void saveDefaultFiles(Hashtable files) throws WBInputOutputException {
  // Nothing is saved unless the settings group already exists.
  Hashtable defaults = WorkbenchSettings.getSettingsGroup(XMLExternalizerSettings);

  if (defaults == null) {
    return;
  }

  String format = null;
  Enumeration keys = files.keys();
  while (keys.hasMoreElements()) {
    format = (String) keys.nextElement();
    
    try {
      // Saved as a canonical path under the same key that loadDefaultFiles reads.
      WorkbenchSettings.setProperty(XMLExternalizerSettings, format, ((File) files.get(format)).getCanonicalPath());
    }
    catch(IOException e) {
      throw new WBInputOutputException(new StringBuffer().append("XMLExternalizer: ").append(e.getMessage()).toString());
    }
  }
}

/**
 * Set the properties applicable to this externalizer.
 *
 * @param properties properties to be applied to this externalizer.
 */
public void setProperties(Properties properties) {
}


}
