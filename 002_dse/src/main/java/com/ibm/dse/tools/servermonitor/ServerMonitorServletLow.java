/*
 * Serves a monitoring web interface for a running server. GET requests are dispatched on the op
 * query parameter and return HTML pages: server state, configuration or trace files, memory
 * figures, system properties, or pages that embed a monitoring applet. POST requests are
 * dispatched on the whole query string and exchange Java-serialized objects. Query parameters are
 * split by getHashParams and decoded by decode. A file request names either a fixed settings
 * keyword or a path that traceFilePath limits to the trace file's directory. getTraceOptions
 * writes the trace settings as a fixed sequence of objects, and updateTraces reads that same
 * sequence back.
 */
package com.ibm.dse.tools.servermonitor;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <B>Class Description:</B>
 * 
 * Class that implements the 'ServerMonitor servlet external interface'.
 */

public class ServerMonitorServletLow extends HttpServlet {

  private static final String COPYRIGHT=
  "Licensed Materials - Property of IBM 5648-D89 " + 
  "(C) Copyright IBM Corp. 2000 All Rights Reserved. " +
  "US Government Users Restricted Rights - " +
  "Use, duplication or disclosure restricted by " +
  "GSA ADP Schedule Contract with IBM Corp ";

  /**
   * Number of trace levels; sizes the level array that getTraceOptions sends and updateTraces
   * reads, indexed by the LEVEL_* constants.
   */
  static final int LEVELS = 3;

  /**
   * Number of trace types; sizes the type array, whose slots are the TYPE_* indexes below, each
   * index i paired with the Trace flag 1 << i, so TYPE_ERROR (3) goes with 8.
   */
  static final int TYPES = 6;
  static final int TYPE_DISPLAY = 0;  
  static final int TYPE_INFORMATION = 1;  
  static final int TYPE_WARNING = 2;
  static final int TYPE_ERROR = 3; 
  static final int TYPE_SEVERE = 4; 
  static final int TYPE_DEBUG = 5; 

  /**
   * Level index i is paired with the Trace level flag 256 << i, so LEVEL_LOW (2) goes with 1024.
   */
  static final int LEVEL_HIGH = 0;  
  static final int LEVEL_MEDIUM = 1;  
  static final int LEVEL_LOW = 2;  
   

  /**
   * Empty marker routine.
   */
   
  private static void marker() {}

  /**
   * Returns the value with its %XX escapes decoded; a '+' stays as it is, and so does a value
   * whose '%' starts no escape.
   */
  static String decode(String value) {
    try {
      // URLDecoder would turn '+' into a space; rewriting it as %2B first makes it decode back to
      // '+', so "a%20b+c" becomes "a b+c".
      return URLDecoder.decode(value.replace("+", "%2B"), "UTF-8");
    } catch (Exception e) {
      return value;
    }
  }

  /**
   * Returns the given file name if it denotes a file of the traces directory.
   */
  static String traceFilePath(String name) throws Exception {
    String separator = File.separator;
    String traceFileName =
      (String)(Settings.getSettings().getElementAt("traces").getElementAt("traceFileName").getValue());
    // The trace directory is the configured trace file name up to its last separator; a name with
    // no separator makes substring throw, and the callers turn that exception into an error page.
    String directoryName = traceFileName.substring(0, traceFileName.lastIndexOf(separator));
    // Both sides are made canonical so that '..' segments, links and relative names are resolved
    // before comparing; a relative name resolves against the process's working directory.
    String base = new File(directoryName).getCanonicalPath();
    String parent = new File(name).getCanonicalFile().getParent();
    // Only a direct child of the trace directory passes: with base /logs, /logs/t1.log is accepted
    // while /logs/sub/t1.log and /logs/../etc/x are rejected; a null parent, as for a root path,
    // is rejected too.
    if (parent == null || !parent.equals(base)) throw new FileNotFoundException(name);
    // The name is returned as given, not in canonical form, so the caller opens the path the
    // client sent.
    return name;
  }


