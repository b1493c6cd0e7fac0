package com.ibm.dse.base;

import java.awt.Component;
import java.awt.Container;
import java.io.UnsupportedEncodingException;

/** 
 * Class that gather common java methods
 */
public class JavaExtensions {
  /**
   * Utility method that not implements any specific implementation.
   */
  private static void reserved0() {
  }
  /**  
   * arrays used in sign conversion.
   */

  public static long[] complementaryArray = {
    0x100L,
    0x10000L,
    0x1000000L,
    0x100000000L,
    0x10000000000L,
    0x1000000000000L,
    0x100000000000000L };
  /**
   * The three arrays are indexed by byte count minus 1 and cover sizes 1 to 7. Size 8 has no
   * entry, so every caller handles it separately. For size 2 (index 1), they hold 2^16 = 0x10000,
   * the largest signed value 0x7FFF and the largest unsigned value 0xFFFF.
   */
  public static long[] negativeArray = {
    0x7FL,
    0x7FFFL,
    0x7FFFFFL,
    0x7FFFFFFFL,
    0x7FFFFFFFFFL,
    0x7FFFFFFFFFFFL,
    0x7FFFFFFFFFFFFFL };
  public static long[] limitArray = {
    0xFFL,
    0xFFFFL,
    0xFFFFFFL,
    0xFFFFFFFFL,
    0xFFFFFFFFFFL,
    0xFFFFFFFFFFFFL,
    0xFFFFFFFFFFFFFFL };

  /**
   * Utility method that not implements any specific implementation.
   */
  private static void reserved1() {
  }

  /** 
   * Codepage to compress TCPformat hexstrings.
   */
  public static String codepage = "8859_1";

  /**
   * Utility method that not implements any specific implementation.
   */
  private static void reserved2() {
  }

  /**
   *  Concatenates an attribute to the given aString.
   *  If value is not empty then returns aString concatenated with name "=" doubleQuote(value)
   * @param aString  String where tha atttribute name and value are appended.
   * @param name     Attribuute name.
   * @param value    Attribute value.
   * @return String concatenated aString with the representation of attribute name and value.
   */
  public static String addAttribute(String aString, String name, String value) {
    // A null or empty value adds nothing. Otherwise the trailing space separates the next
    // attribute.
    if (!isEmpty(value)) {
      return aString + name + "=" + doubleQuote(value) + " ";
    } else {
      return aString;
    }
  }

  /** Get all the awt components for the given container 
  * @param container awt.Container containing awt Components
  * @return awt.Component[] each component in container
  * @exception java.lang.ClassCastException May be thrown when a component doesn't support the Container interface and is treaten as it does.
  **/
  public static Component[] allComponents(Container container) {
    Vector result = new Vector();
    Component[] components = container.getComponents();
    result.add(new Vector(components));
    for (int i = components.length - 1; i >= 0; i--) {
      if (components[i] instanceof Container) {
        result.add(new Vector(allComponents((Container) components[i])));
      }
    }
    // transforms de vector to an array
    Component[] resultArray = new Component[result.size()];
    for (int i = result.size() - 1; i >= 0; i--) {
      resultArray[i] = (Component) result.elementAt(i);
    }
    return resultArray;
  }

  /** 
   * CharArrayToLong Method.
   *         Converts the chars of the array, lowest order first, to a long. 
   * @param array Receives the logic series of values as a char array
   * @return long Converts the value to a long, to return it. 
   */
  public static long charArrayToLong(char[] array) {
    // Chars are taken lowest order first, each weighted by 256^j: {2, 1} gives 2 + 1*256 = 258.
    // For 8 chars, a top char of 0x80 or more wraps the long negative, so the result is already
    // the signed value.
    long result = 0L;
    for (int j = 0; j < array.length; j++) {
      int exponent = j;
      result += ((long) array[j]) * ((long) (Math.pow(256D, (double) exponent)));
    }
    return result;
  }

