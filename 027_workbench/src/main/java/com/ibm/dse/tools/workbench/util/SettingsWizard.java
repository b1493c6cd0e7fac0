/*
 * Shows the rows of a SETTINGS database table in an editable JTable, adds new properties through a
 * modal dialog, writes the table to a Java properties file and merges a properties file back into
 * the table. setRepository takes a JDBC connection from the repository and initializeTheModel
 * loads every row into a SettingsModelClass. Cell edits pass through that model's setValueAt,
 * which validates them with checkValue and records changed row indexes in theUpdatedRows; the add
 * dialog queues rows in newRows. doAccept turns newRows, theUpdatedRows and the delete-flag column
 * into INSERT, UPDATE and DELETE statements inside one commit or rollback, or calls fluxFromFile
 * instead while a loaded file model is pending. Every button and menu item reports to one
 * IvjEventHandler, whose connEto wrappers print any Throwable instead of letting it escape. The
 * noDispose flag, set by doSave and doStore around their doAccept call, decides whether a
 * successful accept closes the window.
 */
package com.ibm.dse.tools.workbench.util;

import com.ibm.dse.tools.workbench.base.DefaultRepository;
import com.ibm.dse.tools.workbench.base.DomainValidator;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TypeValidator;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;
import com.ibm.dse.tools.workbench.gui.ConnectDialog;
import com.ibm.dse.tools.workbench.gui.JOptionPanel;
import com.ibm.dse.tools.workbench.gui.RequestEditCell;
import com.ibm.dse.tools.workbench.gui.WorkbenchGUtilities;

import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Frame window that contains the Settings Wizard
 */
public class SettingsWizard extends JFrame {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp "
			+ "5648-D89 "
			+ "(C) Copyright Example Corp. 2000 "
			+ "All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, "
			+ "duplication or disclosure restricted by GSA "
			+ "ADP Schedule Contract with Example Corp ";

	/**
	 * Each Swing component field starts null and is built by its matching getter on first call;
	 * later calls return the same instance, so the getters, not these fields, should be used.
	 */
	private javax.swing.JButton ivjJButtonCancel = null;
	private javax.swing.JPanel ivjJFrameContentPane = null;
	private javax.swing.JLabel ivjJLabelName = null;
	private javax.swing.JPanel ivjJPanel1 = null;
	private javax.swing.JScrollPane ivjJScrollPane1 = null;
	private javax.swing.JTable ivjPropertiesTable = null;
	
	/**
	 * Source of theConnection; replaced by setRepository and, on success, by doChangeRepository.
	 */
	protected Repository repository = null;
	/**
	 * Holds the result of the last query in initializeTheModel; that method closes its statement
	 * in a finally block, which also closes this result set, so rows can only be read inside that
	 * method.
	 */
	protected ResultSet theResultSet = null;
	/**
	 * The working directory when the object is built; doLoad and doStore place their default
	 * Settings.properties here, and doFileChoser falls back to it when the old path has no usable
	 * parent.
	 */
	private File defaultDirectory = new File(System.getProperty("user.dir"));
	private String defaultFileExtension = "";
	/**
	 * Every SQL statement in the class runs on this connection, and doAccept and fluxFromFile end
	 * their work with explicit commit or rollback calls on it.
	 */
	protected Connection theConnection = null;
	/**
	 * Row indexes into settingsModel of cells whose value, default value or type actually changed;
	 * a row edited twice appears twice, which only repeats an UPDATE with the same current values.
	 * Emptied only after a successful commit.
	 */
	private Vector theUpdatedRows = new Vector();
	/**
	 * Model of the rows read from the database plus rows added by the dialog; replaced wholesale
	 * by initializeTheModel, which is why the indexes in theUpdatedRows must be used before any
	 * rebuild.
	 */
	protected DefaultTableModel settingsModel = null;
	/**
	 * Non-null only between doLoad choosing a file and the next doAccept; while set, doAccept
	 * merges it into the database through fluxFromFile instead of running its normal insert,
	 * update and delete pass.
	 */
	protected DefaultTableModel settingsModelFromFile = null;
	/**
	 * Object arrays of properties added by the dialog and not yet inserted; addRow copies the
	 * values into the table model, so later cell edits reach the database through theUpdatedRows,
	 * not through these arrays.
	 */
	private Vector newRows = new Vector();
	private int NAME;
	private int VALUE;
	private int DEFAULT_VALUE;
	private int TYPE;
	private int DELETE;
	/**
	 * False after a cell edit was rejected; while false, doAccept skips its normal save branch
	 * without any message. The next accepted edit sets it back to true.
	 */
	private boolean canStop = true;
	/**
	 * When true, a successful doAccept keeps the window open and disables the save controls
	 * instead of disposing the frame.
	 */
	private boolean noDispose = false;
	/**
	 * Icon file name handed to WorkbenchGUtilities.getApplicationIcon in initialize.
	 */
	public static final String WIZARD = "Wizard16x16.gif";

	/**
	 * Path the file chooser starts from; doLoad and doStore set it to Settings.properties in
	 * defaultDirectory before opening the chooser.
	 */
	protected String oldFile = null;
	/**
	 * Result of doFileChoser: the canonical path when the user approves, an empty string when the
	 * dialog is cancelled, and null until the chooser has completed once.
	 */
	public String newFile = null;

	/**
	 * Section passed to every WorkbenchLanguage.getText call; the constants below are keys within
	 * it for button, label, menu and title texts.
	 */
	public static final String SECTION = "Settings Wizard";
	public static final String ACCEPT_BUTTON_TEXT = "acceptButtonText";
	public static final String CANCEL_BUTTON_TEXT = "cancelButtonText";
	public static final String TITLE_TEXT = "title";
	public static final String COPYTODB_BUTTON_TEXT = "copyToDBButtonText";
	public static final String ADD_BUTTON_TEXT = "addButtonText";
	public static final String RESETVALUE_BUTTON_TEXT = "resetValueButtonText";
	public static final String NAME_LABEL_TEXT = "nameLabelText";
	public static final String FILENAME_LABEL_TEXT = "fileNameLabelText";
	public static final String VALUE_LABEL_TEXT = "valueLabelText";
	public static final String HEADER_LABEL_TEXT = "headerLabelText";
	public static final String DEFAULTVALUE_LABEL_TEXT = "defaultValueLabelText";
	public static final String TYPE_LABEL_TEXT = "typeLabelText";
	public static final String PROPERTIES_LABEL_TEXT = "propertiesLabelText";
	public static final String ADDPROPERTY_MENU_ITEM = "addPropertyMenuItemText";
	public static final String CLOSE_MENU_ITEM = "closeMenuItemText";
	public static final String LOAD_MENU_ITEM = "loadMenuItemText";
	public static final String QUIT_MENU_ITEM = "quitMenuItemText";
	public static final String SAVETOWKS_MENU_ITEM = "saveToWksMenuItemText";
	public static final String SAVEANDGENERATEFILE_MENU_ITEM = "save&GenerateFilMenuItemText";
	public static final String EDIT_MENU = "editMenuText";
	public static final String FILE_MENU = "fileMenuText";
	public static final String NEWPROPERTY_TITLE = "newPropertyTitle";
	public static final String STORE_TITLE = "storeTitle";
	public static final String SETTINGS_TITLE = "settingsTitle";

	/**
	 * Message keys for the error and warning dialogs shown through riseErrorMessage and
	 * riseWarningMessage.
	 */
	public static final String ERROR_PROPERTYNAME = "errorPropertyName";
	public static final String ERROR_PROPERTYVALUE = "errorPropertyValue";
	public static final String ERROR_PROPERTYDEFAULTVALUE = "errorPropertyDefaultValue";
	public static final String ERROR_NOSELECTEDPATH = "errorNoSelectedPath";
	public static final String ERROR_SELECTEDPATHNOEXISTS = "errorSelectedPathNoExists";
	public static final String ERROR_FILENOCREATED = "errorFileNoCreated";
	public static final String WARNING_FILEALREADYEXISTS = "warningFileExists";
	public static final String ERROR_NOLOAD = "errorCanNotLoadFromFile";
	public static final String ERROR_NOCONNECTION = "errorNoConnection";
	public static final String WARNING_DEFAULTVALUECHANGE = "warningDefaultValueChange";

	/**
	 * Column header keys; both models add their columns in this order, which fixes the indexes
	 * used throughout: 0 name, 1 value, 2 default value, 3 type, 4 delete flag.
	 */
	public static final String PROPERTY_COLUMN_TEXT = "propertyColumnText";
	public static final String VALUE_COLUMN_TEXT = "valueColumnText";
	public static final String DEFAULTVALUE_COLUMN_TEXT = "defalultValueColumnText";
	public static final String TYPE_COLUMN_TEXT = "typeColumnText";
	public static final String DELETE_COLUMN_TEXT = "deleteColumnText";

	/**
	 * One listener shared by all fifteen buttons and menu items registered in initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private JPanel ivjJDialogContentPane = null;
	private JLabel ivjJLabel2 = null;
	private JLabel ivjJLabel3 = null;
	private JLabel ivjJLabel4 = null;
	private JDialog ivjJDProperty = null;
	private JButton ivjJBDialogAccept = null;
	private JButton ivjJBDialogCancel = null;
	private JComboBox ivjJCType = null;
	private JTextField ivjJTDefaultValue = null;
	private JTextField ivjJTName = null;
	private JTextField ivjJTValue = null;
	private JLabel ivjJLabel1 = null;
	private JPanel ivjJPanel2 = null;
	private JPanel ivjJPanel3 = null;
	private JMenuBar ivjGroupsWizardJMenuBar = null;
	private JMenuItem ivjJMAdd = null;
	private JMenu ivjJMEdit = null;
	private JMenu ivjJMFile = null;
	private JMenuItem ivjJMStore = null;
	private JPanel ivjJPanel4 = null;
	private JButton ivjJBFileChoser = null;
	private JPanel ivjJDialogContentPane1 = null;
	private JDialog ivjJDStore = null;
	private JLabel ivjJLabel11 = null;
	private JLabel ivjJLabel21 = null;
	private JScrollPane ivjJScrollPane2 = null;
	private JTextField ivjJTFileName = null;
	private JTextArea ivjJTHeader = null;
	private JFileChooser ivjFileNameDialog = null;
	private JButton ivjJBAcceptStore = null;
	private JButton ivjJBDCancelStore = null;
	private java.awt.FlowLayout ivjJPanel2FlowLayout = null;
	private JPanel ivjJPanel5 = null;
	private java.awt.BorderLayout ivjJPanel1BorderLayout = null;
	private JPanel ivjJPanel6 = null;
	private JButton ivjJBResetValue = null;
	private JButton ivjJBAccept = null;
	private JButton ivjJBAdd = null;
	private JMenuItem ivjJMClose = null;
	private JMenuItem ivjJMLoad = null;
	private JMenuItem ivjJMQuit = null;
	private JMenuItem ivjJMSave = null;
	private JPanel ivjJPanel7 = null;
	private java.awt.FlowLayout ivjJPanel7FlowLayout = null;
	private JPanel ivjJPanel8 = null;
	private java.awt.FlowLayout ivjJPanel8FlowLayout = null;
	/**
	 * running from VA
	 */
	protected boolean runningFromVA = false;

