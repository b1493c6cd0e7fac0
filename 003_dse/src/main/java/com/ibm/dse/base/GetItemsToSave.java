/*
 * A modal AWT dialog that asks for a "from" and a "to" item number, both kept within a minimum and
 * maximum. The (Frame, int, int) constructor builds the components, stores the limits, fills the
 * fields and labels, and then shows the dialog, which blocks until OK, Cancel or the window close
 * disposes it. When either text field loses focus, and again on OK, its text is clamped into range
 * by checkNumber. Afterwards the caller reads getReturnCode, then getInitItem for the "from" value
 * and getCount for the "to" value.
 */
package com.ibm.dse.base;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Constructor;

/**
 * Modal dialog asking for the range of items to save.
 */
public class GetItemsToSave extends Dialog implements ActionListener, FocusListener, WindowListener {
	private Button button1 = null;
	private Button button11 = null;
	private Label label1 = null;
	private Label label11 = null;
	private Label labelMax = null;
	private Label labelMin = null;
	private TextField textFieldFrom = null;
	private TextField textFieldTo = null;

	/**
	 * The range limits, set only by initialize(int, int) and used by checkNumber for clamping.
	 */
	private int pMaximum;
	private int pMinimum;
	private Frame pParentFrame = null;
	/**
	 * True only after OK. Cancel sets it to false, and the window close leaves it as it was.
	 */
	private boolean pReturnCode = false;

	/**
	 * This constructor builds the components but never sets the limits, so both stay 0 and
	 * checkNumber turns any number into "0".
	 */
	public GetItemsToSave(Frame parent) {
		super(parent);
		pParentFrame = parent;
		initialize();
	}
	/**
	 * Creates the dialog for the given range and shows it.
	 */
	public GetItemsToSave(Frame parent, int minimum, int maximum) {
		
		super(parent);
		pParentFrame = parent;

		// This call also makes the dialog visible, so because the dialog is modal, the constructor
		// returns only after it is closed.
		initialize(minimum, maximum);
	}

	public GetItemsToSave(Frame parent, String title) {
		super(parent, title);
		pParentFrame = parent;
	}

	public GetItemsToSave(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
		pParentFrame = parent;
	}

	public GetItemsToSave(Frame parent, boolean modal) {
		super(parent, modal);
		pParentFrame = parent;
	}

	private static void parentDeciding() {
	}

	public void actionPerformed(ActionEvent e) {
		// button1 is the OK button and button11 is the Cancel button. The getters return the
		// existing instances, so the identity comparison works.
		if (e.getSource() == getButton1())
			okPressed(e);

		if (e.getSource() == getButton11())
			cancelPressed(e);

	}

	public void cancel() {
		pReturnCode = false;
		dispose();
	}

	private void checkFrom() {
		textFieldFrom.setText(checkNumber(textFieldFrom.getText(), pMinimum, pMaximum));
	}
	/**
	 * Returns the value, or a range limit with a warning when the value
	 * is out of range or not a number.
	 * @return java.lang.String
	 * @param aValue java.lang.String
	 */
	private String checkNumber(String aValue, int minimum, int maximum) {
		// A warning goes to a modal DlgBox when Trace allows it and to standard output otherwise.
		// In both cases the method returns a corrected value rather than throwing.
		boolean lShowWarning = Trace.getShowWarning();
		try {
			// For example, with limits 1 and 50: "0" becomes "1", "75" becomes "50", "20" is
			// returned unchanged, and "abc" fails to parse and becomes "1". The two fields are
			// clamped one at a time, so a "from" value above the "to" value is kept.
			if (new Integer(aValue).intValue() < minimum) {
				if (lShowWarning)
					new DlgBox(pParentFrame).showModalDlgBox("Error", "\nMinimum Trace number in List is " + Integer.toString(minimum));
				else
					System.out.println("Error --> Minimum Trace number in List is " + Integer.toString(minimum));
					
				return new String(Integer.toString(minimum));
			}
			
			// Both callers pass pMinimum and pMaximum, so testing against the field here gives the
			// same result as testing against the maximum parameter.
			if (new Integer(aValue).intValue() > pMaximum) {
				if (lShowWarning)
					new DlgBox(pParentFrame).showModalDlgBox("Error", "\nMaximum Trace number in List is " + Integer.toString(maximum));
				else
					System.out.println("Error --> Maximum Trace number in List is " + Integer.toString(maximum));
					
				return new String(Integer.toString(maximum));
			}
			
			return aValue;
			
		} catch (Exception e) {
			if (lShowWarning)
				new DlgBox(pParentFrame).showModalDlgBox("Error", "\nInvalid Number");
			else
				System.out.println("Error -> Invalid Number");
				
			return new String(Integer.toString(minimum));
		}
		
	}

