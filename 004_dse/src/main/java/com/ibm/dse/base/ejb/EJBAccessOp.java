/*
 * Runs one EJB call for a DSE server operation that is configured from a tag. initializeFrom reads
 * the connector, function, create and find attributes. It throws an IOException if connector or
 * function is absent and defaults the two flags to false. execute looks up the EJBConnector
 * service in the operation's context by connector name, runs find or create with the
 * ejbCreateMapper format, calls the named function with the ejbInputMapper and ejbOutputMapper
 * formats, then fires an OperationRepliedEvent. Every failure inside execute is traced and
 * rethrown as a critical DSEInvalidArgumentException.
 */
package com.ibm.dse.base.ejb;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEServerOperation;
import com.ibm.dse.base.OperationRepliedEvent;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.ejb.EJBConnector;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
*
	<p>
	This operation handles the communication of a DSE server with an EJB.
*
*
*/
public class EJBAccessOp extends DSEServerOperation {
	
	private static final String COPYRIGHT =
		  "Licensed Materials - Property of Example Corp "
		+ "Restricted Materials of Example Corp 5648-D89 "
		+ "(C) Copyright Example Corp. 2002,2003 All Rights Reserved. "
		+ "US Government Users Restricted Rights - Use, duplication or disclosure "
		+ "restricted by GSA ADP Schedule Contract with Example Corp ";
	
	/**
	 * Logical service name used to look up the EJBConnector in the context; the tag must supply
	 * it.
	 */
	protected String connector;
	/**
	 * Name of the EJB method passed to executeMethod; the tag must supply it.
	 */
	protected String function;
	/**
	 * When true, create runs on every execute even if the connector already reports isCreated()
	 * true. initializeFrom defaults it to false, and execute calls booleanValue on it, so it must
	 * be set before execute.
	 */
	protected java.lang.Boolean create;
	/**
	 * When true, find is used instead of create and the create flag is not consulted;
	 * initializeFrom defaults it to false.
	 */
	protected java.lang.Boolean find;

	//*****************************************************************
	/**
	 * The execute method executes a service defined in an EJBConnector using the
	 *    parameters and the EJB create method (if needed) defined in the format
	 *    tag and provided as a derived class.
	 * Firstly, it recovers the EJBConnector from the context; and executes the method
	 */
	//*****************************************************************
	public void execute() throws Exception {
		try {
			Vector data = new Vector(1);
			data.addElement(new Integer(1));
			// The service comes from this operation's context by connector name; a missing service
			// or one of another class raises an exception that the catch below wraps.
			EJBConnector myConnector =
				(EJBConnector) this.getContext().getService(this.getConnector());
			/* It uses the find or create methods*/
			new Vector();
			// find takes priority: with find=true and create=true, only find runs.
			if (this.find.booleanValue())
				myConnector.find(this.getContext(), getCreateMapper());
			else {
				// create runs when the connector reports isCreated() false or the tag forces it;
				// with both flags false and isCreated() true, no create call is made.
				if (myConnector.isCreated() == false || this.create.booleanValue())
					myConnector.create(this.getContext(), getCreateMapper());
			}

			// Java evaluates the arguments before the call, so the input and output mappers are
			// resolved here. A missing or wrongly typed mapper throws DSEInvalidRequestException
			// before the method runs, and the catch below wraps that exception.
			myConnector.executeMethod(
				this.getFunction(),
				this.getContext(),
				getInputMapper(),
				getOutputMapper());
			// Listeners are notified only after executeMethod returns normally; any exception
			// skips the event.
			this.fireHandleOperationRepliedEvent(
				new OperationRepliedEvent(this));
		} catch (Exception e) {
			// Whatever the cause, including the request exceptions from the mapper getters, the
			// caller sees one critical DSEInvalidArgumentException whose text holds the operation
			// name and the original exception's string.
			StringBuffer message = new StringBuffer();
			message.append(
				"An exception has been caught when trying to execute the EJBAccessOp: ").append(
				this.getName()).append(
				" Exception: ").append(
				e);
			if (Trace.doTrace(
				"#EJBCON",
				256,
				8)) {
				Trace.trace(
					"#EJBCON",
					256,
					8,
					Settings.getTID(),
					message.toString());
			}
			throw new DSEInvalidArgumentException(
				DSEException.critical,
				"#EJBCON",
				message.toString());
		}
	}

