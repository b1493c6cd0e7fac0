package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Versionable;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionListener;

/**
 * Version Explorer Window class
 */
public class GroupVersionsExplorer extends VersionsExplorer implements
		ListSelectionListener, TreeSelectionListener, CommonParameters,
		IconNames {
	/**
	 * Copyright notice
	 */
	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 " + //$NON-NLS-1$
			"(C) Copyright Sample Vendor 2000 All Rights Reserved. " + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with Sample Vendor "; //$NON-NLS-1$

	public final static String SECTION = "GroupVersionsExplorer"; //$NON-NLS-1$

	// text constants
	public final static String TITLE = "title"; //$NON-NLS-1$

	public final static String FRAME_TITLE_LABEL_TEXT = "frameTitleLabelText"; //$NON-NLS-1$

	/**
	 * Identifies the row (which must be a group) which determines the content
	 * of this Versions Explorer window
	 */
	protected TableRow rootRow = null; // @jve:decl-index=0:

	private javax.swing.JPanel ivjJFrameContentPane = null;

	private javax.swing.JSplitPane ivjJSplitPaneH1 = null;

	private javax.swing.JSplitPane ivjJSplitPaneH1R = null;

	private javax.swing.JSplitPane ivjJSplitPaneV = null;

	private javax.swing.JLabel ivjJTitleLabel1 = null;

	private GroupsTreePanel ivjGroupsTreePanel = null;

	private GroupContentPanel ivjGroupContentPanel = null;

	private TableRowDetailsPane ivjTableRowDetailsPane = null;

	private javax.swing.JScrollPane ivjJScrollPaneTableRowDetails = null;

	private VersionsListPanel ivjVersionsListPanel = null;

	private PopupMenuListener popupListener = null;

	// remember the selected rows (for the PopupMenu, which we create when the
	// menu is called, the first action in the handler).
	protected TableRow[] selectedRows = null;

	/**
	 * RepositoryExplorer - General ctor
	 * 
	 */
	public GroupVersionsExplorer() {
		super();
		initialize();
	}

	/**
	 * Opens the Explorer on this group, and shows this group's versions.
	 */
	public GroupVersionsExplorer(com.ibm.dse.tools.workbench.base.TableRow group) {
		// this() runs initialize first, which builds the versions list panel and title label that
		// setGroup dereferences.
		this();
		setGroup(group);
	}

	private static void marker() {
	}

	/**
	 * Center the JFrame
	 */
	private void centerWindow() {
		// Centers using the current frame size, so it must run after setSize. For example, a
		// 1024x768 screen and a 763x570 frame give x = (1024-763)/2 = 130 and y = (768-570)/2 =
		// 99. A frame larger than the screen gets negative coordinates.
		this.setLocation((((this.getToolkit().getScreenSize().getSize().width) - this
				.getSize().width) / 2), (((this.getToolkit()
				.getScreenSize().getSize().height) - this.getSize().height) / 2));
	}

	/**
	 * @see javax.swing.JFrame#dispose()
	 */
	public void dispose() {
		// The explorer stops being registered with the repository explorer before the frame is
		// released.
		if (DWide.getInstance().repositoryExplorer != null) {
			DWide.getInstance().repositoryExplorer.unregisterVersionExplorer(this);
		}
		super.dispose();
	}

	/**
	 * doShowPopupMenu - Show the Versions Explorer Popup menu.
	 */
	protected void doShowPopupMenu(java.awt.event.MouseEvent event) {
		java.util.Hashtable params = null;

		Object source = event.getSource();
		VersionExplorerPopUpMenu popupMenu = null;
		// Reset on every popup request, so a selection from an earlier menu is never reused. If it
		// stays null, no menu is shown.
		selectedRows = null;

		// which component is selected ?
		if (source == ivjVersionsListPanel.getVersionsList()) {
			// get the selections
			if (ivjVersionsListPanel.getVersionsList().getSelectedIndices().length == 1) {
				selectedRows = ivjVersionsListPanel.getSelectedVersions();
			}
		} else if (source == ivjGroupsTreePanel) {
			if (ivjGroupsTreePanel.getGroupsTree().getSelectionCount() > 0) {
				selectedRows = ivjGroupsTreePanel.getSelectedGroups();
			}
		} else if (source == ivjGroupContentPanel) {
			// Only the view that is currently visible, the instances tree or the entities list,
			// counts as a selection.
			if ((ivjGroupContentPanel.getInstancesTree().isVisible()
					&& ivjGroupContentPanel.getInstancesTree().getSelectionCount() > 0)
					|| (ivjGroupContentPanel.getEntitiesList().isVisible() && ivjGroupContentPanel
							.getEntitiesList().getSelectedIndices().length > 0)) {
				selectedRows = ivjGroupContentPanel.getSelectedTableRows();
			}
		}

		if (selectedRows != null) {
			params = new java.util.Hashtable();
			params.put("selected rows", selectedRows); //$NON-NLS-1$
			params.put("workspace", DWide.getInstance().getUserWorkspace()); //$NON-NLS-1$
			// A new menu is built for each popup, so the params and the listener are attached
			// every time.
			popupMenu = new VersionExplorerPopUpMenu();
			popupMenu.setParams(params);
			// the OpenToEditions item is hidden when the source is the
			// versions list
			if (source == ivjVersionsListPanel.getVersionsList()) {
				popupMenu.setOpenToEditions(false);
			}

			popupMenu.registryListener(new VersionExplorerActionListener());
			popupMenu.show((Component) event.getSource(), event.getX(), event
					.getY());
			popupMenu.repaint();
		}
	}

	/**
	 * Return the GroupContentPanel property value.
	 * 
	 * @return GroupContentPanel
	 */
	private GroupContentPanel getGroupContentPanel() {
		if (ivjGroupContentPanel == null) {
			try {
				ivjGroupContentPanel = new GroupContentPanel();
				ivjGroupContentPanel.setName("GroupContentPanel");
				ivjGroupContentPanel.setPreferredSize(new Dimension(300, 300));
				// user code begin {1}
				ivjGroupContentPanel.getInstancesTree()
						.addTreeSelectionListener(this);
				ivjGroupContentPanel.getEntitiesList()
						.addListSelectionListener(this);
				// popupListener must already exist here. initialize creates it before
				// setContentPane triggers these lazy getters, and AWT ignores a null listener, so
				// the popup would silently never open.
				ivjGroupContentPanel.addMouseListener(popupListener);
				// user code end
			} catch (java.lang.Throwable ivjExc) {
				// Errors are printed and creation continues. If the constructor failed, the field
				// stays null and the getter returns null.
				handleException(ivjExc);
			}
		}
		return ivjGroupContentPanel;
	}

	/**
	 * Return the GroupsTreePanel property value.
	 * 
	 * @return GroupsTreePanel
	 */
	private GroupsTreePanel getGroupsTreePanel() {
		if (ivjGroupsTreePanel == null) {
			try {
				ivjGroupsTreePanel = new GroupsTreePanel();
				ivjGroupsTreePanel.setName("GroupsTreePanel");
				ivjGroupsTreePanel.setPreferredSize(new Dimension(200, 300));
				// user code begin {1}
				ivjGroupsTreePanel.getGroupsTree().addTreeSelectionListener(
						this);
				// The mouse listener is on the panel itself, not on its inner tree, so the popup
				// source seen in mousePressed is the panel.
				ivjGroupsTreePanel.addMouseListener(popupListener);
				// user code end
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjGroupsTreePanel;
	}

	/**
	 * Return the JFrameContentPane property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJFrameContentPane() {
		if (ivjJFrameContentPane == null) {
			try {
				ivjJFrameContentPane = new javax.swing.JPanel();
				ivjJFrameContentPane.setName("JFrameContentPane");
				ivjJFrameContentPane.setPreferredSize(new Dimension(700, 507));
				ivjJFrameContentPane.setLayout(new java.awt.BorderLayout());
				// Calling the getter again is safe because the field is already assigned.
				getJFrameContentPane().add(getJTitleLabel1(),
						java.awt.BorderLayout.NORTH);
				getJFrameContentPane().add(getJSplitPaneV(),
						java.awt.BorderLayout.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJFrameContentPane;
	}

	/**
	 * Return the JScrollPaneTableRowDetails property value.
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private javax.swing.JScrollPane getJScrollPaneTableRowDetails() {
		if (ivjJScrollPaneTableRowDetails == null) {
			try {
				ivjJScrollPaneTableRowDetails = new javax.swing.JScrollPane();
				ivjJScrollPaneTableRowDetails.setName("JScrollPaneTableRowDetails");
				ivjJScrollPaneTableRowDetails.setPreferredSize(new Dimension(
						700, 175));
				getJScrollPaneTableRowDetails().setViewportView(
						getTableRowDetailsPane());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollPaneTableRowDetails;
	}

	/**
	 * Return the JSplitPaneH1 property value.
	 * 
	 * @return javax.swing.JSplitPane
	 */
	private javax.swing.JSplitPane getJSplitPaneH1() {
		if (ivjJSplitPaneH1 == null) {
			try {
				ivjJSplitPaneH1 = new javax.swing.JSplitPane(
						javax.swing.JSplitPane.HORIZONTAL_SPLIT);
				ivjJSplitPaneH1.setName("JSplitPaneH1");
				ivjJSplitPaneH1.setDividerSize(4);
				ivjJSplitPaneH1.setPreferredSize(new Dimension(700, 300));
				ivjJSplitPaneH1.setLastDividerLocation(200);
				// 200 px matches the versions list preferred width. 200 + 500 of the nested split
				// gives the 700 preferred width.
				ivjJSplitPaneH1.setDividerLocation(200);
				// Layout: the vertical split holds this pane on top and the details scroll pane
				// below. This pane holds the versions list on the left and a nested split on the
				// right with the groups tree and the group content.
				getJSplitPaneH1().add(getVersionsListPanel(), "left");
				getJSplitPaneH1().add(getJSplitPaneH1R(), "right");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSplitPaneH1;
	}

	/**
	 * Return the JSplitPaneH1R property value.
	 * 
	 * @return javax.swing.JSplitPane
	 */
	private javax.swing.JSplitPane getJSplitPaneH1R() {
		if (ivjJSplitPaneH1R == null) {
			try {
				ivjJSplitPaneH1R = new javax.swing.JSplitPane(
						javax.swing.JSplitPane.HORIZONTAL_SPLIT);
				ivjJSplitPaneH1R.setName("JSplitPaneH1R");
				ivjJSplitPaneH1R.setDividerSize(4);
				ivjJSplitPaneH1R.setPreferredSize(new Dimension(500, 300));
				ivjJSplitPaneH1R.setLastDividerLocation(200);
				ivjJSplitPaneH1R.setDividerLocation(200);
				getJSplitPaneH1R().add(getGroupsTreePanel(), "left");
				getJSplitPaneH1R().add(getGroupContentPanel(), "right");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSplitPaneH1R;
	}

	/**
	 * Return the JSplitPaneV property value.
	 * 
	 * @return javax.swing.JSplitPane
	 */
	private javax.swing.JSplitPane getJSplitPaneV() {
		if (ivjJSplitPaneV == null) {
			try {
				ivjJSplitPaneV = new javax.swing.JSplitPane(
						javax.swing.JSplitPane.VERTICAL_SPLIT);
				ivjJSplitPaneV.setName("JSplitPaneV");
				// 300 px matches the preferred height of the top split. The remaining 175 goes to
				// the details pane, for a total of 475.
				ivjJSplitPaneV.setDividerLocation(300);
				ivjJSplitPaneV.setPreferredSize(new Dimension(700, 475));
				ivjJSplitPaneV.setDividerSize(4);
				getJSplitPaneV().add(getJSplitPaneH1(), "top");
				getJSplitPaneV().add(getJScrollPaneTableRowDetails(), "bottom");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSplitPaneV;
	}

	/**
	 * Return the JTitleLabel1 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJTitleLabel1() {
		if (ivjJTitleLabel1 == null) {
			try {
				ivjJTitleLabel1 = new javax.swing.JLabel();
				ivjJTitleLabel1.setName("JTitleLabel1");
				ivjJTitleLabel1.setOpaque(true);
				ivjJTitleLabel1.setText("Versions Explorer");
				ivjJTitleLabel1.setBackground(new Color(150, 150, 150));
				ivjJTitleLabel1.setForeground(java.awt.Color.black);
				ivjJTitleLabel1.setPreferredSize(new Dimension(700, 32));
				ivjJTitleLabel1.setFont(new java.awt.Font("dialog.bold", java.awt.Font.BOLD, 24));
				// user code begin {1}

				// the title
				ivjJTitleLabel1.setText(WorkbenchLanguage.getText(SECTION, FRAME_TITLE_LABEL_TEXT));
				ivjJTitleLabel1.setIcon(WorkbenchGUtilities.getApplicationIcon("Group30x30.gif"));
				// user code end
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTitleLabel1;
	}

	/**
	 * getRootRow - Return the TableRow which is the root for this Explorer
	 */
	public TableRow getRootRow() {
		return rootRow;
	}

	/**
	 * Return the TableRowDetailsPane property value.
	 * 
	 * @return TableRowDetailsPane
	 */
	private TableRowDetailsPane getTableRowDetailsPane() {
		if (ivjTableRowDetailsPane == null) {
			try {
				ivjTableRowDetailsPane = new TableRowDetailsPane();
				ivjTableRowDetailsPane.setName("TableRowDetailsPane");
				ivjTableRowDetailsPane.setPreferredSize(new Dimension(700, 175));
				ivjTableRowDetailsPane.setBounds(0, 0, 160, 120);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTableRowDetailsPane;
	}

	/**
	 * Return the VersionsListPanel property value.
	 * 
	 * @return VersionsListPanel
	 */
	private VersionsListPanel getVersionsListPanel() {
		if (ivjVersionsListPanel == null) {
			try {
				ivjVersionsListPanel = new VersionsListPanel();
				ivjVersionsListPanel.setName("VersionsListPanel");
				ivjVersionsListPanel.setPreferredSize(new Dimension(200, 300));
				// user code begin {1}
				ivjVersionsListPanel.getVersionsList().addListSelectionListener(
						this);
				ivjVersionsListPanel.getVersionsList().addMouseListener(
						popupListener);
				// user code end
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjVersionsListPanel;
	}

	/**
	 * handleException - prints uncaught exceptions to stdout.
	 * 
	 */
	private void handleException(Throwable exception) {

		// Exceptions are printed and not rethrown, so the window is built with whatever parts
		// succeeded.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------"); //$NON-NLS-1$
		exception.printStackTrace(System.out);

	}

	/**
	 * initialize
	 */
	private void initialize() {
		// The title, icon and centering below run even if this block fails.
		try {
			popupListener = new PopupMenuListener();
			setName("RepositoryExplorer");
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			setSize(763, 570);
			setTitle("Versions Explorer");
			// Setting the content pane triggers the lazy creation of every panel, in the order the
			// getters call each other.
			setContentPane(getJFrameContentPane());
		} catch (java.lang.Throwable exception) {
			handleException(exception);
		}
		// user code begin {1}

		// window title
		this.setTitle(WorkbenchLanguage.getText(SECTION, TITLE));

		// window icon
		setIconImage(WorkbenchGUtilities.getApplicationIcon("VersionWindow16x16.gif").getImage());

		// center window on screen
		centerWindow();
		// user code end
	}

	/**
	 * setGroup - Identifies the row (which must be a group) which determines
	 * the content of this Versions Explorer window
	 */
	public void setGroup(TableRow aRow) {
		// aRow must be non-null and its table must implement Versionable, otherwise this throws.
		// The title label shows the row's name column.
		rootRow = aRow;
		ivjVersionsListPanel.setRootRow(rootRow);
		ivjJTitleLabel1.setText(aRow.getValueAt(((Versionable) aRow.getTable())
				.getNameColumn()));
	}

	/**
	 * Updates the groups tree and the details pane when the selection in the
	 * versions list or the entities list changes.
	 */
	public void valueChanged(javax.swing.event.ListSelectionEvent e) {
		try {
			// which component is selected ?
			javax.swing.JList selectedComponent = (javax.swing.JList) (e.getSource());
			TableRow selectedRow = null;

			// Selection flows in a cascade: the version selected here becomes the groups tree
			// root. A group selected there fills the group content. An entity or instance selected
			// there fills the details pane.
			if (selectedComponent == ivjVersionsListPanel.getVersionsList()) {
				// make sure 1 (and only 1) is selected. Otherwise clear the
				// groups tree and the details pane
				if (selectedComponent.getSelectedIndices().length == 1) {
					// get the selection
					selectedRow = ivjVersionsListPanel.getSelectedVersion();
					ivjGroupsTreePanel.setRootGroup(selectedRow);
					ivjTableRowDetailsPane.setRow(selectedRow);
					ivjTableRowDetailsPane.setEditable(true);
				} else {
					// Zero or several versions selected: the groups tree and the details pane are
					// emptied.
					ivjGroupsTreePanel.clear();
					ivjTableRowDetailsPane.setRow(null);
				}
			} else if (selectedComponent == ivjGroupContentPanel
					.getEntitiesList()) {
				// make sure 1 (and only 1) is selected. Otherwise send
				// in null for the details pane
				if (selectedComponent.getSelectedIndices().length == 1) {
					// get the selection
					selectedRow = ivjGroupContentPanel.getSelectedTableRow();
				}
				// selectedRow is still null unless exactly one entity is selected, which empties
				// the details pane.
				ivjTableRowDetailsPane.setRow(selectedRow);
				ivjTableRowDetailsPane.setEditable(true);
			}
		} catch (Exception exc) {
			// Failures are printed and not rethrown, so the event dispatch continues.
			exc.printStackTrace(System.err);
		}

	}

	/**
	 * Updates the group content and the details pane when the selection in
	 * the groups tree or the instances tree changes.
	 */
	public void valueChanged(javax.swing.event.TreeSelectionEvent e) {
		try {
			// which component is selected ?
			javax.swing.JTree selectedComponent = (javax.swing.JTree) (e.getSource());
			int numObjs = selectedComponent.getSelectionCount();

			// depending on the selected component, load different values in the
			// table
			if (selectedComponent == ivjGroupsTreePanel.getGroupsTree()) {
				// Anything other than exactly one group clears the content panel and the details
				// pane.
				if (numObjs != 1) {
					ivjGroupContentPanel.clear();
					ivjTableRowDetailsPane.setRow(null);
				} else {
					// get the selection
					TableRow selectedRow = ivjGroupsTreePanel.getSelectedGroup();
					// send to the group explorer
					ivjGroupContentPanel.setRootInstance(selectedRow);
					ivjTableRowDetailsPane.setRow(selectedRow);
					ivjTableRowDetailsPane.setEditable(true);
				}
			} else if (selectedComponent == ivjGroupContentPanel
					.getInstancesTree()) {
				if (numObjs != 1) {
					ivjTableRowDetailsPane.setRow(null);
				} else {
					// get the selected instance
					TableRow selectedRow = ivjGroupContentPanel
							.getSelectedInstance();
					ivjTableRowDetailsPane.setRow(selectedRow);
				}
				// Applies whether or not a row was set.
				ivjTableRowDetailsPane.setEditable(true);
			}
		} catch (Exception exc) {
			exc.printStackTrace(System.err);
		}

	}

	// inner class: PopupMenuListener
	// shows the popup menu when the right mouse button is pressed on the
	// versions list, the groups tree panel or the group content panel.

	protected class PopupMenuListener implements java.awt.event.MouseListener {
		public void mouseClicked(java.awt.event.MouseEvent e) {
		}

		public void mouseEntered(java.awt.event.MouseEvent e) {
		}

		public void mouseExited(java.awt.event.MouseEvent e) {
		}

		// open the pop-up if the right button is pressed
		public void mousePressed(java.awt.event.MouseEvent e) {
			// The popup opens on a right-button press, not on release. The source filter matches
			// the sources that doShowPopupMenu handles.
			if (SwingUtilities.isRightMouseButton(e)) {

				Object source = e.getSource();
				if (source == ivjVersionsListPanel.getVersionsList()
						|| source == ivjGroupsTreePanel
						|| source == ivjGroupContentPanel) {
					doShowPopupMenu(e);
				}
			}

		}

		public void mouseReleased(java.awt.event.MouseEvent e) {

		}
	} // end inner class PopupMenuListener
}
