/*
 * Shows a modal dialog that asks for a version code for one row of a versionable table. The user
 * either takes the row's next automatic version code or types one. The constructor stores the
 * repository and row, then initialize builds the components lazily through the getJ getters, wires
 * one shared IvjEventHandler to the buttons and text field, selects the automatic option and
 * centers the window. Radio button change events enable the text field or refill it with the
 * automatic code. Accept validates the text against the table before marking the dialog accepted
 * and disposing it; callers then read accepted() and getResult().
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.RpNonVersionableTableException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Versionable;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

/**
 * Asks for the version code of one TableRow.
 */
public class VersionDialog extends javax.swing.JDialog implements DialogResult {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
    
    /**
     * Section name passed with each key below to WorkbenchLanguage.getText to look up localized
     * text.
     */
    protected static final String SECTION = "VersionDialog";
    // KEYS
    protected static final String TITLE = "title";
    protected static final String AUTOMATIC_LABEL_TEXT = "automaticLabelText";
    protected static final String ONE_NAME_LABEL_TEXT = "oneNameLabelText";
    protected static final String ASSIGN_AÜTOMATIC_VERSION_LABEL_TEXT = "assignAutomaticVersionLabelText";
    protected static final String MSG_USED_VERSION_NAME = "msgUsedVersionName";
    protected static final String MSG_USED_VERSION_NAME_TITLE = "msgUsedVersionNameTitle";
    protected static final String MSG_ASK_FOR_VERSION_NAME = "msgAskForVersionName";
    protected static final String MSG_VERSION_NAME_REQUIRED = "msgVersionNameRequired";
    protected static final String MSG_VERSION_NAME_REQUIRED_TITLE = "msgVersionNameRequiredTitle";
    protected static final String ACCEPT_BUTTON_TEXT = "acceptButtonText";
    protected static final String CANCEL_BUTTON_TEXT = "cancelButtonText";
    // THIS DIALOG ASKS TO THE TABLE IF THE VERSION CODE IS VALID OR NOT
    // BY DEFAULT ALLOWS INPUT AUTOMATIC VERSION CODES... SOME EDITIONS 
    // REQUIRES TO BLOCK THIS OPTION IN ORDER TO INPUT ONLY USER DEFINED VERSION CODES
    private boolean allowAutomaticVersion = true;
    private javax.swing.JPanel ivjJDialogContentPane = null;
    /**
     * A single handler instance serves every action and change listener, and tells events apart by
     * comparing their source with the cached components.
     */
    VersionDialog.IvjEventHandler ivjEventHandler = new VersionDialog.IvjEventHandler();
    private javax.swing.JButton ivjJAcceptButton = null;
    private javax.swing.JButton ivjJCancelButton = null;
    private javax.swing.JLabel ivjJDescLabel = null;
    private javax.swing.JCheckBox ivjJAutomaticCheck = null;
    private javax.swing.JRadioButton ivjJAutomaticRadioButton = null;
    private javax.swing.JRadioButton ivjJOneNameRadioButton = null;
    private javax.swing.JTextField ivjJVersionTextField = null;
    private javax.swing.JSeparator ivjJSeparator1 = null;
    private javax.swing.JPanel ivjJButtonsPanel = null;
    private javax.swing.JPanel ivjJFieldsPanel = null;
    
