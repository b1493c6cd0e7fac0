/*
 * Runs the remote function call BAPI_BANKACCT_GET_DETAIL, which takes four scalar imports and
 * returns a structure, two scalar values and two tables, keeping each parameter in a field that
 * outlives the call. The import setters must run before execute. execute packs the fields into
 * positional arrays, calls SAPObject.callClassMethod, then rebinds the export fields and table
 * wrappers to what the arrays hold afterwards. The getters read those fields, so export values and
 * tables reflect a call only once execute has returned.
 */
package com.ibm.dse.samples.sap;

import com.ibm.sap.bapi.SAPObject;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.ISimple;
import com.sap.rfc.IStructure;
import com.sap.rfc.ITable;

import java.io.Serializable;

public class BAPI_BANKACCT_GET_DETAIL extends com.ibm.sap.bapi.RFCFunction implements Serializable
{
  public final static String creationDateAndTime = "Tue Mar 09 15:17:03 CET 1999";
  public final static String versionOfR3 = "40B ";
  public final static String versionOfGenerator = "98-05-25";
  /**
   * Structure wrapper whose embedded structure fills the first export slot; execute stores the
   * returned structure back into the same wrapper, so getEAccount returns this object after the
   * call.
   */
  private Ibkkbapta3Structure E_ACCOUNT = new Ibkkbapta3Structure("E_ACCOUNT");
  private ISimple E_BALANCE = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 25, 0), "E_BALANCE");
  private ISimple E_RC = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 2, 0), "E_RC");
  private ISimple I_ACCOUNT = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 35, 0), "I_ACCOUNT");
  private ISimple I_BANKKEY = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 15, 0), "I_BANKKEY");
  private ISimple I_COUNTRY = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 3, 0), "I_COUNTRY");
  private ISimple I_LANGUAGE = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 1, 0), "I_LANGUAGE");
  private Ibkkbapta1Table T_BALANCE = new Ibkkbapta1Table("T_BALANCE");
  private Ibkkbapta2Table T_LIMIT = new Ibkkbapta2Table("T_LIMIT");
  private static void placeholder() {}

/**
 * The array positions are set only by the assignments below. Exports go in the order structure,
 * balance, code, and imports go in the order account, bank key, country, language. The read-back
 * indices after the call must use the same numbers.
 */
public void execute(IRfcConnection connection) throws
		      com.sap.rfc.exception.JRfcMiddlewareException,
		      com.sap.rfc.exception.JRfcRemoteException,
		      com.sap.rfc.exception.JRfcRfcAbapException,
		      com.sap.rfc.exception.JRfcRfcConnectionException,
		      com.sap.rfc.exception.JRfcRfcParameterException,
		      com.sap.rfc.exception.JRfcRemoteOutOfMemoryError
{

  String fname = "BAPI_BANKACCT_GET_DETAIL";
  IImpExpParam[] imports = new IImpExpParam[4];
  IImpExpParam[] exports = new IImpExpParam[3];
  ITable[] tables = new ITable[2];

  exports[0] = E_ACCOUNT.getEmbeddedStructure();
  exports[1] = E_BALANCE;
  exports[2] = E_RC;
  imports[0] = I_ACCOUNT;
  imports[1] = I_BANKKEY;
  imports[2] = I_COUNTRY;
  imports[3] = I_LANGUAGE;
  tables[0] = T_BALANCE.getEmbeddedTable();
  tables[1] = T_LIMIT.getEmbeddedTable();

  SAPObject.callClassMethod(connection, fname, imports, exports, tables);

  // Only the structure slot needs a cast to IStructure and a hand-off to its wrapper; the two
  // scalar exports replace their fields directly.
  E_ACCOUNT.setEmbeddedStructure((IStructure) exports[0]);
  E_BALANCE = (ISimple) exports[1];
  E_RC = (ISimple) exports[2];
  T_BALANCE.setEmbeddedTable(tables[0]);
  T_LIMIT.setEmbeddedTable(tables[1]);
}
 public Ibkkbapta3Structure getEAccount()
 {
    return E_ACCOUNT;
 }

 /**
  * Returns the balance as text via getString; no numeric conversion happens here.
  */
 public String getEBalance()
 {
    return ((com.sap.rfc.ISimpleField)E_BALANCE).getString();
 }

 public String getERc()
 {
    return ((com.sap.rfc.ISimpleField)E_RC).getString();
 }

 public String getIAccount()
 {
    return ((com.sap.rfc.ISimpleField)I_ACCOUNT).getString();
 }

 public String getIBankkey()
 {
    return ((com.sap.rfc.ISimpleField)I_BANKKEY).getString();
 }

 public String getICountry()
 {
    return ((com.sap.rfc.ISimpleField)I_COUNTRY).getString();
 }

 public String getILanguage()
 {
    return ((com.sap.rfc.ISimpleField)I_LANGUAGE).getString();
 }

 public Ibkkbapta1Table getTBalance()
 {
    return T_BALANCE;
 }

 public Ibkkbapta2Table getTLimit()
 {
    return T_LIMIT;
 }

 /**
  * Swapping the wrapper changes which structure the next execute places in the first export slot
  * and fills with the result.
  */
 public void setEAccount( Ibkkbapta3Structure value)
 {
    E_ACCOUNT = value;
 }

 public void setEBalance( String value)
 {
    ((com.sap.rfc.ISimpleField)E_BALANCE).setString(value);
 }

 public void setERc( String value)
 {
    ((com.sap.rfc.ISimpleField)E_RC).setString(value);
 }

 public void setIAccount( String value)
 {
    ((com.sap.rfc.ISimpleField)I_ACCOUNT).setString(value);
 }

 public void setIBankkey( String value)
 {
    ((com.sap.rfc.ISimpleField)I_BANKKEY).setString(value);
 }

 public void setICountry( String value)
 {
    ((com.sap.rfc.ISimpleField)I_COUNTRY).setString(value);
 }

 public void setILanguage( String value)
 {
    ((com.sap.rfc.ISimpleField)I_LANGUAGE).setString(value);
 }

 public void setTBalance( Ibkkbapta1Table value)
 {
    T_BALANCE = value;
 }

 /**
  * The new wrapper's embedded table goes into the second table slot on the next execute and
  * receives that slot's result.
  */
 public void setTLimit( Ibkkbapta2Table value)
 {
    T_LIMIT = value;
 }

}