	//******************************************************************************
	/**
	 * The getConnector method returns the logical connector name which defines the
	 *    EJB where the service is available.
	 * @return java.lang.String
	 */
	//******************************************************************************
	public java.lang.String getConnector() {
		return this.connector;
	}

	//******************************************************************************
	/**
	 * The getCreate method defines if the object must be recreated or not.
	 * @return java.lang.Boolean
	 */
	//******************************************************************************
	public java.lang.Boolean getCreate() {
		return create;
	}

	//******************************************************************************
	/**
	 * The getCreateMapper method returns the create mapper.
	 * @return EJBMapper
	 */
	//******************************************************************************
	public EJBMapper getCreateMapper() throws DSEInvalidRequestException {
		EJBMapper mapper = null;
		try {
			// The format is looked up under the fixed name ejbCreateMapper; a format of another
			// class fails the cast and goes to the ClassCastException handler.
			mapper = (EJBMapper) this.getFormats().get("ejbCreateMapper");
			// Unlike the input and output mappers, a missing create mapper does not throw: the
			// method returns null, and execute passes that null to find or create.
			if (mapper == null) {
				StringBuffer message = new StringBuffer();
				message.append(
					"There is no ejbCreateMapper defined for the ejbAccessOp: ");
				message.append(this.getName());
			}
			return mapper;
		} catch (ClassCastException cce) {
			StringBuffer message = new StringBuffer();
			message.append(
				"The ejbCreateMapper format defined for the ejbAccessOp: ");
			message.append(this.getName());
			message.append(
				" is not valid. It must be an instance of the FormatElement extension com.ibm.dse.base.ejb.EJBMapper.");
			if (Trace.doTrace(
				"#EJBCON",
				256,
				8)) {
				Trace.trace(
					"#EJBCON",
					256,
					8,
					Settings.getTID(),
					message.toString());
			}

			// A wrongly typed create mapper is reported as critical, even though a missing one is
			// not reported at all.
			throw new DSEInvalidRequestException(
				DSEException.critical,
				"#EJBCON",
				message.toString());
		}
	}

     
	//******************************************************************************
	/**
	 * The getFind method defines if the object must be find or not.
	 * @return java.lang.Boolean
	 */
    //******************************************************************************
	public java.lang.Boolean getFind() {
		return find;
	}

	//******************************************************************************
	/**
	 * The getFunction method returns the function to be executed.
	 * @return java.lang.String
	 */
	//******************************************************************************
	public java.lang.String getFunction() {
		return this.function;
	}

	//******************************************************************************
	/**
	 * The getInputMapper method returns the input mapper.
	 * @return EJBMapper
	 */
	//******************************************************************************
	public EJBMapper getInputMapper() throws DSEInvalidRequestException {
		EJBMapper mapper = null;
		try {
			mapper = (EJBMapper) this.getFormats().get("ejbInputMapper");
			// The input mapper is mandatory: its absence is traced and thrown as a critical
			// DSEInvalidRequestException that names the refFormat subtag the tag needs.
			if (mapper == null) {
				StringBuffer message = new StringBuffer();
				message.append(
					"There is no ejbInputMapper defined for the ejbAccessOp: ");
				message.append(this.getName());
				message.append(
					" The operation tag must contain a refFormat subtag with name=ejbInputMapper and pointing to a valid EJBMapper.");
				if (Trace.doTrace(
					"#EJBCON",
					256,
					8)) {
					Trace.trace(
						"#EJBCON",
						256,
						8,
						Settings.getTID(),
						message.toString());
				}
				throw new DSEInvalidRequestException(
					DSEException.critical,
					"#EJBCON",
					message.toString());
			}
			return mapper;
		} catch (ClassCastException cce) {
			StringBuffer message = new StringBuffer();
			message.append(
				"The ejbInputMapper format defined for the ejbAccessOp: ");
			message.append(this.getName());
			message.append(
				" is not valid. It must be an instance of the FormatElement extension com.ibm.dse.base.ejb.EJBMapper.");
			if (Trace.doTrace(
				"#EJBCON",
				256,
				8)) {
				Trace.trace(
					"#EJBCON",
					256,
					8,
					Settings.getTID(),
					message.toString());
			}
			throw new DSEInvalidRequestException(
				DSEException.critical,
				"#EJBCON",
				message.toString());
		}
	}

