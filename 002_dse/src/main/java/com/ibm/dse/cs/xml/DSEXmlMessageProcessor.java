package com.ibm.dse.cs.xml;

import com.ibm.dse.base.DataField;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.clientserver.ChannelContext;

/**
 ************************************************************************
 *This class contains code to parse an XML message received by an 
 *XML servlet.
 *
 ************************************************************************
 */
public class DSEXmlMessageProcessor implements MessageProcessor {

	private static final String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

	/**
	 * This method is not used, just a placeholder
	 */
private static void marker() {}
	/**
	 ************************************************************************
	 * This method processes the XML message.
	 *
	 * @param      channelContext   -- The context that contains the data
	 *				and response objects for the current call.
	 * @param      requestData   -- The unparsed request data.
	 ************************************************************************
	 */
public void process(ChannelContext channelContext, String requestData) throws Exception {

	int xmlElementEnd = 0;
	int xmlNameEnd = 0;
	int xmlElementStart = 0;

	KeyedCollection kc = (KeyedCollection) channelContext.getRequestData().getElementAt("data");

	DataField df;
	String dfName;
	String dfValue;

	for (int dataPointer = 0; dataPointer <= requestData.length(); ++dataPointer) {
		// found proper xml tag prefix
		if (requestData.startsWith("<dse_", dataPointer) ) {
			xmlNameEnd = requestData.indexOf(">", dataPointer);
			xmlElementStart = xmlNameEnd + 1;
			xmlElementEnd = requestData.indexOf("</dse_", xmlNameEnd);
			xmlNameEnd = requestData.indexOf(">", xmlElementEnd);
			// an element without its closing tag ends the message and is not taken
			if (xmlElementEnd < 0 || xmlNameEnd < 0)
				break;
			df = new DataField();
			dfName = requestData.substring(dataPointer + 1, xmlElementStart - 1);
			if (dfName.equals("dse_sessionId")) {
				df.setName(dfName);
			}
			else {
				df.setName(dfName.substring(4));
			}
			try {
				dfValue = requestData.substring(xmlElementStart, xmlElementEnd);
				df.setValue(dfValue);
			}
			catch (Exception e) {
				df.setValue("");
			}
			kc.addElement(df);
			dataPointer = xmlNameEnd;
		}

	}
	return;
}
}
