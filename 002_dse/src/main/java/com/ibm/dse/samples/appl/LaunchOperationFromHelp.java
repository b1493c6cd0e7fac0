/*
 * A Swing button that opens a desktop task when clicked. The no-argument constructor loads an
 * icon, applies fixed styling and size, and registers the button as its own action listener; the
 * text constructor only registers the listener. A click reaches launchOperation, which opens the
 * task looked up by the taskName property, and any failure is printed to standard error.
 */
package com.ibm.dse.samples.appl;

import com.ibm.dse.base.Trace;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.EtchedBorder;

import java.awt.Component;
import java.awt.event.ActionListener;

public class LaunchOperationFromHelp extends JButton implements ActionListener {
	private String fieldOperationName = new String();
	private String fieldOperationPanel = new String();
	private String fieldTaskName = new String();
	public String compID = "#SMPL";


public LaunchOperationFromHelp() {
	super();
	initialize();
}	
public LaunchOperationFromHelp(java.lang.String text) {
	super(text);
	initConnections();
}
public void actionPerformed(java.awt.event.ActionEvent event) {

	// Only events from this button itself trigger the launch.
	if (event.getSource() == this) {
		connEtoC1(event);
	}
}

private void connEtoC1(java.awt.event.ActionEvent event) {
	try {
		launchOperation();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public String getTaskName() {
	return fieldTaskName;
}

/**
 * Exceptions are printed.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	exception.printStackTrace(System.err);
}
private void initConnections() {
	addActionListener(this);
}
private void initialize() {
	try {
		try {
			// If building the icon from the resource URL throws, the bytes are read from the
			// resource stream instead; a failure in either path leaves the button without an icon.
			this.setIcon(new ImageIcon(this.getClass().getResource("/images/trnsactn.gif")));
		}
		catch (Exception e) {
			// fall back to reading the icon bytes from the resource stream
			java.io.InputStream is = this.getClass().getResourceAsStream("/images/trnsactn.gif");
			byte[] icon = new byte[is.available()];
			is.read(icon);
			this.setIcon(new  ImageIcon(icon));
			is.close();
		}
	}
	catch (Exception e) {
		// the icon is optional
	};
	setName("LaunchOperationFromHelp");
	setBorder(new EtchedBorder());
	setText("");
	setBackground(java.awt.Color.lightGray);
	setForeground(java.awt.Color.blue);
	setFocusPainted(false);
	setBorderPainted(true);
	setFont(new java.awt.Font("Dialog", 1, 12));
	setSize(20, 20);
	setMargin(new java.awt.Insets(2, 2, 2, 2));
	initConnections();
	setVisible(true);
}	
public void launchOperation() throws Exception{
    try
   {
    // The task info is looked up by the current taskName, which is an empty string until
    // setTaskName is called.
    com.ibm.dse.desktop.Desktop.getDesktop().openTask(com.ibm.dse.desktop.Desktop.getDesktop().getTaskInfo(getTaskName()),null,null);
   }
   catch(Exception e)
   {
      // The exception is traced only when tracing is on for this component id and level, then
      // rethrown so connEtoC1 prints its stack trace.
      if (Trace.doTrace(compID, 256, 8))
      {
       Trace.trace(compID, 256, 8, null, 
                   "Exception launching an operation from the help: " + e);
      }
      throw e;
   }
}
public static void main(java.lang.String[] args) {
	try {
		java.awt.Frame frame;
		try {
			// A test frame class is loaded by name; any failure falls back to a plain Frame.
			Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			frame = (java.awt.Frame)aFrameClass.newInstance();
		} catch (java.lang.Throwable ivjExc) {
			frame = new java.awt.Frame();
		}
		Component aComponent = new com.ibm.dse.samples.appl.LaunchOperationFromHelp();
		frame.add("Center", aComponent);
		frame.setSize(aComponent.getSize());
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.samples.appl.LaunchOperationFromHelp");
		exception.printStackTrace(System.out);
	}
}
public void setTaskName(String newValue) {
	String oldValue = fieldTaskName;
	fieldTaskName = newValue;
	// Fires a bound "taskName" property change carrying the old and new values.
	firePropertyChange("taskName", oldValue, newValue);
}
}
