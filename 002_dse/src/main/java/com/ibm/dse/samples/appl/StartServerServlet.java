package com.ibm.dse.samples.appl;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.CSServerService;

import java.io.DataOutputStream;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Starts the server of the bank sample: it loads the server's settings file, initializes the
 * externalizers, reads the branch context (the root context, which holds the CSServer service)
 * and initiates the server.
 * <p>
 * The web application starts it with its init parameter <code>dseIni</code>, the path of the
 * settings file inside the web application. The server monitor restarts it with a POST whose
 * query string is the path of a settings file; the reply is the status text, as an int length
 * followed by its UTF-8 bytes.
 */
public class StartServerServlet extends HttpServlet {

/**
 * Starts the server from the settings file named by the init parameter dseIni.
 */
public void init() throws ServletException {
	String iniFile = getInitParameter("dseIni");
	if (iniFile == null)
		return;
	try {
		initialize(getServletContext().getRealPath(iniFile));
	} catch (Exception e) {
		throw new ServletException("The server could not be started from " + iniFile + ": " + e, e);
	}
}
/**
 * Restarts the server from the settings file named by the query string and sends the status.
 */
public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
	String returnStatus = "Initialization OK";
	try {
		initialize(request.getQueryString());
	} catch (Throwable t) {
		returnStatus = "ERROR in Server : " + t.toString();
	}
	byte[] status = returnStatus.getBytes("UTF8");
	response.setContentType("application/octet-stream");
	DataOutputStream out = new DataOutputStream(response.getOutputStream());
	out.writeInt(status.length);
	out.write(status);
	out.close();
}
/**
 * Restarts the server from the settings file named by the query string and sends the status.
 */
public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
	doPost(request, response);
}
/**
 * Loads the settings, initializes the externalizers, reads the branch context and initiates its
 * CSServer.
 */
private void initialize(String iniFile) throws Exception {
	Context.reset();
	Settings.reset(iniFile);
	// the context's reset read the trace options of the previous settings: read the new file's
	Trace.reset();
	Settings.initializeExternalizers(Settings.MEMORY);
	Context.readObject("branchServerCtx");
	CSServerService server = Context.getCSServer();
	if (server == null)
		throw new Exception("The branch context holds no CSServer service");
	server.initiateServer();
}
}
