/*
 * Builds a DSETypeExternalizer and installs it as the static externalizer on DSEType. It is either
 * created empty or read from a format plus a stream or a string. linkReferences initializes
 * whatever externalizer DSEType then holds, so a create call must come first; end shuts that
 * externalizer down.
 */
package com.ibm.dse.base.types;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.ExternalizerAccessor;

import java.io.BufferedInputStream;
import java.io.IOException;

public class TypeExternalizerAccessor extends ExternalizerAccessor {

		private final static String COPYRIGHT =
		"Licensed Materials - Property of Example Vendor ".concat(
		"5648-D89 (C) Copyright Example Vendor 2000 ").concat(
		"All Rights Reserved. US Government Users Restricted Rights - ").concat(
		"Use, duplication or disclosure restricted by GSA ADP ").concat(
		"Schedule Contract with Example Vendor ");


	/* (non-Javadoc)
	 * @see com.ibm.dse.base.ExternalizerAccessor#createExternalizer()
	 */
	public void createExternalizer() throws IOException 
	{
		DSEType.setExternalizer(new DSETypeExternalizer()); 
	}

	/* (non-Javadoc)
	 * @see com.ibm.dse.base.ExternalizerAccessor#createExternalizer(java.lang.String, java.io.BufferedInputStream)
	 */
	public void createExternalizer(String format, BufferedInputStream in) throws IOException {
		try {
			// A failed read becomes a new IOException whose message carries the original
			// exception's text; the original is not chained as cause.
			DSEType.setExternalizer(new DSETypeExternalizer(format, in));
		} catch (IOException e) {
			throw new IOException("Typed data externalizer could not be created. " +e);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.dse.base.ExternalizerAccessor#createExternalizer(java.lang.String, java.lang.String)
	 */
	public void createExternalizer(String format, String contents) throws IOException {
		try {
			DSEType.setExternalizer(new DSETypeExternalizer(format,contents));
		} catch (IOException e) {
			throw new IOException("Typed data externalizer could not be created. " +e);
		}
	}

	/**
	 * With no externalizer installed this does nothing.
	 */
	public void end()
	{
		if (DSEType.externalizer != null) {
			DSEType.externalizer.end();
		}
	}
	
	public void linkReferences() throws IOException, DSEObjectNotFoundException
	{
		try {
			// A DSEException from initialization is reported as an IOException with its text
			// appended.
			DSEType.getExternalizer().initializeExternalizer();
		} catch (DSEException e) {
			throw new IOException("Unable to initialize Type externalizer.  " +e);
		}
	}
/**
 * Returns the externalizer this accessor creates.
 */
public com.ibm.dse.base.Externalizer getExternalizer() {
	// Read from DSETypeExternalizer's static helper rather than from DSEType.
	return DSETypeExternalizer.getHelperExternalizer();
}
}
