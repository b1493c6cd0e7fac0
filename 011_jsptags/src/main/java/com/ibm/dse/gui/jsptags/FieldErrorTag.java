package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Render an error tag if validation failed.
 */
public class FieldErrorTag extends DSETagSupport {

   /** copyright notice */
   private static final String COPYRIGHT =
      "Licensed Materials - Property of Example Vendor "
         + "Restricted Materials of Example Vendor "
         + "5648-D89 "
         + "(C) Copyright Example Vendor Inc. 2002 All Rights Reserved. "
         + "US Government Users Restricted Rights - "
         + "Use, duplication or disclosure restricted by "
         + "GSA ADP Schedule Contract with Example Vendor Inc. ";

   /** message to display instead of the error message. */
   protected String message = "";

   /**
    * Process the start tag. Issue a field error message.
    * 
    * @return SKIP_BODY.
    */
   public int doStartTag() {
      try {
         try {
            if (getJspContextServices().isFieldInError(dataName)) {
               buffer = new StringBuffer();
               if (styleName != "") {
                  buffer
                     .append("<font")
                     .append(" class=\"")
                     .append(styleName)
                     .append("\">");
               } else if (fontColor != "" | fontFace != "" | fontSize != "") {
                  bufferAppendFontStart();
               } else {
                  buffer.append("<font").append(" color=\"orangered\"").append(
                     ">");
               }
               if (message != "") {
                  ResourceBundle bundle = getResourceBundle();
                  if (bundle != null) {
                     try {
                        message = bundle.getString(message);
                     } catch (MissingResourceException mre) {
                        // no entry: the message is shown as given
                     }
                  }
                  buffer.append(message);
               } else {
                  String msg =
                     getJspContextServices().getFieldValidationError(
                        dataName,
                        0);
                  if (msg != null && msg.trim().length() != 0) {
                     buffer.append(msg);
                  }
               }
               buffer.append("</font>");
               out.print(buffer.toString());
            } else {
               out.print("&nbsp;");
            }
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
      return SKIP_BODY;
   }

   /**
    * Sets a string to display instead of the actual error message.
    * 
    * @param newMessage
    *            message (name in properties file).
    */
   public void setMessage(String newMessage) {
      message = newMessage;
   }
}
