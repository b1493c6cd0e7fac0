/*
 * Supplies the cell editors for the attribute table of an entity. getTableCellEditorComponent
 * converts the view column to a model column and builds a fresh delegate on every call: a combo
 * box for data type, domain and domain-backed defaults, lookup editors for entity and attribute
 * references, and text editors limited by the ATTRIBUTES column lengths for the other columns. The
 * delegate is kept in a field and loaded through setValue. getCellEditorValue later reads it back
 * through getValue. The reference editors resolve typed names against the repository; when a name
 * cannot be resolved they show a dialog and return the value the edit began with.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.AllowedValuesTable;
import com.ibm.dse.tools.workbench.base.AttributesTable;
import com.ibm.dse.tools.workbench.base.Condition;
import com.ibm.dse.tools.workbench.base.DefaultClause;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.DomainsTable;
import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

public class AttributeCellEditor extends AbstractCellEditor implements TableCellEditor {
  private static final String COPYRIGHT =
    "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software "; //$NON-NLS-1$

  /**
   * Delegate built by the latest getTableCellEditorComponent call; it stays null until the first
   * edit, and getCellEditorValue then returns null.
   */
  private CellEditorDelegate component = null;
  /**
   * Table passed to the latest edit, cast to EntitiesAttributesTable; any other JTable makes that
   * cast throw ClassCastException.
   */
  private EntitiesAttributesTable currentTable = null;

  /**
   * Resource section under which WorkbenchLanguage looks up the message keys below for the error
   * dialogs.
   */
  private static final String SECTION = "AttributeCellEditor"; //$NON-NLS-1$
  private static final String L_ERROR = "l_error"; //$NON-NLS-1$
  private static final String L_ERROR_ENTITY_NOT = "l_error_entity_not"; //$NON-NLS-1$
  private static final String L_ERROR_ATTRIB_NOT_BELONGS = "l_error_attrib_not_belongs"; //$NON-NLS-1$
  private static final String L_ERROR_ATTRIB_REF = "l_error_attrib_ref"; //$NON-NLS-1$
  private static final String L_ENTITY_REF = "l_entity_ref"; //$NON-NLS-1$
  private static final String L_TRY = "l_try"; //$NON-NLS-1$

/**
 * Check box delegate that holds booleans as strings. setValue casts to String and parses with the
 * Boolean(String) constructor, so "TRUE" or "true" selects it and any other string, or null,
 * clears it. getValue returns "true" or "false".
 */
private static class BooleanEditor extends JCheckBox implements CellEditorDelegate {
    /** Specifies the controLling attribute for this object. */
    private final AttributeCellEditor cellEditor;

  public BooleanEditor(AttributeCellEditor cellEditor) {
      this.cellEditor = cellEditor;
  }

   public BooleanEditor(AttributeCellEditor cellEditor, Object value) {
      this.cellEditor = cellEditor;
    setValue(value); 
   }

  public void setValue(Object value){
    setSelected(new Boolean((String)value).booleanValue());
  }

  public Object getValue() {
    return new Boolean(this.isSelected()).toString();
  }
  public JComponent getJComponent() {
    return this;
  }

}


/**
 * Text-and-button editor whose value is an ENTITIES row with the entity name in column 1. entityR
 * caches the row picked in the hierarchy dialog, so getValue can return it without a search while
 * the text still equals that name.
 */
private static class EntityRefEditor extends TextAndButtonEditor {
    /** Specifies the controLling attribute for this object. */
    private final AttributeCellEditor cellEditor;

    private Repository workspace = null;
    private TableRow entityR = null;  // it is use per optmice
    private TableRow oldValue = null;
    /**
     * Set to true whenever getValue cannot resolve the typed name and falls back to oldValue.
     */
    protected boolean error = false;

