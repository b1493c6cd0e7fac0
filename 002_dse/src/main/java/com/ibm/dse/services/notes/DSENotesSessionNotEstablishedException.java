package com.ibm.dse.services.notes;

import com.ibm.dse.base.DSEException;

/**
 * Exception of the DSE Domino service indicating that a session has not
 * been established.
 * <p>Exceptions used in DSE are all a subclass of <code>DSEException</code>.
 * A code is assigned to each exception as a unique identifier.
 *
 * @see DSEException
 * @see DSENotesException
*/

public class DSENotesSessionNotEstablishedException extends DSEException {
	private static final String COPYRIGHT = 
		"(c) Copyright Example Vendor 1998, 1999. ";

/**
 * A class name, message and code are provided in the constructor of
 * this exception.The code must be unique.
*/
  public DSENotesSessionNotEstablishedException (String code, String className, String message){
	 // This class extends DSEException directly, not DSENotesException, so a catch for
	 // DSENotesException does not catch it.
	 super(code, className, message);
  }
	static private void placeholder() {
	}
	/**
	* Version marker currently used.
	*/	
	private static void versionMarker() {
	}

}
