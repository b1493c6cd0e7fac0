package com.ibm.dse.base;

import com.ibm.dse.base.types.PropertyDescription;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Enumeration;

/**
 * Specifies how to represent IBM_DSE/BASE/IndexedCollection instances (e.g.,
 * collections of IBM_DSE/BASE/DataField objects) as Strings.
 * 
 */
public class IndexedCollectionFormat extends FormatElement
{
  // Beginning of Class Body

  public FormatElement element;

  /**
   * Repeat count. The default is 1, -1 stands for the "*" attribute, and 0 makes extract defer to
   * the superclass.
   */
  private int timesRepeat = 1;

  private static final int APPEND_IGNORE = 73; // 'I';
  private static final int APPEND_TRUE   = 84; // 'T'
  private static final int APPEND_FALSE  = 70; // 'F'

  /**
   * Controls unformatIndexedCollection. With APPEND_TRUE, parsed elements go after the existing
   * ones. With APPEND_FALSE, the collection is emptied first. With APPEND_IGNORE, existing
   * elements are overwritten from index 0 and new ones are added once they run out.
   */
  protected int append = APPEND_IGNORE;

  public IndexedCollectionFormat ()
  {
  }

  public IndexedCollectionFormat (String aName) throws IOException
  {
    setName(aName);
    readExternal();
  }

  private static void placeholder ()
  {
  }

  public int getTimesRepeat()
  {
    return timesRepeat;
  }

  /**
   * Text form written back by toStrings. Any unexpected code reads as "ignore", the same as
   * setAppend's fallback.
   */
  public String getAppend()
  {
    switch (append)
    {
      case APPEND_TRUE:
        return "true";
      case APPEND_FALSE:
        return "false";
      case APPEND_IGNORE:
        return "ignore";
      default:
        return "ignore";
    }
  }

  /**
   * ARM DSE Method. Converts a DataElement instance, which must be an
   * IndexedCollection, into a String.
   * 
   * @return String
   * @param DataElement
   *          collection to format.
   * @exception DSEInvalidArgumentException
   *              if the DataElement-typed argument is not an instance of
   *              com.ibm.dse.base.IndexedCollection.
   */
  public String format (DataElement dataElement)
    throws DSEInvalidClassException,
           DSEInvalidRequestException,
           DSEInvalidArgumentException
  {
    // Only IndexedCollection instances are accepted. The exception message names both the data
    // element and this format.
    if (dataElement instanceof IndexedCollection)
    {
      return formatIndexedCollection((IndexedCollection)dataElement);
    }
    else
    {
      throw (new DSEInvalidArgumentException(DSEException.harmless,
                                             dataElement.getName(),
                                             "InvalidArgument: (format: " +
                                             dataElement.getName() +
                                             " is not an IndexedCollection)" +
                                             ". Format: " +
                                             getName() +
                                             ", Process: format"));
    }
  }

  /**
   * ARM DSE Method. Formats as many elements as the repeat count with the
   * element format and concatenates the results.
   * 
   * @return String, or null if the repeat count is greater than the size of
   *         the collection.
   * @param (collection) IndexedCollection to format.
   */
  public String formatIndexedCollection (IndexedCollection dataElement)
    throws DSEInvalidClassException,
           DSEInvalidRequestException,
           DSEInvalidArgumentException
  {
    StringWriter out = new StringWriter();
    int index = 0;
    int length;

    // "*" (-1) uses the whole collection size as the required length.
    if (getTimesRepeat() == -1)
    {
      length = dataElement.size();
    }
    else
    {
      length = getTimesRepeat();
    }

    // A collection smaller than the repeat count yields null, not an exception. For example,
    // times=3 with 2 elements returns null.
    if (length > dataElement.size())
    {
      return null;
    }

    Enumeration dataElements = dataElement.getEnumeration();

    // The first length elements are formatted (all of them for a count of 0), and the results are
    // joined with no separator.
    while (dataElements.hasMoreElements() && (getTimesRepeat() == 0 || index++ < length))
    {
      DataElement de = (DataElement)dataElements.nextElement();
      out.write(getElement().format(de));
    }
    return out.toString();
  }

