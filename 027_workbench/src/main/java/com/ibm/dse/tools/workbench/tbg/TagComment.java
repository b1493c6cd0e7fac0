package com.ibm.dse.tools.workbench.tbg;

import com.ibm.dse.tools.workbench.base.WorkbenchException;

/**
 * Tag <dsewb:! .../>: a comment; it and the rest of its line write nothing.
 */
public class TagComment implements TagProcessor {

	/**
	 * Processes the tag.
	 * @return null, nothing is written
	 */
	public String generate(TbgContext context) throws WorkbenchException, TbgException {
		return null;
	}
}