	private void checkTo() {
		textFieldTo.setText(checkNumber(textFieldTo.getText(), pMinimum, pMaximum));
	}

	private void closeDialog(WindowEvent e) {
		try {
			dispose();
		} catch (Throwable throwable) {
			handleException(throwable);
		}

	}

	private void okPressed(ActionEvent e) {
		try {
			oK();
		} catch (Throwable throwable) {
			handleException(throwable);
		}

	}

	private void cancelPressed(ActionEvent e) {
		try {
			cancel();
		} catch (Throwable throwable) {
			handleException(throwable);
		}

	}

	private void checkFromOnFocus(FocusEvent e) {
		try {
			checkFrom();
		} catch (Throwable throwable) {
			handleException(throwable);
		}

	}

	private void checkToOnFocus(FocusEvent e) {
		try {
			checkTo();
		} catch (Throwable throwable) {
			handleException(throwable);
		}

	}

	public void focusGained(FocusEvent e) {
	}

	public void focusLost(FocusEvent e) {
		if (e.getSource() == getTextFieldFrom())
			checkFromOnFocus(e);

		if (e.getSource() == getTextFieldTo())
			checkToOnFocus(e);

	}
	/**
	 * Return the Button1 property value.
	 * @return java.awt.Button
	 */
	private Button getButton1() {
		// Each getter creates and configures its component on the first call only, and later calls
		// return the same instance. This lets initialize call a getter twice per add and
		// initConnections call it again.
		if (button1 == null) {
			try {
				button1 = new Button();
				button1.setName("Button1");
				button1.setFont(new Font("dialog", 1, 12));
				// The dialog uses a null layout, so these absolute bounds set the final position
				// and size.
				button1.setBounds(123, 91, 97, 20);
				button1.setLabel("OK");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return button1;
	}
	/**
	 * Return the Button11 property value.
	 * @return java.awt.Button
	 */
	private Button getButton11() {
		if (button11 == null) {
			try {
				button11 = new Button();
				button11.setName("Button11");
				button11.setFont(new Font("dialog", 1, 12));
				button11.setBounds(230, 91, 97, 20);
				button11.setLabel("Cancel");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return button11;
	}

	public int getCount() {
		try {
			// Returns -1 when the text is not an integer. After OK, checkTo has already made it a
			// number within range.
			return (new Integer(textFieldTo.getText())).intValue();
		} catch (NumberFormatException ex) {
			return -1;
		}
	}

	public int getInitItem() {
		try {
			return (new Integer(textFieldFrom.getText())).intValue();
		} catch (NumberFormatException ex) {
			return -1;
		}
	}
	/**
	 * Return the Label1 property value.
	 */
	private Label getLabel1() {
		if (label1 == null) {
			try {
				label1 = new Label();
				label1.setName("Label1");
				label1.setText("From item:");
				label1.setBounds(50, 27, 105, 31);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return label1;
	}
	/**
	 * Return the Label11 property value.
	 */
	private Label getLabel11() {
		if (label11 == null) {
			try {
				label11 = new Label();
				label11.setName("Label11");
				label11.setText("To item:");
				label11.setBounds(50, 50, 105, 31);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return label11;
	}
	/**
	 * Return the LabelMax property value.
	 */
	private Label getLabelMax() {
		if (labelMax == null) {
			try {
				labelMax = new Label();
				labelMax.setName("LabelMax");
				labelMax.setText("maximum");
				labelMax.setBounds(283, 49, 105, 31);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return labelMax;
	}
	/**
	 * Return the LabelMin property value.
	 */
	private Label getLabelMin() {
		if (labelMin == null) {
			try {
				labelMin = new Label();
				labelMin.setName("LabelMin");
				labelMin.setText("minimum");
				labelMin.setBounds(282, 25, 105, 31);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return labelMin;
	}

	public boolean getReturnCode() {
		return pReturnCode;
	}
	/**
	 * Return the TextFieldFrom property value.
	 */
	private TextField getTextFieldFrom() {
		if (textFieldFrom == null) {
			try {
				textFieldFrom = new TextField();
				textFieldFrom.setName("TextFieldFrom");
				textFieldFrom.setBounds(158, 30, 120, 21);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return textFieldFrom;
	}
	/**
	 * Return the TextFieldTo property value.
	 */
	private TextField getTextFieldTo() {
		if (textFieldTo == null) {
			try {
				textFieldTo = new TextField();
				textFieldTo.setName("TextFieldTo");
				textFieldTo.setBounds(158, 53, 120, 21);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return textFieldTo;
	}

	/**
	 * Empty, so any Throwable caught in the event handlers and getters is discarded.
	 */
	private void handleException(Throwable exception) {
	}

	private void initConnections() {
		// Add the object as a listener to its own Window events
		this.addWindowListener(this);
		// Must run after the components exist. Calling the getters here also creates them if
		// needed.
		getButton1().addActionListener(this);
		getButton11().addActionListener(this);
		getTextFieldFrom().addFocusListener(this);
		getTextFieldTo().addFocusListener(this);
	}
	/**
	 * Initializes the dialog
	 */
	private void initialize() {
		setName("GetItemsToSave");
		
		setName("GetItemsToSave");
		// A null layout means each component keeps the bounds set in its getter.
		setLayout(null);
		setSize(425, 147);
		setTitle("Save items");
		add(getLabel1(), getLabel1().getName());
		add(getLabel11(), getLabel11().getName());
		add(getTextFieldFrom(), getTextFieldFrom().getName());
		add(getTextFieldTo(), getTextFieldTo().getName());
		add(getButton1(), getButton1().getName());
		add(getButton11(), getButton11().getName());
		add(getLabelMax(), getLabelMax().getName());
		add(getLabelMin(), getLabelMin().getName());
		initConnections();

		setModal(true);
		setResizable(false);
		
		// Places the dialog 20 pixels right of and 50 pixels below the parent frame's location. It
		// relies on pParentFrame being set before initialize is called.
		Point plocation = pParentFrame.getLocation();
		plocation.x += 20;
		plocation.y += 50;
		setLocation(plocation);

	}
	/**
	 * Initializes the dialog for the given minimum and maximum and shows it.
	 * @param minimum int
	 * @param maximum int
	 */
	public void initialize(int minimum, int maximum) {
		// This must run first, because textFieldFrom, textFieldTo, labelMin and labelMax are only
		// assigned by their getters inside initialize(). Accessing the fields before that would
		// find them null.
		initialize();

		pMinimum = minimum;
		pMaximum = maximum;

		textFieldFrom.setText(Integer.toString(pMinimum));
		textFieldTo.setText(Integer.toString(pMaximum));

		labelMin.setText("(min.:" + Integer.toString(pMinimum) + " item)");
		labelMax.setText("(max.:" + Integer.toString(pMaximum) + " item)");

		// This comes last, so the fields and labels already show the limits when the modal dialog
		// blocks.
		setVisible(true);
	}
	/**
	 * main entrypoint - starts the part when it is run as an application
	 */
	public static void main(java.lang.String[] args) {
		try {
			GetItemsToSave aGetItemsToSave;
			// The Frame-only constructor leaves both limits at 0.
			aGetItemsToSave = new GetItemsToSave(new Frame());
			aGetItemsToSave.setModal(true);
			try {
				// Loads the named class and constructs it with the dialog as argument. If the
				// class or constructor is not found, the error is ignored and the dialog is shown
				// anyway.
				Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
				Class[] parmTypes = { java.awt.Window.class };
				Object[] parms = { aGetItemsToSave };
				Constructor aCtor = aCloserClass.getConstructor(parmTypes);

				aCtor.newInstance(parms);
			} catch (java.lang.Throwable exc) {
			}
			aGetItemsToSave.setVisible(true);

		} catch (java.lang.Throwable exception) {
			System.err.println("Exception occurred in main() of java.awt.Dialog");
		}
	}

	public void oK() {
		// Both fields are clamped before the return code is set, so after a successful return
		// getInitItem and getCount see in-range values.
		checkFrom();
		checkTo();
		pReturnCode = true;
		// Disposing ends the modal setVisible call that is waiting in initialize(int, int).
		dispose();
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
	}

	public void windowClosing(WindowEvent e) {
		// The window close disposes the dialog through closeDialog without touching pReturnCode.
		if (e.getSource() == this)
			closeDialog(e);
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowOpened(WindowEvent e) {
	}
}
