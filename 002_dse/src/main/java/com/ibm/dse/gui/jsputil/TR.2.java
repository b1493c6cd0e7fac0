/*
 * Models an HTML TR tag as a wrapping tag named TR with empty align, valign and bgcolor
 * properties; the string constructor passes HTML to the inherited initialize and prints any
 * PropertyNotFoundException message.
 */
package com.ibm.dse.gui.jsputil;

public class TR extends Tag {

private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
private static final boolean _isWrappingTag = true;
private static final String _name = "TR";

public TR() {
	super();
	_properties.put("align", "");  
	_properties.put("valign", "");  
	_properties.put("bgcolor", "");  
	}

//construct an instance of TR based on an HTML String
public TR(String a_string) {
	// Runs the default constructor first so the three property entries exist before initialize is
	// called.
	this();
	try{
		this.initialize(a_string);    
	}//end try
	catch(PropertyNotFoundException pnfe){
		System.out.println(pnfe.getMessage());
	}//end catch
}

private static void marker(){}

       public String getName() {
	return _name;
	}
               
       public boolean isWrappingTag() {
       return _isWrappingTag;
       }
}
