/*
 * Lets trace code reach a servlet instance inside the running servlet engine, so trace lines can
 * go to that engine's log. initialize posts to this servlet on the loopback address at the
 * configured port. doPost, running in the engine, publishes itself in the static servlet field and
 * answers with TraceLogLoaded, which initialize checks. Callers then use servlet.trace, which
 * writes through the servlet log.
 */
package com.ibm.dse.base;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet through which trace lines are written to the servlet engine log.
 */
public class TraceLog extends HttpServlet {
	
	public static TraceLog servlet = null;
	/**
	 * Handshake value written by doPost and expected by initialize, so both sides must use the
	 * same number.
	 */
	public static final int TraceLogLoaded = 21;
	public static final String defaultPort = "80";
	public static int hostPort = 80;
	
	private static void reserved0071() {
	}
	
	private static void reserved0147() {
	}
	
	private static void reserved0391() {
	}
	
	public void doPost(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
		TraceLog.servlet = this;
		DataOutputStream out = new DataOutputStream(((ServletResponse) response).getOutputStream());
		out.writeInt(TraceLogLoaded);
		out.close();
	}
	
	public static int getPort() {
		return TraceLog.hostPort;
	}
	
	/**
	 * Reads traces.servletsEngineLogPort and re-formats it through parseInt, so "0080" becomes
	 * "80". A missing value gives defaultPort; a non-numeric value or a failed lookup also gives
	 * defaultPort, with a console message.
	 */
	private static String getUseLogPort() {
		try {
			final Settings settings = Settings.getSettings();
			final String aux = (String) settings.getValueAt("traces.servletsEngineLogPort");
			if (aux != null) {
				final int port = Integer.parseInt(aux);
				final String s = Integer.toString(port);
				return s;
			}
		} catch (Exception e_) {
			System.out.println("No specified port in servletsEngineLogPort, assumed default " + defaultPort); //$NON-NLS-1$
			return defaultPort;
		}
		return defaultPort;
	}
	
	/**
	 * Errors, including a reply other than TraceLogLoaded, are only printed. Callers tell success
	 * from whether TraceLog.servlet became non-null, which only doPost sets.
	 */
	public static void initialize() {
		try {
			// Falls back to port 80 when no port is configured
			TraceLog.hostPort = Integer.parseInt(TraceLog.getUseLogPort());
			
			URL url = new URL("http://127.0.0.1:" + Integer.toString(TraceLog.hostPort) + "/servlet/com.ibm.dse.base.TraceLog"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("POST"); //$NON-NLS-1$
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			connection.connect();
			DataInputStream in = null;
			int resp;
			try {
				in = new DataInputStream(connection.getInputStream());
				resp = in.readInt();
			} finally {
				if (in != null)
					in.close();
				connection.disconnect();
			}
			if (resp == TraceLogLoaded) {
				System.out.println("TraceLog initialization OK"); //$NON-NLS-1$
			} else {
				throw new Exception("TraceLog not initializated correctly"); //$NON-NLS-1$
			}
		} catch (Exception init) {
			System.out.println("TraceLog initialization error: " + init); //$NON-NLS-1$
		}
	}
	
	public static void setPort(final int port) {
		TraceLog.hostPort = port;
	}
	
	public synchronized void trace(final String line) {
		this.log(line);
	}
	
} // End Class TraceLog
