/*
 * Encodes and decodes the key-value messages that the client worker threads exchange with the
 * server. A message is an int entry count and then, for each entry, a length-prefixed UTF-8 key,
 * an int type tag and a value: a length-prefixed string or byte array, a 4-byte int or an 8-byte
 * long. beginSend writes the count to a stream and the public send methods then write one entry
 * each. beginReceive reads a whole body of known length and decodes every entry into a table,
 * which the public receive methods look up by key. A null value is sent with the IS_NULL tag and
 * the text "null", and comes back from the receive methods as null.
 */
package com.ibm.dse.clientserver.servlet;

import com.ibm.dse.base.Trace;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Hashtable;

public class CSDataSender {
    /**
     * Type tags written after each key; the sender and beginReceive must use the same numbers.
     */
    private static final int IS_STRING = 0;
    private static final int IS_INTEGER = 1;
    private static final int IS_LONG = 2;
    private static final int IS_BYTEARRAY = 3;
    private static final int IS_NULL = 4;
    DataOutputStream outStream;
    DataInputStream inStream;
    /**
     * Decoded entries by key; values are String, Integer, Long, byte[] or the literal "null" for a
     * null value.
     */
    Hashtable myDict = new Hashtable();

    /**
     * Needs the exact body length, usually the reply's content length; a negative value is
     * rejected before any buffer is allocated.
     */
    public void beginReceive(DataInputStream inStream, int totalLength) throws Exception {
        this.inStream = inStream;
        int acum = 0;
        if (totalLength < 0)
            throw new IOException("Invalid content length: " + totalLength);
        byte[] data = new byte[totalLength];
        // Receive everything
        int cant = 0;
        while (acum < totalLength) {
            try {
                // A read that yields no bytes waits 10 ms and tries again; the end of the stream
                // before totalLength bytes are held throws EOFException.
                cant = inStream.read(data, acum, totalLength - acum);
            } catch (Exception exc) {
                Trace.trace(getClass().getName(), 64, "Exception reading in inputStream: " + exc.toString());
                throw exc;
            }
            // Positive reads advance the offset, a negative count means the stream ended, and zero
            // sleeps 10 ms before the next read.
            if (cant > 0) {
                acum += cant;
            } else if (cant < 0) {
                // The stream ended before totalLength bytes arrived
                throw new EOFException();
            } else {
                try {
                    Thread.currentThread().sleep(10);
                } catch (Exception e2) {
                } // nothing
            }
        }
        // everything received, put it into a DataInputStream
        this.inStream = new DataInputStream(new ByteArrayInputStream(data));
        // Read outside the try, so a body shorter than four bytes throws EOFException directly,
        // without the trace below.
        int dictcount = this.inStream.readInt();
        try {
            String key;
            int type;
            for (int i = 0; i < dictcount; i++) {
                try {
                    key = this.receiveString();
                    type = this.receiveInteger().intValue();
                } catch (EOFException ex) {
                    // An entry cut off in its key or type ends the loop instead of failing the call.
                    break;
                }
                // Each value is decoded by the private readers, which check every length against
                // the bytes still in the buffer.
                switch (type) {
                    case IS_STRING:
                        String utfval = this.receiveString();
                        myDict.put(key, utfval);
                        break;
                    case IS_INTEGER:
                        Integer ival = this.receiveInteger();
                        myDict.put(key, ival);
                        break;
                    case IS_LONG:
                        Long lval = this.receiveLong();
                        myDict.put(key, lval);
                        break;
                    case IS_BYTEARRAY:
                        byte[] bytes = this.receiveBytes();
                        myDict.put(key, bytes);
                        break;
                    case IS_NULL:
                        this.receiveString(); // Read the "null" text
                        // The interned "null" literal stored here is the same object the public
                        // getters compare against with !=, so they return null for it.
                        myDict.put(key, "null");
                        break;
                }
            }
        } catch (Throwable exc) {
            // Resetting the byte-array stream returns to its start, so the full received body is
            // traced before the error is rethrown as a plain Exception.
            this.inStream.reset();
            int n = this.inStream.available();
            byte[] contents = new byte[n];
            // Read the entire buffer to include it in the trace
            this.inStream.readFully(contents);
            Trace.trace(getClass().getName(), 64, "Unexpected response: " + exc.toString() + " " + (new String(contents)));
            throw new Exception(exc.toString());
        }
    }

