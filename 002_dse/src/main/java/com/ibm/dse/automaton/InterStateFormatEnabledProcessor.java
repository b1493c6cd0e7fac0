package com.ibm.dse.automaton;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Tag;

/**
 * A processor that carries data across a state change for InterStateFormatSupport: the context of
 * the previous action and the tag of the format that maps it into the next state's context.
 */
public interface InterStateFormatEnabledProcessor
{
	/**
	 * Returns the context of the previous action, or null.
	 */
	public Context getPrevActionContext();

	/**
	 * Stores the context of the previous action.
	 */
	public void setPrevActionContext(Context context);

	/**
	 * Returns the tag of the inter state format, or null.
	 */
	public Tag getInterStateFormatTag();

	/**
	 * Stores the tag of the inter state format.
	 */
	public void setInterStateFormatTag(Tag tag);

	/**
	 * Returns the processor's context.
	 */
	public Context getContext();
}
