package com.ibm.dse.desktop;

import com.ibm.dse.gui.SpTextField;
import javax.swing.JComponent;
import javax.swing.JTextField;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * Defines a text field, not editable by default.
 * It shows text in a single line of free form text.
 * If not enough columns are defined to display the string, it scrolls to the left.
 */

public class TextField extends SpTextField 
{
  private final static String COPYRIGHT = "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software Ltd. 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Ltd. ";

/* variables **************************************************************/
  private String hotKey = null;
  /**
   * Returned by isFocusTraversable, so it decides whether focus traversal stops at this field. It
   * is true until setFocusTraversable changes it.
   */
  private boolean focusTraversable = true;

// ########################
// #                      #
// # Constructor          #
// #                      #
// ########################
/**
 * Defines a TextField when creating GUI.
 */

public TextField()
  {
    super();
    // Fields start read-only, and setEditable(true) is needed before the user can type.
    this.setEditable(false);
    this.setBackground(com.ibm.dse.gui.Settings.getNonEditableBackgroundColor());
    this.setActivatedOkKey(false);
  }
  
/**
 * Executed when an action happens.
 * @param e java.awt.event.ActionEvent
 */

public void actionPerformed(ActionEvent e)
  {
  // The superclass handles the event first; the hot key only adds a focus request afterwards.
  super.actionPerformed(e);
  String command = e.getActionCommand();
  // "HotKeyPressed" is the command that setHotKey registers, so both strings must stay equal.
  if (command != null)
    if (command.equals("HotKeyPressed"))
      this.requestFocus();
  }

/**
 * Executes actions that must be taken when component loses the focus.
 */

public void focusLostActions()
  {}

/**
 * Returns focusTraversable as a Boolean.
 * @return java.lang.Boolean
 */

public Boolean getFocusTraversable()
  {
  return  new Boolean(this.focusTraversable);
  }

  /**
   * Returns hotKey.
   * @return java.lang.String
   */

  public String getHotKey()
    {
    return  hotKey;
    }

/**
 * Returns whether the component may request the focus, as a Boolean.
 * @return java.lang.Boolean
 */

public Boolean getRequestFocusEnabled()
  {
  return  new Boolean(this.isRequestFocusEnabled());
  }

  /**
   * Returns focusTraversable.
   * @return boolean
   */

  public boolean isFocusTraversable()
    {
    return  focusTraversable;
    }

  /**
   * Sets the focusTraversable.
   * @param focusTraversable The focusTraversable to set
   */

  public void setFocusTraversable(Object focusTraversable)
    {
    // new Boolean(String) gives true only for "true" in any letter case; "yes", "1" or null give
    // false. A non-String argument throws ClassCastException.
    this.focusTraversable = new Boolean((String) focusTraversable).booleanValue();
    }

  /**
   * Sets the height.
   * @param height The height to set
   */

  public void setHeight(Object height)
    {
    // Parsed as a decimal int, so non-numeric or null text throws NumberFormatException. The
    // current width is kept.
    this.setSize(this.getWidth(), (new Integer((String) height)).intValue());
    }

  /**
   * Sets the horizontal alignment.
   * @param horizontalAlignment The horizontal alignment to set
   */

  public void setHorizontalAlignment(Object horizontalAlignment)
    {
    super.setHorizontalAlignment((new Integer((String) horizontalAlignment)).intValue());
    }

  /**
   * Sets the hotKey.
   * @param hotKey The hotKey to set
   */

  public void setHotKey(Object hotKey)
    {
    this.hotKey = (String) hotKey;
    // WHEN_IN_FOCUSED_WINDOW fires while any component of the window has focus. Each call adds a
    // binding, and a key from an earlier call stays bound.
    this.registerKeyboardAction(this, "HotKeyPressed", Desktop.getKeyStroke((String) hotKey), WHEN_IN_FOCUSED_WINDOW);
    }

  /**
   * Sets the id.
   * @param id The id to set
   */

  public void setId(Object id)
    {
    this.setName((String) id);
    }


  /**
   * Sets the name.
   * @param name The name to set
   */

  public void setName(Object name)
    {
    this.setName((String) name);
    }



   /**
   * Sets the onInitialize.
   * @param onInitialize The onInitialize to set
   */

  public void setOnInitialize(Object onInitialize)
    {
    DesktopActionListener dal = new DesktopActionListener((String) onInitialize);
    // Runs the listener at once, with this field as source, id 0 and command "INITIALIZE".
    dal.actionPerformed(new ActionEvent(this, 0, "INITIALIZE"));
    }

/**
 * Sets the value of the text field.
 *
 * @param value java.lang.Object. The new value.
 */

public void setText(Object value)
  {
  super.setText(((String) value));
  }

  /**
   * Sets the width.
   * @param width The width to set
   */

  public void setWidth(Object width)
    {
    this.setSize((new Integer((String) width)).intValue(), this.getHeight());
    }


  /**
   * Sets the x.
   * @param x The x to set
   */

  public void setX(Object x)
    {
    this.setLocation((new Integer((String) x)).intValue(), this.getY());
    }

  /**
   * Sets the y.
   * @param y The y to set
   */

  public void setY(Object y)
    {
    this.setLocation(this.getX(), (new Integer((String) y)).intValue());
    }


  }
