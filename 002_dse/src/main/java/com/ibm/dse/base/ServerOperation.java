/*
 * Extends Operation with accessors for a reply format and an origin workstation string, plus a
 * runInSession call that may throw any exception.
 */
package com.ibm.dse.base;

public interface ServerOperation extends Operation {
	static final int markerValue = 0;
	public FormatElement getCSReplyFormat();
	public String getOriginWorkstation();
	public void runInSession(String s) throws Exception;
	public void setCSReplyFormat(FormatElement fe);
	public void setOriginWorkstation(String s);
}
