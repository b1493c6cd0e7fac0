package com.ibm.dse.base;

import com.ibm.dse.base.types.DSETypeException;

import java.util.Enumeration;

public class DSEServerOperation extends DSEOperation implements ServerOperation
{
	
    private static final String COPYRIGHT =
	        "Licensed Materials - Property of Northwind Systems " +
		"5648-D89 " +
		"(C) Copyright Northwind Systems 1998, 2000 " +
		"All Rights Reserved. " +
		"US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted by GSA ADP " +
		"Schedule Contract with Northwind Systems ";

	String originWorkstation = null;
/**
 * DSEServerOperation constructor comment.
 */
public DSEServerOperation() {
	super();
}
/**
 * DSEServerOperation constructor comment.
 * @param name java.lang.String
 * @exception java.io.IOException The exception description.
 */
public DSEServerOperation(java.lang.String name) throws java.io.IOException {
	super();
	setName(name);
	// The name is set before readExternal runs, and every constructor that takes a name keeps this
	// order.
	readExternal();
}
/**
 * DSEServerOperation constructor comment.
 * @param name java.lang.String
 * @param context com.ibm.dse.base.Context
 * @exception java.io.IOException The exception description.
 * @exception com.ibm.dse.base.DSEInvalidRequestException The exception description.
 */
public DSEServerOperation(java.lang.String name, com.ibm.dse.base.Context context) throws java.io.IOException, com.ibm.dse.base.DSEInvalidRequestException {
	super();
	setName(name);
	readExternal();
	chainTo(context);
}
/**
 * DSEServerOperation constructor comment.
 * The named context is looked up first and read from the externalizer if it does not exist yet.
 * @param name java.lang.String
 * @param contextName java.lang.String
 *
 * @exception java.io.IOException The exception description.
 */
public DSEServerOperation(java.lang.String name, java.lang.String contextName) throws java.io.IOException 
                         , com.ibm.dse.base.DSEInvalidRequestException
                         , com.ibm.dse.base.DSEObjectNotFoundException {
	super();
	setName(name);
	readExternal();
	// An existing context with this name is reused; only when none exists is it read from the
	// externalizer.
	Context context = Context.getContextNamed(contextName);
	if (context == null)
		context = (Context) Context.readObject(contextName);
	chainTo(context);
}
/**
 * Executes the operation.
 */
public void execute() throws java.lang.Exception {
	super.execute();
}
/**
 * Method getCSReplyFormat.
 * @return FormatElement
 */
public FormatElement getCSReplyFormat() {
	// The getter and setter share the key "csReplyFormat"; whatever is stored is cast to
	// FormatElement when read.
	return (FormatElement)getFormats().get("csReplyFormat");
}
/**
 * Method getCSRequestFormat.
 * @return FormatElement
 */
public FormatElement getCSRequestFormat() {
	return (FormatElement)getFormats().get("csRequestFormat");
}
/** 
 * Returns the originWorkstation.
 *
 * @return java.lang.String. 
 */
public java.lang.String getOriginWorkstation() {
	return originWorkstation;
}
/** 
 * Sets the origin workstation to the TID of the given session and executes the operation.
 * A failure while looking up the TID is ignored.
 */
public void runInSession(String sessionId) throws Exception {
	// A failed TID lookup leaves originWorkstation at its previous value, which may be null, and
	// the operation still executes.
	try {
		setOriginWorkstation(Context.getTIDForSession(sessionId));
	}
	catch (Exception e) {
	}
	execute();
}
/**
 * Method setCSReplyFormat.
 * @param newValue FormatElement
 */
public void setCSReplyFormat(FormatElement newValue) {
	getFormats().put("csReplyFormat", newValue);
}
/**
 * Method setCSRequestFormat.
 * @param newValue FormatElement
 */
public void setCSRequestFormat(FormatElement newValue) {
	getFormats().put("csRequestFormat", newValue);
}
/** 
 * Sets the originWorkstation.
 * @param originWorkstation The originWorkstation to set
 */
public void setOriginWorkstation(java.lang.String originWorkstation) {
		this.originWorkstation = originWorkstation;
}
/**
 * Copies the validated values of the repository into the context and stores the
 * cross-validation error messages in "dse_errorMessages".
 * @param repository com.ibm.dse.base.KeyedCollection
 * @return boolean true if all values are valid and there are no error messages
 * 
 * @exception com.ibm.dse.base.types.DSETypeException The exception description.
 * @exception com.ibm.dse.base.DSEObjectNotFoundException The exception description.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException The exception description.
 */
public boolean updateContext(KeyedCollection repository) throws DSETypeException
                                                               ,com.ibm.dse.base.DSEObjectNotFoundException
										                       ,com.ibm.dse.base.DSEInvalidArgumentException {
	boolean result = false;
	// Values are copied into the context before xValidate runs, so cross-validation works on the
	// updated context.
	result = validate(repository);
	String errmessages[] = xValidate();
	try {
		// If the context has no "dse_errorMessages" element, the messages are dropped here but
		// still make the result false below.
		setValueAt("dse_errorMessages", errmessages);
	}
	catch (DSEObjectNotFoundException ex) { /* ignored */
	}
	// A null or empty message array leaves the result from validate unchanged.
	if (errmessages != null && errmessages.length > 0)
		result = false;
	return result;
}
/**
 *	Copy the values from the repository in the context.
 */
private boolean validate(KeyedCollection repository) throws DSEObjectNotFoundException
                                                           ,DSEInvalidArgumentException {
	boolean result = true;
	Context context = getContext();
	Enumeration repositoryEnumeration = repository.getEnumeration();
	
	while (repositoryEnumeration.hasMoreElements()) {
		// Each repository value is cast to String; a ClassCastException is not caught in this
		// method.
		DataElement repositoryElement = (DataElement) repositoryEnumeration.nextElement();
		DataElement contextElement = context.getElementAt(repositoryElement.getName());
		try {
			/*	Change the current value of the field with the validated value. */
			contextElement.setValue(contextElement.validate((String) repositoryElement.getValue()));
		}
		catch (DSETypeException ex) {
			// A type error only clears the result; the loop goes on, so later valid fields are
			// still copied and this field keeps its old value.
			result = false;
		}
	}
	return result;
}
}
