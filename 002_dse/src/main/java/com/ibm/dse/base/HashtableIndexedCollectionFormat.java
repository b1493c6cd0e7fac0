/*
 * Unformats a vector of hashtables into an indexed collection found in the context. Each hashtable
 * is applied, through the single nested HashtableFormat, to the collection entry at the same
 * index, and entries are created when the collection is shorter than the vector. initializeFrom
 * sets dataName, times, name and the nested format from a tag. toStrings renders them back as tag
 * text, and the externalization methods do nothing.
 */
package com.ibm.dse.base;

import com.ibm.dse.base.types.PropertyDescription;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Format for DataElements subclasses of IndexedCollection, using instances of Hashtable
 * to unformat each element of the IndexedCollection.
 */
 
public class HashtableIndexedCollectionFormat implements Externalizable {
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
  public String          dataElementName;
  public HashtableFormat element;
  private int            times     = 1;
  public String          name      = "";

  public HashtableIndexedCollectionFormat() {
    super();
  }

  public Externalizer externalizer() throws IOException {
    return FormatElement.getExternalizer();
  }

  public String getDataElementName() {
    return dataElementName;
  }

  public HashtableFormat getElement() {
    return element;
  }

  public String getName() {
    return name;
  }

  public String getTagName() {
    try {
      // The tag name is the key mapped to this class name in the externalizer's tag-class table;
      // any failure while looking it up falls back to the fully qualified class name.
      return (String) externalizer().getTagClassTable().keyAtValue(getClass().getName());
    } catch(Exception error) {
      return getClass().getName();
    }
  }

  public int getTimesRepeat() {
    return times;
  }

  public Object initializeFrom(Tag tag) throws IOException {
    // Resetting first means that re-initializing from another tag does not keep the old element or
    // repeat count when that tag omits them.
    element = null;
    times = 1;

    int i,
        j;
    // Attributes are walked from last to first, so if one is repeated the earliest occurrence is
    // applied last and wins: times="2" followed by times="3" leaves 2.
    for( j = tag.getAttrList().size(); --j >= 0; ) {
      TagAttribute attribute = (TagAttribute) tag.getAttrList().elementAt(j);
      String attributeName = attribute.getName();
      String attributeValue = (String) attribute.getValue();
      if (attributeName.equals("dataName"))
        setDataElementName(attributeValue);
      else if (attributeName.equals("times")) {
        // "*" is stored as -1; any other value goes through Integer.parseInt, so non-numeric text
        // raises NumberFormatException.
        if (attributeValue.equals("*"))
          setTimesRepeat(-1);
        else
          setTimesRepeat(Integer.parseInt(attributeValue));
      } else if (attributeName.equals("name"))
        setName(attributeValue);
    }

    Object object = null;
    // Each sub-tag replaces the element, so with several sub-tags only the last one is kept; a
    // sub-tag that does not convert to a HashtableFormat fails the cast.
    for( i = 0, j = tag.getSubTags().size(); i < j; i++ ) {
      Tag subTag = (Tag) tag.getSubTags().elementAt(i);
      HashtableFormat hashtableFormat = (HashtableFormat) externalizer().convertTagToObject(subTag);
      setElement(hashtableFormat);
    }

    return this;
  }

  public void readExternal() throws IOException {
  }

  public void readExternal(ObjectInput is) throws IOException, ClassNotFoundException {
  }

  public void removeExternal() throws IOException {
  }

  public void setDataElementName(String n) {
    dataElementName = n;
  }

  public void setElement(HashtableFormat e) {
    element = e;
  }

  public void setName(String n) {
    name = n;
  }

  public void setTimesRepeat(int t) {
    times = t;
  }

  public Vector toStrings() {
    Vector list = new Vector();
    String separator = " ";

    String s = "<" + getTagName() + separator;
    if (getDataElementName() != null && getDataElementName().length() > 0)
      s += "dataName=" + JavaExtensions.doubleQuote(getDataElementName()) + separator;
    // The count is written only when it differs from the default 1, and an unbounded count is
    // written as "-1", not "*".
    if (getTimesRepeat() != 1)
      s += "times=" + JavaExtensions.doubleQuote(String.valueOf(getTimesRepeat())) + separator;
    s += ">";
    list.addElement(s);

    // The nested format's lines are added only when its toString text is non-empty.
    if (getElement() != null && getElement().toString().length() > 0)
    {
      list.add(getElement().toStrings());
    }
    list.addElement("</" + getTagName() + " >");
    list.tabulate();
    return list;
  }

  /**
   * No tags are produced; callers get null.
   */
  public Vector toTags() throws IOException { return null; }

  public void unformat(Vector v, Context context) throws IOException, DSEInvalidRequestException, DSEInvalidArgumentException, DSEObjectNotFoundException {
    // The target collection is looked up in the context by dataName and must be an
    // IndexedCollection.
    unformatIndexedCollection(v, (IndexedCollection) context.getElementAt(getDataElementName()));
  }

  public IndexedCollection unformatIndexedCollection(Vector v, IndexedCollection ic) throws DSEInvalidRequestException, DSEInvalidArgumentException, DSEObjectNotFoundException, IOException {
    int i;
    DataElement newElement;
    // Hashtable i always maps to collection entry i; with three hashtables and a one-entry
    // collection, entry 0 is reused and entries 1 and 2 are created.
    for( i = 0; i  < v.size(); i++ ) {
      // Create a new element when the collection has none at this index, otherwise reuse it
      if (ic.size() <= i)
      {
        // New entries can only be created when the nested format has a non-empty dataName.
        if (getElement().getDataElementName().length()==0)
          throw new DSEInvalidRequestException(DSEException.harmless, getElement().getDataElementName(),
                                                   "InvalidRequest: unformatIndexedCollection (The format element of the format " +
                                                    getName() + " must have the attribute dataName defined");
        try {
          // Without a descriptor, the entry is built from the collection's element sub-tag; with
          // one, it is built from the type of property descriptor 0.
          if(ic.getDescriptor() == null) {
            java.lang.Object newDataElement = DataElement.getExternalizer().convertTagToObject(ic.getElementSubTag());
            newElement = (DataElement) newDataElement;
          } else {
            PropertyDescription newDescriptor = ic.getDescriptor().getType().getPropertyDescriptor(0);
            newElement = (DataElement) newDescriptor.getType().createInstance(newDescriptor);
          }
        } catch(Exception error) {
          // Any failure while creating the entry, including the cast to DataElement, is reported
          // as an invalid request that includes the hashtable.
          throw new DSEInvalidRequestException(DSEException.harmless, getElement().getDataElementName(),
                                                        "InvalidRequest: (unformatIndexedCollection: Not able to create object" +
                                                        getElement().getDataElementName() + ")" +
                                                        ". Format: " + getName() + ", Process: unformatIndexedCollection" +
                                                        ", Hashtable: " + v.elementAt(i));
        }
        // Appending makes the size i+1, so the next index either creates again or reuses an entry,
        // keeping both sequences aligned.
        ic.addElement(newElement);
      }
      else
        newElement = ic.getElementAt(i);
      // Each vector element must be a Hashtable and each entry a KeyedCollection, or a
      // ClassCastException is thrown.
      getElement().unformat((Hashtable) v.elementAt(i), (KeyedCollection) newElement);
    }
    return ic;
  }

  public void writeExternal() throws IOException {
  }

  public void writeExternal(ObjectOutput os) throws IOException {
  }
}
