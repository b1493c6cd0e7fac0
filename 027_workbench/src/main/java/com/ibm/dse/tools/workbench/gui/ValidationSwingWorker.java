/*
 * Background task for group validation: construct polls every 500 ms until the shared progress
 * dialog is showing, then runs the listener's validation on the menu item's params; finished, also
 * called on failure, disposes the dialog.
 */
package com.ibm.dse.tools.workbench.gui;

class ValidationSwingWorker extends SwingWorker {
	
	private final Object source;	
	private final GroupUIActionListener listener;
	
	ValidationSwingWorker(GroupUIActionListener listener, Object sourceObject) {
		this.listener = listener;
		source = sourceObject;
	}
	public Object construct() {
		try {
			// wait until the progress dialog is visible
			while (true)
			{
				if (TaskProgressDialog.getTaskProgressDialog().isShowing())
				{				
					listener.doValidateGroup(((ExtendedJMenuItem)source).getParams());
					return "";
				}
				Thread.currentThread().sleep(500);
			}
		}
		catch (Throwable ex) {
			ex.printStackTrace();
			finished();
		}
		return "";
	}
	public void finished() {
		TaskProgressDialog.getTaskProgressDialog().dispose();
	}		
}
