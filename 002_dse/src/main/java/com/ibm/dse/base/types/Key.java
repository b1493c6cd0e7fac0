package com.ibm.dse.base.types;

/**
 * To be served by Type to provide interface to key value and other attributes
 * that characterize a key for that type.
 */

public interface Key
{
/**
 * This is an overload taking a Key, not an override of Object.equals(Object). It is chosen only
 * when the argument's static type is Key.
 */
boolean equals(Key key);
Object getKeyValue();
Type getType();
}
