/*
 * Snapshots column metadata from a JDBC ResultSetMetaData into four parallel vectors of names,
 * type codes, type names and display sizes, filled once by the constructor. The getters then read
 * these values by column number without going back to the database, so they stay usable after the
 * source result set is closed.
 */
package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Vector;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class DatabaseResultSetMetaData
{
  public int columnCount;

  public Vector columnsNames = new Vector();

  public Vector columnsTypes = new Vector();

  public Vector columnsTypesNames = new Vector();

  public Vector columnsDisplaySizes = new Vector();

  public DatabaseResultSetMetaData(ResultSetMetaData aSchemaDefinition) throws SQLException
  {
    String columnName = "";
    String columnTypeName = "";

    // A label at index 0 keeps each vector aligned with JDBC's 1-based column numbers: with 3
    // columns, each vector holds 4 elements and column 2 is element 2.
    columnsNames.addElement("NAMES");
    columnsTypes.addElement("TYPES");
    columnsTypesNames.addElement("TYPESNAMES");
    columnsDisplaySizes.addElement("DISPLAYSIZES");

    setColumnCount(aSchemaDefinition.getColumnCount());

    for (int i = 1; i <= columnCount; i++)
    {
      columnName = aSchemaDefinition.getColumnName(i);
      columnTypeName = aSchemaDefinition.getColumnTypeName(i);
      int columnType = aSchemaDefinition.getColumnType(i);
      int columnDisplaySize = aSchemaDefinition.getColumnDisplaySize(i);

      columnsNames.addElement(columnName);
      columnsTypes.addElement(new Integer(columnType));
      columnsTypesNames.addElement(columnTypeName);
      columnsDisplaySizes.addElement(new Integer(columnDisplaySize));
    }
  }

  public int getColumnCount()
  {
    return columnCount;
  }

  public int getColumnDisplaySize(int aColumnIndex)
  {
    // Index 0 holds a label String, so passing 0 fails this cast; valid indexes run from 1 to
    // columnCount.
    int columnDisplaySize = ((Integer) columnsDisplaySizes.elementAt(aColumnIndex)).intValue();

    return columnDisplaySize;
  }

  public String getColumnName(int columnIndex)
  {
    String aColumnName = "";

    aColumnName = (String) columnsNames.elementAt(columnIndex);

    return aColumnName;
  }

  public int getColumnType(int aColumnIndex)
  {
    int columnType = ((Integer) columnsTypes.elementAt(aColumnIndex)).intValue();

    return columnType;
  }

  public String getColumnTypeName(int aColumnIndex)
  {
    String columnTypeName = (String) columnsTypesNames.elementAt(aColumnIndex);

    return columnTypeName;
  }

  public void setColumnCount(int aNumberOfColumns)
  {
    columnCount = aNumberOfColumns;
  }

}
