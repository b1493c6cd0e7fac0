/*
 * Prints a label from one of two sources. The first is the text attribute, looked up as a key in
 * the resource bundle and used as given when no entry exists. The second, used when text is empty,
 * is the escaped string value of the data element dataName. The result is wrapped in a font tag
 * that uses styleName as its class, or in the inherited font settings. Write failures are traced,
 * and other throwables are swallowed.
 */
package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Render a label tag.
 */
public class LabelTag extends DSETagSupport {

   /** copyright notice */
   private static final String COPYRIGHT =
      "Licensed Materials - Property of Example Vendor "
         + "Restricted Materials of Example Vendor "
         + "5648-D89 "
         + "(C) Copyright Example Vendor Inc. 2002 All Rights Reserved. "
         + "US Government Users Restricted Rights - "
         + "Use, duplication or disclosure restricted by "
         + "GSA ADP Schedule Contract with Example Vendor Inc. ";

   /** text of the label. */
   protected String text = "";

   /** name of the resource bundle file. */
   protected String bundleFile = "";

   /**
    * Process the start tag. Print the label value.
    * 
    * @return SKIP_BODY.
    */
   public int doStartTag() {
      try {
         try {
            buffer = new StringBuffer();
            // shown starts as the text itself and is replaced below by the bundle entry or the
            // data value.
            String shown = text;
            // text takes priority over dataName. A missing bundle entry keeps the key as the
            // visible text, so text="welcome" with no entry prints welcome.
            if (text != null && text != "") {
               ResourceBundle bundle = getResourceBundle();
               if (bundle != null) {
                  try {
                     shown = bundle.getString(text);
                  } catch (MissingResourceException mre) {
                     // no entry: the text is shown as given
                  }
               }
            } else
               if (dataName != null && dataName != "") {
                  // Only the data value is escaped; bundle text and literal text are written as
                  // they are, so any markup in them reaches the page.
                  shown =
                     escapeHtml(getJspContextServices()
                        .getStringValue(
                        dataName));
               }
            if (styleName != "") {
               buffer
                  .append("<font")
                  .append(" class=\"")
                  .append(styleName)
                  .append("\">");
               buffer.append(shown);
               buffer.append("</font>");
            } else {
               bufferAppendFontStart();
               buffer.append(shown);
               bufferAppendFontEnd();
            }
            out.print(buffer.toString());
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
      // SKIP_BODY means the tag body is never evaluated.
      return SKIP_BODY;
   }

   /**
    * SetText. sets the text to display
    * 
    * @param newText the text to display 
    */
   public void setText(String newText) {
      // The text is tried first as a resource bundle key.
      text = newText;
   }

   /**
    * Uses the same entity encoding as EditTableTag, so <, >, &, double quote and single quote
    * become entities. For example, a<b becomes a&lt;b. A null value returns null.
    */
   private static String escapeHtml(Object value) {
      if (value == null)
         return null;
      String s = value.toString();
      StringBuffer sb = new StringBuffer(s.length());
      for (int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         switch (c) {
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '&': sb.append("&amp;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            default: sb.append(c);
         }
      }
      return sb.toString();
   }

}
