/*
 * Per-request channel state: untyped driver, request, response and session objects, a device type
 * and parsed request data; request and response have no setters.
 */
package com.ibm.dse.clientserver;

import com.ibm.dse.base.KeyedCollection;

public interface ChannelContext {
	public static final int VERSION = 0;

	public Object getChannelDriver();

	public Object getChannelRequest();

	public Object getChannelResponse();

	public Object getChannelSession();

	public String getDeviceType();

	public KeyedCollection getRequestData();

	public void setChannelDriver(Object object);

	public void setChannelSession(Object object);

	public void setDeviceType(String string);

	public void setRequestData(KeyedCollection collection);

}
