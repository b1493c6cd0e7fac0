package com.ibm.dse.tools.workbench.gui;

import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Menu bar holding the workbench menus. The order of the add() calls below is their left-to-right
 * order.
 */
public class DWideMenuBar extends JMenuBar {

 	private static final String COPYRIGHT = 
 			"Licensed Materials - Property of Fabrikam " + 
 			"5648-D89 " +
 			"(C) Copyright Fabrikam Ltd. 2000 All Rights Reserved. " +
 			"US Government Users Restricted Rights - " +
 			"Use, duplication or disclosure restricted by GSA ADP Schedule " + 
 			"Contract with Fabrikam Ltd ";


public DWideMenuBar() { 
	
 	// Add the menus
 	add(new DWideFileMenu());
	add(new DWideEditMenu());
 	add(new DWideWorkspaceMenu());
 	add(new DWideRepositoryMenu());
 	add(new DWideWindowMenu());
}
/**
 * Adds the listener to every item of the menus of this menubar.
 * @param receiver ActionListener
 */
public void registryListener(ActionListener receiver) {
	
	JMenu m = null;
	AbstractButton b = null;

	// A null receiver is ignored. Each call adds the receiver again, so registering twice delivers
	// every action twice.
	if (receiver == null) {
		return;
	} 

	for (int i = 0; i < getMenuCount(); i++) {
		m = getMenu(i);
		// getItem returns null for separators, which are skipped.
		for (int j = 0; j < m.getItemCount(); j++) {
			b = m.getItem(j);
			if (b != null) {
				b.addActionListener(receiver);
			}
		}
	}

}
/**
 * Removes the listener from every item of the menus of this menubar.
 * @param receiver ActionListener
 */
public void unregistryListener(ActionListener receiver) {
	JMenu m = null;
	AbstractButton b = null;

	for (int i = 0; i < getMenuCount(); i++) {
		m = getMenu(i);
		for (int j = 0; j < m.getItemCount(); j++) {
			// separators are returned as null
			b = m.getItem(j);
			if (b != null) {
				b.removeActionListener(receiver);
			}
		}
	}	
}
}
