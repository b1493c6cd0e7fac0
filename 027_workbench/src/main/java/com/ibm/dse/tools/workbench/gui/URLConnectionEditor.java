/*
 * A modal dialog that collects connection details for a URL: protocol, username, password, host,
 * port and file. Each component is created lazily by its getter and cached in its field, so every
 * getter returns the same instance once built. initialize() wires the components into an
 * absolute-layout content pane and localizes the texts through WorkbenchLanguage under SECTION.
 * Picking the local-file protocol disables the network fields. Accept, or Enter in any text field,
 * sets acceptedEdition and disposes the dialog, and Cancel clears it and disposes. After the modal
 * dialog returns, the caller reads accepted() and the value getters.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Editor for URL connection information including: username, password, port, host, protocol and file.
 */
public class URLConnectionEditor extends JDialog{

    private final static String COPYRIGHT =
        "Licensed Materials - Property of IBM 5648-D89 " +  //$NON-NLS-1$
        "(C) Copyright IBM Corp. 2000 All Rights Reserved. " +  //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or " +  //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp " + //$NON-NLS-1$
        ""; //$NON-NLS-1$
	/**
	 * Set to true by doAccept and to false by doCancel. Closing the window with its close box
	 * touches neither, so a fresh dialog closed that way reports false.
	 */
	private boolean acceptedEdition = false;
	/**
	 * Section name passed with every text key below to WorkbenchLanguage.getText, so all localized
	 * strings of this dialog come from one section.
	 */
	private final static String SECTION = "URL Connection Dialog";	//$NON-NLS-1$

	/**
	 * Keys looked up under SECTION. Each one replaces the English literal first set on the
	 * matching component, or the literal title.
	 */
	private final static String DETAILS_DIALOG_TITLE = "detailsDialogTitle";	//$NON-NLS-1$
	private final static String ACCEPT_BUTTON_TEXT = "acceptButtonText";	//$NON-NLS-1$
	private final static String CANCEL_BUTTON_TEXT = "cancelButtonText";	//$NON-NLS-1$
	private final static String USERNAME_LABEL_TEXT = "usernameLabelText";	//$NON-NLS-1$
	private final static String PASSWORD_LABEL_TEXT = "passwordLabelText";	//$NON-NLS-1$
	private final static String HOST_LABEL_TEXT = "hostLabelText";	//$NON-NLS-1$
	private final static String PORT_LABEL_TEXT = "portLabelText";	//$NON-NLS-1$
	private final static String FILE_LABEL_TEXT = "fileLabelText";	//$NON-NLS-1$
	private final static String PROTOCOL_LABEL_TEXT = "protocolLabelText";	//$NON-NLS-1$
	private final static String LOCAL_FILE_PROTOCOL_TEXT = "localFileProtocolText";	//$NON-NLS-1$
	/**
	 * Combo box indices. They must follow the order of the addItem calls in getJComboBoxProtocol,
	 * where index 0 is the localized local-file entry.
	 */
	public final static int LOCAL_FILE = 0;
	public final static int FILE_PROTOCOL = 1;
	public final static int HTTP_PROTOCOL = 2;
	public final static int FTP_PROTOCOL  = 3;
	
	/**
	 * Each component field stays null until its getter first runs. The getter then builds,
	 * configures and caches it.
	 */
	private WorkbenchJButton ivjJButtonAcceptDetails = null;
	private WorkbenchJButton ivjJButtonCancelDetails = null;
	private JComboBox ivjJComboBoxProtocol = null;
	private JPanel ivjJDialogContentPane = null;
	private JLabel ivjJLabelFile = null;
	private JLabel ivjJLabelHost = null;
	private JLabel ivjJLabelPassword = null;
	private JLabel ivjJLabelPort = null;
	private JLabel ivjJLabelProtocol = null;
	private JLabel ivjJLabelUsername = null;
	private JPanel ivjJPanelDetailsExitButtons = null;
	private FlowLayout ivjJPanelDetailsExitButtonsFlowLayout = null;
	private JTextField ivjJTextFieldFile = null;
	private JTextField ivjJTextFieldHost = null;
	private JPasswordField ivjJTextFieldPassword = null;
	private JTextField ivjJTextFieldPort = null;
	private JTextField ivjJTextFieldUsername = null;

