package com.ibm.dse.tools.workbench.gui;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

/** Table model for the rows of ExternalizerDialogBGtoF
*/
class ExternalizerTableModel extends DefaultTableModel {
	/**
	 * Back reference used for the shared canFinish flag, defaultDirectory, validation and cell
	 * edit requests.
	 */
	private final ExternalizerDialogBGtoF dialog;

	public ExternalizerTableModel(ExternalizerDialogBGtoF dialog) {
		this.dialog = dialog;
	}
	
	/** Returns false for the site and name columns and true for the rest
	*/
	public boolean isCellEditable(int row,int column) {
		// Model columns 1 (site) and 2 (name) are read-only. Columns 4 and 5 are editable here but
		// have no view column.
		if (column != 2 && column != 1) // name and site columns
			return true;
		else
			return false;
	}
	
	public Class getColumnClass(int c) {
		// The class comes from row 0, so column 0 renders and edits as a check box. Every row must
		// hold the same types, and the model must have a row when this is called.
		return getValueAt(0,c).getClass();
	}
	
	public void setValueAt(Object aValue, int row, int column) {

		// row in data vector is row index in model
		Vector v = dataVector.elementAt(row);

		String enteredValueString;
		switch (column) {

			// column externalize
			case 0:
				Boolean externalizeCV = (Boolean) aValue;
				// Column 3 is the filename. Reading through the table's model assumes this model
				// is the one shown.
				String fileCV  = ((String) dialog.getTable().getModel().getValueAt(row,3)).trim(); // get file for row
				// if file field is empty and we are setting toExternalize to true
				if (externalizeCV.booleanValue() && fileCV.equals("")) {
					// get view column
					int fileColumnV = dialog.getTable().convertColumnIndexToView(3);
					SwingUtilities.invokeLater(new RequestEditCell(dialog.getTable(),row,fileColumnV));
					// canFinish is one flag shared by all rows and both models, so the last edit
					// decides it. The new check value is still stored below.
					dialog.canFinish = false;
				}
				else {
					dialog.canFinish = true;
				}
				break;

			// column filename
			case 3:
				String oldValueString = (String) dialog.getTable().getModel().getValueAt(row,column);
				enteredValueString = ((String) aValue).trim();
					
				// if entered value is not the same or is empty
				if ((! oldValueString.equals(enteredValueString)) || enteredValueString.equals("")) {
					File f = new File(enteredValueString);
					// if entered value is only a file name, add default directory
					if ((f.getParentFile() == null) && (! f.isDirectory()) && (! enteredValueString.equals("")))
						enteredValueString = dialog.defaultDirectory + File.separator + enteredValueString;
					// validate entered value
					if (! dialog.validateColumnFileValue(enteredValueString, row)) {
						// get view column
						int fileColumnV = dialog.getTable().convertColumnIndexToView(column);
						SwingUtilities.invokeLater(new RequestEditCell(dialog.getTable(),row,fileColumnV));
						dialog.canFinish = false;
						// The rejected value is not stored, so the cell keeps its old filename.
						return;
					}
					else { // validate went ok
						try {
							if (! enteredValueString.equals("")) { // then set filename with canonical path
								// If the canonical form cannot be computed, the trimmed path is
								// stored instead.
								enteredValueString = (new File(enteredValueString)).getCanonicalPath();
							}
						}
						catch (IOException e) { e.printStackTrace(); }
						dialog.canFinish = true;
						// Written directly into the row so that doAccept skips this row, without a
						// second setValueAt.
						v.setElementAt(new Boolean(true),4); // mark row as validated
					}
				}
				else {
					// An unchanged non-empty value is not revalidated.
					dialog.canFinish = true;
				}
				aValue = enteredValueString; // set trimmed string
				break;

			default:
				break;
		}
		v.setElementAt(aValue,column);
		// One event covers only the changed cell, with the table's current model as source.
		fireTableChanged(new TableModelEvent(dialog.getTable().getModel(),row,row,column));
		// setValueAt in superclass is not used because data to be set is in a vector
	}
}
