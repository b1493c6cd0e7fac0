/*
 * Holds the inputs, result code and partner table of one remote function call named
 * BAPI_BANKACCT_GET_BUPA, and runs that call through SAPObject.callClassMethod. Callers fill the
 * three import fields through the string setters, call execute with an open connection, then read
 * the result code and the returned table through the getters. The field objects are state shared
 * by the setters, execute and the getters. Setters take effect only if they run before execute,
 * and the getters show call results only after it.
 */
package com.ibm.dse.samples.sap;

import com.ibm.sap.bapi.SAPObject;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.ISimple;
import com.sap.rfc.ITable;

import java.io.Serializable;

public class BAPI_BANKACCT_GET_BUPA extends com.ibm.sap.bapi.RFCFunction implements Serializable
{
  public final static String creationDateAndTime = "Tue Mar 09 15:13:52 CET 1999";
  public final static String versionOfR3 = "40B ";
  public final static String versionOfGenerator = "98-05-25";
  /**
   * Each scalar parameter is an ISimple made by the library's single factory instance under its
   * parameter name; the accessors below reach its value only through a cast to ISimpleField.
   */
  private ISimple E_RC = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 2, 0), "E_RC");
  private ISimple I_ACCOUNT = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 35, 0), "I_ACCOUNT");
  private ISimple I_BANKKEY = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 15, 0), "I_BANKKEY");
  private ISimple I_COUNTRY = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 3, 0), "I_COUNTRY");
  private IbkkbaptbuTable T_PARTNER = new IbkkbaptbuTable("T_PARTNER");
  private static void placeholder() {}

/**
 * Packs the fields into the positional arrays the call expects, sending the import objects and the
 * wrapper's embedded table, then points the fields at whatever objects the call left in those
 * slots.
 */
public void execute(IRfcConnection connection) throws
		      com.sap.rfc.exception.JRfcMiddlewareException,
		      com.sap.rfc.exception.JRfcRemoteException,
		      com.sap.rfc.exception.JRfcRfcAbapException,
		      com.sap.rfc.exception.JRfcRfcConnectionException,
		      com.sap.rfc.exception.JRfcRfcParameterException,
		      com.sap.rfc.exception.JRfcRemoteOutOfMemoryError
{

  String fname = "BAPI_BANKACCT_GET_BUPA";
  IImpExpParam[] imports = new IImpExpParam[3];
  IImpExpParam[] exports = new IImpExpParam[1];
  ITable[] tables = new ITable[1];

  exports[0] = E_RC;
  imports[0] = I_ACCOUNT;
  imports[1] = I_BANKKEY;
  imports[2] = I_COUNTRY;
  tables[0] = T_PARTNER.getEmbeddedTable();

  SAPObject.callClassMethod(connection, fname, imports, exports, tables);

  // The field is reassigned from the array rather than read in place, so getERc sees whatever
  // object sits in the export slot after the call.
  E_RC = (ISimple) exports[0];
  T_PARTNER.setEmbeddedTable(tables[0]);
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

 /**
  * Returns the live wrapper, so changes a caller makes through it reach the next execute, which
  * reads its embedded table.
  */
 public IbkkbaptbuTable getTPartner()
 {
    return T_PARTNER;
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

 /**
  * The next execute sends this wrapper's embedded table and writes the returned table back into
  * it.
  */
 public void setTPartner( IbkkbaptbuTable value)
 {
    T_PARTNER = value;
 }

}