  /* 
   *  doGet(request, response)
   *
   *  op - opCode 
   *  getServerState
   *  getFile
   *  editFile
   *  getServerWarning
   *  getSystemMemoryInfo
   *  getSystemInfo
   *  garbageCollection
   *  contextsTree
   *  traceOptions
   *
   *  name - file name
   *  edit - whether getFile shows an edit link
   *
   */
  
  public void doGet(HttpServletRequest request, HttpServletResponse response)   
	throws ServletException, IOException {
    
    // Each branch below sets the content type, builds the whole page in s, prints it with one
    // println and closes this stream.
    ServletOutputStream output = response.getOutputStream();
    Hashtable table;
    String s, opCode, serverName, serverPort;

    serverName = request.getServerName();
    serverPort = new Integer(request.getServerPort()).toString();
    
    // Opening markup shared by every branch except the error branch; the background image comes
    // from the same host and port the request arrived on.
    s = "<html><body background=\"http://" + serverName + ":" + serverPort + "/dse/images/IBMWall.gif\" bgcolor=#000066 text=\"#FFFFFF\">\n";
    
    String temp, fileName;
    String he = "</body></html>";
    temp = request.getQueryString();
    // Without a query string the table is empty, op becomes the empty string below, and the
    // request falls through to the error page.
    table = (temp == null) ? new Hashtable() : getHashParams(temp);
    opCode = (String)(table.get("op"));
    if (opCode == null) opCode = "";

    if (opCode.equals("getServerState")) {
      response.setContentType("text/html");
      s = s + "<pre>\n";
      // The settings object serves as the running indicator: null is reported as stopped.
      if (Settings.getSettings() != null) s = s + "Server running...";
      else                           s = s + "Server stopped.";
      s = s + "</pre>\n";
      s = s + he;
      output.println(s);
      output.close();
    }
    else if (opCode.equals("getFile")) {
      response.setContentType("text/html");
      s = s + "<pre>\n";
      fileName = (String)(table.get("name"));
      String edit = (String)table.get("edit");
      // Only an edit value equal to "true", ignoring case, enables the edit link; a missing or
      // other value gives false.
      boolean boolEdit = (new Boolean(edit)).booleanValue();
      // getFile does not throw; on failure it returns a complete error page, which then lands
      // inside the pre block.
      s = s + getFile(fileName, serverName, serverPort, boolEdit);
      s = s + "</pre>\n";
      s = s + he;
      output.println(s);
      output.close();
    }
    else if (opCode.equals("editFile")) {
      response.setContentType("text/html");
      s = s + "<pre>\n";
      fileName = (String)(table.get("name"));
      s = s + editFile(fileName, serverName, serverPort);
      s = s + "</pre>\n";
      s = s + he;
      output.println(s);
      output.close();
    }
    else if (opCode.equals("getServerWarning")) {
      response.setContentType("text/html");
      s = s + "<pre>\n";
      s = s + "Server is not currently running or no file was found...";
      s = s + "</pre>\n";
      s = s + he;
      output.println(s);
      output.close();
    }
    else if (opCode.equals("getSystemMemoryInfo")) {
      response.setContentType("text/html");
      // The op names and helper names are crossed: this memory op uses getSystemInfo, while the
      // getSystemInfo op uses getSystemProperties.
      s = s + getSystemInfo();
      s = s + he;
      output.println(s);
      output.close();
    }
    else if (opCode.equals("getSystemInfo")) {
      response.setContentType("text/html");
      s = s + getSystemProperties();
      s = s + he;
      output.println(s);
      output.close();
    }
    else if (opCode.equals("garbageCollection")) {
      response.setContentType("text/html");
      s = s + garbageCollection();
      s = s + he;
      output.println(s);
      output.close();
    }
    else if (opCode.equals("contextsTree")) {
      response.setContentType("text/html");
      // The applet page is a complete HTML document of its own, appended after the shared opening
      // markup.
      if (Settings.getSettings() != null) {
	//Creating a Tree Applet
	s = s + getContextsTreePage(serverName, serverPort); 
      }
      else {
	s = s + "<pre>\n";
	s = s + "Server is not currently running...";
	s = s + "</pre>\n";
      }
      s = s + he;
      output.println(s);
      output.close();
    }
   else if (opCode.equals("traceOptions")) {
      response.setContentType("text/html");
      if (Settings.getSettings() != null) {
	//Creating a trace options Applet
	s = s + getTraceOptionsPage(serverName, serverPort); 
      }
      else {
	s = s + "<pre>\n";
	s = s + "Server is not currently running...";
	s = s + "</pre>\n";
      }
      s = s + he;
      output.println(s);
      output.close();
    }
    else {
      // errorPage builds its own opening and closing markup, so s is replaced rather than appended
      // to, and this branch sets no content type.
      s = errorPage("Wrong servlet call",serverName, serverPort);
      output.println(s);
      output.close(); 
    }
  }

 
/**
 * Receives all the HTTP POST.
 * 
 * @param request javax.servlet.http.HttpServletRequest
 * @param response javax.servlet.http.HttpServletResponse
 * @exception javax.servlet.ServletException
 * @exception java.io.IOException
 */
 
