/*
 * Builds a submit input as a non-wrapping Tag named INPUT, starting with type SUBMIT and empty
 * name and value. Unlike BUTTON and RESET, it has no onclick default.
 */
package com.ibm.dse.gui.jsputil;

public class SUBMIT extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
	
	private final static String _name = "INPUT";
	private final static boolean _isWrappingTag = false;

	public SUBMIT() {
   	super();
	   _properties.put("type", "SUBMIT");
	   _properties.put("name", "");
	   _properties.put("value", "");
   }
	public SUBMIT(String text) {
		 this();
		 try {
			 initialize(text);
		 }
		 catch(PropertyNotFoundException e) {
			 // The exception is reported on standard output only, so the constructor returns
			 // normally.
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
