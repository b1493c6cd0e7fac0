package com.ibm.dse.base;

/**
 * This abstract class is extended by all classes that provide
 * formatting for a <tt>DataElement</tt>.
 * <P>
 * Classes that extend this one should define the <tt>formatField</tt>
 * and <tt>unformatField</tt> methods. <tt>FieldFormat</tt> just takes care to
 * do the needed checking of the given <tt>DataField</tt>.
 *
 * @see DataField
 */
public abstract class FieldFormat extends FormatElement {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Corp Restricted Materials of Example Corp 5648-D89 (C) Copyright Example Corp. 1998, 2003 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

	/**
	 * format method 
	 * Format element or elements.
	 *
	 * @param aContext The Context to get the data from.
	 * @return The data formatted as a String
	 */
	public String format(Context aContext) 
		throws DSEInvalidClassException,
			DSEInvalidRequestException,
			DSEInvalidArgumentException {
	
		DataElement retElem;

		// The element found is cast to DataField unchecked, so a non-DataField element throws
		// ClassCastException here. format(DataElement) instead rejects it with
		// DSEInvalidArgumentException. A null lookup becomes DSEInvalidRequestException naming the
		// format and the context.
		retElem = aContext.tryGetElementAt(getDataElementName());
		if( retElem != null ){
			return formatField((DataField) retElem); 
		}else
			throw new DSEInvalidRequestException(
				DSEException.harmless,
				getClass().getName(),
					"Invalid Request: (format: " +
							getDataElementName() +
							" not found in Context " + aContext.getName() + ")"+
							". Format: "+getName()+ ", DataElement: "+getDataElementName()+", Process: format");
	}

	/**
	 * format method 
	 * Format element or elements.
	 *
	 * @param aDataElement The DataElement to get the data from, it may be any class that
	 * extends DataElement.
	 * @return The data formatted as a String
	 */
	public String format(DataElement aDataElement) 
		throws DSEInvalidArgumentException, DSEInvalidClassException {
	
		// Only a DataField is accepted. Any DSEException from formatField,
		// DSEInvalidClassException included, is rethrown as DSEInvalidArgumentException carrying
		// the field name and the original text.
		if ( (aDataElement instanceof DataField) ) {	
			String formattedData = null;
			try {
				formattedData = formatField((DataField) aDataElement); 
				return formattedData;
			}
			catch (DSEException e) {
				String msg1 = "Error formatting field '"+aDataElement.getName()+"': "+e;
				throw new DSEInvalidArgumentException(DSEException.harmless,aDataElement.getName(), msg1);
			}
		} else
			throw new DSEInvalidArgumentException(DSEException.harmless,aDataElement.getName(),
							"InvalidArgument: (formatField: " +
							aDataElement.getName() +
							" is not a DataField)"+
							". Format: "+getName()+ ", DataElement: "+getDataElementName()+", Process: format");
	}

/**
 * formatField method 
 * Format one DataField.  This method should be defined by the extending class.
 *
 * @param aDataField The DataField to get the value from.
 * @return The formatted value.
 */
public abstract String formatField(DataField aDataField) throws DSEInvalidArgumentException, DSEInvalidClassException;


	/**
	 * toStrings method 
	 * Return the formatter in String representation.
	 * @return The formatter as a Vector of Strings.
	 */
	public Vector toStrings() {
		// Always a one-element vector holding toString().
		Vector v = new Vector();		
		v.addElement(this.toString());
		return v;
	}
	/**
	 * unformat method 
	 * Unformat element or elements.
	 *
	 * @param aString The String version of the data.
	 * @param aContext Context to get the data from.
	 * @return The DataElement.
	 */
	public DataElement unformat(String aString, Context aContext) 
		throws DSEInvalidRequestException,
			DSEInvalidArgumentException {
	
		DataElement retElem;

		// Same unchecked DataField cast as format(Context): a non-DataField element throws
		// ClassCastException.
		retElem = aContext.tryGetElementAt(getDataElementName());
		if( retElem != null ){
			return unformatField(aString, (DataField) retElem);
		}else{
			String tempString = aString;
			// Only the error message is cut: "12345678901234567890" shows as "123456789012345...".
			// A null aString throws NullPointerException here.
			if (aString.length() > 15) //Truncate long input in the message
				tempString=aString.substring(0,15) + "...";
			throw new DSEInvalidRequestException(DSEException.harmless,
											getClass().getName(),
												"Invalid Request: (unformat: " +
												getDataElementName() +
												" not found in Context " + aContext.getName() + ")"+
								". Format: "+getName()+ ", DataElement: "+getDataElementName()+", Process: unformat"+
								", String: "+tempString); 
		}
	}
	
	
	/**
	 * unformat method 
	 * unformat element or elements.
	 *
	 * @param aString The String version of the data.
	 * @param aDataElement The DataElement, it may be any class that extends DataElement.
	 * @return The DataElement.
	 */
	public DataElement unformat(String aString, DataElement aDataElement) 
		throws DSEInvalidArgumentException {
	
		if ( (aDataElement instanceof DataField) ) {	
			DataField unformattedData = null;
			try {
				// Any DSEException from unformatField is rethrown as DSEInvalidArgumentException
				// carrying the field name.
				unformattedData = unformatField(aString, (DataField) aDataElement);
				return unformattedData;
			}
			catch (DSEException e) {
				String msg1 = "Error unformatting field '"+aDataElement.getName()+"': "+e;
				throw new DSEInvalidArgumentException(DSEException.harmless,aDataElement.getName(), msg1);
			}
		} else {
			String tempString = aString;
			// Same 15-character cut as unformat(String, Context), applied to the message only.
			if (aString.length() > 15) //Truncate long input in the message
				tempString=aString.substring(0,15) + "...";
			throw new DSEInvalidArgumentException(DSEException.harmless,aDataElement.getName(),
									"InvalidArgument: (formatField: " +
									aDataElement.getName() +
									" is not a DataField)"+
									". Format: "+getName()+ ", DataElement: "+getDataElementName()+", Process: unformat"+
									", String: "+tempString);
		}
	}
	
	
	/**
	 * unformatField method 
	 * Unformat one DataField.  This method should be defined by the extending class.
	 *
	 * @param aString The String version of the data.
	 * @return The DataField.
	 */
	public abstract DataField unformatField(String aString, DataField tobeFilledDataField) throws DSEInvalidArgumentException;
}
