package com.ibm.dse.samples.sap;

import com.sap.rfc.IComplexField;
import com.sap.rfc.IRow;
import com.sap.rfc.ISimpleField;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

/*
* This class is the row for the R3 table ibkk_pstpi.
* It is used by Ibkk_pstpiTable.
*/
public class Ibkk_pstpiTableRow implements Serializable {
	public static final String creationDateAndTime = "Tue Mar 09 15:19:28 CET 1999";
	public static final String versionOfR3 = "40B ";
	public static final String versionOfGenerator = "98-05-25";
	/**
	 * Must also be an IComplexField; every accessor casts it, so another row type throws
	 * ClassCastException on first access.
	 */
	private IRow embeddedRow; 	//attribute wrapped by this class
/**
 * Ibkk_pstpiTableRow constructor
 */
public Ibkk_pstpiTableRow(IRow argEmbeddedRow) {
	// Not checked for null; a null row makes every accessor throw NullPointerException.
	embeddedRow = argEmbeddedRow;
	} //Ibkk_pstpiTableRow method end
/**
 * Returns the value of the field A_AMOUNT.
 */
public String getAAmount() {
	// Each accessor looks its field up by name on every call. The name must match one declared in
	// Ibkk_pstpiTable, and the field must be an ISimpleField. This amount is declared as 25
	// characters with 0 decimals, so it comes back as text.
	return ((ISimpleField)((IComplexField)embeddedRow).getField("A_AMOUNT")).getString();
	} //getAAmount method end
/**
 * Returns the value of the field A_CHARGE.
 */
public String getACharge() {
	// Like A_AMOUNT, charges are returned as strings, and any arithmetic is left to the caller.
	return ((ISimpleField)((IComplexField)embeddedRow).getField("A_CHARGE")).getString();
	} //getACharge method end
/**
 * Returns the value of the field ACEXTITM.
 */
public String getAcextitm() {
	// ACEXTITM, like ACEXTREF, ACIBANITM and ACIBANREF, is declared 35 characters long in
	// Ibkk_pstpiTable.
	return ((ISimpleField)((IComplexField)embeddedRow).getField("ACEXTITM")).getString();
	} //getAcextitm method end
/**
 * Returns the value of the field ACEXTREF.
 */
public String getAcextref() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("ACEXTREF")).getString();
	} //getAcextref method end
/**
 * Returns the value of the field ACIBANITM.
 */
public String getAcibanitm() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("ACIBANITM")).getString();
	} //getAcibanitm method end
/**
 * Returns the value of the field ACIBANREF.
 */
public String getAcibanref() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("ACIBANREF")).getString();
	} //getAcibanref method end
/**
 * Returns the value of the field ACUR.
 */
public String getAcur() {
	// ACUR, NTCUR and TCUR are each declared as 5 characters.
	return ((ISimpleField)((IComplexField)embeddedRow).getField("ACUR")).getString();
	} //getAcur method end
/**
 * Returns the value of the field BANKLITM.
 */
public String getBanklitm() {
	// BANKLITM and BANKLREF are declared as 15 characters, while BANKSITM and BANKSREF are 3.
	return ((ISimpleField)((IComplexField)embeddedRow).getField("BANKLITM")).getString();
	} //getBanklitm method end
/**
 * Returns the value of the field BANKLREF.
 */
public String getBanklref() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("BANKLREF")).getString();
	} //getBanklref method end
/**
 * Returns the value of the field BANKSITM.
 */
public String getBanksitm() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("BANKSITM")).getString();
	} //getBanksitm method end
/**
 * Returns the value of the field BANKSREF.
 */
public String getBanksref() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("BANKSREF")).getString();
	} //getBanksref method end
/**
 * Returns the value of the field CHEQUE_NO.
 */
public String getChequeNo() {
	// CHEQUE_NO is declared as 20 characters of text and is returned as a string, not a number.
	return ((ISimpleField)((IComplexField)embeddedRow).getField("CHEQUE_NO")).getString();
	} //getChequeNo method end
/**
 * Returns the value of the field COUNTRY.
 */
public String getCountry() {
	// COUNTRY is declared as 3 characters.
	return ((ISimpleField)((IComplexField)embeddedRow).getField("COUNTRY")).getString();
	} //getCountry method end
/**
 * Returns the value of the field DATE_CR.
 */
public Date getDateCr() {
	// The three date fields use getDate, matching their data type 1 in the table metadata.
	return ((ISimpleField)((IComplexField)embeddedRow).getField("DATE_CR")).getDate();
	} //getDateCr method end
/**
 * Returns the value of the field DATE_POST.
 */
public Date getDatePost() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("DATE_POST")).getDate();
	} //getDatePost method end
