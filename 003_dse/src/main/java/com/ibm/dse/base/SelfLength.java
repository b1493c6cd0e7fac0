package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

/**
	Decorator to include in the formated value this length of its previous value.
  It can be configured with the following tags:
  <ol>
  <li>   size: how may bytes long is this length</li>
  <li>   byteOrdering: most significant byte first (decoded) or host byteOrdering (encoded).</li>
  <li>   lengthIncluded: (encoded) the length, is computed including the lentgh of this field or not? </li> 
  <li>   lengthRepresentation: length is represented as an numbero or as a string in the external media?</li>
  </ol>
 */

public class SelfLength extends FormatDecorator {

  /**
   * Flag values for lengthRepresentation: true writes the length as decimal digits, false as
   * binary bytes.
   */
  private static boolean STRING_FORMAT = true;
  private static boolean HEXA_FORMAT = false;
  public int size = 1;
  public int byteOrdering = 0;
  public boolean lengthIncluded = false;
  public boolean lengthRepresentation = HEXA_FORMAT;
  public static final boolean REUTILIZABLE = false;

/**
 * SelfLength default constructor
 */
public SelfLength() {
  super();
}

/**
 * SelfLength constructor
 *
 * @param  formatName  java.lang.String
 */
public SelfLength(String formatName) throws IOException {
  super();

  setName(formatName);
  readExternal(); // reads from the repository. Semantics from the Externalizable rules.

}

/**
 * Adds the self length to the incoming value
 * @param  value  java.lang.String
 * @return  java.lang.String
 */
public String addDecoration(String value) throws DSEInvalidArgumentException {

  // Prefixes the value with its length in getSize() characters. Example in string form with size
  // 3: "hello" becomes "005hello", or "008hello" when lengthIncluded adds the 3 header characters.
  int l = value.length();
  String lengthRepresentation = "";

  if (getLengthRepresentation() == STRING_FORMAT) {

    if (getLengthIncluded())
      l = l + getSize();

    // The decimal digits must fit the field: with size 2, a length of 100 needs three digits and
    // is rejected.
    if (Integer.toString(l).length() > getSize()) {
      // La lonjitud representada excede el tama{o del campo disponible para ponerla
      String string = value;

      if (value.length() > 15)
        string = value.substring(0, 15) + "...";

      throw new DSEInvalidArgumentException(
        DSEException.harmless,
        value,
        "InvalidArgument: size error." +
        " Format: " + getName() + ", DataElement: " + getDataElementName() + ", Decorator: SelfLength, Process: addDecoration" +
        ", String: " + string);
    } // end if

    lengthRepresentation = new String(JavaExtensions.fillLeft(Integer.toString(l), '0', getSize()));
    return lengthRepresentation + value;
  } // LENGTH EN LA VERSION STRING

  else { // LENGTH EN HEXA


    if (getLengthIncluded())
      l = l + getSize();

    // The binary length must fit in getSize() bytes: at most 255 for size 1 and 65535 for size 2.
    if (l > Math.pow(0x100, getSize()) - 1) {
      // La lonjitud representada excede el tama{o del campo disponible para ponerla
      String string = value;

      if (value.length() > 15)
        string = value.substring(0, 15) + "...";

      throw new DSEInvalidArgumentException(
        DSEException.harmless,
        value,
        "InvalidArgument: size error." +
        " Format: " + getName() + ", DataElement: " + getDataElementName() + ", Decorator: SelfLength, Process: addDecoration" +
        ", String: " + string);
    } // end if

    // Built by JavaExtensions.longAsCharArray, then reversed when byteOrdering is 1 (host).
    lengthRepresentation = new String(JavaExtensions.longAsCharArray(getSize(), l));
    // byte ordering 1 is host byte ordering
    if (getByteOrdering() == 1)
      lengthRepresentation = new StringBuffer(lengthRepresentation).reverse().toString();

  } // END LENGTH IN HEXA

  return lengthRepresentation + value;
}

/**
 * @return java.lang.Object;
 */
public Object clone() {
  // Marks the decorated element non-reusable, then gives the clone its own copy of it, so the two
  // decorators never share one decorated element.
  getDecorated().setNoReutilizable(); // la referencia no puede ser reutilizada
  FormatDecorator clonado = (FormatDecorator) super.clone();
  clonado.setDecorated((FormatElement) clonado.getDecorated().clone());
  return clonado;
}

/**
 * Extracts the real value of the data with their self length and their real length
 *
 * @return              a String array of two entries:
 *            [0] = data unreformated
 *            [1] = data remaining
 */
public String[] extract(String data) throws DSEInvalidArgumentException {

  int realLength = 0;
  String resultados[] = new String[2];
  String auxData;

  // The header must be fully present before it can be read.
  if (data.length() < getSize()) {
    String string = data;

    if (data.length() > 15)
      string = data.substring(0, 15) + "...";

    throw new DSEInvalidArgumentException(
      DSEException.harmless,
      data,
      "InvalidArgument: size error." +
      " Format: " + getName() + ", DataElement: " + getDataElementName() + ", Decorator: SelfLength, Process: extract" +
      ", String: " + string);
  } //end if

  auxData = data.substring(0, getSize());

  // In string form the header must be decimal digits; otherwise new Integer throws
  // NumberFormatException.
  if (getLengthRepresentation() == STRING_FORMAT)
    // La lonjitud est{ representada como un string en el campo
    realLength = new Integer(auxData).intValue();

  else {
    // La lonjitud est{ representada como un numero en el campo
    if (getByteOrdering() == 1)
      auxData = new StringBuffer(auxData).reverse().toString();

    realLength = (int) JavaExtensions.charArrayToLong(auxData.toCharArray());
  } // end if // length is a number

  // realLength becomes the total of header plus value. Example: "005hello" with size 3 gives 5 + 3
  // = 8, so [0] is "005hello" and [1] is empty.
  if (!getLengthIncluded())
    realLength = realLength + getSize();

  if (realLength > data.length()) {
    String string = data;

    if (data.length() > 15)
      string = data.substring(0, 15) + "...";

    throw new DSEInvalidArgumentException(
      DSEException.harmless,
      data,
      "InvalidArgument: size error." +
      " Format: " + getName() + ", DataElement: " + getDataElementName() + ", Decorator: SelfLength, Process: extract" +
      ", String: " + string);
  } // end if

  // [0] still starts with the header; removeDecoration strips it.
  resultados[0] = data.substring(0, realLength);

  if (realLength < data.length())
    resultados[1] = data.substring(realLength);
  else
    resultados[1] = "";

  return (resultados);
}

/**
 * returns the byteOrdering of the self length
 * @return int
 */
public int getByteOrdering() {
  return byteOrdering;
}

/**
 * returns the selfLength is included or not
 * @return boolean
 */
public boolean getLengthIncluded() {
  return lengthIncluded;
}

/**
 * returns the selfLength is represented as a hexa value or as a int printed string
 * @return boolean
 */
public boolean getLengthRepresentation() {
  return (lengthRepresentation);
}

/**
 * returns the size of this representing object
 * @return int
 */
public int getSize() {
  return size;
}

/**
 * Initializes the decorator from its externalized tag
 */
public Object initializeFrom(Tag codeExternalization) {

  // Defaults are restored first, so attributes missing from the tag never keep earlier values. An
  // unrecognised value, e.g. a byteOrdering other than "host", also leaves the default.
  size = 1;
  byteOrdering = 0;
  lengthIncluded = false;
  lengthRepresentation = HEXA_FORMAT;

  Enumeration enumeration = codeExternalization.getAttrList().elements();

  while (enumeration.hasMoreElements()) {
    TagAttribute attr = (TagAttribute) enumeration.nextElement();

    if (attr.getName().equals("size"))
      setSize(Integer.parseInt((String) attr.getValue()));
    else if (attr.getName().equals("byteOrdering")) {
      if (attr.getValue().equals("host"))
        setByteOrdering(1);
    } else if (attr.getName().equals("lengthIncluded")) {
      if (attr.getValue().equals("yes"))
        setLengthIncluded(true);
    } else if (attr.getName().equals("lengthRepresentation")) {
      if (attr.getValue().equals("string"))
        setLengthRepresentation(STRING_FORMAT);
    }
  } // end while

  return this;
}

/**
 * Remove the self length out of the incoming value
 * @param  value  java.lang.String
 * @return  java.lang.String
 */
public String removeDecoration(String value) throws DSEInvalidArgumentException {
  String resultado[] = extract(value);

  // The value must hold exactly one decorated field, with nothing after it.
  if (!resultado[0].equals(value)) {
    String string = value;

    if (value.length() > 15)
      string = value.substring(0, 15) + "...";

    throw new DSEInvalidArgumentException(
      DSEException.harmless,
      value,
      "InvalidArgument: size error." +
      " Format: " + getName() + ", DataElement: " + getDataElementName() + ", Decorator: SelfLength, Process: removeDecoration" +
      ", String: " + string);
  } // end if

  // resta al length del elemento que ha sido decorado el tama{o de la maldita length field
  if (getSize() == value.length()) {
    // The decorated element's size is set to the length of the bare value, which is 0 when only
    // the header was present.
    getDecorated().setSize(0);
    return "";
  } else {
    resultado[0] = value.substring(getSize());
    getDecorated().setSize(resultado[0].length());
  } // end if

  return (resultado[0]);
}

/**
 * sets the byteOrdering of the self length
 * @param b byte order
 */
public void setByteOrdering(int b) {
  byteOrdering = b;
}

/**
 * Indicates if the length is included in the length value
 * @param boolean b
 */
public void setLengthIncluded(boolean b) {
  lengthIncluded = b;
}

/**
 * sets the selfLength is represented as a hexa value or as a int printed string
 * @param boolean lengthRepresentation
 */
public void setLengthRepresentation(boolean lengthRepresentation) {
  this.lengthRepresentation = lengthRepresentation;
}

/**
 * sets the size of this representing object
 * @param  int size
 */
public void setSize(int s) {
  size = s;
}

/**
 * Elaborates the toString(), prepared to receive the tabulation characters ahd the returnCharacter
 */
public Vector toStrings() {

  Vector v = new Vector();

  // The decorated element's strings come before this decorator's own tag.
  if (getDecorated() != null)
    v.add(getDecorated().toStrings());

  String tag = "<" + getTagName() + " ";

  // Only non-default settings are written, matching what initializeFrom reads back.
  if (getSize() != 1)
    tag = tag + "size=" + getSize() + " ";

  if (getByteOrdering() == 1)
    tag = tag + "byteOrdering=host ";

  if (getLengthIncluded())
    tag = tag + "lengthIncluded=yes ";

  if (getLengthRepresentation())
    tag = tag + "lengthRepresentation=string ";

  v.addElement(tag + ">");
  return v;
} // end toString()

}
