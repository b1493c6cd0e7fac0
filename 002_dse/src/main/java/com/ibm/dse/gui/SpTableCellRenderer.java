/*
 * Label renderer for SpTable cells that colors each cell by its enabled, editable, mandatory or
 * error state. When the cell has focus, it also publishes or clears the error message through the
 * table. getTableCellRendererComponent lets DefaultTableCellRenderer prepare the label, applies
 * base colors to unselected cells, and treats empty values as the mandatory case. Non-empty values
 * go to evaluateValue, which validates with the column converter first, then with the data
 * element's descriptor, and either shows formatted text or switches to error colors.
 */
package com.ibm.dse.gui;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import java.awt.Component;

/**
 * This class is the default implementation of TableCellRenderer;It uses a DefaultTableCellRenderer
 */
public class SpTableCellRenderer extends DefaultTableCellRenderer {
	private static final String COPYRIGHT =
	"Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
	ColumnFormatter myConverter;
/**
 * SpTableCellRenderer constructor, and set the myConverter instance 
 */
public SpTableCellRenderer(ColumnFormatter myConverter) {
	super();
	this.myConverter = myConverter;
}
/**
 * evaluateValue :validate Converter and validate Descriptor and invokes fireHandleErrorMessage;
 * sets the error colors of the renderer component when the value is not valid
 */
protected void evaluateValue(
	JTable myTable,
	Object value,
	boolean isSelected,
	boolean hasFocus,
	int row,
	int column)
	
