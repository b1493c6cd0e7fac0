/*
 * Builds a Swing panel for an account statement: an account-number field, a scrolling table of
 * statement entries, a balance field and a previous button, all placed by absolute bounds inside
 * one embedded panel. Each component comes from a getter that creates it on first call and caches
 * it in its field. initialize, run only by the no-argument constructor, sets the panel's name,
 * context name statementViewClientCtx, size and title, then adds the embedded panel, whose getter
 * pulls in every other getter. main shows the panel alone in a frame.
 */
package com.ibm.dse.samples.appl;

public class AccountStatementView extends com.ibm.dse.gui.DSEPanel {
  /**
   * Loaded once when the class initializes; a missing bundle fails class loading, while a missing
   * key throws inside a getter and goes to handleException.
   */
  static private java.util.ResourceBundle resResources = java.util.ResourceBundle.getBundle("sampleappl");
  private com.ibm.dse.gui.SpTextField ivjvbAccountBalance = null;
  private javax.swing.JLabel ivjvbBalance = null;
  private com.ibm.dse.gui.SpTable ivjvbMovimentTable = null;
  private javax.swing.JScrollPane ivjvbSrollPanel = null;
  private com.ibm.dse.gui.SpTextField ivjvbAccountNumber = null;
  private javax.swing.JLabel ivjvbAccountNumberLabel = null;
  private com.ibm.dse.gui.SpButton ivjvbPrevious = null;
  private com.ibm.dse.gui.EmbeddedPanel ivjvbAccountStatementView = null;
/**
 * Only this constructor calls initialize; the other three build a panel with no children, no
 * context name, no size and no title.
 */
public AccountStatementView() {
	super();
	initialize();
}
public AccountStatementView(java.awt.LayoutManager layout) {
	super(layout);
}
public AccountStatementView(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
public AccountStatementView(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/** 
 * Return the vbAccountBalance property value.
 * @return com.ibm.dse.gui.SpTextField
 */
private com.ibm.dse.gui.SpTextField getvbAccountBalance() {
	// Created on first call and cached. A failure in any of these steps is printed by
	// handleException, and the field may be returned only partly configured.
	if (ivjvbAccountBalance == null) {
		try {
			ivjvbAccountBalance = new com.ibm.dse.gui.SpTextField();
			ivjvbAccountBalance.setName("vbAccountBalance");
			// Reuses accountStatementDetails and OpnBalance, the collection and column names that
			// the table in getvbMovimentTable displays.
			ivjvbAccountBalance.setDataName("accountStatementDetails.1.OpnBalance");
			ivjvbAccountBalance.setFormatter (new com.ibm.dse.gui.NumericConverter("", true, true));
			ivjvbAccountBalance.setPreferredSize(new java.awt.Dimension(50, 18));
			// Placement comes from these bounds alone because the embedded panel has a null
			// layout; the preferred and minimum sizes do not move or resize it there.
			ivjvbAccountBalance.setBounds(269, 270, 122, 18);
			ivjvbAccountBalance.setEditable(false);
			ivjvbAccountBalance.setHelpID("accountBalance");
			ivjvbAccountBalance.setMinimumSize(new java.awt.Dimension(4, 18));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjvbAccountBalance;
}
/** 
 * Return the vbAccountNumber property value.
 * @return com.ibm.dse.gui.SpTextField
 */
private com.ibm.dse.gui.SpTextField getvbAccountNumber() {
	if (ivjvbAccountNumber == null) {
		try {
			ivjvbAccountNumber = new com.ibm.dse.gui.SpTextField();
			ivjvbAccountNumber.setName("vbAccountNumber");
			// Same name that AccountStatementValidate reads from its context.
			ivjvbAccountNumber.setDataName("AccountNumber");
			ivjvbAccountNumber.setBounds(266, 36, 136, 18);
			ivjvbAccountNumber.setHelpID("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjvbAccountNumber;
}
/** 
 * Return the vbAccountNumberLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getvbAccountNumberLabel() {
	if (ivjvbAccountNumberLabel == null) {
		try {
			ivjvbAccountNumberLabel = new javax.swing.JLabel();
			ivjvbAccountNumberLabel.setName("vbAccountNumberLabel");
			ivjvbAccountNumberLabel.setText(resResources.getString("vbAccountNumberLabel_text"));
			ivjvbAccountNumberLabel.setBounds(86, 38, 154, 15);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjvbAccountNumberLabel;
}
/** 
 * Return the vbAccountStatementView property value.
 * @return com.ibm.dse.gui.EmbeddedPanel
 */
private com.ibm.dse.gui.EmbeddedPanel getvbAccountStatementView() {
	if (ivjvbAccountStatementView == null) {
		try {
			ivjvbAccountStatementView = new com.ibm.dse.gui.EmbeddedPanel();
			ivjvbAccountStatementView.setName("vbAccountStatementView");
			ivjvbAccountStatementView.setBorder(new javax.swing.border.CompoundBorder());
			// With a null layout, a child is placed only by its own setBounds, so each getter that
			// feeds this panel sets bounds.
			ivjvbAccountStatementView.setLayout(null);
			ivjvbAccountStatementView.setBackground(new java.awt.Color(254, 234, 204));
			ivjvbAccountStatementView.setBounds(30, 30, 640, 370);
			// The field was assigned before these calls, so getvbAccountStatementView() returns
			// the cached panel instead of recursing; moving the assignment below them would
			// recurse without end.
			getvbAccountStatementView().add(getvbPrevious(), getvbPrevious().getName());
			getvbAccountStatementView().add(getvbAccountBalance(), getvbAccountBalance().getName());
			getvbAccountStatementView().add(getvbBalance(), getvbBalance().getName());
			getvbAccountStatementView().add(getvbSrollPanel(), getvbSrollPanel().getName());
			getvbAccountStatementView().add(getvbAccountNumber(), getvbAccountNumber().getName());
			getvbAccountStatementView().add(getvbAccountNumberLabel(), getvbAccountNumberLabel().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjvbAccountStatementView;
}
/** 
 * Return the vbBalance property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getvbBalance() {
	if (ivjvbBalance == null) {
		try {
			ivjvbBalance = new javax.swing.JLabel();
			ivjvbBalance.setName("vbBalance");
			ivjvbBalance.setText(resResources.getString("vbBalance_text"));
			ivjvbBalance.setBounds(86, 270, 147, 15);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjvbBalance;
}
/** 
 * Return the vbMovimentTable property value.
 * @return com.ibm.dse.gui.SpTable
 */
private com.ibm.dse.gui.SpTable getvbMovimentTable() {
	if (ivjvbMovimentTable == null) {
		try {
			ivjvbMovimentTable = new com.ibm.dse.gui.SpTable();
			ivjvbMovimentTable.setName("vbMovimentTable");
			// getvbSrollPanel and getvbMovimentTable call each other, and each assigns its field
			// before the call. Whichever runs first, the other one finds it cached, so the cycle
			// stops after one round. The table may still be only partly configured when the pane
			// is wired to it.
			getvbSrollPanel().setColumnHeaderView(ivjvbMovimentTable.getTableHeader());
			getvbSrollPanel().getViewport().setBackingStoreEnabled(true);
			ivjvbMovimentTable.setDataName("activeView");
			ivjvbMovimentTable.setGridColor(java.awt.Color.white);
			// Slot 0 names the collection accountStatementDetails, and slots 1 to 4 hold the
			// OpnDate, OpnDescription, OpnAmount and OpnBalance columns, headed Date, Description,
			// Amount and Balance.
			ivjvbMovimentTable.setDataNameAndColumns (new com.ibm.dse.gui.VectorEditor(5).setElemAt("accountStatementDetails", 0).setElemAt(new com.ibm.dse.gui.ColumnFormatter ("OpnDate", "Date", null, false, false, true, 25), 1).setElemAt(new com.ibm.dse.gui.ColumnFormatter ("OpnDescription", "Description", null, false, false, true, 25), 2).setElemAt(new com.ibm.dse.gui.ColumnFormatter ("OpnAmount", "Amount", null, false, false, true, 25), 3).setElemAt(new com.ibm.dse.gui.ColumnFormatter ("OpnBalance", "Balance", null, false, false, true, 25), 4));
			ivjvbMovimentTable.setAllColors (new com.ibm.dse.gui.ColorSettings(4, new com.ibm.dse.gui.VectorEditor(13, null).setElemAt(new java.awt.Color(255, 255, 255), 6)));
			ivjvbMovimentTable.setNavigationParameters (new com.ibm.dse.gui.NavigationParameters("A Process", 0, "accountStatementClientOp", 0, "", "", "","" ));
			ivjvbMovimentTable.setBounds(0, 0, 459, 156);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjvbMovimentTable;
}
/** 
 * Return the vbPrevious property value.
 * @return com.ibm.dse.gui.SpButton
 */
private com.ibm.dse.gui.SpButton getvbPrevious() {
	if (ivjvbPrevious == null) {
		try {
			ivjvbPrevious = new com.ibm.dse.gui.SpButton();
			ivjvbPrevious.setName("vbPrevious");
			ivjvbPrevious.setText(resResources.getString("vbPrevious_text"));
			ivjvbPrevious.setType("Previous_View");
			ivjvbPrevious.setBounds(236, 320, 167, 30);
			ivjvbPrevious.setHelpID("previous");
			ivjvbPrevious.setNavigationParameters (new com.ibm.dse.gui.NavigationParameters("activeView", 1, "", 3, "", "", "","", "", ""));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjvbPrevious;
}
/** 
 * Return the vbSrollPanel property value.
 * @return javax.swing.JScrollPane
 */
private javax.swing.JScrollPane getvbSrollPanel() {
	if (ivjvbSrollPanel == null) {
		try {
			ivjvbSrollPanel = new javax.swing.JScrollPane();
			ivjvbSrollPanel.setName("vbSrollPanel");
			// Both scroll bars always show, so the viewport inside the 486 by 170 pane keeps the
			// same size whether or not the table overflows.
			ivjvbSrollPanel.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			ivjvbSrollPanel.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			ivjvbSrollPanel.setBounds(84, 69, 486, 170);
			getvbSrollPanel().setViewportView(getvbMovimentTable());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjvbSrollPanel;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	// Only prints the error. If a component's constructor threw, its field stays null and the
	// getter returns null. The parent's getName() call then throws, so the parent's handler skips
	// its remaining children.
	exception.printStackTrace(System.err);
}
/**
 * Initializes the panel.
 */
private void initialize() {
	try {
		setName("AccountStatementView");
		setExecuteWhenOpen(false);
		setBorder(new javax.swing.border.CompoundBorder());
		setLayout(null);
		setBackground(new java.awt.Color(254, 254, 204));
		setOperationName("");
		setContextName("statementViewClientCtx");
		// 683 by 418 holds the embedded panel at (30, 30) sized 640 by 370, which reaches x 670
		// and y 400.
		setSize(683, 418);
		setTitle(resResources.getString("AccountStatementView_title"));
		add(getvbAccountStatementView(), getvbAccountStatementView().getName());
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
	    AccountStatementView aAccountStatementView;
		aAccountStatementView = new AccountStatementView();
		frame.setContentPane(aAccountStatementView);
		// Frame size includes its border and title bar, so the visible content area is smaller
		// than the 683 by 418 panel.
		frame.setSize(aAccountStatementView.getSize());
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
