/*
 * Models a BASE element on top of Tag. The no-argument constructor puts empty href and target
 * entries in the inherited property map. The text constructor then applies the inherited
 * initialize on top of those defaults.
 */
package com.ibm.dse.gui.jsputil;

public class BASE extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
	
	private final static String _name = "BASE";

	private final static boolean _isWrappingTag = false;
	
	public BASE() {
		 super();
		 _properties.put("href", "");
		 _properties.put("target", "");
	}
	public BASE(String text) {
		 // Delegating first puts the defaults in place before initialize sees the text.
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
