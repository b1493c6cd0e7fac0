/*
 * Wraps a single IRow and exposes each of its named columns as a typed getter and setter pair.
 * Every column accessor casts the wrapped row to IComplexField, looks up one column by a fixed
 * upper-case key, casts that column to ISimpleField, and then reads or writes it as a String, or
 * as a java.util.Date for the DATE_FROM and DATE_TO columns. No values are cached: the only state
 * is the row reference given to the constructor. Reads therefore always reflect the row's current
 * contents, and writes go straight into it. getEmbeddedRow hands back that same row, and toString
 * renders it.
 */
package com.ibm.dse.samples.sap;

import com.sap.rfc.IComplexField;
import com.sap.rfc.IRow;
import com.sap.rfc.ISimpleField;

import java.io.Serializable;

public class AdrcTableRow implements Serializable {
	/**
	 * These are compile-time constants, so any other class that reads them gets the value inlined
	 * when that class is compiled; after changing one, recompile those callers. The second value
	 * ends with a space, so an equality check against it must include that space.
	 */
	public static final String creationDateAndTime = "Mon Mar 22 10:12:19 CET 1999";
	public static final String versionOfR3 = "40B ";
	public static final String versionOfGenerator = "98-05-25";


	/**
	 * This is the only instance state, and every column accessor goes through it. A row that is
	 * not an IComplexField fails with ClassCastException on the first accessor call, and a null
	 * row fails with NullPointerException there instead. The field is not transient, so
	 * serializing this wrapper also serializes the row, and that fails with
	 * NotSerializableException if the runtime row class is not Serializable.
	 */
	private IRow embeddedRow = null;

/**
 * Stores the caller's reference without copying it and without a null check. The caller, this
 * wrapper and any other wrapper built on the same row all see and change one shared set of values.
 */
public AdrcTableRow(IRow embeddedRow) {
	super();
	this.embeddedRow = embeddedRow;
}


private static void noOp() {
}
/**
 * Each getter repeats the full chain of cast, getField by key, cast and read on every call, with
 * no caching. Two calls can therefore return different values if the row was changed in between,
 * directly or through another wrapper. Whatever getField or getString does with an absent or empty
 * column is decided by the row implementation, not here.
 */
public java.lang.String getAddressId() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("ADDRESS_ID")).getString();
}
public java.lang.String getAddrGroup() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("ADDR_GROUP")).getString();
}
/**
 * The lookup keys do not follow the method names mechanically. Here the key has no underscore,
 * while getAddressId uses ADDRESS_ID. When adding or renaming an accessor, copy the exact key
 * string, because a misspelt key only shows up at run time.
 */
public java.lang.String getAddrnumber() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("ADDRNUMBER")).getString();
}
public java.lang.String getAddrorigin() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("ADDRORIGIN")).getString();
}
public java.lang.String getBuilding() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("BUILDING")).getString();
}
public java.lang.String getChckstatus() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("CHCKSTATUS")).getString();
}
/**
 * Numbered keys such as CITY1 and CITY2 are separate literal strings, not built from a number.
 * Each accessor has to be edited on its own if a key changes.
 */
public java.lang.String getCity1() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("CITY1")).getString();
}
public java.lang.String getCity2() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("CITY2")).getString();
}
public java.lang.String getCityCode() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("CITY_CODE")).getString();
}
public java.lang.String getCityCode2() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("CITY_CODE2")).getString();
}
/**
 * The method name reads Cityp, but the key is CITYP_CODE with the underscore after the P. This is
 * another case where the key cannot be derived from the method name.
 */
public java.lang.String getCitypCode() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("CITYP_CODE")).getString();
}
public java.lang.String getClient() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("CLIENT")).getString();
}
public java.lang.String getCountry() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("COUNTRY")).getString();
}
/**
 * This is one of the two getters that read the column through getDate rather than getString, so
 * the result is a java.util.Date. Any conversion between the row's stored form and that Date
 * happens inside ISimpleField.
 */
