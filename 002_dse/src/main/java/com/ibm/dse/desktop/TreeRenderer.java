/*
 * Paints each tree row by setting up this one label from the node's TreeNodeData: tool tip, colors
 * for the selected or unselected state, label text and icon. Missing selection colors fall back to
 * black on gray, and missing unselected colors fall back to the tree's own colors. The same label
 * serves every row, so each call resets every property it uses.
 */
package com.ibm.dse.desktop;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

import java.awt.Color;
import java.awt.Component;

/**
 * Tree renderer.
 * This is the class that supplies the cell renderer to the tree.
 */

public class TreeRenderer extends JLabel implements TreeCellRenderer
{
  private final static String COPYRIGHT = "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software Ltd. 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Ltd. ";

  public TreeRenderer()
  {
  }
  /**
   * Returns the cell renderer.
   * @param tree javax.swing.JTree
   */

  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
  {

    setFont(tree.getFont());

    TreeNode node = (TreeNode) value;
    // Sets the tool tip on each call, so one row's tip does not stay on the next row.
    if (node != null)
      setToolTipText(node.getTreeNodeData().getToolTipText());

    if (node != null) {
      if (selected) {

        // A JLabel is transparent by default, so without this the background color would not be
        // painted.
        setOpaque(true);

        if (node.getTreeNodeData().getForegroundSelectionColor() != null)
          setForeground(node.getTreeNodeData().getForegroundSelectionColor());
        else
          setForeground(Color.black);

        if (node.getTreeNodeData().getBackgroundSelectionColor() != null)
          setBackground(node.getTreeNodeData().getBackgroundSelectionColor());
        else
          setBackground(Color.gray);

      } else {

        setOpaque(true);

        if (node.getTreeNodeData().getBackgroundNonSelectionColor() != null)
          setBackground(node.getTreeNodeData().getBackgroundNonSelectionColor());
        else
          setBackground(tree.getBackground());

        if (node.getTreeNodeData().getForegroundNonSelectionColor() != null)
          setForeground(node.getTreeNodeData().getForegroundNonSelectionColor());
        else
          setForeground(tree.getForeground());

      }

      setText(node.getTreeNodeData().getLabel());
      // The icon is cleared when the data has none; otherwise the previous row's icon would show.
      if (node.getTreeNodeData().getIcon() != null)
        setIcon(node.getTreeNodeData().getIcon());
      else
        setIcon(null);
    } else {
      setText((String) value);
      setIcon(null);
    }

    // The one shared label is returned for every row, and the tree paints it in each row's place.
    return this;
  }
}
