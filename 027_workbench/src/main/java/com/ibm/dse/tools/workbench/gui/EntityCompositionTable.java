/*
 * Shows, as a read-only Swing table, the composition rows of one repository entity, meaning the
 * link rows in ENTITIES_ENTITIES that point at it or at its super entities. The four columns are
 * component name, multiplicity, name and position. setEntity stores the entity and calls
 * synchronize, which builds a new EntityCompositionTableModel. That model queries the repository
 * once, in its constructor, and then resolves each cell from the stored rows. The table itself
 * creates its four columns once in initialize and keeps them when a new model is installed; it
 * also keeps a list of change listeners.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.AbstractTable;
import com.ibm.dse.tools.workbench.base.Condition;
import com.ibm.dse.tools.workbench.base.DefaultClause;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.EntitiesEntitiesTable;
import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class EntityCompositionTable extends JTable implements DWChangeNotifier {

private static final String COPYRIGHT =
	"Licensed Materials - Property of Example Vendor "
		+ "5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. "
		+ "US Government Users Restricted Rights - Use, duplication or "
		+ "disclosure restricted by GSA ADP Schedule Contract "
		+ "with Example Vendor ";

/**
 * Holds the composition rows in a Vector instead of the DefaultTableModel data vector, so row
 * count, cell values, adding and removing all go through that Vector.
 */
private static class EntityCompositionTableModel extends DefaultTableModel {
	
	/**
	 * Row order is the inherited rows first, then the entity's own rows, followed by any rows
	 * appended by addRow.
	 */
	private Vector composition;
	private final EntityCompositionTable entityCompositionTable;
	/**
	 * Kept so getValueAt can look up component entities by key; it stays null when no entity from
	 * an EntitiesTable was given.
	 */
	private EntitiesTable enTable;

public EntityCompositionTableModel(EntityCompositionTable entityCompositionTable, TableRow entity) {
	this.entityCompositionTable = entityCompositionTable;
	composition = new Vector();

	this.addColumn(WorkbenchLanguage.getText(SECTION, L_COMPONENT));
	this.addColumn(WorkbenchLanguage.getText(SECTION, L_MODIFIER));
	this.addColumn(WorkbenchLanguage.getText(SECTION, L_NAME));
	this.addColumn(WorkbenchLanguage.getText(SECTION, L_POSITION));
	
	if (entity != null && entity.getTable() instanceof EntitiesTable) {
		try {
			AbstractTable eeTable = (EntitiesEntitiesTable) entity.getTable().getRepository().getTable("ENTITIES_ENTITIES");
			enTable = (EntitiesTable) entity.getTable().getRepository().getTable("ENTITIES");
			
			// compositions inherited from the super entities come first
			TableRow ents[] = enTable.getSuperEntitiesTree(entity);
			if (ents.length > 1) {
				// Starts at index 1, so the first element of the super-entity tree is not queried
				// here; the entity's own rows are fetched separately below, after the inherited
				// ones.
				for (int i = 1; i < ents.length; i++) {
						  DefaultClause clause = new DefaultClause(eeTable);
						  // Selects link rows whose column 1 equals the key (column 0) of the
						  // super entity.
						  clause.addCondition(new Condition(eeTable, 1, "=", ents[i].getValueAt(0)));
						  TableRow[] controls = eeTable.retrieveAll(clause, null);
						  if (controls.length != 0) {
								for (int j = 0; j != controls.length; j++) {
									composition.addElement((DefaultTableRow) controls[j]);
								}
							}
					} 
				}
				
				DefaultClause clause = new DefaultClause(eeTable);
				clause.addCondition(new Condition(eeTable, 1, "=", entity.getValueAt(0)));
				TableRow[] controls = eeTable.retrieveAll(clause, null);
				if (controls.length != 0) {
					for (int j = 0; j != controls.length; j++) {
						composition.addElement(controls[j]);
					}					
				}
			
		} catch (Exception e) {
           // If any query fails, the error is printed and the model keeps whatever rows were
           // collected before the failure.
           e.printStackTrace(System.err);
		}
	}
}

/**
 * Only newRow[0] is stored, and it must be a TableRow because getValueAt and getCompositionAt cast
 * each element to TableRow.
 */
public void addRow(Object[] newRow) {
	composition.add(newRow[0]);

	// The new row is always the last one, so if the size becomes 3, rows 2 to 2 are reported as
	// inserted.
	fireTableRowsInserted(composition.size() - 1, composition.size() - 1);
}
public int getColumnCount() {
	// Fixed at four, matching the COMPONENT to POSITION indexes, whatever columns the superclass
	// has.
	return 4;
}

public int getRowCount() {
	// Returns 0 while the composition Vector does not exist yet.
	if (composition != null) {
		return composition.size();
	}
	return 0;
}
public Object getValueAt(int row, int col) {
	TableRow tableRow = (TableRow) composition.get(row);
	Object result = null;
	
	try {
	   switch (col) {
	   	case EntityCompositionTable.COMPONENT :
	   		   // Column 3 of the link row holds the component entity's key; the cell shows column
	   		   // 1 of that entity, or "" when no entity has that key.
	   		   String valueAt3 = tableRow.getValueAt(3);
	   		   TableRow entity = enTable.retrieveByPk(new String[] {valueAt3});
	   		   if (entity == null) {
	   		   	return "";
	   		   }
	   	       result = entity.getValueAt(1);
	   	       break;
	   	case EntityCompositionTable.MODIFIER :
			  // Maps the stored code to a multiplicity: "" stays "", "*" gives "0..N", "+" gives
			  // "1..N", "1" gives "1", and any other code, for example "?", gives "0..1".
			  String valueAt = tableRow.getValueAt(5);
	   		   if (valueAt.equals("")) {
	   		   	   result = valueAt;
	   		   } else if (valueAt.equals("*")) {
				  result = "0..N";
			   } else if (valueAt.equals("+")) {
				  result = "1..N";
			   } else if (valueAt.equals("1")) {
				  result = "1";
			   } else {
			   	  // 0..1
	              result = "0..1";
			   }
	   		break;
			case EntityCompositionTable.NAME :
				result = tableRow.getValueAt(4);
				break;
			case EntityCompositionTable.POSITION :
				result = tableRow.getValueAt(2);
				break;
			default :
				break;
		}
	} catch (Exception e) {
       // Any exception while reading a cell, such as a null modifier code, is printed and the cell
       // shows null.
       e.printStackTrace(System.err);
	}
	return result;
}
public TableRow getCompositionAt(int i){
	return (TableRow) composition.get(i);
}
/**
 * All cells are read-only.
 */
public boolean isCellEditable(int row, int col) {
	return (false);
}

public void removeRow(int row) {
	// An index outside the Vector's range throws before any event is fired.
	composition.remove(row);

	fireTableRowsDeleted(row, row);
}

public void setValueAt(Object value, int row, int col) {
}
	};


	/**
	 * Model column indexes, used by getValueAt's switch and by the column getters' setModelIndex
	 * calls.
	 */
	public final static int COMPONENT = 0;
