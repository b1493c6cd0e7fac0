package com.qic.FPPrint;

/**
 * Stand-in for QIC FormsPath printing (com.qic.FPPrint): a print job has completed.
 */
public class FPEvent extends java.util.EventObject {
	private FPResult result;

	/**
	 * Creates the event for a job result.
	 */
	public FPEvent(Object source, FPResult result) {
		super(source);
		this.result = result;
	}

	/**
	 * Returns the result of the job.
	 */
	public FPResult getJobResult() {
		return result;
	}
}
