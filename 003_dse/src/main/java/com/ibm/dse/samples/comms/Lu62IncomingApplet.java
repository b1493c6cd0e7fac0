package com.ibm.dse.samples.comms;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.comms.Lu62ConversationService;

/**
 * This type was created in VisualAge.
 */
public class Lu62IncomingApplet extends java.applet.Applet implements Lu62IncomingDataListener {
	private java.awt.Label ivjDataReceivedLabel = null;
	/**
	 * The operation whose data events this applet shows. Change it only through
	 * setincomingOperation, so the listener registration moves with it.
	 */
	private Lu62IncomingOperation ivjincomingOperation = null;
	private java.awt.Label ivjLabel1 = null;
	private com.ibm.dse.services.comms.Lu62ConversationService ivjservice = null;
/**
 * Lu62IncomingApplet constructor comment.
 */
public Lu62IncomingApplet() {
	super();
}
/**
 * This method was created in VisualAge.
 * @return java.lang.String
 */
private java.lang.String actualizeValue() {
	String value = null;
	try {
		// Reads the entry the operation fills when it unformats host data. A non-String value
		// makes the cast throw, and showReceivedData catches that.
		value = (String) (getincomingOperation().getContext().getValueAt("hostDataReceived"));
	} catch (DSEException e) {
		System.err.println("Lu62IncomingApplet->actualizeValue exception");
		// A null result is still passed on to setLabelText.
		return null;
	}
	return value;
}
/**
 * This method was created in VisualAge.
 * @param event com.ibm.dse.samples.comms.Lu62IncomingDataEvent
 * @return java.lang.String
 */
private java.lang.String showReceivedData(Lu62IncomingDataEvent event) {
	String value = null;
	try {
		// The event carries no data, so the value is always read back from the operation's
		// context.
		value = actualizeValue();
		setLabelText(value);
	} catch (java.lang.Throwable e) {
		handleException(e);
	}
	return value;
}
/**
 * This method was created in VisualAge.
 * @param newLabelText java.lang.String
 */
private void setLabelText(java.lang.String newLabelText) {
	try {
		getLabel1().setText(newLabelText);
	} catch (java.lang.Throwable e) {
		handleException(e);
	}
}
/**
 * Creates and returns the Lu62IncomingApplet's AppletInfo.
 * @return java.lang.String
 */
public java.lang.String getAppletInfo() {
	java.lang.String info =
		"com.ibm.dse.samples.Lu62IncomingApplet created using VisualAge for Java.";
	return info;
}
/**
 * Return the DataReceivedLabel property value.
 * @return java.awt.Label
 */
private java.awt.Label getDataReceivedLabel() {
	if (ivjDataReceivedLabel == null) {
		try {
			ivjDataReceivedLabel = new java.awt.Label();
			ivjDataReceivedLabel.setName("DataReceivedLabel");
			ivjDataReceivedLabel.setAlignment(1);
			ivjDataReceivedLabel.setText("Data received:");
			ivjDataReceivedLabel.setBounds(8, 61, 78, 38);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDataReceivedLabel;
}
/**
 * This method was created in VisualAge.
 * @return com.ibm.dse.samples.comms.Lu62IncomingOperation
 */
private Lu62IncomingOperation getincomingOperation() {
	return ivjincomingOperation;
}
/**
 * Return the Label1 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel1() {
	// Created on first use; later calls return the same label.
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setText("");
			ivjLabel1.setBounds(87, 61, 324, 38);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * This method was created in VisualAge.
 * @return com.ibm.dse.services.comms.Lu62ConversationService
 */
private com.ibm.dse.services.comms.Lu62ConversationService getservice() {
	return ivjservice;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * This method was created in VisualAge.
 * @param event com.ibm.dse.samples.comms.Lu62IncomingDataEvent
 */
public void incomingData(Lu62IncomingDataEvent event) {
	// Identity check: only events from the current operation update the label.
	if (event.getSource() == getincomingOperation()) {
		showReceivedData(event);
	}
}
/**
 * Initializes the applet.
 */
public void init() {
	super.init();
	try {
		setName("Lu62IncomingApplet");
		setLayout(null);
		setSize(427, 179);
		// The layout is null, so the bounds set in each getter position the labels.
		add(getLabel1(), getLabel1().getName());
		add(getDataReceivedLabel(), getDataReceivedLabel().getName());
		initConnections();
		// boot default .ini file
		Settings.reset("c:\\dse\\server\\dse.ini");
		//configure externalizers
		Settings.initializeExternalizers("memory");
		//recover the incoming operation
		setincomingOperation((Lu62IncomingOperation) DSEOperation.readObject("lu62IncomingServerOp"));
		//recover the conversation2 service
		setservice((Lu62ConversationService) getincomingOperation().getService("conversation2"));
		// Blocks until host data arrives and the reply is sent, so init does not return before
		// then. Any failure is only printed.
		getincomingOperation().execute();
	} catch (java.lang.Throwable exception) {
		handleException(exception);
	}
}
/**
 * Method to handle events for the container.
 */
private void initConnections() {
}
/**
 * Main entry point - starts the part when it is run as an application.
 *
 */
public static void main(java.lang.String[] args) {
	try {
		java.awt.Frame frame;
		try {
			Class aFrameClass = Class.forName("uvm.abt.edit.TestFrame");
			frame = (java.awt.Frame) aFrameClass.newInstance();
		} catch (java.lang.Throwable exception) {
			frame = new java.awt.Frame();
		}
		Lu62IncomingApplet aLu62IncomingApplet;
		aLu62IncomingApplet = new Lu62IncomingApplet();
		frame.add("Center", aLu62IncomingApplet);
		// init blocks through the whole host exchange, so the frame is shown only after it
		// finishes.
		aLu62IncomingApplet.init();
		frame.setSize(aLu62IncomingApplet.getSize());
		aLu62IncomingApplet.start();
		frame.setVisible(true);
		aLu62IncomingApplet.destroy();
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of java.applet.Applet");
		exception.printStackTrace(System.err);
	}
}
/**
 * This method was created in VisualAge.
 * @param newIncomingOperation com.ibm.dse.samples.comms.Lu62IncomingOperation
 */
private void setincomingOperation(Lu62IncomingOperation newIncomingOperation) {
	// The identity check keeps the same listener from being added twice.
	if (ivjincomingOperation != newIncomingOperation) {
		try {
			/* Stop listening for events from the current object */
			if (ivjincomingOperation != null) {
				ivjincomingOperation.removeLu62IncomingDataListener(this);
			}
			ivjincomingOperation = newIncomingOperation;
			/* Listen for events from the new object */
			if (ivjincomingOperation != null) {
				ivjincomingOperation.addLu62IncomingDataListener(this);
			}
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
}
/**
 * This method was created in VisualAge.
 * @param newService com.ibm.dse.services.comms.Lu62ConversationService
 */
private void setservice(Lu62ConversationService newService) {
	if (ivjservice != newService) {
		try {
			ivjservice = newService;
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
}
}
