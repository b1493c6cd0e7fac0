/*
 * Modal confirmation dialog that lists table rows about to be deleted and records whether the user
 * confirmed. The rows constructor stores the rows and hands them to the list first, then
 * initialize builds the absolutely positioned content pane from lazily created, cached components
 * and wires both buttons to one shared listener. Accept and Cancel go through connEtoC1 and
 * connEtoC2 to doAccept or doCancel, which set the accepted flag and dispose the window. Because
 * the dialog is modal, showing it blocks the caller, who then reads accepted() and getResult().
 * All visible texts are looked up through WorkbenchLanguage under the DeleteDialog section.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

/********************************************************************
* Dialog asking the user to confirm deleting the given definitions
 * and their related definitions.
 *
 */
public class DeleteDialog extends JDialog implements com.ibm.dse.tools.workbench.gui.DialogResult {
	private static final String COPYRIGHT = "Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Corp. 2000 "
			+ "All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted "
			+ "by GSA ADP Schedule Contract with Acme Corp ";
	/**
	 * Starts false and only doAccept sets it true, so closing the window through its close box
	 * leaves it false.
	 */
	protected boolean accepted = false;
	private static final String SECTION = "DeleteDialog";
	private static final String TITLE = "title";
	private static final String ACCEPT_BUTTON_TEXT = "acceptButtonText";
	private static final String CANCEL_BUTTON_TEXT = "cancelButtonText";
	private static final String ASK_CONTINUE_LABEL_TEXT = "askContinueLabelText";
	private static final String DELETE_DEFINITION_TEXT = "deleteDefinitionText";
	private static final String DELETE_RELATED_DEFINITIONS_TEXT = "deleteRelatedDefinitionsText";
	/**
	 * Null until setRows runs, so the no-argument constructor leaves getResult returning null.
	 */
	private com.ibm.dse.tools.workbench.base.TableRow[] rows = null;
	private JPanel ivjJDialogContentPane = null;
	private MutableGroupsEntityInstanceList ivjMutableGroupsEntityInstanceList = null;
	private JScrollPane ivjMutableListScrollPane = null;
	private JButton ivjAcceptButton = null;
	private JLabel ivjAskContinueLabel = null;
	private JButton ivjCancelButton = null;
	private JSeparator ivjJSeparator1 = null;
	private JLabel ivjMessageLabel1 = null;
	private JLabel ivjMessageLabel2 = null;
	/**
	 * Matches the event source by identity against the cached buttons; this works because each
	 * getter builds its button only once and then returns that same instance.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == DeleteDialog.this.getAcceptButton()) {
				connEtoC1(e);
			}
			;
			if (e.getSource() == DeleteDialog.this.getCancelButton()) {
				connEtoC2(e);
			}
			;
		}
	};
	/**
	 * One instance is registered on both buttons in initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
/********************************************************************
* Creates new empty dialog.
  */
public DeleteDialog() {
	super();
	initialize();
}
/********************************************************************
* Creates new dialog for the entity rows given.
  */
public DeleteDialog(
com.ibm.dse.tools.workbench.base.TableRow[] rows) {
	super();
	// Runs before initialize, so the list created here is the cached instance that
	// getMutableListScrollPane later places in the viewport.
	setRows(rows);
	initialize();
}
/********************************************************************
* Unused marker method.
  */
private static void placeholder()
{
}
/********************************************************************
* return if the user accepted the dialog
 *
 */
public boolean accepted() {
	return accepted;
}
/********************************************************************
* Centers the dialog on the screen.
  */
private void centerWindow() {
	//assume not maximized
	setLocation((getToolkit().getScreenSize().getSize().width - getSize().width) / 2,(getToolkit().getScreenSize().getSize().height - getSize().height) / 2);
}
/********************************************************************
* connEtoC1:  (AcceptButton.action.actionPerformed(java.awt.event.ActionEvent) --> DeleteDialog.doAccept()V)
 *
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	// Any Throwable from doAccept is reported through handleException instead of propagating out
	// of the listener.
	try {
		this.doAccept();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/********************************************************************
* connEtoC2:  (CancelButton.action.actionPerformed(java.awt.event.ActionEvent) --> DeleteDialog.doCancel()V)
 *
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		this.doCancel();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/********************************************************************
* Marks the dialog as accepted and closes it.
  */
public void doAccept() {
	// The flag is set before dispose, so when dispose hides the modal dialog and the blocked
	// caller resumes, accepted() already returns true.
	accepted = true;
	dispose();
}
/********************************************************************
* Marks the dialog as not accepted and closes it.
  */
public void doCancel() {
	// Explicitly resets the flag, so a dialog that was accepted earlier and then cancelled reports
	// false.
	accepted = false;
	dispose();
}
/********************************************************************
* Return the AcceptButton property value.
  */
private JButton getAcceptButton() {
	// Each component getter follows the same pattern: it builds the component on first use, caches
	// it in its field, and returns the cached instance on every later call.
	if (ivjAcceptButton == null) {
		try {
			ivjAcceptButton = new JButton();
			ivjAcceptButton.setName("AcceptButton");
			ivjAcceptButton.setText("");
			// The button spans x 86 to 171, and the cancel button spans 256 to 341 on the same
			// row; both fall within the 426-pixel-wide dialog.
			ivjAcceptButton.setBounds(86, 255, 85, 27);
			// The empty text set above is replaced by the localized text for this section and key.
			ivjAcceptButton.setText(WorkbenchLanguage.getText(SECTION, ACCEPT_BUTTON_TEXT));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAcceptButton;
}
/********************************************************************
* Return the AskContinueLabel property value.
  */
private JLabel getAskContinueLabel() {
	if (ivjAskContinueLabel == null) {
		try {
			ivjAskContinueLabel = new JLabel();
			ivjAskContinueLabel.setName("AskContinueLabel");
			ivjAskContinueLabel.setText("");
			// Placed at y 223, just below the separator at y 214 and above the buttons at y 255.
			ivjAskContinueLabel.setBounds(23, 223, 382, 17);
			ivjAskContinueLabel.setText(WorkbenchLanguage.getText(SECTION,ASK_CONTINUE_LABEL_TEXT));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAskContinueLabel;
}
/********************************************************************
* Return the CancelButton property value.
 *
 */
private JButton getCancelButton() {
	if (ivjCancelButton == null) {
		try {
			ivjCancelButton = new JButton();
			ivjCancelButton.setName("CancelButton");
			ivjCancelButton.setText("");
			ivjCancelButton.setBounds(256, 255, 85, 27);
			ivjCancelButton.setText(WorkbenchLanguage.getText(SECTION, CANCEL_BUTTON_TEXT));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelButton;
}
/********************************************************************
* Return the JDialogContentPane property value.
  */
private JPanel getJDialogContentPane() {
	if (ivjJDialogContentPane == null) {
		try {
			ivjJDialogContentPane = new JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			// With a null layout, each child appears only at the bounds it sets itself and nothing
			// reflows, which is why initialize makes the dialog non-resizable.
			ivjJDialogContentPane.setLayout(null);
			// The nested getJDialogContentPane call returns the field assigned just above, so it
			// does not recurse. The name passed as the constraint is not used because no layout
			// manager is set.
			getJDialogContentPane().add(getMessageLabel1(), getMessageLabel1().getName());
			getJDialogContentPane().add(getMessageLabel2(), getMessageLabel2().getName());
			getJDialogContentPane().add(getMutableListScrollPane(), getMutableListScrollPane().getName());
			getJDialogContentPane().add(getAcceptButton(), getAcceptButton().getName());
			getJDialogContentPane().add(getCancelButton(), getCancelButton().getName());
			getJDialogContentPane().add(getAskContinueLabel(), getAskContinueLabel().getName());
			getJDialogContentPane().add(getJSeparator1(), getJSeparator1().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJDialogContentPane;
}
/********************************************************************
* Return the JSeparator1 property value.
 *
 */
private JSeparator getJSeparator1() {
	if (ivjJSeparator1 == null) {
		try {
			ivjJSeparator1 = new JSeparator();
			ivjJSeparator1.setName("JSeparator1");
			// Running from x -4 with width 437, it extends past both edges of the 426-pixel
			// dialog, so the line stretches across the whole width.
			ivjJSeparator1.setBounds(-4, 214, 437, 7);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSeparator1;
}
/********************************************************************
* Return the MessageLabel1 property value.
  */
private JLabel getMessageLabel1() {
	if (ivjMessageLabel1 == null) {
		try {
			ivjMessageLabel1 = new JLabel();
			ivjMessageLabel1.setName("MessageLabel1");
			ivjMessageLabel1.setText("");
			// The two message labels sit at y 10 and y 33, and the row list starts below them at y
			// 57.
			ivjMessageLabel1.setBounds(23, 10, 382, 21);
			ivjMessageLabel1.setText(WorkbenchLanguage.getText(SECTION, DELETE_DEFINITION_TEXT));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMessageLabel1;
}
/********************************************************************
* Return the MessageLabel2 property value.
  */
private JLabel getMessageLabel2() {
	if (ivjMessageLabel2 == null) {
		try {
			ivjMessageLabel2 = new JLabel();
			ivjMessageLabel2.setName("MessageLabel2");
			ivjMessageLabel2.setText("");
			ivjMessageLabel2.setBounds(23, 33, 382, 21);
			ivjMessageLabel2.setText(WorkbenchLanguage.getText(SECTION, DELETE_RELATED_DEFINITIONS_TEXT));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMessageLabel2;
}
/********************************************************************
* Return the MutableGroupsEntityInstanceList property value.
  */
private MutableGroupsEntityInstanceList getMutableGroupsEntityInstanceList() {
	if (ivjMutableGroupsEntityInstanceList == null) {
		try {
			ivjMutableGroupsEntityInstanceList = new MutableGroupsEntityInstanceList();
			ivjMutableGroupsEntityInstanceList.setName("MutableGroupsEntityInstanceList");
			// This list is the component that setRows fills and that the scroll pane shows.
			ivjMutableGroupsEntityInstanceList.setBounds(0, 0, 467, 149);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMutableGroupsEntityInstanceList;
}
/********************************************************************
* Return the MutableListScrollPane property value.
  */
private JScrollPane getMutableListScrollPane() {
	if (ivjMutableListScrollPane == null) {
		try {
			ivjMutableListScrollPane = new JScrollPane();
			ivjMutableListScrollPane.setName("MutableListScrollPane");
			// Runs from y 57 to y 212, ending just above the separator at y 214.
			ivjMutableListScrollPane.setBounds(23, 57, 382, 155);
			getMutableListScrollPane().setViewportView(getMutableGroupsEntityInstanceList());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMutableListScrollPane;
}
/********************************************************************
* Return the rows shown in the dialog.
  */
public Object getResult() {
	// Returns the same array reference that setRows received, whether the user accepted or
	// cancelled.
	return rows;
}
/********************************************************************
* Handle the exception
  */
private void handleException(java.lang.Throwable exception) {
	// Only prints a header and the stack trace to standard output, then returns; the caller
	// continues with whatever state it has.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/********************************************************************
* Initializes connections
  */
private void initConnections() throws java.lang.Exception {
	getAcceptButton().addActionListener(ivjEventHandler);
	getCancelButton().addActionListener(ivjEventHandler);
}
/********************************************************************
* Initialize the class.
  */
private void initialize() {
	try {
		setName("DeleteDialog");
		// Closing from the title bar disposes the dialog without going through doCancel.
		setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		setResizable(false);
		setSize(426, 315);
		// Modality makes setVisible(true) block the caller until doAccept, doCancel or the close
		// box disposes the dialog.
		setModal(true);
		setTitle("");
		// Building the content pane creates every child component through its getter.
		setContentPane(getJDialogContentPane());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Sits outside the try so it runs even if setup failed, and it must follow setSize because it
	// centers using the current size.
	centerWindow();
	// Replaces the empty placeholder title set inside the try with the localized one.
	setTitle(WorkbenchLanguage.getText(SECTION, TITLE));
}
/********************************************************************
* Sets the rows to delete and shows them in the list.
  */
public void setRows(com.ibm.dse.tools.workbench.base.TableRow[] rows) {
	// Keeps the given array reference and passes the same array to the list so the list shows
	// these rows.
	this.rows = rows;
	//	refresh list
	getMutableGroupsEntityInstanceList().setRows(rows);
}
}
