package com.jxfs.control.ptr;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the description of one field of a printer
 * form. The stand-in keeps the class type and the index count, which is what its callers read.
 */
public class JxfsPtrField extends JxfsType {
	private int classType;
	private int indexCount;

	/**
	 * Creates the description of a field as the device reports it.
	 */
	public JxfsPtrField(int access, int classType, String name, String format, short indexCount, String initialValue, int overflow, int type) {
		this.classType = classType;
		this.indexCount = indexCount;
	}

	/** Returns the field's class type. */
	public int getClassType() {
		return classType;
	}

	/** Returns how many indexes the field has; 0 for a single field. */
	public int getIndexCount() {
		return indexCount;
	}
}
