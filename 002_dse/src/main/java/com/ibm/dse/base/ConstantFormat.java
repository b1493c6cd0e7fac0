package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Format element whose formatted output is always its constant value.
 */
public class ConstantFormat extends FormatElement {

  // ..........................................................................

  String constantValue = "";

  // ..........................................................................

  public ConstantFormat() {
    super();
  } // end of method

  // ..........................................................................

  public ConstantFormat(String formatElementName) throws IOException {
    super();
    setName(formatElementName);
    readExternal();
  } // end of method

  // ..........................................................................

  public String[] extract(String value) {
    // Splits off a prefix as long as the constant without checking that it matches. With constant
    // "AB", "ABXY" gives ["AB","XY"]. A value shorter than the constant, such as "A", gives
    // ["A",""].
    String [] result = new String[2];
    if (value.length() < getConstantValue().length()) {
      result[0] = value;
      result[1] = "";
    } else {
      result[0] = value.substring(0, getConstantValue().length());
      result[1] = value.substring(getConstantValue().length(), value.length());
    }
    return result;
  } // end of method

  // ..........................................................................

  public String format(DataElement dataElement) {
    // The data element is ignored; the output is always the constant.
    return getConstantValue();
  } // end of method

  // ..........................................................................

  public String getConstantValue() { 
    return constantValue; 
  } // end of method  

  // ..........................................................................

  /**
   *    The first step is to set initialize each attribute 
   *    that can be found in the tag received. The second 
   *    step is to link the additional Decorators if 
   *    necessary. 
   *    @param tag The tag to from where the attributes of this element is taken
   *    @throws IOException 
   */  
  public Object initializeFrom(Tag tag) throws IOException  {
    // Reset so that a tag without "value" leaves an empty constant rather than the previous one.
    constantValue = "";
    TagAttribute attrib = null;
    for (Enumeration enumT = tag.getAttrList().elements();
         enumT.hasMoreElements();
         ) {
      attrib = (TagAttribute)enumT.nextElement();      
      if (attrib.getName().equals(Constants.Value)) {
        setConstantValue((String)attrib.getValue());
        continue;
      } // end of if
    } // end of for
    // Attributes are set before decorators are linked. The object returned is whatever
    // linkToDecorators returns.
    return ((FormatExternalizer)getExternalizer()).linkToDecorators(this, tag);
  } // end of method

  // ..........................................................................

  public Boolean isConstant() {
    return new Boolean(true);
  } // end of method

  // .........................................................................

  public void setConstantValue(String constantValue) {
    this.constantValue = constantValue;
  } // end of method

  // .........................................................................

  public String toString() {
    String auxString = JavaExtensions.addAttribute(
      Constants.smaller + getTagName()+ Constants.Blanc,
      Constants.Value, getConstantValue());
    return auxString + Constants.A47 + Constants.Bigger;
  } // end of method

  // .........................................................................

  public DataElement unformat(String value, DataElement dataElement)
  throws DSEInvalidArgumentException {
    // Only an exact match is accepted, and the data element is returned unchanged. The "String:"
    // part of the message shows at most 15 characters plus "...", while the full value still
    // appears earlier in the message.
    if (!value.equals(getConstantValue())) {
      String shortString = value;
      if (value.length() > 15) {
        shortString = value.substring(0,15)+"...";
      } // end of if
      throw new DSEInvalidArgumentException(
      DSEException.harmless,
      value,
      "Invalid Argument: " + value
      + "does not match the constantValue "
      + getConstantValue()
      + ". Format: " + getName()
      + ", DataElement: " + dataElement.getName()
      + ", Process: unformat"
      + ", String: " + shortString);
    } // end of if
    return dataElement;
  } // end unformat

} // end of class
