package com.ibm.dse.services.cics;

import com.ibm.ctg.client.Callbackable;
import com.ibm.ctg.client.ECIRequest;
import com.ibm.ctg.client.GatewayRequest;
import com.ibm.ctg.client.JavaGateway;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEHandlerNotFoundException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.comms.CCMessage;
import com.ibm.dse.services.comms.DSECCException;

import java.io.IOException;
import java.util.Enumeration;

public class CICSConnection extends Service implements CICSConnectionService, Callbackable, Handler
{
  private static final String COPYRIGHT = "Licensed Materials - Property of IBM " +
                                          "5648-D89 (C) Copyright IBM Corp. 1998, 2000 " +
                                          "All Rights Reserved. US Government Users " +
                                          "Restricted Rights - Use, duplication or " +
                                          "disclosure restricted by GSA ADP Schedule " +
                                          "Contract with IBM Corp ";

  // Variables used to create a CICSConnection service
  private String gatewayName, serverName, userId, password, programName;
  private String transactionId, status, cdPage;
  private int gatewayPort, rc, establishSessionRetries;
  private int timeBetweenRetries, establishSessionCounter, commAreaLength;
  private boolean synchronousTx, automaticConnection;
  private byte[] commArea;
  
  // Variables used to handle the communication with CICS
  private Semaphore sem;
  private JavaGateway gateway;
  private ECIRequest request;
  private CCMessage message; // variable to reply on the svc or run meth
  private boolean used;
  
  // Listeners
  protected transient DataReceivedListener aDataReceivedListener;
  protected transient ErrorReceivedListener aErrorReceivedListener;
  protected transient SessionClosedListener aSessionClosedListener;
  protected transient SessionEstablishedListener aSessionEstablishedListener;
  
  // Variable to restablish the connection
  protected Thread restablishConn;
  
  // Empty string and blank used for the code page checks and to fill the comm area
  protected static String STR = "";
  protected static String SPACE = " ";

  /* static final variables used for the trace facility */
  public static final String COMPID = "#CICS";
  /**
   * Default constructor.
   */
  public CICSConnection()
  {
    super();
    this.initialize();
  }
  
  /**
   * Constructor
   * @param in_name name of the service
   * @throws IOException
   */
  public CICSConnection (String in_name) throws IOException
  {
    // Receive the name as parameter
    super(in_name);
    this.initialize();
  }  
  
  public void addDataReceivedListener (DataReceivedListener l)
  {
    aDataReceivedListener =
      DataReceivedEventMulticaster.add (aDataReceivedListener, l);
  }
  
  public void addErrorReceivedListener (ErrorReceivedListener l)
  {
    aErrorReceivedListener =
      ErrorReceivedEventMulticaster.add (aErrorReceivedListener, l);
  }
  
  public void addSessionClosedListener (SessionClosedListener l)
  {
    aSessionClosedListener =
      SessionClosedEventMulticaster.add (aSessionClosedListener, l);
  }
  
  public void addSessionEstablishedListener (SessionEstablishedListener l)
  {
    aSessionEstablishedListener =
      SessionEstablishedEventMulticaster.add (aSessionEstablishedListener, l);
  }
  
  public void ccClose () throws DSECCException
  {
    try
      {
        this.closeConnection ();
      }        
    catch (Exception e)
      {
        // Any failure while closing is wrapped so callers see a single exception type.
        throw new DSECCException(DSEException.harmless, "ccClose", e.toString());
      }
  }  
  
  public void ccOpen () throws DSECCException
  {
    try
      {
        // Connection failures come back as a closed event, not as this exception.
        this.establishConnection ();
      }
    catch (Exception e)
      {
        throw new DSECCException(DSEException.harmless, "ccOpen", e.toString());
      }
  }
  
