package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.Table;
import com.ibm.dse.tools.workbench.base.TableNames;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Workspace;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Enumeration;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * A list showing the entities of a root group, sorted by name.
 */
public class EntitiesList extends JList implements TableNames {

	private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Labs 5648-D89 (C) Copyright Northwind Labs 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs ";

	/**
	 * May be null or any object. Only a TableRow is ever used as the root.
	 */
	protected Object rootObject = null;
	/**
	 * EntitiesList constructor.
	 */
	public EntitiesList() {
		super();
		initialize();
	}
	/**
	 * Adds the specified entity to the list model.
	 *  
	 * @param entity com.ibm.dse.tools.workbench.base.TableRow
	 */
	public void addNode(TableRow entity) {
		Object newEntity = null;
		int cont = 0;

		DefaultListModel model = (DefaultListModel) getModel();

		// Entities are matched by the value in column 0, not by object identity.
		while (cont < model.getSize()
			&& !((TableRow) model.getElementAt(cont)).getValueAt(0).equals(entity.getValueAt(0))) {
			cont++;
		}

		// A match leaves the existing element in place; updateNode only re-sorts. The passed
		// entity is stored only when no element has the same column-0 value.
		if (cont == model.getSize())
			model.addElement(entity);
		else
			updateNode(entity);

		// sort
		TableRow tableRows[] = new TableRow[getModel().getSize()];
		((DefaultListModel) getModel()).copyInto(tableRows);
		// The whole model is re-sorted by name after every add.
		tableRows = (TableRow[]) this.reorderNodes(tableRows);

		model.clear();
		for (int i = 0; i < tableRows.length; i++) {
			model.addElement(tableRows[i]);
		}
	}
	/**
	 * Loads the model stored for the root entity of a workspace, or rebuilds it
	 * from the repository.
	 */
	private void buildModel() {
		if (rootObject == null || !(rootObject instanceof TableRow))
			return;

		TableRow root = (TableRow) rootObject;
		// Only roots whose repository is a Workspace use the stored model file. All others are
		// always rebuilt.
		if (!(root.getTable().getRepository() instanceof Workspace)) {
			rebuildModel();
			return;
		}

		try {
			// Relative to the process working directory.
			File dgroupsDir = new File("./entities"); //$NON-NLS-1$
			if (!dgroupsDir.exists() || !dgroupsDir.isDirectory()) {
				dgroupsDir.mkdir();
				dgroupsDir.deleteOnExit();
			}

			String basePath = dgroupsDir.getCanonicalPath();
			// The file name comes from column 11 of the root. Canonical form resolves "..", "."
			// and links before the check below.
			File modelFile =
				new File(basePath
					+ File.separator
					+ root.getValueAt(11)).getCanonicalFile();
			// Falls back to rebuilding when the name resolves outside the directory. For example,
			// "../x" is rejected, and so is a name resolving to the directory itself.
			if (!modelFile.getPath().startsWith(basePath + File.separator)) {
				rebuildModel();
				return;
			}

			FileInputStream fiStream = new FileInputStream(modelFile);
			try {
				ObjectInputStream oiStream =
					new ObjectInputStream(fiStream);
				// The stored object must be a DefaultListModel. A missing file, a different class or
				// any read error ends in rebuildModel.
				setModel((DefaultListModel) oiStream.readObject());
				oiStream.close();
			} finally {
				fiStream.close();
			}
		} catch (Exception exc) {
			rebuildModel();
			return;
		}
	}
	/**
	 * Removes all values in the model and make the model empty.
	 *  
	 */
	public void clear() {
		((DefaultListModel) getModel()).clear();
	}
	/**
	 * Answers the receiver root entity associated.
	 *  
	 */
	public TableRow getRootEntity() {
		return (TableRow) rootObject;
	}
	/**
	 * Answers the selection value of this list or null if there are no selected items. 
	 *  
	 */
	public TableRow[] getSelectedEntities() {
		Object entities[] = getSelectedValues();
		TableRow returnEntities[] = null;
		if (entities == null)
			return returnEntities;

		// Selected values that are not TableRows leave null entries in the result.
		returnEntities = new TableRow[entities.length];
		for (int j = 0; j < entities.length; j++) {
			if (entities[j] instanceof TableRow) {
				returnEntities[j] = (TableRow) entities[j];
			}
		}
		return returnEntities;
	}
	/**
	 * Answers the selection value of this list.
	 *  
	 */
	public TableRow getSelectedEntity() {
		return (TableRow) getSelectedValue();
	}
	private void initialize() {
		this.setModel(new DefaultListModel());
		this.setCellRenderer((EntityUI) WorkbenchGUtilities.getDelegateFor("ENTITIES"));
	}
	/**
	 * Fills the model with the entities of the root group.
	 */
	private void rebuildModel() {
		DefaultListModel model = (DefaultListModel) getModel();
		// Cleared first, so a null root or a non-group root ends with an empty list.
		model.clear();

		if (rootObject == null)
			return;

		try {
			Table table = ((TableRow) rootObject).getTable();
			if (table instanceof GroupsTable) {
				TableRow[] rows = ((GroupsTable) table).getEntities((TableRow) this.rootObject);
				// Sorts by column 1 before the rows are added.
				WorkbenchGUtilities.orderArray(rows, new int[] { 1 });
				if (rows != null) {
					for (int i = 0; i < rows.length; i++) {
						model.addElement(rows[i]);
					}
				}
				revalidate();
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	/**
	 * Refresh the list and the selection list.
	 *  
	 */
	public void refresh() {
		// updateUI recreates the list's look and feel, so selected indices are saved and restored
		// around it.
		int indices[] = getSelectedIndices();
		updateUI();
		setSelectedIndices(indices);
	}
	/**
	 * Removes the specified entity from the list.
	 *  
	 * @param entity com.ibm.dse.tools.workbench.base.TableRow
	 */
	public void removeNode(TableRow entity) {
		DefaultListModel model = (DefaultListModel) getModel();
		TableRow currentEntity = null;
		Enumeration elements = model.elements();
		while (elements.hasMoreElements() == true) {
			TableRow candidate = (TableRow) elements.nextElement();
			// Matched by column 0. With no match, removeElement(null) leaves the model unchanged.
			if (candidate.getValueAt(0).equals(entity.getValueAt(0))) {
				currentEntity = candidate;
				break;
			}
		}
		model.removeElement(currentEntity);
		// Setting the model on the JList clears the current selection.
		setModel(model);
	}
	/**
	 * Removes all elements from the receiver list selection.
	 * 
	 * @param nodes object[]
	 */
	public void removeSelectedNodes(TableRow[] nodes) {
		DefaultListModel model = (DefaultListModel) getModel();

		for (int i = 0; i < nodes.length; i++) {
			// Removal uses the element's equals, not the column-0 match used by removeNode.
			model.removeElement(nodes[i]);
		}
		setModel(model);
	}
	/**
	 * Sorts the specifies entities.
	 *  
	 * @param entities com.ibm.dse.tools.workbench.base.TableRow[]
	 */
	public Object[] reorderNodes(Object[] entities) {
		Object[] tableRows = entities;
		// Sorts the given array in place and returns that same array.
		Arrays.sort(tableRows, new EntityNameComparator());
		return tableRows;
	}
	/**
	 * Sets a root entity associated with this list.
	 *  
	 */
	public void setRootEntity(TableRow rootNode) {
		this.rootObject = rootNode;
		this.buildModel();
	}
	/**
	 * Refresh all fields but maintain selection and view port.
	 *  
	 */
	public void synchronize() {
		// Selection is captured before buildModel. Afterwards, an entry is reselected only if the
		// model holds that same object (==), not an equal copy.
		TableRow selectedEntities[] = getSelectedEntities();
		buildModel();

		int indexSelectedItems[] = new int[selectedEntities.length];
		int count = 0;

		for (int i = 0; i < selectedEntities.length; i++) {
			for (int cont = 0; cont < this.getModel().getSize(); cont++) {
				if (getModel().getElementAt(cont) == selectedEntities[i]) {
					indexSelectedItems[count++] = cont;
					break;
				}
			}
		}

		if (count != 0) {
			int foundSelectedItems[] = new int[count];
			System.arraycopy(indexSelectedItems, 0, foundSelectedItems, 0, count);
			setSelectedIndices(foundSelectedItems);
		}

		selectedEntities = null;

	}
	/**
	 * Re-sorts the entities within the list.
	 *  
	 * @param entity com.ibm.dse.tools.workbench.base.TableRow
	 */
	public void updateNode(TableRow entity) {
		// The argument is not used; the whole list is re-sorted by name.
		TableRow tableRow[] = new TableRow[getModel().getSize()];
		((DefaultListModel) getModel()).copyInto(tableRow);
		tableRow = (TableRow[]) this.reorderNodes(tableRow);

		((DefaultListModel) getModel()).clear();

		for (int i = 0; i < tableRow.length; i++) {
			((DefaultListModel) getModel()).addElement(tableRow[i]);
		}
	}
}
