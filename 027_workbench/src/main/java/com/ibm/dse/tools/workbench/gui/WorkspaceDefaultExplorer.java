/*
 * Builds a workbench page from three nested split panes: a group tree/list panel, a group content
 * panel (instances tree and entities list), an entity attributes / instance properties editor, and
 * a row details pane. Selections cascade through the panels. Choosing a group roots the content
 * panel at that group and empties the editor. Choosing a content row fills the editor and the
 * details pane. Change events from the GROUPS, INSTANCES, PROPERTIES and ENTITIES delegates arrive
 * in stateChanged, which dispatches on the source row's table type and action code to update the
 * panels and delete per-group cache files under ./instances and ./entities. Right clicks build
 * popup menus from the delegates' option lists.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.AttributesTable;
import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.GroupsInstancesTable;
import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.PropertiesTable;
import com.ibm.dse.tools.workbench.base.Table;
import com.ibm.dse.tools.workbench.base.TableNames;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.Workspace;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class WorkspaceDefaultExplorer extends DWidePage
	implements TableNames, CommonParameters, DWChangeListener, IconNames
{

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp " + "5648-D89 " + "(C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
	/**
	 * SECTION and TITLE are the section and key that initialize looks up in WorkbenchLanguage for
	 * the page title.
	 */
	private static final String SECTION = "Workspace Default Explorer";
	private static final String TITLE = "title";

	private static final int INSTANCE_TYPE = 0;
	private static final int ENTITY_TYPE = 1;

	/**
	 * Layout: split 01 is vertical, with split 02 on top and the details scroll pane below. Split
	 * 02 puts split 03 on the left and the attributes/properties editor on the right. Split 03
	 * puts the groups panel on the left and the group content panel on the right.
	 */
	private JSplitPane ivjJSplitPane01 = null;
	private JSplitPane ivjJSplitPane02 = null;
	private JSplitPane ivjJSplitPane03 = null;

	/**
	 * The workspace shown by the page. setUserWorkspace stores it and rebuilds the panels around
	 * it, and both popup builders pass it to the delegates under the "workspace" key.
	 */
	protected Workspace userWorkspace;

	private GroupContentPanel ivjGroupContentPanel = null;
	private MutableEntityInstanceAttributesPropertiesPanel ivjMutableEntityInstanceAttributesPropertiesPanel = null;
	private TableRowDetailsPane ivjTableRowDetailsPane = null;
	/**
	 * Mouse listener given to the group content panel. It must exist before getGroupContentPanel
	 * runs, which is why initialize creates it before building the split panes. The groups panel
	 * gets its own PopupMenuListener instead.
	 */
	private PopupMenuListener popupListener = null;
	private GroupsMixedTreeListPanel ivjGroupsMixedTreeListPanel = null;
	/**
	 * Set to false for the duration of refresh and back to true afterwards.
	 */
	private boolean selectionListenerEnabled = true;
	private JScrollPane ivjJScrollPane1 = null;

	/**
	 * Added as a component listener by initConnections. It forwards resizes of this page to
	 * workbenchDefaultExplorer_ComponentResized.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

/**
 * Builds the whole page through initialize. After construction every ivj panel field is set, and
 * this page is listening to the four delegates.
 */
public WorkspaceDefaultExplorer() {
	super();
	initialize();
}

/**
 * The flag is passed unchanged to DWidePage. Otherwise this behaves exactly like the no-argument
 * constructor.
 */
public WorkspaceDefaultExplorer(boolean workspaceChildren) {
	super(workspaceChildren);
	initialize();
}



/**
 * Removes the cached instances and entities files.
 */
public static void clearCacheFiles() 
{
	// Both paths are relative, so they resolve against the process working directory. If removing
	// ./instances throws an IOException, the trace is printed and ./entities is not removed.
	try
	{	
	// Erase both instances and entities directories.
		WorkbenchGUtilities.removeFiles(new File("./instances"));
		WorkbenchGUtilities.removeFiles(new File("./entities"));
	}
	catch(IOException ex)
	{
		ex.printStackTrace();
	}
}
/**
 * Removes the cached files of the child groups of the given group row.
 */
public static void clearCacheFiles(TableRow selectedRow)
{
	try
	{
	// Erase the instance row's subtree
		File localPropertiesFile = new File(new StringBuffer("./instances").append(File.separator).append(selectedRow.getValueAt(11)).toString());
		TableRow [] rows = ((GroupsTable)selectedRow.getTable()).getChildGroupsTree(selectedRow);
		// Deletes the instances cache file of each descendant group returned by
		// getChildGroupsTree. File.delete returns false rather than throwing when a file is
		// absent, so missing caches are passed over.
		for(int i=0;i<rows.length;i++){
			File subgroupInstancesFile = new File(new StringBuffer("./instances").append(File.separator).append(rows[i].getValueAt(11)).toString());
			subgroupInstancesFile.delete();
		}
		
	// Erase the entity subtree
		File localEntitiesFile = new File(new StringBuffer("./entities").append(File.separator).append(selectedRow.getValueAt(11)).toString());
		for(int i=0;i<rows.length;i++){
			File subgroupEntitiesFile = new File(new StringBuffer("./entities").append(File.separator).append(rows[i].getValueAt(11)).toString());
			subgroupEntitiesFile.delete();
		}
	}
	catch(WorkbenchException ex)
	{
		ex.printStackTrace();
	}
}
/**
 * connEtoC1:  (WorkbenchDefaultExplorer.component.componentResized(java.awt.event.ComponentEvent) --> WorkbenchDefaultExplorer.workbenchDefaultExplorer_ComponentResized(Ljava.awt.event.ComponentEvent;)V)
 * @param arg1 java.awt.event.ComponentEvent
 */
