package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

/**
 *   FIELD Format Deals with fields which are in a packed numeric format (i.e. packed
 *   decimal)
 */

public class PackedFormat extends FieldFormat
{
  private final static String COPYRIGHT =
"Licensed Materials - Property of Acme Systems 5648-D89 (C) Copyright Acme Systems 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems ";

/**
 * The scale applied by format and removed by the parse methods. setDecimalPlaces keeps it at 0 or
 * above.
 */
private int decimalPlaces=0;
/**
 * When false, the sign nibble is dropped on output and supplied again on input, leaving two digits
 * per character.
 */
private boolean signed=true;
public PackedFormat() {
  super();
}
/**
 *    FIELD Format Deals with fields which are in a packed numeric format (i.e. packed
 *    decimal)
 */
public PackedFormat(String specsFile) throws IOException
{
  super();
  setName(specsFile);
  readExternal();
}
/**
 *    Formats a value for a Packed Number
 *    format and returns a String
 *
 *    @param num_Value
 *
 *    @return String Packed number as a string
 */
protected String basicFormat (long num_Value) throws DSEInvalidArgumentException {

  String packedValue = "";
  long longRemainder;
  // Sign nibbles: 12 marks a positive value and 13 a negative one. basicParse rejects any other.
  char firstNibble=12, secondNibble;
  if (num_Value < 0 ) firstNibble =13; // Handling Signed Values
  long value = Math.abs(num_Value);
  boolean flag = true;

  // Digits go in from the least significant end, two per character. For 123 the result is 0x12
  // 0x3C, and for -45 it is 0x04 0x5D. For 0 the loop is skipped and the result is the single
  // character 0x0C.
  while (value != 0) {
    longRemainder = JavaExtensions.remainder(value ,10);

    // Pack Nibble
    if (flag){
      // The first digit taken shares its character with the sign, in the high nibble.
      secondNibble = (char)longRemainder;
      flag = false;
      firstNibble = (char)(firstNibble | (secondNibble<<4));
      packedValue = firstNibble + packedValue;
    }
    else {
      // Held until the next digit fills the high nibble of its character.
      firstNibble = (char)longRemainder;
      flag = true;
    }
    value = value/10;
  }
  // An odd number of nibbles leaves one digit waiting. It is written with a zero high nibble.
  if (flag) packedValue = firstNibble + packedValue;  //pack sign
  if (packedValue.length()  > 16) {
  	throw new DSEInvalidArgumentException(DSEException.harmless, new Long(value).toString(),
								"InvalidClass. Value too large. Format: "+ this.getName()+
								", DataElement: "+this.getDataElementName()+
								", Process: basicFormat");
  }
  return packedValue;
}
/**
 *    Adds a digit at the given power of ten, refusing a value beyond the range of a long
 *    (a factor of 0 stands for a power of ten beyond that range)
 */
private long addDigit(long packedValue, long digit, long factor, String numbString)
  throws DSEInvalidArgumentException {
  if (digit != 0 && (factor == 0 || digit > (Long.MAX_VALUE - packedValue) / factor))
  	throw new DSEInvalidArgumentException(DSEException.harmless, numbString,
								"InvalidClass. Value too large. Format: "+ this.getName()+
								", DataElement: "+this.getDataElementName()+
								", Process: basicParse");
  return packedValue + digit * factor;
}
/**
 *    Parse a numeric value from a packed string
 *
 *    @param numbString
 *
 *    @return Long Parsed value
 */
protected long basicParse (String numbString ) throws DSEInvalidArgumentException {
  long packedValue,factor;
  char firstNibble=12, secondNibble;

   // Input longer than 16 characters is rejected before any digit is read.
   if (numbString.length()  > 16) {
  	throw new DSEInvalidArgumentException(DSEException.harmless, numbString,
								"InvalidClass. Value too large. Format: "+ this.getName()+
								", DataElement: "+this.getDataElementName()+
								", Process: basicParse");
  }

  // convert to long
  packedValue = (long)(numbString.charAt(numbString.length()-1) >> 4);
  // The last character's high nibble is the units digit. Each earlier character adds its low
  // nibble and then its high nibble at the next two powers of ten.
  factor = 10;
  for (int i = numbString.length() - 2; i >= 0; i--) {
    firstNibble = numbString.charAt(i);
    secondNibble = (char)(firstNibble & 0x0F);
    packedValue = addDigit(packedValue, secondNibble, factor, numbString);
    factor = factor > Long.MAX_VALUE / 10 ? 0 : factor * 10;
    firstNibble = (char)(firstNibble >> 4);
    packedValue = addDigit(packedValue, firstNibble, factor, numbString);
    factor = factor > Long.MAX_VALUE / 10 ? 0 : factor * 10;
  }
  // set negative if sign dictates, If sign is unknown, throw an
  // exception
  firstNibble = (char)(numbString.charAt(numbString.length()-1) & 0x0F);
  // The low nibble of the last character is the sign.
  if (firstNibble == 13){
    packedValue = -packedValue;
  }
  else if( firstNibble != 12) {
    throw new DSEInvalidArgumentException(DSEException.harmless, numbString,
								"InvalidArgument. Sign format error. Format: "+ this.getName()+
								", DataElement: "+this.getDataElementName()+
								", Process: basicParse");
  }
  return (packedValue);
}
/**
 *    Formats value
 *
 *    @param value
 *
 *    @return String formated value
 */
public String format (double value)
  throws  DSEInvalidArgumentException {

  if (isSigned()) {
    // The value is scaled by 10^decimalPlaces in decimal, from its shortest text, so 0.29 packs as
    // 29; longValue truncates toward zero, so with 2 places 1.239 packs as 123.
    return basicFormat( new java.math.BigDecimal(Double.toString(value)).movePointRight(getDecimalPlaces()).longValue() );
  }
  else {
    // Unsigned output scales by one more power of ten, so the sign shares its character with a
    // zero digit, and dropping that character leaves only digits. With 0 places, 123 becomes 1230,
    // which packs as 0x01 0x23 0x0C and is returned as 0x01 0x23.
    String s = basicFormat(new java.math.BigDecimal(Double.toString(value)).movePointRight(getDecimalPlaces()+1).longValue() );
    return s.substring(0,s.length()-1);
  // remove sign nibble (12)
  }
}
/**
 *    Formats the number as a packed string.
 *
 *    @param value
 *
 *    @return String
 */
public String format (long value)
  throws  DSEInvalidArgumentException {

  if (isSigned()) {
    // The whole value is scaled, so with 2 places 5 packs as 500.
    return basicFormat( value*(long)Math.pow(10, getDecimalPlaces()) );
  }
  else {
    // As in format(double), the extra factor of ten leaves with the dropped sign character.
    String s =  basicFormat(value*(long)Math.pow(10,getDecimalPlaces()+1) );
    return s.substring(0,s.length()-1);
    // remove sign nibble (12)
  }
}
/**
 *    IMPLEMENTS DataFormat Formats a Float, Double, Integer or Long found in aDataField
 *
 *    @param aDataField
 *
 *    @return String formated value
 */
public String formatField (DataField aDataField) throws DSEInvalidClassException, DSEInvalidArgumentException {
  if( aDataField.getValue() instanceof Float)
    return format( ((Float)aDataField.getValue()).doubleValue());
  else if( aDataField.getValue() instanceof Double)
    return format( ((Double)aDataField.getValue()).doubleValue());
  else if( aDataField.getValue() instanceof Integer)
    return format( ((Integer)aDataField.getValue()).longValue());
  else if( aDataField.getValue() instanceof Long)
    return format( ((Long)aDataField.getValue()).longValue());
  else{
    String className = (aDataField.getValue() == null) ? "null" : aDataField.getValue().getClass().getName();
    throw new DSEInvalidClassException( DSEException.harmless, className,
								"Invalid Class: class " +
								className + "is not valid "+
								". Format: "+ this.getName()+
								", DataElement: "+this.getDataElementName()+
								", Process: formatField");
  }
}
/**
 *  Returns the number of decimal places
 */
public int getDecimalPlaces() {
  return decimalPlaces;
}
/**
 *  Method returns a 'sign' boolean
 */
public boolean getSigned() {
 return signed;
}
/**
  * PackedFormat Initialize from
  */
public Object initializeFrom( Tag aTagObject) throws IOException   {
  // Places and data name are reset so a tag without them does not keep earlier values. signed is
  // not reset: it keeps its current setting unless the tag says yes or no, and any other text is
  // ignored.
  this.decimalPlaces = 0;
  this.setDataElementName("");
  for( Enumeration attrs = aTagObject.getAttrList().elements();
      attrs.hasMoreElements();) {
    TagAttribute att = (TagAttribute)attrs.nextElement();
    if( att.getName().equals("dataName"))
      this.setDataElementName( (String)att.getValue());
    else if( att.getName().equals("signed")) {
        if( att.getValue().equals("yes"))
	   this.setSigned(true);
        else if( att.getValue().equals("no"))
           this.setSigned(false);
    }
    else if( att.getName().equals("decPlaces")) {
      // Non-numeric text makes Integer.parseInt throw NumberFormatException. Negative counts
      // become 0.
      this.setDecimalPlaces(Integer.parseInt( (String)att.getValue()));
    }
  } // end for
  // Further initialization of none-real attributes go here
  return ((FormatExternalizer)FormatElement.getExternalizer()).
							linkToDecorators(this,aTagObject);
 }
/**
 *    Indicates if the format is signed
 *
 *    @return boolean True if the packed value carries a sign nibble
 */
public boolean isSigned() {
  return this.signed;
}
/**
 *    Takes a packed string as parm and returns a double, scaled by the decimal places.
 *
 *    @param numbString the packed string
 *
 *    @return double
 */
public double parseToDouble (String numbString)
  throws DSEInvalidArgumentException {

  if (isSigned()) {
    return this.basicParse(numbString)/Math.pow(10,getDecimalPlaces());
  }
  else {
    // The appended form feed is the character 12. It adds a zero digit in the high nibble and the
    // positive sign in the low nibble, restoring what unsigned format removed. The final division
    // by 10 removes that zero again, so 0x01 0x23 parses as 1230 and returns 123.
    return this.basicParse(numbString+"\f")/Math.pow(10,getDecimalPlaces())/10;
  }
}
/**
 *    Takes a packed string as parm and returns a long, scaled by the decimal places.
 *
 *    @param numbString the packed string
 *
 *    @return long
 */
public long parseToLong(String numbString) throws DSEInvalidArgumentException {

  if (isSigned()) {
    return this.basicParse(numbString)/(long)Math.pow(10,getDecimalPlaces());
  }
  else {
    // Same restoration as parseToDouble. Integer division discards any digits beyond the decimal
    // places.
    return this.basicParse(numbString+"\f")/(long)Math.pow(10,getDecimalPlaces())/10;
  }
}
/**
 *   Sets the number of decimal places; negative values become 0
 */
public void setDecimalPlaces( int decPlaces) {
    if (decPlaces < 0) this.decimalPlaces = 0;
    else this.decimalPlaces=decPlaces;
}
/**
 * Sets a 'sign' boolean
 */
public void setSigned( boolean sign) {
  this.signed = sign;
}
/**
 * Returns the tag representation of this format.
 */
public String toString() {
  String s = "<"+this.getTagName()+" ";
  if( this.getDataElementName()!=null && this.getDataElementName().length() >0 )
    s +="dataName="+JavaExtensions.doubleQuote(this.getDataElementName())+" ";
  // Attributes are written only when they differ from the defaults of 0 places and signed.
  if( this.getDecimalPlaces() != 0)
    s += "decPlaces="+JavaExtensions.doubleQuote(String.valueOf(getDecimalPlaces()))+" ";
  if( !(this.getSigned()) )
    s += "signed="+JavaExtensions.doubleQuote("no")+" ";
  s += "/"+">";
  return s;
}
/**
 * PackedFormat unformat
 */
public DataField unformatField(String numbString,com.ibm.dse.base.DataField aDataField)
  throws  DSEInvalidArgumentException{

  // With decimal places the field receives a Double, otherwise a Long.
  if( this.getDecimalPlaces() > 0)
    aDataField.setValue( new Double( this.parseToDouble(numbString)));
  else
    aDataField.setValue( new Long( this.parseToLong(numbString)));
  return aDataField;
}
}
