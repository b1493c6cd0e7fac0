/*
 * Exposes only the string id that identifies a channel session.
 */
package com.ibm.dse.clientserver;

public interface ChannelSession {
	public static final int VERSION = 0;

	public String getId();

}
