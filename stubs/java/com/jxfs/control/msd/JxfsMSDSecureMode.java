package com.jxfs.control.msd;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): whether a read checks the card's security.
 */
public class JxfsMSDSecureMode extends JxfsType {
	private boolean securityCheck;

	/** Creates the mode. */
	public JxfsMSDSecureMode(boolean securityCheck) {
		this.securityCheck = securityCheck;
	}

	/** Returns true if the security is checked. */
	public boolean isSecurityCheck() {
		return securityCheck;
	}
}
