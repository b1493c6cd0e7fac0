package com.ibm.dse.automaton.html;

import com.ibm.dse.base.Context;

import java.util.Enumeration;
import java.util.Vector;

public abstract class HtmlProcessorXValidate implements ProcessorXValidate
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme 5648-D89 " +
            "(C) Copyright Acme Ltd. 2000 All Rights Reserved. US Government Users Restricted Rights " +
            "- Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd ";
    /**
     * Nothing in this class empties this list, so xValidate returns every message added since the
     * instance was created, including those from earlier calls.
     */
    private Vector messages = new Vector(8); 

    /**
     * Adds a cross-validation error message.
     */
    public void addMessage(String msg)
    {
        messages.addElement(msg);
    }

    /**
     * Removes a previously added error message.
     */
    public void deleteMessage(String msg)
    {
        // Removes only the first element equal to msg. If msg is absent, nothing changes.
        messages.removeElement(msg);
    }

    /**
     * Performs the cross-validation for the given transition. Errors are
     * reported through <code>addMessage</code>.
     */
    public abstract void doXValidate(Context context, String transitionName) throws Exception;


    /**
     * Returns true if the value is null or empty after trimming.
     */
    public boolean isEmpty(String value)
    {
       return isEmpty(value, true);
    }

    /**
     * Returns true if the value is null or empty, optionally after trimming.
     */
    public boolean isEmpty(String val, boolean trim)
    {
       if (val == null)
           return true;
       
       // Without trimming, a whitespace-only value such as " " counts as not empty.
       if (trim == false) 
           return val.equals("");
       else 
           return (val.trim().equals("") == true);
    }

    /**
     * Always returns null.
     */
    public String[] xValidate(Context ctx)
    {
      return null;
    }

    /**
     * Runs <code>doXValidate</code> and returns the collected error messages,
     * or null if there are none.
     */
    public String[] xValidate(Context ctx, String name) throws Exception
    {
      // Runs first so the messages it adds are included in the result.
      doXValidate(ctx, name);
      String[] result = null;
      int count = messages.size();
      // With no messages the result is null, not an empty array.
      if (count > 0)
      {
        int i = 0;
        result = new String[count];
        Enumeration en = messages.elements();
        while (en.hasMoreElements())
        {
          result[i] = (String) en.nextElement();
          i++;
        }
      }
      return result;
    }

}
