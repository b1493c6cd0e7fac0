/*
 * AWT editing window for a FloatFormat: a list picks the referenced data element, two radio groups
 * pick the size (4 or 8) and the byte ordering (0 or 1), and a text area shows the resulting SGML.
 * setExternalizable loads a FloatFormat into the controls. Later control changes are dispatched by
 * actionPerformed, itemStateChanged or focusGained to a connN wrapper, which calls a changedXxx
 * method that updates that same FloatFormat and then regenerates the text through
 * writeExternalizable. Components are created lazily by private getters, and initialize adds them,
 * wires the listeners and fills the list before the window is used.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DlgBox;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.FloatFormat;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;

/**
 * Inherits getExternalizable, setExternalizable, writeExternalizable(TextSGML) and clickedOK from
 * ExternalizationFrame, and acts as the listener for all of its own controls.
 */
public final class FloatFormatView extends ExternalizationFrame implements java.awt.event.ActionListener, java.awt.event.FocusListener, java.awt.event.ItemListener {
	private java.awt.Button ivjButton1 = null;
	/**
	 * Checkbox1 and Checkbox2 choose the size, and Checkbox3 and Checkbox4 choose the byte
	 * ordering.
	 */
	private java.awt.Checkbox ivjCheckbox1 = null;
	private java.awt.Checkbox ivjCheckbox2 = null;
	private java.awt.Checkbox ivjCheckbox3 = null;
	private java.awt.Checkbox ivjCheckbox4 = null;
	private java.awt.CheckboxGroup ivjCheckboxGroup1 = null;
	private java.awt.CheckboxGroup ivjCheckboxGroup2 = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.Label ivjLabel3 = null;
	private java.awt.Label ivjLabel4 = null;
	/**
	 * Holds the externalized data element entries filled by initParts; the text of the selected
	 * entry is what conn1 hands to changedDataElementName.
	 */
	private List ivjListDataName = null;
	/**
	 * Shows the SGML text that writeExternalizable produces from the current FloatFormat.
	 */
	private TextSGML ivjTextSGML1 = null;

/**
 * Builds the whole window through initialize, which also fills the data element list; if filling
 * it fails, the error is only printed.
 */
public FloatFormatView() {
	super();

	initialize();
	}
/**
 * @param s java.lang.String
 */
public FloatFormatView(String s) {
	// Like the no-argument constructor, this one calls initialize(), then restores the given title.
	super(s);
	initialize();
	setTitle(s);
	}
/**
 * Two separate checks rather than else-if; any one event source matches at most one of them.
 */
public void actionPerformed(ActionEvent event) {
		if (event.getSource()==getButton1()) conn0(event);
		if (event.getSource()==getListDataName()) conn1(event);
		}
/**
 * Pc maps to ordering 0 and Host maps to 1. Both boxes sit in CheckboxGroup2, so at most one is
 * on; if neither is on, the ordering stays as it was, yet the SGML text is still rewritten.
 */
public void changedByteOrdering() {
	if (getCheckbox3().getState())
		((FloatFormat)getExternalizable()).setByteOrdering(0);
	if (getCheckbox4().getState())
		((FloatFormat)getExternalizable()).setByteOrdering(1);

	// Regenerating after the model change keeps the SGML area in step with the FloatFormat.
	writeExternalizable();
	}
/**
 * @param aDataElementName java.lang.String
 */
public void changedDataElementName(String aDataElementName) {
	DataElement d;

	// readObject serves as a check: if the stripped name cannot be read as a DataElement, the
	// exception skips the model update and shows the dialog instead. A null selection or an entry
	// shorter than four characters also ends in the dialog, because substring or the call on null
	// throws. Example: an entry "abcdPrice" is checked and stored as "Price".
	try {
		// List entries carry a four-character prefix before the element name
		d =(DataElement)DataElement.readObject(aDataElementName.substring(4));
		
		((FloatFormat)getExternalizable()).setDataElementName(aDataElementName.substring(4));
		// Runs only after the name was read successfully, so an invalid choice leaves both the
		// model and the SGML text unchanged.
		writeExternalizable();
	} catch (Exception e) {
		DlgBox x = new DlgBox(this);
		x.showModalDlgBox("FloatFormat", "The selected reference is not valid.\nPlease, retry.");
		}
	}
/**
 * Checkbox1 sets size 4 and Checkbox2 sets size 8. For example, choosing "Double (8 bytes)" calls
 * setSize(8), and then the SGML text is redrawn. With neither box selected, the size is left
 * unchanged.
 */
public void changedSize() {
	if (getCheckbox1().getState())
		((FloatFormat)getExternalizable()).setSize(4);
	if (getCheckbox2().getState())
		((FloatFormat)getExternalizable()).setSize(8);

	writeExternalizable();
	}
/**
 * handleException prints any failure in this and the other connN handlers to the error stream.
 */
private void conn0(ActionEvent arg1) {
	try {
		clickedOK();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}        
	  
}
/**
 * Passes the whole selected entry, prefix included; changedDataElementName strips the prefix.
 */
private void conn1(ActionEvent arg1) {
	try {
		changedDataElementName(getListDataName().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}        
	  
}
/**
 * conn8 and conn9 (size) and conn10 and conn11 (ordering) come in pairs because each checkbox has
 * its own route. Both members of a pair call the same changed method, which reads every box of its
 * group.
 */
private void conn10(ItemEvent arg1) {
	try {
		changedByteOrdering();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}        
	  
}
private void conn11(ItemEvent arg1) {
	try {
		changedByteOrdering();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}        
	  
}
/**
 * Moves keyboard focus from the frame to the data element list whenever the frame itself gains
 * focus.
 */
private void conn3(FocusEvent arg1) {
	try {
		getListDataName().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}        
	  
}
/**
 * conn4SetTarget to conn7SetTarget put the checkboxes into groups so that they act as radio
 * buttons: Checkbox1 and Checkbox2 share CheckboxGroup1, and Checkbox3 and Checkbox4 share
 * CheckboxGroup2.
 */
private void conn4SetTarget() {
	try {
		getCheckbox1().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}        
	  
}
private void conn5SetTarget() {
	try {
		getCheckbox2().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}        
	  
}
private void conn6SetTarget() {
	try {
		getCheckbox3().setCheckboxGroup(getCheckboxGroup2());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}        
	  
}
private void conn7SetTarget() {
	try {
		getCheckbox4().setCheckboxGroup(getCheckboxGroup2());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}        
	  
}
/**
 * @param arg1 java.awt.event.ItemEvent
 */
private void conn8(ItemEvent arg1) {
	try {
		changedSize();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}                      
	  
}
/**
 * @param arg1 java.awt.event.ItemEvent
 */
private void conn9(ItemEvent arg1) {
	try {
		changedSize();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}                      
	  
}
/**
 * @param event java.awt.event.FocusEvent
 */
public void focusGained(FocusEvent event) {
	// The frame is the only component this focus listener is registered on, and only events whose
	// source is the frame are forwarded.
	if (event.getSource()==this) conn3(event);
	}
/**
 * @param event java.awt.event.FocusEvent
 */
public void focusLost(FocusEvent event) {}
/**
 * Return the Button1 property value.
 * @return java.awt.Button
 */
private java.awt.Button getButton1() {
		// Lazy getter: the component is built on the first call and reused afterwards. The other
		// getXxx methods follow the same pattern. If construction throws, the error is printed
		// to the error stream and the field may stay null.
		if (ivjButton1 == null) {
			try {
				ivjButton1 = new java.awt.Button();
				ivjButton1.setName("Button1");
				ivjButton1.setBounds(7, 324, 450, 26);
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
				// Font style 0 is Font.PLAIN at 14 points, the same setting the other checkboxes
				// and labels use.
				ivjCheckbox1.setFont(new java.awt.Font("dialog", 0, 14));
				ivjCheckbox1.setBounds(328, 39, 125, 33);
				ivjCheckbox1.setLabel("Float (4 bytes)");
				} catch (java.lang.Throwable ivjExc) {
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
				ivjCheckbox2.setBounds(328, 74, 125, 30);
				ivjCheckbox2.setLabel("Double (8 bytes)");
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
				ivjCheckbox3.setBounds(328, 133, 125, 30);
				ivjCheckbox3.setLabel("Pc");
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
				ivjCheckbox4.setBounds(328, 164, 125, 30);
				ivjCheckbox4.setLabel("Host");
				} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				}
			}
		return ivjCheckbox4;
		}
/**
 * Return the CheckboxGroup1 property value.
 * @return java.awt.CheckboxGroup
 */
private java.awt.CheckboxGroup getCheckboxGroup1() {
		if (ivjCheckboxGroup1 == null) {
			try {
				ivjCheckboxGroup1 = new java.awt.CheckboxGroup();
				} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				}
			}
		return ivjCheckboxGroup1;
		}
