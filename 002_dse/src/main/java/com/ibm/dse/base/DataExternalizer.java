package com.ibm.dse.base;

import java.io.BufferedInputStream;
import java.util.Enumeration;

/**
 * 	Externalizer for the data elements.
 */
public class DataExternalizer extends Externalizer {
	
   private static final String COPYRIGHT =
		"Licensed Materials - Property of Northwind Systems " +
		"5648-D89 " +
		"(C) Copyright Northwind Systems 2000 " +
		"All Rights Reserved. " +
		"US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted by GSA ADP " +
		"Schedule Contract with Northwind Systems ";
public DataExternalizer() {
	super();
}
/**
 * Creates the externalizer reading the tags from the given stream.
 *
 * @param streamName name of the stream
 * @param stream stream from which to read
 * @param extension for the file name
 * 
 * @exception java.io.IOException The exception description.
 */
public DataExternalizer(String streamName, BufferedInputStream stream, String extension) throws java.io.IOException {
	super(streamName, stream, extension);
}
/**
 * External for data classes.
 */
public DataExternalizer(String path, String streamName, String extension) throws java.io.IOException {
	super(path, streamName, extension);
}
/**
 * Creates the externalizer on the data file pathAndFile, read with the option memory or file
 * (the form 003's definition-file editor uses).
 */
public DataExternalizer(String option, String pathAndFile) throws java.io.IOException {
	super(option, pathAndFile, "data");
}
/**
 *	URL constructor comment.
 */
public DataExternalizer(java.net.URL anURL, String aType ) throws java.io.IOException {
	super(anURL, aType);
	// Of these constructors, only the URL one sets the tag class table here.
	makeTagClassTable();
}
/**
 * 	Sets the externalizer to null.
 */
public void end() {
	// This clears the externalizer held statically by DataElement, which is shared by all data
	// elements, not only this instance.
	DataElement.setExternalizer(null);
}
/**
 * 
 * Takes the value of the first attribute of <code>here</code> as an id, looks up the tag with this id
 * and sets it as the subtag of <code>data</code> at position <code>whichSubTag</code>.
 * 
 * @param here referring tag
 * @param data tag whose subtag is replaced
 * @param whichSubTag int position of the subtag to replace
 * 
 * @exception java.io.IOException When the referenced tag does not exist
 * @exception com.ibm.dse.base.DSEObjectNotFoundException The exception description.
 */
public static void linkRefData(Tag here, Tag data, int whichSubTag) throws java.io.IOException, com.ibm.dse.base.DSEObjectNotFoundException {
	/* Collect the object name from here */
	String whichId = (String) ((TagAttribute) here.getAttrList().firstElement()).getValue();
	try {
		// The referenced tag replaces the subtag at whichSubTag; an unknown id surfaces as the
		// IOException handled below.
		data.setSubTagAt(DataElement.getExternalizer().getTagInputStream().tagWithId(whichId), whichSubTag);
	}
	catch (java.io.IOException ex) {
		// The new exception names the referring tag and the data file and keeps only the message
		// of the original exception.
		throw new java.io.IOException(new StringBuffer("Tag  ").append(here).append(" located in ").append(Settings.getSgmlDataFile()).append(" is referring to a tag that does not exist. ").append(ex.getMessage()).toString());
	}
}
/**
 * Recursively replaces every <code>refData</code> tag below <code>data</code> by the tag it refers to.
 * 
 * @param here parent tag of <code>data</code>
 * @param data tag being processed
 * @param whichSubTag int position of <code>data</code> among the subtags of <code>here</code>
 */
public static void linkReferences(Tag here, Tag data, int whichSubTag) throws java.io.IOException, com.ibm.dse.base.DSEObjectNotFoundException {
	/* To keep track of which subtag of here is related to data. Starting in 0 for the first subtag ... */
	int howMuch = 0;
	String whichId = null;
	if (data.isAComposedTag()) {
		Enumeration tagEnumeration = data.getSubTags().elements();
		while (tagEnumeration.hasMoreElements()) {
			// Children are linked before this tag is checked; howMuch is each child's index among
			// the subtags of data.
			linkReferences(data, (Tag) tagEnumeration.nextElement(), howMuch);
			howMuch = howMuch + 1;
		}
	}
	if (data.getName().equals("refData")) {
		// The arguments are swapped on purpose: data is the referring tag and here is the parent
		// whose subtag at whichSubTag, the slot of data, gets replaced.
		linkRefData(data, here, whichSubTag);
	}
}
/**
 * Create the class table for Data Elements. It is done by <code>Settings</code>  class.
 */
public void makeTagClassTable() {
	setTagClassTable(Settings.getTagClassTableForData());
}
}
