package com.ibm.landp;

import java.util.Hashtable;

/**
 * Stand-in for the LANDP Java API (com.ibm.landp): a request block (CPRB) whose send() is served
 * in memory by a magnetic-stripe reader/encoder (MSRE) and the supervisor (SPV) that posts its
 * completion messages. Functions served: SPV IN and WM; device OP, CL, AR (arm read), RD (read
 * data), WR (encode), CH (check encode), KL (cancel), DV (device values) and EC (counters and
 * capabilities). The device encodes the text of WR on every track selected for encoding and a read
 * returns the first track selected for reading; a blank track does not read (server code U1).
 * Server return codes are two characters, e.g. P3 "not opened", P6 "invalid data".
 */
public class Landp {

	/** One MSRE: its state, the card in it and its device values. */
	static class Device {
		boolean open;
		/** "AR" while a read is armed, "WR" while an encode is in process, else null. */
		String pending;
		/** Completion message waiting for SPV WM: "DR" data read, "RW" encode done. */
		String message;
		String[] tracks = new String[3];
		/** Track selection byte, then 8 bytes of parameters per track. */
		byte[] values = new byte[25];
		int readErrors;
		Device() {
			values[0] = 0x22;
		}
	}

	private static Hashtable devices = new Hashtable();

	private byte[] qparm, rparm, qdata, rdata;
	private int qparmLength, rparmLength, qdataLength, rdataLength, repliedDataLength;
	private String serverName, functionID;
	private long serverRC, routerRC;

	/**
	 * Creates an empty request block.
	 */
	public Landp() {
		super();
	}

	/**
	 * Returns the server return code of the last send.
	 */
	public long getServerRC() {
		return serverRC;
	}

	/**
	 * Returns the router return code of the last send.
	 */
	public long getRouterRC() {
		return routerRC;
	}

	/**
	 * Returns the reply data buffer.
	 */
	public byte[] getRData() {
		return rdata;
	}

	/**
	 * Returns the number of reply data bytes the server wrote.
	 */
	public int getRepliedDataLength() {
		return repliedDataLength;
	}

	/**
	 * Returns a return code in hex.
	 */
	public String toHex(long rc) {
		return LandpUtils.rcAsHex(rc);
	}

	/** Sets the request parameter buffer. */
	public void setQParm(byte[] b) { qparm = b; }
	/** Sets the reply parameter buffer. */
	public void setRParm(byte[] b) { rparm = b; }
	/** Sets the request data buffer. */
	public void setQData(byte[] b) { qdata = b; }
	/** Sets the reply data buffer. */
	public void setRData(byte[] b) { rdata = b; }

	/** Sets the request parameter length. */
	public void setQParmLength(int l) throws LandpInvalidLengthException { qparmLength = check(l, qparm); }
	/** Sets the reply parameter length. */
	public void setRParmLength(int l) throws LandpInvalidLengthException { rparmLength = check(l, rparm); }
	/** Sets the request data length. */
	public void setQDataLength(int l) throws LandpInvalidLengthException { qdataLength = check(l, qdata); }
	/** Sets the reply data length. */
	public void setRDataLength(int l) throws LandpInvalidLengthException { rdataLength = check(l, rdata); }

	/**
	 * Checks a length against its buffer.
	 */
	private static int check(int l, byte[] b) throws LandpInvalidLengthException {
		if (l < 0 || l > (b == null ? 0 : b.length))
			throw new LandpInvalidLengthException("invalid length " + l);
		return l;
	}

	/**
	 * Sets the name of the server the request goes to.
	 */
	public void setServerName(String s) throws LandpNullPointerException {
		if (s == null)
			throw new LandpNullPointerException("server name is null");
		serverName = s;
	}

	/**
	 * Sets the two-character function of the request.
	 */
	public void setFunctionID(String s) throws LandpNullPointerException {
		if (s == null)
			throw new LandpNullPointerException("function id is null");
		functionID = s;
	}

	/**
	 * Returns a two-character server return code.
	 */
	private static long rc(String code) {
		return (code.charAt(0) << 8) | code.charAt(1);
	}

	/**
	 * Sends the request and waits for its reply; returns the server return code.
	 */
	public long send() throws LandpNullPointerException {
		if (serverName == null || functionID == null)
			throw new LandpNullPointerException("server name or function id not set");
		serverRC = 0;
		routerRC = 0;
		repliedDataLength = 0;
		if (serverName.trim().equals("SPV"))
			supervisor();
		else
			synchronized (devices) {
				Device d = (Device) devices.get(serverName);
				if (d == null) {
					d = new Device();
					devices.put(serverName, d);
				}
				device(d);
			}
		return serverRC;
	}

