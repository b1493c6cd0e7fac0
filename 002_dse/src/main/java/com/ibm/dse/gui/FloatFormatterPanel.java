package com.ibm.dse.gui;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.metal.MetalBorders.Flush3DBorder;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;

/**
 * Panel for editing a FloatConverter with three single-selection lists: the thousands separator,
 * the decimal separator, and the number of decimals, from 9 down to 1.
 */
public class FloatFormatterPanel
    extends FormatterPanel
    implements AncestorListener, ListSelectionListener {

    /**
     * This field contains the copyright notice:
     */
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme "
            + "5648-D89 "
            + "(C) Copyright Acme Corp. 1998, 1999 "
            + "All Rights Reserved. "
            + "US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by GSA ADP Schedule "
            + "Contract with Acme Corp ";

    //Declare the components
    private JLabel ivjJLabel1 = null;
    private JLabel ivjJLabel2 = null;
    private JLabel ivjJLabel3 = null;
    private JPanel ivjJPanel1 = null;
    private JPanel ivjJPanel2 = null;
    private JScrollPane ivjJScrollPane1 = null;
    private JScrollPane ivjJScrollPane2 = null;
    private JScrollPane ivjJScrollPane3 = null;
    private JList ivjJList1 = null;
    private JList ivjJList2 = null;
    private JList ivjJList3 = null;

    /**
     * This variable contains the data to be displayed
     */
    private String[] data_list_Thousands = { "  .", "  ,", "null" };

    /**
     * This variable contains the number of elements to be displayed
     */
    private int num_elem_thous = 3;

    /**
     * super() first runs FormatterPanel's own setup (null layout, gray background, fixed size);
     * initialize() then adds this panel's components to it.
     */
    public FloatFormatterPanel() {
        super();
        initialize();
    }
    /**
     * Sent when the hierarchy has been added to the AncestorListener.
     * 
     * @param event javax.swing.event.AncestorEvent
     */
    public void ancestorAdded(AncestorEvent event) {
    }
    /**
     * Sent when the hierarchy has been moved in the AncestorListener.
     * 
     * @param event javax.swing.event.AncestorEvent
     */
    public void ancestorMoved(AncestorEvent event) {
        // Each scroll pane shows one row, so scrolling a list moves it inside its viewport and
        // fires this event. Selecting the top visible row keeps the selection equal to what the
        // user sees.
        if (event.getSource() == getJList1())
            connEtoM1(event);
        if (event.getSource() == getJList2())
            connEtoM2(event);
        if (event.getSource() == getJList3())
            connEtoM3(event);
    }
    /**
     * Sent when the hierarchy has been removed from the AncestorListener.
     * 
     * @param event javax.swing.event.AncestorEvent
     */
    public void ancestorRemoved(AncestorEvent event) {
    }
/**
 * Removes the selected decimal separator from the thousands separator choices.
 */
private void check_Thousands() {
	String s1, s2;
	String[] new_data_list_Thous;
	int count = 0;
	s1 = (String) getJList1().getSelectedValue();
	s2 = (String) getJList2().getSelectedValue();

	// Sized for all three entries. When one entry matches the decimal separator, only the first
	// two slots are filled.
	new_data_list_Thous = new String[num_elem_thous];

	// Entries are compared with their padding, which is identical in both lists. A decimal
	// separator of "  ," therefore leaves "  ." and "null".
	for (int i = 0; i < num_elem_thous; i++)
		if (!(data_list_Thousands[i].equals(s2)))
			new_data_list_Thous[count++] = data_list_Thousands[i];
	
	String[] filled_Thous = new String[count];
	System.arraycopy(new_data_list_Thous, 0, filled_Thous, 0, count);
	// Replacing the list data drops the old selection, so the visible row is selected again below.
	getJList1().setListData(filled_Thous);
	// The viewport is set again and revalidated so the scroll pane picks up the new list length.
	getJScrollPane1().setViewportView(getJList1()); 
	getJScrollPane1().revalidate();
	getJList1().setSelectedIndex(getJList1().getFirstVisibleIndex());
}
/**
 * Runs on every selection change of the decimal list. Exceptions go to handleException, which
 * prints them.
 */
private void connEtoC1(ListSelectionEvent arg1) {
	try {
		this.check_Thousands();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Each connEtoM method reselects the top visible row of its list after the list scrolls.
 */
private void connEtoM1(AncestorEvent arg1) {
	try {
		getJList1().setSelectedIndex(getJList1().getFirstVisibleIndex());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM2(AncestorEvent arg1) {
	try {
		getJList2().setSelectedIndex(getJList2().getFirstVisibleIndex());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM3(AncestorEvent arg1) {
	try {
		getJList3().setSelectedIndex(getJList3().getFirstVisibleIndex());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Returns the name of the converter class edited by this panel.
 */
public String getFormatterName() {

	return "com.ibm.dse.gui.FloatConverter";
}
/**
 * This method returns the string used to initialize the object associated
 * with the panel when shown in the predefined viewer
 * <br><b>Example:</b><br>
 *       if(data is in form aa-vv) 
 *         return "new com.ibm.dse.gui.RegularConverter(\"aa-vv\")")
 *       else
 *         return "new com.ibm.dse.gui.RegularConverter(\"\")")
 * @return java.lang.String   String used to initialize creation of the object associated with the panel .
 */
public String getJavaInitializationString() {
	String s, p;
	int dec_places;
	// Entries are padded with spaces, so they are trimmed before use. The "null" entry means no
	// thousands separator and becomes an empty string.
	s = ((String) getJList1().getSelectedValue()).trim();
	if (s.equals("null")) s = "";
	p = ((String) getJList2().getSelectedValue()).trim();
	// The digit's code minus '0' (48) gives its value: " 7" trims to "7", and 55 - 48 = 7. This
	// works because every entry is a single digit.
	char[] digitChars =
		((String) getJList3().getSelectedValue()).trim().toCharArray();
	// digit character to its numeric value
	dec_places = digitChars[0] - 48;

	// Builds Java source text: the error message and thousands separator as string literals, the
	// decimal separator as a char literal. For ".", ",", 2 and not convertible this gives new
	// com.ibm.dse.gui.FloatConverter("",".",',',2,false). Quotes and backslashes in the error
	// message are escaped.
	if (getErrorMessage() != null)
		return "new com.ibm.dse.gui.FloatConverter(\""
			+ getErrorMessage().replace("\\", "\\\\").replace("\"", "\\\"")
			+ "\",\""
			+ s
			+ "\",'"
			+ p
			+ "',"
			+ dec_places
			+ ","
			+ getConvertible()
			+ ")";
	else
		return "new com.ibm.dse.gui.FloatConverter(\"\",\""
			+ s
			+ "\",'"
			+ p
			+ "',"
			+ dec_places
			+ ","
			+ getConvertible()
			+ ")";
}
/**
 * Return the JLabel1 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel1() {
	// Lazy creation. The field is assigned before it is configured, so if a setter throws,
	// handleException prints the error and the partly configured label is still returned.
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setFont(new Font("sansserif", 0, 12));
			ivjJLabel1.setText("Thousands Separator");
			ivjJLabel1.setBounds(12, 6, 142, 15);
			ivjJLabel1.setForeground(Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Return the JLabel2 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel2() {
	if (ivjJLabel2 == null) {
		try {
			ivjJLabel2 = new JLabel();
			ivjJLabel2.setName("JLabel2");
			ivjJLabel2.setFont(new Font("sansserif", 0, 12));
			ivjJLabel2.setText("Decimal Separator");
			ivjJLabel2.setBounds(12, 51, 107, 15);
			ivjJLabel2.setForeground(Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel2;
}
/**
 * Return the JLabel3 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel3() {
	if (ivjJLabel3 == null) {
		try {
			ivjJLabel3 = new JLabel();
			ivjJLabel3.setName("JLabel3");
			ivjJLabel3.setFont(new Font("sansserif", 0, 12));
			ivjJLabel3.setText("Num. of Decimals");
			// Same position as JLabel1, but this label sits in JPanel2, which has its own
			// coordinate origin.
			ivjJLabel3.setBounds(12, 6, 107, 15);
			ivjJLabel3.setForeground(Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel3;
}
/**
 * Return the JList1 property value.
 * @return javax.swing.JList
 */
private JList getJList1() {
	if (ivjJList1 == null) {
		try {
			ivjJList1 = new JList();
			ivjJList1.setName("JList1");
			ivjJList1.setFont(new Font("dialoginput", 1, 14));
			ivjJList1.setBounds(0, 0, 160, 120);
			ivjJList1.setSelectionBackground(Color.white);
			ivjJList1.setSelectionMode(
				javax.swing.ListSelectionModel
					.SINGLE_SELECTION);
			ivjJList1.setListData(data_list_Thousands);
			// Selects the row at the top of the viewport, so the first entry starts out selected.
			ivjJList1.setSelectedIndex(ivjJList1.getFirstVisibleIndex());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList1;
}
/**
 * Return the JList2 property value.
 * @return javax.swing.JList
 */
private JList getJList2() {
	if (ivjJList2 == null) {
		try {
			ivjJList2 = new JList();
			ivjJList2.setName("JList2");
			ivjJList2.setFont(new Font("dialoginput", 1, 14));
			ivjJList2.setBounds(0, 0, 160, 120);
			ivjJList2.setSelectionBackground(Color.white);
			ivjJList2.setSelectionMode(
				javax.swing.ListSelectionModel
					.SINGLE_SELECTION);
			// Padded the same way as the thousands entries so that check_Thousands can match them
			// with equals. The comma comes first, so it is the default.
			String[] data_list_Decimal = { "  ,", "  ." };
			ivjJList2.setListData(data_list_Decimal);
			ivjJList2.setSelectedIndex(ivjJList2.getFirstVisibleIndex());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList2;
}
/**
 * Return the JList3 property value.
 * @return javax.swing.JList
 */
private JList getJList3() {
	if (ivjJList3 == null) {
		try {
			ivjJList3 = new JList();
			ivjJList3.setName("JList3");
			ivjJList3.setFont(new Font("dialoginput", 1, 14));
			ivjJList3.setBounds(0, 0, 160, 120);
			ivjJList3.setSelectionBackground(Color.white);
			ivjJList3.setSelectionMode(
				javax.swing.ListSelectionModel
					.SINGLE_SELECTION);
			// Listed in descending order, so index i holds the value 9 - i. setValue relies on
			// this.
			String[] data_list_Decimal = {
				" 9",
				" 8",
				" 7",
				" 6",
				" 5",
				" 4",
				" 3",
				" 2",
				" 1" };
			ivjJList3.setListData(data_list_Decimal);
			ivjJList3.setSelectedIndex(ivjJList3.getFirstVisibleIndex());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList3;
}
/**
 * Return the JPanel1 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel1() {
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setBorder(new Flush3DBorder());
			// With a null layout, the bounds set on each child are its final position and size.
			ivjJPanel1.setLayout(null);
			ivjJPanel1.setBackground(Color.lightGray);
			ivjJPanel1.setBounds(10, 7, 196, 100);
			ivjJPanel1.add(getJLabel1(), getJLabel1().getName());
			ivjJPanel1.add(getJScrollPane1(), getJScrollPane1().getName());
			ivjJPanel1.add(getJLabel2(), getJLabel2().getName());
			ivjJPanel1.add(getJScrollPane2(), getJScrollPane2().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}
/**
 * Return the JPanel2 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel2() {
	if (ivjJPanel2 == null) {
		try {
			ivjJPanel2 = new JPanel();
			ivjJPanel2.setName("JPanel2");
			ivjJPanel2.setBorder(new Flush3DBorder());
			ivjJPanel2.setLayout(null);
			ivjJPanel2.setBackground(Color.lightGray);
			ivjJPanel2.setBounds(11, 114, 196, 51);
			ivjJPanel2.add(getJLabel3(), getJLabel3().getName());
			ivjJPanel2.add(getJScrollPane3(), getJScrollPane3().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel2;
}
/**
 * Return the JScrollPane1 property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane1() {
	if (ivjJScrollPane1 == null) {
		try {
			ivjJScrollPane1 = new JScrollPane();
			ivjJScrollPane1.setName("JScrollPane1");
			// An 18-pixel-high viewport shows one list row, so the user picks a value by
			// scrolling.
			ivjJScrollPane1.setBounds(101, 27, 53, 18);
			getJScrollPane1().setViewportView(getJList1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane1;
}
/**
 * Return the JScrollPane2 property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane2() {
	if (ivjJScrollPane2 == null) {
		try {
			ivjJScrollPane2 = new JScrollPane();
			ivjJScrollPane2.setName("JScrollPane2");
			ivjJScrollPane2.setBounds(101, 72, 53, 18);
			getJScrollPane2().setViewportView(getJList2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane2;
}
/**
 * Return the JScrollPane3 property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane3() {
	if (ivjJScrollPane3 == null) {
		try {
			ivjJScrollPane3 = new JScrollPane();
			ivjJScrollPane3.setName("JScrollPane3");
			// Same position as JScrollPane1, because it is placed within JPanel2.
			ivjJScrollPane3.setBounds(101, 27, 53, 18);
			getJScrollPane3().setViewportView(getJList3());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane3;
}
/**
 * Builds the converter from the current list selections.
 */
public Converter getValue() {

	String s, p;
	int dec_places;
	s = ((String) getJList1().getSelectedValue()).trim();
	if (s.equals("null"))
		s = "";
	p = ((String) getJList2().getSelectedValue()).trim();
	char[] digitChars =
		((String) getJList3().getSelectedValue()).trim().toCharArray();
	// digit character to its numeric value
	dec_places = digitChars[0] - 48;

	// The decimal separator is the first character of the trimmed entry.
	if (getErrorMessage() != null)
		return new com.ibm.dse.gui.FloatConverter(
			getErrorMessage(),
			s,
			p.toCharArray()[0],
			dec_places,
			this.getConvertible());
	else
		return new com.ibm.dse.gui.FloatConverter(
			"",
			s,
			p.toCharArray()[0],
			dec_places,
			this.getConvertible());

}
/**
 * Prints exceptions raised while building or wiring the components.
 * @param e java.lang.Throwable
 */
private void handleException(Throwable e) {
	e.printStackTrace(System.err);
}
/**
 * Initializes connections
 */
private void initConnections() {
	getJList1().addAncestorListener(this);
	getJList2().addAncestorListener(this);
	// Only the decimal list has a selection listener. Changing it rebuilds the thousands list
	// without the chosen character.
	getJList2().addListSelectionListener(this);
	getJList3().addAncestorListener(this);
}
/**
 * Initialize the class.
 */
private void initialize() {
	setName("FloatFormatterPanel");
	setSize(216, 173);
	add(getJPanel1(), getJPanel1().getName());
	add(getJPanel2(), getJPanel2().getName());
	initConnections();
	// Runs after the listeners are attached. Scrolling to " 1" moves the list, and ancestorMoved
	// then keeps the visible row selected.
	getJList3().setSelectedValue(" 1", true);
}
public boolean isConvertible() {
	return true;
}
public static void main(java.lang.String[] args) {
	try {
		Frame ivjMainFrame;
		try {
			// Loaded by name, so the panel also runs where that test frame class is absent. Any
			// failure falls back to a plain Frame.
			Class aFrameCls =
				Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			ivjMainFrame = (Frame) aFrameCls.newInstance();
		} catch (java.lang.Throwable ivjExc) {
			ivjMainFrame = new Frame();
		}
		com.ibm.dse.gui.FloatFormatterPanel aFloatFormatterPanel;
		aFloatFormatterPanel = new com.ibm.dse.gui.FloatFormatterPanel();
		ivjMainFrame.add("Center", aFloatFormatterPanel);
		ivjMainFrame.setSize(aFloatFormatterPanel.getSize());
		ivjMainFrame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println(
			"Exception occurred in main() of"
				+ " com.ibm.dse.gui.FormatterPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Selects the list entries that match the given converter.
 */
public void setValue(Object o) {

	String dec_sep, thous, s;
	if (o instanceof com.ibm.dse.gui.FloatConverter) {
		dec_sep =
			((com.ibm.dse.gui.FloatConverter) o)
				.getDecimalSeparator()
				+ "";
		// Adds the same two-space padding that the list entries carry, since setSelectedValue
		// matches with equals.
		s = "  " + dec_sep;
		// The decimal separator must be set first: this selection triggers check_Thousands, which
		// rebuilds the thousands list. Setting the thousands separator before it would lose that
		// selection.
		getJList2().setSelectedValue(s, true);

		thous = ((com.ibm.dse.gui.FloatConverter) o).getSeparator();
		// An empty separator corresponds to the "null" entry.
		if (thous.equals(""))
			s = "null";
		else
			s = "  " + thous;
		getJList1().setSelectedValue(s, true);

		int num_decimals =
			((com.ibm.dse.gui.FloatConverter) o).getMaxNumberOfDecimals();
		getJList3().clearSelection();
		s = " " + Integer.toString(num_decimals);
		getJList3().setSelectedValue(s, true);
		// if the selected entry is not the visible one, select a neighbour first to scroll to it
		if (num_decimals != 9 - getJList3().getFirstVisibleIndex()) {
			// For example, 3 decimals sits at index 6. Selecting 4 first and then 3 scrolls the
			// list so that row 3 is at the top.
			s = " " + Integer.toString(num_decimals + 1);
			getJList3().setSelectedValue(s, true);
			s = " " + Integer.toString(num_decimals);
			getJList3().setSelectedValue(s, true);
		}
	}
}
/**
 * Refreshes the thousands separator choices when the decimal separator changes.
 */
public void valueChanged(ListSelectionEvent lse) {
	// Only selection changes in the decimal list are handled.
	if (lse.getSource() == getJList2())
		connEtoC1(lse);
}
public boolean withErrorMessage() {
	return true;
}
}
