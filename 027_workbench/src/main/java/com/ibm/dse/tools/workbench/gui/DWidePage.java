package com.ibm.dse.tools.workbench.gui;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Base panel for workbench pages, carrying an optional title and icon. Both stay null until they
 * are set.
 */
public class DWidePage extends JPanel {

 	private static final String COPYRIGHT = 
 			"Licensed Materials - Property of Fabrikam " + 
 			"5648-D89 " +
 			"(C) Copyright Fabrikam Ltd. 2000 All Rights Reserved. " +
 			"US Government Users Restricted Rights - " +
 			"Use, duplication or disclosure restricted by GSA ADP Schedule " + 
 			"Contract with Fabrikam Ltd ";
 			
	protected String title = null;
	protected ImageIcon icon;

	public DWidePage() {
		super();
		initialize();
	}

	/**
	 * This constructor does not call initialize(), so the page keeps JPanel's default layout and
	 * has no name or initial size.
	 */
	public DWidePage(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}
	/**
	 * Return the icon property value.
	 * @return ImageIcon
	 */
 	public ImageIcon getIcon() {
	    return icon;
	}
	/**
	 * Return the title property value.
	 * @return String
	 */
	public String getTitle() {
	    return title;
	}
	/**
	 * Prints an uncaught exception to stdout.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * Sets up the panel's name, layout and size.
	 */
	private void initialize() {
	
		try {
			this.setName("DWidePage");
			this.setLayout(new BorderLayout());
			this.setSize(576, 405);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Invoked when the page UI needs to be refreshed.
	 */
	public void refresh() {
		// Re-applies the current look and feel to this page and all its children, then lays it out
		// and repaints it. synchronize() does the same.
		SwingUtilities.updateComponentTreeUI(this);
		revalidate();
		repaint();
	}
	/**
	 * Set the icon property.
	 * @param newIcon ImageIcon
	 */
	public void setIcon(ImageIcon newIcon) {
	    	icon = newIcon;
	}
	/**
	 * Set the title property.
	 * @param newTitle String
	 */
	public void setTitle(String newTitle) {
		title = newTitle;
	}
	/**
	 * Invoked when the page UI needs to be refreshed.
	 */
	public void synchronize() {
		SwingUtilities.updateComponentTreeUI(this);
		revalidate();
		repaint();
	}
}
