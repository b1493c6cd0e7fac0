package com.jxfs.control.chk;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): what a cheque reader read from a cheque:
 * its codeline.
 */
public class JxfsCHKData extends JxfsType {
	private String checkData;

	/** Creates the data of a cheque. */
	public JxfsCHKData(String checkData) {
		this.checkData = checkData;
	}

	/** Returns the cheque's codeline. */
	public String getCheckData() {
		return checkData;
	}
}
