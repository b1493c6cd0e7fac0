package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.AbstractTable;
import com.ibm.dse.tools.workbench.base.DefaultRepository;
import com.ibm.dse.tools.workbench.base.Relationship;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.UsersTable;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;
import com.ibm.dse.tools.workbench.wizards.UserWizard;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

/**
 * Java class for User Management implementation.
 */
public class UserManagement extends JFrame implements DWChangeListener, KeyListener {
	/*
	 * Constants
	 */
	private final static String COPYRIGHT =
		"Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Ltd. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd ";
	/**
	 * Section name under which every text key below is looked up in WorkbenchLanguage; the literal
	 * texts set on the widgets are replaced by these lookups.
	 */
	protected static final String SECTION = "UserManagement";
	protected static final String TITLE = "title";
	protected static final String FRAME_TITLE_LABEL = "frameTitleLabel";
	protected static final String ADD_BUTTON_TEXT = "addButtonText";
	protected static final String EDIT_BUTTON_TEXT = "editButtonText";
	protected static final String DROP_BUTTON_TEXT = "dropButtonText";
	protected static final String EXIT_BUTTON_TEXT = "exitButtonText";
	protected static final String MSG_ERROR_DROPPING_USER = "msgErrorDroppingUser";

	private javax.swing.JPanel ivjJFrameContentPane = null;
	private javax.swing.JButton ivjAddButton = null;
	private javax.swing.JPanel ivjButtonPanel = null;
	private javax.swing.JButton ivjDropButton = null;
	private javax.swing.JButton ivjEditButton = null;
	private javax.swing.JScrollPane ivjListScrollPane = null;
	private javax.swing.JPanel ivjMainPanel = null;
	private javax.swing.JList ivjUsersList = null;
	protected DefaultListModel usersListModel = null;
	// a repository instance
	protected Repository repository;

	private java.awt.FlowLayout ivjButtonPanelFlowLayout = null;
	private java.awt.BorderLayout ivjMainPanelBorderLayout = null;

