package com.ibm.dse.base;

import java.awt.Canvas;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Constructor;

/**
 * Window that shows the progress of an operation.
 */
public class ProgressIndicator extends Frame implements java.awt.event.FocusListener, java.awt.event.WindowListener {
	int fieldProgress = 0;
	private Canvas ivjCanvas1 = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private Label ivjLabel3 = null;
	protected transient java.beans.PropertyChangeSupport propertyChange = new java.beans.PropertyChangeSupport(this);
/**
 * Creates a progress indicator window.
 */
public ProgressIndicator() {
	super();
	initialize();
}
/**
 * Creates a progress indicator window with the given title.
 * @param title java.lang.String
 */
public ProgressIndicator(String title) {
	super(title);
	initialize();
}
	private static void stub3() {}
/**
	 * Adds a PropertyChangeListener to the listener list.
	 * @param listener the listener to be added
	 */
	public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChange.addPropertyChangeListener(listener);
    }
/**
	 * Disposes the window.
	 * @param arg1 java.awt.event.WindowEvent
	 */
	private void conn0(WindowEvent arg1) {
			try {
				// Closing from the system menu disposes the frame.
				this.dispose();
			} catch (Throwable e) {handleException(e);
			}
			}
	/**
	 * Redraws the current progress.
	 * @param arg1 java.awt.event.FocusEvent
	 */
	private void conn1(FocusEvent arg1) {
			try {
				showCurrentProgress();
			} catch (Throwable e) {handleException(e);
			}
		}
	/**
	 * Support for firing property changes.
	 * @param propertyName The property name.
	 * @param oldValue The old value of the property.
	 * @param newValue The new value of the property.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		propertyChange.firePropertyChange(propertyName, oldValue, newValue);
	}
/**
 * Invoked when a component gains the keyboard focus.
 */
	public void focusGained(FocusEvent focusEvent) {
		// Canvas drawing is not retained across repaints, so the bar is redrawn when the window
		// regains focus.
		if (focusEvent.getSource() == this)
			conn1(focusEvent);
		}
/**
 * Invoked when a component loses the keyboard focus.
 */
public void focusLost(FocusEvent focusEvent) {
}
/**
 * Gets the canvas where the progress bar is drawn.
 * @return Canvas
 */
private Canvas getCanvas1() {
	if (ivjCanvas1 == null) {
		try {
			ivjCanvas1 = new Canvas();
			ivjCanvas1.setName("Canvas1");
			ivjCanvas1.setBackground(java.awt.Color.white);
			ivjCanvas1.setBounds(45, 45, 338, 18);
		} catch (Throwable ivjExc) {
			// Errors are passed to handleException, which discards them.
			handleException(ivjExc);
		}
	}
	return ivjCanvas1;
}
/**
 * Gets the 0% label.
 * @return java.awt.Label
 */
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setText("0%");
			ivjLabel1.setBounds(45, 18, 26, 26);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Gets the 50% label.
 * @return java.awt.Label
 */
private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setText("50%");
			ivjLabel2.setBounds(201, 16, 26, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Gets the 100% label.
 * @return java.awt.Label
 */
private Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setText("100%");
			ivjLabel3.setBounds(364, 16, 32, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
/**
 * Gets the current progress percentage
 */
public int getProgress() {
	return fieldProgress;
	}
/**
 * Ignores exceptions raised while building or updating the window.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Registers this window as its own window and focus listener.
 */
private void initConnections() {
	// The frame listens to itself; the handlers check that the event source is this frame before
	// acting.
	this.addWindowListener(this);
	this.addFocusListener(this);
}
/**
 * Builds the window and centers it on the screen.
 */
private void initialize() {
	setName("ProgressIndicator");
	setName("ProgressIndicator");
	// With a null layout, the setBounds calls in the component getters place each component
	// absolutely. The labels sit above the canvas at the 0%, 50% and 100% positions.
	setLayout(null);
	setBackground(java.awt.Color.lightGray);
	setSize(424, 73);
	setResizable(false);
	add(getCanvas1(), getCanvas1().getName());
	add(getLabel1(), getLabel1().getName());
	add(getLabel2(), getLabel2().getName());
	add(getLabel3(), getLabel3().getName());
	
	initConnections();

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the window using the size set above. On a 1024x768 screen the frame is placed at
    // (300, 347).
    setLocation((screenSize.width - getSize().width)/2, (screenSize.height -getSize().height)/2);
		
	// The wait cursor stays for the window's lifetime; nothing here restores it.
	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		/* create new instance of this frame */
		ProgressIndicator aProgressIndicator= new com.ibm.dse.base.ProgressIndicator();
		try {
			/* get and initialize an instance of a close window listener
			   WindowCloser dynamically
			*/
	
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { java.awt.Window.class };
			Constructor aCloserCtor = aCloserClass.getConstructor(parmTypes);
			Object arglist[] = { aProgressIndicator };
			aCloserCtor.newInstance(arglist);
		} catch (Throwable exception) {
		}
		
		aProgressIndicator.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Frame");
	}
}
	/**
	 * Removes a PropertyChangeListener from the listener list.
	 * @param listener the listener to be removed
	 */
	public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChange.removePropertyChangeListener(listener);
    }
/**
 * Set process progress bar
 * @param p the progress percentage
 */
public void setProgress(int p) {
	int old = fieldProgress;
	fieldProgress = p;
	// PropertyChangeSupport sends no event when old and new are equal, but the bar is redrawn
	// either way. p is not range-checked.
	firePropertyChange("progress",new Integer(old),new Integer(fieldProgress));
	showCurrentProgress();
	}
/**
 * Invoked when a window becomes active.
 */
public void windowActivated(WindowEvent windowEvent) {
}
/**
 * Invoked when a window has been closed as the result
 * of calling dispose on the window.
 */
public void windowClosed(WindowEvent windowEvent) {
}
/**
 * Invoked when the user attempts to close the window
 * from the window's system menu.
 */
public void windowClosing(WindowEvent windowEvent) {
	if (windowEvent.getSource() == this)
		conn0(windowEvent);
	}
/**
 * Invoked when a window is no longer active.
 */
public void windowDeactivated(WindowEvent windowEvent) {
}
/**
 * Invoked when a window is de-iconified.
 */
public void windowDeiconified(WindowEvent windowEvent) {
}
/**
 * Invoked when a window is changed from a normal to a minimized state.
 */
public void windowIconified(WindowEvent windowEvent) {
}
/**
 * Invoked the first time a window is made visible.
 */
public void windowOpened(WindowEvent windowEvent) {
}
/**
 * Show graphically the process progress
 */
public void showCurrentProgress() {

	// getGraphics returns null until the canvas is displayable. Calls made before the window is
	// shown draw nothing, and the bar appears only on the next redraw.
	java.awt.Graphics aGraphic =getCanvas1().getGraphics();
	
	if (aGraphic != null) {			 
		aGraphic.clearRect(0,0,getCanvas1().getSize().width, getCanvas1().getSize().height);
		aGraphic.setColor(java.awt.Color.blue); // Plaids de color blau
		// Multiplying before dividing keeps integer precision: 50% of the 338-pixel canvas fills
		// 169 pixels. Values above 100 fill the whole canvas; negative values draw nothing.
		aGraphic.fillRect(0,0,getProgress()*getCanvas1().getSize().width/100, getCanvas1().getSize().height);
		aGraphic.dispose();
		}

}
}
