/*
 * Builds a Swing panel for entering a customer id, with Search and Close buttons beneath the entry
 * field. Each child component is created lazily by its own getter on first request, so the single
 * getJPanel1 call in initialize builds the whole tree. JPanel1 holds JPanel, which holds
 * JPanelData (label and text field) in its center and JPanelButtons (a separator above the JPanel3
 * button row) at its south. When building a piece throws, handleException prints the error and
 * construction carries on, so a getter can return a partly configured or null component.
 */
package com.ibm.dse.samples.appl;

public class CustomerSessionPanel extends com.ibm.dse.gui.DSEPanel {
	/**
	 * Each ivj field caches one child component; null means it has not been built yet, and its
	 * getter creates and configures it on the first call.
	 */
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
	private com.ibm.dse.gui.EmbeddedPanel ivjJPanel1 = null;

	public CustomerSessionPanel() {
		super();
		initialize();
	}
	/**
	 * Unlike the no-argument constructor, this one and the two below never call initialize, so the
	 * panel gets no child components, title or context name.
	 */
	public CustomerSessionPanel(java.awt.LayoutManager layout) {
		super(layout);
	}
	public CustomerSessionPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}
	public CustomerSessionPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	private javax.swing.JPanel getJPanel() {
		if (ivjJPanel == null) {
			try {
				ivjJPanel = new javax.swing.JPanel();
				ivjJPanel.setName("JPanel");
				ivjJPanel.setBorder(javax.swing.plaf.basic.BasicBorders.getTextFieldBorder());
				ivjJPanel.setLayout(new java.awt.BorderLayout());
				ivjJPanel.setPreferredSize(new java.awt.Dimension(157, 57));
				// Calling getJPanel() here returns the instance already stored in ivjJPanel
				// instead of building again; assigning the field after these adds would make the
				// getter recurse endlessly.
				getJPanel().add(getJPanelData(),"Center");
				getJPanel().add(getJPanelButtons(),"South");
			}
			catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel;
	}

	private com.ibm.dse.gui.EmbeddedPanel getJPanel1() {
		if (ivjJPanel1 == null) {
			try {
				ivjJPanel1 = new com.ibm.dse.gui.EmbeddedPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setBorder(javax.swing.plaf.basic.BasicBorders.getTextFieldBorder());
				ivjJPanel1.setLayout(new java.awt.GridBagLayout());
				ivjJPanel1.setBackground(new java.awt.Color(254,235,204));
				java.awt.GridBagConstraints constraintsJPanel = new java.awt.GridBagConstraints();
				constraintsJPanel.gridx = 0; constraintsJPanel.gridy = 0;
				constraintsJPanel.weightx = 1.0;
				constraintsJPanel.weighty = 1.0;
				// With fill left at its NONE default, JPanel keeps its padded size (143 pixels
				// added to width and height) and stays centred in a cell whose weights of 1.0
				// absorb all spare space, framed by 90-pixel top and bottom and 100-pixel side
				// insets.
				constraintsJPanel.ipadx = 143;
				constraintsJPanel.ipady = 143;
				constraintsJPanel.insets = new java.awt.Insets(90, 100, 90, 100);
				getJPanel1().add(getJPanel(), constraintsJPanel);
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}

	private javax.swing.JPanel getJPanel3() {
		if (ivjJPanel3 == null) {
			try {
				ivjJPanel3 = new javax.swing.JPanel();
				ivjJPanel3.setName("JPanel3");
				ivjJPanel3.setLayout(getJPanel3FlowLayout());
				ivjJPanel3.setBackground(new java.awt.Color(254,254,204));
				// FlowLayout ignores the name passed as constraint, so only the order of these two
				// adds puts Search to the left of Close.
				getJPanel3().add(getvbSearchButton(), getvbSearchButton().getName());
				getJPanel3().add(getvbCustomerIdButton1(), getvbCustomerIdButton1().getName());
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel3;
	}

	/**
	 * Unlike the other getters, this one caches nothing: the local variable hides the field, and
	 * each call makes a new FlowLayout; getJPanel3 calls it once, while building.
	 */
	private java.awt.FlowLayout getJPanel3FlowLayout() {
		java.awt.FlowLayout ivjJPanel3FlowLayout = null;
		try {
			ivjJPanel3FlowLayout = new java.awt.FlowLayout();
			// The buttons line up on the right edge.
			ivjJPanel3FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
			// FlowLayout defaults to a 5-pixel vertical gap; zero keeps the button row tight
			// against the separator and the border.
			ivjJPanel3FlowLayout.setVgap(0);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanel3FlowLayout;
	}

	private javax.swing.JPanel getJPanelButtons() {
		if (ivjJPanelButtons == null) {
			try {
				ivjJPanelButtons = new javax.swing.JPanel();
				ivjJPanelButtons.setName("JPanelButtons");
				ivjJPanelButtons.setLayout(new java.awt.BorderLayout());
				// The separator sits north and the button row south; the BorderLayout center stays
				// empty.
				getJPanelButtons().add(getJPanel3(),"South");
				getJPanelButtons().add(getJSeparator1(),"North");
			}
			catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelButtons;
	}

	private com.ibm.dse.gui.EmbeddedPanel getJPanelData() {
		if (ivjJPanelData == null) {
			try {
				ivjJPanelData = new com.ibm.dse.gui.EmbeddedPanel();
				ivjJPanelData.setName("JPanelData");
				ivjJPanelData.setLayout(new java.awt.GridBagLayout());
				ivjJPanelData.setBackground(new java.awt.Color(254,254,204));
				java.awt.GridBagConstraints constraintsvbCustomerIdLabel = new java.awt.GridBagConstraints();
				// -1 is GridBagConstraints.RELATIVE, so the label and text field are placed one
				// after another in the same row, in the order they are added.
				constraintsvbCustomerIdLabel.gridx = -1; constraintsvbCustomerIdLabel.gridy = -1;
				constraintsvbCustomerIdLabel.insets = new java.awt.Insets(4, 10, 4, 4);
				getJPanelData().add(getvbCustomerIdLabel(), constraintsvbCustomerIdLabel);

				java.awt.GridBagConstraints constraintsvbCustomerIdText = new java.awt.GridBagConstraints();
				constraintsvbCustomerIdText.gridx = -1; constraintsvbCustomerIdText.gridy = -1;
				// The text field takes all spare width while the label keeps its preferred width;
				// the outer insets are 10 pixels on the left of the label and on the right of the
				// field.
				constraintsvbCustomerIdText.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsvbCustomerIdText.weightx = 1.0;
				constraintsvbCustomerIdText.insets = new java.awt.Insets(4, 4, 4, 10);
				getJPanelData().add(getvbCustomerIdText(), constraintsvbCustomerIdText);
			}
			catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelData;
	}

	private javax.swing.JSeparator getJSeparator1() {
		if (ivjJSeparator1 == null) {
			try {
				ivjJSeparator1 = new javax.swing.JSeparator();
				ivjJSeparator1.setName("JSeparator1");
			}
			catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSeparator1;
	}

	private com.ibm.dse.gui.SpButton getvbCustomerIdButton1() {
		if (ivjvbCustomerIdButton1 == null) {
			try {
				ivjvbCustomerIdButton1 = new com.ibm.dse.gui.SpButton();
				ivjvbCustomerIdButton1.setName("vbCustomerIdButton1");
				ivjvbCustomerIdButton1.setText("Close");
				// Giving minimum, preferred and maximum the same 69x25 size keeps the Close button
				// from being resized by the layout.
				ivjvbCustomerIdButton1.setMaximumSize(new java.awt.Dimension(69, 25));
				ivjvbCustomerIdButton1.setActionCommand("Close");
				ivjvbCustomerIdButton1.setPreferredSize(new java.awt.Dimension(69, 25));
				// This names the same customerSearchClientOp operation as the Search button, but
				// with type Close instead of Execute_Operation.
				ivjvbCustomerIdButton1.setNavigationParameters(new com.ibm.dse.gui.NavigationParameters(
					"A Process",
					0,
					"customerSearchClientOp",
					0,
					"",
					"",
					"",
					""
				));
				ivjvbCustomerIdButton1.setType("Close");
				ivjvbCustomerIdButton1.setMinimumSize(new java.awt.Dimension(69, 25));
				ivjvbCustomerIdButton1.setHelpID("close");
			}
			catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjvbCustomerIdButton1;
	}

	private com.ibm.dse.gui.SpLabel getvbCustomerIdLabel() {
		if (ivjvbCustomerIdLabel == null) {
			try {
				ivjvbCustomerIdLabel = new com.ibm.dse.gui.SpLabel();
				ivjvbCustomerIdLabel.setName("vbCustomerIdLabel");
				ivjvbCustomerIdLabel.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 12));
				ivjvbCustomerIdLabel.setText("Customer Id");
			}
			catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjvbCustomerIdLabel;
	}

	private com.ibm.dse.gui.SpTextField getvbCustomerIdText() {
		if (ivjvbCustomerIdText == null) {
			try {
				ivjvbCustomerIdText = new com.ibm.dse.gui.SpTextField();
				ivjvbCustomerIdText.setName("vbCustomerIdText");
				// The field is marked required and takes at most 8 characters under the data name
				// CustomerId.
				ivjvbCustomerIdText.setDataName("CustomerId");
				ivjvbCustomerIdText.setAutoTab(true);
				ivjvbCustomerIdText.setRequired(true);
				ivjvbCustomerIdText.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
				ivjvbCustomerIdText.setType("Default");
				ivjvbCustomerIdText.setHelpID("customerId");
				ivjvbCustomerIdText.setMaxChars(8);
			}
			catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjvbCustomerIdText;
	}

	private com.ibm.dse.gui.SpButton getvbSearchButton() {
		if (ivjvbSearchButton == null) {
			try {
				ivjvbSearchButton = new com.ibm.dse.gui.SpButton();
				ivjvbSearchButton.setName("vbSearchButton");
				ivjvbSearchButton.setText("Search");
				// Besides the operation name, these parameters carry AccountOperationsPanel
				// together with its full class name.
				ivjvbSearchButton.setNavigationParameters(new com.ibm.dse.gui.NavigationParameters(
					"Current Processor",
					0,
					"customerSearchClientOp",
					3,
					"AccountOperationsPanel",
					"com.ibm.dse.samples.appl.AccountOperationsPanel",
					"",
					"",
					"",
					""
				));
				ivjvbSearchButton.setType("Execute_Operation");
				ivjvbSearchButton.setHelpID("search");
			}
			catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjvbSearchButton;
	}

	/**
	 * Printing the error and returning lets the calling getter go on and return whatever its field
	 * holds at that point.
	 */
	private void handleException(Throwable exception) {
		exception.printStackTrace(System.err);
	}

	private void initialize() {
		try {
			this.setName("CustomerSessionPanel");
			this.setBorder(javax.swing.plaf.basic.BasicBorders.getTextFieldBorder());
			this.setLayout(new java.awt.GridBagLayout());
			this.setBackground(new java.awt.Color(254,254,204));
			// The context name and title are set for the DSE parent classes before any child is
			// added.
			this.setContextName("customerSearchClientCtx");
			// main sizes its frame from getSize, so this 636x441 also becomes the standalone
			// window size.
			this.setSize(636, 441);
			this.setTitle("Customer Session");
			java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
			constraintsJPanel1.gridx = 0; constraintsJPanel1.gridy = 0;
			constraintsJPanel1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJPanel1.weightx = 1.0;
			constraintsJPanel1.weighty = 1.0;
			constraintsJPanel1.insets = new java.awt.Insets(20, 30, 20, 30);
			// This one call makes the getters build the whole component tree, from the outer
			// JPanel1 down to the text field and both buttons.
			this.add(getJPanel1(), constraintsJPanel1);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Shows the panel alone in a frame; closing the window ends the JVM through System.exit(0).
	 */
	public static void main(String[] args) {
		try {
			javax.swing.JFrame aFrame;
			aFrame = new javax.swing.JFrame();
			CustomerSessionPanel aCustomerSessionPanel;
			aCustomerSessionPanel = new CustomerSessionPanel();
			aFrame.setContentPane(aCustomerSessionPanel);
			aFrame.setSize(aCustomerSessionPanel.getSize());
			aFrame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aFrame.setVisible(true);
		}
		catch (Throwable exception) {
			System.err.println("Exception occurred in main() of com.ibm.dse.gui.OperationPanel");
			exception.printStackTrace(System.out);
		}
	}
}
