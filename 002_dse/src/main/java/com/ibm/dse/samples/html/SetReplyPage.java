package com.ibm.dse.samples.html;

import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.OperationStep;
import com.ibm.dse.base.Trace;

/**
 * Operation step that lets an operation set its own reply page.
 */
public class SetReplyPage extends OperationStep {

/**
 * Reads the pageName parameter of the step and stores it as dse_replyPage.
 * Any reply page set previously is overwritten.
 */
public int execute() throws Exception {
	DataCollection input = getParams();
	String pageName;
	try {
		pageName = (String) input.getValueAt("pageName");
	} catch ( Exception e ) {
		// A failure reading pageName is traced at level 8 and rethrown, so dse_replyPage is left
		// unchanged.
		Trace.trace(8,
			"SetReplyPage.execute: " + e);
			throw e;
	}
	setValueAt("dse_replyPage", pageName);
	return 0;
}
}
