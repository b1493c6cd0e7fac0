/*
 * Base for tags that render choices from a list element. dataNameForList names the list, while
 * item and value name the fields read for the label and the submitted value of each entry. Shared
 * select and option fragments keep the quoting consistent across those tags.
 */
package com.ibm.dse.gui.jsptags;

public abstract class DSEListTagSupport extends DSETagSupport
{
   private static final String COPYRIGHT =
      "(C) Copyright Example Corp. All Rights Reserved.";
      
   protected String dataNameForList;
   protected String item;
   protected String value;

   protected static final String ST_OPEN =
      "<select name=\"";

   protected static final String OT_OPEN =
      "<option value=\"";

   protected static final String OT_CLOSE =
      "</option>\n";

   protected static final String ST_CLOSE =
      "</select>";

   /**
    * Starts with a quote so it closes the open value attribute, then adds selected and ends the
    * option start tag.
    */
   protected static final String OT_SA =
      "\" selected=\"selected\">";

   /**
    * Also starts with a quote, closing the preceding name or class value before adding the
    * multiple attribute.
    */
   protected static final String ST_MA =
      "\" multiple=\"multiple\"";

   public DSEListTagSupport()
   {
      dataNameForList = "";
      item = "";
      value = "";
   }

   public void setDataNameForList(String newDataNameForList)
   {
      dataNameForList = newDataNameForList;
   }
   public void setItem(String newItem)
   {
      item = newItem;
   }
   public void setValue(String newValue)
   {
      value = newValue;
   }

}
