package com.ibm.dse.tools.workbench.base;

/**
 * Default implementation of an attribute of a XML tag.
 */
public class DefaultTagAttribute implements TagAttribute {
	private String name = null;
	private Object value = null;

	/**
	 * @see TagAttribute#getName()
	 */
	public String getName() {
		return name;
	}

	/**
	 * @see TagAttribute#getValue()
	 */
	public Object getValue() {
		return value;
	}

	/**
	 * @see TagAttribute#setName(String)
	 */
	public void setName(String newName) {
		name = newName;
	}

	/**
	 * @see TagAttribute#setValue(Object)
	 */
	public void setValue(Object newValue) {
		value = newValue;
	}

	/**
	 * Answers the attribute as XML text: name="value".
	 */
	public String toString() {
		return name + "=\"" + value + "\"";
	}
}
