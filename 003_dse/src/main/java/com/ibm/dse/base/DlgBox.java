/*
 * An AWT dialog with a fixed size and no layout manager holds a read-only text area and an OK
 * button, and shows a message or an exception text centred on the screen. Every constructor calls
 * initialize, which adds the lazily built components and then lets initConnections register the
 * dialog itself as window and action listener. Pressing OK only hides the dialog, so the same
 * instance can be shown again, while closing the window disposes it. Both show methods centre the
 * dialog, set its text and title, and open it modally.
 */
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

public class DlgBox extends Dialog implements ActionListener, WindowListener {

	private Button ivjButton1 = null;
	private TextArea ivjTextArea1 = null;

	public DlgBox(Frame owner) {
		super(owner);
		initialize();
	}

	public DlgBox(Frame owner, boolean modal) {
		super(owner, modal);
		initialize();
	}

	public DlgBox(Frame owner, String title) {
		super(owner, title);
		initialize();
	}

	public DlgBox(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		initialize();
	}

	public void actionPerformed(java.awt.event.ActionEvent event) {
		// Only events whose source is the OK button are handled; any other source is ignored.
		if (event.getSource() == getButton1())
			connEtoC1(event);
	}

	/*
	 * Connection from DlgBox.windowClosing(WindowEvent) to this.dispose()
	 */
	private void connEtoC0(java.awt.event.WindowEvent windowEvent) {
		try {
			this.dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/*
	 * Hides the dialog when Button1 is pressed
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		try {
			// Hiding keeps the instance and its components, so a later showModalDlgBox or
			// showException call can reuse them.
			this.setVisible(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * The first call builds the button and later calls return that same instance, so initialize
	 * and initConnections work on one shared component.
	 */
	private Button getButton1() {
		if (ivjButton1 == null) {
			try {
				ivjButton1 = new Button();
				ivjButton1.setName("Button1");
				// With a null layout these bounds alone place the button; its right edge, 254 +
				// 125 = 379, lines up with the text area's right edge, 11 + 368 = 379.
				ivjButton1.setBounds(254, 169, 125, 30);
				ivjButton1.setLabel("OK");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton1;
	}

	private TextArea getTextArea1() {
		if (ivjTextArea1 == null) {
			try {
				ivjTextArea1 = new TextArea();
				ivjTextArea1.setName("TextArea1");
				ivjTextArea1.setBounds(11, 17, 368, 139);
				ivjTextArea1.setEditable(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextArea1;
	}

	private void handleException(Throwable exception) {
	}

	private void initConnections() {
		this.addWindowListener(this);
		getButton1().addActionListener(this);

	}
	
	private void initialize() {
		setName("DlgBox");
		setName("DlgBox");
		// A null layout leaves all placement to the setBounds calls in the getters, and the 394 by
		// 213 size is chosen so those bounds fit.
		setLayout(null);
		setSize(394, 213);
		setResizable(false);
		add(getButton1(), getButton1().getName());
		add(getTextArea1(), getTextArea1().getName());
		initConnections();
	}

	public static void main(java.lang.String[] args) {
		try {
			DlgBox aDlgBox;
			aDlgBox = new DlgBox(new java.awt.Frame());
			aDlgBox.setModal(true);

			/* Adds an AWT listener, if available, which closes
				the dialog if a windowClosing event is thrown */
			try {
				// The helper class is looked up by name; if it is absent or its constructor fails,
				// the exception is swallowed and the dialog is shown anyway.
				Class theClass = Class.forName("uvm.abt.edit.WindowCloser");
				Class[] paramTypes = { java.awt.Window.class };
				java.lang.reflect.Constructor theConstructor =
					theClass.getConstructor(paramTypes);
				Object[] initArgs = { aDlgBox };
				theConstructor.newInstance(initArgs);
			} catch (java.lang.Throwable exception) {
			}
			aDlgBox.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println(
				"Exception occurred in main() of java.awt.Dialog");
		}
	}

	public void showException(Throwable t) {
		Dimension frameSize = null;
		Dimension labelSize = null;
		frameSize = getToolkit().getScreenSize();
		labelSize = getSize();
		// Integer division centres the dialog: a 1024 by 768 screen and a 394 by 213 dialog give a
		// location of (315, 277).
		setLocation(
			(frameSize.width - labelSize.width) / 2,
			(frameSize.height - labelSize.height) / 2);
		// The red background marks exception text. showModalDlgBox restores the default background.
		getTextArea1().setBackground(new Color(255, 0, 0));
		getTextArea1().setText(t.toString());
		this.setTitle("Exception Occurred");
		// For a modal dialog, setVisible(true) blocks the caller until OK hides the dialog or the
		// window is closed.
		this.setModal(true);
		this.setVisible(true);
	}

	public void showModalDlgBox(String windowTitle, String message) {
		Dimension frameSize = null;
		Dimension labelSize = null;
		frameSize = getToolkit().getScreenSize();
		labelSize = getSize();
		setLocation(
			(frameSize.width - labelSize.width) / 2,
			(frameSize.height - labelSize.height) / 2);
		// A null background makes the text area inherit its parent's colour, which clears any red
		// left by an earlier showException call.
		getTextArea1().setBackground(null);
		getTextArea1().setText(message);
		this.setTitle(windowTitle);
		this.setModal(true);
		this.setVisible(true);
	}

	public void windowActivated(java.awt.event.WindowEvent windowEvent) {
	}

	public void windowClosed(java.awt.event.WindowEvent windowEvent) {
	}

	public void windowClosing(java.awt.event.WindowEvent windowEvent) {
		// Only closing events raised by this dialog itself lead to dispose.
		if (windowEvent.getSource() == this)
			connEtoC0(windowEvent);
	}

	public void windowDeactivated(java.awt.event.WindowEvent windowEvent) {
	}

	public void windowDeiconified(java.awt.event.WindowEvent windowEvent) {
	}

	public void windowIconified(java.awt.event.WindowEvent windowEvent) {
	}

	public void windowOpened(java.awt.event.WindowEvent windowEvent) {
	}
}
