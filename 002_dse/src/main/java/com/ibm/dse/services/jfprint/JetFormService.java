package com.ibm.dse.services.jfprint;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.services.formsprint.DSEJobNotFoundException;
import com.ibm.dse.services.formsprint.DSEPrinterException;
import com.ibm.dse.services.formsprint.FormsRecordFormat;
import com.ibm.dse.services.formsprint.PrintService;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class JetFormService extends com.ibm.dse.base.Service implements PrintService { 
  private static final String COPYRIGHT = 
    "Licensed Materials - Property of Acme Corp " +
    "5648-D89 " +
    "(C) Copyright Acme Corp. 1998, 2000 " +
    "All Rights Reserved. " +
    "US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted by " +
    "GSA ADP Schedule Contract with Acme Corp ";

  public static final int ERROR=-1;
  public static final int OK=0;
  public static final int RESET=1;
 
  public static final int PROCESSING_JOB = 0;
  public static final int COMPLETED_JOB = 1;

  private String  mode = null;                // 'file' or 'pipe'
  private String  filePath = null;            // the file path where the printJobs will be saved 
  private String  pipeName = null;            // pipe name 
  private String  printerName ="";            // the printer name 
  private String  serverName ="\\\\.";        // server name 


  // used to save the formatted data
  private FileOutputStream output = null;   

  private int status = RESET;               // the status
  private long jobId = 0;                   // used to identify a print job. 
  private String workstationName = null;

  // used when printing sync 
  private long syncPrints = 0;

  private static void markVersion()
  {
  }                                                                 
 
  /** 
   * Constructor
   *
   */
  public JetFormService()
  {
  }

  /**
   *  gets the full file name ...
   *  @return full file name
   */
  private String getFullFileName(long jobNumber )
  {
    // No separator is inserted between prefix and number: filePath "/out/", workstationName
    // "12345" and job 7 give "/out/123457.dat".
    return filePath + workstationName + jobNumber + ".dat"; 
  }
  
  /**
   *  gets the full pipe name ... 
   *  @return full pipe name
   */
  private String getFullPipeName()
  {
     // No separator is inserted, so pipeName must supply its own leading one after the server
     // prefix.
     return serverName+pipeName;
  }

  /**
   *  closes the output stream, ignoring close errors.
   */
  private void closeOutput()
  {
    try {
      if (output != null) output.close();
    } catch (IOException e) {
    }
  }

  /**
   * Get the jobList and result
   * @return the jobList and result
   */
  public Vector getJobListPrintingResults() 
  {
    int ii, howMany;
    Vector j = null;
  
    // Jobs are numbered 1..jobId, so element ii-1 holds job ii; within that range isJobCompleted
    // never throws, so the catch is not reached.
    howMany = (int)jobId;
    j = new Vector(howMany);

    for (ii=1; ii<=howMany; ii++) {
      try {
        j.insertElementAt( getJobResult(ii), ii-1);
      } catch (DSEJobNotFoundException e) {
      } 
    }   
    return j;
  }

  /**
   * Get just one job result
   *
   *  <p>KeyedCollection elements are:
   *  <ul>
   *  <li>jobId --  job identifier
   *  <li>jobStatus -- COMPLETED_JOB or PROCESSING_JOB
   *  </ul>
   *
   *  @return KeyedColletion with the job content
   *  @param jobNumber job identifier
   *  @exception DSEJobNotFoundException if the job identifier not found in the job print.
   */ 
  public com.ibm.dse.base.KeyedCollection getJobResult(long jobNumber) 
    throws DSEJobNotFoundException
  {
    com.ibm.dse.base.KeyedCollection coll =  new com.ibm.dse.base.KeyedCollection();

    com.ibm.dse.base.DataField _jobId = new com.ibm.dse.base.DataField();
    _jobId.setName( "jobId" );
    _jobId.setValue( jobNumber );
    coll.addElement( _jobId);

    com.ibm.dse.base.DataField _jobStatus = new com.ibm.dse.base.DataField();
    _jobStatus.setName( "jobStatus" );

    if (isJobCompleted( jobNumber) ) {
      _jobStatus.setValue( COMPLETED_JOB); 
    }
    else {
      _jobStatus.setValue( PROCESSING_JOB);
    }
    coll.addElement( _jobStatus);   
    return coll;

  }

  /**
   *
   * Return the number of print jobs at the current time
   * @return the number of print jobs at the current time
   */
  public int getJobsCurrentlyProcessing()
  {
    int howMany=0, ii;

    // In pipe mode every job up to jobId counts as completed, so this returns 0; in file mode a
    // job counts while its .dat file still exists.
    for (ii=1; ii<=(int)jobId; ii++) {
      try {
        if (!isJobCompleted(ii) ) {
          howMany++;
        }
      } catch (DSEJobNotFoundException e) {
      } 
    }
    return howMany;
  }

  /**
   *  Return the printer status
   *  @return the printer status
   */
  public int getStatus()
  {
    // the printer is always ready in mode 'file'
    return status;
  }
  
  
  /**
   * Initialize the printer, must be first method to call  
   * @exception DSEPrinterException 
   */
  public void initialize() 
    throws DSEPrinterException
  {
    String tempBuff=null;

    // Allowed only from RESET or ERROR; a second call throws until shutdown. mode must already be
    // set, since it is dereferenced here.
    if (status!=OK) {
      if (mode.equals("file")) {
        status = OK;
      
        // assign a unique prefix
        tempBuff = new Long(System.currentTimeMillis()).toString();
        // Keeps the last five digits of the clock, e.g. 1700000012345 gives "12345"; the prefix
        // repeats every 100,000 ms.
        if (tempBuff.length()>5) {
          tempBuff = tempBuff.substring(tempBuff.length()-5);
        }
        workstationName = tempBuff;
        // constructor filePath + workstationName + jobNumber + ".dat"
     }
     else {
        try {
          // drop/purge all data from the pipe. 
          output = new FileOutputStream( getFullPipeName());
          output.close();
          status = OK;
        }
        catch (IOException e) {
          // Leaving ERROR rather than OK lets a later initialize call try the pipe again.
          status = ERROR;
          throw new DSEPrinterException( "Error trying to access remote pipe");
        }   
     }
   } else {
     throw new DSEPrinterException("Service has already been initialized");
   }
  }


  /**
   * Sets the attributes received in the tag to the class instance
   * and returns the class instance as an element.
   * @return the tagelement 
   * @param t Tag with an specified format of a tag element 
   * @exception DSEInvalidArgumentException when the tag attributes are incorrectly set 
   */

  public Object initializeFrom( com.ibm.dse.base.Tag t) throws DSEInvalidArgumentException
  {
    TagAttribute atr;
    String str;

    // Attributes are applied in tag order; a repeated attribute overwrites the earlier value.
    Enumeration list = t.getAttrList().elements();

    while (list.hasMoreElements())
    {
      atr = (TagAttribute) list.nextElement();
      if (atr.getName().equals("id"))
        setName((String)atr.getValue());
      if (atr.getName().equals("mode"))
        {
          if (atr.getValue().equals("pipe")||atr.getValue().equals("file"))
            setMode((String)atr.getValue());
          else
            throw new DSEInvalidArgumentException("Invalid mode", null, null);
        }
      if (atr.getName().equals("filePath"))
        {   
          str = (String) atr.getValue();
          // Ensures the path ends in a separator so the file name can be appended directly, e.g.
          // "C:\out" becomes "C:\out/".
          if (str.endsWith("\\")||str.endsWith("/"))
            setFilePath(str);
          else
            setFilePath(str+"/");
        }
      if (atr.getName().equals("pipeName"))
        setPipeName((String)atr.getValue());
      if (atr.getName().equals("serverName"))
        setServerName((String)atr.getValue());
      if (atr.getName().equals("printerName"))
      	setPrinterName((String)atr.getValue());   
    }

    // Checked only after every attribute is read, so the order of attributes in the tag does not
    // matter.
    if (mode == null)
      {
        throw new DSEInvalidArgumentException("mode attribute has to be specified in JetFormFormsPrint service definition", null, null);
      }

    if (mode.equals("file")&& filePath == null)
      {
        throw new DSEInvalidArgumentException("filePath attribute has to be specified in JetFormFormsPrint service definition", null, null);
      }

    // Only pipeName is required; serverName keeps its default prefix when absent.
    if (mode.equals("pipe")&& pipeName == null)
      {
        throw new DSEInvalidArgumentException("pipeName and serverName attributes have to be specified in JetFormFormsPrint service definition", null, null);
      }

    return this; 
  }
  
    /** 
    * Checks is a printJob has been completed
    * @exception DSEJobNotFoundException if the jobNumber isn't and id of a known print Job
    * @param jobNumber the job identification
    * @return boolean true if the print job been completed
    */
  public boolean isJobCompleted( long jobNumber) throws DSEJobNotFoundException
  {
    if (mode.equals("file")) {
      // In file mode a job is complete once its file has been removed. A file that still exists,
      // or that opens but fails to close, means still processing.
      if (jobNumber > jobId) {
        throw new DSEJobNotFoundException("The jobId = "+jobNumber+" does not exist");
      }
      else {
        try {
          new FileInputStream( getFullFileName(jobNumber) ).close();
          return false;       
        } 
        catch (FileNotFoundException e) {
          return true;
        }
        catch (IOException e) {
          return false;
        } 
      }
    }
    else {
      // In pipe mode the write has already returned, so any known number counts as completed;
      // unknown numbers return false instead of throwing.
      if (jobNumber>jobId) {
        return false;
      }
      else 
        return true;
    }
  }

  /**
   * prints the keyedCollection and return the jobId
   * @exception DSEPrinterException on print file/pipe errors. 
   * @exception DSEException on format errors. 
   * @param k Keyed collection with an specified format of a FormatElement (FormatsIbm3270Record)
   * @param c Context
   * @return the jobId
   */
  public long printForm(  FormsRecordFormat k
                        , Context           c)
  throws DSEPrinterException, DSEException
  {

    if (status == OK) {
      k.setPrinterName( printerName );
      return printForm( k.format(c));                 
    }
    else {
        throw new DSEPrinterException("Printer has not been initialized");
    }
  }

  /**
   * Print the formatted data and return the jobId. 
   *
   * <p>The format of the input is such that it has been generated by the
   * formatElement.format method.
   *
   * @exception DSEPrinterException on print file/pipe errors. 
   * @param data formatted data
   * @return the jobId
   *
   * <p>When the printing is done for mode == 'file', the file name
   * has the syntax: "filePath + workstationName + jobNumber + .dat".
   *
   */
  
  public long printForm( String data ) throws DSEPrinterException
  { 
    long    jobNumber;
    String fullFileName = "";

    if (status==OK) {
      try {
          // jobId advances only after the write and close succeed, so a failed print reuses the
          // same number on the next call.
          jobNumber = jobId + 1;
          if (mode.equals("file"))
            fullFileName = getFullFileName( jobNumber );
          else {
            // All pipe-mode jobs go to the same pipe name; only the returned number tells them
            // apart.
            fullFileName = getFullPipeName();
          }
          output = new FileOutputStream( fullFileName );
          output.write( data.getBytes());
          output.close();
          return (jobId=jobNumber);
       }
       catch (IOException e) {
          closeOutput();

          if (mode.equals("file"))
            throw new DSEPrinterException( "Error trying to print a job into the path file "+ filePath);
          else
            throw new DSEPrinterException( "Error trying to print data into the pipe "+ pipeName);
       }     
    }
    else {
           throw new DSEPrinterException( "Printer has not been initialized");
    } 
  }


  /**
   * prints the formated data stored in the element. (with the format generated
   * by the formatElement.format method.
   * @exception DSEPrinterException on formatting format errors. 
   * @exception DSEException on convertion data error. 
   * @exception IOException on error while reading the element.
   * @param data Element with an specified format of a FormatElement (FormatsIbm3270Record)
   * @param c execution context
   * @return the jobId
   */
  public long printForm(  String  data
                        , Context c)
  throws DSEPrinterException, DSEException, IOException
  {
    FormsRecordFormat fre = null;

    if (status == OK) {
      // The stored element must be a FormsRecordFormat, or the cast throws ClassCastException.
      fre = (FormsRecordFormat)FormatElement.readObject(data);
      fre.setPrinterName( printerName );
      return printForm( fre.format(c));
    }else
     throw new DSEPrinterException("Printer has not been initialized");
  }



  /**
   * prints the keyedCollection. This method won't return until
   * the printing was completed. 
   * @exception DSEPrinterException on print file/pipe errors. 
   * @exception DSEException on format errors. 
   * @param k Keyed collection with an specified format of a FormatElement (FormatsIbm3270Record)
   * @param c Context
   */
  public void printFormAndWait(  FormsRecordFormat k
                        , Context           c)
  throws DSEPrinterException, DSEException
  {

    if (status == OK) {
      k.setPrinterName( printerName );
      printFormAndWait( k.format(c));                 
    }
    else {
        throw new DSEPrinterException("Printer has not been initialized");
    }
  }

  /**
   *
   *  This method won't return until the printing was completed. 
   * @exception DSEPrinterException on print file/pipe errors. 
   * @param data formatted data
   */

  public void printFormAndWait(String data) 
    throws DSEPrinterException
  {

    String fullFileName;

    if (status == OK) {
      try {
        // In file mode the print takes the next job number, so its file never overwrites the
        // file of a job still waiting to be printed.
        if (mode.equals("file"))
          fullFileName = getFullFileName( jobId +1 );
        else {
          fullFileName = getFullPipeName();
        }
        output = new FileOutputStream( fullFileName );
        output.write( data.getBytes());
        output.close();
        // Incremented only after a successful write, so a failed print reuses the same file
        // number.
        if (mode.equals("file"))
          jobId++;
        syncPrints++; 
      }
      catch (IOException e) {
      closeOutput();
      if (mode.equals("file"))
        throw new DSEPrinterException( "Error trying to print a job into the path file "+ filePath);
      else
        throw new DSEPrinterException( "Error trying to print data into the pipe "+ pipeName);
      }
    }
    else {
        throw new DSEPrinterException("Printer has not been initialized");
    } 

  }
    
  /**
   * prints the formated data stored in the element. (with the format generated
   * by the formatElement.format method. 
   * This method won't return until the printing was completed. 
   * @exception DSEPrinterException on formatting format errors. 
   * @exception DSEException on convertion data error. 
   * @exception IOException on error while reading the element.
   * @param data Element with an specified format of a FormatElement (FormatsIbm3270Record)
   * @param c execution context
   */
  public void printFormAndWait(  String  data
                        , Context c)
  throws DSEPrinterException, DSEException, IOException
  {
    FormsRecordFormat fre = null;

    if (status == OK) {
      fre = (FormsRecordFormat)FormatElement.readObject(data);
      fre.setPrinterName( printerName );
      printFormAndWait( fre.format(c));
    }else
     throw new DSEPrinterException("Printer has not been initialized");
  }



  
  /**
   * sets the file path.
   * @param filePath the file path
   */
  public void setFilePath( String filePath )
  {
     this.filePath = filePath;
  }
  
  /**
   * sets the mode. It must be 'file' or 'pipe'.
   * @param m the mode
   */
  public void setMode( String m)
  {
      mode = m;
  }

    /**
   * sets the pipe name.
   * @param pipeName the pipe name
   */
  public void setPipeName( String pipeName )
  {
      this.pipeName = pipeName ;
  }

  
  /**
   * sets the printer name.
   * @param printerName the printer name
   */
  public void setPrinterName( String printerName)
  {
    this.printerName = printerName;
  }

    /**
   * sets the server name.
   * @param serverName the server name
   */
  public void setServerName( String serverName )
  {
      this.serverName= serverName;
  }
 
  
  /**
   * Shutdown the printer.
   */
  public void shutdown()
  {
    // Back to RESET so initialize may run again; job numbering restarts at 1 and file mode takes a
    // new prefix then.
    status = RESET;
    jobId = 0;
    workstationName = null;  
  }

  
  /**
   * Returns the TAG string for this element.
   * @return the string representation of this object. 
   */

  public String toString()
  {
    String str = "";
    // open the tag
    str = "< " + getTagName() + " ";

    str = JavaExtensions.addAttribute(str, "mode", mode);

    // Any mode other than "pipe" is written with filePath; printerName is never written to the
    // tag.
    if (mode.equals("pipe")) {
      str = JavaExtensions.addAttribute(str, "pipeName", pipeName);
      str = JavaExtensions.addAttribute(str, "serverName", serverName);
    }else 
      str = JavaExtensions.addAttribute(str, "filePath", filePath);
  
    return str + "/" + ">";
  }

}
