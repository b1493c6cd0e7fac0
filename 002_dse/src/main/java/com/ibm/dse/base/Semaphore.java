package com.ibm.dse.base;

/**
 * An instance of this class is a semaphore with a signal counter.
 * 
 */
public class Semaphore
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
	/**
	 * Negative while threads wait: each waiter subtracts one first, so -2 means two waiters and no
	 * stored signal.
	 */
	private int signalsCounter;

	// wait values
	private static final int indefiniteWait = 0;
	/**
	 * Shared by all waiters; it reflects whichever waitOn call wrote it last.
	 */
	private boolean timedOut;

/**
 * Creates a new semaphore with 0 signals and no timeout.
 * 
 */
public Semaphore()
{
	super();
	signalsCounter=0;
	timedOut=false;
}
	private static void markerInit() { }
/**
 * This method clears all of the signals for this Semaphore.
 * 
 */
public void clearSignal()
{
	// Setting 0 also drops the negative count of waiting threads, so a later signal is stored and
	// still wakes one of them.
	setSignalsCounter(0);
}
/**
 * Returns the current number of signal counters for the receiver.
 * 
 * @return int
 */
private synchronized int getSignalsCounter()
{
	return signalsCounter;
}
/**
 * Returns true if the signals counter is greater than 0.
 * 
 * @return boolean
 */
public boolean hasSignals()
{
	if (getSignalsCounter() > 0)
		return true;
	else
		return false;
}
/**
 * Returns a boolean indicating whether the last wait of this semaphore ended
 * through a timeout (true) or not (false).
 * 
 * @return boolean
 */
public boolean hasTimedOut()
{
	return timedOut;
}
/**
 * Sets the number of signal counters.
 * 
 * @param newValue int
 */
private synchronized void setSignalsCounter(int newValue)
{
	signalsCounter = newValue;
}
/**
 * This method sets the value of the attribute timedOut for this Semaphore.
 * 
 * This attribute indicates whether the semaphore has timed out (true) or not
 * (false).
 * 
 * @param setToTimedOut boolean
 */
private void setTimedOut(boolean setToTimedOut)
{
	timedOut = setToTimedOut;
}
/**
 * This method adds a signal and wakes up one of the threads that are waiting
 * on this semaphore.
 * 
 */
public synchronized void signalOn()
{
	// With one thread waiting the counter is -1; this makes it 0 and notify wakes that thread.
	int newSignalsCounter = getSignalsCounter() + 1;
	setSignalsCounter(newSignalsCounter);
	notify();
}
/**
 * This method adds a signal and wakes up all of the threads that are waiting
 * on this semaphore.
 * 
 */
public synchronized void signalOnAll()
{
	int  newSignalsCounter = getSignalsCounter() + 1;
	setSignalsCounter(newSignalsCounter);
	// All waiters wake but only one signal is added.
	notifyAll();
}
/**
 * This method consumes a signal and, if there was none, waits on the
 * semaphore indefinitely.
 * 
 */
public void waitOn()
{
	waitOn(false,false);
}
/**
 * Consumes a signal and, if there was none, waits for the amount of time (in
 * milliseconds) specified by the timeInMilliSeconds parameter.
 * 
 * If the specified amount of time elapsed, the timedOut attribute is set to
 * true.  Use the hasTimedOut method to check the value of timedOut.
 * 
 * @param timeInMilliSeconds long
 */
public void waitOn(long timeInMilliSeconds)
{
	waitOn(timeInMilliSeconds,false,false);
}
/**
 * Decreases the signals counter by one and waits for the amount of time (in
 * milliseconds) specified by the timeInMilliSeconds parameter. <P>The
 * receiver runs on the signals counter mechanism as follows: <UL>
 * <LI>If the "forceWait" parameter is true, the method always waits.</LI>
 * <LI>If the "forceWait" parameter is false, the method waits only if there
 * was no signal to be consumed.</LI>
 * <LI>If "resetToZeroAllWaits" is true, the signals counter is set to 0 after
 * the wait.</LI>
 * <LI>A negative time waits without a time limit.</LI> </UL>
 * 
 * @param timeInMilliSeconds long
 * @param forceWait boolean
 * @param resetToZeroAllWaits boolean
 */
public synchronized void waitOn(long timeInMilliSeconds, boolean forceWait, boolean resetToZeroAllWaits)
{
	try
	{
		setTimedOut(false);
		// The signal is taken before any wait, and a timed-out or interrupted wait gives this
		// decrement back.
		int newSignalsCounter = (getSignalsCounter() - 1);
		setSignalsCounter(newSignalsCounter);

		// forceWait waits even when a signal was just consumed.
		if (forceWait || (getSignalsCounter() < 0))
		{
			// A negative or zero time waits without limit.
			if (timeInMilliSeconds <= indefiniteWait)
				wait();

			else
			{
				long saveSystemTime = System.currentTimeMillis();
				wait(timeInMilliSeconds);
				long elapsedTime = System.currentTimeMillis() - saveSystemTime;
				// A wake-up at or after the limit counts as a timeout even if a signal caused it.
				if (elapsedTime >= timeInMilliSeconds)
				{
					setTimedOut(true);
					setSignalsCounter(getSignalsCounter() + 1);
				}
			}
		}

		// Reset the signals counter.
		if (resetToZeroAllWaits == true)
			clearSignal();

	}

	catch (InterruptedException e)
	{
		// An interrupt is traced, not rethrown; the decrement is undone and the interrupt status
		// restored.
		if (Trace.doTrace(
			"#CORE",
			256,
			8))
		{
			Trace.trace(
				"#CORE",
				256,
				8,
				Settings.getTID(),
				" - InterruptedException: " + e.getMessage());
		}
		setSignalsCounter(getSignalsCounter() + 1);
		if (resetToZeroAllWaits == true)
			clearSignal();
		Thread.currentThread().interrupt();
	}
}
/**
 * Decreases the signals counter by one and waits for an indefinite amount of
 * time. <P>If the "forceWait" parameter is true, then the method waits
 * independent of the signalsCounter.  If false, the method waits only if there
 * was no signal to be consumed.
 * 
 * @param forceWait boolean
 * @param resetToZeroAllWaits boolean
 */
public void waitOn(boolean forceWait, boolean resetToZeroAllWaits)
{
	waitOn(indefiniteWait,forceWait,resetToZeroAllWaits);
}
/**
 * Waits indefinitely for a signal, after which it resets the signal counter
 * to 0.
 * 
 */
public void waitOnAndResetSignal()
{
	waitOn(false,true);
}
/**
 * Waits for the amount of time (in milliseconds) specified by the
 * timeInMilliSeconds parameter, after which it resets the signal counter
 * to 0.
 * 
 * @param timeInMilliSeconds long
 */
public void waitOnAndResetSignal(long timeInMilliSeconds)
{
	waitOn(timeInMilliSeconds,false,true);
}
}