public java.util.Date getDateFrom() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("DATE_FROM")).getDate();
}
/**
 * This getter pairs with getDateFrom and uses the same getDate path, so both return the same type
 * and go through the same conversion.
 */
public java.util.Date getDateTo() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("DATE_TO")).getDate();
}
public java.lang.String getDefltComm() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("DEFLT_COMM")).getString();
}
/**
 * Returns the row wrapped by this object.
 * @return com.sap.rfc.IRow
 */

public IRow getEmbeddedRow() {
	// Returns the same reference the constructor received, not a copy. Changes made through it
	// appear in this wrapper's getters on their next call.
	return embeddedRow;
}
public java.lang.String getExtension1() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("EXTENSION1")).getString();
}
public java.lang.String getExtension2() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("EXTENSION2")).getString();
}
public java.lang.String getFaxExtens() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("FAX_EXTENS")).getString();
}
public java.lang.String getFaxNumber() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("FAX_NUMBER")).getString();
}
/**
 * The FLAGCOMM getters are independent lookups. Reading several flags costs one getField call
 * each, since nothing is fetched in bulk.
 */
public java.lang.String getFlagcomm2() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("FLAGCOMM2")).getString();
}
public java.lang.String getFlagcomm3() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("FLAGCOMM3")).getString();
}
public java.lang.String getFlagcomm4() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("FLAGCOMM4")).getString();
}
public java.lang.String getFlagcomm5() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("FLAGCOMM5")).getString();
}
public java.lang.String getFlagcomm6() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("FLAGCOMM6")).getString();
}
public java.lang.String getFlagcomm7() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("FLAGCOMM7")).getString();
}
public java.lang.String getFlagcomm8() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("FLAGCOMM8")).getString();
}
public java.lang.String getFlagcomm9() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("FLAGCOMM9")).getString();
}
public java.lang.String getFloor() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("FLOOR")).getString();
}
public java.lang.String getHouseNum1() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("HOUSE_NUM1")).getString();
}
public java.lang.String getHouseNum2() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("HOUSE_NUM2")).getString();
}
public java.lang.String getHouseNum3() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("HOUSE_NUM3")).getString();
}
public java.lang.String getLangu() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("LANGU")).getString();
}
public java.lang.String getLanguCrea() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("LANGU_CREA")).getString();
}
public java.lang.String getLocation() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("LOCATION")).getString();
}
/**
 * Keys beginning with MC_ are ordinary columns here. This wrapper reads and writes them exactly
 * like the other String columns and does not derive them from NAME1, CITY1 or STREET.
 */
public java.lang.String getMcCity1() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("MC_CITY1")).getString();
}
public java.lang.String getMcName1() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("MC_NAME1")).getString();
}
public java.lang.String getMcStreet() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("MC_STREET")).getString();
}
/**
 * Each NAMEn key is its own column. This wrapper never joins or splits them, so combining the four
 * name parts is up to the caller.
 */
public java.lang.String getName1() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("NAME1")).getString();
}
public java.lang.String getName2() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("NAME2")).getString();
}
public java.lang.String getName3() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("NAME3")).getString();
}
public java.lang.String getName4() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("NAME4")).getString();
}
public java.lang.String getNameCo() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("NAME_CO")).getString();
}
public java.lang.String getNameText() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("NAME_TEXT")).getString();
}
public java.lang.String getNation() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("NATION")).getString();
}
public java.lang.String getPersAddr() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("PERS_ADDR")).getString();
}
/**
 * Every PO box column is returned as text through getString, even where the content looks numeric.
 * A caller that needs a number must parse the result and handle a blank or non-numeric value
 * itself.
 */
public java.lang.String getPoBox() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("PO_BOX")).getString();
}
public java.lang.String getPoBoxCty() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("PO_BOX_CTY")).getString();
}
public java.lang.String getPoBoxLoc() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("PO_BOX_LOC")).getString();
}
public java.lang.String getPoBoxNum() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("PO_BOX_NUM")).getString();
}
public java.lang.String getPoBoxReg() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("PO_BOX_REG")).getString();
}
public java.lang.String getPostalarea() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("POSTALAREA")).getString();
}
/**
 * The postal code columns are returned as plain strings in the same way. No trimming, padding or
 * format check happens in this class.
 */
