package com.ibm.dse.services.formsprint;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Notifier;

import java.io.IOException;
import java.util.Vector;

/**
 * <p>The PrintService interface defines a set of methods that are accessed in
 * order to control and use a Forms print service. "Forms" are the DSE notion
 * of abstracted data ready to be used by a printing service.</p>
 * <p>It is initialized before being used, and provides methods to obtain the status of Printing 
 * (completed) and also provides access to the most recent results of printed jobs stored in Lists.</p>
 * 
 * @see FormsRecordFormat
 */
public interface PrintService extends Notifier {

	/**
	 * Version marker.
	 */
	public static final int VERSION_MARKER = 0;

	/**
	 * <p>Returns a java.util.Vector with results of the printed jobs that are kept on each moment.
	 * The number of jobs kept on the List is defined on the service initialization.</p>
	 * 
	 * @return java.lang.Vector list of KeyedCollection containing information about each job
	 */
	public Vector getJobListPrintingResults();

	/**
	 * <p>Returns the result information about a specific job.</p>
	 * @return com.ibm.dse.base.KeyedColection information about the job
	 * @param jobId long Identifies uniquely the job
	 * @exception com.ibm.dse.services.formsprint.DSEJobNotFoundException This exception is thrown 
	 * when the requested job is not found.
	 */
	public KeyedCollection getJobResult(long jobId)
			throws DSEJobNotFoundException;

	/**
	 * <p>Returns an int with the number of jobs that are processing.</p>
	 * 
	 * @return int Number of jobs currently being processed.
	 */
	public int getJobsCurrentlyProcessing();

	/**
	 * <P>Returns an integer which indicates the status of the printer. Each value represents a notion:<P>
	 * <UL type=disc>
	 * <LI> OK (0), the printer is available.
	 * <LI> ERROR (-1), some error on the printer ocurrs.
	 * <LI> RESET (1), the service has been reset or never initialized.
	 *</UL>
	 * 
	 * @return int Status of the printer.
	 */
	public int getStatus();

	/**
	 * <p>Initializes this service.</p>
	 * @exception com.ibm.dse.services.formsprint.DSEPrinterException If during the process of initialization some 
	 * error occurs.
	 */
	public void initialize() throws DSEPrinterException;

	/**
	 * <p>Returns a boolean which indicates if the job is completed or not.</p>
	 * @return boolean Value of the job state
	 * @param jobId long Job identifier
	 * @exception com.ibm.dse.services.formsprint.DSEJobNotFoundException If the job id is not correct.
	 */
	public boolean isJobCompleted(long jobId) throws DSEJobNotFoundException;

	/**
	 * <p>
	 * Sends the formatted data to be printed.
	 * The data sent to be printed can be either an instance of the class FormsRecord Format or a String that represents 
	 * the data after it has been formatted.
	 * </p>
	 * @param formToPrint FormsRecordFormat The data in this format to be printed.
	 * It can be either an instance of the class FormsRecord Format or a String that 
	 * represents the data after it has been formatted.
	 * @return long The number that identifies uniquely the job.
	 * @param ctx The context with the data to be printed.
	 * @exception com.ibm.dse.base.DSEException This exception may be thrown by the formatting mechanisms, if the data 
	 * can not be formatted.
	 * @exception com.ibm.dse.services.formsprint.DSEPrinterException This exception is thrown when the printer is not 
	 * initialized or it is not available to receive the job.
	 * @see FormsRecordFormat
	 */
	public long printForm(FormsRecordFormat formToPrint, Context ctx)
			throws DSEPrinterException, DSEException;

	/**
	 * <p>
	 * Sends the formatted data to be printed.
	 * The data sent to be printed can be either an instance of the class FormsRecord Format or a String that represents 
	 * the data after it has been formatted.
	 * </p>
	 * @param formToPrint FormsRecordFormat The data in this format to be printed.
	 * It can be either an instance of the class FormsRecord Format or a String that 
	 * represents the data after it has been formatted.
	 * @return long The number that identifies uniquely the job.
	 * @exception com.ibm.dse.services.formsprint.DSEPrinterException This exception is thrown when the printer is not 
	 * initialized or it is not available to receive the job.
	 * @see FormsRecordFormat
	 */
	public long printForm(String formToPrint) throws DSEPrinterException;

