/*
 * Models a TD cell as a wrapping Tag. Its eight defaults (align, valign, bgcolor, colspan,
 * rowspan, height, width and nowrap) all start empty, so nowrap starts empty rather than as the
 * string no.
 */
package com.ibm.dse.gui.jsputil;

public class TD extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
		
	private final static boolean _isWrappingTag = true;
	
	private final static String _name = "TD";
	
	public TD() {
   	super();
	   _properties.put("align", "");
	   _properties.put("valign", "");
	   _properties.put("bgcolor", "");
	   _properties.put("colspan", "");
	   _properties.put("rowspan", "");
	   _properties.put("height", "");
	   _properties.put("width", "");
	   _properties.put("nowrap", "");
   }
   public TD(String text) {
		 // this() has to come first, both because Java requires it and so that initialize meets
		 // the eight defaults.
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
