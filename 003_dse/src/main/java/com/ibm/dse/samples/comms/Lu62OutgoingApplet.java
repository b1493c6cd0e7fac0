package com.ibm.dse.samples.comms;

import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.comms.Lu62ConversationService;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Applet that sends the entered text to the host through the
 * Lu62OutgoingOperation and shows the response.
 */
public class Lu62OutgoingApplet extends Applet implements ActionListener, TextListener {
	private Button ivjButton1 = null;
	private Label ivjLabel2 = null;
	private Lu62OutgoingOperation ivjoutgoingoperation = null;
	private Lu62ConversationService ivjservice = null;
	private TextField ivjTextField2 = null;

	/**
	 * Empty placeholder; never called.
	 */
	private static void builderData() {
	}
	/**
	 * Dispatches button clicks.
	 */
	public void actionPerformed(ActionEvent e){
		// getButton1() creates the button once and then returns the same instance, so this
		// identity test matches the button that was added.
		if (e.getSource() == getButton1()){ 
			conn0(e);
		}
	}
	/**
	 * send: Opens the Response view to display the response from host

	 */
	private void conn0(ActionEvent arg1) {
		try {
			// This runs on the AWT event thread, and execute() waits for the host reply, so the
			// applet does not respond to input until send() returns.
			this.send();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * setTextField2: Sets the text in the outgoingoperation to send
	 * to the host

	 */
	private void conn7(TextEvent arg1) {
		try {
			// Each keystroke copies the whole field into "hostDataSend", so the context always
			// holds the current text when OK is pressed. If the operation failed to load, the
			// exception is only printed.
			this.getoutgoingoperation().setValueAt("hostDataSend", this.getTextField2().getText());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Returns information about this applet.
	 * @return A String cotaining information about the applet.
	 */
	public String getAppletInfo() {
		return "com.ibm.dse.samples.Lu62OutgoingApplet created using VisualAge for Java.";
	}
	/**
	 * Return the Button1 property value.

	 */
	private Button getButton1() {
		// Created on first use and cached; every later call returns the same component.
		if (ivjButton1 == null) {
			try {
				ivjButton1 = new Button();
				ivjButton1.setName("Button1");
				ivjButton1.setBounds(138, 134, 125, 30);
				ivjButton1.setLabel("OK");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton1;
	}
	/**
	 * Return the Label2 property value.

	 */
	private Label getLabel2() {
		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = new Label();
				ivjLabel2.setName("Label2");
				ivjLabel2.setText("Send");
				ivjLabel2.setBounds(24, 66, 78, 31);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2;
	}
	/**
	 * Return the outgoingoperation property value.

	 */
	private Lu62OutgoingOperation getoutgoingoperation() {
		return ivjoutgoingoperation;
	}
	/**
	 * Return the service property value.

	 */
	private Lu62ConversationService getservice() {
		return ivjservice;
	}
	/**
	 * Return the TextField2 property value.

	 */
	private TextField getTextField2() {
		if (ivjTextField2 == null) {
			try {
				ivjTextField2 = new TextField();
				ivjTextField2.setName("TextField2");
				ivjTextField2.setBounds(99, 64, 266, 33);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField2;
	}
	/**
	 * Called whenever the part throws an exception.

	 */
	private void handleException(java.lang.Throwable exception) {

		// Exceptions are printed and then swallowed, so the caller carries on after a failure.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * Initializes the applet.

	 */
	public void init() {
		String ConfigName;
		super.init();
		try {
			setName("Lu62OutgoingApplet");
			// With no layout manager, the setBounds calls on each component decide their
			// positions.
			setLayout(null);
			setSize(388, 212);
			add(getButton1(), getButton1().getName());
			add(getTextField2(), getTextField2().getName());
			add(getLabel2(), getLabel2().getName());
			// Listeners are attached before the operation is read, so a text event that arrives
			// first finds no operation and only prints an exception.
			initConnections();

			// The configuration is loaded before the operation and service are looked up by name.
			ConfigName = "c:\\dse\\server\\dse.ini";
			Settings.reset(ConfigName);
			Settings.initializeExternalizers("memory");
			setoutgoingoperation((com.ibm.dse.samples.comms.Lu62OutgoingOperation) DSEOperation.readObject("lu62OutgoingServerOp"));
			// This is the same service name that execute() sends through.
			this.setservice((com.ibm.dse.services.comms.Lu62ConversationService) getoutgoingoperation().getService("conversation1"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Initializes connections
	 */
	private void initConnections() {
		getButton1().addActionListener(this);
		getTextField2().addTextListener(this);
	}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			Frame testFrame; 
			try {
				Class testFrameClass;
				// An optional test frame; if it cannot be loaded or created, a plain Frame is used
				// instead.
				testFrameClass = Class.forName("uvm.abt.edit.TestFrame");
				testFrame = (Frame)testFrameClass.newInstance();
			} catch (Throwable exc) {
				testFrame = new Frame();
			}
			Lu62OutgoingApplet aLu62OutgoingApplet;
			aLu62OutgoingApplet = new Lu62OutgoingApplet();
			testFrame.add("Center", aLu62OutgoingApplet);
			aLu62OutgoingApplet.init();
			testFrame.setSize(aLu62OutgoingApplet.getSize());
			aLu62OutgoingApplet.start();
			testFrame.setVisible(true);
			aLu62OutgoingApplet.destroy();
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of java.applet.Applet");
			exception.printStackTrace(System.err);
		}
	}
	/**
	 * Empty; never called.
	 */
	private void runOperation() {
	}
	/**
	 * send: executes the outgoingOperation and displays the response
	 * in a separate window

	 */
	private void send() {
		try {
			getoutgoingoperation().execute();
			com.ibm.dse.samples.comms.Lu62OutgoingResponseView.openOn(getoutgoingoperation());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Sets the outgoingoperation property value.

	 */
	private void setoutgoingoperation(Lu62OutgoingOperation newValue) {
		// The field is assigned only when the value actually changes.
		if (ivjoutgoingoperation != newValue) {
			try {
				ivjoutgoingoperation = newValue;
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
	}
	/**
	 * Sets the service property value.

	 */
	private void setservice(Lu62ConversationService newValue) {
		if (ivjservice != newValue) {
			try {
				ivjservice = newValue;
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
	}
	/**
	 * Dispatches text changes.
	 */
	public void textValueChanged(TextEvent e){
		if (e.getSource() == getTextField2()){ 
			conn7(e);
		}
	}
}