  public EntityRefEditor(AttributeCellEditor cellEditor, Repository repository) {
    super();
      this.cellEditor = cellEditor;
    workspace = repository;
    getJTextField().setMaxChar(255);
  }
  /**
   * Opens an EntityHierarchy dialog over the enclosing frame. On accept it caches the chosen row
   * and shows its name; focus returns to the editor either way.
   */
  public void doButtonPressed() {
    EntityHierarchy hierarchy = new EntityHierarchy((JFrame)SwingUtilities.getAncestorOfClass(JFrame.class,this),true);
    hierarchy.setRepository(workspace);
    hierarchy.show();
    if (hierarchy.accepted()){
      entityR = (TableRow)hierarchy.getResult();
      setTextFieldValue(entityR.getValueAt(1));
    }
    requestFocus();
  }
  /**
   * Remembers the incoming row so getValue can return it when the typed text does not resolve; a
   * null value is handed to the superclass instead.
   */
  public void setValue(Object value){
    oldValue = (TableRow)value;

    // Column 1 holds the entity name
    if (value != null){
      getJTextField().setText(((TableRow)value).getValueAt(1));
    }
    else{
      super.setValue(value);
    }
  }
  /**
   * Resolves the text in three steps. If the text equals the name of the cached dialog pick, that
   * row is returned with no search. Empty text returns null, which clears the reference. Otherwise
   * exactly one ENTITIES row must have that name in column 1: zero matches or two matches, like a
   * repository error, show a dialog, set error and return oldValue.
   */
  public Object getValue() {
    String entity = this.getJTextField().getText().trim();
    if ((entityR) != null) {
      if (entity.equals(entityR.getValueAt(1))) {
        return entityR;
      }
    }
    TableRow[] searchRows = null;
    try {
      EntitiesTable table = (EntitiesTable)workspace.getTable("ENTITIES");
      if (entity.equals("")) {
        return null;
      }
      else {
        DefaultClause clause = new DefaultClause(table);
        clause.addCondition(new Condition(table, 1, "=", entity));
        searchRows = table.retrieveAll(clause, null);
        if (searchRows.length != 1) {
            JOptionPanel.showMessageDialog(SwingUtilities.windowForComponent(this),
                                           WorkbenchLanguage.getText(SECTION, L_ENTITY_REF) + " " +
                                           WorkbenchLanguage.getText(SECTION, L_ERROR_ENTITY_NOT) + "\n" +
                                           WorkbenchLanguage.getText(SECTION, L_TRY),
                                           WorkbenchLanguage.getText(SECTION, L_ERROR),
                                           0);
          error = true;
          return oldValue;
        }
      }
    }
    catch (WorkbenchException exception) {
        JOptionPanel.showMessageDialog(SwingUtilities.windowForComponent(this),
                                       WorkbenchLanguage.getText(SECTION, L_ENTITY_REF) + " " +
                                       WorkbenchLanguage.getText(SECTION, L_ERROR_ENTITY_NOT) + "\n" +
                                       WorkbenchLanguage.getText(SECTION, L_TRY),
 WorkbenchLanguage.getText(SECTION, L_ERROR),
                                       0);
      error = true;
      return oldValue;
    }
    // Reached only when exactly one row matched.
    return searchRows[0];
  }
  public JComponent getJComponent() {
    return this;
  }

}


/**
 * Editor for a reference to one attribute of the entity given at construction. The attribute name
 * sits in column 2 and attributeR caches the row picked in the selector.
 */
private static class AttributeRefEditor extends TextAndButtonEditor {
    /** Specifies the controLling attribute for this object. */
    private final AttributeCellEditor cellEditor;

    private Repository workspace = null;
    private TableRow attributeR = null;  // it is use per optmice
    private TableRow entityR = null;
    private TableRow oldValue = null;

  public AttributeRefEditor(AttributeCellEditor cellEditor, Repository repository, TableRow entity) {
    super();
      this.cellEditor = cellEditor;
    workspace = repository;
    entityR = entity;
    getJTextField().setMaxChar(255);
  }

