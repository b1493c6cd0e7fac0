package com.ibm.dse.clientserver.servlet;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.ServerOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet to provide access to a DSE Server.
 * Requests from the DSE client (User-Agent "CSClient") carry the following fields:
 * - param1: the operation name.
 * - param2: the request format name. It must be 'null' if there is no data to unformat.
 * - param3: the request data.
 * - param4: the name of the context to chain the operation to, if any.
 * - param5: the session identification number.
 * - param6: the request refresh number.
 * The response contains the following fields:
 * - param1: "OK"
 * - param2: the resulting formatted element name
 * - param3: the resulting formatted data
 * Any other request is handled as coming from an HTML client.
 */
public class CSReqProtocolServlet
												extends HttpServlet
												{
	public static final String JSP_ATTRIBUTE_OPERATION = "operation";
	public static final String HTML_CLIENT_COOKIE_NAME = "DSEclientFromHTML";
	public static final String JSP_ATTRIBUTE_ERROR = "operationError";
	/**
	 * Constructor
	 */
	public 	CSReqProtocolServlet() {
		super();
	}
	/** 
	 * Method to manage HTTP GET requests
	 * @param request the Servlet request object.
	 * @param response the Servlet response object.
	 * @exception IOException when required.
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response)
							throws IOException {
		String step = "getting cookie";
		Cookie cookie = getCookie(request);
		// 1.-check cookie, if have the identifier we assume that we know the user
		if (cookie != null && getContextForSessionId(cookie.getValue())!=null) {
			// if we have a cookie and we don´t have any operation ask
			// for the operation and redirect the execution
			if (getOperationName(request)==null || getOperationName(request).equals("null")) {
				try {
					getServletContext().getRequestDispatcher(getHomePage()).forward(request, response);
				} catch (Exception exc) {
					Trace.trace(getClass().getName(), 8, getClass().getName()+".doGet: "+exc.toString());
					formatErrorResponse("getting the home page: " + exc.toString(), request, response);
				}
			} else
			{	
				executeOperationForHTMLClient(request, response);
			}
			return;
		}
		try{
			// 1.-creating a random cookie if not exists
			step="creating a cookie";
			if(cookie==null)
				response.addCookie(new Cookie(HTML_CLIENT_COOKIE_NAME, getRandomSessionId()));
			// without a known session we show the login page
			getServletContext().getRequestDispatcher(getLogonPage()).forward(request, response);
		}catch (Exception exc){ 
			String error = step+": " + exc.toString();
			Trace.trace(getClass().getName(), 8, error);
			// 2.-form the error and include it in the response
			formatErrorResponse(error, request, response);
		}catch (Throwable exc){ 
			String error = step+": " + exc.toString();
			Trace.trace(getClass().getName(), 8, error);
			// 2.-form the error and include it in the response
			formatErrorResponse("Critical error in the server: " + exc.toString(), request, response);
		}
	}
	/** 
	 * Method to manage HTTP POST requests
	 * @param request the Servlet request object; it contains the data received from the server.
	 * @param response the Servlet response object; it contains the data to send to the server.
	 * @exception IOException when required.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		try {
			String agent = request.getHeader("User-Agent");
			if(agent == null || !agent.equals("CSClient"))
				processPost(request, response);
			else executeOperation(request, response);
		} catch(Throwable exc) {
			System.err.println("CSReqProtocolServlet Exception  " + exc.toString());
			if (!response.isCommitted())
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}
	/** 
	 * Method called to manage the request from the DSE client
	 * @param request the Servlet request object.
	 * @param response the Servlet response object.
	 * @exception Exception when required.
	 */
private void executeOperation(HttpServletRequest request, HttpServletResponse response) throws Exception  {
	DataInputStream dataInputStream = null;
	CSDataSender csDataSender = null;
	DataOutputStream dataOutputStream = null;
	ServerOperation serverOperation = null;

	String initialArea = "TID=????";
	String errorPoint = null;
	String operationName = null;
	String requestFormatName = null;
	String requestFormatData = null;
	String serializedContexts = null;

	dataInputStream = new DataInputStream(request.getInputStream());
	csDataSender = new CSDataSender();
	csDataSender.beginReceive(dataInputStream, request.getIntHeader("Content-Length"));

	response.setContentType("application/octet-plain");
	dataOutputStream = new DataOutputStream(response.getOutputStream());

	try {
		String sessionId = null;
		Integer refreshId = null;

		operationName = csDataSender.receiveString("param1");
		requestFormatName = csDataSender.receiveString("param2");
		requestFormatData = csDataSender.receiveString("param3");
		serializedContexts = csDataSender.receiveString("param4");
		sessionId = csDataSender.receiveLong("param5").toString();
		refreshId = csDataSender.receiveInteger("param6");

		try {
			initialArea = Context.getTIDForSession(sessionId);
			Context.setTimeStampForSession(sessionId, new Long(System.currentTimeMillis()));
		} catch (Exception e) {
			initialArea = "TID=????";
		}
		errorPoint = " creating the operation";
		serverOperation = (ServerOperation) DSEOperation.readObject(operationName);
		errorPoint = null;

		Trace.trace(getClass().getName(), 64, initialArea, "Data from client: "
			+ operationName + ";" + requestFormatName + ";" + serializedContexts +";" + requestFormatData + ";" + sessionId + ";" + refreshId);

		if (serverOperation.getParent() == null) {
			errorPoint = " getting the current context for this session";
			Context context = null;

			if (serializedContexts == null)
				context = Context.getCurrentContextForSession(sessionId);
			else
				context = Context.getContextNamed(serializedContexts);
			errorPoint = " chaining the context";
			serverOperation.chainTo(context);
			errorPoint = null;
		}

		if (requestFormatName.compareTo("null") != 0) {
			Trace.trace(getClass().getName(), 64, initialArea, "Unformatting received data...");
			FormatElement requestFormat = null;
			errorPoint = " getting the request format";
			if (!((DSEOperation) serverOperation).isSelfDefinedOperation())
				requestFormat = (FormatElement) FormatElement.readObject(requestFormatName);
			else
				requestFormat = (FormatElement) serverOperation.getFormat("csRequestFormat");
			errorPoint = " unformatting received data";
			requestFormat.unformat(requestFormatData, serverOperation);
			errorPoint = null;
		} else {
			Trace.trace(getClass().getName(), 64, initialArea, "No data to unformat");
		}

		Trace.trace(getClass().getName(), 64, initialArea, "Running operation in session...");
		errorPoint = " running the operation";
		serverOperation.runInSession(sessionId);
		FormatElement responseFormat = null;
		errorPoint = " getting the reply format";
		responseFormat = serverOperation.getCSReplyFormat();

		String responseFormatName = null;
		String responseData = null;

		if (responseFormat != null) {
			responseFormatName = responseFormat.getName();
			responseData = responseFormat.format(serverOperation);
		} else {
			responseFormatName = "null";
			responseData = "null";
		}

		errorPoint = " closing the operation";
		serverOperation.close();
		serverOperation = null;
		errorPoint = null;

		byte[] responseReferenceId = csDataSender.getBytesUTF8("param1");
		byte[] operationNameBytes = csDataSender.getBytesUTF8("OK");
		byte[] responseFormatReferenceId = csDataSender.getBytesUTF8("param2");
		byte[] responseFormatNameBytes = csDataSender.getBytesUTF8(responseFormatName);
		byte[] responseDataReferenceId = csDataSender.getBytesUTF8("param3");
		byte[] responseDataBytes = csDataSender.getBytesUTF8(responseData);

		int contentLength = 8
			+ responseReferenceId.length + 4 + 4 + operationNameBytes.length
			+ 4 + responseFormatReferenceId.length + 4 + 4 + responseFormatNameBytes.length
			+ 4 + responseDataReferenceId.length + 4 + 4 + responseDataBytes.length;

		response.setIntHeader("Content-Length", contentLength);

		Trace.trace(getClass().getName(), 64, initialArea, "Sending operation results to client: " + responseFormatName + "  contentLength: " + new Integer(contentLength).toString());

		csDataSender.beginSend(dataOutputStream, 3);
		csDataSender.sendString(responseReferenceId, operationNameBytes);
		csDataSender.sendString(responseFormatReferenceId, responseFormatNameBytes);
		csDataSender.sendString(responseDataReferenceId, responseDataBytes);

	} catch (Throwable toThrow) {
		if (errorPoint == null)
			errorPoint = " unformatting and running the operation";
		Trace.trace(getClass().getName(), 64, initialArea, "Exception " + toThrow + " in the server side when" + errorPoint);
		String flowName = " in the server side when" + errorPoint;

		byte[] responseReferenceId = csDataSender.getBytesUTF8("param1");
		byte[] responseOperationNameBytes = csDataSender.getBytesUTF8("2");
		byte[] responseFormatReferenceId = csDataSender.getBytesUTF8("exception");
		byte[] responseFormatNameBytes = csDataSender.getBytesUTF8(toThrow.toString() + flowName);

		int contentLength = 8
			+ responseReferenceId.length + 4 + 4 + responseOperationNameBytes.length
			+ 4 + responseFormatReferenceId.length + 4 + 4 + responseFormatNameBytes.length;

		response.setIntHeader("Content-Length", contentLength);

		csDataSender.beginSend(dataOutputStream, 2);
		csDataSender.sendString(responseReferenceId, responseOperationNameBytes);
		csDataSender.sendString(responseFormatReferenceId, responseFormatNameBytes);
		try {
			if (serverOperation != null)
				serverOperation.close();
		} catch (Exception exc1) {
			Trace.trace(getClass().getName(), 8, initialArea, "Exception " + exc1 + " closing the operation");
		}
	}
}

	/** 
	 * Method called to manage the request from the web client
	 * @param request the Servlet request object; it contains the data received from the server.
	 * @param response the Servlet response object; it contains the data to send to the server.
	 * @exception IOException when required.
	 */
private void executeOperationForHTMLClient(HttpServletRequest request, HttpServletResponse response) throws IOException {
	ServerOperation serverOperation = null;
	String sessionId = null;
	String errorString = null;
	Cookie cookie = null;
	String idForDispatcher = null;
	errorString = "<B>There isn´t any valid cookie</B>";
	try {
		cookie = getCookie(request);
		if (cookie == null)
			throw new Exception(errorString);
		errorString = "<B>Critical error in the server</B>";
		sessionId = cookie.getValue();
		String sessId = new Long(sessionId).toString();
		errorString = "<B>There isn´t any operation in the request</B>";
		String operationName = null;
		operationName = getOperationName(request);
		if (operationName==null) 
			throw new Exception(errorString);
		errorString = "<B>Critical error in the server</B>";
		serverOperation = (ServerOperation) DSEOperation.readObject(operationName);
		if (serverOperation.getParent() == null)
			serverOperation.chainTo(Context.getCurrentContextForSession(sessId));
		errorString = "<B>Error unformatting request parameters</B>";
		parameters2Context(request, response, serverOperation, cookie);
		errorString = "<B>Critical error in the server when executing the operation</B>";
		try {
			Context.setTimeStampForSession(sessId, new Long(System.currentTimeMillis()));
		} catch (Exception e) {} 
		serverOperation.runInSession(sessId);
		try {
			idForDispatcher = (String)Settings.getSettings().
						getValueAt("HTMLClient.commonReply");
			idForDispatcher = idForDispatcher.trim();
			if(idForDispatcher==null || idForDispatcher.length() ==0)
				idForDispatcher = serverOperation.getName();
		} catch (Exception exc) {
			idForDispatcher = serverOperation.getName();
		}
		errorString = "<B>Error formatting the response</B>";
		if (isDestroyOperation(serverOperation)) {
			request.setAttribute(JSP_ATTRIBUTE_OPERATION, serverOperation);
		}
		getServletContext().getRequestDispatcher(getJSPFilePath()+idForDispatcher+".jsp").forward(request,response);
		if (isDestroyOperation(serverOperation)) 
			Context.removeSession(sessId);
		serverOperation.close();
		serverOperation = null;
	} //end try
	catch (Exception exc) {
		Trace.trace(getClass().getName(), 64, getClass().getName()+".executeOperationForHTMLClient: "+exc.toString());
		formatErrorResponse(errorString + "<BR>" + escapeHtml(exc.toString()), request, response);
		try {
			if (serverOperation != null)
				serverOperation.close();
		} catch (Exception exc1) {
			Trace.trace(getClass().getName(), 8, getClass().getName()+".executeOperationForHTMLClient: "+exc1.toString());
		}
	}
}
	/** 
	 * Method to check if the session already exists
	 * @param sessionId the session ID to search
	 * @return true if there is already a context for the specified session
	 */
	private boolean existsContextForSessionId(String sessionId) {
		if(getContextForSessionId(sessionId)!=null)
			return true;
		return false;
	}
	/** 
	 * Method to create a HTML Error response.
	 * @param responseData the string to put into the response.
	 * @param response the HTML response to fill.
	 */
	public void formatErrorResponse(String responseData, HttpServletRequest request, HttpServletResponse response) {
		ServletOutputStream out = null;

		try {
			String errorPagePath = getJSPFilePath() + ((String)Settings.getSettings().
						getValueAt("HTMLClient.errorPage"))+".jsp";
			request.setAttribute("error", responseData);

			getServletContext().getRequestDispatcher(errorPagePath).
						forward(request,response);
		} catch (Exception e) {
			Trace.trace(getClass().getName(), 8, getClass().getName()+".formatErrorResponse: "+e.toString());
			// fall back to a default error page
			try {
				response.setContentType("text/html");
				out = response.getOutputStream();
				out.println("<HEAD><H1><B>Error</B></H1><HR></HEAD>");
				out.println("<BODY bgcolor=\"lightgray\">");
				out.println("<FONT color=#FF0000>" + responseData + "</FONT><BR><HR>");
				out.println("</BODY></HTML>");
			} catch (Exception e2) {
				Trace.trace(getClass().getName(), 64, getClass().getName()+".formatErrorResponse: "+e2);
			}
		}
	}
	/** 
	 * Escapes HTML special characters of a text.
	 * @param text the text to escape.
	 * @return the escaped text.
	 */
	private String escapeHtml(String text) {
		if (text == null)
			return null;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	/** 
	 * Method to get the Context for a specified Sessionid
	 * @param sessionid the str id of the session
	 * @return a context objec with the asociated session id
	 */
	private Context getContextForSessionId(String sessionid) {
		Context context = null;
		String sessId = null;
		try {
			sessId = new Long(sessionid).toString();
		} catch (Exception exc){
			Trace.trace(getClass().getName(), 64, getClass().getName()+".getContextForSession: "+exc.toString());
			return null;
		}
		try {
		context = Context.getCurrentContextForSession(sessId);
		} catch(Exception exc) {
			return null;
		}
		return context;
	}
	/**
	 * This method retrieve the cookie used to save the user session.
	 * @param request, HttpServletRequest
	 * @return The cookie exists, null otherwise.
	 */
	public Cookie getCookie(HttpServletRequest request) {
		Cookie cookies[] = request.getCookies();
		if(cookies == null || cookies.length ==0)
			return null;
		for (int i = 0; i < cookies.length; i++) {
			if (cookies[i].getName().equals(HTML_CLIENT_COOKIE_NAME) && cookies[i].getValue()!=null) {
				return cookies[i];
			}
		}
		return null;
	}
	/** 
	 * Method to get the configured home page for the user.
	 * @return the configured home page.
	 */
	public String getHomePage() {
		try { 
			return getJSPFilePath() + ((String)Settings.getSettings().getValueAt("HTMLClient.homePage")).trim()+".jsp";
		} catch (Exception e) {
			Trace.trace(getClass().getName(), 64, getClass().getName()+".getHomePage: "+e.toString());
			return null;
		}
	}
	/** 
	 * Method to get the configured path for JSP files.
	 * @return the configured path.
	 */
	public String getJSPFilePath() {
		String filePath = null;

		try {
			filePath = ((String)Settings.getSettings().
					getValueAt("HTMLClient.filePath")).trim();
			if (filePath.length()>0) {
				if (filePath.charAt(filePath.length()-1)!='/')
					filePath = filePath + "/";
				return filePath;
			}
		} catch (Exception e) {
			Trace.trace(getClass().getName(), 64, getClass().getName()+".getJSPFilePath: "+e.toString());
		}
		return "/";
	}
	/** 
	 * Method to return the logon page to show to a new user
	 * @return the name of the logon page.
	 */
	private String getLogonPage() {
		try { 
			return getJSPFilePath() + ((String)Settings.getSettings().getValueAt("HTMLClient.logonPage")).trim()+".jsp";
		} catch (Exception e) {
			Trace.trace(getClass().getName(), 64, getClass().getName()+".getLogonPage: "+e.toString());
			return null;
		}

	}
	/** 
	 * Method to get the configured page to show when there is no session.
	 * @return the configured page.
	 */
	public String getNoSessionPage() {
		try { 
			return getJSPFilePath() + ((String)Settings.getSettings().getValueAt("HTMLClient.noSessionPage")).trim()+".jsp";
		} catch (Exception e) {
			Trace.trace(getClass().getName(), 64, getClass().getName()+".getNoSessionPage: "+e.toString());
			return null;
		}
	}
	/** 
	 * Method to get the received operation name.
	 * @param request the request received by the servlet.
	 * @return the received name.
	 */
	public String getOperationName(HttpServletRequest request) {
		String operationName = null;
		String valueLine = null;
		try {
			// try to find first in the request parameters
			String[] operationNames = request.getParameterValues(JSP_ATTRIBUTE_OPERATION);
			if (operationNames!=null && operationNames.length > 0) {
				operationName = operationNames[0];
				return operationName;
			}
			valueLine = request.getQueryString();

			if (valueLine != null) {
				int start = valueLine.indexOf("operation=");
				if (start < 0)
					return null;
				valueLine = valueLine.substring(start + 10);
				if (valueLine != null) {
					if (valueLine.indexOf("&") > 0)
						operationName = valueLine.substring(0, valueLine.indexOf("&"));
					else
						operationName = valueLine;
					return operationName;
				}
			}
		} catch (Exception exc) {
			Trace.trace(getClass().getName(), 8, getClass().getName()+".getOperationName: "+exc.toString());
		}
		return null;
	}
	/** 
	 * this method creates a random id to add to the cookie.
	 * This id isn´t a session id but a valid user identufier.
	 * @return the random session id value.
	 */
	private String getRandomSessionId() {
		SecureRandom random = new SecureRandom();
		String randomId = "";
		int number = 0;
		for(;;) {
			for (int i = 0; i < 12; i++) {
				number = random.nextInt();
				do
					number %= 10;
				while (number > 9);
				if (number < 0)
					number *= -1;
				randomId = randomId + String.valueOf(number) ;
			}
			if(getContextForSessionId(randomId)==null)
				break;
		}
		return randomId;
	}
	/** 
	 * Method to check if the received operation is to destroy the session
	 * @param operation 
	 * @return true if the operation is to logoff.
	 */
	public boolean isDestroyOperation(ServerOperation operation) {
		String logoffName = null;
		try {
			logoffName = ((String)Settings.getSettings().
						getValueAt("HTMLClient.logoffOperationName")).trim();
			if(operation.getName().equals(logoffName))
				return true;
		} catch (Exception e) {
			Trace.trace(getClass().getName(), 64, getClass().getName()+".isDestroyOperation: "+e.toString());
		}
		return false;
	}
	/** 
	 * Method to get the received parameter and add them to the operation context.
	 * @param request the received request.
	 * @param response the resulting response.
	 * @param serverOperation the operation instance.
	 */
	public void parameters2Context(HttpServletRequest request, HttpServletResponse response, ServerOperation serverOperation, Cookie cookie)
			throws Exception {
		FormatElement formatElement = null;
		String params = "";
		int index = 1;

		try {
			formatElement = (FormatElement) serverOperation.getFormat("htmlRequestFormat");

		} catch (Exception e) {
			Trace.trace(getClass().getName(), 64, getClass().getName()+". The operation " + serverOperation.getClass().getName()	+ " doesn´t have a format");
		}
		if (formatElement != null) {
			String[] sl = request.getParameterValues("param");
			if (sl != null ) {
			for (int i=0;i<sl.length;i++) {
				params += sl[i] + ",";
			}
		}
		for(;;) {
				sl = request.getParameterValues("param"+(index++));
				if(sl==null)
					break;
				for (int i=0;i<sl.length;i++) {
					params += sl[i] + ",";
				}
			}
			String queryString = request.getQueryString();
			if(queryString!=null && params.length()==0) {
				params += parseQueryString(queryString);
			}
			
			try {
				formatElement.unformat(params, serverOperation);
			} catch (Exception e) {
				Trace.trace(getClass().getName(), 64, getClass().getName()+".parameters2Context: "+e.toString());
				throw e;
			}
		}
		// set the sessionId as the origin workstation
		serverOperation.setOriginWorkstation(cookie.getValue());
	}
	/** 
	 * Method to concatenate the received extra parameters (separated with &).
	 * @param query the query string received.
	 * @return the concatenated parameters in a unique string.
	 */
	public String parseQueryString(String query) {
		String line = query;
		String param = "";
		int i = 0;
		String p = null;
		while(true) {
			if(i==0)
				p="param=";
			else p  = "param"+i+"=";
			int start = ("&" + line).indexOf("&" + p);
			if(start <0)
				break;
			String value = line.substring(start + p.length());
			if (value.indexOf("&") >= 0)
				value = value.substring(0, value.indexOf("&"));
			param += value + ",";
			i++;
		}
		return param;
	}
	/** 
	 * Method to process POST HTTP requests
	 * @param request the request object.
	 * @param response the response object.
	 */
	public void processPost(HttpServletRequest request, HttpServletResponse response) {
		if (getCookie(request) == null) {
			if (getNoSessionPage()!=null) {
				try {
					getServletContext().getRequestDispatcher(getNoSessionPage()).forward(request, response);
				} catch (Exception exc){
					Trace.trace(getClass().getName(),
						2,
						getClass().getName()+".processPost: "+exc.toString());
					formatErrorResponse("getting the no session page: " + exc.toString(), 
						request,
						response);
				}
			} else
				formatErrorResponse("There is no session with this server", request, response);
		}
		// * else if session is valid but we don´t have any operation ask
		// * for it and redirect the execution
		else {
			if (getOperationName(request) == null) {
				try {
					Trace.trace(getClass().getName(),
						2,
						getClass().getName()+".processPost: " +
						"there isn´t any operation in the request");
					getServletContext().getRequestDispatcher(getHomePage()).forward(request, response);
				} catch (Exception exc){
					Trace.trace(getClass().getName(),
						2,
						getClass().getName()+".processPost: "+exc.toString());
					formatErrorResponse("Operation name not found<BR>" +
									"getting the home page: " + exc.toString(), 
							request,
							response);
				}
				return;	
			} else {	// * else execute the operation
				try {
				executeOperationForHTMLClient(request, response);
				} catch (Exception exc){
					Trace.trace(getClass().getName(),
						8,
						getClass().getName()+".processPost: "+exc.toString());
					formatErrorResponse("Executing the operation: " +
								exc.toString(), 
								request,
								response);
				} catch (Throwable exc){
					formatErrorResponse("Critical error in the server: " +	exc.toString(), request, response);
					Trace.trace(getClass().getName(),
						8,
						getClass().getName()+".processPost: "+exc.toString());
				}
			}
		}
	}
	/** 
	 * Method called every time a request, not managed and answered in an overwritten method, arrives from a client.
	 * @param req the Servlet request object; it contains the data received from the client.
	 * @param res the Servlet response object; it contains the data to send to the client.
	 * @exception IOException when required.
	 */
	public void service(HttpServletRequest req, HttpServletResponse res)
			throws IOException {
		String method = req.getMethod(); 
		method.toUpperCase();

		// service POST if posible
		if (method.equals("POST"))
			doPost(req, res);
		// if POST was not received receive GET
		else if (method.equals("GET"))
			doGet(req, res);
	}
}
