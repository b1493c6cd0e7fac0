package com.ibm.dse.samples.html;

import com.ibm.dse.base.Context;

import java.io.IOException;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class StartHtmlServerServlet extends HttpServlet {

public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {

	String returnStatus = "Initialitation OK";
	
	// Any Throwable is caught and shown on the page, so the response is always written.
	try {
		initialize();
	} catch (Throwable t) {
		returnStatus = "ERROR in Server : "+t.toString();
	}	
	// Get the output stream the servlet will use to write the response
	ServletOutputStream out = response.getOutputStream();

	// Send the markup for the web page
	out.println("<HTML><HEAD>");
	out.println("<TITLE>Start HTML Server</TITLE>");
	out.println("</HEAD><BODY>");
	out.println("<H1><B>StartServerServlet</B></H1><HR>");
	out.println(returnStatus+"<BR><HR>");
	
	out.println("</BODY></HTML>");

	out.close();	
}

private void initialize() throws Exception	{

    // Order matters: the context reset comes before the settings are reloaded from the ini file,
    // and the externalizers are initialized last with "memory".
    Context.reset();
	
	// The init parameter dseIni names the settings file inside the web application.
	com.ibm.dse.base.Settings.reset(getServletContext().getRealPath(getInitParameter("dseIni")));
	
	com.ibm.dse.base.Settings.initializeExternalizers("memory");		

}

}
