/*
 * Swing panel that shows a VersionsGroupsTree inside a scroll pane, with a header label above it.
 * The constructor's initialize call builds the children through lazy getters, so the tree and
 * scroll pane fields are set before any public method runs. The public methods pass each request
 * straight on to the tree, and refresh and synchronize then revalidate the scroll pane.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Panel containing the groups tree
 * 
 */
public class VersionsGroupsTreePanel
	extends JPanel
	implements IconNames
{
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Systems "
			+ "5648-D89 (C) Copyright Example Systems 2000 "
			+ "All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted "
			+ "by GSA ADP Schedule Contract with Example Systems ";
    
	/**
	 * SECTION and HEADER are the keys passed to WorkbenchLanguage.getText to look up the header
	 * label's text.
	 */
	public static final String SECTION = "VersionsGroupTreePanel";
	public static final String HEADER ="Header";
    
	private JLabel ivjJLabel = null;
	private JScrollPane ivjJScrollPaneGroupsTree = null;
	private VersionsGroupsTree ivjVersionsGroupsTree = null;
/**
 * Constructor
 */
	public VersionsGroupsTreePanel() {
		super();
		initialize();
	}
/**
 * Clear tree content
 */
	public void clear() {
		ivjVersionsGroupsTree.clear();
	}
/**
 * Returns the panel's label
 * 
 */
	private JLabel getJLabel() {
		if (ivjJLabel == null) {
			try {
				ivjJLabel = new JLabel();
				ivjJLabel.setName("JLabel");
				ivjJLabel.setPreferredSize(new java.awt.Dimension(41, 27));
				ivjJLabel.setText("Root Groups");
				ivjJLabel.setForeground(java.awt.Color.black);
				// user code begin {1}
				ivjJLabel.setText(WorkbenchLanguage.getText(SECTION, HEADER));
				ivjJLabel.setIcon(WorkbenchGUtilities.getApplicationIcon("Group16x16.gif"));
				// user code end
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel;
	}
/**
 * Return the scroll pane that contains the nodes tree
 */
	private JScrollPane getJScrollPaneGroupsTree() {
		if (ivjJScrollPaneGroupsTree == null) {
			try {
				ivjJScrollPaneGroupsTree = new JScrollPane();
				ivjJScrollPaneGroupsTree.setName("JScrollPaneGroupsTree");
				// Calling getVersionsGroupsTree here creates the tree as a side effect, so the
				// tree exists once the scroll pane does.
				ivjJScrollPaneGroupsTree.setViewportView(getVersionsGroupsTree());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollPaneGroupsTree;
	}
/**
 * Accessor method for GROUPS
 */
	public TableRow getSelectedGroup() {
		// The tree returns the row only when the selected node is a leaf, which is a version row;
		// a group node with children gives null.
		return ivjVersionsGroupsTree.getSelectedGroup();	
	}
/**
 * Return the nodes tree
 */
	public VersionsGroupsTree getVersionsGroupsTree() {
		if (ivjVersionsGroupsTree == null) {
			try {
				ivjVersionsGroupsTree = new VersionsGroupsTree();
				ivjVersionsGroupsTree.setName("VersionsGroupsTree");
				ivjVersionsGroupsTree.setBounds(0, 0, 160, 117);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjVersionsGroupsTree;
	}
/**
 * Handle the exception
 */
	private void handleException(java.lang.Throwable exception) {
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
/**
 * Initialize the panel
 */
	private void initialize() {
		try {
			setName("EntitiesTreePanel");
			setLayout(new java.awt.BorderLayout());
			setSize(160, 120);
			// The scroll pane is added first, and building it also creates the tree that later
			// forwarding methods use.
			add(getJScrollPaneGroupsTree(), "Center");
			add(getJLabel(), "North");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
/**
 * Refresh the panel
 */
	public void refresh() {
			// The tree keeps its selection paths across its updateUI call; revalidating the scroll
			// pane lets it take on the tree's new size.
			ivjVersionsGroupsTree.refresh();
			ivjJScrollPaneGroupsTree.revalidate();
	}
    /**
     * Set the repository
     */
        public void setRepository(Repository repository) {
            // The tree rebuilds its model from the repository's GROUPS table, with root groups
            // ordered by name.
            ivjVersionsGroupsTree.setRepository(repository);
        }
/**
 * Accessor method for SelectionMode
 */
	public void setSelectionMode(int selectionMode) {
		// selectionMode is expected to be one of the TreeSelectionModel mode constants.
		ivjVersionsGroupsTree.getSelectionModel().setSelectionMode(selectionMode);
	}
/**
 * Synchronize Groups tree
 */
	public void synchronize() {
		// The tree rebuilds its model from the repository and then expands again the nodes that
		// were expanded before.
		ivjVersionsGroupsTree.synchronize();
		ivjJScrollPaneGroupsTree.revalidate();
	}
}
