package com.ibm.dse.tools.workbench.gui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 *
 * A customized cell editor that uses a FilenameField
 */
public class FilenameEditor extends AbstractCellEditor
                            implements ActionListener, TableCellEditor {

   private static final String COPYRIGHT =
      "Licensed Materials - Property of Acme Works 5648-D89 (C) Copyright Acme Works. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Works ";

   /**
    * The filename textfield component
    */
   protected FilenameField filenameField = null;

   /*********************************/
   /****** Class Constructors *******/
   /*********************************/

   /**
    * Constructs a customized cell editor that uses a FilenameField
    */
   public FilenameEditor() {
      // Create the filename field and add listener
      filenameField = new FilenameField();
      // An action from the field ends editing, and the table then reads the value through
      // getCellEditorValue.
      filenameField.addActionListener(this);
      // Set the clicks number to switch to editing mode
      setMouseClicksToEdit(2);
   }

   /**
    * actionPerformed method comment.
    * @param e A java.awt.event.ActionEvent object
    */
   public void actionPerformed(ActionEvent e) {
      // Fire an editing stopped event.
      fireEditingStopped();
   }

   /**
    * Return the new value of the edited cell. A String containing the new filename
    * @return the filename
    */
   public Object getCellEditorValue() {
      // The committed value is the filename string held by the field, not the original cell
      // object.
      return filenameField.getFilename();
   }

   /**
    * Get the editor component
    * @return The FilenameField component
    */
   public Component getEditorComponent() {
      return filenameField;
   }

   /**
    * Prepares the editor for the given cell and always returns the filename field.
    */
   public Component getTableCellEditorComponent(JTable table,
                                                Object value,
                                                boolean isSelected,
                                                int row,
                                                int column) {
      // Set the actual value
      filenameField.setFilename((String)value);
      // The cell value is cast to String just above, so a non-String value throws
      // ClassCastException. The field is opaque only when the cell is selected.
      filenameField.setOpaque(isSelected);
      // Request the focus
      filenameField.requestFocus();
      // The same field instance is reused for every cell, so only one cell can be edited at a
      // time.
      return filenameField;
   }

   /**
    * Returns true to indicate that the editing cell can be edited.
    * @param anEvent 	the event object that initiates the editing session.
    * @return boolean 	true if cell is ready for editing, false if not.
    */
   public boolean isCellEditable(java.util.EventObject anEvent) {
      // Every event is accepted as a start of editing, whatever its type.
      return true;
   }

   /**
    * Returns true to indicate that the element cell is to be selected
    * if it is editable. In other words "enable" this cell editor.
    * @param anEvent 	the event object that initiates the editing session.
    * @return boolean	true if the editing component should be selected for
    * 			further editing.
    */
   public boolean shouldSelectCell(java.util.EventObject anEvent) {
      // Editing also selects the cell.
      return true;
   }
}
