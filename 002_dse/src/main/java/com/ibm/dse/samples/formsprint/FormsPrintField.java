/*
 * Holds one printable form field: its name, value, type and data path. It converts to and from a
 * single display line. toString() writes "name -> value(T)", and for type FIELD it appends " ->
 * [path]". The String constructor parses that same layout back, so an item stored as text can be
 * rebuilt as a field. The type is "GLOBAL" unless the line's type letter is F, and a GLOBAL
 * field's data path is set to its name.
 */
package com.ibm.dse.samples.formsprint;

public class FormsPrintField {
  private String fieldName = "";
  private String fieldValue = "";
  private final String separator = " -> ";
  /**
   * Must equal the length of separator (" -> " has 4 characters); the parser adds it to skip past
   * the separator.
   */
  private final int longSeparator = 4;
  private String fieldType = "GLOBAL";
  private String dataFieldPath = "";
  // dataFieldPath useful when the fieldName does
  // not reflect the DSE fieldId

  // Constructors

  private static void versionMarker() {
      // version marker methods
  }

  public FormsPrintField() {
  }

  // String (line) constructor
  public FormsPrintField(String line) {
    // Parses a line built by toString(). Example: "acct -> 12(F) -> [a.b]" gives sepPos 4 and name
    // "acct". The rest is "12(F) -> [a.b]", whose last "(" is at 2, so the value is "12", the type
    // letter is F and the path is "a.b". If the separator or "(" is missing, indexOf gives -1 and
    // substring throws StringIndexOutOfBoundsException.
    int sepPos = line.indexOf(separator);
    fieldName = line.substring(0, sepPos);
    String fieldTypeValue = line.substring(sepPos + longSeparator);
    int leftPos = fieldTypeValue.lastIndexOf("(");
    int rightPos = fieldTypeValue.lastIndexOf(")");
    fieldValue = fieldTypeValue.substring(0, leftPos);
    // fieldType until right parentheses
    String localFieldType =
        fieldTypeValue.substring(leftPos + 1, leftPos + 2);
    // Only the letter F selects FIELD. Any other letter leaves the default "GLOBAL", and the path
    // becomes the field name because such a line carries no bracketed path.
    if (localFieldType.equals("F")) {
      fieldType = "FIELD";
      // dataField is lastIndexOf("[")
      dataFieldPath =
          fieldTypeValue.substring(
              fieldTypeValue.lastIndexOf("[") + 1,
              fieldTypeValue.lastIndexOf("]"));
    } else {
      // GLOBAL type, no dataField
      dataFieldPath = fieldName;
    }
  }

  // full constructor
  public FormsPrintField(
      String fName,
      String fValue,
      String fType,
      String dField) {
    fieldName = fName;
    fieldValue = fValue;
    fieldType = fType;
    dataFieldPath = dField;
  }

  // Public methods

  public String getDataFieldPath() {
    return dataFieldPath;
  }

  public String getFieldName() {
    return fieldName;
  }

  public String getFieldType() {
    return fieldType;
  }

  public String getFieldValue() {
    return fieldValue;
  }

  // String representation as in List.add method
  public String toString() {
    // Only the first character of the type is written, so a type other than FIELD or GLOBAL will
    // not survive a round trip through the String constructor.
    String temp =
        new String(
            fieldName
                + separator
                + fieldValue
                + "("
                + fieldType.substring(0, 1)
                + ")");
    if (fieldType.equals("FIELD")) {
      temp = temp + separator + "[" + dataFieldPath + "]";
    }
    return temp;
  }

}
