package com.ibm.dse.base;

/**
 * Classes of type DSEException will be generated when the DSE detects an error.
 * Any DSE modules which operate on a DSE component must provide an Agent 
 *	derivative 
 * object 
 * which 
 * is "attached" to the DSE object
 * and which interacts with the DSE object through the DSE object protocol.
 * 
 * Many of the DSE protocol routines return DSEException types. This class
 * will be caught by an instance of a derivative subclass in the body of the code 
 * within the Agent methods used to interact with the DSE. Severity, Code, and Message
 * will be used to record the <severity>, <code>, and <message> attributes 
 *  in the event record which is used to  log the event.
 * 
 * A programmer may catch these errors by defining a subclass of DSEException and
 * throwing this subclass from a method or body of code when a predefined error
 * condition is detected. The subclass naming convention is that 
 * the subclass name begin with DSE and end with Exception.
*/

 
public class DSEException extends Exception {

	private static final String COPYRIGHT = "(c) Copyright Example Vendor 1998. ";
	/**
	 * Class and method name are filled only through their setters; the constructor leaves them
	 * null.
	 */
	private String severity, throwingClassName, throwingMethodName, code;
	/*  The two following variables are being used from the DSE code to set a predefined value
		for the severity in the DSEException constructor (severity = DSEException.harmless) 
	*/
	
	public static String  harmless = "HARMLESS";
	/**
	 * Severity is a free string. These are the two values DSE code passes, for example severity =
	 * DSEException.harmless.
	 */
	public static String  critical = "CRITICAL";
		
	/**
	 * This is the class and method-specific constructor call. 
	 * @param theSeverity java.lang.String
	 * @param theCode java.lang.String
	 * @param theMessage java.lang.String

	 */
	public DSEException(
		String theSeverity,
		String theCode,
		String theMessage) {
			// The message goes to Exception, so getMessage() returns it. Severity and code are
			// stored as given, null included.
			super(theMessage);
			setSeverity(theSeverity);
			setCode(theCode);
	
	}

	private static void reserved() {
	}

	public String getClassName() {
		return throwingClassName;
	}

	public String getCode() {
		return code;
	}

	public String getMethodName() {
		return throwingMethodName;
	}

	public String getSeverity() {
		return severity;
	}

	public void setClassName(String aClassName) {
		this.throwingClassName = aClassName;
	}

	public void setCode(String aCode) {
		this.code = aCode;
	}
	public void setMethodName(String aMethodName) {
		this.throwingMethodName = aMethodName;
	}

	public void setSeverity(String aSeverity) {
		this.severity = aSeverity;
	}
	
}
