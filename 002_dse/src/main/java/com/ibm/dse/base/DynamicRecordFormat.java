/*
 * Builds and fills a tree of data elements from a record format that describes a string.
 * unformatContext and unformatKeyedCollection walk the format's elements in order. Each element
 * cuts its piece off the front of the remaining string and passes it to the data element that
 * obtainDataElement finds or creates. obtainDataElement picks where to look by whether this
 * format's data element name and the element's name are empty, '*' or a real name. When the lookup
 * throws DSEObjectNotFoundException, it calls addElementFromFormat or addNamedElementFromFormat to
 * create empty fields, keyed collections and indexed collections from the format, then looks
 * again.
 */
package com.ibm.dse.base;

import java.io.IOException;

/** 
  * A dynamic record format. 
  * @see com.ibm.dse.base.RecordFormat
  * @see com.ibm.dse.base.IndexedCollectionFormat
  */

public class DynamicRecordFormat extends RecordFormat
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998, 1999 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

	int currentSize = 0;

		/**
		 *	creates a default dynamic record format.
		 */
		public DynamicRecordFormat()
		{
			super();
		}
		/**
		 *	creates a record format from the specified string.
		 *	@param value java.lang.String
		 */
		public DynamicRecordFormat(String value) throws IOException
		{
			super(value);
		}
	/** 
	 * Does nothing. 
	 */
	private static void noOp()
	{}
/**
 * Add data elements from a format.
 * @param formatName name of the format or field to add
 * @param fe format or element to add
 * @param formatKeyed keyed collection to add the new data elements to
 *
 * @exception DSEObjectNotFoundException
 * @exception DSEInvalidArgumentException
 */
public void addElementFromFormat(String formatName, FormatElement fe, KeyedCollection formatKeyed) 
	throws DSEObjectNotFoundException, DSEInvalidArgumentException
{
	String dataElementName = fe.getDataElementName();
	// A non-empty prefix gets a trailing dot, so a child 'amount' under 'customer' is added as
	// 'customer.amount'. An empty prefix leaves the name at the top level.
	int length = formatName.length();
	if ( length == 0 )
	{
		formatName = "";
	} else
		{
			formatName = formatName + ".";
		}
	// The choice uses the innermost format behind any decorators (rootDecorated), so a decorated
	// field is still treated as a field. A field becomes a DataField with a null value and nothing
	// below it.
	if ( fe.rootDecorated() instanceof FieldFormat)
	{
		try
		{
			formatKeyed.setValueAt ( formatName + fe.getDataElementName(), null, "com.ibm.dse.base.DataField");
		}catch ( DSEInvalidArgumentException iaex )
			{
				// The catches rethrow unchanged, so a failing setValueAt ends the whole recursive
				// build with the same exception.
				throw iaex;
			}catch ( DSEObjectNotFoundException onfex )
				{
					throw onfex;
				}
		return;
	}
	if ( fe.rootDecorated() instanceof RecordFormat )
	{
		try
		{
			formatKeyed.setValueAt ( formatName + dataElementName, null, "com.ibm.dse.base.KeyedCollection" );
		}catch ( DSEInvalidArgumentException iaex )
			{
				throw iaex;
			}catch ( DSEObjectNotFoundException onfex )
				{
					throw onfex;
				}
		FormatElement aux;
		// The record's own full name becomes the prefix for its children, so each child recurses
		// one level deeper, in the order the record stores its elements.
		formatName = formatName + dataElementName;
		java.util.Vector v = ((RecordFormat)fe.rootDecorated()).getElements();
		for (int j=0; j < v.size(); j++)
		{
			aux = (FormatElement)v.elementAt(j);
			addElementFromFormat ( formatName, aux.rootDecorated(), formatKeyed);
		}
		return;
	}
	if ( fe.rootDecorated() instanceof IndexedCollectionFormat )
	{
		// getTimesRepeat gives how many entries to create, and -1 is handled below as a single
		// entry.
		int times = ((IndexedCollectionFormat)fe.rootDecorated()).getTimesRepeat();
		try
		{
			formatKeyed.setValueAt ( formatName + fe.getDataElementName(), null, "com.ibm.dse.base.IndexedCollection" );
		}catch ( DSEInvalidArgumentException iaex )
			{
				throw iaex;
			}catch ( DSEObjectNotFoundException onfex )
				{
					throw onfex;
			}
		formatName = formatName + dataElementName;
		FormatElement aux;
		// With times -1 only entry 0 is built, and the loop below then runs no times because 0 <
		// -1 is false. With times 3 under 'list', the entries are 'list.0', 'list.1' and 'list.2',
		// each built from the same element format.
		if ( times == -1 )
		{
			aux = ((IndexedCollectionFormat)fe.rootDecorated()).getElement();
			// One position always.
			aux = aux.rootDecorated();
				addElementFromFormat ( formatName + "." + 0, aux, formatKeyed);
		}
		for ( int k = 0; k < times; k++)
		{
			aux = ((IndexedCollectionFormat)fe.rootDecorated()).getElement();
			aux = aux.rootDecorated();
				addElementFromFormat ( formatName + "." + k, aux, formatKeyed);
		}
		return;
	}
	// Any other kind of format adds nothing.
	return;
}
/**
 * Adds data elements from a format element that has no data element name of its own, as
 * addElementFromFormat does, naming the top one dataElementName.
 */
