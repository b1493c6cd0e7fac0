/*
 * Adapts a TextAndButtonEditor panel into a table cell editor. DefaultCellEditor is built around a
 * throwaway check box, and its editor component is then replaced by the panel. Editing starts on a
 * single click, and values pass through the panel's setValue and getValue.
 */
package com.ibm.dse.tools.workbench.gui;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;

public class ColumnEditor extends DefaultCellEditor {
  private static final String COPYRIGHT =
    "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software "; //$NON-NLS-1$

/**
 * The panel must be a TextAndButtonEditor, because both value methods cast to it.
 */
public ColumnEditor(JPanel editor) {
  super(new JCheckBox());
  editorComponent = editor;
  setClickCountToStart(1);
}
public Object getCellEditorValue() {
  return ((TextAndButtonEditor)editorComponent).getValue();
}
/**
 * The cell value must not be null, because it is passed to the panel as its toString text.
 */
public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected,int row,int column ) {
  ((TextAndButtonEditor)editorComponent).setValue(value.toString());
  return editorComponent;
  }
}
