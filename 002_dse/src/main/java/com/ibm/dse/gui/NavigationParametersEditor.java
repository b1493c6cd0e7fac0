/*
 * Provides a Swing panel that serves as a JavaBeans property editor for NavigationParameters
 * values. Its controls cover view name and source, navigation direction, link context, context
 * chaining, an operation name and four map formats. setValue copies the incoming object, and
 * refreshView pushes that copy's fields into the controls. getValue and
 * getJavaInitializationString call refreshValue, which builds a new NavigationParameters from
 * whatever the controls show at that moment. Each control is created lazily by its getter and
 * cached in a field, and initialize assembles five absolutely positioned sub-panels before wiring
 * one shared event handler.
 */
package com.ibm.dse.gui;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyEditor;

/**
 * Implements PropertyEditor on the panel itself, so getCustomEditor hands out this same instance.
 * The listener registration methods the interface requires come from the inherited Component
 * methods, and none of the code here fires a change event when the edited value changes.
 */
public class NavigationParametersEditor extends JPanel implements PropertyEditor {
	private JLabel ivjJLabel1 = null;
	private JLabel ivjJLabel2 = null;
	private JLabel ivjJLabel3 = null;
	private JLabel ivjJLabel4 = null;
	private JLabel ivjJLabel5 = null;
	/**
	 * Text fields map to NavigationParameters as follows: 1 operation name, 2 view name, 3 view
	 * source, 4 input map format, 5 output map format, 6 open map format, 7 close map format;
	 * refreshValue and refreshView both rely on this pairing.
	 */
	private JTextField ivjJTextField1 = null;

	private JTextField ivjJTextField2 = null;

	private JTextField ivjJTextField3 = null;
	private JLabel ivjJLabel6 = null;
	private JLabel ivjJLabel9 = null;
	private JPanel ivjJPanel1 = null;
	private JPanel ivjJPanel3 = null;
	/**
	 * Holds the edited NavigationParameters, or null before setValue or refreshValue first assigns
	 * one. getValue rebuilds it from the controls each time, so a caller gets a new object rather
	 * than the one passed to setValue.
	 */
	private Object value;
	private JLabel ivjJLabel11 = null;
	private JPanel ivjJPanel4 = null;
	/**
	 * Groups radio buttons 3, 4 and 5, the link-context choice, so selecting one clears the other
	 * two.
	 */
	private ButtonGroup ivjButtonGroup2 = null;
	private JRadioButton ivjJRadioButton3 = null;
	private JRadioButton ivjJRadioButton4 = null;
	private JRadioButton ivjJRadioButton5 = null;

	/**
	 * Routes each event by comparing its source with the cached components. The identity check
	 * works because each getter returns the same instance after its first call. Each handler call
	 * goes through a connEtoC method, so an exception from the work is caught and printed there
	 * rather than propagating into Swing's event dispatch.
	 */
	class IvjEventHandler implements ListSelectionListener, ActionListener, ItemListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == NavigationParametersEditor.this.getJButton1()) {
				connEtoC2(e);
			}
			if (e.getSource() == NavigationParametersEditor.this.getJButton2()) {
				connEtoC3(e);
			}
			if (e.getSource() == NavigationParametersEditor.this.getJButton3()) {
				connEtoC5(e);
			}
			if (e.getSource() == NavigationParametersEditor.this.getJButton4()) {
				connEtoC6(e);
			}
		}
		public void itemStateChanged(ItemEvent e) {
			if (e.getSource() == NavigationParametersEditor.this.getJCheckBox3()) {
				connEtoC1(e);
			}
		}
		public void valueChanged(ListSelectionEvent e) {
			if (e.getSource() == NavigationParametersEditor.this.getJList1()) {
				connEtoC4(e);
			} // end if
		}
	};
	/**
	 * Groups radio buttons 6, 7 and 8, the navigation choice Child, Peer or None.
	 */
	private ButtonGroup ivjButtonGroup3 = null;
	private JLabel ivjJLabel10 = null;
	private JRadioButton ivjJRadioButton6 = null;
	private JRadioButton ivjJRadioButton7 = null;
	private JRadioButton ivjJRadioButton8 = null;
	/**
	 * Created by the field initializer, which runs before the constructor body calls initialize,
	 * so initConnections can register it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private JLabel ivjJLabel14 = null;
	/**
	 * Shows the operation names taken from Settings; choosing a row copies its text into text
	 * field 1.
	 */
	private JList ivjJList1 = null;
	private JScrollPane ivjJScrollPane1 = null;
	private JPanel ivjJPanel5 = null;
	/**
	 * Groups radio buttons 1, 2 and 9, the chain-context choice, which only counts while
	 * JCheckBox3 is checked.
	 */
	private ButtonGroup ivjButtonGroup1 = null;
	private JPanel ivjJPanel2 = null;
	/**
	 * Turns context chaining on or off. When unchecked, refreshValue writes CONTEXT_UNCHAINED
	 * whatever radio button is selected in group 1.
	 */
	private JCheckBox ivjJCheckBox3 = null;
	private JRadioButton ivjJRadioButton1 = null;
	private JRadioButton ivjJRadioButton2 = null;
	private JRadioButton ivjJRadioButton9 = null;
	private JButton ivjJButton1 = null;
	private JButton ivjJButton2 = null;
	private JLabel ivjJLabel12 = null;
	/**
	 * Shows the format names taken from Settings; this one list serves all four map-format
	 * buttons, each copying the current selection into its own text field.
	 */
	private JList ivjJList2 = null;
	private JScrollPane ivjJScrollPane2 = null;
	private JTextField ivjJTextField4 = null;
	private JTextField ivjJTextField5 = null;
	private JButton ivjJButton3 = null;
	private JButton ivjJButton4 = null;
	private JLabel ivjJLabel7 = null;
	private JTextField ivjJTextField6 = null;
	private JTextField ivjJTextField7 = null;
	private JLabel ivjJLabel8 = null;

