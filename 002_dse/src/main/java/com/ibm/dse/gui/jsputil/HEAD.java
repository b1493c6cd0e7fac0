/*
 * Describes the HEAD element as a Tag subclass by returning a constant name and a constant
 * wrapping flag, with no per-instance state.
 */
package com.ibm.dse.gui.jsputil;

/**
 * The Html HEAD tag.
 */

public class HEAD extends Tag {

	private static final String COPYRIGHT =
"Licensed Materials - Property of Acme Systems " +
"Restricted Materials of Acme Systems " +
"5648-D89 (C) Copyright Acme Systems Inc. 2002 " +
"All Rights Reserved. " +
"US Government Users Restricted Rights - " +
"Use, duplication or disclosure restricted " +
"by GSA ADP Schedule Contract with Acme Systems Inc ";

/**
 * Both values are static constants, so every HEAD instance reports the name HEAD and a wrapping
 * flag of true.
 */
private static final boolean _isWrappingTag 	=  true;
private static final String _name				= "HEAD";

public String getName() {

	return _name;
}	
public boolean isWrappingTag() {

	return _isWrappingTag;
}
}
