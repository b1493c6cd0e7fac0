/*
 * Swing frame that lists the child instances of one root instance row, lets the user add, insert,
 * modify, remove and reorder them, and commits or rolls back the workspace when it closes. The
 * root's entity supplies the composition rows (childrenEntities), each with a cardinality. A
 * parallel counter array records how many listed children fill each row, and
 * canThisInstanceBeAdded reads it when an add is offered and when loaded children are matched to
 * rows. Button and list events pass through IvjEventHandler to the connEtoC wrappers, which call
 * the action methods. A new child is built by createNewInstance, edited in an InstanceWizard shown
 * as a modal dialog, flushed, and stored in two parallel vectors that back the list; after each
 * add, insert, removal or move, reassignPositions writes each child's index into column 8 and
 * flushes it.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Condition;
import com.ibm.dse.tools.workbench.base.DefaultClause;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.EntitiesEntitiesTable;
import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.Table;
import com.ibm.dse.tools.workbench.base.TableNames;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchUtilities;
import com.ibm.dse.tools.workbench.wizards.AbstractWizard;
import com.ibm.dse.tools.workbench.wizards.InstanceWizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Extends AbstractWizard, which supplies the workspace, listenerList and centerWindow used below.
 * The root row must be set before the children lists exist: through the two-argument constructor,
 * setInstance or setTableRows.
 */
public class InstanceChildrenBrowser extends AbstractWizard implements TableNames {
  /** static Strings **/
  private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor "
      + //$NON-NLS-1$
      "5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. "
      + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure "
      + //$NON-NLS-1$
      "restricted by GSA ADP Schedule Contract with Sample Vendor "; //$NON-NLS-1$

  /** generic strings **/
  protected final static String emptyString = ""; //$NON-NLS-1$
  /**
   * Flag values written to and compared with instance and entity columns: "Y" in entity column 10
   * marks an instantiable entity, and "Y" in instance column 12 makes modifyChild open the wizard
   * read-only.
   */
  protected final static String YES = "Y"; //$NON-NLS-1$             
  protected final static String NO = "N"; //$NON-NLS-1$
  /**
   * Separates the localized title from the root instance's column 1 value in the window title.
   */
  protected final static String BLANK = " "; //$NON-NLS-1$                             

  /** Section **/
  private final static String SECTION = "Instance Children Browser"; //$NON-NLS-1$                
  /** Field keys **/
  private final static String TITLE = "title"; //$NON-NLS-1$
  /**
   * Each key is passed with SECTION to WorkbenchLanguage.getText to fetch the localized text; the
   * literal text set on a component first is replaced by that lookup.
   */
  private final static String ADD_BUTTON_TEXT = "addButtonText"; //$NON-NLS-1$
  private final static String INSERT_BUTTON_TEXT = "insertButtonText"; //$NON-NLS-1$
  private final static String SHOW_BUTTON_TEXT = "showButtonText"; //$NON-NLS-1$     
  private final static String REMOVE_BUTTON_TEXT = "removeButtonText"; //$NON-NLS-1$   
  private final static String MODIFY_BUTTON_TEXT = "modifyButtonText"; //$NON-NLS-1$
  private final static String MOVE_DOWN_BUTTON_TEXT = "moveDownButtonText"; //$NON-NLS-1$
  private final static String MOVE_UP_BUTTON_TEXT = "moveUpButtonText"; //$NON-NLS-1$
  private final static String ACCEPT_BUTTON_TEXT = "acceptButtonText"; //$NON-NLS-1$       
  private final static String CANCEL_BUTTON_TEXT = "cancelButtonText"; //$NON-NLS-1$
  //Error, warning etc messages
  private final static String MSG_ERROR_WHEN_CREATING_NEW_INSTANCE = "msgErrorWhenCreatingInstance"; //$NON-NLS-1$
  private final static String MSG_ERRORS_ON_INSTANCE_CREATION_TITLE = "msgErrorsOnInstanceCreationTitle"; //$NON-NLS-1$                     
  private final static String MSG_WARNING_TITLE = "msgWarningTitle"; //$NON-NLS-1$
  private final static String MSG_ADD_CHILDREN_INSTANCE_TITLE = "msgAddChildrenInstanceTitle"; //$NON-NLS-1$
  private final static String MSG_NO_MORE_INSTANCES_CAN_BE_ADDED = "msgNoMoreInstancesCanBeAdded"; //$NON-NLS-1$
  private final static String MSG_INVALID_VALUE = "msgInvalidValue"; //$NON-NLS-1$
  private final static String MSG_ENTITY_IS_NOT_INSTANTIABLE = "msgEntityIsNotInstantible"; //$NON-NLS-1$
  private final static String MSG_ERROR_RETRIEVING_INFORMATION = "msgErrorRetrievingInformation"; //$NON-NLS-1$ 

  /**
  * name: isModal
  * desc: flag to indicate whether the current surface is modal or not.
  */
  public boolean isModal = false;

  /**
	  * name: isEditable
	  * desc: flag to indicate if the current surface can be edited or not.
	  */
  public boolean isEditable = true;

  /**
   * Instance whose children are listed. While it is null the data structures are not built, and
   * setButtonsState disables Add, Insert, Remove, Modify and Accept.
   */
  protected TableRow rootInstance = null;

  /**
   * Composition rows of the root's entity, including inherited ones; column 2 is passed to the
   * wizard as the child's position, column 3 names the contained entity and column 5 holds the
   * cardinality.
   */
  protected TableRow[] childrenEntities = null;
  /**
   * Parallel to childrenEntities: entry i counts the children currently assigned to composition
   * row i. It is raised on load, add and insert, and lowered on removal or on a failed flush.
   */
  protected int[] childrenEntitiesCounter = null;

  /**
   * Rows shown in the list, in display order; it is handed to the JList each time it changes, so
   * it must be rebuilt in step with instancesInListType.
   */
  protected Vector instancesInList = null;
  /**
   * Parallel to instancesInList: for each listed child, the Integer index of its composition row
   * in childrenEntities, or -1 when no row matched. Moves and removals must change both vectors at
   * the same index.
   */
  protected Vector instancesInListType = null;

  /** Change Listener **/
  protected Vector changeListenerVector = new Vector();

  private static void staticInitializer() {
  }

  private JPanel ivjJFrameContentPane = null;

  /**
   * Single listener shared by all buttons and the list; it dispatches on the event source, so one
   * instance serves every control registered in initConnections.
   */
  class IvjEventHandler
      implements java.awt.event.ActionListener, javax.swing.event.ListSelectionListener {
    /**
     * The getters return the cached components once built, so comparing the source by identity
     * with them picks the matching action; each action runs inside a connEtoC wrapper that catches
     * any Throwable.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
      if (e.getSource() == InstanceChildrenBrowser.this.getJButtonAdd()) {
        connEtoC1(e);
      }
      if (e.getSource() == InstanceChildrenBrowser.this.getJButtonInsert()) {
        connEtoC2(e);
      }
      if (e.getSource() == InstanceChildrenBrowser.this.getJButtonModify()) {
        connEtoC4(e);
      }
      if (e.getSource() == InstanceChildrenBrowser.this.getJButtonRemove()) {
        connEtoC5();
      }
      if (e.getSource() == InstanceChildrenBrowser.this.getJButtonAccept()) {
        connEtoC6(e);
      }
      if (e.getSource() == InstanceChildrenBrowser.this.getJButtonCancel()) {
        connEtoC7(e);
      }
      if (e.getSource() == InstanceChildrenBrowser.this.getJButtonMoveUp()) {
        connEtoC9(e);
      }
      if (e.getSource() == InstanceChildrenBrowser.this.getJButtonMoveDown()) {
        connEtoC10(e);
      }
    }

    /**
     * A selection change refreshes both button groups: Remove/Modify depend on whether a row is
     * selected, Up/Down also on where it sits.
     */
    public void valueChanged(javax.swing.event.ListSelectionEvent e) {
      if (e.getSource() == InstanceChildrenBrowser.this.getJListInstances()) {
        connEtoC3();
      }
      if (e.getSource() == InstanceChildrenBrowser.this.getJListInstances()) {
        connEtoC8();
      }
    }
  };

