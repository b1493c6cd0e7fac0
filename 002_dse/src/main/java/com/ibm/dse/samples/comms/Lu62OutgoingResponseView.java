package com.ibm.dse.samples.comms;

import java.awt.Button;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Constructor;

/******************************************************************
 * This is a sample class that will be used as a dialog box to show 
 * the host data received by an outgoing operation
 */
public class Lu62OutgoingResponseView extends Frame implements ActionListener, WindowListener {
	private Button ivjButton1 = null;
	private Label ivjLabel2 = null;
	private Lu62OutgoingOperation ivjoutgoingOperation = null;
/**
 * Lu62OutgoingResponseView constructor comment.
 */
public Lu62OutgoingResponseView() {
	super();
	initialize();
}
/**
 * Creates the frame with the given title, without building its controls.
 * @param title java.lang.String
 */
public Lu62OutgoingResponseView(String title) {
	// This constructor only sets the title. It does not call initialize(), so the frame has no
	// label, no OK button and no registered listeners.
	super(title);
}
private static void reserved() {}
/**
 * Closes the window when the OK button is pressed.
 * @param e java.awt.event.ActionEvent
 */
public void actionPerformed(ActionEvent e)
{
	// Identity comparison works because getButton1 always returns the same lazily created button.
	if(e.getSource() == getButton1())
		closeFromButton(e);
}
/**
 * Disposes the window when it is being closed.
 * @param we java.awt.event.WindowEvent
 */
private void closeWindow(WindowEvent we) {
	try {
		dispose();
		return;
	}
	catch(Throwable exception) {
		handleException(exception);
	}
}
private void closeFromButton(ActionEvent e) {
	try {
		dispose();
		return;
	}
	catch(Throwable exception) {
		handleException(exception);
	}
}
/**
 * Reads the received host data from the operation and shows it.
 * @param we java.awt.event.WindowEvent
 */
private Object loadHostDataReceived(WindowEvent we) {

	Object hostData = null;

	try {
		// If no operation was set, this throws a NullPointerException, which is swallowed, and the
		// label keeps its previous text.
		hostData =	this.getoutgoingOperation().getValueAt("hostDataReceived");    	
		showHostData (hostData);
	}
	catch(Throwable exception) {
		handleException(exception);
	} 
	return hostData;
}
private void showHostData (Object e)
{
	try {
		// String.valueOf turns a null value into the text "null".
		getLabel2().setText(String.valueOf(e));    	
	}
	catch(Throwable exception) {
		handleException(exception);
	}
}
private Button getButton1() {
	// The button is created once, so every caller, including actionPerformed's source check, gets
	// the same instance.
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			ivjButton1.setBounds(166, 103, 125, 30);
			ivjButton1.setLabel("OK");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setAlignment(java.awt.Label.CENTER);
			ivjLabel2.setText("");
			ivjLabel2.setBounds(23, 43, 405, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
private Lu62OutgoingOperation getoutgoingOperation() {
	return ivjoutgoingOperation;
}
/**
 * Exceptions are printed.
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Initialize connections
 */
private void initConnections() {
	this.addWindowListener(this);
	getButton1().addActionListener(this);
}
private void initialize() {
	setName("Lu62OutgoingResponseView");
	setName("Lu62OutgoingResponseView");
	// With a null layout, the setBounds values on the label and button are the final positions
	// inside the 450x161 frame.
	setLayout(null);
	setSize(450,161);
	add(getLabel2(), getLabel2().getName());
	add(getButton1(), getButton1().getName());
	initConnections();
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		Component aLu62OutgoingResponseView;
		aLu62OutgoingResponseView = new Lu62OutgoingResponseView();
		
			try {
				// If this class cannot be loaded or built, the exception is swallowed and the
				// frame is still shown.
				Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
				Class parmTypes[] = { java.awt.Window.class };
				Object initParms[] = { aLu62OutgoingResponseView };
				Constructor ct = aCloserClass.getConstructor(parmTypes);
				ct.newInstance(initParms);
			} catch (Throwable exc) {};

		aLu62OutgoingResponseView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Frame");
	}
}
/**
 * Opens a view showing the response of the given operation.
 */
public static void openOn(Lu62OutgoingOperation outOp) {
	Lu62OutgoingResponseView view = new Lu62OutgoingResponseView();
	// The operation must be set before show(), because showing the window fires the activation
	// that reads its host data.
	view.setoutgoingOperation(outOp);
	view.show();
}
/**
 * Sets the operation whose response is shown.
 */
private void setoutgoingOperation(Lu62OutgoingOperation op)
{
	// Passing the operation already held leaves the field unchanged.
	if(ivjoutgoingOperation != op) {  
		try {
			ivjoutgoingOperation = op;
			return;
		} catch(Throwable exception) {
			handleException(exception);
		}
	}
}
/**
 * windowActivated method comment.
 */
public void windowActivated(WindowEvent we) {
	// The host data is re-read on every activation, so the label shows the value present when the
	// window last gained focus.
	if(we.getSource() == this)
		loadHostDataReceived(we);
}
/**
 * windowClosed method comment.
 */
public void windowClosed(java.awt.event.WindowEvent e) {}
/**
 * Disposes the window when it is being closed.
 * @param e java.awt.event.WindowEvent
 */
public void windowClosing(WindowEvent e)
{
	if(e.getSource() == this)
		closeWindow(e);
}
/**
 * windowDeactivated method comment.
 */
public void windowDeactivated(java.awt.event.WindowEvent e) {}
/**
 * windowDeiconified method comment.
 */
public void windowDeiconified(java.awt.event.WindowEvent e) {}
/**
 * windowIconified method comment.
 */
public void windowIconified(java.awt.event.WindowEvent e) {}
/**
 * windowOpened method comment.
 */
public void windowOpened(java.awt.event.WindowEvent e) {}
}
