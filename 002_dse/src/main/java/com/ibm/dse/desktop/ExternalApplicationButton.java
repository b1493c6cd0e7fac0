package com.ibm.dse.desktop;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

/**
 * ExternalApplicationButton
 * Class that represents an icon button. The command corresponds to the program to execute
 * when pressing the button.
 * 
 */
public class ExternalApplicationButton extends IconButton implements ActionListener{
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Sample Vendor " +
		"5648-D89 " +
		"(C) Copyright Sample Vendor " +
		"1999, 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract" +
		" with Sample Vendor ";
	private String command=null;

public ExternalApplicationButton() {
	super();
	initialize();
}
	
/** @invisible */
private static void markerOne() { }
	
/**
 * actionPerformed.
 */
public void actionPerformed(ActionEvent e) {
	if (e.getSource() == this) 
		connEtoC1(e);
}
	
/**
 * connEtoC1: (ExternalApplicationButton.action.actionPerformed(java.util.EventObject) --> ExternalApplicationButton.launch()V)
 */
private void connEtoC1(java.util.EventObject e) {
	try {
		launch();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
	
/**
 * getCommand.
 */
public String
getCommand() {
	// With no command set, this reports a trace message and returns null.
	if (this.command==null){
		Desktop.getDesktop().showTraceMessage(1024, 2,"The command is null.", null);
	} else {
		return command;
	}
	return null;
}
/**
 * handleException
 */
private void handleException(Throwable e) {
	Desktop.getDesktop().showTraceMessage(512, 8, "Error with ExternalApplicationButton instance.",e);
}
/**
 * initConnections
 */
private void initConnections() {
	this.addActionListener(this);
}
/**
 * initialize.
 */
private void initialize() {
	this.setName("ExternalApplicationButton");
	this.setSize(125, 30);
	initConnections();
}
/**
 * launch.
 */
public void launch() {
	try {
		Runtime rt = Runtime.getRuntime();
		// Runtime.exec(String) splits the command on whitespace, so a path containing spaces
		// breaks into several arguments. A null command throws NullPointerException, which is
		// caught by connEtoC1 rather than here. The started process is not awaited; its output is read and discarded.
		Process p = rt.exec(this.getCommand());
		p.getOutputStream().close();
		drain(p.getInputStream());
		drain(p.getErrorStream());
	} catch (IOException e){
		handleException(e);
	}
}
/**
 * drain: reads and discards a stream on a background thread, then closes it.
 */
private static void drain(final java.io.InputStream in) {
	Thread t = new Thread() {
		public void run() {
			byte[] buf = new byte[1024];
			try {
				while (in.read(buf) != -1) { }
			} catch (IOException e) {
			} finally {
				try { in.close(); } catch (IOException e) { }
			}
		}
	};
	t.setDaemon(true);
	t.start();
}
/**
 * main.
 */
public static void main( String args[] ) {
	try {
		Frame pMainFrame;
		try {
			// Any failure loading that frame class falls back to a plain Frame.
			pMainFrame = (Frame)Class.forName("com.ibm.uvm.abt.edit.TestFrame").newInstance();
		} catch (Throwable e) {
			pMainFrame = new Frame();
			};
		Component pBean = new ExternalApplicationButton();
		pMainFrame.add("Center", pBean);
		pMainFrame.setSize(pBean.getSize());
		pMainFrame.setVisible(true);
		
	} catch (Throwable t) {
		Desktop.getDesktop().showTraceMessage(512, 8,"Error occurred in main() of ExternalApplicationButton.",t);
	}
}
	
/**
 * Sets the command executed when the button is pressed.
 */
public void setCommand(Object obj) {
	// Non-String values throw ClassCastException.
	this.command =(String) obj;
}
}
