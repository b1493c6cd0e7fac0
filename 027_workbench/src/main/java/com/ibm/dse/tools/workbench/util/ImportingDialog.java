/*
 * Shows a small modal wait dialog with a centered main message and a second wait label below it.
 * Both labels take their text from the localized section. Every constructor hands its owner, title
 * and modality to JDialog and then runs initialize, which fixes the size, builds the content pane
 * through lazily created getters, sets the localized title and centers the window. The dialog is
 * modal and ignores the close box, so once visible it stays until the caller's own code hides or
 * disposes it. setMessage can replace the main label's text at any time.
 */
package com.ibm.dse.tools.workbench.util;

import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.BorderLayout;

import javax.swing.JDialog;

public class ImportingDialog
	extends JDialog
{
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example 5648-D89 (C) Copyright" +
		" Example Corp. 2000 All Rights Reserved." +
		" US Government Users Restricted Rights - Use, duplication or disclosure" +
		" restricted by GSA ADP Schedule Contract with Example Corp ";
/**
 * Section name passed to WorkbenchLanguage.getText; the three keys below are looked up under it
 * for the title and the two label texts.
 */
private static final String SECTION =
	"Import Utility File Dialog";
private static final String IMPORTING_DIALOG_TITLE =
	"importingDialogTitle";
private static final String WAIT_LABEL_TEXT =
	"waitLabelText";
private static final String IMPORTING_LABEL_TEXT =
	"importingLabelText";
/**
 * Widget fields filled lazily: each getter creates its component on the first call and returns
 * that same instance afterwards.
 */
private javax.swing.JPanel ivjJDialogContentPane = null;
private javax.swing.JLabel ivjJLabelImporting = null;
private javax.swing.JLabel ivjJLabelPleaseWait = null;
private javax.swing.JPanel ivjJPanelImportingLabel = null;
private javax.swing.JPanel ivjJPanelPleaseWaitLabel = null;
private BorderLayout ivjJDialogContentPaneBorderLayout = null;
private java.awt.FlowLayout ivjJPanelImportingLabelFlowLayout = null;
private java.awt.FlowLayout ivjJPanelPleaseWaitLabelFlowLayout = null;

/**
 * Every constructor ends in initialize, so the settings made there, modality included, win over
 * the constructor arguments.
 */
public ImportingDialog() {
	super();
	initialize();
}
/**
 * @param owner java.awt.Dialog
 */
public ImportingDialog(java.awt.Dialog owner) {
	super(owner);
	initialize();
}
/**
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 */
public ImportingDialog(java.awt.Dialog owner, String title) {
	super(owner, title);
	initialize();
}
/**
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 * @param modal boolean
 */
public ImportingDialog(java.awt.Dialog owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}
/**
 * @param owner java.awt.Dialog
 * @param modal boolean
 */
public ImportingDialog(java.awt.Dialog owner, boolean modal) {
	super(owner, modal);
	initialize();
}
/**
 * @param owner java.awt.Frame
 */
public ImportingDialog(java.awt.Frame owner) {
	super(owner);
	initialize();
}
/**
 * @param owner java.awt.Frame
 * @param title java.lang.String
 */
public ImportingDialog(java.awt.Frame owner, String title) {
	super(owner, title);
	initialize();
}
/**
 * @param owner java.awt.Frame
 * @param title java.lang.String
 * @param modal boolean
 */
public ImportingDialog(java.awt.Frame owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}
/**
 * @param owner java.awt.Frame
 * @param modal boolean
 */
public ImportingDialog(java.awt.Frame owner, boolean modal) {
	super(owner, modal);
	initialize();
}
private static void marker(){}
/**
 * Centers the dialog on the screen.
 */
private void centerWindow()
{
	// Centers by halving the free space on each axis; e.g. a 1024x768 screen and a 394x92 dialog
	// give x = (1024-394)/2 = 315 and y = (768-92)/2 = 338.
	this.setLocation (
		( getToolkit().getScreenSize().getSize().width
		- this.getSize().width) / 2,

		( getToolkit().getScreenSize().getSize().height
		- this.getSize().height) / 2);
}
/**
 * Return the JDialogContentPane property value.
 * @return JPanel
 */
private javax.swing.JPanel getJDialogContentPane() {
	
	// The field is assigned before the nested getJDialogContentPane() calls, so those calls return
	// this panel instead of creating another.
	if (ivjJDialogContentPane == null) {
		try {
			ivjJDialogContentPane = new javax.swing.JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			ivjJDialogContentPane.setLayout(getJDialogContentPaneBorderLayout());
			// The main label's panel fills the Center and the wait label's panel sits in the South
			// strip, 5 pixels below.
			getJDialogContentPane().add(getJPanelImportingLabel(), "Center");
			getJDialogContentPane().add(getJPanelPleaseWaitLabel(), "South");
			// initialize sets the size before it requests the content pane, so centering here
			// already uses the final 394x92 size.
			centerWindow();

		} catch (java.lang.Throwable ivjExc) {
			// A failure is only printed, and the getter then returns whatever was built so far,
			// possibly null.
			handleException(ivjExc);
		}
	}
	return ivjJDialogContentPane;
}
/**
 * Return the JDialogContentPaneBorderLayout property value.
 * @return BorderLayout
 */
private BorderLayout getJDialogContentPaneBorderLayout() {
	// Builds a fresh layout on every call rather than caching it; the 5-pixel vertical gap
	// separates the Center and South panels.
	BorderLayout ivjJDialogContentPaneBorderLayout = null;
	try {
		/* Create part */
		ivjJDialogContentPaneBorderLayout = new BorderLayout();
		ivjJDialogContentPaneBorderLayout.setVgap(5);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjJDialogContentPaneBorderLayout;
}
/**
 * Return the JLabelImporting property value.
 * @return JLabel
 */
private javax.swing.JLabel getJLabelImporting() {
	
	if (ivjJLabelImporting == null) {
		try {
			ivjJLabelImporting = new javax.swing.JLabel();
			ivjJLabelImporting.setName("JLabelImporting");
			// The literal text is a fallback that stays only if the localized lookup below throws.
			ivjJLabelImporting.setText("Importing file...");
			ivjJLabelImporting.setHorizontalAlignment(javax.swing.JLabel.CENTER);
			// The label does not take focus when clicked.
			ivjJLabelImporting.setRequestFocusEnabled(false);
			ivjJLabelImporting.setText(
				WorkbenchLanguage.getText(SECTION, IMPORTING_LABEL_TEXT));
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelImporting;
}
/**
 * Return the JLabelPleaseWait property value.
 * @return JLabel
 */
private javax.swing.JLabel getJLabelPleaseWait() {
	if (ivjJLabelPleaseWait == null) {
		try {
			ivjJLabelPleaseWait = new javax.swing.JLabel();
			ivjJLabelPleaseWait.setName("JLabelPleaseWait");
			ivjJLabelPleaseWait.setText("Please Wait");
			ivjJLabelPleaseWait.setHorizontalTextPosition(javax.swing.JLabel.RIGHT);
			ivjJLabelPleaseWait.setHorizontalAlignment(javax.swing.JLabel.CENTER);
			ivjJLabelPleaseWait.setRequestFocusEnabled(false);
			ivjJLabelPleaseWait.setText(
				WorkbenchLanguage.getText(SECTION, WAIT_LABEL_TEXT));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelPleaseWait;
}
/**
 * Return the JPanelImportingLabel property value.
 * @return JPanel
 */
private javax.swing.JPanel getJPanelImportingLabel() {
	if (ivjJPanelImportingLabel == null) {
		try {
			ivjJPanelImportingLabel = new javax.swing.JPanel();
			ivjJPanelImportingLabel.setName("JPanelImportingLabel");
			ivjJPanelImportingLabel.setLayout(getJPanelImportingLabelFlowLayout());
			// The label's name is passed as the constraint, which FlowLayout ignores.
			getJPanelImportingLabel().add(getJLabelImporting(), getJLabelImporting().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelImportingLabel;
}
/**
 * Return the JPanelImportingLabelFlowLayout property value.
 * @return FlowLayout
 */
private java.awt.FlowLayout getJPanelImportingLabelFlowLayout() {
	java.awt.FlowLayout ivjJPanelImportingLabelFlowLayout = null;
	try {
		/* Create part */
		ivjJPanelImportingLabelFlowLayout = new java.awt.FlowLayout();
		// A 10-pixel margin on each side around the main label; the wait label's layout uses a
		// 5-pixel vertical gap instead.
		ivjJPanelImportingLabelFlowLayout.setVgap(10);
		ivjJPanelImportingLabelFlowLayout.setHgap(10);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjJPanelImportingLabelFlowLayout;
}
/**
 * Return the JPanelPleaseWaitLabel property value.
 * @return JPanel
 */
private javax.swing.JPanel getJPanelPleaseWaitLabel() {
	if (ivjJPanelPleaseWaitLabel == null) {
		try {
			ivjJPanelPleaseWaitLabel = new javax.swing.JPanel();
			ivjJPanelPleaseWaitLabel.setName("JPanelPleaseWaitLabel");
			ivjJPanelPleaseWaitLabel.setLayout(getJPanelPleaseWaitLabelFlowLayout());
			getJPanelPleaseWaitLabel().add(getJLabelPleaseWait(), getJLabelPleaseWait().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelPleaseWaitLabel;
}
/**
 * Return the JPanelPleaseWaitLabelFlowLayout property value.
 * @return FlowLayout
 */
private java.awt.FlowLayout getJPanelPleaseWaitLabelFlowLayout() {
	java.awt.FlowLayout ivjJPanelPleaseWaitLabelFlowLayout = null;
	try {
		/* Create part */
		ivjJPanelPleaseWaitLabelFlowLayout = new java.awt.FlowLayout();
		ivjJPanelPleaseWaitLabelFlowLayout.setVgap(5);
		ivjJPanelPleaseWaitLabelFlowLayout.setHgap(10);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjJPanelPleaseWaitLabelFlowLayout;
}
/**
 * Prints an uncaught exception to stderr.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	
	// Prints the message and then the full stack trace to standard error, after which construction
	// carries on.
	System.err.println("ImportingDialog: "+exception.getMessage());
	exception.printStackTrace(System.err);
	
}


private void initialize() {
	try {
		setName("ImportingDialog");
		// The window's close box does nothing, so the user cannot dismiss the dialog.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("Importing");
		// The size is set before the content pane is built so the centering done there sees it.
		setSize(394, 92);
		// Always modal, whatever modal flag a constructor received.
		setModal(true);
		setResizable(false);
		setContentPane(getJDialogContentPane());
	} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
	}
	// This sits outside the try, so the localized title is set even when building the pane failed,
	// and an exception here leaves the constructor.
	setTitle(WorkbenchLanguage.getText(SECTION, IMPORTING_DIALOG_TITLE));
	centerWindow();
}
/**
 * Sets the text of the importing label.
 */
public void setMessage(String s) {
	// Replaces the main label's text while the dialog is showing.
	getJLabelImporting().setText(s);
}
}
