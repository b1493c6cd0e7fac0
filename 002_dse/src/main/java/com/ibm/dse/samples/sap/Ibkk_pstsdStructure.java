package com.ibm.dse.samples.sap;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.FactoryManager;
import com.sap.rfc.IComplexField;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.ISimpleField;
import com.sap.rfc.IStructure;
import com.sap.rfc.SimpleInfo;

import java.io.Serializable;

/**
 * Wraps one IStructure built from 35 field descriptors. Every accessor finds its field by a name
 * string, so each name used in an accessor must match a name in the constructor's array exactly,
 * and a rename has to be made in both places. The class is Serializable and embeddedStructure is
 * not transient, so serializing an instance also serializes the IStructure implementation. If that
 * implementation is not serializable, this fails with NotSerializableException.
 */
public class Ibkk_pstsdStructure implements Serializable {
	/**
	 * These are public static final String constants, so the compiler copies their values into
	 * calling classes. Changing a value only reaches callers after they are recompiled.
	 */
	public static final String creationDateAndTime = "Thu Mar 18 09:53:03 CET 1999";
	public static final String versionOfR3 = "40B ";
	public static final String versionOfGenerator = "98-05-25";
	/**
	 * Every accessor casts this to IComplexField and then casts the looked-up field to
	 * ISimpleField. Any structure assigned here must support both casts, or the accessors throw
	 * ClassCastException.
	 */
	private IStructure embeddedStructure = null;
/**
 * Constructs a <code>Ibkk_pstsdStructure</code> with the default parameter field name.
 *
 */
public Ibkk_pstsdStructure() {

	// "I_SENDER" is only passed on to createStructure as fieldParamName. The field layout is the
	// same whichever name is used.
	this("I_SENDER");

}	/**
 * Constructs a <code>Ibkk_pstsdStructure</code> with given parameter field name.
 *
 * @param fieldParamName java.lang.String
 */
public Ibkk_pstsdStructure(String fieldParamName) {

	// The array length must match the number of descriptors below. A slot that is never assigned
	// stays null and is passed on to ComplexInfo as null. Indices run from 0 to 34.
	SimpleInfo[] sinfos = new SimpleInfo[35];
	// The getter used for each field follows the second SimpleInfo argument. Fields with 0 are
	// read with getString, fields with 1 (DATE_CR, DATE_VALUE, DATE_POST) with getDate, and 6
	// (ITEMCNT) with getBigInteger. A changed argument needs a matching change to the getter and
	// setter types.
	sinfos[0] = new SimpleInfo("BANKSSND", 0, 3, 0);
	sinfos[1] = new SimpleInfo("BANKLSND", 0, 15, 0);
	sinfos[2] = new SimpleInfo("ACEXTSND", 0, 35, 0);
	sinfos[3] = new SimpleInfo("ACIBANSND", 0, 35, 0);
	sinfos[4] = new SimpleInfo("NAME_SND", 0, 35, 0);
	sinfos[5] = new SimpleInfo("REFNO_CR", 0, 20, 0);
	sinfos[6] = new SimpleInfo("REFNO_PAYM", 0, 20, 0);
	sinfos[7] = new SimpleInfo("REFNO_PN", 0, 12, 0);
	sinfos[8] = new SimpleInfo("DATE_CR", 1, 8, 0);
	sinfos[9] = new SimpleInfo("DATE_VALUE", 1, 8, 0);
	sinfos[10] = new SimpleInfo("DATE_POST", 1, 8, 0);
	sinfos[11] = new SimpleInfo("TCUR", 0, 5, 0);
	sinfos[12] = new SimpleInfo("NTCUR", 0, 5, 0);
	sinfos[13] = new SimpleInfo("ACUR", 0, 5, 0);
	// The amount and charge fields are declared with 0 like the text fields and are read and
	// written as String. Any arithmetic on them needs the caller to convert the value.
	sinfos[14] = new SimpleInfo("T_AMOUNT", 0, 25, 0);
	sinfos[15] = new SimpleInfo("NT_AMOUNT", 0, 25, 0);
	sinfos[16] = new SimpleInfo("A_AMOUNT", 0, 25, 0);
	sinfos[17] = new SimpleInfo("T_CHARGE", 0, 25, 0);
	sinfos[18] = new SimpleInfo("NT_CHARGE", 0, 25, 0);
	sinfos[19] = new SimpleInfo("A_CHARGE", 0, 25, 0);
	sinfos[20] = new SimpleInfo("EXCHNGRATE", 0, 10, 0);
	sinfos[21] = new SimpleInfo("MEDIUM", 0, 4, 0);
	sinfos[22] = new SimpleInfo("PAYMETHOD", 0, 4, 0);
	sinfos[23] = new SimpleInfo("TRNSTYPE", 0, 4, 0);
	sinfos[24] = new SimpleInfo("S_TRNSTYPE", 0, 4, 0);
	sinfos[25] = new SimpleInfo("RETURNK", 0, 2, 0);
	sinfos[26] = new SimpleInfo("COUNTRY", 0, 3, 0);
	sinfos[27] = new SimpleInfo("CHEQUE_NO", 0, 20, 0);
	sinfos[28] = new SimpleInfo("ITEMCNT", 6, 5, 0);
	sinfos[29] = new SimpleInfo("BANKSRCV", 0, 3, 0);
	sinfos[30] = new SimpleInfo("BANKLRCV", 0, 15, 0);
	sinfos[31] = new SimpleInfo("ACEXTRCV", 0, 35, 0);
	sinfos[32] = new SimpleInfo("ACIBANRCV", 0, 35, 0);
	sinfos[33] = new SimpleInfo("NAME_RCV", 0, 35, 0);
	sinfos[34] = new SimpleInfo("XCRED", 0, 1, 0);
	// The descriptors are handed over in array order.
	ComplexInfo cInfo = new ComplexInfo((IFieldInfo[]) sinfos, null);
	// Each constructor call creates a separate structure through the shared factory, so two
	// instances never share field values unless setEmbeddedStructure makes them.
	embeddedStructure = FactoryManager.getSingleInstance().getStructureFactory().createStructure(cInfo, fieldParamName);

}	private static void reserved() {
}	/**
 * Get the A_AMOUNT field
 *
 * @return A_AMOUNT java.lang.String
 */
public java.lang.String getAAmount() {
	// The field is looked up by name on every call; nothing is cached in this object. The getters
	// and setters below all follow this pattern and differ only in field name and value type.
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("A_AMOUNT")).getString());

}	/**
 * Get the ACEXTRCV field
 *
 * @return ACEXTRCV java.lang.String
 */
