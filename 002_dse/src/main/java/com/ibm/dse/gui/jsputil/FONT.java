/*
 * Models a FONT element as a wrapping Tag. Its property map starts with empty color, face,
 * point-size, size and weight entries, and the second constructor then applies its text through
 * initialize.
 */
package com.ibm.dse.gui.jsputil;

public class FONT extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
		
	private final static boolean _isWrappingTag = true;
	
	private final static String _name = "FONT";
	
	public FONT() {
		super();
		_properties.put("color", "");
		_properties.put("face", "");
		_properties.put("point-size", "");
		_properties.put("size", "");
		_properties.put("weight", "");
   }
   public FONT(String text) {
		// this() must stay the first statement, as Java requires. That order also puts the five
		// defaults in place before initialize runs.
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
