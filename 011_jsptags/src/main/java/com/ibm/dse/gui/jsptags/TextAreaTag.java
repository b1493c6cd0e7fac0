/*
 * Writes a textarea for dataName with cols, rows and wrap attributes and prints it. Its content is
 * the field's current string value, HTML-encoded. When the field is in error and error support is
 * enabled, the encoded input data in error is shown instead, and errorStyle is added as a style
 * attribute if that input is not blank. Failures are traced and the tag body is skipped.
 */
package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.cs.html.JspContextServices;

public class TextAreaTag extends DSETagSupport {
  private static final String COPYRIGHT =
    "Licensed Materials - Property of Northwind " +
    "Restricted Materials of Northwind " +
    "5648-D89 " +
    "(C) Copyright Northwind Inc. 2002 All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or " +
    "disclosure restricted by GSA ADP Schedule Contract with Northwind Inc ";

  // optional tag attributes
  protected String cols = "";
  protected String rows = "";
  protected String wrap = "soft";
  protected String error = "no"; // this enables the DataFields in Error support
  protected String errorStyle = "font-style:italic;color:orangered";

  /**
   * Closes the preceding attribute value and opens a style attribute.
   */
  protected final static String ER_ST = "\" style=\"";
  protected final static String DEF_ST = "font-style:italic;color:orangered";


  public int doStartTag() {
  	try
  	{
  		JspContextServices jcs;
		try {
	    	buffer = new StringBuffer();
		
			jcs = getJspContextServices();
	
			buffer.append("<textarea name=\"").append(dataName).append("\" cols=\"").append(cols)
			.append("\" rows=\"").append(rows).append("\" wrap=\"").append(wrap);
			// styleName support. Only if it is not empty
			if (styleName != "")
				buffer.append("\" class=\"").append(styleName);
			// This placeholder remains only when the field is in error and error is "no".
			String text = "&nbsp;";
			// errorStyle support
			if (jcs.isFieldInError(dataName)) {
				// error support is enabled or not?
				if (!"no".equals(error)) {
					// encodeText returns null for null input, which the following check allows
					// for.
					text = encodeText(jcs.getInputDataInError(dataName));
					// apply the error style only if there is input data in error
					if (text != null && text.trim().length() != 0)
						buffer.append(ER_ST).append(errorStyle);
				}
			} else // so, no errors detected in this DataField
				text = encodeText(jcs.getStringValue(dataName));
	
			buffer.append("\"");
			// custom properties support. Only if it is not empty
			if (custom != "")
				buffer.append(" ").append(custom);
			// A read-only field gets readonly rather than disabled, so its content is still
			// submitted with the form.
			if (jcs.isFieldReadOnly(dataName))
				buffer.append(" readonly=\"readonly\"");
			buffer.append(">");
	
			buffer.append(text).append("</textarea>");
	
			out.print(buffer.toString());
		} catch (java.io.IOException ioe) {
      		if (Trace.doTrace("#JSPT", 1024, 8))
        		Trace.trace("#JSPT", 1024, 8, Settings.getTID(), "JSP - " + ioe.getMessage());
    	}
  	}
  	catch (Throwable t) {
      	if (Trace.doTrace("#JSPT", 1024, 8))
        	Trace.trace("#JSPT", 1024, 8, Settings.getTID(), "JSP - " + t);
  	}
    return SKIP_BODY;
  }

  /**
   * Replaces &, <, >, double quote and single quote with entities and copies every other
   * character, so "a<b" becomes "a&lt;b"; null returns null.
   */
  private static String encodeText(String s) {
    if (s == null)
      return null;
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
  
  

  public void setCols(String newCols) {
    cols = newCols;
  }

  /**
   * Any value other than exactly "no" enables showing input data in error.
   */
  public void setError(String newError) {
    error = newError;
  }

  public void setErrorStyle(String newErrorStyle) {
    errorStyle = newErrorStyle;
  }

  public void setRows(String newRows) {
    rows = newRows;
  }

  public void setWrap(String newWrap) {
    wrap = newWrap;
  }
}
