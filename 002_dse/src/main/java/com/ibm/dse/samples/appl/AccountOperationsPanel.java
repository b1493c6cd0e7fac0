/*
 * Builds a Swing banking form out of lazily created widgets: a customer name, an account number
 * combo box, an amount field and four buttons in the upper part, with balance, error list and
 * status message in the lower part. Each getter creates its component once and caches it in its
 * field. Panel getters pull in their children through the children's getters, so initialize
 * reaches the whole tree from getvbPanelContainer. IvjEventHandler ties the Withdrawal and Deposit
 * buttons and the balance label back to this class: a button press clears the status and balance
 * and records the operation name, and a later non-empty balance text produces a success message
 * that names that operation. Only the no-argument constructor runs initialize.
 */
package com.ibm.dse.samples.appl;

/**
 * This class defines the Account Operations panel.
 */
public class AccountOperationsPanel extends
    com.ibm.dse.gui.DSEPanel {
    private com.ibm.dse.gui.SpComboBox ivjvbAccountName = null;
    private com.ibm.dse.gui.SpTextField ivjvbAmount = null;
    private com.ibm.dse.gui.EmbeddedPanel ivjvbPanel = null;
    private javax.swing.JLabel ivjvbBalanceLabel = null;
    private com.ibm.dse.gui.SpErrorList ivjvbErrorList = null;
    private javax.swing.JLabel ivjvbErrorMessageLabel = null;
    private javax.swing.JPanel ivjvbPanel2 = null;
    private javax.swing.JLabel ivjvbCustomerNameLabel = null;
    private javax.swing.JLabel ivjvbAccountNumberLabel = null;
    private javax.swing.JLabel ivjvbAmountLabel = null;
    private com.ibm.dse.gui.SpLabel ivjvbCustomerName = null;
    private javax.swing.JPanel ivjJPanel3 = null;
    private javax.swing.JPanel ivjvbPanelContainer = null;
    /**
     * Built by the field initializer, which runs after super() and before the default constructor
     * calls initialize, so initConnections has a handler to register. The same instance listens to
     * both buttons and to the balance label.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private com.ibm.dse.gui.SpButton ivjvbAccountStatement = null;
    private com.ibm.dse.gui.SpButton ivjvbClose = null;
    private com.ibm.dse.gui.SpButton ivjvbDeposit = null;
    private com.ibm.dse.gui.SpLabel ivjvbExecuteOperation = null;
    private com.ibm.dse.gui.SpButton ivjvbWithdrawal = null;
    /**
     * Name of the last operation started from this panel, either "deposit" or "withdrawal". It
     * stays null until Deposit or Withdrawal is pressed, and it is read only when the balance
     * label receives non-empty text.
     */
    private String operation = null;
    private com.ibm.dse.gui.SpLabel ivjvbAccountBalance = null;

    /**
     * One listener serves every wired source and tells them apart by identity against the cached
     * components. This works because each getter returns the same instance after its first call.
     */
    class IvjEventHandler
        implements java.awt.event.ActionListener, java.beans.PropertyChangeListener {
        public void actionPerformed(
            java.awt.event.ActionEvent e) {
            // The two sources are distinct objects, so a press matches at most one test. An event
            // from any other source passes both tests and is ignored.
            if (e.getSource() == AccountOperationsPanel.this.getvbWithdrawal())
                connEtoC2(e);
            if (e.getSource() == AccountOperationsPanel.this.getvbDeposit())
                connEtoC3(e);
        }

        public void propertyChange(
            java.beans.PropertyChangeEvent e) {
            // Only the "text" property reaches the balance handler, and every other property name
            // is dropped.
            if (e.getSource() == AccountOperationsPanel.this.getvbAccountBalance())
                if ((e.getPropertyName().equals("text")))
                    connEtoC1(e);
        }
    };

    /**
     * This is the default constructor.
     */
    public AccountOperationsPanel() {
        super();
        // Builds the component tree and registers the listeners. The other constructors skip this
        // call, so they yield a panel with no children and no listeners.
        initialize();
    }

    /**
     * AccountOperationsPanel constructor comment.
     * @param isDoubleBuffered boolean
     */
    public AccountOperationsPanel(
        boolean isDoubleBuffered) {
        // Goes straight to the superclass without initialize, so no child components or listeners
        // are added.
        super(isDoubleBuffered);
    }

    /**
     * AccountOperationsPanel constructor comment.
     * @param layout java.awt.LayoutManager
     */
    public AccountOperationsPanel(
        java.awt.LayoutManager layout) {
        // As with the boolean constructor, initialize is not called here.
        super(layout);
    }

    /**
     * AccountOperationsPanel constructor comment.
     * @param layout java.awt.LayoutManager
     * @param isDoubleBuffered boolean
     */
    public AccountOperationsPanel(
        java.awt.LayoutManager layout, boolean isDoubleBuffered) {
        // As with the other non-default constructors, initialize is not called here.
        super(layout, isDoubleBuffered);
    }

    /**
     * Execute the Account Balance change.
     */
    public void accountBalanceChange() {
        // The empty test tells apart the two kinds of text change. If the clearing done by
        // vbDepositPerformed or vbWithdrawalPerformed raises a change, the text is empty and
        // nothing is written. A later non-empty balance writes, for example, "Operation deposit
        // executed successfully." If neither button has been pressed yet, operation is null and
        // string concatenation puts the word null into the message.
        if (!this
            .getvbAccountBalance()
            .getText()
            .equals(""))
            getvbExecuteOperation().setText("Operation " +
                getOperationExecuted() + " executed successfully.");
    }

    /**
     * Connection from "AccountOperationsPanel.vbAccountBalance" to  this.accountBalanceChange()
     */
    private void connEtoC1(
        java.beans.PropertyChangeEvent arg1) {
        // Any Throwable from the handler goes to handleException, which prints it. A failing
        // handler leaves the labels as they were at the point of failure.
        try {
            this.accountBalanceChange();
        } catch (Throwable iveExc) {
            handleException(iveExc);
        }
    }

    /**
     * Connection from "AccountOperationsPanel.vbWithdrawal" to this.vbWithdrawalPerformed()
     */
    private void connEtoC2(
        java.awt.event.ActionEvent arg1) {
        // Exceptions are printed here as in connEtoC1.
        try {
            vbWithdrawalPerformed();
        } catch (Throwable iveExc) {
            handleException(iveExc);
        }
    }

    /**
     * Connection from "AccountOperationsPanel.vbDeposit" to this.vbDepositPerformed()
     */
    private void connEtoC3(
        java.awt.event.ActionEvent arg1) {
        // Exceptions are printed here as in connEtoC1.
        try {
            vbDepositPerformed();
        } catch (Throwable iveExc) {
            handleException(iveExc);
        }
    }

    /**
     * Return the JPanel3 property value.
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanel3() {
        // Lazy creation: after the first call, the null test makes each later call return the
        // cached row with its four buttons already added.
        if (ivjJPanel3 == null) {
            try {
                ivjJPanel3 = new javax.swing.JPanel();
                ivjJPanel3.setName("JPanel3");
                // With a null layout each button keeps the bounds its own getter sets. The buttons
                // sit edge to edge: Withdrawal spans 0 to 89, Deposit 89 to 160 and Account
                // Statement 160 to 287, and Close starts at 288.
                ivjJPanel3.setLayout(null);
                ivjJPanel3.setBounds(92, 154, 353, 31);
                // getJPanel3() returns the field assigned above, so it does not recurse again.
                // Each button getter creates its button on first use.
                getJPanel3()
                    .add(
                    getvbWithdrawal(),
                    getvbWithdrawal().getName());
                getJPanel3()
                    .add(
                    getvbDeposit(),
                    getvbDeposit().getName());
                getJPanel3()
                    .add(
                    getvbAccountStatement(),
                    getvbAccountStatement().getName());
                getJPanel3()
                    .add(
                    getvbClose(),
                    getvbClose().getName());
            } catch (Throwable ivjExc) {
                // If a step throws, the exception is printed and the partly configured panel stays
                // cached, because the field is already set. Later calls return it as it is.
                handleException(ivjExc);
            }
        }
        return ivjJPanel3;
    }

    /**
     * Return the OperationExecuted property value.
     * @return String
     */
    private String getOperationExecuted() {
        // Returns null until setOperationExecuted has run.
        return operation;
    }

    /**
     * Return the vbAccountBalance property value.
     * @return com.ibm.dse.gui.SpLabel
     */
    private com.ibm.dse.gui.SpLabel getvbAccountBalance() {
        // Created once. Its text changes drive accountBalanceChange after initConnections
        // registers the handler on this instance.
        if (ivjvbAccountBalance == null) {
            try {
                ivjvbAccountBalance = new com.ibm.dse.gui.SpLabel();
                ivjvbAccountBalance.setName("vbAccountBalance");
                ivjvbAccountBalance.setDataName("AccountBalance");
                ivjvbAccountBalance.setOpaque(true);
                // Starts empty, so accountBalanceChange writes nothing until a non-empty balance
                // is set.
                ivjvbAccountBalance.setText("");
                ivjvbAccountBalance.setBackground(
                    java.awt.Color.lightGray);
                ivjvbAccountBalance.setForeground(
                    java.awt.Color.black);
                ivjvbAccountBalance.setFormatter(null);
                ivjvbAccountBalance.setFont(
                    new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
                // The bounds are relative to vbPanel2, where the label is added. vbCustomerName
                // uses the same coordinates but lives in vbPanel, so the two do not overlap.
                ivjvbAccountBalance.setBounds(197, 25, 58, 18);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbAccountBalance;
    }

    /**
     * Return the vbAccountName property value.
     * @return com.ibm.dse.gui.SpComboBox
     */
    private com.ibm.dse.gui.SpComboBox getvbAccountName() {
        if (ivjvbAccountName == null) {
            try {
                ivjvbAccountName = new com.ibm.dse.gui.SpComboBox();
                ivjvbAccountName.setName("vbAccountName");
                ivjvbAccountName.setDataName("AccountNumber");
                ivjvbAccountName.setValueInContext("value");
                ivjvbAccountName.setDataNameForList("AccountListNumberData");
                ivjvbAccountName.setRequired(true);
                ivjvbAccountName.setUseKeyValues(
                    new java.lang.Boolean(false));
                ivjvbAccountName.setType("Default");
                // This is the nine-argument NavigationParameters form. The buttons below use the
                // eight- and ten-argument forms.
                ivjvbAccountName.setNavigationParameters(
                    new com.ibm.dse.gui.NavigationParameters(
                        "A Process",
                        0,
                        "",
                        0,
                        "",
                        "",
                        false,
                        "",
                        ""));
                // Placed at x 194 in vbPanel, level with its label at y 65 and in line with the
                // Amount field below it.
                ivjvbAccountName.setBounds(194, 63, 153, 25);
                ivjvbAccountName.setEditable(true);
                ivjvbAccountName.setHelpID("accountName");
            } catch (Throwable exception) {
                // Same print-and-cache behaviour as the other getters.
                handleException(exception);
            }
        }
        return ivjvbAccountName;
    }

    /**
     * Return the vbAccountNumberLabel property value.
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getvbAccountNumberLabel() {
        if (ivjvbAccountNumberLabel == null) {
            try {
                ivjvbAccountNumberLabel = new javax.swing.JLabel();
                ivjvbAccountNumberLabel.setName(
                    "vbAccountNumberLabel");
                ivjvbAccountNumberLabel.setText(
                    "Select Account Number");
                // Labels in vbPanel share the left edge x 32 (Account Number, Amount, Customer
                // Name). The labels in vbPanel2 use x 34.
                ivjvbAccountNumberLabel.setBounds(32, 65, 145, 15);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbAccountNumberLabel;
    }

    /**
     * Return the vbAccountStatement property value.
     * @return com.ibm.dse.gui.SpButton
     */
    private com.ibm.dse.gui.SpButton getvbAccountStatement() {
        if (ivjvbAccountStatement == null) {
            try {
                ivjvbAccountStatement = new com.ibm.dse.gui.SpButton();
                ivjvbAccountStatement.setName("vbAccountStatement");
                ivjvbAccountStatement.setText(
                    "Account Statement");
                // This is the ten-argument NavigationParameters form, the same one Deposit uses.
                ivjvbAccountStatement.setNavigationParameters(
                    new com.ibm.dse.gui.NavigationParameters(
                        "Current Processor",
                        1,
                        "accountStatementClientOp",
                        3,
                        "AccountStatementPanel",
                        "com.ibm.dse.samples.appl.AccountStatementPanel",
                        "",
                        "",
                        "",
                        ""));
                ivjvbAccountStatement.setBounds(160, 0, 127, 32);
                // Unlike Withdrawal and Deposit, this button gets no action listener from
                // initConnections. Pressing it does not touch the status label, the balance label
                // or the recorded operation.
                ivjvbAccountStatement.setType("Execute_Operation");
                ivjvbAccountStatement.setHelpID("accountStatement");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbAccountStatement;
    }

    /**
     * Return the vbAmount property value.
     * @return com.ibm.dse.gui.SpTextField
     */
    private com.ibm.dse.gui.SpTextField getvbAmount() {
        if (ivjvbAmount == null) {
            try {
                ivjvbAmount = new com.ibm.dse.gui.SpTextField();
                ivjvbAmount.setName("vbAmount");
                ivjvbAmount.setDataName("Amount");
                // The field is 126 wide at x 194, so it ends at 320, inside vbPanel's width of
                // 535.
                ivjvbAmount.setBounds(194, 107, 126, 19);
                ivjvbAmount.setHelpID("amount");
                // Text in the Amount field goes through this FloatConverter instead of being used
                // as typed.
                ivjvbAmount.setFormatter(
                    new com
                        .ibm
                        .dse
                        .gui
                        .FloatConverter(
                        "It must be a Number",
                        ".",
                        ',',
                        2,
                        false));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbAmount;
    }

    /**
     * Return the vbAmountLabel property value.
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getvbAmountLabel() {
        if (ivjvbAmountLabel == null) {
            try {
                ivjvbAmountLabel = new javax.swing.JLabel();
                ivjvbAmountLabel.setName("vbAmountLabel");
                ivjvbAmountLabel.setText("Amount");
                ivjvbAmountLabel.setBounds(32, 107, 103, 15);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbAmountLabel;
    }

    /**
     * Return the vbBalanceLabel property value.
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getvbBalanceLabel() {
        if (ivjvbBalanceLabel == null) {
            try {
                ivjvbBalanceLabel = new javax.swing.JLabel();
                ivjvbBalanceLabel.setName("vbBalanceLabel");
                ivjvbBalanceLabel.setText("Balance");
                ivjvbBalanceLabel.setBounds(34, 26, 96, 15);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbBalanceLabel;
    }

    /**
     * Return the vbClose property value.
     * @return com.ibm.dse.gui.SpButton
     */
    private com.ibm.dse.gui.SpButton getvbClose() {
        if (ivjvbClose == null) {
            try {
                ivjvbClose = new com.ibm.dse.gui.SpButton();
                ivjvbClose.setName("vbClose");
                ivjvbClose.setText("Close");
                ivjvbClose.setNavigationParameters(
                    new com.ibm.dse.gui.NavigationParameters(
                        "A Process",
                        0,
                        "customerSearchClientOp",
                        0,
                        "",
                        "",
                        "",
                        ""));
                // Like Account Statement, Close is not wired to IvjEventHandler, so this class
                // does not react when it is pressed.
                ivjvbClose.setType("Close");
                ivjvbClose.setBounds(288, 0, 66, 32);
                ivjvbClose.setHelpID("close");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbClose;
    }

    /**
     * Return the vbCustomerName property value.
     * @return com.ibm.dse.gui.SpLabel
     */
    private com.ibm.dse.gui.SpLabel getvbCustomerName() {
        if (ivjvbCustomerName == null) {
            try {
                ivjvbCustomerName = new com.ibm.dse.gui.SpLabel();
                ivjvbCustomerName.setName("vbCustomerName");
                ivjvbCustomerName.setDataName("CustomerName");
                ivjvbCustomerName.setText("");
                // Sits in the value column at x 197, right of the Customer Name label that starts
                // at 32.
                ivjvbCustomerName.setBounds(197, 25, 126, 19);
                ivjvbCustomerName.setFormatter(null);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbCustomerName;
    }

    /**
     * Return the vbCustomerNameLabel property value.
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getvbCustomerNameLabel() {
        if (ivjvbCustomerNameLabel == null) {
            try {
                ivjvbCustomerNameLabel = new javax.swing.JLabel();
                ivjvbCustomerNameLabel.setName(
                    "vbCustomerNameLabel");
                ivjvbCustomerNameLabel.setText(
                    "Customer Name");
                ivjvbCustomerNameLabel.setBounds(32, 26, 145, 15);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbCustomerNameLabel;
    }

    /**
     * Return the vbDeposit property value.
     * @return com.ibm.dse.gui.SpButton
     */
    private com.ibm.dse.gui.SpButton getvbDeposit() {
        if (ivjvbDeposit == null) {
            try {
                ivjvbDeposit = new com.ibm.dse.gui.SpButton();
                ivjvbDeposit.setName("vbDeposit");
                ivjvbDeposit.setText("Deposit");
                ivjvbDeposit.setNavigationParameters(
                    new com.ibm.dse.gui.NavigationParameters(
                        "Current Processor",
                        0,
                        "depositClientOp",
                        3,
                        "",
                        "",
                        "depositOutputMapFormat",
                        "depositInputMapFormat",
                        "",
                        ""));
                // Starts at 89, where Withdrawal's width of 89 ends, and is 71 wide, so it ends at
                // 160, where Account Statement begins.
                ivjvbDeposit.setBounds(89, 0, 71, 32);
                ivjvbDeposit.setType("Execute_Operation");
                ivjvbDeposit.setHelpID("deposit");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbDeposit;
    }

    /**
     * Return the vbErrorList property value.
     * @return com.ibm.dse.gui.SpErrorList
     */
    private com.ibm.dse.gui.SpErrorList getvbErrorList() {
        if (ivjvbErrorList == null) {
            try {
                ivjvbErrorList = new com.ibm.dse.gui.SpErrorList();
                ivjvbErrorList.setName("vbErrorList");
                // Sits at x 197, right of the Error messages label, just as the balance label sits
                // right of Balance.
                ivjvbErrorList.setBounds(197, 58, 266, 22);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbErrorList;
    }

    /**
     * Return the vbErrorMessageLabel property value.
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getvbErrorMessageLabel() {
        if (ivjvbErrorMessageLabel == null) {
            try {
                ivjvbErrorMessageLabel = new javax.swing.JLabel();
                ivjvbErrorMessageLabel.setName(
                    "vbErrorMessageLabel");
                ivjvbErrorMessageLabel.setText("Error messages");
                ivjvbErrorMessageLabel.setBounds(34, 67, 96, 15);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbErrorMessageLabel;
    }

    /**
     * Return the vbExecuteOperation property value.
     * @return com.ibm.dse.gui.SpLabel
     */
    private com.ibm.dse.gui.SpLabel getvbExecuteOperation() {
        if (ivjvbExecuteOperation == null) {
            try {
                ivjvbExecuteOperation = new com.ibm.dse.gui.SpLabel();
                ivjvbExecuteOperation.setName("vbExecuteOperation");
                ivjvbExecuteOperation.setText("");
                // Status line for the success message. The balance label spans 197 plus 58, ending
                // at 255, so this label starts 10 pixels to its right at 265.
                ivjvbExecuteOperation.setBounds(265, 27, 249, 14);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbExecuteOperation;
    }

    /**
     * Return the vbPanel property value.
     * @return com.ibm.dse.gui.EmbeddedPanel
     */
    private com.ibm.dse.gui.EmbeddedPanel getvbPanel() {
        // Lazy creation: the first call builds the upper part of the form, and each child getter
        // creates its child on demand.
        if (ivjvbPanel == null) {
            try {
                ivjvbPanel = new com.ibm.dse.gui.EmbeddedPanel();
                ivjvbPanel.setName("vbPanel");
                ivjvbPanel.setBorder(
                    javax.swing.plaf.basic.BasicBorders.getTextFieldBorder());
                ivjvbPanel.setLayout(null);
                ivjvbPanel.setNesting(false);
                ivjvbPanel.setBackground(
                    new java.awt.Color(254, 255, 204));
                // Offsets are inside vbPanelContainer. vbPanel runs from y 40 to 243 (40 plus
                // 203), and vbPanel2 starts lower at y 285.
                ivjvbPanel.setBounds(63, 40, 535, 203);
                getvbPanel()
                    .add(
                    getvbAccountNumberLabel(),
                    getvbAccountNumberLabel().getName());
                getvbPanel()
                    .add(
                    getvbAccountName(),
                    getvbAccountName().getName());
                getvbPanel()
                    .add(getvbAmountLabel(), getvbAmountLabel().getName());
                getvbPanel().add(getvbAmount(), getvbAmount().getName());
                getvbPanel()
                    .add(
                    getvbCustomerName(),
                    getvbCustomerName().getName());
                getvbPanel()
                    .add(
                    getvbCustomerNameLabel(),
                    getvbCustomerNameLabel().getName());
                // Adds the button row at (92, 154), which places it below the Amount row at y 107.
                getvbPanel().add(getJPanel3(), getJPanel3().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbPanel;
    }

    /**
     * Return the vbPanel2 property value.
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getvbPanel2() {
        // Lazy creation of the lower part of the form. Its children are built here on first call.
        if (ivjvbPanel2 == null) {
            try {
                ivjvbPanel2 = new javax.swing.JPanel();
                ivjvbPanel2.setName("vbPanel2");
                ivjvbPanel2.setBorder(
                    javax.swing.plaf.basic.BasicBorders.getTextFieldBorder());
                ivjvbPanel2.setLayout(null);
                ivjvbPanel2.setBackground(
                    new java.awt.Color(254, 254, 204));
                ivjvbPanel2.setBounds(60, 285, 535, 128);
                getvbPanel2()
                    .add(getvbBalanceLabel(), getvbBalanceLabel().getName());
                getvbPanel2()
                    .add(
                    getvbErrorMessageLabel(),
                    getvbErrorMessageLabel().getName());
                getvbPanel2()
                    .add(getvbErrorList(), getvbErrorList().getName());
                getvbPanel2()
                    .add(
                    getvbExecuteOperation(),
                    getvbExecuteOperation().getName());
                // Within initialize, this is where the balance label is first created. That
                // happens before initConnections attaches the handler to this same instance.
                getvbPanel2()
                    .add(
                    getvbAccountBalance(),
                    getvbAccountBalance().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbPanel2;
    }

    /**
     * Return the vbPanelContainer property value.
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getvbPanelContainer() {
        // Top-level child of the panel. Adding vbPanel and vbPanel2 through their getters builds
        // both parts of the form.
        if (ivjvbPanelContainer == null) {
            try {
                ivjvbPanelContainer = new javax.swing.JPanel();
                ivjvbPanelContainer.setName("vbPanelContainer");
                ivjvbPanelContainer.setBorder(
                    javax.swing.plaf.basic.BasicBorders.getTextFieldBorder());
                ivjvbPanelContainer.setLayout(null);
                ivjvbPanelContainer.setBackground(
                    new java.awt.Color(254, 235, 204));
                // The 656 by 454 container at (57, 44) fits inside the 847 by 541 size that
                // initialize gives the panel.
                ivjvbPanelContainer.setBounds(57, 44, 656, 454);
                getvbPanelContainer().add(
                    getvbPanel(), getvbPanel().getName());
                getvbPanelContainer().add(
                    getvbPanel2(), getvbPanel2().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbPanelContainer;
    }

    /**
     * Return the vbWithdrawal property value.
     * @return com.ibm.dse.gui.SpButton
     */
    private com.ibm.dse.gui.SpButton getvbWithdrawal() {
        if (ivjvbWithdrawal == null) {
            try {
                ivjvbWithdrawal = new com.ibm.dse.gui.SpButton();
                ivjvbWithdrawal.setName("vbWithdrawal");
                ivjvbWithdrawal.setText("Withdrawal");
                // This is the eight-argument NavigationParameters form, as Close uses.
                ivjvbWithdrawal.setNavigationParameters(
                    new com.ibm.dse.gui.NavigationParameters(
                        "A Process",
                        0,
                        "withdrawalClientOp",
                        0,
                        "",
                        "",
                        "",
                        ""));
                ivjvbWithdrawal.setBounds(0, 0, 89, 32);
                // Shares the Execute_Operation type with Deposit and Account Statement. Only this
                // button and Deposit also report presses to IvjEventHandler.
                ivjvbWithdrawal.setType("Execute_Operation");
                ivjvbWithdrawal.setHelpID("withdrawal");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbWithdrawal;
    }

    /**
     * Called whenever the part throws an exception; prints it.
     * @param exception java.lang.Throwable
     */
    private void handleException(
        java.lang.Throwable exception) {
        // Prints the stack trace to System.err and returns without rethrowing, so each caller
        // carries on with whatever state it had reached.
        exception.printStackTrace(System.err);
    }

    /**
     * Initializes connections
     * @exception java.lang.Exception The exception description.
     */
    private void initConnections() throws java.lang.Exception {
        // Runs after the tree is built. The getters return the instances already placed in the
        // panel, so the listeners land on the visible components.
        this.getvbWithdrawal().addActionListener(ivjEventHandler);
        this.getvbDeposit().addActionListener(ivjEventHandler);
        // Property changes on the balance label are the only trigger for the success message.
        this
            .getvbAccountBalance()
            .addPropertyChangeListener(
            ivjEventHandler);
    }

    /**
     * Initialize the class.
     */
    private void initialize() {
        // One try covers all the steps. A throw skips the rest, including initConnections, and
        // leaves the buttons without listeners.
        try {
            this.setName("AccountOperationsPanel");
            this.setLayout(null);
            this.setBackground(new java.awt.Color(254, 254, 204));
            this.setContextName("depositClientCtx");
            // This fixed size matters because main sizes its frame from getSize.
            this.setSize(847, 541);
            this.setTitle("Account Operations Panel");
            // Building the container builds the whole component tree through the nested getters.
            this.add(
                getvbPanelContainer(),
                getvbPanelContainer().getName());
            // Runs last so the listeners attach to components that are already in the tree.
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Starts the application.
     * @param args An array of command-line arguments.
     */
    public static void main(
        java.lang.String[] args) {
        try {
            /* Create part */
            javax.swing.JFrame frame =
                new javax.swing.JFrame();
            com
                .ibm
                .dse
                .samples
                .appl
                .AccountOperationsPanel
                aAccountOperationsPanel;
            // Uses the no-argument constructor, the only one that builds the form and its
            // listeners.
            aAccountOperationsPanel =
                new AccountOperationsPanel();
            frame.setContentPane(aAccountOperationsPanel);
            // The frame, borders included, takes the 847 by 541 size set in initialize.
            frame.setSize(
                aAccountOperationsPanel.getSize());
            frame.addWindowListener(
                new java.awt.event.WindowAdapter() {
                public void windowClosing(
                    java.awt.event.WindowEvent e) {
                    // Closing the window ends the whole JVM, not just this frame.
                    System.exit(0);
                };
            });
            frame.setVisible(true);
        } catch (Throwable exception) {
            System.err.println(
                "Exception occurred in main() of com.ibm.dse.gui.OperationPanel");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Sets the executed operation.
     */
    private void setOperationExecuted(String operation) {
        // Only the two button handlers call this, each with a fixed name.
        this.operation = operation;
    }

    /**
     * Do the Deposit operation.
     */
    public void vbDepositPerformed() {
        // Clears the status, then the balance, then records the name. Any text change raised by
        // the clear finds an empty balance, so accountBalanceChange writes nothing until a
        // non-empty balance arrives.
        getvbExecuteOperation().setText("");
        getvbAccountBalance().setText("");
        setOperationExecuted("deposit");
    }

    /**
     * Do the Withdrawal operation.
     */
    public void vbWithdrawalPerformed() {
        // Same sequence as vbDepositPerformed with the name "withdrawal". Neither method starts
        // the operation itself; each only resets labels and records the name.
        getvbExecuteOperation().setText("");
        getvbAccountBalance().setText("");
        setOperationExecuted("withdrawal");
    }
}