public java.lang.String getAcextrcv() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("ACEXTRCV")).getString());

}	/**
 * Get the ACEXTSND field
 *
 * @return ACEXTSND java.lang.String
 */
public java.lang.String getAcextsnd() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("ACEXTSND")).getString());

}	/**
 * Get the A_CHARGE field
 *
 * @return A_CHARGE java.lang.String
 */
public java.lang.String getACharge() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("A_CHARGE")).getString());

}	/**
 * Get the ACIBANRCV field
 *
 * @return ACIBANRCV java.lang.String
 */
public java.lang.String getAcibanrcv() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("ACIBANRCV")).getString());

}	/**
 * Get the ACIBANSND field
 *
 * @return ACIBANSND java.lang.String
 */
public java.lang.String getAcibansnd() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("ACIBANSND")).getString());

}	/**
 * Get the ACUR field
 *
 * @return ACUR java.lang.String
 */
public java.lang.String getAcur() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("ACUR")).getString());

}	/**
 * Get the BANKLRCV field
 *
 * @return BANKLRCV java.lang.String
 */
public java.lang.String getBanklrcv() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("BANKLRCV")).getString());

}	/**
 * Get the BANKLSND field
 *
 * @return BANKLSND java.lang.String
 */
public java.lang.String getBanklsnd() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("BANKLSND")).getString());

}	/**
 * Get the BANKSRCV field
 *
 * @return BANKSRCV java.lang.String
 */
