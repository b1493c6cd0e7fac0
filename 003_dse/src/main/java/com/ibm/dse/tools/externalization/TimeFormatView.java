package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DlgBox;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.TimeFormat;

/**
 * Editor frame for a TimeFormat. Every control change is stored in the TimeFormat at once and
 * rewritten into the SGML text area, so the text always matches the last edit.
 */
public final class TimeFormatView extends ExternalizationFrame implements java.awt.event.ActionListener,java.awt.event.FocusListener,java.awt.event.ItemListener,java.awt.event.TextListener {
  private java.awt.Button ivjButton1 = null;
  private java.awt.Checkbox ivjCheckbox1 = null;
  private java.awt.Checkbox ivjCheckbox2 = null;
  private java.awt.Checkbox ivjCheckbox3 = null;
  private java.awt.Label ivjLabel1 = null;
  private java.awt.Label ivjLabel2 = null;
  private java.awt.Label ivjLabel4 = null;
  private java.awt.Label ivjLabel5 = null;
  private java.awt.Label ivjLabel6 = null;
  private List ivjListDataElementName = null;
  private java.awt.TextField ivjTextAMString = null;
  private java.awt.TextField ivjTextPMString = null;
  private java.awt.TextField ivjTextSeparator = null;
  private TextSGML ivjTextSGML1 = null;
/**
 * Creates the view and builds its components.
 */
public TimeFormatView() {
	super();
	// Only this constructor builds, lays out and wires the components.
	initialize();
}
/**
 * Creates the view with the given title.
 * @param title java.lang.String
 */
public TimeFormatView(String title) {
	super(title);
	initialize();
	setTitle(title);
}
/**
 * Invoked when an action occurs.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	// The checks are independent ifs, so each source is tested on its own. The OK button confirms,
	// Enter in the PM field selects its text, and a list action changes the data element.
	if (e.getSource() == getButton1()) 
		conn14(e);
	if (e.getSource() == getTextPMString()) 
		conn17(e);
	if (e.getSource() == getListDataElementName()) 
		conn0(e);
}
/**
 * Set the Externalizable new status.
 */
public void changed24Hrs(boolean newValue) {
	((TimeFormat) getExternalizable()).setHours24(newValue);
	// Rewriting after every change keeps the SGML area in step with the model.
	writeExternalizable();
}
/**
 * Set the AM string; an empty value falls back to the default one.
 * @param newValue java.lang.String
 */
public void changedAMString(String newValue) {
	// An empty field is replaced by the default of a new TimeFormat, so an empty AM string is
	// never stored. The field itself still shows empty.
	if (newValue.length()==0)
		newValue = new TimeFormat().getAMString();
	((TimeFormat) getExternalizable()).setAMString(newValue);
	writeExternalizable();
}
/**
 * Set the name of the data element referenced by the time format.
 */
public void changedDataElementName(String newValue) {
	// Test if the selected string is a valid DataElement.
	// If not issue a dialog box.
	try {
		// The first four characters of the list entry come before the name and are skipped. The
		// lookup is only a check: any exception, including an entry shorter than four characters,
		// leaves the name unchanged and shows the dialog.
		DataElement de = (DataElement) DataElement.readObject(newValue.substring(4));
		((TimeFormat) getExternalizable()).setDataElementName(newValue.substring(4));
		writeExternalizable();
	} catch (Exception e) {
		// The dialog is modal on this frame, so editing waits until it is closed.
		DlgBox x = new DlgBox(this);
		x.showModalDlgBox("TimeFormat",
			"The selected reference is not valid.\nPlease, retry.");
	}
}
/**
 * Set the PM string; an empty value falls back to the default one.
 * @param newValue java.lang.String
 */
public void changedPMString(String newValue) {
	// As for AM, an empty PM string falls back to the TimeFormat default.
	if (newValue.length()==0)
		newValue = new TimeFormat().getPMString();
	((TimeFormat) getExternalizable()).setPMString(newValue);
	writeExternalizable();
}
/**
 * Set the separator; an empty value falls back to the default one.
 * @param newValue java.lang.String
 */
public void changedSeparator(String newValue) {
	// As for AM, an empty separator falls back to the TimeFormat default.
	if (newValue.length()==0)
		newValue = new TimeFormat().getSeparator();
	((TimeFormat) getExternalizable()).setSeparator(newValue);
	writeExternalizable();
}
/**
 * Set the Externalizable new status.
 */
public void changedShowSeconds(boolean newValue) {
	((TimeFormat) getExternalizable()).setShowSeconds(newValue);
	writeExternalizable();
}
/**
 * Set the Externalizable new status.
 */
public void changedUseSeparator(boolean newValue) {
	((TimeFormat) getExternalizable()).setUseSeparator(newValue);
	writeExternalizable();
}
/**
 * Each connN method catches every Throwable and passes it to handleException, which prints it.
 * A failing update is therefore only printed and the view stays open.
 */
private void conn0(java.awt.event.ActionEvent arg1) {
	try {
		this.changedDataElementName(getListDataElementName().getSelectedItem());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn10(java.awt.event.ItemEvent arg1) {
	try {
		this.changedUseSeparator(getCheckbox3().getState());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn12(java.awt.event.ItemEvent arg1) {
	try {
		this.changedShowSeconds(getCheckbox2().getState());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn14(java.awt.event.ActionEvent arg1) {
	try {
		this.clickedOK();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * When the frame itself gains focus, focus moves on to the data element list.
 */
private void conn15(java.awt.event.FocusEvent arg1) {
	try {
		getListDataElementName().requestFocus();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Selecting all on focus lets typing replace the whole AM string.
 */
private void conn16(java.awt.event.FocusEvent arg1) {
	try {
		getTextAMString().selectAll();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * For the PM field the text is selected when Enter is pressed, not when it gains focus.
 */
private void conn17(java.awt.event.ActionEvent arg1) {
	try {
		getTextPMString().selectAll();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn18(java.awt.event.FocusEvent arg1) {
	try {
		getTextSeparator().selectAll();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn2(java.awt.event.ItemEvent arg1) {
	try {
		this.changed24Hrs(getCheckbox1().getState());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn23(java.awt.event.TextEvent arg1) {
	try {
		this.changedSeparator(getTextSeparator().getText());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn4(java.awt.event.TextEvent arg1) {
	try {
		this.changedAMString(getTextAMString().getText());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn6(java.awt.event.TextEvent arg1) {
	try {
		this.changedPMString(getTextPMString().getText());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Invoked when a component gains the keyboard focus.
 */
public void focusGained(java.awt.event.FocusEvent e) {
	if (e.getSource() == getTextAMString()) 
		conn16(e);
	if (e.getSource() == getTextSeparator()) 
		conn18(e);
	// The frame is its own focus listener; see initConnections.
	if (e.getSource() == this) 
		conn15(e);
}
/**
 * Invoked when a component loses the keyboard focus.
 */
public void focusLost(java.awt.event.FocusEvent e) {
}
/**
 * Return the Button1 property value.
 * @return java.awt.Button
 */
private java.awt.Button getButton1() {
	// Components are created once, on first call. If the constructor throws, the field stays null
	// and null is returned. If a later setter throws, a partly set-up component is kept.
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			// Absolute pixel bounds inside the 493 x 413 frame; they apply because the layout is
			// null.
			ivjButton1.setBounds(4, 378, 485, 28);
			ivjButton1.setLabel("OK");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
/**
 * Return the Checkbox1 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox1() {
	if (ivjCheckbox1 == null) {
		try {
			ivjCheckbox1 = new java.awt.Checkbox();
			ivjCheckbox1.setName("Checkbox1");
			ivjCheckbox1.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox1.setBounds(213, 39, 133, 24);
			ivjCheckbox1.setLabel("24 Hours Format");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox1;
}
/**
 * Return the Checkbox2 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox2() {
	if (ivjCheckbox2 == null) {
		try {
			ivjCheckbox2 = new java.awt.Checkbox();
			ivjCheckbox2.setName("Checkbox2");
			ivjCheckbox2.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox2.setBounds(213, 229, 125, 30);
			ivjCheckbox2.setLabel("Show seconds");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox2;
}
/**
 * Return the Checkbox3 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox3() {
	if (ivjCheckbox3 == null) {
		try {
			ivjCheckbox3 = new java.awt.Checkbox();
			ivjCheckbox3.setName("Checkbox3");
			ivjCheckbox3.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox3.setBounds(213, 196, 125, 30);
			ivjCheckbox3.setLabel("Use Separator");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox3;
}
/**
 * Return the Label1 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel1.setText("Select Data Element");
			ivjLabel1.setBounds(25, 51, 138, 27);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return the Label2 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel2.setText("SGML Equivalence");
			ivjLabel2.setBounds(194, 273, 125, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Return the Label4 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new java.awt.Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel4.setText("AM String");
			ivjLabel4.setBounds(210, 78, 66, 31);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
/**
 * Return the Label5 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel5() {
	if (ivjLabel5 == null) {
		try {
			ivjLabel5 = new java.awt.Label();
			ivjLabel5.setName("Label5");
			ivjLabel5.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel5.setText("PM String");
			ivjLabel5.setBounds(213, 114, 64, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel5;
}
/**
 * Return the Label6 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel6() {
	if (ivjLabel6 == null) {
		try {
			ivjLabel6 = new java.awt.Label();
			ivjLabel6.setName("Label6");
			ivjLabel6.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel6.setText("Separator");
			ivjLabel6.setBounds(212, 154, 68, 28);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel6;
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
			ivjListDataElementName.setBackground(java.awt.Color.white);
			ivjListDataElementName.setBounds(19, 76, 153, 210);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListDataElementName;
}
/**
 * Return the TextAMString property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextAMString() {
	if (ivjTextAMString == null) {
		try {
			ivjTextAMString = new java.awt.TextField();
			ivjTextAMString.setName("TextAMString");
			ivjTextAMString.setBackground(java.awt.Color.white);
			ivjTextAMString.setBounds(281, 78, 125, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextAMString;
}
/**
 * Return the TextPMString property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextPMString() {
	if (ivjTextPMString == null) {
		try {
			ivjTextPMString = new java.awt.TextField();
			ivjTextPMString.setName("TextPMString");
			ivjTextPMString.setBackground(java.awt.Color.white);
			ivjTextPMString.setBounds(281, 113, 125, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextPMString;
}
/**
 * Return the TextSeparator property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextSeparator() {
	if (ivjTextSeparator == null) {
		try {
			ivjTextSeparator = new java.awt.TextField();
			ivjTextSeparator.setName("TextSeparator");
			ivjTextSeparator.setBackground(java.awt.Color.white);
			ivjTextSeparator.setBounds(281, 152, 125, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSeparator;
}
/**
 * Return the SGMLText property value.
 * @return TextSGML
 */
public TextSGML getTextSGML() {
	// Public access to the text area that writeExternalizable fills.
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
			ivjTextSGML1.setBounds(4, 308, 485, 62);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSGML1;
}
/**
 * Exceptions raised by the components are printed.
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Register this view as listener of its components.
 */
private void initConnections() {
	// The same listener object serves every component; the dispatch methods tell sources apart
	// with getSource().
	getCheckbox1().addItemListener(this);
	getTextAMString().addTextListener(this);
	getTextPMString().addTextListener(this);
	getCheckbox3().addItemListener(this);
	getCheckbox2().addItemListener(this);
	getButton1().addActionListener(this);
	getTextSeparator().addTextListener(this);
	getTextAMString().addFocusListener(this);
	// The PM field gets an action listener, while the AM and separator fields get focus listeners.
	getTextPMString().addActionListener(this);
	getTextSeparator().addFocusListener(this);
	getListDataElementName().addActionListener(this);
	addFocusListener(this);
}
/**
 * Lay out the components, register the listeners and fill the data element list.
 */
private void initialize() {
	setName("TimeFormatView");
	setTitle("Time Format");
	// With a null layout every component needs setBounds, and setResizable(false) keeps the fixed
	// positions inside the frame.
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(493, 413);
	setResizable(false);
	add(getListDataElementName(), getListDataElementName().getName());
	add(getLabel1(), getLabel1().getName());
	add(getLabel2(), getLabel2().getName());
	add(getCheckbox1(), getCheckbox1().getName());
	add(getTextAMString(), getTextAMString().getName());
	add(getTextPMString(), getTextPMString().getName());
	add(getLabel4(), getLabel4().getName());
	add(getLabel5(), getLabel5().getName());
	add(getLabel6(), getLabel6().getName());
	add(getTextSeparator(), getTextSeparator().getName());
	add(getCheckbox3(), getCheckbox3().getName());
	add(getCheckbox2(), getCheckbox2().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getButton1(), getButton1().getName());

	// Listeners are added only after all components are in the frame.
	initConnections();

	try {
		// If the list cannot be filled, the error is only printed and the view opens with an empty
		// list.
		initParts();
	}
	catch(Exception e) { 
		System.err.println(e); 
	}
}
/**
 * Fill the list with the externalized data elements.
 */
public void initParts() throws java.io.IOException {
	getListDataElementName().fillWithExternalizedInstances(DataElement.getExternalizer());
}
/**
 * Invoked when an item has been selected or deselected by the user.
 */
public void itemStateChanged(java.awt.event.ItemEvent e) {
	if (e.getSource() == getCheckbox1()) 
		conn2(e);
	if (e.getSource() == getCheckbox3()) 
		conn10(e);
	if (e.getSource() == getCheckbox2()) 
		conn12(e);
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(String[] args) {
	try {
		TimeFormatView aTimeFormatView;
		aTimeFormatView = new TimeFormatView();
		try {
			// The closer class is loaded by name with a constructor that takes the Window. Any
			// failure is ignored, so the frame still shows without it.
			java.lang.Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			java.lang.Class[] parmTypes = { java.awt.Window.class };
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			Object[] parms = { aTimeFormatView };
			aCtor.newInstance(parms);
		} catch (java.lang.Throwable exc) {};
		aTimeFormatView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}
/**
 * Set the receiver's externalizable instance representated
 * by this view and initialize the graphic components with the
 * data elements of the parameter.
 */
public void setExternalizable(Externalizable anExternalizable) {
	// The superclass call must come first so getExternalizable() returns the new instance. The
	// casts below require a TimeFormat.
	super.setExternalizable(anExternalizable);
	getListDataElementName().select(((TimeFormat) getExternalizable()).getDataElementName());
	getCheckbox1().setState(((TimeFormat) getExternalizable()).getHours24());
	getTextAMString().setText(((TimeFormat) getExternalizable()).getAMString());
	getTextPMString().setText(((TimeFormat) getExternalizable()).getPMString());
	getTextSeparator().setText(((TimeFormat) getExternalizable()).getSeparator());
	getCheckbox3().setState(((TimeFormat) getExternalizable()).getUseSeparator());
	getCheckbox2().setState(((TimeFormat) getExternalizable()).getShowSeconds());
}
/**
 * Invoked when the value of the text has changed.
 */
public void textValueChanged(java.awt.event.TextEvent e) {
	// One TextListener serves all three fields; the source decides which model value changes.
	if (e.getSource() == getTextAMString()) 
		conn4(e);
	if (e.getSource() == getTextPMString()) 
		conn6(e);
	if (e.getSource() == getTextSeparator()) 
		conn23(e);
}
/**
 * Write the externalizable into the SGML text area.
 */
public void writeExternalizable() {
	writeExternalizable(getTextSGML());
}
private static void _0050() {}
}
