package com.ibm.dse.cs.ifx;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DSEServerOperation;
import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.OperationExternalizer;
import com.ibm.dse.base.ServerOperation;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.ChannelContext;
import com.ibm.dse.clientserver.DSECSServerNotStartedException;
import com.ibm.dse.cs.java.JavaRequestHandler;

import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Document;

public class IfxRequestHandler extends JavaRequestHandler {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp Restricted Materials of Example Corp 5648-D89 (C) Copyright Example Corp. 2001, 2003 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
	public IfxPresentationHandler handler = null;


	/**
	 * Performs any clean-up needed at the end of each request.
	 */
	protected void endRequest(ServerOperation aServerOperation) {
		try {
			// The operation is unchained before caching, so the cached instance keeps no link to
			// the session context.
			if (aServerOperation.isChained())
				aServerOperation.unchain();
				
			OperationExternalizer.putIntoCache(aServerOperation);
		}
		catch (Exception e)
		{
			// Called from finally blocks, so a caching failure is only traced and never
			// propagated.
			if (Trace.doTrace(CSConstants.COMPID, 0x100, 8)) 
			{
				String aTID = com.ibm.dse.base.Settings.getTID();
				String aMessage = "Exception caught while placing the operation into the cache: " + aServerOperation.getName()+ ". The operation is not in cache. Exception: " + e;
				Trace.trace(CSConstants.COMPID, 0x100, 8, aTID, aMessage);
			} 			
		}
	}

