package com.ibm.dse.tools.workbench.util;

import com.ibm.dse.tools.workbench.base.Condition;
import com.ibm.dse.tools.workbench.base.DefaultClause;
import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Tool;
import com.ibm.dse.tools.workbench.base.TypeValidator;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;
import com.ibm.dse.tools.workbench.base.Workspace;
import com.ibm.dse.tools.workbench.gui.DWChangeEvent;
import com.ibm.dse.tools.workbench.gui.DWChangeListener;
import com.ibm.dse.tools.workbench.gui.DWChangeNotifier;
import com.ibm.dse.tools.workbench.gui.DWide;
import com.ibm.dse.tools.workbench.gui.FilenameField;
import com.ibm.dse.tools.workbench.gui.JOptionPanel;
import com.ibm.dse.tools.workbench.gui.SwingWorker;
import com.ibm.dse.tools.workbench.gui.WorkbenchGUtilities;
import com.ibm.dse.tools.workbench.gui.WorkbenchJButton;
import com.ibm.dse.tools.workbench.gui.WorkspaceDefaultExplorer;

import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**Dialog used to select an XML file and import it into the workspace.
 *
 */

public class ImportUtilityFileDialog extends JDialog implements Tool, DWChangeNotifier {

      /**The copyright
*/
      private static final String COPYRIGHT =
    "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";
      /**The workspace
*/
      private Workspace wks;
      /**The filename
*/
      private String filename;
      /**The importing dialog
*/
      ImportingDialog importingDialog = new ImportingDialog(this);
      /**The section
*/
      private static final String SECTION = "Import Utility File Dialog";
      /**The title
*/
      private static final String TITLE = "title";
      /**The accept button text
*/
      private static final String ACCEPT_BUTTON_TEXT = "acceptButtonText";
      /**The cancel button text
*/
      private static final String CANCEL_BUTTON_TEXT = "cancelButtonText";
      /**The registering message
*/
      private static final String REGISTERING_MESSAGE = "registeringMessage";
      /**The importing label text
*/
      private static final String IMPORTING_LABEL_TEXT = "importingLabelText";
      /**The import group versioned error
*/
      private static final String GROUP_IMPORT_VERSIONED = "groupImportVersioned";
      /**The invalid file error
*/
      private static final String INVALID_FILE_ERROR = "invalidFileError";
      /**The file read error
*/
      private static final String FILE_READ_ERROR = "fileReadError";
      /**The file not found error
*/
      private static final String FILE_NOT_FOUND_ERROR = "fileNotFoundError";
      /**The error text
*/
      private static final String IMPORT_ERROR = "importError";
      /**The import file contents text
*/
      private static final String IMPORT_FILE_CONTENTS_TEXT = "importFileContentsText";
      /**The filename field
*/
      private FilenameField ivjFilenameField = null;
      /**The accept button
*/
      private WorkbenchJButton ivjJButtonAccept = null;
      /**The cancel button
*/
      private WorkbenchJButton ivjJButtonCancel = null;
      /**The button panel
*/
      private JPanel ivjJPanelButtons = null;
      /**The button panel flow layout
*/
      private FlowLayout ivjJPanelButtonsFlowLayout = null;
      /**This is the Contentpane of the dialog*/
      private javax.swing.JPanel ivjImportUtilityFileDialogContentPane1 = null;
      /**The main event handler
*/
      IvjEventHandler ivjEventHandler = new IvjEventHandler();
      /**The list of listeners
*/
      protected Vector listenerList = null;
      /**The register root tag check box
*/
      private javax.swing.JCheckBox ivjJCdseIncluded = null;
/**
 * Empty marker method.
 */
private static void marker(){}
/**Constructs a ImportUtilityFileDialog.*/
public ImportUtilityFileDialog() {
  super();
  initialize();
}
/**Constructs a ImportUtilityFileDialog.
@param owner the dialog's owner class
*/
public ImportUtilityFileDialog(Dialog owner) {
  super(owner);
  initialize();
}
/**Constructs a ImportUtilityFileDialog.
@param owner the dialog's owner class
@param title the dialog's title
*/
public ImportUtilityFileDialog(Dialog owner, String title) {
  super(owner, title);
  initialize();
}
/**Constructs a ImportUtilityFileDialog.
@param owner      the dialog's owner class
@param title      the dialog's title
@param modal      the dialog's modal state
*/
public ImportUtilityFileDialog(Dialog owner, String title, boolean modal) {
  super(owner, title, modal);
  initialize();
}
/**Constructs a ImportUtilityFileDialog.
@param owner      the dialog's owner class
@param modal      the dialog's modal state
*/
public ImportUtilityFileDialog(Dialog owner, boolean modal) {
  super(owner, modal);
  initialize();
}
/**Constructs a ImportUtilityFileDialog.
@param owner the dialog's owner class
*/
public ImportUtilityFileDialog(Frame owner) {
  super(owner);
  initialize();
}
/**Constructs a ImportUtilityFileDialog.
@param owner the dialog's owner class
@param title the dialog's title
*/
public ImportUtilityFileDialog(Frame owner, String title) {
  super(owner, title);
  initialize();
}
/**Constructs a ImportUtilityFileDialog.
@param owner      the dialog's owner class
@param title      the dialog's title
@param modal      the dialog's modal state
*/
public ImportUtilityFileDialog(Frame owner, String title, boolean modal) {
  super(owner, title, modal);
  initialize();
}
/**Constructs a ImportUtilityFileDialog.
@param owner      the dialog's owner class
@param modal      the dialog's modal state
*/
public ImportUtilityFileDialog(Frame owner, boolean modal) {
  super(owner, modal);
  initialize();
}
/**Adds a DWChangeListener to the listener list.
@param l the listener to be added
*/
public void addChangeListener(DWChangeListener l) {
  // The list is created on first use; adding the same listener twice makes it notified twice.
  if (listenerList == null) {
    listenerList = new Vector();
  }
  listenerList.add(l);
}
/**This method puts the window in the middle of the screen*/
private void centerWindow() {
  // The screen size minus the dialog size is halved on each axis: on a 1024x768 screen a 422x177
  // dialog lands at (301, 295).
  setLocation((this.getToolkit().getScreenSize().getSize().width - this.getSize().width) / 2, (this.getToolkit().getScreenSize().getSize().height - this.getSize().height) / 2);
}
/**Check if the group is version o not. 
 * Returns true if the user is not allow to import.
 * @return boolean.
 */
private boolean checkImportGroupVersioned() {
  try {
    // Check if workspace sent from a versioned group
    GroupsTable groups = (GroupsTable) wks.getTable("GROUPS");
    DefaultClause dc = new DefaultClause(groups);
    dc.addCondition(new Condition(groups, 11, "=", "import"));
    // Import is refused only when exactly one row matches and its value is "Y"; zero or several
    // matches allow it.
    TableRow[] rows = groups.retrieveAll(dc, null);
    if (rows.length == 1 && rows[0].getValueAt(6).equals("Y")) {
      return true;
    } else {
      return false;
    }
  } catch (Exception e) {
    return false;
  }
}
/**Handles the accept button action.
 * @param p1 java.awt.event.ActionEvent
 */
private void connEtoC2(java.awt.event.ActionEvent p1) {
  try {
    doAccept();
  } catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
}
/**Handles the cancel button action.
 * @param p1 java.awt.event.ActionEvent
 */
private void connEtoM1(java.awt.event.ActionEvent p1) {
  try {
    dispose();
  } catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
}
/**Process the accept button.
 * If the filename is valid, it runs the import in a background worker
 * while the importing dialog is shown, then notifies the listeners and
 * closes this dialog.
 */
private void doAccept() {
  // Leading and trailing blanks are trimmed before validation, so " a.xml " is looked up as
  // "a.xml".
  filename = getFilenameField().getFilename().trim();
  if (validateFilename(filename)) {
    importingDialog.setMessage(WorkbenchLanguage.getText(SECTION, IMPORTING_LABEL_TEXT));
    SwingWorker importingThread = new SwingWorkerImportingThread(this);
    // The worker is started before the importing dialog is shown. If that dialog is modal,
    // setVisible blocks here until the worker's finished() disposes it, so the refresh and dispose
    // below run only after the import ends.
    importingThread.start();
    importingDialog.setVisible(true);
    // Listeners are told about the change even when the import failed and was rolled back.
    fireStateChanged((WorkspaceDefaultExplorer) DWide.getInstance().getBook().getComponents()[0], 8);
    DWide.getInstance().synchronize();
    DWide.getInstance().setReadyMode();
    dispose();
  }
}
/**Perform the import.
 * Waits until the importing dialog is showing, then imports the file into
 * the workspace. On error it shows a message and rolls the workspace back.
 */
final void doImport() {
  try {
    // The worker may start before the importing dialog appears, so it polls every 500 ms until the
    // dialog shows; progress text and any error dialog, which is parented to it, then land on a
    // visible window.
    while (!importingDialog.isShowing()) {
      Thread.currentThread().sleep(500);
    }
    importingDialog.setMessage(WorkbenchLanguage.getText(SECTION, REGISTERING_MESSAGE) + filename);
    ImportFromFile importHelper = new ImportFromFile(wks);
    importHelper.setRegisterRootTag(getJCdseIncluded().isSelected());
    importHelper.doImport(filename); // import file data into workspaces
  } catch (org.xml.sax.SAXParseException e) {
    System.err.println("ImportUtilityFileDialog: Parser error: " + e.getMessage());
    String erro = e.getMessage();
    // A null message becomes empty text so the dialog never shows the word "null".
    if (erro == null) {
      erro = "";
    }
    riseErrorMessage(WorkbenchLanguage.getText(SECTION, IMPORT_ERROR) + '\n' + erro + "\nLineNumber:" + e.getLineNumber());
    try {
      // A failed import rolls the workspace back; a failure of the rollback itself is only printed
      // and not reported to the user.
      wks.rollback();
    } catch (RepositoryException e1) {
      e1.printStackTrace();
    }
  } catch (org.xml.sax.SAXException e) {
    System.err.println("ImportUtilityFileDialog: " + e.getMessage());
    String erro = e.getMessage();
    if (erro == null) {
      erro = "";
    }
    riseErrorMessage(WorkbenchLanguage.getText(SECTION, IMPORT_ERROR) + '\n' + erro);
    try {
      wks.rollback();
    } catch (RepositoryException e1) {
      e1.printStackTrace();
    }
  } catch (java.lang.Throwable t) {
    // Any other failure, including runtime errors from the import, takes the same path: print,
    // show the message, roll back.
    System.err.println("ImportUtilityFileDialog: " + t.getMessage());
    t.printStackTrace(System.err);
    String erro = t.getMessage();
    if (erro == null) {
      erro = "";
    }
    riseErrorMessage(WorkbenchLanguage.getText(SECTION, IMPORT_ERROR) + '\n' + erro);
    try {
      wks.rollback();
    } catch (RepositoryException e1) {
      e1.printStackTrace();
    }
  }
}
/**Notifies the registered listeners of a state change.
@param source the explorer that is the event source
@param code the change code
*/
protected void fireStateChanged(WorkspaceDefaultExplorer source, int code) {
  // With no listener ever added, nothing is fired.
  if (listenerList != null) {
    DWChangeEvent e = new DWChangeEvent(source, code);
    for (int i = 0; i < listenerList.size(); i++) {
      ((DWChangeListener) listenerList.elementAt(i)).stateChanged(e);
    }
  }
}
/**Returns the filename field.
 * @return FilenameField
 */
private FilenameField getFilenameField() {
  if (ivjFilenameField == null) {
    try {
      ivjFilenameField = new FilenameField();
      ivjFilenameField.setName("FilenameField");
      ivjFilenameField.setFilename("");
      ivjFilenameField.setLocation(new java.awt.Point(51, 31));
      ivjFilenameField.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
      ivjFilenameField.setBounds(new java.awt.Rectangle(51, 31, 327, 24));
      ivjFilenameField.setBounds(51, 31, 327, 24);
      ivjFilenameField.setMinimumSize(new java.awt.Dimension(47, 27));
      // An action in the field accepts the dialog
      ivjFilenameField.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent event) {
          doAccept();
        }
      });
      // Only files with the xml extension are offered in the file chooser.
      ivjFilenameField.addFileFilter(new String[] { "xml" }, true);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjFilenameField;
}
/**
 * Return the ImportUtilityFileDialogContentPane1 property value.
 * @return JPanel
 */