public java.lang.String getPostCode1() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("POST_CODE1")).getString();
}
public java.lang.String getPostCode2() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("POST_CODE2")).getString();
}
public java.lang.String getPostCode3() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("POST_CODE3")).getString();
}
public java.lang.String getRegion() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("REGION")).getString();
}
public java.lang.String getRoomnumber() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("ROOMNUMBER")).getString();
}
public java.lang.String getSort1() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("SORT1")).getString();
}
public java.lang.String getSort2() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("SORT2")).getString();
}
public java.lang.String getSortPhn() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("SORT_PHN")).getString();
}
public java.lang.String getStreet() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("STREET")).getString();
}
public java.lang.String getStreetabbr() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("STREETABBR")).getString();
}
public java.lang.String getStreetcode() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("STREETCODE")).getString();
}
public java.lang.String getStrSuppl1() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("STR_SUPPL1")).getString();
}
public java.lang.String getStrSuppl2() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("STR_SUPPL2")).getString();
}
public java.lang.String getStrSuppl3() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("STR_SUPPL3")).getString();
}
public java.lang.String getTaxjurcode() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("TAXJURCODE")).getString();
}
public java.lang.String getTelExtens() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("TEL_EXTENS")).getString();
}
/**
 * Phone and extension values are read as text through the same chain. Characters such as plus
 * signs or dashes come back however the row stores them.
 */
public java.lang.String getTelNumber() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("TEL_NUMBER")).getString();
}
public java.lang.String getTimeZone() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("TIME_ZONE")).getString();
}
public java.lang.String getTitle() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("TITLE")).getString();
}
/**
 * This is the last String getter and follows the same pattern as the others: cast, look up
 * TRANSPZONE, cast, then getString.
 */
public java.lang.String getTranspzone() {
	return ((ISimpleField) ((IComplexField) embeddedRow).getField("TRANSPZONE")).getString();
}
/**
 * Each setter mirrors its getter. It looks the column up by the same key and writes the argument
 * unchanged into the shared row, with no validation, trimming or null check here. Because the row
 * is shared, the new value is seen at once by every holder of that row. Example: after
 * setAddressId on one wrapper, getAddressId on a second wrapper built on the same row returns the
 * new value.
 */
public void setAddressId(java.lang.String anAddressId) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("ADDRESS_ID")).setString(anAddressId);
}
public void setAddrGroup(java.lang.String anAddrGroup) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("ADDR_GROUP")).setString(anAddrGroup);
}
public void setAddrnumber(java.lang.String anAddrnumber) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("ADDRNUMBER")).setString(anAddrnumber);
}
public void setAddrorigin(java.lang.String anAddrorigin) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("ADDRORIGIN")).setString(anAddrorigin);
}
public void setBuilding(java.lang.String aBuilding) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("BUILDING")).setString(aBuilding);
}
public void setChckstatus(java.lang.String aChckstatus) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("CHCKSTATUS")).setString(aChckstatus);
}
public void setCity1(java.lang.String aCity1) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("CITY1")).setString(aCity1);
}
public void setCity2(java.lang.String aCity2) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("CITY2")).setString(aCity2);
}
public void setCityCode(java.lang.String aCityCode) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("CITY_CODE")).setString(aCityCode);
}
public void setCityCode2(java.lang.String aCityCode2) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("CITY_CODE2")).setString(aCityCode2);
}
public void setCitypCode(java.lang.String aCitypCode) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("CITYP_CODE")).setString(aCitypCode);
}
public void setClient(java.lang.String aClient) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("CLIENT")).setString(aClient);
}
public void setCountry(java.lang.String aCountry) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("COUNTRY")).setString(aCountry);
}
/**
 * This is one of the two setters that write through setDate instead of setString. The key must
 * stay in step with getDateFrom so that a value written here can be read back there.
 */
