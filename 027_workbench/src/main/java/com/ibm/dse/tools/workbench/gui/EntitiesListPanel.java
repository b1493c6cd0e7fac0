package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A panel with a header label and a scrollable entities list.
 */
public class EntitiesListPanel extends JPanel {

	private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Labs 5648-D89 (C) Copyright Northwind Labs 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs ";
	private JLabel ivjJLabel = null;
	/**
	 * Created through getEntitiesList during initialize. The methods below use the field directly
	 * and rely on the constructor having run.
	 */
	private EntitiesList ivjEntitiesList = null;
	private JScrollPane ivjJScrollPaneEntitiesList = null;

	protected static final String SECTION = "EntitiesListPanel";
	protected static final String HEADER = "Header";
	/**
	 * EntitiesListPanel constructor.
	 */
	public EntitiesListPanel() {
		super();
		initialize();
	}
	/**
	 * Add a entity to this list panel.
	 * @param node TableRow the entity to add to this list panel
	 */
	public void addNode(TableRow node) {
		ivjEntitiesList.addNode(node);
	}
	/**
	 * Clears inputs on the entities list.
	 *  
	 */
	public void clear() {
		ivjEntitiesList.clear();
	}
	/**
	 * Returns the entities list.
	 *  
	 */
	public EntitiesList getEntitiesList() {
		if (ivjEntitiesList == null) {
			try {
				ivjEntitiesList = new EntitiesList();
				ivjEntitiesList.setName("EntitiesList");
				ivjEntitiesList.setBounds(0, 0, 160, 117);
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjEntitiesList;
	}
	/**
	 * Lazy initialization of his label
	 *  
	 */
	private JLabel getJLabel() {
		if (ivjJLabel == null) {
			try {
				ivjJLabel = new JLabel();
				ivjJLabel.setName("JLabel");
				// A fallback header, kept only if the localized lookup below throws.
				ivjJLabel.setPreferredSize(new Dimension(42, 27));
				ivjJLabel.setText("Entities");
				ivjJLabel.setForeground(Color.black);
				ivjJLabel.setText(WorkbenchLanguage.getText(SECTION,HEADER));
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjJLabel;
	}
	/**
	 * Lazy initialization of the scroll pane.
	 *  
	 */
	private JScrollPane getJScrollPaneEntitiesList() {
		if (ivjJScrollPaneEntitiesList == null) {
			try {
				ivjJScrollPaneEntitiesList = new JScrollPane();
				ivjJScrollPaneEntitiesList.setName("JScrollPaneEntitiesList");
				// Calls its own getter again, but the field is already assigned, so it returns
				// that same pane instead of recursing further.
				getJScrollPaneEntitiesList().setViewportView(getEntitiesList());
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjJScrollPaneEntitiesList;
	}
	/**
	 * Answers the entities selected on the entities list.
	 *  
	 */
	public TableRow[] getSelectedEntities() {
		return ivjEntitiesList.getSelectedEntities();
	}
	/**
	 * Answers the selected entity on the entities list. 
	 *  
	 */
	public TableRow getSelectedEntity() {
		return ivjEntitiesList.getSelectedEntity();
	}
	/**
	 * Handle the uncaught exception.
	 * @param exception Throwable
	 */
	private void handleException(Throwable exception) {
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * Initialize the global connections of this entity list panel.
	 */
	private void initialize() {
		try {
			setName("EntitiesTreePanel");
			setLayout(new BorderLayout());
			setSize(160, 120);
			// Uses BorderLayout constraint strings: the list fills the centre under the header
			// label.
			add(getJScrollPaneEntitiesList(), "Center");
			add(getJLabel(), "North");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Refresh list and scrollbars
	 *  
	 */
	public void refresh() {
		ivjEntitiesList.refresh();
		// The scroll pane is revalidated so the scrollbars follow the list's new size.
		ivjJScrollPaneEntitiesList.revalidate();
	}
	/**
	 * Removes a entity from this list panel.
	 * @param node TableRow the entity to remove from this list panel.
	 */
	public void removeNode(TableRow node) {
		ivjEntitiesList.removeNode(node);
	}
	/**
	 * Sets the root entity for the receiver panel.
	 *  
	 */
	public void setRootEntity(TableRow rootEntity) {
		ivjEntitiesList.setRootEntity(rootEntity);
	}
	/**
	 * Update the value of this list panel.
	 */
	public void synchronize() {
		ivjEntitiesList.synchronize();
		// Revalidated after the list's model may have been replaced or refilled.
		ivjJScrollPaneEntitiesList.revalidate();

	}
	/**
	 * Update a node in this list panel.
	 */
	public void updateNode(TableRow node) {
		ivjEntitiesList.updateNode(node);
	}
}
