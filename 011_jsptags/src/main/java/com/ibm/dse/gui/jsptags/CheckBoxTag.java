/*
 * Renders one checkbox bound to dataName. Its value attribute is the configured value, and it is
 * checked when the context's current string value for dataName equals that value. Style, custom
 * attributes and the read-only flag are added the same way as in the list tags. The markup is
 * built in buffer and printed once.
 */
package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.cs.html.JspContextServices;

import java.io.IOException;

public class CheckBoxTag extends DSETagSupport
{
   private static final String COPYRIGHT =
      "(C) Copyright Example Corp. All Rights Reserved.";   

   protected String value;

   public CheckBoxTag()
   {
      super();
      // When no value is set, the box submits "1" and is checked only when the field currently
      // holds "1".
      value = "1";
   }

   public int doStartTag()
   {
      try
      {
         try
         {
            this.buffer = new StringBuffer();
            JspContextServices utb = getJspContextServices();
            this.buffer.append("<input type=\"checkbox\" name=\"").append(
               dataName).append(
               "\" value=\"").append(
               value);
            // Style sheet                                     
            if (styleName != "")
               this.buffer.append("\" class=\"").append(styleName);
                           
            String current = utb.getStringValue(dataName);
            // A missing value leaves the box unchecked. For example, with value "1", current "1"
            // checks it, and current "0" or null does not.
            if (current != null && current.equals(value))
            {
               this.buffer.append("\" checked=\"checked\"");
            } else {
               this.buffer.append("\"");
            }  
            // Custom text comes after the checked attribute and before the read-only flag, so it
            // always sits inside the start tag.
            if (custom != "")
                  this.buffer.append(" ").append(custom);               
            if (utb.isFieldReadOnly(dataName))
            {
               this.buffer.append(" readonly=\"readonly\">");
            } else {
               this.buffer.append(">");
            }   
            out.print(this.buffer.toString());

         } catch (IOException ioe)
         {
            if (Trace
               .doTrace(
                  "#JSPT",
                  1024,
                  8))
               Trace.trace(
                  "#JSPT",
                  1024,
                  8,
                  Settings.getTID(),
                  "JSP - " + ioe.getMessage());
         }
      } catch (Throwable e)
      { // any other failure is traced
         // Unlike the other tags here, other failures are traced through the throwable's string
         // form, which includes its class name, not silently dropped.
         if (Trace
            .doTrace(
               "#JSPT",
               1024,
               8))
            Trace.trace(
               "#JSPT",
               1024,
               8,
               Settings.getTID(),
               "JSP - " + e);
      } finally
      {
         // No body is evaluated. The return in finally ends the tag normally even after a failure.
         return SKIP_BODY;
      }
   }

   public void setValue(String newValue)
   {
      value = newValue;
   }

}
