/*
 * Builds the IDE's Edit menu: Undo, a separator, then Cut, Copy, Paste and Select All. Each item
 * is built once by its getter, which sets built-in text and a mnemonic and then replaces them with
 * text from WorkbenchLanguage, so a failed lookup leaves the built-in values. The action commands
 * are the strings that DWideController.actionPerformed tests for. When the menu opens, a listener
 * enables the text items only if a text component has focus, and Undo only if the user workspace
 * is modified.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.FlowLayout;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.text.JTextComponent;

/**
 * Title:		 	DWideEditMenu
 * Description: 	The Edit menu
 */
public class DWideEditMenu extends JMenu implements ActionVariables
{
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Corp "
			+ "5648-D89 (C) Copyright Example Corp. 2000 "
			+ "All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted "
			+ "by GSA ADP Schedule Contract with Example Corp ";

	/**
	 * Item fields stay null until their getters run; initialize fills them, and
	 * MenuSelectionListener reads them directly.
	 */
	private JMenuItem ivjJMenuItemPaste = null;
	private JMenuItem ivjJMenuItemUndo = null;
	private JSeparator ivjJSeparator = null;

	/**
	 * Section name for this menu's WorkbenchLanguage keys; each TEXT and MNEMONIC key gives an
	 * item's label and the first character of its mnemonic.
	 */
	protected static final String SECTION = "DWideEditMenu";

	protected static final String MENU_TEXT = "MenuText";
	protected static final String MENU_MNEMONIC = "MenuMnemonic";

	protected static final String OPTION_UNDO_TEXT = "OptionUndoText";
	protected static final String OPTION_UNDO_MNEMONIC = "OptionUndoMnemonic";
	protected static final String OPTION_CUT_TEXT = "OptionCutText";
	protected static final String OPTION_CUT_MNEMONIC = "OptionCutMnemonic";
	protected static final String OPTION_COPY_TEXT = "OptionCopyText";
	protected static final String OPTION_COPY_MNEMONIC = "OptionCopyMnemonic";
	protected static final String OPTION_PASTE_TEXT = "OptionPasteText";
	protected static final String OPTION_PASTE_MNEMONIC = "OptionPasteMnemonic";
	protected static final String OPTION_SELECT_ALL_TEXT = "OptionSelectAllText";
	protected static final String OPTION_SELECT_ALL_MNEMONIC = "OptionSelectAllMnemonic";

