/*
 * Record format that flattens a context into "prefix.name=value" strings instead of one formatted
 * string. formatContext returns null and leaves the lines in vectorForm, with the matching
 * "prefix.name" keys in namesVector. Callers therefore call formatContext first and then read the
 * two getters. Nested contexts are handled by JxfsFormat child elements, and keyed and indexed
 * collections by the two private helpers. Every level gets the same prefix, and any constant
 * element aborts the whole call.
 */
package com.ibm.dse.services.jxfs.ptr;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.FormatDecorator;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.IndexedCollectionFormat;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.KeyedCollectionFormat;
import com.ibm.dse.base.RecordFormat;
import com.ibm.dse.base.Vector;

import java.io.IOException;
import java.util.Enumeration;

public class JxfsFormat extends RecordFormat {

	private final static String COPYRIGHT = 
	"Licensed Materials - Property of IBM "
	+"5648-D89 "
	+"(C) Copyright IBM Corp. 2000 "
	+"All Rights Reserved. "
	+"US Government Users Restricted Rights - "
	+"Use, duplication or disclosure restricted "
	+"by GSA ADP Schedule Contract with IBM Corp ";
	/**
	 * Lines from the last formatContext call; null until the first call.
	 */
	private Vector vectorForm;
	/**
	 * Keys gathered during one formatContext call, including those merged up from nested
	 * JxfsFormat children; cleared at the start of each call.
	 */
	private Vector namesVector = new Vector();
	public JxfsFormat(){;}

	/**
	 * Constructor for JxfsFormat.
	 * @param resourceName
	 */
	public JxfsFormat(String resourceName) throws IOException {
		super(resourceName);
	}

	private static void a_5530N400_() {
	}

	/**
	 * Appends y's elements to x in order; y is left unchanged.
	 */
	private void addVectors(Vector x, Vector y)
	{
		Enumeration e = y.elements();
		while(e.hasMoreElements())
			x.addElement(e.nextElement());
	}
	/**
	  * Formats the context
	  * @see com.ibm.dse.base.Context
	  * @see com.ibm.dse.base.RecordFormat
	*/
	public String formatContext(Context toFormat, String prefix)
		throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException
	{
		if (vectorForm != null)
		{
			// Empties the old vector itself, so a vector got earlier from getVectorForm is emptied
			// too.
			vectorForm.removeAllElements();
		}
		namesVector.removeAllElements();
		vectorForm = formatContextToVector(toFormat, prefix);
		return null;
	}