  /**
   * Only valid in asynchronous mode. With a waiting time of 0 only checks
   * whether the whole information has already arrived, without waiting;
   * otherwise waits up to the given time for it.
   * @param wtime Maximum waiting time
   * @return CCMessage object
   * @throws DSECCException
   */
  public CCMessage ccReceiveData  (long wtime) throws DSECCException
  {
    if (Trace.doTrace(COMPID, 512, 2))
      Trace.trace(COMPID, 512, 2, getServerName(), "ccReceiveData method");
    
    // Without an outstanding asynchronous request there is nothing to wait for, so it returns
    // null.
    if (!status.equals("dataSent") && !status.equals("dataReceived"))
      return null;
    
    // Check for the synchronous mode
    if (synchronousTx)
      throw new DSECCException (null, null, "Invalid request: the synchronous mode is set to true");
    else
      if (wtime == 0)
        {
          // A zero wait only takes the reply if run() has already signalled. It then consumes that
          // signal, so a later call does not see the same reply again.
          if (!sem.hasSignals())
            return null;
          else
            sem.waitOn();
        }
      else
        {  
          // Wait for the wtime to receive the data and then check if
          // got the information
          sem.waitOn(wtime);
          // On timeout the status stays "dataSent", so the caller can call again to keep waiting
          // for the same reply.
          if (sem.hasTimedOut())
            return null;
        }
    
    // The following lines will be executed only if got the whole information
    if (rc == 0)
      {
        status = "dataReceived";
        // The session is left "opened" so the next ccSendData is accepted.
        status = "opened";
        return message;
      }
    else
      {
        // For this return code the status becomes closed, so later sends are refused until the
        // connection is opened again.
        if (rc == 61444)
          status = "closed";
        throw new DSECCException (DSEException.harmless, "ccSendReceive", "Error: " + rc + 
                                  " when trying to send the ECI request.");
      }
  }

  /**
   * Method that sends an ECI request to CICS on a asynchronous mode
   * @param str String object with data to be sent
   * @throws DSECCException
   */
  public void ccSendData (String str) throws DSECCException
  {
    if (Trace.doTrace(COMPID, 512, 2))
      Trace.trace(COMPID, 512, 2, getServerName(), "ccSendData method");
    
    // Asynchronous send needs an opened session with synchronous mode off. Otherwise it is refused
    // before anything is sent.
    if (status.equals("opened"))
      {
        if (synchronousTx)
          throw new DSECCException(null, null, "Invalid request: The synchronous mode is set to true");
      }
    else
      throw new DSECCException(null, null, "Invalid request: Session status is: " + status);
    
    byte[] bufferBytes = null;
    
    try
      {
        // Convert the data to bytes, using the code page if one is set
        if (cdPage != null)
          if (cdPage.equals(STR))
            bufferBytes = str.getBytes();
          else
            bufferBytes = str.getBytes(cdPage);
        else
          bufferBytes = str.getBytes();
        
        // Clears any signal left from an earlier reply, so ccReceiveData waits for the reply to
        // this request.
        sem.clearSignal();
        
        // The area is created once, sized to the first message, and then reused. Shorter data
        // leaves the rest of the area as it was. Longer data makes arraycopy throw, which is
        // reported as a DSECCException.
        if (commArea == null)
          this.initCommArea (bufferBytes.length);
        
        // Copy the content of the bufferBytes to the commAreas
        System.arraycopy (bufferBytes, 0, commArea, 0, bufferBytes.length); 
          
        // Create the asynchronous request
        request = new ECIRequest (2, serverName, userId,
                                  password, programName, transactionId, commArea);
        // The gateway reports the result through setResults and then run(). run() reads the rc and
        // comm area that setResults stored, and signals the semaphore last.
        request.setCallback(this);
      
        // Send the request
        rc = gateway.flow(request);
        if (rc != 0)
          throw new Exception ("Error: " + rc + " when trying to send the ECI request.");
        else
          status = "dataSent";
      }
    catch (Exception e)
      {
        throw new DSECCException(DSEException.harmless, "ccSendData", e.toString());
      }
  }
  
