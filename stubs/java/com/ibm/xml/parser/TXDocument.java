package com.ibm.xml.parser;

import org.apache.xerces.dom.DocumentImpl;

/**
 * Stand-in for the DOM document of IBM's XML parser, which the XML channel's presentation handler
 * (cs.xml.XmlPresentationHandler) creates by name to build its replies: an empty Xerces DOM
 * document.
 */
public class TXDocument extends DocumentImpl {

	/**
	 * Creates an empty document.
	 */
	public TXDocument() {
		super();
	}
}
