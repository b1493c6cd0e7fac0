package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.AttributesTable;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.DomainValidator;
import com.ibm.dse.tools.workbench.base.PropertiesTable;
import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.Workspace;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

/**
 * Table cell editor for a property row. The type of the owning attribute (attribute column 3)
 * picks the editing delegate, and the edited value goes back into column 1 of the property row.
 * One instance is reused for every cell, so each call rebuilds its content.
 */
public class PropertyCellEditor extends AbstractCellEditor implements TableCellEditor {
  private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Labs " + "5648-D89 " + "(C) Copyright Northwind Labs. 2000 All Rights Reserved. "
      + "US Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with Northwind Labs ";
  // WorkbenchLanguage
  private static final String SECTION = "Property Cell Editor";
  private static final String MSG_CHOOSE_REFERENCE = "msgChooseReference";
  private TableRow attribute = null;
  private TableRow property = null;
  private CellEditorDelegate component = null;
  private JTable currentTable = null;
  public static final String DOMAIN_TYPE = "DOMAIN";
  public static final String REFERENCE_TYPE = "REFERENCE";
  public static final String STRING_TYPE = java.lang.String.class.getName();
  public static final String CHAR_TYPE = java.lang.Character.class.getName();
  public static final String BOOLEAN_TYPE = java.lang.Boolean.class.getName();

  private static class TableRowComboBoxEditor extends JComboBox implements CellEditorDelegate {
    ComboRenderer comboRenderer;
    private final PropertyCellEditor owner;

    public TableRowComboBoxEditor(PropertyCellEditor owner) {
      super();
      this.owner = owner;
      comboRenderer = new ComboRenderer(this);
      setRenderer(comboRenderer);
    }
    public TableRowComboBoxEditor(PropertyCellEditor owner, Object[] items) {
      super(items);
      this.owner = owner;
      comboRenderer = new ComboRenderer(this);
      setRenderer(comboRenderer);
    }
    /**
     * Return the UI component.
     * @return javax.swing.JComponent
     */
    public javax.swing.JComponent getJComponent() {
      return this;
    }
    /**
     * Gets the component value.
     * @return java.lang.Object
     */
    public Object getValue() {
      // The combo shows column 1 of each allowed-value row but yields column 2, so the stored
      // value and the shown label can differ. The selected item must be a TableRow.
      return ((TableRow) this.getSelectedItem()).getValueAt(2);
    }
    /**
     * Sets the component value.
     */
    public void setValue(Object value) {
      // The stored value is matched against column 2 of each allowed-value row, the column
      // getValue yields. An unmatched value leaves the selection where it was.
      for (int i = 0; i < getItemCount(); i++)
        if (((TableRow) getItemAt(i)).getValueAt(2).equals(value)) {
          value = getItemAt(i);
          break;
        }
      this.setSelectedItem(value);
    }
    /*
     * <strong>Inner class that renders the label of each allowed value row in the combo</strong>
     */

