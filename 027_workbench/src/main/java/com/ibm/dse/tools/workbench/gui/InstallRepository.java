/*
 * Collects a user name, password and URL in a modal dialog and uses them to install a repository.
 * Each component getter builds its component on the first call and keeps it, so the event handlers
 * can match an event source to a component by identity. Accept runs doAccept, which checks the
 * credentials with a plain JDBC connection and switches off the triggers of every table. It then
 * hands repository.create to an InstallWorker while a progress dialog shows, and afterwards
 * commits, or rolls back on failure. main either installs straight from three command-line
 * arguments or shows the dialog prefilled from the last used settings.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.DefaultRepository;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.RpConnectionException;
import com.ibm.dse.tools.workbench.base.Table;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;
import com.ibm.dse.tools.workbench.base.Workspace;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;

/**
 * 
 *<p>
 * Dialog that asks for the repository connection data and installs the repository.<br>
 * 
*/
public class InstallRepository extends JDialog
	implements DialogResult, ActionListener, KeyListener {
	// NLS keys
	private static final String SECTION = "InstallRepository";
	private static final String TITLE = "title";
	private static final String USER_LABEL_TEXT = "userLabelText";
	private static final String PWD_LABEL_TEXT = "pwdLabelText";
	private static final String URL_LABEL_TEXT = "URLLabelText";
	private static final String ERROR_TITLE = "errorTitle";
	private static final String ACCEPT_BUTTON_TEXT = "acceptButtonText";
	private static final String CANCEL_BUTTON_TEXT = "cancelButtonText";

	/**
	 * Section associated to the IDE settings.
	 */
	public static final String IDE_SETTINGS = "IDE";
	
	/**
	 * Key identifying the setting containing the home directory.
	 */
	public static final String HOME_DIR = "home";

	/**
	 * Key identifying the setting containing the language to use.
	 */
	public static final String LANGUAGE = "language";

	/**
	 * Each component field starts null and is filled by its getter on first use; if creation
	 * throws, the error is only printed and the getter returns null.
	 */
	private JButton ivjAcceptButton = null;
	private JButton ivjCancelButton = null;
	private JLabel ivjNameLabel = null;
	private JLabel ivjPasswordLabel = null;
	private JTextField ivjUserName = null;
	private JPasswordField ivjPassword = null;
	/**
	 * The install target: doAccept connects, creates, commits and rolls back through it, and
	 * InstallWorker reads it directly to roll back after a failed create. getResult returns it
	 * whether or not the dialog was accepted.
	 */
	protected Repository repository = null;


	private JPanel ivjConnectDialogContentPane1 = null;
	private JTextField ivjURL = null;
	private JLabel ivjURLLabel = null;
	private JPanel ivjJPanelButtons = null;
	private FlowLayout ivjJPanelButtonsFlowLayout = null;
	private JPanel ivjJPanelFields = null;
	/**
	 * Set to true only at the end of a fully successful doAccept and to false by doCancel; a
	 * failed accept leaves it unchanged and the dialog open.
	 */
	protected boolean accepted;
	private BorderLayout ivjConnectDialogContentPane1BorderLayout = null;
	private JSeparator ivjJSeparator1 = null;
	/**
	 * Only main sets this, and only on the dialog path. When true, doAccept copies the URL and
	 * user name fields into the repository before connecting; when false those fields are ignored
	 * and the repository's own data is used, though the password is always read from the password
	 * field.
	 */
	private boolean interactive; 

	/**
	 * Messages returned by repository.create; doInstall writes them on the worker thread, and
	 * doAccept prints them after the progress dialog's setVisible call returns.
	 */
	private String[] resultString;

/**
 * Leaves repository null; getRepository creates an empty Workspace on its first call, and main
 * relies on that before calling doAccept.
 */
public InstallRepository() {
	initialize();
}
/**
 * @param repository com.ibm.dse.tools.workbench.base.Repository
 */
public InstallRepository(Repository repository) {
	// The repository must be set before initialize runs: setRepository fills the user and URL
	// fields, and getJPanelFields, called from initialize, chooses its add order from whether the
	// user name field is already non-empty. The argument must not be null, since its URL and user
	// are read at once.
	setRepository(repository);
	initialize();
}

private static void initStatics() {
}
/**
 * Answers whether the accept or cancel button was pressed.
 * 
 * @return true if accept button was pressed, false if cancel button was pressed.
 */
public boolean accepted() {
	return accepted;
}
/**
 * Dispatches the action events of the buttons and fields.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	// After the first call the getters always return the same instance, so == identifies the
	// source. Enter in any of the three text fields goes through checkToAccept, while the buttons
	// call doAccept or doCancel without any check.
	if (e.getSource() == getAcceptButton()) {
		connEtoC1();
	}
	if (e.getSource() == getCancelButton()) {
		connEtoC2();
	}
	if (e.getSource() == getUserName()) {
		connEtoC3(e);
	}
	if (e.getSource() == getPassword()) {
		connEtoC4(e);
	}
	if (e.getSource() == getURL()) {
		connEtoC5(e);
	}
}
/**
 * Centers this window in the middle of the screen.
 */
private void centerWindow() {
	// Uses integer halves of the spare space. For a 1024x768 screen and the 428x265 size set in
	// initialize, the dialog lands at (298, 251). It must run after setSize, otherwise getSize is
	// still 0x0 and the top-left corner sits at the screen centre.
	setLocation(
		(getToolkit().getScreenSize().getSize().width
			- getSize().width)
			/ 2,
		(getToolkit().getScreenSize().getSize().height
			- getSize().height)
			/ 2);
}
/**
 * Enter in a text field accepts only when the user name and URL are non-blank after trimming and
 * the password has at least one character. A user name of "  " counts as empty and nothing
 * happens, but the password is not trimmed, so a single space passes.
 */
protected void checkToAccept() {

	if (ivjUserName.getText().trim().length() != 0
		&& ivjURL.getText().trim().length() != 0
		&& ivjPassword.getPassword().length != 0)
	{
		doAccept();
	}
}

/**
 * connEtoC1 to connEtoC5 each wrap one handler so that any Throwable it throws is printed to
 * System.err and goes no further; the ActionEvent passed to the last three is not used.
 */
private void connEtoC1() {
	try {
		doAccept();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC2() {
	try {
		doCancel();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Method: connEtoC3
 */
private void connEtoC3(java.awt.event.ActionEvent e) {
	try {
		checkToAccept();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Method: connEtoC4
 */
private void connEtoC4(java.awt.event.ActionEvent e) {
	try {
		checkToAccept();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Method: connEtoC5
 */
private void connEtoC5(java.awt.event.ActionEvent e) {
	try {
		checkToAccept();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * This is triggered on clicking Accept button.
 */
public void doAccept() {
	// Order matters here. Any open connection is dropped first so that new connect data takes
	// effect, and the credentials are proven with a throwaway JDBC connection before the tables'
	// triggers are touched.
	try {
		
		if(repository.getConnection() != null)
			repository.disconnect();
		
		if(interactive)				
			repository.setConnectData(getURL().getText(), getUserName().getText(), new String(getPassword().getPassword()));
		
		// Uses the repository's URL and user but the password typed in the field. The inner
		// finally closes this connection even if setAutoCommit throws, and a failure here reaches
		// the catch below before any trigger has been switched off.
		Connection testConnection = DriverManager.getConnection(
				repository.getURLpath(),
				repository.getUserName(),
				new String(getPassword().getPassword()));
		try {
			testConnection.setAutoCommit(false);
		} finally {
			testConnection.close();
		}

		// Change the cursor to a hourglass.		
		setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
		System.out.println (WorkbenchLanguage.getText(SECTION, "MSG_3", new String[]{repository.getCnnUser(), repository.getURLpath()} ));
		
		// Disables the triggers of all the tables.
		Table[] tableList = repository.getTableList();
		// Every table returned by getTableList gets setTriggersState(false) before the install
		// starts.
		for (int i=0; i<tableList.length;i++)
			tableList[i].setTriggersState(false);
		
		// start asynchronous task with dialog
		TaskProgressDialog.setTaskTitle("Installing repository");
		TaskProgressDialog.setTaskMessage(new StringBuffer("Installing repository ").append(this.repository.getURLpath()).toString());
		// The worker polls every 500 ms until the progress dialog is showing and then calls
		// doInstall; on failure it rolls back and disposes the dialog itself. start comes before
		// setVisible, and the worker's wait loop is what holds the install back until the dialog
		// appears.
		InstallWorker worker = new InstallWorker(this);
		worker.start();
		TaskProgressDialog.getTaskProgressDialog().setVisible(true);

		// resultString was filled by doInstall on the worker thread; each message is printed on
		// its own line.
		for (int i=0; i<resultString.length;i++)
			System.out.println(resultString[i]);

		// Commit and disconnect happen only after every earlier step has succeeded. accepted is
		// set after them, so a failing commit leaves accepted unchanged and the dialog open.
		repository.commit();
		System.out.println (WorkbenchLanguage.getText(SECTION, "MSG_4"));
		
		repository.disconnect();		
		accepted = true;
		// Cursor arrow
		setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		dispose();
	} catch (Exception e) {
		// Any failure shows the exception message in an error box under the localized title. The
		// dialog is not disposed, so the user can correct the fields and accept again.
		JOptionPane.showMessageDialog(
			this,
			e.getMessage(),
			WorkbenchLanguage.getText(SECTION, ERROR_TITLE),
			JOptionPane.ERROR_MESSAGE);					

		// If an exception occurs due to a difficulty while connecting with the
		// RC no roll back is possible
		if (!(e instanceof RpConnectionException)){
			// A failed rollback is only printed, so the cursor reset below still runs.
			try{
				repository.rollback();
			}catch (RepositoryException e3){
				System.err.println(e3.getMessage());
			}
		}
		
		// Default cursor.
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

}
/**
 * This is triggered when you click in the Cancel button.
 */
public void doCancel() {
	// Cancel touches neither the repository nor its connection; it only records the choice, prints
	// a console message and closes the dialog.
	accepted = false;
	System.out.println (WorkbenchLanguage.getText(SECTION, "MSG_5"));
	dispose();
}
/**
 * Creates the repository from dsepred.txt and keeps the result messages.
 */
public void doInstall() throws WorkbenchException{
	// Called from InstallWorker.construct on the worker thread, not the event thread; anything
	// create throws goes back to the worker, which rolls back.
	resultString = repository.create("dsepred.txt");
}
/**
 * Returns the AcceptButton property value.
 * 
 * @return javax.swing.JButton
 */
private JButton getAcceptButton() {
	if (ivjAcceptButton == null) {
		try {
			// The literal text is replaced at once by the localized text. The name "AcceptButton"
			// also serves as the constraint string when the button is added to the buttons panel.
			ivjAcceptButton = new javax.swing.JButton();
			ivjAcceptButton.setName("AcceptButton");
			ivjAcceptButton.setText("Accept");
			ivjAcceptButton.setActionCommand("Accept");
			ivjAcceptButton.setText(WorkbenchLanguage.getText(SECTION, ACCEPT_BUTTON_TEXT));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAcceptButton;
}
/**
 * Returns the CancelButton property value.
 * 
 * @return javax.swing.JButton
 */
private JButton getCancelButton() {
	if (ivjCancelButton == null) {
		try {
			ivjCancelButton = new javax.swing.JButton();
			ivjCancelButton.setName("CancelButton");
			ivjCancelButton.setText("Cancel");
			ivjCancelButton.setActionCommand("Cancel");
			// Keeps the button at least 80x27 pixels.
			ivjCancelButton.setMinimumSize(new Dimension(80, 27));
			ivjCancelButton.setText(WorkbenchLanguage.getText(SECTION, CANCEL_BUTTON_TEXT));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelButton;
}
/**
 * Return the ConnectDialogContentPane1 property value.
 * 
 * @return JPanel
 */
private JPanel getConnectDialogContentPane1() {
	if (ivjConnectDialogContentPane1 == null) {
		try {
			ivjConnectDialogContentPane1 = new javax.swing.JPanel();
			ivjConnectDialogContentPane1.setName("ConnectDialogContentPane1");
			ivjConnectDialogContentPane1.setLayout(getConnectDialogContentPane1BorderLayout());
			// Fields go on top and buttons at the bottom, with the separator filling the centre
			// between them.
			getConnectDialogContentPane1().add(getJPanelFields(), "North");
			getConnectDialogContentPane1().add(
				getJPanelButtons(),
				"South");
			getConnectDialogContentPane1().add(
				getJSeparator1(),
				"Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjConnectDialogContentPane1;
}
/**
 * Return the ConnectDialogContentPane1BorderLayout property value.
 * 
 * @return BorderLayout
 */
private BorderLayout getConnectDialogContentPane1BorderLayout() {
	// Returns a fresh BorderLayout with no gap between regions on each call.
	BorderLayout ivjConnectDialogContentPane1BorderLayout = null;
	try {
		/* Create part */
		ivjConnectDialogContentPane1BorderLayout = new java.awt.BorderLayout();
		ivjConnectDialogContentPane1BorderLayout.setVgap(0);
		ivjConnectDialogContentPane1BorderLayout.setHgap(0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjConnectDialogContentPane1BorderLayout;
}
/**
 * Returns the JPanelButtons property value.
 * 
 * @return javax.swing.JPanel
 */
private JPanel getJPanelButtons() {
	if (ivjJPanelButtons == null) {
		try {
			ivjJPanelButtons = new javax.swing.JPanel();
			ivjJPanelButtons.setName("JPanelButtons");
			ivjJPanelButtons.setLayout(
				getJPanelButtonsFlowLayout());
			ivjJPanelButtons.setMinimumSize(new Dimension(208, 47));
			getJPanelButtons().add(
				getAcceptButton(),
				getAcceptButton().getName());
			getJPanelButtons().add(
				getCancelButton(),
				getCancelButton().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelButtons;
}
/**
 * Return the JPanelButtonsFlowLayout property value.
 * 
 * @return FlowLayout
 */
private FlowLayout getJPanelButtonsFlowLayout() {
	// Right-aligned row with 10 px between the buttons and 5 px above and below them.
	FlowLayout ivjFlowLayout = null;
	try {
		ivjFlowLayout = new FlowLayout();
		ivjFlowLayout.setAlignment(FlowLayout.RIGHT);
		ivjFlowLayout.setVgap(5);
		ivjFlowLayout.setHgap(10);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjFlowLayout;
}
/**
 * Returns the JPanelFields property value.
 * 
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanelFields() {
	if (ivjJPanelFields == null) {
		try {
			// Labels sit in column 0, anchored east with a 50 px left inset. Fields sit in column
			// 1, stretched horizontally with weightx 1.0 and a 50 px right inset.
			ivjJPanelFields = new javax.swing.JPanel();
			ivjJPanelFields.setName("JPanelFields");
			ivjJPanelFields.setPreferredSize(new Dimension(175, 200));
			ivjJPanelFields.setLayout(new java.awt.GridBagLayout());
			ivjJPanelFields.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
			ivjJPanelFields.setMinimumSize(new Dimension(175, 93));
			java.awt.GridBagConstraints constraintsNameLabel = new java.awt.GridBagConstraints();
			constraintsNameLabel.gridx = 0;
			constraintsNameLabel.gridy = 0;
			constraintsNameLabel.anchor =
				java.awt.GridBagConstraints.EAST;
			constraintsNameLabel.insets =
				new Insets(5, 50, 5, 0);
			getJPanelFields().add(getNameLabel(), constraintsNameLabel);
			java.awt.GridBagConstraints constraintsPasswordLabel = new java.awt.GridBagConstraints();
			constraintsPasswordLabel.gridx = 0;
			constraintsPasswordLabel.gridy = 1;
			constraintsPasswordLabel.anchor =
				java.awt.GridBagConstraints.EAST;
			constraintsPasswordLabel.insets =
				new Insets(5, 50, 5, 0);
			getJPanelFields().add(
				getPasswordLabel(),
				constraintsPasswordLabel);

			java.awt.GridBagConstraints constraintsURLLabel = new java.awt.GridBagConstraints();
			constraintsURLLabel.gridx = 0;
			constraintsURLLabel.gridy = 2;
			constraintsURLLabel.anchor =
				java.awt.GridBagConstraints.EAST;
			constraintsURLLabel.insets =
				new Insets(5, 50, 5, 0);
			getJPanelFields().add(getURLLabel(), constraintsURLLabel);

			// Both branches put the user name at row 0, the password at row 1 and the URL at row
			// 2. Only the order of the add calls differs, with the password added first when a
			// user name is already filled in. The constraint variables carry other fields' names;
			// their gridy values decide the rows.
			if (getUserName().getText().length() > 0) {
				java.awt.GridBagConstraints constraintsURL = new java.awt.GridBagConstraints();
				constraintsURL.gridx = 1;
				constraintsURL.gridy = 1;
				constraintsURL.fill =
					java.awt.GridBagConstraints.HORIZONTAL;
				constraintsURL.weightx = 1.0;
				constraintsURL.insets =
					new Insets(5, 10, 5, 50);
				getJPanelFields().add(getPassword(), constraintsURL);
	
				java.awt.GridBagConstraints constraintsPassword = new java.awt.GridBagConstraints();
				constraintsPassword.gridx = 1;
				constraintsPassword.gridy = 0;
				constraintsPassword.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsPassword.weightx = 1.0;
				constraintsPassword.insets = new Insets(5, 10, 5, 50);
				getJPanelFields().add(getUserName(), constraintsPassword);
				
				java.awt.GridBagConstraints constraintsUserName = new java.awt.GridBagConstraints();
				constraintsUserName.gridx = 1;
				constraintsUserName.gridy = 2;
				constraintsUserName.fill =
					java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUserName.weightx = 1.0;
				constraintsUserName.insets =
					new Insets(5, 10, 5, 50);
				
				getJPanelFields().add(getURL(), constraintsUserName);
			} else {
				java.awt.GridBagConstraints constraintsPassword = new java.awt.GridBagConstraints();
				constraintsPassword.gridx = 1;
				constraintsPassword.gridy = 0;
				constraintsPassword.fill =
					java.awt.GridBagConstraints.HORIZONTAL;
				constraintsPassword.weightx = 1.0;
				constraintsPassword.insets =
					new Insets(5, 10, 5, 50);
				getJPanelFields().add(getUserName(), constraintsPassword);

				java.awt.GridBagConstraints constraintsUserName = new java.awt.GridBagConstraints();
				constraintsUserName.gridx = 1;
				constraintsUserName.gridy = 1;
				constraintsUserName.fill =
					java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUserName.weightx = 1.0;
				constraintsUserName.insets =
					new Insets(5, 10, 5, 50);
				getJPanelFields().add(getPassword(), constraintsUserName);
	
				java.awt.GridBagConstraints constraintsURL = new java.awt.GridBagConstraints();
				constraintsURL.gridx = 1;
				constraintsURL.gridy = 2;
				constraintsURL.fill =
					java.awt.GridBagConstraints.HORIZONTAL;
				constraintsURL.weightx = 1.0;
				constraintsURL.insets =
					new Insets(5, 10, 5, 50);
				getJPanelFields().add(
					getURL(),
					constraintsURL);
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelFields;
}


private JSeparator getJSeparator1() {
	if (ivjJSeparator1 == null) {
		try {
			ivjJSeparator1 = new javax.swing.JSeparator();
			ivjJSeparator1.setName("JSeparator1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSeparator1;
}
/**
 * Returns the NameLabel property value.
 * 
 * @return javax.swing.JLabel
 */
private JLabel getNameLabel() {
	if (ivjNameLabel == null) {
		try {
			ivjNameLabel = new javax.swing.JLabel();
			ivjNameLabel.setName("NameLabel");
			ivjNameLabel.setText("Name:");
			ivjNameLabel.setMaximumSize(new Dimension(36, 17));
			ivjNameLabel.setMinimumSize(new Dimension(36, 17));
			ivjNameLabel.setText(WorkbenchLanguage.getText(SECTION, USER_LABEL_TEXT));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNameLabel;
}
/**
 * Returns the Password property value.
 * 
 * @return javax.swing.JPasswordField
 */
private JPasswordField getPassword() {
	if (ivjPassword == null) {
		try {
			ivjPassword = new javax.swing.JPasswordField();
			ivjPassword.setName("Password");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPassword;
}
/**
 * Returns the PasswordLabel property value.
 * 
 * @return javax.swing.JLabel
 */
private JLabel getPasswordLabel() {
	if (ivjPasswordLabel == null) {
		try {
			ivjPasswordLabel = new javax.swing.JLabel();
			ivjPasswordLabel.setName("PasswordLabel");
			ivjPasswordLabel.setText("Password:");
			ivjPasswordLabel.setMaximumSize(
				new Dimension(61, 17));
			ivjPasswordLabel.setMinimumSize(
				new Dimension(61, 17));
			ivjPasswordLabel.setText(WorkbenchLanguage.getText(SECTION, PWD_LABEL_TEXT));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPasswordLabel;
}

/**
 * This returns the repository which it connects with.
 *  
 *@return the repository
 */
public Repository getRepository() {
	try {
		// Creates a Workspace from three empty strings when no repository was given; if that
		// throws a WorkbenchException, it is printed and null is returned.
		if (repository == null) {
			try {
				repository = new Workspace("", "", "");
			} catch (WorkbenchException e) {
				handleException(e);
			}
		}
		return repository;
	} finally {
	}
}
/**
 * Get the result of window.
 * 
 * @return Object
 */

public Object getResult() {
	// Returns the repository even after a cancel or a failure, so callers check accepted() first.
	return repository;
}
/**
 * Returns the URL property value.
 * 
 * @return javax.swing.JTextField
 */
private javax.swing.JTextField getURL() {
	if (ivjURL == null) {
		try {
			ivjURL = new javax.swing.JTextField();
			ivjURL.setName("URL");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjURL;
}
/**
 * Returns the URLLabel property value.
 * 
 * @return javax.swing.JLabel
 */
private JLabel getURLLabel() {
	if (ivjURLLabel == null) {
		try {
			ivjURLLabel = new javax.swing.JLabel();
			ivjURLLabel.setName("URLLabel");
			ivjURLLabel.setText("URL:");
			ivjURLLabel.setMaximumSize(
				new Dimension(26, 17));
			ivjURLLabel.setMinimumSize(
				new Dimension(26, 17));
			ivjURLLabel.setText(WorkbenchLanguage.getText(SECTION, URL_LABEL_TEXT));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjURLLabel;
}

private JTextField getUserName() {
	if (ivjUserName == null) {
		try {
			ivjUserName = new javax.swing.JTextField();
			ivjUserName.setName("UserName");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUserName;
}
/**
 * Called whenever the part throws an exception.
 * 
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	// Only prints the stack trace. Every caller carries on afterwards, so a component whose
	// creation failed stays null.
	exception.printStackTrace(System.err);
}
/**
 * Initializes connections.
 * 
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	// Only the buttons get key listeners, for Enter through keyReleased; the text fields rely on
	// their action events, which a JTextField fires on Enter.
	getAcceptButton().addActionListener(this);
	getAcceptButton().addKeyListener(this);
	getCancelButton().addActionListener(this);
	getCancelButton().addKeyListener(this);
	getUserName().addActionListener(this);
	getPassword().addActionListener(this);
	getURL().addActionListener(this);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		// An exception in any of these steps is printed and skips the rest of this block, but the
		// steps after the catch still run.
		setName("RepositoryInfo");
		setResizable(false);
		setSize(428, 265);
		setModal(true);
		setTitle("Repository information");
		setContentPane(
			getConnectDialogContentPane1());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	// Sets the localized title.
	setTitle(WorkbenchLanguage.getText(SECTION, TITLE));


	// Centers the window on the screen.
	centerWindow();

	// Shows the console.
	GraphicConsole.getConsole().setVisible(true);
	
	// Handles System messages.
	GraphicConsole.getConsole();
	GraphicConsole.handleSystemMessages(true);
	
	// Arranges the components sizes.
	JComponent[] components = new javax.swing.JComponent[] { getAcceptButton(), getCancelButton()};
	// Hands both buttons to WorkbenchGUtilities.arrangeComponentsSize together.
	WorkbenchGUtilities.arrangeComponentsSize(components);
}
/**
 * This is triggered on press a key.
 */
public void keyPressed(KeyEvent e) {
}
/**
 * This is triggered on release a key.
 */
public void keyReleased(KeyEvent e1) {
	// Releasing Enter on a focused button does the same as clicking it, but here doAccept and
	// doCancel run without the Throwable guard of the connEtoC methods.
	if (e1.getSource() == getAcceptButton()) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER)
			doAccept();
	}

	if (e1.getSource() == getCancelButton()) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER)
			doCancel();
	}
}
/**
 * This is triggered on type a key.
 */
public void keyTyped(KeyEvent e) {
}
/**
 * Starts the application.
 * 
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		// Initializes the settings
		WorkbenchSettings.setDataSource("../dwide/dwide.ini", 1);
		// The language source is the IDE home setting, the platform file separator and the
		// language setting joined together. Home "/opt/ide" and language "en" give "/opt/ide/en";
		// a missing home setting becomes the text "null" through String.valueOf.
		WorkbenchLanguage.setDataSource(new StringBuffer(String.valueOf(WorkbenchSettings.getProperty(IDE_SETTINGS, HOME_DIR))).append(File.separator).append(WorkbenchSettings.getProperty(IDE_SETTINGS, LANGUAGE)).toString(), 1);		
		
		System.out.println (WorkbenchLanguage.getText(SECTION, "MSG_0"));

		// Loads the drivers of the database.
		WorkbenchGUtilities.loadDrivers();

		InstallRepository rw = null;
		Object rto = null;
		// Three arguments are taken as URL, user and password, in the order setConnectData
		// receives them, and the install runs without showing the dialog. The password also goes
		// into the field, because doAccept reads the test-connection password from there.
		if(args.length == 3){
			rw = new InstallRepository();
			rw.getRepository().setConnectData(args[0], args[1], args[2]);
			rw.getPassword().setText(args[2]);
			rw.doAccept();
		}else{
			// Otherwise the dialog is prefilled with the last used URL and user from the
			// Repository settings and an empty password. interactive makes doAccept use whatever
			// the user edits, and show blocks because the dialog is modal.
			rw = new InstallRepository(new DefaultRepository(WorkbenchSettings.getProperty("Repository","lastURL"), WorkbenchSettings.getProperty("Repository","lastUser"),""));
			rw.interactive = true;
			rw.show();
		}
		
		System.out.println("Press any key to exit");
		
		// After either path, releasing any key in the console flushes the settings, printing any
		// error, and then exits the JVM.
		GraphicConsole.getConsole().addKeyListener(new KeyAdapter(){
			public void keyReleased(KeyEvent e){
		        try {
		        	WorkbenchSettings.flush();
				} catch (WorkbenchException e1) {
					e1.printStackTrace();
				}
				System.exit(0);
				}			
		  }
		);

	} catch (java.lang.Throwable ivjExc) {
		// Processes the exception.
		ivjExc.printStackTrace(System.err);
	}
}
/** 
*	Sets the repository to use.
*	@param repository The repository to connect by default.
*/
public void setRepository(Repository repository) {
	this.repository = repository;
	// updateView puts the URL and user into their fields and leaves the password field as it is.
	updateView(this.repository.getURLpath(), this.repository.getCnnUser());
}
public void updateView(String url, String userName){
	getUserName().setText(userName);
	getURL().setText(url);
}


}
