package com.ibm.dse.tools.workbench.gui;

import javax.swing.SwingUtilities;

/**
 * Runs a task in its own thread: construct() does the work off the event
 * thread, then finished() runs on the event thread.
 */
public abstract class SwingWorker {
	private Object value = null;
	private Thread thread = null;

	/**
	 * Creates the worker thread; start() runs it.
	 */
	public SwingWorker() {
		final Runnable doFinished = new Runnable() {
			public void run() {
				finished();
			}
		};
		thread = new Thread(new Runnable() {
			public void run() {
				try {
					value = construct();
				} finally {
					SwingUtilities.invokeLater(doFinished);
				}
			}
		});
	}

	/**
	 * Does the work; runs in the worker thread.
	 * @return the result of the work.
	 */
	public abstract Object construct();

	/**
	 * Runs on the event thread once construct() has returned.
	 */
	public void finished() {
	}

	/**
	 * Starts the worker thread.
	 */
	public void start() {
		thread.start();
	}
}
