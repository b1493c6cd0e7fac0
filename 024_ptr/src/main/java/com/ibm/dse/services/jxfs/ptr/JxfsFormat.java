package com.ibm.dse.services.jxfs.ptr;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.FormatElement;

/**
 * This class represents a container of any kind of FormatElement.
 */
public class JxfsFormat extends com.ibm.dse.base.RecordFormat
{

	private static final String COPYRIGHT = "Licensed Materials - Property of IBM Restricted Materials of IBM 5648-D89 (C) Copyright IBM Corp. 2000, 2002 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

	/**
	 * This Vector will contain the strings generated when the formatContext
	 * method is called.
	 */
	private com.ibm.dse.base.Vector vectorForm;


	
  /**
   *  This Vector will contain the names of the fields of the form
   */
  private com.ibm.dse.base.Vector namesVector = new com.ibm.dse.base.Vector();
	
	/**
	 * JxfsFormat Constructor
	 */
	public JxfsFormat()
	{
		super();
	}

	/**
	 * JxfsFormat Constructor
	 * @param aName java.lang.String
	 * @exception java.io.IOException The exception description.
	 */
	public JxfsFormat(String aName) throws java.io.IOException
	{
		super(aName);
	}

	/**
	 * Adds the contents of a Vector to another Vector.
	 *
	 */
	private void addVectors(com.ibm.dse.base.Vector vector1, com.ibm.dse.base.Vector vector2) {
		// Appends vector2's elements to vector1 in their order; vector2 is left unchanged.
		java.util.Enumeration e = vector2.elements();
		while ( e.hasMoreElements() ) {
			vector1.addElement( e.nextElement() );
		}
	}

	/**
	 * Processes an incoming Context containing the data elements to be sent
	 * to the form when generating the strings.
	 * This method extracts the data elements from the Context. These elements
	 * are divided into one of three categories: Context, KeyedCollection and IndexedCollection.
	 * If an element is a Context, then the formatContextToVector method is called recursively.
	 * If an element is a KeyedCollection, then the formatKeyedCollection method is called.
	 * If an element is an IndexedCollection, then the formatIndexedCollection method is called.
	 * If an element is neither of types listed before, then the format method is called to turn
	 * its value into a string and then this string is added to the vector.
	 * In IBMDS mode, every element name added to the vector is prefixed with
	 * the form name and a ".".
	 *
	 * @return java.lang.String always null; the result is kept in vectorForm
	 * @param	aContext com.ibm.dse.base.Context
	 * @exception com.ibm.dse.base.DSEInvalidClassException The exception description.
	 * @exception com.ibm.dse.base.DSEInvalidRequestException The exception description.
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException The exception description.
	 */
	public String formatContext( com.ibm.dse.base.Context aContext, String ptrName )
		throws com.ibm.dse.base.DSEInvalidClassException, 
		com.ibm.dse.base.DSEInvalidRequestException, 
		com.ibm.dse.base.DSEInvalidArgumentException 
	{  

		// Erase any previous content of existing vector before modifying it
		if ( vectorForm != null ) { 
	  	// The old vector is emptied in place before being replaced at the next step, so any
	  	// reference a caller kept from getVectorForm becomes empty too.
	  	vectorForm.removeAllElements(); // clear the Vector
		}

		// namesVector is cleared in place rather than replaced, so a reference obtained from
		// getNamesVector shows the names of the latest call.
		namesVector.removeAllElements(); //clear names Vector
	
		vectorForm = formatContextToVector( aContext, ptrName );
		
		// The result is never returned; callers must read it through getVectorForm and
		// getNamesVector.
		return null;
	}

