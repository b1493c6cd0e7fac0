package com.ibm.ctg.client;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Stand-in for the CICS Transaction Gateway client (com.ibm.ctg.client): a gateway that runs the
 * named CICS program on the COMMAREA in this process. Programs are installed with install(name,
 * program), or named by the system property ctg.program.NAME as a class implementing
 * JavaGateway.Program.
 */
public class JavaGateway {

	/**
	 * A CICS program: reads and updates the COMMAREA in place.
	 */
	public interface Program {
		/**
		 * Runs the program for a transaction id on a COMMAREA.
		 */
		void run(String transid, byte[] commarea);
	}

	private static Hashtable programs = new Hashtable();
	private boolean open;

	/**
	 * Opens the gateway at a URL and port.
	 */
	public JavaGateway(String url, int port) throws IOException {
		if (url == null || url.trim().length() == 0)
			throw new IOException("no gateway address");
		if (port < 0 || port > 65535)
			throw new IOException("bad gateway port " + port);
		open = true;
	}

	/**
	 * Installs a program under a name.
	 */
	public static void install(String name, Program p) {
		programs.put(name, p);
	}

	/**
	 * Finds a program by name, or null.
	 */
	static Program getProgram(String name) {
		if (name == null)
			return null;
		Program p = (Program) programs.get(name);
		String cls = System.getProperty("ctg.program." + name);
		if (p == null && cls != null)
			try {
				p = (Program) Class.forName(cls).getDeclaredConstructor().newInstance();
				programs.put(name, p);
			} catch (Exception e) {
				return null;
			}
		return p;
	}

	/**
	 * Flows a request and returns its return code.
	 */
	public int flow(GatewayRequest request) throws IOException {
		if (!open)
			throw new IOException("gateway closed");
		return request.execute(this);
	}

	/**
	 * Closes the gateway.
	 */
	public void close() throws IOException {
		open = false;
	}
}
