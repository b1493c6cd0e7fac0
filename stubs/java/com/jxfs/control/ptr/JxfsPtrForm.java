package com.jxfs.control.ptr;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the description of a printer form. The
 * stand-in keeps only the field names, which is what its callers read.
 */
public class JxfsPtrForm extends JxfsType {
	private String[] fields;

	/**
	 * Creates the description of a form as the device reports it.
	 */
	public JxfsPtrForm(int alignment, int base, String[] fields, String name, short height, short offsetX, short offsetY, int orientation, short unitX, short unitY, String userPrompt,
			short versionMajor, short versionMinor, short width) {
		this.fields = fields;
	}

	/** Returns the names of the form's fields. */
	public String[] getFields() {
		return fields;
	}
}
