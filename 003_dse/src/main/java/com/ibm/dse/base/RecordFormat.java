package com.ibm.dse.base;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Enumeration;

public class RecordFormat extends KeyedCollectionFormat {

  /**
   * Resolved once when the class loads, from the format tag table in Settings. It stays null when
   * no tag maps to com.ibm.dse.base.RecordFormat.
   */
  private static final String finalTag = getEndTagName();

/**
 * RecordFormat default constructor
 */
public RecordFormat() {
  super();
}

/**
 * RecordFormat constructor
 *
 * @param  formatName  java.lang.String
 */
public RecordFormat(String formatName) throws IOException {
  super();

  setName(formatName);
  readExternal();              // reads from the repository. Semantics from the Externalizable rules.

}

/**
 * Extracts the data of every element of the record
 * returns an array:
 *   [0] = extracted value
 *   [1] = data that remains unformatted
 *
 * @param  reformatedData  java.lang.String
 */
public String[] extract(String reformatedData) throws DSEInvalidArgumentException {
  // Elements consume the input in list order: each one takes its own prefix from what the previous
  // element left. [0] joins the extracted pieces and [1] is the remainder after the last element.
  // With no elements [1] stays null rather than holding the input.
  FormatElement currentElement;
  Enumeration enumeration;
  String data = reformatedData;
  String formattedValue = new String();
  String[] extractedData = new String[2];

  enumeration = getEnumeration();

  // extract each Format element of the record
  while (enumeration.hasMoreElements()) {
    // Get the next element from the Enumeration.
    currentElement = (FormatElement) enumeration.nextElement();
    extractedData = currentElement.extract(data);
    formattedValue = formattedValue + extractedData[0];
    data = extractedData[1];
  } // end while

  extractedData[0] = formattedValue;

  return (extractedData);
}

/**
 * Formats the incoming Context
 *
 * @param   Context
 * @return  formated data
 */
public String formatContext(Context contextObject)
  throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException {
  // Elements are written in list order, so that order fixes the layout of the output string.
  // Constant elements are formatted from null and never read the context.
  int i = 0;
  FormatElement currentElement;
  StringWriter formattedBuffer = new StringWriter();

  for (i = 0; i < getElements().size(); i++) {
    // Get the next element from the Vector.
    currentElement = (FormatElement) getElements().elementAt(i);

    // copy the aditional data needed...
    if (currentElement instanceof AditionalDataInterface) {
      // Copied before formatting so the element formats with the record's additional data.
      AditionalDataManager.copyAdtionaldata(this, currentElement);
    } // end if

    // format the D.E
    if (currentElement.isConstant()) {
      formattedBuffer.write(currentElement.format((DataElement) null));
    } else {
      //  if currentElement.isConstant()
      Object resultadoObt = obtainDataElement(currentElement, contextObject);
      // obtainDataElement may return the whole Context. That result must go to the Context
      // overload of format, and everything else to the DataElement one.
      if (resultadoObt instanceof Context) {
        formattedBuffer.write(currentElement.format((Context) resultadoObt));
      } // end if
      else
        formattedBuffer.write(currentElement.format((DataElement) resultadoObt));

    } // end if constant
  } // end for

  return (formattedBuffer.toString());
}

/**
 * Formats the incoming KeyedCollection
 *
 * @param  KeyedCollection
 * @return  a Hastable with entries for each element which has to be returned by the IdentificationServiceAdapter
 */
public Hashtable formatHashtable(DataElement theData1)
  throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException {

  // Only keyed collections produce a table; an indexed collection always ends in the exception
  // from formatHashtableICollCollection.
  if ((theData1 instanceof KeyedCollection)) {
    return formatHashtableKeyedCollection((KeyedCollection) theData1);
  } else if ((theData1 instanceof IndexedCollection)) {
    return formatHashtableICollCollection((IndexedCollection) theData1);
  } else {
    throw new DSEInvalidClassException(DSEException.harmless, theData1.getName(), "InvalidClass: (formatKeyedCollection: " + theData1.getName() + " is not a KeyedCollection or a IndexedCollection)" + ". Format: " + getName() + ", Process: format");
  } // end if

}

/**
 * Formats the incoming IndexedCollection
 *
 * @param  KeyedCollection
 * @return  a Hastable with entries for each element which has to be returned by the IdentificationServiceAdapter
 */
public Hashtable formatHashtableICollCollection(IndexedCollection theCollection) throws DSEInvalidArgumentException {
  // Always throws: a record is formatted into a table only from a keyed collection.
  throw new DSEInvalidArgumentException(DSEException.harmless, theCollection.getName(), "InvalidClass: (formatHashtableICollCollection: is not for a RecordFormat use)");
}

/**
 * Formats the incoming KeyedCollection
 *
 * @param  KeyedCollection
 * @return  a Hastable with entries for each element which has to be returned by the IdentificationServiceAdapter
 */
public Hashtable formatHashtableKeyedCollection(
                                                KeyedCollection theCollection)
  throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException {
  // Each element yields one entry keyed by getNombreCambiado(). When two elements share a key,
  // only the later value is kept. Hashtable throws NullPointerException for a null key or a null
  // formatted value.
  int i = 0;
  FormatElement currentElement;
  Hashtable returnHashtable = new Hashtable();
  DataElement anObj;

  for (i = 0; i < getElements().size(); i++) {
    // Get the next element from the Vector.
    currentElement = (FormatElement) getElements().elementAt(i);

    // copy the aditional data needed...
    if (currentElement instanceof AditionalDataInterface) {
      AditionalDataManager.copyAdtionaldata(this, currentElement);
    } // end if

    // format the D.E, and put the result into a Hashtable
    if (currentElement.isConstant()) {
      returnHashtable.put(currentElement.getNombreCambiado(), currentElement.format((DataElement) null));

    } else {
      // if currentElement.isConstant()
      anObj = obtainDataElement(currentElement, theCollection);
      returnHashtable.put(currentElement.getNombreCambiado(), currentElement.format(anObj));

    } // end if constant
  } // end for

  return (returnHashtable);
}

/**
 * Formats the incoming keyedCollection
 *
 * @param   KeyedCollection
 * @return  formated data
 */
public String formatKeyedCollection(KeyedCollection theCollection)
  throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException {
  // Same element walk as formatContext, but the data is looked up in a keyed collection instead of
  // a context.
  int i = 0;
  FormatElement currentElement;
  StringWriter formatedBuffer = new StringWriter();

  for (i = 0; i < getElements().size(); i++) {
    // Get the next element from the Vector.
    currentElement = (FormatElement) getElements().elementAt(i);

    // copy the aditional data needed...
    if (currentElement instanceof AditionalDataInterface) {
      AditionalDataManager.copyAdtionaldata(this, currentElement);
    } // end if

    // format the D.E, and put the result into the formatedBuffer
    if (currentElement.isConstant()) {
      formatedBuffer.write(currentElement.format((DataElement) null));

    } else { // if currentElement.isConstant()
      formatedBuffer.write(currentElement.format(obtainDataElement(currentElement, theCollection)));

    } // end if constant

  } // end for

  return (formatedBuffer.toString());
}

/**
 * Returns "/" plus the first tag whose class is RecordFormat. If several tags map to it, Hashtable
 * enumeration order decides which one is used.
 */
private static String getEndTagName() {
  java.util.Hashtable tagClassTable = com.ibm.dse.base.Settings.getTagClassTableForFormats();
  Enumeration enumeration = tagClassTable.keys();

  while (enumeration.hasMoreElements()) {
    String tagName = (String) enumeration.nextElement();
    String className = (String) tagClassTable.get(tagName);

    if (className.equals("com.ibm.dse.base.RecordFormat"))
      return "/" + tagName;

  }

  return null;
}

protected String getFinalTag() {
  if (finalTag == null)
    getEndTagName();

  return finalTag;
}

/**
 * Initializes the record from its externalized tag
 */
public Object initializeFrom(Tag codeExternalization) throws IOException {
  // Reset first so that reinitializing the same instance keeps no old name, description or
  // elements.
  setDataElementName("");
  setDescription("");
  removeAll();

  FormatElement elementToBeAdded;
  int i;
  Tag currentTag;
  String name;

  i = codeExternalization.getAttrList().size();

  // Attributes are scanned from last to first, so when one is repeated, its first occurrence is
  // applied last and wins.
  while (--i >= 0) {
    if (((TagAttribute) codeExternalization.getAttrList().elementAt(i)).getName().equals("dataName")) {
      setDataElementName((String) ((TagAttribute) codeExternalization.getAttrList().elementAt(i)).getValue());
      continue;
    }

    if (((TagAttribute) codeExternalization.getAttrList().elementAt(i)).getName().equals("description")) {
      setDescription((String) ((TagAttribute) codeExternalization.getAttrList().elementAt(i)).getValue());
      continue;
    }

    if (((TagAttribute) codeExternalization.getAttrList().elementAt(i)).getName().equals("aditionalData")) {
      setAditionalData((String) ((TagAttribute) codeExternalization.getAttrList().elementAt(i)).getValue(), null);
      continue;
    }
  }

  i = 0;
  elementToBeAdded = null;
  int lengthOfTagsBag = codeExternalization.getSubTags().size();

  for (; i < lengthOfTagsBag; i++) {
    currentTag = (Tag) codeExternalization.getSubTags().elementAt(i);
    name = currentTag.getName();
    // Closing tags of this record and of fmtDef are skipped. Every other subtag becomes a format
    // element, added in document order.
    if (currentTag != null && !name.equals(getFinalTag()) && !name.equals("/fmtDef")) {
      elementToBeAdded = (FormatElement) FormatElement.getExternalizer().convertTagToObject(currentTag);
      add(elementToBeAdded);
    }
  }

  // The object returned after linking decorators is the result of the initialization.
  return ((FormatExternalizer) FormatElement.getExternalizer()).linkToDecorators(this, codeExternalization);
}

// Returns the Context itself or the data element of the Context the format element applies to
protected Object obtainDataElement(FormatElement currentElement, Context initialContext) throws DSEInvalidRequestException {

  DataElement anObj;
  Object aObj;
  // Resolves the target of an element from the record's dataName and the element's dataName. The
  // whole context is returned when both are empty, when the record is empty and the element is
  // "*", or when both are "*".
  Boolean isEmptyElement = new Boolean(JavaExtensions.isEmpty(getDataElementName()));
  Boolean isEmptyFormatElement = new Boolean(JavaExtensions.isEmpty(currentElement.getDataElementName()));
  Boolean isAsteriscRecord = new Boolean(getDataElementName().equals("*"));
  Boolean isAsteriscElement = new Boolean(currentElement.getDataElementName().equals("*"));

  // An empty element inside a "*" record is renamed to "*" on the element itself, so later calls
  // also see it as "*".
  if (isAsteriscRecord.booleanValue() && isEmptyFormatElement.booleanValue()) {
    currentElement.setDataElementName("*");
    isAsteriscElement = new Boolean(true);
  }

  if (((isEmptyElement.booleanValue()) && (isEmptyFormatElement.booleanValue()))
    || ((isEmptyElement.booleanValue()) && (isAsteriscElement.booleanValue()))
    || ((isAsteriscRecord.booleanValue()) && (isAsteriscElement.booleanValue()))) {
    aObj = initialContext; // the whole initialContext
  } else {
    // With no record name, the element name is looked up directly in the context.
    if (isEmptyElement.booleanValue()) {
      try {
        anObj = initialContext.getElementAt(currentElement.getDataElementName());
      } catch (DSEObjectNotFoundException e) {
        throw new DSEInvalidRequestException(DSEException.harmless, currentElement.getDataElementName(), "Invalid Request: (formatContext: " +
          currentElement.getDataElementName() + ")" +
          ". Format: " + getName() +
          ", Process: obtainDataElement");
      } // catch DSEObjectNotFoundException

      aObj = anObj;

    } else {
      if (isEmptyFormatElement.booleanValue()) {
        try {
          // An element without a name stands for the record itself. That is the context when its
          // keyed collection carries the record name, otherwise the record looked up by name.
          if (initialContext.getKeyedCollection().getName().equals(getDataElementName())) {
            aObj = initialContext; // formats a keyed collection
          } else {
            aObj = initialContext.getElementAt(getDataElementName());
          } // end if formats a keyed collection
        } // end try
        catch (DSEObjectNotFoundException e) {
          throw new DSEInvalidRequestException(DSEException.harmless, currentElement.getDataElementName(), "Invalid Request: (formatContext: " +
            currentElement.getDataElementName() + ")" + ". Format: " + getName() + ", Process: obtainDataElement");
        } // catch DSEObjectNotFoundException
      } else {
        //the name for searching is <Record name>.<element name>
        String completeName = getDataElementName();
        // Names are joined as record.element unless the context's collection is the record itself.
        if (initialContext.getKeyedCollection().getName().equals(getDataElementName())) // formats a keyed collection
          completeName = "";

        // the element is an asterisc
        try {
          if (isAsteriscElement.booleanValue()) { // the searched object is an asterics
            // True only after the line above cleared the name; "*" then means the record, which is
            // the context itself.
            if (completeName == "") // formats a keyed collection
              aObj = initialContext;
            else
              aObj = initialContext.getElementAt(completeName); // a part of the object is taken
          } else {
            aObj = initialContext.getElementAt(((completeName == "") ? "" : completeName + ".") + currentElement.getDataElementName());
          }

        } // end try
        catch (DSEObjectNotFoundException e) {
          throw new DSEInvalidRequestException(DSEException.harmless, currentElement.getDataElementName(), "Invalid Request: (formatContext: " +
            currentElement.getDataElementName() + ")" + ". Format: " + getName() + ", Process: obtainDataElement");
        } // catch DSEObjectNotFoundException
      } // end if // the element is an asterisc
    } // end if copy to an empty element
  } // end if //copy whole KC

  return (aObj);
}

protected DataElement obtainDataElement(FormatElement currentElement, KeyedCollection initialKeyedCollection) throws DSEInvalidRequestException {
  DataElement anObj;

  // Same rules as the Context version, with the keyed collection in place of the context.
  Boolean isEmptyElement = new Boolean(JavaExtensions.isEmpty(getDataElementName()));
  Boolean isEmptyFormatElement = new Boolean(JavaExtensions.isEmpty(currentElement.getDataElementName()));
  Boolean isAsteriscRecord = new Boolean(getDataElementName().equals("*"));
  Boolean isAsteriscElement = new Boolean(currentElement.getDataElementName().equals("*"));
  String completeName;

  if (isAsteriscRecord.booleanValue() && isEmptyFormatElement.booleanValue()) {
    currentElement.setDataElementName("*");
    isAsteriscElement = new Boolean(true);
  }

  if (((isEmptyElement.booleanValue()) && (isEmptyFormatElement.booleanValue())) ||
    ((isEmptyElement.booleanValue()) && (isAsteriscElement.booleanValue())) ||
    ((isAsteriscRecord.booleanValue()) && (isEmptyFormatElement.booleanValue())) ||
    ((isAsteriscRecord.booleanValue()) && (isAsteriscElement.booleanValue()))) {
    anObj = initialKeyedCollection; // the whole initialKeyedCollection

  } else { //copy whole KC
    if (isEmptyElement.booleanValue()) {
      try {
        anObj = initialKeyedCollection.getElementAt(currentElement.getDataElementName());
      } catch (DSEObjectNotFoundException e) {
        throw new DSEInvalidRequestException(DSEException.harmless, currentElement.getDataElementName(), "Invalid Request: (formatKeyedCollection: " +
          currentElement.getDataElementName() + ")" + ". Format: " +
          getName() + ", Process: obtainDataElement");
      } // catch DSEObjectNotFoundException
    } else { // if copy to an empty element

      if (isEmptyFormatElement.booleanValue()) {
        try {
          // The collection also counts as the record when the record name ends with "." plus the
          // collection's name, e.g. record "order.lines" with collection "lines".
          if (initialKeyedCollection.getName().equals(getDataElementName()) || getDataElementName().endsWith("." + initialKeyedCollection.getName())) { // formats a keyed collection

            anObj = initialKeyedCollection;

          } else {
            anObj = initialKeyedCollection.getElementAt(getDataElementName());
          } // end if formats a keyed collection
        } // end try
        catch (DSEObjectNotFoundException e) {
          throw new DSEInvalidRequestException(DSEException.harmless, currentElement.getDataElementName(), "Invalid Request: (formatKeyedCollection: " +
            currentElement.getDataElementName() + ")" + ". Format: " +
            getName() + ", Process: obtainDataElement");
        } // catch DSEObjectNotFoundException
      } else { //the name for searching is <Record name>.<element name>

        completeName = getDataElementName();
        if (initialKeyedCollection.getName().equals(getDataElementName()) || getDataElementName().endsWith("." + initialKeyedCollection.getName())) // formats a keyed collection
          completeName = "";

        // the element is an asterisc
        try {
          if (isAsteriscElement.booleanValue()) { // the searched object is an asterics
            if (completeName == "") { // formats a keyed collection
              anObj = initialKeyedCollection;
            } else {
              anObj = initialKeyedCollection.getElementAt(completeName);
            }
          } else {
            // Example: record "customer" with element "id" looks up "customer.id". Inside a
            // collection named "customer" it looks up just "id".
            anObj = initialKeyedCollection.getElementAt(((completeName == "") ? "" : completeName + ".") + currentElement.getDataElementName());
          } // if // the element it's an asterisc
        } // end try
        catch (DSEObjectNotFoundException e) {
          throw new DSEInvalidRequestException(DSEException.harmless, currentElement.getDataElementName(), "Invalid Request: (formatKeyedCollection: " +
            currentElement.getDataElementName() + ")" + ". Format: " +
            getName() + ", Process: obtainDataElement");
        } // catch DSEObjectNotFoundException
      } // end if // the element it's an asterisc
    } // end if copy to an empty element
  } // if copy whole KC
  return (anObj);
}

/**
 *
 */
public String toString() {
// the list of Strings is retrieved and formated
  return toStrings().toOneString();
}

/**
 * Elaborates the toString(), prepared to receive the tabulation characters ahd the returnCharacter
 */
public Vector toStrings() {
  Vector strings = new Vector();
  // The opening tag carries only dataName; children are added as nested vectors between the
  // opening and closing tags.
  strings.addElement(JavaExtensions.addAttribute("<" + getTagName() + " ", "dataName", getDataElementName()) + ">");

  Enumeration enumeration = getElements().elements();

  while (enumeration.hasMoreElements())
    strings.add(((Externalizable) enumeration.nextElement()).toStrings());

  strings.addElement("</" + getTagName() + " >");

  strings.tabulate();
  return strings;
} // end toStrings

/**
 * Unformats data to the incoming Context
 *
 * @param  reformatedData  java.lang.String
 * @param  initialContext  Context
 */
public DataElement unformatContext(String reformatedData, Context initialContext) throws DSEInvalidRequestException, DSEInvalidArgumentException {
  // Every element, constant ones too, runs extract so its characters are consumed and the next
  // element starts at the right offset. Only non-constant elements write into the context.
  int i = 0;
  FormatElement currentElement;
  String data = reformatedData;
  String[] extractedData = new String[2];
  Object itemToBeUnformated;

  // unformat each Format element whithin the Vector
  for (i = 0; i < getElements().size(); i++) {
    // Get the next element from the Vector.
    currentElement = (FormatElement) getElements().elementAt(i);

    // copy the aditional data needed...
    if (currentElement instanceof AditionalDataInterface) {
      try {
        AditionalDataManager.copyAdtionaldata(this, currentElement);
      } // end try
      catch (DSEInvalidClassException e) {
        // A failure to copy the additional data is traced, and unformatting goes on with the
        // element as it is.
        Trace.trace(getClass().getName(), 32, "", "Error en RecordFormat.unformat de " + initialContext.getName());
      } // end catch
    } // end if

    // extract it from data
    extractedData = currentElement.extract(data);

    if (!currentElement.isConstant()) {
      // it must be extracted in two steps, the extraction and the formating
      itemToBeUnformated = obtainDataElement(currentElement, initialContext);
      // A Context target needs the Context overload of unformat.
      if (itemToBeUnformated instanceof Context) {
        currentElement.unformat(extractedData[0], (Context) itemToBeUnformated);
      }
      else
        currentElement.unformat(extractedData[0], (DataElement) itemToBeUnformated);

    } // end if constant
    data = extractedData[1];
  } // end for

  // Returns the context's keyed collection, filled in place, not the context itself.
  return (initialContext.getKeyedCollection());
} // unformatContext

/**
 * Unformats data to the incoming KeyedCollection
 */
public KeyedCollection unformatKeyedCollection(String reformatedData, KeyedCollection initialKeyedCollection) throws DSEInvalidRequestException, DSEInvalidArgumentException {
  // Fills initialKeyedCollection in place and returns the same instance. Elements read the input
  // in list order, as in extract.
  int i;
  FormatElement currentElement;
  String data;
  String[] extractedData;
  DataElement itemToBeUnformated;

  i = 0;
  currentElement = null;
  data = reformatedData;
  extractedData = new String[2];
  itemToBeUnformated = null;

  // unformat each Format element whithin the Vector
  for (i = 0; i < getElements().size(); i++) {
    // Get the next element from the Vector.
    currentElement = (FormatElement) getElements().elementAt(i);

    // copy the aditional data needed...
    if (currentElement instanceof AditionalDataInterface) {
      try {
        AditionalDataManager.copyAdtionaldata(this, currentElement);
      } // end try
      catch (DSEInvalidClassException e) {
        Trace.trace(getClass().getName(), 32, "", "Error en RecordFormat.unformat de " + initialKeyedCollection.getName());
      }
    } // end if

    // extract it from data
    extractedData = currentElement.extract(data);

    if (!currentElement.isConstant()) {
      // it must be extracted in two steps, the extraction and the formating
      itemToBeUnformated = obtainDataElement(currentElement, initialKeyedCollection);
      currentElement.unformat(extractedData[0], itemToBeUnformated);
    } // end if constant

    data = extractedData[1];
  } // end for

  return (initialKeyedCollection);
} // unformatKeyedCollection

}
