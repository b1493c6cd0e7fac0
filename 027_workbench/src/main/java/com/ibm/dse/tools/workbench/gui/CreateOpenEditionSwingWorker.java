/*
 * Background task for the create open edition command: construct polls until the shared progress
 * dialog is showing, then runs the listener's open-edition creation on the menu item's params, and
 * finished disposes the dialog.
 */
package com.ibm.dse.tools.workbench.gui;

class CreateOpenEditionSwingWorker extends SwingWorker {
	
	private final Object source;	
	private final GroupUIActionListener listener;
	
	CreateOpenEditionSwingWorker(GroupUIActionListener listener, Object sourceObject) {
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
					listener.doCreateOpenEditionGroup(((ExtendedJMenuItem)source).getParams());
					return "";
				}
				Thread.currentThread().sleep(500);
			}
		}
		catch (Throwable ex) {
			ex.printStackTrace();
			// Closes the dialog here too, so a failure does not leave it open.
			finished();
		}
		return "";
	}
	public void finished() {
		TaskProgressDialog.getTaskProgressDialog().dispose();
	}		
}