/**
 * Builds the whole component tree and registers the listeners in one step. The two lists read
 * Settings at this point, during construction.
 */
public NavigationParametersEditor() {
	super();
	initialize();
}

/**
 * Copies the chosen format name into the close-map field. With no selection the field keeps its
 * text. InputMapSelected, OutputMapSelected and OpenMapSelected work the same way, each with a
 * different target field.
 */
public void CloseMapSelected() {
	if (getJList2().getSelectedValue() != null) {
		getJTextField7().setText(getJList2().getSelectedValue().toString());
	}
	return;
}


private void connEtoC1(ItemEvent arg1) {
	// handleException prints everything it receives. A failure in any of these handlers stops
	// there and the fields keep their current contents.
	try {
		this.enableContext();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Runs when the Input Map Format button is pressed.
 */
private void connEtoC2(ActionEvent arg1) {
	try {
		this.InputMapSelected();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Runs when the Output Map Format button is pressed.
 */
private void connEtoC3(ActionEvent arg1) {
	try {
		this.OutputMapSelected();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Runs on each selection change in the operation list.
 */
private void connEtoC4(ListSelectionEvent arg1) {
	try {
		this.operationSelected();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Runs when the Open Map Format button is pressed.
 */
private void connEtoC5(ActionEvent arg1) {
	try {
		this.OpenMapSelected();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Runs when the Close Map Format button is pressed.
 */
private void connEtoC6(ActionEvent arg1) {
	try {
		this.CloseMapSelected();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Mirrors the checkbox into the enabled state of the three chain radio buttons. It changes only
 * enablement, not selection, so the group keeps its last choice while disabled and shows it again
 * when the box is rechecked.
 */
private void enableContext() {
	if (getJCheckBox3().isSelected()) {
		getJRadioButton1().setEnabled(true);
		getJRadioButton2().setEnabled(true);
		getJRadioButton9().setEnabled(true);
	} else {
		getJRadioButton1().setEnabled(false);
		getJRadioButton2().setEnabled(false);
		getJRadioButton9().setEnabled(false);
	}
}


/**
 * Returns a fixed label when a value is set, otherwise null.
 * @return java.lang.String
 */
public String getAsText() {
	// The value becomes non-null once setValue receives a NavigationParameters or refreshValue
	// runs through getValue or getJavaInitializationString. The returned text is the same label
	// whatever the fields hold.
	if (value != null) {
		return "NavigationParameters";
	}
	return null;
}


/**
 * The button groups are created lazily like the controls. initialize fills all three before any
 * panel is built.
 */
private ButtonGroup getButtonGroup1() {
	if (ivjButtonGroup1 == null) {
		try {
			ivjButtonGroup1 = new javax.swing.ButtonGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonGroup1;
}

private ButtonGroup getButtonGroup2() {
	if (ivjButtonGroup2 == null) {
		try {
			ivjButtonGroup2 = new javax.swing.ButtonGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonGroup2;
}

private ButtonGroup getButtonGroup3() {
	if (ivjButtonGroup3 == null) {
		try {
			ivjButtonGroup3 = new javax.swing.ButtonGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonGroup3;
}

/**
 * Returns the live panel, so the host displays the same controls whose state refreshValue reads.
 */
public java.awt.Component getCustomEditor() {
	return this;
}
/**
 * Returns Java source that creates a NavigationParameters holding the
 * values currently shown in the editor.
 * @return java.lang.String
 */
public String getJavaInitializationString() {
	// Rebuilding first makes the generated source describe the controls as they are now, not the
	// object last passed to setValue.
	refreshValue();
	// Arguments are emitted in this order: link context, navigation, operation name, chain
	// context, view name, view source, output map, input map, close map, open map. This order
	// differs from the order in which refreshValue sets the fields.
	String init = new String("new com.ibm.dse.gui.NavigationParameters(");
	// String fields are wrapped in double quotes after escaping. For example, link context Active
	// View yields "Active View" followed by a comma.
	init = init + "\"" + escapeJava(((NavigationParameters) value).getLinkContextTo()) + "\",";
	// Navigation and chain context are joined through string concatenation without quotes, so they
	// appear as plain literals in their string form.
	init = init + ((NavigationParameters) value).getNavigation() + ",";
	init = init + "\"" + escapeJava(((NavigationParameters) value).getOperationName()) + "\",";	
	init = init + ((NavigationParameters) value).getChainContext() + ",";	
	init = init + "\"" + escapeJava(((NavigationParameters) value).getViewName()) + "\",";
	init = init + "\"" + escapeJava(((NavigationParameters) value).getViewSource()) + "\",";	
	init = init + "\"" + escapeJava(((NavigationParameters) value).getOutputMapFormat()) + "\",";
	init = init + "\"" + escapeJava(((NavigationParameters) value).getInputMapFormat()) + "\",";	
	init = init + "\"" + escapeJava(((NavigationParameters) value).getCloseMapFormat()) + "\",";
	// The last argument closes the constructor call with a parenthesis instead of a comma.
	init = init + "\"" + escapeJava(((NavigationParameters) value).getOpenMapFormat()) + "\")";    
	return init;
}
/**
 * Returns the text with backslashes and double quotes escaped for a Java string literal.
 */
private static String escapeJava(String s) {
	// String.valueOf turns a null field into the four characters null, so a missing value comes
	// out as the quoted text "null" rather than a null argument.
	String t = String.valueOf(s);
	// The extra 8 is only initial capacity; the buffer grows if more characters need escaping.
	StringBuffer sb = new StringBuffer(t.length() + 8);
	for (int i = 0; i < t.length(); i++) {
		char c = t.charAt(i);
		// Only backslash and double quote get a backslash prefix, and every other character is
		// copied unchanged. For example, the 5-character text a\b"c becomes the 7-character
		// a\\b\"c.
		if (c == '\\' || c == '"') {
			sb.append('\\');
		}
		sb.append(c);
	}
	return sb.toString();
}
/**
 * Return the JButton1 property value.
 * @return javax.swing.JButton
 */
private JButton getJButton1() {
	// Each getter builds its control on the first call and caches it, and later calls return that
	// same instance. A failure while building is printed by handleException, and the getter then
	// returns whatever the field holds, which may be null.
	if (ivjJButton1 == null) {
		try {
			ivjJButton1 = new javax.swing.JButton();
			ivjJButton1.setName("JButton1");
			// Controls use plain 12-point sansserif, while JPanel1 sets 10.
			ivjJButton1.setFont(new java.awt.Font("sansserif", java.awt.Font.PLAIN, 12));
			ivjJButton1.setText("Input Map Format");
			ivjJButton1.setBackground(java.awt.Color.lightGray);
			// The four buttons sit at x 170 in JPanel5, 64 pixels apart at y 42, 106, 170 and 234.
			// Each has its text field 30 pixels lower at x 174, at y 72, 136, 200 and 264.
			ivjJButton1.setBounds(170, 42, 138, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButton1;
}
/**
 * Return the JButton2 property value.
 * @return javax.swing.JButton
 */
private JButton getJButton2() {
	if (ivjJButton2 == null) {
		try {
			ivjJButton2 = new javax.swing.JButton();
			ivjJButton2.setName("JButton2");
			// Style 0 is Font.PLAIN, the same style JButton1 passes by name.
			ivjJButton2.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJButton2.setText("Output Map Format");
			ivjJButton2.setBackground(java.awt.Color.lightGray);
			ivjJButton2.setBounds(170, 106, 138, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButton2;
}
/**
 * Return the JButton3 property value.
 * @return javax.swing.JButton
 */
private JButton getJButton3() {
	if (ivjJButton3 == null) {
		try {
			ivjJButton3 = new javax.swing.JButton();
			ivjJButton3.setName("JButton3");
			ivjJButton3.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJButton3.setText("Open Map Format");
			ivjJButton3.setBackground(java.awt.Color.lightGray);
			ivjJButton3.setBounds(170, 170, 138, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButton3;
}
/**
 * Return the JButton4 property value.
 * @return javax.swing.JButton
 */
private JButton getJButton4() {
	if (ivjJButton4 == null) {
		try {
			ivjJButton4 = new javax.swing.JButton();
			ivjJButton4.setName("JButton4");
			ivjJButton4.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJButton4.setText("Close Map Format");
			ivjJButton4.setBackground(java.awt.Color.lightGray);
			ivjJButton4.setBounds(170, 234, 138, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButton4;
}

/**
 * Return the JCheckBox3 property value.
 * @return javax.swing.JCheckBox
 */
private JCheckBox getJCheckBox3() {
	if (ivjJCheckBox3 == null) {
		try {
			ivjJCheckBox3 = new javax.swing.JCheckBox();
			ivjJCheckBox3.setName("JCheckBox3");
			// Starts checked, which matches the chain radio buttons starting enabled, so no
			// enableContext call is needed at startup. The item listener is only added later in
			// initConnections, so this call fires no handler.
			ivjJCheckBox3.setSelected(true);
			ivjJCheckBox3.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJCheckBox3.setText("For Execute Operations Events link context to");
			ivjJCheckBox3.setBounds(7, 6, 317, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJCheckBox3;
}
/**
 * Return the JLabel1 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new javax.swing.JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel1.setText("For OpenView is optional");
			ivjJLabel1.setBounds(8, 37, 154, 15);
			ivjJLabel1.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Return the JLabel10 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel10() {
	if (ivjJLabel10 == null) {
		try {
			ivjJLabel10 = new javax.swing.JLabel();
			ivjJLabel10.setName("JLabel10");
			ivjJLabel10.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel10.setText("Navigation");
			ivjJLabel10.setBounds(7, 54, 71, 15);
			ivjJLabel10.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel10;
}
/**
 * Return the JLabel11 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel11() {
	if (ivjJLabel11 == null) {
		try {
			ivjJLabel11 = new javax.swing.JLabel();
			ivjJLabel11.setName("JLabel11");
			ivjJLabel11.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel11.setText("For NextView and OpenView Events these fields are required");
			ivjJLabel11.setBounds(14, 7, 338, 15);
			ivjJLabel11.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel11;
}
/**
 * Return the JLabel12 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel12() {
	if (ivjJLabel12 == null) {
		try {
			ivjJLabel12 = new javax.swing.JLabel();
			ivjJLabel12.setName("JLabel12");
			ivjJLabel12.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel12.setText("Map Format for Execute_Operation, Open View ");
			ivjJLabel12.setBounds(9, 5, 311, 17);
			ivjJLabel12.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel12;
}
/**
 * Return the JLabel14 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel14() {
	if (ivjJLabel14 == null) {
		try {
			ivjJLabel14 = new javax.swing.JLabel();
			ivjJLabel14.setName("JLabel14");
			ivjJLabel14.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel14.setText("this field is required");
			ivjJLabel14.setBounds(8, 19, 165, 15);
			ivjJLabel14.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel14;
}
/**
 * Return the JLabel2 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel2() {
	if (ivjJLabel2 == null) {
		try {
			ivjJLabel2 = new javax.swing.JLabel();
			ivjJLabel2.setName("JLabel2");
			ivjJLabel2.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel2.setText("Operation Name");
			ivjJLabel2.setBounds(8, 241, 96, 15);
			ivjJLabel2.setForeground(java.awt.Color.black);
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
			ivjJLabel3 = new javax.swing.JLabel();
			ivjJLabel3.setName("JLabel3");
			ivjJLabel3.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel3.setText("View Name");
			ivjJLabel3.setBounds(14, 29, 96, 15);
			ivjJLabel3.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel3;
}
/**
 * Return the JLabel4 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel4() {
	if (ivjJLabel4 == null) {
		try {
			ivjJLabel4 = new javax.swing.JLabel();
			ivjJLabel4.setName("JLabel4");
			ivjJLabel4.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel4.setText("View Source");
			ivjJLabel4.setBounds(14, 51, 96, 15);
			ivjJLabel4.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel4;
}
/**
 * Return the JLabel5 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel5() {
	if (ivjJLabel5 == null) {
		try {
			ivjJLabel5 = new javax.swing.JLabel();
			ivjJLabel5.setName("JLabel5");
			ivjJLabel5.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel5.setText("Link Context To");
			ivjJLabel5.setBounds(7, 104, 96, 15);
			ivjJLabel5.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel5;
}
/**
 * Return the JLabel6 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel6() {
	if (ivjJLabel6 == null) {
		try {
			ivjJLabel6 = new javax.swing.JLabel();
			ivjJLabel6.setName("JLabel6");
			ivjJLabel6.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel6.setText("For NextView, OpenView and CloseNavigationView Events ");
			ivjJLabel6.setBounds(7, 8, 337, 15);
			ivjJLabel6.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel6;
}
/**
 * Return the JLabel7 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel7() {
	if (ivjJLabel7 == null) {
		try {
			ivjJLabel7 = new javax.swing.JLabel();
			ivjJLabel7.setName("JLabel7");
			ivjJLabel7.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel7.setText("these fields are optional");
			ivjJLabel7.setBounds(7, 31, 183, 15);
			ivjJLabel7.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel7;
}
/**
 * Return the JLabel8 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel8() {
	if (ivjJLabel8 == null) {
		try {
			ivjJLabel8 = new javax.swing.JLabel();
			ivjJLabel8.setName("JLabel8");
			ivjJLabel8.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel8.setText("or  Close_Navigation events");
			ivjJLabel8.setBounds(9, 22, 254, 15);
			ivjJLabel8.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel8;
}
/**
 * Return the JLabel9 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel9() {
	if (ivjJLabel9 == null) {
		try {
			ivjJLabel9 = new javax.swing.JLabel();
			ivjJLabel9.setName("JLabel9");
			ivjJLabel9.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel9.setText("For Execute Operation Events");
			ivjJLabel9.setBounds(8, 5, 165, 15);
			ivjJLabel9.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel9;
}
/**
 * Return the JList1 property value.
 * @return javax.swing.JList
 */
private JList getJList1() {
	if (ivjJList1 == null) {
		try {
			ivjJList1 = new javax.swing.JList();
			ivjJList1.setName("JList1");
			ivjJList1.setBounds(0, 0, 160, 120);
			// A null list from Settings leaves the JList with its default empty model.
			if (Settings.getOperationList() != null)
				ivjJList1.setListData(Settings.getOperationList());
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
			ivjJList2 = new javax.swing.JList();
			ivjJList2.setName("JList2");
			ivjJList2.setBounds(0, 0, 160, 120);
			// The format list is read only once, at construction, just like the operation list.
			if (Settings.getFormatList() != null)
				ivjJList2.setListData(Settings.getFormatList());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList2;
}
/**
 * Return the JPanel1 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel1() {
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new javax.swing.JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setBorder(new javax.swing.plaf.metal.MetalBorders.Flush3DBorder());
			// With a null layout, every child is placed by the setBounds call in its own getter,
			// so moving a control means editing those numbers.
			ivjJPanel1.setLayout(null);
			ivjJPanel1.setBackground(java.awt.Color.lightGray);
			ivjJPanel1.setForeground(java.awt.Color.black);
			ivjJPanel1.setFont(new java.awt.Font("sansserif", 0, 10));
			// Spans y 86 to 241, leaving a 5-pixel gap above JPanel2 at y 246 and below JPanel4,
			// which ends at 81.
			ivjJPanel1.setBounds(3, 86, 354, 155);
			// The field is already assigned at this point, so getJPanel1() returns it instead of
			// building a second panel.
			getJPanel1().add(getJLabel6(), getJLabel6().getName());
			getJPanel1().add(getJLabel10(), getJLabel10().getName());
			getJPanel1().add(getJRadioButton6(), getJRadioButton6().getName());
			getJPanel1().add(getJRadioButton7(), getJRadioButton7().getName());
			getJPanel1().add(getJRadioButton8(), getJRadioButton8().getName());
			getJPanel1().add(getJRadioButton3(), getJRadioButton3().getName());
			getJPanel1().add(getJRadioButton4(), getJRadioButton4().getName());
			getJPanel1().add(getJRadioButton5(), getJRadioButton5().getName());
			getJPanel1().add(getJLabel5(), getJLabel5().getName());
			getJPanel1().add(getJLabel7(), getJLabel7().getName());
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
			ivjJPanel2 = new javax.swing.JPanel();
			ivjJPanel2.setName("JPanel2");
			ivjJPanel2.setBorder(new javax.swing.plaf.metal.MetalBorders.Flush3DBorder());
			ivjJPanel2.setLayout(null);
			ivjJPanel2.setBackground(java.awt.Color.lightGray);
			// Runs from y 246 to 306, the same bottom edge as JPanel3 and JPanel5.
			ivjJPanel2.setBounds(3, 246, 354, 60);
			getJPanel2().add(getJCheckBox3(), getJCheckBox3().getName());
			getJPanel2().add(getJRadioButton1(), getJRadioButton1().getName());
			getJPanel2().add(getJRadioButton2(), getJRadioButton2().getName());
			getJPanel2().add(getJRadioButton9(), getJRadioButton9().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel2;
}
/**
 * Return the JPanel3 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel3() {
	if (ivjJPanel3 == null) {
		try {
			ivjJPanel3 = new javax.swing.JPanel();
			ivjJPanel3.setName("JPanel3");
			ivjJPanel3.setBorder(new javax.swing.plaf.metal.MetalBorders.Flush3DBorder());
			ivjJPanel3.setLayout(null);
			ivjJPanel3.setBackground(java.awt.Color.lightGray);
			// Covers x 360 to 538, leaving a 3-pixel gap before JPanel5 at 541.
			ivjJPanel3.setBounds(360, 5, 178, 301);
			getJPanel3().add(getJLabel9(), getJLabel9().getName());
			getJPanel3().add(getJLabel2(), getJLabel2().getName());
			getJPanel3().add(getJTextField1(), getJTextField1().getName());
			getJPanel3().add(getJLabel14(), getJLabel14().getName());
			getJPanel3().add(getJScrollPane1(), getJScrollPane1().getName());
			getJPanel3().add(getJLabel1(), getJLabel1().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel3;
}
/**
 * Return the JPanel4 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel4() {
	if (ivjJPanel4 == null) {
		try {
			ivjJPanel4 = new javax.swing.JPanel();
			ivjJPanel4.setName("JPanel4");
			ivjJPanel4.setBorder(new javax.swing.plaf.metal.MetalBorders.Flush3DBorder());
			ivjJPanel4.setLayout(null);
			ivjJPanel4.setBackground(java.awt.Color.lightGray);
			// Covers y 5 to 81 across the left column, which is 354 pixels wide like JPanel1 and
			// JPanel2.
			ivjJPanel4.setBounds(3, 5, 354, 76);
			getJPanel4().add(getJLabel3(), getJLabel3().getName());
			getJPanel4().add(getJTextField2(), getJTextField2().getName());
			getJPanel4().add(getJLabel4(), getJLabel4().getName());
			getJPanel4().add(getJTextField3(), getJTextField3().getName());
			getJPanel4().add(getJLabel11(), getJLabel11().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel4;
}
/**
 * Return the JPanel5 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel5() {
	if (ivjJPanel5 == null) {
		try {
			ivjJPanel5 = new javax.swing.JPanel();
			ivjJPanel5.setName("JPanel5");
			ivjJPanel5.setBorder(new javax.swing.plaf.metal.MetalBorders.Flush3DBorder());
			ivjJPanel5.setLayout(null);
			ivjJPanel5.setBackground(java.awt.Color.lightGray);
			// 541 + 330 = 871, which fits inside the 878-pixel editor width.
			ivjJPanel5.setBounds(541, 5, 330, 301);
			getJPanel5().add(getJLabel12(), getJLabel12().getName());
			getJPanel5().add(getJScrollPane2(), getJScrollPane2().getName());
			getJPanel5().add(getJButton1(), getJButton1().getName());
			getJPanel5().add(getJButton2(), getJButton2().getName());
			getJPanel5().add(getJTextField4(), getJTextField4().getName());
			getJPanel5().add(getJTextField5(), getJTextField5().getName());
			getJPanel5().add(getJButton3(), getJButton3().getName());
			getJPanel5().add(getJButton4(), getJButton4().getName());
			getJPanel5().add(getJTextField6(), getJTextField6().getName());
			getJPanel5().add(getJTextField7(), getJTextField7().getName());
			getJPanel5().add(getJLabel8(), getJLabel8().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel5;
}
/**
 * Return the JRadioButton1 property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getJRadioButton1() {
	if (ivjJRadioButton1 == null) {
		try {
			ivjJRadioButton1 = new javax.swing.JRadioButton();
			ivjJRadioButton1.setName("JRadioButton1");
			// Active View is the default chain choice. With the checkbox also checked, an
			// untouched editor yields CHAIN_ACTIVE_CONTEXT.
			ivjJRadioButton1.setSelected(true);
			ivjJRadioButton1.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJRadioButton1.setText("Active View");
			ivjJRadioButton1.setBounds(14, 30, 86, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButton1;
}
/**
 * Return the JRadioButton2 property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getJRadioButton2() {
	if (ivjJRadioButton2 == null) {
		try {
			ivjJRadioButton2 = new javax.swing.JRadioButton();
			ivjJRadioButton2.setName("JRadioButton2");
			ivjJRadioButton2.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJRadioButton2.setText("Parent Active View");
			ivjJRadioButton2.setBounds(114, 30, 122, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButton2;
}
/**
 * Return the JRadioButton3 property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getJRadioButton3() {
	if (ivjJRadioButton3 == null) {
		try {
			ivjJRadioButton3 = new javax.swing.JRadioButton();
			ivjJRadioButton3.setName("JRadioButton3");
			// Current Processor is the default link context. refreshValue stores this button's
			// final label text as the link-context string.
			ivjJRadioButton3.setSelected(true);
			ivjJRadioButton3.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJRadioButton3.setText("JRadioButton3");
			ivjJRadioButton3.setBounds(6, 122, 124, 20);
			// The later setText wins, so the label reads Current Processor, matching the string
			// refreshValue stores.
			ivjJRadioButton3.setText("Current Processor");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButton3;
}
/**
 * Return the JRadioButton4 property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getJRadioButton4() {
	if (ivjJRadioButton4 == null) {
		try {
			ivjJRadioButton4 = new javax.swing.JRadioButton();
			ivjJRadioButton4.setName("JRadioButton4");
			ivjJRadioButton4.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJRadioButton4.setText("JRadioButton4");
			ivjJRadioButton4.setBounds(136, 122, 90, 20);
			// The final label equals the string refreshValue stores and refreshView compares for
			// this button.
			ivjJRadioButton4.setText("Active View");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButton4;
}
/**
 * Return the JRadioButton5 property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getJRadioButton5() {
	if (ivjJRadioButton5 == null) {
		try {
			ivjJRadioButton5 = new javax.swing.JRadioButton();
			ivjJRadioButton5.setName("JRadioButton5");
			ivjJRadioButton5.setSelected(false);
			ivjJRadioButton5.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJRadioButton5.setText("JRadioButton5");
			ivjJRadioButton5.setBounds(227, 122, 117, 20);
			// The final label equals the string refreshValue stores and refreshView compares for
			// this button.
			ivjJRadioButton5.setText("Active Parent View");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButton5;
}
/**
 * Return the JRadioButton6 property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getJRadioButton6() {
	if (ivjJRadioButton6 == null) {
		try {
			ivjJRadioButton6 = new javax.swing.JRadioButton();
			ivjJRadioButton6.setName("JRadioButton6");
			ivjJRadioButton6.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJRadioButton6.setText("Child");
			ivjJRadioButton6.setBounds(8, 72, 108, 19);
			ivjJRadioButton6.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButton6;
}
/**
 * Return the JRadioButton7 property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getJRadioButton7() {
	if (ivjJRadioButton7 == null) {
		try {
			ivjJRadioButton7 = new javax.swing.JRadioButton();
			ivjJRadioButton7.setName("JRadioButton7");
			ivjJRadioButton7.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJRadioButton7.setText("Peer");
			ivjJRadioButton7.setBounds(122, 72, 108, 19);
			ivjJRadioButton7.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButton7;
}
/**
 * Return the JRadioButton8 property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getJRadioButton8() {
	if (ivjJRadioButton8 == null) {
		try {
			ivjJRadioButton8 = new javax.swing.JRadioButton();
			ivjJRadioButton8.setName("JRadioButton8");
			// None is the default navigation, so an untouched editor yields NAVIGATION_NONE.
			ivjJRadioButton8.setSelected(true);
			ivjJRadioButton8.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJRadioButton8.setText("None");
			ivjJRadioButton8.setBounds(237, 72, 108, 19);
			ivjJRadioButton8.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButton8;
}
/**
 * Return the JRadioButton9 property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getJRadioButton9() {
	if (ivjJRadioButton9 == null) {
		try {
			ivjJRadioButton9 = new javax.swing.JRadioButton();
			ivjJRadioButton9.setName("JRadioButton9");
			ivjJRadioButton9.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJRadioButton9.setText("Root Context");
			ivjJRadioButton9.setBounds(250, 30, 89, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButton9;
}
/**
 * Return the JScrollPane1 property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane1() {
	if (ivjJScrollPane1 == null) {
		try {
			ivjJScrollPane1 = new javax.swing.JScrollPane();
			ivjJScrollPane1.setName("JScrollPane1");
			ivjJScrollPane1.setBounds(8, 54, 165, 178);
			// Wraps the operation list so that long lists scroll within the 165 by 178 area.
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
			ivjJScrollPane2 = new javax.swing.JScrollPane();
			ivjJScrollPane2.setName("JScrollPane2");
			ivjJScrollPane2.setBounds(9, 42, 157, 244);
			// Wraps the format list, which fills most of the height of JPanel5.
			getJScrollPane2().setViewportView(getJList2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane2;
}
/**
 * Return the JTextField1 property value.
 * @return javax.swing.JTextField
 */
private JTextField getJTextField1() {
	if (ivjJTextField1 == null) {
		try {
			ivjJTextField1 = new javax.swing.JTextField();
			ivjJTextField1.setName("JTextField1");
			// Operation name field at the bottom of JPanel3; it is filled by selecting in JList1
			// or by typing.
			ivjJTextField1.setBounds(8, 260, 165, 19);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField1;
}
/**
 * Return the JTextField2 property value.
 * @return javax.swing.JTextField
 */
private JTextField getJTextField2() {
	if (ivjJTextField2 == null) {
		try {
			ivjJTextField2 = new javax.swing.JTextField();
			ivjJTextField2.setName("JTextField2");
			ivjJTextField2.setBounds(141, 27, 166, 19);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField2;
}
/**
 * Return the JTextField3 property value.
 * @return javax.swing.JTextField
 */
private JTextField getJTextField3() {
	if (ivjJTextField3 == null) {
		try {
			ivjJTextField3 = new javax.swing.JTextField();
			ivjJTextField3.setName("JTextField3");
			ivjJTextField3.setBounds(141, 49, 166, 19);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField3;
}
/**
 * Return the JTextField4 property value.
 * @return javax.swing.JTextField
 */
private JTextField getJTextField4() {
	if (ivjJTextField4 == null) {
		try {
			ivjJTextField4 = new javax.swing.JTextField();
			ivjJTextField4.setName("JTextField4");
			ivjJTextField4.setBounds(174, 72, 150, 21);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField4;
}
/**
 * Return the JTextField5 property value.
 * @return javax.swing.JTextField
 */
private JTextField getJTextField5() {
	if (ivjJTextField5 == null) {
		try {
			ivjJTextField5 = new javax.swing.JTextField();
			ivjJTextField5.setName("JTextField5");
			ivjJTextField5.setBounds(174, 136, 150, 21);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField5;
}
/**
 * Return the JTextField6 property value.
 * @return javax.swing.JTextField
 */
private JTextField getJTextField6() {
	if (ivjJTextField6 == null) {
		try {
			ivjJTextField6 = new javax.swing.JTextField();
			ivjJTextField6.setName("JTextField6");
			ivjJTextField6.setBounds(174, 200, 150, 21);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField6;
}
/**
 * Return the JTextField7 property value.
 * @return javax.swing.JTextField
 */
private JTextField getJTextField7() {
	if (ivjJTextField7 == null) {
		try {
			ivjJTextField7 = new javax.swing.JTextField();
			ivjJTextField7.setName("JTextField7");
			ivjJTextField7.setBounds(174, 264, 150, 21);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField7;
}

public String[] getTags() {
	// Null tells the host there is no fixed set of text choices, so editing goes through the
	// custom panel.
	return null;
}
/**
 * Returns the value this object represents.
 * @return java.lang.Object
 */
public Object getValue() {
	// Rebuilds before returning, so each call returns a new instance reflecting the current
	// controls. Two calls give two distinct objects with equal contents.
	refreshValue();
	return value;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	// Prints the stack trace only. The caller then continues past its catch block.
	exception.printStackTrace(System.err);
}
/**
 * Initializes connections
 * @exception java.lang.Exception
 */
private void initConnections() throws java.lang.Exception {
	// One handler instance serves all six sources. Registration comes after the controls exist, so
	// the setSelected calls made while building them fire nothing, while later ones, such as those
	// in refreshView, do.
	getJList1().addListSelectionListener(ivjEventHandler);
	getJCheckBox3().addItemListener(ivjEventHandler);
	getJButton1().addActionListener(ivjEventHandler);
	getJButton2().addActionListener(ivjEventHandler);
	getJButton3().addActionListener(ivjEventHandler);
	getJButton4().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		// Filling the groups creates the radio buttons here. The panel getters called below reuse
		// these cached buttons.
		this.getButtonGroup2().add(this.getJRadioButton3());
		this.getButtonGroup2().add(this.getJRadioButton4());
		this.getButtonGroup2().add(this.getJRadioButton5());
		this.getButtonGroup3().add(this.getJRadioButton6());
		this.getButtonGroup3().add(this.getJRadioButton7());
		this.getButtonGroup3().add(this.getJRadioButton8());
		this.getButtonGroup1().add(this.getJRadioButton1());
		this.getButtonGroup1().add(this.getJRadioButton2());
		this.getButtonGroup1().add(this.getJRadioButton9());
		setName("NavigationParametersEditor");
		setLayout(null);
		setBackground(java.awt.Color.lightGray);
		// 878 by 312 covers the rightmost panel edge at 871 and the lowest edge at 306.
		setSize(878, 312);
		add(getJPanel4(), getJPanel4().getName());
		add(getJPanel1(), getJPanel1().getName());
		add(getJPanel3(), getJPanel3().getName());
		add(getJPanel5(), getJPanel5().getName());
		add(getJPanel2(), getJPanel2().getName());
		// Wired last, so building and adding components does not trigger the handlers.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void InputMapSelected() {
	// With no selection in the format list the input-map field keeps its current text.
	if (getJList2().getSelectedValue() != null) {
		getJTextField4().setText(getJList2().getSelectedValue().toString());
	}
	return;
}


/**
 * returns true if a property value can be represented in the gui for a
 * property editor via paintValue().
 * @return boolean true if the value can be painted.
 */
public boolean isPaintable() {
	// False tells the host not to call paintValue, which draws nothing.
	return false;
}
/**
 * Starts the application.
 * @param args An array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	// Opens the editor alone in a frame sized to the panel's 878 by 312. Closing the window ends
	// the JVM through System.exit.
	try {
		/* Create the frame */
		javax.swing.JFrame frame = new javax.swing.JFrame();
		NavigationParametersEditor aNavigationParametersEditor;
		aNavigationParametersEditor = new NavigationParametersEditor();
		frame.setContentPane(aNavigationParametersEditor);
		frame.setSize(aNavigationParametersEditor.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
public void OpenMapSelected() {
	// Copies the chosen format into the open-map field, which refreshValue reads as OpenMapFormat.
	if (getJList2().getSelectedValue() != null) {
		getJTextField6().setText(getJList2().getSelectedValue().toString());
	}
	return;
}



public void operationSelected() {
	// There is no null check here. When the selection is cleared, getSelectedValue returns null
	// and toString throws. connEtoC4 catches that and handleException prints it, so the
	// operation field keeps its last text.
	getJTextField1().setText(getJList1().getSelectedValue().toString());
	// Each selection change fires valueChanged, including the adjusting events sent while
	// dragging, so the field follows the current row.
	return;
}


private void OutputMapSelected() {
	// Copies the chosen format into the output-map field, which refreshValue reads as
	// OutputMapFormat.
	if (getJList2().getSelectedValue() != null) {
		getJTextField5().setText(getJList2().getSelectedValue().toString());
	}
	return;
}
/**
 * This method handles painting of a value for a property.
 * @param g java.awt.Graphics -- a graphics object within the rectangle to paint in. 
 * Assume that the graphics object has been clipped correctly by the caller
 * @param rectangle java.awt.Rectangle -- the bounding box of the area to paint in
 */
public void paintValue(java.awt.Graphics g, java.awt.Rectangle rectangle) {
	// Draws nothing; isPaintable returns false, so a host has no reason to call it.
	return;
}
/**
 * Rebuilds the value from the current state of the editor fields.
 */
private void refreshValue() {
	// The new instance is assigned before the try. If a later step throws, the value stays
	// non-null but holds only the fields set before the failure, and the empty catch discards the
	// error.
	value = new com.ibm.dse.gui.NavigationParameters();
	try {
		((NavigationParameters) value).setOperationName(getJTextField1().getText());
		((NavigationParameters) value).setViewName(getJTextField2().getText());
		((NavigationParameters) value).setViewSource(getJTextField3().getText());
		((NavigationParameters) value).setInputMapFormat(getJTextField4().getText());
		((NavigationParameters) value).setOutputMapFormat(getJTextField5().getText());
		((NavigationParameters) value).setOpenMapFormat(getJTextField6().getText());
		((NavigationParameters) value).setCloseMapFormat(getJTextField7().getText());
		// Child gives NAVIGATION_CHILDREN and Peer gives NAVIGATION_PEER. Anything else, normally
		// None, falls through to NAVIGATION_NONE.
		if (getJRadioButton6().isSelected()) {
			((NavigationParameters) value).setNavigation(DSECoordinationEvent.NAVIGATION_CHILDREN);
		} else if (getJRadioButton7().isSelected()) {
			((NavigationParameters) value).setNavigation(DSECoordinationEvent.NAVIGATION_PEER);
		} else {
			((NavigationParameters) value).setNavigation(DSECoordinationEvent.NAVIGATION_NONE);
		}
		// These three strings must match the ones refreshView compares against, or a round trip
		// through setValue and getValue changes the link context.
		if (getJRadioButton3().isSelected()) {
			((NavigationParameters) value).setLinkContextTo("Current Processor");
		} else if (getJRadioButton4().isSelected()) {
			((NavigationParameters) value).setLinkContextTo("Active View");
		} else {
			((NavigationParameters) value).setLinkContextTo("Active Parent View");
		}
		// The checkbox is tested first. Unchecked yields CONTEXT_UNCHAINED even while, say, Parent
		// Active View stays selected; checked with Root Context reaches CHAIN_ROOT_CONTEXT through
		// the final else.
		if (!getJCheckBox3().isSelected()) {
			((NavigationParameters) value).setChainContext(DSECoordinationEvent.CONTEXT_UNCHAINED);
		} else if (getJRadioButton1().isSelected()) {
			((NavigationParameters) value).setChainContext(DSECoordinationEvent.CHAIN_ACTIVE_CONTEXT);
		} else if (getJRadioButton2().isSelected()) {
			((NavigationParameters) value).setChainContext(DSECoordinationEvent.CHAIN_PARENT_CONTEXT);
		} else {
			((NavigationParameters) value).setChainContext(DSECoordinationEvent.CHAIN_ROOT_CONTEXT);
		}
	} catch (Throwable t) {
	}
}
/**
 * Shows the current value in the editor fields.
 */
private void refreshView() {
	try {
		// Anything that is not a NavigationParameters, including null, leaves the controls as they
		// are.
		if (value instanceof NavigationParameters) {
			// A null string clears a text field, so a null field shows as empty and comes back
			// from getValue as an empty string.
			getJTextField1().setText(((NavigationParameters) value).getOperationName());
			getJTextField2().setText(((NavigationParameters) value).getViewName());
			getJTextField3().setText(((NavigationParameters) value).getViewSource());
			getJTextField4().setText(((NavigationParameters) value).getInputMapFormat());
			getJTextField5().setText(((NavigationParameters) value).getOutputMapFormat());
			getJTextField6().setText(((NavigationParameters) value).getOpenMapFormat());
			getJTextField7().setText(((NavigationParameters) value).getCloseMapFormat());
			// Navigation values other than children or peer select None, so getValue returns them
			// as NAVIGATION_NONE.
			if (((NavigationParameters) value).getNavigation() == DSECoordinationEvent.NAVIGATION_CHILDREN) {
				getJRadioButton6().setSelected(true);
			} else if (((NavigationParameters) value).getNavigation() == DSECoordinationEvent.NAVIGATION_PEER) {
				getJRadioButton7().setSelected(true);
			} else {
				getJRadioButton8().setSelected(true);
			}
			// The comparison is exact and case-sensitive, so any other string selects Current
			// Processor. A null link context throws here, and the catch then skips the
			// chain-context step below.
			if (((NavigationParameters) value).getLinkContextTo().equals("Active View")) {
				getJRadioButton4().setSelected(true);
			} else if (((NavigationParameters) value).getLinkContextTo().equals("Active Parent View")) {
				getJRadioButton5().setSelected(true);
			} else {
				getJRadioButton3().setSelected(true);
			}
			// When this changes the checkbox state it fires itemStateChanged, since listeners are
			// already registered, and enableContext then updates the chain buttons. When
			// unchecked, the previously selected radio button stays selected but disabled.
			if (((NavigationParameters) value).getChainContext() == DSECoordinationEvent.CHAIN_ACTIVE_CONTEXT) {
				getJCheckBox3().setSelected(true);
				getJRadioButton1().setSelected(true);
			} else if (((NavigationParameters) value).getChainContext() == DSECoordinationEvent.CHAIN_PARENT_CONTEXT) {
				getJCheckBox3().setSelected(true);
				getJRadioButton2().setSelected(true);
			} else if (((NavigationParameters) value).getChainContext() == DSECoordinationEvent.CHAIN_ROOT_CONTEXT) {
				getJCheckBox3().setSelected(true);
				getJRadioButton9().setSelected(true);
			} else {
				getJCheckBox3().setSelected(false);
			}
		}
	} catch (java.lang.Throwable exception) {
	}
}
/**
 * Text input is not supported; the given string is ignored.
 * @param string java.lang.String
 */
public void setAsText(String string) throws IllegalArgumentException {
	// do nothing
}
/**
 * Stores a copy of the given NavigationParameters and shows it in the editor.
 * Other values are ignored.
 * @param newValue java.lang.Object
 */
public void setValue(Object newValue) {
	try {
		// Any other argument, including null, is ignored, and the previous value and controls
		// remain.
		if (newValue instanceof NavigationParameters) {
			// Copies field by field into a fresh instance, so later setter calls on the caller's
			// object do not reach the editor's copy.
			value = new NavigationParameters();
			((NavigationParameters) value).setOperationName(((NavigationParameters) newValue).getOperationName());
			((NavigationParameters) value).setChainContext(((NavigationParameters) newValue).getChainContext());
			((NavigationParameters) value).setViewName(((NavigationParameters) newValue).getViewName());
			((NavigationParameters) value).setViewSource(((NavigationParameters) newValue).getViewSource());
			((NavigationParameters) value).setLinkContextTo(((NavigationParameters) newValue).getLinkContextTo());
			((NavigationParameters) value).setNavigation(((NavigationParameters) newValue).getNavigation());
			((NavigationParameters) value).setOutputMapFormat(((NavigationParameters) newValue).getOutputMapFormat());
			((NavigationParameters) value).setInputMapFormat(((NavigationParameters) newValue).getInputMapFormat());
			((NavigationParameters) value).setOpenMapFormat(((NavigationParameters) newValue).getOpenMapFormat());
			((NavigationParameters) value).setCloseMapFormat(((NavigationParameters) newValue).getCloseMapFormat());
			// Shows the copy in the controls; nothing is read back until getValue or
			// getJavaInitializationString runs refreshValue.
			refreshView();
		}
	} catch (Throwable exception) {
		// On any failure while copying, the editor falls back to a default-constructed
		// NavigationParameters and shows that instead.
		value = new NavigationParameters();
		refreshView();
	}
}
/**
 * Returns true since this editor provides a custom editor component.
 * @return boolean true
 */
public boolean supportsCustomEditor() {
	// Together with getTags returning null and setAsText ignoring its input, this leaves the
	// custom panel as the only way to edit the value.
	return true;
}
}
