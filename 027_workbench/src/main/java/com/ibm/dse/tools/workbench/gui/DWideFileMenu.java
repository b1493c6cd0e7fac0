/*
 * Builds the workbench's File menu with Open, a separator, Reload Environment, Import, a second
 * separator and Exit. The constructor calls initialize, which takes each component from a lazily
 * creating getter and adds it in that order. It then replaces the menu's own label and mnemonic
 * with values that WorkbenchLanguage returns for the DWideFileMenu section. Each item is given
 * only an action command and no listener, so a caller such as DWideMenuBar.registryListener must
 * attach one before a click has any effect.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

public class DWideFileMenu extends JMenu implements ActionVariables {

 	private static final String COPYRIGHT = 
 			"Licensed Materials - Property of Fabrikam " + 
 			"5648-D89 " +
 			"(C) Copyright Fabrikam Ltd. 2000 All Rights Reserved. " +
 			"US Government Users Restricted Rights - " +
 			"Use, duplication or disclosure restricted by GSA ADP Schedule " + 
 			"Contract with Fabrikam Ltd ";


	/**
	 * Each item and separator field stays null until its getter first runs, and the getter then
	 * stores the new component here so that later calls return the same instance.
	 */
	private JMenuItem ivjJMenuItemExit = null;
	private JMenuItem ivjJMenuItemOpen = null;
	private JSeparator ivjJSeparator1 = null;

	/**
	 * Lookup section for this menu; each item has a key pair named OptionXText and
	 * OptionXMnemonic, which hold its label and its one-character mnemonic.
	 */
	protected static final String SECTION = "DWideFileMenu";
	
	protected static final String MENU_TEXT = "MenuText";
	protected static final String MENU_MNEMONIC = "MenuMnemonic";
	
	protected static final String OPTION_EXIT_TEXT = "OptionExitText";
	protected static final String OPTION_EXIT_MNEMONIC = "OptionExitMnemonic";
	
	protected static final String OPTION_OPEN_TEXT = "OptionOpenText";
	protected static final String OPTION_OPEN_MNEMONIC = "OptionOpenMnemonic";

	protected static final String OPTION_RELOAD_TEXT = "OptionReloadText";
	protected static final String OPTION_RELOAD_MNEMONIC = "OptionReloadMnemonic";		

	protected static final String OPTION_IMPORT_TEXT = "OptionImportText";
	protected static final String OPTION_IMPORT_MNEMONIC = "OptionImportMnemonic";		

	private JMenuItem ivjJMenuItemImport = null;
	private JSeparator ivjJSeparator2 = null;
	private JMenuItem ivjJMenuItemReload = null;

	public DWideFileMenu() {
		super();
		initialize();
	}
	/**
	 * Return the JMenuItemExit property value.
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemExit() {
		// The item is created once; every later call skips this block and returns the stored item.
		if (ivjJMenuItemExit == null) {
			try {
				ivjJMenuItemExit = new JMenuItem();
				ivjJMenuItemExit.setName("JMenuItemExit");
				// The hard-coded mnemonic and text are defaults that remain if a lookup below
				// throws: for example, if only the OptionExitMnemonic lookup fails, the item shows
				// the localized text with mnemonic 'E'.
				ivjJMenuItemExit.setMnemonic('E');
				ivjJMenuItemExit.setText("Exit");
				// The command string stays fixed while the text is localized, so code that reads
				// getActionCommand sees "exit" in every language.
				ivjJMenuItemExit.setActionCommand("exit");
				ivjJMenuItemExit.setText(
						WorkbenchLanguage.getText("DWideFileMenu", "OptionExitText"));
				// Only the first character of the looked-up string is used; a result with no
				// characters makes charAt throw, and the catch below logs it.
				ivjJMenuItemExit.setMnemonic(WorkbenchLanguage.getText("DWideFileMenu", 
																"OptionExitMnemonic").charAt(0));						
			} catch (Throwable ivjExc) {
				// The field was assigned before any setter ran, so even after a failure the getter
				// returns a partly configured item, not null.
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemExit;
	}
	/**
	 * Return the JMenuItemImport property value.
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemImport() {
		if (ivjJMenuItemImport == null) {
			try {
				ivjJMenuItemImport = new JMenuItem();
				ivjJMenuItemImport.setName("JMenuItemImport");
				ivjJMenuItemImport.setMnemonic('I');
				ivjJMenuItemImport.setText("Import");
				// "import file" is the command that a registered listener receives for this item.
				ivjJMenuItemImport.setActionCommand("import file");
				ivjJMenuItemImport.setText(
						WorkbenchLanguage.getText("DWideFileMenu", "OptionImportText"));
				ivjJMenuItemImport.setMnemonic(WorkbenchLanguage.getText("DWideFileMenu", 
																"OptionImportMnemonic").charAt(0));						
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemImport;
	}
	/**
	 * Return the JMenuItemOpen property value.
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemOpen() {
		if (ivjJMenuItemOpen == null) {
			try {
				ivjJMenuItemOpen = new JMenuItem();
				ivjJMenuItemOpen.setName("JMenuItemOpen");
				ivjJMenuItemOpen.setMnemonic('O');
				ivjJMenuItemOpen.setText("Open");
				// "open file" is the command that a registered listener receives for this item.
				ivjJMenuItemOpen.setActionCommand("open file");
				ivjJMenuItemOpen.setText(
						WorkbenchLanguage.getText("DWideFileMenu", "OptionOpenText"));
				ivjJMenuItemOpen.setMnemonic(WorkbenchLanguage.getText("DWideFileMenu", 
																"OptionOpenMnemonic").charAt(0));						
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemOpen;
	}
	/**
	 * Return the JMenuItemReload property value.
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemReload() {
		if (ivjJMenuItemReload == null) {
			try {
				ivjJMenuItemReload = new JMenuItem();
				ivjJMenuItemReload.setName("JMenuItemReload");
				ivjJMenuItemReload.setMnemonic('R');
				ivjJMenuItemReload.setText("Reload Environment");
				// "reload environment" is the command that a registered listener receives for this
				// item.
				ivjJMenuItemReload.setActionCommand("reload environment");
				ivjJMenuItemReload.setText(
						WorkbenchLanguage.getText("DWideFileMenu", "OptionReloadText"));
				ivjJMenuItemReload.setMnemonic(WorkbenchLanguage.getText("DWideFileMenu", 
																"OptionReloadMnemonic").charAt(0));						
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemReload;
	}
	/**
	 * Return the JSeparator1 property value.
	 * @return JSeparator
	 */
	private JSeparator getJSeparator1() {
		if (ivjJSeparator1 == null) {
			try {
				// Separators have no text or mnemonic, so they need no lookups.
				ivjJSeparator1 = new JSeparator();
				ivjJSeparator1.setName("JSeparator1");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSeparator1;
	}
	/**
	 * Return the JSeparator2 property value.
	 * @return JSeparator
	 */
	private JSeparator getJSeparator2() {
		if (ivjJSeparator2 == null) {
			try {
				ivjJSeparator2 = new JSeparator();
				ivjJSeparator2.setName("JSeparator2");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSeparator2;
	}
	/**
	 * Prints an uncaught exception to stdout.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
		// The exception is only logged to standard output and never rethrown, so construction
		// continues past a failed step.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);

	}
	/**
	 * Builds the menu and its items.
	 */
	private void initialize() {
		try {
			this.setName("DWideFileMenu");
			// 'F' and "File" stay as the menu's label and mnemonic if the localized lookups
			// further down fail.
			this.setMnemonic('F');
			this.setText("File");
			this.setLayout(new FlowLayout());
			// The order of these add calls is the order the items appear in; moving a line here
			// moves the item in the menu.
			this.add(getJMenuItemOpen());
			this.add(getJSeparator1());
			this.add(getJMenuItemReload());
			this.add(getJMenuItemImport());
			this.add(getJSeparator2());
			this.add(getJMenuItemExit());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		// A failure in these lookups is logged, and the menu keeps its default text and mnemonic.
		try {
			setText(
					WorkbenchLanguage.getText("DWideFileMenu", "MenuText"));
			// The same one-character rule as for the items applies: only charAt(0) of the
			// MenuMnemonic entry is used.
			setMnemonic(WorkbenchLanguage.getText("DWideFileMenu", 
																"MenuMnemonic").charAt(0));						
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	
	}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
	public static void main(String[] args) {
	
		try {
			JFrame mainFrame = new JFrame();
			DWideFileMenu sample = new DWideFileMenu();
			// For a standalone preview the menu itself becomes the frame's content pane, so it
			// appears outside any menu bar.
			mainFrame.setContentPane(sample);
			mainFrame.setSize(sample.getSize());
			// pack resizes the frame to the menu's preferred size, which replaces the size set on
			// the line above.
			mainFrame.pack();
			mainFrame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					// Closing the preview window ends the whole JVM.
					System.exit(0);
				};
			});
			mainFrame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JMenu");
			exception.printStackTrace(System.out);
		}
	}
}
