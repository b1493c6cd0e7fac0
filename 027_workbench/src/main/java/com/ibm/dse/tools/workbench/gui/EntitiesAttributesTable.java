/*
 * Shows the attributes of one entity row in a table with ten fixed, localized columns. The
 * constructors build the columns first and then call setEntity, which stores the row and calls
 * synchronize. Synchronize builds a new EntityAttributesTableModel from that row and installs this
 * file's renderer and an AttributeCellEditor. When an edit ends, the value is written back and the
 * model is asked to check the table for errors. The renderer greys out the leading rows that the
 * model counts as inherited.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.AllowedValuesTable;
import com.ibm.dse.tools.workbench.base.AttributesTable;
import com.ibm.dse.tools.workbench.base.DomainsTable;
import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.CellEditor;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * This class provides an extended version of JTable to show the entities attributes. It has a
 * custom table model and need a TableRow whith the entity
 * to discover its attributes.
*/

public class EntitiesAttributesTable extends JTable {

	private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Labs 5648-D89 (C) Copyright Northwind Labs 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs ";

/**
 * Section name passed with each of the L_ keys below to WorkbenchLanguage.getText, so that every
 * column header is looked up under this one section.
 */
private static final String SECTION = "EntAttributesTable";

private static final java.lang.String L_NAME = "l_name";
private static final java.lang.String L_DATATYPE = "l_datatype";
private static final java.lang.String L_LABEL = "l_label";
private static final java.lang.String L_DOMAIN = "l_domain";
private static final java.lang.String L_ENTITY_REF = "l_entity_ref";
private static final java.lang.String L_ATTRIBUTE_REF = "l_attribute_ref";
private static final java.lang.String L_MANDATORY = "l_mandatory";
private static final java.lang.String L_DEFAULT_VALUE = "l_default_value";
private static final java.lang.String L_COMMENT = "l_comment";
private static final java.lang.String L_EXTERNALIZE = "l_externalize";

/**
 * The entity row whose attributes are listed. It is null when the no-argument constructor is used;
 * synchronize still passes it to the model unchanged.
 */
protected TableRow entity = null;

