package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.CodeSetTranslator;
import com.ibm.dse.base.Externalizable;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.lang.reflect.Constructor;

/**
 * Externalization support for a CodeSetTranslator
 */
public final class CodeSetTranslatorView extends ExternalizationFrame implements ActionListener, FocusListener, TextListener {

	// the display fields
	private Button okButton = null;
	private Label toCodeSetLabel = null;
	private Label sgmlLabel = null;
	private TextSGML sgmlText = null;
	private TextField toCodeSetField = null;
	static Class windowClass;
/**
 * CodeSetTranslatorView constructor for testing
 */
public CodeSetTranslatorView() {
	super();
	initialize();
}
/**
 * CodeSetTranslatorView constructor with a title.
 * @param title java.lang.String
 */
public CodeSetTranslatorView(String title) {
	super(title);
	initialize();
	setTitle(title);
}
/**
 * actionPerformed(Action Event)
 *
 * @param e  The event that is signaling this route of control
 */
public void actionPerformed(ActionEvent e) {

	// Compared by identity, and the OK button is the only action source registered in
	// initConnections.
	if (e.getSource() == getOkButton())
		// the user hit the "OK" button
		onOkClicked(e);
		
}
/**
 * Called when user changes the To Code Set
 *
 * @param toCodeSet  the new to CodeSet
 */
public void changedToCodeSet(String toCodeSet) {
	// use the default if name is blank
	if (toCodeSet.length() == 0)
		toCodeSet = new CodeSetTranslator().getToCodeSet();
	((CodeSetTranslator)getExternalizable()).setToCodeSet(toCodeSet);
	// Runs on every text change, so the SGML text is rebuilt after each keystroke.
	writeExternalizable(); 
}
/**
 * Handles a click on the OK button.
 * @param arg1 java.awt.event.ActionEvent
 */
private void onOkClicked(ActionEvent arg1) 
 {
	// Any Throwable from clickedOK goes to handleException, which reports it on the standard
	// error stream and leaves the frame as it was.
	try 
	 {
		clickedOK();
	} 
	catch (Throwable exception) 
	 {
		handleException(exception);
	}
}
/**
 * Handles a change of the To Code Set text.
 * @param arg1 java.awt.event.TextEvent
 */
private void onToCodeSetTextChanged(TextEvent arg1) 
 {
	try 
	 {
		// changed the toCodeSet
		changedToCodeSet(getToCodeSetField().getText());
	} 
	catch (java.lang.Throwable exception) 
	 {
		handleException(exception);
	}
}
/**
 * Moves the focus to the To Code Set field.
 * @param arg1 java.awt.event.FocusEvent
 */
private void focusToCodeSetField(FocusEvent arg1) 
{
	try {
		// put the cursor in the To CodeSet Field when we get in focus
		getToCodeSetField().requestFocus(); 
	} catch (java.lang.Throwable exception) {
		handleException(exception);
	}
}
/**
 * Selects the whole text of the To Code Set field.
 * @param arg1 java.awt.event.FocusEvent
 */
private void selectAllToCodeSet(FocusEvent arg1) 
{
	try {
		// select the toCodeSet whenever focus is gained
		getToCodeSetField().selectAll();
	} catch (java.lang.Throwable exception) {
		handleException(exception);
	}
}
/**
 * This methods is invoked when a Component gets the focus.
 * @param e java.awt.event.FocusEvent
 */
public void focusGained(FocusEvent e) 
{
	// When the frame gains focus it hands focus to the field. The field then gains focus and
	// selects its whole text, so typing replaces the entire value.
	if (e.getSource() == this)
		focusToCodeSetField(e);
	if (e.getSource() == getToCodeSetField())
		selectAllToCodeSet(e);
}
/**
 * This methods is invoked when a Component loses the focus.
 * @param e java.awt.event.FocusEvent
 */
public void focusLost(FocusEvent e) 
{
}
/**
 * Return the OKButton property value.
 *
 * @return java.awt.Button
 */
private Button getOkButton() {
	// Built on first call and reused afterwards, so initialize and initConnections work on the
	// same instance. If construction throws, the field stays null, the method returns null, and
	// the next call tries again.
	if (okButton == null) {
		try {
			okButton = new Button();
			okButton.setName("Button1");
			// These are absolute coordinates; they take effect only because initialize sets a null
			// layout.
			okButton.setBounds(15, 200, 251, 27);
			okButton.setLabel("OK");
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return okButton;
}
/**
 * Return the toCodeSetLabel property value.
 *
 * @return java.awt.Label
 */
private Label getToCodeSetLabel() {
	if (toCodeSetLabel == null) {
		try {
			toCodeSetLabel = new Label();
			toCodeSetLabel.setName("Label1");
			toCodeSetLabel.setFont(new Font("dialog", Font.PLAIN, 14));
			toCodeSetLabel.setText("To Code Set");
			toCodeSetLabel.setBounds(24, 51, 86, 26);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return toCodeSetLabel;
}
/**
 * Return the sgmlLabel property value.
 *
 * @return java.awt.Label
 */
private Label getSgmlLabel() {
	if (sgmlLabel == null) {
		try {
			sgmlLabel = new Label();
			sgmlLabel.setName("Label2");
			sgmlLabel.setFont(new Font("dialog", 0, 14));
			sgmlLabel.setText("SGML Equivalence");
			sgmlLabel.setBounds(74, 98, 128, 20);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return sgmlLabel;
}
/**
 * Return the TextSGML
 *
 * @return com.ibm.dse.tools.externalization.TextSGML
 */
public TextSGML getTextSGML() {
	return getSgmlText();
}
/**
 * Return the sgmlText property value.
 *
 * @return com.ibm.dse.tools.externalization.TextSGML
 */
private TextSGML getSgmlText() {
	if (sgmlText == null) {
		try {
			sgmlText = new TextSGML();
			sgmlText.setName("TextSGML1");
			sgmlText.setBounds(16, 121, 248, 64);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return sgmlText;
}
/**
 * Return the toCodeSetField property value.
 *
 * @return java.awt.TextField
 */
private TextField getToCodeSetField() {
	if (toCodeSetField == null) {
		try {
			toCodeSetField = new TextField();
			toCodeSetField.setName("TextToCodeSet");
			toCodeSetField.setBackground(Color.white);
			toCodeSetField.setBounds(110, 46, 125, 30);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return toCodeSetField;
}
/**
 * Prints the exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) 
 {
	exception.printStackTrace(System.err);
}
/**
 * Registers this view as listener of its components.
 */
private void initConnections() 
{
	getOkButton().addActionListener(this);
	getToCodeSetField().addTextListener(this);
	// The frame listens to its own focus so that focusGained can forward focus to the field.
	this.addFocusListener(this);
	getToCodeSetField().addFocusListener(this);
}
/**
 * Initialize the class.
 */
private void initialize() {
	setName("CodeSetTranslatorView");
	setTitle("Code Set Tranlator");
	// With no layout manager, every component keeps the bounds set in its getter. The fixed size
	// and the non-resizable frame keep those bounds inside the window.
	setLayout(null);
	setBackground(Color.gray);
	setSize(281, 241);
	setResizable(false);
	add(getToCodeSetLabel(), getToCodeSetLabel().getName());
	add(getToCodeSetField(), getToCodeSetField().getName());
	add(getSgmlLabel(), getSgmlLabel().getName());
	add(getSgmlText(), getSgmlText().getName());
	add(getOkButton(), getOkButton().getName());
	initConnections();
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		CodeSetTranslatorView aCodeSetTranslatorView;
		aCodeSetTranslatorView = new CodeSetTranslatorView();
		try {
			// The closer class is optional. Any failure to find or build it is ignored, and the
			// window is still shown.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			// windowClass caches the loaded Window class across calls.
			Class[] parmTypes = { (windowClass = (windowClass == null) ? Class.forName("java.awt.Window") : windowClass) };
			Object[] parms = { aCodeSetTranslatorView };
			Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		}
		catch (java.lang.Throwable exc) {
			// uvm.abt.edit.WindowCloser not on the classpath
		}
		aCodeSetTranslatorView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}
/**
 *  Set the new Externalizable which the ExternalizationFrame will display
 */
public void setExternalizable(Externalizable anExternalizable)
 {
	 // The superclass stores the object first, so getExternalizable below returns the new one. It
	 // must be a CodeSetTranslator. The "" concatenation shows a null code set as the text "null".
	 super.setExternalizable(anExternalizable);
	 // Set the info in the different fields.
	 getToCodeSetField().setText(""+((CodeSetTranslator) getExternalizable()).getToCodeSet());
}
/**
 * Acts on the To Code Set field while the user is still editing
 * @param e java.awt.event.TextEvent
 */
public void textValueChanged(TextEvent e) 
{
	if (e.getSource() == getToCodeSetField())
		onToCodeSetTextChanged(e);
}
/**
 * writeExternalizable
 */
public void writeExternalizable() {
	// set the SGML equivalence 
	writeExternalizable(getTextSGML());
}
}
