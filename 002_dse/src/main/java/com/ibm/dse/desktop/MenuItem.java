package com.ibm.dse.desktop;

import javax.swing.Icon;
import javax.swing.JMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MenuItem extends JMenuItem implements TaskLauncher, ActionListener {
private String operation = null;
private String application = null;
private String process = null;
private String type;
private String operationPanel;
private String shortDescription;
private String longDescription;
/**
 * code, taskName and parameters start empty, while the other strings start null.
 */
private String code = "";
private String taskName = "";
private String parameters = "";
private String errorMessageOnInstantiateOperation = null;
/**
 * null means the value was never set, which toString shows as "null" rather than false.
 */
private Boolean executeOperation = null;
/**
 * Size of the navigation area, read through the NavigationArea getters; this is not the item's own
 * size.
 */
private int width = 0;
private int height = 0;
private int yNavigationArea = 0;
private int xNavigationArea = 0;
private static final String COPYRIGHT =
"Licensed Materials - Property of Example Corp 5648-D89 " +
"(C) Copyright Example Corp. 1999, 2000 All Rights Reserved. " +
"US Government Users Restricted Rights - Use, duplication or " +
"disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
/**
 * Creates an item that opens its task when activated.
 */
public MenuItem() {
  // Only this constructor makes the item open its task when activated; the other constructors add
  // no listener.
  addActionListener(this);
}
/**
 *  Creates an item with an icon.
 * @param icon  the icon of the item
 *
 */
public MenuItem(Icon icon) {
  super(icon);
}
/**
 *  Creates an item with text.
 * @param text  the text of the item
 *
 */
public MenuItem(String text) {
  super(text);
}
/**
 *  Creates an item with text and a mnemonic.
 * @param text  the text of the item
 * @param mnemonic  the mnemonic of the item
 *
 */
public MenuItem(String text, int mnemonic) {
  super(text, mnemonic);
}
/**
 *  Creates an item that has both text and an icon.
 * @param text  the text of the item
 * @param icon  the icon of the item
 *
 */
public MenuItem(String text, Icon icon) {
  super(text, icon);
}
/**
 * Opens the task associated with this menu item when the item is activated.
 * @param newEvent  java.awt.event.ActionEvent
 */
public void actionPerformed(ActionEvent newEvent) {
  this.openTask();
}
/**
 * Returns a string that represents the application launched by this menu item.
 *
 * @return String representing the launchable object used by this task (the name of the application)
 */
public String getApplication() {
  return application;
}
/**
 * Gets code data value of the menu item.
 *
 * @return String code data of the menu item
 */
public String getCode() {
  return code;
}
/**
 * Returns a string that represents an error message.
 * @return java.lang.String the errorMessageOnInstantiateOperation attribute value.
 **/
public String getErrorMessageOnInstantiateOperation() {
  return errorMessageOnInstantiateOperation;
}
/**
 * Returns the executeOperation value of this menu item.
 *
 * @return Boolean the executeOperation value, or null if it was never set
 */
public Boolean getExecuteOperation() {
  return executeOperation;
}
/**
 * Returns the height of the navigation area.
 *
 * @return int the height of the navigation area
 */
public int getHeightNavigationArea() {
  return height;
}
/**
 * Returns the command string of the launchable object used by this task and records
 * its type (operation, process or application, in that order of preference).
 *
 * @return java.lang.String containing command string of the launchable object used by this task
 */
public String getLaunchable() {
  // Picks the operation, then the process, then the application, whichever is first non-null, and
  // records that type, overriding the type the setters recorded. Example: after setApplication and
  // then setOperation, the operation is returned. With all three null, it returns null and leaves
  // the type unchanged.
  String whatToLaunch = null;

  if ((whatToLaunch = getOperation()) != null) {
    this.setTypeLaunchable("OPERATION");
    return whatToLaunch;
  } else
  if ((whatToLaunch = getProcess()) != null) {
    this.setTypeLaunchable("PROCESS");
    return whatToLaunch;
  } else
  if ((whatToLaunch = getApplication()) != null) {
    this.setTypeLaunchable("APPLICATION");
    return whatToLaunch;
  } else
    return whatToLaunch;
}
/**
 * Returns the long description of the task.
 *
 * @return java.lang.String containing the passed longDescription
 */
public String getLongDescription() {
  return longDescription;
}
/**
 * Gets the operation value associated with this menu item.
 *<!-- begin-user-doc -->
 * @return A String that contains the operation value for this menu item
 *<!-- end-user-doc -->
 *
 */
public String getOperation() {
  return operation;
}
/**
 * Returns the operation panel associated with this menu item.
 * @return java.lang.String the operationPanel attribute value.
 **/
public String getOperationPanel() {
  return operationPanel;
}
/**
 * Gets the list of parameters associated with this menu item.
 *<!-- begin-user-doc -->
 * @return A String that contains the parameters for this menu item
 *<!-- end-user-doc -->
 *
 */
public String getParameters() {
  return parameters;
}
/**
 * Returns a string that represents a process.
 *
 * @return String the process associated with this menu item
 */
public String getProcess() {
  return process;
}
/**
 * Returns the short description of the task.
 *
 * @return java.lang.String containing the passed shortDescription
 */
public String getShortDescription() {
  return shortDescription;
}
/**
 * Returns the task name pointed to by this menu item.
 *<!-- begin-user-doc -->
 * @return A String specifying the name of the task launched
 *<!-- end-user-doc -->
 *
 */
public String getTaskName() {
  return taskName;
}
/**
 * Returns a string that represents the type of object (defined) to launch.
 *
 * @return String the type of the launchable object
 */
public String getTypeLaunchable() {
  return type;
}
/**
 * Returns the width of the navigation area.
 *
 * @return int the width of the navigation area
 */
public int getWidthNavigationArea() {
  return width;
}
/**
 * Returns the X coordinate of the navigation area.
 * @return int the xNavigationArea value.
 **/
public int getXNavigationArea() {
  return xNavigationArea;
}
/**
 * Returns the Y coordinate of the navigation area.
 * @return int the yNavigationArea value.
 **/
public int getYNavigationArea() {
  return yNavigationArea;
}
/**
 * Opens the task associated with this menu item.
 *<!-- begin-user-doc -->
 *<!-- end-user-doc -->
 *
 */
public void openTask() {
  // The item itself is passed as the TaskLauncher to open.
  Desktop.getDesktop().openTask((TaskLauncher)this);
}
/**
 * Sets the application value to be associated with this menu item for the launch process.
 * This method accepts the name of the application to launch when this item is invoked.
 *<!-- begin-user-doc -->
 * @param newValue A String the value to associate with this menu item
 *<!-- end-user-doc -->
 *
 */
public void setApplication(Object newValue) {
  application = (String)newValue;
  // Each launch setter records its own type, so until getLaunchable runs, the type reflects the
  // setter called last.
  setTypeLaunchable("APPLICATION");
}
/**
 * Sets the optional code value that this menu item stores.
 *<!-- begin-user-doc -->
 * @param newValue A String the value to associate with this menu item
 *<!-- end-user-doc -->
 *
 */
public void setCode(Object newValue) {
  code = (String)newValue;
}
/**
 * Sets the errorMessageOnInstantiateOperation to the specified value.
 *<!-- begin-user-doc -->
 * @param newValue The new errorMessageOnInstantiateOperation - A String specifying the error message
 *<!-- end-user-doc -->
 **/
public void setErrorMessageOnInstantiateOperation(Object newValue) {
  errorMessageOnInstantiateOperation = (String)newValue;
}
/**
 * Sets the executeOperation value from the supplied string.
 *<!-- begin-user-doc -->
 * @param newValue A String that is "true" to set the value to true, anything else for false
 *<!-- end-user-doc -->
 **/
public void setExecuteOperation(Object newValue) {
  // The result is true only for "true" in any letter case; null or any other text gives false.
  executeOperation = Boolean.valueOf((String)newValue);
}
/**
 * Sets the height of the navigation area.
 *
 * @param newValue java.lang.Object containing the value
 */
public void setHeightNavigationArea(Object newValue) {
  // The value must be a String holding a decimal integer, otherwise a ClassCastException or
  // NumberFormatException is thrown.
  height = (new java.lang.Integer((String)newValue)).intValue();
}
/**
 * Sets the label value to be associated with this menu item.
 *<!-- begin-user-doc -->
 * @param newValue A String the label value to associate with this menu item
 *<!-- end-user-doc -->
 *
 */
public void setLabel(Object newValue) {
  this.setText((String)newValue);
}
/**
 * Sets the longDescription to the specified value.
 *<!-- begin-user-doc -->
 * @param newLongDescription A String containing the long description
 *<!-- end-user-doc -->
 *
 */
public void setLongDescription(Object newLongDescription) {
  longDescription = (String)newLongDescription;
}
/**
 * Sets the mnemonic of this menu item to the first character of the supplied string.
 */
public void setMnemonic(Object newValue) {
  // Only the first character is used; an empty string throws StringIndexOutOfBoundsException.
  this.setMnemonic(((String)newValue).charAt(0));
}
/**
 * Associates an operation with this menu item. The operation value specifies
 * the name of the operation to launch.
 *<!-- begin-user-doc -->
 * @param newValue A String containing the name of the operation
 *<!-- end-user-doc -->
 *
 */
public void setOperation(Object newValue) {
  operation = (String)newValue;
  setTypeLaunchable("OPERATION");
}
/**
 * Sets the operation panel associated with this menu item.
 * @param newValue java.lang.Object the new operationPanel attribute value.
 **/
public void setOperationPanel(Object newValue) {
  operationPanel = (String)newValue;
}
/**
 * Sets the list of parameters associated with this menu item.
 *<!-- begin-user-doc -->
 * @param newValue A String the parameters value to associate with this menu item
 *<!-- end-user-doc -->
 *
 */
public void setParameters(Object newValue) {
  parameters = (String)newValue;
}
/**
 * Associates a business process with this menu item.
 * 
 */
public void setProcess(Object newValue) {
  process = (String)newValue;
  setTypeLaunchable("PROCESS");
}
/**
 * Sets the shortDescription to the specified value.
 *<!-- begin-user-doc -->
 * @param newValue A String containing the short description
 *<!-- end-user-doc -->
 *
 */
public void setShortDescription(Object newValue) {
  shortDescription = (String)newValue;
}
/**
 * Accepts the name of the task to launch when this menu item is invoked.
 *<!-- begin-user-doc -->
 * @param newValue A String indicating the name of the Task to launch
 *<!-- end-user-doc -->
 *
 */
public void setTaskName(Object newValue) {
  taskName = (String)newValue;
}
/**
 * Sets the tool tip text of this menu item to the string value supplied, if it is not empty.
 *<!-- begin-user-doc -->
 * @param newValue A String containing the value to assign to this item's tool tip text
 *<!-- end-user-doc -->
 *
 */
public void setToolTipText(Object newValue) {
  // An empty string leaves the current tool tip unchanged.
  if (((String)newValue).length() > 0) {
    this.setToolTipText((String)newValue);
  }
}
/**
 * Sets the type of object to launch.
 *
 * @param newValue java.lang.String containing the type
 */
public void setTypeLaunchable(String newValue) {
  // Setting the type directly does not change which target getLaunchable returns, because
  // getLaunchable records its own choice.
  type = newValue;
}
/**
 * Sets the width of the navigation area.
 *
 * @param newValue java.lang.Object containing the value
 */
public void setWidthNavigationArea(Object newValue) {
  // The same integer parsing rule as setHeightNavigationArea applies here.
  width = (new java.lang.Integer((String)newValue)).intValue();
}
/**
 * Sets the X coordinate of the navigation area.
 * @param newValue java.lang.Object
 */
public void setXNavigationArea(Object newValue) {
  xNavigationArea = (new java.lang.Integer((String)newValue)).intValue();
}
/**
 * Sets the Y coordinate of the navigation area.
 * @param newValue java.lang.Object
 */
public void setYNavigationArea(Object newValue) {
  yNavigationArea = (new java.lang.Integer((String)newValue)).intValue();
}
public String toString() {
  String launchable = "";

  // Only the target matching the current launch type is printed; with no type, none is printed.
  if (getTypeLaunchable() != null) {
    if (getTypeLaunchable().equals("OPERATION")) {
      launchable = " operation=\"" + getOperation() + "\"\n";
    }
    if (getTypeLaunchable().equals("PROCESS")) {
      launchable = " process=\"" + getProcess() + "\"\n";
    }
    if (getTypeLaunchable().equals("APPLICATION")) {
      launchable = " application=\"" + getApplication() + "\"\n";
    }
  }
  return
    "<" + this.getClass().getName() + "\n" +
    " label=\"" + this.getText() + "\"\n" +
    " mnemonic=\"" + this.getMnemonic() + "\"\n" +
    " toolTipText=\"" + this.getToolTipText() + "\"\n" +
    " taskName=\"" + getTaskName() + "\"\n" +
    launchable +
    " operationPanel=\"" + getOperationPanel() + "\"\n" +
    " shortDescription=\"" + getShortDescription() + "\"\n" +
    " longDescription=\"" + getLongDescription() + "\"\n" +
    " code=\"" + getCode() + "\"\n" +
    " executeOperation=\"" + getExecuteOperation() + "\"\n" +
    " parameters=\"" + getParameters() + "\">";
}
}
