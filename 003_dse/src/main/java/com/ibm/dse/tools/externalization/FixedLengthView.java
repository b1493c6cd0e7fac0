package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.FixedLength;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Constructor;

public final class FixedLengthView extends ExternalizationFrame implements ExternalizableView, ActionListener, FocusListener, ItemListener, TextListener, WindowListener {
	 private Button buttonOK = null;
	 private Checkbox checkboxCenter = null;
	 private CheckboxGroup checkboxGroup = null;
	 private Checkbox checkboxLeft = null;
	 private Checkbox checkboxRight = null;
	 private Label label1 = null;
	 private Label label2 = null;
	 private Label label3 = null;
	 private Label label4 = null;
	 private TextField textLength = null;
	 private TextField textPaddingChar = null;
	 private TextSGML textSGML1 = null;
 /**
  * FixedLengthView constructor comment.
   */
 public FixedLengthView() {
  super();
  initialize();
 }
 /**
  * FixedLengthView constructor comment.
  * @param title java.lang.String
   */
 public FixedLengthView(String title) {
  super(title);
  initialize();
  setTitle(title);
 }
 /**
  * Invoked when an action occurs.
  */
 public void actionPerformed(ActionEvent e) {
  // Only the OK button triggers clickedOK. Other action sources are ignored.
  if (e.getSource() == getButtonOK())
   onOKAction(e);
 }
 /**
  * Disposes the view when the window is closing.
   */
 private void onWindowClosing(WindowEvent event) {
  try {
   // Any failure while disposing is passed to handleException and printed.
   dispose();
  } catch (Throwable exception) {
   handleException(exception);
  }
 }
 /**
  * Handles a click on the OK button.
   */
 private void onOKAction(java.awt.event.ActionEvent event) {
  try {
   // Errors from clickedOK are passed to handleException and printed; the window gives no sign
   // of them.
   clickedOK();
  } catch (Throwable exception) {
   handleException(exception);
  }
 }
 /**
  * itemStateChanged method comment.
   */
 private void onCenterItemChanged(java.awt.event.ItemEvent event) {
  try {
   justifyChanged();
  } catch (Throwable exception) {
   handleException(exception);
  }
 }
 /**
  * itemStateChanged method comment.
   */
 private void onRightItemChanged(java.awt.event.ItemEvent event) {
  try {
   justifyChanged();
  } catch (Throwable exception) {
   handleException(exception);
  }
 }
 /**
  * focusGained method comment.
   */
 private void onViewFocusGained(java.awt.event.FocusEvent event) {
  try {
   getTextLength().requestFocus();
  } catch (Throwable exception) {
   handleException(exception);
  }
 }
 /**
  * Puts the left checkbox into the justify group.
   */
 private void connectLeftGroup() {
  try {
   getCheckboxLeft().setCheckboxGroup(getCheckboxGroup());
  } catch (Throwable exception) {
   handleException(exception);
  }
 }
 /**
  * focusGained method comment.
   */
 private void onPaddingCharFocus(java.awt.event.FocusEvent event) {
  try {
   getTextPaddingChar().selectAll();
  } catch (Throwable exception) {
   handleException(exception);
  }
 }
 /**
  * focusGained method comment.
   */
 private void onLengthFocus(java.awt.event.FocusEvent event) {
  // Selecting all on focus lets the next keystroke replace the whole value.
  try {
   getTextLength().selectAll();
  } catch (Throwable exception) {
   handleException(exception);
  }
 }
 /**
  * Puts the right checkbox into the justify group.
   */
 private void connectRightGroup() {
  try {
   getCheckboxRight().setCheckboxGroup(getCheckboxGroup());
  } catch (Throwable exception) {
   handleException(exception);
  }
 }
 /**
  * Puts the center checkbox into the justify group.
   */
 private void connectCenterGroup() {
  try {
   getCheckboxCenter().setCheckboxGroup(getCheckboxGroup());
  } catch (Throwable exception) {
   handleException(exception);
  }
 }
 /**
  * notify the dse to process this event 
   */
 private void onLengthText(java.awt.event.TextEvent event) {
  // Fires on every keystroke, so the length is parsed and written for each partial value.
  try {
   lengthChanged(getTextLength().getText());
  } catch (Throwable exception) {
   handleException(exception);
  }
 }
 /**
  * notify the dse to process this event 
   */
 private void onPaddingCharText(java.awt.event.TextEvent event) {
  try {
   // Each edit passes the whole field text. paddingCharChanged keeps only its first character.
   paddingCharChanged(getTextPaddingChar().getText());
  } catch (Throwable exception) {
   handleException(exception);
  }
 }
 /**
  * notify the dse to process this event
   */
 private void onLeftItemChanged(java.awt.event.ItemEvent event) {
  try {
   justifyChanged();
  } catch (Throwable exception) {
   handleException(exception);
  }
 }
 /**
  * associate the focus requests to the event handler
   */
 public void focusGained(FocusEvent e) {
  // When the frame itself gains focus, focus goes on to the length field, so typing starts there.
  if (e.getSource() == this)
   onViewFocusGained(e);
  if (e.getSource() == getTextLength())
   onLengthFocus(e);
  if (e.getSource() == getTextPaddingChar())
   onPaddingCharFocus(e);
 }
 /**
  * focusLost method comment.
   */
 public void focusLost(java.awt.event.FocusEvent focusEvent) {}
 /**
  * Return the ButtonOK property value.
  * @return java.awt.Button
  */
 private Button getButtonOK() {
  if (buttonOK == null) {
   try {
    // The field is assigned before it is configured. If a later step throws, the error is
    // swallowed and a partly set up button is kept and returned on later calls.
    buttonOK = new Button();
    buttonOK.setName("ButtonOK");
    buttonOK.setBounds(7, 262, 423, 29);
    buttonOK.setLabel("OK");
   } catch (Throwable exception) {
    handleException(exception);
   }
  }
  return buttonOK;
 }
 /**
  * Return the CheckboxCenter property value.
  * @return java.awt.Checkbox
  */
 private Checkbox getCheckboxCenter() {
  if (checkboxCenter == null) {
   try {
    checkboxCenter = new Checkbox();
    checkboxCenter.setName("CheckboxCenter");
    checkboxCenter.setFont(new Font("dialog", 0, 14));
    checkboxCenter.setBounds(176, 137, 67, 25);
    checkboxCenter.setLabel("Center");
   } catch (Throwable exception) {
    handleException(exception);
   }
  }
  return checkboxCenter;
 }
 /**
  * Return the CheckboxGroup property value.
  * @return java.awt.CheckboxGroup
  */
 private CheckboxGroup getCheckboxGroup() {
  if (checkboxGroup == null) {
   try {
    checkboxGroup = new CheckboxGroup();
   } catch (Throwable exception) {
    handleException(exception);
   }
  }
  return checkboxGroup;
 }
 /**
  * Return the CheckboxLeft property value.
  * @return java.awt.Checkbox
  */
 private Checkbox getCheckboxLeft() {
  if (checkboxLeft == null) {
   try {
    checkboxLeft = new Checkbox();
    checkboxLeft.setName("CheckboxLeft");
    checkboxLeft.setFont(new Font("dialog", 0, 14));
    checkboxLeft.setBounds(176, 80, 57, 32);
    checkboxLeft.setLabel("Left");
    // This starting state makes left the default justification before any externalizable is shown.
    checkboxLeft.setState(true);
   } catch (Throwable exception) {
    handleException(exception);
   }
  }
  return checkboxLeft;
 }
 /**
  * Return the CheckboxRight property value.
  * @return java.awt.Checkbox
  */
 private Checkbox getCheckboxRight() {
  if (checkboxRight == null) {
   try {
    checkboxRight = new Checkbox();
    checkboxRight.setName("CheckboxRight");
    checkboxRight.setFont(new Font("dialog", 0, 14));
    checkboxRight.setBounds(176, 107, 125, 30);
    checkboxRight.setLabel("Right");
   } catch (Throwable exception) {
    handleException(exception);
   }
  }
  return checkboxRight;
 }
 /**
  * Return the Label1 property value.
  * @return java.awt.Label
  */
 private Label getLabel1() {
  if (label1 == null) {
   try {
    label1 = new Label();
    label1.setName("Label1");
    label1.setFont(new Font("dialog", 0, 14));
    label1.setText("Length");
    label1.setBounds(50, 39, 51, 27);
   } catch (Throwable exception) {
    handleException(exception);
   }
  }
  return label1;
 }
 /**
  * Return the Label2 property value.
  * @return java.awt.Label
  */
 private Label getLabel2() {
  if (label2 == null) {
   try {
    label2 = new Label();
    label2.setName("Label2");
    label2.setFont(new Font("dialog", 0, 14));
    label2.setText("Justify");
    label2.setBounds(104, 107, 46, 24);
   } catch (Throwable exception) {
    handleException(exception);
   }
  }
  return label2;
 }
 /**
  * Return the Label3 property value.
  * @return java.awt.Label
  */
 private Label getLabel3() {
  if (label3 == null) {
   try {
    label3 = new Label();
    label3.setName("Label3");
    label3.setFont(new Font("dialog", 0, 14));
    label3.setText("Padding Char");
    label3.setBounds(206, 41, 98, 23);
   } catch (Throwable exception) {
    handleException(exception);
   }
  }
  return label3;
 }
 /**
  * Return the Label4 property value.
  * @return java.awt.Label
  */
 private Label getLabel4() {
  if (label4 == null) {
   try {
    label4 = new Label();
    label4.setName("Label4");
    label4.setFont(new Font("dialog", 0, 14));
    label4.setText("SGML Equivalence");
    label4.setBounds(156, 173, 125, 30);
   } catch (Throwable exception) {
    handleException(exception);
   }
  }
  return label4;
 }
 /**
  * Return the TextLength property value.
  * @return java.awt.TextField
  */
 private TextField getTextLength() {
  if (textLength == null) {
   try {
    textLength = new TextField();
    textLength.setName("TextLength");
    textLength.setBackground(Color.white);
    textLength.setBounds(105, 40, 65, 24);
   } catch (Throwable exception) {
    handleException(exception);
   }
  }
  return textLength;
 }
 /**
  * Return the TextPaddingChar property value.
  * @return java.awt.TextField
  */
 private TextField getTextPaddingChar() {
  if (textPaddingChar == null) {
   try {
    textPaddingChar = new TextField();
    textPaddingChar.setName("TextPaddingChar");
    textPaddingChar.setBackground(Color.white);
    textPaddingChar.setBounds(307, 40, 61, 24);
   } catch (Throwable exception) {
    handleException(exception);
   }
  }
  return textPaddingChar;
 }
 /**
  * @return com.ibm.dse.tools.externalization.TextSGML
   */
 public TextSGML getTextSGML() {
  // Public access to the SGML text area that writeExternalizable writes into.
  return getTextSGML1();
 }
 /**
  * Return the TextSGML1 property value.
  * @return com.ibm.dse.tools.externalization.TextSGML
  */
 private TextSGML getTextSGML1() {
  if (textSGML1 == null) {
   try {
    textSGML1 = new TextSGML();
    textSGML1.setName("TextSGML1");
    textSGML1.setBounds(7, 203, 423, 53);
   } catch (Throwable exception) {
    handleException(exception);
   }
  }
  return textSGML1;
 }
 /**
  * Handles exceptions thrown by the component code; they are printed.
  * @param exception java.lang.Throwable
   */
 private void handleException(Throwable exception) {
 	exception.printStackTrace(System.err);
 }
 /**
  * Initializes connections
   */
 private void initConnections() {
  // The frame listens to its own window, focus and component events. The handlers then dispatch on
  // the event source.
  this.addWindowListener(this);
  getButtonOK().addActionListener(this);
  getTextLength().addTextListener(this);
  getTextPaddingChar().addTextListener(this);
  getCheckboxLeft().addItemListener(this);
  getCheckboxRight().addItemListener(this);
  getCheckboxCenter().addItemListener(this);
  this.addFocusListener(this);
  getTextLength().addFocusListener(this);
  getTextPaddingChar().addFocusListener(this);
  // Left is created with state true, so joining the group makes it the initial selection whatever
  // the order of these calls.
  connectRightGroup();
  connectLeftGroup();
  connectCenterGroup();
 }
 /**
  * Initializes the FixedLengthView class.
   */
 private void initialize() {
  setName("FixedLengthView");
  setTitle("Fixed Length");
  // With no layout manager, the setBounds values below are absolute pixel positions. The window is
  // fixed at 438 by 297 and cannot be resized, so they stay valid.
  setLayout(null);
  setBackground(Color.gray);
  setSize(438, 297);
  setResizable(false);
  // The getters create the components lazily, so each one is built on its first use here.
  add(getLabel1(), getLabel1().getName());
  add(getLabel2(), getLabel2().getName());
  add(getLabel3(), getLabel3().getName());
  add(getTextLength(), getTextLength().getName());
  add(getTextPaddingChar(), getTextPaddingChar().getName());
  add(getCheckboxLeft(), getCheckboxLeft().getName());
  add(getCheckboxRight(), getCheckboxRight().getName());
  add(getCheckboxCenter(), getCheckboxCenter().getName());
  add(getTextSGML1(), getTextSGML1().getName());
  add(getButtonOK(), getButtonOK().getName());
  add(getLabel4(), getLabel4().getName());
  // Listeners are attached only after every component exists and has been added.
  initConnections();
 }
 /**
  * notify dse to process this event 
   */
 public void itemStateChanged(ItemEvent e) {
  // Each checkbox routes to the same justifyChanged, which reads all three states rather than the
  // event.
  if (e.getSource() == getCheckboxLeft())
   onLeftItemChanged(e);
  if (e.getSource() == getCheckboxRight())
   onRightItemChanged(e);
  if (e.getSource() == getCheckboxCenter())
   onCenterItemChanged(e);
 }
 /**
  * Sets the justification of the externalizable from the selected checkbox
  * (0 left, 1 right, 2 center).
   */
 public void justifyChanged() {
  // The checkbox group keeps one box selected, so one branch applies. If more than one state were
  // true, the last test wins. The codes are 0 left, 1 right, 2 center.
  if (getCheckboxLeft().getState())
   ((FixedLength) getExternalizable()).setJustify(0);
  if (getCheckboxRight().getState())
   ((FixedLength) getExternalizable()).setJustify(1);
  if (getCheckboxCenter().getState())
   ((FixedLength) getExternalizable()).setJustify(2);
  writeExternalizable();
 }
 /**
  * Sets the length of the externalizable; an empty text uses the default length.
  * @param ln java.lang.String
   */
 public void lengthChanged(String ln) {
  // An empty field falls back to the default length of a new FixedLength. Text that is not an
  // integer, such as "12a", makes parseInt throw. onLengthText swallows that exception, so the
  // previous length is kept and nothing is written.
  if (ln.length() == 0)
   ln = "" + new FixedLength().getLength();
  ((FixedLength) getExternalizable()).setLength(Integer.parseInt(ln));
  writeExternalizable();
 }
 /**
  * Starts the application.
  * @param args an array of command-line arguments
   */
 public static void main(java.lang.String[] args) {
  try {
   FixedLengthView aFixedLengthView;
   aFixedLengthView = new FixedLengthView();
   try {
    Class aCloserClass;
    // The window closer is looked up by name. If the class or its Window constructor is missing,
    // the error is ignored and the window is still shown.
    aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
    Class[] parmTypes = {java.awt.Window.class};
    Object[] parms = {aFixedLengthView};
    Constructor aConstructor = aCloserClass.getConstructor(parmTypes);
    aConstructor.newInstance(parms);
   } catch (Throwable exception) {
   }
   aFixedLengthView.setVisible(true);
  } catch (Throwable exception) {
   // The message names ExternalizationFrame, not this class.
   System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
  }
 }
 /**
  * Sets the pad character of the externalizable; an empty text uses a blank.
  * @param padChar String
   */
 public void paddingCharChanged(String padChar) {
  // Only the first character counts, so "ab" sets 'a'. An empty field sets a blank instead.
  if (padChar.length() > 0)
   ((FixedLength) getExternalizable()).setPadCharacter(padChar.charAt(0));
  else
   ((FixedLength) getExternalizable()).setPadCharacter(' ');
  writeExternalizable();
 }
 /**
  * Shows the values of the given externalizable in the view.
  * @param aExternalizable com.ibm.dse.base.Externalizable
   */
 public void setExternalizable(Externalizable aExternalizable) {
  // The externalizable is stored before the fields are filled. The text and item handlers cast
  // getExternalizable() to FixedLength, so the object must be a FixedLength.
  super.setExternalizable(aExternalizable);
  // view text length
  getTextLength().setText("" + ((FixedLength) aExternalizable).getLength());
  // view text padding character
  getTextPaddingChar().setText("" + ((FixedLength) aExternalizable).getPadCharacter());
  // justify left/right/center
  int justifyValue = ((FixedLength) aExternalizable).getJustify();
  // These codes match justifyChanged. Any other value leaves the current selection as it was.
  if (justifyValue == 0)
   getCheckboxGroup().setSelectedCheckbox(getCheckboxLeft());
  if (justifyValue == 1)
   getCheckboxGroup().setSelectedCheckbox(getCheckboxRight());
  if (justifyValue == 2)
   getCheckboxGroup().setSelectedCheckbox(getCheckboxCenter());
  // Writes the SGML once after the view is filled, so the text area matches the given object even
  // if no field changed.
  writeExternalizable();
 }
 /**
  * notify the dse to process this event 
   */
 public void textValueChanged(TextEvent e) {
  // Each text field is matched by identity with its lazily created component.
  if (e.getSource() == getTextLength())
   onLengthText(e);
  if (e.getSource() == getTextPaddingChar())
   onPaddingCharText(e);
 }
 public void windowActivated(WindowEvent e) {
  super.windowActivated(e);
 }
 /**
  * Invoked when a window has been closed.
  */
 public void windowClosed(WindowEvent e) {
  super.windowClosed(e);
 }
 /**
  * Invoked when the user attempts to close the window
  */
 public void windowClosing(WindowEvent e) {
  // The superclass handler runs first. The frame is disposed only when it is itself the source.
  super.windowClosing(e);
  if (e.getSource() == this) {
   onWindowClosing(e);
  }
 }
 /**
  * Invoked when a window is no longer the active window.
  */
 public void windowDeactivated(WindowEvent e) {
  super.windowDeactivated(e);
 }
 /**
  * Invoked when an iconified window's state is no longer iconified.
  */
 public void windowDeiconified(WindowEvent e) {
  super.windowDeiconified(e);
 }
 /**
  * Invoked when a window's state is iconified.
  */
 public void windowIconified(WindowEvent e) {
  super.windowIconified(e);
 }
 /**
  * Invoked when a window has been opened.
  */
 public void windowOpened(WindowEvent e) {
  super.windowOpened(e);
 }
 /**
  * write the externalizable
   */
 public void writeExternalizable() {
  // Every change handler ends here, so the SGML text area is rewritten after each edit.
  super.writeExternalizable(getTextSGML());
 }
 private static void $CLASS() {}
}
