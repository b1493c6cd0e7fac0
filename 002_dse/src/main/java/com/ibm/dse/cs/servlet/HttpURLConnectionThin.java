/*
 * Sends one HTTP/1.0 POST over a raw socket, plain or SSL, either straight to the URL's host or
 * through a proxy, and parses the status line and headers of the reply. A caller builds it from a
 * URL and may then set a proxy, credentials, a user agent and a session id. The call order is
 * connect(), setContentLength, writeHeaders, then writing and flushing the body through
 * getOutputStream, then readHeaders before the body is read. connect() creates the socket and the
 * streams that every later call uses, so it must come first. readHeaders fills rc, status,
 * contentLength, connection and the session id, and usingCookies makes writeHeaders send that id
 * back on the next request.
 */
package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.Trace;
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

//Description:  A HttpURLConnection analog.

public class HttpURLConnectionThin {
  /**
   * The copyrightNotice message.
   */
  private final static String copyrightNotice = 
	"Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";     

  URL        theURL;
  String     protocol;
  String     host;
  int        port;
  String     file;
  Socket     hostSocket = null;
  DataOutputStream os = null;
  DataInputStream is = null;
  boolean    getInputStreamCalled = false;
  String     status = null;
  int        rc = -1;
  int        contentLength =0;
  /**
   * Holds "????" until readHeaders sees a Connection header; if none arrives it becomes "close".
   */
  String     connection = "????";
  boolean    connected = false;
  /**
   * "NonSecure" selects a plain Socket in connect(); any other value selects SSL and is also
   * passed as the enabled cipher suite setting.
   */
  private String sessionType = "NonSecure";
  private String keyRingClass;
  /**
   * The raw socket input stream that readLine reads headers from. readLine may replace it with a
   * PushbackInputStream wrapped around it.
   */
  InputStream originalIS;
  String     proxyHost = null;
  /**
   * Used only when proxyHost is non-null, since usingProxy tests proxyHost alone.
   */
  int        proxyPort = 80;
  String     serverCredentials = null;
  String     proxyCredentials = null;
  static byte[] Base64EncMap;
  /**
   * Value of the Connection request header, "Keep-alive" unless the constructor is told not to use
   * persistent connections.
   */
  private String keepAlive;
  private String fieldSessionId;
  private String fieldUserAgent;

  public HttpURLConnectionThin() {
    super();
    keepAlive = "Keep-alive";
    fieldSessionId = null;
  }


  public HttpURLConnectionThin(URL url, String sessionType, String keyRingClass, boolean usePersistentConnection)  {
    super();
    keepAlive = "Keep-alive";
    fieldSessionId = null;
    theURL = url;
    protocol = theURL.getProtocol();
    host = theURL.getHost();
    port = theURL.getPort();
    // URL.getPort() returns -1 when the URL names no port, so the scheme's default is used, for
    // example 80 for http.
    if (port == -1)
      port = theURL.getDefaultPort();
    file = theURL.getFile();
    this.sessionType = sessionType;
    this.keyRingClass = keyRingClass;
    if (!usePersistentConnection)
      keepAlive="close";
  }

  private static void marker() {
  }

  private static final byte[] base64Encode(byte[] b) {
    if (b == null) {
      return null;
    }
    // Every 3 input bytes become 4 output characters, and a partial final group is rounded up. For
    // example, 4 bytes give ((4+2)/3)*4 = 8 characters.
    byte[] base64 = new byte[((b.length + 2) / 3) * 4];
    int n = 0;
    int pos = 0;
    // Encodes whole 3-byte groups. The shifted bytes are sign-extended ints, so each index is
    // masked to 6 bits. For 4 input bytes this runs once, with n=0, and leaves n=3.
    while (n < b.length - 2) {
      base64[pos++] = Base64EncMap[(b[n] >>> 2) & 0x3f];
      base64[pos++] = Base64EncMap[((b[n] << 4) & 0x3f) | ((b[n + 1] >>> 4) & 0x0f)];
      base64[pos++] = Base64EncMap[((b[n+1] << 2) & 0x3f) | ((b[n+2] >>> 6) & 0x03)];
      base64[pos++] = Base64EncMap[b[n+2] & 0x3f];
      n += 3;
    }
    // With 1 leftover byte 2 characters are written, and with 2 leftover bytes 3 are written. The
    // rest of the array is then padded with '=', so "abcd" encodes to "YWJjZA==".
    if (n < b.length) {
      base64[pos++] = Base64EncMap[(b[n] >>> 2) & 0x3f];
      if (n < b.length - 1) {
        base64[pos++] = Base64EncMap[((b[n] << 4) & 0x3f) | ((b[n + 1] >>> 4) & 0x0f)];
        base64[pos++] = Base64EncMap[(b[n + 1] << 2) & 0x3f];
      } else {
        base64[pos++] = Base64EncMap[(b[n] << 4) & 0x3f];
      }
    }
    while (pos < base64.length) {
      base64[pos++] = '=';
    }
    return base64;
  }