	/**
	 * This method executes the business request. The application server executes an operation with the same name as the
	 * corresponding IFX request, after replacing the Rq at the end of the name with Op. For example < PresentationRq > becomes
	 * < PresentationOp >. The request data is first mapped into the operation context, then the operation is run and the
	 * session timestamp is updated. If the request is not a service request, it is handled as a signoff request.
	 */
	protected ServerOperation executeRequest(ChannelContext channelContext) throws Exception {
		String serverOperationName = "";
		String operationName=null;
		// SessKey is used as the sessionID
		String sessionId = getSessionId(channelContext);
		ServerOperation aServerOperation = null;		
		
		// take care of the case that the request is empty 
		if (((KeyedCollection)channelContext.getRequestData().getElementAt("data")).size()== 1)
		{
			return null; 
		}

   		
		KeyedCollection data =(KeyedCollection) channelContext.getRequestData().getElementAt("data");
		// The element at order position "1" is either a service request (name ending in SvcRq) or
		// a signoff request.
		String aServiceName = (String)data.getOrder().get(String.valueOf(1));


		// it is not a < xxxxSvcRq > but a SignOffRq
		if (!aServiceName.endsWith("SvcRq"))
		{ 

			// Returning null tells processRequest there is no business reply to send or operation
			// to cache.
			ServerOperation SignOffOp =executeSignOffRequest(channelContext);
			try {
				getIfxPresentationHandler(channelContext).processSignOffReply((DSEIfxChannelContext)channelContext, SignOffOp);
			} finally {
				endRequest(SignOffOp);
			}
			return null;
		}

   		setNameWithoutPrefix((DSEIfxChannelContext)channelContext, aServiceName, false); //set servicelName Prefix

		// Elements are keyed by the full tag name, prefix included, so the unstripped name is used
		// for the lookup.
		KeyedCollection requestOperationData =  (KeyedCollection) ((Hashtable)data.getElements()).get(aServiceName);
		serverOperationName = (String)requestOperationData.getOrder().get(String.valueOf(1));

		if (serverOperationName.endsWith("Rq"))
		{
	   		operationName = setNameWithoutPrefix((DSEIfxChannelContext)channelContext, serverOperationName, true); //set requestlName Prefix
			try
			{
				// The operation name is the stripped request name with "Rq" replaced by "Op", for
				// example "PmtAddRq" becomes "PmtAddOp". The permission check comes before the
				// operation is instantiated, and any refusal is reported as 400.
				checkExecutionPermission(sessionId, operationName.substring(0, operationName.length()-2) + "Op", channelContext);
			}
			catch (DSEException e)			
			{
				if (Trace.doTrace(CSConstants.COMPID, 0x100, 8)) 
				{
					String aMessage = "Error checkingExecutionPermision for operation "+operationName.substring(0, operationName.length()-2) + "Op" + e.toString();
					String aTID = com.ibm.dse.base.Settings.getTID();
					Trace.trace(CSConstants.COMPID, 0x100, 8, aTID, "????: " + aMessage);
				}
				throw new DSEIfxException("400"); 
			}
	
			aServerOperation=(ServerOperation) DSEOperation.readObject(operationName.substring(0, operationName.length()-2) + "Op"); // get the operation to be executed
		}
		else
		{	
			// otherwise the second element of the service request must be the request
			try{serverOperationName = (String)requestOperationData.getOrder().get(String.valueOf(2));}
			catch(Exception e){}

			if (!serverOperationName.endsWith("Rq"))
			
			{
				if (Trace.doTrace(CSConstants.COMPID, 0x100, 8)) 
				{
					String aMessage = "Error instanciating the operation"+serverOperationName;
					String aTID = com.ibm.dse.base.Settings.getTID();
					Trace.trace(CSConstants.COMPID, 0x100, 8, aTID, "????: " + aMessage);
				}
				throw new DSEIfxException("1020"); // Operation name needs a Rq
			}

			operationName = setNameWithoutPrefix((DSEIfxChannelContext)channelContext, serverOperationName, true); //set requestlName Prefix

			try {checkExecutionPermission(sessionId, operationName.substring(0, operationName.length()-2) + "Op", channelContext);}
			catch (DSEException e)			
			{
				if (Trace.doTrace(CSConstants.COMPID, 0x100, 8)) 
				{
					String aMessage = "Error checkingExecutionPermision for operation "+operationName.substring(0, operationName.length()-2) + "Op" + e.toString();
					String aTID = com.ibm.dse.base.Settings.getTID();
					Trace.trace(CSConstants.COMPID, 0x100, 8, aTID, "????: " + aMessage);
				}
				
				throw new DSEIfxException("400");
			}

 			aServerOperation=(ServerOperation)DSEOperation.readObject(operationName.substring(0, operationName.length()-2) + "Op"); // get the operation to be executed 
		}


		// An operation taken from the cache may still have a parent, and it must be unchained
		// before chainTo links it to the session's current context.
		if (aServerOperation.getParent() != null) {
			aServerOperation.unchain();
		}

		aServerOperation.chainTo(com.ibm.dse.base.Context.getCurrentContextForSession(sessionId));

		Context aContext = aServerOperation.getContext();//get the Context to put the data in

		// Retrieve the operation request data by the request name
		DataElement operationRq = (DataElement) ((Hashtable)requestOperationData.getElements()).get(serverOperationName);
		
		// Only collection data is mapped; a single field as request body leaves the operation
		// context untouched.
		if (operationRq instanceof DataCollection){// put the data from the external context onto the internal context (that inside the operation)
			mapElements( (DataCollection) operationRq,aContext,"");
		}

		aServerOperation.runInSession(sessionId); // this runs the corresponding < xxxOp >

		//update timeStamp
		try {
			// The operation has already run, so a missing session is only traced below and does
			// not fail the request. With cookies the timestamp is cleared; otherwise it is set to
			// the current time in milliseconds.
			Context.setTypeForSession(sessionId, channelContext.getDeviceType());
			if (usingCookies(channelContext))
			{
				Context.setTimeStampForSession(sessionId, null);
			}
			else
			{
				Context.setTimeStampForSession(sessionId, new Long(System.currentTimeMillis()));
			}
		} catch (DSEObjectNotFoundException dsee) {
			if (Trace.doTrace(CSConstants.COMPID, 0x200, 32)){
				final String aMessage = "No session when updating timestamp...moving on ";
				final String    aTID = com.ibm.dse.base.Settings.getTID();
					Trace.trace(CSConstants.COMPID, 0x200, 32, aTID, getSessionId(channelContext) +": "+ aMessage);
			}
			
		}//end catch
		
		return aServerOperation;
	}


