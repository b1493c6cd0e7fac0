package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.Color;

import javax.swing.JPanel;

/** Class EntitiesTreePanel. The panel that presents the list of entities in a Tree.
*/
public class EntitiesTreePanel extends JPanel {
	private static final String COPYRIGHT = "(c) Copyright Sample Vendor 2000. ";
	private EntitiesTree ivjEntitiesTree = null;
	private javax.swing.JLabel ivjJLabel = null;
	private javax.swing.JScrollPane ivjJScrollPaneEntitiesTree = null;
	
	protected static final String SECTION = "EntitiesTreePanel";
	protected static final String HEADER = "Header";
/**
 * EntitiesTreePanel constructor comment.
 */
public EntitiesTreePanel() {
	super();
	initialize();
}
public void clear() {
    ivjEntitiesTree.clear();
}
/**
 * Return the EntitiesTree property value.
 */
public EntitiesTree getEntitiesTree() {
	if (ivjEntitiesTree == null) {
		try {
			ivjEntitiesTree = new EntitiesTree();
			ivjEntitiesTree.setName("EntitiesTree");
			ivjEntitiesTree.setBounds(0, 0, 160, 117);
		} catch (Throwable e) {
			// On failure the field stays null, and the delegating methods would then fail on use.
			handleException(e);
		}
	}
	return ivjEntitiesTree;
}
/**
 * Return the JLabel property value.
 */
private javax.swing.JLabel getJLabel() {
	if (ivjJLabel == null) {
		try {
			ivjJLabel = new javax.swing.JLabel();
			ivjJLabel.setName("JLabel");
			ivjJLabel.setPreferredSize(new java.awt.Dimension(42, 27));
			ivjJLabel.setText("Entities");
			ivjJLabel.setForeground(Color.black);
			// The text from WorkbenchLanguage replaces the literal "Entities" set earlier. The
			// literal remains only if the lookup throws.
			ivjJLabel.setText(WorkbenchLanguage.getText(SECTION, HEADER));
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjJLabel;
}
/**
 * Return the JScrollPaneEntitiesTree property value.
 */
private javax.swing.JScrollPane getJScrollPaneEntitiesTree() {
	if (ivjJScrollPaneEntitiesTree == null) {
		try {
			ivjJScrollPaneEntitiesTree = new javax.swing.JScrollPane();
			ivjJScrollPaneEntitiesTree.setName("JScrollPaneEntitiesTree");
			// This getter call does not loop, because the field was already assigned above.
			getJScrollPaneEntitiesTree().setViewportView(getEntitiesTree());
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjJScrollPaneEntitiesTree;
}
/** Get the selected entities.
 *  @return TableRow[] the entities selected; null if no path is selected.
 */
public TableRow[] getSelectedEntities() {
	return ivjEntitiesTree.getSelectedEntities();
}
/** Get the selected entity; null if no path is selected.
 */
public TableRow getSelectedEntity() {
	return ivjEntitiesTree.getSelectedEntity();
}
/**
 * Prints uncaught exceptions to stdout.
 */
private void handleException(Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initialize the panel.
 */
private void initialize() {
	try {
		setName("EntitiesTreePanel");
		setLayout(new java.awt.BorderLayout());
		setSize(160, 120);
		// "Center" and "North" are the BorderLayout constraint names. The tree takes all space
		// left by the header.
		add(getJScrollPaneEntitiesTree(), "Center");
		add(getJLabel(), "North");
	} catch (Throwable exception) {
		handleException(exception);
	}
}
public void refresh() {
		ivjEntitiesTree.refresh( );
		ivjJScrollPaneEntitiesTree.revalidate( );
	}
/** Shows the entities of the repository.
 *  @param repository The repository.
 */
public void setRootEntity(Repository repository) {
	ivjEntitiesTree.setRootEntity(repository);
}
/** Shows the entities below the given table row.
 */
public void setRootEntity(TableRow entity) {
	ivjEntitiesTree.setRootEntity(entity);
}
/** Rebuilds the tree, keeping the expansion state.
 */
public void synchronize() {
	ivjEntitiesTree.synchronize();
	// Revalidating the scroll pane lets the scrollbars follow the rebuilt tree's size.
	ivjJScrollPaneEntitiesTree.revalidate();
}
}
