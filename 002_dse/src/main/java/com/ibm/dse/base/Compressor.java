/*
 * Compresses a string for transport as a format decorator and restores it. addDecoration rejects
 * null or empty input, deflates the UTF-8 bytes through a 512-byte output buffer and returns the
 * result as text. removeDecoration turns that text back into bytes, inflates them through the
 * private read helper in 100-byte chunks and decodes the output as UTF-8. Each call creates and
 * ends its own Deflater or Inflater, so no compression state is shared between calls or threads.
 * Failures in either direction, including corrupt or truncated compressed text, surface as
 * DSEInvalidArgumentException.
 */
package com.ibm.dse.base;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Decorator that deflates the string's UTF-8 bytes in raw deflate format, with no zlib header or
 * checksum. The compressed bytes are carried as an ISO-8859-1 decoded String, one char a byte.
 */
public class Compressor extends FormatDecorator {

  // ..........................................................................

  public static final byte DEFAULT_COMPRESSION = -1;
  /**
   * Size of the chunk buffers used for deflate output and for refilling the inflater with
   * compressed input.
   */
  public static final int DEFAULT_BUFFER_SIZE = 512;
  /**
   * Used in removeDecoration as the capacity of the PushbackInputStream that wraps the compressed
   * bytes.
   */
  protected int bufferSize = DEFAULT_BUFFER_SIZE;

//------------------------------------------------------------------------------

  public Compressor() {
    super();
  } // end of method

//------------------------------------------------------------------------------

  public Compressor(String formatElementName) throws IOException {
    super();
    setName(formatElementName);
    // readExternal runs after setName, so it sees this element's name.
    readExternal();
  } // end of method

//*******************************************************************
  public String addDecoration(String aString) throws DSEInvalidArgumentException {

    // Unlike removeDecoration, this method refuses empty input, so the compressed form of an empty
    // string is never produced.
    if (aString == null || aString.length() == 0) {
      throw new DSEInvalidArgumentException(
          DSEException.harmless,
          "null",
          "InvalidArgument (addDecoration: " + aString + " "
              + "(converter error)" + ". Format: " + getName()
              + ", DataElement: " + getDataElementName() + ", Decorator: Compressor"
              + ", Process: addDecoration");
    }
    byte[] inputBytes = null;
    try {
      inputBytes = aString.getBytes("UTF8");
    } catch (UnsupportedEncodingException ex) {
      throw new DSEInvalidArgumentException(
          DSEException.harmless,
          "getBytes(UTF8)",
          "InvalidArgument (addDecoration: " + aString + " "+
          "(converter error)" +
          ". Format: " + getName() + 
          ", DataElement: " + getDataElementName() + 
          ", Decorator: Compressor" + 
          ", Process: addDecoration");
    } // end of try-catch block

    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // A level of -1 asks Deflater for its default compression level, and true selects the raw
    // format.
    Deflater compressor = new Deflater(DEFAULT_COMPRESSION, true);
    byte[] buf = new byte[DEFAULT_BUFFER_SIZE];
    int byteExported;

    // A new Deflater is never finished, so this block always runs.
    if (!compressor.finished()) {
      compressor.setInput(inputBytes, 0, inputBytes.length);
      // deflate is called until all input has been taken in. The deflater may keep much of the
      // compressed data internally, so this loop can write little or nothing.
      while (!compressor.needsInput()) {
        byteExported = compressor.deflate(buf, 0, buf.length);
        if (byteExported > 0) {
          baos.write(buf, 0, byteExported);
        }
      }
    }

    // finish marks the end of input. The loop then drains everything still buffered plus the
    // end-of-stream block that the inflater needs before it reports finished.
    compressor.finish();
    while (!compressor.finished()) {
      byteExported = compressor.deflate(buf, 0, buf.length);
      if (byteExported > 0) {
        baos.write(buf, 0, byteExported);
      }
    }

    // end frees the deflater's native memory; the deflater must not be used afterwards.
    compressor.end();
    try {
      // ISO-8859-1 maps each of the 256 byte values to one char and back, so removeDecoration
      // recovers the exact bytes.
      return baos.toString("ISO8859_1");
    } catch (UnsupportedEncodingException ex) {
      throw new DSEInvalidArgumentException(
          DSEException.harmless,
          "toString(ISO8859_1)",
          "InvalidArgument (addDecoration: " + aString + " "+
          "(converter error)" +
          ". Format: " + getName() + 
          ", DataElement: " + getDataElementName() + 
          ", Decorator: Compressor" + 
          ", Process: addDecoration");
    } // end of try-catch block
  }// end of public method

//---------------------------------------------------------------------------

