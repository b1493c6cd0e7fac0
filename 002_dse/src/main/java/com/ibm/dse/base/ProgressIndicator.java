package com.ibm.dse.base;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.Constructor;

/** Class used to display the amount of work already executed by a process.
  * This window can be displayed and updated by the concrete service object.
  * By setting the attribute <code>progress</code>, simulates user feedback
  * on the execution of an I/O operations.
  * This is a BEAN class.
  */
public class ProgressIndicator extends java.awt.Frame implements java.awt.event.FocusListener, java.awt.event.WindowListener {
  /**
   * The bundle is loaded once, when the class loads. If "base1" cannot be found, getBundle throws
   * MissingResourceException and the class fails to initialize.
   */
  private static java.util.ResourceBundle resResources = java.util.ResourceBundle.getBundle("base1");
  private static final String COPYRIGHT = 
  "Licensed Materials - Property of Example Corp 5648-D89 "
  + "(C) Copyright Example Corp. 1998 "
  + "All Rights Reserved. "
  + "US Government Users Restricted Rights - "
  + "Use, duplication or disclosure restricted by "
  + "GSA ADP Schedule Contract with Example Corp ";
	int fieldProgress = 0;
	private Canvas ivjCanvas1 = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private Label ivjLabel3 = null;
	/**
	 * PropertyChangeSupport keeps the listener list and fires the bound "progress" property.
	 * Because the field is transient, it is left out of serialization.
	 */
	protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);

/**
 * Default constructor: creates a ProgressIndicator object without any title and 
 * initializes its GUI attributes.
 */
public ProgressIndicator() {
	super();
	initialize();
}

/**
 * Constructor; creates a ProgressIndicator object with the given title and 
 * initializes its GUI attributes.
 * @param title The title for the window.
 */
public ProgressIndicator(String title) {
	super(title);
	initialize();
}

/**
 * Does nothing.
 */
private static void marker() { }

/**
 *	Adds a listener for property changes to the bean.
 *	Listeners are stored and used by the Java bean to fire property change events.
 *
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(listener);
}

/**
 * Connection between the ProgressIndicator window and the dispose() method, on WindowClosing event.
 *
 * @param event java.awt.event.WindowEvent The event that triggered the connection.
 */
