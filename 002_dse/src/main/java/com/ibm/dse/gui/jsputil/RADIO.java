/*
 * Builds a radio input as a non-wrapping Tag named INPUT. Its defaults mirror CHECKBOX: type
 * RADIO, empty name, value and onclick, and checked starting as the string no.
 */
package com.ibm.dse.gui.jsputil;

public class RADIO extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
	
	private final static String _name = "INPUT";
	private final static boolean _isWrappingTag = false;

	public RADIO() {
   	super();
	   _properties.put("type", "RADIO");
	   _properties.put("name", "");
	   _properties.put("value", "");
	   _properties.put("onclick", "");
	   _properties.put("checked", "no");
   }
   
	public RADIO(String text) {
		// The defaults come first, so initialize sees all five keys. A PropertyNotFoundException
		// it throws is printed, not rethrown.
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
