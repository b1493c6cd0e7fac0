package com.ibm.dse.tools.workbench.base;

/** 
 * This interface defines the name and value for an attribute within an XML tag.
 * 
 */
 public  interface TagAttribute {
	/**
	 * Values are typed as Object, so callers cast what getValue returns.
	 */
	public static final int marker = 0; 
	
	/**
	 * Return the name of this attribute.
	 * @return name
	 */
	 public String getName ();

	/**
	 * returns the value property from the tag attribute.
	 * 
	 * @return an Object containing the property value
	 */
	 public Object getValue();

	/**
	 * Set the name for this attribute.
	 * @param name
	 */
	 public void setName (String newName);

	/**
	 * Set the value property for the tag attribute.
	 * 
	 */
	 public void setValue(Object newValue);
}
