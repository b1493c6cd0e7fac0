package com.ibm.dse.tools.workbench.tbg;

import com.ibm.dse.tools.workbench.base.WorkbenchException;

/**
 * Tag <dsewb:break/>: stops the current element of the enclosing loop, which goes on with the next one.
 */
public class TagBreak implements TagProcessor {

	/**
	 * Processes the tag.
	 * @return never returns
	 */
	public String generate(TbgContext context) throws WorkbenchException, TbgException {
		throw new TbgException(TbgException.BREAK);
	}
}
