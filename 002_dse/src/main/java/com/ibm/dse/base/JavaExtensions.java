package com.ibm.dse.base;

import java.net.InetAddress;
import java.security.MessageDigest;

/**
 *
 * Miscellany class with general use methods as string and array manipulation methods. 
 * 
 */
public class JavaExtensions {
	
	private static final String COPYRIGHT =
		( "Licensed Materials - Property of Northwind 5648-D89 (C) Copyright Northwind Ltd. 1998, 2000 "
				+ "All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure "
				+ "restricted by GSA ADP Schedule Contract with Northwind Ltd " );
	/**
	 * Index k describes a field of k+1 bytes. complementaryArray holds 2^(8n), negativeArray the
	 * largest signed positive value and limitArray the largest unsigned value. For n = 2 these are
	 * 65536, 32767 and 65535.
	 */
	public static long complementaryArray[] = { 1L << 8L, 1L << 16L, 1L << 24L, 1L << 32L, 1L << 40L, 1L << 48L, 1L << 56L };
	public static long negativeArray[] = { ( 1L << 7L ) - 1, ( 1L << 15L ) - 1, ( 1L << 23L ) - 1, ( 1L << 31L ) - 1, ( 1L << 39L ) - 1, ( 1L << 47L ) - 1, ( 1L << 55L ) - 1 };
	public static long limitArray[] = { ( 1L << 8L ) - 1, ( 1L << 16L ) - 1, ( 1L << 24L ) - 1, ( 1L << 32L ) - 1, ( 1L << 40L ) - 1, ( 1L << 48L ) - 1, ( 1L << 56L ) - 1 };

	private static String computerAddr = null;
	protected static long counter = 0;
	protected static String UNKNOW_IP = "UNKNOW__";

	public static String codepage = "8859_1";

	protected static java.security.MessageDigest messageDigest = null;
	protected static String encryptionAlgorithm = "MD5";

	protected static char SEPARATOR = '#';
	
/**
 *
 * Fills the string up to the given length, to the right or to the left
 *
 * @param text original text
 * @param fill character to fill the string
 * @param length string length of the result string
 * @param usePostFix true to fill the string to the right, else to the left
 * @return string representation
 */
public static String fill(String text, char fill, int length, boolean usePostFix) {
    if (usePostFix) {
      return fillRigth(text, fill, length);
    } else {
      return fillLeft(text, fill, length);
    }
  }
/**
 *  
 * Fill the string to the left whit the characters specified
 * Sample input: 
 * 	text = example
 * 	fill = Y
 * 	length = 10
 * Sample output: YYYexample.
 *
 * @param text original text
 * @param fill character to fill the string
 * @param length string length of the result string
 * @return string representation
 */
public static String fillLeft(String text, char fill, int length) {
    StringBuffer newText = new StringBuffer(text);
    int textLenth = text.length();
    // A length at or below the text length returns the text unchanged, without truncating it.
    for (int i = textLenth; i < length; i++) {
      newText.insert(0, fill);
    }
    return newText.toString();
  }
/**
 *  
 * Fill the string to the right whit the characters specified
 * Sample input: 
 * 	text = example
 * 	fill = Y
 * 	length = 10
 * Sample output: exampleYYY.
 *
 * @param text original text
 * @param fill character to fill the string
 * @param length string length of the result string
 * @return string representation
 */
public static String fillRigth(String text, char fill, int length) {
    StringBuffer newText = new StringBuffer(text);
    int textLenth = text.length();
    for (int i = textLenth; i < length; i++) {
      newText.append(fill);
    }
    return newText.toString();
  }
/**
 * 
 * Returns the <code>char</code> array representing the long value.
 * The length of the array must be between 1 and 8.
 * 
 *
 * @param length char array's length
 * @param value long value
 * @return char array representation of the value
 */
public static char[] longAsCharArray(int length, long value) throws DSEInvalidArgumentException {

    char[] result = new char[length];
    long compressed = compressLongToSize(value, length);

    for (int i = 0; i < result.length; i++) {
      // Bytes are written least significant first. For example, 258 with length 2 gives {2, 1}.
      // compressed is never negative here, so the remainder stays in 0 to 255.
      result[i] = (char) remainder(compressed, 256L);
      compressed /= 256L;
    }

    // for 8 bytes the sign bit is cleared when compressing, so it is set again here
    if (length == 8) {
      if (value < 0) {
        // Example: -1 with length 8 compresses to Long.MAX_VALUE, giving bytes 255 x7 then 127.
        // Adding 128 turns the last one into 255.
        result[length - 1] = (char) (result[length - 1] + 128L);
      }
    }

    return result;

  }

