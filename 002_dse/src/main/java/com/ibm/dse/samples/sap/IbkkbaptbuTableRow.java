/*
 * Typed view over one JRfc IRow with the fields RLTYP and PARTNER. On every call, each accessor
 * casts the row to IComplexField, looks the field up by name and casts it to ISimpleField.
 * Instances come from IbkkbaptbuTable and go back to it through getEmbeddedRow.
 */
package com.ibm.dse.samples.sap;

import com.sap.rfc.IComplexField;
import com.sap.rfc.IRow;
import com.sap.rfc.ISimpleField;

import java.io.Serializable;

public class IbkkbaptbuTableRow implements Serializable {

	public final static String creationDateAndTime = "Tue Mar 09 15:13:52 CET 1999";
	public final static String versionOfR3 = "40B ";
	public final static String versionOfGenerator = "98-05-25";

	private IRow embeddedRow;



	public IbkkbaptbuTableRow(
		IRow anEmbeddedRow
	) {
		super();

		embeddedRow = anEmbeddedRow;
	}



	private static void marker() {
	}



	public IRow getEmbeddedRow(
	) {
		return embeddedRow;
	}



	public String getPartner(
	) {
		// The call fails if the name is absent from the row's layout or the row is of another
		// type.
		return
			((ISimpleField)((IComplexField)embeddedRow).getField("PARTNER")).getString();
	}



	public String getRltyp(
	) {
		return
			((ISimpleField)((IComplexField)embeddedRow).getField("RLTYP")).getString();
	}



	public void setPartner(
		String aPartner
	) {
		((ISimpleField)((IComplexField)embeddedRow).getField("PARTNER")).setString(aPartner);
	}



	public void setRltyp(
		String aRltyp
	) {
		((ISimpleField)((IComplexField)embeddedRow).getField("RLTYP")).setString(aRltyp);
	}



	public String toString(
	) {
		return getEmbeddedRow().toString();
	}
}
