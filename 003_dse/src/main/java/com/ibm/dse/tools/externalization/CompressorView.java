package com.ibm.dse.tools.externalization;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Constructor;

/**
 * Externalization support for a CompressorDecorator
 */
public final class CompressorView extends ExternalizationFrame implements ActionListener {

	/**
	 * Each component stays null until its getter first builds it.
	 */
	private Button okButton = null;
	private Label sgmlEquivalenceLabel = null;
	private Label noAttributesLabel = null;
	private TextSGML sgmlText = null;
	static Class windowClass;
/**
 * CompressorView constructor for testing
 */
public CompressorView() {
	super();
	initialize();
}
/**
 * CompressorView constructor with a title.
 * @param title java.lang.String
 */
public CompressorView(String title) {
	super(title);
	initialize();
	setTitle(title);
}
/**
 * actionPerformed(Action Event)
 *
 * @param e  The event that is signaling this route of control
 */
public void actionPerformed(ActionEvent e)
{
	if ( e.getSource() == getOkButton() )
		onOkClicked( e );
}
/**
 * Handles a click on the OK button.
 * @param arg1 java.awt.event.ActionEvent
 */
private void onOkClicked(ActionEvent arg1) 
{
	try {
		clickedOK();
	} catch (java.lang.Throwable exception) {
		handleException(exception);
	}
}
/**
 * Built on first call and reused. If construction throws, the method returns null and the next
 * call tries again.
 */
private Button getOkButton() {
	if (okButton == null) {
		try {
			okButton = new Button();
			okButton.setName("Button1");
			// Absolute coordinates, which take effect because initialize sets a null layout.
			okButton.setBounds(8, 141, 294, 24);
			okButton.setActionCommand("OK");
			okButton.setLabel("OK");
		} catch (java.lang.Throwable exception) {
			handleException(exception);
		}
	}
	return okButton;
}
private Label getSgmlEquivalenceLabel() {
	if (sgmlEquivalenceLabel == null) {
		try {
			sgmlEquivalenceLabel = new Label();
			sgmlEquivalenceLabel.setName("Label1");
			sgmlEquivalenceLabel.setFont(new Font("dialog", 0, 14));
			sgmlEquivalenceLabel.setText("SGML Equivalence");
			sgmlEquivalenceLabel.setBounds(94, 55, 125, 30);
		} catch (java.lang.Throwable exception) {
			handleException(exception);
		}
	}
	return sgmlEquivalenceLabel;
}
private Label getNoAttributesLabel() {
	if (noAttributesLabel == null) {
		try {
			noAttributesLabel = new Label();
			noAttributesLabel.setName("Label2");
			noAttributesLabel.setFont(new Font("dialog", 0, 14));
			noAttributesLabel.setText("This decorator has no attributes");
			noAttributesLabel.setBounds(52, 25, 209, 31);
		} catch (java.lang.Throwable exception) {
			handleException(exception);
		}
	}
	return noAttributesLabel;
}
/**
 * Return the TextSGML
 *
 * @return com.ibm.dse.tools.externalization.TextSGML
 */
public TextSGML getTextSGML() {
	// Returns the same lazily built instance that writeExternalizable fills with the SGML
	// equivalence.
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
			sgmlText.setBounds(8, 87, 294, 43);
		} catch (java.lang.Throwable exception) {
			handleException(exception);
		}
	}
	return sgmlText;
}
/**
 * Prints the exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) 
 {
	exception.printStackTrace(System.err);
}
/**
 * Registers this view as listener of its components.
 */
private void initConnections() {

	getOkButton().addActionListener( this );
}
/**
 * Initialize the class.
 */
private void initialize() {
	setName("CompressorView");
	// With no layout manager, every component keeps the bounds set in its getter.
	setLayout(null);
	setBackground(Color.gray);
	setSize(311, 175);
	setTitle("Compressor Decorator");
	add(getOkButton(), getOkButton().getName());
	add(getSgmlEquivalenceLabel(), getSgmlEquivalenceLabel().getName());
	add(getNoAttributesLabel(), getNoAttributesLabel().getName());
	add(getSgmlText(), getSgmlText().getName());
	initConnections();
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {

	try {
		CompressorView aCompressorView;
		aCompressorView = new CompressorView();
		try {
			// The closer class is optional. Any failure to find or build it is ignored, and the
			// window is still shown.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			// windowClass caches the loaded Window class across calls.
			Class[] parmTypes = { (windowClass = (windowClass == null) ? Class.forName("java.awt.Window") : windowClass) };
			Object[] parms = { aCompressorView };
			Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		}
		catch (java.lang.Throwable exc) {
			// uvm.abt.edit.WindowCloser not on the classpath
		}
		aCompressorView.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}
/**
 * writeExternalizable
 */
public void writeExternalizable() {
	// set the SGML equivalence 
	writeExternalizable(getTextSGML());
}
}
