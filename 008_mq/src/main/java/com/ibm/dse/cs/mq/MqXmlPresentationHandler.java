/*
 * Builds XML session replies and delivers them to clients as MQ messages. processSessionReply
 * chooses the session id to report, then either reports a stopped server through processException
 * or builds a replyMsg document holding status, timeout and, when needed, sessionId. send writes
 * an XML declaration and DOCTYPE header, prints the document's top-level nodes after them, and
 * puts the result on the response queue, correlated with the request message. write stores that
 * text in the message.
 */
package com.ibm.dse.cs.mq;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.ChannelContext;
import com.ibm.dse.clientserver.ChannelSession;
import com.ibm.dse.clientserver.DSECSServerNotStartedException;
import com.ibm.dse.cs.servlet.CSServer;
import com.ibm.dse.cs.xml.XmlPresentationHandler;
import com.ibm.mq.MQException;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQQueue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Presentation handler that sends XML coded replies to clients through
 * an MQ queue.
 */
public class MqXmlPresentationHandler extends XmlPresentationHandler {

  private static final String COPYRIGHT 
     =  "Licensed Materials - Property of IBM "          
      + "Restricted Materials of IBM "          
      + "5648-D89 " 
      + "(C) Copyright IBM Corp. 2001, 2003 "          
      + "All Rights Reserved. "          
      + "US Government Users Restricted Rights - "          
      + "Use, duplication or disclosure restricted "  
      + "by GSA ADP Schedule Contract with IBM Corp ";

  public void processSessionReply(ChannelContext channelContext) {
	// The id starts as "-1" with cookies assumed, so the sessionId element is added only when the
	// channel session is a ChannelSession.
	String sessionIDToClient = "-1";
	boolean usingCookies = true;
      
	try {
      if (channelContext.getChannelSession() instanceof ChannelSession) {
    	sessionIDToClient = ((ChannelSession)channelContext.getChannelSession()).getId();
    	usingCookies = false;
      }
      else if (channelContext.getChannelSession() == null) {
    	// With no channel session the id comes from the request data, but usingCookies stays true,
    	// so this id is not placed in the reply.
    	sessionIDToClient =(String)channelContext.getRequestData().getValueAt("data.dse_sessionId");
      }
		
	  // status 1: server not started
	  if (Context.getCSServer().getServerStatus() == CSServer.STOPPED) {
		processException(
		    channelContext,
		    new DSECSServerNotStartedException("server not initiated"));
		
		// The doTrace guard means the trace text is built only when this trace level is enabled.
		if (Trace.doTrace(
		    CSConstants.COMPID, 512, 32)) {
		  String aMessage  = "Sending the session reply exception to client: " ;
		  String aTID	   = Settings.getTID();
		  Trace.trace(
			  CSConstants.COMPID, 512, 32,
			  aTID,
			  getSessionId(channelContext) + ": " + aMessage);
		}
	  } 
	  else {
		Document doc = createDocument(channelContext);
		Element root = doc.createElement("replyMsg");
		doc.appendChild(root);
		Element item = doc.createElement("status");
		item.appendChild(doc.createTextNode("OK"));
		root.appendChild(item);
		item = doc.createElement("timeout");
		// The timeout element carries the server's persist timeout as decimal text.
		item.appendChild(doc.createTextNode(new Long(((CSServer) Context.getCSServer()).getPersistTimeout()).toString()));
		root.appendChild(item);
		// it is necessary only if there are not cookies supported
		if (usingCookies == false) {
		  item = doc.createElement("sessionId");
		  item.appendChild(doc.createTextNode(sessionIDToClient));
		  root.appendChild(item);
		}
		// Any exception from building or sending the reply reaches the catch below and is passed
		// to processException.
		send(channelContext, doc, "sessionReply");
	  }
    } 
    catch (Exception e) {
      // Failures from document building or send are reported to the client here.
      processException(channelContext, e);
    } 
    finally {
    }
  }

	protected void send(
		ChannelContext channelContext,
		Document doc,
		String DOCTYPE)
		throws Exception {

	    // The response channel object must be an MQQueue and the request an MQMessage, or a
	    // ClassCastException goes to the caller.
	    MQQueue SendToQueue = (MQQueue)(channelContext.getChannelResponse());
	       
	    MQMessage aMessage = new MQMessage();
	    // Copying the request's messageId into correlationId lets the client match this reply to
	    // its request.
	    aMessage.correlationId = ((MQMessage)(channelContext.getChannelRequest())).messageId;
        
	    ByteArrayOutputStream bos = new ByteArrayOutputStream();
	    // Autoflush makes each println flush into bos, so bos holds the full text before write
	    // reads it.
	    PrintWriter pw = new PrintWriter(bos, true);
	    
	    pw.println("<?xml version=\"1.0\" ?>");

	    // For DOCTYPE "sessionReply" this prints <!DOCTYPE sessionReply SYSTEM
	    // "sessionReply.dtd">.
	    pw.println("<!DOCTYPE " + DOCTYPE + " SYSTEM \"" + DOCTYPE + ".dtd\">");

	
	    if (doc.hasChildNodes()) {
	      NodeList nl = doc.getChildNodes();
	      int size = nl.getLength();
	      // Each top-level node is printed after the two header lines, using the inherited
	      // printNode.
	      for (int i = 0; i < size; i++) {
	            printNode(pw, nl.item(i));
	      }
	    }
	    aMessage = write(aMessage, bos);
    
	    try{
		    if (Trace.doTrace(CSConstants.COMPID, 512, 2)){
		      	Trace.trace(
		      	    CSConstants.COMPID, 512, 2,
		      		"MqXMlPresentationHandler",
		      		"Putting message in the send queue");
		      	}
		    // An MQException from the put is traced and then rethrown to the caller.
		    SendToQueue.put(aMessage);
		    if (Trace.doTrace(CSConstants.COMPID, 512, 2)){
			      	Trace.trace(
			      	    CSConstants.COMPID, 512, 2,
			      		"MqXMlPresentationHandler",
			      		"Message has been put in send the queue");
			      	}
	    }catch (MQException e){ 
			if (Trace.doTrace(CSConstants.COMPID, 512, 8)){
	      			Trace.trace(
	      			    CSConstants.COMPID, 512, 8,
	      				"MqXmlPresentationHandler",
	      				"Error putting the message in the queue: " + e);
      			}
			// After tracing, the same MQException is rethrown so the caller still sees the put
			// failure.
			throw e;
	    }

  	}

	/** 
	 * Write in a message, taking text to print the message from 
	 * a ByteArrayOutPutStream, after transforming it to a String.
	 * @param MqMess MQMessage in which the message will be written.
	 * @param message The local message transform in a ByteArrayOutputStream
	 */
	public MQMessage write(MQMessage MqMess,
						   ByteArrayOutputStream message) throws IOException{
	      	// toString decodes the bytes with the platform default charset, and writeUTF stores
	      	// the text with a two-byte length prefix.
	      	MqMess.writeUTF(message.toString());
	
		return MqMess;
  	}

}
