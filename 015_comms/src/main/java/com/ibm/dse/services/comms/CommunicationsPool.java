package com.ibm.dse.services.comms;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.EventManager;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Distributed Application Framework Communications Pool.
 * 
 * 
 * <p><b>Introduction</b></p>
 * <p>This service will be useful whenever you need to grant access to the usage of a resource by multiple clients in your application, ensuring the exclusive usage among the clients. 
 * The implementation of a CommunicationsPool assumes that the resource can be opened once and reused multiple times through the usage of one or more objects.
 * The objects have to implement the CommonCommunicationsService interface. This CommunicationsPool can grow/shrink to reply efficiently to concurrent usage requests.</p>
 * <p><b>Operation</b></p>
 * <p>When the CommunicationsPool service is initialized it fills the pool vector with configured CommunicationService objects, or if configured with the "identicalElements" attribute, 
 * it creates "size" objects of the configured class. With identical elements the pool creates an extra object when no free one is available: without limit if "maxPoolSize" is zero,
 * otherwise till the maxPoolSize limit is reached. If "cleanupTime" is positive, a thread is launched to keep the pool size as reduced as possible. This thread
 * acts checking the concurrent usage at regular intervals of the parameter "cleanupTime" in seconds. Each time the thread runs, the fitness of the pool size is evaluated, and a new size 
 * will be evaluated: the max number of concurrent users in the last cleanupTime interval, increased by the percentage factor of the spare attribute, 
 * limited by maxPoolSize and never below the initial size. The time to wait for a free object when there are none available is set through the field "timeBetweenRetries".</p>
 *
 */
