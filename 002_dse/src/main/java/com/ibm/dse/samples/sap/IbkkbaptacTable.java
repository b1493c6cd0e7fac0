/*
 * Wraps a JRfc ITable whose rows have seven fields, and offers row operations typed to
 * IbkkbaptacTableRow. getEmbeddedTable builds the table lazily from the table factory held by
 * FactoryManager. It uses a fixed list of field descriptors and the parameter name given at
 * construction. Every other method reaches the table through that getter, so the first call of any
 * kind creates it. Rows pass in and out by wrapping or unwrapping an IRow, so the field names read
 * by IbkkbaptacTableRow must match the descriptors built here.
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

public class IbkkbaptacTable implements Serializable {

	public final static String creationDateAndTime = "Tue Mar 09 15:15:58 CET 1999";
	public final static String versionOfR3 = "40B ";
	public final static String versionOfGenerator = "98-05-25";

	/**
	 * Stays null until getEmbeddedTable or setEmbeddedTable fills it; other code reads it only
	 * through the getter.
	 */
	private ITable embeddedTable = null;
	/**
	 * Name handed to createTable; it is read only when the table is first created, so it has no
	 * effect once embeddedTable is set.
	 */
	private String fieldParamName = null;



	public IbkkbaptacTable(
	) {
		// The no-argument form uses T_ACCOUNT as the parameter name.
		this("T_ACCOUNT");
	}



	public IbkkbaptacTable(
		String aFieldParamName
	) {
		super();

		fieldParamName = aFieldParamName;
	}



	private static void marker() {
	}



	public void appendRow(
		IbkkbaptacTableRow anEntry
	) throws
		JRfcRemoteException,
		JRfcIllegalStateException,
		JRfcNullPointerException,
		JRfcRemoteOutOfMemoryError,
		JRfcMiddlewareException
	{
		// Unwraps the entry to its IRow; a null entry fails here with a NullPointerException
		// before the table is called.
		getEmbeddedTable().appendRow(
			anEntry.getEmbeddedRow()
		);
	}



	public IbkkbaptacTableRow createEmptyRow(
	) throws
		JRfcIllegalStateException
	{
		return new IbkkbaptacTableRow(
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

		// Lazy creation: the descriptor order below fixes the field layout. A table installed
		// earlier through setEmbeddedTable is kept, and no new one is built.
		if ( embeddedTable == null ) {
			embeddedTable = FactoryManager.getSingleInstance().getTableFactory().createTable(
				new ComplexInfo(
					new SimpleInfo[] {
					new SimpleInfo("COUNTRY",0,3,0),
					new SimpleInfo("BANKKEY",0,15,0),
					new SimpleInfo("ACCOUNT",0,35,0),
					new SimpleInfo("IBAN",0,35,0),
					new SimpleInfo("PARTNER",0,10,0),
					new SimpleInfo("XHOLDER",0,1,0),
					new SimpleInfo("XLEGITIM",0,1,0)},
					null
				),
				fieldParamName
			);
		}

		return embeddedTable;
	}



	public IbkkbaptacTableRow getRow(
		int index
	) throws
		JRfcRemoteException,
		JRfcIndexOutOfBoundsException,
		JRfcIllegalStateException,
		JRfcMiddlewareException
	{
		return new IbkkbaptacTableRow(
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
		IbkkbaptacTableRow anEntry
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



	/**
	 * Package-private hook that replaces the table; if it is called before any other method, the
	 * factory is never asked for one.
	 */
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
		IbkkbaptacTableRow anEntry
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
