/*
 * Builds a file input as a Tag named INPUT whose type property is FILE, with empty name and value.
 * The text constructor sets these defaults before calling initialize.
 */
package com.ibm.dse.gui.jsputil;

public class FILE extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
	
	private final static String _name = "INPUT";
	private final static boolean _isWrappingTag = false;

	public FILE() {
   	super();
	   _properties.put("type", "FILE");
	   _properties.put("name", "");
	   _properties.put("value", "");
   }
   
	public FILE(String text) {
		this();
		try {
			initialize(text);
		}
		catch(PropertyNotFoundException e) {
			// The exception is printed to standard output and not rethrown, so construction
			// completes either way.
			System.out.println(e.getMessage());
		}
	}
	private static void a_5530N400_() {
	}
	public String getName() {
		return _name;
	}
	public boolean isWrappingTag() {
		return _isWrappingTag;
	}
}