  public void doPost(HttpServletRequest request, HttpServletResponse response)   
	throws ServletException, IOException {
    

    String serverName = request.getServerName();
    String serverPort = new Integer(request.getServerPort()).toString();
    
	// Each action is chosen by comparing the whole query string exactly; a query string matching
	// none of them writes nothing to the response.
	try {
		if ((request.getQueryString()).equals("tracesFilesList")) { 
		    ObjectInputStream requestInput = null;
		    try{
	      	// Constructing the stream reads the serialization header from the body; an empty body
	      	// ends in EOFException, which this catch does not take, so it reaches the outer
	      	// handler.
	      	requestInput = new ObjectInputStream (request.getInputStream());
        }//try
		    catch (StreamCorruptedException e) {
		    	// The request content is not read by getTracesFilesList.
		    }
			ObjectOutputStream replyOutput = new ObjectOutputStream (response.getOutputStream());
			
			// getTracesFilesList catches its own exceptions, so a listing failure leaves the reply
			// holding only the stream header instead of reaching the error page.
			getTracesFilesList(requestInput, replyOutput, serverName, serverPort);

			if (requestInput != null) requestInput.close();
			replyOutput.close();
		} 
		else if ((request.getQueryString()).equals("getTraceOptions")) {
			getTraceOptions(request, response);
		} 
		else if ((request.getQueryString()).equals("updateTraces")) {
			updateTraces(request, response);
		} 
		else if ((request.getQueryString()).equals("getState")) {
			ObjectOutputStream replyOutput = new ObjectOutputStream (response.getOutputStream());
			if (Settings.getSettings() != null) replyOutput.writeObject("Server running...");
			else                           replyOutput.writeObject("Server stopped.");
			replyOutput.close();
		} 
	}
	catch (Exception e) {
	    e.printStackTrace();
	    // Any failure, including the NullPointerException from a request without a query string,
	    // is reported as an HTML error page carrying the exception's text.
	    response.setContentType("text/html");
	    response.getOutputStream().println(errorPage("Error executing the requested action\n\n" + e,serverName, serverPort));
	}
}

	
  /**
   * @return java.lang.String
   * 
   * Returns the complete tracing options HTML page, with an embedded tracing Applet.
   */
  String getTraceOptionsPage(String serverName, String serverPort) {
    // Builds a standalone page, with its own HTML and BODY tags, whose only content is the trace
    // applet sized to fill the window.
    String retorno = new String(); 
    retorno += "<HTML>\n";
    retorno += "<BODY background=\"http://" + serverName + ":" + serverPort + "/dse/images/IBMWall.gif\" bgcolor=\"#000066\" text=\"#FFFFFF\">\n";

    retorno += "<APPLET ARCHIVE=\"/dse/jars/dseall.jar\" CODEBASE=\"/dse\" CODE=\"com.ibm.dse.tools.servermonitor.AppletTraces\" HSPACE=0 VSPACE=0  WIDTH=\"100%\" HEIGHT=\"98%\"></APPLET>";
    
    retorno += "</BODY></HTML>";
  	return retorno;
  }

