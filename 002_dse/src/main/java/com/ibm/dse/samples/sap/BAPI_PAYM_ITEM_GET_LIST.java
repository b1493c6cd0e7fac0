/*
 * Runs the remote function call BAPI_PAYM_ITEM_GET_LIST, which takes ten scalar imports and
 * returns a result code with a payment item table and a payment note table. The imports mix types.
 * Their accessors use ISimpleField's getString/setString, getBigInteger/setBigInteger or
 * getDate/setDate, matching each field. Callers set the imports, call execute, then read
 * getEReturn, getTPaymItems and getTPaymNotes. execute packs the fields into positional arrays for
 * SAPObject.callClassMethod and copies the export slot and both table slots back into the fields
 * afterwards.
 */
package com.ibm.dse.samples.sap;

import com.ibm.sap.bapi.SAPObject;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.ISimple;
import com.sap.rfc.ITable;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

public class BAPI_PAYM_ITEM_GET_LIST extends com.ibm.sap.bapi.RFCFunction implements Serializable
{
  public final static String creationDateAndTime = "Tue Mar 09 15:18:14 CET 1999";
  public final static String versionOfR3 = "40B ";
  public final static String versionOfGenerator = "98-05-25";
  /**
   * The result field here is named E_RETURN, not E_RC, but it is read back from exports[0] in the
   * same way as the code fields of the other calls shown here.
   */
  private ISimple E_RETURN = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 2, 0), "E_RETURN");
  private ISimple I_ACCOUNT = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 35, 0), "I_ACCOUNT");
  /**
   * The four ACCST number and year bounds share one SimpleInfo type argument and are accessed as
   * BigInteger; the two POSTDATE bounds share another and are accessed as Date.
   */
  private ISimple I_ACCST_NO_FROM = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 6, 3, 0), "I_ACCST_NO_FROM");
  private ISimple I_ACCST_NO_TO = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 6, 3, 0), "I_ACCST_NO_TO");
  private ISimple I_ACCST_YEAR_FROM = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 6, 4, 0), "I_ACCST_YEAR_FROM");
  private ISimple I_ACCST_YEAR_TO = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 6, 4, 0), "I_ACCST_YEAR_TO");
  private ISimple I_BANKKEY = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 15, 0), "I_BANKKEY");
  private ISimple I_COUNTRY = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 3, 0), "I_COUNTRY");
  private ISimple I_POSTDATE_FROM = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 1, 8, 0), "I_POSTDATE_FROM");
  private ISimple I_POSTDATE_TO = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 1, 8, 0), "I_POSTDATE_TO");
  private ISimple I_X_SINCE_LAST_ACCST = com.sap.rfc.FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new com.sap.rfc.SimpleInfo(null, 0, 1, 0), "I_X_SINCE_LAST_ACCST");
  private IbkkbaptpiTable T_PAYM_ITEMS = new IbkkbaptpiTable("T_PAYM_ITEMS");
  private IbkkbaptpnTable T_PAYM_NOTES = new IbkkbaptpnTable("T_PAYM_NOTES");
  private static void placeholder() {}

