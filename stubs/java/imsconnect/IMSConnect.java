package imsconnect;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;

/**
 * Stand-in for IMS Connect, the TCP/IP gateway to IMS that ITOCConnection (services.itoc) talks
 * to: a listener on a port of this machine that takes each message (the 80-byte prefix, then the
 * data segments up to the end token), runs the transaction the prefix names on the input and
 * answers with its output segment and *CSMOKY*, or with *REQSTS* return code 4, reason 24 for a
 * transaction IMS does not have. Transactions are programs installed with install(name, program),
 * or named by the system property imsconnect.tran.NAME as a class implementing
 * IMSConnect.Program. Start it with: java imsconnect.IMSConnect port
 */
public class IMSConnect extends Thread {

	/**
	 * An IMS transaction program: answers the input message with its output message.
	 */
	public interface Program {
		/**
		 * Runs the program on the input (the data after the transaction code).
		 */
		String run(String input);
	}

	private static Hashtable programs = new Hashtable();
	private ServerSocket server;

	/**
	 * Listens on a port of the loopback address (0 takes a free one).
	 */
	public IMSConnect(int port) throws IOException {
		server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
		setDaemon(true);
	}

	/**
	 * Installs a transaction program under its transaction code.
	 */
	public static void install(String tran, Program p) {
		programs.put(tran, p);
	}

	/**
	 * Finds the program of a transaction code, or null.
	 */
	static Program getProgram(String tran) {
		Program p = (Program) programs.get(tran);
		String cls = System.getProperty("imsconnect.tran." + tran);
		if (p == null && cls != null)
			try {
				p = (Program) Class.forName(cls).getDeclaredConstructor().newInstance();
				programs.put(tran, p);
			} catch (Exception e) {
				return null;
			}
		return p;
	}

	/**
	 * Returns the port listened on.
	 */
	public int getPort() {
		return server.getLocalPort();
	}

	/**
	 * Serves each connection on a thread of its own until closed.
	 */
	public void run() {
		while (!server.isClosed())
			try {
				final Socket s = server.accept();
				new Thread() {
					public void run() {
						try {
							answer(s);
						} catch (IOException e) {
						}
						try {
							s.close();
						} catch (IOException e) {
						}
					}
				}.start();
			} catch (IOException e) {
			}
	}

	/**
	 * Stops listening.
	 */
	public void close() throws IOException {
		server.close();
	}

	/**
	 * Serves one exchange: the prefix, the segments up to the end token, then the reply segments
	 * and *CSMOKY*, or *REQSTS*; then takes what the client sends (its acknowledgement) until it
	 * closes.
	 */
	private void answer(Socket s) throws IOException {
		DataInputStream in = new DataInputStream(s.getInputStream());
		DataOutputStream out = new DataOutputStream(s.getOutputStream());
		in.readInt();
		byte[] prefix = new byte[80];
		in.readFully(prefix);
		String tran = new String(prefix, 32, 8).trim();
		StringBuffer data = new StringBuffer();
		for (int ll; (ll = in.readShort()) != 4;) {
			in.readShort();
			byte[] seg = new byte[ll - 4];
			in.readFully(seg);
			data.append(new String(seg));
		}
		in.readShort();
		if (data.length() == 0)
			return; // an acknowledgement or a deallocation: nothing to run
		Program p = getProgram(tran);
		if (p != null) {
			String reply = p.run(data.toString().substring(tran.length() + 1));
			out.writeShort(reply.length() + 4);
			out.writeShort(0);
			out.writeBytes(reply);
			out.writeShort(12);
			out.writeShort(0);
			out.writeBytes("*CSMOKY*");
		} else {
			out.writeShort(20);
			out.writeShort(0);
			out.writeBytes("*REQSTS*");
			out.writeInt(4);
			out.writeInt(24);
		}
		out.flush();
		while (in.read() != -1)
			;
	}

	/**
	 * Starts IMS Connect on the port given.
	 */
	public static void main(String[] args) throws IOException {
		IMSConnect ims = new IMSConnect(Integer.parseInt(args[0]));
		System.out.println("IMS Connect listening on port " + ims.getPort());
		ims.run();
	}
}
