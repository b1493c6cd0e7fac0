package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.RepositoryException;

/**
 * Worker to make the installation of the repository asyncrhonusly.
 */
class InstallWorker extends SwingWorker {

	private final InstallRepository owner;
	
	InstallWorker(InstallRepository owner) {
		super();
		this.owner = owner;
	}
	/**
	 * Waits until the progress dialog is showing and then installs the repository.
	 * 
	 * @return java.lang.Object
	 */
	public Object construct() {
		try {
			// Polls every 500 ms until the progress dialog is showing. Without this, finished()
			// could dispose it before setVisible shows it, leaving it open with nothing to close
			// it.
			while (!TaskProgressDialog.getTaskProgressDialog().isShowing())
				Thread.currentThread().sleep(500);
			
			owner.doInstall();
			
		} catch (Throwable t) {
			t.printStackTrace();
			try{
				owner.repository.rollback();
			}catch (RepositoryException e){
				System.err.println(e.getMessage());
			}
			// On failure the dialog is dismissed here, after the rollback.
			finished();
		}
		return "";
	} 
	
	/**
	 * This method is called when the worker ends.
	 */
	public void finished() {

		// Dismisses the task.
		TaskProgressDialog.getTaskProgressDialog().dispose();
	}
}