/**
 * Returns the value of the field DATE_VALUE.
 */
public Date getDateValue() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("DATE_VALUE")).getDate();
	} //getDateValue method end
/**
 * Returns the row wrapped by this object.
 */
public IRow getEmbeddedRow() {
	// Returns the same reference this object holds, not a copy, so changes made through it appear
	// in this row.
	return embeddedRow;
	} //getEmbeddedRow method end
/**
 * Returns the value of the field EXCHNGRATE.
 */
public String getExchngrate() {
	// EXCHNGRATE is declared as 10 characters with 0 decimals and is returned as the raw string.
	return ((ISimpleField)((IComplexField)embeddedRow).getField("EXCHNGRATE")).getString();
	} //getExchngrate method end
/**
 * Returns the value of the field ITEMCNT.
 */
public BigInteger getItemcnt() {
	// ITEMCNT and ITEM_NO use BigInteger, matching data type 6 with length 5 in the table
	// metadata.
	return ((ISimpleField)((IComplexField)embeddedRow).getField("ITEMCNT")).getBigInteger();
	} //getItemcnt method end
/**
 * Returns the value of the field ITEM_NO.
 */
public BigInteger getItemNo() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("ITEM_NO")).getBigInteger();
	} //getItemNo method end
/**
 * Returns the value of the field MEDIUM.
 */
public String getMedium() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("MEDIUM")).getString();
	} //getMedium method end
/**
 * Returns the value of the field NAME_ITM.
 */
public String getNameItm() {
	// NAME_ITM and NAME_REF are declared as 35 characters each.
	return ((ISimpleField)((IComplexField)embeddedRow).getField("NAME_ITM")).getString();
	} //getNameItm method end
/**
 * Returns the value of the field NAME_REF.
 */
public String getNameRef() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("NAME_REF")).getString();
	} //getNameRef method end
/**
 * Returns the value of the field NT_AMOUNT.
 */
public String getNtAmount() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("NT_AMOUNT")).getString();
	} //getNtAmount method end
/**
 * Returns the value of the field NT_CHARGE.
 */
public String getNtCharge() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("NT_CHARGE")).getString();
	} //getNtCharge method end
/**
 * Returns the value of the field NTCUR.
 */
public String getNtcur() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("NTCUR")).getString();
	} //getNtcur method end
/**
 * Returns the value of the field REFNO_CR.
 */
public String getRefnoCr() {
	// REFNO_CR and REFNO_PAYM are declared as 20 characters, and REFNO_PN as 12.
	return ((ISimpleField)((IComplexField)embeddedRow).getField("REFNO_CR")).getString();
	} //getRefnoCr method end
/**
 * Returns the value of the field REFNO_PAYM.
 */
public String getRefnoPaym() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("REFNO_PAYM")).getString();
	} //getRefnoPaym method end
/**
 * Returns the value of the field REFNO_PN.
 */
public String getRefnoPn() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("REFNO_PN")).getString();
	} //getRefnoPn method end
/**
 * Returns the value of the field RETURNK.
 */
public String getReturnk() {
	// RETURNK is declared as 2 characters.
	return ((ISimpleField)((IComplexField)embeddedRow).getField("RETURNK")).getString();
	} //getReturnk method end
/**
 * Returns the value of the field S_TRNSTYPE.
 */
public String getSTrnstype() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("S_TRNSTYPE")).getString();
	} //getSTrnstype method end
/**
 * Returns the value of the field T_AMOUNT.
 */
public String getTAmount() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("T_AMOUNT")).getString();
	} //getTAmount method end
/**
 * Returns the value of the field T_CHARGE.
 */
public String getTCharge() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("T_CHARGE")).getString();
	} //getTCharge method end
/**
 * Returns the value of the field TCUR.
 */
public String getTcur() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("TCUR")).getString();
	} //getTcur method end
/**
 * Returns the value of the field TRNSTYPE.
 */
public String getTrnstype() {
	// TRNSTYPE, S_TRNSTYPE and MEDIUM are declared as 4 characters each.
	return ((ISimpleField)((IComplexField)embeddedRow).getField("TRNSTYPE")).getString();
	} //getTrnstype method end
/**
 * Returns the value of the field X_ACTCHK_E.
 */
public String getXActchkE() {
	// X_ACTCHK_E and XCRED are each declared as a single character.
	return ((ISimpleField)((IComplexField)embeddedRow).getField("X_ACTCHK_E")).getString();
	} //getXActchkE method end
/**
 * Returns the value of the field XCRED.
 */
public String getXcred() {
	return ((ISimpleField)((IComplexField)embeddedRow).getField("XCRED")).getString();
	} //getXcred method end
