/*
 * Renders an HTML select element with options from the collection named by dataNameForList and
 * selection from the value of dataName. doStartTag picks single or multiple selection. Each
 * builder resets buffer and appends the opening select tag with size, class, custom attributes,
 * and disabled when the field is read-only. It then appends one option per collection entry, the
 * closing tag and, for a read-only field, hidden inputs carrying the selected values. The buffer
 * is printed last; failures are traced and the tag body is skipped.
 */
package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.cs.html.DSEJspContextServices;

import java.util.Enumeration;

public class ListTag extends DSEListTagSupport {
  private static final String COPYRIGHT =
    "Licensed Materials - Property of Northwind " +
    "Restricted Materials of Northwind " +
    "5648-D89 " +
    "(C) Copyright Northwind Inc. 2002 All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or " +
    "disclosure restricted by GSA ADP Schedule Contract with Northwind Inc ";

  // optional tag attributes
  protected String size = "1";
  /**
   * Any value other than exactly "no" gives multiple-selection output, because doStartTag compares
   * it with equals.
   */
  protected String multipleSelection = "no";
  

  /**
   * Tells whether value is among the selected values: null gives false, an Object[] is scanned
   * until an element equals value, and any other object is compared with equals directly. For
   * example, values {"A", "B"} and value "B" return true at index 1.
   */
  public boolean contains(Object values, Object value) {
    boolean contains = false;

    if (values == null)
      return false;

    if (!(values instanceof java.lang.Object[]))
      return values.equals(value);

    for (int i = 0; i < ((Object []) values).length; i++) {
      if (((Object []) values)[i].equals(value)) {
        contains = true;
        break;
      }
    }
    return contains;
  }

  /**
   * Builds the multiple-selection list; selectedValues may be one object or an array, and each
   * option is marked selected through contains.
   */
  public void doForMultipleSelection() throws java.io.IOException, DSEObjectNotFoundException {
    buffer = new StringBuffer();

    // A missing list element throws DSEObjectNotFoundException, which reaches doStartTag before
    // anything is printed.
    DataCollection dc = (DataCollection) getJspContextServices().getElement(dataNameForList);
    Object selectedValues = getJspContextServices().getValue(dataName);

    // generate list start
    buffer.append("<select name=\"").append(dataName).append("\" size=\"").append(size);
    // styleName support. Only if it is not empty
    if (styleName != "")
    	buffer.append("\" class=\"").append(styleName);
    buffer.append("\" multiple=\"multiple\"");
    // custom properties support. Only if it is not empty
    if (custom != "")
      buffer.append(" ").append(custom);
    if (getJspContextServices().isFieldReadOnly(dataName))
      buffer.append(" disabled=\"disabled\"");
    buffer.append(">\n");

    // generate each option
    if (dc instanceof KeyedCollection) {
      // For a keyed collection each element is taken as a field: its value becomes the option
      // value and its name the visible label.
      for (int i = 0; i < ((KeyedCollection) dc).size(); i++) {
        // do for each DataField
        DataField df = (DataField) ((KeyedCollection) dc).getElementAt(i);

        // Values and labels pass through encodeAttribute before they are placed in the markup.
        buffer.append("<option value=\"").append(DSEJspContextServices.encodeAttribute(df.getValue()));
        if (contains(selectedValues, df.getValue()))
          buffer.append("\" selected=\"selected\">");
        else
        	buffer.append("\">");
        buffer.append(DSEJspContextServices.encodeAttribute(df.getName())).append("</option>\n");
      }
    } else if (dc instanceof IndexedCollection) {
      // For an indexed collection each element must be a keyed collection; the option value is
      // read under the key held in value and the label under the key held in item.
      Enumeration e = dc.getEnumeration();
      while (e.hasMoreElements()) {
        // do for each KC
        KeyedCollection kc = (KeyedCollection) e.nextElement();

        buffer.append("<option value=\"").append(DSEJspContextServices.encodeAttribute(kc.getValueAt(value)));
        if (contains(selectedValues, kc.getValueAt(value)))
        	buffer.append("\" selected=\"selected\">");
        else  
        	buffer.append("\">");
        buffer.append(DSEJspContextServices.encodeAttribute(kc.getValueAt(item))).append("</option>\n");
      }
    }

    // end element
    buffer.append("</select>");
    // a disabled list is not sent with the form, so its selected values go in hidden fields
    if (getJspContextServices().isFieldReadOnly(dataName) && selectedValues != null) {
      // A single selected value is wrapped in a one-element array so the loop emits one hidden
      // input per value; {"A", "B"} yields two inputs, both named after dataName.
      Object[] selected = (selectedValues instanceof Object[]) ? (Object[]) selectedValues : new Object[] {selectedValues};
      for (int i = 0; i < selected.length; i++)
        buffer.append("\n<input type=\"hidden\" name=\"").append(dataName).append("\" value=\"").append(DSEJspContextServices.encodeAttribute(selected[i])).append("\" />");
    }
    // Output is printed only once the whole list is built, so an exception midway writes nothing.
    out.print(buffer.toString());
  }

