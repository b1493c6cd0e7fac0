package com.ibm.dse.cs.xml;

/**
 ************************************************************************
 *Lists the version of each class in this package.
 ************************************************************************
 */
public class A_Version {
/**
 * This method is not used, just a placeholder
 */
private static void marker() {}
public static String [] versions() {
/**
 ************************************************************************
 * @return  array of strings containing class names and versions
 ************************************************************************
 */	
	return new String[] {
		"5530N400_.0",	"CSConstants",
		"5530N400_.0",	"DSENoRegisteredXmlProcessorException",
		"5530N400_.0",	"DSEXmlMessageProcessor",
		"5530N400_.0",	"MessageProcessor",
		"5530N400_.0",	"XmlEstablishSessionServlet",
		"5530N400_.0",	"XmlPresentationHandler",
		"5530N400_.0",	"XmlRequestHandler",
		"5530N400_.0",	"XmlRequestServlet",
		"5530N400_.0"
	};
}
}
