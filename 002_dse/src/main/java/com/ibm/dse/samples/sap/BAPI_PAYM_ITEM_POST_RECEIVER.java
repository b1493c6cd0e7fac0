/*
 * Binds one remote function call to Java fields. I_XREVERSE is the only import, E_RETURN the only
 * export, and the T_PAYM_NOTE and T_RECEIVER tables are sent and refreshed. Inputs are set through
 * the setters or the returned table objects, and execute runs the call on the given connection.
 * execute then copies the export value and both tables back into the fields, where they stay until
 * the next execute.
 */
package com.ibm.dse.samples.sap;

import com.ibm.sap.bapi.RFCFunction;
import com.ibm.sap.bapi.SAPObject;

import java.io.Serializable;

public class BAPI_PAYM_ITEM_POST_RECEIVER extends RFCFunction
    implements Serializable {
  public static final String creationDateAndTime = "Thu Mar 18 09:54:32 CET 1999";

  public static final String versionOfR3 = "40B ";

  public static final String versionOfGenerator = "98-05-25";

  /**
   * Begins as a fresh factory-made value. After each completed execute, it is replaced by the
   * object found in exp[0].
   */
  private com.sap.rfc.ISimple E_RETURN = com.sap.rfc.FactoryManager.getSingleInstance()
                                                                    .getSimpleFactory()
                                                                    .createSimple(new com.sap.rfc.SimpleInfo(null,
                                                                                                             0,
                                                                                                             2,
                                                                                                             0),
                                                                                  "E_RETURN");

  /**
   * Passed in imp[0] and never read back, so it keeps whatever setIXreverse last stored.
   */
  private com.sap.rfc.ISimple I_XREVERSE = com.sap.rfc.FactoryManager.getSingleInstance()
                                                                      .getSimpleFactory()
                                                                      .createSimple(new com.sap.rfc.SimpleInfo(null,
                                                                                                               0,
                                                                                                               1,
                                                                                                               0),
                                                                                    "I_XREVERSE");

  /**
   * Occupies tab[0] here, the first table slot.
   */
  private Ibkk_pynotTable T_PAYM_NOTE = new Ibkk_pynotTable("T_PAYM_NOTE");

  /**
   * Occupies tab[1]; after the call, the wrapper takes whatever table that slot holds.
   */
  private Ibkk_pstrcTable T_RECEIVER = new Ibkk_pstrcTable("T_RECEIVER");

  private static void a_5523L400_() {
  }

  /**
   * execute method
   * 
   * @param conn A IRfcConnection
   * @exception com.sap.rfc.exception.JRfcMiddlewareException
   * @exception com.sap.rfc.exception.JRfcRemoteException
   * @exception com.sap.rfc.exception.JRfcRfcAbapException
   * @exception com.sap.rfc.exception.JRfcRfcConnectionException
   * @exception com.sap.rfc.exception.JRfcRfcParameterException
   * @exception com.sap.rfc.exception.JRfcRemoteOutOfMemoryError
   */
  public void execute(com.sap.rfc.IRfcConnection conn)
               throws com.sap.rfc.exception.JRfcMiddlewareException,
                      com.sap.rfc.exception.JRfcRemoteException,
                      com.sap.rfc.exception.JRfcRfcAbapException,
                      com.sap.rfc.exception.JRfcRfcConnectionException,
                      com.sap.rfc.exception.JRfcRfcParameterException,
                      com.sap.rfc.exception.JRfcRemoteOutOfMemoryError {
    String functionName = "BAPI_PAYM_ITEM_POST_RECEIVER";
    com.sap.rfc.IImpExpParam imp[] = new com.sap.rfc.IImpExpParam[1];
    com.sap.rfc.IImpExpParam exp[] = new com.sap.rfc.IImpExpParam[1];
    // Slot positions are shared with the lines after the call, so moving a parameter to another
    // slot on one side only would put a result into the wrong field.
    com.sap.rfc.ITable tab[] = new com.sap.rfc.ITable[2];
    exp[0] = E_RETURN;
    imp[0] = I_XREVERSE;
    tab[0] = T_PAYM_NOTE.getEmbeddedTable();
    tab[1] = T_RECEIVER.getEmbeddedTable();
    // A thrown exception skips the lines below, leaving each field pointing to the object it had
    // before.
    SAPObject.callClassMethod(conn, functionName, imp, exp, tab);
    // Throws ClassCastException if the call leaves something other than an ISimple in exp[0].
    E_RETURN = (com.sap.rfc.ISimple) exp[0];
    T_PAYM_NOTE.setEmbeddedTable(tab[0]);
    // The receiver wrapper keeps its identity and only its embedded table changes, so a reference
    // taken earlier from getTReceiver sees the new rows.
    T_RECEIVER.setEmbeddedTable(tab[1]);
  }

  /**
   * getEReturn method
   * 
   * @return String
   */
  public String getEReturn() {
    // Depends on the factory object also being an ISimpleField; otherwise the cast fails.
    return ((com.sap.rfc.ISimpleField) E_RETURN).getString();
  }

  /**
   * getIXreverse method
   * 
   * @return String
   */
  public String getIXreverse() {
    return ((com.sap.rfc.ISimpleField) I_XREVERSE).getString();
  }

  /**
   * getTPaymNote method
   * 
   * @return Ibkk_pynotTable
   */
  public Ibkk_pynotTable getTPaymNote() {
    // The same wrapper the next execute sends, so rows added through this reference are included
    // in the call.
    return T_PAYM_NOTE;
  }

  /**
   * getTReceiver method
   * 
   * @return Ibkk_pstrcTable
   */
  public Ibkk_pstrcTable getTReceiver() {
    // Returns the held wrapper, not a copy.
    return T_RECEIVER;
  }

  /**
   * setEReturn method
   * 
   * @param val String
   */
  public void setEReturn(String val) {
    ((com.sap.rfc.ISimpleField) E_RETURN).setString(val);
  }

  /**
   * setIXreverse method
   * 
   * @param val String
   */
  public void setIXreverse(String val) {
    ((com.sap.rfc.ISimpleField) I_XREVERSE).setString(val);
  }

  /**
   * setTPaymNote method
   * 
   * @param t Ibkk_pynotTable
   */
  public void setTPaymNote(Ibkk_pynotTable t) {
    // A null wrapper here makes the next execute throw NullPointerException when it asks for the
    // embedded table.
    T_PAYM_NOTE = t;
  }

  /**
   * setTReceiver method
   * 
   * @param t Ibkk_pstrcTable
   */
  public void setTReceiver(Ibkk_pstrcTable t) {
    // Takes effect at the next execute, which sends this wrapper's embedded table in tab[1].
    T_RECEIVER = t;
  }
}
