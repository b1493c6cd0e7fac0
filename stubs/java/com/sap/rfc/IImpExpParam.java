package com.sap.rfc;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): an import or export parameter of a function.
 */
public interface IImpExpParam extends IField {
}
