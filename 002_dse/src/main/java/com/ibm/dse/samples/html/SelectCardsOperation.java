/*
 * Declares a server operation that adds no behaviour of its own. Each of its four constructors
 * passes its arguments unchanged to the matching DSEServerOperation constructor, so execution and
 * context handling come from that superclass.
 */
package com.ibm.dse.samples.html;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEServerOperation;

public class SelectCardsOperation extends DSEServerOperation {

public SelectCardsOperation() {
	super();
}

/**
 * @param name java.lang.String
 */
public SelectCardsOperation(String name) throws java.io.IOException {
	super(name);
}


/**
 * @param name java.lang.String
 * @param initializationData com.ibm.dse.base.Context
 */
public SelectCardsOperation(String name, Context initializationData) throws java.io.IOException, DSEInvalidRequestException {
	// Any IOException or DSEInvalidRequestException comes from the superclass constructor, which
	// receives the initialization context as given.
	super(name, initializationData);
}


/**
 * @param name java.lang.String
 * @param initializationScript java.lang.String
 */
public SelectCardsOperation(String name, String initializationScript) throws java.io.IOException, com.ibm.dse.base.DSEObjectNotFoundException, com.ibm.dse.base.DSEInvalidRequestException {
	super(name, initializationScript);
}



}
