package com.ibm.dse.tools.workbench.gui;

import javax.swing.SwingUtilities;

final class ActivationFocusListener extends java.awt.event.WindowAdapter {

	// Components
	private final URLConnectionEditor editor;

	/**
	 * Create the listener
	 */
	ActivationFocusListener (final URLConnectionEditor editor) {
		this.editor = editor;
	}

	/**
	 * Moves the focus to the first relevant field when the editor is activated
	 */
	public void windowActivated(
	java.awt.event.WindowEvent e) 
	{
		// Runs on every activation. The focus request is queued with invokeLater so it runs after
		// activation handling completes. A local file focuses the file field, and everything else
		// focuses the username field.
		switch (editor.getJComboBoxProtocol().getSelectedIndex()) {
			case URLConnectionEditor.LOCAL_FILE	: 
				SwingUtilities.invokeLater(new RequestFocus(editor.getJTextFieldFile()));
				break;
			default:
				SwingUtilities.invokeLater(new RequestFocus(editor.getJTextFieldUsername()));
				break;
			
		}
	}
}