	/**
	 * One listener shared by the Accept and Cancel buttons. initConnections registers it, and it
	 * routes events by their source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	
/**
 * Creates a new URLConnectionEditor.
 */
public URLConnectionEditor() {
	super();
	// Each constructor lets JDialog set owner, title or modality first, then builds the content
	// through initialize().
	initialize();
	}
/**
 * Creates a new URLConnectionEditor.
 *
 * @param java.awt.Dialog owner
 */
public URLConnectionEditor(java.awt.Dialog owner) {
	super(owner);
	initialize();
	}
/**
 * Creates a new URLConnectionEditor.
 *
 * @param java.awt.Dialog owner
 * @param java.lang.String title
 */
public URLConnectionEditor(java.awt.Dialog owner, java.lang.String title) {
	// initialize() later sets its own titles, so the title passed here is replaced by the
	// localized one.
	super(owner, title);
	initialize();
	}
/**
 * Creates a new URLConnectionEditor.
 *
 * @param java.awt.Dialog owner
 * @param java.lang.String title
 * @param boolean modal
 */
public URLConnectionEditor(java.awt.Dialog owner, java.lang.String title, boolean modal) {
	// initialize() calls setModal(true) afterwards, so the dialog ends up modal whatever value is
	// passed here.
	super(owner, title, modal);
	initialize();
	}
/**
 * Creates a new URLConnectionEditor.
 *
 * @param java.awt.Dialog owner
 * @param boolean modal
 */
public URLConnectionEditor(java.awt.Dialog owner, boolean modal) {
	super(owner, modal);
	initialize();
	}
/**
 * Creates a new URLConnectionEditor.
 *
 * @param java.awt.Frame owner
 */
public URLConnectionEditor(java.awt.Frame owner) {
	super(owner);
	initialize();
	}
/**
 * Creates a new URLConnectionEditor.
 *
 * @param java.awt.Frame owner
 * @param java.lang.String title
 */
public URLConnectionEditor(java.awt.Frame owner, java.lang.String title) {
	super(owner, title);
	initialize();
	}
/**
 * Creates a new URLConnectionEditor.
 *
 * @param java.awt.Frame owner
 * @param java.lang.String title
 * @param boolean modal
 */
public URLConnectionEditor(java.awt.Frame owner, java.lang.String title, boolean modal) {
	super(owner, title, modal);
	initialize();
	}
/**
 * Creates a new URLConnectionEditor.
 *
 * @param java.awt.Frame owner
 * @param boolean modal
 */
public URLConnectionEditor(java.awt.Frame owner, boolean modal) {
	super(owner, modal);
	initialize();
	}

private static void noOp() {
}

/**
 * Determines wether the user accepted the edition
 */
public boolean accepted() {
	// Meaningful after the modal dialog has closed; true only if the last action was Accept or
	// Enter in a text field.
	return acceptedEdition;
	}
/**
 * Centers the window in the middle of the screen
 */
private void centerWindow() {
	// Needs the final size, so it runs after setSize. For example, a 1280x1024 screen and the
	// 490x254 dialog give the location (395, 385).
	setLocation(
		(getToolkit().getScreenSize().getSize().width - getSize().width) / 2,
		(getToolkit().getScreenSize().getSize().height - getSize().height) / 2
	);
	}
/**
 * Runs doAccept and sends any Throwable to handleException, so it is printed instead of escaping
 * into the event dispatch thread.
 */
private void connEtoC1(ActionEvent arg1) {
	try {
		this.doAccept();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC2(ActionEvent arg1) {
	try {
		this.doCancel();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Closes the dialog for Cancel. The handler calls it before connEtoC2, so the window is disposed
 * before the flag is reset.
 */
private void connEtoM1(ActionEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Shared by the Accept button (through connEtoC1) and by Enter in each text field. It records
 * acceptance, moves focus to the first field relevant to the protocol, then disposes the dialog.
 */
private void doAccept() {
	acceptedEdition = true;
	// Same field choice as ActivationFocusListener: the file field for LOCAL_FILE, the username
	// field for any other index.
	switch (this.getProtocol()) {
		case URLConnectionEditor.LOCAL_FILE : 
			this.getJTextFieldFile().requestFocus();
			break;
		default:
			this.getJTextFieldUsername().requestFocus();
			break;
	}	
	this.dispose();
}
private void doCancel() {
	// Only resets the flag. connEtoM1 disposes the dialog for Cancel.
	acceptedEdition = false;
	}
/**
 * Gets the filename
 */
public String getFilename() {
	// Leading and trailing blanks are removed, so "  a.xml " yields "a.xml". getHost and
	// getUsername trim the same way.
	return getJTextFieldFile().getText().trim();
	}
/**
 * Gets the host
 */
public java.lang.String getHost() {
	return getJTextFieldHost().getText().trim();
	}
/**
 * Gets the JButtonAcceptDetails
 */
private WorkbenchJButton getJButtonAcceptDetails() {
	// Lazy creation. If configuration throws, the error is printed, and the partly configured
	// button stays cached and is still returned.
	if (ivjJButtonAcceptDetails == null) {
		try {
			ivjJButtonAcceptDetails = new WorkbenchJButton();
			ivjJButtonAcceptDetails.setName("JButtonAcceptDetails");
			ivjJButtonAcceptDetails.setText("Accept");
			ivjJButtonAcceptDetails.setFocusPainted(false);
			// Mouse clicks on the button do not take focus from the text fields.
			ivjJButtonAcceptDetails.setRequestFocusEnabled(false);
			// Overrides the "Accept" literal above with the localized caption.
			ivjJButtonAcceptDetails.setText(WorkbenchLanguage.getText(
			URLConnectionEditor.SECTION, URLConnectionEditor.ACCEPT_BUTTON_TEXT));					
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButtonAcceptDetails;
}
/**
 * Gets the JButtonCancelDetails
 */
private WorkbenchJButton getJButtonCancelDetails() {
	if (ivjJButtonCancelDetails == null) {
		try {
			ivjJButtonCancelDetails = new WorkbenchJButton();
			ivjJButtonCancelDetails.setName("JButtonCancelDetails");
			ivjJButtonCancelDetails.setText("Cancel");
			ivjJButtonCancelDetails.setFocusPainted(false);
			ivjJButtonCancelDetails.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			ivjJButtonCancelDetails.setRequestFocusEnabled(false);
			ivjJButtonCancelDetails.setText(WorkbenchLanguage.getText(
			URLConnectionEditor.SECTION, URLConnectionEditor.CANCEL_BUTTON_TEXT));			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButtonCancelDetails;
}
/**
 * Gets the JComboBoxProtocol
 */
final JComboBox getJComboBoxProtocol() {
	// Holds the protocol selection. Its selected index is the value getProtocol returns and
	// setProtocol sets.
	if (ivjJComboBoxProtocol == null) {
		try {
			ivjJComboBoxProtocol = new JComboBox();
			ivjJComboBoxProtocol.setName("JComboBoxProtocol");
			ivjJComboBoxProtocol.setBounds(124, 137, 100, 21);
			// Items are added in the index order of LOCAL_FILE, FILE_PROTOCOL, HTTP_PROTOCOL and
			// FTP_PROTOCOL. They are added before the listener is attached, so adding them runs no
			// enabling logic.
			ivjJComboBoxProtocol.addItem(WorkbenchLanguage.getText(URLConnectionEditor.SECTION, LOCAL_FILE_PROTOCOL_TEXT));			
			ivjJComboBoxProtocol.addItem("File");			
			ivjJComboBoxProtocol.addItem("Http");			
			ivjJComboBoxProtocol.addItem("Ftp");			
			ivjJComboBoxProtocol.addActionListener(
			new ActionListener () {
				public void actionPerformed(ActionEvent e) {
					// First re-enables every field, so switching away from local file restores
					// them. Index 0 then disables username, password, host and port, leaving only
					// the file field. Indices 1 to 3 leave all five enabled.
					getJTextFieldUsername().setEnabled(true);
					getJTextFieldPassword().setEnabled(true);
					getJTextFieldHost().setEnabled(true);
					getJTextFieldPort().setEnabled(true);	
					getJTextFieldFile().setEnabled(true);
					switch (getJComboBoxProtocol().getSelectedIndex()) {
						case  URLConnectionEditor.LOCAL_FILE: 
							getJTextFieldUsername().setEnabled(false);
							getJTextFieldPassword().setEnabled(false);
							getJTextFieldHost().setEnabled(false);
							getJTextFieldPort().setEnabled(false);
							break;
					
					}
				}
			}
			);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJComboBoxProtocol;
}
/**
 * Gets the JDialogContentPane
 */
private JPanel getJDialogContentPane() {
	// The pane is stored in the field before the nested getJDialogContentPane() calls below, so
	// those calls return it instead of recursing.
	if (ivjJDialogContentPane == null) {
		try {
			ivjJDialogContentPane = new JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			// No layout manager, so each child keeps the pixel bounds set in its own getter.
			ivjJDialogContentPane.setLayout(null);
			// With a null layout the name passed as constraint is not used for placement.
			getJDialogContentPane().add(getJTextFieldUsername(),  getJTextFieldUsername().getName());
			getJDialogContentPane().add(getJLabelUsername(),  getJLabelUsername().getName());
			getJDialogContentPane().add(getJLabelPassword(),  getJLabelPassword().getName());
			getJDialogContentPane().add(getJTextFieldPassword(),  getJTextFieldPassword().getName());
			getJDialogContentPane().add(getJLabelHost(),  getJLabelHost().getName());
			getJDialogContentPane().add(getJTextFieldHost(),  getJTextFieldHost().getName());
			getJDialogContentPane().add(getJTextFieldPort(),  getJTextFieldPort().getName());
			getJDialogContentPane().add(getJLabelPort(),  getJLabelPort().getName());
			getJDialogContentPane().add(getJTextFieldFile(),  getJTextFieldFile().getName());
			getJDialogContentPane().add(getJLabelFile(),  getJLabelFile().getName());
			getJDialogContentPane().add(getJLabelProtocol(),  getJLabelProtocol().getName());
			getJDialogContentPane().add(getJComboBoxProtocol(),  getJComboBoxProtocol().getName());
			getJDialogContentPane().add(getJPanelDetailsExitButtons(),  getJPanelDetailsExitButtons().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJDialogContentPane;
}
/**
 * Gets the JLabelFile
 */
private JLabel getJLabelFile() {
	if (ivjJLabelFile == null) {
		try {
			ivjJLabelFile = new JLabel();
			ivjJLabelFile.setName("JLabelFile");
			ivjJLabelFile.setText("File");
			// Alignment 4 is SwingConstants.RIGHT. The label ends at x=119 (9+110), so its text
			// sits against the field that starts at x=124.
			ivjJLabelFile.setBounds(9, 116, 110, 17);
			ivjJLabelFile.setHorizontalAlignment(4);
			ivjJLabelFile.setRequestFocusEnabled(false);
			ivjJLabelFile.setText(WorkbenchLanguage.getText(
				URLConnectionEditor.SECTION, URLConnectionEditor.FILE_LABEL_TEXT));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelFile;
}
/**
 * Gets the JLabelHost
 */
private JLabel getJLabelHost() {
	if (ivjJLabelHost == null) {
		try {
			ivjJLabelHost = new JLabel();
			ivjJLabelHost.setName("JLabelHost");
			ivjJLabelHost.setText("Host");
			ivjJLabelHost.setBounds(6, 88, 113, 17);
			ivjJLabelHost.setHorizontalAlignment(4);
			ivjJLabelHost.setRequestFocusEnabled(false);
			ivjJLabelHost.setText(WorkbenchLanguage.getText(
						URLConnectionEditor.SECTION, URLConnectionEditor.HOST_LABEL_TEXT));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelHost;
}
/**
 * Gets the JLabelPassword
 */
private JLabel getJLabelPassword() {
	if (ivjJLabelPassword == null) {
		try {
			ivjJLabelPassword = new JLabel();
			ivjJLabelPassword.setName("JLabelPassword");
			ivjJLabelPassword.setText("Password");
			ivjJLabelPassword.setBounds(9, 62, 110, 17);
			ivjJLabelPassword.setHorizontalAlignment(4);
			ivjJLabelPassword.setRequestFocusEnabled(false);
			ivjJLabelPassword.setText(WorkbenchLanguage.getText(
				URLConnectionEditor.SECTION, URLConnectionEditor.PASSWORD_LABEL_TEXT));			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelPassword;
}
/**
 * Gets the JLabelPort
 */
private JLabel getJLabelPort() {
	if (ivjJLabelPort == null) {
		try {
			ivjJLabelPort = new JLabel();
			ivjJLabelPort.setName("JLabelPort");
			ivjJLabelPort.setText("Port");
			// Spans x 323 to 373, just left of the port field at x=375 on the host row.
			ivjJLabelPort.setBounds(323, 85, 50, 21);
			ivjJLabelPort.setHorizontalAlignment(4);
			ivjJLabelPort.setRequestFocusEnabled(false);
			ivjJLabelPort.setText(WorkbenchLanguage.getText(
				URLConnectionEditor.SECTION, URLConnectionEditor.PORT_LABEL_TEXT));					
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelPort;
}
/**
 * Gets the JLabelProtocol
 */
private JLabel getJLabelProtocol() {
	if (ivjJLabelProtocol == null) {
		try {
			ivjJLabelProtocol = new JLabel();
			ivjJLabelProtocol.setName("JLabelProtocol");
			ivjJLabelProtocol.setText("Protocol");
			ivjJLabelProtocol.setBounds(13, 140, 106, 17);
			ivjJLabelProtocol.setHorizontalAlignment(4);
			ivjJLabelProtocol.setRequestFocusEnabled(false);
			ivjJLabelProtocol.setText(WorkbenchLanguage.getText(
				URLConnectionEditor.SECTION, URLConnectionEditor.PROTOCOL_LABEL_TEXT));									
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelProtocol;
}
/**
 * Gets the JLabelUsername
 */
private JLabel getJLabelUsername() {
	if (ivjJLabelUsername == null) {
		try {
			ivjJLabelUsername = new JLabel();
			ivjJLabelUsername.setName("JLabelUsername");
			ivjJLabelUsername.setText("Username");
			ivjJLabelUsername.setBounds(12, 34, 107, 17);
			ivjJLabelUsername.setHorizontalAlignment(4);
			ivjJLabelUsername.setRequestFocusEnabled(false);
			// Horizontal text position 4 is also SwingConstants.RIGHT.
			ivjJLabelUsername.setHorizontalTextPosition(4);
			ivjJLabelUsername.setText(WorkbenchLanguage.getText(
			URLConnectionEditor.SECTION, URLConnectionEditor.USERNAME_LABEL_TEXT));					
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelUsername;
}
/**
 * Gets the JPanelDetailsExitButtons
 */
private JPanel getJPanelDetailsExitButtons() {
	if (ivjJPanelDetailsExitButtons == null) {
		try {
			ivjJPanelDetailsExitButtons = new JPanel();
			ivjJPanelDetailsExitButtons.setName("JPanelDetailsExitButtons");
			ivjJPanelDetailsExitButtons.setLayout(getJPanelDetailsExitButtonsFlowLayout());
			// The buttons are placed by the FlowLayout inside this panel, which sits below the
			// protocol row (y=178) across most of the 490-pixel-wide dialog.
			ivjJPanelDetailsExitButtons.setBounds(42, 178, 435, 45);
			getJPanelDetailsExitButtons().add(getJButtonAcceptDetails(),  getJButtonAcceptDetails().getName());
			getJPanelDetailsExitButtons().add(getJButtonCancelDetails(),  getJButtonCancelDetails().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelDetailsExitButtons;
}
/**
 * Gets the JPanelDetailsExitButtonsFlowLayout
 */
private FlowLayout getJPanelDetailsExitButtonsFlowLayout() {
	// Builds a new FlowLayout on every call. The panel getter calls it once.
	java.awt.FlowLayout ivjJPanelDetailsExitButtonsFlowLayout = null;
	try {
			ivjJPanelDetailsExitButtonsFlowLayout = new FlowLayout();
			// Right alignment keeps Accept and Cancel together at the panel's right edge.
			ivjJPanelDetailsExitButtonsFlowLayout.setAlignment(FlowLayout.RIGHT);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjJPanelDetailsExitButtonsFlowLayout;
}
/**
 * Gets the JTextFieldFile
 */
final JTextField getJTextFieldFile() {
	if (ivjJTextFieldFile == null) {
		try {
			ivjJTextFieldFile = new JTextField();
			ivjJTextFieldFile.setName("JTextFieldFile");
			ivjJTextFieldFile.setBounds(124, 111, 271, 21);
			// Enter in the field accepts the dialog. It calls doAccept directly, without the
			// Throwable catch used by the Accept button path. The host, password, port and
			// username fields do the same.
			ivjJTextFieldFile.addActionListener(
			new java.awt.event.ActionListener () {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					doAccept();					
				}
			}
			);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextFieldFile;
}
/**
 * Gets the JTextFieldHost
 */
private JTextField getJTextFieldHost() {
	if (ivjJTextFieldHost == null) {
		try {
			ivjJTextFieldHost = new JTextField();
			ivjJTextFieldHost.setName("JTextFieldHost");
			ivjJTextFieldHost.setBounds(124, 85, 200, 21);
			ivjJTextFieldHost.addActionListener(
			new java.awt.event.ActionListener () {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					doAccept();
				}
			}
			);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextFieldHost;
}
/**
 * Gets the JTextFieldPassword
 */
private JPasswordField getJTextFieldPassword() {
	if (ivjJTextFieldPassword == null) {
		try {
			ivjJTextFieldPassword = new JPasswordField();
			ivjJTextFieldPassword.setName("JTextFieldPassword");
			ivjJTextFieldPassword.setBounds(124, 59, 122, 21);
			ivjJTextFieldPassword.addActionListener(
			new java.awt.event.ActionListener () {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					doAccept();
				}
			}
			);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextFieldPassword;
}
/**
 * Gets the JTextFieldPort
 */
private JTextField getJTextFieldPort() {
	if (ivjJTextFieldPort == null) {
		try {
			ivjJTextFieldPort = new JTextField();
			ivjJTextFieldPort.setName("JTextFieldPort");
			ivjJTextFieldPort.setBounds(375, 85, 68, 21);
			ivjJTextFieldPort.addActionListener(
			new java.awt.event.ActionListener () {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					doAccept();
				}
			}
			);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextFieldPort;
}
/**
 * Gets the JTextFieldUsername
 */
final JTextField getJTextFieldUsername() {
	if (ivjJTextFieldUsername == null) {
		try {
			ivjJTextFieldUsername = new JTextField();
			ivjJTextFieldUsername.setName("JTextFieldUsername");
			ivjJTextFieldUsername.setBounds(124, 32, 121, 21);
			ivjJTextFieldUsername.addActionListener(
			new java.awt.event.ActionListener () {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					doAccept();					
				}
			}
			);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextFieldUsername;
}
/**
 * Gets the password
 */
public char[] getPassword() {
	// Returns the password as a char array, not as a String like the other getters.
	return  getJTextFieldPassword().getPassword();
	}
/**
 * Gets the port
 */
public int getPort() {
	// An empty or blank field gives 0. Otherwise the trimmed text is parsed, so " 8080 " gives
	// 8080, and text such as "80a" throws NumberFormatException to the caller.
	if (!getJTextFieldPort().getText().trim().equals("")) //$NON-NLS-1$
		return new java.lang.Integer(getJTextFieldPort().getText().trim()).intValue();
	else
		return 0;
	}
/**
 * Gets the protocol
 */
public int getProtocol() {
	// Index into the combo box, matching the protocol constants, or -1 when nothing is selected.
	return getJComboBoxProtocol().getSelectedIndex();
	}
/**
 * Gets the username
 */
public java.lang.String getUsername() {
	return getJTextFieldUsername().getText().trim();
	}
/**
 * Reports an exception on the standard error stream
 */
private void handleException(Throwable exception) {
	// Every guarded block in this class reports here. The error is printed and execution
	// continues.
	System.err.println("URLConnectionEditor: " + exception.getMessage()); //$NON-NLS-1$
	exception.printStackTrace(System.err);
	}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	// Both buttons share one handler instance, which tells them apart by event source.
	getJButtonAcceptDetails().addActionListener(ivjEventHandler);
	getJButtonCancelDetails().addActionListener(ivjEventHandler);
	}
/**
 * Initializes the class.
 */
private void initialize() {
	try {
		// If any step in this try block throws, the remaining steps are skipped. Centering, title
		// localization, the window listener and button sizing below still run.
		setName("URLConnectionEditor");
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setResizable(false);
		setSize(490, 254);
		// Forces modality, so code that calls setVisible(true) blocks until the dialog is
		// disposed.
		setModal(true);
		setTitle("URL Connection Editor");
		setContentPane(getJDialogContentPane());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Uses the 490x254 size set above.
	centerWindow();

		// Replaces the literal title and any title passed to a constructor with the localized one.
		setTitle(WorkbenchLanguage.getText(
			URLConnectionEditor.SECTION, URLConnectionEditor.DETAILS_DIALOG_TITLE));	
	// On each activation this listener puts focus on the file field for LOCAL_FILE, or on the
	// username field otherwise.
	addWindowListener(
	new ActivationFocusListener(this)
	
	);
	// Called after both buttons have received their localized captions.
	WorkbenchGUtilities.arrangeComponentsSize(
		new JComponent[] {
		getJButtonAcceptDetails(),
		getJButtonCancelDetails()
		}
		);
	}
/**
 * Sets the filename
 */
public void setFilename(java.lang.String filename) {
	getJTextFieldFile().setText(filename);
	}
/**
 * Sets the host
 */
public void setHost(java.lang.String host) {
	getJTextFieldHost().setText(host);
	}
/**
 * Sets the port
 */
public void setPort(int port) {
	// -1 leaves the field empty, which getPort reads back as 0. Any other value, such as 21, is
	// shown as its decimal text "21".
	if (port != -1)		
		getJTextFieldPort().setText(port + "");  //$NON-NLS-1$
	else 
		getJTextFieldPort().setText(""); //$NON-NLS-1$
	}
/**
 * Sets the protocol
 */
public void setProtocol(int index) {
	// JComboBox rejects indices below -1 or not less than the item count (4 here) with
	// IllegalArgumentException. -1 clears the selection.
	getJComboBoxProtocol().setSelectedIndex(index);
	}
/**
 * Sets the protocol
 */
public void setProtocol(java.lang.String protocol) {
	// Exact, case-sensitive match against the lowercase names and the localized local-file text.
	// Anything else, such as "https" or "HTTP", selects HTTP_PROTOCOL, and a null argument throws
	// NullPointerException. Selecting a protocol fires the combo box listener, which updates which
	// fields are enabled.
	if (protocol.equals("http")) //$NON-NLS-1$
		this.setProtocol(URLConnectionEditor.HTTP_PROTOCOL);		
	else if (protocol.equals("ftp")) //$NON-NLS-1$
		this.setProtocol(URLConnectionEditor.FTP_PROTOCOL);
	else if (protocol.equals("file")) //$NON-NLS-1$
		this.setProtocol(URLConnectionEditor.FILE_PROTOCOL);
	else if (protocol.equals(WorkbenchLanguage.getText(URLConnectionEditor.SECTION, LOCAL_FILE_PROTOCOL_TEXT)))		
		this.setProtocol(URLConnectionEditor.LOCAL_FILE);
	else 
		this.setProtocol(URLConnectionEditor.HTTP_PROTOCOL);
	}
/**
 * Sets the username
 */
public void setUsername(java.lang.String username) {
	getJTextFieldUsername().setText(username);
	}
/**
 * Routes button events by source. The checks are independent ifs, so a Cancel event matches two of
 * them and runs connEtoM1 and then connEtoC2, disposing first and then clearing the acceptance
 * flag.
 */
class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == URLConnectionEditor.this.getJButtonAcceptDetails()) 
				connEtoC1(e);
			if (e.getSource() == URLConnectionEditor.this.getJButtonCancelDetails()) 
				connEtoM1(e);
			if (e.getSource() == URLConnectionEditor.this.getJButtonCancelDetails()) 
				connEtoC2(e);
		};
	};
}
