package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DlgBox;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.PackedFormat;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.TextEvent;

/**
 * <code><b>PackedFormatView</b></code> is a View/Window that works with
 * an externalized <code>PackedFormat</code> object.
 * It lets the user select the data element, edit the decimal places and
 * the sign of the format, and shows the resulting SGML.
 */
public final class PackedFormatView extends ExternalizationFrame implements java.awt.event.ActionListener, java.awt.event.FocusListener, java.awt.event.ItemListener, java.awt.event.TextListener {
	private Button ivjButton1 = null;
	private Checkbox ivjCheckbox1 = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private Label ivjLabel3 = null;
	private List ivjListDataElementName = null;
	private TextField ivjTextDecimalPlaces = null;
	private TextSGML ivjTextSGML1 = null;
/**
 * Creates and initializes the view.
 */
public PackedFormatView() {
	super();
	initialize();
}
/**
 * Creates the view with the given title.
 * @param title java.lang.String
 */
public PackedFormatView(String title) {
	super(title);
	initialize();
	setTitle(title);
}
/**
 * Dispatches the OK button and the data element list actions.
 */
public void actionPerformed(ActionEvent e) {
	if (e.getSource() == getButton1()) 
		conn0(e);
	if (e.getSource() == getListDataElementName()) 
		conn1(e);
}
/**
 * Sets the data element name of the format and writes it back to the SGML text.
 */
public void changedDataElementName(String s)
	{ // Take the DataElement name from s.substring(4) and validate if this is a valid value.
	try{
		// readObject serves only as a check. If it throws, or s has fewer than 4 characters,
		// setDataElementName is not reached, the format keeps its data element and a dialog is
		// shown.
		DataElement aDataElement = (DataElement) DataElement.readObject(s.substring(4));
		((PackedFormat)getExternalizable()).setDataElementName(s.substring(4));
		writeExternalizable();
	}catch (Exception e){
		DlgBox x = new DlgBox(this);x.showModalDlgBox("PackedFormat", "The selected reference is not valid.\nPlease, retry.");
	}
}
/**
 * Sets the decimal places of the format; an empty text uses the default value.
 */
public void changedDecimalPlaces(String s)
	{
		// An empty field falls back to the default of a new PackedFormat, so clearing the text
		// resets the value instead of failing. Non-numeric text makes parseInt throw
		// NumberFormatException, and conn4 hands it to handleException, which prints it. The
		// format and the SGML text then keep their last value. Negative numbers are accepted as
		// given.
		if (s.length() == 0){ s = ""+new PackedFormat().getDecimalPlaces();}
		((PackedFormat)getExternalizable()).setDecimalPlaces(Integer.parseInt(s));
		writeExternalizable();
	}
/**
 * Sets whether the format is signed.
 */
public void changedSign(boolean b)
	{
		((PackedFormat)getExternalizable()).setSigned(b);
		writeExternalizable();
	}
/**
 * Handles the OK button.
 */
private void conn0(ActionEvent event) {
	try
	{
		clickedOK();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Applies the selected data element.
 */
private void conn1(ActionEvent event) {
	try
	{
		changedDataElementName(getListDataElementName().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Applies the edited decimal places.
 */
private void conn4(TextEvent event) {
	try
	{
		// This runs on every text change, so the SGML text follows each keystroke.
		changedDecimalPlaces(getTextDecimalPlaces().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Moves the focus to the data element list.
 */
private void conn5(java.awt.event.FocusEvent event) {
	try
	{
		getListDataElementName().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Selects the whole decimal places text.
 */
private void conn6(java.awt.event.FocusEvent event) {
	try
	{
		// Selecting the whole text on focus lets typing replace the value instead of adding to it.
		getTextDecimalPlaces().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Applies the sign checkbox state.
 */
private void conn7(java.awt.event.ItemEvent event) {
	try
	{
		changedSign(getCheckbox1().getState());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Selects the decimal places text on focus and passes the window focus to the list.
 */
public void focusGained(java.awt.event.FocusEvent e) {
	// Both the decimal places field and the window report focus here. Only the window's focus is
	// passed on to the list.
	if (e.getSource() == getTextDecimalPlaces()) 
		conn6(e);
	if (e.getSource() == this) 
		conn5(e);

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
			ivjButton1.setBounds(5, 309, 468, 29);
			ivjButton1.setLabel("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
/**
 * Return the Checkbox1 property value.
 * @return Checkbox
 */
private Checkbox getCheckbox1() {
	if (ivjCheckbox1 == null) {
		try {
			ivjCheckbox1 = new Checkbox();
			ivjCheckbox1.setName("Checkbox1");
			ivjCheckbox1.setFont(new Font("dialog", 0, 14));
			ivjCheckbox1.setBounds(206, 158, 125, 30);
			ivjCheckbox1.setLabel("Signed");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox1;
}
/**
 * Return the Label1 property value.
 * @return Label
 */
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setFont(new Font("dialog", 0, 14));
			ivjLabel1.setText("Decimal Places");
			ivjLabel1.setBounds(206, 87, 107, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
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
			ivjLabel2.setBounds(37, 33, 143, 29);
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
			ivjLabel3.setBounds(215, 201, 125, 30);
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
			ivjListDataElementName.setBounds(28, 65, 161, 156);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListDataElementName;
}
/**
 * Return the TextDecimalPlaces property value.
 * @return TextField
 */
private TextField getTextDecimalPlaces() {
	if (ivjTextDecimalPlaces == null) {
		try {
			ivjTextDecimalPlaces = new TextField();
			ivjTextDecimalPlaces.setName("TextDecimalPlaces");
			ivjTextDecimalPlaces.setBackground(Color.white);
			ivjTextDecimalPlaces.setBounds(318, 85, 125, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextDecimalPlaces;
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
			ivjTextSGML1.setBounds(5, 233, 468, 63);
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
	// No window listener is registered in this view, unlike PackedDateFormatView.
	getButton1().addActionListener(this);
	getTextDecimalPlaces().addTextListener(this);
	getTextDecimalPlaces().addFocusListener(this);
	getCheckbox1().addItemListener(this);
	getListDataElementName().addActionListener(this);
	this.addFocusListener(this);
}
/**
 * Builds the window and its components.
 */
private void initialize() {
	setName("PackedFormatView");
	setTitle("Packed Format");
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(479, 348);
	// The window cannot be resized because the null layout places every component at fixed bounds.
	setResizable(false);
	add(getListDataElementName(), getListDataElementName().getName());
	add(getLabel1(), getLabel1().getName());
	add(getLabel2(), getLabel2().getName());
	add(getTextDecimalPlaces(), getTextDecimalPlaces().getName());
	add(getLabel3(), getLabel3().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getButton1(), getButton1().getName());
	add(getCheckbox1(), getCheckbox1().getName());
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
 * Applies changes of the sign checkbox.
 */
public void itemStateChanged(java.awt.event.ItemEvent e) {
	if (e.getSource() == getCheckbox1()) 
		conn7(e);
}
/**
 * Starts the application.
 * @param args java.lang.String[] an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		PackedFormatView aPackedFormatView;
		aPackedFormatView = new PackedFormatView();
		try {
			// The window closer is looked up by name. If the class is absent, the error is ignored
			// and the window is shown without it.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class parmTypes[] = { java.awt.Window.class };
			Object parms[] = { aPackedFormatView };
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (Throwable exc) {};
		aPackedFormatView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}
/**
 * Sets the externalized object and shows its sign, decimal places and data element.
 * @param anExternalizable com.ibm.dse.base.Externalizable
 */
public void setExternalizable(Externalizable anExternalizable) {
	// super runs first so that getExternalizable returns the new object. The object must be a
	// PackedFormat, or the cast throws ClassCastException. The sign, decimal places and data
	// element are then copied into the controls.
	super.setExternalizable(anExternalizable);
	getCheckbox1().setState(((PackedFormat)getExternalizable()).getSigned());
	getTextDecimalPlaces().setText(""+((PackedFormat)getExternalizable()).getDecimalPlaces());
	getListDataElementName().select(((PackedFormat)getExternalizable()).getDataElementName());
}
/**
 * Applies changes of the decimal places text.
 */
public void textValueChanged(java.awt.event.TextEvent e) {
	if (e.getSource() == getTextDecimalPlaces()) 
		conn4(e);
}
/**
 * Writes the externalized object into the SGML text component.
 */
public void writeExternalizable() {
	writeExternalizable(getTextSGML());
}
}