private void conn0(WindowEvent event) {
	try {
		this.dispose();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Connection between ProgressIndicator and showCurrentProgress method, on FocusGained event.
 *
 * @param event java.awt.event.FocusEvent The event that triggered the connection.
 */
private void conn1(FocusEvent event) {
	try {
		this.showCurrentProgress();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Reports a bound property change.
 *
 * @param propertyName java.lang.String
 * @param oldValue java.lang.Object
 * @param newValue java.lang.Object
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	// The Frame constructor already fires property changes, before the field above is set.
	if (propertyChange != null)
		propertyChange.firePropertyChange(propertyName, oldValue, newValue);
}

/**
 * Repaints the progress bar when this window gains the focus.
 *
 * @param event java.awt.event.FocusEvent
 */
public void focusGained(FocusEvent event) {
	// The window is registered as its own focus listener, so only focus events whose source is
	// this window repaint the bar.
	if (event.getSource() == ProgressIndicator.this) 
		conn1(event);
}

/**
 * This method is called when a window loses focus.
 *
 * @param event java.awt.event.FocusEvent
 */
public void focusLost(FocusEvent event) {
	//dummy method
}

/**
 * Return the Canvas1 property value.
 *
 * @return java.awt.Canvas
 */
private Canvas getCanvas1() {
	if (ivjCanvas1 == null) {
		try {
			ivjCanvas1 = new java.awt.Canvas();
			ivjCanvas1.setName("Canvas1");
			ivjCanvas1.setBackground(java.awt.Color.white);
			// Because the layout is null, these bounds are absolute. The canvas width of 338
			// pixels is what showCurrentProgress treats as 100 percent.
			ivjCanvas1.setBounds(45, 45, 338, 18);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCanvas1;
}

/**
 * Return the Label1 property value.
 *
 * @return java.awt.Label
 */
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			// If the key is missing, handleException prints the exception. The label is
			// then added without text and without the bounds set below.
			ivjLabel1.setText(resResources.getString("Label1_text"));
			ivjLabel1.setBounds(45, 18, 26, 26);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}

/**
 * Return the Label2 property value.
 *
 * @return java.awt.Label
 */
private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setText(resResources.getString("Label2_text"));
			ivjLabel2.setBounds(201, 16, 26, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}

/**
 * Return the Label3 property value.
 *
 * @return java.awt.Label
 */
private Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setText(resResources.getString("Label3_text"));
			ivjLabel3.setBounds(364, 16, 32, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}

/**
 * Returns the progress value, a percentage number between 0 and 100.
 *
 * @return int The percentage which describes how much of the work has already been done.
 */
public int getProgress() {
	return fieldProgress;
}

/**
 * Prints exceptions raised while building or updating the window.
 * @param ivjExc java.lang.Throwable
 */
private void handleException(Throwable ivjExc) {
	ivjExc.printStackTrace(System.err);
}

/**
 * Registers this window as its own window and focus listener.
 * @exception Exception The exception description.
 */
private void initConnections() throws Exception {
	this.addWindowListener(this);
	this.addFocusListener(this);
}

/**
 * Setup class.
 */
private void initialize() {
	try {
		setName("ProgressIndicator");
		// A null layout makes every setBounds call in the getters final, so resizing is also
		// disabled below.
		setLayout(null);
		setBackground(java.awt.Color.lightGray);
		setSize(424, 73);
		setResizable(false);
		// The getters create each component only once, so the second call returns the same
		// instance whose name is used as the constraint.
		add(getCanvas1(), getCanvas1().getName());
		add(getLabel1(), getLabel1().getName());
		add(getLabel2(), getLabel2().getName());
		add(getLabel3(), getLabel3().getName());
		// Listeners are registered only after the components are added. If anything above throws,
		// the listeners are never registered.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
 	// Centers the window on the screen.
 	Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
 	// This centers the window on the screen. For example, on a 1024x768 screen with a 424x73
 	// window, the location is ((1024-424)/2, (768-73)/2) = (300, 347).
 	this.setLocation((screenSize.width - this.getSize().width )/2,
(screenSize.height - this.getSize().height)/2);
 	// The wait cursor covers the whole window for as long as it is shown.
 	this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
}

/**
 * Starts the application
 * @param args java.lang.String[] The command-line arguments array.
 */
public static void main(java.lang.String[] args) {
	try {
		ProgressIndicator aProgressIndicator;
		aProgressIndicator = new ProgressIndicator();
		try {
			// The closer is loaded by name so that it is not a compile-time dependency. Any
			// failure, including a missing class, is ignored.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class parmTypes[] = { java.awt.Window.class };
			Object parms[] = { aProgressIndicator };
			Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (Throwable exc) {
			// WindowCloser is optional.
		}
		aProgressIndicator.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Frame");
	}
}

/**
 *	Removes a property change listener from this bean.
 */
public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}

/**
*	Sets the progress value ranging from 0 to 100.
*
	* bound: true
* @param aProgress The percentage which describes how much of the work has already been done.
*/
public void setProgress(int aProgress) {
	// No range check is made. Values outside 0..100 are stored and drawn as given.
	int oldValue = fieldProgress;
	fieldProgress = aProgress;
	// PropertyChangeSupport fires no event when the old and new Integer values are equal.
	firePropertyChange("progress", new Integer(oldValue), new Integer(aProgress));
	showCurrentProgress();
}

/**
 * Paints the window according to the progress value.
 */
public void showCurrentProgress() {
	// getGraphics returns null until the canvas is displayable, so nothing is drawn before the
	// window is shown. The fill is not retained by AWT, which is why a focus gain paints it again.
	Graphics graph = getCanvas1().getGraphics();
	if ( graph != null) {
		graph.clearRect( 0, 0, getCanvas1().getSize().width, getCanvas1().getSize().height );
		graph.setColor(Color.blue);
		// Multiplying before dividing keeps precision. For example, 50 percent of 338 gives 169,
		// and 1 percent gives 3 (338/100 truncated).
		int width = (getProgress() * getCanvas1().getSize().width) / 100;
		graph.fillRect( 0, 0, width, getCanvas1().getSize().height );
		graph.dispose();
	}
}

/**
 * This method is called when a window is activated.
 *
 * @param param1 java.awt.event.WindowEvent
 */
public void windowActivated(WindowEvent param1) {
	// dummy method
}

/**
 * This method is called when a window has closed.
 *
 * @param param1 java.awt.event.WindowEvent
 */
public void windowClosed(WindowEvent param1) {
	// dummy method
}

/**
 * This method is called when a window is closing.
 *
 * @param event java.awt.event.WindowEvent
 */
public void windowClosing(WindowEvent event) {
	// Closing the window disposes it without exiting the VM.
	if (event.getSource() == ProgressIndicator.this) conn0(event);
}

/**
 * This method is called when a window is deactivated.
 *
 * @param param1 java.awt.event.WindowEvent
 */
public void windowDeactivated(WindowEvent param1) {
	// dummy method
}

/**
 * This method is called when a window is deiconified.
 *
 * @param param1 java.awt.event.WindowEvent
 */
public void windowDeiconified(WindowEvent param1) {
	// dummy method
}

/**
 * This method is called when a window is iconified.
 *
 * @param param1 java.awt.event.WindowEvent
 */
public void windowIconified(WindowEvent param1) {
	// dummy method
}

/**
 * This method is called when a window has opened.
 *
 * @param param1 java.awt.event.WindowEvent
 */
public void windowOpened(WindowEvent param1) {
	// dummy method
}
}
