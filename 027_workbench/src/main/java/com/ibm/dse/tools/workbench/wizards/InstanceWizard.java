/*
 * Swing wizard that creates or edits one instance row of a workbench repository, with its property
 * rows and its containing group. A caller gives it a workspace and a row, then calls launch, which
 * rebuilds the property table and fills the form through initializeForNew or initializeForEdition
 * and then initializeGroupSelection. Focus events on the name, type and group fields, and Enter in
 * the name and type fields, update validType, validInstanceName and the errorLabel messages that
 * drive the Accept button. Accept and Browse Children run setValues and submit to flush the rows,
 * then commit and notify listeners. Cancel or closing the window rolls back.
 */
package com.ibm.dse.tools.workbench.wizards;

import com.ibm.dse.tools.workbench.base.AbstractTable;
import com.ibm.dse.tools.workbench.base.Clause;
import com.ibm.dse.tools.workbench.base.Condition;
import com.ibm.dse.tools.workbench.base.DefaultClause;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.GroupsInstancesTable;
import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.PropertiesTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.Table;
import com.ibm.dse.tools.workbench.base.TableNames;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchUtilities;
import com.ibm.dse.tools.workbench.gui.AttributeUI;
import com.ibm.dse.tools.workbench.gui.DWChangeListener;
import com.ibm.dse.tools.workbench.gui.EntityHierarchy;
import com.ibm.dse.tools.workbench.gui.GroupHierarchy;
import com.ibm.dse.tools.workbench.gui.IconNames;
import com.ibm.dse.tools.workbench.gui.InstanceChildrenBrowser;
import com.ibm.dse.tools.workbench.gui.JOptionPanel;
import com.ibm.dse.tools.workbench.gui.ListSelector;
import com.ibm.dse.tools.workbench.gui.MaxLengthPlainDocument;
import com.ibm.dse.tools.workbench.gui.PropertyCellEditor;
import com.ibm.dse.tools.workbench.gui.RequestEditCell;
import com.ibm.dse.tools.workbench.gui.RequestFocus;
import com.ibm.dse.tools.workbench.gui.WorkbenchGUtilities;
import com.ibm.dse.tools.workbench.gui.WorkbenchJButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.JTextComponent;

/**
 * Wizard for creation and modification of Instances.
 * <p>
 * To show it, create an InstanceWizard and set a Repository and a TableRow. If this TableRow is not null,
 * the wizard will be in edit mode; in other case, the wizard will be in new mode. After set all the
 * parameters, call to the "launch" method. This method will show the wizard.
 * Changes are committed to the repository when Accept is selected or before browsing the children.
 */
 
public class InstanceWizard extends AbstractWizard implements TableNames, IconNames
{
	/**
	 * Key under which the wizard parameters may hold a Boolean. initializeGroupSelection treats a
	 * missing value as false, and for a parentless instance with no known group a false value
	 * disables both the group field and its browse button.
	 */
	public static final String ISROOT = new String("ISROOT");
	protected static final String emptyString = "";
	/**
	 * Parameter key whose String value setValues copies into column 8 of the instance, replacing
	 * any value already there.
	 */
	public static final String POSITION = new String("POSITION");
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp. All Rights Reserved.";

	/**
	 * Flag values compared against and written to repository columns. For example, attributes
	 * whose column 6 is YES are added to the table automatically and cannot be removed, and only
	 * entities whose column 10 is YES are accepted as a type.
	 */
	protected static final String YES 	= "Y";
	protected static final String NO 	= "N";

	/**
	 * BLANK is the placeholder kept in type and instanceName when nothing is set, and
	 * initializeForEdition treats a type equal to BLANK as not valid. adviseMark wraps the error
	 * texts stored in errorLabel.
	 */
	protected static final String BLANK = " ";
	protected static final String adviseMark = "*";

	/**
	 * Backgrounds chosen by setTextFieldBackground. LightRed marks non-empty invalid text and
	 * LightGray marks empty text; valid non-empty text gets white.
	 */
	protected static final Color LightRed = new Color(0xff,0xc8,0xc8);
	protected static final Color LightGray = new Color(0xe6,0xe6,0xe6);

	/**
	 * Section passed with every key below to WorkbenchLanguage.getText, so all labels, titles and
	 * messages are looked up under this one section.
	 */
	private static final String SECTION = "Instance Wizard";

	private static final String TITLE = "title";
	private static final String TITLE_LABEL_TEXT = "titleLabelText";
	private static final String OK_STRING = "OK";
	private static final String CANCEL_STRING = "CANCEL";
	private static final String NAME_LABEL_TEXT = "nameLabelText";
	private static final String TYPE_LABEL_TEXT = "typeLabelText";
	private static final String TAG_LABEL_TEXT = "tagLabelText";
	private static final String ICON_LABEL_TEXT = "iconLabelText";
	private static final String GROUP_LABEL_TEXT = "groupLabelText";
	private static final String COMMENT_LABEL_TEXT = "commentLabelText";
	private static final String ATTRIBUTE_COLUMN_LABEL_TEXT = "attributeColumnLabelText";
	private static final String PROPERTY_COLUMN_LABEL_TEXT = "propertyColumnLabelText";
	private static final String ADD_BUTTON_TEXT = "addButtonText";
	private static final String REMOVE_BUTTON_TEXT = "removeButtonText";
	private static final String BROWSE_CHILDREN_BUTTON_TEXT = "browseChildrenButtonText";
	private static final String ACCEPT_BUTTON_TEXT = "acceptButtonText";
	private static final String CANCEL_BUTTON_TEXT = "cancelButtonText";

	private static final String MSG_NOT_VALID_PROPERTIES_ASK_TO_REMOVE = "msgNotValidPropertiesAskToRemove";
	private static final String MSG_ERRORS_ON_INSTANCE_ASK_TO_GO_ON = "msgErrorsOnInstanceAskToGoOn";
	private static final String MSG_ERRORS_ON_VALIDATION_TITLE = "msgErrorsOnInstanceValidationTitle";
	private static final String MSG_ERRORS_ON_PROPERTIES_VALIDATION_TITLE = "msgErrorsOnPropertiesValidationTitle";
	private static final String MSG_WARNING_TITLE = "msgWarningTitle";
	private static final String MSG_NO_MORE_ATTRIBUTES = "msgNoMoreAttributes";
	private static final String MSG_ADD_ATTRIBUTES_TITLE = "msgAddAttributesTitle";
	private static final String MSG_ERROR_WHEN_CREATING_NEW_PROPERTY = "msgErrorWhenCreatingNewProperty";
	private static final String MSG_ERRORS_ON_INSTANCE_TITLE = "msgErrorsOnInstanceTitle";
	private static final String MSG_NO_REPOSITORY_CONNECTION = "msgNoRepositoryConnection";
	private static final String MSG_PROPERTY_CANNOT_BE_REMOVED = "msgPropertyCannotBeRemoved";
	private static final String MSG_INVALID_ACTION = "msgInvalidAction";
	private static final String MSG_INVALID_VALUE = "msgInvalidValue";
	private static final String MSG_INVALID_NAME = "msgInvalidName";
	private static final String MSG_ERROR_REMOVING_PROPERTY = "msgErrorRemovingProperty";
	private static final String MSG_LABEL_NAME_CANNOT_BE_EMPTY = "msgLabelNameCannotBeEmpty";
	private static final String MSG_LABEL_TYPE_CANNOT_BE_EMPTY = "msgLabelTypeCannotBeEmpty";
	private static final String MSG_INSTANCE_TYPE_DOES_NOT_EXIST = "msgInstanceTypeDoesNotExist";
	private static final String MSG_INSTANCE_TYPE_IS_NOT_INSTANTIABLE = "msgInstanceTypeIsNotInstantiable";
	private static final String MSG_NO_AVAILABLE_GROUP_TO_PLACE_INSTANCE = "msgNoAvailableGroupToPlaceInstance";
	private static final String L_ERROR	= "l_error";
	private static final String L_GROUP = "l_group";
	private static final String L_ERROR_GROUP_VERSIONED	= "l_error_group_versioned";
	private static final String L_ERROR_GROUP_REQ = "l_error_group_req";
	private static final String L_ERROR_GROUP_NOT = "l_error_group_not";
	private static final String L_ERROR_GROUP_TOO_MANY	= "l_error_group_too_many";
	private static final String L_ERROR_ROOT_INSTANCE	= "l_error_root_instance";
		
	/**
	 * isModal changes how dispose and doShowEntitiesTree find their window. isEditable decides
	 * whether Accept and Browse Children submit and commit, and what setEditable locks.
	 */
	public boolean isModal = false;
	public boolean isEditable = true;

	/**
	 * accepted becomes true only in doAccept, and launch and cancel reset it. type and
	 * instanceName hold the last values passed through setInstanceType and setInstanceName. Both
	 * start as a single blank, so the first trimmed value always differs and is validated.
	 */
	protected boolean accepted = false;
	protected String type = new String(" ");

	protected boolean validType = false;
	protected String instanceName = new String(" ");
	protected boolean validInstanceName = false;
	/**
	 * Set by submit or submitProperties when a validation message has been shown. submit then asks
	 * the user whether to go on.
	 */
	protected boolean errorsOnValidating = false;

	/**
	 * entity is the type row of the instance, set by initializeForEdition or by
	 * validateInstanceType. setValues reads its columns 0 and 3, so it must be set before a
	 * submit. instance is the row being edited; in create mode initializeForNew replaces a null
	 * value with a new empty row.
	 */
	protected TableRow entity = null;
	protected TableRow instance = null;
	/**
	 * Attributes of the current type that have no property row yet. addPropertyToTable moves an
	 * attribute from this list into the table, and removeSelectedProperties gives valid ones back,
	 * so an attribute is offered by Add only while it has no row.
	 */
	protected Vector attributeList = null;
	/**
	 * Model and JTable of the property grid. Both are replaced by every call to setTableModel,
	 * which runs in initialize and again in launch.
	 */
	protected DefaultTableModel propertyTableModel = null;
	protected JTable propertyTable = null;
	/**
	 * wizardModified records edits that the property rows cannot show: key presses and chosen
	 * types, icons or groups. isNew tells whether the instance row is not yet stored, and selects
	 * which change events doAccept and browseChildren fire. numberOfProperties is the row count
	 * taken when the form was filled, which isWizardModified compares against.
	 */
	private boolean wizardModified = false;
	private boolean isNew = true;
	private int numberOfProperties = 0;
	/**
	 * Code written to column 0 of the instance and to column 2 of each new property. While empty,
	 * getInstanceCode generates one.
	 */
	private String instanceCode = new String();
	/**
	 * Maps a form component to the message shown in JLabelErrorMessage when that component gains
	 * focus.
	 */
	private Hashtable errorLabel = new Hashtable();
	private WorkbenchJButton ivjJButtonAccept = null;
	private WorkbenchJButton ivjJButtonAdd = null;
	private WorkbenchJButton ivjJButtonBrowseChildren = null;
	private WorkbenchJButton ivjJButtonBrowseTypes = null;
	private WorkbenchJButton ivjJButtonBrowseTypes1 = null;
	private WorkbenchJButton ivjJButtonCancel = null;
	private WorkbenchJButton ivjJButtonRemove = null;
	private JPanel ivjJFrameContentPane = null;
	private JLabel ivjJLabelIcon = null;
	private JLabel ivjJLabelName = null;
	private JLabel ivjJLabelName1 = null;
	private JLabel ivjJLabelTitle = null;
	private JLabel ivjJLabelType = null;
	private JPanel ivjJPanelForm = null;
	private JScrollPane ivjJScrollPane1 = null;
	private JScrollPane ivjJScrollPane2 = null;
	/**
	 * Starting maximum length for the name, tag, icon and comment documents. setInstance replaces
	 * it with the instance table's column lengths.
	 */
	private int defaultMaxCommentLength = 200;
	private JSeparator ivjJSeparator1 = null;
	private JSeparator ivjJSeparator2 = null;
	private JTextField ivjJTextFieldName = null;
	private JTextField ivjJTextFieldType = null;
	private JTextArea ivjJTextPaneComment = null;
	private JLabel ivjJLabelTag = null;
	private JTextField ivjJTextFieldTag = null;
	/**
	 * Sends button clicks to the connEto methods and typed keys in the comment area to connEtoM1.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private JLabel ivjJLabelErrorMessage = null;
	private JPanel ivjJPanel11 = null;
	private FlowLayout ivjJPanel11FlowLayout = null;
	private JPanel ivjJPanel111 = null;
	private FlowLayout ivjJPanel111FlowLayout = null;
	private JLabel ivjJLabelGroup = null;
	private JPanel ivjJPanel1 = null;

	/**
	 * Listeners for field focus, for Enter in the name and type fields, and for key presses. Each
	 * one is shared by several components and tells them apart by event source.
	 */
	AdaptedFocusEventHandler adaptedFocusEventHandler = new AdaptedFocusEventHandler();
	AdaptedActionPerformedHandler adaptedActionPerformedHandler =
		new AdaptedActionPerformedHandler();
	AdaptedKeyListenerHandler adaptedKeyListenerHandler = new AdaptedKeyListenerHandler();
	/**
	 * When false, the wizard never commits or rolls back the workspace itself, in browseChildren,
	 * doAccept or cancel.
	 */
	private boolean commitable = true;
	private JTextField ivjJTextFieldIcon = null;
	private WorkbenchJButton ivjJButtonBrowseGroup = null;
	private JTextField ivjJTextFieldGroup = null;

	/**
	 * Default constructor.
	 */
	public InstanceWizard() {
		// initialize builds all components and a first table model. With no workspace or row yet,
		// launch or setTableRows must fill the form later.
		super();
		initialize();
		isNew = true;
	}
	
	/**
	 * Constructor with specified workspace and row.
	 * @param theWorkspace the repository.
	 * @param theInstance the row indentifing the instance to edit. If it is null, InstanceWizard is in creation mode.
	 */
	public InstanceWizard(Repository theWorkspace, TableRow theInstance) {
		super();
		initialize();
		// A null row, or one the repository reports as new, keeps isNew true, so saving takes the
		// new-instance branch of the event code.
		instance = theInstance;		
		if (instance == null || instance.isNew())
			isNew = true;
		else
			isNew = false;
		setWorkspace(theWorkspace);		
		// The form is filled only when both a workspace and a row exist. wizardModified is then
		// cleared, because filling the fields is not a user change, and numberOfProperties records
		// the starting row count that isWizardModified compares against.
		if (theWorkspace != null && theInstance != null) {
			initializeForEdition();
			initializeGroupSelection();
			wizardModified = false;
			if (getPropertyTableModel()!= null)
				numberOfProperties = getPropertyTableModel().getRowCount();		
		}	
	}

	/**
	 * Add properties to table when type has changed.
	 * If properties are rendered invalid, table can be modified by user.
	 */
	private void addNewTypePropertiesToTable() {
		// Rebuilds the property rows after the type changed. Each attribute of the new type is
		// matched to an existing row by its column 2 value. A matching row is deleted and re-added
		// with its old value, and an unmatched attribute with column 6 YES gets a fresh row.
		Vector attr = getAttributeList();
		int removedTot = 0;
		TableRow currAttr = null;
		String currCode = new String();
		String attrCode = new String();
		boolean posFound = false;
		String value = new String();
		
		((MyTableModel) getPropertyTableModel()).setAllValidToFalse();
		// size is read once, but addPropertyToTable removes each handled attribute from attr, so
		// removedTot moves the index back. Example: with attributes A, B, C and A matched, A is
		// removed, and pos 1 minus removedTot 1 reads B at its new index 0.
		for (int pos = 0, size = attr.size(); pos < size; pos++) {
			currAttr = (DefaultTableRow) (attr.get((pos - removedTot)));
			attrCode = currAttr.getValueAt(2);
			posFound = false;
			// The row count is read again on each pass because a match removes one row and appends
			// another.
			for (int i = 0; i <getPropertyTable().getRowCount() && !posFound; i++) {
				currCode = ((DefaultTableRow) 
					getPropertyTableModel().getValueAt(i, 0)).getValueAt(2);
				if (attrCode.equals(currCode)) {
					posFound = true;
					// The old property value is read before its row is deleted, so the replacement
					// row for the same attribute keeps the user's value.
					value =((DefaultTableRow) 
						getPropertyTableModel().getValueAt(i, 1)).getValueAt(1);
					// A failed delete is only reported; the row is still taken out of the table
					// and replaced.
					try {
						((TableRow) getPropertyTableModel().
								getValueAt(i, 1)).delete();					
					} catch (WorkbenchException ex) {
						JOptionPanel.showMessageDialog(
							SwingUtilities.windowForComponent(getContentPane()), 
								ex.getMessage(), 
									WorkbenchLanguage.getText(SECTION, MSG_WARNING_TITLE), 
										JOptionPanel.ERROR_MESSAGE);				
					}
							
					getPropertyTableModel().removeRow(i);
					addPropertyToTable(currAttr, value);
					removedTot++;
					posFound = true;
					getPropertyTableModel().fireTableDataChanged();
				}
			}
			// An attribute of the new type that had no row gets a default-valued row only when its
			// column 6 is YES. The others stay in attributeList for the Add button.
			if (!posFound && currAttr.getValueAt(6).equals(YES)) {
				addPropertyToTable(currAttr);
				removedTot++;
			}
		}
		getPropertyTableModel().fireTableDataChanged();
		
		// Only a valid type leads to the question. OK (option 0) deletes the leading invalid rows.
		// Any other answer keeps them flagged, and validateProperties asks again at submit time.
		// For an invalid type every row just stays flagged invalid without a prompt.
		if (validType) {
			if (((MyTableModel) getPropertyTableModel()).getRowCount() > 0) {
				if (!((MyTableModel) getPropertyTableModel()).isValid(0)) {
					Object[] options = { 
						WorkbenchLanguage.getText(SECTION, OK_STRING), 
							WorkbenchLanguage.getText(SECTION, CANCEL_STRING)
						};
					int returnValue = 
						(new Integer(JOptionPanel.showOptionDialog(
							SwingUtilities.windowForComponent(getContentPane()), 
								WorkbenchLanguage.getText(SECTION, MSG_NOT_VALID_PROPERTIES_ASK_TO_REMOVE), 
									WorkbenchLanguage.getText(SECTION, MSG_WARNING_TITLE), 
										JOptionPanel.YES_NO_OPTION, 
											JOptionPanel.WARNING_MESSAGE, 
												null, 
													options, 
														WorkbenchLanguage.getText(SECTION, OK_STRING)))).intValue();
					if (returnValue == 0)
						removeInvalidProperties();
				}
			}
		}
	}
	
