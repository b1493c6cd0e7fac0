/*
 * Provides an AWT editor window for a WOSA device service: seven text fields hold its name,
 * logical name, device type, trace level, timeout and minimum and maximum SPM versions, above a
 * TextSGML area and an OK button. setExternalizable loads a service into the fields. Every text
 * edit then flows through textValueChanged, a conn method and a changed method, which calls the
 * matching setter on the service and regenerates the SGML text. The frame is the only listener for
 * its own window and focus events and for its components' action, focus and text events, and it
 * tells them apart by comparing each event's source. Components are built lazily by their getters,
 * laid out with absolute bounds by initialize, and wired afterwards by initConnections.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Externalizable;
import com.ibm.dse.services.wosa.WOSADeviceService;

public final class WOSADevicesServiceView extends com.ibm.dse.tools.externalization.ExternalizationFrame implements java.awt.event.ActionListener, java.awt.event.FocusListener, java.awt.event.TextListener, java.awt.event.WindowListener {
	/**
	 * Each component field stays null until its getter first runs; from then on the getter returns
	 * this cached instance, so every caller shares one component.
	 */
	private java.awt.Button ivjButton1 = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel11 = null;
	private java.awt.Label ivjLabel111 = null;
	private java.awt.Label ivjLabel1111 = null;
	private java.awt.Label ivjLabel12 = null;
	private java.awt.Label ivjLabel121 = null;
	private java.awt.Label ivjLabel1211 = null;
	private java.awt.Label ivjLabel1212 = null;
	private java.awt.TextField ivjTextDeviceType = null;
	private java.awt.TextField ivjTextLogicalName = null;
	private java.awt.TextField ivjTextName = null;
	/**
	 * Text area that writeExternalizable fills with the SGML form of the edited service.
	 */
	private com.ibm.dse.tools.externalization.TextSGML ivjTextSGML1 = null;
	private java.awt.TextField ivjTextSPMMaxVersion = null;
	private java.awt.TextField ivjTextSPMMinVersion = null;
	private java.awt.TextField ivjTextTimeout = null;
	private java.awt.TextField ivjTextWOSATraceLevel = null;
public WOSADevicesServiceView() {
	super();
	initialize();
}

/**
 * Like the no-argument constructor, this one calls initialize(), then keeps the given title.
 */
public WOSADevicesServiceView(String title) {
	super(title);
	initialize();
	// initialize sets the fixed title "WOSA Devices", so the given title has to be set again after
	// it, or it would be overwritten.
	setTitle(title);
}

public void actionPerformed(java.awt.event.ActionEvent e) {
	// Only the OK button is registered as an action source, so this is the only action event
	// handled here.
	if (e.getSource() == getButton1())
		conn1(e);
}
/**
 * Each changed method casts the edited object, applies one value and regenerates the SGML text.
 * Exceptions thrown here reach the calling conn method and end in handleException, which prints
 * them to the error stream.
 */
public void changedDeviceType(String value) {
	((WOSADeviceService) getExternalizable()).setDeviceType(value);
	// The setter runs first, so the regenerated SGML already includes the new value. The cast
	// needs the edited object to be a WOSADeviceService; otherwise it throws a ClassCastException
	// before anything changes.
	writeExternalizable();
}
public void changedLogicalName(String value) {
	((WOSADeviceService) getExternalizable()).setLogicalName(value);
	writeExternalizable();
}
public void changedName(String value) {
	((WOSADeviceService) getExternalizable()).setName(value);
	writeExternalizable();
}
public void changedSPMMaxVersion(String value) {
	((WOSADeviceService) getExternalizable()).setSPMMaxVersion(value);
	writeExternalizable();
}
public void changedSPMMinVersion(String value) {
	((WOSADeviceService) getExternalizable()).setSPMMinVersion(value);
	writeExternalizable();
}
public void changedTimeout(String value) {
	((WOSADeviceService) getExternalizable()).setTimeout(value);
	writeExternalizable();
}
public void changedWosaTraceLevel(String value) {
	((WOSADeviceService) getExternalizable()).setWosaTraceLevel(value);
	writeExternalizable();
}
/**
 * Each conn method forwards one event to its action and passes any Throwable to handleException.
 * That method prints each failure to the error stream.
 */
