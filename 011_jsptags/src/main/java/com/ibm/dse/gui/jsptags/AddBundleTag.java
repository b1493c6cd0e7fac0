package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.cs.html.DSEJspContextServices;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.jsp.PageContext;

public class AddBundleTag extends DSETagSupport
{

   private static final String COPYRIGHT =
      "(C) Copyright Example Corp. All Rights Reserved.";

   protected String file;
   protected int scope;

   /**
    * Constructor
    */
   public AddBundleTag()
   {
      file = "";
      scope = PageContext.SESSION_SCOPE;
   }

   /**
    * Loads the bundle named by file for the session locale and stores it in the chosen scope. The
    * return in finally means the tag always skips its body, even when something was thrown.
    */
   public int doStartTag()
   {
      try
      {
         // If dse_locale is absent, getBundle throws NullPointerException; if no bundle matches,
         // it throws MissingResourceException. Both are traced below, and no bundle is stored.
         try
         {
            // get the Locale stored in the session
            Locale loc =
               (Locale) ((DSEJspContextServices)
               getJspContextServices()).getSessionValue("dse_locale");
            
            // put the bundle in the chosen scope
            setResourceBundle(
               ResourceBundle.getBundle(file, loc),
               scope);
         } catch (Exception ex)
         {
            if (Trace
               .doTrace(
                  "#JSPT",
                  1024,
                  8))
               Trace.trace(
                  "#JSPT",
                  1024,
                  8,
                  Settings.getTID(),
                  "JSP - " + ex.getMessage());
         }
      } catch (Throwable e)
      { // any other failure is ignored
      } finally
      {
         return SKIP_BODY;
      }
   }

   public void setFile(String newFile)
   {
      file = newFile;
   }
   /**
    * Matching is exact and case-sensitive. "appli" selects application scope, any other unknown
    * value falls back to session, and a null argument throws NullPointerException.
    */
   public void setScope(String newScope)
   {
      if (newScope.equals("page"))
      {
         scope = PageContext.PAGE_SCOPE;
      } else
         if (newScope.equals("request"))
      {
         scope = PageContext.REQUEST_SCOPE;
      } else
         if (newScope.equals("appli"))
      {
         scope = PageContext.APPLICATION_SCOPE;
      } else
      {
         //default session
         scope = PageContext.SESSION_SCOPE;
      }
   }

}