public final static int MODIFIER = 1;
public final static int NAME = 2;
public final static int POSITION = 3;

/**
 * Section and keys passed to WorkbenchLanguage.getText to get the localized column headers.
 */
private static final String SECTION = "EntitiesCompositionTable";
private static final String L_COMPONENT = "l_component";
private static final String L_MODIFIER = "l_modifier";
private static final String L_NAME = "l_name";
private static final String L_POSITION = "l_position";

/**
 * Entity whose composition is shown; listeners is created on the first addChangeListener call.
 */
protected TableRow entity = null;
protected Vector listeners = null;
private TableColumn ivjTableColumnComponent = null;
private TableColumn ivjTableColumnModifier = null;
private TableColumn ivjTableColumnName = null;
private TableColumn ivjTableColumnPosition = null;

/**
 * EntityCompositionTable constructor.
 */
public EntityCompositionTable() {
	super();

	initialize();
}
/**
 * EntityCompositionTable constructor.
 * @param entity com.ibm.dse.tools.workbench.base.TableRow
 */
public EntityCompositionTable(TableRow entity) {
	super();

	// initialize must run before setEntity so the four fixed columns exist before the first
	// composition model is installed.
	initialize();
	setEntity(entity);
}
/**
 * addChangeListener method.
 * @param listener DWChangeListener
 */
public void addChangeListener(DWChangeListener listener) {
	if (listeners == null) {
		listeners = new Vector();
	}
	// Duplicates are not checked, so a listener added twice is notified twice.
	listeners.add(listener);
}
/**
 * fireStateChanged - notify the registered listeners.
 */
