package com.ibm.dse.desktop;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * ExitButton
 * Class that represents an icon button. After confirmation it performs the exit by invoking <code>Desktop.getDesktop().exitApplication()</code>.
 * 
 */
public class ExitButton extends IconButton implements ActionListener{
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Sample Vendor " +
		"5648-D89 " +
		"(C) Copyright Sample Vendor " +
		"1999, 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract" +
		" with Sample Vendor ";
	protected String confirmationWindowTitle = "";
	protected String confirmationWindowMessage = "";
	protected String	confirmationWindowYesTitle = "";
	protected String  confirmationWindowNoTitle = "";
	/**
	 * ExitButton.
	 */
        
	public ExitButton() {
		super();
		initialize();
	}
        
    /** @invisible */
    private static void markerTwo() { }
        
/**
 * Calls exit when this button is pressed.
 */
public void actionPerformed(ActionEvent e) {
	// Only events from this button trigger the exit; other sources are ignored.
	if (e.getSource() == this) 
		connEtoC1(e);
}
/**
 * connEtoC1: (ExitButton.action.actionPerformed(java.util.EventObject) --> ExitButton.exit()V)
 * @param e java.util.EventObject
 */
private void connEtoC1(java.util.EventObject e) {
	// Any Throwable from exit is reported as a trace message instead of propagating to the event
	// dispatch thread.
	try {
		this.exit();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Asks for confirmation and exits the application if the user chooses yes.
 */
public void exit() {

	Component comp = Desktop.getDesktop();
	Object[] args = new Object[2];
	args[0]=null;
	args[1]=null;
	// These stay empty strings until the setters run, which gives a dialog with blank buttons.
	String title0 = confirmationWindowYesTitle;
	String title1 = confirmationWindowNoTitle;
	args[0] = title0;
	args[1] = title1;
	// With custom options the dialog returns the chosen index. The yes title (index 0) equals
	// YES_OPTION, while the no title (1) or closing the window (-1) leaves the application
	// running.
	int option = JOptionPane.showOptionDialog(comp,
							confirmationWindowMessage,
							confirmationWindowTitle,
							JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE,
							null,
							args,
							title0);
	if (option==JOptionPane.YES_OPTION){
		Desktop.getDesktop().exitApplication();
	}
}
/**
 * handleException
 * @param e java.lang.Throwable
 */
private void handleException(Throwable e) {
	Desktop.getDesktop().showTraceMessage(512, 8, "Error in ExitButton instance.",e);
}
/**
 * initConnections
 */
private void initConnections() {
	this.addActionListener(this);
}
/**
 * initialize
 */
private void initialize() {
	this.setName("ExitButton");
	this.setText("ExitButton");
	this.setSize(125, 30);
	initConnections();
	// The text is cleared after setup, so the button shows only its icon.
	this.setText("");
}
/**
 * main entrypoint - starts the part when it is run as an application
 *
 */
public static void main( String args[] ) {
	try {
		JFrame pMainFrame = new JFrame();
		Component pBean = new ExitButton();
		pMainFrame.getContentPane().add("Center", pBean);
		pMainFrame.setSize(pBean.getSize());
		pMainFrame.setVisible(true);
	} catch (Throwable t) {
		Desktop.getDesktop().showTraceMessage(512, 8,"Error occurred in main() of ExitButton.",t);
	}
}
/**
 * Sets the confirmation message from the resource bundle entry with the given key.
 */
public void setConfirmationWindowMessage(Object obj) {
	String tempString = (String)obj;
	// The argument is a resource key, not the text. A non-String throws ClassCastException, and an
	// unknown key throws MissingResourceException, leaving the field unchanged.
	this.confirmationWindowMessage = Desktop.getDesktop().resSampleResourceBundle.getString(tempString);
}
/**
 * Sets the "no" option title from the resource bundle entry with the given key.
 */
public void setConfirmationWindowNoTitle(Object obj) {
	String tempString = (String)obj;
	this.confirmationWindowNoTitle = Desktop.getDesktop().resSampleResourceBundle.getString(tempString);
}
/**
 * Sets the confirmation window title from the resource bundle entry with the given key.
 */
public void setConfirmationWindowTitle(Object obj) {
	String tempString = (String)obj;
	this.confirmationWindowTitle = Desktop.getDesktop().resSampleResourceBundle.getString(tempString);
}
/**
 * Sets the "yes" option title from the resource bundle entry with the given key.
 */
public void setConfirmationWindowYesTitle(Object obj) {
	String tempString = (String)obj;
	this.confirmationWindowYesTitle = Desktop.getDesktop().resSampleResourceBundle.getString(tempString);
}
}
