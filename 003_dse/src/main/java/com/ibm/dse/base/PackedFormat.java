package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

/**
 * <p>Description: Defines a COBOL packed numeric representation of a field.
 * <p>Purpose: Translate between a DataField and a COBOL packed field format.
 * <p>In a COBOL packed field each byte represent 2 decimal digits, except for the sign
 * digit that takes a 4 bit nibble. The packed field always represent an integer,
 * decimal places are implied by the format's configuration.
 */
public class PackedFormat extends FieldFormat {

  /**
   * Number of decimal places the number has
  */
  private int decimalPlaces = 0;
  private boolean signed = true;
  /**
   * Whether instances of this format can be reused
  */
  public final static boolean REUTILIZABLE = true;

  // stub method calls
   private static void stub1() {}

  public PackedFormat() {
    setReutilizable(REUTILIZABLE);
  }

  /** Creates an instance of the PackedFormat loaded from repository with the given
   * name.
   * @param name the format's name
   * @exception java.io.IOException only if an error ocurrs when reading from repository
  */
  public PackedFormat(String name) throws IOException {
    // The name is set before readExternal, which loads this format's definition by that name.
    setName(name);
    readExternal();
    setReutilizable(REUTILIZABLE);
  }

  private static void stub2() {}
  private static void stub3() {}
  private static void stub4() {}

  private static void stub5() {}

  /**
   * Formats a number to a packed decimal
   * @param value the long basic numeric value of the field without any decimal
   *  places. It can be a negative number
   * @return the packed field string representation
   * @exception DSEInvalidArgumentException if the packed value is longer than 16 characters
   */
  protected String basicFormat(long value)
    throws DSEInvalidArgumentException {
    // A packed value is built right to left. Each char holds one byte. The sign sits in the low
    // nibble of the last byte, and digits fill the other nibbles from least significant upward.
    // For 123 the result is the two chars 0x12, 0x3C; for -45 it is 0x04, 0x5D.
    final int FULL_BYTES = 0;
    final int SIGN_NIBBLE = 1;
    // mode tells whether a low nibble is waiting. If one is still waiting when the loop ends, it
    // is emitted with a zero high nibble. Zero produces no digits, so the result is the single
    // sign byte 0x0C.
    int mode = FULL_BYTES;
    char nibble = 0;
    int val;
    String res = "";
    long num;
    int maxLen = 16;

    if (value<0) {
      // 0x0D marks a negative value and 0x0C a positive value or zero; basicParse accepts only
      // these two.
      nibble = 0x0d;
      num = -value;
    }
    else {
      nibble = 0x0c;
      num = value;
    };

    //emit the decimal digits from the least significant one, two per byte
    while (num != 0) {
      val = (int)JavaExtensions.remainder(num,10);

      switch (mode) {
        case (FULL_BYTES) :
          // Puts the digit in the high nibble above the waiting low nibble, which is the sign on
          // the first pass, and emits the byte.
          nibble = (char) (nibble | val << 4);
          res = nibble + res;
          mode = SIGN_NIBBLE;
          break;
        case (SIGN_NIBBLE) :
          // Holds the digit as the low nibble of the next byte to the left.
          nibble = (char) val;
          mode = FULL_BYTES;
          break;
      };
      num /= 10;
    };

    //add sign nibble or pad nibble if last remained
    if (mode == FULL_BYTES)
      res = nibble + res;

    if (res.length() > maxLen) {
      throw new DSEInvalidArgumentException(DSEException.harmless,
        (new Long(num)).toString(),
         "InvalidClass. Value too large. Format: " + this.getName() +
        ", DataElement: " + this.getDataElementName() +
        ", Process: " + "basicFormat");
    }

    return res;
  }

