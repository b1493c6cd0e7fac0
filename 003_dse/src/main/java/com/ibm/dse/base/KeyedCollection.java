package com.ibm.dse.base;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

public class KeyedCollection extends DataCollection {

	/** @serial Items List */
	int nextItem;
	
	/** @serial Elements of the keyed collection. */
	Hashtable elements = null;
	
	/** Elements of the keyed collection indexed at any level. */
	Hashtable nestedElements = null;

	/** @serial Order of the elements into the collection. */
	Hashtable order = null;
	
	/** @serial If it is false, a com.ibm.dse.base.DSEInvalidArgumentException is thrown
	 * when "setValueAt(String, Object)" is invoked and the keyed collection 
	 * does not have an element with that path.*/
	private String dynamic = "false";
	
	/* Final tag name of the tag that represents an instance
	 * of KeyedCollection. */
	private static String finalTag = getEndTagName();


////////////////////////////////////////////////////////////////////////////////
public KeyedCollection()
////////////////////////////////////////////////////////////////////////////////
{
	// To serialize/externalize
}


public KeyedCollection(String collectionName) throws IOException
////////////////////////////////////////////////////////////////////////////////
{
	setName(collectionName);
	readExternal();
}



/**
  * Add a DataElement to the collection.
 */
public void addElement(DataElement value)
/******************************************************************************/
{
	if (getElements().put(value.getName(),value) == null) {
		getOrder().put(String.valueOf(nextItem),value.getName());
		nextItem ++;
	}
}



////////////////////////////////////////////////////////////////////////////////
//
// I make sure that y attribute exist and if not, it create one with the same name
// It's set with the new value.
//
////////////////////////////////////////////////////////////////////////////////
/*
 * This method creates an element with the same name than the given
 * name into the given path.
 * 
 * If the path is empty, the element is created into 
 * this keyed collection. 
 * Otherwise the element is create it in the nested keyed collection 
 * identified by parentPath.
 * 
 * @param name String Name for the element to create.
 * @param valueName Object Value for the element to create.
 * @param parentPath String Path for the location where the element is created.
 * @param className String Class name for the new element.
 */
/******************************************************************************/
public void addElement(String name, Object valueName, String parentPath, String className )
throws DSEInvalidArgumentException, 
	   ClassNotFoundException, 
	   InstantiationException, 
	   IllegalAccessException
/******************************************************************************/
{
	if (!isDynamic()) {
			throw new DSEInvalidArgumentException(
					DSEException.harmless,
					this.getName(),
					"InvalidRequest: Data element " + name + " can not be added to the collection "
							+ this.getName() + " because the keyed collection is not dynamic)");
	}
	
	String valueValue = null;
	DataElement currentHD = null;
	
	if(parentPath.length() == 0) {
		try {
			// The element is in this Keyed Collection
			//already exist one HD with that value
			currentHD = getElementAt(name);
		} catch (DSEObjectNotFoundException e) {
			//create a field name y and set the value
			try {
				DataElement newHD = ((DataElement) Class.forName(className).newInstance());
				newHD.setName(name);
				if(valueName!=null) {
					newHD.setValue(valueName);
				}
				this.addElement(newHD);
				return;
			} catch (ClassNotFoundException notFoundEx) {
				throw notFoundEx;
			} catch (InstantiationException instEx) {
				throw instEx;
			} catch (IllegalAccessException accessEx) {
				throw accessEx;
			}
		}

		//should set en the exist field
		try {
			if(valueName!=null)
				currentHD.setValue(valueName);
		} catch (DSEInvalidArgumentException invalidArg) {
			throw invalidArg;
		}
	}else {
		// The element is in other collection
		DataElement currentElem = null;
		String partialname = parentPath + "." + name;

		// Search the last existing element in the path 
		int position = partialname.indexOf(".");
		valueValue = partialname.substring( 0, position);
		partialname = partialname.substring(position+1);
		try {
			//pudo ser kcll directamente
			currentElem = getElementAt(valueValue); 
			while(true) {
				if (currentElem instanceof IndexedCollection) {
					int indexParentName = Integer.parseInt(partialname.substring(0,partialname.indexOf(".")));
			        partialname = partialname.substring(partialname.indexOf(".")+ 1);
			    	Vector v = ((IndexedCollection)currentElem).getElements();
			    	currentElem = (DataElement) v.elementAt(indexParentName);
				}else {
					int indexParentName = partialname.indexOf(".");
					valueValue = partialname.substring( 0, indexParentName);
					currentElem = currentElem.getElementAt(valueValue); 
					if ((partialname.indexOf(".")) != -1) {
						partialname = partialname.substring(partialname.indexOf(".")+ 1);
					}else break;
				}
			}
		} catch(Exception dseNFE) {
			//create a field name y and set the value
			try {
				DataElement existingElem = currentElem.getElementAt(partialname);
				try {
					if(valueName!=null)
						existingElem.setValue(valueName);
				} catch (DSEInvalidArgumentException invalidArg) {
					throw invalidArg;
				}
			} catch (Exception e) {
				DataElement newHD = ((DataElement) Class.forName(className).newInstance());
				newHD.setName(partialname);
				if(valueName!=null) {
					newHD.setValue(valueName);
				}
				if (currentElem instanceof KeyedCollection)
					((KeyedCollection)currentElem).addElement(newHD);
				else if (currentElem instanceof IndexedCollection)
					((IndexedCollection)currentElem).addElement(newHD);
			}
		}
	}
}



/**
  * Construct and calculate the nestedElements collection.
  *
  * @return Hashtable Nested Elements.
 */
public Hashtable calculeNestedElements ( ) {
	nestedElements = new Hashtable(1) ;
	nestedElements ( nestedElements ) ;
	return nestedElements ;
}



/**
 * This method Clones a Data Container object.
 */
public Object clone()
{
	Hashtable nestedElements_clon = null ;
	Hashtable elements_clon = null ;

	KeyedCollection cloned = (KeyedCollection) super.clone();
	if (cloned.order != null) {
		cloned.order = (Hashtable) cloned.order.clone();
	}

	if (cloned.elements != null) {
		elements_clon = (Hashtable) cloned.elements.clone();
		Enumeration i = elements_clon.keys();
		while (i.hasMoreElements()) {
			Object key = i.nextElement();
			Object aDataElement = ((DataElement) elements_clon.get(key)).clone();
			elements_clon.put(key, aDataElement);
		}
		cloned.elements = elements_clon;
	}

	if (cloned.nestedElements != null) {
		// The nested elements are recalculated from the cloned elements.
		cloned.nestedElements = null;
	}

	return cloned;
}


public String getDynamic ( ) {

	return dynamic;
}



/**
 * Get a DataElement arrangement with Collection which exists in this Keyed Collection.
 *
 * @param position int Position of the element.
 * @return DataElement with position.
 */
public DataElement getElementAt(int position) throws DSEObjectNotFoundException
/******************************************************************************/
{
	// searches the name that is at position index in the collection
	String index = String.valueOf(position);
	String partialName = (String) getOrder().get(index);
    
	if (partialName == null) {
		throw new DSEObjectNotFoundException(
				DSEException.harmless,
				"KeyedCollection.getValueAt",
				"none element at position: " + index );
	}
	
	try {
		return getElementAt(partialName);
	} catch (DSEObjectNotFoundException ex) {
		throw new DSEObjectNotFoundException(
				DSEException.harmless,
				"KeyedCollection.getValueAt",
				"none element at position: " + index );
	}
}



/**
 * Get a DataElement arrangement with Collection which exists in this Keyed Collection.
 *
 * @param partialName Arrangement with a keyed collection name.
 * @return DataElement from name.
 */
public DataElement getElementAt(String partialName) throws DSEObjectNotFoundException
/******************************************************************************/
{
	/*
	 * <LI>Only "this" KeyedCollection:  "dat"</LI>
	 * <LI>At any level:  "*." 
	 */

	// "*." is search at any level.
	if(partialName.charAt(0) == '*') {
		return getElementAtAnyLevel(partialName.substring(2)); // "*.HourZone.userCard.dat"
	}

	int position = partialName.indexOf('.');
	
	if (position == -1) {  // Only one collection level
		// Searches the partialName at the first keyed collection level
		 return getElementAtFirstLevel(partialName);
	} else {
		// Searches the element at the lower level, thus the correspondent 
		// collection is searched.
		DataElement collection = getElementAtFirstLevel(partialName.substring(0, position));
		// The element is searched in the subcollection.
		return collection.getElementAt(partialName.substring(position + 1));
	}
}



/**
 * Searches an element at any level of the nested collections.
 */
////////////////////////////////////////////////////////////////////////////////
public DataElement getElementAtAnyLevel(String name) throws DSEObjectNotFoundException
////////////////////////////////////////////////////////////////////////////////
{
	// "dat" other
	// "HourZone.userCard.dat" other
	boolean keyedCollectionFound = (name.indexOf(".") != -1);
	DataElement keyedCollection = null;
	String  partialName = null;
	String  partialname = null;
	
	if (keyedCollectionFound) {
		// "HourZone" other
		partialName = name.substring(0, name.indexOf("."));
		// "userCard.dat" other
		partialname = name.substring(name.indexOf(".") + 1);
		
		keyedCollection = (DataElement) calculeNestedElements().get(partialName);
		if (keyedCollection != null) {
			try {
				// The element is returned.
				return keyedCollection.getElementAt(partialname);
			}
			catch (DSEObjectNotFoundException ex) {}
		} else {
			// nestedElements datas may have been created new datas
			keyedCollection = (DataElement) calculeNestedElements().get(partialName);
			if (keyedCollection != null) {
				try {
					// The element is returned.
					return keyedCollection.getElementAt(partialname);
				}
				catch (DSEObjectNotFoundException ex) {}
			}
		}
	} else {
		keyedCollection = (DataElement) calculeNestedElements().get(name);
		if (keyedCollection != null) return keyedCollection;
		
		// nestedElements datas may have been created new datas
		keyedCollection = (DataElement) calculeNestedElements().get(name);
		if (keyedCollection != null) return keyedCollection;
	}

	throw new DSEObjectNotFoundException(
			DSEException.harmless, 
			name,
			"Keyed collection " + getName() + " does not have an element named " + name + " at any level.");

}



////////////////////////////////////////////////////////////////////////////////
protected DataElement getElementAtFirstLevel(String name) throws DSEObjectNotFoundException
////////////////////////////////////////////////////////////////////////////////
{
	DataElement value = (DataElement) getElements().get(name);
	if (value != null) {
		return value;
	} else {
		throw new DSEObjectNotFoundException(
				DSEException.harmless,
				name,
				"Keyed collection " + getName() + " does not have an element named " + name + " at first level.");
	}
}



/**
 * Gets elements Collection.
 *
 * @return Hashtable elements
 */
public Hashtable getElements()
{
	if (elements == null) {
		elements = new Hashtable(1);
	}
	
	return elements;
}



////////////////////////////////////////////////////////////////////////////////
//                         FINAL TAG NAME
////////////////////////////////////////////////////////////////////////////////
/*
 * Gets by introspection the end tag name of this object (e.g. "/KCOLL").
 * 
 * @return String End tag name.
 */
/******************************************************************************/
private static String getEndTagName() {
	
	if (finalTag == null) {
		// Get a table with tags names as keys and complete names of 
		// classes it represents.
		java.util.Hashtable classTable = Settings.getTagClassTableForData();
		// Scan the table searching the tag name of this class
		for (Enumeration keys = classTable.keys();
							keys.hasMoreElements();) {
			String rootTag = (String) keys.nextElement();
			if (((String) classTable.get(rootTag)).equals("com.ibm.dse.base.KeyedCollection")) {
				// The final tag of this tag is get.
				return ("/" + rootTag);
			}
		}
		return null;
	} else return finalTag;
}



/**
 * Return an enumeration with elements contained in KeyedCollection.
 *
 * @return Enumeration
 */
public Enumeration getEnumeration( )
{
	return getElements().elements();
}



/*
 * The final tag name of the tag.
 * 
 * @return String The final tag name.
 */
/******************************************************************************/
private String getFinalTag() {
	if (finalTag == null) {
		finalTag = getEndTagName();
	}
	return finalTag;
}



/**
 * Returns the position of the element with the specified name.
 * If the element with the specified name is not in the KeyedCollection, the method will return -1.
 *
 * @param index The position on which the search will start.
 * @param name The element name for which the position will be searched.
 * @return int The position of the element with the specified name.
 */
public int getIndexOf(int index,String name)
/******************************************************************************/
{
	int position = -1;
	String keyElm = null;
	
	for (int i = index;i < nextItem;i ++) {
		keyElm = (String) getOrder().get(String.valueOf(i));
		if ((keyElm != null) && (keyElm.equals(name))) {
			position = i;
			break;
		}
	}
	return position;
}



/**
 * Returns the position of the element with the specified name.
 * If the element with the specified name is not in the KeyedCollection, the method will return -1.
 *
 * @param name The element name for which the position will be searched.
 * @return int The position of the element with the specified name.
 */
public int getIndexOf(String name)
/******************************************************************************/
{
	return getIndexOf(0,name);
}



/**
  * Return nestedElements collection.
  *
  * @return Hashtable nestedElements
 */
public Hashtable getNestedElements ( ) {
	if (nestedElements == null) {
		nestedElements = new Hashtable(1);
		nestedElements ( nestedElements ) ;
	}
	return nestedElements;
}




/**
 * Gets elements ordered Collection.
 *
 * @return Hashtable order
 */
public Hashtable getOrder()
{
	if (order == null) {
		order = new Hashtable(1);
	}
	
	return order;
}




////////////////////////////////////////////////////////////////////////////////
public Object getValue(){
    return getElements();
}



/**
 * Reconstructs an Externalizable from a tag object.
 *
 * @param inputTag The tag object that contains the externalstring.
 * @exception IOException
 */
public Object initializeFrom(Tag inputTag)
   throws IOException
{
	description = "";
	for (int i=0;i < inputTag.getAttrList().size();i++) {
		TagAttribute tagAttribute = (TagAttribute) inputTag.getAttrList().elementAt(i);
		String name = tagAttribute.getName();
		String value = (String) tagAttribute.getValue();
		if (name.equals("id")) {
			setName(value);
		}
		if (name.equals("dynamic")) {
			setDynamic(value);
		}
		else if (name.equals("description")) {
			setDescription(value);
		}
	}
	int collectionSize = inputTag.getSubTags().size();
	Tag subTag = null;
	for (int t = 0;t < collectionSize;t ++) {
		subTag = (Tag) inputTag.getSubTags().elementAt(t);
		if (subTag != null && !subTag.getName().equals(getFinalTag())) {
			addElement((DataElement) DataElement.getExternalizer().convertTagToObject(subTag));
		}
	}
	return this;
}




public boolean isDynamic ( ) {

	if(dynamic.equals("true") || dynamic.equals("yes") || dynamic.equals("1")) {
		return true;
	}	
	else {
		return false;
	}
}



/*
 * Reads a Hashtable.
 * 
 * @param table
 * @param in
 */
/******************************************************************************/
private void readHashTable(Hashtable table, ObjectInputStream in)
	throws Throwable
/******************************************************************************/
{
	int size = in.readInt();
	
	Object key = null;
	Object value= null;
	for (int i = 0;i < size; i++){
		key = in.readObject();
		value = in.readObject();
		table.put(key,value);
	}
}

private void readHashTableDataElements(Hashtable table, ObjectInputStream in)
throws Throwable
/******************************************************************************/
{
	int size = in.readInt();
	
	Object key = null;
	Object value= null;
	for (int i = 0;i < size; i++){
		key = in.readObject();
		value = DataElement.readDataElement(in);
		table.put(key,value);
	}
}



/*
 * Reads a KeyedCollection from an input stream.
 * 
 * @param in Input Stream.
 */
/******************************************************************************/
public  void readObjectSerializable(ObjectInputStream in)
	throws IOException
/******************************************************************************/
{
	try {
		
		setName((String)in.readObject());
		setDescription((String)in.readObject());
		nextItem = in.readInt();
		setDynamic((String)in.readObject());

		try {
			readHashTableDataElements(getElements(),in);
		} catch (Exception e) {
			String msg = getClass().getName() + "(readObjectSerializable):: (" + getName() + ") " + "Error al des-serializar la kColl (elements)" + getName() + ": " + e ;
			Trace.trace( getClass().getName(), 8, "", msg );
			throw e;
		}
		try {
			readHashTable(getOrder(),in);
		} catch (Exception e) {
			String msg = getClass().getName() + "(readObjectSerializable):: (" + getName() + ") " + "Error al des-serializar la kColl (order)" + getName() + ": " + e ;
			Trace.trace( getClass().getName(), 8, "", msg );
			throw e;
		}
	} catch (Throwable e) {
		String msg = getClass().getName() + "(readObjectSerializable):: (" + getName() + ") " + "Error al deserializar el objeto: " + e ;
		Trace.trace( getClass().getName(), 8, "", msg );
		throw new IOException( msg );
	}
}



/**
 * Remove from Keyed Collection all elements that are contained in it.
 */
public void removeAll()
/******************************************************************************/
{
	getElements().clear();
	getOrder().clear();
	nextItem = 0;
}



public DataElement removeElementAt(int index) throws DSEObjectNotFoundException
{
	String value = null;
    if (index >= nextItem)
        throw new DSEObjectNotFoundException(
        		DSEException.harmless, 
				"KeyedCollection.removeElementAt",
				"none element at position: " + String.valueOf(index));

	value = (String) getOrder().get(String.valueOf(index));
		try {
			reorderElements(index);
		}
		catch(DSEObjectNotFoundException ex) {
        throw new DSEObjectNotFoundException(
        		DSEException.harmless,
				"KeyedCollection.removeElementAt",
				"none element at position: " + String.valueOf(index));
    	}	
		return removeElementAtFirstLevel(value);
}



/**
 * Remove the a DataElement from it using the name of the element.
 *
 * @param name Name associated for the element who will be removed .
 */
public DataElement removeElementAt(String name) throws DSEObjectNotFoundException
/******************************************************************************/
{
	for (int i = 0;i < nextItem;i ++) {
		String o1 = (String) getOrder().get(String.valueOf(i));
		if (o1.equals(name)) {
			return removeElementAt(i);
		}
	}
	throw new DSEObjectNotFoundException(
			DSEException.harmless, 
			"KeyedCollection.removeElementAt",
			"Element named: " + name + " does not exist.");
}



/**
 * Removes an element of the first level by its name.
 */
/******************************************************************************/
protected DataElement removeElementAtFirstLevel(String name) throws DSEObjectNotFoundException
/******************************************************************************/
{
	DataElement value = (DataElement) getElements().remove(name);
	nextItem--;
	if (value != null) {
		return value;
	} else {
		throw new DSEObjectNotFoundException(
				DSEException.harmless,
				name,
				"Keyed collection " + getName() + " does not have an element named " + name
						+ " and therefore" + " can not be removed.");
	}
}



/**
 * All elements removed from the collection so it is consistently in a way that
 * there is no gaps between the collection positions.
 * If the element with the specified position is not in the KeyedCollection, an error is thrown.
 */
////////////////////////////////////////////////////////////////////////////////
protected void reorderElements(int index) throws DSEObjectNotFoundException
////////////////////////////////////////////////////////////////////////////////
{
	int i;
	DataElement value = null;

	try {
		for (i = index;i < nextItem-1;i ++) {
			getOrder().remove(String.valueOf(i));
			value = getElementAt(i+1);
			getOrder().put(String.valueOf(i),value.getName());
		}
		getOrder().remove(String.valueOf(i));
	}
	catch (DSEObjectNotFoundException ex)
	{
		throw ex;
	}
}



////////////////////////////////////////////////////////////////////////////////
public void setDynamic ( String ultimatedynamic ) {
	dynamic = ultimatedynamic;
}



/**
  * Set Elements hashtable.
  *
  * @param ultimateElements hashable table.
 */
public void setElements ( Hashtable ultimateElements ) {
	elements = ultimateElements;

	Trace.trace( getClass().getName(), 32, "**** "+getName()+"KeyedCollection.setElements(Hashtable) ************************"  ) ;
}




/**
 * Sets the Order Collection with the specified Order Collection object.
 *
 * @param inputOrder Hashtable Collection to be set.
 */
public void setOrder(Hashtable inputOrder)
/******************************************************************************/
{
	order = inputOrder;
}



/**
 * Set a new value for a name in collection with other keyed collection.
 *
 * @param name Name of field to insert the value.
 * @param value Value to be Set.
 */
/******************************************************************************/
public void setValueAt(String name, Object value) throws DSEInvalidArgumentException, DSEObjectNotFoundException
/******************************************************************************/
{

	if (isDynamic()) {
		setValueAt(name, value, "com.ibm.dse.base.DataField") ;
	} else {
		super.setValueAt(name,value);
	}
}



/**
 * Set a new value for a name in collection with other keyed collection.
 *
 * @param name Name of field to insert the value.
 * @param valueName Value to be Set.
 * @param className Class name for the element to create.
 */
/******************************************************************************/
public void setValueAt(String name, Object valueName, String className)
throws DSEInvalidArgumentException, DSEObjectNotFoundException
/******************************************************************************/
{
	String deleteAtName = name;
	String propertyName = name;

	if(!isDynamic()) {
		super.setValueAt(name, valueName);
		return;
	}
	
	boolean moreElements    = false;
	int position            = -1;
	String keyedCollection  = "";
	int    partialPosition  = -1;
	
	moreElements = (name.indexOf(".") != -1);
	if(moreElements){
		propertyName = name.substring(0,name.indexOf("."));
		deleteAtName = name.substring(name.indexOf(".") + 1);
	}
	while (moreElements)
	{	// the previous path part was an index into an indexed collection
		if (partialPosition != -1) {
			keyedCollection = keyedCollection + "." + partialPosition;
			position = deleteAtName.indexOf(".");
			if((position)!=-1) {
				propertyName = deleteAtName.substring(0,deleteAtName.indexOf("."));
				deleteAtName = deleteAtName.substring(deleteAtName.indexOf(".") + 1);	
				try {
					partialPosition = deleteAtName.indexOf(".");
					if(partialPosition!=-1) {
						partialPosition = Integer.parseInt( deleteAtName.substring(0, deleteAtName.indexOf(".")) );
					}else {
						partialPosition = Integer.parseInt( deleteAtName );
					}
					try {
						addElement(propertyName, null, keyedCollection, "com.ibm.dse.base.IndexedCollection" );
					} catch (DSEInvalidArgumentException invalidArg) {
						//Informar que no existe el elemento y no se puede 
						// agregar, no es un campo.
						throw invalidArg;
					} catch (Exception anyException){
						throw  new DSEObjectNotFoundException(
							DSEException.harmless,
							className,
							"Class " + className + " does not exist or not found .");
					}
				}catch (NumberFormatException numEx) {
					partialPosition = -1;
					try {
						addElement(propertyName, null, keyedCollection, "com.ibm.dse.base.KeyedCollection" );
					} catch (DSEInvalidArgumentException invalidArg) {
						//Informar que no existe el elemento y no se puede agregar,
						// no es un campo.
						throw invalidArg;
					} catch (Exception anyException){
						throw  new DSEObjectNotFoundException(
							DSEException.harmless,
							className,
							"Class " + className + " does not exist or not found .");
					}
				}
				keyedCollection = keyedCollection + "." + propertyName;
				if(deleteAtName.indexOf(".")!=-1) {
					propertyName = deleteAtName.substring(0,deleteAtName.indexOf("."));
					deleteAtName = deleteAtName.substring(deleteAtName.indexOf(".") + 1);
				}else {
					propertyName = deleteAtName;
					moreElements = false;
				}
			}else {			
				propertyName = deleteAtName;
				moreElements = false;
			}
		}else {
			position = deleteAtName.indexOf(".");
			if(position!=-1) {
				try {
					partialPosition = 
							Integer.parseInt(deleteAtName.substring(0,position));
					try {
						addElement(propertyName, null, keyedCollection, "com.ibm.dse.base.IndexedCollection" );
					} catch (DSEInvalidArgumentException invalidArg) {
						// Informar que no existe el elemento y no se puede
						// agregar, no es un campo.
						throw invalidArg;
					} catch (Exception anyException){
						throw  new DSEObjectNotFoundException(
							DSEException.harmless,
							className,
							"Class " + className + " does not exist or not found .");
					}
				}catch (NumberFormatException numEx) {
					partialPosition = -1;
					try {
						addElement(propertyName, null, keyedCollection, "com.ibm.dse.base.KeyedCollection" );
					} catch (DSEInvalidArgumentException invalidArg) {
						// Informar que no existe el elemento y no se puede agregar,
						// no es un campo.
						throw invalidArg;
					} catch (Exception anyException){
						throw  new DSEObjectNotFoundException( 
							DSEException.harmless,
							className,
							"Class " + className + " does not exist or not found .");
					}
				}
				if (keyedCollection.length() != 0) {
					keyedCollection = keyedCollection + "." + propertyName;
				}else {
					keyedCollection = keyedCollection + propertyName;
				}
				position = deleteAtName.indexOf(".");
				if(position!=-1) {
					propertyName = deleteAtName.substring(0,deleteAtName.indexOf("."));
					deleteAtName = deleteAtName.substring(deleteAtName.indexOf(".") + 1);
				}else {
				moreElements = false;
				propertyName = deleteAtName;
				}
			}else {				
				try {
					addElement(propertyName, null, keyedCollection, "com.ibm.dse.base.KeyedCollection" );
				} catch (DSEInvalidArgumentException invalidArg) {
					// Informar que no existe el elemento y no se puede agregar,
					//no es un campo.
					throw invalidArg;
				} catch (Exception anyException){
					throw  new DSEObjectNotFoundException(
						DSEException.harmless,
						className,
						"Class " + className + " does not exist or not found .");
				}
				moreElements = false;
				if (keyedCollection.length() != 0) {
					keyedCollection = keyedCollection + "." + propertyName;
				}else {
					keyedCollection = keyedCollection + propertyName;
				}
				propertyName = deleteAtName;
			}
		}
	}
	try {
		addElement(propertyName, valueName, keyedCollection, className );
	} catch (DSEInvalidArgumentException invalidArg) {
		// Informar que no existe el elemento y no se puede agregar, no es un campo.
		throw invalidArg;
	} catch (Exception anyException){
		throw  new DSEObjectNotFoundException(
			DSEException.harmless,
			className,
			"Class " + className + " does not exist or not found .");
	}
}



////////////////////////////////////////////////////////////////////////////////
public int size()
////////////////////////////////////////////////////////////////////////////////
{
	return getElements().size();
}



/**
 * Returns the tag representation of the collection as one string.
 */
/******************************************************************************/
public String toString()
/******************************************************************************/
{
	return toStrings().toOneString();
}


// FIXME ahora no esta de acuerdo al manejo de tags, que pasa cuando hay colecciones anidadas */
/**
 * Returns the tag representation of the collection and its elements.
 */
/******************************************************************************/
public Vector toStrings()
/******************************************************************************/
{	
	String start         = null;
	Vector output        = null;
	
	output = new Vector();

	start = JavaExtensions.addAttribute("< " + getTagName() + " ", "id", getName());
	start = 
		JavaExtensions.addAttribute(start, "description", getDescription());
	start = JavaExtensions.addAttribute(start, "dynamic", getDynamic());
	start += ">";

	output.addElement(start);
	
	// FIXME  que pasa si el objeto es null?
	//we need to convert the objects inside the collection into it's tag representation
	
	for (int i = 0; i < nextItem; i++) {
		try {
			output.add(((Externalizable) getElementAt(i)).toStrings()) ;
		} catch (Exception ee) {
			;
		}
	}
	output.addElement("</" + getTagName() + " " + ">");
	output.tabulate();
	return output;
}

/*
 * Writes a Hashtable.
 * 
 * @param table
 * @param out Output Stream.
 */
/******************************************************************************/
private void writeHashTable(Hashtable table, ObjectOutputStream out)
	throws IOException
/******************************************************************************/
{
	Object value = null;
	Object key = null;
	
	out.writeInt(table.size());
		  		
	for (Enumeration e = table.keys();e.hasMoreElements();){
		key = e.nextElement();
		value = table.get(key);
		out.writeObject(key);

		if (value instanceof DataElement) {
			DataElement.writeDataElement ( (DataElement)value, out ) ;
		}
		else {
			out.writeObject(value);
		}
	}
}


/** 
 * Writes a KeyedCollection to output stream.
 * 
 * @param out Output Stream.
 */
/******************************************************************************/
public void writeObjectSerializable(ObjectOutputStream out) throws IOException
/******************************************************************************/
{
	int index = 0 ;
	try {
		out.writeObject(getName());
		out.writeObject(getDescription());
		out.writeInt(nextItem);  
		out.writeObject(getDynamic());
		writeHashTable(getElements(),out);
		writeHashTable(getOrder(),out);

	} catch (Throwable e){	
		if (e instanceof DSEObjectNotFoundException) {
			StringBuffer stringOutput = new StringBuffer() ;
			String lineSeparator = System.getProperty("line.separator", "\n");
			
			stringOutput.append("-------------------------------------------------" + lineSeparator) ;
			stringOutput.append("Error al serializar el elemento: " + index + " de la kColl: \"" + getName() + "\" (" + new Date() + ")" + lineSeparator) ;
			stringOutput.append("Order: " + getOrder() + lineSeparator) ;
			stringOutput.append("Elements: " + lineSeparator) ;
			for (Iterator i = getElements().entrySet().iterator(); i.hasNext();) {
				Map.Entry item = (Map.Entry)i.next();
				stringOutput.append("  - " + item.getKey() + " / " + item.getValue() + lineSeparator) ;
			}
			stringOutput.append("-------------------------------------------------") ;

			Trace.trace( getClass().getName(), 64, stringOutput.toString() );
		}

		if (e instanceof IOException) {
			String msg = getClass().getName() + "(writeObjectSerializable):: (" + getName() + ") " + "Error al serializar la kColl (IO)" + getName() + ": " + e ;
			Trace.trace( getClass().getName(), 8, "", msg );
			throw (IOException) e;
		}
		String msg = getClass().getName() + "(writeObjectSerializable):: (" + getName() + ") " + "Error al serializar la kColl " + getName() + ": " + e ;
		Trace.trace( getClass().getName(), 8, "", msg );
		throw new IOException( msg );
	}
}

}
