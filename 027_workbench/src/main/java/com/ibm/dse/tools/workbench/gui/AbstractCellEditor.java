/*
 * Base for Swing cell editors that are themselves panels. Subclasses add their editing component
 * to the BorderLayout set by the constructor and supply getCellEditorValue. This class keeps the
 * CellEditorListener list, notifies it when editing stops or is cancelled, and decides from the
 * click count whether a mouse event starts editing.
 */
package com.ibm.dse.tools.workbench.gui;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.CellEditor;
import javax.swing.JPanel;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;

public abstract class AbstractCellEditor
	extends JPanel
	implements CellEditor {

	private final static String COPYRIGHT =
		"Licensed Materials - Property of IBM "
			+ "5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

	private EventListenerList listenersList = null;
	/**
	 * Clicks needed before a mouse event starts editing; with the default of 2, a single click
	 * only selects.
	 */
	private int mouseClicksToEdit = 2;

	private static void marker() {

	}

	/**
	* Constructor.
	*/
	public AbstractCellEditor() {

		super();
		this.setLayout(new BorderLayout());
		// Adding, removing and firing all use the listenerList field inherited from JComponent,
		// which is set here to a new empty list.
		listenerList = new EventListenerList();
	}

	public void addCellEditorListener(CellEditorListener l) {
		listenerList.add(javax.swing.event.CellEditorListener.class, l);
	}

	public void cancelCellEditing() {
		fireEditingCanceled();
	}

	protected void fireEditingCanceled() {
		Object[] listeners = listenerList.getListenerList();

		ChangeEvent e = null;
		// getListenerList returns class/listener pairs, so stepping back by two visits each pair
		// from the last added to the first. The single ChangeEvent is created only when a matching
		// listener exists, and is then shared by all of them.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == javax.swing.event.CellEditorListener.class) {
				if (e == null)
					e = new ChangeEvent(this);
				((CellEditorListener) listeners[i + 1]).editingCanceled(e);
			}
		}
	}

	protected void fireEditingStopped() {
		Object[] listeners = listenerList.getListenerList();

		ChangeEvent e = null;
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == javax.swing.event.CellEditorListener.class) {
				if (e == null)
					e = new ChangeEvent(this);
				((CellEditorListener) listeners[i + 1]).editingStopped(e);
			}
		}
	}

	public abstract Object getCellEditorValue();

	/**
	* Mouse events start editing only after enough clicks.
	*/
	public boolean isCellEditable(EventObject event) {
		if (event instanceof MouseEvent) {
			// With the default of 2, a click count of 1 returns false and 2 returns true. Events
			// that are not mouse events always allow editing.
			if (((MouseEvent) event).getClickCount() < mouseClicksToEdit) {
				return false;
			}
		}
		return true;
	}

	public void removeCellEditorListener(CellEditorListener l) {
		listenerList.remove(javax.swing.event.CellEditorListener.class, l);
	}

	/**
	 * A count of 0 or 1 lets any click start editing.
	 */
	public void setMouseClicksToEdit(int count) {
		mouseClicksToEdit = count;
	}

	public boolean shouldSelectCell(EventObject event) {
		return isCellEditable(event);
	}

	public boolean stopCellEditing() {
		// Always returns true after notifying, so a stop request is never refused.
		fireEditingStopped();
		return true;
	}

}
