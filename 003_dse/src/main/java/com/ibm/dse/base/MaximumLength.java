package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

/*
 * MaximumLength implements a trimmer of outputs and / or a check of inputs.
 * @see FormatDecorator
 */
public class MaximumLength extends FormatDecorator {

	/**
	 * 0 means no length was configured; toStrings then writes no length attribute. With 0, any
	 * non-empty string is cut to "".
	 */
	public int						maxLength = 0;
	
	public static final boolean REUTILIZABLE = true;

/* Constructor */
public MaximumLength() {
	setReutilizable(REUTILIZABLE);
}
/**
 * @param filename File name
 */
public MaximumLength(String filename) throws IOException {
	setName(filename);
	readExternal();
	setReutilizable(REUTILIZABLE);
}
	private static void reserved1() {
	}
	private static void reserved2() {
	}
	private static void reserved3() {
	}
	private static void reserved4() {
	}
	private static void reserved5() {
	}
/**
 * Trim the length of the string to max length
 * @param theString java.lang.String
 * @return java.lang.String
 */
 public String addDecoration(String theString) {

	 // Longer strings keep their first maxLength characters, e.g. maxLength 5 turns "ABCDEFGH"
	 // into "ABCDE"; shorter ones pass unchanged.
	 if (theString.length() > getMaxLength() )
		 return theString.substring(0, getMaxLength()) ;
	 else
		 return theString;
 }
/**
 * Answer the maximum allowed length of the string.
 * @return The maximum allowed length of the string.
 */
public int getMaxLength() {
	
	return maxLength;
}
/**
 * Configure <me> according the <tag> given.
 * @param theTag Tag information.
 */
public Object initializeFrom(Tag theTag) {
	TagAttribute attr;
	// Reset so a tag without a length attribute leaves no earlier value behind.
	maxLength = 0;
	for (Enumeration ent=theTag.getAttrList().elements();ent.hasMoreElements();){
		attr = (TagAttribute)ent.nextElement();
		if ( attr.getName().equals("length") )  {
			// A non-numeric length value throws NumberFormatException.
			setMaxLength(Integer.parseInt( (String) attr.getValue()));   
		}
	}
	return this;
}
/**
 * Remove the decoration from a string according the rules of this Format.
 * @param theString java.lang.String
 * @return String
 */
 public String removeDecoration(String theString) 
	throws DSEInvalidArgumentException
 {

	 // Too long input is cut the same way as output, not rejected.
	 if (theString.length() > getMaxLength() ) 
		 return theString.substring(0, getMaxLength()) ;
	 else
		 return theString;
 }
/**
 * Set the maximum allowed length of the string.
 * @param newMaxLength <int>.
 */
public void setMaxLength(int newMaxLength) {
	
	maxLength = newMaxLength;
}
/**
 * Answer a Vector of Strings which represents the format of this FormatDecorator.
 */
public Vector toStrings() {
	Vector v = new Vector(); 
	// The decorated format's lines come first, then this decorator's own tag.
	if (getDecorated() != null) v.add(getDecorated().toStrings()); 
	String s = new StringBuffer("<").append(getTagName()).append(" ").toString();
	if (getMaxLength() != 0 )
		s = new StringBuffer(String.valueOf(s)).append("length=").append(getMaxLength()).append(" ").toString();
	v.addElement(new StringBuffer(String.valueOf(s)).append(">").toString());
	return v;
}
}