	/**
	 * Builds a fresh vector on each call. Strings follow the order of the format elements, and
	 * nested contexts are appended in place.
	 */
	private com.ibm.dse.base.Vector formatContextToVector( com.ibm.dse.base.Context aContext, 
														   String ptrName )
		throws com.ibm.dse.base.DSEInvalidClassException,
		com.ibm.dse.base.DSEInvalidRequestException, 
		com.ibm.dse.base.DSEInvalidArgumentException 
	{


		com.ibm.dse.base.Vector aVector = new com.ibm.dse.base.Vector();
		Object aDataElement = null;
		Object collectionElem = null;
		com.ibm.dse.base.FormatElement aFormatElement = null;
		com.ibm.dse.base.FormatElement auxFmtElement = null;

		boolean IBMDS = true;
	
		char separator;
		
		try {
			// Only the exact value "NOIBMDS" for key "9068DS" turns IBMDS mode off. If the lookup
			// throws JxfsException, the exception is printed and IBMDS keeps its default of true.
			IBMDS = !com.jxfs.general.JxfsDeviceManager.getReference().getValueForKey("9068DS").equals("NOIBMDS");
		}
		catch (com.jxfs.events.JxfsException nex) {
			System.out.println(nex.toString());
		}

		if (IBMDS)
		{
			separator = '.';
		}
		else
		{
			separator = ',';
		}

		// Process every element
		for ( int i=0; i<getElements().size(); i++ ) {

			aFormatElement = (com.ibm.dse.base.FormatElement)getElements().elementAt( i );

			// If it is a constant, throw exception			
			if ( aFormatElement.isConstant() ) {
				// Throwing here aborts the whole call. vectorForm is then left as the emptied old
				// vector, while namesVector keeps the names added before the failure.
				throw new com.ibm.dse.base.DSEInvalidClassException(com.ibm.dse.base.DSEException.critical, null, "JxfsFormat does not accept constants");
			}
			
			// Otherwise
			aDataElement = obtainDataElement( aFormatElement, aContext );
			
			// A nested Context is only handled when its format element is itself a JxfsFormat; the
			// cast below requires it.
			if ( aDataElement instanceof com.ibm.dse.base.Context ) {
			  
				// Recursive call
			  	((JxfsFormat)aFormatElement).namesVector.removeAllElements();
			  	addVectors( aVector, ((JxfsFormat)aFormatElement).formatContextToVector((com.ibm.dse.base.Context) aDataElement, ptrName) );
			  	addVectors( namesVector, ((JxfsFormat)aFormatElement).namesVector );
			  	
			} else if ( aDataElement instanceof com.ibm.dse.base.KeyedCollection ) {
			  
			  	formatKeyedCollection( (com.ibm.dse.base.KeyedCollectionFormat)aFormatElement, (com.ibm.dse.base.KeyedCollection) aDataElement, aVector, ptrName );
			  	
			} else if ( aDataElement instanceof com.ibm.dse.base.IndexedCollection ) {
			  
				// Collections of keyed collections are formatted with an index per entry
        try {
  				// The type of the first entry alone decides how the whole collection is formatted.
  				collectionElem = ((com.ibm.dse.base.IndexedCollection)aDataElement).size() == 0 ? null : ((com.ibm.dse.base.IndexedCollection)aDataElement).getElementAt(0);
				
  			if ( collectionElem instanceof com.ibm.dse.base.KeyedCollection ) {
  				// Every entry uses the same keyed format and gets its position as an index. For
  				// example, three entries with field "amount" give "PRT1.amount[0]=..." through
  				// "PRT1.amount[2]=...".
  				for ( int c=0; c<((com.ibm.dse.base.IndexedCollection)aDataElement).getElements().size(); c++ ) {
  					auxFmtElement = ((com.ibm.dse.base.IndexedCollectionFormat)aFormatElement).getElement();
  					formatKeyedCollection((com.ibm.dse.base.KeyedCollectionFormat)auxFmtElement,
  								(com.ibm.dse.base.KeyedCollection)
  								((com.ibm.dse.base.IndexedCollection)
  									aDataElement).getElementAt( c ), aVector, ptrName, c );
  				}
  			} else {
    			formatIndexedCollection( (com.ibm.dse.base.IndexedCollectionFormat)aFormatElement, (com.ibm.dse.base.IndexedCollection) aDataElement, aVector, ptrName );
        }
        }
        catch(Exception e) {
          // Any exception raised while formatting the collection, including the constant check in
          // the helpers, is reported as this DSEInvalidArgumentException.
          throw new com.ibm.dse.base.DSEInvalidArgumentException(com.ibm.dse.base.DSEException.critical, null, "Wrong keyed collection");
        }
			  
        // Otherwise, obtain string
			} else {

				// The name is saved before formatting and restored afterwards, so any change made
				// to it during the format call does not persist.
				String efm_fname = aFormatElement.getDataElementName();
				String element = aFormatElement.format((DataElement) aDataElement);
	
				if (IBMDS)
				{
					// For example, ptrName "PRT1" and field "amount" give "PRT1.amount=12.50". The
					// same name without "=value" is recorded in namesVector.
					aVector.addElement( ptrName + separator + aFormatElement.getDataElementName() + "=" + element );
					namesVector.addElement(ptrName + separator + aFormatElement.getDataElementName());
				}
				else
				{
					aVector.addElement( aFormatElement.getDataElementName() + "=" + element );
					namesVector.addElement(aFormatElement.getDataElementName());
				}
					
				restoreDataElementName( aFormatElement, efm_fname );
			}
		}
		
		return aVector;

	}