private void addNamedElementFromFormat(String dataElementName, FormatElement fe, KeyedCollection formatKeyed) 
	throws DSEObjectNotFoundException, DSEInvalidArgumentException
{
	// Unlike addElementFromFormat, the top entry takes the given name rather than the element's
	// own. Its children are still named by addElementFromFormat with their own names below it.
	FormatElement root = fe.rootDecorated();
	if ( root instanceof FieldFormat )
		formatKeyed.setValueAt ( dataElementName, null, "com.ibm.dse.base.DataField" );
	else if ( root instanceof RecordFormat )
	{
		formatKeyed.setValueAt ( dataElementName, null, "com.ibm.dse.base.KeyedCollection" );
		java.util.Vector v = ((RecordFormat)root).getElements();
		for (int j=0; j < v.size(); j++)
			addElementFromFormat ( dataElementName, ((FormatElement)v.elementAt(j)).rootDecorated(), formatKeyed);
	}
	else if ( root instanceof IndexedCollectionFormat )
	{
		formatKeyed.setValueAt ( dataElementName, null, "com.ibm.dse.base.IndexedCollection" );
		int times = ((IndexedCollectionFormat)root).getTimesRepeat();
		// The ternary gives the count: times -1 yields one pass (entry 0), times 0 yields none,
		// and a positive value yields that many passes.
		for ( int k = 0; k < ( ( times == -1 ) ? 1 : times ); k++)
			addElementFromFormat ( dataElementName + "." + k, ((IndexedCollectionFormat)root).getElement().rootDecorated(), formatKeyed);
	}
}
/**
 *	Returns a data element from a context.
 *	If the element does not exist, it is created from the format element.
 *	@param element com.ibm.dse.base.FormatElement
 *  @param context com.ibm.dse.base.Context
 */
