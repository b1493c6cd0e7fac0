/*
 * Shows an AWT window for editing the single delimiter character of a Delimiter externalizable,
 * with its SGML text rendered below. Each text change in the field flows through textValueChanged
 * and conn1 into changedDelimiterCharacter, which stores the character in the Delimiter and
 * redraws the SGML area. The OK button leads to the inherited clickedOK, which reports to the
 * origin view and disposes the window. setExternalizable must be given a Delimiter before edits
 * arrive, because changedDelimiterCharacter casts getExternalizable() to Delimiter. Focus on the
 * frame is passed to the field, and focus on the field selects its text so typing replaces it.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Delimiter;
import com.ibm.dse.base.Externalizable;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.lang.reflect.Constructor;

public final class DelimiterView
	extends ExternalizationFrame
	implements ActionListener,
		FocusListener,
		TextListener {
	private Button ivjButton1 = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private TextField ivjTextDelimiterCharacter = null;
	private TextSGML ivjTextSGML1 = null;

	public DelimiterView() {
		initialize();
	}

	/**
	 * @param title String
	 */
	public DelimiterView(String title) {
		// initialize() below sets the title to "Delimiter", so the caller's title is set again
		// afterwards to take effect.
		super(title);
		initialize();
		setTitle(title);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == getButton1()) {
			conn0(e);
		}
	}

	/**
	 * Only the first character is stored: typing "ab" stores 'a', while the field itself still
	 * shows "ab".
	 */
	public void changedDelimiterCharacter(String delimiterCharacter) {
		// An empty field falls back to the default character of a fresh Delimiter, turned into a
		// one-character string so charAt(0) has something to read.
		if (delimiterCharacter.length() == 0) {
			delimiterCharacter = new StringBuffer().append(new Delimiter().getDelimiterChar()).toString();
		}
		((Delimiter) getExternalizable()).setDelimiterChar(delimiterCharacter.charAt(0));
		// Redraws the SGML area, and through the inherited writer also the origin view, after each
		// edit.
		writeExternalizable();
	}

	/**
	 * Each connN method wraps one listener action and sends any Throwable to handleException, so
	 * errors are printed instead of reaching the AWT event thread.
	 */
	private void conn0(ActionEvent arg1) {
		try {
			clickedOK();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn1(TextEvent arg1) {
		try {
			changedDelimiterCharacter(getTextDelimiterCharacter().getText());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Runs when the frame itself gains focus, so the keyboard lands in the only editable field.
	 */
	private void conn3(FocusEvent arg1) {
		try {
			getTextDelimiterCharacter().requestFocus();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void conn4(FocusEvent arg1) {
		try {
			getTextDelimiterCharacter().selectAll();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	public void focusGained(FocusEvent e) {
		if (e.getSource() == this) {
			conn3(e);
		}
		if (e.getSource() == getTextDelimiterCharacter()) {
			conn4(e);
		}
	}

	public void focusLost(FocusEvent e) {
	}

	/**
	 * Lazy getters create each component once and return the same instance afterwards. If creation
	 * throws, handleException prints it and null is returned.
	 */
	private Button getButton1() {
		if (ivjButton1 == null) {
			try {
				ivjButton1 = new java.awt.Button();
				ivjButton1.setName("Button1");
				ivjButton1.setBounds(10, 187, 274, 26);
				ivjButton1.setLabel("OK");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton1;
	}

	private Label getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new java.awt.Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setFont(new java.awt.Font("dialog", 0, 14));
				ivjLabel1.setText("Delimiter Character");
				ivjLabel1.setBounds(28, 36, 131, 30);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}

	private Label getLabel2() {
		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = new java.awt.Label();
				ivjLabel2.setName("Label2");
				ivjLabel2.setFont(new java.awt.Font("dialog", 0, 14));
				ivjLabel2.setText("SGML Equivalence");
				ivjLabel2.setBounds(85, 88, 125, 30);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2;
	}

	private TextField getTextDelimiterCharacter() {
		if (ivjTextDelimiterCharacter == null) {
			try {
				ivjTextDelimiterCharacter = new java.awt.TextField();
				ivjTextDelimiterCharacter.setName("TextDelimiterCharacter");
				ivjTextDelimiterCharacter.setBackground(java.awt.Color.white);
				ivjTextDelimiterCharacter.setBounds(162, 36, 100, 28);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextDelimiterCharacter;
	}

	/**
	 * Public accessor required by ExternalizableView; the inherited color and font propagation
	 * reads the SGML area through it.
	 */
	public TextSGML getTextSGML() {
		return getTextSGML1();
	}

	private TextSGML getTextSGML1() {
		if (ivjTextSGML1 == null) {
			try {
				ivjTextSGML1 = new com.ibm.dse.tools.externalization.TextSGML();
				ivjTextSGML1.setName("TextSGML1");
				ivjTextSGML1.setBounds(10, 120, 274, 60);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextSGML1;
	}

	/**
	 * Prints to standard error only; callers continue, and a getter whose creation failed returns
	 * null.
	 */
	private void handleException(java.lang.Throwable exception) {
		exception.printStackTrace(System.err);
	}

	/**
	 * The frame listens to its own focus so conn3 can move focus to the text field.
	 */
	private void initConnections() {
		getButton1().addActionListener(this);
		getTextDelimiterCharacter().addTextListener(this);
		this.addFocusListener(this);
		getTextDelimiterCharacter().addFocusListener(this);
	}

	/**
	 * The null layout means components sit exactly at the bounds set in their getters; the 295 by
	 * 220 size leaves room for the button, which ends at y 213.
	 */
	private void initialize() {
		setName("DelimiterView");
		setResizable(false);
		setLayout(null);
		setBackground(Color.gray);
		setSize(295, 220);
		setTitle("Delimiter");
		add(getLabel1(), getLabel1().getName());
		add(getLabel2(), getLabel2().getName());
		add(getTextDelimiterCharacter(), getTextDelimiterCharacter().getName());
		add(getTextSGML1(), getTextSGML1().getName());
		add(getButton1(), getButton1().getName());
		// Listeners are attached only after all components exist and are added.
		initConnections();
	}

	/**
	 * Standalone launch with no externalizable set, so nothing is shown in the field until one is
	 * supplied.
	 */
	public static void main(String[] args) {
		try {
			DelimiterView aDelimiterView;
			aDelimiterView = new DelimiterView();
			// The window closer is optional; any failure to attach it is ignored.
			try {
				Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
				Class[] parmTypes = { java.awt.Window.class };
				Object[] parms = { aDelimiterView };
				Constructor aCtor = aCloserClass.getConstructor(parmTypes);
				aCtor.newInstance(parms);
			} catch (Throwable e) {
			}
			aDelimiterView.setVisible(true);
		} catch (Throwable e) {
			System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
		}
	}

	/**
	 * The cast requires a Delimiter; the field is filled with its current character after the
	 * superclass has stored the object and rendered it.
	 */
	public void setExternalizable(Externalizable anExternalizable) {
		super.setExternalizable(anExternalizable);
		getTextDelimiterCharacter().setText(
			new StringBuffer().append(((Delimiter) getExternalizable()).getDelimiterChar()).toString());
	}

	public void textValueChanged(java.awt.event.TextEvent e) {
		if (e.getSource() == getTextDelimiterCharacter()) {
			conn1(e);
		}
	}

	/**
	 * Renders into this view's own SGML area; the inherited writer also asks the origin to redraw.
	 */
	public void writeExternalizable() {
		writeExternalizable(getTextSGML());
	}
}