  private javax.swing.JPanel ivjJPanelOptions = null;
  private javax.swing.JButton ivjJButtonAccept = null;
  private WorkbenchJButton ivjJButtonAdd = null;
  private javax.swing.JButton ivjJButtonCancel = null;
  private WorkbenchJButton ivjJButtonModify = null;
  private WorkbenchJButton ivjJButtonRemove = null;
  private javax.swing.JPanel ivjJPanelOptions1 = null;
  private javax.swing.JPanel ivjJPanelOptions2 = null;
  private javax.swing.JScrollPane ivjJScrollPane1 = null;
  private javax.swing.JSeparator ivjJSeparator2 = null;
  private javax.swing.JList ivjJListInstances = null;
  /**
   * Created when the frame is constructed, so it exists before initialize calls initConnections.
   */
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private WorkbenchJButton ivjJButtonInsert = null;
  private JPanel ivjJPanelOptions11 = null;
  private JPanel ivjJPanel1 = null;
  private FlowLayout ivjJPanel1FlowLayout = null;
  private WorkbenchJButton ivjJButtonMoveDown = null;
  private WorkbenchJButton ivjJButtonMoveUp = null;
/**
 * InstanceChildrenBrowser constructor comment.
 */
  public InstanceChildrenBrowser() {
    // Without a root instance initialize skips loading the children; setInstance or setTableRows
    // must be called later to fill the list.
    super();
    initialize();
  }
/**
 * InstanceChildrenBrowser constructor comment.
 */
  public InstanceChildrenBrowser(Repository workspace, TableRow rootInstance) {
    super();
    this.rootInstance = rootInstance;
    // The workspace is set before initialize because initialize loads the composition rows and
    // children through it when rootInstance is not null.
    setWorkspace(workspace);
    initialize();
  }
/**
 * name: addChild
 * desc: adds a child to the instance
 *       .implements AddButton
 */
  protected void addChild() {
    // Add is disabled while the type chooser and wizard are open and re-enabled on every exit
    // path, including a failed flush.
    ivjJButtonAdd.setEnabled(false);

    InstanceWizard childInstanceWizard;
    // Null when no composition row accepts another child, the user cancels, a lookup fails or a
    // non-instantiable entity is chosen; otherwise element 0 is the composition row and element 1
    // the entity to instantiate.
    TableRow[] entities = getChildType();
    int position;

    if (entities != null) {
      // Element 0 is taken from childrenEntities itself, so the identity search in
      // getPositionInChildrenEntities finds its index.
      position = getPositionInChildrenEntities(entities[0]);

      if (entities[1] != null) {
        childInstanceWizard = new InstanceWizard(workspace, createNewInstance(entities[1]));
        childInstanceWizard.isModal = true;
        // The composition row's column 2 becomes the wizard's POSITION parameter, together with
        // the root as parent row.
        childInstanceWizard.setParameters(prepareParametersForInstance(childrenEntities[position]
            .getValueAt(2)));
        // The wizard lives in a modal JDialog, so this call returns only after the dialog closes,
        // and getAccepted then reflects the user's choice.
        showInstanceWizard(childInstanceWizard);

        if (childInstanceWizard.getAccepted()) {
          // The counter is raised before the flush and lowered again if the flush fails, so the
          // cardinality check on the next add counts only stored children.
          childrenEntitiesCounter[position] += 1;

          try {
            childInstanceWizard.getInstance().flush();
          } catch (WorkbenchException wbe) {
            wbe.printStackTrace();
            childrenEntitiesCounter[position] -= 1;
            ivjJButtonAdd.setEnabled(true);
            return;
          } //end catch

          // The new child is appended to both vectors with its composition index, then the list is
          // reloaded and every child's column 8 renumbered.
          instancesInList.add(childInstanceWizard.getInstance());
          instancesInListType.add(new Integer(position));
          ivjJListInstances.setListData(instancesInList);
          reassignPositions();
          ivjJListInstances.clearSelection();
        } //end if
      } //end if
    } //end if
    ivjJButtonAdd.setEnabled(true);
  }

  /**
   * Discards uncommitted workspace changes, including children already flushed by add or insert.
   * When rollback throws, the exception propagates and dispose is not reached, so the window stays
   * open.
   */
  protected void cancel() throws WorkbenchException {
    try {
      if (isEditable && workspace != null) {
        workspace.rollback();
      } //end if
    } catch (WorkbenchException we) {
      throw we;
    } //end catch           			
    dispose();
  }

  /**
   * Decides from the cardinality in column 5 whether composition row position may take one more
   * child: "*" and "+" accept any count, "1" and "?" accept only while the counter is 0. For
   * example, a "?" row with one child gives false. Any other value also gives false.
   */
  private boolean canThisInstanceBeAdded(int position) {
    boolean add = false;
    String cardinality = childrenEntities[position].getValueAt(5);

    if (cardinality.equals("*")) { //$NON-NLS-1$
      add = true;
    } else if (cardinality.equals("+")) { //$NON-NLS-1$
      add = true;
    } else if (cardinality.equals("1")) { //$NON-NLS-1$
      add = (childrenEntitiesCounter[position] == 0);
    } else if (cardinality.equals("?")) { //$NON-NLS-1$
      add = (childrenEntitiesCounter[position] == 0);
    } //end if
    return add;
  }

  /**
   * Each connEtoC wrapper runs one action and sends any Throwable to handleException, which prints
   * it; the event is otherwise ignored.
   */
  private void connEtoC1(java.awt.event.ActionEvent arg1) {
    try {
      this.addChild();
    } catch (java.lang.Throwable e) {
      handleException(e);
    }
  }

  private void connEtoC10(java.awt.event.ActionEvent arg1) {
    try {
      this.moveDown();
    } catch (java.lang.Throwable e) {
      handleException(e);
    }
  }

  private void connEtoC2(java.awt.event.ActionEvent arg1) {
    try {
      this.insertChild();
    } catch (java.lang.Throwable e) {
      handleException(e);
    }
  }

  private void connEtoC3() {
    try {
      setButtonsRemoveAndEditState();
    } catch (java.lang.Throwable e) {
      handleException(e);
    }
  }

  private void connEtoC4(java.awt.event.ActionEvent arg1) {
    try {
      modifyChild();
    } catch (java.lang.Throwable e) {
      handleException(e);
    }
  }

  private void connEtoC5() {
    try {
      removeChild();
    } catch (java.lang.Throwable e) {
      handleException(e);
    }
  }

  /**
   * Accept: a failed commit is printed here and the frame stays open.
   */
  private void connEtoC6(java.awt.event.ActionEvent arg1) {
    try {
      submit();
    } catch (java.lang.Throwable e) {
      handleException(e);
    }
  }

  private void connEtoC7(java.awt.event.ActionEvent arg1) {
    try {
      cancel();
    } catch (java.lang.Throwable e) {
      handleException(e);
    }
  }

  private void connEtoC8() {
    try {
      setButtonsUpAndDownState();
    } catch (java.lang.Throwable e) {
      handleException(e);
    }
  }

  private void connEtoC9(java.awt.event.ActionEvent arg1) {
    try {
      moveUp();
    } catch (java.lang.Throwable e) {
      handleException(e);
    }
  }

