package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Introducing IntegerFormat class.
 * It controls formatting process of integer number for FormatElement.
 * Integer number is converted to string of size "size", given by parameter in tag,
 * or 4 by default.
 * 
 * IntegerFormat tag attributes: dataName, description,
 * size=("1" | "2" | "3" | "4" | "5" | "6" | "7" | "8" | "char" | "short" | "int" | "long"),
 * signRule=("yes" | "no"), byteOrdering=("host" | "no")
 */
public class IntegerFormat extends FieldFormat {

  /**
   * Width in bytes of the encoded value. setSize caps it at 8 but does not reject values below 1.
   */
  private int size = 4; // 4, default
  private boolean sign = false; // no, deafault
  private int byteOrdering = 0; // none, deafault (0) or host(1)

  public static final boolean REUTILIZABLE = true;

  /**
   * Default constructor. It marks the format as reutilizable.
   */
  public IntegerFormat() {
    super();
    setReutilizable(REUTILIZABLE);
  }

  /**
   * Constructor for the externalization formalism.
   * @param name The name of the format to be read.
   * @exception IOException If reading process fails.
   */
  public IntegerFormat(String name) throws IOException {
    // The name is set before readExternal, which reads the format of that name.
    super();
    setName(name);
    readExternal();
    setReutilizable(REUTILIZABLE);
  }

  //
  // implementation of the abstract method from Format class 
  //
  /**
   * Extract the value from the string.
   * The string must be at least as long as the IntergerFormat.
   * It means, at least "size"
   * @param s The string that will be parsed.
   * @return String vector with two elements.
   * The first has the value that the format integer has (without the rest of the String).
   * The second has the String after the value extracted.
   * @exception DSEInvalidArgumentException If the data has not the right size.
    */
  public String[] extract(String s) throws DSEInvalidArgumentException {
    // Only a lower bound applies here: trailing data is returned as the remainder, while parse
    // needs the exact length. Echoed input is cut to 15 characters plus "..." in the message.
    if (s.length() < getSize()) {
      String message_s = s;
      if (s.length() > 15) {
        message_s = s.substring(0, 15) + "...";
      }
      throw new DSEInvalidArgumentException(
        DSEException.harmless, s, "Invalid Argument: wrong size. Format: " +
        getName() +
        ", DataElement: " +
        getDataElementName() +
        ", Process: extract" +
        ", String: " +
        message_s);
    }
    String[] result = new String[2];
    result[0] = s.substring(0, getSize()); //  0..size-1
    // When the string is exactly size long, the remainder is "" rather than null.
    if (getSize() < s.length()) {
      result[1] = s.substring(getSize(), s.length());
    } else {
      result[1] = "";
    }
    return result;
  }

  /**
   * Format the data of long type.
   * @param data to be formatted.
   * @return String of the data formatted.
   * @exception DSEInvalidArgumentException If the value does not fit in the size.
   */
  public String format(long data) throws DSEInvalidArgumentException {
    // copy the long in a string: 
    String result = new String(JavaExtensions.longAsCharArray(getSize(), data));
    // if byteOrdering=="host" 
    if (getByteOrdering() == 1) {
      // longAsCharArray puts the lowest byte first, so host order reverses it. For example, size 2
      // and data 258 give chars {2, 1}, which are reversed to {1, 2}. The sign rule is not
      // consulted when formatting.
      result = (new StringBuffer(result)).reverse().toString();
    }
    return result;
  }

