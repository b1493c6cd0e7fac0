/*
 * Table model contract for SpTable data backed by an IndexedCollection, adding per-column data
 * names and sizes plus a column refresh from a VectorEditor.
 */
package com.ibm.dse.gui;

import com.ibm.dse.base.IndexedCollection;
import javax.swing.table.TableModel;

public interface SpTableModel extends TableModel{
	public int PLACEHOLDER = 0;
	public IndexedCollection getICol();
	public void setICol(IndexedCollection indexedCollection);
	public String getColumnDataName(int col);
	public int getColumnSize(int col);
	public void updateColumns(VectorEditor vEditor);
}
