package com.ibm.dse.cs.xml;

/**
 ************************************************************************
 * The CSConstants class defines static values for the clientserver 
 * XML package.
 *
 * <br>	This class holds static items used by the server. When one
 *	of these statics is referenced, the caller need only specify the
 *	name of the class containing the static value, and the name of the
 *	static variable. This keeps the various components more separate.
 *
 ************************************************************************
 */
public class CSConstants extends com.ibm.dse.cs.servlet.CSConstants {

	private static final String COPYRIGHT         = "(c) Copyright IBM Corporation 2000. ";
	/**
	 ********************************************************************
	 * Defines the name of the message processor property "processor".
	 ********************************************************************
	 */
	public static final String PROCESSOR = "processor";
	/**
	 ********************************************************************
	 * Defines the component id "#XML".
	 ********************************************************************
	 */
	public static String COMPID = "#XML";
	/**
	 * This method is not used, just a placeholder
	 */
private static void marker() {}
}
