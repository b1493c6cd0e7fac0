/*
 * A JTree that is also its own drag source, so leaf nodes can be dragged out as text. Every
 * constructor first builds the tree through the matching JTree constructor, then creates a
 * DragSource and registers a move-only gesture recognizer that reports back to this tree. When a
 * drag gesture is recognized, the currently selected node, if it is a LeafTreeNode, is sent as a
 * StringSelection of its text with a hand cursor. The drag source callbacks are empty, so nothing
 * changes in the tree when a drag ends.
 */
package com.ibm.dse.desktop;

import java.awt.Cursor;
import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * ExtendedJTree
 * Subclass implementing DragSourceListener and DragGestureListener
 * in order to allow dragging leaf nodes of the tree.
 * 
 */
public class ExtendedJTree extends JTree implements DragSourceListener, DragGestureListener {
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Sample Vendor " +
		"5648-D89 " +
		"(C) Copyright Sample Vendor " +
		"2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract" +
		" with Sample Vendor ";
	// these are initialized upon construction
	protected  DragSource dragSource = null;
/**
 * ExtendedJTree constructor comment.
 */
public ExtendedJTree() {
	super();
	dragSource =  new DragSource();
	// Only DnDConstants.ACTION_MOVE is offered, and this tree is passed as the gesture listener,
	// so gestures arrive at dragGestureRecognized.
	dragSource.createDefaultDragGestureRecognizer(this,  DnDConstants.ACTION_MOVE,this);
}
/**
 * ExtendedJTree constructor comment.
 */
public ExtendedJTree(Object[] value) {
	super(value);
	dragSource =  new DragSource();
	dragSource.createDefaultDragGestureRecognizer(this,  DnDConstants.ACTION_MOVE,this);
}
/**
 * ExtendedJTree constructor comment.
 */
public ExtendedJTree(Hashtable value) {
	super(value);
	dragSource =  new DragSource();
	dragSource.createDefaultDragGestureRecognizer(this,  DnDConstants.ACTION_MOVE,this);
}
/**
 * ExtendedJTree constructor comment.
 */
public ExtendedJTree(Vector value) {
	super(value);
	dragSource =  new DragSource();
	dragSource.createDefaultDragGestureRecognizer(this,  DnDConstants.ACTION_MOVE,this);
}
/**
 * ExtendedJTree constructor comment.
 */
public ExtendedJTree(TreeModel newModel) {
	super(newModel);
	dragSource =  new DragSource();
	dragSource.createDefaultDragGestureRecognizer(this,  DnDConstants.ACTION_MOVE,this);
}
/**
 * ExtendedJTree constructor comment.
 */
public ExtendedJTree(TreeNode root) {
	super(root);
	dragSource =  new DragSource();
	dragSource.createDefaultDragGestureRecognizer(this,  DnDConstants.ACTION_MOVE,this);
}
/**
 * ExtendedJTree constructor comment.
 */
public ExtendedJTree(TreeNode root, boolean asksAllowsChildren) {
	super(root, asksAllowsChildren);
	dragSource =  new DragSource();
	dragSource.createDefaultDragGestureRecognizer(this,  DnDConstants.ACTION_MOVE,this);
}
/** @invisible */
private static void markerOne() { }
/**
 * The drag source callbacks do nothing; a finished move leaves the tree and its model unchanged.
 */
public void dragDropEnd(DragSourceDropEvent dsde) {
 }
public void dragEnter(DragSourceDragEvent dsde) {
 }
public void dragExit(DragSourceEvent dse) {
 }
	/**
	 * Starts dragging the selected node as text if it is a leaf.
	 * @param dge java.awt.dnd.DragGestureEvent
	 */
public void dragGestureRecognized(DragGestureEvent dge) {
	// What gets dragged comes from the current selection, not from the node under the gesture
	// point; with no selection, selNode is null.
	TreePath selPath = this.getSelectionPath();
	Object selNode = (selPath == null) ? null : selPath.getLastPathComponent();
	// instanceof is false for null, so an empty selection and a non-leaf node both take the else
	// branch.
	if (selNode instanceof LeafTreeNode) {
		//selected node is allowed, is a leaf
		if (selNode==null) {
			return;
		}
		// Only the node's toString text is carried; a leaf shown as "Accounts" drags the string
		// "Accounts".
		StringSelection value = new StringSelection(selNode.toString());
		dragSource.startDrag(dge, Cursor.getPredefinedCursor(Cursor.HAND_CURSOR), value, this);
	}
	else {
		// The same message is printed whether the selection is empty or is a non-leaf node.
		System.out.println("nothing was selected");
		return;
	}
 }
public void dragOver(DragSourceDragEvent dsde) {
 }
public void dropActionChanged(DragSourceDragEvent dsde) {
 }
}
