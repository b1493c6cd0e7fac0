/*
 * A Swing "Workspace" menu with two items, change workspace and refresh workspace, whose action
 * commands identify the choice in the ActionEvent. The getters build both items lazily with
 * built-in text and mnemonics, then relabel them from WorkbenchLanguage under SECTION. The
 * constructor calls initialize once; it adds both items, localizes the menu's own title and
 * mnemonic, and prints any failure to standard output.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class DWideWorkspaceMenu extends JMenu implements ActionVariables {
	private static final String COPYRIGHT = "Licensed Materials - "
			+ "Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 "
			+ "All Rights Reserved. US Government Users Restricted "
			+ "Rights - Use, duplication or disclosure restricted by GSA "
			+ "ADP Schedule Contract with Sample Vendor ";

	/**
	 * Created on the first call to getJMenuItemChange and cached from then on; the refresh item
	 * field works the same way.
	 */
	private JMenuItem ivjJMenuItemChange = null;

	private JMenuItem ivjJMenuItemRefresh = null;

	/**
	 * Section name and key names passed to WorkbenchLanguage.getText; for each MNEMONIC key only
	 * the first character of the looked-up text is used.
	 */
	protected static final String SECTION = "DWideWorkspaceMenu";
	protected static final String MENU_TEXT = "MenuText";
	protected static final String MENU_MNEMONIC = "MenuMnemonic";
	protected static final String OPTION_CHANGE_WORKSPACE_TEXT = "OptionChangeWorkspaceText";
	protected static final String OPTION_CHANGE_WORKSPACE_MNEMONIC = "OptionChangeWorkspaceMnemonic";
	protected static final String OPTION_REFRESH_WORKSPACE_TEXT = "OptionRefreshWorkspaceText";
	protected static final String OPTION_REFRESH_WORKSPACE_MNEMONIC = "OptionRefreshWorkspaceMnemonic";

	/**
	 * DWideWorkspaceMenu constructor.
	 */
	public DWideWorkspaceMenu() {
		super();
		initialize();
	}
	private static void unusedMarker() {
	}
	/**
	 * Return the JMenuItemChange property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItemChange() {
		// Built only on the first call and cached even if a later step throws. setMnemonic(char)
		// upper-cases a lowercase letter, so 'c' selects the C key.
		if (ivjJMenuItemChange == null) {
			try {
				ivjJMenuItemChange = new JMenuItem();
				ivjJMenuItemChange.setName("JMenuItemChange");
				ivjJMenuItemChange.setMnemonic('c');
				ivjJMenuItemChange.setText("Change Owner");
				// The localized text replaces the built-in label, and the mnemonic comes from the
				// first character of its own looked-up string.
				ivjJMenuItemChange.setText(WorkbenchLanguage.getText(SECTION,
						OPTION_CHANGE_WORKSPACE_TEXT));
				ivjJMenuItemChange.setMnemonic(WorkbenchLanguage.getText(
						SECTION, OPTION_CHANGE_WORKSPACE_MNEMONIC).charAt(0));
				// This string is what listeners receive from getActionCommand() when the item is
				// chosen.
				ivjJMenuItemChange.setActionCommand("change workspace");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemChange;
	}
	/**
	 * Return the JMenuItemRefresh property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItemRefresh() {
		// Same build steps as getJMenuItemChange, with mnemonic 'r' and action command "refresh
		// workspace".
		if (ivjJMenuItemRefresh == null) {
			try {
				ivjJMenuItemRefresh = new JMenuItem();
				ivjJMenuItemRefresh.setName("JMenuItemRefresh");
				ivjJMenuItemRefresh.setMnemonic('r');
				ivjJMenuItemRefresh.setText("Refresh Workspace");
				ivjJMenuItemRefresh.setText(WorkbenchLanguage.getText(SECTION,
						OPTION_REFRESH_WORKSPACE_TEXT));
				ivjJMenuItemRefresh.setMnemonic(WorkbenchLanguage.getText(
						SECTION, OPTION_REFRESH_WORKSPACE_MNEMONIC).charAt(0));
				ivjJMenuItemRefresh.setActionCommand("refresh workspace");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemRefresh;
	}
	/**
	 * Prints an exception to standard output.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
		// Prints to standard output and never rethrows, so initialize and the getters continue
		// after a failure.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * Builds the menu and applies the localized texts.
	 */
	private void initialize() {
		// Items appear in the order added. The title localization below runs in its own try block,
		// so it still happens if adding the items failed.
		try {
			setName("DWWorkspaceMenu");
			setMnemonic('o');
			setText("Workspace");
			add(getJMenuItemChange());
			add(getJMenuItemRefresh());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// A failure in these lookups is logged, and the menu keeps its default text and mnemonic.
		try {
			setText(WorkbenchLanguage.getText(SECTION, MENU_TEXT));
			setMnemonic(WorkbenchLanguage.getText(SECTION, MENU_MNEMONIC)
					.charAt(0));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
