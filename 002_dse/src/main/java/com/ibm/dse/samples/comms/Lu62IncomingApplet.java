/*
 * Loads the DSE settings, reads the "lu62IncomingServerOp" operation and its "conversation2"
 * service, then executes that operation from init. Setting the operation also registers the applet
 * as its incoming-data listener, so this happens before execute. Each incoming-data event from
 * that operation reads "hostDataReceived" from the operation context through conn1 and
 * actualizeValue, then conn2 writes it into Label1. Errors are printed to standard output and
 * otherwise ignored.
 */
package com.ibm.dse.samples.comms;

/**
 * Sample applet that shows the data received by an LU6.2 incoming operation.
 */
public class Lu62IncomingApplet extends java.applet.Applet implements com.ibm.dse.samples.comms.Lu62IncomingDataListener {
	/**
	 * Loaded once when the class is initialised; if the "commssample" bundle is missing, the class
	 * cannot be initialised at all.
	 */
	private static java.util.ResourceBundle rescommssample = java.util.ResourceBundle.getBundle("commssample");
	private java.awt.Label ivjDataReceivedLabel = null;
	private com.ibm.dse.samples.comms.Lu62IncomingOperation ivjincomingOperation = null;
	private java.awt.Label ivjLabel1 = null;
	private com.ibm.dse.services.comms.Lu62ConversationService ivjservice = null;

	public Lu62IncomingApplet() {
		super();
	}
	/**
	 * Reads the data received from the host out of the operation context.
	 */
	private String actualizeValue() {
		String datareceived;
		try {
			// Only DSEException is caught here. A ClassCastException from a non-String value, or a
			// NullPointerException while no operation is set, reaches the catch in conn1 instead.
			datareceived = (String) getincomingOperation().getContext().getValueAt("hostDataReceived");
		} catch (com.ibm.dse.base.DSEException dseExc) {
			System.err.println(rescommssample.getString("Lu62IncomingApplet->actual"));
			return null;
		}
		return datareceived;
	}
	private String conn1(Lu62IncomingDataEvent arg1) {
		String value = null;
		// Starts as null, so if reading fails the label is left unchanged and null is returned.
		try {
			value = actualizeValue();
			conn2(value);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return value;
	}
	private void conn2(String arg1) {
		try {
			getLabel1().setText(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	public java.lang.String getAppletInfo() {
		return "com.ibm.dse.samples.Lu62IncomingApplet created using VisualAge for Java.";
	}
	/**
	 * Return the DataReceivedLabel property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getDataReceivedLabel() {
		// Created on first call and cached, so init and any later caller share one label. If setup
		// throws, the exception is only printed and the field may hold a partly configured label.
		if (ivjDataReceivedLabel == null) {
			try {
				ivjDataReceivedLabel = new java.awt.Label();
				ivjDataReceivedLabel.setName("DataReceivedLabel");
				ivjDataReceivedLabel.setAlignment(java.awt.Label.CENTER);
				ivjDataReceivedLabel.setText(rescommssample.getString("DataReceivedLabel_text"));
				ivjDataReceivedLabel.setBounds(8, 61, 78, 38);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDataReceivedLabel;
	}
	/**
	* Return the incomingOperation property value.
	* @return com.ibm.dse.samples.comms.Lu62IncomingOperation
	*/
	private com.ibm.dse.samples.comms.Lu62IncomingOperation getincomingOperation() {
		return ivjincomingOperation;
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
				ivjLabel1.setBounds(87, 61, 324, 38);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}
	private com.ibm.dse.services.comms.Lu62ConversationService getservice() {
		return ivjservice;
	}
	/**
	 * Prints the exception to standard output.
	 */
	private void handleException(java.lang.Throwable exception) {
		System.out.println(rescommssample.getString("---------_UNCAUGHT_EXCEPTI"));
		exception.printStackTrace(System.out);
	}
	public void incomingData(Lu62IncomingDataEvent aLu62IncomingDataEvent) {
		// Drops events from any source other than the operation held in the field. While no
		// operation is set, the reference comparison never matches and every event is ignored.
		if (!(aLu62IncomingDataEvent.getSource() == getincomingOperation()))
			return;
		conn1(aLu62IncomingDataEvent);
	}
	/**
	 * Builds the GUI, reads the incoming operation and starts it.
	 */
	public void init() {
		try {
			super.init();
			setName("Lu62IncomingApplet");
			setLayout(null);
			setSize(427, 179);
			add(getLabel1(), getLabel1().getName());
			add(getDataReceivedLabel(), getDataReceivedLabel().getName());
			initConnections();
			// The ini path comes from the "dse.ini" system property, with a fixed default, and is
			// reset before the operation is read.
			com.ibm.dse.base.Settings.reset(System.getProperty("dse.ini", "c:\\dse\\server\\dse.ini"));
			com.ibm.dse.base.Settings.initializeExternalizers("memory");
			
			// The cast fails with ClassCastException if the stored object is of another type; the
			// catch below then skips execute.
			setincomingOperation((Lu62IncomingOperation) com.ibm.dse.base.DSEOperation.readObject("lu62IncomingServerOp"));
			setservice((com.ibm.dse.services.comms.Lu62ConversationService) getincomingOperation().getService("conversation2"));
			// Runs inside init, so any failure is printed and the applet stays with its labels
			// showing their initial text.
			getincomingOperation().execute();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void initConnections() throws java.lang.Exception {
	}
	public static void main(String args[]) {
		try {
			java.awt.Frame frame;
			try {
				// Looked up by reflection; if that class is not on the classpath, a plain Frame is
				// used instead.
				Class aFrameClass = Class.forName("uvm.abt.edit.TestFrame");
				frame = (java.awt.Frame) aFrameClass.newInstance();
			} catch (java.lang.Throwable ivjExc) {
				frame = new java.awt.Frame();
			}
			Lu62IncomingApplet aLu62IncomingApplet;
			aLu62IncomingApplet = new Lu62IncomingApplet();
			frame.add("Center", aLu62IncomingApplet);
			// Called by hand because no browser drives the applet lifecycle here; init must run
			// before getSize so the frame uses the 427 by 179 size set there.
			aLu62IncomingApplet.init();
			frame.setSize(aLu62IncomingApplet.getSize());
			aLu62IncomingApplet.start();
			frame.setVisible(true);
			aLu62IncomingApplet.destroy();
		} catch (java.lang.Throwable exception) {
			System.err.println(rescommssample.getString("Exception_occurred_in_main"));
			exception.printStackTrace(System.err);
		}
	}
	/**
	 * Set the incomingOperation to a new value.
	 * @param newValue com.ibm.dse.samples.comms.Lu62IncomingOperation
	 */
	private void setincomingOperation(com.ibm.dse.samples.comms.Lu62IncomingOperation newValue) {
		// Identity comparison, so setting the same operation again does not register the listener
		// twice.
		if (ivjincomingOperation != newValue) {
			try {
				// Detaches from the old operation first, so its events stop reaching this applet
				// after the switch.
				if (ivjincomingOperation != null)
					ivjincomingOperation.removeLu62IncomingDataListener(this);
				ivjincomingOperation = newValue;
				if (ivjincomingOperation != null)
					ivjincomingOperation.addLu62IncomingDataListener(this);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}
	private void setservice(com.ibm.dse.services.comms.Lu62ConversationService newValue) {
		if (ivjservice != newValue) {
			try {
				ivjservice = newValue;
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}
}
