package com.ibm.dse.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

/**
 * Property editor for ValidationMethodFields, with this panel as the custom editor. TextField3
 * holds the validation class, TextField1 the method and TextField2 the error message.
 */
public class ValidationMethodEditor extends Panel implements ItemListener, TextListener, PropertyEditor
{ private final static String COPYRIGHT =
    "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 1998, 1999 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";

/**
 * Null until setValue or a text change has run. It must be a ValidationMethodFields before
 * getJavaInitializationString is called.
 */
private Object value; 

private PropertyChangeSupport propertyChangeSupport =
          new PropertyChangeSupport(this);

private Label ivjLabel1 = null;
private Label ivjLabel2 = null;
private TextField ivjTextField1 = null;
private TextField ivjTextField2 = null;
private Label ivjLabel3 = null;
private TextField ivjTextField3 = null;

	private static void reserved() {}



public ValidationMethodEditor() {
		super();
		initialize();
	}

/**
 * Adds the specified listener to get property
 * change events from this editor.
 *
 * @param listener java.beans.PropertyChangeListener
 */
public void addPropertyChangeListener(PropertyChangeListener  listener) {
  propertyChangeSupport.addPropertyChangeListener( listener);
}

/**
 * All three field paths rebuild the whole value from every field, so they behave the same. Errors
 * are ignored.
 */
private void connEtoC1(TextEvent e) {
  try {
    valuedChanged();
  } catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
}

private void connEtoC2(TextEvent e) {
  try {
    valuedChanged();
  } catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
}

private void connEtoC3(TextEvent e) {
  try {
    valuedChanged();
  } catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
}
public void firePropertyChange(Object  oldValue, Object  newValue) {
  // A null property name gives listeners an event that says only that the value changed, not which
  // part.
  propertyChangeSupport.firePropertyChange(null,  oldValue, newValue);
}
/**
 * Returns the text of the validation class field.
 * @return java.lang.String
 */
public String getAsText() {
	// The text form is the validation class alone, without method or message.
	return getTextField3().getText();
}
/**
 * Returns this panel as the custom editor component.
 * @return java.awt.Component
 */
public Component getCustomEditor() {
	return this;
}
/**  java.beans.PropertyEditor  
 * This method is intended for use when generating Java code to set
 * the value of the property.  It should return a fragment of Java code
 * that can be used to initialize a variable with the current property
 * value.
 * <p>
 * Example results are "2", "new Color(127,127,34)", "Color.orange", etc.
 *
 * @return A fragment of Java code representing an initializer for the current
 *       value.
 */
public String getJavaInitializationString(){

	// Arguments go in the order class, method, message, matching the ValidationMethodFields
	// constructor. Example: class "a.B", method "check", message "Bad" gives new
	// com.ibm.dse.gui.ValidationMethodFields("a.B","check","Bad").
	return new StringBuffer("new com.ibm.dse.gui.ValidationMethodFields(\"").append(
	               escape(((ValidationMethodFields) value).getValidationClass())).append("\",\"").append(
	               escape(((ValidationMethodFields) value).getValidationMethod())).append("\",\"").append(
	               escape(((ValidationMethodFields) value).getErrorMessage())).append("\")").toString();
}
/**
 * Puts a backslash before each double quote and backslash, for use inside a Java string literal.
 */
private static String escape(String s) {
	if (s == null)
		return s;
	StringBuffer b = new StringBuffer();
	for (int i = 0; i < s.length(); i++) {
		char c = s.charAt(i);
		if (c == '"' || c == '\\')
			b.append('\\');
		b.append(c);
	}
	return b.toString();
}
/**
 * Gets the java.awt.Label property (java.awt.Label) value.
 * @return The label1 property value.
 */
private Label getLabel1() {
	// The component is created once on first use. If creation throws, the field stays null and the
	// error is ignored; the other getters follow the same rule.
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setText("Validation Method");
			ivjLabel1.setBounds(37, 81, 158, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Gets the java.awt.Label property (java.awt.Label) value.
 * @return The label2 property value.
 */
private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setText("Error Message");
			ivjLabel2.setBounds(37, 146, 164, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Gets the java.awt.Label property (java.awt.Label) value.
 * @return The label3 property value.
 */
private Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setText("Validation Class");
			ivjLabel3.setBounds(37, 15, 158, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
/**
 * Returns a java.lang.String[] specifying the strings that should be displayed in a
 * custom pulldown component to represent the possible values of
 * a property.  
 * <p>
 * For example, en editor for a rainbow color property might specify
 * that it can represent itself as a String with the 6 values: "red",
 * "orange", "yellow", "green", "blue", and "violet".
 * <p>
 * If the property cannot be represented textually, this can return null
 *
 * @return An array of values that can be used as textual representations of this property.
 */
public String[] getTags(){
	// Null means no pulldown of choices is offered.
	return null;
}
/**
 * Gets the java.awt.TextField property (java.awt.TextField) value.
 * @return The textField1 property value.
 */
private TextField getTextField1() {
	if (ivjTextField1 == null) {
		try {
			ivjTextField1 = new java.awt.TextField();
			ivjTextField1.setName("TextField1");
			ivjTextField1.setBackground(new Color(255,255,255));
			ivjTextField1.setBounds(37, 109, 173, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField1;
}
/**
 * Gets the java.awt.TextField property (java.awt.TextField) value.
 * @return The textField2 property value.
 */
private TextField getTextField2() {
	if (ivjTextField2 == null) {
		try {
			ivjTextField2 = new java.awt.TextField();
			ivjTextField2.setName("TextField2");
			ivjTextField2.setBackground(new Color(255,255,255));
			ivjTextField2.setBounds(37, 175, 173, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField2;
}
/**
 * Gets the java.awt.TextField property (java.awt.TextField) value.
 * @return The textField3 property value.
 */
private TextField getTextField3() {
	if (ivjTextField3 == null) {
		try {
			ivjTextField3 = new java.awt.TextField();
			ivjTextField3.setName("TextField3");
			ivjTextField3.setBackground(new Color(255,255,255));
			ivjTextField3.setBounds(37, 43, 173, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField3;
}
/**  java.beans.PropertyEditor
 * Gets the property value.
 *
 * @return The value of the property.
 */

public Object getValue() {
	return value;
}
/**
 * Called when an internal error occurs in the Panel; the error is printed.
 * 
 * @param thr java.lang.Throwable
 */
private void handleException(Throwable thr) {
	thr.printStackTrace(System.err);
}
/**
 * Registers this editor as text listener of the three text fields.
 */
private void initConnections() {
	// Listeners are registered only after the components are added, so text events come only after
	// initialize has finished.
	getTextField1().addTextListener(this);
	getTextField2().addTextListener(this);
	getTextField3().addTextListener(this);
}
/**
 * Builds the panel and its components.
 */
private void initialize() {
	setName("GlobalValidationEditor");
	// With no layout manager, positions come solely from setBounds in the getters. They stack top
	// to bottom: class at 15/43, method at 81/109, message at 146/175, inside the 212-pixel
	// height.
	setLayout(null);
	setBackground(Color.lightGray);
	setSize(250, 212);
	add(getLabel1(), getLabel1().getName());
	add(getTextField3(), getTextField3().getName());
	add(getTextField1(), getTextField1().getName());
	add(getLabel2(), getLabel2().getName());
	add(getTextField2(), getTextField2().getName());
	add(getLabel3(), getLabel3().getName());
	initConnections();	
}
/**
 * Returns false, because the value is not painted on the property sheet.
 * @return boolean
 */
public boolean isPaintable(){
	return false;
}
/**
 * java.awt.event.ItemListener interface method.  Item changes are ignored.
 * @param event java.awt.event.ItemEvent
 */
public void itemStateChanged(ItemEvent event) {
}
public static void main(java.lang.String[] args) {
	try {
		Frame aFrame;
		try {
			// This test frame is used if it can be loaded; any failure falls back to a plain
			// Frame.
			Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			aFrame = (Frame) aFrameClass.newInstance();
		} catch (Throwable exc) {
			aFrame = new Frame();
		}
		ValidationMethodEditor aValidationMethodEditor;
		aValidationMethodEditor = new ValidationMethodEditor();
		aFrame.add("Center", aValidationMethodEditor);
		aFrame.setSize(aValidationMethodEditor.getSize());
		aFrame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Panel");
		exception.printStackTrace(System.out);
	}
}
/**  java.beans.PropertyEditor
 * Called to represent the current property value in a small attractive
 * form, directly on a properties sheet.
 * <p>
 * The default implementation does nothing.
 *
 * @param gfx  A graphics object to draw into.
 * @param box  The area inside which we can draw.
 */
public void paintValue(Graphics gfx, Rectangle box){
}
/**
 * Removes the specified listener to get property
 * change events from this editor.
 *
 * @param listener java.beans.PropertyChangeListener
 */
public void removePropertyChangeListener(PropertyChangeListener  listener) {
  propertyChangeSupport.removePropertyChangeListener( listener);
}
/**  java.beans.PropertyEditor
 * Setting the value from text is not supported; the call is ignored.
 * @param text  The string to be parsed.
 */
public void setAsText(String text) throws IllegalArgumentException{
}
/**
 * Set (or change) the object that is to be edited.
 * @param vmf java.lang.Object
 */
public void setValue (Object vmf) {
		// The strings are copied into a new object, so typing in the fields never changes the
		// caller's vmf. vmf must be a non-null ValidationMethodFields, or the casts throw.
		value = new ValidationMethodFields("","","");
		((ValidationMethodFields) value).setValidationClass(((ValidationMethodFields) vmf).getValidationClass());
		((ValidationMethodFields) value).setErrorMessage(((ValidationMethodFields) vmf).getErrorMessage());
		((ValidationMethodFields) value).setValidationMethod(((ValidationMethodFields) vmf).getValidationMethod());	
		getTextField1().setText(((ValidationMethodFields) vmf).getValidationMethod());
		getTextField2().setText(((ValidationMethodFields) vmf).getErrorMessage());
		getTextField3().setText(((ValidationMethodFields) vmf).getValidationClass());
}
/**  java.beans.PropertyEditor
 * @return true, because this editor provides a custom editor component.
 */
public boolean supportsCustomEditor(){
	return true;
}
/**
 * java.awt.event.TextListener interface method.  Invoked when the value of a text component changes.
 * @param event java.awt.event.TextEvent
 */
public void textValueChanged(TextEvent event) {
	// Sources are compared by identity with the cached fields.
	if (event.getSource() == getTextField1()) 
		connEtoC1(event);
	if (event.getSource() == getTextField2()) 
		connEtoC2(event);
	if (event.getSource() == getTextField3()) 
		connEtoC3(event);
}
/**
 * Rebuilds the edited value from the text fields.
 */
private void valuedChanged() {
	// A new object is built on every change, so an object returned earlier by getValue is not
	// altered by later typing.
	Object oldValue = value;
	value = new ValidationMethodFields("","","");
	((ValidationMethodFields) value).setErrorMessage(getTextField2().getText());
	((ValidationMethodFields) value).setValidationMethod(getTextField1().getText());
	((ValidationMethodFields) value).setValidationClass(getTextField3().getText());
	firePropertyChange(oldValue, value);
}
}
