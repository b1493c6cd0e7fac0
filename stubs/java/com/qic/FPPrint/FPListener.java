package com.qic.FPPrint;

/**
 * Stand-in for QIC FormsPath printing (com.qic.FPPrint): told when a print job completes.
 */
public interface FPListener extends java.util.EventListener {
	/**
	 * Receives the completed job.
	 */
	void printJobCompleted(FPEvent e);
}
