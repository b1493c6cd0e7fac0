/*
 * A Swing button that carries the settings of one task and opens that task through the shared
 * Desktop when clicked. The constructor registers the button as its own action and key listener. A
 * click runs actionPerformed, then connEtoC1, then openTask, then Desktop.openTask(this), and any
 * Throwable is routed to handleException. The Object-taking setters cast or parse String values.
 * setWidth, setHeight, setX and setY move or resize the component, while the navigation-area
 * setters only store the numbers reported through TaskLauncher. A key press passes through
 * keyPressed and connEtoC2 to taskLauncherButton_KeyPressed, which turns the arrow keys into Tab
 * or Shift+Tab events.
 */
package com.ibm.dse.desktop;

import com.ibm.dse.gui.SpButton;
import javax.swing.DefaultFocusManager;
import javax.swing.FocusManager;
import javax.swing.JComponent;
import javax.swing.JFrame;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class TaskLauncherButton extends SpButton implements TaskLauncher, ActionListener, KeyListener {
	private String operation = null; //operation: String
	private String type = null; //type: String
	private String application = null; //application: String
	private String process = null; //process: String
	private String shortDescription = null; //shortDescription: String
	private String longDescription = null; //longDescription: String
	private String operationPanel = null; //operationPanel: String
	private String code = ""; //code: String
	private String taskName = ""; //taskName: String
	/**
	 * The text given to setHotKey; it is kept for getHotKey and toString, while the key binding
	 * itself is registered on the component.
	 */
	private String hotKey = null; //hotKey: String
	private String parameters = ""; //parameters:String
	private String errorMessageOnInstantiateOperation = null; //errorMessageOnInstantiateOperation:String
	private Boolean executeOperation = null; //executeOperation: set from a String "true"/"false"
	private int width = 0;
	private int height = 0;
	private int positionX = 0;
	/**
	 * Reported through TaskLauncher; unlike setX and setY, these never move the button.
	 */
	private int xNavigationArea = 0;
	private int yNavigationArea = 0;
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

public TaskLauncherButton() {
	super();
	initialize();
}

private static void reserved() {
}

public void actionPerformed(java.awt.event.ActionEvent e) {
	// Only events whose source is this button open the task; handlers added through setOnClick run
	// as separate listeners.
	if (e.getSource() == this) {
		connEtoC1(e);
	}
}

private void connEtoC1(java.awt.event.ActionEvent event) {
	try {
		// Any Throwable, Errors included, is caught and reported, so a failed launch does not
		// propagate out of the listener call.
		openTask();
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
}

private void connEtoC2(java.awt.event.KeyEvent arg1) {
	try{
		// The arrow-key mapping is guarded in the same way as the click path.
		taskLauncherButton_KeyPressed(arg1);
	}catch (java.lang.Throwable e){
		handleException(e);
	};
}

public String getApplication() { //application: String
	return application;
}

public String getCode() { //code: String
	return code;
}

public String getErrorMessageOnInstantiateOperation() { //errorMessageOnInstantiateOperation, String
	return errorMessageOnInstantiateOperation;
}

public Boolean getExecuteOperation() { //executeOperation: Boolean
	return executeOperation;
}

public int getHeightNavigationArea(){
	return height;
}

public String getHotKey() { //hotKey: String
	return hotKey;
}

/**
 * The order is fixed as operation, then process, then application, whatever order the setters ran
 * in. For example, with operation null, process "P" and application "A", it returns "P" and sets
 * the type to PROCESS. If all three are null, it returns null and leaves the type unchanged.
 */
public String getLaunchable() { //first set of operation/process/application, also updates the type
	String launchable = null;
	launchable = getOperation();
	if (launchable != null) {
		setTypeLaunchable("OPERATION");
		return launchable;
	}
	launchable = getProcess();
	if (launchable != null) {
		setTypeLaunchable("PROCESS");
		return launchable;
	}
	launchable = getApplication();
	if (launchable != null) {
		setTypeLaunchable("APPLICATION");
		return launchable;
	}
	return launchable;
}

public String getLongDescription() { //longDescription: String
	return longDescription;
}

public String getOperation() { //operation: String
	return operation;
}

public String getOperationPanel() { //operationPanel: String
	return operationPanel;
}

public String getParameters() {
	return parameters;
}

public int getPositionX() {
	return 0;
}

public String getProcess() { //process: String
	return process;
}

public String getShortDescription() { //shortDescription: String
	return shortDescription;
}

public String getTaskName() { //taskName: String
	return taskName;
}

public String getTypeLaunchable() { //type: String
	return type;
}

public int getWidthNavigationArea(){ //width: int
	return width;
}

public int getXNavigationArea(){ //x: int
	return xNavigationArea;
}

public int getYNavigationArea(){ //y: int
	return yNavigationArea;
}

private void handleException(Throwable exception) {
	// The exception is reported through the shared Desktop's trace messages and not rethrown, so
	// the caller carries on.
	Desktop.getDesktop().showTraceMessage(512,
						8,
						"Error in TaskLauncherButton instance.",
						exception);
}

private void initConnections() {
	// The button listens to itself; this is what makes its own clicks and key presses reach
	// actionPerformed and keyPressed.
	this.addActionListener(this);
	this.addKeyListener(this);
}

private void initialize() {
	// These are the defaults before any setter runs: 2-pixel margins and a 125 by 30 size, which
	// setWidth, setHeight, setX and setY can later change.
	this.setMargin(new java.awt.Insets(2, 2, 2, 2));
	this.setName("TaskLauncherButton");
	this.setSize(125, 30);
	initConnections();
}

public void keyPressed(java.awt.event.KeyEvent e) {
	// The superclass key handling runs first; only presses aimed at this button are then mapped to
	// focus moves.
	super.keyPressed(e);
	if (e.getSource() == this)
		connEtoC2(e);
}

public void keyReleased(java.awt.event.KeyEvent e) {
	super.keyReleased(e);
}

public void keyTyped(java.awt.event.KeyEvent e) {
	super.keyTyped(e);
}

/**
 * Shows a default, unconfigured button in a frame sized to it; any failure goes to the Desktop
 * trace.
 */
public static void main(String args[]) {
	try {
		JFrame aJFrame = new JFrame();
		TaskLauncherButton aTaskLauncherButton;
		aTaskLauncherButton = new TaskLauncherButton();
		aJFrame.getContentPane().add("Center", aTaskLauncherButton);
		aJFrame.setSize(aTaskLauncherButton.getSize());
		aJFrame.setVisible(true);
	} catch (Throwable exception) {
		Desktop.getDesktop().showTraceMessage(512,
				8,
				"Error occurred in main() of TaskLauncherButton.",
				exception);
	}
}

public void openTask(){
	// Hands the whole button to the Desktop, which can read the task settings through the
	// TaskLauncher getters.
	Desktop.getDesktop().openTask(this);
}

public void setApplication(Object application){ //application: String
	this.application = (String) application;
	// The type is set even for a null argument, so the last of setApplication, setOperation and
	// setProcess called decides the type until getLaunchable recomputes it.
	setTypeLaunchable("APPLICATION");
}

public void setCode(Object code) { //code: String
	this.code = (String) code;
}
 
public void setEnabled(Object enabled){ //enabled: String
	// The cast selects the boolean setEnabled overload rather than this method. Only the exact
	// text "true" enables the button; anything else, including "TRUE", disables it.
	this.setEnabled(((String) enabled).equals("true"));
}

public void setErrorMessageOnInstantiateOperation(Object errorMessageOnInstantiateOperation) { //errorMessageOnInstantiateOperation, String
	this.errorMessageOnInstantiateOperation = (String) errorMessageOnInstantiateOperation;
}

public void setExecuteOperation(Object executeOperation) { //executeOperation: String "true"/"false"
	this.executeOperation = Boolean.valueOf((String) executeOperation);
}

public void setHeight(Object height){ //height: String
	// Keeps the current width; the text must be a decimal int, so "40" gives a height of 40, and
	// other text throws NumberFormatException.
	this.setSize(this.getWidth(), new Integer((String) height).intValue());
}

public void setHeightNavigationArea(Object height){ //height: String
	this.height = new Integer((String) height).intValue();
}

public void setHotKey(Object hotKey) { //hotKey: String
	this.hotKey = (String) hotKey;
	// Binds the key stroke that Desktop.getKeyStroke builds from the text, with this button as the
	// listener and "HotKeyPressed" as the action command; the binding is active while the button's
	// window has focus.
	this.registerKeyboardAction(this, "HotKeyPressed",
		Desktop.getKeyStroke(this.hotKey),
		JComponent.WHEN_IN_FOCUSED_WINDOW);
}

public void setId(Object id){ //id: String
	// The id becomes the component name, which is the same value toString prints as name.
	this.setName((String) id);
}
 
public void setLabel(Object label){ //label: String
	this.setText((String) label);
}

public void setLongDescription(Object longDescription){ //longDescription: String
	this.longDescription = (String) longDescription;
}

public void setMnemonic(Object mnemonic){ //mnemonic: first character of the String
	// Only the first character is used, so "File" gives 'F'; an empty string throws
	// StringIndexOutOfBoundsException.
	this.setMnemonic(((String) mnemonic).charAt(0));
}

public void setName(Object name){ //name: String
	// The String cast selects Component's setName(String), so this method does not call itself.
	this.setName((String) name);
}


public void setOnClick(Object onClick){ //onClick: String Event Handler
	// Adds a further action listener next to the one from initConnections, so a click both opens
	// the task and runs this handler; each call adds another listener.
	this.addActionListener(new DesktopActionListener((String) onClick));
}
 
public void setOnInitialize(Object OnInitialize){ //onInitialize: String
	// Runs the named handler once, immediately, with a synthetic event of id 0 and command
	// "INITIALIZE"; nothing is registered for later.
	new DesktopActionListener((String) OnInitialize).actionPerformed(new ActionEvent(this, 0, "INITIALIZE"));
}
 
public void setOnMouseEntered(Object OnMouseEntered){ //onMouseEntered: String
	// The handler is added as a mouse listener and told which mouse event kind it reacts to.
	this.addMouseListener(new DesktopActionListener((String) OnMouseEntered, "MOUSE_ENTERED"));
}

public void setOnMouseExited(Object OnMouseExited){ //onMouseExited: String
	this.addMouseListener(new DesktopActionListener((String) OnMouseExited, "MOUSE_EXITED"));
}

public void setOperation(Object operation) { //operation: String
	this.operation = (String) operation;
	setTypeLaunchable("OPERATION");
}

public void setOperationPanel(Object operationPanel) { //operationPanel: String
	this.operationPanel = (String) operationPanel;
}

public void setParameters(Object parameters) {
	this.parameters = (String) parameters;
}

public void setProcess(Object process) { //process: String
	this.process = (String) process;
	setTypeLaunchable("PROCESS");
}

public void setShortDescription(Object shortDescription) { //shortDescription: String
	this.shortDescription = (String) shortDescription;
}

public void setTaskName(Object taskName) { //taskName: String
	this.taskName = (String) taskName;
}

public void setToolTipText(Object toolTipText){ //only non-empty texts are set
	// An empty text is ignored and any earlier tool tip stays in place; the cast selects the
	// String overload, so this method does not call itself.
	if (((String) toolTipText).length() > 0) {
		this.setToolTipText((String) toolTipText);
	}
}

public void setTypeLaunchable(String typeLaunchable) {
	// Stores the value as given, without checking that the matching target is set.
	this.type = typeLaunchable;
}

public void setWidth(Object width){ //width: String
	// Keeps the current height; the value resizes the component, not the navigation area.
	this.setSize(new Integer((String) width).intValue(), this.getHeight());
}

public void setWidthNavigationArea(Object width){ //width: String
	this.width = new Integer((String) width).intValue();
}

public void setX(Object x){ //x: String
	// Keeps the current y coordinate and moves the component itself.
	this.setLocation(new Integer((String) x).intValue(), this.getY());
}

public void setXNavigationArea(Object x){ //x: String
	this.xNavigationArea = new Integer((String) x).intValue();
}

public void setY(Object y){ //y: String
	this.setLocation(this.getX(), new Integer((String) y).intValue());
}

public void setYNavigationArea(Object y){ //y: String
	this.yNavigationArea = new Integer((String) y).intValue();
}


/**
 * Up synthesizes Shift+Tab only when the focus manager finds a component before this one;
 * otherwise it does nothing. The synthetic events reuse the original event's ID and time.
 */
public void taskLauncherButton_KeyPressed(KeyEvent arg1) { //arrow keys move the focus like tab / shift-tab
		switch (arg1.getKeyCode()) {
			case KeyEvent.VK_UP:
				 {
					Component comp;
					comp = ((DefaultFocusManager) FocusManager.getCurrentManager())
						.getComponentBefore(this.getParent(), this);
					if (comp == null) {
						return;
					}
					 {
						KeyEvent ev;
						ev = new KeyEvent(this,
							arg1.getID(),
							arg1.getWhen(),
							KeyEvent.SHIFT_MASK,
							KeyEvent.VK_TAB);
						// The event is fed back through this button's own key processing. Because
						// its key code is VK_TAB, its return trip through keyPressed lands in the
						// default branch, so the mapping does not loop.
						this.processKeyEvent(ev);
					}
					break;
				}
	
				
			// Right always becomes a plain Tab and Left always becomes Shift+Tab, with no check
			// for a neighbour; Down and every other key are left alone.
			case KeyEvent.VK_RIGHT:
				 {
					KeyEvent ev;
					ev = new KeyEvent(this,
						arg1.getID(),
						arg1.getWhen(),
						0,
						KeyEvent.VK_TAB);
					this.processKeyEvent(ev);
					break;
				}
	
			case KeyEvent.VK_LEFT:
				 {
					KeyEvent ev;
					ev = new KeyEvent(this, 
						arg1.getID(), 
						arg1.getWhen(), 
						KeyEvent.SHIFT_MASK, 
						KeyEvent.VK_TAB);
					this.processKeyEvent(ev);
					break;
				}

			default:
				break;
		}
	}

public String toString() {
	String launchable = "";
	// The target attribute printed is chosen by the type, not by which fields are set. With type
	// OPERATION it prints operation="..." even if a process is also set, and a null or unknown
	// type omits the attribute.
	if (getTypeLaunchable() != null) {
		if (getTypeLaunchable().equals("OPERATION")) {
			launchable = new StringBuffer(" operation=\"").append(getOperation()).append("\"\n").toString();
		}
		if (getTypeLaunchable().equals("PROCESS")) {
			launchable = new StringBuffer(" process=\"").append(getProcess()).append("\"\n").toString();
		}
		if (getTypeLaunchable().equals("APPLICATION")) {
			launchable = new StringBuffer(" application=\"").append(getApplication()).append("\"\n").toString();
		}
	}
	return new StringBuffer("<").append(this.getClass().getName()).append("\n")
										.append(" name=\"").append(this.getName()).append("\"\n")
										.append(" label=\"").append(this.getText()).append("\"\n")
										.append(" hotKey=\"").append(this.getHotKey()).append("\"\n")
										.append(" taskName=\"").append(getTaskName()).append("\"\n")
										.append(launchable)
										.append(" operationPanel=\"").append(getOperationPanel()).append("\"\n")
										.append(" shortDescription=\"").append(getShortDescription()).append("\"\n")
										.append(" longDescription=\"").append(getLongDescription()).append("\"\n")
										.append(" code=\"").append(getCode()).append("\"\n")
										.append(" executeOperation=\"").append(	getExecuteOperation()).append("\"\n")
										.append(" parameters=\"").append(getParameters()).append("\"")
										.append("\n>").toString();
}
}
