package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class URLTypeConnection {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Company "
       + "5648-D89 "
       + "(C) Copyright Example Company 2000 "
       + "All Rights Reserved. "
       + "US Government Users Restricted Rights - Use, duplication or "
       + "disclosure restricted by "
       + "GSA ADP Schedule Contract with Example Company ";

	private String host = "";
	private int port = -1;
	private String filename = "/";
	private String protocol = "";
	private InputStream inputStream;
	private String errorMessage = "";
	private String errorHeader = "";
	private boolean showMessages;
	private SwingWorkerConnectionThread worker;
	private String URLLocation = null;
	private String protectedURLLocation = null; // protected URL = URL with no password possessed
	private URLConnectionDialog connectingDialog;
	private com.ibm.dse.tools.workbench.gui.URLConnectionEditor editor;
	private javax.swing.JDialog parentDialog = null;
	private javax.swing.JFrame parentFrame = null;
	
	static byte Base64EncMap[] = {
	65,66,67,68,69,70,71,72,73,74,75,76,77,78,79,80,
	81,82,83,84,85,86,87,88,89,90,97,98,99,100,101,102,
	103,104,105,106,107,108,109,110,111,112,113,114,115,116,117,118,
	119,120,121,122,48,49,50,51,52,53,54,55,56,57,43,47 };
	
	private final static String SECTION = "URL Connection Dialog";
	private final static String LOCAL_FILE_PROTOCOL_TEXT = "localFileProtocolText";
	private final static String LOGIN_ERROR = "loginError";
	private final static String INVALID_URL_ERROR = "invalidURLError";
	private final static String FILE_NOT_FOUND_ERROR = "fileNotFoundError";
	private final static String HTTP_CONNECTION_ERROR = "HTTPConnectionError";
	private final static String INVALID_LOGIN_ERROR = "invalidLoginError";
	private final static String UNKNOWN_HOST_ERROR = "unknownHostError";
	private final static String INVALID_CONNECTION_ERROR = "invalidConnectionError";
	private final static String URL_CONNECTION_ERROR = "URLConnectionError";

/** 
 * Calls doCancel(), reporting any failure through handleException.
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(ActionEvent arg1) {

    try {
        this.doCancel();
    } catch (Throwable t) {
        this.handleException(t);
    }
}
/**
 * Creates an instance of the URLTypeConnection class
 * @param URLLocation A string representation of the URL to connect to
 */
public URLTypeConnection(String URLLocation) {

	initialize();
	this.URLLocation = URLLocation;
	// URLLocation must not be null, because protectURL dereferences it.
	this.protectedURLLocation = protectURL(URLLocation);
	showMessages = true;
}
/** Constructor for URLTypeConnection
* @param URLLocation A string representation of the URL
* @param showErrMsgs True if Dialogs for errors is to be displayed, false otherwise.
**/
public URLTypeConnection(String URLLocation,boolean showErrMsgs) {

	initialize();
	this.URLLocation = URLLocation;
	this.protectedURLLocation = protectURL(URLLocation);
	showMessages = showErrMsgs;
}

	/** A SwingWorker that runs the connection in a separate thread.
	*/

	static class SwingWorkerConnectionThread extends SwingWorker {
		InputStream in;
		private final URLTypeConnection outer;

		SwingWorkerConnectionThread(URLTypeConnection caller) {

			outer = caller;
			in = null;
		}

		/** Construct is the main method of the call to a SwingWorkerConnectionThread
		*/

		public Object construct() {

			in = (InputStream)outer.openConnection();
			return in;
		}

		/** Finished does the finishing work after the construct function is complete
		* and prepares the dialog and connection for termination of the active thread.
		*/

		public void finished() {

			// typical task on completion from file or URL

			outer.inputStream = in;
			// Copies the fields parsed by openConnection into the editor, so a retry starts from
			// the last attempted address.
			outer.editor.setPort(outer.port);
			outer.editor.setHost(outer.host);
			outer.editor.setFilename(outer.filename);
			outer.editor.setProtocol(outer.protocol);
			outer.connectingDialog.dispose();
		}
	}
	/** base64Encode takes an array of bytes and returns a base64encoding of that array.
	 * @param in byte[]
	 * @return byte[]
	 */
	public static byte[] base64Encode(byte[] in) {

		if (in == null) {
			return null;
		}	
		// Output is always a multiple of four: every started group of three input bytes gives four
		// characters. For example, 4 bytes give ((4+2)/3)*4 = 8 characters: four from the full
		// group, two from the last byte, then two '='.
		byte[] out = new byte[((in.length + 2) / 3) * 4];
		int i = 0, index = 0; 
		while (i < (in.length - 2)) {
			// The & 0x3f after each shift drops the sign bits that >>> carries in from a negative
			// byte once it is widened to int.
			out[index++] = Base64EncMap[(in[i] >>> 2) & 0x3f];
			out[index++] = Base64EncMap[((in[i] << 4) & 0x3f) | ((in[i + 1] >>> 4) & 0xf)];
			out[index++] = Base64EncMap[((in[i + 1] << 2) & 0x3f) | ((in[i + 2] >>> 6) & 0x3)];
			out[index++] = Base64EncMap[in[i + 2] & 0x3f];
			i += 3;
		}
		// Tail of one or two bytes: two bytes give three characters, one byte gives two, and the
		// loop below pads the rest with '='.
		if (i < in.length) {
			out[index++] = Base64EncMap[in[i] >>> 2 & 0x3f];
			if (i < in.length - 1) {
				out[index++] = Base64EncMap[((in[i] << 4) & 0x3f) | ((in[i + 1] >>> 4) & 0xf)];
				out[index++] = Base64EncMap[((in[i + 1] << 2) & 0x3f)];
			} else {
				out[index++] = Base64EncMap[(in[i] << 4) &  0x3f];
			}
		}
		while (index < out.length) {
			out[index] = '=';
			index++;
		}
		return out;
	}
	/** base64Encodes a String
	 * @param in String
	 * @return String
	 */
	public static final String base64Encode(String in) {

		if (in == null) {
			return null;
		}
		byte[] buf = in.getBytes();
		return new String(byteArrayToString(base64Encode(buf)));
	}
	/** byteArrayToString takes an array of bytes and returns a String of that array.
	 * @param ba byte[]
	 * @return String
	 */
	private static String byteArrayToString(byte[] ba) {
		char[] ca = new char[ba.length];
		for (int i = 0; i < ba.length; i++) {
			// & 0xff maps each byte to a char from 0 to 255 instead of sign-extending values above
			// 127.
			ca[i] = (char)(ba[i] & 0xff);
		}	
		return new String(ca);
	}
/** 
 * Creates a new urlConnectionDialog depending on what the parent dialog is (if any) 
  */
private URLConnectionDialog createURLConnectionDialog() {
   URLConnectionDialog theDialog;
   
   if (parentFrame != null) {
      theDialog = new URLConnectionDialog(parentFrame);
   } else if (parentDialog != null) {
      theDialog = new URLConnectionDialog(parentDialog);
   } else {
   	 theDialog = new URLConnectionDialog();
   }
   
   return theDialog;
}
	/** createURLConnectionEditor is a method to create an instance of the
	 * URLConnectionEditor.
	 * It checks to see whether a frame or dialog is listed as the parent, and
	 * sets that dialog to be parented to the parent.
	 * @return URLConnectionEditor
	 */
	private URLConnectionEditor createURLConnectionEditor() {

   	URLConnectionEditor theEditor;

      if (parentFrame != null) {
         theEditor = new URLConnectionEditor(parentFrame);
      } else if (parentDialog != null) {
         theEditor = new URLConnectionEditor(parentDialog);
      } else {
   	   theEditor = new URLConnectionEditor();
      }

      return theEditor;
	}
private void doAcceptDetails() {
   
   String thePassword, theUsername, theHost, theFilename, doublePointPassword;
   int thePort;
   
   theUsername = editor.getUsername();
   char[] passwordChars = editor.getPassword();
   // A null password is treated as empty, so a user name alone still produces "user:@".
   thePassword = passwordChars == null ? "" : new String(passwordChars);
   theHost = editor.getHost();
   theFilename = editor.getFilename();
   doublePointPassword = "";
   thePort = editor.getPort();
   // A port of 0 or less means none is given. Otherwise ":port" is appended to the host, for example
   // "h:21".
   if (thePort > 0) 
      theHost = theHost + ':' + thePort;
   if (!theUsername.equals("")) 
      doublePointPassword = theUsername + ':' + thePassword + '@';
   
   // Protocol indexes 0 to 3 select local, file, http and ftp. Any other value leaves both
   // locations as they were.
   switch (editor.getProtocol()) {
      case (0) :  // local
         URLLocation = theFilename;
         protectedURLLocation = theFilename;
         break;
      case (1) :  // File
         URLLocation = "file://" + doublePointPassword + theHost + theFilename;
         protectedURLLocation = "file://" + theHost + theFilename;
         break;
      case (2) :  // HTTP
         URLLocation = "http://" + doublePointPassword + theHost + theFilename;
         protectedURLLocation = "http://" + theHost + theFilename;
         break;
      case (3) :  // FTP
         URLLocation = "ftp://" + doublePointPassword + theHost + theFilename;
         protectedURLLocation = "ftp://" + theUsername + ":@" + theHost + theFilename;
         break;
   }
}
	private void doCancel() {
		
	}
	/** getHttpURLAddress takes a string representation of a URL which includes a login/password
	 * section, and extracts the part after it, prepending http://.
	 * @param url      A string representation of a URL.
	 * @return String
	 */
	private String getHttpURLAddress(String url) {

		if ((url.indexOf("@") == -1) || (url.indexOf("/", url.indexOf("@")) == -1)) {
			return url;
		} else {
			return "http://" + url.substring(url.indexOf("@") + 1);
		}
	}
	/** Gets the inputstream representing the connection.
	* The method creates a dialog to prompt the connection loading and runs
	* a backgound thread to do the actual connection.
	* @return InputSteam
	*/

	public InputStream getInputStream() {
		boolean again = true;
	    editor  = createURLConnectionEditor();
        connectingDialog  = createURLConnectionDialog();
		// The loop repeats only when messages are shown and the user accepts new details in the
		// editor. With showMessages false, a failed attempt returns null without prompting.
		while (again) {
			connectingDialog.setURL(protectedURLLocation);
			worker = new SwingWorkerConnectionThread(this);
			worker.start(); // connect
			connectingDialog.setVisible(true);
			again = false;
			// inputStream is read only after setVisible returns, and is set by the worker's
			// finished().
			if ((inputStream == null) && (showMessages)) {
				JOptionPanel.showMessageDialog(parentDialog, errorMessage, errorHeader,javax.swing.JOptionPane.ERROR_MESSAGE);
				editor.setVisible(true);
				again = editor.accepted();
				if (again)
					doAcceptDetails();
			}
		}
		return inputStream;
	}
	/** getLogin takes a string representation of a URL which includes a login/password
	 * section, and extracts the login section and returns it as a string for 
	 * further processing.
	 * @param url      A string representation of a URL.
	 * @return String
	 */
	private String getLogin(String url) {

		if ((url.indexOf("@") == -1) || (url.indexOf("//") == -1) || (url.indexOf("//") > url.indexOf("@"))) {
			return "";
		} else {
			return url.substring(url.indexOf("//") + 2, url.indexOf("@"));
		}
	}
public String getProtectedURLLocation() {
	return protectedURLLocation;
}
/**
 * Copies port, host, file and protocol of the url into the fields shown in the editor;
 * without a url the location is treated as a local file.
 * @param fullURL java.net.URL
 */
private void getURLfields(URL fullURL) {
	
	if (fullURL != null) {
		// The port keeps its previous value, -1 when unset, if the URL names no explicit port.
		if (fullURL.getPort() != -1) {
			port = fullURL.getPort();
		}
		host = fullURL.getHost();
		filename = fullURL.getFile();
		// An empty file part is shown as the root "/".
		if (filename.equals("")) {
			filename = "/";
		}
		protocol = fullURL.getProtocol();
	} else {
       protocol = WorkbenchLanguage.getText(SECTION,LOCAL_FILE_PROTOCOL_TEXT); 	
   	   filename = URLLocation;
	}
}
	/** Returns the location the connection was created with (the full url)
	 */
	public String getURLLocation() {

		return URLLocation;
	}
private void handleException(
	Throwable exception) {

		System.err.println(
    			"URLConnectionDialog: " + exception.getMessage());
    		exception.printStackTrace(System.err);
	}
private void initialize() {
}
/**
 * This method is the connection to the server.
 * Errors encountered along the way set the fields errorHeader and errorMessage
 *
 * @return InputStream
 */
private Object openConnection() {

	InputStream in = null;
	boolean fileNotFound = true, isMalformedURL = true, isUnknownHost = true;
	boolean isConnectException = true;
	URL url = null;
	
	try {
		// Polls every 500 ms until the connecting dialog is showing, so that finished() disposes
		// it only after getInputStream has called setVisible(true). A dispose before that call
		// would be followed by setVisible(true), and the dialog would open again.
		while (!connectingDialog.isShowing()) {
			Thread.currentThread().sleep(500);
		}

		// Credentials are removed from the address only for http locations. getLogin still reads
		// them from the original string and sends them in a header.
		String HttpURLLocation = URLLocation;
		if (URLLocation.indexOf("http://") != -1) {
			HttpURLLocation = getHttpURLAddress(URLLocation);
		}
		
		String login = getLogin(URLLocation);

		// create the url from the string representation
		url = new URL(HttpURLLocation);
		
		// open the connection to it
		URLConnection connection = url.openConnection();
		if (!login.equals("")) {
			connection.setRequestProperty("Authorization", " Basic " + base64Encode(login));
		}
		in = connection.getInputStream(); // this didnt throw any exceptions it exists
		
		// Any HTTP status other than 200 discards the stream that was already opened and sets the
		// error text from the status.
		if (connection instanceof HttpURLConnection) {
			HttpURLConnection httpconn = (HttpURLConnection)connection;
			// if the connection is an HTTPURLconnection.
			if (httpconn.getResponseCode() != HttpURLConnection.HTTP_OK) { // Problems in connection throw to here
				try {
					in.close();
				} catch (IOException closeEx) {
				}
				in = null;
				if (httpconn.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				    errorMessage = WorkbenchLanguage.getText(SECTION,LOGIN_ERROR);
				    errorHeader = WorkbenchLanguage.getText(SECTION,INVALID_LOGIN_ERROR);
				} else if (httpconn.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
				    errorMessage = WorkbenchLanguage.getText(SECTION,FILE_NOT_FOUND_ERROR);
				    errorHeader = WorkbenchLanguage.getText(SECTION,INVALID_URL_ERROR);
				} else {
				    errorMessage = WorkbenchLanguage.getText(SECTION,HTTP_CONNECTION_ERROR)+"\n"+httpconn.getResponseMessage();
				    errorHeader = WorkbenchLanguage.getText(SECTION,INVALID_URL_ERROR);
				}
			}
		}
	    getURLfields(url);	// set the fields with values from the url for displayign in the editor.
	// classify the IOException to set the error fields.
	} catch (IOException ioEx) {
		// All flags start true and every recognised exception type clears them all. Clearing
		// isMalformedURL here leaves the other three true, so only an unrecognised IOException
		// reaches the generic message at the end.
		isMalformedURL = false;
		in = null;
        if (ioEx.getClass().getName().equals("sun.net.ftp.FtpLoginException")) { // thrown by the JDK's ftp URL connection
            isMalformedURL = false;
            isUnknownHost = false;
            isConnectException = false;
            fileNotFound = false;
            errorMessage = WorkbenchLanguage.getText(SECTION,LOGIN_ERROR);
            errorHeader = WorkbenchLanguage.getText(SECTION,INVALID_LOGIN_ERROR);
        }
        if (ioEx instanceof FileNotFoundException) {
            isMalformedURL = false;
            isUnknownHost = false;
            isConnectException = false;
            fileNotFound = false;
            errorMessage = WorkbenchLanguage.getText(SECTION,FILE_NOT_FOUND_ERROR)+"\n"+URLLocation;
            errorHeader = WorkbenchLanguage.getText(SECTION,INVALID_URL_ERROR);
        } 
        if (ioEx instanceof UnknownHostException) {
            isMalformedURL = false;
            isUnknownHost = false;
            isConnectException = false;
            fileNotFound = false;
            errorMessage = WorkbenchLanguage.getText(SECTION,UNKNOWN_HOST_ERROR)+"\n"+URLLocation;
            errorHeader = WorkbenchLanguage.getText(SECTION,INVALID_URL_ERROR);
        } 
        if (ioEx instanceof ConnectException) {
            isMalformedURL = false;
            isUnknownHost = false;
            isConnectException = false;
            fileNotFound = false;
            errorMessage = WorkbenchLanguage.getText(SECTION,URL_CONNECTION_ERROR)+"\n"+ioEx.getMessage();
            errorHeader = WorkbenchLanguage.getText(SECTION,INVALID_CONNECTION_ERROR);
        } 
        if (ioEx instanceof MalformedURLException) {
            isMalformedURL = false;
            isUnknownHost = false;
            isConnectException = false;
            fileNotFound = false;
            if (ioEx.getMessage().indexOf("user/password") != -1) {
                errorMessage = WorkbenchLanguage.getText(SECTION,LOGIN_ERROR)+"\n"+URLLocation;
                errorHeader = WorkbenchLanguage.getText(SECTION,INVALID_LOGIN_ERROR);
            } else {
                 // look for it locally.
                 File inputFile = new File(URLLocation);
                 if (inputFile.isFile() && inputFile.canRead() && !inputFile.isDirectory()) {
                    try {
                        in = new FileInputStream(inputFile);
                    } catch (FileNotFoundException exc) {
        	
                    }
                 } else {
                    errorMessage = WorkbenchLanguage.getText(SECTION,FILE_NOT_FOUND_ERROR)+"\n"+URLLocation;
                    errorHeader = WorkbenchLanguage.getText(SECTION,INVALID_URL_ERROR);
                }
             }
        }
        if (isMalformedURL || isUnknownHost || isConnectException
        	|| fileNotFound) { // the IOException wasn't accounted for.
            errorMessage = WorkbenchLanguage.getText(SECTION,URL_CONNECTION_ERROR)+"\n"+ioEx.getMessage();
            errorHeader = WorkbenchLanguage.getText(SECTION,INVALID_CONNECTION_ERROR);
        }
	    // url is still null when the URL constructor threw, so the editor fields fall back to the
	    // local-file protocol text with the whole location as filename.
	    getURLfields(url);
   } catch (Throwable exc) {
	   System.out.println(
			"URLTypeConnection: " + exc.getMessage());
	   exc.printStackTrace(System.err);
	}
	return in;
}
	/** protectURL returns the URL specified minus the password of any user:pass specification
	 * @param URL The url string to strip password from.
	 */
	private String protectURL(String URL) {

		int start;
		int loginIndex;
		if (((loginIndex = URL.indexOf("@")) == -1) || (((start = URL.indexOf(":", 6)) == -1) || (start > loginIndex))) { // if no @
			return URL; // return the URL			
		} else {
			return URL.substring(0, start + 1) + URL.substring(loginIndex);
		}
	}
	/** setParent sets the parent dialog.
	* @param parentDlg The parent for housing the connection dialog.
	*/

	public void setParent(JDialog parentDlg) {

		parentDialog = parentDlg;
	}
	/** setParent sets the parent frame.
	* @param parentFrm The parent for housing the connection dialog.
	*/

	public void setParent(JFrame parentFrm) {

		parentFrame = parentFrm;
	}
}
