package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Specifies how to format IBM_DSE/BASE/DataField instances which represent
 * Integers (e.g., as short, int or long objects) as Strings.
 */
public class IntegerFormat extends FieldFormat
{
  // Beginning of Class Body

  private static void placeholder ()
  {
  }

  /**
   * Width in chars, 1 to 8, with a default of 4. byteOrdering 1 means host ordering and reverses
   * the char order. Any other value keeps the order as produced.
   */
  private int size = 4;
  private boolean sign = false;
  private int byteOrdering = 0;

  // constructors
  /**
   * This method initializes the instance with default property values.
   */
  public IntegerFormat()
  {
    super();
    size = 4;
    sign = false;
    byteOrdering = 0;
  }

  /**
   * This method initializes the instance with default property values and 
   * sets its name.
   */
  public IntegerFormat (String aName) throws java.io.IOException
  {
    super();
    setName(aName);
    readExternal();
  }

  /**
   * ARM DSE Method. Extracts a substring of characters at the beginning of
   * (or wherever logically appropriate for) the given String in order to
   * satisfy the constraints imposed by this Format.
   * 
   * @return String[]
   * @param String
   *          to which this format is to apply (i.e., to be extracted from).
   * @exception DSEInvalidArgumentException
   *              if the passed String does not satisfy the constraints imposed
   *              by this format.
   * @see #extract(String)
   */
  public String[] extract (String aString)
    throws DSEInvalidArgumentException
  {
    // Input shorter than the size is rejected. Exactly size chars are taken, for example size 4 on
    // "ABCDEF" gives {"ABCD", "EF"}.
    if (aString.length() < getSize())
    {
      // aString when put in the exception message should have a reasonable
      // max length .
      final int MAX_LENGTH = 15;
      String newString = aString;
      if (aString.length() > MAX_LENGTH)
      {
        newString = aString.substring(0, MAX_LENGTH) + "...";
      }      
      throw (new DSEInvalidArgumentException(DSEException.harmless,
                                             aString,
                                             "Invalid Argument: wrong size. Format: " +
                                             getName() +
                                             ", DataElement: " +
                                             getDataElementName() +
                                             ", Process: extract"+
                                             ", String: " +
                                             newString));
    }
    String[] ret = new String[2];

    ret[0] = aString.substring(0, getSize());
    if (getSize() < aString.length())
    {
      ret[1] = aString.substring(getSize(), aString.length());
    }
    else
    {
      ret[1] = "";
    }
    return ret;
  }

  /**
   * Returns aLong formated using the receiver. Helper for
   * {@link #formatField(com.ibm.dse.base.DataField) formatField()}. Direct
   * intervention from users of this method is unsupported.
   */
  public String format (long aLong) throws DSEInvalidArgumentException
  {
    String ret = new String(JavaExtensions.longAsCharArray(getSize(), aLong));

    // byte ordering 1 is host ordering
    if (getByteOrdering() == 1)
    {
      // Reversal turns "ABCD" into "DCBA". parse reverses again before decoding, so the two stay
      // symmetric.
      ret = new StringBuffer(ret).reverse().toString();
    }
    return ret;
  }

  /**
   * ARM DSE Method. Converts the integer value of a DataField into a
   * String.
   * 
   * @return String
   * @param DataField
   *          whose value is a Long, Integer, Short or Byte.
   * @exception DSEInvalidClassException
   *              if the value of the DataField is of any other class.
   * @see #unformatField(String, DataField)
   */
  public String formatField (DataField dataElement) throws DSEInvalidArgumentException,
                                           DSEInvalidClassException
  {
    // Long, Integer, Short and Byte values are widened to long. Any other value class is rejected.
    long aLong = 0;
    if (dataElement.getValue() instanceof Long)
    {
      aLong = ((Long)dataElement.getValue()).longValue();
    }
    else if (dataElement.getValue() instanceof Integer)
    {
      aLong = ((Integer)dataElement.getValue()).intValue();
    }
    else if (dataElement.getValue() instanceof Short)
    {
      aLong = ((Short)dataElement.getValue()).shortValue();
    }
    else if (dataElement.getValue() instanceof Byte)
    {
      aLong = ((Byte)dataElement.getValue()).byteValue();
    }
    else
    {
      throw (new DSEInvalidClassException(DSEException.harmless,
                                          (dataElement.getValue() == null ? "null" : dataElement.getValue().getClass().getName()),
                                          "Invalid Class: class " +
                                          (dataElement.getValue() == null ? "null" : dataElement.getValue().getClass().getName()) +
                                          "is not valid " +
                                          ". Format: " +
                                          getName() +
                                          ", DataElement: " +
                                          getDataElementName()+ 
                                          ", Process: formatField"));
    }
    return format(aLong);

  }

