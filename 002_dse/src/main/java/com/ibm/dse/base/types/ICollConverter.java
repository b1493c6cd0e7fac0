/*
 * Passes its type names and key/value table to AbstractConverter and turns every format and
 * unformat call into a no-op. The overloads that take a PropertyDescription write nothing or
 * return null. The shorter overloads forward with a null descriptor to those, so every path ends
 * in an empty method.
 */
package com.ibm.dse.base.types;

import java.util.Locale;

/**
 * A Converter intended for use with IndexedCollection classes.
 * Its format and unformat methods do nothing.
 *
 */
public class ICollConverter extends AbstractConverter {

	private static final String COPYRIGHT= "Licensed Materials - Property of Example 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

/**
 * ICollConverter constructor.
 */
public ICollConverter(String[] types, java.util.Hashtable keyValuePairs) throws DSETypeException{
	// The superclass constructor may throw the declared DSETypeException.
	super(types,keyValuePairs);
}
public void formatToWriterForType(Object data, String part, java.io.Writer out, PropertyDescription descriptor) throws Exception {
}
public void formatToWriterForType(Object data, String part, java.io.Writer out, PropertyDescription descriptor, Locale locale) throws Exception {
}
public Object unformatFromReaderForType(java.io.Reader in, String part, PropertyDescription descriptor) throws Exception {
	// Always returns null and never reads from the reader.
	return null;
}
public Object unformatFromReaderForType(java.io.Reader in, String part, PropertyDescription descriptor, Locale locale) throws Exception {
	return null;
}
public void formatToWriterForType(Object data, String part, java.io.Writer out) throws Exception {
	// The cast selects the PropertyDescription overload, since a bare null would be ambiguous
	// against the Locale overload.
	formatToWriterForType(data, part, out, (PropertyDescription) null);
}
public void formatToWriterForType(Object data, String part, java.io.Writer out, Locale locale) throws Exception {
	// Forwards with a null descriptor to the five-argument overload, which also writes nothing.
	formatToWriterForType(data, part, out, null, locale);
}
public Object unformatFromReaderForType(java.io.Reader in, String part) throws Exception {
	// The cast resolves the same ambiguity as in the format forwarding, and the call still yields
	// null.
	return unformatFromReaderForType(in, part, (PropertyDescription) null);
}
public Object unformatFromReaderForType(java.io.Reader in, String part, Locale locale) throws Exception {
	return unformatFromReaderForType(in, part, null, locale);
}
}