/**
 * Sets the value of the field A_AMOUNT.
 */
public void setAAmount(String newAAmount) {
	((ISimpleField)((IComplexField)embeddedRow).getField("A_AMOUNT")).setString(newAAmount);
	} //setAAmount method end
/**
 * Sets the value of the field A_CHARGE.
 */
public void setACharge(String newACharge) {
	((ISimpleField)((IComplexField)embeddedRow).getField("A_CHARGE")).setString(newACharge);
	} //setACharge method end
/**
 * Sets the value of the field ACEXTITM.
 */
public void setAcextitm(String newAcextitm) {
	((ISimpleField)((IComplexField)embeddedRow).getField("ACEXTITM")).setString(newAcextitm);
	} //setAcextitm method end
/**
 * Sets the value of the field ACEXTREF.
 */
public void setAcextref(String newAcextref) {
	((ISimpleField)((IComplexField)embeddedRow).getField("ACEXTREF")).setString(newAcextref);
	} //setAcextref method end
/**
 * Sets the value of the field ACIBANITM.
 */
public void setAcibanitm(String newAcibanitm) {
	((ISimpleField)((IComplexField)embeddedRow).getField("ACIBANITM")).setString(newAcibanitm);
	} //setAcibanitm method end
/**
 * Sets the value of the field ACIBANREF.
 */
public void setAcibanref(String newAcibanref) {
	((ISimpleField)((IComplexField)embeddedRow).getField("ACIBANREF")).setString(newAcibanref);
	} //setAcibanref method end
/**
 * Sets the value of the field ACUR.
 */
public void setAcur(String newAcur) {
	((ISimpleField)((IComplexField)embeddedRow).getField("ACUR")).setString(newAcur);
	} //setAcur method end
/**
 * Sets the value of the field BANKLITM.
 */
public void setBanklitm(String newBanklitm) {
	((ISimpleField)((IComplexField)embeddedRow).getField("BANKLITM")).setString(newBanklitm);
	} //setBanklitm method end
/**
 * Sets the value of the field BANKLREF.
 */
public void setBanklref(String newBanklref) {
	((ISimpleField)((IComplexField)embeddedRow).getField("BANKLREF")).setString(newBanklref);
	} //setBanklref method end
/**
 * Sets the value of the field BANKSITM.
 */
public void setBanksitm(String newBanksitm) {
	((ISimpleField)((IComplexField)embeddedRow).getField("BANKSITM")).setString(newBanksitm);
	} //setBanksitm method end
/**
 * Sets the value of the field BANKSREF.
 */
public void setBanksref(String newBanksref) {
	((ISimpleField)((IComplexField)embeddedRow).getField("BANKSREF")).setString(newBanksref);
	} //setBanksref method end
/**
 * Sets the value of the field CHEQUE_NO.
 */
public void setChequeNo(String newChequeNo) {
	((ISimpleField)((IComplexField)embeddedRow).getField("CHEQUE_NO")).setString(newChequeNo);
	} //setChequeNo method end
/**
 * Sets the value of the field COUNTRY.
 */
public void setCountry(String newCountry) {
	((ISimpleField)((IComplexField)embeddedRow).getField("COUNTRY")).setString(newCountry);
	} //setCountry method end
/**
 * Sets the value of the field DATE_CR.
 */
public void setDateCr(Date newDateCr) {
	((ISimpleField)((IComplexField)embeddedRow).getField("DATE_CR")).setDate(newDateCr);
	} //setDateCr method end
/**
 * Sets the value of the field DATE_POST.
 */
public void setDatePost(Date newDatePost) {
	((ISimpleField)((IComplexField)embeddedRow).getField("DATE_POST")).setDate(newDatePost);
	} //setDatePost method end
/**
 * Sets the value of the field DATE_VALUE.
 */
public void setDateValue(Date newDateValue) {
	((ISimpleField)((IComplexField)embeddedRow).getField("DATE_VALUE")).setDate(newDateValue);
	} //setDateValue method end
/**
 * Sets the value of the field EXCHNGRATE.
 */
public void setExchngrate(String newExchngrate) {
	((ISimpleField)((IComplexField)embeddedRow).getField("EXCHNGRATE")).setString(newExchngrate);
	} //setExchngrate method end
/**
 * Sets the value of the field ITEMCNT.
 */
public void setItemcnt(BigInteger newItemcnt) {
	((ISimpleField)((IComplexField)embeddedRow).getField("ITEMCNT")).setBigInteger(newItemcnt);
	} //setItemcnt method end
/**
 * Sets the value of the field ITEM_NO.
 */
public void setItemNo(BigInteger newItemNo) {
	((ISimpleField)((IComplexField)embeddedRow).getField("ITEM_NO")).setBigInteger(newItemNo);
	} //setItemNo method end