public class CommunicationsPool extends Service implements
		CommunicationsPoolService, Runnable {
	private static final String COPYRIGHT = "(c) Copyright Example Corp. ";

	/**
	 * Component ID for Communications Pool messages and traces: #POOL
	 */
	public static final String COMPID = "#POOL";

	/**
	 * Total number of objects managed by the pool.
	 */
	int size;

	/**
	 * Initial pool size.
	 */
	int initialSize;

	/**
	 * When this flag is set all the objects of the pool are identical. A Tag
	 * containing the specification of the class will follow, and this class
	 * will be instantiated "size" times.
	 */
	boolean identicalElements;

	/**
	 * Vector containing the session objects ready to be used.
	 */
	Vector pool;

	/**
	 * Used when synchronization is required.
	 */
	Object poolSem;

	/**
	 * Maximum number of objects of the pool. maxPoolSize=0 allows the pool
	 * to grow without limit.
	 */
	int maxPoolSize = 0;

	/**
	 * When the pool is full, this is the time the pool waits for a free service before retrying once.
	 */
	long timeBetweenRetries = 2000;

	/**
	 * Boolean indicating whether the cleaner thread is running.
	 */
	private boolean threadIsAlive = false;

	/**
	 * This field contains the maximum number of concurrent pool request from the start of the pool or from the last resize time.
	 */
	int maxConcurrents;

	/**
	 * Time interval in seconds used by the cleaner thread to evaluate the pool fitness.
	 */
	int cleanupTime;

	/**
	 * Number of pool services currently in use.
	 */
	int requestsCount;

	/**
	 * This field represent a safety spacing, in percent, that is used to calculate the new pool size. 0 is no extra room, 50 is 50% extra room, 100 is 100% extra room, etc.
	 */
	int spare;

	/**
	 * This is the copy of the tag that represent each element to instantiate
	 */
	private Tag subTag = null;

	/**
	 * Used by the cleaner thread.
	 */
	private Thread cleanerThread;

	/**
	 * Signalled when a service is released.
	 */
	Semaphore sem;

	/**
	 * Index of the element of the pool handed out last.
	 */
	int indexOfLastSession;

	/**
	 * Support variable for the instances naming.
	 */
	long nameIndex = (long) 0;

	/**
	 * Basic constructor
	 */
	public CommunicationsPool() {
		super();
		// Signalled by releasePoolService and waited on by getPoolService during its single retry.
		sem = new Semaphore();
		// initialize this object
		initialize();
	}

	/**
	 * Constructor specifying a name for the service.
	 * 
	 * param aName Name to be given to the Pool Service
	 */
	public CommunicationsPool(String aName) throws IOException {
		super(aName);
		sem = new Semaphore();
		// initialize this object
		initialize();
	}

	/**
	 * Returns true if all the objects of the pool are Offline.
	 */
	public boolean areAllServicesOffline() {
		// An empty pool counts as all offline, because the loop never runs and the result stays
		// true.
		boolean result = true;
		Enumeration sessions = pool.elements();
		CommonCommunicationsService session = null;
		// Stops at the first element that is online.
		while (sessions.hasMoreElements() && result) {
			session = (CommonCommunicationsService) sessions.nextElement();
			result = session.isOffline();
		}
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2, getName(),
					"areAllServicesOffline : " + result);
		}
		return result;
	}

	/**
	 * Closes all elements of the pool.
	 */
	public void closeAll() {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2, getName(), "closeAll");
		}
		Enumeration sessions = pool.elements();
		while (sessions.hasMoreElements()) {
			// A failure on one element is traced and the loop goes on, so every element gets a
			// close attempt.
			try {
				CommonCommunicationsService session = (CommonCommunicationsService) sessions
						.nextElement();
				session.ccClose();
			} catch (Exception e) {
				if (Trace.doTrace(COMPID, 512, 8)) {
					Trace.trace(COMPID, 512, 8, getName(),
							"ccClose exception " + e.toString());
				}
			}
		}
	}

	/**
	 * Converts a Tag object in an Object, using the tag-class table of the
	 * externalizer.
	 * 
	 * param aTag Tag object to convert
	 * 
	 * return Object Object instance representation of the tag
	 */
	private Object convertTagToObject(Tag aTag) throws IOException {
		// ---------------------------------------------------------------------
		// search table by Tag.name
		// ---------------------------------------------------------------------
		Class aClass = null;
		try {
			// Any failure, such as a tag name with no table entry, is reported as an IOException.
			aClass = Class.forName((String) this.getExternalizer()
					.getTagClassTable().get(aTag.name));
		} catch (Exception exception) {
			throw new IOException("Tag: "
					+ aTag.getName()
					+ " does not correspond to any known class."
					+ "Correct tag or modify the tag-class table in the configuration file.");
		}
		// ---------------------------------------------------------------------
		// get class. Attention, each time a new object is created!
		// ---------------------------------------------------------------------
		Externalizable anExternalizable = null;
		try {
			// Every call yields a new instance, so identical elements are distinct objects.
			anExternalizable = (Externalizable) aClass.newInstance();
		} catch (Exception exception) {
			throw new IOException("Not able to instantiate class: "
					+ aClass.getName() + " " + exception.getMessage());
		}
		return anExternalizable;
	}

	/**
	 * Frees allocated connections.
	 */
	protected void freeAll() {
		if (Trace.doTrace(COMPID, 256, 2)) {
			Trace.trace(COMPID, 256, 2, getName(), "freeAll");
		}
		// Only the in-use flags are cleared; requestsCount is left unchanged.
		Enumeration sessions = pool.elements();
		while (sessions.hasMoreElements()) {
			((CommonCommunicationsService) sessions.nextElement())
					.setInUse(false);
		}
	}

	/**
	 * Returns the pool index of the object with the name given as parameter
	 * 
	 * param aName Name of the service
	 * 
	 * return If the element is found pool index else -1
	 */
	private int getIndexOfServiceWithName(String aName) {
		// Matching is by name, so when names repeat the first matching element wins.
		for (int i = 0; i < pool.size(); i++) {
			if (aName
					.equals(((CommonCommunicationsService) pool.elementAt(i))
							.getName())) {
				return i;
			}
		}
		return -1;
	}

	public CommonCommunicationsService getPoolService() {
		// The public entry allows one wait-and-retry when no element is free.
		return getPoolService(true);
	}
	
	/**
	 * This method returns a free object from the pool, if available or
	 * tries to extend the pool dynamically if possible. Otherwise it waits
	 * up to timeBetweenRetries for a released object and retries once.
	 * 
	 * return Free service, null if none
	 */
	private synchronized CommonCommunicationsService getPoolService(boolean newChance) {
		CommonCommunicationsService aFreeSession = null;
		// poolSem guards the in-use flags and requestsCount against releasePoolService and
		// removeService, which do not lock this object.
		synchronized (poolSem) {
			// search for a free element after the one handed out last
			for (int aCount = indexOfLastSession + 1; aCount < pool.size(); aCount++) {
				CommonCommunicationsService aSession = (CommonCommunicationsService) pool
						.elementAt(aCount);
				if (aSession.isFree()) {
					aFreeSession = aSession;
					indexOfLastSession = aCount;
					aSession.setInUse(true);
					requestsCount++;
					maxConcurrents = Math.max(requestsCount, maxConcurrents);
					break;
				}
			}
			// look for free objects also from the bottom of the queue.
			if (aFreeSession == null) {
				// Removals may have shrunk the pool below the remembered index.
				if (indexOfLastSession > pool.size() - 1) {
					indexOfLastSession = pool.size() - 1;
				}
				for (int aCount = 0; aCount <= indexOfLastSession; aCount++) {
					CommonCommunicationsService aSession = (CommonCommunicationsService) pool
							.elementAt(aCount);
					if (aSession.isFree()) {
						aFreeSession = aSession;
						indexOfLastSession = aCount;
						aSession.setInUse(true);
						requestsCount++;
						maxConcurrents = Math.max(requestsCount, maxConcurrents);
						break;
					}
				}
			}
		}
		// After handing out the last element, the next search starts again at element 0.
		if (indexOfLastSession + 1 == pool.size()) {
			indexOfLastSession = -1;
		}
		if (aFreeSession != null) {
			if (Trace.doTrace(COMPID, 512, 2)) {
				Trace.trace(COMPID, 512, 2, getName(),
						"getPoolService: existing service "
								+ indexOfLastSession + " obtained "
								+ aFreeSession.getName());
			}
		} else if (identicalElements
				&& (maxPoolSize == 0 || pool.size() < maxPoolSize)) {
			// Create a new object.
			try {
				synchronized (poolSem) {
					// Copies the class of an existing element; an empty pool falls back to the
					// configured sub tag.
					if (pool.size() > 0) {
						Class aClass = (pool.elementAt(0)).getClass();
						aFreeSession = (CommonCommunicationsService) aClass
								.newInstance();
					} else {
						aFreeSession = (CommonCommunicationsService) this
								.convertTagToObject(subTag);
					}

					aFreeSession.setName(aFreeSession.getName() + nameIndex);
					((Externalizable) aFreeSession).initializeFrom(subTag);
					// initializeFrom may set the name from the tag, so the index is appended
					// again. Elements are found by name when removed.
					aFreeSession.setName(aFreeSession.getName() + nameIndex);
					EventManager.addNotifier(aFreeSession);
					this.insertService(aFreeSession); // add an element to the
														// pool
					aFreeSession.setInUse(true);
					requestsCount++;
					size++;
					nameIndex++;
					maxConcurrents = Math.max(requestsCount, maxConcurrents);
				}

				if (Trace.doTrace(COMPID, 512, 2)) {
					Trace.trace(COMPID, 512, 2, getName(),
							"getPoolService: new service " + pool.size()
									+ " obtained " + aFreeSession.getName());
				}
			} catch (Exception ioe) {
				if (Trace.doTrace(COMPID, 512, 2)) {
					Trace.trace(COMPID, 512, 2, getName(),
							"getPoolService: No free service obtained.");
				}
			}
		} else {
			// Retry.
			if (newChance && timeBetweenRetries > 0) {
				try {
					// Clearing first means an earlier release cannot end this wait.
					// releasePoolService does not take this object's monitor, so it can still
					// signal.
					sem.clearSignal();
					sem.waitOn(timeBetweenRetries);
				} catch (Exception e) {
					if (Trace.doTrace(COMPID, 512, 8)) {
						Trace.trace(COMPID, 512, 8,
								getName(),
								"getPoolService: Error waiting for a service.");
					}
				}
				return getPoolService(false);
			}

			if (Trace.doTrace(COMPID, 512, 2)) {
				Trace.trace(COMPID, 512, 2, getName(),
						"getPoolService: No free service obtained.");
			}
		}
		// Null when no element could be obtained.
		return aFreeSession;
	}

	/**
	 * Searchs for session by name.
	 */
	protected CommonCommunicationsService getSessionWithName(String name) {
		for (int i = 0; i < pool.size(); i++) {
			if (name
					.equals(((CommonCommunicationsService) pool.elementAt(i))
							.getName())) {
				return (CommonCommunicationsService) pool.elementAt(i);
			}
		}
		return null;
	}

	/**
	 * Creates the empty pool vector and its lock.
	 */
	private void initialize() {
		poolSem = new Object();
		pool = new Vector<Object>();
		// -1 makes the first search start at element 0.
		indexOfLastSession = -1;
	}

	/**
	 * Initializes an object using fields in the variabled list.
	 * 
	 * These are the fields supported by this service:
	 * <TABLE BORDER>
	 * <TH>
	 * Param Name
	 * <TH>
	 * Mandatory
	 * <TH>
	 * Description
	 * <TR>
	 * <TD>
	 * <p align="center">
	 * id
	 * <TD>
	 * Yes
	 * <TD>
	 * <p align="center">
	 * Service name
	 * <TR>
	 * <TD>
	 * <p align="center">
	 * size
	 * <TD>
	 * Yes
	 * <TD>
	 * <p align="center">
	 * Initial size of the pool
	 * <TR>
	 * <TD>
	 * <p align="center">
	 * identicalElements
	 * <TD>
	 * Yes
	 * <TD>
	 * <p align="center">
	 * A true values indicates that the pool contains all similar instances of a
	 * service. The class given by the sub tag is then instantiated "size"
	 * times.
	 * <TR>
	 * <TD>
	 * <p align="center">
	 * maxPoolSize
	 * <TD>
	 * No
	 * <TD>
	 * <p align="center">
	 * Limits the number of pool objects. When this limit is reached, a
	 * request waits up to timeBetweenRetries for a free object.
	 * <TR>
	 * <TD>
	 * <p align="center">
	 * cleanupTime
	 * <TD>
	 * No
	 * <TD>
	 * <p align="center">
	 * If it is positive and the elements are identical, a Thread is started
	 * to evaluate the pool fitness and to release the oversized pool.
	 * <TR>
	 * <TD>
	 * <p align="center">
	 * spare
	 * <TD>
	 * No
	 * <TD>
	 * <p align="center">
	 * It is used to calculate a safety room in the pool in the cleaner thread
	 * algorithm (below).
	 * <TR>
	 * <TD>
	 * <p align="center">
	 * timeBetweenRetries
	 * <TD>
	 * No
	 * <TD>
	 * <p align="center">
	 * When the pool is full, this is the time the pool waits for a free
	 * service before retrying once.
	 * </TABLE>
	 */
	public Object initializeFrom(Tag aTag) throws IOException,
			DSEInvalidArgumentException, DSEException {
		// Variables.
		Tag tag = null;
		TagAttribute attribute = null;
		Enumeration list = null;

		// Get attributes.
		list = aTag.getAttrList().elements();
		// Attributes with other names are ignored.
		while (list.hasMoreElements()) {
			attribute = (TagAttribute) list.nextElement();
			if (attribute.getName().equals("id")) {
				this.setName((String) attribute.getValue());

			} else {
				if (attribute.getName().equals("size")) {
					try {
						this.size = new Integer((String) attribute.getValue())
								.intValue();
					} catch (NumberFormatException nfe) {
						throw new DSEInvalidArgumentException(
								"CommunicationsPool: ",
								"initializeFrom.",
								"Attribute 'size' has to be numeric integer ("
										+ (String) attribute.getValue() + ").");
					}

				} else {
					if (attribute.getName().equals("identicalElements")) {
						try {
							// Any text other than "true", ignoring case, gives false.
							this.identicalElements = new Boolean(
									(String) attribute.getValue())
									.booleanValue();
						} catch (NumberFormatException nfe) {
							throw new DSEInvalidArgumentException(
									"CommunicationsPool: ",
									"initializeFrom.",
									"Attribute 'identicalElements' has to be a boolean ("
											+ (String) attribute.getValue()
											+ ").");
						}

					} else {
						if (attribute.getName().equals("maxPoolSize")) {
							try {
								this.maxPoolSize = new Integer(
										(String) attribute.getValue())
										.intValue();
							} catch (NumberFormatException nfe) {
								throw new DSEInvalidArgumentException(
										"CommunicationsPool: ",
										"initializeFrom.",
										"Attribute 'maxPoolSize' has to be numeric integer  ("
												+ (String) attribute.getValue()
												+ ").");
							}

						} else {
							if (attribute.getName().equals(
									"timeBetweenRetries")) {
								try {
									this.timeBetweenRetries = new Long(
											(String) attribute.getValue())
											.longValue();
								} catch (NumberFormatException nfe) {
									throw new DSEInvalidArgumentException(
											"CommunicationsPool: ",
											"initializeFrom.",
											"Attribute 'timeBetweenRetries' has to be numeric long  ("
													+ (String) attribute
															.getValue()
													+ ").");
								}

							} else {
								if (attribute.getName().equals("spare")) {
									try {
										this.spare = new Integer(
												(String) attribute.getValue())
												.intValue();
									} catch (NumberFormatException nfe) {
										throw new DSEInvalidArgumentException(
												"CommunicationsPool: ",
												"initializeFrom.",
												"Attribute 'spare' has to be numeric integer  ("
														+ (String) attribute
																.getValue()
														+ ").");
									}

								} else {
									if (attribute.getName().equals(
											"cleanupTime")) {
										try {
											this.cleanupTime = new Integer(
													(String) attribute
															.getValue())
													.intValue();
										} catch (NumberFormatException nfe) {
											throw new DSEInvalidArgumentException(
													"CommunicationsPool: ",
													"initializeFrom.",
													"Attribute 'cleanupTime' has to be numeric integer  ("
															+ (String) attribute
																	.getValue()
															+ ").");
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Instantiate CommonCommunicationsServices and create all elements of
		// the pool.
		tag = null;
		list = aTag.getSubTags().elements();
		while (list.hasMoreElements()) {
			tag = (Tag) list.nextElement();
			// Skips the closing tag of this pool.
			if (tag != null && !tag.getName().equals("/" + this.getTagName())) {
				if (identicalElements) {
					subTag = tag;
					// all elements use the same configuration, but they are
					// different objects.
					for (int i = pool.size(); i < size; i++) {
						CommonCommunicationsService aSession = null;
						try {
							aSession = (CommonCommunicationsService) this
									.convertTagToObject(tag);
							aSession.setName(aSession.getName() + nameIndex);
							((Externalizable) aSession).initializeFrom(tag);
							aSession.setName(aSession.getName() + nameIndex);
							// Consecutive indexes give the elements distinct name suffixes 0, 1, 2
							// and so on.
							nameIndex++;
							EventManager.addNotifier(aSession);
							aSession.setInUse(false);
						} catch (Exception e) { // Class not found or not a
												// communications service class.
							throw new DSEInvalidArgumentException(
									"CommunicationsPool: ",
									"initializeFrom.",
									"Cannot instantiate session: " + tag.name
											+ ". (" + e.getMessage() + ").");
						}
						insertService(aSession);
					}
				} else {
					// single configuration per element.
					CommonCommunicationsService aSession = null;
					try {
						aSession = (CommonCommunicationsService) this
								.getExternalizer().convertTagToObject(tag);
						aSession.setInUse(false);
					} catch (Exception e) { // Class not found or not a
											// communications service class.
						throw new DSEInvalidArgumentException(
								"CommunicationsPool: ",
								"initializeFrom.",
								"Cannot instantiate session: " + tag.name
										+ ". (" + e.getMessage() + ").");
					}
					insertService(aSession);
				}
			}
		}
		// If a cleanup Time is specified, start the monitor thread.
		if (identicalElements && cleanupTime > 0) {
			initInstance();
		}

		return this;
	}

	/**
	 * Performs additional initialization after the Pool is created.
	 */
	public void initInstance() throws DSEException {
		// initialSize is set only here and is the floor when the pool shrinks. Without this call
		// it stays 0.
		initialSize = size;

		try {
			if (cleanupTime != 0) {
				cleanerThread = new Thread(this);
				// Set before start so the loop in run sees it as true.
				threadIsAlive = true;
				cleanerThread.start();
			}
		} catch (Exception e) {
			if (Trace.doTrace(COMPID, 256, 8)) {
				String eMessage = "problems initializing cleaner thread, error:";
				Trace.trace(COMPID, 512, 8, COMPID, eMessage
						+ e);
			}
			throw new DSEException(DSEException.critical, "000000",
					"Error in cleaner thread");
		}
	}

	/**
	 * Adds a service to the list of pool elements.
	 * 
	 * param aService Service to insert in the pool
	 */
	public void insertService(CommonCommunicationsService aService) {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2, getName(),
					"insertService : " + aService.toString());
		}
		// size and requestsCount are not changed here; callers adjust them.
		pool.addElement(aService);
	}

	public boolean isThreadIsAlive() {
		return threadIsAlive;
	}

	/**
	 * Opens all elements of the pool.
	 */
	public void openAll() {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2, getName(), "openAll");
		}
		Enumeration sessions = pool.elements();
		while (sessions.hasMoreElements()) {
			try {
				CommonCommunicationsService session = (CommonCommunicationsService) sessions
						.nextElement();
				session.ccOpen();
			} catch (Exception e) {
				if (Trace.doTrace(COMPID, 512, 8)) {
					Trace
							.trace(COMPID, 512, 8, getName(),
									"ccOpen exception : " + e.toString());
				}
			}
		}
	}

	/**
	 * This method is to be used by an oject to free an element previously obtained through getPoolService.
	 */
	public void releasePoolService(CommonCommunicationsService aService) {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2, getName(),
					"releasePoolService : " + aService.toString());
		}
		// The flag and the count change together under the lock that getPoolService uses.
		synchronized (poolSem) {
			aService.setInUse(false);
			requestsCount--;
		}

		try {
			// Wakes a getPoolService call that is waiting for its retry.
			sem.signalOn();
		} catch (IllegalMonitorStateException e) {
			if (Trace.doTrace(COMPID, 512, 8)) {
				Trace.trace(COMPID, 512, 8, getName(),
						"releasePoolService: Error in Semaphore.");
			}
		}
	}

	/**
	 * Removes all pool objects.
	 */
	protected void removeAll() {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2, getName(),
					"removeAll");
		}
		Enumeration sessions = pool.elements();
		while (sessions.hasMoreElements()) {
			// Each pass removes the first element, so the loop ends only if removeService succeeds
			// for every element. terminate calls freeAll first for this reason.
			removeService((CommonCommunicationsService) sessions.nextElement());
			sessions = pool.elements();
		}
	}
	/**
	 * Frees an element of the pool previously obtained by getPoolService and 
	 * removes the element from the pool.
	 * Useful when the resource is lost and the element should not be added again.
	 */
	public void releaseAndRemovePoolService(CommonCommunicationsService aService) {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2, getName(),
					"releaseAndRemovePoolService : " + aService.toString());
		}
		synchronized (poolSem) {
			// Cleared first so the free-or-offline check in removeService passes.
			aService.setInUse(false);
			removeService(aService);
			requestsCount--;
		}
	}

	/**
	 * Removes a service from the list of pool elements, if it is free or
	 * offline, and terminates it.
	 * 
	 * param aService Service to remove from the pool
	 */
	public void removeService(CommonCommunicationsService aService) {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2, getName(),
					"removeService : " + aService.toString());
		}
		synchronized (poolSem) {
			// An element that is in use and online is neither removed nor terminated.
			if (aService.isFree() || aService.isOffline()) {
				int index = getIndexOfServiceWithName(aService.getName());
				if (index >= 0) {
					pool.removeElementAt(index);
					// size drops only when the element was actually found in the pool.
					size--;
				}
				
				try {
					// Called even when no element with that name was found.
					aService.terminate();
				} catch (DSEException e) {
					if (Trace.doTrace(COMPID, 512, 8)) {
						Trace.trace(COMPID, 512, 8,
								getName(), "removeService terminate exception : "
										+ e.toString());
					}
				}
			}
		}
	}

	/**
	 * Resizes the pool towards the new size: it grows by creating new
	 * elements up to maxPoolSize, or shrinks by removing free elements,
	 * never below the initial size.
	 */
	private void resizePool(long newSize) {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2, getName(),
					"Resizing communications pool.");
		}

		if (newSize > pool.size()) {
			// Growth is capped at maxPoolSize; 0 means no limit.
			if (maxPoolSize != 0)
				newSize = Math.min(newSize, maxPoolSize);
			while (pool.size() < newSize) {
				try {
					synchronized (poolSem) {
						CommonCommunicationsService aSession = (CommonCommunicationsService) this
								.getExternalizer().convertTagToObject(subTag);
						aSession.setName(aSession.getName() + nameIndex);
						EventManager.addNotifier(aSession);
						insertService(aSession);
						// Elements added here start as free.
						aSession.setInUse(false);
						size++;
						nameIndex++;
					}
				} catch (Exception e) {
					if (Trace.doTrace(COMPID, 512, 8)) {
						Trace.trace(COMPID, 512, 8,
								getName(),
								"Exception creating pool instances.");
					}
					break;
				}
			}

		} else {
			Enumeration sessions = pool.elements();
			while (sessions.hasMoreElements()
					&& pool.size() > Math.max(newSize, initialSize)) {
				CommonCommunicationsService session = (CommonCommunicationsService) sessions
						.nextElement();
				synchronized (poolSem) {
					if (session.isFree()) {
						this.removeService(session);
					}
				}
			}
		}
	}

	/**
	 * Run method. This method acts as the cleaner thread: it wakes up every
	 * time specified by the field "cleanupTime" and then tries to resize the
	 * pool so that the resized pool number is: 1) Number of max concurrent
	 * requests in the last cleanupTime interval, 2) Plus the percentage
	 * extra room indicated bu the "spare" parameter. 3) Never greater than the
	 * maxPoolSize parameter 4) Never less than the initial size of the pool.
	 */
	public void run() {
		try {
			// The first evaluation comes one full interval after start. The product is int
			// arithmetic, so cleanupTime above 2147483 overflows.
			Thread.sleep(cleanupTime * 1000);
			while (isThreadIsAlive()) {
				// Peak plus spare percent. With maxConcurrents 7 and spare 50, round(7 * 1.5) =
				// round(10.5) = 11.
				resizePool(Math.round(maxConcurrents * (1 + 0.01 * spare)));
				synchronized (poolSem) {
					// Resets the peak to the current use, so the next interval measures a fresh
					// peak.
					maxConcurrents = requestsCount;
				}
				Thread.sleep(cleanupTime * 1000);
			}
			cleanerThread = null;
		} catch (Exception e) {
			if (Trace.doTrace(COMPID, 256, 8)) {
				String eMessage = "problems monitoring pool, error:";
				Trace.trace(COMPID, 512, 2, COMPID, eMessage
						+ e);
			}
		}
	}

	/**
	 * This method terminates the service.
	 */
	public void terminate() {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2, getName(),
					"terminate");
		}
		// The cleaner thread notices this only at its next wake-up.
		threadIsAlive = false;
		synchronized (poolSem) {
			// removeService removes only free or offline elements, so every element is freed
			// first.
			freeAll();
			removeAll();
		}
	}

	/**
	 * Returns a string representation of the element.
	 */
	@Override
	public String toString() {
		String str = "<CommunicationsPool ";
		if (getName() != null && getName().length() > 0)
			str += "id= " + JavaExtensions.doubleQuote(getName()) + " ";
		str += "size= "
				+ JavaExtensions
						.doubleQuote(new Integer(pool.size()).toString()) + " ";
		str += "identicalElements= "
				+ JavaExtensions.doubleQuote(new Boolean(identicalElements)
						.toString()) + " ";
		str += "maxPoolSize= "
				+ JavaExtensions.doubleQuote(new Integer(maxPoolSize)
						.toString()) + " ";
		str += "spare= "
				+ JavaExtensions.doubleQuote(new Integer(spare).toString())
				+ " ";
		str += "timeBetweenRetries= "
				+ JavaExtensions.doubleQuote(new Long(timeBetweenRetries)
						.toString()) + " ";
		str += "cleanupTime= "
				+ JavaExtensions.doubleQuote(new Integer(cleanupTime)
						.toString()) + " ";
		str += "/>";
		return str;
	}

	/**
	 * This method returns the cleanup time in seconds.
	 * 
	 * return Cleanup time
	 */
	public int getCleanupTime() {
		return cleanupTime;
	}

	/**
	 * Returns the identical elements flag.
	 * 
	 * return If the elements are identical
	 */
	public boolean getIdenticalElements() {
		return identicalElements;
	}

	/**
	 * This methos returns the maximum number of pool elements.
	 * 
	 * return pool maximum number of elements
	 */
	public int getMaxPoolSize() {
		return maxPoolSize;
	}

	public int getSize() {
		// Returns the counter field, not pool.size(). For non-identical pools it keeps the
		// configured value.
		return size;
	}

	/**
	 * Returns the extra room.
	 */
	public int getSpare() {
		return spare;
	}

	/**
	 * Returns the base tag.
	 */
	public Tag getTag() {
		return subTag;
	}

	/**
	 * Returns the time between retries.
	 */
	public long getTimeBetweenRetries() {
		return timeBetweenRetries;
	}

	/**
	 * Sets the cleanup time interval in seconds.
	 */
	public void setCleanupTime(int aTime) {
		cleanupTime = aTime;
	}

	/**
	 * Sets the identical elements flag.
	 */
	public void setIdenticalElements(boolean aBoolean) {
		identicalElements = aBoolean;
	}

	/**
	 * Sets the maximum pool size.
	 */
	public void setMaxPoolSize(int aMaxPoolSize) {
		// 0 lets getPoolService grow the pool without limit.
		maxPoolSize = aMaxPoolSize;
	}

	/**
	 * Sets the size of the pool.
	 */
	public void setSize(int aSize) {
		// Changes only the counter; no elements are created or removed.
		size = aSize;
	}

	/**
	 * Sets the extra room.
	 */
	public void setSpare(int aSpare) {
		spare = aSpare;
	}

	/**
	 * Sets the base tag.
	 */
	public void setTag(Tag aTag) {
		// Template used to create further identical elements.
		subTag = aTag;
	}

	/**
	 * Sets the time between retries.
	 */
	public void setTimeBetweenRetries(int aTime) {
		// The int is widened to long.
		timeBetweenRetries = aTime;
	}

    public int getRequestsCount() {
        // Elements currently handed out: raised on hand-out and lowered on release.
        return requestsCount;
    }
}
