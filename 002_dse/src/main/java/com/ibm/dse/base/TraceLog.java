package com.ibm.dse.base;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This servlet is used to log messages written in the trace.
 */
public class TraceLog extends HttpServlet {

/**
* This String allows the inclusion of the Copyright statement in the 
* Java class file. The String is never used in the code.
*/
private final static String COPYRIGHT = 
  "Licensed Materials - Property of IBM " +
  "5648-D89 " +
  "(C) Copyright IBM Corp. 1998 " +
  "All Rights Reserved. " +
  "US Government Users Restricted Rights - " + 
  "Use, duplication or disclosure restricted by GSA ADP Schedule " +
  "Contract with IBM Corp ";

public static TraceLog servlet = null;

/* The TraceLogLoaded value is returned when the TraceLog servlet has been loaded on the server. */
public final static int TraceLogLoaded = 21;

public final static String defaultPort = "80";

public static int hostPort = 80;

private static void reserved() {
}

/**
 * Handle an HTTP POST request.   This servlet doesn't expect to be given 
 * any POST parameters.
 * @param request The client request.
 * @param response Information needed to create a response to the client.      
 * @exception IOException If an I/O error occurs while handling the request.
 */
public void doPost(HttpServletRequest request, HttpServletResponse response)
  throws IOException {
  // The static reference is set only when this servlet handles a POST, so it stays null until
  // initialize() has reached the servlet engine.
  servlet = this;
  DataOutputStream out = 
    new DataOutputStream(response.getOutputStream());
  // Writes the 4-byte value 21, which initialize() reads back with readInt(). Both sides must use
  // the same constant.
  out.writeInt(TraceLogLoaded);
  out.close();
}

public static int getPort() {
  return hostPort;
}

private static String getUseLogPort() {
  String port;
  try {
    port = (String) Settings.getSettings().getValueAt(
                          "traces.servletsEngineLogPort");
    // Parsing and re-formatting normalises the value, so "08080" becomes "8080". A non-numeric
    // value throws and falls back to the default.
    if (null != port)
      return Integer.toString(Integer.parseInt(port));
    else
      return defaultPort;
  } catch(Exception ex) {
    // Any failure falls back to port 80, including missing settings or a value that is not a
    // String.
    System.out.println("No specified port in servletsEngineLogPort, " +
                                                "assumed default " + defaultPort);
    return defaultPort;
  }
}

public static void initialize() {
  try {
    // The port is stored before connecting, so getPort() returns the configured port even if the
    // request below fails.
    hostPort = Integer.parseInt(getUseLogPort());
	// Loopback request to this servlet's own path, which makes the engine load it and set the
	// static reference.
	URL url = new URL ("http://127.0.0.1:" + Integer.toString(hostPort) +
							   "/servlet/com.ibm.dse.base.TraceLog");
	HttpURLConnection connection = (HttpURLConnection) url.openConnection();
	connection.setRequestMethod("POST");
	connection.setDoInput(true);
	connection.setDoOutput(true);
	connection.setUseCaches(false);
	connection.connect();
	DataInputStream in = null;
    int returnCode;
    try {
      in = new DataInputStream(connection.getInputStream());
      returnCode = in.readInt();
    } finally {
      if (in != null)
        in.close();
      connection.disconnect();
    }
    if (returnCode != TraceLogLoaded)
      throw new Exception("TraceLog not initializated correctly");
	else
	  System.out.println("TraceLog initialization OK");
  }
  catch (Exception ex) {
    // Failures are only printed, never rethrown.
    System.out.println("TraceLog initialization error: " + ex);
  }  
}

public static void setPort(int port) {
  hostPort = port;
}

public synchronized void trace(String message) {
  log(message);
}
}
