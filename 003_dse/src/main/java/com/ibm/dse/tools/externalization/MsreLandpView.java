/*
 * Edits the name and LANDP server name of an MsreService in a fixed-size AWT frame. Private
 * getters build the components lazily, initialize places them at absolute coordinates, and
 * initConnections registers this frame as their listener. setExternalizable loads both text fields
 * from the service. After that, each change in a field reaches textValueChanged, which stores the
 * new text through changedName or changedServerName and then calls writeExternalizable with the
 * TextSGML area. Every handler goes through a private connN method that catches any Throwable and
 * prints it.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Externalizable;
import com.ibm.dse.services.landp.MsreService;

import java.awt.Button;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

/**
 * Editor for a <em>MsreService</em> instance.
 * This editor supplies a "name" and a "landpServerName".
 * @see com.ibm.dse.services.landp.MsreService
 */
public final class MsreLandpView extends ExternalizationFrame implements java.awt.event.ActionListener, java.awt.event.FocusListener, java.awt.event.TextListener, java.awt.event.WindowListener {

  /**
   * Each component field stays null until its getter first runs; the getter then builds and caches
   * it, so the repeated getter calls in initialize all return one instance.
   */
  private Button button1 = null;
  private Label label1 = null;
  private Label label11 = null;
  private Label label1212 = null;
  private TextField textName = null;
  private TextSGML textSGML1 = null;
  private TextField textServerName = null;

public MsreLandpView() {
  super();
  initialize();
  }

/**
 * initialize sets the default title, so setTitle must come after it for the caller's title to take
 * effect.
 */
public MsreLandpView(String titleString) {
  super(titleString);
  initialize();
  setTitle(titleString);
  }

/**
 * Only the OK button is registered for action events, so any other source is ignored.
 */
public void actionPerformed(ActionEvent actionEvent) {
  if (actionEvent.getSource() == this.getButton1()) {
    conn1(actionEvent);
    }
  }

/**
 * Casts the current externalizable to MsreService, so a null value or one of another type throws
 * here; conn10 catches and prints that, and nothing is written.
 */
public void changedName(String value) {
  ((MsreService)getExternalizable()).setName(value);
  writeExternalizable();
  }

public void changedServerName(String value) {
  ((MsreService)getExternalizable()).setLandpServerName(value);
  writeExternalizable();
  }

private void conn0(java.awt.event.WindowEvent event) {
  try {
    dispose();
  } catch (Throwable exc) {
    handleException(exc);
    }
  }

private void conn1(java.awt.event.ActionEvent event) {
  try {
    clickedOK();
  } catch (Throwable exc) {
    handleException(exc);
    }
  }

private void conn10(java.awt.event.TextEvent event) {
  try {
    changedName(getTextName().getText());
  } catch (Throwable exc) {
    handleException(exc);
    }
  }

private void conn12(java.awt.event.TextEvent event) {
  try {
    changedServerName(getTextServerName().getText());
  } catch (Throwable exc) {
    handleException(exc);
    }
  }

/**
 * Runs when the frame itself gains focus and passes focus on to the name field.
 */
private void conn2(FocusEvent focusEvent) {
  try {
    getTextName().requestFocus();
  } catch (Throwable exc) {
    handleException(exc);
    }
  }

/**
 * Selecting all the text on focus lets typing replace the whole server name.
 */
private void conn3(FocusEvent focusEvent) {
  try {
    getTextServerName().selectAll();
  } catch (Throwable exc) {
    handleException(exc);
    }
  }

private void conn4(FocusEvent focusEvent) {
  try {
    getTextName().selectAll();
  } catch (Throwable exc) {
    handleException(exc);
    }
  }

/**
 * The three checks are independent, but each source is a different component, so one event matches
 * at most one of them.
 */
public void focusGained(FocusEvent focusEvent) {
  if (focusEvent.getSource() == this) {
    conn2(focusEvent);
    }
  if (focusEvent.getSource() == this.getTextServerName()) {
    conn3(focusEvent);
    }
  if (focusEvent.getSource() == this.getTextName()) {
    conn4(focusEvent);
    }
  }

/**
 * Nothing is done when focus leaves; the method exists only to complete the FocusListener
 * contract.
 */
public void focusLost(FocusEvent focusEvent) { }

/**
 * A failure while building is printed, and the field may then stay null or be only partly set up.
 */
private Button getButton1() {
  if (button1 == null) {
    try {
      button1 = new java.awt.Button();
      button1.setName("Button1");
      button1.setBounds(9, 254, 370, 25);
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
      label1.setText("Name");
      label1.setBounds(112, 30, 55, 31);
    } catch (Throwable exc) {
      handleException(exc);
      }
    }
  return label1;
  }

private Label getLabel11() {
  if (label11 == null) {
    try {
      label11 = new java.awt.Label();
      label11.setName("Label11");
      label11.setFont(new java.awt.Font("dialog", 0, 14));
      label11.setText("Server name");
      label11.setBounds(66, 87, 101, 36);
    } catch (Throwable exc) {
      handleException(exc);
      }
    }
  return label11;
  }

private Label getLabel1212() {
  if (label1212 == null) {
    try {
      label1212 = new java.awt.Label();
      label1212.setName("Label1212");
      label1212.setFont(new java.awt.Font("dialog", 0, 14));
      label1212.setText("SGML Equivalence");
      label1212.setBounds(132, 140, 125, 38);
    } catch (Throwable exc) {
      handleException(exc);
      }
    }
  return label1212;
  }

private TextField getTextName() {
  if (textName == null) {
    try {
      textName = new java.awt.TextField();
      textName.setName("TextName");
      textName.setBackground(java.awt.Color.white);
      textName.setBounds(175, 30, 125, 30);
    } catch (Throwable exc) {
      handleException(exc);
      }
    }
  return textName;
  }

private TextField getTextServerName() {
  if (textServerName == null) {
    try {
      textServerName = new java.awt.TextField();
      textServerName.setName("TextServerName");
      textServerName.setBackground(java.awt.Color.white);
      textServerName.setBounds(175, 90, 125, 30);
    } catch (Throwable exc) {
      handleException(exc);
      }
    }
  return textServerName;
  }

/**
 * Public access to the SGML area; writeExternalizable passes this same cached instance to the
 * superclass overload.
 */
public TextSGML getTextSGML() { return getTextSGML1(); }

private TextSGML getTextSGML1() {
  if (textSGML1 == null) {
    try {
      textSGML1 = new TextSGML();
      textSGML1.setName("TextSGML1");
      textSGML1.setBounds(9, 183, 370, 61);
    } catch (Throwable exc) {
      handleException(exc);
      }
    }
  return textSGML1;
  }

/**
 * Prints the failures of the event handlers and component getters.
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}

/**
 * Called last in initialize, so the listeners attach to the cached instances that are already
 * added to the frame.
 */
private void initConnections() {
  this.addWindowListener(this);
  getButton1().addActionListener(this);
  this.addFocusListener(this);
  getTextServerName().addFocusListener(this);
  getTextName().addFocusListener(this);
  getTextName().addTextListener(this);
  getTextServerName().addTextListener(this);
  }

/**
 * With a null layout each component is positioned only by its own setBounds call, and
 * setResizable(false) keeps the frame at 387 by 288 to match those fixed coordinates.
 */
private void initialize() {
  this.setName("MsreLandpView");
  this.setResizable(false);
  this.setLayout(null);
  this.setBackground(java.awt.Color.gray);
  this.setSize(387, 288);
  this.setTitle("MSR/E LANDP View");
  add(getLabel1(), getLabel1().getName());
  add(getTextName(), getTextName().getName());
  add(getLabel11(), getLabel11().getName());
  add(getTextServerName(), getTextServerName().getName());
  add(getLabel1212(), getLabel1212().getName());
  add(getTextSGML1(), getTextSGML1().getName());
  add(getButton1(), getButton1().getName());
  initConnections();
  }

/**
 * Standalone launcher: WindowCloser is loaded by reflection, and any failure to find or construct
 * it is silently ignored, so the frame is shown either way.
 */
public static void main(String[] args) {
  try {
    MsreLandpView msreLandpView;
    msreLandpView = new MsreLandpView();

    try {
      Class windowCloser = Class.forName("uvm.abt.edit.WindowCloser");
      Class[] parmTypes = { java.awt.Window.class };
      Object[] parms = { msreLandpView };
      java.lang.reflect.Constructor ctor = windowCloser.getConstructor(parmTypes);
      ctor.newInstance(parms);
    } catch (Throwable exc) {}
  
    msreLandpView.setVisible(true);
  } catch (Throwable exc) {
    System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
    }
  }

/**
 * Runs the superclass first, then fills both text fields from the stored value; the cast to
 * MsreService throws if the value is another kind of Externalizable.
 */
public void setExternalizable(Externalizable value) {
  super.setExternalizable(value);
  getTextName().setText(getExternalizable().getName());
  getTextServerName().setText(((MsreService)getExternalizable()).getLandpServerName());
  }

/**
 * Every change in either field is stored on the service and written at once, not only when OK is
 * clicked.
 */
public void textValueChanged(java.awt.event.TextEvent textEvent) {
  if (textEvent.getSource() == this.getTextName()) {
    conn10(textEvent);
    }
  if (textEvent.getSource() == this.getTextServerName()) {
    conn12(textEvent);
    }
  }

public void windowActivated(java.awt.event.WindowEvent e) {
  super.windowActivated(e);
  }

public void windowClosed(java.awt.event.WindowEvent e) {
  super.windowClosed(e);
  }

/**
 * The superclass handler runs first, and dispose follows only when the close request comes from
 * this frame.
 */
public void windowClosing(java.awt.event.WindowEvent windowEvent) {
  super.windowClosing(windowEvent);
  if (windowEvent.getSource() == this) {
    conn0(windowEvent);
    }
  }

public void windowDeactivated(java.awt.event.WindowEvent e) {
    super.windowDeactivated(e);
    }

public void windowDeiconified(java.awt.event.WindowEvent e) {
    super.windowDeiconified(e);
    }

public void windowIconified(java.awt.event.WindowEvent e) {
    super.windowIconified(e);
    }

public void windowOpened(java.awt.event.WindowEvent e) {
  super.windowOpened(e);
  }

public void writeExternalizable() { writeExternalizable(getTextSGML()); }
}
