/*
 * A Swing "Window" menu holding Domains Explorer and Settings Wizard items, a separator, and a
 * Show Console check box; each item carries a fixed action command string. Each item is created
 * lazily by its getter, given a built-in text and mnemonic, and then relabelled from
 * WorkbenchLanguage using SECTION and an item-specific key. The constructor calls initialize,
 * which builds everything once and attaches a MenuListener. Each time the menu opens, that
 * listener sets the check box from the console's current visibility. Failures are printed to
 * standard output, and the defaults stay in place.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.FlowLayout;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class DWideWindowMenu extends JMenu implements ActionVariables {
	private static final String COPYRIGHT = "Licensed Materials - "
			+ "Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 "
			+ "All Rights Reserved. US Government Users Restricted "
			+ "Rights - Use, duplication or disclosure restricted by GSA "
			+ "ADP Schedule Contract with Sample Vendor ";

	/**
	 * Created on the first call to getJMenuItemDomainsExplorer and reused afterwards; the other
	 * ivj fields follow the same pattern.
	 */
	private JMenuItem ivjJMenuItemDomainsExplorer = null;

	private JSeparator ivjJSeparator01 = null;

	private JMenuItem ivjJMenuItemSettingsWizard = null;

	/**
	 * Section name and key names passed to WorkbenchLanguage.getText; for each MNEMONIC key only
	 * the first character of the looked-up text is used.
	 */
	protected static final String SECTION = "DWideWindowMenu";
	protected static final String MENU_TEXT = "MenuText";
	protected static final String MENU_MNEMONIC = "MenuMnemonic";
	protected static final String OPTION_DOMAIN_EXPLORER_TEXT = "OptionDomainExplorerText";
	protected static final String OPTION_DOMAIN_EXPLORER_MNEMONIC = "OptionDomainExplorerMnemonic";
	protected static final String OPTION_SETTINGS_WIZARD_TEXT = "OptionSettingsWizardText";
	protected static final String OPTION_SETTINGS_WIZARD_MNEMONIC = "OptionSettingsWizardMnemonic";
	protected static final String OPTION_SHOW_CONSOLE_TEXT = "OptionShowConsoleText";
	protected static final String OPTION_SHOW_CONSOLE_MNEMONIC = "OptionShowConsoleMnemonic";

	private JCheckBoxMenuItem ivjJCheckBoxMenuItemShowConsole = null;
	/**
	 * DWideWindowMenu constructor.
	 */
	public DWideWindowMenu() {
		super();
		initialize();
	}
	private static void unusedMarker() {
	}
	/**
	 * Return the JCheckBoxMenuItemShowConsole property value.
	 * @return javax.swing.JCheckBoxMenuItem
	 */
	private JCheckBoxMenuItem getJCheckBoxMenuItemShowConsole() {
		// Built only on the first call. The field is assigned right after construction, so if a
		// later step throws, the partly configured item is still cached and returned and is never
		// rebuilt.
		if (ivjJCheckBoxMenuItemShowConsole == null) {
			try {
				ivjJCheckBoxMenuItemShowConsole = new JCheckBoxMenuItem();

				ivjJCheckBoxMenuItemShowConsole
						.setName("JCheckBoxMenuItemShowConsole");
				ivjJCheckBoxMenuItemShowConsole.setMnemonic('C');
				ivjJCheckBoxMenuItemShowConsole.setText("Show Console");
				// The action command is set before the language lookups, so it is in place even
				// when a lookup throws.
				ivjJCheckBoxMenuItemShowConsole
						.setActionCommand("show console");
				// The localized text replaces the built-in "Show Console". If the mnemonic text
				// has no characters, charAt(0) throws, which leaves the localized text with the
				// default 'C' mnemonic.
				ivjJCheckBoxMenuItemShowConsole.setText(WorkbenchLanguage
						.getText(SECTION, OPTION_SHOW_CONSOLE_TEXT));
				ivjJCheckBoxMenuItemShowConsole.setMnemonic(WorkbenchLanguage
						.getText(SECTION, OPTION_SHOW_CONSOLE_MNEMONIC)
						.charAt(0));

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJCheckBoxMenuItemShowConsole;
	}
	/**
	 * Return the JMenuItemDomainsExplorer property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItemDomainsExplorer() {
		// Same lazy build as the check box getter; the action command "open domains explorer" is
		// fixed and not localized.
		if (ivjJMenuItemDomainsExplorer == null) {
			try {
				ivjJMenuItemDomainsExplorer = new JMenuItem();

				ivjJMenuItemDomainsExplorer
						.setName("JMenuItemDomainsExplorer");
				ivjJMenuItemDomainsExplorer.setMnemonic('D');
				ivjJMenuItemDomainsExplorer.setText("Domains Explorer");
				ivjJMenuItemDomainsExplorer
						.setActionCommand("open domains explorer");
				ivjJMenuItemDomainsExplorer.setText(WorkbenchLanguage.getText(
						SECTION, OPTION_DOMAIN_EXPLORER_TEXT));
				ivjJMenuItemDomainsExplorer.setMnemonic(WorkbenchLanguage
						.getText(SECTION, OPTION_DOMAIN_EXPLORER_MNEMONIC)
						.charAt(0));

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemDomainsExplorer;
	}
	/**
	 * Return the JMenuItemSettingsWizard property value.
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItemSettingsWizard() {
		// Same lazy build; "launch settings wizard" is the fixed action command, and 'S' is the
		// mnemonic kept if the lookup fails.
		if (ivjJMenuItemSettingsWizard == null) {
			try {
				ivjJMenuItemSettingsWizard = new JMenuItem();

				ivjJMenuItemSettingsWizard.setName("JMenuItemSettingsWizard");
				ivjJMenuItemSettingsWizard.setMnemonic('S');
				ivjJMenuItemSettingsWizard.setText("Settings Wizard");
				ivjJMenuItemSettingsWizard
						.setActionCommand("launch settings wizard");
				ivjJMenuItemSettingsWizard.setText(WorkbenchLanguage.getText(
						SECTION, OPTION_SETTINGS_WIZARD_TEXT));
				ivjJMenuItemSettingsWizard.setMnemonic(WorkbenchLanguage
						.getText(SECTION, OPTION_SETTINGS_WIZARD_MNEMONIC)
						.charAt(0));

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemSettingsWizard;
	}
	/**
	 * Return the JSeparator property value.
	 * @return javax.swing.JSeparator
	 */
	private JSeparator getJSeparator01() {
		if (ivjJSeparator01 == null) {
			try {
				ivjJSeparator01 = new JSeparator();
				ivjJSeparator01.setName("JSeparator01");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSeparator01;
	}
	/**
	 * Prints an exception to standard output.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * Builds the menu and applies the localized texts.
	 */
	private void initialize() {
		// Items are added in display order: two items, a separator, then the check box. The title
		// localization has its own try block, so it still runs if building the items failed.
		try {
			setName("DWideWindowMenu");
			setMnemonic('W');
			setText("Window");
			setLayout(new java.awt.FlowLayout());
			add(getJMenuItemDomainsExplorer());
			add(getJMenuItemSettingsWizard());
			add(getJSeparator01());
			add(getJCheckBoxMenuItemShowConsole());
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
		
		// Registered only once, from the constructor, so a single listener refreshes the check box
		// on each opening.
		addMenuListener(new MenuSelectionListener());
	}
	/**
	 * Keeps the console check box in sync with the console visibility.
	 */
	class MenuSelectionListener implements MenuListener {
		/**
		 * Nothing needs undoing when the menu closes or is cancelled, because the state is re-read
		 * on the next selection.
		 */
		public void menuCanceled(MenuEvent _e) {
		}

		public void menuDeselected(MenuEvent _e) {
		}

		public void menuSelected(MenuEvent _e) {
			// Reads the field directly rather than through the getter, so it relies on initialize
			// having already created the check box. Re-reading the console state on each opening
			// keeps the check mark in step with showing or hiding done elsewhere.
			DWideWindowMenu.this.ivjJCheckBoxMenuItemShowConsole
					.setSelected(GraphicConsole.getConsole().isShowing());

		}
	}
}