  // Return the format element used to format and unformat elements.
  public FormatElement getElement ()
  {
    return element;
  }

  public Object initializeFrom (Tag atag) throws IOException
  {
    // Defaults are reset first, so reusing an instance never keeps attributes from an earlier tag.
    element = null;
    timesRepeat = 1;
    append = APPEND_IGNORE;
    setDataElementName("");

    int i = atag.getAttrList().size();

    // Attributes are visited from last to first. If a name repeats, the earliest occurrence is
    // applied last and wins.
    while (--i >= 0)
    {
      TagAttribute attr = (TagAttribute)atag.getAttrList().elementAt(i);

      String attributeName = attr.getName();
      String attributeValue = (String)attr.getValue();

      if (attributeName.equals("dataName"))
      {
        setDataElementName(attributeValue);
      }
      else if (attributeName.equals("times"))
      {
        if (attributeValue.equals("*"))
        {
          setTimesRepeat(-1);
        }
        else
        {
          // A value that is neither "*" nor an integer makes parseInt throw NumberFormatException.
          setTimesRepeat(Integer.parseInt(attributeValue));
        }
      }
      else if (attributeName.equals("append"))
      {
        setAppend(attributeValue);
      }
    }
    FormatExternalizer ex = null;

    int firstSubTagPos = 0;
    int lastSubTagPos = atag.getSubTags().size();

    // Each sub tag replaces the element format, so with several sub tags only the last one is
    // kept.
    for (int j = firstSubTagPos; j < lastSubTagPos; j++)
    {
      Tag atag2 = (Tag)atag.getSubTags().elementAt(j);
      setElement((FormatElement)FormatElement.getExternalizer().convertTagToObject(atag2));
    }

    // The object returned comes from linkToDecorators, not necessarily this instance.
    return ((FormatExternalizer)FormatElement.getExternalizer()).linkToDecorators(this,
                                                                                     atag);
  }

  /**
   * ARM DSE Method. Extracts a substring of characters at the beginning of
   * (or wherever logically appropriate for) the given String in order to
   * satisfy the constraints imposed by this Format.
   * 
   * @return String[]
   * @param String
   *          to which this format is to apply (i.e., to be extracted from).
   * @see #extract(String)
   */
  public String[] extract (String s)
    throws DSEInvalidArgumentException
  {
    int times = getTimesRepeat();
    String[] retStrings = null;

    // With a repeat count of 0, extraction is left to the superclass.
    if (times == 0)
    {
      return (super.extract(s));
    }

    String rest = s;
    String firstSubstring = new String();
    retStrings = new String[2];
    boolean endOfList = false;
    int size = 0;

    // Fixed count: the element format is applied exactly times, and its exceptions propagate. For
    // example, times=3 with a 2-char element on "aabbccdd" gives {"aabbcc", "dd"}.
    if (times != -1)
    {
      for (int i = 1; i <= times; i++)
      {
        retStrings = getElement().extract(rest);
        firstSubstring = firstSubstring + retStrings[0];
        rest = retStrings[1];
      }
    }
    else
    {
      // "*": pieces are taken until the input is used up, the element returns an empty piece, or
      // the element throws.
      while ((endOfList == false) && (rest.length() > 0))
      {
        try
        {
          retStrings = getElement().extract(rest);
          // An empty piece ends the list, because it consumes nothing and would otherwise loop
          // forever.
          if (retStrings[0].equals(""))
          {
            endOfList = true;
          }
          else
          {
            firstSubstring = firstSubstring + retStrings[0];
            rest = retStrings[1];
            size++;
          }
        }
        catch (Exception e)
        {
          endOfList = true;
          // On failure, the unconsumed remainder is returned as the rest, so the bad piece is left
          // for the caller.
          retStrings[1] = rest;
        }
      }
    }
    // The first slot holds all the extracted pieces concatenated in order.
    retStrings[0] = firstSubstring;
    return retStrings;
  }