    static class ComboRenderer extends JLabel implements ListCellRenderer {
      private final TableRowComboBoxEditor owner;
      ComboRenderer(TableRowComboBoxEditor owner) {
        this.owner = owner;
      }
      public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // value is a TableRow
        this.setText(((TableRow) value).getValueAt(1));
        setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
        setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
        // JLabel is transparent by default, and without this the selection colours set above would
        // not paint.
        setOpaque(true);
        return this;
      }
    }
  }

  /**
   * Yields the selected item itself. It is used for boolean attributes with the fixed items "true"
   * and "false".
   */
  private static class StringComboBoxEditor extends JComboBox implements CellEditorDelegate, ActionListener {
    private final PropertyCellEditor owner;
    public StringComboBoxEditor(PropertyCellEditor owner) {
      super();
      this.owner = owner;
    }
    public StringComboBoxEditor(PropertyCellEditor owner, Object[] items) {
      super(items);
      this.owner = owner;
    }
    /**
     * Return the UI component.
     * @return javax.swing.JComponent
     */
    public javax.swing.JComponent getJComponent() {
      return this;
    }
    /**
     * Gets the component value.
     * @return java.lang.Object
     */
    public Object getValue() {
      return this.getSelectedItem();
    }
    /**
     * Sets the component value.
     */
    public void setValue(Object value) {
      this.setSelectedItem(value);
    }
  }

  private static class StringEditor extends TextAndButtonEditor {
    private final PropertyCellEditor owner;

    public StringEditor(PropertyCellEditor owner) {
      super();
      this.owner = owner;
      // The inline field takes at most 255 characters. The button opens a multi-line editor for
      // longer text.
      this.getJTextField().setMaxChar(255);
    }
    /**
     * Pressed defines the action when the button is pressed.
     */
    public void doButtonPressed() {
      TextAreaEditor textAreaEditor;
      // The dialog parent is the nearest JFrame ancestor. It is null when the editor sits inside a
      // JDialog.
      textAreaEditor = new TextAreaEditor((JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, this));
      textAreaEditor.setValue((String) this.getValue());
      textAreaEditor.show();
      // Only an accepted dialog changes the field, so cancelling keeps the previous text.
      if (textAreaEditor.accepted()) {
        this.setTextFieldValue(textAreaEditor.getResult());
      }
      // Focus returns to the cell editor once the modal dialog has closed.
      requestFocus();
    }
  }

  private static class ReferenceEditor extends TextAndButtonEditor {
    private final PropertyCellEditor owner;

    public ReferenceEditor(PropertyCellEditor owner) {
      super();
      this.owner = owner;
    }

    /**
     * <strong>Inner class to order Table Rows arrays in the JList</strong>
     * Each instance-property pair is ordered by its whole path, in the form
     * 'instance.property'.
     */

    public class InstancePropertyComparator implements Comparator {
      /**
       * The sort uses the default locale's collation rules, not plain char order.
       */
      Collator collator = Collator.getInstance();
      /**
       * Returns the path of a table rows array, used as the sort key.
       * @param rows TableRow[]
       * @return java.lang.String
       */
      public String getPath(TableRow[] rows) {
        // Example: instance "acct" and property "balance" give "acct.balance". An empty instance
        // name gives just "balance", with no leading dot.
        StringBuffer pathBuffer = new StringBuffer();
        // Creates the complete property path, in striled format: instance.property;
        pathBuffer.append(rows[1].getValueAt(1));
        if (pathBuffer != null && pathBuffer.length() != 0)
          pathBuffer.append('.');
        pathBuffer.append(rows[0].getValueAt(15));
        return pathBuffer.toString();
      }
      public int compare(Object o1, Object o2) {
        TableRow[] first = (TableRow[]) o1;
        TableRow[] second = (TableRow[]) o2;
        return collator.compare(getPath(first), getPath(second));
      }
      /**
       * Two comparators are equal only when they are the same object.
       */
      public boolean equals(Object o) {
        return (this == o);
      }
    }/**
     * Pressed defines the action when the button is pressed.
     */
    public void doButtonPressed() {
      ReferencedPropertyListSelector listSelector = null;
      Object[] selectionList = null;
      /**
       * Creates the categories list depending on the kind of window the component
       * ... belongs to.
       * We distinguish the dialog and the frames.
       * Then we collect all the available referenced Instance Properties
       * ... for this attribute and put them in a list selector.
       */
      Window window = SwingUtilities.windowForComponent(this);
      // The selector gets the editor's own dialog or frame as its owner, so it stays over it. Any
      // other window type gets no owner.
      if (window instanceof JDialog)
        listSelector = new ReferencedPropertyListSelector((JDialog) window, WorkbenchLanguage.getText(SECTION, MSG_CHOOSE_REFERENCE), true);
      else if (window instanceof JFrame)
        listSelector = new ReferencedPropertyListSelector((JFrame) window, WorkbenchLanguage.getText(SECTION, MSG_CHOOSE_REFERENCE), true);
      else
        listSelector = new ReferencedPropertyListSelector((Frame) null, WorkbenchLanguage.getText(SECTION, MSG_CHOOSE_REFERENCE), true);
      // Retrieves all the Instance Properties of the entity
      listSelector.setRefreshNeeded(true);
      // Each pass rebuilds the list from the repository and shows the selector again. The loop
      // ends when the selector closes without asking for another refresh.
      while (listSelector != null && listSelector.getRefreshNeeded()) {
        try {
          // This is reset on every pass, so a failed query shows an empty list instead of the
          // previous pass's list.
          selectionList = null;
          TableRow[][] instanceProperties =
              ((AttributesTable) owner.attribute.getTable()).getAvailableRefInstanceProperty(owner.attribute);
          if (instanceProperties != null) {
            // We define an array as long as the length of the instanceProperties array :
            // explanation is found below.
            selectionList = new Object[instanceProperties.length];
            for (int i = 0; i < instanceProperties.length; i++) {
              // This sorting method needs the whole path property of the 
              // ... instance in a fashion 'instance.property'.
              // We join instance and property in a TableRow[2] array.
              TableRow[] selection = { instanceProperties[i][0], instanceProperties[i][1] };
              /**
               * When the query's result is stored in the variable 'selectionList'
               * ... all the arrays instance-property are stored in each place.
               */
              selectionList[i] = selection;
            }
          }// End if
        } catch (Exception exc) {
          // A failed query is only logged, and the pass goes on with an empty list.
          exc.printStackTrace(System.err);
        }
        if (selectionList == null)
          selectionList = new Object[0];
        // The array passed to the selector is this sorted array, so the indexes it returns point
        // into the same order.
        Arrays.sort(selectionList, new InstancePropertyComparator());
        try {
          // The entity is found in ENTITIES by attribute column 7. A failure here is logged and
          // the selector is still shown.
          listSelector.setWorkspace((Workspace) owner.attribute.getTable().getRepository());
          listSelector.setEntity(((Workspace) owner.attribute.getTable().getRepository()).getTable("ENTITIES").retrieveByPk(
              new String[] { owner.attribute.getValueAt(7) }));
        } catch (Exception exc) {
          exc.printStackTrace(System.err);
        }
        // The flag is cleared before showing. The selector sets it again while open to request
        // another pass through the loop.
        listSelector.setRefreshNeeded(false);
        listSelector.setSelectionList(selectionList);
        listSelector.getSelectionList().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        listSelector.getList().setCellRenderer(new ReferencedPropertyCellRenderer());
        listSelector.show();
        // A refresh request skips reading the result and loops back to rebuild the list.
        if (listSelector.getRefreshNeeded() == false) {
          TableRow[] namePropertyArray = null;
          // The result is an int[] of selected indexes. Only the first index is used, matching
          // SINGLE_SELECTION.
          if (listSelector.accepted() && ((int[]) listSelector.getResult()).length > 0) {
            // Retrieves the TableRow[] structure: at the cell [0] is the property's
            // ... TableRow, at the cell [1] is the instance's one
            namePropertyArray = (TableRow[]) selectionList[((int[]) listSelector.getResult())[0]];
            // Writes the instance name (column 1). A missing instance row clears the field.
            this.setTextFieldValue(namePropertyArray[1] != null ? namePropertyArray[1].getValueAt(1) : "");
          }
          requestFocus();
        }
      }
    }
  }

  /**
   * Assigns the editor component depending on the attribute domain type
   */
  private void assignEditorComponent() {
    // The checks run in order: DOMAIN, BOOLEAN, REFERENCE. When none matches, a plain string
    // editor is the fallback, and CHAR narrows it to one character with the button disabled.
    try {
      String domainName = null;
      TableRow[] domainValueRows = null;
      String type = attribute.getValueAt(3);
      // Drops the previous cell's delegate, because this editor panel is reused across cells.
      removeAll();
      component = null;
      if (type != null && type.equals(DOMAIN_TYPE)) {
        // Attribute column 10 names the domain whose allowed values fill the combo.
        domainName = attribute.getValueAt(10);
        TableRow fetchedRow = attribute.getTable().getRepository().getTable("DOMAINS").retrieveByPk(
            new String[] { domainName });
        domainValueRows = DomainValidator.getRows(fetchedRow);
        if (domainValueRows != null && domainValueRows.length > 0)
          component = (new TableRowComboBoxEditor(this, domainValueRows));
        else {
          // No allowed values: offer a single empty row
          TableRow[] dummyValueRow = { new DefaultTableRow(property.getTable().getRepository().getTable("ALLOWED_VALUES")) };
          component = (new TableRowComboBoxEditor(this, dummyValueRow));
        }
      }
      if (type != null && type.equals(BOOLEAN_TYPE)) {
        component = (new StringComboBoxEditor(this, new String[] { "true", "false" }));
      }
      if (type != null && type.equals(REFERENCE_TYPE)) {
        component = new ReferenceEditor(this);
        ((TextAndButtonEditor) component).setCellEditor(this);
      }
      if (component == null) {
        component = new StringEditor(this);
        ((TextAndButtonEditor) component).setCellEditor(this);
        if (type != null) {
          if (type.equals(CHAR_TYPE)) {
            ((TextAndButtonEditor) component).getJTextField().setMaxChar(1);
            ((TextAndButtonEditor) component).getJButton().setEnabled(false);
          }
        }
      }
      if (component != null) {
        // Column 1 of the property row is the current value shown when editing starts.
        component.setValue(property.getValueAt(1));
        add(component.getJComponent(), BorderLayout.CENTER);
        // The focus request is queued on the event thread, so it runs after the current event
        // handling has finished.
        SwingUtilities.invokeLater(new RequestFocus(component.getJComponent()));
      }
    } catch (WorkbenchException e) {
      // On failure the error is only logged, and the panel may be left empty with no delegate.
      e.printStackTrace(System.err);
    }
  }
  /**
   * Get cell edition value
   */

  public Object getCellEditorValue() {
    try {
      // Column 1 is overwritten with the delegate's value, and the whole property row is returned,
      // not the string.
      property.setValueAt(1, (String) component.getValue());
    } catch (RepositoryException e) {
      e.printStackTrace(System.err);
    }
    return property;
  }/**
   * Gets the TableCellEditor Component
   */

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
    // Only TableRow values from a PropertiesTable reconfigure the editor. Other values keep the
    // previous delegate, but this panel is still returned.
    currentTable = table;
    try {
      if (value instanceof TableRow) {
        TableRow rowValue = (TableRow) value;
        if (rowValue.getTable() instanceof PropertiesTable) {
          setCurrentValue(((PropertiesTable) rowValue.getTable()).getAttribute(rowValue), rowValue);
        }
      }
    } catch (WorkbenchException e) {
      e.printStackTrace(System.err);
    }
    return this;
  }/**
   * Sets the Attribute and Property.
   * @param attribute TableRow
   * @param property TableRow
   */

  public void setCurrentValue(TableRow attribute, TableRow property) {
    // Both fields must be set before assignEditorComponent, which reads them.
    this.attribute = attribute;
    this.property = property;
    this.assignEditorComponent();
  }
}
