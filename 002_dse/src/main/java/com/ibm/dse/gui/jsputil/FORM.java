/*
 * Models a FORM element as a wrapping Tag. The text constructor applies initialize on top of the
 * defaults and prints any PropertyNotFoundException to standard output instead of passing it on.
 */
package com.ibm.dse.gui.jsputil;

public class FORM extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
	
	private final static boolean _isWrappingTag = true;
	
	private final static String _name = "FORM";
	
	/**
	 * Seven form attribute keys start empty, so each is present in the property map from
	 * construction.
	 */
	public FORM() {
		super();
		_properties.put("action", "");
		_properties.put("enctype", "");
		_properties.put("method", "");
		_properties.put("name", "");
		_properties.put("onreset", "");
		_properties.put("onsubmit", "");
		_properties.put("target", "");
   }  
   public FORM(String text) {
		// Because this() runs first, initialize meets a map in which action, enctype, method,
		// name, onreset, onsubmit and target already exist.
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
