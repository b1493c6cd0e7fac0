package com.ibm.dse.desktop;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * A Bookmark is a button that launches a task (an operation, a process or an application).
 * Its parent must be a BookmarkAreaBasic, from which it can be deleted through its popup menu.
 */

public class Bookmark extends JButton implements TaskLauncher,ActionListener,MouseListener,FocusListener
{
  /**
   * getLaunchable picks from operation, process and application in that order, so only the first
   * non-null one of these is ever launched or written by toString.
   */
  private String        operation               = null;
  private String        type                    = null;
  private String        application             = null;
  private String        process                 = null;
  private String        shortDescription        = null;
  private String        longDescription         = null;
  private String        operationPanel          = null;
  /**
   * These start empty rather than null, so toString writes code, taskName and parameters even when
   * they were never set.
   */
  private String        code                    = "";
  private String        taskName                = "";
  private String        hotKey                  = null;
  private String        label                   = null;
  private String        parameters              = "";
  private String        errorMessageOnInstantiateOperation   = null;
  /**
   * Null until set; toString leaves ExecuteOperation out while it is null.
   */
  private Boolean       executeOperation        = null;
  private int           xNavigationArea         = 0;
  private int           yNavigationArea         = 0;
  private int           heightNA                = 0;
  private int           widthNA                 = 0;
  // Bookmark default height
  private int           height                  = 22;
  // Bookmark default width
  private int           width                   = 70;
  private String        launchable              = null;
  private JPopupMenu    popupMenu               = null;
  private JMenuItem     menuItem                = null;
  private Point         point                   = null;
  private String        iconName                = null;

  int                   selectedPoint           = 0;

  private static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft " +
                                         "5648-D89 " +
                                         "(C) Copyright Examplesoft Inc. 2000 " +
                                         "All Rights Reserved. " +
                                         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
                                         "GSA ADP Schedule Contract with Examplesoft Inc ";

  private static void versionMarker()
  {}

  public Bookmark()
  {
    super();
    initialize();
  }
  /**
   * Bookmark constructor comment
   *@param parameters a string containing all the attributes of a bookmark
   *@see initAttributes
   */
  public Bookmark (String parameters)
  {
    // Attributes are applied before initialize. A malformed string throws out of the constructor,
    // so no bookmark is built.
    super();
    initAttributes(parameters);
    initialize();
  }