  /**
   * Lists the attributes of entityR in a single-selection ListSelector. If the dialog is accepted
   * with a selection, the first selected index picks the row, which is cached and shown.
   * Repository errors are printed to standard error and leave the field unchanged.
   */
  public void doButtonPressed() {
    Vector behavior = new Vector();
    EntitiesTable etable = (EntitiesTable)workspace.getTable("ENTITIES");
    try {
      TableRow[] attributes = etable.getAttributesList(entityR);
      ListSelector selector = new ListSelector((JFrame)SwingUtilities.getAncestorOfClass(JFrame.class, this));
      selector.setSelectionList(attributes);
      // The delegate registered for "ATTRIBUTES" must be an AttributeUI, otherwise this cast
      // throws.
      selector.getSelectionList().setCellRenderer((AttributeUI)WorkbenchGUtilities.getDelegateFor("ATTRIBUTES"));
      selector.getSelectionList().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      selector.show();
      if (selector.accepted() == true) {
        if (selector.getList().isSelectionEmpty() != true) {
          int[] rows = (int[])selector.getResult();
          attributeR = attributes[rows[0]];
          setTextFieldValue(attributeR.getValueAt(2));
        }
      }
    }
    catch (WorkbenchException exception) {
      exception.printStackTrace(System.err);
    }
  }
  public void setValue(Object value){
    oldValue = (TableRow)value;

     if (value != null){
       getJTextField().setText(((TableRow)value).getValueAt(2));
     }
     else {
       super.setValue(value);
     }
  }
  /**
   * Empty text returns a new, empty ATTRIBUTES row rather than null. Any other text is compared in
   * order with the names of the entity's attributes and the first exact match wins. No match, or a
   * repository error, shows a dialog and returns oldValue without setting any flag.
   */
  public Object getValue() {
    String attribute = null;
    attribute = this.getJTextField().getText().trim();
    if ((attributeR) != null) {
      if (attribute.equals(attributeR.getValueAt(2))) {
        return attributeR;
      }
    }
    try {
      AttributesTable table = (AttributesTable)workspace.getTable("ATTRIBUTES");
      if (attribute.equals("")) {
        return new DefaultTableRow(table);
      }
      EntitiesTable etable = (EntitiesTable)workspace.getTable("ENTITIES");
      TableRow[] attributes = etable.getAttributesList(entityR);
      for (int i = 0; i < attributes.length; i++) {
        if (attributes[i].getValueAt(2).equals(attribute) == true) {
          return attributes[i];
        }
      }
      JOptionPanel.showMessageDialog(SwingUtilities.windowForComponent(this), WorkbenchLanguage.getText(SECTION, L_ERROR_ATTRIB_NOT_BELONGS) + "\n" + WorkbenchLanguage.getText(SECTION, L_TRY),WorkbenchLanguage.getText(SECTION, L_ERROR), 0);
      return oldValue;
    }
    catch (WorkbenchException exception) {
      JOptionPanel.showMessageDialog(SwingUtilities.windowForComponent(this), WorkbenchLanguage.getText(SECTION, L_ERROR_ATTRIB_NOT_BELONGS) + "\n" + WorkbenchLanguage.getText(SECTION, L_TRY), WorkbenchLanguage.getText(SECTION, L_ERROR), 0);
      return oldValue;
    }
  }
   public JComponent getJComponent() {
    return this;
  }

}


/**
 * Combo delegate whose items may be table rows of several kinds or plain values; setValue selects
 * the given item and getValue returns the selected item unchanged.
 */
private static class MixedComboBoxEditor extends JComboBox implements CellEditorDelegate {
/** Specifies the controLling attribute for this object. */
private final AttributeCellEditor cellEditor;
   ComboRenderer comboRenderer = null;

public MixedComboBoxEditor(AttributeCellEditor cellEditor) {
    super();
  this.cellEditor = cellEditor;
   comboRenderer = null;
    setRenderer(new ComboRenderer(this));
}

public MixedComboBoxEditor(AttributeCellEditor cellEditor, Object values[]) {
    super(values);
  this.cellEditor = cellEditor;
   comboRenderer = null;
    setRenderer(new ComboRenderer(this));
  }
 public void setValue(Object value) {
    setSelectedItem(value);
 }

