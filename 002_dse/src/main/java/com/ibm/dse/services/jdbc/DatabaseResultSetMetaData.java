/*
 * Copies the column metadata of a JDBC result set into four parallel vectors at construction, so
 * later lookups read those vectors rather than the JDBC object. Each vector starts with a header
 * label at index 0 and then holds one entry per column. The JDBC column number, from 1 to
 * columnCount, can therefore be used directly as the vector index. The getters cast the stored
 * element back to String or Integer.
 */
package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Vector;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * A class to hold metadata for an SQL query
 *
 */
public class DatabaseResultSetMetaData {
    private final static String COPYRIGHT =
        "Licensed Materials - Property of Acme Systems 5648-D89 "+
        "(C) Copyright Acme Systems 1998 All Rights Reserved. US Government Users Restricted Rights - "+
        "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems ";
    
    /**
     * Set from getColumnCount before the copy loop; setColumnCount changes it without touching the
     * vectors.
     */
    public int columnCount;  // the number of columns in the result set
    public Vector columnsNames = new Vector(); // header label, then Strings
    public Vector columnsTypes = new Vector(); // header label, then Integers
    public Vector columnsTypesNames = new Vector(); // header label, then Strings
    public Vector columnsDisplaySizes = new Vector(); // header label, then Integers
    
    public DatabaseResultSetMetaData(ResultSetMetaData resultSetMetaData)
      throws SQLException {
        super();
    
        // index 0 of each vector holds a header label, columns start at 1
        String emptyString = "";
        String columnName = "NAMES";
        String columnTypeName = "TYPES";
        String columnClassName = "TYPESNAMES";
        int placeHolder = 1;
    
        columnsNames.addElement(columnName);
        columnsTypes.addElement(columnTypeName);
        columnsTypesNames.addElement(columnClassName);
        columnsDisplaySizes.addElement("DISPLAYSIZES");
    
        int columnCounter;
        // This must run before the loop, which uses columnCount as its bound. For a result set
        // with two columns, each vector ends with three entries: the label, then column 1, then
        // column 2.
        setColumnCount(resultSetMetaData.getColumnCount());
        for (columnCounter = 1; columnCounter <= columnCount; columnCounter++) {
            columnName = resultSetMetaData.getColumnName(columnCounter);
            columnTypeName = resultSetMetaData.getColumnTypeName(columnCounter);
            placeHolder = resultSetMetaData.getColumnType(columnCounter);
            int displaySize =
                resultSetMetaData.getColumnDisplaySize(columnCounter);
    
            columnsNames.addElement(columnName);
            // The type code and display size are boxed as Integer because the vectors hold
            // objects; the getters unbox them.
            columnsTypes.addElement(new Integer(placeHolder));
            columnsTypesNames.addElement(columnTypeName);
            columnsDisplaySizes.addElement(new Integer(displaySize));
            emptyString = "";
        }
    
    }
    
    public int getColumnCount() {
        return columnCount;
    }
    
    /**
     * Valid column numbers run from 1 to columnCount; index 0 holds the String DISPLAYSIZES, so
     * passing 0 fails the Integer cast, and getColumnType behaves the same with TYPES.
     */
    public int getColumnDisplaySize(int columnNumber) {
        Integer column = (Integer) columnsDisplaySizes.elementAt(columnNumber);
        return column.intValue();
    }
    
    /**
     * Passing 0 returns the header label NAMES rather than a column name, and getColumnTypeName
     * likewise returns TYPESNAMES.
     */
    public String getColumnName(int columnNumber) {
        String emptyString = "";
        return (String) columnsNames.elementAt(columnNumber);
    }
    
    public int getColumnType(int columnNumber) {
        Integer column = (Integer) columnsTypes.elementAt(columnNumber);
        return column.intValue();
    }
    
    public String getColumnTypeName(int columnNumber) {
        String columnTypeName =
            (String) columnsTypesNames.elementAt(columnNumber);
        return columnTypeName;
    }
    
    public void setColumnCount(int newValue) {
        columnCount = newValue;
    }
}