  /* 
   * Returns the integer that reflects the byte ordering for the receiver
   * (1 means host ordering).
   *  
   * @return int
   */
  public int getByteOrdering()
  {
    return byteOrdering;
  }

  public boolean getSign()
  {
    return sign;
  }

  /**
   * Returns the size (in bytes) of the receiver.
   * The size is expressed as an <code>int</code>.
   * @return int
   */
  public int getSize()
  {
    return size;
  }

  /* 
   * Returns an object of this <code>Format</code>.
   * @return Object
   * @param atag
   * @exception IOException
   */
  public Object initializeFrom (Tag atag)
    throws IOException
  {
    // Defaults are restored before the tag is read, so omitted attributes never keep earlier
    // values.
    size = 4;
    sign = false;
    byteOrdering = 0;
    setDataElementName("");

    for (Enumeration i = atag.getAttrList().elements(); i.hasMoreElements();)
    {
      TagAttribute attr = (TagAttribute)i.nextElement();
      if (attr.getName().equals("dataName"))
      {
        setDataElementName((String)attr.getValue());
      }
      else if (attr.getName().equals("size"))
      {
        // Accepted values are "1" to "8" and the names char, short, int and long (1, 2, 4, 8). Any
        // other value leaves the size unchanged.
        if (attr.getValue().equals("1"))
        {
          setSize(1);
        }
        else if (attr.getValue().equals("2"))
        {
          setSize(2);
        }
        else if (attr.getValue().equals("3"))
        {
          setSize(3);
        }
        else if (attr.getValue().equals("4"))
        {
          setSize(4);
        }
        else if (attr.getValue().equals("5"))
        {
          setSize(5);
        }
        else if (attr.getValue().equals("6"))
        {
          setSize(6);
        }
        else if (attr.getValue().equals("7"))
        {
          setSize(7);
        }
        else if (attr.getValue().equals("8"))
        {
          setSize(8);
        }
        else if (attr.getValue().equals("char"))
        {
          setSize(1);
        }
        else if (attr.getValue().equals("short"))
        {
          setSize(2);
        }
        else if (attr.getValue().equals("int"))
        {
          setSize(4);
        }
        else if (attr.getValue().equals("long"))
        {
          setSize(8);
        }
      }
      else if (attr.getName().equals("signRule"))
      {
        // Only "yes" enables signed decoding. Any other value leaves it unsigned.
        if ((attr.getValue()).equals("yes"))
        {
          setSign(true);
        }
      }
      else if (attr.getName().equals("byteOrdering"))
      {
        // Only "host" switches to host ordering. Any other value keeps ordering 0.
        if ((attr.getValue()).equals("host"))
        {
          setByteOrdering(1);
        }
      }
    }

    return ((FormatExternalizer)FormatElement.getExternalizer()).linkToDecorators(this, atag);
  }

  /**
   * Returns the value parsed from aString using the receiver. Helper method for
   * {@link #unformatField(String, com.ibm.dse.base.DataField)unformatField()}.
   * Direct intervention from users of this method is unsupported.
   * 
   * 
   * @exception DSEInvalidArgumentException
   *              if the String is not valid.
   */
  public long parse (String aString) throws DSEInvalidArgumentException
  {
    long aLong = 0;
    // Unlike extract, parse needs the length to equal the size exactly, not just be at least the
    // size.
    if (aString.length() != getSize())
    {
      // aString when put in the exception message should have a reasonable
      // max length .
      final int MAX_LENGTH = 15;
      String newString = aString;
      if (aString.length() > MAX_LENGTH)
      {
        newString = aString.substring(0, MAX_LENGTH) + "...";
      }
      throw (new DSEInvalidArgumentException(DSEException.harmless,
                                             aString,
                                             "Invalid Argument. Length is not valid. Format: " +
                                             getName()+
                                             ", DataElement: " +
                                             getDataElementName()+
                                             ", Process: parse"+
                                             ", String: " +
                                             newString));
    }
    // Size 0 can only be reached through setSize(0) with an empty string, and decodes as 0.
    if (getSize() == 0)
    {
      return 0;
    }

    char[] aCharArray = aString.toCharArray();

    // Reverses host-ordered input back so the decoders see the same char order that format started
    // from.
    if (getByteOrdering() == 1)
    {
      aCharArray = (new StringBuffer(aString)).reverse().toString().toCharArray();
    }

    // With signRule, the top char is decoded as signed. Otherwise the value is read as unsigned.
    if (getSign())
    {
      aLong = JavaExtensions.signedCharArrayToLong(aCharArray);
    }
    else
    {
      aLong = JavaExtensions.charArrayToLong(aCharArray);
    }
    return aLong;
  }

