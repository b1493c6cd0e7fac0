/*
 * Encodes and decodes a flat key/value message over data streams. beginSend writes the entry
 * count, then each public send call writes one entry as a length-prefixed key, an int type code
 * and the value; a null value goes out as the IS_NULL code followed by the text null. beginReceive
 * reads a fixed number of bytes into memory, parses the count and that many entries into myDict,
 * and the public receive methods then look values up by key. myDict is never cleared, so a second
 * beginReceive adds to the entries already held.
 */
package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Hashtable;

/**
 * This class starts sending and receiving data.
 */

public class CSDataSender {

	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor "
			+ "Restricted Materials of Sample Vendor 5648-D89 (C) Copyright Sample Vendor"
			+ ". 1998, 2003 All Rights Reserved. US Government Users Restricted"
			+ " Rights - Use, duplication or disclosure restricted by GSA"
			+ " ADP Schedule Contract with Sample Vendor ";

	/** String type */
	private static final int IS_STRING = 0;
	/** Integer type */
	private static final int IS_INTEGER = 1;
	/** Long type */
	private static final int IS_LONG = 2;
	/** Bytes type */
	private static final int IS_BYTEARRAY = 3;
	/** Null type */
	private static final int IS_NULL = 4;

	/** Trace component used for debug output */
	private static final String CSDEBUG = "#CSDEBUG";

	/** The character encoding */
	protected String charEncoding;

	/** The output stream */
	DataOutputStream outStream;

	/** The input stream */
	DataInputStream inStream;

	/** The dictionary that holds the received values */
	Hashtable myDict = new Hashtable();

	/**
	 * For receiving
	 */
	public void beginReceive(DataInputStream inIn, int size) throws Exception {
		// The caller's stream is used only for the read loop; after it, inStream is replaced by a
		// stream over the collected bytes.
		inStream = inIn;
		boolean atEnd = false;
		int bytesRead = 0;
		byte response[] = new byte[size];
		int current = 0;
		int total = 0;
		// Reads until exactly size bytes are held: for size 20, reads returning 8 and then 12
		// bring total to 20 and end the loop. A read of 0 bytes sleeps 10 ms and tries again,
		// while end of stream fails because the message would be short.
		while (total < response.length) {
			try {
				if ( Trace.doTrace(CSDEBUG, 512, 32) ) {
					String aTID = Settings.getTID();
					String debugMessage = "TID=" + aTID
					+ " , read inputSteam in,current="+current+",total= "+total+",size="+size;
					Trace.trace(CSDEBUG, 512, 32,
							aTID, debugMessage);
				}
				current = inIn.read(response, total, response.length - total);
				if (current == -1) {
					String aMessage = "CSDataSender.beginReceive error reading in inputStream: -1";
					Exception e = new Exception(aMessage);
					if ( Trace.doTrace(CSConstants.COMPID, 512,
							8) ) {
						String aTID = Settings.getTID();
						Trace.trace(CSConstants.COMPID, 512,
								8, aTID, aMessage);
					}
					// Caught by the catch just below, which traces it again and rethrows the same
					// exception.
					throw e;
				}
			} catch (Exception e) {
				if ( Trace.doTrace(CSConstants.COMPID, 512,
						8) ) {
					String aMessage = "Exception reading in inputStream: "
							+ e.toString();
					String aTID = Settings.getTID();
					Trace.trace(CSConstants.COMPID, 512,
							8, aTID, aMessage);
				}
				throw e;
			}
			if (current > 0) {
				total += current;
			} else {
				try {
					Thread.currentThread();
					Thread.sleep(10);
				} catch (Exception e) {
				}
			}
		}

		// From here parsing works on the in-memory copy, so reading past its end gives
		// EOFException instead of blocking on the caller's stream.
		inStream = new DataInputStream(new ByteArrayInputStream(response));
		// The first int is the entry count written by beginSend and bounds the loop; with size
		// under 4 this readInt throws EOFException, outside the catch below.
		bytesRead = inStream.readInt();
		if (Trace.doTrace(CSDEBUG, 512, 4)) {
			String aTID = Settings.getTID();
			String debugMessage = "TID=" + aTID
					+ " , received data buffer = " + response.length
					+ " , next int from inSteam = " + bytesRead;
			Trace.trace(CSDEBUG, 512, 4, aTID,
					debugMessage);
		}
		try {
			// Example: after the 4-byte count, one entry with key a and string value xy takes
			// 4+1+4+4+2 = 15 bytes.
			for (int i = 0; i < bytesRead && !atEnd; i++) {
				String key;
				int keyType;
				try {
					key = receiveString();
					keyType = receiveInteger().intValue();
				} catch (EOFException e) {
					// The empty key is never stored, because type 5 matches no case below.
					key = "";
					// unknown type: nothing more is read for this entry
					keyType = 5;
					atEnd = true;
				}
				// A type code outside 0 to 4 stores nothing, and the next pass reads the following
				// bytes as a new key.
				switch (keyType) {
				case IS_STRING: {
					String value = receiveString();
					myDict.put(key, value);
					break;
				}
				case IS_INTEGER: {
					Integer value = receiveInteger();
					myDict.put(key, value);
					break;
				}
				case IS_LONG: {
					Long value = receiveLong();
					myDict.put(key, value);
					break;
				}
				case IS_BYTEARRAY: {
					byte[] value = receiveBytes();
					myDict.put(key, value);
					break;
				}
				case (IS_NULL):
				{
					// The marker text is read and dropped; the literal stored instead is what
					// isNull recognizes.
					receiveString();
					myDict.put(key, "null");
					break;
				}

				}
			}
		}

		catch (Throwable e) {
			// With no mark set, a ByteArrayInputStream resets to its start, so the whole received
			// buffer is read back for the trace.
			inStream.reset();
			int tam = inStream.available();
			byte wrongResponse[] = new byte[tam];
			inStream.readFully(wrongResponse);
			if ( Trace.doTrace(CSConstants.COMPID, 512,
					8) ) {
				String aMessage = "Unexpected response: " + e.toString() + " "
						+ new String(wrongResponse);
				String aTID = Settings.getTID();
				Trace.trace(CSConstants.COMPID, 512,
						8, aTID, aMessage);
			}
			// The caller receives a plain Exception whose message is the original's toString.
			throw new Exception(e.toString());
		}

	}

