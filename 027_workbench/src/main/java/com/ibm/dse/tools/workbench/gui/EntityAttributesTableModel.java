package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.AttributesTable;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.DomainValidator;
import com.ibm.dse.tools.workbench.base.DomainsTable;
import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.TableNames;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.TypeValidator;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.Window;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Table model over one entity's attributes. Six parallel vectors (attributes, entityRef,
 * attribRef, domainRef, defaultValue, dataType) hold one entry per row at the same index, so every
 * insert and remove must touch all six. Inherited attributes occupy rows 0 to
 * inheritedAttributes-1, ahead of the entity's own rows.
 */
public class EntityAttributesTableModel extends DefaultTableModel implements TableModel, TableNames {
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM " + "5648-D89 "
			+ "(C) Copyright IBM Corp. 2000 " + "All Rights Reserved. US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with IBM Corp ";
	/**
	 * Constants for DATA TYPES used by columns DATA TYPE and DEFAULT VALUE
	 **/
	protected final static String DATA_TYPE_DOMAIN = "DOMAIN";
	protected final static String DATA_TYPE_REFERENCE = "REFERENCE";
	protected final static String DATA_TYPE_DOMAIN_NAME = "DATATYPES";

	/**
	 * Static and shared by all instances; each construction with a non-null entity reloads them.
	 */
	protected static TableRow dataTypeDomain = null;
	protected static Object[] dataTypeDomainAllowedValues = null;
	protected static Object[] domains = null;
	protected TableRow entity = null; //reference the entity row displayed
	public int inheritedAttributes = 0;
	public Vector attributes = null;
	protected Vector entityRef = null;
	protected Vector attribRef = null;
	protected Vector domainRef = null;
	protected Vector defaultValue = null; //types can vary
	protected Vector dataType = null; //types can vary
	private EntitiesTable entitiesTable = null;
	private AttributesTable attributesTable = null;
	private DomainsTable domainsTable = null;
	private Window parent = null;

