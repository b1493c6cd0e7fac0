/*
 * Converts text read from a Reader into a String, but only for the "default" format. Any other
 * format yields an empty string without reading.
 */
package com.ibm.dse.samples.html;

import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.base.types.ext.StringConverter;

import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;

public class CStringConverter
    extends StringConverter {

  public CStringConverter(
      String[] formats,
      Hashtable kvPairs)
      throws DSETypeException {
    super(formats, kvPairs);
  }

  private static void versionMarker() {
    // "version marker"
  }

  /**
   * @see com.ibm.dse.base.types.PropertyConverter#unformatFromReaderForType(Reader, String)
   */
  public Object unformatFromReaderForType(Reader src, String format)
      throws IOException {
    String cString =
        new String("");
    if ("default".equals(format)) {
      StringBuffer cs = new StringBuffer();
      char[] block = new char[128];
      // A single read call takes at most 128 characters, and only as many as that call returns.
      // End of stream (-1) leaves the result as the empty string.
      int charsRead = src.read(block, 0, block.length);
      if (charsRead != -1)
        cString = cs.append(block, 0, charsRead).toString();
    }
    return cString;
  }

}
