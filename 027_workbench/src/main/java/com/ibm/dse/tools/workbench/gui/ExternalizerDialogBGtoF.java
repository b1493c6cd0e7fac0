package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.ExternalizationDescriptor;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;

import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/** <p>This class is the externalizer dialog for Basegroup or Group based externalization</p>.
*/
public class ExternalizerDialogBGtoF extends JDialog implements DialogResult {
	private static final String COPYRIGHT = "Licensed Materials - Property of Acme "+"5648-D89"+" (C) Copyright Acme Ltd. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd ";
	
	/** Indicates if user selected dialog accept action.
	*/
	private boolean accepted;
	/** Indicates if file overwrite should be done regardless of overwrite question.
	*/
	private boolean yesToAllOverwrite;
	/** Indicates if creating directory should be done regardless of creating question.
	*/
	private boolean yesToAllDir;
	/** Indicates if all data in table is valid to allow this dialog to be closed by accepting it. <code>true</code> to allow, <code>false</code> to disable it.
	*/
	boolean canFinish = true;
	/** <p>Constant for externalizing basegroups (in mode BASEGROUP).</p>
	*/
	public static final int BASEGROUP_MODE = 1;
	/** <p>Constant for externalizing groups (in mode GROUP).</p>
	*/
	public static final int GROUP_MODE = 2;
	/** Indicates if current externalization mode is BASEGROUP or GROUP. In BASEGROUP mode files contain basegroups definitions and in GROUP mode files contain group definitions.
	*/
	private int externalizationMode = BASEGROUP_MODE;
	/** Column index in table for toExternalize flag.
	*/
	private static final int EXTERNALIZE_COLUMN = 0;
	/** Column index in table for basegroup site.
	*/
	private static final int SITE_COLUMN = 1;
	/** Column index in table for basegroup name or group name.
	*/
	private static final int NAME_COLUMN = 2;
	/** Column index in table for filename.
	*/
	private static final int FILENAME_COLUMN = 3;
	/** Column index in table for flag indicating if corresponding filename has already been validated.
	*/
	private static final int INITIAL_VALUE_CHANGED = 4;
	/** Column index in table for basegroup/group key.
	*/
	private static final int KEY = 5;
	/** <p>Data model for table in BASEGROUP_MODE. To be used to set table data when switching to this mode (when user chooses basegroup mode radio button).</p>
	*/
	private DefaultTableModel basegroupTableModel;
	/** <p>Data model for table in GROUP_MODE. To be used to set table data when switching to this mode (when user chooses group mode radio button).</p>
	*/
	private DefaultTableModel groupTableModel;
	/** Default extension to be applied to default filenames.
	*/
	private String defaultFileExtension = "";
	/** <p>Default directory to be shown.</p>
	*/
	String defaultDirectory = System.getProperty("user.dir");
	/** Key constant for obtaining IDE home directory from workbench settings.
	*/
	private static final String IDEHome = "home";
	/** Key constants with text used in this dialog.
	*/
	private static final String SECTION = "Externalizer Dialog";
	/**
	 * These are lookup keys under SECTION for WorkbenchLanguage.getText. The literal texts set in
	 * the component getters are overwritten by these lookups.
	 */
	private static final String TITLE = "title";
	private static final String ACCEPT_BUTTON_TEXT = "acceptButtonText";
	private static final String CANCEL_BUTTON_TEXT = "cancelButtonText";
	private static final String EXTERNALIZATION_MODE_LABEL_TEXT = "externalizationModeLabelText";
	private static final String BASEGROUP_RADIO_BUTTON_TEXT = "basegroupRadioButtonText";
	private static final String GROUP_RADIO_BUTTON_TEXT = "groupRadioButtonText";
	private static final String EXTERNALIZE_COLUMN_HEADER_TEXT = "externalizeColumnHeaderText";
	private static final String SITE_COLUMN_HEADER_TEXT = "siteColumnHeaderText";
	private static final String BASEGROUP_COLUMN_HEADER_TEXT = "basegroupColumnHeaderText";
	private static final String GROUP_COLUMN_HEADER_TEXT = "groupColumnHeaderText";
	private static final String FILENAME_COLUMN_HEADER_TEXT = "filenameColumnHeaderText";
	private static final String OVERWRITE_QUESTION_TEXT = "overwriteQuestionText";
	private static final String SELECT_OPTION_QUESTION_TEXT = "selectOptionQuestionText";
	private static final String DIR_CREATION_QUESTION_TEXT = "dirCreationQuestionText";
	private static final String INVALID_FILENAME_ERROR = "invalidFilenameError";
	private static final String FILE_WRITE_ERROR = "fileWriteError";
	private static final String DIR_CREATION_SECURITY_ERROR = "dirCreationSecurityError";
	private static final String DIR_CREATION_PATH_ERROR = "dirCreationPathError";
	private static final String MUST_WRITE_FILENAME_ERROR = "mustWriteFilenameError";
	private static final String CANNOT_CHOOSE_DIRECTORY_ERROR = "cannotChooseDirectoryError";
	private static final String CANNOT_OVERWRITE_ERROR = "cannotOverwriteError";
	private static final String BAD_PATHNAME_ERROR = "badPathnameError";
	private static final String FILE_ALREADY_ASSIGNED_WARNING = "fileAlreadyAssignedWarning";
	private static final String IO_ERROR = "ioError";
	private static final String YES_OPTION_LABEL_TEXT = "yesOptionLabelText";
	private static final String NO_OPTION_LABEL_TEXT = "noOptionLabelText";
	private static final String YES_TO_ALL_OPTION_LABEL_TEXT = "yesToAllOptionLabelText";
	