private void connEtoC1(ComponentEvent arg1) {
	// Any Throwable from the resize handler is printed by handleException, so it does not
	// propagate back to the AWT event dispatch thread.
	try {
		workbenchDefaultExplorer_ComponentResized(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

	/**
	 * Collects context for the content panel's popup into a Hashtable that is handed to a
	 * delegate. Hashtable rejects null values, so each optional entry, such as the repository, the
	 * current group or the selected rows, is put only after a null check.
	 */
	protected void doShowPopupMenuGroupContentPanel(MouseEvent e) 
	{
		Hashtable dataTransferTable = new Hashtable();
		if (DWide.getInstance().repository != null)
		{
			dataTransferTable.put("repository", DWide.getInstance().repository);
		}
	
		dataTransferTable.put("workspace", userWorkspace);
		dataTransferTable.put("change listener", this);
	
		if (ivjGroupsMixedTreeListPanel.getSelectedGroup() != null)
			dataTransferTable.put("current group", ivjGroupsMixedTreeListPanel.getSelectedGroup());
	
		TableRow[] selectedRows = ivjGroupContentPanel.getSelectedTableRows();
		if ((selectedRows != null) && (selectedRows.length > 0))
		{
			dataTransferTable.put("selected rows", selectedRows);
			// In this popup "parent row" is the first selected content row. The groups popup uses
			// the first selected parent row for the same key.
			dataTransferTable.put("parent row", selectedRows[0]);
		}
		Component[] optionList = null;
		// The delegate depends on which view of the content panel holds the selection. The entity
		// list uses ENTITIES. Otherwise INSTANCES is used, and the selected parent rows of the
		// instances tree are added first.
		if (ivjGroupContentPanel.isEntitiesListSelected())
		{
			optionList = WorkbenchGUtilities.getDelegateFor("ENTITIES").getOptionList(ivjGroupContentPanel.getSelectedTableRow(),dataTransferTable);
		}
		else
		{
			TableRow[] parentsRows = WorkbenchGUtilities.getSelectedParentTableRows(ivjGroupContentPanel.getInstancesTree()); // Rows of selected parents
			if (parentsRows != null)
			{
				dataTransferTable.put("selected parents rows", parentsRows);
			}
			
			optionList = WorkbenchGUtilities.getDelegateFor("INSTANCES").getOptionList(ivjGroupContentPanel.getSelectedTableRow(),
			dataTransferTable);
		}	
		// Each null option becomes a separator, so an option list of {itemA, null, itemB} yields
		// item, separator, item. A null or empty list shows no menu at all.
		if( optionList != null && optionList.length != 0) {
	
			JPopupMenu popUpMenu = new JPopupMenu();
	
			for (int i=0; i<optionList.length; i++) {
				if (optionList[i] != null)
					popUpMenu.add(optionList[i]);
				else
					popUpMenu.add(new JSeparator());   
			}
	
			// Show popup menu
			popUpMenu.show((Component)e.getSource(), e.getX(), e.getY());
			popUpMenu.repaint();
	 	}
	}

/**
 * Builds the groups panel popup. The context keys are the repository, the workspace, the selected
 * groups, the selected parent rows with the first one as "parent row", and the container groups of
 * the selection.
 */
protected void doShowPopupMenuGroups(MouseEvent e) {
	Hashtable dataTransferTable = new Hashtable();

	if (DWide.getInstance().repository != null)
		dataTransferTable.put("repository", DWide.getInstance().repository);

	dataTransferTable.put("workspace", userWorkspace);
	
	TableRow[] selectedRows = ivjGroupsMixedTreeListPanel.getSelectedGroups(); // Selected rows
	if (selectedRows != null)
		dataTransferTable.put("selected rows", selectedRows);
		
	TableRow[] parentsRows = WorkbenchGUtilities.getSelectedParentTableRows(ivjGroupsMixedTreeListPanel.getGroupsTree()); // Rows of selected parents
	if (parentsRows != null)
		dataTransferTable.put("selected parents rows", parentsRows);
	if ((parentsRows != null) && (parentsRows.length > 0))
		dataTransferTable.put("parent row", parentsRows[0]);
		
	// Gathers the container group of each selected group. Groups without a container add nothing,
	// so the array can be shorter than the selection: three selected groups, one of them a root,
	// give two entries. A WorkbenchException ends the loop but keeps the containers found so far.
	TableRow[] rows = (TableRow[]) dataTransferTable.get("selected rows");
	if((rows != null) && (rows.length > 0))
	{
		Vector v = new Vector();
		TableRow parent = null;
		try
		{			
			// Get the parents of the rows
			for(int i=0; i<rows.length; i++)
			{	
				parent = rows[i].getContainerGroup();
				if(parent != null)
					v.add(parent);
			}
		}
		catch(WorkbenchException ex)
		{	
			ex.printStackTrace();
		}
		// Transfer the v vector elements in the contFatherRows array
		TableRow[] contFatherRows = new TableRow[v.size()];
		for(int i=0; i<contFatherRows.length; i++)
			contFatherRows[i] = (TableRow) v.elementAt(i);
		dataTransferTable.put("container groups", contFatherRows);
	}
	
	// The delegate receives the single selected group as its row, with the whole selection
	// available through the table.
	Component[] optionList = WorkbenchGUtilities.getDelegateFor("GROUPS").getOptionList(ivjGroupsMixedTreeListPanel.getSelectedGroup(),
		dataTransferTable);

	if (optionList != null && optionList.length != 0) 
	{
		JPopupMenu popUpMenu = new JPopupMenu();

		for (int i = 0; i < optionList.length; i++)
		{
			if (optionList[i] != null)
				popUpMenu.add(optionList[i]);
			else
				popUpMenu.add(new JSeparator());
		}
		// Show popup menu
		popUpMenu.show((Component) e.getSource(), e.getX(), e.getY());
		popUpMenu.repaint();
	}
}

	/**
	 * Created on first call, which happens from getJSplitPane03 during initialize. The panel gets
	 * the shared popup listener and a GroupContentSelectionListener that drives the editor and the
	 * details pane. Failures are printed, and the field then stays null.
	 */
	protected GroupContentPanel getGroupContentPanel()
	{
		if (ivjGroupContentPanel == null)
		{
			try
			{
				ivjGroupContentPanel = new com.ibm.dse.tools.workbench.gui.GroupContentPanel();
				ivjGroupContentPanel.setName("GroupContentPanel");
				ivjGroupContentPanel.setPreferredSize(new java.awt.Dimension(264, 30));
				ivjGroupContentPanel.addMouseListener(popupListener);
                               ivjGroupContentPanel.addChangeListener(new GroupContentSelectionListener());
			} catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjGroupContentPanel;
	}
	/**
	 * Created on first call from getJSplitPane03. The field is assigned before the
	 * PopupMenuListener is registered, so later identity checks in checkForPopupMenu match it.
	 * GroupSelectionListener re-roots the content panel whenever the group selection changes.
	 */
	protected GroupsMixedTreeListPanel getGroupsMixedTreeListPanel() {
		if (ivjGroupsMixedTreeListPanel == null) {
			try {
				ivjGroupsMixedTreeListPanel = new com.ibm.dse.tools.workbench.gui.GroupsMixedTreeListPanel();
				ivjGroupsMixedTreeListPanel.setName("GroupsMixedTreeListPanel");
				ivjGroupsMixedTreeListPanel.setPreferredSize(new java.awt.Dimension(264, 300));
				
				ivjGroupsMixedTreeListPanel.addMouseListener(new PopupMenuListener());
				ivjGroupsMixedTreeListPanel.addChangeListener(new GroupSelectionListener());
				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjGroupsMixedTreeListPanel;
	}
/**
 * Return the JScrollPane1 property value.
 * @return javax.swing.JScrollPane
 */
private javax.swing.JScrollPane getJScrollPane1() {
	// The inner getJScrollPane1 call returns the field just assigned, so it does not recurse
	// further. The viewport shows the row details pane.
	if (ivjJScrollPane1 == null) {
		try {
			ivjJScrollPane1 = new javax.swing.JScrollPane();
			ivjJScrollPane1.setName("JScrollPane1");
			ivjJScrollPane1.setPreferredSize(new java.awt.Dimension(222, 190));
			ivjJScrollPane1.setMinimumSize(new java.awt.Dimension(222, 150));
			getJScrollPane1().setViewportView(getTableRowDetailsPane());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane1;
}
/**
 * Return the JSplitPane01 property value.
 * @return JSplitPane
 */
private JSplitPane getJSplitPane01() {
	// Root of the layout, called once from initialize. Building it pulls in splits 02 and 03 and
	// every panel getter, which sets all the ivj fields that the handlers later use without null
	// checks.
	if (ivjJSplitPane01 == null) {
		try {
			ivjJSplitPane01 = new javax.swing.JSplitPane(JSplitPane.VERTICAL_SPLIT);
			ivjJSplitPane01.setName("JSplitPane01");
			ivjJSplitPane01.setLastDividerLocation(600);
			ivjJSplitPane01.setPreferredSize(new java.awt.Dimension(998, 657));
			ivjJSplitPane01.setOneTouchExpandable(true);
			ivjJSplitPane01.setMinimumSize(new java.awt.Dimension(185, 300));
			// Added without a constraint, JSplitPane places this in the first empty slot, which is
			// the top of this vertical split. The string "bottom" below equals JSplitPane.BOTTOM.
			ivjJSplitPane01.add(getJSplitPane02());
			getJSplitPane01().add(getJScrollPane1(), "bottom");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSplitPane01;
}
/**
 * Return the JSplitPane02 property value.
 * @return javax.swing.JSplitPane
 */
protected javax.swing.JSplitPane getJSplitPane02() {
	if (ivjJSplitPane02 == null) {
		try {
			ivjJSplitPane02 = new javax.swing.JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
			ivjJSplitPane02.setName("JSplitPane02");
			ivjJSplitPane02.setPreferredSize(new java.awt.Dimension(996, 400));
			ivjJSplitPane02.setOneTouchExpandable(true);
			ivjJSplitPane02.setMinimumSize(new java.awt.Dimension(108, 300));
			
			ivjJSplitPane02.add(getJSplitPane03(), JSplitPane.LEFT);
			ivjJSplitPane02.add(getMutableEntityInstanceAttributesPropertiesPanel(), JSplitPane.RIGHT);
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSplitPane02;
}
/**
 * Return the JSplitPane03 property value.
 * @return javax.swing.JSplitPane
 */
protected javax.swing.JSplitPane getJSplitPane03() {
	if (ivjJSplitPane03 == null) {
		try {
			ivjJSplitPane03 = new javax.swing.JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
			ivjJSplitPane03.setName("JSplitPane03");
			
			ivjJSplitPane03.add(getGroupsMixedTreeListPanel(), JSplitPane.LEFT);
			ivjJSplitPane03.add(getGroupContentPanel(), JSplitPane.RIGHT);
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSplitPane03;
}
/**
 * Return the MutableEntityInstanceAttributesPropertiesPanel property value.
 * @return com.ibm.dse.tools.workbench.gui.MutableEntityInstanceAttributesPropertiesPanel
 */
private MutableEntityInstanceAttributesPropertiesPanel getMutableEntityInstanceAttributesPropertiesPanel() {
	// Registers this page as its change listener, so edits made in the editor come back through
	// stateChanged like delegate events.
	if (ivjMutableEntityInstanceAttributesPropertiesPanel == null) {
		try {
			ivjMutableEntityInstanceAttributesPropertiesPanel = new com.ibm.dse.tools.workbench.gui.MutableEntityInstanceAttributesPropertiesPanel();
			ivjMutableEntityInstanceAttributesPropertiesPanel.setName("MutableEntityInstanceAttributesPropertiesPanel");
			ivjMutableEntityInstanceAttributesPropertiesPanel.addChangeListener(this);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMutableEntityInstanceAttributesPropertiesPanel;
}



protected TableRowDetailsPane getTableRowDetailsPane()
{
	if (ivjTableRowDetailsPane == null)
	{
		try
		{
			ivjTableRowDetailsPane = new com.ibm.dse.tools.workbench.gui.TableRowDetailsPane();
			ivjTableRowDetailsPane.setName("TableRowDetailsPane");
			ivjTableRowDetailsPane.setBounds(0, 0, 703, 78);
		} catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjTableRowDetailsPane;
}

/**
 * Gets the user workspace property (com.ibm.dse.tools.workbench.base.Workspace) value.
 * @return The userWorkspace property value.
 * @see #setUserWorkspace
 */
public Workspace getUserWorkspace()
{
	return userWorkspace;
}

/**
 * Prints an uncaught exception to the standard output.
 * @param exception the exception to report
 */
private void handleException(java.lang.Throwable exception)
{
	// Reports on standard output rather than standard error, which the nested listeners use.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}

	private void initConnections() throws java.lang.Exception
	{
		// The component listener is the only connection made here. Panel listeners are attached in
		// the panel getters.
		addComponentListener(ivjEventHandler);
	}

	private void initialize()
	{
		try
		{
			// Must come before getJSplitPane01, because getGroupContentPanel registers this
			// listener while the layout is built.
			popupListener = new PopupMenuListener();
			setName("WorkbenchDefaultExplorer");
			setLayout(new BorderLayout());
			setSize(705, 490);
			add(getJSplitPane01(), "Center");
			initConnections();
		} catch(Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		
		// Runs after the try block and uses ivjGroupContentPanel and ivjTableRowDetailsPane
		// directly. Both are disabled until a selection or a workspace arrives.
		setTitle(WorkbenchLanguage.getText(SECTION, TITLE));
		registerAsListener();
		ivjGroupContentPanel.setEnabled(false);
		ivjTableRowDetailsPane.setEnabled(false);
		setIcon(WorkbenchGUtilities.getApplicationIcon("WorkspaceExplorer16x16.gif"));
		// Deletes the instances and entities cache directories on every construction, so the page
		// starts without any cache files from earlier use.
		clearCacheFiles();
		
	}

	/**
	 * @param args java.lang.String[]
	 */
	public static void main(String[] args)
	{
		// Standalone launcher: shows a bare page in a JFrame sized to the page's 705 by 490, and
		// exits the JVM when the window closes.
		try
		{
			javax.swing.JFrame frame = new javax.swing.JFrame();
			WorkspaceDefaultExplorer workbenchDefaultExplorer = new WorkspaceDefaultExplorer();
			
			frame.setContentPane(workbenchDefaultExplorer);
			frame.setSize(workbenchDefaultExplorer.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					System.exit(0);
				};
			});
			frame.setVisible(true);
					
		} catch(Throwable exception)
		{
			System.err.println("Exception occurred in main() of com.ibm.dse.tools.workbench.gui.DWidePage");
			exception.printStackTrace(System.out);
		}
	}
	
	/**
	 * Resets every panel to the current workspace. The groups panel is rooted at userWorkspace,
	 * the content panel is emptied, and the editor is given no row. Used by setUserWorkspace and
	 * by workspace or explorer events.
	 */
	private void rebuild()
	{
		// Remove the already existent nodes
		ivjGroupsMixedTreeListPanel.setRootGroup(userWorkspace);
		ivjGroupContentPanel.clear();
		ivjMutableEntityInstanceAttributesPropertiesPanel.setTableRow(null);
    }

	/**
	 * Refreshes the page.
	 */
	public void refresh()
	{
		// Only the content panel and the groups panel are refreshed. The editor and the details
		// pane keep what they show.
		selectionListenerEnabled = false;
		ivjGroupContentPanel.refresh();
		ivjGroupsMixedTreeListPanel.refresh();
		selectionListenerEnabled = true;
	}
	
	/**
	 * Registers as listener.
	 */
	public void registerAsListener()
	{
		// Without this registration, stateChanged receives no delegate events.
		// unregisterAsListener removes this page from the same four delegates.
		WorkbenchGUtilities.getDelegateFor("GROUPS").addChangeListener(this);
	   
		WorkbenchGUtilities.getDelegateFor("INSTANCES").addChangeListener(this);
	  			
		WorkbenchGUtilities.getDelegateFor("PROPERTIES").addChangeListener(this);
				
		WorkbenchGUtilities.getDelegateFor("ENTITIES").addChangeListener(this);
	}
	
	/**
	 * Sets the user workspace property (com.ibm.dse.tools.workbench.base.Workspace) value.
	 * @param userWorkspace The new value for the property.
	 * @see #getUserWorkspace
	 */
	public void setUserWorkspace(Workspace userWorkspace)
	{
		// Rebuilds immediately, so the panels switch to the new workspace as soon as it is set.
		this.userWorkspace = userWorkspace;
		rebuild();
		return ;
	}
	
	/**
	 * This method is invoked when a <code>DWChangeEvent</code> is fired by another object.
	 * @param event el evento producido.
	 */
	public void stateChanged(DWChangeEvent event)
	{
		// Dispatches a change event. A TableRow or TableRow[] source is routed by the table of its
		// first row and by the action code. Sources that are this page or a Workspace are handled
		// by separate checks further down, which run independently of the row handling.
		TableRow selectedRow = null;
		TableRow[] selectedRows = null;
		
		if (event != null)
		{
			if ( (event.getSource() instanceof TableRow)
			     || (event.getSource() instanceof TableRow[]))
			{
				// Source decoding. A single TableRow, or a one-element array, sets only
				// selectedRow and leaves selectedRows null. A longer array sets both, for example
				// [a, b] gives selectedRow a and selectedRows [a, b]. The first element of an
				// array source is always read.
				if (event.getSource() instanceof TableRow)
				{
					selectedRow = (TableRow) event.getSource();
				}
				else if (((TableRow[]) event.getSource()).length == 1)
				{
					selectedRow = ((TableRow[]) event.getSource())[0];
				}
				else
				{
					
					selectedRow = ((TableRow[]) event.getSource())[0];
					selectedRows = (TableRow[]) event.getSource();
				}
				
				if (selectedRow != null)
				{
					// Only the first row's table is inspected, so every row in a multi-row event
					// is handled as if it came from that table.
					Table table = selectedRow.getTable();
					
					if (table instanceof GroupsTable)
					{
						switch (event.getAction())
						{
							// Group actions 1 and 2 add or update the single group node in the
							// groups panel.
							case 1 :
								ivjGroupsMixedTreeListPanel.addNode(selectedRow);
								break;
							case 2 :
								ivjGroupsMixedTreeListPanel.updateNode(selectedRow);
								break;
							// Action 3 deletes the caches of each removed group and its
							// descendants before removing the tree nodes. It then empties the
							// content panel, which may be showing one of the removed groups.
							case 3 :
								if (selectedRows == null)
								{
									clearCacheFiles(selectedRow);
									ivjGroupsMixedTreeListPanel.removeNode(selectedRow);
									ivjGroupContentPanel.clear();
								}
								else
								{
									for (int i = 0; i < selectedRows.length; i++)
										clearCacheFiles(selectedRows[i]);
									ivjGroupsMixedTreeListPanel.removeSelectedNodes(selectedRows);
									ivjGroupContentPanel.clear();
								}
								break;
							// Action 5 on one group clears its caches, re-roots the instances tree
							// and the entity list at it, and refreshes its subtree. On several
							// groups it clears their caches, resynchronizes the whole groups panel
							// and empties the content panel.
							case 5 :
								// Single row
								if (selectedRows == null)
								{
									clearCacheFiles(selectedRow);
									ivjGroupContentPanel.getInstancesTree().setRootInstance(selectedRow);
									ivjGroupContentPanel.getEntitiesList().setRootEntity(selectedRow);
									ivjGroupsMixedTreeListPanel.updateSubTree(selectedRow);
								}
								else
								{
									for (int i = 0; i < selectedRows.length; i++)
										clearCacheFiles(selectedRows[i]);
									ivjGroupsMixedTreeListPanel.synchronize();
									ivjGroupContentPanel.clear();
								}
								break;
							// Action 6 on one group refreshes the tree above it without touching
							// caches. On several groups it does the same as action 5 does for
							// several groups.
							case 6 :
								if (selectedRows == null)
									ivjGroupsMixedTreeListPanel.updateSuperTree(selectedRow);
								else
								{
									for (int i = 0; i < selectedRows.length; i++)
										clearCacheFiles(selectedRows[i]);
									ivjGroupsMixedTreeListPanel.synchronize();
									ivjGroupContentPanel.clear();
								}
								break;
							// Action 7 on one group behaves like action 5 on one group. With
							// several groups it does nothing.
							case 7 :
								if (selectedRows == null)
								{
									clearCacheFiles(selectedRow);
									ivjGroupContentPanel.getInstancesTree().setRootInstance(selectedRow);
									ivjGroupContentPanel.getEntitiesList().setRootEntity(selectedRow);
									ivjGroupsMixedTreeListPanel.updateSubTree(selectedRow);
								}
								break;
							// Action 9 (move) expects at least three rows: the moved row, the
							// target group and the new father, which may be null. Any exception,
							// including a shorter array, is caught and printed.
							case 9 :
								if (selectedRows != null)
								{
									try
									{
										TableRow insideRow = selectedRows[0];
										TableRow targetRow = selectedRows[1];
										TableRow newFatherRow = selectedRows[2];
										
										// This function must work when root moves to root
										if ((newFatherRow == null) && (insideRow.isNew() == false))
											// Root is not new but existant
											ivjGroupsMixedTreeListPanel.removeNode(insideRow);
										
										// When the new father exists, it is selected in the groups
										// panel and the moved node is removed. The target is then
										// selected with the new father, the content panel is
										// rooted at the target, and the moved node is added back.
										if (newFatherRow != null)
										{
											// Is not moving to root
											ivjGroupsMixedTreeListPanel.switchGroup(newFatherRow, null);
											ivjGroupsMixedTreeListPanel.removeNode(insideRow);
										}
										
										// Finally put the root as a child of the group
										ivjGroupsMixedTreeListPanel.switchGroup(targetRow, newFatherRow);
										ivjGroupContentPanel.setRootInstance(targetRow);
										ivjGroupsMixedTreeListPanel.addNode(insideRow);
									} catch (Exception e)
									{
										e.printStackTrace();
									}
								}
								break;
						}
					}
                else
                if ((table instanceof InstancesTable))
                {
                    // Instance actions update the content panel. Action 6 also refreshes the
                    // groups panel above the group that owns the instance.
                    switch (event.getAction())
                    {
						case 1 :
							ivjGroupContentPanel.addNode(selectedRow);
							break;
						case 2 :
							ivjGroupContentPanel.updateNode(selectedRow);
							break;
						case 3 :
							if (selectedRows == null)
								ivjGroupContentPanel.removeNode(selectedRow);
							else
								ivjGroupContentPanel.removeSelectedNodes(selectedRows);
							break;
						case 5 :
							if (selectedRows == null)
								ivjGroupContentPanel.updateSubTree(selectedRow);
							else
								ivjGroupContentPanel.synchronize();
							break;
						// For several rows, each row's upper tree in the content panel is
						// refreshed, but the groups panel is refreshed only for the group of the
						// first row.
						case 6 :
							if (selectedRows == null)
							{
								ivjGroupContentPanel.updateSuperTree(selectedRow);
								ivjGroupsMixedTreeListPanel.updateSuperTree(((InstancesTable) selectedRow.getTable()).getGroup(selectedRow));
							}
							else
							{
								for (int i = 0; i < selectedRows.length; i++)
									ivjGroupContentPanel.updateSuperTree(selectedRows[i]);
								ivjGroupsMixedTreeListPanel.updateSuperTree(((InstancesTable) selectedRows[0].getTable()).getGroup(selectedRows[0]));
							}
							break;
						case 7 :
							ivjGroupContentPanel.synchronize();
							break;
						// Instance move uses the same three-row layout as the group move. It
						// branches on whether the target row belongs to a group table or to an
						// instance table.
						case 9 :
							if (selectedRows != null)
							{
								try
								{
									TableRow insideRow = selectedRows[0];
									TableRow targetRow = selectedRows[1];
									TableRow newFatherRow = selectedRows[2];
									
									if (targetRow.getTable() instanceof GroupsTable)
									{ // Moving an instance or subroot to a group
										
										if (newFatherRow != null) // Is instance starting from subroot
											ivjGroupContentPanel.removeNode(insideRow);
										
										ivjGroupsMixedTreeListPanel.switchGroup(targetRow, newFatherRow);
										ivjGroupContentPanel.setRootInstance(targetRow);
										
										// Insertion is necessary to check virtual root
										DefaultTreeModel treeModel = (DefaultTreeModel) ivjGroupContentPanel.getInstancesTree().getModel();
										// The moved instance is looked up by its instance path
										// under the tree root. It is added if absent and updated
										// if already present, so re-rooting never shows it twice.
										DefaultMutableTreeNode root = (DefaultMutableTreeNode) treeModel.getRoot();
										DefaultMutableTreeNode occurrence = ivjGroupContentPanel.getInstancesTree().searchNodeByInstancePath(root,insideRow);
							          
										if (occurrence == null)
										{
											ivjGroupContentPanel.addNode(insideRow);
										}
										else 
										{ // Update an instance
											ivjGroupContentPanel.updateNode(insideRow);
										}
									}
									else if (targetRow.getTable() instanceof InstancesTable)
									{ // Moving to another instance
										if (newFatherRow != null)
											ivjGroupContentPanel.removeNode(insideRow);
											
										// For a move onto another instance, the owning group comes
										// from the last row of the target's parent instance chain.
										// With a chain of three rows, the third row's group is
										// selected, and the moved row is added under the target
										// instance.
										TableRow[] rows = ((InstancesTable)targetRow.getTable()).getParentInstanceTree(targetRow);
										TableRow aux = rows[rows.length - 1];
										TableRow group = ((InstancesTable)targetRow.getTable()).getGroup(aux);
										     
										ivjGroupsMixedTreeListPanel.switchGroup(group, null);
										ivjGroupContentPanel.setRootInstance(group);
										ivjGroupContentPanel.addNode(insideRow, targetRow);
									}
								} catch (Exception e)
								{
									e.printStackTrace();
								}
							}
							break;
						// Action 10 refreshes the subtree of every row in the event, one row at a
						// time.
						case 10 :
							if (selectedRows == null)
								ivjGroupContentPanel.updateSubTree(selectedRow);
							else
								for (int i = 0; i < selectedRows.length; i++)
									ivjGroupContentPanel.updateSubTree(selectedRows[i]);
							break;
					}
				}
                else
                if ((table instanceof EntitiesTable))
                {
                    // Entity actions 1 and 2 edit the content panel directly. Actions 3, 5 and 6
                    // clear all cache files and resynchronize, and actions 5 and 6 resynchronize
                    // the whole application.
                    switch (event.getAction())
                    {
						case 1 :
							ivjGroupContentPanel.addNode(selectedRow);
							break;
						case 2 :
							ivjGroupContentPanel.updateNode(selectedRow);
							break;
						case 3 :
							clearCacheFiles();
							ivjGroupContentPanel.synchronize();
							break;
						case 5 :
							// The caches are cleared again after the application synchronize, so
							// any files written during it are removed too.
							clearCacheFiles();
							DWide.getInstance().synchronize();
							DWide.getInstance().setReadyMode();
							clearCacheFiles();
							break;
						case 6 :
							clearCacheFiles();
							DWide.getInstance().synchronize();
							DWide.getInstance().setReadyMode();
							clearCacheFiles();
							break;
						// Entity move: same three-row layout as the group move. With a new father,
						// that group is selected and the moved node removed, and then the target
						// group is selected and the moved row is added under it.
						case 9 :
							if (selectedRows != null)
							{
								try
								{
									TableRow insideRow = selectedRows[0];
									TableRow targetRow = selectedRows[1];
									TableRow newFatherRow = selectedRows[2];
									
									if (newFatherRow != null)
									{ // Is instance starting from subroot
										ivjGroupsMixedTreeListPanel.switchGroup(newFatherRow, null);
										ivjGroupContentPanel.removeNode(insideRow);
									}
				                       
									ivjGroupsMixedTreeListPanel.switchGroup(targetRow, newFatherRow);
									ivjGroupContentPanel.setRootInstance(targetRow);
									ivjGroupContentPanel.addNode(insideRow);
								} catch (Exception e)
								{
									e.printStackTrace();
								}
							}
							break; 
		                }
		            }
					else
					if ((table instanceof PropertiesTable))
					{
						// Property events update the editor's properties table only when column 2
						// of the property row equals column 0 of the instance selected in the
						// instances tree. Events for other instances, or with no instance
						// selected, are ignored.
						switch (event.getAction())
						{
							case 1 :
								// A property is only shown if it belongs to
								// the selected instance
								if ((ivjGroupContentPanel.getInstancesTree().getSelectedInstance() != null) && (selectedRow.getValueAt(2).equals(ivjGroupContentPanel.getInstancesTree().getSelectedInstance().getValueAt(0))))
								{
									// Only one property added
									if (selectedRows == null)
										ivjMutableEntityInstanceAttributesPropertiesPanel.getInstancePropertiesTablePanel().getInstancePropertiesTable().addProperty(selectedRow);
									else
										// More than 1 property added
										ivjMutableEntityInstanceAttributesPropertiesPanel.getInstancePropertiesTablePanel().getInstancePropertiesTable().addProperties(selectedRows);
								}
								break;
							case 2 :
								// A property is only shown if it belongs to
								// the selected instance
								if ((ivjGroupContentPanel.getInstancesTree().getSelectedInstance() != null) && (selectedRow.getValueAt(2).equals(ivjGroupContentPanel.getInstancesTree().getSelectedInstance().getValueAt(0))))
									// Only one property updated
									ivjMutableEntityInstanceAttributesPropertiesPanel.getInstancePropertiesTablePanel().getInstancePropertiesTable().updateProperty(selectedRow);
								break;
							case 3 :
								if ((ivjGroupContentPanel.getInstancesTree().getSelectedInstance() != null) && (selectedRow.getValueAt(2).equals(ivjGroupContentPanel.getInstancesTree().getSelectedInstance().getValueAt(0))))
								{
									// Only one property removed
									if (selectedRows == null)
										ivjMutableEntityInstanceAttributesPropertiesPanel.getInstancePropertiesTablePanel().getInstancePropertiesTable().removeProperty(selectedRow);
									else
										// More than 1 property removed
										ivjMutableEntityInstanceAttributesPropertiesPanel.getInstancePropertiesTablePanel().getInstancePropertiesTable().removeProperties(selectedRows);
								}
								break;
						}
					}
					else
					if ((table instanceof AttributesTable))
					{
						// Attribute events are applied to the editor's attributes table without
						// checking which entity is shown. Action 2 updates only the first row.
						switch (event.getAction())
						{
							case 1 :
								// Only one attribute added
								if (selectedRows == null)
									ivjMutableEntityInstanceAttributesPropertiesPanel.getEntityAttributesTablePanel().getEntityAttributesTable().addAtribute(selectedRow);
								else
									// More than 1 attribute added
									ivjMutableEntityInstanceAttributesPropertiesPanel.getEntityAttributesTablePanel().getEntityAttributesTable().addAtributes(selectedRows);
								break;
							case 2 :
								// Only one attribute updates
								ivjMutableEntityInstanceAttributesPropertiesPanel.getEntityAttributesTablePanel().getEntityAttributesTable().updateAtribute(selectedRow);
								break;
							case 3 :
								if (selectedRows == null)
									ivjMutableEntityInstanceAttributesPropertiesPanel.getEntityAttributesTablePanel().getEntityAttributesTable().removeAtribute(selectedRow);
								else
									// More than 1 attribute removed
									ivjMutableEntityInstanceAttributesPropertiesPanel.getEntityAttributesTablePanel().getEntityAttributesTable().removeAtributes(selectedRows);
								break;
						}
					}
					else
					if ((table instanceof GroupsInstancesTable))
					{
						// Actions 1 to 3 are matched for this table but change nothing.
						switch (event.getAction())
						{
							// Immediate stores should be implemented
							case 1 :
								break;
							case 2 :
								break;
							case 3 :
								break;
						}
					}
				}
			}
			// When the source is this page, action 8 only clears the caches. Any other action
			// rebuilds the panels from userWorkspace and then clears the caches.
			if (event.getSource() instanceof WorkspaceDefaultExplorer)
			{
				switch (event.getAction())
				{
					case 8:
						clearCacheFiles();
						break;
					default :
						rebuild();
						clearCacheFiles();
				}
			}
			// When the source is the workspace, action 4 refreshes the panels in place. Any other
			// action rebuilds them. In both cases the caches are cleared before and after.
			if (event.getSource() instanceof Workspace)
			{
				switch (event.getAction())
				{
					case 4:
						clearCacheFiles();
						refresh();
						clearCacheFiles();
						break;
					default:
						clearCacheFiles();
						rebuild();
						clearCacheFiles();
				}
			}
		}
	}
	
	/**
	 * Synchronizes all data.
	 */
	public void synchronize()
	{
		// Runs the superclass synchronize first, then the groups panel, then the content panel.
		super.synchronize();
		ivjGroupsMixedTreeListPanel.synchronize();
		ivjGroupContentPanel.synchronize();
		return ;
	}
	
	/**
	 * Unregisters all listeners attached.
	 */
	public void unregisterAsListener()
	{

		// Reverses registerAsListener, after which delegate changes no longer reach this page.
		WorkbenchGUtilities.getDelegateFor("GROUPS").removeChangeListener(this);
	   
		WorkbenchGUtilities.getDelegateFor("INSTANCES").removeChangeListener(this);
	  			
		WorkbenchGUtilities.getDelegateFor("PROPERTIES").removeChangeListener(this);
				
		WorkbenchGUtilities.getDelegateFor("ENTITIES").removeChangeListener(this);
	}
	/**
	 * Resets the split panes to their preferred sizes.
	 */
	public void workbenchDefaultExplorer_ComponentResized(ComponentEvent componentEvent) 
	{
		// Any resize of the page returns the nested split dividers to their preferred sizes,
		// discarding dividers the user has dragged.
		getJSplitPane01().resetToPreferredSizes();	
	}

	/**
	 * Connects the content panel's selection to the editor and the details pane. Only a single
	 * selected row is shown. No selection or several selections pass null, which empties both.
	 * Both are flushed before receiving the new row. Ready mode is restored after any Exception.
	 */
	class GroupContentSelectionListener implements TableRowSelectionListener {

		public void stateChanged(TableRowSelectionEvent testEvent) {
			DWide.getInstance().setWaitingMode();
			try {
					TableRow selectedRow = null;
					if ((testEvent.getSelection() != null) && (testEvent.getSelection().length == 1))
						selectedRow = testEvent.getSelection()[0];
					ivjMutableEntityInstanceAttributesPropertiesPanel.flush();
					ivjTableRowDetailsPane.flush();
					ivjMutableEntityInstanceAttributesPropertiesPanel.setTableRow(selectedRow);
					ivjTableRowDetailsPane.setRow(selectedRow);
			}
			catch (Exception e) {
				e.printStackTrace(System.err);
			}
			DWide.getInstance().setReadyMode();
		}
	}
	
	/**
	 * Connects the groups panel's selection to the content panel. A single selected group becomes
	 * the content root. No selection or several selections root it at null and clear it. The
	 * details pane shows the group, and the editor is flushed and emptied because no content row
	 * is selected yet.
	 */
	class GroupSelectionListener implements TableRowSelectionListener {

		public void stateChanged(TableRowSelectionEvent testEvent) {
			DWide.getInstance().setWaitingMode();
			try {
					TableRow selectedRow = null;
					if ((testEvent.getSelection() != null) && (testEvent.getSelection().length == 1))
						selectedRow = testEvent.getSelection()[0];
					ivjGroupContentPanel.setRootInstance(selectedRow);
					if (testEvent.getSelection() == null || testEvent.getSelection().length != 1)
						ivjGroupContentPanel.clear();
					ivjTableRowDetailsPane.flush();
					ivjTableRowDetailsPane.setRow(selectedRow);
					ivjMutableEntityInstanceAttributesPropertiesPanel.flush();
					ivjMutableEntityInstanceAttributesPropertiesPanel.setTableRow(null);
			}
			catch (Exception e) {
				e.printStackTrace(System.err);
			}
			DWide.getInstance().setReadyMode();
		}

	}
	
	/**
	 * Only resizes whose source is this page itself are forwarded. Hidden, moved and shown events
	 * are ignored.
	 */
	class IvjEventHandler implements java.awt.event.ComponentListener {
		public void componentHidden(ComponentEvent newEvent) {}
		public void componentMoved(ComponentEvent newEvent) {}
		public void componentResized(java.awt.event.ComponentEvent e) {
			if (e.getSource() == WorkspaceDefaultExplorer.this) 
				connEtoC1(e);
		}
		public void componentShown(ComponentEvent e) {}
	}
/**
 * Listens popup menu happenings
 */
protected class PopupMenuListener implements MouseListener {

/**
 * Handles mouse entering. Does nothing.
 * 
 * @param evt the event that caused this action
 */
public void mouseEntered(MouseEvent evt) {
}

/**
 * Handles mouse down by checking for a popup menu.
 * 
 * @param evt the event that caused this action
 */
public void mousePressed(MouseEvent evt) {
	// The popup check runs on mouse press only. Clicks and releases do nothing.
	checkForPopupMenu(evt);
}

/**
 * Handles mouse click. Does nothing, the popup menu is shown on mouse down.
 * 
 * @param evt the event that caused this action
 */
public void mouseClicked(MouseEvent evt) {}

/**
 * Handles mouse up. Does nothing.
 * 
 * @param evt the event that caused this action
 */
public void mouseReleased(MouseEvent evt) {}

/**
 * Handles mouse exiting. Does nothing.
 * 
 * @param evt the event that caused this action
 */
public void mouseExited(MouseEvent evt) {}
/**
 * Shows the popup menu of the panel that got a right click.
 * @param evt java.awt.event.MouseEvent
 */
private void checkForPopupMenu(MouseEvent evt) {
	
	// Only the right button opens a menu. The source is compared by identity with the two panel
	// fields, so right clicks on any other component are ignored.
	if (SwingUtilities.isRightMouseButton(evt)) 
	{
		Object source = evt.getSource();
	
		if (source == ivjGroupsMixedTreeListPanel)
			doShowPopupMenuGroups(evt);
		if (source == ivjGroupContentPanel)
			doShowPopupMenuGroupContentPanel(evt);
	}		
}
}
}
