package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.RpConnectionException;
import com.ibm.dse.tools.workbench.base.TypeValidator;
import com.ibm.dse.tools.workbench.base.Types;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;
import com.ibm.dse.tools.workbench.base.WorkbenchVariables;
import com.ibm.dse.tools.workbench.base.Workspace;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * This is the main class for the Development Workbench. It constructs the GUI.
 */

public class DWide extends JFrame implements WorkbenchVariables, ActionVariables, IconNames { 

  private javax.swing.JPanel ivjJFrameContentPane = null;
  private com.ibm.dse.tools.workbench.gui.DWideStatusBar ivjStatusBar = null;
  private com.ibm.dse.tools.workbench.gui.DWideToolBar ivjToolBar = null;
  private com.ibm.dse.tools.workbench.gui.DWideBook ivjBook = null;

  // Main application instance
  protected static DWide instance = null;
  // the user workspace
  protected Workspace userWorkspace = null;
  // the repository connection
  protected Repository repository = null;
  // Repository explorer
  protected RepositoryExplorer repositoryExplorer = null; 

  // Name of the parameter used to define the path of IDE settings file
  public final static String IDE_SETTINGS = "IDE";
  // Name of the parameter used to define the path where IDE is installes
  public final static String HOME_DIR = "home";
  // IDE language
  public final static String LANGUAGE = "language";
  // show console ?
  public final static String SHOW_CONSOLE_ON_STARTUP = "showConsoleOnStartup";
  // show version ?
  public final static String SHOW_VERSION = "showVersion";
  // IDE home directory
  public static String homeDirectory = null; 
  // Icon directory name
  public final static String ICON_DIRECTORY = "icons";
  // TypeValidator
  public final static String TYPE_VALIDATOR_CLASS = "typeValidator";
  // datePattern
  public final static String DATE_PATTERN = "datePattern";
  // numberPattern
  public final static String NUMBER_PATTERN = "numberPattern";
  public final static String LOCALE_LANGUAGE = "localeLanguage";
  public final static String LOCALE_COUNTRY = "localeCountry";
  // language section
  protected static final String SECTION = "DWide";
  // application title
  protected static final String TITLE = "Title";
  // No workspace available message
  protected static final String NO_WORKSPACE_AVAILABLE = "NoWorkspaceAvailable";
  // Ready message
  protected static final String READY_MESSAGE = "ReadyMessage";

/**
 * DWide constructor comment.
 */
public DWide() {
  super();
  initialize();
}

private static void unused() {
	} 

/**
 * Centers the window on the screen.
 */
protected void centerWindow() {
  // Centers using half of the spare space, e.g. a 1280-wide screen and an 830-wide window give x =
  // 225.
  setLocation((getToolkit().getScreenSize().getSize().width - getSize().width) / 2, (getToolkit().getScreenSize().getSize().height - getSize().height) / 2);
}

/**
 * Creates the basic pages of the book.
 */
public void createBasicPages() {
  // The page gets the current userWorkspace, so the book must be built after the workspace
  // connection is made.
  DWidePage self = null;
  // create the pages
  self = new WorkspaceDefaultExplorer();
  ((WorkspaceDefaultExplorer) self).setUserWorkspace(userWorkspace);
  // Add a new page and issue create.
  ivjBook.addPage(self);
}
/**
 * Override dispose to exit the application through the controller.
 */
public void dispose() {
  super.dispose();
  DWideController.getInstance().doExit();
}
/**
 * Create a new workspace connection.
 *
 * @exception WorkbenchException thrown when the IDE cannot be initialized.
 */
protected boolean doCreateWorkspaceConnection() throws WorkbenchException {
  // Save the actual settings to recover on fail
  Workspace prev = userWorkspace;
  // Reset the fields for the new settings
  userWorkspace = new Workspace(WorkbenchSettings.getProperty("Workspace", "lastURL"), WorkbenchSettings.getProperty("Workspace", "lastUser"), null);
  // Show the dialog
  ConnectDialog cd = new ConnectDialog(userWorkspace);
  // Modal, so show() blocks until the dialog closes and accepted() reflects the user's choice.
  cd.setModal(true);
  cd.show();
  // Set the connection
  if (cd.accepted()) {
    try {
      // The settings are stored before the old workspace is disconnected; if either step throws,
      // the previous workspace is restored and false is returned.
      WorkbenchSettings.setProperty("Workspace", "lastUser", userWorkspace.getUserName());
      WorkbenchSettings.setProperty("Workspace", "lastURL", userWorkspace.getURLpath());
      if (prev != null) {
        // disconnect previous used
        prev.disconnect();
      }
      return true;
    } catch (Exception e) {
      // Recover previous settings
      userWorkspace = prev;
      return false;
    }
  } else {
    // Recover previous settings
    userWorkspace = prev;
    return false;
  }
}
/**
 * Exit the application properly.
 */
public void doExit() {
  try {
    // Disposes through JFrame directly; calling this.dispose() would run the controller's doExit
    // again.
    super.dispose();
    userWorkspace.disconnect();
    if (repository != null)
      repository.disconnect();

    // delete cache files
    WorkspaceDefaultExplorer.clearCacheFiles();
    // These paths are relative to the working directory; File.delete removes a directory only when
    // it is empty, and the results are ignored.
    File instancesDir = new File("./instances");
    File entitiesDir = new File("./entities");
    instancesDir.delete();
    entitiesDir.delete();
  } catch (RpConnectionException rex) {
    rex.printStackTrace(System.err);
  }
}
/**
 * Configure IDE environment settings.
 */
protected void doInitializeEnvironmentSettings() {
  // Check the showVersion attribute
  String showVersion = WorkbenchSettings.getProperty(IDE_SETTINGS, SHOW_VERSION);
  // Only the exact text "true" turns this on; a missing or different value leaves the current
  // setting.
  if ("true".equals(showVersion))
    EnvironmentSettings.showVersion = true;
    
	// Load the type validator
	String validatorClass = WorkbenchSettings.getProperty(IDE_SETTINGS, TYPE_VALIDATOR_CLASS);
	if (validatorClass != null) {
    try {
      // The class needs a public no-argument constructor and must implement Types; on any failure
      // the trace is printed and the validator is left unchanged.
      TypeValidator.setValidator((Types) Class.forName(validatorClass).newInstance());
    } catch (Exception e) {
      e.printStackTrace(System.err);
		}
	}
	
	String datePattern = WorkbenchSettings.getProperty(IDE_SETTINGS, DATE_PATTERN);
	if (datePattern != null)
		TypeValidator.setDatePattern(datePattern);
	String numberPattern = WorkbenchSettings.getProperty(IDE_SETTINGS, NUMBER_PATTERN);
	if (numberPattern != null)
		TypeValidator.setNumberPattern(numberPattern);

	String localeC = WorkbenchSettings.getProperty(IDE_SETTINGS, LOCALE_COUNTRY);
  // The locale is changed only when a country is configured; a language setting alone has no
  // effect.
  if (localeC != null)
		TypeValidator.setLocale(new Locale(WorkbenchSettings.getProperty(IDE_SETTINGS, LOCALE_LANGUAGE), localeC));
}
/**
 * Realizes the graphic console.
 */
protected void doInitializeGraphicConsole() {
  String showConsoleAtStartup = WorkbenchSettings.getProperty(IDE_SETTINGS, SHOW_CONSOLE_ON_STARTUP);
  // Only the exact text "true" shows the console and enables its handling of system messages.
  if ("true".equals(showConsoleAtStartup)) {
    GraphicConsole.getConsole().setVisible(true);
    GraphicConsole.getConsole().handleSystemMessages(true);
  }
}
/**
 * Reads the IDE settings file.
 *
 * @exception WorkbenchException thrown when the IDE cannot be initialized.
 */
protected void doReadSettings() throws WorkbenchException {
  // Order matters: the settings file is read from the startup home directory, then homeDirectory
  // is replaced by the home value in those settings, and the language file is resolved under that
  // new directory.
  WorkbenchSettings.setDataSource(homeDirectory, 1);
  homeDirectory = WorkbenchSettings.getProperty(IDE_SETTINGS, HOME_DIR);
  WorkbenchLanguage.setDataSource(homeDirectory + File.separator + WorkbenchSettings.getProperty(IDE_SETTINGS, LANGUAGE), 1);
}
/**
 * Return the Book property value.
 * @return com.ibm.dse.tools.workbench.gui.DWideBook
 */
public DWideBook getBook() {
  if (ivjBook == null) {
    try {
      // The field is assigned before createBasicPages runs, so addPage can reach the book through
      // ivjBook.
      ivjBook = new DWideBook();
      ivjBook.setName("Book");
      // create the pager
      createBasicPages();

    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjBook;
}
/**
 * Return the home directory of the IDE.
 * @return java.lang.String
 */
public static String getHomeDirectory() {
  return homeDirectory;
}
/**
 * Returns the instance property value.
 * @return com.ibm.dse.tools.workbench.gui.DWide
 */
public static DWide getInstance() {
  return instance;
}
/**
 * Return the JFrameContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJFrameContentPane() {
  if (ivjJFrameContentPane == null) {
    try {
      // The field is set first, so the nested getJFrameContentPane calls return this panel instead
      // of building another.
      ivjJFrameContentPane = new javax.swing.JPanel();
      ivjJFrameContentPane.setName("JFrameContentPane");
      ivjJFrameContentPane.setLayout(new java.awt.BorderLayout());
      getJFrameContentPane().add(getStatusBar(), "South");
      getJFrameContentPane().add(getToolBar(), "North");
      getJFrameContentPane().add(getBook(), "Center");
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjJFrameContentPane;
}
/**
 * Return the StatusBar property value.
 * @return com.ibm.dse.tools.workbench.gui.DWideStatusBar
 */
private DWideStatusBar getStatusBar() {
  if (ivjStatusBar == null) {
    try {
      ivjStatusBar = new com.ibm.dse.tools.workbench.gui.DWideStatusBar();
      ivjStatusBar.setName("StatusBar");
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjStatusBar;
}

/**
 * Return the ToolBar property value.
 * @return com.ibm.dse.tools.workbench.gui.DWideToolBar
 */
protected DWideToolBar getToolBar() {
  if (ivjToolBar == null) {
    try {
      ivjToolBar = new com.ibm.dse.tools.workbench.gui.DWideToolBar();
      ivjToolBar.setName("ToolBar");
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjToolBar;
}
/**
 * Return the user's workspace used in this session.
 */
public Workspace getUserWorkspace() {
  return userWorkspace;
}
/**
 * Prints an uncaught exception to standard output.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {

  System.out.println("--------- UNCAUGHT EXCEPTION ---------");
  exception.printStackTrace(System.out);

}

/**
 * Look for particular parameter name.
 *
 * @param args java.lang.String
 * @param name java.lang.String
 * @return int
 */
public static int indexOf(String[] args, String name) {
  int ret = -1;
  // Returns the first argument that starts with name, or -1; the prefix match lets "home=/opt/ide"
  // match "home".
  for (int i = 0; i < args.length && ret == -1; i++) {
    if (args[i].equals(name) || args[i].startsWith(name))
      ret = i;
  }
  return ret;
}
/**
 * Initialize the class.
 */
private void initialize() {
  try {

    try {
      doReadSettings();
      WorkbenchGUtilities.loadDrivers();
      // Get the connection data
      if (!doCreateWorkspaceConnection()) {
        // A cancelled or failed connection asks the controller to exit, but initialization carries
        // on below.
        DWideController.getInstance().doExit();
      }
      doInitializeEnvironmentSettings();
      doInitializeGraphicConsole();
      setName("DWide");
      setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      setJMenuBar(new DWideMenuBar());
      setSize(830, 472);
      setTitle("Development Workbench - IDE");
      setContentPane(getJFrameContentPane());
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
    // set the frame title
    setTitle(WorkbenchLanguage.getText(SECTION, TITLE));

    // Register listeners (Controller)
    ((DWideMenuBar) getJMenuBar()).registryListener(DWideController.getInstance());
    getToolBar().registryListener(DWideController.getInstance());

    // Runs before the minimum-size listener is added, so this first sizing is not clamped.
    tryToMaximize();

    updateStatusBar();
    System.out.println(WorkbenchLanguage.getText(SECTION, READY_MESSAGE));

    // keep a minimum window size
    addComponentListener(new ComponentAdapter() {
      public void componentResized(ComponentEvent evt) {
        // A width or height at or below 600 becomes 600, e.g. 500 x 700 becomes 600 x 700.
        int minHeight = 600;
        int minWidth = 600;

        // Only the frame stored in instance is clamped.
        if (evt.getSource() == getInstance()) {
          DWide.this.setSize(DWide.this.getWidth() <= minWidth ? minWidth : DWide.this.getWidth(), DWide.this.getHeight() <= minHeight ? minHeight : DWide.this.getHeight());
        }
      }
    });
  } catch (Exception e) {
    e.printStackTrace(System.err);
    DWideController.getInstance().doExit();
  }

  // Outside the try, so the icon is set even after an exit request.
  setIconImage(WorkbenchGUtilities.getApplicationIcon("DevelopmentWorkbench16x16.gif").getImage());
}
/**
 * Starts the application. The home directory is taken from a "home" argument
 * or from the "home" system property.
 *
 * @param args String[]
 */
public static void main(String[] args) {
  try {
    int idx = indexOf(args, HOME_DIR);
    if (idx == -1)
      homeDirectory = System.getProperty(HOME_DIR);
    else
      homeDirectory = args[idx].substring(HOME_DIR.length() + 1);

    instance = new DWide();
    // instance is assigned only after the constructor finishes, so getInstance() returns null
    // while initialize() runs.
    instance.setVisible(true);
  } catch (Throwable exception) {
    System.err.println("Exception occurred in main() of javax.swing.JFrame");
    exception.printStackTrace(System.out);
  }
}
public void refresh() {
  repaint();
  // ivjBook and the status bar are used directly, so the content pane must already have been
  // built.
  ivjBook.refresh();
  updateStatusBar();
}
/**
 * Set the home directory of the IDE.
 * @param value java.lang.String
 */
public void setHomeDirectory(String value) {
  homeDirectory = value;
}
/**
 * Sets the cursor to the ready mode.
 */
public void setReadyMode() {
  setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  if (repositoryExplorer != null)
    repositoryExplorer.setReadyMode();
}
/**
 * Sets the cursor to the waiting mode.
 */
public void setWaitingMode() {
  setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
  if (repositoryExplorer != null)
    repositoryExplorer.setWaitingMode();
}
public void synchronize() {
  ivjBook.synchronize();
  updateStatusBar();
}

/**
 * Try to maximize the application and adjust the split panes of the workspace explorer.
 */
private void tryToMaximize() {
  setLocation(0, 0);

  Dimension dim = getToolkit().getScreenSize();
  // Leaves 25 pixels of screen height free, e.g. 1024 x 768 gives 1024 x 743.
  dim.height -= 25;
  setSize(dim);

  // Assumes the first tab is the WorkspaceDefaultExplorer added by createBasicPages.
  if (dim.getWidth() <= 880.) {
    ((WorkspaceDefaultExplorer) getBook().getComponentAt(0)).getJSplitPane03().setDividerLocation(250);
    ((WorkspaceDefaultExplorer) getBook().getComponentAt(0)).getJSplitPane02().setDividerLocation(500);
  }
}
/**
 * Update the text values on the status bar
 */
protected void updateStatusBar() {
  // Uses ivjStatusBar directly, so getStatusBar must have run first; without a repository the
  // label is cleared.
  if (repository != null) {
    ivjStatusBar.getJLabelOpt2().setIcon(WorkbenchGUtilities.getApplicationIcon("Repository16x16.gif"));
    ivjStatusBar.getJLabelOpt2().setText(repository.getURLpath());
  } else {
    ivjStatusBar.getJLabelOpt2().setIcon(null);
    ivjStatusBar.getJLabelOpt2().setText("");
  }

}
}