  /** 
   * Compresses a byte array (whose values represent hexadecimal digits) and return the combine of every 
   * 2 caracters in a single character. Example:	"65" => return "e"
   * An odd length sequence is preceded by "0". Returns null if a character is not an hexadecimal digit.
   * @param       sequence Sequence to be compressed.
   * @return      String compressed string.
   */
  public static String compressHexString(byte[] sequence) {
    int length = sequence.length;
    StringBuffer temp = new StringBuffer(length);
    // An odd count gets a leading "0" so the digits pair up from the right: "abc" becomes "0abc",
    // which gives chars 0x0A and 0xBC.
    if (length % 2 == 1) { // impar
      temp.append("0");
      try {
        // ISO 8859-1 maps each byte to the char of the same value. The default charset is used
        // only if that codepage name is not supported.
        temp.append(new String(sequence, codepage));
      } catch (Exception ex) {
        Trace.trace(
          JavaExtensions.getLoggerCategory(),
          8,
          "Codepage :" + codepage + " not found, ussing default codepage");
        temp.append(new String(sequence));
      }
    } else {
      try {
        temp.append(new String(sequence, codepage));
      } catch (Exception ex) {
        Trace.trace(
          JavaExtensions.getLoggerCategory(),
          8,
          "Codepage :" + codepage + " not found, ussing default codepage");
        temp.append(new String(sequence));
      }
    }
    length = temp.length() / 2;
    int rc, wc;
    StringBuffer auxSB = new StringBuffer(length);
    for (int i = 1; i <= length; i++) {
      // Each pair is high nibble * 16 + low nibble. Upper-case and lower-case A-F both give 10-15:
      // 'A' - 55 and 'a' - 87. "65" gives 6*16 + 5 = 101, which is 'e'. Any non-hex char makes the
      // whole result null.
      rc = (int) temp.charAt(2 * i - 2);
      if (rc >= 65 && rc <= 70) {
        wc = rc - 55; // A-F
      } else if (rc >= 97 && rc <= 102) {
        wc = rc - 87; //a-f
      } else if (rc >= 48 && rc <= 57) {
        wc = rc - 48; //0-9
      } else {
        return null;
      }
      wc = wc * 16;
      rc = (int) temp.charAt(2 * i - 1);
      if (rc >= 65 && rc <= 70) { // A-F
        wc = wc + rc - 55;
      } else if (rc >= 97 && rc <= 102) {
        wc = wc + rc - 87; //a-f
      } else if (rc >= 48 && rc <= 57) {
        wc = wc + rc - 48; //0-9
      } else {
        return null;
      }
      auxSB.append((char) wc);
    }
    return auxSB.toString();
  }
  /** 
   * Compress HexString Method. 
   *         Compresses a String (whose Bytes represents HexaDecimal values directly) 
   *         and return a String with then as characters.
   *  
   * @param source A String whose bytes represents HexaDecimal numbers.
   * @return String: A new string whose bytes are the compressed values of given HexString. 
   */
  public static String compressHexString(String source) {
    try {
      // Chars above 255 cannot be encoded in 8859_1 and become '?', which then fails the hex
      // check. An unsupported encoding is traced and gives null.
      return compressHexString(source.getBytes("8859_1"));
    } catch (UnsupportedEncodingException ex) {
      Trace.trace(
        JavaExtensions.getLoggerCategory(),
        64,
        "Exception in" + ex + " compressHexString, Unsoported codepage 8859_1");
    }
    return null;
  }
  /** 
   * Converts the long to its unsigned representation in the indicated number of bytes.
   * @param number Long number to be converted. 
   * @param size Number of bytes of the representation.
   * @return The converted long.
   * @exception DSEInvalidArgumentException The number does not fit in the size.
   */
  private static long compressLongToSize(long number, int size)
    throws DSEInvalidArgumentException {
    long result = number;
    // clears the sign bit; longAsCharArray restores it in the high order byte
    if (size == 8) {
      // Math.pow(0x100, 8) exceeds the long range, so the cast saturates to Long.MAX_VALUE. The
      // mask therefore keeps the lower 63 bits, and no range check applies for size 8.
      return (number & (long) (Math.pow(0x100, size)));
    }
    if (number < 0L) {
      // A negative value becomes its unsigned two's complement in size bytes. For size 2, -1 gives
      // 0x10000 - 1 = 0xFFFF.
      result = complementaryArray[size - 1] - ((number) * (-1L));
    }
    // For size 1, 256 exceeds 0xFF and throws.
    if (result < 0L || result > limitArray[size - 1]) {
      throw new DSEInvalidArgumentException(
        DSEException.harmless,
        (new Long(number)).toString(),
        "InvalidClass. Value too long");
    }
    return result;
  } // compressLongToSize

