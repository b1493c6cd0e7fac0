package com.ibm.dse.samples.sap;

import com.sap.rfc.IComplexField;
import com.sap.rfc.IRow;
import com.sap.rfc.ISimpleField;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

/**
  * User-friendly wrapper for rows of type ibkk_pstrc.
  */
public class Ibkk_pstrcTableRow implements Serializable {
	/**
	 * These three constants are informational only; nothing in this class reads them.
	 */
	public static final String creationDateAndTime = "Thu Mar 18 09:54:33 CET 1999";
	public static final String versionOfR3 = "40B ";
	public static final String versionOfGenerator = "98-05-25";

	/**
	  * The backing embedded row.
	  */
	private IRow embeddedRow;

/**
  * Empty generated marker method; it has no behaviour.
  */
  private static void marker() {}

/**
  * Constructs an object which wraps this SAP structure with the specified embedded row.
  *
  * @param newEmbeddedRow com.sap.rfc.IRow
  */
	public Ibkk_pstrcTableRow(IRow newEmbeddedRow) {
		// No null check is made. With a null row, every accessor and toString throws
		// NullPointerException. Each accessor also casts the row to IComplexField, so an IRow that
		// does not implement it fails with ClassCastException on first field access.
		embeddedRow = newEmbeddedRow;
	}

/**
  * Gets the aAmount attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the aAmount attribute.
  */
	public String getAAmount() {
		// Every accessor follows this pattern. It looks the field up by name on each call, with no
		// caching, and casts it to ISimpleField. The matching setter uses the same lookup, so a
		// field name must be changed in the getter, the setter and the table layout together.
		// A_AMOUNT is returned as text; no numeric parsing happens here.
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("A_AMOUNT"))).getString();
	}

/**
  * Gets the acextrcv attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the acextrcv attribute.
  */
	public String getAcextrcv() {
		// ACEXTRCV shares its SimpleInfo arguments (0, 35, 0) with ACIBANRCV, NAME_RCV and the
		// three matching SND fields.
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("ACEXTRCV"))).getString();
	}

/**
  * Gets the acextsnd attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the acextsnd attribute.
  */
	public String getAcextsnd() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("ACEXTSND"))).getString();
	}

/**
  * Gets the aCharge attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the aCharge attribute.
  */
	public String getACharge() {
		// A_CHARGE and the other five _AMOUNT and _CHARGE fields all use SimpleInfo arguments (0,
		// 25, 0). They are all read and written as Strings.
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("A_CHARGE"))).getString();
	}

/**
  * Gets the acibanrcv attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the acibanrcv attribute.
  */
	public String getAcibanrcv() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("ACIBANRCV"))).getString();
	}

/**
  * Gets the acibansnd attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the acibansnd attribute.
  */
	public String getAcibansnd() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("ACIBANSND"))).getString();
	}

/**
  * Gets the acur attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the acur attribute.
  */
	public String getAcur() {
		// ACUR, TCUR and NTCUR all use arguments (0, 5, 0).
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("ACUR"))).getString();
	}

/**
  * Gets the banklrcv attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the banklrcv attribute.
  */
	public String getBanklrcv() {
		// Each RCV field has a matching SND field declared with the same arguments, for example
		// BANKLRCV and BANKLSND with (0, 15, 0).
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("BANKLRCV"))).getString();
	}

/**
  * Gets the banklsnd attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the banklsnd attribute.
  */
	public String getBanklsnd() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("BANKLSND"))).getString();
	}

/**
  * Gets the banksrcv attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the banksrcv attribute.
  */
	public String getBanksrcv() {
		// BANKSRCV and BANKSSND use arguments (0, 3, 0), the same as COUNTRY.
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("BANKSRCV"))).getString();
	}

/**
  * Gets the bankssnd attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the bankssnd attribute.
  */
	public String getBankssnd() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("BANKSSND"))).getString();
	}

/**
  * Gets the chequeNo attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the chequeNo attribute.
  */
	public String getChequeNo() {
		// CHEQUE_NO uses arguments (0, 20, 0), like REFNO_CR and REFNO_PAYM.
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("CHEQUE_NO"))).getString();
	}

/**
  * Gets the country attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the country attribute.
  */
	public String getCountry() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("COUNTRY"))).getString();
	}

/**
  * Gets the dateCr attribute of the Ibkk_pstrcTableRow.
  *
  * @return a java.util.Date representation of the dateCr attribute.
  */
	public Date getDateCr() {
		// The three date accessors use getDate instead of getString, matching second argument 1 in
		// the table layout. Their setters take java.util.Date.
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("DATE_CR"))).getDate();
	}

