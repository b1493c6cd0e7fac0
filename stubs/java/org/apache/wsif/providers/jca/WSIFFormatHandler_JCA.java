package org.apache.wsif.providers.jca;

/**
 * Stand-in for Apache WSIF's JCA provider (org.apache.wsif.providers.jca): the format handler
 * of a WSIF record. It is told the record part whose elements changed.
 */
public class WSIFFormatHandler_JCA {
	private Object objectPart;

	/**
	 * Takes the record part whose elements changed.
	 */
	public void setObjectPart(Object part) {
		objectPart = part;
	}
}
