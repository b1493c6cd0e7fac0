package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.cs.html.DSEJspContextServices;

import java.io.IOException;

/**
 * A JSP tag implementation
 * Generates HTML's "GET" method style link to request the
 * specified operation name.
 * There are no required instance fields for this tag.
 * <p>
 * The optional elements in this tag are its instance variables: 
 * <code>opName</code>, <code>errorPage</code>, <code>parentCtxName</code>,
 * <code>nextEventName</code> and <code>extraParams</code>.  <BR>
 * When an unspecified optional attribute is used it gets a "" value to
 * indicate that it is not used. If any of these is not used - then it is not written into the
 * generated link. Other events names as nextEventName: "dse_skipRender" could be used.
 * <p>
 *
 */
public class URITag extends DSELinkTagSupport {

   /**
    * Copyright notice.
    */
   private static final String COPYRIGHT =
      "Licensed Materials - Property of Example Corp "
         + "Restricted Materials of Example Corp "
         + "5648-D89 "
         + "(C) Copyright Example Corp. 2002 "
         + "All Rights Reserved. "
         + "US Government Users Restricted Rights - Use, duplication or disclosure "
         + "restricted by GSA ADP Schedule Contract with Example Corp ";
         
   /**
    * An instance field to receive the value of the extraParams tag attribute
    */
   protected String extraParams = "";

/**
 * To process the start tag.  The user-defined tag processing method called
 * when the custom action is encountered.
 *
 * If the tag is found to be valid we generate HTML text by
 * appending  pieces of text to the output stream. For example, the following
 * expression could be used to write the HTML text "[ anchor ]" to the stream:
 *   {@code out.print("[ anchor ]");}
 */
public int doStartTag() {

  try {
  try {
    // get services to access the tag bean

    DSEJspContextServices utb = (DSEJspContextServices)getJspContextServices();

    buffer = new StringBuffer();
    buffer.append(getAction()).append("?");

    // Operation name specified? Otherwise there is no operation for this URI
    if (opName != "")
    {
    // create the link

    // common for both
    buffer.append("&dse_sessionId=").append(utb.getSessionId());
    buffer.append("&dse_applicationId=").append(utb.getApplicationSessionId());
    buffer.append("&dse_pageId=").append(getContextPageId(utb));
    buffer.append("&dse_operationName=").append(opName);

    // reporting error in page ?
    if (errorPage != "")
        buffer.append("&dse_errorPage=").append(errorPage);
    //specified a parent context name?
    if (parentCtxName != "")
      buffer.append("&dse_parentContextName=").append(parentCtxName);

    // initial state
    buffer.append("&dse_processorState=initial");
    if (nextEventName != "") { // starting event name
        if (!dseSkipRender.equals(nextEventName)) // dse_skipRender means no event name is sent
            buffer.append("&dse_nextEventName=").append(nextEventName);
    }
    else // if omitted the event name use start
            buffer.append("&dse_nextEventName=start");

    // extra parameters? if any they shouldn't be already prepended with a &
    if (extraParams != "")
        buffer.append("&").append(extraParams);
   }
   else // only event name specified without an operation name
   {
    buffer.append(utb.getRequiredHtmlFieldsForGETMethod());

    // reporting error in page ?
    if (errorPage != "")
        buffer.append("&dse_errorPage=").append(errorPage);

    // next event name (new event to process to load/set the context data accordingly)
    if (nextEventName != "") { // starting event name
        if (!dseSkipRender.equals(nextEventName)) // dse_skipRender means no event name is sent
            buffer.append("&dse_nextEventName=").append(nextEventName);
    }
    else // if omitted the event name use start
            buffer.append("&dse_nextEventName=start");

    // extra parameters? if any they shouldn't be already prepended with a &
    if (extraParams != "")
        buffer.append("&").append(extraParams);
   }

    out.print(buffer.toString());

  }
  catch (IOException ioe) {
    if (Trace.doTrace("#JSPT", 1024, 8)) {
      Trace.trace("#JSPT", 1024, 8, Settings.getTID(), "JSP - " + ioe.getMessage());
    }
  }
  catch (DSEObjectNotFoundException ex) {
    if (Trace.doTrace("#JSPT", 1024, 8)) {
      Trace.trace("#JSPT", 1024, 8, Settings.getTID(), "JSP - " + ex.getMessage());
    }
  }
  }
  catch (Throwable e) {
    // just for safety measures
    if (Trace.doTrace("#JSPT", 1024, 8)) {
      Trace.trace("#JSPT", 1024, 8, Settings.getTID(), "JSP - " + e.getMessage());
    }
  }
  return SKIP_BODY;
}

/**
 * Set the new value of <code>extraParams</code> for this tag
 * @param newExtraParams String
 */

public void setExtraParams(String newExtraParams) {
  extraParams = newExtraParams;
}

}