  /**
   * Formats the data into the passed format.
   * @param data the DataField information.
   * @return String of the data formatted.
   * @exception DSEInvalidArgumentException If the value does not fit in the size.
   * @exception DSEInvalidClassException If the value is neither a Long nor an Integer.
   */
  public String formatField(DataField data)
    throws DSEInvalidArgumentException, DSEInvalidClassException {
    long l;

    // Integer values are widened to long, so both types encode through the same path.
    if (data.getValue() instanceof Long) {
      l = ((Long) data.getValue()).longValue();
    } else {
      if (data.getValue() instanceof Integer) {
        l = ((Integer) data.getValue()).longValue();
      } else {
        throw new DSEInvalidClassException(
          DSEException.harmless,
          data.getValue().getClass().getName(),
          "Invalid Class: class " +
          data.getValue().getClass().getName() +
          "is not valid " +
          ". Format: " +
          getName() +
          ", DataElement: " +
          getDataElementName() +
          ", Process: formatField");
      }
    }
    return format(l);
  }

  //
  // Get and Set methods
  //
  /**
   * Returns the byte ordering of this number. 
   * @return int, 0 for none or 1 for host.
   */
  public int getByteOrdering() {
    return byteOrdering;
  }

  /**
   * Returns holding sign rule in this number. 
   * @return boolean.
   */
  public boolean getSign() {
    return sign;
  }

  /**
   * Returns holding size in order to convert the data.
   */
  public int getSize() {
    return size;
  }

  /**
   * Construction access member to initialize from a tag through the Internalizer.
   * @param tag the FormatTag.
   * @return Object constructed. 
   * @exception IOException If it cannot be constructed.
   */
  public Object initializeFrom(Tag tag) throws IOException {
    // default values
    size = 4;
    // Defaults are restored first because only the attributes present in the tag are assigned
    // below. Without this, a re-initialized format would keep the previous tag's values.
    sign = false;
    byteOrdering = 0;
    setDataElementName("");
    setDescription("");
    Enumeration e = tag.getAttrList().elements();
    while (e.hasMoreElements()) {
      TagAttribute ta = (TagAttribute) e.nextElement();
      if (ta.getName().equals("description")) {
        setDescription((String) ta.getValue());
      }
      // description is tested outside the else-if chain. The chain below still skips it, because
      // none of its names match.
      if (ta.getName().equals("dataName")) {
        setDataElementName((String) ta.getValue());
      } else if (ta.getName().equals("size")) {
        // An unrecognised size value leaves the size at the default of 4 set above. The numeric
        // and named spellings map to the same widths, for example "short" and "2".
        if (ta.getValue().equals("1")) {
          setSize(1);
        } else if (ta.getValue().equals("2")) {
          setSize(2);
        } else if (ta.getValue().equals("3")) {
          setSize(3);
        } else if (ta.getValue().equals("4")) {
          setSize(4);
        } else if (ta.getValue().equals("5")) {
          setSize(5);
        } else if (ta.getValue().equals("6")) {
          setSize(6);
        } else if (ta.getValue().equals("7")) {
          setSize(7);
        } else if (ta.getValue().equals("8")) {
          setSize(8);
        } else if (ta.getValue().equals("char")) {
          setSize(1);
        } else if (ta.getValue().equals("short")) {
          setSize(2);
        } else if (ta.getValue().equals("int")) {
          setSize(4);
        } else if (ta.getValue().equals("long")) {
          setSize(8);
        }
      } else if (ta.getName().equals("signRule")) {
        // Any value other than "yes" or "host" leaves the defaults set above in place.
        if (ta.getValue().equals("yes")) {
          setSign(true);
        }
      } else if (ta.getName().equals("byteOrdering")) {
        if (ta.getValue().equals("host")) {
          setByteOrdering(1);
        }
      }
    }
    // here, this might be linked and decorators might be added. 
    return (
      (FormatExternalizer) FormatElement.getExternalizer()).linkToDecorators(
      this,
      tag);
  }

