package com.ibm.dse.samples.appl;

import com.ibm.dse.base.DataField;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;

/**
 * A data field that the host knows by a host identifier: HostStringFormat writes and reads its
 * value as "identifier=value". The identifier is the hostIdentifier attribute of its tag.
 */
public class HostField extends DataField {
	private String hostIdentifier = null;

public HostField() {
	super();
}
/**
 * Returns a copy of this field, with its host identifier.
 */
public Object clone() throws CloneNotSupportedException {
	DataField copy = (DataField) super.clone();
	HostField hostCopy = new HostField();
	hostCopy.setName(copy.getName());
	hostCopy.setDescription(copy.getDescription());
	hostCopy.setDescriptor(copy.getDescriptor());
	if (copy.getValue() != null)
		hostCopy.setValue(copy.getValue());
	hostCopy.setHostIdentifier(getHostIdentifier());
	return hostCopy;
}
/**
 * Returns the identifier of this field at the host.
 */
public String getHostIdentifier() {
	return hostIdentifier;
}
/**
 * Initializes the field from its tag: the DataField attributes and hostIdentifier.
 */
public Object initializeFrom(Tag t) throws java.io.IOException {
	super.initializeFrom(t);
	for (int i = 0; i < t.getAttrList().size(); i++) {
		TagAttribute ta = (TagAttribute) t.getAttrList().elementAt(i);
		if (ta.getName().equals("hostIdentifier"))
			setHostIdentifier((String) ta.getValue());
	}
	return this;
}
/**
 * Sets the identifier of this field at the host.
 */
public void setHostIdentifier(String aHostIdentifier) {
	hostIdentifier = aHostIdentifier;
}
}