  /**
   * Method that sends an ECI request to CICS on a synchronous mode and 
   * will wait until gets the whole information or timmeouts.
   * @param str String object with data to be sent
   * @param wtime Timeout in milliseconds
   * @return CCMessage object
   * @throws DSECCException
   */
  public CCMessage ccSendReceive (String str, long wtime) throws DSECCException
  {
    if (Trace.doTrace(COMPID, 1024, 2))
      Trace.trace(COMPID, 1024, 2, null, "ccSendReceive method");
    
    if (status.equals("opened"))
      {
        // Mirror of ccSendData: this path needs synchronous mode on.
        if (!synchronousTx)
          throw new DSECCException(null, null, "Invalid request: The synchronous mode is set to false");
      }
    else
      throw new DSECCException(null, null, "Invalid request: Session status is: " + status);
    
    byte[] bufferBytes = null;
    
    try
      {
        // Convert the data to bytes, using the code page if one is set
        if (cdPage != null)
          if (cdPage.equals(STR))
            bufferBytes = str.getBytes();
          else
            bufferBytes = str.getBytes(cdPage);
        else
          bufferBytes = str.getBytes();

        // Same reset as in ccSendData, so a reply to an earlier asynchronous request is not taken
        // for this one.
        sem.clearSignal();
        
        if (commArea == null)
          this.initCommArea (bufferBytes.length);
        
        // Copy the content of the bufferBytes to the commAreas
        System.arraycopy (bufferBytes, 0, commArea, 0, bufferBytes.length); 
        
        // Create the synchronous request
        request = new ECIRequest (1, serverName, userId,
                                  password, programName, transactionId, commArea); 
        // The timeout is given in milliseconds but set in whole seconds. For example, 30000 ms
        // gives 30, and anything under 1000 gives 0. The short cast wraps above 32767 seconds.
        request.setECITimeout((short) (wtime / 1000));
        // Set before the blocking flow so that the status shows a request in progress. The catch
        // below puts it back to "opened" on any failure.
        status = "dataSent";

        // Send the request
        rc = gateway.flow (request);
        if (rc != 0)
          throw new Exception("Error: " + rc + " when trying to send the ECI request.");
        else
          status = "dataReceived";
            
        // Handle user information
        message = this.createWhatReceived ();
        message.setDataSent (true);
        message.setReceiveRC (rc);
        message.setDataReceived ("dataReceived");    
        message.setDataReceived (this.getData ());
      }
    catch (Exception e)
      {
        // A failed exchange keeps the session usable for the next request.
        status = "opened";
        throw new DSECCException(DSEException.harmless, "ccSendReceive", e.toString());
      }
    
    status = "opened";
    return message;
  }
  
  /**
   * Close the connection to CICS and fire a closed event.
   * @throws IOException
   */
  public void closeConnection () throws IOException
  {    
    if (Trace.doTrace(COMPID, 512, 2))
      Trace.trace(COMPID, 512, 2, getServerName(), 
                  "Closing communication");
    
    // Closing twice has no effect: the gateway is closed and the closed event is fired only once
    // per open session.
    if (!status.equals("closed"))
      {
        gateway.close();
        status = "closed";
        this.fireHandleEvent (new SessionClosedEvent (this));
      }
  }

  private CCMessage createWhatReceived ()
  {
    CCMessage aWhatReceived = new CCMessage ();
    aWhatReceived.setDataSent (false);
    aWhatReceived.setTimeout (false);
    aWhatReceived.setDataReceived (null);
    aWhatReceived.setReceiveRC (0);
    
    return aWhatReceived;
  }
  
  public Handler dispatchEvent (DSEEventObject e)
  {
    String name = e.getName();
    
    if (name.equals("opened"))
      {
        // A successful open resets the retry budget. With retries of 3 the counter is 3; each
        // later close then allows attempts at 3, 2, 1 and 0, which is four tries before it reaches
        // -1 and stops. The default of -1 stops reconnection once a session has opened. Before any
        // open the counter holds the int default 0, so one retry is made.
        this.setEstablishSessionCounter(this.getEstablishSessionRetries());
        status = "opened";
      }
    else
      if (name.equals("closed"))
      {
        status = "closed";
        
        // Reconnection runs in the thread that delivered the closed event, including the sleep
        // between retries.
        if (this.getAutomaticConnectionEstablishment() &&
            this.getEstablishSessionCounter () >= 0)
          this.restablishConnection();
      }
    
    return this;
  }           
  
