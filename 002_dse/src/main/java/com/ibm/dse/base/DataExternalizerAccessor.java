/*
 * Installs a DataExternalizer as the externalizer held statically by DataElement: one with no
 * arguments, one from a path and file, or one from a named buffered stream, the last two with the
 * "data" extension. I/O failures while creating it are rethrown with a prefixed message.
 * linkReferences reads every tag from the current externalizer's tag stream, so one of the
 * createExternalizer methods must run before it.
 */
package com.ibm.dse.base;

import java.io.BufferedInputStream;

public class DataExternalizerAccessor extends ExternalizerAccessor {
	
    private static final String COPYRIGHT =
		"Licensed Materials - Property of Northwind Systems " +
		"5648-D89 " +
		"(C) Copyright Northwind Systems 2000 " +
		"All Rights Reserved. " +
		"US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted by GSA ADP " +
		"Schedule Contract with Northwind Systems ";

/**
 * createExternalizer without parameters.
 */
public void createExternalizer() throws java.io.IOException{
	DataElement.setExternalizer(new DataExternalizer());
}
/**
 * Init the DataExternalizer.
 * @param dataPath java.lang.String
 * @param dataFile java.lang.String
 */
public void createExternalizer(String dataPath, String dataFile) throws java.io.IOException{
    try {
	DataElement.setExternalizer(new DataExternalizer(dataPath, dataFile, "data"));
	}
 catch (java.io.IOException ex) {
	// Only the text of the caught exception is kept in the new message, not the exception itself.
	throw new java.io.IOException(new StringBuffer("Data externalizer could not be created. ").append(ex).toString());
	}
}
/**
 * Init the DataExternalizer.
 * @param dataFile java.lang.String
 * @param dataBuffer java.io.BufferedInputStream
 */
public void createExternalizer(String dataFile, BufferedInputStream dataBuffer) throws java.io.IOException {
	try {
	DataElement.setExternalizer(new DataExternalizer(dataFile, dataBuffer, "data"));
	}
 catch (java.io.IOException ex) {
	throw new java.io.IOException(new StringBuffer("Data externalizer could not be created. ").append(ex).toString());
	}
}
/*
 * Opposite of <code>createExternalizer</code>.
 */
public void end() {
	/* Applications with no data don't have an externalizer */
	if (DataElement.externalizer != null)
		DataElement.externalizer.end();
}
public void linkReferences() throws java.io.IOException, DSEObjectNotFoundException{
	// A composed root holds the top-level tags, so the recursive walk can also replace a refData
	// tag sitting at the top level.
	Tag root = new Tag();
	root.setSubTags(DataElement.getExternalizer().getTagInputStream().getTags());
	root.setIsAComposedTag(true);
	DataExternalizer externalizer = (DataExternalizer) DataElement.getExternalizer();
	DataExternalizer.linkReferences(root, root, 0);
}
/**
 * Returns the externalizer this accessor creates.
 */
public Externalizer getExternalizer() {
	return DataElement.getExternalizer();
}
}
