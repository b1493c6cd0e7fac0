/*
 * Builds a hidden input as a non-wrapping Tag named INPUT, starting with type HIDDEN and empty
 * name and value.
 */
package com.ibm.dse.gui.jsputil;

public class HIDDEN extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
	
	/**
	 * Every input class in this package shares this name. The type property, not this name, tells
	 * HIDDEN apart from TEXT or SUBMIT.
	 */
	private final static String _name = "INPUT";
	private final static boolean _isWrappingTag = false;

	public HIDDEN() {
   	super();
	   _properties.put("type", "HIDDEN");
	   _properties.put("name", "");
	   _properties.put("value", "");
   }
   
	public HIDDEN(String text) {
		this();
		try {
			initialize(text);
		}
		catch(PropertyNotFoundException e) {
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
