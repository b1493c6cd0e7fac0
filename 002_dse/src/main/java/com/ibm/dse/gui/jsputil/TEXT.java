/*
 * Builds a text input as a non-wrapping Tag named INPUT. It starts with type TEXT, empty name,
 * value, maxlength and size, and four empty handlers for blur, focus, change and select; the text
 * constructor applies initialize afterwards.
 */
package com.ibm.dse.gui.jsputil;

public class TEXT extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
	
	/**
	 * All input classes share this name. The type property separates TEXT from PASSWORD, whose
	 * keys are a subset of these.
	 */
	private final static String _name = "INPUT";
	private final static boolean _isWrappingTag = false;

	public TEXT() {
   	super();
	   _properties.put("type", "TEXT");
	   _properties.put("name", "");
	   _properties.put("value", "");
	   _properties.put("maxlength", "");
	   _properties.put("size", "");
	   _properties.put("onblur", "");
	   _properties.put("onfocus", "");
	   _properties.put("onchange", "");
	   _properties.put("onselect", "");
   }
   
	public TEXT(String text) {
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
