/*
 * A modal dialog that collects a user name, password and URL and connects a Repository with them.
 * The repository is either the one handed to the constructor or setRepository, whose URL and user
 * prefill the fields, or a new Workspace built from the fields when none was given. Button clicks
 * and Enter in any text field reach IvjEventHandler, which routes them through the connEtoC
 * wrappers to doAccept, doCancel or checkToAccept, while Enter released on a focused button goes
 * through keyReleased. Because the dialog is modal, a caller's setVisible(true) returns after
 * dispose, and the caller then reads accepted() and getRepository() or getResult(). Components are
 * created lazily by their getters and cached in the ivj fields, so every lookup returns the same
 * instance.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.Workspace;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;

	/**
	 * Base dialog for managing the connection with repository and key submission for
	 * extenders.<br>
	 * For doing that a concrete implementation can just let to this dialog the job
	 * or re-write some aspects of the look and feel and general connect procedure.
	 */
public class ConnectDialog extends JDialog implements DialogResult, java.awt.event.KeyListener {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of IBM "
			+ "5648-D89 "
			+ "(C) Copyright IBM Corp. 2000 All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with IBM Corp ";

	/**
	 * Section name passed to every WorkbenchLanguage.getText call; the constants below are the
	 * keys looked up inside that section.
	 */
	private static final String SECTION = "Connect Dialog";
	private static final String TITLE = "title";
	private static final String TITLE_WORKSPACE = "titleWorkspace";
	private static final String TITLE_REPOSITORY = "titleRepository";
	private static final String USER_LABEL_TEXT = "userLabelText";
	private static final String PWD_LABEL_TEXT = "pwdLabelText";
	private static final String URL_LABEL_TEXT = "URLLabelText";
	private static final String ERROR_TITLE = "errorTitle";
	private static final String ACCEPT_BUTTON_TEXT = "acceptButtonText";
	private static final String CANCEL_BUTTON_TEXT = "cancelButtonText";

	private JButton ivjAcceptButton = null;
	private JButton ivjCancelButton = null;
	private JLabel ivjNameLabel = null;
	private JLabel ivjPasswordLabel = null;
	private JTextField ivjUserName = null;
	private JPasswordField ivjPassword = null;
	/**
	 * Null until the constructor or setRepository supplies one, or until doAccept creates a
	 * Workspace; doAccept checks it to choose between creating a new repository and reconnecting
	 * the existing one.
	 */
	protected Repository repository;
	private JPanel ivjConnectDialogContentPane1 = null;
	private JTextField ivjURL = null;
	private JLabel ivjURLLabel = null;
	private JPanel ivjJPanelButtons = null;
	private FlowLayout ivjJPanelButtonsFlowLayout = null;
	private JPanel ivjJPanelFields = null;
	/**
	 * Becomes true only after repository.connect() returns without an exception in doAccept;
	 * doCancel sets it back to false.
	 */
	protected boolean accepted = false;
	private BorderLayout ivjConnectDialogContentPane1BorderLayout = null;
	//Diferentes Listener's
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private JSeparator ivjJSeparator1 = null;

	/**
	 * Leaves repository null, so initialize sets the generic localized title and doAccept will
	 * build a new Workspace from the fields.
	 */
	public ConnectDialog() {
		super();
		initialize();
	}

	/**
	 * Creates the dialog for connecting the given repository.
	 * @param repository The repository to connect.
	 */
	public ConnectDialog(Repository repository) {
		super();
		// Runs before initialize so the user and URL fields already hold text when getJPanelFields
		// checks the user name, and so the repository-specific title set here is not replaced,
		// since initialize only sets a title while repository is null.
		setRepository(repository);
		initialize();
	}

	/**
	 * Empty marker method, never called.
	 */
	private static void unusedMarker() {
	}

	/**
	 * Returns whether the dialog was accepted and the repository connected.
	 */
	public boolean accepted() {
		return accepted;
	}

	/**
	 * Centers using the current dialog size, so it must run after setSize; for example, a
	 * 1280x1024 screen and the 428x265 dialog give (1280-428)/2 = 426 and (1024-265)/2 = 379 after
	 * integer division.
	 */
	private void centerWindow() {
		this.setLocation(
			(getToolkit().getScreenSize().getSize().width - getSize().width) / 2,
			(getToolkit().getScreenSize().getSize().height - getSize().height) / 2);
	}

