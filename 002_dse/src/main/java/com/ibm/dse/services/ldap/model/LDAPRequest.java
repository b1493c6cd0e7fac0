package com.ibm.dse.services.ldap.model;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

/**
 * This abstract class provides the basic functionality for all LDAP Request
 * models to function with the LDAP Service component.
 */
public abstract class LDAPRequest {

	/**
	 * The string is held as a constant and not read by any method in this class.
	 */
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM "
			+ "5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with IBM Corp ";

	/**
	 * String constant for identifying the component with the Trace facility.
	 */
	public static final String COMPID = "#LDAP";

	/**
	 * String representation of non-common components of the name of the entry
	 * in the directory.
	 */
	private String relativeDN = null; // input value

	/**
	 * String value representing the type of request to be made against the
	 * directory service.
	 */
	protected String requestType = null; // input value

	/**
	 * extract a boolean value from the request.
	 * 
	 * @return - the boolean value extracted.
	 * @param c
	 *            a <code>Context</code> object representing the request data
	 *            in input context format.
	 * @param valueName
	 *            a <code>String</code> identifying the data value to be
	 *            retrieved.
	 * @param nonExistProhibited
	 *            a boolean value that determines whether the non-existence of the
	 *            requested data value is to be tolerated. If true, then
	 *            non-existence of the element is considered to be an error
	 *            condition.
	 * @exception DSEException
	 *                thrown if nonExistProhibited is true and the requested
	 *                data value does not exist in the context.
	 */
	public boolean getBooleanValue(Context c, String valueName,
			boolean nonExistProhibited) throws DSEException {
		try {
			// Only a String value is parsed. "true" in any letter case gives true, and any other
			// text or a null value gives false. A value of another type raises ClassCastException,
			// which is not caught here.
			return new Boolean((String) c.getValueAt(valueName)).booleanValue();
		} catch (DSEException dse) {
			// The guard keeps the trace message from being built when this trace level is off.
			if (Trace.doTrace(COMPID, 1024, 32)) {
				Trace.trace(COMPID, 1024, 32, Settings.getTID(),
						"LDAPRequest: unable to obtained value named "
								+ valueName + " from context " + c.getName()
								+ ":  " + dse.getMessage());
			}
			// With nonExistProhibited the original DSEException is rethrown unchanged. Otherwise a
			// missing value reads as false, the same as an explicit "false".
			if (nonExistProhibited)
				throw dse;
			else
				return false;

		}
	}

	/**
	 * extract an integer value from the request.
	 * 
	 * @return - the integer value extracted, or 0 if it could not be obtained
	 *         and nonExistProhibited is false.
	 * @param c
	 *            a <code>Context</code> object representing the request data
	 *            in input context format.
	 * @param valueName
	 *            a <code>String</code> identifying the data value to be
	 *            retrieved.
	 * @param nonExistProhibited
	 *            a boolean value that determines whether the non-existence of the
	 *            requested data value is to be tolerated. If true, then
	 *            non-existence of the element is considered to be an error
	 *            condition.
	 * @exception DSEException
	 *                thrown if nonExistProhibited is true and the requested
	 *                data value does not exist in the context or cannot be
	 *                converted.
	 */
	public int getIntValue(Context c, String valueName,
			boolean nonExistProhibited) throws DSEException {
		try {
			// Text such as "12" yields 12. Text such as "abc" or "3000000000" (beyond int range),
			// or a null value, throws NumberFormatException, which the general catch below
			// handles.
			return new Integer((String) c.getValueAt(valueName)).intValue();
		} catch (DSEException dse) {
			if (Trace.doTrace(COMPID, 1024, 32)) {
				Trace.trace(COMPID, 1024, 32, Settings.getTID(),
						"LDAPRequest: unable to obtained value named "
								+ valueName + " from context " + c.getName()
								+ ":  " + dse.getMessage());
			}
			// When nonExistProhibited is false, control falls through to the return of 0 below.
			if (nonExistProhibited)
				throw dse;

		} catch (Exception e) {
			// This catches parse and cast failures. DSEException is caught first, so that type
			// reaches the caller as the same object rather than wrapped.
			if (Trace.doTrace(COMPID, 1024, 32)) {
				Trace.trace(COMPID, 1024, 32, Settings.getTID(),
						"LDAPRequest: unable to obtained value named "
								+ valueName + " from context " + c.getName()
								+ ":  " + e.getMessage());
			}
			// Conversion failures are wrapped in a new critical DSEException that carries only the
			// original message.
			if (nonExistProhibited)
				throw new DSEException(DSEException.critical, null, getClass()
						.getName()
						+ ".getValue(): " + e.getMessage());
		}
		// This is reached only when the value was missing or could not be converted and
		// nonExistProhibited is false, so a result of 0 can also mean failure.
		return 0;
	}

