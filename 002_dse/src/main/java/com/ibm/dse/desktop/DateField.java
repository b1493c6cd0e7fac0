package com.ibm.dse.desktop;

import com.ibm.dse.base.Semaphore;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Internal type
 */
public class DateField extends TextField implements Runnable 
{
                
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

    /**
     * Constructs a DateField that is the default implementation 
     * of DesktopComponent interface.
     * This class is used by the DesktopManager to build these panels. 
     * The DateField is extended from TextField.
     */
    public DateField()
    {
        super();
    	try {
    		semaphore = new Semaphore();
    	    dateField = new Thread(this,"dater");
    	    // The updater runs at minimum priority. Any failure to start it is ignored, and the
    	    // field then never updates.
    	    dateField.setPriority(Thread.MIN_PRIORITY);
    	    dateField.setDaemon(true);
    	    dateField.start();


    	} catch (Exception e) {
    	}
    }
  private static void versionMarker() {
  }
  protected Thread dateField = null;
  protected String pattern = null;
  private Semaphore semaphore = null;
  protected int timeOut = 3000;
/** 
 * formatfield
 */
public String formatField(Date now) {

	// A new formatter is built on every call. An invalid pattern throws IllegalArgumentException.
	SimpleDateFormat dateFormatter = new SimpleDateFormat(getPattern());
	return dateFormatter.format(now);
}
/**
 * Method getPattern
 */
public String getPattern() {

	if (pattern == null)
		return "dd/MM/yy";
	else
		return pattern;
}
/** 
 * Run theThread. Updates the date
 */
public void run() {

	try {
		
		// Waits with a 3000 ms time-out, so setPattern can release the thread early and the first
		// text uses the new pattern.
		semaphore.waitOn(timeOut);
		
		Thread thisThread = java.lang.Thread.currentThread();
		
		// Clearing dateField ends the loop after the current sleep. The text is refreshed every
		// 300000 ms, which is 5 minutes.
		while (dateField == thisThread) {
					Date now = new Date();
					try {
						setText (formatField(now));
					} catch (IllegalArgumentException e1) {
						e1.printStackTrace();
					}
					Thread.sleep(300000);
					repaint();
		}
	}
	catch (Exception e2) {
		if (!(e2 instanceof InterruptedException))
			e2.printStackTrace();
		Thread saveThread;
		saveThread = dateField;
		dateField = null;
		saveThread.interrupt();
	}
}
/** 
 * Sets the date pattern and releases the waiting updater thread
 */
public void setPattern (Object p) {
	pattern = (String) p;
	semaphore.signalOn();
}
}
