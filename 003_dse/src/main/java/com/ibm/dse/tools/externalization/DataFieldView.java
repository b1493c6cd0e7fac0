/*
 * Shows an AWT window for editing one DataField: its name, value and description text fields, a
 * TextSGML area and an OK button. Each component is created lazily by its getter, placed at fixed
 * pixel bounds in initialize(), and then initConnections() registers this instance as the listener
 * for every event. Typing in a field reaches textValueChanged, which dispatches to a conn method
 * and then to nameChanged, valueChanged or descriptionChanged. Each of these updates the object
 * held by the superclass and calls writeExternalizable to refresh the SGML area. setExternalizable
 * must supply that object before any edit, because every change handler calls getExternalizable().
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.Externalizable;

import java.awt.Button;
import java.awt.Color;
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
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.Constructor;

/**
 * One instance acts as the listener for all of its own components, so each handler tells events
 * apart by comparing the event source with the component getters.
 */
final public class DataFieldView extends ExternalizationFrame implements ExternalizableView, ActionListener, FocusListener, TextListener, WindowListener {
	private Button ivjButtonOK = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private Label ivjLabel3 = null;
	private Label ivjLabel4 = null;
	private TextField ivjTextDescription = null;
	private TextField ivjTextName = null;
	private TextSGML ivjTextSGML1 = null;
	private TextField ivjTextValue = null;
	/**
	 * It is transient, so after deserialization it would be null; firePropertyChange checks for
	 * that, but add and remove do not.
	 */
	protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);

/**
 * DataFieldView constructor comment.
 */
public DataFieldView() {
	super();
	// Builds the components and registers the listeners once, before any title is applied.
	initialize();
}
/**
 * DataFieldView constructor comment.
 * @param anObject java.lang.String
 */
public DataFieldView(String anObject) {
	super(anObject);
	initialize();
	// Runs after initialize(), so this title replaces the default "DataField" title that
	// initialize() sets.
	setTitle(anObject);
}
/**
 * actionPerformed method comment.
 */
@Override
public void actionPerformed(final ActionEvent e) {
	// Only the OK button is registered for action events, so this test always selects clickedOK.
	if (e.getSource() == getButtonOK())
	{ conn5(e); };
}
/**
 * addPropertyChangeListener method comment.
 */
@Override
synchronized public void addPropertyChangeListener(final PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(listener);
}
/**
 * Connection to nameChanged(String).
 */
private void conn1() {
	try {
		// Reads the field's current text rather than anything carried by the event.
		nameChanged(getTextName().getText());
	}
	catch (final Throwable ivjExc) {
		// Every conn method prints and swallows any Throwable, so a failing update never
		// propagates out of the AWT event callback.
		handleException(ivjExc);
	};
}
/**
 * Connection to nameChanged(String).
 */
