package com.ibm.dse.base;

/**
 * An operation is an activity that each subclass is able to do within a context. 
 */
public interface Operation {

/**
 * Adds an element to this operation's data. DSEInvalidRequestException is the declared way to
 * refuse the addition.
 */
public DataElement addElement(DataElement aDataElement) 
	            throws DSEInvalidRequestException;






/**
 * Listeners added here are taken off again through removeOperationRepliedListener.
 */
public void addOperationRepliedListener(OperationRepliedListener l);

/**
 * chainTo method.
 *@param aContext 
 *@exception DSEInvalidRequestException
 */
public void chainTo(Context aContext)
throws DSEInvalidRequestException;

/**
 * chainToContextNamed method.
 *@param aContextName
 *@exception DSEInvalidRequestException
 *@exception DSEObjectNotFoundException
 */
public void chainToContextNamed( String aContextName)
throws DSEInvalidRequestException,
DSEObjectNotFoundException;

/**
 * close method.
 */
public void close() throws DSEInvalidRequestException, DSEObjectNotFoundException;
/**
 * execute method.
 *@exception Exception
 */
public void execute() throws Exception;


/**
 * getContext method.
 */
public Context getContext();

/**
 * getContextName method.
 */
public String getContextName() ;

/**
 * getElementAt method.
 *@param aSubKey 
 *@exception DSEObjectNotFoundException
 */
public DataElement getElementAt(String aSubKey) 
throws DSEObjectNotFoundException;

/**
 * getFormat method.
 *@param aSubKey 
 *@exception DSEInvalidArgumentException
 */
public Object getFormat(String aSubKey)
	throws DSEInvalidArgumentException;

/**
 * getFormats method.
 */
public Hashtable getFormats();

/**
 * getKeyedCollection method.
 */
public KeyedCollection getKeyedCollection();

/**
 * getName method.
 */
public String getName();

/**
 * getParent method.
 */
public Context getParent();

/**
 * getService method.
 *@param name 
 *@exception DSEObjectNotFoundException
 */
public Service getService(String name)
throws DSEObjectNotFoundException;

/**
 * getServiceByType method.
 *@param aServiceTypeName 
 *@exception DSEObjectNotFoundException
 */
public Service getServiceByType(String aServiceTypeName)
throws DSEObjectNotFoundException;

/**
 * getType method.
 */
public String getType();

/**
 * getValueAt method.
 *@param aSubKey 
 *@exception DSEObjectNotFoundException
 */
public Object getValueAt(String aSubKey) 
	throws DSEObjectNotFoundException;

/**
 * hasServices method.
 */
public boolean hasServices();


/**
 * isChained method.
 */
public boolean isChained();

/**
 * isSelfDefinedOperation method.
 */
public boolean isSelfDefinedOperation();



/**
 * prune method.
 *@exception DSEInvalidRequestException
 *@exception DSEObjectNotFoundException
 */
public void prune() throws DSEInvalidRequestException, DSEObjectNotFoundException;

/**
 * Removes the element under aSubKey and returns it. DSEObjectNotFoundException signals an unknown
 * key; DSEInvalidRequestException signals a refused removal.
 */
public DataElement removeAt(String aSubKey) 
		throws DSEInvalidRequestException,
		DSEObjectNotFoundException;

/**
 * This is the counterpart of addOperationRepliedListener.
 */
public void removeOperationRepliedListener(OperationRepliedListener l) ;


/**
 * setContext method.
 *@param aContext 
 */
public void setContext(Context aContext);

/**
 * setContextName method.
 *@param aContextName 
 */
public void setContextName( String aContextName);

/**
 * setKeyedCollection method.
 *@param aChild 
 */
public void setKeyedCollection(KeyedCollection aChild);

/**
 * setName method.
 *@param aName 
 */
public void setName(String aName);

/**
 * setType method.
 *@param anOperationType 
 */
public void setType(String anOperationType);

/**
 * setValueAt method.
 *@param aSubKey 
 *@param anObject 
 *@exception DSEObjectNotFoundException
 *@exception DSEInvalidArgumentException
 */
public void setValueAt(String aSubKey, Object anObject)
	throws DSEObjectNotFoundException,
	DSEInvalidArgumentException;

/**
 * unchain method.
 *@exception DSEInvalidRequestException
 *@exception DSEObjectNotFoundException
 */
public void unchain()
    throws DSEInvalidRequestException,
    DSEObjectNotFoundException;
}
