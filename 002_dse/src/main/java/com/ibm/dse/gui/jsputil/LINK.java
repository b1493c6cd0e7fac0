/*
 * Models a LINK element as a non-wrapping Tag whose property map starts with empty rel, type and
 * src entries.
 */
package com.ibm.dse.gui.jsputil;

public class LINK extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
	
	private final static String _name = "LINK";
	private final static boolean _isWrappingTag = false;

	public LINK() {
   	super();
	   _properties.put("rel", "");
	   // Unlike in the input classes, type starts empty here rather than naming a variant.
	   _properties.put("type", "");
	   _properties.put("src", "");
   }
   
	public LINK(String text) {
	 // The defaults go in before initialize runs on the text.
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