	/**
	 * Base method for detection of connect request.
	 */
	protected void checkToAccept() {
		// Enter in a field connects only when all three are filled; user name and URL are trimmed
		// first, but the password is only checked for length, so a password made only of spaces
		// still passes. Otherwise the key press does nothing.
		if (ivjUserName.getText().trim().length() != 0
			&& ivjURL.getText().trim().length() != 0
			&& ivjPassword.getPassword().length != 0) {
			//do the connect operation
			doAccept();
		}
	}
	/**
	 * connEtoC1:  (AcceptButton.action.actionPerformed(java.awt.event.ActionEvent) --> ConnectDialog.doAccept()V)
	 */
	private void connEtoC1() {
		// Each connEtoC wrapper catches any Throwable and hands it to handleException, so nothing
		// thrown by the target method propagates back into the event dispatch.
		try {
			this.doAccept();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC2:  (CancelButton.action.actionPerformed(java.awt.event.ActionEvent) --> ConnectDialog.doCancel()V)
	 */
	private void connEtoC2() {
		try {
			this.doCancel();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC3:  (UserName.action.actionPerformed(java.awt.event.ActionEvent) --> ConnectDialog.checkToAccept()V)
	 */
	private void connEtoC3(java.awt.event.ActionEvent event) {
		try {
			checkToAccept();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC4:  (Password.action.actionPerformed(java.awt.event.ActionEvent) --> ConnectDialog.checkToAccept()V)
	 */
	private void connEtoC4(java.awt.event.ActionEvent event) {
		try {
			checkToAccept();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC5:  (URL.action.actionPerformed(java.awt.event.ActionEvent) --> ConnectDialog.checkToAccept()V)
	 */
	private void connEtoC5(java.awt.event.ActionEvent event) {
		try {
			checkToAccept();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Base method for the accept operation. By default connect to the repository.
	 * Nevertheless subclasses can override this behaviour.
	 */
	public void doAccept() {
		try {
			// The wait cursor is reset at the end of the method whether the connect succeeded or
			// failed, because the catch below does not rethrow.
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// With no repository the fields are used to create a Workspace; with an existing
			// repository its connect data is replaced instead.
			if (repository == null) {
				repository =
					new Workspace(
						getURL().getText(),
						getUserName().getText(),
						new String(getPassword().getPassword()));
			} else {
				// An open connection is dropped before the new URL, user and password are stored,
				// so the following connect uses the new values.
				if (repository.getConnection() != null)
					repository.disconnect();
				repository.setConnectData(
					getURL().getText(),
					getUserName().getText(),
					new String(getPassword().getPassword()));
			}
			// If connect throws, accepted and the dialog are left as they were and control jumps
			// to the error message, so the user can correct the fields and retry.
			repository.connect();
			accepted = true;
			dispose();
		} catch (Exception exception) {
			// Shows the exception's own message under a localized error title; the dialog stays
			// open behind it.
			JOptionPane.showMessageDialog(
				this,
				exception.getMessage(),
				WorkbenchLanguage.getText(SECTION, ERROR_TITLE),
				JOptionPane.ERROR_MESSAGE);
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Method for any operation that needs to do when the user press the cancel or close the dialog.
	 */
	public void doCancel() {
		// Called both by the Cancel button and by Enter on it; the caller sees accepted() as false
		// after the modal dialog returns.
		accepted = false;
		dispose();
	}
	/**
	 * getAcceptButton
	 */
	private JButton getAcceptButton() {
		// Lazy getter pattern used by every component here: build once, cache in the field, and
		// report any failure through handleException, in which case the field may be left null.
		if (ivjAcceptButton == null) {
			try {
				ivjAcceptButton = new javax.swing.JButton();
				ivjAcceptButton.setName("AcceptButton");
				ivjAcceptButton.setText("Accept");
				ivjAcceptButton.setActionCommand("Accept");
				// The literal text and action command set above are placeholders; this localized
				// text is what the button finally shows.
				ivjAcceptButton.setText(WorkbenchLanguage.getText(SECTION, ACCEPT_BUTTON_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAcceptButton;
	}
	/**
	 * getCancelButton
	 */
	private JButton getCancelButton() {
		if (ivjCancelButton == null) {
			try {
				ivjCancelButton = new javax.swing.JButton();
				ivjCancelButton.setName("CancelButton");
				ivjCancelButton.setText("Cancel");
				ivjCancelButton.setActionCommand("Cancel");
				ivjCancelButton.setMinimumSize(new Dimension(80, 27));
				ivjCancelButton.setText(WorkbenchLanguage.getText(SECTION, CANCEL_BUTTON_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCancelButton;
	}

	/**
	 * Content pane layout: the fields panel goes north, the separator in the center and the button
	 * row south.
	 */
	private JPanel getConnectDialogContentPane1() {
		if (ivjConnectDialogContentPane1 == null) {
			try {
				ivjConnectDialogContentPane1 = new javax.swing.JPanel();
				ivjConnectDialogContentPane1.setName("ConnectDialogContentPane1");
				ivjConnectDialogContentPane1.setLayout(getConnectDialogContentPane1BorderLayout());
				ivjConnectDialogContentPane1.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
				ivjConnectDialogContentPane1.setMinimumSize(new Dimension(0, 0));
				ivjConnectDialogContentPane1.setBounds(0, 0, 0, 0);
				// The field is already assigned at this point, so these nested calls to the getter
				// return the same panel instead of building another one.
				getConnectDialogContentPane1().add(getJPanelFields(), "North");
				getConnectDialogContentPane1().add(getJPanelButtons(), "South");
				getConnectDialogContentPane1().add(getJSeparator1(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjConnectDialogContentPane1;
	}
	/**
	 * getConnectDialogContentPane1BorderLayout
	 */
	private java.awt.BorderLayout getConnectDialogContentPane1BorderLayout() {
		// The local variable has the same name as the field, so the field is not assigned here and
		// each call returns a new layout object.
		java.awt.BorderLayout ivjConnectDialogContentPane1BorderLayout = null;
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
	 * getJPanelButtons
	 */
	private JPanel getJPanelButtons() {
		if (ivjJPanelButtons == null) {
			try {
				ivjJPanelButtons = new javax.swing.JPanel();
				ivjJPanelButtons.setName("JPanelButtons");
				ivjJPanelButtons.setLayout(getJPanelButtonsFlowLayout());
				ivjJPanelButtons.setMinimumSize(new Dimension(208, 47));
				getJPanelButtons().add(getAcceptButton(), getAcceptButton().getName());
				getJPanelButtons().add(getCancelButton(), getCancelButton().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelButtons;
	}
	/**
	 * getJPanelButtonsFlowLayout
	 */
	private FlowLayout getJPanelButtonsFlowLayout() {
		FlowLayout ivjJPanelButtonsFlowLayout = null;
		try {
			/* Create part */
			ivjJPanelButtonsFlowLayout = new FlowLayout();
			// Buttons are right-aligned with 10 pixels between them and 5 pixels above and below.
			ivjJPanelButtonsFlowLayout.setAlignment(FlowLayout.RIGHT);
			ivjJPanelButtonsFlowLayout.setVgap(5);
			ivjJPanelButtonsFlowLayout.setHgap(10);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
		return ivjJPanelButtonsFlowLayout;
	}
	/**
	 * getJPanelFields
	 */
	private JPanel getJPanelFields() {
		if (ivjJPanelFields == null) {
			try {
				ivjJPanelFields = new javax.swing.JPanel();
				ivjJPanelFields.setName("JPanelFields");
				// Labels sit in column 0, anchored east with a 50-pixel left inset; the text
				// fields sit in column 1, fill horizontally, and have weightx 1.0 so they absorb
				// any extra width, with a 50-pixel right inset.
				ivjJPanelFields.setPreferredSize(new Dimension(175, 195));
				ivjJPanelFields.setLayout(new java.awt.GridBagLayout());
				ivjJPanelFields.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
				ivjJPanelFields.setMinimumSize(new Dimension(175, 93));
				java.awt.GridBagConstraints constraintsNameLabel =
					new java.awt.GridBagConstraints();
				constraintsNameLabel.gridx = 0;
				constraintsNameLabel.gridy = 0;
				constraintsNameLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsNameLabel.insets = new java.awt.Insets(5, 50, 5, 0);
				getJPanelFields().add(getNameLabel(), constraintsNameLabel);
				java.awt.GridBagConstraints constraintsPasswordLabel =
					new java.awt.GridBagConstraints();
				constraintsPasswordLabel.gridx = 0;
				constraintsPasswordLabel.gridy = 1;
				constraintsPasswordLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsPasswordLabel.insets = new java.awt.Insets(5, 50, 5, 0);
				getJPanelFields().add(getPasswordLabel(), constraintsPasswordLabel);
				java.awt.GridBagConstraints constraintsURLLabel =
					new java.awt.GridBagConstraints();
				constraintsURLLabel.gridx = 0;
				constraintsURLLabel.gridy = 2;
				constraintsURLLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsURLLabel.insets = new java.awt.Insets(5, 50, 5, 0);
				getJPanelFields().add(getURLLabel(), constraintsURLLabel);
				// Both branches put the same three fields in the same grid cells; they differ only
				// in the order the fields are added to the panel, with the password added first
				// when a user name was already filled in by setRepository.
				if (getUserName().getText().length() > 0) {
					java.awt.GridBagConstraints constraintsPassword =
						new java.awt.GridBagConstraints();
					constraintsPassword.gridx = 1;
					constraintsPassword.gridy = 1;
					constraintsPassword.fill = java.awt.GridBagConstraints.HORIZONTAL;
					constraintsPassword.weightx = 1.0;
					constraintsPassword.insets = new java.awt.Insets(5, 10, 5, 50);
					getJPanelFields().add(getPassword(), constraintsPassword);

					java.awt.GridBagConstraints constraintsUserName =
						new java.awt.GridBagConstraints();
					constraintsUserName.gridx = 1;
					constraintsUserName.gridy = 0;
					constraintsUserName.fill = java.awt.GridBagConstraints.HORIZONTAL;
					constraintsUserName.weightx = 1.0;
					constraintsUserName.insets = new java.awt.Insets(5, 10, 5, 50);
					getJPanelFields().add(getUserName(), constraintsUserName);

					java.awt.GridBagConstraints constraintsURL =
						new java.awt.GridBagConstraints();
					constraintsURL.gridx = 1;
					constraintsURL.gridy = 2;
					constraintsURL.fill = java.awt.GridBagConstraints.HORIZONTAL;
					constraintsURL.weightx = 1.0;
					constraintsURL.insets = new java.awt.Insets(5, 10, 5, 50);
					getJPanelFields().add(getURL(), constraintsURL);
				} else {
					java.awt.GridBagConstraints constraintsUserName =
						new java.awt.GridBagConstraints();
					constraintsUserName.gridx = 1;
					constraintsUserName.gridy = 0;
					constraintsUserName.fill = java.awt.GridBagConstraints.HORIZONTAL;
					constraintsUserName.weightx = 1.0;
					constraintsUserName.insets = new java.awt.Insets(5, 10, 5, 50);
					getJPanelFields().add(getUserName(), constraintsUserName);

					java.awt.GridBagConstraints constraintsPassword =
						new java.awt.GridBagConstraints();
					constraintsPassword.gridx = 1;
					constraintsPassword.gridy = 1;
					constraintsPassword.fill = java.awt.GridBagConstraints.HORIZONTAL;
					constraintsPassword.weightx = 1.0;
					constraintsPassword.insets = new java.awt.Insets(5, 10, 5, 50);
					getJPanelFields().add(getPassword(), constraintsPassword);

					java.awt.GridBagConstraints constraintsURL =
						new java.awt.GridBagConstraints();
					constraintsURL.gridx = 1;
					constraintsURL.gridy = 2;
					constraintsURL.fill = java.awt.GridBagConstraints.HORIZONTAL;
					constraintsURL.weightx = 1.0;
					constraintsURL.insets = new java.awt.Insets(5, 10, 5, 50);
					getJPanelFields().add(getURL(), constraintsURL);
				}
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelFields;
	}
	/**
	 * Return the JSeparator1 property value.
	 * @return javax.swing.JSeparator
	 */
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
	 * getNameLabel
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
	 * getPassword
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
	 * getPasswordLabel
	 */
	private JLabel getPasswordLabel() {
		if (ivjPasswordLabel == null) {
			try {
				ivjPasswordLabel = new javax.swing.JLabel();
				ivjPasswordLabel.setName("PasswordLabel");
				ivjPasswordLabel.setText("Password:");
				ivjPasswordLabel.setMaximumSize(new Dimension(61, 17));
				ivjPasswordLabel.setMinimumSize(new Dimension(61, 17));
				ivjPasswordLabel.setText(WorkbenchLanguage.getText(SECTION, PWD_LABEL_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPasswordLabel;
	}

	/**
	 * Returns the repository created and/or connected by the dialog or null.
	*/
	public Repository getRepository() {
		return repository;
	}
	/**
	 * Return the Data Object being altered by the dialog.
	 * @return The Repository finally connected.
	 */
	public Object getResult() {
		return repository;
	}
	/**
	 * getURL
	 */
	private JTextField getURL() {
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
	 * getURLLabel
	 */
	private JLabel getURLLabel() {
		if (ivjURLLabel == null) {
			try {
				ivjURLLabel = new javax.swing.JLabel();
				ivjURLLabel.setName("URLLabel");
				ivjURLLabel.setText("URL:");
				ivjURLLabel.setMaximumSize(new Dimension(26, 17));
				ivjURLLabel.setMinimumSize(new Dimension(26, 17));
				ivjURLLabel.setText(WorkbenchLanguage.getText(SECTION, URL_LABEL_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjURLLabel;
	}
	/**
	 * getUserName
	 */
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
	 * Only prints the stack trace to standard output and returns, so callers carry on; a getter
	 * that failed may then return null.
	 */
	private void handleException(Throwable exception) {
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * The key listeners let Enter on a focused button act on it, and the action listeners cover
	 * button clicks and Enter pressed inside each text field, since a JTextField fires an
	 * ActionEvent on Enter.
	 */
	private void initConnections() throws java.lang.Exception {
		// Enter on the buttons triggers accept or cancel
		getAcceptButton().addKeyListener(this);
		getCancelButton().addKeyListener(this);

		// action listeners
		getAcceptButton().addActionListener(ivjEventHandler);
		getCancelButton().addActionListener(ivjEventHandler);
		getUserName().addActionListener(ivjEventHandler);
		getPassword().addActionListener(ivjEventHandler);
		getURL().addActionListener(ivjEventHandler);
	}

	/**
	 * The order matters: the size is set before centerWindow uses it, and the content pane is
	 * built before initConnections attaches listeners to the same cached components.
	 */
	private void initialize() {
		try {
			setName("ConnectDialog");
			setResizable(false);
			setSize(428, 265);
			// Modal, so the call that shows the dialog blocks until doAccept or doCancel calls
			// dispose.
			setModal(true);
			// Skipped when a repository was set beforehand, keeping the Workspace or Repository
			// title chosen in setRepository.
			if (repository == null)
				setTitle("Connect");
			setContentPane(getConnectDialogContentPane1());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// sets the localized title
		if (repository == null)
			setTitle(WorkbenchLanguage.getText(SECTION, TITLE));
		centerWindow();

		WorkbenchGUtilities.arrangeComponentsSize(
			new javax.swing.JComponent[] { getAcceptButton(), getCancelButton()});
	}
	/**
	 * Invoked when a key has been pressed.
	 */
	public void keyPressed(java.awt.event.KeyEvent event) {
	}
	/**
	 * Invoked when a key has been released.
	 */
	public void keyReleased(java.awt.event.KeyEvent event) {
		// Enter on a focused button goes straight to doAccept or doCancel; unlike Enter in a text
		// field, the accept path does not go through checkToAccept, so empty fields are still
		// passed to the connect attempt.
		if (event.getSource() == getAcceptButton() && event.getKeyCode() == KeyEvent.VK_ENTER)
			doAccept();
		if (event.getSource() == getCancelButton() && event.getKeyCode() == KeyEvent.VK_ENTER)
			doCancel();
	}
	/**
	 * Invoked when a key has been typed.
	 */
	public void keyTyped(java.awt.event.KeyEvent event) {
	}

	/**
	 * Method that initalize the repository with the information given when it is called

	 * @param rep The repository to connect
	*/
	public void setRepository(Repository rep) {
		// The argument must not be null, because its URL path and user are read right after; a
		// Workspace gets the workspace title and any other repository the repository title.
		repository = rep;
		// sets the proper tittle based on the type of repository
		if (rep instanceof Workspace)
			setTitle(WorkbenchLanguage.getText(SECTION, TITLE_WORKSPACE));
		else
			setTitle(WorkbenchLanguage.getText(SECTION, TITLE_REPOSITORY));
		// fill the fields with the correct info related to the repository
		updateView(repository.getURLpath(), repository.getCnnUser());
	}

	/**
	 * Fills the user name and URL fields.

	 * @param url Location of the repository
	 * @param user Name of the user
	*/
	public void updateView(String url, String user) {
		// Only user name and URL are filled in; the password field is left as it is, so the user
		// has to type it.
		getUserName().setText(user);
		getURL().setText(url);
	}

	/**
	 * Handler class dispatching the action events of the dialog components.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		/**
		 * Matches the event source by identity against the cached components, which works because
		 * each getter returns the same instance every time; each source matches exactly one
		 * branch.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == ConnectDialog.this.getAcceptButton())
				connEtoC1();
			if (e.getSource() == ConnectDialog.this.getCancelButton())
				connEtoC2();
			if (e.getSource() == ConnectDialog.this.getUserName())
				connEtoC3(e);
			if (e.getSource() == ConnectDialog.this.getPassword())
				connEtoC4(e);
			if (e.getSource() == ConnectDialog.this.getURL())
				connEtoC5(e);
		};
	};

}