	/**
	 *  This method extracts the data elements of an IndexedCollection. These elements
	 *  are divided into one of three categories: KeyedCollection, IndexedCollection and others.
	 *	If an element is a KeyedCollection, then the formatKeyedCollection method is called.
	 *	On the other hand, if an element is an IndexedCollection, then the formatIndexedCollection
	 *  method is called recursively.
	 *	If an element is neither of types listed before, then the format method is called to turn
	 *	its value into a string and then this string is added to the vector.
	 *	Everytime a name of an element is added to the vector, brackets including the index number
	 *	are included at the end of the element name.
	 *
	 * @param	anIndexedCollectionFormat com.ibm.dse.base.IndexedCollectionFormat
	 * @param	anIndexedCollection com.ibm.dse.base.IndexedCollection
	 * @exception com.ibm.dse.base.DSEInvalidClassException The exception description.
	 * @exception com.ibm.dse.base.DSEInvalidRequestException The exception description.
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException The exception description.
	 */
	private void formatIndexedCollection (
		com.ibm.dse.base.IndexedCollectionFormat anIndexedCollectionFormat, 
		com.ibm.dse.base.IndexedCollection anIndexedCollection, 
		com.ibm.dse.base.Vector aVector, 
		String ptrName )
		throws 
		com.ibm.dse.base.DSEInvalidClassException,
		com.ibm.dse.base.DSEInvalidRequestException,
		com.ibm.dse.base.DSEInvalidArgumentException
	{
			// A times-repeat of -1 stands for the collection's current size.
			int repeat = 0;
			// -1 means the whole collection is formatted
			if (anIndexedCollectionFormat.getTimesRepeat() == -1)
				repeat = anIndexedCollection.size();
			else
				repeat = anIndexedCollectionFormat.getTimesRepeat();

			// When repeat exceeds the size, nothing at all is written for this collection.
			// Otherwise every entry is enumerated, not only the first repeat entries.
			if (repeat > anIndexedCollection.size())
				return;
      
			DataElement elem;
			java.util.Enumeration e;
      
			boolean IBMDS = true;
      char separator;
  
      try {
        IBMDS = !com.jxfs.general.JxfsDeviceManager.getReference().getValueForKey("9068DS").equals("NOIBMDS");
      }
      catch (com.jxfs.events.JxfsException nex) {
        System.out.println(nex.toString());
      }
			if (IBMDS)
			{
				separator = '.';
			}
			else
			{
				separator = ',';
			}
			// count is incremented for every entry, including nested collections, so a plain
			// entry's index is its position. For example, entries [keyed, "a", "b"] give "b" the
			// index [2].
			int count=0;
			for (e = anIndexedCollection.getEnumeration(); e.hasMoreElements();)
			{
				elem = (com.ibm.dse.base.DataElement) e.nextElement();
				// Keyed entries are written by the overload without an index, so their fields
				// carry no [n] suffix.
				if (elem instanceof com.ibm.dse.base.KeyedCollection) 
					formatKeyedCollection ( (com.ibm.dse.base.KeyedCollectionFormat)anIndexedCollectionFormat.getElement(), (com.ibm.dse.base.KeyedCollection) elem, aVector, ptrName ); 
				else if ( elem instanceof  com.ibm.dse.base.IndexedCollection)
					formatIndexedCollection( (com.ibm.dse.base.IndexedCollectionFormat)anIndexedCollectionFormat.getElement(), (com.ibm.dse.base.IndexedCollection) elem, aVector, ptrName);
				else
				{
					// otherwise, apply format convertion, and include result in vector
					String Format_result = anIndexedCollectionFormat.getElement().format(elem);
					if (IBMDS)
					{
            // For example, "PRT1.line[0]=text".
            aVector.addElement(ptrName + separator + anIndexedCollectionFormat.getElement().getDataElementName() + "[" + String.valueOf(count) + "]" + "=" + Format_result );
 
            // the field name is registered only once per collection
            if (count==0) 
						{
							namesVector.addElement(ptrName + separator + anIndexedCollectionFormat.getElement().getDataElementName());
						}
					}
					else
					{
						aVector.addElement(anIndexedCollectionFormat.getElement().getDataElementName() + "[" + String.valueOf(count) + "]" + "=" + Format_result );
		   
						// As above, the name is registered once per collection, on the first entry
						// only.
						if (count==0) 
						{
								namesVector.addElement(anIndexedCollectionFormat.getElement().getDataElementName());
						}
					}
				}
				count++;
			}
	}


