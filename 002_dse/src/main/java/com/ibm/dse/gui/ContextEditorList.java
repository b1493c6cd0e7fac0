package com.ibm.dse.gui;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyEditor;

/**
 * Property editor whose custom editor is this panel: the value is picked from the Settings context
 * list or typed into the text field.
 */
public class ContextEditorList extends JPanel implements PropertyEditor {
private static final String COPYRIGHT = 
  "Licensed Materials - Property of Acme Soft " +
  "5648-D89 " +
  "(C) Copyright Acme Soft 2000 All Rights Reserved. " +
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
  "by GSA ADP Schedule Contract with Acme Soft ";
  
private String value;
private JList ivjJList1 = null;
private JScrollPane ivjJScrollPane1 = null;
private JTextField ivjJTextField1 = null;
IvjEventHandler ivjEventHandler = new IvjEventHandler();


class IvjEventHandler implements ListSelectionListener, FocusListener {
  public void focusGained(FocusEvent e) {}
  public void focusLost(FocusEvent e) {
    if (e.getSource() == ContextEditorList.this.getJTextField1()) 
      connEtoC1(e);
  };
  public void valueChanged(ListSelectionEvent e) {
    if (e.getSource() == ContextEditorList.this.getJList1()) 
      connEtoC2(e);
  };
};

public ContextEditorList() {
  super();
  initialize();
}

private static void noop() {}

/**
 * connEtoC1:  (JTextField1.focus.focusLost(java.awt.event.FocusEvent) --> ContextEditorList.textFieldChanged(java.awt.event.FocusEvent))
 */
private void connEtoC1(FocusEvent arg1) {
  // Any Throwable from the handler goes to handleException, which prints it, so the listener
  // itself never throws.
  try {
    this.textFieldChanged(arg1);
  } catch (Throwable ivjExc) {
    handleException(ivjExc);
  }
}

/**
 * connEtoC2:  (JList1.listSelection.valueChanged(javax.swing.event.ListSelectionEvent) --> ContextEditorList.listValueChanged(javax.swing.event.ListSelectionEvent))
 */
private void connEtoC2(ListSelectionEvent arg1) {
  try {
    this.listValueChanged(arg1);
  } catch (Throwable ivjExc) {
    handleException(ivjExc);
  }
}

public java.lang.String getAsText() {
  return value;
}

public Component getCustomEditor() {
  return this;
}
/**
 * Returns the value as a quoted Java string literal, or an empty string when no value is set.
 */
public String getJavaInitializationString() {
  // A blank or whitespace-only value gives an empty string. Otherwise the value is wrapped in
  // double quotes, so abc yields "abc" with the quotes.
  if (value != null && value.trim().length() > 0)
    return new StringBuffer("\"").append(value).append("\"").toString();
  return "";
}
/**
 * Return the JList1 property value.
 * @return javax.swing.JList
 */
private JList getJList1() {
  try {
    if (ivjJList1 == null) {
      ivjJList1 = new JList();
      ivjJList1.setName("JList1");
      ivjJList1.setBounds(0, 0, 160, 120);
      // Without a context list the JList is created empty.
      if (Settings.getContextList() != null)
        ivjJList1.setListData(Settings.getContextList());
    }
  }
  catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
  return ivjJList1;
}
/**
 * Return the JScrollPane1 property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane1() {
  try {
    if (ivjJScrollPane1 == null) {
      ivjJScrollPane1 = new JScrollPane();
      ivjJScrollPane1.setName("JScrollPane1");
      ivjJScrollPane1.setBounds(18, 18, 165, 131);
      // getJScrollPane1() returns the field just assigned, so this call does not recurse.
      getJScrollPane1().setViewportView(getJList1());
    }
  }
  catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
  return ivjJScrollPane1;
}
/**
 * Return the JTextField1 property value.
 * @return javax.swing.JTextField
 */
private JTextField getJTextField1() {
  try {
    if (ivjJTextField1 == null) {
      ivjJTextField1 = new JTextField();
      ivjJTextField1.setName("JTextField1");
      ivjJTextField1.setBounds(18, 159, 165, 18);
    }
  }
  catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
  return ivjJTextField1;
}

public String[] getTags() {
  // No tag set; the value is edited only through the custom editor.
  return null;
}
/**
 * Returns the current value, or an empty string when none is set.
 */
public java.lang.Object getValue() {
  // Returns an empty string rather than null when unset or blank, while getAsText returns the raw
  // field, which may be null.
  if (value != null && value.trim().length() > 0)
    return value;
  return "";
}

private void handleException(java.lang.Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
  // Both components exist by now because initialize adds them before calling this.
  getJTextField1().addFocusListener(ivjEventHandler);
  this.getJList1().addListSelectionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
  try {
    setName("ContextEditorList");
    // With no layout manager, children keep the bounds set in their getters. The scroll pane ends
    // at x 183 (18 + 165) and y 149 (18 + 131), and the text field ends at y 177 (159 + 18), all
    // within the 202 by 203 panel.
    setLayout(null);
    setBackground(Color.lightGray);
    setSize(202, 203);
    add(getJScrollPane1(), getJScrollPane1().getName());
    add(getJTextField1(), getJTextField1().getName());
    initConnections();
  }
  catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
}

public boolean isPaintable() {
  // Not paintable, so paintValue is never needed to draw anything.
  return false;
}

private void listValueChanged(ListSelectionEvent listSelectionEvent) {
  // this listener is a mouse click on the list, so copy the new val to the field
  String oldValue = value;
  value = (String)getJList1().getSelectedValue();
  getJTextField1().setText(value);
  firePropertyChange(null, oldValue, value);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
  try {
    /* Create the frame */
    JFrame frame = new JFrame();
    /* Create an instance of ContextEditorList */
    com.ibm.dse.gui.ContextEditorList aContextEditorList;
    aContextEditorList = new com.ibm.dse.gui.ContextEditorList();
    frame.setContentPane(aContextEditorList);
    frame.setSize(aContextEditorList.getSize());
    /* Add a window listener for the windowClosing event */
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      };
    });
    frame.setVisible(true);
  }
  catch (Throwable exception) {
    System.err.println("Exception occurred in main() of javax.swing.JPanel");
    exception.printStackTrace(System.out);
  }
}

public void paintValue(Graphics gfx, Rectangle box){}

public void setAsText(java.lang.String text) throws java.lang.IllegalArgumentException {
}
/**
 * Sets the value and shows it in the text field and the list; a blank or non-String value clears both.
 */
public void setValue(java.lang.Object newValue) {
  if (newValue instanceof String && ((String)newValue).trim().length() > 0) {
    // After setValue, value is always either a non-blank String or null.
    value = new String( (String)newValue );
    getJTextField1().setText( value );
    // If the value is in the list, selecting it fires valueChanged, which writes the selected item
    // back into value and the text field and scrolls it into view.
    getJList1().setSelectedValue( value, true );
  }
  else {
    value = null;
    getJTextField1().setText( "" );
    // When an item was selected, clearing it fires valueChanged, where getSelectedValue gives
    // null, so value and the text field stay empty.
    getJList1().clearSelection();
  }
}

public boolean supportsCustomEditor() {
  return true;
}

private void textFieldChanged(FocusEvent focusEvent) {
  // this listener is a focusLost on a text field, so copy field to var
  String oldValue = value;
  value = getJTextField1().getText();
  firePropertyChange(null, oldValue, value);
}
}
