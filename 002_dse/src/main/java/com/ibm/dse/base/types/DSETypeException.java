package com.ibm.dse.base.types;

import com.ibm.dse.base.DSEException;

/**
 * This exception is thrown whenever a failure occurs in the Type system. 
 * DSETypeExceptions can be nested by either chaining them  or by 
 * explicitly setting its nestedException attribute. 
 */


public class DSETypeException extends DSEException {
	private static final String COPYRIGHT = "(c) Copyright Example Corporation 2000. ";
	//
	// the nested exception
	//
	private Exception nestedException = null;
	private static void marker() {
	}
/**
 * DSETypeException constructor.
 * @param severity the exception severity
 * @param code exception code 
 * @param message exception message, if any 
 * @param nestedException any nested exception, if any
 */
public DSETypeException(java.lang.String severity, java.lang.String code, java.lang.String message, java.lang.Exception nestedException)
{
	super(severity,code,message);
	// Kept apart from any cause held by the superclass, so only getNestedException and chainTo see
	// it.
	this.nestedException = nestedException;	
}
/**
 * Chain this exception to the supplied exception. If the supplied exception has itself
 * a nested DSETypeException then this exception is chained to that nested exception instead.
 * <br>This method should always be invoked on the earlier exception, passing the newer one.
 * For example, after catching a DSETypeException, a new DSETypeException is 
 * created and the caught exception is chained into the new exception as follows:
 * <code>
 * <br>	try 
 * <br>	{
 * <br>		... any code
 * <br>	} 
 * <br>	catch (DSETypeException dse) 
 * <br>	{
 * <br>		thrownException = new DSETypeException(....);
 * <br>		thrownException = dse.chainTo(thrownException);
 * <br>	}
 * </code>
 * 
 * @param existingException a preexisting DSETypeException. 
 * @return the supplied exception
 */
public DSETypeException chainTo(DSETypeException existingException) {

	// get the nested dseex
	Exception ex = existingException.getNestedException();
	// The null test is redundant with instanceof, which is already false for null.
	if ((ex != null) && (ex instanceof DSETypeException)) {
		// the supplied DSE has a nested DSEex: 
		// chain this DSE to the nested DSEex
		DSETypeException dsex = (DSETypeException) ex;
		// Walks down the nested DSETypeExceptions until it reaches one with none, then hangs this
		// exception there. If A holds B, c.chainTo(A) makes B hold c and returns A.
		dsex = chainTo(dsex);
		// here we have the nested DSE chained to this
		// now set the nested DSEex as the nested ex of the parent DSE
		existingException.setNestedException(dsex);
		// return the parent DSE					
		return existingException;
	} else {
		// the supplied DSEex has no nested DSETypeException, set this as its nested exception.
		existingException.setNestedException(this);
	}
	// return the supplied exception, now holding this one in its chain
	return existingException;
}
/**
 * Get the nested exception.
 * @return a nested exception or null.
 */
public java.lang.Exception getNestedException() {
	return nestedException;
}
/**
 * Set the nested exception into this DSETypeException.
 * @param exception a nested exception or null. 
 */
public void setNestedException(java.lang.Exception exception) {
	nestedException = exception;
}
/**
 * To be used as an aid in testing.
 */
public java.lang.String toString() {
	
	// Code follows the hash with no separator, giving for example "...DSETypeException@1f2eCode: X
	// Message: m". A nested exception goes on a new tab-indented line.
	String s = getClass().getName()+"@"+Integer.toHexString(hashCode());
	s += (getCode() != null) ? "Code: "+getCode() : "";
	s += (getMessage() != null) ? " Message: "+getMessage() : "";
	s += (getNestedException() != null) ? "\n\t"+"Nested Exception: "+getNestedException().toString() : "";
	return s;
}
}