/**
  * Gets the datePost attribute of the Ibkk_pstrcTableRow.
  *
  * @return a java.util.Date representation of the datePost attribute.
  */
	public Date getDatePost() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("DATE_POST"))).getDate();
	}

/**
  * Gets the dateValue attribute of the Ibkk_pstrcTableRow.
  *
  * @return a java.util.Date representation of the dateValue attribute.
  */
	public Date getDateValue() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("DATE_VALUE"))).getDate();
	}

/**
  * Retrieves the embedded row (the IRow associated with this value object).
  *
  * @return com.sap.rfc.IRow
  */
	public IRow getEmbeddedRow() {
		// This returns the wrapped instance itself, not a copy. Changes made through it are seen
		// by this wrapper's accessors, and the reverse also holds.
		return embeddedRow;
	}

/**
  * Gets the exchngrate attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the exchngrate attribute.
  */
	public String getExchngrate() {
		// EXCHNGRATE is kept as a String, so callers do any numeric conversion.
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("EXCHNGRATE"))).getString();
	}

/**
  * Gets the itemNo attribute of the Ibkk_pstrcTableRow.
  *
  * @return a java.math.BigInteger representation of the itemNo attribute.
  */
	public BigInteger getItemNo() {
		// This is the only BigInteger accessor, matching second argument 6 for ITEM_NO in the
		// table layout. setItemNo is the only setter taking BigInteger.
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("ITEM_NO"))).getBigInteger();
	}

/**
  * Gets the medium attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the medium attribute.
  */
	public String getMedium() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("MEDIUM"))).getString();
	}

/**
  * Gets the nameRcv attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the nameRcv attribute.
  */
	public String getNameRcv() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("NAME_RCV"))).getString();
	}

/**
  * Gets the nameSnd attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the nameSnd attribute.
  */
	public String getNameSnd() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("NAME_SND"))).getString();
	}

/**
  * Gets the ntAmount attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the ntAmount attribute.
  */
	public String getNtAmount() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("NT_AMOUNT"))).getString();
	}

/**
  * Gets the ntCharge attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the ntCharge attribute.
  */
	public String getNtCharge() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("NT_CHARGE"))).getString();
	}

/**
  * Gets the ntcur attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the ntcur attribute.
  */
	public String getNtcur() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("NTCUR"))).getString();
	}

/**
  * Gets the refnoCr attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the refnoCr attribute.
  */
	public String getRefnoCr() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("REFNO_CR"))).getString();
	}

/**
  * Gets the refnoPaym attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the refnoPaym attribute.
  */
	public String getRefnoPaym() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("REFNO_PAYM"))).getString();
	}

/**
  * Gets the refnoPn attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the refnoPn attribute.
  */
	public String getRefnoPn() {
		// REFNO_PN uses arguments (0, 12, 0), unlike the other two REFNO_ fields, which use (0,
		// 20, 0).
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("REFNO_PN"))).getString();
	}

/**
  * Gets the returnk attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the returnk attribute.
  */
	public String getReturnk() {
		// RETURNK uses arguments (0, 2, 0).
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("RETURNK"))).getString();
	}

/**
  * Gets the sTrnstype attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the sTrnstype attribute.
  */
	public String getSTrnstype() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("S_TRNSTYPE"))).getString();
	}

/**
  * Gets the tAmount attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the tAmount attribute.
  */
	public String getTAmount() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("T_AMOUNT"))).getString();
	}

/**
  * Gets the tCharge attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the tCharge attribute.
  */
	public String getTCharge() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("T_CHARGE"))).getString();
	}

/**
  * Gets the tcur attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the tcur attribute.
  */
	public String getTcur() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("TCUR"))).getString();
	}

/**
  * Gets the trnstype attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the trnstype attribute.
  */
	public String getTrnstype() {
		// TRNSTYPE, S_TRNSTYPE and MEDIUM all use arguments (0, 4, 0).
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("TRNSTYPE"))).getString();
	}

/**
  * Gets the xActchkE attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the xActchkE attribute.
  */
	public String getXActchkE() {
		// X_ACTCHK_E and XCRED both use arguments (0, 1, 0).
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("X_ACTCHK_E"))).getString();
	}

/**
  * Gets the xcred attribute of the Ibkk_pstrcTableRow.
  *
  * @return a string representation of the xcred attribute.
  */
	public String getXcred() {
		return ((ISimpleField) (((IComplexField) embeddedRow).getField("XCRED"))).getString();
	}

