/*
 * Extends the base data field with a type, GLOBAL by default or FIELD, that is read from the tag's
 * type attribute and written back by toString. FormsStringFormat casts fields to this class and
 * uses the type to choose between the field and the global command.
 */
package com.ibm.dse.services.formsprint;

/**
 * A field has a name and a value pair.
 */
public class DataField extends com.ibm.dse.base.DataField
{
	private static final String COPYRIGHT =
	"Licensed Materials - Property of Sample Vendor "+
	"5648-D89 "+
	"(C) Copyright Sample Vendor 1998, 2000 All Rights Reserved. "+
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted "+
	"by GSA ADP Schedule Contract with Sample Vendor ";

	//Type of the field. Possible values are defined in Constants.Global and Constants.Field
	protected String type = Constants.Global;
public DataField()
{
	super();
}
public DataField(String readName) throws java.io.IOException
{
	super(readName);
}
public String getType() {
	return type;
}
public Object initializeFrom(com.ibm.dse.base.Tag locDecorators) throws java.io.IOException
{
	// Clears the value before the base class reads the tag.
	value = null;
	super.initializeFrom(locDecorators);
	// Every attribute is scanned, so if the tag repeats type the last one wins; without it the
	// type already held is kept.
	for (int i = 0; i < locDecorators.getAttrList().size(); i++) {
		com.ibm.dse.base.TagAttribute locAttribute = 
				(com.ibm.dse.base.TagAttribute) locDecorators.getAttrList().elementAt(i);
		
		if(locAttribute.getName().equals(Constants.Type))
			setType((String)locAttribute.getValue());
	}
	return this;
}
public void setType(String type) {
	this.type = type;
}
public String toString() {
	String output = com.ibm.dse.base.JavaExtensions.addAttribute(new StringBuffer( "< ").append(getTagName()).append(" ").toString(), "id", getName());
	// The value attribute is left out when the value is null, while type is always written.
	if (getValue() != null) 
		output = com.ibm.dse.base.JavaExtensions.addAttribute(output, "value", (String)getValue());
	
	output =com.ibm.dse.base.JavaExtensions.addAttribute(output,Constants.Type, 
															getType());
	// Closes the tag as an empty element with "/>".
	output = new StringBuffer( String.valueOf(output) ).append("/").append( ">" ).toString(); 
	return output;
}
}