  /**
   * @return java.lang.String
   * 
   * Returns the complete page-embedded applet tree.
   */
  String getContextsTreePage(String serverName, String serverPort) {
    // Same layout as getTraceOptionsPage, hosting the contexts tree applet instead.
    String retorno = new String(); 
    retorno += "<HTML>\n";
    retorno += "<BODY background=\"http://" + serverName + ":" + serverPort + "/dse/images/IBMWall.gif\" bgcolor=\"#000066\" text=\"#FFFFFF\">\n";

    retorno += "<APPLET ARCHIVE=\"/dse/jars/dseall.jar\" CODEBASE=\"/dse\" CODE=\"com.ibm.dse.tools.servermonitor.ContextsTreeApplet\" HSPACE=0 VSPACE=0  WIDTH=\"100%\" HEIGHT=\"98%\"></APPLET>";
    
    retorno += "</BODY></HTML>";
  	return retorno;
  }
  /**
   * @return java.lang.String
   * @param msg java.lang.String
   * @param serverName java.lang.String
   * @param serverPort java.lang.String
   */
  public String errorPage(String msg,  String serverName, String serverPort) {
	// msg is inserted as given, with no escaping, so callers that show exception text escape it
	// first, as getFile and editFile do through ServerMonitorServletHigh.escapeHtml.
	String s = "<html><body background=\"http://" + serverName + ":" + serverPort + "/dse/images/IBMWall.gif\" bgcolor=#000066 text=\"#FFFFFF\">\n";
   	s = s + "<font SIZE=\"+2\">Server Error</font><p>";
   	s = s + msg;
   	s = s + "</body></html>";
	return s;
  }
  /**
   * @return java.lang.String
   * @param args java.lang.String
   * @param serverName java.lang.String
   * @param serverPort java.lang.String
   */
  public String editFile(String args,  String serverName, String serverPort) {
    String name = null;
    String separator = File.separator;	
    
    try {
      // Six fixed keywords select a configured file: five name files under the configured SGML
      // path, and "ini" names the settings file; any other value is taken as a path and must pass
      // traceFilePath. A null args makes equals throw, which the catch turns into an error page.
      if (args.equals("data"))
  	    name = Settings.getSgmlPath().concat(separator +
  	      Settings.getSgmlDataFile());
  	  else
  	  if (args.equals("context"))
  	    name = Settings.getSgmlPath().concat(separator +
  	      Settings.getSgmlContextFile());
  	  else
  	  if (args.equals("service"))
  	    name = Settings.getSgmlPath().concat(separator +
  	      Settings.getSgmlServiceFile());
  	  else
  	  if (args.equals("format"))
  	    name = Settings.getSgmlPath().concat(separator +
  	      Settings.getSgmlFormatFile()); 
  	  else
  	  if (args.equals("operation"))
  	    name = Settings.getSgmlPath().concat(separator +
  	      Settings.getSgmlOperationFile()); 
  	  else
  	  if (args.equals("ini"))
  	    name = Settings.getIniPathAndFileName();
  	  else 
        name = traceFilePath(args);
  
  	// The file is read with one read call sized by available(), and the bytes are decoded with the
  	// platform's default charset.
  	InputStream file = new FileInputStream(name);
  	int length = file.available();
  	byte[] b = new byte[length];
  	file.read(b, 0, length);
  	String parcial = new String(b);
  	file.close();
    
    
	// The form posts to ServerMonitorServletHigh with the saveFile query; the hidden fileName
	// field carries the resolved path rather than the keyword the client sent.
	String s = "<form  METHOD=\"POST\" ACTION=\"http://" + serverName + ":" + serverPort + "/servlet/com.ibm.dse.tools.servermonitor.ServerMonitorServletHigh?saveFile\">"  ;  
    s = s + ServerMonitorServletHigh.escapeHtml(args);
    s = s + "<center>\n";
    s = s + "<input type=\"hidden\" id=\"fileName\" name=\"fileName\" value=\"" + ServerMonitorServletHigh.escapeHtml(name) + "\">";
    s = s + "<textarea id=\"area\" name=\"area\" rows=24 cols=91>\n";
    // Escaping keeps file text such as a literal </textarea> from closing the field early; the
    // browser unescapes it, so the submitted area holds the original text.
    s = s + ServerMonitorServletHigh.escapeHtml(parcial);
    s = s + "</textarea><p>\n";
    s = s + "<input type=\"submit\" name=\"sendbutton\" value=\"Update File\">            ";
    s = s + "<input type=\"reset\" name=\"undobutton\" value=\"Undo Changes\">";
    s = s + "</center></form>"; 
  
    return s;
	}
	catch (Exception e) {
		e.printStackTrace();
	    String msg = "Error executing the requested action\n\n" + ServerMonitorServletHigh.escapeHtml(e.toString());
	    return errorPage(msg, serverName, serverPort);
	  }
  }

