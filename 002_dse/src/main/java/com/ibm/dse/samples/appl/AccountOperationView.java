/*
 * Builds a Swing screen for depositing to or withdrawing from an account, and shows a completion
 * message once the resulting balance appears. Each widget is created and configured on the first
 * call of its private getter. initialize, run only by the no-argument constructor, nests the
 * widgets into two absolutely placed panels and registers the view as listener. A click on the
 * withdrawal or deposit button clears the balance and message labels and records the operation
 * name in a field. A later property change on the balance label reads that field and, once the
 * balance text is non-empty, shows the matching message. The amount, account and balance values
 * are never read here; the widgets only carry data names and navigation parameters for the
 * com.ibm.dse.gui classes they come from.
 */
package com.ibm.dse.samples.appl;

import com.ibm.dse.gui.DSEPanel;
import com.ibm.dse.gui.EmbeddedPanel;
import com.ibm.dse.gui.FloatConverter;
import com.ibm.dse.gui.NavigationParameters;
import com.ibm.dse.gui.SpButton;
import com.ibm.dse.gui.SpComboBox;
import com.ibm.dse.gui.SpErrorList;
import com.ibm.dse.gui.SpLabel;
import com.ibm.dse.gui.SpTextField;

import java.beans.PropertyChangeEvent;
import java.util.ResourceBundle;

/**
 * Acts as its own listener for the two button actions and for balance-label property changes, so
 * actionPerformed and propertyChange tell events apart by their source object rather than by
 * separate listener objects.
 */
