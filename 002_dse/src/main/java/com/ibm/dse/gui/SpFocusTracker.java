package com.ibm.dse.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * This class tracks the last focused component in a container.
 * If the container contains nested containers the focus is tracked
 * in the embedded containers as well.
 * 
 */

public class SpFocusTracker
{
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM " + //$NON-NLS-1$
											"Restricted Materials of IBM " + //$NON-NLS-1$
											"5648-D89 " + //$NON-NLS-1$
											"(C) Copyright IBM Corp. 2003 " + //$NON-NLS-1$
											"All Rights Reserved. " +  //$NON-NLS-1$
											"US Government Users Restricted Rights - " + //$NON-NLS-1$
											"Use, duplication or disclosure restricted " +  //$NON-NLS-1$
											"by GSA ADP Schedule Contract with IBM Corp " ;  //$NON-NLS-1$

	/**
	 * One listener instance is shared by the root and every descendant, so a focus gain anywhere
	 * in the tree overwrites lastFocused.
	 */
	private FocusListener focusListener = new FocusAdapter()
	{
		public void focusGained(FocusEvent evt)
		{
			handleFocusGained(evt);
		}
	};

	/**
	 * Stays null until a tracked component first gains focus.
	 */
	private Component lastFocused = null;

	/**
	 * Construct a new SpFocusTracker.
	 * @param root top level container for which tracking should be performed
	 */
	public SpFocusTracker(Component root)
	{
		addFocusListenerToAll(root);
	}

	/**
	 * Walks the tree once, at construction. Components added to a container afterwards get no
	 * listener and are not tracked.
	 */
	private void addFocusListenerToAll(Component c)
	{
		c.addFocusListener(focusListener);
		if (c instanceof Container)
		{
			Component[] children = ((Container)c).getComponents();
			for(int i = 0; i < children.length ; i++)
				addFocusListenerToAll(children[i]);
		}
	}

	/**
	 * Handle activation of the component contained in the event.
	 * @param evt focus event
	 */
	protected void handleFocusGained(FocusEvent evt)
	{
		lastFocused = evt.getComponent();
	}

	/**
	 * Return the last focused component.
	 * @return last focused component
	 */
	public Component getLastFocused()
	{
		return lastFocused;
	}
}