	/**
	 * Dispatches an action by comparing the event source by identity with each component returned
	 * by its getter; the components are distinct, so at most one branch runs. Cancel and Quit both
	 * lead to doCancel, Accept and Close to doAccept, and the Add button and menu item to doAdd.
	 */
	class IvjEventHandler implements ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == SettingsWizard.this.getJButtonCancel())
				connEtoC1(e);
			if (e.getSource() == SettingsWizard.this.getJBAccept())
				connEtoC2(e);
			if (e.getSource() == SettingsWizard.this.getJBDialogCancel())
				connEtoC3(e);
			if (e.getSource() == SettingsWizard.this.getJBDialogAccept())
				connEtoC4(e);
			if (e.getSource() == SettingsWizard.this.getJBAdd())
				connEtoC5(e);
			if (e.getSource() == SettingsWizard.this.getJMStore())
				connEtoC6(e);
			if (e.getSource() == SettingsWizard.this.getJBFileChoser())
				connEtoC7(e);
			if (e.getSource() == SettingsWizard.this.getJBAcceptStore())
				connEtoC9(e);
			if (e.getSource() == SettingsWizard.this.getJMAdd())
				connEtoC10(e);
			if (e.getSource() == SettingsWizard.this.getJBDCancelStore())
				connEtoM2(e);
			if (e.getSource() == SettingsWizard.this.getJBResetValue())
				connEtoC8(e);
			if (e.getSource() == SettingsWizard.this.getJMQuit())
				connEtoC11(e);
			if (e.getSource() == SettingsWizard.this.getJMClose())
				connEtoC12(e);
			if (e.getSource() == SettingsWizard.this.getJMSave())
				connEtoC13(e);
			if (e.getSource() == SettingsWizard.this.getJMLoad())
				connEtoC14(e);
		}
	};

	/**
	 * Table model for the settings table that validates edits against the property type
	 */
	static class SettingsModelClass extends DefaultTableModel {
		/**
		 * The wizard whose validation, flags, update list and menu items the model drives; the
		 * nested class is static, so it needs this explicit reference.
		 */
		private final SettingsWizard owner;

		/**
		 * Builds an empty model; callers add the five columns themselves, in the order the column
		 * index checks below expect.
		 */
		public SettingsModelClass(SettingsWizard wizard) {
			super();
			this.owner = wizard;
		}

		/**
		 * Returns true if Value, DefaultValue, Type and Delete fields are editable
		 */
		public boolean isCellEditable(int row, int column) {
			// Column 0 is the property name that UPDATE and DELETE use in their WHERE clause, so
			// only columns 1 to 4 can be changed from the table.
			if (column == 1 || column == 2 || column == 4 || column == 3)
				return true;
			else
				return false;
		}

		/**
		 * Method to check the property type before the edit or accepts a warning for changing the Default Value
		 */
		public void setValueAt(Object aValue, int row, int column) {
			// Value and default value edits share one path; a default value edit first asks the
			// user to confirm a warning, and a No answer leaves the cell unchanged with nothing
			// recorded.
			if (column == 1 || column == 2) {
				if (column == 1 || owner.riseWarningMessage(WorkbenchLanguage
						.getText(SECTION, WARNING_DEFAULTVALUECHANGE))) //user must accept the warning for the default value
				{
					// The new text is checked against the row's current type in column 3. On
					// failure the cell keeps its old value, canStop blocks saving, and invokeLater
					// reopens the editor after the current one has finished;
					// convertColumnIndexToView maps the model column to its on-screen position in
					// case columns were reordered.
					if (!owner.checkValue((String) aValue, (String) this.getValueAt(row, 3))) {
						owner.canStop = false;
						owner.riseErrorMessage(WorkbenchLanguage.getText(SECTION, ERROR_PROPERTYVALUE));
						int viewColumn = owner.getPropertiesTable().convertColumnIndexToView(column);
						SwingUtilities.invokeLater(new RequestEditCell(owner.getPropertiesTable(), row,
								viewColumn));
					} else {
						owner.canStop = true;
						// Only a real change is recorded; typing the same text again, for example
						// replacing 30 with 30, leaves theUpdatedRows and the enabled state of the
						// save controls as they were.
						if (!((String) this.getValueAt(row, column)).equals((String) aValue)) {
							owner.theUpdatedRows.add(new Integer(row));
							owner.getJMStore().setEnabled(true);
							owner.getJBAccept().setEnabled(true);
							owner.getJMSave().setEnabled(true);
							owner.getJMClose().setEnabled(true);
							// The stored value changes only after the row has been recorded, so
							// doAccept later reads this new value when it builds the UPDATE.
							super.setValueAt(aValue, row, column);
						}
					}
				}
			} else if (column == 3) //type changed
			{
				// A type change validates the existing value in column 1 against the new type; the
				// default value in column 2 is not rechecked. If TypeValidator.parse rejects the
				// current value for the chosen type, the editor is reopened exactly as for a bad
				// value.
				if (!owner.checkValue((String) this.getValueAt(row, 1), (String) aValue)) {
					owner.canStop = false;
					owner.riseErrorMessage(WorkbenchLanguage.getText(SECTION, ERROR_PROPERTYVALUE));
					int viewColumn = owner.getPropertiesTable().convertColumnIndexToView(column);
					SwingUtilities.invokeLater(new RequestEditCell(owner.getPropertiesTable(), row,
							viewColumn));
				} else {
					owner.canStop = true;
					if (!((String) this.getValueAt(row, column)).equals((String) aValue)) {
						owner.theUpdatedRows.add(new Integer(row));
						owner.getJMStore().setEnabled(true);
						owner.getJBAccept().setEnabled(true);
						owner.getJMSave().setEnabled(true);
						owner.getJMClose().setEnabled(true);
						super.setValueAt(aValue, row, column);
					}
				}
			} else //any other column, such as the delete flag
			{
				// The delete flag needs no validation and is not added to theUpdatedRows, because
				// doAccept scans column 4 of every row when it saves.
				owner.getJMStore().setEnabled(true);
				owner.getJBAccept().setEnabled(true);
				owner.getJMSave().setEnabled(true);
				owner.getJMClose().setEnabled(true);
				super.setValueAt(aValue, row, column);
			}
		}

		/**
		 * Returns Boolean for the delete column and the class of the first row's value for the other columns
		 */
		public Class getColumnClass(int columnIndex) {
			// Boolean for column 4 makes JTable draw and edit the delete flag as a check box. The
			// other columns take the class of row 0, which is String for every row built here;
			// with an empty model getValueAt(0, ...) throws.
			if (columnIndex == 4) {
				return (new Boolean(false)).getClass();
			} else {
				return getValueAt(0, columnIndex).getClass();
			}
		}

		/**
		 * Adds a row to settings table model
		 */
		public void addRow(Object[] row) {
			// Passes straight to DefaultTableModel, which copies the array's elements into a new
			// row vector.
			super.addRow(row);
		}
	};

	/**
	 * Builds the window only; no repository or connection is set, so setRepository must be called
	 * before any database action, as main does.
	 */
	public SettingsWizard() {
		super();
		initialize();
	}

	/**
	 * Constructs and initializes the SettingsWizard class with his repository
	 */
	public SettingsWizard(Repository repository) {
		// Sets the repository and connection after the window is built, but does not load the
		// table; the model stays empty until initializeTheModel or setRepository runs.
		super();
		initialize();
		this.repository = repository;
		theConnection = this.repository.getConnection();
	}

	/**
	 * @param title
	 *            java.lang.String
	 */
	public SettingsWizard(String title) {
		// initialize later sets the localized title, which replaces the title passed here.
		super(title);
		initialize();
	}

	private static void noOp() {
	}

	/**
	 * Closes a statement if it was created
	 */
	private static void closeStatement(Statement statement) {
		// Tolerates null for statements that were never prepared, and prints a close failure
		// instead of throwing so the other closes in the same finally block still run.
		if (statement != null) {
			try {
				statement.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Center the Settings Wizard window
	 */
	private void centerWindow() {
		// Uses the current frame size, so it must run after setSize; for a 1280 by 1024 screen and
		// a 634 by 350 frame the corner lands at 323, 337.
		setLocation(((getToolkit().getScreenSize().getSize().width - getSize().width)) / 2,
				((getToolkit().getScreenSize().getSize().height - getSize().height)) / 2);
	}
	
	/**
	 * Checks if name is repeated in table model
	 */
	protected boolean checkName(String name) {
		// The empty test uses the raw text while the duplicate test compares the trimmed text,
		// case-sensitively, with column 0 of each row; for example " port " is rejected when a row
		// named port exists.
		if (name.equals(""))
			return false; //not valid

		// Covers database rows and rows already added by the dialog but not yet inserted, since
		// doAcceptDialog puts new rows into settingsModel straight away.
		for (int n = 0; n < settingsModel.getDataVector().size(); n++) {
			if ( (((String) settingsModel.getDataVector().elementAt(n).elementAt(0))
					.equals(name.trim())))
				return false; //not valid
		}
		return true; //valid
	}

	/**
	 * Checks if value has the correct format (depending on datatype)
	 */
	protected boolean checkValue(String value, String datatype) {

		// Any exception from TypeValidator.parse counts as invalid; a null value or datatype
		// throws on trim inside the try and so also returns false, which is what happens when the
		// type combo has no selection.
		try {
			TypeValidator.parse(value.trim(), datatype.trim());
		} catch (Exception e) {
			return false; //not valid
		}
		return true; //valid
	}

	/**
	 * connEtoC1: (JButtonCancel.action. -->SettingsWizard.doCancel()V)
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		// Every connEto wrapper below catches Throwable and hands it to handleException, so a
		// failing action is printed to standard error instead of propagating out of the event
		// handler.
		try {
			doCancel();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC10: (JMAdd.action. -->SettingsWizard.doAdd()V)
	 */
	private void connEtoC10(java.awt.event.ActionEvent arg1) {
		try {
			doAdd();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC11: (JMQuit.action. -->SettingsWizard.doCancel()V)
	 */
	private void connEtoC11(java.awt.event.ActionEvent arg1) {
		try {
			doCancel();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC12: (JMClose.action. -->SettingsWizard.doAccept()V)
	 */
	private void connEtoC12(java.awt.event.ActionEvent arg1) {
		// The Close menu item saves through doAccept and, because noDispose is false here,
		// disposes the window once the commit succeeds.
		try {
			doAccept();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC13: (JMSave.action. -->SettingsWizard.doSave()V)
	 */
	private void connEtoC13(java.awt.event.ActionEvent arg1) {
		try {
			doSave();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC14: (JMLoad.action. -->SettingsWizard.doLoad()V)
	 */
	private void connEtoC14(java.awt.event.ActionEvent arg1) {
		try {
			doLoad();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC2: (JBAccept.action. -->SettingsWizard.doAccept()V)
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			doAccept();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC3: (JBDialogCancel.action. -->SettingsWizard.doCancelDialog()V)
	 */
	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {
			doCancelDialog();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC4: (JBDialogAccept.action. -->SettingsWizard.doAcceptDialog()V)
	 */
	private void connEtoC4(java.awt.event.ActionEvent arg1) {
		try {
			doAcceptDialog();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC5: (JBAdd.action. -->SettingsWizard.doAdd()V)
	 */
	private void connEtoC5(java.awt.event.ActionEvent arg1) {
		try {
			doAdd();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC6: (JMStore.action. -->SettingsWizard.doStore()V)
	 */
	private void connEtoC6(java.awt.event.ActionEvent arg1) {
		try {
			doStore();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC7: (JBFileChoser.action. -->SettingsWizard.doFileChoser()V)
	 */
	private void connEtoC7(java.awt.event.ActionEvent arg1) {
		try {
			doFileChoser();
			// The file name field is overwritten only when a path was chosen; a cancelled chooser
			// sets newFile to an empty string and the typed path stays.
			if (newFile != null && !newFile.equals("")) {
				getJTFileName().setText(newFile);
			}
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC8: (JBResetValue.action. -->SettingsWizard.doResetValue()V)
	 */
	private void connEtoC8(java.awt.event.ActionEvent arg1) {
		try {
			doResetValue();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC9: (JBAcceptStore.action. -->SettingsWizard.doAcceptStore()V)
	 */
	private void connEtoC9(java.awt.event.ActionEvent arg1) {
		try {
			doAcceptStore();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM2: (JBDCancelStore.action. -->JDStore.dispose()V)
	 */
	private void connEtoM2(java.awt.event.ActionEvent arg1) {
		try {
			// Disposes the store dialog directly, the same effect as doCancelStore.
			getJDStore().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Accepts the modify or add operations and finishes the execution
	 * Cycle updated vector to updatedatabase and delete all elements in the vector
	 * Cycle deleted vector to delete all properties marked to be deleted and delete all elements in the vector
	 */
	protected void doAccept() {
		// Stopping an open cell editor first pushes its text through
		// SettingsModelClass.setValueAt, so an unfinished edit is validated and recorded before
		// anything is written; without it the typed value would be lost.
		if (getPropertiesTable().isEditing()) //validate changes to enter table in model
		{
			getPropertiesTable().editingStopped(new ChangeEvent(this)); // Update the model
		}

		// Merge mode after doLoad: the file model replaces database rows of the same name. The
		// state is cleared and the controls restored even when fluxFromFile reported an error,
		// because that method handles its own failure.
		if (settingsModelFromFile != null) {
			fluxFromFile();
			try {
				theConnection.commit();
			} catch (Exception e2) {
				e2.printStackTrace();
			}

			// Clearing the file model returns doAccept to its normal save branch for later calls.
			settingsModelFromFile = null;

			// Re-enables the menus and buttons that doLoad disabled and restores the Accept
			// button's normal label in place of the copy-to-database text.
			getJMFile().setEnabled(true);
			getJMEdit().setEnabled(true);
			getJMStore().setEnabled(true);
			getJMAdd().setEnabled(true);
			getJBAdd().setEnabled(true);
			getJBResetValue().setEnabled(true);
			getJBAccept().setText(
					WorkbenchLanguage.getText(SECTION, ACCEPT_BUTTON_TEXT));
		} else if (canStop) {
			Object[] insertRow;
			String tempName = "";
			String tempValue = "";
			String tempDefaultValue = "";
			String tempDataType = "";

			PreparedStatement insertStatement = null;
			PreparedStatement updateStatement = null;
			PreparedStatement deleteStatement = null;

			try {
				// The three statements are prepared once and reused with new parameters for each
				// row.
				insertStatement = theConnection.prepareStatement(
						"INSERT INTO SETTINGS (PROPERTIES,VALUE,DEFAULT_VALUE,DATATYPE) VALUES (?,?,?,?)");
				updateStatement = theConnection.prepareStatement(
						"UPDATE SETTINGS SET VALUE = ?, DEFAULT_VALUE = ?, DATATYPE = ? WHERE PROPERTIES = ?");
				deleteStatement = theConnection.prepareStatement(
						"DELETE FROM SETTINGS WHERE PROPERTIES = ?");

				// Inserts run first so that an UPDATE for an edited new row finds it, and deletes
				// run last because removeRow shifts the row indexes that theUpdatedRows refers to.
				for (int n = 0; n < newRows.size(); n++) //new properties
				{
					insertRow = (Object[]) newRows.elementAt(n);

					// Columns 0 to 3 of the queued array become name, value, default value and
					// type; the delete flag at index 4 is not stored.
					insertStatement.setString(1, String.valueOf(insertRow[0]));
					insertStatement.setString(2, String.valueOf(insertRow[1]));
					insertStatement.setString(3, String.valueOf(insertRow[2]));
					insertStatement.setString(4, String.valueOf(insertRow[3]));
					insertStatement.executeUpdate();

				}

				for (int n = 0; n < theUpdatedRows.size(); n++) //modified properties
				{
					// Reads the row's current values, so several edits to one row all produce the
					// same final UPDATE.
					int index = ((Integer) theUpdatedRows.elementAt(n)).intValue();
					tempName = (String) settingsModel.getValueAt(index, 0);
					tempValue = (String) settingsModel.getValueAt(index, 1);
					tempDefaultValue = (String) settingsModel.getValueAt(index, 2);
					tempDataType = (String) settingsModel.getValueAt(index, 3);

					updateStatement.setString(1, String.valueOf(tempValue));
					updateStatement.setString(2, String.valueOf(tempDefaultValue));
					updateStatement.setString(3, String.valueOf(tempDataType));
					updateStatement.setString(4, String.valueOf(tempName));
					updateStatement.executeUpdate();
				}

				for (int n = 0; n < settingsModel.getRowCount(); n++) //deleted properties
				{
					// Flagged rows are deleted by name and removed from the model, and n--
					// revisits the index that the next row shifted into; with rows 2 and 3
					// flagged, row 2 is removed, n drops to 1, then the loop steps to 2, which is
					// the old row 3. A newly added row that is flagged is inserted and deleted
					// within the same transaction.
					if (((Boolean) settingsModel.getValueAt(n, 4)).booleanValue()) {
						deleteStatement.setString(1, String.valueOf((String) settingsModel.getValueAt(n, 0)));
						deleteStatement.executeUpdate();
						settingsModel.removeRow(n--);
					}
				}

				// The pending lists are emptied only after a successful commit; on failure they
				// keep their entries and the next accept runs them again.
				theConnection.commit();
				newRows.removeAllElements();
				theUpdatedRows.removeAllElements();

				// doSave and doStore set noDispose, so only a plain Accept or Close closes the
				// window.
				if (!noDispose) {
					dispose();
				} else {
					//reset model
					getPropertiesTable().setModel(settingsModel);
					getPropertiesTable().sizeColumnsToFit(0);
					// After a successful commit nothing is pending, so Accept, Save and Close stay
					// disabled until the next change enables them again.
					getJBAccept().setEnabled(false);
					getJMSave().setEnabled(false);
					getJMClose().setEnabled(false);
				}

			} catch (Exception e) {
				e.printStackTrace();
				// The rollback undoes every insert, update and delete of this pass; any failure,
				// not only a lost connection, shows the ERROR_NOCONNECTION message.
				try {
					theConnection.rollback();
				} catch (SQLException e3) {
					e3.printStackTrace();
				}
				riseErrorMessage(WorkbenchLanguage.getText(SECTION, ERROR_NOCONNECTION));
			} finally {
				// Runs on success and failure alike; statements not yet prepared are null and
				// skipped by closeStatement.
				closeStatement(insertStatement);
				closeStatement(updateStatement);
				closeStatement(deleteStatement);
			}

		}
	}

	/**
	 * Check if the value can be inserted in the database and insert the new property
	 */
	protected void doAcceptDialog() {
		// Checks run in order name, value, default value; the first failure shows its message and
		// leaves the dialog open with the user's input. Value and default value are both validated
		// against the type chosen in the combo.
		if (checkName(getJTName().getText()) == false)
			riseErrorMessage(WorkbenchLanguage.getText(SECTION, ERROR_PROPERTYNAME));
		else if (checkValue(getJTValue().getText(), (String) getJCType().getSelectedItem()) == false)
			riseErrorMessage(WorkbenchLanguage.getText(SECTION, ERROR_PROPERTYVALUE));
		else if (checkValue(getJTDefaultValue().getText(), (String) getJCType()
				.getSelectedItem()) == false)
			riseErrorMessage(WorkbenchLanguage.getText(SECTION, ERROR_PROPERTYDEFAULTVALUE));
		else {
			// All four texts are trimmed, and the new row starts with its delete flag cleared.
			Object[] insertRow = {getJTName().getText().trim(),
					getJTValue().getText().trim(),
					getJTDefaultValue().getText().trim(),
					((String) getJCType().getSelectedItem()).trim(), new Boolean(false)};
			// Adding the row to the model at once shows it in the table and lets checkName reject
			// the same name on the next add.
			settingsModel.addRow(insertRow);

			//Reset the model and adjust columns width
			getPropertiesTable().setModel(settingsModel);
			getPropertiesTable().sizeColumnsToFit(0);

			// Also queued for the INSERT pass of doAccept.
			newRows.add(insertRow);

			getJMStore().setEnabled(true);
			getJBAccept().setEnabled(true);
			getJMSave().setEnabled(true);
			getJMClose().setEnabled(true);

			// The dialog closes only after a successful add.
			getJDialogProperty().dispose();
		}
	}

	/**
	 * When user presses the Store Accept button - checks the selected path, asks before overwriting an existing file
	 * (disabling the store menu item in that case) and writes the settings from the database into the file. The Store
	 * dialog is disposed on success
	 */
	protected void doAcceptStore() {
		// The path comes from the text field, which connEtoC7 fills from the chooser or the user
		// edits by hand.
		File selectedFile = new File(getJTFileName().getText());

		// A name without a directory part, such as Settings.properties, has no parent file and is
		// refused; /tmp/out.properties has parent /tmp and passes to the next checks.
		if (selectedFile.getParentFile() == null) {
			riseErrorMessage(WorkbenchLanguage.getText(SECTION, ERROR_NOSELECTEDPATH));
		} else if (!selectedFile.getParentFile().exists()) {
			riseErrorMessage(WorkbenchLanguage.getText(SECTION, ERROR_SELECTEDPATHNOEXISTS));
		} else if (!selectedFile.getParentFile().canWrite()) {
			riseErrorMessage(WorkbenchLanguage.getText(SECTION, ERROR_FILENOCREATED));
		} else if (selectedFile.exists()) {
			// An existing file is overwritten only after the user answers Yes; No leaves the store
			// dialog open.
			if (riseWarningMessage(WorkbenchLanguage
					.getText(SECTION, WARNING_FILEALREADYEXISTS))) {
				try {
					// In the overwrite branch the store menu item is disabled before writing and
					// stays disabled until the next change enables it.
					getJMStore().setEnabled(false);
					storeProperties(getJTFileName().getText(), getJTHeader().getText());
					getJDialogStore().dispose();
				} catch (IOException e) {
					riseErrorMessage(WorkbenchLanguage.getText(SECTION, ERROR_FILENOCREATED));
					e.printStackTrace();
				} catch (SQLException e2) {
					riseErrorMessage(WorkbenchLanguage.getText(SECTION, ERROR_NOCONNECTION));
					e2.printStackTrace();
				}
			}
		} else {
			// A new file in a writable directory is written without asking; either way the dialog
			// closes only after storeProperties returns normally.
			try {
				storeProperties(getJTFileName().getText(), getJTHeader().getText());
				getJDialogStore().dispose();
			} catch (IOException e) {
				riseErrorMessage(WorkbenchLanguage.getText(SECTION, ERROR_FILENOCREATED));
				e.printStackTrace();
			} catch (SQLException e2) {
				riseErrorMessage(WorkbenchLanguage.getText(SECTION, ERROR_NOCONNECTION));
				e2.printStackTrace();
			}
		}
	}

	/**
	 * show the dialog to the user
	 */
	protected void doAdd() {
		// Clears the three text fields; the type combo keeps its previous selection. The dialog is
		// modal, so show blocks until it is disposed.
		getJTName().setText("");
		getJTValue().setText("");
		getJTDefaultValue().setText("");
		getJDialogProperty().show();
	}

	/**
	 * Finishes the work of the wizard
	 */
	protected void doCancel() {
		// Pending entries in newRows and theUpdatedRows are dropped with the window, without any
		// database write.
		dispose();
	}

	/**
	 * Cancels the New Property diaolog
	 */
	protected void doCancelDialog() {
		// Closes the add dialog without adding; the typed values are cleared the next time doAdd
		// opens it.
		getJDialogProperty().dispose();
	}

	/**
	 * Cancels the Store dialog
	 */
	protected void doCancelStore() {
		// Same effect as connEtoM2, which disposes the store dialog directly.
		getJDialogStore().dispose();
	}

	/**
	 * Invoke the Repository Connect Dialo and change to new repository
	 */
	public void doChangeRepository() {
		// The cast runs before the try, so the current repository must be a DefaultRepository or
		// null. The old repository and connection are kept so they can be restored on failure.
		DefaultRepository oldrep = (DefaultRepository) repository;
		Connection oldConn = theConnection;

		try {
			// The last URL and user prefill the connect dialog.
			String user = WorkbenchSettings.getProperty("Workspace.lastUser");
			String pass = WorkbenchSettings.getProperty("Workspace.lastPwd");
			String url = WorkbenchSettings.getProperty("Workspace.lastURL");

			ConnectDialog dlg = new ConnectDialog();
			dlg.updateView(url, user);
			dlg.setVisible(true);

			// If getRepository returns null after setVisible returns, getConnection throws, and
			// the catch below restores the old repository and connection.
			DefaultRepository newrep = (DefaultRepository) dlg.getRepository();
			Connection con = newrep.getConnection();
			// The old connection is closed only when the flag is set, and before the new one takes
			// over.
			if (isRunningFromVA())
				theConnection.close();

			theConnection = con;
			repository = newrep;
			// Rebuilds the table from the new connection; initializeTheModel prints its own
			// failures, so they do not reach the catch below.
			initializeTheModel();
		} catch (Exception e2) {
			// We will stay with the old repository
			repository = oldrep;
			theConnection = oldConn;

			// Uses a literal message rather than a WorkbenchLanguage key.
			riseErrorMessage("Can\u00b4t connect to the specified repository");
		}
	}

	/**
	 * Method that shows the file chooser dialog. Sets the working directory from the old file, falling back to the
	 * default directory
	 */
	protected void doFileChoser() {

		try {
			// Rescanning makes files written since the chooser was last shown appear in its list.
			getFileNameDialog().rescanCurrentDirectory(); // need for update the combobox

			// oldFile must be set before this runs; a null path throws here, the catch prints it,
			// and newFile keeps its previous value.
			File oldFile2 = new File(oldFile);
			File parentDir = oldFile2.getParentFile(); // the preffered dir to open first time

			// Three cases: a directory opens in itself with no file selected; a path whose parent
			// exists opens the parent with the file preselected, for example
			// /home/u/Settings.properties opens /home/u; anything else opens defaultDirectory with
			// the name preselected.
			if (oldFile2.isDirectory()) {
				getFileNameDialog().setCurrentDirectory(oldFile2);
				getFileNameDialog().setSelectedFile(new File(""));
			} else if ((parentDir != null) && parentDir.isDirectory()) {
				getFileNameDialog().setCurrentDirectory(parentDir);
				getFileNameDialog().setSelectedFile(oldFile2);
			} else {
				getFileNameDialog().setCurrentDirectory(defaultDirectory);
				getFileNameDialog().setSelectedFile(oldFile2);
			}

			// Shown over the store dialog with an OK approve button; any other result, including
			// closing the chooser, counts as a cancel.
			int option = getFileNameDialog().showDialog(getJDialogStore(), "OK");
			if (option == JFileChooser.APPROVE_OPTION) {
				// The canonical form resolves relative parts such as . and ..; an IOException from
				// it is caught below and leaves newFile unchanged.
				newFile = getFileNameDialog().getSelectedFile().getCanonicalPath();
			} else {
				newFile = "";
			}
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Saves current changes, lets the user choose a properties file and shows its entries in a separate model that can
	 * then be copied to the database
	 */
	protected void doLoad() {
		// Saves pending table changes first because the table is about to show the file model
		// instead; when canStop is false nothing is saved and those changes stay pending.
		doSave(); //save current changes to database

		// The chooser opens at Settings.properties in the working directory.
		oldFile = new StringBuffer(defaultDirectory.getAbsolutePath()).append("/Settings.properties")
				.toString();

		doFileChoser();

		// An empty newFile means the chooser was cancelled, and the table and controls stay as
		// they are.
		if (!newFile.equals("")) {
			//a file was selected
			settingsModelFromFile = new SettingsModelClass(this);

			settingsModelFromFile.addColumn(WorkbenchLanguage.getText(SECTION,
					PROPERTY_COLUMN_TEXT));
			settingsModelFromFile.addColumn(WorkbenchLanguage.getText(SECTION,
					VALUE_COLUMN_TEXT));
			settingsModelFromFile.addColumn(WorkbenchLanguage.getText(SECTION,
					DEFAULTVALUE_COLUMN_TEXT));
			settingsModelFromFile
					.addColumn(WorkbenchLanguage.getText(SECTION, TYPE_COLUMN_TEXT));
			settingsModelFromFile.addColumn(WorkbenchLanguage.getText(SECTION,
					DELETE_COLUMN_TEXT));

			Properties loadedProperties = new Properties();

			//Load the file chosen by the user in the file properties model
			FileInputStream loadedStream = null;
			// A read failure shows ERROR_NOLOAD but the method continues with whatever entries
			// were loaded, possibly none.
			try {
				loadedStream = new FileInputStream(newFile);
				loadedProperties.load(loadedStream);
			} catch (Exception ex2) {
				ex2.printStackTrace();
				riseErrorMessage(WorkbenchLanguage.getText(SECTION, ERROR_NOLOAD));
			} finally {
				if (loadedStream != null) {
					try {
						loadedStream.close();
					} catch (IOException ex3) {
						ex3.printStackTrace();
					}
				}
			}

			// keys() and elements() are walked together, pairing the n-th key with the n-th value.
			Enumeration elements = loadedProperties.elements();
			Enumeration keys = loadedProperties.keys();
			while (keys.hasMoreElements()) {
				String name = (String) keys.nextElement();
				String value = (String) elements.nextElement();

				// Each entry becomes one row whose value is also its default value, typed
				// java.lang.String and not flagged; the line timeout=30 gives the row timeout, 30,
				// 30, java.lang.String, false.
				settingsModelFromFile
						.addRow(new Object[] {name, value, value, "java.lang.String",
								new Boolean(false)});
			}

			// Shows the file rows with the type combo editor; while in this mode the File and Edit
			// menus and the Add and Reset buttons are off, and Accept, relabelled as copy to
			// database, leads doAccept into fluxFromFile.
			getPropertiesTable().setModel(settingsModelFromFile);
			setColumnType(getPropertiesTable().getColumnModel().getColumn(3));
			getPropertiesTable().sizeColumnsToFit(0);

			getJMFile().setEnabled(false);
			getJMEdit().setEnabled(false);
			getJBAdd().setEnabled(false);
			getJBResetValue().setEnabled(false);

			getJBAccept()
					.setText(
							WorkbenchLanguage.getText(SECTION,
									COPYTODB_BUTTON_TEXT));
			getJBAccept().setEnabled(true);

			// Cleared so this file's path is not reused as a chooser result later.
			newFile = "";
		}
	}

	/**
	 * Sets the value of the selected row back to its default value
	 */
	protected void doResetValue() {
		// getSelectedRow returns -1 when nothing is selected, and getValueAt(-1, 2) then throws,
		// which connEtoC8 prints.
		int row = getPropertiesTable().getSelectedRow();
		// Goes through SettingsModelClass.setValueAt for column 1, so the default is validated
		// against the type and recorded in theUpdatedRows only when it differs from the current
		// value.
		settingsModel.setValueAt(settingsModel.getValueAt(row, 2), row, 1);
	}

	/**
	 * Quite just like doAccept, but not disposing the Wizard It has to cycle all records and execute the correct sql
	 * instruction for each item in the model (for delete or insert)
	 */
	protected void doSave() {
		// noDispose keeps the window open through doAccept and is reset afterwards so a later
		// plain Accept closes the window again.
		noDispose = true;
		doAccept();
		noDispose = false;
	}

	/**
	 * Saves the changes and invokes the Store Dialog. By default, the properties file is Settings.properties in the
	 * working directory. Shows the JDStore as modal, so the user may only work in that dialog
	 */
	protected void doStore() {
		// Saves first, keeping the window open, so the file is written from committed database
		// rows; when canStop is false nothing is saved and the file reflects only what the
		// database already holds.
		noDispose = true;
		doAccept();
		oldFile = new StringBuffer(defaultDirectory.getAbsolutePath()).append("/Settings.properties")
				.toString();
		getJTFileName().setText(oldFile);
		// The store dialog is made modal here, so show blocks until Accept or Cancel disposes it.
		getJDialogStore().setModal(true);
		getJDialogStore().show();
		// Runs after the dialog closes and puts the chooser's last result into the field, which is
		// null if the chooser never completed.
		getJTFileName().setText(newFile);
		// Reset only after the modal dialog has closed, because the flag is read by the doAccept
		// call above.
		noDispose = false;
	}

	/**
	 * Flux information from selected file to database using the two models
	 */
	protected void fluxFromFile() {
		// Changes made here are not committed; the caller doAccept commits afterwards, and on
		// failure this method rolls back itself.
		PreparedStatement deleteStmt = null;
		PreparedStatement insertStmt = null;
		try {
			deleteStmt = theConnection
					.prepareStatement("DELETE FROM SETTINGS WHERE PROPERTIES = ?");
			insertStmt = theConnection.prepareStatement(
					"INSERT INTO SETTINGS (PROPERTIES,VALUE,DEFAULT_VALUE,DATATYPE) VALUES (?,?,?,?)");

			//delete marked for delete records from model
			for (int n = 0; n < settingsModelFromFile.getRowCount(); n++) {
				if (((Boolean) settingsModelFromFile.getValueAt(n, 4)).booleanValue()) {
					settingsModelFromFile.removeRow(n--);
				}
			}

			//delete file records that exist in database from database and add them again
			Vector tempRows = ((Vector) settingsModel.getDataVector());
			Vector tempRowsFromFile = ((Vector) settingsModelFromFile.getDataVector());

			boolean exists = false;

			/*
			 * Read the obtained main model, and for each element search in the other list for the same PROPERTY value. If it is
			 * there, delete the PROPERTY from the database
			 */

			for (int x = 0; x < (tempRows).size(); x++) {
				Vector temp = (Vector) tempRows.elementAt(x);
				exists = false;
				for (int y = 0; y < (tempRowsFromFile).size(); y++) {
					if ((((String) ((Vector) tempRowsFromFile.elementAt(y)).elementAt(0))
							.equals((String) temp.elementAt(0)))) {
						exists = true;
					}
				}

				if (exists) {
					deleteStmt.setString(1, String.valueOf((String) temp.elementAt(0)));
					deleteStmt.executeUpdate();
				}
			}

			/* Flux information from file to database */
			for (int o = 0; o < tempRowsFromFile.size(); o++) {
				Object[] auxRow = ((Vector) tempRowsFromFile.elementAt(o)).toArray();

				//Prepare insert statement

				insertStmt.setString(1, String.valueOf(auxRow[0]));
				insertStmt.setString(2, String.valueOf(auxRow[1]));
				insertStmt.setString(3, String.valueOf(auxRow[2]));
				insertStmt.setString(4, String.valueOf(auxRow[3]));

				insertStmt.executeUpdate();
			}

			//reset model without otimization
			initializeTheModel();
			setColumnType(getPropertiesTable().getColumnModel().getColumn(3));

		} catch (Exception e) {
			e.printStackTrace();
			// Rolls back this pass's deletes and inserts; doAccept still calls commit afterwards,
			// which then has nothing from this pass to write.
			try {
				theConnection.rollback();
			} catch (SQLException e3) {
				e3.printStackTrace();
			}
			riseErrorMessage(WorkbenchLanguage.getText(SECTION, ERROR_NOCONNECTION));
		} finally {
			// Statements that were never prepared are null and skipped by closeStatement.
			closeStatement(deleteStmt);
			closeStatement(insertStmt);
		}
	}

	/**
	 * Returns the combo box model with the allowed settings types
	 */
	private DefaultComboBoxModel getComboBoxModelTypes() {
		try {
			// The allowed types come from the DEFAULT_SETTINGS_TYPES domain of the current
			// repository; an empty domain yields a single java.lang.String choice, and an
			// exception yields an empty model, whose null selection then fails checkValue.
			if (DomainValidator.getAllowedValues(repository, "DEFAULT_SETTINGS_TYPES").length != 0)
				return new DefaultComboBoxModel(DomainValidator.getAllowedValues(repository,
						"DEFAULT_SETTINGS_TYPES"));
			else {
				String[] values = {"java.lang.String"};
				return new DefaultComboBoxModel(values);
			}

		} catch (Exception e) {
			e.printStackTrace();
			return new DefaultComboBoxModel(); //empty model
		}
	}

	/**
	 * @return javax.swing.JFileChooser
	 */
	private JFileChooser getFileNameDialog() {
		if (ivjFileNameDialog == null) {
			try {
				ivjFileNameDialog = new javax.swing.JFileChooser();
				ivjFileNameDialog.setName("FileNameDialog");
				// The selection is seeded with a one-element array holding no file, and only
				// single plain files can be chosen.
				java.io.File[] files = new java.io.File[1];
				ivjFileNameDialog.setSelectedFiles(files);

				ivjFileNameDialog.setBounds(136, 586, 483, 249);
				ivjFileNameDialog.setFileSelectionMode(javax.swing.JFileChooser.FILES_ONLY);
				ivjFileNameDialog.setMultiSelectionEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFileNameDialog;
	}

	/**
	 * Return the GroupsWizardJMenuBar property value.
	 * 
	 * @return javax.swing.JMenuBar
	 */
	private JMenuBar getGroupsWizardJMenuBar() {
		if (ivjGroupsWizardJMenuBar == null) {
			try {
				ivjGroupsWizardJMenuBar = new javax.swing.JMenuBar();
				ivjGroupsWizardJMenuBar.setName("GroupsWizardJMenuBar");
				ivjGroupsWizardJMenuBar.add(getJMFile());
				ivjGroupsWizardJMenuBar.add(getJMEdit());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjGroupsWizardJMenuBar;
	}

	/**
	 * Return the JBAccept property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJBAccept() {
		if (ivjJBAccept == null) {
			try {
				ivjJBAccept = new javax.swing.JButton();
				ivjJBAccept.setName("JBAccept");
				ivjJBAccept.setText("Accept");
				ivjJBAccept.setFocusPainted(false);
				ivjJBAccept.setAlignmentX(1.0F);
				// Accept starts disabled and is switched on by the first recorded change, added
				// row or loaded file.
				ivjJBAccept.setEnabled(false);
				ivjJBAccept.setRequestFocusEnabled(false);
				ivjJBAccept.setText(WorkbenchLanguage.getText(SECTION, ACCEPT_BUTTON_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJBAccept;
	}

	/**
	 * Return the JBAcceptStore property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJBAcceptStore() {
		if (ivjJBAcceptStore == null) {
			try {
				ivjJBAcceptStore = new javax.swing.JButton();
				ivjJBAcceptStore.setName("JBAcceptStore");
				ivjJBAcceptStore.setText("Accept");
				ivjJBAcceptStore
						.setText(WorkbenchLanguage.getText(SECTION, ACCEPT_BUTTON_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJBAcceptStore;
	}

	/**
	 * @return javax.swing.JButton
	 */
	private JButton getJBAdd() {
		if (ivjJBAdd == null) {
			try {
				ivjJBAdd = new javax.swing.JButton();
				ivjJBAdd.setName("JBAdd");
				ivjJBAdd.setText("Add");
				ivjJBAdd.setFocusPainted(false);
				// Add stays disabled until initializeTheModel has loaded the table successfully.
				ivjJBAdd.setEnabled(false);
				ivjJBAdd.setRequestFocusEnabled(false);
				ivjJBAdd.setText(WorkbenchLanguage.getText(SECTION, ADD_BUTTON_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJBAdd;
	}

	/**
	 * Return the JBDCancelStore property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJBDCancelStore() {
		if (ivjJBDCancelStore == null) {
			try {
				ivjJBDCancelStore = new javax.swing.JButton();
				ivjJBDCancelStore.setName("JBDCancelStore");
				ivjJBDCancelStore.setText("Cancel");
				ivjJBDCancelStore.setText(WorkbenchLanguage.getText(SECTION,
						CANCEL_BUTTON_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJBDCancelStore;
	}

	/**
	 * Return the JBDialogAccept property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJBDialogAccept() {
		if (ivjJBDialogAccept == null) {
			try {
				ivjJBDialogAccept = new javax.swing.JButton();
				ivjJBDialogAccept.setName("JBDialogAccept");
				ivjJBDialogAccept.setText("Accept");
				ivjJBDialogAccept
						.setText(WorkbenchLanguage.getText(SECTION, ACCEPT_BUTTON_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJBDialogAccept;
	}

	/**
	 * Return the JBDialogCancel property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJBDialogCancel() {
		if (ivjJBDialogCancel == null) {
			try {
				ivjJBDialogCancel = new javax.swing.JButton();
				ivjJBDialogCancel.setName("JBDialogCancel");
				ivjJBDialogCancel.setText("Cancel");
				ivjJBDialogCancel
						.setText(WorkbenchLanguage.getText(SECTION, CANCEL_BUTTON_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJBDialogCancel;
	}

	/**
	 * @return javax.swing.JButton
	 */
	private JButton getJBFileChoser() {
		if (ivjJBFileChoser == null) {
			try {
				ivjJBFileChoser = new javax.swing.JButton();
				ivjJBFileChoser.setName("JBFileChoser");
				ivjJBFileChoser.setText("...");
				ivjJBFileChoser.setBounds(301, 33, 30, 21);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJBFileChoser;
	}

	/**
	 * Return the JBResetValue property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJBResetValue() {
		if (ivjJBResetValue == null) {
			try {
				ivjJBResetValue = new javax.swing.JButton();
				ivjJBResetValue.setName("JBResetValue");
				ivjJBResetValue.setText("Reset value");
				ivjJBResetValue.setFocusPainted(false);
				// Reset stays disabled until initializeTheModel has loaded the table successfully.
				ivjJBResetValue.setEnabled(false);
				ivjJBResetValue.setRequestFocusEnabled(false);
				ivjJBResetValue.setText(WorkbenchLanguage.getText(SECTION,
						RESETVALUE_BUTTON_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJBResetValue;
	}

	/**
	 * Return the JButtonCancel property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJButtonCancel() {
		if (ivjJButtonCancel == null) {
			try {
				ivjJButtonCancel = new javax.swing.JButton();
				ivjJButtonCancel.setName("JButtonCancel");
				ivjJButtonCancel.setText("Cancel");
				ivjJButtonCancel.setFocusPainted(false);
				ivjJButtonCancel.setAlignmentX(1.0F);
				ivjJButtonCancel.setRequestFocusEnabled(false);
				ivjJButtonCancel.setText(WorkbenchLanguage.getText(SECTION,
						CANCEL_BUTTON_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonCancel;
	}

	/**
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJCType() {
		if (ivjJCType == null) {
			try {
				ivjJCType = new javax.swing.JComboBox();
				ivjJCType.setName("JCType");
				ivjJCType.setBounds(123, 133, 199, 21);
				// The list of types is fixed when the combo is first built; setColumnType, in
				// contrast, builds a fresh list on each call.
				ivjJCType.setModel(getComboBoxModelTypes());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJCType;
	}

	/**
	 * Return the JDialogContentPane property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new javax.swing.JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				// A null layout means every child is placed by its own setBounds call, which is
				// why the dialog's labels, fields and button panel carry fixed bounds.
				ivjJDialogContentPane.setLayout(null);
				getJDialogContentPane().add(getJLabel1(), getJLabel1().getName());
				getJDialogContentPane().add(getJLabel2(), getJLabel2().getName());
				getJDialogContentPane().add(getJLabel3(), getJLabel3().getName());
				getJDialogContentPane().add(getJLabel4(), getJLabel4().getName());
				getJDialogContentPane().add(getJTName(), getJTName().getName());
				getJDialogContentPane().add(getJTValue(), getJTValue().getName());
				getJDialogContentPane().add(getJTDefaultValue(),
						getJTDefaultValue().getName());
				getJDialogContentPane().add(getJCType(), getJCType().getName());
				getJDialogContentPane().add(getJPanel7(), getJPanel7().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}

	/**
	 * @return javax.swing.JPanel
	 */
	private JPanel getJDialogContentPane1() {
		if (ivjJDialogContentPane1 == null) {
			try {
				ivjJDialogContentPane1 = new javax.swing.JPanel();
				ivjJDialogContentPane1.setName("JDialogContentPane1");
				ivjJDialogContentPane1.setLayout(null);
				getJDialogContentPane1()
						.add(getJLabel11(), getJLabel11().getName());
				getJDialogContentPane1().add(getJTFileName(), getJTFileName().getName());
				getJDialogContentPane1()
						.add(getJLabel21(), getJLabel21().getName());
				getJDialogContentPane1().add(getJScrollPane2(),
						getJScrollPane2().getName());
				getJDialogContentPane1().add(getJBFileChoser(),
						getJBFileChoser().getName());
				getJDialogContentPane1().add(getJPanel8(), getJPanel8().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane1;
	}

	/**
	 * @return javax.swing.JDialog
	 */
	private JDialog getJDialogProperty() {
		if (ivjJDProperty == null) {
			try {
				// Owned by the frame and modal, so doAdd's show call blocks until doAcceptDialog
				// or doCancelDialog disposes it.
				ivjJDProperty = new javax.swing.JDialog(this);
				ivjJDProperty.setName("JDProperty");
				ivjJDProperty.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				ivjJDProperty.setBounds(719, 29, 356, 244);
				ivjJDProperty.setModal(true);
				ivjJDProperty.setTitle("New Property");
				// The field is already assigned at this point, so this call returns the same
				// dialog instead of recursing.
				getJDialogProperty().setContentPane(getJDialogContentPane());

				//Arrange dialog to correct position
				ivjJDProperty.setLocation(((getToolkit().getScreenSize().getSize().width - ivjJDProperty
						.getSize().width)) / 2, ((getToolkit().getScreenSize().getSize().height - ivjJDProperty
						.getSize().height)) / 2);

				ivjJDProperty.setTitle(WorkbenchLanguage.getText(SECTION,
						NEWPROPERTY_TITLE));

				//Arrange buttons size
				WorkbenchGUtilities.arrangeComponentsSize(new JComponent[] {
						getJBDialogAccept(), getJBDialogCancel()});

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDProperty;
	}

	/**
	 * @return javax.swing.JDialog
	 */
	private JDialog getJDialogStore() {
		if (ivjJDStore == null) {
			try {
				// Created without modality; doStore makes it modal before each showing.
				ivjJDStore = new javax.swing.JDialog(this);
				ivjJDStore.setName("JDStore");
				ivjJDStore.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				ivjJDStore.setBounds(725, 369, 356, 244);
				ivjJDStore.setTitle("Store");
				// As in getJDialogProperty, the field is already set, so this call returns the
				// same dialog.
				getJDialogStore().setContentPane(getJDialogContentPane1());

				//Arrange dialog to correct position
				ivjJDStore.setLocation(((getToolkit().getScreenSize().getSize().width - ivjJDStore
						.getSize().width)) / 2, ((getToolkit().getScreenSize().getSize().height - ivjJDStore
						.getSize().height)) / 2);

				ivjJDStore.setTitle(WorkbenchLanguage.getText(SECTION, STORE_TITLE));

				//Arrange buttons size
				WorkbenchGUtilities.arrangeComponentsSize(new JComponent[] {
						getJBAcceptStore(), getJBDCancelStore()});

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDStore;
	}

	/**
	 * Return the JDProperty property value.
	 * 
	 * @return javax.swing.JDialog
	 */
	private JDialog getJDProperty() {
		if (ivjJDProperty == null) {
			try {
				// Shares ivjJDProperty with getJDialogProperty; whichever getter runs first builds
				// the dialog and the other returns that instance.
				ivjJDProperty = new javax.swing.JDialog();
				ivjJDProperty.setName("JDProperty");
				ivjJDProperty.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				ivjJDProperty.setBounds(883, 367, 356, 244);
				ivjJDProperty.setModal(true);
				ivjJDProperty.setTitle("New Property");
				getJDProperty().setContentPane(getJDialogContentPane());

				ivjJDProperty.setTitle(WorkbenchLanguage.getText(SECTION,
						NEWPROPERTY_TITLE));
				WorkbenchGUtilities.arrangeComponentsSize(new JComponent[] {
						getJBDialogAccept(), getJBDialogCancel()});

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDProperty;
	}

	/**
	 * @return java.awt.Container
	 */
	protected java.awt.Container getJDPropertyParent() {
		// A window's parent is its owner, so this is the frame that getJDialogProperty passed as
		// owner.
		return getJDialogProperty().getParent();
	}

	/**
	 * Return the JDStore property value.
	 * 
	 * @return javax.swing.JDialog
	 */
	private JDialog getJDStore() {
		if (ivjJDStore == null) {
			try {
				// Shares ivjJDStore with getJDialogStore; whichever getter runs first builds the
				// dialog and connEtoM2 disposes that same instance.
				ivjJDStore = new javax.swing.JDialog();
				ivjJDStore.setName("JDStore");
				ivjJDStore.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				ivjJDStore.setBounds(800, 35, 356, 244);
				ivjJDStore.setTitle("Store");
				getJDStore().setContentPane(getJDialogContentPane1());

				//Arrange buttons size
				ivjJDStore.setTitle(WorkbenchLanguage.getText(SECTION, STORE_TITLE));
				WorkbenchGUtilities.arrangeComponentsSize(new JComponent[] {
						getJBAcceptStore(), getJBDCancelStore()});

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDStore;
	}

	/**
	 * Return the JFrameContentPane property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJFrameContentPane() {
		if (ivjJFrameContentPane == null) {
			try {
				ivjJFrameContentPane = new javax.swing.JPanel();
				ivjJFrameContentPane.setName("JFrameContentPane");
				// The table panel takes the center, the Accept and Cancel row the south edge, and
				// an empty panel the north edge.
				ivjJFrameContentPane.setLayout(new java.awt.BorderLayout());
				getJFrameContentPane().add(getJPanel1(), "Center");
				getJFrameContentPane().add(getJPanel2(), "South");
				getJFrameContentPane().add(getJPanel4(), "North");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJFrameContentPane;
	}

	/**
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new javax.swing.JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1.setText("Name:");
				// The literal text is replaced by the localized text right after; the bounds
				// matter because the dialog content pane has no layout manager.
				ivjJLabel1.setBounds(18, 21, 124, 17);
				ivjJLabel1.setText(WorkbenchLanguage.getText(SECTION, NAME_LABEL_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}

	/**
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel11() {
		if (ivjJLabel11 == null) {
			try {
				ivjJLabel11 = new javax.swing.JLabel();
				ivjJLabel11.setName("JLabel11");
				ivjJLabel11.setText("File name:");
				ivjJLabel11.setBounds(26, 35, 124, 17);
				ivjJLabel11.setText(WorkbenchLanguage
						.getText(SECTION, FILENAME_LABEL_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel11;
	}

	/**
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel2() {
		if (ivjJLabel2 == null) {
			try {
				ivjJLabel2 = new javax.swing.JLabel();
				ivjJLabel2.setName("JLabel2");
				ivjJLabel2.setText(" Value:");
				ivjJLabel2.setBounds(18, 59, 45, 17);
				ivjJLabel2.setText(WorkbenchLanguage.getText(SECTION, VALUE_LABEL_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel2;
	}

	/**
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel21() {
		if (ivjJLabel21 == null) {
			try {
				ivjJLabel21 = new javax.swing.JLabel();
				ivjJLabel21.setName("JLabel21");
				ivjJLabel21.setText("Header :");
				ivjJLabel21.setBounds(26, 73, 62, 17);
				ivjJLabel21
						.setText(WorkbenchLanguage.getText(SECTION, HEADER_LABEL_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel21;
	}

	/**
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel3() {
		if (ivjJLabel3 == null) {
			try {
				ivjJLabel3 = new javax.swing.JLabel();
				ivjJLabel3.setName("JLabel3");
				ivjJLabel3.setText("Default Value:");
				ivjJLabel3.setBounds(18, 97, 106, 17);
				ivjJLabel3.setText(WorkbenchLanguage.getText(SECTION,
						DEFAULTVALUE_LABEL_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel3;
	}

	/**
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel4() {
		if (ivjJLabel4 == null) {
			try {
				ivjJLabel4 = new javax.swing.JLabel();
				ivjJLabel4.setName("JLabel4");
				ivjJLabel4.setText("Type:");
				ivjJLabel4.setBounds(18, 135, 45, 17);
				ivjJLabel4.setText(WorkbenchLanguage.getText(SECTION, TYPE_LABEL_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel4;
	}

	/**
	 * Return the JLabelName property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabelName() {
		if (ivjJLabelName == null) {
			try {
				ivjJLabelName = new javax.swing.JLabel();
				ivjJLabelName.setName("JLabelName");
				ivjJLabelName.setText(" Properties:");
				ivjJLabelName.setText(WorkbenchLanguage.getText(SECTION,
						PROPERTIES_LABEL_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelName;
	}

	/**
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMAdd() {
		if (ivjJMAdd == null) {
			try {
				ivjJMAdd = new javax.swing.JMenuItem();
				ivjJMAdd.setName("JMAdd");
				ivjJMAdd.setMnemonic('A');
				ivjJMAdd.setText("Add property ...");
				ivjJMAdd.setEnabled(false);
				ivjJMAdd.setText(WorkbenchLanguage.getText(SECTION, ADDPROPERTY_MENU_ITEM));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMAdd;
	}

	/**
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMClose() {
		if (ivjJMClose == null) {
			try {
				ivjJMClose = new javax.swing.JMenuItem();
				ivjJMClose.setName("JMClose");
				ivjJMClose.setMnemonic('C');
				ivjJMClose.setText("Close");
				ivjJMClose.setEnabled(false);
				ivjJMClose.setText(WorkbenchLanguage.getText(SECTION, CLOSE_MENU_ITEM));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMClose;
	}

	/**
	 * @return javax.swing.JMenu
	 */
	private JMenu getJMEdit() {
		if (ivjJMEdit == null) {
			try {
				ivjJMEdit = new javax.swing.JMenu();
				ivjJMEdit.setName("JMEdit");
				ivjJMEdit.setMnemonic('E');
				ivjJMEdit.setText("Edit");
				ivjJMEdit.add(getJMAdd());
				ivjJMEdit.setText(WorkbenchLanguage.getText(SECTION, EDIT_MENU));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMEdit;
	}

	/**
	 * Return the JMFile property value.
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getJMFile() {
		if (ivjJMFile == null) {
			try {
				ivjJMFile = new javax.swing.JMenu();
				ivjJMFile.setName("JMFile");
				ivjJMFile.setMnemonic('F');
				ivjJMFile.setText("File");
				ivjJMFile.add(getJMSave());
				ivjJMFile.add(getJMStore());
				ivjJMFile.add(getJMLoad());
				ivjJMFile.add(getJMClose());
				ivjJMFile.add(getJMQuit());
				ivjJMFile.setText(WorkbenchLanguage.getText(SECTION, FILE_MENU));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMFile;
	}

	/**
	 * Return the JMLoad property value.
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private javax.swing.JMenuItem getJMLoad() {
		if (ivjJMLoad == null) {
			try {
				ivjJMLoad = new javax.swing.JMenuItem();
				ivjJMLoad.setName("JMLoad");
				ivjJMLoad.setMnemonic('L');
				ivjJMLoad.setText("Load from file ...");
				ivjJMLoad.setText(WorkbenchLanguage.getText(SECTION, LOAD_MENU_ITEM));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMLoad;
	}

	/**
	 * Return the JMQuit property value.
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private javax.swing.JMenuItem getJMQuit() {
		if (ivjJMQuit == null) {
			try {
				ivjJMQuit = new javax.swing.JMenuItem();
				ivjJMQuit.setName("JMQuit");
				ivjJMQuit.setMnemonic('Q');
				ivjJMQuit.setText("Quit");
				ivjJMQuit.setText(WorkbenchLanguage.getText(SECTION, QUIT_MENU_ITEM));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMQuit;
	}

	/**
	 * Return the JMSave property value.
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private javax.swing.JMenuItem getJMSave() {
		if (ivjJMSave == null) {
			try {
				ivjJMSave = new javax.swing.JMenuItem();
				ivjJMSave.setName("JMSave");
				ivjJMSave.setMnemonic('w');
				ivjJMSave.setText("Save to workspace");
				// Save starts disabled and is enabled by the first change to the table.
				ivjJMSave.setEnabled(false);
				ivjJMSave.setText(WorkbenchLanguage.getText(SECTION, SAVETOWKS_MENU_ITEM));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMSave;
	}

	/**
	 * Return the JMStore property value.
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private javax.swing.JMenuItem getJMStore() {
		if (ivjJMStore == null) {
			try {
				ivjJMStore = new javax.swing.JMenuItem();
				ivjJMStore.setName("JMStore");
				ivjJMStore.setMnemonic('S');
				ivjJMStore.setText("Save and generate file ...");
				// Unlike Save, Close and Add, the store item starts enabled, so a file can be
				// written before any change.
				ivjJMStore.setEnabled(true);
				ivjJMStore.setText(WorkbenchLanguage.getText(SECTION,
						SAVEANDGENERATEFILE_MENU_ITEM));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMStore;
	}

	/**
	 * Return the JPanel1 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel1() {
		if (ivjJPanel1 == null) {
			try {
				ivjJPanel1 = new javax.swing.JPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setLayout(getJPanel1BorderLayout());

				// Label above, table in the middle, Add and Reset to the right and a 20 pixel
				// spacer to the left.
				getJPanel1().add(getJLabelName(), "North");
				getJPanel1().add(getJScrollPane1(), "Center");
				getJPanel1().add(getJPanel3(), "East");
				getJPanel1().add(getJPanel6(), "West");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}

	/**
	 * Return the JPanel1BorderLayout property value.
	 * 
	 * @return java.awt.BorderLayout
	 */
	private java.awt.BorderLayout getJPanel1BorderLayout() {
		// Builds a fresh layout on each call, held in a local variable rather than in the field of
		// the same name, with a 5 pixel horizontal gap.
		java.awt.BorderLayout ivjJPanel1BorderLayout = null;
		try {
			/* Create part */
			ivjJPanel1BorderLayout = new java.awt.BorderLayout();
			ivjJPanel1BorderLayout.setHgap(5);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanel1BorderLayout;
	}

	/**
	 * Return the JPanel2 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel2() {
		if (ivjJPanel2 == null) {
			try {
				ivjJPanel2 = new javax.swing.JPanel();
				ivjJPanel2.setName("JPanel2");
				ivjJPanel2.setLayout(getJPanel2FlowLayout());
				ivjJPanel2.setMaximumSize(new java.awt.Dimension(5, 5));
				ivjJPanel2.setMinimumSize(new java.awt.Dimension(5, 5));
				getJPanel2().add(getJBAccept(), getJBAccept().getName());
				getJPanel2().add(getJButtonCancel(), getJButtonCancel().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel2;
	}

	/**
	 * Return the JPanel2FlowLayout property value.
	 * 
	 * @return java.awt.FlowLayout
	 */
	private java.awt.FlowLayout getJPanel2FlowLayout() {
		java.awt.FlowLayout ivjJPanel2FlowLayout = null;
		try {
			/* Create part */
			ivjJPanel2FlowLayout = new java.awt.FlowLayout();
			// Right alignment keeps Accept and Cancel at the right edge of the window.
			ivjJPanel2FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanel2FlowLayout;
	}

	/**
	 * Return the JPanel3 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel3() {
		if (ivjJPanel3 == null) {
			try {
				ivjJPanel3 = new javax.swing.JPanel();
				ivjJPanel3.setName("JPanel3");
				ivjJPanel3.setLayout(new java.awt.BorderLayout());
				ivjJPanel3.setAlignmentY(1.0F);
				// Putting the button panel at the north edge keeps Add and Reset at the top beside
				// the table instead of stretched over its height.
				getJPanel3().add(getJPanel5(), "North");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel3;
	}

	/**
	 * Return the JPanel4 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel4() {
		if (ivjJPanel4 == null) {
			try {
				ivjJPanel4 = new javax.swing.JPanel();
				ivjJPanel4.setName("JPanel4");
				ivjJPanel4.setLayout(new java.awt.BorderLayout());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel4;
	}

	/**
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel5() {
		if (ivjJPanel5 == null) {
			try {
				ivjJPanel5 = new javax.swing.JPanel();
				ivjJPanel5.setName("JPanel5");
				ivjJPanel5.setLayout(new java.awt.BorderLayout());

				getJPanel5().add(getJBAdd(), "Center");
				getJPanel5().add(getJBResetValue(), "South");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel5;
	}

	/**
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel6() {
		if (ivjJPanel6 == null) {
			try {
				ivjJPanel6 = new javax.swing.JPanel();
				ivjJPanel6.setName("JPanel6");
				// A fixed 20 pixel wide spacer that keeps the table off the window's left edge.
				ivjJPanel6.setPreferredSize(new java.awt.Dimension(20, 0));
				ivjJPanel6.setLayout(null);
				ivjJPanel6.setMinimumSize(new java.awt.Dimension(20, 0));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel6;
	}

	/**
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel7() {
		if (ivjJPanel7 == null) {
			try {
				ivjJPanel7 = new javax.swing.JPanel();
				ivjJPanel7.setName("JPanel7");
				ivjJPanel7.setLayout(getJPanel7FlowLayout());
				// Positioned by its bounds, since the dialog content pane has no layout manager.
				ivjJPanel7.setBounds(42, 170, 286, 41);
				getJPanel7().add(getJBDialogAccept(), getJBDialogAccept().getName());
				getJPanel7().add(getJBDialogCancel(), getJBDialogCancel().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel7;
	}

	/**
	 * @return java.awt.FlowLayout
	 */
	private java.awt.FlowLayout getJPanel7FlowLayout() {
		java.awt.FlowLayout ivjJPanel7FlowLayout = null;
		try {
			/* Create part */
			ivjJPanel7FlowLayout = new java.awt.FlowLayout();
			ivjJPanel7FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanel7FlowLayout;
	}

	/**
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel8() {
		if (ivjJPanel8 == null) {
			try {
				ivjJPanel8 = new javax.swing.JPanel();
				ivjJPanel8.setName("JPanel8");
				ivjJPanel8.setLayout(getJPanel8FlowLayout());
				// Positioned by its bounds inside the store dialog, whose content pane has no
				// layout manager.
				ivjJPanel8.setBounds(84, 178, 253, 37);
				getJPanel8().add(getJBAcceptStore(), getJBAcceptStore().getName());
				getJPanel8().add(getJBDCancelStore(), getJBDCancelStore().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel8;
	}

	/**
	 * @return java.awt.FlowLayout
	 */
	private java.awt.FlowLayout getJPanel8FlowLayout() {
		java.awt.FlowLayout ivjJPanel8FlowLayout = null;
		try {
			/* Create part */
			ivjJPanel8FlowLayout = new java.awt.FlowLayout();
			ivjJPanel8FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanel8FlowLayout;
	}

	/**
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane1() {
		if (ivjJScrollPane1 == null) {
			try {
				ivjJScrollPane1 = new javax.swing.JScrollPane();
				ivjJScrollPane1.setName("JScrollPane1");
				ivjJScrollPane1.setAutoscrolls(true);
				ivjJScrollPane1
						.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
				ivjJScrollPane1
						.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				// getPropertiesTable calls back into this getter, but ivjJScrollPane1 is already
				// assigned by then, so the call returns this pane instead of recursing.
				getJScrollPane1().setViewportView(getPropertiesTable());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollPane1;
	}

	/**
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane2() {
		if (ivjJScrollPane2 == null) {
			try {
				ivjJScrollPane2 = new javax.swing.JScrollPane();
				ivjJScrollPane2.setName("JScrollPane2");
				// Bounds matter because the store dialog's content pane has no layout manager; the
				// header area inside scrolls when its text exceeds them.
				ivjJScrollPane2.setBounds(132, 73, 199, 93);
				getJScrollPane2().setViewportView(getJTHeader());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollPane2;
	}

	/**
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTDefaultValue() {
		if (ivjJTDefaultValue == null) {
			try {
				ivjJTDefaultValue = new javax.swing.JTextField();
				ivjJTDefaultValue.setName("JTDefaultValue");
				ivjJTDefaultValue.setBounds(123, 95, 199, 21);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTDefaultValue;
	}

	/**
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTFileName() {
		if (ivjJTFileName == null) {
			try {
				ivjJTFileName = new javax.swing.JTextField();
				ivjJTFileName.setName("JTFileName");
				ivjJTFileName.setBounds(131, 33, 173, 21);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTFileName;
	}

	/**
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getJTHeader() {
		if (ivjJTHeader == null) {
			try {
				ivjJTHeader = new javax.swing.JTextArea();
				ivjJTHeader.setName("JTHeader");
				// The text typed here becomes the comment header that storeProperties passes to
				// Properties.store.
				ivjJTHeader.setLineWrap(true);
				ivjJTHeader.setWrapStyleWord(false);
				ivjJTHeader.setBounds(0, 0, 160, 120);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTHeader;
	}

	/**
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTName() {
		if (ivjJTName == null) {
			try {
				ivjJTName = new javax.swing.JTextField();
				ivjJTName.setName("JTName");
				ivjJTName.setBounds(123, 19, 199, 21);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTName;
	}

	/**
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTValue() {
		if (ivjJTValue == null) {
			try {
				ivjJTValue = new javax.swing.JTextField();
				ivjJTValue.setName("JTValue");
				ivjJTValue.setBounds(123, 57, 199, 21);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTValue;
	}

	/**
	 * Return the PropertiesTable property value.
	 * 
	 * @return javax.swing.JTable
	 */
	private javax.swing.JTable getPropertiesTable() {
		if (ivjPropertiesTable == null) {
			try {
				ivjPropertiesTable = new javax.swing.JTable();
				ivjPropertiesTable.setName("PropertiesTable");
				// The header is placed in the scroll pane explicitly, and getJScrollPane1 returns
				// its already-built pane here.
				getJScrollPane1().setColumnHeaderView(ivjPropertiesTable.getTableHeader());
				getJScrollPane1().getViewport().setBackingStoreEnabled(true);
				ivjPropertiesTable.setBounds(0, 0, 642, 218);
				// Columns share any width change, so the table always fills the scroll pane's
				// width.
				ivjPropertiesTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPropertiesTable;
	}

	/**
	 * Handles an exception caught by the GUI; exceptions are printed
	 */
	private void handleException(Throwable exception) {
		// The single sink for every exception caught by the getters and connEto wrappers; nothing
		// is shown to the user.
		exception.printStackTrace(System.err);
	};

	/**
	 * Connects ActionListener to event handler for every button
	 */
	private void initConnections() throws Exception {
		// Registers the shared handler on the fifteen components that IvjEventHandler checks; a
		// component added there also needs a line here.
		getJButtonCancel().addActionListener(ivjEventHandler);
		getJBAccept().addActionListener(ivjEventHandler);
		getJBDialogCancel().addActionListener(ivjEventHandler);
		getJBDialogAccept().addActionListener(ivjEventHandler);
		getJBAdd().addActionListener(ivjEventHandler);
		getJMStore().addActionListener(ivjEventHandler);
		getJBFileChoser().addActionListener(ivjEventHandler);
		getJBAcceptStore().addActionListener(ivjEventHandler);
		getJMAdd().addActionListener(ivjEventHandler);
		getJBDCancelStore().addActionListener(ivjEventHandler);
		getJBResetValue().addActionListener(ivjEventHandler);
		getJMQuit().addActionListener(ivjEventHandler);
		getJMClose().addActionListener(ivjEventHandler);
		getJMSave().addActionListener(ivjEventHandler);
		getJMLoad().addActionListener(ivjEventHandler);
	}

	/**
	 * initialize the class
	 */
	private void initialize() {
		try {
			// setSize runs before centerWindow below so centering uses the real frame size; a
			// failure inside this try skips the remaining steps, including listener registration,
			// but centering and localization still run.
			setName("GroupsWizard");
			setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			setJMenuBar(getGroupsWizardJMenuBar());
			setSize(634, 350);
			setTitle("Settings Details");
			setContentPane(getJFrameContentPane());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		centerWindow();
		// Replaces both the literal title above and any title passed to the String constructor.
		setTitle(WorkbenchLanguage.getText(SECTION, SETTINGS_TITLE));
		setIconImage(WorkbenchGUtilities.getApplicationIcon(WIZARD).getImage());
		//Change size to the buttoms
		WorkbenchGUtilities.arrangeComponentsSize(new JComponent[] { getJBAccept(),
				getJButtonCancel()});
		WorkbenchGUtilities.arrangeComponentsSize(new JComponent[] { getJBAdd(),
				getJBResetValue()});
	}

	/**
	 * Builds and configure the model with current database in settings table
	 */
	protected void initializeTheModel() {
		// The query lists its columns in a different order than the model, so values are read by
		// column name.
		String query = "SELECT PROPERTIES,VALUE,DATATYPE,DEFAULT_VALUE FROM SETTINGS";
		// A new model each time; callers that set a table editor on it, such as setRepository and
		// fluxFromFile, must do so after this call.
		settingsModel = new SettingsModelClass(this);
		Statement stmt = null;

		try {
			stmt = theConnection.createStatement();
			theResultSet = stmt.executeQuery(query);

			//Fill the model that contains the properties

			settingsModel.addColumn(WorkbenchLanguage.getText(SECTION,
					PROPERTY_COLUMN_TEXT));
			settingsModel
					.addColumn(WorkbenchLanguage.getText(SECTION, VALUE_COLUMN_TEXT));
			settingsModel.addColumn(WorkbenchLanguage.getText(SECTION,
					DEFAULTVALUE_COLUMN_TEXT));
			settingsModel
					.addColumn(WorkbenchLanguage.getText(SECTION, TYPE_COLUMN_TEXT));
			settingsModel.addColumn(WorkbenchLanguage.getText(SECTION,
					DELETE_COLUMN_TEXT));

			while (theResultSet.next()) {
				// Each value is trimmed; a NULL column makes trim throw, the loop stops, and the
				// table keeps showing its previous model while settingsModel already holds the
				// partial new one.
				settingsModel.addRow(new Object[] {theResultSet.getString("PROPERTIES").trim(),
						theResultSet.getString("VALUE").trim(),
						theResultSet.getString("DEFAULT_VALUE").trim(),
						theResultSet.getString("DATATYPE").trim(), new Boolean(false)});
			}

			//Reset the model and adjust columns width
			getPropertiesTable().setModel(settingsModel);
			getPropertiesTable().sizeColumnsToFit(0);

			//Enable used components
			getJMAdd().setEnabled(true);
			getJBAdd().setEnabled(true);
			getJBResetValue().setEnabled(true);

		} catch (Exception err) {
			err.printStackTrace();
		} finally {
			// Closing the statement also closes theResultSet.
			closeStatement(stmt);
		}
	}

	/**
	 * Returns true if the wizard has been flagged as running from VA
	 */
	protected boolean isRunningFromVA() {
		return runningFromVA;
	}

	/**
	 * Allows this class to be run as an application
	 */
	public static void main(String[] args) {
		// Loads every driver class named in the Drivers settings group; a class that fails to load
		// is printed and the rest are still tried.
		Enumeration drivers = WorkbenchSettings.getSettingsGroupValues("Drivers").elements();
		while (drivers.hasMoreElements()) {
			try {
				Class.forName( (String) drivers.nextElement()); // load driver
			} catch (Throwable ex) {
				ex.printStackTrace(System.out);
			}
		}
		try {
			DefaultRepository rep = null;
			// rep is always null here, so the connection code always runs.
			if (rep == null) {
				String user = WorkbenchSettings.getProperty("Workspace.lastUser");
				String pass = WorkbenchSettings.getProperty("Workspace.lastPwd");
				String url = WorkbenchSettings.getProperty("Workspace.lastURL");
				// With a stored URL, user and password the repository connects directly; if any is
				// missing, the connect dialog asks for them.
				if (user != null && pass != null && url != null) {
					// Connect directly
					rep = new DefaultRepository(url, user, pass);
					rep.setUser(user, pass);
					rep.connect();
				} else { // open dialog to connect to a repository
					ConnectDialog dlg = new ConnectDialog();
					dlg.updateView(url, user);
					dlg.setVisible(true);

					rep = (DefaultRepository) dlg.getRepository();
				}
			}

			// A null repository, for example after a cancelled connect dialog, ends main without
			// opening the window.
			if (rep != null) {
				SettingsWizard aSettingsWizard;
				aSettingsWizard = new SettingsWizard();
				// Set before the repository so that a later doChangeRepository closes this
				// connection.
				aSettingsWizard.setRunningFromVA(true);
				// setRepository loads the table and installs the type editor before the window is
				// shown.
				aSettingsWizard.setRepository(rep);

				aSettingsWizard.addWindowListener(new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						// Closing the window disconnects and exits the process; if disconnect
						// throws, the exception is dropped and exit is not reached.
						SettingsWizard thisSettings = (SettingsWizard) e.getSource();
						try {
							thisSettings.repository.disconnect(); //disconnect before exiting 
							System.exit(0);
						} catch (Exception ex) {
						}
					}
				});

				aSettingsWizard.setVisible(true);
			}
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JFrame");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Rise error messages - used to avoid changing all messages at code if new use of other third part programs or use new
	 * standards
	 */
	protected void riseErrorMessage(String errorMessage) {
		// Modal; every error path in the class reports through this method.
		JOptionPanel.showMessageDialog(this, errorMessage, "Error",
				JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Rise warning messages - used to avoid changing all messages at code if new use of other third part programs or use new
	 * standards
	 */
	protected boolean riseWarningMessage(String warningMessage) {
		// True only for Yes; No or closing the box counts as a refusal.
		if (JOptionPanel.showConfirmDialog(this, warningMessage,
				"Warning message...", JOptionPane.YES_NO_OPTION,
				JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION) {
			return true;
		}
		return false;
	}
	
	/**
	 * Sets a combo box editor with the allowed types and a renderer with a tool tip on the given column
	 */
	protected void setColumnType(TableColumn tableColumn) {
		// A fresh combo from the current repository's allowed types on each call, so a new
		// repository or model gets an up-to-date list; editing starts on a single click.
		JComboBox comboType = new javax.swing.JComboBox(getComboBoxModelTypes());
		tableColumn.setCellEditor(new DefaultCellEditor(comboType));
		((DefaultCellEditor) tableColumn.getCellEditor()).setClickCountToStart(1);

		DefaultTableCellRenderer typeRenderer = new DefaultTableCellRenderer();
		// The same literal tool tip is shown for every cell of the column.
		typeRenderer.setToolTipText("Click for combo box");
		tableColumn.setCellRenderer(typeRenderer);
	}

	/**
	 * Set the desired repository on the Wizard (usually called before visiblized)
	 */
	public void setRepository(Repository rep) {
		// Order matters: the connection first, then the model load, then the type editor, because
		// getColumn(3) needs the four or more columns that setModel creates from the loaded model.
		repository = rep;
		theConnection = repository.getConnection();
		initializeTheModel();
		setColumnType(getPropertiesTable().getColumnModel().getColumn(3));
	}

	/**
	 * Set if the Settings Wizard is running in a VA. This causes the database connection to be closed when the repository
	 * is changed
	 */
	protected void setRunningFromVA(boolean isIt) {
		// Read through isRunningFromVA by doChangeRepository.
		runningFromVA = isIt;
	}

	/**
	 * Writes the settings stored in the database into a properties file with the given header
	 */
	protected void storeProperties(String filePath, String header) throws java.io.IOException,
			java.sql.SQLException {
		// Writes only name and value for each row; default value and type are not part of the
		// file.
		Properties theProperties = new Properties();

		try {
			Statement stmt = theConnection.createStatement();
			ResultSet rs = stmt.executeQuery("SELECT PROPERTIES,VALUE,DATATYPE FROM SETTINGS");

			while (rs.next()) {
				// Properties rejects null, so a NULL VALUE column throws a NullPointerException
				// that passes out of this method.
				theProperties.put(rs.getString("PROPERTIES"), rs.getString("VALUE"));
			}

			// The file is opened only after all rows are read, so a query failure leaves an
			// existing file untouched.
			java.io.FileOutputStream out = new java.io.FileOutputStream(filePath);
			try {
				// Writes the header as a comment followed by one escaped name=value line per
				// property, in hash order rather than table order.
				theProperties.store(out, header);
			} finally {
				// The stream is closed even when writing fails, and the IOException still reaches
				// the caller.
				out.close();
			}

		} catch (java.io.IOException ex) {
			// Both exception types are passed on unchanged to doAcceptStore, which maps them to
			// the file and connection error messages.
			throw ex;
		} catch (java.sql.SQLException ex2) {
			throw ex2;
		}
	}
}
