package com.ibm.dse.base.types;

import com.ibm.dse.base.DSEInvalidArgumentException;

/**
 * An interface for a class describing the attributes of data elements, such
 * as whether a data element is readOnly, hidden etc. This class is designed
 * to allow efficient storage of flags.
 * 
 */
public interface ElementState {
	/**
	 * Like every interface field, this is implicitly public static final.
	 */
	int marker = 0;
/**
 * Redeclared because Object.clone is protected; this lets callers copy a state through the
 * interface.
 */
public abstract Object clone();
/**
 * Accepted names are those of the five flags; any other name throws DSEInvalidArgumentException.
 */
public abstract boolean get(String elementStateFlag) throws DSEInvalidArgumentException;
public abstract boolean isDisabled();
public abstract boolean isHidden();
public abstract boolean isMandatory();
public abstract boolean isOmitted();
public abstract boolean isReadOnly();
public abstract void set(String elementStateFlag, boolean flagValue) throws DSEInvalidArgumentException;
public abstract void setDisabled(boolean flagValue);
public abstract void setHidden(boolean flagValue);
public abstract void setMandatory(boolean flagValue);
public abstract void setOmitted(boolean flagValue);
public abstract void setReadOnly(boolean flagValue);
}
