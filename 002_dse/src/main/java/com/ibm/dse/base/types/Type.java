package com.ibm.dse.base.types;

import com.ibm.dse.base.TypedData;

import java.util.Enumeration;

/* For a regular compound type, if one doesn't set the keyBuilder, the
 * compound type will ask for a keyBuilder from the first property that has
 * a simple type (Builtin/Derived) and apply the keyBuilder for the property
 * to the comparison between compounds of the same type.
 */
public interface Type
{
PropertyDescription addPropertyDescriptor(PropertyDescription desc) throws DSETypeException;
Object createInstance() throws DSETypeException;
Object createInstance(PropertyDescription def) throws DSETypeException;
PropertyDescription getDefaultDescriptorForType();
Class getImplClass();
Key getKey(TypedData typedData) throws DSETypeException;
KeyBuilder getKeyBuilder();
String getName();
/**
 * Property descriptors can be reached both by position and by name.
 */
PropertyDescription getPropertyDescriptor(int index);
PropertyDescription getPropertyDescriptor(String name); 
Enumeration getPropertyDescriptors();
/**
 * Compound types are the ones whose key may come from a property's key builder, as the note above
 * describes.
 */
boolean isCompound();
void setDefaultDescriptorForType(PropertyDescription def);
void setKeyBuilder(KeyBuilder keyBuilder);
}
