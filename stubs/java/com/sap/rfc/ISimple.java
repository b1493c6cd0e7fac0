package com.sap.rfc;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): a parameter of one value.
 */
public interface ISimple extends ISimpleField, IImpExpParam {
}
