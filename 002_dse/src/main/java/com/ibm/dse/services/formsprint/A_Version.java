package com.ibm.dse.services.formsprint;

/**
 * A_Version contains version information on the
 * classes of this package.
 */
public class A_Version
{
/**
 * Return a version array.
 * @return String[]
 */
public static String[] versions()
{
	// Entries pair a version with a class name, and the last version has no name after it. A new
	// array is built on every call.
	final String[] versions = {	"5530N400_.0",  "Constants",
								"5530N400_.0",  "DataField",
								"5530N400_.0",  "DSEJobNotFoundException",
								"5530N400_.0",  "DSEPrinterException",
								"5530N400_.0",  "FormsConstantFormat",
								"5530N400_.0",  "FormsRecordFormat",
								"5530N400_.0",  "FormsStringFormat",
								"5530N400_.0",  "PrintService",
								"5530N400_.0"};
	return versions;
}
}
