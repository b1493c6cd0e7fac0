package com.ibm.sslight;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Stand-in for the SSLight socket (an outside SSL library that can't be had): a socket whose
 * streams are those of a JSSE SSL socket made from the context. Only the members the
 * framework calls are present.
 */
public class SSLSocket extends Socket {

	private javax.net.ssl.SSLSocket socket;

	/**
	 * Opens an SSL session to the host and port; a client when server is false.
	 */
	public SSLSocket(String host, int port, SSLContext context, boolean server) throws IOException {
		socket = (javax.net.ssl.SSLSocket) context.getSocketFactory().createSocket(host, port);
		socket.setUseClientMode(!server);
		if (context.getCipherSuites() != null)
			socket.setEnabledCipherSuites(context.getCipherSuites());
		socket.startHandshake();
	}

	public InputStream getInputStream() throws IOException {
		return socket.getInputStream();
	}

	public OutputStream getOutputStream() throws IOException {
		return socket.getOutputStream();
	}

	public synchronized void close() throws IOException {
		socket.close();
	}
}