  /**
   * Builds an unsaved INSTANCES row for the entity row: a new unique code in column 0 and the
   * current timestamp in columns 5 and 11, with entity columns 0, 7, 13, 8 and 3 copied into
   * columns 6, 2, 3, 4 and 14. The row is flushed only after the wizard is accepted.
   */
  protected TableRow createNewInstance(TableRow entityRow) {
    InstancesTable table;
    TableRow newInstance = null;

    table = (InstancesTable) workspace.getTable("INSTANCES"); //$NON-NLS-1$

    try {

      // fills the new instance row, partly from the entity row
      newInstance = new DefaultTableRow(table);

      // Column 0 receives a fresh code from WorkbenchUtilities.getUniqueCode, so each new instance
      // gets its own key before the wizard opens.
      newInstance.setValueAt(0, WorkbenchUtilities.getUniqueCode());

      newInstance.setValueAt(1, emptyString);

      newInstance.setValueAt(5, WorkbenchUtilities.getTimestamp().toString());

      newInstance.setValueAt(6, entityRow.getValueAt(0));

      newInstance.setValueAt(7, emptyString);

      newInstance.setValueAt(8, emptyString);

      newInstance.setValueAt(9, emptyString);

      newInstance.setValueAt(10, NO);

      newInstance.setValueAt(11, WorkbenchUtilities.getTimestamp().toString());

      newInstance.setValueAt(12, NO);

      newInstance.setValueAt(13, YES);

      newInstance.setValueAt(2, entityRow.getValueAt(7));

      newInstance.setValueAt(3, entityRow.getValueAt(13));

      newInstance.setValueAt(4, entityRow.getValueAt(8));

      newInstance.setValueAt(14, entityRow.getValueAt(3));

      newInstance.setValueAt(16, "P"); //$NON-NLS-1$

    } catch (Exception e) {
      e.printStackTrace();
      JOptionPanel.showMessageDialog(SwingUtilities.windowForComponent(this.getContentPane()),
          WorkbenchLanguage.getText(SECTION, MSG_ERROR_WHEN_CREATING_NEW_INSTANCE),
          WorkbenchLanguage.getText(SECTION, MSG_ERRORS_ON_INSTANCE_CREATION_TITLE),
          JOptionPane.ERROR_MESSAGE);
    }

    return newInstance;
  }

/**
  * name: dispose
  * desc: disposes of the current surface
  */
  public void dispose() {
    // When modal, this frame's content pane is hosted in another window, so that window is
    // disposed instead of the frame.
    if (isModal) {
      SwingUtilities.windowForComponent(getContentPane()).dispose();
    } else {
      super.dispose();
    }
  }

  /**
   * Tells whether the entity child is, directly or through its ancestors, the entity parent.
   * 
   * @param child TableRow
   * @param parent TableRow
*/
  private boolean extendsFrom(TableRow child, TableRow parent) {
    // Walks the entity hierarchy upward through column 12, which holds the code of the entity's
    // parent. For example, with C whose column 12 is B and B whose column 12 is A, extendsFrom(C,
    // A) looks up B and then matches on B's column 12.
    Table entities;
    DefaultClause selector;
    TableRow[] parents;

    // Identity is tested first, so an entity is considered to extend itself.
    if (child == parent) {
      return true;
    } //end if

    if (child.getValueAt(12).equals(parent.getValueAt(0))) {
      return true;
    } //end if

    // An empty column 12 ends the chain without a match.
    if (child.getValueAt(12).equals("")) { //$NON-NLS-1$
      return false;
    } //end if

    try {

      entities = workspace.getTable("ENTITIES"); //$NON-NLS-1$

      selector = new DefaultClause(entities);
      // Looks up the ENTITIES row whose column 0 equals the child's parent code.
      selector.addCondition(new Condition(entities, 0, "=", child //$NON-NLS-1$
          .getValueAt(12)));

      parents = entities.retrieveAll(selector, null);
      // A parent code with no matching row also ends the chain as false, as does a lookup
      // exception below.
      if (parents.length == 0) {
        return false;
      } //end if

      return extendsFrom(parents[0], parent);

    } catch (WorkbenchException wbe) {
      wbe.printStackTrace();
      return false;
    } //end try           	

  }

  /**
   * Returns the inherited composition rows of the root instance's entity, or null when any table
   * lookup or call throws.
   */
  private TableRow[] getChildrenEntitiesList() {
    Table entities;
    InstancesTable instances;
    TableRow[] entitiesInRow = null;

    try {
      instances = (InstancesTable) workspace.getTable("INSTANCES"); //$NON-NLS-1$
      entities = (EntitiesTable) workspace.getTable("ENTITIES"); //$NON-NLS-1$
      entitiesInRow = ((EntitiesTable) entities).getInheritedComposition(instances.getEntity(rootInstance));
    } catch (Exception e) {
      e.printStackTrace(System.err);
    }

    return entitiesInRow;
  }

/**
   * Returns the children entities between begin and end that still admit a new instance.
   * 
   * @param begin int
   * @param end int
  */
  private TableRow[] getChildrenEntitiesListInRange(int begin, int end) {
    int i;
    Vector in;
    TableRow[] out;
    in = new Vector();
    // Both bounds are inclusive: getChildType passes 0 and length - 1 to scan every composition
    // row. Rows whose cardinality is already filled are left out.
    for (i = begin; i <= end; i++) {
      if (canThisInstanceBeAdded(i)) {
        in.add(childrenEntities[i]);
      } //end if
    } //end for

    out = new TableRow[in.size()];
    in.toArray(out);

    return out;

  }

