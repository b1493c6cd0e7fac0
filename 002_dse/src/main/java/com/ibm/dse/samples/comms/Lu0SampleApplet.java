package com.ibm.dse.samples.comms;

import com.ibm.dse.services.comms.Lu0SnaSessionService;
import com.ibm.dse.services.comms.SessionClosedEvent;
import com.ibm.dse.services.comms.SessionDownEvent;
import com.ibm.dse.services.comms.SessionEstablishedEvent;
import com.ibm.dse.services.comms.SessionNotEstablishedEvent;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Sample applet that opens and closes an LU0 SNA session and sends the
 * selected transactions to the host, showing the host answers and the
 * session events it receives.
 */
public class Lu0SampleApplet extends java.applet.Applet implements com.ibm.dse.samples.comms.Lu0SampleMessageListener, com.ibm.dse.services.comms.SessionClosedListener, com.ibm.dse.services.comms.SessionDownListener, com.ibm.dse.services.comms.SessionEstablishedListener, com.ibm.dse.services.comms.SessionNotEstablishedListener, java.awt.event.ActionListener {
private static java.util.ResourceBundle rescommssample = java.util.ResourceBundle.getBundle("commssample");
	/**
	 * Holds a start time in milliseconds while a request is pending, and the elapsed milliseconds
	 * once an event has reported it.
	 */
	public long fieldTimeStamp = 0;
	// Applet's GIF image
	private java.awt.Image image = null;
	private java.awt.Button ivjAddTransaction = null;
	private java.awt.Choice ivjChoiceToSend = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabelTransaction = null;
	private com.ibm.dse.samples.comms.Lu0SampleClass ivjLu0SampleOperation = null;
	private com.ibm.dse.services.comms.Lu0SnaSessionService ivjLu0SessionInstance = null;
	private java.awt.Button ivjRemoveTransaction = null;
	private java.awt.Button ivjSendButton = null;
	private java.awt.Label ivjshowJavaEvents = null;
	private java.awt.TextArea ivjSimuHostTextArea = null;
	private java.awt.Button ivjStartButton = null;
	private java.awt.Button ivjStopButton = null;
	private java.awt.TextField ivjTransactionTextField = null;

public Lu0SampleApplet() {
	super();
}


/**
 * Dispatches the button events to their connections.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	// Sources are compared by identity with the instances the getters cache, so at most one
	// connection runs per event.
	if ((e.getSource() == getStartButton()))
		conn0(e);
	if ((e.getSource() == getStopButton()))
		conn1(e);
	if ((e.getSource() == getSendButton()))
		conn2(e);
	if ((e.getSource() == getAddTransaction()))
		conn3(e);
	if ((e.getSource() == getRemoveTransaction()))
		conn4(e);
}


/**
 * Adds the text of the transaction field to the list of transactions to send.
 */
public void addTransaction() {
	// Empty text is ignored; the same text can be added more than once.
	if (getTransactionTextField().getText().equals("")) {
		// do nothing
	} else
		getChoiceToSend().addItem(getTransactionTextField().getText());
}


/**
 * Closes the session with the host.
 */
public void closeHostSession() {
	try {
		// Start of the interval that sessionClosed reports.
		setTimeStamp(System.currentTimeMillis());
		// visual changes to indicate that we are disconnecting...
		drawingSemaphore(Color.orange);
		getLu0SessionInstance().closeSession();
	} catch (Throwable exception) {
		handleException(exception);
	}
}


/**
 * Each connN method runs one action and routes any Throwable to handleException, so nothing
 * escapes to the AWT event thread.
 */
private void conn0(java.awt.event.ActionEvent arg1) {
	try {
		establishHostSession();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void conn1(java.awt.event.ActionEvent arg1) {
	try {
		closeHostSession();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void conn2(java.awt.event.ActionEvent arg1) {
	try {
		send();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void conn3(java.awt.event.ActionEvent arg1) {
	try {
		addTransaction();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void conn4(java.awt.event.ActionEvent arg1) {
	try {
		removeTransaction();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Repaints the session indicator in the given colour.
 */
public void drawingSemaphore(java.awt.Color colour) {
	// paint fills the indicator with the graphics colour, which getGraphics takes from the
	// foreground, so the foreground must be set first.
	setForeground(colour);
	// Calling paint directly draws the new colour at once, before the session call that follows
	// runs.
	Graphics g = getGraphics();
	try {
		paint(g);
	} finally {
		g.dispose();
	}
}


/**
 * Establishes the session with the host.
 */
public void establishHostSession() {
	try {
		// Start of the interval that sessionEstablished reports.
		setTimeStamp(System.currentTimeMillis());
		// visual changes to indicate that we are connecting...
		drawingSemaphore(Color.orange);
		getLu0SessionInstance().establishSession();
	} catch (Throwable exception) {
		handleException(exception);
	}
}


/**
 * Return the AddTransaction property value.
 * @return java.awt.Button
 */
private java.awt.Button getAddTransaction() {
	// Created and configured on the first call; later calls return the same instance, which
	// actionPerformed relies on.
	if (ivjAddTransaction == null) {
		try {
			ivjAddTransaction = new java.awt.Button();
			ivjAddTransaction.setName("AddTransaction");
			ivjAddTransaction.setBounds(128, 68, 121, 31);
			ivjAddTransaction.setActionCommand(rescommssample.getString("AddTransaction_actionCommand"));
			ivjAddTransaction.setLabel(rescommssample.getString("AddTransaction_actionCommand"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAddTransaction;
}


public java.lang.String getAppletInfo() {
	return "com_ibm_dse_services.Lu0Sample created using VisualAge for Java.";
}


/**
 * Return the ChoiceToSend property value.
 * @return java.awt.Choice
 */
	private java.awt.Choice getChoiceToSend() {
	if (ivjChoiceToSend == null) {
		try {
			ivjChoiceToSend = new java.awt.Choice();
			ivjChoiceToSend.setName("ChoiceToSend");
			ivjChoiceToSend.setBackground(java.awt.Color.white);
			ivjChoiceToSend.setBounds(322, 23, 283, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjChoiceToSend;
}


/**
 * Returns the data received from the host, as held in the operation context.
 */
public java.lang.String getHostDataReceived() {
	try {
		// A non-String value makes the cast throw; handleException then shows it and null is
		// returned.
		return (java.lang.String) getLu0SampleOperation().getContext().getValueAt("hostDataReceived");
	} catch (Throwable exception) {
		handleException(exception);
	}
	return null;
}


/**
 * Return the Label1 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setText(rescommssample.getString("Label1_text"));
			ivjLabel1.setBounds(0, 353, 45, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}


/**
 * Return the LabelTransaction property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabelTransaction() {
	if (ivjLabelTransaction == null) {
		try {
			ivjLabelTransaction = new java.awt.Label();
			ivjLabelTransaction.setName("LabelTransaction");
			ivjLabelTransaction.setAlignment(java.awt.Label.RIGHT);
			ivjLabelTransaction.setText(rescommssample.getString("LabelTransaction_text"));
			ivjLabelTransaction.setBounds(54, 23, 78, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelTransaction;
}


/**
 * Return the Lu0SampleOperation property value.
 * @return com.ibm.dse.samples.comms.Lu0SampleClass
 */
private com.ibm.dse.samples.comms.Lu0SampleClass getLu0SampleOperation() {
	return ivjLu0SampleOperation;
}


/**
 * Return the Lu0SessionInstance property value.
 * @return com.ibm.dse.services.comms.Lu0SnaSessionService
 */
private com.ibm.dse.services.comms.Lu0SnaSessionService getLu0SessionInstance() {
	return ivjLu0SessionInstance;
}


/**
 * Return the RemoveTransaction property value.
 * @return java.awt.Button
 */
private java.awt.Button getRemoveTransaction() {
	if (ivjRemoveTransaction == null) {
		try {
			ivjRemoveTransaction = new java.awt.Button();
			ivjRemoveTransaction.setName("RemoveTransaction");
			ivjRemoveTransaction.setBounds(252, 68, 121, 31);
			ivjRemoveTransaction.setActionCommand(rescommssample.getString("RemoveTransaction_actionCommand"));
			ivjRemoveTransaction.setLabel(rescommssample.getString("RemoveTransaction_actionCommand"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRemoveTransaction;
}


/**
 * Return the SendButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getSendButton() {
	if (ivjSendButton == null) {
		try {
			ivjSendButton = new java.awt.Button();
			ivjSendButton.setName("SendButton");
			ivjSendButton.setBounds(376, 68, 121, 31);
			// Send and Stop start disabled; the session events switch them on and off.
			ivjSendButton.setEnabled(false);
			ivjSendButton.setLabel(rescommssample.getString("SendButton_label"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSendButton;
}


/**
 * Return the showJavaEvents property value.
 * @return java.awt.Label
 */
private java.awt.Label getshowJavaEvents() {
	if (ivjshowJavaEvents == null) {
		try {
			ivjshowJavaEvents = new java.awt.Label();
			ivjshowJavaEvents.setName("showJavaEvents");
			ivjshowJavaEvents.setAlignment(java.awt.Label.LEFT);
			ivjshowJavaEvents.setText(rescommssample.getString("Key1"));
			ivjshowJavaEvents.setBackground(java.awt.Color.white);
			ivjshowJavaEvents.setBounds(45, 353, 562, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjshowJavaEvents;
}


/**
 * Return the SimuHostTextArea property value.
 * @return java.awt.TextArea
 */
private java.awt.TextArea getSimuHostTextArea() {
	if (ivjSimuHostTextArea == null) {
		try {
			ivjSimuHostTextArea = new java.awt.TextArea();
			ivjSimuHostTextArea.setName("SimuHostTextArea");
			ivjSimuHostTextArea.setText(rescommssample.getString("SimuHostTextArea_text"));
			ivjSimuHostTextArea.setBackground(java.awt.Color.black);
			ivjSimuHostTextArea.setForeground(java.awt.Color.green);
			ivjSimuHostTextArea.setRows(0);
			ivjSimuHostTextArea.setSelectionEnd(0);
			ivjSimuHostTextArea.setBounds(80, 163, 481, 112);
			ivjSimuHostTextArea.setEditable(false);
			ivjSimuHostTextArea.setEnabled(true);
			ivjSimuHostTextArea.setSelectionStart(0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSimuHostTextArea;
}


/**
 * Return the StartButton property value.
 * @return java.awt.Button
 */
	private java.awt.Button getStartButton() {
	if (ivjStartButton == null) {
		try {
			ivjStartButton = new java.awt.Button();
			ivjStartButton.setName("StartButton");
			ivjStartButton.setBounds(5, 68, 121, 31);
			ivjStartButton.setEnabled(true);
			ivjStartButton.setLabel(rescommssample.getString("StartButton_label"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStartButton;
}


/**
 * Return the StopButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getStopButton() {
	if (ivjStopButton == null) {
		try {
			ivjStopButton = new java.awt.Button();
			ivjStopButton.setName("StopButton");
			ivjStopButton.setBounds(502, 68, 121, 31);
			ivjStopButton.setEnabled(false);
			ivjStopButton.setLabel(rescommssample.getString("StopButton_label"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStopButton;
}


public long getTimeStamp() {
	return fieldTimeStamp;
}


/**
 * Return the TransactionTextField property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTransactionTextField() {
	if (ivjTransactionTextField == null) {
		try {
			ivjTransactionTextField = new java.awt.TextField();
			ivjTransactionTextField.setName("TransactionTextField");
			ivjTransactionTextField.setBackground(java.awt.Color.white);
			ivjTransactionTextField.setBounds(139, 23, 156, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTransactionTextField;
}


/**
 * Prints the exception and shows its message in the host text area.
 */
private void handleException(java.lang.Throwable exception) {
	System.out.println(rescommssample.getString("---------_UNCAUGHT_EXCEPTI"));
	exception.printStackTrace(System.out);
	// This replaces everything in the host area, then appends the message; a Throwable without a
	// message appends the text null.
	getSimuHostTextArea().setText("--------- UNCAUGHT EXCEPTION ---------\n");
	getSimuHostTextArea().setText(getSimuHostTextArea().getText() + exception.getMessage());
}


/**
 * Builds the GUI, reads the sample operation and registers for its events.
 */
public void init() {
	try {
		super.init();
		setName("Lu0Sample");
		// Null layout: every component is placed by the fixed setBounds values in its getter.
		setLayout(null);
		setBackground(java.awt.Color.white);
		setSize(630, 374);
		add(getLabelTransaction(), getLabelTransaction().getName());
		add(getTransactionTextField(), getTransactionTextField().getName());
		add(getChoiceToSend(), getChoiceToSend().getName());
		add(getStartButton(), getStartButton().getName());
		add(getAddTransaction(), getAddTransaction().getName());
		add(getRemoveTransaction(), getRemoveTransaction().getName());
		add(getSendButton(), getSendButton().getName());
		add(getStopButton(), getStopButton().getName());
		add(getSimuHostTextArea(), getSimuHostTextArea().getName());
		add(getshowJavaEvents(), getshowJavaEvents().getName());
		add(getLabel1(), getLabel1().getName());
		// Listeners are attached only after all components exist and are added.
		initConnections();
		// Started through main there is no applet stub, so no code base and no image.
		try {
			image = this.getImage(this.getCodeBase(), "host.gif");
		} catch (Throwable t) {
			image = null;
		}
		// Settings and externalizers are set up before readObject builds the operation.
		com.ibm.dse.base.Settings.reset(System.getProperty("dse.ini", "c:\\dse\\server\\dse.ini"));
		com.ibm.dse.base.Settings.initializeExternalizers("memory");
		setLu0SampleOperation((Lu0SampleClass) com.ibm.dse.base.DSEOperation.readObject("lu0ServerOp"));
		// The session service is taken from the operation under the name host rather than created
		// here.
		setLu0SessionInstance((Lu0SnaSessionService) getLu0SampleOperation().getService("host"));
		// add myself as a (interested) listener to these (potential) events...
		getLu0SampleOperation().addLu0SampleMessageListener(this);
		getLu0SessionInstance().addSessionEstablishedListener(this);
		getLu0SessionInstance().addSessionNotEstablishedListener(this);
		getLu0SessionInstance().addSessionClosedListener(this);
		getLu0SessionInstance().addSessionDownListener(this);
		setTimeStamp(System.currentTimeMillis());
		// Red indicator until a session is established; paint uses this foreground.
		setForeground(Color.red);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void initConnections() throws java.lang.Exception {
	getStartButton().addActionListener(this);
	getStopButton().addActionListener(this);
	getSendButton().addActionListener(this);
	getAddTransaction().addActionListener(this);
	getRemoveTransaction().addActionListener(this);
}


public static void main(String args[]) {
	try {
		java.awt.Frame frame;
		try {
			Class aFrameClass = Class.forName("uvm.abt.edit.TestFrame");
			// That frame class is used when it can be loaded and created; any failure falls back
			// to a plain Frame.
			frame = (java.awt.Frame) aFrameClass.newInstance();
		} catch (java.lang.Throwable ivjExc) {
			frame = new java.awt.Frame();
		}
		Lu0SampleApplet aLu0SampleApplet;
		aLu0SampleApplet = new Lu0SampleApplet();
		frame.add("Center", aLu0SampleApplet);
		aLu0SampleApplet.init();
		frame.setSize(aLu0SampleApplet.getSize());
		aLu0SampleApplet.start();
		frame.setVisible(true);
		aLu0SampleApplet.destroy();
	} catch (java.lang.Throwable exception) {
		System.err.println(rescommssample.getString("Exception_occurred_in_main"));
		exception.printStackTrace(System.err);
	}
}


/**
 * message method comment. 	It is coded because we are implementing the 
 * com.ibm.dse.samples.comms.Lu0SampleMessageListener interface
 */
public void message(Lu0SampleMessageEvent messageEvent) {
	try {
		// The field held the request start; it now takes the elapsed time for display, e.g. a send
		// at 1000 and an answer at 1250 shows 250.
		setTimeStamp(System.currentTimeMillis() - getTimeStamp());
		getshowJavaEvents().setText(messageEvent.getClass().getName() + ". " + getTimeStamp() + rescommssample.getString("_millis."));
		// Restart the clock at this answer, so the next event is timed from here.
		setTimeStamp(System.currentTimeMillis());
		// Answers accumulate on new lines; a null from getHostDataReceived is shown as the text
		// null.
		getSimuHostTextArea().setText(getSimuHostTextArea().getText() + "\n" + getHostDataReceived());
		System.out.println(rescommssample.getString("hostDataReceived__") + getHostDataReceived());
	} catch (Throwable exception) {
		handleException(exception);
	}
}


/**
 * Draws the host image and the session indicator.
 */
public void paint(Graphics g) {
	g.drawImage(this.image, 0, 125, this);
	g.fillOval(24, 170, 30, 30);
}


/**
 * Removes the selected transaction from the list.
 */
public void removeTransaction() {
	// Choice.remove(String) drops the first item with that text, so with duplicates the first copy
	// goes, not necessarily the selected one.
	if (getChoiceToSend().getSelectedItem() != null)
		getChoiceToSend().remove(getChoiceToSend().getSelectedItem());
}


/**
 * Sends the selected transaction to the host.
 */
public void send() {
	try {
		// With an empty list there is no selection and nothing is sent.
		if (!(getChoiceToSend().getSelectedItem() == null)) {
			// Start of the round trip that message reports when the host answers.
			setTimeStamp(System.currentTimeMillis());
			// Stored in the operation context under hostDataSend before execute runs.
			setHostDataSend(getChoiceToSend().getSelectedItem());
			// execute the operation
			getLu0SampleOperation().execute();
		}
		;
	} catch (Throwable exception) {
		handleException(exception);
	}
}


/**
 * sessionClosed method comment.  Called due to implementation
 * of com.ibm.dse.services.comms.SessionClosedListener interface
 */
public void sessionClosed(SessionClosedEvent sessionClosedEvent) {
	// From here the field holds an elapsed time, not a start time; establishing, closing and
	// sending each set a fresh start before the next timed event.
	setTimeStamp(System.currentTimeMillis() - getTimeStamp());
	getshowJavaEvents().setText(sessionClosedEvent.getClass().getName() + ". " + getTimeStamp() + rescommssample.getString("millis."));
	// Back to the no-session state: red indicator, only Start enabled.
	drawingSemaphore(Color.red);
	getStopButton().setEnabled(false);
	getSendButton().setEnabled(false);
	getStartButton().setEnabled(true);
}


/**
 * Called when the session goes down.
 */
public void sessionDown(SessionDownEvent sessionDownEvent) {
	// No elapsed time here; the timestamp is left as it was.
	getshowJavaEvents().setText(sessionDownEvent.getClass().getName());
	drawingSemaphore(Color.red);
	getStopButton().setEnabled(false);
	getSendButton().setEnabled(false);
	getStartButton().setEnabled(true);
}


/**
 * sessionEstablished method comment.  This method is called
 * due to implementation of com.ibm.dse.services.comms.SessionEstablishedListener
 */
public void sessionEstablished(SessionEstablishedEvent event) {
	// As in sessionClosed, the field now holds the elapsed time until the next action sets a
	// start.
	setTimeStamp(System.currentTimeMillis() - getTimeStamp());
	getshowJavaEvents().setText(event.getClass().getName() + ". " + getTimeStamp() + rescommssample.getString("_millis."));
	drawingSemaphore(Color.green);
	// Clears answers from an earlier session and any exception text.
	getSimuHostTextArea().setText("");
	// Session open: Start disabled, Send and Stop enabled, the reverse of the state set by the
	// closed and down events.
	getStartButton().setEnabled(false);
	getSendButton().setEnabled(true);
	getStopButton().setEnabled(true);
}


/**
 * Called when the session could not be established.
 */
public void sessionNotEstablished(SessionNotEstablishedEvent event) {
	// Buttons are left unchanged; Start is still enabled from before the attempt, so the user can
	// try again.
	getshowJavaEvents().setText(event.getClass().getName());
	drawingSemaphore(Color.red);
}


/**
 * Stores the data to send to the host in the operation context.
 */
public void setHostDataSend(String hostdatasend) {
	try {
		getLu0SampleOperation().getContext().setValueAt("hostDataSend", hostdatasend);
	} catch (Throwable exception) {
		handleException(exception);
	}
}


/**
 * Set the Lu0SampleOperation to a new value.
 * @param newValue com.ibm.dse.samples.comms.Lu0SampleClass
 */
private void setLu0SampleOperation(com.ibm.dse.samples.comms.Lu0SampleClass newValue) {
	// Only stores the value; init registers the message listener separately after this call.
	if (ivjLu0SampleOperation != newValue) {
		try {
			ivjLu0SampleOperation = newValue;
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}


/**
 * Set the Lu0SessionInstance to a new value.
 * @param newValue com.ibm.dse.services.comms.Lu0SnaSessionService
 */
private void setLu0SessionInstance(com.ibm.dse.services.comms.Lu0SnaSessionService newValue) {
	if (ivjLu0SessionInstance != newValue) {
		try {
			ivjLu0SessionInstance = newValue;
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}


public void setTimeStamp(long n) {
	fieldTimeStamp = n;
}
}
