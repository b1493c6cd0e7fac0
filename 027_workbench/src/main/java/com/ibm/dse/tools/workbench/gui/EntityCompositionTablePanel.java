/*
 * Puts the composition table in a scroll pane below a localized header label with an entity icon.
 * initialize builds the components through lazy getters, and the scroll pane getter creates the
 * table. Every public method passes the call on to that inner table; synchronize also revalidates
 * the scroll pane afterwards.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class EntityCompositionTablePanel extends JPanel implements DWChangeNotifier, IconNames {

private static final String COPYRIGHT =
	"Licensed Materials - Property of Example Vendor "
		+ "5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. "
		+ "US Government Users Restricted Rights - Use, duplication or "
		+ "disclosure restricted by GSA ADP Schedule Contract "
		+ "with Example Vendor ";


private JLabel ivjJLabel = null;
private EntityCompositionTable ivjEntityCompositionTable = null;
private JScrollPane ivjScrollPaneEntityCompositionTable = null;

private static final String SECTION = "EntitiesCompositionTablePanel";

private static final String HEADER = "l_header";

/**
 * EntityCompositionTablePanel constructor.
 */
public EntityCompositionTablePanel() {
	super();
	initialize();
}
/**
 * addChangeListener method.
 * @param listener DWChangeListener
 */
public void addChangeListener(DWChangeListener listener) {
	// Uses the field directly; the constructor's initialize has already created the table.
	ivjEntityCompositionTable.addChangeListener(listener);
}
public void flushComposition() throws RepositoryException {
	ivjEntityCompositionTable.flushComposition();
}
/**
 * Method getComposition.
 * @return TableRow[]
 */
public TableRow[] getComposition() {
	return ivjEntityCompositionTable.getComposition();
}
/**
 * Method getEntity.
 * @return TableRow
 */
public TableRow getEntity() {
	return ivjEntityCompositionTable.getEntity();
}
/**
 * Return the EntityCompositionTable property value.
 * @return EntityCompositionTable
 */
private EntityCompositionTable getEntityCompositionTable() {
	if (ivjEntityCompositionTable == null) {
		try {
			ivjEntityCompositionTable = new EntityCompositionTable();
			ivjEntityCompositionTable.setName("EntityCompositionTable");
			// The table's header is set as the scroll pane's column header, so the four headers
			// stay visible while scrolling.
			getScrollPaneEntityCompositionTable().setColumnHeaderView(ivjEntityCompositionTable.getTableHeader());

			getScrollPaneEntityCompositionTable().getViewport().setBackingStoreEnabled(true);
			// The fixed bounds have little effect once the viewport sizes the table.
			ivjEntityCompositionTable.setBounds(0, 0, 200, 200);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEntityCompositionTable;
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
			ivjJLabel.setText("Composition");
			ivjJLabel.setForeground(Color.black);

			ivjJLabel.setText(WorkbenchLanguage.getText(SECTION, HEADER));
			ivjJLabel.setIcon(WorkbenchGUtilities.getApplicationIcon("Entity16x16.gif"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel;
}
/**
 * Return the ScrollPaneEntityCompositionTable property value.
 * @return JScrollPane
 */
private JScrollPane getScrollPaneEntityCompositionTable() {
	if (ivjScrollPaneEntityCompositionTable == null) {
		try {
			ivjScrollPaneEntityCompositionTable = new JScrollPane();
			ivjScrollPaneEntityCompositionTable.setName("ScrollPaneEntityCompositionTable");
			ivjScrollPaneEntityCompositionTable.setVerticalScrollBarPolicy(
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			ivjScrollPaneEntityCompositionTable.setHorizontalScrollBarPolicy(
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			// getEntityCompositionTable calls back into this getter, and the recursion stops
			// because the scroll pane field has already been assigned above.
			getScrollPaneEntityCompositionTable().setViewportView(getEntityCompositionTable());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjScrollPaneEntityCompositionTable;
}
/**
 * handleException.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("EntityCompositionPanel");
		setLayout(new BorderLayout());
		setSize(160, 120);
		// The label goes at the top and the scroll pane fills the centre of the BorderLayout.
		add(getJLabel(), "North");
		add(getScrollPaneEntityCompositionTable(), "Center");
	} catch (Throwable exception) {
		handleException(exception);
	}
}
/**
 * removeChangeListener method.
 * @param listener DWChangeListener
 */
public void removeChangeListener(DWChangeListener listener) {
	ivjEntityCompositionTable.removeChangeListener(listener);
}
/**
 * Method setEntity.
 * @param entity TableRow
 */
public void setEntity(TableRow entity) {
	// The table rebuilds its model from the repository for the new entity.
	ivjEntityCompositionTable.setEntity(entity);
}
/**
 * Method synchronize.
 */
public void synchronize() {
	ivjEntityCompositionTable.synchronize();

	// Revalidates so the scroll pane lays itself out again after the model, and possibly the row
	// count, changes.
	ivjScrollPaneEntityCompositionTable.revalidate();
}
}
