/*
 * Shows the label that a list maps to the current value of the field dataName. obtainLabelFromList
 * fetches the list named dataNameForList and that field's string value, then searches the list. In
 * a keyed collection it compares each field's value and returns the field name. In an indexed
 * collection each entry is a keyed collection: the field named by value is compared and the field
 * named by item is returned. doStartTag wraps the result in a styled or default font tag and
 * traces failures, when tracing is enabled, instead of throwing them.
 */
package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Render the label associated to the given value of a select variable.
 */
public class LabelListTag extends DSEListTagSupport {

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
    * Process the start tag. Print the label related to the given value.
    * 
    * @return SKIP_BODY.
    */
   public int doStartTag() {
      try {
         try {
            buffer = new StringBuffer();
            // A styleName becomes the font tag's class; otherwise the inherited font attributes
            // are used.
            if (styleName != "") {
               buffer
                  .append("<font")
                  .append(" class=\"")
                  .append(styleName)
                  .append("\">");
               buffer.append(obtainLabelFromList());
               buffer.append("</font>");
            } else {
               bufferAppendFontStart();
               buffer.append(obtainLabelFromList());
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
         } catch (DSEObjectNotFoundException onf) {
            // A missing list or field is traced separately from write failures, and nothing is
            // printed.
            if (Trace.doTrace("#JSPT", 1024, 8)) {
               Trace.trace(
                  "#JSPT",
                  1024,
                  8,
                  Settings.getTID(),
                  "JSP - " + onf.getMessage());
            }
         }
      } catch (Throwable e) {
         // rendering errors are traced
         if (Trace.doTrace("#JSPT", 1024, 8)) {
            // Any other failure, such as a failed cast, is traced with the throwable's text.
            Trace.trace(
               "#JSPT",
               1024,
               8,
               Settings.getTID(),
               "JSP - " + e);
         }
      }
      // SKIP_BODY means the tag body is never evaluated.
      return SKIP_BODY;
   }

   /**
    * Obtain the label of the combobox which is selected.
    * 
    * @return label from list.
    * 
    * @throws DSEObjectNotFoundException
    *            on error.
    */
   public String obtainLabelFromList() throws DSEObjectNotFoundException {
      // The list element must be a DataCollection; any other type throws ClassCastException, which
      // doStartTag traces.
      DataCollection dc =
         (DataCollection) getJspContextServices().getElement(dataNameForList);
      String labelValue = getJspContextServices().getStringValue(dataName);
      // In the keyed case, fields Savings=S and Checking=C with a field value of C return
      // Checking.
      if (dc instanceof KeyedCollection) {
         Enumeration e = dc.getEnumeration();
         while (e.hasMoreElements()) {
            DataField df = (DataField) e.nextElement();
            if (df.getValue().equals(labelValue)) {
               return df.getName();
            }
         }
      } else
         if (dc instanceof IndexedCollection) {
            Enumeration e = dc.getEnumeration();
            while (e.hasMoreElements()) {
               KeyedCollection kc = (KeyedCollection) e.nextElement();
               if (kc.getValueAt(value).equals(labelValue)) {
                  return (String) kc.getValueAt(item);
               }
            }
         }
      // No match, or a collection of another type, returns a non-breaking space entity, which is
      // written unescaped.
      return "&nbsp;";
   }

}
