package com.ibm.dse.base;

import java.io.IOException;

/**
 * An instance of this class is a collection whose elements are SessionEntries.
 * 
 */
public class SessionTable extends com.ibm.dse.base.KeyedCollection {
	private final static String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

public SessionTable() {
	super();
	// Tables made without arguments always carry the name sessionTable; the String constructor
	// uses the caller's name instead.
	setName("sessionTable");

}
/**
 * Creates a new instance and initializes it with the string: "name".
 * 
 * This string is the name under which the object is indexed (externalized).
 * 
 * @param name java.lang.String
 * @exception java.io.IOException
 */
public SessionTable(String name) throws IOException {
	super(name);

}
private static void markerInit() {}
}