	private static void unusedInit() {
	}
  


  /**
   * 
   * Returns the decimal value represented by the <code>byte</code>.
   *
   * @param b byte to unsign
   * @return unsigned value of the value
   */
  public static int unsignedValue(byte b) {

    if (b < 0) {
      // Example: -1 becomes 255.
      return 256 + b;
    } else {
      return b;
    }

  }  


  //complementary methods
  /**
   * 
   * Reaches value using n characters
   *
   * @param value long value
   * @param length param for the complementaryArray
   * @return long value between the limits established
   */
  private static long compressLongToSize(long value, int length) throws DSEInvalidArgumentException {

    long size = value;

    if (length == 8) {
      // Casting 256^8 to long saturates at Long.MAX_VALUE, so this mask clears only the sign bit
      // and keeps the low 63 bits. longAsCharArray puts the sign back into the top byte
      // afterwards.
      return size & (long) Math.pow(256, 8);
    }

    if (size < 0) {
      // Two's complement for n bytes: 2^(8n) plus the negative value. For example, -1 with length
      // 2 gives 65536 - 1 = 65535, which is written as {255, 255}.
      size = complementaryArray[length - 1] - ((-1) * size);
    }

    // A positive value that does not fit in length bytes is rejected. For example, 65536 with
    // length 2 exceeds 65535. Length must be 1 to 8, otherwise the array index is out of range.
    if (size < 0 || size > limitArray[length - 1]) {
      throw new DSEInvalidArgumentException( DSEException.harmless , (new Long(value)).toString(),   "InvalidClass. Value too long" );
    }

    return size;
  }
  



  /**
   * 
   * Returns the signed long value represented by the <code>char</code> array
   *
   * @param c char array value
   * @return long value
   */
  public static long signedCharArrayToLong(char[] c) {

    int length = c.length;
    long longValue;

   longValue = charArrayToLong(c);

    // For 8 chars, long overflow in charArrayToLong already wraps a top byte of 128 or more to a
    // negative value.
    if (length == 8) {
      return longValue;
    }

    // Values above the signed maximum for this width are negative. For example, {255, 255} is
    // 65535 > 32767, so the result is 65535 - 65536 = -1. A zero-length array reaches index -1 and
    // throws.
    if (longValue > negativeArray[length - 1]) {
      return longValue - complementaryArray[length - 1];
    }

    return longValue;

  }
  
  /**
   * 
   * Returns the long value represented by the <code>char</code> array
   *
   * @param c char array value
   * @return long value
   */
  public static long charArrayToLong(char[] c) {

    long longValue = 0;

    for (int i = 0; i < c.length; i++) {
      // Chars are expected in 0 to 255 and are weighted 256^i, least significant first, matching
      // longAsCharArray.
      longValue += ((long) c[i]) * ((long) Math.pow(256.0D, (double) i));
    }

    return longValue;

  }