	/**
	 * This method executes the request for signIn and start/init a session in the context of a server operation
	 * Exceptions are handled by later calls.
	 */
	protected ServerOperation executeSessionRequest (ChannelContext channelContext) throws Exception {
		// SessKey is used as the sessionID
		String sessionId = getSessionId(channelContext);
		DSEServerOperation operation = null;	

		// the session request is the first element of the request data
		KeyedCollection requestSignOnData = (KeyedCollection)((KeyedCollection)channelContext.getRequestData().getElementAt("data")).getElementAt(0);

		//get the name of the operation to be started based on the deviceType
		String establishSessionOp = (String)com.ibm.dse.base.Settings.getSettings().getValueAt("channelHandlers."+channelContext.getDeviceType()+".startupOp");
		
		
		try {			
			checkExecutionPermission(sessionId, establishSessionOp, channelContext);
			operation = (DSEServerOperation)DSEServerOperation.readObject(establishSessionOp);
		} catch (DSEException e) {
			if (Trace.doTrace(CSConstants.COMPID, 0x100, 8)) 
			{
				String aMessage = "Error instanciating the operation:" + establishSessionOp+";exception:"+e.toString();
				String aTID = com.ibm.dse.base.Settings.getTID();
				Trace.trace(CSConstants.COMPID, 0x100, 8, aTID, "????: " + aMessage);
			}
			
			throw new DSEIfxException("400");
		}

		Context opCtx = operation.getContext();

		if (operation.getParent() != null) {
			operation.unchain();
		}
		
		// The session is not yet established, so the startup operation is chained to the root
		// context rather than a session context.
		operation.chainTo(Context.getRoot());

		mapElements(requestSignOnData,  opCtx, "");
		
		// Since the session hasn't been fully established at this point the only way to get the correct
		// session id into the operation context is to put it in explicitly
		opCtx.setValueAt("SessKey", sessionId);
				
		operation.runInSession(sessionId); // this runs the startup operation in the session

		try {
			if (usingCookies(channelContext))
			{
				Context.setTimeStampForSession(sessionId, null);
			}
			else
			{
				Context.setTimeStampForSession(sessionId, new Long(System.currentTimeMillis()));
			}
		} catch (DSEObjectNotFoundException dsee) {
			if (Trace.doTrace(CSConstants.COMPID, 0x200, 32)){
				final String aMessage = "No session when updating timestamp...moving on ";
				final String    aTID = com.ibm.dse.base.Settings.getTID();
					Trace.trace(CSConstants.COMPID, 0x200, 32, aTID, getSessionId(channelContext) +": "+ aMessage);
			}
			
		}

		return operation;
	}
	
