package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Modal dialog asking the user to wait while externalizing.
 */
public class ExternalizingDialog extends JDialog {
	
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Acme Works 5648-D89 (C) Copyright Acme Works. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Works ";
	
	/**
	 * This is the WorkbenchLanguage section that the three keys below are looked up in.
	 */
	private static final String SECTION = "Externalizer Dialog";

	private static final String EXTERNALIZING_DIALOG_TITLE = "externalizingDialogTitle";
	private static final String WAIT_LABEL_TEXT = "waitLabelText";
	private static final String EXTERNALIZING_LABEL_TEXT = "externalizingLabelText";

	private JPanel ivjJDialogContentPane = null;
	private JLabel ivjJLabelPleaseWait = null;
	private JPanel ivjJPanelPleaseWaitLabel = null;
	private BorderLayout ivjJDialogContentPaneBorderLayout = null;
	private FlowLayout ivjJPanelPleaseWaitLabelFlowLayout = null;
	private JLabel ivjJLabelExternalizing = null;
	private JPanel ivjJPanelExternalizingLabel = null;
	private FlowLayout ivjJPanelExternalizingLabelFlowLayout = null;
	
/**
 * ExternalizingDialog constructor comment.
 */
public ExternalizingDialog() {
	// Every constructor ends in initialize, so the dialog is always modal, fixed in size and
	// centered, whatever arguments are given.
	super();
	initialize();
}
/**
 * ExternalizingDialog constructor comment.
 * @param owner java.awt.Dialog
 */
public ExternalizingDialog(java.awt.Dialog owner) {
	super(owner);
	initialize();
}
/**
 * ExternalizingDialog constructor comment.
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 */
public ExternalizingDialog(java.awt.Dialog owner, String title) {
	super(owner, title);
	initialize();
}
/**
 * ExternalizingDialog constructor comment.
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 * @param modal boolean
 */
public ExternalizingDialog(java.awt.Dialog owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}
/**
 * ExternalizingDialog constructor comment.
 * @param owner java.awt.Dialog
 * @param modal boolean
 */
public ExternalizingDialog(java.awt.Dialog owner, boolean modal) {
	super(owner, modal);
	initialize();
}
/**
 * ExternalizingDialog constructor comment.
 * @param owner java.awt.Frame
 */
public ExternalizingDialog(java.awt.Frame owner) {
	super(owner);
	initialize();
}
/**
 * ExternalizingDialog constructor comment.
 * @param owner java.awt.Frame
 * @param title java.lang.String
 */
public ExternalizingDialog(java.awt.Frame owner, String title) {
	super(owner, title);
	initialize();
}
/**
 * ExternalizingDialog constructor comment.
 * @param owner java.awt.Frame
 * @param title java.lang.String
 * @param modal boolean
 */
public ExternalizingDialog(java.awt.Frame owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}
/**
 * ExternalizingDialog constructor comment.
 * @param owner java.awt.Frame
 * @param modal boolean
 */
public ExternalizingDialog(java.awt.Frame owner, boolean modal) {
	super(owner, modal);
	initialize();
}
/**
 * Centers the Frame Window.	
 */
private void centerWindow() {
	// With a 1024x768 screen and the 379x90 dialog this gives (322, 339).
	setLocation((getToolkit().getScreenSize().getSize().width - getSize().width) / 2,
		(getToolkit().getScreenSize().getSize().height - getSize().height) / 2); 
}
/**
 * Return the JDialogContentPane property value.
 * @return javax.swing.JPanel
 */
private JPanel getJDialogContentPane() {
	if (ivjJDialogContentPane == null) {
		try {
			ivjJDialogContentPane = new javax.swing.JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			ivjJDialogContentPane.setLayout(getJDialogContentPaneBorderLayout());
			// The externalizing message takes the center and the wait label sits below it.
			getJDialogContentPane().add(getJPanelExternalizingLabel(), "Center");
			getJDialogContentPane().add(getJPanelPleaseWaitLabel(), "South");
			// user code begin {1}
			centerWindow();
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJDialogContentPane;
}
/**
 * Return the JDialogContentPaneBorderLayout property value.
 * @return java.awt.BorderLayout
 */
private BorderLayout getJDialogContentPaneBorderLayout() {
	// Each call returns a new layout; it is only called once, while building the content pane.
	BorderLayout ivjJDialogContentPaneBorderLayout = null;
	
	try {
		ivjJDialogContentPaneBorderLayout = new java.awt.BorderLayout();
		// This leaves a 5 px vertical gap between the message panel and the wait panel.
		ivjJDialogContentPaneBorderLayout.setVgap(5);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjJDialogContentPaneBorderLayout;
}
/**
 * Return the JLabelExternalizing property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabelExternalizing() {
	if (ivjJLabelExternalizing == null) {
		try {
			ivjJLabelExternalizing = new javax.swing.JLabel();
			ivjJLabelExternalizing.setName("JLabelExternalizing");
			// This English text remains if the localized lookup below throws.
			ivjJLabelExternalizing.setText("Externalizing...");
			ivjJLabelExternalizing.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			ivjJLabelExternalizing.setRequestFocusEnabled(false);
			// user code begin {1}
			ivjJLabelExternalizing.setText(WorkbenchLanguage.getText(SECTION, EXTERNALIZING_LABEL_TEXT));
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelExternalizing;
}
/**
 * Return the JLabelPleaseWait property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabelPleaseWait() {
	if (ivjJLabelPleaseWait == null) {
		try {
			ivjJLabelPleaseWait = new javax.swing.JLabel();
			ivjJLabelPleaseWait.setName("JLabelPleaseWait");
			ivjJLabelPleaseWait.setText("Please Wait");
			ivjJLabelPleaseWait.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			ivjJLabelPleaseWait.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			ivjJLabelPleaseWait.setRequestFocusEnabled(false);
			// user code begin {1}
			ivjJLabelPleaseWait.setText(WorkbenchLanguage.getText(SECTION, WAIT_LABEL_TEXT));
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelPleaseWait;
}
/**
 * Return the JPanelExternalizingLabel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanelExternalizingLabel() {
	if (ivjJPanelExternalizingLabel == null) {
		try {
			ivjJPanelExternalizingLabel = new javax.swing.JPanel();
			ivjJPanelExternalizingLabel.setName("JPanelExternalizingLabel");
			ivjJPanelExternalizingLabel.setLayout(getJPanelExternalizingLabelFlowLayout());
			// The name passed as the constraint has no effect, because FlowLayout ignores
			// constraints.
			getJPanelExternalizingLabel().add(getJLabelExternalizing(), getJLabelExternalizing().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelExternalizingLabel;
}
/**
 * Return the JPanelExternalizingLabelFlowLayout property value.
 * @return java.awt.FlowLayout
 */
private java.awt.FlowLayout getJPanelExternalizingLabelFlowLayout() {
	java.awt.FlowLayout ivjJPanelExternalizingLabelFlowLayout = null;
	
	try {
		ivjJPanelExternalizingLabelFlowLayout = new java.awt.FlowLayout();
		// The 10 px gaps on each side give the message some margin inside the fixed 90 px height.
		ivjJPanelExternalizingLabelFlowLayout.setVgap(10);
		ivjJPanelExternalizingLabelFlowLayout.setHgap(10);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjJPanelExternalizingLabelFlowLayout;
}
/**
 * Return the JPanelPleaseWaitLabel property value.
 * @return javax.swing.JPanel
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
 * @return java.awt.FlowLayout
 */
private java.awt.FlowLayout getJPanelPleaseWaitLabelFlowLayout() {
	java.awt.FlowLayout ivjJPanelPleaseWaitLabelFlowLayout = null;
	
	try {
		ivjJPanelPleaseWaitLabelFlowLayout = new java.awt.FlowLayout();
		ivjJPanelPleaseWaitLabelFlowLayout.setVgap(5);
		ivjJPanelPleaseWaitLabelFlowLayout.setHgap(10);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjJPanelPleaseWaitLabelFlowLayout;
}
/**
 * Prints the given exception.
 */
private void handleException(Throwable throwable) {
	System.err.println("ImportingDialog: " + throwable.getMessage());
	throwable.printStackTrace(System.err);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("ExternalizingDialog");
		// The user cannot close the dialog; the code that showed it must hide or dispose it when
		// externalizing ends.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("Externalizing");
		setSize(379, 90);
		// Because the dialog is modal, setVisible(true) blocks the calling thread until the dialog
		// is hidden.
		setModal(true);
		// It is not resizable, so it keeps the 379x90 size that centering used.
		setResizable(false);
		setContentPane(getJDialogContentPane());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// user code begin {4}
	this.setTitle(WorkbenchLanguage.getText(SECTION, EXTERNALIZING_DIALOG_TITLE));
	// Centering runs again after the localized title is set and uses the 379x90 size.
	centerWindow();
	// user code end
}
/**
 * Sets the message shown by the dialog.
 * @param text java.lang.String
 */
public void setMessage(String text) {
	// This replaces the localized externalizing text; the wait label is left unchanged.
	getJLabelExternalizing().setText(text);
}
}
