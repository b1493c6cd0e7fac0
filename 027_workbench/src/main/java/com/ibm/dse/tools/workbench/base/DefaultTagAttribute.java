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
		return name + "=\"" + escape(String.valueOf(value)) + "\"";
	}

	/**
	 * Answers the text with its ampersands, less-than signs and double quotes as XML entities.
	 */
	private static String escape(String text) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '&') {
				buf.append("&amp;");
			} else if (c == '<') {
				buf.append("&lt;");
			} else if (c == '"') {
				buf.append("&quot;");
			} else {
				buf.append(c);
			}
		}
		return buf.toString();
	}
}
