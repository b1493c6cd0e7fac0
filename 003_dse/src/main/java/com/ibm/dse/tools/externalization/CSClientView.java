package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Externalizable;
import com.ibm.dse.clientserver.servlet.CSClient;

import java.awt.Button;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Constructor;

/**
A view of a CSClient.
*/
public final class CSClientView extends ExternalizationFrame 
    implements ActionListener, FocusListener, TextListener, WindowListener
{
	private Button ivjButton1 = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private TextField ivjTextName = null;
	private TextSGML ivjTextSGML1 = null;

public CSClientView() {
	super();
	initialize();
}

/**
@param title java.lang.String
*/
public CSClientView(String title) {
	super(title);
	initialize();
	setTitle(title);
}

public void actionPerformed(ActionEvent e) {
	if (e.getSource() == getButton1()) conn1(e);
}

/**
Stores the new name and enables OK only when the name is not empty.
*/
public void changedName(String s) {
	((CSClient)getExternalizable()).setName(s);
	// Rewrites the SGML area on every name change, so it always mirrors the client as edited.
	writeExternalizable();
	// An empty name disables OK, so the view cannot be confirmed without one.
	getButton1().setEnabled(s.length() > 0);
}

private void conn0(WindowEvent event) {
	
	try {
		dispose();
				;
	} catch (Throwable ivjExc) {
		// Any failure in these handlers is printed by handleException and the view stays
		// as it was.
		handleException(ivjExc);
	}
}

private void conn1(ActionEvent event) {
	
	try {
		clickedOK();
				;
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void conn2(TextEvent event) {
	
	try {
		changedName(getTextName().getText());
				;
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void conn4(FocusEvent event) {
	
	try {
		getTextName().requestFocus();
				;
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void conn5(FocusEvent event) {
	
	try {
		getTextName().selectAll();
				;
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

public void focusGained(FocusEvent e) {
	// Focus reaching the frame is passed to the name field. The field then selects its text, so
	// typing replaces the whole name.
	if (e.getSource() == this) conn4(e);
	if (e.getSource() == getTextName()) conn5(e);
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
			// Positions are absolute pixels because the frame uses no layout manager. Keep them
			// inside the 295 by 220 frame.
			ivjButton1.setBounds(10, 187, 274, 30);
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
			ivjLabel1.setBounds(91, 42, 47, 29);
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
			ivjLabel2.setText("SGML Equivalence");
			ivjLabel2.setBounds(85, 84, 125, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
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
			ivjTextName.setBounds(155, 41, 125, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextName;
}

/**
@return com.ibm.dse.tools.externalization.TextSGML
*/
public TextSGML getTextSGML() {
	// Public access to the SGML area that writeExternalizable fills.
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
			ivjTextSGML1.setBounds(10, 120, 274, 60);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSGML1;
}

private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}

private void initConnections() {
	addWindowListener(this);
	getButton1().addActionListener(this);
	getTextName().addTextListener(this);
	addFocusListener(this);
	getTextName().addFocusListener(this);
}

/**
Initialize the class. 
*/
private void initialize() {
	setName("CSClientView");
	// With a null layout, each component keeps the bounds set in its getter.
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(295, 220);
	setTitle("CS Client VIew");
	add(getButton1(), getButton1().getName());
	add(getTextName(), getTextName().getName());
	add(getLabel1(), getLabel1().getName());
	add(getLabel2(), getLabel2().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	initConnections();
}

/**
Shows the view, attaching a window closer when one is available.
*/
public static void main(String[] args) {
	try {
		CSClientView aCSClientView = new CSClientView();
		try {
			// The closer class is loaded by name. If it is absent or fails, the empty catch lets
			// the view open without it.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { java.awt.Window.class };
			Object[] parms = { aCSClientView };
			Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (Throwable exc) {};
		aCSClientView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}

public void setExternalizable(Externalizable anExternalizable) {
	// The superclass is given the externalizable first, so it is in place if setting the field
	// triggers changedName, which writes through it. The argument must be a CSClient or the cast
	// fails.
	super.setExternalizable(anExternalizable);
	getTextName().setText(((CSClient)anExternalizable).getName());
}

public void textValueChanged(TextEvent e) {
	if (e.getSource() == getTextName()) conn2(e);
}

public void windowActivated(WindowEvent e) {
	super.windowActivated(e);
}

public void windowClosed(WindowEvent e) {
	super.windowClosed(e);
}

public void windowClosing(WindowEvent e) {
	super.windowClosing(e);
	// Only the closing of this frame disposes it, and the superclass handler runs first.
	if (e.getSource() == this) conn0(e);
}

public void windowDeactivated(WindowEvent e) {
	super.windowDeactivated(e);
}

public void windowDeiconified(WindowEvent e) {
	super.windowDeiconified(e);
}

public void windowIconified(WindowEvent e) {
	super.windowIconified(e);
}

public void windowOpened(WindowEvent e) {
	super.windowOpened(e);
}

public void writeExternalizable() {
	// Writes into this view's own SGML area.
	writeExternalizable(getTextSGML());
}
}
