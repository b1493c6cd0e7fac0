package com.ibm.dse.base;

/**
 * DataMapper class
 * 
 * This class is a Format whose first element formats a source Context into a
 * string and whose second element unformats that string into a target
 * Context.
 *  
 */
public class DataMapperFormat extends
	RecordFormat {
	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";

	public DataMapperFormat() {
		super();
	}

	/**
	 * @exception java.io.IOException
	 */
	public DataMapperFormat(String name) throws java.io.IOException {
		super(name);
	}

	/**
	 * Mapper functionality
	 */
	public void mapContents(
		Context sourceContext,
		Context targetContext)
		throws
			DSEInvalidArgumentException,
			DSEInvalidClassException,
			DSEInvalidRequestException {


		// get the two formats out of the DataMapperFormat
		FormatElement srcFormat = (FormatElement) getElements().elementAt(0);
		// Index 0 must hold the source format and index 1 the target format; any further elements
		// are not used. The formatted string is the only thing passed between the contexts, so the
		// target format must read exactly the layout the source format writes.
		FormatElement trgFormat = (FormatElement) getElements().elementAt(1);
		// reformulate the source context as a string
		String formatted = srcFormat.format(sourceContext);
		// re-formulate the Context string using the trgFormat
		trgFormat.unformat(formatted, targetContext);
	}

	/**
	 * Mapper functionality
	 */
	public void mapContents(Operation sourceOperation, Operation targetOperation)
		throws DSEInvalidArgumentException, DSEInvalidClassException, DSEInvalidRequestException {
		// Maps between the contexts held by the two operations.
		mapContents(sourceOperation.getContext(), targetOperation.getContext());
	}
}