  /**
   * Sets how the data is stored in the byte array. A value of 1 means host
   * ordering; any other value means the default ordering.
   * @param <code>byteOrdering</code>
   *
   */
  public void setByteOrdering (int ordering)
  {
    byteOrdering = ordering;
  }

/**
 * Sets whether the receiver treats values as signed.
 * @param <code>sign</code> true or false.
 */
  public void setSign(boolean flag)
  {
    sign = flag;
  }

  /**
   * Sets the size of the receiver.  The size must be between 1 and 8 (1 = byte,
   * 4 = integer, 8 = long).
   * @param aSize int
   */
  public void setSize(int aSize)
  {
    // Sizes above 8 are clamped to 8, which is the width of a long. Values below 1 are stored as
    // given.
    if (aSize > 8)
    {
      this.size = 8;
    }
    else
    {
      this.size = aSize;
    }
  }

  /**
   * Returns a human readable representation of the receiver in the form of a <code>String</code>.
   * @return java.lang.String
   */
  
  public String toString()
  {
    String out = "<" + getTagName() + " ";
    
    out = JavaExtensions.addAttribute(out,"dataName",getDataElementName());

    // Size 4 writes no size attribute, because initializeFrom defaults to 4. Sizes 1, 2 and 8 are
    // written by type name, which initializeFrom maps back.
    if (getSize() == 1)
    {
      out = JavaExtensions.addAttribute(out,"size","char");
    }
    else if (getSize() == 2)
    {
      out = JavaExtensions.addAttribute(out,"size","short");
    }
    else if (getSize() == 3)
    {
      out = JavaExtensions.addAttribute(out,"size","3");
    }
    else if (getSize() == 5)
    {
      out = JavaExtensions.addAttribute(out,"size","5");
    }
    else if (getSize() == 6)
    {
      out = JavaExtensions.addAttribute(out,"size","6");
    }
    else if (getSize() == 7)
    {
      out = JavaExtensions.addAttribute(out,"size","7");
    }
    else if (getSize() == 8)
    {
      out = JavaExtensions.addAttribute(out,"size","long");
    }
    if (getSign())
    {
      out = JavaExtensions.addAttribute(out,"signRule","yes");
    }
    if (getByteOrdering() == 1)
    {
      out = JavaExtensions.addAttribute(out,"byteOrdering","host");
    }
    out = out+ "/" + ">";
    return out;
  }

  /**
   * ARM DSE Method. Converts character data contained in a String into a
   * DataElement instance.
   * 
   * @return DataElement
   * @param String
   *          to process.
   * @param DataField
   *          object to populate with data.
   * @exception DSEInvalidArgumentException
   *              if the given String does not satisfy the constraints imposed
   *              by this Format.
   * @see #formatField(DataField)
   */
  public DataField unformatField (String aString, DataField dataElement)
    throws DSEInvalidArgumentException
  {
    long aLong = parse(aString);
    int valueSize = getSize();

    // The value is narrowed by size: 1 gives Byte, 2 gives Short, 3 or 4 give Integer, and 5 to 8
    // give Long. For example, unsigned size 2 with all bits set parses to 65535 and is stored as
    // Short -1. Size 0 leaves the field value unchanged.
    if (valueSize == 1)
    {
      dataElement.setValue(new Byte((byte)aLong));
    }
    else
    {
      if (valueSize == 2)
      {
        dataElement.setValue(new Short((short)aLong));
      }
      else
      {
        if ((valueSize == 3) || (valueSize == 4))
        {
          dataElement.setValue(new Integer((int)aLong));
        }
        else
        {
          if ((valueSize > 4) && (valueSize < 9))
          {
            dataElement.setValue(new Long(aLong));
          }
        }
      }
    }
    return dataElement;
  }

}