  /**
   * Method used for an ActionEvent
   *@param e ActionEvent
   */
  public void actionPerformed(ActionEvent e)
  {
    // One listener serves both the button and its Delete item, so the event source decides the
    // action. Removing through the parent only works when the parent is a BookmarkAreaBasic;
    // otherwise the cast throws ClassCastException.
    if(e.getSource() == this)
      openTask();
    if(e.getSource() == getJMenuItem())
      ((BookmarkAreaBasic)getParent()).remove(this);
  }
  /**
   * Delete the bookmark from a bookmark area
   *@param e MouseEvent
   */
  public void delete(MouseEvent e)
  {
    // isPopupTrigger is true on press on some platforms and on release on others, which is why the
    // press, release and click handlers all route here.
    if(e.isPopupTrigger())  // right mouse click for Windows operating system
    {
      getJPopupMenu().show(this,e.getX(),e.getY());
      getJPopupMenu().repaint();
    }
  }
  /**
   * focus Gained event for a bookmark
   *@param event FocusEvent
   */
  public void focusGained(FocusEvent event)
  {
    this.setRequestFocusEnabled(true);
    this.setFocusPainted(true);
    return;
  }
  /**
   * focus Lost event for a bookmark
   *@param event FocusEvent
   */
  public void focusLost(FocusEvent event)
  {}
  /**
   * property "application"
   */
  public String getApplication()
  {
    return application;
  }
  /**
   * property "code"
   */
  public String getCode()
  {
    return code;
  }
  /**
   * property "errorMessageOnInstantiateOperation"
   */
  public String getErrorMessageOnInstantiateOperation()
  {
    return errorMessageOnInstantiateOperation;
  }
  /**
   * property "executeOperation"
   */
  public Boolean getExecuteOperation()
  {
    return executeOperation;
  }
  /**
   * property "height"
   */
  public int getHeight()
  {
    // Overrides the component's height with the stored field, so callers of getHeight see this
    // value and not the actual bounds; getWidth does the same.
    return height;
  }
  /**
   * property "heightNavigationArea"
   */
  public int getHeightNavigationArea()
  {
    return heightNA;
  }
  /**
   * @return javax.swing.JMenuItem
   */
  public JMenuItem getJMenuItem()
  {
    // menuItem is assigned before the label lookup. If the "Delete" key is missing, the item stays
    // without text and later calls return it as is without retrying.
    if (menuItem == null)
    {
      try
      {
        menuItem = new javax.swing.JMenuItem();
        menuItem.setName("JMenuItem");
        String label = Desktop.getDesktop().resResourceBundle.getString("Delete");
        menuItem.setText(label);
        menuItem.setMargin(new Insets(1, 1, 1, 1));
      }
      catch (java.lang.Throwable ivjExc)
      {
        ivjExc.printStackTrace();
      }
    }
    return menuItem;
  }
  /**
   * @return javax.swing.JPopupMenu
   */
  public JPopupMenu getJPopupMenu()
  {
    if (popupMenu == null)
    {
      try
      {
        popupMenu = new javax.swing.JPopupMenu();
        popupMenu.add(getJMenuItem());
      }
      catch (Exception ivjExc)
      {
        ivjExc.printStackTrace();
      }
    }
    return popupMenu;
  }
  /**
   * property "label"
   */
  public String getLabel()
  {
    return label;
  }
  /**
   * property "launchable"
   */
  public String getLaunchable()
  {
    // Also resets the type. With both operation and application set, this returns the operation
    // with type OPERATION, even if setApplication was called last. When all three are null it
    // returns null and the type keeps its previous value.
    if((launchable = getOperation()) != null)
    {
      setTypeLaunchable("OPERATION");
    }
    else if((launchable = getProcess()) != null)
    {
      setTypeLaunchable("PROCESS");
    }
    else if((launchable = getApplication()) != null)
    {
      setTypeLaunchable("APPLICATION");
    }
    return launchable;
  }
  /**
   * property "longDescription"
   */
  public String getLongDescription()
  {
    return longDescription;
  }
  /**
   * property "operation"
   */
  public String getOperation()
  {
    return operation;
  }
  /**
   * property "operationPanel"
   */
  public String getOperationPanel()
  {
    return operationPanel;
  }
  /**
   * property "parameters"
   */
  public String getParameters()
  {
    return parameters;
  }
  /**
   * property "positionX", always 0
   */
  public int getPositionX()
  {
    return 0;
  }
  /**
   * property "process"
   */
  public String getProcess()
  {
    return process;
  }

  /**
   * property "shortDescription"
   */
  public String getShortDescription()
  {
    return shortDescription;
  }
  /**
   * property "taskName"
   */
  public String getTaskName()
  {
    return taskName;
  }
  /**
   * property "typeLaunchable"
   */
  public String getTypeLaunchable()
  {
    return type;
  }
  /**
   * property "width"
   */
  public int getWidth()
  {
    return width;
  }
  /**
   * property "widthNavigationArea"
   */
  public int getWidthNavigationArea()
  {
    return widthNA;
  }
  /**
   * property "xNavigationArea"
   */
  public int getXNavigationArea()
  {
    return xNavigationArea;
  }
  /**
   * property "yNavigationArea"
   */
  public int getYNavigationArea()
  {
    return yNavigationArea;
  }

