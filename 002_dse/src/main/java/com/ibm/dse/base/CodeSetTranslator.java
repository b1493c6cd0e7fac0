/*
 * Converts a string between two named character sets as a format decorator. addDecoration encodes
 * the text with the target charset and rereads those bytes with the source charset;
 * removeDecoration does the reverse, so each direction undoes the other. The two charset names are
 * plain fields with the defaults Cp037 and 8859_1. initializeFrom resets both names and takes only
 * the target from a tag's to attribute, and toStrings writes that attribute back only when it
 * differs from the default. If either charset name is not supported, the conversion throws
 * DSEInvalidArgumentException.
 */
package com.ibm.dse.base;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class CodeSetTranslator extends FormatDecorator {

  // ..........................................................................

  protected String toCodeSet = "Cp037";
  /**
   * Source charset. initializeFrom always resets it to 8859_1 and no tag attribute sets it, so
   * only setFromCodeSet changes it for good.
   */
  protected String fromCodeSet = "8859_1";

//------------------------------------------------------------------------------

  public CodeSetTranslator() {
    super();
  } // end of method

//------------------------------------------------------------------------------

  public CodeSetTranslator(String formatElementName) throws IOException {
    super();
    setName(formatElementName);
    // readExternal runs after setName, so it sees this element's name.
    readExternal();
  } // end of method

//------------------------------------------------------------------------------

  public String addDecoration(String aString) 
  throws DSEInvalidArgumentException {
    try {
      // Encodes in the target charset, then rereads the bytes in the source charset. With 8859_1
      // as source, each byte becomes exactly one char: a 5-char input whose target charset uses
      // one byte per char yields a 5-char result.
      byte [] buffer = aString.getBytes(getToCodeSet());
      return new String(buffer, getFromCodeSet());  
    } catch (UnsupportedEncodingException ex) {
      throw new DSEInvalidArgumentException(
        DSEException.harmless,
        getToCodeSet(),
        "InvalidArgument (addDecoration: " + aString + " "+
        "(converter error)" +
        ". Format: " + getName() + 
        ", Decorated: CodeSetTranslator" + 
        ", DataElement: " + getDataElementName() + 
        ", Process: addDecoration");
    } // end of try-catch block 
  } // end of method

//------------------------------------------------------------------------------

  public String getFromCodeSet() { 
    return fromCodeSet; 
  } // end of method  

//------------------------------------------------------------------------------

  public String getToCodeSet() { 
    return toCodeSet; 
  } // end of method  

//------------------------------------------------------------------------------

  public Object initializeFrom(Tag tag) {
    // Resets both names first, so a value from an earlier initialization doesn't survive when the
    // tag has no to attribute.
    toCodeSet = Constants.Cp037;
    fromCodeSet = Constants.N8859_1;
    for (int i=0; i<tag.getAttrList().size(); i++) {
      TagAttribute attrib = 
        (TagAttribute)tag.getAttrList().elementAt(i);
      if (attrib.getName().equals(Constants.To)) {
        // If the to attribute appears more than once, the last one wins.
        setToCodeSet((String)attrib.getValue());
      } // end of if
    } // end of for
    return this;
  } // end of method

//------------------------------------------------------------------------------

  public String removeDecoration(String aString) 
  throws DSEInvalidArgumentException {
    try {
      // Mirror of addDecoration: the bytes come from the source charset and are read back in the
      // target charset.
      byte [] buffer = aString.getBytes(getFromCodeSet());
      return new String(buffer, getToCodeSet());  
    } catch (UnsupportedEncodingException ex) {
      throw new DSEInvalidArgumentException(
        DSEException.harmless,
        getToCodeSet(),
        "InvalidArgument (removeDecoration: " + aString + " "+
        "(converter error)" +
        ". Format: " + getName() + 
        ", DataElement: " + getDataElementName() + 
        ", Decorator: CodeSetTranslator" + 
        ", Process: removeDecoration");
    } // end of try-catch block 
  } // end of method

//------------------------------------------------------------------------------

  public void setFromCodeSet(String codeSet) {
    fromCodeSet = codeSet;
  } // end of method

//------------------------------------------------------------------------------

  public void setToCodeSet(String codeSet) {
    toCodeSet = codeSet;
  } // end of method

//------------------------------------------------------------------------------

  public Vector toStrings() {
    Vector lines = new Vector();
    String auxString;
    if (getDecorated() != null) {
      lines.add(getDecorated().toStrings());
    } // end of if
    auxString = Constants.smaller + getTagName()+ Constants.Blanc;
    // The default target is left out. Reading this output back through initializeFrom restores
    // Cp037 through the reset there.
    if (!getToCodeSet().equals(Constants.Cp037)) {
      auxString = JavaExtensions.addAttribute(
        auxString, Constants.To, getToCodeSet());
    } // end of if
    lines.addElement(auxString+Constants.A47+Constants.Bigger);
    return lines;
  } // end of method



//------------------------------------------------------------------------------
} // end of class
