/*
 * A Xerces document builder factory that a pool can lend out; its only state is a public in-use
 * flag, and the initialize, reset and terminate hooks do nothing.
 */
package com.ibm.dse.cs.ifx;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.services.Poolable;

import org.apache.xerces.jaxp.DocumentBuilderFactoryImpl;

/**
 * Document builder factory that can be kept in a pool.
 */
public class PoolableParser 
                        extends
                            DocumentBuilderFactoryImpl
                        implements
                            Poolable {

	/**
	 * Starts false, so a new instance counts as free until setInUse(true) is called.
	 */
	public boolean inUse = false;

	public boolean getInUse() {
		return inUse;
	}
	public void initialize() throws DSEException {
	}
	public void reset() {
	}
	public void setInUse(boolean value) {
		inUse = value;
	}
	public void terminate() throws DSEException {
	}
}
