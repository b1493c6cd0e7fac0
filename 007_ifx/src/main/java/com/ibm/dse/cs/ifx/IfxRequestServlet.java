package com.ibm.dse.cs.ifx;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.SessionEntry;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.ACLException;
import com.ibm.dse.clientserver.ChannelContext;
import com.ibm.dse.clientserver.ChannelSession;
import com.ibm.dse.clientserver.DSECSServerNotStartedException;
import com.ibm.dse.clientserver.DSECSSessionNotEstablishedException;
import com.ibm.dse.clientserver.DSEChannelSession;
import com.ibm.dse.clientserver.DSENoRegisteredPresentationHandlerException;
import com.ibm.dse.clientserver.PresentationHandler;
import com.ibm.dse.clientserver.SecurityContextInterface;
import com.ibm.dse.cs.servlet.HttpSessionHandler;
import com.ibm.dse.cs.servlet.CSServer;
import com.ibm.dse.cs.xml.XmlRequestServlet;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Request servlet for IFX requests.<p>
 * 
 * Creates the channel context, parses the request, manages the session
 * and passes the request to the <code>IfxRequestHandler</code>.
 */
public class IfxRequestServlet extends XmlRequestServlet {

	/**
	 * Creates a new channel context for the request.
	 * 
	 * @param request Object HttpServletRequest
	 * @param response Object HttpServletResponse
	 * @param driver <code>RequestServlet</code> object
	 * @return ChannelContext to manage servlet information
	 */
	public ChannelContext createChannelContext(
		Object request,
		Object response,
		Object driver) {

		DSEIfxChannelContext channelContext =
			new DSEIfxChannelContext(request, response, this);

		return channelContext;
	}

	/**
	 * Requests to this servlet come from IFX clients, whatever their user agent: the device type
	 * is "ifx", whose channel handler the settings define under channelHandlers.ifx.
	 * 
	 * @param channelContext the channel context of the request
	 */
	protected void getDeviceType(ChannelContext channelContext) {
		channelContext.setDeviceType("ifx");
	}

	/**
	 * Verify the request data to determine whether or not a new session must be created
	 * 
	 * @return boolean whether this will be a new session or a session that has been started
	 */
	protected boolean createNewSession(ChannelContext channelContext) {

		boolean newSession = true;

		// is it a password ?
		try {
			newSession =
				new Boolean(
					channelContext.getRequestData().getValueAt("data.SignonRq.SignonPswd.GenSessKey").toString());
		} catch (DSEObjectNotFoundException e1) {
			// is it a certificate ?
			try {
				newSession =
					new Boolean(
						channelContext.getRequestData().getValueAt("data.SignonRq.SignonCert.GenSessKey").toString());
			} catch (DSEObjectNotFoundException e2) {
				// is it a transport ?
				try {
					newSession =
						new Boolean(
							channelContext
								.getRequestData()
								.getValueAt(
								"data.SignonRq.SignonTransport.GenSessKey").toString());
				} catch (DSEObjectNotFoundException e3) {
					// is it a magnetic pin ?
					try {
						newSession =
							new Boolean(
								channelContext
									.getRequestData()
									.getValueAt("data.SignonRq.SignonMagPIN.GenSessKey")
									.toString());
					} catch (DSEObjectNotFoundException e4) {
						if (Trace.doTrace(CSConstants.COMPID, 512, 4))
						{
							String aMessage = 
								"The Session Id will not be created because the SessionKey boolean is false.";
							String aTID = Settings.getTID();
							Trace.trace(
								CSConstants.COMPID,
								256,
								8,
								aTID,
								"????"
									+ ": "
									+ aMessage);
						}
					}
				}
			}
		}
		return newSession;
	}

