/*
 * Edits a Lu62Conversation in a fixed-size AWT frame and shows its SGML form live.
 * setExternalizable fills three text fields and five checkboxes from the model. Each user edit
 * then goes from an AWT listener method to a connN wrapper, then to a changedX method. That method
 * casts the externalizable to Lu62Conversation, calls the matching setter and rewrites the SGML
 * area through writeExternalizable. Components are built lazily by private getters and cached in
 * fields. Listener dispatch compares event sources against those same cached instances, so
 * initialize must run before any events arrive.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Externalizable;
import com.ibm.dse.services.comms.Lu62Conversation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class Lu62ConversationView
  extends ExternalizationFrame
  implements ActionListener, FocusListener, ItemListener, TextListener, WindowListener
{
	/**
	 * Null until getButton1 first runs; from then on it holds the single instance that
	 * actionPerformed compares event sources against.
	 */
	private java.awt.Button button1 = null;
	private java.awt.Checkbox checkbox1 = null;
	private java.awt.Checkbox checkbox2 = null;
	private java.awt.Checkbox checkbox3 = null;
	private java.awt.Checkbox checkbox4 = null;
	private java.awt.Checkbox checkbox5 = null;
	private java.awt.Label label1 = null;
	private java.awt.Label label11 = null;
	private java.awt.Label label12 = null;
	private java.awt.Label label4 = null;
	private java.awt.TextField textDestinationName = null;
	private java.awt.TextField textName = null;
	/**
	 * Holds the SGML text area; writeExternalizable always renders into this instance through the
	 * public getTextSGML.
	 */
	private com.ibm.dse.tools.externalization.TextSGML textSGML1 = null;
	private java.awt.TextField textTpName = null;
/**
 * Creates the view and builds its components.
 */
public Lu62ConversationView() {
	super();
	// Builds and adds every component and registers the listeners, so the frame is usable as soon
	// as construction returns.
	initialize();
}
/**
 * Creates the view with the given title.
 * @param title java.lang.String
 */
public Lu62ConversationView(String title) {
	super(title);
	initialize();
	// Set again after initialize because initialize hard-codes the title "Lu 6.2 Conversation",
	// which would otherwise replace the caller's title.
	setTitle(title);
}
public void actionPerformed(java.awt.event.ActionEvent e) {
	// Identity comparison works because getButton1 returns the cached button once it exists.
	if (e.getSource() == getButton1())
		conn1(e);
}
/**
 * Handles the change of confirmation mode.
 */
public void changedConfirmMode(boolean newValue) {
	((Lu62Conversation) getExternalizable()).setConfirmMode(newValue);
	// Rewriting after every setter keeps the SGML text in step with each edit. If the
	// externalizable is not a Lu62Conversation, the cast throws before this line; when called
	// through a connN wrapper, that exception is printed by handleException.
	writeExternalizable();
}
/**
 * Handles a change in the symbolic destination name.
 */
public void changedDestinationName(String newValue) {
	((Lu62Conversation) getExternalizable()).setSymbolicDestinationName(newValue);
	writeExternalizable();
}
/**
 * Handles the change of conversation establishment mode.
 */
public void changedEstablishment(boolean newValue) {
	((Lu62Conversation) getExternalizable()).setAutomaticConversationEstablishment(newValue);
	writeExternalizable();
}
/**
 * Handles the change of flush mode.
 */
public void changedFlushMode(boolean newValue) {
	((Lu62Conversation) getExternalizable()).setFlushMode(newValue);
	writeExternalizable();
}
/**
 * Handles the change of response management mode.
 */
public void changedManageResponses(boolean newValue) {
	((Lu62Conversation) getExternalizable()).setManageResponses(newValue);
	writeExternalizable();
}
/**
 * Handles a change in the object name.
 */
public void changedName(String newValue) {
	((Lu62Conversation) getExternalizable()).setName(newValue);
	writeExternalizable();
}
/**
 * Handles the change of outgoing mode.
 */
public void changedOutgoing(boolean newValue) {
	((Lu62Conversation) getExternalizable()).setOutgoing(newValue);
	writeExternalizable();
}
/**
 * Handles a change in the TP name.
 */
public void changedTpName(String newValue) {
	((Lu62Conversation) getExternalizable()).setTpName(newValue);
	writeExternalizable();
}
/**
 * Lu62ConversationView_windowClosing(java.awt.event.WindowEvent) --> Lu62ConversationView.dispose()V
 */