	/**
	 * Routes each button's action to its handler by comparing the event source with the lazily
	 * built buttons.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == UserManagement.this.getAddButton())
				connEtoC1(e);
			if (e.getSource() == UserManagement.this.getEditButton())
				connEtoC2();
			if (e.getSource() == UserManagement.this.getDropButton())
				connEtoC3();
			if (e.getSource() == UserManagement.this.getExitButton())
				connEtoM1(e);
		};
	};
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private javax.swing.JButton ivjExitButton = null;
	private javax.swing.JLabel ivjBannerLabel = null;
	private javax.swing.JPanel ivjBannerPanel = null;

	/**
	 * Set only by main; it decides whether leaving the frame also ends the JVM.
	 */
	private static boolean isStandalone = false;
/**
 * Creates the frame without a repository.
 */
public UserManagement() {
	super();
	initialize();
}
/**
 * Creates the frame working on the given repository.
 * @param aRepository Repository
 */
public UserManagement(Repository aRepository) {
	super();
	// Must come before initialize(), because building the list model reads the "USERS" table from
	// this repository.
	setRepository(aRepository);
	initialize();
}
/**
 * Creates the frame with the given title working on the given repository.
 * @param title java.lang.String
 * @param aRepository Repository
 */
public UserManagement(String title , Repository aRepository) {
	super(title);
	setRepository(aRepository);
	initialize();
}
/**
 * Static initialization hook; currently empty.
 */
private static void initStatics() {
}
/**
 * Centers this window to the user's screen centre
 */
private void centerWindow() {
	// Needs the final size, so it runs after setSize; e.g. a 1024-wide screen and a 350-wide frame
	// give x = (1024 - 350) / 2 = 337.
	this.setLocation(
		(this.getToolkit().getScreenSize().getSize().width - this.getSize().width) / 2,
		(this.getToolkit().getScreenSize().getSize().height - this.getSize().height) / 2);
}
/**
 * connEtoC1:  (AddButton.action.actionPerformed(java.awt.event.ActionEvent) --> UserManagement.doAdd()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	// Any Throwable from the handler is only printed, so one failing action does not break later
	// button events.
	try {
		this.doAdd();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2: (EditButton.action.actionPerformed(java.awt.event.ActionEvent) --> UserManagement.doEdit()V)
 */
private void connEtoC2() {
	try {
		this.doEdit();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3: (DropButton.action.actionPerformed(java.awt.event.ActionEvent) --> UserManagement.doDrop()V)
 */
private void connEtoC3() {
	try {
		this.doDrop();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM1: (ExitButton.action.actionPerformed(java.awt.event.ActionEvent) --> UserManagement.dispose()V)
 */
private void connEtoM1(java.awt.event.ActionEvent actionEvent) {
	try {
		// Discards changes left uncommitted by the wizards before the frame goes away; doDrop is
		// the only place here that commits. If rollback throws, dispose and exit are skipped and
		// the exception is only printed.
		repository.rollback();
		this.dispose();
		// Only a frame started from main exits the JVM; when embedded, the host application keeps
		// running.
		if (isStandalone) {
			System.exit(0);
		}
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Launches the wizard to create a new user.
 */
public void doAdd() {
	// Registering this frame lets stateChanged add the created row to the list.
	UserWizard userWizard = new UserWizard(repository);
	userWizard.addChangeListener(this);
	userWizard.launch();
}
/**
 * Drops the selected user after confirmation, clearing the references
 * held by related rows, and commits the repository.
 */
public void doDrop() {
	try {
		// With no selection, or when the user declines, nothing is changed. Column 1 of the row is
		// the value shown in the confirmation.
		TableRow selRow = (TableRow)this.ivjUsersList.getSelectedValue();
		if (selRow != null && WorkbenchGUtilities.askForUserDeleteConfirm(this, selRow.getValueAt(1))) {
			// Before the user row is deleted, every related row has its "from" columns set to ""
			// and flushed, so no row still refers to the dropped user.
			Relationship[] relations = selRow.getTable().getRelations();
			for (int index = 0; index < relations.length; index++) {
				// The related rows are fetched by relationship index, so the index must match the
				// position in relations.
				TableRow assocRows[] = selRow.getRelated(index, null, null);
				int fromColumns[] = relations[index].getColumnsFrom();
				for (int index2 = 0; index2 < assocRows.length; index2++) {
					for (int fromIndex = 0; fromIndex < fromColumns.length; fromIndex++) {
						// The row is flushed after each blanked column, not once per row.
						assocRows[index2].setValueAt(fromColumns[fromIndex], "");
						assocRows[index2].flush();
					}
				}
			}
			// Delete, list removal and commit follow the reference clearing. A WorkbenchException
			// at any step skips the commit and shows the error; changes already flushed are
			// rolled back.
			selRow.delete();
			usersListModel.removeElement(selRow);
			repository.commit();
		}
	} catch (WorkbenchException e) {
		e.printStackTrace();
		try {
			repository.rollback();
		} catch (RepositoryException e1) {
			e1.printStackTrace();
		}
		JOptionPane.showMessageDialog(this, e.getMessage(), WorkbenchLanguage.getText(SECTION, MSG_ERROR_DROPPING_USER), JOptionPane.ERROR_MESSAGE);
	}
}
/**
 * Launches the wizard to edit the selected user.
 */
public void doEdit() {
	// The wizard edits the selected row; the repository is passed separately as its workspace.
	UserWizard userWizard = new UserWizard((TableRow)this.ivjUsersList.getSelectedValue());
	userWizard.setWorkspace(repository);
	userWizard.addChangeListener(this);
	userWizard.launch();
}
/**
 * Return the AddButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getAddButton() {
	if (ivjAddButton == null) {
		try {
			ivjAddButton = new javax.swing.JButton();
			ivjAddButton.setName("AddButton");
			ivjAddButton.setText("Add");
			ivjAddButton.setActionCommand("Add");
			// user code begin {1}
			ivjAddButton.setText(
		   		WorkbenchLanguage.getText(SECTION, ADD_BUTTON_TEXT));
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjAddButton;
}
/**
 * Return the BannerLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getBannerLabel() {
	if (ivjBannerLabel == null) {
		try {
			ivjBannerLabel = new javax.swing.JLabel();
			ivjBannerLabel.setName("BannerLabel");
			ivjBannerLabel.setOpaque(true);
			ivjBannerLabel.setText("Users Management");
			ivjBannerLabel.setBackground(new java.awt.Color(152,152,152));
			ivjBannerLabel.setForeground(new java.awt.Color(0,0,0));
			ivjBannerLabel.setFont(new java.awt.Font("dialog.bold", java.awt.Font.BOLD, 24));
			// user code begin {1}
			ivjBannerLabel.setText( WorkbenchLanguage.getText(SECTION, FRAME_TITLE_LABEL) );
			ivjBannerLabel.setIcon(WorkbenchGUtilities.getApplicationIcon("Users30x30.gif"));
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjBannerLabel;
}
/**
 * Return the BannerPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getBannerPanel() {
	if (ivjBannerPanel == null) {
		try {
			ivjBannerPanel = new javax.swing.JPanel();
			ivjBannerPanel.setName("BannerPanel");
			ivjBannerPanel.setLayout(new java.awt.BorderLayout());
			getBannerPanel().add(getBannerLabel(), "Center");
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjBannerPanel;
}
/**
 * Return the ButtonPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getButtonPanel() {
	if (ivjButtonPanel == null) {
		try {
			ivjButtonPanel = new javax.swing.JPanel();
			ivjButtonPanel.setName("ButtonPanel");
			ivjButtonPanel.setLayout(getButtonPanelFlowLayout());
			// Fixes the panel's minimum and maximum height at 30 pixels, leaving the width to the
			// layout.
			ivjButtonPanel.setMaximumSize(new java.awt.Dimension(0, 30));
			ivjButtonPanel.setMinimumSize(new java.awt.Dimension(0, 30));
			getButtonPanel().add(getAddButton(), getAddButton().getName());
			getButtonPanel().add(getEditButton(), getEditButton().getName());
			getButtonPanel().add(getDropButton(), getDropButton().getName());
			getButtonPanel().add(getExitButton(), getExitButton().getName());
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjButtonPanel;
}
/**
 * Return the ButtonPanelFlowLayout property value.
 * @return java.awt.FlowLayout
 */
private java.awt.FlowLayout getButtonPanelFlowLayout() {
	// Builds a new layout object on every call.
	java.awt.FlowLayout ivjButtonPanelFlowLayout = null;
	try {
		ivjButtonPanelFlowLayout = new java.awt.FlowLayout();
		ivjButtonPanelFlowLayout.setAlignment(java.awt.FlowLayout.CENTER);
		ivjButtonPanelFlowLayout.setVgap(5);
		ivjButtonPanelFlowLayout.setHgap(5);
		// user code begin {1}
		// user code end
	} catch (java.lang.Throwable ivjExc) {
		// user code begin {2}
		// user code end
		handleException(ivjExc);
	}
	return ivjButtonPanelFlowLayout;
}
/**
 * Return the DropButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getDropButton() {
	if (ivjDropButton == null) {
		try {
			ivjDropButton = new javax.swing.JButton();
			ivjDropButton.setName("DropButton");
			ivjDropButton.setText("Drop");
			ivjDropButton.setActionCommand("Drop");
			// user code begin {1}
			ivjDropButton.setText(
		   		WorkbenchLanguage.getText(SECTION, DROP_BUTTON_TEXT));
		   	// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjDropButton;
}
/**
 * Return the EditButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getEditButton() {
	if (ivjEditButton == null) {
		try {
			ivjEditButton = new javax.swing.JButton();
			ivjEditButton.setName("EditButton");
			ivjEditButton.setText("Edit");
			ivjEditButton.setActionCommand("Edit");
			// user code begin {1}
			ivjEditButton.setText(
				WorkbenchLanguage.getText(SECTION, EDIT_BUTTON_TEXT) );
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjEditButton;
}
/**
 * Return the ExitButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getExitButton() {
	if (ivjExitButton == null) {
		try {
			ivjExitButton = new javax.swing.JButton();
			ivjExitButton.setName("ExitButton");
			ivjExitButton.setText("Exit");
			ivjExitButton.setActionCommand("Exit");
			// user code begin {1}
			ivjExitButton.setText(
         WorkbenchLanguage.getText(SECTION, EXIT_BUTTON_TEXT));
         // user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjExitButton;
}
/**
 * Return the JFrameContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJFrameContentPane() {
	if (ivjJFrameContentPane == null) {
		try {
			ivjJFrameContentPane = new javax.swing.JPanel();
			ivjJFrameContentPane.setName("JFrameContentPane");
			ivjJFrameContentPane.setLayout(new java.awt.BorderLayout());
			ivjJFrameContentPane.setMinimumSize(new java.awt.Dimension(193, 76));
			getJFrameContentPane().add(getBannerPanel(), "North");
			getJFrameContentPane().add(getMainPanel(), "Center");
			getJFrameContentPane().add(getButtonPanel(), "South");
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjJFrameContentPane;
}
/**
 * Return the ListScrollPane property value.
 * @return javax.swing.JScrollPane
 */
private javax.swing.JScrollPane getListScrollPane() {
	if (ivjListScrollPane == null) {
		try {
			ivjListScrollPane = new javax.swing.JScrollPane();
			ivjListScrollPane.setName("ListScrollPane");
			ivjListScrollPane.setOpaque(true);
			getListScrollPane().setViewportView(getUsersList());
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjListScrollPane;
}
/**
 * Return the MainPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getMainPanel() {
	if (ivjMainPanel == null) {
		try {
			ivjMainPanel = new javax.swing.JPanel();
			ivjMainPanel.setName("MainPanel");
			ivjMainPanel.setLayout(getMainPanelBorderLayout());
			// Integer.MAX_VALUE in both directions, so the panel has no upper size bound.
			ivjMainPanel.setMaximumSize(new java.awt.Dimension(2147483647, 2147483647));
			ivjMainPanel.setMinimumSize(new java.awt.Dimension(37, 39));
			getMainPanel().add(getListScrollPane(), "Center");
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjMainPanel;
}
/**
 * Return the MainPanelBorderLayout property value.
 * @return java.awt.BorderLayout
 */
private java.awt.BorderLayout getMainPanelBorderLayout() {
	java.awt.BorderLayout ivjMainPanelBorderLayout = null;
	try {
		ivjMainPanelBorderLayout = new java.awt.BorderLayout();
		ivjMainPanelBorderLayout.setVgap(0);
		ivjMainPanelBorderLayout.setHgap(0);
		// user code begin {1}
		// user code end
	} catch (java.lang.Throwable ivjExc) {
		// user code begin {2}
		// user code end
		handleException(ivjExc);
	}
	return ivjMainPanelBorderLayout;
}
/**
 * repository getter method.
 * @return Repository
 */
public Repository getRepository() {
	return repository;
}
/**
 * Return the UsersList property value.
 * @return javax.swing.JList
 */
private javax.swing.JList getUsersList() {
	if (ivjUsersList == null) {
		try {
			ivjUsersList = new javax.swing.JList();
			ivjUsersList.setName("UsersList");
			ivjUsersList.setModel(getUsersListModel());
			// user code begin {1}
			ivjUsersList.setCellRenderer( new UserUI() );
			// user code end
			ivjUsersList.setBounds(0, 0, 347, 295);
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjUsersList;
}
/**
 * Builds the list model on first use, filled with every row of the users table.
 * @return javax.swing.DefaultListModel
 */
private DefaultListModel getUsersListModel() {
	// Filled once, on first use. If retrieveAll fails, the exception is printed and shown, and the
	// list starts empty. getTable("USERS") must return a UsersTable or the cast throws.
	if (usersListModel == null) {
		usersListModel = new DefaultListModel();
		AbstractTable usersTable = (UsersTable)repository.getTable("USERS");
		TableRow[] userRows = null;
		try {
			userRows = usersTable.retrieveAll(null, null);
		} catch (WorkbenchException e) {
			
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
		}
		if (userRows != null) {
			for (int t = 0; t < userRows.length; t++) {
				usersListModel.addElement(userRows[t]);
			}
		}
	}
	return usersListModel;
}
/**
 * Prints an uncaught exception to standard output.
 */
private void handleException(Throwable thr) {
	// Reports to standard output only; nothing is shown to the user.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	thr.printStackTrace(System.out);
}
/**
 * Registers the key and action listeners on the buttons.
 */
private void initConnections() throws java.lang.Exception {
	// Key listeners make Enter on a focused button perform its action; the action listeners below
	// handle clicks.
	this.getAddButton().addKeyListener(this);
	this.getEditButton().addKeyListener(this);
	this.getDropButton().addKeyListener(this);
	this.getExitButton().addKeyListener(this);

	this.getAddButton().addActionListener(ivjEventHandler);
	this.getEditButton().addActionListener(ivjEventHandler);
	this.getDropButton().addActionListener(ivjEventHandler);
	this.getExitButton().addActionListener(ivjEventHandler);
}
/**
 * Initializes connections
 */
private void initialize() {
	try {
		// user code begin {1}
		// user code end
		setName("UserManagement");
		// Closing through the window frame only disposes it, without the rollback the Exit button
		// does.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setVisible(false);
		setState(0);
		setBounds(new java.awt.Rectangle(0, 0, 336, 302));
		// Overrides the size given by setBounds; the frame ends up 350x350 before centerWindow
		// moves it.
		setSize(350, 350);
		setTitle("User Management");
		setContentPane(getJFrameContentPane());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// user code begin {2}
	setTitle(WorkbenchLanguage.getText(SECTION, TITLE));
	setIconImage(WorkbenchGUtilities.getApplicationIcon("User16x16.gif").getImage());
	WorkbenchGUtilities.arrangeComponentsSize(new javax.swing.JComponent [] {getAddButton(), getEditButton(), getExitButton(), getDropButton()});
	// Set selected the first element.
	getUsersList().setSelectedIndex(0);
	centerWindow();
	// user code end
}
public void keyPressed(KeyEvent e) {
}
/**
 * Triggers the button actions when Enter is released on a focused button.
 */
public void keyReleased(KeyEvent e) {
	// Enter on a focused button calls the same actions as clicking it, but without the Throwable
	// guard of the click path.
	if (e.getSource() == getAddButton())
		if (e.getKeyCode() == e.VK_ENTER)
			doAdd();

	if (e.getSource() == getDropButton())
		if (e.getKeyCode() == e.VK_ENTER)
			doDrop();

	if (e.getSource() == getEditButton())
		if (e.getKeyCode() == e.VK_ENTER)
			doEdit();

	if (e.getSource() == getExitButton())
		if (e.getKeyCode() == e.VK_ENTER) {
			try {
				// Unlike the click path, a rollback failure here is printed and the frame is still
				// disposed.
				repository.rollback();
			} catch (RepositoryException e1) {
			
				e1.printStackTrace();
			}
			this.dispose();
			if (isStandalone) {
				System.exit(0);
			}
		}
}
public void keyTyped(KeyEvent e) {
}
/**
 * main entry point - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	// Marks this run as standalone so Exit ends the JVM.
	isStandalone = true;
	try {
		// "dwide.ini" is used unless a file name is given as the first argument.
		String fileName = new String("dwide.ini");
		if (args.length > 0) {
			fileName = args[0];
		}
		// load the setting manager
		WorkbenchSettings.setDataSource(fileName, 1);
		// load the l10n manager
		String languagesHome = WorkbenchSettings.getProperty("IDE", "home");
		String locale = WorkbenchSettings.getProperty("IDE", "language");
		// The language source is the languages home joined to the locale, e.g. home "lang" and
		// locale "en" give "lang" + separator + "en". String.valueOf turns a missing home into the
		// text "null".
		WorkbenchLanguage.setDataSource(
			new StringBuffer(String.valueOf(languagesHome)).append(File.separator).append(locale).toString(),
			1);
		WorkbenchGUtilities.loadDrivers();
		DefaultRepository repository = new DefaultRepository(WorkbenchSettings.getProperty("Repository", "lastURL"), WorkbenchSettings.getProperty("Repository", "lastUser"), null);
		repository.setUser("wbowner", "wbowner");

		// The modal dialog blocks until closed; if it is not accepted, the program exits without
		// opening the frame.
		ConnectDialog connectDialog = new ConnectDialog(repository);
		connectDialog.setModal(true);
		connectDialog.show();
		if (!connectDialog.accepted()) {
			System.exit(0);
		}
		// The frame works on the repository returned by the dialog, not on the local one.
		UserManagement aUserManagement = new UserManagement(connectDialog.getRepository());
		// In standalone use, closing the window ends the JVM without the rollback the Exit button
		// performs.
		aUserManagement.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		aUserManagement.setVisible(true);
	} catch (Throwable exception) {
		
	   // Any startup failure is printed to standard error; no frame is shown.
	   exception.printStackTrace(System.err);
	}
}
/**
 * repository setter method.
 * @param aRepository Repository
 */
public void setRepository(Repository aRepository) {
	repository = aRepository;
}
/**
 * Keeps the users list in step with rows added or deleted by the wizards.
 * @param changedEvent com.ibm.dse.tools.workbench.gui.DWChangeEvent
 */
public void stateChanged(DWChangeEvent changedEvent) {
	// The event source must be a TableRow. Rows whose column 0 is empty are ignored. The contains
	// checks keep the list free of duplicates and skip removal of rows that are not listed.
	TableRow selRow = (TableRow)changedEvent.getSource();
	if (selRow != null && !selRow.getValueAt(0).equals("")) {
		if (selRow.isDeleted() && usersListModel.contains(selRow)) {
			usersListModel.removeElement(selRow);
		} else if (!selRow.isDeleted() && !usersListModel.contains(selRow)) {
			usersListModel.addElement(selRow);
		}
	}
}
}