  private long addDigit(long res, long val, long multiplier, String input)
    throws DSEInvalidArgumentException {
    if (val != 0 && (multiplier == 0 || val > (Long.MAX_VALUE - res) / multiplier))
      throw new DSEInvalidArgumentException(DSEException.harmless,
       input,
       "InvalidClass. Value too large. Format: " + this.getName() +
        ", DataElement: " + this.getDataElementName() +
        ", Process: " + "basicParse");
    return res + val * multiplier;
  }
  /**
   * Parses a packed string to a number
   * @param input the string representation of the packed field
   * @return the field value as an unscaled number
   * @exception DSEInvalidArgumentException format exceptions.
   */
  protected long basicParse(String input)
  throws DSEInvalidArgumentException {
    long res;
    long val;
    char hex;
    long multiplier = 1;
    int maxLen=16;

    if (input.length() > maxLen) {
      throw new DSEInvalidArgumentException(DSEException.harmless,
       input,
       "InvalidClass. Value too large. Format: " + this.getName() +
        ", DataElement: " + this.getDataElementName() +
        ", Process: " + "basicParse");
    }

    // The high nibble of the last char is the units digit. Its low nibble is the sign, which is
    // checked after the digits are summed. Empty input fails here on charAt.
    res = input.charAt(input.length() - 1) >> 4;
    multiplier *= 10;
    // Walks the earlier chars right to left, taking the low nibble and then the high one, each
    // worth ten times the one before. 0x12 0x3C gives 3 + 2*10 + 1*100 = 123.
    for (int i = input.length() - 2; i>= 0;i--) {
      hex = input.charAt(i);
      val = (long)(hex & 0x0f);
      res = addDigit(res, val, multiplier, input); multiplier = multiplier > Long.MAX_VALUE / 10 ? 0 : multiplier * 10;
      val = (long)(hex >> 4);
      res = addDigit(res, val, multiplier, input); multiplier = multiplier > Long.MAX_VALUE / 10 ? 0 : multiplier * 10;
    };

    int signNibble = input.charAt(input.length()-1) & 0x0f;

    switch (signNibble) {
      case 0x0d:
        res = -res;
        break;
      case 0x0c:
        break;
      default:
        throw new DSEInvalidArgumentException(DSEException.harmless,
        input,
         "InvalidArgument. Sign format error. Format: " + this.getName() +
        ", DataElement: " + this.getDataElementName() +
        ", Process: " + "basicParse");

    }

    return res;
  }

  /**
   * Formats a numeric value to a packed format
   * @param value
   * @return a string representation of the numeric value
   */
  public String format(double value)
    throws DSEInvalidArgumentException {
      // Scales to an integer by 10^decimalPlaces in decimal, from the value's shortest text, so 0.29
      // becomes 29. longValue truncates toward zero, so with 2 places 1.239 becomes 123.
      if (isSigned ())
        return basicFormat(new java.math.BigDecimal(Double.toString(value)).movePointRight(getDecimalPlaces ()).longValue());
      else {
        // Unsigned output has no sign nibble. Scaling by one extra power of ten puts a zero in the
        // units nibble, so the last byte holds only that zero and the sign and can be dropped. 123
        // becomes 1230, packed 0x01 0x23 0x0C, returned as 0x01 0x23. A negative value loses its
        // sign.
        String str = basicFormat(new java.math.BigDecimal(Double.toString(value)).movePointRight(getDecimalPlaces ()+1).longValue());
        str=str.substring(0,str.length()-1);
        return str;
      }
  }

  /**
   * Formats a numeric value to a packed format
   * @param value
   * @return a string representation of the numeric value
   */
  public String format(long value)
    throws DSEInvalidArgumentException {
    if (isSigned ()) {
      return basicFormat(value * (long) Math.pow (10,getDecimalPlaces ()));
    }
      // Same scheme as the unsigned double case; zero formats to an empty string.
      String str = basicFormat(value * (long) Math.pow (10,getDecimalPlaces ()+1));
      //remove pad sign nibble
      return str.substring(0,str.length()-1);
  }

  /**
   * Formats a DataField value to a packed format
   * @param field must be of type Integer, Long, Float or Double
   * @return a string representation of the numeric value
   * @exception InvalidClass the field value is of an invalid object type,
   *  it must be a number
   */
  public String formatField(DataField field)
    throws DSEInvalidClassException, DSEInvalidArgumentException {

    // Only Float, Double, Integer and Long values are accepted; any other class, such as Short or
    // BigDecimal, is rejected.
    if (field.getValue() instanceof java.lang.Float) {
      return format(((Float)field.getValue()).doubleValue());
      }
    else if (field.getValue() instanceof java.lang.Double) {
      return format(((Double) field.getValue()).doubleValue());
      }
    else if (field.getValue() instanceof java.lang.Integer) {
      return format(((Integer) field.getValue()).longValue());
      }
    else if (field.getValue() instanceof java.lang.Long) {
      return format(((Long) field.getValue()).longValue());
      }
    else {
      String className = (field.getValue() == null) ? "null" : field.getValue().getClass().getName();
      throw new DSEInvalidClassException(DSEException.harmless,
             className,
             "Invalid Class: class" + " " + className + "is not valid " +
             ". Format: " + this.getName() + ", DataElement: " + this.getDataElementName() +
              ", Process: " + "formatField");
      }
  }

   /**
   * Gets the configured decimal places
   * @return integer the decimal places
   */
  public int getDecimalPlaces() {
    return decimalPlaces;
  }

  /**
   * Gets the configured value for the signed attribute
   * @return `true` if signed
   */
  public boolean getSigned(){
    return signed;
  }

