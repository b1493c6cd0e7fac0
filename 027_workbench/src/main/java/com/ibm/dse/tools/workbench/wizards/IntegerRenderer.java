/*
 * Renders a composition table cell as a right-aligned label, reading the text from the model
 * instead of using the value passed in. Rows below EntityCompositionView.getInheritedComposition()
 * are drawn disabled in the table's plain colors; other rows follow selection and focus like a
 * standard renderer.
 */
package com.ibm.dse.tools.workbench.wizards;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

class IntegerRenderer extends JLabel implements TableCellRenderer {

	// owner
	EntityCompositionView owner;

	// some attributes
	protected Border noFocusBorder;

	private Color unselectedForeground;
	private Color unselectedBackground;

	public IntegerRenderer(EntityCompositionView owne) {

		owner = owne;
		setOpaque(true);
		noFocusBorder = new EmptyBorder(1, 2, 1, 2);
		setBorder(noFocusBorder);
		setHorizontalAlignment(SwingConstants.RIGHT);
	}
	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column) {

		this.setText(
			table
				.getModel()
				.getValueAt(row, table.convertColumnIndexToModel(column))
				.toString());
		this.setFont(table.getFont());

		// Example: with 3 inherited rows, rows 0 to 2 are drawn disabled and never show selection.
		if (owner.getInheritedComposition() > row) {
			this.setBackground(table.getBackground());
			this.setForeground(table.getForeground());
			this.setBorder(noFocusBorder);
			this.setEnabled(false);
		}
		else {
			this.setEnabled(true);
			if (isSelected) {
				super.setForeground(table.getSelectionForeground());
				super.setBackground(table.getSelectionBackground());
			}
			else {
				// Nothing in this class assigns the unselected colors, so they fall back to the
				// table's colors.
				super.setForeground(
					unselectedForeground != null
						? unselectedForeground
						: table.getForeground());
				super.setBackground(
					unselectedBackground != null
						? unselectedBackground
						: table.getBackground());
			}
	
			if (hasFocus) {
				setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
				if (table.isCellEditable(row, column)) {
					super.setForeground(
						UIManager.getColor("Table.focusCellForeground"));
					super.setBackground(
						UIManager.getColor("Table.focusCellBackground"));
				}
			}
			else {
				setBorder(noFocusBorder);
			}
		}

		return this;
	}
}