public void execute(IRfcConnection connection) throws
		      com.sap.rfc.exception.JRfcMiddlewareException,
		      com.sap.rfc.exception.JRfcRemoteException,
		      com.sap.rfc.exception.JRfcRfcAbapException,
		      com.sap.rfc.exception.JRfcRfcConnectionException,
		      com.sap.rfc.exception.JRfcRfcParameterException,
		      com.sap.rfc.exception.JRfcRemoteOutOfMemoryError
{

  String fname = "BAPI_PAYM_ITEM_GET_LIST";
  // The ten import slots are filled in field order below, and each index is fixed only by these
  // assignments. Adding a parameter means resizing the array and keeping every index unique.
  IImpExpParam[] imports = new IImpExpParam[10];
  IImpExpParam[] exports = new IImpExpParam[1];
  ITable[] tables = new ITable[2];

  exports[0] = E_RETURN;
  imports[0] = I_ACCOUNT;
  imports[1] = I_ACCST_NO_FROM;
  imports[2] = I_ACCST_NO_TO;
  imports[3] = I_ACCST_YEAR_FROM;
  imports[4] = I_ACCST_YEAR_TO;
  imports[5] = I_BANKKEY;
  imports[6] = I_COUNTRY;
  imports[7] = I_POSTDATE_FROM;
  imports[8] = I_POSTDATE_TO;
  imports[9] = I_X_SINCE_LAST_ACCST;
  tables[0] = T_PAYM_ITEMS.getEmbeddedTable();
  tables[1] = T_PAYM_NOTES.getEmbeddedTable();

  SAPObject.callClassMethod(connection, fname, imports, exports, tables);

  // The read-back uses the same indices as the fill: exports[0] goes back to E_RETURN, tables[0]
  // to the items wrapper and tables[1] to the notes wrapper. Swapping the two table indices would
  // put items into the notes wrapper.
  E_RETURN = (ISimple) exports[0];
  T_PAYM_ITEMS.setEmbeddedTable(tables[0]);
  T_PAYM_NOTES.setEmbeddedTable(tables[1]);
}
 public String getEReturn()
 {
    return ((com.sap.rfc.ISimpleField)E_RETURN).getString();
 }

 public String getIAccount()
 {
    return ((com.sap.rfc.ISimpleField)I_ACCOUNT).getString();
 }

 /**
  * The value is read with getBigInteger, as the matching setter writes it with setBigInteger; the
  * other ACCST bounds work the same way.
  */
 public BigInteger getIAccstNoFrom()
 {
    return ((com.sap.rfc.ISimpleField)I_ACCST_NO_FROM).getBigInteger();
 }

 public BigInteger getIAccstNoTo()
 {
    return ((com.sap.rfc.ISimpleField)I_ACCST_NO_TO).getBigInteger();
 }

 public BigInteger getIAccstYearFrom()
 {
    return ((com.sap.rfc.ISimpleField)I_ACCST_YEAR_FROM).getBigInteger();
 }

 public BigInteger getIAccstYearTo()
 {
    return ((com.sap.rfc.ISimpleField)I_ACCST_YEAR_TO).getBigInteger();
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
  * The POSTDATE bounds are read and written as java.util.Date through getDate and setDate.
  */
 public Date getIPostdateFrom()
 {
    return ((com.sap.rfc.ISimpleField)I_POSTDATE_FROM).getDate();
 }

 public Date getIPostdateTo()
 {
    return ((com.sap.rfc.ISimpleField)I_POSTDATE_TO).getDate();
 }

 /**
  * This single-flag import is read as a string, like the other text imports.
  */
 public String getIXSinceLastAccst()
 {
    return ((com.sap.rfc.ISimpleField)I_X_SINCE_LAST_ACCST).getString();
 }

 public IbkkbaptpiTable getTPaymItems()
 {
    return T_PAYM_ITEMS;
 }

 public IbkkbaptpnTable getTPaymNotes()
 {
    return T_PAYM_NOTES;
 }

 public void setEReturn( String value)
 {
    ((com.sap.rfc.ISimpleField)E_RETURN).setString(value);
 }

 public void setIAccount( String value)
 {
    ((com.sap.rfc.ISimpleField)I_ACCOUNT).setString(value);
 }

 /**
  * Passes the BigInteger straight to setBigInteger; this method does no range or null checking of
  * its own.
  */
 public void setIAccstNoFrom( BigInteger value)
 {
    ((com.sap.rfc.ISimpleField)I_ACCST_NO_FROM).setBigInteger(value);
 }

 public void setIAccstNoTo( BigInteger value)
 {
    ((com.sap.rfc.ISimpleField)I_ACCST_NO_TO).setBigInteger(value);
 }

 public void setIAccstYearFrom( BigInteger value)
 {
    ((com.sap.rfc.ISimpleField)I_ACCST_YEAR_FROM).setBigInteger(value);
 }

 public void setIAccstYearTo( BigInteger value)
 {
    ((com.sap.rfc.ISimpleField)I_ACCST_YEAR_TO).setBigInteger(value);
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
  * Takes a java.util.Date and hands it to setDate unchanged.
  */
 public void setIPostdateFrom( Date value)
 {
    ((com.sap.rfc.ISimpleField)I_POSTDATE_FROM).setDate(value);
 }

 public void setIPostdateTo( Date value)
 {
    ((com.sap.rfc.ISimpleField)I_POSTDATE_TO).setDate(value);
 }

 public void setIXSinceLastAccst( String value)
 {
    ((com.sap.rfc.ISimpleField)I_X_SINCE_LAST_ACCST).setString(value);
 }

 /**
  * Replacing the items wrapper changes the object execute sends in tables[0] and fills afterwards;
  * setTPaymNotes does the same for tables[1].
  */
 public void setTPaymItems( IbkkbaptpiTable value)
 {
    T_PAYM_ITEMS = value;
 }

 public void setTPaymNotes( IbkkbaptpnTable value)
 {
    T_PAYM_NOTES = value;
 }

}