  /**
   * Matching ignores case. Any other text falls back to ignore.
   */
  public void setAppend (String aString)
  {
    if (aString.equalsIgnoreCase("true"))
    {
      append = APPEND_TRUE;
    }
    else if (aString.equalsIgnoreCase("false"))
    {
      append = APPEND_FALSE;
    }
    else
    {
      append = APPEND_IGNORE;
    }
  }

  public void setElement (FormatElement anElement)
  {
    element = anElement;
  }

  public void setTimesRepeat (int aNumber)
  {
    timesRepeat = aNumber;
  }

  public Vector toStrings()
  {

    Vector vec = new Vector();
    String speStr = "<" + getTagName() + " ";
    // add name if it exists
    if ((getDataElementName() != null) && (getDataElementName().length() > 0))
    {
      speStr = speStr + "dataName=" +
               JavaExtensions.doubleQuote(getDataElementName()) + " ";
    }
    // add times if it is different than the default value
    if (getTimesRepeat() != 1)
    {
      // -1 is written as "-1" rather than "*". initializeFrom parses it back to the same value.
      speStr = speStr + "times=" +
               JavaExtensions.doubleQuote(String.valueOf(getTimesRepeat())) +
               " ";
    }
    // add append if different than ignore
    if (append != APPEND_IGNORE)
    {
      // Attributes are written only when they differ from the defaults that initializeFrom
      // restores, so the tag round-trips.
      speStr = speStr + "append=" +
               JavaExtensions.doubleQuote(getAppend());
    }
    vec.addElement(speStr + ">");

    if ((getElement() != null) && (getElement().toString().length() > 0))
    {
      vec.add(getElement().toStrings());
    }
    vec.addElement("</" + getTagName() + " >");
    vec.tabulate();

    return vec;
  }

  /**
   * ARM DSE Method. Converts character data contained in a String into a
   * DataElement instance.
   * 
   * @return DataElement
   * @param String
   *          to process.
   * @param DataElement
   *          object to populate with data.
   * @exception DSEInvalidArgumentException
   *              if the Java class of the DataElement-typed argument is not
   *              appropriate for the Format being processed (e.g., it is not
   *              an instance of com.ibm.dse.base.IndexedCollection).
   * @exception DSEInvalidRequestException
   *              if an element of the collection can not be created or
   *              retrieved.
   */
  public DataElement unformat (String aString, DataElement dataElement)
    throws DSEInvalidRequestException,
           DSEInvalidArgumentException
  {
    if (dataElement instanceof IndexedCollection)
    {
      return unformatIndexedCollection(aString, (IndexedCollection)dataElement);
    }
    else
    {
      // aString when put in the exception message should have a reasonable
      // max length .
      final int MAX_LENGTH = 15;
      // The text quoted in the message is cut to 15 chars plus "...". For example, a 20-char
      // string shows its first 15.
      String newString = aString;
      if (aString.length() > MAX_LENGTH)
      {
        newString = aString.substring(0, MAX_LENGTH) + "..."; 
      } 
      throw (new DSEInvalidArgumentException(DSEException.harmless,
                                             dataElement.getName(),
                                             "InvalidArgument: (unformat: " +
                                             dataElement.getName() +
                                             " is not an IndexedCollection)" +
                                             ". Format: " +
                                             getName() +
                                             ", Process: unformat" +
                                             ", String: " +
                                             newString)
            );
    }
  }