  /**
   * This method tries to establish the connection with CICS.
   *
   */
  public void establishConnection ()
  {
    // Try to connect to CICS through the gateway
    if (Trace.doTrace(COMPID, 1024, 2))
      Trace.trace (COMPID, 1024, 2, null, "Establishing connection to CICS...");

    // Only acts from the closed state; calling it while open does nothing. It never sets the
    // status itself: it changes only when dispatchEvent receives an event named "opened" or
    // "closed".
    if (status.equals("closed"))
      {
        try
          {
            gateway = new JavaGateway (gatewayName, gatewayPort);
            this.fireHandleEvent (new SessionEstablishedEvent (this));
                        
            if (Trace.doTrace(COMPID, 1024, 2))
              Trace.trace (COMPID, 1024, 2, null, "Connection established");
          }
        catch (Exception e)
          {
            if (Trace.doTrace(COMPID, 1024, 8))
              Trace.trace (COMPID, 1024, 8, null, 
                           " Exception trying to establish the connection: " + 
                           e.toString());
            
            // A failed connect is reported as a closed event, not an exception, so ccOpen and
            // initInstance do not see it thrown.
            this.fireHandleEvent (new SessionClosedEvent (this));
          }
      }
  }
  
  protected void fireHandleEvent (DataReceivedEvent e)
  {
    // The event is signalled to the framework first, then passed to the listener, if any.
    try { this.signalEvent ((DSEEventObject)e); } catch (DSEInvalidArgumentException x) { } // only a null event throws
    
    if (aDataReceivedListener == null)
      return;
    
    aDataReceivedListener.handleEvent (e);
  }
  
  protected void fireHandleEvent (ErrorReceivedEvent e)
  {
    try { this.signalEvent ((DSEEventObject)e); } catch (DSEInvalidArgumentException x) { } // only a null event throws
    
    if (aErrorReceivedListener == null)
      return;
    
    aErrorReceivedListener.handleEvent (e);
  }
  
  protected void fireHandleEvent (SessionClosedEvent e)
  {
    try { this.signalEvent ((DSEEventObject)e); } catch (DSEInvalidArgumentException x) { } // only a null event throws
    
    if (aSessionClosedListener == null)
      return;
    
    aSessionClosedListener.handleEvent (e);
  }
  
  protected void fireHandleEvent (SessionEstablishedEvent e)
  {
    try { this.signalEvent ((DSEEventObject)e); } catch (DSEInvalidArgumentException x) { } // only a null event throws
    
    if (aSessionEstablishedListener == null)
      return;
    
    aSessionEstablishedListener.handleEvent (e);
  }
  
  public boolean getAutomaticConnectionEstablishment()
  {
    return automaticConnection;
  }
  
  public String getCcClosedEventName()
  {
    return("closed");
  }
  
  public String getCcDataReceivedEventName()
  {
    return("dataReceived");
  }
  
  public String getCcErrorReceivedEventName()
  {
    return("errorReceived");
  }

  public String getCcOpenedEventName()
  {
    return("opened");
  }

  public String getCodePage()
  {
    return cdPage;
  }

  /**
   * Get the information received from CICS
   * @return a String with the information
   */
  public String getData()
  {
    // Null or an empty code page decodes with the platform default. An unsupported code page gives
    // null, not an exception.
    if (cdPage != null)
      if (cdPage.equals(STR))
        return (new String(commArea));
      else
        try
          {
            return (new String(commArea, cdPage));
          }
        catch (Exception e)
          {
            if (Trace.doTrace(COMPID, 1024, 8))
              Trace.trace (COMPID, 1024, 8, 
                           null, " Exception getting the response: " + 
                           e.toString());
            
            return null;
          }
    else
      return (new String(commArea));
  }
  
  public int getEstablishSessionCounter()
  {
    return establishSessionCounter;
  }
  
