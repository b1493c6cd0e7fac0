package com.ibm.dse.automaton;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Tag;

/**
 * A processor that keeps the context of the previous action and an inter state format tag, so
 * that InterStateFormatSupport can map the previous action's data into the next state.
 */
public interface InterStateFormatEnabledProcessor {

	/**
	 * Returns the processor's own context, to which the previous action context is chained while mapping.
	 */
	public Context getContext();

	/**
	 * Returns the stored inter state format tag, or null.
	 */
	public Tag getInterStateFormatTag();

	/**
	 * Returns the stored context of the previous action, or null.
	 */
	public Context getPrevActionContext();

	/**
	 * Stores the inter state format tag; null clears it.
	 */
	public void setInterStateFormatTag(Tag formatTag);

	/**
	 * Stores the context of the previous action; null clears it.
	 */
	public void setPrevActionContext(Context context);
}
