package com.ibm.dse.tools.workbench.gui;

// A Swing worker thread that generates the AC Function files.
//
/* package */ class ACFunctionFilesGenerationWorker extends SwingWorker {
	private final InstanceUIActionListener listener;
	private final Object source;

	// Takes the listener doing the work and the menu item that raised the event
	ACFunctionFilesGenerationWorker(
		InstanceUIActionListener newUIDelegate,
		Object objects) {
		listener = newUIDelegate;
		source = objects;
	}
	// Runs in the worker thread once the progress dialog is showing
	public Object construct() {
		try {

			// Polls every 500 ms until the progress dialog is showing, before the directory
			// chooser and task message appear.
			while (!(TaskProgressDialog.getTaskProgressDialog().isShowing())) {
				Thread.currentThread();
				// Let's the time to the painting thread to do its work 
				Thread.sleep(500);
			}
			listener.doGenerateACFunctionFiles(
				((ExtendedJMenuItem) source).getParams());
		} catch (Throwable t) {
			// On any failure the progress dialog is disposed here, so it does not stay open
			// afterwards.
			t.printStackTrace();

			// Just in case
			finished();
		}
		return "";
	}
	// The UI's finished method
	public void finished() {
		TaskProgressDialog.getTaskProgressDialog().dispose();
	}
}