	/**
	 * Serves the supervisor: IN initializes, WM waits a short while for a completion message of
	 * the devices that match the awaited message ("##" matches any two characters).
	 */
	private void supervisor() {
		if (!functionID.equals("WM"))
			return;
		String wm = new String(qdata, 0, Math.min(10, qdataLength));
		for (int tries = 0; tries < 10; tries++) {
			synchronized (devices) {
				java.util.Enumeration e = devices.keys();
				while (e.hasMoreElements()) {
					String name = (String) e.nextElement();
					Device d = (Device) devices.get(name);
					if (d.message != null && wm.startsWith(d.message) && matches(wm.substring(2), name)) {
						byte[] m = (d.message + name).getBytes();
						System.arraycopy(m, 0, rparm, 0, Math.min(m.length, rparmLength));
						d.message = null;
						return;
					}
				}
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException ex) {
				return;
			}
		}
		rparm[0] = 0;
		rparm[1] = 0;
	}

	/**
	 * Tells whether a device name matches a pattern where '#' stands for any character.
	 */
	private static boolean matches(String pattern, String name) {
		if (pattern.length() != name.length())
			return false;
		for (int i = 0; i < name.length(); i++)
			if (pattern.charAt(i) != '#' && pattern.charAt(i) != name.charAt(i))
				return false;
		return true;
	}

	/**
	 * Serves one function of a device.
	 */
	private void device(Device d) {
		if (functionID.equals("OP")) {
			d.open = true;
			return;
		}
		if (!d.open) {
			serverRC = rc("P3");
			return;
		}
		if (functionID.equals("CL")) {
			d.open = false;
			d.pending = null;
			d.message = null;
		} else if (functionID.equals("KL")) {
			d.pending = null;
			d.message = null;
		} else if (functionID.equals("AR")) {
			if (d.pending != null) {
				serverRC = rc("P8");
				return;
			}
			// the card is in the reader: the read completes at once
			d.pending = "AR";
			d.message = "DR";
		} else if (functionID.equals("WR")) {
			if (d.pending != null) {
				serverRC = rc("P8");
				return;
			}
			if (qdataLength < 2 || qdata[0] != 11 || qdata[qdataLength - 1] != 15) {
				serverRC = rc("P6");
				return;
			}
			String text = new String(qdata, 1, qdataLength - 2);
			for (int i = 0; i < 3; i++)
				if ((d.values[0] & (0x04 >> i)) != 0)
					d.tracks[i] = text;
			d.pending = "WR";
			d.message = "RW";
		} else if (functionID.equals("CH")) {
			d.pending = null;
		} else if (functionID.equals("RD")) {
			d.pending = null;
			String text = null;
			for (int i = 0; i < 3 && text == null; i++)
				if ((d.values[0] & (0x40 >> i)) != 0)
					text = d.tracks[i];
			if (text == null) {
				d.readErrors++;
				serverRC = rc("U1");
				return;
			}
			// start sentinel and track number, the data, end sentinel and check character
			byte[] b = text.getBytes();
			byte lrc = 0;
			for (int i = 0; i < b.length; i++)
				lrc ^= b[i];
			byte[] reply = new byte[b.length + 4];
			reply[0] = 11;
			reply[1] = '2';
			System.arraycopy(b, 0, reply, 2, b.length);
			reply[b.length + 2] = 15;
			reply[b.length + 3] = lrc;
			repliedDataLength = Math.min(reply.length, rdataLength);
			System.arraycopy(reply, 0, rdata, 0, repliedDataLength);
		} else if (functionID.equals("DV")) {
			if (qparm[0] == 0x52) {
				repliedDataLength = Math.min(25, rdataLength);
				System.arraycopy(d.values, 0, rdata, 0, repliedDataLength);
			} else if (qdataLength == 25) {
				System.arraycopy(qdata, 0, d.values, 0, 25);
			} else
				serverRC = rc("P6");
		} else if (functionID.equals("EC")) {
			byte[] ec = new byte[24];
			ec[1] = (byte) d.readErrors;
			ec[21] = 7;	// reads tracks 1 to 3
			ec[23] = 7;	// encodes tracks 1 to 3
			repliedDataLength = Math.min(24, rdataLength);
			System.arraycopy(ec, 0, rdata, 0, repliedDataLength);
		} else
			serverRC = rc("P1");
	}
}
