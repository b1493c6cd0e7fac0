/*
 * Models an XML element as a name, an attribute array and an ordered list of sub tags, and renders
 * it as text. The attribute array grows by one copy per addition, while sub tags live in a vector
 * that accessors copy out. toString walks the sub tags recursively, so a whole tree prints from
 * its root.
 */
package com.ibm.dse.tools.workbench.base;

import java.util.Vector;

/**
 * Default implementation of a XML tag.
 */

public class DefaultTag implements Tag {

	private static final String COPYRIGHT =
	"Licensed Materials - Property of Northwind " +
	"5648-D89 (C) Copyright Northwind Corp. 2000 " +
	"All Rights Reserved. US Government Users Restricted Rights " +
	"- Use, duplication or disclosure restricted by GSA ADP " +
	"Schedule Contract with Northwind Corp "; 
	
	private String name = null;
	/**
	 * Stays null until an attribute is added or a list is set; setAttrList stores the caller's
	 * array itself.
	 */
	private TagAttribute[] attributes = null;
	private Vector vSubtags = null;

public DefaultTag() {
	vSubtags = new Vector();
}
private static void marker() {
}

public void addAttribute( TagAttribute attribute ) {

	// A null array counts as empty, so the first addition yields a one-element array.
	if( this.attributes == null )
		this.attributes = new TagAttribute[ 0 ];
	TagAttribute[] newAttributes = new TagAttribute[ this.attributes.length + 1 ];
	int i;
	for( i = 0; i < this.attributes.length; i++ )
		newAttributes[ i ] = attributes[ i ];

	// The loop leaves i at the old length, so with two attributes the new one goes to index 2 of a
	// three-slot array.
	newAttributes[ i ] = attribute;
	this.attributes = newAttributes;
}
public void addSubTag(Tag subTag) {
	vSubtags.addElement(subTag);
}
public TagAttribute[] getAttrList() {
	return attributes;
}
public String getName() {
	return name;
}
public Tag[] getSubTags() {
	// Callers get a fresh array, so changing it leaves the tag's vector untouched.
	Tag[] toReturn = new Tag[vSubtags.size()];
	vSubtags.copyInto(toReturn);
	return toReturn;
}
public boolean isAComposedTag() {
	if (vSubtags.size()==0) return false;
	return true;
}
public void setAttrList( TagAttribute[] attributes ) {
	this.attributes = attributes;
}
public void setName(String tagName) {
	this.name = tagName;
}
public void setSubTagAt(Tag subTag, int index) throws WBInvalidArgumentException {
	try {
		// Inserts and shifts later sub tags; with two sub tags, index 2 appends and index 3 fails.
		vSubtags.add(index,subTag);
	} catch (Exception e) {
		throw new WBInvalidArgumentException("Invalid index inserting a new Sub tag");
	}
}
public void setSubTags(Tag[] subTags) {
	vSubtags.removeAllElements();
	for(int i=0;i<subTags.length; i++) {
		vSubtags.addElement(subTags[i]);
	}
}
/**
 * Answers the XML text of the tag, its attributes and its sub tags.
 */
public String toString() {
	String tagString = new StringBuffer("<").append(name).append(" ").toString();

	TagAttribute[] attributes = getAttrList();
	// Every attribute must be a DefaultTagAttribute, or the cast throws ClassCastException.
	for( int j = 0; j < attributes.length; j++ )
		tagString = new StringBuffer( tagString ).append(( ( DefaultTagAttribute )attributes[ j ] ).toString())
												 .append(" ")
												 .toString();
												
	// With no sub tags the element closes itself: "<name " plus each attribute and a space, then
	// "/>".
	if (getSubTags().length == 0) return new StringBuffer(tagString).append("/>").toString();
	tagString = new StringBuffer(tagString).append(">\n").toString();
	Tag[] subtags = getSubTags();
	for(int i=0;i<subtags.length; i++) {
		// Each sub tag renders its own tree and ends with a newline before the closing tag.
		tagString = new StringBuffer(tagString).append(subtags[i].toString()).append("\n").toString();
	}		
	return new StringBuffer(tagString).append("</").append(name).append(">").toString();
}
}
