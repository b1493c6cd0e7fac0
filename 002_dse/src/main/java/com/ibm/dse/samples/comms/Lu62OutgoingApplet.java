/*
 * An AWT applet that sends a line of typed text through a preconfigured outgoing operation and
 * then shows the result. init builds the button, text field and label, loads the settings, and
 * reads the operation "lu62OutgoingServerOp" and its "conversation1" service into fields. Pressing
 * the button routes through actionPerformed and conn0 to send, which depends on init having stored
 * the operation first. Every failure is caught and printed to standard output by handleException,
 * so nothing is rethrown to AWT.
 */
package com.ibm.dse.samples.comms;

import com.ibm.dse.base.Settings;
import com.ibm.dse.services.comms.Lu62ConversationService;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/**
 * A java.applet.Applet
 */
public class Lu62OutgoingApplet extends Applet implements ActionListener {
	/**
	 * Loaded once when the class initializes, so a missing "commssample" bundle fails class
	 * loading rather than a single call.
	 */
	private static ResourceBundle rescommssample = ResourceBundle.getBundle("commssample");
	private Button ivjButton1 = null;
	private Label ivjLabel2 = null;
	private Lu62OutgoingOperation ivjoutgoingoperation = null;
	private Lu62ConversationService ivjservice = null;
	private TextField ivjTextField2 = null;

	private static void noOp() {
	}
public void actionPerformed(ActionEvent event) {
	// getButton1 always returns the cached instance, so this identity comparison matches the
	// button added in init.
	if (event.getSource() == getButton1()) 
		conn0(event);
}
private void conn0(ActionEvent event) {
	try {
		send();
	} catch (Throwable e) {
		handleException(e);
	}
}
/**
 * The getAppletInfo() method returns a string describing the applet's
 * author, copyright date, or miscellaneous information.
 * 
 * @return java.lang.String
 */
public String getAppletInfo() {
	return "com.ibm.dse.samples.Lu62OutgoingApplet created using VisualAge for Java.";
}
/**
 * Return the Button1 property value.
 * @return java.awt.Button
 */
private Button getButton1() {
	// Lazy creation means repeated calls share one button; if construction throws, the error is
	// printed and the field may still be null.
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			ivjButton1.setBounds(138, 134, 125, 30);
			ivjButton1.setLabel(rescommssample.getString("Button1_label"));
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjButton1;
}
/**
 * Return the Label2 property value.
 * @return java.awt.Label
 */
private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setText(rescommssample.getString("SendButton_label"));
			ivjLabel2.setBounds(24, 66, 78, 31);
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel2;
}
private Lu62OutgoingOperation getoutgoingoperation() {
	return ivjoutgoingoperation;
}
private Lu62ConversationService getservice() {
	return ivjservice;
}
/**
 * Return the TextField2 property value.
 * @return java.awt.TextField
 */

private TextField getTextField2() {
	if (ivjTextField2 == null) {
		try {
			ivjTextField2 = new java.awt.TextField();
			ivjTextField2.setName("TextField2");
			ivjTextField2.setBounds(99, 64, 266, 33);
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjTextField2;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	// Prints a bundle heading and then the stack trace, and returns normally so the caller carries
	// on.
	System.out.println(rescommssample.getString("---------_UNCAUGHT_EXCEPTI"));
	exception.printStackTrace(System.out);
}
/**
 * Initializes the applet: builds the controls, loads the settings and
 * reads the outgoing operation and its conversation service.
 */

public void init() {
	try {
		super.init();
		setName("Lu62OutgoingApplet");
		// A null layout is what makes the setBounds positions of each control take effect.
		setLayout(null);
		setSize(388, 212);
		add(getButton1(), getButton1().getName());
		add(getTextField2(), getTextField2().getName());
			add(getLabel2(), getLabel2().getName());
		initConnections();
	    // The ini path comes from the "dse.ini" system property, falling back to the given
	    // default. It is loaded before the externalizers are initialized and before readObject
	    // runs.
	    Settings.reset(System.getProperty("dse.ini", "c:\\dse\\server\\dse.ini"));
	    Settings.initializeExternalizers("memory");

	    // If the object read is not an Lu62OutgoingOperation, the cast throws. The remaining steps
	    // are then skipped and the operation stays null.
	    setoutgoingoperation((com.ibm.dse.samples.comms.Lu62OutgoingOperation) com.ibm.dse.base.DSEOperation.readObject("lu62OutgoingServerOp"));
	    setservice((com.ibm.dse.services.comms.Lu62ConversationService) getoutgoingoperation().getService("conversation1"));
	} catch (Throwable exception) {
		handleException(exception);
	}
}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	getButton1().addActionListener(this);
}
	/**
	 * main entrypoint - starts the part when it is run as an application
	 * 
	 */
	public static void main(String args[]) {
		try {
			Frame frame;		
			try {
				// The optional frame class is created by reflection, and any failure falls back to
				// a plain Frame.
				Class aFrameClass = Class.forName("uvm.abt.edit.TestFrame");
				frame = (Frame)aFrameClass.newInstance();
			} catch (Throwable e) {
				frame = new Frame();
			}
			Lu62OutgoingApplet aLu62OutgoingApplet;
			Frame aFrame = frame;
			aFrame.add("Center", aLu62OutgoingApplet = new Lu62OutgoingApplet());
			aLu62OutgoingApplet.init();
			aFrame.setSize(aLu62OutgoingApplet.getSize());
			aLu62OutgoingApplet.start();
			aFrame.setVisible(true);			
			// destroy runs straight after the frame is shown, not when the window closes.
			aLu62OutgoingApplet.destroy();
		} catch (Throwable exception) {
			System.err.println(rescommssample.getString("Exception_occurred_in_main"));
			exception.printStackTrace(System.err);
		}
	}
private void runOperation() {
}
private void send() {
	try {
		// The text typed is the data the operation sends.
		getoutgoingoperation().setValueAt("hostDataSend", getTextField2().getText());
		// If init did not store an operation, this chain throws NullPointerException, which is
		// caught below.
		getoutgoingoperation().execute();
		// The response view is opened on the same operation after execute returns.
		Lu62OutgoingResponseView.openOn(getoutgoingoperation());
	} catch (Throwable e) {
		handleException(e);
	}
}
private void setoutgoingoperation(Lu62OutgoingOperation newValue) {
	// The field is reassigned only when the new reference differs from the current one.
	if (ivjoutgoingoperation != newValue) {
		try {
			ivjoutgoingoperation = newValue;
		} catch (Throwable e) {
			handleException(e);
		}	
	}
}
private void setservice(Lu62ConversationService newValue) {
	if (ivjservice != newValue) {
		try {
			ivjservice = newValue;
		} catch (Throwable e) {
			handleException(e);
		}	
	}
}
}