	//******************************************************************************
	/**
	 * The getOutputMapper method returns the output mapper.
	 * @return EJBMapper
	 */
	//******************************************************************************
	public EJBMapper getOutputMapper() throws DSEInvalidRequestException {
		EJBMapper mapper = null;
		try {
			// Same lookup and checks as getInputMapper, applied to the format named
			// ejbOutputMapper; execute requires both mappers.
			mapper = (EJBMapper) this.getFormats().get("ejbOutputMapper");
			if (mapper == null) {
				StringBuffer message = new StringBuffer();
				message.append(
					"There is no ejbOutputMapper defined for the ejbAccessOp: ");
				message.append(this.getName());
				message.append(
					" The operation tag must contain a refFormat subtag with name=ejbOutputMapper and pointing to a valid EJBMapper.");
				if (Trace.doTrace(
					"#EJBCON",
					256,
					8)) {
					Trace.trace(
						"#EJBCON",
						256,
						8,
						Settings.getTID(),
						message.toString());
				}
				throw new DSEInvalidRequestException(
					DSEException.critical,
					"#EJBCON",
					message.toString());
			}
			return mapper;
		} catch (ClassCastException cce) {
			StringBuffer message = new StringBuffer();
			message.append(
				"The ejbOutputMapper format defined for the ejbAccessOp: ");
			message.append(this.getName());
			message.append(
				" is not valid. It must be an instance of the FormatElement extension com.ibm.dse.base.ejb.EJBMapper.");
			if (Trace.doTrace(
				"#EJBCON",
				256,
				8)) {
				Trace.trace(
					"#EJBCON",
					256,
					8,
					Settings.getTID(),
					message.toString());
			}
			throw new DSEInvalidRequestException(
				DSEException.critical,
				"#EJBCON",
				message.toString());
		}
	}
    
