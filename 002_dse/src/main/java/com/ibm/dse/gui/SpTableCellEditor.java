/*
 * Text-field cell editor for SpTable that listens to focus and key events on its own field. On
 * focus gain it records the current editor value and, if the selected cell is flagged in error,
 * sends that cell's error message to the table. On focus loss it re-evaluates only when the text
 * changed, then clears the message. evaluateValue writes the text into the table and then recolors
 * or reformats the field by error, mandatory and converter state. Before editing starts, the
 * incoming value is formatted with the column converter or the data element's descriptor.
 */
package com.ibm.dse.gui;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * A  subclasse default implementation of TableCellEditor.It uses a JTextField to handle editing.
 */
public class SpTableCellEditor extends DefaultCellEditor implements FocusListener, KeyListener {
	private static final String COPYRIGHT =
	"Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
	/**
	 * Column formatter supplying the converter and the mandatory and editable flags for this
	 * column.
	 */
	ColumnFormatter myConverter;	/** strValue: the value of the editor when is set the focus*/
	/**
	 * Editor value captured on focus gain; focusLost compares against it to decide whether
	 * re-evaluation is needed.
	 */
	String strValue = "";


/**
 * SpTableCellEditor constructor, sets the myConverter instance and registers this editor as focus and key listener
 */
public SpTableCellEditor(JTextField field, ColumnFormatter myConverter) {

	super(field);
	this.myConverter = myConverter;
	((Component)field).addFocusListener(this);
	((Component)field).addKeyListener(this);
}
/**
 * Works on the currently selected cell, so it must run while the edited cell is still selected.
 * The component is cast to SpTextField, so the field passed to the constructor must be one. The
 * text is stored first so that getInError and getValueAt reflect the new entry.
 */
protected void evaluateValue(SpTable myTable){
	int column = myTable.getSelectedColumn();
	int row = myTable.getSelectedRow();
	SpTextField myTextField = (SpTextField) ((DefaultCellEditor)this).getComponent();
	myTable.setValueAt(myTextField.getText(), row, column);
	Component myComponent = ((DefaultCellEditor)this).getComponent();
	if (myTable.getInError(row, column))
	{
	    myComponent.setBackground(myTable.getAllColors().getErrorBackgroundColor());
	    myComponent.setForeground(myTable.getAllColors().getErrorForegroundColor());
	} else {
		
		
	    // A null stored value in a mandatory, editable column gets the mandatory colors.
	    if (((JTable)myTable).getValueAt(row,column) == null && 
	        myConverter.getMandatory() && 
	        myConverter.getEditable()) {
			    myComponent.setBackground(myTable.getAllColors().getMandatoryBackgroundColor());
				myComponent.setForeground(myTable.getAllColors().getMandatoryForegroundColor());
	       	
	    }
		else if ((getConverter()!= null) && 
	             (((JTable)myTable).getValueAt(row, column) != null)){
				// Otherwise a converter, when present, rewrites the field text in its display
				// form.
				String strFormatted =
						getConverter().formatFromConversionType(((JTable)myTable).getValueAt(row,column));
				((JTextField)myComponent).setText(strFormatted);
		}     
		else 
		if ((myTable.getDataElement(row, column) != null && 
			myTable.getDataElement(row, column).getDescriptor() != null &&
			((JTable)myTable).getValueAt(row,column) != null)){
			// Without a converter, the descriptor formats the value; if formatting throws, the
			// field is left empty.
			String strFormatted = "";
			try {
				strFormatted = 
					myTable.getDataElement(row, column).getDescriptor().formatToString(((JTable)myTable).getValueAt(row,column), "default");
			} catch (Throwable t) {
			}
			((JTextField)myComponent).setText(strFormatted);
		
		
		}		 
	}
}
/**
 * Acts only when the field sits inside an SpTable, which is where the table places its editor
 * component.
 */
public void focusGained(FocusEvent e) {

	Component myComponent = null;
	if (((DefaultCellEditor)this).getComponent().getParent() instanceof SpTable
		) {

		strValue = "";
		if (((DefaultCellEditor)this).getCellEditorValue() != null)
			strValue = ((DefaultCellEditor)this).getCellEditorValue().toString();


		myComponent = (Component) ((DefaultCellEditor)this).getComponent().getParent();

		SpTable myTable = (SpTable) myComponent;
		int column = myTable.getSelectedColumn();
		int row = myTable.getSelectedRow();
		if (myTable.getInError(row, column)) {
			SpPanel mySpPanel = SpPanel.getSpPanel(myTable);
			// The error message is sent only if the panel has an error bean and the cell has
			// either a converter or a descriptor to explain the error.
			if (mySpPanel != null && mySpPanel.getErrorBean() != null 
                && ((getConverter()!= null) || 
		             (myTable.getDataElement(row, column) != null && 
					 myTable.getDataElement(row, column).getDescriptor() != null))
				) {

				myTable.fireHandleErrorMessage(
					new ErrorMessageEvent(
						myTable,
						myTable.getErrorMessage(row, column)));

			}		
		}
	}


}
public void focusLost(FocusEvent e) {
	String myStr = "";	
	Component myComponent = null;
	if (((DefaultCellEditor)this).getComponent().getParent() instanceof SpTable) {
		myComponent = (Component) ((DefaultCellEditor)this).getComponent().getParent();	
		SpTable myTable = (SpTable) myComponent;
		if (((DefaultCellEditor)this).getCellEditorValue() != null)
				   myStr = ((DefaultCellEditor)this).getCellEditorValue().toString();
		// Example: text "12" at focus gain and "12" at focus loss skips evaluation, while "13"
		// triggers it.
		if (!strValue.equals(myStr)) {
		    evaluateValue(myTable);
		}	
		// Clears the error message whenever focus leaves a field inside an SpTable, whether or not
		// the value changed.
		myTable.fireHandleErrorMessage(new ErrorMessageEvent(myTable, ""));
	}
}
/**
 * A NumericConverter whose getIsNull is true counts as no converter, so callers fall back to the
 * data element's descriptor.
 */
public Converter getConverter()
	{
	    
		Converter converter = myConverter.getConverter();
		if (converter instanceof NumericConverter) {
		     if  (((NumericConverter)converter).getIsNull()) {
		         return null;
		     }
		}
		if (converter != null)
		 if (converter instanceof Converter)
		   return converter;
		return null;
	}
	/**
	 * getTableCellEditorComponent query for the component that represent
	 * the cell editor
	 */
	public Component getTableCellEditorComponent(
		JTable table,
		Object value,
		boolean isSelected,
		int row,
		int column) {
	    // Converter formatting takes precedence over descriptor formatting; if either throws, the
	    // raw toString text is edited instead.
	    if (table instanceof SpTable ){
			 if ((getConverter()!= null) && 
	             (value != null)) {
			   try {
					 value = getConverter().formatFromConversionType(value);				 	
				} catch (Exception e){
					value = value.toString();
				}
			} else {
				if ((((SpTable)table).getDataElement(row, column) != null && 
			         ((SpTable)table).getDataElement(row, column).getDescriptor() != null) && 
						  (value != null)){
					try {
						value = 
							((SpTable)table).getDataElement(row, column).getDescriptor().formatToString(value,"default");
					} catch (Exception e){
						value = value.toString();		
					}
				}
			}
				  
	    }
	    return super.getTableCellEditorComponent(table, value, isSelected, row, column);

	}
	public void keyPressed(KeyEvent evt) {
		if (Settings.isSpecialKey(evt)) {
			// When the help key is pressed and the field has no help ID, the field takes the
			// table's help ID.
			if (Settings.isHelpKey(evt) && ((SpTextField)evt.getComponent()).getHelpID().equals("") && 
			  (evt.getComponent().getParent() instanceof SpTable)){
				SpTable table = (SpTable) evt.getComponent().getParent();
 				((SpTextField)evt.getComponent()).setHelpID(table.getHelpID());
			}	
							
			// OK, Tab and back-Tab commit and re-evaluate the cell before the panel handles the
			// key.
			if ((Settings.isOkKey(evt) || Settings.isTabKey(evt) || Settings.isBackTabKey(evt)) && 
				(((DefaultCellEditor)this).getComponent().getParent() instanceof SpTable)) {
				evaluateValue((SpTable)((DefaultCellEditor)this).getComponent().getParent());
				((DefaultCellEditor)this).getComponent().repaint();
			}
			// Every special key is then passed to the enclosing SpPanel, if one exists.
			SpPanel mySpPanel = SpPanel.getSpPanel(evt.getComponent());
			if (mySpPanel != null)
				mySpPanel.key(evt);
		}	
	}
	public void keyReleased(KeyEvent arg1) {
	}
	public void keyTyped(KeyEvent arg1) {
	}
	/**
	 * set the 'required' property of this column
	 * @param required
	 */
	public void setRequired(boolean required) {
		// Changes the mandatory flag on the column formatter, which evaluateValue consults for
		// mandatory coloring.
		myConverter.setMandatory(required);
	}
}
