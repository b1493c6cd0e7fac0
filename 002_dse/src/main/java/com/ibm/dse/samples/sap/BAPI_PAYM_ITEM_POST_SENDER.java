/*
 * Binds one remote function call that has a larger parameter set. The I_SENDER structure and
 * I_XREVERSE are sent as imports. The call fills four exports: two dates, E_RETURN and the E_XERR
 * structure. T_PAYM_NOTE is the only table. execute packs the fields into the import, export and
 * table arrays, calls SAPObject.callClassMethod, then copies every export slot and the table back
 * into the fields. The import values are never read back, so they stay as the caller set them
 * until changed again.
 */
package com.ibm.dse.samples.sap;

import com.ibm.sap.bapi.RFCFunction;
import com.ibm.sap.bapi.SAPObject;

import java.io.Serializable;
import java.util.Date;

public class BAPI_PAYM_ITEM_POST_SENDER extends RFCFunction
    implements Serializable {
  public static final String creationDateAndTime = "Thu Mar 18 09:53:02 CET 1999";

  public static final String versionOfR3 = "40B ";

  public static final String versionOfGenerator = "98-05-25";

  /**
   * Built with the same SimpleInfo arguments as E_VALUEDATE, and both are read and written as
   * java.util.Date through getDate and setDate.
   */
  private com.sap.rfc.ISimple E_POSTDATE = com.sap.rfc.FactoryManager.getSingleInstance()
                                                                      .getSimpleFactory()
                                                                      .createSimple(new com.sap.rfc.SimpleInfo(null,
                                                                                                               1,
                                                                                                               8,
                                                                                                               0),
                                                                                    "E_POSTDATE");

  /**
   * Read and written as a String through the ISimpleField cast, like the E_RETURN fields of the
   * other call classes here.
   */
  private com.sap.rfc.ISimple E_RETURN = com.sap.rfc.FactoryManager.getSingleInstance()
                                                                    .getSimpleFactory()
                                                                    .createSimple(new com.sap.rfc.SimpleInfo(null,
                                                                                                             0,
                                                                                                             2,
                                                                                                             0),
                                                                                  "E_RETURN");

  private com.sap.rfc.ISimple E_VALUEDATE = com.sap.rfc.FactoryManager.getSingleInstance()
                                                                       .getSimpleFactory()
                                                                       .createSimple(new com.sap.rfc.SimpleInfo(null,
                                                                                                                1,
                                                                                                                8,
                                                                                                                0),
                                                                                     "E_VALUEDATE");

  /**
   * execute passes this wrapper's embedded structure in exp[3], then stores the structure found in
   * that slot back into the wrapper.
   */
  private Ibkk_xchkrStructure E_XERR = new Ibkk_xchkrStructure("E_XERR");

  /**
   * Only its embedded structure is sent, in imp[0]; the wrapper is never updated from the call.
   */
  private Ibkk_pstsdStructure I_SENDER = new Ibkk_pstsdStructure("I_SENDER");

  /**
   * Sent in imp[1], after the sender structure.
   */
  private com.sap.rfc.ISimple I_XREVERSE = com.sap.rfc.FactoryManager.getSingleInstance()
                                                                      .getSimpleFactory()
                                                                      .createSimple(new com.sap.rfc.SimpleInfo(null,
                                                                                                               0,
                                                                                                               1,
                                                                                                               0),
                                                                                    "I_XREVERSE");

  /**
   * The only table. It goes out in tab[0] and is refreshed from that slot after the call.
   */
  private Ibkk_pynotTable T_PAYM_NOTE = new Ibkk_pynotTable("T_PAYM_NOTE");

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
    String functionName = "BAPI_PAYM_ITEM_POST_SENDER";
    // Two imports, four exports and one table. After the call, exports 0 to 3 are read back into
    // E_POSTDATE, E_RETURN, E_VALUEDATE and E_XERR in that order, so these slot numbers and the
    // read-back must stay in step.
    com.sap.rfc.IImpExpParam imp[] = new com.sap.rfc.IImpExpParam[2];
    com.sap.rfc.IImpExpParam exp[] = new com.sap.rfc.IImpExpParam[4];
    com.sap.rfc.ITable tab[] = new com.sap.rfc.ITable[1];
    exp[0] = E_POSTDATE;
    exp[1] = E_RETURN;
    exp[2] = E_VALUEDATE;
    // A null E_XERR, set through setEXerr, fails here with NullPointerException before any call is
    // made. The same holds for a null I_SENDER on the next line.
    exp[3] = E_XERR.getEmbeddedStructure();
    imp[0] = I_SENDER.getEmbeddedStructure();
    imp[1] = I_XREVERSE;
    tab[0] = T_PAYM_NOTE.getEmbeddedTable();
    // If the call throws, nothing below runs, and every field keeps the object it had before.
    SAPObject.callClassMethod(conn, functionName, imp, exp, tab);
    // Each cast expects the matching library type in its slot. If one fails with
    // ClassCastException, the fields assigned before it are already updated, while those after it
    // keep their old objects.
    E_POSTDATE = (com.sap.rfc.ISimple) exp[0];
    E_RETURN = (com.sap.rfc.ISimple) exp[1];
    E_VALUEDATE = (com.sap.rfc.ISimple) exp[2];
    // Requires an IStructure in exp[3]. The wrapper object stays the same, so a reference from
    // getEXerr taken before the call now sees the returned structure.
    E_XERR.setEmbeddedStructure((com.sap.rfc.IStructure) exp[3]);
    T_PAYM_NOTE.setEmbeddedTable(tab[0]);
  }

  /**
   * getEPostdate method
   * 
   * @return Date
   */
  public Date getEPostdate() {
    // Reads the value left by the last completed execute, or the field's initial value if none has
    // run.
    return ((com.sap.rfc.ISimpleField) E_POSTDATE).getDate();
  }

  /**
   * getEReturn method
   * 
   * @return String
   */
  public String getEReturn() {
    return ((com.sap.rfc.ISimpleField) E_RETURN).getString();
  }

  /**
   * getEValuedate method
   * 
   * @return Date
   */
  public Date getEValuedate() {
    // Converted to a Date by the field itself, in the same way as the posting date.
    return ((com.sap.rfc.ISimpleField) E_VALUEDATE).getDate();
  }

  /**
   * getEXerr method
   * 
   * @return Ibkk_xchkrStructure
   */
  public Ibkk_xchkrStructure getEXerr() {
    // Returns the wrapper whose embedded structure execute replaces on each completed call.
    return E_XERR;
  }

  /**
   * getISender method
   * 
   * @return Ibkk_pstsdStructure
   */
  public Ibkk_pstsdStructure getISender() {
    // Edits made to this wrapper before execute are what the call receives in imp[0].
    return I_SENDER;
  }

  /**
   * getIXreverse method
   * 
   * @return String
   */
  public String getIXreverse() {
    // Returns the value that the next execute will send.
    return ((com.sap.rfc.ISimpleField) I_XREVERSE).getString();
  }

  /**
   * getTPaymNote method
   * 
   * @return Ibkk_pynotTable
   */
  public Ibkk_pynotTable getTPaymNote() {
    // Returns the held table wrapper, not a copy.
    return T_PAYM_NOTE;
  }

  /**
   * setEPostdate method
   * 
   * @param val Date
   */
  public void setEPostdate(Date val) {
    ((com.sap.rfc.ISimpleField) E_POSTDATE).setDate(val);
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
   * setEValuedate method
   * 
   * @param val Date
   */
  public void setEValuedate(Date val) {
    ((com.sap.rfc.ISimpleField) E_VALUEDATE).setDate(val);
  }

  /**
   * setEXerr method
   * 
   * @param s Ibkk_xchkrStructure
   */
  public void setEXerr(Ibkk_xchkrStructure s) {
    // Swaps in a new wrapper. The next execute sends its embedded structure in exp[3] and refills
    // it from the result.
    E_XERR = s;
  }

  /**
   * setISender method
   * 
   * @param s Ibkk_pstsdStructure
   */
  public void setISender(Ibkk_pstsdStructure s) {
    // The replacement's embedded structure is what the next execute sends in imp[0].
    I_SENDER = s;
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
    // A null table here makes the next execute fail at getEmbeddedTable before the remote call.
    T_PAYM_NOTE = t;
  }
}