    /**
     * The length argument is the number of entries about to be sent, not a byte count; callers
     * pass the count of send calls that follow.
     */
    public void beginSend(DataOutputStream outStream, int length) throws IOException {
        this.outStream = outStream;
        this.outStream.writeInt(length);
    }

    public void endReceive() throws IOException {
        inStream.close();
    }

    public void endSend() throws IOException {
        outStream.close();
    }

    /**
     * A null string gives null, which the public send methods turn into an IS_NULL entry.
     */
    protected byte[] getBytesUTF8(String str) throws Exception {
        if (str == null)
            return null;
        return str.getBytes("UTF8"); //$NON-NLS-1$
    }

    /**
     * A length larger than the bytes left in the buffer throws EOFException before any allocation;
     * during the key or type read of an entry, beginReceive takes this as the end of the entry
     * list.
     */
    private int readLength() throws IOException {
        int length = inStream.readInt();
        if (length < 0)
            throw new IOException("Invalid length: " + length);
        if (length > inStream.available())
            throw new EOFException();
        return length;
    }

    private byte[] receiveBytes() throws IOException {
        int length = readLength();
        byte[] bytes = null;
        bytes = new byte[length];
        inStream.readFully(bytes);
        return bytes;
    }

    public byte[] receiveBytes(String key) throws IOException {
        Object obj = myDict.get(key);
        // A missing key yields null from the table, passes this test and returns null; a value of
        // another type throws ClassCastException.
        if (obj != "null")
            return (byte[]) obj;
        return null;
    }

    private Integer receiveInteger() throws IOException {
        return new Integer(inStream.readInt());
    }

    public Integer receiveInteger(String key) throws IOException {
        Object obj = myDict.get(key);
        if (obj != "null")
            return (Integer) obj;
        return null;
    }

    private Long receiveLong() throws IOException {
        return new Long(inStream.readLong());
    }

    public Long receiveLong(String key) throws IOException {
        Object obj = myDict.get(key);
        if (obj != "null")
            return (Long) obj;
        return null;
    }

    private String receiveString() throws IOException {
        int length = readLength();
        byte[] bytes = null;
        bytes = new byte[length];
        inStream.readFully(bytes);
        String data = new String(bytes, "UTF8"); //$NON-NLS-1$
        return data;
    }

    public String receiveString(String key) throws IOException {
        Object obj = myDict.get(key);
        if (obj != "null")
            return (String) obj;
        return null;
    }

    private void sendBytes(byte[] bytes) throws IOException {
        outStream.writeInt(bytes.length);
        outStream.write(bytes, 0, bytes.length);
    }

    /**
     * Writes the key, the IS_BYTEARRAY tag, the length and the bytes; a null value becomes an
     * IS_NULL entry instead.
     */
    public void sendBytes(byte[] key, byte[] value) throws Exception {
        if (value == null)
            sendString(key, null);
        else {
            sendString(key);
            sendInteger(new Integer(CSDataSender.IS_BYTEARRAY));
            sendBytes(value);
        }
    }

    public void sendInteger(byte[] key, Integer value) throws Exception {
        if (value == null)
            sendString(key, null);
        else {
            sendString(key);
            sendInteger(new Integer(CSDataSender.IS_INTEGER));
            sendInteger(value);
        }

    }

    private void sendInteger(Integer value) throws IOException {
        outStream.writeInt(value.intValue());
    }

    public void sendLong(byte[] key, Long value) throws Exception {
        if (value == null)
            sendString(key, null);
        else {
            sendString(key);
            sendInteger(new Integer(CSDataSender.IS_LONG));
            sendLong(value);
        }
    }

    private void sendLong(Long value) throws IOException {
        outStream.writeLong(value.longValue());
    }

    private void sendString(byte[] bytes) throws IOException {
        outStream.writeInt(bytes.length);
        outStream.write(bytes, 0, bytes.length);
    }

    /**
     * For a null value, the IS_NULL tag is followed by the text "null". beginReceive reads that
     * text, and callers that count lengths add 4 + 4 bytes for it; with a 6-byte key the entry
     * takes 4 + 6 + 4 + 4 + 4 = 22 bytes.
     */
    public void sendString(byte[] key, byte[] value) throws Exception {
        sendString(key);
        if (value == null) {
            sendInteger(new Integer(CSDataSender.IS_NULL));
            sendString(getBytesUTF8("null")); //$NON-NLS-1$
        } else {
            sendInteger(new Integer(CSDataSender.IS_STRING));
            sendString(value);
        }
    }

}
