/*
 * Format decorator that changes no text and only renames what it decorates. When formatting, it
 * sets the decorated format's data element name to its configured value. The value comes from the
 * "value" attribute of a definition tag. JxfsFormat reads the field name after formatting and then
 * puts the saved name back, so a label changes the key of one output line without lasting past
 * that call.
 */
package com.ibm.dse.services.jxfs.ptr;

import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.FormatDecorator;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.Vector;

import java.io.IOException;

public class JxfsFieldLabel extends FormatDecorator {

	private final static String COPYRIGHT = 
	"Licensed Materials - Property of IBM "
	+"5648-D89 "
	+"(C) Copyright IBM Corp. 2000 "
	+"All Rights Reserved. "
	+"US Government Users Restricted Rights - "
	+"Use, duplication or disclosure restricted "
	+"by GSA ADP Schedule Contract with IBM Corp ";
	String value;
	public JxfsFieldLabel(){;}

	public JxfsFieldLabel (String resourceName) throws IOException { 
		setName(resourceName);
		readExternal();
	}

	private static void a_5530N400_() {
	}

	public String addDecoration(String input) throws DSEInvalidArgumentException
	{
		// The renaming happens here, before the decorated format's name is read. The value must
		// already be set, normally through initializeFrom.
		getDecorated().setDataElementName(getValue());
		return input;
	}

	public String getValue ()
	{
		return value;
	}

	public Object initializeFrom (Tag attributeTag)
	{			
		java.util.Enumeration attrEnum = attributeTag.getAttrList().elements();

		while (attrEnum.hasMoreElements())
		{
			com.ibm.dse.base.TagAttribute attribute = (com.ibm.dse.base.TagAttribute)attrEnum.nextElement();

			// Only an attribute named exactly "value" is used; others are ignored, and if it
			// repeats, the last one wins.
			if (attribute.getName().equals("value")) {
				setValue((String)attribute.getValue());
				}
		}		

		return this;
	}


	public String removeDecoration(String input) throws DSEInvalidArgumentException
	{
		return input;
	}

	public void setValue (String v)
	{
		value = v;
	}

	public Vector toStrings ()
	{
		Vector results = new Vector();

		// Needs the value set, since toString is called on it.
		results.addElement(getValue().toString());

		return results;
	}

}