  /**
   * @return java.lang.String
   * 
   * Runs the garbage collector and returns the memory information afterwards.
   */
  
   public String garbageCollection() {
  	Runtime rt = Runtime.getRuntime();
  	// Runtime.gc only requests a collection, so the figures that follow show memory as it stands
  	// when the request returns; the completion message is printed either way.
  	rt.gc();
    String retorno = new String(); 
    retorno += "Garbage Collection succesfully completed<p>";
    retorno += getSystemInfo();
  	return retorno;
  }
 
  /**
   * @return java.lang.String
   * @param args java.lang.String
   * @param serverName java.lang.String
   * @param serverPort java.lang.String
   * @param editFile boolean 
   */
  public String getFile(String args,  String serverName, String serverPort, boolean editFile) {
	String contens;
    String name = null;
    String separator = File.separator;

	try {
      // Same keyword mapping as editFile: the five SGML keywords and "ini" name configured files,
      // and anything else must pass traceFilePath.
      if (args.equals("data"))
  	    name = Settings.getSgmlPath().concat(separator +
  	      Settings.getSgmlDataFile());
  	  else
  	  if (args.equals("context"))
  	    name = Settings.getSgmlPath().concat(separator +
  	      Settings.getSgmlContextFile());
  	  else
  	  if (args.equals("service"))
  	    name = Settings.getSgmlPath().concat(separator +
  	      Settings.getSgmlServiceFile());
  	  else
  	  if (args.equals("format"))
  	    name = Settings.getSgmlPath().concat(separator +
  	      Settings.getSgmlFormatFile());
  	  else
  	  if (args.equals("operation"))
  	    name = Settings.getSgmlPath().concat(separator +
  	      Settings.getSgmlOperationFile());
  	  else
  	  if (args.equals("ini"))
  	    name = Settings.getIniPathAndFileName();
  	  else
        name = traceFilePath(args);
  
  	InputStream file = new FileInputStream(name);
  	int length = file.available();
  	byte[] b = new byte[length];
  	file.read(b, 0, length);
  	String parcial = new String(b);
  	file.close();
    
    // The escaped request name heads the page; with editFile true, an Edit File link follows that
    // reissues the request to ServerMonitorServletHigh as op=editFile with the same name.
    contens = ServerMonitorServletHigh.escapeHtml(args) + "\n";
    if (editFile) contens = contens + "<p align=\"right\"><a href=\"http://" + serverName + ":" + 
		new Integer(serverPort).toString() + 
		"/servlet/com.ibm.dse.tools.servermonitor.ServerMonitorServletHigh?op=editFile&name=" + ServerMonitorServletHigh.escapeHtml(args) + "\"><font COLOR=\"#DBDB19\">Edit File</font></a></p>\n";
	else contens = contens + "<br>\n<p>";
    
    // escape the markup characters of the file content
    StringBuffer sb = new StringBuffer(parcial);
    // sb and parcial are set equal after every change, so a position found in parcial is valid in
    // sb.
    int pos;

	// Each pass turns the first remaining '<' into "&lt;"; the replaced character is gone from the
	// rebuilt string, so the loop ends when none is left, turning "a<b" into "a&lt;b".
	while ((pos = parcial.indexOf('<')) != -1) {
      sb.setCharAt(pos, '&');
      sb.insert(pos + 1, "lt;");
      parcial = sb.toString();
    }


    // Same pass for '>', run on the text the first loop produced, so "a<b>" ends as "a&lt;b&gt;".
    while ((pos = parcial.indexOf('>')) != -1) {
      sb.setCharAt(pos, '&');
      sb.insert(pos + 1, "gt;");
      parcial = sb.toString();
    }

    contens = contens + parcial;

  	return contens;
	}
	catch (Exception e) {
		e.printStackTrace();
	    String msg = "Error executing the requested action\n\n" + ServerMonitorServletHigh.escapeHtml(e.toString());
	    return errorPage(msg, serverName, serverPort);
	  }
  }
 