	/**
	 * This processes the signoff request and runs the end operation configured for the device type.
	 * Exceptions are handled by the callers.
	 */
	protected ServerOperation executeSignOffRequest (ChannelContext channelContext) throws Exception {		
		String serverOperationName = ""; 
		int index =0;
		// SessKey is used as the sessionID
		String sessionId = getSessionId(channelContext);
		ServerOperation aServerOperation = null;

		String SignOffOp = (String)com.ibm.dse.base.Settings.getSettings().getValueAt("channelHandlers."+channelContext.getDeviceType()+".endOp");		

		// retrieve the signoff request
		// either 2 (without service request) or 3 elements
		if (((KeyedCollection)channelContext.getRequestData().getElementAt("data")).size() == 3 )
			index = 2;
		else 
			index = 1;
				

		// take the signoff request based on the number of elements
		String tagValue =  (String)((KeyedCollection)channelContext.getRequestData()
			   .getElementAt("data")).getOrder().get(String.valueOf(index));
			   
		// The tag must be exactly SignoffRq apart from surrounding blanks; anything else is
		// reported as 100.
		if (!(tagValue.trim().equals("SignoffRq"))){	
				if (Trace.doTrace(CSConstants.COMPID, 0x100, 8)) 
				{
					String aMessage = "Error in message structure";
					String aTID = com.ibm.dse.base.Settings.getTID();
					Trace.trace(CSConstants.COMPID, 0x100, 8, aTID, "????: " + aMessage);
				}
			
				throw new DSEIfxException("100");
		}

		DataElement requestSignOffData = ((KeyedCollection)channelContext.getRequestData().getElementAt("data")).getElementAt(index);
		
		try {			
			checkExecutionPermission(sessionId, SignOffOp, channelContext);
			aServerOperation = (DSEServerOperation)DSEServerOperation.readObject(SignOffOp);	
		} catch (DSEException e) {
			if (Trace.doTrace(CSConstants.COMPID, 0x100, 8)) 
			{
				String aMessage = "Error instanciating the operation:" + SignOffOp+";exception:"+e.toString();
				String aTID = com.ibm.dse.base.Settings.getTID();
				Trace.trace(CSConstants.COMPID, 0x100, 8, aTID, "????: " + aMessage);
			}
			
			throw new DSEIfxException("400");			
		}
		
		if (aServerOperation.getParent() != null) 
			aServerOperation.unchain();
		
		// The signoff operation runs chained to the session's current context, like a business
		// operation.
		aServerOperation.chainTo(com.ibm.dse.base.Context.getCurrentContextForSession(sessionId));
		
		Context aContext = aServerOperation.getContext();

		if (requestSignOffData instanceof DataCollection) // put the data from the external context onto the internal context (that inside the operation)
			mapElements((DataCollection) requestSignOffData,aContext,"");
			
		aServerOperation.runInSession(sessionId); // this runs the corresponding < xxxOp >
		
		return aServerOperation;
		
	}
	/**
	 * Returns the IfxPresentationHandler currently in use.
	 */
	public IfxPresentationHandler getIfxPresentationHandler(ChannelContext channelContext){
		try {
			// The first handler obtained is kept in the field and reused for every later call,
			// whatever channel context is passed. On failure null is returned and nothing is
			// cached.
			if (handler == null)
				handler = (IfxPresentationHandler)getPresentationHandler(channelContext);
		} catch (Exception e) {
			return null;
		}
		return handler;
	}
	
