package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

/**
 * This class represents client-side operations and provides the 
 * behavior of such operation.
 */

public abstract class DSEClientOperation extends DSEOperation implements ClientOperation {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
	/**
	 * Null until it is set explicitly or derived by getServerOperation().
	 */
	private String serverOperation = null;
	private String serverOperationParentContext = null;

	/**
	 * DSEClientOperation An empty constructor
	 *
	 */
	public DSEClientOperation() {
		super();
	}

	/**
	 * DSEClientOperation constructor comment
	 * @param theNewName java.lang.String
	 */
	public  DSEClientOperation(String theNewName) throws IOException {
		super();
		setName(theNewName);
		readExternal();
	}

	/**
	 * DSEClientOperation method comment
	 *
	 * @param theContext com.ibm.dse.base.Context
	 * @param theNewName java.lang.String
	 */
	public DSEClientOperation(String theNewName, Context theContext)
		throws IOException, DSEInvalidRequestException {
		super();
		setName(theNewName);
		readExternal();
		chainTo(theContext);
	}

	public DSEClientOperation(String theNewName, String theContextName)
		throws IOException, DSEInvalidRequestException, DSEObjectNotFoundException {
		super();
		setName(theNewName);
		readExternal();
		// An already existing context of that name is reused. Only when none is found is it read
		// from its external definition.
		Context theContext = Context.getContextNamed(theContextName);
		if (theContext == null)
			theContext = (Context) Context.readObject(theContextName);
		// Chaining happens after readExternal, so it applies to the operation as read.
		chainTo(theContext);
	}

	private static void reserved() {
	}

	/**
	 * Adds nothing to the superclass behaviour.
	 */
	public void execute() throws Exception {
		super.execute();
	}
	/**
	 * Retrieves the reply format for the CS transaction
	 *
	 * @return com.ibm.dse.base.FormatElement
	 */
	public FormatElement getCSReplyFormat() {
		// The CS formats share the formats table with other formats, under the fixed keys
		// "csReplyFormat" and "csRequestFormat".
		return (FormatElement) getFormats().get("csReplyFormat");
	}
	/**
	 * Retrieves the request format for the CS transaction
	 *
	 * @return com.ibm.dse.base.FormatElement
	 */
	public FormatElement getCSRequestFormat() {
		return (FormatElement) getFormats().get("csRequestFormat");
	}
	/**
	 * Returns the name of the ServerService to 
	 * be used to perform this OperationService.
	 *
	 * @return The name of the ServerService.
	 */
	public String getServerOperation() {
		String operationName = getName();
		// getName() must not be null here. Example: "CustomerClientOp" drops the 8 characters of
		// "ClientOp" and becomes "CustomerServerOp". The result is cached in the field, so a later
		// rename has no effect. A name without that suffix and no explicit value gives null.
		if (serverOperation == null && operationName.endsWith("ClientOp"))
			// serverOperation defaults to the name with "ClientOp" replaced by "ServerOp"
			serverOperation =
				operationName.substring(0, operationName.length() - 8).concat("ServerOp");
		return serverOperation;
	}
	/**
	 * Returns the name of the parent operation context for the 
	 * server operation, if different from clientOperation. 
	 *
	 * @return The name of the parent context.
	 */
	public String getServerOperationParentContext() {
		return serverOperationParentContext;
	}
	/**
	 * This method initializes the attributes of this externalizable
	 * with the attributes from the tag arguments.
	 *
	 * @param tag com.ibm.dse.base.Tag - tag to define attributes
	 */
	public Object initializeFrom(Tag tag) throws IOException, DSEException {
		// Superclass attributes are read first. Unknown attributes are ignored, and a repeated
		// attribute keeps its last value.
		super.initializeFrom(tag);
		Enumeration attributes = tag.getAttrList().elements();
		while (attributes.hasMoreElements()) {
			TagAttribute attr = (TagAttribute) attributes.nextElement();
			if (attr.getName().equals("serverOperation"))
				setServerOperation((String) attr.getValue());
			else
				if (attr.getName().equals("serverOperationParentContext"))
					setServerOperationParentContext((String) attr.getValue());
		}

		return this;
	}
	/**
	 * Sets a reference to the reply format for the CS transaction
	 *
	 * @param theCSReplyFormat com.ibm.dse.base.FormatElement
	 */
	public void setCSReplyFormat(FormatElement theCSReplyFormat) {
		getFormats().put("csReplyFormat", theCSReplyFormat);
	}
	/**
	 * Sets a reference to the request format for the CS transaction
	 *
	 * @param theCSRequestFormat com.ibm.dse.base.FormatElement
	 */
	public void setCSRequestFormat(FormatElement theCSRequestFormat) {
		getFormats().put("csRequestFormat", theCSRequestFormat);
	}
	/**
	 * Sets the name of the ServerService to be used to perform this OperationService.
	 *
	 * @param newServerOperation The name of the ServerService.
	 */
	public void setServerOperation(java.lang.String newServerOperation) {
		serverOperation = newServerOperation;
	}
	/**
	 * Sets the name of the parent operation context for the server operation, 
	 * if different from clientOperation. 
	 *
	 * @param newServerOperationParentContext The name of the context.
	 */
	public void setServerOperationParentContext(java.lang.String newServerOperationParentContext) {
		serverOperationParentContext = newServerOperationParentContext;
	}

