package com.ibm.dse.tools.workbench.gui;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * The text field class. This just adds a set of methods for setting
 * and getting the maximum number of characters for a text field.
 *  
 */
public class TextField extends JTextField {
  private static final String COPYRIGHT =//
    "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

  /**
   * Records the last value given to setMaxChar. getMaxChar reads the document's limit instead.
   */
  int maxChar;
  MaxLengthPlainDocument document = null;

  public TextField() {
    super();
  }

  /**
   * @param maxChars
   */
  public TextField(int maxChars) {
    super();
    document = new MaxLengthPlainDocument(maxChars);
    setDocument(document);
  }

  /**
   * @param columns
   *            int
   * @param maxChars
   */
  public TextField(int columns, int maxChars) {
    super(columns);
    document = new MaxLengthPlainDocument(maxChars);
    setDocument(document);
  }

  /**
   * @param text
   *            java.lang.String
   * @param maxChars
   */
  public TextField(String text, int maxChars) {
    super(text);
    document = new MaxLengthPlainDocument(maxChars);
    setDocument(document);
    setText(text);
  }

  /**
   * @param text
   *            java.lang.String
   * @param columns
   *            int
   * @param maxChars
   */
  public TextField(String text, int columns, int maxChars) {
    super(text, columns);
    document = new MaxLengthPlainDocument(maxChars);
    setDocument(document);
    setText(text);
  }

  /**
   * @param doc
   *            Document
   * @param text
   *            java.lang.String
   * @param columns
   *            int
   * @param maxChars
   */
  public TextField(
    Document doc,
    String text,
    int columns,
    int maxChars) {
    // The passed document is replaced by the new limited document, which is given the text.
    super(doc, text, columns);
    document = new MaxLengthPlainDocument(maxChars);
    setDocument(document);
    setText(text);
  }

  /**
   * This method just returns the current maximum number of characters for
   * this text field. This method returns -1 if there is not a maximum
   * number of characters set.
   * 
   * @return int
   */
  public int getMaxChar() {
    // -1 only when the field was built without a limit and setMaxChar was never given a value of
    // zero or more.
    if (document == null)
      return -1;
    else
      return document.getMaxLength();
  }

  /**
   * This method sets the maximum number of characters that can be typed
   * into this text field.
   */
  public void setMaxChar(int max) {
    // A negative value keeps the current limit.
    maxChar = max;
    if (max > -1) {
      if (document == null)
        document = new MaxLengthPlainDocument(max);
      else
        document.setMaxLength(max);
      setDocument(document);
    }
  }
}
