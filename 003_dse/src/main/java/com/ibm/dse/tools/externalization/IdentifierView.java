/*
 * Shows a small fixed-layout window for editing a one-character identifier. The window holds a
 * text field, an SGML text area, an OK button and a label. Each edit of the field stores its first
 * character into the Identifier held as the current externalizable, then rewrites the external
 * form into the SGML area. Both setExternalizable and characterChanged cast the stored object to
 * Identifier, so only an Identifier may be set. Focus given to the window is passed on to the
 * character field, which then selects its whole text.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.Identifier;

import java.awt.event.TextEvent;

public final class IdentifierView	extends com.ibm.dse.tools.externalization.ExternalizationFrame implements java.awt.event.ActionListener, java.awt.event.FocusListener, java.awt.event.TextListener {
	private java.awt.Button okButton = null;
	private java.awt.Label charLabel = null;
	private java.awt.TextField charField = null;
	private com.ibm.dse.tools.externalization.TextSGML textSGML = null;

	public IdentifierView() {
		super();
		initialize();
	}
	public IdentifierView(java.lang.String title){
		super(title);
		initialize();
		this.setTitle(title);
	}
	public void actionPerformed(java.awt.event.ActionEvent e) {
		if (e.getSource() == getOkButton())
			handleOk( e );
	}
	/**
	 * Only the first character of the input is kept, so typing "ab" stores 'a'. The updated
	 * identifier is then written out to this view's SGML area.
	 */
	public void characterChanged(String newCharacter) {

		//Validate that there is a character in this field.
		if (newCharacter.length() == 0) {
			// An empty field falls back to the id of a newly built Identifier, so charAt(0) below
			// always has a character to read.
			newCharacter = new StringBuffer().append(new Identifier().getId()).toString();
		}

		//Put new character into the externalizable identifier.
		((Identifier) getExternalizable()).setId(newCharacter.charAt(0));

		writeExternalizable();
	}
	/**
	 * Any failure in clickedOK, inherited from the frame, is printed to standard error instead of
	 * reaching the AWT event thread.
	 */
	private void handleOk(java.awt.event.ActionEvent event) {
		try {
			this.clickedOK();
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	// Give focus to character field when edit window comes up
	private void requestCharFocus(java.awt.event.FocusEvent event) {
		try {
			getCharField().requestFocus();
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	// Detect change to character field
	private void handleCharChange(java.awt.event.TextEvent event) {
		try {
			characterChanged( getCharField().getText() );
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	// Select character field text when it gains focus
	private void selectCharText(java.awt.event.FocusEvent event) {
		try {
			getCharField().selectAll();
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	public void focusGained(java.awt.event.FocusEvent e) {
		if (e.getSource() == this)
			requestCharFocus( e );
		if (e.getSource() == getCharField())
			selectCharText( e );
	}
	public void focusLost(java.awt.event.FocusEvent e) {
	}
	/**
	 * Each widget getter builds its component on first use and caches it. A failure is only
	 * printed, so the getter can return null or a partly set up component.
	 */
	private java.awt.Button getOkButton() {
		if (okButton == null) {
			try {
				okButton = new java.awt.Button();
				okButton.setName("Button1");
				okButton.setBounds(13, 137, 199, 26);
				okButton.setLabel("OK");
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return okButton;
	}
	private java.awt.Label getCharLabel() {
		if (charLabel == null) {
			try {
				charLabel = new java.awt.Label();
				charLabel.setName("Label1");
				charLabel.setFont(new java.awt.Font("dialog", 0, 14));
				charLabel.setText("Character");
				charLabel.setBounds(43, 33, 65, 24);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return charLabel;
	}
	private java.awt.TextField getCharField() {
		if (charField == null) {
			try {
				charField = new java.awt.TextField();
				charField.setName("TextChar");
				charField.setBackground(java.awt.Color.white);
				charField.setBounds(117, 32, 47, 26);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return charField;
	}
	/**
	 * Public access to the lazily built SGML area, which writeExternalizable uses as its output
	 * target.
	 */
	public com.ibm.dse.tools.externalization.TextSGML getTextSGML(){
		return getTextSGMLField();
	}
	private com.ibm.dse.tools.externalization.TextSGML getTextSGMLField() {
		if (textSGML == null) {
			try {
				textSGML = new com.ibm.dse.tools.externalization.TextSGML();
				textSGML.setName("TextSGML1");
				textSGML.setBounds(12, 66, 199, 60);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return textSGML;
	}
	private void handleException(java.lang.Throwable exception) {
		exception.printStackTrace(System.err);
	}
	private void initConnections() {
		getOkButton().addActionListener(this);
		getCharField().addTextListener(this);
		this.addFocusListener(this);
		getCharField().addFocusListener(this);
	}
	private void initialize() {
		this.setName("IdentifierView");
		this.setTitle("Identifier");
		// With no layout manager, every component depends on the absolute bounds set in its
		// getter. The fixed 223 by 172 size and the non-resizable frame keep those bounds in view.
		this.setLayout(null);
		this.setBackground(java.awt.Color.gray);
		this.setSize(223, 172);
		this.setResizable(false);
		// All components are created and added before initConnections, which registers this view
		// as a listener on the same cached instances.
		this.add(getCharField(), getCharField().getName());
		this.add(getTextSGMLField(), getTextSGMLField().getName());
		this.add(getOkButton(), getOkButton().getName());
		this.add(getCharLabel(), getCharLabel().getName());
		initConnections();
	}

	/**
	 * Standalone launch. A window-closer class is attached by reflection if it can be loaded, and
	 * any failure to find or build it is ignored so the window still shows.
	 */
	public static void main(String[] args) {
		try {
			IdentifierView aIdentifierView;
			aIdentifierView = new IdentifierView();
			try {
				Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
				Class[] parmTypes = new Class[]{Class.forName("java.awt.Window")};
				Object[] parms = new Object[]{aIdentifierView};
				java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
				aCtor.newInstance(parms);
			} catch (Throwable e) {
			}
				
			aIdentifierView.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
		}
	}
	public void setExternalizable(Externalizable anExternalizable) {
		super.setExternalizable(anExternalizable);
		getCharField().setText(new StringBuffer().append(((Identifier) getExternalizable()).getId()).toString());
	}

	public void textValueChanged(TextEvent e) {
		if (e.getSource() == getCharField())
			handleCharChange( e );
	}

	/**
	 * This no-argument form sends the output to this view's own SGML area.
	 */
	public void writeExternalizable() {
		writeExternalizable(getTextSGML());
	}
}
