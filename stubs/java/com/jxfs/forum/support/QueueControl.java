package com.jxfs.forum.support;

import com.jxfs.events.IJxfsEventNotification;
import com.jxfs.events.JxfsException;
import com.jxfs.events.OperationCompleteEvent;
import com.jxfs.general.JxfsLogger;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the queue of a device service. It keeps
 * the registered controls, which of them opened the device and which one claimed it, and runs the
 * jobs in the order they came on its own threads. A job that throws completes with the exception's
 * code (1015 for any other failure); a job cancelled before it ran completes with 1021.
 */
public class QueueControl {
	private static int lastIdentificationID = 0;

	private int threads;

	private int lastControlId = 0;

	private Hashtable controls = new Hashtable();

	private Vector openControls = new Vector();

	private Integer claimant = null;

	private Vector jobs = new Vector();

	private Vector running = new Vector();

	private Vector workers = new Vector();

	/**
	 * Creates the queue; threads is how many jobs run at the same time.
	 */
	public QueueControl(int threads) {
		this.threads = threads;
	}

	/**
	 * Registers a control and returns its id.
	 */
	public synchronized int registerControl(IJxfsEventNotification control, String controlType) {
		Integer id = new Integer(++lastControlId);
		controls.put(id, control);
		return id.intValue();
	}

	/**
	 * Removes a control; an unknown one throws 1001.
	 */
	public synchronized void deregisterControl(int controlId) throws JxfsException {
		Integer id = new Integer(controlId);
		if (controls.remove(id) == null)
			throw new JxfsException(1001, "Control " + controlId + " is not registered");
		openControls.removeElement(id);
		if (id.equals(claimant)) {
			claimant = null;
			notifyAll();
		}
	}

	/** Returns true if the control is registered. */
	public synchronized boolean isRegistered(int controlId) {
		return controls.containsKey(new Integer(controlId));
	}

	/** Returns true if the control opened the device. */
	public synchronized boolean isOpen(int controlId) {
		return openControls.contains(new Integer(controlId));
	}

	/** Returns a registered control, or null. */
	public synchronized IJxfsEventNotification getControl(int controlId) {
		return (IJxfsEventNotification) controls.get(new Integer(controlId));
	}

	/** Returns all registered controls. */
	public synchronized Enumeration getAllControls() {
		return ((Hashtable) controls.clone()).elements();
	}

	/**
	 * Queues a job and returns its identification ID. While another control holds the claim, the
	 * job is refused with 1004.
	 */
	public synchronized int addJob(IJxfsServiceJob job) throws JxfsException {
		if (claimant != null && claimant.intValue() != job.getControlId())
			throw new JxfsException(1004, "The device is claimed by control " + claimant);
		job.setIdentificationID(++lastIdentificationID);
		jobs.addElement(job);
		if (workers.size() < threads) {
			Thread worker = new Thread("J/XFS queue " + job.getLogOrigin()) {
				public void run() {
					work();
				}
			};
			worker.setDaemon(true);
			workers.addElement(worker);
			worker.start();
		}
		notifyAll();
		return job.getIdentificationID();
	}

	/** Queues the job that opens the device for its control. */
	public int open(OpenJob job) throws JxfsException {
		return addJob(job);
	}

	/** Queues the job that closes the device for its control. */
	public int close(CloseJob job) throws JxfsException {
		return addJob(job);
	}

	/**
	 * Cancels a job: one waiting is taken out and completes with 1021, one running is asked to
	 * stop. Returns false for a job not known.
	 */
	public boolean cancelJob(int identificationID, boolean cancelRunning) {
		IJxfsServiceJob job = null;
		synchronized (this) {
			for (int i = 0; i < jobs.size() && job == null; i++) {
				if (((IJxfsServiceJob) jobs.elementAt(i)).getIdentificationID() == identificationID) {
					job = (IJxfsServiceJob) jobs.elementAt(i);
					jobs.removeElementAt(i);
				}
			}
			if (job == null) {
				for (int i = 0; i < running.size(); i++) {
					IJxfsServiceJob runningJob = (IJxfsServiceJob) running.elementAt(i);
					if (runningJob.getIdentificationID() == identificationID)
						return cancelRunning && runningJob.cancel();
				}
				return false;
			}
		}
		complete(job, 1021);
		return true;
	}

