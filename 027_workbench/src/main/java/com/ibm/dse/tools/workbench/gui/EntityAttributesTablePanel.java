/*
 * Builds a panel with a localized header label above a scroll pane that holds an
 * EntityAttributesTable, and forwards entity, attribute, listener and synchronize calls to that
 * table. Components are created lazily by their getters, all reached from initialize() in the
 * constructor. The scroll pane getter assigns its field before asking for the table, and the table
 * getter calls back into the scroll pane getter, so that order is what stops the two from
 * recursing.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class EntityAttributesTablePanel extends JPanel implements IconNames, DWChangeNotifier {
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM " + "5648-D89 "
			+ "(C) Copyright IBM Corp. 2000 " + "All Rights Reserved. US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with IBM Corp ";
	private JLabel ivjJLabel = null;
	private JScrollPane ivjScrollPaneEntityAttributesTable = null;
	private EntityAttributesTable ivjEntityAttributesTable = null;
	protected final static String SECTION = "EntitiesAttributesTablePanel";
	protected final static String HEADER = "Header";
/**
 * The whole component tree is built here, so the forwarding methods below use the table field
 * directly rather than its getter.
 */
public EntityAttributesTablePanel() {
	super();
	initialize();
}
/**
 * Listeners register on the inner table, so change events come from the table rather than from
 * this panel.
 */
public void addChangeListener(DWChangeListener listener) {
	ivjEntityAttributesTable.addChangeListener(listener);
}
public void flushAttributes() throws RepositoryException {
	ivjEntityAttributesTable.flushAttributes();
}
public TableRow[] getAttributes() {
	return ivjEntityAttributesTable.getAttributes();
}
public TableRow getEntity() {
	return ivjEntityAttributesTable.getEntity();
}
/**
 * Return the EntityAttributesTable property value.
 * @return EntityAttributesTable
 */
public EntityAttributesTable getEntityAttributesTable() {
	// Created only once; later calls return the same table.
	if (ivjEntityAttributesTable == null) {
		try {
			ivjEntityAttributesTable = new EntityAttributesTable();
			ivjEntityAttributesTable.setName("EntityAttributesTable");
			// The table header is set on the scroll pane here; the scroll pane getter returns its
			// already-assigned field, so this call does not recurse.
			getScrollPaneEntityAttributesTable().setColumnHeaderView(ivjEntityAttributesTable.getTableHeader());
			getScrollPaneEntityAttributesTable().getViewport().setBackingStoreEnabled(true);
			ivjEntityAttributesTable.setBounds(0, 0, 200, 200);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEntityAttributesTable;
}

/**
 * Return the JLabel property value.
 * @return JLabel
 */
private JLabel getJLabel() {
	if (ivjJLabel == null) {
		try {
			ivjJLabel = new JLabel();
			ivjJLabel.setName("JLabel");
			ivjJLabel.setPreferredSize(new Dimension(60, 27));
			ivjJLabel.setText("Attributes");
			ivjJLabel.setForeground(java.awt.Color.black);
			ivjJLabel.setText(WorkbenchLanguage.getText(SECTION, HEADER));
			ivjJLabel.setIcon(WorkbenchGUtilities.getApplicationIcon("Attribute16x16.gif"));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel;
}
/**
 * Return the ScrollPaneEntityAttributesTable property value.
 * @return JScrollPane
 */
private JScrollPane getScrollPaneEntityAttributesTable() {
	if (ivjScrollPaneEntityAttributesTable == null) {
		try {
			ivjScrollPaneEntityAttributesTable = new JScrollPane();
			ivjScrollPaneEntityAttributesTable.setName("ScrollPaneEntityAttributesTable");
			ivjScrollPaneEntityAttributesTable.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			ivjScrollPaneEntityAttributesTable.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// The field is already set on the line above, so this call returns it instead of
			// creating a second scroll pane.
			getScrollPaneEntityAttributesTable().setViewportView(getEntityAttributesTable());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjScrollPaneEntityAttributesTable;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {

	// Construction failures are only printed to standard output, so a failed getter leaves its
	// field null and initialization carries on.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
	
}
/**
 * Initializes the panel.
 */
private void initialize() {
	try {
		setName("EntityAttributesPanel");
		setLayout(new java.awt.BorderLayout());
		setSize(160, 120);
		// With BorderLayout, the label spans the top and the scroll pane fills the remaining
		// space.
		add(getJLabel(), "North");
		add(getScrollPaneEntityAttributesTable(), "Center");
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public void removeChangeListener(DWChangeListener listener) {
	ivjEntityAttributesTable.removeChangeListener(listener);
}
public void setEntity(TableRow entity) {
	ivjEntityAttributesTable.setEntity(entity);
}
public void synchronize() {
	ivjEntityAttributesTable.synchronize();	
	// Revalidating lets the scroll pane redo its layout after synchronizing the table.
	ivjScrollPaneEntityAttributesTable.revalidate();
}
}
