package com.ibm.dse.base;

import java.util.EventObject;

/**
 * This class extends the object EventObject to provide
 * a definition of an event being passed through
 * the event channels.
 */
public class DSEEventObject extends EventObject {

	private static final String COPYRIGHT = "(c) Copyright Example Vendor 1998. ";
	/**
	 * Copied from the notifier at construction; it does not follow later renames of the notifier.
	 */
	protected String sourceName;
	protected String name;
	protected Hashtable parameters;
	protected String originTID;

	/**
	 * Creates the event object with the caller referenced as the
	 * source. 
	 * For internal use only.
	 */
	public DSEEventObject(Object src) {
		// Leaves name, source name, parameters and TID null. DSEExceptionEvent fills the first
		// three through the setters.
		super(src);
	}

	/**
	 * Creates an event caused by the referenced object
	 *
	 * @param string			java.lang.String <p>
	 *     The name of the event.
	 * @param notifier com.ibm.dse.base.Notifier <p>
	 *     The source of the event.
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException
	 *     with the code nullname if the name or the notifier is null
	 */
	public DSEEventObject(String string, Notifier notifier) throws DSEInvalidArgumentException {

		this(string, notifier, null);
	}

	/**
	 * Creates an event with the required parameters
	 *
	 * Verify that the event name and notifier are not null
	 *
	 * @param string
	 * @param notifier
	 * @param theParameters
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException with the code nullname if the name or the notifier is null
	 */
	public DSEEventObject(String string, Notifier notifier, Hashtable theParameters)
		throws DSEInvalidArgumentException {
		// java.util.EventObject rejects a null source with IllegalArgumentException, so a null
		// notifier fails here, before the check below.
		super(notifier);

		if ((string == null) || (notifier == null))
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				"nullname",
				"Trying to initialize a DSEEventObject without name");
		else {

			name = string;
			sourceName = notifier.getName();
			// Records the TID current at creation, not at handling time.
			originTID = Settings.getTID();
			// A null table is replaced by an empty one, so this constructor never leaves
			// parameters null.
			if (theParameters == null)
				parameters =
					new Hashtable(1);
			else
				parameters = theParameters;
		}
	}

	private static void reserved() {
	}
	/**
	 * Retrieves the event name
	 *
	 * @return java.lang.String	<p>
	 *         The event name.
	 */
	public String getName() {

		return name;
	}

	/**
	 * Retrieves the event parameters
	 *
	 * @return the event parameters
	 */
	public Hashtable getParameters() {
		return parameters;
	}

	/**
	 * Retrieves the name of the source
	 *
	 * @return      java.lang.String <p>
	 *              The name of the notifier.
	 */
	public String getSourceName() {
		return sourceName;
	}

	public String getTID() {
		return originTID;
	}

	/**
	 * Sets the event name
	 *
	 * @param string 		java.lang.String <p>
	 *              The event name.
	 */
	public void setName(String string) {
		name = string;
	}

	/**
	 * Sets the event parameters
	 *
	 * @param theparameters the event parameters
	 */
	public void setParameters(Hashtable theparameters) {
		parameters = theparameters;
	}

	/**
	 * Sets the name of the source
	 *
	 * @param string	java.lang.String
	 */
	public void setSourceName(String string) {
		sourceName = string;
	}

	/**
	 * Returns a description of this event with its name, source name and parameters
	 *
	 * @return String
	 */
	public String toString() {
		// The one-argument constructor leaves parameters null until setParameters is called;
		// a null table is shown as null.
		return getClass().getName()
			+ "[ name = "
			+ name
			+ "; sourceName = "
			+ sourceName
			+ "; parameters = "
			+ parameters
			+ " ]";
	}

}
