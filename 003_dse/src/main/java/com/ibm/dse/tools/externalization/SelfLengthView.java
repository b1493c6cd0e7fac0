package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.SelfLength;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * SelfLengthView is the frame where self length format information can be
 * entered. It handles the following messages: TextTextChanged;
 * FocusRequested; FocusSelected; ChangedSize; ChangedByteOrdering;
 * ChangedLengthIncluded; ChangedLengthRepresentation; ClickedOk.
 */
public final class SelfLengthView
	extends ExternalizationFrame
	implements ActionListener, FocusListener, ItemListener, TextListener {
	/**
	 * OK pressbutton component.
	 */
	private java.awt.Button okButton = null;
	/**
	 * Byte ordering checkbox component.
	 */
	private java.awt.Checkbox byteOrderingCheckbox = null;
	/**
	 * Length included checkbox component.
	 */
	private java.awt.Checkbox lengthIncludedCheckbox = null;
	/**
	 * Length representation checkbox component.
	 */
	private java.awt.Checkbox lengthRepresentationCheckbox = null;
	/**
	 * Size label component.
	 */
	private java.awt.Label sizeLabel = null;
	/**
	 * SGML label component.
	 */
	private java.awt.Label sgmlEquivalenceLabel = null;
	/**
	 * Byte Ordering label component.
	 */
	private java.awt.Label byteOrderingLabel = null;
	/**
	 * Length Representation label component.
	 */
	private java.awt.Label lengthRepresentationLabel = null;
	/**
	 * TextSGML component.
	 */
	private com.ibm.dse.tools.externalization.TextSGML textSGMLComponent = null;
	/**
	 * Size text field component.
	 */
	private java.awt.TextField textSize = null; /* @jve:decl-index=0:visual-constraint="110,35" */

	/**
	 * Create a new SelfLengthView.
	 */
	public SelfLengthView() {
		// initialize() builds the components and registers the listeners.
		super();
		initialize();
	}
	/**
	 * Create a new SelfLengthView.
	 * @param title String
	 */
	public SelfLengthView(String title) {
		super(title);
		initialize();
		setTitle(title);
	}
	/**
	 * Action event.
	 * @param e ActionEvent
	 */
	public void actionPerformed(ActionEvent e) {
		// Only the OK button is registered as an action source, so any other source is ignored.
		if (e.getSource() == getOkButton()) {
			handleOkClicked(e);
		}
	}
	/**
	 * Change the byte ordering representation of the self length format.
	 * @param b boolean
	 */
	public void changedByteOrdering(boolean b) {
		// Checked ("Host") is stored as 1 and unchecked as 0. setExternalizable shows the box
		// checked only when the stored value is exactly 1.
		if (b) {
			((SelfLength) getExternalizable()).setByteOrdering(1);
		} else {
			((SelfLength) getExternalizable()).setByteOrdering(0);
		}
		// Every edit rewrites the SGML text at once, so the preview always matches the model.
		writeExternalizable();
	}
	/**
	 * Change boolean value which states if the length of the message
	 * includes the length field or it does not.
	 * @param b boolean
	 */
	public void changedLengthIncluded(boolean b) {
		((SelfLength) getExternalizable()).setLengthIncluded(b);
		writeExternalizable();
	}
	/**
	 * Change the length representation from hexadecimal format to a numeric
	 * string form and viceversa.
	 * @param b boolean
	 */
	public void changedLengthRepresentation(boolean b) {
		((SelfLength) getExternalizable()).setLengthRepresentation(b);
		writeExternalizable();
	}
	/**
	 * Change the size in bytes of the length indicator.
	 * @param s String
	 */
	public void changedSize(String s) {
		// An empty field falls back to the size of a freshly built SelfLength, so clearing the
		// field gives the default size and no parse error.
		if (s.length() == 0) {
			s = "" + (new SelfLength()).getSize(); /* default */
		}
		((SelfLength) getExternalizable()).setSize(Integer.parseInt(s));
		// A value that is not a number (for example "2a") makes parseInt throw before setSize. The
		// caller swallows the exception, so the model keeps its previous size and the SGML text is
		// not rewritten.
		writeExternalizable();
	}
	/**
	 * Handle TextSize text changed.
	 * @param arg1 TextEvent
	 */
	private void handleTextSizeChanged(TextEvent arg1) {
		// Every handle method sends any Throwable to handleException, which prints it. A failed
		// edit therefore never reaches the AWT thread.
		try {
			changedSize(getTextSize().getText());
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	/**
	 * Handle ByteOrdering checkbox state changed.
	 * @param arg1 ItemEvent
	 */
	private void handleByteOrderingChanged(ItemEvent arg1) {
		try {
			changedByteOrdering(getByteOrderingCheckbox().getState());
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	/**
	 * Handle LengthIncluded checkbox state changed.
	 * @param arg1 ItemEvent
	 */
	private void handleLengthIncludedChanged(ItemEvent arg1) {
		try {
			changedLengthIncluded(getLengthIncludedCheckbox().getState());
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	/**
	 * Handle Ok clicked.
	 * @param arg1 ActionEvent
	 */
	private void handleOkClicked(ActionEvent arg1) {
		try {
			clickedOK();
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	/**
	 * Handle request TextSize focus.
	 * @param arg1 FocusEvent
	 */
	private void requestTextSizeFocus(FocusEvent arg1) {
		try {
			getTextSize().requestFocus();
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	/**
	 * Handle select TextSize text.
	 * @param arg1 FocusEvent
	 */
	private void selectTextSizeText(FocusEvent arg1) {
		try {
			getTextSize().selectAll();
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	/**
	 * Handle LengthRepresentation checkbox state changed.
	 * @param arg1 ItemEvent
	 */
	private void handleLengthRepresentationChanged(ItemEvent arg1) {
		try {
			changedLengthRepresentation(getLengthRepresentationCheckbox().getState());
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	/**
	 * Handle component focus gained.
	 * @param e FocusEvent
	 */
	public void focusGained(FocusEvent e) {
		// When the frame gains focus, focus moves on to the size field. That field's own focus
		// gain then selects its text, so typing replaces the old size.
		if (e.getSource() == this) {
			requestTextSizeFocus(e);
		}
		// This is a separate check, not an else branch, because the frame and the field each raise
		// their own focus events.
		if (e.getSource() == getTextSize()) {
			selectTextSizeText(e);
		}
	}
	/**
	 * Handle component focus lost.
	 * @param e FocusEvent
	 */
	public void focusLost(FocusEvent e) {
	}
	/**
	 * Returns the OK pressbutton component.
	 * @return Button
	 */
	private java.awt.Button getOkButton() {
		// Begin user code block <getOkButton>
		if (okButton == null) {
			// Components are created lazily and only once. If the constructor throws, the failure
			// is swallowed and null is returned.
			try {
				okButton = new java.awt.Button();
				okButton.setName("Button1");
				okButton.setBounds(25, 277, 415, 28);
				okButton.setLabel("OK");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return okButton;
		// End user code block <getOkButton>
	}
	/**
	 * Returns the byte ordering checkbox component.
	 * @return Checkbox
	 */
	private java.awt.Checkbox getByteOrderingCheckbox() {
		// Begin user code block <getByteOrderingCheckbox>
		if (byteOrderingCheckbox == null) {
			try {
				byteOrderingCheckbox = new java.awt.Checkbox();
				byteOrderingCheckbox.setName("Checkbox1");
				byteOrderingCheckbox.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
				// Bounds are absolute pixels inside the frame, because initialize() sets a null
				// layout.
				byteOrderingCheckbox.setBounds(279, 71, 52, 27);
				byteOrderingCheckbox.setLabel("Host");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return byteOrderingCheckbox;
		// End user code block <getByteOrderingCheckbox>
	}
	/**
	 * Returns the length included checkbox component.
	 * @return Checkbox
	 */
	private java.awt.Checkbox getLengthIncludedCheckbox() {
		// Begin user code block <getLengthIncludedCheckbox>
		if (lengthIncludedCheckbox == null) {
			try {
				lengthIncludedCheckbox = new java.awt.Checkbox();
				lengthIncludedCheckbox.setName("Checkbox2");
				lengthIncludedCheckbox.setFont(new java.awt.Font("dialog", 0, 14));
				lengthIncludedCheckbox.setBounds(279, 133, 123, 23);
				lengthIncludedCheckbox.setLabel("Length Included");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return lengthIncludedCheckbox;
		// End user code block <getLengthIncludedCheckbox>
	}
	/**
	 * Returns the length representation checkbox component.
	 * @return Checkbox
	 */
	private java.awt.Checkbox getLengthRepresentationCheckbox() {
		// Begin user code block <getLengthRepresentationCheckbox>
		if (lengthRepresentationCheckbox == null) {
			try {
				lengthRepresentationCheckbox = new java.awt.Checkbox();
				lengthRepresentationCheckbox.setName("Checkbox3");
				lengthRepresentationCheckbox.setFont(new java.awt.Font("dialog", 0, 14));
				lengthRepresentationCheckbox.setBounds(279, 101, 85, 27);
				lengthRepresentationCheckbox.setLabel("String");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return lengthRepresentationCheckbox;
		// End user code block <getLengthRepresentationCheckbox>
	}
	/**
	 * Returns the size label component.
	 * @return Label
	 */
	private java.awt.Label getSizeLabel() {
		// Begin user code block <getSizeLabel>
		if (sizeLabel == null) {
			try {
				sizeLabel = new java.awt.Label();
				sizeLabel.setName("Label1");
				sizeLabel.setFont(new java.awt.Font("dialog", 0, 14));
				sizeLabel.setText("Size");
				sizeLabel.setBounds(125, 34, 33, 28);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return sizeLabel;
		// End user code block <getSizeLabel>
	}
	/**
	 * Returns the sgml label component.
	 * @return Label
	 */
	private java.awt.Label getSgmlEquivalenceLabel() {
		// Begin user code block <getSgmlEquivalenceLabel>
		if (sgmlEquivalenceLabel == null) {
			try {
				sgmlEquivalenceLabel = new java.awt.Label();
				sgmlEquivalenceLabel.setName("Label2");
				sgmlEquivalenceLabel.setFont(new java.awt.Font("dialog", 0, 14));
				sgmlEquivalenceLabel.setText("SGML Equivalence");
				sgmlEquivalenceLabel.setBounds(170, 167, 125, 30);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return sgmlEquivalenceLabel;
		// End user code block <getSgmlEquivalenceLabel>
	}
	/**
	 * Returns the byte ordering label component.
	 * @return Label
	 */
	private java.awt.Label getByteOrderingLabel() {
		// Begin user code block <getByteOrderingLabel>
		if (byteOrderingLabel == null) {
			try {
				byteOrderingLabel = new java.awt.Label();
				byteOrderingLabel.setName("Label3");
				byteOrderingLabel.setFont(new java.awt.Font("dialog", 0, 14));
				byteOrderingLabel.setText("Byte Ordering (Host/PC)");
				byteOrderingLabel.setBounds(38, 71, 161, 27);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return byteOrderingLabel;
		// End user code block <getByteOrderingLabel>
	}
	/**
	 * Returns the length representation label component.
	 * @return Label
	 */
	private java.awt.Label getLengthRepresentationLabel() {
		// Begin user code block <getLengthRepresentationLabel>
		if (lengthRepresentationLabel == null) {
			try {
				lengthRepresentationLabel = new java.awt.Label();
				lengthRepresentationLabel.setName("Label4");
				lengthRepresentationLabel.setFont(new java.awt.Font("dialog", 0, 14));
				lengthRepresentationLabel.setText("Length Representation (String/Hexa)");
				lengthRepresentationLabel.setBounds(38, 101, 245, 27);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return lengthRepresentationLabel;
		// End user code block <getLengthRepresentationLabel>
	}
	/**
	 * @see com.ibm.dse.tools.externalization.ExternalizationFrame#getTextSGML()
	 */
	public TextSGML getTextSGML() {
		// Begin user code block <getTextSGML>
		return getTextSGMLComponent();
		// End user code block <getTextSGML>
	}
	/**
	 * Returns the text sgml component.
	 * @return com.ibm.dse.tools.externalization.TextSGML
	 */
	private com.ibm.dse.tools.externalization.TextSGML getTextSGMLComponent() {
		// Begin user code block <getTextSGMLComponent>
		if (textSGMLComponent == null) {
			try {
				// Failure is swallowed here too; getTextSGML then returns null and
				// writeExternalizable has no target.
				textSGMLComponent = new com.ibm.dse.tools.externalization.TextSGML();
				textSGMLComponent.setName("TextSGML1");
				textSGMLComponent.setBounds(25, 204, 415, 66);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return textSGMLComponent;
		// End user code block <getTextSGMLComponent>
	}
	/**
	 * Returns the text size text field component.
	 * @return TextField
	 */
	private java.awt.TextField getTextSize() {
		// Begin user code block <getTextSize>
		if (textSize == null) {
			try {
				textSize = new java.awt.TextField();
				textSize.setName("TextSize");
				textSize.setBackground(java.awt.Color.white);
				textSize.setBounds(162, 33, 100, 28);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return textSize;
		// End user code block <getTextSize>
	}
	/**
	 * Handle an unexpected exception. Exceptions are printed.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
		exception.printStackTrace(System.err);
	}
	/**
	 * Register user event listeners with the associated components.
	 */
	private void initConnections() {
		// Begin user code block <initConnections>
		getTextSize().addTextListener(this);
		getByteOrderingCheckbox().addItemListener(this);
		getLengthIncludedCheckbox().addItemListener(this);
		getOkButton().addActionListener(this);
		// The frame listens to itself so that focusGained can pass focus to the size field.
		this.addFocusListener(this);
		getTextSize().addFocusListener(this);
		getLengthRepresentationCheckbox().addItemListener(this);
		// End user code block <initConnections>
	}
	/**
	 * Initialize the class.
	 */
	private void initialize() {
		// Begin user code block <initialize>
		setName("SelfLengthView");
		setTitle("Self Length");
		// With a null layout, only the setBounds values in each getter place the components.
		setLayout(null);
		setBackground(java.awt.Color.gray);
		// The 460x316 frame holds the widest and lowest part, the OK button: 25+415 = 440 across
		// and 277+28 = 305 down.
		setSize(460, 316);
		// Resizing is disabled because absolute bounds would not follow a resized frame.
		setResizable(false);
		add(getSizeLabel(), getSizeLabel().getName());
		add(getTextSize(), getTextSize().getName());
		add(getSgmlEquivalenceLabel(), getSgmlEquivalenceLabel().getName());
		add(getByteOrderingCheckbox(), getByteOrderingCheckbox().getName());
		add(getLengthIncludedCheckbox(), getLengthIncludedCheckbox().getName());
		add(getTextSGMLComponent(), getTextSGMLComponent().getName());
		add(getOkButton(), getOkButton().getName());
		add(getByteOrderingLabel(), getByteOrderingLabel().getName());
		add(getLengthRepresentationLabel(), getLengthRepresentationLabel().getName());
		add(getLengthRepresentationCheckbox(), getLengthRepresentationCheckbox().getName());
		// Listeners are registered only after every component has been built and added.
		initConnections();
		// End user code block <initialize>
	}
	/**
	 * Item state changed.
	 * @param e ItemEvent
	 */
	public void itemStateChanged(ItemEvent e) {
		// These are independent checks; each event has a single source, so at most one branch
		// runs.
		if (e.getSource() == getByteOrderingCheckbox()) {
			handleByteOrderingChanged(e);
		}
		if (e.getSource() == getLengthIncludedCheckbox()) {
			handleLengthIncludedChanged(e);
		}
		if (e.getSource() == getLengthRepresentationCheckbox()) {
			handleLengthRepresentationChanged(e);
		}
	}
	/**
	 * Main entrypoint - starts the part when it is run as an application.
	 * @param args java.lang.String[]
	 */
	public static void main(String[] args) {
		try {
			SelfLengthView aSelfLengthView;
			aSelfLengthView = new SelfLengthView();
			/*
			 * The following code was added to allow closing the window.
			 */
			try {
				// The closer class is loaded by name, so this class does not depend on it at
				// compile time. If it is absent, the failure is ignored and the frame still opens.
				Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
				Class[] parmTypes = new Class[] { java.awt.Window.class };
				Object[] parms = new Object[] { aSelfLengthView };
				java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
				aCtor.newInstance(parms);
			} catch (Throwable exception) {
			}
			aSelfLengthView.setVisible(true);
		} catch (Throwable exception) {
			System.err.println(
				"Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
		}
	}
	/**
	 * Set the externalizable in the externalization frame.
	 * @param anExternalizable com.ibm.dse.base.Externalizable
	 */
	public void setExternalizable(Externalizable anExternalizable) {
		// The superclass call must come first so that getExternalizable() returns the new object.
		// Any type other than SelfLength fails the casts below with ClassCastException.
		super.setExternalizable(anExternalizable);
		// The model's size is copied into the field as decimal text, the same form changedSize
		// parses back.
		getTextSize().setText("" + ((SelfLength) getExternalizable()).getSize());
		// Only a stored value of exactly 1 shows as checked. Any other value shows unchecked and
		// is saved as 0 after the next toggle.
		getByteOrderingCheckbox().setState((((SelfLength) getExternalizable()).getByteOrdering() == 1));
		getLengthIncludedCheckbox().setState(((SelfLength) getExternalizable()).getLengthIncluded());
		getLengthRepresentationCheckbox().setState(((SelfLength) getExternalizable()).getLengthRepresentation());
	}
	/**
	 * Text value changed.
	 * @param e TextEvent
	 */
	public void textValueChanged(TextEvent e) {
		if (e.getSource() == getTextSize()) {
			handleTextSizeChanged(e);
		}
	}
	/**
	 * Write the externalizable into the externalization frame.
	 */
	public void writeExternalizable() {
		// The output always goes to this view's own TextSGML component.
		writeExternalizable(getTextSGML());
	}
}