	/**
	 * Maps elements of the input DataCollection to the target Context.
	 */
public void mapElements(DataCollection dc, Context aContext, String path)  throws Exception{

		String dataName = null;
		String newPath = null;

		try	{
			int i = 0;
			Enumeration elements = dc.getEnumeration();

			while (elements.hasMoreElements()) {
				DataElement dataElement = (DataElement) elements.nextElement();
				
				dataName = dataElement.getName();
				dataName = setNameWithoutPrefix (null,dataName, false);
		
				// Inside an indexed collection, position replaces the (prefix-stripped) name.
				// Fields become "i" and collections become "i." so their children can be appended;
				// for example, under "Accts." the third field maps to "Accts.2". The counter
				// advances for every element.
				if (dc instanceof IndexedCollection){
				
					if (!(dataElement instanceof DataField)){		
						// elements of an indexed collection are addressed by their position;
						// collections get a trailing '.' so their own elements can be appended to the path
						dataName = i + ".";
						i++; 																		
					}
					else { 
						dataName = i + "";
						i++; 
					}
				}

				if (dataElement instanceof DataField) {
					
					try {
						aContext.setValueAt(path + dataName, ((DataField) dataElement).getValue());
					} catch (Exception e1) {
						// try to see if we can handle this case as an array
						newPath = testIfIndexedCollection( aContext,  path,  dataElement,dataName) ;			
						
						if (newPath != null)
							aContext.setValueAt(newPath, ((DataField) dataElement).getValue());
						else 
							throw e1;
					}
								
				} else if (dataElement instanceof KeyedCollection) {
	
					newPath = testIfIndexedCollection( aContext,  path,  dataElement,dataName) ;			

					// the element is missing in the context but a matching list exists, so map it as the first list element
					if (newPath != null){
						
							mapElements((KeyedCollection) dataElement, aContext, newPath+'.');				
					}	 
					else {

						if (!dataName.endsWith(".")) dataName += '.'; 

						if (path.equals(""))
							mapElements((KeyedCollection) dataElement, aContext, dataName);
						else
							mapElements((KeyedCollection) dataElement, aContext, path +
							dataName);
					}
				} else {
					// create one element of the collection's sub tag in the target collection for each incoming element
					IndexedCollection iColl = (IndexedCollection) aContext.getElementAt(path + dataName);

					// Grow the target list by one new element per incoming element before
					// recursing, so the positional paths 0, 1, ... built in the recursive call can
					// be set.
					for (int j = 0; j < ((IndexedCollection) dataElement).size(); j++) {
						DataElement aDataElement = (DataElement) DataElement.getExternalizer().convertTagToObject(
							iColl.getElementSubTag()); // get the subTag from the iColl and generate the data element
						iColl.addElement(aDataElement); // add this new data element to the reference iColl
					}
					if (!dataName .endsWith(".")) dataName += '.'; 
						if (path.equals("")) {
							mapElements((IndexedCollection) dataElement, aContext,dataName);
						} else {
							mapElements((IndexedCollection) dataElement, aContext,path + dataName);
						}
				}
			}
		} catch (Exception e) {

			if (Trace.doTrace(CSConstants.COMPID, 0x100, 8)) 
			{
				String aMessage = "error mapping data between "+ dc + " and " + aContext+";exception:"+e;
				String aTID = com.ibm.dse.base.Settings.getTID();
				Trace.trace(CSConstants.COMPID, 0x100, 8, aTID, "????: " + aMessage);
			}
			
			// Nested calls land in this catch too, so their DSEIfxException is replaced here. The
			// reported name is therefore that of the element being mapped at this outermost level.
			throw new DSEIfxException("600-"+dataName);

		}
	}
	
	/**
	 * Processes requests in Request Response mode (session invocation, logon, etc.)
	 */
	public void process (ChannelContext aChannelContext) throws Exception{

		String custLangPref;
		
		try{ 
			preProcessRequest(aChannelContext);
			custLangPref = null;
		} catch (DSECSServerNotStartedException e){	
			if (Trace.doTrace(CSConstants.COMPID, 0x100, 8)) 
			{
				String aMessage = "Problems preprocessing the request:" + e;
				String aTID = com.ibm.dse.base.Settings.getTID();
				Trace.trace(CSConstants.COMPID, 0x100, 8, aTID, "????: "+  aMessage);
			}
			
			// A server that has not started is answered with a 300 exception reply, and no further
			// processing is done.
			getIfxPresentationHandler(aChannelContext).processException((DSEIfxChannelContext)aChannelContext ,new DSEIfxException("300"));
			return;
	  	
		}//catch
		
       try{
			// custLangPref       				
       		custLangPref = (String)aChannelContext.getRequestData().getValueAt("data."+"SignonRq.CustLangPref");
    		// CustLangPref is required; whether it is absent or null, the request is rejected with
    		// 1020.
    		if (custLangPref == null)
				throw new DSEIfxException("1020");
		}
		catch (DSEObjectNotFoundException e){
			throw new DSEIfxException("1020");	 		// this field is required
		}
		
		((DSEIfxChannelContext)aChannelContext).setCustLangSuffix(custLangPref);
		((DSEIfxChannelContext)aChannelContext).setCustLangPref(custLangPref);

		// check whether this is a resend, a session request or a request within an existing session
		if (!testIfResend(aChannelContext)) {
			// a present SessKey means the session already exists
			try{
				// A present SessKey means the session already exists.
				aChannelContext.getRequestData().getValueAt("data."+"SignonRq.SessKey");
				processSessionReply( aChannelContext);
			} catch (DSEObjectNotFoundException e){
				processSessionRequest( aChannelContext);		
			}
			// the business request is processed only if no response has been sent yet
			if (!((DSEIfxChannelContext)aChannelContext).getResponseSent())
			{
				processRequest(aChannelContext);
			}

		}// if
		else
			reSend(aChannelContext);

	}
	
