package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Vector;

/** 
 * Represents a data element without any contained field. The information is contained in
 * attributes of the tag; the name is taken from the refId attribute.
 */

public final class DataReference extends DataElement {
		
/**
 * DataReference constructor comment.
 */
public DataReference() {
	super();
}
/**
 * DataReference constructor comment.
 */
public DataReference(String aName) {
	super();
	setName(aName);
}
public Object getValue() {
	return null;
}
/**
 * Checks every attribute. If refId appears more than once, the last one wins. If there is no
 * refId, the name stays unchanged.
 */
public Object initializeFrom(Tag aTag) {
	for (int i=0; i<aTag.getAttrList().size(); i++) {
		TagAttribute attribute = (TagAttribute) aTag.getAttrList().elementAt(i);
		if (attribute.getName().equals("refId"))
			setName((String) attribute.getValue());
	}
	return this;
}
/**
 * A reference holds no nested elements. Callers get null, not an empty Vector.
 */
public Vector nestedElements() {
	return null;
}
public Vector nestedFields() {
	return null;
}
public void setValue(Object aValue) {
}
/**
 * For the name "acct" this yields <refData refId=acct>, with no quotes around the name.
 */
public String toString() {
	return new StringBuffer("<refData refId=").append(getName()).append(">").toString();
}
}
