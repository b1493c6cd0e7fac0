package com.ibm.dse.base;

import java.io.IOException;

/**
 * An extension of Datafield in order to distinguish the elements
 * that are part of the operation data from shared data.
 */
public class OperField extends DataField {

	//The path used to get the field from the context. An empty path means
	//that the field was not put in the Context.

	private String path = "";

	/**
  * Default Constructor
  */
	 
	public OperField() {
		
	}
	
	/**
  * Creates a DataField with the given name
  */
	 
	public OperField(String fieldName) throws IOException {
		
		super(fieldName);
		
	}
	
	/**
	 * Returns the element's path inside the context tree. An empty string
	 * means the element is not in the context, and so it is part of the operation data
	 */
	 
	public String getPath() {
		
		return path;
		
	}
	
	/**
	 * Initialize this element from the given tag
	 */

	public Object initializeFrom(Tag newTag) throws IOException {

		TagAttribute description;
		// The value is cleared first, so a tag without "value" leaves it null. The path is not
		// reset and keeps any earlier value.
		this.value    = null;

		// Attributes are applied in list order, so a repeated attribute takes its last value.
		for(int i=0; i < newTag.getAttrList().size(); i++) 
		{
			description = (TagAttribute) newTag.getAttrList().elementAt(i);
			if(description.getName().equals("id")) 
			{
				this.setName((String) description.getValue());
			} 
			else if(description.getName().equals("description")) 
			{   
				this.setDescription((String) description.getValue());
			}
			else if(description.getName().equals("value")) 
			{       
				// The attribute value is stored as given, without conversion.
				this.setValue(description.getValue());
			}
			else if(description.getName().equals("path")) 
			{
				this.setPath((String) description.getValue());
			}
		}
		return this;
		
	}

	/**
	 * Set the path to this element
	 */

	public void setPath (String newPath) {
		
		path = newPath;
		
	}
}
