package com.ibm.sap.bapi;

/**
 * Stand-in for IBM's SAP access classes (com.ibm.sap.bapi): the base of a generated class that
 * calls one SAP function through SAPObject.callClassMethod.
 */
public abstract class RFCFunction {
}