	/**
	 * <p>Sends the formatted data to be printed.</p>
	 * 
	 * @param formToPrint String The formatted data to be printed. If the parameter is not a formatted string 
	 * (in other words an external object that can be serialized), it serializes itself.
	 * This object can be either the instance of a class that implements the FormsRecordFormat interface or 
	 * a serialized FormsRecordFormat
	 * @return long which is the number that identifies uniquely the job.
	 * @param ctx Context The context to be formatted.
	 * @exception com.ibm.dse.base.DSEException The formatting mechanisms would throw this exception if the data 
	 * can not be formatted.
	 * @exception com.ibm.dse.services.formsprint.DSEPrinterException When the printer is not available or it is not 
	 * initialized.
	 * @exception java.io.IOException This exception may be thrown if the object to print is an external object and 
	 * serialization throws an error.
	 * @see ExternalObjectFormat
	 */
	public long printForm(String formToPrint, Context ctx)
			throws DSEPrinterException, DSEException, IOException;

	/**
	 * <p>Prints the form and waits for the result of that job.</p>
	 * 
	 * @param formToPrint FormsRecordFormat The data in this format to be printed.
	 * It can be either an instance of the class FormsRecord Format or a String that 
	 * represents the data after it has been formatted.
	 * @param ctx Context The context containing data to be formatted.
	 * @exception com.ibm.dse.base.DSEException This exception may be thrown by the formatting mechanisms if 
	 * the data can not be formatted.
	 * @exception com.ibm.dse.services.formsprint.DSEPrinterException If an error occurs during printing.
	 */
	public void printFormAndWait(FormsRecordFormat formToPrint, Context ctx)
			throws DSEPrinterException, DSEException;

	/**
	 * <p>Prints the form and waits for the result of that job.</p>
	 * 
	 * @param formToPrint java.lang.String The data in this format to be printed.
	 * It can be either an instance of the class FormsRecord Format or a String that 
	 * represents the data after it has been formatted.
	 * @exception com.ibm.dse.services.formsprint.DSEPrinterException If an error occurs during printing.
	 */
	public void printFormAndWait(String formToPrint) throws DSEPrinterException;

	/**
	 * <p>Sends the formatted data to be printed and waits for its completion before returning.</p>
	 * 
	 * @param formToPrint java.lang.String The data to be printed in this format.
	 * If the parameter is not a formatted string (in other words an external object that can 
	 * be serialized), it serializes itself.
	 * This object can be either the instance of a class that implements the FormsRecordFormat 
	 * interface or a serialized FormsRecordFormat.
	 * @param ctx The context containing the data to be formatted.
	 * @exception com.ibm.dse.base.DSEException If the data cannot be formatted, the formatting 
	 * mechanisms throw this exception.
	 * @exception com.ibm.dse.services.formsprint.DSEPrinterException When the printer is not available or 
	 * it is not initialized.
	 * @exception java.io.IOException Thrown, if the object to print is an external object and 
	 * serialization throws an error.
	 */
	public void printFormAndWait(String formToPrint, Context ctx)
			throws DSEPrinterException, DSEException, IOException;

	/**
	 * <p>Sets the printer name.</p>
	 * 
	 * @param printerName java.lang.String Specifies the printer name.
	 */
	public void setPrinterName(String printerName);

	/**
	 * <p>Sets the name of the print server.</p>
	 * 
	 * @param serverName java.lang.String Name of the server.
	 */
	public void setServerName(String serverName);

	/**
	 * <p>Stops the service leaving it ready to be initialized again.<P>
	 */
	public void shutdown();

}
