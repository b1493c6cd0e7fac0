/*
 * Stands for a format by its reference name only. initializeFrom takes the name from a refId
 * attribute, and toString writes it back as a refFmt tag with the name double-quoted. The format,
 * unformat and nesting methods all return null.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Vector;

public final class FormatReference extends FormatElement
	{
	String name;
public FormatReference()
{
	super();
	
}
/**
 * @param aName String
 */
public FormatReference(String aName)
{
	super();
	setName(aName);
}
public String format(DataElement aDataElement)
{
	return (null);
}
/**
 * @return java.lang.String
 */
public String getName()
{
	return name;
}
/**
 * @return java.lang.Object
 * @param aTag Tag
 */
public Object initializeFrom(Tag aTag)
	{
	// Scans every attribute. If refId repeats, the last value wins; without one, the name stays as
	// it was.
	for (int i = 0; i < aTag.getAttrList().size(); i++)
		{
     	TagAttribute ta=(TagAttribute)aTag.getAttrList().elementAt(i);
		if (ta.getName().equals("refId"))
			setName((String) ta.getValue());
		}
	return this;
	}
public Vector nestedElements()
{
	return (null);
}
public Vector nestedFields()
{
	return (null);
}
/**
 * @param aName java.lang.String
 */
public void setName(String aName)
{
	name=aName;
}
/**
 * @return java.lang.String
 */
public String toString()
{
	return "<refFmt refId="+JavaExtensions.doubleQuote(getName())+">";
}
public DataElement unformat(String aValue, DataElement anInstance)
{
	return (null);
}
}
