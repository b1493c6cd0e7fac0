/*
 * Background task for deleting groups: the caller sets rowsToBeRemoved before start(), then
 * construct waits until the progress dialog is showing and hands those rows to the listener's
 * delete, and finished disposes the dialog.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.TableRow;

class DeleteSwingWorker extends SwingWorker {
	
	public TableRow[] rowsToBeRemoved;
	private final Object source;		
	private final GroupUIActionListener listener;
	
	DeleteSwingWorker(GroupUIActionListener listener, Object sourceObject) {
		this.listener = listener;
		source = sourceObject;
		rowsToBeRemoved = null;
	}
	
	public Object construct() {
		try {
			// wait until the progress dialog is visible
			while (true)
			{
				if (TaskProgressDialog.getTaskProgressDialog().isShowing())
				{				
					listener.doDeleteGroup(((ExtendedJMenuItem)source).getParams(),rowsToBeRemoved);
					return "";
				}
				Thread.currentThread().sleep(500);
			}
		}
		catch (Throwable ex) {
			ex.printStackTrace();
			finished();
			// Unlike the sibling workers, returns the failure itself as the result.
			return ex;
		}
	}
	public void finished() {
		TaskProgressDialog.getTaskProgressDialog().dispose();
	}		
}