	/**
	 * For receiving
	 */
	public void beginReceive(DataInputStream inIn, int size, String charEncod)
			throws Exception {
		// Same steps as the other beginReceive, except that keys, string values and null markers
		// are decoded with charEncod instead of UTF8; ints, longs and byte arrays are unaffected.
		inStream = inIn;
		boolean atEnd = false;
		int bytesRead = 0;
		byte response[] = new byte[size];
		int current = 0;
		int total = 0;
		while (total < response.length) {
			try {
				if ( Trace.doTrace(CSDEBUG, 512, 32) ) {
					String aTID = Settings.getTID();
					String debugMessage = "TID=" + aTID
					+ " , read inputSteam in,current="+current+",total= "+total+",size="+size;
					Trace.trace(CSDEBUG, 512, 32,
							aTID, debugMessage);
				}
				
				current = inIn.read(response, total, response.length - total);
				if (current == -1) {
					String aMessage = "CSDataSender.beginReceive error reading in inputStream: -1";
					Exception e = new Exception(aMessage);
					if ( Trace.doTrace(CSConstants.COMPID, 512,
							8) ) {
						String aTID = Settings.getTID();
						Trace.trace(CSConstants.COMPID, 512,
								8, aTID, aMessage);
					}
					throw e;
				}
			} catch (Exception e) {
				if ( Trace.doTrace(CSConstants.COMPID, 512,
						8) ) {
					String aMessage = "Exception reading in inputStream: "
							+ e.toString();
					String aTID = Settings.getTID();
					Trace.trace(CSConstants.COMPID, 512,
							8, aTID, aMessage);
				}
				throw e;
			}

			if (current > 0) {
				total += current;
			} else {
				try {
					Thread.currentThread();
					Thread.sleep(10);
				} catch (Exception e) {
				}
			}
		}
		inStream = new DataInputStream(new ByteArrayInputStream(response));
		bytesRead = inStream.readInt();
		if (Trace.doTrace(CSDEBUG, 512, 32)) {
			String aTID = Settings.getTID();
			String debugMessage = "TID=" + aTID
					+ " , received data buffer = " + response.length
					+ " , next int from inSteam = " + bytesRead;
			Trace.trace(CSDEBUG, 512, 32, aTID,
					debugMessage);
		}

		try {
			for (int i = 0; i < bytesRead && !atEnd; i++) {
				String key;
				int keyType;
				try {
					// An unsupported charEncod raises UnsupportedEncodingException, which is not
					// an EOFException, so the outer catch turns it into a plain Exception.
					key = receiveStringWithCharEncod(charEncod);
					keyType = receiveInteger().intValue();
				} catch (EOFException e) {
					key = "";
					// unknown type: nothing more is read for this entry
					keyType = 5;
					atEnd = true;
				}
				switch (keyType) {
				case IS_STRING: {
					String value = receiveStringWithCharEncod(charEncod);
					myDict.put(key, value);
					break;
				}
				case IS_INTEGER: {
					Integer value = receiveInteger();
					myDict.put(key, value);
					break;
				}
				case IS_LONG: {
					Long value = receiveLong();
					myDict.put(key, value);
					break;
				}
				case (IS_BYTEARRAY): {
					byte[] value = receiveBytes();
					myDict.put(key, value);
					break;
				}
				case (IS_NULL):
				{
					receiveStringWithCharEncod(charEncod);
					myDict.put(key, "null");
					break;
				}
				}
			}
		} catch (Throwable e) {
			inStream.reset();
			int tam = inStream.available();
			byte wrongResponse[] = new byte[tam];
			inStream.readFully(wrongResponse);
			if ( Trace.doTrace(CSConstants.COMPID, 512,
					8) ) {
				String aMessage = "Unexpected response: " + e.toString() + " "
						+ new String(wrongResponse);
				String aTID = Settings.getTID();
				Trace.trace(CSConstants.COMPID, 512,
						8, aTID, aMessage);
			}
			throw new Exception(e.toString());
		}

	}

