/*
 * Swing dialog that creates or edits one group row and the single group-group row linking it to a
 * parent group in a repository workspace. Callers first call setWorkspace, which fetches the
 * groups and group-group tables, then pass the group through setTableRows or setGroup, then call
 * launch, which fills the form from the row and shows it. Accept, or Enter in the name field, runs
 * doAccept: it validates the name and the parent path, copies the form into the group row, writes
 * the row and then its link, commits the workspace and fires a state change before closing. Cancel
 * rolls the workspace back and resets the link state. The fields theGroupRow, theGroupGroupRow,
 * theGroupGroupRowCopy, hasParent, theRowIsNew and parentGrp carry state from setGroup and launch
 * through to doAccept.
 */
package com.ibm.dse.tools.workbench.wizards;

import com.ibm.dse.tools.workbench.base.AbstractTable;
import com.ibm.dse.tools.workbench.base.Condition;
import com.ibm.dse.tools.workbench.base.DefaultClause;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.DomainValidator;
import com.ibm.dse.tools.workbench.base.GroupsGroupsTable;
import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.RpPrimaryKeyException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.UsersTable;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.gui.GroupHierarchy;
import com.ibm.dse.tools.workbench.gui.JOptionPanel;
import com.ibm.dse.tools.workbench.gui.RequestFocus;
import com.ibm.dse.tools.workbench.gui.UserList;
import com.ibm.dse.tools.workbench.gui.WorkbenchGUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Relies on the inherited workspace and parameters fields and on fireStateChanged, centerWindow
 * and setTableRows from AbstractWizard; every widget is created lazily by its getter and then
 * cached in the matching ivj field.
 */
public class GroupsWizard extends AbstractWizard {

    private static final String COPYRIGHT =
            "Licensed Materials - Property of Acme Systems "
                    + "5648-D89 "
                    + "(C) Copyright Acme Systems 2000 All Rights Reserved. "
                    + "US Government Users Restricted Rights - Use, duplication or disclosure "
                    + "restricted by GSA ADP Schedule Contract with Acme Systems ";

    // Constants:

    /** The section for this wizard in the language properties file. */
    private static final String SECTION = "Group Wizard";
    /** The label for the Accept button (from language properties). */
    private static final String ACCEPT_BUTTON_TEXT = "acceptButtonText";
    /** The label for the Cancel button (from language properties). */
    private static final String CANCEL_BUTTON_TEXT = "cancelButtonText";
    /** The label for the new instance title (from the language properties). */
    private static final String NEW_TITLE = "newTitle";
    /** The label for the details title (from the language properties). */
    private static final String DETAILS_TITLE = "detailsTitle";
    /** The label for the released checkbox. */
    private static final String RELEASED_CHECKBOX_TEXT = "releasedCheckBoxText";
    /** The label for the versioned checkbox. */
    private static final String VERSIONED_CHECKBOX_TEXT = "versionedCheckBoxText";
    /** The text for the name label. */
    private static final String NAME_LABEL_TEXT = "nameLabelText";
    /** The text for the owner label. */
    private static final String OWNER_LABEL_TEXT = "ownerLabelText";
    /** The text for the parent label. */
    private static final String PARENT_LABEL_TEXT = "parentLabelText";
    /** The label for the site label. */
    private static final String SITE_LABEL_TEXT = "siteLabelText";
    /** The text for the comment label. */
    private static final String COMMENT_LABEL_TEXT = "commentLabelText";
    /** The text for the type label. */
    private static final String TYPE_LABEL_TEXT = "typeLabelText";
    /** The text for the parent not found error message. */
    private static final String PARENTNAMENOEXIST_ERROR_MESSAGE = "errorParentNameNoExist";
    private JButton ivjJButtonAccept = null;
    private JButton ivjJButtonCancel = null;
    /**
     * Its selection reflects column 6 of the group row as set by launch; connEtoC5 reverses every
     * click, so the user cannot change it.
     */
    private JCheckBox ivjJCheckBoxVersioned = null;
    private JPanel ivjJFrameContentPane = null;
    private JLabel ivjJLabelName = null;
    private JLabel ivjJLabelOwner = null;
    private JLabel ivjJLabelParent = null;
    private JLabel ivjJLabelSite = null;
    /** The title label. */
    private JLabel ivjJLabelTitle = null;
    private JPanel ivjJPanel1 = null;
    private JSeparator ivjJSeparator2 = null;
    private JTextField ivjJTextFieldName = null;
    /**
     * Disabled text field that shows column 2 of the group row; putGroupRow never reads it back.
     */
    private JTextField ivjJTextFieldVersion = null;
    /**
     * Disabled field that only shows the owner's name; the owner's code itself is stored in column
     * 8 of the group row.
     */
    private JTextField ivjJTextFieldOwner = null;
    /**
     * One handler instance serves the Accept, Cancel and "..." buttons, the versioned checkbox and
     * the key events of the comment area.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private JComboBox ivjJComboBoxSite = null;
    /**
     * The "..." button beside the parent field; connEtoC2 makes it open the group hierarchy
     * browser.
     */
    private JButton ivjJButtonBrowseTypes = null;
    /** The group row being edited. */
    protected DefaultTableRow theGroupRow = null;
    /** A copy of theGroupRow. */
    protected DefaultTableRow theGroupRowCopy = null;
    /** The parent group row the group had when the wizard was launched. */
    protected TableRow initalParentRow = null;
    /** The parent group row the group has after it was saved. */
    protected TableRow destinationParentRow = null;
    /** The groups table in the repository. */
    protected GroupsTable groupsTable = null;
    /**
     * Holds the parent group's path; doAccept trims it and looks it up against column 11 of the
     * groups table, and an empty value means a root group.
     */
    private JTextField ivjJTextFieldParentName = null;
    /** The where clause of the last lookup. */
    private DefaultClause where = null;
    /** The group-group table in the repository. */
    protected GroupsGroupsTable groupsGroupsTable = null;
    /** The group-group row linking the parent group and its child group. */
    protected DefaultTableRow theGroupGroupRow = null;
    /** The existing group-group row of the group, if any. */
    protected DefaultTableRow theGroupGroupRowCopy = null;
    /** To know if the table row is new */
    protected boolean theRowIsNew = true;
    /** The group site rows shown in the site combobox. */
    protected TableRow[] groupSites = null;
    /** New instance tag (if set to false, the wizard will show the details title). */
    protected boolean newInstance;
    /**
     * These keys name entries in SECTION of the language properties and are read through
     * WorkbenchLanguage.getText when doAccept or doBrowseGroups reports an error.
     */
    private static final String GROUPNAMENULL_ERROR_MESSAGE = "errorGroupNameNull";
    private static final String PARENT_ERROR_MESSAGE = "errorParent";
    private static final String GROUPNAMEEXIST_ERROR_MESSAGE = "errorGroupNameExist";
    private static final String ERROR_MESSAGE = "errorMessage";
    private static final String THEPARENTGROUPISAVERSION_ERROR_MESSAGE = "errorParentVersion";
    /**
     * Panel that holds the Accept and Cancel buttons, placed at fixed bounds inside JPanel1.
     */
    private JPanel ivjJPanel2 = null;
    private FlowLayout ivjJPanel2FlowLayout = null;
    /** Wizard window icon. */
    public static final String WIZARD = "Wizard16x16.gif";
    /** Group icon for the title. */
    public static final String GROUP_BIG = "Group30x30.gif";
    private static final String PARENTCYCLE_ERROR_MESSAGE = "errorParentCycle";
    /** Whether the group has a parent group */
    private boolean hasParent = true;