  /**
   * Compress an hexadecimal String
   * 
   * @param hexString hexadecimal value to compress
   * @return compressed value
   */
  public static String compressHexString(String hexString) {    
    try {
      return compressHexString( hexString.getBytes("8859_1"));
    } catch (java.io.UnsupportedEncodingException exception) {
      if (Trace.doTrace("#CORE", 0x0100, 8)) {
        Trace.trace("#CORE", 0x0100, 8, Settings.getTID(),
            "Exception in" + exception + " compressHexString, Unsoported codepage 8859_1");
      }
    }
    return null;
  }
/**
 * Compress a hexadecimal byte array
 * 
 * @param hexBytes hexadecimal array to compress
 * @return compressed value
 */
public static String compressHexString(byte[] hexBytes) {
	int hexLength = hexBytes.length;
	StringBuffer aux = new StringBuffer(hexLength);
	// An odd digit count is padded with a leading "0", so "ABC" becomes "0ABC" and yields chars
	// 0x0A, 0xBC.
	if (hexLength % 2 == 1) {

		aux.append("0");
		try {
			// Each byte must map to one char for the index pairs below to line up, which holds for
			// the single-byte default "8859_1".
			aux.append(new String(hexBytes, codepage));
		} catch (Exception exception) {
			if (Trace.doTrace("#CORE", 0x0100, 8)) {
				Trace.trace("#CORE", 0x0100, 8, Settings.getTID(), "Codepage :" + codepage + " not found, ussing default codepage");
			}
			aux.append(new String(hexBytes));
		}
	} else {
		try {
			aux.append(new String(hexBytes, codepage));
		} catch (Exception exception) {
			if (Trace.doTrace("#CORE", 0x0100, 8)) {
				Trace.trace("#CORE", 0x0100, 8, Settings.getTID(), "Codepage :" + codepage + " not found, ussing default codepage");
			}
			aux.append(new String(hexBytes));
		}
	}

	int hexNewLength = aux.length() / 2;
	StringBuffer newBuff = new StringBuffer(hexNewLength);
	int c1, c2;

	for (int j = 1; j <= hexNewLength; j++) {

		//evaluar el primer caracter
		char char1 = aux.charAt(j * 2 - 2);
		if ((char1 >= 'A') && (char1 <= 'F')) {
			// 'A' - 55 = 10 and 'a' - 87 = 10, so upper and lower case give the same nibble.
			c1 = char1 - 55;
		} else if ((char1 >= 'a') && (char1 <= 'f')) {
			c1 = char1 - 87;
		} else if ((char1 >= '0') && (char1 <= '9')) {
			c1 = char1 - 48;
		} else {
			// Any non-hex character makes the whole result null.
			return null;
		}
		c1 = c1 << 4;

		//evaluar el segundo caracter
		char char2 = aux.charAt(j * 2 - 1);
		if ((char2 >= 'A') && (char2 <= 'F')) {
			c2 = char2 - 55;
		} else if ((char2 >= 'a') && (char2 <= 'f')) {
			c2 = (char2) - 87;
		} else if ((char2 >= '0') && (char2 <= '9')) {
			c2 = char2 - 48;
		} else {
			return null;
		}

		newBuff.append((char) (c1 + c2));
	}

	return newBuff.toString();
}
/**
 * Decompress a compressed String (given some characters, it will return the 2 digit hexadecimal value for each character)
 * 
 * @param hexString value to expand
 * @return expanded value
 */
public static String decompressHexString(String hexString) {
		try {
			return decompressHexString( hexString.getBytes("8859_1"));
		} catch (java.io.UnsupportedEncodingException exception) {
			if (Trace.doTrace("#CORE", 0x0100, 8)) {
				Trace.trace("#CORE", 0x0100, 8, Settings.getTID(),"Exception in" + exception + " decompressHexString, Unsoported codepage 8859_1");
			}
			return null;
		}
	}


/**
 * Decompress a compressed byte array (given some bits, it expands each byte in 2 hexadecimal digits)
 * 
 * @param compressedBytes byte array value to expand
 * @return decompressed value
 */
public static String decompressHexString(byte[] compressedBytes) {
	int newLength = compressedBytes.length;
	int i;
	StringBuffer stringBuffer = new StringBuffer(newLength * 2);
	StringBuffer aux = new StringBuffer(newLength);


	try {
		aux.append(new String(compressedBytes, codepage));
	} catch (Exception exception) {
		if (Trace.doTrace("#CORE", 0x0100, 8)) {
			Trace.trace("#CORE", 0x0100, 8, Settings.getTID(), "Codepage :" + codepage + " not found, ussing default codepage");
		}
		aux.append(new String(compressedBytes));
	}

	for (i = 0; i < newLength; i++) {
		//evaluar el primer caracter
		char auxChar = aux.charAt(i);

		// Output digits are always upper case. For example, char 0xBC expands to "BC". With a
		// single-byte codepage both nibbles are 0 to 15.
		int c1 = auxChar >> 4;
		if ((c1 >= 0) && (c1 <= 9)) {
			c1 = c1 + 48;
		} else if ((c1 >= 10) && (c1 <= 15)) {
			c1 = c1 + 55;
		}
		stringBuffer.append((char) (c1));

		//evaluar el segundo caracter
		int c2 = auxChar & 0x0F;
		if ((c2 >= 0) && (c2 <= 9)) {
			c2 = c2 + 48;
		} else if ((c2 >= 10) && (c2 <= 15)) {
			c2 = c2 + 55;
		}
		stringBuffer.append((char) (c2));
	}

	return stringBuffer.toString();
}

/**
 * Adds double quotation marks 
 * Example input: 
 * 	text = example
 * Example output: \"example\".
 * 
 * @param text original text
 * @return text between quotes
 */
public static String doubleQuote(String text) {
	return "\"" + text + "\"";
}

/**
 * Adds an attribute to an XML tag
 * 
 * @param base original XML tag
 * @param name name for the new attribute
 * @param value value to assign
 * @return string with the xml tag + the new attribute
 */
public static String addAttribute(String base, String name, String value) {
	String newBase = base;
	if (!JavaExtensions.isEmpty(value)) {
		// Appends name="value" plus a trailing space. For example, "<tag " with id and 7 gives
		// `<tag id="7" `. A null or empty value leaves base unchanged.
		newBase = base + name + "=" + JavaExtensions.doubleQuote( value ) + " " ;
	}
	return newBase;
}

/**
 * Obtain the long rest of a division
 * 
 * @param x first operand of the division
 * @param y second operand of the division
 * @return rest of the division in a long value
 */
public static long remainder(long x, long y) {
	// Same result as x % y, with the sign following x. For example, -7 and 2 give -1. A y of 0
	// throws ArithmeticException.
	return x - (y * (x / y));
}

/**
 * Sort a String array
 * 
 * @param data array to sort
 */

public static void sortStrings(String[] data) {
	for (int pos = 0; pos < data.length - 1; pos++) {
		for (int sort = pos + 1; sort < data.length; sort++) {
			// Exchange sort in place. Null elements throw, and arrays of 0 or 1 element are left
			// as they are.
			if (data[sort].compareTo(data[pos]) < 0) {
				String temp = data[sort];
				data[sort] = data[pos];
				data[pos] = temp;
			}
		}
	}
}

/**
 * Returns all sub-components contained in a container
 * 
 * @param cont container to analize
 * @return array of children's
 */

public static java.awt.Component[] allComponents(java.awt.Container cont) {
	java.util.Vector query = new java.util.Vector();
	java.awt.Component[] comp = cont.getComponents();
	query.addAll(java.util.Arrays.asList(comp));
	// All direct children come first. Then each child's descendants are appended, starting from
	// the last child.
	for (int i = comp.length - 1; i >= 0; i--) {
		if (comp[i] instanceof java.awt.Container) {
			query.addAll(java.util.Arrays.asList(allComponents((java.awt.Container) comp[i])));
		}
	}
	java.awt.Component[] out = new java.awt.Component[query.size()];
	for (int i = query.size() - 1; i >= 0; i--) {
		out[i] = (java.awt.Component) (query.elementAt(i));
	}
	return out;
}

/**
 * Generates a unique code 
 *
 * @return a byte array.
 * @param extraKey String added to the uniqueCode.
 */
protected static byte[] generateUniqueCode(String extraKey) {

  StringBuffer codeUnique = new StringBuffer();

  // The machine's IP.
  codeUnique.append(JavaExtensions.getLocalHost()).append(SEPARATOR);
  // A hexadecimal timestamp.
  codeUnique.append(Long.toHexString(System.currentTimeMillis())).append(SEPARATOR);
  // A static unique generator.
  synchronized (JavaExtensions.class) {
    // The counter is incremented under the class lock, so two calls within the same millisecond
    // still get different input.
    codeUnique.append(Long.toHexString(++counter)).append(SEPARATOR);
  }
  // The extra parameter.
  codeUnique.append(extraKey);

  byte[] uniqueCode = codeUnique.toString().getBytes();

  try {
    synchronized (JavaExtensions.class) {
    if (messageDigest == null) {
      messageDigest = MessageDigest.getInstance(encryptionAlgorithm);
    }
    // The digest replaces the readable input. If the algorithm cannot be loaded, the undigested
    // bytes are returned instead.
    uniqueCode = messageDigest.digest(uniqueCode);
    }
  } catch (Exception ex) {
    if (Trace.doTrace("#CORE", 0x0100, 32)) {
      Trace.trace("#CORE", 0x0100, 32, Settings.getTID(), "Secure unique number generator can't create a secure code");
    }
  }

  return uniqueCode;
}

/**
 * Generates a alphanumeric unique code
 *
 */
public static String getAlphaUniqueCode() {
	return getAlphaUniqueCode("");
}

/**
 * Generates a alphanumeric unique code
 *
 * @return a alphanumeric unique code.
 * @param extraKey String added to the uniqueCode.
 */
public static String getAlphaUniqueCode(String extraKey) {

  byte[] byteUniqueCode = JavaExtensions.generateUniqueCode(extraKey);

  int letter1 = 0;
  int letter2 = 0;
  int dec = 0;

  StringBuffer newKey = new StringBuffer();

  for (int i = 0; i < byteUniqueCode.length; i++) {
    dec = byteUniqueCode[i];
    // Shifts the signed byte into 0 to 255. With 26 letters, letter1 is at most 9, so each byte
    // gives two letters. For example, -128 gives "AA" and 127 (255) gives "JV".
    dec = dec + 128;
    letter1 = dec / DICTIONARY.length;
    letter2 = dec % DICTIONARY.length;
    newKey.append(DICTIONARY[letter1]);
    newKey.append(DICTIONARY[letter2]);
  }

  return newKey.toString();
}

