package com.ibm.dse.tools.workbench.gui;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * A file name text field with a "..." button that opens a file chooser.
 * Enter in the field or a file chosen fires the action listeners.
 */
public class FilenameField extends JPanel {
	private TextField textField = new TextField();
	private JButton button = new JButton("...");
	private JFileChooser chooser = new JFileChooser();
	private String defaultFileExtension = null;

	/**
	 * Builds the field and the button.
	 */
	public FilenameField() {
		super(new BorderLayout());
		button.setMargin(new Insets(0, 2, 0, 2));
		add(textField, BorderLayout.CENTER);
		add(button, BorderLayout.EAST);
		textField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fireActionPerformed();
			}
		});
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chooseFile();
			}
		});
	}

	/**
	 * Adds a listener told when a file name is entered or chosen.
	 */
	public void addActionListener(ActionListener l) {
		listenerList.add(ActionListener.class, l);
	}

	/**
	 * Adds (true) or removes (false) a chooser filter for files of the given extensions.
	 */
	public void addFileFilter(String[] extensions, boolean addOrRemove) {
		String description = String.join(", ", extensions);
		FileFilter[] filters = chooser.getChoosableFileFilters();
		for (int i = 0; i < filters.length; i++)
			if (filters[i].getDescription().equals(description))
				chooser.removeChoosableFileFilter(filters[i]);
		if (addOrRemove)
			chooser.setFileFilter(new FileNameExtensionFilter(description, extensions));
	}

	/**
	 * Opens the chooser and takes the file chosen; a name without extension gets the default one.
	 */
	private void chooseFile() {
		if (getFilename().length() > 0)
			chooser.setSelectedFile(new File(getFilename()));
		if (chooser.showDialog(this, null) == JFileChooser.APPROVE_OPTION) {
			String name = chooser.getSelectedFile().getPath();
			if (defaultFileExtension != null && chooser.getSelectedFile().getName().indexOf('.') == -1)
				name = name + defaultFileExtension;
			setFilename(name);
			fireActionPerformed();
		}
	}

	/**
	 * Tells the action listeners.
	 */
	private void fireActionPerformed() {
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getFilename());
		ActionListener[] listeners = listenerList.getListeners(ActionListener.class);
		for (int i = 0; i < listeners.length; i++)
			listeners[i].actionPerformed(event);
	}

	/**
	 * Returns the file name.
	 */
	public String getFilename() {
		return textField.getText();
	}

	/**
	 * Sets the folder the chooser opens in.
	 */
	public void setDefaultDirectory(File directory) {
		chooser.setCurrentDirectory(directory);
	}

	/**
	 * Sets the extension, with its dot, given to a chosen file name that has none.
	 */
	public void setDefaultFileExtension(String extension) {
		defaultFileExtension = extension;
	}

	/**
	 * Sets the file name.
	 */
	public void setFilename(String filename) {
		textField.setText(filename);
	}

	/**
	 * Gives the focus to the text field.
	 */
	public void requestFocus() {
		textField.requestFocus();
	}
}