protected Object obtainDataElement (FormatElement element, Context context) throws DSEInvalidRequestException
{
	// These four flags compare this format's data element name and the element's name against
	// empty and '*'. Every branch below depends on them.
	boolean emptyFormat = JavaExtensions.isEmpty(getDataElementName()),
		emptyElement = JavaExtensions.isEmpty(element.getDataElementName()),
		starFormat = getDataElementName().equals("*"),
		starElement = element.getDataElementName().equals("*");
	// When this format is '*' and the element has no name, the element itself is renamed '*', so
	// the change stays on the element for later calls.
	if ( ( starFormat ) && ( emptyElement ) )
	{
		element.setDataElementName("*");
		starElement = true;
	}
	// In these three cases the whole context stands for the element, so unformatContext passes the
	// context itself to the element's unformat.
	if (
			( ( emptyFormat ) && ( emptyElement ) ) || // initiating values
			( ( emptyFormat ) && ( starElement  ) ) ||
			( ( starFormat  ) && ( starElement  ) )
	   )
			return context;
	DataElement value;
	/**
	 *	Getting the value.
	 *	dataElementName will be the name of the KeyedCollection to obtain from the element
	 *
	 *
	 **/
	if ( emptyFormat) // The KeyedCollection value is contained in the element
	{
		// When the dataElementEmpty flag is false, the element's own name is first looked up in
		// the context. Only if that fails is the entry created in the context's keyed collection
		// and fetched again.
		if ( !(dataElementEmpty) )
		{
			try{
				value = context.getElementAt(element.getDataElementName());
			}catch ( DSEObjectNotFoundException onfex )
				{
					try
					{
								KeyedCollection fKC = context.getKeyedCollection();
								addElementFromFormat("",element,fKC);
								value = fKC.getElementAt(element.getDataElementName());
					} catch(Exception ex)
						{
							// Any failure while creating or fetching is reported as one harmless
							// DSEInvalidRequestException naming the element, and the caught
							// exception is not passed on.
							throw new DSEInvalidRequestException(DSEException.harmless, 
								element.getDataElementName(), 
								"Invalid Request: (formatContext: " + element.getDataElementName() + 
								")" + ". Format: " + getName() + ", Process: obtainDataElement");
						}
				}
		}else {
				// When dataElementEmpty is set, no lookup is tried: the entries are created first,
				// then fetched by the element's name.
				try {
						KeyedCollection fKC = context.getKeyedCollection();
						addElementFromFormat("",element,fKC);
						value = fKC.getElementAt(element.getDataElementName());
					} catch (Exception ex) {
						throw new DSEInvalidRequestException(DSEException.harmless,
							element.getDataElementName(),
							"Invalid Request: (formatContext: " + element.getDataElementName() + ")" +
							". Format: " + getName() + ", Process: obtainDataElement");
					}
			  }
	}else {
			// The element has no name, so the format's own data element name identifies the entry,
			// and addNamedElementFromFormat builds it under that name.
			if ( emptyElement ) // The keyedCollection value is contained in the dataElementName field of the format
			{
				if ( dataElementEmpty ) {
					try {
						KeyedCollection fKC = context.getKeyedCollection();
						addNamedElementFromFormat(getDataElementName(),element,fKC);
						value = fKC.getElementAt(getDataElementName());
					} catch (Exception ex) {
						throw new DSEInvalidRequestException(DSEException.harmless,
							element.getDataElementName(),
							"Invalid Request: (formatContext: " + element.getDataElementName() + ")" +
							". Format: " + getName() + ", Process: obtainDataElement");
					}
				}
				else {
					try{
						// If the context's keyed collection already carries the format's name, the
						// context itself is the target.
						if ( context.getKeyedCollection().getName().equals(getDataElementName()) )
					   		return context;
						value = context.getElementAt(getDataElementName());
						}catch ( DSEObjectNotFoundException onfex )
							{
								try
								{
									KeyedCollection fKC = context.getKeyedCollection();
									addNamedElementFromFormat(getDataElementName(),element,fKC);
									value = fKC.getElementAt(getDataElementName());
								} catch(Exception ex)
									{
										throw new DSEInvalidRequestException(DSEException.harmless, 
											element.getDataElementName(), 
											"Invalid Request: (formatContext: " + element.getDataElementName() + 
											")" + ". Format: " + getName() + ", Process: obtainDataElement");
									}
								}
				}
			}
			else {
					// Both names are set, so the element's entry lives inside the collection named
					// by this format. For format 'client' and element 'id', the name fetched is
					// 'client.id'. If the context's keyed collection is itself named 'client', the
					// prefix is dropped and the name fetched is just 'id'.
					String keyedCollectionName = getDataElementName();
					if ( context.getKeyedCollection().getName().equals(getDataElementName()) )
						keyedCollectionName = "";
					try
					{
						// A '*' element stands for the whole named collection rather than a member
						// of it.
						if ( starElement ) 
						{
							if ( keyedCollectionName == "" ) 
								return context;
							value = context.getElementAt(keyedCollectionName);
						}else
							value = context.getElementAt( ( ( keyedCollectionName == "" ) ? ("") : ( keyedCollectionName + ".") ) + element.getDataElementName());
					}catch ( DSEObjectNotFoundException onfex )
					 	{
							try
								{
									KeyedCollection fKC = context.getKeyedCollection();
									// Passing the prefix makes the created entry 'client.id'
									// inside the keyed collection, which matches the name fetched
									// next.
									addElementFromFormat(keyedCollectionName,element,fKC);
									
									if ( keyedCollectionName.length() == 0 )
											value = fKC.getElementAt(element.getDataElementName());
									else
											value = fKC.getElementAt(keyedCollectionName + "." + element.getDataElementName());
								} catch(Exception ex)
									{
										throw new DSEInvalidRequestException(DSEException.harmless, 
											element.getDataElementName(), 
											"Invalid Request: (formatKeyedCollection: " + element.getDataElementName() + 
											")" + ". Format: " + getName() + ", Process: obtainDataElement");
									}
							}
				}
		}
	return value;
}
/**
 *  Obtains a data element.
 *
 *  @param element com.ibm.dse.base.FormatElement
 *  @param kc KeyedCollection
 *  @return com.ibm.dse.base.DataElement
 *
 *  @exception DSEInvalidRequestException
 */
