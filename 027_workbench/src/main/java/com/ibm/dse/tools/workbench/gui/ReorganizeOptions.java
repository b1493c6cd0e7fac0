package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JMenu;

/**
 * Reorganize options menu.
 * 
 */ 

public class ReorganizeOptions extends JMenu implements ActionVariables
{
private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor " + "(C) Copyright Example Vendor. All Rights Reserved. "
	+ "Use, duplication or disclosure "
	+ "restricted by contract with Example Vendor " + ""; //$NON-NLS-1$

protected static final String SECTION = "ReorganizeOptions";
protected static final String OPTION_TITLE = "OptionTitle";
protected static final String OPTION_MORPH_INTO_TEXT = "OptionMorphIntoText";
protected static final String OPTION_CLONE_TEXT = "OptionCloneText";
protected static final String OPTION_MOVE_TEXT = "OptionMoveText";
private ExtendedJMenuItem morphInto = null;
private ExtendedJMenuItem clone = null;
private ExtendedJMenuItem move = null;
/**
 * <code>ReorganizeOptions</code> empty constructor.
 */
public ReorganizeOptions()
{
	super(WorkbenchLanguage.getText(SECTION, OPTION_TITLE));
	// After initialize, all three items exist. The listener, params and enable methods rely on
	// this and use the fields without null checks.
	initialize();
}
private ExtendedJMenuItem getClone()
{
	if (clone == null)
	{
		clone = new ExtendedJMenuItem();
		clone.setName("clone");
		clone.setText(WorkbenchLanguage.getText(SECTION, OPTION_CLONE_TEXT));
		// Listeners receive "clone", "morph into" and "move" as action commands, so handlers must
		// match these exact strings.
		clone.setActionCommand("clone");
	}
	return clone;
}
private ExtendedJMenuItem getMorphInto()
{
	if (morphInto == null)
	{
		morphInto = new ExtendedJMenuItem();
		morphInto.setName("morph into");
		morphInto.setText(WorkbenchLanguage.getText(SECTION, OPTION_MORPH_INTO_TEXT));
		morphInto.setActionCommand("morph into");
	}
	return morphInto;
}
private ExtendedJMenuItem getMove()
{
	if (move == null)
	{
		move = new ExtendedJMenuItem();
		move.setName("move");
		move.setText(WorkbenchLanguage.getText(SECTION, OPTION_MOVE_TEXT));
		move.setActionCommand("move");
	}
	return move;
}
/**
 * Builds the menu and its items.
 */ 
private void initialize()
{
	// The menu's component name is the localized title, so it changes with the language.
	setName(WorkbenchLanguage.getText(SECTION, OPTION_TITLE));
	setLayout(new FlowLayout());
	
	// The items appear in the order clone, move, morph into.
	add(getClone());
	add(getMove());
	add(getMorphInto());
}
/**
 * Register an ActionEvent listener for all the menu itens.
 * @param listener java.awt.event.ActionListener The ActionListener.
 */
public void registryListener(ActionListener listener)
{
	morphInto.addActionListener(listener);
	clone.addActionListener(listener);
	move.addActionListener(listener);
}
/**
 * Enables or disables the clone item.
 * @param clonable boolean
 */
public void setClonable(boolean clonable)
{
	clone.setEnabled(clonable);
}
/**
 * Enables or disables the morph into item.
 * @param morphable boolean
 */
public void setMorphable(boolean morphable)
{
	morphInto.setEnabled(morphable);
}
/**
 * Enables or disables the move item.
 * @param movable boolean
 */
public void setMovable(boolean movable)
{
	move.setEnabled(movable);
}
/**
 * Send the params to each member of the list.
 * @param params java.util.Hashtable The map with the params.
 */
public void setParams(Hashtable params)
{
	// All three items receive the same params map.
	morphInto.setParams(params);
	clone.setParams(params);
	move.setParams(params);
}
/**
 * Unregister an ActionEvent listener for all the menu itens.
 * @param listener java.awt.event.ActionListener The ActionListener.
 */
public void unregistryListener(ActionListener listener)
{
	morphInto.removeActionListener(listener);
	clone.removeActionListener(listener);
	move.removeActionListener(listener);
}
}
