package com.ibm.dse.base;

import java.io.BufferedInputStream;
import java.io.IOException;

/**
 * An instance of this class is used by services to externalize /
 * internalize themselves from external strings.
 * 
 */
public class ServiceExternalizer extends Externalizer {
	private final static String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
	public ServiceExternalizer() {
		super();
	}
	/**
	 * Creates a service externalizer reading from the given stream.
	 * 
	 * @param runTimeFileName java.lang.String
	 * @param textFile java.io.BufferedInputStream
	 */
	public ServiceExternalizer(String runTimeFileName, BufferedInputStream textFile) throws IOException {
		super(runTimeFileName, textFile, "service");
	}
	/**
	 * Creates a service externalizer for the given externalization name.
	 * 
	 * @param runTimeFileName java.lang.String
	 * @param externalizationName java.lang.String
	 */
	public ServiceExternalizer(String runTimeFileName, String externalizationName) throws IOException {
		super(runTimeFileName, externalizationName, "service");
	}
	private static void markerInit() {
	}
	/**
	 * Removes the service externalizer.
	 */
	public void end() {
		// Clears the static externalizer shared by all services, whether or not this instance is
		// the one installed.
		Service.setExternalizer(null);
	}
	/**
	 * This method sets the tag class table for services.
	 * 
	 * @see TagClassTable
	 * @see Externalizer
	 */
	public void makeTagClassTable() {
		// Services resolve tags only through the services table from Settings.
		setTagClassTable(Settings.getTagClassTableForServices());
	}
}
