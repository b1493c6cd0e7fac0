/*
 * A processor that can also be used as an Operation. Context calls forward to the Context returned
 * by getContext(), while formats, the application id and reply listeners are kept on the processor
 * itself. initializeFrom lets the superclass read the definition tag first, then loads each
 * "refFormat" subtag into the format table, keyed by its name attribute. DSEStep actions reach
 * formats, services, listeners and validation through this object. Some forwarders check for a
 * missing context and return null or do nothing; the others call the context directly.
 */
package com.ibm.dse.automaton.ext;

import com.ibm.dse.automaton.DSEProcessor;
import com.ibm.dse.automaton.DSEProcessorException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Operation;
import com.ibm.dse.base.OperationRepliedEventMulticaster;
import com.ibm.dse.base.OperationRepliedListener;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;

import java.io.IOException;
import java.util.Enumeration;

/**
 * This is the DSEOperationProcessor class.  Most of the Context methods are implemented
 *  by calling the corresponding method directly on the getContext() Context object.
 */
public class DSEOperationProcessor 
extends DSEProcessor
implements Operation
{
/**
 * Head of the reply-listener chain, rebuilt by OperationRepliedEventMulticaster on each add and
 * remove; it starts null and, being transient, is not written by Java serialization.
 */
private transient OperationRepliedListener operationRepliedListener;
private String applicationId;
/**
 * Formats keyed by the name given in each refFormat tag; filled by initializeFormatFrom during
 * initializeFrom and replaced as a whole by setFormats, after which getFormat reads from the new
 * table.
 */
private Hashtable fieldFormats = new Hashtable();
public DSEOperationProcessor() {
	super();
}
public DSEOperationProcessor(String objectName) {
	super(objectName);
}
public DSEOperationProcessor(String objectName, String objectType) {
	super(objectName, objectType);
}
public DSEOperationProcessor(boolean isSystemTable) {
	super(isSystemTable);
}
private static void versionMarker() {}


/**
 * With no context the element is not added and null is returned; otherwise the same element passed
 * in is returned.
 */
public DataElement addElement (DataElement de)
throws DSEInvalidRequestException
{
	if (getContext() == null) return null;
	getContext().addElement(de);
	return de;
}


public void addOperationRepliedListener (OperationRepliedListener oml)
{
	operationRepliedListener = OperationRepliedEventMulticaster.add (operationRepliedListener, oml);
}


public void chainTo (Context context)
throws DSEInvalidRequestException
{
	getContext().chainTo(context);
}


public void chainToContextNamed (String pathName)
throws DSEInvalidRequestException, DSEObjectNotFoundException
{
	if (getContext() == null) return;
	getContext().chainToContextNamed (pathName);
}


/**
 * Closing only unchains the context, so it does nothing when there is no context.
 */
public void close ()
throws DSEInvalidRequestException, DSEObjectNotFoundException
{
	unchain();
}


public String getApplicationId ()
{
	return applicationId;
}


public String getContextName ()
{
	return getContext().getName();
}


public DataElement getElementAt (String pathName)
throws DSEObjectNotFoundException
{
	return getContext().getElementAt(pathName);
}


public java.lang.Object getFormat (String formatName)
throws DSEInvalidArgumentException
{
	return getFormats().get (formatName);
}


public Hashtable getFormats ()
{
	return fieldFormats;
}


public KeyedCollection getKeyedCollection ()
{
	return getContext().getKeyedCollection();
}


public Context getParent ()
{
	return getContext().getParent();
}


public Service getService (String serviceName)
throws DSEObjectNotFoundException
{
	return getContext().getService(serviceName);
}


public Service getServiceByType (String serviceType)
throws DSEObjectNotFoundException
{
	return getContext().getServiceByType (serviceType);
}


public String getType ()
{
	return getContext().getType();
}


public Object getValueAt (String pathName)
throws DSEObjectNotFoundException
{
	return getContext().getValueAt(pathName);
}


public boolean hasServices ()
{
	return getContext().hasServices();
}


/**
 * Reads the name and refId attributes (a repeated attribute keeps its last value), builds an
 * object from the tag's last subtag with the FormatElement externalizer, names that object after
 * refId and stores it under name. For example, a refFormat tag with name="in" and refId="custFmt"
 * stores a format named "custFmt" under the key "in". Returns this processor, not the format.
 */
public java.lang.Object initializeFormatFrom (Tag tag)
throws java.io.IOException
{
	Enumeration e = tag.getAttrList().elements();
	String name = null;
	String oid = null;
	Object obj = null;
	while (e.hasMoreElements()) {
		TagAttribute attr = (TagAttribute)e.nextElement();
		if (attr.getName().equals("name")) {
			name = (String)attr.getValue();
		} else if (attr.getName().equals("refId")) {
			oid = (String)attr.getValue();
		}
	}
	Tag t = (Tag)tag.getSubTags().lastElement();
	obj = FormatElement.getExternalizer().convertTagToObject(t);
	((Externalizable)obj).setName(oid);
	getFormats().put(name, obj);
	return this;
}


/**
 * The superclass reads the tag first; then every direct subtag named "refFormat" is added to the
 * format table, and other subtags are skipped here.
 */
public java.lang.Object initializeFrom(Tag tag)
throws java.io.IOException, DSEException, com.ibm.dse.automaton.DSEProcessorException
{
	super.initializeFrom(tag);
	Enumeration tags = tag.getSubTags().elements();
	while (tags.hasMoreElements()) {
		Tag st = (Tag)tags.nextElement();
		if (st.getName().equals ("refFormat")) {
			initializeFormatFrom (st);
		}
	}
	return this;
}


public boolean isChained ()
{
	return getContext().isChained();
}


public void prune ()
throws DSEInvalidRequestException, DSEObjectNotFoundException
{
	getContext().prune();
}


public DataElement removeAt (String pathName)
throws DSEInvalidRequestException, DSEObjectNotFoundException
{
	return getContext().removeAt(pathName);
}


public void removeOperationRepliedListener (OperationRepliedListener oml)
{
	operationRepliedListener = OperationRepliedEventMulticaster.remove (operationRepliedListener, oml);
}


public void setApplicationId (String str)
{
	applicationId = str;
}


public void setContextName (String newName)
{
	getContext().setName (newName);
}


public void setFormats (Hashtable formats)
{
	this.fieldFormats = formats;
}


public void setKeyedCollection (KeyedCollection ktb)
{
	getContext().setKeyedCollection (ktb);
}


public void setType (String newType)
{
	getContext().setType (newType);
}


public void setValueAt (String pathName, java.lang.Object value)
throws DSEObjectNotFoundException, DSEInvalidArgumentException
{
	getContext().setValueAt(pathName, value);
}


public void unchain ()
throws DSEInvalidRequestException, DSEObjectNotFoundException
{
	if (getContext() == null) return;
	getContext().unchain();
}


/**
 * DSEStep.xValidate forwards here, so steps report the same null result.
 */
public String[] xValidate ()
{
	return null;
}
}
