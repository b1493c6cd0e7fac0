/*
 * Typed view over one JRfc IRow with seven fields. Each getter and setter looks its field up by
 * name on every call rather than caching it. The row is cast to IComplexField and the named field
 * to ISimpleField, so the call fails if the row lacks these types or the name is missing from the
 * layout built in IbkkbaptacTable. Instances come from createEmptyRow and getRow in
 * IbkkbaptacTable, and go back to it through getEmbeddedRow.
 */
package com.ibm.dse.samples.sap;

import com.sap.rfc.IComplexField;
import com.sap.rfc.IRow;
import com.sap.rfc.ISimpleField;

import java.io.Serializable;

public class IbkkbaptacTableRow implements Serializable {

	public final static String creationDateAndTime = "Tue Mar 09 15:15:59 CET 1999";
	public final static String versionOfR3 = "40B ";
	public final static String versionOfGenerator = "98-05-25";

	/**
	 * The wrapped row is never replaced after construction, and a null here makes every accessor
	 * throw a NullPointerException.
	 */
	private IRow embeddedRow;



	public IbkkbaptacTableRow(
		IRow anEmbeddedRow
	) {
		super();

		embeddedRow = anEmbeddedRow;
	}



	private static void marker() {
	}



	public String getAccount(
	) {
		// Every accessor reads through this same cast chain; the name string must match the
		// ACCOUNT descriptor exactly.
		return
			((ISimpleField)((IComplexField)embeddedRow).getField("ACCOUNT")).getString();
	}



	public String getBankkey(
	) {
		return
			((ISimpleField)((IComplexField)embeddedRow).getField("BANKKEY")).getString();
	}



	public String getCountry(
	) {
		return
			((ISimpleField)((IComplexField)embeddedRow).getField("COUNTRY")).getString();
	}



	public IRow getEmbeddedRow(
	) {
		return embeddedRow;
	}



	public String getIban(
	) {
		return
			((ISimpleField)((IComplexField)embeddedRow).getField("IBAN")).getString();
	}



	public String getPartner(
	) {
		return
			((ISimpleField)((IComplexField)embeddedRow).getField("PARTNER")).getString();
	}



	public String getXholder(
	) {
		return
			((ISimpleField)((IComplexField)embeddedRow).getField("XHOLDER")).getString();
	}



	public String getXlegitim(
	) {
		return
			((ISimpleField)((IComplexField)embeddedRow).getField("XLEGITIM")).getString();
	}



	/**
	 * Writes into the wrapped IRow; this wrapper keeps no copy of field values.
	 */
	public void setAccount(
		String anAccount
	) {
		((ISimpleField)((IComplexField)embeddedRow).getField("ACCOUNT")).setString(anAccount);
	}



	public void setBankkey(
		String aBankkey
	) {
		((ISimpleField)((IComplexField)embeddedRow).getField("BANKKEY")).setString(aBankkey);
	}



	public void setCountry(
		String aCountry
	) {
		((ISimpleField)((IComplexField)embeddedRow).getField("COUNTRY")).setString(aCountry);
	}



	public void setIban(
		String anIban
	) {
		((ISimpleField)((IComplexField)embeddedRow).getField("IBAN")).setString(anIban);
	}



	public void setPartner(
		String aPartner
	) {
		((ISimpleField)((IComplexField)embeddedRow).getField("PARTNER")).setString(aPartner);
	}



	public void setXholder(
		String aXholder
	) {
		((ISimpleField)((IComplexField)embeddedRow).getField("XHOLDER")).setString(aXholder);
	}



	public void setXlegitim(
		String aXlegitim
	) {
		((ISimpleField)((IComplexField)embeddedRow).getField("XLEGITIM")).setString(aXlegitim);
	}



	public String toString(
	) {
		return getEmbeddedRow().toString();
	}
}
