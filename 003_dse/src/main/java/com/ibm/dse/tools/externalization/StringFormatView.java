package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DlgBox;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.StringFormat;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;

/**
 * Editor window for a StringFormat externalizable object.
 */
 
public final class StringFormatView extends com.ibm.dse.tools.externalization.ExternalizationFrame
                                     implements com.ibm.dse.tools.externalization.ExternalizableView,
                                                java.awt.event.ActionListener,
                                                java.awt.event.FocusListener,
                                                java.awt.event.ItemListener{
		private java.awt.Button 					button1 = null;
		private java.awt.Checkbox 					checkbox1 = null;
		private java.awt.Checkbox 					checkbox2 = null;
		private java.awt.Checkbox 					checkbox3 = null;
		private java.awt.Checkbox 					checkbox4 = null;
		private java.awt.Checkbox 					checkbox5 = null;
		private java.awt.Checkbox 					checkbox6 = null;
		private java.awt.CheckboxGroup 				checkboxGroupFormat = null;
		private java.awt.CheckboxGroup 				checkboxGroupUnformat = null;
		private java.awt.Label 						label1 = null;
		private java.awt.Label 						label2 = null;
		private java.awt.Label 						label3 = null;
		private java.awt.Label 						label4 = null;
		private List 						listDataName = null;
		private com.ibm.dse.tools.externalization.TextSGML 			textSGML1 = null;


/**
 * StringFormatView constructor comment.
 */
public StringFormatView() {
	super();
	initialize();
}

/**
 * StringFormatView constructor comment.
 * @param title java.lang.String
 */
public StringFormatView(String title) {
	// Like the no-argument constructor, this one calls initialize, then keeps the given title.
	super(title);
	initialize();
	setTitle(title);
}

/** Event hookup method.
 * It will hookup all the events linked visually that need to be handled.
 * Each event type will be handled separetely.
 * The argument is the event. 
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	//Parameter from interface ActionListener
	if ( e.getSource() == getButton1()){
		onOkAction(e);
	}
	if ( e.getSource() == getListDataName() ){
		onDataNameAction(e);
	}
}

/**
 * onOkAction.
 * @param event the action of the OK button.
 */
private void onOkAction(ActionEvent event) {
	try {
		this.clickedOK();
	} catch (Throwable exception) {
		// Failures from clickedOK are reported to the user in a dialog.
		handleException(exception);
		DlgBox x = new DlgBox(this);
		x.showModalDlgBox("StringFormat","The object could not be saved.\nPlease, retry.");
	}
}

/**
 * onFormatAs based on which checkbox was clicked 
 * sets the type of format to use.
 * @param event 
 */
private void onFormatItem2(ItemEvent event) {
	try {
		formatChanged();
	} catch (Throwable exception) {
		handleException(exception);
	}
}

/**
 * onFormatAs sets based on which checkbox was
 * selected the format to use.
 * @param event 
 */
private void onFormatItem3(ItemEvent event) {
	try {
		//checkbox uppercase gets clicked.
		formatChanged();
	} catch (Throwable exception) {
		handleException(exception);
	}
}

/**
 * onUnformatAs sets based which checkbox was
 * pressed the unformatting to use.
 * @param event 
 */
private void onUnformatItem4(ItemEvent event) {
	try {
		unformatChanged();
	} catch (Throwable exception) {
		handleException(exception);
	}
}

/**
 * onUnformatAs sets based on which checkbox was clicked
 * the unformatting to use.
 * @param event 
 */
private void onUnformatItem5(ItemEvent event) {
	try {
		unformatChanged();
	} catch (Throwable exception) {
		handleException(exception);
	}
}

/** 
 * OnUnformatAs, based on the option clicked are
 * set the unformatting operations that will be done.
 * @param event 
 */
private void onUnformatItem6(ItemEvent event) {
	try {
		unformatChanged();
	} catch (Throwable exception) {
		handleException(exception);
	}
}

/** 
 * When the window gains focus the listDataName gets focus.
 * @param event 
 */
private void onFocusGained(FocusEvent event) {
	try {
		// Exceptions from requesting focus are printed by handleException.
		getListDataName().requestFocus();
	} catch (Throwable exception) {
		handleException(exception);
	}
}

/** 
 * bindCheckbox4Group puts Checkbox4 into the unformat group.
 */
private void bindCheckbox4Group() {
	try {
		// Binding to the unformat group makes checkboxes 4 to 6 mutually exclusive.
		getCheckbox4().setCheckboxGroup(getCheckboxGroupUnformat());
   } catch (Throwable exception) {
		handleException(exception);
	}
}

/**
 * bindCheckbox5Group puts Checkbox5 into the unformat group.
 */
private void bindCheckbox5Group() {
	try {
		getCheckbox5().setCheckboxGroup(getCheckboxGroupUnformat());
	} catch (Throwable exception) {
		handleException(exception);
	}
}

/** 
 * bindCheckbox6Group puts Checkbox6 into the unformat group.
 */
private void bindCheckbox6Group() {
	try { 
		getCheckbox6().setCheckboxGroup(getCheckboxGroupUnformat());
	} catch (Throwable exception) {
		handleException(exception);
	}
}

/** 
 * bindCheckbox1Group puts Checkbox1 into the format group.
 */
private void bindCheckbox1Group() {
	try {
		// Binding to the format group makes checkboxes 1 to 3 mutually exclusive.
		getCheckbox1().setCheckboxGroup(getCheckboxGroupFormat());
	} catch (Throwable exception) {
		handleException(exception);
	}
}

/** 
 * bindCheckbox2Group puts Checkbox2 into the format group.
 */
private void bindCheckbox2Group() {
	try {
		getCheckbox2().setCheckboxGroup(getCheckboxGroupFormat());
	} catch (Throwable exception) {
		handleException(exception);
	}
}

/** 
 * bindCheckbox3Group puts Checkbox3 into the format group.
 */

private void bindCheckbox3Group() {
	try {
		getCheckbox3().setCheckboxGroup(getCheckboxGroupFormat());
	} catch (Throwable exception) {
		handleException(exception);
	}
}

/**
 * onDataNameAction determines the data element name 
 * that is selected.
 * @param event 
 */
private void onDataNameAction(ActionEvent event) {
	try {	
		// The selected item is passed on whole; the prefix is stripped in dataElementNameChanged.
		dataElementNameChanged(getListDataName().getSelectedItem());
	} catch (Throwable exception) {
		handleException(exception);
	}	
}

/** 
 * onFormatItem1 based on which format is clicked it sets the int in 
 * the stringformat.
 * @param event 
 */
private void onFormatItem1(ItemEvent event) {
	try {   
		formatChanged();
	} catch (Throwable exception) {
		handleException(exception);
	}
}

/**
 * dataElementNameChanged.
 * Checks that the selected data element can be read, stores its name
 * (without the first four characters) in the StringFormat and rewrites it.
 * Shows an error dialog when the reference is not valid.
 */
public void dataElementNameChanged(String aDataElementName) {
	try {
		// Each list entry loses its first four characters before use, so "abcdName" is read and
		// stored as "Name". Reading the element is the validity check. Any exception shows the
		// dialog below and leaves the StringFormat unchanged, including one from an entry shorter
		// than four characters.
		DataElement dataObject = (DataElement)DataElement.readObject(aDataElementName.substring(4));
		((StringFormat)getExternalizable()).setDataElementName(aDataElementName.substring(4));
		// This rewrite is reached only when the read and the name update both succeeded.
		writeExternalizable();
	} catch (Exception e) {
		DlgBox x = new DlgBox(this);
		x.showModalDlgBox("StringFormat","The selected reference is not valid.\nPlease, retry.");
	}
}

/** Event hookup method.
 * It will hookup all the events linked visually that need to be handled.
 * Each event type will be handled separetely.
 * The argument is the event. 
 */
public void focusGained(FocusEvent e) {
	// Parameter from interface FocusListener
	if ( e.getSource() == this) {
		// This only reacts when the frame itself gains focus. Focus moves on to the data name
		// list.
		onFocusGained(e);
	}
}

/**
 * Not used.
 */
public void focusLost(FocusEvent e) {//Parameter from interface FocusListener
}

/**
 * formatChanged.
 * This method changes the format of the stringformat according to
 * which checkbox we check.
 */
public void formatChanged() {
	// Checkboxes 1 to 3 share one CheckboxGroup, so at most one is checked. If none is checked,
	// the format value is kept but the object is still rewritten.
	if (getCheckbox1().getState()==true) {
		((StringFormat)getExternalizable()).setFormatAs(0);
	}
	if (getCheckbox2().getState()==true) {
		((StringFormat)getExternalizable()).setFormatAs(1);
	}
	if (getCheckbox3().getState()==true) {
		((StringFormat)getExternalizable()).setFormatAs(2);
	}
	// The object is rewritten on every format change, not only on OK.
	writeExternalizable();
}

/**
 * This method was generated for supporting the
 * layout capabilities of the window.
 */
private java.awt.Button getButton1() {
	// This is created on first call and reused afterwards. If construction throws, handleException
	// prints it, the field stays null and the next call tries again.
	if (button1 == null) {
		try {
			button1 = new java.awt.Button();
			button1.setName("Button1");
			// The button spans x from 13 to 477, inside the 488-pixel frame width, and sits under
			// the list and text area.
			button1.setBounds(13, 312, 464, 27);
			button1.setLabel("OK");
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return button1;
}
/**
 * This method was generated for supporting the
 * layout capabilities of the window.
 */
private java.awt.Checkbox getCheckbox1() {
	if (checkbox1 == null) {
		try {
			checkbox1 = new java.awt.Checkbox();
			checkbox1.setName("Checkbox1");
			// Every checkbox and label uses plain 14-point dialog.
			checkbox1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			checkbox1.setBounds(180, 79, 125, 30);
			checkbox1.setLabel("As is");
			// This starts unchecked. The selection comes from setExternalizable.
			checkbox1.setState(false);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return checkbox1;
}
/**
 * This method was generated for supporting the
 * layout capabilities of the window.
 */
private java.awt.Checkbox getCheckbox2() {
	if (checkbox2 == null) {
		try {
			checkbox2 = new java.awt.Checkbox();
			checkbox2.setName("Checkbox2");
			checkbox2.setFont(new java.awt.Font("dialog", 0, 14));
			checkbox2.setBounds(180, 104, 125, 30);
			checkbox2.setLabel("Lowercase");
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return checkbox2;
}
/**
 * This method was generated for supporting the
 * layout capabilities of the window.
 */
private java.awt.Checkbox getCheckbox3() {
	if (checkbox3 == null) {
		try {
			checkbox3 = new java.awt.Checkbox();
			checkbox3.setName("Checkbox3");
			checkbox3.setFont(new java.awt.Font("dialog", 0, 14));
			checkbox3.setBounds(180, 132, 125, 30);
			checkbox3.setLabel("Uppercase");
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return checkbox3;
}
/**
 * This method was generated for supporting the
 * layout capabilities of the window.
 */
private java.awt.Checkbox getCheckbox4() {
	if (checkbox4 == null) {
		try {
			checkbox4 = new java.awt.Checkbox();
			checkbox4.setName("Checkbox4");
			checkbox4.setFont(new java.awt.Font("dialog", 0, 14));
			checkbox4.setBounds(181, 213, 125, 30);
			checkbox4.setLabel("As is");
			// This starts unchecked. The selection comes from setExternalizable.
			checkbox4.setState(false);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return checkbox4;
}
/**
 * This method was generated for supporting the
 * layout capabilities of the window.
 */
private java.awt.Checkbox getCheckbox5() {
	if (checkbox5 == null) {
		try {
			checkbox5 = new java.awt.Checkbox();
			checkbox5.setName("Checkbox5");
			checkbox5.setFont(new java.awt.Font("dialog", 0, 14));
			checkbox5.setBounds(181, 246, 125, 30);
			checkbox5.setLabel("Lowercase");
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return checkbox5;
}
/**
 * This method was generated for supporting the
 * layout capabilities of the window.
 */
private java.awt.Checkbox getCheckbox6() {
	if (checkbox6 == null) {
		try {
			checkbox6 = new java.awt.Checkbox();
			checkbox6.setName("Checkbox6");
			checkbox6.setFont(new java.awt.Font("dialog", 0, 14));
			checkbox6.setBounds(181, 272, 125, 30);
			checkbox6.setLabel("Uppercase");
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return checkbox6;
}
/**
 * This method was generated for supporting the
 * layout capabilities of the window.
 */
private java.awt.CheckboxGroup getCheckboxGroupFormat() {
	if (checkboxGroupFormat == null) {
		try {
			checkboxGroupFormat = new java.awt.CheckboxGroup();
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return checkboxGroupFormat;
}

/**
 * This method was generated for supporting the
 * layout capabilities of the window.
 */
private java.awt.CheckboxGroup getCheckboxGroupUnformat() {
	if (checkboxGroupUnformat == null) {
		try {
			checkboxGroupUnformat = new java.awt.CheckboxGroup();
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return checkboxGroupUnformat;
}
/**
 * This method was generated for supporting the
 * layout capabilities of the window.
 */
private java.awt.Label getLabel1() {
	if (label1 == null) {
		try {
			label1 = new java.awt.Label();
			label1.setName("Label1");
			label1.setFont(new java.awt.Font("dialog", 0, 14));
			label1.setText("Data Element Name");
			label1.setBounds(18, 41, 138, 27);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return label1;
}
/**
 * This method was generated for supporting the
 * layout capabilities of the window.
 */
private java.awt.Label getLabel2() {
	if (label2 == null) {
		try {
			label2 = new java.awt.Label();
			label2.setName("Label2");
			label2.setFont(new java.awt.Font("dialog", 0, 14));
			label2.setText("SGML Equivalence");
			label2.setBounds(332, 41, 125, 27);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return label2;
}
/**
 * This method was generated for supporting the
 * layout capabilities of the window.
 */
private java.awt.Label getLabel3() {
	if (label3 == null) {
		try {
			label3 = new java.awt.Label();
			label3.setName("Label3");
			label3.setFont(new java.awt.Font("dialog", 0, 14));
			label3.setText("Format as");
			label3.setBounds(202, 52, 70, 29);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return label3;
}
/**
 * This method was generated for supporting the
 * layout capabilities of the window.
 */
private java.awt.Label getLabel4() {
	if (label4 == null) {
		try {
			label4 = new java.awt.Label();
			label4.setName("Label4");
			label4.setFont(new java.awt.Font("dialog", 0, 14));
			label4.setText("Unformat as");
			label4.setBounds(198, 185, 84, 28);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return label4;
}
/**
 * This method was generated for supporting the
 * layout capabilities of the window
 * @return com.ibm.dse.tools.externalization.List listDataName.
 */
private List getListDataName() {
	if (listDataName == null) {
		try {
			listDataName = new List();
			listDataName.setName("ListDataName");
			listDataName.setBackground(java.awt.Color.white);
			// The list and the SGML area both run from y 74 to 302, so they line up side by side.
			listDataName.setBounds(13, 74, 141, 228);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return listDataName;
}	
/**
 * This method returns the general editing text for the window.
 * @return com.ibm.dse.tools.externalization.TextSGML.
 */
public TextSGML getTextSGML() {
	// This is the public accessor used when writing. It returns the same lazily created text area.
	return getTextSGML1();
}
/**
 * This method was generated for supporting the
 * layout capabilities of the window.
 * @return com.ibm.dse.tools.externalization.TextSGML.
 */
private com.ibm.dse.tools.externalization.TextSGML getTextSGML1() {
	if (textSGML1 == null) {
		try {
			textSGML1 = new TextSGML();
			textSGML1.setName("TextSGML1");
			textSGML1.setBounds(311, 74, 166, 228);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return textSGML1;
}
/**
 *	Exceptions are printed.
 */
private void handleException(java.lang.Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * initConnections.
 * Registers the listeners and puts the checkboxes into their groups.
 */
private void initConnections() {
	// Listeners are registered after initialize has added all the components. The getters return
	// the same instances, so registering here does not create duplicates.
	getButton1().addActionListener(this);
	getCheckbox1().addItemListener(this);
	getCheckbox2().addItemListener(this);
	getCheckbox3().addItemListener(this);
	getCheckbox4().addItemListener(this);
	getCheckbox5().addItemListener(this);
	getCheckbox6().addItemListener(this);
	addFocusListener(this);
	getListDataName().addActionListener(this);
	// All six boxes start unchecked, so putting them into their groups here selects none.
	// setExternalizable later marks the stored choice.
	bindCheckbox4Group();
	bindCheckbox5Group();
	bindCheckbox6Group();
	bindCheckbox1Group();
	bindCheckbox2Group();
	bindCheckbox3Group();
}	
/**
 * Initializes the class.
 */
private void initialize() {
	setName("StringFormatView");
	setTitle("String Format");
	// With no layout manager, every setBounds call fixes a position in pixels. The frame is
	// therefore sized to 488 by 351 and made non-resizable.
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(488, 351);
	setResizable(false);
	add(getListDataName(), getListDataName().getName());
	add(getCheckbox1(), getCheckbox1().getName());
	add(getCheckbox2(), getCheckbox2().getName());
	add(getCheckbox3(), getCheckbox3().getName());
	add(getCheckbox4(), getCheckbox4().getName());
	add(getCheckbox5(), getCheckbox5().getName());
	add(getCheckbox6(), getCheckbox6().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getButton1(), getButton1().getName());
	add(getLabel1(), getLabel1().getName());
	add(getLabel2(), getLabel2().getName());
	add(getLabel3(), getLabel3().getName());
	add(getLabel4(), getLabel4().getName());
	initConnections();
	// A failure to fill the list is only printed. The window still opens, with an empty data name
	// list.
	try {
		initParts();
	} catch(Exception e){
		System.err.println(e);
	}
}
/**
 * initParts fills the data name list with the externalized data elements.
 */
public void initParts() throws java.io.IOException {
	// The list is filled from the DataElement externalizer. Its IOException goes to the caller.
	getListDataName().fillWithExternalizedInstances(DataElement.getExternalizer());
}
/** Event hookup method.
 * It will hookup all the events linked visually that need to be handled.
 * Each event type will be handled separetely.
 * The argument is the event. 
 */
public void itemStateChanged(ItemEvent e) {
	//Parameter from interface ItemListener
	if ( e.getSource() == getCheckbox1() ) {
		// Each checkbox forwards to one handler. Within a group, only the newly selected box
		// reports a change here, so the handler reads the whole group's state.
		onFormatItem1(e);	
	}
	if ( e.getSource() == getCheckbox2() ) {
		onFormatItem2(e);	
	}
	if ( e.getSource() == getCheckbox3() ) {
		onFormatItem3(e);
	}
	if ( e.getSource() == getCheckbox4() ) {
		onUnformatItem4(e);
	}
	if ( e.getSource() == getCheckbox5() ) {
		onUnformatItem5(e);
	}
	if ( e.getSource() == getCheckbox6() ) {
		onUnformatItem6(e);
	}
}
/**
 * StringFormatView.
 * Opens the window, with a window closer when one is available.
 * @param args java.lang.String[]
 */
public static void main(String[] args) {
	try {
		StringFormatView aStringFormatView;
		aStringFormatView = new StringFormatView();
		try {
			// The window closer is optional. It is looked up by name through reflection, and any
			// failure to load or construct it is ignored.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { java.awt.Window.class };
			Object[] parms = { aStringFormatView };
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (Throwable exc) {};
		// The window is shown whether or not a closer was attached.
		aStringFormatView.setVisible(true);
	} catch (Throwable exception) {
		// Any other failure in main is reported only by this fixed message.
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}

/**
 * setExternalizable method will set the Externalizable object to the custom field.
 * @param anExternalizable must fit into a StringFormat object.
 */
public void setExternalizable(Externalizable anExternalizable) {
	// The superclass keeps the object first, so getExternalizable returns it by the time any
	// checkbox event arrives.
	super.setExternalizable(anExternalizable);
	try {
		// placing checkboxes into the class
		int f = ((StringFormat)anExternalizable).getFormatAs();
		// Values 0, 1 and 2 map to "As is", "Lowercase" and "Uppercase". Any other value leaves
		// every box in the group unchecked.
		if (f==0) {
			getCheckbox1().setState(true);
		}
		if (f==1) {
			getCheckbox2().setState(true);
		}
		if (f==2) {
			getCheckbox3().setState(true);
		}
		// Unformat uses the same 0, 1 and 2 mapping on the second group.
		int u = ((StringFormat)anExternalizable).getUnformatAs();
		if (u==0) {
			getCheckbox4().setState(true);
		}
		if (u==1) {
			getCheckbox5().setState(true);
		}
		if (u==2) {
			getCheckbox6().setState(true);
		}
		// placing datanames into the class 
		getListDataName().select(((StringFormat)anExternalizable).getDataElementName());	
	} catch (Exception e){ }

}
/**
 * unformatChanged.
 * This method sets the unformatting according to which checkbox we check.
 */
public void unformatChanged() {
	// Checkboxes 4 to 6 share the unformat group, so at most one branch applies. With none
	// checked, the value is kept and still rewritten.
	if (getCheckbox4().getState()==true) {
		((StringFormat)getExternalizable()).setUnformatAs(0);
	}
	if (getCheckbox5().getState()==true) {
		((StringFormat)getExternalizable()).setUnformatAs(1);
	}
	if (getCheckbox6().getState()==true) {
		((StringFormat)getExternalizable()).setUnformatAs(2);
	}
	// The object is rewritten on every unformat change, not only on OK.
	writeExternalizable();
}
/**
 * This method writes the visible object that is set.
 */
public void writeExternalizable() {
	// The current object is written out through the SGML text area.
	super.writeExternalizable(getTextSGML());
}
/**
 * This method has no body and is not called from this class.
 */
private static void reserved() { }
}
