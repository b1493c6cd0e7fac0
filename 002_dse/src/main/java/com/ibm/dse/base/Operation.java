package com.ibm.dse.base;

/**
 *    Operation is the interface of a Dse operation which executes against a context
 *    and notifies OperationRepliedListeners.
 */

public interface Operation
{
  /**
   * Interface fields are implicitly public, static and final. MARKER is therefore a compile-time
   * constant that gets inlined into implementing and calling classes, so changing it means
   * recompiling them.
   */
  final static int MARKER = 0;
/**
 *    Adds element to the keyedCollection.
 *
 *    @param element  Item to be added to the collection
 *
 *    @return DataElement new element added to the collection
 *
 *    @exception DSEInvalidRequestException The request is invalid.
 */
public com.ibm.dse.base.DataElement addElement (
  DataElement element ) throws DSEInvalidRequestException;
/**
 *    Adds an OperationRepliedListener to this object.
 *
 *    @param r Reply handler to be added.
 */
public void addOperationRepliedListener (
  OperationRepliedListener r );
/**
 *    Chains this operation to <i>context</i>.
 *
 *    @param context The context to chain to.
 *
 *    @exception DSEInvalidRequestException The request is invalid.
 */
public void chainTo (
  Context context ) throws DSEInvalidRequestException;
/**
 *    Chains this operation to the context named <i>contextName</i>.
 *
 *    @param contextName Name of context to chain to.
 *
 *    @exception DSEInvalidRequestException The request is invalid.
 *
 *    @exception DSEObjectNotFoundException The context was not found.
 */
public void chainToContextNamed (
  String contextName )
  throws com.ibm.dse.base.DSEInvalidRequestException,
    com.ibm.dse.base.DSEObjectNotFoundException;
/**
 *    Closes the operation.
 *
 *    @exception DSEInvalidRequestException The request is invalid.
 *
 *    @exception DSEObjectNotFoundException An object needed to close was not found.
 */
public void close ()
  throws DSEInvalidRequestException, DSEObjectNotFoundException;
/**
 *    Executes the operation.
 */
public void execute ()
  throws java.lang.Exception;
/**
 *    Returns the application identifier to which this object belongs.
 *
 *    @return String Application id.
 */
public java.lang.String getApplicationId ();
/**
 *    Returns the context in which this object operates.
 *
 *    @return Context Context object.
 */
public com.ibm.dse.base.Context getContext ();
/**
 *    Returns the context name associated with this Operation.
 *
 *    @return String Context name.
 */
public String getContextName ();
/**
 *    Obtains the element with specified name from this object's keyedCollection.
 *
 *    @param name Name of the DataElement being searched for.
 *
 *    @return DataElement Element found.
 *
 *    @exception DSEObjectNotFoundException Argument <i>name</i> is not the name of an object
 *    contained in the keyed collection.
 */
public com.ibm.dse.base.DataElement getElementAt (
  String name ) throws DSEObjectNotFoundException;
/**
 *    Get the format with name <i>formatName</i>.
 *
 *    @param formatName Name of a Format.
 *
 *    @return Object The format.
 *
 *    @exception DSEInvalidArgumentException The argument is invalid.
 */
public java.lang.Object getFormat (
  String formatName ) throws DSEInvalidArgumentException;
/**
 *    Returns a hashtable containing the object's formats.
 *
 *    @return Hashtable the object's formats.
 */
public Hashtable getFormats ();
/**
 *    Returns the keyedCollection associated with this object.
 */
public KeyedCollection getKeyedCollection ();
/**
 *    Get the object's name.
 *
 *    @return String The object's name.
 */
public String getName ();
/**
 *    Returns the parent context.
 *
 *    @return Context the parent context.
 */
public Context getParent ();
/**
 *    Returns the service with the specified name.
 *
 *    @param serviceName The service's name.
 *
 *    @return Service the service with the specified name.
 *
 *    @exception DSEObjectNotFoundException Argument <i>serviceName</i> does not name a service found
 *    in the object.
 */
public com.ibm.dse.base.Service getService (
  String serviceName ) throws DSEObjectNotFoundException;
/**
 *    Returns a service of a particular type.
 *
 *    @param typeOfService The type desired.
 *
 *    @return Service the found service
 *
 *    @exception DSEObjectNotFoundException No service of that type was found.
 */
public com.ibm.dse.base.Service getServiceByType (
  String typeOfService ) throws DSEObjectNotFoundException;
/**
 *    Returns the object's type.
 */
public String getType ();
/**
 *    Returns the value of the object whose name is <i>name</i>.
 *
 *    @param name Name of the DataElement (which has the value being returned) contained in the
 *    keyed collection.
 *
 *    @return Object the value of the field.
 *
 *    @exception DSEObjectNotFoundException Argument <i>name</i> is not the name of an object
 *    contained in the keyed collection.
 */
public java.lang.Object getValueAt (
  String name ) throws DSEObjectNotFoundException;
/**
 *    Returns true if this object has any services.
 */
boolean hasServices ();
/**
 * Reports whether this operation is chained. Like every member here it is implicitly public and
 * abstract, whether or not it is declared public.
 */
public boolean isChained ();
/**
 *    Prunes the object.
 *
 *    @exception DSEInvalidRequestException The request is invalid.
 *
 *    @exception DSEObjectNotFoundException An object needed was not found.
 */
public void prune ()
  throws DSEInvalidRequestException, DSEObjectNotFoundException;
/**
 *    Removes the element with the given name.
 *
 *    @param name Name of element to remove.
 *
 *    @return DataElement The element which was removed
 *
 *    @exception DSEInvalidRequestException The request is invalid.
 *
 *    @exception DSEObjectNotFoundException The element was not found.
 */
public com.ibm.dse.base.DataElement removeAt (
  String name )
  throws DSEInvalidRequestException, DSEObjectNotFoundException;
/**
 *    Removes the specified OperationRepliedListener from this object.
 *
 *    @param r Reply handler to be removed.
 */
public void removeOperationRepliedListener (
  OperationRepliedListener r );
/**
 *    Sets the application identifier to which this object belongs.
 *
 *    @param anApplicationId Application id.
 */
public void setApplicationId (
  String anApplicationId );
/**
 *    Sets the context with which this Operation should execute.
 *
 *    @param context The context to assign to the operation.
 */
public void setContext (
  Context context );
/**
 *    Sets the context name.
 *
 *    @param contextName Name of context.
 */
public void setContextName (
  String contextName );
/**
 *    Sets the KeyedCollection associated with this object.
 *
 *    @param aCollection Collection the object uses.
 */
public void setKeyedCollection (
  KeyedCollection aCollection );
/**
 *    Sets the object's name.
 *
 *    @param aName The object's name.
 */
public void setName (
  String aName );
/**
 *    Sets the object's type.
 *
 *    @param aType The object's type.
 */
public void setType (
  String aType );
/**
 *    Sets a value for the object whose name is <i>name</i>.
 *
 *    @param name Name of the DataElement (which has the value being set) contained in
 *    the keyed collection.
 *
 *    @param value The new value of the field.
 *
 *    @exception DSEObjectNotFoundException Argument <i>name</i> is not the name of an object
 *    contained in the keyed collection.
 *
 *    @exception DSEInvalidArgumentException The value is invalid.
 */
public void setValueAt (
  String name, java.lang.Object value )
  throws DSEObjectNotFoundException, DSEInvalidArgumentException;
/**
 * Declared without public, but interface methods are always public. An implementing class must
 * therefore declare unchain public, and hasServices as well. Giving either of them weaker access
 * in an implementing class is a compile error.
 */
void unchain ()
  throws DSEInvalidRequestException, DSEObjectNotFoundException;
/**
 *    Validates the operation and returns the resulting messages.
 */
public String[] xValidate ();
}