  /**
   * Initializes the format specification from the given repository tag
   * @param tagRef the tag describing the format
   * @return the format
   * @exception java.io.IOException if the decorators can not be linked
  */
  public Object initializeFrom(Tag tagRef) throws IOException {
    // Decimal places, data name and description are reset so a reused instance starts from
    // defaults. signed is not reset and keeps its value unless the tag sets it.
    this.decimalPlaces = 0;
    setDataElementName("");
    setDescription("");
    Enumeration attrs = tagRef.getAttrList().elements();

    // Set object's properties from tag's attributes
    TagAttribute attr;

    while (attrs.hasMoreElements()) {
      attr = (TagAttribute)attrs.nextElement();

      if (attr.getName().equals("description")) {
        setDescription((String)attr.getValue());
      };

      if (attr.getName().equals("dataName")) {
        setDataElementName((String)attr.getValue());
      } else if (attr.getName().equals("signed")) {
        // Values other than yes and no leave signed unchanged.
        if (attr.getValue().equals("yes")) setSigned(true);
        else if (attr.getValue().equals("no")) setSigned(false);
      } else if (attr.getName().equals("decPlaces")) {
        // A non-numeric value throws NumberFormatException; a negative one becomes 0.
        setDecimalPlaces(Integer.parseInt((String)attr.getValue()));
      }
    }
    FormatExternalizer externalizer = (FormatExternalizer)FormatElement.getExternalizer();

    return externalizer.linkToDecorators(this,tagRef);
  }

  /**
   * Gets the configured value for the signed attribute
   * @return `true` if signed
   */
  public boolean isSigned (){
    return signed;
  }

  /** Parses a packed format to an Double
   * @param value
   * @return Double
   * @exception <p>InvalidArgument,InvalidClass
  */
  public double parseToDouble(String value)
    throws DSEInvalidArgumentException {
    if (isSigned())
      return (double)basicParse(value) / (double)Math.pow (10,getDecimalPlaces());
    else { //add pad sign nibble
      // Unsigned input lacks the sign byte. Appending 0x0C ('\f') adds a zero digit and a positive
      // sign, and the extra factor of ten is divided back out. With no decimal places, 0x01 0x23
      // parses as 1230, giving 123.
      return basicParse(value+'\f') / Math.pow (10,getDecimalPlaces()) / 10;
    }

  }

  /** Parses to a long format
   * @param value the string to parse to
   * @return long
   * @exception <p>InvalidArgument,InvalidClass
   */
  public long parseToLong(String value)
    throws DSEInvalidArgumentException {
      // Integer division drops the fractional digits: with 2 places, packed 12345 yields 123.
      if (isSigned())
        return basicParse(value)/(long) Math.pow(10,getDecimalPlaces());
      else {
        return (basicParse(value+'\f') / (long)Math.pow (10,getDecimalPlaces()))/10;
      }
  }

  /** Sets the number of decimal places for this format
   * @param decimalP the decimal places, if negative is set to 0
   */
  public void setDecimalPlaces (int decimalP) {
    if (decimalP < 0)
    this.decimalPlaces = 0;
    else
    this.decimalPlaces = decimalP;
  }

  /** Sets whether the field is signed or not
   * @param value `true` to set signed
   */
  public void setSigned (boolean value) {
    signed = value;
  }

  /** Gets a repository tag for this object's description
  */
  public String toString() {
    // Only non-default attributes are written: dataName when non-empty, decPlaces when not 0, and
    // signed only as no. The description is not written.
    String result = "<"+getTagName ()+" ";

    if (this.getDataElementName ()!= null && this.getDataElementName ().length () > 0)
          result = result + "dataName=" +
                          JavaExtensions.doubleQuote(this.getDataElementName ())+" ";
    if (this.getDecimalPlaces () != 0)
      result = result + "decPlaces=" + this.getDecimalPlaces ()+ " ";
    if (!this.getSigned ())
      result = result + "signed=" + "no" + " " ;
    result = result + ">";
    return result;
  }

  /**
   * Unformat a packed string into the DataField
   * @param input the field value to unformat
   * @param field the destination for the formatted value, its attributes are
   *  set with the same values as this format's
   * @returns the unformatted field
   * @exception DSEInvalidArgumentException if the format does not validate because
   *  it's invalid or because wrong input.
   */
  public DataField unformatField(String input, DataField field)
    throws DSEInvalidArgumentException {

    // The result type depends on configuration: Double when there are decimal places, otherwise
    // Long.
    if (this.getDecimalPlaces () > 0)
      field.setValue(new Double(parseToDouble(input)));
    else
      field.setValue(new Long(parseToLong(input)));

    return field;
  }
}
