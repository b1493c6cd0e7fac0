package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.AttributesTable;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.PropertiesTable;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class InstancePropertiesTable extends JTable implements DWChangeNotifier
{

/**
 * Internal Class for PropertiesTable
 */
private static class InstancePropertiesTableModel extends DefaultTableModel {
	/**
	 * attributes and properties are parallel: row i shows attributes[i] in column 0 and
	 * properties[i] in column 1, so every add, update and remove must change both at the same
	 * index.
	 */
	private Vector attributes = null;
	private Vector properties = null;
	private final InstancePropertiesTable owner;
	public InstancePropertiesTableModel(
		InstancePropertiesTable owner,
		TableRow instance) {
		super();
		this.owner = owner;

		attributes = new Vector();
		properties = new Vector();

		addColumn("Property");
		addColumn("Value");

		// A null instance gives an empty model that still has both columns. A failure while
		// loading is only printed, and the rows read so far stay.
		if (instance != null) {

			try {
				PropertiesTable propTable =
					(PropertiesTable) instance.getTable().getRepository().getTable("PROPERTIES");
				TableRow[] instanceProperties = ((InstancesTable)instance.getTable()).getProperties(instance);
				for (int i= 0; i< instanceProperties.length; i++) {
					properties.addElement(instanceProperties[i]);
					attributes.addElement(propTable.getAttribute(instanceProperties[i]));
				}
			}
			catch (Exception e) {
				e.printStackTrace(System.err);
			}
		}

	}

	public int getColumnCount() {
		return 2;
	}

	/**
	 	If attributes is not null, return the number
	 	of attributes, otherwise, return the row count
	 	of the default model.
	 */
	public int getRowCount() {
		// DefaultTableModel's constructor calls getRowCount before this constructor has assigned
		// attributes, so the null case must fall back to the superclass count.
		if (attributes == null)
			return super.getRowCount();
		else
			return attributes.size();
	}

	public boolean isCellEditable(int row, int column) {
		try {
			// Only the value column is editable, and only while the owner's current instance is
			// not versioned. A failure in that check makes the cell read-only.
			return (((column != 0) && (!(owner.instance.isVersioned()))));
		}
		catch (Exception e) {
			e.printStackTrace(System.err);
		}
		return false;
	}

	public Object getValueAt(int row, int column) {
		// Any column other than 0 yields the property row, so column 2 also returns it.
		return (column == 0) ? attributes.get(row) : properties.get(row);
	}

	public void setValueAt(Object value, int row, int column) {
		// store the new cell value
		if (column == 0) {
			attributes.set(row, value);
		} else {
			properties.set(row, value);
		}

		// The cell event is fired before validation, so the table shows the new value even if
		// validation then fails.
		fireTableCellUpdated(row, column);

		// This cast means a value stored in column 1 must be a TableRow.
		TableRow instanceListening =
			(TableRow)properties.elementAt(row);
		// validate the owning instance and notify the listeners
		// that the property and its instance were updated
		try {
			((PropertiesTable)instanceListening.getTable())
				.getInstance(
				instanceListening).validate();
			// Listeners are notified twice with change type 2: first for the property, then for
			// its owning instance. A WorkbenchException from validate skips both notifications.
			owner.fireStateChanged(instanceListening, 2);
			owner.fireStateChanged(((PropertiesTable)instanceListening.getTable()).getInstance(instanceListening), 2);
		} catch (WorkbenchException e) {
			e.printStackTrace();
		}
	}

	public void addRow(Object aRow[]) {
		attributes.add(aRow[0]);
		properties.add(aRow[1]);

		// The new row is always last, so three existing rows put it at index 3.
		fireTableRowsInserted(attributes.size() - 1, attributes.size() - 1);

	}

	/**
	 * rowIndex comes from indexOf. A row that is not listed gives -1, and Vector throws for it.
	 */
	public void updateRow(Object aRow[], int rowIndex) {
		attributes.setElementAt(aRow[0],rowIndex);
		properties.setElementAt(aRow[1],rowIndex);

		fireTableRowsUpdated(rowIndex, rowIndex);

	}

	public void removeRow(int rowIndex) {
		attributes.remove(rowIndex);
		properties.remove(rowIndex);

		fireTableRowsDeleted(rowIndex,rowIndex);
	}

}

private static final String COPYRIGHT =
	"Licensed Materials - Property of Example Vendor 0000-A00 "
		+ "(C) Copyright Example Vendor 2000 All Rights Reserved. "
		+ "US Government Users Restricted Rights - Use, duplication or disclosure "
		+ "restricted by GSA ADP Schedule Contract with Example Vendor ";
/**
	A private class used for displaying the value of the
	edited property.
*/
private class AttributePropertyDelegate implements TableCellRenderer {
	private AttributeUI attributeUI = null;
	private PropertyUI propertyUI = null;
	public AttributePropertyDelegate() {
		super();
		attributeUI = (AttributeUI) WorkbenchGUtilities.getDelegateFor("ATTRIBUTES");
		propertyUI = (PropertyUI) WorkbenchGUtilities.getDelegateFor("PROPERTIES");
	}

	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column) {

		// Only rows from the attributes or properties tables get a component; every other value
		// gets null.
		if (value instanceof TableRow) {
			if (((TableRow)value).getTable() instanceof AttributesTable) {
				return attributeUI.getTableCellRendererComponent(table, value, isSelected,
							 									 hasFocus,row, column);
			} else if (((TableRow)value).getTable() instanceof PropertiesTable) {
				return propertyUI.getTableCellRendererComponent(table, value, isSelected,
							 									 hasFocus,row, column);
			} else {
				return null;
			}
		}
		return null;
	}

}
protected static final String SECTION = "InstancePropertiesTable";
protected static final String PROPERTY_COLUMN_HEADER_TEXT = "propertyColumnHeaderText";
protected static final String VALUE_COLUMN_HEADER_TEXT = "valueColumnHeaderText";
protected com.ibm.dse.tools.workbench.base.TableRow instance = null;

