/*
 * A data holder for one launchable task: its name, its target (an operation, a process or an
 * application), panel, code, descriptions, navigation-area geometry and an execute flag. It can be
 * filled field by field through setters that take Object, or copied in one step from any
 * TaskLauncher. Each setter casts its argument to String or parses its toString as an int. Setting
 * a non-null operation, process or application also sets type and launchable, so the last non-null
 * target set decides both. toString renders the values as an XML-like tag.
 */
package com.ibm.dse.desktop;

public class TaskInfo {
	private static void reserved() {
	}

	private String application = null; //application: String
	private String code = ""; //code: String
	private String operationPanel = ""; //operationPanel: String
	/**
	 * Null means the flag was never set; setExecuteOperation always stores true or false.
	 */
	private Boolean executeOperation = null; //executeOperation: set from a String "true"/"false"
	private String shortDescription = ""; //shortDescription: String
	private String longDescription = ""; //longDescription: String
	private String taskName = ""; //taskName: String
	private String operation = null; //operation: String
	private String process = null; //process: String

	/**
	 * Set by setApplication, setOperation or setProcess from the last non-null target, or set
	 * directly by setType; stays null if none of these ran.
	 */
	private String type = null; //type: PROCESS, OPERATION, APPLICATION
	private int width = 0;
	private int height = 0;
	private int x = 0;
	private int y = 0;
	/**
	 * Follows the same rule as type: it holds the last non-null target passed to setApplication,
	 * setOperation or setProcess.
	 */
	private String launchable = ""; //name of the operation, process or application

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

public TaskInfo() {
	super();
}

/**
 * The three target setters run in the order operation, process, application, so launchable ends up
 * as the application if it is non-null, else the process, else the operation. The later setType
 * then replaces the type those setters chose with the launcher's own type. The launcher's int
 * values are autoboxed and parsed back from their toString by the navigation-area setters.
 */
public TaskInfo(TaskLauncher task) {
	setTaskName(task.getTaskName());
	setWidthNavigationArea(task.getWidthNavigationArea());
	setHeightNavigationArea(task.getHeightNavigationArea());
	setOperation(task.getOperation());
	setProcess(task.getProcess());
	setApplication(task.getApplication());
	setXNavigationArea(task.getXNavigationArea());
	setYNavigationArea(task.getYNavigationArea());
	setType(task.getTypeLaunchable());
	setOperationPanel(task.getOperationPanel());
	setCode(task.getCode());
	setShortDescription(task.getShortDescription());
	setLongDescription(task.getLongDescription());
	// Only a non-null flag is copied, so a missing flag stays null here instead of becoming false;
	// Boolean.toString gives "true" or "false", which setExecuteOperation parses back.
	if (task.getExecuteOperation() != null) {
		setExecuteOperation(task.getExecuteOperation().toString());
	}
}

public String getApplication() { //application: String
	return application;
}

public String getCode(){ //code: String
	return code;
}

public Boolean getExecuteOperation() { //executeOperation: Boolean
	return executeOperation;
}

public int getHeightNavigationArea(){ //height: int
	return height;
}

public String getLaunchable(){ //launchable: String
	return launchable;
}

public String getLongDescription(){ //longDescription: String
	return longDescription;
}


public String getOperation(){ //operation: String
	return operation;
}

public String getOperationPanel(){ //operationPanel: String
	return operationPanel;
}

public String getProcess(){ //process: String
	return process;
}

public String getShortDescription(){ //shortDescription: String
	return shortDescription;
}

public String getTaskName(){ //taskName: String
	return taskName;
}

public String getType(){ //type: String
	return type;
}

public int getWidthNavigationArea(){ //width: int
	return width;
}

public int getXNavigationArea(){ //x: int
	return x;
}

public int getYNavigationArea(){ //y: int
	return y;
}

public void setApplication(Object application) { //application: String
	// A null argument clears the application but leaves type and launchable as they were.
	this.application = (String) application;
	if (this.application != null) {
		setType("APPLICATION");
		setLaunchable(this.application);
	}
}

public void setCode(Object code) { //code: String
	this.code = (String) code;
}

public void setExecuteOperation(Object executeOperation) { //executeOperation: String "true"/"false"
	// Boolean.valueOf gives true only for "true" in any letter case; null or any other text gives
	// false.
	this.executeOperation = Boolean.valueOf((String) executeOperation);
}

public void setHeightNavigationArea(Object height){ //height: String
	// Parses the argument's toString as a decimal int, so the text "120" and an Integer 120 both
	// give 120; non-numeric text throws NumberFormatException. The width, x and y setters parse
	// the same way.
	this.height = new Integer(height.toString()).intValue();
}

public void setLaunchable(Object launchable) { //launchable: String
	this.launchable = (String) launchable;
}

public void setLongDescription(Object longDescription){ //longDescription: String
	this.longDescription = (String) longDescription;
}

public void setOperation(Object operation) { //operation: String
	this.operation = (String) operation;
	if (this.operation != null) {
		setType("OPERATION");
		setLaunchable(this.operation);
	}
}

public void setOperationPanel(Object operationPanel) { //operationPanel: String
	this.operationPanel = (String) operationPanel;
}

public void setProcess(Object process) { //process: String
	this.process = (String) process;
	if (this.process != null) {
		setType("PROCESS");
		setLaunchable(this.process);
	}
}

public void setShortDescription(Object shortDescription){ //shortDescription: String
	this.shortDescription = (String) shortDescription;
}

public void setTaskName(Object taskName){ //taskName: String
	this.taskName = (String) taskName;
}

public void setType(Object type){ //type: String
	// Stores the argument's toString, so a null argument throws NullPointerException.
	this.type = type.toString();
}

public void setWidthNavigationArea(Object width){ //width: String
	this.width = new Integer(width.toString()).intValue();
}

public void setXNavigationArea(Object x){ //x: String
	this.x = new Integer(x.toString()).intValue();
}

public void setYNavigationArea(Object y){ //y: String
	this.y = new Integer(y.toString()).intValue();
}


public String toString() {
	// Each later test overwrites this string, so only one target is printed and the application
	// wins over the process, which wins over the operation. For example, with operation "A" and
	// application "B" only application="B" appears.
	String launchable = "";
	if (getOperation() != null) {
		launchable = new StringBuffer(" operation=\"").append(getOperation()).append("\"\n").toString();
	}
	if (getProcess() != null) {
		launchable = new StringBuffer(" process=\"").append(getProcess()).append("\"\n").toString();
	}
	if (getApplication() != null) {
		launchable = new StringBuffer(" application=\"").append(getApplication()).append("\"\n").toString();
	}
	return new StringBuffer("<").append(this.getClass().getName()).append("\n")
										.append(" taskName=\"").append(getTaskName()).append("\"\n")
										.append(launchable)
										.append(" operationPanel=\"").append(getOperationPanel()).append("\"\n")
										.append(" shortDescription=\"").append(getShortDescription()).append("\"\n")
										.append(" longDescription=\"").append(getLongDescription()).append("\"\n")
										.append(" code=\"").append(getCode()).append("\"\n")
										.append(" type=\"").append(getType()).append("\"\n")
										.append(" width=\"").append(getWidthNavigationArea()).append("\"\n")
										.append(" height=\"").append(getHeightNavigationArea()).append("\"\n")
										.append(" x=\"").append(getXNavigationArea()).append("\"\n")
										.append(" y=\"").append(getYNavigationArea()).append("\"\n")
										.append(" executeOperation=\"").append(	getExecuteOperation()).append("\">").toString();
}

}
