package com.ibm.dse.tools.workbench.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
  * DWideStatusBar is used to present information to the user
  * A message or an option. 
  * This object is composed of JLabels that
  * offer these features.
 */

public class DWideStatusBar extends JPanel {

 	private static final String COPYRIGHT = 
 			"Licensed Materials - Property of Fabrikam " + 
 			"5648-D89 " +
 			"(C) Copyright Fabrikam Ltd. 2000 All Rights Reserved. " +
 			"US Government Users Restricted Rights - " +
 			"Use, duplication or disclosure restricted by GSA ADP Schedule " + 
 			"Contract with Fabrikam Ltd ";


	private JLabel ivjJLabelMain = null; 
	private JLabel ivjJLabelOpt1 = null;
	private JLabel ivjJLabelOpt2 = null;

	public DWideStatusBar () {
		super();
		initialize();
	}

public DWideStatusBar(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}
/**
 * Return the JLabelMain property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabelMain() {
	// Created once and public, so callers receive the same label that initialize() places in the
	// bar and can set its text directly.
	if (ivjJLabelMain == null) {
		try {
			ivjJLabelMain = new JLabel();
			ivjJLabelMain.setName("JLabelMain");
			// The label is fixed at 600 by 17 pixels on the West side, so a long message is cut
			// short rather than widening the bar.
			ivjJLabelMain.setPreferredSize(new Dimension(600, 17));
			ivjJLabelMain.setText("");
			ivjJLabelMain.setMinimumSize(new Dimension(600, 17));
			ivjJLabelMain.setMaximumSize(new Dimension(600, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelMain;
}
/**
 * Return the JLabelOpt1 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabelOpt1() {
	if (ivjJLabelOpt1 == null) {
		try {
			ivjJLabelOpt1 = new JLabel();
			ivjJLabelOpt1.setName("JLabelOpt1");
			ivjJLabelOpt1.setText("");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelOpt1;
}

/**
 * Return the JLabelOpt2 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabelOpt2() {
	if (ivjJLabelOpt2 == null) {
		try {
			ivjJLabelOpt2 = new JLabel();
			ivjJLabelOpt2.setName("JLabelOpt2");
			ivjJLabelOpt2.setText("");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelOpt2;
}

private void handleException(Throwable exception) {

	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Sets up the panel and adds its labels.
 */
private void initialize() {
	try {
	
		this.setName("DWideStatusBar");
		// The height is fixed at 22 pixels, and the width of 0 leaves the width to the parent's
		// layout.
		this.setPreferredSize(new Dimension(0, 22));
		this.setLayout(new BorderLayout());
		this.setSize(817, 22);
		this.setMinimumSize(new Dimension(0, 22));
		this.setMaximumSize(new Dimension(0, 22));
		this.add(getJLabelMain(), "West");
		// Center takes the width left after the 600-pixel main label and the East label. The East
		// label's empty text gives it almost no width until text is set.
		this.add(getJLabelOpt1(), "Center");
		this.add(getJLabelOpt2(), "East");
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

}