/**
	Property Column
*/
private javax.swing.table.TableColumn tableColumnProperty = null;
	/**
	 	Value Column
	*/
	private javax.swing.table.TableColumn tableColumnValue = null;

	protected Vector listeners = null;
	/**
	Constructor Method
	*/public InstancePropertiesTable() {
		super();
		// Until setInstance or synchronize installs the instance model, the casts in the add,
		// remove and update methods fail.
		setModel(new DefaultTableModel());
		initialize();
	}/**
	Constructor Method
	*/public InstancePropertiesTable(TableRow instance) {
		super();
		// The columns must exist before setInstance installs the model, because columns are no
		// longer created from the model.
		initialize();
		setInstance(instance);	}
/**
	Adds a change listener to this Table.
	@param listener The change listener.
*/public void addChangeListener(DWChangeListener listener) {
	if (listeners == null) {
		listeners = new Vector();
	}
	listeners.add(listener);
}
/**
	Add the specified properties to the table.
	@param properties The properties.
*/
public void addProperties(TableRow properties[]){
	try {
		InstancePropertiesTableModel myModel = (InstancePropertiesTableModel)getModel();
		for (int i = 0; i<properties.length;i++){
			TableRow attribute = ((PropertiesTable) properties[i].getTable()).getAttribute(properties[i]);
			addRowToModel(new TableRow [] {attribute, properties[i]});
		}
	}catch (Exception e) {
			e.printStackTrace();
	}
}
/**
	Add the specified property to the table.
	@param property The property.
*/
public void addProperty(TableRow property){
	try {
		InstancePropertiesTableModel myModel = (InstancePropertiesTableModel)getModel();
		TableRow attribute = ((PropertiesTable) property.getTable()).getAttribute(property);
		addRowToModel(new TableRow [] {attribute, property});
	}catch (Exception e) {
			e.printStackTrace();
	}
}
   protected void addRowToModel(TableRow[] tableRows) {
       ((InstancePropertiesTableModel) this.getModel()).addRow(tableRows);
   }
   private static Class objectClass;
