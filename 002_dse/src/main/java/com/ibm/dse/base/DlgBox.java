package com.ibm.dse.base;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/*****************************************************************
 * This class is used for displaying error and exception descriptions
 *****************************************************************/
public class DlgBox
	extends Dialog
	implements ActionListener, WindowListener {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Sample Vendor 5648-D89 "
			+ "(C) Copyright Sample Vendor 1998 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Sample Vendor ";
	private Button ivjButton1 = null;
	private TextArea ivjTextArea1 = null;

	/**
	 * @param owner java.awt.Frame
	 */
	public DlgBox(Frame owner) {
		super(owner);
		initialize();

	}

	/**
	 * @param owner java.awt.Frame
	 * @param title java.lang.String
	 */
	public DlgBox(Frame owner, String title) {
		super(owner, title);
		initialize();
	}

	/**
	 * @param owner java.awt.Frame
	 * @param title java.lang.String
	 * @param modal boolean
	 */
	public DlgBox(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		initialize();
	}

	/**
	 * @param owner java.awt.Frame
	 * @param modal boolean
	 */
	public DlgBox(Frame owner, boolean modal) {
		super(owner, modal);
		initialize();
	}

	/**
	 * actionPerformed method comment.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == getButton1())
			conn1(e);
	}

	/**
	 * Disposes the dialog when its window is closing.
	 * 
	 * @param arg1
	 *            java.awt.event.WindowEvent
	 */
	private void conn0(WindowEvent arg1) {
		try {
			// Closing the window disposes the dialog, whereas OK only hides it.
			this.dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Hides the dialog when the OK button is pressed.
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void conn1(ActionEvent arg1) {
		try {
			// Hidden rather than disposed, so the same dialog can be shown again with new text.
			this.setVisible(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Return the Button1 property value.
	 * 
	 * @return java.awt.Button
	 */
	private Button getButton1() {
		// Built on first use. Because handleException only prints failures, a failure here returns
		// null.
		if (ivjButton1 == null) {
			try {
				ivjButton1 = new java.awt.Button();
				ivjButton1.setName("Button1");
				// Absolute bounds take effect because initialize sets a null layout; the button
				// spans from 254,169 to 379,199.
				ivjButton1.setBounds(254, 169, 125, 30);
				ivjButton1.setLabel("OK");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton1;
	}

	/**
	 * Return the TextArea1 property value.
	 * 
	 * @return java.awt.TextArea
	 */
	private TextArea getTextArea1() {
		if (ivjTextArea1 == null) {
			try {
				ivjTextArea1 = new java.awt.TextArea();
				ivjTextArea1.setName("TextArea1");
				ivjTextArea1.setBounds(11, 17, 368, 139);
				ivjTextArea1.setEditable(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextArea1;
	}

	/**
	 * Called whenever the part throws an exception; exceptions are printed.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
		exception.printStackTrace(System.err);
	}

	/**
	 * Initializes connections
	 */
	private void initConnections() {
		// The dialog listens to its own window events and to the OK button.
		this.addWindowListener(this);
		getButton1().addActionListener(this);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		this.setName("DlgBox");
		this.setName("DlgBox");
		// Null layout so the components keep the bounds set in their getters.
		this.setLayout(null);
		this.setSize(394, 213);
		this.setResizable(false);
		// Each getter creates its component once, so repeated calls return the same instance.
		add(getButton1(), getButton1().getName());
		add(getTextArea1(), getTextArea1().getName());
		initConnections();
	}

	/**
	 * main entrypoint - starts the part when it is run as an application
	 * 
	 * @param args
	 *            java.lang.String[]
	 */
	public static void main(String[] args) {
		try {
			DlgBox dlgBox = new DlgBox(new java.awt.Frame());
			dlgBox.setModal(true);

			// Add a window listener for WINDOW_CLOSING
			try {
				// Attaches a window closer only if that class can be loaded; any failure is
				// ignored and the dialog still opens.
				Class WindowCloserClass =
					Class.forName("uvm.abt.edit.WindowCloser");
				Class[] c = { Class.forName("java.awt.Window")};
				java.lang.reflect.Constructor ct = WindowCloserClass.getConstructor(c);
				Object[] objs = { dlgBox};
				ct.newInstance(objs);
			} catch (Throwable e) {
			}

			// The dialog was made modal above, so this call blocks until it is hidden or disposed.
			dlgBox.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of java.awt.Dialog");
		}
	}

	/**
	 * Shows a Throwable's text in a modal dialog with a red background.
	 */
	public void showException(Throwable e) {
		// display the dialog centered on the screen
		Dimension d = getToolkit().getScreenSize();
		// Centers the dialog: on a 1024 by 768 screen a 394 by 213 dialog goes to 315, 277.
		Dimension dlgSize = getSize();
		setLocation(
			(d.width - dlgSize.width) / 2,
			(d.height - dlgSize.height) / 2);
		// display the dialog in red
		getTextArea1().setBackground(new Color(0xff, 0, 0));
		// showModalDlgBox restores the default background for later messages.
		getTextArea1().setText(e.toString());
		// get the dialog prepared in terms of exception content
		setTitle("Exception Occurred");
		// Modal is set before showing, so setVisible blocks the caller until OK or close.
		setModal(true);
		// the dialog is here...
		setVisible(true);
	}

	/**
	 * Shows the dialog box modally, with the text as the message and the
	 * title requested.
	 * 
	 * @param title
	 *            java.lang.String
	 * @param text
	 *            java.lang.String
	 */
	public void showModalDlgBox(String title, String text) {
		// display the dialog centered on the screen
		Dimension d = getToolkit().getScreenSize();
		Dimension dlgSize = getSize();
		setLocation(
			(d.width - dlgSize.width) / 2,
			(d.height - dlgSize.height) / 2);
		getTextArea1().setBackground(null);
		getTextArea1().setText(text);
		setTitle(title);
		setModal(true);
		// the dialog is here...
		setVisible(true);
	}

	/**
	 * Method to handle events for the WindowListener interface.
	 * 
	 * @param e
	 *            java.awt.event.WindowEvent
	 */
	public void windowActivated(WindowEvent e) {
	}

	/**
	 * Method to handle events for the WindowListener interface.
	 * 
	 * @param e
	 *            java.awt.event.WindowEvent
	 */
	public void windowClosed(WindowEvent e) {
	}

	/**
	 * Method to handle events for the WindowListener interface.
	 * 
	 * @param e
	 *            java.awt.event.WindowEvent
	 */
	public void windowClosing(WindowEvent e) {
		// Only closing events from this dialog itself lead to disposal.
		if (e.getSource() == this)
			conn0(e);
	}

	/**
	 * Method to handle events for the WindowListener interface.
	 * 
	 * @param e
	 *            java.awt.event.WindowEvent
	 */
	public void windowDeactivated(WindowEvent e) {
	}

	/**
	 * Method to handle events for the WindowListener interface.
	 * 
	 * @param e
	 *            java.awt.event.WindowEvent
	 */
	public void windowDeiconified(WindowEvent e) {
	}

	/**
	 * Method to handle events for the WindowListener interface.
	 * 
	 * @param e
	 *            java.awt.event.WindowEvent
	 */
	public void windowIconified(WindowEvent e) {
	}

	/**
	 * Method to handle events for the WindowListener interface.
	 * 
	 * @param e
	 *            java.awt.event.WindowEvent
	 */
	public void windowOpened(WindowEvent e) {
	}

}