protected DataElement obtainDataElement ( FormatElement element, KeyedCollection kc ) throws DSEInvalidRequestException
{
	// Follows the same name rules as the Context version, but works on a keyed collection and
	// returns a DataElement.
	DataElement de;
	boolean emptyFormat = JavaExtensions.isEmpty(getDataElementName()),
		emptyElement = JavaExtensions.isEmpty(element.getDataElementName()),
		starFormat = getDataElementName().equals("*"),
		starElement = element.getDataElementName().equals("*");
	if ( ( starFormat ) && ( emptyElement ) )
	{
		element.setDataElementName("*");
		starElement = true;
	}
	// Besides the Context version's cases, a '*' format with an unnamed element is also listed
	// here. In all these cases the element's entries are created at the top of kc with no lookup
	// first, and kc itself is returned.
	if (
			( ( emptyFormat ) && ( emptyElement ) ) || // initiating values
			( ( emptyFormat ) && ( starElement  ) ) ||
			( ( starFormat  ) && ( emptyElement ) )	||
			( ( starFormat  ) && ( starElement  ) )
	   )
	{
		try {
				addElementFromFormat("", element, kc);
				return kc;
			} catch (Exception ex) {
					throw new DSEInvalidRequestException(DSEException.harmless,
							element.getDataElementName(),
						"Invalid Request: (formatKeyedCollection: " + element.getDataElementName() + ")" +
						". Format: " + getName() + ", Process: obtainDataElement");
				}

	}
	/**
	 *	Getting the value.
	 *	dataElementName will be the name of the KeyedCollection to obtain from the element
	 *
	 **/
	if ( emptyFormat) // The keyedCollection value is contained in the element
	{
		// With dataElementEmpty false, an existing entry with the element's name is returned as
		// is. Otherwise it is built from the format and fetched again.
		if ( !(dataElementEmpty) ) // The keyedCollection name is contained in the element too 
		{
			try {
					de = kc.getElementAt(element.getDataElementName());
				} catch (DSEObjectNotFoundException onfe) { // try to get the element
						try {
							addElementFromFormat("", element, kc);
							de = kc.getElementAt(element.getDataElementName());
						} catch (Exception ex) {
								throw new DSEInvalidRequestException(DSEException.harmless,
									element.getDataElementName(),
									"Invalid Request: (formatKeyedCollection: " + element.getDataElementName() + ")" +
									". Format: " + getName() + ", Process: obtainDataElement");
							}

					} 
		} 
		else {
				try {
						addElementFromFormat("", element, kc);
						de = kc.getElementAt(element.getDataElementName());
					} catch (Exception ex) {
						throw new DSEInvalidRequestException(DSEException.harmless,
							element.getDataElementName(),
							"Invalid Request: (formatKeyedCollection: " + element.getDataElementName() + ")" +
							". Format: " + getName() + ", Process: obtainDataElement");
					}
			  }
	}else {
			if ( emptyElement ) // The keyedCollection value is contained in the dataElementName field of the format 
			{
				if ( dataElementEmpty ) {
					try {
						addNamedElementFromFormat(getDataElementName(), element, kc);
						de = kc.getElementAt(getDataElementName());
					} catch (Exception ex) {
						throw new DSEInvalidRequestException(DSEException.harmless,
							element.getDataElementName(),
							"Invalid Request: (formatKeyedCollection: " + element.getDataElementName() + ")" +
							". Format: " + getName() + ", Process: obtainDataElement");
					}
				}
				else {
					try {
							// Besides an exact match, a format name ending in '.' plus kc's name
							// also counts as kc itself; for example 'bank.client' for a collection
							// named 'client'.
							if ( (kc.getName().equals(getDataElementName() ) ) || ( getDataElementName().endsWith("." + kc.getName()) ) )
								return kc;
							de = kc.getElementAt(getDataElementName());
						} catch (DSEObjectNotFoundException onfe2) {
							try {
								// element name should be the element name of the format
								addNamedElementFromFormat(getDataElementName(), element, kc);
								de = kc.getElementAt(getDataElementName());
							} catch (Exception ex2) {
								throw new DSEInvalidRequestException(DSEException.harmless,
									element.getDataElementName(),
									"Invalid Request: (formatKeyedCollection: " + element.getDataElementName() +
									")" + ". Format: " + getName() + ", Process: obtainDataElement");
								}

						}
				}
			}
			else {
					String keyedCollectionName = getDataElementName();
					// The same match rule drops the prefix, so names are then looked up directly
					// in kc.
					if ( (kc.getName().equals(getDataElementName() ) ) || ( getDataElementName().endsWith("." + kc.getName()) ) )
						keyedCollectionName = "";
					try
					{
						if ( starElement )
						{
							if ( keyedCollectionName == "" )
								return kc;
							de = kc.getElementAt(keyedCollectionName);
						} else
							de = kc.getElementAt( ( ( keyedCollectionName == "" ) ? ("") : ( keyedCollectionName + "." ) ) + element.getDataElementName());
					
					}catch ( DSEObjectNotFoundException onfex )
					 	{
							try {
									// The prefix passed here matches the full name fetched next,
									// so the newly created entry is the one returned.
									addElementFromFormat(keyedCollectionName,element,kc);
									if ( keyedCollectionName.length() == 0 )
											de = kc.getElementAt(element.getDataElementName());
									else
											de = kc.getElementAt(keyedCollectionName + "." + element.getDataElementName());
								} catch (Exception ex) {
										throw new DSEInvalidRequestException(DSEException.harmless,
											element.getDataElementName(),
											"Invalid Request: (formatKeyedCollection: " + element.getDataElementName() + ")" +
											". Format: " + getName() + ", Process: obtainDataElement");
									}
							}
				}
		}

	return de;
}
/**
 *	Unformats a string into the data elements of a context.
 *	@param data java.lang.String
 *	@param context com.ibm.dse.base.Context
 *	@return com.ibm.dse.base.DataElement
 */

