/*
 * Gives typed read and write access to the named fields of one JRfc row (IRow) laid out as the
 * IBKKBAPTPI structure. Only a reference to the row is kept. Each getter casts that row to
 * IComplexField, looks a field up by its upper-case name, casts it to ISimpleField and reads it as
 * a String, Date or BigInteger. Each setter takes the same path and writes instead. No value is
 * cached here, so every call goes back to the row, and any other code holding the same IRow object
 * works on the same data.
 */
package com.ibm.dse.samples.sap;

import com.sap.rfc.IComplexField;
import com.sap.rfc.IRow;
import com.sap.rfc.ISimpleField;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Typed accessors for a row of the IBKKBAPTPI structure.
 */
public class IbkkbaptpiTableRow implements Serializable {
  /**
   * The only state of the wrapper: the row that every accessor reads and writes through. It is not
   * transient, so serializing this wrapper serializes the row as well, and the row's runtime class
   * then has to be serializable too.
   */
  private IRow embeddedRow;
  public final static String creationDateAndTime = "Tue Mar 09 15:18:14 CET 1999";
  public final static String versionOfR3 = "40B ";
  public final static String versionOfGenerator = "98-05-25";
/**
 * This constructor takes a IRow object retrieved using JRfc functions
 */
public IbkkbaptpiTableRow(IRow row) {
  super();
  // The row is stored as given, with no null or type check. A null row, or one that is not an
  // IComplexField, only fails later, on the first accessor call, with a NullPointerException or a
  // ClassCastException.
  embeddedRow = row;
}
/**
 * Amounts, charges and the exchange rate come out as the row's String form rather than as a
 * number, so any arithmetic needs the caller to parse them first.
 */
public String getAAmount() {
  // The cast to ISimpleField assumes the named field is a simple field. What happens for a name
  // the row does not contain is left to the JRfc getField call.
  return ((ISimpleField)((IComplexField)embeddedRow).getField("A_AMOUNT")).getString();
}
/**
 * ACCSTATDAT, DATE_POST and DATE_VALUE are the three fields read through getDate as
 * java.util.Date. The conversion from the row's stored form is done by the JRfc field, not here.
 */
public java.util.Date getAccstatdat() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("ACCSTATDAT")).getDate();
}
/**
 * Numbers such as ACCSTATNO, ACCST_YEAR, DOCNO, ITEMCNT, POSNO and the two REVERSE_ fields use
 * BigInteger, so no value is narrowed to int or long on the way out.
 */
public BigInteger getAccstatno() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("ACCSTATNO")).getBigInteger();
}
public BigInteger getAccstYear() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("ACCST_YEAR")).getBigInteger();
}
public String getACharge() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("A_CHARGE")).getString();
}
public String getAcnumExt() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("ACNUM_EXT")).getString();
}
public String getAcnumIban() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("ACNUM_IBAN")).getString();
}
public String getAcur() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("ACUR")).getString();
}
public String getBankl() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("BANKL")).getString();
}
public String getBanks() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("BANKS")).getString();
}
public String getBkkrs() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("BKKRS")).getString();
}
public String getButxt() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("BUTXT")).getString();
}
public String getChequeNo() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("CHEQUE_NO")).getString();
}
public java.util.Date getDatePost() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("DATE_POST")).getDate();
}
public java.util.Date getDateValue() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("DATE_VALUE")).getDate();
}
public BigInteger getDocno() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("DOCNO")).getBigInteger();
}
/**
 * @return com.sap.rfc.IRow
 */
public com.sap.rfc.IRow getEmbeddedRow() {
	// Returns the very reference held here, not a copy. Changes made through it are seen by this
	// wrapper's getters, and this is the object to hand to JRfc table calls that expect an IRow.
	return embeddedRow;
}
public String getExchngrate() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("EXCHNGRATE")).getString();
}
public BigInteger getItemcnt() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("ITEMCNT")).getBigInteger();
}
public String getItemstatus() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("ITEMSTATUS")).getString();
}
public String getNaAmount() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("NA_AMOUNT")).getString();
}
public String getNaCharge() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("NA_CHARGE")).getString();
}
public String getNacur() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("NACUR")).getString();
}
public BigInteger getPosno() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("POSNO")).getBigInteger();
}
public String getRefAcext() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("REF_ACEXT")).getString();
}
public String getRefBankl() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("REF_BANKL")).getString();
}
public String getRefBanks() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("REF_BANKS")).getString();
}
public String getRefIban() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("REF_IBAN")).getString();
}
public String getRefName() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("REF_NAME")).getString();
}
public String getRefnoCr() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("REFNO_CR")).getString();
}
public BigInteger getReverseNo() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("REVERSE_NO")).getBigInteger();
}
public BigInteger getReversePs() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("REVERSE_PS")).getBigInteger();
}
public String getTAmount() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("T_AMOUNT")).getString();
}
public String getTCharge() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("T_CHARGE")).getString();
}
public String getTcur() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("TCUR")).getString();
}
public String getTrnstype() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("TRNSTYPE")).getString();
}
/**
 * XREVERSE is read as plain text; the wrapper gives it no boolean meaning.
 */
