/*
 * Accessors for a bean's single text string and its list of strings.
 */
package com.ibm.dse.gui;

public interface ErrorVisualBean 
{
   String[] getListText();
   String getText();
   void setListText(String[] text);
   void setText(String text);
}
