/*
 * Writes one radio input named after dataName with the value attribute and prints it. The input is
 * checked when the field's current string value equals value and marked readonly when the field is
 * read-only. Failures are traced and the tag body is skipped.
 */
package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.cs.html.JspContextServices;

import java.io.IOException;

public class RadioButtonTag extends DSETagSupport {

  private static final String COPYRIGHT =
    "Licensed Materials - Property of Northwind " +
    "Restricted Materials of Northwind " +
    "5648-D89 " +
    "(C) Copyright Northwind Inc. 2002 All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or " +
    "disclosure restricted by GSA ADP Schedule Contract with Northwind Inc ";

  // tag attribute
  protected String value = "1";


  /**
   * IOException is traced with its message in the inner handler; any other throwable reaches the
   * outer handler and is traced with its string form.
   */
  public int doStartTag() {
  	try
  	{
  		JspContextServices jcs;
		try {
			buffer = new StringBuffer();
			
			jcs = getJspContextServices();
	
			buffer.append("<input type=\"radio\" name=\"").append(dataName).append("\" value=\"").append(value);
			// styleName support. Only if it is not empty
			if (styleName != "")
				buffer.append("\" class=\"").append(styleName);
			// The comparison is exact and case-sensitive: value "1" is checked only when the field
			// holds "1".
			if (value.equals(jcs.getStringValue(dataName)))
				buffer.append("\" checked=\"checked\"");
			else
				buffer.append("\"");
			// custom properties support. Only if it is not empty
			if (custom != "")
				buffer.append(" ").append(custom);
			if (jcs.isFieldReadOnly(dataName))
				buffer.append(" readonly=\"readonly\"");
			buffer.append(">");

			out.print(buffer.toString());
		} catch (IOException ioe) {
			if (Trace.doTrace("#JSPT", 1024, 8))
        				Trace.trace("#JSPT", 1024, 8, Settings.getTID(), "JSP - " + ioe.getMessage());
		}
  	}
  	catch (Throwable t){
			if (Trace.doTrace("#JSPT", 1024, 8))
        				Trace.trace("#JSPT", 1024, 8, Settings.getTID(), "JSP - " + t);
  	}
    return SKIP_BODY;
  }
  
    public void setValue(String newValue) {
    	value = newValue;
  }
}
