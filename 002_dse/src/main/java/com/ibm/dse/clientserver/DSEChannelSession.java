/*
 * Holds a session id and a settings table keyed by string. The no-arg constructor generates the id
 * from JavaExtensions.getAlphaUniqueCode, while the other constructor keeps the caller's id as
 * given. getValue, putValue and removeValue pass straight through to the table.
 */
package com.ibm.dse.clientserver;

import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.JavaExtensions;

public class DSEChannelSession implements ChannelSession {
 private final static String COPYRIGHT =  "Licensed Materials - Property of Northwind Systems 5648-D89 (C) Copyright Northwind Systems 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems ";
 //field declaration
 private String fieldSessionId;
 private Hashtable fieldSettings = new Hashtable();
public DSEChannelSession() {
	super();
	fieldSessionId = generateKey();
}
public DSEChannelSession(String afieldSessionId) {
	super();
	fieldSessionId = afieldSessionId;
}
// Version marker.
private static void a_5530N400_() {
}
/**
 * Called only from the no-arg constructor; its result becomes the id returned by getId.
 */
protected static String generateKey(){
 return JavaExtensions.getAlphaUniqueCode();
}
public String getId() {
	return fieldSessionId;
}

public Object getValue(String key) {
	return fieldSettings.get(key);
}
public void putValue(String key, Object value) {
	fieldSettings.put(key,value);
}
public void removeValue(String key) {
	fieldSettings.remove(key);
}
}
