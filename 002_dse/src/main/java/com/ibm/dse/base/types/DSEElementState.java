/*
 * Stores five yes/no attributes of a data element (mandatory, hidden, readOnly, disabled and
 * omitted) as single bits, 15 down to 11, of one int mask. Each named accessor tests or updates
 * its own bit directly, and get and set map a flag name onto those accessors. clone copies the
 * mask and the bit-position fields, while externalization writes and reads only the mask as one
 * int.
 */
package com.ibm.dse.base.types;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Default implementation of a ElementState.
 * 
 */
public class DSEElementState implements ElementState, Externalizable {
	/*
	 Defaults for the ElementState class.
	 */

	private static final String COPYRIGHT= "Licensed Materials - Property of Example 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

	/**
	 * Current flag bits; 0 means every flag is false, and this is the only value that is
	 * serialized.
	 */
	protected int mask=0;

	/**
	 * A flag is on when its single bit is set in mask, e.g. mandatory is 0x8000 and disabled is
	 * 0x1000.
	 */
	protected int mandatory=1<<15;
	protected int hidden=1<<14;
	protected int readOnly=1<<13;
	protected int disabled=1<<12;
	protected int omitted=1<<11;

	/**
	 * Sixteen-bit all-ones value: flag^ones has every low bit set except the flag's, which the
	 * setters use to clear a flag.
	 */
	protected int ones=0xFFFF;
	/**
	* DSEElementState constructor
	 */
	public DSEElementState() {
	}

	/**
	* DSEElementState constructor
	 */
	public DSEElementState(int mask) {
		// For example, 0xA000 (bits 15 and 13) gives an element that is mandatory and read-only.
		this.mask=mask;
	}

public Object clone() {
	DSEElementState clone;

	// Copies the mask and every bit-position field into a new instance, so the copy answers the
	// same queries and later changes to either do not affect the other.
	clone=new DSEElementState();
	clone.mask=mask;
	clone.mandatory=mandatory;
	clone.hidden=hidden;
	clone.readOnly=readOnly;
	clone.disabled=disabled;
	clone.omitted=omitted;
	clone.ones=ones;

	return clone;
}

public boolean get(String elementStateFlag) throws DSEInvalidArgumentException {

	// Names match exactly and case-sensitively; any other string throws
	// DSEInvalidArgumentException with harmless severity, and a null name throws
	// NullPointerException from equals.
	if(elementStateFlag.equals("disabled")) {
		return isDisabled();
	} else if(elementStateFlag.equals("hidden")) {
		return isHidden();
	} else if(elementStateFlag.equals("mandatory")) {
		return isMandatory();
	} else if(elementStateFlag.equals("omitted")) {
		return isOmitted();
	} else if(elementStateFlag.equals("readOnly")) {
		return isReadOnly();
	} else {
		throw new DSEInvalidArgumentException(DSEException.harmless, "unknown flag", "Flag named " + elementStateFlag + " does not exist");
	}
}

public boolean isDisabled() {
	// The AND keeps only the flag's bit, so the result equals the flag only when that bit is set
	// in mask.
	return ((mask&disabled)==disabled) ? true : false;
}

public boolean isHidden() {
	return ((mask&hidden)==hidden) ? true : false;
}

public boolean isMandatory() {
	return ((mask&mandatory)==mandatory) ? true : false;
}

public boolean isOmitted() {
	return ((mask&omitted)==omitted) ? true : false;
}

public boolean isReadOnly() {
	return ((mask&readOnly)==readOnly) ? true : false;
}

public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {

	// Only the mask is restored; the bit positions keep the values set by the no-arg constructor
	// that Externalizable deserialization runs.
	mask=input.readInt();
}

public void set(String elementStateFlag, boolean setting) throws DSEInvalidArgumentException {

	// Uses the same name mapping and the same exception rules as get.
	if(elementStateFlag.equals("disabled")) {
		setDisabled(setting);
	} else if(elementStateFlag.equals("hidden")) {
		setHidden(setting);
	} else if(elementStateFlag.equals("mandatory")) {
		setMandatory(setting);
	} else if(elementStateFlag.equals("omitted")) {
		setOmitted(setting);
	} else if(elementStateFlag.equals("readOnly")) {
		setReadOnly(setting);
	} else {
		throw new DSEInvalidArgumentException(DSEException.harmless, "unknown flag", "Flag named " + elementStateFlag + " does not exist");
	}
}

public void setDisabled(boolean setting) {

	if(setting) {
		mask|=disabled;
	} else {
		// For example, 0x1000 ^ 0xFFFF is 0xEFFF, so the AND clears bit 12 and keeps bits 0 to 11
		// and 13 to 15.
		mask&=disabled^ones;
	}
}

public void setHidden(boolean setting) {

	if(setting) {
		mask|=hidden;
	} else {
		mask&=hidden^ones;
	}
}

public void setMandatory(boolean setting) {

	if(setting) {
		mask|=mandatory;
	} else {
		mask&=mandatory^ones;
	}
}

public void setOmitted(boolean setting) {

	if(setting) {
		mask|=omitted;
	} else {
		mask&=omitted^ones;
	}
}

public void setReadOnly(boolean setting) {

	if(setting) {
		mask|=readOnly;
	} else {
		mask&=readOnly^ones;
	}
}

public void writeExternal(ObjectOutput output) throws IOException {

	// Writes just the mask as one int, matching the single readInt in readExternal.
	output.writeInt(mask);
}
}
