/*
 * Dialog that shows a GroupsTree in a scroll pane, with Accept and Cancel buttons below it, and
 * lets the caller read back which group was chosen. The caller sets the tree's root with
 * setRepository and, if needed, the versioned-allowed flag. It then shows the dialog, checks
 * accepted() and reads getResult or getGroupsSelectionHierarchy. One IvjEventHandler serves both
 * buttons: each press sets the accepted flag and then disposes the window. Components are built
 * lazily by their getters, and initialize assembles them, localizes the texts and centers the
 * window.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/***********************************************************************************************************************
 * Group Hierarchy is a dialog, that allows the user to select a group type node.
 */
public class GroupHierarchy extends JDialog implements DialogResult {

    private static final String COPYRIGHT="Licensed Materials - Property of Acme 5648-D89 "+
    "(C) Copyright Acme Corp. 2000 All Rights Reserved. "+
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted "+
    "by GSA ADP Schedule Contract with Acme Corp ";
    protected static final String SECTION="GroupHierarchy";
	protected static final String TITLE="Title"; //$NON-NLS-1$
	
	public static final String ACCEPT_BUTTON_TEXT="acceptButtonText"; //$NON-NLS-1$
	public static final String CANCEL_BUTTON_TEXT="cancelButtonText"; //$NON-NLS-1$
	
	private JButton ivjJButtonAccept = null;
	private JPanel ivjJDialogContentPane = null;
	private JPanel ivjJPanelButton = null;
	private FlowLayout ivjJPanelButtonFlowLayout = null;
	private JScrollPane ivjJScrollPane = null;
	private GroupsTree ivjGroupsTree = null;
	private JButton ivjJButtonCancel = null;
	
	/**
	 * Starts false and only doAccept sets it true, so closing the window through its frame control
	 * reads as cancelled.
	 */
	private boolean accepted = false;
	
	/**
	 * Field initialization runs before the constructor body calls initialize and initConnections,
	 * so the handler exists when it is attached.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
  /***********************************************************************************************************************
   * Intentionally empty.
   */
  private static void __________CLFT_GET_INFO___________(){}

/***********************************************************************************************************************
 * Constructor for GroupHierarchy dialog.
 */
public GroupHierarchy() {
	super();
	initialize();
}
  
  /**
   * Every constructor passes its arguments to JDialog and then calls initialize, so all variants
   * get the same layout and wiring.
   */
  public GroupHierarchy(Frame owner) {
    super(owner);
    initialize();
  }
  
  public GroupHierarchy(Frame owner, String title) {
    super(owner,title);
    initialize();
  }
  
  public GroupHierarchy(Frame owner, String title, boolean modal) {
    super(owner,title,modal);
    initialize();
  }
  
  public GroupHierarchy(Frame owner, boolean modal) {
    super(owner,modal);
    initialize();
  }

  public GroupHierarchy(JDialog owner, boolean modal) {
    super(owner,modal);
    initialize();
  }

  /***********************************************************************************************************************
   * Answers if the dialog was accepted or canceled
   */
public boolean accepted(){
    return( accepted ); 
}

/***********************************************************************************************************************
 * Centers the current window to the center of the screen
 */
private void centerWindow() {

    //gets the dimensions
    Dimension dimScreen = getToolkit().getScreenSize();

    //gets the frame size
    Dimension frameDim = getSize();

    //sets the location of the window
    setLocation( ( dimScreen.width - frameDim.width ) / 2,
		 ( dimScreen.height - frameDim.height ) / 2 );
}
  
  /***********************************************************************************************************************
   * connEtoC3:  (JButtonAccept.action.actionPerformed(java.awt.event.ActionEvent) --> GroupHierarchy.doAccept()V)
   */
  private void connEtoC3(ActionEvent arg1) {
    try {
          // Any Throwable from the action is caught and printed rather than thrown into the event
          // dispatch thread.
          doAccept();
    } catch (Throwable ivjExc) {
          handleException(ivjExc);
    }
  }
  
  /***********************************************************************************************************************
   * connEtoC4:  (JButtonCancel.action.actionPerformed(java.awt.event.ActionEvent) --> GroupHierarchy.doCancel()V)
   */
  private void connEtoC4(ActionEvent arg1) {
    try {
          doCancel();
    } catch (Throwable ivjExc) {
          handleException(ivjExc);
    }
  }
  
  /***********************************************************************************************************************
   * connEtoM3:  (JButtonAccept.action.actionPerformed(java.awt.event.ActionEvent) --> GroupHierarchy.dispose()V)
   */
  private void connEtoM3(ActionEvent arg1) {
    try {
          dispose();
    } catch (Throwable ivjExc) {
          handleException(ivjExc);
    }
  }
  
  /***********************************************************************************************************************
   * connEtoM4:  (JButtonCancel.action.actionPerformed(java.awt.event.ActionEvent) --> GroupHierarchy.dispose()V)
   */
  private void connEtoM4(ActionEvent arg1) {
    try {
          dispose();
    } catch (Throwable ivjExc) {
          handleException(ivjExc);
    }
  }
  
