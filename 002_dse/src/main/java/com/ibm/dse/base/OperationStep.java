package com.ibm.dse.base;

/**
 *    OperationStep is a single step of an operation. It delegates data access
 *    to the operation it is attached to.
 */

public abstract class OperationStep implements OperationStepInterface {
	private final static String COPYRIGHT = "Licensed Materials - Property of Acme Systems 5648-D89 (C) Copyright Acme Systems 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems ";

/**
 * Return codes for execute.
 */
public final static int RC_OK    = 0;
public final static int RC_ERROR = 1;

/**
 * Null until setOperation is called. The delegating methods dereference it without a check, so
 * they throw NullPointerException before that.
 */
private Operation operation = null;
/**
 * Public, but getName and setName always read it through getParams.
 */
public KeyedCollection params;

/**
 *    Adds element to the keyedCollection of the operation.
 *
 *    @param element  Item to be added to the collection
 *
 *    @return DataElement new element added to the collection
 *
 *    @exception DSEInvalidRequestException The request is invalid.
 */
public synchronized DataElement addElement (DataElement element) throws DSEInvalidRequestException {
  // This is the only synchronized method. It locks the step, not the operation it delegates to.
  Operation operation = getOperation();
  return operation.addElement (element);
}
/**
 *    Executes this step.
 */
public abstract int execute () throws Exception;
/**
 *    Returns the application identifier to which this object belongs.
 */
public String getApplicationId () {
  return getOperation().getApplicationId();
}
/**
 *    Returns the context in which the operation operates.
 */
public Context getContext () {
  return getOperation().getContext();
}
/**
 *    Obtains the element with specified name from the operation.
 *
 *    @param name Name of the DataElement to return.
 *
 *    @return DataElement the field.
 *
 *    @exception DSEObjectNotFoundException The element was not found.
 */
public DataElement getElementAt (String name) throws DSEObjectNotFoundException {
  return getOperation().getElementAt (name);
}
/**
 *    Get the format <i>key</i> from the operation's formats.
 *
 *    @param key the format to get.
 *
 *    @return Object the format
 */
public Object getFormat (String key) {
  // Reads the field and the format table directly rather than calling Operation.getFormat, which
  // is why no exception is declared here.
  return operation.getFormats().get(key);
}
/**
 *    Returns a hashtable containing the operation's formats.
 */
public Hashtable getFormats () {
  return getOperation().getFormats();
}
/**
 *    Returns the keyedCollection for the operation.
 */
public KeyedCollection getKeyedCollection () {
  return getOperation().getKeyedCollection();
}
/**
 *    Get the step's name, which is the name of its params, or null if there are no params.
 */
public String getName() {
  // The step has no name of its own. It is the name of params, or null when params is unset.
  DataElement params = getParams();
  String name = null;
  if( params != null) name = params.getName();
  return name;
}
/**
 *    Returns the operation which uses this step.
 */
public Operation getOperation () {
  return operation;
}
/**
 *    Returns the params of the step.
 *
 *    @return KeyedCollection The params variable
 */
public KeyedCollection getParams() {
  return this.params;
}
/**
 * Returns the parent context of the operation.
 */
public Context getParent () {
  return getOperation().getParent();
}
/**
 *    Get a service of the operation.
 *
 *    @param key the service name.
 *
 *    @return Service the service
 *
 *    @exception DSEObjectNotFoundException  The service with the specified name was not found.
 */
public Service getService( String key) throws DSEObjectNotFoundException {
  return operation.getService(key);
}
/**
 *    Returns the value of the object whose name is <i>name</i>.
 *
 *    @param name Name of DataElement to return.
 *
 *    @return Object the value of the field.
 *
 *    @exception DSEObjectNotFoundException  The field with the specified name must exist in this collection.
 */
public Object getValueAt (String name) throws DSEObjectNotFoundException {
  return getOperation().getValueAt (name);
}
/**
 *    Remove the object whose name is <i>name</i> and return it.
 *
 *    @param name Name of the DataElement to remove.
 *
 *    @return DataElement the removed field.
 *
 *    @exception DSEInvalidRequestException The request is invalid.
 *
 *    @exception DSEObjectNotFoundException  The field with the specified name must exist in this collection.
 */
public DataElement removeAt (String name) throws DSEInvalidRequestException, DSEObjectNotFoundException {
  return getOperation().removeAt (name);
}
/**
 *    Sets the application identifier to which this object belongs.
 */
public void setApplicationId (String aString) {
  getOperation().setApplicationId (aString);
}
/**
 *    Sets the step's name: the value of the "name" element within params and the
 *    name of params itself.
 */
public void setName( String aName) {
  // Order matters here. The "name" element is updated first, and if it is missing the method
  // returns before renaming params, so both keep their old names. When params is null, nothing
  // changes. If the element is not a DataField, the cast throws ClassCastException.
  KeyedCollection params = getParams();
  if( params != null) {
    try {
      ((com.ibm.dse.base.DataField)params.getElementAt("name")).setValue(aName);
    }
    catch ( DSEObjectNotFoundException e) {
      // if "name" not found, then just ignore and return
      return;
    }
    // Reached only after the "name" element was updated, so the two names stay equal.
    params.setName( aName);
  }
}
/**
 *    Sets the operation which uses this step.
 */
public void setOperation (Operation o) {
  // Not checked for null. A null operation makes the delegating methods fail later.
  operation = o;
}
/**
 *    Sets the params of the step.
 *
 *    @param aParams the params
 */
public void setParams( KeyedCollection aParams) {
  params = aParams;
}
/**
 *    Sets a value for the object whose name is <i>name</i>.
 *
 *    @param name Name of DataElement to set the value for.
 *
 *    @param value The new value of the field.
 *
 *    @exception DSEObjectNotFoundException  The field with the specified name must exist in this collection.
 *
 *    @exception DSEInvalidArgumentException  The value is invalid.
 */
public void setValueAt (String name, Object value) throws DSEObjectNotFoundException, DSEInvalidArgumentException {
  getOperation().setValueAt (name, value);
}
}