  public Object initializeFrom(Tag tag) {

    // No attributes are read; the tag is ignored.
    return this;
  } // end of method

//------------------------------------------------------------------------------

  private int read(byte[] b, int off, int len, InputStream in, Inflater decompressor, byte[] iBuffer)
      throws DataFormatException {
    // Returns the number of bytes inflated into b, which is always positive. It returns -1 once
    // the inflater has finished or needs a preset dictionary.
    try {
      int c = -1;

      // inflate returns 0 when it can produce nothing yet. The loop refills input until output
      // appears or the stream ends, and it leaves with a nonzero count.
      while ((c = decompressor.inflate(b, off, len)) == 0) {
        if (decompressor.finished() || decompressor.needsDictionary()) {
          return -1;
        }
        if (decompressor.needsInput()) {
          // refill the inflater from the underlying stream
          c = in.read(iBuffer, 0, iBuffer.length);
          // This EOFException is caught below and rethrown as a DataFormatException, so truncated
          // input raises an error.
          if (c == -1) {
            // Running out of compressed bytes before the deflate end marker lands here, for
            // example with an empty string or cut-off text.
            throw new EOFException(
                "Unexpected EOF.... Format: " + getName() + ", DataElement: "
                    + getDataElementName() + ", Decorator: Compressor" + ", Process: read");
          }
          decompressor.setInput(iBuffer, 0, c);

        }
      }
      return c;
    } catch (IOException ie) {
      // The message is also printed to standard output before it is wrapped.
      System.out.println(ie.getMessage());
      throw new DataFormatException(ie.getMessage());
    }
  }
  //*******************************************************************
  public String removeDecoration(String aString) throws DSEInvalidArgumentException {

    byte[] inputBytes = null;
    byte[] iBuffer = new byte[DEFAULT_BUFFER_SIZE];

    try {
      // Reverses the char-per-byte mapping of addDecoration. A null input throws
      // NullPointerException here.
      inputBytes = aString.getBytes("ISO8859_1");
    } catch (UnsupportedEncodingException ex) {
      throw new DSEInvalidArgumentException(
          DSEException.harmless,
          "getBytes(ISO8859_1)",
          "InvalidArgument (removeDecoration: " + aString + " "+
          "(converter error)" +
          ". Format: " + getName() + 
          ", DataElement: " + getDataElementName() + 
          ", Decorator: Compressor" + 
          ", Process: removeDecoration");
    } // end of try-catch block

    // Inflated output is read 100 bytes at a time. For example, a 250-byte result arrives in
    // chunks of 100, 100 and 50 before read returns -1.
    byte[] b = new byte[100];
    int byteCount = 0;
    String str = new String();
    ByteArrayInputStream bais = new ByteArrayInputStream(inputBytes);
    PushbackInputStream pis = new PushbackInputStream(bais, bufferSize);
    Inflater decompressor = new Inflater(true);

    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      while ((byteCount = read(b, 0, b.length, pis, decompressor, iBuffer)) != -1) {
        baos.write(b, 0, byteCount);
        b = new byte[100];
      }
      // Decoding happens only after all bytes are collected, so a multi-byte UTF-8 character split
      // across two chunks is still decoded whole.
      str = baos.toString("UTF8");
    } catch (DataFormatException dfe) {
      throw new DSEInvalidArgumentException(
          DSEException.harmless,
          dfe.getMessage(),
          "InvalidArgument (removeDecoration: " + aString + " "+
          "(converter error)" +
          ". Format: " + getName() + 
          ", DataElement: " + getDataElementName() + 
          ", Decorator: Compressor" + 
          ", Process: removeDecoration");
    } catch (UnsupportedEncodingException ex) {
      throw new DSEInvalidArgumentException(
          DSEException.harmless,
          "getBytes(UTF8)",
          "InvalidArgument (removeDecoration: " + aString + " "+
          "(converter error)" +
          ". Format: " + getName() + 
          ", DataElement: " + getDataElementName() + 
          ", Decorator: Compressor" + 
          ", Process: removeDecoration");
    } finally {
      // Ends the inflater and releases its native memory, whether inflation succeeded or threw.
      decompressor.end();
    } // end of try-catch block
    return str;
  } // end of method

//------------------------------------------------------------------------------

  public Vector toStrings() {
    Vector lines = new Vector();
    String auxString;
    if (getDecorated() != null) {
      lines.add(getDecorated().toStrings());
    } // end of if
    auxString = Constants.smaller + getTagName() + Constants.Blanc;
    // Writes a self-closing tag with no attributes, matching initializeFrom, which reads none.
    lines.addElement(auxString + Constants.A47 + Constants.Bigger);
    return lines;
  } // end of method

//------------------------------------------------------------------------------

} // end of class
