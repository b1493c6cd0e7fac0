package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A JSP tag implementation
 * Generates HTML style text or combo box with
 * all the outstanding client-side or cross-field validation messages for the form.
 * The validation errors reported are selected by the string indicator <code>mode</code>,
 * the output style by <code>renderMode</code>; cross-field messages are translated
 * with the resource bundle given by <code>bundleFile</code>.
 * <p>
 *
 */
public class ValidationErrorsTag extends DSETagSupport {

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
    * An instance field to receive the value of the renderMode tag attribute
    */
   protected String renderMode = "";

   /**
    * The LIST keyword for the render mode of the tag
    */
   public static final String LIST = "list";
   /**
    * The COMBO keyword for the render mode of the tag
    */
   public static final String COMBO = "combo";

   /**
    * An instance field to receive the value of the mode tag attribute
    */
   protected String mode = "X";
   /**
    * The CROSS keyword for the validation mode of the tag
    */
   public static final String CROSS = "X";

   /**
    * An instance field to receive the value of the bundleFile tag attribute
    */
   protected String bundleFile = "";

   /**
    * internal constants for building the tag outputs
    **/
   protected static final String ST_OPEN = "<select>\n";
   protected static final String OT_OPEN = "<option>";
   protected static final String OT_CLOSE = "</option>\n";
   protected static final String ST_CLOSE = "</select>";
   protected static final String OT_SA = "\" selected>";

/**
 * To process the start tag.  The user-defined tag processing method called
 * when the custom action is encountered.
 *
 * If the tag is found to be valid we generate HTML text by
 * appending  pieces of text to the output stream. For example, the following
 * expression could be used to write the HTML text "No validation errors" to the stream:
 *   {@code out.print("No validation errors");}
 */
public int doStartTag() {

  try {
  try {
    buffer = new StringBuffer();
    String[] errors;

    // get bean to get the array of errors
    if (mode.equals(CROSS)) {
      errors = getJspContextServices().getCrossValidationErrorList();
      if (errors.length > 0) {
        // set resource bundle here
        if (bundleFile != null && bundleFile != "")
          setVEResourceBundle(bundleFile);
        ResourceBundle bundle = getResourceBundle();
        if (bundle != null) {
          //translate errors
          for (int i = 0; i < errors.length; i++) {
            try {
              errors[i] = bundle.getString(errors[i]);
            }
            catch (MissingResourceException mre) {
              // keep the untranslated message
            } // next
          }
        }
      } // if errors
    } // if X

    else
      errors = getJspContextServices().getValidationErrorList();

    // use the errors found
    if (errors.length > 0) {
      // List render mode?
      if (renderMode.toLowerCase().equals(LIST)) {
        // legacy compatibility with styles use
        if (styleName != "")
          buffer.append("<font").append(" class=\"").append(styleName).append("\">");
        else
          if ((fontColor != ""
            |
          fontFace != ""
            | fontSize != "")) // one of style attrb specified?
            bufferAppendFontStart();
          else // default error color
            buffer.append("<font").append(" color=\"orangered\"").append(">");

        for (int i = 0; i < errors.length; i++) {
          buffer.append(Integer.toString(i + 1) + "." + " ").append(errors[i]).append("<br />\n");
        }
        buffer.append("</font>");

        out.print(buffer.toString());
      } // list end

      // Combo render mode?
      else
        if (renderMode.toLowerCase().equals(COMBO)) {
          buffer.append(ST_OPEN);

          for (int i = 0; i < errors.length; i++) {
            buffer.append(OT_OPEN)
              .append(Integer.toString(i + 1) + "." + " ")
              .append(errors[i])
              .append(OT_CLOSE);
          } // next err[i]
          buffer.append(ST_CLOSE);

          out.print(buffer.toString());
        } // combo end
    } // no errors in the page to print
    else {
      //seems to be the only way to do an "empty" output
      out.print("&nbsp;");
    }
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
      Trace.trace("#JSPT", 1024, 8, Settings.getTID(), "JSP - " + e.toString());
    }
  }
  return SKIP_BODY;

}

/**
 * Set the new value of <code>bundleFile</code> for this tag
 * @param newBundleFile String
 */

public void setBundleFile(String newBundleFile) {
  bundleFile = newBundleFile;
}

/**
 * Set the new value of <code>mode</code> for this tag
 * @param newMode String
 */

public void setMode(String newMode) {
  mode = newMode;
}

/**
 * Set the new value of <code>renderMode</code> for this tag
 * @param newRenderMode String
 */

public void setRenderMode(String newRenderMode) {
  renderMode = newRenderMode;
}
}
