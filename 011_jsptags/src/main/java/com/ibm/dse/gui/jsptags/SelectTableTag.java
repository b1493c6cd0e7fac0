package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.cs.html.DSEJspContextServices;

import java.util.StringTokenizer;

public class SelectTableTag extends DSETableTagSupport {
  private static final String COPYRIGHT =
    "Licensed Materials - Property of Northwind " +
    "Restricted Materials of Northwind " +
    "5648-D89 " +
    "(C) Copyright Northwind Inc. 2001 All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or " +
    "disclosure restricted by GSA ADP Schedule Contract with Northwind Inc ";

  // optional tag attributes
  protected String type = "button";
  protected String value = "Select";
  protected String event = ""; // Sets the name of the next event to be executed.
  protected String dataNameForValue = ""; // Sets the name of the value.
  protected String width = "";

  // does output for list backed by IndexedCollection
  @Override
  public void doForIndexedCollection() throws java.io.IOException, DSEObjectNotFoundException, DSETypeException {
    // generate the table headers
    if (showHeaders == "yes" && headers != "")
      bufferAppendHeaders(new StringTokenizer(headers, "{,}"));

    // generate the hidden field for the selected value if an event is set
    if (event != "")
      buffer.append("<input type=\"hidden\" name=\"").append(dataName).append("\" value=\"").append("\" />\n");

    // generate the table rows
    doRowsForIndexedCollection();
  }

  // does output for list backed by KeyedCollection
  @Override
  public void doForKeyedCollection() throws java.io.IOException, DSEObjectNotFoundException, DSETypeException {
    // generate the table headers, only if showHeaders attribute is "yes"
    if (showHeaders == "yes") {
      // use headers attribute if not empty
      if (headers != "")
        bufferAppendHeaders(new StringTokenizer(headers, "{,}"));
      else // otherwise use the keys of the IC's data element
        bufferAppendHeaders((KeyedCollection) ic.getDataElement());
    }

    // generate the hidden field for the selected value if an event is set
    if (event != "")
      buffer.append("<input type=\"hidden\" name=\"").append(dataName).append("\" value=\"").append("\" />\n");

    // generate the table rows
    doRowsForKeyedCollection();
  }

  public void doRowsForIndexedCollection() throws java.io.IOException, DSEObjectNotFoundException, DSETypeException {
    String[] aligns = getColAligns();
    String[] sizes = getColWidths();

    StringBuffer buttons = new StringBuffer(); // used only for event
    if (event != "") {
      // generate the buttons' fixed part
      if (type != "image")
    	buttons.append("<input type=\"").append("button").append("\" value=\"").append(value);
      else { /* initial 'src' attribute */
        String src = value;
        if (value.startsWith("/")) // relative/absolute path ?
          src = ((DSEJspContextServices)getJspContextServices()).getBaseWebApplURIPath() + value;
        buttons.append("<input type=\"").append("image").append("\" src=\"").append(src);
      }

      if (width != "")
        buttons.append("\" width=\"").append(width);

      buttons.append("\" onClick=\"").append("this.form.dse_nextEventName.value='").append(event).append("';")
      .append("this.form.").append(dataName).append(".value='");
    } else
      // else generate the radio buttons' fixed part
      buttons.append("<input type=\"radio\" name=\"").append(dataName).append("\" value=\"");

    // cache the fonts
    String fontStart = "",
           fontEnd = "";

    boolean activateFonts = fontColor != "" | fontFace != "" | fontSize != "";

    if (activateFonts)
    {
      StringBuffer fstart = new StringBuffer("<font");

      if (fontSize != "")
        fstart.append(" size=\"").append(fontSize).append("\"");
      if (fontFace != "")
        fstart.append(" face=\"").append(fontFace).append("\"");
      if (fontColor != "")
        fstart.append(" color=\"").append(fontColor).append("\"");

      fontStart = fstart.append(">").toString();
      fontEnd = "</font>";
    }

    // generate a row for every inner IC
    for (int row = start; row <= end; row++) {
      // compute the row using the 0/1 (even/odd) to set even/odd custom properties
      bufferAppendTROpen(row % 2);

      // get the inner IC
      IndexedCollection innerIC = (IndexedCollection) ic.getElementAt(row);

      // generate a column for every element of the inner IC
      for (int col = 0; col < innerIC.size(); col++) {
        if (skipCols == "" || !isSkipped(col)) { // if the current column index is not in "skipCols" attribute (if it is empty) 
          // begin the 'td'
          bufferAppendTDOpen(aligns, sizes, col);

          // put the element's value into buffer
          buffer.append(fontStart).append(getStringValue(innerIC.getElementAt(col))).append(fontEnd); // using the cached fonts
          // end the 'td'
          buffer.append("</td>\n");
        }
      }
      if (event != "")
        // generate the select/event column
        buffer.append("\t<td")
        .append(" align=\"").append("center")
        .append(styleName != "" ? "\" class=\"" + styleName : "")
        .append("\">").append(buttons).append(row).append("';")
        .append("this.form.submit();").append("\">")
        .append("</td>\n");
      else
        // generate the select/event column
        buffer.append("\t<td")
        .append(" align=\"").append("center")
        .append(styleName != "" ? "\" class=\"" + styleName : "")
        .append("\">").append(buttons).append(row).append("\">")
        .append("</td>\n");
      buffer.append("</tr>\n");
    }
  }
  