/**
 * Sets the value of the field MEDIUM.
 */
public void setMedium(String newMedium) {
	((ISimpleField)((IComplexField)embeddedRow).getField("MEDIUM")).setString(newMedium);
	} //setMedium method end
/**
 * Sets the value of the field NAME_ITM.
 */
public void setNameItm(String newNameItm) {
	((ISimpleField)((IComplexField)embeddedRow).getField("NAME_ITM")).setString(newNameItm);
	} //setNameItm method end
/**
 * Sets the value of the field NAME_REF.
 */
public void setNameRef(String newNameRef) {
	((ISimpleField)((IComplexField)embeddedRow).getField("NAME_REF")).setString(newNameRef);
	} //setNameRef method end
/**
 * Sets the value of the field NT_AMOUNT.
 */
public void setNtAmount(String newNtAmount) {
	((ISimpleField)((IComplexField)embeddedRow).getField("NT_AMOUNT")).setString(newNtAmount);
	} //setNtAmount method end
/**
 * Sets the value of the field NT_CHARGE.
 */
public void setNtCharge(String newNtCharge) {
	((ISimpleField)((IComplexField)embeddedRow).getField("NT_CHARGE")).setString(newNtCharge);
	} //setNtCharge method end
/**
 * Sets the value of the field NTCUR.
 */
public void setNtcur(String newNtcur) {
	((ISimpleField)((IComplexField)embeddedRow).getField("NTCUR")).setString(newNtcur);
	} //setNtcur method end
/**
 * Sets the value of the field REFNO_CR.
 */
public void setRefnoCr(String newRefnoCr) {
	((ISimpleField)((IComplexField)embeddedRow).getField("REFNO_CR")).setString(newRefnoCr);
	} //setRefnoCr method end
/**
 * Sets the value of the field REFNO_PAYM.
 */
public void setRefnoPaym(String newRefnoPaym) {
	((ISimpleField)((IComplexField)embeddedRow).getField("REFNO_PAYM")).setString(newRefnoPaym);
	} //setRefnoPaym method end
/**
 * Sets the value of the field REFNO_PN.
 */
public void setRefnoPn(String newRefnoPn) {
	((ISimpleField)((IComplexField)embeddedRow).getField("REFNO_PN")).setString(newRefnoPn);
	} //setRefnoPn method end
/**
 * Sets the value of the field RETURNK.
 */
public void setReturnk(String newReturnk) {
	((ISimpleField)((IComplexField)embeddedRow).getField("RETURNK")).setString(newReturnk);
	} //setReturnk method end
/**
 * Sets the value of the field S_TRNSTYPE.
 */
public void setSTrnstype(String newSTrnstype) {
	((ISimpleField)((IComplexField)embeddedRow).getField("S_TRNSTYPE")).setString(newSTrnstype);
	} //setSTrnstype method end
/**
 * Sets the value of the field T_AMOUNT.
 */
public void setTAmount(String newTAmount) {
	((ISimpleField)((IComplexField)embeddedRow).getField("T_AMOUNT")).setString(newTAmount);
	} //setTAmount method end
/**
 * Sets the value of the field T_CHARGE.
 */
public void setTCharge(String newTCharge) {
	((ISimpleField)((IComplexField)embeddedRow).getField("T_CHARGE")).setString(newTCharge);
	} //setTCharge method end
/**
 * Sets the value of the field TCUR.
 */
public void setTcur(String newTcur) {
	((ISimpleField)((IComplexField)embeddedRow).getField("TCUR")).setString(newTcur);
	} //setTcur method end
/**
 * Sets the value of the field TRNSTYPE.
 */
public void setTrnstype(String newTrnstype) {
	((ISimpleField)((IComplexField)embeddedRow).getField("TRNSTYPE")).setString(newTrnstype);
	} //setTrnstype method end
/**
 * Sets the value of the field X_ACTCHK_E.
 */
public void setXActchkE(String newXActchkE) {
	((ISimpleField)((IComplexField)embeddedRow).getField("X_ACTCHK_E")).setString(newXActchkE);
	} //setXActchkE method end
/**
 * Sets the value of the field XCRED.
 */
public void setXcred(String newXcred) {
	((ISimpleField)((IComplexField)embeddedRow).getField("XCRED")).setString(newXcred);
	} //setXcred method end
/**
 * Returs a formatted string representation of this R3 table row.
 * @return java.lang.String
 */
public String toString() {
	// Delegates to the wrapped row, so a null row throws NullPointerException here too.
	return getEmbeddedRow().toString();
	} //toString method end
} //End of Ibkk_pstpiTableRow
