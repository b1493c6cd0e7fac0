/*
 * Models a BODY element as a Tag that reports itself as wrapping. The constructor seeds ten
 * attributes as empty strings in the inherited property map, covering colours, link shades and the
 * load, unload, blur and focus handlers.
 */
package com.ibm.dse.gui.jsputil;

public class BODY extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
		
	private final static String _name = "BODY";

	private final static boolean _isWrappingTag = true;
	
	public BODY() {
		 super();
		 _properties.put("background", "");
		 _properties.put("bgcolor", "");
		 _properties.put("text", "");
		 _properties.put("link", "");
		 _properties.put("alink", "");
		 _properties.put("vlink", "");
		 _properties.put("onload", "");
		 _properties.put("onunload", "");
		 _properties.put("onblur", "");
		 _properties.put("onfocus", "");
	}
	public BODY(String text) {
		 this();
		 try {
			 initialize(text);
		 }
		 catch(PropertyNotFoundException e) {
			 // A PropertyNotFoundException from initialize is only printed to standard output, so
			 // the caller still receives the BODY. Exceptions of other types propagate.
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
