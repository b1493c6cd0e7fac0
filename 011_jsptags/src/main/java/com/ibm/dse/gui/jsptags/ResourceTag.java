/*
 * Prints the src attribute, prefixing the web application's base URI path when src starts with
 * "/", so "/img/a.gif" becomes that base path followed by "/img/a.gif"; other values print
 * unchanged and exceptions are traced.
 */
package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.cs.html.DSEJspContextServices;

public class ResourceTag extends DSETagSupport {

  // tag attribute
  protected String src = "";

  public int doStartTag() {
    try {
      if (src.startsWith("/"))
        out.print(((DSEJspContextServices)getJspContextServices()).getBaseWebApplURIPath() + src);
      else
        out.print(src);
    } catch (Exception ex) {
      if (Trace.doTrace("#JSPT", 1024, 8))
        Trace.trace("#JSPT", 1024, 8, Settings.getTID(), "JSP - " + ex.getMessage());
    } catch (Throwable t) {
    }

    return SKIP_BODY;
  }
  public void setSrc(String newSrc) {
    src = newSrc;
  }
}
