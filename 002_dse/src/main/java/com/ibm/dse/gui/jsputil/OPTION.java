/*
 * Models an OPTION element as a wrapping Tag. Its property map starts with an empty value and with
 * selected set to the string no, and the second constructor then applies its text via initialize.
 */
package com.ibm.dse.gui.jsputil;

public class OPTION extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
		
	private final static boolean _isWrappingTag = true;
	
	private final static String _name = "OPTION";
	
	public OPTION() {
   	super();
 	   _properties.put("value", "");
	   _properties.put("selected", "no");
   }
	public OPTION(String text) {
		 this();
		 try {
			 initialize(text);
		 }
		 catch(PropertyNotFoundException e) {
			 // The failure is reported on standard output only, and construction still completes.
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
