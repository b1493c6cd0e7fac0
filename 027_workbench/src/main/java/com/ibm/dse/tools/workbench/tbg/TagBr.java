package com.ibm.dse.tools.workbench.tbg;

import com.ibm.dse.tools.workbench.base.WorkbenchException;

/**
 * Tag <dsewb:br/>: writes a line break, followed by the text after the tag.
 */
public class TagBr implements TagProcessor {

	/**
	 * Processes the tag.
	 * @return the line break
	 */
	public String generate(TbgContext context) throws WorkbenchException, TbgException {
		return "\r\n";
	}
}
