package com.ibm.dse.base;

import java.io.IOException;

/**
 * An instance of this class is a collection whose elements are session data
 * (type, timeStamp, session, TID, currentContext). They are accessed by the
 * get/set methods.
 * 
 */
public class SessionEntry extends KeyedCollection {
	private final static String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

/**
 * Starts empty: the getters throw until fields named type, timeStamp, session, TID and
 * currentContext are added.
 */
public SessionEntry() {
	super();
	
}
/**
 * Creates a new instance and initializes it with the string: "name".
 * 
 * This string is the name under which the object is indexed (externalized).
 * 
 * @param name java.lang.String
 * @exception java.io.IOException
 */
public SessionEntry(String name) throws IOException {
	super(name);

}
/**
 * Creates a SessionEntry named after the session that contains the supplied
 * values. To obtain data from this object, you must use the get methods.
 * 
 * @param type java.lang.String
 * @param timeStamp java.lang.Long
 * @param sessionName java.lang.String
 * @param tid java.lang.String
 * @param currentContext com.ibm.dse.base.Context
 */
public SessionEntry(String type, Long timeStamp, String sessionName, String tid, Context currentContext) {
	// sessionName must be non-null: it names the entry and is also stored as the session field.
	this();
	setName(sessionName.toString());
	initialize(type,timeStamp,sessionName,tid,currentContext);
}
private static void markerInit() {}
/**
 * Creates a SessionEntry as the five-argument constructor does, also keeping the locale of the
 * session in a field named locale.
 * 
 * @param locale java.util.Locale
 */
public SessionEntry(String type, Long timeStamp, String sessionName, String tid, Context currentContext, java.util.Locale locale) {
	this(type, timeStamp, sessionName, tid, currentContext);
	DataField tmpField = new DataField();
	tmpField.setName("locale");
	tmpField.setValue(locale);
	addElement(tmpField);
}
/**
 * Tells whether the session has been inactive longer than the inactivity client timeout of the
 * CSServer. A session without a time stamp, or with no timeout set, never expires.
 */
public boolean getExpired() throws DSEInvalidRequestException {
	Long timeStamp = getTimeStamp();
	Object server = Context.getCSServer();
	if (timeStamp == null || !(server instanceof com.ibm.dse.cs.servlet.CSServer))
		return false;
	long timeout = ((com.ibm.dse.cs.servlet.CSServer) server).getInactivityClientTimeout();
	return timeout > 0 && System.currentTimeMillis() > timeStamp.longValue() + timeout;
}
/**
 * Returns the current context of this session.
 * 
 * This method is provided for convenience and is equivalent to using the
 * following statement: (Context)getValueAt("currentContext")
 * 
 * @return com.ibm.dse.base.Context the current context
 * @exception com.ibm.dse.base.DSEInvalidRequestException if there is no
 * context in this session data
 */
public Context getCurrentContext() throws DSEInvalidRequestException {
	try {
		// Key names here must match those added in initialize; a missing field becomes
		// DSEInvalidRequestException with harmless severity.
		return (Context) getValueAt("currentContext");
	}
	catch (DSEObjectNotFoundException e) {
		throw new DSEInvalidRequestException(DSEException.harmless,"currentContext",e.getMessage());
	}
}
/**
 * Returns the current TID of the session.
 * 
 * This method is provided for convenience and is equivalent to using the
 * following statement: (String)getValueAt("TID")
 * 
 * @return java.lang.String the current tid
 */
public String getTID() throws DSEInvalidRequestException {
	try {
		return (String) getValueAt("TID");
	}
	catch (DSEObjectNotFoundException e) {
		throw new DSEInvalidRequestException(DSEException.harmless,"TID",e.getMessage());
	}
}
/**
 * Returns the time stamp for the current interaction.
 * 
 * This method is provided for convenience and is equivalent to using the
 * following statement: (Long)getValueAt("timeStamp")
 * 
 * @return java.lang.Long time stamp for the current interaction
 */
public Long getTimeStamp() throws DSEInvalidRequestException {
	try {
		// The cast fails with ClassCastException if something other than a Long was stored under
		// timeStamp.
		return (Long) getValueAt("timeStamp");
	}
	catch (DSEObjectNotFoundException e) {
		throw new DSEInvalidRequestException(DSEException.harmless,"timeStamp",e.getMessage());
	}
}
/**
 * Returns the current type of session.
 * 
 * @return java.lang.String the type of session this data refers to
 */
public String getType() throws DSEInvalidRequestException {
	try {
		return (String) getValueAt("type");
	}
	catch (DSEObjectNotFoundException e) {
		throw new DSEInvalidRequestException(DSEException.harmless,"type",e.getMessage());
	}
}
/**
 * This method initializes a session entry.
 * 
 * @param type java.lang.String
 * @param timeStamp java.lang.Long
 * @param sessionName java.lang.String
 * @param tid java.lang.String
 * @param currentContext com.ibm.dse.base.Context
 */
private void initialize(String type, Long timeStamp, String sessionName, String tid, Context currentContext) {
	// One data field is added for each session attribute.
	{
		// Field names are the keys read by the getters and setters; the session name is kept under
		// "session", not "sessionName".
		DataField tmpField = new DataField();
		tmpField.setName("type");
		tmpField.setValue(type);
		addElement(tmpField);
	}
	{
		DataField tmpField = new DataField();
		tmpField.setName("timeStamp");
		tmpField.setValue(timeStamp);
		addElement(tmpField);
	}
	{
		DataField tmpField = new DataField();
		tmpField.setName("session");
		tmpField.setValue(sessionName);
		addElement(tmpField);
	}
	{
		DataField tmpField = new DataField();
		tmpField.setName("TID");
		tmpField.setValue(tid);
		addElement(tmpField);
	}
	{
		DataField tmpField = new DataField();
		tmpField.setName("currentContext");
		tmpField.setValue(currentContext);
		addElement(tmpField);
	}
}
/**
 * Logically removes this SessionEntry by clearing its session, context and
 * TID values.
 * 
 */
public void remove() throws DSEInvalidArgumentException {
	// Nothing is removed from any containing collection; only values are set to null.
	try {
		// Fields are cleared in this order; if one is missing the exception skips the rest, and
		// type and timeStamp are never cleared.
		setValueAt("session",null);
		setValueAt("currentContext",null);
		setValueAt("TID",null);
	}
	catch (DSEObjectNotFoundException e) {
		// missing fields are ignored
	}

}
/**
 * Sets the time stamp for the current interaction.
 * 
 * This method is provided for convenience and is equivalent to using the
 * following statement: setValueAt("timeStamp",timeStamp)
 * @param timeStamp java.lang.Long
 */
public void setTimeStamp(Long timeStamp) throws DSEInvalidArgumentException {
	try {
		// Unlike the getters, a missing field is reported as DSEInvalidArgumentException.
		setValueAt("timeStamp",timeStamp);
	}
	catch (DSEObjectNotFoundException e) {
		throw new DSEInvalidArgumentException(DSEException.harmless,"timeStamp",e.getMessage());
	}
}
/**
 * Sets the type of session this object contains data for.
 * 
 * @param type java.lang.String
 */
public void setType(String type) throws DSEInvalidArgumentException {
	try {
		setValueAt("type",type);
	}
	catch (DSEObjectNotFoundException e) {
		throw new DSEInvalidArgumentException(DSEException.harmless,"type",e.getMessage());
	}
}
}
