package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.AllowedValuesTable;
import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

public class AllowedValuesValueCellEditor
	extends AbstractCellEditor
	implements TableCellEditor {

	private final static String COPYRIGHT =
		"Licensed Materials - Property of IBM "
			+ "5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

	private static void marker() {

	}

	private TableRow allowedValue = null;
	private TableRow domain = null;

	protected CellEditorDelegate component = null;

	/**
	 * Fully qualified class names such as "java.awt.Color", compared with column 2 of a domain
	 * row.
	 */
	public final static String COLOR = java.awt.Color.class.getName();
	public final static String DATE = java.util.Date.class.getName();
	public final static String URL = java.net.URL.class.getName();

	public final static String BOOLEAN =
		java.lang.Boolean.class.getName();

	//Constructors of this class
	public AllowedValuesValueCellEditor() {
		super();
	}

	/**
	 * Create (or replace) a Component to allow the Editor of an Allowed Value 
	 * for the abstract domain.
	 */
	private void assignEditorComponent() {
		// Column 2 of the domain row holds the value's class name. A null domain, left when its
		// lookup failed, is treated as having no type.
		String type = domain == null ? null : domain.getValueAt(2);
		// The same editor is reused across cells, so the previous child component is dropped
		// before the new one is added.
		this.removeAll();
		component = null;

		if (type != null && type.equals(BOOLEAN)) {
			// Boolean values are offered as their lower-case text forms.
			component = new StringComboBoxEditor(this, new String[] { "true", "false" }); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (type != null && type.equals(COLOR)) {
			component = new ColorEditor(this);
			((ColorAndButtonEditor) component).setCellEditor(this);
		}
		// Any other type, including DATE, URL or a null type, falls back to a plain text editor
		// with a button.
		if (component == null) {
			component = new StringEditor(this);
			((TextAndButtonEditor) component).setCellEditor(this);
		}
		if (component != null) {
			// Column 2 of the allowed value row holds the value being edited.
			component.setValue(allowedValue.getValueAt(2));
			this.add(component.getJComponent(), BorderLayout.CENTER);
			// Focus is requested later on the event thread, after the table has placed this
			// editor. A direct call would run before the component is showing.
			SwingUtilities.invokeLater(
				new RequestFocus(component.getJComponent()));
		}

	}

	/**
	 * Defines an object that returns the value contained in the editor.
	 * @return Object the allowed value row
	 */
	public Object getCellEditorValue() {
		try {
			// The edited text is written back into the row itself. If the repository rejects it,
			// the error is printed and the row is returned anyway.
			allowedValue.setValueAt(2, (String) component.getValue());
		} catch (RepositoryException e) {
			e.printStackTrace(System.err);
		}
		// The table receives the whole row, not the bare string.
		return allowedValue;
	}
	/**
	* Get the editor.
	*
	* @param table the table
	* @param value the edited value
	* @param isSelected whether the cell is selected
	* @param row the row index
	* @param column the column index
	* @return Component
	*/
	public Component getTableCellEditorComponent(
		JTable table,
		Object value,
		boolean isSelected,
		int row,
		int column) {

		TableRow editedRow = null;
		try {
			// For other values or other tables the editor keeps whatever rows and component it
			// last had.
			if (value instanceof TableRow) {
				TableRow tableRow = (TableRow) value;
				if (tableRow
					.getTable() instanceof AllowedValuesTable)
					{
					// Column 0 of the allowed value row is the primary key of its domain in the
					// DOMAINS table.
					editedRow = tableRow;
					String key1 = tableRow.getValueAt(0);
					this.setCurrentValue(
						tableRow,
						((AllowedValuesTable) tableRow.getTable())
							.getRepository()
							.getTable("DOMAINS")
							.retrieveByPk(new String[] { key1}));
				}
			}
		} catch (WorkbenchException e) {
			// Lookup errors are printed and the row is edited as plain text. The editor is still
			// returned so the table can show it.
			e.printStackTrace(System.err);
			if (editedRow != null)
				this.setCurrentValue(editedRow, null);
		}
		return this;
	}
	/**
	 * Defines the current value of the editor.
	 * @param allowedValue the current allowed value
	 * @param domain the current domain
	 */
	public void setCurrentValue(
		TableRow allowedValue,
		TableRow domain) {
		this.allowedValue = allowedValue;
		this.domain = domain;
		assignEditorComponent();
	}

	// ColorEditor
	public static class ColorEditor
		extends ColorAndButtonEditor
		implements CellEditorDelegate {

		private final AllowedValuesValueCellEditor owner;

		/*----------------------------------------------------------------------
		 * Construction of the panel
		 *----------------------------------------------------------------------
		*/
		public ColorEditor(AllowedValuesValueCellEditor owner) {
			this.owner = owner;
		}

		/*----------------------------------------------------------- doButtonPressed
		 *----------------------------------------------------------------------
		*/
		public void doButtonPressed() {
			new JColorChooser();
			// Opens with no parent and no title, starting from backupValue.
			Color result =
				JColorChooser.showDialog(
					null,
					null,
					backupValue);
			// A null result means the dialog was cancelled, so the current colour is kept.
			if(result != null)
				setPanelBackground(result);
			// Focus returns here after the dialog closes so editing can continue.
			requestFocus();
		}

	} // ColorEditor

	protected static class ComboBoxEditor
		extends JComboBox
		implements CellEditorDelegate {

		private final AllowedValuesValueCellEditor owner;

		public ComboBoxEditor(AllowedValuesValueCellEditor owner) {
			super();
			this.owner = owner;
		}

		public ComboBoxEditor(
			AllowedValuesValueCellEditor owner,
			Object[] items) {
			super(items);
			this.owner = owner;
		}

		public void setValue(Object value) {
			this.setSelectedItem(value);
		}
		/*---------------------------------------------------------------getValue
		 * (see CellEditorDelegate)
		 *----------------------------------------------------------------------
		*/
		public Object getValue() {
			return this.getSelectedItem();
		}
		/*---------------------------------------------------------getJComponent
		 * (see CellEditorDelegate)
		 *----------------------------------------------------------------------
		*/
		public JComponent getJComponent() {
			return this;
		}
	}

	public static class StringComboBoxEditor
		extends JComboBox
		implements CellEditorDelegate, ActionListener {

		private final AllowedValuesValueCellEditor owner;

		public StringComboBoxEditor(AllowedValuesValueCellEditor owner) {
			super();
			this.owner = owner;
		}

		public StringComboBoxEditor(
			AllowedValuesValueCellEditor owner,
			Object[] items) {
			super(items);
			this.owner = owner;
		}

		public void setValue(Object value) {
			this.setSelectedItem(value);
		}
		/*---------------------------------------------------------------getValue
		 * (see CellEditorDelegate)
		 *----------------------------------------------------------------------
		*/
		public Object getValue() {
			return this.getSelectedItem();
		}
		/*---------------------------------------------------------getJComponent
		 * (see CellEditorDelegate)
		 *----------------------------------------------------------------------
		*/
		public JComponent getJComponent() {
			return this;
		}
	}

	protected static class TextFieldEditor
		extends JTextField
		implements CellEditorDelegate {

		private final AllowedValuesValueCellEditor owner;

		public TextFieldEditor(AllowedValuesValueCellEditor owner) {
			super();
			this.owner = owner;
		}

		public void setValue(Object value) {
			this.setText((String) value);
		}
		/*---------------------------------------------------------------getValue
		 * (see CellEditorDelegate)
		 *----------------------------------------------------------------------
		*/
		public Object getValue() {
			return this.getText();
		}
		/*---------------------------------------------------------getJComponent
		 * (see CellEditorDelegate)
		 *----------------------------------------------------------------------
		*/
		public JComponent getJComponent() {
			return this;
		}
	}

	public static class StringEditor extends TextAndButtonEditor {

		private final AllowedValuesValueCellEditor owner;

		public StringEditor(AllowedValuesValueCellEditor owner) {
			super();
			this.owner = owner;
		}

		public void doButtonPressed() {

			// The dialog is parented to the nearest enclosing JFrame, or to none if there is no
			// such frame.
			TextAreaEditor areaEditor =
				new TextAreaEditor(
					(JFrame) SwingUtilities.getAncestorOfClass(
						JFrame.class,
						this));
			areaEditor.setValue((String) getValue());
			areaEditor.show();

			// accepted() is read right after show(), so this relies on show() returning only once
			// the dialog is closed. Cancelling leaves the text unchanged.
			if (areaEditor.accepted())
				this.setTextFieldValue(areaEditor.getResult());
			this.requestFocus();

		}

	}

}
