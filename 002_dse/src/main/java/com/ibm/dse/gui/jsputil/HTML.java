/*
 * Describes the HTML element as a Tag subclass, returning the constant name HTML and a wrapping
 * flag of true for every instance.
 */
package com.ibm.dse.gui.jsputil;

/**
 * The Html HTML tag.
 */

public class HTML extends Tag {

	private static final String COPYRIGHT =
"Licensed Materials - Property of Acme Systems " +
"Restricted Materials of Acme Systems " +
"5648-D89 (C) Copyright Acme Systems Inc. 2002 " +
"All Rights Reserved. " +
"US Government Users Restricted Rights - " +
"Use, duplication or disclosure restricted " +
"by GSA ADP Schedule Contract with Acme Systems Inc ";

private static final String _name 			= "HTML";
private static final boolean _isWrappingTag = true;

/**
 * The name and flag come from static final fields, so they cannot differ between instances.
 */
public String getName() {

	return _name;
}	
public boolean isWrappingTag() {

	return _isWrappingTag;
}
}