/**
  * Sets the aAmount attribute of the Ibkk_pstrcTableRow.
  *
  * @param newAAmount java.lang.String
  */
	public void setAAmount(String newAAmount) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("A_AMOUNT"))).setString(newAAmount);
	}

/**
  * Sets the acextrcv attribute of the Ibkk_pstrcTableRow.
  *
  * @param newAcextrcv java.lang.String
  */
	public void setAcextrcv(String newAcextrcv) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("ACEXTRCV"))).setString(newAcextrcv);
	}

/**
  * Sets the acextsnd attribute of the Ibkk_pstrcTableRow.
  *
  * @param newAcextsnd java.lang.String
  */
	public void setAcextsnd(String newAcextsnd) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("ACEXTSND"))).setString(newAcextsnd);
	}

/**
  * Sets the aCharge attribute of the Ibkk_pstrcTableRow.
  *
  * @param newACharge java.lang.String
  */
	public void setACharge(String newACharge) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("A_CHARGE"))).setString(newACharge);
	}

/**
  * Sets the acibanrcv attribute of the Ibkk_pstrcTableRow.
  *
  * @param newAcibanrcv java.lang.String
  */
	public void setAcibanrcv(String newAcibanrcv) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("ACIBANRCV"))).setString(newAcibanrcv);
	}

/**
  * Sets the acibansnd attribute of the Ibkk_pstrcTableRow.
  *
  * @param newAcibansnd java.lang.String
  */
	public void setAcibansnd(String newAcibansnd) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("ACIBANSND"))).setString(newAcibansnd);
	}

/**
  * Sets the acur attribute of the Ibkk_pstrcTableRow.
  *
  * @param newAcur java.lang.String
  */
	public void setAcur(String newAcur) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("ACUR"))).setString(newAcur);
	}

/**
  * Sets the banklrcv attribute of the Ibkk_pstrcTableRow.
  *
  * @param newBanklrcv java.lang.String
  */
	public void setBanklrcv(String newBanklrcv) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("BANKLRCV"))).setString(newBanklrcv);
	}

/**
  * Sets the banklsnd attribute of the Ibkk_pstrcTableRow.
  *
  * @param newBanklsnd java.lang.String
  */
	public void setBanklsnd(String newBanklsnd) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("BANKLSND"))).setString(newBanklsnd);
	}

/**
  * Sets the banksrcv attribute of the Ibkk_pstrcTableRow.
  *
  * @param newBanksrcv java.lang.String
  */
	public void setBanksrcv(String newBanksrcv) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("BANKSRCV"))).setString(newBanksrcv);
	}

/**
  * Sets the bankssnd attribute of the Ibkk_pstrcTableRow.
  *
  * @param newBankssnd java.lang.String
  */
	public void setBankssnd(String newBankssnd) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("BANKSSND"))).setString(newBankssnd);
	}

/**
  * Sets the chequeNo attribute of the Ibkk_pstrcTableRow.
  *
  * @param newChequeNo java.lang.String
  */
	public void setChequeNo(String newChequeNo) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("CHEQUE_NO"))).setString(newChequeNo);
	}

/**
  * Sets the country attribute of the Ibkk_pstrcTableRow.
  *
  * @param newCountry java.lang.String
  */
	public void setCountry(String newCountry) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("COUNTRY"))).setString(newCountry);
	}

/**
  * Sets the dateCr attribute of the Ibkk_pstrcTableRow.
  *
  * @param newDateCr java.util.Date
  */
	public void setDateCr(Date newDateCr) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("DATE_CR"))).setDate(newDateCr);
	}

/**
  * Sets the datePost attribute of the Ibkk_pstrcTableRow.
  *
  * @param newDatePost java.util.Date
  */
	public void setDatePost(Date newDatePost) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("DATE_POST"))).setDate(newDatePost);
	}

/**
  * Sets the dateValue attribute of the Ibkk_pstrcTableRow.
  *
  * @param newDateValue java.util.Date
  */
	public void setDateValue(Date newDateValue) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("DATE_VALUE"))).setDate(newDateValue);
	}

/**
  * Sets the exchngrate attribute of the Ibkk_pstrcTableRow.
  *
  * @param newExchngrate java.lang.String
  */
	public void setExchngrate(String newExchngrate) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("EXCHNGRATE"))).setString(newExchngrate);
	}

/**
  * Sets the itemNo attribute of the Ibkk_pstrcTableRow.
  *
  * @param newItemNo java.math.BigInteger
  */
	public void setItemNo(BigInteger newItemNo) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("ITEM_NO"))).setBigInteger(newItemNo);
	}

