package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

/**
 * JTable showing the attributes of a system entity
 */
public class EntityAttributesTable extends javax.swing.JTable implements DWChangeNotifier {
   /**
    * JTable listing an entity's attributes in three read-only columns: required flag, name and
    * type.
    */
   private static final String COPYRIGHT = 
      "Licensed Materials - Property of Northwind Systems 5648-D89 (C) Copyright Northwind Systems 2000 All Rights Reserved. US Government Users Restricted Rights " +
	  "- Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems ";
	  
	protected static final String SECTION = "EntitiesAttributesTable";	  					
	protected static final String REQUIRED_COLUMN_HEADER_TEXT = "requiredColumnHeaderText";
	protected static final String NAME_COLUMN_HEADER_TEXT = "nameColumnHeaderText";
	protected static final String TYPE_COLUMN_HEADER_TEXT = "typeColumnHeaderText";	
	

/**
 * The table will add and maintain the attributes
 *  for an entity.
 */
private static class EntityAttributesTableModel extends javax.swing.table.DefaultTableModel {
	/**
	 * Model backed by the attributes Vector, one TableRow per row. It overrides row count and cell
	 * access, so DefaultTableModel's own data vector is not used for display.
	 */
	private final EntityAttributesTable owner;
	private java.util.Vector attributes;

/**
 * Create a new EntityAttributesTableModel
 * @param table EntityAttributesTable
 * @param entity TableRow
 */
public EntityAttributesTableModel(EntityAttributesTable table, TableRow entity) {
	super();
	
	owner = table;
	attributes = null;
	
	attributes = new java.util.Vector();
	
	this.addColumn("Required");
	this.addColumn("Name");
	this.addColumn("Type");
	
	// Attributes load only when the entity is non-null, its value 0 is non-null and its table is
	// an EntitiesTable. Otherwise the model is empty.
	if ((entity != null) && (entity.getValueAt(0) != null) && (entity.getTable() instanceof EntitiesTable)) {
		try {
			TableRow[] attrs = ((EntitiesTable) entity.getTable()).getAttributesList(entity);
			for (int i = 0; i < attrs.length; i++) {
				attributes.addElement(attrs[i]);
			}
			attrs = null;
		}
		catch (Exception e) {
			// On failure the model keeps any attributes added before the exception.
			e.printStackTrace(System.err);
		}
	}
}

/**
 * @return int
 */
public int getColumnCount() {
	return 3;
}

/**
 * 
 * @return com.ibm.dse.tools.workbench.base.TableRow
 * @param rowIndex int
 */
public TableRow getAttributeAt(int rowIndex) {
	return (TableRow) attributes.get(rowIndex);
}

/**
 * @return int
 */
public int getRowCount() {
	// attributes is still null while the superclass constructor runs, so 0 is reported then.
	if (attributes != null) {
		return attributes.size();
	}
	else {
		return 0;
	}
}
/**
 * Get the value for the cell indicated
 * @return java.lang.Object
 * @param rowIndex int
 * @param columnIndex int
 */
public Object getValueAt(int rowIndex, int columnIndex) {
	TableRow attribute = (TableRow) attributes.get(rowIndex);
	Object value = null;
	switch (columnIndex) {
		case 0:{
			// A row is required only when its value 6 equals "Y".
			value = new Boolean(attribute.getValueAt(6).equals("Y"));
			break;
		}
		case 1:{
			// Name is value 5, falling back to value 2 when 5 is null or empty.
			value = attribute.getValueAt(5);
			if ((value == null) || (((String) value).length() == 0)) {
				value = attribute.getValueAt(2);
			}
			break;
		}
		case 2:{
			value = attribute.getValueAt(3);
			break;
		}
	}
	
	return value;
}
/**
 * Determine if the cell indicated is editable
 * @return boolean
 * @param rowIndex int
 * @param columnIndex int
 */
public boolean isCellEditable(int rowIndex, int columnIndex) {
	return false;
}
/**
 * @param value java.lang.Object
 */
public void setValueAt(Object value, int rowIndex, int columnIndex) {
}

/**
 * Add the row to the model
 * @param row Object[]
 */
public void addRow(Object[] row) {
	// Only row[0] is stored. The new row is reported at the last index.
	attributes.add(row[0]);
	
	this.fireTableRowsInserted(attributes.size() - 1, attributes.size() - 1);
}

/**
 * remove the row to the model
 * @param row int
 */
public void removeRow(int row) {
	// row must be a valid index. The deletion event reports the same index.
	attributes.remove(row);

	this.fireTableRowsDeleted(row, row);
}
}

protected TableRow entity = null;
private javax.swing.table.TableColumn ivjTableColumnName = null;
private javax.swing.table.TableColumn ivjTableColumnRequired = null;
private javax.swing.table.TableColumn ivjTableColumnType = null;
protected java.util.Vector listeners = null;

public EntityAttributesTable() {
	super();
	initialize();
}
/**
 * @param entity com.ibm.dse.tools.workbench.base.TableRow
 */
public EntityAttributesTable(TableRow entity) {
	super();
	initialize();
	setEntity(entity);
}
/**
 * @param attribute com.ibm.dse.tools.workbench.base.TableRow
 */
public void addAtribute(TableRow attribute) {
	((EntityAttributesTableModel)this.getModel()).addRow(new TableRow[]{attribute});
}
/**
 * @param attributes com.ibm.dse.tools.workbench.base.TableRow[]
 */
public void addAtributes(TableRow[] attributes) {
	for (int i = 0; i < attributes.length; i++) {
		((EntityAttributesTableModel)this.getModel()).addRow(new TableRow[]{attributes[i]});
	}
}

/**
 * The listener list is created lazily. The same listener can be added twice and is then notified
 * twice.
 */
public void addChangeListener(DWChangeListener listener) {
	if (listeners == null) {
		listeners = new java.util.Vector();
	}
	
	listeners.add(listener);
}

protected void fireStateChanged(TableRow attribute) {
	if (listeners != null) {
		DWChangeEvent event = new DWChangeEvent(attribute);
		
		// Listeners are notified in the order they were added.
		for (int i = 0; i < listeners.size(); i++) {
			((DWChangeListener)listeners.elementAt(i)).stateChanged(event);
		}
	}
}
/**
 * flush the changes made to the table
 * @exception com.ibm.dse.tools.workbench.base.RepositoryException The exception description.
 */
public void flushAttributes() throws RepositoryException {
	// No need to flush anything yet.
	return;
}
/**
 * @return com.ibm.dse.tools.workbench.base.TableRow[]
 */
public TableRow[] getAttributes() {
	// The model must be an EntityAttributesTableModel, which requires setEntity or synchronize to
	// have run.
	EntityAttributesTableModel model = (EntityAttributesTableModel)this.getModel();
	
	TableRow[] attributes = new TableRow[model.getRowCount()];
	for (int i = 0; i < attributes.length; i++) {
		attributes[i] = model.getAttributeAt(i);
	}
	model = null;
	
	return attributes;
}

/**
 * Gets the entity.
 * @return com.ibm.dse.tools.workbench.base.TableRow
 */
public TableRow getEntity() {
	return entity;
}
/**
 * Returns the name table column.
 * @return javax.swing.table.TableColumn
 */
private javax.swing.table.TableColumn getTableColumnName() {
	if (ivjTableColumnName == null) {
		try {
			ivjTableColumnName = new javax.swing.table.TableColumn();
			ivjTableColumnName.setModelIndex(1);
			ivjTableColumnName.setHeaderValue("Name");
			// The localized header replaces the literal. The literal stays only if getText throws.
			ivjTableColumnName.setHeaderValue(WorkbenchLanguage.getText(SECTION, NAME_COLUMN_HEADER_TEXT));
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTableColumnName;
}
/**
 * Returns the required table column.
 * @return javax.swing.table.TableColumn
 */
private javax.swing.table.TableColumn getTableColumnRequired() {
	if (ivjTableColumnRequired == null) {
		try {
			ivjTableColumnRequired = new javax.swing.table.TableColumn();
			ivjTableColumnRequired.setModelIndex(0);
			ivjTableColumnRequired.setHeaderValue("Required");
			ivjTableColumnRequired.setHeaderValue(WorkbenchLanguage.getText(SECTION, REQUIRED_COLUMN_HEADER_TEXT));
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTableColumnRequired;
}
/**
 * Returns the type table column.
 * @return javax.swing.table.TableColumn
 */
private javax.swing.table.TableColumn getTableColumnType() {
	if (ivjTableColumnType == null) {
		try {
			ivjTableColumnType = new javax.swing.table.TableColumn();
			ivjTableColumnType.setModelIndex(2);
			ivjTableColumnType.setHeaderValue("Type");
			ivjTableColumnType.setHeaderValue(WorkbenchLanguage.getText(SECTION, TYPE_COLUMN_HEADER_TEXT));
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTableColumnType;
}
/**
 * Prints an uncaught exception to standard output.
 */
private void handleException(Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * initialize the GUI
 */
private void initialize() {
	try {
		// Initialize global characteristics
		setName("InstancePropertiesTable");
		this.setCellSelectionEnabled(true);
		this.setLayout(new java.awt.FlowLayout());
		this.setSize(160, 120);
		// Keeps the three columns added below when synchronize installs a new model. Auto-created
		// columns would replace them.
		this.setAutoCreateColumnsFromModel(false);
		
		this.addColumn(getTableColumnRequired());
		this.addColumn(getTableColumnName());
		this.addColumn(getTableColumnType());
	}
	catch (Throwable exception) {
		handleException(exception);
	}
	return;
}
/**
 * @param attribute com.ibm.dse.tools.workbench.base.TableRow
 */
public void removeAtribute(TableRow attribute) {
	EntityAttributesTableModel model = (EntityAttributesTableModel)this.getModel();
	// attribute must be in the model; indexOf gives -1 otherwise and Vector.remove(-1) throws.
	model.removeRow(model.attributes.indexOf(attribute));
}
/**
 * @param attributes com.ibm.dse.tools.workbench.base.TableRow[]
 */
public void removeAtributes(TableRow[] attributes) {
	EntityAttributesTableModel model = (EntityAttributesTableModel)this.getModel();
	for (int i=0; i < attributes.length; i++) {
		model.removeRow(model.attributes.indexOf(attributes[i]));
	}
	model = null;
}

public void removeChangeListener(DWChangeListener listener) {
	if (listeners != null) {
		// Removes only the first occurrence of listener.
		listeners.remove(listener);
	}
}
/**
 * Sets the entity.
 * @param entity The entity to set
 */
public void setEntity(TableRow entity) {
	this.entity = entity;
	
	synchronize();
}
/**
 * Create the model to synch with the entity value
 */
public void synchronize() {
	// Replaces the model every time, so rows added or removed since the last call are discarded.
	this.setModel(new EntityAttributesTableModel(this, entity));
}
/**
 * @param attribute com.ibm.dse.tools.workbench.base.TableRow
 */
public void updateAtribute(TableRow attribute) {

}
}