  /**
   * Convert the string into long. This value must have the same long as the IntergerFormat.
   * It means, same as "size".
   * @param s The string that will be parsed.
   * @return long value extracted from the string, for the format integer.
   * @exception DSEInvalidArgumentException This exception occurs
   * when the string do not have the right size, means the same value as this format.
   */
  public long parse(String s) throws DSEInvalidArgumentException {
    long result = 0;
    // The length must equal size exactly. Use extract first to split a longer string.
    if (s.length() != getSize()) {
      String message_s = s;
      if (s.length() > 15) {

        message_s = s.substring(0, 15) + "...";
      }
      throw new DSEInvalidArgumentException(
        DSEException.harmless, s, "Invalid Argument. Length is not valid. Format: " + getName() + ", DataElement: " + getDataElementName() + ", Process: parse" + ", String: " + message_s);
    }
    // A size of 0 is possible through setSize and decodes to 0 without touching the arrays.
    if (getSize() == 0) {
      return result;
    }
    char[] cs = s.toCharArray();
    // if byteOrdering=="host" 
    if (getByteOrdering() == 1) {
      // The chars are reversed back to lowest-byte-first, which is the order charArrayToLong
      // expects.
      String inverse = (new StringBuffer(s)).reverse().toString();
      cs = inverse.toCharArray();
    }

    if (getSign() == true) {
      result = JavaExtensions.signedCharArrayToLong(cs);
    } else {
      result = JavaExtensions.charArrayToLong(cs);
    }
    return result;
  }

  /**
   * Construction access member to set byteOrdering attribute.
   * @param o 1 for host or 0 for none.
   */
  public void setByteOrdering(int o) {
    byteOrdering = o;
  }

  /**
   * Construction access member to sign attribute. 
   * @param s The attribute sign, for a integer.
   */
  public void setSign(boolean s) {
    sign = s;
  }

  /**
   * Set the size attribute. Sizes above 8 are limited to 8.
   * @param s The size.
   */
  public void setSize(int s) {
    // Values below 1 are stored as given.
    if (s > 8) {
      size = 8;
    } else {
      size = s;
    }
  }

  //
  // Externalization formalism support methods
  // 
  /** 
   * Provides the tag associated to IntegerFormat class.
   * @return String name of the tag.
   */
  public String toString() {
    // Together with initializeFrom this round-trips dataName, size, signRule and byteOrdering. The
    // description is not written.
    String result = "<" + getTagName() + " ";

    // attribute data element reference
    result =
      JavaExtensions.addAttribute(
        result,
        "dataName",
        getDataElementName());
    // attribute size 
    if (getSize() == 1) {
      // Size 4 writes no size attribute, because initializeFrom restores 4 as the default. Sizes
      // 1, 2 and 8 use the names char, short and long, which read back to the same widths.
      result = result + "size=char ";
    } else if (getSize() == 2) {
      result = result + "size=short ";
    } else if (getSize() == 3) {
      result = result + "size=3 ";
    } else if (getSize() == 5) {
      result = result + "size=5 ";
    } else if (getSize() == 6) {
      result = result + "size=6 ";
    } else if (getSize() == 7) {
      result = result + "size=7 ";
    } else if (getSize() == 8) {
      result = result + "size=long ";
    }
    // attribute sign 
    if (getSign()) {
      result = result + "signRule=yes ";
    }
    // attribute byteOrdering 
    if (getByteOrdering() == 1) {
      result = result + "byteOrdering=host ";
    }

    result += ">"; 
    return result;
  }

  /**
   * Unformat the string into a long value of "size" length and stores it in the DataField.
   * @param s of which the long value need to be extracted.
   * @param data DataField that is needed to construct the values. No datafield constructed.
   * @return DataField. Copy modified.
   * @exception DSEInvalidArgumentException If the string has not the right size.
   */
  public DataField unformatField(String s, DataField data)
    throws DSEInvalidArgumentException {
    long l = parse(s);
    // The value is always stored as a Long, even if the field held an Integer. The DataField
    // passed in is changed and returned, not copied.
    data.setValue(new Long(l));
    return data;
  }

  // empty placeholder methods
  static private void reserved0() {
  }

  static private void reserved1() {
  }

  static private void reserved2() {
  }

  static private void reserved3() {
  }

  static private void reserved4() {
  }
}