	/**
	 * Handles an exception raised while processing the request
	 * 
	 * @param channelContext
	 * @param ex
	 */
	protected void handleException(
		ChannelContext channelContext,
		DSEIfxException ex) {

		try {
			try {
				// processes the system exceptions raised from the servlet
				if (channelContext.getDeviceType() != null) {
					PresentationHandler handler =
						getPresentationHandler(channelContext);
					handler.processException(channelContext, ex);
				} else {
					// will be processed in another method
					handleServerResponse(channelContext, ex);
					// tracing
					if (Trace.doTrace(CSConstants.COMPID, 256, 8))
					{
						String aMessage = 
							"Fatal Server Exception in the channel driver:  "
								+ ex.toString();
						String aTID = Settings.getTID();
						Trace.trace(
							CSConstants.COMPID,
							256,
							8,
							aTID,
							aMessage);
					}
				}
			} catch (
				DSENoRegisteredPresentationHandlerException ep) {
					// ensure the server is started
					if ((Context.getCSServer() == null)
						|| (Context.getCSServer().getServerStatus() == CSServer.STOPPED)) {
							DSECSServerNotStartedException es =
								new DSECSServerNotStartedException("The server is not initiated");
							handleServerResponse(channelContext, es);
							return;
					}

					// will be processed in another method
					handleServerResponse(channelContext, ex);
					// tracing
					if (Trace
						.doTrace(CSConstants.COMPID, 256, 8))
					{
						String aMessage = 
							"Fatal Server Exception in the channel driver:  "
								+ ex.toString();
						String aTID = Settings.getTID();
						Trace.trace(
							CSConstants.COMPID,
							256,
							8,
							aTID,
							aMessage);
					}
			}
		} catch (Exception e) {
			handleException(ex);
			handleException(e);
		}
	}

	/**
	 * Manage if a new session must be created
	 * 
	 * @param channelContext Channel context
	 */
	public void manageCreateNewSession(ChannelContext channelContext) {

		// create a new session id
		if (createNewSession(channelContext)) {
			// get the HTTP Servlet Request from the channel context
			HttpServletRequest req =
				(HttpServletRequest) channelContext.getChannelRequest();

			// use cookies ?
			if (usingCookies(channelContext)) {
				HttpSessionHandler sessionHandler =
					new HttpSessionHandler();

				// create a new session
				HttpSession session = req.getSession(true);
				session.setAttribute("SessionHandler", sessionHandler);

				// store the session object to do not call getSession again
				channelContext.setChannelSession(session);

				// tracing
				if (Trace
					.doTrace(CSConstants.COMPID, 512, 32))
				{
					String aMessage = "Create session - using cookies=true";
					String aTID = Settings.getTID();
					Trace.trace(
						CSConstants.COMPID,
						512,
						32,
						aTID,
						session.getId() + ": " + aMessage);
				}
			} else {
				// cookies are not used then create an own channel session object
				DSEChannelSession channelSession = new DSEChannelSession();

				// store the session object to do not call getSession again
				channelContext.setChannelSession(channelSession);

				// tracing
				if (Trace
					.doTrace(CSConstants.COMPID, 512, 32))
				{
					String aMessage = "Create session - using cookies=false";
					String aTID = Settings.getTID();
					Trace.trace(
						CSConstants.COMPID,
						512,
						32,
						aTID,
						channelSession.getId() + ": " + aMessage);
				}
			}

			// add the session to the sessions table
			if (Context.getRoot() != null)
				try {
					String id = getSessionId(channelContext);

					Context.addSession(id, (String) null, (Context) null);
				} catch (DSEInvalidRequestException ire) {
					// only traced
					if (Trace
						.doTrace(CSConstants.COMPID, 512, 32))
					{
						String aMessage = 
							"An exception has been thrown when trying to add the session in the sessions table. Exception: ";
						String aTID = Settings.getTID();
						Trace.trace(
							CSConstants.COMPID,
							512,
							32,
							aTID,
							aMessage + ire.toString());
					}
				}
		}
	}

