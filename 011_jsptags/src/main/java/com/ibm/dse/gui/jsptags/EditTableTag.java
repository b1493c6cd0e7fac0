/*
 * Extends the inherited table rendering so that visible cells of indexed or keyed collection rows
 * become text inputs, except where the collection's state, a listed row, a listed column or the
 * cell element's own state makes them read-only. Both row methods read the collection from the
 * inherited ic field, walk rows from start to end inclusive, and append HTML to the shared buffer
 * through inherited helpers for row and cell openings, skipped columns and list membership. The
 * setters store tag attributes read during rendering, and escapeHtml encodes cell text before it
 * enters the markup.
 */
package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.types.DSETypeException;

import java.io.IOException;

/**
 * 
 * EditTableTag extends TableTag and adds the capability to
 * show editable table cells.
 *    
 */

public class EditTableTag extends TableTag {

   /** copyright notice */
   private static final String COPYRIGHT =
      "Licensed Materials - Property of Example Vendor "
         + "Restricted Materials of Example Vendor "
         + "5648-D89 "
         + "(C) Copyright Example Vendor Inc. 2002 All Rights Reserved. "
         + "US Government Users Restricted Rights - "
         + "Use, duplication or disclosure restricted by "
         + "GSA ADP Schedule Contract with Example Vendor Inc. ";

   /** size of the cells */
   protected String cellSize = "10";

   /** columns to not be editable. */
   protected String nonEditableColumns = "";

   /** rows to not be editable. */
   protected String nonEditableRows = "";

