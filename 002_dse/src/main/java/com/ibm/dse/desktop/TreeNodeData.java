package com.ibm.dse.desktop;

import javax.swing.Icon;

import java.awt.Color;

/**
 *Containes the information that a tree needs to show a node.
 */

public class TreeNodeData
{
  private final static String COPYRIGHT = "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software Ltd. 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Ltd. ";

  /* variables **************************************************************/

  private Icon icon = null;
  /**
   * Holds the text read by getLabel and written by setLabel.
   */
  private String title = null;
  /**
   * All colors start null. TreeRenderer treats null as "use the default", so a color that was
   * never set never overrides.
   */
  private Color backgroundSelectionColor = null;
  private Color backgroundNonSelectionColor = null;
  private Color foregroundSelectionColor = null;
  private Color foregroundNonSelectionColor = null;
  /**
   * Given to the shared renderer for every cell; null means the cell shows no tool tip.
   */
  private String toolTipText = null;

  public TreeNodeData()
  {
  };

  /**
   * Return the background non selection color.
   * @return java.awt.Color
   */

  public Color getBackgroundNonSelectionColor()
  {
    return  backgroundNonSelectionColor;
  }

  /**
   * Returns the background selection color.
   * @return java.awt.Color
   */

  public Color getBackgroundSelectionColor()
  {
    return  backgroundSelectionColor;
  }

  /**
   * Return the foreground non selection color.
   * @return java.awt.Color
   */

  public Color getForegroundNonSelectionColor()
  {
    return  foregroundNonSelectionColor;
  }

  /**
   * Returns the foreground selection color.
   * @return java.awt.Color
   */

  public Color getForegroundSelectionColor()
  {
    return  foregroundSelectionColor;
  }

  /**
   * Returns the icon.
   * @return javax.swing.Icon
   */

  public Icon getIcon()
  {
    return  icon;
  }
  /**
   * Returns the label.
   * @return java.lang.String
   */

  public String getLabel()
  {
    return  title;
  }

  /**
   * Returns the tool tip text.
   * @return java.lang.String
   */
  public String getToolTipText()
  {
    return  toolTipText;
  }

  /**
   * Sets the bacground non selection color.
   * @param backgroundNonSelectionColor java.lang.Object. The color must be one of the values defined in java.awt.Color.
   */

  public void setBackgroundNonSelectionColor(Object color)
  {
    // Names are matched case-sensitively against thirteen java.awt.Color constant names.
    // "darkGray" matches, but "darkgray" and "DARKGRAY" do not. An unmatched name leaves the
    // earlier color, or null, in place. A null argument throws NullPointerException. The
    // unselected cell's background falls back to the tree's background when this is unset.
    if (color.toString().equals("black"))
      backgroundNonSelectionColor = Color.black;
    else if (color.toString().equals("blue"))
      backgroundNonSelectionColor = Color.blue;
    else if (color.toString().equals("cyan"))
      backgroundNonSelectionColor = Color.cyan;
    else if (color.toString().equals("darkGray"))
      backgroundNonSelectionColor = Color.darkGray;
    else if (color.toString().equals("gray"))
      backgroundNonSelectionColor = Color.gray;
    else if (color.toString().equals("green"))
      backgroundNonSelectionColor = Color.green;
    else if (color.toString().equals("lightGray"))
      backgroundNonSelectionColor = Color.lightGray;
    else if (color.toString().equals("magenta"))
      backgroundNonSelectionColor = Color.magenta;
    else if (color.toString().equals("orange"))
      backgroundNonSelectionColor = Color.orange;
    else if (color.toString().equals("pink"))
      backgroundNonSelectionColor = Color.pink;
    else if (color.toString().equals("red"))
      backgroundNonSelectionColor = Color.red;
    else if (color.toString().equals("white"))
      backgroundNonSelectionColor = Color.white;
    else if (color.toString().equals("yellow"))
      backgroundNonSelectionColor = Color.yellow;
  }

  /**
   * Sets the background selection color.
   * @param backgroundSelectionColor java.lang.Object. The color must be one of the values defined in java.awt.Color.
   */

