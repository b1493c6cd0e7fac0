/*
 * A Swing menu that applies the "standardFont" from Settings when it is a Font, and tells each
 * added SpMenuItem which menu holds it. It also keeps links to an owning SpMenuBar or SpPopupMenu,
 * which callers set.
 */
package com.ibm.dse.gui;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import java.awt.Font;

public class SpMenu extends JMenu
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp ";
	private SpMenuBar fieldSpMenuBar = null;

	private SpPopupMenu fieldSpPopupMenu = null;
	
	public SpMenu ()
	{
		super ();
		Object o = Settings.getValueAt ("standardFont");
		if (o instanceof Font)
		{
			setFont ((Font) o);
		}
	}

	public SpMenu (String s)
	{
		super (s);
		Object o = Settings.getValueAt ("standardFont");
		if (o instanceof Font)
		{
			setFont ((Font) o);
		}
	}

	public SpMenu (String s, boolean b)
	{
		// This constructor does not apply the standard font.
		super (s, b);
	}

	/** 
	 * used to mark that a section is reserved
	 */
	private static void reserved ()
	{
	}

	public JMenuItem add (JMenuItem menuItem)
	{
		JMenuItem item = super.add (menuItem);
		// Only SpMenuItem entries are linked back to this menu; the item super.add returns is
		// passed back either way.
		if (item instanceof SpMenuItem)
		{
			((SpMenuItem) item).setSpMenu (this);
		}
		return (item);
	}

	public SpMenuBar getSpMenuBar ()
	{
		return (fieldSpMenuBar);
	}

	public SpPopupMenu getSpPopupMenu ()
	{
		return (fieldSpPopupMenu);
	}

	public void setSpMenuBar (SpMenuBar newValue)
	{
		fieldSpMenuBar = newValue;
	}

	public void setSpPopupMenu (SpPopupMenu newValue)
	{
		fieldSpPopupMenu = newValue;
	}
}
