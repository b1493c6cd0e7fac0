package com.ibm.dse.cs.html;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.ErrorInfo;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;
import com.ibm.dse.base.types.PropertyDescription;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * The DSEJspContextServices class
 * implements services required by a jsp
 * to obtain information from an operation
 * context and a session context.  This provides
 * the necessary wrapping to allow jsp pages to
 * evolve as fields are added/removed or deleted.
 * <p>
 * The following services are provided: 
 * <ul>
 * <li> get element by name </li> 
 * <li> get value by name </li> 
 * <li> get formatted string by name </li> 
 * <li> get session context </li> 
 * <li> get session element by name </li> 
 * <li> get session value by name </li> 
 * <li> get session string by name </li> 
 * <br>
 * The following are provided for the 
 * purpose of preparing a jsp
 * page to be sent back to a client,
 * for the purposes of presentation: 
 * <li> determine if a field is in error (validation error) </li> 
 * <li> get the list of field validation errors associated with a field </li> 
 * <li> get the list of field cross-validation errors </li> 
 * <li> get the field label (description) </li> 
 * </ul>
 * 
 */
public class DSEJspContextServices implements JspContextServices
{

    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Acme Software " +
        "5648-D89 (C) Copyright Acme Software 2000 All Rights Reserved. " +
        "US Government Users Restricted Rights - Use, duplication or " +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Software ";

    //  Private Instance variables
    private Context operationContext = null;
    private Context sessionContext = null;
    private DSEException dseexception = null;
    private String baseWebPath = null;
    private String extraPathInfo = null;
    private String sessionID = null;
    private String errorMarker = "<font color=darkred>X</font>";
    private String errorPrefix = "<font color=darkred>";
    private String errorSuffix = "</font>";
    private String[] errsVal = null;    // cached validation errors
    private String[] errsXVal = null;   // cached cross-validation errors for page
    private Vector errsJsp = null;    // collected errors
    private String webApplURI = "";   // context path of the web application
    private String applicationId = null;  // application session id of the request, if any

