package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DlgBox;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.PackedDateFormat;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;

/**
 * <code><b>PackedDateFormatView</b></code> is a View/Window that works with
 * an externalized <code>PackedDateFormat</code> object.
 * It lists the externalized data elements so the user can select the
 * data element the format refers to, and shows the resulting SGML.
 */
public class PackedDateFormatView extends ExternalizationFrame implements java.awt.event.ActionListener, java.awt.event.FocusListener, java.awt.event.WindowListener {
	/**
	 * The components are created lazily by their getters, so they are always reached through the
	 * getters rather than these fields.
	 */
	private Button ivjButton1 = null;
	private Label ivjLabel2 = null;
	private Label ivjLabel3 = null;
	private List ivjListDataElementName = null;
	private TextSGML ivjTextSGML1 = null;
/**
 * Creates and initializes the view.
 */
public PackedDateFormatView() {
	super();
	initialize();
}
/**
 * Creates the view with the given title.
 * @param title java.lang.String
 */
public PackedDateFormatView(String title) {
	super(title);
	initialize();
	setTitle(title);
}
/**
 * Dispatches the OK button and the data element list actions.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getButton1()) 
		conn4(e);
	if (e.getSource() == getListDataElementName()) 
		conn1(e);
}
/**
 * Sets the data element name of the format and writes it back to the SGML text.
 * @param s java.lang.String
 */
public void changedDataElementName(String s)
	{ // Take the DataElement name from s.substring(4) and validate if this is a valid value.
	try{
		// readObject serves only as a check. If it throws, or s has fewer than 4 characters,
		// setDataElementName is not reached, the format keeps its data element and a dialog is
		// shown.
		DataElement aDataElement = (DataElement) DataElement.readObject(s.substring(4));
		((PackedDateFormat)getExternalizable()).setDataElementName(s.substring(4));
		writeExternalizable();
	}catch (Exception e){
		DlgBox x = new DlgBox(this);x.showModalDlgBox("PackedDateFormat", "The selected reference is not valid.\nPlease, retry.");
	}
}
/**
 * Closes the window.
 */
private void conn0(java.awt.event.WindowEvent event) {
	try
	{
		dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Applies the selected data element.
 */
private void conn1(java.awt.event.ActionEvent event) {
	try
	{
		changedDataElementName(getListDataElementName().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Moves the focus to the data element list.
 */
private void conn3(java.awt.event.FocusEvent event) {
	try
	{
		getListDataElementName().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Handles the OK button.
 */
private void conn4(java.awt.event.ActionEvent event) {
	try
	{
		// Errors from clickedOK go to handleException, which prints them.
		clickedOK();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Passes the window focus to the data element list.
 */
public void focusGained(java.awt.event.FocusEvent e) {
	// Focus given to the window is passed on to the list, so keyboard input goes there.
	if (e.getSource() == this) 
		conn3(e);
}
/**
 * Does nothing.
 */
public void focusLost(java.awt.event.FocusEvent e) {
}
/**
 * Return the Button1 property value.
 * @return Button
 */
private Button getButton1() {
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new Button();
			ivjButton1.setName("Button1");
			// The bounds are absolute because initialize sets a null layout.
			ivjButton1.setBounds(7, 323, 445, 30);
			ivjButton1.setLabel("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
/**
 * Return the Label2 property value.
 * @return Label
 */
private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new Font("dialog", 0, 14));
			ivjLabel2.setText("Select Data Element");
			ivjLabel2.setBounds(37, 52, 143, 29);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Return the Label3 property value.
 * @return Label
 */
private Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setFont(new Font("dialog", 0, 14));
			ivjLabel3.setText("SGML Equivalence");
			ivjLabel3.setBounds(167, 217, 125, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
/**
 * Return the ListDataElementName property value.
 * @return List
 */
private List getListDataElementName() {
	if (ivjListDataElementName == null) {
		try {
			ivjListDataElementName = new List();
			ivjListDataElementName.setName("ListDataElementName");
			ivjListDataElementName.setBackground(Color.white);
			ivjListDataElementName.setBounds(220, 52, 161, 156);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListDataElementName;
}
/**
 * Returns the component that shows the SGML text of the externalized object.
 * @return com.ibm.dse.tools.externalization.TextSGML
 */
public TextSGML getTextSGML() {
	return getTextSGML1();
}
/**
 * Return the TextSGML1 property value.
 * @return TextSGML
 */
private TextSGML getTextSGML1() {
	if (ivjTextSGML1 == null) {
		try {
			ivjTextSGML1 = new TextSGML();
			ivjTextSGML1.setName("TextSGML1");
			ivjTextSGML1.setBounds(7, 249, 445, 64);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSGML1;
}
/**
 * Prints exceptions raised by the components.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Registers the listeners.
 */
private void initConnections() {
	this.addWindowListener(this);
	getButton1().addActionListener(this);
	getListDataElementName().addActionListener(this);
	this.addFocusListener(this);
}
/**
 * Builds the window and its components.
 */
private void initialize() {
	setName("PackedDateFormatView");
	// With the null layout, every component is placed by the bounds set in its getter. The 458 by
	// 359 size holds them all; the OK button ends at y 353.
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(458, 359);
	setTitle("Packed Date Format View");
	add(getListDataElementName(), getListDataElementName().getName());
	add(getButton1(), getButton1().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getLabel3(), getLabel3().getName());
	add(getLabel2(), getLabel2().getName());
	// Listeners are registered only after all components are added. initParts runs last, and a
	// failure there is only printed, so the window is still built.
	initConnections();
	try {
		initParts();
	} catch (Exception e) {
		System.err.println(e);
	}
}
/**
 * Method initParts.
 * Note: This method is called from the no-argument constructor of this class.
 * @exception java.io.IOException Thrown on unsuccessful I/O operation.
 */
public void initParts() throws java.io.IOException {
	// Get a list with the DataElement objects.
	getListDataElementName().fillWithExternalizedInstances(DataElement.getExternalizer());
}
/**
 * Starts the application.
 * @param args java.lang.String[] an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		PackedDateFormatView aPackedDateFormatView;
		aPackedDateFormatView = new PackedDateFormatView();
		try {
			// The window closer is looked up by name. If the class is absent, the error is ignored
			// and the window is shown without it.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class parmTypes[] = { java.awt.Window.class };
			Object parms[] = { aPackedDateFormatView };
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (Throwable exc) {};
		aPackedDateFormatView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}
/**
 * Sets the externalized object and selects its data element in the list.
 * @param anExternalizable com.ibm.dse.base.Externalizable
 */
public void setExternalizable(Externalizable anExternalizable) {
	// super runs first so that getExternalizable returns the new object. The object must be a
	// PackedDateFormat, or the cast throws ClassCastException.
	super.setExternalizable(anExternalizable);
	getListDataElementName().select(((PackedDateFormat)getExternalizable()).getDataElementName());
}
/**
 * Invoked when a window has been activated.
 */
public void windowActivated(java.awt.event.WindowEvent e) {
	super.windowActivated(e);
}
/**
 * Invoked when a window has been closed.
 */
public void windowClosed(java.awt.event.WindowEvent e) {
	super.windowClosed(e);
}
/**
 * Invoked when a window is in the process of being closed.
 * The close operation can be overridden at this point.
 */
public void windowClosing(java.awt.event.WindowEvent e) {
	// The superclass handler runs before the window is disposed.
	super.windowClosing(e);
	if (e.getSource() == this) 
		conn0(e);
}
/**
 * Invoked when a window has been deactivated.
 */
public void windowDeactivated(java.awt.event.WindowEvent e) {
	super.windowDeactivated(e);
}
/**
 * Invoked when a window has been deiconified.
 */
public void windowDeiconified(java.awt.event.WindowEvent e) {
	super.windowDeiconified(e);
}
/**
 * Invoked when a window has been iconified.
 */
public void windowIconified(java.awt.event.WindowEvent e) {
	super.windowIconified(e);
}
/**
 * Invoked when a window has been opened.
 */
public void windowOpened(java.awt.event.WindowEvent e) {
	super.windowOpened(e);
}
/**
 * Writes the externalized object into the SGML text component.
 */
public void writeExternalizable() {
	writeExternalizable(getTextSGML());
}
}