  /**
   * Method used to handle an exception
   *@param exc Throwable
   */
  private void handleException(Throwable exc)
  {
    Desktop.getDesktop().showTraceMessage(512,
                                          8,
                                          "Error in TaskLauncherButton instance.",exc);
  }
  /**
   * initialization of the attributes of the bookmark
   *@param attributes attributes of a bookmark
   */
  public void initAttributes(String attributes)
  {
    // Format: the first line is skipped, then name="value" pairs follow, separated by spaces or
    // newlines, up to a closing '>'. For example "<Bookmark\n label=\"Open\" operation=\"op1\">"
    // sets the text to Open and the operation to op1. Unknown names are ignored.
    StringBuffer att       = new StringBuffer();
    char         c;
    int          i         = 0;
    StringBuffer value     = new StringBuffer();
    String       property  = null;
    String       tmp       = null;

    // first line
    c = attributes.charAt(i);
    // A string without a newline runs past its end and throws StringIndexOutOfBoundsException. The
    // same happens if the closing '>' is missing.
    while(c!='\n')
      c = attributes.charAt(++i);
    c = attributes.charAt(++i);
    while(c!='>')
    {
      while(c!='=')
      {
        while(c==' ' || c=='\n')
          c = attributes.charAt(++i);
        att.append(c);
        c = attributes.charAt(++i);
      }
      // Skips the '=' and the character after it without checking it, so a double quote must
      // follow the '=' directly.
      i++;i++;
      c = attributes.charAt(i);
      // There is no escaping; a value ends at the next double quote.
      while(c!='\"')
      {
        value.append(c);
        c = attributes.charAt(++i);
      }
      property = att.toString();
      tmp = value.toString();
      // The literal value "null" counts as absent. The label goes straight to setText, with no
      // bundle lookup as setLabel would do.
      if(property.equals("label") && !tmp.equals("null"))
        setText(tmp);
      if(property.equals("operation") && !tmp.equals("null"))
        setOperation(tmp);
      if(property.equals("process") && !tmp.equals("null"))
        setProcess(tmp);
      if(property.equals("application") && !tmp.equals("null"))
        setApplication(tmp);
      if(property.equals("operationPanel") && !tmp.equals("null"))
        setOperationPanel(tmp);
      if(property.equals("taskName") && !tmp.equals("null"))
        setTaskName(tmp);
      // Descriptions are keys into the sample bundle, looked up by their setters.
      if(property.equals("shortDescription") && !tmp.equals("null"))
        setShortDescription(tmp);
      if(property.equals("longDescription") && !tmp.equals("null"))
        setLongDescription(tmp);
      if(property.equals("toolTipText") && !tmp.equals("null"))
        setToolTipText(tmp);
      if((property.equals("executeOperation") || property.equals("ExecuteOperation")) && !tmp.equals("null"))
        setExecuteOperation(tmp);
      if(property.equals("code") && !tmp.equals("null"))
        setCode(tmp);
      if(property.equals("parameters") && !tmp.equals("null"))
        setParameters(tmp);
      // Steps past the closing quote. A '>' right after it ends parsing; spaces there are skipped
      // when the next name is read.
      i++;c = attributes.charAt(i);
      att   = new StringBuffer();
      value = new StringBuffer();
    }
  }
  /**
   * initialization of the bookmark
   */
  private void initialize()
  {
    setBorderPainted(false);
    // Uses the stored 70 by 22 defaults unless they were changed before this call.
    setSize(width,height);
    setPreferredSize(new java.awt.Dimension(width,height));
    setMargin(new Insets(0,0,0,0));
    setFont(new Font("dialog", Font.PLAIN, 11));
    setRequestFocusEnabled(true);
    addMouseListener(this);
    addActionListener(this);
    addFocusListener(this);
    // The Delete item is built here, so its listener is added once; the popup itself is created on
    // the first popup trigger.
    getJMenuItem().addActionListener(this);
  }
  /**
   * Method used for a Mouse event
   * @param event standard AWT mouse  event
   */
  public void mouseClicked(MouseEvent event)
  {
    Object source = event.getSource();
    if (source == this)
      this.delete(event);
  }
  /**
   * Method used for a Mouse event
   * @param event standard AWT mouse  event
   */
  public void mouseEntered(MouseEvent event)
  {
    setFocusPainted(true);
    setForeground(Color.blue);
    setBorderPainted(true);
  }
  /**
   * Method used for a Mouse event
   * @param event standard AWT mouse  event
   */
  public void mouseExited(MouseEvent event)
  {
    setFocusPainted(false);
    setForeground(Color.black);
    setBorderPainted(false);
  }
  /**
   * Method used for a Mouse event
   * @param event standard AWT mouse  event
   */
  public void mousePressed(MouseEvent event)
  {
    Object source = event.getSource();
    if (source == this)
      this.delete(event);
  }
  /**
   * Method used for a mouse event
   * @param event standard AWT mouse  event
   */
  public void mouseReleased(MouseEvent event)
  {
    Object source = event.getSource();
    if (source == this)
      this.delete(event);
  }
  /**
   * to execute the operation asssociated with this bookmark
   *
   */
  public void openTask()
  {
    Desktop.getDesktop().openTask(this);
  }
  /**
   * property "application"
   * @param application
   */
  public void setApplication(java.lang.Object application)
  {
    this.application = (String)application;
    setTypeLaunchable("APPLICATION");
  }
  /**
   * property "code"
   * @param code
   */
  public void setCode(java.lang.Object code)
  {
    this.code = (String)code;
  }
  /**
   * property "errorMessageOnInstantiateOperation"
   * @param errorMessageOnInstantiateOperation
   */
  public void setErrorMessageOnInstantiateOperation(java.lang.Object errorMessageOnInstantiateOperation)
  {
    this.errorMessageOnInstantiateOperation = (String)errorMessageOnInstantiateOperation;
  }
  /**
   * property "executeOperation"
   * @param executeOperation
   */
  public void setExecuteOperation(java.lang.Object executeOperation)
  {
    // Boolean.valueOf gives TRUE only for "true", ignoring case. Any other text, including null,
    // gives FALSE, so the field is never null after this call.
    this.executeOperation = Boolean.valueOf((String)executeOperation);
  }
  /**
   * property "height"
   * @param value
   */
  public void setHeight(int value)
  {
    Integer i = new Integer(value);
    setSize(getWidth(), i.intValue());
    this.height = value;
  }
  /**
   * property "heightNavigationArea"
   * @param heightNA
   */
  public void setHeightNavigationArea(java.lang.Object heightNA)
  {
    String s = (String)heightNA;
    // Throws ClassCastException for a non-String argument and NumberFormatException for text that
    // is not a whole number. The same holds for the other navigation area setters.
    this.heightNA = new Integer(s).intValue();
  }

