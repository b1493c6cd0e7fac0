package com.ibm.dse.services;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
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
 * Pool of Poolable elements. It is also the Runnable for the optional cleaner thread, which
 * resizes the pool every cleanupTime seconds.
 */
public class GenericPool
    extends Service
    implements Runnable {
  private static final String COPYRIGHT =
      "COPYRIGHT_NOTICE";

  public String className = null;

  public String serviceName = null;

  public Vector pool; // of Poolables

  public static final String COMPID = "#POOL";

  public GenericPool() {
    super();
  }

  public GenericPool(String aName)
      throws IOException {
    super(aName);
  }

  /**
   * Index of the element last handed out. The next search starts just after it, so elements are
   * handed out round-robin; -1 means start at 0.
   */
  int indexOfLastSession;

  int size;

  int initialSize;

  /**
   * Guards pool contents and in-use flags. getPoolable also holds the monitor on this, while
   * release and removal take only this lock.
   */
  Object poolSem;

  // Maximum pool size - 0 means no limit
  int maxPoolSize = 0;

  // Interval to retry obtain a free Poolable instance
  long timeBetweenRetries = 2000; // ms

  private volatile boolean threadIsAlive = false;

  private Thread cleanerThread;

  // If != 0 will be launching a new thread looking for unused Poolables
  int cleanupTime = 0;

  // requests for poolables
  int requestsCount = 0;

  // maximum concurrent requests
  int maxConcurrents = 0;

  // percentage of spare size
  int spare = 0;

  // poolable request semaphore
  Semaphore sem = new Semaphore();

  /**
   * Creates and initializes a new Poolable instance.
   * 
   * @return a Poolable instance
   * @throws DSEInvalidArgumentException
   */
  public Poolable createPoolable()
      throws DSEInvalidArgumentException {
    Poolable poolable = null;

    try {
      // serviceName wins over className when both are set. If neither is set, poolable stays null,
      // and the NullPointerException is wrapped like any other failure.
      if (serviceName != null)
        poolable = (Poolable) getExternalizer().readObject(
            serviceName);
      else if (className != null)
        poolable = (Poolable) Class.forName(className).newInstance();

      poolable.initialize();
      return poolable;
    }
    catch (Exception e) {
      throw new DSEInvalidArgumentException(
          "GenericPool: ", "initialize",
          "Cannot instantiate Poolable element."
              + e);
    }

  }

  /**
   * Method that sets all poolables elements inUse false. Must be called in a
   * synchronized block.
   *  
   */
  protected void freeAll() {
    if (Trace.doTrace(COMPID,
        256, 2)) {
      Trace.trace(COMPID, 256,
          2, this.getName(),
          "freeAll");
    }

    for (Enumeration sessions = pool.elements(); sessions
        .hasMoreElements();)
      ((Poolable) sessions.nextElement())
          .setInUse(false);
  }

  /**
   * @return className
   */
  public String getClassName() {
    return className;
  }

  /**
   * It calls the other getPoolable method passing as parameter "true".
   * 
   * @see com.ibm.dse.services.GenericPool#getPoolable(boolean)
   */
  public Poolable getPoolable() {
    return getPoolable(true);
  }

  /**
   * Returns a Poolable from the pool. If there isn't any and the maximum
   * amount of instances hasn't been yet reached, creates a new one.
   * 
   * Else, if the newChance parameter is true and the timeBetweenRetries
   * property is bigger than 0 retries until timeBetweenRetries is reached.
   * 
   * Returns null if no free Poolable element is found after all chances
   * 
   * @param newChance
   * @return a Poolable. 
   */
  public synchronized Poolable getPoolable(
      boolean newChance) {
    Poolable aFreeSession = null;
    long currentTime = System.currentTimeMillis();
    boolean loopStopFlag = false;
    while (!loopStopFlag) {
      synchronized (poolSem) {// For pool manipulation exclusivity
        // search for poolables in the index's range
        for (int i = indexOfLastSession + 1; i < pool
            .size(); i++) {
          Poolable aSession = (Poolable) pool
              .elementAt(i);
          if (!(aSession.getInUse())) {
            aFreeSession = aSession;
            indexOfLastSession = i;
            aSession.setInUse(true);
            requestsCount++;
            // maxConcurrents is the peak of requestsCount since the cleaner's last pass, and the
            // cleaner sizes the pool from it.
            maxConcurrents = Math.max(requestsCount,
                maxConcurrents);
            loopStopFlag = true;
            break;
          }
        } // for

        if (aFreeSession == null) {
          // search for poolables in the range [0, indexOfLastSession]
          for (int j = 0; j <= indexOfLastSession && j < pool.size(); j++) {
            Poolable aSession = (Poolable) pool
                .elementAt(j);
            if (!(aSession.getInUse())) {
              aFreeSession = aSession;
              indexOfLastSession = j;
              aSession.setInUse(true);
              requestsCount++;
              maxConcurrents = Math.max(requestsCount,
                  maxConcurrents);
              loopStopFlag = true;
              break;
            }
          } // for
        } // null session
      } // synch block

      // index out of range
      if (indexOfLastSession + 1 == pool.size()) {
        indexOfLastSession = -1;
      }

      if (aFreeSession != null) {
        if (Trace.doTrace(COMPID,
            512, 2)) {
          Trace.trace(COMPID,
              512,
              2,
              this.getName(),
              "getPooleable: "
                  + indexOfLastSession
                  + " obtained ");
        }
        // loopStopFlag is already true, so this ends the loop and returns the element.
        continue;
      }
      // The pool is full. With newChance and a positive timeBetweenRetries, it rescans until that
      // many ms have passed since the call began, then returns null; otherwise it returns null at
      // once. Between scans poolSem is free, so releasePoolable can free elements.
      if (maxPoolSize != 0
          && pool.size() >= maxPoolSize) {
        if (newChance && timeBetweenRetries > 0) {
          if ((System.currentTimeMillis() - currentTime) > timeBetweenRetries) {
            loopStopFlag = true;
          }
          continue;
        }
        else {
          loopStopFlag = true;
          if (Trace.doTrace(COMPID,
              512,
              2)) {
            Trace
                .trace(
                    COMPID,
                    512,
                    2,
                    this.getName(),
                    "getPoolable: No free Poolable obtained.");
          }
          continue;
        }
      }
      else {
        try {
          // No limit, or room left. The element is created, added and marked in use under one
          // lock, so no other caller sees it free.
          synchronized (poolSem) {// create new one
                                  // and inserted in
                                  // the pool.
            aFreeSession = createPoolable();
            insertPoolable(aFreeSession);
            aFreeSession.setInUse(true);
            requestsCount++;
            size++;
            maxConcurrents = Math.max(requestsCount,
                maxConcurrents);
            loopStopFlag = true;
          }
          if (Trace.doTrace(COMPID,
              512,
              2)) {
            Trace.trace(COMPID,
                512,
                2, this.getName(),
                "getPoolable: " + indexOfLastSession
                    + " obtained ");
          }
        }
        catch (Exception ioe) {
          if (Trace.doTrace(COMPID,
              512,
              2)) {
            Trace
                .trace(COMPID,
                    512,
                    2,
                    this.getName(),
                    "getPoolable: No free Poolable obtained.");
          }
          loopStopFlag = true;
        }

      }
    } // while
    return aFreeSession;
  }

  /**
   * @return serviceName
   */
  public String getServiceName() {
    return serviceName;
  }

  /**
   * @return size
   */
  public int getSize() {
    return size;
  }

  /**
   * 
   * @exception DSEException
   */
  public void initialize()
      throws DSEException {
    size = initialSize;
    // The lock and vector are new on each call, and -1 makes the first search start at 0.
    poolSem = new Object();
    pool = new Vector();
    indexOfLastSession = -1;
    // The vector is empty here, so this creates exactly initialSize elements. Any creation failure
    // aborts initialize.
    for (int i = pool.size(); i < size; i++) {
      Poolable aSession = createPoolable();
      aSession.setInUse(false);
      insertPoolable(aSession);
    }
    // The cleaner starts only after the pool is filled.
    initInstance();
  }

  /**
   * @see com.ibm.dse.base.Service#initializeFrom(Tag)
   */
  public Object initializeFrom(Tag aTag)
      throws IOException, DSEException {
    // Values arrive as strings. Numeric ones are parsed, a parse failure names the attribute, and
    // unknown attribute names are ignored.
    Enumeration attributes = aTag.getAttrList()
        .elements();
    while (attributes.hasMoreElements()) {
      TagAttribute attribute = (TagAttribute) attributes
          .nextElement();
      if (attribute.getName().equals("id")) {
        this
            .setName((String) attribute.getValue());
      }
      else if (attribute.getName().equals("className")) {
        this
            .setClassName((String) attribute
                .getValue());
      }
      else if (attribute.getName().equals("serviceName")) {
        this
            .setServiceName((String) attribute
                .getValue());
      }
      else if (attribute.getName().equals(
          "timeBetweenRetries")) {
        try {
          this.timeBetweenRetries = new Long(
              (String) attribute.getValue())
              .longValue();
        }
        catch (NumberFormatException nfe) {
          throw new DSEInvalidArgumentException(
              "GenericPool: ",
              "initializeFrom.",
              "Attribute 'timeBetweenRetries' has to be numeric long  ("
                  + (String) attribute.getValue()
                  + ").");
        }
      }
      else if (attribute.getName()
          .equals("initialSize")) {
        try {
          this.initialSize = new Integer(
              (String) attribute.getValue())
              .intValue();
        }
        catch (NumberFormatException nfe) {
          throw new DSEInvalidArgumentException(
              "GenericPool: ",
              "initializeFrom.",
              "Attribute 'initialSize' has to be numeric integer ("
                  + (String) attribute.getValue()
                  + ").");
        }
      }
      else if (attribute.getName()
          .equals("maxPoolSize")) {
        try {
          this.maxPoolSize = new Integer((String) attribute
              .getValue()).intValue();
        }
        catch (NumberFormatException nfe) {
          throw new DSEInvalidArgumentException(
              "GenericPool: ",
              "initializeFrom.",
              "Attribute 'maxPoolSize' has to be numeric integer ("
                  + (String) attribute.getValue()
                  + ").");
        }
      }
      else if (attribute.getName().equals(
          "cleanupTime")) {
        try {
          // the cleaner thread is started from initialize()
          this.cleanupTime = new Integer(
              (String) attribute.getValue())
              .intValue();
        }
        catch (NumberFormatException nfe) {
          throw new DSEInvalidArgumentException(
              "GenericPool: ",
              "initializeFrom.",
              "Attribute 'cleanupTime' has to be numeric integer ("
                  + (String) attribute.getValue()
                  + ").");
        }
      }
    }
    // Checked after the loop, so attribute order does not matter.
    if (className == null && serviceName == null) {

      if (Trace.doTrace(COMPID,
          512, 2)) {
        Trace
            .trace(
                COMPID,
                512,
                2,
                this.getName(),
                "Cannot initialize GenericPool service.Either className or serviceName attribute has to be provided");
      }

      throw new DSEInvalidArgumentException(
          "GenericPool: ", "initializeFrom.",
          "Either className or serviceName attribute has to be provided");
    }
    // Elements are created only after all attributes are applied, so initialSize and the class or
    // service name are in effect.
    initialize();
    return this;
  }

  /**
   * Starts the cleaner thread of this pool when cleanupTime is not 0.
   * 
   * @exception DSEException
   */
  public void initInstance()
      throws DSEException {
    try {
      // cleanupTime is in seconds; 0 means no cleaner thread.
      if (cleanupTime != 0) {
        cleanerThread = new Thread(this);
        // Set before start so run sees true on its first check.
        threadIsAlive = true;
        cleanerThread.start();
      }
    }
    catch (Exception e) {
      if (Trace.doTrace(COMPID,
          256, 8)) {
        String eMessage =
            "problems initializing cleaner thread, error:";
        Trace.trace(COMPID, 512, 8,
            COMPID, eMessage + e);
      }
      throw new DSEException(
          DSEException.critical, "000000",
          "Error in cleaner thread");
    }

  }

  /**
   * Inserts a Poolable into the pool.
   */
  public void insertPoolable(Poolable poolable) {
    pool.addElement(poolable);
  }

  /**
   * Returns true if there exists an internal thread launched by this
   * service.
   * 
   * @return Returns the threadIsAlive flag.
   */
  public boolean isThreadIsAlive() {
    return threadIsAlive;
  }

  /**
   * Releases the Poolable making it available for future 
   * getPoolable calls.
   * If the reset operation fails removes the Poolable from the pool.
   * 
   * @param poolable 
   */
  public void releasePoolable(Poolable poolable) {
    if (Trace.doTrace(COMPID,
        512, 2)) {
      Trace.trace(COMPID, 512,
          2, this.getName(),
          "releasePoolable");
    }
    synchronized (poolSem) { // For Pool manipulation exclusive
      try {
        // reset runs under poolSem and before the flag is cleared, so no scan can take the element
        // while it is being reset.
        poolable.reset();
        poolable.setInUse(false);
        requestsCount--;
      }
      catch (DSEException e) {
        if (Trace.doTrace(COMPID, 512,
            8)) {
          Trace.trace(COMPID, 512,
              8, this.getName(),
              "Exception reseting Poolable instance:"
                  + e);
        }
        // Cleared first, because removePoolable ignores elements still marked in use.
        poolable.setInUse(false);
        requestsCount--;
        removePoolable(poolable);
      }
    }
    try {
      // Signalled after the lock is released, when the element is already available.
      sem.signalOn();
    }
    catch (IllegalMonitorStateException e) {
      if (Trace.doTrace(COMPID, 512,
          8)) {
        Trace.trace(COMPID, 512,
            8, this.getName(),
            "releasePoolable: Error in Semaphore.");
      }
    }
  }

  /**
   * Method removes all the poolables from the pool. Must be called in a
   * synchronized block
   *  
   */
  protected void removeAll() {
    if (Trace.doTrace(COMPID,
        512, 2)) {
      Trace.trace(COMPID, 512,
          2, this.getName(),
          "removeAll");
    }

    // A fresh enumeration is taken after each removal, since removal shifts the vector. This
    // relies on freeAll having run first: an in-use element stays at index 0, and the loop would
    // pick it again forever.
    for (Enumeration poolElements = pool.elements(); poolElements
        .hasMoreElements(); poolElements = pool
        .elements()) {
      removePoolable((Poolable) poolElements
          .nextElement());
    }
  }

  /**
   * Removes a Poolable from the pool cleaning up all the elements in the
   * <code>Poolable</code>
   *
   * @param poolable the poolable instance to be removed 
   */
  public void removePoolable(Poolable poolable) {
    if (Trace.doTrace(COMPID,
        512, 2)) {
      Trace.trace(COMPID, 512,
          2, this.getName(),
          "removePoolable : " + poolable.toString());
    }

    synchronized (poolSem) {
      // Elements in use are left in the pool and not terminated.
      if (!(poolable).getInUse()) {

        int i = pool.indexOf(poolable);
        if (i >= 0) {
          pool.removeElementAt(i);
        }

        try {
          // terminate runs even when the element was not in the vector. Its failure is only
          // traced.
          poolable.terminate();
        }
        catch (DSEException e) {
          if (Trace.doTrace(COMPID,
              512,
              8)) {
            Trace
                .trace(
                    COMPID,
                    512,
                    8,
                    this.getName(),
                    "removePoolable terminate exception : "
                        + e.toString());
          }
        }
      }
    }
  }

  /** Logic for the thread looking for unused poolable instances. 
   * The poolable size is resized according to the maximum concurrent
   * poolable requests since the last thread pass.
   * 
   * @param newSize new size of the pool
   */
  private void resizePool(long newSize) {
    if (Trace.doTrace(COMPID,
        512, 2)) {
      Trace.trace(COMPID, 512,
          2, this.getName(),
          "Resizing GenericPool.");
    }

    if (newSize > pool.size()) {
      // Growth is capped at maxPoolSize, and each new element is added as not in use.
      if (maxPoolSize != 0)
        newSize = Math.min(newSize, maxPoolSize);
      while (pool.size() < newSize) {
        try {
          synchronized (poolSem) { // for pool manipulation
                                   // exclusivity.
            Poolable aPoolable = createPoolable();
            insertPoolable(aPoolable);
            aPoolable.setInUse(false);
            size++;
          }
        }
        catch (DSEInvalidArgumentException e) {
          if (Trace.doTrace(COMPID,
              512,
              8)) {
            Trace
                .trace(COMPID,
                    512,
                    8,
                    this.getName(),
                    "Exception creating Poolable instances.");
          }
          break;
        }
      }
    }
    else {
      // Shrinking never goes below initialSize and removes only elements not in use.
      Enumeration poolElements = pool.elements();
      while (poolElements.hasMoreElements()
          && pool.size() > Math.max(newSize, initialSize)) {
        Poolable aPoolable = (Poolable) poolElements
            .nextElement();
        synchronized (poolSem) {
          if (!aPoolable.getInUse()) {
            this.removePoolable(aPoolable);
          }
        }
      }
    }
  }

  /**
   * Thread method that frees up the not being used Poolables. On each iteration
   * the pool resized and the concurrent requests for Poolable are reseted with
   * the current requests count. Makes threadIsAlive false every time that is
   * necessary to kill this thread.
   */
  public void run() {
    try {
      while (isThreadIsAlive()) {
        Thread cleanerThread = this.cleanerThread;
        // A negative cleanupTime makes sleep throw, and the catch below then ends the thread.
        Thread.sleep(cleanupTime * 1000);
        if (!isThreadIsAlive())
          break;
        // Target size is peak concurrent demand plus spare percent. For example, maxConcurrents 10
        // and spare 20 give round(10 × 1.2) = 12.
        this.resizePool(Math.round(maxConcurrents
            * (1.0 + 0.01 * spare)));
        synchronized (poolSem) { // for pool manipulation exclusivity
          // Restart the peak from current demand, so the next pass sizes from recent load only.
          maxConcurrents = requestsCount;
        }
      }
      this.cleanerThread = null;
    }
    catch (Exception e) {
      if (Trace.doTrace(COMPID,
          256, 8)) {
        String eMessage =
            "problems monitoring pool, error:";
        Trace
            .trace(COMPID, 512,
                2, COMPID, eMessage + e);
      }
    }
  }

  /**
   * @param name className to set
   */
  public void setClassName(String name) {
    className = name;
  }

  /**
   * Sets serviceName.
   * 
   * @param name The serviceName to set
   */
  public void setServiceName(String name) {
    serviceName = name;
  }

  /**
   * @param i size to set
   */
  public void setSize(int i) {
    this.size = i;
  }

  /**
   * Terminates pool by removing all the poolables instances.
   *  
   */
  public void terminate() {
    if (Trace.doTrace(COMPID,
        512, 2)) {
      Trace.trace(COMPID, 512,
          2, this.getName(),
          "terminate");
    }

    // The cleaner thread sees this after its current sleep and exits.
    threadIsAlive = false;
    synchronized (poolSem) { // For pool manipulation exclusive
      // freeAll must come first, because removeAll only removes elements not in use.
      freeAll();
      removeAll();
    }
  }

  @Override
  public String toString() {
    String s = "<GenericPool ";
    if (this.getName() != null
        && this.getName().length() > 0) {
      s = s + "id= "
          + JavaExtensions.doubleQuote(this.getName())
          + " ";
    }
    // Reports the vector's actual length, not the size field.
    s = s
        + "size= "
        + JavaExtensions
            .doubleQuote(new Integer(pool.size())
                .toString()) + " ";
    s = s
        + "maxPoolSize= "
        + JavaExtensions.doubleQuote(new Integer(
            maxPoolSize).toString()) + " ";
    s = s
        + "timeBetweenRetries= "
        + JavaExtensions.doubleQuote(new Long(
            timeBetweenRetries).toString()) + " ";
    s = s
        + "cleanupTime= "
        + JavaExtensions.doubleQuote(new Integer(
            cleanupTime).toString()) + " ";
    s = s + "/>";
    return s;
  }
}
