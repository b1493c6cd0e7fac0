/*
 * Conversion for keyed-collection properties that does no work. Formatting writes nothing to the
 * writer, and unformatting returns null without reading, for any conversion type or locale.
 */
package com.ibm.dse.base.types;

import java.io.Reader;
import java.io.Writer;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Converter for {@link com.ibm.dse.base.types.KCollPropertyDescriptor}.  
 * There are currently no legal type strings defined for this type.
 */
public class KCollConverter extends AbstractConverter
{
	private final static String COPYRIGHT =
		"Licensed Materials - Property of Example Vendor ".concat(
			"5648-D89 (C) Copyright Example Vendor 2000 ").concat(
			"All Rights Reserved. US Government Users Restricted Rights - ").concat(
			"Use, duplication or disclosure restricted by GSA ADP ").concat(
			"Schedule Contract with Example Vendor ");

/**
 * Hands the type strings and parameter table to the superclass, which may throw DSETypeException;
 * nothing is kept here.
 */
public KCollConverter(String[] type, Hashtable parameters) throws DSETypeException {
	super(type, parameters);
}

public void formatToWriterForType(Object value, String type, Writer writer)
						throws Exception
{
}

public void formatToWriterForType(Object value, String type, Writer writer,Locale locale)
						throws Exception
{
}

public Object unformatFromReaderForType(Reader reader, String type) throws Exception
{

	// Null is the result whatever the reader holds.
	return null;					
}

public Object unformatFromReaderForType(Reader reader, String type, Locale locale) throws Exception
{
	return null;					
}

}
