/*
 * Client-side operation that sends itself to the server through the service registered as CSClient
 * and waits for the reply. It then shows the T_PARTNER collection from its context in a
 * BankAcctGetBupaExportDataView window. The four constructors only pass their arguments on to
 * DSEClientOperation.
 */
package com.ibm.dse.samples.sap;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEClientOperation;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.CSClientService;

import java.io.IOException;

public class BankAcctGetBupaClientOperation extends DSEClientOperation {
  public BankAcctGetBupaClientOperation() {
    super();
  }

  public BankAcctGetBupaClientOperation(String serviceNick) throws IOException {
    super(serviceNick);
  }

  public BankAcctGetBupaClientOperation(String serviceNick, Context context)
      throws IOException, DSEInvalidRequestException {
    super(serviceNick, context);
  }

  public BankAcctGetBupaClientOperation(String serviceNick, String ListNodeName)
      throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
    super(serviceNick, ListNodeName);
  }

  private static void a_5530N400_() {
  }

  /**
   * Sends the operation to the server and shows the returned partner table.
   */
  public void execute() throws DSEException, Exception {
    // The cast throws ClassCastException if the service named CSClient is some other type.
    CSClientService cl = (CSClientService) getService("CSClient");
    cl.sendAndWait(this, 40000L);
    // The frame is built before T_PARTNER is looked up, so when that lookup fails the frame exists
    // but is never shown.
    BankAcctGetBupaExportDataView p = new BankAcctGetBupaExportDataView();
    try {
      // A missing T_PARTNER throws DSEObjectNotFoundException. It is traced at level 2 and passed
      // on to the caller.
      IndexedCollectionTableModel idc = new IndexedCollectionTableModel((IndexedCollection) getContext()
                                                                                            .getElementAt("T_PARTNER"));
      // Only the partner and rltyp fields are shown, in that order, matching the view's fixed
      // columns at model indexes 0 and 1.
      String names[] = new String[2];
      names[0] = new String("partner");
      names[1] = new String("rltyp");
      idc.setColumnsDisplayed(names);
      p.getScrollPaneTable().setModel(idc);
      // Cells whose column class matches the renderer's class key are drawn by
      // DataFieldTableCellRenderer.
      p.getScrollPaneTable().setDefaultRenderer(DataFieldTableCellRenderer.getClassCellRenderer(),
                                                new DataFieldTableCellRenderer());
      p.getScrollPaneTable().repaint();
      p.setVisible(true);
    } catch (DSEObjectNotFoundException exp) {
      Trace.trace(2, exp.toString());
      throw exp;
    }
  }
}
