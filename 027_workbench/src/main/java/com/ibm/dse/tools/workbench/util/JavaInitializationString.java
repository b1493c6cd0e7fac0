package com.ibm.dse.tools.workbench.util;

/**
 * A value of the type "Java initialization string": the Java source text
 * that initializes a property, kept as it is written.
 */
public class JavaInitializationString {
	private String value = null;

	/**
	 * Creates the value from its source text.
	 */
	public JavaInitializationString(String value) {
		this.value = value;
	}

	/**
	 * Answers the source text.
	 */
	public String getValue() {
		return value;
	}
}
