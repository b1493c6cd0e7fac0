/*
 * Models a META element as a non-wrapping Tag. The no-argument constructor seeds empty name,
 * http-equiv and content entries, and the text constructor applies initialize on top of them.
 */
package com.ibm.dse.gui.jsputil;

public class META extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
	
	private final static String _name = "META";
	private final static boolean _isWrappingTag = false;

	public META() {
   	super();
	   _properties.put("name", "");
	   _properties.put("http-equiv", "");
	   _properties.put("content", "");
   }
   
	public META(String text) {
	 this();
	 try {
		 initialize(text);
	 }
	 catch(PropertyNotFoundException e) {
		 // Only the message of a PropertyNotFoundException reaches standard output; the object is
		 // still constructed and returned.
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