 public Object getValue() {
    return getSelectedItem();
 }

public JComponent getJComponent() {
  return this;
}


/**
 * Label renderer that picks the text for each kind of item. Allowed-value and domain rows show
 * column 1, attribute rows show column 2, strings show as they are and other objects use toString.
 * Rows of any other table, and null, show empty text.
 */
static class ComboRenderer extends JLabel implements ListCellRenderer {
  /** The combo box this renderer belongs to. */
  private final MixedComboBoxEditor editor;

  ComboRenderer(MixedComboBoxEditor editor) {
    this.editor = editor;
  }

  public Component getListCellRendererComponent(JList list, Object value,int index, boolean isSelected, boolean cellHasFocus) {
    // The same label is reused for every item, so the text is cleared before each one is rendered.
    setText(""); //$NON-NLS-1$
    if (value != null) {
      if (value instanceof TableRow) {
        TableRow row = (TableRow)value;
        if (row.getTable() instanceof AllowedValuesTable) {
          setText(row.getValueAt(1));
        }
        else if (row.getTable() instanceof AttributesTable) {
          setText(row.getValueAt(2));
        }
        else if (row.getTable() instanceof DomainsTable) {
          setText(row.getValueAt(1));
        }
      }
      else if (value instanceof String) {
        setText((String)value);
      }
      else {
        setText(value.toString());
      }
    }

    // Colours follow the list selection state, and the label is made opaque so that its background
    // is painted.
    setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
    setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
    // Set the component to be opaque (solid).
    setOpaque(true);
    return this;
  }
}
}


/**
 * Free-text delegate limited to 255 characters unless the caller sets another limit. Its button
 * opens a multi-line editor.
 */
private static class StringEditor extends TextAndButtonEditor {
    /** Specifies the controLling attribute for this object. */
    private final AttributeCellEditor cellEditor;

  public StringEditor(AttributeCellEditor cellEditor) {
    super();
      this.cellEditor = cellEditor;
    getJTextField().setMaxChar(255);
  }

  public void doButtonPressed() {
    TextAreaEditor editor = new TextAreaEditor((JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, this));
    editor.setMaxChar(getJTextField().getMaxChar());
    // The dialog starts from the current field text and keeps the field's character limit; the
    // accepted text replaces the field text.
    editor.setValue((String) getValue());
    editor.show();
    if(editor.accepted()) {
      setTextFieldValue(editor.getResult());
    }
    requestFocus();
  }
}


/**
 * Returns the allowed values of the domain set on the given row when its data
 * type is "DOMAIN", or null when there are none.
 */
public TableRow[] getDefValues(EntityAttributesTableModel model, int row) {
  // Column 3 holds the data type and column 10 the domain row.
  Object type = model.getValueAt(row, 3);
  if (type instanceof String && type.equals("DOMAIN") == true) {
    Object domain = model.getValueAt(row, 10);
    if (domain == null) {
      return null;
    }
    try {
      // The ALLOWED_VALUES table is reached through the repository of the first attribute row, so
      // model.attributes must not be empty.
      AllowedValuesTable avtable = (AllowedValuesTable)((DefaultTableRow)model.attributes.get(0)).getTable().getRepository().getTable("ALLOWED_VALUES");
      DefaultClause clause = new DefaultClause(avtable);
      clause.addCondition(new Condition(avtable, 0, "=", ((TableRow)domain).getValueAt(0)));
      TableRow[] result = avtable.retrieveAll(clause, new int[] {3});
      // An empty result is turned into null, so that callers offer free text instead of an empty
      // combo box.
      return result.length != 0 ? result : null;
    }
    catch (WorkbenchException exception) {
      exception.printStackTrace(System.err);
      return null;
    }
  }
  return null;
}
/**
 * Reads the value back from the delegate built for the current edit.
 */
