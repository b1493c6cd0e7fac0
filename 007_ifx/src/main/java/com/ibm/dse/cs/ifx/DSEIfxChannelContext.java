package com.ibm.dse.cs.ifx;

import com.ibm.dse.clientserver.DSEChannelContext;

import org.w3c.dom.Document;

public class DSEIfxChannelContext extends DSEChannelContext
{
	 //Copyright
    private static final String COPYRIGHT = 
    "Licensed Materials - Property of IBM " +
    "Restricted Materials of IBM " +
    "5648-D89 " +
    "(C) Copyright IBM Corp. 2001, 2003 All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or disclosure " +
    "restricted by GSA ADP Schedule Contract with IBM Corp ";
    
    public String fielddocType = null; 
    public String newUid = null;
    public String ifxPi = "";
    public String custLangPref = null;
    public String custLangSufix = null;
    public String custLangSuffix = null;
    public boolean fieldResponseSent = false;
    public String servicePrefix = null;
    public String requestPrefix = null;
    public Document doc = null;
    
    public DSEIfxChannelContext() 
    {
        super();
    }

    /**
     * Constructor: Performs the same operation as the default constructor
     * @param req - the request from a client
     * @param res - the response to a client
     * @param device - an object representing the device name
     * (ex. "com.ibm.dse.clientserver.http.HttpDevice").
     */
    public DSEIfxChannelContext( Object req, Object res, Object device )
    {
        super( req, res, device );
    }
    
    /**
     * Gets custLangPref
     * @return String
     */
    public String getCustLangPref()
    {
        return custLangPref;
    }

    /**
     * Gets custLangSuffix
     * @return String
     */
    public String getCustLangSuffix()
    {
        return custLangSuffix;
    }
        
    /**
     * Gets Document Type
     * @return String
     */
    public String getDocType()
    {
        return fielddocType;
    }

    /**
     * Gets Document
     * @return Document
     */
    public Document getDocument()
    {
        return doc;
    }
       
    /**
     * Gets APPL_PI 
     * @return String
     */
    public String getIFXPI()
    {
        return ifxPi;
    }

    /**
	* Get the new Uid of the user logged to do a new request 
	*/

    public String getNewUid()
    {
        return newUid;
    }
    

 /**
 	* Get the prefix of the request   
 	*/    
    
    public String getRequestPrefix()
    {
        return requestPrefix;
    }

    
    /**
	 * Is response already sent? 
	 */
    
    public boolean getResponseSent()
    {
        return fieldResponseSent;
    }
    
    /**
 	* Get the prefix of the service   
 	*/
    
    public String getServicePrefix()
    {
        return servicePrefix;
    }
    
     
    /**
	* Set customer language
	*/
    public void setCustLangPref (String newCustLangPref)
	{
		custLangPref = newCustLangPref;
	}
	
	/**
	* Set customer language suffix
	*/
    public void setCustLangSuffix (String custLangPref)
	{   
	    if (custLangPref == null)
	    {
	        return;
	    }
	    
        int hyphenIndex = custLangPref.indexOf("-");
	    if (hyphenIndex == -1) //Country code not present
	    {
	        custLangSuffix = custLangPref;
            return;
	    }
	    String userLang = custLangPref.substring(0, hyphenIndex).toLowerCase();
	    String userCountry = custLangPref.substring(hyphenIndex + 1).toUpperCase();
	    
        custLangSuffix = userLang + "_" + userCountry;  	    
        return;
	}
	
	/**
     * Sets the documentType
	 * @param Doctype
	 */
	public void setDocType(String Doctype)
	{
		fielddocType = Doctype;
	}
 	
	/**
     * Sets the document field
	 * @param Doc
	 */
	public void setDocument(Document Doc)
	{
		doc = Doc;
	}
 	
	/**
     * Sets the APPL_PI 
	 */
	public void setIFXPI(String instruction)
	{
		ifxPi = instruction;
	}
	
	/**
     * Sets the new Uid to do a new request
	 */
	public void setNewUid(String uid)
	{
		newUid = uid;
	}  

	/**
     * Sets the request prefix
     */
    
    public void setRequestPrefix(String prefix)
    {
        requestPrefix = prefix;
    }
    
    /**
     * Sets the response sent flag. Is response already sent? 
     */
    
    public void setResponseSent(boolean responseSent)
    {
        fieldResponseSent = responseSent;
    }
	
	/**
     * Sets the service prefix
     */
    
    public void setServicePrefix(String prefix)
    {
        servicePrefix = prefix;
    } 
}