  public int getEstablishSessionRetries()
  {
    return establishSessionRetries;
  }
  
  public String getGatewayName()
  {
    return gatewayName;
  }
  
  public int getGatewayPort()
  {
    return gatewayPort;
  }

  public String getProgramName()
  {
    return programName;
  }

  public int getRc()
  {
    return rc;
  }

  public String getServerName()
  {
    return serverName;
  }

  public String getStatus()
  {
    return status;
  }

  public boolean getSynchronousMode()
  {
    return synchronousTx;
  }

  public int getTimeBetweenRetries()
  {
    return timeBetweenRetries;
  }

  public String getTransactionId()
  {
    return transactionId;
  }

  public String getUserId()
  {
    return userId;
  }
  
  public void handleEvent(String name, String type, Context context)
    throws DSEInvalidArgumentException
  {
    
  }
  
  public void handleEvent (String name, String type, Context context, String repositoryId)
    throws DSEInvalidArgumentException
  {
    
  }          
  
  /**
   * Initialize the CICS area to "n" length, filled with spaces
   * @param n Size of the CommArea
   */
  public void initCommArea (int n)
  {
    commArea = null;
    commArea = new byte [n];
    
    try
      {
        byte[] space = null;
        
        if (cdPage != null)
          if (cdPage.equals(STR))
            space = SPACE.getBytes();
          else
            space = SPACE.getBytes(cdPage);
        else
          space = SPACE.getBytes();
        
        // Fills until the end of the array is passed
        for (int i = 0; ; )
          commArea[i++] = space[0] ;
      }
    catch (Exception e)
      {
        return;
      }
  }

  //initialize instance variables
  private void initialize()
  {
    gateway = null;
    request = null;
 
    automaticConnection = false;
    synchronousTx       = false;
    
    gatewayName = STR;
    gatewayPort = 0;
    rc = 0;
    establishSessionRetries = -1;
    timeBetweenRetries = 0;
    serverName = null;
    userId     = null;
    password   = null;
    programName = null;
    transactionId = null;
    status = "closed";
    
    commArea = null;
    sem = new Semaphore ();
    aDataReceivedListener = null;
    aErrorReceivedListener = null;
    aSessionClosedListener = null;
    // The empty code page means the platform default charset is used for encoding, decoding and
    // the space fill.
    cdPage = STR;
    used = false;
    
    restablishConn = new Thread(this);
            
    // Register this object as handler of its own closed and opened events
    try
      {
        // Registers this object for its own events so dispatchEvent can track the status and drive
        // reconnection.
        this.addHandler (this, "closed");
        this.addHandler (this, "opened");
      }
    catch (Exception e)
      {
        if (Trace.doTrace(COMPID, 1024, 8))
          Trace.trace (COMPID, 1024, 8, 
                       null, " Exception adding a handler: " + e.toString());
      }
  }

