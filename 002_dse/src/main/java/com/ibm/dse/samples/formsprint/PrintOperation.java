/*
 * A DSE operation that prints one form. execute() reads the form name from the context under
 * "formName" and loads the format of that name as a FormsRecordFormat. It passes that format and
 * the operation context to the "Print" service's printForm. The returned job id is then written
 * back to the context as a string under "jobId".
 */
package com.ibm.dse.samples.formsprint;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.services.formsprint.DSEPrinterException;
import com.ibm.dse.services.formsprint.FormsRecordFormat;
import com.ibm.dse.services.formsprint.PrintService;

import java.io.IOException;

public class PrintOperation
  extends DSEOperation {

  private static void versionMarker() {
    // version marker methods
  }

  public PrintOperation() {
    super();
  }

  public PrintOperation(String opName) throws IOException {
    super(opName);
  }

  public PrintOperation(String opName, Context c)
    throws IOException, DSEInvalidRequestException {
    super(opName, c);
  }

  public PrintOperation(String opName, String contextId)
    throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
    super(opName, contextId);
  }

  public void execute()
    throws DSEPrinterException, DSEException, IOException {
    // Both casts throw ClassCastException if "formName" is not a String or the named format is not
    // a FormsRecordFormat.
    FormsRecordFormat rec =
      (FormsRecordFormat) getFormat((String) (getValueAt("formName")));
    long jobId =
      ((PrintService) getService("Print")).printForm(
        rec,
        getContext());
    // The job id is stored as decimal text; for example, 42 is stored as "42".
    setValueAt("jobId", new Long(jobId).toString());
  }

}