	/**
	 * Processes the business request and the optional signoff request, then sends the reply.
	 */
	public void processRequest (ChannelContext channelContext) {

		ServerOperation anOp = null;
		ServerOperation SignOffOp = null;
		 // execute the business request
		try{
	
			anOp = executeRequest(channelContext);
			
			if (anOp != null) {
				getIfxPresentationHandler(channelContext).processReply((DSEIfxChannelContext)channelContext, anOp);
			}

			// if there exists a SignoffRq
			if (((KeyedCollection)channelContext.getRequestData().getElementAt("data")).size() == 3)
			{
				SignOffOp = executeSignOffRequest(channelContext);
				getIfxPresentationHandler(channelContext).processSignOffReply((DSEIfxChannelContext)channelContext, SignOffOp);
			}
			// build the Document
			getSessionId(channelContext);
			
			Document doc = ((DSEIfxChannelContext)channelContext).getDocument();
			getIfxPresentationHandler(channelContext).send((DSEIfxChannelContext)channelContext, doc, ((DSEIfxChannelContext)channelContext).getDocType());
   		} 
			catch(Exception e) {
				if (Trace.doTrace(CSConstants.COMPID, 0x100, 8)) 
				{
					String aMessage = "error processing the executing and replying the request;exception:"+e;
					String aTID = com.ibm.dse.base.Settings.getTID();
					Trace.trace(CSConstants.COMPID, 0x100, 8, aTID, "????: " + aMessage);
				}
				
				// Errors other than DSEIfxException are reported as 700.
				if (e instanceof DSEIfxException)
					;
				else
					e = new DSEIfxException("700");
				getIfxPresentationHandler(channelContext).processExceptionInRequest((DSEIfxChannelContext)channelContext ,(DSEIfxException)e);
				
   			} finally {				
   				
			// Both operations are returned to the cache, whether or not the request succeeded.
			if (anOp != null)
				endRequest(anOp);
				
			if (SignOffOp != null)
			{
				endRequest(SignOffOp);
			}
		}
	}
	
	
	/**
	 * Processes SessionReply
	 */
	public void processSessionReply ( ChannelContext channelContext) throws Exception{
		IfxPresentationHandler handler = null;	
		try { 
			handler = (IfxPresentationHandler)getPresentationHandler(channelContext);
			handler.processSessionReply ((DSEIfxChannelContext)channelContext, (ServerOperation)null);
		} catch (Exception e){
			if (Trace.doTrace(CSConstants.COMPID, 0x100, 8)) 
			{
				String aMessage = "General error processing the session reply;exception:"+e;
				String aTID = com.ibm.dse.base.Settings.getTID();
				Trace.trace(CSConstants.COMPID, 0x100, 8, aTID, "????: " + aMessage);
			}
			
			// Non-IFX errors become 100 and are rethrown to process.
			if(e instanceof DSEIfxException)
				throw e;
			else
				throw new DSEIfxException("100");
		}
	}
	
