package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

/**
 * Panel showing an instances tree under a header label.
 */
public class InstancesTreePanel extends javax.swing.JPanel {
	private static final java.lang.String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";  //$NON-NLS-1$
	protected static final String SECTION = "InstancesTreePanel"; //$NON-NLS-1$
	protected static final String HEADER = "Header"; //$NON-NLS-1$


	private javax.swing.JLabel ivjJLabel = null;
	private javax.swing.JScrollPane ivjJScrollPaneInstancesTree = null;
	private InstancesTree ivjInstancesTree = null;
/**
 * InstancesTreePanel constructor.
 */
public InstancesTreePanel() {
	super();
	initialize();
}

private static void placeholder() {}
/** 
 * Adds an instance to the tree.
 */
public void addNode(TableRow row) {
	// All delegating methods use the tree created by initialize(); if its construction failed, the
	// field is null.
	ivjInstancesTree.addNode(row);
}
/**
 * Removes all nodes from the tree.
 */
public void clear() {
	ivjInstancesTree.clear();
}
/**
 * Return the InstancesTree property value.
 * 
 */
public InstancesTree getInstancesTree() {
	// Created once, on first call. A failure is only printed, and null is returned.
	if (ivjInstancesTree == null) {
		try {
			ivjInstancesTree = new InstancesTree();
			ivjInstancesTree.setName("InstancesTree");
			ivjInstancesTree.setBounds(0, 0, 160, 117);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjInstancesTree;
}
/**
 * Return the JLabel property value.
 * 
 */
private javax.swing.JLabel getJLabel() {
	if (ivjJLabel == null) {
		try {
			ivjJLabel = new javax.swing.JLabel();
			ivjJLabel.setName("JLabel");
			ivjJLabel.setPreferredSize(new java.awt.Dimension(56, 27));
			// Replaced at once by the text from WorkbenchLanguage; this value stays only if that
			// call throws.
			ivjJLabel.setText("Instances");
			ivjJLabel.setForeground(java.awt.Color.black);
			ivjJLabel.setText(WorkbenchLanguage.getText(SECTION, HEADER));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel;
}
/**
 * Return the JScrollPaneInstancesTree property value.
 * 
 */
private javax.swing.JScrollPane getJScrollPaneInstancesTree() {
	if (ivjJScrollPaneInstancesTree == null) {
		try {
			ivjJScrollPaneInstancesTree = new javax.swing.JScrollPane();
			ivjJScrollPaneInstancesTree.setName("JScrollPaneInstancesTree");
			// Calls its own getter, which returns the field just assigned rather than creating
			// another pane.
			getJScrollPaneInstancesTree().setViewportView(getInstancesTree());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPaneInstancesTree;
}
/** 
 * Returns the row of the selected node.
 * @return com.ibm.dse.tools.workbench.base.TableRow
 */
public TableRow getSelectedInstance() {
	return ivjInstancesTree.getSelectedInstance();
}
/** 
 * Returns the rows of the selected nodes.
 * @return com.ibm.dse.tools.workbench.base.TableRow[]
 */
public TableRow[] getSelectedInstances() {
	return ivjInstancesTree.getSelectedInstances();
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {

	// Prints and carries on, so the panel may be left partly built.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initializes the panel layout and its components.
 */
private void initialize() {
	try {
		this.setName("EntitiesTreePanel");
		this.setLayout(new java.awt.BorderLayout());
		this.setSize(160, 120);
		// Adding the scroll pane is what creates the tree, so this must run before any delegating
		// method is used.
		this.add(getJScrollPaneInstancesTree(), "Center");
		this.add(getJLabel(), "North");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/** 
 * Refreshes the instances tree to reflect the state of the Instances Table for the root
 * instance specified in the setRootInstance method. 
 */
public void refresh() {
	ivjInstancesTree.refresh();
	// Lets the scroll pane adjust its scrollbars to the tree's new size.
	ivjJScrollPaneInstancesTree.revalidate();
}
/** 
 * Removes an instance from the tree.
 * @param row com.ibm.dse.tools.workbench.base.TableRow
 */
public void removeNode(TableRow row) {
	ivjInstancesTree.removeNode(row);
}
/** 
 * Creates an instance tree (or relationship network) branch, based on the TableRow specified.
 * @param reference com.ibm.dse.tools.workbench.base.TableRow
 */
public void setRootInstance(TableRow reference) {
	ivjInstancesTree.setRootInstance(reference);
}
/**
 * Synchronizes the Instances Tree to reflect the state of the Instances Table for the root
 * instance specified in the setRootInstance method. 
 */
public void synchronize() {
	ivjInstancesTree.synchronize();
	ivjJScrollPaneInstancesTree.revalidate();
}
/** 
 * Updates the node of the given row.
 */
public void updateNode(TableRow row) {
	ivjInstancesTree.updateNode(row);
}
}
