package com.ibm.dse.clientserver;

import com.ibm.dse.base.DSEException;

/**
<dl><dt>Description:</dt>
<dd>
ACLException class represents DSE Client Server exceptions.
</dd></dl>
*/
public class ACLException extends DSEException
{
    private final static String COPYRIGHT = "Licensed Materials - Property of Northwind Systems "+
 "5648-D89 (C) Copyright Northwind Systems 2000, 2003 All Rights Reserved. "+
 "US Government Users Restricted Rights - Use, duplication or disclosure "+
 "restricted by GSA ADP Schedule Contract with Northwind Systems ";

    private int rc;  // Return code

    
    /**
     * Constructor that allows an <code>ACLException</code> instance to be constructed with a user-defined <code>code</code> and 
     * <code>message</code>.
     */
    public ACLException(int aRC, String aCode, String aMessage)
    {
        // The severity is always harmless. The numeric return code is kept apart from the string
        // code passed to the superclass.
        super(DSEException.harmless, aCode, aMessage);
        rc = aRC;
    }

    /**
     * Returns the internal error code
     * @return int
     */
    public int getRC (){
        return rc;
    }
    
    /**
     * Sets the return code
     */
    public void setRC (int aRC){
        rc = aRC;
    }

    /**
     *
     * Override the toString() used to provide a basis message
     * with the prefix of the subclass of DSEException
     *
     * @return String - The user's message with the exception
     * class name and the return code prefixed to the string.
     */
    @Override
    public String toString ()
    {
        String s = getClass ().getName ();
        String message = getLocalizedMessage ();
        String sRC = String.valueOf(rc);
        // Produces, for example, "com.ibm.dse.clientserver.ACLException: 12 : msg". With a null
        // message only the class name is returned and the return code is omitted.
        return (message != null) ? (s + ": " + sRC + " : " + message) : s;
    }
}
