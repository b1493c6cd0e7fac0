package com.ibm.dse.services.notes;

import com.ibm.dse.base.DSEException;

/**
 * Exception thrown by the DSE Domino service.
 * <p>Exceptions used in DSE are all a subclass of <code>DSEException</code>.
 * A code is assigned to each exception as a unique identifier.
 * <p>An exmple of throwing an exception is presented bellow:
 * <p><code>
 * throw(new DSENotesException(DSEException.harmless,
 * 		this.getClass().getName(),"exception message"));
 * </code>
 *
 * @see DSEException
 * @see DSENotesSessionNotEstablishedException
*/

public class DSENotesException extends DSEException{

	private static final String COPYRIGHT = 
		"(c) Copyright Example Vendor 1998, 1999. ";

	static private void placeholder() {
	}
	/**
	* Version marker currently used.
	*/	
	private static void versionMarker() {
	}


/**
 * A message and code are provided to this exception.The code must be unique.
 * @param code			<code>String</code> to give an identifier to the error.
 * @param className		<code>String</code> for java class name where thrown.
 * @param message		<code>String</code> for the nls Message.
 *
*/

  public DSENotesException(String code, String className, String message) {
	 // All three arguments go unchanged to DSEException; DSENotesAgent throws this with
	 // DSEException.harmless as the code.
	 super(code, className, message);
  }//end constructor
}//end class
