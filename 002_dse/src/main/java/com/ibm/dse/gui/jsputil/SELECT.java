/*
 * Models a SELECT element as a wrapping Tag. Its defaults are an empty name and size, multiple set
 * to the string no, and empty blur, change, click and focus handlers; the text constructor then
 * applies initialize.
 */
package com.ibm.dse.gui.jsputil;

public class SELECT extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
		
	private final static String _name = "SELECT";
	private final static boolean _isWrappingTag = true;

	public SELECT() {
	   super();
	   _properties.put("name", "");
	   _properties.put("size", "");
	   _properties.put("multiple", "no");
	   _properties.put("onblur", "");
	   _properties.put("onchange", "");
	   _properties.put("onclick", "");
	   _properties.put("onfocus", "");
	}
	public SELECT(String text) {
		 // this() runs first, so all seven keys exist before initialize is called.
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
		return (_name);
	}
	public boolean isWrappingTag() {
		return (_isWrappingTag);
	}
}
