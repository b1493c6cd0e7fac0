package com.ibm.dse.services.fpprint;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.formsprint.DSEJobNotFoundException;
import com.ibm.dse.services.formsprint.DSEPrinterException;
import com.ibm.dse.services.formsprint.FormsRecordFormat;
import com.ibm.dse.services.formsprint.PrintService;
import com.qic.FPPrint.FPEvent;
import com.qic.FPPrint.FPInsufficientValueException;
import com.qic.FPPrint.FPJobResultNotFoundException;
import com.qic.FPPrint.FPListener;
import com.qic.FPPrint.FPPrint;
import com.qic.FPPrint.FPPrintingNotAvailableException;
import com.qic.FPPrint.FPResult;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The FormsPathService service provides a way of printing and inquiring the state 
 * of these print jobs through the Forms Path product.
 * <P>
 * This service provides an asyncronous way of printing, and also an statistics of the jobs that have been printed.
 * <P>
 * This service implements the FPListener interface of QIC Printing (Forms Path added option), where
 * a new job is added every time the <I>printForm</I> command is issued. Forms Path returns an unique identifier
 * that is handled internally by the service. This identifier is used for getting the state of that job and some
 * other information about the printing.
 * <P>
 * The service has to be initialized before trying to issue a <I>printForm</I> command.
 *
 * <PRE>
 * Example of FormsPath service definition:
 * &lt;SERVICE NAME="printService" CLASS="FormsPathService" DESC="Service that print on a Network printer" &gt;
 * &lt;PROPERTY NAME="mode" VALUE="pipe" DESC="The mode has to be specified as printing MODE"/&gt;
 * &lt;PROPERTY NAME="requestNamedPipe" VALUE="/tmp/PIPEREQ" DESC="Named pipes required for communication between this service and FPPrint.exe"/&gt;
 * &lt;PROPERTY NAME="commandNamedPipe" VALUE="/tmp/PIPECMD" DESC="Named pipes required for communication between this service and FPPrint.exe"/&gt;
 * &lt;PROPERTY NAME="serverName" VALUE="..." DESC="Name of the server where the FPPrint.exe command is located"/&gt;
 * &lt;PROPERTY NAME="printerName" VALUE="..." DESC="Name of the logical qname on FORMS PATH PRINTING controller for printer"/&gt;
 * &lt;PROPERTY NAME="jobListQueueLength" VALUE="10" DESC="Controls the size of the list queue which keeps track of the job history"/&gt;
 * &lt;/SERVICE&gt;
 * </PRE>
 * 
 * @see com.qic.FPPrint.FPEvent
 * @see com.qic.FPPrint.FPListener
 * 
 */