  /**
   * Converts the EBCDIC string to ASCII, in ISO8859 codification (asuming a special name for Codepage) 
   * @param      eStr  the EBCDIC string to be converted.
   * @return     the converted string
   * @exception  java.lang.UnsupportedEncodingException Exception to capture while transforming to an unsupported codepage. 
   *             The codepage provided is not present in this virtual machine.
   */
  public static String convertFromEBCDIC(String eStr)
    throws UnsupportedEncodingException {
    return convertFromEBCDIC(eStr, "Cp037");
  }
  /** 
   * Converts the EBCDIC string to String, in ISO8859 codification (asuming a special name for Codepage).
   * @param   eStr the EBCDIC string to be converted.
   * @param   codepage  the ebcdic codepage to used in the conversion. Not all codepages are supported by all 
   *                    platforms. In that case an java.lang.UnsupportedEncodingException is thrown.
   * @return  the converted string.
   * @exception java.lang.UnsupportedEncodingException Exception to capture while transforming to an unsupported codepage. 
   *             The codepage provided is not present in this virtual machine.
   */
  public static String convertFromEBCDIC(String eStr, String codepage)
    throws UnsupportedEncodingException {
    // Getting bytes as 8859_1 recovers one byte per char, and those bytes are then decoded in the
    // given codepage.
    return new String(eStr.getBytes("8859_1"), codepage);
  }
  /** 
   * Converts the ASCII string to EBCDIC, asuming the string is in ISO8859 codification.
   * @param aStr the string to be converted.
   * @return  the converted string.
   * @exception java.lang.UnsupportedEncodingException Exception to capture while transforming to an unsupported codepage. 
   *                 The codepage provided is not present in this virtual machine.
   */
  public static String convertToEBCDIC(String aStr)
    throws UnsupportedEncodingException {
    return convertToEBCDIC(aStr, "Cp037");
  }
  /** 
   * Converts the ASCII string to EBCDIC, asuming the string is in ISO8859 codification.
   * @param aStr the string to be converted. 
   * @param codepage  the ebcdic codepage to used in the conversion. Not all codepages are supported by all 
   *                 platforms. In that case an java.lang.UnsupportedEncodingException is thrown.
   * @return String the converted string 
   *  @exception java.lang.UnsupportedEncodingException Exception to capture while transforming to an unsupported codepage. 
   *                 The codepage provided is not present in this virtual machine.
   */
  public static String convertToEBCDIC(String aStr, String codepage)
    throws UnsupportedEncodingException {
    // The reverse of convertFromEBCDIC: each char of the result holds one byte of the codepage
    // encoding.
    return new String(aStr.getBytes(codepage), "8859_1");
  }
  /**
   * Decompresses a byte array 
   * returning a String where each byte is transformed in 2 HexaDecimal caracters . 
   * Example:			"e"  => "65"
   *              
   * @param sequence  The byte array to transform.
   * @return String the new string, with two HexaDecimal caracters for each byte.         
   */
  public static String decompressHexString(byte[] sequence) {
    // Each byte becomes two upper-case hex digits, high nibble first: 'e' (101) gives "65".
    // Because the output is upper case, compressHexString reads it back.
    int length = sequence.length;
    StringBuffer temp = new StringBuffer(length * 2);
    StringBuffer temp2 = new StringBuffer(length);
    try {
      temp2.append(new String(sequence, codepage));
    } catch (Exception ex) {
      Trace.trace(
        JavaExtensions.getLoggerCategory(),
        8,
        "Codepage :" + codepage + " not found, ussing default codepage");
      temp2.append(new String(sequence));
    }
    int rc, wc;
    for (int i = 0; i < length; i++) {
      rc = (int) temp2.charAt(i);
      wc = rc >> 4;
      if (wc >= 0 && wc <= 9) { // 0-9
        wc = 48 + wc;
      } else if (wc >= 10 && wc <= 15) { // A-F
        wc = 55 + wc;
      }
      temp.append((char) wc);
      wc = rc & 15; // 00001111
      if (wc >= 0 && wc <= 9) { // 0-9
        wc = 48 + wc;
      } else if (wc >= 10 && wc <= 15) { // A-F
        wc = 55 + wc;
      }
      temp.append((char) wc);
    }
    return temp.toString();
  }

