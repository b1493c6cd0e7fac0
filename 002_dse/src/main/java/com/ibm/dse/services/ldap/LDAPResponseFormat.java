package com.ibm.dse.services.ldap;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Operation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;
import com.ibm.dse.services.ldap.model.LDAPResponse;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Of the format family, LDAPResponseFormat converts LDAP responses to DSE responses.
 * <p>
 * A single data map describes how the LDAP response data is transferred
 * into the client context.
 * @see com.ibm.dse.services.ldap.MapFormat
*/
public class LDAPResponseFormat  extends FormatElement
{
   private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor (C) Copyright Example Vendor 2000 All Rights Reserved.";

   private String name = null;
   private String responseType = null;
   private MapFormat dataMap = null;

   private static void markVersion() {}
   /**
    * String conversion always returns null. The Context and Operation overloads of unformat do the
    * work.
    */
   public String format(DataElement fromElement)
   {
   return null;
   }
   public MapFormat getDataMap()
   {
     return dataMap;
   }
   public String getName()
   {
     return name;
   }
   public String getResponseType()
   {
     return responseType;
   }
  /**
    * Builds a map format object from the input tag and sets it as the data map.
  */
   private void handleMapTag(Tag tag) throws java.io.IOException, DSEException
   {
     MapFormat map = new MapFormat();

     map.initializeFrom(tag);
     dataMap = map;
   }
   public Object initializeFrom(Tag tag) throws java.io.IOException, DSEException
   {
     TagAttribute attr = null;
     Enumeration attributes = null;
     String attrName = null;
     String attrValue = null;

     attributes = tag.getAttrList().elements();

     while(attributes.hasMoreElements()) 
     {
        attr = (TagAttribute) attributes.nextElement();
        attrName = attr.getName().trim();
        attrValue = ((String)attr.getValue()).trim();

       // The two checks are independent, and an attribute other than id or responseType is
       // ignored.
       if(attrName.equals("id")) 
       {
	 setName(attrValue);
       } 
       if(attrName.equals("responseType")) 
       {
	 setResponseType(attrValue);
       }
       attrName = null;
       attrValue = null;
     }

     Enumeration subTags = tag.getSubTags().elements();
     Tag subTag = null;

     while (subTags.hasMoreElements()) 
     {
       subTag = (Tag) subTags.nextElement();

       // If several map sub tags are present, the last one becomes the data map.
       if (subTag.getName().equals("map")) 
       {
	 handleMapTag(subTag);
       } 
     }
     return this;
   }
   public void setDataMap(MapFormat newValue)
   { 
     dataMap = newValue;
   }
   public void setName(String newValue)
   {
     name = newValue;
   }
   public void setResponseType(String newValue)
   { 
     responseType = newValue;
   }
  /**
   * Returns a character representation of the contents of this
   * format object in XML format.
   *
   * @return a Vector containing the printable contents of this object
   */
   public Vector toStrings()
   { 
     StringBuffer outBuf = new StringBuffer(32);
     Vector out = new Vector(8);

     outBuf.append("<ldapResponse");
     LDAPUtility.addQuotedTagAttributeToBuffer(outBuf, "id", getName(), false);
     LDAPUtility.addQuotedTagAttributeToBuffer(outBuf, "responseType", 
			    getResponseType(), false);
     outBuf.append('>');

     out.addElement(new String(outBuf));

     if (dataMap != null)
     {
       out.add(dataMap.toStrings());
     }
     out.addElement("</ldapResponse>");
     out.tabulate();
     return out; 
   }
  /**
   * Converts the specified LDAP response to the corresponding client response.  This
   * method maps the response into a working context and uses the data map of this
   * format to transfer data from that context to the client.
   * @param client The client context to be updated with response data
   * @param response The LDAP response to format
   * @exception com.ibm.dse.base.DSEInvalidRequestException Thrown if a critical error occurs while
   * unformating the LDAP data into the client context
  */
   public void unformat(Context client, LDAPResponse response) 
                 throws DSEInvalidRequestException, DSEInvalidArgumentException
   {
     Context workContext = null;

     // Only IOException is translated here, into a critical DSEInvalidRequestException.
     try
     {
	 workContext = (Context)Context.readObject("ldapOutCtx");
     }
     catch (IOException e) 
     {
       if (Trace.doTrace("#LDAP", 
		 512,32))
       {
	 Trace.trace("#LDAP", 
			 512, 32, Settings.getTID(),
			 (new StringBuffer("LDAPResponseFormat: ")).append(
			  "unable to create a working context: ").append(
			       e.getMessage()).toString());
       }
       throw new DSEInvalidRequestException(DSEException.critical, null,
                    (new StringBuffer("Could not obtain a working ")).append("context for formatter: ").append(e.getMessage()).toString());
     }
     try 
     {
       // The response must be mapped first, because the data map reads from the working context
       // into the client.
       response.mapToContext(workContext);
       // A format without a data map fails here with NullPointerException, which the catch below
       // reports as a critical DSEInvalidRequestException.
       getDataMap().format(workContext, client); 
     }
     catch(Exception e)
     {
       if (Trace.doTrace("#LDAP", 
		 512,32))
       {
	 Trace.trace("#LDAP", 
			 512, 32, Settings.getTID(),
			 (new StringBuffer("LDAPResponseFormat: ")).append(
			  "unable to transfer data into client context: ").append(
			       e.getMessage()).toString());
       }
       // Every failure from either step gets the same critical severity, and only its message is
       // kept.
       throw new DSEInvalidRequestException(DSEException.critical, null,
                    (new StringBuffer("Could not transfer LDAP response ")).append("data: ").append(e.getMessage()).toString());
     }
   }
  /**
   * Converts the specified LDAP response to the corresponding client response.  This
   * method uses the maps found in this format to transfer data from the LDAP
   * context to the client operation.
   * @param client The client operation to be updated with response data
   * @param response The LDAP response to format
   * @exception com.ibm.dse.base.DSEInvalidRequestException Thrown if a critical error occurs while
   * unformating the LDAP data into the client response
  */
   public void unformat(Operation client, LDAPResponse response) 
                 throws DSEInvalidRequestException, DSEInvalidArgumentException
   {
     unformat(client.getContext(), response);
   }
   public DataElement unformat(String from, DataElement toElement)
   {
   return null;
   }
}
