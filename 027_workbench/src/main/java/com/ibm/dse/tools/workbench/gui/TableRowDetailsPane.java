/*
 * Shows one repository table row in a tabbed Swing pane and writes back the only two values a user
 * may edit: the description and the tag. setRow checks whether the row's table is a groups,
 * instances or entities table, and that choice decides which columns fill the Description,
 * Version, Details and Errors tabs, whether the Details and Errors tabs are present, and which tab
 * is selected. Document listeners on the description area and on the two tag fields set shared
 * dirty flags. setRow clears these flags and mutes the listeners while it loads a row; flush later
 * reads the flags to decide which columns to write before it flushes the row and commits the
 * repository. All six checkboxes are display-only, because a shared action listener flips every
 * click back. The constructor builds the components through lazy private getters, and the public
 * methods then use the fields directly, so they depend on that construction having succeeded.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.Table;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Pane for showing the details of a table row
 */
public class TableRowDetailsPane extends JTabbedPane {

    //
    // Constants
    //
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with "
            + "Acme Corp ";
    /**
     * Section name passed, together with one of the key constants below, to every
     * WorkbenchLanguage.getText call in this pane. The lookup result replaces the English literal
     * that each getter sets first.
     */
    protected static final String SECTION = "TableRowDetailsPanel";
    /**
     * Keys for the four tab titles. initialize uses them, and setRow uses the Details and Errors
     * keys again when it re-adds those tabs, so a re-added tab gets the same localized title it
     * had at start.
     */
    protected static final String DESCRIPTION_TAB_LABEL = "descriptionTabLabel";
    protected static final String VERSION_TAB_LABEL = "versionTabLabel";
    protected static final String DETAILS_TAB_LABEL = "detailsTabLabel";
    protected static final String ERRORS_TAB_LABEL = "errorsTabLabel";
    /**
     * Keys for the checkbox captions and the label texts. The getter for each component sets an
     * English caption first and then overwrites it with the lookup for its key.
     */
    protected static final String COMPOSITE_LABEL_TEXT = "compositeLabelText";
    protected static final String INSTANTIABLE_LABEL_TEXT =
        "instantiableLabelText";
    protected static final String PREDEFINED_LABEL_TEXT = "predefinedLabelText";
    protected static final String ROOT_LABEL_TEXT = "rootLabelText";
    protected static final String RELEASED_LABEL_TEXT = "releasedLabelText";
    protected static final String VERSIONED_LABEL_TEXT = "versionedLabelText";
    protected static final String ENTITY_BASE_GROUP_LABEL_TEXT =
        "entityBaseGroupLabelText";
    protected static final String ENTITY_CLASS_LABEL_TEXT =
        "entityClassLabelText";
    protected static final String ENTITY_EXTENDS_LABEL_TEXT =
        "entityExtendsLabelText";
    protected static final String ENTITY_TAG_LABEL_TEXT = "entityTagLabelText";
    protected static final String INSTANCE_BASE_GROUP_LABEL_TEXT =
        "instanceBaseGroupLabelText";
    protected static final String INSTANCE_ENTITY_LABEL_TEXT =
        "instanceEntityLabelText";
    protected static final String INSTANCE_TAG_LABEL_TEXT =
        "instanceTagLabelText";
    protected static final String OWNER_LABEL_TEXT = "ownerLabelText";
    protected static final String TIMESTAMP_LABEL_TEXT = "timeStampLabelText";
    protected static final String VERSION_LABEL_TEXT = "versionLabelText";

    //
    // Instance fields
    //
    private JScrollPane scrollPaneDescription = null;
    /**
     * The description editor. Its document's listener drives textAreaDescriptionHasChanged, and
     * isEditable reports this component's editability alone.
     */
    private JTextArea textAreaDescription = null;
    /**
     * Row currently shown. Null means nothing is shown: flush then writes nothing, and setRow
     * disables the pane. It is protected, so subclasses can read it; getRow also returns it.
     */
    protected TableRow row;
    private JCheckBox checkBoxReleased = null;
    private JCheckBox checkBoxVersioned = null;
    private JLabel labelTimestamp = null;
    private JLabel labelVersion = null;
    private JPanel panelVersion = null;
    private JTextField textFieldVersion = null;
    private JTextField textFieldTimestamp = null;
    /**
     * One listener instance shared by all six checkboxes. It tells which box fired by comparing
     * the event source with what each checkbox getter returns.
     */
    EventHandler eventHandler = new EventHandler();
    private JLabel labelOwner = null;
    private JPanel panelDetails = null;
    private JTextField textFieldOwner = null;
    private JPanel panelInstance = null;
    private JTextField textFieldInstanceTag = null;
    /**
     * Records whether setRow has added the Details tab. It starts false even though initialize
     * inserts that tab, so the first instance or entity row adds it again. JTabbedPane then moves
     * the existing tab to the end instead of listing it twice.
     */
    private boolean detailsActive = false;
    /**
     * Starts true because initialize inserts the Errors tab. setRow removes that tab as its first
     * step, sets this to false, and re-adds the tab only for instance rows.
     */
    private boolean errorsVisible = true;

    private JLabel labelInstanceBaseGroup = null;
    private JLabel labelInstanceEntity = null;
    private JLabel labelInstanceTag = null;
    private JTextField textFieldInstanceBaseGroup = null;
    private JTextField textFieldInstanceEntity = null;

    private JCheckBox checkBoxEntityComposite = null;
    private JCheckBox checkBoxEntityInstantiable = null;
    private JCheckBox checkBoxEntityPredefined = null;
    private JCheckBox checkBoxEntityRoot = null;
    private JLabel labelEntityBaseGroup = null;
    private JLabel labelEntityClass = null;
    /**
     * Maximum length given to the description document and both tag documents when they are
     * created. setRow later passes real column lengths to setMaxLength. The description gets a new
     * length for every row. Each tag field gets one only when a row of its own table type is
     * shown, so a tag field keeps 255 until then.
     */
    private int defaultMaxDescriptionLength=255;
    private JLabel labelEntityExtends = null;
    private JLabel labelEntityTag = null;
    private JPanel panelEntity = null;
    private JTextField textFieldEntityBaseGroup = null;
    private JTextField textFieldEntityClass = null;
    private JTextField textFieldEntityExtends = null;
    private JTextField textFieldEntityTag = null;
    /**
     * Read by every callback of both listener classes. It must be true whenever setRow is not
     * loading a row; otherwise user typing would go unrecorded and flush would skip that change.
     */
    private boolean handleTextChangedEvent = true;
    /**
     * Dirty flag for the description. The description listener sets it; setRow clears it, and so
     * does a flush that completes. flush writes the description column only while this is true.
     */
    private boolean textAreaDescriptionHasChanged = false;
    /**
     * A single flag covers both tag fields. Each field has its own TextFieldTagChangeListener
     * instance, but both instances write this same field. flush writes whichever tag field matches
     * the row's table type.
     */
    private boolean textFieldTagHasChanged = false;

    /**
     * Error list shown on the Errors tab. setRow and refresh fill it only for instance rows, using
     * row.getErrorList(), or a single empty string when that list is null.
     */
    private JList listErrors = null;
    private JScrollPane scrollPaneErrors = null;

