/*
 * Builds an image input as a Tag named INPUT whose type property is IMAGE, starting with empty
 * name, src and align. The text constructor then applies initialize.
 */
package com.ibm.dse.gui.jsputil;

public class IMAGE extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
	
	private final static String _name = "INPUT";
	private final static boolean _isWrappingTag = false;

	public IMAGE() {
   	super();
	   _properties.put("type", "IMAGE");
	   _properties.put("name", "");
	   _properties.put("src", "");
	   _properties.put("align", "");
   }
   
	public IMAGE(String text) {
	 this();
	 try {
		 initialize(text);
	 }
	 catch(PropertyNotFoundException e) {
		 // A PropertyNotFoundException is printed to standard output and swallowed. Any other
		 // exception from initialize still escapes the constructor.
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