public String getXreverse() {
  return ((ISimpleField)((IComplexField)embeddedRow).getField("XREVERSE")).getString();
}
/**
 * Each setter mirrors its getter: the same field name, the same cast chain and the matching typed
 * set call. A set followed by a get on the same field therefore goes to the row both times.
 */
public void setAAmount(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("A_AMOUNT")).setString(value);
}
/**
 * A null Date, or any other null argument, is passed straight to the JRfc setter; how it is stored
 * is decided by that field.
 */
public void setAccstatdat(java.util.Date value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("ACCSTATDAT")).setDate(value);
}
/**
 * BigInteger values are passed on unchanged. Whether a value too large for the field is rejected
 * or shortened is decided by the JRfc field, not by this class.
 */
public void setAccstatno(BigInteger value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("ACCSTATNO")).setBigInteger(value);
}
public void setAccstYear(BigInteger value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("ACCST_YEAR")).setBigInteger(value);
}
public void setACharge(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("A_CHARGE")).setString(value);
}
public void setAcnumExt(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("ACNUM_EXT")).setString(value);
}
public void setAcnumIban(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("ACNUM_IBAN")).setString(value);
}
public void setAcur(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("ACUR")).setString(value);
}
public void setBankl(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("BANKL")).setString(value);
}
public void setBanks(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("BANKS")).setString(value);
}
public void setBkkrs(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("BKKRS")).setString(value);
}
public void setButxt(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("BUTXT")).setString(value);
}
public void setChequeNo(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("CHEQUE_NO")).setString(value);
}
public void setDatePost(java.util.Date value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("DATE_POST")).setDate(value);
}
public void setDateValue(java.util.Date value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("DATE_VALUE")).setDate(value);
}
public void setDocno(BigInteger value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("DOCNO")).setBigInteger(value);
}
public void setExchngrate(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("EXCHNGRATE")).setString(value);
}
public void setItemcnt(BigInteger value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("ITEMCNT")).setBigInteger(value);
}
public void setItemstatus(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("ITEMSTATUS")).setString(value);
}
public void setNaAmount(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("NA_AMOUNT")).setString(value);
}
public void setNaCharge(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("NA_CHARGE")).setString(value);
}
public void setNacur(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("NACUR")).setString(value);
}
public void setPosno(BigInteger value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("POSNO")).setBigInteger(value);
}
public void setRefAcext(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("REF_ACEXT")).setString(value);
}
public void setRefBankl(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("REF_BANKL")).setString(value);
}
public void setRefBanks(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("REF_BANKS")).setString(value);
}
public void setRefIban(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("REF_IBAN")).setString(value);
}
public void setRefName(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("REF_NAME")).setString(value);
}
public void setRefnoCr(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("REFNO_CR")).setString(value);
}
public void setReverseNo(BigInteger value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("REVERSE_NO")).setBigInteger(value);
}
public void setReversePs(BigInteger value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("REVERSE_PS")).setBigInteger(value);
}
public void setTAmount(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("T_AMOUNT")).setString(value);
}
public void setTCharge(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("T_CHARGE")).setString(value);
}
public void setTcur(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("TCUR")).setString(value);
}
public void setTrnstype(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("TRNSTYPE")).setString(value);
}
/**
 * Like every other setter here, this writes straight into the embedded row, with no check of the
 * value in this class.
 */
public void setXreverse(String value) {
  ((ISimpleField)((IComplexField)embeddedRow).getField("XREVERSE")).setString(value);
}
/**
 * Delegates to the row's own text form. A null row makes this throw NullPointerException.
 */
public String toString(){
  return getEmbeddedRow().toString();
 }
}
