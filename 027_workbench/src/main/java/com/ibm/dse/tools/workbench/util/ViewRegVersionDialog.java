/*
 * Asks whether a repository table row should be updated in place or saved as a new version, and
 * for a new version whether to use the automatically computed next version or a typed one. The
 * row-taking constructor rejects rows whose table is not Versionable, stores the row and
 * repository, and then initialize lays out fixed-position components. It attaches IvjEventHandler
 * and clicks Automatic so the text field holds the computed version. IvjEventHandler sends radio
 * changes to handlers that enable controls or refill the field, and sends OK and Cancel to
 * doAccept and doCancel. Those set the accepted and update flags and dispose the dialog. After the
 * modal dialog returns, callers read accepted(), update() and getResult().
 */
package com.ibm.dse.tools.workbench.util;

import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.RpNonVersionableTableException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Versionable;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.gui.DialogResult;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ViewRegVersionDialog extends JDialog implements DialogResult
{
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example 5648-D89 (C) Copyright" +
		" Example Corp. 2000 All Rights Reserved." +
		" US Government Users Restricted Rights - Use, duplication or disclosure" +
		" restricted by GSA ADP Schedule Contract with Example Corp ";
private JPanel ivjJDialogContentPane = null;
IvjEventHandler ivjEventHandler = new IvjEventHandler();
private JLabel ivjJDescLabel = null;
private JRadioButton ivjJAutomaticRadioButton = null;
private JRadioButton ivjJOneNameRadioButton = null;
private JTextField ivjJVersionTextField = null;
private JSeparator ivjJSeparator1 = null;
private JPanel ivjJButtonsPanel = null;
private JPanel ivjJFieldsPanel = null;
private ButtonGroup radioButtonsGroupVersionOptions = null;
private ButtonGroup radioButtonsGroup = null;
/**
 * accepted becomes true only when OK is pressed with Version chosen and a valid number; update
 * becomes true only when OK is pressed with Update chosen. doCancel clears both.
 */
protected boolean accepted = false;
protected boolean update = false;
protected Repository repository=null;
protected TableRow row=null;
protected String rowName=null;
/**
 * Cache for the row's next version, computed on first use by getAutomaticVersionCode.
 */
protected String automaticVersionCode= null;
private JRadioButton ivjUpdateRadioButton = null;
private JRadioButton ivjVersionRadioButton = null;
private JButton ivjCancelButton = null;
private JButton ivjOKButton = null;

	/**
	 * Section name for WorkbenchLanguage.getText; the fields below are keys looked up under it.
	 */
	private static String _VAGE = "ViewReg";
	private String _ERROR11 = "error11";
	private String _VERERRDIATIT = "verErrDialogTit";
	private String _VERDIATIT = "verDialogTit";
	private String _CANCELBUTLAB = "cancelButtonLabel";
	private String _OKBUTLAB = "okButtonLabel";
	private String _AUTOMRBLAB = "automBRLabel";
	private String _DESCLAB = "descLabel";
	private String _NAMERBLAB = "nameRBLabel";
	private String _UPDRBLAB= "updRBLabel";
	private String _VERRBLAB = "verRBLabel";

/**
 * Leaves row and repository null, so getRowName and getAutomaticVersionCode return null for this
 * instance.
 */
public ViewRegVersionDialog()
{
	super();
	
	initialize();
	
}
/**
 * @exception RpNonVersionableTableException Thrown when the table is not versionable.
 */
public ViewRegVersionDialog(TableRow _row, Repository _repository) throws RpNonVersionableTableException
{
	super();
	
	// Checked before anything is built, so a non-versionable row fails fast; setRow repeats the
	// same check.
	if(!(_row.getTable() instanceof Versionable))
		throw new RpNonVersionableTableException();
	setRepository(_repository);
	setRow(_row);
	initialize();
}
private static void marker(){}
/**
 * @return boolean
 */
public boolean accepted()
{
	return accepted;
}
/**
 * Centers the dialog on the screen.
 */
private void centerWindow()
{
	// Same centering arithmetic: a 1280x1024 screen and the 425x250 dialog give x = 855/2 = 427
	// (integer division) and y = 774/2 = 387.
	this.setLocation (
	( getToolkit().getScreenSize().getSize().width
	- this.getSize().width) / 2,
	( getToolkit().getScreenSize().getSize().height
	- this.getSize().height) / 2 );
}
/**
 * Enables the version options only while the version choice is selected.
 */
private void versionRadioButton_StateChanged(ChangeEvent e) 
{
	// Update and Version share a button group, so choosing Update deselects Version and disables
	// the automatic and one-name choices and the text field together.
	if(ivjVersionRadioButton.isSelected())
	{
		getJAutomaticRadioButton().setEnabled(true);
		getJOneNameRadioButton().setEnabled(true);
		getJVersionTextField().setEnabled(true);
	}
	else
	{
		getJAutomaticRadioButton().setEnabled(false);
		getJOneNameRadioButton().setEnabled(false);
		getJVersionTextField().setEnabled(false);
	}
	return;
}
/**
 * connEtoC1:  (VersionRadioButton.change.stateChanged(javax.swing.event.ChangeEvent) --> ViewRegVersionDialog.versionRadioButton_StateChanged(Ljavax.swing.event.ChangeEvent;)V)
 * @param arg1 javax.swing.event.ChangeEvent
 */
private void connEtoC1(ChangeEvent arg1)
{
	try {
		// Each connEto wrapper catches any Throwable and only prints it, so a failing handler
		// never reaches the Swing event thread.
		versionRadioButton_StateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (OKButton.action.actionPerformed(java.awt.event.ActionEvent) --> ViewRegVersionDialog.doAccept()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(ActionEvent arg1)
{
	try {
		// handleException only prints to standard error, so an exception from the version check
		// leaves the dialog open with no message shown.
		doAccept();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (CancelButton.action.actionPerformed(java.awt.event.ActionEvent) --> ViewRegVersionDialog.doCancel()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC3(ActionEvent arg1)
{
	try {
		doCancel();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM1:  (JOneNameRadioButton.change.stateChanged(javax.swing.event.ChangeEvent) --> JVersionTextField.enabled)
 * @param arg1 javax.swing.event.ChangeEvent
 */
private void connEtoM1(ChangeEvent arg1)
{
	try {
		// The text field is editable only while One Name is selected.
		getJVersionTextField().setEnabled( getJOneNameRadioButton().isSelected() );
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM2:  (JAutomaticRadioButton.change.stateChanged(javax.swing.event.ChangeEvent) --> JVersionTextField.text)
 * @param arg1 javax.swing.event.ChangeEvent
 */
private void connEtoM2(ChangeEvent arg1)
{
	try {
		// Fires on every state change of the automatic button, including its deselection when One
		// Name is picked. Each time, the field is reset to the computed code and the user types
		// over it. Exceptions from computing it are printed, leaving the field unchanged.
		getJVersionTextField().setText( getAutomaticVersionCode() );
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Accepts the update, or the version if its number is valid.
 */
public void doAccept() throws WorkbenchException
{
	// The Update path skips validation entirely; only a new version is checked.
	if(getUpdateRadioButton().isSelected() == false) 
	{
		// Validation is delegated to the row's Versionable table with the row, the current field
		// text (computed or typed) and the repository.
		if (((Versionable)row.getTable()).isAValidVersionNumber(row, ivjJVersionTextField.getText(),repository) == false) 
		{
			//Invalid version number.
			JOptionPane.showMessageDialog ( 
			this,
			WorkbenchLanguage.getText( _VAGE,_ERROR11,new String[]{getRowName(),ivjJVersionTextField.getText()}),
			WorkbenchLanguage.getText( _VAGE,_VERERRDIATIT),
			JOptionPane.ERROR_MESSAGE);
		}else{
			// Reached only for a valid number; on the invalid branch above, the dialog stays open
			// and both flags keep their values.
			accepted = true;
			this.dispose();
		}
	}else{
		// With Update chosen, update becomes true and accepted is left unchanged.
		update = true;
		this.dispose();
	}
	return;
}
/**
 * Closes the dialog without accepting.
 */
public void doCancel() 
{
	// Both flags are cleared, so a cancel reads as neither accepted nor update.
	accepted = false;
	update = false;
	this.dispose();
	return;
}
/** 
 * Returns the next version of the row, computed once.
 * @exception RpNonVersionableTableException Thrown when the table is not versionable.
 * @exception WorkbenchException The exception description.
 */
protected String getAutomaticVersionCode() throws RpNonVersionableTableException, WorkbenchException 
{
	// The first call asks row.getNextVersion(repository) and keeps the answer, so switching back
	// to Automatic later restores the same code. A null answer is not cached and is requested
	// again on the next call.
	if(this.automaticVersionCode == null && row != null)
		automaticVersionCode=this.row.getNextVersion(repository);
	return this.automaticVersionCode;
}
/**
 * Return the CancelButton property value.
 * @return JButton
 */
private JButton getCancelButton()
{
	if (ivjCancelButton == null){
		try {
			ivjCancelButton = new JButton();
			ivjCancelButton.setName("CancelButton");
			ivjCancelButton.setText("Cancel");
			// Absolute bounds, because the buttons panel has no layout manager; the literal label
			// is replaced by the localized one below.
			ivjCancelButton.setBounds(330, 11, 85, 27);
			ivjCancelButton.setText(WorkbenchLanguage.getText(_VAGE,_CANCELBUTLAB));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelButton;
}
/**
 * Return the JAutomaticRadioButton property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getJAutomaticRadioButton()
{
	if (ivjJAutomaticRadioButton == null){
		try {
			ivjJAutomaticRadioButton = new JRadioButton();
			ivjJAutomaticRadioButton.setName("JAutomaticRadioButton");
			// Selected before any listener is attached, so this initial selection runs no handler.
			ivjJAutomaticRadioButton.setSelected(true);
			ivjJAutomaticRadioButton.setText("Automatic");
			ivjJAutomaticRadioButton.setBounds(71, 95, 90, 25);
			ivjJAutomaticRadioButton.setText(WorkbenchLanguage.getText(_VAGE,_AUTOMRBLAB));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJAutomaticRadioButton;
}
/**
 * Return the JButtonsPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getJButtonsPanel()
{
	if (ivjJButtonsPanel == null){
		try {
			ivjJButtonsPanel = new JPanel();
			ivjJButtonsPanel.setName("JButtonsPanel");
			// In the South slot only the preferred height of 50 counts; BorderLayout stretches the
			// width to the dialog.
			ivjJButtonsPanel.setPreferredSize(new Dimension(100, 50));
			ivjJButtonsPanel.setLayout(null);
			getJButtonsPanel().add(getJSeparator1(), getJSeparator1().getName());
			getJButtonsPanel().add(getOKButton(), getOKButton().getName());
			getJButtonsPanel().add(getCancelButton(), getCancelButton().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButtonsPanel;
}
/**
 * Return the JDescLabel property value.
 * @return javax.swing.JLabel
 */
private JLabel getJDescLabel()
{
	if (ivjJDescLabel == null){
		try {
			ivjJDescLabel = new JLabel();
			ivjJDescLabel.setName("JDescLabel");
			ivjJDescLabel.setText("");
			ivjJDescLabel.setBounds(16, 12, 384, 17);
			// The description text is formatted with the row name, which is null when no row was
			// given.
			ivjJDescLabel.setText(WorkbenchLanguage.getText(_VAGE,_DESCLAB,new String[]{getRowName()}));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJDescLabel;
}
/**
 * Return the JDialogContentPane property value.
 * @return javax.swing.JPanel
 */
private JPanel getJDialogContentPane()
{
	if (ivjJDialogContentPane == null){
		try {
			ivjJDialogContentPane = new JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			// Preferred 426x250, while initialize fixes the dialog itself at 425x250.
			ivjJDialogContentPane.setPreferredSize(new Dimension(426, 250));
			ivjJDialogContentPane.setLayout(new BorderLayout());
			// The fields panel must be built before the two groups below, because the group
			// getters read the radio button fields directly.
			getJDialogContentPane().add(getJFieldsPanel(), "North");
			getJDialogContentPane().add(getJButtonsPanel(), "South");
			// Called only for their side effect of grouping the radio buttons; the returned groups
			// are not kept here.
			getRadioButtonsGroup();
			getRadioButtonsGroupVersionOptions();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJDialogContentPane;
}
/**
 * Return the JFieldsPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getJFieldsPanel()
{
	if (ivjJFieldsPanel == null){
		try {
			ivjJFieldsPanel = new JPanel();
			ivjJFieldsPanel.setName("JFieldsPanel");
			ivjJFieldsPanel.setPreferredSize(new Dimension(100, 200));
			ivjJFieldsPanel.setLayout(null);
			getJFieldsPanel().add(getJDescLabel(), getJDescLabel().getName());
			getJFieldsPanel().add(getJAutomaticRadioButton(), getJAutomaticRadioButton().getName());
			getJFieldsPanel().add(getJOneNameRadioButton(), getJOneNameRadioButton().getName());
			getJFieldsPanel().add(getJVersionTextField(), getJVersionTextField().getName());
			getJFieldsPanel().add(getUpdateRadioButton(), getUpdateRadioButton().getName());
			getJFieldsPanel().add(getVersionRadioButton(), getVersionRadioButton().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJFieldsPanel;
}
/**
 * Return the JOneNameRadioButton property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getJOneNameRadioButton()
{
	if (ivjJOneNameRadioButton == null)
	{
	try 
	{
		ivjJOneNameRadioButton = new JRadioButton();
		ivjJOneNameRadioButton.setName("JOneNameRadioButton");
		ivjJOneNameRadioButton.setText("One Name");
		ivjJOneNameRadioButton.setBounds(71, 129, 90, 25);
		ivjJOneNameRadioButton.setText(WorkbenchLanguage.getText(_VAGE,_NAMERBLAB));
	} 
	catch (java.lang.Throwable e) 
	{
 		handleException(e);
 	}
 }
 return ivjJOneNameRadioButton;
}
/**
 * Return the JSeparator1 property value.
 * @return javax.swing.JSeparator
 */
private JSeparator getJSeparator1()
{
	if (ivjJSeparator1 == null)
	{
	try 
	{
		ivjJSeparator1 = new JSeparator();
		ivjJSeparator1.setName("JSeparator1");
		// Starts at x = -9 and is 447 wide, so the line runs past both edges of the panel.
		ivjJSeparator1.setBounds(-9, 0, 447, 7);
		ivjJSeparator1.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
			
	} 
	catch (java.lang.Throwable e) 
	{
		handleException(e);
	}
	}
	return ivjJSeparator1;
}
/**
 * Return the JVersionTextField property value.
 * @return javax.swing.JTextField
 */
private JTextField getJVersionTextField()
{
	if (ivjJVersionTextField == null){
		try 
		{
			ivjJVersionTextField = new JTextField();
			ivjJVersionTextField.setName("JVersionTextField");
			ivjJVersionTextField.setBounds(213, 130, 196, 23);
			// Starts disabled; only the One Name and Version change handlers enable it.
			ivjJVersionTextField.setEnabled(false);
		} 
		catch (java.lang.Throwable e) 
		{
			handleException(e);
		}
	}
	return ivjJVersionTextField;
}
/**
 * Return the OKButton property value.
 * @return JButton
 */
private JButton getOKButton()
{
	if (ivjOKButton == null){
		try
		{
			ivjOKButton = new JButton();
			ivjOKButton.setName("OKButton");
			ivjOKButton.setText("OK");
			ivjOKButton.setBounds(219, 11, 85, 27);
			ivjOKButton.setText(WorkbenchLanguage.getText(_VAGE,_OKBUTLAB));
		} 
		catch (java.lang.Throwable e) 
		{
			handleException(e);
		}
	}
	return ivjOKButton;
}
/**
 * Return the RadioButtonsGroup property value.
 * @return ButtonGroup
 */
private ButtonGroup getRadioButtonsGroup()
{
	if (radioButtonsGroup == null)
	{
	try 
	{
		//Group The Radio Buttons.
		radioButtonsGroup = new ButtonGroup();
		// Adds the fields as they are. ButtonGroup ignores a null button, so calling this before
		// getJFieldsPanel would leave Update and Version ungrouped.
		radioButtonsGroup.add(ivjUpdateRadioButton);
		radioButtonsGroup.add(ivjVersionRadioButton);
	} 
	catch (java.lang.Throwable e) 
	{
		handleException(e);
	}
	}
	return radioButtonsGroup;
}
/**
 * Return the RadioButtonsGroupVersionOptions property value.
 * @return ButtonGroup
 */
private ButtonGroup getRadioButtonsGroupVersionOptions()
{
	if (radioButtonsGroupVersionOptions == null)
	{
	try 
	{
		//Group The Radio Buttons.
		radioButtonsGroupVersionOptions = new ButtonGroup();
		radioButtonsGroupVersionOptions.add(ivjJAutomaticRadioButton);
		radioButtonsGroupVersionOptions.add(ivjJOneNameRadioButton);
	} 
	catch (java.lang.Throwable e) 
	{
		handleException(e);
	}
	}
	return radioButtonsGroupVersionOptions;
}
/**
 * @return com.ibm.dse.tools.workbench.base.Repository
 */
public Repository getRepository()
{
	return repository;
}
/**
 * @return java.lang.Object
 */
public java.lang.Object getResult()
{
	// null signals Update; otherwise the field's current text is returned, which doAccept has
	// validated only if OK led to acceptance.
	return getUpdateRadioButton().isSelected() ? null : getJVersionTextField().getText();
		
}
/**
 * @return com.ibm.dse.tools.workbench.base.TableRow
 */
public TableRow getRow()
{
	return row;
}
/** 
 * Returns the name of the row, read once from its name column.
 */
protected String getRowName()
{
	// The name is read from the column the table reports through getNameColumn, then cached; with
	// no row it stays null.
	if(this.rowName == null && row != null)
		rowName = this.row.getValueAt( ((Versionable)row.getTable()).getNameColumn());
	return this.rowName;
}
/**
 * Return the UpdateRadioButton property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getUpdateRadioButton()
{
	if (ivjUpdateRadioButton == null){
		try {
			ivjUpdateRadioButton = new JRadioButton();
			ivjUpdateRadioButton.setName("UpdateRadioButton");
			ivjUpdateRadioButton.setText("Update");
			ivjUpdateRadioButton.setBounds(19, 32, 108, 25);
			ivjUpdateRadioButton.setText(WorkbenchLanguage.getText(_VAGE,_UPDRBLAB));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUpdateRadioButton;
}
/**
 * Return the VersionRadioButton property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getVersionRadioButton()
{
	if (ivjVersionRadioButton == null){
		try {
			ivjVersionRadioButton = new JRadioButton();
			ivjVersionRadioButton.setName("VersionRadioButton");
			// Version starts selected, so Update starts off; the text field still stays disabled
			// until a change event enables it.
			ivjVersionRadioButton.setSelected(true);
			ivjVersionRadioButton.setText("Version");
			ivjVersionRadioButton.setBounds(19, 63, 108, 25);
			ivjVersionRadioButton.setText(WorkbenchLanguage.getText(_VAGE,_VERRBLAB));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjVersionRadioButton;
}
/**
 * Called whenever the part throws an exception; the exception is printed.
 * @param e java.lang.Throwable
 */
private void handleException(Throwable e)
{
	// Prints only the stack trace, with no prefix and nothing shown to the user.
	e.printStackTrace(System.err);
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	// Listeners are attached after the initial selections, and the handler's source checks depend
	// on these getters returning the same cached instances.
	getJOneNameRadioButton().addChangeListener(ivjEventHandler);
	getJAutomaticRadioButton().addChangeListener(ivjEventHandler);
	getVersionRadioButton().addChangeListener(ivjEventHandler);
	getOKButton().addActionListener(ivjEventHandler);
	getCancelButton().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() 
{
	try {
		setName("VersionDialog");
		// Closing through the window box disposes the dialog without touching accepted or update.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setResizable(false);
		setSize(425, 250);
		// Always modal, so showing the dialog blocks the caller until it is disposed.
		setModal(true);
		setTitle("Versioning Selected Item ...");
		setContentPane(getJDialogContentPane());
		// Connections are made after the content pane exists, so the getters return the components
		// already placed.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	// Outside the try, so the localized title replaces the literal one even if building failed.
	setTitle(WorkbenchLanguage.getText(_VAGE,_VERDIATIT));
	
	// Automatic is already selected, so the click keeps the selection. The press and arm changes
	// still fire stateChanged, which reaches connEtoM2 and fills the field with the computed
	// version. This works only because initConnections has already run.
	ivjJAutomaticRadioButton.doClick();
	
	centerWindow();
}
/**
 * @param newRepository com.ibm.dse.tools.workbench.base.Repository
 */
public void setRepository(Repository newRepository)
{
	repository = newRepository;
}
/**
 * @param newRow com.ibm.dse.tools.workbench.base.TableRow
 */
public void setRow(TableRow newRow) throws RpNonVersionableTableException
{
	// Any table that is not Versionable is refused before the row is stored.
	if(!(newRow.getTable() instanceof Versionable))
		throw new RpNonVersionableTableException();
	row = newRow;
}
/**
 * @return boolean
 */
public boolean update()
{
	return update;
}
/**
 * One listener serves every button and picks the target by comparing the event source with each
 * cached component.
 */
class IvjEventHandler implements ActionListener, ChangeListener
{
		public void actionPerformed(java.awt.event.ActionEvent e) 
		{
				if (e.getSource() == ViewRegVersionDialog.this.getOKButton()) 
				connEtoC2(e);
			if (e.getSource() == ViewRegVersionDialog.this.getCancelButton()) 
				connEtoC3(e);
	}
		/**
		 * ButtonModel fires change events for arm, press and rollover as well as selection, so
		 * these handlers can run several times during one click.
		 */
		public void stateChanged(javax.swing.event.ChangeEvent e) 
		{
				if (e.getSource() == ViewRegVersionDialog.this.getJOneNameRadioButton()) 
				connEtoM1(e);
			if (e.getSource() == ViewRegVersionDialog.this.getJAutomaticRadioButton()) 
				connEtoM2(e);
			if (e.getSource() == ViewRegVersionDialog.this.getVersionRadioButton()) 
				connEtoC1(e);
	}
		
	}
}
