package com.ibm.dse.samples.sap;

import com.ibm.dse.base.DataField;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.text.DateFormat;
import java.util.Date;

/**
 * This class instance is a table cell renderer that can be used with objects of type DataField.
 * 
 * The value in the DataField object is assumed to be a Date object.
 * @see com.ibm.dse.base.DataField
 */
public class DataFieldDateTableCellRenderer extends JLabel implements TableCellRenderer {

/**
 * This method is invoked to get the DataField class handled by this renderer.
 */
public static Class getClassCellRenderer() {
	// A throwaway DataField is built on every call only to obtain its runtime class.
	DataField instance= new DataField();
	return instance.getClass();
}

/**
 * This interface method is invoked by the table when cell rendering is required.
 * @param table JTable object being rendered
 * @param value Object being rendered.
 * @param isSelected boolean indicating whether this cell is selected, affects background color.
 * @param hasFocus boolean indicating whether the cell has focus.
 * @param row int with the table row of this cell.
 * @param col int with the table column of this cell.
 */
public Component getTableCellRendererComponent(
	JTable table,
	Object value,
	boolean isSelected,
	boolean hasFocus,
	int row,
	int col) {

	// One label instance is reused for every cell, so a null value keeps the text and colours left
	// by the previously rendered cell.
	if (value != null){
		// The value must be a DataField holding a Date; any other value type throws
		// ClassCastException here.
		Date myValue = (Date)((DataField)value).getValue();
		if(myValue!=null){
			// SHORT style in the default locale; a new formatter is created for each rendered
			// cell.
			DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
			this.setText(dateFormat.format(myValue));

			if (isSelected) {
				this.setBackground(table.getSelectionBackground());
				this.setForeground(table.getSelectionForeground());
			}
			else {
				this.setForeground(new Color(102,102,153));
				this.setBackground(Color.white);
			}
		}
		else {
			// A null date clears the text and resets the colours.
			this.setText("");
			this.setForeground(new Color(102,102,153));
			this.setBackground(Color.white);
		}
	} 
	this.setHorizontalAlignment(JLabel.CENTER);
	return this;
}

/**
 * Fills the whole cell with the background color before painting the label.
 */
public void paint(Graphics g){
	this.getIcon();

	g.setColor(getBackground());
	// JLabel does not paint its own background unless made opaque, so it is filled here first. The
	// -1 leaves the last column and row unfilled, e.g. a width of 100 fills x 0 to 98.
	g.fillRect(0,0,this.getWidth()-1,this.getHeight()-1);
	super.paint(g);
}

}
