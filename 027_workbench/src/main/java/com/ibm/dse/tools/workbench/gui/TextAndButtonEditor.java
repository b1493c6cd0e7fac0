package com.ibm.dse.tools.workbench.gui;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.CellEditor;

/**
 * A cell editor delegate made of a text field and a "..." button; subclasses
 * say what the button does. Enter in the text field stops the cell editing.
 */
public abstract class TextAndButtonEditor extends JPanel implements CellEditorDelegate {
	private TextField jTextField = null;
	private JButton jButton = null;
	private CellEditor cellEditor = null;

	/**
	 * Builds the text field and the button.
	 */
	public TextAndButtonEditor() {
		super(new BorderLayout());
		add(getJTextField(), BorderLayout.CENTER);
		add(getJButton(), BorderLayout.EAST);
		getJTextField().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (cellEditor != null)
					cellEditor.stopCellEditing();
			}
		});
		getJButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doButtonPressed();
			}
		});
	}

	/**
	 * The action of the button.
	 */
	public abstract void doButtonPressed();

	/**
	 * Returns the button.
	 */
	public JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton("...");
			jButton.setMargin(new Insets(0, 2, 0, 2));
		}
		return jButton;
	}

	/**
	 * @see CellEditorDelegate#getJComponent()
	 */
	public JComponent getJComponent() {
		return this;
	}

	/**
	 * Returns the text field.
	 */
	public TextField getJTextField() {
		if (jTextField == null)
			jTextField = new TextField();
		return jTextField;
	}

	/**
	 * @see CellEditorDelegate#getValue()
	 */
	public Object getValue() {
		return getJTextField().getText();
	}

	/**
	 * Sets the cell editor stopped by Enter in the text field.
	 */
	public void setCellEditor(CellEditor cellEditor) {
		this.cellEditor = cellEditor;
	}

	/**
	 * Shows a value in the text field.
	 */
	public void setTextFieldValue(Object value) {
		getJTextField().setText(value == null ? "" : value.toString());
	}

	/**
	 * @see CellEditorDelegate#setValue(Object)
	 */
	public void setValue(Object value) {
		setTextFieldValue(value);
	}

	/**
	 * Gives the focus to the text field.
	 */
	public void requestFocus() {
		getJTextField().requestFocus();
	}
}