  /**
   * Lets the user choose the type of the new child; returns the composition row and the
   * chosen entity, or null.
*/
  private TableRow[] getChildType() {
    TableRow[] childrenList;
    TableRow[][] rowColumnEntityChildren;
    EntitiesTree entitiesTree;
    EntityHierarchy childSelector;
    Object result;
    DefaultMutableTreeNode entitiesTreeRoot;
    DefaultMutableTreeNode root;
    TreePath selectedPath;

    childrenList = getChildrenEntitiesListInRange(0, childrenEntities.length - 1);

    // With every row full the user is told no more instances can be added and the add is
    // abandoned.
    if (childrenList.length == 0) {
      JOptionPanel.showMessageDialog(SwingUtilities.windowForComponent(this.getContentPane()),
          WorkbenchLanguage.getText(SECTION, MSG_NO_MORE_INSTANCES_CAN_BE_ADDED),
          WorkbenchLanguage.getText(SECTION, MSG_WARNING_TITLE), JOptionPane.ERROR_MESSAGE);

      return null;
    }

    // each element pairs the composition row with the entity it contains
    rowColumnEntityChildren = new TableRow[childrenList.length][];
    try {
      for (int i = 0; i < childrenList.length; i++) {
        // Each pair holds the composition row and the ENTITIES row whose primary key equals the
        // composition row's column 3.
        rowColumnEntityChildren[i] = new TableRow[] {
            childrenList[i],
            childrenList[i].getTable()
            .getRepository().getTable("ENTITIES").retrieveByPk( //$NON-NLS-1$
            new String[] { childrenList[i].getValueAt(3) })};
      } //end for
    } catch (WorkbenchException wbe) {
      JOptionPanel.showMessageDialog(SwingUtilities.windowForComponent(this.getContentPane()),
          WorkbenchLanguage.getText(SECTION, MSG_ERROR_RETRIEVING_INFORMATION),
          WorkbenchLanguage.getText(SECTION, MSG_WARNING_TITLE), JOptionPane.ERROR_MESSAGE);
      return null;
    } //end try       

    // One EntitiesTree is reused: for each pair its root is rebuilt by setRootEntity, then that
    // root node takes the pair as user object and is attached under entitiesTreeRoot, giving one
    // top-level node per admissible composition row.
    entitiesTree = new EntitiesTree();
    entitiesTreeRoot = new DefaultMutableTreeNode();

    for (int i = 0; i < rowColumnEntityChildren.length; i++) {
      entitiesTree.setRootEntity(getEntityParent(rowColumnEntityChildren[i][0]));

      root = (DefaultMutableTreeNode) entitiesTree.getModel().getRoot();
      root.setUserObject(rowColumnEntityChildren[i]);
      entitiesTreeRoot.add(
          (DefaultMutableTreeNode) entitiesTree.getModel().getRoot());
    }

    // The chooser is owned by this frame, or by the enclosing dialog when the browser is shown
    // modally inside one.
    childSelector = null;
    if (!isModal) {
      childSelector = new EntityHierarchy(this, true);
    } else {
      childSelector = new EntityHierarchy((JDialog)
          SwingUtilities.windowForComponent(this.
          getContentPane()), true);
    } //end if

    // Top-level nodes carry a TableRow[] pair and are drawn by the ENTITIES_ENTITIES delegate; the
    // nodes below carry a single entity TableRow and use the ENTITIES delegate. Any other user
    // object shows as an error label.
    childSelector.setTreeCellRenderer(new TreeCellRenderer() {
      public Component getTreeCellRendererComponent(
          JTree tree,
          Object obj,
          boolean isSelected,
          boolean isExpanded,
          boolean isLeaf,
          int row,
          boolean cur) {
        if (((DefaultMutableTreeNode) obj)
            .getUserObject() instanceof TableRow[]) {
          return ((EntityEntityUI) WorkbenchGUtilities.getDelegateFor("ENTITIES_ENTITIES")). //$NON-NLS-1$
              getTreeCellRendererComponent(tree, obj, isSelected, isExpanded, isLeaf, row, cur);
        } else if (((DefaultMutableTreeNode) obj)
            .getUserObject() instanceof TableRow) {
          return ((EntityUI) WorkbenchGUtilities.getDelegateFor("ENTITIES")). //$NON-NLS-1$
              getTreeCellRendererComponent(tree, obj, isSelected, isExpanded, isLeaf, row, cur);
        }
        return new JLabel("#error"); //$NON-NLS-1$
      }
    });

    // entitiesTreeRoot holds no user object and sits above the per-row nodes.
    childSelector.setModel(new DefaultTreeModel(entitiesTreeRoot));

    childSelector.show();

    // A rejected chooser returns null, so addChild and insertChild leave everything unchanged.
    if (childSelector.accepted()) {
      result = childSelector.getResult();
    } else {
      return null;
    }

    // A plain TableRow means a node under a top-level node was chosen, such as a descendant
    // entity; the composition row still has to be found from the selection path.
    if (result instanceof TableRow) {
      // only instantiable entities may be chosen
      if (((TableRow) result).getValueAt(10).equals(YES)) {
        // pairs the chosen entity with the composition row of its top-level node
        selectedPath = childSelector.getTree().getSelectionPath();
        return new TableRow[] {
            ((TableRow[]) ((DefaultMutableTreeNode) selectedPath.getPath()[1]).
            getUserObject())[0], (TableRow) result};
      } else {
        JOptionPanel.showMessageDialog(
            SwingUtilities.windowForComponent(this.getContentPane()),
            WorkbenchLanguage.getText(SECTION,
            MSG_ENTITY_IS_NOT_INSTANTIABLE,
            new String[] {((TableRow) result).getValueAt(1)}),
            WorkbenchLanguage.getText(SECTION, MSG_INVALID_VALUE),
            JOptionPane.ERROR_MESSAGE);
      }
    } else if (result instanceof TableRow[]) {
      // A TableRow[] means a top-level node itself was chosen; the pair is returned as it stands
      // when its entity is instantiable.
      if (((TableRow[]) result)[1].getValueAt(10).equals(YES)) {
        return (TableRow[]) result;
      } else {
        JOptionPanel.showMessageDialog(
            SwingUtilities.windowForComponent(this.getContentPane()),
            WorkbenchLanguage.getText(SECTION,
            MSG_ENTITY_IS_NOT_INSTANTIABLE,
            new String[] {((TableRow[]) result)[1].getValueAt(1)}),
            WorkbenchLanguage.getText(SECTION, MSG_INVALID_VALUE),
            JOptionPane.ERROR_MESSAGE);
      }
    } //end if    	

    // Reached after the non-instantiable message, or when the result is of neither type.
    return null;
  }

  /**
   * Returns the entity referenced by column 3 of the given row, or null.
   * 
   * @param childOfInstance TableRow
*/
  private TableRow getEntityParent(TableRow childOfInstance) {
    // Used to build each top-level node of the chooser; a null argument, no match or an exception
    // all give null.
    TableRow[] parents;
    Table entities;
    DefaultClause childSelector;

    if (childOfInstance == null) {
      return null;
    } //end if

    parents = null;

    try {

      entities = workspace.getTable("ENTITIES"); //$NON-NLS-1$
      childSelector = new DefaultClause(entities);
      childSelector.addCondition(new Condition(entities, 0, "=", //$NON-NLS-1$
          childOfInstance.getValueAt(3)));

      parents = entities.retrieveAll(childSelector, null);

    } catch (Exception e) {
      e.printStackTrace(System.err);
    } //end try

    return (parents != null && parents.length > 0 ? parents[0] : null);
  }

