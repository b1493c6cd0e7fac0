/*
 * Models a STYLE element as a wrapping Tag with a single default property, an empty type. The text
 * constructor sets that default, then calls initialize and prints any PropertyNotFoundException to
 * standard output instead of rethrowing it.
 */
package com.ibm.dse.gui.jsputil;

public class STYLE extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
		
	private final static String _name = "STYLE";

	private final static boolean _isWrappingTag = true;
	
	public STYLE() {
   	   super();
   	   _properties.put("type", "");
	}
	public STYLE(String text) {
  	   // Chaining first keeps the type entry present for initialize.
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