  /**
   * Sets the icon of the bookmark from an icon name.
   * @param iconName The name of the icon to show
   */
  public void setIconName(Object iconName)
  {
  setIcon(Desktop.getDesktop().getImageIcon(iconName));
  }
  /**
   * property "label"
   * @param label
   */
  public void setLabel(java.lang.Object label)
  {

    // The field holds the bundle text while the button shows the key itself. For a key "Home" with
    // bundle entry "Start", getLabel returns "Start" and getText returns "Home". A missing key
    // throws before the text is changed.
    this.label = Desktop.getDesktop().resResourceBundle.getString((String)label);
    this.setText((String)label);
  }
  /**
   * property "launchable"
   * @param launchable
   */
  public void setLaunchable(java.lang.Object launchable)
  {
    this.launchable = (String)launchable;
  }
  /**
   * property "longDescription"
   * @param longDescription
   */
  public void setLongDescription(java.lang.Object longDescription)
  {
    // The argument is a key; a missing key throws MissingResourceException and the field keeps its
    // old value.
    this.longDescription = Desktop.getDesktop().resSampleResourceBundle.getString((String)longDescription);
  }
  /**
   * property "operation"
   * @param operation
   */
  public void setOperation(java.lang.Object operation)
  {
    this.operation = (String)operation;
    // Each of the three launch setters sets the type to its own kind, so the last one called
    // decides the type until getLaunchable runs.
    setTypeLaunchable("OPERATION");
  }
  /**
   * property "operationPanel"
   * @param operationPanel
   */
  public void setOperationPanel(java.lang.Object operationPanel)
  {
    this.operationPanel = (String)operationPanel;
  }
  /**
   * property "parameters"
   * @param parameters
   */
  public void setParameters(java.lang.Object parameters)
  {
    this.parameters = (String)parameters;
  }
  /**
   * property "process"
   * @param process
   */
  public void setProcess(java.lang.Object process)
  {
    this.process = (String)process;
    setTypeLaunchable("PROCESS");
  }
  /**
   * property "shortDescription"
   * @param shortDescription
   */
  public void setShortDescription(java.lang.Object shortDescription)
  {
    this.shortDescription = Desktop.getDesktop().resSampleResourceBundle.getString((String)shortDescription);
  }
  /**
   * property "taskName"
   * @param taskName
   */
  public void setTaskName(java.lang.Object taskName)
  {
    this.taskName = (String)taskName;
  }
  /**
   * property "typeLauchable"
   * @param type
   */
  public void setTypeLaunchable(String type)
  {
    this.type = type;
  }
  /**
   * property "width"
   * @param width
   */
  public void setWidth(int width)
  {
    this.width = width;
    setSize(width, getHeight());
  }
  /**
   * property "widthNavigationArea"
   * @param widthNA
   */
  public void setWidthNavigationArea(java.lang.Object widthNA)
  {
    String s = (String)widthNA;
    this.widthNA = new Integer(s).intValue();
  }
  /**
   * property "xNavigationArea"
   * @param xNA
   */
  public void setXNavigationArea(java.lang.Object xNA)
  {
    String s = (String)xNA;
    this.xNavigationArea = new Integer(s).intValue();
  }
  /**
   * property "yNavigationArea"
   * @param yNA
   */
  public void setYNavigationArea(java.lang.Object yNA)
  {
    String s = (String)yNA;
    this.yNavigationArea = new Integer(s).intValue();
  }
  /**
   * toString method
   */
  public String toString()
  {
    // Attributes are written in a fixed order and values are not escaped. A bookmark with text
    // Open, operation op1 and the other fields untouched gives <com.ibm.dse.desktop.Bookmark
    // label="Open" taskName="" operation="op1" code="" parameters="">.
    StringBuffer buff          = new StringBuffer();

    String valueOfProperty     = "";
    String className           = getClass().getName();
    buff.append("<");
    buff.append(className);
    if(this.getText() != null)
      buff.append(new StringBuffer(" label=\"").append(getText()).append("\"").toString());
    if(this.getTaskName() != null)
      buff.append(new StringBuffer(" taskName=\"").append(getTaskName()).append("\"").toString());
    if(this.getTypeLaunchable() != null)
    {
      if(this.getTypeLaunchable().equals("OPERATION"))
        valueOfProperty = new StringBuffer(" operation=\"").append(getOperation()).append("\"").toString();
      if(this.getTypeLaunchable().equals("PROCESS"))
        valueOfProperty = new StringBuffer(" process=\"").append(getProcess()).append("\"").toString();
      if(this.getTypeLaunchable().equals("APPLICATION"))
        valueOfProperty = new StringBuffer(" application=\"").append(getApplication()).append("\"").toString();
      buff.append(valueOfProperty);
    }
    if(this.getOperationPanel() != null)
      buff.append(new StringBuffer(" operationPanel=\"").append(getOperationPanel()).append("\"").toString());
    if(this.getShortDescription() != null)
      buff.append(new StringBuffer(" shortDescription=\"").append(getShortDescription()).append("\"").toString());
    if(this.getLongDescription() != null)
      buff.append(new StringBuffer(" longDescription=\"").append(getLongDescription()).append("\"").toString());
    if(this.getCode() != null)
      buff.append(new StringBuffer(" code=\"").append(getCode()).append("\"").toString());
    if(this.getExecuteOperation() != null)
      buff.append(new StringBuffer(" ExecuteOperation=\"").append(getExecuteOperation()).append("\"").toString());
    if(this.getParameters() != null)
      buff.append(new StringBuffer(" parameters=\"").append(getParameters()).append("\"").toString());
    buff.append(">");
    return buff.toString();
  }
}
