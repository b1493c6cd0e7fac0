/*
 * Wraps a JRfc ITable whose rows hold five IBKKBAPTPN fields, translating between that table and
 * IbkkbaptpnTableRow objects. The ITable is built lazily by getEmbeddedTable from a fixed field
 * layout and the parameter name given at construction. Every other public method goes through that
 * getter, so the first call of any of them creates the table. Rows passed in are unwrapped with
 * getEmbeddedRow. Rows handed out are new wrappers around the table's IRow, so two getRow calls
 * for the same index give two distinct wrapper objects over the table's rows.
 */
package com.ibm.dse.samples.sap;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.FactoryManager;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.ITable;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;

import java.io.Serializable;

/**
 * Typed wrapper around a JRfc table of IBKKBAPTPN rows.
 */
public class IbkkbaptpnTable implements Serializable {
  /**
   * Null until getEmbeddedTable or setEmbeddedTable assigns it. Other methods read it only through
   * getEmbeddedTable.
   */
  private ITable embeddedTable = null;
  /**
   * Name under which the table is created. It is read only when the table is first built, so it
   * has no effect on a table supplied through setEmbeddedTable.
   */
  private String fieldParamName = null;
  public final static String creationDateAndTime = "Tue Mar 09 15:18:15 CET 1999";
  public final static String versionOfR3 = "40B ";
  public final static String versionOfGenerator = "98-05-25";
/**
 * Binds the table to the T_PAYM_NOTES parameter; the embedded
 * table is created on first use.
 */
public IbkkbaptpnTable() {
  this("T_PAYM_NOTES");
}
public IbkkbaptpnTable(String parameterName) {
  super();
  fieldParamName = parameterName;
}
public void appendRow(IbkkbaptpnTableRow row) throws JRfcRemoteException, 
                              JRfcIllegalStateException, 
                              JRfcNullPointerException, 
                              JRfcRemoteOutOfMemoryError, 
                              JRfcMiddlewareException {
  // A null row throws NullPointerException here, at the getEmbeddedRow call, before JRfc is
  // reached.
  getEmbeddedTable().appendRow(row.getEmbeddedRow());
}
public IbkkbaptpnTableRow createEmptyRow() throws JRfcIllegalStateException {
  // This method adds nothing to the table itself; passing the row to appendRow or insertRow is how
  // this class adds it.
  return new IbkkbaptpnTableRow(getEmbeddedTable().createEmptyRow());
}
public void deleteAllRows() throws JRfcRemoteException, JRfcMiddlewareException {
  getEmbeddedTable().deleteAllRows();
}
public void deleteRow(int row) throws JRfcRemoteException, 
                              JRfcMiddlewareException, 
                              JRfcIndexOutOfBoundsException {
  getEmbeddedTable().deleteRow(row);
}
public ITable getEmbeddedTable() {
  if ( embeddedTable == null ) {
    IFieldInfo[] internalTableInfo = new IFieldInfo[5];
    // These field names must match the names IbkkbaptpnTableRow looks up. A renamed entry would
    // make that accessor's lookup miss.
    internalTableInfo[0] = new SimpleInfo("BKKRS",   0, 4, 0);
    internalTableInfo[1] = new SimpleInfo("DOCNO",   6, 12, 0);
    internalTableInfo[2] = new SimpleInfo("POSNO",   6, 3, 0);
    internalTableInfo[3] = new SimpleInfo("NOTNO",   6, 3, 0);
    internalTableInfo[4] = new SimpleInfo("PAYM_NOTE", 0, 65, 0);
    ComplexInfo tableInfo = new ComplexInfo(internalTableInfo, null);
    // If this call throws, embeddedTable stays null and the next call tries to create the table
    // again.
    embeddedTable = FactoryManager.getSingleInstance().getTableFactory().createTable(tableInfo, fieldParamName);
  }
    return embeddedTable;
}
public IbkkbaptpnTableRow getRow(int row) throws JRfcRemoteException, 
                              JRfcIndexOutOfBoundsException, 
                              JRfcIllegalStateException, 
                              JRfcMiddlewareException {
  // Each call wraps the table's IRow in a new IbkkbaptpnTableRow. The index range is checked by
  // JRfc, which declares JRfcIndexOutOfBoundsException.
  return new IbkkbaptpnTableRow(getEmbeddedTable().getRow(row));
}
public int getRowCount() throws JRfcMiddlewareException {
  return getEmbeddedTable().getRowCount();
}
public void insertRow(int index, IbkkbaptpnTableRow table) throws JRfcRemoteException, 
                              JRfcIndexOutOfBoundsException, 
                              JRfcIllegalStateException, 
                              JRfcNullPointerException, 
                              JRfcMiddlewareException {
  getEmbeddedTable().insertRow(index, table.getEmbeddedRow());
}
/**
 * @param newTable com.sap.rfc.ITable
 */
void setEmbeddedTable(ITable newTable) {
  // Replaces the table directly, bypassing lazy creation and fieldParamName. Passing null makes
  // the next getEmbeddedTable call build a fresh table.
  embeddedTable = newTable;
}
public String toString(){
  return getEmbeddedTable().toString();
 }
public void updateRow(int rowNumber, IbkkbaptpnTableRow row) throws JRfcRemoteException, 
                              JRfcIndexOutOfBoundsException, 
                              JRfcIllegalStateException, 
                              JRfcNullPointerException, 
                              JRfcRemoteOutOfMemoryError, 
                              JRfcMiddlewareException {
  // rowNumber is passed on unchanged, so its base and valid range are whatever the JRfc table
  // expects.
  getEmbeddedTable().updateRow(rowNumber, row.getEmbeddedRow());
}
}
