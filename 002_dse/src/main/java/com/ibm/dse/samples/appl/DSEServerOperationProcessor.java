package com.ibm.dse.samples.appl;

/**
 * This class provides the processing of the server operations.
 * Additional properties for the Client-Server communication are stored here.
 */
public class DSEServerOperationProcessor extends com.ibm.dse.automaton.ext.DSEOperationProcessor implements com.ibm.dse.base.ServerOperation {

	// Description of the variable holding the name of the workstation
	// connected to the client.
	String originWorkstation = null;

public DSEServerOperationProcessor() {
	super();
}
public DSEServerOperationProcessor(String opName) {
	super(opName);
}
public DSEServerOperationProcessor(String opName, String opType) {
	super(opName, opType);
}
public DSEServerOperationProcessor(boolean initialize) {
	super(initialize);
}

/**
 * Both CS formats live in getFormats() under fixed keys. The getter and setter for a format must
 * use the same key string.
 */
public com.ibm.dse.base.FormatElement getCSReplyFormat() {
	return ((com.ibm.dse.base.FormatElement)getFormats().get("csReplyFormat"));
}
public com.ibm.dse.base.FormatElement getCSRequestFormat() {
	return ((com.ibm.dse.base.FormatElement)getFormats().get("csRequestFormat"));
}
// Method getOriginWorkstation returns the name of the workstation
public String getOriginWorkstation() {
	return originWorkstation;
}
/**
 * Looks up the workstation for the session, then always runs the operation. If the session is not
 * found, originWorkstation keeps its previous value, which is null if it was never set. Any other
 * exception skips execute().
 */
public void runInSession(String oid_Session) throws Exception {
	try{
		setOriginWorkstation(com.ibm.dse.base.Context.getTIDForSession(oid_Session));
	} catch(com.ibm.dse.base.DSEObjectNotFoundException err) {
		// Don't set originWorkstation if an object is not found exception
	}
	execute();
}
public void setCSReplyFormat(com.ibm.dse.base.FormatElement formatElem) {
	getFormats().put("csReplyFormat", formatElem);
}
public void setCSRequestFormat(com.ibm.dse.base.FormatElement formatElem) {
	getFormats().put("csRequestFormat", formatElem);
}
// Method setOriginWorkstation sets the name of the workstation
public void setOriginWorkstation(String aNewOriginWorkstation) {
	originWorkstation = aNewOriginWorkstation;
}
}
