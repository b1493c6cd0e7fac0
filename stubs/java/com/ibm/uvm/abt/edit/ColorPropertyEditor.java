package com.ibm.uvm.abt.edit;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.JPanel;

/**
 * Stand-in for the VisualAge color property editor (an IDE library that can't be had): a panel
 * holding a JColorChooser. Only the members SpColorEditor calls are present.
 */
public class ColorPropertyEditor extends JPanel {

	private JColorChooser chooser = new JColorChooser();

	/**
	 * Creates the editor with the color chooser filling the panel.
	 */
	public ColorPropertyEditor() {
		super(new BorderLayout());
		add(chooser, BorderLayout.CENTER);
	}

	/**
	 * Returns the color chosen in the editor.
	 */
	public Color getColorValue() {
		return chooser.getColor();
	}

	/**
	 * Shows the given color in the editor; null leaves the choice as it is.
	 */
	public void setColorValue(Color color) {
		if (color != null)
			chooser.setColor(color);
	}
}
