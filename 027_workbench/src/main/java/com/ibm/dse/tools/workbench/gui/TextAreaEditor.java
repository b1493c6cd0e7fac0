/*
 * Shows a modal dialog for viewing and editing a long string in a scrolling text area, with Accept
 * and Cancel buttons. The components are built lazily by private getters, starting from
 * initialize(), which also registers one shared IvjEventHandler on the text area and both buttons.
 * Each button first records the outcome in the accepted flag and then disposes the dialog, so
 * after a modal show returns the caller can read accepted() and getResult(). An optional length
 * cap comes from setMaxChar, which installs a MaxLengthStyledDocument that rejects any insertion
 * that would exceed the cap.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

/**
 * This dialog accepts long string data and allows it to be viewed. 
 * It does not support line wrapping.
 */
public class TextAreaEditor extends JDialog implements DialogResult {
  private static final String COPYRIGHT =//
    "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

  /**
   * Outcome flag read through accepted(); it stays false unless the Accept button was pressed,
   * including when the window is closed from its title bar.
   */
  private boolean accepted = false;

  /**
   * Section name passed to WorkbenchLanguage.getText together with the key constants below to look
   * up the localized title and button captions.
   */
  protected static final String SECTION = "TextAreaEditor";
  protected static final String TITLE = "title";
  protected static final String ACCEPT_BUTTON_TEXT = "acceptButtonText";
  protected static final String CANCEL_BUTTON_TEXT = "cancelButtonText";

  /**
   * One listener instance serves the text area and both buttons; it tells the sources apart by
   * comparing the event source with the cached getter results.
   */
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private javax.swing.JButton ivjJButtonAccept = null;
  private javax.swing.JButton ivjJButtonCancel = null;
  private javax.swing.JPanel ivjJDialogContentPane = null;
  private javax.swing.JPanel ivjJPanelBtt = null;
  private java.awt.FlowLayout ivjJPanelBttFlowLayout = null;
  private javax.swing.JPanel ivjJPanelButtons = null;
  private javax.swing.JScrollPane ivjJScrollPaneText = null;
  private javax.swing.JSeparator ivjJSeparator1 = null;
  private javax.swing.JTextArea ivjJTextArea = null;
  /**
   * Last value given to setMaxChar; it is 0 while the constructor runs, which is why getJTextArea
   * keeps the text area's own document at first.
   */
  int maxChar;

  /**
   * Routes Swing events to the connEto helpers, each of which wraps its action in a catch that
   * hands any Throwable to handleException.
   */
  class IvjEventHandler
    implements java.awt.event.ActionListener, java.awt.event.KeyListener {

    /**
     * The flag-setting handlers run before the dispose handlers for the same button, so accepted
     * is already final when dispose ends a modal show.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
      if (e.getSource() == TextAreaEditor.this.getJButtonAccept())
        connEtoC1(e);
      if (e.getSource() == TextAreaEditor.this.getJButtonCancel())
        connEtoC2(e);
      if (e.getSource() == TextAreaEditor.this.getJButtonAccept())
        connEtoM2(e);
      if (e.getSource() == TextAreaEditor.this.getJButtonCancel())
        connEtoM3(e);
    }

    public void keyPressed(java.awt.event.KeyEvent e) {
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
    }

    /**
     * Revalidating the scroll pane on each typed key lets the scroll bars follow the text as it
     * grows, since the area does not wrap lines.
     */
    public void keyTyped(java.awt.event.KeyEvent e) {
      if (e.getSource() == TextAreaEditor.this.getJTextArea())
        connEtoM1(e);
    }
  }

  /**
   * Document that refuses any insertion that would push its length past maxChars and beeps
   * instead; the text is never cut down to fit.
   */
  static class MaxLengthStyledDocument extends DefaultStyledDocument {
    int maxChars;

    private final TextAreaEditor editor;
    public MaxLengthStyledDocument(TextAreaEditor te, int m) {
      editor = te;
      maxChars = m;
    }

    public int getMaxChars() {
      return maxChars;
    }

    public void setMaxChars(int maxCount) {
      maxChars = maxCount;
    }