	/**
	  Formats the context into a vector of "prefix.name=value" strings.
	  Constant elements are not accepted.
	  @see com.ibm.dse.base.Context
	  @see com.ibm.dse.base.RecordFormat
	*/
	private Vector formatContextToVector(Context toFormat, String prefix)
		throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException
	{
		Vector results = new Vector();

		// Output order follows the order of the format elements.
		for(int i = 0; i < getElements().size(); i++)
		{
			FormatElement element = (FormatElement)getElements().elementAt(i);
			if (!element.isConstant())
			{
				Object value = obtainDataElement(element,toFormat);
				// A context value requires the element to be a JxfsFormat; the child's names are
				// cleared first and then appended here, so repeated calls don't pile up keys.
				if (value instanceof Context) {
					((JxfsFormat)element).namesVector.removeAllElements();
					addVectors(results,((JxfsFormat)element).formatContextToVector(((Context)value),prefix));
					addVectors(namesVector,((JxfsFormat)element).namesVector);}
				else if (value instanceof KeyedCollection) {
					formatKeyedCollection((KeyedCollectionFormat)element,(KeyedCollection)value,results,prefix);}
				else if (value instanceof IndexedCollection){
					formatIndexedCollection((IndexedCollectionFormat)element,(IndexedCollection)value,results,prefix);}
				else {  //decorated, documentFormat and other cases
					// The name is saved because formatting a decorated element may rename it. The
					// key below is read after format, so a rename shows in it. Restoring
					// afterwards means the next call starts from the saved name.
					String formatName = element.getDataElementName();
					String field = element.format((DataElement)value);
					results.addElement(prefix + "." + element.getDataElementName() + "=" + field);
					namesVector.addElement(prefix + "." + element.getDataElementName());
					restoreDataElementName(element, formatName);}
			}
			else {
				throw new DSEInvalidClassException(com.ibm.dse.base.DSEException.critical, null, "JxfsFormat does not accept constants");
				}
		}
		return results;
	}
	/**
	 *@exception DSEInvalidClassException If formatting the Indexed Collection fails.
	 */
	private void formatIndexedCollection(IndexedCollectionFormat format, IndexedCollection collection, Vector results, String prefix)
		throws DSEInvalidClassException, DSEInvalidRequestException,
		DSEInvalidArgumentException
	{
		// A repeat of -1 means use the collection size. Example: size 3, repeat 5 outputs nothing;
		// repeat 2 still outputs all 3, since the loop walks the whole collection.
		int timesRepeat = -1;
		if (format.getTimesRepeat() == -1) 
		{
			timesRepeat = collection.size();
		}
		else 
		{
			timesRepeat = format.getTimesRepeat();
		}
		if (timesRepeat <= collection.size()) {
			int count = 0;
			Enumeration enum2 = collection.getEnumeration();
			while(enum2.hasMoreElements())
			{
				DataElement de = (DataElement) enum2.nextElement();
				if (de instanceof KeyedCollection)
				{
					// Nested collection entries use the same item format and prefix, and their
					// keys get no index.
					formatKeyedCollection((KeyedCollectionFormat)format.getElement(),(KeyedCollection)de,results,prefix);
				}
				else if (de instanceof IndexedCollection)
				{
					formatIndexedCollection((IndexedCollectionFormat)format.getElement(),(IndexedCollection)de,results,prefix);
				}
				else 
				{
					String line = format.getElement().format(de);
					// Example: items "a" and "b" named "items" with prefix "p" give "p.items[0]=a"
					// and "p.items[1]=b".
					results.addElement(prefix + "." + format.getElement().getDataElementName() + "[" + String.valueOf(count) + "]" +  "=" + line);
					if (count == 0)
					{
						// One key per collection, with no index.
						namesVector.addElement(prefix + "." + format.getElement().getDataElementName()); //only on the first occurrence
					}
				}
				// Advances for nested collection entries too, so an index always matches the
				// entry's position.
				count++;

			}
		}
	}

	/**
	 *@exception DSEInvalidClassException If formatting the Key Collection fails.
	 */
	private void formatKeyedCollection(KeyedCollectionFormat format, KeyedCollection collection, Vector results, String prefix)
		throws DSEInvalidClassException, DSEInvalidRequestException,
		DSEInvalidArgumentException
	{
		// Same steps as formatContextToVector, except there is no context case; keys go into this
		// format's namesVector.
		for(int i = 0; i < format.getElements().size(); i++)
		{
			FormatElement element = (FormatElement)format.getElements().elementAt(i);
			if (!element.isConstant())
			{
				Object value = obtainDataElement((FormatElement)element,collection);
				if (value instanceof KeyedCollection) {
					formatKeyedCollection((KeyedCollectionFormat)element,(KeyedCollection)value,results,prefix);}
				else if (value instanceof IndexedCollection){
					formatIndexedCollection((IndexedCollectionFormat)element,(IndexedCollection)value,results,prefix);}
				else {  //decorated, documentFormat and other cases
					String formatName = element.getDataElementName();
					String field = element.format((DataElement)value);
					results.addElement(prefix + "." + element.getDataElementName() + "=" + field);
					namesVector.addElement(prefix + "." + element.getDataElementName());
					restoreDataElementName(element, formatName);
				}
			}
			else {
				throw new DSEInvalidClassException(com.ibm.dse.base.DSEException.critical, null, "JxfsFormat does not accept constants");
				}
		}
	}

	/**
	 * Sets the name on the innermost format, the one a decorator takes its name from.
	 */
	private static void restoreDataElementName(FormatElement element, String name)
	{
		// Follows the chain of decorators down to the innermost format, which holds the name.
		while (element instanceof FormatDecorator)
			element = ((FormatDecorator)element).getDecorated();
		element.setDataElementName(name);
	}

	/**
	 * Returns the live vector, which the next formatContext clears.
	 */
	public Vector getNamesVector()
	{
		return namesVector;
	}

	public Vector getVectorForm()
	{
		return vectorForm;
	}

}
