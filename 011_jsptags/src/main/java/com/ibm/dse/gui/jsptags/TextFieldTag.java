package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.cs.html.JspContextServices;

import java.io.IOException;

/**
 * A JSP tag implementation
 * Generates DSE namespace compliant HTML input tags to represent INPUT or PASSWORD
 * There are no required instance fields for this tag, the defaults:
 * <ol>
 * <li> errorStyle is  "font-style:italic;color:orangered" </li>
 * <li> isHidden is "no" </li>
 * <li> isPassword is "no" </li>
 * <li> size is "" </li>
 * <li> maxLength is "" </li>
 * <li> error "no" </li>
 * </ol>
 * <p>
 * The optional elements in this tag are its instance variables: <code>dataName</code>, 
 * <code>styleName</code>, <code>errorStyle</code>, <code>isHidden</code>,  
 * <code>isPassword</code>, <code>size</code>, and <code>maxLength</code>.  
 * When an optional attribute is not given a default String value is assumed.
 * <p>
 *
 */
public class TextFieldTag extends DSETagSupport {

   /**
    * Copyright notice.
    */
   private static final String COPYRIGHT =
      "Licensed Materials - Property of Example Corp "
         + "Restricted Materials of Example Corp "
         + "5648-D89 "
         + "(C) Copyright Example Corp. 2002 "
         + "All Rights Reserved. "
         + "US Government Users Restricted Rights - Use, duplication or disclosure "
         + "restricted by GSA ADP Schedule Contract with Example Corp ";
         
   /**
    * An instance field to receive the value of the isPassword tag attribute
    **/
   protected String isPassword = "no";
   /**
    * An instance field to receive the value of the isHidden tag attribute
    **/
   protected String isHidden = "no";
   /**
    * An instance field to receive the value of the size tag attribute
    **/
   protected String size = "";
   /**
    * An instance field to receive the value of the maxLength tag attribute
    **/
   protected String maxLength = "";
   /**
    * An instance field to receive the value of the error tag attribute
    **/
   protected String error = "no";
   /**
    * An instance field to receive the value of the errorStyle tag attribute
    **/
   protected String errorStyle = "font-style:italic;color:orangered";

   /**
    * internal constants
    **/
   protected static final String ER_ST = "\" style=\"";
   protected static final String DEF_ST = "font-style:italic;color:orangered";

/**
 * To process the start tag.  The user-defined tag processing method called
 * when the custom action is encountered.
 *
 * If the tag is found to be valid we generate HTML text by
 * appending  pieces of text to the output stream. For example, the following
 * expression could be used to write the HTML text "<input type="text"" to the stream:
 *   {@code out.print("<input type="text"");}
 */
public int doStartTag() {

  try {
  try {

    buffer = new StringBuffer();
    JspContextServices jcs = getJspContextServices();

    // is this form field hidden?
    if (jcs.isFieldHidden(dataName)) {
      buffer.append("<input type=\"hidden\" name=\"").append(dataName).append("\" value=\"").append(
        encodeAttribute(jcs.getStringValue(dataName)));
    }
    else {
      // Password field?
      if (isPassword.equals("yes")) {
        buffer.append("<input type=\"password\" name=\"").append(dataName).append("\" value=\"").append(
          encodeAttribute(jcs.getStringValue(dataName)));
      }
      // field with/without input in error
      else {
        // Hidden field?
        if (!"no".equals(isHidden)) {
          buffer.append("<input type=\"hidden\" name=\"");
        }
        else {
          buffer.append("<input type=\"text\"   name=\"");
        }
        buffer.append(dataName).append("\" value=\"");

        if (jcs.isFieldInError(dataName)) // this field with input in error has priority
        {
          // error reporting and rendering
          if (!"no".equals(error)) {
            String input = jcs.getInputDataInError(dataName);
            if (input != null && input.trim().length() != 0) // only non-blank input in error is shown
            {
              buffer.append(encodeAttribute(input));
              // show input in error format
              if ("no".equals(isHidden)) // non hidden
                buffer.append(ER_ST).append(errorStyle);
            }
          }
        }
        else // show the value in the field being validated
        {
          buffer.append(encodeAttribute(jcs.getStringValue(dataName)));
        }
      }
    }

    // style?
    if (styleName != "")
      buffer.append("\" class=\"").append(styleName);

    // maxlength?
    if (maxLength != "")
      buffer.append("\" maxlength=\"").append(maxLength);

    // size?
    if (size != "")
      buffer.append("\" size=\"").append(size);

    // need to close the tag 
    buffer.append("\""); // first close the paired ""s
    // check for custom settings
    if (custom != "")
      buffer.append(" ").append(custom);

    // is this field read only? 
    if (jcs.isFieldReadOnly(dataName))
    {
      buffer.append(" readonly=\"readonly\"");
    }
    buffer.append(" />");  

    out.print(buffer.toString());
  }
  catch (IOException ioe) {
    if (Trace.doTrace("#JSPT", 1024, 8)) {
      Trace.trace("#JSPT", 1024, 8, Settings.getTID(), "JSP - " + ioe.getMessage());
    }
  }
  }
  catch (Throwable e) {
    // just for safety measures
    if (Trace.doTrace("#JSPT", 1024, 8)) {
      Trace.trace("#JSPT", 1024, 8, Settings.getTID(), "JSP - " + e);
    }
  }

  return SKIP_BODY;
}

/**
 * Encodes a value for use inside a double-quoted HTML attribute.
 */
private static String encodeAttribute(Object value) {
  String s = String.valueOf(value);
  StringBuffer sb = new StringBuffer(s.length());
  for (int i = 0; i < s.length(); i++) {
    char c = s.charAt(i);
    switch (c) {
      case '&': sb.append("&amp;"); break;
      case '<': sb.append("&lt;"); break;
      case '>': sb.append("&gt;"); break;
      case '"': sb.append("&quot;"); break;
      case '\'': sb.append("&#39;"); break;
      default: sb.append(c);
    }
  }
  return sb.toString();
}

/**
 * Set the new value of <code>error</code> for this tag
 * @param newError String
 */
public void setError(String newError) {
  error = newError;
}

/**
 * Set the new value of <code>errorStyle</code> for this tag
 * @param newErrorStyle String
 */
public void setErrorStyle(String newErrorStyle) {
  errorStyle = newErrorStyle;
}

/**
 * Set the new value of <code>isHidden</code> for this tag
 * @param newIsHidden String
 */
public void setIsHidden(String newIsHidden) {
  isHidden = newIsHidden;
}

/**
 * Set the new value of <code>isPassword</code> for this tag
 * @param newIsPassword String
 */
public void setIsPassword(String newIsPassword) {
  isPassword = newIsPassword;
}

/**
 * Set the new value of <code>maxLength</code> for this tag
 * @param newMaxLength String
 */
public void setMaxLength(String newMaxLength) {
  maxLength = newMaxLength;
}

/**
 * Set the new value of <code>size</code> for this tag
 * @param newSize String
 */
public void setSize(String newSize) {
  size = newSize;
}

}