	/**
	 * This method is in charge of converting KeyedCollections to strings, depending
	 * on the type of its elements.
	 *
	 * @param	aKeyedCollectionFormat com.ibm.dse.base.KeyedCollectionFormat
	 * @param 	aKeyedCollection KeyedCollection
	 * @exception com.ibm.dse.base.DSEInvalidClassException The exception description.
	 * @exception com.ibm.dse.base.DSEInvalidRequestException The exception description.
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException The exception description.
	 */
	private void formatKeyedCollection(
		com.ibm.dse.base.KeyedCollectionFormat aKeyedCollectionFormat,
		com.ibm.dse.base.KeyedCollection aKeyedCollection,
		com.ibm.dse.base.Vector aVector, 
		String ptrName )
		throws 
		com.ibm.dse.base.DSEInvalidClassException, 
		com.ibm.dse.base.DSEInvalidRequestException,
		com.ibm.dse.base.DSEInvalidArgumentException
	{
			//Extract KeyedCollection
			FormatElement aFormatElement;
			DataElement aDataElement;
			String Format_result;
			char separator;
			
			boolean IBMDS = true;
      
      try {
        IBMDS = !com.jxfs.general.JxfsDeviceManager.getReference().getValueForKey("9068DS").equals("NOIBMDS");
      }
      catch (com.jxfs.events.JxfsException nex) {
        System.out.println(nex.toString());
      }
			if (IBMDS)
			{
				separator = '.';
			}
			else
			{
				separator = ',';
			}
			
			for ( int i=0; i<aKeyedCollectionFormat.getElements().size(); i++ ) {
				
				aFormatElement = (com.ibm.dse.base.FormatElement)aKeyedCollectionFormat.getElements().elementAt( i );	
				
				// If it is a constant, throw exception
				if ( aFormatElement.isConstant() ) {
					throw new com.ibm.dse.base.DSEInvalidClassException(com.ibm.dse.base.DSEException.critical, null, "JxfsFormat does not accept constants");
				}
	
				// Otherwise
				aDataElement = obtainDataElement( aFormatElement, aKeyedCollection );
				
				if ( aDataElement instanceof com.ibm.dse.base.KeyedCollection ) 
				{
					formatKeyedCollection( (com.ibm.dse.base.KeyedCollectionFormat)aFormatElement, (com.ibm.dse.base.KeyedCollection) aDataElement, aVector, ptrName );
				}
				else if ( aDataElement instanceof com.ibm.dse.base.IndexedCollection)
				{
					formatIndexedCollection((com.ibm.dse.base.IndexedCollectionFormat)aFormatElement, (com.ibm.dse.base.IndexedCollection) aDataElement, aVector, ptrName);
				}
				else
				{
					// otherwise, apply format convertion, and include result in vector
					String efm_fname = aFormatElement.getDataElementName();
					Format_result = aFormatElement.format( aDataElement );
					if (IBMDS)
					{
						aVector.addElement( ptrName + separator + aFormatElement.getDataElementName() + "=" + Format_result );
						namesVector.addElement(ptrName + separator + aFormatElement.getDataElementName());
					}
					else
					{
						aVector.addElement(aFormatElement.getDataElementName() + "=" + Format_result );
						namesVector.addElement(aFormatElement.getDataElementName());
					}
					restoreDataElementName( aFormatElement, efm_fname );
				} 
			}
	}
	