  /** 
   * DeCompress HexString Method. 
   *         Decompresses a String (Which Bytes represents a compress HexString) returning a String where each 
   *         byte is the respective Hexadecimal caracter.
   *
   * @param source A String where every byte is a compressed HexDecimal caracter. 
   * @return String			converted String to hexaDecimal.
   */
  public static String decompressHexString(String source) {
    try {
      return decompressHexString(source.getBytes("8859_1"));
    } catch (UnsupportedEncodingException ex) {
      Trace.trace(
        JavaExtensions.getLoggerCategory(),
        64,
        "Exception in" + ex + " compressHexString, Unsoported codepage 8859_1");
    }
    return null;
  }

  /** 
   * Add Doublequotes String Method. 
   *         If the string aString includes empry caracters (' ') is returned adding quotes at the beginning and endign of the string: \"aString\".
   * @param aString to analize and add quotes.
   * @return String	of aString or quoted String.
   */
  public static String doubleQuote(String aString) {
    // Only a space triggers quoting, and the value is otherwise returned as is.
    if (aString.indexOf(' ') < 0) {
      return aString;
    } else {
      return "\"" + aString + "\"";
    }
  }

  /** 
   * Fill String Method.
   *         Calls the respective methods fillRigth or fillLeft.
   * @param aString String to be filled to total.
   * @param fill Character to be used as the filler value.
   * @param total Total number of caracter that will conform the new String, after the filling.
   * @param rightAllign True if the following positions on the Right should be filled. 
   *                    False, if the previous positions on the Left should be filled. 
   * @return String that give formate to the given aString. 
   * @see com.ibm.dse.base.JavaExtensions#fillRigth
   * @see com.ibm.dse.base.JavaExtensions#fillLeft
   */
  public static String fill(
    String aString,
    char fill,
    int total,
    boolean rightAllign) {
    if (rightAllign) {
      return fillRigth(aString, fill, total);
    } else {
      return fillLeft(aString, fill, total);
    }
  }

  /** 
   * Fill Left String Method. 
   *         Returns a String completing aString with the character fill, preceding the aString; Until reach totalLength caracters of length.
   *
   * @param aString String to be filled to totalLength.	
   * @param fill Character to be used as the filler value.
   * @param totalLength Total number of caracter that will conform the new String, after the filling.
   * @return String that give formate to the given aString: "xxxxxxxxaString". 
   */
  public static String fillLeft(String aString, char fill, int totalLength) {
    StringBuffer result = new StringBuffer(aString);
    // A string already at or above totalLength is returned unchanged and never truncated. The same
    // holds in fillRigth.
    for (int i = aString.length(); i < totalLength; i++) {
      result.insert(0, fill);
    }
    return result.toString();
  }

  /**
   * Fill String towards right Method. 
   *         Returns a String that completes aString with the character fill following the aString, 
   *         until reaching totalLength caracters of lenghth: "aString" followed by totalLength - aString.lehgth() caracters.
   *
   * @param aString String to be filled to totalLength.	
   * @param fill Character to be used as the filler value.
   * @param totalLength Total number of caracter that will conform the new String, after the filling.
   * @return String that give formate to the given aString: "aStringxxxxx". 
   */
  public static String fillRigth(String aString, char fill, int totalLength) {
    StringBuffer result = new StringBuffer(aString);
    for (int i = aString.length(); i < totalLength; i++) {
      result.append(fill);
    }
    return result.toString();
  }