  public void setBackgroundSelectionColor(Object color)
  {
    // Uses the same thirteen names and rules as the non-selection setter. This fills a selected
    // cell, which is gray when it is unset.
    if (color.toString().equals("black"))
      backgroundSelectionColor = Color.black;
    else if (color.toString().equals("blue"))
      backgroundSelectionColor = Color.blue;
    else if (color.toString().equals("cyan"))
      backgroundSelectionColor = Color.cyan;
    else if (color.toString().equals("darkGray"))
      backgroundSelectionColor = Color.darkGray;
    else if (color.toString().equals("gray"))
      backgroundSelectionColor = Color.gray;
    else if (color.toString().equals("green"))
      backgroundSelectionColor = Color.green;
    else if (color.toString().equals("lightGray"))
      backgroundSelectionColor = Color.lightGray;
    else if (color.toString().equals("magenta"))
      backgroundSelectionColor = Color.magenta;
    else if (color.toString().equals("orange"))
      backgroundSelectionColor = Color.orange;
    else if (color.toString().equals("pink"))
      backgroundSelectionColor = Color.pink;
    else if (color.toString().equals("red"))
      backgroundSelectionColor = Color.red;
    else if (color.toString().equals("white"))
      backgroundSelectionColor = Color.white;
    else if (color.toString().equals("yellow"))
      backgroundSelectionColor = Color.yellow;
  }

  /**
   * Sets the foreground non selection color.
   * @param foregroundNonSelectionColor java.lang.Object. The color must be one of the values defined in java.awt.Color.
   */

  public void setForegroundNonSelectionColor(Object color)
  {
    // Uses the same name matching. This is the text color of unselected cells, which falls back to
    // the tree's foreground when unset.
    if (color.toString().equals("black"))
      foregroundNonSelectionColor = Color.black;
    else if (color.toString().equals("blue"))
      foregroundNonSelectionColor = Color.blue;
    else if (color.toString().equals("cyan"))
      foregroundNonSelectionColor = Color.cyan;
    else if (color.toString().equals("darkGray"))
      foregroundNonSelectionColor = Color.darkGray;
    else if (color.toString().equals("gray"))
      foregroundNonSelectionColor = Color.gray;
    else if (color.toString().equals("green"))
      foregroundNonSelectionColor = Color.green;
    else if (color.toString().equals("lightGray"))
      foregroundNonSelectionColor = Color.lightGray;
    else if (color.toString().equals("magenta"))
      foregroundNonSelectionColor = Color.magenta;
    else if (color.toString().equals("orange"))
      foregroundNonSelectionColor = Color.orange;
    else if (color.toString().equals("pink"))
      foregroundNonSelectionColor = Color.pink;
    else if (color.toString().equals("red"))
      foregroundNonSelectionColor = Color.red;
    else if (color.toString().equals("white"))
      foregroundNonSelectionColor = Color.white;
    else if (color.toString().equals("yellow"))
      foregroundNonSelectionColor = Color.yellow;
  }

  /**
   * Sets the foreground selection color.
   * @param foregroundSelectionColor java.lang.Object. The color must be one of the values defined in java.awt.Color.
   */

  public void setForegroundSelectionColor(Object color)
  {
    // Uses the same name matching. This is the text color of selected cells, which is black when
    // unset.
    if (color.toString().equals("black"))
      foregroundSelectionColor = Color.black;
    else if (color.toString().equals("blue"))
      foregroundSelectionColor = Color.blue;
    else if (color.toString().equals("cyan"))
      foregroundSelectionColor = Color.cyan;
    else if (color.toString().equals("darkGray"))
      foregroundSelectionColor = Color.darkGray;
    else if (color.toString().equals("gray"))
      foregroundSelectionColor = Color.gray;
    else if (color.toString().equals("green"))
      foregroundSelectionColor = Color.green;
    else if (color.toString().equals("lightGray"))
      foregroundSelectionColor = Color.lightGray;
    else if (color.toString().equals("magenta"))
      foregroundSelectionColor = Color.magenta;
    else if (color.toString().equals("orange"))
      foregroundSelectionColor = Color.orange;
    else if (color.toString().equals("pink"))
      foregroundSelectionColor = Color.pink;
    else if (color.toString().equals("red"))
      foregroundSelectionColor = Color.red;
    else if (color.toString().equals("white"))
      foregroundSelectionColor = Color.white;
    else if (color.toString().equals("yellow"))
      foregroundSelectionColor = Color.yellow;
  }

  /**
   * Sets the icon name.
   * @param iconName java.lang.Object. The name of the icon.
   */

  public void setIconName(Object iconName)
  {
    // The icon is whatever the desktop lookup returns for the name. A null result makes
    // TreeRenderer draw the cell without an icon.
    icon = Desktop.getDesktop().getImageIcon(iconName);
  }

  /**
   * Sets the label.
   * @param label java.lang.Object.
   */

  public void setLabel(Object label)
  {
    // Stores the argument's toString, so a null label throws NullPointerException.
    title = label.toString();
  }

  /**
   * Sets the tool tip text.
   * @param toolTipText java.lang.Object.
   */

  public void setToolTipText(Object toolTipText)
  {
    // Same conversion. TreeNode drops empty text before calling this, but other callers do not.
    this.toolTipText = toolTipText.toString();
  }

  }
