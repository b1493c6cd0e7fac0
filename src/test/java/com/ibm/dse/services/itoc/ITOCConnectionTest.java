package com.ibm.dse.services.itoc;

import static org.junit.Assert.*;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.comms.CCMessage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J31: an IMS transaction over TCP, answered by a small IMS Connect peer on loopback.
 */
public class ITOCConnectionTest {
	private static ServerSocket peer;

	@BeforeClass
	public static void settings() throws Exception {
		Settings.reset("src/test/resources/hosts/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
		final Hashtable balances = new Hashtable();
		balances.put("00001234", "1500.00");
		balances.put("00005678", "-20.50");
		peer = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		Thread t = new Thread() {
			public void run() {
				try {
					while (true)
						answer(peer.accept(), balances);
				} catch (Exception e) {
				}
			}
		};
		t.setDaemon(true);
		t.start();
	}

	@AfterClass
	public static void close() throws Exception {
		peer.close();
	}

	/**
	 * Serves one IMS Connect exchange: the 80-byte prefix, the segments up to the end token, then
	 * the reply segments and *CSMOKY*, or *REQSTS* for a transaction IMS does not have.
	 */
	static void answer(Socket s, Hashtable balances) throws Exception {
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
		String input = data.toString().substring(tran.length() + 1);
		if (tran.equals("ACCTBAL")) {
			Object balance = balances.get(input);
			String reply = "ACCTBAL " + input + " " + (balance == null ? "NO ACCOUNT" : balance);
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
		in.read();
		s.close();
	}

	@Test
	public void transactionAnswersOverTcp() throws Exception {
		Context ctx = (Context) Context.readObject("imsCtx");
		ITOCConnection ims = (ITOCConnection) ctx.getService("ims");
		ims.setPort(peer.getLocalPort());
		CCMessage reply = ims.ccSendReceive("00001234", 5000);
		assertTrue(reply.getDataSent());
		assertEquals("00001234 1500.00", reply.getDataReceived());
		assertEquals("00005678 -20.50", ims.ccSendReceive("00005678", 5000).getDataReceived());
	}

	@Test
	public void transactionImsDoesNotHaveGivesItsReason() throws Exception {
		Context ctx = (Context) Context.readObject("imsCtx");
		ITOCConnection ims = (ITOCConnection) ctx.getService("ims");
		ims.setPort(peer.getLocalPort());
		ims.ccSendReceive("00001234", 5000);
		ims.setTransaction("NOTRAN");
		CCMessage reply = ims.ccSendReceive("00001234", 5000);
		assertFalse("the status reply was not taken", reply.getTimeout());
		assertEquals(24, reply.getReceiveRC());
		assertEquals("the previous call's data", "", reply.getDataReceived());
		assertEquals(4, ((ITOCMessage) ims.sendReceive("NOTRAN", "00001234", 5000)).getReturnCode());
		ims.setTransaction("ACCTBAL");
		reply = ims.ccSendReceive("00005678", 5000);
		assertEquals("a good call after a failed one", 0, reply.getReceiveRC());
		assertEquals("00005678 -20.50", reply.getDataReceived());
	}
}