public class AccountOperationView
    extends DSEPanel
    implements java.awt.event.ActionListener, java.beans.PropertyChangeListener {
    // Resource Bundle with Widget properties
    private static ResourceBundle resResources = ResourceBundle.getBundle("sampleappl");
    /**
     * Every widget field starts null and is filled by its getter on the first call; later calls
     * return the same instance, so panels, listeners and handlers all share one object per widget.
     */
    private EmbeddedPanel ivjvbPanel = null;
    private javax.swing.JPanel ivjvbPanel2 = null;
    private javax.swing.JLabel ivjvbAccountNumberLabel = null;
    private SpComboBox ivjvbAccountName = null;
    private javax.swing.JLabel ivjvbAmountLabel = null;
    private SpTextField ivjvbAmount = null;
    private SpLabel ivjvbCustomerName = null;
    private javax.swing.JLabel ivjvbCustomerNameLabel = null;
    private javax.swing.JPanel ivjJPanel3 = null;
    private javax.swing.JLabel ivjvbBalanceLabel = null;
    private javax.swing.JLabel ivjvbErrorMessageLabel = null;
    private SpErrorList ivjvbErrorList = null;
    private SpLabel ivjvbExecuteOperation = null;
    private SpLabel ivjvbAccountBalance = null;
    private SpButton ivjvbAccountStatement = null;
    private SpButton ivjvbClose = null;
    private SpButton ivjvbDeposit = null;
    private SpButton ivjvbWithdrawal = null;
    /**
     * Holds "withdrawal", "deposit", or null until a button is pressed. Only the two Performed
     * methods write it, through setOperationExecuted, and only accountBalanceChange reads it.
     */
    private String operation = null;

    /**
     * Constructor
     */
    public AccountOperationView() {
        super();
        // Builds and wires the whole screen; without this call the panel stays empty and no
        // listener is registered.
        initialize();
    }

    /**
     * Constructor 
     *
     * @param contextName com.ibm.dse.base.Context
     */
    public AccountOperationView(com.ibm.dse.base.Context contextName) {
        // Passes the context to the superclass only; initialize is not called here, so this
        // constructor and the layout and buffering constructors below add no widgets and register
        // no listeners.
        super(contextName);
    }

    /**
     * Constructor 
     *
     * @param layout java.awt.LayoutManager
     */
    public AccountOperationView(java.awt.LayoutManager layout) {
        super(layout);
    }

    /**
     * Constructor 
     *
     * @param layout java.awt.LayoutManager
     * @param isDoubleBuffered boolean
     */
    public AccountOperationView(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

    /**
     * Constructor 
     *
     * @param isDoubleBuffered boolean
     */
    public AccountOperationView(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    /**
     * Dummy method that enables identification of the 
     * code version of the class file that contains this method in the Runtime environment.
     */
    private static void versionMarker() {}

    /**
     * Shows the completion message of the last operation once a balance is displayed.
     */
    public void accountBalanceChange() {
        // Empty text means the balance has just been cleared by a button handler or not yet
        // filled, so no message is shown. Clearing a non-empty balance fires a property change
        // that lands here and stops at this check. If getText ever returned null, this call would
        // throw, and connEtoC1 would catch and print it.
        if (!getvbAccountBalance().getText().equals("")) {
            // At most one of the two checks can match, because the field holds a single name.
            // While the field is null, as before any button press, neither matches and the message
            // label keeps its current text.
            if (getOperationExecuted() == "withdrawal") {
                getvbExecuteOperation().setText(resResources.getString("With_Completed"));
            };
            if (getOperationExecuted() == "deposit") {
                getvbExecuteOperation().setText(resResources.getString("Dep_Completed"));
            };
        };
    }

    /**
     * actionPerformed method
     * 
     * @param event java.awt.event.ActionEvent
     */
    public void actionPerformed(java.awt.event.ActionEvent event) {
        // The two checks run independently. The statement and close buttons never reach this
        // method, because initConnections registers this listener only on the withdrawal and
        // deposit buttons.
        if (event.getSource() == getvbWithdrawal())
            connEtoC2(event);
        if (event.getSource() == getvbDeposit())
            connEtoC3(event);
    }

    /**
     * vbAccountBalance property change --> accountBalanceChange()
     */
    private void connEtoC1(PropertyChangeEvent arg1) {
        // Any Throwable, including Errors, goes to handleException, which prints it. A failure
        // therefore ends the handler without reaching the event source.
        try {
            this.accountBalanceChange();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * vbWithdrawal action --> vbWithdrawalPerformed()
     */
    private void connEtoC2(java.awt.event.ActionEvent arg1) {
        try {
            this.vbWithdrawalPerformed();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * vbDeposit action --> vbDepositPerformed()
     */
    private void connEtoC3(java.awt.event.ActionEvent arg1) {
        try {
            this.vbDepositPerformed();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Return the JPanel3 property value.
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanel3() {
        // Lazy creation, as in every getter here: the field is assigned before the add calls, so
        // the nested getJPanel3() calls find it non-null and return it instead of recursing.
        if (ivjJPanel3 == null) {
            try {
                ivjJPanel3 = new javax.swing.JPanel();
                ivjJPanel3.setName("JPanel3");
                // With a null layout each button keeps its setBounds position, and the preferred,
                // minimum and maximum sizes set on the buttons play no part in placement.
                ivjJPanel3.setLayout(null);
                ivjJPanel3.setBounds(92, 154, 393, 31);
                // The buttons sit left to right in add order. Withdrawal runs from x 0 with width
                // 99 and ends at 99, where deposit starts. Deposit has width 81 and ends at 180,
                // where the statement button starts.
                getJPanel3().add(getvbWithdrawal(), getvbWithdrawal().getName());
                getJPanel3().add(getvbDeposit(), getvbDeposit().getName());
                getJPanel3().add(getvbAccountStatement(), getvbAccountStatement().getName());
                getJPanel3().add(getvbClose(), getvbClose().getName());
            } catch (java.lang.Throwable ivjExc) {
                // A failure is printed, and the panel, possibly holding only some of its buttons,
                // is still stored and returned. If the JPanel constructor itself threw, the field
                // stays null and the next call tries again.
                handleException(ivjExc);
            }
        }
        return ivjJPanel3;
    }

    /**
     * Returns the last operation executed.
     *
     * @return  java.lang.String
     */
    private String getOperationExecuted() {
        return operation;
    }

    /**
     * Return the vbAccountBalance property value.
     * 
     * @return com.ibm.dse.gui.SpLabel
     */
    private SpLabel getvbAccountBalance() {
        // Built with empty text before initConnections adds the listener, so this setup fires
        // nothing into accountBalanceChange.
        if (ivjvbAccountBalance == null) {
            try {
                ivjvbAccountBalance = new com.ibm.dse.gui.SpLabel();
                ivjvbAccountBalance.setName("vbAccountBalance");
                // Nothing in this class sets a non-empty balance, so the completion message
                // appears only after code outside this class fills this label's text.
                ivjvbAccountBalance.setDataName("AccountBalance");
                ivjvbAccountBalance.setOpaque(true);
                ivjvbAccountBalance.setText("");
                ivjvbAccountBalance.setMaximumSize(new java.awt.Dimension(0, 0));
                // Uses the same FloatConverter arguments as the amount field, so entered amounts
                // and shown balances are formatted alike.
                ivjvbAccountBalance.setFormatter(new FloatConverter("", ".", ',', 2, false));
                ivjvbAccountBalance.setPreferredSize(new java.awt.Dimension(0, 0));
                ivjvbAccountBalance.setFont(new java.awt.Font("dialog", 0, 12));
                // Placed at x 197 in vbPanel2 with width 83, so it ends at 280, just left of the
                // message label that starts at x 285.
                ivjvbAccountBalance.setBounds(197, 25, 83, 18);
                ivjvbAccountBalance.setMinimumSize(new java.awt.Dimension(0, 0));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbAccountBalance;
    }

    /**
     * Return the vbAccountName property value.
     * 
     * @return com.ibm.dse.gui.SpComboBox
     */
    private SpComboBox getvbAccountName() {
        if (ivjvbAccountName == null) {
            try {
                ivjvbAccountName = new com.ibm.dse.gui.SpComboBox();
                ivjvbAccountName.setName("vbAccountName");
                // Carries the data names AccountNumber and AccountListNumberData plus a required
                // flag; this class never reads the selected entry itself.
                ivjvbAccountName.setDataName("AccountNumber");
                ivjvbAccountName.setValueInContext("value");
                ivjvbAccountName.setDataNameForList("AccountListNumberData");
                ivjvbAccountName.setRequired(true);
                ivjvbAccountName.setNavigationParameters(
                    new NavigationParameters(
                        "processor",
                        0,
                        "",
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""));
                ivjvbAccountName.setActivatedOkKey(true);
                ivjvbAccountName.setBounds(194, 63, 153, 25);
                ivjvbAccountName.setHelpID("accountName");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbAccountName;
    }

    /**
     * Return the vbAccountNumberLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getvbAccountNumberLabel() {
        if (ivjvbAccountNumberLabel == null) {
            try {
                ivjvbAccountNumberLabel = new javax.swing.JLabel();
                ivjvbAccountNumberLabel.setName("vbAccountNumberLabel");
                ivjvbAccountNumberLabel.setPreferredSize(new java.awt.Dimension(134, 14));
                ivjvbAccountNumberLabel.setText(resResources.getString("vbAccountNumberLabel_text1"));
                ivjvbAccountNumberLabel.setBounds(32, 65, 145, 15);
                ivjvbAccountNumberLabel.setMaximumSize(new java.awt.Dimension(134, 14));
                ivjvbAccountNumberLabel.setMinimumSize(new java.awt.Dimension(134, 14));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbAccountNumberLabel;
    }

    /**
     * Return the vbAccountStatement property value.
     * 
     * @return com.ibm.dse.gui.SpButton
     */
    private SpButton getvbAccountStatement() {
        if (ivjvbAccountStatement == null) {
            try {
                ivjvbAccountStatement = new com.ibm.dse.gui.SpButton();
                ivjvbAccountStatement.setName("vbAccountStatement");
                ivjvbAccountStatement.setText(resResources.getString("vbAccountStatement2"));
                ivjvbAccountStatement.setMaximumSize(new java.awt.Dimension(127, 25));
                ivjvbAccountStatement.setActionCommand("Account Statement");
                ivjvbAccountStatement.setPreferredSize(new java.awt.Dimension(127, 25));
                ivjvbAccountStatement.setAlignmentX(0.0F);
                // Unlike the deposit and withdrawal buttons, this one names a target view class in
                // its navigation parameters. It is also not registered with this view's action
                // listener, so pressing it leaves the operation field and the result labels
                // untouched.
                ivjvbAccountStatement.setNavigationParameters(
                    new NavigationParameters(
                        "activeView",
                        2,
                        "accountStatementClientOp",
                        0,
                        "AccountStatementView",
                        "com.ibm.dse.samples.appl.AccountStatementView",
                        "",
                        "",
                        "",
                        ""));
                ivjvbAccountStatement.setType("Execute_Operation");
                ivjvbAccountStatement.setBounds(180, 0, 137, 32);
                ivjvbAccountStatement.setHelpID("accountStatement");
                ivjvbAccountStatement.setMinimumSize(new java.awt.Dimension(127, 25));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbAccountStatement;
    }

    /**
     * Return the vbAmount property value.
     * 
     * @return com.ibm.dse.gui.SpTextField
     */
    private SpTextField getvbAmount() {
        if (ivjvbAmount == null) {
            try {
                ivjvbAmount = new com.ibm.dse.gui.SpTextField();
                ivjvbAmount.setName("vbAmount");
                ivjvbAmount.setDataName("Amount");
                ivjvbAmount.setBounds(194, 107, 126, 19);
                ivjvbAmount.setHelpID("amount");
                ivjvbAmount.setFormatter(new FloatConverter("", ".", ',', 2, false));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbAmount;
    }

    /**
     * Return the vbAmountLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getvbAmountLabel() {
        if (ivjvbAmountLabel == null) {
            try {
                ivjvbAmountLabel = new javax.swing.JLabel();
                ivjvbAmountLabel.setName("vbAmountLabel");
                ivjvbAmountLabel.setPreferredSize(new java.awt.Dimension(44, 14));
                ivjvbAmountLabel.setText(resResources.getString("vbAmountLabel_text"));
                // Spans x 32 to 186 (32 + 154), just left of the amount field at x 194.
                ivjvbAmountLabel.setBounds(32, 107, 154, 19);
                ivjvbAmountLabel.setMaximumSize(new java.awt.Dimension(44, 14));
                ivjvbAmountLabel.setMinimumSize(new java.awt.Dimension(44, 14));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbAmountLabel;
    }

    /**
     * Return the vbBalanceLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getvbBalanceLabel() {
        if (ivjvbBalanceLabel == null) {
            try {
                ivjvbBalanceLabel = new javax.swing.JLabel();
                ivjvbBalanceLabel.setName("vbBalanceLabel");
                ivjvbBalanceLabel.setPreferredSize(new java.awt.Dimension(46, 14));
                ivjvbBalanceLabel.setText(resResources.getString("vbBalanceLabel_text"));
                ivjvbBalanceLabel.setBounds(34, 26, 150, 18);
                ivjvbBalanceLabel.setMaximumSize(new java.awt.Dimension(46, 14));
                ivjvbBalanceLabel.setMinimumSize(new java.awt.Dimension(46, 14));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbBalanceLabel;
    }

    /**
     * Return the vbClose property value.
     * 
     * @return com.ibm.dse.gui.SpButton
     */
    private SpButton getvbClose() {
        if (ivjvbClose == null) {
            try {
                ivjvbClose = new com.ibm.dse.gui.SpButton();
                ivjvbClose.setName("vbClose");
                ivjvbClose.setText(resResources.getString("vbClose"));
                ivjvbClose.setMaximumSize(new java.awt.Dimension(61, 25));
                ivjvbClose.setActionCommand("Close");
                ivjvbClose.setPreferredSize(new java.awt.Dimension(61, 25));
                // Names a different operation than the deposit and withdrawal buttons and has type
                // Close rather than Execute_Operation. Like the statement button, it is not wired
                // to actionPerformed.
                ivjvbClose.setNavigationParameters(
                    new NavigationParameters(
                        "processor",
                        0,
                        "customerSearchClientOp",
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""));
                ivjvbClose.setType("Close");
                // Starts at x 318, one pixel right of where the statement button ends (180 + 137 =
                // 317).
                ivjvbClose.setBounds(318, 0, 76, 32);
                ivjvbClose.setHelpID("close");
                ivjvbClose.setMinimumSize(new java.awt.Dimension(61, 25));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbClose;
    }

    /**
     * Return the vbCustomerName property value.
     * 
     * @return com.ibm.dse.gui.SpLabel
     */
    private SpLabel getvbCustomerName() {
        if (ivjvbCustomerName == null) {
            try {
                ivjvbCustomerName = new com.ibm.dse.gui.SpLabel();
                ivjvbCustomerName.setName("vbCustomerName");
                ivjvbCustomerName.setDataName("CustomerName");
                ivjvbCustomerName.setText("");
                ivjvbCustomerName.setMaximumSize(new java.awt.Dimension(0, 0));
                ivjvbCustomerName.setPreferredSize(new java.awt.Dimension(0, 0));
                // Shares the position x 197, y 25 with the balance label, but the two sit in
                // different panels: vbPanel at (63, 44) and vbPanel2 at (60, 285). On screen they
                // land on separate rows.
                ivjvbCustomerName.setBounds(197, 25, 152, 19);
                ivjvbCustomerName.setMinimumSize(new java.awt.Dimension(0, 0));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbCustomerName;
    }

    /**
     * Return the vbCustomerNameLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getvbCustomerNameLabel() {
        if (ivjvbCustomerNameLabel == null) {
            try {
                ivjvbCustomerNameLabel = new javax.swing.JLabel();
                ivjvbCustomerNameLabel.setName("vbCustomerNameLabel");
                ivjvbCustomerNameLabel.setPreferredSize(new java.awt.Dimension(92, 14));
                ivjvbCustomerNameLabel.setText(resResources.getString("vbCustomerNameLabel_text"));
                ivjvbCustomerNameLabel.setBounds(32, 26, 145, 15);
                ivjvbCustomerNameLabel.setMaximumSize(new java.awt.Dimension(92, 14));
                ivjvbCustomerNameLabel.setMinimumSize(new java.awt.Dimension(92, 14));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbCustomerNameLabel;
    }

    /**
     * Return the vbDeposit property value.
     * 
     * @return com.ibm.dse.gui.SpButton
     */
    private SpButton getvbDeposit() {
        if (ivjvbDeposit == null) {
            try {
                ivjvbDeposit = new com.ibm.dse.gui.SpButton();
                ivjvbDeposit.setName("vbDeposit");
                ivjvbDeposit.setText(resResources.getString("vbDeposit"));
                ivjvbDeposit.setMaximumSize(new java.awt.Dimension(71, 25));
                ivjvbDeposit.setActionCommand("Deposit");
                ivjvbDeposit.setPreferredSize(new java.awt.Dimension(71, 25));
                // The deposit and withdrawal buttons build the same navigation parameters except
                // for the operation name, which is depositClientOp here.
                ivjvbDeposit.setNavigationParameters(
                    new NavigationParameters(
                        "activeView",
                        2,
                        "depositClientOp",
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""));
                ivjvbDeposit.setType("Execute_Operation");
                ivjvbDeposit.setBounds(99, 0, 81, 32);
                ivjvbDeposit.setHelpID("deposit");
                ivjvbDeposit.setMinimumSize(new java.awt.Dimension(71, 25));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbDeposit;
    }

    /**
     * Return the vbErrorList property value.
     * 
     * @return com.ibm.dse.gui.SpErrorList
     */
    private SpErrorList getvbErrorList() {
        if (ivjvbErrorList == null) {
            try {
                ivjvbErrorList = new com.ibm.dse.gui.SpErrorList();
                ivjvbErrorList.setName("vbErrorList");
                ivjvbErrorList.setPreferredSize(new java.awt.Dimension(274, 146));
                ivjvbErrorList.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
                ivjvbErrorList.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
                // Sits at x 198, to the right of its label, which spans x 34 to 189 (34 + 155).
                ivjvbErrorList.setBounds(198, 66, 293, 50);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbErrorList;
    }

    /**
     * Return the vbErrorMessageLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getvbErrorMessageLabel() {
        if (ivjvbErrorMessageLabel == null) {
            try {
                ivjvbErrorMessageLabel = new javax.swing.JLabel();
                ivjvbErrorMessageLabel.setName("vbErrorMessageLabel");
                ivjvbErrorMessageLabel.setPreferredSize(new java.awt.Dimension(92, 14));
                ivjvbErrorMessageLabel.setText(resResources.getString("vbErrorMessageLabel_text"));
                ivjvbErrorMessageLabel.setBounds(34, 67, 155, 19);
                ivjvbErrorMessageLabel.setMaximumSize(new java.awt.Dimension(92, 14));
                ivjvbErrorMessageLabel.setMinimumSize(new java.awt.Dimension(92, 14));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbErrorMessageLabel;
    }

    /**
     * Return the vbExecuteOperation property value.
     * 
     * @return com.ibm.dse.gui.SpLabel
     */
    private SpLabel getvbExecuteOperation() {
        if (ivjvbExecuteOperation == null) {
            try {
                ivjvbExecuteOperation = new com.ibm.dse.gui.SpLabel();
                ivjvbExecuteOperation.setName("vbExecuteOperation");
                ivjvbExecuteOperation.setPreferredSize(new java.awt.Dimension(0, 0));
                ivjvbExecuteOperation.setText("");
                // Placed on the same row as the balance label (y 27 against 25), so the completion
                // text appears right after the balance.
                ivjvbExecuteOperation.setBounds(285, 27, 249, 14);
                ivjvbExecuteOperation.setMaximumSize(new java.awt.Dimension(0, 0));
                ivjvbExecuteOperation.setMinimumSize(new java.awt.Dimension(0, 0));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbExecuteOperation;
    }

    /**
     * Return the vbPanel property value.
     * 
     * @return com.ibm.dse.gui.EmbeddedPanel
     */
    private EmbeddedPanel getvbPanel() {
        if (ivjvbPanel == null) {
            try {
                ivjvbPanel = new com.ibm.dse.gui.EmbeddedPanel();
                ivjvbPanel.setName("vbPanel");
                ivjvbPanel.setAlignmentY(0.0F);
                ivjvbPanel.setNesting(false);
                ivjvbPanel.setBackground(new java.awt.Color(254, 254, 204));
                ivjvbPanel.setMaximumSize(new java.awt.Dimension(0, 0));
                ivjvbPanel.setAlignmentX(0.0F);
                // Spans y 44 to 247 (44 + 203), so it ends above vbPanel2, which starts at y 285.
                ivjvbPanel.setBounds(63, 44, 535, 203);
                ivjvbPanel.setMinimumSize(new java.awt.Dimension(0, 0));
                // Holds the input widgets and the button row; the balance, message and error
                // widgets go into vbPanel2 instead.
                getvbPanel().add(getvbAccountNumberLabel(), getvbAccountNumberLabel().getName());
                getvbPanel().add(getvbAmountLabel(), getvbAmountLabel().getName());
                getvbPanel().add(getvbAccountName(), getvbAccountName().getName());
                getvbPanel().add(getvbAmount(), getvbAmount().getName());
                getvbPanel().add(getvbCustomerName(), getvbCustomerName().getName());
                getvbPanel().add(getvbCustomerNameLabel(), getvbCustomerNameLabel().getName());
                getvbPanel().add(getJPanel3(), getJPanel3().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbPanel;
    }

    /**
     * Return the vbPanel2 property value.
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getvbPanel2() {
        if (ivjvbPanel2 == null) {
            try {
                ivjvbPanel2 = new javax.swing.JPanel();
                ivjvbPanel2.setName("vbPanel2");
                javax.swing.border.Border ivjLocalBorder;
                // A CompoundBorder built with no inner or outer border, so it paints nothing.
                ivjLocalBorder = new javax.swing.border.CompoundBorder();
                ivjvbPanel2.setBorder(ivjLocalBorder);
                // Null layout, so the five children below are placed only by their setBounds
                // values.
                ivjvbPanel2.setLayout(null);
                ivjvbPanel2.setBackground(new java.awt.Color(254, 254, 204));
                ivjvbPanel2.setBounds(60, 285, 535, 128);
                getvbPanel2().add(getvbBalanceLabel(), getvbBalanceLabel().getName());
                getvbPanel2().add(getvbErrorMessageLabel(), getvbErrorMessageLabel().getName());
                getvbPanel2().add(getvbErrorList(), getvbErrorList().getName());
                getvbPanel2().add(getvbExecuteOperation(), getvbExecuteOperation().getName());
                getvbPanel2().add(getvbAccountBalance(), getvbAccountBalance().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbPanel2;
    }

    /**
     * Return the vbWithdrawal property value.
     * 
     * @return com.ibm.dse.gui.SpButton
     */
    private SpButton getvbWithdrawal() {
        if (ivjvbWithdrawal == null) {
            try {
                ivjvbWithdrawal = new com.ibm.dse.gui.SpButton();
                ivjvbWithdrawal.setName("vbWithdrawal");
                ivjvbWithdrawal.setText(resResources.getString("vbWithdrawal"));
                ivjvbWithdrawal.setMaximumSize(new java.awt.Dimension(89, 25));
                ivjvbWithdrawal.setActionCommand("Withdrawal");
                ivjvbWithdrawal.setPreferredSize(new java.awt.Dimension(89, 25));
                ivjvbWithdrawal.setNavigationParameters(
                    new NavigationParameters(
                        "activeView",
                        2,
                        "withdrawalClientOp",
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""));
                ivjvbWithdrawal.setType("Execute_Operation");
                ivjvbWithdrawal.setBounds(0, 0, 99, 32);
                ivjvbWithdrawal.setHelpID("withdrawal");
                ivjvbWithdrawal.setMinimumSize(new java.awt.Dimension(89, 25));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjvbWithdrawal;
    }

    /**
     * Called whenever the part throws an exception.
     * 
     * @param exception java.lang.Throwable
     */
    private void handleException(java.lang.Throwable exception) {
        // Only prints the trace and rethrows nothing. Every getter, connector and initialize
        // therefore carries on after a failure with whatever state it had reached.
        exception.printStackTrace(System.err);
    }

    /**
     * Initialize connections
     * 
     * @throws Exception an exception.
     */
    private void initConnections() throws Exception {
        // Receives every bound property change of the balance label, not only its text, for
        // example from font or text setters. accountBalanceChange ignores the property name and
        // tests the current text, so extra events with empty text do nothing.
        getvbAccountBalance().addPropertyChangeListener(this);
        getvbWithdrawal().addActionListener(this);
        getvbDeposit().addActionListener(this);
    }

    /**
     * Initializes the DSEPanel using absolute layout. 
     */
    private void initialize() {
        try {
            javax.swing.border.Border ivjLocalBorder;
            ivjLocalBorder = new javax.swing.border.CompoundBorder();
            setBorder(ivjLocalBorder);
            // Absolute layout: vbPanel and vbPanel2 are placed only by their own setBounds.
            setLayout(null);
            setBackground(new java.awt.Color(254, 254, 204));
            setMaximumSize(new java.awt.Dimension(0, 0));
            setContextName("accountViewClientCtx");
            // 847 by 541 is also the size that main uses for the frame's content area.
            setSize(847, 541);
            setMinimumSize(new java.awt.Dimension(0, 0));
            setTitle(resResources.getString("My1AccountOperationView_title"));
            add(getvbPanel(), getvbPanel().getName());
            add(getvbPanel2(), getvbPanel2().getName());
            // Called last, so listeners are added only after all widgets exist. If an earlier step
            // throws, the catch skips this call, and the withdrawal and deposit buttons then never
            // reach this view's handlers.
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * main entrypoint - starts the part when it is run as an application
     * 
     * @param args java.lang.String[]
     */
    public static void main(java.lang.String[] args) {
        try {
            javax.swing.JFrame frame = new javax.swing.JFrame();
            AccountOperationView aAccountOperationView;
            aAccountOperationView = new AccountOperationView();
            frame.setContentPane(aAccountOperationView);
            // Starts from the panel's 847 by 541 set in initialize.
            frame.setSize(aAccountOperationView.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    // Closing the window ends the whole JVM, not only this frame.
                    System.exit(0);
                };
            });
            // The frame is shown first because AWT reports a frame's border insets as zero until
            // the frame is displayable.
            frame.show();
            java.awt.Insets insets = frame.getInsets();
            // Grows the frame by its border so that the content area matches the panel. For
            // example, insets of 8 left, 8 right, 31 top and 8 bottom turn 847 by 541 into 863 by
            // 580.
            frame.setSize(
                frame.getWidth() + insets.left + insets.right,
                frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        } catch (Throwable exception) {
            // The message goes to standard error, while the trace below goes to standard output.
            System.err.println(resResources.getString("Exception_occurred_in_main5"));
            exception.printStackTrace(System.out);
        }
    }

    /**
     * propertyChange method
     * 
     * @param event java.beans.PropertyChangeEvent
     */
    public void propertyChange(java.beans.PropertyChangeEvent event) {
        // Only the balance label has this view registered as a property listener, and the source
        // check keeps any other source from reaching connEtoC1.
        if (event.getSource() == getvbAccountBalance())
            connEtoC1(event);
    }

    /**
     * Records the last operation executed.
     *
     * @param  newValue     java.lang.String 
     */
    private void setOperationExecuted(String newValue) {
        operation = newValue;
    }

    /**
     * Clears the result fields and records a deposit.
     */
    public void vbDepositPerformed() {
        // Clears the message, then the balance. Clearing a non-empty balance fires a property
        // change straight into accountBalanceChange, which sees empty text and returns, so the
        // previous completion message stays cleared. The recorded name is read only when a later
        // non-empty balance arrives.
        getvbExecuteOperation().setText("");
        getvbAccountBalance().setText("");
        this.setOperationExecuted("deposit");
    }

    /**
     * Clears the result fields and records a withdrawal.
     */
    public void vbWithdrawalPerformed() {
        // Same steps as vbDepositPerformed, but records "withdrawal", so the next non-empty
        // balance shows the With_Completed text instead of Dep_Completed.
        getvbExecuteOperation().setText("");
        getvbAccountBalance().setText("");
        this.setOperationExecuted("withdrawal");
    }
}