    /**
     * This method converts the
     * parm into a double,
     * returing the default
     * value (0) if the parm
     * is not a double.
     * <p>
     * @return double
     * @param strval java.lang.String
     */
    public double asDouble(String strval) {
        try {
            if (strval != null) return Double.valueOf(strval).doubleValue();
        }
        catch (NumberFormatException xcp) {
        }
        return 0;
    }
    /**
     * This method converts the
     * parm into a float,
     * returing the default
     * value (0) if the parm
     * is not a float.
     * <p>
     * @return float
     * @param strval java.lang.String
     */
    public float asFloat(String strval) {
        try {
            if (strval != null) return Float.valueOf(strval).floatValue();
        }
        catch (NumberFormatException xcp) {
        }
        return (float) 0.0;
    }
    /**
     * This method converts the
     * parm into a int,
     * returing the default
     * value (0) if the parm
     * is not a int.
     * <p>
     * @return int
     * @param strval java.lang.String
     */
    public int asInt(String strval) {
        try {
            return Integer.parseInt(strval);
        }
        catch (NumberFormatException xcp) {
        }
        return 0;
    }
    /**
     * This method converts the
     * parm into a long,
     * returing the default
     * value (0) if the parm
     * is not a long.
     * <p>
     * @return long
     * @param strval java.lang.String
     */
    public long asLong(String strval) {
        try {
            return Long.parseLong(strval);
        }
        catch (NumberFormatException xcp) {
        }
        return (long) 0;
    }
    /**
     * This method returns the id of the application session
     * the request names (dse_applicationId), or "-1" when it
     * names none.
     * <p>
     * @return String
     */
    public String getApplicationSessionId() {
        return (applicationId == null || applicationId.length() == 0) ? "-1" : applicationId;
    }
    /**
     * This method returns the context of the application
     * session the request names.
     * <p>
     * @return Context
     * @exception DSEObjectNotFoundException when the session has no such application session
     */
    public Context getApplicationSessionContext() throws DSEObjectNotFoundException {
        try {
            return Context.getCurrentContextForSession(sessionID, getApplicationSessionId());
        }
        catch (com.ibm.dse.base.DSEInvalidRequestException e) {
            throw new DSEObjectNotFoundException(DSEException.critical, e.getMessage(), null);
        }
    }
    /**
     * This method returns the URI path of the web application
     * that resource paths starting with "/" are relative to.
     * <p>
     * @return String
     */
    public String getBaseWebApplURIPath() {
        return webApplURI;
    }
    /**
     * This method returns the
     * base web path of the session.  The
     * base path + the jsp file name
     * uniquely identifies the jsp file.
     * <p>
     * @return String
     */
    public String getBaseWebPath() {
        return baseWebPath;
    }
    /**
     * This method returns the current
     * operation context.
     * <p>
     * @return Context
     */
    public Context getContext() {
        return operationContext;
    }
    /**
     * This method returns a list of all cross-validation errors rendered in the
     * validation function of the current result context.
     * <p>
     * @return String[]
     */
    public String[] getCrossValidationErrorList() {
        if (errsXVal == null) 
          try {
            errsXVal = (String[])operationContext.getValueAt(HtmlConstants.ERRORMESSAGES);
        }
        catch (DSEObjectNotFoundException xcp) {
            errsXVal = new String[0];
        }
        return errsXVal;
    }
    /**
     * This method will find and return the 
     * element in the operation-context corresponding
     * to the name passed as an argument, or if the context
     * does not contain this element, then it will be obtained
     * from the session-context.
     * A set of elements from this context can be
     * marshalled to a server side operation for processing.
     * <p>
     * @return corresponding element, or null if the element could not be found
     * @param name java.lang.String
     */
    public DataElement getElement(String name) {
        DataElement value = null;
        try {
            try {
                value = operationContext.getElementAt(name);
            }
            catch (DSEObjectNotFoundException xcp) {
                // try to get from session context instead
                value = sessionContext.getElementAt(name);
            }
        }
        catch (Exception e) {
            if (Trace.doTrace(HtmlConstants.COMPID, 256, 8)) {
                Trace.trace(
                    HtmlConstants.COMPID,
                    256,
                    8,
                    Settings.getTID(),
                    "Data element not found in context hierarchy: " + name);
                Trace.trace(
                    HtmlConstants.COMPID,
                    256,
                    8,
                    Settings.getTID(),
                    e);
            }
        }
        return value;
    }
    /**
     * Returns the element with the given name from the session context
     * (useSess true) or the operation context, recording a jsp format
     * error and returning null if it cannot be read.
     */
    private DataElement getElement(String name, boolean useSess) {
        DataElement de = null;
        Context ctx = useSess ? sessionContext : operationContext;
        try {
            de = ctx.getElementAt(name);
        }
        catch (Exception xcp) {
            setJspFormatError(xcp, name, useSess);
        }
        return de;
    }
    /**
     * This method returns the hidden
     * HTML field that carries
     * the error page name.
     * <p>
     * @return java.lang.String
     * @param name java.lang.String
     */
    public String getErrorPageHtml(String name) {
        StringBuffer buf = new StringBuffer();
        buf.append("<input type=\"hidden\" name=\"");
        buf.append(HtmlConstants.ERRORPAGE);
        buf.append("\" value=\"");
        buf.append(encodeAttribute(name));
        buf.append("\">");
        return buf.toString();
    }
    /**
     * Returns the string form of the value with the characters that
     * are special inside a quoted html attribute replaced by entities.
     */
    public static String encodeAttribute(Object value) {
        String s = String.valueOf(value);
        StringBuffer b = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '"': b.append("&quot;"); break;
                case '\'': b.append("&#39;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }
    /**
     * This method returns the exception recently posted as a result of a request
     * submission.  If no exception has been caught as a result of server
     * processing, null will be returned.
     * <p>
     * @return DSEException
     */
    public DSEException getException() {
        return dseexception;
    }
    /**
     * This method returns the text of an exception caught as a result of server
     * side processing. Only aging and pending exceptions produce a message;
     * otherwise an empty string is returned.
     * <p>
     * @return String
     */
    public String getExceptionMessage() {
        String msg = null;
        if (dseexception != null) {
            String mcode = dseexception.getCode();
            if (mcode.equals(HtmlConstants.PENDINGEXCEPTIONCODE))
                msg =
                    "You resubmitted the request before the server finished "
                        + "processing your original request. "
                        + "The resubmission(s) have been ignored, and "
                        + "the original results are shown below.";
            if (mcode.equals(HtmlConstants.AGINGEXCEPTIONCODE))
                msg =
                    "You resubmitted too soon after completion of your "
                        + "original request."
                        + " The resubmission(s) have been ignored, and "
                        + "the original results are shown below.";
        }
        if (msg != null) {
            StringBuffer b = new StringBuffer("<hr><b><i>");
            b.append(msg);
            b.append("</i></b><hr>");
            return b.toString();
        }
        else
            return "";
    }
    /**
     * This method returns the
     * field error marker token if
     * indeed the field is in error,
     * or an empty string otherwise.
     * The marker token is used to
     * mark a field that is in error,
     * so it can be easily recognized
     * as a jsp page is processed.
     * <p>
     * @return java.lang.String
     * @param name java.lang.String
     */
    public String getFieldErrorMarker(String name) {
        String marker;
        if (isFieldInError(name))
            marker = errorMarker;
        else
            marker = "";
        return marker;
    }
    /**
     * This method returns the
     * label description of the
     * object.
     * <p>
     * @return java.lang.String
     * @param name java.lang.String
     */
    public String getFieldLabel(String name) {
        String val;
        try {
            DataElement de = operationContext.getElementAt(name);
            val = de.getDescription();
        }
        catch (Exception e) {
            val = new String("");
        }
        return val;
    }
    /**
     * This method will retrieve the error messages for a field
     * that is in error (as per a prior validation).  Any number
     * of error messages may have been posted by validation, and
     * the caller must know exactly how many giving parm (0 through x)
     * are posted to the validation function in order to receive
     * an empty string when no more error messages are available.
     * This code does not make such a judgement.  Checkes for
     * fieldInErr are made simply to reduce the amount of work
     * performed.
     * <p>
     * @return java.lang.String
     * @param name java.lang.String
     * @param idx int
     */
    public String getFieldValidationError(String name, int idx) {
        String eval = "";
        try {
            DataElement de = operationContext.getElementAt(name);
            if (de.getErrorInfo() != null) {
                Enumeration enu = de.getErrorInfo().elements();
                do {
                    eval = (String) enu.nextElement();
                }
                while (idx-- > 0);
            }
        }
        catch (NoSuchElementException e) {
            eval = "";
        }
        catch (DSEObjectNotFoundException xcp) {
        }
        return eval;
    }
    /**
     * This method will retrieve the error messages for a field
     * that is in error (as per a prior validation), affixing the
     * decoration (prefix and suffix) associated with a given field.
     * Any number of error messages may have been posted by validation,
     * and the caller must know exactly how many giving parm (0 through x)
     * are posted to the validation function in order to receive
     * an empty string when no more error messages are available.
     * This code does not make such a judgement.  Checkes for
     * fieldInErr are made simply to reduce the amount of work
     * performed.
     * <p>
     * @return java.lang.String
     * @param name java.lang.String
     * @param idx int
     */
    public String getFieldValidationErrorDecorated(String name, int idx) {
        String eval = "";
        try {
            DataElement de = operationContext.getElementAt(name);
            if (de.getErrorInfo() != null) {
                Enumeration enu = de.getErrorInfo().elements();
                do {
                    eval = (String) enu.nextElement();
                }
                while (idx-- > 0);
                if (eval.length() > 0)
                    eval =
                        new StringBuffer(String.valueOf(errorPrefix))
                            .append(eval)
                            .append(errorSuffix)
                            .toString();
            }
        }
        catch (NoSuchElementException e) {
            eval = "";
        }
        catch (DSEObjectNotFoundException xcp) {
        }
        return eval;
    }
    /**
     * This method returns a storage list (String ptr array)
     * that will contain all of the validation error messages
     * for a given field.
     * <p>
     * @return java.lang.String[]
     * @param name java.lang.String
     */
    public String[] getFieldValidationErrorList(String name) {
        ErrorInfo err = null;
        try {
            DataElement de = operationContext.getElementAt(name);
            err = de.getErrorInfo();
        }
        catch (DSEObjectNotFoundException v) {
        }
        if (err == null)
            return new String[0];
        int count = 0;
        String[] errs = new String[err.size()];
        Enumeration enu = err.elements();
        while (enu.hasMoreElements())
            errs[count++] = (String) enu.nextElement();
        return errs;
    }
    /**
     * This method returns the input of the field that
     * failed its validation, as it was given, or null.
     * @return String
     * @param name java.lang.String
     */
    public String getInputDataInError(String name) {
        try {
            Object input = operationContext.getElementAt(name).getErrorInfo().getInputObject();
            return (input == null) ? null : input.toString();
        }
        catch (Exception e) {
            return null;
        }
    }
    /**
     * This method returns a list of
     * all jsp-related errors rendered 
     * during the processing of 
     * this page.
     * @return String[]
     */
    public String[] getJspFormatErrorList() {
        String[] aerrs;
        if (errsJsp != null) {
            aerrs = new String[errsJsp.size()];
            int idx = 0;
            Enumeration enu = errsJsp.elements();
            while (enu.hasMoreElements())
                aerrs[idx++] = (String) enu.nextElement();
        }
        else
            aerrs = new String[0];
        return aerrs;
    }
    /**
     * This method returns an html snippet for
     * hyperlinking to another jsp page on the server.
     * <p>
     * @return java.lang.String
     * @param webPath java.lang.String
     * @param pageName java.lang.String
     * @param linkText java.lang.String
     */
    public String getLinkToPage(
        String webPath,
        String pageName,
        String linkText) {
        StringBuffer b = new StringBuffer("<a href=");
        b.append(baseWebPath);
        b.append(webPath);
        b.append(pageName);
        b.append("?");
        b.append(HtmlConstants.SESSIONID);
        b.append("=");
        b.append(getSessionId());
        b.append(">");
        b.append(linkText);
        b.append("</a>");
        return b.toString();
    }
    /**
     * This method returns the URI of the web application
     * (its context path), to which the forms send their requests.
     * @return String
     */
    public String getWebApplURI() {
        return webApplURI;
    }
    /**
     * This method returns the locale identifier.
     * @return String
     */
    public String getLocaleId() {
        return extraPathInfo;
    }
    /**
     * This method returns to a jsp the required 
     * HTML elements that must be rendered in 
     * order for required and optional backend data
     * elements/values to be rendered to the output stream.
     * @param parentCtx java.lang.String
     * @param opName java.lang.String
     */
    public String getRequiredHtmlFields(String parentCtx, String opName) {
        String resp = null;
        try {
            String pageId = "0";
            try {
                pageId =
                    (String) operationContext.getValueAt(HtmlConstants.PAGEID);
            }
            catch (Exception e) {
                pageId =
                    RequestValidationServices.getNextPageId(getSessionId());
                if (Trace.doTrace(
                    HtmlConstants.COMPID,
                    256,
                    8)) {
                    Trace.trace(
                        HtmlConstants.COMPID,
                        256,
                        8,
                        Settings.getTID(),
                        "Page id not present in operation context. Using page id from RequestValidationServices.");
                    Trace.trace(
                        HtmlConstants.COMPID,
                        256,
                        8,
                        Settings.getTID(),
                        e);
                }
            }
            StringBuffer buf = new StringBuffer(getSessionIdHtmlField());
            buf.append("\n<input type=\"hidden\" name=\"");
            buf.append(HtmlConstants.PARENTCONTEXTNAME);
            buf.append("\" value=\"");
            buf.append(encodeAttribute(parentCtx));
            buf.append("\">\n<input type=\"hidden\" name=\"");
            buf.append(HtmlConstants.OPERATIONNAME);
            buf.append("\" value=\"");
            buf.append(encodeAttribute(opName));
            buf.append("\">\n<input type=\"hidden\" name=\"");
            buf.append(HtmlConstants.PAGEID);
            buf.append("\" value=\"");
            buf.append(encodeAttribute(pageId));
            buf.append("\">");
            resp = buf.toString();
            if (getValue(HtmlConstants.PROCESSORID) != null) {
                buf.append("\n<input type=\"hidden\" name=\"");
                buf.append(HtmlConstants.PROCESSORSTATE);
                buf.append("\" value=\"");
                buf.append(encodeAttribute(getValue(HtmlConstants.PROCESSORSTATE)));
                buf.append("\">\n<input type=\"hidden\" name=\"");
                buf.append(HtmlConstants.PROCESSORID);
                buf.append("\" value=\"");
                buf.append(encodeAttribute(getValue(HtmlConstants.PROCESSORID)));
                buf.append("\">");
                resp = buf.toString();
            }
        }
        catch (Exception e) {
            if (Trace.doTrace(
                HtmlConstants.COMPID,
                256,
                8)) {
                Trace.trace(
                    HtmlConstants.COMPID,
                    256,
                    8,
                    Settings.getTID(),
                    "Could not render necessary fields to the JSP.");
                Trace.trace(
                    HtmlConstants.COMPID,
                    256,
                    8,
                    Settings.getTID(),
                    e);
            }
        }
        return resp;
    }
    /**
     * This method returns the required fields of
     * getRequiredHtmlFields as the parameters of a GET
     * request, each one preceded by an ampersand.
     * @return String
     */
    public String getRequiredHtmlFieldsForGETMethod() {
        String pageId;
        try {
            pageId = (String) operationContext.getValueAt(HtmlConstants.PAGEID);
        }
        catch (Exception e) {
            pageId = RequestValidationServices.getNextPageId(getSessionId());
        }
        StringBuffer buf = new StringBuffer("&").append(getSessionIdParameter());
        buf.append("&").append(HtmlConstants.PARENTCONTEXTNAME).append("=");
        buf.append("&").append(HtmlConstants.OPERATIONNAME).append("=");
        buf.append("&").append(HtmlConstants.PAGEID).append("=").append(pageId);
        if (getValue(HtmlConstants.PROCESSORID) != null) {
            buf.append("&").append(HtmlConstants.PROCESSORSTATE).append("=").append(getValue(HtmlConstants.PROCESSORSTATE));
            buf.append("&").append(HtmlConstants.PROCESSORID).append("=").append(getValue(HtmlConstants.PROCESSORID));
        }
        return buf.toString();
    }
    /**
     * Returns the session's context that
     * is referenced by this instance.
     * <p>
     * @return Context
     */
    public Context getSessionContext() {
        return sessionContext;
    }
    /**
     * This method will find and return the 
     * element from the session-context
     * associated with the name passed as an argument.
     * This element will persist for the
     * duration of the session, and can be
     * used to hold state, auth, or any other
     * vital information.
     * <p>
     * @return corresponding element, or null if the element could not be found
     * @param name java.lang.String
     */
    public DataElement getSessionElement(String name) {
        return getElement(name, true);
    }
    /**
     * This method returns the
     * session id used for the
     * duration of the session.
     * <p>
     * @return java.lang.String
     */
    public String getSessionId() {
        return sessionID;
    }
    /**
     * This method returns the string
     * representing the sessionid thru an
     * html hidden field.
     * <p>
     * @return java.lang.String
     */
    public String getSessionIdHtmlField() {
        StringBuffer b = new StringBuffer("<input type=\"hidden\" name=\"");
        b.append(HtmlConstants.SESSIONID);
        b.append("\" value=\"");
        b.append(encodeAttribute(sessionID));
        b.append("\">");
        return b.toString();
    }
    /**
     * This method returns the string
     * representing the sessionid thru a
     * name-value pair (without the leading or trailing
     * ampersand).
     * <p>
     * @return java.lang.String
     */
    public String getSessionIdParameter() {
        StringBuffer b = new StringBuffer(HtmlConstants.SESSIONID);
        b.append("=");
        b.append(sessionID);
        return b.toString();
    }
    /**
     * This method returns the
     * element corresponding to the name passed
     * as a parameter in the form of a java string.
     * If the value associated with this name is not
     * a java string, the default String representation
     * (ala toString ) is returned.
     * <p>
     * @return java.lang.String
     * @param name java.lang.String
     */
    public String getSessionStringValue(String name) {
        return getStringValue(name, true);
    }
    /**
     * This method will find and return the 
     * value from the session-context
     * associated with the name passed as an argument.
     * The value-returned should be cast to the expected
     * type (if known at build time).
     * <p>
     * @return Object
     * @param name java.lang.String
     */
    public Object getSessionValue(String name) {

        return getValue(name, true);
    }

    /**
     * This method returns a dataname by
     * object's name in the form of a java string.
     * If the value associated with this name is not
     * a java string, the default String representation
     * (ala toString ) is returned.
     * <p>
     * @return java.lang.String
     * @param name java.lang.String
     */
    public String getStringValue(String name) {
        return getStringValue(name, false);
    }
    /**
     * This method returns a dataname by object's name in the
     * form of a java string.  If the value associated with
     * this name is not a java string, then a string representation
     * is returned thru the datafield's formatter.
     * <p>
     * @return java.lang.String
     * @param name java.lang.String
     * @param useSess boolean
     */
    private String getStringValue(String name, boolean useSess) {
        String val;
        Context ctx = useSess ? sessionContext : operationContext;
        try {
            DataElement de = ctx.getElementAt(name);
            PropertyDescription pd = de.getDescriptor();
            val =
                (pd != null)
                    ? pd.formatToString(de.getValue(), "default")
                    : de.getValue().toString();
        }
        catch (Exception xcp) {
            setJspFormatError(xcp, name, useSess);
            val = new String("");
        }
        return val;
    }
    /**
     * This method returns a list of all validation errors rendered in the
     * validation function of the current result context.
     * <p>
     * @return String[]
     */
    public String[] getValidationErrorList() {
        if (errsVal == null) {
            DataElement de;
            ErrorInfo err;
            Enumeration enu;
            Vector verr = new Vector();
            enu = operationContext.getKeyedCollection().getEnumeration();
            while (enu.hasMoreElements()) {
                de = (DataElement) enu.nextElement();
                if ((err = de.getErrorInfo()) != null) {
                    Enumeration enu2 = err.elements();
                    while (enu2.hasMoreElements()) {
                        verr.addElement((String) enu2.nextElement());
                    }
                }
            }
            errsVal = new String[verr.size()];
            int idx = 0;
            enu = verr.elements();
            while (enu.hasMoreElements())
                errsVal[idx++] = (String) enu.nextElement();
        }
        return errsVal;
    }
    /**
     * This method will find and return the
     * value in the operation-context corresponding
     * to the name passed as an argument, or if the context
     * does not contain this name, then it will be obtained
     * from the session-context.
     * The value-returned should be cast to the expected
     * type (if known at build time).
     * <p>
     * @return Object
     * @param name java.lang.String
     */
    public Object getValue(String name) {
        Object value = null;
        try {
            try {
                value = operationContext.getValueAt(name);
            }
            catch (DSEObjectNotFoundException xcp) {
                // try to get from session context instead
                value = sessionContext.getValueAt(name);
            }
        }
        catch (Exception e) {
            if (Trace.doTrace(
                HtmlConstants.COMPID,
                256,
                8)) {
                Trace.trace(
                    HtmlConstants.COMPID,
                    256,
                    8,
                    Settings.getTID(),
                    "Dataname not found in context hierarchy: " + name);
                Trace.trace(
                    HtmlConstants.COMPID,
                    256,
                    8,
                    Settings.getTID(),
                    e);
            }
        }
        return value;
    }
    /**
     * Returns the value with the given name from the session context
     * (useSess true) or the operation context, recording a jsp format
     * error and returning null if it cannot be read.
     */
    private Object getValue(String name, boolean useSess) {
        Object val;
        Context ctx = useSess ? sessionContext : operationContext;
        try {
            val = ctx.getValueAt(name);
        }
        catch (Exception xcp) {
            setJspFormatError(xcp, name, useSess);
            val = null;
        }
        return val;
    }
    /**
     * This method initializes this object from the request:
     * it sets the operation and session contexts and the
     * exception attached to the request, if any.
     * @param request HttpServletRequest
     */
    public void initialize(HttpServletRequest request) throws DSEException {

        setOperationAndSessionContext(request);
        webApplURI = request.getContextPath();
        applicationId = request.getParameter("dse_applicationId");
        // Preset the dseexception.  This may be set to something else
        // if an exception has occurred during server processing.
        setException(
            (DSEException) request.getAttribute(HtmlConstants.EXCEPTION));
    }
    /**
     * This method is used to determine if the field
     * is one that is hidden from the client.  The field
     * is tested for the existence of isHidden in the
     * properties, and if found, will compare to the values,
     * <li> true
     * <li> yes.
     * <p>
     */
    public boolean isFieldHidden(String name) {
        boolean ishidden;
        try {
            DataElement de = operationContext.getElementAt(name);
            Hashtable ht = de.getDescriptor().getParameters();
            String parm = (String) ht.get("isHidden");
            ishidden = (parm.equals("true") || parm.equals("yes"));
        }
        catch (Exception e) {
            ishidden = false;
        }
        return ishidden;
    }
    /**
     * This method returns true if the
     * specified field is in error (according
     * to the presence of an error description).
     * @param name java.lang.String
     */
    public boolean isFieldInError(String name) {
        boolean iserr;
        try {
            DataElement de = operationContext.getElementAt(name);
            iserr = (de.getErrorInfo() != null);
        }
        catch (Exception e) {
            iserr = false;
        }
        return iserr;
    }
    /**
     * This method is used to determine if the field
     * is one that is mandatory for a successful submit.
     * The field is tested for the existence of isMandatory
     * in the properties, and if found, will compare to the values,
     * <li> true
     * <li> yes.
     * <p>
     */
    public boolean isFieldMandatory(String name) {
        boolean ismand;
        try {
            DataElement de = operationContext.getElementAt(name);
            Hashtable ht = de.getDescriptor().getParameters();
            String parm = (String) ht.get("isMandatory");
            ismand = (parm.equals("true") || parm.equals("yes"));
        }
        catch (Exception e) {
            ismand = false;
        }
        return ismand;
    }
    /**
     * This method is used to determine if the field
     * is one that is geared towards the presentation
     * of information to the client as read only.
     * The field is tested for the existence of isReadOnly
     * in the properties, and if found, will compare to the values,
     * <li> true
     * <li> yes.
     * <p>
     */
    public boolean isFieldReadOnly(String name) {
        boolean isro;
        try {
            DataElement de = operationContext.getElementAt(name);
            Hashtable ht = de.getDescriptor().getParameters();
            String parm = (String) ht.get("isReadOnly");
            isro = (parm.equals("true") || parm.equals("yes"));
        }
        catch (Exception e) {
            isro = false;
        }
        return isro;
    }
    /**
     * This method sets the prefix substring that is used to
     * decorate/modify text when a field is in error during
     * jsp page processing.
     * <p>
     * @param pfx java.lang.String
     */
    public void setErrorDecorationPrefix(String pfx) {
        errorPrefix = pfx;
    }
    /**
     * This method sets the suffix substring that is used to
     * decorate/modify text when a field is in error during
     * jsp page processing.
     * <p>
     * @param sfx java.lang.String
     */
    public void setErrorDecorationSuffix(String sfx) {
        errorSuffix = sfx;
    }
    /**
     * This method will set the marker token
     * that is used when a field is flagged as
     * in error (according to the list of fields
     * returned to the jsp after a validation error).
     * <p>
     * @param newmarker java.lang.String
     */
    public void setErrorMarker(String newmarker) {
        errorMarker = newmarker;
    }
    /**
     * This method sets the current exception attribute, and can be used to
     * initialize this object whenever a new exception is returned to the client.
     * <p>
     * @param newException DSEException
     */
    private void setException(DSEException newException) {
        dseexception = newException;
    }
    /**
     * This method will update the client-based (jsp) error list to include
     * a text string describing the error situation.
     * <p>
     * @param xcp java.lang.Exception
     * @param name java.lang.String
     * @param useSess boolean
     */
    private void setJspFormatError(Exception xcp, String name, boolean useSess) {
        String emsg = null;
        String ctxn = useSess ? "session " : "operation ";
        if (xcp instanceof DSEObjectNotFoundException)
            // field not present in the context
            emsg =
                new StringBuffer()
                    .append("A field named ")
                    .append("\"")
                    .append(name)
                    .append("\"")
                    .append(" was not found in the ")
                    .append(ctxn)
                    .append("context.")
                    .toString();
        else if (xcp instanceof NullPointerException)
            // bypass
            ;
        else
            // all other exceptions
            emsg =
                new StringBuffer()
                    .append("An error occurred accessing a field named ")
                    .append("\"")
                    .append(name)
                    .append("\"")
                    .append(" in the ")
                    .append(ctxn)
                    .append("context.")
                    .toString();
        if (emsg != null)
            setJspFormatError(emsg);
    }
    /**
     * Adds the given text to the list of jsp format errors.
     */
    private void setJspFormatError(String text) {
        if (errsJsp == null)
            errsJsp = new Vector();
        errsJsp.addElement(text);
    }
    /**
     * This method sets the operation context from the request
     * (or a new empty one if the request carries none), the
     * session id, the session context and the base web path
     * and extra path info read from the session context.
     * <p>
     * @param req javax.servlet.http.HttpServletRequest
     * @exception DSEException Thrown when a required element cannot be read from a context.
     */
    private void setOperationAndSessionContext(HttpServletRequest req)
        throws DSEException {
        operationContext =
            (com.ibm.dse.base.Context) req.getAttribute(
                HtmlConstants.OPERATIONCONTEXT);
        if (operationContext != null)
            sessionID =
                (String) operationContext.getValueAt(HtmlConstants.SESSIONID);
        else {
            if (Trace.doTrace(
                HtmlConstants.COMPID,
                256,
                8))
                Trace.trace(
                    HtmlConstants.COMPID,
                    256,
                    8,
                    Settings.getTID(),
                    "The operation context in request is null. Setting a new empty one");
            operationContext = new Context();
            sessionID = req.getParameter(HtmlConstants.SESSIONID);
        }
        sessionContext = Context.getCurrentContextForSession(sessionID);
        DataField jspBasePath =
            (DataField) sessionContext.getElementAt(
                HtmlConstants.JSPBASEPATH);
        baseWebPath = (String) jspBasePath.getValue();
        DataField extraPathData =
            (DataField) sessionContext.getElementAt(
                HtmlConstants.EXTRAPATHINFO);
        extraPathInfo = (String) extraPathData.getValue();
    }
}