	/**
	 * Determines whether the request is part of an existing session.
	 * If the request data has no session key, a new session is created when requested
	 * and the security context is initialized.
	 * When there is no HTTP session, the request runs out of session only if
	 * <code>data.applicationId</code> is <code>dse_ignore</code>.
	 * 
	 * @param channelContext The channel context
	 * @throws DSECSSessionNotEstablishedException could be throw when    a) run in session is requested and the session is not established
	 *     b) when the session exists but its validity has expired
	 * @see HttpSession
	 */
	public void preProcessRequest(ChannelContext channelContext)
		throws DSECSSessionNotEstablishedException {

		String sessionId = "???";
		String appId = "???";

		// get the HTTP Servlet Request from the channel context
		HttpServletRequest req =
			(HttpServletRequest) channelContext.getChannelRequest();

		// if the session id does NOT exist in the request data create a new one
		// it could be create or run in session
		try {
			sessionId =
				new String(
					(String) channelContext.getRequestData().getValueAt(
						"data.SignonRq.SessKey"));
		} catch (DSEObjectNotFoundException e) {
			manageCreateNewSession(channelContext);

			// initialize the channel principal 
			try {
				initializeSecurityContext(
					getSessionId(channelContext),
					req);
			} catch (ACLException e1) {
				// tracing
				if (Trace.doTrace(CSConstants.COMPID, 256, 8))
				{
					String tid = Settings.getTID();
					Trace.trace(
						CSConstants.COMPID,
						256,
						8,
						tid,
						sessionId
							+ ": "
							+ "error initializing the security service: "
							+ e1.toString());
				}

				throw new DSECSSessionNotEstablishedException();
			}

			// ok
			return;
		}

		// tracing
		StringBuffer message =
			new StringBuffer("Get the session - using cookies=");

		// run in session ?
		if (!runInSession(channelContext)) {
			// run out of session because the parameter is false
			message.append(" run all operations out of session");

			// tracing
			if (Trace
				.doTrace(CSConstants.COMPID, 512, 32))
			{
				Trace.trace(
					CSConstants.COMPID,
					512,
					32,
					sessionId,
					message.toString());
			}

			return;
		}

		// use cookies ?
		boolean useCookie = usingCookies(channelContext);

		// tracing    
		message.append(useCookie);

		// get the joined session
		if (useCookie) {
			// getSession(false) means do not create new session
			HttpSession session = req.getSession(false);
			if (session == null) // there is not a session or timeout has expired
				{
				try {
					appId =
						(String) channelContext.getRequestData().getValueAt(
							"data.applicationId");
				} catch (DSEObjectNotFoundException e) {
					// tracing    
					message.append(
						"  FAILED  If running the operation out of session check the application id");

					throw new DSECSSessionNotEstablishedException();
				}

				// run out of session ?
				if (!appId.equals("dse_ignore")) {
					// tracing    
					message.append(
						"  FAILED  Ensure the run in session status");

					throw new DSECSSessionNotEstablishedException();
				} else
					// run out of session
					{
					// tracing    
					message.append(" run out of session ");
				}
			} else // session: get the id
				{
				// store the session object to do not call getSession again
				channelContext.setChannelSession(session);
				sessionId = session.getId();
			}
		} else				// cookies are not used, then an own channel session object is created
			{
			DSEChannelSession channelSession =
				new DSEChannelSession(sessionId);

			// store the session object to do not call getSession again
			channelContext.setChannelSession(channelSession);
		}

		// verify the session validity
		// if it is expired the session is not established
		if ((sessionId != null) && (!sessionId.equals("dse_ignore"))) {
			boolean expired = false;
			try {
				expired = Context.getSession(sessionId).getExpired();
			} catch (DSEException dsee) {
				expired = true;
			}

			if (expired) {
				// tracing   
				if (Trace
					.doTrace(CSConstants.COMPID, 256, 8))
				{
					message.append(
						" FAILED. Session: " + sessionId + " has expired");
					String tid = Settings.getTID();
					Trace.trace(
						CSConstants.COMPID,
						256,
						8,
						tid,
						sessionId + ": " + message.toString());
				}

				throw new DSECSSessionNotEstablishedException();
			}
		}

		// tracing
		if (Trace
			.doTrace(CSConstants.COMPID, 512, 32))
		{
			message.append(sessionId);
			String tid = Settings.getTID();
			Trace.trace(
				CSConstants.COMPID,
				512,
				32,
				tid,
				sessionId + ": " + message.toString());
		}
	}

	/**
	 * This method receives the request from the client. It runs the
	 * channel driver phase and then passes the request to the
	 * <code>IfxRequestHandler</code>. Any exception is turned into a
	 * <code>DSEIfxException</code> and handled.
	 * 
	 * @param req HttpServletRequest Request data from the client
	 * @param res HttpServletResponse
	 */

