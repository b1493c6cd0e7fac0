package com.jxfs.general;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the state of a device as its control and
 * its service see it: opened, claimed, claim pending and hardware error.
 */
public class JxfsStatus extends JxfsType implements Cloneable {
	private boolean open;
	private boolean claimed;
	private boolean claimPending;
	private boolean hardwareError;

	/** Sets whether the device is open. */
	public void setOpen(boolean open) {
		this.open = open;
	}

	/** Returns whether the device is open. */
	public boolean isOpen() {
		return open;
	}

	/** Sets whether the device is claimed. */
	public void setClaimed(boolean claimed) {
		this.claimed = claimed;
	}

	/** Sets whether a claim is waiting. */
	public void setClaimPending(boolean claimPending) {
		this.claimPending = claimPending;
	}

	/** Sets whether the device is offline with a hardware error. */
	public void setHardwareError(boolean hardwareError) {
		this.hardwareError = hardwareError;
	}

	/** Returns whether the device is offline with a hardware error. */
	public boolean isHardwareError() {
		return hardwareError;
	}

	/** Returns a copy of this state. */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/** Returns the state's flags. */
	public String toString() {
		return "JxfsStatus[open=" + open + ", claimed=" + claimed + ", claimPending=" + claimPending + ", hardwareError=" + hardwareError + "]";
	}
}
