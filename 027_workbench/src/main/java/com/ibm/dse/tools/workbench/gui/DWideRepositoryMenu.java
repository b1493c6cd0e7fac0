/*
 * Builds the workbench's Repository menu and keeps its items matched to the repository connection.
 * The menu holds a connect-or-change item, Disconnect, a separator and Explorer. initialize
 * creates them through lazy getters, localizes the menu label and registers MenuSelectionListener
 * last. Each time the menu is selected, the listener checks whether DWide.getInstance() holds a
 * repository and enables Disconnect and Explorer only if it does. It also rewrites the first
 * item's text, mnemonic and action command to change or connect, reading the item fields directly,
 * so it relies on initialize having created them.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.FlowLayout;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class DWideRepositoryMenu extends JMenu implements ActionVariables {

 	private static final String COPYRIGHT = 
 			"Licensed Materials - Property of Fabrikam " + 
 			"5648-D89 " +
 			"(C) Copyright Fabrikam Ltd. 2000 All Rights Reserved. " +
 			"US Government Users Restricted Rights - " +
 			"Use, duplication or disclosure restricted by GSA ADP Schedule " + 
 			"Contract with Fabrikam Ltd ";


	protected static final String SECTION = "DWideRepositoryMenu";
	
	protected static final String MENU_TEXT = "MenuText";
	protected static final String MENU_MNEMONIC = "MenuMnemonic";
	
	protected static final String OPTION_CONNECT_REPOSITORY_TEXT = "OptionConnectRepositoryText";
	protected static final String OPTION_CONNECT_REPOSITORY_MNEMONIC = "OptionConnectRepositoryMnemonic";
	
	protected static final String OPTION_DISCONNECT_REPOSITORY_TEXT = "OptionDisconnectRepositoryText";
	protected static final String OPTION_DISCONNECT_REPOSITORY_MNEMONIC = "OptionDisconnectRepositoryMnemonic";	
	
	protected static final String OPTION_CHANGE_REPOSITORY_TEXT = "OptionChangeRepositoryText";
	protected static final String OPTION_CHANGE_REPOSITORY_MNEMONIC = "OptionChangeRepositoryMnemonic";		
	
	protected static final String OPTION_REPOSITORY_EXPLORER_TEXT = "OptionRepositoryExplorerText";
	protected static final String OPTION_REPOSITORY_EXPLORER_MNEMONIC = "OptionRepositoryExplorerMnemonic";


	/**
	 * This is the only item whose role changes: the listener sets it to either change or connect
	 * each time the menu is selected.
	 */
	private JMenuItem ivjJMenuItemChange = null;
	private JMenuItem ivjJMenuItemDisconnect = null;
	
	private JMenuItem ivjJMenuItemRepositoryExplorer = null;
	private JSeparator ivjJSeparator = null;
	
	public DWideRepositoryMenu() {
		super();
		initialize();
	}
	
	private JMenuItem getJMenuItemChange() {
		if (ivjJMenuItemChange == null) {
			try {
				ivjJMenuItemChange = new JMenuItem();
				ivjJMenuItemChange.setName("JMenuItemChange");
				// Until the menu is first selected, this item shows the unlocalized 'C' and
				// "Connect" with the command "JMenuItem", and menuSelected overwrites all three.
				ivjJMenuItemChange.setMnemonic('C');
				ivjJMenuItemChange.setText("Connect");
				ivjJMenuItemChange.setActionCommand("JMenuItem");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemChange;
	}

	private JMenuItem getJMenuItemDisconnect() {
		if (ivjJMenuItemDisconnect == null) {
			try {
				ivjJMenuItemDisconnect = new JMenuItem();
				ivjJMenuItemDisconnect.setName("JMenuItemDisconnect");
				ivjJMenuItemDisconnect.setMnemonic('D');
				ivjJMenuItemDisconnect.setText("Disconnect");
				// The command set here is replaced further down, so a build that succeeds ends
				// with "disconnect repository"; if a lookup in between throws, the item keeps
				// "JMenuItem".
				ivjJMenuItemDisconnect.setActionCommand("JMenuItem");
				ivjJMenuItemDisconnect.setText(
						WorkbenchLanguage.getText("DWideRepositoryMenu", "OptionDisconnectRepositoryText"));
				ivjJMenuItemDisconnect.setMnemonic(WorkbenchLanguage.getText("DWideRepositoryMenu", 
																"OptionDisconnectRepositoryMnemonic").charAt(0));																	
				ivjJMenuItemDisconnect.setActionCommand("disconnect repository");				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjJMenuItemDisconnect;
	}


	private JMenuItem getJMenuItemRepositoryExplorer() {
		if (ivjJMenuItemRepositoryExplorer == null) {
			try {
				ivjJMenuItemRepositoryExplorer = new JMenuItem();
				ivjJMenuItemRepositoryExplorer.setName("JMenuItemRepositoryExplorer");
				// 'E' and "Explorer" remain if the localized lookups below throw.
				ivjJMenuItemRepositoryExplorer.setMnemonic('E');
				ivjJMenuItemRepositoryExplorer.setText("Explorer");
				// "open repository explorer" is the command that a registered listener receives
				// for this item.
				ivjJMenuItemRepositoryExplorer.setActionCommand("open repository explorer");
				ivjJMenuItemRepositoryExplorer.setText(
						WorkbenchLanguage.getText("DWideRepositoryMenu", "OptionRepositoryExplorerText"));
				ivjJMenuItemRepositoryExplorer.setMnemonic(WorkbenchLanguage.getText("DWideRepositoryMenu", 
																"OptionRepositoryExplorerMnemonic").charAt(0));																
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjJMenuItemRepositoryExplorer;
	}

	private JSeparator getJSeparator() {
		if (ivjJSeparator == null) {
			try {
				ivjJSeparator = new JSeparator();
				ivjJSeparator.setName("JSeparator");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSeparator;
	}

	/**
	 * The exception is only logged to standard output, so initialize carries on after a failed
	 * step.
	 */
	private void handleException(Throwable exception) {
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	private void initialize() {
		try {
			this.setName("DWRepositoryMenu");
			this.setMnemonic('R');
			this.setText("Repository");
			this.setLayout(new FlowLayout());
			this.setActionCommand("Repository");

			// The order of these add calls sets the menu order, with the separator between
			// Disconnect and Explorer.
			this.add(getJMenuItemChange());	
			this.add(getJMenuItemDisconnect());
			this.add(getJSeparator());
			this.add(getJMenuItemRepositoryExplorer());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		// A failure in these lookups is logged, and the menu keeps its default text and mnemonic.
		try {
			setText(
					WorkbenchLanguage.getText("DWideRepositoryMenu", "MenuText"));
			// Only the first character of the MenuMnemonic entry is used; 'R' and "Repository"
			// remain if either lookup throws.
			setMnemonic(WorkbenchLanguage.getText("DWideRepositoryMenu", 
																"MenuMnemonic").charAt(0));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		// The listener is registered after the items exist, because menuSelected dereferences
		// their fields without null checks.
		addMenuListener(new MenuSelectionListener());																
	}

	/**
	 * Updates the items to the repository connection state whenever the menu is opened.
	 */
	class MenuSelectionListener implements MenuListener {
 	
 		MenuSelectionListener(){
 			super();
 		}
 
 		public void menuCanceled(MenuEvent e) {
 		}
 	
 		public void menuDeselected(MenuEvent e) {
 		}
 		
 		/**
 		 * Runs each time the menu is selected, so the items reflect the connection state at that
 		 * moment rather than at construction.
 		 */
 		public void menuSelected(MenuEvent e) {
			DWide wb = DWide.getInstance();
			// A null repository field counts as no connection: in that case Disconnect and
			// Explorer are disabled and the first item gets the connect text with the command
			// "connect repository".
			boolean active = wb.repository != null;
		
			ivjJMenuItemDisconnect.setEnabled(active);
			ivjJMenuItemRepositoryExplorer.setEnabled(active); 			
 		
			if (active) {
 		
				// Text, mnemonic and command are all rewritten on every selection, so the item
				// follows the connection state however often it changes.
				ivjJMenuItemChange.setText(
						WorkbenchLanguage.getText("DWideRepositoryMenu", "OptionChangeRepositoryText"));
				ivjJMenuItemChange.setMnemonic(WorkbenchLanguage.getText("DWideRepositoryMenu", 
																"OptionChangeRepositoryMnemonic").charAt(0));																
				ivjJMenuItemChange.setActionCommand("change repository");
			} 
			else {
				ivjJMenuItemChange.setText(
						WorkbenchLanguage.getText("DWideRepositoryMenu", "OptionConnectRepositoryText"));
				ivjJMenuItemChange.setMnemonic(WorkbenchLanguage.getText("DWideRepositoryMenu", 
																"OptionConnectRepositoryMnemonic").charAt(0));																
				ivjJMenuItemChange.setActionCommand("connect repository");
			
			}
 		
  	}
	}
	
}
