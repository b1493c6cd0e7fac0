/*
 * Encodes and decodes a flat key/value message on data streams. A sender calls beginSend with the
 * item count, then one send call per item, each writing a length-prefixed key, an int type tag and
 * the value. A receiver calls beginReceive with the body length; it buffers the whole body,
 * decodes every item into myDict, and then answers the keyed receive calls from that table. A null
 * value travels as an IS_NULL entry carrying the placeholder string "null", so the count given to
 * beginSend still matches the items written.
 */
package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Internal use only. 
 */

public class CSDataSender {

    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
    /**
     * Type tags written as an int after each key; beginReceive chooses the value decoder from
     * them.
     */
    private static final int IS_STRING = 0;
    private static final int IS_INTEGER = 1;
    private static final int IS_LONG = 2;
    private static final int IS_BYTEARRAY = 3;
    private static final int IS_NULL = 4;

    /**
     * Set by beginSend and used by every send method, so beginSend must be called first.
     */
    DataOutputStream outStream; 
    /**
     * Holds the caller's stream only until the body is buffered, then a DataInputStream over that
     * in-memory copy, which the private receive helpers and endReceive use.
     */
    DataInputStream inStream;
    
    /**
     * Decoded items keyed by their key string; entries stay for the life of the instance, so a
     * repeated key, in one body or in a later beginReceive, overwrites the earlier value.
     */
    Hashtable myDict = new Hashtable();

    /**
     * Reads exactly limit bytes before decoding, so limit must be the body length. Reads returning
     * zero are retried after a 10 ms sleep, and the end of the stream before limit bytes throws
     * EOFException. With limit 0 the buffer is empty and readInt
     * throws EOFException.
     */
    public void beginReceive(DataInputStream is, int limit) throws Exception {

        inStream = is;

        int offset = 0;
        int bytesRead = 0;

        // Read all bytes into a buffer, growing it only as data arrives
        byte[] chunk = new byte[Math.min(limit, 8192)];
        ByteArrayOutputStream collected = new ByteArrayOutputStream();
        // Each pass asks for at most 8192 bytes and never more than remains, so exactly limit
        // bytes are collected; a negative limit has already failed in the chunk allocation,
        // because Math.min keeps it negative.
        while (offset < limit) {
            try {
                bytesRead = is.read(chunk, 0, Math.min(chunk.length, limit - offset));
            } catch (Exception e) {
                if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                    String message = "Exception reading in inputStream: "+e.toString();
                    String TID = Settings.getTID();
                    Trace.trace(CSConstants.COMPID, 512, 32, TID, message);
                }
                // The failure is traced and rethrown unchanged, leaving myDict untouched.
                throw e;
            }
            if (bytesRead > 0) {
                // The read was valid, so continue reading at this position
                collected.write(chunk, 0, bytesRead);
                offset += bytesRead;
            } else if (bytesRead < 0) {
                // The stream ended before limit bytes arrived
                throw new EOFException();
            } else {
                // The read did not return valid data, so make another attempt after a nap
                try {
                    Thread.currentThread().sleep(10L);
                } catch (Exception e){}
            }
        }

        // Re-new the input stream with the full data buffer
        byte[] buffer = collected.toByteArray();
        // From here every read works on the in-memory copy, so available() in the helpers gives
        // the true count of unread body bytes.
        inStream = new DataInputStream(new ByteArrayInputStream(buffer)); 

        // The item count is read outside the try, so a body shorter than four bytes throws
        // EOFException directly, without the trace below.
        int dataItems = inStream.readInt();
        int valueType;