public java.lang.String getBanksrcv() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("BANKSRCV")).getString());

}	/**
 * Get the BANKSSND field
 *
 * @return BANKSSND java.lang.String
 */
public java.lang.String getBankssnd() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("BANKSSND")).getString());

}	/**
 * Get the CHEQUE_NO field
 *
 * @return CHEQUE_NO java.lang.String
 */
public java.lang.String getChequeNo() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("CHEQUE_NO")).getString());

}	/**
 * Get the COUNTRY field
 *
 * @return COUNTRY java.lang.String
 */
public java.lang.String getCountry() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("COUNTRY")).getString());

}	/**
 * Get the DATE_CR field
 *
 * @return DATE_CR java.util.Date
 */
public java.util.Date getDateCr() {
	// DATE_CR is declared with 1 and so is read through getDate, as are DATE_POST and DATE_VALUE.
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("DATE_CR")).getDate());

}	/**
 * Get the DATE_POST field
 *
 * @return DATE_POST java.util.Date
 */
public java.util.Date getDatePost() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("DATE_POST")).getDate());

}	/**
 * Get the DATE_VALUE field
 *
 * @return DATE_VALUE java.util.Date
 */
public java.util.Date getDateValue() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("DATE_VALUE")).getDate());

}	/**
 * Get the embedded structure of this object.
 *
 * @return com.sap.rfc.IStructure
 */
public IStructure getEmbeddedStructure() {
	// Returns the structure itself, not a copy. Changes made through the returned reference are
	// seen by every accessor of this object.
	return embeddedStructure;
}	/**
 * Get the EXCHNGRATE field
 *
 * @return EXCHNGRATE java.lang.String
 */
public java.lang.String getExchngrate() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("EXCHNGRATE")).getString());

}	/**
 * Get the ITEMCNT field
 *
 * @return ITEMCNT java.math.BigInteger
 */
public java.math.BigInteger getItemcnt() {
	// ITEMCNT is the only field declared with 6 and the only one read as BigInteger.
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("ITEMCNT")).getBigInteger());

}	/**
 * Get the MEDIUM field
 *
 * @return MEDIUM java.lang.String
 */
public java.lang.String getMedium() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("MEDIUM")).getString());

}	/**
 * Get the NAME_RCV field
 *
 * @return NAME_RCV java.lang.String
 */
public java.lang.String getNameRcv() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("NAME_RCV")).getString());

}	/**
 * Get the NAME_SND field
 *
 * @return NAME_SND java.lang.String
 */
public java.lang.String getNameSnd() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("NAME_SND")).getString());

}	/**
 * Get the NT_AMOUNT field
 *
 * @return NT_AMOUNT java.lang.String
 */
public java.lang.String getNtAmount() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("NT_AMOUNT")).getString());

}	/**
 * Get the NT_CHARGE field
 *
 * @return NT_CHARGE java.lang.String
 */
public java.lang.String getNtCharge() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("NT_CHARGE")).getString());

}	/**
 * Get the NTCUR field
 *
 * @return NTCUR java.lang.String
 */
public java.lang.String getNtcur() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("NTCUR")).getString());

}	/**
 * Get the PAYMETHOD field
 *
 * @return PAYMETHOD java.lang.String
 */
public java.lang.String getPaymethod() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("PAYMETHOD")).getString());

}	/**
 * Get the REFNO_CR field
 *
 * @return REFNO_CR java.lang.String
 */
public java.lang.String getRefnoCr() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("REFNO_CR")).getString());

}	/**
 * Get the REFNO_PAYM field
 *
 * @return REFNO_PAYM java.lang.String
 */
public java.lang.String getRefnoPaym() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("REFNO_PAYM")).getString());

}	/**
 * Get the REFNO_PN field
 *
 * @return REFNO_PN java.lang.String
 */