  private void doAccept(){
    
    // Only sets the flag; closing is done separately by connEtoM3, which the handler calls right
    // after.
    accepted = true;
    
  }
  
  private void doCancel(){
    
    accepted = false;
  
  }
  
  /***********************************************************************************************************************
   * Returns all of the table rows in the selection path
   */
public TableRow[] getGroupsSelectionHierarchy(){

  	// Needs a selected node: getSelectionPath returns null when nothing is selected.
  	TreePath path = getGroupsTree().getSelectionPath();
  	// Index 0 of the path is the tree root and is skipped, so the array is one shorter than the
  	// path. Example: root, A, B gives [A, B], the user objects of the two group nodes from top to
  	// bottom.
  	TableRow returnTableRows[] = new TableRow[path.getPathCount()-1];
  	DefaultMutableTreeNode sNode = null;
  	for(int i=0;i<returnTableRows.length;i++){
        	sNode = (DefaultMutableTreeNode) path.getPathComponent(i+1);
                returnTableRows[i] = (TableRow)sNode.getUserObject();
        }
        Object groupsPath[] = null;
        return returnTableRows;
}

  /***********************************************************************************************************************
   * Return the GroupsTree property value.
   */
  private GroupsTree getGroupsTree() {
    if(ivjGroupsTree==null) {
        try {
            ivjGroupsTree = new com.ibm.dse.tools.workbench.gui.GroupsTree();
            ivjGroupsTree.setName("GroupsTree");
            ivjGroupsTree.setBounds(0, 0, 586, 120);
        } catch (Throwable e) {
            handleException(e);
        }
    }
    return ivjGroupsTree;
  }
  
  /***********************************************************************************************************************
   * Return the JButtonAccept property value.
   */
  private JButton getJButtonAccept() {
    if(ivjJButtonAccept==null) {
        try {
            ivjJButtonAccept = new javax.swing.JButton();
            ivjJButtonAccept.setName("JButtonAccept");
            // This literal text is replaced three lines below by the localized accept label.
            ivjJButtonAccept.setText("Accept");
            ivjJButtonAccept.setFocusPainted(false);
            ivjJButtonAccept.setRequestFocusEnabled(false);
            ivjJButtonAccept.setText(WorkbenchLanguage.getText(SECTION, ACCEPT_BUTTON_TEXT));
        } catch (Throwable e) {
            handleException(e);
        }
    }
    return ivjJButtonAccept;
  }
  
  /***********************************************************************************************************************
   * Return the JButtonCancel property value.
   */
  private JButton getJButtonCancel() {
    if(ivjJButtonCancel==null) {
        try {
            ivjJButtonCancel = new javax.swing.JButton();
            ivjJButtonCancel.setName("JButtonCancel");
            ivjJButtonCancel.setText("Cancel");
            // Cancel is fixed at 75x25 by its minimum, preferred and maximum sizes; Accept has no
            // size set and takes its preferred size from its text.
            ivjJButtonCancel.setMaximumSize(new Dimension(75, 25));
            ivjJButtonCancel.setFocusPainted(false);
            ivjJButtonCancel.setPreferredSize(new Dimension(75, 25));
            ivjJButtonCancel.setMinimumSize(new Dimension(75, 25));
            ivjJButtonCancel.setRequestFocusEnabled(false);
            ivjJButtonCancel.setText(WorkbenchLanguage.getText(SECTION, CANCEL_BUTTON_TEXT));
        } catch (Throwable e) {
            handleException(e);
        }
    }
    return ivjJButtonCancel;
  }
  
  /***********************************************************************************************************************
   * Return the JDialogContentPane property value.
   */
  private JPanel getJDialogContentPane() {
    if(ivjJDialogContentPane==null) {
        try {
            ivjJDialogContentPane = new javax.swing.JPanel();
            ivjJDialogContentPane.setName("JDialogContentPane");
            ivjJDialogContentPane.setLayout(new BorderLayout());
            // The tree fills the center and the buttons sit along the bottom edge.
            getJDialogContentPane().add(getJScrollPane(), BorderLayout.CENTER);
            getJDialogContentPane().add(getJPanelButton(), BorderLayout.SOUTH);
        } catch (Throwable e) {
            handleException(e);
        }
    }
    return ivjJDialogContentPane;
  }
  
  /***********************************************************************************************************************
   * Return the JPanelButton property value.
   */
private JPanel getJPanelButton()
{
	if( ivjJPanelButton == null )
	{
		try
		{
			ivjJPanelButton = new javax.swing.JPanel();
			ivjJPanelButton.setName("JPanelButton");
			// getJPanelButtonFlowLayout builds a new layout on each call; this is its only caller,
			// and it runs once because of the null check.
			ivjJPanelButton.setLayout(getJPanelButtonFlowLayout());
			// Each button is added with its name as the constraint, which FlowLayout ignores, so
			// the order of addition puts Accept left of Cancel.
			getJPanelButton().add(
				getJButtonAccept(),
				getJButtonAccept().getName());
			getJPanelButton().add(
				getJButtonCancel(),
				getJButtonCancel().getName());
		}
		catch (Throwable exception)
		{
			handleException(exception);
		}
	}
	return ivjJPanelButton;
}
  