public class FormsPathService
	extends com.ibm.dse.base.Service
	implements PrintService, FPListener {

  // PRIVATE attributes
  private final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
  private FPPrint fpprint = null;              // The print service (Forms Path new services)
  private long jobsListQueueLength = 0;
  /**
   * This holds "pipe" or "file" once initializeFrom has run.
   */
  private String mode = null;
  private String filePath = null;
  private FileOutputStream output = null;
  private String ServerName = null;        // Name of the server where the FPPrint.exe command is located
  private String RequestNP = null;         // Named pipes required for communication between this service and FPPrint.exe
  private String CommandNP = null;         // Named pipes required for communication between this service and FPPrint.exe
  /**
   * The empty default is what gets set on formats when no printerName attribute is given.
   */
  private String printerName = "";     // Name of the logical qname on FORMS PATH PRINTING controller for printer
  
  /**
   * The list of listeners for the print jobs completed event. 
   */
  protected transient java.util.Vector aFPPrintListener = null;
  /**
   * This is true while this service is registered as an FPPrint listener. addHandler,
   * addFPPrintListener and shutdown keep it in step.
   */
  private boolean registeredToFPPrint = false;
  
  // Constants for the FPPrint status.
  private static final int FP_ERROR = -1; // On Initialization or printing errors
  private static final int FP_OK = 0; // Normal status of the service
  private static final int FP_INITIALIZING = 1; // During initialization
  private static final int FP_EXITING = 2; // Will indicate that the service should be freed.
  //  Tracing related variables and Constants
  private static final String TN = "#FPATH";
  public static final String COMPID = "#FPATH";
  static final int TRACE = 1024; // Trace category used by this service

  //  Some constants for general use.
  static final int ERROR = -1;
  static final int OK = 0;
  static final int RESET = 1;
  /**
   * These are the jobStatus values reported in file mode.
   */
  static final int PROCESSING_JOB = 0;
  static final int COMPLETED_JOB = 1;

  // Attributes
  private int status = RESET; // The status of the service
  /**
   * In file mode this is the last issued job id; 0 means no job has been printed since
   * initialize().
   */
  private long jobId = 0; // The current Job Id for the printer
  private String workstationName = null; // The current requesting workstation name.
  /**
   * This counts file-mode printFormAndWait calls, and shutdown does not reset it.
   */
  private long syncPrints = 0; // Number of syncronous prints

  /**
   * Constructor.
   */
  public FormsPathService(String name) throws java.io.IOException {
	super(name);
  }

  /**
   * Constructor.
   */
  public FormsPathService() {
    super();
  }
  /**
   * Version marker.
   */
  private static void markVersion() {
  }

  /**
   * Add a listener object to the list of Job Completed listeners.
   * @param listener the listener object to be added to the list of Print Job Completed listeners.
   */
  private void addFPPrintListener(FPListener listener) {
    // The Vector is created on the first call. FPPrint registration is shared with addHandler
    // through registeredToFPPrint, so this service is added as an FPPrint listener at most once.
    if (aFPPrintListener == null) {
      aFPPrintListener = new java.util.Vector();

	  //  Here is the place where the service is registered in FPPrint
      if (!registeredToFPPrint) {
		//  This listener is called when a job is completed in non-syncronous mode.
        if (Trace.doTrace(TN, TRACE, 2))
          Trace.trace(COMPID, TRACE, 2, Settings.getTID(),"Adding listener for events form FPPrint ...");
        getFPPrint().addFPListener(this);
        if (Trace.doTrace(TN, TRACE, 2))
          Trace.trace(COMPID, TRACE, 2, Settings.getTID(),"Listener added ...");
        registeredToFPPrint = true;
      }
    }
    aFPPrintListener.addElement(listener);
  }
  /**
   * Adds a Handler object to the Notifier object for the given eventType.
   * There can be several Handler objects, and a Handler object can be added to more than one eventType Notifier object. 
   * When a handler is added for the JobCompletedEvent, this service registers itself as a listener of FPPrint
   * if it has not done so yet.
   * @param newHandler A Handler object to be added to the Notifier object for the given eventType. 
   * @param theEventType The eventType for which to add a Handler object. 
   * @exception com.ibm.dse.base.DSEInvalidArgumentException If newHandler is null (occurs at runtime). 
   */
  public void addHandler(Handler newHandler, String theEventType)
	throws DSEInvalidArgumentException {
	  super.addHandler(newHandler, theEventType);
	  
	  //  This method is called when a new handler is added, if it is the first for the JobCompletedEvent, then I have
	  //  to add this class to the FPPrint listeners.
	  if (theEventType.equals("JobCompletedEvent") & !registeredToFPPrint) {
		//  This listener is called when a job is completed in non-syncronous mode.
        if (Trace.doTrace(TN, TRACE, 2))
          Trace.trace(COMPID, TRACE, 2, Settings.getTID(),"Adding listener for events from FPPrint ...");
        getFPPrint().addFPListener(this);
        if (Trace.doTrace(TN, TRACE, 2))
          Trace.trace(COMPID, TRACE, 2, Settings.getTID(),"Listener added ...");
        registeredToFPPrint = true;
	  }
  }
  /**
   * Converts a FPResult object into a KeyedCollection (This is used to create a List of job results that is returned by
   * the getJobListPrintingResults call).
   */
  private KeyedCollection convertFPResultIntoKeyedCollection(FPResult result) {
	  // This builds a KeyedCollection of DataFields with the same five keys that printJobCompleted
	  // puts in its Hashtable.
	  KeyedCollection collection = new KeyedCollection();
	  //  Fill the KeyedCollection with the fields
	  DataField f = new DataField();
	  f.setName("jobId");
	  f.setValue(result.getJobId());
	  collection.addElement(f);
	  f = new DataField();
	  f.setName("jobStatus");
	  f.setValue(result.getJobStatus());
	  collection.addElement(f);
	  f = new DataField();
	  f.setName("fpCtrlJobId");
	  f.setValue(result.getFPCtrlJobId());
	  collection.addElement(f);
	  f = new DataField();
	  f.setName("majorJobStatus");
	  f.setValue(result.getMayorJobStatus());
	  collection.addElement(f);
	  f = new DataField();
	  f.setName("minorJobStatus");
	  f.setValue(result.getMinorJobStatus());
	  collection.addElement(f);
	  
	  return collection;
  }
  /**
   * Signals that a complete form printing event has happened. Clients that are to be
   * notified when a form print job is completed should implement the com.qic.FPPrint.FPListener interface.
   * @see com.qic.FPPrint.FPListener#printJobCompleted
   * @see com.qic.FPPrint.FPEvent#getJobResult
   */
  protected void firePrintJobCompleted(FPEvent e) {
    java.util.Vector targets;
    if(aFPPrintListener == null) {
      return;
    }
    targets = aFPPrintListener;
    // The size is read once before the loop, and null entries are skipped.
    int cnt = targets.size();
    FPListener target = null;
    for (int i = 0; i < cnt; i++) {
      target = (FPListener) targets.elementAt(i);
      if (target != null) {
        target.printJobCompleted(e);
      }
    }
  }

  /**
   * getCommandNP -- Returns the CommandNP attribute
   */
  private String getCommandNP() {
    return CommandNP;
  }
  /**
   * getDetailStatus -- returns the Detail status of the FPPrint if an error occurs.
   */
  public int getDetailStatus() {
    return getFPPrint().getDetailStatus();
  }
  /**
   * The FPPrint is created lazily, and the same instance is used for all later calls on this
   * service. Even calls made in file mode, such as setJobsListQueueLength, create it.
   */
  private FPPrint getFPPrint() {
    if (fpprint == null) {
      fpprint = new FPPrint();
    }
    return fpprint;
  }
  /**
   * Returns the full path file name including the workstation id, used in mode file
   */
  private String getFullFileName(long jobNo) {
	  // The path, workstation name and job number are joined with no separator. For example,
	  // "/spool/" + "90123" + 7 gives "/spool/901237.dat". This is why initializeFrom makes sure
	  // filePath ends in a slash.
	  StringBuffer sb = new StringBuffer(String.valueOf(filePath));
	  sb.append(workstationName).append(jobNo).append(".dat");
	  return sb.toString();
  }
  /**
   * <P>Returns a java.util.Vector with results of the printed jobs that are kept on each moment. The List is stored
   * in the FPPrint controler of QIC</P>
   * <P>
   * The number of jobs kept on the List is defined on the service initialization.
   * @return Vector a list of KeyedCollection containing information about each job.
   * @see #getJobResult(long)
   */
  public Vector getJobListPrintingResults() {
	  if( mode.equals("pipe") ){
		Vector v = getFPPrint().getJobListPrintingResults();
		//  Here is where I have to take the Vector list and transform it in a serializable Vector
		Vector list = new Vector(v.size());
		//  Loop over the vector filling the results
		for(int i = 0, outjob = v.size(); i < outjob; i++){
			list.insertElementAt(convertFPResultIntoKeyedCollection((FPResult)v.elementAt(i)), i);
		}
		return list;
	  }else{
		// In file mode the list is rebuilt from ids 1..jobId. Those ids are issued without gaps
		// and never raise not-found here, so id i lands at index i-1.
		Vector list = new Vector((int)jobId);
		for(int i = 1, outjob = (int)jobId; i <= outjob; i++){
			try{
				list.insertElementAt(getJobResult(i), i - 1);
			}catch(DSEJobNotFoundException ex){
				//  Nothing
			}
		}
		return list;
	  }
  }
  /**
   * getJobResult -- Returns the result information for the given job id.
   */
  public KeyedCollection getJobResult(long jobNo)
		throws DSEJobNotFoundException {
	KeyedCollection result = null;
	if( mode.equals("pipe") ){
		try {
		  return convertFPResultIntoKeyedCollection(getFPPrint().getJobResult(jobNo));
		} catch (FPJobResultNotFoundException ex) {
 	      if (Trace.doTrace(TN, TRACE, 8))
		    Trace.trace(COMPID, TRACE, 8, Settings.getTID(),"Error: Job with id " + jobNo + " has not been found.");
		  // The FPPrint not-found exception is mapped to the DSE exception declared by
		  // PrintService.
		  throw new DSEJobNotFoundException("Error: Job with id " + jobNo + " has not been found.");
		}
	}else{
		result = new KeyedCollection();
		// in file mode, just return a keyed collection with jobId and completed status
		DataField jobIdField = new DataField();
		jobIdField.setName("jobId");
		jobIdField.setValue(jobNo);
		result.addElement(jobIdField);
		DataField completedStatusField = new DataField();
		completedStatusField.setName("jobStatus");
		// In file mode jobStatus is COMPLETED_JOB or PROCESSING_JOB, taken from the presence of
		// the job file. Ids above jobId throw from here.
		if( isJobCompleted(jobNo) ){
			completedStatusField.setValue(COMPLETED_JOB);
		}else{
			completedStatusField.setValue(PROCESSING_JOB);
		}	
		result.addElement(completedStatusField);
	}
	return result;
  }
  /**
   * Returns the amount of jobs that are processing:
   */
  public int getJobsCurrentlyProcessing() {
	  if( mode.equals("pipe") ){
		return getFPPrint().getJobsCurrentlyProcessing();
	  }else{
		// in file mode, we will consider all the jobs that do not have completed status
		// as currently processing
		int count = 0;
		// Each id up to jobId is checked by opening its file, so the cost grows with the number of
		// jobs printed since initialize().
		for (int i = 1, outjob = (int)jobId; i <= outjob; i++)
		{
			try{
				if( !isJobCompleted(i) ){
					count++;
				}
			}catch (DSEJobNotFoundException ex){
				// ignore
			}
		}
		return count;
	  }
  }
  /**
   * jobsListQueueLength - returns the size of the print jobs List queue, that is a queue stored in the 
   * FPPrint controler of QIC.<p>
   * @return long Indicates the size of the List.
   */
  public long getJobsListQueueLength() {
    return jobsListQueueLength;
  }
  /**
   * Returns the RequestNP attribute
   */
  private String getRequestNP() {
    return RequestNP;
  }
  /**
   * Returns the ServerName attribute
   */
  private String getServerName() {
    return ServerName;
  }
  /**
   * Returns the status of the printer.
   * The status can have one of these values:
   * <UL type=disc>
   * <LI>OK (0), the printer is available.
   * <LI>ERROR (-1), some error on the printer ocurs.
   * <LI>RESET (1), the service has been reset or never initialized.
   * </UL>
   */
  public int getStatus() {
	  // In pipe mode the raw FPPrint status is returned. There, 1 is FP_INITIALIZING and 2 is
	  // FP_EXITING, not the RESET used by the service constants.
	  if( mode.equals("pipe") ){
		return getFPPrint().getStatus();
	  }else{
		return status;
	  }
  }
	/**
	 * @see com.ibm.dse.services.formsprint.PrintService#initialize()
	 */
  public void initialize() throws DSEPrinterException {
	  
	  //  Init is not allowed if the service is already initialized. The reset must be used
	  if ( status == OK ) {
	    throw new DSEPrinterException("Printer has already been initialized");
	  }
	  
	  // initializeFrom accepts only "pipe" or "file", so every mode other than "file" takes the
	  // pipe path.
	  if( !mode.equals("file") ){
		  //  init in pipe mode
		  try {
			
			//  Tracing is enabled?
			if( Trace.doTrace(TN, TRACE, 2) ){
				Trace.trace(COMPID, TRACE, 2, Settings.getTID(),"Starting initialize process... Mode is set to pipe");
			}
			
			//  The perform the initialization on the FPPrint
			FPPrint fp = getFPPrint();
			fp.setServerName(getServerName());
			fp.setRequestNP(getRequestNP());
			fp.setCommandNP(getCommandNP());
			if (!fp.initialize()) {
 		      if (Trace.doTrace(TN, TRACE, 8))
			    Trace.trace(COMPID, TRACE, 8, Settings.getTID(),"Problems on initialization");
			  throw new DSEPrinterException("Problems on initialization");
			} else {
			  //  Wait until the state of the printer is the one I looking for
			  while (fp.getStatus() == FP_INITIALIZING) {
				try {
				  java.lang.Thread.sleep(1000);
				} catch (InterruptedException ex) {
				  Thread.currentThread().interrupt();
				  throw new DSEPrinterException("Initialization interrupted");
				}
			  }
			  if (fp.getStatus() == FP_ERROR) {//  Error during initialization
				  status = ERROR;
				  // The detail status is read before fp.shutdown() is called, and it goes into the
				  // message. Shutting down lets a later initialize() start FPPrint again.
				  String det = String.valueOf(getDetailStatus());
				  fp.shutdown(); //  Shut down the printer, in order to allow for re-initializing
 			      if (Trace.doTrace(TN, TRACE, 8))
					Trace.trace(COMPID, TRACE, 8, Settings.getTID(),"Error in initialization process: FPPrint Status: "+FP_ERROR+" Detail status: "+det);
				  throw new DSEPrinterException("Error in initialization process: FPPrint Status: " + FP_ERROR + " Detail status: " + det +"\n");
			  } else {
				// Printer initialized
				status = OK;
				
				//  Tracing is enabled?
				if( Trace.doTrace(TN, TRACE, 2) ){
					Trace.trace(COMPID, TRACE, 2, Settings.getTID(),"Printer initialized. Status=OK");
				}
			  }
			}
		  } catch ( java.lang.Throwable ex) {
 		    if (Trace.doTrace(TN, TRACE, 8))
			  Trace.trace(COMPID, TRACE, 8, Settings.getTID(),"Problems on initialization: "+ex);
			throw new DSEPrinterException("Error in initialization process: " + ex);
		  }
	  }else{
	      if (Trace.doTrace(TN, TRACE, 2))
		    Trace.trace(COMPID, TRACE, 2, Settings.getTID(),"Starting initialize process... Mode is set to file");
		  status = OK;
		  // The workstation name is the last 5 digits of the current time in milliseconds. For
		  // example, 1234567890123 gives "90123". It becomes the prefix of every job file name
		  // until shutdown clears it.
		  String id = (new Long(System.currentTimeMillis())).toString();
		  // Truncate the workstation name to the last 5 digits.
		  if( id.length() > 5 ){
			  id = id.substring(id.length() - 5);
		  }
		  workstationName = id;
	  }
  }
  /**
   * Invoked by the TagConverter when instantiating the class. The tag declared, using the services,
   * has all the properties that the service will use to initialize the properties and state of the object.
   * <P>
   * The properties included and the attributes of the tag are:
   * <UL type=disc>
   * <LI>mode (Required) = indicates if the mode is set up or controled by Nmaed Pipes (pipe) or by file generation (file).
   * <LI>filePath (Required in mode FILE) = indicates the path where files for each job are going to be generated when running in mode FILE
   * <LI>requestNamedPipe (Required in mode PIPE) = Named pipes required for communication between this service and FPPrint.exe
   * <LI>commandNamedPipe (Required in mode PIPE) = Named pipes required for communication between this service and FPPrint.exe
   * <LI>serverName (Required in mode PIPE) = Name of the server where the FPPrint.exe command is located
   * <LI>printerName (Optional) = Name of the logical name on FORMS PATH PRINTING controller for printer
   * <LI>jobListQueueLength (Optional) = Identifies the size of the queue that is going to store information about the printing jobs. 
   * <LI>id (Optional) = Identifies the service name to be initialized.
   * </UL>
   *
   * @param tag The tag to take the attributes from, in order to initialize the service.
   * @exception com.ibm.dse.base.DSEInvalidArgumentException
   * @return java.lang.Object Result of the operation.
   *
   */
  public Object initializeFrom(Tag tag) throws DSEInvalidArgumentException {
    java.util.Enumeration e = tag.getAttrList().elements();
    TagAttribute attribute;
    while (e.hasMoreElements()) {
      attribute = (TagAttribute) e.nextElement();
      // An "id" attribute renames the service.
      if (attribute.getName().equals("id"))
        setName((String) attribute.getValue());
      if (attribute.getName().equals("mode")) {
		  if( attribute.getValue().equals("pipe") || attribute.getValue().equals("file") ){
        	setMode((String) attribute.getValue());		  	
		  }else{
		  	throw new DSEInvalidArgumentException("Invalid mode", null, null);
		  }
	  }
      if (attribute.getName().equals("filePath")) {
		  String path = (String) attribute.getValue();
		  // A missing trailing separator is added, because file names are built by direct
		  // concatenation. For example, "/tmp/spool" becomes "/tmp/spool/".
		  if( path.endsWith("\\") || path.endsWith("/") ){
        	setFilePath(path);
		  }else{
		  	setFilePath(path + "/");
		  }
	  }
      if (attribute.getName().equals("requestNamedPipe")) {
        setRequestNP((String) attribute.getValue());
	  }
      if (attribute.getName().equals("commandNamedPipe")) {
        setCommandNP((String) attribute.getValue());
	  }
      if (attribute.getName().equals("serverName")) {
        setServerName((String) attribute.getValue());
	  }
      if (attribute.getName().equals("printerName")) {
        setPrinterName((String) attribute.getValue());
	  }
		//  The following attribute change the size of the list queue for keeping information about the jobs printed
      if (attribute.getName().equals("jobListQueueLength"))
		try {
		  // The String is parsed into a Long and unboxed into the long parameter. A value that
		  // FPPrint rejects is reported as a harmless DSEInvalidArgumentException.
		  setJobsListQueueLength(new Long((String) attribute.getValue()));
		} catch (FPInsufficientValueException ex) {
 		  if (Trace.doTrace(TN, TRACE, 8))
	       Trace.trace(COMPID, TRACE, 8, Settings.getTID(),"Exception "+ex+" trying to set the jobsListQueueLength value to "+(String)attribute.getValue());
		  throw new DSEInvalidArgumentException(DSEException.harmless, "", "Insuficient value for the jobsListQueueLength");
		}  
    }
	// The required attributes are checked after the loop, so they may appear in any order in the
	// tag.
	if( mode == null ){
		throw new DSEInvalidArgumentException("mode attribute has to be specified in FormsPath service definition",null, null);
	}
	if( mode.equals("file") ){
		if( filePath == null ){
			throw new DSEInvalidArgumentException("filePath attribute has to be specified in JetFormFormsPrint service definition",null, null);
		}
	}else{
		if( RequestNP == null || CommandNP == null || ServerName == null ){
			throw new DSEInvalidArgumentException("requestNP ,commandNP and serverName attributes have to be specified in FormsPath service definition",null,null);
		}
	}
    return this;
  }
  /**
   * Returns whether the job with the given id has been completed.
   */
  public boolean isJobCompleted(long jobNo)
		throws DSEJobNotFoundException {
	  if( mode.equals("file") ){
		// Only ids above the last issued jobId are rejected. Zero and negative ids are looked up
		// as file names like any other id.
		if( jobNo <= jobId ){
			try {
				new FileInputStream(getFullFileName(jobNo)).close();
				// Completion is inferred from the file alone. A file that can still be opened
				// means the job is processing, and a missing file means it is completed.
				return false; // if the file is present, the job is still processing
			} catch (FileNotFoundException e) {
				return true;
			}catch (IOException e){
			  	// Any I/O error other than a missing file counts as still processing.
			  	return false;
			}
		}else{
			throw new DSEJobNotFoundException("The jobId = "+jobNo+" does not exist");
		}
	  }else{
		try {
		  return getFPPrint().isJobCompleted(jobNo);
		} catch (FPJobResultNotFoundException ex) {
 	      if (Trace.doTrace(TN, TRACE, 8))
	       Trace.trace(COMPID, TRACE, 8, Settings.getTID(),"Job with id "+jobNo+" has not been found");
		  throw new DSEJobNotFoundException("Error: Job with id "+jobNo+" has not been found.");
		}
	  }
  }
	/**
	 * implementation of the printForm method from the PrintService class.
	 * @see com.ibm.dse.services.formsprint.PrintService#printForm(com.ibm.dse.services.formsprint.FormsRecordFormat, com.ibm.dse.base.Context)
	 */
  public long printForm(FormsRecordFormat formToPrint, Context ctx)
		throws DSEPrinterException, DSEException {
			
	  // In pipe mode every print method checks this service's own status, not FPPrint's.
	  if (status == OK) {
	    // set working printer name
        formToPrint.setPrinterName(printerName);
		// format the data
		String data = formToPrint.format(ctx);
		return printForm(data);
	  } else {
		throw new DSEPrinterException("Printer has not been initialized");
	  }
  }
  /**
   * implementation of the printForm method, that actually calls the printer service to do the job.
   * @see com.ibm.dse.services.formsprint.PrintService#printForm(java.lang.String)
   */
  public long printForm(String data) throws DSEPrinterException {
	  if (status == OK) {
		if( mode.equals("pipe") ){
		  // send job
		  try {
			long newId = getFPPrint().printForm(data);
						
			//  Tracing is enabled?
			if( Trace.doTrace(TN, TRACE, 2) ){
				Trace.trace(COMPID, TRACE, 2, Settings.getTID(),"Job has been sent to printer. Its jobId is " + newId);
			}
			return newId;
		  } catch (FPPrintingNotAvailableException ex) {
 	    	if (Trace.doTrace(TN, TRACE, 8))
		      Trace.trace(COMPID, TRACE, 8, Settings.getTID(),"Exception "+ex+" trying to print: "+data);
			throw new DSEPrinterException("Printer is not available because FormsPath Controller is not active.");
		  }
		}else{
		  //  increment the jobId number
		  long thisId = jobId + 1;
		  // create a new file
		  try {
			  output = new FileOutputStream(getFullFileName(thisId));
			  try {
				  // getBytes() encodes with the platform default charset.
				  output.write(data.getBytes());
			  } finally {
				  output.close();
			  }
		  } catch (IOException e){
			throw new DSEPrinterException("Error trying to print a job into the path file " + filePath);
		  }
		  jobId = thisId;
		  return jobId;
		}
	  } else {
		throw new DSEPrinterException("Printer has not been initialized");
	  }
	}
	/**
	 * Reads a FormsRecordFormat from the given definition, formats the context with it
	 * and prints the result. Returns the job id.
	 */
  public long printForm(String data, Context ctx)
		throws DSEPrinterException, DSEException, IOException {
	if (status == OK) {
	  //  First try to parse the string with the FormsRecordFormat
	  FormsRecordFormat record = (FormsRecordFormat) FormatElement.readObject(data);
      record.setPrinterName(printerName);
	  return printForm(record.format(ctx));
	} else {
		throw new DSEPrinterException("Printer has not been initialized");
	}
  }
  /**
   * implementation of the printFormAndWait call. Waits for the completion of the job to return to the requester program.
   * @see com.ibm.dse.services.formsprint.PrintService#printFormAndWait(com.ibm.dse.services.formsprint.FormsRecordFormat, com.ibm.dse.base.Context)
   */
  public void printFormAndWait( FormsRecordFormat record, Context ctx)
	throws DSEPrinterException, DSEException {
	  if (status == OK) {
        record.setPrinterName(printerName);
		printFormAndWait(record.format(ctx));
	  } else {
		throw new DSEPrinterException("Printer has not been initialized");
	  }
  }
  /**
   * Waits for the completion of the job to return to the requester program. 
   * @param data The data to send
   * @exception com.ibm.dse.services.formsprint.DSEPrinterException If some error occurs during the printing.
   */
  public void printFormAndWait(String data) throws DSEPrinterException {
	  if (status == OK) {
		if( mode.equals("pipe") ){
		  // send job
		  try {
			getFPPrint().syncPrintForm(data);
		  } catch (FPPrintingNotAvailableException ex) {
 	    	if (Trace.doTrace(TN, TRACE, 8))
		      Trace.trace(COMPID, TRACE, 8, Settings.getTID(),"Printer is not available because FormsPath Controller is not active.");
			throw new DSEPrinterException("Printer is not available because FormsPath Controller is not active.");
		  }
		}else{
		  //  increment the number of syncronous prints
		  long thisId = jobId + 1;
		  // create a new file
		  try {
			  output = new FileOutputStream(getFullFileName(thisId));
			  try {
				  output.write(data.getBytes());
			  } finally {
				  output.close();
			  }
		  } catch (IOException e){
			throw new DSEPrinterException("Error trying to print a job into the path file " + filePath);
		  }
		  jobId = thisId;
		  syncPrints++;
		}
	  } else {
	    throw new DSEPrinterException("Printer has not been initialized");
	  }
	}
	/**
	 * Reads a FormsRecordFormat from the given definition, formats the context with it
	 * and prints the result, waiting for the job to be processed.
	 */
  public void printFormAndWait(String data, Context ctx)
		throws DSEPrinterException, DSEException, IOException {
    if (status == OK) {
	  //  First try to parse the string with the FormsRecordFormat
	  FormsRecordFormat record = (FormsRecordFormat) FormatElement.readObject(data);
      record.setPrinterName(printerName);
	  printFormAndWait(record.format(ctx));
	} else {
		throw new DSEPrinterException("Printer has not been initialized");
	}
  }
  /**
   * Called when a print job has been completed. Notifies the registered listeners and
   * signals a JobCompletedEvent with the job result data.
   * @param printEvent The event that carries the information about completed task.
   */
  public void printJobCompleted(FPEvent printEvent)
  {
    // Notify the registered listeners that the job has been completed.
    firePrintJobCompleted(printEvent);
    // Signal local handlers
	  FPResult result = printEvent.getJobResult();
	  // These keys match the field names built by convertFPResultIntoKeyedCollection. Here every
	  // value is carried as a String.
	  Hashtable h = new Hashtable(5);
	  h.put("jobId", String.valueOf (result.getJobId()));
	  h.put("jobStatus", String.valueOf (result.getJobStatus()));
	  h.put("fpCtrlJobId", String.valueOf(result.getFPCtrlJobId()));
	  h.put("majorJobStatus", String.valueOf(result.getMayorJobStatus()));
	  h.put("minorJobStatus", String.valueOf(result.getMinorJobStatus()));
	  // now signal
	  try {
		// A failure to signal is only traced and never reaches FPPrint.
		this.signalEvent ("JobCompletedEvent", h);
	  } catch (DSEInvalidArgumentException e) {
        if (Trace.doTrace(TN, TRACE, 8))
          Trace.trace(COMPID, TRACE, 8, Settings.getTID(),"Exception "+e+" when signaling a JobCompletedEvent");		
	  }
  }
   /**
   * Remove a listener from the list of Print Job Completed listeners.
   * @param listener the listener object to be removed from the list of Print Job Completed listeners
   */
  public void removeFPPrintListener(FPListener listener) {
    if (aFPPrintListener != null)
      aFPPrintListener.removeElement(listener);
  }
  /**
   * setCommandNP -- Sets the CommandNP
   */
  private void setCommandNP(String newCommandNP) {
    // The argument is copied into a new String, so a null argument throws NullPointerException.
    CommandNP = new String(newCommandNP);
  }
  /**
   * set the filePath (for mode = file) where the job will be stored for teh FormsPath daemon to pickup
   */
  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }
  /**
   * Identifies the amount of job results that are stored in the FPPrint service.
   */
  private void setJobsListQueueLength(long value)
		throws FPInsufficientValueException {
    // The field is set before FPPrint is asked. If FPPrint rejects the value, the field still
    // holds it.
    jobsListQueueLength = value;
    getFPPrint().setMaximumJobStatusKept(value);
  }
  /**
   * Indicates the mode to print, can be FILE or NAMED PIPES.
   */
  public void setMode(String newMode) {
    mode = newMode;
  }
  /**
   * Sets the printer name for the instance level object.
   * <P>
   * This sets the default for the next request, not the current printer.
   * @param newPrinter The new default printer name.
   */
  public void setPrinterName(String newPrinter) {
    printerName = newPrinter;
  }
  /**
   * setRequestNP -- sets the RequestNP field
   */
  private void setRequestNP(String newRequestNP) {
    RequestNP = new String(newRequestNP);
  }
  /**
   * setServerName -- sets the ServerName field
   */
  public void setServerName(String newServer) {
    ServerName = new String(newServer);
  }
	/**
	 * shutdown -- Stops the service leaving it ready to be initialized again.
	 */
  public void shutdown() {
	// Unregistering resets the flag, so a later addHandler for JobCompletedEvent registers again.
	// Entries already in aFPPrintListener are kept.
	if( registeredToFPPrint ){
		getFPPrint().removeFPListener(this);
		registeredToFPPrint = false;
	}
    if( mode.equals("pipe") ){
      // Now shutdown the printer
      getFPPrint().shutdown();
    }else{
      // Clearing the counter and prefix makes file-mode numbering restart at 1, under a new
      // time-based prefix, after the next initialize().
      jobId = 0;
      workstationName = null;
    }
    status = RESET;
  }
  public String toString() {
    // Only the attributes of the active mode are written.
    String s = "< " + getTagName() + " ";
    s = com.ibm.dse.base.JavaExtensions.addAttribute(s, "id", getName());
    s = com.ibm.dse.base.JavaExtensions.addAttribute(s, "mode", mode);
    s = com.ibm.dse.base.JavaExtensions.addAttribute(s, "printerName", printerName);
	if( mode.equals("pipe") ){
    	s = com.ibm.dse.base.JavaExtensions.addAttribute(s, "requestNamedPipe", getRequestNP());
    	s = com.ibm.dse.base.JavaExtensions.addAttribute(s, "commandNamedPipe", getCommandNP());
    	s = com.ibm.dse.base.JavaExtensions.addAttribute(s, "serverName", getServerName());
	}else{
    	s = com.ibm.dse.base.JavaExtensions.addAttribute(s, "filePath", filePath);
	}
    s = com.ibm.dse.base.JavaExtensions.addAttribute(s, "jobListQueueLength", getJobsListQueueLength() + "");
	s = s + "/" + ">";
    return s;
  }
}
