package com.ibm.dse.samples.sap;

import com.ibm.dse.base.Trace;

/**
 * Client side of an account-detail request: it sends itself through the CSClient service, waits
 * for the reply, then fills a new export view from the values in its own context.
 */
public class BankAcctGetDetailClientOperation extends com.ibm.dse.base.DSEClientOperation {

    /**
     * Component identifier passed to Trace when a missing element is reported.
     */
    public String COMPID = "#SMPL";
 

public BankAcctGetDetailClientOperation() {
super();
}
public BankAcctGetDetailClientOperation(java.lang.String name) throws java.io.IOException {
   super(name);
}
public BankAcctGetDetailClientOperation(java.lang.String name, com.ibm.dse.base.Context context) throws java.io.IOException, com.ibm.dse.base.DSEInvalidRequestException {
   super(name, context);
}
public BankAcctGetDetailClientOperation(java.lang.String name, java.lang.String nameOfOperationDescription) throws java.io.IOException, com.ibm.dse.base.DSEObjectNotFoundException, com.ibm.dse.base.DSEInvalidRequestException {
   super(name, nameOfOperationDescription);
}
public void execute() throws Exception, com.ibm.dse.base.DSEException {
    com.ibm.dse.clientserver.CSClientService cs=(com.ibm.dse.clientserver.CSClientService) getService("CSClient");
    // Blocks until the reply arrives or the given wait of 40000 runs out; every read below assumes
    // the reply has filled this operation's context.
    cs.sendAndWait(this,40000);
    com.ibm.dse.samples.sap.BankAcctGetDetailExportDataView balanceExportView = new com.ibm.dse.samples.sap.BankAcctGetDetailExportDataView();
    try {
        // T_LIMIT must hold an IndexedCollection; if it is absent, DSEObjectNotFoundException goes
        // to the outer catch.
        com.ibm.dse.base.IndexedCollection list = (com.ibm.dse.base.IndexedCollection) getElementAt("T_LIMIT");
        IndexedCollectionTableModel limitInformationModel = new IndexedCollectionTableModel(list);
    
        // Only these four fields of each T_LIMIT entry become table columns, in this order.
        String[] displayedLimitInformation = new String[4];
        displayedLimitInformation[0] = new String("txtlimtype");
        displayedLimitInformation[1] = new String("validFrom");
        displayedLimitInformation[2] = new String("validTo");
        displayedLimitInformation[3] = new String("limsum");
        limitInformationModel.setColumnsDisplayed(displayedLimitInformation);
        balanceExportView.getScrollPaneTable().setModel(limitInformationModel);
        // Cells of the class that getClassCellRenderer returns are drawn by
        // DataFieldTableCellRenderer.
        balanceExportView.getScrollPaneTable().setDefaultRenderer(DataFieldTableCellRenderer.getClassCellRenderer(), new DataFieldTableCellRenderer());
        balanceExportView.getScrollPaneTable().repaint();
    
        balanceExportView.getJTextField1().setText((String)getValueAt("E_ACCOUNT.iban"));
        balanceExportView.getJTextField2().setText((String)getValueAt("E_ACCOUNT.txtacctype"));
        String theBalance = (String)getValueAt("E_BALANCE");
        try {
            // The value is never used; the read only tests whether IS_DUMMY exists, because its
            // absence raises the exception that enters the catch.
            String parm = (String)getValueAt("IS_DUMMY");
        } catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
            // without IS_DUMMY the trailing minus sign of the balance is toggled
            int i = theBalance.indexOf("-");
            // Example: "100.00" becomes "100.00-", and "  100.00- " becomes "100.00", since
            // everything from the minus on is dropped and the rest trimmed.
            if (i==-1)
                theBalance = theBalance.trim() + "-";
            else {
                theBalance = theBalance.substring(0,i).trim();
            }
            balanceExportView.getJTextField3().setText(theBalance);
            balanceExportView.getJTextField4().setText((String)getValueAt("E_ACCOUNT.currency"));
            balanceExportView.setVisible(true);
        }
        // When IS_DUMMY exists, the balance is shown exactly as received.
        balanceExportView.getJTextField3().setText(theBalance);
        balanceExportView.getJTextField4().setText((String)getValueAt("E_ACCOUNT.currency"));
        balanceExportView.setVisible(true);
    } catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
        // Any missing element is traced here and passed on to the caller. If it comes before
        // setVisible, the view is never shown.
        Trace.trace(COMPID, 512, 8, null, e.toString());
        throw e;
    }
    return;
}
}