  	/**
  	 * Same as the overload above, except that each plain field gets the suffix [collecIndex]. The
  	 * name stored in namesVector has no suffix, so each entry adds the same name again.
  	 */
  	private void formatKeyedCollection(
		com.ibm.dse.base.KeyedCollectionFormat aKeyedCollectionFormat,
		com.ibm.dse.base.KeyedCollection aKeyedCollection,
		com.ibm.dse.base.Vector aVector, 
		String ptrName, int collecIndex )
		throws 
		com.ibm.dse.base.DSEInvalidClassException, 
		com.ibm.dse.base.DSEInvalidRequestException,
		com.ibm.dse.base.DSEInvalidArgumentException

	{
			//Extract KeyedCollection
			FormatElement aFormatElement;
			DataElement aDataElement;
			String Format_result;
			char separator;
			

			boolean IBMDS = true;
			
      try {
        IBMDS = !com.jxfs.general.JxfsDeviceManager.getReference().getValueForKey("9068DS").equals("NOIBMDS");
      }
      catch (com.jxfs.events.JxfsException nex) {
        System.out.println(nex.toString());
      }
			if (IBMDS)
			{
				separator = '.';
			}
			else
			{
				separator = ',';
			}
			for ( int i=0; i<aKeyedCollectionFormat.getElements().size(); i++ ) {
				
				aFormatElement = (com.ibm.dse.base.FormatElement)aKeyedCollectionFormat.getElements().elementAt( i );	
				
				// If it is a constant, throw exception
				if ( aFormatElement.isConstant() ) {
					throw new com.ibm.dse.base.DSEInvalidClassException(com.ibm.dse.base.DSEException.critical, null, "JxfsFormat does not accept constants");
				}
	
				// Otherwise
				aDataElement = obtainDataElement( aFormatElement, aKeyedCollection );
				
				// Nested collections are formatted without collecIndex, so only this level's plain
				// fields carry the index.
				if ( aDataElement instanceof com.ibm.dse.base.KeyedCollection ) 
				{
					formatKeyedCollection( (com.ibm.dse.base.KeyedCollectionFormat) aFormatElement, (com.ibm.dse.base.KeyedCollection) aDataElement, aVector, ptrName );
				}
				else if ( aDataElement instanceof com.ibm.dse.base.IndexedCollection )
				{
					formatIndexedCollection((com.ibm.dse.base.IndexedCollectionFormat)aFormatElement, (com.ibm.dse.base.IndexedCollection) aDataElement, aVector, ptrName);
				}
				else
				{
					// otherwise, apply format convertion, and include result in vector
					String efm_fname = aFormatElement.getDataElementName();
					Format_result = aFormatElement.format( aDataElement );
					if (IBMDS)
					{
						aVector.addElement( ptrName + separator + aFormatElement.getDataElementName() + "[" + String.valueOf(collecIndex) + "]" + "=" + Format_result );
		   
						namesVector.addElement(ptrName + separator + aFormatElement.getDataElementName());
					}
					else
					{
						aVector.addElement(aFormatElement.getDataElementName() + "[" + String.valueOf(collecIndex) + "]" + "=" + Format_result );
		   
						namesVector.addElement(aFormatElement.getDataElementName());
					}
					restoreDataElementName( aFormatElement, efm_fname );
				} // end else
			}
	}
	
	/**
	 * Sets the name on the innermost format, the one a decorator takes its name from.
	 */
	private static void restoreDataElementName(com.ibm.dse.base.FormatElement aFormatElement, String aName)
	{
		while (aFormatElement instanceof com.ibm.dse.base.FormatDecorator)
			aFormatElement = ((com.ibm.dse.base.FormatDecorator) aFormatElement).getDecorated();
		aFormatElement.setDataElementName( aName );
	}

	/**
	 * This method returns the Vector containing all the fields of the form
	 */
  public com.ibm.dse.base.Vector getNamesVector() {
		// Returns the live instance. It is cleared at the start of every formatContext call.
		return namesVector;
  }

	/**
	 * This method returns the Vector created by the last formatContext call
	 */
	public com.ibm.dse.base.Vector getVectorForm() {
		// Null until formatContext has been called.
		return vectorForm;
	}

}
