/*
 * Shows the SGML form of a null check decorator, which has no editable attributes, in a fixed-size
 * AWT frame with an OK button. Private getters create the components lazily, and initialize places
 * them at absolute coordinates. Only the button is wired, through conn0 to clickedOK.
 * writeExternalizable passes the TextSGML area to the superclass overload.
 */
package com.ibm.dse.tools.externalization;

import java.awt.Button;
import java.awt.Label;
import java.awt.event.ActionEvent;

/**
 * Editor for a <em>null check decorator</em>.
 * This decorator has no attributes; only its SGML equivalence is shown.
 */
public final class NullCheckDecoratorView extends ExternalizationFrame implements java.awt.event.ActionListener {

  /**
   * Each field stays null until its getter first runs; later calls return the cached component,
   * which is why initialize can call each getter twice.
   */
  private Button button1 = null;
  private Label label1 = null;
  private Label label2 = null;
  private TextSGML textSGML1 = null;

public NullCheckDecoratorView() {
  super();
  initialize();
  }

/**
 * The caller's title is applied after initialize so that it replaces the default "Null Check
 * Decorator".
 */
public NullCheckDecoratorView(String titleString) {
  super(titleString);
  initialize();
  setTitle(titleString);
  }

/**
 * The button is the only registered source, so any other event is ignored.
 */
public void actionPerformed(ActionEvent actionEvent) {
  if (actionEvent.getSource() == this.getButton1()) {
    conn0(actionEvent);
    }
  }

/**
 * Any Throwable from clickedOK is reported by handleException.
 */
private void conn0(java.awt.event.ActionEvent event) {
  try {
    clickedOK();
  } catch (Throwable exc) {
    handleException(exc);
    }
  }

/**
 * A failure while building is printed and may leave the field null or only partly set up.
 */
private Button getButton1() {
  if (button1 == null) {
    try {
      button1 = new java.awt.Button();
      button1.setName("Button1");
      button1.setBounds(8, 141, 294, 24);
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
      label1.setText("SGML Equivalence");
      label1.setBounds(94, 55, 125, 30);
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
      label2.setText("This decorator has no attributes");
      label2.setBounds(52, 25, 209, 31);
      label2.setForeground(java.awt.Color.black);
    } catch (Throwable exc) {
      handleException(exc);
      }
    }
  return label2;
  }

public TextSGML getTextSGML() { return getTextSGML1(); }

private TextSGML getTextSGML1() {
  if (textSGML1 == null) {
    try {
      textSGML1 = new TextSGML();
      textSGML1.setName("TextSGML1");
      textSGML1.setBounds(8, 87, 294, 43);
    } catch (Throwable exc) {
      handleException(exc);
      }
    }
  return textSGML1;
  }

/**
 * Prints the failures of the handlers and getters.
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}

/**
 * Only the OK button gets a listener; there are no window, focus or text listeners, so closing the
 * window runs no handler in this class.
 */
private void initConnections() {
  getButton1().addActionListener(this);
  }

/**
 * With a null layout each component relies on its own setBounds call, and the non-resizable 311 by
 * 175 frame keeps those fixed positions valid.
 */
private void initialize() {
  this.setName("NullCheckDecoratorView");
  this.setTitle("Null Check Decorator");
  this.setLayout(null);
  this.setBackground(java.awt.Color.gray);
  this.setSize(311, 175);
  this.setResizable(false);
  add(getLabel1(), getLabel1().getName());
  add(getLabel2(), getLabel2().getName());
  add(getButton1(), getButton1().getName());
  add(getTextSGML1(), getTextSGML1().getName());
  initConnections();
  }

/**
 * Standalone launcher: a failure to load or construct WindowCloser by reflection is ignored, and
 * the frame is still shown.
 */
public static void main(String[] args) {
  try {
    NullCheckDecoratorView nullCheckDecoratorView;
    nullCheckDecoratorView = new NullCheckDecoratorView();

    try {
      Class windowCloser = Class.forName("uvm.abt.edit.WindowCloser");
      Class[] parmTypes = { java.awt.Window.class };
      Object[] parms = { nullCheckDecoratorView };
      java.lang.reflect.Constructor ctor = windowCloser.getConstructor(parmTypes);
      ctor.newInstance(parms);
    } catch (Throwable exc) {}
  
    nullCheckDecoratorView.setVisible(true);
  } catch (Throwable exc) {
    System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
    }
  }

/**
 * Uses the lazily created SGML area as the target, creating it here if no getter has run yet.
 */
public void writeExternalizable() { writeExternalizable(getTextSGML()); }
}
