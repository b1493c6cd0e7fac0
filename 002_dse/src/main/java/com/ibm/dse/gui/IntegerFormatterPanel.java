/*
 * Swing panel that lets a user pick the thousands separator for an IntegerConverter from a small
 * scrolling list. It turns that choice either into a converter object through getValue or into
 * Java source that builds one through getJavaInitializationString. List entries carry two leading
 * spaces, and the word null stands for no separator; both builders trim the entry and map null to
 * an empty string, while setValue rebuilds the padded text to select the matching entry.
 * Components are created lazily by their getters, and an ancestor listener on the list selects
 * whichever row scrolls into view.
 */
package com.ibm.dse.gui;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.plaf.metal.MetalBorders.Flush3DBorder;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;

/**
  IntegerFormatterPanel is the panel used to let the user define Integer formats.
 */

public class IntegerFormatterPanel extends FormatterPanel implements javax.swing.event.AncestorListener {
	private JLabel ivjJLabel1 = null;
	/**
	 * Display texts; the leading spaces are trimmed off before use, and "null" becomes an empty
	 * separator, which IntegerConverter treats as no grouping.
	 */
	private String[] data_list_Thousands = { "  .", "  ,", "null" };
	private JList ivjJList2 = null;
	private JScrollPane ivjJScrollPane1 = null;
	private JPanel ivjJPanel1 = null;

private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor " +
	"5648-D89 " +
	"(C) Copyright Sample Vendor 1998, 1999 " +
	"All Rights Reserved. " +
	"US Government Users Restricted Rights - " +
	"Use, duplication or disclosure restricted by " +
	"GSA ADP Schedule Contract with Sample Vendor " +
	"";

/**
  Create a FormatterPanel.
 */
public IntegerFormatterPanel() {
	super();
	initialize();
}

public void ancestorAdded(javax.swing.event.AncestorEvent event) {
}

public void ancestorMoved(javax.swing.event.AncestorEvent event) {
	// Scrolling the viewport moves the list, which fires this event; selecting the first visible
	// row makes the row shown in the small scroll pane the chosen separator.
	if (event.getSource() == getJList2())
		connEtoM1(event);
}

public void ancestorRemoved(javax.swing.event.AncestorEvent event) {
}

private void connEtoM1(javax.swing.event.AncestorEvent arg1) {
	try {
		getJList2().setSelectedIndex(getJList2().getFirstVisibleIndex());

	} catch (Throwable exception) {
		handleException(exception);
	}	
}

public String getFormatterName() {
	return "com.ibm.dse.gui.IntegerConverter";
}

public String getJavaInitializationString() {
String ThousandsSeparator = ((String)getJList2().getSelectedValue()).trim();

// Maps the "null" entry to an empty string, so the generated call reads new
// com.ibm.dse.gui.IntegerConverter("msg","").
if (ThousandsSeparator.equals("null"))
	ThousandsSeparator = "";

if (getErrorMessage() != null)
	return "new com.ibm.dse.gui.IntegerConverter(\"" + getErrorMessage().replace("\\", "\\\\").replace("\"", "\\\"") + "\",\"" + ThousandsSeparator + "\")";
else 
	return "new com.ibm.dse.gui.IntegerConverter(\"\",\"" + ThousandsSeparator + "\")";
}

private JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setFont(new Font("sansserif", 0, 12));
			ivjJLabel1.setText("Thousands Separator");
			ivjJLabel1.setBounds(14, 10, 128, 15);
			ivjJLabel1.setForeground(Color.black);
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjJLabel1;
}

private JList getJList2() {
	if (ivjJList2 == null) {
		try {
			ivjJList2 = new JList();
			ivjJList2.setName("JList2");
			ivjJList2.setFont(new Font("dialoginput", 1, 14));
			ivjJList2.setBounds(0, 0, 160, 120);
			ivjJList2.setSelectionBackground(Color.white);
			ivjJList2.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
			ivjJList2.setListData(data_list_Thousands);
			ivjJList2.setSelectedIndex(ivjJList2.getFirstVisibleIndex());
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjJList2;
}

private JPanel getJPanel1() {
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new JPanel();
			ivjJPanel1.setName("JPanel1");
		   	ivjJPanel1.setBorder(new Flush3DBorder());
		   	// Null layout, so every child is placed by the absolute bounds set in its getter.
		   	ivjJPanel1.setLayout(null);
			ivjJPanel1.setBackground(Color.lightGray);
			ivjJPanel1.setBounds(18, 19, 180, 64);
			// Calling getJPanel1 inside its own initialization is safe because the field is
			// already assigned and the getter returns it directly.
			getJPanel1().add(getJLabel1(), getJLabel1().getName());
			getJPanel1().add(getJScrollPane1(), getJScrollPane1().getName());
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjJPanel1;
}

private JScrollPane getJScrollPane1() {
	if (ivjJScrollPane1 == null) {
		try {
			ivjJScrollPane1 = new JScrollPane();
			ivjJScrollPane1.setName("JScrollPane1");
			// The viewport is only 53 by 18 pixels, so only a small part of the list is in view at
			// a time; ancestorMoved relies on this to select the row that is shown.
			ivjJScrollPane1.setBounds(87, 35, 53, 18);
			getJScrollPane1().setViewportView(getJList2());
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjJScrollPane1;
}

public Converter getValue() {
	
	String ThousandsSeparator = ((String)getJList2().getSelectedValue()).trim();

	if (ThousandsSeparator.equals("null"))
		ThousandsSeparator = "";

	// A null error message is passed on as an empty string, matching getJavaInitializationString.
	if (getErrorMessage() != null)
		return new IntegerConverter(getErrorMessage(), ThousandsSeparator);
	else 
		return new IntegerConverter("", ThousandsSeparator);
}

private void handleException(Throwable exception) {
	// Unlike the other formatter panels' empty handler in the bean info, failures here are printed
	// to standard error.
	exception.printStackTrace(System.err);
}

private void initConnections() {

	// Registers this panel for ancestor events on the list, which drive ancestorMoved.
	getJList2().addAncestorListener(this);
}

private void initialize() {
	setName("IntegerFormatterPanel");
	setSize(216, 173);
	add(getJPanel1(), getJPanel1().getName());
	initConnections();
}

public boolean isConvertible() {
	return false;
}

/**
  Shows the panel in a frame for testing.

  @param  args Ignored.
 */
public static void main(java.lang.String[] args) {
	try {
		Frame frame;
		try {
			// Uses the test frame class when it can be loaded by reflection, otherwise a plain AWT
			// Frame.
			Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			frame = (Frame) aFrameClass.newInstance();
		} catch (Throwable exception) {
			frame = new Frame();
		}
		IntegerFormatterPanel aIntegerFormatterPanel;
		aIntegerFormatterPanel = new IntegerFormatterPanel();
		frame.add("Center", aIntegerFormatterPanel);
		frame.setSize(aIntegerFormatterPanel.getSize());
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.gui.FormatterPanel");
		exception.printStackTrace(System.out);
	}	
}

public void setValue(Object value) {
	if (value instanceof IntegerConverter) {
		String separator = ((IntegerConverter)value).getSeparator();
		// Rebuilds the list text from the converter: a separator of "," becomes "  ," and an empty
		// separator becomes "null", so setSelectedValue can match the entry by equals and scroll
		// it into view.
		String str = (separator.equals("")) ? "null" : "  " + separator;
		getJList2().setSelectedValue(str, true);
	}
}

public boolean withErrorMessage() {
	// Returns true, in line with getValue and getJavaInitializationString, which both pass the
	// panel's error message to the IntegerConverter.
	return true;
}
}