private void conn0(java.awt.event.WindowEvent e) {
	try {
		dispose();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn1(java.awt.event.ActionEvent e) {
	try {
		clickedOK();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn10(java.awt.event.TextEvent e) {
	try {
		changedName(getTextName().getText());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn12(java.awt.event.TextEvent e) {
	try {
		changedLogicalName(getTextLogicalName().getText());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn14(java.awt.event.TextEvent e) {
	try {
		changedSPMMinVersion(getTextSPMMinVersion().getText());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn16(java.awt.event.TextEvent e) {
	try {
		changedSPMMaxVersion(getTextSPMMaxVersion().getText());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn2(java.awt.event.FocusEvent e) {
	try {
		// When the frame itself gains focus, focus moves on to the Name field, so keyboard input
		// starts in the first field.
		getTextName().requestFocus();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn20(java.awt.event.TextEvent e) {
	try {
		changedWosaTraceLevel(getTextWOSATraceLevel().getText());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn22(java.awt.event.TextEvent e) {
	try {
		changedTimeout(getTextTimeout().getText());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn3(java.awt.event.FocusEvent e) {
	try {
		// Selecting all text when a field gains focus means that typing replaces the whole current
		// value.
		getTextLogicalName().selectAll();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn32(java.awt.event.TextEvent e) {
	try {
		changedDeviceType(getTextDeviceType().getText());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn34(java.awt.event.FocusEvent e) {
	try {
		getTextDeviceType().selectAll();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn4(java.awt.event.FocusEvent e) {
	try {
		getTextName().selectAll();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn5(java.awt.event.FocusEvent e) {
	try {
		getTextWOSATraceLevel().selectAll();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn6(java.awt.event.FocusEvent e) {
	try {
		getTextSPMMinVersion().selectAll();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn8(java.awt.event.FocusEvent e) {
	try {
		getTextTimeout().selectAll();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn9(java.awt.event.FocusEvent e) {
	try {
		getTextSPMMaxVersion().selectAll();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * The branches compare against distinct sources, so at most one conn method runs for any focus
 * event.
 */
public void focusGained(java.awt.event.FocusEvent e) {
	if (e.getSource() == this)
		conn2(e);
	if (e.getSource() == getTextLogicalName())
		conn3(e);
	if (e.getSource() == getTextName())
		conn4(e);
	if (e.getSource() == getTextWOSATraceLevel())
		conn5(e);
	if (e.getSource() == getTextSPMMinVersion())
		conn6(e);
	if (e.getSource() == getTextTimeout())
		conn8(e);
	if (e.getSource() == getTextSPMMaxVersion())
		conn9(e);
	if (e.getSource() == getTextDeviceType())
		conn34(e);
}
/**
 * Losing focus triggers nothing; values are already applied on each text change.
 */
public void focusLost(java.awt.event.FocusEvent e) {
}
/**
 * Return the Button1 property value.
 * @return java.awt.Button
 */
private java.awt.Button getButton1() {
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			// The button runs from x 9 to 595 inside the 600-wide frame, and its bottom edge at
			// 426 (400 + 26) sits within the 436 frame height.
			ivjButton1.setBounds(9, 400, 586, 26);
			ivjButton1.setLabel("OK");
		} catch (Throwable ivjExc) {
			// If a step throws, the exception is only printed, and the getter returns whatever the
			// field holds at that point.
			handleException(ivjExc);
		}
	}
	return ivjButton1;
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
			// Labels in the left column end at x 167 (112 + 55), just
			// before their fields at x 175.
			ivjLabel1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjLabel1.setText("Name");
			ivjLabel1.setBounds(112, 30, 55, 31);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return the Label11 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel11() {
	if (ivjLabel11 == null) {
		try {
			ivjLabel11 = new java.awt.Label();
			ivjLabel11.setName("Label11");
			// Style 0 is Font.PLAIN, the same style Label1 uses.
			ivjLabel11.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel11.setText("Logical name");
			// Its right edge, 66 + 101 = 167, lines up with the left-column labels before the
			// fields at x 175.
			ivjLabel11.setBounds(66, 87, 101, 36);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel11;
}
/**
 * Return the Label111 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel111() {
	if (ivjLabel111 == null) {
		try {
			ivjLabel111 = new java.awt.Label();
			ivjLabel111.setName("Label111");
			ivjLabel111.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel111.setText("WOSA trace level");
			ivjLabel111.setBounds(40, 147, 127, 37);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel111;
}
/**
 * Return the Label1111 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel1111() {
	if (ivjLabel1111 == null) {
		try {
			ivjLabel1111 = new java.awt.Label();
			ivjLabel1111.setName("Label1111");
			ivjLabel1111.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel1111.setText("Timeout");
			// Right-column labels end at x 447 (378 + 69 here, 355 + 92 and 281 + 166 for the
			// others), just before their fields at x 450.
			ivjLabel1111.setBounds(378, 145, 69, 40);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1111;
}
/**
 * Return the Label12 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel12() {
	if (ivjLabel12 == null) {
		try {
			ivjLabel12 = new java.awt.Label();
			ivjLabel12.setName("Label12");
			ivjLabel12.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel12.setText("Device type");
			ivjLabel12.setBounds(355, 88, 92, 35);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel12;
}
/**
 * Return the Label121 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel121() {
	if (ivjLabel121 == null) {
		try {
			ivjLabel121 = new java.awt.Label();
			ivjLabel121.setName("Label121");
			ivjLabel121.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel121.setText("SPM minimum version");
			ivjLabel121.setBounds(11, 207, 156, 36);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel121;
}
/**
 * Return the Label1211 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel1211() {
	if (ivjLabel1211 == null) {
		try {
			ivjLabel1211 = new java.awt.Label();
			ivjLabel1211.setName("Label1211");
			ivjLabel1211.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel1211.setText("SPM maximum version");
			ivjLabel1211.setBounds(281, 207, 166, 37);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1211;
}
/**
 * Return the Label1212 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel1212() {
	if (ivjLabel1212 == null) {
		try {
			ivjLabel1212 = new java.awt.Label();
			ivjLabel1212.setName("Label1212");
			ivjLabel1212.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel1212.setText("SGML Equivalence");
			// Its bottom, 245 + 38 = 283, sits just above the SGML area, which starts at y 286.
			ivjLabel1212.setBounds(238, 245, 125, 38);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1212;
}
/**
 * Return the TextDeviceType property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextDeviceType() {
	if (ivjTextDeviceType == null) {
		try {
			ivjTextDeviceType = new java.awt.TextField();
			ivjTextDeviceType.setName("TextDeviceType");
			ivjTextDeviceType.setBackground(java.awt.Color.white);
			// Second column: same row and size as the Logical name field at x 175.
			ivjTextDeviceType.setBounds(450, 90, 125, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextDeviceType;
}
/**
 * Return the TextLogicalName property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextLogicalName() {
	if (ivjTextLogicalName == null) {
		try {
			ivjTextLogicalName = new java.awt.TextField();
			ivjTextLogicalName.setName("TextLogicalName");
			ivjTextLogicalName.setBackground(java.awt.Color.white);
			ivjTextLogicalName.setBounds(175, 90, 125, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextLogicalName;
}
/**
 * Return the TextName property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextName() {
	if (ivjTextName == null) {
		try {
			ivjTextName = new java.awt.TextField();
			ivjTextName.setName("TextName");
			ivjTextName.setBackground(java.awt.Color.white);
			ivjTextName.setBounds(175, 30, 125, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextName;
}
/**
 * Return the TextSGML property value.
 * @return com.ibm.dse.tools.externalization.TextSGML
 */
public TextSGML getTextSGML() {
	// Public access to the SGML area; writeExternalizable passes it to the superclass writer.
	return getTextSGML1();
}
/**
 * Return the TextSGML1 property value.
 * @return com.ibm.dse.tools.externalization.TextSGML
 */
private com.ibm.dse.tools.externalization.TextSGML getTextSGML1() {
	if (ivjTextSGML1 == null) {
		try {
			ivjTextSGML1 = new com.ibm.dse.tools.externalization.TextSGML();
			ivjTextSGML1.setName("TextSGML1");
			// Spans y 286 to 386, which leaves a gap before the OK button at y 400.
			ivjTextSGML1.setBounds(7, 286, 586, 100);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSGML1;
}
/**
 * Return the TextSPMMaxVersion property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextSPMMaxVersion() {
	if (ivjTextSPMMaxVersion == null) {
		try {
			ivjTextSPMMaxVersion = new java.awt.TextField();
			ivjTextSPMMaxVersion.setName("TextSPMMaxVersion");
			ivjTextSPMMaxVersion.setBackground(java.awt.Color.white);
			// The version fields are 50 wide, narrower than the 125-wide name fields.
			ivjTextSPMMaxVersion.setBounds(450, 210, 50, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSPMMaxVersion;
}
/**
 * Return the TextSPMMinVersion property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextSPMMinVersion() {
	if (ivjTextSPMMinVersion == null) {
		try {
			ivjTextSPMMinVersion = new java.awt.TextField();
			ivjTextSPMMinVersion.setName("TextSPMMinVersion");
			ivjTextSPMMinVersion.setBackground(java.awt.Color.white);
			ivjTextSPMMinVersion.setBounds(175, 210, 50, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSPMMinVersion;
}
/**
 * Return the TextTimeout property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextTimeout() {
	if (ivjTextTimeout == null) {
		try {
			ivjTextTimeout = new java.awt.TextField();
			ivjTextTimeout.setName("TextTimeout");
			ivjTextTimeout.setBackground(java.awt.Color.white);
			// The Timeout field is 75 wide and shares the row at y 150 with the trace level field.
			ivjTextTimeout.setBounds(450, 150, 75, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextTimeout;
}
/**
 * Return the TextWOSATraceLevel property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextWOSATraceLevel() {
	if (ivjTextWOSATraceLevel == null) {
		try {
			ivjTextWOSATraceLevel = new java.awt.TextField();
			ivjTextWOSATraceLevel.setName("TextWOSATraceLevel");
			ivjTextWOSATraceLevel.setBackground(java.awt.Color.white);
			ivjTextWOSATraceLevel.setBounds(175, 150, 50, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextWOSATraceLevel;
}
/**
 * Exceptions raised while building or driving the view are printed.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	// Failures are only printed: the conn method returns normally, and the service and text may
	// already be partly changed.
	exception.printStackTrace(System.err);
}
/**
 * Registers this frame as listener of itself and of its components.
 */
private void initConnections() {
	// Without this registration, windowClosing would not be called, and closing the window would
	// not dispose the frame.
	this.addWindowListener(this);
	getButton1().addActionListener(this);
	// Lets focusGained see the frame's own focus, which it forwards to the Name field.
	this.addFocusListener(this);
	getTextLogicalName().addFocusListener(this);
	getTextName().addFocusListener(this);
	getTextWOSATraceLevel().addFocusListener(this);
	getTextSPMMinVersion().addFocusListener(this);
	getTextTimeout().addFocusListener(this);
	getTextSPMMaxVersion().addFocusListener(this);
	getTextName().addTextListener(this);
	getTextLogicalName().addTextListener(this);
	getTextSPMMinVersion().addTextListener(this);
	getTextSPMMaxVersion().addTextListener(this);
	getTextWOSATraceLevel().addTextListener(this);
	getTextTimeout().addTextListener(this);
	getTextDeviceType().addTextListener(this);
	// The Device type field gets its focus listener last; the other six fields are registered
	// above.
	getTextDeviceType().addFocusListener(this);
}
/**
 * Initialize the class.
 */
private void initialize() {
	setName("WOSADevicesServiceView");
	// With a null layout, the setBounds coordinates from the getters are used as given. A fixed
	// size keeps those positions valid.
	setResizable(false);
	setLayout(null);
	setBackground(java.awt.Color.gray);
	// Sized so that the OK button, which ends at y 426, fits inside.
	setSize(600, 436);
	setTitle("WOSA Devices");
	// Each getter creates its component on first call, so these add calls build the whole view.
	add(getLabel1(), getLabel1().getName());
	add(getTextName(), getTextName().getName());
	add(getLabel11(), getLabel11().getName());
	add(getLabel12(), getLabel12().getName());
	add(getTextLogicalName(), getTextLogicalName().getName());
	add(getLabel1111(), getLabel1111().getName());
	add(getLabel111(), getLabel111().getName());
	add(getTextWOSATraceLevel(), getTextWOSATraceLevel().getName());
	add(getTextTimeout(), getTextTimeout().getName());
	add(getLabel121(), getLabel121().getName());
	add(getLabel1211(), getLabel1211().getName());
	add(getTextSPMMinVersion(), getTextSPMMinVersion().getName());
	add(getTextSPMMaxVersion(), getTextSPMMaxVersion().getName());
	add(getLabel1212(), getLabel1212().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getButton1(), getButton1().getName());
	add(getTextDeviceType(), getTextDeviceType().getName());
	// Listeners are attached only after every component exists and has been added.
	initConnections();
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		WOSADevicesServiceView aWOSADevicesServiceView;
		aWOSADevicesServiceView = new WOSADevicesServiceView();
		try {
			// Attaches the optional window closer when that class is available
			java.lang.Class aCloserClass;
			// Class.forName throws when this class is absent; the empty catch below then skips the
			// closer, and the frame still opens.
			aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			java.lang.Class[]ctorParms = new Class[1];
			ctorParms [0] = java.awt.Window.class;
			Class[]parmTypes = ctorParms;
			Object[]parms =new Object[1];
			parms[0] = aWOSADevicesServiceView;
			java.lang.reflect.Constructor aCtor;
			aCtor = aCloserClass.getConstructor(parmTypes);
			// The closer is built with the frame as its only Window argument; the new instance is
			// not kept here.
			aCtor.newInstance(parms);
		} catch (Throwable exception) {
		};
		// The frame is shown with no service set, so the fields start empty.
		aWOSADevicesServiceView.setVisible(true);
	} catch (Throwable exception) {
		// Any failure while building or showing the frame ends up in this fixed message rather
		// than a stack trace.
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}
/**
 * Sets the edited service and shows its values in the text fields.
 * @param anExternalizable com.ibm.dse.base.Externalizable
 */
public void setExternalizable(Externalizable anExternalizable) {
	// The superclass must store the object first, because every line below reads it back through
	// getExternalizable.
	super.setExternalizable(anExternalizable);
	// getName comes from Externalizable itself, so this one line needs no cast. The other fields
	// need WOSADeviceService.
	getTextName().setText(getExternalizable().getName());
	getTextDeviceType().setText(((WOSADeviceService) getExternalizable()).getDeviceType());
	getTextLogicalName().setText(((WOSADeviceService) getExternalizable()).getLogicalName());
	getTextSPMMaxVersion().setText(((WOSADeviceService) getExternalizable()).getSPMMaxVersion());
	getTextSPMMinVersion().setText(((WOSADeviceService) getExternalizable()).getSPMMinVersion());
	getTextTimeout().setText(((WOSADeviceService) getExternalizable()).getTimeout());
	getTextWOSATraceLevel().setText(((WOSADeviceService) getExternalizable()).getWosaTraceLevel());
}
public void textValueChanged(java.awt.event.TextEvent e) {
	// Each field maps to exactly one conn method, and that method copies the field's whole current
	// text into the service.
	if (e.getSource() == getTextName())
		conn10(e);
	if (e.getSource() == getTextLogicalName())
		conn12(e);
	if (e.getSource() == getTextSPMMinVersion())
		conn14(e);
	if (e.getSource() == getTextSPMMaxVersion())
		conn16(e);
	if (e.getSource() == getTextWOSATraceLevel())
		conn20(e);
	if (e.getSource() == getTextTimeout())
		conn22(e);
	if (e.getSource() == getTextDeviceType())
		conn32(e);
}
public void windowActivated(java.awt.event.WindowEvent e) {
	// The activation, close, iconify and open handlers only delegate to the superclass; closing
	// adds the dispose below.
	super.windowActivated(e);
}
public void windowClosed(java.awt.event.WindowEvent e) {
	super.windowClosed(e);
}
public void windowClosing(java.awt.event.WindowEvent e) {
	// The superclass runs its closing handling first. Then, for this frame's own event, conn0
	// disposes it.
	super.windowClosing(e);
	if (e.getSource() == this)
		conn0(e);
}
public void windowDeactivated(java.awt.event.WindowEvent e) {
	super.windowDeactivated(e);
}
public void windowDeiconified(java.awt.event.WindowEvent e) {
	super.windowDeiconified(e);
}
public void windowIconified(java.awt.event.WindowEvent e) {
	super.windowIconified(e);
}
public void windowOpened(java.awt.event.WindowEvent e) {
	super.windowOpened(e);
}
/**
 * Writes the current service into the SGML text area.
 */
public void writeExternalizable() {
	// Delegates to the superclass overload, using this view's SGML area as the target.
	this.writeExternalizable(getTextSGML());
}
}