	//******************************************************************************
	/**
	 * The initializeFrom method is called from the EJBAccessOp externalizer to
	 *    initialize the different attributes of the Tag entity.
	 * @param tag com.ibm.dse.base.Tag with the EJBAccessOp tag attributes.
	 * @return java.lang.Object class instance
	 */
	//******************************************************************************
	public Object initializeFrom(Tag tag) throws DSEException, java.io.IOException {
		// The superclass processes the tag before the attributes specific to this operation are
		// read.
		super.initializeFrom(tag);
		// co and fu stay true until a connector or function attribute is seen; they are the
		// missing-attribute flags checked after the loop.
		boolean co = true;
		boolean fu = true;
		Enumeration attributes = tag.getAttrList().elements();
		while (attributes.hasMoreElements()) {
			TagAttribute attribute = (TagAttribute) attributes.nextElement();

			// Attributes other than id, connector, function, create and find are ignored in this
			// loop.
			if (attribute.getName().equals("id"))
				setName((String) attribute.getValue());
			else if (attribute.getName().equals("connector")) {
				setConnector(
					(java.lang.String) attribute.getValue());
				co = false;
			} else	if (attribute.getName().equals("function")) {
				setFunction(
					(java.lang.String) attribute.getValue());
				fu = false;
			} else	if (attribute.getName().equals("create")) {
				// new Boolean(String) gives true only for the text true, in any letter case; any
				// other value, such as yes or 1, gives false.
				setCreate(new Boolean((String) attribute.getValue()));
			} else if (attribute.getName().equals("find")) {
				setFind(new Boolean((String) attribute.getValue()));
			}
		}
		if (Trace.doTrace(
			"#EJBCON",
			1024,
			32)) {
			Trace.trace(
				"#EJBCON",
				1024,
				32,
				Settings.getTID(),
				toString() + co + fu);
		}
		// Both missing attributes can be reported together: with neither present the message has
		// two lines, and with only function present it has just the connector line.
		StringBuffer messageS = new StringBuffer("");
		if (co)
			messageS.append(
				"\nMandatory attribute connector has not been introduced in tag ").append(
				this.getName()).append(".");
		if (fu)
			messageS.append(
				"\nMandatory attribute function has not been introduced in tag ").append(
				this.getName()).append(".");

		// The IOException is traced inside a message carrying the operation name and then thrown
		// unchanged, so the defaults below are not applied on this path.
		if (co || fu) {
			IOException exc = new IOException(messageS.toString());
			StringBuffer message = new StringBuffer();
			message.append(
				"An exception has been thrown when reading EJBAccessOp externalized parameters : ").append(
				this.getName()).append(
				" Exception: ").append(
				exc);
			if (Trace.doTrace(
				"#EJBCON",
				256,
				8)) {
				Trace.trace(
					"#EJBCON",
					256,
					8,
					Settings.getTID(),
					message.toString());
			}
			throw exc;
		}
		// Defaults are applied only after validation, so an absent find or create attribute means
		// false, and execute never meets a null flag after a successful initialization.
		if (this.find == null)
			this.find = new Boolean(false);
		if (this.create  == null)
			this.create = new Boolean (false);
		// The same instance is returned as the object built from the tag.
		return (this);

	}

	//******************************************************************************
	/**
	 * The setConnector method externalizes the connector name.
	 * @param connector
	 */
	//******************************************************************************
	public void setConnector(String connector) {
		this.connector = connector;
	}

	//******************************************************************************
	/**
	 * The setCreate method externalizes the create name.
	 * @param b
	 */
	//******************************************************************************
	public void setCreate(java.lang.Boolean b) {
		create = b;
	}

	//******************************************************************************
	/**
	 * The setFind method externalizes the find name.
	 * @param b
	 */
	//******************************************************************************
	public void setFind(java.lang.Boolean b) {
		find = b;
	}

	//******************************************************************************
	/**
	 * The setFunction method externalizes the function to be executed.
	 * @param function
	 */
	//******************************************************************************
	public void setFunction(String function) {
		this.function = function;
	}

	//******************************************************************************
	/**
	 * The toString method returns an external representation of the EJB Operation.
	 * @return java.lang.String
	 */
	//******************************************************************************
	public String toString() {
		StringBuffer str = new StringBuffer();
		// getClass is used, so a subclass prints its own name. Example: name op1, function
		// getBalance, connector ejbConn, create false, find true gives
		// <com.ibm.dse.base.ejb.EJBAccessOp id="op1" function="getBalance" connector="ejbConn"
		// create="false" find="true">, then a newline and tab, then the closing tag.
		str.append("<").append(getClass().getName());
		str.append(" id=\"").append(getName()).append("\"");
		str.append(" function=\"").append(getFunction()).append("\"");
		str.append(" connector=\"").append(getConnector()).append("\"");
		str.append(" create=\"").append(getCreate()).append("\"");
		// Null fields print as the text null, for instance create="null" before initializeFrom has
		// applied the defaults.
		str.append(" find=\"").append(getFind()).append("\">\n\t");
		str.append("</").append(getClass().getName()).append(">");
		return str.toString();
	}

}