  /**
   * Returns the Local host's IP.
   *
   * @return  a string representation of the local host's IP.
   */
  public static String getLocalHost() {
    // The first result is cached, including the UNKNOW_IP fallback, so a failed lookup is not
    // retried.
    if (computerAddr == null) {
      try {
        computerAddr = InetAddress.getLocalHost().getHostAddress();
      } catch (Exception ex) {
        computerAddr = UNKNOW_IP;
      }
    }
    return computerAddr;
  }
  
/**
 *  Generates a unique code String
 *
 * @return a string representing a Unique code.
 */
public static String getUniqueCode() {
	return getUniqueCode("");
}

/**
 * Returns boolean signaling the emptiness of the string
 * 
 * @param text text to analize
 * @return true if the String is empty or null, otherwise false
 */
public static boolean isEmpty(String text) {
	return ((text == null) || (text.length() == 0));
}

/**
 * Generates a unique code String
 *
 * @return a string representing a Unique code.
 * @param extraKey String added to the uniqueCode.
 */
public static String getUniqueCode(String extraKey) {
	return new String(generateUniqueCode(extraKey));
}

private static final char[] DICTIONARY = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};

/**
 * Converts a Java formatted String to a EBCDIC String 
 * 
 * @param text string to convert
 * @return string converted
 */