public Object getCellEditorValue() {
  return component != null ? component.getValue() : null;
}
/**
 * Builds a new delegate for each edit. Switching on the model index keeps each editor tied to its
 * column even after the user reorders columns. The lengths array comes from ATTRIBUTES and is
 * indexed by model column.
 */
public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected,int row,int column ) {

     currentTable = (EntitiesAttributesTable)table;
  int columnIndex = table.convertColumnIndexToModel(column);
  Repository repository = ((EntityAttributesTableModel)currentTable.getModel()).entity.getTable().getRepository();
  int[] lengths = ((AttributesTable)repository.getTable("ATTRIBUTES")).getColumnLengths();

  // Data type column: a combo box over the shared list of data types.
  if (columnIndex == 3) {
    EntityAttributesTableModel model = (EntityAttributesTableModel)currentTable.getModel();
     component = new MixedComboBoxEditor(this, EntityAttributesTableModel.dataTypeDomainAllowedValues);
  } // Data type
  else if (columnIndex == 10) {
    EntityAttributesTableModel model = (EntityAttributesTableModel)currentTable.getModel();
    component = new MixedComboBoxEditor(this, EntityAttributesTableModel.domains);
  } // Domain
  else if (columnIndex == 7) {
    component = new EntityRefEditor(this, repository);
    ((TextAndButtonEditor)component).setCellEditor(this);
  } // Entity Ref
  else if (columnIndex == 8) {
    // The attribute reference can only choose among the attributes of the entity referenced on the
    // same row, held in entityRef.
    component = new AttributeRefEditor(this, repository, (TableRow)((EntityAttributesTableModel)currentTable.getModel()).entityRef.get(row));
    ((TextAndButtonEditor)component).setCellEditor(this);
  } // Attributes Ref
  else if (columnIndex == 4) {
    // Default column. For a domain type with allowed values, a combo box over those values is
    // shown; otherwise a text editor is used.
    TableRow[] defs = getDefValues((EntityAttributesTableModel)currentTable.getModel(), row);
    if (defs == null) {
      component = new StringEditor(this);
      // A "java.lang.Character" attribute gets a one-character field with the button disabled.
      // Every other type is limited to the length of ATTRIBUTES column 4.
      if (((TableRow)((EntityAttributesTableModel)currentTable.getModel()).attributes.get(row)).getValueAt(3).equals("java.lang.Character")) {
        ((TextAndButtonEditor)component).getJButton().setEnabled(false);
        ((TextAndButtonEditor)component).getJTextField().setMaxChar(1);
      }
      else {
        ((TextAndButtonEditor)component).getJTextField().setMaxChar(lengths[4]);
      }
      ((TextAndButtonEditor)component).setCellEditor(this);
    }
    else {
       component = new MixedComboBoxEditor(this, defs);
    }
  }  // Default
  else { // Other case, StringEditor
    // Columns 2, 5 and 9 get their ATTRIBUTES column lengths; any other column keeps the default
    // limit of 255.
    component = new StringEditor(this);
    if (columnIndex == 2) {
      ((TextAndButtonEditor)component).getJTextField().setMaxChar(lengths[2]);
    }
    else if (columnIndex == 5) {
      ((TextAndButtonEditor)component).getJTextField().setMaxChar(lengths[5]);
    }
    else if (columnIndex == 9) {
      ((TextAndButtonEditor)component).getJTextField().setMaxChar(lengths[9]);
    }
    ((TextAndButtonEditor)component).setCellEditor(this);
  }
  // The value is loaded only after the delegate is fully configured, and the reference delegates
  // record it as their fallback value.
  component.setValue(value);
  return component.getJComponent();
}}
