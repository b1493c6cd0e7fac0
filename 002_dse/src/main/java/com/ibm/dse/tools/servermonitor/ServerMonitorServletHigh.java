/*
 * Serves a browser-based monitor over HTTP: GET requests pick an HTML page by the op parameter,
 * and POST requests pick an action by the whole query string. getFile shows a file, editFile wraps
 * it in a form that posts back to saveFile, and saveFile writes it. Each file name other than the
 * fixed keys passes through monitorFilePath, both when read and when written. The two list actions
 * answer with a serialized Vector of path strings on an object stream instead of HTML. The static
 * client directory is shared by all requests: setClientDirectory replaces it, and the client list,
 * the directory page and monitorFilePath read it.
 */
package com.ibm.dse.tools.servermonitor;

import com.ibm.dse.base.OperField;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StreamCorruptedException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Server monitor servlet that shows, edits and lists the server files,
 * sets the client files directory and initializes the server.
 */
public class ServerMonitorServletHigh extends HttpServlet { 
	private final static String COPYRIGHT = "Licensed Materials - " + 
        "Property of Example Corp 5648-D89 " + 
        "(C) Copyright Example Corp. 2000 All Rights Reserved. " + 
        "US Government Users Restricted Rights - " + 
        "Use, duplication or disclosure restricted by GSA " + 
   				"ADP Schedule Contract with Example Corp "; 