  /***********************************************************************************************************************
   * Return the JPanelButtonFlowLayout property value.
   */
private java.awt.FlowLayout getJPanelButtonFlowLayout()
{
	java.awt.FlowLayout ivjJPanelButtonFlowLayout1 = null;
	try
	{
		/* Create part */
		ivjJPanelButtonFlowLayout1 = new java.awt.FlowLayout();
		// Buttons are packed against the right edge with a 1-pixel vertical gap.
		ivjJPanelButtonFlowLayout1.setAlignment(java.awt.FlowLayout.RIGHT);
		ivjJPanelButtonFlowLayout1.setVgap(1);
	}
	catch (Throwable exception)
	{
		handleException(exception);
	}
	return ivjJPanelButtonFlowLayout1;
}
  
  /***********************************************************************************************************************
   * Return the JScrollPane property value.
   */
  private JScrollPane getJScrollPane() {
    if(ivjJScrollPane==null) {
        try {
            ivjJScrollPane = new javax.swing.JScrollPane();
            ivjJScrollPane.setName("JScrollPane");
            // The field is already set, so this nested getter call returns the same pane.
            getJScrollPane().setViewportView(getGroupsTree());
        } catch (Throwable e) {
            handleException(e);
        }
    }
    return ivjJScrollPane;
}

  /***********************************************************************************************************************
   * Returns the selected object from a selection wizard, if any.
   */
public Object getResult(){
  	try {
  		// Any exception, including the null path when nothing is selected, yields null, so a
  		// caller can't tell an empty selection from a node whose user object is null.
  		return ((DefaultMutableTreeNode) this.getGroupsTree().getSelectionPath().getLastPathComponent()).getUserObject();
  	} catch (Exception e) {
  		return null;
  	}
}
  
  /***********************************************************************************************************************
   * Delegates to the groups tree's versioned-allowed setting
   */
public boolean getVersionedAllowed(){
  	return this.getGroupsTree().getVersionedAllowed();
}
  
  /***********************************************************************************************************************
   * Handle exceptions
   */
private void handleException(Throwable exception) {

  	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
  	exception.printStackTrace(System.out);
  
}

  /***********************************************************************************************************************
   * Connects the button listeners
   */
  private void initConnections() throws java.lang.Exception {
    // The single handler serves both buttons and tells them apart by the event source.
    getJButtonAccept().addActionListener(ivjEventHandler);
    getJButtonCancel().addActionListener(ivjEventHandler);
  }
  
  /***********************************************************************************************************************
   * initialize
   */
  private void initialize() {
    
    try {
      setName("GroupHierarchy");
      // DISPOSE_ON_CLOSE releases the dialog on the window's close control without running the
      // handler, so accepted stays as it was.
      setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
      // The size must be set before centerWindow runs below, since centering uses getSize().
      setSize(426, 318);
      setTitle("Group Hierarchy");
      setContentPane(getJDialogContentPane());
      initConnections();
    } catch (Throwable e) {
      handleException(e);
    }

    // Replaces the literal title set above with the localized one.
    this.setTitle(WorkbenchLanguage.getText(SECTION, TITLE));
    // Centering uses the 426x318 size: on a 1024x768 screen the window is placed at (299, 225).
    centerWindow();
  }
  
  /***********************************************************************************************************************
   * Makes the tree root the root of the model given
   */
public void setRepository(Repository rep){
  	// Call before showing the dialog, so the tree has groups for the user to pick.
  	getGroupsTree().setRootGroup(rep);
}
  
  /***********************************************************************************************************************
   * Indicates to the Groups tree whether or not the processing will be versioned or not
   */
public void setVersionedAllowed(boolean versionedAllowed){
  	getGroupsTree().setVersionedAllowed(versionedAllowed);
}

  class IvjEventHandler implements ActionListener {
    /**
     * For each button the flag is set by connEtoC3 or connEtoC4 before connEtoM3 or connEtoM4
     * disposes the dialog, so a caller resuming after a modal show sees the final value.
     */
    public void actionPerformed(ActionEvent e) {
         if (e.getSource() == GroupHierarchy.this.getJButtonAccept()) 
                 connEtoC3(e);
             if (e.getSource() == GroupHierarchy.this.getJButtonCancel()) 
                 connEtoC4(e);
         if (e.getSource() == GroupHierarchy.this.getJButtonAccept()) 
                 connEtoM3(e);
             if (e.getSource() == GroupHierarchy.this.getJButtonCancel()) 
                 connEtoM4(e);
    }
  }

}