	/**
	 * For sending
	 */
	public void beginSend(DataOutputStream outOut, int number)
			throws IOException {
		// Must precede every send call, since they all write to outStream; number must equal the
		// count of entries then sent, as the receiver parses exactly that many.
		outStream = outOut;
		outStream.writeInt(number);
	}

	/**
	 * finish receiving
	 */
	public void endReceive() throws IOException {
		// After beginReceive has filled its buffer, inStream is the in-memory copy, so this closes
		// that copy and leaves the stream passed to beginReceive open.
		inStream.close();
	}

	public void endSend() throws IOException {
		// Closes the stream given to beginSend together with the stream it wraps.
		outStream.close();
	}

	/**
	 * Get String bytes using UTF8
	 */
	public byte[] getBytesUTF8(String aString) throws Exception {
		// A null string gives null; UTF8 is Java's name for UTF-8.
		if (aString == null)
			return null;
		return aString.getBytes("UTF8");
	}

	private byte[] receiveBytes() throws IOException {

		int length = inStream.readInt();
		// A length beyond the bytes left fails with IOException before any array is allocated; a
		// negative length passes this check and fails at the allocation with
		// NegativeArraySizeException.
		if ( length > inStream.available() ) {
			String aTID = Settings.getTID();
			String debugMessage = "TID=" + aTID
			+ " , In receiveBytes() method , get invalid data inStream length= "+length;
			if ( Trace.doTrace(CSDEBUG, 256,
					8) ) {
				Trace.trace(CSDEBUG, 256,
						8, aTID, debugMessage);
			}
			throw new IOException(debugMessage);
		}
		byte data[] = new byte[length];
		inStream.readFully(data);
		return data;

	}

	/**
	 * Returns null both for an absent key and for the null marker; a value of another type makes
	 * the cast throw ClassCastException.
	 */
	public byte[] receiveBytes(String key) throws IOException {
		Object value = myDict.get(key);
		if (!isNull(value))
			return (byte[]) value;
		else
			return null;
	}

	private Integer receiveInteger() throws IOException {

		return new Integer(inStream.readInt());

	}

	/**
	 * Null for an absent key or the null marker; a non-Integer value throws ClassCastException.
	 */
	public Integer receiveInteger(String key) throws IOException {
		Object value = myDict.get(key);
		if (!isNull(value))
			return (Integer) value;
		else
			return null;
	}

	private Long receiveLong() throws IOException {

		return new Long(inStream.readLong());

	}

	/**
	 * Null for an absent key or the null marker; a non-Long value throws ClassCastException.
	 */
	public Long receiveLong(String key) throws IOException {
		Object value = myDict.get(key);
		if (!isNull(value))
			return (Long) value;
		else
			return null;
	}

	private String receiveString() throws IOException {

		int length = inStream.readInt();
		if ( length > inStream.available() ) {
			String aTID = Settings.getTID();
			String debugMessage = "TID=" + aTID
			+ " , In receiveString() method , get invalid data inStream length= "+length;
			if ( Trace.doTrace(CSDEBUG, 256,
					8) ) {
				Trace.trace(CSDEBUG, 256,
						8, aTID, debugMessage);
			}
			throw new IOException(debugMessage);
		}
		byte data[] = new byte[length];
		inStream.readFully(data);
		// Always decodes as UTF8, whatever encoding the sender used.
		return new String(data, "UTF8");

	}

	/**
	 * Null for an absent key or the null marker; a value of another type throws
	 * ClassCastException.
	 */
	public String receiveString(String key) throws IOException {
		Object value = myDict.get(key);
		if (!isNull(value))
			return (String) value;
		else
			return null;
	}