	/**
	 * Static, so one value is shared by every instance and request. It keeps this default until
	 * setClientDirectory accepts a new folder, and getClientDirectoryPage restores the default if
	 * it ever becomes null.
	 */
	private static String m_clientDirectory = "c:\\dse\\client";


/**
 * Builds the page prefix from the request's server name and port, appends the output of the chosen
 * op, and writes the whole string in one println before closing the stream.
 */
public void doGet(HttpServletRequest request, HttpServletResponse response) throws javax.servlet.ServletException, java.io.IOException {
	ServletOutputStream out = response.getOutputStream();
	String init, end, result;
	String s1 = request.getServerName();
	String s2 = new Integer(request.getServerPort()).toString();
	init = "<html><body background=\"http://" + s1 + ":" + s2 + "/dse/images/IBMWall.gif\" bgcolor=#000066 text=\"#FFFFFF\">\n";
	end = "</body></html>";  

	s1 = request.getQueryString();
	Hashtable h = getHashParams(s1);
	result = init;
	// A missing op becomes the empty string, so the equals checks below cannot fail on null and
	// the request falls through to the error page.
	s1 = (String)h.get("op");
	if (s1 == null) s1 = "";

	if (s1.equals("getFile")){
		String editable = (String)h.get("edit");
		response.setContentType("text/html");
		result += "<pre>\n";
		// new Boolean(String) is true only for "true" in any letter case, so a missing or other
		// edit value shows the file without the Edit File link.
		result += getFile((String)h.get("name"), request.getServerName(), new Integer(request.getServerPort()).toString(), new Boolean(editable).booleanValue());
		result += "</pre>\n";
		result += end;
	} else if (s1.equals("editFile")){
		response.setContentType("text/html");
		result += "<pre>\n";
		result += editFile((String)h.get("name"), request.getServerName(), new Integer(request.getServerPort()).toString());
		result += "</pre>\n";
		result += end;  
	} else if (s1.equals("getClientDirectory")){
		response.setContentType("text/html");
		result += "<pre>\n";
		result += getClientDirectoryPage(request.getServerName(), new Integer(request.getServerPort()).toString());
		result += "</pre>\n";
		result += end;  
	} else if (s1.equals("startServer")){
		response.setContentType("text/html");
		result += getStartServerPage(request.getServerName(), new Integer(request.getServerPort()).toString());
		result += end;          
	} else if (s1.equals("getHttpRefs")){
		response.setContentType("text/html");
		result += "Directory does not exist or url references in the dse.ini file.";
		result += end;
	} else {
		// Replaces the result rather than appending to it, because errorPage builds its own html
		// and body tags.
		result = errorPage("Wrong servlet call", request.getServerName(), new Integer(request.getServerPort()).toString());
	}
	out.println(result);
	out.close();    
}
/**
 * The query string is compared whole, so "saveFile" matches but "saveFile&x=1" does not. An
 * unknown value writes nothing. Any exception from the branches becomes an error page that shows
 * the exception text.
 */
public void doPost(HttpServletRequest request, HttpServletResponse response) throws javax.servlet.ServletException, java.io.IOException {
	String s1 = request.getServerName();
	String s2 = new Integer(request.getServerPort()).toString();
	try{
		ObjectInputStream s = null;
		if (request.getQueryString().equals("serverFilesList")){
			// If the body does not start with an object stream header, the
			// StreamCorruptedException is swallowed and s stays null, which is why the close below
			// checks for null.
			try{s = new ObjectInputStream(request.getInputStream());}
			catch(StreamCorruptedException e){}
			// The output stream is opened before the list is built, so its stream header goes out
			// first and the list method then writes exactly one object after it.
			ObjectOutputStream r = new ObjectOutputStream(response.getOutputStream());
			getFilesList(s, r, request.getServerName(), new Integer(request.getServerPort()).toString());
			if (s != null) s.close();
			r.close();        
		} else if (request.getQueryString().equals("clientFilesList")){
			try{s = new ObjectInputStream(request.getInputStream());}
			catch(StreamCorruptedException e){}
			ObjectOutputStream r = new ObjectOutputStream(response.getOutputStream());
			getClientFilesList(s, r, request.getServerName(), new Integer(request.getServerPort()).toString(), m_clientDirectory);
			if (s != null) s.close();
			r.close();        
		} else if (request.getQueryString().equals("saveFile")){
			saveFile(request, response);      
		} else if (request.getQueryString().equals("restartServer")){
			startServer(request, response);      
		} else if (request.getQueryString().equals("setClientDirectory")){
			setClientDirectory(request, response);      
		}
	} catch(Exception e){
		response.setContentType("text/html");
		ServletOutputStream out = response.getOutputStream();
		out.println(errorPage("Error executing the requested action\n\n" + e, s1, s2));
		out.close();
		e.printStackTrace();
	}
}
/**
 * Resolves the name the same way getFile does: fixed keys map to files named by the settings, and
 * any other name must pass monitorFilePath. It returns a form that posts the file text to
 * saveFile.
 */
public String editFile(String file, String s1, String s2){
	InputStream fs;
	String filename = null;
	byte[] bytes;
	String separator = File.separator;
	try 
	{
		String result = null;
		if (file.equals("data")) {
			filename = com.ibm.dse.base.Settings.getSgmlPath().concat(separator+com.ibm.dse.base.Settings.getSgmlDataFile());
		} else if (file.equals("context")) {
			filename = com.ibm.dse.base.Settings.getSgmlPath().concat(separator+com.ibm.dse.base.Settings.getSgmlContextFile());
		} else if (file.equals("service")) {
			filename = com.ibm.dse.base.Settings.getSgmlPath().concat(separator+com.ibm.dse.base.Settings.getSgmlServiceFile());      
		} else if (file.equals("format")) {
			filename = com.ibm.dse.base.Settings.getSgmlPath().concat(separator+com.ibm.dse.base.Settings.getSgmlFormatFile());
		} else if (file.equals("operation")) {
			filename = com.ibm.dse.base.Settings.getSgmlPath().concat(separator+com.ibm.dse.base.Settings.getSgmlOperationFile());
		} else if (file.equals("ini")) {
			filename = com.ibm.dse.base.Settings.getIniPathAndFileName();      
		} else {
			filename = monitorFilePath(file);
		}
		fs = new FileInputStream(filename);
		try {
			int i = fs.available();
			bytes = new byte[i];
			fs.read(bytes, 0, i);
		} finally {
			fs.close();
		}
		// Decodes with the platform default charset; saveFile encodes with the same default, so
		// text that is saved unchanged round-trips.
		result = new String(bytes);
		String button1, button2;
		button1 = "<form  METHOD=\"POST\" ACTION=\"http://"+s1+":"+s2+"/servlet/com.ibm.dse.tools.servermonitor.ServerMonitorServletHigh?saveFile\">";
		button1 += escapeHtml(file); 
		button1 += "<center>\n";
		// Holds the resolved path, not the key, so posting the "ini" page sends the full settings
		// file path to saveFile.
		button1 += "<input type=\"hidden\" id=\"fileName\" name=\"fileName\" value=\"" + escapeHtml(filename)+"\">";
		button1 += "<textarea id=\"area\" name=\"area\" rows=24 cols=91>\n";
		// The file text is escaped so that a "</textarea>" inside the file cannot end the field
		// early.
		result = button1+escapeHtml(result)+"</textarea><p>\n";
		button1 = "<input type=\"submit\" name=\"sendbutton\" value=\"Update File\">            ";
		button2 = "<input type=\"reset\" name=\"undobutton\" value=\"Undo Changes\">";
		button1 = button1+button2;
		result = result+button1; 
		result = result+"</center></form>";
		return result;
	} catch (Exception e)
	{
		e.printStackTrace();
		return errorPage("Error executing the requested action\n\n" + escapeHtml(e.toString()), s1, s2);
	}
}
/**
 * Returns the given file name if it denotes a file of a folder the monitor lists: the client
 * directory, the folder of the settings file, the folders of the definition and operation files,
 * or the traces folder.
 */
static String monitorFilePath(String name) throws Exception {
	// Compares the canonical parent of the name with the canonical form of each allowed folder.
	// For example, with the client folder c:\dse\client, the name c:\dse\client\a.txt matches and
	// is returned unchanged, while c:\dse\client\sub\a.txt does not, because its parent is sub.
	// The folder list is rebuilt on every call, so a new client directory or settings change
	// applies at once.
	String parent = new File(name).getCanonicalFile().getParent();
	Vector folders = new Vector();
	folders.add(m_clientDirectory);
	folders.add(new File(com.ibm.dse.base.Settings.getIniPathAndFileName()).getAbsoluteFile().getParent());
	// With no settings loaded, only the client folder and the settings file's folder are checked.
	if (com.ibm.dse.base.Settings.getSettings() != null) {
		folders.add(com.ibm.dse.base.Settings.getSgmlPath());
		// The operations folder is added only when the paths collection has an operations key, and
		// each OperField in files.operations adds its own path.
		if (((com.ibm.dse.base.KeyedCollection)com.ibm.dse.base.Settings.getSettings().getElementAt("paths")).getIndexOf("operations") != -1)
			folders.add(com.ibm.dse.base.Settings.getSettings().getValueAt("paths.operations"));
		if (((com.ibm.dse.base.KeyedCollection)com.ibm.dse.base.Settings.getSettings().getElementAt("files")).getIndexOf("operations") != -1)
			for (Enumeration e = ((Hashtable)com.ibm.dse.base.Settings.getSettings().getValueAt("files.operations")).elements(); e.hasMoreElements(); )
				folders.add(((OperField)e.nextElement()).getPath());
	}
	for (int i = 0; i < folders.size(); i++)
		if (folders.elementAt(i) != null && new File((String)folders.elementAt(i)).getCanonicalPath().equals(parent)) return name;
	// When no folder matches, the result is left to ServerMonitorServletLow.traceFilePath.
	return ServerMonitorServletLow.traceFilePath(name);
}
/**
 * Returns the given text with its markup characters replaced by entities.
 */
static String escapeHtml(String s){
	// Null is passed through, so a caller that concatenates the result gets the text "null".
	if (s == null) return null;
	StringBuffer sb = new StringBuffer();
	// Each of the five characters is replaced on its own, so <a href='x'> becomes &lt;a
	// href=&#39;x&#39;&gt;. Because '&' is escaped too, an existing entity such as &lt; shows up
	// literally as &amp;lt;.
	for (int i = 0; i < s.length(); i++){
		char c = s.charAt(i);
		if (c == '<') sb.append("&lt;");
		else if (c == '>') sb.append("&gt;");
		else if (c == '&') sb.append("&amp;");
		else if (c == '"') sb.append("&quot;");
		else if (c == '\'') sb.append("&#39;");
		else sb.append(c);
	}
	return sb.toString();
}
/**
 * The message is inserted as given, without escaping, after a fixed "Server Error" heading.
 */
public String errorPage(String message, String s1, String s2){

	String result;
	result = "<html><body background=\"http://" + s1 + ":" + s2 + "/dse/images/IBMWall.gif\" bgcolor=#000066 text=\"#FFFFFF\">\n";
	result = result+"<font SIZE=\"+2\">Server Error</font><p>";
	result += message;
	result += "</body></html>";
	return result;
}
String getClientDirectoryPage(String s1, String s2){
	String result;
	String init = "", end = "</BODY></HTML>";

	if (m_clientDirectory == null) m_clientDirectory = "c:\\dse\\client";
	init = "<HTML>\n";
	init = init + "<BODY background=\"http://" + s1 + ":" + s2 + "/dse/images/IBMWall.gif\" bgcolor=\"#000066\" text=\"#FFFFFF\">\n";
	init = init + "<CENTER>\n";      
	// The form posts to setClientDirectory, which checks the typed folder before storing it.
	init = init + "<FORM METHOD=\"POST\" ACTION=\""+"http://"+s1+":"+s2+"/servlet/com.ibm.dse.tools.servermonitor.ServerMonitorServletHigh?setClientDirectory\">\n";
	init = init + "<BR>";
	init = init + "<CENTER><br><br>\n<p><p><p>";
	init = init + "<TABLE>";
	init = init + "  <TBODY>";
	init = init + "    <TR>\n";

	init = init + "<TD>Specify client files directory</TD>";
	init = init + "    </TR>\n";
	init = init + "<TR>\n";
	init = init + " <TD>\n";

	// The current folder is escaped so that a quote in the path cannot end the value attribute.
	init = init + "  <INPUT size=\"50\" type=\"text\" name=\"clientDirectory\" value=\""+escapeHtml(m_clientDirectory)+"\">\n";

	init = init + "</TD>";
	init = init + "    </TR>";
	init = init + "<TR>";
	init = init + "   </TR>";
	init = init + "</TBODY></TABLE>";     
	init = init + "</CENTER>";

	init = init + "<BR><BR><pre><br><br><INPUT type=\"submit\" name=\"Send\" value=\"Set directory\">        ";
	init = init + "<INPUT type=\"reset\" name=\"Reload\" value=\"Reload\">";
	init = init + "</pre>";

	init = init + "</FORM>";
	init = init + "</CENTER>";
	

	result = init + end;
	return result;
}
/**
 * Lists the folder, skips subfolders, and writes one Vector of full path strings. File.list
 * returns null for a missing folder, and the exception that follows only prints a stack trace, so
 * nothing is written to the stream.
 */
public void getClientFilesList(ObjectInputStream request, ObjectOutputStream response, String s1, String s2, String clientDirectory){
	try {

		String separator = File.separator;
		String [] fileList = (new File(clientDirectory)).list();
		Vector v = new Vector();
		int i;
		for (i = 0; i < fileList.length; i++){
			if ((new File(m_clientDirectory+separator+fileList[i])).isDirectory()) continue;
			v.add(m_clientDirectory+separator+fileList[i]);
		}
		response.writeObject(v);
	} catch (Exception e)
	{
		errorPage("Error executing the requested action<p>"+e.toString(), s1, s2);
		e.printStackTrace();
	}
}
/**
 * Builds a header line with the escaped name, an optional Edit File link, and then the file text
 * with its angle brackets turned into entities.
 */
public String getFile(String file, String s1, String s2, boolean editable){
	InputStream fs;
	String filename = null;
	byte[] bytes;
	String separator = File.separator;
	try 
	{
		String result = null;
		if (file.equals("data")) {
			filename = com.ibm.dse.base.Settings.getSgmlPath().concat(separator+com.ibm.dse.base.Settings.getSgmlDataFile());
		} else if (file.equals("context")) {
			filename = com.ibm.dse.base.Settings.getSgmlPath().concat(separator+com.ibm.dse.base.Settings.getSgmlContextFile());
		} else if (file.equals("service")) {
			filename = com.ibm.dse.base.Settings.getSgmlPath().concat(separator+com.ibm.dse.base.Settings.getSgmlServiceFile());      
		} else if (file.equals("format")) {
			filename = com.ibm.dse.base.Settings.getSgmlPath().concat(separator+com.ibm.dse.base.Settings.getSgmlFormatFile());
		} else if (file.equals("operation")) {
			filename = com.ibm.dse.base.Settings.getSgmlPath().concat(separator+com.ibm.dse.base.Settings.getSgmlOperationFile());
		} else if (file.equals("ini")) {
			filename = com.ibm.dse.base.Settings.getIniPathAndFileName();      
		} else {
			filename = monitorFilePath(file);
		}
		fs = new FileInputStream(filename);
		try {
			int i = fs.available();
			bytes = new byte[i];
			fs.read(bytes, 0, i);
		} finally {
			fs.close();
		}
		result = new String(bytes);
		StringBuffer sb = new StringBuffer();
		sb.append(escapeHtml(file) + "\n");
		if (editable) {
			// The link calls doGet with op=editFile and the same name, so editFile resolves it
			// again through the same rules.
			sb.append("<p align=\"right\"><a href=\"http://"+s1+":"+new Integer(s2).toString()+"/servlet/com.ibm.dse.tools.servermonitor.ServerMonitorServletHigh?op=editFile&name=" + escapeHtml(file)+"\"><font COLOR=\"#DBDB19\">Edit File</font></a></p>\n");    
		} else {
			sb.append("<br>\n<p>");
		}
		String header = sb.toString();
		int d;
		// escape the markup characters of the file content only
		sb.setLength(0);
		sb.append(result);
		d = result.indexOf('<');
		// Each pass replaces the first remaining '<', so the count drops by one each time and the
		// loop ends. For example, "a<b>c" becomes "a&lt;b>c" here and "a&lt;b&gt;c" after the next
		// loop; the inserted "lt;" and "gt;" contain no brackets that could restart either loop.
		while (d != -1){
			sb.setCharAt(d, '&');
			sb.insert(d+1, "lt;");
			result = sb.toString();
			d = result.indexOf('<');
		}
		d = result.indexOf('>');
		while (d != -1){
			sb.setCharAt(d, '&');
			sb.insert(d+1, "gt;");
			result = sb.toString();
			d = result.indexOf('>');
		}
		return header + result;
	} catch (Exception e)
	{
		e.printStackTrace();
		return errorPage("Error executing the requested action\n\n" + escapeHtml(e.toString()), s1, s2);
	}
}
/**
 * Sends one Vector of paths: the settings file first, then the five definition files, other files
 * of the definition folder, files of a separate operations folder, and the files named in
 * files.operations.
 */
@SuppressWarnings("unchecked")
public void getFilesList(ObjectInputStream request, ObjectOutputStream response, String s1, String s2){
	String separator = File.separator;
	try {
		String [] fileList = (new File(com.ibm.dse.base.Settings.getSgmlPath())).list();
		Vector v = new Vector();
		int i;
		i = fileList.length;
		v.add(com.ibm.dse.base.Settings.getIniPathAndFileName());
		// The definition file names are lowercased so that the lowercased lookups below treat a
		// folder entry with the same name as already listed.
		v.add(com.ibm.dse.base.Settings.getSgmlPath()+separator+com.ibm.dse.base.Settings.getSgmlContextFile().toLowerCase());
		v.add(com.ibm.dse.base.Settings.getSgmlPath()+separator+com.ibm.dse.base.Settings.getSgmlDataFile().toLowerCase());
		v.add(com.ibm.dse.base.Settings.getSgmlPath()+separator+com.ibm.dse.base.Settings.getSgmlFormatFile().toLowerCase());
		v.add(com.ibm.dse.base.Settings.getSgmlPath()+separator+com.ibm.dse.base.Settings.getSgmlOperationFile().toLowerCase());
		v.add(com.ibm.dse.base.Settings.getSgmlPath()+separator+com.ibm.dse.base.Settings.getSgmlServiceFile().toLowerCase());
		for (int k=0; k<i; k++){
			// Subfolders are skipped, and a file is added with its own case only when its
			// lowercased full path is not in the list yet.
			if ((new File(com.ibm.dse.base.Settings.getSgmlPath()+separator+fileList[k])).isDirectory()) continue;
			if (!v.contains((com.ibm.dse.base.Settings.getSgmlPath()+separator+fileList[k]).toLowerCase())) v.add(com.ibm.dse.base.Settings.getSgmlPath()+separator+fileList[k]);
		}
		// The operations folder is listed only when it is set and differs from the definition
		// folder, so the same folder is not scanned twice.
		if (com.ibm.dse.base.Settings.getSettings().getIndexOf("paths.operations") != -1 && !((String)com.ibm.dse.base.Settings.getSettings().getValueAt("paths.operations")).equals(com.ibm.dse.base.Settings.getSgmlPath())) {
			String [] operationList = (new File((String)com.ibm.dse.base.Settings.getSettings().getValueAt("paths.operations"))).list();
			i = operationList.length;
			for (int k=0; k<i; k++){
				if ((new File((String)com.ibm.dse.base.Settings.getSettings().getValueAt("paths.operations")+separator+operationList[k])).isDirectory()) continue;
				if (!v.contains((com.ibm.dse.base.Settings.getSettings().getValueAt("paths.operations")+separator+operationList[k]).toLowerCase())) v.add((com.ibm.dse.base.Settings.getSettings().getValueAt("paths.operations")+separator+operationList[k]).toLowerCase());
			}      
		}
		// the self-defined operations (files.operations) are optional in the settings
		Hashtable operFiles = ((com.ibm.dse.base.KeyedCollection)com.ibm.dse.base.Settings.getSettings().getElementAt("files")).getIndexOf("operations") == -1 ? new Hashtable() : (Hashtable)com.ibm.dse.base.Settings.getSettings().getValueAt("files.operations");
		for (Enumeration e = operFiles.elements(); e.hasMoreElements(); ){
			OperField oper = (OperField)e.nextElement();
			oper.getName();
			String filename = (String)oper.getValue();
			String prefix = oper.getPath();
			// Each entry's path is the OperField path plus its value as the file name, lowercased
			// before the duplicate check and the add.
			if ((new File(prefix+separator+filename)).isDirectory()) continue;
			if (!v.contains((prefix+separator+filename).toLowerCase())) v.add((prefix+separator+filename).toLowerCase());            
		}
		response.writeObject(v);
	} catch (Exception e)
	{
		errorPage("Error executing the requested action<p>"+e.toString(), s1, s2);
		e.printStackTrace();
	}
}
/**
 * Splits a query string of name=value pairs separated by '&amp;' into a table.
 */
public Hashtable getHashParams(String params){
	// Splits at each '&' and then at the first '=' of each piece. For example,
	// "op=getFile&name=ini&edit=true" yields op, name and edit with values getFile, ini and true,
	// each passed through ServerMonitorServletLow.decode. Pieces without '=' are dropped, a
	// repeated name keeps its last value, and a null string gives an empty table.
	Hashtable h = new Hashtable();
	if (params == null) return h;
	String string = params, value;
	while (string.indexOf("&")!= -1){
		value = string.substring(0, string.indexOf("&"));
		string = string.substring(string.indexOf("&")+1);
		if (value.indexOf("=") != -1) h.put(value.substring(0, value.indexOf("=")), ServerMonitorServletLow.decode(value.substring(value.indexOf("=")+1)));
	}
	if (string.indexOf("=") != -1) h.put(string.substring(0, string.indexOf("=")), ServerMonitorServletLow.decode(string.substring(string.indexOf("=")+1)));
	return h;
}
/**
 * The form posts to startServer. The reset button restores the prefilled class and settings path,
 * which is why it is labelled Default values.
 */
String getStartServerPage(String s1, String s2){

String result;
String init = "", end = "</BODY></HTML>";

init = "<HTML>\n";
init = init + "<BODY background=\"http://" + s1 + ":" + s2 + "/dse/images/IBMWall.gif\" bgcolor=\"#000066\" text=\"#FFFFFF\">\n";
init = init + "<CENTER>\n";        
init = init + "<FORM METHOD=\"POST\" ACTION=\""+"http://"+s1+":"+s2+"/servlet/com.ibm.dse.tools.servermonitor.ServerMonitorServletHigh?restartServer\">\n";

init = init + "<BR><BR><BR><CENTER>\n<p><p><p><p>";
init = init + "<TABLE>";
init = init + "  <TBODY>";
init = init + "    <TR>\n";
init = init + "<TD>Specify class to initialize Server</TD>";
init = init + "    </TR>\n";     
init = init + "<TR>\n";
init = init + " <TD>\n";
init = init + "  <INPUT size=\"50\" type=\"text\" name=\"servletClass\" value=\"com.ibm.dse.samples.appl.StartServerServlet\">\n";
init = init + "</TD>";
init = init + "    </TR>";
init = init + "    <TR>";
init = init + "      <TD></TD>";
init = init + "    </TR>";
init = init + "    <TR>";
init = init + "      <TD>Parameters</TD>";
init = init + "    </TR>\n";
init = init + "<TR>\n";
init = init + "<TD><INPUT size=\"50\" type=\"text\" name=\"servletParameters\" value=\"c:\\dse\\server\\dse.ini\"></TD>";
init = init + "    </TR>";
init = init + "  </TBODY></TABLE>";     
init = init + "</CENTER><p>";
init = init + "<BR><BR><pre><INPUT type=\"submit\" name=\"Send\" value=\"Initialize\">        ";
init = init + "<INPUT type=\"reset\" name=\"Reload\" value=\"Default values\">";
init = init + "</pre>";

init = init + "</FORM>";
init = init + "</CENTER>";
result = init + end;
return result;
}
/**
 * Takes the first value of fileName and area, resolves the name again with monitorFilePath, and
 * overwrites that file with the text in the default charset before sending a confirmation page.
 */
void saveFile(HttpServletRequest request, HttpServletResponse response) throws javax.servlet.ServletException, java.io.IOException {
	String s1 = request.getServerName();
	String s2 = new Integer(request.getServerPort()).toString();
	String ctt = null;
	try{
		String fileName = request.getParameterValues("fileName")[0];
		ctt = request.getParameterValues("area")[0];
		// The posted name comes from the client, so it is checked again here and not taken from
		// editFile's earlier check.
		File f = new File(monitorFilePath(fileName));
		FileOutputStream out = new FileOutputStream(f);
		byte [] b = ctt.getBytes();
		out.write(b);
		out.close();
		response.setContentType("text/html");
		PrintWriter out_stream = response.getWriter();
		out_stream.println("<html><body background=\"http://"+s1+":"+s2+"/dse/images/IBMWall.gif\" bgcolor=#000066 text=\"#FFFFFF\">\n");
		out_stream.println("The file was successfully saved");
		out_stream.println("</body></html>");
		out_stream.close();
	} catch(Exception e){
		e.printStackTrace();
		PrintWriter out_stream = response.getWriter();
		// The posted text is escaped and included, so the edits can still be seen in the error
		// page when the write fails.
		out_stream.println(errorPage("Can't find remote servlet: "+escapeHtml(ctt)+"<p>"+escapeHtml(e.toString()), s1, s2));
		out_stream.close();
	}
}
/**
 * Accepts the folder only if its canonical path lies under the folder two levels above the
 * settings file. With the settings in c:\dse\server\dse.ini the prefix is "c:\dse\", so d:\files
 * is rejected, and so is c:\dse itself because it lacks the trailing separator.
 */
public void setClientDirectory(HttpServletRequest request, HttpServletResponse response) throws javax.servlet.ServletException, java.io.IOException {
	String s1 = request.getServerName();
	String s2 = new Integer(request.getServerPort()).toString();
	try{
		String directory = request.getParameterValues("clientDirectory")[0];
		// kept in the folder that holds the server's settings folder, as c:\dse\client beside c:\dse\server
		if (!new File(directory).getCanonicalPath().startsWith(new File(com.ibm.dse.base.Settings.getIniPathAndFileName()).getCanonicalFile().getParentFile().getParent() + File.separator)) throw new FileNotFoundException(directory);
		// Set only after the check passes. Because the field is static, every later request sees
		// the new folder.
		m_clientDirectory = directory;

		response.setContentType("text/html");
		PrintWriter out_stream = response.getWriter();
		out_stream.println("<html>\n");
		out_stream.println("<head><script language=\"JavaScript\">\n");
		out_stream.println("function reloadMenu() {\n");
		
		
		out_stream.println("\tparent.frames['Menu'].location.href = 'menu.html';\n");
		out_stream.println("}</script>\n");
		// The page reloads the frame named Menu when it loads, so the menu is rebuilt from the new
		// client directory.
		out_stream.println("<body onLoad=\"parent.frames['Menu'].location.reload();\" background=\"http://"+s1+":"+s2+"/dse/images/IBMWall.gif\" bgcolor=#000066 text=\"#FFFFFF\">\n");
		out_stream.println("Rebuilding menu...");     
		out_stream.println("</body></html>");
		out_stream.close();
	} catch(Exception e){
		e.printStackTrace();
		PrintWriter out_stream = response.getWriter();
		out_stream.println(errorPage("Can't find remote servlet<p>"+e, s1, s2));
		out_stream.close();
	}
}
/**
 * Calls the named servlet on this same host and port, reads its length-prefixed reply, and shows
 * it in a page that reloads the Menu frame.
 */
public void startServer(HttpServletRequest request, HttpServletResponse response) throws javax.servlet.ServletException, java.io.IOException {
	String s1 = request.getServerName();
	String s2 = new Integer(request.getServerPort()).toString();
	String className,  parameters;
	try{
		String tmp1 = "servletClass";
		String tmp2 = "servletParameters";

		className = request.getParameterValues(tmp1)[0];
		parameters = request.getParameterValues(tmp2)[0];

		// The parameters are appended after '?' as typed. With the defaults the URL is
		// /servlet/com.ibm.dse.samples.appl.StartServerServlet?c:\dse\server\dse.ini on this
		// server.
		URL url = new URL("http://" + request.getServerName() + ":" + request.getServerPort() + "/servlet/" + className + "?" + parameters);
		HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
		urlc.setRequestMethod("POST");
		urlc.setDoInput(true);
		urlc.setDoOutput(true);
		urlc.setUseCaches(false); 
		// The request is sent as a POST with no body, since no output is written before the input
		// stream is opened.
		urlc.connect();
				
		DataInputStream in = new DataInputStream(urlc.getInputStream());

		// The reply must start with a big-endian four-byte length, then carry that many bytes of
		// UTF-8 text; a length of 5 reads exactly 5 bytes, and a shorter reply raises
		// EOFException.
		int i= in.readInt();
		byte[] b = new byte[i];
		in.readFully(b);
		String ret = new String(b, "UTF8");
		in.close();

		response.setContentType("text/html");
		PrintWriter out_stream = response.getWriter();
		out_stream.println("<html>\n");
		out_stream.println("<head><script language=\"JavaScript\">\n");
		out_stream.println("function reloadMenu() {\n");
		
		
		out_stream.println("\tparent.frames['Menu'].location.href = 'menu.html';\n");
		out_stream.println("}</script>\n");
		out_stream.println("<body onLoad=\"parent.frames['Menu'].location.reload();\" background=\"http://"+s1+":"+s2+"/dse/images/IBMWall.gif\" bgcolor=#000066 text=\"#FFFFFF\">\n");     
		// The reply text is placed into the page body as received.
		out_stream.println(ret); 
		out_stream.println("</body></html>");
		out_stream.close();
	} catch(Exception e){
		e.printStackTrace();
		PrintWriter out_stream = response.getWriter();
		out_stream.println(errorPage("Can't find remote servlet<p>"+e, s1, s2));
		out_stream.close();
	}
}
}
