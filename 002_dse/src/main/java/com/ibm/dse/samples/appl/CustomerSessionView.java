/*
 * Builds a Swing panel where a customer id is typed and two buttons start a search. An outer
 * GridBag cell holds JPanel1, which centres JPanel. JPanel uses a BorderLayout: the data panel
 * with the id label and text field sits in the centre, and the button panel below holds a
 * separator and a right-aligned row of the two buttons. Getters create each component on first
 * call and cache it. initialize runs only from the no-argument constructor, sets context name
 * customerViewClientCtx and builds the whole tree by adding JPanel1.
 */
package com.ibm.dse.samples.appl;

public class CustomerSessionView extends com.ibm.dse.gui.DSEPanel {
  static private java.util.ResourceBundle resResources = java.util.ResourceBundle.getBundle("sampleappl");
  private com.ibm.dse.gui.EmbeddedPanel ivjJPanel1 = null;
  private javax.swing.JPanel ivjJPanel = null;
  private javax.swing.JPanel ivjJPanel3 = null;
  private java.awt.FlowLayout ivjJPanel3FlowLayout = null;
  private javax.swing.JPanel ivjJPanelButtons = null;
  private com.ibm.dse.gui.EmbeddedPanel ivjJPanelData = null;
  private javax.swing.JSeparator ivjJSeparator1 = null;
  private com.ibm.dse.gui.SpButton ivjvbCustomerIdButton1 = null;
  private com.ibm.dse.gui.SpLabel ivjvbCustomerIdLabel = null;
  private com.ibm.dse.gui.SpTextField ivjvbCustomerIdText = null;
  private com.ibm.dse.gui.SpButton ivjvbSearchButton = null;
/**
 * Only this constructor calls initialize; the others leave the panel without children, context
 * name, size or title.
 */
public CustomerSessionView() {
	super();
	initialize();
}
public CustomerSessionView(java.awt.LayoutManager layout) {
	super(layout);
}
public CustomerSessionView(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
public CustomerSessionView(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/** 
 * Return the JPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanel() {
	if (ivjJPanel == null) {
		try {
			ivjJPanel = new javax.swing.JPanel();
			ivjJPanel.setName("JPanel");
			// The preferred size combines with the ipadx and ipady of 143 set in getJPanel1. The
			// panel is laid out at 157 + 143 = 300 wide and 57 + 143 = 200 tall. Fill stays at its
			// default of none, so the weights only centre it and never stretch it.
			ivjJPanel.setPreferredSize(new java.awt.Dimension(157, 57));
			ivjJPanel.setBorder(new javax.swing.border.CompoundBorder());
			ivjJPanel.setLayout(new java.awt.BorderLayout());
			// The field is already assigned, so getJPanel() returns the cached panel rather than
			// recursing; getJPanel1 and getJPanel3 rely on the same order.
			getJPanel().add(getJPanelData(), "Center");
			getJPanel().add(getJPanelButtons(), "South");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel;
}
/** 
 * Return the JPanel1 property value.
 * @return com.ibm.dse.gui.EmbeddedPanel
 */
private com.ibm.dse.gui.EmbeddedPanel getJPanel1() {
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new com.ibm.dse.gui.EmbeddedPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setBorder(new javax.swing.border.CompoundBorder());
			ivjJPanel1.setLayout(new java.awt.GridBagLayout());
			ivjJPanel1.setBackground(new java.awt.Color(254, 235, 204));
			java.awt.GridBagConstraints constraintsJPanel = new java.awt.GridBagConstraints();
			constraintsJPanel.gridx = 0; constraintsJPanel.gridy = 0;
			constraintsJPanel.weightx = 1.0;
			constraintsJPanel.weighty = 1.0;
			constraintsJPanel.ipadx = 143;
			constraintsJPanel.ipady = 143;
			constraintsJPanel.insets = new java.awt.Insets(90, 100, 90, 100);
			getJPanel1().add(getJPanel(), constraintsJPanel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}
/** 
 * Return the JPanel3 property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanel3() {
	if (ivjJPanel3 == null) {
		try {
			ivjJPanel3 = new javax.swing.JPanel();
			ivjJPanel3.setName("JPanel3");
			ivjJPanel3.setLayout(getJPanel3FlowLayout());
			ivjJPanel3.setBackground(new java.awt.Color(254, 254, 204));
			// Added in this order, the search button sits left of the customer id button within
			// the right-aligned row.
			getJPanel3().add(getvbSearchButton(), getvbSearchButton().getName());
			getJPanel3().add(getvbCustomerIdButton1(), getvbCustomerIdButton1().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel3;
}
/** 
 * Return the JPanel3FlowLayout property value.
 * @return java.awt.FlowLayout
 */
private java.awt.FlowLayout getJPanel3FlowLayout() {
	// Returns a new right-aligned layout with no vertical gap on every call; getJPanel3 calls it
	// once.
	java.awt.FlowLayout ivjJPanel3FlowLayout = null;
	try {
		/* Create part */
		ivjJPanel3FlowLayout = new java.awt.FlowLayout();
		// Vertical gap 0 drops FlowLayout's default 5-pixel space above and below the button row.
		ivjJPanel3FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT); ivjJPanel3FlowLayout.setVgap(0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjJPanel3FlowLayout;
}
/** 
 * Return the JPanelButtons property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanelButtons() {
	if (ivjJPanelButtons == null) {
		try {
			ivjJPanelButtons = new javax.swing.JPanel();
			ivjJPanelButtons.setName("JPanelButtons");
			ivjJPanelButtons.setLayout(new java.awt.BorderLayout());
			// BorderLayout puts the separator above the button row, so a line divides the data
			// area from the buttons.
			getJPanelButtons().add(getJPanel3(), "South");
			getJPanelButtons().add(getJSeparator1(), "North");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelButtons;
}
/** 
 * Return the JPanelData property value.
 * @return com.ibm.dse.gui.EmbeddedPanel
 */
private com.ibm.dse.gui.EmbeddedPanel getJPanelData() {
	if (ivjJPanelData == null) {
		try {
			ivjJPanelData = new com.ibm.dse.gui.EmbeddedPanel();
			ivjJPanelData.setName("JPanelData");
			ivjJPanelData.setLayout(new java.awt.GridBagLayout());
			ivjJPanelData.setBackground(new java.awt.Color(254, 254, 204));
			java.awt.GridBagConstraints constraintsvbCustomerIdLabel = new java.awt.GridBagConstraints();
			// -1 is GridBagConstraints.RELATIVE, so the label comes first and the text field,
			// added next with the same values, lands right after it in the same row.
			constraintsvbCustomerIdLabel.gridx = -1; constraintsvbCustomerIdLabel.gridy = -1;
			constraintsvbCustomerIdLabel.insets = new java.awt.Insets(4, 10, 4, 4);
			getJPanelData().add(getvbCustomerIdLabel(), constraintsvbCustomerIdLabel);
			java.awt.GridBagConstraints constraintsvbCustomerIdText = new java.awt.GridBagConstraints();
			constraintsvbCustomerIdText.gridx = -1; constraintsvbCustomerIdText.gridy = -1;
			// Horizontal fill with weight 1 gives all spare width to the text field while the
			// label keeps its preferred size.
			constraintsvbCustomerIdText.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsvbCustomerIdText.weightx = 1.0;
			constraintsvbCustomerIdText.insets = new java.awt.Insets(4, 4, 4, 10);
			getJPanelData().add(getvbCustomerIdText(), constraintsvbCustomerIdText);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelData;
}
/** 
 * Return the JSeparator1 property value.
 * @return javax.swing.JSeparator
 */
private javax.swing.JSeparator getJSeparator1() {
	if (ivjJSeparator1 == null) {
		try {
			ivjJSeparator1 = new javax.swing.JSeparator();
			ivjJSeparator1.setName("JSeparator1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSeparator1;
}
/** 
 * Return the vbCustomerIdButton1 property value.
 * @return com.ibm.dse.gui.SpButton
 */
private com.ibm.dse.gui.SpButton getvbCustomerIdButton1() {
	if (ivjvbCustomerIdButton1 == null) {
		try {
			ivjvbCustomerIdButton1 = new com.ibm.dse.gui.SpButton();
			ivjvbCustomerIdButton1.setName("vbCustomerIdButton1");
			ivjvbCustomerIdButton1.setText(resResources.getString("vbCustomerIdButton1_text"));
			ivjvbCustomerIdButton1.setMaximumSize(new java.awt.Dimension(69, 25));
			// Text, action command and type all come from the same bundle key, so editing that
			// entry changes all three. Equal minimum, preferred and maximum sizes keep the button
			// at 69 by 25.
			ivjvbCustomerIdButton1.setActionCommand(resResources.getString("vbCustomerIdButton1_text"));
			ivjvbCustomerIdButton1.setPreferredSize(new java.awt.Dimension(69, 25));
			ivjvbCustomerIdButton1.setNavigationParameters (new com.ibm.dse.gui.NavigationParameters("A Process", 0, "customerSearchClientOp", 0, "", "", "","" ));
			ivjvbCustomerIdButton1.setType(resResources.getString("vbCustomerIdButton1_text"));
			ivjvbCustomerIdButton1.setMinimumSize(new java.awt.Dimension(69, 25));
			ivjvbCustomerIdButton1.setHelpID("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjvbCustomerIdButton1;
}
/** 
 * Return the vbCustomerIdLabel property value.
 * @return com.ibm.dse.gui.SpLabel
 */
private com.ibm.dse.gui.SpLabel getvbCustomerIdLabel() {
	if (ivjvbCustomerIdLabel == null) {
		try {
			ivjvbCustomerIdLabel = new com.ibm.dse.gui.SpLabel();
			ivjvbCustomerIdLabel.setName("vbCustomerIdLabel");
			ivjvbCustomerIdLabel.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 12));
			ivjvbCustomerIdLabel.setText(resResources.getString("vbCustomerIdLabel_text"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjvbCustomerIdLabel;
}
/** 
 * Return the vbCustomerIdText property value.
 * @return com.ibm.dse.gui.SpTextField
 */
private com.ibm.dse.gui.SpTextField getvbCustomerIdText() {
	if (ivjvbCustomerIdText == null) {
		try {
			ivjvbCustomerIdText = new com.ibm.dse.gui.SpTextField();
			ivjvbCustomerIdText.setName("vbCustomerIdText");
			ivjvbCustomerIdText.setDataName("CustomerId");
			ivjvbCustomerIdText.setAutoTab(true);
			ivjvbCustomerIdText.setRequired(true);
			ivjvbCustomerIdText.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
			ivjvbCustomerIdText.setType("Default");
			ivjvbCustomerIdText.setHelpID("customerId");
			ivjvbCustomerIdText.setMaxChars(8);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjvbCustomerIdText;
}
/** 
 * Return the vbSearchButton property value.
 * @return com.ibm.dse.gui.SpButton
 */
private com.ibm.dse.gui.SpButton getvbSearchButton() {
	if (ivjvbSearchButton == null) {
		try {
			ivjvbSearchButton = new com.ibm.dse.gui.SpButton();
			ivjvbSearchButton.setName("vbSearchButton");
			ivjvbSearchButton.setText(resResources.getString("vbSearchButton_text"));
			// Names the next view both by a short name and by a fully qualified class name given
			// as a string. The compiler does not check that string if the class is renamed or
			// moved.
			ivjvbSearchButton.setNavigationParameters (new com.ibm.dse.gui.NavigationParameters("activeView", 2, "customerSearchClientOp", 0, "AccountOperationView", "com.ibm.dse.samples.appl.AccountOperationView", "","", "", ""));
			ivjvbSearchButton.setType("Execute_Operation");
			ivjvbSearchButton.setHelpID("search");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjvbSearchButton;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	// Only prints the error. If a component's constructor threw, its getter returns null and the
	// parent's getName() call throws. The parent's handler catches it, and that parent's remaining
	// children are not added.
	exception.printStackTrace(System.err);
}
/**
 * Initializes the panel.
 */
private void initialize() {
	try {
		setName("CustomerSessionView");
		setBorder(new javax.swing.border.CompoundBorder());
		setLayout(new java.awt.GridBagLayout());
		setBackground(new java.awt.Color(254, 254, 204));
		setContextName("customerViewClientCtx");
		setSize(636, 441);
		setTitle(resResources.getString("CustomerSessionView_title"));
		java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
		constraintsJPanel1.gridx = 0; constraintsJPanel1.gridy = 0;
		constraintsJPanel1.fill = java.awt.GridBagConstraints.BOTH;
		constraintsJPanel1.weightx = 1.0;
		constraintsJPanel1.weighty = 1.0;
		// With fill both, JPanel1 gets the panel size minus these insets: 636 − 60 = 576 wide and
		// 441 − 40 = 401 tall. That holds the 300 by 200 JPanel plus its 100 and 90 insets, 500 by
		// 380.
		constraintsJPanel1.insets = new java.awt.Insets(20, 30, 20, 30);
		add(getJPanel1(), constraintsJPanel1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
	    CustomerSessionView aCustomerSessionView;
		aCustomerSessionView = new CustomerSessionView();
		frame.setContentPane(aCustomerSessionView);
		// Frame size includes its border and title bar, so the content area is smaller than the
		// 636 by 441 panel.
		frame.setSize(aCustomerSessionView.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println(resResources.getString("Exception_occurred_in_main"));
		exception.printStackTrace(System.out);
	}
}
}
