/*
 * Renders a group of checkboxes or radio buttons from the list element named by dataNameForList,
 * marking the entries that match the current value of dataName. doStartTag picks one of two
 * builders from multipleSelection. Each builder fills buffer with the whole group and prints it in
 * one call. A KeyedCollection list supplies DataFields, whose value becomes the submitted value
 * and whose name becomes the label. An IndexedCollection list supplies KeyedCollections, read
 * through the field names held in value and item.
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

public class ButtonGroupTag extends DSEListTagSupport
{
   private static final String COPYRIGHT =
      "(C) Copyright Example Corp. All Rights Reserved.";

   /**
    * Only the exact, case-sensitive text "no" gives radio buttons. Any other text, such as "yes"
    * or "No", gives checkboxes.
    */
   protected String multipleSelection;

   public ButtonGroupTag()
   {
      multipleSelection = "no";
   }

   /**
    * Replaces the five HTML-special characters so data cannot end a quoted attribute or open a
    * tag, e.g. a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. A null argument becomes the text
    * "null".
    */
   private static String escapeHtml(Object o)
   {
      String s = String.valueOf(o);
      StringBuffer sb = new StringBuffer(s.length());
      for (int k = 0; k < s.length(); k++)
      {
         char c = s.charAt(k);
         switch (c)
         {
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

   /**
    * Accepts either one selected value or an array of them. For example, {"A","B"} contains "B"
    * but a plain "A" only matches "A". A null selection never matches, so nothing is checked.
    */
   public boolean contains(Object values, Object value)
   {
      if (values == null)
      {
         return false;
      }

      if (!(values instanceof Object[]))
      {
         return values.equals(value);
      } else
      {
         for (int i = 0; i < ((Object[]) values).length; i++)
         {
            if (((Object[]) values)[i].equals(value))
            {
               return true;
            }
         }
         return false;
      }
   }

   /**
    * Reads the selection with getValue rather than getStringValue, so a multi-valued field can
    * arrive as an Object[] and be tested by contains.
    */
   public void doForMultipleSelection() throws IOException, DSEObjectNotFoundException
   {
      DataCollection dc;
      DataField df;
      KeyedCollection kc;
      Enumeration e;
      Object selectedValues;
      int i;
      boolean reado;

      buffer = new StringBuffer();
      
      // If the element is neither a KeyedCollection nor an IndexedCollection, no inputs are built
      // and an empty buffer is printed.
      dc = (DataCollection) getJspContextServices().getElement(dataNameForList);
      
      selectedValues = getJspContextServices().getValue(dataName);

      reado = getJspContextServices().isFieldReadOnly(dataName);

      if (dc instanceof KeyedCollection)
      {
         for (i = 0; i < ((KeyedCollection) dc).size(); i++)
         {
            df = (DataField) ((KeyedCollection) dc).getElementAt(i);
            // The value attribute is left with its quote open, so the class and checked parts can
            // be appended inside the same attribute list. Every branch below closes the quote.
            buffer.append("<input type=\"checkbox\" name=\"").append(dataName).append("\" value=\"").append(escapeHtml(df.getValue()));
            // Style sheet
            if (styleName != "")
               buffer.append("\" class=\"").append(styleName);

            // Checked and unchecked branches differ only in the checked attribute. For example,
            // name "acct", value "7", style "s", selected and not read-only gives <input
            // type="checkbox" name="acct" value="7" class="s" checked="checked">.
            if (contains(selectedValues, df.getValue()))
            {
               buffer.append("\" checked=\"checked\"");
               if (custom != "")
                  buffer.append(" ").append(custom);
               if (reado)
               {
                  buffer.append(" readonly=\"readonly\">");
               } else {
                  buffer.append(">");
               }
               
            } else {
               buffer.append("\"");
               if (custom != "")
                  buffer.append(" ").append(custom);
               if (reado)
               {
                  buffer.append(" readonly=\"readonly\">");
               } else {
                  buffer.append(">");
               }
            }            
            // The label follows the input, wrapped by the font helpers, and each entry ends with a
            // line break so the boxes stack vertically.
            bufferAppendFontStart();
            buffer.append(escapeHtml(df.getName()));
            bufferAppendFontEnd();
            buffer.append("<br />\n");
         }
      } else
         if (dc instanceof IndexedCollection)
      {
         // Each entry must be a KeyedCollection. Its submitted value is read from the field named
         // by value and its label from the field named by item.
         e = dc.getEnumeration();
         while (e.hasMoreElements())
         {
            kc = (KeyedCollection) e.nextElement();
            buffer.append("<input type=\"checkbox\" name=\"").append(dataName).append("\" value=\"").append(escapeHtml(kc.getValueAt(value)));
            // Style sheet
            if (styleName != "")
               buffer.append("\" class=\"").append(styleName);

            // The raw field object is compared with the selection here, whereas the
            // single-selection builder compares string forms.
            if (contains(selectedValues, kc.getValueAt(value)))
            {
               buffer.append("\" checked=\"checked\"");
               if (custom != "")
                  buffer.append(" ").append(custom);
               if (reado)
               {
                  buffer.append(" readonly=\"readonly\">");
               } else {
                  buffer.append(">");
               }
               
            } else {
               buffer.append("\"");
               if (custom != "")
                  buffer.append(" ").append(custom);
               if (reado)
               {
                  buffer.append(" readonly=\"readonly\">");
               } else {
                  buffer.append(">");
               }
            }            
            bufferAppendFontStart();
            buffer.append(escapeHtml(kc.getValueAt(item)));
            bufferAppendFontEnd();
            buffer.append("<br />\n");
         }
      }
      out.print(buffer.toString());
   }

   public void doForSingleSelection()
      throws IOException, DSEObjectNotFoundException
   {
      DataCollection dc;
      DataField df;
      KeyedCollection kc;
      Enumeration e;
      String selectedValue;
      int i;
      boolean reado;

      buffer = new StringBuffer();
      dc = (DataCollection) getJspContextServices().getElement(dataNameForList);
      // One selected value only, taken as a string, because at most one radio button can be
      // checked.
      selectedValue = getJspContextServices().getStringValue(dataName);
      reado = getJspContextServices().isFieldReadOnly(dataName);

      if (dc instanceof KeyedCollection)
      {
         for (i = 0; i < ((KeyedCollection) dc).size(); i++)
         {
            df = (DataField) ((KeyedCollection) dc).getElementAt(i);
            buffer.append("<input type=\"radio\" name=\"").append(dataName).append("\" value=\"").append(escapeHtml(df.getValue()));
            // Style sheet
            if (styleName != "")
               buffer.append("\" class=\"").append(styleName);

            // Comparing String.valueOf of the field lets a non-string value match its text form,
            // e.g. the number 3 matches "3".
            if (selectedValue.equals(String.valueOf(df.getValue())))
            {
               buffer.append("\" checked=\"checked\"");
               if (custom != "")
                  buffer.append(" ").append(custom);
               if (reado)
               {
                  buffer.append(" readonly=\"readonly\">");
               } else {
                  buffer.append(">");
               }
               
            } else {
               buffer.append("\"");
               if (custom != "")
                  buffer.append(" ").append(custom);
               if (reado)
               {
                  buffer.append(" readonly=\"readonly\">");
               } else {
                  buffer.append(">");
               }
            }            
            bufferAppendFontStart();
            buffer.append(escapeHtml(df.getName()));
            bufferAppendFontEnd();
            buffer.append("<br />\n");
         }
      } else
         if (dc instanceof IndexedCollection)
      {
         e = dc.getEnumeration();
         while (e.hasMoreElements())
         {
            kc = (KeyedCollection) e.nextElement();
            // All radio buttons share the name dataName, so the browser submits just the one that
            // is checked.
            buffer.append("<input type=\"radio\" name=\"").append(dataName).append("\" value=\"").append(escapeHtml(kc.getValueAt(value)));
            // Style sheet
            if (styleName != "")
               buffer.append("\" class=\"").append(styleName);

            // Same string-form comparison as the keyed branch, applied to the field named by
            // value.
            if (selectedValue.equals(String.valueOf(kc.getValueAt(value))))
            {
               buffer.append("\" checked=\"checked\"");
               if (custom != "")
                  buffer.append(" ").append(custom);
               if (reado)
               {
                  buffer.append(" readonly=\"readonly\">");
               } else {
                  buffer.append(">");
               }
               
            } else {
               buffer.append("\"");
               if (custom != "")
                  buffer.append(" ").append(custom);
               if (reado)
               {
                  buffer.append(" readonly=\"readonly\">");
               } else {
                  buffer.append(">");
               }
            }
            bufferAppendFontStart();
            buffer.append(escapeHtml(kc.getValueAt(item)));
            bufferAppendFontEnd();
            buffer.append("<br />\n");
         }
      }
      out.print(buffer.toString());
   }

   public int doStartTag()
   {
      try
      {
         try
         {

            // Decides between radio buttons and checkboxes. A null multipleSelection makes equals
            // throw, the catch-all swallows it, and nothing is written.
            if (multipleSelection.equals("no"))
            {
               doForSingleSelection();
            } else
            {
               doForMultipleSelection();
            }

         } catch (IOException ioe)
         {
            // I/O and missing-element failures are traced with their message only when that trace
            // level is enabled. The group is not printed because printing happens at the end of
            // each builder.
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
         } catch (DSEObjectNotFoundException ex)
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
                  "JSP - " + ex.getMessage());
         }
      } catch (Throwable e)
      { // any other failure is ignored
      } finally
      {
          // The body is always skipped, and returning from finally drops any exception the outer
          // catch did not already consume.
          return SKIP_BODY;
      }
   }
   public void setMultipleSelection(String newMultipleSelection)
   {
      multipleSelection = newMultipleSelection;
   }

}