public DataElement unformatContext(String data, Context context) throws DSEInvalidRequestException, DSEInvalidArgumentException
{
	FormatElement element;
	// dataPart holds the part of the input not yet consumed. For each element, the first item from
	// extract is that element's text and the second is what remains after it.
	String[] extractedElements = null,
			 dataPart = {data};
	Object dataElement;
	for (int i = 0; i < getElements().size() ; i++)
	{
		element = (FormatElement)getElements().elementAt(i);
		// Constant elements still extract, so their text is consumed from the input even though
		// nothing is stored.
		extractedElements = element.extract(dataPart[0]);
		// the constant element value requires a null parameter
		if (!element.isConstant())
		{
			dataElement = obtainDataElement(element,context);
			// obtainDataElement returns a Context in the whole-context cases, so the unformat
			// overload is chosen by the type that comes back.
			if (dataElement instanceof Context)
			{
				element.unformat(extractedElements[0], (Context)dataElement);
			}else
				 element.unformat(extractedElements[0], (DataElement)dataElement);
		}
		// Moving the remainder forward makes the next element start where this one ended. Element
		// order therefore has to match the order of the text.
		dataPart[0] = extractedElements[1];
	}
	// The result is the context's keyed collection, which was filled in place.
	return context.getKeyedCollection();
}
/**
  * 
  * @return com.ibm.dse.base.KeyedCollection
  * @param data String - the string with the format applied
  * @param keyedCollection the KeyedCollection to be filled with data
  * 
  * @exception DSEInvalidArgumentException
  * @exception DSEInvalidRequestException
  */
public KeyedCollection unformatKeyedCollection(String data, KeyedCollection keyedCollection) throws DSEInvalidRequestException, DSEInvalidArgumentException
{
	FormatElement element;
	String[] extractedElements = null,
			 dataPart = {data};
	Object dataElement;

	for (int i = 0; i < getElements().size() ; i++)
	{
		element = (FormatElement)getElements().elementAt(i);
		extractedElements = element.extract(dataPart[0]);
		// the constant element value requires a null parameter
		if (!element.isConstant()) {
			// In this version obtainDataElement yields only data elements, so no type check is
			// needed. The given collection is filled in place and returned.
			dataElement = obtainDataElement(element,keyedCollection);
			element.unformat(extractedElements[0], (DataElement)dataElement);
		}
		dataPart[0] = extractedElements[1];
		
	}

	return keyedCollection;
} 
}