/**
  * Sets the medium attribute of the Ibkk_pstrcTableRow.
  *
  * @param newMedium java.lang.String
  */
	public void setMedium(String newMedium) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("MEDIUM"))).setString(newMedium);
	}

/**
  * Sets the nameRcv attribute of the Ibkk_pstrcTableRow.
  *
  * @param newNameRcv java.lang.String
  */
	public void setNameRcv(String newNameRcv) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("NAME_RCV"))).setString(newNameRcv);
	}

/**
  * Sets the nameSnd attribute of the Ibkk_pstrcTableRow.
  *
  * @param newNameSnd java.lang.String
  */
	public void setNameSnd(String newNameSnd) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("NAME_SND"))).setString(newNameSnd);
	}

/**
  * Sets the ntAmount attribute of the Ibkk_pstrcTableRow.
  *
  * @param newNtAmount java.lang.String
  */
	public void setNtAmount(String newNtAmount) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("NT_AMOUNT"))).setString(newNtAmount);
	}

/**
  * Sets the ntCharge attribute of the Ibkk_pstrcTableRow.
  *
  * @param newNtCharge java.lang.String
  */
	public void setNtCharge(String newNtCharge) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("NT_CHARGE"))).setString(newNtCharge);
	}

/**
  * Sets the ntcur attribute of the Ibkk_pstrcTableRow.
  *
  * @param newNtcur java.lang.String
  */
	public void setNtcur(String newNtcur) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("NTCUR"))).setString(newNtcur);
	}

/**
  * Sets the refnoCr attribute of the Ibkk_pstrcTableRow.
  *
  * @param newRefnoCr java.lang.String
  */
	public void setRefnoCr(String newRefnoCr) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("REFNO_CR"))).setString(newRefnoCr);
	}

/**
  * Sets the refnoPaym attribute of the Ibkk_pstrcTableRow.
  *
  * @param newRefnoPaym java.lang.String
  */
	public void setRefnoPaym(String newRefnoPaym) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("REFNO_PAYM"))).setString(newRefnoPaym);
	}

/**
  * Sets the refnoPn attribute of the Ibkk_pstrcTableRow.
  *
  * @param newRefnoPn java.lang.String
  */
	public void setRefnoPn(String newRefnoPn) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("REFNO_PN"))).setString(newRefnoPn);
	}

/**
  * Sets the returnk attribute of the Ibkk_pstrcTableRow.
  *
  * @param newReturnk java.lang.String
  */
	public void setReturnk(String newReturnk) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("RETURNK"))).setString(newReturnk);
	}

/**
  * Sets the sTrnstype attribute of the Ibkk_pstrcTableRow.
  *
  * @param newSTrnstype java.lang.String
  */
	public void setSTrnstype(String newSTrnstype) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("S_TRNSTYPE"))).setString(newSTrnstype);
	}

/**
  * Sets the tAmount attribute of the Ibkk_pstrcTableRow.
  *
  * @param newTAmount java.lang.String
  */
	public void setTAmount(String newTAmount) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("T_AMOUNT"))).setString(newTAmount);
	}

/**
  * Sets the tCharge attribute of the Ibkk_pstrcTableRow.
  *
  * @param newTCharge java.lang.String
  */
	public void setTCharge(String newTCharge) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("T_CHARGE"))).setString(newTCharge);
	}

/**
  * Sets the tcur attribute of the Ibkk_pstrcTableRow.
  *
  * @param newTcur java.lang.String
  */
	public void setTcur(String newTcur) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("TCUR"))).setString(newTcur);
	}

/**
  * Sets the trnstype attribute of the Ibkk_pstrcTableRow.
  *
  * @param newTrnstype java.lang.String
  */
	public void setTrnstype(String newTrnstype) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("TRNSTYPE"))).setString(newTrnstype);
	}

/**
  * Sets the xActchkE attribute of the Ibkk_pstrcTableRow.
  *
  * @param newXActchkE java.lang.String
  */
	public void setXActchkE(String newXActchkE) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("X_ACTCHK_E"))).setString(newXActchkE);
	}

/**
  * Sets the xcred attribute of the Ibkk_pstrcTableRow.
  *
  * @param newXcred java.lang.String
  */
	public void setXcred(String newXcred) {
		((ISimpleField) (((IComplexField) embeddedRow).getField("XCRED"))).setString(newXcred);
	}

/**
  * Returns a String that represents the value of this object.
  *
  * @return a string representation of the receiver
  */
	public String toString() {
		// This delegates to the wrapped row, so the output is whatever IRow.toString gives. A null
		// row throws NullPointerException.
		return getEmbeddedRow().toString();
	}

}