	/**
	 * Add a properties from the valid attributes list to the table of properties.
	 */
	protected void addProperties() {
		// Add is disabled while the selector is open so a second click cannot start another
		// selection. It is enabled again at the end.
		getJButtonAdd().setEnabled(false);
		Vector basicAttributes = getAttributeList();
		ListSelector attributeSelector;
		int[] selectedAttributes;
		TableRow selectedAttribute;
		int removedTot = 0;

		// Ends an open cell edit first, so the JTable writes the value being typed into the model
		// before rows are added.
		if (getPropertyTable().isEditing())
			getPropertyTable().editingStopped(new 
				ChangeEvent(getPropertyTable()));

		// attributeList is null until a type is set, because initializeForNew clears it, and empty
		// once every attribute has a row. Both cases show the no-more-attributes message.
		if (getAttributeList() != null && getAttributeList().size() > 0) {
			attributeSelector = new ListSelector(this, 
					WorkbenchLanguage.getText(SECTION, MSG_ADD_ATTRIBUTES_TITLE), 
							true);
			attributeSelector.setSelectionList(basicAttributes);
			attributeSelector.getList().setCellRenderer((AttributeUI)WorkbenchGUtilities.getDelegateFor("ATTRIBUTES"));

			attributeSelector.show();

			if (attributeSelector.accepted()) {
				// The indexes are taken as ascending, because addPropertyToTable removes each
				// added attribute from attributeList and shifts the later ones down. Example:
				// picking 0 and 2 adds the item at 0, then the item now at 2 - 1 = 1, which is the
				// one originally at 2.
				selectedAttributes = (int[]) attributeSelector.getResult();
				for (int i = 0; i < selectedAttributes.length; i++) {
					selectedAttribute = 
						(TableRow) getAttributeList().get((selectedAttributes[i] - removedTot));
					addPropertyToTable(selectedAttribute);
					removedTot++;
				}
			}
		} else 
			JOptionPanel.showMessageDialog(
				SwingUtilities.windowForComponent(getContentPane()), 
					WorkbenchLanguage.getText(SECTION, MSG_NO_MORE_ATTRIBUTES), 
						WorkbenchLanguage.getText(SECTION, MSG_WARNING_TITLE), 
							JOptionPanel.ERROR_MESSAGE);

		getJButtonAdd().setEnabled(true);
	}
	
	/**
	 * When an attribute is selected to be added, an empty property is created. 
	 * The property will be associated with the attribute and asociated to the instance.
	 * The default value for this property is the attribute's value in column 4.
	 * @param selectedAttribute the attribute for which a property will be created.
	 */
	private void addPropertyToTable(TableRow selectedAttribute) {
		// The attribute and its new property share one table row, and the attribute leaves
		// attributeList so Add no longer offers it. getInstanceCode creates the instance code here
		// if none exists, so properties made before setValues already hold the code that setValues
		// later writes to column 0.
		Object[] rowData;
		DefaultTableRow newProperty = null;

		newProperty = createNewProperty(selectedAttribute.getValueAt(4),
			getInstanceCode(), selectedAttribute.getValueAt(0));
		rowData = new Object[] { selectedAttribute, newProperty};
		getPropertyTableModel().addRow(rowData);
		getAttributeList().remove(selectedAttribute);

	}
	
	/**
	 * When an attribute is selected to be added, a property with the given value is created. 
	 * The property will be associated with the attribute and asociated to the instance.
	 * @param selectedAttribute the attribute for which a property will be created.
	 * @param value the value of the new property.
	 */
	private void addPropertyToTable(TableRow selectedAttribute, String value) {
		// Same as the one-argument form but with an explicit value. addNewTypePropertiesToTable
		// uses it to keep a property value across a type change.
		Object[] rowData;
		DefaultTableRow newProperty = null;

		newProperty = createNewProperty(value, getInstanceCode(), selectedAttribute.getValueAt(0));
		rowData = new Object[] { selectedAttribute, newProperty};
		getPropertyTableModel().addRow(rowData);
		getAttributeList().remove(selectedAttribute);
	}
	
	/**
	 * Save the current instance and show the browser of its children.
	 * @throws WorkbenchException if the repository operations fail.
	 */
	protected void browseChildren() throws WorkbenchException {
		// The button stays disabled for the whole call, and the finally block enables it again
		// even when a WorkbenchException escapes.
		getJButtonBrowseChildren().setEnabled(false);	
		InstanceChildrenBrowser childrenBrowser;
		boolean[] newProperties;
		boolean[] modifiedProperties;
		Vector newChangesEventProperties;
		Vector modifiedChangesEventProperties;
		
		try {
		// setValues first writes the form into the instance, so the save checks and the child
		// browser work on the current field values.
		setValues();

		// The new and modified flags of each property are captured before submit flushes the rows.
		// After the commit they decide which rows go into each event. Any new or modified property
		// also marks the wizard modified.
		newProperties = new boolean[getPropertyTableModel().getRowCount()];
		modifiedProperties = new boolean[getPropertyTableModel().getRowCount()];
		// Group before saving. It is compared with the group after the commit to detect a move.
		TableRow originalGroup = 
			((InstancesTable)instance.getTable()).getGroup(instance);

		for (int i=0; i<getPropertyTableModel().getRowCount(); i++){
			newProperties[i] = (((DefaultTableRow) getPropertyTableModel().
				getValueAt(i,1)).isNew());
			if (newProperties[i]) wizardModified = true;
			modifiedProperties[i] = 
				(((DefaultTableRow) getPropertyTableModel().
					getValueAt(i,1)).isModified());
			if (modifiedProperties[i])	wizardModified = true;
		}

		// A read-only wizard skips saving entirely. An editable one goes on at once when nothing
		// changed, and otherwise asks the user and stops if the user declines the commit.
		if (!isEditable || !isWizardModified() 
			|| WorkbenchGUtilities.askForCommit(SwingUtilities.windowForComponent(getContentPane()))) {
			// submit(false) saves without showing validation messages. If it fails, the child
			// browser is not opened.
			if ((!isEditable) || (submit(false))) {
				/* 
				* An instance without parent instance and without position
				* gets the next position in its group.
				*/
				if (isEditable && workspace != null) {
					try {
						// The position is filled only when column 7 is null or empty and column 8
						// is null, empty or "000". The count from getNextInstancePosition is
						// padded to three characters with '0' by WorkbenchUtilities.rpad and
						// flushed at once.
						if (instance.getValueAt(7) == null || instance.getValueAt(7).equals(emptyString))
						    if ((instance.getValueAt(8) == null) ||
							(instance.getValueAt(8).equals(emptyString)) || 
							(instance.getValueAt(8).equals("000"))) {
							instance.setValueAt(8, WorkbenchUtilities.rpad
							(new StringBuffer(String.valueOf
							(getNextInstancePosition(instance))).append(emptyString).toString(), 3, '0'));
							instance.flush();
						    }                                       
							
						// Without commitable, the flushed rows are left in the workspace
						// uncommitted.
						if (isCommitable())
							workspace.commit();
												
						// For a new instance, event code 9 carries the instance and either its
						// parent instance, when column 7 is set, or its container group; the third
						// array slot stays null. isNew is then cleared, so a second browse in the
						// same session is handled as an edit.
						if (isNew) {
							if (instance.getValueAt(7) != null && 
								!instance.getValueAt(7).equals(emptyString)) {
							TableRow[] insts= new TableRow[3];	
							insts[0]=instance;
							insts[1]=((InstancesTable) instance.getTable()).getInstanceParent(instance);
									
							fireStateChanged(insts, 9);
							} else {
							TableRow[] insts= new TableRow[3];	
							insts[0]=instance;
							insts[1]=instance.getContainerGroup();
							
							fireStateChanged(insts, 9);								
							}
							isNew = false;
						} else {
								// For an existing instance, code 9 is fired with the instance, the
								// new group and the old group only if the group changed, and code
								// 2 with the instance if anything was modified.
								TableRow currentGroup=
							((InstancesTable)instance.getTable()).getGroup(instance);
									
							if (!currentGroup.equals(originalGroup)) {
							fireStateChanged(new TableRow[] {instance, 
							((InstancesTable)instance.getTable()).getGroup(instance), 
							originalGroup}, 
							9);
							}
							if (isWizardModified())
							fireStateChanged(instance, 2);
					  }							

						
						// The snapshot flags sort the property rows: new ones go out together with
						// code 1 and modified ones with code 2. A row flagged new is never also
						// put in the modified list.
						newChangesEventProperties = new Vector();
						modifiedChangesEventProperties = new Vector();

						for (int i=0; i<getPropertyTableModel().getRowCount(); i++){
							
							if(newProperties[i])
							{
								newChangesEventProperties.addElement(((DefaultTableRow)getPropertyTableModel().getValueAt(i,1)));
							}
							
							else 
							{
							if(modifiedProperties[i])
								modifiedChangesEventProperties.addElement(((DefaultTableRow)getPropertyTableModel().getValueAt(i,1)));
								}
						}

						if(newChangesEventProperties.size()>0)
						{
							TableRow[] newOnes = new TableRow[newChangesEventProperties.size()]; 
							newChangesEventProperties.copyInto(newOnes);
							fireStateChanged(newOnes, 1); 
						
						}

						if(modifiedChangesEventProperties.size()>0)
						{
							TableRow[] modifiedOnes = new TableRow[modifiedChangesEventProperties.size()]; 
							modifiedChangesEventProperties.copyInto(modifiedOnes);
							fireStateChanged(modifiedOnes, 2); 
						}							
						
						// Once the instance has an entity, the type browse button and type field
						// stay disabled.
						getJButtonBrowseTypes().setEnabled(entity == null);
						getJTextFieldType().setEnabled(entity == null);						
		
					} catch (WorkbenchException ex) {
						throw ex;
					}
				}
				// The browser receives the same listeners as this wizard, so changes to child
				// instances reach them too. showChildBrowser blocks until the browser's dialog
				// closes.
				childrenBrowser = new InstanceChildrenBrowser(workspace, instance);
				childrenBrowser.isModal = true;
				childrenBrowser.setEditable(isEditable);
				if (listenerList != null)
					for (int i = 0; i < listenerList.size(); i++)
						childrenBrowser.addChangeListener((DWChangeListener) listenerList.elementAt(i));

				showChildBrowser(childrenBrowser);			
								
				// After the child browser closes, the instance is validated again and only the
				// first message, if any, is shown as a warning.
				String[] validMessages = instance.validate();
				if (validMessages != null && validMessages.length > 0)
					JOptionPanel.showMessageDialog(
						SwingUtilities.windowForComponent(getContentPane()), 
							validMessages[0],
								WorkbenchLanguage.getText(SECTION, MSG_ERRORS_ON_VALIDATION_TITLE),
									JOptionPanel.WARNING_MESSAGE);				
			}
		}
		} finally {
		getJButtonBrowseChildren().setEnabled(true);
		}
	}

	/**
	 * Cancel current instance edition.
	 * Roll back the workspace if the wizard is commitable and close the wizard.
	 */

	protected void cancel() throws WorkbenchException {
		// editingCanceled drops the value being typed in a property cell instead of storing it.
		if (getPropertyTable().isEditing())
			getPropertyTable().editingCanceled(new ChangeEvent(getPropertyTable()));
		accepted = false;

		try {
			// Rollback runs only when commitable. An exception from it propagates, dispose is
			// skipped, and the wizard stays open.
			if (workspace != null && isCommitable()) {
				workspace.rollback();
			}
		} catch (WorkbenchException ex) {
			throw ex;
		}
		dispose();
	}