private JPanel getImportUtilityFileDialogContentPane1() {
  if (ivjImportUtilityFileDialogContentPane1 == null) {
    try {
      ivjImportUtilityFileDialogContentPane1 = new javax.swing.JPanel();
      ivjImportUtilityFileDialogContentPane1.setName("ImportUtilityFileDialogContentPane1");
      // With a null layout, every child must carry its own bounds or it stays invisible at zero
      // size.
      ivjImportUtilityFileDialogContentPane1.setLayout(null);
      ivjImportUtilityFileDialogContentPane1.setMinimumSize(new java.awt.Dimension(0, 0));
      // The getter calls itself here without recursing forever, because the field is already
      // assigned above.
      getImportUtilityFileDialogContentPane1().add(getJPanelButtons(), getJPanelButtons().getName());
      getImportUtilityFileDialogContentPane1().add(getFilenameField(), getFilenameField().getName());
      getImportUtilityFileDialogContentPane1().add(getJCdseIncluded(), getJCdseIncluded().getName());
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjImportUtilityFileDialogContentPane1;
}
/**Returns the accept button.
@return com.ibm.dse.tools.workbench.gui.WorkbenchJButton
*/
private WorkbenchJButton getJButtonAccept() {
  if (ivjJButtonAccept == null) {
    try {
      ivjJButtonAccept = new WorkbenchJButton();
      ivjJButtonAccept.setName("JButtonAccept");
      ivjJButtonAccept.setText("Accept");
      ivjJButtonAccept.setMaximumSize(new java.awt.Dimension(75, 27));
      ivjJButtonAccept.setFocusPainted(false);
      ivjJButtonAccept.setActionCommand("Accept");
      ivjJButtonAccept.setFocusTraversable(false);
      ivjJButtonAccept.setMinimumSize(new java.awt.Dimension(75, 27));
      ivjJButtonAccept.setRequestFocusEnabled(false);
      ivjJButtonAccept.setText(WorkbenchLanguage.getText(SECTION, ACCEPT_BUTTON_TEXT));
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjJButtonAccept;
}
/**Returns the cancel button.
@return com.ibm.dse.tools.workbench.gui.WorkbenchJButton
*/
private WorkbenchJButton getJButtonCancel() {
  if (ivjJButtonCancel == null) {
    try {
      ivjJButtonCancel = new WorkbenchJButton();
      ivjJButtonCancel.setName("JButtonCancel");
      ivjJButtonCancel.setText("Cancel");
      ivjJButtonCancel.setMaximumSize(new java.awt.Dimension(73, 27));
      ivjJButtonCancel.setFocusPainted(false);
      ivjJButtonCancel.setHorizontalTextPosition(SwingConstants.LEFT);
      ivjJButtonCancel.setActionCommand("Cancel");
      ivjJButtonCancel.setFocusTraversable(false);
      ivjJButtonCancel.setAlignmentX(0.5F);
      ivjJButtonCancel.setMinimumSize(new java.awt.Dimension(73, 27));
      ivjJButtonCancel.setRequestFocusEnabled(false);
      ivjJButtonCancel.setText(WorkbenchLanguage.getText(SECTION, CANCEL_BUTTON_TEXT));
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjJButtonCancel;
}
/**
 * Return the JCdseIncluded property value.
 * @return JCheckBox
 */
private javax.swing.JCheckBox getJCdseIncluded() {
  if (ivjJCdseIncluded == null) {
    try {
      ivjJCdseIncluded = new javax.swing.JCheckBox();
      ivjJCdseIncluded.setName("JCdseIncluded");
      ivjJCdseIncluded.setSelected(false);
      ivjJCdseIncluded.setText("Register root tag");
      ivjJCdseIncluded.setBounds(51, 74, 326, 25);
      // The fixed text is replaced by the localized one; the box starts unchecked, so the root tag
      // is not registered by default.
      ivjJCdseIncluded.setText(WorkbenchLanguage.getText(SECTION, IMPORT_FILE_CONTENTS_TEXT));
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjJCdseIncluded;
}
/**Returns the button panel.
@return javax.swing.JPanel
*/
private JPanel getJPanelButtons() {
  if (ivjJPanelButtons == null) {
    try {
      ivjJPanelButtons = new javax.swing.JPanel();
      ivjJPanelButtons.setName("JPanelButtons");
      ivjJPanelButtons.setLocation(new java.awt.Point(147, 77));
      ivjJPanelButtons.setLayout(getJPanelButtonsFlowLayout());
      ivjJPanelButtons.setBounds(new java.awt.Rectangle(147, 77, 234, 47));
      // The second setBounds wins, placing the panel at y 110 under the check box; the content
      // pane has no layout manager, so these bounds decide placement.
      ivjJPanelButtons.setBounds(147, 110, 234, 47);
      ivjJPanelButtons.setMinimumSize(new java.awt.Dimension(163, 37));
      getJPanelButtons().add(getJButtonAccept(), getJButtonAccept().getName());
      getJPanelButtons().add(getJButtonCancel(), getJButtonCancel().getName());
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjJPanelButtons;
}
/**Returns the button panel flow layout.  
@return java.awt.FlowLayout
*/
private java.awt.FlowLayout getJPanelButtonsFlowLayout() {
  // This local hides the field of the same name, so a fresh layout is built on every call and the
  // field stays null.
  java.awt.FlowLayout ivjJPanelButtonsFlowLayout = null;
  try {
    ivjJPanelButtonsFlowLayout = new java.awt.FlowLayout();
    ivjJPanelButtonsFlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
    ivjJPanelButtonsFlowLayout.setVgap(5);
    ivjJPanelButtonsFlowLayout.setHgap(5);
  } catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
  return ivjJPanelButtonsFlowLayout;
}
/**The exception handler.
@param exception The exception thrown.*/
private void handleException(Throwable exception) {
  System.err.println("ImportUtilityFileDialog: " + exception.getMessage());
  exception.printStackTrace(System.err);
}
/**Connects the buttons to the event handler.*/
private void initConnections() throws java.lang.Exception {
  getJButtonCancel().addActionListener(ivjEventHandler);
  getJButtonAccept().addActionListener(ivjEventHandler);
}
/**It initializes the dialog.*/
private void initialize() {
  try {
    setName("ImportUtilityFileDialog");
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setResizable(false);
    setModal(true);
    // setSize below overrides the height, so the dialog ends up 422x177.
    setBounds(new java.awt.Rectangle(0, 0, 422, 154));
    setSize(422, 177);
    setTitle("Import file selection");
    setContentPane(getImportUtilityFileDialogContentPane1());
    initConnections();
  } catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
  // Centering runs after setSize so it uses the final 422x177 size, not the earlier bounds.
  centerWindow();
  // This sits outside the try block, so if the workbench instance or its first book tab is
  // missing, the constructor itself fails.
  addChangeListener((WorkspaceDefaultExplorer) DWide.getInstance().getBook().getComponentAt(0));
  setTitle(WorkbenchLanguage.getText(SECTION, TITLE));
  WorkbenchGUtilities.arrangeComponentsSize(new JComponent[] { getJButtonAccept(), getJButtonCancel()});
}
/**Shows the dialog, unless the import group is versioned, in which case an error is shown.*/
public void launch() {
  if (checkImportGroupVersioned()) {
    riseErrorMessage(WorkbenchLanguage.getText(SECTION, GROUP_IMPORT_VERSIONED));
  } else {
    // An empty stored directory means none has been remembered yet, so the field keeps its own
    // default.
    if (!WorkbenchSettings.getProperty("IDE", "ImportXMLFileDirectory").equals("")) {
      getFilenameField().setDefaultDirectory(new File(WorkbenchSettings.getProperty("IDE", "ImportXMLFileDirectory")));
    }
    setVisible(true);
  }
}
/**Starts the application.
@param args an array of command-line arguments
*/
public static void main(java.lang.String[] args) {
  try {
    ImportUtilityFileDialog aImportUtilityFileDialog;
    aImportUtilityFileDialog = new ImportUtilityFileDialog();
    aImportUtilityFileDialog.setModal(true);
    // Standalone run: closing the window ends the process.
    aImportUtilityFileDialog.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent e) {
        System.exit(0);
      };
    });
    aImportUtilityFileDialog.setVisible(true);
  } catch (Throwable exception) {
    System.err.println("Exception occurred in main() of javax.swing.JDialog");
    exception.printStackTrace(System.out);
  }
}
/**This removes the change listener from the list.
@param l the listener to be removed
*/
public void removeChangeListener(DWChangeListener l) {
  if (listenerList != null) {
    // Vector.remove drops only the first occurrence of a listener added more than once.
    listenerList.remove(l);
  }
}
/**Rise an error message dialog.
@param erro The error text
*/
protected void riseErrorMessage(String erro) {
  // Errors are parented to the importing dialog so they appear above it during an import.
  JOptionPanel.showMessageDialog(importingDialog, erro, "Error", JOptionPane.ERROR_MESSAGE);
}
/**Not used by this tool.
 * @param parameters java.util.Hashtable
 */
public void setParameters(Hashtable parameters) {
}
/**Sets the workspace to import into.
 * @param repos the repository, which must be a Workspace
 */
public void setRepository(Repository repos) {
  // A repository that is not a Workspace fails here with a ClassCastException.
  wks = (Workspace) repos;
}
/**Not used by this tool.
 * @param row the table row
 */
public void setTableRow(TableRow row) {
}
/**Validate the filename. The following are assumed:
 * <ul>
 * <li>If it is not an existing file, then it is not valid.
 * <li>If it cannot be read, then it is not valid.
 * </ul>
 * An error message is shown when it is not valid. Otherwise the
 * directory is remembered to be used again later.
 * @return true if it is OK
 * @param filename The filename
 */
private boolean validateFilename(String filename) {
  File fileHandle = new File(filename);
  if (TypeValidator.isFile(filename)) {
    if (fileHandle.canRead()) {
      try {
        // The parent directory's canonical path is stored, for "/data/in/app.xml" this is
        // "/data/in", and launch reuses it as the default directory.
        WorkbenchSettings.setProperty("IDE", "ImportXMLFileDirectory", fileHandle.getAbsoluteFile().getParentFile().getCanonicalPath());
      } catch (java.io.IOException e) {
        e.printStackTrace();
      }
      return true;
    } else {
      if (filename == null) {
        filename = " ";
      }
      JOptionPanel.showMessageDialog(this, WorkbenchLanguage.getText(SECTION, FILE_READ_ERROR) + "\n" + filename, WorkbenchLanguage.getText(SECTION, INVALID_FILE_ERROR), JOptionPane.ERROR_MESSAGE);
      return false;
    }
  } else {
    if (filename == null) {
      filename = " ";
    }
    JOptionPanel.showMessageDialog(this, WorkbenchLanguage.getText(SECTION, FILE_NOT_FOUND_ERROR) + "\n" + filename, WorkbenchLanguage.getText(SECTION, INVALID_FILE_ERROR), JOptionPane.ERROR_MESSAGE);
    return false;
  }
}
/**
 * Dispatches the button actions.
 */
class IvjEventHandler implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
                // Both checks run independently; each event matches at most one button.
                if (e.getSource() == ImportUtilityFileDialog.this.getJButtonCancel())
                        connEtoM1(e);
                if (e.getSource() == ImportUtilityFileDialog.this.getJButtonAccept())
                        connEtoC2(e);
        };
};
}
