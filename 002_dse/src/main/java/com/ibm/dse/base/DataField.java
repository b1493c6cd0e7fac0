package com.ibm.dse.base;

import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.base.types.PropertyDescription;

/**
 * A named data element holding one value object. A new field's value is the empty string until it
 * is set or initialized.
 */
public class DataField extends DataElement {
	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";
    protected Object value = "";

	public DataField() {
		super();
	}

	/**
	 * @param name java.lang.String
	 * @exception java.io.IOException
	 */
	public DataField(String name) throws java.io.IOException {
		super();
		setName(name);
		readExternal();
	}

	/**
	 * The Object clone method 
	 */
	public Object clone() throws java.lang.CloneNotSupportedException {
		// The copy gets the same name, description and descriptor. The value is copied through the
		// descriptor when there is one, otherwise through a public clone() found by reflection; a
		// null value stays unset on the copy.
		DataField retclone = new DataField();
		com.ibm.dse.base.types.PropertyDescription descriptor = getDescriptor();
		Object oldObject = getValue();

		retclone.setName(getName());
		retclone.setDescription(getDescription());
		retclone.setDescriptor(descriptor);

		// a null value is not copied
		if (oldObject == null)
			return retclone;

		if (descriptor != null)
			try {
				retclone.setValue(descriptor.cloneDescriptee(oldObject));
			} catch (DSETypeException exc) {
				exc.printStackTrace();
				throw new java.lang.CloneNotSupportedException("DSETypeException trying to clone DataField.");
			}
		else {
			// try to clone the other way (leave it to final descendant to
			// provide reasonable implementation)
			try {
				java.lang.Class[] parms = new java.lang.Class[0];
				Object[] args = new Object[0];
				// getMethod finds only public methods, so a value without a public clone(), such
				// as a String, a Number or a Boolean, fails here and goes to the catch. Failures raised while
				// invoking clone() also land there.
				java.lang.reflect.Method cloneMethod = oldObject.getClass().getMethod("clone", parms);
				retclone.setValue(cloneMethod.invoke(oldObject, args));
			} catch (Exception exc) {
				// String, Number, Boolean and Character values are shared as they are
				if (oldObject instanceof String | oldObject instanceof Number | oldObject instanceof Boolean | oldObject instanceof Character)
					retclone.setValue(oldObject);
				else
					throw new java.lang.CloneNotSupportedException("DataField value could not be cloned: " + oldObject);
			}
		}
		return retclone;
	}

	public Object getValue() {
        return value;
	}

	/**
	 * initializeFrom method comment.
	 */
	public Object initializeFrom(Tag t) throws java.io.IOException {
		// Cleared first, so a tag without a value attribute leaves the value null rather than the
		// empty string or an earlier value.
		value = null;
		// Walks the attributes from last to first, so if an attribute name repeats, its first
		// occurrence is applied last and wins.
		for (int i = t.getAttrList().size(); --i >= 0;) {
			TagAttribute ta = (TagAttribute) t.getAttrList().elementAt(i);
			String taName = ta.getName();
			Object taValue = ta.getValue();
			if (taName.equals("id"))
				setName((String) taValue);
			else
				if (taName.equals("value"))
					setValue(taValue);
				else if (taName.equals("description"))
					setDescription((String) taValue);
		}
		return this;
	}

	/**
	 * A field has no nested elements, so the result is an empty Vector.
	 */
	public Vector nestedElements() {
		return new Vector();
	}

	/**
	 * Add 'this' to the 'nestedElementsTable'.
	 */
	public void nestedElements(java.util.Hashtable nestedElementsTable) {
        nestedElementsTable.put(this.getName(),this);
	}
	/**
	 * Utility method to add 'this' to a Vector result in a nested field search.
	 */
	public Vector nestedFields() {
		Vector res = new Vector();
		res.addElement(this);
		return res;
	}

	/**
	 * Method to de-serialize an object.
	 *  
	 */
	public void readExternal(java.io.ObjectInput in)
		throws java.io.IOException, java.lang.ClassNotFoundException {
		// Reads the inherited state and then the value, in the same order writeExternal writes
		// them; the two methods must change together.
		super.readExternal(in);
		setValue(in.readObject());
	}
	/**
	 * Create a Byte value Object matching the parameter, and set the DataField
	 * value to it.
	 */
	public void setValue(byte value) {
		this.value = new Byte(value);
	}

	/**
	 * Create a Character value Object matching the parameter, and set the
	 * DataField value to it.
	 */
	public void setValue(char value) {
		this.value = new Character(value);
	}
	/**
	 * Create a Double value Object matching the parameter, and set the
	 * DataField value to it.
	 */
	public void setValue(double value) {
		this.value = new Double(value);
	}
	/**
	 * Create a Float value Object matching the parameter, and set the DataField
	 * value to it.
	 */
	public void setValue(float value) {
		this.value = new Float(value);
	}
	/**
	 * Create an Integer value Object matching the parameter, and set the
	 * DataField value to it.
	 */
	public void setValue(int value) {
		this.value = new Integer(value);
	}

	public void setValue(long value) {
		this.value = new Long(value);
	}
	/**
	 * Set the existing value in the DataField. This could be
	 * String, Boolean, etc. type. But could also be of the client application
	 * type (linked by resource).
	 */
	public void setValue(Object value) {
		this.value = value;
	}

	/**
	 * Create a Boolean value Object matching the parameter, and set the
	 * DataField value to it.
	 */
	public void setValue(boolean value) {
		this.value = new Boolean(value);
	}

	/**
	 * String representation of a Tag representing a DataField.
	 */
	public String toString() {
		String s = JavaExtensions.addAttribute("< " + getTagName() + " ", "id", getName());
		if (getValue() != null) {
			// A null value is left out of the tag; any other value appears as its toString() text.
			s = JavaExtensions.addAttribute(s, "value", getValue() + "");
		}
		s = JavaExtensions.addAttribute(s, "description", getDescription());
		s += "/>";
		return s;
	}

	/**
	 * validate method comment.
	 */
	public Object validate(Object value) throws DSETypeException {
		PropertyDescription propertyDescription = getDescriptor();
		if (propertyDescription == null)
			return value;
		try {
			return propertyDescription.validate(value);
		} catch (DSETypeException e) {
			// Collects the code and message of the thrown exception and of each nested one, and
			// stores them on the field before rethrowing the original.
			ErrorInfo ei = new ErrorInfo(value);
			ei.put(e.getCode(), e.getMessage());

			DSETypeException nested = e;
			boolean cont = true;
			while (cont) {
				try {
					// The walk ends at the first nested exception that is null or not a
					// DSETypeException, since the cast or the getCode() call then throws.
					nested = (DSETypeException) nested.getNestedException();
					ei.put(nested.getCode(), nested.getMessage());
				} catch (Exception ex) {
					// end of the chain, or a nested exception of another type
					cont = false;
				}
			}

			setErrorInfo(ei);
			throw e;
		}
	}

	/**
	 * Method to serialize an object.
	 *  
	 */
	public void writeExternal(java.io.ObjectOutput out)
		throws java.io.IOException {
		// Order must match readExternal: inherited state first, then the value.
		super.writeExternal(out);
		out.writeObject(getValue());
	}
}