   /**
    * Renders the rows of an indexed collection, with input fields for the
    * editable cells.
    * 
    * @throws IOException
    *               on error.
    * @throws DSEObjectNotFoundException
    *               on error.
    * @throws DSETypeException
    *               on error.
    */
   public void doRowsForIndexedCollection()
      throws IOException, DSEObjectNotFoundException, DSETypeException {
      // ic.getDataElement() is cast here only so its element's state can be checked; the same
      // variable is reassigned to each row below.
      IndexedCollection innerIC =
         (IndexedCollection) ic.getDataElement();
      // When that element's state exists and is read-only, TableTag's plain rendering is used and
      // no inputs are produced; a null state counts as editable.
      if (innerIC.getDataElement().getState() != null
         && innerIC.getDataElement().getState().isReadOnly()) {
         super.doRowsForIndexedCollection();
         return;
      }
      // Alignments and widths are fetched once and indexed by column inside bufferAppendTDOpen.
      String[] aligns = getColAligns();
      String[] sizes = getColWidths();
      String fontStart = "";
      String fontEnd = "";
      // Builds one font opening tag from whichever of size, face and colour are set, in that
      // order, and every text cell reuses it. For example, fontSize 2 and fontColor red give <font
      // size="2" color="red">. With none set, fontStart and fontEnd stay empty and text is written
      // bare.
      if (fontColor != "" | fontFace != "" | fontSize != "") {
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

      // Rows run from start through end inclusive, and row % 2 passes the row's parity (0 even, 1
      // odd) to bufferAppendTROpen.
      for (int row = start; row <= end; row++) {
         bufferAppendTROpen(row % 2);
         innerIC = (IndexedCollection) ic.getElementAt(row);
         // A row listed in nonEditableRows shows every non-skipped column as text and ignores
         // column and element settings.
         if (nonEditableRows != ""
            && isListed(nonEditableRows, row)) {
            for (int col = 0; col < innerIC.size(); col++) {
               // A column is written when skipCols is empty or isSkipped clears it; col still
               // counts skipped columns, so positions match the collection.
               if ((skipCols == ""
                  || !isSkipped(col))) {
                  bufferAppendTDOpen(aligns, sizes, col);
                  buffer.append(fontStart).append(
                     escapeHtml(getStringValue(innerIC.getElementAt(col))))
                     .append(fontEnd);
                  buffer.append("</td>\n");
               }
            }
         } else {
            for (int col = 0; col < innerIC.size(); col++) {
               if ((skipCols == ""
                  || !isSkipped(col))) {
                  bufferAppendTDOpen(aligns, sizes, col);
                  // Inside an editable row, a column listed in nonEditableColumns is still shown
                  // as text.
                  if (nonEditableColumns != ""
                     && isListed(nonEditableColumns, col)) {
                     buffer.append(fontStart).append(
                        escapeHtml(getStringValue(innerIC.getElementAt(col)))).append(
                        fontEnd);
                  } else {
                     // An editable cell becomes an input named dataNameForList.row.col, for
                     // example list.3.2 for row 3, column 2, with the escaped value and a size of
                     // cellSize.
                     DataElement de = innerIC.getElementAt(col);
                     // An element whose own state is read-only stays text even in an editable row
                     // and column.
                     if (de.getState() != null && de.getState().isReadOnly())
                        buffer.append(fontStart).append(escapeHtml(getStringValue(de)))
                           .append(fontEnd);
                     else
                        buffer
                           .append("<input type=\"text\"   name=\"")
                           .append(dataNameForList)
                           .append(".")
                           .append(row)
                           .append(".")
                           .append(col)
                           .append("\" value=\"")
                           .append(escapeHtml(getStringValue(de)))
                           .append("\" size=\"")
                           .append(cellSize)
                           .append("\">");
                  }
                  // Every written cell closes its td, whether it holds text or an input.
                  buffer.append("</td>\n");
               }
            }
         }
         buffer.append("</tr>\n");
      }
   }

   /**
    * Renders the rows of a keyed collection, with input fields for the
    * editable cells.
    * 
    * @throws IOException
    *               on error.
    * @throws DSEObjectNotFoundException
    *               on error.
    * @throws DSETypeException
    *               on error.
    */
   public void doRowsForKeyedCollection()
      throws IOException, DSEObjectNotFoundException, DSETypeException {
      // In the keyed case the collection's own state, not its element's state, decides the
      // fallback to TableTag's read-only rendering.
      KeyedCollection innerKC = (KeyedCollection) ic.getDataElement();
      if (innerKC.getState() != null && innerKC.getState().isReadOnly()) {
         super.doRowsForKeyedCollection();
         return;
      }
      String[] aligns = getColAligns();
      String[] sizes = getColWidths();
      String fontStart = "";
      String fontEnd = "";
      if (fontColor != "" | fontFace != "" | fontSize != "") {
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

      for (int row = start; row <= end; row++) {
         bufferAppendTROpen(row % 2);
         // Each row is a keyed collection whose fields are read by position as columns.
         innerKC = (KeyedCollection) ic.getElementAt(row);
         if (nonEditableRows != ""
            && isListed(nonEditableRows, row)) {
            for (int col = 0; col < innerKC.size(); col++) {
               if ((skipCols == ""
                  || !isSkipped(col))) {
                  bufferAppendTDOpen(aligns, sizes, col);
                  buffer.append(fontStart).append(
                     escapeHtml(getStringValue(innerKC.getElementAt(col)))).append(
                     fontEnd);
                  buffer.append("</td>\n");
               }
            }
         } else {
            for (int col = 0; col < innerKC.size(); col++) {
               if ((skipCols == ""
                  || !isSkipped(col))) {
                  bufferAppendTDOpen(aligns, sizes, col);
                  if (nonEditableColumns != ""
                     && isListed(nonEditableColumns, col)) {
                     buffer.append(fontStart).append(
                        escapeHtml(getStringValue(innerKC.getElementAt(col)))).append(
                        fontEnd);
                  } else {
                     // Unlike the indexed case, the input name ends with the field's escaped name
                     // rather than the column index, for example list.3.amount.
                     DataElement de = innerKC.getElementAt(col);
                     if (de.getState() != null && de.getState().isReadOnly())
                        buffer.append(fontStart).append(escapeHtml(getStringValue(de)))
                           .append(fontEnd);
                     else
                        buffer
                           .append("<input type=\"text\"   name=\"")
                           .append(dataNameForList)
                           .append(".")
                           .append(row)
                           .append(".")
                           .append(escapeHtml(de.getName()))
                           .append("\" value=\"")
                           .append(escapeHtml(getStringValue(de)))
                           .append("\" size=\"")
                           .append(cellSize)
                           .append("\">");
                  }
                  buffer.append("</td>\n");
               }
            }
         }
         buffer.append("</tr>\n");
      }
   }

   /**
    * Set the size of the cells.
    *  
    * @param newCellSize
    *              size of cell.
    */
   public void setCellSize(String newCellSize) {
      // Stored as given and written into each input's size attribute; the default is 10.
      cellSize = newCellSize;
   }

   /**
    * Sets the non editable columns.
    * 
    * @param newNonEditableColumns
    *              list of columns that should not be editable.
    */
   public void setNonEditableColumns(String newNonEditableColumns) {
      // Checked with the inherited isListed against column indexes; an empty string turns the
      // check off.
      nonEditableColumns = newNonEditableColumns;
   }

   /**
    * Sets the non editable rows.
    * 
    * @param newNonEditableRows
    *              list of rows that should not be editable.
    */
   public void setNonEditableRows(String newNonEditableRows) {
      // Checked with isListed against the absolute row number used in the loop; an empty string
      // turns the check off.
      nonEditableRows = newNonEditableRows;
   }

   /**
    * Replaces <, >, &, double quote and single quote with entities and copies all other characters
    * unchanged, so a quote in a value stays inside the value attribute. For example, a"b becomes
    * a&quot;b. A null value returns null.
    */
   private static String escapeHtml(Object value) {
      if (value == null)
         return null;
      String s = value.toString();
      // The capacity starts at the input length, and the buffer grows when entities are longer
      // than the characters they replace.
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
