package com.ibm.dse.base;

import java.io.IOException;
import java.io.Serializable;

public class Tag implements Serializable {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
	protected Vector attrList;
	public String name = "";
	/**
	 * Parse cursor shared by extractWord and makeAttribute; it points at the next unread
	 * character.
	 */
	private int stringIndex = 0;
	/**
	 * Set by extractWord when a quoted word is read; makeAttribute clears it before the name, so
	 * it reports whether the name or value was quoted.
	 */
	private boolean isString = false;
	private Vector subTags;
	private boolean isComposed = false;
	private Vector decorators;
	private boolean hasDecorators = false;
public Tag() {}
/**
 * Parses the tag name and its attributes from the string representation.
 */
public Tag(String stringRepresentation) throws IOException {
	String strFromTag;
	// At design time a text with '!' as its second character is a comment and is not parsed; at
	// run time everything is parsed. At design time the text needs at least two characters.
	if (Externalizer.isRunTime() || stringRepresentation.charAt(1)!='!') {   
		//if externalizing or not comment	
		int len = stringRepresentation.length();
		setStringIndex(0);
		strFromTag = extractWord(stringRepresentation);
		setName(strFromTag);
		// Parsing ends when the cursor reaches the last character, which is expected to be the
		// closing '>'.
		while (getStringIndex() < len - 1) {
			TagAttribute attr = makeAttribute(stringRepresentation);
			if (attr != null)
				getAttrList().addElement(attr);
		}
	}
	else
		setName(stringRepresentation.substring(1,stringRepresentation.length() - 1)); 
	// a comment: the whole text without the first and last characters is the name
}
private static void markerInit() {}
/**
 * 
 * @param subTag com.ibm.dse.base.Tag
 */
public void addSubTag(Tag subTag) {
	getSubTags().addElement(subTag);
}
/**
 * Reads the next word or quoted value starting at the string index.
 * Returns null when the tag ends.
 * 
 * @return java.lang.String
 */
private String extractWord(String stringRepresentation) throws IOException {
	int lf = getStringIndex();
	String theWord = "";
	// '>' is only seen as the tag end while skipping separators; the cursor is left on it and null
	// is returned.
	while (Constants.skipCharSet.indexOf(stringRepresentation.charAt(lf)) >= 0) {
		if (stringRepresentation.charAt(lf) == '>') {
			setStringIndex(lf);
			return null; //the tag ends
		}
		lf++;
	}
	//theWord has the first not empty char
	if (stringRepresentation.charAt(lf) != '\"') {
		// An unquoted word runs up to the next skip character.
		while (Constants.skipCharSet.indexOf(stringRepresentation.charAt(lf)) < 0) {
			theWord += stringRepresentation.charAt(lf);
			lf++;
		}
	}
	else {
		isString = true;
		lf++;
		try {
			// Within quotes only &quot; is decoded; for example a&quot;b yields a"b, and other
			// entities stay as written.
			while (stringRepresentation.charAt(lf) != '\"') {
				//read until close quotes
				if ((stringRepresentation.charAt(lf) == '&') 
					&&  (stringRepresentation.length() >= lf + 6) 
					&& (stringRepresentation.substring(lf,lf + 6)
						.equals("&quot;"))) {
					theWord += "\"";
					lf += 6;
				}
				else {
					theWord += stringRepresentation.charAt(lf);
					lf++;
				}
			}
			//quote found 
			lf++;
		}
		catch (StringIndexOutOfBoundsException e) {
			//truncated string
			throw new IOException(
				"Incorrect value in the sgml file. Tag "
					+ stringRepresentation
					+ " opens value with \" but does not close!");
		}
	}

	setStringIndex(lf);
	return theWord;
}
/**
 * 
 * @return com.ibm.dse.base.Vector
 */
public Vector getAttrList() {
	// Created lazily, so this never returns null even for a Tag built with the no-argument
	// constructor.
	if (attrList == null)
		//possible circumstance if a Tag is created using "new"
		attrList = new Vector();
	return attrList;
}
/**
 * 
 * @return com.ibm.dse.base.Tag
 * @param index int
 */
public Tag getDecorator(int index) throws IOException {
	try {
		// An index past the end returns null; any exception from the lookup is rethrown as
		// IOException.
		if (getDecorators().size() <= index) {
			return null;
		}
		else
			return (Tag) getDecorators().elementAt(index);
	}
	catch (Exception e) {
		throw new IOException(e.toString());
	}
}
/**
 * 
 * @return com.ibm.dse.base.Vector
 */
public Vector getDecorators() {
	if (decorators == null) 
		//possible circumstance if a Tag is created using "new"
		decorators = new Vector();
	return decorators;
}
/**
 * Returns the value of the "id" attribute. At design time, an unsupported
 * tag without id or refId is identified by its string representation.
 * 
 * @return java.lang.String
 */
public String getId() {
	boolean gotIdFromRefId = false;
	for (int i = 0; i < this.getAttrList().size(); i++){
		if (((TagAttribute) (this.getAttrList().elementAt(i))).getName().equals("id")) {   
			// a tag with an ID
			return (String)(((TagAttribute) (this.getAttrList().elementAt(i))).getValue());
		}
		else if (((TagAttribute) (this.getAttrList().elementAt(i))).getName().equals("refId")) {  // a tag with a refId
			gotIdFromRefId = true;
		}
	}
	// At run time only an explicit id counts. At design time comments, close tags, refId tags and
	// supported tags get none; any other tag is keyed by its toString text.
	if (Externalizer.isRunTime()) return null;
	else if (this.getName().charAt(0) == '!') {
		//begins with comment
		return null;
	}
	else if (this.getName().charAt(0) == '/') {
		//close tag: no key is created
		return null;
	}
	else if (gotIdFromRefId) {   
		// a tag with a refId
		return null;
	}
	else if (this.isSupported()) {
		return null;
	}
	else {
		return this.toString();
	}
}
/**
 * 
 * @return java.lang.String
 */
public String getName() {
	return name;
}
/**
 * 
 * @return java.lang.String
 */
public String getSkipCharSet() {
	return Constants.skipCharSet;
}
/**
 * 
 * @return int
 */
public int getStringIndex() {
	return stringIndex;
}
/**
 * 
 * @return com.ibm.dse.base.Tag
 * @param index int
 */
public Tag getSubTag(int index) throws IOException {
	try {
		if (getSubTags().size() <= index) {
			return null;
		}
		else
			return (Tag) getSubTags().elementAt(index);
	}
	catch (Exception e) {
		throw new IOException(e.toString());
	}
}
/**
 * 
 * @return com.ibm.dse.base.Vector
 */
public Vector getSubTags() {
	if (subTags == null) 
		//possible circumstance if a Tag is created using "new"
		subTags = new Vector();
	return subTags;
}
/**
 * 
 * @return boolean
 */
public boolean hasDecorators() {
	return hasDecorators;
}
/**
 * 
 * @return boolean
 */
public boolean isAComposedTag() {
	return isComposed;
}
/**
 * Returns true if the tag name is in one of the tag class tables.
 * 
 * @return boolean
 */
public boolean isSupported() {
	// Supported means the name is a key in the data, format, context or services tag class table.
	return(!(Settings.getTagClassTableForData().get(getName()) == null && Settings.getTagClassTableForFormats().get(getName()) == null && Settings.getTagClassTableForContexts().get(getName()) == null && Settings.getTagClassTableForServices().get(getName()) == null));   
}
/**
 * 
 * @return com.ibm.dse.base.TagAttribute
 */
private TagAttribute makeAttribute(String stringRepresentation) throws IOException {
	isString = false;
	String attrName = this.extractWord(stringRepresentation);
	// the "/" of a tag written self-closing (toString) is no attribute
	if (attrName == null || attrName.equals("/")) 
		//next Tag
		return null;
	// If the tag ends before a value, the attribute is built with a null value.
	String attrValue = this.extractWord(stringRepresentation);
	return new TagAttribute(attrName, attrValue, isString);
}
/**
 * 
 * @param newValue com.ibm.dse.base.Vector
 */
public void setAttrList(Vector newValue) {
	this.attrList = newValue;
}
/**
 * 
 * @param newDecorator com.ibm.dse.base.Tag
 * @param index int
 */
public void setDecoratorAt(Tag newDecorator, int index) throws IOException {
	try {
		getDecorators().setElementAt(newDecorator, index);
	}
	catch (Exception e) {
		throw new IOException(e.toString());
	}
}
/**
 * 
 * @param newValue com.ibm.dse.base.Vector
 */
public void setDecorators(Vector newValue) {
	this.decorators = newValue;
}
/**
 * 
 * @param hasDecorators boolean
 */
public void setHasDecorators(boolean hasDecorators) {
	this.hasDecorators = hasDecorators;
}
/**
 * 
 * @param isComposedTag boolean
 */
public void setIsAComposedTag(boolean isComposedTag) {
	this.isComposed = isComposedTag;
}
/**
 * 
 * @param newValue java.lang.String
 */
public void setName(String newValue) {
	this.name = newValue;
}
/**
 * 
 * @param newValue int
 */
public void setStringIndex(int newValue) {
	this.stringIndex = newValue;
}
/**
 * 
 * @param subTag com.ibm.dse.base.Tag
 * @param index int
 */
public void setSubTagAt(Tag subTag, int index) throws IOException {
	try {
		getSubTags().setElementAt(subTag, index);
	}
	catch (Exception e) {
		throw new IOException(e.toString());
	}
}
/**
 * 
 * @param newValue com.ibm.dse.base.Vector
 */
public void setSubTags(Vector newValue) {
	this.subTags = newValue;
}
/**
 * 
 * @return java.lang.String
 */
public String toString() {
	String infoAttr = new StringBuffer().append('<').append(name).append(" ").toString();
	for (int i = 0; i < this.getAttrList().size(); i++)
		infoAttr += this.getAttrList().elementAt(i).toString() + " ";
	// Only non-composed tags are written self-closing: name field with no attributes gives <field
	// /> and a composed one <field >; an end-tag is never self-closing.
	if (!isAComposedTag() && name.charAt(0) != '/') infoAttr += "/";
	return infoAttr + ">";
}
}