  public static final String base64Encode(String s) {
    if (s == null) {
      return null;
    }
    // Uses the platform default charset. A null string returns null, which leaves the credential
    // fields unset.
    byte[] data = s.getBytes();
    return new String(byteArrayToString(base64Encode(data)));
  }

  private static String byteArrayToString(byte[] b) {
    char[] c = new char[b.length];
    for (int i=0;i<b.length;i++) {
      // Maps each byte to a char from 0 to 255, so the ASCII Base64 output survives unchanged.
      c[i] = (char) (b[i]&0xff);
    }
    return new String(c);
  }

  public void connect() throws Exception {
    String hostToUse;
    int portToUse;
    // Through a proxy, the socket goes to the proxy, while writeHeaders still names the real host
    // and port.
    if (usingProxy()) {
      hostToUse = proxyHost;
      portToUse = proxyPort;
    } else {
      hostToUse = this.host;
      portToUse = this.port;
    }
      
    if (this.sessionType.equals("NonSecure")) {
      hostSocket = new Socket(hostToUse, portToUse);
      connected = true;
    } else {
      // The key ring class is loaded by name and must have a public no-argument constructor. A bad
      // name or type makes connect() throw.
      SSLightKeyRing keyRing = (SSLightKeyRing) Class.forName(this.keyRingClass).newInstance();
      String keyRingData = keyRing.getKeyRingData();
      SSLContext context = new SSLContext();
      context.importKeyRings(keyRingData, "");
      context.setEnabledCipherSuites(this.sessionType);
      hostSocket = new SSLSocket(hostToUse, portToUse, context, false);
      connected= true;
    }
    // Output is buffered, so nothing reaches the socket until the caller flushes os.
    os = new DataOutputStream(new BufferedOutputStream(hostSocket.getOutputStream()));
    // readLine reads from this unbuffered stream, not from the buffered is below, so header bytes
    // are not held in is's buffer.
    originalIS = hostSocket.getInputStream();
    is = new DataInputStream(new BufferedInputStream(hostSocket.getInputStream()));
  }

  /**
   * Requires a prior connect(), because os, is and hostSocket are null before it. The nested
   * finally blocks try every close even when an earlier one throws, and an IOException is ignored.
   */
  public void disconnect()  {
    try  {
      connected = false;
      try {
        os.close();
      } finally {
        try {
          is.close();
        } finally {
          hostSocket.close();
        }
      }
    } catch (IOException e)  {
      //Fail silently.
    }
  }

  /**
   * Returns the contentLength.
   * @return int
   */
  public int getContentLength() {
    return contentLength;
  }

  /**
   * Returns the buffered input stream of the connection.
   */
  public DataInputStream getInputStream() throws IOException {
    return is;
  }

  /**
   * Returns the buffered output stream of the connection.
   */
  public DataOutputStream getOutputStream() throws IOException {
    return os;
  }

  /**
   * Returns the sessionId.
   * @return String
   */
  public String getSessionID() {
    return fieldSessionId;
  }

  /**
   * Returns the userAgent.
   * @return String
   */
  public String getUserAgent() {
    return fieldUserAgent;
  }

