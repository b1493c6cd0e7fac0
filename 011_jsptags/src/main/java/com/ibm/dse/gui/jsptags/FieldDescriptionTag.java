/*
 * Prints the description of the data element named by dataName, wrapped either in a font tag that
 * uses styleName as its class or in the inherited font settings. Write failures are traced, and
 * any other throwable is swallowed, so the page keeps rendering.
 */
package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.io.IOException;

/**
 * Render field description tag.
 */
public class FieldDescriptionTag extends DSETagSupport {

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
    * Process the start tag. Print the field description.
    * 
    * @return SKIP_BODY.
    */
   public int doStartTag() {
      try {
         try {
            String desc =
               getJspContextServices()
                  .getElement(dataName)
                  .getDescription();
            // A null or whitespace-only description writes nothing, not even an empty font
            // wrapper.
            if (desc != null && desc.trim().length() != 0) {
               // A new buffer on each call keeps earlier output from this tag instance out of this
               // one.
               buffer = new StringBuffer();
               if (styleName != "") {
                  buffer
                     .append("<font")
                     .append(" class=\"")
                     .append(styleName)
                     .append("\">");
                  buffer.append(desc);
                  buffer.append("</font>");
               } else {
                  bufferAppendFontStart();
                  buffer.append(desc);
                  bufferAppendFontEnd();
               }
               out.print(buffer.toString());
            }
         } catch (IOException ioe) {
            // The failure is traced only when tracing for the #JSPT component at these settings is
            // enabled.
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
      // SKIP_BODY means the tag body is never evaluated.
      return SKIP_BODY;
   }
}