/**
	Fires a StateChange event.
	@param object The instance the change must be applied.
	@param changeType The kind of change.
*/
protected void fireStateChanged(TableRow object, int changeType){
	// A null listener vector means nobody has registered, so no event is built.
	if (listeners != null) {
		DWChangeEvent e = new DWChangeEvent(object ,changeType);
		for (int i =0; i< listeners.size(); i++) {
			((DWChangeListener) listeners.elementAt(i)).stateChanged(e);
		}
	}
}
public void flushProperties() throws com.ibm.dse.tools.workbench.base.RepositoryException {
	if (instance != null) {
		TableRow properties[] = getProperties();

		// Editing is stopped so a value still being typed reaches the model before the flush.
		if (isEditing()) {
			editingStopped(new ChangeEvent(this));
		}
		// Properties are flushed and committed only when the repository reports changes.
		if ((instance != null) && (instance.getTable().getRepository().isModified())){
			for (int i=0; i< properties.length; i++) {
				properties[i].flush();
			}
			instance.getTable().getRepository().commit();
		}
	}
}
/**
	Return the instance that shows its properties in this table.
	@return com.ibm.dse.tools.workbench.base.TableRow
*/
public com.ibm.dse.tools.workbench.base.TableRow getInstance(){
	return instance;
}
/**
	Return the properties of the instance listed in this panel.
	@return The properties.
*/
public TableRow[] getProperties(){
	TableRow properties[] = null;

		TableModel model = getModel();

						// An empty model gives an empty array, not null.
						properties = new TableRow[model.getRowCount()];
		for (int i = 0; i< properties.length;i++) {
			properties[i] = (TableRow) model.getValueAt(i, 1);
			if (!(properties[i].getTable() instanceof PropertiesTable)){
								properties[i] = (TableRow) model.getValueAt(i, 2);
			}
		}
	model = null;
	return properties;
}
/**
	Return the properties selected by the user.
	@return The selected properties.
*/
public TableRow[] getSelectedProperties(){
	int [] rows = getSelectedRows();
	TableRow properties[] = null;
	if (rows != null) {
		properties = new TableRow[rows.length];
		for (int i = 0; i< properties.length;i++) {
			properties[i] = (TableRow) getModel().getValueAt(rows[i], 1);
		}
	}
	return properties;
}
private javax.swing.table.TableColumn getTableColumnProperty() {
	if(tableColumnProperty == null) {
		try {
			tableColumnProperty = new javax.swing.table.TableColumn();
			tableColumnProperty.setModelIndex(0);
			tableColumnProperty.setHeaderValue("Property");
			// The literal header stays only if the language lookup throws.
			tableColumnProperty.setHeaderValue(WorkbenchLanguage.getText(SECTION, PROPERTY_COLUMN_HEADER_TEXT));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return tableColumnProperty;
}
private javax.swing.table.TableColumn getTableColumnValue() {
	if(tableColumnValue == null) {
		try {
			tableColumnValue = new javax.swing.table.TableColumn();
			tableColumnValue.setModelIndex(1);
			tableColumnValue.setHeaderValue("Value");
			// Cells in the value column are edited with the PropertyUI editor.
			tableColumnValue.setCellEditor((TableCellEditor)new PropertyUI().getEditor(this));
			tableColumnValue.setHeaderValue(WorkbenchLanguage.getText(SECTION, VALUE_COLUMN_HEADER_TEXT));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return tableColumnValue;
}
   /**
 * The method handleException will print any exceptions to standard out.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
   /**
 *initialize the table using TableColumn instances
 * for the property and value columns.
 */
private void initialize() {
	try {
		setName(SECTION);
		setCellSelectionEnabled(true);
		setLayout(new java.awt.FlowLayout());
		setSize(160, 120);
		// Without this, setModel in synchronize would rebuild the columns and drop the header text
		// and the value editor set here.
		setAutoCreateColumnsFromModel(false);
		addColumn(getTableColumnProperty());
		addColumn(getTableColumnValue());
		
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
    Class objectType = objectClass;
    if (objectType == null) {
        try {
            objectType = Class.forName("java.lang.Object");
        } catch (java.lang.ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        objectClass = objectType;
    }
	// The table model reports Object for every column, so this one renderer draws both columns.
	setDefaultRenderer(objectType, new InstancePropertiesTable.AttributePropertyDelegate());

}
public void refresh() {
	updateUI();
}
   /**
 * Removes a <code>DWChangeListener</code> from the list of change listeners.
 * @param listener com.ibm.dse.tools.workbench.gui.DWChangeListener
 */
public void removeChangeListener(DWChangeListener listener) {
	if (listeners != null) {
		listeners.remove(listener);
	}
}
   /**
 * Remove from the table the specified properties.
 * @param properties com.ibm.dse.tools.workbench.base.TableRow[]
 */
public void removeProperties(TableRow properties[]) {
	InstancePropertiesTableModel model = (InstancePropertiesTableModel)getModel();

	for (int i = 0; i<properties.length;i++){
		// Each property must be listed; indexOf returns -1 for a missing one, and the exception is
		// not caught here.
		model.removeRow(model.properties.indexOf(properties[i]));
	}
}
   /**
 * Remove the specified property from the table.
 * @param property com.ibm.dse.tools.workbench.base.TableRow
 */
public void removeProperty(TableRow property) {
	InstancePropertiesTableModel model = (InstancePropertiesTableModel)getModel();
	model.removeRow(model.properties.indexOf(property));
}
   /**
    * Set the instance whose properties are listed in the table.
    * @param instance com.ibm.dse.tools.workbench.base.TableRow 
 */
public void setInstance(com.ibm.dse.tools.workbench.base.TableRow instance){
	// stop editing property in case one is in
	// edition
	if ((this.instance != null) && (this.isEditing())) {
		((AbstractCellEditor)getCellEditor()).stopCellEditing();
	}
	this.instance = instance;
	synchronize();
}
/**
 * Update the table to list the content of the table
 * with the instance and its properties
 */
public void synchronize() {
	// This replaces the whole model, so rows added through addProperty are dropped and the
	// properties are reloaded from the repository.
	setModel(new InstancePropertiesTableModel(this, instance));
}
   /**
 * Update a specified property in the table. The update consists of changing the row that
 * corresponds to the property.
 * @param property com.ibm.dse.tools.workbench.base.TableRow
 */
public void updateProperty(TableRow property) {
	try {
		InstancePropertiesTableModel model = (InstancePropertiesTableModel)getModel();
		TableRow attribute = ((PropertiesTable) property.getTable()).getAttribute(property);
		// The attribute is looked up again, so the row shows the property's current attribute.
		model.updateRow(new TableRow[] {attribute, property}, model.properties.indexOf(property));
	} catch (WorkbenchException e) {
		e.printStackTrace();
	}
}
}
