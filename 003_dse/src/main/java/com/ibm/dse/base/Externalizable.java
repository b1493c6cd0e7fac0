/*
 * Extends Java's Externalizable with a name, initialization from a Tag, conversion to strings and
 * tags, and writing or removing the external form.
 */
package com.ibm.dse.base;

import java.io.IOException;

public interface Externalizable extends java.io.Externalizable {
	public Externalizer externalizer() throws IOException;
	public String getName();
	public Object initializeFrom(Tag t) throws IOException, DSEException;
	public void removeExternal() throws IOException;
	public void setName(String name);
	public Vector toStrings();
	public Vector toTags() throws IOException;
	public void writeExternal() throws IOException;
}
