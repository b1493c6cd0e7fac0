package com.ibm.dse.base;

/**
 *    Interface of a single step of an operation.
 */

public interface OperationStepInterface {

  /**
   * Implicitly public, static and final, and inlined at compile time. The methods below mirror the
   * data-access subset of Operation: adding, reading, setting and removing elements, the context,
   * parent, formats, keyed collection, services and application id. A step can therefore reach the
   * operation's data directly. Unlike Operation.execute, execute here returns an int code.
   * OperationStep satisfies every method by delegating to the operation set with setOperation,
   * except the name and params, which the step holds itself.
   */
  final static int MARKER = 0;

  /**
   *    Adds element to the keyedCollection of the operation.
   *
   *    @param element  Item to be added to the collection
   *
   *    @return DataElement new element added to the collection
   *
   *    @exception DSEInvalidRequestException The request is invalid.
   */
  public DataElement addElement (DataElement element) throws DSEInvalidRequestException;

  /**
   *    Executes this step.
   */
  public int execute () throws Exception;

  /**
   *    Returns the application identifier to which this object belongs.
   */
  public String getApplicationId ();

  /**
   *    Returns the context in which the operation operates.
   */
  public Context getContext ();

  /**
   *    Obtains the element with specified name from the operation.
   *
   *    @param name Name of the DataElement to return.
   *
   *    @return DataElement the field.
   *
   *    @exception DSEObjectNotFoundException The element was not found.
   */
  public DataElement getElementAt (String name) throws DSEObjectNotFoundException;

  /**
   *    Get the format <i>key</i>.
   *
   *    @param key the format to get.
   *
   *    @return Object the format
   */
  public Object getFormat (String key);

  /**
   *    Returns a hashtable containing the formats.
   */
  public Hashtable getFormats ();

  /**
   *    Returns the keyedCollection for the operation.
   */
  public KeyedCollection getKeyedCollection ();

  /**
   *    Get the step's name.
   */
  public String getName();

  /**
   *    Returns the operation which uses this step.
   */
  public Operation getOperation ();

  /**
   *    Returns the params of the step.
   *
   *    @return KeyedCollection The params variable
   */
  public KeyedCollection getParams();

  /**
   * Returns the parent context of the operation.
   */
  public Context getParent ();

  /**
   *    Get a service of the operation.
   *
   *    @param key the service name.
   *
   *    @return Service the service
   *
   *    @exception DSEObjectNotFoundException  The service with the specified name was not found.
   */
  public Service getService( String key) throws DSEObjectNotFoundException;


  /**
   *    Returns the value of the object whose name is <i>name</i>.
   *
   *    @param name Name of DataElement to return.
   *
   *    @return Object the value of the field.
   *
   *    @exception DSEObjectNotFoundException  The field with the specified name must exist in this collection.
   */
  public Object getValueAt (String name) throws DSEObjectNotFoundException;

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
  public DataElement removeAt (String name) throws DSEInvalidRequestException, DSEObjectNotFoundException;

  /**
   *    Sets the application identifier to which this object belongs.
   */
  public void setApplicationId (String aString);

  /**
   *    Sets the step's name.
   */
  public void setName( String aName);

  /**
   *    Sets the operation which uses this step.
   */
  public void setOperation (Operation o);

  /**
   *    Sets the params of the step.
   *
   *    @param aParams the params
   */
  public void setParams( KeyedCollection aParams);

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
  public void setValueAt (String name, Object value) throws DSEObjectNotFoundException, DSEInvalidArgumentException;
}