  public void readHeaders() throws Exception {
    StringTokenizer st = null;
    // The status line is split on whitespace into version, code and the first word of the reason.
    // "HTTP/1.0 200 OK" gives rc 200 and status "OK". A code that is not numeric throws
    // NumberFormatException.
    String statusLine = readHeaderLine();
    StringTokenizer tokenizer = new StringTokenizer(statusLine);
    // skip the protocol version
    tokenizer.nextToken();
    rc = (Integer.valueOf(tokenizer.nextToken())).intValue();
    status = tokenizer.nextToken();

    // Any code other than 200, including other 2xx codes, ends the exchange with an exception.
    if (rc !=200)  {
      if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
	String logMessage = "Unexpected ClientServer response: "+statusLine;
	 Trace.trace(CSConstants.COMPID, 512, 32, "", logMessage);
      }

      throw new Exception("Unexpected ClientServer response: "+statusLine);
    }
    connection = "????";

    String headerLine;
   
    // Reads header lines until the first blank line, which leaves the stream at the start of the
    // body.
    for(headerLine = readHeaderLine(); headerLine.trim().length()>0; headerLine = readHeaderLine()) {

      String tmpString = null;
      if (headerLine.toLowerCase().startsWith("content-length")) {
        // Takes the text after the first colon. If no Content-Length header arrives, contentLength
        // keeps its earlier value, such as the request length set for writeHeaders.
        contentLength = (new Integer(headerLine.substring(headerLine.indexOf(":")+1).trim())).intValue();
      }
      if (headerLine.toLowerCase().startsWith("connection")) {
        connection = headerLine.substring(headerLine.indexOf(":")+1).trim().toLowerCase();
      }
      if (headerLine.toLowerCase().startsWith("set-cookie")) {
        // The cookie name is matched case-insensitively; the session id keeps its original case.
        tmpString = headerLine.substring(headerLine.indexOf(":")+1).trim();
        // Splits the cookie text into alternating name and value tokens. When a token matches the
        // session id name, the next token is stored, and a later match overwrites an earlier one.
        st = new StringTokenizer(tmpString, ";=");
        while (st.hasMoreTokens()) {
          if (st.nextToken().equalsIgnoreCase(CSConstants.SESSIONIDNAME))  {
            setSessionId(st.nextToken());
          }
        }
      }
    }
    // With no Connection header, the reply is treated as "close".
    if (connection.equals("????"))
      connection="close";
  }
  /**
  * Reads a line of the response line and headers; the end of the stream before the blank line
  * that ends them is an IOException.
  */
  private String readHeaderLine() throws IOException {
    String line = readLine();
    if (line == null)
      throw new IOException("Connection closed before the end of the HTTP headers");
    return line;
  }
  /**
  * This method reads a line from the input stream.  It reads until
  * "\r", "\n", "\r\n", or EOF is encountered.
  *
  * @return line read from input stream or null on EOF
  * @exception  IOException
  */
  public final String readLine() throws IOException  {
    int i=0;

    int c;
    char s[] = null;
    // Reads one byte at a time and maps each byte straight to a char, with no charset decoding.
    InputStream dis = originalIS;
    if (s==null)
      s = new char[128];
    int imax = s.length;
    while(true)  {
      switch (c = dis.read())
      {

        // A CR must peek at the next byte. If that byte is not LF, it is pushed back so the next
        // read sees it, and the pushback wrapper is stored in originalIS for later calls. The case
        // then falls through to return the line.
        case 13: //cr
          int nextChar = dis.read();
          if (nextChar != (int) '\n') {
             if (!(dis instanceof PushbackInputStream)) {
                originalIS = dis = new PushbackInputStream(originalIS);
             }
             ((PushbackInputStream) dis).unread(nextChar);
          }
        case -1:
        case 10:
          // Returns null only when the stream ends before any character is read. End of stream
          // after some characters returns them as a last line.
          return c == -1 && i == 0 ? null : String.copyValueOf(s,0,i);
        default:
          // imax counts the free slots. When they run out, the array grows by 128, and imax
          // becomes 127 because the current character takes one slot. The 129th character
          // therefore goes to index 128 of a 256-slot array.
          if (--imax < 0) {
            char[] s1 = new char[s.length + 128];
            imax = s1.length - s.length - 1;
            System.arraycopy(s, 0, s1, 0, s.length);
            s = s1;
          }
          s[i++] = (char)c;
      }
    }
  }

  public void reset() {
  }

  /**
   * Sets the Base64-encoded credentials for basic server authentication.
   * @param newServerCredentials java.lang.String
   */
  public void setBasicAuthenticationHeader(String newServerCredentials) {
    // The argument is encoded here, so callers pass the unencoded text. Passing null clears the
    // Authorization header.
    serverCredentials = base64Encode(newServerCredentials);
  }

  /**
   * Sets the contentLength.
   * @param contentLength The contentLength to set
   */
  public void setContentLength(int contentLength) {
    this.contentLength = contentLength;
  }

  /**
   * Sets the proxy to connect through.
   * @param newProxyHost java.lang.String
   * @param newProxyPort int
   */
  public void setProxy(String newProxyHost, int newProxyPort) {
    proxyHost = newProxyHost;
    proxyPort = newProxyPort;
  }

  /**
   * Sets the Base64-encoded credentials for basic proxy authentication.
   * @param newProxyCredentials java.lang.String
   */
  public void setProxyBasicAuthenticationHeader(String newProxyCredentials) {
    proxyCredentials = base64Encode(newProxyCredentials);
  }

  /**
   * Sets the sessionId.
   * @param sessionId The sessionId to set
   */
  public void setSessionId(String sessionId) {
    this.fieldSessionId = sessionId;
  }

  /**
   * Sets the userAgent.
   * @param userAgent The userAgent to set
   */
  public void setUserAgent(String userAgent) {
    this.fieldUserAgent = userAgent;
  }

  /**
   * True once a session id is set, either by the caller or by readHeaders from a Set-Cookie
   * header.
   */
  public boolean usingCookies() {
    if (getSessionID() != null)
      return true;
    else
      return false;
  }

  public boolean usingProxy() {
    if (proxyHost!=null)
      return true;
    else
      return false;
  }

  public void writeHeaders() throws IOException {
    // A proxied request line carries the absolute URL, while a direct one carries only the path
    // and query. Every line ends with LF alone.
    if (usingProxy()) os.write(("POST http://"+host+":"+String.valueOf(port)+file+" HTTP/1.0"+"\n").getBytes());
    else os.write(("POST "+file+" HTTP/1.0"+"\n").getBytes());
    if (usingCookies())
      os.write(("cookie: "+CSConstants.SESSIONIDNAME+"="+getSessionID()+"\n").getBytes());
    os.write(("User-Agent: "+getUserAgent()+"\n").getBytes());
    os.write(("Host: "+host+":"+String.valueOf(port)+"\n").getBytes());
    os.write(("Connection: "+keepAlive+"\n").getBytes());
    os.write(("Content-type: application/octet-stream"+"\n").getBytes());

    if (serverCredentials != null)
	os.write(("Authorization: Basic " +  serverCredentials+"\n").getBytes());

    if (proxyCredentials != null) 
      	os.write(("Proxy-authorization: Basic " + proxyCredentials+"\n").getBytes());

    // contentLength must equal the number of body bytes written afterwards. The blank line ends
    // the headers, and os must then be flushed.
    os.write(("Content-length: "+ String.valueOf(contentLength)+"\n").getBytes());
    os.write(("\n").getBytes());
  }

  // Init the Base64EncMap.
  static {
    // The Base64 alphabet, where index 0 to 63 maps to A-Z, a-z, 0-9, '+' and '/'.
    Base64EncMap = new byte[] { 
      (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F', (byte) 'G',
      (byte) 'H', (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N',
      (byte) 'O', (byte) 'P', (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T', (byte) 'U',
      (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y', (byte) 'Z', (byte) 'a', (byte) 'b',
      (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f', (byte) 'g', (byte) 'h', (byte) 'i',
      (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n', (byte) 'o', (byte) 'p',
      (byte) 'q', (byte) 'r', (byte) 's', (byte) 't', (byte) 'u', (byte) 'v', (byte) 'w',
      (byte) 'x', (byte) 'y', (byte) 'z', (byte) '0', (byte) '1', (byte) '2', (byte) '3',
      (byte) '4', (byte) '5', (byte) '6', (byte) '7', (byte) '8', (byte) '9', (byte) '+',
      (byte) '/'
      };
  }
}
