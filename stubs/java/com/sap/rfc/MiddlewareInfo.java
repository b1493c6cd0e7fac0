package com.sap.rfc;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): which RFC middleware connections use (2: the RFC library of this machine).
 */
public class MiddlewareInfo {
	int middlewareType;

	/** Sets the middleware type. */
	public void setMiddlewareType(int type) { middlewareType = type; }
}