private void conn1(final TextEvent event) {
	try {
		nameChanged(getTextName().getText());
	}
	catch (final Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * Connection from DataFieldView.focusGained(java.awt.event.FocusEvent) to TextDescription.selectAll()
 */
private void conn10(final FocusEvent event) {
	try {
		getTextDescription().selectAll();
	}
	catch (final Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * Connection to descriptionChanged(String).
 */
private void conn15(final TextEvent event) {
	try {
		descriptionChanged(getTextDescription().getText());
	}
	catch (final Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * Connection to valueChanged(String).
 */
private void conn3() {
	try {
		valueChanged(getTextValue().getText());
	}
	catch (final Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * Connection to valueChanged(String).
 */
private void conn3(final TextEvent event) {
	try {
		valueChanged(getTextValue().getText());
	}
	catch (final Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * Connection from DataFieldView.actionPerformed(java.awt.event.ActionEvent) to this.clickedOK()
 */
private void conn5(final ActionEvent event) {
	try {
		clickedOK();
	}
	catch (final Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * Connection from DataFieldView.focusGained(java.awt.event.FocusEvent) to TextName.requestFocus()
 */
private void conn7(final FocusEvent event) {
	try {
		getTextName().requestFocus();
	}
	catch (final Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * Connection from DataFieldView.focusGained(java.awt.event.FocusEvent) to TextName.selectAll()
 */
private void conn8(final FocusEvent event) {
	try {
		getTextName().selectAll();
	}
	catch (final Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * Connection from DataFieldView.focusGained(java.awt.event.FocusEvent) to TextValue.selectAll()
 */
private void conn9(final FocusEvent event) {
	try {
		getTextValue().selectAll();
	}
	catch (final Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * Casts to DataElement to set the description, then rewrites the SGML so the text area matches the
 * edit.
 */
public void descriptionChanged(String s) {
	((DataElement) getExternalizable()).setDescription(s);
	writeExternalizable();
}
/**
 * Method firePropertyChange.
 * @param propertyName
 * @param oldValue
 * @param newValue
 */
@Override
public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
	// Guards against the transient support object being null after deserialization.
	if (propertyChange != null) propertyChange.firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * focusGained method comment.
 */
@Override
public void focusGained(final FocusEvent e) {
	// Focus on the frame itself is passed on to the name field. Focus on any text field selects
	// all of its text, so new typing replaces the old value.
	if (e.getSource() == this)
	{ conn7(e); };
	if (e.getSource() == getTextName())
	{ conn8(e); };
	if (e.getSource() == getTextValue())
	{ conn9(e); };
	if (e.getSource() == getTextDescription())
	{ conn10(e); };
}
/**
 * focusLost method comment.
 */
@Override
public void focusLost(final FocusEvent e) {
}
/**
 * Return the ButtonOK property value.
 * @return java.awt.Button
 */
private Button getButtonOK() {
	// Each component is created once, on first request. handleException prints the error, and if
	// creation fails this returns null and the next call tries again.
	if (ivjButtonOK == null) {
		try {
			ivjButtonOK = new Button();
			ivjButtonOK.setName("ButtonOK");
			// The frame uses a null layout, so these are absolute pixel bounds inside the 494 by
			// 361 window.
			ivjButtonOK.setBounds(17, 327, 459, 28);
			ivjButtonOK.setLabel("OK");
		}
		catch (final Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjButtonOK;
}
/**
 * Return the Label1 property value.
 * @return java.awt.Label
 */
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new Label();
			ivjLabel1.setName("Label1");
			// Style 0 is Font.PLAIN, at size 14.
			ivjLabel1.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel1.setText("Name");
			ivjLabel1.setBounds(64, 45, 40, 28);
		}
		catch (final Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjLabel1;
}
/**
 * Return the Label2 property value.
 * @return java.awt.Label
 */
private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel2.setText("Value");
			ivjLabel2.setBounds(65, 90, 39, 23);
		}
		catch (final Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjLabel2;
}
/**
 * Return the Label3 property value.
 * @return java.awt.Label
 */
private Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel3.setText("SGML Equivalence");
			ivjLabel3.setBounds(184, 189, 125, 30);
		}
		catch (final Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjLabel3;
}
/**
 * Return the Label4 property value.
 * @return java.awt.Label
 */
private Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel4.setText("Description");
			ivjLabel4.setBounds(30, 127, 74, 31);
		}
		catch (final Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjLabel4;
}
/**
 * Return the TextDescription property value.
 * @return java.awt.TextField
 */
private TextField getTextDescription() {
	if (ivjTextDescription == null) {
		try {
			ivjTextDescription = new TextField();
			ivjTextDescription.setName("TextDescription");
			ivjTextDescription.setBackground(Color.white);
			ivjTextDescription.setBounds(109, 130, 339, 25);
		}
		catch (final Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjTextDescription;
}
/**
 * Return the TextName property value.
 * @return java.awt.TextField
 */
private TextField getTextName() {
	if (ivjTextName == null) {
		try {
			ivjTextName = new TextField();
			ivjTextName.setName("TextName");
			ivjTextName.setBackground(Color.white);
			ivjTextName.setBounds(109, 47, 339, 25);
		}
		catch (final Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjTextName;
}
/**
 * Gives other code and writeExternalizable() access to the SGML area without exposing the lazy
 * getter.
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
			ivjTextSGML1.setBounds(17, 224, 459, 90);
		}
		catch (final Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjTextSGML1;
}
/**
 * Return the TextValue property value.
 * @return java.awt.TextField
 */
private TextField getTextValue() {
	if (ivjTextValue == null) {
		try {
			ivjTextValue = new TextField();
			ivjTextValue.setName("TextValue");
			ivjTextValue.setBackground(Color.white);
			ivjTextValue.setBounds(109, 89, 339, 25);
		}
		catch (final Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjTextValue;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(final Throwable exception) {
	// This is the only error handling in the view, so failures appear just as stack traces on
	// standard error.
	exception.printStackTrace(System.err);
}
/**
 * Initializes connections
 */
private void initConnections() {
	// Called last in initialize(), after every component exists, and called only once per
	// instance, so each listener is registered one time.
	getTextName().addTextListener(this);
	getTextValue().addTextListener(this);
	getButtonOK().addActionListener(this);
	getTextDescription().addTextListener(this);
	addFocusListener(this);
	getTextName().addFocusListener(this);
	getTextValue().addFocusListener(this);
	getTextDescription().addFocusListener(this);
}
/**
 * Initialize the class.
 */
private void initialize() {
	setName("DataFieldView");
	setTitle("DataField");
	// With no layout manager, the setBounds calls in the getters fully decide placement, and
	// setResizable(false) keeps that fixed layout valid.
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(494, 361);
	setResizable(false);
	// The component name is passed as the constraint object, which a null layout does not use.
	add(getLabel1(), getLabel1().getName());
	add(getLabel2(), getLabel2().getName());
	add(getTextName(), getTextName().getName());
	add(getTextValue(), getTextValue().getName());
	add(getTextDescription(), getTextDescription().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getButtonOK(), getButtonOK().getName());
	add(getLabel3(), getLabel3().getName());
	add(getLabel4(), getLabel4().getName());
	initConnections();
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(final java.lang.String[] args) {
	
	try {
		final DataFieldView aDataFieldView = new DataFieldView();
		try {
			// The class is loaded by name and built through its Window constructor. If it is
			// missing or fails, the empty catch ignores the error and the frame is still shown.
			final Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			final java.lang.Class[] parmTypes = { java.awt.Window.class };
			final Object[] parms = { aDataFieldView };
			final Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		}
		catch (final Throwable exc) {
		};
		aDataFieldView.setVisible(true);
	}
	catch (final Throwable exception) {
		// Any failure while building or showing the frame ends up here with only this message, and
		// no stack trace.
		System.err.println("Exception occurred in main() of java.awt.Frame");
	}
}
public void nameChanged(final String aName) {
	// The name is stored before the SGML is rewritten, so the text area always shows the new name.
	getExternalizable().setName(aName);
	writeExternalizable();
	// OK is enabled only for a non-empty name. For example, clearing the field gives length 0 and
	// disables the button, and typing "a" gives length 1 and enables it again.
	getButtonOK().setEnabled(aName.length() > 0);
}
/**
 * removePropertyChangeListener method comment.
 */
@Override
synchronized public void removePropertyChangeListener(final PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}
/**
 * setExternalizable method comment.
 */
@Override
public void setExternalizable(final Externalizable anExternalizable) {
	super.setExternalizable(anExternalizable);
	// Loads the object's current state into the fields, so the view starts by showing what it
	// edits.
	getTextName().setText(anExternalizable.getName());
	// Only a String value is copied. For any other value type, or null, the value field keeps
	// whatever text it already had.
	if (((DataField) anExternalizable).getValue() instanceof String)
	{ getTextValue().setText((String) ((DataField) anExternalizable).getValue()); };
	// An empty description leaves the description field unchanged instead of clearing it.
	if (((DataField) anExternalizable).getDescription().length() > 0)
	{ getTextDescription().setText(((DataField) anExternalizable).getDescription()); };
	// Refreshes the SGML area once after loading, so it matches the object even if no field is
	// edited.
	writeExternalizable();
}
/**
 * textValueChanged method comment.
 */
@Override
public void textValueChanged(final TextEvent e) {
	// Each text field has its own handler. A source that matches none of them, such as the SGML
	// area, is ignored.
	if (e.getSource() == getTextName())
	{ conn1(e); };
	if (e.getSource() == getTextValue())
	{ conn3(e); };
	if (e.getSource() == getTextDescription())
	{ conn15(e); };
}
/**
 * valueChanged method comment.
 */
public void valueChanged(final String aValue) {
	((DataField) getExternalizable()).setValue(aValue);
	// A value change also asks getOrigin() to rewrite its externalizable before this view rewrites
	// its own SGML, which name and description changes do not do.
	getOrigin().writeExternalizable();
	writeExternalizable();
}
/**
 * windowActivated method comment.
 */
@Override
public void windowActivated(final WindowEvent e) {
}
/**
 * windowClosed method comment.
 */
@Override
public void windowClosed(final WindowEvent e) {
}
/**
 * windowDeactivated method comment.
 */
@Override
public void windowDeactivated(final WindowEvent e) {
}
/**
 * windowDeiconified method comment.
 */
@Override
public void windowDeiconified(final WindowEvent e) {
}
/**
 * windowIconified method comment.
 */
@Override
public void windowIconified(final WindowEvent e) {
}
/**
 * windowOpened method comment.
 */
@Override
public void windowOpened(final WindowEvent e) {
}
public void writeExternalizable() {
	// Always writes into this view's own TextSGML area through the inherited overload.
	writeExternalizable(getTextSGML());
}
private static void ivjInitBeans() {
}
}
