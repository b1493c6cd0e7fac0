package com.sap.rfc;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): a row of a table.
 */
public interface IRow extends IComplexField {
}