    /**
     * TableRowDetailsPanel constructor
     */
    public TableRowDetailsPane() {
        // initialize builds and wires every component here. Later calls such as setRow, flush,
        // isEditable and refresh reach those components through the fields, not the getters.
        super();
        initialize();
    }
    
    
    /**
     * Each connEtoC method undoes the click on one checkbox. Catching Throwable keeps a failure
     * from escaping the action listener; the failure goes to handleException, which only prints
     * it.
     */
    private void connEtoC1(java.awt.event.ActionEvent arg1) {
        
        try {
            this.undoActionPerformed(getJCheckBoxVersioned());

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    
    
    /**
     * Same pattern for the Released box. getJCheckBoxReleased hides that box, but setRow still
     * keeps its selection in step with the row.
     */
    private void connEtoC2(java.awt.event.ActionEvent arg1) {
        
        try {
            this.undoActionPerformed(getJCheckBoxReleased());

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    
    
    
    /**
     * This method and the three after it do the same for the boxes on the entity card of the
     * Details tab. setRow fills those boxes from entity columns 9, 10, 4 and 5: Root,
     * Instantiable, Composite and Predefined, in the order these methods appear.
     */
    private void connEtoC3(java.awt.event.ActionEvent arg1) {
        
        try {
            this.undoActionPerformed(getJCheckBoxEntityRoot());

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }


    private void connEtoC4(java.awt.event.ActionEvent arg1) {
        
        try {
            this.undoActionPerformed(getJCheckBoxEntityInstantiable());

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    
    
    private void connEtoC5(java.awt.event.ActionEvent arg1) {
        
        try {
            this.undoActionPerformed(getJCheckBoxEntityComposite());

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    
    
    private void connEtoC6(java.awt.event.ActionEvent arg1) {
        
        try {
            this.undoActionPerformed(getJCheckBoxEntityPredefined());

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    

    /**
     * writes the contents of the pane into the contents of the
     * currently selected record
     */
    public void flush() throws RepositoryException {

        // get the changed data
        String description = textAreaDescription.getText();

        // set data into table row
        if (row != null) {
            // The table type decides which columns receive the edits. They are the same columns
            // setRow reads, so a row that is shown and flushed without edits writes nothing,
            // because both flags are still false.
            Table table = row.getTable();

            // groups table
            if (table instanceof GroupsTable) {
                // Groups rows have no tag field on screen (setRow removes the Details tab), so
                // only the description in column 10 is written.
                if (textAreaDescriptionHasChanged)
                    row.setValueAt(10, description);
            }

            // instances table
            if (table instanceof InstancesTable) {
                // Instance rows keep the description in column 4 and the tag in column 2. The tag
                // flag is set only by user edits. So when setRow displays the entity's tag for an
                // instance with an empty tag, that tag is not copied into column 2 unless the user
                // changes it.
                if (textAreaDescriptionHasChanged)
                    row.setValueAt(4, description);
                
                if (textFieldTagHasChanged)
                    row.setValueAt(
                        2,
                        this.getJTextFieldInstanceTag().getText());
            }

            // entities table
            if (table instanceof EntitiesTable) {
                // Entity rows keep the description in column 8 and the tag in column 7.
                if (textAreaDescriptionHasChanged)
                    row.setValueAt(8, description);
                if (textFieldTagHasChanged)
                    row.setValueAt(
                        7,
                        this.getJTextFieldEntityTag().getText());
            }

            // row.flush and the repository commit run only when something was edited. The flags
            // are reset only after both calls return. If either throws, the exception propagates
            // with the flags still set, so a later flush repeats the same writes.
            if (textAreaDescriptionHasChanged || textFieldTagHasChanged) {
                // save changes to repository
                row.flush();
                row.getTable().getRepository().commit();
                
                textAreaDescriptionHasChanged=false;
                textFieldTagHasChanged=false;
            }
        }
    }
    /**
     * return the JCheckBoxEntityComposite property value.
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getJCheckBoxEntityComposite() {
        // Like every getter in this pane, this builds the component on the first call and returns
        // the same instance afterwards; initialize makes the first calls. If building throws,
        // handleException prints the error and the getter returns whatever was assigned so far.
        // That is null if the constructor itself failed, so the next call tries again.
        if (checkBoxEntityComposite == null) {
            try {
                checkBoxEntityComposite = new javax.swing.JCheckBox();
                checkBoxEntityComposite.setName("JCheckBoxEntityComposite");
                checkBoxEntityComposite.setText("Composite");
                checkBoxEntityComposite.setEnabled(true);
                checkBoxEntityComposite.setFocusPainted(false);
                checkBoxEntityComposite.setRequestFocusEnabled(false);
                // The English caption set above remains only if this lookup throws, because the
                // catch then skips the localized setText. The other captioned components in this
                // pane follow the same order.
                checkBoxEntityComposite.setText(
                    WorkbenchLanguage.getText(SECTION,COMPOSITE_LABEL_TEXT));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return checkBoxEntityComposite;
    }
    /**
     * return the JCheckBoxEntityInstantiable property value.
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getJCheckBoxEntityInstantiable() {
        if (checkBoxEntityInstantiable == null) {
            try {
                // Focus painting and focus requests are switched off as for the other boxes. A
                // click still toggles the box, and EventHandler then reverts the toggle.
                checkBoxEntityInstantiable = new javax.swing.JCheckBox();
                checkBoxEntityInstantiable.setName(
                    "JCheckBoxEntityInstantiable");
                checkBoxEntityInstantiable.setText("Instantiable");
                checkBoxEntityInstantiable.setEnabled(true);
                checkBoxEntityInstantiable.setFocusPainted(false);
                checkBoxEntityInstantiable.setRequestFocusEnabled(false);
                checkBoxEntityInstantiable.setText(
                    WorkbenchLanguage.getText(SECTION,INSTANTIABLE_LABEL_TEXT));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return checkBoxEntityInstantiable;
    }
    /**
     * return the JCheckBoxEntityPredefined property value.
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getJCheckBoxEntityPredefined() {
        if (checkBoxEntityPredefined == null) {
            try {
                // Predefined is placed on the entity card at row 5, column 2, beside Composite.
                checkBoxEntityPredefined = new javax.swing.JCheckBox();
                checkBoxEntityPredefined.setName("JCheckBoxEntityPredefined");
                checkBoxEntityPredefined.setText("Predefined");
                checkBoxEntityPredefined.setEnabled(true);
                checkBoxEntityPredefined.setFocusPainted(false);
                checkBoxEntityPredefined.setRequestFocusEnabled(false);
                checkBoxEntityPredefined.setText(
                    WorkbenchLanguage.getText(SECTION,PREDEFINED_LABEL_TEXT));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return checkBoxEntityPredefined;
    }
    /**
     * return the JCheckBoxEntityRoot property value.
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getJCheckBoxEntityRoot() {
        if (checkBoxEntityRoot == null) {
            try {
                // Root is the first box added to row 4 of the entity card. The placement of
                // Instantiable depends on it being added before Instantiable.
                checkBoxEntityRoot = new javax.swing.JCheckBox();
                checkBoxEntityRoot.setName("JCheckBoxEntityRoot");
                checkBoxEntityRoot.setText("Root");
                checkBoxEntityRoot.setEnabled(true);
                checkBoxEntityRoot.setFocusPainted(false);
                checkBoxEntityRoot.setRequestFocusEnabled(false);
                checkBoxEntityRoot.setText(
                    WorkbenchLanguage.getText(SECTION,ROOT_LABEL_TEXT));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return checkBoxEntityRoot;
    }
    /**
     * return the JCheckBoxReleased property value.
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getJCheckBoxReleased() {
        if (checkBoxReleased == null) {
            try {
                checkBoxReleased = new javax.swing.JCheckBox();
                checkBoxReleased.setName("JCheckBoxReleased");
                checkBoxReleased.setText("Released");
                // The same 83 by 25 size is given as minimum, preferred and maximum. GridBagLayout
                // sizes a component by its preferred and minimum sizes, so this box keeps that
                // size however the panel is resized.
                checkBoxReleased.setMaximumSize(
                    new java.awt.Dimension(83, 25));
                checkBoxReleased.setFocusPainted(false);
                checkBoxReleased.setPreferredSize(
                    new java.awt.Dimension(83, 25));
                checkBoxReleased.setMinimumSize(
                    new java.awt.Dimension(83, 25));
                checkBoxReleased.setEnabled(true);
                checkBoxReleased.setRequestFocusEnabled(false);
                checkBoxReleased.setText(
                    WorkbenchLanguage.getText(SECTION,RELEASED_LABEL_TEXT));
                // The box stays hidden. setRow still sets its selection from the row's released
                // column, so the value is tracked even though it is not shown.
                checkBoxReleased.setVisible(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return checkBoxReleased;
    }
    /**
     * return the JCheckBoxVersioned property value.
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getJCheckBoxVersioned() {
        if (checkBoxVersioned == null) {
            try {
                // Versioned is shown on the Version tab. The same versioned value that setRow puts
                // into this box is passed as the read-only argument of setEditable.
                checkBoxVersioned = new javax.swing.JCheckBox();
                checkBoxVersioned.setName("JCheckBoxVersioned");
                checkBoxVersioned.setText("Versioned");
                checkBoxVersioned.setEnabled(true);
                checkBoxVersioned.setFocusPainted(false);
                checkBoxVersioned.setRequestFocusEnabled(false);
                checkBoxVersioned.setText(
                    WorkbenchLanguage.getText(SECTION,VERSIONED_LABEL_TEXT));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return checkBoxVersioned;
    }
    /**
     * return the JLabelEntityBaseGroup property value.
     * @return javax.swing.JLabel
     */
    private JLabel getJLabelEntityBaseGroup() {
        if (labelEntityBaseGroup == null) {
            try {
                // Each label getter only captions a field. The fields themselves are filled by
                // setRow.
                labelEntityBaseGroup = new javax.swing.JLabel();
                labelEntityBaseGroup.setName("JLabelEntityBaseGroup");
                labelEntityBaseGroup.setText("Base group:");
                labelEntityBaseGroup.setText(
                    WorkbenchLanguage.getText(
                        SECTION,
                        ENTITY_BASE_GROUP_LABEL_TEXT));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return labelEntityBaseGroup;
    }
    /**
     * return the JLabelEntityClass property value.
     * @return javax.swing.JLabel
     */
    private JLabel getJLabelEntityClass() {
        if (labelEntityClass == null) {
            try {
                labelEntityClass = new javax.swing.JLabel();
                labelEntityClass.setName("JLabelEntityClass");
                labelEntityClass.setText("Class:");
                labelEntityClass.setText(
                    WorkbenchLanguage.getText(SECTION,ENTITY_CLASS_LABEL_TEXT));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return labelEntityClass;
    }
    /**
     * return the JLabelEntityExtends property value.
     * @return javax.swing.JLabel
     */
    private JLabel getJLabelEntityExtends() {
        if (labelEntityExtends == null) {
            try {
                labelEntityExtends = new javax.swing.JLabel();
                labelEntityExtends.setName("JLabelEntityExtends");
                labelEntityExtends.setText("Extends:");
                labelEntityExtends.setText(
                    WorkbenchLanguage.getText(
                        SECTION,
                        ENTITY_EXTENDS_LABEL_TEXT));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return labelEntityExtends;
    }
    /**
     * return the JLabelEntityTag property value.
     * @return javax.swing.JLabel
     */
    private JLabel getJLabelEntityTag() {
        if (labelEntityTag == null) {
            try {
                labelEntityTag = new javax.swing.JLabel();
                labelEntityTag.setName("JLabelEntityTag");
                labelEntityTag.setText("Tag:");
                labelEntityTag.setText(
                    WorkbenchLanguage.getText(SECTION,ENTITY_TAG_LABEL_TEXT));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return labelEntityTag;
    }
    /**
     * return the JLabelInstanceBaseGroup property value.
     * @return javax.swing.JLabel
     */
    private JLabel getJLabelInstanceBaseGroup() {
        if (labelInstanceBaseGroup == null) {
            try {
                labelInstanceBaseGroup = new javax.swing.JLabel();
                labelInstanceBaseGroup.setName("JLabelInstanceBaseGroup");
                labelInstanceBaseGroup.setText("Base group:");
                labelInstanceBaseGroup.setText(
                    WorkbenchLanguage.getText(
                        SECTION,
                        INSTANCE_BASE_GROUP_LABEL_TEXT));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return labelInstanceBaseGroup;
    }
    /**
     * return the JLabelInstanceEntity property value.
     * @return javax.swing.JLabel
     */
    private JLabel getJLabelInstanceEntity() {
        if (labelInstanceEntity == null) {
            try {
                labelInstanceEntity = new javax.swing.JLabel();
                labelInstanceEntity.setName("JLabelInstanceEntity");
                labelInstanceEntity.setText("Entity:");
                labelInstanceEntity.setText(
                    WorkbenchLanguage.getText(
                        SECTION,
                        INSTANCE_ENTITY_LABEL_TEXT));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return labelInstanceEntity;
    }
    /**
     * return the JLabelInstanceTag property value.
     * @return javax.swing.JLabel
     */
    private JLabel getJLabelInstanceTag() {
        if (labelInstanceTag == null) {
            try {
                labelInstanceTag = new javax.swing.JLabel();
                labelInstanceTag.setName("JLabelInstanceTag");
                labelInstanceTag.setText("Tag:");
                labelInstanceTag.setText(
                    WorkbenchLanguage.getText(SECTION,INSTANCE_TAG_LABEL_TEXT));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return labelInstanceTag;
    }
    /**
     * return the JLabelOwner property value.
     * @return javax.swing.JLabel
     */
    private JLabel getJLabelOwner() {
        if (labelOwner == null) {
            try {
                labelOwner = new javax.swing.JLabel();
                labelOwner.setName("JLabelOwner");
                labelOwner.setText("Owner:");
                labelOwner.setText(
                    WorkbenchLanguage.getText(SECTION,OWNER_LABEL_TEXT));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return labelOwner;
    }
    /**
     * return the JLabelTimestamp property value.
     * @return javax.swing.JLabel
     */
    private JLabel getJLabelTimestamp() {
        if (labelTimestamp == null) {
            try {
                labelTimestamp = new javax.swing.JLabel();
                labelTimestamp.setName("JLabelTimestamp");
                labelTimestamp.setText("Timestamp:");
                labelTimestamp.setText(
                    WorkbenchLanguage.getText(SECTION,TIMESTAMP_LABEL_TEXT));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return labelTimestamp;
    }
    /**
     * return the JLabelVersion property value.
     * @return javax.swing.JLabel
     */
    private JLabel getJLabelVersion() {
        if (labelVersion == null) {
            try {
                labelVersion = new javax.swing.JLabel();
                labelVersion.setName("JLabelVersion");
                labelVersion.setText("Version:");
                labelVersion.setText(
                    WorkbenchLanguage.getText(SECTION,VERSION_LABEL_TEXT));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return labelVersion;
    }
    /**
     * return the JListErrors property value.
     * @return javax.swing.JList
     */
    private JList getJListErrors() {
        if (listErrors == null) {
            try {
                // The list is shown inside the errors scroll pane, which getJScrollPaneErrors sets
                // up with this list as its viewport view.
                listErrors = new javax.swing.JList();
                listErrors.setName("JListErrors");
                listErrors.setBounds(0, 0, 160, 120);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return listErrors;
    }
    /**
     * return the JPanelDetails property value.
     * @return javax.swing.JPanel
     */
    private JPanel getJPanelDetails() {
        if (panelDetails == null) {
            try {
                panelDetails = new javax.swing.JPanel();
                panelDetails.setName("JPanelDetails");
                // A CardLayout holds the instance panel and the entity panel, each added under its
                // component name. setRow switches cards with show(panelDetails, panel.getName()),
                // so those names must stay unique and unchanged.
                panelDetails.setLayout(new CardLayout());
                // Calling getJPanelDetails here does not recurse, because panelDetails is already
                // assigned and the getter simply returns it. The other getters that call
                // themselves work the same way.
                getJPanelDetails().add(
                    getJPanelInstance(),
                    getJPanelInstance().getName());
                getJPanelDetails().add(
                    getJPanelEntity(),
                    getJPanelEntity().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return panelDetails;
    }
    /**
     * return the JPanelEntity property value.
     * @return javax.swing.JPanel
     */
    private JPanel getJPanelEntity() {
        if (panelEntity == null) {
            try {
                panelEntity = new javax.swing.JPanel();
                panelEntity.setName("JPanelEntity");
                panelEntity.setLayout(new java.awt.GridBagLayout());

                java.awt.GridBagConstraints constraintsJLabelEntityTag =
                    new java.awt.GridBagConstraints();
                constraintsJLabelEntityTag.gridx = 0;
                // With gridx fixed and gridy RELATIVE, GridBagLayout places the component in the
                // first free row of its column. So both the tag label (column 0) and the tag field
                // (columns 1 to 2) land in row 0, above the rows 1 to 5 that are numbered
                // explicitly.
                constraintsJLabelEntityTag.gridy = GridBagConstraints.RELATIVE;
                constraintsJLabelEntityTag.anchor =
                    java.awt.GridBagConstraints.EAST;
                constraintsJLabelEntityTag.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelEntity().add(getJLabelEntityTag(), constraintsJLabelEntityTag);

                java.awt.GridBagConstraints constraintsJTextFieldEntityTag =
                    new java.awt.GridBagConstraints();
                constraintsJTextFieldEntityTag.gridx = 1;
                constraintsJTextFieldEntityTag.gridy = GridBagConstraints.RELATIVE;
                // The text fields span columns 1 and 2 so that rows 4 and 5, each holding two
                // checkboxes side by side, fit under them in the same grid.
                constraintsJTextFieldEntityTag.gridwidth = 2;
                constraintsJTextFieldEntityTag.fill =
                    java.awt.GridBagConstraints.HORIZONTAL;
                // weightx 1.0 gives all spare width to the text fields. The labels keep their
                // preferred width and are anchored EAST against the fields.
                constraintsJTextFieldEntityTag.weightx = 1.0;
                constraintsJTextFieldEntityTag.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelEntity().add(getJTextFieldEntityTag(), constraintsJTextFieldEntityTag);

                java.awt.GridBagConstraints constraintsJLabelEntityBaseGroup =
                    new java.awt.GridBagConstraints();
                constraintsJLabelEntityBaseGroup.gridx = 0;
                constraintsJLabelEntityBaseGroup.gridy = 1;
                constraintsJLabelEntityBaseGroup.anchor =
                    java.awt.GridBagConstraints.EAST;
                constraintsJLabelEntityBaseGroup.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelEntity().add(getJLabelEntityBaseGroup(), constraintsJLabelEntityBaseGroup);

                java.awt.GridBagConstraints constraintsJTextFieldEntityBaseGroup =
                    new java.awt.GridBagConstraints();
                constraintsJTextFieldEntityBaseGroup.gridx = 1;
                constraintsJTextFieldEntityBaseGroup.gridy = 1;
                constraintsJTextFieldEntityBaseGroup.gridwidth = 2;
                constraintsJTextFieldEntityBaseGroup.fill =
                    java.awt.GridBagConstraints.HORIZONTAL;
                constraintsJTextFieldEntityBaseGroup.weightx = 1.0;
                constraintsJTextFieldEntityBaseGroup.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelEntity().add(getJTextFieldEntityBaseGroup(), constraintsJTextFieldEntityBaseGroup);

                java.awt.GridBagConstraints constraintsJLabelEntityExtends =
                    new java.awt.GridBagConstraints();
                constraintsJLabelEntityExtends.gridx = 0;
                constraintsJLabelEntityExtends.gridy = 2;
                constraintsJLabelEntityExtends.anchor =
                    java.awt.GridBagConstraints.EAST;
                constraintsJLabelEntityExtends.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelEntity().add(getJLabelEntityExtends(), constraintsJLabelEntityExtends);

                java.awt.GridBagConstraints constraintsJTextFieldEntityExtends =
                    new java.awt.GridBagConstraints();
                constraintsJTextFieldEntityExtends.gridx = 1;
                constraintsJTextFieldEntityExtends.gridy = 2;
                constraintsJTextFieldEntityExtends.gridwidth = 2;
                constraintsJTextFieldEntityExtends.fill =
                    java.awt.GridBagConstraints.HORIZONTAL;
                constraintsJTextFieldEntityExtends.weightx = 1.0;
                constraintsJTextFieldEntityExtends.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelEntity().add(getJTextFieldEntityExtends(), constraintsJTextFieldEntityExtends);

                java.awt.GridBagConstraints constraintsJLabelEntityClass =
                    new java.awt.GridBagConstraints();
                constraintsJLabelEntityClass.gridx = 0;
                constraintsJLabelEntityClass.gridy = 3;
                constraintsJLabelEntityClass.anchor =
                    java.awt.GridBagConstraints.EAST;
                constraintsJLabelEntityClass.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelEntity().add(getJLabelEntityClass(), constraintsJLabelEntityClass);

                java.awt.GridBagConstraints constraintsJTextFieldEntityClass =
                    new java.awt.GridBagConstraints();
                constraintsJTextFieldEntityClass.gridx = 1;
                constraintsJTextFieldEntityClass.gridy = 3;
                constraintsJTextFieldEntityClass.gridwidth = 2;
                constraintsJTextFieldEntityClass.fill =
                    java.awt.GridBagConstraints.HORIZONTAL;
                constraintsJTextFieldEntityClass.weightx = 1.0;
                constraintsJTextFieldEntityClass.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelEntity().add(getJTextFieldEntityClass(), constraintsJTextFieldEntityClass);

                java.awt.GridBagConstraints constraintsJCheckBoxEntityRoot =
                    new java.awt.GridBagConstraints();
                constraintsJCheckBoxEntityRoot.gridx = 1;
                constraintsJCheckBoxEntityRoot.gridy = 4;
                constraintsJCheckBoxEntityRoot.anchor =
                    java.awt.GridBagConstraints.WEST;
                constraintsJCheckBoxEntityRoot.insets =
                    new java.awt.Insets(0, 0, 0, 4);
                getJPanelEntity().add(getJCheckBoxEntityRoot(), constraintsJCheckBoxEntityRoot);

                java.awt.GridBagConstraints
                    constraintsJCheckBoxEntityInstantiable =
                    new java.awt.GridBagConstraints();
                // gridx RELATIVE with a fixed row places this box just after the last component
                // already in row 4. That component is Root in column 1, so Instantiable goes into
                // column 2, which lines up with Predefined's explicit column 2 in row 5.
                constraintsJCheckBoxEntityInstantiable.gridx = GridBagConstraints.RELATIVE;
                constraintsJCheckBoxEntityInstantiable.gridy = 4;
                constraintsJCheckBoxEntityInstantiable.anchor =
                    java.awt.GridBagConstraints.WEST;
                constraintsJCheckBoxEntityInstantiable.insets =
                    new java.awt.Insets(0, 0, 0, 4);
                getJPanelEntity().add(getJCheckBoxEntityInstantiable(), constraintsJCheckBoxEntityInstantiable);

                java.awt.GridBagConstraints constraintsJCheckBoxEntityComposite =
                    new java.awt.GridBagConstraints();
                constraintsJCheckBoxEntityComposite.gridx = 1;
                constraintsJCheckBoxEntityComposite.gridy = 5;
                constraintsJCheckBoxEntityComposite.anchor =
                    java.awt.GridBagConstraints.WEST;
                constraintsJCheckBoxEntityComposite.insets =
                    new java.awt.Insets(0, 0, 0, 4);
                getJPanelEntity().add(getJCheckBoxEntityComposite(), constraintsJCheckBoxEntityComposite);

                java.awt.GridBagConstraints constraintsJCheckBoxEntityPredefined =
                    new java.awt.GridBagConstraints();
                constraintsJCheckBoxEntityPredefined.gridx = 2;
                constraintsJCheckBoxEntityPredefined.gridy = 5;
                constraintsJCheckBoxEntityPredefined.anchor =
                    java.awt.GridBagConstraints.WEST;
                constraintsJCheckBoxEntityPredefined.insets =
                    new java.awt.Insets(0, 0, 0, 4);
                getJPanelEntity().add(getJCheckBoxEntityPredefined(), constraintsJCheckBoxEntityPredefined);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return panelEntity;
    }
    /**
     * return the JPanelInstance property value.
     * @return javax.swing.JPanel
     */
    private JPanel getJPanelInstance() {
        if (panelInstance == null) {
            try {
                panelInstance = new javax.swing.JPanel();
                panelInstance.setName("JPanelInstance");
                panelInstance.setLayout(new java.awt.GridBagLayout());

                java.awt.GridBagConstraints constraintsJLabelInstanceTag =
                    new java.awt.GridBagConstraints();
                constraintsJLabelInstanceTag.gridx = 0;
                // The same first-free-row rule puts the instance tag label and tag field into row
                // 0 of columns 0 and 1. The base-group and entity rows are numbered explicitly as
                // 1 and 2. Here each field uses a single column, because this panel has no
                // checkbox rows.
                constraintsJLabelInstanceTag.gridy = GridBagConstraints.RELATIVE;
                constraintsJLabelInstanceTag.anchor =
                    java.awt.GridBagConstraints.EAST;
                constraintsJLabelInstanceTag.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelInstance().add(getJLabelInstanceTag(), constraintsJLabelInstanceTag);

                java.awt.GridBagConstraints constraintsJTextFieldInstanceTag =
                    new java.awt.GridBagConstraints();
                constraintsJTextFieldInstanceTag.gridx = 1;
                constraintsJTextFieldInstanceTag.gridy = GridBagConstraints.RELATIVE;
                constraintsJTextFieldInstanceTag.fill =
                    java.awt.GridBagConstraints.HORIZONTAL;
                constraintsJTextFieldInstanceTag.weightx = 1.0;
                constraintsJTextFieldInstanceTag.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelInstance().add(getJTextFieldInstanceTag(), constraintsJTextFieldInstanceTag);

                java.awt.GridBagConstraints constraintsJLabelInstanceBaseGroup =
                    new java.awt.GridBagConstraints();
                constraintsJLabelInstanceBaseGroup.gridx = 0;
                constraintsJLabelInstanceBaseGroup.gridy = 1;
                constraintsJLabelInstanceBaseGroup.anchor =
                    java.awt.GridBagConstraints.EAST;
                constraintsJLabelInstanceBaseGroup.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelInstance().add(getJLabelInstanceBaseGroup(), constraintsJLabelInstanceBaseGroup);

                java.awt.GridBagConstraints constraintsJTextFieldInstanceBaseGroup =
                    new java.awt.GridBagConstraints();
                constraintsJTextFieldInstanceBaseGroup.gridx = 1;
                constraintsJTextFieldInstanceBaseGroup.gridy = 1;
                constraintsJTextFieldInstanceBaseGroup.fill =
                    java.awt.GridBagConstraints.HORIZONTAL;
                constraintsJTextFieldInstanceBaseGroup.weightx = 1.0;
                constraintsJTextFieldInstanceBaseGroup.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelInstance().add(getJTextFieldInstanceBaseGroup(), constraintsJTextFieldInstanceBaseGroup);

                java.awt.GridBagConstraints constraintsJLabelInstanceEntity =
                    new java.awt.GridBagConstraints();
                constraintsJLabelInstanceEntity.gridx = 0;
                constraintsJLabelInstanceEntity.gridy = 2;
                constraintsJLabelInstanceEntity.anchor =
                    java.awt.GridBagConstraints.EAST;
                constraintsJLabelInstanceEntity.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelInstance().add(getJLabelInstanceEntity(), constraintsJLabelInstanceEntity);

                java.awt.GridBagConstraints constraintsJTextFieldInstanceEntity =
                    new java.awt.GridBagConstraints();
                constraintsJTextFieldInstanceEntity.gridx = 1;
                constraintsJTextFieldInstanceEntity.gridy = 2;
                constraintsJTextFieldInstanceEntity.fill =
                    java.awt.GridBagConstraints.HORIZONTAL;
                constraintsJTextFieldInstanceEntity.weightx = 1.0;
                constraintsJTextFieldInstanceEntity.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelInstance().add(getJTextFieldInstanceEntity(), constraintsJTextFieldInstanceEntity);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return panelInstance;
    }
    /**
     * return the JPanelVersion property value.
     * @return javax.swing.JPanel
     */
    private JPanel getJPanelVersion() {
        if (panelVersion == null) {
            try {
                panelVersion = new javax.swing.JPanel();
                panelVersion.setName("JPanelVersion");
                // The panel is given a preferred and minimum size of 178 by 166 pixels.
                panelVersion.setPreferredSize(
                    new java.awt.Dimension(178, 166));
                panelVersion.setLayout(new java.awt.GridBagLayout());
                panelVersion.setMinimumSize(new java.awt.Dimension(178, 166));

                java.awt.GridBagConstraints constraintsJLabelVersion =
                    new java.awt.GridBagConstraints();
                constraintsJLabelVersion.gridx = 0;
                // The rows here come from the first-free-row rule. The Version label and field
                // fall into row 0. Timestamp falls into row 1, because row 0 of columns 0 and 1 is
                // already taken. Owner is placed at row 2 explicitly, even though it is added
                // after the checkboxes in rows 3 and 4.
                constraintsJLabelVersion.gridy =
                    GridBagConstraints.RELATIVE;
                constraintsJLabelVersion.anchor =
                    java.awt.GridBagConstraints.EAST;
                constraintsJLabelVersion.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelVersion().add(getJLabelVersion(), constraintsJLabelVersion);

                java.awt.GridBagConstraints constraintsJTextFieldVersion =
                    new java.awt.GridBagConstraints();
                constraintsJTextFieldVersion.gridx = 1;
                constraintsJTextFieldVersion.gridy =
                    GridBagConstraints.RELATIVE;
                constraintsJTextFieldVersion.fill =
                    java.awt.GridBagConstraints.HORIZONTAL;
                constraintsJTextFieldVersion.weightx = 1.0;
                constraintsJTextFieldVersion.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelVersion().add(getJTextFieldVersion(), constraintsJTextFieldVersion);

                java.awt.GridBagConstraints constraintsJLabelTimestamp =
                    new java.awt.GridBagConstraints();
                constraintsJLabelTimestamp.gridx = 0;
                constraintsJLabelTimestamp.gridy =
                    GridBagConstraints.RELATIVE;
                constraintsJLabelTimestamp.anchor =
                    java.awt.GridBagConstraints.EAST;
                // The Timestamp label uses a 20-pixel left inset, where the other labels on this
                // panel use 4.
                constraintsJLabelTimestamp.insets =
                    new java.awt.Insets(4, 20, 4, 4);
                getJPanelVersion().add(getJLabelTimestamp(), constraintsJLabelTimestamp);

                java.awt.GridBagConstraints constraintsJTextFieldTimestamp =
                    new java.awt.GridBagConstraints();
                constraintsJTextFieldTimestamp.gridx = 1;
                constraintsJTextFieldTimestamp.gridy =
                    GridBagConstraints.RELATIVE;
                constraintsJTextFieldTimestamp.fill =
                    java.awt.GridBagConstraints.HORIZONTAL;
                constraintsJTextFieldTimestamp.weightx = 1.0;
                constraintsJTextFieldTimestamp.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelVersion().add(getJTextFieldTimestamp(), constraintsJTextFieldTimestamp);

                java.awt.GridBagConstraints constraintsJCheckBoxVersioned =
                    new java.awt.GridBagConstraints();
                constraintsJCheckBoxVersioned.gridx = 1;
                constraintsJCheckBoxVersioned.gridy = 3;
                constraintsJCheckBoxVersioned.anchor =
                    java.awt.GridBagConstraints.WEST;
                constraintsJCheckBoxVersioned.insets =
                    new java.awt.Insets(0, 0, 0, 4);
                getJPanelVersion().add(getJCheckBoxVersioned(), constraintsJCheckBoxVersioned);

                java.awt.GridBagConstraints constraintsJCheckBoxReleased =
                    new java.awt.GridBagConstraints();
                constraintsJCheckBoxReleased.gridx = 1;
                constraintsJCheckBoxReleased.gridy = 4;
                constraintsJCheckBoxReleased.anchor =
                    java.awt.GridBagConstraints.WEST;
                constraintsJCheckBoxReleased.insets =
                    new java.awt.Insets(0, 0, 0, 4);
                getJPanelVersion().add(getJCheckBoxReleased(), constraintsJCheckBoxReleased);

                java.awt.GridBagConstraints constraintsJLabelOwner =
                    new java.awt.GridBagConstraints();
                constraintsJLabelOwner.gridx = 0;
                constraintsJLabelOwner.gridy = 2;
                constraintsJLabelOwner.anchor =
                    java.awt.GridBagConstraints.EAST;
                constraintsJLabelOwner.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelVersion().add(getJLabelOwner(), constraintsJLabelOwner);

                java.awt.GridBagConstraints constraintsJTextFieldOwner =
                    new java.awt.GridBagConstraints();
                constraintsJTextFieldOwner.gridx = 1;
                constraintsJTextFieldOwner.gridy = 2;
                constraintsJTextFieldOwner.fill =
                    java.awt.GridBagConstraints.HORIZONTAL;
                constraintsJTextFieldOwner.weightx = 1.0;
                constraintsJTextFieldOwner.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelVersion().add(getJTextFieldOwner(), constraintsJTextFieldOwner);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return panelVersion;
    }
    /**
     * return the JScrollPaneDescription property value.
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPaneDescription() {
        if (scrollPaneDescription == null) {
            try {
                scrollPaneDescription = new javax.swing.JScrollPane();
                scrollPaneDescription.setName("JScrollPaneDescription");
                // The description area scrolls inside this pane and fills tab 0.
                getJScrollPaneDescription().setViewportView(
                    getJTextAreaDescription());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return scrollPaneDescription;
    }
    /**
     * return the JScrollPaneErrors property value.
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPaneErrors() {
        if (scrollPaneErrors == null) {
            try {
                scrollPaneErrors = new javax.swing.JScrollPane();
                scrollPaneErrors.setName("JScrollPaneErrors");
                getJScrollPaneErrors().setViewportView(getJListErrors());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return scrollPaneErrors;
    }
    /**
     * return the JTextAreaDescription property value.
     * @return javax.swing.JTextArea
     */
    public JTextArea getJTextAreaDescription() {
        if (textAreaDescription == null) {
            try {
                textAreaDescription = new javax.swing.JTextArea();
                textAreaDescription.setName("JTextAreaDescription");
                textAreaDescription.setDisabledTextColor(
                    java.awt.Color.black);
                textAreaDescription.setBounds(0, 0, 160, 120);
                // The description document is created with the default length, and its listener is
                // attached only here. setRow changes only this document's maximum length and text,
                // so the listener stays attached. If a caller gave the public text area a
                // different document, the listener would stay on the old one and description edits
                // would no longer be flagged.
                textAreaDescription.setDocument(new MaxLengthPlainDocument(defaultMaxDescriptionLength));
                textAreaDescription.getDocument().addDocumentListener(new TextAreaDescriptionChangeListener());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return textAreaDescription;
    }
    /**
     * return the JTextFieldEntityBaseGroup property value.
     * @return javax.swing.JTextField
     */
    private JTextField getJTextFieldEntityBaseGroup() {
        if (textFieldEntityBaseGroup == null) {
            try {
                textFieldEntityBaseGroup = new javax.swing.JTextField();
                textFieldEntityBaseGroup.setName("JTextFieldEntityBaseGroup");
                // The base-group, class and extends fields are display-only. setRow fills them,
                // and flush never reads them.
                textFieldEntityBaseGroup.setEditable(false);
                textFieldEntityBaseGroup.setEnabled(true);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return textFieldEntityBaseGroup;
    }
    /**
     * return the JTextFieldEntityClass property value.
     * @return javax.swing.JTextField
     */
    private JTextField getJTextFieldEntityClass() {
        if (textFieldEntityClass == null) {
            try {
                textFieldEntityClass = new javax.swing.JTextField();
                textFieldEntityClass.setName("JTextFieldEntityClass");
                textFieldEntityClass.setEditable(false);
                textFieldEntityClass.setEnabled(true);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return textFieldEntityClass;
    }
    /**
     * return the JTextFieldEntityExtends property value.
     * @return javax.swing.JTextField
     */
    private JTextField getJTextFieldEntityExtends() {
        if (textFieldEntityExtends == null) {
            try {
                textFieldEntityExtends = new javax.swing.JTextField();
                textFieldEntityExtends.setName("JTextFieldEntityExtends");
                textFieldEntityExtends.setEditable(false);
                textFieldEntityExtends.setEnabled(true);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return textFieldEntityExtends;
    }
    /**
     * return the JTextFieldEntityTag property value.
     * @return javax.swing.JTextField
     */
    private JTextField getJTextFieldEntityTag() {
        if (textFieldEntityTag == null) {
            try {
                textFieldEntityTag = new javax.swing.JTextField();
                textFieldEntityTag.setName("JTextFieldEntityTag");
                // Editable tag field for entity rows. Its listener sets textFieldTagHasChanged,
                // and setRow replaces the initial 255 with the length of entity column 7.
                textFieldEntityTag.setEditable(true);
                textFieldEntityTag.setEnabled(true);

                textFieldEntityTag.setDocument(new MaxLengthPlainDocument(defaultMaxDescriptionLength));
                textFieldEntityTag.getDocument().addDocumentListener(
                    new TextFieldTagChangeListener());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return textFieldEntityTag;
    }
    /**
     * return the JTextFieldInstanceBaseGroup property value.
     * @return javax.swing.JTextField
     */
    private JTextField getJTextFieldInstanceBaseGroup() {
        if (textFieldInstanceBaseGroup == null) {
            try {
                textFieldInstanceBaseGroup = new javax.swing.JTextField();
                textFieldInstanceBaseGroup.setName(
                    "JTextFieldInstanceBaseGroup");
                textFieldInstanceBaseGroup.setEditable(false);
                textFieldInstanceBaseGroup.setEnabled(true);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return textFieldInstanceBaseGroup;
    }
    /**
     * return the JTextFieldInstanceEntity property value.
     * @return javax.swing.JTextField
     */
    private JTextField getJTextFieldInstanceEntity() {
        if (textFieldInstanceEntity == null) {
            try {
                textFieldInstanceEntity = new javax.swing.JTextField();
                textFieldInstanceEntity.setName("JTextFieldInstanceEntity");
                textFieldInstanceEntity.setEditable(false);
                textFieldInstanceEntity.setEnabled(true);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return textFieldInstanceEntity;
    }
    /**
     * return the JTextFieldInstanceTag property value.
     * @return javax.swing.JTextField
     */
    private JTextField getJTextFieldInstanceTag() {
        if (textFieldInstanceTag == null) {
            try {
                textFieldInstanceTag = new javax.swing.JTextField();
                textFieldInstanceTag.setName("JTextFieldInstanceTag");
                // Editable tag field for instance rows. setRow replaces the initial 255 with the
                // length of instance column 2. It also decides, through setEditable, whether this
                // field may be edited for the current row.
                textFieldInstanceTag.setEditable(true);
                textFieldInstanceTag.setEnabled(true);
                textFieldInstanceTag.setDocument(new MaxLengthPlainDocument(defaultMaxDescriptionLength));
                textFieldInstanceTag.getDocument().addDocumentListener(
                    new TextFieldTagChangeListener());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return textFieldInstanceTag;
    }
    /**
     * return the JTextFieldOwner property value.
     * @return javax.swing.JTextField
     */
    private JTextField getJTextFieldOwner() {
        if (textFieldOwner == null) {
            try {
                textFieldOwner = new javax.swing.JTextField();
                textFieldOwner.setName("JTextFieldOwner");
                textFieldOwner.setDisabledTextColor(java.awt.Color.black);
                // The owner, timestamp and version fields are never editable. setRow writes into
                // them the values it derived from the row.
                textFieldOwner.setEditable(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return textFieldOwner;
    }
    /**
     * return the JTextFieldTimestamp property value.
     * @return javax.swing.JTextField
     */
    private JTextField getJTextFieldTimestamp() {
        if (textFieldTimestamp == null) {
            try {
                textFieldTimestamp = new javax.swing.JTextField();
                textFieldTimestamp.setName("JTextFieldTimestamp");
                textFieldTimestamp.setDisabledTextColor(java.awt.Color.black);
                textFieldTimestamp.setEditable(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return textFieldTimestamp;
    }
    /**
     * return the JTextFieldVersion property value.
     * @return javax.swing.JTextField
     */
    private JTextField getJTextFieldVersion() {
        if (textFieldVersion == null) {
            try {
                textFieldVersion = new javax.swing.JTextField();
                textFieldVersion.setName("JTextFieldVersion");
                textFieldVersion.setDisabledTextColor(java.awt.Color.black);
                textFieldVersion.setEditable(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return textFieldVersion;
    }
    /**
     * a helper method to get the nice owner name out of the USERS table
     * 
     * @param userId java.lang.String
     */
    protected String getOwnerName(String userId) {
        // Returned unchanged when the lookup fails.
        String ownerName = "";
        try {
            // Looks the id up as a primary key in the USERS table, reached through the current
            // row's repository, and takes column 1 of the found row. Any exception is swallowed
            // and the empty string is returned, including one caused by a null row or an id with
            // no match. The Owner field then shows nothing.
            ownerName =
                row
                    .getTable()
                    .getRepository()
                    .getTable("USERS")
                    .retrieveByPk(
                    new String[] { userId })
                    .getValueAt(
                    1);
        } catch (Exception e) {
            // suppress
        }
        return ownerName;
    }
    /**
     * Accessor for the row property
     * 
     * @return com.ibm.dse.tools.workbench.base.TableRow
     */
    public TableRow getRow() {
        return row;
    }
    
    /**
     * Sets the description dirty flag unless setRow has muted the listeners. Insert and remove
     * events come from typing and also from setText, so without the mute every row load would look
     * like an edit.
     */
    class TextAreaDescriptionChangeListener implements DocumentListener {
        public void changedUpdate(DocumentEvent arg0) {
            if (handleTextChangedEvent)
                textAreaDescriptionHasChanged = true;
        }
        public void insertUpdate(DocumentEvent arg0) {
            if (handleTextChangedEvent)
                textAreaDescriptionHasChanged = true;
        }
        public void removeUpdate(DocumentEvent arg0) {
            if (handleTextChangedEvent)
                textAreaDescriptionHasChanged = true;
        }
    }

    /**
     * Each of the two tag fields gets its own instance of this listener, and both instances set
     * the one shared textFieldTagHasChanged flag.
     */
    class TextFieldTagChangeListener implements DocumentListener {
        public void changedUpdate(DocumentEvent arg0) {
            if (handleTextChangedEvent)
                textFieldTagHasChanged = true;
        }
        public void insertUpdate(DocumentEvent arg0) {
            if (handleTextChangedEvent)
                textFieldTagHasChanged = true;
        }
        public void removeUpdate(DocumentEvent arg0) {
            if (handleTextChangedEvent)
                textFieldTagHasChanged = true;
        }
    }

    /**
     * handles all exceptions and writes them to System.out
     * 
     * @param exception java.lang.Throwable
     */
    private void handleException(java.lang.Throwable exception) {

        // Prints a marker line and the stack trace to System.out and then returns. Callers
        // continue as if nothing had failed, holding whatever partial result they had.
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }
    /**
     * Initializes connections
     * @exception java.lang.Exception The exception description.
     */
    private void initConnections() throws java.lang.Exception {
       // Registering the shared EventHandler on all six checkboxes is what makes them
       // display-only. Each getter here returns the box already built and placed on its panel.
       getJCheckBoxVersioned().addActionListener(eventHandler);
       getJCheckBoxReleased().addActionListener(eventHandler);
       getJCheckBoxEntityRoot().addActionListener(eventHandler);
       getJCheckBoxEntityInstantiable().addActionListener(eventHandler);
       getJCheckBoxEntityComposite().addActionListener(eventHandler);
       getJCheckBoxEntityPredefined().addActionListener(eventHandler);
    }
    /**
     * TableRowDetailsPanel initialization
     */
    private void initialize() {
        try {
            setName("TableRowDetailsPane");
            // The tab order set here is Description 0, Version 1, Details 2, Errors 3. setRow
            // later removes and appends the Details and Errors tabs, and its setSelectedIndex
            // values assume this order.
            setSize(519, 233);
            insertTab(
                "Description",
                null,
                getJScrollPaneDescription(),
                null,
                0);
            insertTab("Version", null, getJPanelVersion(), null, 1);
            insertTab("Details", null, getJPanelDetails(), null, 2);
            insertTab("Errors", null, getJScrollPaneErrors(), null, 3);
            // Wiring happens last, after every checkbox has been built and placed by the panel
            // getters.
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        // These calls run after the try block. They replace the English titles passed to insertTab
        // with localized ones, and the same keys title the tabs that setRow re-adds.
        setTitleAt(0, WorkbenchLanguage.getText(SECTION,DESCRIPTION_TAB_LABEL));
        setTitleAt(1, WorkbenchLanguage.getText(SECTION,VERSION_TAB_LABEL));
        setTitleAt(2, WorkbenchLanguage.getText(SECTION,DETAILS_TAB_LABEL));
        setTitleAt(3, WorkbenchLanguage.getText(SECTION,ERRORS_TAB_LABEL));
    }

    /**
     * tells whether the description is editable
     * 
     * @return boolean
     */
    public boolean isEditable() {
        // Reports only the description area. After setEditable(readOnly, tagEditable), the
        // instance tag field can differ from it.
        return textAreaDescription.isEditable();
    }
    /**
     * reloads the error list of an instance row
     */
    public void refresh() {
        // Only instance rows have an error list. For any other row, or no row, nothing changes and
        // the list keeps its previous data.
        if (row != null && row.getTable() instanceof InstancesTable) {
            if (row.getErrorList() != null) {
                listErrors.setListData(row.getErrorList());
            } else {
                // When getErrorList returns null, a single empty string is shown instead of an
                // empty array.
                listErrors.setListData(new String[] { "" });
            }
            // Revalidation lets the scroll pane lay out again for the new list length.
            scrollPaneErrors.revalidate();
        }
    }
    /**
     * set the field editable or not
     */
    public void setEditable(boolean readOnly) {
        // true makes the description and both tag fields read-only; false makes all three
        // editable.
        textAreaDescription.setEditable(!readOnly);
        textFieldInstanceTag.setEditable(!readOnly);
        textFieldEntityTag.setEditable(!readOnly);
    }
    /**
     * set the tag field editable or not
     */
    public void setEditable(boolean readOnly,boolean tagEditable) {
        // The instance tag is editable only when readOnly is false and tagEditable is true; the
        // entity tag ignores tagEditable. Example: an unversioned instance row whose entity has
        // something other than "Y" in column 11 arrives here as setEditable(false, false). The
        // description is then editable but the instance tag is not.
        textAreaDescription.setEditable(!readOnly);
        textFieldInstanceTag.setEditable(!readOnly && tagEditable);
        textFieldEntityTag.setEditable(!readOnly);
    }
    /**
     * sets the row for the desription and displays it
     * 
     * @param newRow com.ibm.dse.tools.workbench.base.TableRow
     */
    public void setRow(TableRow newRow) {
        // While this flag is false the document listeners ignore changes, so filling the fields
        // from the new row does not mark the description or tag as edited. It is set back to true
        // once loading ends, including when loading fails.
        this.handleTextChangedEvent=false;

        // Both dirty flags are cleared before the new row loads. Any unsaved edits to the previous
        // row are dropped unless the caller ran flush first.
        this.textAreaDescriptionHasChanged=false;
        this.textFieldTagHasChanged=false;

        // The Errors tab is removed up front for every row. Near the end it is re-added only for
        // instance rows, which keeps it the last tab.
        remove(scrollPaneErrors);
        errorsVisible = false;

        row = newRow;
        // These defaults remain for a null row, so the shared fields are emptied and both version
        // checkboxes are cleared.
        String description = "";
        int descriptionLength = 0;
        String version = "";
        String timestamp = "";
        String owner = "";
        boolean versioned = false;
        boolean released = false;
        // Stays true except for instance rows whose entity does not hold "Y" in column 11. It is
        // passed to setEditable as tagEditable.
        boolean entityTagEditable=true;

        try {
            if (row != null) {
                Table table = row.getTable();
                // Re-enabled for any row, since a previous null row will have disabled it.
                textAreaDescription.setEnabled(true);

                // groups table
                if (table instanceof GroupsTable) {
                    // Groups rows have no details card, so the Details tab is removed. With Errors
                    // also gone, only Description and Version remain, which is why index 1 is
                    // selected at the end of this branch.
                    remove(panelDetails);
                    detailsActive = false;

                    description =
                        row.getValueAt(10);
                    // The description's maximum length comes from the same column the description
                    // is read from, here column 10.
                    descriptionLength = row.getTable().getColumnLengths()[10];

                    version =
                        row.getValueAt(2);
                    timestamp =                             row.getValueAt(7);
                    // For groups rows, the versioned state comes from isVersioned. A failure is
                    // printed to System.err and treated as not versioned, which leaves the
                    // description editable.
                    try {
                        versioned = row.isVersioned();
                    } catch (Exception ex) {
                        ex.printStackTrace(System.err);
                        versioned = false;
                    }
                    // Released counts as true only for the exact string "Y". The owner id in
                    // column 8 is then turned into a name through the USERS table.
                    released = row.getValueAt(5).equals("Y");
                    owner =
                        getOwnerName(
                        row.getValueAt(8));

                    // Selects Version, the second of the two remaining tabs.
                    setSelectedIndex(1);
                }

                // instances table
                if (table instanceof InstancesTable) {
                    // Instance rows read the description from column 4, and its length limit from
                    // the same column.
                    description =
                        row.getValueAt(4);
                                            descriptionLength = row.getTable().getColumnLengths()[4];

                    version =
                        row.getValueAt(5);
                    timestamp = row.getValueAt(11);
                    // Unlike groups rows, instance and entity rows read versioned from a "Y" flag
                    // column; for instances that is column 12, and released is column 10.
                    versioned =
                        row.getValueAt(12).equals("Y");
                    released =
                        row.getValueAt(10).equals("Y");
                    owner =
                        getOwnerName(
                        row.getValueAt(9));

                    // The instance's entity supplies the fallback tag (column 7) and the flag in
                    // column 11 that controls whether the instance tag may be edited.
                    TableRow entity =                 ((InstancesTable) table).getEntity(row);
                    String tag = row.getValueAt(2);
                    // an instance without its own tag shows the entity's tag
                    if (tag == null
                        || tag.equals(""))
                        tag =                                 entity.getValueAt(7);
                    // Any value other than "Y" in the entity's column 11 locks the instance tag
                    // field, even for an unversioned row.
                    if (!entity.getValueAt(11).equals("Y"))
                        entityTagEditable = false;
                    
                    ((MaxLengthPlainDocument)textFieldInstanceTag.getDocument()).setMaxLength(
                        row.getTable().getColumnLengths()[2]);
                    // The new row's length for column 2 is set just before this call, so the text
                    // goes into a document that already holds the current row's limit.
                    textFieldInstanceTag.setText(tag);
                    // The instance's column 14 is shown as its base group.
                    textFieldInstanceBaseGroup.setText(
                        row.getValueAt(
                            14));

                    // The entity is looked up again to show its column 1. A WorkbenchException
                    // here only blanks this field instead of stopping the rest of the load.
                    try {
                        textFieldInstanceEntity.setText(
                            ((InstancesTable) table)
                                .getEntity(row)
                                .getValueAt(
                                1));
                    } catch (WorkbenchException ex) {
                        textFieldInstanceEntity.setText("");
                    }

                    // Re-adds the Details tab, for example after a groups row removed it. add
                    // appends it under its localized title, and because Errors was removed earlier
                    // it ends up at index 2.
                    if (!detailsActive) {
                        add(
                            WorkbenchLanguage.getText(SECTION,DETAILS_TAB_LABEL),
                            panelDetails);
                        detailsActive = true;
                    }
                    ((CardLayout) panelDetails.getLayout()).show(
                        panelDetails,
                        panelInstance.getName());

                    // The error list is loaded on every instance row, so it never shows errors
                    // left over from a previous row.
                    if (row.getErrorList() != null) {
                        listErrors.setListData(row.getErrorList());
                    } else {
                        listErrors.setListData(new String[] { "" });
                    }

                    // Index 2 is Details here: Description 0, Version 1, Details 2. Errors is
                    // appended only after this branch.
                    setSelectedIndex(2);
                }

                // entities table
                if (table instanceof EntitiesTable) {
                    // Entity rows read the description and its limit from column 8.
                    description =
                        row.getValueAt(8);
                                            descriptionLength = row.getTable().getColumnLengths()[8];

                    version =
                        row.getValueAt(2);
                    // Entity rows take the timestamp from column 17, versioned from 16, released
                    // from 15 and the owner id from 14.
                    timestamp = row.getValueAt(17);
                    versioned =
                        row.getValueAt(16).equals("Y");
                    released =
                        row.getValueAt(15).equals("Y");
                    owner =
                        getOwnerName(
                        row.getValueAt(14));

                    ((MaxLengthPlainDocument)textFieldEntityTag.getDocument()).setMaxLength(
                        row.getTable().getColumnLengths()[7]);
                    // The entity tag comes straight from column 7, after that column's length has
                    // been set as the limit.
                    textFieldEntityTag.setText(
                        row.getValueAt(
                            7));
                    textFieldEntityBaseGroup.setText(
                        row.getValueAt(
                            3));
                    try {
                        // Column 12 holds the key of the entity this one extends, and an empty
                        // value means it extends none. Otherwise the referenced entity is fetched
                        // from the same table and its column 1 is shown; any failure blanks the
                        // field.
                        if (!row.getValueAt(12).equals(""))
                            textFieldEntityExtends.setText(
                                ((EntitiesTable) table)
                                    .retrieveByPk(
                                    new String[] {
                                    row
                                        .getValueAt(12)})
                                    .getValueAt(
                                    1));
                        else
                            textFieldEntityExtends.setText("");
                    } catch (Exception ex) {
                        textFieldEntityExtends.setText("");
                    }
                    textFieldEntityClass.setText(
                        row.getValueAt(
                            6));
                    // setSelected does not fire an ActionEvent, so EventHandler does not revert
                    // selections that are set in code. Only user clicks are undone.
                    checkBoxEntityComposite.setSelected(
                        row.getValueAt(4).equals("Y"));
                    checkBoxEntityInstantiable.setSelected(
                        row.getValueAt(10).equals("Y"));
                    checkBoxEntityPredefined.setSelected(
                        row.getValueAt(5).equals("Y"));
                    checkBoxEntityRoot.setSelected(
                        row.getValueAt(9).equals("Y"));

                    if (!detailsActive) {
                        add(
                            WorkbenchLanguage.getText(SECTION,DETAILS_TAB_LABEL),
                            panelDetails);
                        detailsActive = true;
                    }
                    ((CardLayout) panelDetails.getLayout()).show(
                        panelDetails,
                        panelEntity.getName());

                    // As for instances, index 2 is the Details tab, now showing the entity card.
                    setSelectedIndex(2);
                                    }

                // Re-enables the pane in case a previous null row disabled it.
                this.setEnabled(true);
            } else {
                // With no row, the description area and the whole pane are disabled. The Details
                // tab is left as it was.
                textAreaDescription.setEnabled(false);
                this.setEnabled(false);
            }

            // show the errors tab
            if (row != null && row.getTable() instanceof InstancesTable) {
                // Only instance rows bring back the Errors tab. It is appended, so it always
                // follows Details.
                if (!errorsVisible) {
                    add(                     WorkbenchLanguage.getText(SECTION,ERRORS_TAB_LABEL),
                        scrollPaneErrors);
                    errorsVisible = true;
                }
            } else {
                // Non-instance rows and a null row end without the Errors tab.
                remove(scrollPaneErrors);
                errorsVisible = false;
            }
            
            ((MaxLengthPlainDocument)textAreaDescription.getDocument()).setMaxLength(descriptionLength);
            // The maximum length passed just above is the description column's length for the
            // row's table, or 0 for a null row. It is set before this text is loaded.
            textAreaDescription.setText(description);
            textFieldVersion.setText(version);
            textFieldTimestamp.setText(timestamp);
            textFieldOwner.setText(owner);

            // As with the entity boxes, these calls change the selection without triggering the
            // revert listener.
            checkBoxVersioned.setSelected(versioned);
            checkBoxReleased.setSelected(released);
            
            // versioned is passed as readOnly, so a versioned row is shown read-only: the
            // description and both tag fields are locked.
            this.setEditable(versioned,entityTagEditable);
            
            // The listeners are switched back on only after every setText call, both here and in
            // the catch below.
            this.handleTextChangedEvent=true;
        } catch (Exception e) {
            // A failure is printed, and the pane keeps whatever had been filled so far. If the
            // failure happens inside a table branch, the description, version, timestamp, owner
            // and checkbox values set after the branches keep the previous row's data.
            e.printStackTrace();
            this.handleTextChangedEvent=true;
        } 
    }

    /**
     * reverts the actions of the checkboxes
     */
    private void undoActionPerformed(JCheckBox box) {
        // Inverts the current selection. A checkbox click sends its ActionEvent after the
        // selection has already changed, so inverting restores the state from before the click.
        // Example: clicking an unchecked Root box selects it, and this sets it back to unselected.
        box.setSelected(!box.isSelected());
    }
    
    
    /**
     * The EventHandler
     */
    class EventHandler implements java.awt.event.ActionListener {
      /**
       * reverts clicks on the read-only checkboxes
       * @param newEvent java.awt.event.ActionEvent
       */
      public void actionPerformed(java.awt.event.ActionEvent newEvent) {

          // Compares the source by identity with each box. The getters return the existing
          // instances, so a click on any of the six boxes matches exactly one branch, and events
          // from any other source are ignored.
          if (newEvent.getSource() == getJCheckBoxVersioned())
              connEtoC1(newEvent);         
          if (newEvent.getSource() == getJCheckBoxReleased())
              connEtoC2(newEvent);
            if (newEvent.getSource() == getJCheckBoxEntityRoot())
                connEtoC3(newEvent);
            if (newEvent.getSource() == getJCheckBoxEntityInstantiable())
                connEtoC4(newEvent);
            if (newEvent.getSource() == getJCheckBoxEntityComposite())
                connEtoC5(newEvent);
            if (newEvent.getSource() == getJCheckBoxEntityPredefined())
                connEtoC6(newEvent);              
      }
    }
}