  /**
   * @return java.util.Hashtable
   * @param query String
   */
  public Hashtable getHashParams(String query) {
  
  // Splits the raw query at each '&' and each piece at its first '='; names stay raw while values
  // go through decode. For example, "op=getFile&name=data&edit=true" gives op to getFile, name to
  // data and edit to true. A piece without '=' is dropped, "a=b=c" maps a to "b=c", and a repeated
  // name keeps its last value.
  Hashtable table = new Hashtable();
	String primaryString, firstString;
	primaryString = query;
	int index;
	while ((index = primaryString.indexOf("&")) != -1) {
		firstString = primaryString.substring(0, primaryString.indexOf("&"));
		primaryString = primaryString.substring(primaryString.indexOf("&") + 1);
		if (firstString.indexOf("=") != -1) table.put(firstString.substring(0, firstString.indexOf("=")),decode(firstString.substring(firstString.indexOf("=") + 1)));
	}
	// The text after the last '&', or the whole query when it has none, is handled here, since the
	// loop stops once no '&' remains.
	if (primaryString.indexOf("=") != -1) table.put(primaryString.substring(0, primaryString.indexOf("=")),decode(primaryString.substring(primaryString.indexOf("=") + 1)));
		
	return table;
	}
  /**
   * @return java.lang.String value for system info
   */
  public String getSystemInfo() {
  	//getting runtime object
    String s;
  	Runtime rt = Runtime.getRuntime();
  	//gets amount of memory in bytes
    s = "<table CellSpacing=15>\n";
    s = s + "<tr><td>Total amount of memory</td>\n";
    s = s + "<td align=\"right\">" + rt.totalMemory() + " bytes</td></tr>\n";
    s = s + "<tr><td>Free memory</td><td align=\"right\">" + rt.freeMemory() + " bytes</td></tr>\n";
    // The percentage uses long integer division and is truncated: with 1000 bytes total and 333
    // free, 100*333/1000 is 33 and usage shows as 67 %.
    s = s + "<tr><td>Memory usage</td><td align=\"right\">" + (100 - 100 * rt.freeMemory() / rt.totalMemory()) + " %</td></tr></table><p>";
  	return s;
  }

  /**
   * @return java.lang.String value for system properties
   */
  public String getSystemProperties() {
    
    String tag, value, s;
    s = "<table CellSpacing=15>\n";
    
    Hashtable systemProperties = System.getProperties();
    
	// One table row per property, in the Hashtable's enumeration order, which is not sorted; names
	// and values are written as they are.
	for (Enumeration e = systemProperties.keys() ; e.hasMoreElements() ;) {
	  tag = (String) e.nextElement();
	  value = (String) systemProperties.get(tag);
      s = s + "<tr><td>" + tag + "</td>\n";
      s = s + "<td>" + value + "</td></tr>\n";
	}

  s = s + "</table><p>";
  
  return s;
}