    /**
     * Label placed beside the comment area; its text comes from COMMENT_LABEL_TEXT.
     */
    private JLabel ivjJLabelName1 = null;

    /**
     * Scroll pane that wraps the comment text area; connEtoM1 revalidates it as the user types.
     */
    private JScrollPane ivjJScrollPane1 = null;

    /**
     * Comment text area whose content putGroupRow writes into column 10 of the group row.
     */
    private JTextArea ivjJTextPaneComment = null;

    /** The parent path shown when the wizard was launched. */
    private String parentGrp = null;

    /**
     * Key for the message shown when the name holds one of the characters that doAccept forbids.
     */
    private static final String GROUPNAME_WRONGCHAR_ERROR_MESSAGE = "errorGroupNameWrongChar";

    /**
     * GroupsWizard constructor comment.
     */
    public GroupsWizard() {
        // initialize builds the whole component tree at once, so the later getter calls return the
        // cached widgets instead of creating new ones.
        super();
        initialize();
    }

    /**
     * Checks that no other group under the same parent has the given name.
     *
     * @return boolean
     * @param parentRow
     *            group's parent
     * @param name
     *            group's name
     **/
    protected boolean checkGroupName(TableRow parentRow, String name) {
        // Code (column 0) of the group being edited, so a name match on the group itself does not
        // count as a clash; it stays null when theGroupRowCopy is unset.
        String code = null;
        if (theGroupRowCopy != null) {
            code = theGroupRowCopy.getValueAt(0);
        }
        try {
            // check root group
            if (parentRow == null) {
                // Root case: asks getRootGroups for the root groups whose column 1, the name,
                // equals the given name.
                DefaultClause myWhere = new DefaultClause(groupsTable);
                myWhere.addCondition(
                        new Condition(
                                groupsTable, 1, "=", name
                        )
                );
                TableRow rootGroups[] = groupsTable.getRootGroups(myWhere, null);
                // A single match is accepted only when it is this same group; zero or several
                // matches return true. For example, editing group "G7" named "Sales" finds the row
                // with code "G7" and passes, while another group named "Sales" fails. A null code
                // makes the equals call throw, which the catch below turns into false.
                if (rootGroups.length == 1)
                    if (code.equals(rootGroups[0].getValueAt(0)))
                        return true;
                    else
                        return false;
                else
                    return true;
            }

            // check child groups
            TableRow[] childGroups = groupsTable.getChildGroups(parentRow);
            // Child case: fails on the first sibling with the same column 1 name but a different
            // column 0 code; no children, or no clash, returns true. String.equals makes the
            // comparison case-sensitive, so "sales" and "Sales" do not clash.
            if (childGroups.length > 0) {
                for (int i = 0; i < childGroups.length; i++) {
                    String tempName = childGroups[i].getValueAt(1);
                    String tempCode = childGroups[i].getValueAt(0);
                    if (tempName.equals(name) && !tempCode.equals(code))
                        return false;
                }
                return true;
            }
            else
                return true;
        }
        catch (Exception e) {
            // Any lookup failure counts as a clash, so doAccept reports the name as already
            // existing.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Each connEto method wraps one action in try/catch and routes any Throwable to
     * handleException, so a failing action does not escape the Swing listener; this one handles
     * Cancel.
     */
    private void connEtoC1(java.awt.event.ActionEvent arg1) {
        try {
            doCancel();
        }
        catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Handles the "..." button by opening the group browser.
     */
    private void connEtoC2(java.awt.event.ActionEvent arg1) {
        try {
            doBrowseGroups();
        }
        catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Handles the Accept button.
     */
    private void connEtoC4(java.awt.event.ActionEvent arg1) {
        try {
            doAccept();
        }
        catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Reverses the toggle the click has just made, which keeps the versioned checkbox at the value
     * launch gave it.
     */
    private void connEtoC5(java.awt.event.ActionEvent arg1) {
        try {
            undoActionPerformed(getJCheckBoxVersioned());
        }
        catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Runs on each typed key in the comment area so that the scroll pane lays out again as the
     * text grows.
     */
    private void connEtoM1(KeyEvent arg1) {
        try {
            getJScrollPane1().revalidate();
        }
        catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Validates the entries and saves the group.
     */
    protected void doAccept() {

        try {

            // The name is not trimmed, so leading and trailing spaces are kept and a name made
            // only of spaces passes the empty check.
            String name = getJTextFieldName().getText();

            // Rules are checked in order and only the first failure is shown: an empty name, then
            // any of the nine characters \ / : * ? " < > |, so "Sales/East" is rejected before any
            // repository lookup.
            if (name == null || name.equals(""))
                riseErrorMessage(WorkbenchLanguage.getText(SECTION, GROUPNAMENULL_ERROR_MESSAGE));
            else
            // Check for invalid characters
            if ((name.indexOf("\\") != -1)
                    || (name.indexOf("/") != -1)
                    || (name.indexOf(":") != -1)
                    || (name.indexOf("*") != -1)
                    || (name.indexOf("?") != -1)
                    || (name.indexOf("\"") != -1)
                    || (name.indexOf("<") != -1)
                    || (name.indexOf(">") != -1)
                    || (name.indexOf("|") != -1))
                riseErrorMessage(
                        WorkbenchLanguage.getText(SECTION, GROUPNAME_WRONGCHAR_ERROR_MESSAGE)
                );
            else {
                TableRow parentRow;
                String path = getJTextFieldParentName().getText().trim();
                // getGroupByPath returns null both for an empty path and for a path that does not
                // match exactly one group. The check below rejects a non-empty path that resolves
                // to nothing, or to a group whose name equals the new name; an empty path skips
                // it.
                parentRow = getGroupByPath(path);

                // check parent exist
                if ((parentRow == null || parentRow.getValueAt(1).equals(name)) && !path.equals("")) {
                    riseErrorMessage(
                            WorkbenchLanguage.getText(
                                    SECTION, PARENTNAMENOEXIST_ERROR_MESSAGE
                            )
                    );
                    return;
                }
                // Empty path: the name must be unique among root groups, and hasParent false tells
                // putParentGroupRow to drop any existing link. Otherwise the name must be unique
                // among the parent's children, and a parent whose column 6 is "Y" is refused.
                if (path == null || path.equals(""))
                    // creates root group
                    if (checkGroupName(null, name))
                        hasParent = false;
                    else {
                        riseErrorMessage(
                                WorkbenchLanguage.getText(
                                        SECTION, GROUPNAMEEXIST_ERROR_MESSAGE
                                )
                        );
                        return;
                    }
                else
                // creates child group
                if (checkGroupName(parentRow, name))
                        if (parentRow.getValueAt(6).equals("Y")) {
                            riseErrorMessage(
                                    WorkbenchLanguage.getText(
                                            SECTION, THEPARENTGROUPISAVERSION_ERROR_MESSAGE
                                    )
                            );
                            return;
                        }
                        else {
                            hasParent = true;
                            // Puts the parent's code into column 0 of the pending link row; that
                            // row is created by setGroup, which must have run first.
                            theGroupGroupRow.setValueAt(
                                    0,
                                    parentRow.getValueAt(0)
                            );
                        }
                    else {
                        riseErrorMessage(
                                WorkbenchLanguage.getText(
                                        SECTION, GROUPNAMEEXIST_ERROR_MESSAGE
                                )
                        );
                        return;
                    }

                // The group row is written before the link because putParentGroupRow copies the
                // group's column 0 code, which putGroupRow generates for new rows, into the link.
                // A primary-key clash on flush is reported as a duplicate name, and returning
                // leaves the written changes uncommitted until doCancel rolls them back.
                try {
                    // verify if the group name already exist
                    putGroupRow();
                    theGroupRow.flush();
                }
                catch (RpPrimaryKeyException ex) {
                    riseErrorMessage(
                            WorkbenchLanguage.getText(
                                    SECTION, GROUPNAMEEXIST_ERROR_MESSAGE
                            )
                    );
                    return;
                }
                try {
                    // Writes, replaces or deletes the link row; a primary-key clash here is also
                    // reported as a duplicate name.
                    putParentGroupRow();
                }
                catch (RpPrimaryKeyException ex) {
                    riseErrorMessage(
                            WorkbenchLanguage.getText(
                                    SECTION, GROUPNAMEEXIST_ERROR_MESSAGE
                            )
                    );
                    return;
                }

                // Reads relation 3 of the saved group, as launch does, to find its parent; exactly
                // one row leads to a primary-key lookup of that row's column 0, and otherwise
                // destinationParentRow keeps its earlier value. Failures here are only printed and
                // the save goes on.
                try {
                    // check if there is a group-group row related to the new group
                    TableRow[] groupsGroups =
                            theGroupRow
                                    .getRelated(3, null, null);
                    if (groupsGroups.length == 1) {
                        GroupsTable groups = (GroupsTable) (theGroupRow.getTable());
                        destinationParentRow =
                                groups.retrieveByPk(
                                        new String[] { groupsGroups[0]
                                                .getValueAt(0) }
                                );
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                // Commit runs only after every check and write above has succeeded, so the rows
                // become permanent together.
                workspace.commit();
                // A new instance fires code 1 with the row. An existing group whose parent text
                // differs from parentGrp, captured by launch, fires code 9 with the group, its new
                // parent and its original parent; for example, moving a group from "A" to "B"
                // compares "B" with "A". Otherwise code 2 is fired.
                if (isNewInstance())
                    fireStateChanged(theGroupRow, 1);
                else if (!((path.equals(parentGrp))))
                    fireStateChanged(
                            new TableRow[] { theGroupRow, destinationParentRow,
                                    initalParentRow }, 9
                    );
                else
                    fireStateChanged(theGroupRow, 2);

                // The dialog closes only on success; every validation failure returns earlier and
                // leaves it open for correction.
                dispose();
            }
        }
        catch (Exception e) {
            // Any other exception, including the RuntimeExceptions thrown by putGroupRow and
            // putParentGroupRow, shows the generic message followed by the exception text, and the
            // dialog stays open.
            riseErrorMessage(
                    WorkbenchLanguage.getText(SECTION, ERROR_MESSAGE) + "\n" + e.toString()
            );
        }
    }

    /**
     * Opens the Groups browsing dialog.
     */
    protected void doBrowseGroups() {
        // The result is read straight after show returns.
        GroupHierarchy groups = new GroupHierarchy(this, true);
        // Asks the browser not to allow versioned groups, in line with doAccept's refusal of a
        // parent whose column 6 is "Y".
        groups.setVersionedAllowed(false);
        groups.setRepository(workspace);
        groups.show();

        if (groups.accepted()) {
            TableRow parent = (TableRow) (groups.getResult());
            int cycle = 0;
            TableRow[] groupsChild = null;
            // Collects the descendants of the group being edited; if the lookup fails, the list is
            // treated as having no descendants and the cycle check is skipped.
            try {
                groupsChild = groupsTable.getChildGroupsTree(theGroupRow);
            }
            catch (Exception e) {
                groupsChild = null;
            }
            if (groupsChild != null) {

                // a group cannot be moved below one of its own descendants
                for (int j = 0; j < groupsChild.length; j++)
                    if (groupsChild[j].getValueAt(0).equals(
                            parent.getValueAt(0)
                    ))
                        cycle = 1;
            }
            // An accepted pick puts the parent's column 11 path into the field, and doAccept
            // resolves that path again. If the pick is one of the descendants (for example "A/B"
            // while editing "A"), an error is shown.
            if (parent != null && cycle == 0)
                getJTextFieldParentName().setText(
                        (parent
                                .getValueAt(11)));
            else {
                riseErrorMessage(WorkbenchLanguage.getText(SECTION, PARENT_ERROR_MESSAGE));
                int count = 0;
                // Reopens the browser recursively, so each rejected pick adds one nested call
                // until the user picks a valid group or dismisses the browser.
                doBrowseGroups();
            }
        }
    }

    /**
     * Opens the users browsing dialog.
     */
    protected void doBrowseUsers() {
        // On acceptance the owner field shows the user's trimmed column 1, and the user's trimmed
        // column 0 code goes into column 8 of the group row, which launch resolves back to a name
        // through getUserByCode.
        UserList users = new UserList(this, true);
        users.setRepository(workspace);
        users.setVisible(true);

        if (users.accepted() && users.getResult() != null) {
            getJTextFieldOwner().setText(
                    ((TableRow) (users.getResult())).getValueAt(1).trim()
            );
            // Load the user code into the group's owner:
            try {
                theGroupRow.setValueAt(8, ((TableRow) (users.getResult()))
                        .getValueAt(0).trim());
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dispose the wizard. And do rollback
     */
    protected void doCancel() {
        // Make sure the object is rollbacked to the original instance:
        try {
            // Rollback undoes uncommitted writes, including rows already flushed by an Accept that
            // failed partway. A rollback failure is only printed and the dialog still closes.
            workspace.rollback();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Resets the link state so a reused wizard starts as if editing an unlinked group;
        // theGroupRow itself is not reset.
        theGroupGroupRow = null;
        hasParent = true;
        theRowIsNew = true;
        dispose();
    }

    /**
     * Returns a ComboBoxModel of the group sites in the workbench. Also loads the groupSites array with the TableRows..
     *
     * @return javax.swing.DefaultComboBoxModel
     */
    protected DefaultComboBoxModel getComboBoxModelSites() {
        // Rebuilds groupSites from the GROUP_SITES domain rows and shows their column 1, so combo
        // index i matches groupSites[i], whose column 2 is the value stored in column 3 of the
        // group. On failure an empty model is returned and groupSites keeps its earlier value.
        try {
            groupSites =
                    DomainValidator.getRows(workspace, "GROUP_SITES");
            String[] sites = new String[groupSites.length];
            for (int i = 0; i < groupSites.length; i++)
                sites[i] = groupSites[i].getValueAt(1);
            return new DefaultComboBoxModel(sites);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return new DefaultComboBoxModel();
    }

    /**
     * Returns the group row.
     */
    public DefaultTableRow getGroup() {
        // theGroupRowCopy is assigned theGroupRow by setGroup and putGroupRow, so this returns the
        // same row object, not a separate copy.
        return theGroupRowCopy;
    }

    /**
     * An empty path returns null without a query. Otherwise it matches the trimmed path against
     * column 11 and returns a row only for exactly one match; zero matches, several matches or a
     * failure give null. It also replaces the shared where field.
     */
    protected TableRow getGroupByPath(String path) {
        if (path.compareTo("") == 0)
            return null;
        where = new DefaultClause(groupsTable);
        where
                .addCondition(new Condition(
                        groupsTable, 11, "=", path.trim()
                ));
        try {
            TableRow[] groups = groupsTable.retrieveAll(where, null);
            if (groups.length == 1)
                return groups[0];
            else
                return null;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Returns the path of the group with the given code.
     *
     * @return java.lang.String
     * @param code
     *            java.lang.String
     */
    protected String getGroupNameByCode(String code) {
        where = new DefaultClause(groupsTable);
        where
                .addCondition(new Condition(
                        groupsTable, 0, "=", code
                ));
        // Matches column 0 against the code and returns column 11, the path, only for exactly one
        // match, otherwise null; launch puts the result straight into the parent field.
        try {
            TableRow[] groups = groupsTable.retrieveAll(where, null);
            if (groups.length == 1)
                return groups[0].getValueAt(11);
            else
                return null;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Return the JButtonAccept property value.
     *
     * @return javax.swing.JButton
     */
    private JButton getJButtonAccept() {
        // The English text set first is replaced at once by the language text; focus painting and
        // focus on click are turned off.
        if (ivjJButtonAccept == null) {
            try {
                ivjJButtonAccept = new javax.swing.JButton();
                ivjJButtonAccept.setName("JButtonAccept");
                ivjJButtonAccept.setText("Accept");
                ivjJButtonAccept.setFocusPainted(false);
                ivjJButtonAccept.setRequestFocusEnabled(false);
                ivjJButtonAccept
                        .setText(WorkbenchLanguage.getText(SECTION, ACCEPT_BUTTON_TEXT));
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJButtonAccept;
    }

    /**
     * Return the JButtonBrowseTypes property value.
     *
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getJButtonBrowseTypes() {
        // Like every child of JPanel1, this button gets explicit bounds because that panel has no
        // layout manager.
        if (ivjJButtonBrowseTypes == null) {
            try {
                ivjJButtonBrowseTypes = new javax.swing.JButton();
                ivjJButtonBrowseTypes.setName("JButtonBrowseTypes");
                ivjJButtonBrowseTypes.setText("...");
                ivjJButtonBrowseTypes.setBounds(449, 98, 24, 18);
                ivjJButtonBrowseTypes.setFocusPainted(false);
                ivjJButtonBrowseTypes.setRequestFocusEnabled(false);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJButtonBrowseTypes;
    }

    /**
     * Return the JButtonCancel property value.
     *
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
                ivjJButtonCancel
                        .setText(WorkbenchLanguage.getText(SECTION, CANCEL_BUTTON_TEXT));
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJButtonCancel;
    }

    /**
     * Return the JCheckBoxVersioned property value.
     *
     * @return javax.swing.JCheckBox
     */
    private javax.swing.JCheckBox getJCheckBoxVersioned() {
        // Its selection is set only by launch, from column 6 of the group row.
        if (ivjJCheckBoxVersioned == null) {
            try {
                ivjJCheckBoxVersioned = new javax.swing.JCheckBox();
                ivjJCheckBoxVersioned.setName("JCheckBoxVersioned");
                ivjJCheckBoxVersioned.setText("Versioned");
                ivjJCheckBoxVersioned.setBounds(88, 69, 97, 18);
                ivjJCheckBoxVersioned.setEnabled(true);
                ivjJCheckBoxVersioned.setFocusPainted(false);
                ivjJCheckBoxVersioned.setRequestFocusEnabled(false);
                ivjJCheckBoxVersioned
                        .setText(WorkbenchLanguage.getText(SECTION, VERSIONED_CHECKBOX_TEXT));
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxVersioned;
    }

    /**
     * Return the JComboBoxSite property value.
     *
     * @return javax.swing.JComboBox
     */
    private javax.swing.JComboBox getJComboBoxSite() {
        // The combo's model is supplied later by launch through getComboBoxModelSites.
        if (ivjJComboBoxSite == null) {
            try {
                ivjJComboBoxSite = new javax.swing.JComboBox();
                ivjJComboBoxSite.setName("JComboBoxSite");
                ivjJComboBoxSite.setBounds(88, 41, 385, 19);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJComboBoxSite;
    }

    /**
     * Return the JFrameContentPane property value.
     *
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJFrameContentPane() {
        // BorderLayout puts the title label at the top and the form panel in the center.
        if (ivjJFrameContentPane == null) {
            try {
                ivjJFrameContentPane = new javax.swing.JPanel();
                ivjJFrameContentPane.setName("JFrameContentPane");
                ivjJFrameContentPane.setLayout(new BorderLayout());
                getJFrameContentPane().add(getJLabelTitle(), "North");
                getJFrameContentPane().add(getJPanel1(), "Center");
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJFrameContentPane;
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
                ivjJLabelName.setText("Name:");
                ivjJLabelName.setText(WorkbenchLanguage.getText(SECTION, NAME_LABEL_TEXT));
                ivjJLabelName.setBounds(21, 17, 45, 15);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabelName;
    }

    /**
     * Label for the comment area; the placeholder text is replaced by the language text.
     */
    private javax.swing.JLabel getJLabelName1() {
        if (ivjJLabelName1 == null) {
            try {
                ivjJLabelName1 = new javax.swing.JLabel();
                ivjJLabelName1.setName("JLabelName1");
                ivjJLabelName1.setText("Comment:");
                ivjJLabelName1.setBounds(21, 149, 64, 15);
                ivjJLabelName1.setText(WorkbenchLanguage.getText(SECTION, COMMENT_LABEL_TEXT));
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabelName1;
    }

    /**
     * Return the JLabelOwner property value.
     *
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getJLabelOwner() {
        if (ivjJLabelOwner == null) {
            try {
                ivjJLabelOwner = new javax.swing.JLabel();
                ivjJLabelOwner.setName("JLabelOwner");
                ivjJLabelOwner.setText("Owner:");
                ivjJLabelOwner.setBounds(21, 120, 45, 15);
                ivjJLabelOwner.setText(WorkbenchLanguage.getText(SECTION, OWNER_LABEL_TEXT));
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabelOwner;
    }

    /**
     * Return the JLabelParent property value.
     *
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getJLabelParent() {
        if (ivjJLabelParent == null) {
            try {
                ivjJLabelParent = new javax.swing.JLabel();
                ivjJLabelParent.setName("JLabelParent");
                ivjJLabelParent.setText("Parent:");
                ivjJLabelParent.setBounds(21, 100, 45, 15);
                ivjJLabelParent.setText(WorkbenchLanguage.getText(SECTION, PARENT_LABEL_TEXT));
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabelParent;
    }

    /**
     * Return the JLabelSite property value.
     *
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getJLabelSite() {
        if (ivjJLabelSite == null) {
            try {
                ivjJLabelSite = new javax.swing.JLabel();
                ivjJLabelSite.setName("JLabelSite");
                ivjJLabelSite.setText("Site:");
                ivjJLabelSite.setBounds(21, 43, 45, 15);
                ivjJLabelSite.setText(WorkbenchLanguage.getText(SECTION, SITE_LABEL_TEXT));
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabelSite;
    }

    /**
     * Return the JLabelTitle property value.
     *
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getJLabelTitle() {
        // Opaque grey title with the large group icon; setNewInstance later replaces the text with
        // the new or details title.
        if (ivjJLabelTitle == null) {
            try {
                ivjJLabelTitle = new javax.swing.JLabel();
                ivjJLabelTitle.setName("JLabelTitle");
                ivjJLabelTitle.setOpaque(true);
                ivjJLabelTitle.setIconTextGap(4);
                ivjJLabelTitle.setText("New Group Wizard");
                ivjJLabelTitle.setBackground(new java.awt.Color(150, 150, 150));
                ivjJLabelTitle.setForeground(Color.black);
                ivjJLabelTitle.setFont(new Font("dialog", Font.BOLD, 24));
                ivjJLabelTitle.setIcon(WorkbenchGUtilities.getApplicationIcon(GROUP_BIG));
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabelTitle;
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
                // With a null layout, components are placed only by their own setBounds calls; a
                // component added here without bounds would have zero size and stay invisible.
                ivjJPanel1.setLayout(null);
                getJPanel1().add(
                        getJLabelName(), getJLabelName().getName()
                );
                getJPanel1().add(
                        getJTextFieldName(), getJTextFieldName().getName()
                );
                getJPanel1().add(
                        getJSeparator2(), getJSeparator2().getName()
                );
                getJPanel1().add(
                        getJLabelSite(), getJLabelSite().getName()
                );
                getJPanel1().add(
                        getJComboBoxSite(), getJComboBoxSite().getName()
                );
                getJPanel1().add(
                        getJCheckBoxVersioned(), getJCheckBoxVersioned().getName()
                );
                getJPanel1().add(
                        getJTextFieldVersion(), getJTextFieldVersion().getName()
                );
                getJPanel1().add(
                        getJLabelParent(), getJLabelParent().getName()
                );
                getJPanel1().add(
                        getJTextFieldParentName(), getJTextFieldParentName().getName()
                );
                getJPanel1().add(
                        getJButtonBrowseTypes(), getJButtonBrowseTypes().getName()
                );
                getJPanel1().add(
                        getJLabelOwner(), getJLabelOwner().getName()
                );
                getJPanel1().add(
                        getJTextFieldOwner(), getJTextFieldOwner().getName()
                );
                getJPanel1().add(
                        getJPanel2(), getJPanel2().getName()
                );
                getJPanel1().add(
                        getJScrollPane1(), getJScrollPane1().getName()
                );
                getJPanel1().add(
                        getJLabelName1(), getJLabelName1().getName()
                );
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel1;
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
                // Fixed position inside JPanel1; its own FlowLayout aligns the two buttons to the
                // right.
                ivjJPanel2.setBounds(25, 240, 454, 72);
                getJPanel2().add(
                        getJButtonAccept(), getJButtonAccept().getName()
                );
                getJPanel2().add(
                        getJButtonCancel(), getJButtonCancel().getName()
                );
            }
            catch (java.lang.Throwable ivjExc) {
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
        // Builds a new right-aligned FlowLayout on each call; the local variable hides the field
        // of the same name. Because getJPanel2 caches its panel, it is called once.
        java.awt.FlowLayout ivjJPanel2FlowLayout = null;
        try {
            /* Create part */
            ivjJPanel2FlowLayout = new java.awt.FlowLayout();
            ivjJPanel2FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
            ;
        }
        catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        ;
        return ivjJPanel2FlowLayout;
    }

    private javax.swing.JScrollPane getJScrollPane1() {
        if (ivjJScrollPane1 == null) {
            try {
                ivjJScrollPane1 = new javax.swing.JScrollPane();
                ivjJScrollPane1.setName("JScrollPane1");
                ivjJScrollPane1.setBounds(88, 149, 385, 56);
                // The text area is the scroll pane's viewport, which lets long comments scroll
                // inside the fixed 385 by 56 area.
                getJScrollPane1().setViewportView(getJTextPaneComment());
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJScrollPane1;
    }

    /**
     * Return the JSeparator2 property value.
     *
     * @return javax.swing.JSeparator
     */
    private javax.swing.JSeparator getJSeparator2() {
        if (ivjJSeparator2 == null) {
            try {
                ivjJSeparator2 = new javax.swing.JSeparator();
                ivjJSeparator2.setName("JSeparator2");
                ivjJSeparator2.setBounds(13, 226, 482, 4);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJSeparator2;
    }

    private javax.swing.JTextField getJTextFieldName() {
        if (ivjJTextFieldName == null) {
            try {
                ivjJTextFieldName = new javax.swing.JTextField();
                ivjJTextFieldName.setName("JTextFieldName");
                ivjJTextFieldName.setBounds(88, 15, 385, 19);
                // Pressing Enter in the name field accepts the wizard
                ivjJTextFieldName.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        if (getJButtonAccept().isEnabled())
                            doAccept();
                    }
                });
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJTextFieldName;
    }

    /**
     * Return the JTextFieldOwner property value.
     *
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJTextFieldOwner() {
        // Disabled so the owner can only be set from code; the black disabled text colour keeps
        // the name readable.
        if (ivjJTextFieldOwner == null) {
            try {
                ivjJTextFieldOwner = new javax.swing.JTextField();
                ivjJTextFieldOwner.setName("JTextFieldOwner");
                ivjJTextFieldOwner.setDisabledTextColor(Color.black);
                ivjJTextFieldOwner.setBounds(88, 118, 358, 19);
                ivjJTextFieldOwner.setEnabled(false);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJTextFieldOwner;
    }

    /**
     * Return the JTextFieldParentName property value.
     *
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJTextFieldParentName() {
        if (ivjJTextFieldParentName == null) {
            try {
                ivjJTextFieldParentName = new javax.swing.JTextField();
                ivjJTextFieldParentName.setName("JTextFieldParentName");
                ivjJTextFieldParentName.setBounds(88, 98, 358, 19);
                ivjJTextFieldParentName.setEnabled(true);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJTextFieldParentName;
    }

    /**
     * Return the JTextFieldVersion property value.
     *
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJTextFieldVersion() {
        // Disabled, so the version cannot be typed; putGroupRow gives new rows a default version
        // in column 2 instead.
        if (ivjJTextFieldVersion == null) {
            try {
                ivjJTextFieldVersion = new javax.swing.JTextField();
                ivjJTextFieldVersion.setName("JTextFieldVersion");
                ivjJTextFieldVersion.setDisabledTextColor(Color.black);
                ivjJTextFieldVersion.setBounds(193, 69, 280, 19);
                ivjJTextFieldVersion.setEditable(true);
                ivjJTextFieldVersion.setEnabled(false);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJTextFieldVersion;
    }

    /**
     * Return the JTextPaneComment property value.
     *
     * @return javax.swing.JTextArea
     */
    private javax.swing.JTextArea getJTextPaneComment() {
        if (ivjJTextPaneComment == null) {
            try {
                ivjJTextPaneComment = new javax.swing.JTextArea();
                ivjJTextPaneComment.setName("JTextPaneComment");
                ivjJTextPaneComment.setText("");
                ivjJTextPaneComment.setBounds(0, 0, 382, 53);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJTextPaneComment;
    }

    /**
     * Returns the user's name using the code.
     *
     * @return java.lang.String
     * @param code
     *            java.lang.String
     */
    protected String getUserByCode(String code) {
        // Fetches the USERS table and returns column 1, the name, only when exactly one row has
        // the code in column 0; otherwise, or on failure, it returns null. It also replaces the
        // shared where field.
        AbstractTable users = (UsersTable) workspace.getTable("USERS");
        where = new DefaultClause(users);
        where
                .addCondition(new Condition(
                        users, 0, "=", code
                ));
        try {
            TableRow[] u = users.retrieveAll(where, null);
            if (u.length == 1)
                return u[0].getValueAt(1);
            else
                return null;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Handles any generated exceptions.
     *
     * @param exception
     *            throwable to handle.
     */
    private void handleException(Throwable exception) {
        // Prints the trace to standard output and does not rethrow, so a getter whose construction
        // failed may return null.
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }

    /**
     * Initializes connections.
     *
     * @exception java.lang.Exception
     *                The exception description.
     */
    private void initConnections() throws Exception {
        // The name field's Enter listener is not added here; its getter adds it.
        this.getJButtonAccept().addActionListener(ivjEventHandler);
        this.getJButtonCancel().addActionListener(ivjEventHandler);
        this.getJCheckBoxVersioned().addActionListener(ivjEventHandler);
        this.getJButtonBrowseTypes().addActionListener(ivjEventHandler);
        getJTextPaneComment().addKeyListener(ivjEventHandler);
    }

    /**
     * Initializes the class.
     */
    private void initialize() {
        // Building the content pane creates every widget through the getters; listeners are
        // attached only after that, so each one is attached to the cached instance.
        try {
            setName("GroupsWizard");
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setSize(508, 348);
            setTitle("New Group Wizard");
            setContentPane(getJFrameContentPane());
            this.initConnections();
        }
        catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }

        // The language title replaces the placeholder title; setNewInstance later sets the new or
        // details title.
        setTitle(WorkbenchLanguage.getText(SECTION, NEW_TITLE));
        setIconImage(WorkbenchGUtilities.getApplicationIcon(WIZARD).getImage());
        centerWindow();
    }

    /**
     * Returns the value of newInstance.
     *
     * @return boolean
     */
    public boolean isNewInstance() {
        return newInstance;
    }

    /**
     * Launches the wizard.
     */
    public void launch() {
        WorkbenchGUtilities.arrangeComponentsSize(new JComponent[] { this.getJButtonAccept(),
                this.getJButtonCancel() });
        // Clears the fields so a reused dialog shows no leftover values; the comment area is not
        // cleared here and is only overwritten when column 10 is not null.
        getJTextFieldName().setText("");
        getJTextFieldOwner().setText("");
        getJTextFieldParentName().setText("");
        getJTextFieldVersion().setText("");
        getJCheckBoxVersioned().setSelected(false);
        // Building the model also fills groupSites, which the site selection below and
        // putGroupRow's index lookup both depend on, so launch must run before doAccept.
        getJComboBoxSite().setModel(getComboBoxModelSites());
        // Add current user as owner
        if (theGroupRow.getValueAt(8).equals("")) {
            getJTextFieldOwner().setText(workspace.getUserName());
            try {
                theGroupRow.setValueAt(8, workspace.getUserCode());
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        // setting name to the objects name
        String groupName = theGroupRow.getValueAt(1);
        if (groupName != null)
            getJTextFieldName().setText(groupName);

        // setting the comment to the objects comment
        String x = theGroupRow.getValueAt(10);
        if (x != null)
            getJTextPaneComment().setText(x);

        // setting the owner name from the owner code
        String userName = getUserByCode(theGroupRow.getValueAt(8));
        if (userName != null)
            getJTextFieldOwner().setText(userName);

        // setting the parent to the objects parent
        String groupInUse = theGroupRow.getValueAt(0);
        // With no code the group is new, and its parent comes from the "parent row" parameter's
        // column 11, used only when the row is new. With a code, relation 3 must give exactly one
        // link, whose column 0 supplies the parent path and initalParentRow.
        if (groupInUse == null || groupInUse.equals("")) {
            if (parameters != null) {
                TableRow parentRow = (TableRow) parameters.get("parent row");
                if (parentRow != null && theGroupRow.isNew()) {
                    String g = parentRow.getValueAt(11);
                    if (g != null)
                        getJTextFieldParentName().setText(g);
                }
            }
        }
        else
            try {
                TableRow[] groupsGroups = theGroupRow.getRelated(3, null, null);
                if (groupsGroups.length == 1) {
                    getJTextFieldParentName().setText(
                            getGroupNameByCode(groupsGroups[0].getValueAt(0))
                    );
                    GroupsTable table = (GroupsTable) theGroupRow.getTable();
                    initalParentRow =
                            table.retrieveByPk(new String[] { groupsGroups[0]
                                    .getValueAt(0) });
                }
                // Records the parent text as launched (empty when no link is found) so doAccept
                // can tell whether the group was moved.
                parentGrp = getJTextFieldParentName().getText();

            }
            catch (Exception e) {
                e.printStackTrace();
            }

        // setting the version to the objects version
        String y = theGroupRow.getValueAt(2);
        if (y != null)
            getJTextFieldVersion().setText(y);

        // The checkbox is selected when column 6 is exactly "Y".
        if (theGroupRow.getValueAt(6) != null
                && theGroupRow.getValueAt(6).compareTo("Y") == 0)
            getJCheckBoxVersioned().setSelected(true);
        // Scans groupSites for the row whose column 2 equals the group's site. For example, site
        // "S2" with values S1, S2, S3 stops at count 1 and selects index 1. With no match, count
        // equals the length and the combo keeps its first entry selected.
        String site = theGroupRow.getValueAt(3);
        if (site != null && !site.equals("") && groupSites != null) {
            int count = 0;
            while (count < groupSites.length
                    && !(groupSites[count].getValueAt(2).equals(site)))
                count++;
            if (count < groupSites.length)
                getJComboBoxSite().setSelectedIndex(count);
        }
        // A group whose column 6 is "Y" opens read-only with Accept disabled; any other value
        // opens it editable.
        if (theGroupRow.getValueAt(6)
                .equals("Y"))
            setElementsToEnabled(false);
        else
            setElementsToEnabled(true);
        setVisible(true);

        // Give all the components windows focus:
        SwingUtilities.invokeLater(new RequestFocus(getJTextFieldParentName()));
        SwingUtilities.invokeLater(new RequestFocus(getJComboBoxSite()));
        SwingUtilities.invokeLater(new RequestFocus(getJTextPaneComment()));
        SwingUtilities.invokeLater(new RequestFocus(getJTextFieldName()));
    }

    /**
     * Loads the values in the boxes into the group row.
     */
    private void putGroupRow() throws RpPrimaryKeyException {
        // Copies the name and comment, clears column 4, and stores the column 2 code of the
        // selected site. With no site selected the index is -1, and the resulting exception is
        // rethrown below as a RuntimeException.
        try {
            theGroupRow.setValueAt(1, getJTextFieldName().getText());
            theGroupRow.setValueAt(4, "");
            theGroupRow.setValueAt(
                    3, groupSites[getJComboBoxSite().getSelectedIndex()].getValueAt(2)
            );

            // Assign comment value:
            theGroupRow.setValueAt(10, getJTextPaneComment().getText());
            // Create defaults for the group if it is new.
            if (theGroupRow.isNew()) {
                // New rows get defaults only for empty columns: a unique code in column 0, the
                // default version in column 2, a timestamp in column 7, "Y" in column 9 and "N" in
                // columns 6 and 5. Values already set are kept.
                if (theGroupRow.getValueAt(0).equals(""))
                    theGroupRow.setValueAt(0, groupsTable.getUniqueValue());
                if (theGroupRow.getValueAt(2).equals(""))
                    theGroupRow.setValueAt(2, groupsTable.getDefaultVersion());
                if (theGroupRow.getValueAt(7).equals(""))
                    theGroupRow.setValueAt(7, groupsTable.getTimestamp());
                if (theGroupRow.getValueAt(9).equals(""))
                    theGroupRow.setValueAt(9, "Y");
                if (theGroupRow.getValueAt(6).equals(""))
                    theGroupRow.setValueAt(6, "N");
                if (theGroupRow.getValueAt(5).equals(""))
                    theGroupRow.setValueAt(5, "N");
            }

            // The copy field is pointed at the same row object.
            theGroupRowCopy = theGroupRow;
        }
        catch (RpPrimaryKeyException rp) {
            // Passed on so the caller can report a duplicate group.
            throw rp;
        }
        catch (Exception e) {
            // Other failures are wrapped in a RuntimeException carrying only their text;
            // doAccept's outer catch shows it.
            e.printStackTrace();
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * Loads the values in the boxes into the parentgroup parameter
     */
    private void putParentGroupRow() throws RpPrimaryKeyException {
        try {
            // With no parent and an existing link, the link is deleted. With a parent and an
            // existing link, the old link is deleted and the new row is written even when the
            // parent is unchanged. With a parent and no link, the new row is written. With
            // neither, nothing happens. theRowIsNew is false only when setGroup found exactly one
            // link.
            if (theGroupGroupRow != null) {

                if (!hasParent && !theRowIsNew)
                    theGroupGroupRowCopy.delete();// delete link
                else if (hasParent && !theRowIsNew) {
                    theGroupGroupRowCopy.delete();
                    // Column 1 of the link gets the group's code, which putGroupRow may have just
                    // generated, so this method must run after putGroupRow.
                    theGroupGroupRow.setValueAt(
                            1, theGroupRow
                                    .getValueAt(0)
                    );
                    theGroupGroupRow.flush();
                }
                else if (hasParent && theRowIsNew) {
                    theGroupGroupRow.setValueAt(
                            1, theGroupRow
                                    .getValueAt(0)
                    );
                    theGroupGroupRow.flush();
                }
            }
        }
        catch (RpPrimaryKeyException rp) {
            // Passed on so the caller can report a duplicate group.
            throw rp;
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * Shows an error message dialog.
     *
     * @param msg
     *            the message to show
     */
    protected void riseErrorMessage(String msg) {
        // Shows the message in JOptionPanel with the title "Error" and the error message type.
        JOptionPanel.showMessageDialog(this, msg, "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Has no effect.
     *
     * @param theEditable
     *            boolean
     */
    public void setEditable(boolean theEditable) {

    }

    /**
     * Set the given objects in the boxes to be enabled or not
     *
     * @param TheEnable
     *            boolean
     */
    private void setElementsToEnabled(boolean TheEnable) {
        // Locks or unlocks the editable inputs together; disabling Accept also blocks the Enter
        // path in the name field, and the versioned checkbox is left as it is.
        getJComboBoxSite().setEnabled(TheEnable);
        getJTextFieldName().setEditable(TheEnable);
        getJTextFieldParentName().setEditable(TheEnable);
        getJButtonBrowseTypes().setEnabled(TheEnable);
        getJButtonAccept().setEnabled(TheEnable);
        getJTextFieldOwner().setEditable(TheEnable);
        getJTextPaneComment().setEditable(TheEnable);
    }

    /**
     * Sets the group to be used in this wizard and assigns the value to <code>theGroupRow</code>.
     */
    public void setGroup(TableRow group) {
        // A null or new row gives the new-instance title; an existing row gives the details title.
        if (group == null || group.isNew())
            setNewInstance(true);
        else
            setNewInstance(false);
        try {
            // A fresh link row is made on each call; doAccept later fills in its parent code and
            // putParentGroupRow its child code.
            theGroupGroupRow = new DefaultTableRow(groupsGroupsTable);

            // A null group becomes a blank row of groupsTable, which needs setWorkspace to have
            // run first.
            if (group == null)
                theGroupRow = new DefaultTableRow(groupsTable);
            else {
                theGroupRow = (DefaultTableRow) group;
                // Looks for the link rows whose column 1 (the child) equals this group's code.
                // Exactly one is kept in theGroupGroupRowCopy for later deletion and copied into
                // the new link row; zero or several leave the group treated as unlinked. Only
                // doCancel sets theRowIsNew back to true.
                if (theGroupRow.getValueAt(0) != null) {
                    DefaultClause myWhere = new DefaultClause(groupsGroupsTable);
                    myWhere.addCondition(
                            new Condition(
                                    groupsGroupsTable, 1,
                                    "=", theGroupRow
                                            .getValueAt(0)
                            )
                    );
                    TableRow[] groupsGroupsRows = groupsGroupsTable.retrieveAll(myWhere, null);
                    if (groupsGroupsRows.length == 1) {
                        theGroupGroupRowCopy = (DefaultTableRow) groupsGroupsRows[0];
                        theGroupGroupRow.setValueAt(
                                1, groupsGroupsRows[0]
                                        .getValueAt(1)
                        );
                        theGroupGroupRow.setValueAt(
                                0, groupsGroupsRows[0]
                                        .getValueAt(0)
                        );
                        theRowIsNew = false;
                    }
                }
            }
            theGroupRowCopy = theGroupRow;
        }
        catch (Exception e) {
            // Failures are only printed; theGroupRow may then still hold the previously set row.
            e.printStackTrace();
        }
    }

    /**
     * Sets the value of newInstance.
     *
     * @param newInstance
     *            The value of newInstance.
     */
    public void setNewInstance(boolean newInstance) {

        // Updates both the window title and the large title label, so the two always match.
        this.newInstance = newInstance;

        if (this.newInstance) {
            setTitle(WorkbenchLanguage.getText(SECTION, NEW_TITLE));
            getJLabelTitle().setText(WorkbenchLanguage.getText(SECTION, NEW_TITLE));
        }
        else {
            setTitle(WorkbenchLanguage.getText(SECTION, DETAILS_TITLE));
            getJLabelTitle().setText(WorkbenchLanguage.getText(SECTION, DETAILS_TITLE));
        }
    }

    /**
     * Called to pass an array of Table Rows to this wizard. The first row is used as the group.
     *
     * @param tableRows
     *            TableRow[]
     */
    public void setTableRows(TableRow[] tableRows) {

        // Calls the superclass first, then uses the first row as the group; a null or empty array
        // starts a new blank group.
        super.setTableRows(tableRows);
        setGroup((tableRows == null || tableRows.length <= 0) ? null
                : tableRows[0]);
    }

    /**
     * Sets the workspace. Also initializes the groups tables from that workspace.
     */
    public void setWorkspace(Repository newWorkspace) {

        // Must run before setTableRows or setGroup, which build rows from these tables; if the
        // lookup fails, the failure is printed and the tables stay as they were.
        super.setWorkspace(newWorkspace);

        try {
            groupsTable = (GroupsTable) (newWorkspace.getTable("GROUPS"));
            groupsGroupsTable =
                    (GroupsGroupsTable) (newWorkspace.getTable("GROUPS_GROUPS"));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undo's the checking of a check box.
     */
    private void undoActionPerformed(JCheckBox checkBox) {
        // Flips the selection back, which cancels the toggle the click caused.
        checkBox.setSelected(!(checkBox.isSelected()));
    }

    /**
     * Dispatches by comparing the event source with the cached widgets; identity works because
     * each getter returns the same instance every time. Only keyTyped from the comment area does
     * anything.
     */
    class IvjEventHandler implements ActionListener, KeyListener {
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == GroupsWizard.this.getJButtonAccept())
                connEtoC4(e);
            if (e.getSource() == GroupsWizard.this.getJButtonCancel())
                connEtoC1(e);
            if (e.getSource() == GroupsWizard.this.getJCheckBoxVersioned())
                connEtoC5(e);
            if (e.getSource() == GroupsWizard.this.getJButtonBrowseTypes())
                connEtoC2(e);
        }

        public void keyPressed(KeyEvent e) {
        }

        public void keyReleased(KeyEvent e) {
        }

        public void keyTyped(KeyEvent e) {
            if (e.getSource() == GroupsWizard.this.getJTextPaneComment())
                connEtoM1(e);
        }
    }

}