	/**
	 * One handler serves both exit buttons and tells them apart by comparing the event source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler ();
	private JButton ivjJButtonAccept = null;
	private JButton ivjJButtonCancel = null;
	private JPanel ivjJDialogContentPane = null;
	private JScrollPane ivjJScrollPane = null;
	private JTable ivjTable = null;
	private TableColumn ivjTableColumnBaseGroup = null;
	private TableColumn ivjTableColumnFile = null;
	private TableColumn ivjTableColumnExternalize = null;
	private TableColumn ivjTableColumnSiteLabel = null;
	private JLabel ivjJLabelExternalizationMode = null;
	private JPanel ivjJPanelExternalizationMode = null;
	private JRadioButton ivjJRadioButtonBasegroupMode = null;
	private JRadioButton ivjJRadioButtonGroupMode = null;
	private JPanel ivjJPanelExitButtons = null;
private FlowLayout ivjJPanelExitButtonsFlowLayout = null;
	/**
	 * Filled in initialize so that choosing one mode radio button deselects the other.
	 */
	private ButtonGroup buttonGroup = new ButtonGroup();
	
	/**
	 * ExternalizerDialogBGtoF constructor
	 */
	public ExternalizerDialogBGtoF() {
		// Every constructor ends in initialize(), which calls setModal(true), so the modal flag
		// passed to the modal variants is overridden.
		super();
		initialize();
	}
	/**
	 * ExternalizerDialogBGtoF constructor
	 */
	public ExternalizerDialogBGtoF(Dialog owner) {
		super(owner);
		initialize();
	}
	/**
	 * ExternalizerDialogBGtoF constructor
	 */
	public ExternalizerDialogBGtoF(Dialog owner,String title) {
		super(owner, title);
		initialize();
	}
	/**
	 * ExternalizerDialogBGtoF constructor
	 */
	public ExternalizerDialogBGtoF(Dialog owner,String title,boolean modal) {
		super(owner, title,modal);
		initialize();
	}
	/**
	 * ExternalizerDialogBGtoF constructor
	 */
	public ExternalizerDialogBGtoF(Dialog owner,boolean modal) {
		super(owner,modal);
		initialize();
	}
	/**
	 * ExternalizerDialogBGtoF constructor
	 */
	public ExternalizerDialogBGtoF(Frame owner) {
		super(owner);
		initialize();
	}
	/**
	 * ExternalizerDialogBGtoF constructor 
	 */
	public ExternalizerDialogBGtoF(Frame owner,String title) {
		super(owner, title);
		initialize();
	}
	/**
	 * ExternalizerDialogBGtoF constructor
	 */
	public ExternalizerDialogBGtoF(Frame owner,String title,boolean modal) {
		super(owner, title,modal);
		initialize();
	}
	/**
	 * ExternalizerDialogBGtoF constructor
	 */
	public ExternalizerDialogBGtoF(Frame owner,boolean modal) {
		super(owner,modal);
		initialize();
	}
	private static void noOp() {}
	/**
	 * Gets the accepted.
	 * @return boolean
	 */
	public boolean accepted() {
		// Becomes true only when doAccept finishes with canFinish set. Cancel sets it false.
		// Closing through the window frame disposes the dialog without touching it.
		return accepted;
	}
	/**
	 * <p>Adds specified file filter to the filename editor of the table.</p>.
	 * @param extensions <code>String[]</code> array with valid extensions for filter.
	 * @param addOrRemove flag passed to the filename editor together with the filter.
	 */
	public void addFileFilter(String[] extensions,boolean addOrRemove) {
		// A null array is ignored.
		if (extensions == null) return;
		// The filename column carries its own FilenameEditor, and JTable returns a column's editor
		// without looking at the row. Row 0 is therefore only a placeholder, and this works on an
		// empty table. convertColumnIndexToView keeps the index right if the user has dragged the
		// columns into another order.
		int column = getTable().convertColumnIndexToView(FILENAME_COLUMN);
		((FilenameField) ((FilenameEditor) getTable().getCellEditor(0,column))
			.getEditorComponent())
			.addFileFilter(extensions,addOrRemove);
	}
	/** <p>Returns whether data in table is valid to allow this dialog to be closed by accepting it.</p>
	* @return <code>true</code> if this dialog can be accepted, <code>false</code> otherwise.	
	*/
	private boolean canFinish() {
		return canFinish;
	}
	/**
	 * Centers this dialog on the screen.
	 */
	private void centerWindow() {
	    // Integer division centres the dialog on the screen. With a 1024-pixel wide screen and the
	    // 812-pixel width set in initialize, x is (1024 - 812) / 2 = 106. This must run after
	    // setSize, or a zero size is used.
	    setLocation ((getToolkit ().getScreenSize ().getSize ().width - getSize ().width) / 2,
	    (getToolkit ().getScreenSize ().getSize ().height - getSize ().height) / 2);
	}
	/**
	 * connEtoC1:  (JButtonAccept.actionPerformed(java.awt.event.ActionEvent) --> ExternalizerDialogBGtoF.doAccept()V)
	 */
	private void connEtoC1(ActionEvent arg1) {
		// Any Throwable from the accept action is only printed by handleException; it does not
		// propagate to the event dispatch thread.
		try {
			doAccept();
		} catch (Throwable ivjExc) {handleException(ivjExc);}
	}
	/**
	 * connEtoC2:  (JButtonCancel.actionPerformed(java.awt.event.ActionEvent) --> ExternalizerDialogBGtoF.doCancel()V)
	 */
	private void connEtoC2(ActionEvent arg1) {
		try {
			doCancel();
		} catch (Throwable ivjExc) {handleException(ivjExc);}
	}
	
