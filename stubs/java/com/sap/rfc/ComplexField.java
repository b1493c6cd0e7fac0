package com.sap.rfc;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): a structure parameter or a table row, made of simple fields.
 */
class ComplexField implements IStructure {
	ComplexInfo info;
	String name;
	IField[] fields;

	/**
	 * Creates the fields of a description.
	 */
	ComplexField(ComplexInfo info, String name) {
		this.info = info;
		this.name = name;
		fields = new IField[info.fields.length];
		for (int i = 0; i < fields.length; i++)
			fields[i] = new SimpleField((SimpleInfo) info.fields[i], null);
	}

	/**
	 * Returns a description of the whole, filled when any field is.
	 */
	public IFieldInfo getFieldInfo() {
		final ComplexField c = this;
		return new IFieldInfo() {
			public String getFieldName() { return c.name; }
			public boolean isFilled() {
				for (int i = 0; i < fields.length; i++)
					if (fields[i].getFieldInfo().isFilled())
						return true;
				return false;
			}
		};
	}

	/** Returns the fields in order. */
	public IField[] getFields() { return fields; }

	/**
	 * Returns the field of a name.
	 */
	public IField getField(String name) {
		for (int i = 0; i < fields.length; i++)
			if (fields[i].getFieldInfo().getFieldName().equals(name))
				return fields[i];
		throw new com.sap.rfc.exception.JRfcRfcParameterException("no field " + name + " in " + this.name);
	}

	/** Returns the fields and their values. */
	public String toString() { return name + java.util.Arrays.asList(fields); }
}
