/*
 * Writes an HTML anchor around the tag body. doStartTag prints the opening of the href attribute,
 * lets the superclass start step run, then adds the optional class and custom attributes and
 * closes the start tag. doEndTag prints the closing anchor.
 */
package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.io.IOException;

/**
 *
 * The AnchorTag writes an HTML anchor whose href is built by URITag.
 */

public class AnchorTag extends URITag
{

   private static final String COPYRIGHT =
      "(C) Copyright Example Corp. All Rights Reserved.";

   public AnchorTag()
   {
   }

   public int doEndTag()
   {
      try
      {
         try
         {
            // The body was included between the two tags, so it becomes the link text that this
            // closes.
            out.print("</a>");
         } catch (IOException ioe)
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
                  "JSP - " + ioe.getMessage());
         }
      } catch (Throwable e)
      { // any other failure is ignored
      } finally
      {
         // The return sits in finally, so the rest of the page is always evaluated, even after a
         // failure.
         return EVAL_PAGE;
      }
   }

   @Override
   public int doStartTag()
   {
      try
      {
         try
         {
            // Printed before super.doStartTag(), so anything the superclass writes to the same
            // output lands inside the href value.
            buffer = new StringBuffer("<a href=\"");
            out.print(buffer);
            super.doStartTag();
            // The leading quote closes href and opens class. The next branch closes the class
            // value, e.g. styleName "nav" with no custom text gives class="nav" followed by ">".
            if (styleName != "")
            {
               out.println("\" class=\"" + styleName);
            }
            if (custom != "")
            {
               out.println("\" " + custom + ">");
            } else
            {
               out.print("\">");
            }

         } catch (IOException ioe)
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
                  "JSP - " + ioe.getMessage());
         }
      } catch (Throwable e)
      { // any other failure is ignored
      } finally
      {
         // EVAL_BODY_INCLUDE passes the body through unchanged into the anchor. Returning from
         // finally discards any pending exception.
         return EVAL_BODY_INCLUDE;
      }
   }

}