  /**
 * Return the JButtonAccept property value.
 * @return javax.swing.JButton
 */
  private javax.swing.JButton getJButtonAccept() {
    // Each component getter builds its component on the first call and returns the cached one
    // afterwards, which the event handler relies on when comparing sources.
    if (ivjJButtonAccept == null) {
      try {
        ivjJButtonAccept = new javax.swing.JButton();
        ivjJButtonAccept.setName("JButtonAccept"); //$NON-NLS-1$
        ivjJButtonAccept.setText("Accept"); //$NON-NLS-1$
        ivjJButtonAccept.setEnabled(true);
        ivjJButtonAccept.setFocusPainted(false);
        ivjJButtonAccept.setRequestFocusEnabled(false);
        ivjJButtonAccept.setText(
            WorkbenchLanguage.getText(SECTION, ACCEPT_BUTTON_TEXT));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJButtonAccept;
  }

/**
 * Return the JButtonAdd property value.
 * @return WorkbenchJButton
 */
  private WorkbenchJButton getJButtonAdd() {
    if (ivjJButtonAdd == null) {
      try {
        ivjJButtonAdd = new WorkbenchJButton();
        ivjJButtonAdd.setName("JButtonAdd"); //$NON-NLS-1$
        ivjJButtonAdd.setText("Add"); //$NON-NLS-1$
        ivjJButtonAdd.setFocusPainted(false);
        ivjJButtonAdd.setSelected(false);
        // Absolute bounds are needed because the options panel uses a null layout; the buttons
        // stack at x 8 with y 29, 64, 99, 134, 225 and 258.
        ivjJButtonAdd.setBounds(8, 29, 84, 25);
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
 * Return the JButtonCancel property value.
 * @return javax.swing.JButton
 */
  private javax.swing.JButton getJButtonCancel() {
    if (ivjJButtonCancel == null) {
      try {
        ivjJButtonCancel = new javax.swing.JButton();
        ivjJButtonCancel.setName("JButtonCancel"); //$NON-NLS-1$
        ivjJButtonCancel.setText("Cancel"); //$NON-NLS-1$
        ivjJButtonCancel.setFocusPainted(false);
        ivjJButtonCancel.setRequestFocusEnabled(false);
        ivjJButtonCancel.setText(
            WorkbenchLanguage.getText(SECTION, CANCEL_BUTTON_TEXT));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJButtonCancel;
  }

  /**
 * Return the JButtonInsert property value.
 * @return WorkbenchJButton
 */
  private WorkbenchJButton getJButtonInsert() {
    if (ivjJButtonInsert == null) {
      try {
        ivjJButtonInsert = new WorkbenchJButton();
        ivjJButtonInsert.setName("JButtonInsert"); //$NON-NLS-1$
        ivjJButtonInsert.setText("Insert"); //$NON-NLS-1$
        ivjJButtonInsert.setFocusPainted(false);
        ivjJButtonInsert.setBounds(8, 64, 84, 25);
        ivjJButtonInsert.setEnabled(true);
        ivjJButtonInsert.setRequestFocusEnabled(false);
        ivjJButtonInsert.setText(
            WorkbenchLanguage.getText(SECTION, INSERT_BUTTON_TEXT));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJButtonInsert;
  }

/**
 * Return the JButtonModify property value.
 * @return WorkbenchJButton
 */
  private WorkbenchJButton getJButtonModify() {
    if (ivjJButtonModify == null) {
      try {
        ivjJButtonModify = new WorkbenchJButton();
        ivjJButtonModify.setName("JButtonModify");
        ivjJButtonModify.setText("Modify"); //$NON-NLS-1$
        ivjJButtonModify.setFocusPainted(false);
        ivjJButtonModify.setBounds(8, 134, 84, 25);
        // Modify, Remove, Up and Down start disabled until a row is selected.
        ivjJButtonModify.setEnabled(false);
        ivjJButtonModify.setRequestFocusEnabled(false);
        ivjJButtonModify.setText(
            WorkbenchLanguage.getText(SECTION, MODIFY_BUTTON_TEXT));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJButtonModify;
  }

/**
 * Return the JButtonMoveDown property value.
 * @return WorkbenchJButton
 */
  private WorkbenchJButton getJButtonMoveDown() {
    if (ivjJButtonMoveDown == null) {
      try {
        ivjJButtonMoveDown = new WorkbenchJButton();
        ivjJButtonMoveDown.setName("JButtonMoveDown"); //$NON-NLS-1$
        ivjJButtonMoveDown.setText("Down"); //$NON-NLS-1$
        ivjJButtonMoveDown.setFocusPainted(false);
        ivjJButtonMoveDown.setBounds(8, 258, 84, 25);
        ivjJButtonMoveDown.setEnabled(false);
        ivjJButtonMoveDown.setRequestFocusEnabled(false);
        ivjJButtonMoveDown.setText(
            WorkbenchLanguage.getText(SECTION, MOVE_DOWN_BUTTON_TEXT));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJButtonMoveDown;
  }

/**
 * Return the JButtonMoveUp property value.
 * @return WorkbenchJButton
 */
  private WorkbenchJButton getJButtonMoveUp() {
    if (ivjJButtonMoveUp == null) {
      try {
        ivjJButtonMoveUp = new WorkbenchJButton();
        ivjJButtonMoveUp.setName("JButtonMoveUp");
        ivjJButtonMoveUp.setText("Up"); //$NON-NLS-1$
        ivjJButtonMoveUp.setFocusPainted(false);
        ivjJButtonMoveUp.setBounds(8, 225, 84, 25);
        ivjJButtonMoveUp.setEnabled(false);
        ivjJButtonMoveUp.setRequestFocusEnabled(false);
        ivjJButtonMoveUp.setText(
            WorkbenchLanguage.getText(SECTION, MOVE_UP_BUTTON_TEXT));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJButtonMoveUp;
  }

/**
 * Return the JButtonRemove property value.
 * @return WorkbenchJButton
 */
  private WorkbenchJButton getJButtonRemove() {
    if (ivjJButtonRemove == null) {
      try {
        ivjJButtonRemove = new WorkbenchJButton();
        ivjJButtonRemove.setName("JButtonRemove");
        ivjJButtonRemove.setText("Remove"); //$NON-NLS-1$
        ivjJButtonRemove.setFocusPainted(false);
        ivjJButtonRemove.setBounds(8, 99, 84, 25);
        ivjJButtonRemove.setEnabled(false);
        ivjJButtonRemove.setRequestFocusEnabled(false);
        ivjJButtonRemove.setText(
            WorkbenchLanguage.getText(SECTION, REMOVE_BUTTON_TEXT));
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
  private javax.swing.JPanel getJFrameContentPane() {
    // BorderLayout places the action buttons east, the Accept/Cancel bar south, spacer panels
    // north and west, and the scrolled list in the center.
    if (ivjJFrameContentPane == null) {
      try {
        ivjJFrameContentPane = new javax.swing.JPanel();
        ivjJFrameContentPane.setName("JFrameContentPane");
        ivjJFrameContentPane.setLayout(new java.awt.BorderLayout());
        getJFrameContentPane().add(getJPanelOptions(), "East");
        getJFrameContentPane().add(getJPanelOptions1(), "South");
        getJFrameContentPane().add(getJPanelOptions2(), "West");
        getJFrameContentPane().add(getJPanelOptions11(), "North");
        getJFrameContentPane().add(getJScrollPane1(), "Center");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJFrameContentPane;
  }

/**
 * Return the JListInstances property value.
 * @return javax.swing.JList
 */
  private javax.swing.JList getJListInstances() {
    if (ivjJListInstances == null) {
      try {
        ivjJListInstances = new javax.swing.JList();
        ivjJListInstances.setName("JListInstances");
        ivjJListInstances.setBounds(0, 0, 399, 338);
        // Single selection keeps getSelectedIndex and getSelectedValue consistent for modify,
        // remove, insert and the move buttons.
        ivjJListInstances.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJListInstances;
  }

  private JPanel getJPanel1() {
    if (ivjJPanel1 == null) {
      try {
        ivjJPanel1 = new JPanel();
        ivjJPanel1.setName("JPanel1");
        ivjJPanel1.setLayout(getJPanel1FlowLayout());
        ivjJPanel1.setBounds(47, 9, 468, 35);
        ivjJPanel1.add(getJButtonAccept());
        // Accept is added before Cancel, so the right-aligned flow layout shows them in that
        // order.
        getJPanel1().add(getJButtonCancel(), getJButtonCancel().getName());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJPanel1;
  }

  /**
   * A new right-aligned FlowLayout is returned on each call.
   */
  private FlowLayout getJPanel1FlowLayout() {
    java.awt.FlowLayout ivjJPanel1FlowLayout = null;
    try {
      /* Create part */
      ivjJPanel1FlowLayout = new FlowLayout();
      ivjJPanel1FlowLayout.setAlignment(FlowLayout.RIGHT);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    };
    return ivjJPanel1FlowLayout;
  }

  /**
 * Return the JPanelOptions property value.
 * @return javax.swing.JPanel
 */
  private javax.swing.JPanel getJPanelOptions() {
    if (ivjJPanelOptions == null) {
      try {
        ivjJPanelOptions = new javax.swing.JPanel();
        ivjJPanelOptions.setName("JPanelOptions");
        ivjJPanelOptions.setPreferredSize(new java.awt.Dimension(100, 100));
        // Null layout, so the child components rely on their setBounds values.
        ivjJPanelOptions.setLayout(null);
        ivjJPanelOptions.setMaximumSize(new java.awt.Dimension(100, 100));
        ivjJPanelOptions.setMinimumSize(new java.awt.Dimension(100, 100));
        ivjJPanelOptions.add(getJButtonRemove(), getJButtonRemove().getName());
        ivjJPanelOptions.add(getJButtonAdd(), getJButtonAdd().getName());
        ivjJPanelOptions.add(getJButtonModify(), getJButtonModify().getName());
        ivjJPanelOptions.add(getJButtonInsert(), getJButtonInsert().getName());
        ivjJPanelOptions.add(getJButtonMoveUp(), getJButtonMoveUp().getName());
        ivjJPanelOptions.add(getJButtonMoveDown(), getJButtonMoveDown().getName());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJPanelOptions;
  }

/**
 * Return the JPanelOptions1 property value.
 * @return javax.swing.JPanel
 */
  private javax.swing.JPanel getJPanelOptions1() {
    if (ivjJPanelOptions1 == null) {
      try {
        ivjJPanelOptions1 = new javax.swing.JPanel();
        ivjJPanelOptions1.setName("JPanelOptions1");
        ivjJPanelOptions1.setPreferredSize(new java.awt.Dimension(248, 50));
        ivjJPanelOptions1.setLayout(null);
        ivjJPanelOptions1.setMaximumSize(new java.awt.Dimension(248, 50));
        ivjJPanelOptions1.setMinimumSize(new java.awt.Dimension(248, 50));
        ivjJPanelOptions1.add(getJSeparator2(), getJSeparator2().getName());
        getJPanelOptions1().add(getJPanel1(), getJPanel1().getName());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJPanelOptions1;
  }

/**
 * Return the JPanelOptions11 property value.
 * @return javax.swing.JPanel
 */
  private JPanel getJPanelOptions11() {
    if (ivjJPanelOptions11 == null) {
      try {
        ivjJPanelOptions11 = new JPanel();
        ivjJPanelOptions11.setName("JPanelOptions11");
        ivjJPanelOptions11.setPreferredSize(new java.awt.Dimension(248, 25));
        ivjJPanelOptions11.setLayout(null);
        ivjJPanelOptions11.setMaximumSize(new java.awt.Dimension(248, 50));
        ivjJPanelOptions11.setMinimumSize(new java.awt.Dimension(248, 50));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJPanelOptions11;
  }

/**
 * Return the JPanelOptions2 property value.
 * @return javax.swing.JPanel
 */
  private javax.swing.JPanel getJPanelOptions2() {
    if (ivjJPanelOptions2 == null) {
      try {
        ivjJPanelOptions2 = new javax.swing.JPanel();
        ivjJPanelOptions2.setName("JPanelOptions2");
        ivjJPanelOptions2.setPreferredSize(new java.awt.Dimension(25, 100));
        ivjJPanelOptions2.setLayout(null);
        ivjJPanelOptions2.setMaximumSize(new java.awt.Dimension(100, 100));
        ivjJPanelOptions2.setMinimumSize(new java.awt.Dimension(100, 100));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJPanelOptions2;
  }

/**
 * Return the JScrollPane1 property value.
 * @return javax.swing.JScrollPane
 */
  private javax.swing.JScrollPane getJScrollPane1() {
    if (ivjJScrollPane1 == null) {
      try {
        ivjJScrollPane1 = new javax.swing.JScrollPane();
        ivjJScrollPane1.setName("JScrollPane1");
        // The instances list is the scroll pane's view, so building the content pane also builds
        // the list that initialize later refers to directly.
        getJScrollPane1().setViewportView(getJListInstances());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJScrollPane1;
  }

  /**
 * Return the JSeparator2 property value.
 * @return javax.swing.JSeparator
 */
  private javax.swing.JSeparator getJSeparator2() {
    if (ivjJSeparator2 == null) {
      try {
        ivjJSeparator2 = new javax.swing.JSeparator();
        ivjJSeparator2.setName("JSeparator2");
        ivjJSeparator2.setBounds(8, 6, 510, 3);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJSeparator2;
  }

/**
 * name: getPositionInChildrenEntities
 * desc: gets the position of the row s in the childrenEntities structure.
 *
 */
  private int getPositionInChildrenEntities(TableRow s) {
    // Returns the index in childrenEntities for either a composition row or an instance row, and
    // -1 for null, for other tables, for no match, or when a lookup throws.
    int position = -1;
    TableRow child;
    int i;
    InstancesTable instances;
    Table entities;
    DefaultClause childSelector;
    TableRow[] parents;

    if (s == null) {
      return -1;
    } //end if

    if (s.getTable() instanceof EntitiesEntitiesTable) {

      for (i = 0; i < childrenEntities.length; i++) {
        // Composition rows are matched by reference, so only rows taken from childrenEntities are
        // found.
        if (childrenEntities[i] == s) {
          position = i;
          // Setting i to the length ends the loop at the first match.
          i = childrenEntities.length;
        } //end if
      } //end for
      return position;

    } else if (s.getTable() instanceof InstancesTable) {

      // For an instance, the first composition row that still has room and whose entity is the
      // instance's entity, or an ancestor of it, is chosen. With one "1" row for entity A and two
      // A children, the first gets 0 and the second gets -1 once the counter reaches 1.
      try {

        instances = (InstancesTable) workspace.getTable("INSTANCES"); //$NON-NLS-1$
        child = instances.getEntity(s);

        for (i = 0; i < childrenEntities.length; i++) {

          entities = workspace.getTable("ENTITIES"); //$NON-NLS-1$
          childSelector = new DefaultClause(entities);
          childSelector.addCondition(new Condition(entities, 0, "=", //$NON-NLS-1$
              childrenEntities[i].getValueAt(3)));
          parents = entities.retrieveAll(childSelector, null);

          // canThisInstanceBeAdded is tested first, so a full row is skipped even when the entity
          // matches; the second test accepts subclasses through extendsFrom.
          if ((canThisInstanceBeAdded(i)) &&
              (childrenEntities[i].getValueAt(3).equals(
              child.getValueAt(0)) ||
              ((parents != null) && (extendsFrom(child, parents[0]))))) {
            position = i;
            i = childrenEntities.length;
          }
        } //end for

        return position;

      } catch (WorkbenchException wbe) {
        wbe.printStackTrace();
      } //end try         			
    } //end if
    return position;
  }

/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
  private void handleException(java.lang.Throwable exception) {
    // Prints the stack trace to standard output; no state is rolled back or shown to the user.
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    exception.printStackTrace(System.out);
  }

  /**
   * Registers the shared handler on all eight buttons and on the list's selection events; the
   * getters build any component not yet created.
   */
  private void initConnections() throws Exception {
    getJButtonAdd().addActionListener(ivjEventHandler);
    getJButtonInsert().addActionListener(ivjEventHandler);
    getJListInstances().addListSelectionListener(ivjEventHandler);
    getJButtonModify().addActionListener(ivjEventHandler);
    getJButtonRemove().addActionListener(ivjEventHandler);
    getJButtonAccept().addActionListener(ivjEventHandler);
    getJButtonCancel().addActionListener(ivjEventHandler);
    getJButtonMoveUp().addActionListener(ivjEventHandler);
    getJButtonMoveDown().addActionListener(ivjEventHandler);
  }

/**
 * Initializes the frame and its components.
 */
  private void initialize() {
    // Builds the components and listeners, then applies the close behaviour, localized texts and
    // renderer; the children are loaded only when a root is already known.
    try {
      setName("InstanceChildrenBrowser"); //$NON-NLS-1$
      setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
      setResizable(false);
      setSize(527, 391);
      setTitle("Children for Instance");
      setContentPane(getJFrameContentPane());
      initConnections();
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
    // Overrides the DISPOSE_ON_CLOSE set above, so closing the window goes through cancel and
    // rolls back the workspace rather than simply disposing.
    setDefaultCloseOperation(javax.
        swing.JFrame.DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        try {
          cancel();
        } catch (WorkbenchException we) {
          we.printStackTrace();
        } //end catch

      } //end method                                         
    });

    setTitle(WorkbenchLanguage.getText(SECTION, TITLE));
    // Gives Accept and Cancel a common size after their localized texts are set.
    WorkbenchGUtilities.arrangeComponentsSize(
        new JComponent[] { getJButtonAccept(), getJButtonCancel()});
    centerWindow();

    // The field is used directly here because getJFrameContentPane, called above, has already
    // created the list.
    ivjJListInstances.setCellRenderer((InstanceUI) WorkbenchGUtilities.getDelegateFor("INSTANCES")); //$NON-NLS-1$

    // setChildrenBrowseModel must run before setChildrenInstances, which fills the counters and
    // vectors it creates.
    if (rootInstance != null) {
      setTitle( WorkbenchLanguage.getText(SECTION, TITLE) + BLANK + rootInstance.getValueAt(1));
      setChildrenBrowseModel();
      setChildrenInstances();
      setButtonsRemoveAndEditState();
      setButtonsUpAndDownState();
    }
    // Run last, so the root and isEditable decide the final state of Add, Insert, Remove, Modify
    // and Accept.
    setButtonsState();
  }

/**
 * name: insertChild
 * desc: inserts a child in the selected position
 *       .implements InsertButton
 */
  protected void insertChild() {
    // Inserts the new child at the selected index, shifting the selected row and those after it
    // down by one. For example, with three rows and row 1 selected, the new child becomes row 1
    // and the old row 1 becomes row 2.
    int position, oldPosition;

    ivjJButtonInsert.setEnabled(false);
    // An empty list or no selection falls back to addChild, which appends.
    if (ivjJListInstances.getModel().getSize() == 0) {
      addChild();
    } else {
      InstanceWizard childInstanceWizard;
      TableRow[] entities;

      oldPosition = ivjJListInstances.getSelectedIndex();
      if (oldPosition == -1) {
        addChild();
      } else {
        entities = getChildType();

        if (entities != null) {
          position = getPositionInChildrenEntities(entities[0]);

          if (entities[1] != null) {
            childInstanceWizard = new InstanceWizard(workspace, createNewInstance(entities[1]));
            childInstanceWizard.isModal = true;
            childInstanceWizard.setParameters(prepareParametersForInstance(childrenEntities[
                position].getValueAt(2)));
            showInstanceWizard(childInstanceWizard);

            if (childInstanceWizard.getAccepted()) {
              // Same counter handling as addChild: raised before the flush and lowered again when
              // it fails.
              childrenEntitiesCounter[position] += 1;

              try {
                childInstanceWizard.getInstance().flush();
              } catch (WorkbenchException wbe) {
                wbe.printStackTrace();
                childrenEntitiesCounter[position] -= 1;
                ivjJButtonInsert.setEnabled(true);
                return;
              } //end catch

              // Both vectors are inserted at the same index so each child's composition index
              // stays aligned with it.
              instancesInList.insertElementAt(childInstanceWizard.getInstance(), oldPosition);
              instancesInListType.insertElementAt(new Integer(position), oldPosition);
              ivjJListInstances.setListData(instancesInList);
              reassignPositions();
              ivjJListInstances.clearSelection();
            } //end if
          } //end if
        } //end if                     
      } //end if       
    } //end if       
    ivjJButtonInsert.setEnabled(true);
  }

  /**
 * Returns the value of the property isEditable
 * @return boolean
 */
  public boolean isEditable() {
    return isEditable;
  }

  /**
   * Entry point used to display the browser; show also refreshes the buttons.
   */
  public void launch() {
    show();
  }

/**
 * name: modifyChild
 * desc: modify a child of this instance
 *       .implements ModifyButton
 */
  protected void modifyChild() {
    // Opens the selected child in a modal InstanceWizard; nothing is flushed here, and the list is
    // not reloaded after the dialog closes.
    InstanceWizard childInstanceWizard;
    TableRow instance;

    ivjJButtonModify.setEnabled(false);
    instance = (TableRow) ivjJListInstances.getSelectedValue();
    if (instance != null) {
      childInstanceWizard = new InstanceWizard(workspace, instance);
      childInstanceWizard.isModal = true;
      // The wizard is editable only when the browser is editable and the child's column 12 is not
      // "Y".
      childInstanceWizard.setEditable(isEditable && (!instance.getValueAt(12).
          equals("Y")));
      showInstanceWizard(childInstanceWizard);
    }
    ivjJButtonModify.setEnabled(true);
  }

  /**
 * name: moveDown
 * desc: moves a child down in the list
 *       .implements MoveDownButton
 */
  protected void moveDown() {
    // Down is enabled only for a selected row other than the last, and the bound check here also
    // stops at the last row.
    int i = ivjJListInstances.getSelectedIndex();
    if (i < ivjJListInstances.getModel().getSize() - 1) {
      // Both vectors are swapped at the same indexes, so each child keeps its composition index.
      swap(instancesInList, i, i + 1);
      swap(instancesInListType, i, i + 1);
      // Reloading the list data clears the JList selection, so the moved row is selected again at
      // its new index; that also refreshes the move buttons.
      ivjJListInstances.setListData(instancesInList);
      reassignPositions();
      ivjJListInstances.setSelectedIndex(i + 1);
    } //end if
  }

  /**
 * name: moveUp
 * desc: moves a child up in the list
 *       .implements MoveUpButton
 */
  protected void moveUp() {
    // Mirror of moveDown: index 0 cannot move up, and the selection follows the row to i - 1.
    int i = ivjJListInstances.getSelectedIndex();
    if (i > 0) {
      swap(instancesInList, i, i - 1);
      swap(instancesInListType, i, i - 1);
      ivjJListInstances.setListData(instancesInList);
      reassignPositions();
      ivjJListInstances.setSelectedIndex(i - 1);
    } //end if          
  }

  /**
   * Parameters handed to each new child's wizard: the root instance under "parent row" and the
   * composition row's column 2 value under InstanceWizard.POSITION.
   */
  private Hashtable prepareParametersForInstance(String position) {
    Hashtable v = new Hashtable();
    v.put("parent row", rootInstance);
    v.put(InstanceWizard.POSITION, position);
    return v;
  }

/**
 * name:reassignPositions
 * desc: reassign the positions of the instances
 *
 */
  private void reassignPositions() {
    // Writes each child's list index into column 8 and flushes it at once, so the stored order
    // follows the displayed order. Index i is first turned into the string i + "" and passed to
    // WorkbenchUtilities.rpad with width 3 and fill '0'.
    int i = 0;
    TableRow s;

    for (Enumeration e = instancesInList.elements(); e.hasMoreElements(); ) {
      s = (TableRow) e.nextElement();
      try {
        s.setValueAt(8,
            WorkbenchUtilities.rpad(i + "", 3, '0'));
        s.flush();
      } catch (WorkbenchException wbe) {
        // A failed flush is printed and the loop continues with the next child, so one failure
        // does not stop the renumbering.
        wbe.printStackTrace();
      }
      i++;
    } //end for 
  }

  /**
 * name: removeChild
 * desc: Remove a child from this instance
 *       .implements RemoveButton
 */
  protected void removeChild() {
    // Deletes the selected child with its cascade, then removes it from both vectors and renumbers
    // the rest.
    TableRow instance;
    int position;

    instance = (TableRow) ivjJListInstances.getSelectedValue();
    if (instance != null) {
      position = ivjJListInstances.getSelectedIndex();
      try {
        // When the delete fails, the method returns before the counters or vectors change, and no
        // state change is fired.
        instance.deleteCascade();
      } catch (WorkbenchException wbe) {
        wbe.printStackTrace();
        return;
      } //end catch 
      // Children stored with -1 belong to no composition row, so there is no counter to lower for
      // them.
      if (((Integer) instancesInListType.get(position)).intValue() != -1) {
        childrenEntitiesCounter[ ((Integer) instancesInListType.get(position)).intValue()] -= 1;
      }
      instancesInList.remove(position);
      instancesInListType.remove(position);
      ivjJListInstances.setListData(instancesInList);
      reassignPositions();
    }

    // Reached whether or not a row was selected, passing the selected row or null with the code 3.
    fireStateChanged(instance, 3);
  }

  /**
   * name: setButtonsRemoveAndEditState
   * desc: sets the state of the buttons remove and edit
   */
  private void setButtonsRemoveAndEditState() {
    // Remove needs a selection and an editable browser; Modify needs only a selection. The null
    // check skips the update while the list has not been built yet.
    if (ivjJListInstances != null) {
      ivjJButtonRemove.setEnabled( (ivjJListInstances.getSelectedValue() != null) ? isEditable : false);
      ivjJButtonModify.setEnabled(ivjJListInstances.getSelectedValue() != null);
    }
  }

  /**
 * name: setButtonsState
 * desc: enables the buttons according to the root instance and the editable flag
 */
  private void setButtonsState() {
    // Modify and Accept need only a root; Add, Insert and Remove also need the browser to be
    // editable.
    boolean enabled = (rootInstance != null);
    getJButtonAdd().setEnabled(enabled && isEditable);
    getJButtonInsert().setEnabled(enabled && isEditable);
    getJButtonRemove().setEnabled(enabled && isEditable);
    getJButtonModify().setEnabled(enabled);
    getJButtonAccept().setEnabled(enabled);
  }

  /**
* name: setButtonsUpAndDownState
* desc: enables the move buttons according to the selection
*/
  private void setButtonsUpAndDownState() {
    // For a list of three rows, selecting row 0 enables only Down, row 2 only Up, and row 1 both,
    // provided the browser is editable.
    if (ivjJListInstances != null) {
      ivjJButtonMoveDown.setEnabled( (ivjJListInstances.getSelectedValue() != null) ?
          isEditable && (ivjJListInstances.getSelectedIndex() < ivjJListInstances.getModel().getSize() -
          1) : false);
      ivjJButtonMoveUp.setEnabled( (ivjJListInstances.getSelectedValue() != null) ?
          isEditable && (ivjJListInstances.getSelectedIndex() > 0) : false);
    }
  }

  /**
 * Loads the children entities of the root instance and resets the counters and lists.
 */
  private void setChildrenBrowseModel() {
  // Rebuilds the composition rows for the current root and starts every counter at zero.
  childrenEntities = getChildrenEntitiesList();
    childrenEntitiesCounter = new int[childrenEntities.length];
    for (int i = 0; i < childrenEntitiesCounter.length; i++) {
      childrenEntitiesCounter[i] = 0;
    }
    // New vectors discard the children shown for any earlier root.
    instancesInList = new Vector();
    instancesInListType = new Vector();
} //end method

  /**
   * name: setChildrenInstances
   * desc: sets the children into the list
   */
  private void setChildrenInstances() {
    TableRow[] childrenInstances = null;
    int position;
    Vector endofList = new Vector();

    try {
       // Fetches the root's related child rows; the array names column 8, the column
       // reassignPositions writes each child's index into.
       childrenInstances = rootInstance.getRelated ( 1, null, 
                   new int[] { 8 });
            
    } catch (WorkbenchException wbe) {
      wbe.printStackTrace();
      // A failed fetch leaves the list empty instead of stopping the load.
      childrenInstances = new TableRow[0];
    }

    // Children are matched in the fetched order, and counters rise as they go, so once a
    // composition row is full its later matching children get -1.
    for (int i = 0; i < childrenInstances.length; i++) {
      position = getPositionInChildrenEntities(childrenInstances[i]);

      // instances whose entity is not among the children entities go to the end of the list
      if (position != -1) {
        childrenEntitiesCounter[position] += 1;

        instancesInList.add(childrenInstances[i]);
        instancesInListType.add(new Integer(position));
      } else {
        endofList.add(childrenInstances[i]);
      }
    }
    // Unmatched children are appended after all matched ones, each with composition index -1 in
    // the parallel vector.
    instancesInList.addAll(endofList);
    for (int i = 0; i < endofList.size(); i++) {
      instancesInListType.add(new Integer( -1));
    }
    ivjJListInstances.setListData(instancesInList);
  }

  /**
   * Switches Add, Insert and Remove on or off and relabels Modify to the show text when the
   * browser is read-only. Selection-dependent buttons are not rechecked here.
   */
  public void setEditable(boolean b) {
    isEditable = b;

    getJButtonAdd().setEnabled(isEditable);
    getJButtonInsert().setEnabled(isEditable);
    getJButtonRemove().setEnabled(isEditable);
    getJButtonModify().setText(isEditable ?
        WorkbenchLanguage.getText(SECTION, MODIFY_BUTTON_TEXT) :
        WorkbenchLanguage.getText(SECTION, SHOW_BUTTON_TEXT));
  }

  /**
   * A null instance keeps the current root and list and only refreshes the buttons; otherwise the
   * title, composition rows and children are reloaded for the new root.
   */
  public void setInstance(TableRow instance) {
    if (instance != null) {
      this.rootInstance = instance;
      setTitle( WorkbenchLanguage.getText(SECTION, TITLE) + BLANK + rootInstance.getValueAt(1));
      setChildrenBrowseModel();
    setChildrenInstances();
    }

    setButtonsState();
    setButtonsRemoveAndEditState();
    setButtonsUpAndDownState();
  }

  /**
   * Only the first row becomes the root; a null or empty array leads to setInstance(null).
   */
  public void setTableRows(TableRow[] rows) {
    super.setTableRows(rows);
    setInstance(rows!=null && rows.length>0?rows[0]:null);
  }

  /**
 * Shows or hides the frame and refreshes the selection dependent buttons.
 */
  public void setVisible(boolean b) {
    // Refreshes the selection-dependent buttons each time visibility changes.
    super.setVisible(b);
    setButtonsRemoveAndEditState();
    setButtonsUpAndDownState();
  }

  /**
 * Shows the frame and refreshes the buttons state.
 */
  public void show() {
    // setButtonsState runs after the frame is shown, so Add, Insert, Remove, Modify and Accept
    // reflect the current root and isEditable.
    super.show();
    setButtonsState();
  }

/**
* name: showInstanceWizard
* desc: shows an instance wizard in a modal dialog, after registering
*       this browser's change listeners on it.
*/
  private void showInstanceWizard(InstanceWizard child) {
    // Copies this browser's change listeners onto the child wizard, then shows the wizard's
    // content pane in a modal JDialog owned by the window that holds this frame's content pane.
    DWChangeListener listener;

    if (listenerList != null) {
      for (int i = 0; i < listenerList.size(); i++) {
        listener = (DWChangeListener) listenerList.elementAt(i);
        child.addChangeListener(listener);
      } //end for              
    } //end if

    Window parent = SwingUtilities.windowForComponent(this.getContentPane());
    JDialog childDialog = null;

    // JDialog offers separate constructors for a dialog owner and a frame owner, so the owner's
    // type chooses which is used.
    if (parent instanceof JDialog) {
      childDialog = new JDialog( (JDialog) parent, true);
    } else {
      childDialog = new JDialog( (JFrame) parent, true);
    } //end if              

	    JPanel jPanelWizard = new JPanel();
	    jPanelWizard.setLayout(new BorderLayout());

	    jPanelWizard.add("Center", child.getContentPane());

	    childDialog.setContentPane(jPanelWizard);
    childDialog.setSize(child.getSize());
    childDialog.setTitle(child.getTitle());
    childDialog.setResizable(false);

    // Centers the dialog on the screen: with a 1024 by 768 screen and a 500 by 400 dialog it is
    // placed at 262, 184.
    childDialog.setLocation((getToolkit().getScreenSize().getSize().width - (childDialog).getSize().width) / 2,
    (getToolkit().getScreenSize().getSize().height - (childDialog).getSize().height) / 2);

    // The dialog is modal, so this call returns only after it closes; callers read the wizard's
    // accepted flag afterwards.
    childDialog.show();
  } 

  /**
   * name: submit
   * desc: updates the database and closes the dialog pane
   */
  protected void submit() throws WorkbenchException {
    // Makes the changes permanent, including the children already flushed, but only for an
    // editable browser with a workspace.
    try {
      if (isEditable && (workspace != null)) {
        workspace.commit();
      } //end if
    } catch (WorkbenchException we) {
      throw we;
    } //end catch            	
    // Reached only when commit succeeds or is skipped; a failed commit leaves the frame open.
    dispose();
  }

/**
* name: swap
* desc: swaps two elements
*/
  private void swap(Vector v, int one, int two) {
    // Exchanges the elements at the two indexes in place; callers swap both parallel vectors with
    // the same indexes.
    Object o = v.elementAt(one);
    v.setElementAt(v.elementAt(two), one);
    v.setElementAt(o, two);
  }
}