 // Matching applet method  
  public void getTraceOptions(HttpServletRequest request, HttpServletResponse response) 
    throws ServletException, IOException {
    
	// Writes five objects in a fixed order: the Boolean[6] global types, the Boolean[3] global
	// levels, the originator flag, a Vector of per-component TracesSwitches and the write-to-file
	// flag. updateTraces reads this same sequence, so a change to it must be made on both sides
	// and in whatever reads this reply.
	ObjectOutputStream replyOutput = new ObjectOutputStream (response.getOutputStream());
    
    Boolean[] globalTypes = new Boolean[TYPES];

    // Global type i is queried with flag 1 << i, from 1 for TYPE_DISPLAY up to 32 for TYPE_DEBUG.
    globalTypes[TYPE_DISPLAY] = new Boolean(Trace.getTraceType(1));
    globalTypes[TYPE_INFORMATION] = new Boolean(Trace.getTraceType(2));
    globalTypes[TYPE_WARNING] = new Boolean(Trace.getTraceType(4));
    globalTypes[TYPE_ERROR] = new Boolean(Trace.getTraceType(8));
    globalTypes[TYPE_SEVERE] = new Boolean(Trace.getTraceType(16));
    globalTypes[TYPE_DEBUG] = new Boolean(Trace.getTraceType(32));
    
    replyOutput.writeObject(globalTypes);
    
    Boolean[] globalLevels = new Boolean[LEVELS];

    // Global level i uses flag 256 << i, giving 256, 512 and 1024.
    globalLevels[LEVEL_HIGH] = new Boolean(Trace.getTraceLevel(256));
    globalLevels[LEVEL_MEDIUM] = new Boolean(Trace.getTraceLevel(512));
    globalLevels[LEVEL_LOW] = new Boolean(Trace.getTraceLevel(1024));
    
    replyOutput.writeObject(globalLevels);
    
    replyOutput.writeObject(new Boolean(Trace.getOriginator()));
    
    Vector tracesSwitches = new Vector();
	
	String component; 
	Enumeration e = Trace.getComponents();
	// hasMoreElements is checked before the first nextElement and again after each one, so an
	// empty component list sends an empty Vector.
	boolean k = e.hasMoreElements();
	while (k) {
        component = (String) e.nextElement();
        k = e.hasMoreElements();
		// Each switch copies the component's three levels, six types and enabled state, with the
		// same index-to-flag pairing as the global arrays.
		TracesSwitches ts = new TracesSwitches(component);
		ts.setLevel(0, Trace.getTraceLevel(component, 256));
		ts.setLevel(1, Trace.getTraceLevel(component, 512));
		ts.setLevel(2, Trace.getTraceLevel(component, 1024));
		ts.setType(0, Trace.getTraceType(component, 1));
		ts.setType(1, Trace.getTraceType(component, 2));
		ts.setType(2, Trace.getTraceType(component, 4));
		ts.setType(3, Trace.getTraceType(component, 8));
		ts.setType(4, Trace.getTraceType(component, 16));
		ts.setType(5, Trace.getTraceType(component, 32)); 
		ts.setOnOff(Trace.getEnableTrace(component));
        tracesSwitches.addElement(ts);
	}
    
    replyOutput.writeObject(tracesSwitches);
    
    replyOutput.writeObject(new Boolean(Trace.getEnableToFile()));
    
	replyOutput.close();
  }

  // Matching applet method.
  public void getTracesFilesList(ObjectInputStream requestInput, ObjectOutputStream replyOutput, String serverName, String serverPort) {

    String separator = File.separator;	
   
	try {
	  // The listed directory is derived from the trace file setting the same way as in
	  // traceFilePath.
	  String traceFileName = 
		(String)(Settings.getSettings().getElementAt("traces").getElementAt("traceFileName").getValue());

	  String directoryName =  traceFileName.substring(0,traceFileName.lastIndexOf(separator));
	  
      
      File element = new File(directoryName);

      // list returns null when the path does not denote a directory or cannot be read; the loop
      // then throws, the exception is only printed, and the reply holds no Vector.
      String[] elements = element.list();
      File auxiliar = null;
      Vector v = new Vector();
      
 	  // Subdirectories are skipped; each other entry is added as directory + separator + name,
 	  // unless the Vector already holds that path in lower case.
 	  for (int i = 0;  i < elements.length; i++) {
 		  auxiliar = new File(directoryName + separator + elements[i]);
	      if (auxiliar.isDirectory()) 
 			continue;
 		  else 
 			if (!v.contains((directoryName + separator + elements[i]).toLowerCase()))
 				v.addElement(directoryName + separator + elements[i]);
 	  }
 	  // A single Vector of path strings is the whole reply, written only when the listing
 	  // succeeded.
 	  replyOutput.writeObject(v);	
	}
	catch (Exception e) {
		e.printStackTrace();
	}
  }