	protected void service(HttpServletRequest req, HttpServletResponse res)
		throws ServletException, IOException {

		// tracing
		if (Trace
			.doTrace(CSConstants.COMPID, 512, 32))
		{
			String aMessage = 
				"Enter IfxReqServlet - service(HttpServletRequest, HttpServletResponse)";
			String aTID = Settings.getTID();
			Trace.trace(
				CSConstants.COMPID,
				512,
				32,
				aTID,
				"????" + aMessage);
		}

		DSEIfxChannelContext aChannelCtxt =
			(DSEIfxChannelContext) createChannelContext(req, res, this);
		try {

			//*******************************************************************
			// Channel Driver Phase
			//*******************************************************************
			//1. Get Device Type
			//2. Create the CSChanelHandlerInterface
			//3. Parse the channel header with CSChanelHandlerInterface
			//4. Parse the Request Data
			//5. PreProcess Request

			getDeviceType(aChannelCtxt);

			createChannelHandler(aChannelCtxt);

			parseRequestHeader(aChannelCtxt);

			parseRequestData(aChannelCtxt);

			preProcessRequest(aChannelCtxt);

			//*******************************************************************
			// Request Handler Phase
			//*******************************************************************
			// Get the RequestHandler and let it process the request

			IfxRequestHandler requestHandler =
				(IfxRequestHandler) (Object) getRequestHandler(aChannelCtxt);
			requestHandler.process(aChannelCtxt);

			// end process request
			// tracing
			if (Trace
				.doTrace(CSConstants.COMPID, 512, 32))
			{
				String aMessage = 
					"Exit CSReqServlet - service(HttpServletRequest, HttpServletResponse)";
				String aTID = Settings.getTID();
				Trace.trace(
					CSConstants.COMPID,
					512,
					32,
					aTID,
					"????" + ": " + aMessage);
			}

			aChannelCtxt = null;
		} catch (Exception e) {
			// tracing
			if (Trace.doTrace(CSConstants.COMPID, 256, 8))
			{
				String aMessage = 
					"General error processing the request exception:" + e;
				String aTID = Settings.getTID();
				Trace.trace(
					CSConstants.COMPID,
					256,
					8,
					aTID,
					"????" + ": " + aMessage);
			}

			// try to get the customer language preference
			try {
				String custLangPref =
					(String) aChannelCtxt.getRequestData().getValueAt(
						"data.SignonRq.CustLangPref");

				aChannelCtxt.setCustLangSuffix(custLangPref);
			} catch (DSEObjectNotFoundException e2) {
			}

			// generate a valid exception
			if (!(e instanceof DSEIfxException))
				e = new DSEIfxException("100");

			// handle the exception    
			handleException(aChannelCtxt, (DSEIfxException) e);
		}
	}


	/**
	 * Obtains the session id from the channelSession
	 * 
	 * @param aChannelContext the channel context
	 * @return String session id 
	 */
	protected String getSessionId(ChannelContext aChannelContext) {

			String sessionId = null;
			if (aChannelContext.getChannelSession() instanceof HttpSession)
				sessionId = ((HttpSession) aChannelContext.getChannelSession()).getId();
			else if (aChannelContext.getChannelSession() instanceof ChannelSession)
				sessionId = ((ChannelSession) aChannelContext.getChannelSession()).getId();

	return sessionId;
	}
	
 /**
  * Creates the channel principal.
  * This method obtains the SecurityContext class name, instances the  
  * corresponding object with the user information of the request and
  * stores it in the session entry
  *
  * @param sessionId   session id
  * @param req HttpServletRequest to obtain the user information
  * @throws ACLException if the principal could NOT be initialized
  */ 
 protected void initializeSecurityContext(String sessionId,HttpServletRequest req) throws ACLException	 {

    String securityContextClass = null;

    // get the security context name
    try {
      securityContextClass=(String)Settings.getSettings().getValueAt("initialization.securityContext");
    } catch (DSEObjectNotFoundException dseonfe) {
      return;
    }

    if (securityContextClass == null || securityContextClass.trim().length() == 0)
      return;
       
    try {
      
 		SecurityContextInterface securityContext = (SecurityContextInterface)Class.forName(securityContextClass).newInstance(); 
     	securityContext.setUserInfo(req);
     	
     	DataField df=new DataField();
     	df.setName("SecurityContext");
     	df.setValue(securityContext);
     	
     	SessionEntry se;
     	
    	try {
      
      		// get the session object
      		se=Context.getSession(sessionId);
    	} catch (DSEObjectNotFoundException dseonfe) {
      		// create the session object
      		se=new SessionEntry("security",
                        		new Long(System.currentTimeMillis()),
                        		sessionId,
                        		"",
                        		Context.getRoot(),
                        		Locale.ENGLISH);
    	}    
      
      	se.addElement(df);
      	Context.addSession(se);
     	
    } catch (IllegalAccessException iae) {
      throw new ACLException(12,"iniContext",iae.getMessage());
    } catch (InstantiationException ie) {
      throw new ACLException(12,"iniContext",ie.getMessage());
    } catch (ClassNotFoundException cnfe) {
      throw new ACLException(12,"iniContext",cnfe.getMessage());
    } catch (DSEException dsee) {
      throw new ACLException(12,"iniContext",dsee.getMessage());
    }
 }
}
