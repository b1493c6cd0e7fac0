/*
 * Describes a property whose values are java.lang.Float. An optional "initialValue" key is parsed
 * into the initial value, values are shared rather than copied when cloned, and the implementation
 * class is resolved once and cached in a static field.
 */
package com.ibm.dse.base.types.ext;

import com.ibm.dse.base.types.AbstractPropertyDescriptor;
import com.ibm.dse.base.types.DSETypeException;

import java.util.Hashtable;

public class FloatPropertyDescriptor extends AbstractPropertyDescriptor {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Acme Ltd "
			+ "5648-D89 "
			+ "(C) Copyright Acme Ltd 2000 "
			+ "All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Acme Ltd ";
	/*
	 * This is a static member to remember the class that is corresponding with the type
	 */
	static Class floatClass;

	public FloatPropertyDescriptor(String name, Hashtable keyValuePairs) throws DSETypeException {
		this(name, keyValuePairs, null);
	}

	public FloatPropertyDescriptor(String name, Hashtable keyValuePairs, String parentName) throws DSETypeException {
		super(name, keyValuePairs, parentName);
		if (keyValuePairs != null) {
			// Float.valueOf throws NumberFormatException for text that is not a float, which
			// aborts construction.
			String tmp = (String) keyValuePairs.get("initialValue");
			if (tmp != null)
				setInitialValue(Float.valueOf(tmp));
		}
	}

	public Object cloneDescriptee(Object descriptee) throws DSETypeException {
		// Float objects are immutable, so returning the same reference serves as the clone.
		return descriptee;
	}

	public Class getImplClass() {
		Class cls = floatClass;
		if (cls == null) {
			try {
				cls = Class.forName("java.lang.Float");
			}
			catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			floatClass = cls;
		}
		return cls;
	}

}
