package com.ibm.dse.desktop;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Defines the node of a tree.
 */

public class TreeNode extends DefaultMutableTreeNode implements DesktopComponent
{

  private final static String COPYRIGHT = "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software Ltd. 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Ltd. ";

  /* variables **************************************************************/

  public TreeNodeData aNodeData = new TreeNodeData();

  public TreeNode()
  {
    super();
  }

  public TreeNode(Object userObject)
  {
    super(userObject);
  }

  public TreeNode(Object userObject, boolean allowsChildren)
  {
    super(userObject, allowsChildren);
  }

  /**
   * Sets the node data as user object and adds a child node.
   * @param           obj. Must be a tree node.
   */

  public void add(Object obj)
  {
    // A node's user object becomes its TreeNodeData once a child is added through this method.
    // setLabel replaces it with the label, and whichever runs last wins.
    this.setUserObject(aNodeData);
    // The cast selects the inherited add(MutableTreeNode), the more specific overload, so this
    // call does not re-enter add(Object).
    this.add((TreeNode) obj);
    // TaskLauncher children are also registered with the desktop.
    if (obj instanceof TaskLauncher)
      Desktop.getDesktop().addTaskInfo((TaskLauncher) obj);
  }

  /**
   * Returns the node data.
   * @return com.ibm.dse.desktop.TreeNodeData
   */

  public TreeNodeData getTreeNodeData()
  {
    return  aNodeData;
  }

  /**
   * Sets the bacground non selection color.
   * @param backgroundNonSelectionColor java.lang.Object. The color must be one of the values defined in java.awt.Color.
   */

  public void setBackgroundNonSelectionColor(Object color)
  {
    aNodeData.setBackgroundNonSelectionColor(color);
  }

  /**
   * Sets the background selection color.
   * @param backgroundSelectionColor java.lang.Object. The color must be one of the values defined in java.awt.Color.
   */

  public void setBackgroundSelectionColor(Object color)
  {
    aNodeData.setBackgroundSelectionColor(color);
  }

  /**
   * Sets the foreground non selection color.
   * @param foregroundNonSelectionColor java.lang.Object. The color must be one of the values defined in java.awt.Color.
   */

  public void setForegroundNonSelectionColor(Object color)
  {
    aNodeData.setForegroundNonSelectionColor(color);
  }

  /**
   * Sets the foreground selection color.
   * @param foregroundSelectionColor java.lang.Object. The color must be one of the values defined in java.awt.Color.
   */

  public void setForegroundSelectionColor(Object color)
  {
    aNodeData.setForegroundSelectionColor(color);
  }

  /**
   * Sets the icon name.
   * @param iconName java.lang.Object. The name of the icon.
   */

  public void setIconName(Object iconName)
  {
    aNodeData.setIconName(iconName);
  }

  /**
   * Sets the label and uses it as user object.
   * @param label java.lang.Object. The text shown for this node.
   */

  public void setLabel(Object label)
  {
    aNodeData.setLabel(label);
    // TreeRenderer draws the text from the node data, not from this user object.
    this.setUserObject(label);
  }

  /**
   * Sets the name.
   */

  public void setName(Object name)
  {
    // A tree node is no component and has no name of its own to set.
  }

  /**
   * Sets the tool tip text.
   * @param toolTipText The tool tip text to set
   */

  public void setToolTipText(Object toolTipText)
  {
    // Empty text is ignored and keeps any earlier tool tip. A null or non-String argument throws.
    if (((String) toolTipText).length() > 0)
      this.getTreeNodeData().setToolTipText((String) toolTipText);
  }


}
