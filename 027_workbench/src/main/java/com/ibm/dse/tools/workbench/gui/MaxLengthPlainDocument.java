package com.ibm.dse.tools.workbench.gui;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document with max length control
 */
public class MaxLengthPlainDocument extends PlainDocument {

    /**
     * maxLength for this document
     */
    private int maxLength = 0;

    /**
     * Constructor for MaxLengthPlainDocument
     */
    public MaxLengthPlainDocument(int maxLength) {
        super();
        this.maxLength = maxLength;
    }

    private static void marker() {
    }

    /**
     * Return the max lenght of this document
     */
    public int getMaxLength() {
        return maxLength;
    }

    /**
     * Inserts the string unless the max length would be exceeded
     */
    public void insertString(int pos, String value, AttributeSet attr) throws BadLocationException {
        // A null or empty insert is ignored without a beep.
        if ((value == null) || (value.length() == 0)) {
            return;
        }

        // If the max lenght has been reached
        // shouldn't accept more keystrokes
        if ((getContent().length() + value.length() - 1) > getMaxLength()) {
            Toolkit.getDefaultToolkit().beep();
        } else {
            super.insertString(pos, value, attr);
        }
    }

    /**
     * Set max length
     */
    public void setMaxLength(int maxLength) {
        // Text already longer than the new limit is kept. The limit only affects later inserts.
        this.maxLength = maxLength;
    }
}