protected void fireStateChanged(TableRow entity) {
	if (listeners != null) {
		// A single event is built and passed to each listener in registration order.
		DWChangeEvent event = new DWChangeEvent(entity);
		for (int i = 0; i < listeners.size(); i++) {
			DWChangeListener l = (DWChangeListener) listeners.elementAt(i);
			l.stateChanged(event);
		}
	}
}
public void flushComposition() throws RepositoryException {

}
/**
 * Method getComposition.
 * @return TableRow[]
 */
public TableRow[] getComposition() {
	// Needs setEntity or synchronize to have installed the composition model first, because of
	// this cast.
	EntityCompositionTableModel model = (EntityCompositionTableModel) getModel();
	TableRow[] composition = new TableRow[model.getRowCount()];
	for (int i = 0; i < composition.length; i++) {
		composition[i] = model.getCompositionAt(i);
	}
	model = null;
	return composition;
}
/**
 * Method getEntity.
 * @return TableRow
 */
public TableRow getEntity() {
	return entity;
}
/**
 * Method getTableColumnComponent.
 * @return TableColumn
 */
private TableColumn getTableColumnComponent() {
	if (ivjTableColumnComponent == null) {
		try {
			// No setModelIndex call is made here; a new TableColumn's model index is 0, which is
			// the COMPONENT column.
			ivjTableColumnComponent = new TableColumn();
			ivjTableColumnComponent.setHeaderValue("TableColumn1");

			// Replaces the placeholder header with the localized text; the other column getters do
			// the same.
			ivjTableColumnComponent.setHeaderValue(WorkbenchLanguage.getText(SECTION, L_COMPONENT));


		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTableColumnComponent;
}
/**
 * Method getTableColumnModifier.
 * @return TableColumn
 */
private TableColumn getTableColumnModifier() {
	if (ivjTableColumnModifier == null) {
		try {
			ivjTableColumnModifier = new TableColumn();
			ivjTableColumnModifier.setModelIndex(1);
			ivjTableColumnModifier.setHeaderValue("TableColumn2");

			ivjTableColumnModifier.setHeaderValue(WorkbenchLanguage.getText(SECTION, L_MODIFIER));

		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTableColumnModifier;
}
/**
 * Method getTableColumnName.
 * @return TableColumn
 */
private TableColumn getTableColumnName() {
	if (ivjTableColumnName == null) {
		try {
			ivjTableColumnName = new TableColumn();
			ivjTableColumnName.setModelIndex(2);
			ivjTableColumnName.setHeaderValue("TableColumn4");

			ivjTableColumnName.setHeaderValue(WorkbenchLanguage.getText(SECTION, L_NAME));

		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTableColumnName;
}
/**
 * Method getTableColumnPosition.
 * @return TableColumn
 */
private TableColumn getTableColumnPosition() {
	if (ivjTableColumnPosition == null) {
		try {
			ivjTableColumnPosition = new TableColumn();
			ivjTableColumnPosition.setModelIndex(3);
			ivjTableColumnPosition.setHeaderValue("TableColumn3");

			ivjTableColumnPosition.setHeaderValue(WorkbenchLanguage.getText(SECTION, L_POSITION));

		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTableColumnPosition;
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
 * initialize.
 */
private void initialize() {
	try {
		setName("CompositionTable");
		setCellSelectionEnabled(true);
		setLayout(new FlowLayout());
		setSize(160, 120);
		// With automatic column creation off, setModel in synchronize keeps these four columns
		// instead of rebuilding them from the model's column names.
		setAutoCreateColumnsFromModel(false);

		addColumn(this.getTableColumnComponent());
		addColumn(this.getTableColumnModifier());
		addColumn(this.getTableColumnName());
		addColumn(this.getTableColumnPosition());

	} catch (Throwable exception) {
		handleException(exception);
	}
}
/**
 * removeChangeListener method.
 * @param listener DWChangeListener
 */
public void removeChangeListener(DWChangeListener listener) {
	if (listeners != null) {
		listeners.remove(listener);
	}
}
/**
 * setEntity method.
 * @param entity com.ibm.dse.tools.workbench.base.TableRow
 */
public void setEntity(TableRow entity) {
	this.entity = entity;
	// Each call replaces the current entity and rebuilds the model, which discards any rows added
	// or removed through the old model.
	synchronize();
}
/**
 * Method synchronize.
 */
public void synchronize() {
	// The repository is queried again on each call; a null entity, or one that does not come from
	// an EntitiesTable, gives an empty table.
	setModel(new EntityCompositionTableModel(this, entity));
}
}
