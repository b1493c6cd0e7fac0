package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.ConstantFormat;
import com.ibm.dse.base.Externalizable;

import java.awt.Button;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * The externalization frame for a constant format.
 */
public final class ConstantFormatView extends ExternalizationFrame implements ActionListener, FocusListener, TextListener {
	
	private Button ivjButton1 = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private TextField ivjTextConstantValue = null;
	private TextSGML ivjTextSGML1 = null;

/**
 * ConstantFormatView constructor; builds the view.
 */
public ConstantFormatView() {
	super();
	initialize();
}
/**
 * ConstantFormatView constructor with a title.
 * @param title java.lang.String
 */
public ConstantFormatView(String title) {
	super( title );
	initialize();
	setTitle(title);
}
public void actionPerformed(ActionEvent e) {
	// Only events from Button1 are handled; other sources are ignored.
	if (e.getSource() == getButton1()) { conn0(e); };
}
/**
 * conn0: (Button1.action.action(java.awt.event.ActionEvent) --> ConstantFormatView.clickedOK()V)
 *	wraps exception.
 * @param event java.awt.event.ActionEvent
 */
private void conn0(ActionEvent event) {
	try {
		this.clickedOK();
		
	} catch (java.lang.Throwable ivjExc) {
		// handleException prints the trace, so a failure in clickedOK is reported.
		handleException(ivjExc);
	}
}
/**
 * conn1: (TextConstantValue.textValueChanged(java.awt.event.TextEvent) --> ConstantFormatView.constantValueChanged(Ljava.lang.String;)V)
 *	wraps exception.
 * @param event java.awt.event.TextEvent
 */
private void conn1(TextEvent event) {
	try {
		// Runs on every text change, so the model and SGML view update per keystroke, not only on
		// OK.
		this.constantValueChanged(getTextConstantValue().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn3: (ConstantFormatView.focus.focusGained(java.awt.event.FocusEvent) --> TextConstantValue.requestFocus()V)
 *	wraps exception.
 * @param event java.awt.event.FocusEvent
 */
private void conn3(FocusEvent event) {
	try {
		getTextConstantValue().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn4: (TextConstantValue.focus.focusGained(java.awt.event.FocusEvent) --> TextConstantValue.selectAll()V)
 *	wraps exception.
 * @param event java.awt.event.FocusEvent
 */
private void conn4(FocusEvent event) {
	try {
		getTextConstantValue().selectAll();
		
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Pass on a new constant value to the externalizable.
 */
public void constantValueChanged(String constantValue) {
	( (ConstantFormat) getExternalizable() ).setConstantValue(constantValue);
	// The value is stored before rewriting, so the SGML view always shows the value just typed.
	writeExternalizable();
}
public void focusGained(FocusEvent e) {
	// Focus on the frame is passed on to the text field, whose own focus event (conn4) then
	// selects its text, so typing replaces the whole value.
	if (e.getSource() == this ) conn3(e);
	if (e.getSource() == getTextConstantValue() ) conn4(e);
}
public void focusLost(FocusEvent e) {
}
/**
 * 
 * @return java.awt.Button
 */
private Button getButton1() {
	// Built once and then reused. If construction throws, the exception is swallowed and the field
	// may still be null when returned.
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			ivjButton1.setBounds(8, 172, 393, 24);
			ivjButton1.setLabel("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
/**
 * 
 * @return java.awt.Label
 */
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel1.setText("Constant Value");
			ivjLabel1.setBounds(52, 40, 104, 26);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * 
 * @return java.awt.Label
 */
private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel2.setText("SGML Equivalence");
			ivjLabel2.setBounds(142, 78, 125, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * 
 * @return java.awt.TextField
 */
private TextField getTextConstantValue() {
	if (ivjTextConstantValue == null) {
		try {
			ivjTextConstantValue = new java.awt.TextField();
			ivjTextConstantValue.setName("TextConstantValue");
			ivjTextConstantValue.setBackground(java.awt.Color.white);
			ivjTextConstantValue.setBounds(165, 38, 125, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextConstantValue;
}
/**
 * Gets the TextSGML, the generated view for the SGML tag.
 * @return TextSGML.
 */
public TextSGML getTextSGML() {
	return getTextSGML1();
}
/**
 * Return the TextSGML property value.
 * @return com.ibm.dse.tools.externalization.TextSGML
 */
private TextSGML getTextSGML1() {
	if (ivjTextSGML1 == null) {
		try {
			ivjTextSGML1 = new TextSGML();
			ivjTextSGML1.setName("TextSGML1");
			ivjTextSGML1.setBounds(8, 107, 393, 56);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSGML1;
}
/**
 * Called whenever the part throws an exception; exceptions are printed.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Initializes connections
 */
private void initConnections() {
	getButton1().addActionListener(this);
	getTextConstantValue().addTextListener(this);
	this.addFocusListener(this);
	getTextConstantValue().addFocusListener(this);
}
/**
 * Initialize the frame and its components.
 */
private void initialize() {
	setName("ConstantFormatView");
	setTitle("Constant Format");
	// With no layout manager the setBounds calls in the getters are absolute pixel positions. The
	// fixed, non-resizable 409x205 size keeps them inside the frame, e.g. the button ends at x = 8
	// + 393 = 401.
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(409, 205);
	setResizable(false);
	// The name is passed as the constraint; the null layout makes no use of it.
	add(getTextConstantValue(), getTextConstantValue().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getButton1(), getButton1().getName());
	add(getLabel1(), getLabel1().getName());
	add(getLabel2(), getLabel2().getName());
	initConnections();
}
public static void main(String[] args) {
	try {
		ConstantFormatView aConstantFormatView;
		aConstantFormatView = new ConstantFormatView();
		try {
			// The window closer is loaded by name and is optional. If it cannot be loaded or
			// built, the error is ignored and the frame is still shown.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { Class.forName("java.awt.Window") };
			Object[] parms = { aConstantFormatView};
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (java.lang.Throwable exc) {
		}
		aConstantFormatView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}
/**
 * Set the externalizable object for this externalization frame.
 * Prepare the view for the new object.
 */
public void setExternalizable(Externalizable anExternalizable) {
	super.setExternalizable(anExternalizable);
	// Requires a ConstantFormat, as in constantValueChanged.
	getTextConstantValue().setText(((ConstantFormat) getExternalizable()).getConstantValue());
}
public void textValueChanged(TextEvent e) {
	if (e.getSource() == getTextConstantValue()) conn1(e);
}
/**
 * If the externalizable object is externalizable, write its SGML tag to the view.
 */
public void writeExternalizable() {
	writeExternalizable( getTextSGML() );
}
}
