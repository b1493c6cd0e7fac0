/*
 * Wraps a JRfc ITable with a wide row layout of thirty-six fields and offers operations typed to
 * IbkkbaptpiTableRow. As in IbkkbaptacTable and IbkkbaptbuTable, getEmbeddedTable creates the
 * table lazily from the table factory of FactoryManager. It uses the parameter name fixed at
 * construction, which is T_PAYM_ITEMS by default. Every other method routes through that getter.
 * Rows move in and out as IbkkbaptpiTableRow wrappers around the table's IRow objects, so their
 * field names must match the descriptors listed here.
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

public class IbkkbaptpiTable implements Serializable {

	public final static String creationDateAndTime = "Tue Mar 09 15:18:14 CET 1999";
	public final static String versionOfR3 = "40B ";
	public final static String versionOfGenerator = "98-05-25";

	/**
	 * Created on first use by getEmbeddedTable unless setEmbeddedTable has already set it.
	 */
	private ITable embeddedTable = null;
	/**
	 * Given to createTable once; later calls never read it again.
	 */
	private String fieldParamName = null;



	public IbkkbaptpiTable(
	) {
		this("T_PAYM_ITEMS");
	}



	public IbkkbaptpiTable(
		String aFieldParamName
	) {
		super();

		fieldParamName = aFieldParamName;
	}



	private static void marker() {
	}



	public void appendRow(
		IbkkbaptpiTableRow anEntry
	) throws
		JRfcRemoteException,
		JRfcIllegalStateException,
		JRfcNullPointerException,
		JRfcRemoteOutOfMemoryError,
		JRfcMiddlewareException
	{
		// A null entry fails with NullPointerException on getEmbeddedRow before the table is
		// called.
		getEmbeddedTable().appendRow(
			anEntry.getEmbeddedRow()
		);
	}



	public IbkkbaptpiTableRow createEmptyRow(
	) throws
		JRfcIllegalStateException
	{
		// Wraps a new row without storing it; appendRow or insertRow must be called with the
		// result to place it in the table.
		return new IbkkbaptpiTableRow(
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

		// The descriptor order fixes the row layout. Unlike IbkkbaptacTable and IbkkbaptbuTable,
		// the second SimpleInfo argument varies here between 0, 1 and 6. Any edited or copied
		// descriptor must keep that argument as it stands.
		if ( embeddedTable == null ) {
			embeddedTable = FactoryManager.getSingleInstance().getTableFactory().createTable(
				new ComplexInfo(
					new SimpleInfo[] {
					new SimpleInfo("BKKRS",0,4,0),
					new SimpleInfo("DOCNO",6,12,0),
					new SimpleInfo("POSNO",6,3,0),
					new SimpleInfo("BANKS",0,3,0),
					new SimpleInfo("BANKL",0,15,0),
					new SimpleInfo("ACNUM_EXT",0,35,0),
					new SimpleInfo("ACNUM_IBAN",0,35,0),
					new SimpleInfo("REFNO_CR",0,20,0),
					new SimpleInfo("DATE_VALUE",1,8,0),
					new SimpleInfo("DATE_POST",1,8,0),
					new SimpleInfo("TCUR",0,5,0),
					new SimpleInfo("T_AMOUNT",0,25,0),
					new SimpleInfo("T_CHARGE",0,25,0),
					new SimpleInfo("NACUR",0,5,0),
					new SimpleInfo("NA_AMOUNT",0,25,0),
					new SimpleInfo("NA_CHARGE",0,25,0),
					new SimpleInfo("ACUR",0,5,0),
					new SimpleInfo("A_AMOUNT",0,25,0),
					new SimpleInfo("A_CHARGE",0,25,0),
					new SimpleInfo("EXCHNGRATE",0,10,0),
					new SimpleInfo("TRNSTYPE",0,4,0),
					new SimpleInfo("CHEQUE_NO",0,20,0),
					new SimpleInfo("ITEMCNT",6,5,0),
					new SimpleInfo("BUTXT",0,50,0),
					new SimpleInfo("ITEMSTATUS",0,2,0),
					new SimpleInfo("REF_ACEXT",0,35,0),
					new SimpleInfo("REF_IBAN",0,35,0),
					new SimpleInfo("REF_NAME",0,35,0),
					new SimpleInfo("REF_BANKS",0,3,0),
					new SimpleInfo("REF_BANKL",0,15,0),
					new SimpleInfo("XREVERSE",0,1,0),
					new SimpleInfo("REVERSE_NO",6,12,0),
					new SimpleInfo("REVERSE_PS",6,3,0),
					new SimpleInfo("ACCST_YEAR",6,4,0),
					new SimpleInfo("ACCSTATNO",6,3,0),
					new SimpleInfo("ACCSTATDAT",1,8,0)},
					null
				),
				fieldParamName
			);
		}

		return embeddedTable;
	}



	public IbkkbaptpiTableRow getRow(
		int index
	) throws
		JRfcRemoteException,
		JRfcIndexOutOfBoundsException,
		JRfcIllegalStateException,
		JRfcMiddlewareException
	{
		// Each call builds a fresh wrapper around the row returned for that index, so repeated
		// calls give distinct wrapper objects.
		return new IbkkbaptpiTableRow(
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
		IbkkbaptpiTableRow anEntry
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
	 * Package-private replacement of the table; if it is called before any other method, the
	 * factory is never used.
	 */
	void setEmbeddedTable(
		ITable anEmbeddedTable
	) {
		embeddedTable = anEmbeddedTable;
	}



	public String toString(
	) {
		// Goes through getEmbeddedTable, so printing an instance creates the table if none exists
		// yet.
		return getEmbeddedTable().toString();
	}



	public void updateRow(
		int index,
		IbkkbaptpiTableRow anEntry
	) throws
		JRfcRemoteException,
		JRfcIndexOutOfBoundsException,
		JRfcIllegalStateException,
		JRfcNullPointerException,
		JRfcRemoteOutOfMemoryError,
		JRfcMiddlewareException
	{
		// Index checking is left to the embedded table, which may throw
		// JRfcIndexOutOfBoundsException; a null entry fails first with NullPointerException.
		getEmbeddedTable().updateRow(
			index,
			anEntry.getEmbeddedRow()
		);
	}
}