  /**
   * ARM DSE Method. Converts character data contained in a String into the
   * elements of an IndexedCollection.
   * 
   * @return IndexedCollection
   * @param String
   *          to process.
   * @param IndexedCollection
   *          object to populate with data.
   * @exception DSEInvalidArgumentException
   *              if any part of the String can not be unformatted.
   * @exception DSEInvalidRequestException
   *              if an element of the collection can not be created or
   *              retrieved.
   */
  public IndexedCollection unformatIndexedCollection (String aString, IndexedCollection dataElement)
    throws DSEInvalidRequestException,
           DSEInvalidArgumentException
  {
    String rest = aString;
    int index = 0;
    String[] retStrings = new String[2];
    DataElement aValue = null;

    // set the index value if the append flag is true
    if (append == APPEND_TRUE)
    {
      // Start past the existing elements so the parsed ones are added at the end.
      index = dataElement.size();
    }
    else if (append == APPEND_FALSE)
    {
      // Cleared, so parsing starts at index 0 with an empty collection.
      dataElement.removeAll();
    }

    // Runs until the string is used up. This depends on each element extract consuming at least
    // one char.
    while (rest.length() > 0)
    {
      // Once the index passes the existing elements, a new element is created and added. Before
      // that, existing elements are reused.
      if (index >= dataElement.size())
      {
        // create an element object and add to the dataElement collection
        if (getElement().getDataElementName().length() == 0)
        {
          // An element format without a dataName yields a plain DataField.
          aValue = new DataField();
        }
        else
        {
          // the collection element has a dataName 
          try
          {
            if (dataElement.getDescriptor() == null)
            {
              // the dataElement collection was created from an element sub tag
              aValue = (DataElement)DataElement.getExternalizer().convertTagToObject(dataElement.getElementSubTag());
            }
            else
            {
              // the dataElement collection was created from a property descriptor
              PropertyDescription pDesc = dataElement.getDescriptor().getType().getPropertyDescriptor(0);
              // The element type comes from the first property descriptor of the collection's
              // type.
              aValue = (DataElement)pDesc.getType().createInstance(pDesc);
            }
          }
          catch (Exception eee)
          {
            final int MAX_LENGTH = 15;
            String newString = aString;
            System.out.println(eee);
            if (aString.length() > MAX_LENGTH)
            {
              newString =  aString.substring(0, MAX_LENGTH) + "..."; 
            }
            // Any failure to create the element is reported as DSEInvalidRequestException, with
            // the input cut to 15 chars.
            throw (new DSEInvalidRequestException(DSEException.harmless,
                                                  getElement().getDataElementName(),
                                                  "InvalidRequest: (unformatIndexedCollection: " +
                                                  "Not able to create object" +
                                                  getElement().getDataElementName() +
                                                  ")" +
                                                  ". Format: " +
                                                  getName() +
                                                  ", Process: unformatIndexedCollection" +
                                                  ", String: " +
                                                  newString)
                  );
          }

        }
        dataElement.addElement(aValue);
      }
      else
      {
        // get the object from the dataElement collection
        try
        {
          aValue = dataElement.getElementAt(index);
        }
        catch (DSEObjectNotFoundException nfe)
        {
          final int MAX_LENGTH = 15;
          String newString = aString;
          
          if (aString.length() > MAX_LENGTH)
          {
            newString =  aString.substring(0, MAX_LENGTH) + "..."; 
          }
          
          throw (new DSEInvalidRequestException(DSEException.harmless,
                                                new Integer(index).toString(),
                                                "InvalidRequest: (unformatIndexedCollection: " +
                                                "Indexed  collection malformed" +
                                                new Integer(index).toString() +
                                                ")" +
                                                ". Format: " +
                                                getName() +
                                                ", Process: unformatIndexedCollection" +
                                                ", String: " +
                                                newString)
                );
        }
      }

      // Each piece is cut from the front of the remaining text and then unformatted into the
      // current element.
      retStrings = getElement().extract(rest);
      aValue = getElement().unformat(retStrings[0], aValue);

      rest = retStrings[1];
      index++;
    }
    return dataElement;
  }
}
