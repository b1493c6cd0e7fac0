package com.qic.FPPrint;

/**
 * Stand-in for QIC FormsPath printing (com.qic.FPPrint): the result of a print job. Job status
 * 0 is processing and 1 completed; major status 0 is printed and 8 failed, the minor status
 * telling why (1: the job command names no form).
 */
public class FPResult {
	long jobId, fpCtrlJobId;
	int jobStatus, majorJobStatus, minorJobStatus;
	String data;

	/**
	 * Creates the result of a job as it is queued.
	 */
	FPResult(long jobId, long fpCtrlJobId, String data) {
		this.jobId = jobId;
		this.fpCtrlJobId = fpCtrlJobId;
		this.data = data;
	}

	/** Returns the job id. */
	public long getJobId() { return jobId; }
	/** Returns 0 while the job is processing, 1 when completed. */
	public int getJobStatus() { return jobStatus; }
	/** Returns the controller's id of the job. */
	public long getFPCtrlJobId() { return fpCtrlJobId; }
	/** Returns 0 if the job printed, 8 if it failed. */
	public int getMayorJobStatus() { return majorJobStatus; }
	/** Returns why the job failed. */
	public int getMinorJobStatus() { return minorJobStatus; }
}