	private JMenuItem ivjJMenuItemCopy = null;
	private JMenuItem ivjJMenuItemSelectAll = null;
	private JMenuItem ivjJMenuItemCut = null;
	/**
	 * DWideEditMenu constructor comment.
	 */
	public DWideEditMenu()
	{
		super();
		// Only this constructor builds the items and adds the selection listener.
		initialize();
	}
	/**
	 * DWideEditMenu constructor comment.
	 * @param s java.lang.String
	 */
	public DWideEditMenu(String s)
	{
		// Does not call initialize, so the menu has no items and no selection listener.
		super(s);
	}
	/**
	 * DWideEditMenu constructor comment.
	 * @param s java.lang.String
	 * @param b boolean
	 */
	public DWideEditMenu(String s, boolean b)
	{
		super(s, b);
	}
	/**
	 * Return the JMenuItemCopy property value.
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemCopy()
	{
		if (ivjJMenuItemCopy == null)
		{
			try
			{
				// Built-in text and mnemonic are set first, so they stay in place if a later
				// lookup throws.
				ivjJMenuItemCopy = new JMenuItem();
				ivjJMenuItemCopy.setName("JMenuItemCopy");
				ivjJMenuItemCopy.setMnemonic('C');
				ivjJMenuItemCopy.setText("Copy");
				ivjJMenuItemCopy.setActionCommand("JMenuItemCopy");
				// This later call replaces the previous command, so the item sends "copy".
				ivjJMenuItemCopy.setActionCommand("copy");
				ivjJMenuItemCopy.setText(WorkbenchLanguage.getText(SECTION, OPTION_COPY_TEXT));
				// An empty mnemonic text makes charAt(0) throw; the catch logs it and the built-in
				// mnemonic stays.
				ivjJMenuItemCopy.setMnemonic(
					WorkbenchLanguage.getText(SECTION, OPTION_COPY_MNEMONIC).charAt(0));
			}
			catch (Throwable e)
			{
				handleException(e);
			}
		}
		return ivjJMenuItemCopy;
	}
	/**
	 * Return the JMenuItemCut property value.
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemCut()
	{
		if (ivjJMenuItemCut == null)
		{
			try
			{
				ivjJMenuItemCut = new JMenuItem();
				ivjJMenuItemCut.setName("JMenuItemCut");
				ivjJMenuItemCut.setMnemonic('t');
				ivjJMenuItemCut.setText("Cut");
				ivjJMenuItemCut.setActionCommand("JMenuItemCopy");
				// The final command is "cut", which replaces the one set just before.
				ivjJMenuItemCut.setActionCommand("cut");
				ivjJMenuItemCut.setText(WorkbenchLanguage.getText(SECTION, OPTION_CUT_TEXT));
				ivjJMenuItemCut.setMnemonic(
					WorkbenchLanguage.getText(SECTION, OPTION_CUT_MNEMONIC).charAt(0));
			}
			catch (Throwable e)
			{
				handleException(e);
			}
		}
		return ivjJMenuItemCut;
	}
	/**
	 * Return the JMenuItemPaste property value.
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemPaste()
	{
		if (ivjJMenuItemPaste == null)
		{
			try
			{
				ivjJMenuItemPaste = new JMenuItem();
				ivjJMenuItemPaste.setName("JMenuItemPaste");
				ivjJMenuItemPaste.setMnemonic('P');
				ivjJMenuItemPaste.setText("Paste");
				// Paste sends "paste"; localized text and mnemonic then replace the built-in ones,
				// as for the other items.
				ivjJMenuItemPaste.setActionCommand("paste");
				ivjJMenuItemPaste.setText(WorkbenchLanguage.getText(SECTION, OPTION_PASTE_TEXT));
				ivjJMenuItemPaste.setMnemonic(
					WorkbenchLanguage.getText(SECTION, OPTION_PASTE_MNEMONIC).charAt(0));
			}
			catch (Throwable e)
			{
				handleException(e);
			}
		}
		return ivjJMenuItemPaste;
	}
	/**
	 * Return the JMenuItemSelectAll property value.
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemSelectAll()
	{
		if (ivjJMenuItemSelectAll == null)
		{
			try
			{
				ivjJMenuItemSelectAll = new JMenuItem();
				ivjJMenuItemSelectAll.setName("JMenuItemSelectAll");
				ivjJMenuItemSelectAll.setMnemonic('A');
				ivjJMenuItemSelectAll.setText("Select All");
				// Sends "select all", which DWideController maps to doSelectAll.
				ivjJMenuItemSelectAll.setActionCommand("select all");
				ivjJMenuItemSelectAll.setText(WorkbenchLanguage.getText(SECTION, OPTION_SELECT_ALL_TEXT));
				ivjJMenuItemSelectAll.setMnemonic(
					WorkbenchLanguage.getText(SECTION, OPTION_SELECT_ALL_MNEMONIC).charAt(0));
			}
			catch (Throwable e)
			{
				handleException(e);
			}
		}
		return ivjJMenuItemSelectAll;
	}
	/**
	 * Return the JMenuItemUndo property value.
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemUndo()
	{
		if (ivjJMenuItemUndo == null)
		{
			try
			{
				ivjJMenuItemUndo = new JMenuItem();
				ivjJMenuItemUndo.setName("JMenuItemUndo");
				ivjJMenuItemUndo.setMnemonic('U');
				ivjJMenuItemUndo.setText("Undo");
				// Sends "undo", which DWideController handles by rolling back the user workspace.
				ivjJMenuItemUndo.setActionCommand("undo");
				ivjJMenuItemUndo.setText(WorkbenchLanguage.getText(SECTION, OPTION_UNDO_TEXT));
				ivjJMenuItemUndo.setMnemonic(
					WorkbenchLanguage.getText(SECTION, OPTION_UNDO_MNEMONIC).charAt(0));
			}
			catch (Throwable e)
			{
				handleException(e);
			}
		}
		return ivjJMenuItemUndo;
	}
	/**
	 * Return the JSeparator property value.
	 * @return JSeparator
	 */
	private JSeparator getJSeparator()
	{
		if (ivjJSeparator == null)
		{
			try
			{
				// Only separates Undo from the clipboard items.
				ivjJSeparator = new JSeparator();
				ivjJSeparator.setName("JSeparator");
			}
			catch (Throwable e)
			{
				handleException(e);
			}
		}
		return ivjJSeparator;
	}
	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception)
	{
		// Failures are printed to standard output and never passed on, so the menu is built with
		// whatever succeeded.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * Initializes the menu and its items
	 */
	private void initialize()
	{
		try
		{
			setName("DWideEditMenu");
			setMnemonic('E');
			setText("Edit");
			setLayout(new FlowLayout());
			// The order of these add calls is the order of the items in the menu.
			add(getJMenuItemUndo());
			add(getJSeparator());
			add(getJMenuItemCut());
			add(getJMenuItemCopy());
			add(getJMenuItemPaste());
			add(getJMenuItemSelectAll());
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		// A failure in these lookups is logged, and the menu keeps its default text and mnemonic.
		try
		{
			// Runs after the items are added, replacing the built-in "Edit" label and the E
			// mnemonic.
			setText(WorkbenchLanguage.getText(SECTION, MENU_TEXT));
			setMnemonic(WorkbenchLanguage.getText(SECTION, MENU_MNEMONIC).charAt(0));
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		// Added even when building the items failed; menuSelected then uses the item fields
		// directly.
		addMenuListener(new MenuSelectionListener());
	}
	/**
	 * MenuSelectionListener for enabling/disabling actions when user
	 * selects the edit menu.
	 */
	class MenuSelectionListener implements MenuListener
	{
		public void menuCanceled(MenuEvent menuEvent)
		{
		}
		public void menuDeselected(MenuEvent menuEvent)
		{
		}
		/**
		 * Enablement is recomputed each time the menu opens: Copy depends on whether the focus
		 * owner inside the DWide window is a text component, and Cut, Paste and Select All copy
		 * Copy's state.
		 */
		public void menuSelected(MenuEvent menuEvent)
		{
			//enable/disable copy, cut, paste, select all base on focus component
			ivjJMenuItemCopy.setEnabled(
				SwingUtilities.findFocusOwner(DWide.getInstance()) instanceof JTextComponent);
			ivjJMenuItemCut.setEnabled(ivjJMenuItemCopy.isEnabled());
			ivjJMenuItemPaste.setEnabled(ivjJMenuItemCopy.isEnabled());
			ivjJMenuItemSelectAll.setEnabled(ivjJMenuItemCopy.isEnabled());
			//enable/disable undo base on workspace modified or not
			ivjJMenuItemUndo.setEnabled(DWide.getInstance().userWorkspace.isModified());
		}
	}
}