/**
 * Return the CheckboxGroup2 property value.
 * @return java.awt.CheckboxGroup
 */
private java.awt.CheckboxGroup getCheckboxGroup2() {
		if (ivjCheckboxGroup2 == null) {
			try {
				ivjCheckboxGroup2 = new java.awt.CheckboxGroup();
				} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				}
			}
		return ivjCheckboxGroup2;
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
				ivjLabel1.setText("SGML Equivalence");
				ivjLabel1.setBounds(170, 220, 125, 30);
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
				ivjLabel2.setText("Select a Data Element");
				ivjLabel2.setBounds(32, 24, 150, 29);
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
				ivjLabel3.setText("Size");
				ivjLabel3.setBounds(273, 57, 35, 31);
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
				ivjLabel4.setText("Ordering");
				ivjLabel4.setBounds(258, 146, 68, 34);
				} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				}
			}
		return ivjLabel4;
		}
/**
 * Return the ListDataName property value.
 * @return List
 */
private List getListDataName() {
		if (ivjListDataName == null) {
			try {
				ivjListDataName = new List();
				ivjListDataName.setName("ListDataName");
				ivjListDataName.setBackground(java.awt.Color.white);
				ivjListDataName.setBounds(16, 55, 182, 147);
				} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				}
			}
		return ivjListDataName;
		}