	public boolean modified = false;
	public int tableError = 0;//no current error
	public int errorRow = -1;
	private static final String SECTION = "EntAttributesTableModel";
	private static final String L_ERROR = "l_error";
	private static final String L_ERROR_ROW = "l_error_row";
	private static final String L_ERROR_ENTITY_NOT_ATTRIB = "l_error_entity_not_attrib";
	private static final String L_ERROR_ATTRIB_EXISTS = "l_error_attrib_exists";
	private static final String L_ERROR_DEF_VALUE_INVALID = "l_error_def_value_invalid";
	private static final String L_TRY = "l_try";

public EntityAttributesTableModel(TableRow en, Window parent) {
	this.parent = parent;

	entity = en;
	attributes = new Vector();
	entityRef = new Vector();
	attribRef = new Vector();
	domainRef = new Vector();
	defaultValue = new Vector();
	dataType = new Vector();
	if (en != null) {
			entitiesTable = (EntitiesTable)en.getTable();
			attributesTable = (AttributesTable)entitiesTable.getRepository().getTable("ATTRIBUTES");
			domainsTable = (DomainsTable)entitiesTable.getRepository().getTable("DOMAINS");
		try {
			domains= entitiesTable.getRepository().getTable("DOMAINS").retrieveAll(null, new int[]{1});
			dataTypeDomain = DomainValidator.getDomainByName(entitiesTable.getRepository(),DATA_TYPE_DOMAIN_NAME);
			TableRow[] allowedTypes = DomainValidator.getRows(dataTypeDomain);
			// The allowed types plus two extra entries. With 5 domain rows the length is 7: index
			// 5 holds DOMAIN and index 6 holds REFERENCE.
			dataTypeDomainAllowedValues=new Object[allowedTypes.length+2];
			for (int i = 0; i<allowedTypes.length;i++)
				dataTypeDomainAllowedValues[i]=allowedTypes[i];
			dataTypeDomainAllowedValues[allowedTypes.length]=DATA_TYPE_DOMAIN;
			dataTypeDomainAllowedValues[allowedTypes.length+1]=DATA_TYPE_REFERENCE;
			TableRow entityBase = null;
			if (en != null) {
				// An empty key marks a new entity, which has no stored attributes to load.
				if (!en.getValueAt(0).equals("")) {//If NEW entity, don't try to get attributes
					// Column 12 holds the key of the base entity.
					entityBase = entitiesTable.retrieveByPk(new String[] { en.getValueAt(12) });// BASE entity

					if (entityBase != null) {
						TableRow[] inheritedAttribs = entitiesTable.getAttributesList(entityBase);
						// Ordered by column 2, the attribute name.
						WorkbenchGUtilities.orderArray(inheritedAttribs, new int[]{2});
						for (int i=0;i<inheritedAttribs.length;i++){
							addAttribute(inheritedAttribs[i]);
						}
						// Inherited rows were appended first, so they form the front of the table.
						inheritedAttributes = inheritedAttribs.length;
						inheritedAttribs = null;
					}

					// The entity's own attributes follow the inherited ones.
					TableRow[] attributeRows = en.getRelated(0, null, null);
					WorkbenchGUtilities.orderArray(attributeRows, new int[]{2});
					for (int i=0;i<attributeRows.length;i++){
						addAttribute(attributeRows[i]);
					}
					attributeRows=null;
					entityBase = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

}

public void addAttribute(int row, TableRow attrib) {
	attributes.add(row, attrib);
	try {
		// Columns 7, 8 and 10 hold the keys of the referenced entity, the referenced attribute and
		// the domain. The cached rows are what getValueAt returns for those columns.
		entityRef.add(row, entitiesTable.retrieveByPk(new String[] { attrib.getValueAt(7) }));
		attribRef.add(row, attributesTable.retrieveByPk(new String[] { attrib.getValueAt(8) }));
		TableRow domainBase = domainsTable.retrieveByPk(new String[] { attrib.getValueAt(10) });
		domainRef.add(row, domainBase);
		// data types other than DOMAIN and REFERENCE are kept as rows of the data type domain
		String dataTypeAtRow = attrib.getValueAt(3);
		if (!dataTypeAtRow.equals(DATA_TYPE_DOMAIN) && !dataTypeAtRow.equals(DATA_TYPE_REFERENCE)) {
			TableRow rowDataType = DomainValidator.getRowByValue(dataTypeDomain, dataTypeAtRow);
			dataType.add(row, rowDataType);
		} 
		else
			dataType.add(row, dataTypeAtRow);
		// for DOMAIN data types the default value is kept as a row of the attribute's domain
		if (dataTypeAtRow.equals(DATA_TYPE_DOMAIN)) {
			TableRow defaultValRow = DomainValidator.getRowByValue(domainBase, attrib.getValueAt(4)); 
			defaultValue.add(row, defaultValRow);
		} 
		else
			defaultValue.add(row, attrib.getValueAt(4));
	} catch (Exception e) {
		e.printStackTrace(System.err);
		// keep the parallel vectors aligned with attributes
		while (entityRef.size() < attributes.size()) entityRef.add(row, null);
		while (attribRef.size() < attributes.size()) attribRef.add(row, null);
		while (domainRef.size() < attributes.size()) domainRef.add(row, null);
		while (dataType.size() < attributes.size()) dataType.add(row, null);
		while (defaultValue.size() < attributes.size()) defaultValue.add(row, null);
	}
	fireTableRowsInserted(row, row);
}

public void addAttribute (TableRow attrib) {
	attributes.add(attrib);
	try {
		entityRef.add(entitiesTable.retrieveByPk(new String[] { attrib.getValueAt(7) }));
		attribRef.add(attributesTable.retrieveByPk(new String[] { attrib.getValueAt(8) }));
		TableRow domainBase=domainsTable.retrieveByPk(new String[] { attrib.getValueAt(10) });
		domainRef.add(domainBase); 
		// data types other than DOMAIN and REFERENCE are kept as rows of the data type domain
		String dataTypeAtRow = attrib.getValueAt(3);
		if (!dataTypeAtRow.equals(DATA_TYPE_DOMAIN) && !dataTypeAtRow.equals(DATA_TYPE_REFERENCE)) {
			TableRow rowDataType = DomainValidator.getRowByValue(dataTypeDomain, dataTypeAtRow);
			dataType.add(rowDataType);
		} 
		else
			dataType.add(dataTypeAtRow);
		// for DOMAIN data types the default value is kept as a row of the attribute's domain
		if (dataTypeAtRow.equals(DATA_TYPE_DOMAIN)) {
			TableRow defaultValRow = DomainValidator.getRowByValue(domainBase, attrib.getValueAt(4)); 
			defaultValue.add(defaultValRow);
		} 
		else
			defaultValue.add(attrib.getValueAt(4));
	} catch (Exception e) {
		e.printStackTrace(System.err);
		// keep the parallel vectors aligned with attributes
		while (entityRef.size() < attributes.size()) entityRef.add(null);
		while (attribRef.size() < attributes.size()) attribRef.add(null);
		while (domainRef.size() < attributes.size()) domainRef.add(null);
		while (dataType.size() < attributes.size()) dataType.add(null);
		while (defaultValue.size() < attributes.size()) defaultValue.add(null);
	}
	fireTableRowsInserted(attributes.size() - 1, attributes.size() - 1);
}

public void addAttributes(TableRow[] attribs) {
	for (int i = 0; i < attribs.length; i++)
		addAttribute(attribs[i]);
}

/**
 * Replaces the inherited rows at the front of the table with those of the given base entity. An
 * empty id leaves no inherited rows.
 */
public void addInheritedAttributes(String baseEntityID) {
	TableRow entityBase = null;
	try {
		// Removed from the highest index down so the lower indices stay valid. inheritedAttributes
		// still holds the old count here, so removeAttribute only drops these rows from the model
		// and does not delete them from the repository. That is why the reset comes after the
		// loop.
		for (int i = inheritedAttributes - 1; i >= 0; i--)
			removeAttribute(i);
		inheritedAttributes = 0;
		if (baseEntityID.equals(""))
			return;
		entityBase = entitiesTable.retrieveByPk(new String[] { baseEntityID }); // BASE entity
		if (entityBase != null) {
			TableRow[] inheritedAttribs = entitiesTable.getAttributesList(entityBase);
			WorkbenchGUtilities.orderArray(inheritedAttribs, new int[]{2});
			for (int i = 0; i < inheritedAttribs.length; i++)
				addAttribute(i, (DefaultTableRow) inheritedAttribs[i]);
			inheritedAttributes = inheritedAttribs.length;
		}
	} catch (Exception e) {
		e.printStackTrace(System.err);
	} 
}

/**
 * An empty value is always valid, and a parse failure makes it invalid. When the value parses to
 * an Integer, its string form must equal the input, so "007" parses to 7 and is rejected because
 * "7" differs from "007".
 */
protected boolean checkValue(String val, String domainId) {
	// return true if value is valid for the given data type, false otherwise
	// it parses value for the data type.
	try {
		if (val.equals(""))
			return true;
		Object obj = TypeValidator.parse((val.trim()), domainId.trim());
		// limit the Integer range
		if (obj instanceof Integer) {
			if (obj.toString().equals(val))
				return true;
			else
				return false;
		}
	} catch (java.lang.Exception e) { return false; }
	return true;
}

/**
 * Clears the cached object for columns that keep one, then empties the stored string.
 */
public void clearValueAt(int row, int col) {
	try {
		switch (col) {
			case 3 : // data type
				dataType.setElementAt(null, row);
				break;
			case 4 : // default value
				defaultValue.setElementAt(null, row);
				break;
			case 7 : // referenced entity
				entityRef.setElementAt(null, row);
				break;
			case 8 : // referenced attribute
				attribRef.setElementAt(null, row);
				break;
			case 10 : // domain
				domainRef.setElementAt(null, row);
				break;
		}
		((TableRow)attributes.get(row)).setValueAt(col, "");
	} catch (Exception e) {
		e.printStackTrace(System.err);
	}
	fireTableCellUpdated(row, col);

}

/**
 * Columns 6 and 11 hold "Y"/"N" flags and are shown as check boxes.
 */
public Class getColumnClass(int p1) {
	// return Object to let cell renderer handle it
	// return Boolean.class to use checkbox editor
	switch (p1) {
		case 6 :
		case 11 :
			return new Boolean(false).getClass();
		default :
			return java.lang.Object.class;
	}
}

public int getColumnCount() {
	return attributesTable.getColumns().length;
}

public String getColumnName(int column) {
	return attributesTable.getColumns()[column];
}

public int getRowCount() {
	if (attributes != null)
		return attributes.size();
	else
		return 0;
}

/**
 * Columns 3, 4, 7, 8 and 10 return the cached TableRow or String, columns 6 and 11 return a
 * Boolean, and all others return the stored string.
 */
public Object getValueAt(int row, int col) {
	switch (col) {
		case 4 :
			return defaultValue.get(row);
		case 3 :
			return dataType.get(row);
		case 7 :
			return entityRef.get(row);
		case 8 :
			return attribRef.get(row);
		case 10 :
			return domainRef.get(row);
		case 6 :
		case 11 :
			// flip value to TRUE or FALSE to control boolean check boxes
			if (((TableRow) attributes.get(row)).getValueAt(col).equals("Y"))
				return new Boolean(true);
			else
				return new Boolean(false);
		default :
			return ((TableRow) attributes.get(row)).getValueAt(col);
	}
}

/**
 * Shows the message for the pending error code and resets the code. Codes: 1 is a duplicate name,
 * 2 is an invalid default value, 4 is an entity without attributes. Any nonzero code returns true.
 * errorRow + 1 shows the row as 1-based.
 */
public boolean hasTableErrors() {
	switch (tableError) {
		case 0 :
			return false;// no error
		case 1 :
			tableError = 0;// reset error code
			JOptionPanel.showMessageDialog(
				parent,
				WorkbenchLanguage.getText(SECTION, L_ERROR_ROW)
					+ (errorRow + 1)
					+ "\n"
					+ WorkbenchLanguage.getText(SECTION, L_ERROR_ATTRIB_EXISTS),
				WorkbenchLanguage.getText(SECTION, L_ERROR_ATTRIB_EXISTS),
				0);
			break;
		case 2 :
			tableError = 0;// reset error code
			JOptionPanel.showMessageDialog(
				parent,
				WorkbenchLanguage.getText(SECTION, L_ERROR_ROW) 
					+ (errorRow + 1) 
					+ "\n" 
					+ WorkbenchLanguage.getText(SECTION,L_ERROR_DEF_VALUE_INVALID) 
					+ "\n" 
					+ WorkbenchLanguage.getText(SECTION,L_TRY),
				WorkbenchLanguage.getText(SECTION,L_ERROR),
				0);
			break;
		case 4 :
			tableError = 0;// reset error code
			JOptionPanel.showMessageDialog(
				parent,
				WorkbenchLanguage.getText(SECTION,L_ERROR_ROW)
					+ (errorRow + 1)
					+ "\n"
					+ WorkbenchLanguage.getText(SECTION,L_ERROR_ENTITY_NOT_ATTRIB)
					+ "\n"
					+ WorkbenchLanguage.getText(SECTION,L_TRY),
				WorkbenchLanguage.getText(SECTION,L_ERROR),
				0);
			break;
	}
	errorRow = 0;
	return true;// there was an error

}

public boolean isCellEditable(int row, int col) {
	// Column 16 equal to "Y" makes the whole entity read only.
	if (entity.getValueAt(16).toString().equals("Y")) {
		//if read only
		return false;
	} else {

		// Inherited rows are never editable.
		if (row < inheritedAttributes)
			return false;
		// The domain can be edited only for DOMAIN types and the referenced entity only for
		// REFERENCE types. The referenced attribute can be edited once an entity reference is set.
		if (col == 10) {
			if (getValueAt(row, 3).equals(DATA_TYPE_DOMAIN))
				return true;
			else
				return false;
		}
		if (col == 7) {
			if (getValueAt(row, 3).equals(DATA_TYPE_REFERENCE))
				return true;
			else
				return false;
		}
		if (col == 8) {
			if (getValueAt(row, 7) != null)
				return true;
			else
				return false;
		}
	}
	return true;
}

/**
 * Own rows are deleted from the repository. Inherited rows are only dropped from the model. A
 * failed delete is printed and the row is still removed.
 */
public void removeAttribute(int row) {
	//Remove an attribute entirely from memory and database
	if (row >= inheritedAttributes)
		try {
			((TableRow) attributes.get(row)).delete();
		} catch (RepositoryException e) {
			e.printStackTrace(System.err);
		}
	attributes.remove(row);
	entityRef.remove(row);
	attribRef.remove(row);
	domainRef.remove(row);
	defaultValue.remove(row);
	dataType.remove(row);
	fireTableRowsDeleted(row, row);
}

public void setValueAt(Object value, int row, int col) {
	String val;

	modified = true;
	// Recorded before the change so hasTableErrors can name the row.
	errorRow = row;//track error so GUI can get back
	TableRow attribute = ((TableRow)attributes.get(row));// row to be changed
	try {
		switch (col) {
			case 4 : // default value

				if (value == null) {
					defaultValue.setElementAt(null, row);
					attribute.setValueAt(col, "");
				} else if (value instanceof TableRow) {
					defaultValue.setElementAt(value, row);
					// A domain row supplies its column 2 as the stored default value.
					val = ((TableRow) value).getValueAt(2);
					attribute.setValueAt(col, val);
				} else {
					val = value.toString();
					// table verifies the value
					if (!checkValue(val.trim(), attribute.getValueAt(3))) {
						tableError = 2;
						break;
					}
					defaultValue.setElementAt(value, row);
					attribute.setValueAt(col, val.trim());
				}
				break;
			case 3 : // data type
				// Compared by reference. Selecting the same object again keeps the default value.
				if(value!=dataType.get(row)){
					dataType.setElementAt(value, row);
					//clear default value if type domain changed
					clearValueAt(row, 4);
					if (value instanceof String) {
						attribute.setValueAt(col, (String) value);
						if (((String)value).equals(DATA_TYPE_DOMAIN)) {
							// a DOMAIN type has no entity or attribute reference
							clearValueAt(row, 7);
							clearValueAt(row, 8);
						} else {
							// a REFERENCE type has no domain
							clearValueAt(row, 10);
						}
					} else {
						attribute.setValueAt(col, ((TableRow) value).getValueAt(2));
						// plain data type: no reference and no domain
						clearValueAt(row, 7);
						clearValueAt(row, 8);
						clearValueAt(row, 10);
					}
				}
				break;
			case 6 :
			case 11 :
				if (((Boolean) value).toString().equals("true"))
					attribute.setValueAt(col, "Y");
				else
					attribute.setValueAt(col, "N");
				break;
			case 7 : // referenced entity
				if (value == null) {
					entityRef.setElementAt(value, row);
					attribute.setValueAt(col, "");
				} else {
					if (validateEntityRef((TableRow) value)) {
						// The attribute reference is cleared only when the entity key in column 0
						// actually changes.
						if((TableRow)entityRef.get(row) != null && !((TableRow)entityRef.get(row)).getValueAt(0).equals(((TableRow) value).getValueAt(0)))
							clearValueAt(row, 8);
						entityRef.setElementAt(value, row);	//Set cell value
						attribute.setValueAt(col, ((TableRow) value).getValueAt(0));
					} else {
						tableError = 4;
					}
				}
				break;
			case 8 : // referenced attribute

				if (value == null)
					// a null value leaves the cell unchanged
					break;
				attribRef.setElementAt(value, row);
				attribute.setValueAt(col, ((TableRow) value).getValueAt(0));
				break;
			case 10 : // domain
				// The default value of a DOMAIN type is a row of the old domain, so it is cleared.
				domainRef.setElementAt(value, row);
				clearValueAt(row, 4);
				if (value != null) {
					attribute.setValueAt(col, ((TableRow) value).getValueAt(0));
				} else {
					attribute.setValueAt(col, "");
				}
				break;
			case 2 : // attribute name
				val = value.toString().trim();
				// check if duplicate. if duplicate, do not update
				boolean foundDuplicate = false;
				// Duplicates are checked only among the entity's own rows, excluding the edited
				// row. A name that matches an inherited attribute is accepted.
				for (int i = inheritedAttributes; i <attributes.size() && !foundDuplicate; i++) {
					if (val.equals(((DefaultTableRow)attributes.get(i)).getValueAt(2)) && i != row)   {
						foundDuplicate = true;
						tableError = 1;
						//don't update
					}
				}
				if (!foundDuplicate) {
					attribute.setValueAt(col, val);
				}
				break;
			default :
				attribute.setValueAt(col, value.toString().trim());
				break;
		}
	} catch (Exception e) {
		e.printStackTrace(System.err);
	}

	// Fired even when a value was rejected, so the cell shows the stored value again.
	fireTableCellUpdated(row, col);

}

/**
 * METHOD NAME:	validateEntityRef <br>
 * COMMENT:		Validate that this entity can be used as a reference for
 * 				the currently selected entity. An entity cannot be referenced
 * 				if it has no ATTRIBUTES <br>
 * @return 		Boolean value that means if the row can be referenced or not
 * @param 		row		row currently selected <br>
 */
public boolean validateEntityRef(TableRow row) {
	// check if referable. if not valid field, do not update
	if (row.getValueAt(0).equals("")) {
		return true;
	} else {
		try {
			if (entitiesTable.getAttributesList(row).length == 0) {
				row = null;
				return false;
			}
		} catch (WorkbenchException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
}
