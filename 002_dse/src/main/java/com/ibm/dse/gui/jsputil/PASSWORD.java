/*
 * Builds a password input as a non-wrapping Tag named INPUT. It starts with type PASSWORD and
 * empty name, value, maxlength, size and onselect entries, and the text constructor applies
 * initialize after these defaults.
 */
package com.ibm.dse.gui.jsputil;

public class PASSWORD extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
	
	/**
	 * Every input class here shares this name; the type property is what marks this one as
	 * PASSWORD.
	 */
	private final static String _name = "INPUT";
	private final static boolean _isWrappingTag = false;

	public PASSWORD() {
   	super();
	   _properties.put("type", "PASSWORD");
	   _properties.put("name", "");
	   _properties.put("value", "");
	   _properties.put("maxlength", "");
	   _properties.put("size", "");
	   _properties.put("onselect", "");
   }
   
	public PASSWORD(String text) {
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
