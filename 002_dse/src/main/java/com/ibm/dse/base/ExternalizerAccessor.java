/*
 * Declares, without implementing, what a subclass must supply to build an Externalizer (from no
 * arguments, from an option and an ini stream, or from an option and a path), to return it, to
 * link references and to end it.
 */
package com.ibm.dse.base;

import java.io.BufferedInputStream;
import java.io.IOException;

public abstract class ExternalizerAccessor {
	
	private static final String COPYRIGHT =
        "Licensed Materials - Property of Example Corp Restricted Materials of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

	public abstract void createExternalizer()
		throws IOException;
	/**
	 * 
	 * @param option java.lang.String
	 * @param aIniFile java.io.BufferedInputStream
	 */
	public abstract void createExternalizer(
		java.lang.String option,
		java.io.BufferedInputStream aIniFile)
		throws IOException ;
	/**
	 * 
	 * @param option java.lang.String
	 * @param pathAndFile java.lang.String
	 */
	public abstract void createExternalizer(
		java.lang.String option,
		java.lang.String pathAndFile)
		throws IOException;

	public abstract void end();
	/**
	 * 
	 * @return com.ibm.dse.base.Externalizer
	 */
	public abstract Externalizer getExternalizer()
		throws IOException ;

	/**
	 * Besides IOException, an implementation may report a missing referenced object through
	 * DSEObjectNotFoundException, so callers must handle both.
	 */
	public abstract void linkReferences()
		throws java.io.IOException,DSEObjectNotFoundException;
}
