/*
 * A server operation whose execute() runs the inherited server execution and then prints a notice
 * to standard output. Its constructors only forward to DSEServerOperation.
 */
package com.ibm.dse.samples.html;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEServerOperation;

import java.io.IOException;

public class GetUserInformationOperation
  extends DSEServerOperation {

  private static void versionMarker() {
    // "version marker"
  }

  public GetUserInformationOperation () {
  }

  public GetUserInformationOperation(String opName) throws IOException {
    super(opName);
  }

  public GetUserInformationOperation(String opName, Context c)
                          throws IOException, DSEInvalidRequestException{
    super(opName, c);
  }

  public GetUserInformationOperation (String opName, String contextId)
                          throws IOException,DSEObjectNotFoundException,
                                 DSEInvalidRequestException {
    super(opName, contextId);
  }

  public void execute() throws Exception {
    // Runs first, so the notice is printed only if the inherited execution returns without
    // throwing.
    super.execute();
    System.out.println("Here we obtain the user information");;
  }

}
