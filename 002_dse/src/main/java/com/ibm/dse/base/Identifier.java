/*
 * Decorates formatted strings with a one-character identifier: it prepends the id when formatting
 * and checks and strips it when unformatting. Every id set through setId is also recorded in a
 * static set shared by all instances. extract uses that set to split a string at the next
 * identified piece. The id is read from a tag's idChar attribute, and toStrings writes the
 * decorated format's lines followed by a self-closing tag.
 */
package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Identifier Decorator. Identifies the elements in a composite decoration.
 */
 
public class Identifier extends FormatDecorator {
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
  public char id = ' ';

  /**
   * Static, so all Identifier instances share it; setId only appends to it, while setIdSet
   * replaces it outright.
   */
  public static String idSet = "";

  public Identifier() {}

  public Identifier(String newName) throws IOException {
    setName(newName);
    readExternal();
  }

  public String addDecoration(String string) {
    // The char and string concatenate, so id 'A' and "123" give "A123".
    return getId() + string;
  }

  /**
   * Splits the string into the first identified piece and the rest, which starts at the next
   * character found in the id set: with id set "AB", "A12B34" gives "A12" and "B34". If no later
   * id character appears, j ends at the length and the rest is "".
   */
  public String[] extract(String string) throws DSEInvalidArgumentException {
    String[] s = new String[2];
    int j;
    if (string.length() == 0)
      throw new DSEInvalidArgumentException(DSEException.harmless, string, "InvalidArgument: null string" +
                                                       "" + ". Format: " + getName() + ", DataElement: " + getDataElementName() + ", Decorator: Identifier" +
                                                       ", Process: extract");
    String ids = getIdSet();
    // Any registered id character is accepted here, not only this instance's own id.
    if (ids.indexOf(string.charAt(0)) == -1) {
      String v = string;
      // The string quoted in the message is cut to 15 characters plus "...".
      if (string.length() > 15)
        v = string.substring(0, 15) + "...";
      throw new DSEInvalidArgumentException(DSEException.harmless, string, "InvalidArgument: wrong identifier" +
                                                       ". Format: " + getName() + ", DataElement: " + getDataElementName() + ", Decorator: Identifier" +
                                                       ", Process: extract" + ", String: " + v);
    }
    for( j = 1; j < string.length(); j++ ) {
      if (ids.indexOf(string.charAt(j)) != -1)
        break;
    }
    s[0] = string.substring(0, j);
    if (j-1 < string.length())
      s[1] = string.substring(j);
    else
      s[1] = "";
    return s;
  }

  public char getId() {
    return id;
  }

  public static String getIdSet() {
    return idSet;
  }

  public Object initializeFrom(Tag tag) {
    // With no idChar attribute the id stays blank; only the first character of the value is used,
    // and setId also registers it in the shared set.
    id = ' ';
    Enumeration atts = tag.getAttrList().elements();
    while (atts.hasMoreElements()) {
      TagAttribute ta = (TagAttribute)atts.nextElement();
      if (ta.getName().equals("idChar"))
        setId(((String)ta.getValue()).charAt(0));
    }
    return this;
  }

  public String removeDecoration(String string) throws DSEInvalidArgumentException {
    String s = "";
    // Unlike extract, the first character must equal this instance's own id: with id 'A', "A12"
    // yields "12", while "B12" is rejected.
    if (string.length() <= 0 || string.charAt(0) != getId()) {
      String error = "";
      if (string.length() > 0)
        error = "Invalid Argument: wrong identifier";
      else
        error = "Invalid Argument: null string";
      String v = string;
      if (string.length() > 15)
        v = string.substring(0, 15) + "...";
      throw new DSEInvalidArgumentException(DSEException.harmless, string, error +
                                                   ". Format: " + getName() + ", DataElement: " + getDataElementName() + ", Decorator: Identifier" +
                                                   ", Process: removeDecoration" + ", String: " + v);
    }
    s = string.substring(1);
    return s;
  }

  public void setId(char n) {
    id = n;
    // A character already in the set is not added again.
    if (getIdSet().indexOf(n) == -1)
      setIdSet(getIdSet() + n);
  }

  public static void setIdSet(String n) {
    idSet = n;
  }

  public Vector toStrings() {
    Vector list = new Vector();
    if (getDecorated() != null)
      list.add(getDecorated().toStrings());
    String s = "<" + getTagName() + " ";
    // A blank id is treated as unset, so no idChar attribute is written.
    if (getId() != ' ')
      s += "idChar=" + JavaExtensions.doubleQuote(String.valueOf(getId())) + " ";
    s += "/" + ">";
    list.addElement(s);
    return list;
  }
}
