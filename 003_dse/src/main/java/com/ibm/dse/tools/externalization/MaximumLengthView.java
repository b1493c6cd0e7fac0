package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.MaximumLength;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Editor frame for a MaximumLength. The text field is parsed on every change and the SGML area is
 * redrawn.
 */
public final class MaximumLengthView
  extends ExternalizationFrame
  implements ActionListener, FocusListener, TextListener
{
	private java.awt.Button button1 = null;
	private java.awt.Label label1 = null;
	private java.awt.Label label2 = null;
	private java.awt.TextField textMaximumLength = null;
	private com.ibm.dse.tools.externalization.TextSGML textSGML1 = null;
/**
 * Creates the view and builds its components.
 */
public MaximumLengthView() {
	super();
	initialize();
}
/**
 * Creates the view with the given title.
 * @param title java.lang.String
 */
public MaximumLengthView(String title) {
	super(title);
	initialize();
	setTitle(title);
}
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getButton1())
		conn0(e);
}
/**
 * Handles a change of the maximum length; an empty value stands for the default maximum length.
 */
public void changedMaximumLength(String newValue) {

	// An empty field falls back to the default held by a freshly built MaximumLength, so clearing
	// the field resets the value instead of failing to parse. Non-numeric text such as "12a" makes
	// Integer.parseInt throw. conn1 passes that to handleException, which prints it, so the model
	// keeps its previous length and the SGML is not redrawn.
	if (newValue.length() == 0) {
		// Adding "" turns the default int into text, so the parse below handles both cases alike.
		newValue = new MaximumLength().getMaxLength() + "";
	}
	
	((MaximumLength) getExternalizable()).setMaxLength(Integer.parseInt(newValue));
	
	writeExternalizable();
}
/**
 * button1Action_actionPerformed(java.awt.event.ActionEvent) --> MaximumLengthView.clickedOK()V
 */
private void conn0(ActionEvent arg1) {

	try {

		clickedOK();

	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * textMaximumLength_textValueChanged(java.awt.event.TextEvent) --> MaximumLengthView.changedMaximumLength(Ljava.lang.String;)V
 */
private void conn1(TextEvent arg1) {

	try {

		changedMaximumLength(getTextMaximumLength().getText());

	} catch (Throwable ivjExc) {
		// The Throwable is printed here; invalid input is otherwise ignored.
		handleException(ivjExc);
	}
}
/**
 * MaximumLengthView_focusGained(java.awt.event.FocusEvent) --> textMaximumLength.requestFocus()V
 */
private void conn3(FocusEvent arg1) {

	try {

		// When the frame itself gains focus, focus moves on to the text field. The field's own
		// focus event then selects its text through conn4.
		getTextMaximumLength().requestFocus();

	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * textMaximumLength_focusGained(java.awt.event.FocusEvent) --> TextMaximumLength.selectAll()V
 */
private void conn4(FocusEvent arg1) {

	try {

		getTextMaximumLength().selectAll();

	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public void focusGained(java.awt.event.FocusEvent e) {
	if (e.getSource() == this)
		conn3(e);
	if (e.getSource() == getTextMaximumLength())
		conn4(e);
}
public void focusLost(java.awt.event.FocusEvent e) {
}
/**
 * getButton1 property value.
 * @return Button
 */
private java.awt.Button getButton1() {

	if (button1 == null) {

		try {

			button1 = new java.awt.Button();
			button1.setName("Button1");
			// With the null layout the button spans y 160 to 186 inside the frame height of 192.
			button1.setBounds(8, 160, 274, 26);
			button1.setLabel("OK");

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);
		}
	}
	return button1;
}
/**
 * getLabel1 property value.
 * @return Label
 */
private java.awt.Label getLabel1() {

	if (label1 == null) {

		try {

			label1 = new java.awt.Label();
			label1.setName("Label1");
			label1.setFont(new java.awt.Font("dialog", 0, 14));
			label1.setText("Maximum Length");
			label1.setBounds(32, 31, 116, 28);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);
		}
	}
	return label1;
}
/**
 * getLabel2 property value.
 * @return Label
 */
private java.awt.Label getLabel2() {

	if (label2 == null) {

		try {

			label2 = new java.awt.Label();
			label2.setName("Label2");
			label2.setFont(new java.awt.Font("dialog", 0, 14));
			label2.setText("SGML Equivalence");
			label2.setBounds(79, 62, 128, 26);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);
		}
	}
	return label2;
}
/**
 * getTextMaximumLength property value.
 * @return TextField
 */
private java.awt.TextField getTextMaximumLength() {

	if (textMaximumLength == null) {

		try {

			textMaximumLength = new java.awt.TextField();
			textMaximumLength.setName("TextMaximumLength");
			textMaximumLength.setBackground(java.awt.Color.white);
			textMaximumLength.setBounds(149, 30, 100, 28);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);
		}
	}
	return textMaximumLength;
}
/**
 * getTextSGML property value.
 * @return TextSGML
 */
public TextSGML getTextSGML() {

	return getTextSGML1();
}
/**
 * getTextSGML1 property value.
 * @return TextSGML
 */
private TextSGML getTextSGML1() {

	if (textSGML1 == null) {

		try {

			textSGML1 = new TextSGML();
			textSGML1.setName("TextSGML1");
			textSGML1.setBounds(8, 90, 274, 60);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);
		}
	}
	return textSGML1;
}
/**
 * Exceptions raised by the components are printed.
 */
private void handleException(Throwable x) {
	x.printStackTrace(System.err);
}
/**
 * Registers this view as listener of the frame and of its components.
 */
private void initConnections() {

	getButton1().addActionListener(this);

	getTextMaximumLength().addTextListener(this);

	// The frame listens to its own focus so that conn3 can forward focus to the text field.
	addFocusListener(this);

	getTextMaximumLength().addFocusListener(this);
	
}
/**
 * Initialize the class.
 */
private void initialize() {

	setName("MaximumLengthView");
	setTitle("Maximum Length");
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(285, 192);
	setResizable( false);

	add(getLabel1(), getLabel1().getName());
	add(getTextMaximumLength(), getTextMaximumLength().getName());
	add(getLabel2(), getLabel2().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getButton1(), getButton1().getName());

	initConnections();
}
/**
 * Starts the application.
 * 
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		MaximumLengthView aMaximumLengthView;
		aMaximumLengthView = new MaximumLengthView();
				
		/* 
		 * Attach a WindowCloser through reflection, if that class is available.
		 */
		try {
			Class wcClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class parmTypes[] = { Class.forName("java.awt.Window")};
			Object parmObjects[] = { aMaximumLengthView };

			java.lang.reflect.Constructor wcConstructor = wcClass.getConstructor(parmTypes);
			wcConstructor.newInstance(parmObjects);
		} catch (java.lang.Throwable wcExc) /* Do nothing */
		{
		}
		aMaximumLengthView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}
/**
 * Sets the externalizable and shows its maximum length in the text field.
 */
public void setExternalizable(Externalizable anExternalizable) {
	super.setExternalizable(anExternalizable);
	
	// The int is converted to text by concatenating it with "".
	getTextMaximumLength().setText(((MaximumLength) getExternalizable()).getMaxLength() + "");
}
public void textValueChanged(java.awt.event.TextEvent e) {
	if (e.getSource() == getTextMaximumLength())
		conn1(e);
}
/**
 * Writes the externalizable into the SGML text area.
 */
public void writeExternalizable() {
	
	writeExternalizable(getTextSGML());
}
}
