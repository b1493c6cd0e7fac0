/*
 * Declares the SAP service calls; in SAPService, establishConnection must precede execute, which
 * opens the connection around callRFCModule.
 */
package com.ibm.dse.services.sap;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Hashtable;

public interface SAPServiceInterface {

  int a_5530N400_ = 0;

  void callRFCModule(String functionName, Hashtable params) throws Exception;

  void establishConnection(Hashtable hash) throws Exception;

  void execute(String name, Hashtable params, Context op) throws Exception;
}
