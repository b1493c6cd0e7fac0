/*
 * Swing panel that serves as its own custom PropertyEditor for a string value naming an operation.
 * It shows a text field and a scrollable list filled from Settings.getOperationList. Picking a
 * list entry, or moving focus out of the text field, copies the choice into value and fires an
 * unnamed property change that a property sheet listens to. setValue pushes an incoming value back
 * into both widgets. The widgets are built lazily by their getters and placed at fixed bounds in
 * initialize.
 */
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

public class SpOperationEditor extends JPanel
     implements ListSelectionListener, FocusListener, PropertyEditor
{
 	private final static String COPYRIGHT =
  "Licensed Materials - Property of Example Corp 5648-D89 " +
  "(C) Copyright Example Corp. 2000 All Rights Reserved. " +
  "US Government Users Restricted Rights - Use, duplication or disclosure " +
  "restricted by GSA ADP Schedule Contract with Example Corp ";

     /**
      * Null means no value; getValue and getJavaInitializationString turn null or blank into an
      * empty string.
      */
     private String value;	// The value of this property editor

     private JList ivjJList1 = null;
     private JScrollPane ivjJScrollPane1 = null;
     private JTextField ivjJTextField1 = null;

public SpOperationEditor() {
	super();
	initialize();
}
private static void reserved() {
}
/**
 * Wrapper that routes any error from committing the text field to handleException.
 */
private void connEtoC1(FocusEvent arg1) {
	try {
		this.textFieldChanged();
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC2(ListSelectionEvent arg1) {
	try {
		this.listValueChanged();
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connPtoP1SetTarget() {
	try {
		this.getJScrollPane1().setViewportView(this.getJList1());
	} catch (Throwable e) {
		handleException(e);
	}
}
public void focusGained(FocusEvent newEvent) 
{
}
/**
 * Only focus leaving the text field commits its text; typing alone fires nothing.
 */
public void focusLost(FocusEvent focusEvent) 
{
  if (focusEvent.getSource() == getJTextField1()) 
		connEtoC1(focusEvent);
}
public String getAsText()
{
     return(value);
}
public Component getCustomEditor() {
	return (this);
}

/**
 *  Return the string that sets the configurable properties of this
 *  PropertyEditor.
 */
public String getJavaInitializationString()
{
    // Example: value "deposit" yields the literal "\"deposit\"", while null or whitespace yields
    // an empty string.
    if (value != null && value.trim().length() > 0)
         return("\"" + value + "\"");
    else
         return("");
}
/**
 * Return the JList1 property value.
 * @return JList
 */
private JList getJList1() {
	if (ivjJList1 == null) {
		try {
			ivjJList1 = new JList();
			ivjJList1.setName("JList1");
			ivjJList1.setBounds(262, 142, 160, 120);
			// The list stays empty when Settings supplies no operation list.
			if (Settings.getOperationList() != null)
			     ivjJList1.setListData(Settings.getOperationList());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList1;
}
/**
 * Return the JScrollPane1 property value.
 * @return JScrollPane
 */
private JScrollPane getJScrollPane1() {
	if (ivjJScrollPane1 == null) {
		try {
			ivjJScrollPane1 = new JScrollPane();
			ivjJScrollPane1.setName("JScrollPane1");
			ivjJScrollPane1.setBounds(18, 18, 165, 131);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane1;
}
/**
 * Return the JTextField1 property value.
 * @return JTextField
 */
private JTextField getJTextField1() {
	if (ivjJTextField1 == null) {
		try {
			ivjJTextField1 = new JTextField();
			ivjJTextField1.setName("JTextField1");
			ivjJTextField1.setBounds(18, 159, 165, 18);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField1;
}
/**
 * Null means there is no fixed set of tag strings to choose from, so tools use the custom editor.
 */
public String[] getTags() 
{
	return null;
}

public Object getValue() 
{
    // Blank or null values are reported as "", never null.
    if (value != null && value.trim().length() > 0)
         return(value);
    else
         return("");
}
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Listeners are attached before the list is placed into the scroll pane's viewport.
 */
private void initConnections() throws Exception {
	getJTextField1().addFocusListener(this);
	getJList1().addListSelectionListener(this);
	connPtoP1SetTarget();
}
private void initialize() {
	try {
		setName("SpDataNameEditor");
		// A null layout makes the fixed setBounds calls decide each component's position and size.
		setLayout(null);
		setBackground(Color.lightGray);
		setSize(202, 196);
		add(getJTextField1(), getJTextField1().getName());
		add(getJScrollPane1(), getJScrollPane1().getName());
		initConnections();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Do we always paint our value directly, or do we rely
 * on the outer PropertyEditor class for this ?
 */ 

public boolean isPaintable() 
{
    // False tells property sheets not to call paintValue, whose body is empty.
    return(false);
}
private void listValueChanged() 
{
     String oldValue = value;
     // getSelectedValue is null when the selection is cleared, so value can become null here; the
     // cast assumes the list holds strings.
     value = (String)getJList1().getSelectedValue();
     getJTextField1().setText(value);
     // A null property name marks the whole value as changed; JComponent skips the event when the
     // old and new values are equal and non-null.
     firePropertyChange(null, oldValue, value);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) 
{
	try {
		JFrame frame = new JFrame();
    	SpOperationEditor aSpOperationEditor;

    	
    	aSpOperationEditor = new SpOperationEditor();
		frame.setContentPane(aSpOperationEditor);
		frame.setSize(aSpOperationEditor.getSize());
		frame.addWindowListener(new WindowAdapter() 
		{
			public void windowClosing(WindowEvent e) 
			{ 
                          			    System.exit(0); 
             				} 
          			});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
public void paintValue(Graphics box, Rectangle location)
{
}

public void setAsText(String text) throws IllegalArgumentException
{
}

/**
 * Set (or change) the object that is to be edited.
 */
public void setValue(Object object)
{
    // Non-blank strings are copied in; anything else, including null and non-strings, clears both
    // widgets.
    if (object instanceof String && ((String)object).trim().length() > 0)
    {
	    value = new String((String)object);
	    getJTextField1().setText(value);
	    // The selection change also reaches listValueChanged, which finds value already equal to
	    // the selection and so fires no change.
	    getJList1().setSelectedValue(value, true);
    }
    else
    {
            value = null;
	    getJTextField1().setText("");
	    getJList1().clearSelection();		
	}
}

public boolean supportsCustomEditor() 
{
    return(true);
}
private void textFieldChanged() 
{
     String oldValue = value;
     // Takes the text as typed, so a blank entry stores an empty string rather than null.
     value = getJTextField1().getText();
     firePropertyChange(null, oldValue, value);
}
public void valueChanged(ListSelectionEvent e) 
{
  // Reacts only to the editor's own list.
  if (e.getSource() == getJList1()) 
		connEtoC2(e);
}
}
