package com.ibm.dse.base;

import java.io.IOException;

public class StringFormat extends FieldFormat {
	
	public static final boolean REUTILIZABLE = true;

	// 0 = same case, 1 = lowercase, 2 = uppercase
	public int formatAs = 0;
	public int unformatAs = 0;
	/**
	 * Null means forbidden characters are never removed. Only FORMAT, UNFORMAT or BOTH are ever
	 * stored.
	 */
	private String way = null;
	/**
	 * The defaults stay in force; a forbiddenChars attribute extends this list and never replaces
	 * it.
	 */
	private String forbidenChars = "<>[]()";

	public static final String FORMAT = "format";
	public static final String UNFORMAT = "unformat";
	public static final String BOTH = "both";
	public static final String FORBIDDEN_CHARS = "forbiddenChars";
	public static final String DIRECTION = "deleteDirection";

/**
 * StringFormat constructor comment.
 */
public StringFormat() {
	super();
	setReutilizable(REUTILIZABLE);
}
/**
 * StringFormat constructor comment.
 * @param objectId java.lang.String
 * @exception java.io.IOException The exception description.
 */
public StringFormat(String objectId) throws IOException {
	super();
	setName(objectId);
	readExternal();
	setReutilizable(REUTILIZABLE);

}
private static void reserved0025() {
}
private static void reserved0075() {
}
//Contenido muerto.
private static void reserved0391() {
}
private static void reserved0522() {
}
//Contenido muerto.
private static void reserved4921V411RG() {
}

/**
 *
 * @param aDataField com.ibm.dse.base.DataField
 * @return java.lang.String
 */
public String formatField(DataField aDataField) throws DSEInvalidClassException {

	String stringValue;
	
	if (aDataField.getValue() instanceof String) {
		stringValue = (String) aDataField.getValue();
		
		// This formats the string to a set case
		if (getFormatAs() == 1) {
			stringValue = stringValue.toLowerCase();
		} else if (getFormatAs() == 2) {
			stringValue = stringValue.toUpperCase();
		}
		// This makes sure the string does not have forbidden chars
		if (way!=null && (way.equals(this.FORMAT) || way.equals(this.BOTH))) {
			stringValue = removeForbiddenChars(stringValue);
		}
		return stringValue;
	} else {
		
		// The data field does not hold a String.
		Object invalidValue = aDataField.getValue();
		String invalidClassName = (invalidValue == null) ? "null" : invalidValue.getClass().getName();
		throw (new DSEInvalidClassException (DSEException.harmless, invalidClassName, ", Process: formatField"));
	}
}
/**
 * 
 * @return int
 */
public int getFormatAs() {
	return formatAs;
}
/**
 * 
 * @return int
 */
public int getUnformatAs() {
	return unformatAs;
}
/**
 * @return java.lang.Object
 * @param aTag com.ibm.dse.base.Tag
 */
public Object initializeFrom(Tag aTag) throws IOException {

	TagAttribute att;
	// Defaults
	formatAs = 0;
	unformatAs = 0;
	setDataElementName("");
	setDescription("");

	for (int i = 0; i < aTag.getAttrList().size(); i++) {

		att = (TagAttribute) aTag.getAttrList().elementAt(i);
		//If description is found
		if (att.getName().equals("description"))
			setDescription((String) att.getValue());

		// If a Data Element Name is found
		if (att.getName().equals("dataName"))
			setDataElementName((String) att.getValue());

		// If a Format As is found
		else if (att.getName().equals("formatAs")) {

			if (att.getValue().equals("lowercase"))
				setFormatAs(1);
			else if (att.getValue().equals("uppercase"))
				setFormatAs(2);

			// If an Unformat As is found
		} else if (att.getName().equals("unformatAs")) {

			if (att.getValue().equals("lowercase"))
				setUnformatAs(1);
			else if (att.getValue().equals("uppercase"))
				setUnformatAs(2);

		} else if (att.getName().equals(this.FORBIDDEN_CHARS)) {
			forbidenChars = forbidenChars + ((String)att.getValue());
		} else if (att.getName().equals(this.DIRECTION)) {
			String direction = (String)att.getValue();
			if (direction.equals(this.FORMAT) || direction.equals(this.UNFORMAT) || direction.equals(this.BOTH)) {
				way = direction;
			}else {
				// An invalid direction is only traced, and the previous way is kept.
				Trace.trace(this.getClass().getName(),32,"Modificador no válido para 'direction': "+direction);
			}
		}

	}

	return ((FormatExternalizer)FormatElement.getExternalizer()).linkToDecorators(this, aTag);
}

/**
 * Removes every occurrence of each listed character, for example "a<b>(c)" becomes "abc". A
 * character listed twice is harmless.
 */
private String removeForbiddenChars(String str) {
		 	
	if ( str == null || str.equals("") )
		return str;
	
	int indice;
	char charToRemove;	
		
	for ( int v=0;v < forbidenChars.length() ; v++ ) {
			
		charToRemove = forbidenChars.charAt(v) ;
		String strToRemove = String.valueOf(charToRemove);
		
		while ((indice = str.indexOf(strToRemove)) != -1) {
			str = new StringBuffer(str.substring(0,indice)).append(str.substring(indice+1)).toString();
		}	
	}
	return str;
}

/**
 * @param aFormat int
 */
public void setFormatAs(int aFormat) {
	formatAs = aFormat;
}
/**
 * @param aFormat int
 */
public void setUnformatAs(int aFormat) {
	unformatAs = aFormat;
}
/**
 *
 * @return java.lang.String
 */
public String toString() {

	// Forbidden characters and direction are not written out, so they are not reproduced from this
	// text.
	String thisString = "<" + getTagName() + " ";

	// The data element name 
	if (getDataElementName() != null)
		thisString = thisString
			+ "dataName="
			+ JavaExtensions.doubleQuote(getDataElementName())
			+ " ";

	// Format As
	if (getFormatAs() == 1)
		thisString = thisString + "formatAs=lowercase ";

	else if (getFormatAs() == 2)
		thisString = thisString + "formatAs=uppercase ";

	// Unformat As
	if (getUnformatAs() == 1)
		thisString = thisString + "unformatAs=lowercase ";

	else if (getUnformatAs() == 2)
		thisString = thisString + "unformatAs=uppercase ";

	return thisString + ">";

}
/**
 *
 * @return com.ibm.dse.base.DataField
 * @param aString java.lang.String
 * @param aDataField com.ibm.dse.base.DataField
 */
public DataField unformatField(String aString, DataField aDataField) {

	String unformattedString;	

	unformattedString = aString;

	// This formats the string to a set case
	if (getUnformatAs() == 1) {
		unformattedString = unformattedString.toLowerCase();
	} else if (getUnformatAs() == 2) {
		unformattedString = unformattedString.toUpperCase();
	}

	if (way!=null && (way.equals(this.UNFORMAT) || way.equals(this.BOTH))) {
			unformattedString = removeForbiddenChars(unformattedString);
	}

	aDataField.setValue(unformattedString);

	return aDataField;
}
}
