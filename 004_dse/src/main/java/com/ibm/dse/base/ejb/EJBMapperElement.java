package com.ibm.dse.base.ejb;

import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;

import java.io.IOException;
import java.util.Enumeration;

/**
 *
 * EJBMapperElement binds a data element name of the context to an EJB parameter.
 */
public class EJBMapperElement extends EJBMapper {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Corp "
			+ "Restricted Materials of Example Corp 5648-D89 "
			+ "(C) Copyright Example Corp. 2002 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Corp ";

	/**
	 * Both flags are null until initializeFrom defaults them to false. EJBMapper calls
	 * booleanValue on byReference, so elements built without a tag must set it first.
	 */
	protected Boolean byReference = null;
	protected Boolean isPrimitive = null;
	protected final static String BY_REFERENCE = "byReference";
	protected final static String IS_PRIMITIVE = "isPrimitive";

	//*******************************************************************************

	/**
	 * Gets the byReference parameter for the mapper.
	 */

	public Boolean getByReference() {
		return byReference;
	}
	
	
	/**
	 * Returns the isPrimitive.
	 * @return Boolean
	 */
	public Boolean getIsPrimitive() {
		return isPrimitive;
	}

	//*******************************************************************************

	/**
	 * The initializeFrom method is called from the EJBMapper externalizer to initialize
	 * the different attributes of the Tag entity. 
	 * @param tag com.ibm.dse.base.Tag with the EJBMapper tag attributes. 
	 * @return java.lang.Object class instanc
	 */

	public Object initializeFrom(Tag aTag) throws IOException {

		// Only dataName, convType, byReference and isPrimitive are read, and super.initializeFrom
		// is not called. Without convType the mapper falls back to EJB_TYPE. new Boolean(String)
		// is true only for "true", in any case.
		Enumeration attributes = aTag.getAttrList().elements();
		while (attributes.hasMoreElements()) {
			TagAttribute attribute = (TagAttribute) attributes.nextElement();
			if (attribute.getName().equals("dataName"))
				setDataElementName((String) attribute.getValue());
			else if (attribute.getName().equals(CONV_TYPE))
				setConvType((String) attribute.getValue());
			else if (attribute.getName().equals(BY_REFERENCE))
				setByReference(new Boolean((String) attribute.getValue()));
			else if (attribute.getName().equals(IS_PRIMITIVE))
				setIsPrimitive(new Boolean((String) attribute.getValue()));
		}

		if (this.getByReference() == null)
			setByReference(new Boolean(false));
		if (this.getIsPrimitive() == null)
			setIsPrimitive(new Boolean(false));

		return this;
	}

	/**
	 * Sets the byReference parameter for the mapper. 
	 * @param newByReference The byReference to set
	 */
	public void setByReference(Boolean newByReference) {
		this.byReference = newByReference;
	}
	
	
	//*******************************************************************************
	/**
	 * Sets the isPrimitive.
	 * @param isPrimitive The isPrimitive to set
	 */
	public void setIsPrimitive(Boolean isPrimitive) {
		this.isPrimitive = isPrimitive;
	}
	//*******************************************************************************

	/**
	 * The toString method returns an external representation of the class. 
	 * @return java.lang.String
	 */

	public String toString() {
		// dataName, convType, byReference and isPrimitive are written.
		StringBuffer sb = new StringBuffer();
		sb.append('<').append(getTagName()).append(' ');
		String s = sb.toString();

		if (getDataElementName() != null) {
			s =
				JavaExtensions.addAttribute(
					s,
					"dataName",
					getDataElementName());
		}

		if (getConvType() != null)
			s =
				JavaExtensions.addAttribute(
					s,
					CONV_TYPE,
					getConvType());

		if (getByReference() != null)
			s =
				JavaExtensions.addAttribute(
					s,
					BY_REFERENCE,
					getByReference().toString());

		if (getIsPrimitive() != null)
			s =
				JavaExtensions.addAttribute(
					s,
					IS_PRIMITIVE,
					getIsPrimitive().toString());

		sb = new StringBuffer(s);
		sb.append('>');
		sb.append("\n").append('<').append('/').append(getTagName()).append(
			'>');
		return sb.toString();
	}
}
