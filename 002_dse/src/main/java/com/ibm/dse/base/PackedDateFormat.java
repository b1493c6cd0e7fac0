package com.ibm.dse.base;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

/**
 *    FIELD Format Deals with fields which are in a packed date format (i.e. DDMMYY)
 */

public class PackedDateFormat extends PackedFormat
{
  private final static String COPYRIGHT =
"Licensed Materials - Property of Acme Systems 5648-D89 (C) Copyright Acme Systems 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems ";

public PackedDateFormat() {
  super();
  // Dates are always packed unsigned: six digits in three characters, with no sign nibble.
  setSigned(false);
}
/**
 *    FIELD Format Deals with fields which are in a packed date format (i.e. DDMMYY)
 */
public PackedDateFormat(String specsFile) throws IOException {
  super(); 
  // Set before readExternal. initializeFrom here never reads a signed attribute, so the format
  // stays unsigned.
  setSigned(false);
  // Initialize the bean
  setName(specsFile);
  readExternal();               
}
/**
 *    Formats the date as a packed DDMMYY number
 *
 *    @param date The date
 *
 *    @return String The formated Date
 */
public String format (java.util.Date date)
  throws com.ibm.dse.base.DSEInvalidArgumentException {
  // Converting to a number drops the leading zero of a day below 10, giving five digits. parse
  // restores that zero.
  java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("ddMMyy");
  String s = sdf.format(date);
  return format(new Integer(s).longValue());
}
/**
 *    IMPLEMENTS DataFormat, formats the date held by the data field
 *
 *    @param aDataField A datafield containing a date as a value
 *
 *    @return String The formated Date
 */
public String formatField (DataField aDataField) throws DSEInvalidClassException, DSEInvalidArgumentException {
  if( !( aDataField.getValue() instanceof java.util.Date)) {
    String className = (aDataField.getValue() == null) ? "null" : aDataField.getValue().getClass().getName();
    throw new DSEInvalidClassException( DSEException.harmless, className,
			    "Invalid Class: class " + className + "is not valid "
			    +". Format: "+ this.getName()
			    +", DataElement: "+this.getDataElementName()+
			    ", Process: formatField");
  }
  return format( (java.util.Date)aDataField.getValue());
}
/**
  * PackedDateFormat Initialize from
  */
public Object initializeFrom( Tag aTagObject) throws IOException   {
  // Reset so a tag without dataName clears any earlier name. No other attribute is read here.
  this.setDataElementName("");
  for( Enumeration attrs = aTagObject.getAttrList().elements();
      attrs.hasMoreElements();) {
    TagAttribute att = (TagAttribute)attrs.nextElement();
    if( att.getName().equals("dataName")){
      this.setDataElementName( (String)att.getValue());
     } // end if
  } // end for
  // Further initialization of non-real attributes
 return ((FormatExternalizer)FormatElement.getExternalizer()).linkToDecorators( this, aTagObject);
 }
/**
 *    Parses a packed date with a DD/MM/YY format
 *
 *    @param inputS A packed date string
 *
 *    @return Date The parsed date
 */
public Date parse (String inputS)
  throws  DSEInvalidArgumentException {

  Date longdate = new Date();
  Long l = new Long(parseToLong(inputS));
  String inputStr = l.toString();
  // Restores the single leading zero lost by format for a day below 10.
  if (inputStr.length() < 6) inputStr = "0"+inputStr;
  if (inputStr.length() < 6)
    throw new com.ibm.dse.base.DSEInvalidArgumentException(DSEException.harmless, inputS,
			    "InvalidArgument: "+inputS+"can not be parsed"+
			    ". Format: "+ this.getName()+
			    ", DataElement: "+this.getDataElementName()+
			    ", Process: parse");
  inputStr = inputStr.substring(0,2)+"/"+inputStr.substring(2,4)+"/"+inputStr.substring(4,6);

  // SimpleDateFormat is lenient by default. It resolves the two-digit year relative to the current
  // time.
  java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd/MM/yy");
  try {
    longdate = sdf.parse(inputStr);
  }
  catch (java.text.ParseException e) {
    // Only the first 15 characters of the input go into the trailing String part of the message.
    String s = inputS;
    if (inputS.length() > 15)
      s = inputS.substring (0,15) + "...";

    throw new com.ibm.dse.base.DSEInvalidArgumentException(DSEException.harmless, inputS,
			    "InvalidArgument: "+inputS+"can not be parsed"+
			    ". Format: "+ this.getName()+
			    ", DataElement: "+this.getDataElementName()+
			    ", Process: parse"+
			    ", String: "+s);

  }
  // everything must be okay
  return longdate;
}
/**
  * Returns the tag representation of this format.
  */
public String toString() {
  String s = "<"+this.getTagName()+" ";
  // Only dataName is written, because signed and decimal places are not read back from the tag.
  if( this.getDataElementName()!=null && this.getDataElementName().length() >0 )
    s +="dataName="+JavaExtensions.doubleQuote(this.getDataElementName())+" ";
  s += "/"+">";
  return s;
}
public DataField unformatField(String inputS,com.ibm.dse.base.DataField aDataField)
  throws  DSEInvalidArgumentException{

  // A parse failure throws before the field is touched, so the field keeps its old value.
  Date longdate = this.parse(inputS);
  aDataField.setValue(longdate);
  return aDataField;
}
}
