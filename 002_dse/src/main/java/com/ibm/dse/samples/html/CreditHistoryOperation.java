/*
 * A server operation that checks a credit history. execute() accepts only account numbers
 * beginning with "1111". It fires the replied event in every case, then throws a plain Exception
 * when the check failed.
 */
package com.ibm.dse.samples.html;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEServerOperation;
import com.ibm.dse.base.OperationRepliedEvent;

import java.io.IOException;

public class CreditHistoryOperation
  extends DSEServerOperation {

  private static void versionMarker() {
    // "version marker"
  }

  public CreditHistoryOperation() {
    super();
  }

  public CreditHistoryOperation(String opName)
    throws IOException {
    super(opName);
  }

  public CreditHistoryOperation(String opName, Context c)
    throws IOException, DSEInvalidRequestException {
    super(opName, c);
  }

  public CreditHistoryOperation(String opName, String contextId)
    throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
    super(opName, contextId);
  }
  public void execute() throws Exception {
    boolean creditHistoryIsOk = false;
    String accountNumber = null;
    // Any failure to read the number counts as a bad history. That includes a missing context, a
    // null value (NullPointerException) and a non-String value (ClassCastException). Example:
    // "1111222" passes, while "2111" fails.
    try {
      Context c = getContext();
      accountNumber = (String) (c.getValueAt("accountNumber"));
      if (accountNumber.startsWith("1111"))
         creditHistoryIsOk = true;
    } catch (Exception e) {
      // a missing or unreadable account number counts as a bad history
    }
    // Fired before the failure throw, so listeners are notified whether or not the check passed.
    fireHandleOperationRepliedEvent(new OperationRepliedEvent(this));
    if (creditHistoryIsOk == false) throw new Exception();
  }

}