  // Matching applet method
  public void updateTraces(HttpServletRequest request, HttpServletResponse response) 
    throws ServletException, IOException {
    
    ObjectInputStream requestInput = new ObjectInputStream (request.getInputStream());
    // The filter admits only classes in the java package tree and in the package tree holding this
    // class, and rejects all others. For arrays the component type is checked, so Boolean[] passes
    // as java.lang.Boolean. The filter must be set before the first readObject, since the stream
    // refuses a new filter once reading has begun.
    requestInput.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;com.ibm.dse.**;!*"));
    
    try {
      // Reads the sequence getTraceOptions writes and applies each part as soon as it is read. A
      // shorter array or an unexpected class throws, the exception is only printed, and settings
      // applied before that point stay in effect.
      Boolean[] globalTypes = (Boolean[])requestInput.readObject();
	  
      Trace.setTraceType(1, globalTypes[0].booleanValue());
      Trace.setTraceType(2, globalTypes[1].booleanValue());
	  Trace.setTraceType(4, globalTypes[2].booleanValue());
      Trace.setTraceType(8, globalTypes[3].booleanValue());
      Trace.setTraceType(16, globalTypes[4].booleanValue());
      Trace.setTraceType(32, globalTypes[5].booleanValue()); 
 	  
	  Boolean[] globalLevels = (Boolean[])requestInput.readObject();
	  
	  Trace.setTraceLevel(256, globalLevels[0].booleanValue());
      Trace.setTraceLevel(512, globalLevels[1].booleanValue());
	  Trace.setTraceLevel(1024, globalLevels[2].booleanValue());
	  
	  // The originator flag is passed on as the deserialized Boolean object itself.
	  Trace.setOriginator((Boolean)requestInput.readObject());

	  Vector tracesSwitches = (Vector)requestInput.readObject();
	  
	  Enumeration es = tracesSwitches.elements();
      boolean k = es.hasMoreElements();
      
	  // Each component switch first sets enablement, then its six types and three levels, using
	  // the same index-to-flag pairing as the global arrays.
	  while (k) {
	  	TracesSwitches ts = (TracesSwitches)es.nextElement();
	  	k = es.hasMoreElements();
	  		
		Trace.setEnableTrace(ts.getComponent(), ts.getOnOff());
		
		Trace.setTraceType(ts.getComponent(), 1, ts.getType(0));
		Trace.setTraceType(ts.getComponent(), 2, ts.getType(1));
		Trace.setTraceType(ts.getComponent(), 4, ts.getType(2));
		Trace.setTraceType(ts.getComponent(), 8, ts.getType(3));   
		Trace.setTraceType(ts.getComponent(), 16, ts.getType(4));
		Trace.setTraceType(ts.getComponent(), 32, ts.getType(5));
		
		Trace.setTraceLevel(ts.getComponent(), 256, ts.getLevel(0));
		Trace.setTraceLevel(ts.getComponent(), 512, ts.getLevel(1));
		Trace.setTraceLevel(ts.getComponent(), 1024, ts.getLevel(2));
	  }
 	  
 	  Trace.setEnableToFile((Boolean)requestInput.readObject());
  	}
  	catch (Exception e) {
  		e.printStackTrace();
  	}    
    requestInput.close();
    // the applet reads its reply as an object stream: an empty one
    new ObjectOutputStream(response.getOutputStream()).close();
  }

}
