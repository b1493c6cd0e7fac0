package com.ibm.dse.clientserver.servlet;

import com.ibm.sslight.SSLContext;
import com.ibm.sslight.SSLSocket;
import com.ibm.sslight.SSLightKeyRing;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.net.Socket;
import java.net.URL;
import java.util.StringTokenizer;

/**
 * A "thinned" or simplified HTTP connection which provides a small subset of
 * the methods of HttpURLConnection, over a plain or SSLight socket.
 *
 */
public class HttpURLConnectionThin {
	URL theURL;
	String protocol;
	String host;
	int port;
	String file;
	Socket hostSocket = null;
	DataOutputStream os = null;
	DataInputStream is = null;
	InputStream originalIS;
	boolean getInputStreamCalled = false;

	/**
	 * the HTTP reponse status string
	 */
	String status = null;


	/**
	 * The numeric portion of the HTTP response
	 */
	int rc = -1;

	/**
	 * the length of the HTTP response body
	 */
	int contentLength = 0;

	/**
	* The connection mode
	*/
	String connection = "????";

	/**
	 * fields for secure connections
	 */
	private String sessionType = "NonSecure";
	private String keyRingClass;

	/**
	 * Indicates if connection has been established or not
	 */
	boolean connected = false;

	public HttpURLConnectionThin() {
		super();
	}

	// A session type other than "NonSecure" selects an SSL connection using the given key ring class.
	public HttpURLConnectionThin(URL u, String sesType, String keyRingClassName) {
		theURL = u;
		protocol = theURL.getProtocol();
		host = theURL.getHost();
		// A URL that names no port gets the protocol's default port.
		port = theURL.getPort();
		if (port == -1)
			port = theURL.getDefaultPort();
		file = theURL.getFile();
		sessionType = sesType;
		keyRingClass = keyRingClassName;
	}

	/**
	 * Connects this application to the server. Used to establish a communications link between the client and server.
	 *
	 * @throws Exception if the socket cannot be opened or the key ring cannot be loaded.
	 */
	public void connect() throws Exception
	{
		// Any other session type string is passed on as the list of enabled cipher suites.
		if (sessionType.equals("NonSecure")) {
			hostSocket = new Socket(host, port);
			connected = true;
		} else {
			// The named class needs a public no-argument constructor and must implement
			// SSLightKeyRing; otherwise the reflection or cast exception is thrown from connect.
			SSLightKeyRing keyRing = (SSLightKeyRing) Class.forName(
				keyRingClass).newInstance();
			String keyRingData = keyRing.getKeyRingData();
			SSLContext ctx = new SSLContext();
			// The key ring is imported with an empty password.
			ctx.importKeyRings(keyRingData, "");
			ctx.setEnabledCipherSuites(sessionType);

			hostSocket =
				new SSLSocket(host, port, ctx, false);
			connected = true;
		}
		os = new DataOutputStream(new BufferedOutputStream(hostSocket.getOutputStream()));
		// readLine reads headers byte by byte from this raw stream, not from the buffered one.
		// Finish readHeaders before reading through is, because is buffers ahead and would take
		// header bytes.
		originalIS = hostSocket.getInputStream();
		is = new DataInputStream(new BufferedInputStream(hostSocket.getInputStream()));
	}
	/**
	 * Disconnects this application from the server.
	 */
	public void disconnect() {
		try   //Closes all inputstream and outputstream and socket related to the server.
		{
			// This is cleared first so it reads false even if a close below throws; close errors
			// are ignored.
			connected=false;
			try {
				os.close();
			} finally {
				try {
					is.close();
				} finally {
					hostSocket.close();
				}
			}
		}
		catch(IOException e){}
	}
	/**
	 * Returns the value of the content-length header field.
	 *
	 * @return The content length read from the response headers or set by setContentLength.
	 */
	public int getContentLength() {
		return contentLength;
	}
	/**
	 * Returns the input stream attached to this client application.
	 *
	 * @return An input stream that reads from this connection, or <code>null</code> before connect() is called.
	 */
	public DataInputStream getInputStream() throws IOException {
		return is;
	}
	/**
	 * Returns the output stream attached to this client application.
	 *
	 * @return An output stream that writes to this connection, or <code>null</code> before connect() is called.
	 */
	public DataOutputStream getOutputStream() throws IOException {
		return os;
	}
	/**
	 * Read the HTTP headers 
	 *
	 */
	public void readHeaders() throws IOException {	
		String nextLine = null;
		nextLine = readLine(); // read response line; e.g. "HTTP/1.1 200 Document follows"
		if (nextLine == null)
			throw new IOException("Connection closed before the HTTP response line");
		// The response line needs at least three tokens. Only the first word of the reason phrase
		// is kept, e.g. "Document" from "200 Document follows".
		StringTokenizer parser = new StringTokenizer(nextLine);
		parser.nextToken();			// throw front token like HTTP:VERSION  
		String rcString = parser.nextToken(); 
		// A non-numeric code throws NumberFormatException.
		rc = Integer.valueOf(rcString).intValue(); 
		status = parser.nextToken(); 

		nextLine = readLine();
		if (nextLine == null)
			throw new IOException("Connection closed before the end of the HTTP headers");
		// The first empty or whitespace-only line ends the headers.
		while (nextLine.trim().length() > 0)  {
			// Names are matched by case-insensitive prefix, and a repeated header overwrites the
			// earlier one; "Content-Length: 42" gives 42.
			if (nextLine.toLowerCase().startsWith("content-length")) { //$NON-NLS-1$
				Integer li = new Integer(nextLine.substring(nextLine.indexOf(":") + 1).trim()); 
				contentLength = li.intValue();
			}
			if (nextLine.toLowerCase().startsWith("connection")) { //$NON-NLS-1$
				// The value is stored lower-cased, e.g. "Keep-Alive" becomes "keep-alive".
				connection = nextLine.substring(nextLine.indexOf(":") + 1).trim().toLowerCase(); 
			}
			nextLine = readLine();
			if (nextLine == null)
				throw new IOException("Connection closed before the end of the HTTP headers");
		}
		return;
	}
	/**
	 * Reads one line terminated by LF, CR or CRLF from the raw socket stream.
	 * Returns <code>null</code> at end of stream when no characters were read.
	 */

