package com.ibm.dse.base.types;

import java.net.URL;
import java.util.Enumeration;

/*  A TypeExternalizer can accept new types or external descriptions of types
 *  and make them available for use.  They can also give access to typed
 *  objects that were loaded, subsequently.
 */
public interface TypeExternalizer
{
Type addType(Type type) throws DSETypeException;
/**
 * Adds types read from an external description to those already available.
 */
void augment(URL extDescription) throws DSETypeException;
Type getType(String typeName) throws DSETypeException;
Enumeration getTypes();
/**
 * Returns a typed object loaded earlier, looked up by name.
 */
Object readObject(String name) throws DSETypeException;
}
