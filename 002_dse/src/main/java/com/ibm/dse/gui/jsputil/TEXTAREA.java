/*
 * Models a TEXTAREA element as a wrapping Tag, unlike the INPUT-based TEXT. It starts with empty
 * name, cols, rows and wrap, plus the same four empty blur, focus, change and select handlers.
 */
package com.ibm.dse.gui.jsputil;

public class TEXTAREA extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
	
	private final static String _name = "TEXTAREA";
	private final static boolean _isWrappingTag = true;

	public TEXTAREA() {
   	super();
	   _properties.put("name", "");
	   _properties.put("cols", "");
	   _properties.put("rows", "");
	   _properties.put("wrap", "");
	   _properties.put("onblur", "");
	   _properties.put("onfocus", "");
	   _properties.put("onchange", "");
	   _properties.put("onselect", "");
   }
   
	public TEXTAREA(String text) {
	 // Defaults first, then initialize. A PropertyNotFoundException is printed to standard output
	 // and not rethrown.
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
