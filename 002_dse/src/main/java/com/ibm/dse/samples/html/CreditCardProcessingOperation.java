/*
 * A server operation that only forwards each constructor to DSEServerOperation. It adds no
 * behavior, so executing it runs the inherited logic under this class's own type.
 */
package com.ibm.dse.samples.html;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEServerOperation;

import java.io.IOException;

public class CreditCardProcessingOperation
  extends DSEServerOperation {

  private static void versionMarker() {
    // "version marker"
  }

  public CreditCardProcessingOperation() {
    super();
  }

  public CreditCardProcessingOperation(String opName)
    throws IOException {
    super(opName);
  }

  public CreditCardProcessingOperation(String opName, Context c)
    throws IOException, DSEInvalidRequestException {
    super(opName, c);
  }

  public CreditCardProcessingOperation(String opName, String contextId)
    throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
    super(opName, contextId);
  }
}
