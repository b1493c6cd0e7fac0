/*
 * Declares the contract for named data elements that carry a PropertyDescription descriptor and
 * can produce a Key, whose retrieval may throw DSETypeException.
 */
package com.ibm.dse.base;

import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.base.types.Key;
import com.ibm.dse.base.types.PropertyDescription;

public interface TypedData {
    public final static int ZERO = 0;

    // Methods:
    public PropertyDescription getDescriptor();

    public Key getKey() throws DSETypeException;

    public String getName();

    public void setDescriptor(PropertyDescription expectedDescriptor);

    public void setName(String newName);
}
