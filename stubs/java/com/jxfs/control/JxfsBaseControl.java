package com.jxfs.control;

import com.jxfs.events.IJxfsIntermediateListener;
import com.jxfs.events.IJxfsOperationCompleteListener;
import com.jxfs.events.IJxfsStatusListener;
import com.jxfs.events.JxfsException;
import com.jxfs.events.JxfsOperationCompleteEvent;
import com.jxfs.events.JxfsStatusEvent;
import com.jxfs.general.JxfsStatus;

import java.util.Properties;
import java.util.Vector;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): a control of one device that the device
 * manager holds in memory. Each program object gets its own control with its own listeners and
 * open state; the controls of one device share its state (what was printed, encoded or fed). Each
 * asynchronous call returns an identification ID at once; the control runs its requests one after
 * the other on its own thread and tells its operation complete listeners the result. Open
 * completes as operation 900 and close as 901. Subclasses do the device's work in
 * {@link #perform}, which runs on the first control of the device.
 */
public class JxfsBaseControl {
	private static int lastID = 0;

	/** The device's name in the configuration. */
	protected String deviceName;

	/** The device manager's configuration. */
	protected Properties config;

	/** The control that holds the device's state: the first one of the device. */
	private JxfsBaseControl device;

	/**
	 * Data a request sends with its error result; perform sets it before throwing.
	 */
	protected Object failureData;

	private Vector operationCompleteListeners = new Vector();

	private Vector statusListeners = new Vector();

	private Vector requests = new Vector();

	private JxfsStatus status = new JxfsStatus();

	private Thread worker;

	/**
	 * Creates a control of a configured device; device is the device's first control, or null
	 * for the first.
	 */
	public JxfsBaseControl(String deviceName, Properties config, JxfsBaseControl device) {
		this.deviceName = deviceName;
		this.config = config;
		this.device = device == null ? this : device;
	}

	/** Adds a listener for operation completions. */
	public void addOperationCompleteListener(IJxfsOperationCompleteListener l) {
		operationCompleteListeners.addElement(l);
	}

	/** Adds a listener for status changes. */
	public void addStatusListener(IJxfsStatusListener l) {
		statusListeners.addElement(l);
	}

	/**
	 * Adds a listener for intermediate events. The devices in memory have no media to wait for,
	 * so they send none.
	 */
	public void addIntermediateListener(IJxfsIntermediateListener l) {
	}

	/**
	 * Opens the device; an open device throws 1003.
	 */
	public synchronized int open() throws JxfsException {
		if (status.isOpen())
			throw new JxfsException(1003, "Device " + deviceName + " is already open");
		return submit(900, null);
	}

	/** Closes the device. */
	public int close() throws JxfsException {
		return submit(901, null);
	}

	/**
	 * Claims the device and tells the status listeners (status 2, claimed).
	 */
	public boolean claim(int timeout) throws JxfsException {
		checkOpen();
		status.setClaimed(true);
		fireStatus(2);
		return true;
	}

	/**
	 * Releases the device and tells the status listeners (status 1, released).
	 */
	public boolean release(int timeout) throws JxfsException {
		checkOpen();
		status.setClaimed(false);
		fireStatus(1);
		return true;
	}

	/**
	 * Cancels a request that has not started; it completes with 1021 (cancelled).
	 */
	public void cancel(int identificationID) throws JxfsException {
		Object[] request = null;
		synchronized (requests) {
			for (int i = 0; i < requests.size(); i++) {
				if (((Integer) ((Object[]) requests.elementAt(i))[0]).intValue() == identificationID) {
					request = (Object[]) requests.elementAt(i);
					requests.removeElementAt(i);
					break;
				}
			}
		}
		if (request != null)
			fireOperationComplete(((Integer) request[1]).intValue(), identificationID, 1021, null);
	}

	/** Returns a copy of the device state. */
	public JxfsStatus getStatus() throws JxfsException {
		return (JxfsStatus) status.clone();
	}

	/**
	 * Throws 1002 unless the device is open.
	 */
	protected void checkOpen() throws JxfsException {
		if (!status.isOpen())
			throw new JxfsException(1002, "Device " + deviceName + " is not open");
	}

	/**
	 * Queues a request of the device and returns its identification ID.
	 */
	protected int submit(int operationID, Object[] args) throws JxfsException {
		if (operationID != 900)
			checkOpen();
		int id;
		synchronized (JxfsBaseControl.class) {
			id = ++lastID;
		}
		synchronized (requests) {
			requests.addElement(new Object[] { new Integer(id), new Integer(operationID), args });
			requests.notifyAll();
			if (worker == null) {
				worker = new Thread("J/XFS device " + deviceName) {
					public void run() {
						work();
					}
				};
				worker.setDaemon(true);
				worker.start();
			}
		}
		return id;
	}

	/**
	 * Runs the queued requests one after the other.
	 */
	private void work() {
		while (true) {
			Object[] request;
			synchronized (requests) {
				while (requests.isEmpty()) {
					try {
						requests.wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				request = (Object[]) requests.elementAt(0);
				requests.removeElementAt(0);
			}
			int operationID = ((Integer) request[1]).intValue();
			int result = 0;
			Object data = null;
			if (operationID == 900 || operationID == 901)
				status.setOpen(operationID == 900);
			else {
				synchronized (device) {
					try {
						data = device.perform(operationID, (Object[]) request[2]);
					} catch (JxfsException e) {
						result = e.getErrorCode();
						data = device.failureData;
					}
					device.failureData = null;
				}
			}
			fireOperationComplete(operationID, ((Integer) request[0]).intValue(), result, data);
		}
	}

	/**
	 * Does the work of one request on the device and returns the data of its completion; a
	 * JxfsException gives the result code.
	 */
	protected Object perform(int operationID, Object[] args) throws JxfsException {
		throw new JxfsException(1022, "Operation " + operationID + " is not supported");
	}

	/**
	 * Tells the operation complete listeners that a request ended.
	 */
	protected void fireOperationComplete(int operationID, int identificationID, int result, Object data) {
		JxfsOperationCompleteEvent event = new JxfsOperationCompleteEvent(this, operationID, identificationID, result, 0, data);
		for (int i = 0; i < operationCompleteListeners.size(); i++)
			((IJxfsOperationCompleteListener) operationCompleteListeners.elementAt(i)).operationCompleteOccurred(event);
	}

	/**
	 * Tells the status listeners the new status.
	 */
	protected void fireStatus(int newStatus) {
		JxfsStatusEvent event = new JxfsStatusEvent(this, newStatus, null);
		for (int i = 0; i < statusListeners.size(); i++)
			((IJxfsStatusListener) statusListeners.elementAt(i)).statusOccurred(event);
	}

	/** Returns the device's name and state. */
	public String toString() {
		return getClass().getName() + "[" + deviceName + ", " + status + "]";
	}
}
