package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.TypeValidator;
import com.ibm.dse.tools.workbench.base.WorkbenchException;

import java.awt.Color;

/**
 * Editor that shows a colour as the background of its text field.
 */
public abstract class ColorAndButtonEditor extends TextAndButtonEditor {

  private static final String COPYRIGHT =
    "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software "; //$NON-NLS-1$

  Color backupValue = null;

public ColorAndButtonEditor() {
    super();
    // The field is read-only, so the colour changes only through the button.
    getJTextField().setEditable(false);
}
public abstract void doButtonPressed();
public Object getValue() {
  // The field background is the value. A formatting failure is printed and gives an empty string.
  String values = "";
  try {
    values = TypeValidator.formatColor(getJTextField().getBackground());
  } catch (WorkbenchException e) {
    e.printStackTrace();
  }
  return values;
}
public void setPanelBackground(Color value){
  getJTextField().setBackground(value);
}
/**
 * sets the colour shown by the Editor
 */
public void setTextFieldValue(Object value) {
  getJTextField().setBackground((Color)value);
}
/**
 * Sets the colour shown by the JTextfield
 * @param value java.lang.String - The colour as "red,green,blue".
 */
public void setValue(Object value) {
  // Expects decimal "r,g,b". For example, "255,128,0" gives index1 3, index2 7 and
  // Color(255,128,0). A missing comma, spaces or non-digits throw, and Color rejects parts outside
  // 0 to 255.
  int index1 = ((String)value).indexOf(",");
  int index2 = ((String)value).indexOf(",",index1+1);
  int r = new Integer(((String)value).substring(0,index1)).intValue();
  int g = new Integer(((String)value).substring(index1+1,index2)).intValue();
  int b = new Integer(((String)value).substring(index2+1,((String)value).length())).intValue();
  backupValue = new Color(r, g, b);
  getJTextField().setBackground(backupValue);
}
}
