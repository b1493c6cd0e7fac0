/*
 * Wraps a JRfc ITable whose rows carry two fields, RLTYP and PARTNER, with operations typed to
 * IbkkbaptbuTableRow. On first use, getEmbeddedTable creates the table from the table factory of
 * FactoryManager, and every other method goes through it. The table takes the parameter name fixed
 * at construction, which is T_PARTNER by default. Rows pass in and out by wrapping the IRow the
 * table returns or unwrapping the wrapper's IRow. So the names read by IbkkbaptbuTableRow have to
 * match the descriptors built here.
 */
package com.ibm.dse.samples.sap;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.FactoryManager;
import com.sap.rfc.ITable;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;

import java.io.Serializable;

public class IbkkbaptbuTable implements Serializable {

	public final static String creationDateAndTime = "Tue Mar 09 15:13:52 CET 1999";
	public final static String versionOfR3 = "40B ";
	public final static String versionOfGenerator = "98-05-25";

	/**
	 * Null until first use, or until setEmbeddedTable installs a table.
	 */
	private ITable embeddedTable = null;
	private String fieldParamName = null;



	public IbkkbaptbuTable(
	) {
		this("T_PARTNER");
	}



	public IbkkbaptbuTable(
		String aFieldParamName
	) {
		super();

		fieldParamName = aFieldParamName;
	}



	private static void marker() {
	}



	public void appendRow(
		IbkkbaptbuTableRow anEntry
	) throws
		JRfcRemoteException,
		JRfcIllegalStateException,
		JRfcNullPointerException,
		JRfcRemoteOutOfMemoryError,
		JRfcMiddlewareException
	{
		// A null entry raises NullPointerException on getEmbeddedRow before the table is reached.
		getEmbeddedTable().appendRow(
			anEntry.getEmbeddedRow()
		);
	}



	public IbkkbaptbuTableRow createEmptyRow(
	) throws
		JRfcIllegalStateException
	{
		// This method itself adds nothing to the table; pass the result to appendRow or insertRow
		// to store it.
		return new IbkkbaptbuTableRow(
			getEmbeddedTable().createEmptyRow()
		);
	}



	public void deleteAllRows(
	)
	throws com.sap.rfc.exception.JRfcRemoteException, com.sap.rfc.exception.JRfcMiddlewareException
	{
		getEmbeddedTable().deleteAllRows();
	}



	public void deleteRow(
		int index
	)
	throws com.sap.rfc.exception.JRfcRemoteException, com.sap.rfc.exception.JRfcMiddlewareException, com.sap.rfc.exception.JRfcIndexOutOfBoundsException
	{
		getEmbeddedTable().deleteRow(
			index
		);
	}



	public ITable getEmbeddedTable(
	) {

		// Only the first call reaches the factory; RLTYP and PARTNER are laid out in this order.
		if ( embeddedTable == null ) {
			embeddedTable = FactoryManager.getSingleInstance().getTableFactory().createTable(
				new ComplexInfo(
					new SimpleInfo[] {
					new SimpleInfo("RLTYP",0,6,0),
					new SimpleInfo("PARTNER",0,10,0)},
					null
				),
				fieldParamName
			);
		}

		return embeddedTable;
	}



	public IbkkbaptbuTableRow getRow(
		int index
	) throws
		JRfcRemoteException,
		JRfcIndexOutOfBoundsException,
		JRfcIllegalStateException,
		JRfcMiddlewareException
	{
		// Each call builds a fresh wrapper, so two getRow calls on the same index give distinct
		// wrapper objects.
		return new IbkkbaptbuTableRow(
			getEmbeddedTable().getRow(
				index
			)
		);
	}



	public int getRowCount(
	) throws
		JRfcMiddlewareException
	{
		return getEmbeddedTable().getRowCount(
		);
	}



	public void insertRow(
		int index,
		IbkkbaptbuTableRow anEntry
	) throws
		JRfcRemoteException,
		JRfcIndexOutOfBoundsException,
		JRfcIllegalStateException,
		JRfcNullPointerException,
		JRfcMiddlewareException
	{
		getEmbeddedTable().insertRow(
			index,
			anEntry.getEmbeddedRow()
		);
	}



	void setEmbeddedTable(
		ITable anEmbeddedTable
	) {
		embeddedTable = anEmbeddedTable;
	}



	public String toString(
	) {
		return getEmbeddedTable().toString();
	}



	public void updateRow(
		int index,
		IbkkbaptbuTableRow anEntry
	) throws
		JRfcRemoteException,
		JRfcIndexOutOfBoundsException,
		JRfcIllegalStateException,
		JRfcNullPointerException,
		JRfcRemoteOutOfMemoryError,
		JRfcMiddlewareException
	{
		getEmbeddedTable().updateRow(
			index,
			anEntry.getEmbeddedRow()
		);
	}
}
