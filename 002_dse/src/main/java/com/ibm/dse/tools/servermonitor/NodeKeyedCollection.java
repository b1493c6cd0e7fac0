package com.ibm.dse.tools.servermonitor;

import com.ibm.dse.base.DataField;
import com.ibm.dse.base.KeyedCollection;

/**
  *  This class defines a keyed collection as the only attribute for this class
  *  It redefines the toString() method, in order to display the keyedCollection
  *  name in the Tree view.
  */
public class NodeKeyedCollection {
	private static final String COPYRIGHT =
	"Licensed Materials - Property of Acme 5648-D89 " +
	"(C) Copyright Acme Corp. 2000 All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or disclosure " +
	"restricted by GSA ADP Schedule Contract with Acme Corp ";

	KeyedCollection myKColl = null;
/**
 * NodeKeyedCollection constructor comment.
 */
public NodeKeyedCollection() {
	super();
}
/**
 * NodeKeyedCollection constructor comment.
 */
public NodeKeyedCollection(KeyedCollection kColl) {
	super();
	myKColl = kColl;
}
/**
 *    return the KeyedCollection associated
 */
public KeyedCollection getKeyedCollection() {
	return myKColl;
}
/**
 *    return the string representation for this Class
 */
public String toString() {
	String snode = null;
	try {
		DataField field = (DataField) myKColl.getElementAt("name");
		snode = (String) field.getValue();
	}
	catch (Exception e) {
		e.printStackTrace();
		snode = "";
	}
	return snode;
}
}
