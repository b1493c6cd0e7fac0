/*
 * Builds an AWT editing window for a BinaryIntegerStringFormat and keeps it in step with the
 * user's edits. setExternalizable loads a format into the widgets: the size goes into one of eight
 * grouped checkboxes, sign and byte ordering into two independent checkboxes, the unformat string
 * size into a text field and the data element name into the list. Each widget event is routed by
 * the listener methods to a connN wrapper. That wrapper calls a changed* method, which updates the
 * externalizable held by the superclass and then calls writeExternalizable to pass the SGML text
 * area on. The handlers cast whatever getExternalizable() returns, so a format must be loaded
 * through setExternalizable before the user edits.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.BinaryIntegerStringFormat;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DlgBox;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.IntegerFormat;

import java.io.IOException;

/**
 * The frame is its own item, action and text listener, and the dispatch methods tell event sources
 * apart by comparing them for identity with the widgets returned by the cached getters.
 */
public final class BinaryIntegerStringFormatView extends ExternalizationFrame implements java.awt.event.ActionListener, java.awt.event.ItemListener, java.awt.event.TextListener {
	/**
	 * Each widget field stays null until its getter first builds it. After that the getter returns
	 * the same instance, so the identity checks in the dispatchers compare against the objects
	 * that were added to the frame.
	 */
	private java.awt.Button ivjButton1 = null;
	private java.awt.Checkbox ivjCheckbox1 = null;
	private java.awt.Checkbox ivjCheckbox10 = null;
	private java.awt.Checkbox ivjCheckbox2 = null;
	private java.awt.Checkbox ivjCheckbox3 = null;
	private java.awt.Checkbox ivjCheckbox4 = null;
	private java.awt.Checkbox ivjCheckbox5 = null;
	private java.awt.Checkbox ivjCheckbox6 = null;
	private java.awt.Checkbox ivjCheckbox7 = null;
	private java.awt.Checkbox ivjCheckbox8 = null;
	private java.awt.Checkbox ivjCheckbox9 = null;
	/**
	 * Holds the eight size checkboxes so that at most one of them is checked. The Sign and Host
	 * checkboxes are not put in it.
	 */
	private java.awt.CheckboxGroup ivjCheckboxGroup1 = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.Label ivjLabel3 = null;
	private java.awt.Label ivjLabel4 = null;
	private java.awt.Label ivjLabel5 = null;
	private List ivjListDataElementName = null;
	private TextSGML ivjTextSGML1 = null;
	private java.awt.TextField ivjTextUnformatStringSize = null;
/**
 * BinaryIntegerStringFormatView constructor.
 */
public BinaryIntegerStringFormatView() {
	super();
	initialize();
}
/**
 * BinaryIntegerStringFormatView constructor.
 * @param s java.lang.String
 */
public BinaryIntegerStringFormatView(String s) {
	super(s);
	initialize();
	// Runs after initialize and replaces the fixed title that initialize sets with the caller's
	// string.
	setTitle(s);
}
/**
 * The OK button runs clickedOK, and an action on the element list applies its selected item as the
 * data element name. Both go through wrappers that catch every Throwable, so nothing propagates
 * out of this listener.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getButton1())
		conn12(e);
	if (e.getSource() == getListDataElementName())
		conn0(e);
	
}
/**
 * Method was changedDataElementName.  Sets the DataElementName of the BinaryIntegerStringFormat
 */
public void changedDataElementName(String aDataElementName) {
	// The first four characters of the list item are dropped, both for the read and for the stored
	// name, so an item shorter than four characters throws here. The read comes first, so a name
	// that cannot be read never reaches the format and nothing is written. Any exception shows the
	// modal dialog instead.
	try {
		// Reading the element validates the selected reference
		DataElement element = (DataElement)DataElement.readObject(aDataElementName.substring(4));
		((BinaryIntegerStringFormat)getExternalizable()).setDataElementName(aDataElementName.substring(4));
		writeExternalizable();
	} catch (Exception e) {
		DlgBox x = new DlgBox(this);
		x.showModalDlgBox("BinaryIntegerStringFormat","The selected reference is not valid.\nPlease, retry.");
	}
}
/**
 * Method was changedOrdering
 */
public void changedOrdering() {
	// A checked Host box maps to ordering 1 and an unchecked one to 0, the same mapping
	// setExternalizable uses when it sets the box. A loaded value other than 0 or 1 shows as
	// unchecked and becomes 0 on the next toggle.
	if (getCheckbox8().getState())
		((BinaryIntegerStringFormat)getExternalizable()).setByteOrdering(1);
	else
		((BinaryIntegerStringFormat)getExternalizable()).setByteOrdering(0);
	writeExternalizable();
}
/**
 * Method was changedSign
 */
public void changedSign() {
	((BinaryIntegerStringFormat)getExternalizable()).setSign(getCheckbox7().getState());
	writeExternalizable();
}
/**
 * Method was changedSize
 */
public void changedSize() {
	// The eight size boxes share one CheckboxGroup, so at most one test below matches. Checkbox1
	// to Checkbox6 give sizes 1 to 6, Checkbox9 gives 7 and Checkbox10 gives 8; for example,
	// clicking Int (Checkbox4) sets size 4. If no box is checked, the size keeps its value but the
	// format is still written.
	if (getCheckbox1().getState())
		((IntegerFormat)getExternalizable()).setSize(1);
	if (getCheckbox2().getState())
		((IntegerFormat)getExternalizable()).setSize(2);
	if (getCheckbox3().getState())
		((IntegerFormat)getExternalizable()).setSize(3);
	if (getCheckbox4().getState())
		((IntegerFormat)getExternalizable()).setSize(4);
	if (getCheckbox5().getState())
		((IntegerFormat)getExternalizable()).setSize(5);
	if (getCheckbox6().getState())
		((IntegerFormat)getExternalizable()).setSize(6);
	if (getCheckbox9().getState())
		((IntegerFormat)getExternalizable()).setSize(7);
	if (getCheckbox10().getState())
		((IntegerFormat)getExternalizable()).setSize(8);
	writeExternalizable();
}
/**
 * Method was changedUnformatStringSize
 */
public void changedUnformatStringSize(String unformatStringSize) {
	((BinaryIntegerStringFormat)getExternalizable()).setUnformatStringSize(Integer.parseInt(unformatStringSize));
	// Only reached when parseInt succeeds. An empty or non-numeric field throws
	// NumberFormatException, which conn10 just prints, so the size keeps its last value and
	// nothing is written. Every edit fires a text event, so typing 12 stores 1 and then 12, with a
	// write after each.
	writeExternalizable();
}
/**
 * Each connN wrapper forwards one event to its handler and sends any Throwable to handleException,
 * which only prints it. A failing edit therefore leaves the format as it was and the window open.
 */
private void conn0(java.awt.event.ActionEvent arg1) {
	try {
		this.changedDataElementName(  getListDataElementName().getSelectedItem() );
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Reads the whole field text on every text event, not just the change.
 */
private void conn10(java.awt.event.TextEvent arg1) {
	try {
				this.changedUnformatStringSize(  getTextUnformatStringSize().getText()  );
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * OK runs the inherited clickedOK.
 */
private void conn12(java.awt.event.ActionEvent arg1) {
	try {
		this.clickedOK();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM13:  (Checkbox1.initialize() --> Checkbox1.setCheckboxGroup(Ljava.awt.CheckboxGroup;)V)
 */
private void conn13SetTarget() {
	// Called once from initConnections. Joining the shared group is what makes the size boxes act
	// as radio buttons; the seven SetTarget methods below do the same for the other size boxes.
	try {
				getCheckbox1().setCheckboxGroup(   getCheckboxGroup1()  
);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM14:  (Checkbox2.initialize() --> Checkbox2.setCheckboxGroup(Ljava.awt.CheckboxGroup;)V)
 */
private void conn14SetTarget() {
	try {
				getCheckbox2().setCheckboxGroup(   getCheckboxGroup1()  
);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM15:  (Checkbox3.initialize() --> Checkbox3.setCheckboxGroup(Ljava.awt.CheckboxGroup;)V)
 */
private void conn15SetTarget() {
	try {
				getCheckbox3().setCheckboxGroup(   getCheckboxGroup1()  
);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM16:  (Checkbox4.initialize() --> Checkbox4.setCheckboxGroup(Ljava.awt.CheckboxGroup;)V)
 */
private void conn16SetTarget() {
	try {
				getCheckbox4().setCheckboxGroup(   getCheckboxGroup1()  
);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM17:  (Checkbox5.initialize() --> Checkbox5.setCheckboxGroup(Ljava.awt.CheckboxGroup;)V)
 */
private void conn17SetTarget() {
	try {
				getCheckbox5().setCheckboxGroup(   getCheckboxGroup1()  
);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM18:  (Checkbox6.initialize() --> Checkbox6.setCheckboxGroup(Ljava.awt.CheckboxGroup;)V)
 */
private void conn18SetTarget() {
	try {
				getCheckbox6().setCheckboxGroup(   getCheckboxGroup1()  
);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM19:  (Checkbox9.initialize() --> Checkbox9.setCheckboxGroup(Ljava.awt.CheckboxGroup;)V)
 */
private void conn19SetTarget() {
	try {
				getCheckbox9().setCheckboxGroup(   getCheckboxGroup1()  
);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn2 to conn7, conn21 and conn22 all call changedSize. changedSize reads every box itself, so
 * the event argument is unused and it makes no difference which box fired.
 */
private void conn2(java.awt.event.ItemEvent arg1) {
	try {
				this.changedSize();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM20:  (Checkbox10.initialize() --> Checkbox10.setCheckboxGroup(Ljava.awt.CheckboxGroup;)V)
 */
private void conn20SetTarget() {
	try {
				getCheckbox10().setCheckboxGroup(   getCheckboxGroup1()  
);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn21(java.awt.event.ItemEvent arg1) {
	try {
				this.changedSize();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn22(java.awt.event.ItemEvent arg1) {
	try {
				this.changedSize();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn3(java.awt.event.ItemEvent arg1) {
	try {
				this.changedSize();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn4(java.awt.event.ItemEvent arg1) {
	try {
				this.changedSize();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn5(java.awt.event.ItemEvent arg1) {
	try {
				this.changedSize();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn6(java.awt.event.ItemEvent arg1) {
	try {
				this.changedSize();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn7(java.awt.event.ItemEvent arg1) {
	try {
				this.changedSize();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Forwards the Sign box state to the format's sign flag.
 */
private void conn8(java.awt.event.ItemEvent arg1) {
	try {
			this.changedSign();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Forwards the Host box state to the byte ordering.
 */
private void conn9(java.awt.event.ItemEvent arg1) {
	try {
					this.changedOrdering();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the Button1 property value.
 * @return java.awt.Button
 */
private java.awt.Button getButton1() {
	// Built on the first call and cached. If construction throws, the trace is printed, the field
	// stays null and the next call tries again.
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			// Bounds are absolute pixel positions because initialize sets a null layout. The
			// button spans the bottom of the 501 by 396 frame.
			ivjButton1.setBounds(18, 362, 462, 24);
			ivjButton1.setLabel("OK");
		} catch (java.lang.Throwable ivjExc) {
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
			ivjCheckbox1.setBounds(178, 64, 56, 24);
			// Char stands for size 1 in changedSize and in setExternalizable.
			ivjCheckbox1.setLabel("Char");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox1;
}
/**
 * Return the Checkbox10 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox10() {
	if (ivjCheckbox10 == null) {
		try {
			ivjCheckbox10 = new java.awt.Checkbox();
			ivjCheckbox10.setName("Checkbox10");
			ivjCheckbox10.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox10.setBounds(284, 127, 61, 29);
			// Long stands for size 8.
			ivjCheckbox10.setLabel("Long");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox10;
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
			ivjCheckbox2.setBounds(284, 66, 56, 20);
			// Short stands for size 2.
			ivjCheckbox2.setLabel("Short");
		} catch (java.lang.Throwable ivjExc) {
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
			ivjCheckbox3.setBounds(397, 66, 90, 20);
			// Stands for size 3.
			ivjCheckbox3.setLabel("3");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox3;
}
/**
 * Return the Checkbox4 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox4() {
	if (ivjCheckbox4 == null) {
		try {
			ivjCheckbox4 = new java.awt.Checkbox();
			ivjCheckbox4.setName("Checkbox4");
			ivjCheckbox4.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox4.setBounds(178, 97, 54, 26);
			// Int stands for size 4.
			ivjCheckbox4.setLabel("Int");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox4;
}
/**
 * Return the Checkbox5 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox5() {
	if (ivjCheckbox5 == null) {
		try {
			ivjCheckbox5 = new java.awt.Checkbox();
			ivjCheckbox5.setName("Checkbox5");
			ivjCheckbox5.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox5.setBounds(284, 100, 34, 20);
			// Stands for size 5.
			ivjCheckbox5.setLabel("5");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox5;
}
/**
 * Return the Checkbox6 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox6() {
	if (ivjCheckbox6 == null) {
		try {
			ivjCheckbox6 = new java.awt.Checkbox();
			ivjCheckbox6.setName("Checkbox6");
			ivjCheckbox6.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox6.setBounds(397, 97, 35, 27);
			// Stands for size 6.
			ivjCheckbox6.setLabel("6");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox6;
}
/**
 * Return the Checkbox7 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox7() {
	if (ivjCheckbox7 == null) {
		try {
			ivjCheckbox7 = new java.awt.Checkbox();
			ivjCheckbox7.setName("Checkbox7");
			ivjCheckbox7.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox7.setBounds(430, 201, 50, 32);
			// Sign is not in the size group, so it toggles on its own. changedSign passes its
			// state straight to setSign.
			ivjCheckbox7.setLabel("Sign");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox7;
}
/**
 * Return the Checkbox8 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox8() {
	if (ivjCheckbox8 == null) {
		try {
			ivjCheckbox8 = new java.awt.Checkbox();
			ivjCheckbox8.setName("Checkbox8");
			ivjCheckbox8.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox8.setBounds(352, 165, 58, 26);
			// Checked means byte ordering 1, unchecked means 0.
			ivjCheckbox8.setLabel("Host");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox8;
}
/**
 * Return the Checkbox9 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox9() {
	if (ivjCheckbox9 == null) {
		try {
			ivjCheckbox9 = new java.awt.Checkbox();
			ivjCheckbox9.setName("Checkbox9");
			ivjCheckbox9.setBounds(178, 125, 38, 33);
			// Stands for size 7. It is Checkbox9, not Checkbox7, which is the Sign box.
			ivjCheckbox9.setLabel("7");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox9;
}
/**
 * Return the CheckboxGroup1 property value.
 * @return java.awt.CheckboxGroup
 */
private java.awt.CheckboxGroup getCheckboxGroup1() {
	if (ivjCheckboxGroup1 == null) {
		try {
			// The eight size boxes join this group through the SetTarget methods.
			ivjCheckboxGroup1 = new java.awt.CheckboxGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxGroup1;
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
			ivjLabel1.setText("Select Data Element Name");
			ivjLabel1.setBounds(9, 26, 179, 28);
		} catch (java.lang.Throwable ivjExc) {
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
			ivjLabel2.setText("Size");
			ivjLabel2.setBounds(313, 28, 40, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Return the Label3 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel3.setText("Byte Ordering (Host/PC)");
			ivjLabel3.setBounds(173, 163, 164, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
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
			ivjLabel4.setText("SGML Equivalence");
			ivjLabel4.setBounds(193, 241, 125, 30);
		} catch (java.lang.Throwable ivjExc) {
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
			ivjLabel5.setText("Unformat String Size");
			ivjLabel5.setBounds(173, 202, 136, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel5;
}
/**
 * Return the ListDataElementName property value.
 * @return List
 */
private List getListDataElementName() {
	if (ivjListDataElementName == null) {
		try {
			// List resolves to this package's own component, which offers
			// fillWithExternalizedInstances. initParts fills it with DataElement entries.
			ivjListDataElementName = new List();
			ivjListDataElementName.setName("ListDataElementName");
			ivjListDataElementName.setBackground(java.awt.Color.white);
			ivjListDataElementName.setBounds(18, 55, 140, 185);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListDataElementName;
}
/**
 * Method was getTextSGML.  Returns the textSGML of the BinaryIntegerStringFormatView
 */
public TextSGML getTextSGML() {
	// Public accessor that builds the SGML area if needed. writeExternalizable uses it to pass the
	// area on.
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
			ivjTextSGML1.setBounds(18, 275, 460, 78);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSGML1;
}
/**
 * Return the TextUnformatStringSize property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextUnformatStringSize() {
	if (ivjTextUnformatStringSize == null) {
		try {
			ivjTextUnformatStringSize = new java.awt.TextField();
			ivjTextUnformatStringSize.setName("TextUnformatStringSize");
			ivjTextUnformatStringSize.setBackground(java.awt.Color.white);
			ivjTextUnformatStringSize.setBounds(349, 203, 37, 28);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextUnformatStringSize;
}
/**
 * Method handleException. Exceptions are printed.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	// Only prints to standard error. Callers carry on as though the step had finished.
	exception.printStackTrace(System.err);
}
/**
 * Method was initConnections
 */
private void initConnections() {
	// Registers the frame as a listener on every interactive widget, then joins the eight size
	// boxes to one group. By this point initialize has already created and added every widget, so
	// these getters return the cached instances.
	getCheckbox1().addItemListener(this);
	getCheckbox2().addItemListener(this);
	getCheckbox3().addItemListener(this);
	getCheckbox4().addItemListener(this);
	getCheckbox5().addItemListener(this);
	getCheckbox6().addItemListener(this);
	getCheckbox7().addItemListener(this);
	getCheckbox8().addItemListener(this);
	getTextUnformatStringSize().addTextListener(this);
	getButton1().addActionListener(this);
	getCheckbox9().addItemListener(this);
	getCheckbox10().addItemListener(this);
	getListDataElementName().addActionListener(this);
	conn13SetTarget();
	conn14SetTarget();
	conn15SetTarget();
	conn16SetTarget();
	conn17SetTarget();
	conn18SetTarget();
	conn19SetTarget();
	conn20SetTarget();
}
/**
 * Initialize the class.
 */
private void initialize() {
	// With a null layout, each component keeps the bounds set in its getter. The frame is fixed at
	// 501 by 396 and cannot be resized, so those positions stay valid.
	setName("BinaryIntegerStringFormatView");
	setTitle("Binary Integer String Format");
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(501, 396);
	setResizable(false);
	// Each widget is added under its own name as the constraint. The widgets are created inside
	// these getter calls.
	add(getLabel1(), getLabel1().getName());
	add(getListDataElementName(), getListDataElementName().getName());
	add(getLabel2(), getLabel2().getName());
	add(getCheckbox1(), getCheckbox1().getName());
	add(getCheckbox2(), getCheckbox2().getName());
	add(getCheckbox3(), getCheckbox3().getName());
	add(getCheckbox4(), getCheckbox4().getName());
	add(getCheckbox5(), getCheckbox5().getName());
	add(getCheckbox6(), getCheckbox6().getName());
	add(getCheckbox7(), getCheckbox7().getName());
	add(getLabel3(), getLabel3().getName());
	add(getCheckbox8(), getCheckbox8().getName());
	add(getLabel4(), getLabel4().getName());
	add(getButton1(), getButton1().getName());
	add(getLabel5(), getLabel5().getName());
	add(getTextUnformatStringSize(), getTextUnformatStringSize().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getCheckbox9(), getCheckbox9().getName());
	add(getCheckbox10(), getCheckbox10().getName());
	// Listeners are attached only after every widget is in the frame.
	initConnections();
	// user code begin {1}
	try {
		// Filling the list can throw IOException. The error is printed and the frame still opens,
		// with the list left as initParts left it.
		initParts();
	} catch (Exception e)	{
		System.err.println(e);
	}
	// user code end
}
/**
 * Initialize DataElementList component
 */
public void initParts() throws IOException {
	// Loads the list entries from the DataElement externalizer.
	getListDataElementName().fillWithExternalizedInstances(DataElement.getExternalizer());
}
public void itemStateChanged(java.awt.event.ItemEvent e) {
	// Each source is matched by identity to one wrapper. All size boxes end in changedSize,
	// Checkbox7 in changedSign and Checkbox8 in changedOrdering.
	if (e.getSource() == getCheckbox1())
		conn2(e);
	if (e.getSource() == getCheckbox2())
		conn3(e);
	if (e.getSource() == getCheckbox3())
		conn4(e);
	if (e.getSource() == getCheckbox4())
		conn5(e);
	if (e.getSource() == getCheckbox5())
		conn6(e);
	if (e.getSource() == getCheckbox6())
		conn7(e);
	if (e.getSource() == getCheckbox7())
		conn8(e);
	if (e.getSource() == getCheckbox8())
		conn9(e);
	if (e.getSource() == getCheckbox9())
		conn21(e);
	if (e.getSource() == getCheckbox10())
		conn22(e);
	
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		/* Create the frame */
		BinaryIntegerStringFormatView aBinaryIntegerStringFormatView;
		// Opens a standalone window without calling setExternalizable, so edits made there use
		// whatever getExternalizable() returns.
		aBinaryIntegerStringFormatView = new BinaryIntegerStringFormatView();
		/* Add a windows listener for windowClosing event, if available */
		try {
			// Attaches a window closer only if that class can be loaded. Any failure is swallowed
			// and the window still opens.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { java.awt.Window.class };
			Object[] parms = { aBinaryIntegerStringFormatView };
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (Throwable e) {
		}
		aBinaryIntegerStringFormatView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}
/**
 * Method was setExternalizable
 */
public void setExternalizable(Externalizable anExternalizable) {
	// Stores the format in the superclass first, then copies each property into its widget.
	super.setExternalizable(anExternalizable);
	getListDataElementName().select(((BinaryIntegerStringFormat)anExternalizable).getDataElementName());
	// Exactly one size box is checked for sizes 1 to 8, and any other size leaves all eight
	// unchecked. For example, size 7 checks Checkbox9, labelled 7.
	getCheckbox1().setState(((BinaryIntegerStringFormat)anExternalizable).getSize() == 1);
	getCheckbox2().setState(((BinaryIntegerStringFormat)anExternalizable).getSize() == 2);
	getCheckbox3().setState(((BinaryIntegerStringFormat)anExternalizable).getSize() == 3);
	getCheckbox4().setState(((BinaryIntegerStringFormat)anExternalizable).getSize() == 4);
	getCheckbox5().setState(((BinaryIntegerStringFormat)anExternalizable).getSize() == 5);
	getCheckbox6().setState(((BinaryIntegerStringFormat)anExternalizable).getSize() == 6);
	getCheckbox9().setState(((BinaryIntegerStringFormat)anExternalizable).getSize() == 7);
	getCheckbox10().setState(((BinaryIntegerStringFormat)anExternalizable).getSize() == 8);
	getCheckbox7().setState(((BinaryIntegerStringFormat)anExternalizable).getSign());
	// Ordering 1 checks Host; every other value leaves it unchecked.
	getCheckbox8().setState(((BinaryIntegerStringFormat)anExternalizable).getByteOrdering() == 1);
	// String concatenation shows the number as decimal text, which changedUnformatStringSize
	// parses back.
	getTextUnformatStringSize().setText("" + ((BinaryIntegerStringFormat)anExternalizable).getUnformatStringSize());
}
public void textValueChanged(java.awt.event.TextEvent e) {
	// The unformat size field is the only text source registered.
	if (e.getSource() == getTextUnformatStringSize())
		conn10(e);
}
/**
 * Method was writeExternalizable
 */
public void writeExternalizable() {
	// Every changed* method ends here, after the format has been updated. The call hands the SGML
	// text area to the inherited writeExternalizable overload.
	writeExternalizable(  getTextSGML() );
}
}