	/**
	 * Provides the lines that describe this externalizable in a general "toStrings" method
	 *
	 * @return Vector
	 */
	public Vector toStrings() {
		Vector strings = new Vector();
		String theClassName = getClass().getName();
		// omit the package information
		theClassName = theClassName.substring(theClassName.lastIndexOf('.') + 1);
		String idString = "<" + theClassName + " ";
		if (getName() != null && getName().length() > 0)
			idString = idString + "id=" + JavaExtensions.doubleQuote(getName()) + " ";
		// The context, when present, must have a non-null name.
		if (getContext() != null && getContext().getName().length() > 0)
			idString =
				idString + "operationContext=" + JavaExtensions.doubleQuote(getContext().getName()) + " ";
		// The field is tested, not the getter. A derived default is written only if an earlier
		// getServerOperation() call has already cached it.
		if (serverOperation != null && getServerOperation().length() > 0)
			idString =
				idString + "serverOperation=" + JavaExtensions.doubleQuote(getServerOperation()) + " ";
		if (serverOperationParentContext != null
			&& getServerOperationParentContext().length() > 0)
			idString =
				idString
					+ "serverOperationParentContext="
					+ JavaExtensions.doubleQuote(getServerOperationParentContext())
					+ " ";
		strings.addElement(idString + ">");
		String formatName = null;
		// One refFormat line per key, in the order the formats table enumerates them. refId is the
		// name of the referenced format.
		Enumeration keys = getFormats().keys();
		while (keys.hasMoreElements()) {
			formatName = (String) keys.nextElement();
			strings.addElement(
				"<refFormat name="
					+ JavaExtensions.doubleQuote(formatName)
					+ " refId="
					+ JavaExtensions.doubleQuote(((Externalizable) getFormats().get(formatName)).getName())
					+ " "
					+ "/"
					+ ">");
		}
		KeyedCollection kc = null;
		// add opSteps
		Enumeration stepEnum = getOperationSteps().getElements().elements();
		while (stepEnum.hasMoreElements()) {
			kc = (KeyedCollection) stepEnum.nextElement();
			String dataStep = "<opStep id=" + JavaExtensions.doubleQuote(kc.getName());
			String theKey;
			DataField df;
			// Fields are emitted in the order the order table gives, keyed by position strings
			// "0", "1" and so on. The "name" field is skipped because it already appears as the
			// id.
			for (int i = 0; i < kc.getOrder().size(); i++) {
				theKey = (String) kc.getOrder().get(String.valueOf(i));
				df = (DataField) kc.getElements().get(theKey);
				if (!df.getName().equals("name"))
					dataStep =
						dataStep + " " + df.getName() + "=" + JavaExtensions.doubleQuote(df.getValue().toString());
			}
			strings.addElement(dataStep + " " + "/" + ">");
		}
		strings.addElement("</" + theClassName + " >");
		// indent strings
		strings.tabulate();
		return strings;
	}
}
