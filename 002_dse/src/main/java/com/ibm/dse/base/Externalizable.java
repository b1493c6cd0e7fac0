package com.ibm.dse.base;

import java.io.IOException;

/** 
 *	Interface that must be implemented by a class if it exists within the FrameWork. 
 */

public interface Externalizable extends java.io.Externalizable
{
    /**
     * Implementers must also provide java.io.Externalizable's readExternal(ObjectInput) and
     * writeExternal(ObjectOutput). The no-argument readExternal, writeExternal and removeExternal
     * below are separate overloads. Vector here is this package's class, since java.util is not
     * imported.
     */
    public final static int NONE = 0;

/** 
 *	returns an externalizer for the runtime class of this externalizable object.
 *	@return com.ibm.dse.base.Externalizer
 */
public Externalizer externalizer() throws IOException;
/**
 *	Returns the name which identifies the object.
 *	@return java.lang.String
 */
public String getName();
/**
 *	initializes this object from the specified tag.
 *	@param aTag com.ibm.dse.base.Tag
 *	@return java.lang.Object
 */
public Object initializeFrom(Tag aTag) throws IOException, DSEException;
/**
 *	returns a Vector that represents the initializing strings of this externalizable object.
 *	@return com.ibm.dse.base.Vector
 */
public Vector toStrings ();
/**
 *	returns a Vector that represents the initializing tags of this externalizable object.
 *	@return com.ibm.dse.base.Vector
 */
public Vector toTags () throws IOException;
/**
 *	reads an object from an external file.
 */
public void readExternal() throws IOException;
/**
 *	removes an externalizable object from an external file.
 */
public void removeExternal() throws IOException;
/**
 *	sets the name which identifies this object.
 *	@param name java.lang.String
 */
public void setName(String name);
/**
 *	writes an externalizable object to an external file.
 */
public void writeExternal() throws IOException;
}
