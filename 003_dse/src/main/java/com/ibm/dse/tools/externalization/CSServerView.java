package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Externalizable;
import com.ibm.dse.clientserver.servlet.CSServer;

import java.awt.Button;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.lang.reflect.Constructor;

/**
A view of a CSServer
*/ 
public final class CSServerView extends ExternalizationFrame 
    implements ActionListener, FocusListener, TextListener
{
	private Button ivjButton1 = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private Label ivjLabel3 = null;
	private TextField ivjTextName = null;
	private TextField ivjTextPort = null;
	private TextSGML ivjTextSGML1 = null;
public CSServerView() {
  super(); 
  initialize();
}

public CSServerView(String s) {
  super(s);
  initialize();
  setTitle(s);
}
public void actionPerformed(ActionEvent e) {
  if (e.getSource() == getButton1()) conn0(e);
}

/**
Stores the new name and enables OK only when the name is not empty.
*/
public void changedName(String s) {
  ((CSServer)getExternalizable()).setName(s);
  // Rewrites the SGML area after every change to the name.
  writeExternalizable();
  // OK depends only on the name: an empty name disables it, and the port has no effect.
  getButton1().setEnabled(s.length() > 0);
}
public void changedPortNumber(String s) {
  ((CSServer)getExternalizable()).setPortNumber(s);
  // Keeps the SGML area in step with the port edit.
  writeExternalizable();
}

private void conn0(ActionEvent event) {
	
	try {
		clickedOK();
				;
	} catch (Throwable ivjExc) {
		// handleException reports a failure in any of these handlers to the error stream, and
		// the view is left as it was.
		handleException(ivjExc);
	}
}

private void conn1(TextEvent event) {
	
	try {
		changedName(getTextName().getText());
				;
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void conn3(TextEvent event) {
	
	try {
		changedPortNumber(getTextPort().getText());
				;
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void conn5(FocusEvent event) {
	
	try {
		getTextName().requestFocus();
				;
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void conn6(FocusEvent event) {
	
	try {
		getTextName().selectAll();
				;
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void conn7(FocusEvent event) {
	
	try {
		getTextPort().selectAll();
				;
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

public void focusGained(FocusEvent e) {
	// Focus on the frame moves to the name field. Either text field then selects its whole
	// contents on focus, so typing replaces the value.
	if (e.getSource() == this) conn5(e);
	if (e.getSource() == getTextName()) conn6(e);
	if (e.getSource() == getTextPort()) conn7(e);
}
public void focusLost(FocusEvent e) {}

/**
Return the Button1 property value.
@return java.awt.Button
*/
private Button getButton1() {
	// NOTE: The following code will be executed if this component doesn't
	//       already exist.  After calling "new" this component will also
	//       be initialized with the resources specified.
	if (ivjButton1 == null) {
		try {
			// Create part
			ivjButton1 = new Button();
			// Set the properties
			ivjButton1.setName("Button1");
			// These are absolute pixel bounds, valid because the layout is null. They must stay
			// inside the fixed 335 by 310 frame.
			ivjButton1.setBounds(11, 278, 308, 27);
			ivjButton1.setLabel("OK");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}

/**
Return the Label1 property value.
@return java.awt.Label
*/
private Label getLabel1() {
	// NOTE: The following code will be executed if this component doesn't
	//       already exist.  After calling "new" this component will also
	//       be initialized with the resources specified.
	if (ivjLabel1 == null) {
		try {
			// Create part
			ivjLabel1 = new Label();
			// Set the properties
			ivjLabel1.setName("Label1");
			ivjLabel1.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel1.setText("Name");
			ivjLabel1.setBounds(98, 46, 43, 23);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}

/**
Return the Label2 property value.
@return java.awt.Label
*/
private Label getLabel2() {
	// NOTE: The following code will be executed if this component doesn't
	//       already exist.  After calling "new" this component will also
	//       be initialized with the resources specified.
	if (ivjLabel2 == null) {
		try {
			// Create part
			ivjLabel2 = new Label();
			// Set the properties
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel2.setText("Port Number");
			ivjLabel2.setBounds(55, 85, 83, 23);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}

/**
Return the Label3 property value.
@return java.awt.Label
*/
private Label getLabel3() {
	// NOTE: The following code will be executed if this component doesn't
	//       already exist.  After calling "new" this component will also
	//       be initialized with the resources specified.
	if (ivjLabel3 == null) {
		try {
			// Create part
			ivjLabel3 = new Label();
			// Set the properties
			ivjLabel3.setName("Label3");
			ivjLabel3.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel3.setText("SGML Equivalence");
			ivjLabel3.setBounds(103, 135, 125, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}

/**
Return the TextName property value.
@return java.awt.TextField
*/
private TextField getTextName() {
	// NOTE: The following code will be executed if this component doesn't
	//       already exist.  After calling "new" this component will also
	//       be initialized with the resources specified.
	if (ivjTextName == null) {
		try {
			// Create part
			ivjTextName = new TextField();
			// Set the properties
			ivjTextName.setName("TextName");
			ivjTextName.setBackground(java.awt.Color.white);
			ivjTextName.setBounds(143, 42, 152, 31);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextName;
}

/**
Return the TextPort property value.
@return java.awt.TextField
*/
private TextField getTextPort() {
	// NOTE: The following code will be executed if this component doesn't
	//       already exist.  After calling "new" this component will also
	//       be initialized with the resources specified.
	if (ivjTextPort == null) {
		try {
			// Create part
			ivjTextPort = new TextField();
			// Set the properties
			ivjTextPort.setName("TextPort");
			ivjTextPort.setBackground(java.awt.Color.white);
			ivjTextPort.setBounds(143, 81, 152, 31);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextPort;
}

/**
@return com.ibm.dse.tools.externalization.TextSGML
*/
public TextSGML getTextSGML() {
	// Public access to the SGML area filled by writeExternalizable.
	return getTextSGML1();
}

/**
Return the TextSGML property value.
@return com.ibm.dse.tools.externalization.TextSGML
*/
private TextSGML getTextSGML1() {
	// NOTE: The following code will be executed if this component doesn't
	//       already exist.  After calling "new" this component will also
	//       be initialized with the resources specified.
	if (ivjTextSGML1 == null) {
		try {
			// Create part
			ivjTextSGML1 = new TextSGML();
			// Set the properties
			ivjTextSGML1.setName("TextSGML1");
			ivjTextSGML1.setBounds(11, 167, 308, 93);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSGML1;
}

private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}

/**
 * This class registers no window listener of its own.
 */
private void initConnections() {
	getButton1().addActionListener(this);
	getTextName().addTextListener(this);
	getTextPort().addTextListener(this);
	addFocusListener(this);
	getTextName().addFocusListener(this);
	getTextPort().addFocusListener(this);
}

/**
Initialize the class. 
*/
private void initialize() {
	setName("CSServerView");
	setTitle("CS Server");
	// No layout manager: every component keeps the bounds set in its getter.
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(335, 310);
	// The size is fixed because the hard-coded bounds would not follow a resize.
	setResizable(false);
	add(getTextName(), getTextName().getName());
	add(getTextPort(), getTextPort().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getButton1(), getButton1().getName());
	add(getLabel1(), getLabel1().getName());
	add(getLabel2(), getLabel2().getName());
	add(getLabel3(), getLabel3().getName());
	initConnections();
}

/**
Shows the view, attaching a window closer when one is available.
*/
public static void main(String[] args) {
	try {
		CSServerView aCSServerView = new CSServerView();
		try {
			// Loaded by name. When the closer class is missing or fails, the empty catch lets the
			// view show anyway.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { java.awt.Window.class };
			Object[] parms = { aCSServerView };
			Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (Throwable exc) {};
		aCSServerView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}

public void setExternalizable(Externalizable anExternalizable) {
	// The superclass is given the externalizable first, so it is in place if setting the fields
	// triggers the change handlers, which write through it. The argument must be a CSServer or the
	// casts fail.
	super.setExternalizable(anExternalizable);
	getTextName().setText(((CSServer)anExternalizable).getName());
	getTextPort().setText(((CSServer)anExternalizable).getPortNumber());
}

public void textValueChanged(TextEvent e) {
	// Each text field routes to its own handler, and both handlers rewrite the SGML area.
	if (e.getSource() == getTextName()) conn1(e);
	if (e.getSource() == getTextPort()) conn3(e);
}

public void writeExternalizable() {
	// Writes into this view's own SGML area.
	writeExternalizable(getTextSGML());
}
}
