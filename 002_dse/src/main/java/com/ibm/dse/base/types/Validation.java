package com.ibm.dse.base.types;

/**
 * To be served by Type to validate entities that must be validated in the context
 * of their type.
 */
public interface Validation
{
/**
 * The validators in this package return the accepted value and reject by throwing
 * DSETypeException.
 */
Object validate(Object validatee, PropertyDescription pd) throws DSETypeException;
Object validate(String validatee, PropertyDescription pd) throws DSETypeException;
}
