package com.sap.rfc;

import java.math.BigInteger;
import java.util.Date;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): a field of one value.
 */
public interface ISimpleField extends IField {
	/** Returns the value as text. */
	String getString();
	/** Sets the value from text. */
	void setString(String s);
	/** Returns the value as a date. */
	Date getDate();
	/** Sets the value from a date. */
	void setDate(Date d);
	/** Returns the value as a time of day. */
	Date getTime();
	/** Sets the value from a time of day. */
	void setTime(Date d);
	/** Returns the value as an integer. */
	BigInteger getBigInteger();
	/** Sets the value from an integer. */
	void setBigInteger(BigInteger i);
}
