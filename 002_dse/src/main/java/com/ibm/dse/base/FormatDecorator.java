package com.ibm.dse.base;

/**
 * This is the abstract base class of the formats that decorate another format.
 * 
 */
public abstract class FormatDecorator extends	//
		FormatElement
{
	private static final String	COPYRIGHT	= "Licensed Materials - Property of IBM "		//
			+ "Restricted Materials of IBM 5648-D89 "									//
			+ "(C) Copyright IBM Corp. 1998 All Rights Reserved. "						//
			+ "US Government Users Restricted Rights -"									//
			+ " Use, duplication or disclosure restricted "								//
			+ "by GSA ADP Schedule Contract with IBM Corp "								//
	;


	//
	// variables
	//
	/**
	 * The decorated format.
	 */
	public FormatElement	decorated;



	/**
	 * Adds decoration to a String.
	 * 
	 * @param aString
	 *            a String.
	 * @return a String that is decorated.
	 * @exception DSEInvalidArgumentException
	 */
	public abstract String addDecoration(String aString)
		throws DSEInvalidArgumentException;



	/**
	 * Extracts the decorated String from another String.
	 * 
	 * @param aString
	 *            String with decorator and formatted string.
	 * @return An array of strings, decorated Strings and the remaining characters in the original
	 *         string.
	 * @exception DSEInvalidArgumentException
	 *                aString is not a String that can be extracted.
	 */
	public String[] extract(String aString)
		throws DSEInvalidArgumentException
	{
		// Extraction is passed to the decorated format unchanged. Decorators that change the
		// length, such as FixedLength, override it.
		return getDecorated().extract(aString);
	}



	/**
	 * Returns a formatted string from a context.
	 * 
	 * @param aContext
	 *            context.
	 * @return String with formatted data of the context.
	 * @exception DSEInvalidClassException
	 *                aContext is not a Context that can be formatted directly to a string..
	 * @exception DSEInvalidRequestException
	 * @exception DSEInvalidArgumentException
	 */
	public String format(Context aContext)
		throws DSEInvalidClassException,	//
			DSEInvalidRequestException,
			DSEInvalidArgumentException
	{
		// The decorated format runs first and its output is then decorated, so in a chain the
		// outermost decorator's decoration is applied last and ends up outermost.
		return addDecoration(getDecorated().format(aContext));
	}



	/**
	 * Returns a formatted string from a DataElement.
	 * 
	 * @param aDataElement
	 *            DataElement.
	 * @return String with formatted data.
	 * @exception DSEInvalidClassException
	 *                aDataElement is not an element that can be formatted to a string.
	 * @exception DSEInvalidRequestException
	 * @exception DSEInvalidArgumentException
	 */
	public String format(DataElement aDataElement)
		throws DSEInvalidClassException,
			DSEInvalidRequestException,
			DSEInvalidArgumentException
	{
		// Same order as format(Context): the inner result is decorated.
		return addDecoration(getDecorated().format(aDataElement));
	}



	/**
	 * Returns the DataElement name.
	 * 
	 * @return DataElement name
	 */
	public String getDataElementName()
	{
		// The name comes from the decorated format, so this decorator's own dataElementName field
		// is not used.
		return getDecorated().getDataElementName();
	}



	/**
	 * Returns the decorated object.
	 * 
	 * @return decorated format element, null if not previously set.
	 */
	public FormatElement getDecorated()
	{
		// Null until setDecorated is called. Every delegating method here throws
		// NullPointerException while it is null.
		return decorated;
	}



	/**
	 * Returns the name of the format.
	 * 
	 * @return format name.
	 */
	public String getName()
	{
		// Like FormatElement.getName, this returns the configured name only at run time and the
		// class name otherwise.
		externalizer();
		if (Externalizer.isRunTime())
		{
			return name;
		}
		else
		{
			return getClass().getName();
		}
	}



	/**
	 * Returns whether this format is a constant format. Used in producing
	 * constants when setting up the Externalizer and in the generation of
	 * byte array contexts at runtime.
	 * 
	 * @return true if this FormatElement is a constant
	 */
	public Boolean isConstant()
	{
		return getDecorated().isConstant();
	}



	/**
	 * Returns whether this format is a constant format. Used in producing
	 * constants when setting up the Externalizer and in the generation of
	 * byte array contexts at runtime.
	 * 
	 * @return true if this FormatElement is a constant
	 */
	public boolean isItConstant()
	{
		return getDecorated().isItConstant();
	}



	/**
	 * Reinitializes the this object. This method is invoked by Transaction reinitialize method.
	 * Subclasses will have to override this method to cause the necessary reinitialization.
	 */
	public void reinitialize()
	{
		getDecorated().reinitialize();
	}



	/**
	 * Removes the decoration of a String.
	 * 
	 * @param aString
	 *            a String with format.
	 * @return a String without decoration.
	 * @exception DSEInvalidArgumentException
	 */
	public abstract String removeDecoration(String aString)
		throws DSEInvalidArgumentException;



	/**
	 * The FormatElement object where the decoration stops.
	 * 
	 * @return FormatElement that represents the root object of this sequence
	 */
	public FormatElement rootDecorated()
	{
		// Recurses through the decorators to the leaf element, whose rootDecorated returns itself.
		return getDecorated().rootDecorated();
	}



	/**
	 * Returns the FormateDecorator.
	 * 
	 * @return FormatElement that is the leaf element of this sequence.
	 */
	public FormatDecorator rootDecorator()
	{
		// Walks inward until the decorated format is not a decorator, and returns the decorator
		// nearest the leaf.
		if (getDecorated() instanceof FormatDecorator)
		{
			return ((FormatDecorator) getDecorated()).rootDecorator();
		}
		else
		{
			return this;
		}
	}



	/**
	 * Sets the decorated format .
	 * 
	 * @param aFormatElement
	 *            format element
	 */
	public void setDecorated(FormatElement aFormatElement)
	{
		decorated = aFormatElement;
	}



	/**
	 * Converts the receiver's state information to a formatted String.
	 * 
	 * @return a String formatted in external form.
	 */
	public String toString()
	{
		// The subclass's toStrings supplies the content.
		return toStrings().toOneString();
	}



	/**
	 * Transforms this <code>FormatElement</code> object into string objects.
	 * 
	 * @return a Vector with the contents of this object in external string format.
	 */
	public abstract Vector toStrings();



	/**
	 * Parses an String to set the DataElement. The decoration is removed before
	 * the decorated format unformats the String.
	 * 
	 * @param aString
	 *            a String.
	 * @param aContext
	 *            contextthat will receive the data.
	 * @return A data element.
	 * @exception DSEInvalidRequestException
	 * @exception DSEInvalidArgumentException
	 */
	public DataElement unformat(String aString, //
			Context aContext //
	)
		throws DSEInvalidRequestException,	//
			DSEInvalidArgumentException
	{
		// This is the reverse of format: this decoration is removed first, then the inner format
		// unformats the rest.
		return getDecorated().unformat(removeDecoration(aString), aContext);
	}



	/**
	 * Parses an String to set the DataElement. The decoration is removed before
	 * the decorated format unformats the String.
	 * 
	 * @param aString
	 *            a String.
	 * @param aDataElement
	 *            DataElement that will receive the data.
	 * @return A data element.
	 * @exception DSEInvalidRequestException
	 * @exception DSEInvalidArgumentException
	 */
	public DataElement unformat(String aString, //
			DataElement aDataElement //
	)
		throws DSEInvalidRequestException,	//
			DSEInvalidArgumentException
	{
		// Same order as the Context version.
		return getDecorated().unformat(removeDecoration(aString), aDataElement);
	}
}
