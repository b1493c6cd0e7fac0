/*
 * Cross-validates a funds transfer. It returns an array of error messages, which holds one message
 * when the source and target accounts are the same and is otherwise empty.
 */
package com.ibm.dse.samples.html;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEXValidate;
import com.ibm.dse.base.OperationXValidate;

import java.util.Vector;

public class AccountTransferXVal
    extends DSEXValidate
    implements OperationXValidate {

  private static void versionMarker() {
    // "version marker"
  }

  /**
   * @see OperationXValidate#xValidate(Context)
   */
  public String[] xValidate(Context c) {

    String acctFrom = getStringValue(c, "acctFrom");
    String acctTo = getStringValue(c, "acctTo");

    Vector txt = new com.ibm.dse.base.Vector();

    // An empty source account skips the check, so two blank fields are not reported as the same
    // account.
    if (acctFrom.length() > 0 && acctFrom.equals(acctTo)) {
      txt.addElement(
          "The \"from account\" " +
          "and \"to account\" entries MUST not reference" +
          " the same exact account.");
    }
    return asStringArray(txt);
  }
}
