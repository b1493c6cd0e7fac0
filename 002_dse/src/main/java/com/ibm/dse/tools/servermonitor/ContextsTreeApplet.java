/*
 * Swing applet that fills its content pane with a ContextsTreeView2 pointed at the host and port
 * the applet was loaded from. The panel and the view are built lazily by private getters that
 * cache them in fields. init sizes the applet and installs the panel, which pulls in the view.
 * Build errors are printed and swallowed, so a failed step leaves the display empty instead of
 * stopping the applet. main runs it on its own in an AWT frame.
 */
package com.ibm.dse.tools.servermonitor;

import javax.swing.JApplet;
import javax.swing.JPanel;

import java.awt.Frame;

/** 
  *  This class implements a java applet for rendering 
  *  a ContextsTreeView2 component 
  */
public class ContextsTreeApplet extends JApplet {
  	/**
  		Compilation Copyright string. <br>
  	*/
	private static final String COPYRIGHT =
	"Licensed Materials - Property of Acme 5648-D89 " +
	"(C) Copyright Acme Corp. 2000 All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or disclosure " +
	"restricted by GSA ADP Schedule Contract with Acme Corp ";
	private JPanel ivjJAppletContentPane = null;
	private ContextsTreeView2 ivjContextsTreeView21 = null;
/**
 * ContextsTreeApplet constructor comment.
 */
public ContextsTreeApplet() {
	super();
}

public String getAppletInfo() {
	return "ContextsTreeApplet"	+
			"\nShows the server's Context tree information\n";
}
/**
 * Return the ContextsTreeView21 property value.
 * @return ConextsTreeView2
 */
private ContextsTreeView2 getContextsTreeView21() {
	if (ivjContextsTreeView21 == null) {
		try {
			// URL.getPort gives -1 when the code base names no port, so the view then receives the
			// string "-1". If this fails, the field stays null and the next call tries again.
			ivjContextsTreeView21 = new ContextsTreeView2(getCodeBase().getHost(),(new Integer (getCodeBase().getPort())).toString());
			ivjContextsTreeView21.setName("ContextsTreeView21");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContextsTreeView21;
}
/**
 * Return the JAppletContentPane property value.
 * @return JPanel
 */
private JPanel getJAppletContentPane() {
	if (ivjJAppletContentPane == null) {
		try {
			ivjJAppletContentPane = new JPanel();
			ivjJAppletContentPane.setName("JAppletContentPane");
			ivjJAppletContentPane.setLayout(new java.awt.BorderLayout());
			// The field was already set above, so this nested getter call returns the same panel
			// and does not recurse. If adding the view fails, the panel stays cached without it
			// and is never rebuilt.
			getJAppletContentPane().add(getContextsTreeView21(), "Center");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJAppletContentPane;
}
/**
 * Reports exceptions raised while building the applet.
 */
private void handleException(Throwable exception) {
	System.err.println("Exception occurred while building ContextsTreeApplet");
	exception.printStackTrace(System.err);
}
/**
 * Initializes the applet and its content pane.
 */
public void init() {
	try {
		setName("ContextsTreeApplet");
		setSize(747, 476);
		setContentPane(getJAppletContentPane());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Runs the applet inside a frame.
 */
public static void main(java.lang.String[] args) {
	try {
		Frame frame;
		frame = new java.awt.Frame();

		// Beans.instantiate gives an Applet a default stub and context and calls init, so the
		// frame takes the 747 by 476 size set there.
		ContextsTreeApplet aApplet = (ContextsTreeApplet)java.beans.Beans.instantiate(Class.forName("com.ibm.dse.tools.servermonitor.ContextsTreeApplet").getClassLoader(),"com.ibm.dse.tools.servermonitor.ContextsTreeApplet");		frame.add("Center", aApplet);
		frame.setSize(aApplet.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JApplet");
		exception.printStackTrace(System.out);
	}
}
/**
 * paint method comment.
 */
public void paint(java.awt.Graphics g) {
	super.paint(g);	
}
}
