/*
 * Lets the user pick a DataElement reference for an ObjectFormat from a list in a fixed-size AWT
 * frame. initialize builds and places the components, wires the button and the list to this frame,
 * and then fills the list from the DataElement externalizer through initParts. An action on a list
 * item reaches dataElementSelected. That method strips the item's four-character prefix, checks
 * the name by reading the DataElement, stores the name on the ObjectFormat and calls
 * writeExternalizable. setExternalizable selects the current name, and the OK button calls
 * clickedOK through conn3.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DlgBox;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.ObjectFormat;

import java.awt.Button;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.io.IOException;

/**
 * Editor for a <em>ObjectFormat</em> instance.
 * This editor supplies access to a DataElement reference.
 * @see com.ibm.dse.base.ObjectFormat
 */
public class ObjectFormatView extends ExternalizationFrame implements java.awt.event.ActionListener {

  private Button button1 = null;
  private Label label1 = null;
  private Label label2 = null;
  /**
   * List is not imported, so it resolves to a type in this package rather than java.awt.List.
   */
  private List list1 = null;
  private TextSGML textSGML1 = null;

public ObjectFormatView() {
  super();
  initialize();
  }

public ObjectFormatView(String titleString) {
  super(titleString);
  initialize();
  setTitle(titleString);
  }

/**
 * The two checks cover the OK button and the list; a list action passes the selected item to
 * dataElementSelected.
 */
public void actionPerformed(ActionEvent actionEvent) {
  if (actionEvent.getSource() == this.getButton1()) {
    conn3(actionEvent);
    }
  if (actionEvent.getSource() == this.getList1()) {
    conn1(actionEvent);
    }
  }

private void conn1(java.awt.event.ActionEvent event) {
  try {
    dataElementSelected(getList1().getSelectedItem());
  } catch (Throwable exc) {
    handleException(exc);
    }
  }

private void conn3(java.awt.event.ActionEvent event) {
  try {
    clickedOK();
  } catch (Throwable exc) {
    handleException(exc);
    }
  }

/**
 * Any Exception shows the retry dialog, for example a null selection, an item shorter than four
 * characters, or a readObject failure, and in these cases the ObjectFormat is left unchanged. If
 * writeExternalizable fails, the dialog also appears, but the name has already been stored.
 * Example: an item "XXXXaccount" gives the name "account".
 */
public void dataElementSelected(String name) {
  try {
    DataElement dataElement;
    dataElement = ((DataElement)DataElement.readObject(name.substring(4)));
    // remove 4-char prefix
    // We don't need the instance, we just used that to verify the reference.
    ((ObjectFormat)getExternalizable()).setDataElementName(name.substring(4));
    // rewrite the file
    writeExternalizable();
    } catch (Exception exc) {
      DlgBox dlgBox = new DlgBox(this);
      dlgBox.showModalDlgBox("ObjectFormat", "The selected reference is not valid.\nPlease, retry.");
    }
  }

private Button getButton1() {
  if (button1 == null) {
    try {
      button1 = new java.awt.Button();
      button1.setName("Button1");
      button1.setBounds(13, 282, 396, 30);
      button1.setLabel("OK");
    } catch (Throwable exc) {
      handleException(exc);
      }
    }
  return button1;
  }

private Label getLabel1() {
  if (label1 == null) {
    try {
      label1 = new java.awt.Label();
      label1.setName("Label1");
      label1.setFont(new java.awt.Font("dialog", 0, 14));
      label1.setText("Select a Data Element");
      label1.setBounds(137, 30, 149, 30);
    } catch (Throwable exc) {
      handleException(exc);
      }
    }
  return label1;
  }

private Label getLabel2() {
  if (label2 == null) {
    try {
      label2 = new java.awt.Label();
      label2.setName("Label2");
      label2.setFont(new java.awt.Font("dialog", 0, 14));
      label2.setText("SGML Equivalence");
      label2.setBounds(149, 192, 125, 24);
    } catch (Throwable exc) {
      handleException(exc);
      }
    }
  return label2;
  }

/**
 * Built lazily like the other components; a failure is printed and may leave the field null.
 */
private List getList1() {
  if (list1 == null) {
    try {
      list1 = new List();
      list1.setName("List1");
      list1.setBackground(java.awt.Color.white);
      list1.setBounds(12, 60, 396, 119);
    } catch (Throwable exc) {
      handleException(exc);
      }
    }
  return list1;
  }

public TextSGML getTextSGML() { return getTextSGML1(); }

private TextSGML getTextSGML1() {
  if (textSGML1 == null) {
    try {
      textSGML1 = new TextSGML();
      textSGML1.setName("TextSGML1");
      textSGML1.setBounds(12, 218, 396, 51);
    } catch (Throwable exc) {
      handleException(exc);
      }
    }
  return textSGML1;
  }

/**
 * Prints each failure caught by the connN handlers and the getters to standard error; nothing is
 * rethrown, so the frame stays open.
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}

private void initConnections() {
  getButton1().addActionListener(this);
  getList1().addActionListener(this);
  }

private void initialize() {
  this.setName("ObjectFormatView");
  this.setTitle("Object Format");
  this.setLayout(null);
  this.setBackground(java.awt.Color.gray);
  this.setSize(421, 318);
  this.setResizable(false);
  add(getList1(), getList1().getName());
  add(getLabel1(), getLabel1().getName());
  add(getLabel2(), getLabel2().getName());
  add(getTextSGML1(), getTextSGML1().getName());
  add(getButton1(), getButton1().getName());
  initConnections();
  // A failure while filling the list is printed rather than thrown, so construction still
  // completes.
  try {
    initParts();
    } catch (Exception exc) {
      System.err.println(exc);
    }
  }

/**
 * Only initialize calls this within the class; an IOException from the externalizer reaches that
 * caller.
 */
public void initParts() throws IOException {
  getList1().fillWithExternalizedInstances(DataElement.getExternalizer());
  }

/**
 * Standalone launcher: a failure to load or construct WindowCloser by reflection is ignored, and
 * the frame is still shown.
 */
public static void main(String[] args) {
  try {
    ObjectFormatView objectFormatView;
    objectFormatView = new ObjectFormatView();

    try {
      Class windowCloser = Class.forName("uvm.abt.edit.WindowCloser");
      Class[] parmTypes = { java.awt.Window.class };
      Object[] parms = { objectFormatView };
      java.lang.reflect.Constructor ctor = windowCloser.getConstructor(parmTypes);
      ctor.newInstance(parms);
    } catch (Throwable exc) {}
  
    objectFormatView.setVisible(true);
  } catch (Throwable exc) {
    System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
    }
  }

/**
 * Runs the superclass first, then selects the stored data element name in the list; the cast
 * throws if the value is not an ObjectFormat.
 */
public void setExternalizable(Externalizable value) {
  super.setExternalizable(value);
  getList1().select(((ObjectFormat)value).getDataElementName());
  }

/**
 * Uses the lazily created SGML area as the argument to the superclass overload.
 */
public void writeExternalizable() { writeExternalizable(getTextSGML()); }
}