	/**
	 * Executes the session request and sends the session reply, or the exception if it fails.
	 */
	public void processSessionRequest (ChannelContext channelContext){
		
		IfxPresentationHandler handler = null;
		ServerOperation theOperation = null;
		
		try {
			handler = (IfxPresentationHandler)getPresentationHandler (channelContext);
			theOperation = executeSessionRequest (channelContext);
			handler.processSessionReply((DSEIfxChannelContext)channelContext, theOperation);
		} catch (Exception e){
			if (Trace.doTrace(CSConstants.COMPID, 0x100, 8)) 
			{
				String aMessage = "General error processing the  session request/reply; exception:"+e;
				String aTID = com.ibm.dse.base.Settings.getTID();
				Trace.trace(CSConstants.COMPID, 0x100, 8, aTID, "????: " + aMessage);
			}
			
			// Errors are answered with an exception reply rather than thrown, so process learns of
			// the failure only through getResponseSent. Non-IFX errors become 700.
			if(e instanceof DSEIfxException)
				;
			else
				e = new DSEIfxException("700");
				
			handler.processException(channelContext, e);
			
		}
		finally { 
			if (theOperation!= null)
				endRequest(theOperation);
		} 
	}

	/**
	 * Resends the reply stored for the new UID.
	 */
	public void reSend (ChannelContext aChannelCtx) {
		try {
			String newUid = ((DSEIfxChannelContext)aChannelCtx).getNewUid();
			Context currentContext = Context.getRoot();
			Hashtable uidList= (Hashtable)currentContext.getValueAt("UIDSList");
			KeyedCollection kColl = (KeyedCollection)uidList.get(newUid);
			// get the encoding
			String encoding = null;
			
			// If the encoding setting cannot be read, the stored reply is treated as non-UTF-8.
			try{
				String set = "channelHandlers."+aChannelCtx.getDeviceType()+".encoding";
				encoding = (String)com.ibm.dse.base.Settings.getSettings().getValueAt(set);
			}
			catch (Exception e){
			}
			
			// The stored reply's type depends on the encoding: a String for UTF-8, otherwise a
			// ByteArrayOutputStream.
			if(encoding != null && encoding.equals("UTF-8")){
				this.getIfxPresentationHandler(aChannelCtx).resend((DSEIfxChannelContext)aChannelCtx, (String)kColl.getValueAt("Response"));
			}
			else{
				this.getIfxPresentationHandler(aChannelCtx).resend((DSEIfxChannelContext)aChannelCtx, (ByteArrayOutputStream)kColl.getValueAt("Response"));
			}
		}
		catch(Exception e){
			// Any failure, including an unknown UID, is reported as 11540.
			this.getIfxPresentationHandler(aChannelCtx).processException((DSEIfxChannelContext)aChannelCtx, new DSEIfxException("11540"));
		}
	}
	
	/**
	 * Sets the name without prefix
	 * 
	 * @param channelContext the channel context that receives the prefix, may be null
	 * @param name the name
	 * @param requestPrefix true to set the request prefix, false to set the service prefix
	 * @return String , the name
	 */	
	private String setNameWithoutPrefix (DSEIfxChannelContext channelContext ,String name, boolean requestPrefix) 
	{
	
			//take the name following the '.' --- this is to eliminate the prefix i.e. ofxMetadata.
			int beginIndex = 0;
			// Everything up to and including the last '.' is the prefix. For example,
			// "a.b.PmtAddRq" returns "PmtAddRq" and stores the prefix "a.b." (length 12 - 8 = 4).
			// A name without a '.' sets no prefix.
			int endIndex = name.length();
			String separator = ".";
			String temp = name;

			while (beginIndex != -1)
			{
				beginIndex = temp.indexOf(separator);
				if (beginIndex != -1) {
					temp = temp.substring(beginIndex+1, temp.length());
				}
			}
			// With a null context the name is only stripped, as when mapElements uses this.
			if (!name.equals(temp) && channelContext != null){
				if (requestPrefix)
					channelContext.setRequestPrefix(name.substring(0, endIndex-temp.length())); 
				else 
					channelContext.setServicePrefix(name.substring(0, endIndex-temp.length())); 					
			}
			
			return temp;
					
	}
	
	/**
	 * Tests whether the request is a resend of an earlier request
	 * 
	 * @param channelContext the channel context
	 * @return boolean, true if it is a resend
	 */	
		
