/*
 * Runs the remote function call BAPI_BANKACCT_GET_LIST, which takes five scalar imports and
 * returns one result code and one account table. Callers set the imports, call execute on an open
 * connection, then read getERc and getTAccount. execute binds the fields into positional arrays
 * for SAPObject.callClassMethod and afterwards takes the export slot and the table slot back into
 * the fields. All state lives in these fields, so a second execute on the same instance reuses
 * whatever values the first left behind.
 */
package com.ibm.dse.samples.sap;

import com.ibm.sap.bapi.SAPObject;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.ISimple;
import com.sap.rfc.ITable;

import java.io.Serializable;

public class BAPI_BANKACCT_GET_LIST extends com.ibm.sap.bapi.RFCFunction implements Serializable
{
  public final static String creationDateAndTime = "Tue Mar 09 15:15:58 CET 1999";
  public final static String versionOfR3 = "40B ";
  public final static String versionOfGenerator = "98-05-25";
  private ISimple E_RC = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 2, 0), "E_RC");
  private ISimple I_BANKKEY = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 15, 0), "I_BANKKEY");
  private ISimple I_COUNTRY = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 3, 0), "I_COUNTRY");
  private ISimple I_PARTNER = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 10, 0), "I_PARTNER");
  /**
   * I_XHOLDER and I_XLEGITIM are plain strings on this side, and their setters hand the text to
   * setString unchanged.
   */
  private ISimple I_XHOLDER = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 1, 0), "I_XHOLDER");
  private ISimple I_XLEGITIM = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 1, 0), "I_XLEGITIM");
  private IbkkbaptacTable T_ACCOUNT = new IbkkbaptacTable("T_ACCOUNT");
  private static void placeholder() {}

public void execute(IRfcConnection connection) throws
		      com.sap.rfc.exception.JRfcMiddlewareException,
		      com.sap.rfc.exception.JRfcRemoteException,
		      com.sap.rfc.exception.JRfcRfcAbapException,
		      com.sap.rfc.exception.JRfcRfcConnectionException,
		      com.sap.rfc.exception.JRfcRfcParameterException,
		      com.sap.rfc.exception.JRfcRemoteOutOfMemoryError
{

  String fname = "BAPI_BANKACCT_GET_LIST";
  // Imports and exports are separate arrays, so E_RC travels only in the export slot and is never
  // among the five imports filled below.
  IImpExpParam[] imports = new IImpExpParam[5];
  IImpExpParam[] exports = new IImpExpParam[1];
  ITable[] tables = new ITable[1];

  exports[0] = E_RC;
  imports[0] = I_BANKKEY;
  imports[1] = I_COUNTRY;
  imports[2] = I_PARTNER;
  imports[3] = I_XHOLDER;
  imports[4] = I_XLEGITIM;
  tables[0] = T_ACCOUNT.getEmbeddedTable();

  SAPObject.callClassMethod(connection, fname, imports, exports, tables);

  // After the call the field and the wrapper take over what the array slots hold, so getTAccount
  // returns the same wrapper, now holding the returned table.
  E_RC = (ISimple) exports[0];
  T_ACCOUNT.setEmbeddedTable(tables[0]);
}
 public String getERc()
 {
    return ((com.sap.rfc.ISimpleField)E_RC).getString();
 }

 public String getIBankkey()
 {
    return ((com.sap.rfc.ISimpleField)I_BANKKEY).getString();
 }

 public String getICountry()
 {
    return ((com.sap.rfc.ISimpleField)I_COUNTRY).getString();
 }

 public String getIPartner()
 {
    return ((com.sap.rfc.ISimpleField)I_PARTNER).getString();
 }

 public String getIXholder()
 {
    return ((com.sap.rfc.ISimpleField)I_XHOLDER).getString();
 }

 public String getIXlegitim()
 {
    return ((com.sap.rfc.ISimpleField)I_XLEGITIM).getString();
 }

 /**
  * Returns the wrapper itself, the same object execute reads from and writes into.
  */
 public IbkkbaptacTable getTAccount()
 {
    return T_ACCOUNT;
 }

 public void setERc( String value)
 {
    ((com.sap.rfc.ISimpleField)E_RC).setString(value);
 }

 public void setIBankkey( String value)
 {
    ((com.sap.rfc.ISimpleField)I_BANKKEY).setString(value);
 }

 public void setICountry( String value)
 {
    ((com.sap.rfc.ISimpleField)I_COUNTRY).setString(value);
 }

 public void setIPartner( String value)
 {
    ((com.sap.rfc.ISimpleField)I_PARTNER).setString(value);
 }

 public void setIXholder( String value)
 {
    ((com.sap.rfc.ISimpleField)I_XHOLDER).setString(value);
 }

 public void setIXlegitim( String value)
 {
    ((com.sap.rfc.ISimpleField)I_XLEGITIM).setString(value);
 }

 /**
  * Replacing the wrapper before execute decides which table object is sent in tables[0] and
  * receives the result.
  */
 public void setTAccount( IbkkbaptacTable value)
 {
    T_ACCOUNT = value;
 }

}
