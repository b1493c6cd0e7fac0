package com.ibm.dse.gui;

/**
 * The text field editor for the combo box.
 */
public class SpComboBoxEditor extends SpTextField implements javax.swing.ComboBoxEditor {
private static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft " + //$NON-NLS-1$
										"Restricted Materials of Examplesoft 5648-D89 " + //$NON-NLS-1$
										"(C) Copyright Examplesoft 2001 " + //$NON-NLS-1$
										"All Rights Reserved. US Government Users " + //$NON-NLS-1$
										"Restricted Rights - Use, duplication or " + //$NON-NLS-1$
										"disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
										"Contract with Examplesoft "; //$NON-NLS-1$
	
	/**
	 * This runs when the Bean gains focus.
	 */
	public void focusGained(java.awt.event.FocusEvent e) {
		super.focusGained(e);
	}
	
	/**
	 * This runs when the Bean focus is lost; passes the edited item to the parent combo box.
	 */
	public void focusLost(java.awt.event.FocusEvent e) {
		// The edited item is passed to the parent combo box only when it is not null. The cast
		// requires the parent to be an SpComboBox, and any other parent throws ClassCastException.
		super.focusLost(e);
		if (getItem() != null)
			((SpComboBox)getParent()).setDataValue(getItem());
	}
	
	/**
	 * Returns the editor component.
	 *
	 * @return java.awt.Component	The SpComboBoxEditor.
	 */
	public java.awt.Component getEditorComponent() {
		return this;
	}
	
	/**
	 * Return the edited item.
	 */
	public Object getItem() {
	    // The edited item is the text field's data value, so getItem and setItem round-trip
	    // through getDataValue and setDataValue.
	    return getDataValue();
	}
	
	/**
	 * Set the item that should be edited.
	 */
	public void setItem(Object newValue) {
	    setDataValue(newValue);
	}
}