public static String convertToEBCDIC(String text) throws java.io.UnsupportedEncodingException{
	return convertToEBCDIC(text,"Cp037");
}

/**
 * Converts a Java formatted String to a EBCDIC String 
 * 
 * @param text string to convert
 * @param toCp EBCDIC codepage
 * @return string converted
 */
public static String convertToEBCDIC(String text, String toCp) throws java.io.UnsupportedEncodingException{
	// The encoded bytes are carried as one 8859_1 char per byte, so the string length equals the
	// byte count.
	return new String(text.getBytes(toCp), "8859_1");	
}

/**
 * Converts a EBCDIC String to Java formatted string
 * 
 * @param text string to convert
 * @return string converted
 */
public static String convertFromEBCDIC(String text) throws java.io.UnsupportedEncodingException{
	return convertFromEBCDIC(text,"Cp037");	
}

/**
 * Converts a EBCDIC String to Java formatted string
 * 
 * @param text string to convert
 * @param fromCp codepage of the string
 * @return string converted
 */
public static String convertFromEBCDIC(String text, String fromCp) throws java.io.UnsupportedEncodingException{
	// Reverses convertToEBCDIC: chars are taken back as bytes through 8859_1 and decoded with
	// fromCp.
	return new String(text.getBytes("8859_1"), fromCp);	
}

}