  /**
   * Builds the single-selection list; the current value is read as a string and no multiple
   * attribute is written.
   */
  public void doForSingleSelection() throws java.io.IOException, DSEObjectNotFoundException {
    buffer = new StringBuffer();

    DataCollection dc = (DataCollection) getJspContextServices().getElement(dataNameForList);
    String selectedValue = getJspContextServices().getStringValue(dataName);

    // generate list start
    buffer.append("<select name=\"").append(dataName).append("\" size=\"").append(size);
    // styleName support. Only if it is not empty
    if (styleName != "")
    	buffer.append("\" class=\"").append(styleName);
    buffer.append("\"");
    // custom properties support. Only if it is not empty
    if (custom != "")
      buffer.append(" ").append(custom);
    if (getJspContextServices().isFieldReadOnly(dataName))
      buffer.append(" disabled=\"disabled\"");
    buffer.append(">\n");

    // generate each option
    if (dc instanceof KeyedCollection) {
      for (int i = 0; i < ((KeyedCollection) dc).size(); i++) {
        // do for each DataField
        DataField df = (DataField) ((KeyedCollection) dc).getElementAt(i);

        buffer.append("<option value=\"").append(DSEJspContextServices.encodeAttribute(df.getValue()));
        // String.equals is used against the raw field value, so a non-String value such as an
        // Integer 3 never matches the string "3".
        if (selectedValue.equals(df.getValue()))
          buffer.append("\" selected=\"selected\">");
        else
        	buffer.append("\">");
        buffer.append(DSEJspContextServices.encodeAttribute(df.getName())).append("</option>\n");
      }
    } else if (dc instanceof IndexedCollection) {
      Enumeration e = dc.getEnumeration();
      while (e.hasMoreElements()) {
        // do for each KC
        KeyedCollection kc = (KeyedCollection) e.nextElement();

        buffer.append("<option value=\"").append(DSEJspContextServices.encodeAttribute(kc.getValueAt(value)));
        if (selectedValue.equals(kc.getValueAt(value))) 
        	buffer.append("\" selected=\"selected\">");
        else  
        	buffer.append("\">");
        buffer.append(DSEJspContextServices.encodeAttribute(kc.getValueAt(item))).append("</option>\n");
      }
    }

    // end element
    buffer.append("</select>");
    // a disabled list is not sent with the form, so its selected value goes in a hidden field
    if (getJspContextServices().isFieldReadOnly(dataName) && selectedValue.length() > 0)
      buffer.append("\n<input type=\"hidden\" name=\"").append(dataName).append("\" value=\"").append(DSEJspContextServices.encodeAttribute(selectedValue)).append("\" />");
    out.print(buffer.toString());
  }
  
	/**
	 * Dispatches on multipleSelection with a case-sensitive check, so "No" gives multiple
	 * selection. Exceptions are not rethrown: each is traced when tracing is enabled for the #JSPT
	 * component at the checked level, and SKIP_BODY is always returned.
	 */
	public int doStartTag() {
    try {
      if (multipleSelection.equals("no"))
        doForSingleSelection();
      else
        doForMultipleSelection();
    } catch (java.io.IOException ioe) {
      if (Trace.doTrace("#JSPT", 1024, 8))
        Trace.trace("#JSPT", 1024, 8, Settings.getTID(), "JSP - " + ioe.getMessage());
    } catch (DSEObjectNotFoundException ex) {
      if (Trace.doTrace("#JSPT", 1024, 8))
        Trace.trace("#JSPT", 1024, 8, Settings.getTID(), "JSP - " + ex.getMessage());
    } catch (Throwable t) {
      if (Trace.doTrace("#JSPT", 1024, 8))
        Trace.trace("#JSPT", 1024, 8, Settings.getTID(), "JSP - " + t.toString());
    }

    return SKIP_BODY;
  }

  public void setMultipleSelection(String newMultipleSelection) {
    multipleSelection = newMultipleSelection;
  }

  public void setSize(String newSize) {
    size = newSize;
  }
}