	/**
	 * Returns the relative component of the distinguished name for the object
	 * in the directory for which the request is to be made.
	 * 
	 * @return - a <code>String</code> representation of the relative
	 *         component of the distinguished name.
	 */
	public String getName() {
		return relativeDN;
	}

	/**
	 * Returns a <code>String</code> value representing the request type for
	 * the LDAP request model.
	 * 
	 * @return - a <code>String</code> value representing the request type
	 *         for the LDAP request model.
	 */
	public String getRequestType() {
		return requestType;
	}

	/**
	 * Utility routine to retrieve a data element from an input context object.
	 * 
	 * @return - a reference to the desired data field, represented as a
	 *         generic <code>Object</code>.
	 * @param c
	 *            a <code>Context</code> object representing the context from
	 *            which the desired data value is to be retrieved.
	 * @param valueName
	 *            a <code>String</code> identifying the data value to be
	 *            retrieved.
	 * @param nonExistProhibited
	 *            a boolean value that determines whether the non-existence of the
	 *            requested data value is to be tolerated. If true, then
	 *            non-existence of the element is considered to be an error
	 *            condition.
	 * @exception DSEException
	 *                thrown if nonExistProhibited is true and the requested
	 *                data value does not exist in the context.
	 */
	public Object getValue(Context c, String valueName,
			boolean nonExistProhibited) throws DSEException {
		try {
			return c.getValueAt(valueName);
		} catch (DSEException dse) {
			if (Trace.doTrace(COMPID, 1024, 32)) {
				Trace.trace(COMPID, 1024, 32, Settings.getTID(),
						"LDAPRequest: unable to obtained value named "
								+ valueName + " from context " + c.getName()
								+ ":  " + dse.getMessage());
			}
			// A missing value gives null when tolerated, so callers that cast the result must
			// allow for null.
			if (nonExistProhibited)
				throw dse;
			else
				return null;
		}
	}

	/**
	 * maps the content of a context to the LDAP Request model.
	 * 
	 * @param c
	 *            a <code>Context</code> representing the request data in the
	 *            form of data values contained in the context object.
	 * @exception DSEException
	 *                thrown if the input context does not contain a value
	 *                representing the simple name of the entity to be bound or
	 *                modified.
	 */
	public void mapFromContext(Context c) throws DSEException {
		try {
			// simpleName is mandatory. A missing value, or one that is not a String, ends up in
			// the catch below.
			this.setName((String) getValue(c, "simpleName", true));
		} catch (Exception e) {
			if (Trace.doTrace(COMPID, 1024, 32)) {
				Trace.trace(COMPID, 1024, 32, Settings.getTID(),
						"LDAPRequest: unable to map request data from supplied context: "
								+ c.getName() + ": " + e.getMessage());
			}
			// Every failure, including the DSEException from getValue, is rethrown as a new
			// critical DSEException. Callers therefore never see the original exception type.
			throw new DSEException(DSEException.critical, null,
					"Could not map context data to request model for LDAP Service: "
							+ e.getMessage());
		}
	}

	/**
	 * Sets the relative component of the distinguished name for the request.
	 * 
	 * @param dn
	 *            a <code>String</code> value identifying the relative
	 *            component of the common name for the object in the directory
	 *            for which the request is being made.
	 */
	public void setName(String dn) {
		relativeDN = dn;
	}

	/**
	 * sets the string value that identifies the request type for the LDAP
	 * request model.
	 * <p>
	 * This method is <i>not</i> required to be implemented by subclasses of
	 * the request model. It is <i>highly recommended </i> that it be
	 * implemented to provide clarity on the part of the requesting component.
	 * </p>
	 * 
	 * @param rt
	 *            a <code>String</code> representing the request type.
	 */
	public void setRequestType(String rt) {
		requestType = rt;
	}
}
