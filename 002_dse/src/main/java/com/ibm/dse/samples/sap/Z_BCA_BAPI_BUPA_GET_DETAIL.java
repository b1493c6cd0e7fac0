package com.ibm.dse.samples.sap;

import com.ibm.sap.bapi.RFCFunction;
import com.ibm.sap.bapi.SAPObject;
import com.sap.rfc.FactoryManager;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.ISimple;
import com.sap.rfc.ISimpleField;
import com.sap.rfc.IStructure;
import com.sap.rfc.ITable;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcRemoteException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRfcAbapException;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.exception.JRfcRfcParameterException;

/**
 *  ZBCA BAPI Get BP Detail
 *	Retrieves Detail of a BP Master Data
 */
public class Z_BCA_BAPI_BUPA_GET_DETAIL extends RFCFunction implements java.io.Serializable
{
	//externalized attributes

	// Export parameters
	private ISimple E_RC =
		FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new SimpleInfo(null, 0, 2, 0), "E_RC");

	/**
	 * Export fields are replaced after each execute. Getters return the result of the last call.
	 */
	private But000Structure ZBUT000 = new But000Structure("ZBUT000");
	private ISimple ZJOBGR = FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new SimpleInfo(null, 0, 30, 0), "ZJOBGR");
	private ISimple ZMARST = FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new SimpleInfo(null, 0, 20, 0), "ZMARST");
	private ISimple ZTITLE = FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new SimpleInfo(null, 0, 20, 0), "ZTITLE");
	private ISimple ZTITLE_ACA1 =
		FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new SimpleInfo(null, 0, 40, 0), "ZTITLE_ACA1");

	// Import parameters
	private ISimple ZPARTNER =
		FactoryManager.getSingleInstance().getSimpleFactory().createSimple(new SimpleInfo(null, 0, 10, 0), "ZPARTNER");

	// Import/Export tables
	private AdrcTable ZADRC = new AdrcTable("ZADRC");

	// Constants
	public static final String creationDateAndTime = "Mon Mar 22 10:12:17 CET 1999";
	public static final String versionOfR3 = "40B ";
	public static final String versionOfGenerator = "98-05-25";

/**
 * Default constructor
 */
public Z_BCA_BAPI_BUPA_GET_DETAIL() {}
private static void marker()
{
}
/**
 * Execute method.
 */
public void execute(IRfcConnection rfcCon) throws JRfcMiddlewareException, JRfcRemoteException, JRfcRfcAbapException, JRfcRfcConnectionException, JRfcRfcParameterException, JRfcRemoteOutOfMemoryError
{
	String functionName = "Z_BCA_BAPI_BUPA_GET_DETAIL";

	// The array sizes must equal the entries filled below. The index order must match the reads
	// after the call, because exportParam[1] is cast back to IStructure and the others to ISimple.
	IImpExpParam exportParam[] = new IImpExpParam[6];
	IImpExpParam importParam[] = new IImpExpParam[1];
	ITable table[] = new ITable[1];

	exportParam[0] = E_RC;
	exportParam[1] = ZBUT000.getEmbeddedStructure();
	exportParam[2] = ZJOBGR;
	exportParam[3] = ZMARST;
	exportParam[4] = ZTITLE;
	exportParam[5] = ZTITLE_ACA1;

	// ZPARTNER is the only import, so set it with setZpartner before calling execute.
	importParam[0] = ZPARTNER;

	table[0] = ZADRC.getEmbeddedTable();

	// The results are read back from these same arrays. The fields below are reassigned from them
	// rather than kept.
	SAPObject.callClassMethod(rfcCon, functionName, importParam, exportParam, table);

	//Set output variables
	E_RC = (ISimple) exportParam[0];
	// ZBUT000 and ZADRC keep their wrapper objects and receive new embedded data. A reference a
	// caller got earlier from getZbut000 or getZadrc therefore sees the new result.
	ZBUT000.setEmbeddedStructure((IStructure) exportParam[1]);
	ZJOBGR = (ISimple) exportParam[2];
	ZMARST = (ISimple) exportParam[3];
	ZTITLE = (ISimple) exportParam[4];
	ZTITLE_ACA1 = (ISimple) exportParam[5];

	ZADRC.setEmbeddedTable(table[0]);
}
/**
 * Accessor for E_RC.
 * @return the value.
 */
public String getERc()
{
	return ((ISimpleField) E_RC).getString();
}
/**
 * Accessor for ZADRC.
 * @return the table.
 */
public AdrcTable getZadrc()
{
	return ZADRC;
}
/**
 * Accessor for ZBUT000.
 * @return the structure.
 */
public But000Structure getZbut000()
{
	return ZBUT000;
}
/**
 * Accessor for ZJOBGR.
 * @return the value.
 */
public String getZjobgr()
{
	return ((ISimpleField) ZJOBGR).getString();
}
/**
 * Accessor for ZMARST.
 * @return the value.
 */
public String getZmarst()
{
	return ((ISimpleField) ZMARST).getString();
}
/**
 * Accessor for ZPARTNER.
 * @return the value.
 */
public String getZpartner()
{
	return ((ISimpleField) ZPARTNER).getString();
}
/**
 * Accessor for ZTITLE.
 * @return the value.
 */
public String getZtitle()
{
	return ((ISimpleField) ZTITLE).getString();
}
/**
 * Accessor for ZTITLE_ACA1.
 * @return the value.
 */
public String getZtitleAca1()
{
	return ((ISimpleField) ZTITLE_ACA1).getString();
}
/**
 * Setter for E_RC.
 * @param value the value.
 */
public void setERc(String value)
{
	((ISimpleField) E_RC).setString(value);
}
/**
 * Setter for ZADRC.
 * @param value the table.
 */
public void setZadrc(AdrcTable value)
{
	// execute uses this wrapper's embedded table. Passing null makes execute throw
	// NullPointerException before the remote call.
	ZADRC = value;
}
/**
 * Setter for ZBUT000.
 * @param value the structure.
 */
public void setZbut000(But000Structure value)
{
	// Replacing the wrapper means a null value makes execute fail when it reads the embedded
	// structure.
	ZBUT000 = value;
}
/**
 * Setter for ZJOBGR.
 * @param value the value.
 */
public void setZjobgr(String value)
{
	((ISimpleField) ZJOBGR).setString(value);
}
/**
 * Setter for ZMARST.
 * @param value the value.
 */
public void setZmarst(String value)
{
	((ISimpleField) ZMARST).setString(value);
}
/**
 * Setter for ZPARTNER.
 * @param value the value.
 */
public void setZpartner(String value)
{
	((ISimpleField) ZPARTNER).setString(value);
}
/**
 * Setter for ZTITLE.
 * @param value the value.
 */
public void setZtitle(String value)
{
	((ISimpleField) ZTITLE).setString(value);
}
/**
 * Setter for ZTITLE_ACA1.
 * @param value the value.
 */
public void setZtitleAca1(String value)
{
	((ISimpleField) ZTITLE_ACA1).setString(value);
}
}