	/**
	 * Each column field starts null and is filled once by its getter. The same instance is then
	 * reused, so calling a getter again does not add a duplicate column.
	 */
	private TableColumn ivjTableColumnName = null;
	private TableColumn ivjTableColumnAttributeRef = null;
	private TableColumn ivjTableColumnComment = null;
	private TableColumn ivjTableColumnDatatype = null;
	private TableColumn ivjTableColumnDefaultValue = null;
	private TableColumn ivjTableColumnDomain = null;
	private TableColumn ivjTableColumnEntityRef = null;
	private TableColumn ivjTableColumnExternalize = null;
	private TableColumn ivjTableColumnLabel = null;
	private TableColumn ivjTableColumnMandatory = null;
/**
 * Creates a table without an entity.
 */
public EntitiesAttributesTable() {
	// The columns must exist before setEntity installs a model. Because initialize turns off
	// automatic column creation, setModel keeps these hand-built columns instead of rebuilding
	// them from the model.
	this.initialize();
	setEntity(null);
}
/**
 * Creates a table showing the attributes of the given entity.
 * @param treeNode TableRow the entity whose attributes will be listed
 */
public EntitiesAttributesTable(TableRow treeNode) {
	this.initialize();
	setEntity(treeNode);
}
/**
 * Stores the edited value and checks the table for errors.
 * @param e javax.swing.event.ChangeEvent
 */
public void editingStopped(ChangeEvent e) {
	// Overrides the JTable handling. The editor value is written at the view row and column being
	// edited, and JTable's setValueAt maps that column to its model index. Removing the editor
	// afterwards ends the edit.
	if (getCellEditor() != null) {
		setValueAt(getCellEditor().getCellEditorValue(), editingRow, editingColumn);
		removeEditor();
	}
	((EntityAttributesTableModel) getModel()).hasTableErrors();
}
/**
 * Lazy initialization of column AttributeRef
 *  
 */
private TableColumn getTableColumnAttributeRef() {
	if (ivjTableColumnAttributeRef == null) {
		try {
			ivjTableColumnAttributeRef = new TableColumn();
			// Model indexes are hard-coded, and model columns 0 and 1 are never shown. The view
			// order set in initialize differs from model order: for example, view column 5
			// (AttributeRef) reads model column 8.
			ivjTableColumnAttributeRef.setModelIndex(8);
			// The fixed header is set first, so it stays in place if the localized lookup below
			// throws and the exception is caught.
			ivjTableColumnAttributeRef.setHeaderValue("AttributeRef");
			ivjTableColumnAttributeRef.setHeaderValue(
					   WorkbenchLanguage.getText(
								   SECTION,L_ATTRIBUTE_REF));
		  } catch (Throwable e) {
			  // The exception is only printed. The getter still returns the column, which may lack
			  // its localized header.
			  handleException(e);
		  }
	}
	return ivjTableColumnAttributeRef;
}
/**
 * Lazy initialization of column Comment
 *  
 */
private TableColumn getTableColumnComment() {
	if (ivjTableColumnComment == null) {
		try {
			 ivjTableColumnComment = new TableColumn();
			 ivjTableColumnComment.setModelIndex(9);
			 ivjTableColumnComment.setHeaderValue("Comment");
			 ivjTableColumnComment.setHeaderValue(
					   WorkbenchLanguage.getText(
								SECTION,L_COMMENT));
		  } catch (Throwable e) {
			  handleException(e);
		  }
	  }
	  return ivjTableColumnComment;
}
/**
 * Lazy initialization of column Datatype
 *  
 */
private TableColumn getTableColumnDatatype() {
if (ivjTableColumnDatatype == null) {
	try {
		 ivjTableColumnDatatype = new TableColumn();
		 ivjTableColumnDatatype.setModelIndex(3);
		 ivjTableColumnDatatype.setHeaderValue("Datatype");
		 ivjTableColumnDatatype.setHeaderValue(
				   WorkbenchLanguage.getText(
							SECTION,L_DATATYPE));
	  } catch (Throwable e) {
		  handleException(e);
	  }
  }
  return ivjTableColumnDatatype;
}
/**
 * Lazy initialization of column DefaultValue
 *  
 */
private TableColumn getTableColumnDefaultValue() {
if (ivjTableColumnDefaultValue == null) {
	try {
		 ivjTableColumnDefaultValue = new TableColumn();
		 ivjTableColumnDefaultValue.setModelIndex(4);
		 ivjTableColumnDefaultValue.setHeaderValue("DefaultValue");
		 ivjTableColumnDefaultValue.setHeaderValue(
				   WorkbenchLanguage.getText(
							SECTION,L_DEFAULT_VALUE));
	  } catch (Throwable e) {
		  handleException(e);
	  }
  }
  return ivjTableColumnDefaultValue;
}
/**
 * Lazy initialization of column Domain
 *  
 */
private TableColumn getTableColumnDomain() {
if (ivjTableColumnDomain == null) {
	try {
		 ivjTableColumnDomain = new TableColumn();
		 // Domain is fourth in the view but reads model column 10, so the model must expose at
		 // least twelve columns (indexes 0 to 11) for every column here to resolve.
		 ivjTableColumnDomain.setModelIndex(10);
		 ivjTableColumnDomain.setHeaderValue("Domain");
		 ivjTableColumnDomain.setHeaderValue(
				   WorkbenchLanguage.getText(
							SECTION,L_DOMAIN));
	  } catch (Throwable e) {
		  handleException(e);
	  }
  }
  return ivjTableColumnDomain;
}
/**
 * Lazy initialization of column EntityRef
 *  
 */
private TableColumn getTableColumnEntityRef() {
	if (ivjTableColumnEntityRef == null) {
		try {
			 ivjTableColumnEntityRef = new TableColumn();
			 ivjTableColumnEntityRef.setModelIndex(7);
			 ivjTableColumnEntityRef.setHeaderValue("EntityRef");
			 ivjTableColumnEntityRef.setHeaderValue(
					   WorkbenchLanguage.getText(
								SECTION,L_ENTITY_REF));
		  } catch (Throwable e) {
			  handleException(e);
		  }
	  }
	  return ivjTableColumnEntityRef;
}
/**
 * Lazy initialization of column Externalize
 *  
 */
private TableColumn getTableColumnExternalize() {
	if (ivjTableColumnExternalize == null) {
		try {
			 ivjTableColumnExternalize = new TableColumn();
			 // Model index 11 is the highest used by any column in this table.
			 ivjTableColumnExternalize.setModelIndex(11);
			 ivjTableColumnExternalize.setHeaderValue("Externalize");
			 ivjTableColumnExternalize.setHeaderValue(
					   WorkbenchLanguage.getText(
								SECTION,L_EXTERNALIZE));
		  } catch (Throwable e) {
			  handleException(e);
		  }
	  }
	  return ivjTableColumnExternalize;
}
/**
 * Lazy initialization of column Label
 *  
 */
private TableColumn getTableColumnLabel() {
if (ivjTableColumnLabel == null) {
	try {
		 ivjTableColumnLabel = new TableColumn();
		 ivjTableColumnLabel.setModelIndex(5);
		 ivjTableColumnLabel.setHeaderValue("Label");
		 ivjTableColumnLabel.setHeaderValue(
				   WorkbenchLanguage.getText(
							SECTION,L_LABEL));
	  } catch (Throwable e) {
		  handleException(e);
	  }
  }
  return ivjTableColumnLabel;
}
/**
 * Lazy initialization of column Mandatory
 *  
 */
private TableColumn getTableColumnMandatory() {
if (ivjTableColumnMandatory == null) {
	try {
		 ivjTableColumnMandatory = new TableColumn();
		 ivjTableColumnMandatory.setModelIndex(6);
		 ivjTableColumnMandatory.setHeaderValue("Mandatory");
		 ivjTableColumnMandatory.setHeaderValue(
				   WorkbenchLanguage.getText(
							SECTION,L_MANDATORY));
	  } catch (Throwable e) {
		  handleException(e);
	  }
  }
  return ivjTableColumnMandatory;
}
/**
 * Lazy initialization of column Name
 *  
 */
private TableColumn getTableColumnName() {
if (ivjTableColumnName == null) {
	try {
		 ivjTableColumnName = new TableColumn();
		 ivjTableColumnName.setModelIndex(2);
		 ivjTableColumnName.setHeaderValue("Name");
		 ivjTableColumnName.setHeaderValue(
				   WorkbenchLanguage.getText(
							SECTION,L_NAME));
	  } catch (Throwable e) {
		  handleException(e);
	  }
  }
  return ivjTableColumnName;
}
/**
 * Handle the uncaught exception.
 * @param exception  Throwable
 */
private void handleException(Throwable exception) {
    // Prints to standard output and does not rethrow, so initialization carries on with whatever
    // columns were built.
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    exception.printStackTrace(System.out);
}
/**
 * Initializes connections
 */
private void initialize() {
    try {
      this.setName("EntityAtributesTable");
      this.setLayout(new FlowLayout());
      this.setSize(828, 152);
      // Must come before the addColumn calls and before any setModel. With automatic creation on,
      // each new model from synchronize would replace these ten columns with the model's own.
      this.setAutoCreateColumnsFromModel(false);
      // The order of these calls sets the left-to-right view order. It is independent of the model
      // indexes assigned in the getters.
      this.addColumn(getTableColumnName());
      this.addColumn(getTableColumnDatatype());
      this.addColumn(getTableColumnLabel());
      this.addColumn(getTableColumnDomain());
      this.addColumn(getTableColumnEntityRef());
      this.addColumn(getTableColumnAttributeRef());
      this.addColumn(getTableColumnMandatory());
      this.addColumn(getTableColumnDefaultValue());
      this.addColumn(getTableColumnComment());
      this.addColumn(getTableColumnExternalize());
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
}
/**
 * set the root entity of the table.
 * @param treeNode TableRow an TableRow containing an entity.
 */
public void setEntity(TableRow treeNode) {
  // Any TableRow or null is accepted. The attributes shown come only from the model that
  // synchronize builds for this row.
  this.entity = treeNode;
  synchronize();
  }
/**
 * update the attributes of the entity and you can use this method like a
 * method update.
 */
public void synchronize() {
	// A fresh model is built on every call, so any edits held only in the old model are dropped.
	// The window is looked up at call time, and SwingUtilities returns null while the table has no
	// window ancestor, as during construction.
	setModel(new EntityAttributesTableModel(this.entity, SwingUtilities.windowForComponent(this)));
	setDefaultRenderer(Object.class, new EntityAttributeRenderer());
	// This is Boolean.class. It routes the checkbox columns to the same renderer type instead of
	// JTable's default Boolean renderer.
	setDefaultRenderer((new Boolean(false)).getClass(), new EntityAttributeRenderer());
	// Only Object cells get the custom editor, so Boolean cells keep JTable's default Boolean
	// editor.
	setDefaultEditor(Object.class, new AttributeCellEditor());
}
/**
 * An internal class to define a cell renderer for the entity attributes table.
 * Inherited attributes are shown disabled.
 */
class EntityAttributeRenderer implements TableCellRenderer 
{
    /**
     * Each renderer reuses this one label and one checkbox for every cell. That is why every path
     * resets colours, border and enabled state before returning a component.
     */
    JLabel textRenderer = null;
    JCheckBox booleanRenderer = null;
	  protected Border noFocusBorder;
/**
 * EntityAttributeRenderer constructor.
 */
public EntityAttributeRenderer() {
	super();
	textRenderer = new JLabel();
	booleanRenderer = new JCheckBox();
	booleanRenderer.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	textRenderer.setOpaque(true);
	noFocusBorder = new EmptyBorder(1,2,1,2);
	textRenderer.setBorder(noFocusBorder);
}
public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
{
  int realColumn = table.convertColumnIndexToModel(column);

  // Compared against the view row index: the model's leading rows are the inherited ones. With
  // inheritedAttributes = 3, rows 0 to 2 are drawn disabled in the table's colours and row 3
  // onward is drawn normally. The casts mean this renderer only works on this table class with its
  // own model.
  if (row < ((EntityAttributesTableModel) ((EntitiesAttributesTable) table).getModel()).inheritedAttributes) 
	   {
	    textRenderer.setBackground(table.getBackground());
			textRenderer.setForeground(table.getForeground());
		  textRenderer.setBorder(noFocusBorder);
		  textRenderer.setEnabled(false);

	    booleanRenderer.setBackground(table.getBackground());
			booleanRenderer.setForeground(table.getForeground());
		  booleanRenderer.setBorder(noFocusBorder);
		  booleanRenderer.setEnabled(false);
		   } 
     else 
		      {
          // Non-inherited rows get a fixed text colour, and only their background follows
          // selection. Inherited rows never show the selection background.
          textRenderer.setForeground(new Color(102,102,155));
          if (isSelected)
		        {
            textRenderer.setBackground(table.getSelectionBackground());
            booleanRenderer.setBackground(table.getSelectionBackground());
		        }
          else {
            textRenderer.setBackground(table.getBackground());  
            booleanRenderer.setBackground(table.getBackground());  
		           }
          textRenderer.setEnabled(true);
          booleanRenderer.setEnabled(true);
		       }

    // A null cell is shown as an empty label, whatever the column type.
    if (value == null) 
		       {
         textRenderer.setText("");
         return textRenderer;
		       }

     if (value instanceof Boolean) 
		    {
        booleanRenderer.setSelected(((Boolean) (value)).booleanValue());

        // Repeats the inherited-row styling on the checkbox just before returning it, so the
        // checkbox always leaves disabled for rows 0 to inheritedAttributes-1.
        if (row < ((EntityAttributesTableModel) ((EntitiesAttributesTable) table).getModel()).inheritedAttributes)
		        {
             booleanRenderer.setBackground(table.getBackground());
             booleanRenderer.setForeground(table.getForeground());
             booleanRenderer.setBorder(noFocusBorder);
             booleanRenderer.setEnabled(false);
		        }
         return booleanRenderer;
     }

    // A referenced row is shown by one of its values, chosen by the table it belongs to. Entity,
    // domain and allowed-value rows show value 1, and attribute rows show value 2.
    if (value instanceof TableRow) 
		     {
        TableRow row_ = ((TableRow) value);
        if (row_.getTable() instanceof EntitiesTable) 
			           {
              textRenderer.setText(row_.getValueAt(1));
	             } 
         else if (row_.getTable() instanceof AttributesTable) 
			          {
                textRenderer.setText(row_.getValueAt(2));
	               } 
         else if (row_.getTable() instanceof DomainsTable) 
			          {
                textRenderer.setText(row_.getValueAt(1));
  	           } 
         else if (row_.getTable() instanceof AllowedValuesTable) 
			          {
                textRenderer.setText(row_.getValueAt(1));
                }
     }
     else 
		    {
        // Any other non-null value, such as plain text in the name or label columns, is shown
        // through toString.
        textRenderer.setText(value.toString());
		    }
     return textRenderer;
 }
}
}