public void setDateFrom(java.util.Date aDateFrom) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("DATE_FROM")).setDate(aDateFrom);
}
/**
 * This setter pairs with getDateTo. A Date written here is read back through getDate on the same
 * DATE_TO key.
 */
public void setDateTo(java.util.Date aDateTo) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("DATE_TO")).setDate(aDateTo);
}
public void setDefltComm(java.lang.String aDefltComm) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("DEFLT_COMM")).setString(aDefltComm);
}
public void setExtension1(java.lang.String aExtension1) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("EXTENSION1")).setString(aExtension1);
}
public void setExtension2(java.lang.String aExtension2) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("EXTENSION2")).setString(aExtension2);
}
public void setFaxExtens(java.lang.String aFaxExtens) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("FAX_EXTENS")).setString(aFaxExtens);
}
public void setFaxNumber(java.lang.String aFaxNumber) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("FAX_NUMBER")).setString(aFaxNumber);
}
/**
 * Each FLAGCOMM setter writes only its own numbered column. Setting one flag never clears or
 * changes the others.
 */
public void setFlagcomm2(java.lang.String aFlagcomm2) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("FLAGCOMM2")).setString(aFlagcomm2);
}
public void setFlagcomm3(java.lang.String aFlagcomm3) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("FLAGCOMM3")).setString(aFlagcomm3);
}
public void setFlagcomm4(java.lang.String aFlagcomm4) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("FLAGCOMM4")).setString(aFlagcomm4);
}
public void setFlagcomm5(java.lang.String aFlagcomm5) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("FLAGCOMM5")).setString(aFlagcomm5);
}
public void setFlagcomm6(java.lang.String aFlagcomm6) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("FLAGCOMM6")).setString(aFlagcomm6);
}
public void setFlagcomm7(java.lang.String aFlagcomm7) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("FLAGCOMM7")).setString(aFlagcomm7);
}
public void setFlagcomm8(java.lang.String aFlagcomm8) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("FLAGCOMM8")).setString(aFlagcomm8);
}
public void setFlagcomm9(java.lang.String aFlagcomm9) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("FLAGCOMM9")).setString(aFlagcomm9);
}
public void setFloor(java.lang.String aFloor) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("FLOOR")).setString(aFloor);
}
public void setHouseNum1(java.lang.String aHouseNum1) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("HOUSE_NUM1")).setString(aHouseNum1);
}
public void setHouseNum2(java.lang.String aHouseNum2) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("HOUSE_NUM2")).setString(aHouseNum2);
}
public void setHouseNum3(java.lang.String aHouseNum3) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("HOUSE_NUM3")).setString(aHouseNum3);
}
public void setLangu(java.lang.String aLangu) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("LANGU")).setString(aLangu);
}
public void setLanguCrea(java.lang.String aLanguCrea) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("LANGU_CREA")).setString(aLanguCrea);
}
public void setLocation(java.lang.String aLocation) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("LOCATION")).setString(aLocation);
}
public void setMcCity1(java.lang.String aMcCity1) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("MC_CITY1")).setString(aMcCity1);
}
public void setMcName1(java.lang.String aMcName1) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("MC_NAME1")).setString(aMcName1);
}
public void setMcStreet(java.lang.String aMcStreet) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("MC_STREET")).setString(aMcStreet);
}
/**
 * This writes NAME1 only. The MC_NAME1 column is a separate key and is changed only by calling
 * setMcName1.
 */
