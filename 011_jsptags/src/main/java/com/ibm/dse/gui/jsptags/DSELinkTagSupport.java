/*
 * Base for tags that submit a request through a form or a link. It holds the operation, parent
 * context, next event, error page and action attributes, plus markup fragments for hidden form
 * fields and query-string parameters. getAction supplies a default target, and getContextPageId
 * reads the current page id from the application session context or the session context.
 */
package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.cs.html.DSEJspContextServices;

public abstract class DSELinkTagSupport extends DSETagSupport
{
   private static final String COPYRIGHT =
      "(C) Copyright Example Corp. All Rights Reserved.";

   protected String opName;
   protected String parentCtxName;
   protected String nextEventName;
   protected String errorPage;
   protected String action;

   /**
    * Most form fragments end inside an open value quote, so the caller appends the value and
    * closes the attribute itself.
    */
   protected static final String FORMT_OPEN =
      "<form name=\"";

   protected static final String FORMT_MIDDL =
      "\" method=\"post\" action=\"";

   /**
    * Empty and non-final. The constructor copies it into action, where getAction treats an empty
    * action as unset.
    */
   protected static String DEFAULT_ACT = "";

   protected static final String FORMT_END = "</form>";

   protected static final String SESS_ID =
      "<input type=\"hidden\" name=\"dse_sessionId\" value=\"";

   protected static final String APPL_ID =
      "<input type=\"hidden\" name=\"dse_applicationId\" value=\"";

   protected static final String PAGE_ID =
      "<input type=\"hidden\" name=\"dse_pageId\" value=\"";

   protected static final String ERRO_PG =
      "<input type=\"hidden\" name=\"dse_errorPage\" value=\"";

   protected static final String OPER_ID =
      "<input type=\"hidden\" name=\"dse_operationName\" value=\"";

   protected static final String EVEN_NM =
      "<input type=\"hidden\" name=\"dse_nextEventName\" value=\"";

   protected static final String PCTX_NM =
      "<input type=\"hidden\" name=\"dse_parentContextName\" value=\"";
      
   protected static final String PROC_ST =
      "<input type=\"hidden\" name=\"dse_processorState\" value=\"";
      
   protected static final String PROC_ID =
      "<input type=\"hidden\" name=\"dse_processorId\" value=\"";
      
   /**
    * Unlike the open-ended fragments, these two are complete hidden inputs with fixed values.
    */
   protected static final String PROC_ST_INITIAL =
      "<input type=\"hidden\" name=\"dse_processorState\" value=\"initial\" />\n";   
      
   protected static final String EVEN_NM_START =
      "<input type=\"hidden\" name=\"dse_nextEventName\" value=\"start\" />";

   protected static final String ANT_OPEN =
      "<a href=\"";

   /**
    * A_NXT_EVENT and A_EVEN_NM have identical text, as do A_ERR_PAGE and A_ERRO_PG.
    */
   protected static final String A_NXT_EVENT =
      "&dse_nextEventName=";

   protected static final String A_ERR_PAGE =
      "&dse_errorPage=";
      
   protected static final String QUEST =
      "?";

   protected static final String AND =
      "&";      

   protected static final String ANT_CLOSE =
      "</a>";

   /**
    * Query-string pieces each start with "&" and end with "=", ready to follow QUEST or an earlier
    * parameter and take a value.
    */
   protected static final String A_SESS_ID =
      "&dse_sessionId=";

   protected static final String A_APPL_ID =
      "&dse_applicationId=";

   protected static final String A_PAGE_ID =
      "&dse_pageId=";

   protected static final String A_ERRO_PG =
      "&dse_errorPage=";

   protected static final String A_OPER_ID =
      "&dse_operationName=";

   protected static final String A_EVEN_NM =
      "&dse_nextEventName=";

   protected static final String A_PCTX_NM =
      "&dse_parentContextName=";
      
   protected static final String A_PROC_ST =
      "&dse_processorState=";
                  
   protected static final String A_PROC_ID =
      "&dse_processorId=";
      
   protected static final String A_PROC_ST_INITIAL =
      "&dse_processorState=initial";
                  
   protected static final String A_EVEN_NM_START =
      "&dse_nextEventName=start"; 

   protected static String dseSkipRender = "dseSkipRender";

   /**
    * Lazily builds the default target from the web application URI, e.g. "/bank" gives
    * "/bank/Request". It stores that in action so later calls return it unchanged.
    */
   public String getAction()
   {
      if (action == null || action == "")
      {
         action = ((DSEJspContextServices)getJspContextServices()).getWebApplURI() + "/Request";
      }
      return action;
   }
   
   public String getContextPageId() throws DSEObjectNotFoundException
   {
      return getContextPageId((DSEJspContextServices)getJspContextServices());
   }

   /**
    * An application session id of "-1" means there is no application session, so the page id is
    * read from the plain session context. Any other id reads it from the application session
    * context.
    */
   public String getContextPageId(DSEJspContextServices utb) throws DSEObjectNotFoundException
   {
      if (!utb.getApplicationSessionId().equals("-1"))
         return (String) utb.getApplicationSessionContext().getValueAt("dse_pageId");
      else
         return (String) utb.getSessionContext().getValueAt("dse_pageId");

   }

   public void setAction(String newAction)
   {
      action = newAction;
   }

   public void setErrorPage(String newErrorPage)
   {
      errorPage = newErrorPage;
   }

   public void setNextEventName(String newNextEventName)
   {
      nextEventName = newNextEventName;
   }

   public void setOpName(String newOpName)
   {
      opName = newOpName;
   }

   public void setParentCtxName(String newParentCtxName)
   {
      parentCtxName = newParentCtxName;
   }

   /**
    * All attributes start empty, so the setters are optional, and action starts from DEFAULT_ACT
    * so getAction fills it on first use.
    */
   public DSELinkTagSupport()
   {
      super();
      opName = "";
      parentCtxName = "";
      nextEventName = "";
      errorPage = "";
      action = DEFAULT_ACT;

   }

}
