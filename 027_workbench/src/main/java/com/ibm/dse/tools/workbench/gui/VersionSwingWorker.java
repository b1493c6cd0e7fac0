/*
 * Background task for versioning groups: construct polls every 500 ms until the shared progress
 * dialog is showing, then runs the listener's versioning on the menu item's params; finished, also
 * called on failure, disposes the dialog.
 */
package com.ibm.dse.tools.workbench.gui;

class VersionSwingWorker extends SwingWorker {
	

	private final Object source;	
	private final GroupUIActionListener listener;
	
	VersionSwingWorker(GroupUIActionListener listener, Object sourceObject) {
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
					listener.doVersionGroup(((ExtendedJMenuItem)source).getParams());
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
