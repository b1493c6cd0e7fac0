package com.ibm.dse.desktop;

import com.ibm.dse.gui.EmbeddedPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.TreePath;

import java.awt.Color;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Defines a tree.
 */

public class Tree extends EmbeddedPanel implements DesktopComponent, ActionListener
{
  private final static String COPYRIGHT = "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software Ltd. 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Ltd. ";

  /* variables **************************************************************/

  JTree tree = null;
  /**
   * tree and sp are created only by the no-argument constructor; the other constructors leave both
   * null.
   */
  JScrollPane sp = null;
  TreeRenderer treeR = null;
  String hotKey = null;

  /**
   * Constructs a tree.
   */

  public Tree()
  {
    tree = new JTree(new TreeNode("Root"));
    treeR = new TreeRenderer();
    // JTree shows renderer tool tips only while it is registered with the ToolTipManager.
    ToolTipManager.sharedInstance().registerComponent(tree);
    sp = new JScrollPane(tree);
    this.add(sp);
    tree.setBackground(Color.lightGray);
    // Every node in this tree must be a TreeNode, because TreeRenderer and the listeners below
    // cast to it.
    tree.setCellRenderer(treeR);

    tree.addMouseListener(new MouseListener() {

      private boolean alreadyRootValueChanged = false;

      public void mouseClicked(MouseEvent e)
      {
        TreeNode sel = (TreeNode) tree.getLastSelectedPathComponent();

        if (sel == null)
          return;

        // A selected node without children opens its task only if it is a LeafTreeNode; other
        // childless nodes, such as the root before anything is added, are ignored.
        if (sel.isLeaf() && sel instanceof LeafTreeNode) {
          LeafTreeNode ln = (LeafTreeNode) sel;
          ln.openTask();
          tree.clearSelection();
        }
      }

      public void mouseEntered(MouseEvent e)
      {
      }

      public void mouseExited(MouseEvent e)
      {
      }

      /*
      * Catches the 'expand' event for the root:
      * the first time the selected root is pressed,
      * it is expanded and collapsed just after, only once.
      */

      public void mousePressed(MouseEvent e)
      {
        if (tree.getLastSelectedPathComponent() == null)
          return;

        TreeNode sel = (TreeNode) tree.getLastSelectedPathComponent();
        if (sel.isRoot() && (!sel.isLeaf())) {
          if (!alreadyRootValueChanged) {
            // The flag belongs to this listener, so the expand and collapse happen once per Tree,
            // not once per press.
            alreadyRootValueChanged = true;
            tree.expandPath(tree.getPathForRow(0));
            tree.collapsePath(tree.getPathForRow(0));
          }
        }
      }

      public void mouseReleased(MouseEvent e)
      {
      }

    });

    tree.addKeyListener(new KeyListener() {

      private boolean alreadyRootValueChanged = false;

      public void keyPressed(KeyEvent e)
      {
        // Enter on a selected node works like a mouse click: the same LeafTreeNode cast, the same
        // openTask and the same clearing of the selection.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          TreeNode sel = (TreeNode) tree.getLastSelectedPathComponent();

          if (sel == null)
            return;

          if (sel.isLeaf() && sel instanceof LeafTreeNode) {
            LeafTreeNode ln = (LeafTreeNode) sel;
            ln.openTask();
            tree.clearSelection();
          }
        }
      }

      public void keyReleased(KeyEvent e)
      {
      }

      public void keyTyped(KeyEvent e)
      {
      }

        });

    }

  public Tree(LayoutManager layout)
  {
    super(layout);
  }

  /**
   * Constructs a tree panel with the given layout and buffering.
   */

  public Tree(LayoutManager layout, boolean isDoubleBuffered)
  {
    super(layout, isDoubleBuffered);
  }

  public Tree(boolean isDoubleBuffered)
  {
    super(isDoubleBuffered);
  }

  /**
   * Executed when an action happens.
   * @param e java.awt.event.ActionEvent
   */

  public void actionPerformed(ActionEvent e)
  {
    String command = e.getActionCommand();
    if (command != null)
      if (command.equals("HotKeyPressed")) {
        // The hot key gives focus to the JTree, not to this panel, and then selects and expands
        // the root.
        tree.requestFocus();
        Object obj = tree.getModel().getRoot();
        if (obj != null)
          if (obj instanceof TreeNode) {
            TreePath to = new TreePath(((TreeNode) obj).getPath());
            tree.setSelectionPath(to);
            tree.expandPath(to);
          }
      }
  }

  /**
   * Adds a child node to the node root.
   * @param           obj. Must be a root node or a tree node.
   */

  public void add(Object obj)
  {
    ((TreeNode) tree.getModel().getRoot()).add((TreeNode) obj);
    // The add call above resolves to the inherited add(MutableTreeNode), the more specific
    // overload for a TreeNode argument. TreeNode.add(Object) therefore does not run, and its
    // TaskLauncher registration is repeated here.
    if (obj instanceof TaskLauncher)
      Desktop.getDesktop().addTaskInfo((TaskLauncher) obj);
  }

  /**
   * Return hot key.
   * @return java.lang.String
   */

  public String getHotKey()
  {
    return  hotKey;
  }

  /** 
  * Returns the tree's jtree including root
  * @return javax.swing.JTree
  */
  public JTree getJTree() {
   // Returns the field itself, so changes made through it act directly on the tree shown in this
   // panel.
   return tree;
  }

  /**
   * Handles a key event; does nothing.
   * @param e java.awt.event.KeyEvent
   */

  public void key(KeyEvent e)
  {
  }

  /**
   * Sets bacground non selection color.
   * @param backgroundNonSelectionColor java.lang.Object. The color must be one of the values defined in java.awt.Color.
   */

  public void setBackgroundNonSelectionColor(Object color)
  {
    ((TreeNode) tree.getModel().getRoot()).setBackgroundNonSelectionColor(color.toString());
  }

  /**
   * Sets the background selection color.
   * @param backgroundSelectionColor java.lang.Object. The color must be one of the values defined in java.awt.Color.
   */

  public void setBackgroundSelectionColor(Object color)
  {
    ((TreeNode) tree.getModel().getRoot()).setBackgroundSelectionColor(color.toString());
  }

  /**
   * Sets the foreground non selection color.
   * @param foregroundNonSelectionColor java.lang.Object. The color must be one of the values defined in java.awt.Color.
   */

  public void setForegroundNonSelectionColor(Object color)
  {
    ((TreeNode) tree.getModel().getRoot()).setForegroundNonSelectionColor(color.toString());
  }

  /**
   * Sets the foreground selection color.
   * @param foregroundSelectionColor java.lang.Object. The color must be one of the values defined in java.awt.Color.
   */

  public void setForegroundSelectionColor(Object color)
  {
    ((TreeNode) tree.getModel().getRoot()).setForegroundSelectionColor(color.toString());
  }

  /**
   * Sets the height.
   * @param height The height to set
   */

  public void setHeight(Object height)
  {
    this.setSize(this.getWidth(), (new Integer((String) height)).intValue());
    // Runs after setSize, so the scroll pane takes the new size and fills the panel from its
    // origin.
    sp.setBounds(0, 0, this.getWidth(), this.getHeight());
  }

  /**
   * Sets the hotKey.
   * @param hotKey The hotKey to set
   */

  public void setHotKey(Object hotKey)
  {
    this.hotKey = (String) hotKey;
    // Bound on the JTree with this panel as listener, so actionPerformed here receives
    // "HotKeyPressed". Each call adds a binding, and earlier keys stay bound.
    tree.registerKeyboardAction(this, "HotKeyPressed", Desktop.getKeyStroke((String) hotKey), WHEN_IN_FOCUSED_WINDOW);
  }

  /**
   * Sets the icon name of the root.
   * @param iconName java.lang.Object. The name of the icon.
   */

  public void setIconName(Object iconName)
  {
    ((TreeNode) tree.getModel().getRoot()).setIconName(iconName.toString());
  }

  /**
   * Sets the id.
   * @param id The id to set
   */

  public void setId(Object id)
  {
    // The cast selects Component.setName(String), so the id replaces any name set before.
    this.setName((String) id);
  }


  /**
   * Sets the label of the root.
   * @param label java.lang.Object. The text shown for the root node.
   */

  public void setLabel(Object label)
  {
    ((TreeNode) tree.getModel().getRoot()).setLabel(label.toString());
  }

  /**
   * Sets the name.
   * @param name The name to set
   */

  public void setName(Object name)
  {
    // The cast selects Component.setName(String), not this setName(Object), so there is no
    // recursion.
    this.setName((String) name);
  }


  /**
   * Sets the width.
   * @param width The width to set
   */

  public void setWidth(Object width)
  {
    this.setSize((new Integer((String) width)).intValue(), this.getHeight());
    sp.setBounds(0, 0, this.getWidth(), this.getHeight());
  }

  };