  /**
  * Initialize a service from an element in the tree. The attribute in this 
  * element are used to set the attributes of the object (the object must
  * already exist).
  * @param aTag element from which the attribute have to be read.
  * @return The object created 
  * @throws IOException
  * @throws DSEException
  */
  public Object initializeFrom (Tag aTag) throws IOException, DSEException
  {
    if (Trace.doTrace(COMPID, 1024, 2))
      Trace.trace (COMPID, 1024, 2, null, 
                   "Creating an instance of CICSConnection service");
    
    // Set the values of the attributes 
    Enumeration e;
    for(e = aTag.getAttrList().elements(); e.hasMoreElements();)
      {
        TagAttribute aTAttr = (TagAttribute)(e.nextElement());
        
        if (aTAttr.getName().equals("id"))
          setName ((String)aTAttr.getValue());
        else
          if (aTAttr.getName().equals("serverName"))
            this.setServerName ((String)aTAttr.getValue());
          else
            if (aTAttr.getName().equals("automaticConnectionEstablishment"))
              if (aTAttr.getValue().equals("enabled"))
                this.setAutomaticConnectionEstablishment (true);
              else
                this.setAutomaticConnectionEstablishment (false);
            else
              if (aTAttr.getName().equals("synchronousMode"))
                if (aTAttr.getValue().equals("enabled"))
                  this.setSynchronousMode(true);
                else
                  this.setSynchronousMode(false);
              else
                if (aTAttr.getName().equals("gatewayName"))
                  this.setGatewayName ((String)aTAttr.getValue());
                else
                  if (aTAttr.getName().equals("gatewayPort"))
                    this.setGatewayPort (new Integer ((String)aTAttr.getValue()));
                  else
                    if (aTAttr.getName().equals("codePage"))
                      this.setCodePage ((String)aTAttr.getValue());

                    else
                      if (aTAttr.getName().equals("userId"))
                        this.setUserId((String)aTAttr.getValue());
                      else
                        if (aTAttr.getName().equals("password"))
                          this.setPassword ((String)aTAttr.getValue());
                        else
                          if (aTAttr.getName().equals("programName"))
                            this.setProgramName ((String)aTAttr.getValue());
                          else
                            if (aTAttr.getName().equals("transactionId"))
                              this.setTransactionId ((String)aTAttr.getValue());
                            else
                              if (aTAttr.getName().equals("commAreaLength"))
                                {
                                  String commAreaLengthValue = (String)aTAttr.getValue();
                                  
                                  commAreaLength = 0;
                                  
                                  // Parse the length and create the comm area
                                  try
                                    {
                                      commAreaLength = new Integer(commAreaLengthValue).intValue();
                                      // The area is filled using whatever code page is set at this
                                      // point. A codePage attribute that comes later in the tag
                                      // does not change that fill. A bad number is only traced,
                                      // which leaves the length at 0 and no area created.
                                      this.initCommArea (commAreaLength);
                                    }
                                  catch (Exception excep)
                                    {
                                      if (Trace.doTrace(COMPID, 1024, 8))
                                        Trace.trace(COMPID, 1024, 8, null, 
                                                    "Exception creating a CICSConnection: " + excep.toString());
                                    }
                                }
                              else
                                if (aTAttr.getName().equals("establishSessionRetries"))
                                  this.setEstablishSessionRetries (Integer.parseInt((String)aTAttr.getValue()));
                                else
                                  if (aTAttr.getName().equals("timeBetweenRetries"))
                                    this.setTimeBetweenRetries(Integer.parseInt((String)aTAttr.getValue()));
      }
    // The attributes are all set before the runtime connection attempt, so initInstance sees the
    // configured gateway and retry settings.
    this.externalizer ();

    if (Externalizer.isRunTime())
      {
        initInstance ();
        
        if (Trace.doTrace(COMPID, 512, 2))
          Trace.trace (COMPID, 512, 2, getServerName(), "initInstance method done");
      }
    if (Trace.doTrace(COMPID, 512, 2))
      Trace.trace (COMPID, 512, 2, getServerName(), "initializeFrom method done");
    
    return this;
  }

  /**
   * This method is called by the initializeFrom method to initialize the instance
   * on runtime.
   */
  protected void initInstance() throws DSEInvalidArgumentException, DSECCException{
    if (Trace.doTrace(COMPID, 512, 2))
      Trace.trace (COMPID, 512, 2, getServerName(), "Starting initInstance method");

    // Try to establish the connection if the atribute automaticConnectionEstablishment is true
    if (this.getAutomaticConnectionEstablishment())
      try
        {
          this.establishConnection ();
        }
      catch (Exception e)
        {
          this.fireHandleEvent (new SessionClosedEvent (this));
        }
  }
  
  public boolean isFree()
  { 
    // Free means opened and not marked in use through setInUse. The non-short-circuit & always
    // evaluates the status, which throws once terminate has set it to null.
    return ((!used) & status.equals("opened")) ; 
  }
  
  public boolean isOffline()
  {
    return status.equals("closed");
  }
  
  public void removeDataReceivedListener (DataReceivedListener l)
  {
    aDataReceivedListener =
      DataReceivedEventMulticaster.remove (aDataReceivedListener, l);
  }
  
