package com.ibm.dse.tools.servermonitor;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DynamicXMLFormat;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.io.ObjectOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
  *  This class extends the HttpServlet and obtains the Context information
  *  from the server. Then, it serializes the KeyedCollection format.
  */
public class ContextsTreeServlet extends HttpServlet {
	private static final String COPYRIGHT = 
	"Licensed Materials - Property of Acme 5648-D89 " +
	"(C) Copyright Acme Corp. 2000 All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or disclosure " +
	"restricted by GSA ADP Schedule Contract with Acme Corp ";

/**
 * ContextsTreeServlet constructor comment.
 */
public ContextsTreeServlet() {
	super();
}
/**
 *  The <code>doPost</code> method implements the servers response to the http POST request.
 *  Returns the structure which represents the server's Context tree information in a XML format.
 *		The storade format returned is represented by a KeyedCollection object.
 *	@param request the http servlet request
 *  @param response the http servlet response
 *	@exception IOException
 */
public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

	ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
	Context rootContext = Context.getRoot();

	KeyedCollection kColl = ContextsTreeInfo.fillData(ContextsTreeInfo.getKCollPattern(), rootContext);

	try {
		DynamicXMLFormat xmlFmt = new DynamicXMLFormat();
		oos.writeObject(xmlFmt.formatKeyedCollection(kColl));
	}
	catch (Exception e) { 
		e.printStackTrace(); 
		throw new ServletException(e.getMessage(), e);
	}

	oos.close();
}
}