    /**
     * Checks the length after the insert against the cap: with 8 characters present and a cap of
     * 10, inserting "ab" gives 10 and is accepted, while "abc" gives 11 and is refused as a whole.
     */
    public void insertString(
      int offset,
      String str,
      javax.swing.text.AttributeSet a)
      throws BadLocationException {
      // A null string is replaced by an empty insert, so the cap check is skipped and nothing is
      // added.
      if (str == null) {
        super.insertString(offset, "", a);
      }
      else {
        if ((getLength() + str.length()) > maxChars)
          Toolkit.getDefaultToolkit().beep();
        else
          super.insertString(offset, str, a);
      }

    }

  }

  /**
   * Shared by setMaxChar, getJTextArea and getMaxChar; while it is null the text area has no cap
   * and getMaxChar reports -1.
   */
  MaxLengthStyledDocument document = null;

  public TextAreaEditor() {
    super();
    initialize();
  }

  /**
   * @param owner
   *            java.awt.Dialog
   */
  public TextAreaEditor(java.awt.Dialog owner) {
    super(owner);
    initialize();
  }

  /**
   * @param owner
   *            java.awt.Frame
   */
  public TextAreaEditor(java.awt.Frame owner) {
    super(owner);
    initialize();
  }

  /**
   * Return true when the dialog was accepted, false when canceled.
   * 
   * @return boolean
   */
  public boolean accepted() {
    return accepted;
  }

  /**
   * Method which centers the window.
   */
  private void centerWindow() {
    // Uses the current size, so it must follow setSize: on a 1024x768 screen a 417x380 dialog
    // lands at (303, 194), with integer division dropping the half pixel.
    setLocation(
      (getToolkit().getScreenSize().getSize().width - getSize().width) / 2,
      (getToolkit().getScreenSize().getSize().height - getSize().height) / 2);
  }

