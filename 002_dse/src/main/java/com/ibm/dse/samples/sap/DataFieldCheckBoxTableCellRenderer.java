package com.ibm.dse.samples.sap;

import com.ibm.dse.base.DataField;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * Renders a DataField table cell as a check box
 */
public class DataFieldCheckBoxTableCellRenderer extends JCheckBox implements TableCellRenderer {
/**
 * Empty marker method
 */
private static void marker() {
}
/**
 * This method returns the Class of the values handled by this cell renderer
 * @return Class
 */
public static Class getClassCellRenderer() {
	// Builds a throwaway DataField only to obtain its class, which equals DataField.class. This
	// needs DataField to have a no-argument constructor.
	return new DataField().getClass();
}
/**
 * Method from TableCellRenderer
 * @return Component
 * @param table javax.swing.JTable The JTable
 * @param value Object The object to format (DataField)
 * @param selected boolean <code>true</code> if the cell is selected
 * @param hasFocus boolean <code>true</code> if the cell has the focus
 * @param cellRowIndex int the row index
 * @param cellColIndex int the col index
 */
public Component getTableCellRendererComponent(JTable table,
											   Object value,
											   boolean selected,
											   boolean hasFocus,
											   int cellRowIndex,
											   int cellColIndex ) {
	// The same component is returned for every cell, so a null value keeps the checked state and
	// colours of the previously rendered cell; a null inner value shows unchecked. The cell value must be a
	// DataField holding a String or null; anything else throws ClassCastException.
	if( value != null ) {
		// Get the DataField value (value from cell)
		String sValue = (String)((DataField)value).getValue();
		// Set the selected attribute checked or unchecked
        // based on the 'sValue' value
		this.setSelected( sValue != null && sValue.equalsIgnoreCase("x") );
		// If the cell is selected, set the background and the text
		// color of the CheckBox to the table's values (as a TextField)
		if (selected) {
			this.setBackground(table.getSelectionBackground());
			this.setForeground(table.getSelectionForeground());			
		}
		else {
			// Normal state set to White
			this.setBackground(Color.white);
			this.setForeground(table.getForeground());
		}
	}
	this.setHorizontalAlignment(JLabel.CENTER);
	return this;
}
/**
 * Fills the area with the current background color before painting
 * the check box.
 * @param graphics Graphics
 */
public void paint(Graphics graphics) {
	getIcon();
	int xPos = 0, yPos = 0;
	// Set the reference color first	
	graphics.setColor(this.getBackground());
	// The background is filled first because super.paint draws over it. The fill stops one pixel
	// short, so a 100 by 20 cell is filled 99 by 19.
	graphics.fillRect(xPos, yPos, getWidth()-1, getHeight()-1);
	super.paint(graphics);
}
}