/**
 * Public access to the SGML area for writeExternalizable; it creates the component on first use,
 * as the private getter does.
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
				ivjTextSGML1.setBounds(7, 254, 450, 63);
				} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				}
			}
		return ivjTextSGML1;
		}
/**
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	// Only prints the stack trace; the interrupted handler simply returns, and the model keeps
	// whatever changes were made before the failure.
	exception.printStackTrace(System.err);
}
/**
 * initialize calls this after adding the components, so the listeners and groups attach to the
 * instances already placed in the frame.
 */
private void initConnections() {
		
	getButton1().addActionListener(this);
	getCheckbox1().addItemListener(this);
	getCheckbox2().addItemListener(this);
	getCheckbox3().addItemListener(this);
	getCheckbox4().addItemListener(this);
	getListDataName().addActionListener(this);
	// The frame listens to its own focus events so that focusGained can pass focus on to the list.
	this.addFocusListener(this);
	conn4SetTarget();
	conn5SetTarget();
	conn6SetTarget();
	conn7SetTarget();
	}
/**
 * Initialize the class.
 */
private void initialize() {
	setName("FloatFormatView");
	setTitle("Float Format");
	// With a null layout, each component keeps the absolute bounds set in its getter, and
	// setResizable(false) keeps the 464 by 358 frame matching those positions.
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(464, 358);
	this.setResizable(false);
	add(getListDataName(), getListDataName().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getButton1(), getButton1().getName());
	add(getLabel1(), getLabel1().getName());
	add(getLabel2(), getLabel2().getName());
	add(getCheckbox1(), getCheckbox1().getName());
	add(getCheckbox2(), getCheckbox2().getName());
	add(getLabel3(), getLabel3().getName());
	add(getCheckbox3(), getCheckbox3().getName());
	add(getCheckbox4(), getCheckbox4().getName());
	add(getLabel4(), getLabel4().getName());
	initConnections();
	// A failure while filling the list is printed and otherwise ignored, so the window still opens
	// with whatever the list holds.
	try {
		initParts();
	} catch (Exception e) {System.err.println(e);
	}
	}
public void initParts() throws java.io.IOException {
	
	// Fills the list from the DataElement externalizer; these entries are the names the user can
	// pick.
	getListDataName().fillWithExternalizedInstances(DataElement.getExternalizer());
	}
/**
 * @param event java.awt.event.ItemEvent
 */
public void itemStateChanged(ItemEvent event) {
		// Each checkbox has its own route, and the size and ordering methods read the whole group
		// state rather than the event.
		if (event.getSource()==getCheckbox1()) conn8(event);
		if (event.getSource()==getCheckbox2()) conn9(event);
		if (event.getSource()==getCheckbox3()) conn10(event);
		if (event.getSource()==getCheckbox4()) conn11(event);
		}
/**
 * Starts the application.
 * @param args Command line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		FloatFormatView aFloatFormatView;
		aFloatFormatView = new FloatFormatView();

		// Attach a window closer when that class is available
		try {
			// The closer class is loaded by name and built with the frame as its single Window
			// argument. Any failure, such as the class not being present, is swallowed so that the
			// window still opens.
			Class aCloserClass = java.lang.Class.forName("uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { java.lang.Class.forName("java.awt.Window") };
			Object[] parms = { aFloatFormatView };
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (java.lang.Throwable exc) {
		};
		aFloatFormatView.setVisible(true);
	} catch (Throwable exception) {
		// Any other failure prints only this fixed message, without the stack trace.
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}
public void setExternalizable(Externalizable anExternalizable) {
	// super must run first so that getExternalizable below returns the new object. An argument
	// that is not a FloatFormat fails the casts with a ClassCastException.
	super.setExternalizable(anExternalizable);
	
	getListDataName().select(((FloatFormat)getExternalizable()).getDataElementName());
	// Each state comes from an equality test, so a size other than 4 or 8 leaves both size boxes
	// off, and an ordering other than 0 or 1 leaves both ordering boxes off.
	getCheckbox1().setState(((FloatFormat)anExternalizable).getSize()==4);
	getCheckbox2().setState(((FloatFormat)anExternalizable).getSize()==8);
	getCheckbox3().setState(((FloatFormat)anExternalizable).getByteOrdering()==0);
	getCheckbox4().setState(((FloatFormat)anExternalizable).getByteOrdering()==1);
	}
/**
 * Redraws the SGML area from the current model by passing the text component to the inherited
 * writeExternalizable(TextSGML).
 */
public void writeExternalizable() {

	writeExternalizable(getTextSGML());
	}
}
