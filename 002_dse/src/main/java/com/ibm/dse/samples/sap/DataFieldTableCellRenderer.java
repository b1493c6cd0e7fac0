package com.ibm.dse.samples.sap;

import com.ibm.dse.base.DataField;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * This class instance is a table cell renderer that can be used with objects of type DataField.
 * 
 * The value in the DataField object is shown using its string representation.
 * @see com.ibm.dse.base.DataField
 */
public class DataFieldTableCellRenderer extends JLabel implements TableCellRenderer {

/**
 * This method is invoked to get the DataField class handled by this renderer.
 */
public static Class getClassCellRenderer() {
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
		// Any value type is shown through toString. A null inner value shows empty
		// text, and the colours below are still reset.
		if (((DataField)value).getValue()!=null)
			this.setText(((DataField)value).getValue().toString());
		else
			this.setText("");

		if (isSelected) {
			this.setBackground(table.getSelectionBackground());
			this.setForeground(table.getSelectionForeground());
		}
		else {
			this.setForeground(new Color(102,102,153));
			this.setBackground(Color.white);
		}
	} 
	return this;
}

/**
 * Fills the background behind the text, leaving the icon area unfilled when an icon and text are present.
 */
public void paint(Graphics g){
	Icon icon = this.getIcon();

	g.setColor(getBackground());
	// getText can be null if no text was ever set; in that case the whole area is filled.
	if (icon != null && this.getText() != null) {
		// Assumes the icon sits at the left. With a 16-pixel icon and a gap of 4, the fill starts
		// at x 20 and is getWidth() minus 21 pixels wide.
		int frontiere=icon.getIconWidth()+this.getIconTextGap();
		g.fillRect(frontiere,0,this.getWidth()-frontiere-1,this.getHeight()-1);
	} else
			g.fillRect(0,0,this.getWidth()-1,this.getHeight()-1);
	super.paint(g);
}

}
