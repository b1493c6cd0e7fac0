package com.ibm.dse.base;

import java.io.IOException;

/**
 * The parent class of Server operations.
 */
public abstract class DSEServerOperation extends DSEOperation
										implements ServerOperation
{
String originWorkstation = null;

/**
 * DSEServerOperation constructor.
 */
public DSEServerOperation() 
{
}
/**
 * Creates the operation and reads its definition from the externalized data.
 * @param theName java.lang.String
 */
public DSEServerOperation(String theName) throws IOException 
{
	setName(theName);
	// The definition is read only after the name is set.
	readExternal();
}
/**
 * Creates the operation, reads its definition and chains it to the given context.
 */
public DSEServerOperation(String theName, Context theContext) throws IOException, DSEInvalidRequestException 
{
	setName(theName);
	readExternal();
	// Chaining happens after the definition is loaded.
	this.chainTo(theContext); 
}
/**
 * Creates the operation, reads its definition and chains it to the named context,
 * reading the context from the externalized data if it does not exist yet.
 * @param theName java.lang.String
 * @param theContextName java.lang.String
 */
public DSEServerOperation(String theName, String theContextName) throws IOException, DSEInvalidRequestException, 
																					DSEObjectNotFoundException 
{
	setName(theName);
	readExternal();

	// An already existing context with this name is reused; only a missing one is read from the
	// definitions.
	Context c = Context.getContextNamed(theContextName);
	// If no definition exists either, this throws instead of chaining to null.
	if(c == null) c = (Context) Context.readObject(theContextName);
	this.chainTo(c);
}
public void execute() throws Exception 
{
	super.execute();
}
/**
 * @return com.ibm.dse.base.FormatElement
 */
public FormatElement getCSReplyFormat() 
{
	// The request and reply formats share the formats table under fixed keys.
	return (FormatElement) this.getFormats().get("csReplyFormat");
}
/**
 * @return com.ibm.dse.base.FormatElement
 */
public FormatElement getCSRequestFormat() 
{
	return (FormatElement) this.getFormats().get("csRequestFormat");
}
/**
 * @return java.lang.String
 */
public String getOriginWorkstation() 
{
	// Null until a session run or an explicit setter call sets it.
	return originWorkstation;
}

public void runInSession(Long token) throws Exception
{
	// Set before execute so the operation can see the requesting workstation while it runs.
	this.setOriginWorkstation(Context.getTIDForSession(token));
	this.execute();
}
/**
 * @param newCSReplyFormat com.ibm.dse.base.FormatElement
 */
public void setCSReplyFormat(FormatElement newCSReplyFormat) 
{
	this.getFormats().put("csReplyFormat",newCSReplyFormat);
}
/**
 * @param newCSRequestFormat com.ibm.dse.base.FormatElement
 */
public void setCSRequestFormat(FormatElement newCSRequestFormat) 
{
	this.getFormats().put("csRequestFormat",newCSRequestFormat);
}
/**
 * @param newOriginWorkstation java.lang.String
 */
public void setOriginWorkstation(java.lang.String newOriginWorkstation) {
	originWorkstation = newOriginWorkstation;
}
}
