/*
 * Renders a select element named dataName whose options come from the list element named by
 * dataNameForList. The option whose value matches the current string value of dataName is marked
 * selected. A KeyedCollection list yields one option per DataField, using its value and name. An
 * IndexedCollection list yields one option per KeyedCollection, read through the value and item
 * field names. Everything is built in buffer and printed in one call.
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

public class ComboBoxTag extends DSEListTagSupport
{
   private static final String COPYRIGHT =
      "(C) Copyright Example Corp. All Rights Reserved.";     

   public ComboBoxTag()
   {
      super();
   }

   /**
    * Same escaping as the list tags use for values and labels, e.g. Tom's <b> becomes Tom&#39;s
    * &lt;b&gt;.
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

   public int doStartTag()
   {
      try
      {
         try
         {
            // A fresh buffer per call keeps output from an earlier use of the tag instance out of
            // this one.
            this.buffer = new StringBuffer();
            DataCollection dc =
               (DataCollection) getJspContextServices().getElement(dataNameForList);
            String selectedValue = getJspContextServices().getStringValue(dataName);
            DataField df;
            KeyedCollection kc;
            Enumeration e;

            // Opens the select. With style "s", no custom text and a read-only field, this part
            // becomes <select name="acct" class="s" readonly="readonly"> followed by a newline.
            this.buffer.append(
               ST_OPEN).append(
               dataName);
            // Style sheet                                     
            if (styleName != "")
               this.buffer.append("\" class=\"").append(styleName);               

            this.buffer.append("\"");
            if (custom != "")
                  this.buffer.append(" ").append(custom);
                  
            if (getJspContextServices().isFieldReadOnly(dataName))
            {
               this.buffer.append(" readonly=\"readonly\">\n");
            } else {
               this.buffer.append(">\n");
            }              
            
            // For any other collection type, only the empty select is printed.
            if (dc instanceof KeyedCollection)
            {
               for (int i = 0; i < ((KeyedCollection) dc).size(); i++)
               {
                  df = (DataField) ((KeyedCollection) dc).getElementAt(i);
                  this.buffer.append(
                     OT_OPEN).append(
                     escapeHtml(df.getValue()));
                  // For a matching option, OT_SA closes the value quote and adds selected. For
                  // example, selected "2" and a value of 2 give <option value="2"
                  // selected="selected">Label</option>. Other options just close the tag.
                  if (selectedValue.equals(String.valueOf(df.getValue())))
                  {
                     this.buffer.append(OT_SA);
                  } else {
                     this.buffer.append("\">");
                  }
                  this.buffer.append(escapeHtml(df.getName())).append(OT_CLOSE);

               }
            } else
               if (dc instanceof IndexedCollection)
            {
               // Each indexed entry is cast to KeyedCollection. The value field supplies the
               // option value and the item field supplies the visible text.
               e = dc.getEnumeration();
               while(e.hasMoreElements())
               {
                  kc = (KeyedCollection) e.nextElement();
                  this.buffer.append(
                     OT_OPEN).append(
                     escapeHtml(kc.getValueAt(value)));
                  if (selectedValue.equals(String.valueOf(kc.getValueAt(value))))
                  {
                     this.buffer.append(OT_SA);
                  } else {
                     this.buffer.append("\">");
                  }
                  this.buffer.append(escapeHtml(kc.getValueAt(item))).append(OT_CLOSE);

               }
            }
            // The closing select is always appended, so the element is well formed even with no
            // options.
            this.buffer.append(ST_CLOSE);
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
         } catch (DSEObjectNotFoundException onf)
         {
            // A missing list element or field is traced, and nothing is printed because output
            // happens only after the whole buffer is built.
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
                  "JSP - " + onf.getMessage());
         }
      }catch(Throwable e)
      {// any other failure is ignored
      } finally {
         // The body is always skipped, whatever happened above.
         return SKIP_BODY;
      }
   }

}
