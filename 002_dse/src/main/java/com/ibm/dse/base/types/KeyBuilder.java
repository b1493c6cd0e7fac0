package com.ibm.dse.base.types;

/**
 * To be served by Type to provide interface to the KeyBuilder/Key for that type.
 */

/* For a compound type, the builder will be affiliated with (probably) the
 * first property (that is of a non-compound type) of the type and it will be
 * used along with its equivalent in other data of that type.  
 * Otherwise this is the key.
 * For a simple key, equality is specified by the equality of key values. */
public interface KeyBuilder
{
	
	Key buildKey(Object keyValue) throws DSETypeException;
	/**
	 * Keys are compared through their builder, so a compound type can reuse the builder of one of
	 * its simple properties.
	 */
	boolean checkEquality(Key key1, Key key2);
	boolean buildsUniqueKeys();
	
}