    private javax.swing.ButtonGroup radioButtonsGroup = null;
    /**
     * Stays false unless doAccept passes validation. Closing the window with its close button
     * disposes it without touching this flag.
     */
    protected boolean accepted = false;
    protected Repository repository = null;
    protected TableRow row = null;
    /**
     * Cache for getRowName, filled on the first read while a row is set.
     */
    protected String rowName = null;
    /**
     * Keys of the Hashtable returned by getResult.
     */
    public final static String VERSION_CODE = "VERSION_CODE";
    public final static String AUTOMATIC_VERSION_RELATED = "AUTOMATIC_VERSION_RELATED";
    /**
     * Cache for getAutomaticVersionCode. It stays null while no row is set, so the row is asked
     * again on the next call.
     */
    protected String automaticVersionCode = null;
    private javax.swing.JPanel ivjJPanel1 = null;
    private FlowLayout ivjJPanel1FlowLayout = null;
    /**
     * VersionDialog constructor comment.
     */
    public VersionDialog() {
        super();
        // Without a row, getRowName and getAutomaticVersionCode return null during initialize, so
        // the label is built with a null name and the text field gets no code. A row set later
        // through setRow does not rebuild them.
        initialize();
    }
    /**
     * VersionDialog constructor comment.
     */
    public VersionDialog(TableRow row, Repository repository) throws RpNonVersionableTableException {
        super();
        // setRow repeats this check; doing it here fails before any state is stored.
        if (!(row.getTable() instanceof Versionable))
            throw new RpNonVersionableTableException();
        // Repository and row must be set before initialize. It reads the row name for the label
        // and, through the automatic radio button click, asks the row for its next version from
        // the repository.
        setRepository(repository);
        setRow(row);
        initialize();
    }
    /**
      * Accesses the dialog result.
      *
      * RETURN:    true   the dialog was accepted
      *            false  the dialog was canceled
      */
    public boolean accepted() {
        return accepted;
    }
    /**
      * Centers the dialog window on the screen..
     */
    private void centerWindow() {
        // Centers using the size set in initialize. For example, a 1024x768 screen and a 432x274
        // dialog give ((1024-432)/2, (768-274)/2) = (296, 247).
        setLocation((getToolkit().getScreenSize().getSize().width - getSize().width) / 2, (getToolkit().getScreenSize().getSize().height - getSize().height) / 2);
    }
    /**
     * Accepts the dialog only if a version code has been typed.
     * @exception com.ibm.dse.tools.workbench.base.WorkbenchException The exception description.
     */
    protected void checkToAccept() throws WorkbenchException {
        // Reached when Enter is pressed in the text field. A blank entry is ignored silently here,
        // whereas the Accept button reports it with a message box.
        if (ivjJVersionTextField.getText().trim().length() != 0)
            doAccept();
    }
    private void connEtoC1(ActionEvent arg1) {
        try {
            // A WorkbenchException from validation is only printed by handleException, so the
            // dialog stays open with accepted still false.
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
    private void connEtoC3(ActionEvent arg1) {
        try {
            checkToAccept();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    private void connEtoM1(javax.swing.event.ChangeEvent arg1) {
        try {
            // Change events fire for arming, pressing and rollover as well as selection, so this
            // runs often. It is idempotent and keeps the field editable only while the one-name
            // option is selected.
            getJVersionTextField().setEnabled(getJOneNameRadioButton().isSelected());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * Runs on the change events of the automatic button while it is selected.
     * getAutomaticVersionCode asks the row only once.
     */
    private void connEtoM2(javax.swing.event.ChangeEvent arg1) {
        try {
            // Overwrites whatever the user typed, so switching back from the one-name option
            // restores the automatic code.
            getJVersionTextField().setText(getAutomaticVersionCode());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
      * Processes the accept request for the dialog. 
     */
    public void doAccept() throws WorkbenchException {
        // Blankness is checked on the trimmed text, while the untrimmed text is what the table
        // validates and what getResult returns.
        if (ivjJVersionTextField.getText().trim().length() == 0) {
            javax.swing.JOptionPane.showMessageDialog(this, WorkbenchLanguage.getText(SECTION, MSG_VERSION_NAME_REQUIRED), WorkbenchLanguage.getText(SECTION, MSG_VERSION_NAME_REQUIRED_TITLE), javax.swing.JOptionPane.ERROR_MESSAGE);
        } else {
            Versionable table = (Versionable) row.getTable();
            // TEST SI EL VERSION CODE ES VALIDO V
            if (!table.isAValidVersionNumber(row, ivjJVersionTextField.getText(), repository)) {
                javax.swing.JOptionPane.showMessageDialog(this, WorkbenchLanguage.getText(SECTION, MSG_USED_VERSION_NAME, new String[]{getRowName(), ivjJVersionTextField.getText()}), WorkbenchLanguage.getText(SECTION, MSG_USED_VERSION_NAME_TITLE), javax.swing.JOptionPane.ERROR_MESSAGE);
            } else {
                accepted = true;
                // Because the dialog is modal, disposing it returns control to the code that
                // showed it, which can then read accepted() and getResult().
                dispose();
            }
        }
    }
    /**
      * Processes the cancel request for the dialog.
     */
    public void doCancel() {
        accepted = false;
        dispose();
    }
    /**
     * @return boolean
     */
    public boolean getAllowAutomaticVersion() {
        return allowAutomaticVersion;
    }
    /**
     * Returns the next version code of the row, computed once.
     * @return java.lang.String
     */
    protected String getAutomaticVersionCode() throws RpNonVersionableTableException, WorkbenchException {
        // Any exception from getNextVersion propagates. The callers in this class catch it in
        // handleException and leave the text field unchanged.
        if (automaticVersionCode == null && row != null)
            automaticVersionCode = row.getNextVersion(repository);
        return automaticVersionCode;
    }
    /**
     * Return the JAcceptButton property value.
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getJAcceptButton() {
        // Each getJ getter creates its component on the first call and returns the same instance
        // afterwards, which the event handler's identity checks rely on. Failures are only
        // printed, so a getter can return null.
        if (ivjJAcceptButton == null) {
            try {
                ivjJAcceptButton = new javax.swing.JButton();
                ivjJAcceptButton.setName("JAcceptButton");
                ivjJAcceptButton.setText("");
                ivjJAcceptButton.setText(WorkbenchLanguage.getText(SECTION, ACCEPT_BUTTON_TEXT));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJAcceptButton;
    }
    /**
     * Return the JAutomaticCheck property value.
     * @return javax.swing.JCheckBox
     */
    private javax.swing.JCheckBox getJAutomaticCheck() {
        if (ivjJAutomaticCheck == null) {
            try {
                ivjJAutomaticCheck = new javax.swing.JCheckBox();
                ivjJAutomaticCheck.setName("JAutomaticCheck");
                // The check box starts selected, so getResult reports an automatic-version
                // relation unless the user clears it.
                ivjJAutomaticCheck.setSelected(true);
                ivjJAutomaticCheck.setText("");
                ivjJAutomaticCheck.setBounds(17, 134, 342, 28);
                ivjJAutomaticCheck.setText(WorkbenchLanguage.getText(SECTION, ASSIGN_AÜTOMATIC_VERSION_LABEL_TEXT));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJAutomaticCheck;
    }
    /**
     * Return the JAutomaticRadioButton property value.
     * @return javax.swing.JRadioButton
     */
    private javax.swing.JRadioButton getJAutomaticRadioButton() {
        if (ivjJAutomaticRadioButton == null) {
            try {
                ivjJAutomaticRadioButton = new javax.swing.JRadioButton();
                ivjJAutomaticRadioButton.setName("JAutomaticRadioButton");
                // Starts unselected; initialize selects it with doClick so that the selection's
                // change event fills the text field.
                ivjJAutomaticRadioButton.setSelected(false);
                ivjJAutomaticRadioButton.setText("");
                ivjJAutomaticRadioButton.setBounds(17, 51, 90, 25);
                ivjJAutomaticRadioButton.setText(WorkbenchLanguage.getText(SECTION, VersionDialog.AUTOMATIC_LABEL_TEXT));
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
    private javax.swing.JPanel getJButtonsPanel() {
        if (ivjJButtonsPanel == null) {
            try {
                ivjJButtonsPanel = new javax.swing.JPanel();
                ivjJButtonsPanel.setName("JButtonsPanel");
                ivjJButtonsPanel.setPreferredSize(new Dimension(100, 50));
                // Null layout, so children are placed by their setBounds values rather than by
                // preferred sizes.
                ivjJButtonsPanel.setLayout(null);
                getJButtonsPanel().add(getJSeparator1(), getJSeparator1().getName());
                getJButtonsPanel().add(getJPanel1(), getJPanel1().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJButtonsPanel;
    }
    /**
     * Return the JCancelButton property value.
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getJCancelButton() {
        if (ivjJCancelButton == null) {
            try {
                ivjJCancelButton = new javax.swing.JButton();
                ivjJCancelButton.setName("JCancelButton");
                ivjJCancelButton.setText("");
                ivjJCancelButton.setText(WorkbenchLanguage.getText(SECTION, CANCEL_BUTTON_TEXT));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCancelButton;
    }
    /**
     * Return the JDescLabel property value.
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getJDescLabel() {
        if (ivjJDescLabel == null) {
            try {
                ivjJDescLabel = new javax.swing.JLabel();
                ivjJDescLabel.setName("JDescLabel");
                ivjJDescLabel.setText("");
                ivjJDescLabel.setBounds(17, 25, 384, 17);
                StringBuffer msg = new StringBuffer();
                // The row name is the single argument of the localized message; with no row it is
                // null.
                msg.append(WorkbenchLanguage.getText(SECTION, MSG_ASK_FOR_VERSION_NAME, new String[]{getRowName()}));
                ivjJDescLabel.setText(msg.toString());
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
    private javax.swing.JPanel getJDialogContentPane() {
        if (ivjJDialogContentPane == null) {
            try {
                ivjJDialogContentPane = new javax.swing.JPanel();
                ivjJDialogContentPane.setName("JDialogContentPane");
                // Preferred height 250 is the 200 of the fields panel placed North plus the 50 of
                // the buttons panel placed South.
                ivjJDialogContentPane.setPreferredSize(new Dimension(426, 250));
                ivjJDialogContentPane.setLayout(new BorderLayout());
                getJDialogContentPane().add(getJFieldsPanel(), "North");
                getJDialogContentPane().add(getJButtonsPanel(), "South");
                // Must run after getJFieldsPanel has created both radio buttons, because
                // getRadioButtonsGroup adds the fields directly instead of going through their
                // getters.
                getRadioButtonsGroup();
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
    private javax.swing.JPanel getJFieldsPanel() {
        if (ivjJFieldsPanel == null) {
            try {
                ivjJFieldsPanel = new javax.swing.JPanel();
                ivjJFieldsPanel.setName("JFieldsPanel");
                ivjJFieldsPanel.setPreferredSize(new Dimension(100, 200));
                // Null layout with absolute positions: description at y 25, radio buttons at y 51
                // and 80, text field beside the one-name button at y 82, and check box at y 134.
                ivjJFieldsPanel.setLayout(null);
                getJFieldsPanel().add(getJDescLabel(), getJDescLabel().getName());
                getJFieldsPanel().add(getJAutomaticRadioButton(), getJAutomaticRadioButton().getName());
                getJFieldsPanel().add(getJOneNameRadioButton(), getJOneNameRadioButton().getName());
                getJFieldsPanel().add(getJVersionTextField(), getJVersionTextField().getName());
                getJFieldsPanel().add(getJAutomaticCheck(), getJAutomaticCheck().getName());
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
    private javax.swing.JRadioButton getJOneNameRadioButton() {
        if (ivjJOneNameRadioButton == null) {
            try {
                ivjJOneNameRadioButton = new javax.swing.JRadioButton();
                ivjJOneNameRadioButton.setName("JOneNameRadioButton");
                ivjJOneNameRadioButton.setText("");
                ivjJOneNameRadioButton.setBounds(17, 80, 90, 25);
                ivjJOneNameRadioButton.setText(WorkbenchLanguage.getText(SECTION, VersionDialog.ONE_NAME_LABEL_TEXT));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJOneNameRadioButton;
    }
    /**
     * Return the JPanel1 property value.
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanel1() {
        if (ivjJPanel1 == null) {
            try {
                ivjJPanel1 = new javax.swing.JPanel();
                ivjJPanel1.setName("JPanel1");
                ivjJPanel1.setLayout(getJPanel1FlowLayout());
                // The right-aligned flow layout pushes both buttons to the right end of this
                // 377-pixel strip, which starts at x 42.
                ivjJPanel1.setBounds(42, 8, 377, 37);
                ivjJPanel1.add(getJAcceptButton());
                getJPanel1().add(getJCancelButton(), getJCancelButton().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel1;
    }
    /**
     * Creates the right aligned layout of JPanel1.
     * @return java.awt.FlowLayout
     */
    private FlowLayout getJPanel1FlowLayout() {
        // Builds a fresh layout on each call and returns null, after printing, if construction
        // fails; getJPanel1 calls it once.
        java.awt.FlowLayout ivjJPanel1FlowLayout = null;
        try {
            /* Create part */
            ivjJPanel1FlowLayout = new FlowLayout();
            ivjJPanel1FlowLayout.setAlignment(FlowLayout.RIGHT);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjJPanel1FlowLayout;
    }
    /**
     * Return the JSeparator1 property value.
     * @return javax.swing.JSeparator
     */
    private javax.swing.JSeparator getJSeparator1() {
        if (ivjJSeparator1 == null) {
            try {
                ivjJSeparator1 = new javax.swing.JSeparator();
                ivjJSeparator1.setName("JSeparator1");
                // Starts at x -9 and spans 447 pixels, so it reaches past both edges of the panel
                // and no gap shows at the sides.
                ivjJSeparator1.setBounds(-9, 0, 447, 7);
                ivjJSeparator1.setOrientation(javax.swing.JSeparator.HORIZONTAL);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJSeparator1;
    }
    /**
     * Return the JVersionTextField property value.
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJVersionTextField() {
        if (ivjJVersionTextField == null) {
            try {
                ivjJVersionTextField = new javax.swing.JTextField();
                ivjJVersionTextField.setName("JVersionTextField");
                ivjJVersionTextField.setBounds(153, 82, 247, 23);
                // Disabled until the one-name radio button is selected; connEtoM1 toggles it.
                ivjJVersionTextField.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJVersionTextField;
    }
    /**
     * Return the RadioButonsGroup property value.
     * @return javax.swing.ButtonGroup
     */
    private javax.swing.ButtonGroup getRadioButtonsGroup() {
        if (radioButtonsGroup == null) {
            try {
                radioButtonsGroup = new javax.swing.ButtonGroup();
                radioButtonsGroup.add(ivjJAutomaticRadioButton);
                radioButtonsGroup.add(ivjJOneNameRadioButton);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return radioButtonsGroup;
    }
    /**
     * Obtains the Repository value.
     * @return Repository
     */
    public Repository getRepository() {
        return repository;
    }
    /**
     * Return the panel result as object to use it by the callback function.
     * @return Object
     */
    public Object getResult() {
        // Both values are read from the components, which keep their state after dispose, so this
        // works once the modal dialog has closed. The Boolean is the check box state, independent
        // of which radio button was chosen.
        java.util.Hashtable result = new java.util.Hashtable();
        // VERSION CODE
        result.put(VERSION_CODE, getJVersionTextField().getText());
        // AUTOMATIC VERSION RELATED
        result.put(AUTOMATIC_VERSION_RELATED, new Boolean(getJAutomaticCheck().isSelected()));
        return result;
    }
    /**
     * Gets the current row value.
     * @return TableRow the current row.
     */
    public TableRow getRow() {
        return row;
    }
    /**
     * Returns the value of the row's name column, read once.
     * @return java.lang.String
     */
    protected String getRowName() {
        if (rowName == null && row != null)
            rowName = row.getValueAt(((Versionable) row.getTable()).getNameColumn());
        return rowName;
    }
    /**
     * Prints uncaught exceptions to stdout.
     */
    private void handleException(java.lang.Throwable exception) {
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }
    /**
     * Initializes connections
     * @exception java.lang.Exception The exception description.
     */
    private void initConnections() throws java.lang.Exception {
        // Change listeners go on the two radio buttons, and action listeners on the two buttons
        // and the text field, whose action fires on Enter.
        getJOneNameRadioButton().addChangeListener(ivjEventHandler);
        getJAcceptButton().addActionListener(ivjEventHandler);
        getJCancelButton().addActionListener(ivjEventHandler);
        getJAutomaticRadioButton().addChangeListener(ivjEventHandler);
        getJVersionTextField().addActionListener(ivjEventHandler);
    }
    /**
      * Initializes the dialog.
     */
    private void initialize() {
        try {
            setName("VersionDialog");
            // Closing by the window button disposes the dialog without calling doCancel, leaving
            // accepted at its prior value.
            setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
            setResizable(false);
            setSize(432, 274);
            // Modal, so showing the dialog blocks the caller until doAccept or doCancel disposes
            // it.
            setModal(true);
            setTitle("");
            setContentPane(getJDialogContentPane());
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        // Runs outside the try block, after the content pane and listeners exist, so the click
        // below reaches the registered handler.
        setTitle(WorkbenchLanguage.getText(SECTION, TITLE));
        WorkbenchGUtilities.arrangeComponentsSize(new javax.swing.JComponent[]{getJAcceptButton(), getJCancelButton()});
        // Selecting the automatic option fires its change events, and stateChanged then fills the
        // disabled text field with the row's next version code.
        ivjJAutomaticRadioButton.doClick();
        // Runs last so that the size set above is the one used for centering.
        centerWindow();
    }
    /**
     * @param newAllowAutomaticVersion boolean
     */
    public void setAllowAutomaticVersion(boolean newAllowAutomaticVersion) {
        allowAutomaticVersion = newAllowAutomaticVersion;
        // Only the check box's enabled state changes. It keeps its selection, which getResult
        // still reports, and the flag itself is otherwise read only by getAllowAutomaticVersion.
        getJAutomaticCheck().setEnabled(newAllowAutomaticVersion);
        repaint();
    }
    /**
     * Sets the Repository value.
     * @param newRepository of Repoistory
     */
    public void setRepository(Repository newRepository) {
        repository = newRepository;
    }
    /**
     * Sets the current row value.
     * @param newRow TableRow the current row.
     */
    public void setRow(TableRow newRow) throws RpNonVersionableTableException {
        // Rejects rows whose table is not Versionable, since doAccept and getRowName cast the
        // table to Versionable. Calling this after construction does not refresh the label or
        // clear the cached row name and version code.
        if (!(newRow.getTable() instanceof Versionable))
            throw new RpNonVersionableTableException();
        row = newRow;

    }
    /**
      * The VersionDialog IvjEventHandler.
     */
    class IvjEventHandler implements java.awt.event.ActionListener, javax.swing.event.ChangeListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            // Each source is tested separately. The getters return the cached components, so the
            // identity comparison matches the instances that received the listener.
            if (e.getSource() == VersionDialog.this.getJAcceptButton())
                connEtoC1(e);
            if (e.getSource() == VersionDialog.this.getJCancelButton())
                connEtoC2(e);
            if (e.getSource() == VersionDialog.this.getJVersionTextField())
                connEtoC3(e);
        }

        public void stateChanged(javax.swing.event.ChangeEvent e) {
            if (e.getSource() == VersionDialog.this.getJOneNameRadioButton())
                connEtoM1(e);
            // The one-name button triggers connEtoM1 on any change, while the automatic button
            // refills the text only when it is selected.
            if (e.getSource() == VersionDialog.this.getJAutomaticRadioButton() && VersionDialog.this.getJAutomaticRadioButton().isSelected())
                connEtoM2(e);
        }
    }
}
