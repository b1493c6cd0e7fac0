/*
 * Builds a checkbox input as a non-wrapping Tag named INPUT. It starts with type CHECKBOX and
 * empty name, value and onclick. Its checked entry starts as the string no rather than empty.
 */
package com.ibm.dse.gui.jsputil;

public class CHECKBOX extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
	
	private final static String _name = "INPUT";
	private final static boolean _isWrappingTag = false;

	public CHECKBOX() {
   	super();
	   _properties.put("type", "CHECKBOX");
	   _properties.put("name", "");
	   _properties.put("value", "");
	   _properties.put("onclick", "");
	   _properties.put("checked", "no");
   }   
   
	public CHECKBOX(String text) {
		this();
		try {
			initialize(text);
		}
		catch(PropertyNotFoundException e) {
			// Only PropertyNotFoundException is caught here. Its message is printed to standard
			// output and the constructor still returns normally.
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
