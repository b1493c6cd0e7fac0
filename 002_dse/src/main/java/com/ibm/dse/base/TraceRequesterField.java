package com.ibm.dse.base;

import java.io.IOException;

/**
 * Data field holding the trace settings of a component (trace enable flag, trace types and trace levels) as read from its tag attributes.
 */

public class TraceRequesterField extends DataField {

/**
* This String allows the inclusion of the Copyright statement in the 
* Java class file. The String is never used in the code.
*/
private final static String COPYRIGHT = 
  "Licensed Materials - Property of IBM " +
  "5648-D89 " +
  "(C) Copyright IBM Corp. 2000 " +
  "All Rights Reserved. " +
  "US Government Users Restricted Rights - " + 
  "Use, duplication or disclosure restricted by GSA ADP Schedule " +
  "Contract with IBM Corp ";

protected String enable;

protected String traceType;

public String traceLevel;

public TraceRequesterField() {
}

public TraceRequesterField(String name) throws IOException {
  super(name);
}

private static void reserved() {
}

public String getEnable() {
  return enable;
}

public String getTraceLevel() {
  return traceLevel;
}

public String getTraceType() {
  return traceType;
}

/**
 * Only the description and value are reset. An attribute missing from the tag leaves the earlier
 * enable, type or level string in place.
 */
public Object initializeFrom(Tag tag) throws IOException {
  setDescription("");
  setValue(null);
  for (int i = 0; i < tag.getAttrList().size(); i++) {
    TagAttribute tag_attr = (TagAttribute)tag.getAttrList().elementAt(i);
    String attr = tag_attr.getName();
    String value = (String)tag_attr.getValue();
    // Unknown attribute names are ignored, and a repeated attribute keeps its last value.
    if (attr.equals("id"))
      setName(value);
    else if (attr.equals("description"))
      setDescription(value);
    else if (attr.equals("trace"))
      setEnable(value);
    else if (attr.equals("traceTypes"))
      setTraceType(value);
    else if (attr.equals("traceLevels"))
      setTraceLevel(value);
  }// end-for
  return this;
}

public void setEnable(String enable) {
  this.enable = enable;
}

public void setTraceLevel(String traceLevel) {
  this.traceLevel = traceLevel;
}

public void setTraceType(String traceType) {
  this.traceType = traceType;
}

public String toString() {
  // The description is not written, and the trace settings appear as their stored strings, not as
  // parsed masks.
  String repr = "< " + getTagName() + " ";
  
  repr = JavaExtensions.addAttribute(repr, "id", getName());
  repr = JavaExtensions.addAttribute(repr, "trace", getEnable());
  repr = JavaExtensions.addAttribute(repr, "traceTypes", getTraceType());
  repr = JavaExtensions.addAttribute(repr, "traceLevels", getTraceLevel());
  repr = repr + "/" + ">";
  
  return repr;
}
}
