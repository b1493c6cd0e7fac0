package com.ibm.dse.clientserver;

import com.ibm.dse.base.Hashtable;

/**
 * This is a class used to group the request, presentation handlers and any other 
 * useful data.
 */
public class ChannelHandler {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Inc. 5648-D89 (C) Copyright Example Inc. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Inc. ";

	private	RequestHandler fieldRequestHandler = null;
	private	PresentationHandler fieldPresentationHandler = null;
	private Hashtable ht = new Hashtable();
	// $ Version code
	private static void versionMarker() {
	}
	// $ End Of Version code
	public PresentationHandler getPresentationHandler() {
		return fieldPresentationHandler;
	}
	public RequestHandler getRequestHandler() {
		return fieldRequestHandler;
	}
	/**
	 * Get extra information.
	 */
	public Object getValueAt(String key) {
		return ht.get(key); 
	}
	public void setPresentationHandler(PresentationHandler presentationHandler) {
		fieldPresentationHandler = presentationHandler;
	}
	public void setRequestHandler(RequestHandler requestHandler) {
		fieldRequestHandler = requestHandler;
	}
	/**
	 * Set extra information.
	 */
	public void setValueAt(String key,Object info) {
		ht.put(key,info); 
	}
}