	private void sendBytes(byte[] data) throws IOException {
		// The length prefix tells the receiver how many following bytes belong to this value.
		outStream.writeInt(data.length);
		outStream.write(data, 0, data.length);

	}

	public void sendBytes(byte[] key, byte[] data) throws Exception {
		// A null array is sent as the null marker, which receiveBytes(String) turns back into
		// null.
		if (data == null) {
			sendString(key, null);
		} else {
			// Key, then type code IS_BYTEARRAY, then length-prefixed data: the order beginReceive
			// parses.
			sendString(key);
			sendInteger(new Integer(IS_BYTEARRAY));
			sendBytes(data);
		}
	}

	public void sendInteger(byte[] key, Integer data) throws Exception {
		if (data == null) {
			sendString(key, null);
		} else {
			sendString(key);
			sendInteger(new Integer(IS_INTEGER));
			sendInteger(data);
		}
	}

	private void sendInteger(Integer data) throws IOException {
		outStream.writeInt(data.intValue());
	}

	public void sendLong(byte[] key, Long data) throws Exception {
		if (data == null) {
			sendString(key, null);
		} else {
			sendString(key);
			sendInteger(new Integer(IS_LONG));
			sendLong(data);
		}
	}

	private void sendLong(Long data) throws IOException {
		outStream.writeLong(data.longValue());
	}

	/**
	 * Same length-prefixed layout as sendBytes, used for keys and string values alike.
	 */
	private void sendString(byte[] data) throws IOException {
		outStream.writeInt(data.length);
		outStream.write(data, 0, data.length);
	}

	/**
	 * key and data must already be encoded; only the null marker text is encoded here, as UTF8.
	 */
	public void sendString(byte[] key, byte[] data) throws Exception {
		sendString(key);
		if (data == null) {
			sendInteger(new Integer(IS_NULL));
			// The marker carries text because the receiver reads a string after IS_NULL; without
			// it the following entry would be misread.
			sendString(getBytesUTF8("null"));
		} else {
			sendInteger(new Integer(IS_STRING));
			sendString(data);
		}
	}

	public String getCharEncoding() {
		return charEncoding;
	}

	public void setCharEncoding(String c) {
		charEncoding = c;
	}

	/**
	 * Get String bytes
	 */
	public byte[] getBytes(String aString, String charEncod) throws Exception {
		// A null string gives null; an unknown charEncod throws UnsupportedEncodingException.
		if (aString == null)
			return null;
		return aString.getBytes(charEncod);
	}

	private String receiveStringWithCharEncod(String charEncod)
			throws IOException {

		int length = inStream.readInt();
		if ( length > inStream.available() ) {
			String aTID = Settings.getTID();
			String debugMessage = "TID=" + aTID
			+ " , In receiveStringWithCharEncod() method , get invalid data inStream length= "+length;
			if ( Trace.doTrace(CSDEBUG, 256,
					8) ) {
				Trace.trace(CSDEBUG, 256,
						8, aTID, debugMessage);
			}
			throw new IOException(debugMessage);
		}
		byte data[] = new byte[length];
		inStream.readFully(data);
		return new String(data, charEncod);

	}

	/**
	 * charEncod encodes only the null marker text; key and data must already be encoded by the
	 * caller.
	 */
	public void sendString(byte[] key, byte[] data, String charEncod)
			throws Exception {
		sendString(key);
		if (data == null) {
			sendInteger(new Integer(IS_NULL));
			sendString(getBytes("null", charEncod));
		} else {
			sendInteger(new Integer(IS_STRING));
			sendString(data);
		}
	}

	/**
	 * Like sendLong(byte[], Long), except that a null value's marker is encoded with charEncod.
	 */
	public void sendLong(byte[] key, Long data, String charEncod)
			throws Exception {
		if (data == null) {
			sendString(key, null, charEncod);
		} else {
			sendString(key);
			sendInteger(new Integer(IS_LONG));
			sendLong(data);
		}
	}

	/**
	 * Like sendInteger(byte[], Integer), except that a null value's marker is encoded with
	 * charEncod.
	 */
	public void sendInteger(byte[] key, Integer data, String charEncod)
			throws Exception {
		if (data == null) {
			sendString(key, null, charEncod);
		} else {
			sendString(key);
			sendInteger(new Integer(IS_INTEGER));
			sendInteger(data);
		}
	}

	/**
	 * True for an absent key and for the null marker, the "null" literal stored by beginReceive;
	 * a string value "null" received from the peer is a value like any other.
	 */
	private boolean isNull(Object key) {
		// == compares references: the marker stored by beginReceive and the literal here are the
		// same interned string, while strings decoded from the stream are new objects and never
		// match.
		if (key == null || key == "null")
			return true;
		else
			return false;
	}
}
