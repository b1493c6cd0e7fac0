/*
 * Builds a button input as a Tag whose element name is INPUT. The button kind sits in the type
 * property, which starts as BUTTON next to empty name, value and onclick entries.
 */
package com.ibm.dse.gui.jsputil;

public class BUTTON extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
		
	private final static String _name = "INPUT";
	private final static boolean _isWrappingTag = false;

	public BUTTON() {
   	super();
	   _properties.put("type", "BUTTON");
	   _properties.put("name", "");
	   _properties.put("value", "");
	   _properties.put("onclick", "");
   }
   
	public BUTTON(String text) {
		// Defaults are set first, so initialize works on a map that already holds the type entry.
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
