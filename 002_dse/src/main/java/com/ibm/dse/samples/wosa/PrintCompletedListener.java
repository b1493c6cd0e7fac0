package com.ibm.dse.samples.wosa;

/** 
 * This interface allows an object to be notified when a raw data print
 * request has completed.
 * 
 */
public interface PrintCompletedListener extends java.util.EventListener
{
	//-----------------------------
	static final int VERSION_MARKER = 0;
	//-----------------------------

	/** 
	 * Called when printing has completed.
	 * 
	 */
	//-----------------------------
	void handlePrintCompleted(PrintCompletedEvent event);
	//-----------------------------

}
