package com.ibm.dse.tools.workbench.gui;

import java.io.Serializable;

/**
 * Expanded flag plus a growable array of child statuses.
 */
public class NodeStatus implements Serializable {
    // A status for a node.
    // childs holds the status of the children of a node.
    //
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Example 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
    private boolean expanded;
    private NodeStatus[] childs = null;
    private int childsUsed = 0;
    /**
     * Static, so shared by every instance. Changing it affects all later growth.
     */
    private static int extendFactor = 5;
    private static int initialCapacity = 0;

    /**
     * Create a status with no children.
     *
     */
    public NodeStatus() {
        this(initialCapacity);
    }
    /**
     * Create a status with the specified number of positions to contain child status
     */
    public NodeStatus(int initialCapacity) {
        expanded = false;
        childsUsed = 0;
        childs = new NodeStatus[initialCapacity];
    }
    // Unused marker method.
    private static void reserved() {}
    public void addChild(NodeStatus child) {

        // Grows only when full, to childsUsed + extendFactor. From the default capacity 0, the
        // first add gives an array of length 6.
        childsUsed++;

        if (childsUsed > childs.length) {

            // Extend
            NodeStatus[] newChilds =
                new NodeStatus[childsUsed + extendFactor];
            System.arraycopy(childs, 0, newChilds, 0, childs.length);
            childs = newChilds;
            newChilds = null;
        }
        childs[childsUsed - 1] = child;
    }
    /**
     * Returns child status at the specified index.
     * @param childIndex index of child status required
     * @return NodeStatus the status for the child asked
     */
    public NodeStatus getChildAt(int childIndex) {
        // Indices are checked only against the array length. Slots past the added children hold
        // null.
        return childs[childIndex];
    }
    /**
     * Returns the array length, not the number added. After one addChild on a default node this is
     * 6.
     */
    public int getChildCount() {
        return childs.length;
    }
    public boolean isExpanded() {
        return expanded;
    }
    // Replaces child status for childIndex
    public void setChildAt(NodeStatus child, int childIndex) {
        // Does not change childsUsed, so a later addChild may overwrite a slot set here.
        childs[childIndex] = child;
    }
    public void setExpanded(boolean isExpanded) {
        expanded = isExpanded;
    }
}
