package com.sap.rfc;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): a structure parameter.
 */
public interface IStructure extends IComplexField, IImpExpParam {
}
