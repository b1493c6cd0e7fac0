package com.qic.FPPrint;

import java.util.Vector;

/**
 * Stand-in for QIC FormsPath printing (com.qic.FPPrint): the client of the FormsPath controller,
 * here a print queue in this process. Jobs are taken in order by a printing thread; a job whose
 * data holds no form job command (a line naming the form) fails. The results of the last jobs are
 * kept and listeners are told of each completed job. Status: -1 error, 0 ready, 1 initializing,
 * 2 exiting.
 */
public class FPPrint {
	private String serverName, requestNP, commandNP;
	private int status = 2, detailStatus;
	private long maximumJobStatusKept = 10, nextJobId = 1;
	private Vector results = new Vector(), queue = new Vector(), listeners = new Vector();
	private Thread printer;

	/** Sets the server of the controller. */
	public void setServerName(String s) { serverName = s; }
	/** Sets the named pipe for requests. */
	public void setRequestNP(String s) { requestNP = s; }
	/** Sets the named pipe for commands. */
	public void setCommandNP(String s) { commandNP = s; }

	/**
	 * Starts the controller; false if it cannot be reached (no server or pipes).
	 */
	public synchronized boolean initialize() {
		if (serverName == null || requestNP == null || commandNP == null || serverName.length() == 0) {
			status = -1;
			detailStatus = 1;
			return false;
		}
		status = 0;
		detailStatus = 0;
		printer = new Thread("FPPrint") {
			public void run() {
				printJobs();
			}
		};
		printer.setDaemon(true);
		printer.start();
		return true;
	}

	/**
	 * Prints the queued jobs until shutdown.
	 */
	private void printJobs() {
		while (true) {
			FPResult r;
			synchronized (this) {
				while (queue.isEmpty() && status == 0)
					try {
						wait();
					} catch (InterruptedException e) {
						return;
					}
				if (status != 0)
					return;
				r = (FPResult) queue.remove(0);
			}
			complete(r);
		}
	}

	/**
	 * Prints one job, records its result and tells the listeners.
	 */
	private void complete(FPResult r) {
		String data = r.data.trim();
		int nl = data.indexOf('\n');
		String header = nl < 0 ? data : data.substring(0, nl);
		if (header.trim().indexOf(' ') < 0) {
			r.majorJobStatus = 8;
			r.minorJobStatus = 1;
		}
		Vector targets;
		synchronized (this) {
			r.jobStatus = 1;
			notifyAll();
			targets = (Vector) listeners.clone();
		}
		for (int i = 0; i < targets.size(); i++)
			((FPListener) targets.elementAt(i)).printJobCompleted(new FPEvent(this, r));
	}

	/**
	 * Queues a job and returns its id.
	 */
	public synchronized long printForm(String data) throws FPPrintingNotAvailableException {
		if (status != 0)
			throw new FPPrintingNotAvailableException("FormsPath controller is not active");
		FPResult r = new FPResult(nextJobId++, 0, data);
		r.fpCtrlJobId = 1000 + r.jobId;
		results.addElement(r);
		while (results.size() > maximumJobStatusKept)
			results.removeElementAt(0);
		queue.addElement(r);
		notifyAll();
		return r.jobId;
	}

	/**
	 * Prints a job and waits until it has completed.
	 */
	public void syncPrintForm(String data) throws FPPrintingNotAvailableException {
		long id = printForm(data);
		synchronized (this) {
			FPResult r = find(id);
			while (r != null && r.jobStatus == 0 && status == 0)
				try {
					wait();
				} catch (InterruptedException e) {
					return;
				}
		}
	}

	/**
	 * Returns the kept result of a job, or null.
	 */
	private FPResult find(long jobId) {
		for (int i = 0; i < results.size(); i++)
			if (((FPResult) results.elementAt(i)).jobId == jobId)
				return (FPResult) results.elementAt(i);
		return null;
	}

	/**
	 * Returns the result of a job.
	 */
	public synchronized FPResult getJobResult(long jobId) throws FPJobResultNotFoundException {
		FPResult r = find(jobId);
		if (r == null)
			throw new FPJobResultNotFoundException("no result for job " + jobId);
		return r;
	}

	/**
	 * Tells whether a job has completed.
	 */
	public boolean isJobCompleted(long jobId) throws FPJobResultNotFoundException {
		return getJobResult(jobId).jobStatus == 1;
	}

	/**
	 * Returns the kept results, oldest first.
	 */
	public synchronized Vector getJobListPrintingResults() {
		return (Vector) results.clone();
	}

	/**
	 * Returns the number of jobs not yet completed.
	 */
	public synchronized int getJobsCurrentlyProcessing() {
		int n = 0;
		for (int i = 0; i < results.size(); i++)
			if (((FPResult) results.elementAt(i)).jobStatus == 0)
				n++;
		return n;
	}

	/**
	 * Sets how many job results are kept; at least one.
	 */
	public synchronized void setMaximumJobStatusKept(long n) throws FPInsufficientValueException {
		if (n < 1)
			throw new FPInsufficientValueException("at least one job result must be kept");
		maximumJobStatusKept = n;
	}

	/** Returns the status of the controller. */
	public synchronized int getStatus() { return status; }
	/** Returns why the controller is in error. */
	public synchronized int getDetailStatus() { return detailStatus; }

	/** Adds a listener of completed jobs. */
	public synchronized void addFPListener(FPListener l) { listeners.addElement(l); }
	/** Removes a listener of completed jobs. */
	public synchronized void removeFPListener(FPListener l) { listeners.removeElement(l); }

	/**
	 * Stops the controller; queued jobs are dropped.
	 */
	public synchronized void shutdown() {
		status = 2;
		queue.removeAllElements();
		notifyAll();
	}
}
