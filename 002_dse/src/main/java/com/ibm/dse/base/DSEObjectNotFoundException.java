package com.ibm.dse.base;

/**
 *	Object Not Found Exception.
 */
public class DSEObjectNotFoundException
    extends com.ibm.dse.base.DSEException
{
    private static final String COPYRIGHT = 
        "(c) Copyright Northwind Systems 1998. ";
/** 
 * DSEObjectNotFoundException constructor. 
 *  
 * @param errorId java.lang.String errorId
 * @param message java.lang.String message
 * @param stackDump java.lang.String stackDump
 */
public DSEObjectNotFoundException(String errorId, String message, String stackDump) {
	// All three values are passed unchanged to DSEException; this type exists so callers can catch
	// it separately.
	super(errorId, message, stackDump);
}
}