  public void removeErrorReceivedListener (ErrorReceivedListener l)
  {
    aErrorReceivedListener =
      ErrorReceivedEventMulticaster.remove (aErrorReceivedListener, l);
  }
  
  public void removeSessionClosedListener (SessionClosedListener l)
  {
    aSessionClosedListener =
      SessionClosedEventMulticaster.remove (aSessionClosedListener, l);
  }
  
  public void removeSessionEstablishedListener (SessionEstablishedListener l)
  {
    aSessionEstablishedListener =
      SessionEstablishedEventMulticaster.remove (aSessionEstablishedListener, l);
  }
  
  /**
   * Fill an existing communication area with spaces
   */
  public void resetCommArea()
  {
    if (commArea == null)
      return;
    
    try
      {
        byte[] space = null;
        if (cdPage != null)
          if (cdPage.equals(STR))
            space = SPACE.getBytes();
          else
            space = " ".getBytes(cdPage);
        else
          space = SPACE.getBytes();
        
        // Fills until the end of the array is passed
        for (int i = 0; ; )
          commArea[i++] = space[0];
      }
    catch (Exception e)
      {
        return;
      }
  }
  
  protected void restablishConnection()
  {
    try
      {
        // Waits timeBetweenRetries milliseconds; 0 retries at once.
        Thread.currentThread().sleep (this.getTimeBetweenRetries());
      }
    catch (Exception e)
      {
        // This exception shall not be handled because only needs 
        // to wait and there is nothing more to do
      }
    
    // The counter only counts down when retries is positive. With zero or a negative value it
    // never changes, so reconnection goes on while the counter stays at 0 or above.
    if (this.getEstablishSessionRetries() > 0)
      this.setEstablishSessionCounter(this.getEstablishSessionCounter() - 1);
    
    this.establishConnection();  // This will fire an opened or a 
                                 // closed event depending if could 
                                 // be connected
  }
  
  public void run()
  {
    if (Trace.doTrace(COMPID, 512, 2))
      Trace.trace(COMPID, 512, 2, getServerName(), "Run method");
    
    // Builds the reply before signalling, so a caller woken in ccReceiveData returns this message
    // and not the previous one.
    message = this.createWhatReceived ();
    message.setDataSent (true);
    message.setReceiveRC (rc);
    message.setDataReceived ("dataReceived");    
    message.setDataReceived (this.getData());
    
    if (rc == 0)
      {
        this.fireHandleEvent (new DataReceivedEvent (this.getCcDataReceivedEventName (), this, message));
        status = "dataReceived";
      }
    else
      if (rc == 61444)
        this.fireHandleEvent (new SessionClosedEvent (this));
      else
        this.fireHandleEvent (new ErrorReceivedEvent (this));
    
    // Signalled after the events fire, whatever the return code. ccReceiveData then reads rc to
    // decide between returning the message and throwing.
    sem.signalOn();
  }
  
  public void setAutomaticConnectionEstablishment (boolean n)
  {
    automaticConnection = n;
  }
  
  /**
   * Set the code page in order to send a string to CICS.
   * If there is no code page set the string will be send in the normal format.
   * Example of code pages: ISO8859_1, ibm1187, etc
   * @param c Code page to use
   */
  public void setCodePage (String c)
  { 
    cdPage = c;
  }
  
  public void setEstablishSessionCounter(int n)
  {
    establishSessionCounter = n;
  }
  
  public void setEstablishSessionRetries (int n)
  {
    establishSessionRetries = n;
  }
  
  public void setGatewayName (String str)
  {
    gatewayName = str;
  }
  
  public void setGatewayPort (int n)
  {
    gatewayPort = n;
  }
  
  public void setInUse(boolean u)
  { 
    used = u;
  }
  
  public void setPassword (String str)
  {
    password = str;
  }
  
  public void setProgramName (String str)
  {
    programName = str;
  }
  