  /**
   * connEtoC1: (JButtonAccept.action.actionPerformed(java.awt.event.ActionEvent)) --> TextAreaEditor.doAccept()V
   * 
   * @param arg1
   *            java.awt.event.ActionEvent
   */
  private void connEtoC1(java.awt.event.ActionEvent arg1) {
    try {
      this.doAccept();
    }
    catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  /**
   * connEtoC2: (JButtonCancel.action.actionPerformed(java.awt.event.ActionEvent) --> TextAreaEditor.doCancel()V
   * 
   * @param arg1
   *            java.awt.event.ActionEvent
   */
  private void connEtoC2(java.awt.event.ActionEvent arg1) {
    try {
      this.doCancel();
    }
    catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  /**
   * connEtoM1: (JTextArea.key.keyTyped(java.awt.event.KeyEvent) -->
   * JScrollPaneText.revalidate()V)
   * 
   * @param arg1
   *            java.awt.event.KeyEvent
   */
  private void connEtoM1(java.awt.event.KeyEvent arg1) {
    try {
      getJScrollPaneText().revalidate();
    }
    catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  /**
   * connEtoM2: (JButtonAccept.action.actionPerformed(java.awt.event.ActionEvent) -->
   * TextAreaEditor.dispose()V)
   * 
   * @param arg1
   *            java.awt.event.ActionEvent
   */
  private void connEtoM2(java.awt.event.ActionEvent arg1) {
    // Disposing ends a modal show, so the caller resumes with the flag doAccept has already set.
    try {
      this.dispose();
    }
    catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  /**
   * connEtoM3: (JButtonCancel.action.actionPerformed(java.awt.event.ActionEvent) -->
   * TextAreaEditor.dispose()V)
   * 
   * @param arg1
   *            java.awt.event.ActionEvent
   */
  private void connEtoM3(java.awt.event.ActionEvent arg1) {
    try {
      this.dispose();
    }
    catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  /**
   * Executed when the user presses accept.
   */
  protected void doAccept() {
    // Protected so a subclass can add work on Accept; the event handler calls it before the dialog
    // is disposed.
    this.accepted = true;
  }

  /**
   * Executed when the user presses cancel.
   */
  protected void doCancel() {
    this.accepted = false;
  }

  /**
   * Return the JButtonAccept property value.
   * 
   * @return javax.swing.JButton
   */
  private javax.swing.JButton getJButtonAccept() {
    // Built only on the first call and cached afterwards; if construction throws, the exception is
    // only logged and the field may stay null.
    if (ivjJButtonAccept == null) {
      try {
        ivjJButtonAccept = new javax.swing.JButton();
        ivjJButtonAccept.setName("JButtonAccept");
        ivjJButtonAccept.setText("Accept");
        ivjJButtonAccept.setFocusPainted(false);
        ivjJButtonAccept.setRequestFocusEnabled(false);
        // Replaces the literal caption with the localized one, so the literal is shown only if
        // this call throws.
        ivjJButtonAccept.setText(
          WorkbenchLanguage.getText(SECTION, ACCEPT_BUTTON_TEXT));
      }
      catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJButtonAccept;
  }

  /**
   * Return the JButtonCancel property value.
   * 
   * @return javax.swing.JButton
   */
  private javax.swing.JButton getJButtonCancel() {
    if (ivjJButtonCancel == null) {
      try {
        ivjJButtonCancel = new javax.swing.JButton();
        ivjJButtonCancel.setName("JButtonCancel");
        ivjJButtonCancel.setText("Cancel");
        // The same 75x25 size is used for minimum, preferred and maximum, fixing the Cancel
        // button's size, while Accept keeps its natural size.
        ivjJButtonCancel.setMaximumSize(new java.awt.Dimension(75, 25));
        ivjJButtonCancel.setFocusPainted(false);
        ivjJButtonCancel.setPreferredSize(new java.awt.Dimension(75, 25));
        ivjJButtonCancel.setMinimumSize(new java.awt.Dimension(75, 25));
        ivjJButtonCancel.setRequestFocusEnabled(false);
        ivjJButtonCancel.setText(
          WorkbenchLanguage.getText(SECTION, CANCEL_BUTTON_TEXT));
      }
      catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJButtonCancel;
  }

  /**
   * Return the JDialogContentPane property value.
   * 
   * @return javax.swing.JPanel
   */
  private javax.swing.JPanel getJDialogContentPane() {
    if (ivjJDialogContentPane == null) {
      try {
        ivjJDialogContentPane = new javax.swing.JPanel();
        ivjJDialogContentPane.setName("JDialogContentPane");
        ivjJDialogContentPane.setLayout(new java.awt.BorderLayout());
        // The button strip goes to the south edge and the scrolling text fills the rest of the
        // dialog when it is resized.
        getJDialogContentPane().add(getJPanelButtons(), "South");
        getJDialogContentPane().add(getJScrollPaneText(), "Center");
      }
      catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJDialogContentPane;
  }

  /**
   * Return the JPanelBtt property value.
   * 
   * @return javax.swing.JPanel
   */
  private javax.swing.JPanel getJPanelBtt() {
    if (ivjJPanelBtt == null) {
      try {
        ivjJPanelBtt = new javax.swing.JPanel();
        ivjJPanelBtt.setName("JPanelBtt");
        ivjJPanelBtt.setLayout(getJPanelBttFlowLayout());
        getJPanelBtt().add(getJButtonAccept(), getJButtonAccept().getName());
        getJPanelBtt().add(getJButtonCancel(), getJButtonCancel().getName());
      }
      catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJPanelBtt;
  }

  /**
   * Return the JPanelBttFlowLayout property value.
   * 
   * @return java.awt.FlowLayout
   */
  private java.awt.FlowLayout getJPanelBttFlowLayout() {
    // Creates a new right-aligned layout on every call and caches nothing; the local variable
    // hides the field of the same name.
    java.awt.FlowLayout ivjJPanelBttFlowLayout = null;
    try {
      /* Create part */
      ivjJPanelBttFlowLayout = new java.awt.FlowLayout();
      ivjJPanelBttFlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
    }
    catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
    return ivjJPanelBttFlowLayout;
  }

  /**
   * Return the JPanelButtons property value.
   * 
   * @return javax.swing.JPanel
   */
  private javax.swing.JPanel getJPanelButtons() {
    if (ivjJPanelButtons == null) {
      try {
        ivjJPanelButtons = new javax.swing.JPanel();
        ivjJPanelButtons.setName("JPanelButtons");
        ivjJPanelButtons.setLayout(new java.awt.BorderLayout());
        getJPanelButtons().add(getJSeparator1(), "North");
        getJPanelButtons().add(getJPanelBtt(), "Center");
      }
      catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJPanelButtons;
  }

  /**
   * Return the JScrollPaneText property value.
   * 
   * @return javax.swing.JScrollPane
   */
  private javax.swing.JScrollPane getJScrollPaneText() {
    if (ivjJScrollPaneText == null) {
      try {
        ivjJScrollPaneText = new javax.swing.JScrollPane();
        ivjJScrollPaneText.setName("JScrollPaneText");
        getJScrollPaneText().setViewportView(getJTextArea());
      }
      catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJScrollPaneText;
  }

  /**
   * Return the JSeparator1 property value.
   * 
   * @return javax.swing.JSeparator
   */
  private javax.swing.JSeparator getJSeparator1() {
    if (ivjJSeparator1 == null) {
      try {
        ivjJSeparator1 = new javax.swing.JSeparator();
        ivjJSeparator1.setName("JSeparator1");
      }
      catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJSeparator1;
  }

  /**
   * Return the JTextArea property value.
   * 
   * @return javax.swing.JTextArea
   */
  private javax.swing.JTextArea getJTextArea() {
    if (ivjJTextArea == null) {
      try {
        ivjJTextArea = new javax.swing.JTextArea();
        ivjJTextArea.setName("JTextArea");
        ivjJTextArea.setBounds(0, 0, 160, 120);
        // During construction maxChar is still 0, so this branch only runs if the text area is
        // created after a nonzero limit has been stored.
        if (maxChar != 0){
          if (document == null)
            document = new MaxLengthStyledDocument(this, maxChar);
          else
            document.setMaxChars(maxChar);
          getJTextArea().setDocument(document);
        }
      }
      catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJTextArea;
  }

  public int getMaxChar() {
    // -1 means setMaxChar has never been called with a value of 0 or more.
    if (document == null)
      return -1;
    else
      return document.getMaxChars();
  }

  /** 
   * Return the result of the editing session. 
   * In this case it is a string.
   */
  public Object getResult() {
    // Reads the field directly, which initialize has already filled; the text is still readable
    // after dispose, since disposing does not clear it.
    return ivjJTextArea.getText();
  }

  /**
   * Called whenever the part throws an exception.
   * 
   * @param exception
   *            java.lang.Throwable
   */
  private void handleException(java.lang.Throwable exception) {

    // Errors are only printed to standard output, so construction continues with whatever
    // components were built.
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    exception.printStackTrace(System.out);

  }

  /**
   * Initialize connections.
   * 
   * @exception java.lang.Exception
   *                The exception description.
   */
  private void initConnections() throws java.lang.Exception {

    // Listeners are attached after the content pane is in place, because the getters they call
    // have already created the components.
    getJTextArea().addKeyListener(ivjEventHandler);
    getJButtonAccept().addActionListener(ivjEventHandler);
    getJButtonCancel().addActionListener(ivjEventHandler);

  }

  /**
   * Initialize the class.
   */
  private void initialize() {
    try {
      setName("TextAreaEditor");
      // Closing from the title bar disposes the dialog without calling doCancel, so accepted keeps
      // its last value.
      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      // Size is set before centerWindow runs so that centering uses these dimensions.
      setSize(417, 380);
      setTitle("Enter a value");
      setContentPane(getJDialogContentPane());
      initConnections();
    }
    catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }

    // Runs outside the try so the localized title replaces the fallback title even if building the
    // content failed.
    setTitle(WorkbenchLanguage.getText(SECTION, TITLE));
    centerWindow();
    setModal(true);
    // Queued with invokeLater so it runs on the event dispatch thread after the work now in
    // progress has finished.
    SwingUtilities.invokeLater(new RequestFocus(getJTextArea()));
  }

  /**
   * This method sets the max number of characters. 
   * @param max The max number of characters
   */
  public void setMaxChar(int max) {
    maxChar = max;
    // A negative argument only records maxChar and leaves the current document alone; 0 installs a
    // cap that rejects every non-empty insertion.
    if (max > -1) {
      if (document == null)
        document = new MaxLengthStyledDocument(this, max);
      else
        document.setMaxChars(max);
      // Swapping in the capped document drops any text already shown, so a value should be set
      // after the limit rather than before.
      getJTextArea().setDocument(document);
    }
  }

  /** 
   * Accept a string to edit 
   */
  public void setValue(String value) {
    // With a cap installed, setText goes through insertString, so a value longer than the cap is
    // refused whole and the area is left empty.
    ivjJTextArea.setText(value);
  }
}
