/*
 * Runs one client operation against the server over an HTTP connection and reports the reply as an
 * event. run calls ClientProcess, which first gathers the request from the ClientOperation into
 * sendVector and signals the semaphore. It then writes the request with writeSocket, reads the
 * reply into receiveVector with readSocket and copies it into _dataToClient. That result, or a
 * ["1", message] vector when formatting failed, goes to the registered
 * CSAsynchronousReplyListeners together with the operation id. Any exception that escapes ends the
 * run with a ["4", ""] event and a call to the client's manageCaseConnectionDown.
 */
package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

public class CSReqProtocol implements java.lang.Runnable
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Example " + "5648-D89 " + "(C) Copyright Example Corp. 1998, 2000 "
                                           + "All Rights Reserved. "
                                           + "US Government Users Restricted Rights - "
                                           + "Use, duplication or disclosure restricted "
                                           + "by GSA ADP Schedule Contract with Example Corp ";
    /**
     * Filled from the CSClient's service id at the start of formatAndSendDataToServer and sent as
     * the sessionId field.
     */
    private java.lang.String sessionId;
    private java.lang.Integer _id;
    private com.ibm.dse.base.ClientOperation _clientOperation;
    private CSClient _myCSClient;
    /**
     * Only returned by getIsAsynchronous; the request and reply path in this class is the same
     * either way.
     */
    private boolean isAsynchronous;
  
    private static void reserved()
    {
    }
    public CSReqProtocol ()
    {
    }
    /**
     * Constructor CSReqProtocol.
     * @param isAsync boolean
     * @param co com.ibm.dse.base.ClientOperation
     * @param id java.lang.Integer
     * @param csClient com.ibm.dse.cs.servlet.CSClient
     */
    public CSReqProtocol (boolean isAsync, com.ibm.dse.base.ClientOperation co,
                          java.lang.Integer id, CSClient csClient, Semaphore s) throws java.lang.Exception
    {
        super ();
        
        this._id              = id;
        this._clientOperation = co;
        this._myCSClient      = csClient;
        // The semaphore is signalled once the request data has been gathered, or on a formatting
        // failure, before any network traffic.
        this.sem              = s;
        this.isAsynchronous   = isAsync;
    }
    
    public void addCSAsynchronousReplyListener (com.ibm.dse.cs.servlet.CSAsynchronousReplyListener newListener)
  {
    // Listeners are chained through the multicaster; fireHandleCSAsynchronousReplyEvent delivers
    // to whatever chain results.
    aCSAsynchronousReplyListener = com.ibm.dse.cs.servlet.CSAsynchronousReplyEventMulticaster.
                                              add (aCSAsynchronousReplyListener, newListener);
  }
    
  /**
   * Exceptions from the network steps are not caught here and propagate to run.
   */
  public void ClientProcess() throws Exception
  {
    if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32)) 
      Trace.trace (com.ibm.dse.cs.servlet.CSConstants.COMPID, 512,
                   32, Settings.getTID(),
                   "Information: Formatting and sending data to server..."); 
    
    this.formatAndSendDataToServer();
    
    // _dataToClient is non-null here only when formatAndSendDataToServer failed and stored a ["1",
    // message] vector. In that case the network exchange is skipped and that error is delivered in
    // the event instead.
    if (this._dataToClient == null)
    {
      if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32)) 
        Trace.trace (com.ibm.dse.cs.servlet.CSConstants.COMPID, 
                     512, 32, Settings.getTID(),
                     "Information: Retrieving response from Server..."); 

      // Order matters: writeAndReadInSocket fills receiveVector, which receiveDataFromServer then
      // copies into _dataToClient.
      this.writeAndReadInSocket();
      this.receiveDataFromServer();
    }
    
    if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32))
      Trace.trace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32, Settings.getTID(),"Debug: Raising a CSAsynchronousReplyEvent...");
    
    // The event carries the operation id and the reply vector in either the success layout or an
    // error layout.
    this.fireHandleCSAsynchronousReplyEvent (new com.ibm.dse.cs.servlet.CSAsynchronousReplyEvent (this, this._id, this._dataToClient));
  }
    protected void fireHandleCSAsynchronousReplyEvent (CSAsynchronousReplyEvent newEvent)
    {
       // With no listener registered, the reply is dropped silently.
       if (aCSAsynchronousReplyListener == null)
         return;
         
       aCSAsynchronousReplyListener.handleCSAsynchronousReplyEvent (newEvent);
    }
    private void formatAndSendDataToServer () throws Exception
    {
        com.ibm.dse.base.ClientOperation  co = this.getClientOperation ();
        com.ibm.dse.base.FormatElement dataFmt;
        java.lang.String dataToSend;
        java.lang.String fmtName;
        java.lang.String operName;
        java.lang.String operParentCtx;
        java.lang.String appId;
        
        // Taken before formatting, so the session id is set even when formatting fails.
        this.sessionId = this.getCSClient (). getServiceId ();
        
        try
        {
            // Without a request format, both the data and the format name are sent as the text
            // "null".
            dataFmt = co.getCSRequestFormat ();
            if (dataFmt == null)
            {
                dataToSend = "null";
                fmtName    = "null";
            }
            else
            {
                dataToSend = dataFmt.format (co);
		            fmtName    = dataFmt.getName ();
            }
            
            operName      = co.getServerOperation ();
            
            // A missing server operation name becomes an exception here, so it follows the same
            // error path as a formatting failure.
            if (operName == null)
            	throw new com.ibm.dse.base.DSEInvalidRequestException (com.ibm.dse.base.DSEException.harmless, "", "server operation is null");
            
            operParentCtx = co.getServerOperationParentContext ();
            appId         = co.getApplicationId ();
	          
            // Signalled before the request is written, so a waiting caller resumes once the data
            // has been captured from the operation rather than when the reply arrives.
            sem.signalOn();
        }
        catch (Exception formatEx)
        {
			      if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32))
                Trace.trace (com.ibm.dse.cs.servlet.CSConstants.COMPID, 
                             512, 32, 
                             Settings.getTID(),
                             "Error: Exception " + formatEx +
                             " in the client side in the formatAndSendDataToServer() method");

            // Error layout: slot 0 is "1" and slot 1 is the exception text. For example, a null
            // server operation yields ["1", the DSEInvalidRequestException text]. The semaphore is
            // still signalled so the caller is not left waiting.
            this._dataToClient = new java.util.Vector (2);
            this._dataToClient.insertElementAt ("1", 0);
            this._dataToClient.insertElementAt (formatEx.toString (), 1);
            sem.signalOn();
	          return;
        }
        try
        {
            if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID,
                              512, 32))
            {
                  Trace.trace (com.ibm.dse.cs.servlet.CSConstants.COMPID,
                               512, 32, Settings.getTID(),
                               "Debug: Sending information to the server: " + "" +
                               operName + ";" + fmtName + ";" + operParentCtx + 
                               ";" + this.sessionId + ";" +this._id);
            }
            
            // Slot order is fixed: writeSocket reads the operation name, format name, data, parent
            // context, session id, operation id (an Integer) and application id back from these
            // exact positions.
            this.sendVector.insertElementAt (operName, 0);
            this.sendVector.insertElementAt (fmtName, 1);
            this.sendVector.insertElementAt (dataToSend, 2);
            this.sendVector.insertElementAt (operParentCtx, 3);
            this.sendVector.insertElementAt (this.sessionId, 4);
            this.sendVector.insertElementAt (this._id, 5);       
	          this.sendVector.insertElementAt (appId, 6);
        }
        catch (Exception connEx)
        {
            if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32))
            Trace.trace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32, Settings.getTID(),
            "Error: Exception " + connEx + " in the client side in the formatAndSendDataToServer() method - Sending information");
            throw connEx;
        }
    }
    private com.ibm.dse.base.ClientOperation getClientOperation()
    {
        return this._clientOperation;
    }
    public com.ibm.dse.cs.servlet.CSClient getCSClient()
    {
	      return this._myCSClient;
    }
    
    protected boolean getIsAsynchronous()
  {
    return this.isAsynchronous;
  }
    private java.lang.Integer getSessionId()
    {
        return this._id;
    }
    private void readSocket(HttpURLConnectionThin httpConn, java.io.DataInputStream inSocket, com.ibm.dse.cs.servlet.CSDataSender sender) throws Exception
    {
        java.lang.String  readedKey;
        // Headers are read before the body so the content length can be passed to beginReceive.
        httpConn.readHeaders();
        sender.beginReceive(inSocket, httpConn.getContentLength());
            readedKey = sender.receiveString("status");
            this.receiveVector.insertElementAt (readedKey, 0);
        // A status of "OK" is followed by three strings and any other status by one exception
        // string, so receiveVector ends with four or two entries.
        if (readedKey.compareTo ("OK") == 0)
        {
        	    this.receiveVector.insertElementAt (sender.receiveString("repFormatName"), 1);
        	    this.receiveVector.insertElementAt (sender.receiveString("resultData"), 2);
        	    this.receiveVector.insertElementAt (sender.receiveString("applicationId"), 3);
        }
        else
            this.receiveVector.insertElementAt (sender.receiveString("exception"), 1);
        if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32)) 
	       Trace.trace (com.ibm.dse.cs.servlet.CSConstants.COMPID, 512,
	                    32, Settings.getTID(), "Debug: Operation " +
                	    this.sessionId + "/" + this._id.toString () + " done");
    }
    
    private void receiveDataFromServer ()
    {
        // Rebuilds the reply in the layout that CSReceiveProtocolThread.updateContext reads:
        // ["OK", format name, data, application id] or [status, exception text].
        this._dataToClient  = new java.util.Vector(4);
        
        java.lang.String s = (java.lang.String) this.receiveVector.elementAt(0);
        
        if (s.compareTo ("OK") == 0)
        {
          
    	      java.lang.String fmtName  = (java.lang.String) this.receiveVector.elementAt (1);
    	      java.lang.String data     = (java.lang.String) this.receiveVector.elementAt (2);
    	      java.lang.String appId    = (java.lang.String) this.receiveVector.elementAt (3);
    	      
    	      if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32))
    	          Trace.trace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32, Settings.getTID(), "Debug: Retrieving information in the client side: "  +
                                      fmtName );
        
              this._dataToClient.insertElementAt ("OK", 0);
              this._dataToClient.insertElementAt (fmtName, 1);
              this._dataToClient.insertElementAt (data, 2);
              this._dataToClient.insertElementAt (appId, 3);
        }
        else
        {
            this._dataToClient.insertElementAt (s, 0);
            this._dataToClient.insertElementAt ( (java.lang.String) this.receiveVector.elementAt (1), 1);
    	   }
    }
    public void removeCSAsynchronousReplyListener (CSAsynchronousReplyListener oldListener)
  {
    aCSAsynchronousReplyListener = com.ibm.dse.cs.servlet.CSAsynchronousReplyEventMulticaster.
                                              remove (aCSAsynchronousReplyListener, oldListener);
  }
  
  
  public void run()
  {
    // Fetched before the try so the catch can report the connection loss to the client.
    com.ibm.dse.cs.servlet.CSClient c = this.getCSClient();
  
    try
    {
      this.ClientProcess(); 
    }
    catch (Exception e)
    {
      if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32))
      {
        // The stack trace is rendered to a string only when tracing is enabled.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintWriter writer = new java.io.PrintWriter(baos);
        e.printStackTrace(writer);
        writer.flush();
        Trace.trace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32,Settings.getTID(), "Debug: Session is down. Exception " + baos.toString()); 
      }
        
      // Any failure, including a rethrown connection error, is reported to listeners as ["4", ""]
      // and then passed to manageCaseConnectionDown.
      this._dataToClient = new java.util.Vector(1);
      this._dataToClient.insertElementAt ("4", 0);
      this._dataToClient.insertElementAt ("", 1);
        
      this.fireHandleCSAsynchronousReplyEvent (new CSAsynchronousReplyEvent (this, this._id, this._dataToClient));
      c.manageCaseConnectionDown("Operation");
    }
  }
    /**
     * Head of the listener chain; add and remove replace it with the multicaster's result, and
     * null means no listener.
     */
    protected transient CSAsynchronousReplyListener aCSAsynchronousReplyListener = null;
    private com.ibm.dse.base.Semaphore sem = null;
    private java.util.Vector _dataToClient = null;
    
    /**
     * Request fields at positions 0 to 6, filled by formatAndSendDataToServer and read by
     * writeSocket, including on a retry.
     */
    private java.util.Vector sendVector = new java.util.Vector(6);
    /**
     * Reply fields from readSocket: the status, then either the format name, data and application
     * id, or one exception text.
     */
    private java.util.Vector receiveVector = new java.util.Vector(3);
	
    /**
     * Sends the request and reads the reply; if writing fails, retries once on a new connection.
     */
    private void writeAndReadInSocket() throws Exception
    {
    	  // One sender is shared by the first attempt and the retry.
    	  com.ibm.dse.cs.servlet.CSDataSender sender = new com.ibm.dse.cs.servlet.CSDataSender();

           try
        {	
            // The connection comes from the client, which may hand out a reused one. A failure to
            // obtain it or to open its streams goes straight to the outer catch and is rethrown.
            HttpURLConnectionThin csReqHttpConn = this.getCSClient().getCsReqProtocolConnection();
            java.io.DataOutputStream outSocket = csReqHttpConn.getOutputStream();
            java.io.DataInputStream inSocket = csReqHttpConn.getInputStream();

            java.lang.String currentStep = null;
            
            try
            {
                // currentStep records how far the exchange got, which decides below whether a
                // retry is allowed.
                currentStep = "writting";
                this.writeSocket(csReqHttpConn,outSocket,sender);
                currentStep = "reading";
                this.readSocket(csReqHttpConn, inSocket,sender);
                // A connection whose connection header value is not "close" is handed back to the
                // client for reuse; otherwise it is disconnected.
                if (!csReqHttpConn.connection.equals("close"))
                    this.getCSClient().freeCsReqProtocolConnection(csReqHttpConn);
                else
                    csReqHttpConn.disconnect();
            }
            catch (Exception connF)
            {
            	if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32))
                    Trace.trace(com.ibm.dse.cs.servlet.CSConstants.COMPID,
                    512, 32, Settings.getTID(),
                    "Debug: operation exception " + this.sessionId.toString() + "/" + this._id.toString ());
                
                // The failed connection is disconnected and not returned to the client.
                csReqHttpConn.disconnect();

                    // Only a failure while writing is retried. Once reading has started, the
                    // failure becomes a DSECSRemoteOperationException with no retry.
                    if (currentStep.equals("writting")==false)
                {
                    throw new com.ibm.dse.clientserver.DSECSRemoteOperationException("Connection Exception when " +
                        currentStep + ": Problem with the Http Connection");
                }
                // The retry uses a fresh connection and resends the same sendVector contents; if
                // it fails too, that connection is disconnected and the error propagates.
                csReqHttpConn = this.getCSClient().getNewCsReqProtocolConnection();
                try
                {
                        outSocket = csReqHttpConn.getOutputStream();
                inSocket = csReqHttpConn.getInputStream();
                this.writeSocket(csReqHttpConn, outSocket,sender);
                this.readSocket(csReqHttpConn, inSocket,sender);
                }
                catch (Exception retryEx)
                {
                    csReqHttpConn.disconnect();
                    throw retryEx;
                }
                if (!csReqHttpConn.connection.equals("close"))
                    this.getCSClient().freeCsReqProtocolConnection(csReqHttpConn);
                else
                    csReqHttpConn.disconnect();
            }
        }
        
      catch (Exception connEx)
        {
            if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32))
              Trace.trace(com.ibm.dse.cs.servlet.CSConstants.COMPID,
              512, 32, Settings.getTID(),
              "Debug: Connection down: " + connEx.toString ());
            // Rethrown so run treats it as the connection being down.
            throw connEx; 
        }
	  }
    private void writeSocket(HttpURLConnectionThin httpConn, java.io.DataOutputStream outSocket,com.ibm.dse.cs.servlet.CSDataSender sender) throws Exception
    {
	
	    
    	    // Values are read back by the positions formatAndSendDataToServer used; slot 5 must
    	    // hold an Integer.
    	    java.lang.String operName = (java.lang.String)this.sendVector.elementAt (0);
    	    java.lang.String fmtName = (java.lang.String)this.sendVector.elementAt (1);
    	    java.lang.String dataToSend = (java.lang.String)this.sendVector.elementAt (2);
	 
    	    java.lang.String operParentCtx = (java.lang.String)this.sendVector.elementAt (3);
	 
    	    java.lang.String sessId = (java.lang.String)this.sendVector.elementAt (4);
    	    java.lang.Integer operId = (Integer) this.sendVector.elementAt (5);
	    
    	    java.lang.String appId = (String)this.sendVector.elementAt (6);
      
    	    if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32)) 
    		Trace.trace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32, Settings.getTID(), "Debug: Operation " + sessId.toString () + "/" + operId.toString () + " started");
      
    	    // no support of null types over socket writings with the long UTF field. so I have to coerce null them
    	    String parentCtx = operParentCtx;
    	    // Nulls are replaced before their bytes are counted: a missing parent context becomes
    	    // "null" and a missing application id becomes "-1".
    	    if (operParentCtx == null) {parentCtx = "null"; }
    	    if (appId == null) {appId = "-1";};
    	    
    	    int contentLength = 0;
    	    byte[] F1_name = sender.getBytesUTF8("serverOpName");
    	    byte[] F1_value = sender.getBytesUTF8(operName);
    	    // Each field adds its name bytes, its value bytes and fixed amounts of 4, and every
    	    // field after the first adds another 4. For example, the 12-byte name serverOpName
    	    // with a 3-byte operation name adds 12+4+4+3 = 23.
    	    contentLength+=F1_name.length  + 4 + 4 + F1_value.length;
    	    
    	    byte[] F2_name = sender.getBytesUTF8("reqFormatName");
    	    byte[] F2_value = sender.getBytesUTF8(fmtName);
    	    contentLength+=4 +F2_name.length + 4 + 4 + F2_value.length;
    	    
    	    byte[] F3_name = sender.getBytesUTF8("formattedData");
    	    byte[] F3_value = sender.getBytesUTF8(dataToSend);
    	    contentLength+=4 +F3_name.length + 4 + 4 + F3_value.length;
    	    
    	    byte[] F4_name = sender.getBytesUTF8("parentCtxName");
    	    byte[] F4_value = sender.getBytesUTF8(parentCtx);
    	    contentLength = contentLength+ (4 +F4_name.length) + 4 + 4 + (F4_value.length);
    	    
    	    byte[] F5_name = sender.getBytesUTF8("sessionId");
    	    byte[] F5_value = sender.getBytesUTF8(sessionId); 
    	    contentLength+=4 +F5_name.length + 4 + 4+ F5_value.length;
    	    
    	    byte[] F6_name = sender.getBytesUTF8("operationId");
    	    // The operation id counts no value bytes, only its name plus 4, 4 and 4; with the
    	    // 11-byte name operationId it adds 4+11+4+4 = 23.
    	    contentLength+=4 +F6_name.length  + 4 + 4;
    	    
    	    byte[] F7_name = sender.getBytesUTF8("applicationId");
    	    byte[] F7_value = sender.getBytesUTF8(appId);
    	    contentLength+=4 +F7_name.length + 4 + 4+ F7_value.length;

    	    // setting nullvalues back 
    	    if (operParentCtx == null) { F4_value = null; }
    	    
    	    // The body length is the sum above plus 8, and it must be set before writeHeaders
    	    // sends the headers.
    	    httpConn.setContentLength(contentLength+8); 
    	    httpConn.writeHeaders();
    	    
    	    // 7 is the number of fields sent below, in the same order their lengths were counted.
    	    sender.beginSend(outSocket, 7);
    	    sender.sendString(F1_name, F1_value);
    	    sender.sendString(F2_name, F2_value);
    	    sender.sendString(F3_name, F3_value);
    	    sender.sendString(F4_name, F4_value);
    	    sender.sendString(F5_name, F5_value);
    	    sender.sendInteger(F6_name, operId);
    	    sender.sendString(F7_name, F7_value);
    	    outSocket.flush();
    }
}