	public final String readLine() throws IOException {
		InputStream in = this.originalIS;
		char[] charData = null;
		char [] buffer = charData;
		if (buffer == null) {
			charData = buffer = new char[128];
		}
		int room = buffer.length;
		int offset = 0;
		int c;
		loop:
		while (true)
		{
			switch (c = in.read()) {
			case -1:
			case '\n':
				break loop;
			case '\r':
				int c2 = in.read();
				// After a lone CR, the next byte is pushed back. originalIS is replaced by the
				// pushback stream so the next call sees that byte.
				if ((c2 != '\n') && (c2 != -1)) {
					if (!(in instanceof PushbackInputStream)) {
						this.originalIS =
							in =
							new PushbackInputStream(
							in);
					}
					((PushbackInputStream)in)
						.unread(c2);
				}
				break loop;
			default :
				// room counts the free slots. After 128 chars it drops to -1, the buffer grows to
				// 256, and room becomes 256-128-1 = 127 once this char is stored.
				if (--room < 0)
				{
					buffer = new char[offset + 128];
					room = buffer.length - offset - 1;
					System.arraycopy(charData, 0, buffer, 0, offset);
					charData = buffer;
				}
				buffer[offset++] = (char) c;
				break;
			}
		}

		// null only at end of stream with nothing read; an empty line gives "".
		if ((c == -1) && (offset == 0))
			return null;
		return String.copyValueOf(buffer, 0, offset);
	}
	/**
	 * Does nothing.
	 */
	public void reset() {}
	/**
	 * Sets the content length written by writeHeaders.
	 */
	public void setContentLength(int length) {
		contentLength = length;
	}
	/**
	 * Has no effect.
	 */
	public void setDoInput(boolean b) {}
	/**
	 * Has no effect.
	 */
	public void setDoOutput(boolean b) {}

	/**
	 * Returns boolean value to show whether we are currently using a proxy.
	 *
	 * @return always <code>false</code>.
	 */
	public boolean usingProxy() { return false; }
	/**
	 * Write the HTTP headers
	 *
	 */
	public void writeHeaders() throws IOException {
		// write POST request headers
		os.write(new StringBuffer("POST ").append(file).append(" HTTP/1.0\n").toString().getBytes());
		os.write("User-Agent: CSClient\n".getBytes());
		os.write(new StringBuffer("Host: ").append(host).append(":").append(String.valueOf(port)).append("\n").toString().getBytes());
		os.write("Connection: Keep-alive\n".getBytes());
		os.write("Content-type: application/octet-stream\n".getBytes());
		// Set the value with setContentLength before this call; otherwise 0 is sent.
		os.write(new StringBuffer("Content-length: ").append(String.valueOf(contentLength)).append("\n").toString().getBytes());
		// The empty line ends the headers. Lines end in LF only, and nothing is flushed here.
		os.write("\n".getBytes());
	}
}