public void setName1(java.lang.String aName1) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("NAME1")).setString(aName1);
}
public void setName2(java.lang.String aName2) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("NAME2")).setString(aName2);
}
public void setName3(java.lang.String aName3) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("NAME3")).setString(aName3);
}
public void setName4(java.lang.String aName4) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("NAME4")).setString(aName4);
}
public void setNameCo(java.lang.String aNameCo) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("NAME_CO")).setString(aNameCo);
}
public void setNameText(java.lang.String aNameText) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("NAME_TEXT")).setString(aNameText);
}
public void setNation(java.lang.String aNation) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("NATION")).setString(aNation);
}
public void setPersAddr(java.lang.String aPersAddr) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("PERS_ADDR")).setString(aPersAddr);
}
public void setPoBox(java.lang.String aPoBox) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("PO_BOX")).setString(aPoBox);
}
public void setPoBoxCty(java.lang.String aPoBoxCty) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("PO_BOX_CTY")).setString(aPoBoxCty);
}
public void setPoBoxLoc(java.lang.String aPoBoxLoc) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("PO_BOX_LOC")).setString(aPoBoxLoc);
}
public void setPoBoxNum(java.lang.String aPoBoxNum) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("PO_BOX_NUM")).setString(aPoBoxNum);
}
public void setPoBoxReg(java.lang.String aPoBoxReg) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("PO_BOX_REG")).setString(aPoBoxReg);
}
public void setPostalarea(java.lang.String aPostalarea) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("POSTALAREA")).setString(aPostalarea);
}
/**
 * The value goes to the row exactly as passed. Any length or format limits for the column are left
 * to the row implementation, since nothing is checked here.
 */
public void setPostCode1(java.lang.String aPostCode1) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("POST_CODE1")).setString(aPostCode1);
}
public void setPostCode2(java.lang.String aPostCode2) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("POST_CODE2")).setString(aPostCode2);
}
public void setPostCode3(java.lang.String aPostCode3) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("POST_CODE3")).setString(aPostCode3);
}
public void setRegion(java.lang.String aRegion) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("REGION")).setString(aRegion);
}
public void setRoomnumber(java.lang.String aRoomnumber) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("ROOMNUMBER")).setString(aRoomnumber);
}
public void setSort1(java.lang.String aSort1) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("SORT1")).setString(aSort1);
}
public void setSort2(java.lang.String aSort2) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("SORT2")).setString(aSort2);
}
public void setSortPhn(java.lang.String aSortPhn) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("SORT_PHN")).setString(aSortPhn);
}
/**
 * This writes the STREET column alone. MC_STREET, STREETABBR and STREETCODE keep their old values
 * unless their own setters are called.
 */
public void setStreet(java.lang.String aStreet) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("STREET")).setString(aStreet);
}
public void setStreetabbr(java.lang.String aStreetabbr) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("STREETABBR")).setString(aStreetabbr);
}
public void setStreetcode(java.lang.String aStreetcode) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("STREETCODE")).setString(aStreetcode);
}
public void setStrSuppl1(java.lang.String aStrSuppl1) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("STR_SUPPL1")).setString(aStrSuppl1);
}
public void setStrSuppl2(java.lang.String aStrSuppl2) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("STR_SUPPL2")).setString(aStrSuppl2);
}
public void setStrSuppl3(java.lang.String aStrSuppl3) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("STR_SUPPL3")).setString(aStrSuppl3);
}
public void setTaxjurcode(java.lang.String aTaxjurcode) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("TAXJURCODE")).setString(aTaxjurcode);
}
public void setTelExtens(java.lang.String aTelExtens) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("TEL_EXTENS")).setString(aTelExtens);
}
/**
 * The telephone number is passed through as a String. Callers must supply it already formatted,
 * because no normalisation happens in this class.
 */
public void setTelNumber(java.lang.String aTelNumber) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("TEL_NUMBER")).setString(aTelNumber);
}
public void setTimeZone(java.lang.String aTimeZone) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("TIME_ZONE")).setString(aTimeZone);
}
public void setTitle(java.lang.String aTitle) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("TITLE")).setString(aTitle);
}
/**
 * This is the last setter and follows the same lookup-and-write path as the rest. Its key must
 * match the one used by getTranspzone.
 */
public void setTranspzone(java.lang.String aTranspzone) {
	((ISimpleField) ((IComplexField) embeddedRow).getField("TRANSPZONE")).setString(aTranspzone);
}
/**
 * Delegates to the wrapped row through getEmbeddedRow, so the text depends entirely on that row's
 * own toString. With a null row this throws NullPointerException.
 */
public java.lang.String toString() {
	return getEmbeddedRow().toString();
}
}