	/**
	 * connEtoM2:  (JButtonCancel.action.actionPerformed(java.awt.event.ActionEvent) --> ExternalizerDialogBGtoF.dispose()V)
	 */
	private void connEtoM2(ActionEvent arg1) {
		try {
			dispose();
		} catch (Throwable ivjExc) {handleException(ivjExc);}
	}
	
	
	/**
	 * <p>This method performs accept action for this dialog.</p>
	 */
	private void doAccept() {
		// Stopping the editor first pushes the value being typed through
		// ExternalizerTableModel.setValueAt before any row is read here. That call validates the
		// value and may change canFinish.
		if (getTable().isEditing()) getTable().editingStopped(new ChangeEvent(this));
		String basegroup = null;
		String filename;
		// validate every row marked to externalize whose filename has not been validated yet
		yesToAllOverwrite = false;
		yesToAllDir = false;
		Boolean initialValueChanged;
		Boolean toExternalize;
		for (int i=0; i<getTable().getModel().getRowCount(); i++) {
			// Both flags are cast to Boolean, so every row must hold Boolean values in
			// EXTERNALIZE_COLUMN and INITIAL_VALUE_CHANGED, as setBasegroupsAndGroups stores them.
			initialValueChanged = (Boolean) getTable().getModel().getValueAt(i,INITIAL_VALUE_CHANGED);
			toExternalize = (Boolean) getTable().getModel().getValueAt(i,EXTERNALIZE_COLUMN);
			// if row has not been validated yet and it is marked to externalize
			if ((!initialValueChanged.booleanValue()) && (toExternalize.booleanValue())) {  
				filename = (String) getTable().getModel().getValueAt(i,FILENAME_COLUMN);
				// if data is not correct
				if (!validateColumnFileValue(filename,i)) {
					int column = getTable().convertColumnIndexToView(FILENAME_COLUMN);
					// The editor opens after this event finishes. Returning at the first invalid
					// row leaves later rows unvalidated and the dialog open.
					SwingUtilities.invokeLater(new RequestEditCell(getTable(),i,column));
					return; // leave without validate more data
				}
				// if data is correct mark this row as validated
				else {
					// This goes through the model's default branch, so only the flag changes and
					// later accepts skip this row.
					getTable().getModel().setValueAt(new Boolean(true),i,INITIAL_VALUE_CHANGED);
				}
			}
		}
		// canFinish holds the outcome of the last edit in either mode's table, for example a
		// checked row with an empty filename. While it is false, accept leaves the dialog open.
		if (canFinish) {
			accepted = true;
			dispose();
		}
	}
	/**
	 * Marks this dialog as not accepted.
	 */
	private void doCancel() {
		// This does not dispose; the Cancel handler disposes afterwards through connEtoM2.
		accepted = false;
	}
	/** <p>Returns current externalization mode, which is BASEGROUP_MODE (used to externalize to files basegroup definitions) or GROUP_MODE (used to externalize to files group definitions).</p>
	* @return externalization mode currently selected. It is an int with one of values BASEGROUP_MODE or GROUP_MODE.
	*/
	public int getExternalizationMode() {
		return externalizationMode;
	}
	/**
	 * Return the JButtonAccept property value.
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonAccept() {
		if (ivjJButtonAccept == null) {
			try {
				ivjJButtonAccept = new javax.swing.JButton();
				ivjJButtonAccept.setName("JButtonAccept");
				ivjJButtonAccept.setText("Accept");
				ivjJButtonAccept.setFocusPainted(false);
				ivjJButtonAccept.setRequestFocusEnabled(false);
				// user code begin {1}
				ivjJButtonAccept.setText(WorkbenchLanguage.getText(SECTION,ACCEPT_BUTTON_TEXT));
				// user code end
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonAccept;
	}
	/**
	 * Return the JButtonCancel property value.
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonCancel() {
		if (ivjJButtonCancel == null) {
			try {
				ivjJButtonCancel = new javax.swing.JButton();
				ivjJButtonCancel.setName("JButtonCancel");
				ivjJButtonCancel.setText("Cancel");
				ivjJButtonCancel.setFocusPainted(false);
				ivjJButtonCancel.setRequestFocusEnabled(false);
				// user code begin {1}
				ivjJButtonCancel.setText(WorkbenchLanguage.getText(SECTION,CANCEL_BUTTON_TEXT));
				// user code end
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonCancel;
	}
	/**
	 * Return the JDialogContentPane property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new javax.swing.JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setLayout(new java.awt.BorderLayout());
				// The field is already assigned, so these calls return the same panel instead of
				// recursing. The exit buttons go south, the table in the centre and the mode
				// choice north.
				getJDialogContentPane().add(getJPanelExitButtons(), "South");
				getJDialogContentPane().add(getJScrollPane(), "Center");
				getJDialogContentPane().add(getJPanelExternalizationMode(), "North");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}
	/**
	 * Return the JLabelExternalizationMode property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelExternalizationMode() {
		if (ivjJLabelExternalizationMode == null) {
			try {
				ivjJLabelExternalizationMode = new javax.swing.JLabel();
				ivjJLabelExternalizationMode.setName("JLabelExternalizationMode");
				ivjJLabelExternalizationMode.setText("Externalize by");
				// user code begin {1}
				ivjJLabelExternalizationMode.setText(WorkbenchLanguage.getText(SECTION,EXTERNALIZATION_MODE_LABEL_TEXT));
				// user code end
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelExternalizationMode;
	}
	/**
	 * Return the JPanelExitButtons property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelExitButtons() {
		if (ivjJPanelExitButtons == null) {
			try {
				ivjJPanelExitButtons = new javax.swing.JPanel();
				ivjJPanelExitButtons.setName("JPanelExitButtons");
				ivjJPanelExitButtons.setLayout(getJPanelExitButtonsFlowLayout());
				getJPanelExitButtons().add(getJButtonAccept(), getJButtonAccept().getName());
				getJPanelExitButtons().add(getJButtonCancel(), getJButtonCancel().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelExitButtons;
	}
	/**
	 * Return the JPanelExitButtonsFlowLayout property value.
	 * @return java.awt.FlowLayout
	 */
	private FlowLayout getJPanelExitButtonsFlowLayout() {
		FlowLayout ivjJPanelExitButtonsFlowLayout = null;
		try {
			/* Create part */
			ivjJPanelExitButtonsFlowLayout = new FlowLayout();
			ivjJPanelExitButtonsFlowLayout.setAlignment(FlowLayout.RIGHT);
			ivjJPanelExitButtonsFlowLayout.setVgap(1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanelExitButtonsFlowLayout;
	}
	/**
	 * Return the JPanelExternalizationMode property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelExternalizationMode() {
		if (ivjJPanelExternalizationMode == null) {
			try {
				ivjJPanelExternalizationMode = new javax.swing.JPanel();
				ivjJPanelExternalizationMode.setName("JPanelExternalizationMode");
				ivjJPanelExternalizationMode.setPreferredSize(new java.awt.Dimension(118, 50));
				ivjJPanelExternalizationMode.setLayout(new java.awt.FlowLayout());
				getJPanelExternalizationMode().add(getJLabelExternalizationMode(), getJLabelExternalizationMode().getName());
				getJPanelExternalizationMode().add(getJRadioButtonGroupMode(), getJRadioButtonGroupMode().getName());
				getJPanelExternalizationMode().add(getJRadioButtonBasegroupMode(), getJRadioButtonBasegroupMode().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelExternalizationMode;
	}
	/**
	 * Return the JRadioButtonBasegroupMode property value.
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRadioButtonBasegroupMode() {
		if (ivjJRadioButtonBasegroupMode == null) {
			try {
				ivjJRadioButtonBasegroupMode = new javax.swing.JRadioButton();
				ivjJRadioButtonBasegroupMode.setName("JRadioButtonBasegroupMode");
				// Starts selected because externalizationMode starts as BASEGROUP_MODE and
				// setBasegroupsAndGroups shows the basegroup model first.
				ivjJRadioButtonBasegroupMode.setSelected(true);
				ivjJRadioButtonBasegroupMode.setText("Basegroup");
				ivjJRadioButtonBasegroupMode.setFocusPainted(false);
				ivjJRadioButtonBasegroupMode.setRequestFocusEnabled(false);
				// user code begin {1}
				ivjJRadioButtonBasegroupMode.setText(WorkbenchLanguage.getText(SECTION,BASEGROUP_RADIO_BUTTON_TEXT));
				// user code end
				ivjJRadioButtonBasegroupMode.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Stopping the edit before setModel commits the pending value to the model
						// it was typed in. There it is validated against that mode's rows.
						if (getTable().isEditing()) getTable().editingStopped(new ChangeEvent(this));
						// Only the header text changes. With autoCreateColumnsFromModel off,
						// setModel keeps the same four columns, widths and filename editor for
						// both modes.
						getTableColumnBaseGroup().setHeaderValue(WorkbenchLanguage.getText(SECTION, BASEGROUP_COLUMN_HEADER_TEXT));
						setTableModel(basegroupTableModel,BASEGROUP_MODE);
					}
				});
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJRadioButtonBasegroupMode;
	}
	/**
	 * Return the JRadioButtonGroupMode property value.
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRadioButtonGroupMode() {
		if (ivjJRadioButtonGroupMode == null) {
			try {
				ivjJRadioButtonGroupMode = new javax.swing.JRadioButton();
				ivjJRadioButtonGroupMode.setName("JRadioButtonGroupMode");
				ivjJRadioButtonGroupMode.setText("Group");
				ivjJRadioButtonGroupMode.setFocusPainted(false);
				ivjJRadioButtonGroupMode.setRequestFocusEnabled(false);
				// user code begin {1}
				ivjJRadioButtonGroupMode.setText(WorkbenchLanguage.getText(SECTION,GROUP_RADIO_BUTTON_TEXT));
				// user code end
				ivjJRadioButtonGroupMode.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Same sequence as the basegroup button, with the group header and the
						// group model.
						if (getTable().isEditing()) getTable().editingStopped(new ChangeEvent(this));
						getTableColumnBaseGroup().setHeaderValue(WorkbenchLanguage.getText(SECTION, GROUP_COLUMN_HEADER_TEXT));
						setTableModel(groupTableModel,GROUP_MODE);
					}
				});
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJRadioButtonGroupMode;
	}
	/**
	 * Return the JScrollPane property value.
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (ivjJScrollPane == null) {
			try {
				ivjJScrollPane = new javax.swing.JScrollPane();
				ivjJScrollPane.setName("JScrollPane");
				ivjJScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
				ivjJScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				ivjJScrollPane.setOpaque(false);
				// ivjJScrollPane is assigned before getTable runs. The getJScrollPane calls inside
				// getTable therefore get this instance rather than building a second one.
				getJScrollPane().setViewportView(getTable());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollPane;
	}
	
	/**
	 * <p>Returns the selection made in this dialog. Should be used only if accept was used for dialog finishing.</p>.
	 * @return Object a <code>Hashtable</code> with the basegroup/group KEY of each row marked to externalize as key and its <code>File</code> as value.
	 */
	public Object getResult() {
		// Only the model shown now is read, so the map holds rows of the mode reported by
		// getExternalizationMode. Unchecked rows are left out.
		Hashtable table = new Hashtable();
		String[] bgNameAndSite = null;
		for (int i=0;i<getTable().getModel().getRowCount();i++) {
			// Auto-unboxing requires the externalize cell to hold a non-null Boolean.
			if ((Boolean) getTable().getModel().getValueAt(i,EXTERNALIZE_COLUMN)) {
				// Keys come from the KEY column, which holds the keys of the Hashtables given to
				// setBasegroupsAndGroups. Filenames validated by a cell edit are canonical paths;
				// default filenames are stored exactly as they were built.
				table.put(
					(String) getTable().getModel().getValueAt(i, KEY),
					new File((String) getTable().getModel().getValueAt(i,FILENAME_COLUMN)));
			}
		}
		return table;
	}
	/**
	 * Return the Table property value.
	 * @return javax.swing.JTable
	 */
	final JTable getTable() {
		if (ivjTable == null) {
			try {
				ivjTable = new javax.swing.JTable();
				ivjTable.setName("Table");
				getJScrollPane().setColumnHeaderView(ivjTable.getTableHeader());
				getJScrollPane().getViewport().setBackingStoreEnabled(true);
				ivjTable.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
				// With automatic column creation off, the table only ever shows the four columns
				// added below. Model columns INITIAL_VALUE_CHANGED and KEY stay hidden, and
				// setModel never rebuilds the columns.
				ivjTable.setAutoCreateColumnsFromModel(false);
				ivjTable.setBounds(0, 0, 200, 200);
				ivjTable.addColumn(getTableColumnExternalize());
				ivjTable.addColumn(getTableColumnSiteLabel());
				ivjTable.addColumn(getTableColumnBaseGroup());
				ivjTable.addColumn(getTableColumnFile());
				ivjTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
				// Preferred widths are set while resizing is off. The mode left in effect is the
				// last one set, AUTO_RESIZE_NEXT_COLUMN.
				ivjTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				getTableColumnBaseGroup().setPreferredWidth(220);
				getTableColumnFile().setPreferredWidth(300);
				getTableColumnExternalize().setPreferredWidth(35);
				getTableColumnSiteLabel().setPreferredWidth(50);
				ivjTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
				ivjTable.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
				// set FILENAME_COLUMN alignment to left
				JLabel renderer = (JLabel) ivjTable.getCellRenderer(0,FILENAME_COLUMN);
				renderer.setHorizontalAlignment(SwingConstants.LEFT);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTable;
	}
	/**
	 * Return the TableColumnBaseGroup property value.
	 * @return javax.swing.table.TableColumn
	 */
	private TableColumn getTableColumnBaseGroup() {
		if (ivjTableColumnBaseGroup == null) {
			try {
				ivjTableColumnBaseGroup = new TableColumn();
				ivjTableColumnBaseGroup.setModelIndex(NAME_COLUMN);
				ivjTableColumnBaseGroup.setWidth(100);
				ivjTableColumnBaseGroup.setHeaderValue("basegroup");
				// user code begin {1}
				ivjTableColumnBaseGroup.setHeaderValue(WorkbenchLanguage.getText(SECTION, BASEGROUP_COLUMN_HEADER_TEXT));
				// user code end
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTableColumnBaseGroup;
	}
	/**
	 * Return the TableColumnExternalize property value.
	 * @return javax.swing.table.TableColumn
	 */
	private TableColumn getTableColumnExternalize() {
		if (ivjTableColumnExternalize == null) {
			try {
				ivjTableColumnExternalize = new TableColumn();
				ivjTableColumnExternalize.setWidth(75);
				ivjTableColumnExternalize.setModelIndex(EXTERNALIZE_COLUMN);
				ivjTableColumnExternalize.setHeaderValue("To externalize");
				// user code begin {1}
				ivjTableColumnExternalize.setHeaderValue(WorkbenchLanguage.getText(SECTION, EXTERNALIZE_COLUMN_HEADER_TEXT));
				// user code end
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTableColumnExternalize;
	}
	/**
	 * Return the TableColumnFile property value.
	 * @return javax.swing.table.TableColumn
	 */
	private TableColumn getTableColumnFile() {
		if (ivjTableColumnFile == null) {
			try {
				ivjTableColumnFile = new TableColumn();
				ivjTableColumnFile.setModelIndex(FILENAME_COLUMN);
				ivjTableColumnFile.setWidth(200);
				ivjTableColumnFile.setHeaderValue("filename");
				// This is the FilenameEditor that addFileFilter, setDefaultDirectory and
				// setDefaultFileExtension reach through getCellEditor.
				ivjTableColumnFile.setCellEditor(new FilenameEditor());
				// user code begin {1}
				ivjTableColumnFile.setHeaderValue(WorkbenchLanguage.getText(SECTION, FILENAME_COLUMN_HEADER_TEXT));
				// user code end
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTableColumnFile;
	}
	/**
	 * Return the TableColumnSiteLabel property value.
	 * @return javax.swing.table.TableColumn
	 */
	private TableColumn getTableColumnSiteLabel() {
		if (ivjTableColumnSiteLabel == null) {
			try {
				ivjTableColumnSiteLabel = new TableColumn();
				ivjTableColumnSiteLabel.setModelIndex(SITE_COLUMN);
				ivjTableColumnSiteLabel.setWidth(90);
				ivjTableColumnSiteLabel.setHeaderValue("site");
				// user code begin {1}
				ivjTableColumnSiteLabel.setHeaderValue(WorkbenchLanguage.getText(SECTION, SITE_COLUMN_HEADER_TEXT));
				// user code end
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTableColumnSiteLabel;
	}
	/**
	 * Prints the exception to standard error.
	 */
	private void handleException(Throwable exception) {
		System.err.println("ExternalizerDialogBGtoF:"+exception.getMessage());
		exception.printStackTrace(System.err);
	}
	/**
	 * Registers the button listeners.
	 */
	private void initConnections() throws Exception {
		// user code begin {1}
		// user code end
		getJButtonAccept().addActionListener(ivjEventHandler);
		getJButtonCancel().addActionListener(ivjEventHandler);
	}
	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("ExternalizerDialogBGtoF");
			// Closing through the window frame disposes the dialog without calling doCancel.
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			setSize(812, 386);
			setTitle("Files selector");
			// The content pane getter builds the table and its FilenameEditor, which
			// setDefaultDirectory below needs.
			setContentPane(getJDialogContentPane());
			initConnections();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		// user code begin {2}
		String home = WorkbenchSettings.getProperty("IDE",IDEHome);
		// Only an existing directory is taken; otherwise defaultDirectory keeps the user.dir
		// value.
		if (home != null) setDefaultDirectory(home);
		// The dialog is always modal, whatever constructor was used.
		setModal(true);
		buttonGroup.add(getJRadioButtonBasegroupMode());
		buttonGroup.add(getJRadioButtonGroupMode());
		setTitle(WorkbenchLanguage.getText(SECTION,TITLE));
		// Runs after setSize(812, 386), so the centring uses that size.
		centerWindow();
		WorkbenchGUtilities.arrangeComponentsSize(new JComponent[]{this.getJButtonAccept(),this.getJButtonCancel()});
		// user code end
	}
	/**
	 * <p>Initializes this dialog with data to externalize. Does nothing if basegroups is <code>null</code>.</p>.
	 * @param basegroups <code>Hashtable</code> with basegroups descriptors (<code>ExternalizationDescriptor</code> objects), to fill basegroup information table.
	 * @param groups <code>Hashtable</code> with group descriptors (<code>ExternalizationDescriptor</code> objects), to fill group information table.
	 */
	public void setBasegroupsAndGroups(Hashtable basegroups, Hashtable groups) {
		if (basegroups == null) return;
		Enumeration en = basegroups.keys();
		// Six slots per row, one for each column index constant from 0 to 5. groups is used
		// without a null check, so it must be non-null whenever basegroups is.
		Object[][] basegroupData = new Object[basegroups.size()][6];
		Object[][] groupData = new Object[groups.size()][6];
		int basegroupsI = 0;
		String key;
		String filename;
		ExternalizationDescriptor externalizationDescriptor;
		while (en.hasMoreElements()) {
			// Keys must be Strings and values ExternalizationDescriptor objects, or the casts
			// fail.
			key = (String) en.nextElement();
			externalizationDescriptor = (ExternalizationDescriptor) basegroups.get(key);
			
			// initialize this row
			basegroupData[basegroupsI][NAME_COLUMN] = externalizationDescriptor.getName();
			// Every row starts checked and not yet validated, so doAccept validates its filename,
			// whether default or given.
			basegroupData[basegroupsI][EXTERNALIZE_COLUMN] = new Boolean(true);
			basegroupData[basegroupsI][INITIAL_VALUE_CHANGED] = new Boolean(false);
			basegroupData[basegroupsI][SITE_COLUMN] = externalizationDescriptor.getSiteLabel();
			basegroupData[basegroupsI][KEY] = key;
			filename = externalizationDescriptor.getFilename();
			// A descriptor's own non-empty filename is used as given. It is neither made canonical
			// nor prefixed with the default directory.
			if ((filename != null) && (! filename.equals("")))
				basegroupData[basegroupsI][FILENAME_COLUMN] = filename;
			else {
				// The separator test avoids doubling it. For defaultDirectory "/work", site "S1",
				// name "BG1" and extension ".xml", the default is "/work/S1/BG1.xml"; for the root
				// "/" it is "/S1/BG1.xml".
				if (defaultDirectory.endsWith(File.separator))
					basegroupData[basegroupsI][FILENAME_COLUMN] = defaultDirectory + externalizationDescriptor.getSiteLabel() + File.separator + externalizationDescriptor.getName() + defaultFileExtension; // suppose site is not a drive !!!
				else
					basegroupData[basegroupsI][FILENAME_COLUMN] = defaultDirectory + File.separator + externalizationDescriptor.getSiteLabel() + File.separator + externalizationDescriptor.getName() + defaultFileExtension; // suppose site is not a drive !!!
			}
			basegroupsI++;
		}
				
		// same for group definitions
		int groupsI = 0;
		en = groups.keys();
		while (en.hasMoreElements()) {
			key = (String) en.nextElement();
			externalizationDescriptor = (ExternalizationDescriptor) groups.get(key);
			
			// initialize this row
			groupData[groupsI][NAME_COLUMN] = externalizationDescriptor.getGroupPath();
			groupData[groupsI][EXTERNALIZE_COLUMN] = new Boolean(true);
			groupData[groupsI][INITIAL_VALUE_CHANGED] = new Boolean(false);
			groupData[groupsI][SITE_COLUMN] = externalizationDescriptor.getSiteLabel();
			groupData[groupsI][KEY] = key;
			
			filename = externalizationDescriptor.getFilename();
			if ((filename != null) && (! filename.equals("")))
				groupData[groupsI][FILENAME_COLUMN] = filename;
			else {
				// Dots in the group path become directory levels. Group path "a.b.c" at site "S1"
				// under "/work" with extension ".xml" gives "/work/S1/a/b/c.xml".
				if (defaultDirectory.endsWith(File.separator))
					groupData[groupsI][FILENAME_COLUMN] = defaultDirectory + externalizationDescriptor.getSiteLabel() + File.separator + (externalizationDescriptor.getGroupPath()).replace('.',File.separatorChar) + defaultFileExtension; // suppose site is not a drive !!!
				else
					groupData[groupsI][FILENAME_COLUMN] = defaultDirectory + File.separator + externalizationDescriptor.getSiteLabel() + File.separator + (externalizationDescriptor.getGroupPath()).replace('.',File.separatorChar) + defaultFileExtension; // suppose site is not a drive !!!
			}
			groupsI++;
		}

		// sort rows by site and then by name
		SiteLabelComparator siteLabelComparator = new SiteLabelComparator();
		// Rows are sorted with a locale collator, so every site and name must be a non-null
		// String.
		Arrays.sort(basegroupData,siteLabelComparator);
		Arrays.sort(groupData,siteLabelComparator);
		// Separate models keep each mode's checks, filenames and validated flags when the user
		// switches modes.
		basegroupTableModel = new ExternalizerTableModel(this);
		groupTableModel = new ExternalizerTableModel(this);
		// setDataVector turns each row array into a Vector, which
		// ExternalizerTableModel.setValueAt relies on. These identifiers are never displayed,
		// because the headers come from the TableColumns.
		basegroupTableModel.setDataVector(basegroupData,new String[] {"toExternalize","site","basegroup","filename","initialValueChanged","basegroupKey"});
		groupTableModel.setDataVector(groupData,new String[] {"toExternalize","site","group","filename","initialValueChanged","basegroupKey"});
		// The dialog always starts in basegroup mode here.
		setTableModel(basegroupTableModel,BASEGROUP_MODE);
	}
	/**
	 * Sets default directory, used for default filenames, for filenames typed without path and by the filename editor.
	 * @param directory String A <code>String</code> with a valid directory name.
	 * @return boolean <code>true</code> if directory name is valid, <code>false</code> otherwise.
	 */
	public boolean setDefaultDirectory(String directory) {
		try {
			// directory must not be null, since new File(null) throws NullPointerException.
			File d = new File(directory);
			if (d.exists() && d.isDirectory()) {
				// Stored in canonical form, so it has no trailing separator except for a root;
				// setBasegroupsAndGroups checks for that case.
				defaultDirectory = d.getCanonicalPath();
				// Rows already built keep their filenames. Only rows built by a later
				// setBasegroupsAndGroups and bare names typed afterwards use the new directory.
				int column = getTable().convertColumnIndexToView(FILENAME_COLUMN);
				((FilenameField) ((FilenameEditor) getTable().getCellEditor(0,column))
					.getEditorComponent())
					.setDefaultDirectory(d);
				return true;
			}
			return false;
		}
		catch (IOException e) {
			
			// A path that cannot be made canonical counts as invalid and leaves defaultDirectory
			// unchanged.
			return false;
		}
	}
	/**
	 * <p>This method sets file extension of default files to externalize.</p>.
	 * @param extension
	 */
	public void setDefaultFileExtension(String extension) {
		if (extension != null) {
			// The extension is lowercased and then appended as is, so it must carry its own dot:
			// ".XML" gives "BG1.xml", while "xml" gives "BG1xml". Only rows built afterwards use
			// it.
			this.defaultFileExtension = extension.toLowerCase();
			// now must update filename field in the table column
			
			int column = getTable().convertColumnIndexToView(FILENAME_COLUMN);
			((FilenameField) ((FilenameEditor) getTable().getCellEditor(0,column))
				.getEditorComponent())
				.setDefaultFileExtension(defaultFileExtension);
		}
	}
	/**
	 * <p>This method sets the externalization mode of externalizer dialog, which can be BASEGROUP_MODE or GROUP_MODE. Mode indicates if table is filled with basegroup definitions or group definitions.</p>
	 * @param mode <code>int</code> with BASEGROUP_MODE or GROUP_MODE constant values.
	 */
	private void setExternalizationMode(int mode) {
		this.externalizationMode = mode;
	}
	/**
	 * Sets the table model and the corresponding externalization mode.
	 */
	private void setTableModel(DefaultTableModel managerTableModel, int mode) {
		// setModel keeps the existing columns because automatic column creation is off.
		getTable().setModel(managerTableModel);
		setExternalizationMode(mode);
		getTable().repaint();
	}
	/**
	 * <p>Validates the filename of a table row: it must not be empty if the row is marked to externalize, must not be a directory and its parent directory must be writable (user is asked to create it if it does not exist). User is asked before overwriting an existing file and warned if another row uses the same file. Shows a message and returns false on any failure.</p>.
	 * @param filename <code>String</code> with filename to validate.
	 * @param row the row that corresponds to field in table.
	 * @return <code>boolean</code> with true if filename is valid and false otherwise.
	 */
	final boolean validateColumnFileValue(String filename,int row) {
		// The name column holds the basegroup name or the group path. It, the site and dialogType
		// only fill the message texts.
		String groupPath = (String) getTable().getModel().getValueAt(row,NAME_COLUMN);
		String bgSite = (String) getTable().getModel().getValueAt(row,SITE_COLUMN);
		Boolean externalizeFlag = (Boolean) getTable().getModel().getValueAt(row,EXTERNALIZE_COLUMN);
		
		String groupKey = null;
		String dialogType;
		if (externalizationMode == BASEGROUP_MODE)
			dialogType = WorkbenchLanguage.getText(SECTION, BASEGROUP_COLUMN_HEADER_TEXT);
		else
			dialogType = WorkbenchLanguage.getText(SECTION, GROUP_COLUMN_HEADER_TEXT);
		try {
			
			// if this row is to be exported and filename is empty
			if (filename.equals("") && externalizeFlag.booleanValue()) {
				JOptionPanel.showMessageDialog(
					this,WorkbenchLanguage.getText(SECTION,MUST_WRITE_FILENAME_ERROR),
					WorkbenchLanguage.getText(SECTION,INVALID_FILENAME_ERROR),JOptionPane.ERROR_MESSAGE);
				return false;
			}
			// if filename is not empty
			else if (! filename.equals("")) { // text filename is not empty
				File file = new File(filename);
				// The canonical form resolves relative names against the process working
				// directory, not defaultDirectory. An IOException here goes to the handler at the
				// end.
				String filenameCanonical = file.getCanonicalPath();
				// if filename is a directory
				if (file.isDirectory()) {
					// raise invalid input because only filenames are permitted
					JOptionPanel.showMessageDialog(
						this,
						WorkbenchLanguage.getText(SECTION,CANNOT_CHOOSE_DIRECTORY_ERROR) + '\n' + filenameCanonical,
						WorkbenchLanguage.getText(SECTION,INVALID_FILENAME_ERROR),
						JOptionPane.ERROR_MESSAGE);
					return false;
				}
				// if filename is not a directory
				else {
					// check if we can write to it, starting by its parent
					File dir = file.getParentFile();
					// A bare name has no parent, so the directory checks are skipped and only the
					// duplicate check runs.
					if (dir != null) {
						String yesText = WorkbenchLanguage.getText(SECTION,YES_OPTION_LABEL_TEXT);
						String noText = WorkbenchLanguage.getText(SECTION,NO_OPTION_LABEL_TEXT);
						String yesToAllText = WorkbenchLanguage.getText(SECTION,YES_TO_ALL_OPTION_LABEL_TEXT);
						// The answer checks below rely on this order: 0 is yes, 1 is no, 2 is yes
						// to all.
						Object[] options = {yesText,noText,yesToAllText};
						
						if (dir.isDirectory()) { // parent directory exists
							if (! dir.canWrite()) {
								// raise non writable directory message
								JOptionPanel.showMessageDialog(
									this,
									WorkbenchLanguage.getText(SECTION,FILE_WRITE_ERROR) + '\n' + filenameCanonical,
									WorkbenchLanguage.getText(SECTION,INVALID_FILENAME_ERROR),
									JOptionPane.ERROR_MESSAGE);
								return false;
							}
							else if (file.exists()) { // if file already exists
								// if file is not writable
								if (! file.canWrite()) {
									// raise unwriteable file message
									JOptionPanel.showMessageDialog(
										this,
										WorkbenchLanguage.getText(SECTION,CANNOT_OVERWRITE_ERROR) + '\n' + filenameCanonical,
										WorkbenchLanguage.getText(SECTION,INVALID_FILENAME_ERROR),
										JOptionPane.ERROR_MESSAGE);
									return false;
								}
								// file is writable
								else {
									// if overwriting should be checked
									if (! yesToAllOverwrite) {
										// prompt for overwriting question
										int result = JOptionPanel.showOptionDialog(
											this,
											WorkbenchLanguage.getText(SECTION,OVERWRITE_QUESTION_TEXT,new String[] {groupPath,bgSite,dialogType}) + '\n' + filenameCanonical,
											WorkbenchLanguage.getText(SECTION,SELECT_OPTION_QUESTION_TEXT),
											JOptionPane.YES_NO_OPTION,
											JOptionPane.QUESTION_MESSAGE,
											null,
											options,
											yesText);
										
										// if answer was NO or the question was closed without an answer
										if (result != 0 && result != 2) {
											return false;
										}
										// if answer was YES TO ALL
										else if (result == 2) yesToAllOverwrite = true;
									}
								}
							}
							
						}
						// parent directory does not exist, ask for creating it
						else {
							try {
								// With yesToAllDir already set, the directory is created without
								// asking.
								int result = 0; // assume YES
								if (! yesToAllDir)
									result = JOptionPanel.showOptionDialog(
										this,
										WorkbenchLanguage.getText(SECTION,DIR_CREATION_QUESTION_TEXT) + '\n' + dir.getCanonicalPath(),
										WorkbenchLanguage.getText(SECTION,SELECT_OPTION_QUESTION_TEXT),
										JOptionPane.YES_NO_OPTION,
										JOptionPane.QUESTION_MESSAGE,
										null,
										options,
										yesText);
								// if answer was YES
								if (result == 0) {
									// The directory is created now, during validation, and stays
									// even if the dialog is later cancelled.
									if (! dir.mkdirs()) { // try create it
										JOptionPanel.showMessageDialog(
											this,
											WorkbenchLanguage.getText(SECTION,DIR_CREATION_PATH_ERROR) + '\n' + dir.getCanonicalPath(),
											WorkbenchLanguage.getText(SECTION,INVALID_FILENAME_ERROR),
											JOptionPane.ERROR_MESSAGE);
										return false;
									}
								}
								// if answer was NO or the question was closed without an answer
								else if (result != 2) return false;
								// if answer was YES TO ALL
								else {
									yesToAllDir = true;
									if (! dir.mkdirs()) { // try create it
										JOptionPanel.showMessageDialog(
											this,
											WorkbenchLanguage.getText(SECTION,DIR_CREATION_PATH_ERROR) + '\n' + dir.getCanonicalPath(),
											WorkbenchLanguage.getText(SECTION,INVALID_FILENAME_ERROR),
											JOptionPane.ERROR_MESSAGE);
										return false;
									}
								}
							}
							// security manager may not allow directory creation
							catch (SecurityException se) {

								JOptionPanel.showMessageDialog(
									this,
									WorkbenchLanguage.getText(SECTION,DIR_CREATION_SECURITY_ERROR) + '\n' + dir.getCanonicalPath(),
									WorkbenchLanguage.getText(SECTION,INVALID_FILENAME_ERROR),
									JOptionPane.ERROR_MESSAGE);
								return false;
							}
						}
					}
				}
				
				// if got here filename is in a correct filepath.
				
				// now check if any other row uses the same file. This check must be done on file canonical representation and not on filename, since it might be: "myfile.arc" or ".\myfile.arc".
				for (int i = 0; i < getTable().getModel().getRowCount(); i++) {
					if (i == row) continue;
					String siteFilenameCanonical =
						(new File((String) getTable().getModel().getValueAt(i,FILENAME_COLUMN)))
						.getCanonicalPath();
						
					if (siteFilenameCanonical.equals(filenameCanonical)) {
						JOptionPanel.showMessageDialog(
							this,
							WorkbenchLanguage.getText(SECTION,FILE_ALREADY_ASSIGNED_WARNING,new String[] {dialogType}) + '\n' + filenameCanonical,
							"Warning",
							JOptionPane.WARNING_MESSAGE);
						return true;
					}
				}
			}
		}
		catch (IOException e) {

			// The branch is chosen by the exact exception message text. Any other IOException gets
			// the generic I/O error with its message.
			if (e.getMessage().equals("Bad pathname")) {
				JOptionPanel.showMessageDialog(
					this,
					WorkbenchLanguage.getText(SECTION,BAD_PATHNAME_ERROR,new String[] {groupPath,bgSite,dialogType}) + '\n',
					WorkbenchLanguage.getText(SECTION,INVALID_FILENAME_ERROR),
					JOptionPane.ERROR_MESSAGE);
			}
			else {
				JOptionPanel.showMessageDialog(
					this,
					WorkbenchLanguage.getText(SECTION,IO_ERROR,new String[] {groupPath,bgSite,dialogType}) + '\n' + e.getMessage(),
					WorkbenchLanguage.getText(SECTION,INVALID_FILENAME_ERROR),
					JOptionPane.ERROR_MESSAGE);
			}
			return false;
		}
		return true;
	}
	/**
	 * Dispatches the accept and cancel button actions.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Cancel runs connEtoC2 before connEtoM2, so accepted is already false when dispose
			// ends the modal show.
			if (e.getSource() == ExternalizerDialogBGtoF.this.getJButtonAccept())
				connEtoC1(e);
			if (e.getSource() == ExternalizerDialogBGtoF.this.getJButtonCancel())
				connEtoC2(e);
			if (e.getSource() == ExternalizerDialogBGtoF.this.getJButtonCancel())
				connEtoM2(e);
		};
	}
}
