package com.ibm.dse.desktop;

import com.ibm.dse.base.Semaphore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This is a timer text field.
 */
public class Timer extends TextField implements Runnable
{
  private static final String COPYRIGHT = "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software Ltd. 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Ltd. ";

  protected Thread timer = null;
  private SimpleDateFormat formatter = null;
  private String pattern = null;
  private Semaphore semaphore = null;
	private int timeOut = 3000;

  /**
   * Constructs a new text field timer component.
   */
  public Timer()
  {
    semaphore = new Semaphore();
    // The thread is started from the constructor at minimum priority, and it waits on the
    // semaphore before formatting anything.
    timer = new Thread(this, "timer");
    timer.setPriority(Thread.MIN_PRIORITY);
    timer.setDaemon(true);
    timer.start();
  }

  /**
   * Returns the pattern of a date.
   * @return java.lang.String
   */
  public String getPattern()
  {
    if (pattern == null)
      return "HH:mm";
    return pattern;
  }

  /**
   * Entry point of the thread.
   */
  public void run()
  {
    try {
    		semaphore.waitOn(timeOut);
      Thread myThread = Thread.currentThread();
      // The formatter is built once, after the wait, so only a pattern set before then is used.
      // "HH:mm" is used when none is set.
      DateFormat formatter = new SimpleDateFormat(getPattern());
      while (timer == myThread) {
        setText(formatter.format(new Date()));
        // Refreshes at the start of each minute, so the shown minute follows the real time.
        Thread.sleep(60000 - System.currentTimeMillis() % 60000);
      }
    } catch (Throwable exc) {
      if (!(exc instanceof InterruptedException))
        exc.printStackTrace();
      Thread drop = timer;
      // The loop runs only while timer refers to this thread, so clearing it ends the loop.
      timer = null;
      drop.interrupt();
    }
  }

  /**
   * Set the pattern of a date to be formatted.
   * @param pattern java.lang.String. The date format.
   */
  public void setPattern(Object pattern)
  {
    this.pattern = (String) pattern;
    semaphore.signalOn();
  }
}
