/*
 * Writes an HTML form that posts to getAction(), followed by hidden fields that carry session,
 * page and operation state; the body then renders and doEndTag closes the form. doStartTag picks
 * one of two field sets. With opName set it writes the session, application, page and operation
 * identifiers itself; otherwise the context services supply the required fields. Both paths add an
 * optional error page and a next event name. In both tag methods, I/O failures are traced and
 * other throwables are swallowed.
 */
package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.cs.html.DSEJspContextServices;

import java.io.IOException;

/**
 * Render an HTML form tag.
 */
public class FormTag extends DSELinkTagSupport {

   /** copyright notice */
   private static final String COPYRIGHT =
      "Licensed Materials - Property of Example Vendor "
         + "Restricted Materials of Example Vendor "
         + "5648-D89 "
         + "(C) Copyright Example Vendor Inc. 2002 All Rights Reserved. "
         + "US Government Users Restricted Rights - "
         + "Use, duplication or disclosure restricted by "
         + "GSA ADP Schedule Contract with Example Vendor Inc. ";

   /**
    * Process the end tag. Print the end tag of the form tag
    * 
    * @return EVAL_PAGE.
    */
   public int doEndTag() {
      try {
         try {
            out.println("</form>");
         } catch (IOException ioe) {
            if (Trace.doTrace("#JSPT", 1024, 8)) {
               Trace.trace(
                  "#JSPT",
                  1024,
                  8,
                  Settings.getTID(),
                  "JSP - " + ioe.getMessage());
            }
         }
      } catch (Throwable e) {
         // rendering errors are ignored
      }
      // EVAL_PAGE lets the rest of the page continue after the form closes.
      return EVAL_PAGE;
   }

   /**
    * Process the start tag. Print the start tag of the form tag
    * 
    * @return EVAL_BODY_INCLUDE.
    */
   public int doStartTag() {
      try {
         try {
            // The cast requires the context services to be a DSEJspContextServices; otherwise the
            // ClassCastException reaches the outer catch and nothing is printed.
            DSEJspContextServices utb =
               (DSEJspContextServices) getJspContextServices();
            buffer = new StringBuffer("<form name=\"");
            buffer
               .append(name)
               .append("\" method=\"post\" action=\"")
               .append(getAction());
            // Each optional attribute starts by closing the previous value's quote, so the ending
            // below must close the last quote that is still open.
            if (styleName != "") {
               buffer.append("\" class=\"").append(styleName);
            }
            // custom is appended raw after the closing quote. For example, onsubmit="x()" gives
            // ..." onsubmit="x()">.
            if (custom != "") {
               buffer.append("\" ").append(custom).append(">\n");
            } else {
               buffer.append("\">\n");
            }
            // With an operation name, the hidden fields are built here from the session and
            // application ids, the current dse_pageId element value and opName.
            if (opName != "") {
               buffer
                  .append(
                     "<input type=\"hidden\" name=\"dse_sessionId\" value=\"")
                  .append(utb.getSessionId())
                  .append("\" />\n");
               buffer
                  .append(
                     "<input type=\"hidden\" name=\"dse_applicationId\" value=\"")
                  .append(utb.getApplicationSessionId())
                  .append("\" />\n");
               buffer
                  .append("<input type=\"hidden\" name=\"dse_pageId\" value=\"")
                  .append(utb.getElement("dse_pageId").getValue())
                  .append("\" />\n");
               buffer
                  .append(
                     "<input type=\"hidden\" name=\"dse_operationName\" value=\"")
                  .append(opName)
                  .append("\" />\n");
               if (errorPage != "") {
                  buffer
                     .append(
                        "<input type=\"hidden\" name=\"dse_errorPage\" value=\"")
                     .append(errorPage)
                     .append("\" />\n");
               }
               if (parentCtxName != "") {
                  buffer
                     .append(
                        "<input type=\"hidden\" name=\"dse_parentContextName\" value=\"")
                     .append(parentCtxName)
                     .append("\" />\n");
               }
               // On this path the processor state always starts as initial.
               buffer
                  .append(
                     "<input type=\"hidden\" name=\"dse_processorState\" value=\"initial\" />\n");
               // A nextEventName equal to dseSkipRender leaves the field out entirely; an empty
               // nextEventName defaults to start on this path.
               if (nextEventName != "") {
                  if (!dseSkipRender.equals(nextEventName)) {
                     buffer
                        .append(
                           "<input type=\"hidden\" name=\"dse_nextEventName\" value=\"")
                        .append(nextEventName)
                        .append("\" />\n");
                  }
               } else {
                  buffer.append("<input type=\"hidden\" name=\"dse_nextEventName\" value=\"start\" />");
               }
            } else {
               // Without an operation, getRequiredHtmlFields with two empty arguments supplies the
               // standard hidden fields.
               buffer.append(utb.getRequiredHtmlFields("", "")).append("\n");
               if (errorPage != "") {
                  buffer
                     .append(
                        "<input type=\"hidden\" name=\"dse_errorPage\" value=\"")
                     .append(errorPage)
                     .append("\" />\n");
               }
               if (nextEventName != "") {
                  if (!dseSkipRender.equals(nextEventName)) {
                     buffer
                        .append(
                           "<input type=\"hidden\" name=\"dse_nextEventName\" value=\"")
                        .append(nextEventName)
                        .append("\" />\n");
                  }
               } else {
                  // Here an empty nextEventName still writes the field with an empty value, so a
                  // button script that assigns this.form.dse_nextEventName has a field to set.
                  buffer
                     .append("<input type=\"hidden\" name=\"dse_nextEventName\" value=\"")
                     .append("\" />\n");
               }

            }
            // println adds a line break after the last hidden field.
            out.println(buffer.toString());
         } catch (IOException ioe) {
            if (Trace.doTrace("#JSPT", 1024, 8)) {
               Trace.trace(
                  "#JSPT",
                  1024,
                  8,
                  Settings.getTID(),
                  "JSP - " + ioe.getMessage());
            }
         }
      } catch (Throwable e) {
         // rendering errors are ignored
      }
      // EVAL_BODY_INCLUDE renders the body inside the open form, and doEndTag then closes it.
      return EVAL_BODY_INCLUDE;
   }

}