  public void setResults(GatewayRequest request)
  {
    // Copies the reply only on success with a comm area present. The local area is resized to the
    // reply length and then overwritten, so getData decodes exactly the bytes returned.
    rc = ((ECIRequest)request).getRc();
    if ((rc == 0) && (((ECIRequest)request).Commarea != null))
      {
        int n = ((ECIRequest)request).Commarea.length;
        if (n != commArea.length)
          this.initCommArea(n);
        System.arraycopy(((ECIRequest)request).Commarea, 0, commArea, 0, n);
      }
  }
  
  public void setServerName (String aName)
  {
    serverName = aName;
  }
  
  public void setSynchronousMode (boolean n)
  {
    synchronousTx = n;
  }
  
  /**
   * Set the time between each connection retrie
   * @param interval
   */
  public void setTimeBetweenRetries (int interval)
  {
    timeBetweenRetries = interval;
  }
  
  public void setTransactionId (String str)
  {
    transactionId = str;
  }
  
  public void setUserId (String str)
  {
    userId = str;
  }
  
  public void stopHandlingEvent(String name,String type, Context context)
                       throws DSEInvalidArgumentException,
                              DSEHandlerNotFoundException
  {
    
  }
  
  public void stopHandlingEvent(String name, String type, 
                                Context context, String repositoryId)
                                throws DSEInvalidArgumentException,
                                       DSEHandlerNotFoundException
  {
    
  }                                
  
  public void terminate()
  {
    if (Trace.doTrace(COMPID, 512, 2))
      Trace.trace(COMPID, 512, 2, getServerName(), "Terminating connection..");
    
    try
      {
        this.closeConnection ();
      }        
    catch (Exception e)
      {
        if (Trace.doTrace(COMPID, 1024, 8))
          Trace.trace (COMPID, 1024, 8, null, 
                       " Exception closing the session: " + e.toString());
      }
    
    // Release the resources held by the service
    gateway = null;
    request = null;
 
    automaticConnection = false;
    
    gatewayName = null;
    gatewayPort = 0;

    serverName     = null;
    userId     = null;
    password   = null;
    programName = null;
    transactionId = null;
    // After terminate the status and semaphore are null. Any later call that tests them throws, so
    // the instance cannot be reused.
    status = null;
    
    commArea = null;
    sem = null;
    aDataReceivedListener = null;
    aErrorReceivedListener = null;
    aSessionClosedListener = null;
    
    used = false;
  }
  
  public String toString()
  {
    StringBuffer str = new StringBuffer("<CICSConnection ");
                                                       
    // handled in superclass          
    str.append ("id="+JavaExtensions.doubleQuote(getName())+" ");
                
    str.append ("gatewayName="+JavaExtensions.doubleQuote(gatewayName) + " ");
    
    if (transactionId != null)                
      str.append("transactionId="+JavaExtensions.doubleQuote(transactionId) + " ");
    
    if (automaticConnection)
      str.append("automaticConnectionEstablishment=\"enabled\" ");
    else
      str.append("automaticConnectionEstablishment=\"disabled\" ");
    
    if (synchronousTx)
      str.append("synchronousMode=\"enabled\" ");
    else
      str.append("synchronousMode=\"disabled\" ");
    
    // Writes attributes under the names initializeFrom reads.
    str.append ("commAreaLength="+JavaExtensions.doubleQuote(new Integer(commAreaLength).toString()) + " ");  
    str.append ("establishSessionRetries="+JavaExtensions.doubleQuote(new Integer(establishSessionRetries).toString()) + " ");              
    str.append ("timeBetweenRetries="+JavaExtensions.doubleQuote(new Integer(timeBetweenRetries).toString()) + " ");  
    
    if (cdPage != null)                
      str.append("codePage="+JavaExtensions.doubleQuote(cdPage) + " ");  
    
    if (programName != null)                
      str.append("programName="+JavaExtensions.doubleQuote(programName) + " ");
    
    if (password != null)                
      str.append("password="+JavaExtensions.doubleQuote(password) + " ");
    
    if (userId != null)                
      str.append("userId="+JavaExtensions.doubleQuote(userId) + " ");
    
    str.append("/>");
    
    return str.toString();
  }
}
