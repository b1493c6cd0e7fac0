/*
 * A text field where the user types a task name or code, optionally followed by a delimiter and a
 * parameter, and whose action event starts that task through the shared Desktop. Action events
 * from the field go to connEtoC1, which handles one event and skips the next in turn. tryStartTask
 * splits the input at the first delimiter and tries four lookups, then opens the first task found
 * with the remainder as its parameter. When no lookup succeeds, it logs a trace and shows the
 * configured error message if there is one. The "HotKeyPressed" action only moves focus to the
 * field, and the mouse listener methods do nothing.
 */
package com.ibm.dse.desktop;

import javax.swing.JButton;
import javax.swing.JPanel;

import java.awt.Frame;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class TaskLauncherTextField extends TextField implements ActionListener, MouseListener {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

	private String taskName = ""; //taskName: String
	private String prefix = ""; //prefix: String
	private String suffix = ""; //suffix: String
	private String errorMessageOnInstantiateOperation = null; //errorMessageOnInstantiateOperation: String
	/**
	 * Only the first occurrence splits the input; everything after it, further delimiters
	 * included, is passed on as the parameter.
	 */
	private String delimChar = ","; //used when a parameter is sent to task
	/**
	 * Both area values are computed once during construction, after the superclass constructor but
	 * before initialize sets the 160 by 120 size, so later size changes never update them.
	 */
	private int areaWidth = getWidth() * 2;
	private int areaHeight = getHeight() * 4;
	private JButton ivjJButtonList = null;
	private JPanel panel = null;
	private boolean show = false;
	private boolean firstEvent = false;
	
public TaskLauncherTextField() {
	super();
	initialize();
}

private static void reserved() {
}

public void actionPerformed(java.awt.event.ActionEvent e) {
	String line = e.getActionCommand();
	// The hot key action only moves focus here and starts nothing; any other action from this
	// field goes to the launch path.
	if (line != null && line.equals("HotKeyPressed")) {
		this.requestFocus();
	} else {
		if (e.getSource() == this) {
			connEtoC1(e);
		}
	}
}

private void connEtoC1(java.awt.event.ActionEvent actionEvent) {
	try{
		// First event: firstEvent is false, so the task is started and the flag becomes true.
		// Second event: the flag is reset to false and nothing happens. Third event: the task is
		// started again.
		if( firstEvent ){ //every second action event is ignored
			firstEvent = false;
			return;
		}

		String str = getText();
		tryStartTask(str);
		// The flag is set only after tryStartTask returns normally, so if it throws, the next
		// event is handled rather than skipped.
		firstEvent = true;

	} catch (java.lang.Throwable t) {
		handleException(t);
	}
}

public int getAreaHeight(){
	return areaHeight;
}

public int getAreaWidth(){
	return areaWidth;
}

public String getDelimChar(){
	return delimChar;
}

public String getErrorMessageOnInstantiateOperation(){
	return errorMessageOnInstantiateOperation;
}

public String getPrefix(){
	return prefix;
}

public String getSuffix(){
	return suffix;
}

private void handleException(Throwable exception) {
	Desktop.getDesktop().showTraceMessage(512,
						8,
						"Error in TaskLauncherTextField instance.",
						exception);
}

private void initConnections() {
	this.addActionListener(this);
	this.addMouseListener(this);
}

private void initialize() {
	this.setEditable(true);
	this.setName("TaskLauncherTextField");
	// Editable, with a default size of 160 by 120, and listening to its own action and mouse
	// events.
	this.setSize(160, 120);
	initConnections();
}

public static void main(String args[]) {
	try {
		Frame aFrame = null;
		try {
			// Tries a test frame class by name and falls back to a plain AWT Frame when that class
			// cannot be loaded or created.
			String className = "com.ibm.uvm.abt.edit.TestFrame";
			aFrame = (Frame) Class.forName(className).newInstance();
		} catch (Throwable t) {
			aFrame = new Frame();
		}
		TaskLauncherTextField aTaskLauncherTextField;
		aTaskLauncherTextField = new TaskLauncherTextField();
		aFrame.add("Center", aTaskLauncherTextField);
		aFrame.setSize(aTaskLauncherTextField.getSize());
		aFrame.setVisible(true);
	} catch (Throwable exception) {
		Desktop.getDesktop().showTraceMessage(	512,
							8,
							"Error occurred in main() of TaskLauncherTextField.",
							exception);
	}
}

public void mouseClicked(MouseEvent e){
}

public void mouseEntered(MouseEvent e){
}

public void mouseExited(MouseEvent e){
}

public void mousePressed(MouseEvent e){
}

public void mouseReleased(MouseEvent e){
}

public void setDelimChar(Object delimChar){
	this.delimChar = (String) delimChar;
}

public void setErrorMessageOnInstantiateOperation(Object errorMessageOnInstantiateOperation) {
	this.errorMessageOnInstantiateOperation = (String) errorMessageOnInstantiateOperation;
}

public void setPrefix(Object prefix) {
	this.prefix = (String) prefix;
}

public void setSuffix(Object suffix) {
	this.suffix = (String) suffix;
}

public String toString() {
	return new StringBuffer("<").append(this.getClass().getName()).append("\n")
										.append(" name=\"").append(this.getName()).append("\"\n")
										.append(" text=\"").append(this.getText()).append("\"\n")
										.append(" prefix=\"").append(getPrefix()).append("\"\n")
										.append(" suffix=\"").append(getSuffix()).append("\"\n")
										.append(" delimChar=\"").append(getDelimChar()).append("\"\n")
										.append(" errorMessageOnInstantiateOperation=\"").append(getErrorMessageOnInstantiateOperation()).append("\">")
										.toString();
}

public void tryStartTask( String str )
{
		String file = "";
		// With delimChar "," and input "ABC,x.txt", str becomes "ABC" and the parameter becomes
		// "x.txt"; without a delimiter the parameter stays "". With prefix "T" and an empty
		// suffix, the lookups try the name "ABC", the name "TABC", the code "ABC" and then the
		// code "TABC".
		int pos = str.indexOf( getDelimChar() );
		if( pos != -1 ){
			file = str.substring( pos + 1 );
			str = str.substring( 0, pos );
		}
		TaskInfo taskInfo = null;
		taskInfo = Desktop.getDesktop().getTaskInfo( str );
		if (taskInfo == null) {
			taskInfo = Desktop.getDesktop().getTaskInfo( prefix + str + suffix );
			if (taskInfo == null) {
				taskInfo = Desktop.getDesktop().getTaskInfoByCode( str );
				if (taskInfo == null) {
					taskInfo = Desktop.getDesktop().getTaskInfoByCode( prefix + str + suffix );
					if (taskInfo == null) {
						// The logged text shows the input after splitting, without prefix or
						// suffix; the user message appears only when one was configured.
						Desktop.getDesktop().showTraceMessage(	512,
								8, "Task not found: " + str);
						if (getErrorMessageOnInstantiateOperation() != null) {
							Desktop.getDesktop().showMessage(getErrorMessageOnInstantiateOperation(), 0);
						}
						return;
					}
				}
			}
		}
		// Passes the parameter ("" when there was no delimiter) and the configured error message,
		// which may be null.
		Desktop.getDesktop().openTask( taskInfo, file, getErrorMessageOnInstantiateOperation() );
	}

}
