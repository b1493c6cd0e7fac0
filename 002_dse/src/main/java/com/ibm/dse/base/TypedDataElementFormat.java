package com.ibm.dse.base;

import com.ibm.dse.base.types.DSEType;
import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.base.types.PropertyDescription;

import java.io.IOException;

/**
 * This class formats typed data elements by converting their values to a
 * string, using the descriptor of the data element.
 */
public class TypedDataElementFormat extends com.ibm.dse.base.FormatElement {

	private static final String COPYRIGHT = "Licensed Materials - Property of IBM " + //$NON-NLS-1$
			"Restricted Materials of IBM " + //$NON-NLS-1$
			"5648-D89 " + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2000, 2002 All Rights Reserved. " + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication " + //$NON-NLS-1$
			"or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with IBM Corp "; //$NON-NLS-1$

	/**
	 * The conversion type passed to the descriptor to convert the value.
	 */
	String conversionType = "default"; //$NON-NLS-1$

	/**
	 * Formats the value of a data element by converting the value to a string.
	 * This method uses the descriptor's formatToString method.
	 * 
	 * @param aDataElement
	 *            com.ibm.dse.base.DataElement The data element with the value
	 *            that you want formatted.
	 * @return java.lang.String The formatted value of the data element.
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException
	 *                Invalid value, or the data element has no descriptor.
	 */
	public String format(DataElement aDataElement)
			throws DSEInvalidArgumentException {
		// aDataElement must not be null. A typed element is recognised only by having a
		// descriptor.
		PropertyDescription descriptor = aDataElement.getDescriptor();
		if (descriptor != null) {
			try {
				String formattedvalue = null;
				// With shared descriptors, per-element settings live in the element's parameters,
				// so that table is passed to the descriptor. Otherwise the descriptor alone drives
				// the conversion.
				if (DSEType.getShareDescriptors()) {
					Hashtable param = aDataElement.getParameters();
					formattedvalue = descriptor.formatToString(aDataElement
							.getValue(), getConversionType(), param);
				} else {
					formattedvalue = descriptor.formatToString(aDataElement
							.getValue(), getConversionType());
				}
				return formattedvalue;
			} catch (DSETypeException e) {
				// A conversion failure is rethrown at harmless severity, carrying the raw value
				// and the text of the original exception.
				throw new DSEInvalidArgumentException(DSEException.harmless,
						"Invalid value ", //$NON-NLS-1$
						"Value " + aDataElement.getValue() + //$NON-NLS-1$
								" could not be formatted: " + e); //$NON-NLS-1$
			}
		} else {
			// The message names this format's configured dataElementName, which may differ from
			// the element actually passed in.
			throw new DSEInvalidArgumentException(DSEException.harmless,
					"typed data required", //$NON-NLS-1$
					"Data Element named " + dataElementName //$NON-NLS-1$
							+ "must be a typed data" //$NON-NLS-1$
			);
		}
	}

	/**
	 * Returns the type of conversion that was specified.
	 * 
	 * @return java.lang.String The type of conversion.
	 */
	public String getConversionType() {
		return conversionType;
	}

	/**
	 * Sets all non-default values for this object as defined by the passed in
	 * tag.
	 * 
	 * @param aTag
	 *            com.ibm.dse.base.Tag. This tag contains non-default settings
	 *            for this object.
	 * @return java.lang.Object. The result of linking this format to the
	 *         decorators of the tag.
	 * @see com.ibm.dse.base.Tag
	 */
	public Object initializeFrom(Tag aTag) throws IOException {
		// Set the name to nothing, so that if we are set to
		// zero attributes, then the correct thing happens.
		setDataElementName(""); //$NON-NLS-1$
		// Only dataName and conversionType are read and other attributes are ignored. If an
		// attribute repeats, the last one wins. If conversionType is absent, the current value is
		// kept, which is "default" unless it was set earlier.
		for (int i = 0; i < aTag.getAttrList().size(); i++) {
			TagAttribute attribute = (TagAttribute) aTag.getAttrList().elementAt(i);
			if (attribute.getName().equals("dataName")) //$NON-NLS-1$
				setDataElementName((String) attribute.getValue());
			if (attribute.getName().equals("conversionType")) //$NON-NLS-1$
				setConversionType((String) attribute.getValue());
		}

		// Decorators are linked only after the attributes are applied, and their result is what
		// initializeFrom returns. The externalizer must be a FormatExternalizer or the cast fails.
		FormatExternalizer fe = (FormatExternalizer) getExternalizer();
		return fe.linkToDecorators(this, aTag);
	}

	/**
	 * Sets the type of conversion to use to convert value.
	 * 
	 * @param aConversionType
	 *            java.lang.String. The type of conversion.
	 */
	public void setConversionType(String aConversionType) {
		this.conversionType = aConversionType;
	}

	/**
	 * Convert me to a String. This is a non-blanked-abbreviated tag.
	 * 
	 * @see com.ibm.dse.base.Tag
	 */
	public String toString() {
		// This writes the same two attributes that initializeFrom reads, so the output can be read
		// back into an equal format.
		String r = "<" + getTagName() + " "; //$NON-NLS-1$ //$NON-NLS-2$
		r = JavaExtensions.addAttribute(r, "dataName", getDataElementName());
		r = JavaExtensions.addAttribute(r, "conversionType", getConversionType()); //$NON-NLS-1$
		r += "/" + ">"; //$NON-NLS-2$ //$NON-NLS-1$
		return r;
	}

	/**
	 * Convert me to strings.
	 */
	public Vector toStrings() {
		Vector v = new Vector();
		v.addElement(toString());
		return v;
	}

	/**
	 * Sets the value of the second parameter from the value of the first
	 * parameter.
	 * 
	 * @return com.ibm.dse.base.DataElement
	 * @param aString
	 *            java.lang.String. The string value to unformat.
	 * @param aDataElement
	 *            com.ibm.dse.base.DataElement. The data element with the value
	 *            to set.
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException -
	 *                Invalid argument.
	 */
	public DataElement unformat(String aString, DataElement aDataElement)
			throws DSEInvalidArgumentException {
		PropertyDescription descriptor = aDataElement.getDescriptor();
		if (descriptor != null) {
			try {
				Object uValue = null;
				// The same shared-descriptor rule as in format applies, so unformat reads the
				// element's parameters exactly when format does.
				if (DSEType.getShareDescriptors()) {
					Hashtable param = aDataElement.getParameters();
					uValue = descriptor.unformatFromString(aString,
							getConversionType(), param);
				} else {
					uValue = descriptor.unformatFromString(aString,
							getConversionType());
				}
				// A DataField takes the converted value through setValidValue. Any other element
				// takes it through setValue.
				if (aDataElement instanceof DataField)
					((DataField) aDataElement).setValidValue(uValue);
				else
					aDataElement.setValue(uValue);
				// The element passed in is returned, now updated.
				return aDataElement;
			} catch (DSETypeException e) {
				throw new DSEInvalidArgumentException(DSEException.harmless,
						"Invalid value", //$NON-NLS-1$
						"Value to unformat " + aString + //$NON-NLS-1$
								" is invalid: " + e); //$NON-NLS-1$
			}
		} else {
			throw new DSEInvalidArgumentException(DSEException.harmless,
					"typed data required", //$NON-NLS-1$
					"Data Element named " + dataElementName //$NON-NLS-1$
							+ "must be a typed data" //$NON-NLS-1$
			);
		}
	}
}
