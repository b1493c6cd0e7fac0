/*
 * Gives typed access to the five fields of one IBKKBAPTPN row held in a JRfc IRow; IbkkbaptpnTable
 * creates or returns such rows and unwraps them again through getEmbeddedRow. Each accessor casts
 * the row to IComplexField, fetches the field by name and reads or writes it through ISimpleField,
 * keeping no copy of any value.
 */
package com.ibm.dse.samples.sap;

import com.sap.rfc.IComplexField;
import com.sap.rfc.IRow;
import com.sap.rfc.ISimpleField;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Typed accessors for a row of the IBKKBAPTPN structure.
 */
public class IbkkbaptpnTableRow implements Serializable {
  private IRow embeddedRow;
  public final static String creationDateAndTime = "Tue Mar 09 15:18:15 CET 1999";
  public final static String versionOfR3 = "40B ";
  public final static String versionOfGenerator = "98-05-25";
/**
 * This constructor takes a IRow object retrieved using JRfc functions
 */
public IbkkbaptpnTableRow(IRow row) {
  super();
  // Not checked here. A null row fails on the first accessor call with NullPointerException.
  embeddedRow = row;
}
public String getBkkrs() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("BKKRS")).getString();
}
public BigInteger getDocno() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("DOCNO")).getBigInteger();
}
/**
 * @return com.sap.rfc.IRow
 */
public com.sap.rfc.IRow getEmbeddedRow() {
	// IbkkbaptpnTable passes this exact reference to appendRow, insertRow and updateRow.
	return embeddedRow;
}
/**
 * NOTNO, like DOCNO and POSNO, is exposed as BigInteger, while BKKRS and PAYM_NOTE are Strings.
 */
public BigInteger getNotno() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("NOTNO")).getBigInteger();
}
public String getPaymNote() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("PAYM_NOTE")).getString();
}
public BigInteger getPosno() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("POSNO")).getBigInteger();
}
public void setBkkrs(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("BKKRS")).setString(value);
}
public void setDocno(BigInteger value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("DOCNO")).setBigInteger(value);
}
public void setNotno(BigInteger value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("NOTNO")).setBigInteger(value);
}
public void setPaymNote(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("PAYM_NOTE")).setString(value);
}
public void setPosno(BigInteger value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("POSNO")).setBigInteger(value);
}
public String toString(){
  return getEmbeddedRow().toString();
 }
}
