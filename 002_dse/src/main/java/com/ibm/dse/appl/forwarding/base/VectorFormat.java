package com.ibm.dse.appl.forwarding.base;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.FieldFormat;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.FormatExternalizer;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Vector;

import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;

/**
 * Converts a Vector of Integers to a separator-joined decimal string and back. For example, [1,
 * 22, 3] with "," gives "1,22,3".
 */
public class VectorFormat extends FieldFormat
{
	private static String copyright = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor";
	/**
	 * @serial
	 */
	private String separator;
/**
 * Formats the field by converting the values to a string format for interpretation by the host
 * @param field a DataField containing a Vector
 * @return the string without a Vector
 * @exception com.ibm.dse.base.DSEInvalidClassException
 */
public String formatField(DataField field)
	throws DSEInvalidClassException, DSEInvalidArgumentException
{
  String data = "";
  int i, size;
  // Only a Vector value is accepted. Any other class raises a harmless DSEInvalidClassException.
  if((field.getValue() instanceof Vector) == false)
    throw new DSEInvalidClassException(
    DSEException.harmless,
    (field.getValue() == null ? "null" : field.getValue().getClass().getName()),
    "Invalid Class: class "+(field.getValue() == null ? "null" : field.getValue().getClass().getName())+
    "is not valid "+
    ". Format: "+this.getName()+", DataElement: "+
    this.getDataElementName()+", Process: formatField");

	Vector vec = (Vector) field.getValue();
	for(i=0,size=vec.size(); i<size; i++)
  {
    // The first element is written without a leading separator. Every element must be an Integer.
    // An empty Vector gives "".
    if(data.equals(""))
      data = String.valueOf(((Integer)vec.elementAt(i)).intValue());
    else
      data = data+this.getSeparator()+
          String.valueOf(((Integer)vec.elementAt(i)).intValue());
  }
  return data;
} // end formatField

/**
 * This method gets the value of the separator 
 * @return the value of the separator
 */
public String getSeparator() {
	return separator;
}
/**
 * This method initializes from a tag
 * @param tag - the tag
 * @return an externalizer
 * @exception java.io.IOException
 */
public Object initializeFrom(Tag tag) throws IOException, DSEException
{
  TagAttribute tagAttr;
  Enumeration e;

  // dataName is reset before reading the attributes, and unknown attributes are ignored. Without a
  // separator attribute, the separator stays unset.
  this.setDataElementName("");
  for(e = tag.getAttrList().elements(); e.hasMoreElements(); )
  {
    tagAttr=(TagAttribute)e.nextElement();
		if (tagAttr.getName().equals("dataName"))
			this.setDataElementName((String)tagAttr.getValue());
		else if (tagAttr.getName().equals(ForwardDataConstants.FORWARD_FMT_SEP))
			this.setSeparator((String)tagAttr.getValue());
  }
  // Decorators are linked only after this format's own attributes are read.
  return ((FormatExternalizer) FormatElement.getExternalizer()).linkToDecorators(this, tag);
} // end initializeFrom
/**
 * This method sets the value of the separator
 * @param newSeparator the value of separator
 */
public void setSeparator(String newSeparator) {
	this.separator = newSeparator;
}
/**
 * This method returns values of the string
 * @return the value of the string
 */
public String toString()
{
  String string = "<"+getTagName()+" ";
  string = JavaExtensions.addAttribute(string, "dataName", getDataElementName());
	string = JavaExtensions.addAttribute(string, ForwardDataConstants.FORWARD_FMT_SEP, getSeparator());
  string = string+">";
  return string;
} //end toString 
/** 
 * This method formats multiple integers into a vector
 * @param data the String with the host format
 * @param field the DataField that the data will be placed into
 * @return the field with the data
 */ 
public DataField unformatField(String data, DataField field) throws DSEInvalidArgumentException
{
  StringTokenizer token;
  Vector vec;
  String temp;

  vec = new Vector();  

  // StringTokenizer treats each character of the separator as a delimiter and skips empty tokens.
  // So "1,,2" gives [1, 2], and "##" splits on every '#'. A non-numeric token throws
  // NumberFormatException. Empty data gives an empty Vector.
  for(token = new StringTokenizer(data, this.getSeparator()); token.hasMoreElements(); )
	{
	  temp = (String)token.nextElement();
	  vec.addElement(new Integer(temp));
  }
  // Replaces the field value rather than appending to it.
  field.setValue(vec);
  return field;
} // end unformatField
}
