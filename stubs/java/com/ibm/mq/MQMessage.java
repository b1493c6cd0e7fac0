package com.ibm.mq;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * Stand-in for the MQ message: the descriptor fields the callers use and a data buffer with one
 * cursor, written and read with writeUTF/readUTF, writeInt/readInt and writeString/readString
 * (one byte a character, ISO 8859-1).
 */
public class MQMessage {

	/** Message id; all zeros until a put gives one. */
	public byte[] messageId = new byte[24];

	/** Correlation id; a reply carries the message id of its request here. */
	public byte[] correlationId = new byte[24];

	/** User id of the putter, or the one the putter set with identity context. */
	public String userId = "";

	/** Format name of the data, e.g. the device type of a request. */
	public String format = "";

	/** Queue the reply to this message goes to. */
	public String replyToQueueName = "";

	/** Queue manager of the reply queue; a put fills it when blank. */
	public String replyToQueueManagerName = "";

	/** Message type, report options and persistence, kept as set. */
	public int messageType;
	public int report;
	public int persistence;

	private byte[] data = new byte[0];
	private int length = 0;
	private int cursor = 0;

	/**
	 * Returns the bytes between the cursor and the end of the data.
	 */
	public int getDataLength() throws IOException {
		return length - cursor;
	}

	/**
	 * Returns the length of the whole data.
	 */
	public int getTotalMessageLength() {
		return length;
	}

	/**
	 * Makes room for a message of the given length.
	 */
	public void resizeBuffer(int size) throws IOException {
		if (size > data.length) {
			byte[] bigger = new byte[size];
			System.arraycopy(data, 0, bigger, 0, length);
			data = bigger;
		}
	}

	/**
	 * Reads bytes from the cursor to fill the array.
	 */
	public void readFully(byte[] b) throws IOException {
		take(b.length);
		System.arraycopy(data, cursor - b.length, b, 0, b.length);
	}

	/**
	 * Reads a four-byte integer at the cursor.
	 */
	public int readInt() throws IOException {
		take(4);
		return new DataInputStream(new ByteArrayInputStream(data, cursor - 4, 4)).readInt();
	}

	/**
	 * Reads the given number of characters at the cursor.
	 */
	public String readString(int chars) throws IOException {
		take(chars);
		return new String(data, cursor - chars, chars, "8859_1");
	}

	/**
	 * Reads a string written by writeUTF: a two-byte length and the modified UTF-8 bytes.
	 */
	public String readUTF() throws IOException {
		take(2);
		int size = ((data[cursor - 2] & 0xff) << 8) | (data[cursor - 1] & 0xff);
		take(size);
		return new DataInputStream(new ByteArrayInputStream(data, cursor - size - 2, size + 2)).readUTF();
	}

	/**
	 * Writes the bytes at the cursor.
	 */
	public void write(byte[] b) throws IOException {
		put(b);
	}

	/**
	 * Writes a four-byte integer at the cursor.
	 */
	public void writeInt(int value) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new DataOutputStream(bytes).writeInt(value);
		put(bytes.toByteArray());
	}

	/**
	 * Writes the characters of the string at the cursor, one byte each.
	 */
	public void writeString(String s) throws IOException {
		put(s.getBytes("8859_1"));
	}

	/**
	 * Writes the string as a two-byte length and its modified UTF-8 bytes.
	 */
	public void writeUTF(String s) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new DataOutputStream(bytes).writeUTF(s);
		put(bytes.toByteArray());
	}

	/**
	 * Moves the cursor over the given number of bytes, failing at the end of the data.
	 */
	private void take(int size) throws IOException {
		if (size < 0 || cursor + size > length)
			throw new EOFException("Only " + (length - cursor) + " bytes left in the message, " + size + " wanted");
		cursor += size;
	}

	/**
	 * Writes the bytes at the cursor.
	 */
	private void put(byte[] b) throws IOException {
		resizeBuffer(Math.max(cursor + b.length, data.length * 2));
		System.arraycopy(b, 0, data, cursor, b.length);
		cursor += b.length;
		length = Math.max(length, cursor);
	}

	/**
	 * Returns a copy of the descriptor and the whole data, as a queue keeps it.
	 */
	MQMessage copy() {
		MQMessage m = new MQMessage();
		m.copyFrom(this);
		return m;
	}

	/**
	 * Takes the descriptor and data of the given message, with the cursor at the start.
	 */
	void copyFrom(MQMessage m) {
		messageId = m.messageId == null ? new byte[24] : m.messageId.clone();
		correlationId = m.correlationId == null ? new byte[24] : m.correlationId.clone();
		userId = m.userId;
		format = m.format;
		replyToQueueName = m.replyToQueueName;
		replyToQueueManagerName = m.replyToQueueManagerName;
		messageType = m.messageType;
		report = m.report;
		persistence = m.persistence;
		data = new byte[m.length];
		System.arraycopy(m.data, 0, data, 0, m.length);
		length = m.length;
		cursor = 0;
	}
}
