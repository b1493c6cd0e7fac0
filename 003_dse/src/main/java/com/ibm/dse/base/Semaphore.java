package com.ibm.dse.base;

/**
Helper class that models a synchronization semaphore as a whole.
You can use instances of one semaphore in your code to implement a synchronization
point for two threads. That is, a thread can wait on a signal to come from a different 
thread and wake up upon reception of that signal.
Signals are held, meaning that if a signal comes for the waiting thread to wake up,
from waitOn call, while it is not invoking the waitOn, it will remain there 'holding' 
the message so it can process it. This allows different threads to accumulate counters 
to be signaled more than once to a given thread.
 */

public class Semaphore {

  /**
   * Zero passed to wait(long) means waiting without a time limit.
   */
  private static final int indefiniteWait = 0;
  private int signalsCounter = 0;
  private boolean timedOut = false;

/**
 * Semaphore() constructor
 */
public Semaphore() {
  super();
}

/**
 * clearSignal - This method clears the signals counter.
 */
public void clearSignal() {

  setSignalsCounter(0);

}

/**
 * getSignalsCounter method
 * @return int
 */
synchronized private int getSignalsCounter() {
  // Synchronized so that the unsynchronized hasSignals reads the current count.
  return (signalsCounter);
}

/**
 * hasSignals method
 * @return boolean
 */
public boolean hasSignals() {
  if (getSignalsCounter() > 0) {
    return (true);
  } else {
    return (false);
  } // end if
}

/**
 * Indicates weather the event stopped waiting because of the timeout value was reached.
 * @return boolean true if the timeout happened, false otherwise.
 */
public boolean hasTimedOut() {

  return timedOut;

}

/**
 * SetSignals method
 */
synchronized private void setSignalsCounter(int i) {
  signalsCounter = i;
}

/**
 * setTimedOut method
 */
private void setTimedOut(boolean i) {
  timedOut = i;
}

/**
 * signalOn - This method adds a signal and wakes up one waiting thread.
 */
synchronized public void signalOn() {

  // The count grows even when no thread is waiting, so a later waitOn returns at once.
  setSignalsCounter(getSignalsCounter() + 1);
  notify();

}

/**
 * signalOnAll - This method adds a signal and wakes up all the waiting threads.
 */
synchronized public void signalOnAll() {

  setSignalsCounter(getSignalsCounter() + 1);
  notifyAll();

}

/**
 * waitOn method
 */
public void waitOn() {

  // we don't wait if there are signals waiting (can be more that 1 signal waiting)
  waitOn(false, false);

}

/**
 * waitOn method
 * @param timeOut long
 */
public void waitOn(long timeOut) {

  // we don't wait if there are signals waiting (can be more that 1 signal waiting)
  waitOn(timeOut, false, false);

}

/**
 * waitOn - This method waits on an event to be posted or cleared.
 * This method returns if the wait times out and the flag is not set.
 *
 * @param timeOut -- Interval for object's timeout e.g. 1000 to time out on every second.
 * @param undoubtedlyWait if this is set to true, the semaphore will wait despite the signals waiting count.
 * @param resetSignalAfter if this is set to true, the waiting count will come out as empty
 */
synchronized public void waitOn(long timeOut, boolean undoubtedlyWait, boolean resetSignalAfter) {

  // The count drops before deciding whether to wait. With 2 held signals, a call leaves 1 and
  // returns without waiting. With 0, the count goes to -1 and the thread waits. wait releases the
  // lock so signalOn can run meanwhile.
  try {
    // the waiting code
    setTimedOut(false);

    // we substract 1 signal from the signals counter because it is being served.
    setSignalsCounter(getSignalsCounter()-1);

    // we are alone if hasSignals() returns false. work an extra signal in case
    // this is the waiter which was invoked because of a previous signal.
    boolean alone = getSignalsCounter() < 0;
    if (undoubtedlyWait || alone) {
      // A negative timeout and 0 both wait until notified.
      if (timeOut < 0) {
        // Hold the lock and wait for signal.
        wait();
      } else {
        // Standby for a period of time.
        long waiterTime = System.currentTimeMillis();
        // Note: wait() returns fairly early when it is started up by a signal
        // even if the timeout is not reached. Make sure that if we really
        // timed out, the timedOut flag is actually set.
        wait(timeOut);
        // a timeout of 0 waits indefinitely and never times out
        if (timeOut > 0 && System.currentTimeMillis() - waiterTime >= timeOut) {
          setTimedOut(true);
          setSignalsCounter(getSignalsCounter()+1);
        }
      }
    }
    // Clearing sets the count to 0, which also lifts any negative value left by waiters.
    if (resetSignalAfter) {
      clearSignal();
    }
  } catch (InterruptedException ex) {
    // Interruption is traced, not rethrown; the signal taken is given back and the interrupt
    // status restored.
    Trace.trace(getClass().getName(), 8, 
			" - InterruptedException: " + ex.getMessage() );
    setSignalsCounter(getSignalsCounter()+1);
    if (resetSignalAfter) {
      clearSignal();
    }
    Thread.currentThread().interrupt();
  }
}

/**
 * @param undoubtedlyWait if this is set to true, the semaphore will wait despite the signals waiting count.
 * @param resetSignalAfter if this is set to true, the waiting count will come out as empty
 */
public void waitOn(boolean undoubtedlyWait, boolean resetSignalAfter) {

  waitOn(indefiniteWait, undoubtedlyWait, resetSignalAfter);

}

/**
 * Waits on a signal and clears the waiting count afterwards.
 */
public void waitOnAndResetSignal() {

  waitOn(false, true);

}

/**
 * Waits on a signal for the given time and clears the waiting count afterwards.
 * @param timeOut long
 */
public void waitOnAndResetSignal(long timeOut) {

  waitOn(timeOut, false, true);

}

}
