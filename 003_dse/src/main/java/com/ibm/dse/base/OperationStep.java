package com.ibm.dse.base;

/**
 * A step delegates all context, format, data and service access to its owning Operation.
 * setOperation must be called before any of these methods.
 */
public abstract class OperationStep {

	/**
	 * These are the return codes expected from execute().
	 */
	public static final int RC_OK = 0;
	public static final int RC_ERROR = 1;
	
	/**
	 * The owner operation
	 */
	private Operation operation = null;

/**
 *	Inserts a data element in the operation context.
 * @param element com.ibm.dse.base.DataElement The data element to be added.
 * @return com.ibm.dse.base.DataElement The inserted data element.
 */
public synchronized DataElement addElement (DataElement element) throws DSEInvalidRequestException {
	// This locks on the step, not on the operation.
	return getOperation().addElement(element);
}
/**
 * Executes this step.  Implemented by subclasses.
 * @exception java.lang.Exception Exception thrown by the execution.
 */
abstract public int execute () throws Exception;
/**
 * Returns the operation context.
 * @return com.ibm.dse.base.Context Operation context.
 */
public Context getContext() {
	return getOperation().getContext();
}
/**
 * Returns the data element with given name
 * @return com.ibm.dse.base.DataElement The data element with the given name.
 * @param name java.lang.string Data element name.
 */
public DataElement getElementAt(String name) throws DSEObjectNotFoundException {
	return getOperation().getElementAt(name);
}
/**
 * Returns from the operation context the format with given format name.
 * @return java.lang.Object Format.
 * @param name java.lang.string Format identifier name.
 */
public Object getFormat(String name) {
	// This reads the field directly and bypasses getOperation(), so an override of that method
	// does not apply here.
	return operation.getFormats().get(name);
}
/**
 * Returns operation formats.
 * @return com.ibm.dse.base.Hashtable Table of formats. Format name is the table key.
 */
public Hashtable getFormats() {
	return getOperation().getFormats();
}
/**
 * Returns operation context.
 * @return com.ibm.dse.base.KeyedCollection Operation context.
 */
public KeyedCollection getKeyedCollection() {
	return getOperation().getKeyedCollection();
}
/**
 * Gets the owner operation for this activity
 * @return com.ibm.dse.base.Operation The owner operation for this activity
 */
public Operation getOperation() {
	return operation;
}
/**
 * Returns the service with the given name from the operation.
 * @return com.ibm.dse.base.Service The service.
 * @param name java.lang.string Service name.
 */
public Service getService(String name) throws DSEObjectNotFoundException {
	// This also reads the field directly rather than through getOperation().
	return operation.getService(name);
}
/**
 * Returns the value with the given name in the operation context.
 * @return java.lang.Object Data element value.
 * @param name java.lang.string Data element name.
 */
public Object getValueAt(String name) throws DSEObjectNotFoundException {
	return getOperation().getValueAt(name);
}
/**
 *	Removes the data element with the given name from the operation context.
 * @return com.ibm.dse.base.DataElement Removed data element.
 * @param name java.lang.string Name of data element to be removed.
 */
public DataElement removeAt (String name) throws DSEInvalidRequestException, DSEObjectNotFoundException {
	return getOperation().removeAt (name);
}
/**
 * Sets the owner operation.
 * @param op com.ibm.dse.base.Operation Operation.
 */
public void setOperation(Operation op) {
	operation = op;	
}
/**
 * Sets the value of the data element with the given name in the operation context.
 * @param name java.lang.string Data element name.
 * @param value java.lang.object Value to set.
 */
public void setValueAt (String name, Object value) throws DSEObjectNotFoundException,DSEInvalidArgumentException {
	getOperation().setValueAt(name,value);
}
}
