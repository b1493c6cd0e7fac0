package com.ibm.dse.tools.workbench.base;

/**
 *	A Tag represents an XML Tag or an XML fragment within a document.
 *
 */

public  interface Tag 
{
	/**
	 * Attributes and subTags are kept in order. setSubTagAt addresses one position in that order,
	 * while setSubTags replaces the whole set.
	 */
	public static final int marker = 0; 
	
	/**
	 * Add a new TagAttribute to this Tag
	 * @see TagAttribute
	 * @param new TagAttribute
	 */
	 public void addAttribute(TagAttribute newAttr);

	/**
	 * Add a subTag to this Tag.
	 * 
	 * @param subTag a Tag to be added.
	 */
	 public void addSubTag(Tag subTag);

	/**
	 * retrieves all attributes declared in the tag
	 * @return a TagAttribute[]
	 */
	 public TagAttribute[] getAttrList();


	/**
	 * Return the name of this Tag
	 * @return name
	 */
	 public String getName();

	/**
	 * Retrieves the list of subTags.
	 * 
	 * @return a Tag array with all subTags.
	 */
	 public Tag[] getSubTags();


	/**
	 * Indicates is this is a Composed Tag
	 * 
	 * 
	 */
	 public boolean isAComposedTag();

	/**
	 * sets the attributes list of the tag
	 */
	 public void setAttrList(TagAttribute[] newList);

	/**
	 * Assign the name of this tag
	 * @param new name of the Tag
	 * 
	 */
	 public void setName(String newName);

	/**
	 * Substitute a subTag at an specific position in the order of elements in the tag.
	 * 
	 * @param a Tag with the value.
	 * @param index an int indicating where to put the subTag.
	 */
	 public void setSubTagAt(Tag newSubTag, int index)
		   throws WBInvalidArgumentException;

	/**
	 * Substitute the current subTag with a new set.
	 * 
	 * @param a Tag array with the new subTag set.
	 */
	 public void setSubTags(Tag[] newSubTags);
}
