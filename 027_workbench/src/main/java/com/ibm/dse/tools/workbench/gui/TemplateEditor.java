package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.TypeValidator;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The modal dialog where a template of the template list is added or changed:
 * its description and its location, a file or a URL. Accepting checks that the
 * location can be read.
 */
public class TemplateEditor extends JDialog {
	private static final String SECTION = "Template Editor";
	private JTextField description = new JTextField(30);
	private JTextField location = new JTextField(30);
	private boolean accepted = false;
	private String unprotectedLocation = null;
	private String protectedLocation = null;

	/**
	 * Builds the dialog for the given template list.
	 */
	public TemplateEditor(JDialog owner) {
		super(owner, WorkbenchLanguage.getText(SECTION, "title"), true);
		JPanel fields = new JPanel(new GridLayout(2, 2, 4, 4));
		fields.add(new JLabel(WorkbenchLanguage.getText(SECTION, "description")));
		fields.add(description);
		fields.add(new JLabel(WorkbenchLanguage.getText(SECTION, "location")));
		fields.add(location);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton accept = new JButton(WorkbenchLanguage.getText(SECTION, "acceptButtonText"));
		JButton cancel = new JButton(WorkbenchLanguage.getText(SECTION, "cancelButtonText"));
		buttons.add(accept);
		buttons.add(cancel);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		accept.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doAccept();
			}
		});
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				accepted = false;
				dispose();
			}
		});
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * Returns true when the dialog was accepted, false when canceled.
	 */
	public boolean accepted() {
		return accepted;
	}

	/**
	 * Closes the dialog when the description is given and the location can be read.
	 */
	private void doAccept() {
		String where = location.getText().trim();
		if (description.getText().trim().length() == 0) {
			JOptionPanel.showMessageDialog(this, WorkbenchLanguage.getText(SECTION, "descriptionRequired"), getTitle(), JOptionPane.ERROR_MESSAGE);
			return;
		}
		if (TypeValidator.isURL(where)) {
			URLTypeConnection connection = new URLTypeConnection(where);
			connection.setParent(this);
			if (connection.getInputStream() == null)
				return;
			unprotectedLocation = connection.getURLLocation();
			protectedLocation = connection.getProtectedURLLocation();
		} else if (new File(where).canRead()) {
			unprotectedLocation = where;
			protectedLocation = where;
		} else {
			JOptionPanel.showMessageDialog(this, WorkbenchLanguage.getText(SECTION, "fileReadError") + "\n" + where, getTitle(), JOptionPane.ERROR_MESSAGE);
			return;
		}
		accepted = true;
		dispose();
	}

	/**
	 * Returns the location as shown and saved, with no password in it.
	 */
	public String getProtectedTemplateLocation() {
		return protectedLocation;
	}

	/**
	 * Returns the description.
	 */
	public String getTemplateDescription() {
		return description.getText().trim();
	}

	/**
	 * Returns the location to read the template from.
	 */
	public String getUnprotectedTemplateLocation() {
		return unprotectedLocation;
	}

	/**
	 * Sets the description shown.
	 */
	public void setTemplateDescription(String text) {
		description.setText(text);
	}

	/**
	 * Sets the location shown.
	 */
	public void setTemplateLocation(String text) {
		location.setText(text);
	}

	/**
	 * Shows the dialog; accepted() is false until it is accepted.
	 */
	public void setVisible(boolean visible) {
		if (visible)
			accepted = false;
		super.setVisible(visible);
	}
}