	/**
	 * Gives the claim to a control, waiting up to timeout ms while another control holds it.
	 * Returns false if it is still held.
	 */
	public synchronized boolean claim(int timeout, int controlId, IQueueResponse service) throws JxfsException {
		long end = System.currentTimeMillis() + timeout;
		while (claimant != null && claimant.intValue() != controlId && System.currentTimeMillis() < end) {
			try {
				wait(Math.max(1, end - System.currentTimeMillis()));
			} catch (InterruptedException e) {
				throw new JxfsException(1021, "Claim interrupted");
			}
		}
		if (claimant != null && claimant.intValue() != controlId)
			return false;
		claimant = new Integer(controlId);
		service.claimInternal(controlId);
		return true;
	}

	/**
	 * Takes the claim back from a control; a control without the claim throws 1005.
	 */
	public synchronized boolean release(int timeout, int controlId, IQueueResponse service) throws JxfsException {
		if (claimant == null || claimant.intValue() != controlId)
			throw new JxfsException(1005, "Control " + controlId + " has not claimed the device");
		claimant = null;
		notifyAll();
		service.releaseInternal(controlId);
		return true;
	}

	/**
	 * Stops the queue: the waiting jobs complete with 1021 and, if cancelRunning, the running ones
	 * are asked to stop.
	 */
	public void shutdown(boolean cancelRunning) {
		Vector waiting;
		synchronized (this) {
			waiting = (Vector) jobs.clone();
			jobs.removeAllElements();
			for (int i = 0; cancelRunning && i < running.size(); i++)
				((IJxfsServiceJob) running.elementAt(i)).cancel();
			for (int i = 0; i < workers.size(); i++)
				((Thread) workers.elementAt(i)).interrupt();
			workers.removeAllElements();
		}
		for (int i = 0; i < waiting.size(); i++)
			complete((IJxfsServiceJob) waiting.elementAt(i), 1021);
	}

	/**
	 * Runs the jobs in turn until the queue is shut down.
	 */
	private void work() {
		while (true) {
			IJxfsServiceJob job;
			synchronized (this) {
				while (jobs.isEmpty()) {
					if (!workers.contains(Thread.currentThread()))
						return;
					try {
						wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				job = (IJxfsServiceJob) jobs.elementAt(0);
				jobs.removeElementAt(0);
				running.addElement(job);
				Integer control = new Integer(job.getControlId());
				if (job instanceof OpenJob && !openControls.contains(control))
					openControls.addElement(control);
				if (job instanceof CloseJob)
					openControls.removeElement(control);
			}
			int failure = 0;
			try {
				job.execute();
			} catch (JxfsException e) {
				failure = e.getErrorCode();
				log(job, e);
			} catch (RuntimeException e) {
				failure = 1015;
				log(job, e);
			}
			synchronized (this) {
				running.removeElement(job);
				if (failure != 0 && job instanceof OpenJob)
					openControls.removeElement(new Integer(job.getControlId()));
			}
			if (failure != 0)
				complete(job, failure);
		}
	}

	/**
	 * Sends a job's completion with the given result to its control.
	 */
	private void complete(IJxfsServiceJob job, int result) {
		IJxfsEventNotification control = getControl(job.getControlId());
		if (control == null)
			return;
		try {
			control.fireOperationCompleteEvent(new OperationCompleteEvent(this, job.getOperationID(), job.getIdentificationID(), result));
		} catch (JxfsException e) {
			log(job, e);
		}
	}

	/**
	 * Writes a job's failure to the trace.
	 */
	private void log(IJxfsServiceJob job, Exception e) {
		JxfsLogger.getReference().writeLog(this, job.getLogOrigin(), 82, "Job " + job.getIdentificationID() + " failed: " + e);
	}
}
