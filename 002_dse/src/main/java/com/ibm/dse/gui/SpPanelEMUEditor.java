/*
 * Supplies a property editor whose tags are a fixed list of eleven currency names, the euro first
 * and then ten national currencies, so a property sheet can offer them as choices.
 */
package com.ibm.dse.gui;

import java.beans.PropertyEditorSupport;

/**
 * Property editor offering the EMU currency names as tags.
 */

public class SpPanelEMUEditor extends PropertyEditorSupport {

	// Constants

	private static final String COPYRIGHT =
		"Licensed Materials - Property of IBM "+
		"5648-D89 "+
		"(C) Copyright IBM Corp. 1998, 1999 "+
		"All Rights Reserved. "+
		"US Government Users Restricted Rights - Use, "+
		"duplication or disclosure restricted "+
		"by GSA ADP Schedule Contract with IBM Corp ";

	protected SpPanelEMUEditor() {
		super();	
	}
	protected SpPanelEMUEditor(Object source) {
		super(source);	
	}
	/**
	 * Builds a new array on each call, so a caller changing it does not affect later calls.
	 */
	public String[] getTags() {
		String[] tags= {
			"Euro",
			"Austrian Schilling",
			"Belgian Franc",
			"German Mark",
			"Pesetas",
			"Finnish Markka",
			"French Franc",
			"Irish Punt",
			"Italian Lira",
			"Dutch Guilder",
			"Portuguese Escudo"
			};
		return tags;
	}
}
