/*
 * Holds the display settings for one table column: a column identifier, a heading name, the
 * Converter used for its values, mandatory and editable flags, and an automatic-size flag with a
 * fixed size. Both constructors route every argument through the public setters, so any logic
 * added to a setter also applies at construction. copy() rebuilds an instance through the
 * seven-argument constructor from the getters, so the copy gets its own settings but refers to the
 * same converter object.
 */
package com.ibm.dse.gui;

import java.io.Serializable;

public class ColumnFormatter implements Serializable {
  private static final String COPYRIGHT = 
    "Licensed Materials - Property of Acme Soft " +
    "5648-D89 " +
    "(C) Copyright Acme Soft 1998, 1999 All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
    "by GSA ADP Schedule Contract with Acme Soft ";

  private static final long serialVersionUID = 87654321L;

  /**
   * Starts as an empty string, but both constructors overwrite it with whatever is passed,
   * including null.
   */
  private String fieldColumn = new String();
  private String fieldColumnName = new String();
  private boolean fieldMandatory = false;
  private boolean fieldEditable = false;
  private boolean fieldAutomaticSize = false;
  /**
   * Objects built with the five-argument constructor keep this default of 10, and automatic sizing
   * stays false.
   */
  private int fieldSize = 10;
  private Converter fieldConverter = null;

public ColumnFormatter(String column, String columnName, Converter converter, boolean mandatory, boolean editable) {
  setColumn( column );
  setColumnName( columnName );
  setConverter( converter );
  setMandatory( mandatory );
  setEditable( editable );
}

public ColumnFormatter(String column, String columnName, Converter converter, boolean mandatory, boolean editable, boolean automaticSize, int size) {
  setColumn( column );
  setColumnName( columnName );
  setConverter( converter );
  setMandatory( mandatory );
  setEditable( editable );
  setAutomaticSize( automaticSize );
  setSize( size );
}

private static void noop() {}
/**
 * Returns a new ColumnFormatter with the same settings, sharing the converter.
 */
public ColumnFormatter copy() {
  // Getter order must match the seven-argument constructor's parameters; swapping the two adjacent
  // boolean getters would still compile but would silently exchange mandatory and editable.
  return new ColumnFormatter( getColumn(), getColumnName(),
                              getConverter(), getMandatory(),
                              getEditable(), getAutomaticSize(), getSize() );
}

public boolean getAutomaticSize() {
  return fieldAutomaticSize;
}

public String getColumn() {
  return fieldColumn;
}

public String getColumnName() {
  return fieldColumnName;
}

public Converter getConverter() {
  return fieldConverter;
}

public boolean getEditable() {
  return fieldEditable;
}

public boolean getMandatory() {
  return fieldMandatory;
}

public int getSize() {
  return fieldSize;
}

public void setAutomaticSize(boolean automaticSize) {
  fieldAutomaticSize = automaticSize;
}

public void setColumn(String column) {
  fieldColumn = column;
}

public void setColumnName(String columnName) {
  fieldColumnName = columnName;
}

public void setConverter(Converter converter) {
  fieldConverter = converter;
}

public void setEditable(boolean editable) {
  fieldEditable = editable;
}

public void setMandatory(boolean mandatory) {
  fieldMandatory = mandatory;
}

/**
 * Stores any int without a range check, so zero or negative sizes are kept as given.
 */
public void setSize(int size) {
  fieldSize = size;
}
}
