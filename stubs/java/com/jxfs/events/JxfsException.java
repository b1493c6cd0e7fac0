package com.jxfs.events;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the exception a device control, device
 * manager or device service throws, carrying a J/XFS error code such as 1016 (timeout).
 */
public class JxfsException extends Exception {
	private int errorCode;
	private int extendedErrorCode;

	/**
	 * Creates an exception with an error code.
	 */
	public JxfsException(int errorCode) {
		this(errorCode, 0, null);
	}

	/**
	 * Creates an exception with an error code and a description.
	 */
	public JxfsException(int errorCode, String description) {
		this(errorCode, 0, description);
	}

	/**
	 * Creates an exception with an error code, an extended error code and a description.
	 */
	public JxfsException(int errorCode, int extendedErrorCode, String description) {
		super(description == null ? "J/XFS error " + errorCode : description);
		this.errorCode = errorCode;
		this.extendedErrorCode = extendedErrorCode;
	}

	/**
	 * Returns the J/XFS error code.
	 */
	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * Returns the code and the description.
	 */
	public String toString() {
		return "JxfsException " + errorCode + "/" + extendedErrorCode + ": " + getMessage();
	}
}
