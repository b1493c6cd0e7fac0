package com.ibm.dse.services.formsprint;

/**
 * A Format that doesn't depend on data.
 * The purpouse of this format is to give a final format that is rapresented as a String for a Forms printer.
 * The formatted string is a new line character followed by the constant value.
 * It is supposed that this format is used to rapresent the string used by Forms printer to start a new record.
 */
public class FormsConstantFormat extends com.ibm.dse.base.ConstantFormat
{
	private static final String COPYRIGHT =
	"Licensed Materials - Property of Sample Vendor "+
	"5648-D89 "+
	"(C) Copyright Sample Vendor 1998, 2000 All Rights Reserved. "+
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted "+
	"by GSA ADP Schedule Contract with Sample Vendor ";

public FormsConstantFormat() {
	super();
}
public FormsConstantFormat(String readName) throws java.io.IOException {
	super(readName);
}
/**
 * Splits off the constant together with its leading newline. Example: constant "FORM" and input
 * newline + "FORMrest" give {newline + "FORM", "rest"}. Input shorter than five characters is
 * returned whole with an empty remainder.
 */
public String[] extract(String str)
{
	String[] str_extraction = new String[2];
    // It has to be extracted from str a constant of length:
    //"constantValue length + 1" (one character for the \n)
	if(str.length()<this.getConstantValue().length()+1)
	{ 
		str_extraction[0] = str;
		str_extraction[1] = Constants.EmptyString; 
	}		
	else
	{// extract the first substring (that corrisponds to the constant) from str_extraction[0]
	 //and the remainder in str_extraction[1]
		str_extraction[0] = str.substring(0, this.getConstantValue().length()+1);
		str_extraction[1] = str.substring(this.getConstantValue().length()+1, str.length());
	 }
	
	return str_extraction;
}
/**
 * The output is a newline followed by the constant, e.g. newline + "FORM". dataObj is not read.
 */
public String format(com.ibm.dse.base.DataElement dataObj) 
{
	// Capacity is only a starting size; longer constants still fit.
	StringBuffer final_string = new StringBuffer(10);
	final_string.append(Constants.NewLine);
	final_string.append(this.getConstantValue());
	
	return final_string.toString();
}
public com.ibm.dse.base.DataElement unformat(String str, com.ibm.dse.base.DataElement dataObj) throws com.ibm.dse.base.DSEInvalidArgumentException
{
	//str is equal to the constantValue plus a new line character at the beginning
	String currentStringValue = str.length() > 0 ? str.substring(1) : str;
	if(!currentStringValue.equals(this.getConstantValue()))
	{// if the String value that has to be unformatted isn't equal to its constant value 
	 // thrown an Exception
		String tmpMessageDetail = currentStringValue;
		// Only the first 15 characters go into the detail text, followed by "...".
		if(currentStringValue.length()>15)
			tmpMessageDetail = 
				new StringBuffer(currentStringValue.substring(0,15)).append("...")
					.toString();
		
		throw new com.ibm.dse.base.DSEInvalidArgumentException(
				com.ibm.dse.base.DSEException.harmless, 
				currentStringValue, 
				new StringBuffer("Invalid Argument: ").append(currentStringValue)
				.append("does not match the constantValue ").append(this.getConstantValue())
				.append(". Format: ").append(this.getName())
				.append(", DataElement: ").append(dataObj.getName())
				.append(", Process: unformat")
				.append(", String: ").append(tmpMessageDetail)
				.toString());
	}
	else
	{
		// A match carries no data, so dataObj comes back untouched.
		return dataObj;
	}
}
}
