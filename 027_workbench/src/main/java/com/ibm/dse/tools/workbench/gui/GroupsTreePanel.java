/*
 * Shows a GroupsTree in a scroll pane under a header label and passes root, selection, refresh and
 * synchronize calls on to that tree. The constructor's initialize triggers the lazy getters that
 * create the components, and the forwarding methods read the fields those getters fill. Mouse
 * events on the tree go through a MouseEventRouter built with this panel.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class GroupsTreePanel extends JPanel implements IconNames {
	
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

	protected static final String SECTION = "GroupsTreePanel";
	protected static final String HEADER = "Header";
	private JLabel jLabel = null;
	private GroupsTree groupsTree = null;
	private JScrollPane jScrollPaneGroupsTree = null;
public GroupsTreePanel() {
	super();
	initialize();
}
public void clear()
{
	groupsTree.clear();
}
/**
 * Creates the tree on the first call and returns the same instance afterwards; construction errors
 * are only printed.
 */
public GroupsTree getGroupsTree() {
	if (groupsTree == null) {
		try {
			groupsTree = new GroupsTree();
			groupsTree.setName("GroupsTree");
			groupsTree.setBounds(0, 0, 160, 117);
			
			groupsTree.addMouseListener(
				new MouseEventRouter(
					this));
			
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return groupsTree;
}
/**
 * getJLabel property value property (JLabel).
 * @return JLabel
 */
private JLabel getJLabel() {
	if (jLabel == null) {
		try {
			jLabel = new JLabel();
			jLabel.setName("JLabel");
			jLabel.setPreferredSize(new Dimension(41, 27));
			jLabel.setText("Groups");
			jLabel.setForeground(Color.black);
			// The localized header text replaces the "Groups" text set just above.
			jLabel.setText(WorkbenchLanguage.getText(SECTION,HEADER));
			
			jLabel.setIcon(WorkbenchGUtilities.getApplicationIcon("Group16x16.gif"));
						
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return jLabel;
}
/**
 * getJScrollPaneGroupsTree property value property (JScrollPane).
 * @return JScrollPane
 */
private JScrollPane getJScrollPaneGroupsTree() {
	if (jScrollPaneGroupsTree == null) {
		try {
			jScrollPaneGroupsTree = new JScrollPane();
			jScrollPaneGroupsTree.setName("JScrollPaneGroupsTree");
			// Calling its own getter here returns the instance just assigned, because the field is
			// already set.
			getJScrollPaneGroupsTree().setViewportView(getGroupsTree());
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return jScrollPaneGroupsTree;
}
public TableRow getSelectedGroup()
{
	return groupsTree.getSelectedGroup();
}
public TableRow[] getSelectedGroups() 
{
	return groupsTree.getSelectedGroups();
}
/**
 * Prints an uncaught exception to standard output.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
private void initialize()
{
	try
	{
		setName("GroupsTreePanel");
		setLayout(new BorderLayout());
		setSize(160, 120);
		add(getJScrollPaneGroupsTree(), "Center");
		add(getJLabel(), "North");
	}
	catch (Throwable e)
	{
		handleException(e);
	}
}
/**
 * The scroll pane is revalidated after the tree refreshes so it can recompute its layout.
 */
public void refresh()
{
	groupsTree.refresh();
	jScrollPaneGroupsTree.revalidate();
}
public void setRootGroup(Repository repository)
{
	groupsTree.setRootGroup(repository);
}
public void setRootGroup(TableRow newRootGroupTable)
{
	groupsTree.setRootGroup(newRootGroupTable);
}
/**
 * Revalidating the scroll pane lets it resize to the rebuilt tree.
 */
public void synchronize()
{
	groupsTree.synchronize();
	jScrollPaneGroupsTree.revalidate();

}
}