	/**
	 * connEtoC1:  (JButtonBrowseTypes.action.actionPerformed(java.awt.event.ActionEvent) --> InstanceWizard.doShowEntitiesTree()V)
	 * @param arg1 ActionEvent
	 */
	private void connEtoC1(ActionEvent arg1) {
		// Like every connEto method, errors from the action go to handleException instead of
		// escaping to the event dispatch thread.
		try {
			this.doShowEntitiesTree();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}


	/**
	 * connEtoC2:  (JButtonBrowseTypes1.action.actionPerformed(java.awt.event.ActionEvent) --> InstanceWizard.setInstanceIcon()V)
	 * @param arg1 ActionEvent
	 */
	private void connEtoC2(ActionEvent arg1) {
		try {
			this.setInstanceIcon();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}


	/**
	 * connEtoC3:  (JButtonRemove.action.actionPerformed(java.awt.event.ActionEvent) --> InstanceWizard.removeSelectedProperties()V)
	 * @param arg1 ActionEvent
	 */
	private void connEtoC3(ActionEvent arg1) {
		try {
			this.removeSelectedProperties();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}


	/**
	 * connEtoC4:  (JButtonAdd.action.actionPerformed(java.awt.event.ActionEvent) --> InstanceWizard.addProperties()V)
	 * @param arg1 ActionEvent
	 */

	private void connEtoC4(ActionEvent arg1) {
		try {
			this.addProperties();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}


	/**
	 * connEtoC5:  (JButtonAccept.action.actionPerformed(java.awt.event.ActionEvent) --> InstanceWizard.doAccept()V)
	 * @param arg1 ActionEvent
	 */
	private void connEtoC5(ActionEvent arg1) {
		try {
			this.doAccept();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}


	/**
	 * connEtoC6:  (JButtonBrowseChildren.action.actionPerformed(java.awt.event.ActionEvent) --> InstanceWizard.browseChildren()V)
	 * @param arg1 ActionEvent
	 */
	private void connEtoC6(ActionEvent arg1) {
		try {
			this.browseChildren();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}


	/**
	 * connEtoC7:  (JButtonCancel.action.actionPerformed(java.awt.event.ActionEvent) --> InstanceWizard.doCancel()V)
	 * @param arg1 ActionEvent
	 */
	 
	private void connEtoC7(ActionEvent arg1) {
		try {
			this.doCancel();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	

	/**
	 * connEtoC8: raises the event to show the groups browser and get the next group selected by the user.
	 * @param arg1 ActionEvent
	 */	
	private void connEtoC8(ActionEvent arg1) {
		try {
			this.doBrowseGroups();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
		
	/**
	 * connEtoM1:  (JTextPaneComment.key.keyTyped(java.awt.event.KeyEvent) --> JScrollPane1.revalidate()V)
	 * @param arg1 java.awt.event.KeyEvent
	 */

	private void connEtoM1(java.awt.event.KeyEvent arg1) {
		// Revalidating on each typed key lets the scroll pane recompute its scroll bars as the
		// comment text grows.
		try {
			this.getJScrollPane1().revalidate();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}


	/**
	 * Create a new property.
	 * Set default values in the fields, asign the attribute to the property and the property to the new instance.
	 * @return DefaultTableRow the created property.
	 */
	private DefaultTableRow createNewProperty(String value, String asociatedCode, String attrCode) {
		 
		// Builds a PROPERTIES row in memory: column 0 gets a fresh unique code, 1 the value, 2 the
		// instance code and 3 the attribute code. It is written out later by submitProperties.
		DefaultTableRow newProperty = null;
		PropertiesTable propertiesTable = (PropertiesTable) 
				this.workspace.getTable("PROPERTIES");

		try {
			newProperty = new DefaultTableRow(propertiesTable);
			newProperty.setValueAt(0, WorkbenchUtilities.getUniqueCode());
			newProperty.setValueAt(1, value);
			newProperty.setValueAt(2, asociatedCode);
			newProperty.setValueAt(3, attrCode);

		} catch (WorkbenchException ex) {			
			// After showing the error, the method returns null if the row itself could not be
			// built, or the partly filled row if a setValueAt call failed.
			JOptionPanel.showMessageDialog(
				SwingUtilities.windowForComponent(getContentPane()),	
					WorkbenchLanguage.getText(SECTION, MSG_ERROR_WHEN_CREATING_NEW_PROPERTY), 
						WorkbenchLanguage.getText(SECTION, MSG_ERRORS_ON_INSTANCE_TITLE), 
							JOptionPanel.ERROR_MESSAGE);				
		}
		return newProperty;
	}


	/**
	 * Dispose the InstanceWizard
	 */

	public void dispose() {
		getJPanelForm().requestDefaultFocus();
		// In modal use the window that currently holds the content pane is disposed; otherwise
		// focus is moved to the name field and the wizard itself is disposed.
		if (isModal) {
			SwingUtilities.windowForComponent(getContentPane()).dispose();
			}
		else {
			getJTextFieldName().requestFocus();
			super.dispose();
			}
	}
		/**
		 * Accept the changes: submit and commit them, notify the listeners and close the wizard.
		 */

	protected void doAccept() throws WorkbenchException {
		
		boolean[] newProperties;
		boolean[] modifiedProperties;
		Vector newChangesEventProperties;
		Vector modifiedChangesEventProperties;
		// An open cell edit is stopped only when the table has rows, so the typed value reaches
		// its property before setValues and the flag snapshot.
		if (getPropertyTable().isEditing())
		  if(getPropertyTable().getRowCount() > 0)
		getPropertyTable().editingStopped(new ChangeEvent(getPropertyTable()));
		setValues();

		newProperties = new boolean[getPropertyTableModel().getRowCount()];
		modifiedProperties = new boolean[getPropertyTableModel().getRowCount()];
		// The group is read before submit, so a change of group can be detected after the commit.
		// In the check below, && binds tighter than ||: the instance is accepted when column 7
		// holds a parent code, or when the entity's column 9 is YES. Example: a parentless
		// instance whose entity has N in column 9 gets the root-instance error, and the wizard
		// stays open.
		TableRow originalGroup = 
			((InstancesTable)instance.getTable()).getGroup(instance);
		
		/*
	 	* Only child instances or instances whose entity may be a root
	 	* instance can be accepted.
	 	*/
		if ((instance.getValueAt(7) != null) && 
			!(instance.getValueAt(7)).equals(emptyString) || 
				entity.getValueAt(9).equals(YES)){			
			for (int i=0; i<getPropertyTableModel().getRowCount(); i++){
				newProperties[i] = (((DefaultTableRow) getPropertyTableModel().
					getValueAt(i,1)).isNew());
				if (newProperties[i]) wizardModified = true;
				modifiedProperties[i] = 
					(((DefaultTableRow) getPropertyTableModel().
						getValueAt(i,1)).isModified());
				if (modifiedProperties[i])	wizardModified = true;
			}
			// A failed submit returns with accepted still false and the wizard open. A read-only
			// wizard skips submit, marks itself accepted and closes.
			if (isEditable && !submit(true)) return;

			accepted = true;

			// Nothing is saved or announced unless the form changed; an unchanged Accept just
			// closes.
			if (isEditable && workspace != null && isWizardModified()) {
				try {
					// Same position rule as in browseChildren: a parentless instance whose column
					// 8 is null, empty or "000" gets the padded instance count of its group.
					if (((instance.getValueAt(7) == null) || 
						(instance.getValueAt(7)).equals(emptyString)) && 
						((instance.getValueAt(8) == null) ||
							(instance.getValueAt(8).equals(emptyString)) || 
								(instance.getValueAt(8).equals("000")))) {
									instance.setValueAt(8, WorkbenchUtilities.rpad(
										new StringBuffer(
											String.valueOf(getNextInstancePosition(instance)))
												.append(
													emptyString)
														.toString(), 3, '0'));
					instance.flush();
					}
									
					if (isCommitable()) {
						workspace.commit();
					}									

					// For a new instance, event code 9 carries the instance and its parent
					// instance or its container group, with the third slot null.
					if (isNew) {
						if (instance.getValueAt(7) != null && 
							!instance.getValueAt(7).equals(emptyString)) {
								TableRow[] insts= new TableRow[3];	
								insts[0]=instance;
								insts[1]=((InstancesTable)instance.getTable()).
									getInstanceParent(instance);
									
							fireStateChanged(insts, 
								9);
						} 
						else {
							TableRow[] insts= new TableRow[3];	
							insts[0]=instance;
							insts[1]=instance.getContainerGroup();
							
							fireStateChanged(insts, 
								9);								
						}

					}
					else 
					{
						// For an existing instance, code 9 carries the new and old group only when
						// the group changed, and code 2 carries the instance when it was modified.
						TableRow currentGroup=
							((InstancesTable)instance.getTable()).getGroup(instance);						
						if (!currentGroup.equals(originalGroup)) 
						{
							fireStateChanged(new TableRow[] {instance, 
								((InstancesTable)instance.getTable()).getGroup(instance), 
									originalGroup}, 
										9);
						}					
						if (isWizardModified())
							fireStateChanged(instance, 
								2);	
					}
						
					// Property events reuse the flags captured before submit. Each non-empty list
					// also fires code 2 for the instance, so a change made only to properties
					// still reports the instance.
					newChangesEventProperties = new Vector();
					modifiedChangesEventProperties = new Vector();

					for (int i=0; i<getPropertyTableModel().getRowCount(); i++)
					{
						if(newProperties[i])
						{
		newChangesEventProperties.addElement(((DefaultTableRow)getPropertyTableModel().getValueAt(i,1)));
						}
							
						else 
						{
							if (modifiedProperties[i])
								modifiedChangesEventProperties.addElement(((DefaultTableRow)getPropertyTableModel().getValueAt(i,1)));
						}
					}

					if (newChangesEventProperties.size()>0)
					{
						TableRow[] newOnes = new TableRow[newChangesEventProperties.size()]; 
						newChangesEventProperties.copyInto(newOnes);
						fireStateChanged(newOnes, 1); 
						fireStateChanged(instance, 2);						
					}

					if (modifiedChangesEventProperties.size()>0)
					{
						TableRow[] modifiedOnes = new 
							TableRow[modifiedChangesEventProperties.size()]; 
						modifiedChangesEventProperties.copyInto(modifiedOnes);
						fireStateChanged(modifiedOnes, 
							2); 
						fireStateChanged(instance, 
							2);						
					}
				}
				catch (WorkbenchException ex) {
					throw ex;
				}
			}
			dispose();
		}
		else
		{
			// The error dialog is owned by the wizard; nothing is submitted and the wizard stays
			// open.
			JOptionPanel.showMessageDialog(this, 
				WorkbenchLanguage.getText(SECTION, L_ERROR_ROOT_INSTANCE), 
					WorkbenchLanguage.getText(SECTION, L_ERROR), 
						JOptionPanel.ERROR_MESSAGE);
			}
	}
	
	/**
	 * Handle click on the Browse Groups button. Show the GroupHierarchy to select a group.
	 */
	public void doBrowseGroups() {
			// The button is disabled around doShowGroupsTree. Focus then goes back to the group
			// field via invokeLater, so leaving that field later validates the chosen path in
			// focusLost.
			this.getJButtonBrowseGroup().setEnabled(false);
			this.doShowGroupsTree();
			this.getJButtonBrowseGroup().setEnabled(true);				
			SwingUtilities.invokeLater(new RequestFocus(getJTextFieldGroup())); 
	}

	/**
	 * Cancel current instance edition, asking for the rollback when the
	 * wizard was modified.
	 */

	protected void doCancel() throws WorkbenchException {
		// A read-only or unchanged wizard cancels without asking. Otherwise the user must confirm
		// the rollback, and declining leaves the wizard open.
		if (!isEditable || !isWizardModified() 
			|| WorkbenchGUtilities.askForRollback(SwingUtilities.windowForComponent(getContentPane())))
			cancel();
	}

	/**
	 * Handle click on Browse Types... button. Show the EntityHierarchy to select a new type.
	 */
	protected void doShowEntitiesTree() {
		EntityHierarchy entityHierarchy;
		getJButtonBrowseTypes().setEnabled(false);

		// In modal use the owner is the JDialog that holds the content pane; otherwise it is the
		// wizard itself.
		if (!isModal)
			entityHierarchy = new EntityHierarchy(this, true);
		else
			entityHierarchy = new EntityHierarchy((JDialog)SwingUtilities.windowForComponent(getContentPane()), true);

		entityHierarchy.setRepository(workspace);

		entityHierarchy.show();
		// The chosen entity's column 1 goes through setInstanceType, the same path as typing a
		// type, so validation, the attribute list and the property rows are all updated. The
		// status label then shows the type field's message.
		if (entityHierarchy.accepted() && ((TableRow) entityHierarchy.getResult()) != null) {
			setInstanceType(((TableRow) entityHierarchy.getResult()).getValueAt(1).trim());
			setLabelErrorMessage(getJTextFieldType());
			wizardModified = true;
		}
		getJButtonBrowseTypes().setEnabled(true);
	}
	
	/**
	 * Show the GroupHierarchy of non versioned groups and put the selected group in the group field.
	 */
	public void doShowGroupsTree()
	{
		GroupHierarchy groupHierarchy;

		Window parent = SwingUtilities.windowForComponent(getContentPane()); 
		
		// The owner is whichever window holds the content pane, a dialog or a frame.
		if (parent instanceof JDialog)
			groupHierarchy = new GroupHierarchy((JDialog)SwingUtilities.windowForComponent(getContentPane()), true);
		else
			groupHierarchy = new GroupHierarchy((JFrame)SwingUtilities.windowForComponent(getContentPane()), true);

		// Versioned groups are not offered, matching validateInstanceGroup, which rejects a group
		// whose column 6 is "Y".
		groupHierarchy.setVersionedAllowed(false);
		groupHierarchy.setRepository(workspace);

		groupHierarchy.show();
		// The group's column 11 path goes into the text field and is checked later by
		// validateInstanceGroup. If the result is null or reading it throws, the field is left as
		// it was and the wizard is not marked modified.
		if (groupHierarchy.accepted())
			try
			{
				getJTextFieldGroup().setText(((TableRow) groupHierarchy.getResult()).getValueAt(11));
				wizardModified = true;
			}
			catch (Exception es)	{
			}
	}

	/**
	 * Flush the instance. Show an error and return false if its path is not unique.
	 * @throws WorkbenchException get a exception when the database fails.
	 */
	private boolean flushInstance(boolean doValidation) throws WorkbenchException {
		try {

			// The row is flushed before the check because validateInstancePath queries the stored
			// rows. A duplicate shows the invalid-name warning and makes submit fail.
			instance.flush();
			if (!validateInstancePath()) {
				JOptionPanel.showMessageDialog(
					SwingUtilities.windowForComponent(getContentPane()), 
						WorkbenchLanguage.getText(SECTION, MSG_INVALID_NAME), 
							WorkbenchLanguage.getText(SECTION, MSG_ERRORS_ON_VALIDATION_TITLE), 
								JOptionPanel.WARNING_MESSAGE);
				return false;
			}
		} catch (WorkbenchException ex) {
			throw ex;
		}
		return true;
	}
	/**
	 * Accessor for accepted.
	 * @return true if the wizard was accepted.
	 */
	public boolean getAccepted() {
		// True only after an Accept that passed submit, or an Accept in a read-only wizard. launch
		// and cancel reset it to false.
		return accepted;
	}


	/**
	 * Accessor for attributeList.
	 * @return Vector the list of valid basic attributes for the type.
	 */
	public Vector getAttributeList() {
		return attributeList;
	}

	/**
	 * Accessor for entity.
	 * @return TableRow the entity corresponding to the type of the instance.
	 */
	public TableRow getEntity() {
		return entity;
	}

	/**
	 * Accessor for the instance associated to this wizard.
	 * @return TableRow the current instance.
	 */
	public TableRow getInstance() {
		return instance;
	}

	/**
	 * Accessor for instanceCode.
	 * @return String the current instance code.
	 */
	public String getInstanceCode() {
		// The code is created on first use and then kept, so the instance row and every property
		// created in this session share it. initializeForNew empties it to force a new code, and
		// initializeForEdition loads the row's column 0.
		if (instanceCode == null || instanceCode.equals("")) {
			instanceCode = WorkbenchUtilities.getUniqueCode();
		}
		return instanceCode;
	}


	/**
	 * Accessor for instanceName.
	 * @return String the current instance name.
	 */
	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * Return the JButtonAccept property value.
	 * @return javax.swing.JButton
	 */
	private WorkbenchJButton getJButtonAccept() {
		// Lazy getter like the others here: the button is built once, and its default text is
		// replaced by the localized one. Accept starts disabled until setAcceptButtonState sees a
		// valid type and name. setRequestFocusEnabled(false), set on every button, keeps a click
		// from taking focus away from the field being edited.
		if (ivjJButtonAccept == null) {
			try {
				ivjJButtonAccept = new com.ibm.dse.tools.workbench.gui.WorkbenchJButton();
				ivjJButtonAccept.setName("JButtonAccept");
				ivjJButtonAccept.setText("Accept");
				ivjJButtonAccept.setEnabled(false);
				ivjJButtonAccept.setFocusPainted(false);	
				ivjJButtonAccept.setRequestFocusEnabled(false);	
					
				ivjJButtonAccept.setText(WorkbenchLanguage.getText(SECTION, ACCEPT_BUTTON_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonAccept;
	}

	/**
	 * Return the JButtonAdd property value.
	 * @return javax.swing.JButton
	 */
	private WorkbenchJButton getJButtonAdd() {
		if (ivjJButtonAdd == null) {
			try {
				ivjJButtonAdd = new WorkbenchJButton();
				ivjJButtonAdd.setName("JButtonAdd");
				ivjJButtonAdd.setText("Add");

				ivjJButtonAdd.setFocusPainted(false);			
				
				ivjJButtonAdd.setSelected(false);
				// The bounds matter because JPanelForm has no layout manager, so every control is
				// placed in absolute pixels.
				ivjJButtonAdd.setBounds(405, 207, 84, 25);
				ivjJButtonAdd.setEnabled(true);
				ivjJButtonAdd.setRequestFocusEnabled(false);	
								
				ivjJButtonAdd.setText(WorkbenchLanguage.getText(SECTION, ADD_BUTTON_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonAdd;
	}
	/**
	 * Return the JButtonBrowseChildren property value.
	 * @return javax.swing.JButton
	 */
	private WorkbenchJButton getJButtonBrowseChildren() {
		if (ivjJButtonBrowseChildren == null) {
			try {
				ivjJButtonBrowseChildren = new com.ibm.dse.tools.workbench.gui.WorkbenchJButton();
				ivjJButtonBrowseChildren.setName("JButtonBrowseChildren");
				ivjJButtonBrowseChildren.setText("Browse Children");

				ivjJButtonBrowseChildren.setFocusPainted(false);			
				
				// Stays disabled until setAcceptButtonState finds a valid form whose entity has
				// inherited composition.
				ivjJButtonBrowseChildren.setEnabled(false);
				ivjJButtonBrowseChildren.setRequestFocusEnabled(false);	
				
				ivjJButtonBrowseChildren.setText(WorkbenchLanguage.getText(SECTION, BROWSE_CHILDREN_BUTTON_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonBrowseChildren;
	}
	/**
	 * Return the JButtonBrowseGroup property value.
	 * @return javax.swing.JButton
	 */
	private WorkbenchJButton getJButtonBrowseGroup() {
		if (ivjJButtonBrowseGroup == null) {
			try {
				ivjJButtonBrowseGroup = new com.ibm.dse.tools.workbench.gui.WorkbenchJButton();
				ivjJButtonBrowseGroup.setName("JButtonBrowseGroup");
				// Runs doBrowseGroups through connEtoC8. initializeGroupSelection and setEditable
				// decide whether it is enabled.
				ivjJButtonBrowseGroup.setText("...");
				ivjJButtonBrowseGroup.setBounds(448, 158, 24, 19);
				ivjJButtonBrowseGroup.setFocusPainted(false);	
				ivjJButtonBrowseGroup.setRequestFocusEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonBrowseGroup;
	}
	/**
	 * Return the JButtonBrowseTypes property value.
	 * @return javax.swing.JButton
	 */
	private WorkbenchJButton getJButtonBrowseTypes() {
		// Runs doShowEntitiesTree. It is enabled only while no entity is known, or in setEditable
		// while the instance is new or absent.
		if (ivjJButtonBrowseTypes == null) {
			try {
				ivjJButtonBrowseTypes = new com.ibm.dse.tools.workbench.gui.WorkbenchJButton();
				ivjJButtonBrowseTypes.setName("JButtonBrowseTypes");
				ivjJButtonBrowseTypes.setText("...");

				ivjJButtonBrowseTypes.setBounds(448, 34, 24, 19);
				ivjJButtonBrowseTypes.setFocusPainted(false);	
				ivjJButtonBrowseTypes.setRequestFocusEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonBrowseTypes;
	}
	/**
	 * Return the JButtonBrowseTypes1 property value.
	 * @return javax.swing.JButton
	 */
	private WorkbenchJButton getJButtonBrowseTypes1() {
		// Runs setInstanceIcon through connEtoC2 and sits beside the icon field.
		if (ivjJButtonBrowseTypes1 == null) {
			try {
				ivjJButtonBrowseTypes1 = new com.ibm.dse.tools.workbench.gui.WorkbenchJButton();
				ivjJButtonBrowseTypes1.setName("JButtonBrowseTypes1");
				ivjJButtonBrowseTypes1.setText("...");
				ivjJButtonBrowseTypes1.setBounds(448, 74, 24, 19);
				ivjJButtonBrowseTypes1.setFocusPainted(false);	
				ivjJButtonBrowseTypes1.setRequestFocusEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonBrowseTypes1;
	}

	/**
	 * Return the JButtonCancel property value.
	 * @return javax.swing.JButton
	 */
	private WorkbenchJButton getJButtonCancel() {
		if (ivjJButtonCancel == null) {
			try {
				ivjJButtonCancel = new WorkbenchJButton();
				ivjJButtonCancel.setName("JButtonCancel");
				ivjJButtonCancel.setText("Cancel");

				ivjJButtonCancel.setFocusPainted(false);			
				ivjJButtonCancel.setRequestFocusEnabled(false);
				
				ivjJButtonCancel.setText(WorkbenchLanguage.getText(SECTION, CANCEL_BUTTON_TEXT));			
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonCancel;
	}
	/**
	 * Return the JButtonRemove property value.
	 * @return javax.swing.JButton
	 */
	private WorkbenchJButton getJButtonRemove() {
		if (ivjJButtonRemove == null) {
			try {
				ivjJButtonRemove = new WorkbenchJButton();
				ivjJButtonRemove.setName("JButtonRemove");
				ivjJButtonRemove.setText("Remove");

				ivjJButtonRemove.setFocusPainted(false);			
								
				ivjJButtonRemove.setBounds(405, 236, 84, 25);
				// Starts disabled. The focus handler enables it while the property table has focus
				// in an editable wizard and disables it when the table loses focus permanently.
				ivjJButtonRemove.setEnabled(false);
				ivjJButtonRemove.setRequestFocusEnabled(false);	
								
				ivjJButtonRemove.setText(WorkbenchLanguage.getText(SECTION, REMOVE_BUTTON_TEXT));				
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonRemove;
	}
	/**
	 * Return the JFrameContentPane property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJFrameContentPane() {
		if (ivjJFrameContentPane == null) {
			try {
				ivjJFrameContentPane = new JPanel();
				ivjJFrameContentPane.setName("JFrameContentPane");
				ivjJFrameContentPane.setLayout(new BorderLayout());
				// The title goes on top and the absolute-layout form in the centre.
				getJFrameContentPane().add(getJLabelTitle(), "North");
				getJFrameContentPane().add(getJPanelForm(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJFrameContentPane;
	}
	/**
	 * Return the JLabelErrorMessage property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelErrorMessage() {
		if (ivjJLabelErrorMessage == null) {
			try {
				ivjJLabelErrorMessage = new javax.swing.JLabel();
				ivjJLabelErrorMessage.setName("JLabelErrorMessage");
				ivjJLabelErrorMessage.setText("");
				// Red status line. setLabelErrorMessage fills it from errorLabel for the component
				// that has focus.
				ivjJLabelErrorMessage.setBounds(135, 421, 246, 17);
				ivjJLabelErrorMessage.setForeground(Color.red);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelErrorMessage;
	}
	/**
	 * Return the JLabelGroup property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelGroup() {
		if (ivjJLabelGroup == null) {
			try {
				ivjJLabelGroup = new javax.swing.JLabel();
				ivjJLabelGroup.setName("JLabelGroup");
				ivjJLabelGroup.setText("Group:");
				ivjJLabelGroup.setBounds(22, 160, 64, 15);
				
				ivjJLabelGroup.setText(WorkbenchLanguage.getText(SECTION, GROUP_LABEL_TEXT));							
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelGroup;
	}
	/**
	 * Return the JLabelIcon property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelIcon() {
		if (ivjJLabelIcon == null) {
			try {
				ivjJLabelIcon = new javax.swing.JLabel();
				ivjJLabelIcon.setName("JLabelIcon");
				ivjJLabelIcon.setText("Icon:");
				ivjJLabelIcon.setBounds(22, 76, 45, 15);
				
				ivjJLabelIcon.setText(WorkbenchLanguage.getText(SECTION, ICON_LABEL_TEXT));							
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelIcon;
	}
	/**
	 * Return the JLabelName property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelName() {
		if (ivjJLabelName == null) {
			try {
				ivjJLabelName = new javax.swing.JLabel();
				ivjJLabelName.setName("JLabelName");
				ivjJLabelName.setText("Name:");
				ivjJLabelName.setBounds(22, 17, 45, 15);
				
				ivjJLabelName.setText(WorkbenchLanguage.getText(SECTION, NAME_LABEL_TEXT));			
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelName;
	}
	/**
	 * Return the JLabelName1 property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelName1() {
		if (ivjJLabelName1 == null) {
			try {
				ivjJLabelName1 = new javax.swing.JLabel();
				ivjJLabelName1.setName("JLabelName1");
				ivjJLabelName1.setText("Comment:");
				ivjJLabelName1.setBounds(22, 94, 64, 15);
				ivjJLabelName1.setText(WorkbenchLanguage.getText(SECTION, COMMENT_LABEL_TEXT));							
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelName1;
	}
	/**
	 * Return the JLabelTag property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelTag() {
		if (ivjJLabelTag == null) {
			try {
				ivjJLabelTag = new javax.swing.JLabel();
				ivjJLabelTag.setName("JLabelTag");
				ivjJLabelTag.setText("Tag:");
				ivjJLabelTag.setBounds(22, 56, 45, 15);

				ivjJLabelTag.setText(WorkbenchLanguage.getText(SECTION, TAG_LABEL_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelTag;
	}
	/**
	 * Return the JLabelTitle property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelTitle() {
		if (ivjJLabelTitle == null) {
			try {
				ivjJLabelTitle = new javax.swing.JLabel();
				ivjJLabelTitle.setName("JLabelTitle");
				ivjJLabelTitle.setOpaque(true);
				ivjJLabelTitle.setIconTextGap(4);
				ivjJLabelTitle.setText("New Instance Wizard");
				ivjJLabelTitle.setBackground(new Color(150,150,150));
				ivjJLabelTitle.setForeground(Color.black);
				// Font style 1 is bold. initializeForEdition later puts the type name in front of
				// the title text.
				ivjJLabelTitle.setFont(new Font("dialog", 1, 24));


				ivjJLabelTitle.setText(WorkbenchLanguage.getText(SECTION, TITLE_LABEL_TEXT));

				ivjJLabelTitle.setIcon(WorkbenchGUtilities.getApplicationIcon("Instance30x30.gif"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelTitle;
	}
	/**
	 * Return the JLabelType property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelType() {
		if (ivjJLabelType == null) {
			try {
				ivjJLabelType = new javax.swing.JLabel();
				ivjJLabelType.setName("JLabelType");
				ivjJLabelType.setText("Type:");
				ivjJLabelType.setBounds(22, 36, 45, 15);
				
				ivjJLabelType.setText(WorkbenchLanguage.getText(SECTION, TYPE_LABEL_TEXT));							
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelType;
	}
	/**
	 * Return the JPanel1 property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1() {
		if (ivjJPanel1 == null) {
			try {
				ivjJPanel1 = new javax.swing.JPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setLayout(new BorderLayout());
				ivjJPanel1.setBounds(89, 94, 385, 62);
				ivjJPanel1.setRequestFocusEnabled(false);					
				// Wraps the comment scroll pane so the text area gets a fixed box inside the
				// absolute layout.
				getJPanel1().add(getJScrollPane1(), "Center");				
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}
	/**
	 * Return the JPanel11 property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel11() {
		if (ivjJPanel11 == null) {
			try {
				ivjJPanel11 = new javax.swing.JPanel();
				ivjJPanel11.setName("JPanel11");
				ivjJPanel11.setLayout(getJPanel11FlowLayout());
				ivjJPanel11.setBounds(225, 439, 268, 59);
				// Holds Accept and Cancel, aligned right by its FlowLayout.
				ivjJPanel11.add(getJButtonAccept());
				getJPanel11().add(getJButtonCancel(), getJButtonCancel().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel11;
	}
	/**
	 * Return the JPanel111 property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel111() {
		if (ivjJPanel111 == null) {
			try {
				ivjJPanel111 = new javax.swing.JPanel();
				ivjJPanel111.setName("JPanel111");
				ivjJPanel111.setLayout(getJPanel111FlowLayout());
				ivjJPanel111.setBounds(12, 439, 209, 59);
				getJPanel111().add(getJButtonBrowseChildren(), getJButtonBrowseChildren().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel111;
	}
	/**
	 * Return the JPanel111FlowLayout property value.
	 * @return java.awt.FlowLayout
	 */
	private FlowLayout getJPanel111FlowLayout() {
		// Builds a new left-aligned layout with a 10-pixel vertical gap on each call. getJPanel111
		// calls it once, when the panel is created.
		java.awt.FlowLayout ivjJPanel111FlowLayout = null;
		try {
			/* Create part */
			ivjJPanel111FlowLayout = new java.awt.FlowLayout();
			ivjJPanel111FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
			ivjJPanel111FlowLayout.setVgap(10);
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjJPanel111FlowLayout;
	}

	/**
	 * Return the JPanel11FlowLayout property value.
	 * @return java.awt.FlowLayout
	 */
	private FlowLayout getJPanel11FlowLayout() {
		java.awt.FlowLayout ivjJPanel11FlowLayout = null;
		try {
			/* Create part */
			ivjJPanel11FlowLayout = new java.awt.FlowLayout();
			ivjJPanel11FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
			ivjJPanel11FlowLayout.setVgap(10);
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjJPanel11FlowLayout;
	}
	/**
	 * Return the JPanelForm property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelForm() {
		if (ivjJPanelForm == null) {
			try {
				ivjJPanelForm = new javax.swing.JPanel();
				ivjJPanelForm.setName("JPanelForm");
				// With a null layout every child is placed by its own setBounds, so moving a
				// control means changing its bounds by hand.
				ivjJPanelForm.setLayout(null);
				getJPanelForm().add(getJSeparator1(), getJSeparator1().getName());
				getJPanelForm().add(getJLabelName(), getJLabelName().getName());
				getJPanelForm().add(getJLabelType(), getJLabelType().getName());
				getJPanelForm().add(getJLabelName1(), getJLabelName1().getName());
				getJPanelForm().add(getJTextFieldName(), getJTextFieldName().getName());
				getJPanelForm().add(getJTextFieldType(), getJTextFieldType().getName());
				getJPanelForm().add(getJButtonBrowseTypes(), getJButtonBrowseTypes().getName());
				getJPanelForm().add(getJScrollPane2(), getJScrollPane2().getName());
				getJPanelForm().add(getJButtonAdd(), getJButtonAdd().getName());
				getJPanelForm().add(getJButtonRemove(), getJButtonRemove().getName());
				getJPanelForm().add(getJSeparator2(), getJSeparator2().getName());
				getJPanelForm().add(getJLabelIcon(), getJLabelIcon().getName());
				getJPanelForm().add(getJTextFieldIcon(), getJTextFieldIcon().getName());
				getJPanelForm().add(getJButtonBrowseTypes1(), getJButtonBrowseTypes1().getName());
				getJPanelForm().add(getJLabelTag(), getJLabelTag().getName());
				getJPanelForm().add(getJTextFieldTag(), getJTextFieldTag().getName());
				getJPanelForm().add(getJLabelErrorMessage(), getJLabelErrorMessage().getName());
				getJPanelForm().add(getJPanel11(), getJPanel11().getName());
				getJPanelForm().add(getJPanel111(), getJPanel111().getName());
				getJPanelForm().add(getJPanel1(), getJPanel1().getName());
				getJPanelForm().add(getJLabelGroup(), getJLabelGroup().getName());
				getJPanelForm().add(getJTextFieldGroup(), getJTextFieldGroup().getName());
				getJPanelForm().add(getJButtonBrowseGroup(), getJButtonBrowseGroup().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelForm;
	}
	/**
	 * Return the JScrollPane1 property value.
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane1() {
		if (ivjJScrollPane1 == null) {
			try {
				ivjJScrollPane1 = new javax.swing.JScrollPane();
				ivjJScrollPane1.setName("JScrollPane1");

				getJScrollPane1().setViewportView(getJTextPaneComment());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollPane1;
	}
	/**
	 * Return the JScrollPane2 property value.
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane2() {
		if (ivjJScrollPane2 == null) {
			try {
				ivjJScrollPane2 = new javax.swing.JScrollPane();
				ivjJScrollPane2.setName("JScrollPane2");
				ivjJScrollPane2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
				ivjJScrollPane2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				// Holds the property JTable, which setTableModel installs as the viewport view
				// each time the table is rebuilt.
				ivjJScrollPane2.setBounds(21, 207, 379, 190);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollPane2;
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
				ivjJSeparator1.setBounds(9, 192, 482, 4);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSeparator1;
	}
	/**
	 * Return the JSeparator2 property value.
	 * @return javax.swing.JSeparator
	 */
	private JSeparator getJSeparator2() {
		if (ivjJSeparator2 == null) {
			try {
				ivjJSeparator2 = new javax.swing.JSeparator();
				ivjJSeparator2.setName("JSeparator2");
				ivjJSeparator2.setBounds(9, 409, 482, 4);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSeparator2;
	}
	/**
	 * Return the JTextFieldGroup property value.
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldGroup() {
		if (ivjJTextFieldGroup == null) {
			try {
				ivjJTextFieldGroup = new javax.swing.JTextField();
				ivjJTextFieldGroup.setName("JTextFieldGroup");
				ivjJTextFieldGroup.setBounds(89, 158, 356, 19);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextFieldGroup;
	}
	/**
	 * Return the JTextFieldIcon property value.
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldIcon() {
		if (ivjJTextFieldIcon == null) {
			try {
				ivjJTextFieldIcon = new javax.swing.JTextField();
				ivjJTextFieldIcon.setName("JTextFieldIcon");
				ivjJTextFieldIcon.setBounds(89, 74, 356, 19);
				// Limited to defaultMaxCommentLength characters until setInstance applies the
				// instance table's length for column 3.
				ivjJTextFieldIcon.setDocument(new MaxLengthPlainDocument(
					defaultMaxCommentLength));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextFieldIcon;
	}
	/**
	 * Return the JTextFieldName property value.
	 * @return javax.swing.JTextField
	 */

	private JTextField getJTextFieldName() {
		if (ivjJTextFieldName == null) {
			try {
				ivjJTextFieldName = new javax.swing.JTextField();
				ivjJTextFieldName.setName("JTextFieldName");
				ivjJTextFieldName.setText("");

				ivjJTextFieldName.setBounds(89, 15, 385, 19);
				ivjJTextFieldName.setColumns(0);				
				// Limited to defaultMaxCommentLength characters until setInstance applies the
				// instance table's length for column 1.
				ivjJTextFieldName.setDocument(new MaxLengthPlainDocument(
					defaultMaxCommentLength));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextFieldName;
	}

	/**
	 * Return the JTextFieldTag property value.
	 * @return javax.swing.JTextField
	 */

	private JTextField getJTextFieldTag() {
		if (ivjJTextFieldTag == null) {
			try {
				ivjJTextFieldTag = new javax.swing.JTextField();
				ivjJTextFieldTag.setName("JTextFieldTag");
				ivjJTextFieldTag.setBounds(89, 54, 385, 19);
				// Limited to defaultMaxCommentLength characters until setInstance applies the
				// instance table's length for column 2.
				ivjJTextFieldTag.setDocument(new MaxLengthPlainDocument(
					defaultMaxCommentLength));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextFieldTag;
	}
	
	/**
	 * Return the JTextFieldType property value.
	 * @return javax.swing.JTextField
	 */

	private JTextField getJTextFieldType() {
		if (ivjJTextFieldType == null) {
			try {
				ivjJTextFieldType = new javax.swing.JTextField();
				ivjJTextFieldType.setName("JTextFieldType");
				// Has no length-limited document. Its text is checked against ENTITIES column 1
				// when the field loses focus or Enter is pressed.
				ivjJTextFieldType.setBounds(89, 34, 356, 19);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextFieldType;
	}
	/**
	 * Return the JTextPaneComment property value.
	 * @return javax.swing.JTextArea
	 */


	private JTextArea getJTextPaneComment() {
		if (ivjJTextPaneComment == null) {
			try {
				ivjJTextPaneComment = new javax.swing.JTextArea();
				ivjJTextPaneComment.setName("JTextPaneComment");
				ivjJTextPaneComment.setText("");
				ivjJTextPaneComment.setBounds(0, 0, 10, 10);
				// Limited to defaultMaxCommentLength characters until setInstance applies the
				// instance table's length for column 4.
				ivjJTextPaneComment.setDocument(new MaxLengthPlainDocument(
					defaultMaxCommentLength));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextPaneComment;
	}
	/**
	 * getNextInstancePosition.
	 * @return int the number of instances in the group of the given instance.
	 */

	private int getNextInstancePosition(TableRow newInstance)
	{
		// Returns the number of instances the group of the given instance holds, or 0 if that
		// lookup throws; callers pad the result into column 8. Example: a group that lists three
		// instances gives 3.
		TableRow group = ((InstancesTable)newInstance.getTable()).getGroup(newInstance);
		try
		{
			return ((GroupsTable)group.getTable()).getInstances(group).length;
		}
		catch (WorkbenchException ex)
		{
			ex.printStackTrace();
			return 0;
		}
	}
	
	

	/**
	 * getNonVersionedGroups.
	 * @return TableRow[] the groups that are not versioned.
	 */
	
	private TableRow[] getNonVersionedGroups() {		
		Vector activeGroups = new Vector();	
	
		if(workspace != null) {
			try{
				GroupsTable groups = (GroupsTable) workspace.getTable("GROUPS");
			
				// All groups are read, and those whose column 6 is "Y" are dropped. A missing
				// workspace or any error gives an empty array, and initializeGroupSelection then
				// leaves the group field as it is.
				TableRow[] result = groups.retrieveAll(null, new int[] {11});
				if (result != null) {
					for (int i=0; i<result.length;i++){
						if (!((result[i]).getValueAt(6)).equals("Y"))
							activeGroups.add(result[i]);
					}
				}
			}
			catch (Exception ex) {
			ex.printStackTrace(System.err);
			}						
		}
		TableRow[] result = new TableRow[activeGroups.size()];
		activeGroups.toArray(result);
		return result;
	}
	

	/**
	 * Accessor for propertyTable.
	 * @return JTable this wizard properties table.
	 */

	protected JTable getPropertyTable() {
		return propertyTable;
	}
	/**
	 * Accessor for propertyTableModel.
	 * @return DefaultTableModel this wizard properties table model.
	 */

	protected DefaultTableModel getPropertyTableModel() {
		return propertyTableModel;
	}

	/**
	 * Accessor for type.
	 * @return String the current type for the instance.
	 */
	public String getType_2() {
		return type;
	}

	/**
	 * Handle exceptions on each wizard event.
	 * @param ex the exception.
	 */

	private void handleException(Throwable ex) {
		// Every button handler ends here, so an exception, including a WorkbenchException from
		// Accept, is printed and shown, and the wizard stays open.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		ex.printStackTrace(System.out);
		JOptionPanel.showMessageDialog(
			SwingUtilities.windowForComponent(getContentPane()), 
				ex.getMessage(), 
					WorkbenchLanguage.getText(SECTION, MSG_ERRORS_ON_INSTANCE_TITLE), 
						JOptionPanel.ERROR_MESSAGE);
	}

	/**
	 * Initialize connections with event handlers.
	 * @throws Exception if a connection fails.
	 */

	private void initConnections() throws Exception {
		// Name and type react to focus, Enter and keys; tag, icon, comment and group react to
		// focus and keys only, and their text is read when setValues runs. Every key press through
		// adaptedKeyListenerHandler marks the wizard modified.
		getJTextFieldName().addFocusListener(adaptedFocusEventHandler);
		getJTextFieldName().addActionListener(adaptedActionPerformedHandler);
		getJTextFieldName().addKeyListener(adaptedKeyListenerHandler);
		getJTextFieldType().addFocusListener(adaptedFocusEventHandler);
		getJTextFieldType().addActionListener(adaptedActionPerformedHandler);
		getJTextFieldType().addKeyListener(adaptedKeyListenerHandler);
		
		getJTextFieldTag().addFocusListener(adaptedFocusEventHandler);
		getJTextFieldTag().addKeyListener(adaptedKeyListenerHandler);
		getJTextFieldIcon().addFocusListener(adaptedFocusEventHandler);
		getJTextFieldIcon().addKeyListener(adaptedKeyListenerHandler);
		getJTextPaneComment().addFocusListener(adaptedFocusEventHandler);
		getJTextPaneComment().addKeyListener(adaptedKeyListenerHandler);
				
		getJTextFieldGroup().addFocusListener(adaptedFocusEventHandler);
		getJTextFieldGroup().addKeyListener(adaptedKeyListenerHandler);
		// Every button is wired to the same ivjEventHandler, which tells them apart by source.
		getJButtonBrowseTypes().addActionListener(ivjEventHandler);
		getJButtonBrowseTypes1().addActionListener(ivjEventHandler);
		getJButtonAdd().addActionListener(ivjEventHandler);
		getJButtonRemove().addActionListener(ivjEventHandler);
		getJButtonAccept().addActionListener(ivjEventHandler);
		getJButtonBrowseChildren().addActionListener(ivjEventHandler);
		getJTextPaneComment().addKeyListener(ivjEventHandler);
		getJButtonCancel().addActionListener(ivjEventHandler);
		getJButtonBrowseGroup().addActionListener(ivjEventHandler);
	}

	/**
	 * Initialize the wizard components and connections.
	 */
	private void initialize() {
		// An error while building is shown by handleException, and the rest of initialize still
		// runs.
		try {
			setName("MyInstanceWizard");
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			setResizable(false);
			setSize(500, 540);
			setTitle("New Instance Wizard");
			setContentPane(getJFrameContentPane());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// DO_NOTHING_ON_CLOSE replaces the earlier DISPOSE_ON_CLOSE, so the window stays open when
		// the user declines the rollback prompt in doCancel.
		setDefaultCloseOperation(
			javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		// Closing the window works as the Cancel button
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				try {
					doCancel();
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
				}
			}
		});
		setTitle(WorkbenchLanguage.getText(SECTION, TITLE));
		centerWindow();
		// Builds a first table model, so getPropertyTable and the model are non-null for
		// setEditable and the constructors; launch builds another one.
		setTableModel();
		// Gives each pair of buttons a common size.
		WorkbenchGUtilities
			.arrangeComponentsSize(
				new javax.swing.JComponent[] {
					getJButtonAccept(),
					getJButtonCancel()});
		WorkbenchGUtilities
			.arrangeComponentsSize(
				new javax.swing.JComponent[] {
					getJButtonAdd(),
					getJButtonRemove()});
		setIconImage(WorkbenchGUtilities
			.getApplicationIcon("Wizard16x16.gif").getImage());
	}

	/**
	 * Initialize the form when an instance was selected to edit it.
	 */

	private void initializeForEdition() {
		TableRow currentAttribute = null;
	
		try	{
			if ( instance.isNew() ) 
				isNew = true;
			else isNew = false;
			
			// A null name becomes BLANK. validateInstanceName rejects only "", so a blank name
			// still counts as valid here.
			instanceName = instance.getValueAt(1);
			instanceName = (instanceName == null) ? BLANK :	instanceName;
			getJTextFieldName().setText(instanceName);
			validInstanceName = validateInstanceName(instanceName);
			
			getJTextFieldTag().setText(instance.getValueAt(2));
			getJTextFieldIcon().setText(instance.getValueAt(3));
			getJTextPaneComment().setText(instance.getValueAt(4));
			instanceCode = instance.getValueAt(0);
			
			try	{
				// type is cleared first, so a failed entity lookup leaves it null and it becomes
				// BLANK below. The tag stays editable unless an entity is found whose column 11 is
				// not YES.
				type = null;
				getJTextFieldTag().setEditable(true);
				setEntity(((InstancesTable) workspace.
					getTable("INSTANCES")).getEntity(instance));
				type = (entity != null) ? 
					getEntity().getValueAt(1) : BLANK;
		
				if (entity != null)
				{
					// The title becomes the type name followed by the localized title text.
					getJTextFieldTag().setEditable(entity.getValueAt(11).
						equals(YES));
					getJLabelTitle().setText(
						(new StringBuffer(String.
							valueOf(type))).append(' ').
								append(WorkbenchLanguage.
									getText(SECTION, TITLE_LABEL_TEXT))
										.toString());
				} else 
					getJLabelTitle().setText(WorkbenchLanguage.
						getText(SECTION, TITLE_LABEL_TEXT));
			} catch (WorkbenchException ex)	{
				setEntity(null);	
			}
			type = (type == null) ? BLANK : type;
			getJTextFieldType().setText(type);
			// Any type other than BLANK counts as valid here; the entity is not checked again.
			validType = !type.equals(BLANK);
			setAcceptButtonState();
						
			// attributeList starts with every attribute of the entity and then loses those that
			// already have a property.
			Vector initialAttributes = new Vector();
			TableRow[] entityAttributes ;
			if (entity != null)	{
					entityAttributes = 
						((EntitiesTable) 
							workspace.getTable("ENTITIES"))
								.getAttributesList(getEntity());
	
				for (int i = 0; i < entityAttributes.length; i++)
					initialAttributes.add(entityAttributes[i]);
			}
			setAttributeList(initialAttributes);
			// Old rows are removed from the last one to the first, so the remaining indexes stay
			// valid.
			if (propertyTableModel != null)
				for (int i = propertyTableModel.getRowCount() - 1; i >= 0;
					i--)
					propertyTableModel.removeRow(i);
			if (instance != null) {
				TableRow[] properties;
				/*
				 * If the properties cannot be retrieved, go on without them.
				 */
				try {
					properties =((InstancesTable)workspace.
						getTable("INSTANCES"))
							.getProperties(instance);		
				}
				catch (WorkbenchException ex) {
					properties = new TableRow[0];
				}
				// Each stored property is paired with its attribute, and that attribute leaves the
				// available list.
				for (int i = 0; i < properties.length; i++) {
					currentAttribute = ((PropertiesTable) workspace.
						getTable("PROPERTIES"))
						.getAttribute(properties[i]);
					Object[] rowData = new Object[] { currentAttribute,
						properties[i] };
					getPropertyTableModel().addRow(rowData);
					getAttributeList().remove(currentAttribute);
				}
								
				// The loop walks backwards because addPropertyToTable removes the item at the
				// current index, which leaves lower indexes unchanged. Example: with list [a, b*,
				// c*], where * marks column 6 YES, i=2 adds c, i=1 adds b, and a stays available.
				for (int i = getAttributeList().size() - 1; i >= 0; i--){
					if (((TableRow)getAttributeList().get(i))
						.getValueAt(6).equals(YES)){
							addPropertyToTable(
							(TableRow)getAttributeList().get(i));
					}
				}
				// When the instance's column 12 is YES, the property values become read-only.
				if (instance.getValueAt(12).equals(YES))
					((MyTableModel)propertyTableModel).setColumnEditable(1, false);
			}
 			// The type can be changed only while no entity is known.
 			getJButtonBrowseTypes().setEnabled(entity == null);
			getJTextFieldType().setEnabled(entity == null);				
			setAcceptButtonState();
		} catch (WorkbenchException ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Initialize the form when an instance was selected to create a new one.
	 */
	private void initializeForNew() {

		/*
		 * Create an empty instance if there is none
		 */
		InstancesTable table = (InstancesTable) workspace.getTable("INSTANCES");
		try {
			// A fresh row for the INSTANCES table is created only if instance is null. If creating
			// it fails, the error is printed and instance stays null.
			if (instance == null)
				instance = new DefaultTableRow(table);
		} 
		catch (WorkbenchException ex) {
			ex.printStackTrace();
		}

		isNew = true;
		getJTextFieldName().setText("");
		validInstanceName = false;
		getJTextFieldTag().setText("");
		getJTextFieldTag().setEditable(true);		
		getJTextFieldIcon().setText("");
		getJTextPaneComment().setText("");
		// An empty code makes getInstanceCode generate a new one on first use.
		instanceCode = new String();
		entity = null;
		type = new String(BLANK);
		getJTextFieldType().setText("");
		validType = false;
		setAcceptButtonState();
		getJLabelTitle().setText(WorkbenchLanguage.getText(SECTION, TITLE_LABEL_TEXT));
		errorLabel = new Hashtable();
		
		// With attributeList null, Add shows the no-more-attributes message until a type is
		// chosen.
		attributeList = null;
		if (propertyTableModel != null)
			for (int i = propertyTableModel.getRowCount() - 1; i >= 0; i--)
				propertyTableModel.removeRow(i);

		getJButtonBrowseTypes().setEnabled(true);
		getJTextFieldType().setEnabled(true);					
		setAcceptButtonState();
	}

	
	/**
	 * initializeGroupSelection.
	 * Set up the group field and its browse button from the "current group" and ISROOT
	 * parameters and from the parent instance of the instance.
	 */

	private void initializeGroupSelection(){
		TableRow group =  null;
		Boolean isRoot = new Boolean(false);
		// Without parameters, group stays null and isRoot false.
		if (parameters != null && !parameters.isEmpty())
		{
			group = (TableRow)parameters.get("current group");
			isRoot = (Boolean)parameters.get(ISROOT);
			if (isRoot == null) isRoot = new Boolean(false);
			// A parentless instance with no group given falls back to its current container group.
			// Lookup errors are printed and leave group null.
			if (group == null && instance != null)
			{
				try
				{
					if ((instance.getValueAt(7) == null) || instance.getValueAt(7).equals(emptyString))
						group = ((InstancesTable)workspace.getTable("INSTANCES")).getContainerGroup(instance);
				}
				catch (Exception e){e.printStackTrace(System.err);}
			}
		}
				
		// The cases are tried in order. A child instance gets an empty, disabled field. No group
		// with ISROOT false disables both field and button. A group together with column 12 YES on
		// the instance shows that group's path locked. Otherwise the field opens when any
		// non-versioned group exists. Example: with no parameters and no parent, group is null and
		// isRoot false, so the second case applies.
		if ((instance.getValueAt(7) != null) && !instance.getValueAt(7).equals(emptyString))
		{
			/* An instance with a parent instance has no group */
			getJTextFieldGroup().setText("");
			getJTextFieldGroup().setEnabled(false);			
		}
		else if (group == null && isRoot != null && !isRoot) 
		{
			getJTextFieldGroup().setEnabled(false);
			getJButtonBrowseGroup().setEnabled(false);
		}
		else if (group != null && instance != null && instance.getValueAt(12).equals(YES))		
		{				
			getJTextFieldGroup().setText(group.getValueAt(11));
			getJTextFieldGroup().setEnabled(false);			
			getJButtonBrowseGroup().setEnabled(false);								
		}
		else 
		{
			/* The group can be chosen only if there are non versioned groups */
			TableRow[] nonVersioned = getNonVersionedGroups();
			if (nonVersioned != null && nonVersioned.length != 0)
			{
				if (group != null)
				{
					getJTextFieldGroup().setText(group.getValueAt(11));
				}
				else getJTextFieldGroup().setText("");
				getJTextFieldGroup().setEnabled(true);
				getJButtonBrowseGroup().setEnabled(true);				
			}
		}

	}

	/**
	 * Accessor for commitable.
	 * @return boolean commit flag.
	 */
	public boolean isCommitable() {
		return commitable;
	}

	/**
	 * Accessor for isEditable.
	 * @return boolean this wizard property isEditable.
	 */
	public boolean isEditable() {
		return isEditable;
	}
	
	/**
	 * Tells if the wizard has made any changes.
	 * @return true in case of the wizard has been modified.
	 */
	private boolean isWizardModified() {
		// Three checks, cheapest first: the explicit flag, a changed row count, then isModified of
		// each property. The loop has no body: its update part stores isModified of row i before
		// i++, and its condition stops at the first true. Example: with rows [unmodified,
		// modified], modified is false after row 0 and true after row 1, and the method returns
		// true.
		boolean modified = false;
		if (wizardModified)
			return true;
		
		// Check if the properties table was modified.
		if (getPropertyTableModel().getRowCount() != numberOfProperties)
			return true;
		
		// Check the properties in the property table
		for (int i = 0;i < getPropertyTableModel().getRowCount() && !modified;
				modified = 
					((DefaultTableRow)getPropertyTableModel().
						getValueAt(i, 1)).isModified(), i++);
		return modified;
	}

	/**
	 * Launch the wizard.
	 * Clean the fields and reset the state of the options.
	 */
	public void launch() {

		if (workspace != null) {

			// A fresh model and table drop the rows of any earlier run before the form is filled.
			setTableModel();

			// Both fields start white with empty messages; the init methods below then set the
			// real state.
			setTextFieldBackground(
				getJTextFieldName(),
				true,
				true);
			setTextFieldBackground(
				getJTextFieldType(),
				true,
				true);

			errorLabel.put(getJTextFieldName(), "");
			errorLabel.put(getJTextFieldType(), "");
			if (instance == null)
				initializeForNew();
			else
				initializeForEdition();

			initializeGroupSelection();
			// invokeLater defers the focus request until the events already queued have run.
			SwingUtilities.invokeLater(new RequestFocus(getJTextFieldName()));
			// Change tracking is reset after filling, so only user edits count.
			accepted = false;
			wizardModified = false;
			numberOfProperties = getPropertyTableModel().getRowCount();
			setVisible(true);
			
		} else {
			JOptionPanel.showMessageDialog(
				SwingUtilities.windowForComponent(getContentPane()), 
					WorkbenchLanguage.
						getText(SECTION, MSG_NO_REPOSITORY_CONNECTION),
						WorkbenchLanguage.getText(SECTION, MSG_WARNING_TITLE),
							JOptionPanel.ERROR_MESSAGE);
		}
	}
	/**
	 * Remove from the table the invalid properties.
	 * <p>
	 * This method is used when type is changed and there are invalid properties
	 * in the table.
	 */

	private void removeInvalidProperties() {

		// This relies on the order that addNewTypePropertiesToTable leaves: invalid rows come
		// first. Removing row 0 while it is invalid therefore clears them all and stops at the
		// first valid row. A failed delete is shown, but the row still leaves the table.
		while (getPropertyTableModel().getRowCount() > 0
			&& !((MyTableModel) getPropertyTableModel()).isValid(0)) {
			try {			
				((TableRow)
					getPropertyTableModel().
						getValueAt(0, 1)).delete();	
			}
			catch (WorkbenchException ex) {
				JOptionPanel.showMessageDialog(
					SwingUtilities.windowForComponent(getContentPane()), 
						ex.getMessage(), 
							WorkbenchLanguage.getText(SECTION, MSG_WARNING_TITLE),
								JOptionPanel.ERROR_MESSAGE);					
			}
			((MyTableModel) getPropertyTableModel()).removeRow(0);
		}		
	}	

	/**
	 * Remove the selected properties from the table and delete them.
	 * <p>
	 * Valid properties of mandatory attributes cannot be removed. The attribute of a removed
	 * valid property becomes available again.
	 */

	protected void removeSelectedProperties() {

		getJButtonRemove().setEnabled(false);
		TableRow prop = null;
		TableRow attr = null;
		boolean valid = false;

		int removedTot = 0;
		if (getPropertyTable().isEditing())
			getPropertyTable().editingStopped(new 
				ChangeEvent(getPropertyTable()));

		// JTable returns the selected rows in ascending order, and removedTot moves each index
		// down by the rows already removed. Example: with rows 1 and 3 selected, row 1 goes, and
		// the old row 3 is then read at 3 - 1 = 2. Rows kept back do not count.
		int[] rowList = getPropertyTable().getSelectedRows();
		for (int i = 0; i < rowList.length; i++) {
			attr = ((TableRow) getPropertyTableModel().
				getValueAt(((rowList[i]) - removedTot), 0));
			prop = ((TableRow) getPropertyTableModel().
				getValueAt(((rowList[i]) - removedTot), 1));
			valid = ((MyTableModel) getPropertyTableModel())
				.isValid(((rowList[i]) - removedTot));
			// A valid row whose attribute has column 6 YES is kept, and the error message names
			// the attribute's column 2 value.
			if (valid && attr.getValueAt(6).equals(YES)) {
				JOptionPanel.showMessageDialog(
					SwingUtilities.windowForComponent(getContentPane()), 
						WorkbenchLanguage.
							getText(SECTION, MSG_PROPERTY_CANNOT_BE_REMOVED, 
								new String[] {attr.getValueAt(2)}), 
						WorkbenchLanguage.getText(SECTION, MSG_INVALID_ACTION), 
							JOptionPanel.ERROR_MESSAGE);
			} 
			else {
				// Only a valid row gives its attribute back to attributeList. An invalid row
				// belongs to an attribute that did not match the current type.
				if (valid)
					getAttributeList().add(attr);

				try {			
					// A failed deleteCascade is shown, but the row is still removed from the
					// table.
					prop.deleteCascade();
				}
				catch (WorkbenchException ex) {
					JOptionPanel.showMessageDialog(
						SwingUtilities.windowForComponent(getContentPane()), 
							WorkbenchLanguage.
								getText(SECTION, MSG_ERROR_REMOVING_PROPERTY),
								WorkbenchLanguage.getText(SECTION, MSG_ERRORS_ON_INSTANCE_TITLE),
									JOptionPanel.ERROR_MESSAGE);				
				}
				getPropertyTableModel().removeRow(rowList[i] - removedTot);
				removedTot++;
			}
		}
		getJButtonRemove().setEnabled(false);
		getPropertyTable().transferFocus();
		getJButtonRemove().setEnabled(true);
	}

	/**
	 * If both text fields, instance Name and Type are filled and valid, set Accept enabled. In other case,
	 * disable the button.
	 */
	private void setAcceptButtonState() {
		// Accept needs both a valid type and a valid name.
		if (validType && validInstanceName) {
			getJButtonAccept().setEnabled(true);
		} else {
			getJButtonAccept().setEnabled(false);
		}
	// Browse Children follows Accept and is further limited to entities with inherited
	// composition; a lookup error counts as none. Because setInstanceType calls this method last,
	// it overrides the button state that validateInstanceType sets.
	boolean hasComposition=false;	
	if (getJButtonAccept().isEnabled()&&(entity!=null))	{		
		try{
		hasComposition = ((EntitiesTable)entity.getTable()).hasInheritedComposition(entity);
		}
		catch (WorkbenchException ex)	{
		hasComposition =false;
		}
	}
	getJButtonBrowseChildren().setEnabled(hasComposition);
		
	}

	/**
	 * Set a new list of valid attributes for the properties in the table. 
	 * @param newAttributeList the list of attributes.
	 */
	public void setAttributeList(Vector newAttributeList) {
		attributeList = newAttributeList;
	}

	/**
	 * Set a new commitable setting.
	 * @param flag the commit flag.
	 */
	public void setCommitable(boolean flag) {
		commitable = flag;
	}

	/**
	 * Set a new isEditable property.
	 * @param flag the new isEditable value.
	 */
	public void setEditable(boolean flag) {
		// Requires propertyTableModel to be a MyTableModel, which initialize provides. Read-only
		// mode locks the property column and every field and disables the group controls; editable
		// mode recomputes the group controls through initializeGroupSelection.
		isEditable = flag;
		((MyTableModel) propertyTableModel).setColumnEditable(
			MyTableModel.PROPERTY, isEditable);
		getJTextFieldName().setEditable(isEditable);
   		getJTextFieldType().setEditable(isEditable);
		getJTextFieldTag().setEditable(isEditable);
   		// The tag is editable only when the wizard is editable and the entity's column 11 is YES.
   		if (entity != null)
   			getJTextFieldTag().setEditable(isEditable && entity.getValueAt(11).equals(YES));
   		getJTextFieldIcon().setEditable(isEditable);
   		if (isEditable)
   			initializeGroupSelection();
   		else
   		{
   			getJTextFieldGroup().setEnabled(false);
   			getJButtonBrowseGroup().setEnabled(false);   			
   		}
		getJTextPaneComment().setEditable(isEditable);
		// Types can be browsed only in an editable wizard whose instance is absent or new.
		getJButtonBrowseTypes().setEnabled(
			isEditable ? (instance != null ? instance.isNew() : true) : false);
		getJButtonBrowseTypes1().setEnabled(isEditable);
		getJButtonAdd().setEnabled(isEditable);
		getJButtonRemove().setEnabled(isEditable);
	}
	

	/**
	 * Set a new entity for the instance.
	 * The entity is the source for the instance; this means that the values present
	 * in the fields of the instance are taken from the selected entity.
	 * @param newEntity the entity.
	 */
	public void setEntity(TableRow newEntity) {
		entity = newEntity;
	}
	/**
	 * Set the instance associated to this wizard.
	 * @param instance the instance.
	 */
	public void setInstance(TableRow instance) {
		// isNew follows the row's own isNew, and a null row means create mode.
		if (instance == null || instance.isNew() ) 
			isNew = true;
		else isNew = false;
		
		this.instance = instance;
		// Text field limits come from the INSTANCES table's lengths for columns 1 to 4, the
		// columns setValues writes those fields to.
		if (instance != null) {
		((MaxLengthPlainDocument) getJTextFieldName().
				getDocument()).setMaxLength(
			instance.getTable().getColumnLengths()[1]);
		((MaxLengthPlainDocument) getJTextFieldTag().
				getDocument()).setMaxLength(
			instance.getTable().getColumnLengths()[2]);
		((MaxLengthPlainDocument) getJTextFieldIcon().
				getDocument()).setMaxLength(
			instance.getTable().getColumnLengths()[3]);
		((MaxLengthPlainDocument) getJTextPaneComment().
				getDocument()).setMaxLength(
			instance.getTable().getColumnLengths()[4]);
		}

	}
		
	/**
	 * Show the icon select dialog to select an icon for the instance.
	 */
	private void setInstanceIcon() {
		getJButtonBrowseTypes1().setEnabled(false);

		// One file at a time, filtered by default to folders and .gif files; the accept-all filter
		// stays selectable.
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
		fileChooser.setMultiSelectionEnabled(false);
		fileChooser.addChoosableFileFilter(fileChooser.getAcceptAllFileFilter());

		// Shows folders and GIF images
		class AdaptedFilter extends FileFilter {
			public boolean accept(File file) {
				return file.isDirectory() || file.getName().toLowerCase().endsWith(".gif");
			}
			public String getDescription() {
				return "*.gif";
			}
		}

		AdaptedFilter filter = new AdaptedFilter();
		fileChooser.addChoosableFileFilter(filter);
		fileChooser.setFileFilter(filter);
		
		int option = fileChooser.showDialog(this, null);

		// Only an approved choice writes the path into the icon field and marks the wizard
		// modified.
		if (option == JFileChooser.APPROVE_OPTION && fileChooser.getSelectedFile() != null) {
			getJTextFieldIcon().setText(
				fileChooser.getSelectedFile().getPath());
			wizardModified = true;
		}
		getJButtonBrowseTypes1().setEnabled(true);
	}
	/**
	 * Set a new instance name for the instance.
	 */
	private void setInstanceName(String newInstanceName) {
		// Validation runs only for a changed value, so entering the same name again keeps the
		// earlier result. The background is white for valid text and gray for empty text.
		if (!instanceName.equals(newInstanceName))
			validInstanceName = validateInstanceName(newInstanceName);

		instanceName = newInstanceName;
		getJTextFieldName().setText(instanceName);

		setTextFieldBackground(
			getJTextFieldName(),
			validInstanceName,
			!instanceName.equals(""));
		setAcceptButtonState();
	}

	/**
	 * Sets a new type in the wizard. 
	 * This value is sent to the validateInstanceType method to verify the validity for an instance.
	 * If the type does not pass validation, then it cannot be set as default value.
	 * @param newType the name of the type (entity) for the instance.
	 */
	private void setInstanceType(String newType) {
		TableRow[] destEntities = null;

		// Work happens only when the text differs from type. Entering the same text again only
		// repaints the field and the button state.
		if (!type.equals(newType)) {
			validType = validateInstanceType(newType);

			// An empty or invalid type leaves no attributes to add. addNewTypePropertiesToTable
			// then flags every row invalid without asking, because validType is false.
			if (newType.equals("") || !validType){
    			setAttributeList(new Vector());
     		}
			else {
				// A valid type overwrites tag, icon and comment with the entity's columns 7, 13
				// and 8, and its column 11 decides whether the tag is editable.
				getJTextFieldTag().setText(getEntity().getValueAt(7));
				getJTextFieldTag().setEditable(entity.getValueAt(11).equals(YES));
				getJTextFieldIcon().setText(getEntity().getValueAt(13));
				getJTextPaneComment().setText(getEntity().getValueAt(8));

				Vector enAtFinal = new Vector();
				try	{
					destEntities = ((EntitiesTable)workspace.
						getTable("ENTITIES")).
							getAttributesList(getEntity());
				} catch	(WorkbenchException ex)	{
					destEntities = new TableRow[0];
					JOptionPanel.showMessageDialog(
						SwingUtilities.windowForComponent(getContentPane()), 
							ex.getMessage(), 
								WorkbenchLanguage.getText(SECTION, MSG_ERRORS_ON_INSTANCE_TITLE), 
									JOptionPanel.ERROR_MESSAGE);
					ex.printStackTrace();							
				}

				for (int i = 0; i < destEntities.length; i++)
					enAtFinal.add(destEntities[i]);

				setAttributeList(enAtFinal);
			}
			// Existing rows are matched against the new attribute list, and rows whose attribute
			// is not in it stay invalid.
			addNewTypePropertiesToTable();
		}
		setType(newType);
		getJTextFieldType().setText(newType);
		// Example: an unknown type "X" gives validType false with text present, so the field turns
		// LightRed; an empty field turns LightGray.
		setTextFieldBackground(
			getJTextFieldType(),
			validType,
			!type.equals(""));
		setAcceptButtonState();
	}

	/**
	 * Set the message for the currently typed field in the JTextField.
	 */
	private void setLabelErrorMessage(JComponent currentText) {
		String result;
		// A component with no stored message clears the label.
		if (!errorLabel.containsKey(currentText)) {
			result = new String();
		} else {
			result = (String) errorLabel.get(currentText);
		}
		getJLabelErrorMessage().setText(result);
	}

	/**
	 * Set a table for the properties.
	 * @param propertyTable the table.
	 */
	private void setPropertyTable(JTable propertyTable) {
		this.propertyTable = propertyTable;
	}
	/**
	 * Set a model for the properties table.
	 * @param model the table model.
	 */
	private void setPropertyTableModel(DefaultTableModel model) {
		this.propertyTableModel = model;
	}

	/**
	 * Set a new model for the properties table in the wizard.
	 */
	private void setTableModel() {

		// Each call replaces both model and table, so the focus listener, the cell editor and the
		// renderer are attached again here.
		setPropertyTableModel(new MyTableModel(this));

		setPropertyTable(new JTable(getPropertyTableModel()));

		// Column names are the localized labels. The property column's editor is looked up below
		// by that same label, so the two texts must match.
		getPropertyTableModel().addColumn(
			new StringBuffer(String.valueOf(WorkbenchLanguage.getText(SECTION, ATTRIBUTE_COLUMN_LABEL_TEXT))).append(emptyString).toString());
		getPropertyTableModel().addColumn(
			new StringBuffer(String.valueOf(WorkbenchLanguage.getText(SECTION, PROPERTY_COLUMN_LABEL_TEXT))).append(emptyString).toString());

		getPropertyTable().addFocusListener(adaptedFocusEventHandler);
		
		getPropertyTable()
			.getColumn(
			new StringBuffer(String.valueOf(WorkbenchLanguage.getText(SECTION, PROPERTY_COLUMN_LABEL_TEXT))).append(emptyString).toString())
			.setCellEditor(new PropertyCellEditor());

		// Renders each cell as a text field with the text of its value
		class MyRenderer extends JTextField implements TableCellRenderer {
			public Component getTableCellRendererComponent(
				JTable table,
				Object value,
				boolean isSelected,
				boolean hasFocus,
				int row,
				int col) {
				// Attribute and property rows are drawn by the renderers of their tables
				if (value instanceof TableRow) return ((javax.swing.table.TableCellRenderer) WorkbenchGUtilities.getDelegateFor(((TableRow) value).getTable().getName())).getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
				// Values that are not TableRow objects use the table's selection or normal colours
				// and show their trimmed text; null shows as empty.
				if (isSelected) {
					setBackground(table.getSelectionBackground());
					setForeground(table.getSelectionForeground());
				} else {
					setBackground(table.getBackground());
					setForeground(table.getForeground());
				}
				setText(value != null ? value.toString().trim() : "");
				return this;
			}
		}

		getPropertyTable().setDefaultRenderer(Object.class, new MyRenderer());
		getJScrollPane2().setViewportView(getPropertyTable());
	}
	
	/**
	* Set the initial rows to be edited or modified.
	* @param rows The first element is the persistent instance and will be
	* edited if exists; in other case, a new one will be created.
	*/	
	public void setTableRows(TableRow[] rows) {	
		super.setTableRows(rows);
		// Only the first row is used, and with none the wizard goes to create mode.
		setInstance((rows != null && rows.length > 0) ? rows[0] : null);
		if (instance == null)
			initializeForNew();
		else {
			initializeForEdition();
		}
		initializeGroupSelection();
	}
	/**
	 * Set the background text field in a text field.
	 */
	private void setTextFieldBackground(JTextField textField,  boolean validValue, boolean textValue) {

		// Empty text wins over invalid text: a field with no text turns gray even when its value
		// is marked invalid. Non-empty invalid text turns red, and valid text turns white.
		if (validValue && textValue)
			textField.setBackground(Color.white);
		else if (!textValue) {
			textField.setBackground(LightGray);
		} else if (!validValue){
			textField.setBackground(LightRed);
		}
	}
	/**
	 * Set a new type for the instance.
	 * @param flag the new type.
	 */
	public void setType(String flag) {
		type = flag;
	}

	/**
	 * Set values for each field in the form into the instance.
	 * @throws WorkbenchException in case of database operations fail.
	 */

	private void setValues() throws WorkbenchException {

		// Copies the form into the instance: 0 code, 1 name, 2 tag, 3 icon, 4 comment, 5 and 11
		// fresh timestamps, 6 entity code, 9 the workspace user code, 14 the entity's column 3.
		// Columns 10 and 12 are set to NO and 13 to YES on every call. The entity must be set.
		InstancesTable instTable =(InstancesTable)workspace.getTable("INSTANCES");
		try	{
			instance.setValueAt(0, getInstanceCode());
			instance.setValueAt(1, getJTextFieldName().getText());
			instance.setValueAt(5, (WorkbenchUtilities.getTimestamp()).toString());
			instance.setValueAt(6, getEntity().getValueAt(0));
			
			// A "parent row" parameter puts that row's code into column 7. Otherwise an existing
			// value is kept and null becomes empty, which the rest of the wizard treats as having
			// no parent.
			if (parameters != null && parameters.containsKey("parent row"))
				instance.setValueAt(7, ((TableRow)parameters.get("parent row")).getValueAt(0));
			else   if (instance.getValueAt(7) == null)
				instance.setValueAt(7, new String(emptyString));
			// POSITION overrides column 8. A null column 8 becomes empty, so the position rule in
			// doAccept and browseChildren fills it later.
			if (parameters != null && parameters.containsKey(POSITION))
				instance.setValueAt(8, (String)parameters.get(POSITION));			
		    if (instance.getValueAt(8) == null)
		        instance.setValueAt(8, new String(emptyString));			
			instance.setValueAt(9, workspace.getUserCode());
			instance.setValueAt(10, new String(NO));
			instance.setValueAt(11, (WorkbenchUtilities.getTimestamp()).toString());
			instance.setValueAt(12, new String(NO));
			instance.setValueAt(13, new String(YES));				
			instance.setValueAt(2, getJTextFieldTag().getText() );
			instance.setValueAt(3, getJTextFieldIcon().getText() );
			instance.setValueAt(4, getJTextPaneComment().getText());
			instance.setValueAt(14, getEntity().getValueAt(3));
			
			// Column 16 is set to "P" only when it is null or empty.
			if (instance.getValueAt(16) == null || instance.getValueAt(16).equals(emptyString))			
						instance.setValueAt(16, "P");
						
		} catch	(WorkbenchException ex) {
			throw ex;
		}
	}	

	/**
	 * Set the workspace for the wizard.
	 * The workspace is needed for commit and rollback operations, and to set the default values
	 * for the fields.
	 * @param newWorkspace the repository.
	 */
	public void setWorkspace(Repository newWorkspace) {

		super.setWorkspace(newWorkspace);

	}
	
	
	/**
	 * Show the panel InstanceChildrenBrowser in a modal dialog.
	 * @param childrenBrowser the browser to show.
	 */
	private void showChildBrowser(
		InstanceChildrenBrowser childrenBrowser) {
		JDialog wizard;
		// The browser's content pane is moved into a new modal JDialog owned by the wizard's
		// window, with the browser's size and title, so only that content is shown.
		Container contentPane = new JPanel();

		Window parent = SwingUtilities.windowForComponent(getContentPane()); 
		
		if (parent instanceof JDialog)
			wizard = new JDialog((JDialog)SwingUtilities.windowForComponent(getContentPane()), true);
		else
			wizard = new JDialog((JFrame)SwingUtilities.windowForComponent(getContentPane()), true);
			
		contentPane.setLayout(new BorderLayout());

		contentPane.add("Center", childrenBrowser.getContentPane());

		wizard.setContentPane(contentPane);
		wizard.setSize(childrenBrowser.getSize());
		wizard.setTitle(childrenBrowser.getTitle());
		wizard.setResizable(false);

		// Centres the dialog on screen. Example: on a 1024x768 screen a 500x400 dialog goes to
		// (262, 184).
		wizard.setLocation(
			(getToolkit().getScreenSize().getSize().width - wizard.getSize().width) / 2,
			(getToolkit().getScreenSize().getSize().height - wizard.getSize().height) / 2);

		// show() on a modal dialog blocks until it closes, so browseChildren continues only
		// afterwards.
		wizard.show();
	}

	/**
	 * Flush the current instance, its group and its properties if the wizard was modified.
	 * Before that, the group, the type, the name and the properties are checked, and after flushing
	 * the instance its path must be unique.
	 * @param pdoValidation true to validate the instance and show the validation messages.
	 * @return true if the changes were submitted or there was nothing to submit.
	 */

	protected boolean submit(boolean pdoValidation) {
		
		// Show errors messages?
		boolean doValidation = pdoValidation;
		
		// Resets the validation flag for this run and stores any open cell edit before the checks.
		errorsOnValidating = false;
		if (getPropertyTable().isEditing() && getPropertyTable().getRowCount() > 0)
			getPropertyTable().editingStopped(new ChangeEvent(getPropertyTable()));

		// An unchanged form counts as submitted, and the workspace is not touched.
		if (!isWizardModified())
			return true;
			
		InstancesTable instancesTable = 
			(InstancesTable)workspace.getTable("INSTANCES");

		// The group field is checked first. An invalid group returns false with focus sent back to
		// the field.
		if (!validateInstanceGroup(ivjJTextFieldGroup.getText().trim()))
		{
			ivjJTextFieldGroup.requestFocus();
			return false;
		}
		
		// Buttons never take focus when clicked, so a typed type or an emptied name may not have
		// passed through focusLost yet. Moving focus to the comment and back makes the field lose
		// focus, which runs setInstanceType or setInstanceName; submit returns false, so the user
		// has to submit again.
		if (!ivjJTextFieldType.getText().trim().equals(type)) {
			ivjJTextPaneComment.requestFocus(); 
			ivjJTextFieldType.requestFocus();//for going outside of JTextFieldType when it is empty
		}
		else if (ivjJTextFieldName.getText().trim().equals("")) {
			ivjJTextPaneComment.requestFocus(); 
			ivjJTextFieldName.requestFocus();//for going outside of JTextFieldName when it is empty
		}	

		else if (validateProperties()) {
			try	{
				// The instance is flushed and its column 15 value checked before its group link
				// and its property rows are written.
				if (flushInstance(doValidation)) {									
					submitParentGroup();
					if (submitProperties(false)) {
						int returnValue = 0;
						// Only the instance's first validation message is shown, and only when
						// doValidation is set; the properties are flushed without validation.
						if (doValidation && isWizardModified()) {
							String[] validMessages = instance.validate();
							if (validMessages != null && validMessages.length > 0) {
								errorsOnValidating = true;
								JOptionPanel.showMessageDialog(
									SwingUtilities.windowForComponent(getContentPane()), 
										validMessages[0],
											WorkbenchLanguage.getText(SECTION, MSG_ERRORS_ON_VALIDATION_TITLE),
												JOptionPanel.WARNING_MESSAGE);
							}
						}
	
						// After a validation warning the user picks OK (0) to go on or Cancel to
						// stop. Without warnings returnValue stays 0 and submit succeeds.
						if (errorsOnValidating ) {
							Object[] options = { 
								WorkbenchLanguage.getText(SECTION, OK_STRING), 
								WorkbenchLanguage.getText(SECTION, CANCEL_STRING) 
							};
							returnValue = 
								JOptionPanel.showOptionDialog(
								SwingUtilities.windowForComponent(getContentPane()), 
									WorkbenchLanguage.getText(SECTION, MSG_ERRORS_ON_INSTANCE_ASK_TO_GO_ON), 
										WorkbenchLanguage.getText(SECTION, MSG_WARNING_TITLE), 
											JOptionPanel.YES_NO_OPTION, 
												JOptionPanel.WARNING_MESSAGE,
													null, 
														options, 
															WorkbenchLanguage.getText(SECTION, OK_STRING));
						}
						if (returnValue == 0) {
							return true;
						}
					}
				}
			} catch (WorkbenchException ex)	{
				// Repository errors are shown, and submit returns false.
				JOptionPanel.showMessageDialog(
					SwingUtilities.windowForComponent(getContentPane()), 		
						ex.getMessage(), 
							WorkbenchLanguage.getText(SECTION, MSG_ERRORS_ON_INSTANCE_TITLE),
								JOptionPanel.ERROR_MESSAGE);				
			}
		}
		return false;
	}

	/**
	 * submitParentGroup.
	 * Place an instance without parent instance in the group typed in the group field.
	 * @throws WorkbenchException if the group is missing or ambiguous or the database fails.
	 */

	private void submitParentGroup() throws WorkbenchException
		{
		AbstractTable table;
		AbstractTable groupTable;
		InstancesTable instanceTable;
		TableRow group = null;
		String aux = instance.getValueAt(7);
		
		// Only a parentless instance with an enabled group field is placed in a group. A disabled
		// field leaves any existing group link unchanged.
		if ((aux == null || aux.equals(emptyString)) && getJTextFieldGroup().isEnabled())
		{
			try
			{
				table = (GroupsInstancesTable)workspace.getTable("GROUPS_INSTANCES");
				groupTable = (GroupsTable)workspace.getTable("GROUPS");
				instanceTable = (InstancesTable)workspace.getTable("INSTANCES");
				String path = getJTextFieldGroup().getText();
				// The group is found by exact match of its column 11 path. Zero or several matches
				// throw a WorkbenchException with a localized message.
				Clause clause = new DefaultClause(groupTable);
				clause.addCondition(new Condition(groupTable, 11, "=", path));
				TableRow[] res = groupTable.retrieveAll(clause, null);
				if (res.length == 0)
					throw new WorkbenchException(WorkbenchLanguage.getText(SECTION, L_ERROR_GROUP_REQ));
				else if (res.length == 1)
				{
					group = res[0];
				}
				else if (res.length > 1)
				{
					throw new WorkbenchException(WorkbenchLanguage.getText(SECTION, L_ERROR_GROUP_TOO_MANY));
				}
				
				// If the instance is already in that same group, nothing is written. Otherwise the
				// old GROUPS_INSTANCES row, keyed by group code then instance code, is deleted
				// before the new link is flushed.
				TableRow oldContainerGroup = instanceTable.getContainerGroup(instance);
				if (oldContainerGroup != null)
				{
					if (oldContainerGroup.getValueAt(0).equals(group.getValueAt(0)))
						return;
					TableRow assoc = 
						table.retrieveByPk(new String[] {oldContainerGroup.getValueAt(0), instance.getValueAt(0)});
						assoc.delete();
				}
				
				TableRow groupInstance = new DefaultTableRow(table);
				groupInstance.setValueAt(0, group.getValueAt(0));
				groupInstance.setValueAt(1, instance.getValueAt(0));
				groupInstance.flush();				

				// Validation problems of the new link are only shown; the link stays flushed and
				// submit goes on.
				String[] validMessages = groupInstance.validate();
				if (validMessages != null && validMessages.length > 0)
				{
					JOptionPanel.showMessageDialog(SwingUtilities.windowForComponent(getContentPane()), 		
						validMessages[0],
							WorkbenchLanguage.getText(SECTION, MSG_ERRORS_ON_INSTANCE_TITLE),
							JOptionPanel.ERROR_MESSAGE);				
				}
				
			}
			catch (WorkbenchException ex)
			{
				throw ex;
			}
		}
		
	}

	/**
	 * Flushes every property row in table order. When pdoValidation is true, the first row that
	 * reports messages has its first message shown and sets errorsOnValidating, which silences
	 * later rows. A flush error ends the loop and propagates to submit; otherwise the method
	 * returns true.
	 */
	private boolean submitProperties(boolean pdoValidation) throws WorkbenchException {
		
		DefaultTableRow property = null;  
		String[] validMessages;
		
		try {
			for (int i=0; i<getPropertyTableModel().getRowCount(); i++){
				property = (DefaultTableRow) getPropertyTableModel().getValueAt(i,1);
				property.flush();
				if (pdoValidation) {
					if (((validMessages = property.validate()) != null) && 
						(!errorsOnValidating)) {
						if (validMessages != null && validMessages.length > 0)	{
							errorsOnValidating = true;							
							JOptionPanel.showMessageDialog(
								SwingUtilities.windowForComponent(getContentPane()), 
									validMessages[0],
										WorkbenchLanguage.getText(SECTION, MSG_ERRORS_ON_PROPERTIES_VALIDATION_TITLE),
											JOptionPanel.WARNING_MESSAGE);
						}
					}
				}			
			}	
		} catch (WorkbenchException ex) {
			throw ex;		
		}
		
		return true;
	}

	
	/**
	 * Writes the trimmed text back into the field first. A child instance, with column 7 set,
	 * always passes. A parentless instance needs exactly one group with that column 11 path whose
	 * column 6 is not "Y". Empty text, no match, several matches or a versioned group each show an
	 * error, queue focus back to the field and fail; lookup errors are printed and also fail.
	 */
	private boolean validateInstanceGroup(String newGroup)
	{
		getJTextFieldGroup().setText(newGroup);
		AbstractTable groupTable;

		try {
			if ( instance.getValueAt(7) == null || instance.getValueAt(7).equals(emptyString)){
				
				// An instance without parent instance needs a group
				if (newGroup.equals("")){
					JOptionPanel.showMessageDialog(
						SwingUtilities.windowForComponent(getContentPane()), 
							WorkbenchLanguage.getText(SECTION, L_ERROR_GROUP_REQ), 
								WorkbenchLanguage.getText(SECTION, L_ERROR), 
									JOptionPanel.ERROR_MESSAGE);
					SwingUtilities.invokeLater(new RequestFocus(getJTextFieldGroup())); 
				}
				else {
					groupTable = (GroupsTable)workspace.getTable("GROUPS");
					Clause clause = new DefaultClause(groupTable);
					clause.addCondition(new Condition(groupTable, 11, "=", newGroup));
					TableRow[] res = groupTable.retrieveAll(clause, null);
					if (res.length == 1){
						if (res[0].getValueAt(6).toString().equals("Y")) {
							JOptionPanel.showMessageDialog(
								SwingUtilities.windowForComponent(getContentPane()), 
								new StringBuffer(String.valueOf(WorkbenchLanguage.getText(SECTION, L_GROUP))).append(" ").append(getJTextFieldGroup().getText()).append(" ").append(WorkbenchLanguage.getText(SECTION, L_ERROR_GROUP_VERSIONED)).toString(),
								WorkbenchLanguage.getText(SECTION, L_ERROR), 
									JOptionPanel.ERROR_MESSAGE);
							SwingUtilities.invokeLater(new RequestFocus(getJTextFieldGroup())); 
						}
						else return true;
					}
					else if (res.length == 0) {
							JOptionPanel.showMessageDialog(
								SwingUtilities.windowForComponent(getContentPane()), 
									new StringBuffer(String.valueOf(WorkbenchLanguage.getText(SECTION, L_GROUP))).append(" ").append(getJTextFieldGroup().getText()).append(" ").append(WorkbenchLanguage.getText(SECTION, L_ERROR_GROUP_NOT)).toString(),
										WorkbenchLanguage.getText(SECTION, L_ERROR), 
											JOptionPanel.ERROR_MESSAGE);
							SwingUtilities.invokeLater(new RequestFocus(getJTextFieldGroup())); 
					}
					else if (res.length > 1) {
						JOptionPanel.showMessageDialog(
							SwingUtilities.windowForComponent(getContentPane()), 
								new StringBuffer(String.valueOf(WorkbenchLanguage.getText(SECTION, L_ERROR_GROUP_TOO_MANY))).append(" ").append(getJTextFieldGroup().getText()).append(" ").append(WorkbenchLanguage.getText(SECTION, L_GROUP)).toString(),
									WorkbenchLanguage.getText(SECTION, L_ERROR), 
										JOptionPanel.ERROR_MESSAGE);
						SwingUtilities.invokeLater(new RequestFocus(getJTextFieldGroup())); 
					}
					else
						return true;
				} 
			}
			else return true; // an instance with parent instance needs no group
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	
	}
	
	
	/**
	 * Check that the instance name is not empty and keep the error message for the name field.
	 */
	private boolean validateInstanceName(String value) {
		// Only the empty string is rejected, and its message wrapped in adviseMark is stored for
		// the name field. Any other value clears the message and is valid, whether or not it
		// equals the stored name.
		boolean valid = false;
		if (value.equals("")) {
			errorLabel.put(
				getJTextFieldName(),
				(new StringBuffer().append(adviseMark)
					.append(WorkbenchLanguage.
						getText(SECTION, MSG_LABEL_NAME_CANNOT_BE_EMPTY))
							.append(adviseMark)).toString());
		} else {
			if ((instance != null) && (instance.getValueAt(1) != null) && (instance.getValueAt(1).equals(value)))
			{
				valid = true;
				errorLabel.put(getJTextFieldName(), new StringBuffer()
				.toString());
			}
			else {
				valid = true;
				errorLabel.put(getJTextFieldName(), new StringBuffer().toString());
			}

		}
		return valid;
	}	

	/**
	 * Counts stored rows of the instance table with the same column 15 value as this instance;
	 * exactly one, the instance itself, means valid. Example: a second instance with the same
	 * value gives two rows and false. A lookup error is printed, and the result stays true.
	 */
	private boolean validateInstancePath() {
		DefaultClause clause;
		boolean valid = true;
		if (instance != null){
		try {
			clause = new DefaultClause(instance.getTable());
			clause.addCondition(new Condition(instance.getTable(), 15, "=",instance.getValueAt(15)));
			TableRow[] rows = instance.getTable().retrieveAll(clause, null);		
			if (rows.length != 1) valid = false;
			}
			catch (WorkbenchException ex){
				ex.printStackTrace();
			}

		}
		return valid;
	}

	/**
	 * Check that the instance type exists and it is instantiable.
	 */

	private boolean validateInstanceType(String value) {

		// Looks the name up in ENTITIES column 1 and checks exact equality again on the first row
		// returned. The type is valid only if it exists and its column 10 is YES, and only then is
		// entity replaced. Error dialogs go through ShowErrorPanel and invokeLater, so they open
		// after the current focus or action event has finished.
		boolean existEntity = false;
		boolean validEntity = false;
		if (value.equals("")) {
			setEntity(null);
			errorLabel.put(
				getJTextFieldType(),
				(new StringBuffer().append(adviseMark)
					.append(WorkbenchLanguage.
						getText(SECTION, MSG_LABEL_TYPE_CANNOT_BE_EMPTY))
							.append(adviseMark)).toString());
		} else {
			Table tableIns = workspace.getTable("ENTITIES");
			try	{
				Clause clause = new DefaultClause(tableIns);
				clause.addCondition(new Condition(tableIns, 1, "=", value));
				TableRow[] retrieved = tableIns.retrieveAll(clause, null);
				if (retrieved.length > 0
					&& retrieved[0].getValueAt(1).equals(value)) {
					existEntity = true;
					if (retrieved[0].getValueAt(10).equals(YES)) {
							validEntity = true;
							setEntity(retrieved[0]);
					}
				}

				// A parentless instance needs an entity whose column 9 is YES. Otherwise the root
				// error is stored and false is returned, although entity was already set above.
				// The Browse Children states set here are later overwritten by
				// setAcceptButtonState when the call comes from setInstanceType.
				if (validEntity)
				{
					if (existEntity)
					{										
						// An instance without parent instance needs an entity that may be root
						if ((instance.getValueAt(7) == null || instance.getValueAt(7).equals(emptyString)) && !entity.getValueAt(9).equals(YES ))
						{					
							SwingUtilities.invokeLater(new ShowErrorPanel(SwingUtilities.windowForComponent(getContentPane()),WorkbenchLanguage.getText(SECTION, L_ERROR_ROOT_INSTANCE)));
							errorLabel.put(getJTextFieldType(),	WorkbenchLanguage.getText(SECTION, L_ERROR_ROOT_INSTANCE));
							getJButtonBrowseChildren().setEnabled(false);	
							return false;
						}
						else 
							getJButtonBrowseChildren().setEnabled(true);						
					}
					else 
						getJButtonBrowseChildren().setEnabled(false);						
				}							
				else
					getJButtonBrowseChildren().setEnabled(false);
	
				if (!existEntity) {
					SwingUtilities.invokeLater(
						new ShowErrorPanel(
							SwingUtilities.windowForComponent(getContentPane()),  
								WorkbenchLanguage.
									getText(SECTION, MSG_INSTANCE_TYPE_DOES_NOT_EXIST, new String[] {value})));	
					errorLabel.put(
						getJTextFieldType(),
						(new StringBuffer().append(adviseMark).append(WorkbenchLanguage.getText(SECTION, MSG_INSTANCE_TYPE_DOES_NOT_EXIST, new String[] {value}))
							.append(adviseMark)).toString());
				} else
					if (!validEntity) {
						SwingUtilities.invokeLater(
							new ShowErrorPanel(
								SwingUtilities.windowForComponent(getContentPane()), 
									WorkbenchLanguage.
										getText(SECTION, MSG_INSTANCE_TYPE_IS_NOT_INSTANTIABLE, new String[] {value})));		
						errorLabel.put(
							getJTextFieldType(),
							(new StringBuffer().append(adviseMark).append(WorkbenchLanguage.getText(SECTION, MSG_INSTANCE_TYPE_IS_NOT_INSTANTIABLE, new String[] {value})).append(adviseMark)).
							toString());
					}	

			} catch (Exception ex) {
				ex.printStackTrace(System.err);
			}
		}
		// Only a fully valid type clears the field's message; failures keep the message stored
		// above.
		if (existEntity && validEntity)
			errorLabel.put(getJTextFieldType(), "");
		return (existEntity && validEntity) ? true : false;
	}
	/**
	 * Check that all the properties in the table are valid.
	 * If one of them is invalid, the user is asked to remove the invalid properties.
	 */
	private boolean validateProperties() {
		// The loop stops at the first invalid row and asks the user. OK removes the leading
		// invalid rows and the check continues; any other answer returns false, so submit stops
		// without flushing.
		boolean valid = true;
			
		for (int i = 0;
			(valid && i < getPropertyTableModel().getRowCount());
			i++) {
			if (!((MyTableModel) getPropertyTableModel()).isValid(i)){
				valid = false;
				int resp;
				Object[] options = { 
					WorkbenchLanguage.getText(SECTION, OK_STRING), 
					WorkbenchLanguage.getText(SECTION, CANCEL_STRING) 
				};
				resp =
					JOptionPanel.showOptionDialog(
						SwingUtilities.windowForComponent(getContentPane()), 
							WorkbenchLanguage.
								getText(SECTION, MSG_NOT_VALID_PROPERTIES_ASK_TO_REMOVE),
									WorkbenchLanguage.
										getText(SECTION, MSG_WARNING_TITLE), 
											JOptionPanel.YES_NO_OPTION, 
												JOptionPanel.WARNING_MESSAGE, 
													null, options, WorkbenchLanguage.
														getText(SECTION, OK_STRING));
				if(resp==0){
					removeInvalidProperties();
					valid = true;
				}
			}
		}
		return valid;			
	}

	/**
	 * InstanceWizard error Panel.
	 * Show a message dialog with the error message and the owner.
	 */

	class ShowErrorPanel implements Runnable {
		/**
		 * Runnable that shows a stored message under the invalid-value title. Passing it to
		 * invokeLater keeps the dialog from opening inside a focus event.
		 */
		String str = null;
		Component parent = null;
		public ShowErrorPanel(Component parent, String str){
			this.parent = parent;
			this.str = str;
		}
		public void run(){
			JOptionPanel.showMessageDialog(
				parent,
				str,
				WorkbenchLanguage.getText(SECTION, MSG_INVALID_VALUE),
				JOptionPanel.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Inner class for focus events
	 */
	class AdaptedFocusEventHandler implements FocusListener {
		/**
		 * Fired when a component becomes the focus owner.
		 * @param theFocusEvent the focus event.
		 */
		public void focusGained(FocusEvent theFocusEvent) {
			// Remove is enabled only while the property table has focus and the wizard is
			// editable.
			if (theFocusEvent.getSource() == getPropertyTable()) {
				getJButtonRemove().setEnabled(isEditable);
			}
			// Any focused component shows its stored error, or clears the label if it has none.
			if (theFocusEvent.getSource() instanceof JComponent) {
				setLabelErrorMessage(
					(JComponent) theFocusEvent.getSource());
			}
			// Focusing anything else clears the table selection, so Remove only sees rows selected
			// after the table regains focus.
			if (theFocusEvent.getSource() != getPropertyTable()) {
				getPropertyTable().clearSelection();
			}
		}

		/**
		 * Fired when a component loses the focus owner.
		 * @param theFocusEvent the focus event.
		 */
		public void focusLost(FocusEvent theFocusEvent) {
		
			// A temporary loss, such as activating another window, leaves the value unapplied. A
			// permanent loss runs setInstanceType with the trimmed text.
			if (theFocusEvent.getSource() == getJTextFieldType()) {			
				if (!theFocusEvent.isTemporary()) {
					setInstanceType(
						((JTextField) theFocusEvent.getSource()).
							getText().trim());
				}
				// Editing then moves to the value cell of the first property, if there is one,
				// once the current event is done.
				if(getPropertyTable().getModel().getRowCount() > 0){
				   SwingUtilities.invokeLater(new RequestEditCell(getPropertyTable(), 0, 1));	
				}
			}
			if (theFocusEvent.getSource() == getJTextFieldName()) {			
				if (!theFocusEvent.isTemporary()) {
					setInstanceName(
						((JTextField) theFocusEvent.getSource()).getText().trim());
				}
				// When the type field cannot be used, leaving the name goes straight to the first
				// property value instead.
				if(!getJTextFieldType().isEditable() || !getJTextFieldType().isEnabled()){
					if(getPropertyTable().getModel().getRowCount() > 0){
	  					SwingUtilities.invokeLater(new RequestEditCell(getPropertyTable(), 0, 1));	
					}
				}
			}
			if (theFocusEvent.getSource() == getJTextFieldGroup()) {			
				if (!theFocusEvent.isTemporary()) 
					validateInstanceGroup(((JTextField) theFocusEvent.getSource()).getText().trim());				
			}
	
			// Remove is disabled only on a permanent loss, so a dialog opened while the table has
			// focus leaves it enabled.
			if (theFocusEvent.getSource() == getPropertyTable()) {
				if (!theFocusEvent.isTemporary()) {
					getJButtonRemove().setEnabled(false);
				}
			}
		}
	} 

	/**
	 * Inner class for action events
	 */
	class AdaptedActionPerformedHandler implements ActionListener {
	/**
	 * Set the type or the name when Enter is pressed in their text fields.
	 */

		public void actionPerformed(java.awt.event.ActionEvent theActionEvent) {
			// Enter applies the value at once and refreshes the status label, without waiting for
			// the field to lose focus.
			if (theActionEvent.getSource() == getJTextFieldType()) {
				setInstanceType(((JTextField) theActionEvent.getSource()).getText().trim());
				setLabelErrorMessage((JTextComponent) theActionEvent.getSource());
			}
			if (theActionEvent.getSource() == getJTextFieldName()) {
				setInstanceName(((JTextField) theActionEvent.getSource()).getText().trim());
				setLabelErrorMessage((JTextComponent) theActionEvent.getSource());
			}
		}
	}

	/**
	 * Inner class for key events.
	 */
	class AdaptedKeyListenerHandler extends KeyAdapter {
		
		/**
		 * Key pressed.
		 */
		
		public void keyPressed(KeyEvent theKeyEvent) {
			// Any key press, including arrows or Tab, marks the wizard modified, so a later Cancel
			// asks before rolling back.
			wizardModified = true;
		}
	}
	class IvjEventHandler implements ActionListener, KeyListener {
		/**
		 * The source is compared with each lazily built button; a source matches one button, so
		 * one action runs per click.
		 */
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == InstanceWizard.this.getJButtonBrowseTypes())
				connEtoC1(e);
			if (e.getSource() == InstanceWizard.this.getJButtonBrowseTypes1())
				connEtoC2(e);
			if (e.getSource() == InstanceWizard.this.getJButtonAdd())
				connEtoC4(e);
			if (e.getSource() == InstanceWizard.this.getJButtonRemove())
				connEtoC3(e);
			if (e.getSource() == InstanceWizard.this.getJButtonAccept())
				connEtoC5(e);
			if (e.getSource() == InstanceWizard.this.getJButtonBrowseChildren())
				connEtoC6(e);
			if (e.getSource() == InstanceWizard.this.getJButtonCancel())
				connEtoC7(e);
			if (e.getSource() == InstanceWizard.this.getJButtonBrowseGroup())
				connEtoC8(e);
		};

		public void keyPressed(KeyEvent e) {
		};

		public void keyReleased(KeyEvent e) {
		};

		public void keyTyped(KeyEvent e) {
			if (e.getSource() == InstanceWizard.this.getJTextPaneComment())
				connEtoM1(e);
		};
	}

	/**
	 * Inner class for TableModel
	 */

	static class MyTableModel extends DefaultTableModel {
		/**
		 * Column indexes used by setColumnEditable and isCellEditable.
		 */
		public static final int ATTRIBUTE = 0;
		public static final int PROPERTY = 1;
		/**
		 * Row data is kept in three parallel vectors with one entry per row: the attribute, its
		 * property and a Boolean validity flag. addRow and removeRow keep them aligned, and
		 * DefaultTableModel's own data is read only for rows beyond them.
		 */
		Vector attrib;
		Vector properties;
		public Vector valid;
		boolean isAttributesColumnEditable;
		boolean isPropertiesColumnEditable;
		private final InstanceWizard wizard;
		
		/**
		 * attrib is assigned only after super() returns, and until then getRowCount uses the
		 * superclass count.
		 */
		MyTableModel(InstanceWizard wizard) {
			super();
			this.wizard = wizard;
			attrib = new Vector();
			properties = new Vector();
			valid = new Vector();
			isAttributesColumnEditable = false;
			isPropertiesColumnEditable = true;
		}
		
		/**
		 * Always two columns, attribute and property, whatever addColumn received.
		 */
		public int getColumnCount() {
			return 2;
		}
		
		public int getRowCount() {
			if (attrib != null)
				return attrib.size();
			return super.getRowCount();
		}
		
		/**
		 * The column class is taken from the value in row 0.
		 */
		public Class getColumnClass(int arg0) {
			return getValueAt(0, arg0).getClass();
		}
		
		public void setColumnEditable(int col, boolean isEditable) {
			if (col == MyTableModel.ATTRIBUTE)
				isAttributesColumnEditable = isEditable;
			else if (col == MyTableModel.PROPERTY)
				isPropertiesColumnEditable = isEditable;
		}
		
		/**
		 * By default only the property column is editable. setEditable, or column 12 of the
		 * instance being YES, can lock it.
		 */
		public boolean isCellEditable(int row, int col) {
			if (col == MyTableModel.ATTRIBUTE) {
				return isAttributesColumnEditable;
			} else if (col == MyTableModel.PROPERTY) {
				return isPropertiesColumnEditable;
			}
			return true;
		}
		
		public Object getValueAt(int r, int c) {
			if (r < attrib.size()) {
				if (c == MyTableModel.ATTRIBUTE)
					return attrib.get(r);
				else
					return properties.get(r);
			} else
				return super.getValueAt(r, c);
		}
		
		/**
		 * Replaces the attribute or property object of row r and leaves its validity flag
		 * unchanged.
		 */
		public void setValueAt(Object aValue, int r, int c) {
			if (c == MyTableModel.ATTRIBUTE)
				attrib.set(r, aValue);
			else
				properties.set(r, aValue);
			fireTableCellUpdated(r, c);
		}
		
		/**
		 * Rows are appended at the end and always start valid.
		 */
		public void addRow(Object[] row) {
			int pos = attrib.size();
			attrib.add(row[MyTableModel.ATTRIBUTE]);
			properties.add(row[MyTableModel.PROPERTY]);
			valid.add(pos, new Boolean(true));
			fireTableRowsInserted(pos, pos);
		}
		
		public void removeRow(int row) {
			attrib.remove(row);
			properties.remove(row);
			valid.remove(row);
			fireTableRowsDeleted(row, row);
		}
		
		/**
		 * Flags every row invalid. A type change then re-validates rows by removing and re-adding
		 * them.
		 */
		public void setAllValidToFalse() {
			Boolean falseValue;
			for (int i = 0; i < valid.size(); i++) {
				falseValue = new Boolean(false);
				valid.set(i, falseValue);
			}
		}
		/**
		 * The row must exist, since the flag is read directly from the valid vector.
		 */
		public boolean isValid(int row){
			return ((Boolean) valid.get(row)).booleanValue();
		}

	}
}