	{
	// In this method a null errorMessage means no error was found; any non-null value, even an
	// empty string, counts as an error.
	String errorMessage = null;    	
	try{
		if (getConverter() != null)	                  
			   errorMessage = getConverter().validateWithError(getConverter().formatFromConversionType(value));                        	        
	} 
	catch (Exception e){
	     // If formatting or validation threw, the raw string (or null) is validated instead; if
	     // that also throws, the empty string marks an error.
	     try{
	     	if (value != null){
				errorMessage = getConverter().validateWithError(value.toString());
	    	} else {
				errorMessage = getConverter().validateWithError(null);
			}	
	    } catch (Exception ex){
			errorMessage = "";
		}		
	}
	// The descriptor check runs only when the converter reported no error.
	if  (myTable instanceof SpTable && 
			 ((SpTable)myTable).getDataElement(row, column) != null && 
			 ((SpTable)myTable).getDataElement(row, column).getDescriptor() != null &&
			 errorMessage == null)
		
			try {
				((SpTable)myTable).getDataElement(row, column).validate(
					((SpTable)myTable).getDataElement(row, column).getDescriptor().formatToString(value,"default"));
										    
			}
			catch(Throwable t)
		    {
				try{
					if (value != null )					
						  ((SpTable)myTable).getDataElement(row, column).validate(value.toString());
					else 
						((SpTable)myTable).getDataElement(row, column).validate(null);
					}
				   catch(Throwable t1){
					 
					 // Both descriptor attempts failed, so a non-null marker forces the error
					 // branch below.
					 errorMessage = "error";
					
				   }
			}

	// Valid branch: no converter or descriptor exists, the value is null, or no error was found.
	// Example: converter present, value "abc", errorMessage "Invalid" → error branch with error
	// colors.
	if (!((getConverter()!= null) || 
		 (myTable instanceof SpTable && ((SpTable)myTable).getDataElement(row, column) != null && 
		  ((SpTable)myTable).getDataElement(row, column).getDescriptor() != null)) 
		  			|| value == null || errorMessage == null) {
		if (hasFocus) {
			SpPanel mySpPanel = SpPanel.getSpPanel(myTable);
			if (mySpPanel != null && mySpPanel.getErrorBean() != null) {
				((SpTable)myTable).fireHandleErrorMessage(new ErrorMessageEvent(this, ""));  
		    }
		}
	    
	    if ((getConverter()!= null) &&
           (value != null)) {
		   	   try {
			        setText(getConverter().formatFromConversionType(value)); 
			   } catch (Throwable t) {
				   setText(value.toString());
			   }
	     } 
	  // With a descriptor and a null value, the text is formatted from the table's current model
	  // value.
	  if (myTable instanceof SpTable && ((SpTable)myTable).getDataElement(row, column) != null && 
			((SpTable)myTable).getDataElement(row, column).getDescriptor() != null && value == null) {
		 try {
			  setText(((SpTable)myTable).getDataElement(row, column).getDescriptor().formatToString(
				  ((SpTable)myTable).getValueAt(row, column),"default"));

		 } catch (Throwable t) {
			  setText(value.toString());
		 }	
	  }
	  
	} else {
		
		// Error branch: a focused cell publishes its stored error message to the table.
		if (hasFocus) {
			SpPanel mySpPanel = SpPanel.getSpPanel(myTable);
			if (mySpPanel != null && mySpPanel.getErrorBean() != null) {
				((SpTable)myTable).fireHandleErrorMessage(new ErrorMessageEvent(this,((SpTable)myTable).getErrorMessage(row,column)));  
		    }
		}
		// Error colors apply only to editable columns; non-editable ones keep the colors set
		// earlier.
		if (myConverter.getEditable()) {
			setBackground(((SpTable)myTable).getAllColors().getErrorBackgroundColor());
			setForeground(((SpTable)myTable).getAllColors().getErrorForegroundColor());
		}

	}
	 
}
/**
 * Returns the column converter, treating a NumericConverter whose getIsNull is true as no
 * converter.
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
	 * This method is called each time a cell in a column using this renderer needs to be rendered
	 * Returns the component used to render the cell
	 */
	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column)
	{
		// The superclass sets the text and the selection colors first; later calls override those
		// colors.
		Component myComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (table instanceof SpTable) {
			myComponent.setEnabled(((Component)table).isEnabled());
			// Selected cells keep selection colors unless the mandatory or error rules below
			// replace them.
			if (!isSelected){
				setRenderColor(((SpTable)table).getAllColors(), myComponent);
			}
			// Null and the empty string both count as empty; a focused empty cell clears any
			// displayed error message.
			if (value == null || (value instanceof String && 
								  ((String)value).length() == 0)) {
				if (myConverter.getMandatory() && 
						myConverter.getEditable()){
					    setBackground(((SpTable)table).getAllColors().getMandatoryBackgroundColor());
					    setForeground(((SpTable)table).getAllColors().getMandatoryForegroundColor());	
				}	
				if (hasFocus) {
					SpPanel mySpPanel = SpPanel.getSpPanel(table);
					if (mySpPanel != null && mySpPanel.getErrorBean() != null) {
						((SpTable)table).fireHandleErrorMessage(new ErrorMessageEvent(this, "")); 
					}
				}
			} else {
				evaluateValue(table, value, isSelected, hasFocus, row, column);			
			}
		  
		}
			return myComponent;
		
	
	}
/**
 * setRenderColor :Set Color of Renderer Component, depending on it being enabled and editable or not
 */
	protected void setRenderColor(ColorSettings allColors, Component myComponent)	{
		// Precedence: disabled colors first, then optional colors for editable columns, then
		// non-editable colors.
		if (!myComponent.isEnabled()) {
		    setBackground(allColors.getNonEnabledBackgroundColor());
		    setForeground(allColors.getNonEnabledForegroundColor()); 
		} else { 
		   if (myConverter.getEditable()) {		
			   setBackground(allColors.getOptionalBackgroundColor());
			   setForeground(allColors.getOptionalForegroundColor());
		   } else {
			   setBackground(allColors.getNonEditableBackgroundColor());
			   setForeground(allColors.getNonEditableForegroundColor());		   
		   }
		}
	}
	public void setRequired(boolean required) {
		
		myConverter.setMandatory(required);

	}

}
