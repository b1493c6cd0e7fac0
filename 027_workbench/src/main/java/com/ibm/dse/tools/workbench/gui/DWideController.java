/*
 * Dispatches the workbench's menu and toolbar action commands to handler methods that act on the
 * shared DWide window, mostly through DWide.getInstance(). The repository handlers keep three
 * things in step: the DWide repository field, the single repository explorer window and the
 * enabled state of the connect, disconnect and explorer toolbar buttons. doConnectRepository
 * always calls doDisconnectRepository before it installs a new repository, and both call
 * doCloseRepositoryExplorer, so an explorer never outlives the connection it was opened for. Most
 * handlers catch every exception and print its stack trace instead of passing it on.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.DefaultRepository;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.RpUserIdentificationException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;
import com.ibm.dse.tools.workbench.base.WorkbenchVariables;
import com.ibm.dse.tools.workbench.util.ImportUtilityFileDialog;
import com.ibm.dse.tools.workbench.util.SettingsWizard;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileReader;
import java.io.InputStreamReader;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Title:		 	DWideController
 * Description: 	The DWide controller class.  All of the swing menu items' action
 * 					listeners are connected to the instance of this class.  If you
 *                  need to change the reaction of a specific ide menu item, this is one of the 
 *                  classes to where to go.
 */
public class DWideController implements ActionListener, ActionVariables, WorkbenchVariables
{
	/**
	 * Shared controller, created on first use by getInstance.
	 */
	protected static DWideController instance = null;

	/**
	 * Status code passed to System.exit by doExit.
	 */
	public static int EXIT_WITHOUT_ERRORS = 0;

	/**
	 * Section name under which this class's WorkbenchLanguage text keys are looked up.
	 */
	protected static final String SECTION = "DWideController";

	/**
	 * Keys looked up in SECTION for dialog titles, the opened file's title prefix and the user
	 * identification error text.
	 */
	protected static final String OPEN_TITLE = "OpenTitle";
	protected static final String FILE_TITLE_HEADER = "FileTitleHeader";
	protected static final String USER_IDENTIFICATION_ERROR_TITLE = "UserIdentificationErrorTitle";
	protected static final String USER_IDENTIFICATION_ERROR_MESSAGE = "UserIdentificationErrorMessage";
	protected static final String RELOAD_ENVIRONMENT_FILE_CHOOSER_TITLE = "reloadEnvironmentFileChooserTitle";

	/**
	 * @see java.awt.event.ActionListener#actionPerformed
	 * 
	*/
	public void actionPerformed(ActionEvent theEvent)
	{
		// Each test below is an independent if, but the command strings all differ, so at most one
		// handler runs per event, and a command matching none of them does nothing.
		String eventName = theEvent.getActionCommand();
		if (eventName == "exit")
		{
			doExit();
		}
		if (eventName == "open repository explorer")
		{
			doOpenRepositoryExplorer();
		}
		if (eventName == "open domains explorer")
		{
			doOpenDomainsExplorer();
		}
		if (eventName == "show console")
		{
			doShowGraphicConsole();
		}
		if (eventName == "launch settings wizard")
		{
			doOpenSettingsWizard();
		}
		if (eventName == "show version")
		{
			doShowVersion();
		}
		if (eventName == "open file")
		{
			doOpenFile();
		}
		if (eventName == "reload environment")
		{
			doReloadEnvironment();
		}
		if (eventName == "import file")
		{
			doImportFile();
		}
		if (eventName == "change workspace")
		{
			doChangeWorkspace();
		}
		if (eventName == "refresh workspace")
		{
			doRefreshWorkspace();
		}
		if (eventName == "connect repository")
		{
			doConnectRepository();
		}
		if (eventName == "change repository")
		{
			doChangeRepository();
		}
		if (eventName == "disconnect repository")
		{
			doDisconnectRepository();
		}
		if (eventName == "copy")
		{
			doCopy();
		}
		if (eventName == "cut")
		{
			doCut();
		}
		if (eventName == "paste")
		{
			doPaste();
		}
		if (eventName == "undo")
		{
			doUndo();
		}
		if (eventName == "select all")
		{
			doSelectAll();
		}
	}