public java.lang.String getRefnoPn() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("REFNO_PN")).getString());

}	/**
 * Get the RETURNK field
 *
 * @return RETURNK java.lang.String
 */
public java.lang.String getReturnk() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("RETURNK")).getString());

}	/**
 * Get the S_TRNSTYPE field
 *
 * @return S_TRNSTYPE java.lang.String
 */
public java.lang.String getSTrnstype() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("S_TRNSTYPE")).getString());

}	/**
 * Get the T_AMOUNT field
 *
 * @return T_AMOUNT java.lang.String
 */
public java.lang.String getTAmount() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("T_AMOUNT")).getString());

}	/**
 * Get the T_CHARGE field
 *
 * @return T_CHARGE java.lang.String
 */
public java.lang.String getTCharge() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("T_CHARGE")).getString());

}	/**
 * Get the TCUR field
 *
 * @return TCUR java.lang.String
 */
public java.lang.String getTcur() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("TCUR")).getString());

}	/**
 * Get the TRNSTYPE field
 *
 * @return TRNSTYPE java.lang.String
 */
public java.lang.String getTrnstype() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("TRNSTYPE")).getString());

}	/**
 * Get the XCRED field
 *
 * @return XCRED java.lang.String
 */
public java.lang.String getXcred() {
	return (((ISimpleField) ((IComplexField) embeddedStructure).getField("XCRED")).getString());

}	/**
 * Set the A_AMOUNT field.
 *
 * @param value java.lang.String
 */
public void setAAmount(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("A_AMOUNT")).setString(value);

}	/**
 * Set the ACEXTRCV field.
 *
 * @param value java.lang.String
 */
public void setAcextrcv(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("ACEXTRCV")).setString(value);

}	/**
 * Set the ACEXTSND field.
 *
 * @param value java.lang.String
 */
public void setAcextsnd(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("ACEXTSND")).setString(value);

}	/**
 * Set the A_CHARGE field.
 *
 * @param value java.lang.String
 */
public void setACharge(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("A_CHARGE")).setString(value);

}	/**
 * Set the ACIBANRCV field.
 *
 * @param value java.lang.String
 */
public void setAcibanrcv(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("ACIBANRCV")).setString(value);

}	/**
 * Set the ACIBANSND field.
 *
 * @param value java.lang.String
 */
public void setAcibansnd(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("ACIBANSND")).setString(value);

}	/**
 * Set the ACUR field.
 *
 * @param value java.lang.String
 */
public void setAcur(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("ACUR")).setString(value);

}	/**
 * Set the BANKLRCV field.
 *
 * @param value java.lang.String
 */
public void setBanklrcv(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("BANKLRCV")).setString(value);

}	/**
 * Set the BANKLSND field.
 *
 * @param value java.lang.String
 */
public void setBanklsnd(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("BANKLSND")).setString(value);

}	/**
 * Set the BANKSRCV field.
 *
 * @param value java.lang.String
 */
public void setBanksrcv(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("BANKSRCV")).setString(value);

}	/**
 * Set the BANKSSND field.
 *
 * @param value java.lang.String
 */
public void setBankssnd(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("BANKSSND")).setString(value);

}	/**
 * Set the CHEQUE_NO field.
 *
 * @param value java.lang.String
 */
public void setChequeNo(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("CHEQUE_NO")).setString(value);

}	/**
 * Set the COUNTRY field.
 *
 * @param value java.lang.String
 */
public void setCountry(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("COUNTRY")).setString(value);

}	/**
 * Set the DATE_CR field.
 *
 * @param value java.util.Date
 */
public void setDateCr(java.util.Date value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("DATE_CR")).setDate(value);

}	/**
 * Set the DATE_POST field.
 *
 * @param value java.util.Date
 */
public void setDatePost(java.util.Date value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("DATE_POST")).setDate(value);

}	/**
 * Set the DATE_VALUE field.
 *
 * @param value java.util.Date
 */