private void conn0(WindowEvent arg1) {

	// Every connection wraps its call the same way. Any Throwable goes to handleException, which
	// reports it on the error stream.
	try {

		// Releases the frame's native resources when the user closes the window.
		this.dispose();

	} catch (Throwable ivjExc) {
		// Printing and swallowing the Throwable keeps the AWT event thread running after a failed
		// handler.
		handleException(ivjExc);
	}
}
/**
 * button1Action_actionPerformed(java.awt.event.ActionEvent) --> Lu62ConversationView.clickedOK()V
 */
private void conn1(ActionEvent arg1) {

	try {

		clickedOK();

	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * textTpName_focusGained(java.awt.event.FocusEvent) --> TextTpName.selectAll()V
 */
private void conn10(FocusEvent arg1) {

	try {

		getTextTpName().selectAll();

	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * checkbox1Action_itemStateChanged(java.awt.event.ItemEvent) --> Lu62ConversationView.changedEstablishment(Z)V
 */
private void conn11(ItemEvent arg1) {

	try {

		// The checkbox has already toggled when the ItemEvent arrives, so getState returns the new
		// value to store.
		changedEstablishment(getCheckbox1().getState());

	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * checkbox2Action_itemStateChanged(java.awt.event.ItemEvent) --> Lu62ConversationView.changedManageResponses(Z)V
 */
private void conn13(ItemEvent arg1) {

	try {

		changedManageResponses(getCheckbox2().getState());

	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * checkbox3Action_itemStateChanged(java.awt.event.ItemEvent) --> Lu62ConversationView.changedOutgoing(Z)V
 */
private void conn15(ItemEvent arg1) {

	try {

		changedOutgoing(getCheckbox3().getState());

	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * checkbox5Action_itemStateChanged(java.awt.event.ItemEvent) --> Lu62ConversationView.changedConfirmMode(Z)V
 */
private void conn17(ItemEvent arg1) {

	try {

		// Checkbox5 carries the "Confirm Mode" label, so its state goes to the confirm-mode
		// setter.
		changedConfirmMode(getCheckbox5().getState());

	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * checkbox4Action_itemStateChanged(java.awt.event.ItemEvent) --> Lu62ConversationView.changedFlushMode(Z)V
 */
private void conn19(ItemEvent arg1) {

	try {

		// Checkbox4 carries the "Flush Mode" label, so its state goes to the flush-mode setter.
		changedFlushMode(getCheckbox4().getState());

	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * textName_textValueChanged(java.awt.event.TextEvent) --> Lu62ConversationView.changedName(Ljava.lang.String;)V
 */
private void conn2(TextEvent arg1) {

	try {

		// Sends the field's whole current text, not just the changed characters, so the model
		// always matches what is on screen.
		changedName(getTextName().getText());

	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * textName_focusGained(java.awt.event.FocusEvent) --> TextName.selectAll()V
 */
private void conn3(FocusEvent arg1) {

	try {

		// Selecting all on focus lets typing replace the old value instead of appending to it.
		getTextName().selectAll();

	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * textDestinationName_textValueChanged(java.awt.event.TextEvent) --> Lu62ConversationView.changedDestinationName(Ljava.lang.String;)V
 */
private void conn5(TextEvent arg1) {

	try {

		changedDestinationName(getTextDestinationName().getText());

	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * textDestinationName_focusGained(java.awt.event.FocusEvent) --> TextDestinationName.selectAll()V
 */
private void conn7(FocusEvent arg1) {

	try {

		getTextDestinationName().selectAll();

	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * textTpName_textValueChanged(java.awt.event.TextEvent) --> Lu62ConversationView.changedTpName(Ljava.lang.String;)V
 */
private void conn8(TextEvent arg1) {

	try {

		changedTpName(getTextTpName().getText());

	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Three independent ifs; each component is distinct, so at most one branch runs for an event.
 */
public void focusGained(java.awt.event.FocusEvent e) {
	if (e.getSource() == getTextName())
		conn3(e);
	if (e.getSource() == getTextDestinationName())
		conn7(e);
	if (e.getSource() == getTextTpName())
		conn10(e);
}
/**
 * Required by FocusListener; losing focus triggers nothing because text changes are already stored
 * as they happen.
 */
public void focusLost(java.awt.event.FocusEvent e) {
}
/**
 * getButton1 property value.
 * @return Button
 */
private java.awt.Button getButton1() {

	// Built once and cached on first call; any exception during construction is printed, and the
	// getter returns whatever the field then holds.
	if (button1 == null) {

		try {

			button1 = new java.awt.Button();
			button1.setName("Button1");
			// Absolute bounds take effect because initialize sets a null layout. At x 21 and 577
			// wide, the button spans nearly the whole 618-pixel frame.
			button1.setBounds(21, 453, 577, 28);
			button1.setLabel("OK");

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);
		}
	}
	return button1;
}
/**
 * getCheckbox1 property value.
 * @return Checkbox
 */
private java.awt.Checkbox getCheckbox1() {

	if (checkbox1 == null) {

		try {

			checkbox1 = new java.awt.Checkbox();
			checkbox1.setName("Checkbox1");
			// Style 0 is Font.PLAIN; the same dialog 14-point font is used on every checkbox and
			// label.
			checkbox1.setFont(new java.awt.Font("dialog", 0, 14));
			checkbox1.setBounds(31, 224, 286, 41);
			checkbox1.setLabel("Automatic Conversation Establishment");

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);
		}
	}
	return checkbox1;
}
/**
 * getCheckbox2 property value.
 * @return Checkbox
 */
private java.awt.Checkbox getCheckbox2() {

	if (checkbox2 == null) {

		try {

			checkbox2 = new java.awt.Checkbox();
			checkbox2.setName("Checkbox2");
			checkbox2.setFont(new java.awt.Font("dialog", 0, 14));
			checkbox2.setBounds(31, 274, 206, 30);
			checkbox2.setLabel("Manage Responses");

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);
		}
	}
	return checkbox2;
}
/**
 * getCheckbox3 property value.
 * @return Checkbox
 */
private java.awt.Checkbox getCheckbox3() {

	if (checkbox3 == null) {

		try {

			checkbox3 = new java.awt.Checkbox();
			checkbox3.setName("Checkbox3");
			checkbox3.setFont(new java.awt.Font("dialog", 0, 14));
			checkbox3.setBounds(363, 228, 82, 32);
			checkbox3.setLabel("Outgoing");

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);
		}
	}
	return checkbox3;
}
/**
 * getCheckbox4 property value.
 * @return Checkbox
 */
private java.awt.Checkbox getCheckbox4() {

	if (checkbox4 == null) {

		try {

			checkbox4 = new java.awt.Checkbox();
			checkbox4.setName("Checkbox4");
			checkbox4.setFont(new java.awt.Font("dialog", 0, 14));
			checkbox4.setBounds(469, 229, 125, 30);
			checkbox4.setLabel("Flush Mode");

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);
		}
	}
	return checkbox4;
}
/**
 * getCheckbox5 property value.
 * @return Checkbox
 */
private java.awt.Checkbox getCheckbox5() {

	if (checkbox5 == null) {

		try {

			checkbox5 = new java.awt.Checkbox();
			checkbox5.setName("Checkbox5");
			checkbox5.setFont(new java.awt.Font("dialog", 0, 14));
			checkbox5.setBounds(363, 274, 125, 30);
			checkbox5.setLabel("Confirm Mode");

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);
		}
	}
	return checkbox5;
}
/**
 * getLabel1 property value.
 * @return Label
 */
private java.awt.Label getLabel1() {

	if (label1 == null) {

		try {

			label1 = new java.awt.Label();
			label1.setName("Label1");
			label1.setFont(new java.awt.Font("dialog", 0, 14));
			label1.setText("Name");
			label1.setBounds(67, 73, 41, 31);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);
		}
	}
	return label1;
}
/**
 * getLabel11 property value.
 * @return Label
 */
private java.awt.Label getLabel11() {

	if (label11 == null) {

		try {

			label11 = new java.awt.Label();
			label11.setName("Label11");
			label11.setFont(new java.awt.Font("dialog", 0, 14));
			label11.setText("Symbolic Destination Name");
			label11.setBounds(67, 116, 201, 35);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);
		}
	}
	return label11;
}
/**
 * getLabel12 property value.
 * @return Label
 */
private java.awt.Label getLabel12() {

	if (label12 == null) {

		try {

			label12 = new java.awt.Label();
			label12.setName("Label12");
			label12.setFont(new java.awt.Font("dialog", 0, 14));
			label12.setText("Transaction Program Name");
			label12.setBounds(67, 160, 191, 39);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);
		}
	}
	return label12;
}
/**
 * getLabel4 property value.
 * @return Label
 */
private java.awt.Label getLabel4() {

	if (label4 == null) {

		try {

			label4 = new java.awt.Label();
			label4.setName("Label4");
			label4.setFont(new java.awt.Font("dialog", 0, 14));
			label4.setText("SGML Equivalence");
			label4.setBounds(238, 311, 125, 30);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);
		}
	}
	return label4;
}
/**
 * getTextDestinationName property value.
 * @return TextField
 */
private java.awt.TextField getTextDestinationName() {

	if (textDestinationName == null) {

		try {

			textDestinationName = new java.awt.TextField();
			textDestinationName.setName("TextDestinationName");
			textDestinationName.setBackground(java.awt.Color.white);
			// A y of 122 - 3 = 119 places the field near the label at y 116.
			textDestinationName.setBounds(289, 122 - 3, 150, 28);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);
		}
	}
	return textDestinationName;
}
/**
 * getTextName property value.
 * @return TextField
 */
private java.awt.TextField getTextName() {

	if (textName == null) {

		try {

			textName = new java.awt.TextField();
			textName.setName("TextName");
			textName.setBackground(java.awt.Color.white);
			textName.setBounds(289, 74, 150, 28);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);
		}
	}
	return textName;
}
/**
 * getTextSGML property value.
 * @return TextSGML
 */
public TextSGML getTextSGML() {

	// The public entry point to the SGML area; it delegates to the lazy private getter, so it
	// never sees a separate instance.
	return getTextSGML1();
}
/**
 * getTextSGML1 property value.
 * @return TextSGML
 */
private TextSGML getTextSGML1() {

	if (textSGML1 == null) {

		try {

			textSGML1 = new TextSGML();
			textSGML1.setName("TextSGML1");
			textSGML1.setBounds(19, 345, 577, 93);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);
		}
	}
	return textSGML1;
}
/**
 * getTextTpName property value.
 * @return TextField
 */
private java.awt.TextField getTextTpName() {

	if (textTpName == null) {

		try {

			textTpName = new java.awt.TextField();
			textTpName.setName("TextTpName");
			textTpName.setBackground(java.awt.Color.white);
			textTpName.setBounds(289, 165, 150, 28);

		} catch (java.lang.Throwable ivjExc) {

			handleException(ivjExc);
		}
	}
	return textTpName;
}
/**
 * Exceptions raised by the components are printed.
 */
private void handleException(Throwable x) {
	// Handles everything by printing the stack trace to standard error; nothing is rethrown, so
	// callers continue after a failure.
	x.printStackTrace(System.err);
}
/**
 * Registers this view as listener of the window and of its components.
 */
private void initConnections() {
	
	// add a window listener
	addWindowListener(this);

	// Handle all actions.
	getButton1().addActionListener(this);
	
	// Handle all text changes.
	getTextName().addTextListener(this);
	// Each text field gets both a text listener and a focus listener: edits update the model, and
	// focus selects the text.
	getTextName().addFocusListener(this);

	getTextDestinationName().addTextListener(this);
	getTextDestinationName().addFocusListener(this);
	
	getTextTpName().addTextListener(this);
	getTextTpName().addFocusListener(this);
	
	// Handle all items.
	getCheckbox1().addItemListener(this);
	// Every checkbox reports to the single itemStateChanged method, which routes by source.
	getCheckbox2().addItemListener(this);
	getCheckbox3().addItemListener(this);
	getCheckbox5().addItemListener(this);
	getCheckbox4().addItemListener(this);		
}
/**
 * Initialize the class.
 */
private void initialize() {

	setName("Lu62ConversationView");
	setTitle("Lu 6.2 Conversation");
	// With no layout manager, placement comes only from the bounds set in each getter. This is
	// also why the size is fixed and resizing is disabled.
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(618, 492);
	setResizable( false);

	// Calling each getter here forces the lazy construction of every component before any listener
	// is attached.
	add(getTextSGML1(), getTextSGML1().getName());
	add(getButton1(), getButton1().getName());
	add(getLabel1(), getLabel1().getName());
	add(getTextName(), getTextName().getName());
	add(getLabel11(), getLabel11().getName());
	add(getLabel12(), getLabel12().getName());
	add(getTextDestinationName(), getTextDestinationName().getName());
	add(getTextTpName(), getTextTpName().getName());
	add(getLabel4(), getLabel4().getName());
	add(getCheckbox1(), getCheckbox1().getName());
	add(getCheckbox2(), getCheckbox2().getName());
	add(getCheckbox3(), getCheckbox3().getName());
	add(getCheckbox4(), getCheckbox4().getName());
	add(getCheckbox5(), getCheckbox5().getName());

	// Runs last so listeners attach to the cached instances that the dispatch methods compare
	// against.
	initConnections();
}
/**
 * Routes each checkbox to its own wrapper. Listeners are registered with checkbox5 before
 * checkbox4, but each checkbox has its own listener list, so that order has no effect.
 */
public void itemStateChanged(java.awt.event.ItemEvent e) {
	if (e.getSource() == getCheckbox1())
		conn11(e);
	if (e.getSource() == getCheckbox2())
		conn13(e);
	if (e.getSource() == getCheckbox3())
		conn15(e);
	if (e.getSource() == getCheckbox5())
		conn17(e);
	if (e.getSource() == getCheckbox4())
		conn19(e);
}
/**
 * Starts the application.
 * 
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	// Shows a standalone frame with no externalizable set; a later edit would then have no model
	// to write to.
	try {
		Lu62ConversationView aLu62ConversationView;
		aLu62ConversationView = new Lu62ConversationView();
		
		/* 
		 * Attach a WindowCloser through reflection, if that class is available.
		 */
		try {
			// The WindowCloser is attached through reflection only if its class loads. Any failure
			// in this block is ignored, and the frame is shown without it.
			Class wcClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class parmTypes[] = { Class.forName("java.awt.Window")};
			Object parmObjects[] = { aLu62ConversationView };

			java.lang.reflect.Constructor wcConstructor = wcClass.getConstructor(parmTypes);
			wcConstructor.newInstance(parmObjects);
		} catch (java.lang.Throwable wcExc) /* Do nothing */
		{
		}
		aLu62ConversationView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}
/**
 * Sets the externalizable and shows its values in the fields.
 */
public void setExternalizable(Externalizable anExternalizable) {
	// The superclass call comes first so that getExternalizable returns the new object before the
	// fields read from it.
	super.setExternalizable(anExternalizable);
	
	// getName belongs to Externalizable itself, so no cast is needed here, unlike the lines below.
	getTextName().setText(getExternalizable().getName());
	getTextDestinationName().setText(((Lu62Conversation) getExternalizable()).getSymbolicDestinationName());
	getTextTpName().setText(((Lu62Conversation) getExternalizable()).getTpName());
	// Checkbox.setState does not fire an ItemEvent, so filling the checkboxes does not call the
	// changed methods.
	getCheckbox1().setState(((Lu62Conversation) getExternalizable()).getAutomaticConversationEstablishment());
	getCheckbox2().setState(((Lu62Conversation) getExternalizable()).getManageResponses());
	getCheckbox3().setState(((Lu62Conversation) getExternalizable()).getOutgoing());
	getCheckbox4().setState(((Lu62Conversation) getExternalizable()).getFlushMode());
	getCheckbox5().setState(((Lu62Conversation) getExternalizable()).getConfirmMode());
}
/**
 * Text events arrive on each edit, so every keystroke updates the model and regenerates the SGML
 * text.
 */
public void textValueChanged(java.awt.event.TextEvent e) {
	if (e.getSource() == getTextName())
		conn2(e);
	if (e.getSource() == getTextDestinationName())
		conn5(e);
	if (e.getSource() == getTextTpName())
		conn8(e);
}
public void windowActivated(java.awt.event.WindowEvent e) {
	// This and the other window callbacks below only forward to ExternalizationFrame's handlers.
	super.windowActivated(e);
}
public void windowClosed(java.awt.event.WindowEvent e) {
	super.windowClosed(e);
}
/**
 * Disposes the view when it is being closed.
 */
public void windowClosing(java.awt.event.WindowEvent e) {
	// The inherited closing logic runs first, then this frame is disposed only when it is the
	// event source.
	super.windowClosing(e);
	if (e.getSource() == this)
		conn0(e);
}
public void windowDeactivated(java.awt.event.WindowEvent e) {
	super.windowDeactivated(e);
}
public void windowDeiconified(java.awt.event.WindowEvent e) {
	super.windowDeiconified(e);
}
public void windowIconified(java.awt.event.WindowEvent e) {
	super.windowIconified(e);
}
public void windowOpened(java.awt.event.WindowEvent e) {
	super.windowOpened(e);
}
/**
 * Writes the externalizable into the SGML text area.
 */
public void writeExternalizable() {
	
	// Passes this view's own SGML area to the inherited writeExternalizable(TextSGML), which
	// renders the current externalizable into it.
	writeExternalizable(getTextSGML());
}
}
