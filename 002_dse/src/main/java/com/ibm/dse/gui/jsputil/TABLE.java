/*
 * Models a TABLE element as a wrapping Tag. Ten layout attributes start as empty strings in the
 * inherited property map: alignment, border, background colour, cell padding, cell spacing,
 * height, width, cols, hspace and vspace.
 */
package com.ibm.dse.gui.jsputil;

public class TABLE extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
	
	private final static String _name = "TABLE";
	private final static boolean _isWrappingTag = true;

	public TABLE() {
	  super();
	  _properties.put("align", "");
	  _properties.put("border", "");
	  _properties.put("bgcolor", "");
	  _properties.put("cellpadding", "");
	  _properties.put("cellspacing", "");
	  _properties.put("height", "");
	  _properties.put("width", "");
	  _properties.put("cols", "");
	  _properties.put("hspace", "");
	  _properties.put("vspace", "");
	}
	public TABLE(String text) {
		 // The defaults go in first. A PropertyNotFoundException from initialize is then printed
		 // to standard output and the TABLE is still returned.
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