        try {
            // A zero or negative count decodes nothing and returns normally.
            for (int idx=0; idx<dataItems; idx++) {
                String key;
                try {
                    key = receiveString();
                    valueType = receiveInteger();
                } catch (EOFException e) {
                    // A key or tag cut short stores nothing for this item and ends the loop.
                    break;
                }

                // Example: the bytes 00 00 00 01, 00 00 00 02, 'i' 'd', 00 00 00 01, 00 00 00 07
                // hold one item and store key "id" with Integer 7.
                switch (valueType) {
                case (IS_LONG):
                    Long longValue = receiveLong();
                    myDict.put(key, longValue);
                    break;
                case (IS_INTEGER):
                    Integer intValue = receiveInteger();
                    myDict.put(key, intValue);
                    break;
                case (IS_STRING):
                    String strValue = receiveString();
                    myDict.put(key, strValue);
                    break;
                case (IS_BYTEARRAY):
                    byte[] value2 = receiveBytes();
                    myDict.put(key, value2);
                    break;
                case (IS_NULL):
                    // The placeholder string is read only to consume it; the key maps to the
                    // literal "null", which the keyed getters match by reference.
                    receiveString();
                    myDict.put(key, "null");
                    break;
                // An unknown tag stores nothing and reads no value bytes, so the next item is
                // decoded starting where this value begins.
                default:
                    break;
                } 
            }
        } catch (Throwable t) {
            // With no mark set, reset moves the ByteArrayInputStream back to its start, so
            // remainder holds the whole body for the trace, not only the unread part.
            inStream.reset();
            byte[] remainder = new byte[inStream.available()];
            inStream.readFully(remainder);
            if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                String message = "Unexpected response: "+t.toString()+' '+new String(remainder);
                String TID = Settings.getTID();
                Trace.trace(CSConstants.COMPID, 512, 32, TID, message);
            }
            // Any failure while decoding a value, including EOFException from a short value,
            // surfaces as a plain Exception carrying only the original's text; items decoded
            // before it stay in myDict.
            throw new Exception(t.toString());
        }
    }

    /**
     * The count written here drives the receiver's loop, so it must equal the number of send calls
     * that follow.
     */
    public void beginSend(DataOutputStream os, int dataItems) throws IOException {
        outStream = os; 
        outStream.writeInt(dataItems);
    }

    /**
     * Closes the in-memory stream built by beginReceive, not the stream passed to it; it throws
     * NullPointerException if beginReceive never ran.
     */
    public void endReceive() throws IOException {
        inStream.close();
    }

    /**
     * Closes the stream given to beginSend, and with it the stream that one wraps.
     */
    public void endSend() throws IOException {
        outStream.close();
    }
    /**
     * UTF8 is a charset name the Java platform accepts for UTF-8; a null string maps to null.
     */
    public byte[] getBytesUTF8(String value) throws Exception {
        if (value == null) {
            return null;
        }
        return value.getBytes("UTF8");
    }
    /**
     * The length is checked against the bytes left before allocating, so a negative or oversized
     * length becomes EOFException instead of a huge array.
     */
    private byte[] receiveBytes() throws IOException {
        int arraySize = inStream.readInt();
        if (arraySize < 0 || arraySize > inStream.available()) {
            throw new EOFException();
        }
        byte[] inByteArray = new byte[arraySize];
        inStream.readFully(inByteArray);
        return inByteArray;
    }

    /**
     * A missing key gives null because casting null succeeds; the literal "null" stored for a null
     * entry is matched by reference and also gives null. A key stored with another type throws
     * ClassCastException.
     */
    public byte[] receiveBytes(String key) throws IOException {
        Object value = (Object) myDict.get(key);
        if (value != "null" ) {
            return (byte[]) value;
        }
        return null;
    }

    private Integer receiveInteger() throws IOException {
        return new Integer(inStream.readInt());
    }

    public Integer receiveInteger(String key) throws IOException {
        Object value = (Object) myDict.get(key);
        if (value != "null" ) {
            return (Integer) value;
        }
        return null;
    }

    private Long receiveLong() throws IOException {
        return new Long(inStream.readLong());
    }

    public Long receiveLong(String key) throws IOException {
        Object value = (Object) myDict.get(key);
        if (value != "null" ) {
            return (Long) value;
        }
        return null;
    }

    /**
     * Keys and string values share this length-prefixed UTF-8 form and the same bounds check as
     * receiveBytes.
     */
    private String receiveString() throws IOException {
        int stringSize = inStream.readInt();
        if (stringSize < 0 || stringSize > inStream.available()) {
            throw new EOFException();
        }
        byte[] inByteArray = new byte[stringSize];
        inStream.readFully(inByteArray); 
        return new String(inByteArray, "UTF8");
    }

    /**
     * A received string whose text is "null" is a separate object, so the reference test returns
     * it as that text.
     */
    public String receiveString(String key) throws IOException {
        Object value = (Object) myDict.get(key);
        if (value != "null" ) {
            return (String) value;
        }
        return null;
    }

    /**
     * Writes an int length, then the raw bytes; the public senders deal with a null value before
     * calling it.
     */
    private void sendBytes(byte[] value) throws IOException {
        int valueLen = value.length;
        outStream.writeInt(valueLen);
        outStream.write(value, 0, valueLen);
    }
    public void sendBytes(byte[] key, byte[] value) throws Exception {
        if (value == null) {
            sendString(key, null); // This is only done to satisfy the fieldCount arithmetic
        } else {
            // The non-null case writes key, tag IS_BYTEARRAY, then length and bytes: for key "k"
            // and 3 bytes that is 4 + 1 + 4 + 4 + 3 = 16 bytes.
            sendString(key);
            sendInteger(new Integer(IS_BYTEARRAY));
            sendBytes(value);
        }
    }

    public void sendInteger(byte[] key, Integer value) throws Exception {
        if (value == null) {
            sendString(key, null); // This is only done to satisfy the fieldCount arithmetic
        } else {
            sendString(key);
            sendInteger(new Integer(IS_INTEGER));
            sendInteger(value);
        }
    }

    /**
     * Writes the bare int; only the public senders add the key and tag before it.
     */
    private void sendInteger(Integer value) throws IOException {
        outStream.writeInt(value.intValue());
    }

    public void sendLong(byte[] key, Long value) throws Exception {
        if (value == null) {
            sendString(key, null); // This is only done to satisfy the fieldCount arithmetic
        } else {
            sendString(key);
            sendInteger(new Integer(IS_LONG));
            sendLong(value);
        }
    }

    private void sendLong(Long value) throws IOException {
        outStream.writeLong(value.longValue());
    }
        
    private void sendString(byte[] value) throws IOException {
        int valueLen = value.length;
        outStream.writeInt(valueLen);
        outStream.write(value, 0, valueLen);
    }

    /**
     * A null value writes tag IS_NULL and then the length and UTF-8 bytes of "null", so the entry
     * has the same shape as a string entry.
     */
    public void sendString(byte[] key, byte[] value) throws Exception {
        sendString(key);
        if (value == null) {
            sendInteger(new Integer(IS_NULL));
            sendString(getBytesUTF8("null"));
        } else {
            sendInteger(new Integer(IS_STRING));
            sendString(value);
        }
    }
}