	/**
	 * Connect the repository to the current session.
	 * 
	*/
	public void doChangeRepository()
	{
		try
		{
			Repository currentRepository = DWide.getInstance().repository;
			// doConnectRepository shows the connect dialog and disconnects the current repository
			// only if the user accepts, so cancelling keeps the present connection.
			doConnectRepository();
		}
		catch (Exception exception)
		{
			exception.printStackTrace(System.err);
		}
	}

	/**
	 * Change the workspace on the current session.
	 * 
	*/
	public void doChangeWorkspace()
	{
		try
		{
			// The rebuild runs only when a new workspace connection was made; the repository is
			// dropped first.
			if (DWide.getInstance().doCreateWorkspaceConnection())
			{
				doDisconnectRepository();
				// Book tab 0 is cast to WorkspaceDefaultExplorer and unregistered before its tab
				// is removed, so the old explorer stops listening; createBasicPages then builds
				// its replacement. If any step throws, the later steps are skipped and ready mode
				// is not restored.
				DWide.getInstance().setWaitingMode();
				((WorkspaceDefaultExplorer)DWide.getInstance().getBook().getComponentAt(0)).unregisterAsListener();
				DWide.getInstance().getBook().removeTabAt(0);
				DWide.getInstance().createBasicPages();
				DWide.getInstance().synchronize();
				DWide.getInstance().setReadyMode();
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace(System.err);
		}
	}

	/**
	 * Close the repository explorer.
	 * 
	*/
	public void doCloseRepositoryExplorer()
	{
		try
		{
			// The null check makes a repeat call do nothing once the field has been cleared. This
			// method is also called from the explorer's windowClosed listener.
			if (DWide.getInstance().repositoryExplorer != null)
			{
				DWide.getInstance().repositoryExplorer.disposeVersionExplorers();
				DWide.getInstance().repositoryExplorer.dispose();
				// Clearing the field makes the next doOpenRepositoryExplorer build a new explorer.
				DWide.getInstance().repositoryExplorer = null;
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace(System.err);
		}
	}

	/**
	 * Connect the repository to the current session.
	 * 
	*/
	public void doConnectRepository()
	{
		try
		{
			// The candidate repository starts from the last URL and user saved in the settings,
			// and the workspace's connection credentials are then set on it; the dialog may edit
			// both.
			Repository tmpRepository =
				new DefaultRepository(
					WorkbenchSettings.getProperty("Repository", "lastURL"),
					WorkbenchSettings.getProperty("Repository", "lastUser"),
					null);
			tmpRepository.setUser(
				DWide.getInstance().getUserWorkspace().getCnnUser(),
				DWide.getInstance().getUserWorkspace().getCnnPassword());
			ConnectDialog dialog = new ConnectDialog(tmpRepository);
			dialog.setModal(true);
			// The dialog is modal, so show blocks until the user closes it.
			dialog.show();

			if (dialog.accepted())
			{
				// The old repository is disconnected before the new one is checked, so a rejected
				// user leaves no repository connected.
				doDisconnectRepository();
				//take info and connect repository

				//update settings
				WorkbenchSettings.setProperty(
					"Repository",
					"lastUser",
					tmpRepository.getCnnUser());
				// The settings are saved before the user code check, so they keep the entered
				// values even when that check fails.
				WorkbenchSettings.setProperty(
					"Repository",
					"lastURL",
					tmpRepository.getURLpath());
				
				// Workspace and repository must report the same user code. For example, codes A
				// and B throw; the catch shows the error dialog, and the explorer and toolbar
				// steps below are skipped.
				if (!DWide
					.getInstance()
					.getUserWorkspace()
					.getUserCode()
					.equals(tmpRepository.getUserCode()))
				 {				
					throw new RpUserIdentificationException(WorkbenchLanguage.getText(
						SECTION,
						USER_IDENTIFICATION_ERROR_MESSAGE));
							
				}//end if
				else {DWide.getInstance().repository = tmpRepository;
				
				}

				//close any previously opened repository explorers
				doCloseRepositoryExplorer();
				
				//enable required buttons in toolbar
				DWide.getInstance().getToolBar().getJToolBarButtonDisConnectRepository().setEnabled(true);
				DWide.getInstance().getToolBar().getJToolBarButtonRepositoryExplorer().setEnabled(true);
				DWide.getInstance().getToolBar().getJToolBarButtonConnectRepository().setEnabled(false);
			}
			// Runs whether or not the dialog was accepted.
			DWide.getInstance().updateStatusBar(); //update status bar
		}
		catch (Exception exception)
		{
		// An identification failure is shown to the user in a dialog, and any other exception is
		// only printed.
		if (exception instanceof RpUserIdentificationException)
		
		{ 
			JOptionPane.showMessageDialog(
					null,
					exception.getMessage(),
					WorkbenchLanguage.getText(SECTION, USER_IDENTIFICATION_ERROR_TITLE),
					JOptionPane.ERROR_MESSAGE);
		}
	else
	{
		
			exception.printStackTrace(System.err);		
	}

		}
	}

	/**
	 * Perform a copy event
	 */
	public void doCopy()
	{
		// The focus owner is looked up inside the DWide window; when it is not a text component,
		// nothing happens.
		Component component = SwingUtilities.findFocusOwner(DWide.getInstance());
		if (component instanceof JTextComponent)
		{
			((JTextComponent) component).copy();
		}
	}

	/**
	 * Perform a cut event
	 */
	public void doCut()
	{
		Component component = SwingUtilities.findFocusOwner(DWide.getInstance());
		if (component instanceof JTextComponent)
		{
			((JTextComponent) component).cut();
		}
	}

	/**
	 * Disconnect the repository
	 * 
	*/
	public void doDisconnectRepository()
	{
		try
		{
			if (DWide.getInstance().repository != null)
			{
				// Disconnects the live repository before the field is cleared; the toolbar then
				// allows connecting again and disables disconnect and the explorer.
				DWide.getInstance().repository.disconnect();
			}
			DWide.getInstance().repository = null;
			DWide.getInstance().updateStatusBar(); //update status bar
			//close any opened repository explorers
			doCloseRepositoryExplorer();
			//enable/disable required buttons in toolbar
			DWide.getInstance().getToolBar().getJToolBarButtonDisConnectRepository().setEnabled(
				false);
			DWide.getInstance().getToolBar().getJToolBarButtonRepositoryExplorer().setEnabled(
				false);
			DWide.getInstance().getToolBar().getJToolBarButtonConnectRepository().setEnabled(true);
		}
		catch (Exception exception)
		{
			exception.printStackTrace(System.err);
		}
	}

	/**
	 * Called by the menu and exits the IDE, saving the user settings.
	*/
	public void doExit()
	{
		/* save user settings "on exit" */
		if (DWide.getInstance() != null)
		{
			// DWide performs its own exit work before the IDE settings group is written.
			DWide.getInstance().doExit();
		}

		try
		{
			// The version flag and whether the console is showing at this moment are stored as
			// "true" or "false" and flushed; a failure here is printed and the exit still goes
			// ahead.
			WorkbenchSettings.getSettingsGroup("IDE").put(
				"showVersion",
				new Boolean(EnvironmentSettings.showVersion).toString());
			WorkbenchSettings.getSettingsGroup("IDE").put(
				"showConsoleOnStartup",
				new Boolean(GraphicConsole.getConsole().isShowing()).toString());
			WorkbenchSettings.flush();
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
		}

		// The AWT event queue is finalized before System.exit ends the process with status 0.
		WorkbenchGUtilities.finalizeAWTEventQueue();

		System.exit(EXIT_WITHOUT_ERRORS);
	}

	/**
	 * Called by the menu brings a dialog to import a file in the repository
	 * 
	*/
	public void doImportFile()
	{
		try
		{
			ImportUtilityFileDialog dialog = new ImportUtilityFileDialog(DWide.getInstance());
			// The dialog receives the user workspace, not the connected repository.
			dialog.setRepository(DWide.getInstance().userWorkspace);
			dialog.launch();
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
		}
	}

	/**
	 * Called by the menu brings a dialog to open domains browser
	 * 
	*/
	public void doOpenDomainsExplorer()
	{
		DomainsBrowser explorer = new DomainsBrowser();
		explorer.setRepository(DWide.getInstance().userWorkspace);
		explorer.setVisible(true);
	}

	/**
	 * Called by the menu brings a dialog to open a file in the book
	 * 
	*/
	public void doOpenFile()
	{
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(WorkbenchLanguage.getText(SECTION, OPEN_TITLE));
		try
		{
			// Nothing happens unless the user approves a file.
			if (chooser.showOpenDialog(DWide.getInstance()) == JFileChooser.APPROVE_OPTION)
			{
				StringBuffer buffer = new StringBuffer();
				try
				{
					InputStreamReader reader = new FileReader(chooser.getSelectedFile());
					try
					{
						// Characters are appended one at a time while the reader reports ready,
						// and the reader is closed in the finally block even when a read throws.
						while (reader.ready())
						{
							buffer.append((char) reader.read());
						}
					}
					finally
					{
						reader.close();
					}
				}
				catch (Exception exception)
				{
					throw exception;
				}
				// A read error is passed to the outer handler, and no viewer is opened.
				DefaultTextViewer viewer = new DefaultTextViewer();
				// Title is the localized header text followed by the file's absolute path.
				viewer.setTitle(WorkbenchLanguage.getText(SECTION, FILE_TITLE_HEADER) + chooser.getSelectedFile().getAbsolutePath());
			
				viewer.setJTextAreaText(buffer.toString());
				// The viewer becomes a new book page and is selected so it is shown at once.
				DWide.getInstance().getBook().addPage(viewer);
				DWide.getInstance().getBook().setSelectedComponent(viewer);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
		}
	}

	/**
	 * Open the repository explorer.
	*/
	public void doOpenRepositoryExplorer()
	{
		try
		{
			// The explorer is built only once per connection; its repository and workspace are set
			// at creation only.
			if (DWide.getInstance().repositoryExplorer == null)
			{
				DWide.getInstance().repositoryExplorer = new RepositoryExplorer();
				//register window as listener
				DWide.getInstance().repositoryExplorer.addWindowListener(
					new WindowAdapter()
					{
						public void windowClosed(WindowEvent event)
						{
							// Closing the window clears the DWide field, so the next open builds a
							// new explorer.
							doCloseRepositoryExplorer();
						}
					});
				DWide.getInstance().repositoryExplorer.setRepository(DWide.getInstance().repository);
				DWide.getInstance().repositoryExplorer.setWorkspace(DWide.getInstance().getUserWorkspace());
			}
			//register repository explorer as listener for specific gui delegates
			if (!DWide.getInstance().repositoryExplorer.isVisible())
			{
				// While the explorer is hidden, it is registered for changes from the GROUPS,
				// INSTANCES and ENTITIES delegates and then shown.
				WorkbenchGUtilities.getDelegateFor("GROUPS").addChangeListener(DWide.getInstance().repositoryExplorer);
				WorkbenchGUtilities.getDelegateFor("INSTANCES").addChangeListener(DWide.getInstance().repositoryExplorer);
				WorkbenchGUtilities.getDelegateFor("ENTITIES").addChangeListener(DWide.getInstance().repositoryExplorer);
				DWide.getInstance().repositoryExplorer.setVisible(true);
			}
			
			// Brings the explorer to the front and restores it if it is minimized.
			DWide.getInstance().repositoryExplorer.toFront();
			if (DWide.getInstance().repositoryExplorer.getState() == Frame.ICONIFIED)
			{
				DWide.getInstance().repositoryExplorer.setState(Frame.NORMAL);
			}
			
		}
		catch (Exception exception)
		{
			exception.printStackTrace(System.err);
		}
	}

	/**
	 * Called by the menu brings a dialog to open the settings wizard for
	 * the current repository
	 * 
	*/
	public void doOpenSettingsWizard()
	{
		SettingsWizard wizard = new SettingsWizard();
		wizard.setRepository(DWide.getInstance().userWorkspace);
		wizard.setVisible(true);
	}

	/**
	 * Called by the menu brings a dialog to manage repository users
	 * 
	*/
	public void doOpenUserManagement()
	{
		UserManagement viewer = new UserManagement(DWide.getInstance().userWorkspace);
		viewer.setVisible(true);
	}
	/**
	 * Perform a paste event
	 */
	public void doPaste()
	{
		Component component = SwingUtilities.findFocusOwner(DWide.getInstance());
		if (component instanceof JTextComponent)
		{
			((JTextComponent) component).paste();
		}
	}

	/**
	 * Refresh the workspace on the current session.
	 * 
	*/
	public void doRefreshWorkspace()
	{
		try
		{
			DWide.getInstance().synchronize();
			DWide.getInstance().setReadyMode();
		}
		catch (Exception exception)
		{
			exception.printStackTrace(System.err);
		}
	}

	/**
	 * Reload the environment from a selected file.
	 */
	public void doReloadEnvironment()
	{
		String filePath = null;
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setDialogTitle(WorkbenchLanguage.getText(SECTION,RELOAD_ENVIRONMENT_FILE_CHOOSER_TITLE));
		
		// A null approve-button text makes the chooser use its default label.
		int result = fileChooser.showDialog(
				DWide.getInstance(),
				null);

		// filePath stays null when the user cancels or selects nothing, and the reload is then
		// skipped.
		if (result == JFileChooser.APPROVE_OPTION && fileChooser.getSelectedFile() != null)
		{
			 filePath = fileChooser.getSelectedFile().getPath();
		 
		}
			if (filePath != null)

			{

				try
				{
					// The steps run in sequence; if one throws, the rest are skipped and the stack
					// trace is printed.
					DWide.getInstance().setHomeDirectory(filePath);
					DWide.getInstance().doReadSettings();
					WorkbenchGUtilities.loadDrivers();
					DWide.getInstance().doInitializeEnvironmentSettings();
					DWide.getInstance().doInitializeGraphicConsole();
					// reload the workspace explorer
					DWide.getInstance().setWaitingMode();
					((WorkspaceDefaultExplorer) DWide
						.getInstance()
						.getBook()
						.getComponentAt(0))
						.unregisterAsListener();
					DWide.getInstance().getBook().removeTabAt(0);
					DWide.getInstance().createBasicPages();
					DWide.getInstance().synchronize();
					DWide.getInstance().setReadyMode();

				}
				catch (Exception exception)
				{
					exception.printStackTrace(System.err);
				}
			}

	}

	/**
	 * Select all text
	 */
	public void doSelectAll()
	{
		Component component = SwingUtilities.findFocusOwner(DWide.getInstance());
		if (component instanceof JTextComponent)
		{
			((JTextComponent) component).selectAll();
		}
	}

	protected void doShowGraphicConsole()
	{
		// Toggles the console: a showing console is hidden and a hidden one shown, with
		// handleSystemMessages given the same flag.
		boolean show = !GraphicConsole.getConsole().isShowing();
		GraphicConsole.getConsole().setVisible(show);
		GraphicConsole.handleSystemMessages(show);
	}

	/**
	 * Toggle the display of versions and refresh the IDE
	 */
	public void doShowVersion()
	{
		// The flag is static and shared; delegates are refreshed before the window itself is
		// refreshed and repainted.
		EnvironmentSettings.showVersion = !EnvironmentSettings.showVersion;
		WorkbenchGUtilities.refreshDelegates();
		DWide.getInstance().refresh();
		DWide.getInstance().repaint();
	}

	/**
	 * Perform a undo event
	 */
	public void doUndo()
	{
		try
		{
			// Rolls back the user workspace's changes, then synchronizes the window with the
			// rolled-back state.
			DWide.getInstance().userWorkspace.rollback();
			DWide.getInstance().synchronize();
		}
		catch (Exception exception)
		{
			exception.printStackTrace(System.err);
		}
	}

	/**
	 * Creates the shared controller on the first call and returns that same object on every later
	 * call.
	 */
	public static DWideController getInstance()
	{
		if (instance == null)
			instance = new DWideController();
		return instance;
	}

}
