package com.ibm.dse.gui;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyEditor;

/**
 This customizer is a property editor for TextFieldMinLengthProperty values.
 @see com.ibm.dse.gui.TextFieldMinLengthProperty
 */
public class TextFieldMinLengthEditor extends JPanel
implements FocusListener, KeyListener, PropertyEditor {

   /**
    * copyright
    */
   private static final String COPYRIGHT =
      "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

private JLabel ivjJLabel1 = null;
private JLabel ivjJLabel2 = null;
private JTextField ivjJTextField1 = null;
private JTextField ivjJTextField2 = null;
/**
 * Working copy being edited. It is null until setValue or a focus loss on either field assigns it.
 */
private Object value = null;

/**
 TextFieldMinLengthEditor constructor comment.
 */
public TextFieldMinLengthEditor() {
    super();
    // Builds the children and sets the minimum length field to "0".
    initialize();
}
private static void reserved() {}
/**
 Forwards a key typed in the minimum length field.
 @param arg1 java.awt.event.KeyEvent
 */
private void connEtoC1(KeyEvent arg1) {
    try {
        jTextField1_KeyTyped(arg1);
    } catch (Throwable exc) {
        handleException(exc);
    }
}
/**
 Forwards focus loss of the minimum length field.
 @param arg1 java.awt.event.FocusEvent
 */
private void connEtoC2(FocusEvent arg1) {
    // Both fields share one handler, so losing focus in either rebuilds value from both fields.
    try {
        jTextField_FocusLost(arg1);
    } catch (Throwable exc) {
        handleException(exc);
    }
}
/**
 Forwards focus loss of the error message field.
 @param arg1 java.awt.event.FocusEvent
 */
private void connEtoC3(FocusEvent arg1) {
    try {
        jTextField_FocusLost(arg1);
    } catch (Throwable exc) {
        handleException(exc);
    }
}
/**
  This method handles events for the FocusListener interface.
  @param e java.awt.event.FocusEvent
 */
public void focusGained(FocusEvent e) {}
/**
  This method handles events for the FocusListener interface.
  @param e java.awt.event.FocusEvent
 */
public void focusLost(FocusEvent e) {
    // Identity checks against the lazily created fields. Only these two fields register this
    // listener.
    if (e.getSource() == getJTextField1()) 
        connEtoC2(e);
    if (e.getSource() == getJTextField2()) 
        connEtoC3(e);
}
/**
 Returns the property value in human-presentable form.
 @return The property value in human-presentable form.
 */
public String getAsText() {
    // Requires value to be a TextFieldMinLengthProperty, so setValue or a focus loss must come
    // first.
    TextFieldMinLengthProperty prop = (TextFieldMinLengthProperty) value;
    return ""+prop.getMinLength();
}
/**
 Returns the component capable of providing the custom editor for this property.
 @return A Component that provides a custom editor.
 */
public Component getCustomEditor() {
    return this;
}
/**
  
 @return java.lang.String
 */
public java.lang.String getJavaInitializationString() {
    // Built from the field texts, not from value. For example, "5" and "Too short" give new
    // com.ibm.dse.gui.TextFieldMinLengthProperty(5,"Too short").
    java.lang.String code = "new com.ibm.dse.gui.TextFieldMinLengthProperty(";
    code += ((JTextComponent) getJTextField1()).getText();
    code += ",\"";
    code += ((JTextComponent) getJTextField2()).getText().replace("\\", "\\\\").replace("\"", "\\\"");
    code += "\")";
    return code;
}

/**
 @return javax.swing.JLabel
 */
private JLabel getJLabel1() {
	
    if (ivjJLabel1 == null) {
        try {
            ivjJLabel1 = new JLabel();
            ivjJLabel1.setName("JLabel1");
            ivjJLabel1.setFont(new Font("sansserif", 0, 12));
            ivjJLabel1.setText("Minimum Length");
            // Absolute bounds are needed because the panel uses a null layout.
            ivjJLabel1.setBounds(17, 21, 108, 15);
            ivjJLabel1.setForeground(Color.black);
        } catch (Throwable e) {
            handleException(e);
        }
    }
    
    return ivjJLabel1;
}
/**
 @return javax.swing.JLabel
 */
private JLabel getJLabel2() {
	
    if (ivjJLabel2 == null) {
        try {
            ivjJLabel2 = new JLabel();
            ivjJLabel2.setName("JLabel2");
            ivjJLabel2.setFont(new Font("sansserif", 0, 12));
            ivjJLabel2.setText("Error Message");
            ivjJLabel2.setBounds(17, 53, 110, 15);
            ivjJLabel2.setForeground(Color.black);
        } catch (Throwable e) {
            handleException(e);
        }
    }
    
    return ivjJLabel2;
}
/**
 @return javax.swing.JTextField
 */
private JTextField getJTextField1() {
	
    if (ivjJTextField1 == null) {
        try {
            ivjJTextField1 = new JTextField();
            ivjJTextField1.setName("JTextField1");
            ivjJTextField1.setBounds(140, 19, 101, 19);
        } catch (Throwable e) {
            handleException(e);
        }
    }
    
    return ivjJTextField1;
}
/**
 @return javax.swing.JTextField
 */
private JTextField getJTextField2() {
	
    if (ivjJTextField2 == null) {
        try {
            ivjJTextField2 = new JTextField();
            ivjJTextField2.setName("JTextField2");
            ivjJTextField2.setBounds(26, 79, 215, 19);
        } catch (Throwable e) {
            handleException(e);
        }
    }
    
    return ivjJTextField2;
}
/**
 Returns an array of values that can be used in a property dialog box to represent this property. This array is a "best attempt" at exporting the possible values this property can take. For example, the Visual Programmer can show the range of possible values in a dropdown list.
 @return String[] A description of all the possible values of this property, or null if this property cannot be used in a dialog box.
 */
public String[] getTags() {
    // Null means the property has no fixed set of choices.
    return null;
}
/**
 Returns the value associated with this PropertyEditor.
 @return The value associated with this PropertyEditor.
 */
public Object getValue() {
    return value;
}
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
private void initConnections() {
    // Only the minimum length field gets the digit filter. Both fields get the focus handling.
    getJTextField1().addKeyListener(this);
    getJTextField1().addFocusListener(this);
    getJTextField2().addFocusListener(this);
}
/**
 Initializes the panel and its connections
 */
private void initialize() {
    setName("TextFieldMinLengthEditor");
    // With no layout manager, children keep the setBounds values from their getters.
    setLayout(null);
    setBackground(Color.lightGray);
    // Width 257 fits the message field, which ends at 26 + 215 = 241.
    setSize(257, 120);
    add(getJLabel1(), getJLabel1().getName());
    add(getJLabel2(), getJLabel2().getName());
    add(getJTextField1(), getJTextField1().getName());
    add(getJTextField2(), getJTextField2().getName());
    initConnections();
    ((JTextComponent) getJTextField1()).setText("0");
}
/**
 Determines whether this property editor is paintable.
 @return boolean True if the class will honor the paintValue method.
 */
public boolean isPaintable() {
    // False, so builders never call the empty paintValue.
    return false;
}
private void jTextField_FocusLost(FocusEvent arg1) {
   // An empty minimum length field is reset to "0", so the text matches the stored 0.
   if (((JTextComponent) getJTextField1()).getText() == null
   || ((JTextComponent) getJTextField1()).getText().length() == 0) 
      ((JTextComponent) getJTextField1()).setText("0");
   if (((JTextComponent) getJTextField2()).getText() == null)
      ((JTextComponent) getJTextField2()).setText("");
   int l = 0;
   try {
      // Text that is not a valid int, such as 3000000000, leaves l at 0 while the field still
      // shows it.
      Integer i = new Integer(((JTextComponent)getJTextField1()).getText());
      l = i.intValue();
   } catch (Exception e) {}; // no number  
   // Each focus loss replaces value with a new object instead of changing the old one.
   Object oldValue = value;
   value = new TextFieldMinLengthProperty(l, ((JTextComponent) getJTextField2()).getText());
   firePropertyChange(null, oldValue, value);
}
private void jTextField1_KeyTyped(KeyEvent arg1) {
   int v = 0;
   // Digits and control keys such as backspace pass. Anything else becomes the zero char, and the
   // editor beeps.
   char key = arg1.getKeyChar();
   // only digits and control characters are accepted
   if (!Character.isDigit(key) && !Character.isISOControl(key)) {
      arg1.setKeyChar((char)v);
      Toolkit.getDefaultToolkit().beep();
   }
}
/**
  This method handles events for the KeyListener interface.
  @param e java.awt.event.KeyEvent
 */
public void keyPressed(KeyEvent e) {}
/**
  This method handles events for the KeyListener interface.
  @param e java.awt.event.KeyEvent
 */
public void keyReleased(KeyEvent e) {}
/**
  This method handles events for the KeyListener interface.
  @param e java.awt.event.KeyEvent
 */
public void keyTyped(KeyEvent e) {
    // Only the minimum length field is filtered. The message accepts any key.
    if (e.getSource() == getJTextField1())
        connEtoC1(e);
}
/**
 Main method.
 @param args Java.lang.String[]
 */
public static void main(String args[]) {
    try {
        Frame f = null;
        try {
            // Prefers a test frame loaded by name and falls back to a plain Frame when that class
            // is absent.
            f = (Frame) Class.forName("com.ibm.uvm.abt.edit.TestFrame").newInstance();
        } catch (Throwable t) {
            f = new Frame();
        }
        TextFieldMinLengthEditor aDSE_JPanel;
        aDSE_JPanel = new TextFieldMinLengthEditor();
        f.add("Center", aDSE_JPanel);
        f.setSize(aDSE_JPanel.getSize());
        f.setVisible(true);
    } catch (Throwable exception) {
        System.err.println("Exception occurred in main() of javax.swing.JPanel");
        exception.printStackTrace(System.out);
    }
}
/**
 Paint a representation of the value into a given area of screen real estate. Note that the propertyEditor is responsible for doing its own clipping so that it fits into the given rectangle. If the PropertyEditor doesn't honor the paintValue method then it should return false from isPaintable.
 @param gfx a contextual graphics context.  All temporary changes made to this graphics context display rectangle.
 @param box an area within gfx to paint representative value.
 */
public void paintValue(Graphics gfx, Rectangle box) {}
/**
 Set the property value by parsing a human-presentable string.
 @param str The string representation of the value.
 */
public void setAsText(String str) throws IllegalArgumentException {}
/**
 Set (or change) the object that is to be edited.
 */
public void setValue(Object object) {
    // load initially-or recently changed- values
    if (object instanceof TextFieldMinLengthProperty) {
        ((JTextComponent) getJTextField1()).setText("" + ((TextFieldMinLengthProperty) object).getMinLength());
        ((JTextComponent) getJTextField2()).setText(((TextFieldMinLengthProperty) object).getErrorMessage());
    } else {
        ((JTextComponent) getJTextField1()).setText("0");
        ((JTextComponent) getJTextField2()).setText("");
    }
    // preset working value of same type ...
    value = (object instanceof TextFieldMinLengthProperty)
    ? new TextFieldMinLengthProperty(((TextFieldMinLengthProperty) object).getMinLength(), ((TextFieldMinLengthProperty) object).getErrorMessage())
    : new TextFieldMinLengthProperty();
    // At this point value holds a copy, so edits never touch the object passed in. Null or other
    // types start from 0 and an empty message.
    repaint();
}
/**
 Returns true since this PropertyEditor provides a custom editor.
 @return boolean True
 */
public boolean supportsCustomEditor() {
    // Pairs with getCustomEditor, which returns this panel.
    return true;
}
}
