/*
 * Shows a repository browser as three linked panes and a details pane below them: a
 * versions-groups tree, a groups tree, and a group-content panel holding an instances tree and an
 * entities list. Selection events cascade left to right: each pane's single selection becomes the
 * next pane's root and fills the details pane. A right-click on the groups tree or content panel
 * stores the selected rows in a shared field and shows a popup menu. The menu either imports those
 * rows into the workspace on a background worker, or opens one cached versions explorer per row.
 * Change events from elsewhere resynchronize the panes.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.VersionableTable;
import com.ibm.dse.tools.workbench.base.Workspace;

/**
 * RepositoryExplorer is the main frame for browsing the Repository contents:
 * the version groups, their groups, the groups' instances or entities, and
 * the details of the selected row.
 *
 * @see Workspace
 */
public class RepositoryExplorer extends javax.swing.JFrame
        implements DWChangeNotifier,
        javax.swing.event.ListSelectionListener,
        javax.swing.event.TreeSelectionListener,
        java.awt.event.ActionListener,
        com.ibm.dse.tools.workbench.gui.ActionVariables,
        com.ibm.dse.tools.workbench.gui.IconNames,
        DWChangeListener
         {
    private static final String copyright = "Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp ";

    /**
     * Section key for every WorkbenchLanguage lookup here; the four constants that follow are text
     * keys within that section.
     */
    public static final String SECTION = "Repository Explorer";
    public static final String TITLE = "title";
    public static final String FRAME_TITLE_LABEL_TEXT = "frameTitleLabelText";
    public static final String OPEN_TO_EDITIONS = "openToEditionsText";
    public static final String ADD_TO_WORKSPACE = "addToWorkspaceText";

	/**
	 * Each ivj field is built once by its matching lazy getter, which initialize reaches through
	 * getJFrameContentPane.
	 */
	private javax.swing.JPanel ivjJFrameContentPane = null;
	private javax.swing.JSplitPane ivjJSplitPaneH1 = null;
	private javax.swing.JSplitPane ivjJSplitPaneH1R = null;
	private javax.swing.JSplitPane ivjJSplitPaneV = null;
	private com.ibm.dse.tools.workbench.base.Repository theRepository;
	private javax.swing.JLabel ivjJTitleLabel1 = null;
	private com.ibm.dse.tools.workbench.gui.GroupsTreePanel ivjGroupsTreePanel = null;
	private com.ibm.dse.tools.workbench.gui.VersionsGroupsTreePanel ivjVersionsGroupsTreePanel = null;
	private com.ibm.dse.tools.workbench.gui.GroupContentPanel ivjGroupContentPanel = null;
	private com.ibm.dse.tools.workbench.gui.TableRowDetailsPane ivjTableRowDetailsPane = null;
	private javax.swing.JScrollPane ivjJScrollPaneTableRowDetails = null;
	/**
	 * Attached to the groups tree panel and the group content panel only, so no popup is offered
	 * on the versions-groups tree.
	 */
	private PopupMenuListener popupListener = null;
/**
 * Each entry pairs a localized menu label with a fixed command string; actionPerformed matches on
 * the second element. The labels are looked up once, when the class is initialized.
 */
private static final String[][] optionList = { { com.ibm.dse.tools.workbench.base.WorkbenchLanguage.getText(RepositoryExplorer.SECTION, RepositoryExplorer.OPEN_TO_EDITIONS), "open to editions" }, { com.ibm.dse.tools.workbench.base.WorkbenchLanguage.getText(RepositoryExplorer.SECTION, RepositoryExplorer.ADD_TO_WORKSPACE), "add to workspace" }};

	/**
	 * Shared between doShowPopupMenu, which sets it on each right-click, and actionPerformed,
	 * which acts on it once a menu item fires.
	 */
	protected TableRow[] selectedRows = null;
	/**
	 * Created on the first addChangeListener; a Vector keeps insertion order and accepts
	 * duplicates, so a listener added twice is notified twice.
	 */
	protected java.util.Vector listenerList = null;
	/**
	 * Maps each TableRow to its open versions explorer. It is created lazily and set back to null
	 * when it empties or is disposed, so a null value simply means no explorer is open.
	 */
	protected java.util.Hashtable versionExplorerList = null;

	private Workspace theWorkspace;

	/**
	 * RepositoryExplorer constructor comment.
	 */
	public RepositoryExplorer() {

		// Leaves the repository and workspace null; setRepository must not be called before
		// initialize has built the panels.
		initialize();
	}
	/**
	 * RepositoryExplorer constructor comment.
	 */
	public RepositoryExplorer(Repository repositoryIn, Workspace wsIn) {
		super();

		// The panels must exist before setRepository, because it calls them through the fields
		// directly rather than through the lazy getters.
		initialize();

		setRepository(repositoryIn);
		setWorkspace(wsIn);
	}
	private static void noOp() {}

public void actionPerformed(java.awt.event.ActionEvent e) {
	
	try {
		if (e.getSource() instanceof ExtendedJMenuItem) {

			String actionCommand = e.getActionCommand();
			// This is a reference comparison. It matches because the command was set from the same
			// string literal in optionList, and Java interns string literals, so both commands
			// must stay identical literals.
			if (actionCommand == "add to workspace") {
							
				com.ibm.dse.tools.workbench.gui.TaskProgressDialog.setTaskTitle("Adding to workspace");
		
				// Imports off the event thread so the progress dialog can repaint while each row
				// is added.
				SwingWorker worker = new SwingWorker() {
							public Object construct() {
								try {
									// Polls every 500 ms until the dialog is on screen. This keeps
									// the progress messages and the final dispose from arriving
									// before the dialog is shown.
									while (!com.ibm.dse.tools.workbench.gui.TaskProgressDialog.getTaskProgressDialog().isShowing()) {
									  Thread.currentThread().sleep(500);
									}
							
									// Reads the selectedRows field when the background thread
									// reaches this line, so it uses whatever the latest popup
									// stored there.
									doAddToWorkspace(selectedRows);
									return "";
								} catch (Throwable throwable) {
									throwable.printStackTrace();
									// On failure the dialog is disposed here so it does not stay
									// open.
									finished();
								}
								return "";
							}
				
							public void finished() {
								com.ibm.dse.tools.workbench.gui.TaskProgressDialog.getTaskProgressDialog().dispose();
							}
						};
		
				worker.start();
					
				// The worker is started first; its polling loop above is what waits for this call.
				com.ibm.dse.tools.workbench.gui.TaskProgressDialog.getTaskProgressDialog().setVisible(true);
	
				// Listeners receive the workspace as the event source. For this class, that source
				// makes stateChanged return without resynchronizing.
				fireStateChanged(theWorkspace);
				DWide.getInstance().repositoryExplorer.toFront();
					
			}

			// Not an else branch, but the two commands are distinct, so only one branch runs per
			// event.
			if (actionCommand == "open to editions") {
				doOpenToEditions(selectedRows);
			}
		}
	} catch (Exception ex) {
		ex.printStackTrace(System.err);
	}
}
	/** 
	* Adds a DWChangeListener
	* @param listener The DWChangeListener listening for changes
	*/
	public void addChangeListener(DWChangeListener listener) {
		// Lazily creates the list so that frames with no listeners never allocate one.
		if (listenerList == null)
			listenerList = new java.util.Vector();
		listenerList.add(listener);
	}
	/**
	 * Center the window widget on the screen.
	 */
	private void centerWindow() {

		java.awt.Dimension screenSizeDimension = getToolkit().getScreenSize();
		java.awt.Dimension myBounds = getSize();

		// Centers using the current size, so it must run after setSize. For a 1024x768 screen and
		// the 763x570 frame, left = 261/2 = 130 and top = 198/2 = 99. A frame larger than the
		// screen gets negative coordinates.
		int left = (screenSizeDimension.getSize().width - myBounds.width) / 2;
		int top = (screenSizeDimension.getSize().height - myBounds.height) / 2;
	
		setLocation(left, top);
	}
/**
 * Disposes the frame and stops listening to the groups, instances and entities delegates.
 */
public void dispose() {

	super.dispose();
		
	// Unregisters from the three delegates after the frame itself is disposed; the delegates are
	// looked up by name on each call.
	com.ibm.dse.tools.workbench.gui.WorkbenchGUtilities.getDelegateFor("GROUPS").removeChangeListener((DWChangeListener) this);
	com.ibm.dse.tools.workbench.gui.WorkbenchGUtilities.getDelegateFor("INSTANCES").removeChangeListener((DWChangeListener) this);
	com.ibm.dse.tools.workbench.gui.WorkbenchGUtilities.getDelegateFor("ENTITIES").removeChangeListener((DWChangeListener) this);
}
/**
 * Disposes all the open version explorers.
 */
protected void disposeVersionExplorers() {

	if (versionExplorerList != null) {
		java.util.Enumeration versionExplorers = versionExplorerList.elements();
		while (versionExplorers.hasMoreElements()) {
			Object versionExplorer = versionExplorers.nextElement();
			
			// Dispatches on the three explorer types that doOpenToEditions stores; any value of
			// another type is left open.
			if (versionExplorer instanceof GroupVersionsExplorer)
				((GroupVersionsExplorer) versionExplorer).dispose();
			else if (versionExplorer instanceof com.ibm.dse.tools.workbench.gui.EntityVersionsExplorer)
				((EntityVersionsExplorer) versionExplorer).dispose();
			else if (versionExplorer instanceof InstanceVersionsExplorer)
				((InstanceVersionsExplorer) versionExplorer).dispose();
		}
	}
	
	// Dropping the map, rather than clearing it, matches the null-means-none rule that
	// doOpenToEditions and unregisterVersionExplorer rely on.
	versionExplorerList = null;
}
/**
 * Imports the given TableRows into the Workspace and commits, rolling back on failure.
 */
final void doAddToWorkspace(TableRow[] selectedRows) {

	// Triggers on both group tables are switched off for the whole import and switched back on at
	// the end. This holds whether the rows committed or were rolled back.
	theWorkspace.getTable("GROUPS").setTriggersState(false);
	theWorkspace.getTable("GROUPS_GROUPS").setTriggersState(false);
	
	int i = 0; 
	
	try {
		for (i = 0; i < selectedRows.length; i++) {
			// Column 1 of the row supplies the name shown in the progress message.
			com.ibm.dse.tools.workbench.gui.TaskProgressDialog.setTaskMessage("Adding "+selectedRows[i].getValueAt(1)+" to the workspace");
			selectedRows[i].importToWorkspace(theWorkspace);
		}
	
		// A single commit covers all rows, so one failing row rolls back every row imported before
		// it in this call.
		theWorkspace.commit();
	} catch (Exception e) {
		e.printStackTrace(System.err);
		try {
			theWorkspace.rollback();
		} catch (com.ibm.dse.tools.workbench.base.RepositoryException re) {
			re.printStackTrace(System.err);
		}
	}

	theWorkspace.getTable("GROUPS").setTriggersState(true);
	theWorkspace.getTable("GROUPS_GROUPS").setTriggersState(true);
}
/**
 * Opens, or brings to front, a versions explorer for each given TableRow.
 */
protected void doOpenToEditions(TableRow[] selectedRows) {

	// The first explorer opened creates the map; unregisterVersionExplorer discards it again once
	// it empties.
	if (versionExplorerList == null)
		versionExplorerList = new java.util.Hashtable();

	// Each row is matched by its table type, and rows from any other table are skipped. Lookup
	// uses the row object as a Hashtable key, so an existing entry is brought to the front instead
	// of opening a duplicate.
	for (int i = 0; i < selectedRows.length; i++) {
		
		if (selectedRows[i].getTable() instanceof GroupsTable) {
			com.ibm.dse.tools.workbench.gui.GroupVersionsExplorer versionExplorer = null;
			if (versionExplorerList.containsKey(selectedRows[i])) {
				versionExplorer = (com.ibm.dse.tools.workbench.gui.GroupVersionsExplorer) versionExplorerList.get(selectedRows[i]);
			
				showVersionExplorer(versionExplorer);
			
			} else {
				versionExplorer = new com.ibm.dse.tools.workbench.gui.GroupVersionsExplorer(selectedRows[i]);
				// New explorers open 50 pixels right of and below this frame, so they do not cover
				// it exactly.
				versionExplorer.setLocation(getX() + 50, getY() + 50);
				versionExplorer.setVisible(true);
			
				versionExplorerList.put(selectedRows[i], versionExplorer);
			}
		} else if (selectedRows[i].getTable() instanceof EntitiesTable) {
			com.ibm.dse.tools.workbench.gui.EntityVersionsExplorer versionExplorer = null;
			if (versionExplorerList.containsKey(selectedRows[i])) {
				versionExplorer = (EntityVersionsExplorer) versionExplorerList.get(selectedRows[i]);
			
				showVersionExplorer(versionExplorer);
			
			} else {
				versionExplorer = new EntityVersionsExplorer(selectedRows[i]);
				versionExplorer.setLocation(getX() + 50, getY() + 50);
				versionExplorer.setVisible(true);
			
				versionExplorerList.put(selectedRows[i], versionExplorer);
			}
		} else if (selectedRows[i].getTable() instanceof InstancesTable) {
			com.ibm.dse.tools.workbench.gui.InstanceVersionsExplorer versionExplorer = null;
			if (versionExplorerList.containsKey(selectedRows[i])) {
				versionExplorer = (InstanceVersionsExplorer) versionExplorerList.get(selectedRows[i]);
			
				showVersionExplorer(versionExplorer);
			
			} else {
				versionExplorer = new InstanceVersionsExplorer(selectedRows[i]);
				versionExplorer.setLocation(getX() + 50, getY() + 50);
				versionExplorer.setVisible(true);
			
				versionExplorerList.put(selectedRows[i], versionExplorer);
			}
		}
	}
}
	/**
	 * Shows the PopupMenu for the selected rows.
	 */
	protected void doShowPopupMenu(java.awt.event.MouseEvent e) {

		javax.swing.JPopupMenu menu = null;
		Object src = e.getSource();

		// Cleared first so a right-click with nothing selected shows no menu and never reuses an
		// older selection.
		selectedRows = null;

		if (src == ivjGroupsTreePanel) {
					
			if (ivjGroupsTreePanel.getGroupsTree().getSelectionCount() > 0) {

				selectedRows = ivjGroupsTreePanel.getSelectedGroups();
			}
		} else if (src == ivjGroupContentPanel) {
		
			// Only the visible one of the instances tree and the entities list counts, so a
			// selection left in a hidden view is ignored.
			if ((ivjGroupContentPanel.getInstancesTree().isVisible() && ivjGroupContentPanel.getInstancesTree().getSelectionCount() > 0) ||
				(ivjGroupContentPanel.getEntitiesList().isVisible() && ivjGroupContentPanel.getEntitiesList().getSelectedIndices().length > 0)) {
							
				selectedRows = ivjGroupContentPanel.getSelectedTableRows();
			}
		}

		if (selectedRows != null){
			ExtendedJMenuItem menuItem = null;
			menu = new javax.swing.JPopupMenu();

			// A fresh menu is built for every click. Items are ExtendedJMenuItem because
			// actionPerformed ignores events from any other source type.
			for (int i = 0; i < optionList.length; i++){
				menuItem = new ExtendedJMenuItem();
				menuItem.setText(optionList[i][0]);
				menuItem.setActionCommand(optionList[i][1]);
				menuItem.addActionListener(this);
				menu.add(menuItem);
			}

			menu.show((java.awt.Component) e.getSource(), e.getX(), e.getY());
			menu.repaint();
		}
	}
	/**
	 * This method will notify its change listeners
	 */
	protected void fireStateChanged(Repository repository) {
		if (listenerList != null) {

			// One event object, with the given repository as its source, is passed to every
			// listener in the order they were added.
			DWChangeEvent dwce = new DWChangeEvent(repository);
			for (int i=0; i<listenerList.size(); i++)
				((DWChangeListener) listenerList.elementAt(i)).stateChanged(dwce);
		}
	}
	/**
	 * Return the GroupContentPanel property value.
	 * @return GroupContentPanel
	 */
	private GroupContentPanel getGroupContentPanel() {
		if (ivjGroupContentPanel == null) {
			try {
				ivjGroupContentPanel = new GroupContentPanel();
				ivjGroupContentPanel.setName("GroupContentPanel");
				ivjGroupContentPanel.setPreferredSize(new java.awt.Dimension(300, 300));

				// Registers this frame for instance-tree and entity-list selections, which drive
				// the details pane.
				ivjGroupContentPanel.getInstancesTree().addTreeSelectionListener(this);
				ivjGroupContentPanel.getEntitiesList().addListSelectionListener(this);
				// Relies on initialize creating popupListener before the content pane is built.
				ivjGroupContentPanel.addMouseListener(popupListener);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjGroupContentPanel;
	}
	/**
	 * Return the GroupsTreePanel property value.
	 * @return GroupsTreePanel
	 */
	private GroupsTreePanel getGroupsTreePanel() {
		if (ivjGroupsTreePanel == null) {
			try {
				ivjGroupsTreePanel = new GroupsTreePanel();
				ivjGroupsTreePanel.setName("GroupsTreePanel");
				ivjGroupsTreePanel.setPreferredSize(new java.awt.Dimension(200, 300));

				// Selections in the groups tree make a group the content panel's root.
				ivjGroupsTreePanel.getGroupsTree().addTreeSelectionListener(this);

				ivjGroupsTreePanel.addMouseListener(popupListener);					
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjGroupsTreePanel;
	}
	/**
	 * Return the JFrameContentPane property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJFrameContentPane() {
		if (ivjJFrameContentPane == null) {
			try {
				ivjJFrameContentPane = new javax.swing.JPanel();
				ivjJFrameContentPane.setName("JFrameContentPane");
				ivjJFrameContentPane.setPreferredSize(new java.awt.Dimension(700, 507));
				ivjJFrameContentPane.setLayout(new java.awt.BorderLayout());
				// Calls through the getter are safe here because the field is already assigned, so
				// no second panel is built. Building the title label and the vertical split
				// creates every other pane in turn.
				getJFrameContentPane().add(getJTitleLabel1(), java.awt.BorderLayout.NORTH);
				getJFrameContentPane().add(getJSplitPaneV(), java.awt.BorderLayout.CENTER);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJFrameContentPane;
	}
	/**
	 * Return the JScrollPaneTableRowDetails property value.
	 * @return javax.swing.JScrollPane
	 */
	private javax.swing.JScrollPane getJScrollPaneTableRowDetails() {
		if (ivjJScrollPaneTableRowDetails == null) {
			try {
				ivjJScrollPaneTableRowDetails = new javax.swing.JScrollPane();
				ivjJScrollPaneTableRowDetails.setName("JScrollPaneTableRowDetails");
				ivjJScrollPaneTableRowDetails.setPreferredSize(new java.awt.Dimension(700, 175));
				getJScrollPaneTableRowDetails().setViewportView(getTableRowDetailsPane());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollPaneTableRowDetails;
	}
	/**
	 * Return the JSplitPaneH1 property value.
	 * @return javax.swing.JSplitPane
	 */
	private javax.swing.JSplitPane getJSplitPaneH1() {
		if (ivjJSplitPaneH1 == null) {
			try {
				ivjJSplitPaneH1 = new javax.swing.JSplitPane(javax.swing.JSplitPane.HORIZONTAL_SPLIT);
				ivjJSplitPaneH1.setName("JSplitPaneH1");
				ivjJSplitPaneH1.setDividerSize(4);
				ivjJSplitPaneH1.setPreferredSize(new java.awt.Dimension(700, 300));
				// Divider at 200 pixels, matching the 200-pixel preferred width of the
				// versions-groups tree on the left.
				ivjJSplitPaneH1.setLastDividerLocation(200);
				ivjJSplitPaneH1.setDividerLocation(200);
				// The right side is a second split holding the groups tree and the group content.
				getJSplitPaneH1().add(getVersionsGroupsTreePanel(), "left");
				getJSplitPaneH1().add(getJSplitPaneH1R(), "right");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSplitPaneH1;
	}
	/**
	 * Return the JSplitPaneH1R property value.
	 * @return javax.swing.JSplitPane
	 */
	private javax.swing.JSplitPane getJSplitPaneH1R() {
		if (ivjJSplitPaneH1R == null) {
			try {
				ivjJSplitPaneH1R = new javax.swing.JSplitPane(javax.swing.JSplitPane.HORIZONTAL_SPLIT);
				ivjJSplitPaneH1R.setName("JSplitPaneH1R");
				ivjJSplitPaneH1R.setDividerSize(4);
				ivjJSplitPaneH1R.setPreferredSize(new java.awt.Dimension(500, 300));
				ivjJSplitPaneH1R.setLastDividerLocation(200);
				ivjJSplitPaneH1R.setDividerLocation(200);
				getJSplitPaneH1R().add(getGroupsTreePanel(), "left");
				getJSplitPaneH1R().add(getGroupContentPanel(), "right");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSplitPaneH1R;
	}
	/**
	 * Return the JSplitPaneV property value.
	 * @return javax.swing.JSplitPane
	 */
	private javax.swing.JSplitPane getJSplitPaneV() {
		if (ivjJSplitPaneV == null) {
			try {
				ivjJSplitPaneV = new javax.swing.JSplitPane(javax.swing.JSplitPane.VERTICAL_SPLIT);
				ivjJSplitPaneV.setName("JSplitPaneV");
				ivjJSplitPaneV.setDividerLocation(300);
				ivjJSplitPaneV.setPreferredSize(new java.awt.Dimension(700, 475));
				ivjJSplitPaneV.setDividerSize(4);
				getJSplitPaneV().add(getJSplitPaneH1(), "top");
				// Row details sit below the three browsing panes; the vertical divider starts 300
				// pixels down.
				getJSplitPaneV().add(getJScrollPaneTableRowDetails(), "bottom");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSplitPaneV;
	}
	/**
	 * Return the JTitleLabel1 property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJTitleLabel1() {
		if (ivjJTitleLabel1 == null) {
			try {
				ivjJTitleLabel1 = new javax.swing.JLabel();
				ivjJTitleLabel1.setName("JTitleLabel1");
				ivjJTitleLabel1.setOpaque(true);
				// Placeholder text, replaced by the localized text set a few lines below.
				ivjJTitleLabel1.setText("Repository Explorer");
				ivjJTitleLabel1.setBackground(new java.awt.Color(150,150,150));
				ivjJTitleLabel1.setForeground(java.awt.Color.black);
				ivjJTitleLabel1.setPreferredSize(new java.awt.Dimension(700, 32));
				ivjJTitleLabel1.setFont(new java.awt.Font("dialog.bold", java.awt.Font.BOLD, 24));
				ivjJTitleLabel1.setText(com.ibm.dse.tools.workbench.base.WorkbenchLanguage.getText(SECTION, FRAME_TITLE_LABEL_TEXT));
				ivjJTitleLabel1.setIcon(com.ibm.dse.tools.workbench.gui.WorkbenchGUtilities.getApplicationIcon("Repository30x30.gif"));
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTitleLabel1;
	}
	/**
	 * Return the Repository instance.
	 * @return com.ibm.dse.tools.workbench.base.Repository
	 */
	public com.ibm.dse.tools.workbench.base.Repository getRepository() {
		return theRepository;
	}
	/**
	 * Return the TableRowDetailsPane property value.
	 * @return TableRowDetailsPane
	 */
	private TableRowDetailsPane getTableRowDetailsPane() {
		// Lazily built once; later changes only swap the shown row through setRow.
		if (ivjTableRowDetailsPane == null) {
			try {
				ivjTableRowDetailsPane = new com.ibm.dse.tools.workbench.gui.TableRowDetailsPane();
				ivjTableRowDetailsPane.setName("TableRowDetailsPane");
				ivjTableRowDetailsPane.setPreferredSize(new java.awt.Dimension(700, 175));
				ivjTableRowDetailsPane.setBounds(0, 0, 160, 120);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTableRowDetailsPane;
	}
	/**
	 * Return the VersionsGroupsTreePanel property value.
	 * @return VersionsGroupsTreePanel
	 */
	private VersionsGroupsTreePanel getVersionsGroupsTreePanel() {
		if (ivjVersionsGroupsTreePanel == null) {
			try {
				ivjVersionsGroupsTreePanel = new VersionsGroupsTreePanel();
				ivjVersionsGroupsTreePanel.setName("VersionsGroupsTreePanel");
				ivjVersionsGroupsTreePanel.setPreferredSize(new java.awt.Dimension(200, 300));

				// Selections here make a version group the groups tree's root.
				ivjVersionsGroupsTreePanel.getVersionsGroupsTree().addTreeSelectionListener(this);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjVersionsGroupsTreePanel;
	}
	/**
	 * Return the Workspace instance.
	 * @return com.ibm.dse.tools.workbench.base.Workspace
	 */
	public com.ibm.dse.tools.workbench.base.Workspace getWorkspace() {
		return theWorkspace;
	}
	/**
	 * Prints an uncaught exception to the standard output.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	
		// Getters that reach this keep running and may return a null component.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * Initializes the frame and its connections.
	 */
	private void initialize() {

		// frame setup
		try {
			// Must be created before setContentPane builds the panels, because the panel getters
			// attach this listener as they run.
			popupListener = new PopupMenuListener();
		
			setName("RepositoryExplorer");
			setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
			setSize(763, 570);
			// Placeholder title, replaced by the localized title set below.
			setTitle("Repository Explorer");
			setContentPane(getJFrameContentPane());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		
		// Needs the shared DWide instance, and tab 0 of its book must be a
		// WorkspaceDefaultExplorer. This call sits outside the try, so a failure propagates out of
		// the constructor.
		addChangeListener((WorkspaceDefaultExplorer) DWide.getInstance().getBook().getComponentAt(0));
		setIconImage(com.ibm.dse.tools.workbench.gui.WorkbenchGUtilities.getApplicationIcon("Repository16x16.gif").getImage());
		setTitle(com.ibm.dse.tools.workbench.base.WorkbenchLanguage.getText(SECTION, TITLE));
		
		centerWindow();
	}
	/** 
	* Removes a DWChangeListener
	* @param listener The DWChangeListener listening for changes
	*/
	public void removeChangeListener(DWChangeListener listener) {
		if (listenerList != null)
			listenerList.remove(listener);
	}
	/*
	 * Restores the default cursor here and in the open version explorers.
	 */
	public void setReadyMode() {
		// Also applies to every open versions explorer; each map value is cast to
		// VersionsExplorer.
		setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		
		if (versionExplorerList != null) {
			java.util.Enumeration versionExplorers = versionExplorerList.elements();
			while (versionExplorers.hasMoreElements()) {
				((VersionsExplorer) versionExplorers.nextElement()).setReadyMode();
			}
		}
	}
	/**
	 * Set the Repository instance.
	 */
	public void setRepository(Repository repositoryIn) {
		theRepository = repositoryIn;

		// Resets the downstream panes so nothing from the previous repository stays shown.
		ivjVersionsGroupsTreePanel.setRepository(theRepository);
		ivjGroupsTreePanel.clear();
		ivjTableRowDetailsPane.setRow(null);

	}
	/*
	 * Shows the wait cursor here and in the open version explorers.
	 */
	public void setWaitingMode() {
		// Mirrors setReadyMode, applying the wait cursor to this frame and every open explorer.
		setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
		
		if (versionExplorerList != null) {
			java.util.Enumeration versionExplorers = versionExplorerList.elements();
			while (versionExplorers.hasMoreElements()) {
				((VersionsExplorer) versionExplorers.nextElement()).setWaitingMode();
			}
		}
	}
	/**
	 * Set the Workspace instance.
	 */
	public final void setWorkspace(Workspace workspaceIn) {
		// Unlike setRepository, this touches no panel, so it may be called at any time.
		theWorkspace = workspaceIn;
	}
	/**
	 * Version Explorer shown, restored if iconified.
	 */
	private void showVersionExplorer(javax.swing.JFrame versionExplorer) {

		versionExplorer.setVisible(true);
		versionExplorer.toFront();
		// An iconified frame ignores toFront, so it is restored to normal state as well.
		if (versionExplorer.getState() == java.awt.Frame.ICONIFIED)
			versionExplorer.setState(java.awt.Frame.NORMAL);
		// Relayout and repaint make a reused explorer show its current contents.
		versionExplorer.invalidate();
		versionExplorer.repaint();
		versionExplorer.validate();
	}
	/**
	 * Synchronizes the panels when a versioned row has changed.
	 * @param e DWChangeEvent
	 */
	public void stateChanged(DWChangeEvent e) {

		// Every path past this line restores ready mode, either through the early return or
		// through the finally.
		DWide.getInstance().setWaitingMode();
	
		TableRow changedRow = null;
	
		// A Workspace source, as sent by the add-to-workspace action, needs no resynchronizing
		// here.
		if (e.getSource() instanceof Workspace) {
			DWide.getInstance().setReadyMode();
			return;
		}
	
		try {
			// For an array source only the first row decides whether to resynchronize.
			if (e.getSource() instanceof TableRow[])
				changedRow = ((TableRow[]) e.getSource())[0];	
			else
				if (e.getSource() instanceof TableRow)
					changedRow = (TableRow) e.getSource();
	
			// Only a versioned row of a versionable table can change what these panes show, so
			// other changes skip the refresh.
			if (changedRow.getTable() instanceof VersionableTable && changedRow.isVersioned()) {
				ivjVersionsGroupsTreePanel.synchronize();
				ivjGroupsTreePanel.synchronize();
				ivjGroupContentPanel.synchronize();
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			DWide.getInstance().setReadyMode();
		}
	}
	/**
	 * Synchronizes all the panels.
	 */
	public void synchronize() {

		// Refreshes the panes in the same left-to-right order used by stateChanged.
		ivjVersionsGroupsTreePanel.synchronize();
		ivjGroupsTreePanel.synchronize();
		ivjGroupContentPanel.synchronize();
	}
/**
 * Removes the given version explorer from the open ones.
 */
protected void unregisterVersionExplorer(javax.swing.JFrame versionExplorer) {

	if (versionExplorerList != null) {
		// Hashtable.contains checks values; the matching key is then found through the explorer's
		// root row.
		if (versionExplorerList.contains(versionExplorer)) {
			if (versionExplorer instanceof GroupVersionsExplorer)	
				versionExplorerList.remove(((GroupVersionsExplorer) versionExplorer).getRootRow());
			else {
				if (versionExplorer instanceof EntityVersionsExplorer)
					versionExplorerList.remove(((EntityVersionsExplorer) versionExplorer).getRootRow());
				else {
					if (versionExplorer instanceof InstanceVersionsExplorer)
						versionExplorerList.remove(((InstanceVersionsExplorer) versionExplorer).getRootRow());
				}
			}
		}
		
		// An empty map is dropped so that a null map keeps meaning that no explorer is open.
		if (versionExplorerList.size() == 0)	
			versionExplorerList = null;
	}
}
	/**
	 * One of the elements was selected.
	 * @param e javax.swing.event.ListSelectionEvent
	 */
	public void valueChanged(javax.swing.event.ListSelectionEvent e) {
		try {
		
			javax.swing.JList selectedJList =
				(javax.swing.JList) e.getSource();
		
			// Only the entities list is handled; any other list source is ignored.
			if (selectedJList == ivjGroupContentPanel.getEntitiesList()) {	
		
				// Exactly one selected entity fills the details pane, while zero or several clear
				// it.
				if (selectedJList.getSelectedIndices().length == 1) {
					// one entity row is selected
					TableRow selectedTableRow =
						ivjGroupContentPanel.getSelectedTableRow();
			
					ivjTableRowDetailsPane.setRow(selectedTableRow);
				} else {
					// more than one entity or none
					ivjTableRowDetailsPane.setRow(null);
				}
			}
		
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}
	/**
	 * One of the elements was selected.
	 * @param e javax.swing.event.TreeSelectionEvent
	 */
	public void valueChanged(javax.swing.event.TreeSelectionEvent e) {
		try {
			// the selected Group has changed.
			// the content of the GroupContentPanel must be actualized
		
			javax.swing.JTree selectedTree = (javax.swing.JTree) e.getSource();

			int selectionCount = selectedTree.getSelectionCount();
		
			// Each tree's single selection becomes the root of the next pane. Any other count
			// clears that pane and the details pane, so stale contents never remain.
			if (selectedTree == ivjVersionsGroupsTreePanel.getVersionsGroupsTree()) {
				if (selectionCount != 1) {
					ivjGroupsTreePanel.clear();
					ivjTableRowDetailsPane.setRow(null);
				} else {
					// one version group is selected
					TableRow vgroup = null;
					if (selectionCount > 0)
						vgroup =
							ivjVersionsGroupsTreePanel.getSelectedGroup();
					
					// Null means the tree returned no group for the selection, which is treated
					// the same as no selection.
					if (vgroup != null) {
						ivjGroupsTreePanel.setRootGroup(vgroup);
						ivjTableRowDetailsPane.setRow(vgroup);
					} else { // none version has been selected
						ivjGroupsTreePanel.clear();
						ivjTableRowDetailsPane.setRow(null);
					}
				}
			} else if (selectedTree == ivjGroupsTreePanel.getGroupsTree()) {
				if (selectionCount != 1) {
					ivjGroupContentPanel.clear();
					ivjTableRowDetailsPane.setRow(null);
				} else {
					// one group and its contents need to be displayed
					TableRow selectedGroup =
						ivjGroupsTreePanel.getSelectedGroup();
				
					// The group content panel then shows the instances or entities of this group.
					ivjGroupContentPanel.setRootInstance(selectedGroup);

					// show it in the Details Pane
					ivjTableRowDetailsPane.setRow(selectedGroup);
				}
			} else if (selectedTree == ivjGroupContentPanel.getInstancesTree()) {
				// The instance tree has no downstream pane, so only the details pane follows it.
				if (selectionCount != 1) {
					ivjTableRowDetailsPane.setRow(null);
				} else {
					ivjTableRowDetailsPane.setRow(ivjGroupContentPanel.getSelectedInstance());
				}
			}
			
		} catch (Exception ex) {
			ex.printStackTrace(System.err);			
		}
	}
/**
 * Only a press is acted on. The other mouse events need no handling, and the popup is not tied to
 * the release.
 */
protected class PopupMenuListener implements java.awt.event.MouseListener {
		// empty implementation
		public void mouseEntered(java.awt.event.MouseEvent e) {	}
	
		public void mousePressed(java.awt.event.MouseEvent e) {
			if (javax.swing.SwingUtilities.isRightMouseButton(e)) {

				Object src = e.getSource();
				// The source check keeps the popup to the two panels this listener is attached to.
				if (src == ivjGroupsTreePanel || src == ivjGroupContentPanel)
					doShowPopupMenu(e);
			}
		}

		public void mouseClicked(java.awt.event.MouseEvent e) {
			// empty implementation
		}

		public void mouseReleased(java.awt.event.MouseEvent e) {
			// empty implementation
		}
	
		public void mouseExited(java.awt.event.MouseEvent e) {
			// empty implementation
		}
}
}