  /**
   * isEmpty method, that tells if the given string is empty or not.
   * The word empty is used as null, or length()==0
   * @param nullString String to evaluate if it's empty.
   * @return true	String in whether null, if its length is 0 (zero).
   */
  public static boolean isEmpty(String nullString) {
    if (nullString == null || nullString.length() == 0) {
      return true;
    } else {
      return false;
    }
  }

  /** 
   * LongAsCharArray Method.
   * Converts a long, into a char array of size 'size', lowest order byte first.
   *
   * @param size Indicates the array size where to convert.
   * @param number Long num to be converted.
   * @return char[] The array of 'size' positions with the long converted. 
   * @exception DSEInvalidArgumentException Number is not valid for the size.
    */
  public static char[] longAsCharArray(int size, long number)
    throws DSEInvalidArgumentException {
    char[] array;
    long l;

    array = new char[size];
    // For size 8 the sign bit is already cleared, so the division below works as unsigned.
    l = compressLongToSize(number, size);

    for (int i = 0; i < size; i++) {
      // The bytes come out lowest first: for size 2, 258 gives {2, 1}.
      array[i] = (char) remainder(l, 0x100);
      l = l / 0x100;
    }
    if (size == 8) {
      if (number < 0L) {
        // This puts back the bit that was masked off. For size 8, -1 first gives seven 0xFF chars
        // and a 0x7F, and the top char then becomes 0xFF.
        array[size - 1] += 0x80L; // the Hi order byte is negative
      }
    }
    return array;
  } // longAsCharArray

  /** 
   * Remainder Method. 
   *         Supports the remainder operation. 
   * @param number number to calculate the remainder
   * @param divisor number where to divide.
   * @return long. The remainder.
   **/
  public static long remainder(long number, long divisor) {
    long temp = number;
    temp = temp / divisor;
    // For the non-negative values passed by longAsCharArray, this matches % and yields 0..255.
    temp = number - (divisor * temp);
    return temp;
  }

  /** 
  SignedCharArrayToLong Method. 
  	Converts a char array that represents a positive or negative number into
    a long (signed number). The range of the number represented by length of the array.    
   *
   * @param array Array of chars that represents a sign number into a array of chars.
   * @return long Value of the resultant long.
   **/
  public static long signedCharArrayToLong(char[] array) {
    long result;
    int size = array.length;
    result = charArrayToLong(array);
    // 8 bytes are already signed after the wrap in charArrayToLong.
    if (size == 8) {
      return result;
    }
    // The array length must be 1 to 8, because other lengths index outside the tables. Values
    // above the largest signed value are shifted down by 2^(8*size).
    if (result > negativeArray[size - 1]) {
      return (result - complementaryArray[size - 1]);
    } else {
      return result;
    }
  }

  /** 
   *  Sort Strings Method. 
   *         Sorts the elements of an String array in place.
   * @param aStringsArray String array to be sorted.
   **/
  public static void sortStrings(String[] aStringsArray) {
    // The sort swaps pairs in place with O(n^2) comparisons. A null element makes compareTo throw.
    for (int i = 0; i < (aStringsArray.length - 1); i++) {
      for (int j = i + 1; j < aStringsArray.length; j++) {
        if (aStringsArray[j].compareTo(aStringsArray[i]) < 0) {
          String temp = aStringsArray[j];
          aStringsArray[j] = aStringsArray[i];
          aStringsArray[i] = temp;
        }
      }
    }
  }
  /**
    Unsigned value of a byte.
   
    @param b byte to convert into int unsigned.
    @return int of the byte with value between 0 and 255.
    
      */
  public static int unsignedValue(byte b) {
    if (b < 0) {
      // For example, -1 gives 255.
      return 256 + b;
    }
    return b;
  }

  /** 
   *  Return the Util Logger Category. 
   *  All Loggers used to trace should have the same Categoty.
   */
  public static String getLoggerCategory() {
    return "com.ibm.dse.base.JavaExtensions";
  }

}