public void setDateValue(java.util.Date value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("DATE_VALUE")).setDate(value);

}	/**
 * Replace the embedded structure of this object.
 *
 * @param newEmbeddedStructure com.sap.rfc.IStructure
 */
void setEmbeddedStructure(IStructure newEmbeddedStructure) {
	// Package-private, so only classes in this package can swap the structure. Every accessor then
	// reads and writes the new structure. Its field names are not checked here against the
	// constructor's descriptors.
	embeddedStructure = newEmbeddedStructure;
}	/**
 * Set the EXCHNGRATE field.
 *
 * @param value java.lang.String
 */
public void setExchngrate(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("EXCHNGRATE")).setString(value);

}	/**
 * Set the ITEMCNT field.
 *
 * @param value java.math.BigInteger
 */
public void setItemcnt(java.math.BigInteger value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("ITEMCNT")).setBigInteger(value);

}	/**
 * Set the MEDIUM field.
 *
 * @param value java.lang.String
 */
public void setMedium(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("MEDIUM")).setString(value);

}	/**
 * Set the NAME_RCV field.
 *
 * @param value java.lang.String
 */
public void setNameRcv(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("NAME_RCV")).setString(value);

}	/**
 * Set the NAME_SND field.
 *
 * @param value java.lang.String
 */
public void setNameSnd(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("NAME_SND")).setString(value);

}	/**
 * Set the NT_AMOUNT field.
 *
 * @param value java.lang.String
 */
public void setNtAmount(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("NT_AMOUNT")).setString(value);

}	/**
 * Set the NT_CHARGE field.
 *
 * @param value java.lang.String
 */
public void setNtCharge(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("NT_CHARGE")).setString(value);

}	/**
 * Set the NTCUR field.
 *
 * @param value java.lang.String
 */
public void setNtcur(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("NTCUR")).setString(value);

}	/**
 * Set the PAYMETHOD field.
 *
 * @param value java.lang.String
 */
public void setPaymethod(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("PAYMETHOD")).setString(value);

}	/**
 * Set the REFNO_CR field.
 *
 * @param value java.lang.String
 */
public void setRefnoCr(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("REFNO_CR")).setString(value);

}	/**
 * Set the REFNO_PAYM field.
 *
 * @param value java.lang.String
 */
public void setRefnoPaym(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("REFNO_PAYM")).setString(value);

}	/**
 * Set the REFNO_PN field.
 *
 * @param value java.lang.String
 */
public void setRefnoPn(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("REFNO_PN")).setString(value);

}	/**
 * Set the RETURNK field.
 *
 * @param value java.lang.String
 */
public void setReturnk(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("RETURNK")).setString(value);

}	/**
 * Set the S_TRNSTYPE field.
 *
 * @param value java.lang.String
 */
public void setSTrnstype(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("S_TRNSTYPE")).setString(value);

}	/**
 * Set the T_AMOUNT field.
 *
 * @param value java.lang.String
 */
public void setTAmount(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("T_AMOUNT")).setString(value);

}	/**
 * Set the T_CHARGE field.
 *
 * @param value java.lang.String
 */
public void setTCharge(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("T_CHARGE")).setString(value);

}	/**
 * Set the TCUR field.
 *
 * @param value java.lang.String
 */
public void setTcur(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("TCUR")).setString(value);

}	/**
 * Set the TRNSTYPE field.
 *
 * @param value java.lang.String
 */
public void setTrnstype(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("TRNSTYPE")).setString(value);

}	/**
 * Set the XCRED field.
 *
 * @param value java.lang.String
 */
public void setXcred(java.lang.String value) {
	((ISimpleField) ((IComplexField) embeddedStructure).getField("XCRED")).setString(value);

}	/**
 * @return java.lang.String
 */
public String toString() {
	// Delegates to the embedded structure and throws NullPointerException if the structure has
	// been set to null.
	return getEmbeddedStructure().toString();
}}
