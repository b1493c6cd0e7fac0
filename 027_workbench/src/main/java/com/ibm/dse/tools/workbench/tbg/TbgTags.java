package com.ibm.dse.tools.workbench.tbg;

/**
 * Interface with the names of the TBG tags and its correspondent java process classes.
 */
public interface TbgTags
{
	/**
	 * Maps a tag name to the TagProcessor class name; TbgParser treats null as an unknown tag.
	 */
	public String getClass(String tagName);
	
	public final static int NO_VALUE = 0;
}