	public boolean testIfResend(ChannelContext channelContext) throws DSEObjectNotFoundException   {

		Hashtable IfxInstruction = new Hashtable();
		int index = 0;
		int index1 = 0;
		String newUid = null;
		String oldUid = null;
		boolean resend = false;
		String key = null;
		String value = null;
		
		String data = ((DSEIfxChannelContext)channelContext).getIFXPI(); 
		// An empty processing instruction is never a resend.
		if (data.length() == 0) return false;
		
		// build a hashtable that maps ifx pi into names and values
		for (int i = 0; i<data.length(); i++) 
		{
			// Each key runs from the start of its pair to the '=' and its value starts two
			// characters later, past the '=' and the opening quote. A value is recorded only when
			// a space follows it, and the character before that space (the closing quote) is
			// dropped. For example, newfileuid="A1" followed by a space gives key newfileuid and
			// value A1.
			char c = data.charAt(i);
			if (c == '=') {
				key = data.substring(index, i);
				index1 = i + 2; // skip the '=' sign and the opening quote
			}
			if (c == ' ') 
			{ 
				if (index1!=0) 
				{	
					value = data.substring(index1, i-1);
					index1 = 0;	
					IfxInstruction.put(key,value);
			   	}
				index = i + 1;			
			}				
		}
		

		Context ctx = Context.getRoot();
		Hashtable uidList;
		Vector uidListOrder;
		//check to see if the uids list exists
				
		try {uidList = (Hashtable)ctx.getValueAt("UIDSList");
			 uidListOrder = (Vector)ctx.getValueAt("UIDSOrderList");
		}
		catch (DSEObjectNotFoundException e)  {return false;	}

		if (IfxInstruction.containsKey("newfileuid")) {		
			newUid = (String) IfxInstruction.get("newfileuid");
			// The new UID is stored on the context even when it is not a resend, and reSend reads
			// it from there. Only a known non-blank UID marks a resend.
			if (newUid  != null && newUid.trim().length() > 0) {
				((DSEIfxChannelContext)channelContext).setNewUid(newUid);
				if (uidList != null && uidList.containsKey(newUid))
					resend = true;		
			}			
		}

		
		if (uidList != null && IfxInstruction.containsKey("oldfileuid")) {
			oldUid = (String) IfxInstruction.get("oldfileuid");
			// The old UID is removed from both the map and the order list, and only when the map
			// contains it.
			if (oldUid  != null && oldUid.trim().length() > 0 && uidList.containsKey(oldUid)) { // remove the old one only if it exists.
				uidList.remove(oldUid);
				uidListOrder.remove(oldUid);
			}
		}
			
		return resend;
			
	}
	
	/**
	 * Returns null if the path exists in the context; otherwise adds a first element to the collection
	 * named path + "List" and returns the path of that element.
	 */
	private String testIfIndexedCollection (Context c, String path, DataElement de, String dataName) throws Exception {

			if (dataName.endsWith(".")) 
				dataName = dataName.substring(0, dataName.length()-1);

			// Join path and name with exactly one '.'.
			if (path.equals(""))
				path = dataName;
			else {
				if (path.endsWith("."))
					path = path + dataName;
				else
					path = path + '.' + dataName;
			}

			try {
				c.getElementAt(path); // throws if the element does not exist
				return null;
			} 
			catch (Exception e)
			{
					// The path is missing, so fall back to a sibling list named path + "List". A
					// new element is appended and the first position is returned. For example,
					// path "Acct." with dataName "Addr." yields "Acct.AddrList.0". If the list is
					// missing too, the exception propagates.
					IndexedCollection iColl = (IndexedCollection) c.getElementAt(path + "List");
					DataElement aDataElement = (DataElement) DataElement.getExternalizer().convertTagToObject(iColl.getElementSubTag()); // get the subTag from the iColl and generate the data element
					iColl.addElement(aDataElement); // add this new data element to the reference iColl
					return path + "List.0";

					
			} 


	
	}
	

}
