/*
 * Turns executed server operations and failures into XML replies for a client channel and writes
 * them to the HTTP response. The reply document is kept in the channel context.
 * processSessionReply creates it with an IFX root, while processReply and processSignOffReply
 * append service, operation and SignoffRs elements to whatever document the context already holds.
 * Status elements come from createStatusNode, whose descriptions are looked up in per-language
 * resource bundles cached in static tables. Failure paths echo the request's service and operation
 * names back with an error status and send at once through send, which serializes the tree by hand
 * and records the sent text in a bounded recovery table keyed by the request uid.
 */
package com.ibm.dse.cs.ifx;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.ServerOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.ChannelContext;
import com.ibm.dse.clientserver.ChannelSession;
import com.ibm.dse.clientserver.DSECSServerNotStartedException;
import com.ibm.dse.cs.servlet.CSServer;
import com.ibm.dse.cs.ifx.ext.RecordFormat;
import com.ibm.dse.cs.xml.XmlPresentationHandler;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class IfxPresentationHandler extends XmlPresentationHandler {

    private static final String COPYRIGHT =
        "Licensed Materials - Property of IBM "
            + "Restricted Materials of IBM "
            + "5648-D89 "
            + "(C) Copyright IBM Corp. 2001, 2002 "
            + "All Rights Reserved. "
            + "US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by GSA "
            + "ADP Schedule Contract with IBM Corp ";

    /**
     * Bundle used when no language suffix is given or when no language-specific bundle exists. It
     * is loaded during class initialization, so a missing ifxconnector bundle makes the class fail
     * to initialize.
     */
    public static ResourceBundle defaultIFXResource =
        ResourceBundle.getBundle("ifxconnector");

    /**
     * Shared by every instance. It maps a language suffix such as es_ES or es either to its loaded
     * bundle or to the RESOURCE_BUNDLE_NOT_DEFINED marker, so a suffix that has been looked up is
     * not passed to ResourceBundle.getBundle again. Nothing in this class removes entries.
     */
    public static Hashtable resBundleCache = new Hashtable(10);

    /**
     * Marker stored in resBundleCache for suffixes that have no bundle. It is compared by
     * identity, so a failed lookup is cached just like a successful one.
     */
    protected static Object RESOURCE_BUNDLE_NOT_DEFINED = new Object();

    // returns the index of the '-' separating the status code from its id, or the length if there is none
    private int calculateStatusCode(String code) {
		int i;
		boolean exit=false;
		int lengthOfCode = code.length();

		for(i=0;i<lengthOfCode && !exit; i++) {
			char c = code.charAt(i);
			if ('-' == c){
				exit=true;
				// Example: for "1020-SessionId" the '-' is found at i=4. The decrement to 3
				// cancels the loop's following i++, so the method returns 4, the index of the '-'
				// itself. Without a '-' the loop runs out and the result is the length, for
				// example 1 for "0".
				i--;
			}
		}
		return (i);
	}

    /**
     * Creates an empty <code>Document</code>.
     */
    protected Document createDocument() throws Exception {
        // The Xerces implementation is instantiated by class name, so it must be on the classpath
        // at run time. A failure here is thrown to the caller, whose catch block handles it.
        String className = "org.apache.xerces.dom.DocumentImpl";
        Document doc = (Document) Class.forName(className).newInstance();
        // Each document built here has the single root element IFX, which later steps fetch with
        // getDocumentElement and append to.
        Element root = doc.createElement("IFX");

        //Add the element to the root
        doc.appendChild(root);
        return doc;
    }

    public Node createNodeService(DSEIfxChannelContext channelContext) {
        String serviceName1 = null;
        String serviceName = null;
        String value = null;
        String prefix = null;
        Node childNode = null;
        Node service = null;
        try {
            Document doc = channelContext.getDocument();
            Node statusNode;

            Node rootNode = doc.getDocumentElement();
            // The request arrives as a keyed collection under "data". As the loop below shows, its
            // order table maps position strings ("0", "1", ...) to element names.
            KeyedCollection data =
                (KeyedCollection) channelContext.getRequestData().getElementAt(
                    "data");
            // gets the name of the request service _SvcRq in the document service
            serviceName1 =
                (String) ((Hashtable) data.getOrder()).get(String.valueOf(1));

            //set the name of the siblings and create them
            serviceName = serviceName1.substring(0, serviceName1.length() - 2) + "Rs";
            // Position "1" is the second entry of data and is taken as the service request, for
            // example VerifyICacctSvcRq. Dropping its last two characters and appending Rs gives
            // VerifyICacctSvcRs.
            service = doc.createElement(serviceName);

            //add the status Succesfull
            statusNode = createStatusNode("0", doc,
                                          channelContext.getCustLangSuffix());
            // In this method the service reply starts with a success status. Code "0" has no '-',
            // so createStatusNode produces StatusCode 0, Severity Info and the bundle text for
            // "0".
            service.appendChild(statusNode);

            //add the data to the response service by cicling through the data
            KeyedCollection serviceKColl =
                (KeyedCollection) (((Hashtable) data.getElements()).get(
                    serviceName1));
            // The service's own collection is looked up by the service request name. Its order
            // table fixes the order in which its children are copied below.
            com.ibm.dse.base.Hashtable names = serviceKColl.getElements();
            com.ibm.dse.base.Hashtable order = serviceKColl.getOrder();

            String name;
            for (int j = 0; j < order.size(); j++) {

                // Children are visited by position 0 to size-1, so reply elements follow the
                // request order. Only plain DataField children are copied: a field AcctId with
                // value 123 becomes <AcctId>123</AcctId>, and nested collections are skipped. A
                // field whose value is null throws here, which ends in the catch below.
                DataElement dataElement = (DataElement) names.get((String) order.get("" + j));

                if (dataElement instanceof DataField) {
                    name = ((DataField) dataElement).getName();
                	value = ((DataField) dataElement).getValue().toString();
                    childNode = doc.createElement(name);
                    childNode.appendChild(doc.createTextNode(value));

                    service.appendChild(childNode);
                }
            }
            try {
                // The append is wrapped in its own try, so a DOM failure at this point is ignored
                // and the built service element is still returned.
                rootNode.appendChild(service);
            } catch (Exception e) {
            }
        } catch (Exception e) {
            if (Trace.doTrace(CSConstants.COMPID, 256, 8)) {
                String aMessage = "Problems creating the service node:" + e;
                String aTID = Settings.getTID();
                Trace.trace(
                    CSConstants.COMPID,
                    512,
                    32,
                    aTID,
                    this.getSessionId(channelContext)+": "+aMessage);
            }
            // After any earlier failure, the error reply with status 100 is sent at once through
            // processException. Null is then returned, so processReply stops instead of adding to
            // the document.
            processException(channelContext, new DSEIfxException("100"));
            service = null;
        }
        return service;
    }

    /**
     * This method creates a node status
     *
     * @param code, <code>String</code> code, optionally followed by '-' and an id
     * @param doc, <code>Document</code> doc, the document to which the node will be added
     * @param custLangSuffix, <code>String</code> custLangSuffix
     */
    private Element createStatusNode(
        String code,
        Document doc,
        String custLangSuffix) {
        String statusCode=null;
        String id = null;
        Element state;
        Element item;
		String message;
		// index is the position of the '-' that separates the code from its id, or code.length()
		// when there is no '-'.
		int index = calculateStatusCode(code);


        //Calculate status code and ID
		if (code.length()!=index){ 
			// Example: "1020-SessionId" splits into statusCode "1020" and id "SessionId". "0"
			// keeps id null and skips the id prefix in the description. A trailing '-', as in
			// "5-", gives an empty id rather than null, so the prefix is still added.
			statusCode= code.substring(0,index);
			id = code.substring(index +1,code.length());		
		}else {
			statusCode=code;
		}

        state = doc.createElement("Status");

        //Add status code
        item = doc.createElement("StatusCode");
        item.appendChild(doc.createTextNode(statusCode));
        state.appendChild(item);

        //Add severity
        item = doc.createElement("Severity");
        // Only the code "0" counts as success. Any other code, including one the bundle does not
        // know, is marked Error.
        if (statusCode.equals("0")) {
            item.appendChild(doc.createTextNode("Info"));
        } else {
            item.appendChild(doc.createTextNode("Error"));
        }
        state.appendChild(item);

        item = doc.createElement("StatusDesc");
        // The description is read from the bundle for the customer's language suffix, with the
        // bare status code as the key. The id, when present, only prefixes the text.
        message = getStatusDescription(custLangSuffix, statusCode, id);
        
        item.appendChild(doc.createTextNode(message));
        state.appendChild(item);

        return state;
    }

    /**
     * Echo overload for business errors. The status collection is rendered once by the StatusFmt
     * record format, and that same string is placed as text in every element added here. Because
     * printNode writes text nodes exactly as stored, whatever the format produces reaches the
     * client unescaped.
     */
    public Document echoSvcAndOp(
        ChannelContext channelContext,
        KeyedCollection status,
        Document doc)
        throws DSEException, IOException {
        Node service = null;
        Node operationData;

        String aServiceName;
        String operationRq;
        String operationRs;
        String serviceName;
        String statusString = null;

        Node root = doc.getDocumentElement();

        RecordFormat aReplyFormat =
            (RecordFormat) FormatElement.readObject("StatusFmt");
        statusString = aReplyFormat.format(status);

        // get the KC that represent the request 
        KeyedCollection data =
            (KeyedCollection) channelContext.getRequestData().getElementAt(
                "data");

        // Nothing is added unless data has more than one entry. Position "1" is read as the
        // service, and when data has exactly three entries a SignoffRs is appended after the
        // service reply.
        if (data.size() > 1) {
            //get the name of the request service which is inside the document
            //for example VerifyICacctSvcRq
            aServiceName =
                (String) ((Hashtable) data.getOrder()).get(String.valueOf(1));

            // A second entry that does not end in SvcRq gets no service reply. Only a SignoffRs
            // carrying the status text is added, for example when that entry is a signoff request.
            if (!aServiceName.endsWith("SvcRq")) {
                //We have a bad request service
                //We have to create a SignOffRs node and add the failure message
                Node sorf = doc.createElement("SignoffRs");
                sorf.appendChild(doc.createTextNode(statusString));
                root.appendChild(sorf);
            } else {
                // get the name of the request service which is inside the document and
                //set the correspondent operation response
                aServiceName =
                    (String) ((Hashtable) data.getOrder()).get(String.valueOf(1));
                // Same name rule as createNodeService: the last two characters are replaced by Rs,
                // so a name ending in SvcRq ends in SvcRs.
                serviceName =
                    aServiceName.substring(0, aServiceName.length() - 2) + "Rs";
                service = doc.createElement(serviceName);

                //Add the status to the operation Response
                service.appendChild(doc.createTextNode(statusString));

                // get the KC that represent the request 
                // for example in the verifyICAcctSvcRq service

                KeyedCollection aListOfRequestOperation =
                    (KeyedCollection) (((Hashtable) data.getElements()).get(
                        aServiceName));

                // get the name of the requested operation
                operationRq =
                    (String) aListOfRequestOperation.getOrder().get(String.valueOf(1));
                // The operation is taken from position "1" of the service collection, so AcctInqRq
                // is echoed as AcctInqRs. If that entry does not end in Rq, position "2" is tried.
                // If neither does, the service reply carries only the status text.
                if (operationRq.endsWith("Rq")) {
                    operationRs =
                        operationRq.substring(0, operationRq.length() - 2)
                            + "Rs";
                    operationData = doc.createElement(operationRs);
                    operationData.appendChild(doc.createTextNode(statusString));

                    //Add the operation to the service response
                    service.appendChild(operationData);
                } else {
                    //Try with the second operation
                    operationRq =
                        (String) aListOfRequestOperation.getOrder().get(
                            String.valueOf(2));

                    if (operationRq.endsWith("Rq")) {
                        operationRs =
                            operationRq.substring(0, operationRq.length() - 2)
                                + "Rs";
                        operationData = doc.createElement(operationRs);
                        operationData.appendChild(doc.createTextNode(statusString));
                        //Add the operation to the service response
                        service.appendChild(operationData);
                    }
                }

                try {
                    // As in createNodeService, a failing append is ignored and the document is
                    // returned without the service reply.
                    root.appendChild(service);
                } catch (Exception e) {
                }

                // With four or more data entries no SignoffRs is added. Only a count of exactly
                // three triggers it.
                if(data.size()==3){
                    //add the sing off operation in the response
                    Node sorf = doc.createElement("SignoffRs");
                    sorf.appendChild(doc.createTextNode(statusString));
                    root.appendChild(sorf);
                }

            }

        }
        return doc;

    }

    /**
     * Same echo structure as the overload above, except that each added element gets a Status
     * element built by createStatusNode from statusCode, so Severity and the localized description
     * follow the code. The channel context is cast to DSEIfxChannelContext to obtain the language
     * suffix.
     */
    public Document echoSvcAndOp(
        ChannelContext channelContext,
        String statusCode,
        Document doc)
        throws DSEObjectNotFoundException {

        Node service = null;
        Node operationData;
        String aServiceName;
        String operationRq;
        String operationRs;
        String serviceName;
        Node statusNode;

        Node root = doc.getDocumentElement();

        // get the KC that represent the request 
        KeyedCollection data =
            (KeyedCollection) channelContext.getRequestData().getElementAt(
                "data");

        //check the number of Services
        if (data.size() > 1) {
            // get the name of the request service which is inside the document
            //for example VerifyICacctSvcRq
            aServiceName =
                (String) ((Hashtable) data.getOrder()).get(String.valueOf(1));

            if (!aServiceName.endsWith("SvcRq")) {
                //We have a bad request service in the xml document
                //We have to create a SignOffRs node and add the failure message
                Node sorf = doc.createElement("SignoffRs");
                // Same case as the other overload: the second data entry is not a service request,
                // so only a SignoffRs with a Status element is added.
                statusNode =
                    createStatusNode(
                        statusCode,
                        doc,
                        ((DSEIfxChannelContext) channelContext)
                            .getCustLangSuffix());
                sorf.appendChild(statusNode);
                root.appendChild(sorf);
            } else {
                // get the name of the request service which is inside the document and
                //set the correspondent operation response
                aServiceName =
                    (String) ((Hashtable) data.getOrder()).get(String.valueOf(1));
                serviceName =
                    aServiceName.substring(0, aServiceName.length() - 2) + "Rs";
                service = doc.createElement(serviceName);

                //Add the status of the service
                statusNode =
                    createStatusNode(
                        statusCode,
                        doc,
                        ((DSEIfxChannelContext) channelContext)
                            .getCustLangSuffix());
                // A DOM node can have only one parent. A fresh Status element is therefore built
                // for the service, another for the operation and a third for the SignoffRs,
                // instead of reusing one.
                service.appendChild(statusNode);

                //create the status node with the appropiate description generating
                //for the operation
                statusNode =
                    createStatusNode(
                        statusCode,
                        doc,
                        ((DSEIfxChannelContext) channelContext)
                            .getCustLangSuffix());

                // get the KC that represent the request 
                // for example in the verifyICAcctSvcRq service

                KeyedCollection aListOfRequestOperation =
                    (KeyedCollection) (((Hashtable) data.getElements()).get(
                        aServiceName));

                // get the name of the requested operation
                operationRq =
                    (String) aListOfRequestOperation.getOrder().get(String.valueOf(1));
                // If neither position "1" nor position "2" ends in Rq, the second Status element
                // built above is never attached.
                if (operationRq.endsWith("Rq")) {
                    operationRs =
                        operationRq.substring(0, operationRq.length() - 2)
                            + "Rs";
                    operationData = doc.createElement(operationRs);
                    operationData.appendChild(statusNode);

                    //Add the operation to the service response
                    service.appendChild(operationData);
                } else {
                    //Try with the second operation
                    operationRq =
                        (String) aListOfRequestOperation.getOrder().get(
                            String.valueOf(2));

                    if (operationRq.endsWith("Rq")) {
                        operationRs =
                            operationRq.substring(0, operationRq.length() - 2)
                                + "Rs";
                        operationData = doc.createElement(operationRs);
                        operationData.appendChild(statusNode);

                        //Add the operation to the service response
                        service.appendChild(operationData);
                    }
                }

                try {
                    root.appendChild(service);
                } catch (Exception e) {
                }

                if (data.size() == 3) {
                    //add the sing off operation in the response
                    Node sorf = doc.createElement("SignoffRs");

                    // The earlier Status elements already have parents, so the SignoffRs gets its
                    // own new one.
                    statusNode =
                        createStatusNode(
                            statusCode,
                            doc,
                            ((DSEIfxChannelContext) channelContext)
                                .getCustLangSuffix());
                    sorf.appendChild(statusNode);
                    root.appendChild(sorf);
                }

            }

        }
        return doc;

    }

    /**
     * Builds one element named name plus Rs whose text comes from a record format. With an
     * operation, the text is the operation's reply format applied to the operation, and an
     * operation without a reply format yields an empty element. With a null operation, the method
     * answers a signon from the session's user context. Any failure is rethrown as
     * DSEIfxException, keeping a DSEException's code and using 100 otherwise. Callers turn that
     * code into a Status element through processOperationException.
     */
    public Node formatResponse(
        DSEIfxChannelContext channelContext,
        ServerOperation aServerOperation,
        String operationName)
        throws DSEIfxException {
        java.lang.String formattedResultData = null;
        Node response = null;
        Date clientDate = null;
        Document aDoc;

        try {
            aDoc = channelContext.getDocument();
            if (aServerOperation != null) {
                FormatElement aReplyFormat =
                    aServerOperation.getCSReplyFormat();
                if (aReplyFormat != null) {
                    if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                        String aMessage = "Unformatting received data... ";
                        String aTID = Settings.getTID();
                        Trace.trace(
                            CSConstants.COMPID,
                            512,
                            32,
                            aTID,
                            this.getSessionId(channelContext)+": "+aMessage);
                    }
                    aReplyFormat.getName();
                    formattedResultData = aReplyFormat.format(aServerOperation);

                    response = aDoc.createElement(operationName + "Rs");
                    response.appendChild(
                        aDoc.createTextNode(formattedResultData));
                } else {
                    if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                        String aMessage = "No data to unformat...";
                        String aTID = Settings.getTID();
                        Trace.trace(
                            CSConstants.COMPID,
                            512,
                            32,
                            aTID,
                            this.getSessionId(channelContext)+": "+aMessage);
                    }
                    response = aDoc.createElement(operationName + "Rs");
                }
            } else { //operations to perform when a signon is received.
                // The user context is found through the session id from getSessionIdForClient. For
                // a request without a session, that id is the SessKey sent in SignonRq, and a
                // session cookie may be added to the response.
                Context userContext =
                    Context.getCurrentContextForSession(
                        getSessionIdForClient(channelContext));
                String establishSessionOp;

                // get the ClientDt sent in the request, if any
                try {
                    // ClientDt is read from the first child of data. A missing entry or any lookup
                    // error leaves clientDate null, and ServerDt is then the only date set.
                    clientDate =
                        (Date) ((KeyedCollection) ((KeyedCollection) channelContext.getRequestData().getElementAt("data")).getElementAt(0)).getValueAt("ClientDt");
                } catch (Exception e) {
                }

                //verify if the requested CustLangPref has change
                String custLangPref = channelContext.getCustLangPref();
                // When the requested language differs from the stored one and a status code is
                // stored, StatusDesc is re-read in the new language before CustLangPref is
                // updated. With no stored status, the stored preference is left unchanged.
                String custLangPrefStored =
                    (String) userContext.getValueAt("CustLangPref");
                if (!custLangPref.equals(custLangPrefStored)) {
                    Integer storedStatus =
                        (Integer) userContext.getValueAt("Status.StatusCode");
                    if (storedStatus != null) {
                        String statusDesc =
                            getStatusDescription(
                                channelContext.getCustLangSuffix(),
                                storedStatus.toString(), null);
                        userContext.setValueAt("Status.StatusDesc", statusDesc);
                        userContext.setValueAt("CustLangPref", custLangPref);
                    }
                }

                if (clientDate != null) {
                    userContext.setValueAt("ClientDt", clientDate);
                }
                // ServerDt is set to the current server time on every signon reply built here.
                userContext.setValueAt(
                    "ServerDt",
                    new Date(System.currentTimeMillis()));

                //I get the start up operation from the settings file,
                //However the convention is that it ends with Rq
                //So I have to remove the last two characters:
                establishSessionOp =
                    (String) (Settings.getSettings().getValueAt(
                        "channelHandlers."
                            + channelContext.getDeviceType()
                            + ".startupOp"));
                // Example: a startupOp setting of SignonRq becomes Signon, so the format
                // SignonRepFmt is read and the element SignonRs is built. The last two characters
                // are removed whatever they are, so the setting must be at least two characters
                // long.
                establishSessionOp =
                    establishSessionOp.substring(
                        0,
                        establishSessionOp.length() - 2);

                RecordFormat aReplyFormat =
                    (RecordFormat) FormatElement.readObject(
                        establishSessionOp + "RepFmt");
                formattedResultData = aReplyFormat.format(userContext);
                response = aDoc.createElement(establishSessionOp + "Rs");
                response.appendChild(
                    aDoc.createTextNode(formattedResultData));
            }
            return response;
        } catch (Exception e) {
            if (e instanceof DSEException) {
                throw new DSEIfxException(((DSEException) e).getCode());
            } else {
                throw new DSEIfxException("100");
            }

        }
    }

    /**
     * Gets the ResourceBundle for the given CustLangSuffix, falling back to the
     * general language and then to the default resource.
     */

    public ResourceBundle getResourceBundle(String custLangSuffix) {
        //Check for null
        if (custLangSuffix == null) {
            // A null suffix bypasses the cache and returns the default bundle directly.
            return defaultIFXResource;
        }

        //Check whether the value has been stored and get it
        Object resIFXResource = resBundleCache.get(custLangSuffix);
        // The first lookup for a suffix loads ifxconnector_<suffix>. A missing bundle is stored as
        // the marker, so later requests for that suffix skip the load.
        if (resIFXResource == null) { //value not previously stored
            try {
                //get the resource
                resIFXResource =
                    ResourceBundle.getBundle(
                        "ifxconnector_" + custLangSuffix);
            } catch (MissingResourceException e) {
                //The resource is not defined
                resIFXResource = RESOURCE_BUNDLE_NOT_DEFINED;
            }
            resBundleCache.put(custLangSuffix, resIFXResource);
        }
        // Identity comparison with the marker separates a cached bundle from a cached failed
        // lookup.
        if (resIFXResource != RESOURCE_BUNDLE_NOT_DEFINED) {
            //the value is in the cache
            return (ResourceBundle) resIFXResource;
        }

        //The resource is not defined, try with the general one:
        //Check for _ symbol
        int index = custLangSuffix.indexOf("_");
        // Example: for es_ES with no ifxconnector_es_ES bundle, the text before the first
        // underscore gives es, and ifxconnector_es is tried and cached the same way. A suffix
        // without an underscore, such as es, falls straight to the default bundle.
        if (index == -1) { //This is part of an atomic CustLangSuffix
            return defaultIFXResource;
        }

        //Check whether the general value has been stored and get it
        resIFXResource =
            resBundleCache.get(custLangSuffix.substring(0, index));
        if (resIFXResource == null) { //value not previously stored
            try {
                //get the general resource
                resIFXResource =
                    ResourceBundle.getBundle(
                        "ifxconnector_"
                            + custLangSuffix.substring(0, index));
            } catch (MissingResourceException e) {
                //The general resource is not defined
                resIFXResource = RESOURCE_BUNDLE_NOT_DEFINED;
            }
            resBundleCache.put(
                custLangSuffix.substring(0, index),
                resIFXResource);
        }
        if (resIFXResource != RESOURCE_BUNDLE_NOT_DEFINED) {
            //the general resource exists
            return (ResourceBundle) resIFXResource;
        }

        //The general resouce is not defined; I try with the default one
        return defaultIFXResource;
    }

    /**
     * Resolves the session id in three cases: the id of an HttpSession, the id of a
     * ChannelSession, or, when there is no session, the SessKey sent in the signon request. A
     * session of any other type leaves the initial "-1".
     */
    private String getSessionIdForClient(ChannelContext channelContext)
        throws DSEIfxException {
        boolean usingCookies;
        String sessionIDToClient = "-1";
        try {
            //Get the session IDs
            if (channelContext.getChannelSession() instanceof HttpSession) {
                sessionIDToClient =
                    ((HttpSession) channelContext.getChannelSession()).getId();
                usingCookies = true;
            } else if (
                channelContext.getChannelSession() instanceof ChannelSession) {
                sessionIDToClient =
                    ((ChannelSession) channelContext.getChannelSession())
                        .getId();
                usingCookies = false;
            } else if (channelContext.getChannelSession() == null) {
                //Get the session ID sent from the client
                sessionIDToClient =
                    (String) channelContext.getRequestData().getValueAt(
                        "data.SignonRq.SessKey");
                //Add the cookie if the client uses cookies
                if (usingCookies(channelContext)) {
                    // For a client without a session that uses cookies, the SessKey it sent is set
                    // as the session-id cookie on the response. Servlet cookies only take effect
                    // if they are added before the response body is committed.
                    Cookie cookie =
                        new Cookie(
                            CSConstants.SESSIONIDNAME,
                            sessionIDToClient);
                    HttpServletResponse res =
                        (HttpServletResponse) channelContext.getChannelResponse();
                    res.addCookie(cookie);
                    usingCookies = true;
                } else {
                    usingCookies = false;
                }
            }

            return sessionIDToClient;

        } catch (Exception e) {
            if (Trace.doTrace(CSConstants.COMPID, 256, 8)) {
                String aMessage =
                    "problems  geting the  sessionIDTo the client; exception: "
                        + e;
                String aTID = Settings.getTID();
                Trace.trace(
                    CSConstants.COMPID,
                    256,
                    8,
                    aTID,
                    this.getSessionId(channelContext)+": "+aMessage);
            }
            // The code 1020-SessionId is split by createStatusNode into status 1020 and id
            // SessionId, so the description is prefixed with the id text.
            throw new DSEIfxException("1020-SessionId");

        }

    }

    public String getStatusDescription(
        String custLangSuffix,
        String statusCode,
        String id) {
        String message;
        ResourceBundle ifxResource = getResourceBundle(custLangSuffix);

        try {
            // ResourceBundle.getString throws MissingResourceException for an unknown key, which
            // is what sends control to the fallback message.
            message = ifxResource.getString(statusCode);
            if (id != null) {
                message =
                    ifxResource.getString("id")
                        + " : "
                        + id
                        + " "
                        + message;
            }
        } catch (Exception e) {
            message =
                "Description for status code "
                    + statusCode
                    + " not found in the resourceBundle";
        }		
        return message;
    }

    /**
     * Stores the bytes just sent under the request's new uid in the root context's UIDSList table,
     * while UIDSOrderList records insertion order. Both must already exist in the root context.
     * Requests without a non-blank uid are not recorded.
     */
    public void keepRecoveryData(
        ChannelContext channelContext,
        ByteArrayOutputStream bos)
        throws Exception {

        KeyedCollection kColl;
        String newuid = ((DSEIfxChannelContext) channelContext).getNewUid();

        if (newuid != null && newuid.trim().length() > 0) {
            Context ctx = Context.getRoot();
            java.util.Hashtable uidList = (java.util.Hashtable) ctx.getValueAt("UIDSList");
            java.util.Vector uidOrderList = (java.util.Vector) ctx.getValueAt("UIDSOrderList");
            //keep a maximum of 32 messages to recover in an error situation
            synchronized (uidList) {
                // Locking uidList makes eviction and insertion a single step for every caller of
                // these two methods. When 32 entries are held, the oldest uid, the first in the
                // order list, is dropped from both structures before the new one is added, so the
                // table stays at 32.
                if (uidList.size() >= 32) {
                    String uid = (String) uidOrderList.firstElement();
                    uidList.remove(uid);
                    uidOrderList.remove(uid);
                }
                uidOrderList.add(newuid);
                kColl = (KeyedCollection) DataElement.readObject("RecoveryErrorData");
                kColl.setValueAt("Response", bos);
                uidList.put(newuid, kColl);
            }
        }

    }

    /**
     * String variant used by the UTF-8 branch of send. Otherwise it matches the byte overload, and
     * the type stored under Response corresponds to the resend overload that writes that form.
     */
    public void keepRecoveryData(
        ChannelContext channelContext,
        String xmlData)
        throws Exception {

        KeyedCollection kColl;
        String newuid = ((DSEIfxChannelContext) channelContext).getNewUid();

        if (newuid != null && newuid.trim().length() > 0) {
            Context ctx = Context.getRoot();
            java.util.Hashtable uidList = (java.util.Hashtable) ctx.getValueAt("UIDSList");
            java.util.Vector uidOrderList = (java.util.Vector) ctx.getValueAt("UIDSOrderList");
            //keep a maximum of 32 messages to recover in an error situation
            synchronized (uidList) {
                if (uidList.size() >= 32) {
                    String uid = (String) uidOrderList.firstElement();
                    uidList.remove(uid);
                    uidOrderList.remove(uid);
                }
                uidOrderList.add(newuid);
                kColl = (KeyedCollection) DataElement.readObject("RecoveryErrorData");
                kColl.setValueAt("Response", xmlData);
                uidList.put(newuid, kColl);
            }
        }

    }

    /**
     * Only a Status collection whose Severity is exactly "Error" counts as failure. A missing
     * Status, a null Severity or any other lookup error counts as success, so those cases go to
     * formatResponse rather than processOperationException.
     */
    protected boolean operationResultIsCorrect(ServerOperation op) {

        KeyedCollection status;
        String severity;
        try {
            if (op == null) {
                //There is no execption and it is a login or signoff operation
                return true;
            }
            status = (KeyedCollection) op.getContext().getElementAt("Status");
            severity = (String) status.getValueAt("Severity");
            if (!severity.equals("Error")) {
                //There is no error to execute the operation
                return true;
            }
            return false;
        } catch (Exception e) {
            return true;
        }

    }

    /**
     * Serializes a DOM subtree by hand. Text nodes are returned exactly as stored, with no
     * escaping. Elements become <tag>children</tag> with attributes omitted, and an element
     * without children prints as <tag></tag>. Example: an element AcctRs holding the text x prints
     * as <AcctRs>x</AcctRs>. Any other node type returns null.
     */
    protected String printNode(Node node) {
        StringBuffer result;
        if (node instanceof Text) {
            return node.getNodeValue();
        } else if (node instanceof Element) {
            result = new StringBuffer();
            result.append('<');
            result.append(((Element) node).getTagName());
            result.append('>');

            if (node.hasChildNodes()) {
                NodeList nl = node.getChildNodes();
                int size = nl.getLength();
                for (int i = 0; i < size; i++) {
                    result.append(printNode(nl.item(i)));

                }
            }
            result.append('<');
			result.append('/');
            result.append(((Element) node).getTagName());
            result.append('>');
            return result.toString();
        }
        return null;
    }

    /**
     * This processes an exception in the presentation handler
     *
     * @param exception, <code>Exception</code> the exception
     */
    public void processException(
        ChannelContext channelContext,
        DSEIfxException exception) {
        String aMessage;
        Node response;
        Node statusNode;
        Document doc;
        // Builds and sends a complete error reply at once on a new document, not the one in the
        // channel context. The reply holds a SignonRs with a Status built from the exception's
        // status, followed by the echoed service, operation and signoff replies. Failures while
        // building or sending go to handleException, so nothing is rethrown.
        String statusCode = exception.getStatus();     
        try {

            // create the SignonRs node carrying the status
            doc = createDocument();

            response = doc.createElement("SignonRs");
            statusNode = (doc.getDocumentElement()).getFirstChild();
            statusNode =
                createStatusNode(
                    statusCode,
                    doc,
                    ((DSEIfxChannelContext) channelContext).getCustLangSuffix());
            // add the node SignonRs to the current document
            response.appendChild(statusNode);
            Element root = doc.getDocumentElement();
            root.appendChild(response);

            // The echo uses the same status code, so every reply element added to this document
            // carries the same code and severity.
            doc = echoSvcAndOp(channelContext, statusCode, doc);
            send(
                channelContext,
                doc,
                ((DSEIfxChannelContext) channelContext).getDocType());
            if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                aMessage =
                    "Sending exception to client: " + exception.toString();
                String aTID = Settings.getTID();
                Trace.trace(
                    CSConstants.COMPID,
                    512,
                    32,
                    aTID,
                    this.getSessionId(channelContext)+": "+aMessage);
            }
        } catch (Exception e) {
            handleException(e);

        }
    }

    /**
     * This processes an exception in the presentation handler.
     * Any exception that is not a DSEIfxException is reported with status 100.
     *
     * @param exception, <code>Exception</code> the exception
     */
    public void processException(
        ChannelContext channelContext,
        Exception exception) {
        // Through this overload, processSessionReply reports a stopped server with status 100
        // unless the exception it passes is itself a DSEIfxException.
        if (!(exception instanceof DSEIfxException)) {
            exception = new DSEIfxException("100");
        }

        processException(channelContext, (DSEIfxException) exception);
    }

    /**
     * processExceptionInRequest
     *
     * @param exception, <code>Exception</code> the exception
     */
    public void processExceptionInRequest(
        DSEIfxChannelContext channelContext,
        DSEIfxException exception) {
        Document doc;
        // Unlike processException, this method reuses the context's document, so elements added
        // before the failure are sent together with the echoed error replies, and no SignonRs is
        // added.
        String statusCode = exception.getStatus();
        try {

            doc = channelContext.getDocument();
            doc = echoSvcAndOp(channelContext, statusCode, doc);
            send(channelContext, doc, channelContext.getDocType());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * This method process the operation results
     * and if there is an error calling the process operation
     * this method will be responsable to set
     * the error.
     *
     * @param operationName, <code>String</code> operationName
     * @param statusCode, <code>String</code> statusCode
     * @param node, <code>Node</code> node, the node to which the error will be added
     * @param doc, <code>Document</code>, doc, the document to which the element will be returned
     */
    public void processOperationException(
        ServerOperation aServerOperation,
        String operationName,
        Node node,
        String statusCode,
        Document doc,
        String custLangSuffix)
        throws Exception {
        String name;
        String aMessage;
        String statusString = null;
        Node statusNode = null;
        try {

            // The element is named operationName plus Rs, so Signon gives SignonRs. It is appended
            // to node only after its content is complete.
            name = operationName + "Rs";

            //Add the operation to the document
            Node operation = doc.createElement(name);

            //verify if the error is business error and we have to use the status data or technical Error
            if (statusCode == null) {
                // A null statusCode marks a business error: the operation's own Status collection
                // is formatted with StatusFmt and added as text. Otherwise the code, with an
                // optional '-' id, becomes a Status element through createStatusNode.
                RecordFormat aReplyFormat =
                    (RecordFormat) FormatElement.readObject("StatusFmt");
                statusString =
                    aReplyFormat.format(
                        (KeyedCollection) aServerOperation
                            .getContext()
                            .getElementAt("Status"));
                operation.appendChild(doc.createTextNode(statusString));
            } else { //technical Error
                statusNode =
                    createStatusNode(statusCode, doc, custLangSuffix);
                operation.appendChild(statusNode);

            }

            node.appendChild(operation);
            return;

        } catch (Exception e) {

            if (Trace.doTrace(CSConstants.COMPID, 256, 8)) {
                aMessage = "Problems with the Status Format :" + e;
                String aTID = Settings.getTID();
                Trace.trace(
                    CSConstants.COMPID,
                    512,
                    32,
                    aTID,
                    aMessage);
            }
            // Any failure, including a missing Status collection, is rethrown as status 100 for
            // the caller's catch block.
            throw new DSEIfxException("100");
        }

    }

    /**
     * This method is responsable to process the operation results
     * and to return them in a way that the client can understand.
     *
     * @param channelContext, <code>IfxChannelContext</code> channelContext
     * @param aServerOperation, <code>ServerOperation</code> the executed operation
     *
     */
    public void processReply(
        DSEIfxChannelContext channelContext,
        ServerOperation aServerOperation) {

        String aMessage;
        Document aDoc;

        String prefix = null;

        Node service = null;

        Node response;

        try {
            // Adds the reply for one operation to the document already held by the context and
            // does not send it. With a null operation nothing is added.
            aDoc = channelContext.getDocument();
            if (aServerOperation != null) {

                //Create the services
                service =
                    createNodeService(
                        channelContext);
                // createNodeService has already sent an error reply when it returns null, so
                // stopping here avoids a second response.
                if (service == null) {
                    return;
                }
                String name2 = aServerOperation.getName();

                // Example: an operation named AcctInqRq becomes AcctInq, and with the request
                // prefix X it becomes XAcctInq, so the reply element is XAcctInqRs inside the
                // service reply. Operation names must be at least two characters long.
                name2 = name2.substring(0, name2.length() - 2);
                prefix = channelContext.getRequestPrefix();
                if (prefix != null) {
                    name2 = prefix + name2;
                }
                if (operationResultIsCorrect(aServerOperation)) {
                    try {
                        response = formatResponse(channelContext, aServerOperation, name2);
                    	//Add the operation to the service response
                        service.appendChild(response);
           
                    } catch (DSEIfxException d1) {
                        // A formatting failure becomes an operation reply with a technical Status
                        // taken from the exception's code, still placed inside the service reply.
                        processOperationException(
                            aServerOperation,
                            name2,
                            service,
                            d1.getStatus(),
                            aDoc,
                            channelContext.getCustLangSuffix());
                    }
                } else {
                    if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                        aMessage = "There has been an error executing the operation , unformating the error status...";

                        String aTID = Settings.getTID();
                        Trace.trace(
                            CSConstants.COMPID,
                            512,
                            32,
                            aTID,
                            this.getSessionId(channelContext)+": "+aMessage);
                    }
                    // A null code makes processOperationException format the operation's own
                    // Status collection, so the client sees the business status.
                    processOperationException(
                        aServerOperation,
                        name2,
                        service,
                        null,
                        aDoc,
                        channelContext.getCustLangSuffix());
                }

            }

            if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                aMessage = "Sending operation results to client:";
                String aTID = Settings.getTID();
                Trace.trace(
                    CSConstants.COMPID,
                    512,
                    32,
                    aTID,
                    this.getSessionId(channelContext)+": "+aMessage);
            }
        } catch (Exception e) {
            if (Trace.doTrace(CSConstants.COMPID, 256, 8)) {
                aMessage =
                    "Problems processing service response  to the client."
                        + "Exception :"
                        + e;
                String aTID = Settings.getTID();
                Trace.trace(
                    CSConstants.COMPID,
                    512,
                    32,
                    aTID,
                    this.getSessionId(channelContext)+": "+aMessage);
            }
            // Exceptions thrown by processOperationException also arrive here, so the reply
            // becomes a freshly built status 100 error sent by processException.
            processException(channelContext, new DSEIfxException("100"));
        }

    }

    /**
     *  this method creates a response when a session is open
     *
     * @param channelContext, <code>IfxChannelContext</code> channelContext
     * @param op, <code>ServerOperation</code> op, the server operation that has executed the last request
     *
     */
    public void processSessionReply(
        DSEIfxChannelContext channelContext,
        ServerOperation op) {
        Node response = null;
        Document doc;
        String sessionIDToClient = "-1";

        try {
            // A stopped server is answered at once with an error reply, and no document is built.
            if (Context.getCSServer().getServerStatus() == CSServer.STOPPED) {
                processException(channelContext, new DSECSServerNotStartedException("server not initiated"));
                if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                    String aMessage = "Sending the session reply exception to client: ";
                    String aTID = Settings.getTID();
                    Trace.trace(CSConstants.COMPID, 512, 32, aTID, this.getSessionId(channelContext)+": "+aMessage);
                }
            } else {
                doc = createDocument();
                Node root = doc.getDocumentElement();
                // The new document is stored in the context before formatResponse runs, because
                // formatResponse creates its element from the context's document.
                channelContext.setDocument(doc);
                if (operationResultIsCorrect(op)) {
                    try {
                        // A null op passes operationResultIsCorrect, so formatResponse takes its
                        // signon path and builds SignonRs from the user context. On success the
                        // element is appended but not sent here.
                        response = formatResponse(channelContext, op, "Signon");
                        root.appendChild(response);
                    } catch (DSEIfxException e1) {
                        // On a technical failure, a SignonRs with a Status for the exception's
                        // code is added, the request is echoed with the same code, and the reply
                        // is sent immediately.
                        processOperationException(op, "Signon", root, e1.getStatus(), doc, channelContext.getCustLangSuffix());
                        doc = echoSvcAndOp(channelContext, e1.getStatus(), doc);
                        send(channelContext, doc, channelContext.getDocType());
                    }
                } else { //error conditions
                    processOperationException(op, "Signon", root, null, doc, channelContext.getCustLangSuffix());
                    // This branch is only reached with a non-null op whose Severity is Error. Its
                    // Status collection is formatted into the echoed elements as text.
                    KeyedCollection status = (KeyedCollection) op.getElementAt("Status");
                    doc = echoSvcAndOp(channelContext, status, doc);
                    send(channelContext, doc, channelContext.getDocType());
                }
            }
        } catch (Exception e) {
            if (Trace.doTrace(CSConstants.COMPID, 256, 8)) {
                String aMessage = "problems  creating the signOnResponse reply; exception: " + e;
                String aTID = Settings.getTID();
                Trace.trace(CSConstants.COMPID, 256, 8, aTID, this.getSessionId(channelContext)+": "+aMessage);
            }
            processException(channelContext, new DSEIfxException("100"));

        }
    }

    /**
     * This method process the operation results
     * and creates a response when a session is closed
     * and if there is an error calling the process operation
     * this method will be responsable to set the error 
     *
     * @param channelContext, <code>IfxChannelContext</code> channelContext
     * @param aServerOperation, <code>ServerOperation</code> the executed operation
     *
     */
    public void processSignOffReply(
        DSEIfxChannelContext channelContext,
        ServerOperation aServerOperation) {

        String aMessage;

        Document aDoc;

        try {
            // Appends SignoffRs directly under the IFX root of the context's document rather than
            // inside a service reply, and does not send. A null operation adds nothing.
            aDoc = channelContext.getDocument();
            if (aServerOperation != null) {
                if (operationResultIsCorrect(aServerOperation)) {
                    try {
                        Node response =
                            formatResponse(
                                channelContext,
                                aServerOperation,
                                "Signoff");
                        aDoc
                            .getDocumentElement()
                            .appendChild(response);
                    } catch (DSEIfxException d1) {
                        processOperationException(
                            aServerOperation,
                            "Signoff",
                            aDoc.getDocumentElement(),
                            d1.getStatus(),
                            aDoc,
							channelContext.getCustLangSuffix());

                    }

                } else {
                    if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                        aMessage = "There has been an error executing the operation , unformating the error status...";
                        String aTID = Settings.getTID();
                        Trace.trace(
                            CSConstants.COMPID,
                            512,
                            32,
                            aTID,
                            this.getSessionId(channelContext)+": "+aMessage);
                    }
                    processOperationException(
                        aServerOperation,
                        "Signoff",
                        aDoc.getDocumentElement(),
                        null,
                        aDoc,
                        channelContext.getCustLangSuffix());
                }

            }
            if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                aMessage = "Sending operation results to client:";
                String aTID = Settings.getTID();
                Trace.trace(
                    CSConstants.COMPID,
                    512,
                    32,
                    aTID,
                    this.getSessionId(channelContext)+": "+aMessage);
            }
        } catch (Exception e) {
            if (Trace.doTrace(CSConstants.COMPID, 256, 8)) {
                aMessage =
                    "Problems processing service response  to the client."
                        + "Exception :"
                        + e;
                String aTID = Settings.getTID();
                Trace.trace(
                    CSConstants.COMPID,
                    512,
                    32,
                    aTID,
                    this.getSessionId(channelContext)+": "+aMessage);
            }
            processException(channelContext, new DSEIfxException("100"));
        }
    }

    /**
     * This method sends the message response to the client
     *
     * @param message, <code>ByteArrayOutputStream</code> message
     * @param channelContext, <code>IfxChannelContext</code> channelContext
     */
    protected void resend(
        ChannelContext channelContext,
        ByteArrayOutputStream message)
        throws Exception {
        DataOutputStream out;
        HttpServletResponse res =
            (HttpServletResponse) channelContext.getChannelResponse();

        // Writes the stored bytes unchanged, with the content length equal to the byte count. This
        // matches the byte-array entries recorded by the non-UTF-8 branch of send.
        res.setContentType("application/octet-plain");
        out = new DataOutputStream(res.getOutputStream());
        res.setContentLength(message.toByteArray().length);
        out.write(message.toByteArray());
        out.flush();
        out.close();
        ((DSEIfxChannelContext) channelContext).setResponseSent(true);
    }

    /**
     * This method sends the message response to the client
     *
     * @param message, <code>String</code> message
     * @param channelContext, <code>IfxChannelContext</code> channelContext
     */
    protected void resend(ChannelContext channelContext, String message)
        throws Exception {
        DataOutputStream out;
        HttpServletResponse res =
            (HttpServletResponse) channelContext.getChannelResponse();

        res.setContentType("application/octet-plain");
        out = new DataOutputStream(res.getOutputStream());
        // writeUTF prefixes the encoded bytes with a two-byte length
        res.setContentLength(message.getBytes("UTF-8").length + 2);
        // Sends a string in the same two-byte-prefixed form that the UTF-8 branch of send
        // produced, matching the String entries recorded in the recovery table.
        out.writeUTF(message);
        out.flush();
        out.close();
        ((DSEIfxChannelContext) channelContext).setResponseSent(true);
    }

    /**
     * This method sends the response to the client and assume
     * that the content type is application/octet-plain
     *
     * @param doc, <code>Document</code> doc, the document to send to the client
	 * @param dtdName, <code>String</code> dtdName
     */
    protected void send(ChannelContext channelContext, Document doc, String dtdName)
        throws Exception {
        DataOutputStream out;
        String xmlData;
        String encoding = null;
        HttpServletResponse res =
            (HttpServletResponse) channelContext.getChannelResponse();

        // The content type is set before the output stream is obtained and written, so the header
        // is in place before the body.
        res.setContentType("application/octet-plain");
        out = new DataOutputStream(res.getOutputStream());
		String dtdPath="";	
		// A null dtdName omits the DOCTYPE line. Otherwise, for example, IFX gives <!DOCTYPE IFX
		// >.
		if (dtdName==null)
			dtdName="";
			else
                dtdPath =  dtdName+".dtd";

        try {
            // The encoding is read from channelHandlers.<deviceType>.encoding. A missing setting
            // is ignored and leaves encoding null, which selects the byte branch below.
            encoding =
                (String) (Settings.getSettings().getValueAt(
                    "channelHandlers."
                        + channelContext.getDeviceType()
                        + ".encoding"));
        } catch (Exception e) {
        }
        // This branch builds one string and writes it with writeUTF: a two-byte length prefix
        // followed by modified UTF-8. DataOutputStream.writeUTF throws UTFDataFormatException when
        // the encoded text exceeds 65535 bytes.
        if (encoding != null && encoding.equals("UTF-8")) {
           	xmlData = "<?xml version=\"1.0\" ?>\n";
           	if (((DSEIfxChannelContext) channelContext).getIFXPI() != null
                && ((DSEIfxChannelContext) channelContext).getIFXPI().length()
                    != 0) {
                // A non-empty IFXPI value is written as the processing instruction <?value?>
                // directly after the XML declaration.
                xmlData = xmlData + "<?" + ((DSEIfxChannelContext) channelContext).getIFXPI() +	"?>\n";
            }

            if (dtdName.length() != 0)
            	xmlData = xmlData + "<!DOCTYPE "+dtdName+" >\n";

            if (doc.hasChildNodes()) {
                NodeList nl = doc.getChildNodes();
                int size = nl.getLength();
                for (int i = 0; i < size; i++) {
                    // Each top-level child is printed on its own line. For a document from
                    // createDocument this is just the IFX root with its whole subtree.
                    xmlData = xmlData + printNode(nl.item(i)) + "\n";

                }
            }
            res.setContentLength(xmlData.getBytes("UTF-8").length + 2);
            out.writeUTF(xmlData);
            out.flush();
            out.close();
            ((DSEIfxChannelContext) channelContext).setResponseSent(true);
            // The recovery entry is stored only after the write has completed and the response is
            // marked sent, so a failed write leaves no entry and its exception goes to the caller.
            keepRecoveryData(channelContext, xmlData);

        } else {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The PrintWriter encodes with the platform default charset and ends each println with
            // the platform line separator, so the bytes depend on the server's platform.
            PrintWriter pw = new PrintWriter(bos, true);
            pw.println("<?xml version=\"1.0\" ?>");
            if (((DSEIfxChannelContext) channelContext).getIFXPI() != null
                && ((DSEIfxChannelContext) channelContext).getIFXPI().length()
                    != 0) {
                pw.println(
                    "<?"
                        + ((DSEIfxChannelContext) channelContext).getIFXPI()
                        + "?>");
            }
            if (dtdName.length() != 0)
            	pw.println("<!DOCTYPE "+dtdName+" >");
            if (doc.hasChildNodes()) {
                NodeList nl = doc.getChildNodes();
                int size = nl.getLength();
                for (int i = 0; i < size; i++) {

                    pw.println(printNode(nl.item(i)));

                }
            }
            // The content length here is the exact buffer size. Unlike the UTF-8 branch, there is
            // no length prefix to add.
            res.setContentLength(bos.toByteArray().length);
            out.write(bos.toByteArray());
            out.flush();
            out.close();
            ((DSEIfxChannelContext) channelContext).setResponseSent(true);
            // The byte-array form is recorded, so this entry matches the byte overload of resend.
            keepRecoveryData(channelContext, bos);
        }
    }
}
