/*
 * Wraps one ENTITIES row and indexes its attribute rows by name (column 2). The constructor throws
 * for a row from any other table. When two attributes share a name, the later one replaces the
 * earlier in the index.
 */
package com.ibm.dse.tools.workbench.util;

import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;

import java.util.Hashtable;

public class Entity {
	TableRow row = null;
	Hashtable attributes = new Hashtable();

	public Entity(TableRow row) throws WorkbenchException {
		if (!(row.getTable() instanceof EntitiesTable)){
			throw new WorkbenchException();
		}
		
		this.row = row;
		TableRow[] pps = ((EntitiesTable)row.getTable()).getAttributesList(row);
		for ( int i = 0; i < pps.length; i++){
			attributes.put(pps[i].getValueAt(2), pps[i]);
		}
	}

	public Hashtable getAttributes(){
		return attributes;
	}

	public TableRow getRow(){
		return row;
	}
}
