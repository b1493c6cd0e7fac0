package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.cs.html.DSEJspContextServices;

import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * InputButtonTag places an INPUT TYPE BUTTON in the jsp file.
 */

public class InputButtonTag extends DSETagSupport {

   /** copyright notice */
   private static final String COPYRIGHT =
      "Licensed Materials - Property of Example Vendor "
         + "Restricted Materials of Example Vendor "
         + "5648-D89 "
         + "(C) Copyright Example Vendor Inc. 2002 All Rights Reserved. "
         + "US Government Users Restricted Rights - "
         + "Use, duplication or disclosure restricted by "
         + "GSA ADP Schedule Contract with Example Vendor Inc. ";

   /** the type of button to place. */
   protected String type = "button";

   /** button text value or image src. */
   protected String value = "";

   /** event name set as the next event when the button is clicked */
   protected String event = "";

   /** onclick JavaScript */
   protected String onClick = "";

   /** the width of the button */
   protected String width = "";

   /**
    * Process the start tag. Print the input button tag.
    * 
    * @return SKIP_BODY.
    */
   public int doStartTag() {
      try {
         try {
            buffer = new StringBuffer("<input type=\"");
            buffer.append(type);
            if (dataName != "") {
               buffer.append("\" name=\"").append(dataName);
            }
            if (width != "") {
               buffer.append("\" width=\"").append(width);
            }
            if (styleName != "") {
               buffer.append("\" class=\"").append(styleName);
            }
            if (type != "image" && value != "") {
               buffer.append("\" value=\"");
               ResourceBundle bundle = getResourceBundle();
               if (bundle != null) {
                  try {
                     value = bundle.getString(value);
                  } catch (MissingResourceException mre) {
                     // no entry: the value is shown as given
                  }
               }
               buffer.append(value);
            } else if (value != "") {
               if (value.startsWith("/")) {
                  value =
                     ((DSEJspContextServices) getJspContextServices())
                        .getBaseWebApplURIPath()
                        + value;
               }
               buffer.append("\" src=\"").append(value);
            }
            if (event != "") {
               // sets the next event and submits the form
               buffer
                  .append("\" onClick=\"")
                  .append("this.form.dse_nextEventName.value='")
                  .append(event)
                  .append("';")
                  .append("this.form.submit();");
            } else if (onClick != "") {
               buffer.append("\" onClick=\"").append(onClick);
            }
            buffer.append("\"");
            if (custom != "") {
               buffer.append(" ").append(custom);
            }
            buffer.append(" />");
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
      return SKIP_BODY;
   }

   /**
    * Sets the event name triggered when clicking on the button.
    * 
    * @param newEvent
    *            the event name triggered when clicking on the button.
    */
   public void setEvent(String newEvent) {
      event = newEvent;
   }

   /**
    * Sets the onClick triggered when clicking on the button.
    * 
    * @param newOnClick
    *            the onClick triggered when clicking on the button.
    */
   public void setOnClick(String newOnClick) {
      onClick = newOnClick;
   }

   /**
    * Sets the type of button to render.
    * 
    * @param newType
    *            type of button.
    */
   public void setType(String newType) {
      type = newType;
   }

   /**
    * Sets the value of the button (text, or image source).
    * 
    * @param newValue
    *            the value of the button.
    */
   public void setValue(String newValue) {
      value = newValue;
   }

   /**
    * Sets the width of the button.
    * 
    * @param newWidth
    *            the width of the button.
    */
   public void setWidth(String newWidth) {
      width = newWidth;
   }

}