  public void doRowsForKeyedCollection() throws java.io.IOException, DSEObjectNotFoundException, DSETypeException {
    String[] aligns = getColAligns();
    String[] sizes = getColWidths();

    StringBuffer buttons = new StringBuffer(); // used only for event
    if (event != "") {
      // generate the buttons' fixed part
      if (type != "image")
    	buttons.append("<input type=\"").append("button").append("\" value=\"").append(value);
      else { /* initial 'src' attribute */
        String src = value;
        if (value.startsWith("/")) // relative/absolute path ?
          src = ((DSEJspContextServices)getJspContextServices()).getBaseWebApplURIPath() + value;
        buttons.append("<input type=\"").append("image").append("\" src=\"").append(src);
      }

      if (width != "")
        buttons.append("\" width=\"").append(width);

      buttons.append("\" onClick=\"").append("this.form.dse_nextEventName.value='").append(event).append("';")
      .append("this.form.").append(dataName).append(".value='");
    } else
      // else generate the radio buttons' fixed part
      buttons.append("<input type=\"radio\" name=\"").append(dataName).append("\" value=\"");

    // cache the fonts
    String fontStart = "",
           fontEnd = "";

    boolean activateFonts = fontColor != "" | fontFace != "" | fontSize != "";

    if (activateFonts)
    {
      StringBuffer fstart = new StringBuffer("<font");

      if (fontSize != "")
        fstart.append(" size=\"").append(fontSize).append("\"");
      if (fontFace != "")
        fstart.append(" face=\"").append(fontFace).append("\"");
      if (fontColor != "")
        fstart.append(" color=\"").append(fontColor).append("\"");

      fontStart = fstart.append(">").toString();
      fontEnd = "</font>";
    }

    // generate a row for every IC's KC
    for (int row = start; row <= end; row++) {
      // compute the row using the 0/1 (even/odd) to set even/odd custom properties
      bufferAppendTROpen(row % 2);

      // get the inner KC
      KeyedCollection innerKC = (KeyedCollection) ic.getElementAt(row);

      // generate a column for every KC's DataField
      for (int col = 0; col < innerKC.size(); col++) {
        if (skipCols == "" || !isSkipped(col)) { // if the current column index is not in "skipCols" attribute (if it is empty) 
          // begin the 'td'
          bufferAppendTDOpen(aligns, sizes, col);

          // put the KC's DataField's value into buffer
          buffer.append(fontStart).append(getStringValue(innerKC.getElementAt(col))).append(fontEnd); // using the cached fonts
          // end the 'td'
          buffer.append("</td>\n");
        }
      }

      if (event != "")
        // generate the select/event column
        buffer.append("\t<td")
        .append(" align=\"").append("center")
        .append(styleName != "" ? "\" class=\"" + styleName : "")
        .append("\">").append(buttons).append(DSEJspContextServices.encodeAttribute(escapeJs(String.valueOf(innerKC.getValueAt(dataNameForValue))))).append("';")
        .append("this.form.submit();").append("\">")
        .append("</td>\n");
      else
        // generate the select/event column
        buffer.append("\t<td")
        .append(" align=\"").append("center")
        .append(styleName != "" ? "\" class=\"" + styleName : "")
        .append("\">").append(buttons).append(DSEJspContextServices.encodeAttribute(String.valueOf(innerKC.getValueAt(dataNameForValue)))).append("\">")
        .append("</td>\n");
      buffer.append("</tr>\n");
    }
  }

  private static String escapeJs(String s) {
    return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
  }

  public void setDataNameForValue(String newDataNameForValue) {
    dataNameForValue = newDataNameForValue;
  }

  public void setEvent(String newEvent) {
    event = newEvent;
  }
  public void setType(String newType) {
    type = newType;
  }
  public void setValue(String newValue) {
    value = newValue;
  }
    
  @Override
  public void setWidth(String newWidth) {
    width = newWidth;
  }
}
