package com.ibm.dse.services.ldap;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Operation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;
import com.ibm.dse.services.ldap.model.LDAPRequest;
import com.ibm.dse.services.ldap.model.LDAPSearchRequest;

import java.util.Enumeration;

/**
 * Of the format family, LDAPRequestFormat converts DSE operations to LDAP requests.
 * <p>
 * A name format (dynamicName) describes the dynamic name
 * for the LDAP operation, the filterList describes a filter for the LDAP operation, the modificationList
 * describes the modification operations desired, and the attributeList describes a valid attribute
 * list for the LDAP operation.
 * @see com.ibm.dse.services.ldap.MapFormat
*/
public class LDAPRequestFormat extends FormatElement
{
   private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor (C) Copyright Example Vendor 2000 All Rights Reserved.";
   protected static final String RST_LDAP_NAME        = "dynamicName";
   protected static final String RST_FILTER_LIST      = "filterList";
   protected static final String RST_MOD_LIST         = "modificationList";
   protected static final String RST_ATTR_LIST        = "attributeList";

   private String name = null;
   private String requestType = null;
   private String filterType = null;
   private MapFormat nameMap = null;
   private MapFormat filterMap = null;
   private MapFormat modMap = null; 
   private MapFormat attributeMap = null;

   private static void markVersion() {}
  /**
   * Transfers additional data fields that may have been defined in the client data context
   * into the working LDAP context.
   * @param workContext The working LDAP context
   * @param client The client data context from which additional attributes will be transferred
   * @exception com.ibm.dse.base.DSEException Thrown if a required argument is not present
  */
   private void doExtraMappings(Context workContext, Context client) 
                             throws DSEException
   { 
     // All of these keys are optional. A key missing from the client is traced and written to the
     // working context as null.
     setValueAt(workContext,client,"filter",false);
     setValueAt(workContext,client,"filterExpression",false);
     setValueAt(workContext,client,"maxHits",false);
     setValueAt(workContext,client,"returnObjectFlag",false);
     setValueAt(workContext,client,"followReferenceFlag",false);
     setValueAt(workContext,client,"searchScope",false);
     setValueAt(workContext,client,"simpleName",false);
     setValueAt(workContext,client,"timeLimit",false);

     // Failures here are ignored, so a client without attributeFilterList, or a context that
     // rejects filterType, still formats.
     try
     {
       workContext.addElement((KeyedCollection)client.getElementAt("attributeFilterList"));
     }
     catch (Exception e) {}

     try
     {
	workContext.setValueAt("filterType",getFilterType());
     }
     catch (Exception e) {}
   }
  /**
   * Converts the specified client request to the corresponding LDAP request model.  This
   * method uses the maps found in this format to transfer data from the client
   * context to the model.
   * @param client The client context containing the request data to format
   * @return An initialized (see <code>com.ibm.dse.services.ldap.model.LDAPRequest.mapFromContext()</code>)
   * LDAP request object
   * @see com.ibm.dse.services.ldap.LDAPUtility#getRequestModelFor
   * @see com.ibm.dse.services.ldap.model.LDAPRequest#mapFromContext
   * @exception com.ibm.dse.base.DSEException Thrown if no working context can be obtained
   * @exception com.ibm.dse.base.DSEInvalidRequestException Thrown if a data map cannot be formatted
  */
   public LDAPRequest doFormat(Context client) 
                        throws DSEException, DSEInvalidClassException,
                               DSEInvalidRequestException, 
                               DSEInvalidArgumentException
   {
     LDAPRequest request = null;
     Context workContext = null;

     try
     {
       // Any failure to read the ldapInCtx definition is traced and raised as a critical
       // DSEException.
       workContext = (Context)Context.readObject("ldapInCtx");
     }
     catch (Exception e) 
     {
       if (Trace.doTrace("#LDAP", 
	       512,32))
       {
	 Trace.trace("#LDAP", 
			 512, 32, Settings.getTID(),
			 (new StringBuffer("LDAPRequestFormat: ")).append(
			  "unable to create a working context: ").append(
			       e.getMessage()).toString());
       }
       throw new DSEException(DSEException.critical, null,
                    (new StringBuffer("Could not obtain a working ")).append("context for formatter: ").append(e.getMessage()).toString());
     }
     // doExtraMappings runs before the maps, so mapped values for filter, maxHits and its other keys win.
     doExtraMappings(workContext,client);
     doMapFormat(nameMap, client, workContext);
     doMapFormat(filterMap, client, workContext);
     doMapFormat(modMap, client, workContext);
     doMapFormat(attributeMap, client, workContext);

     handleModificationCodes(workContext,modMap);
     // Without a dynamicName map no name is built.
     // A non-null result replaces the simpleName copied from the client.
     String simpleName = (nameMap == null) ? null : nameMap.convertMapToString(client,workContext);

     if (simpleName != null)
     {
       workContext.setValueAt("simpleName", simpleName);
     }
     // The request type read from the tag selects the model class. mapFromContext then reads the
     // filled working context.
     request = LDAPUtility.getRequestModelFor(getRequestType());
     request.mapFromContext(workContext);

     // Only search requests carry the filter type on the model as well as in the working context.
     if (request instanceof LDAPSearchRequest)
     {
       ((LDAPSearchRequest)request).setFilterType(getFilterType());
     }
     return request;
   }
  /**
   * Converts the specified client operation to the corresponding LDAP request model.  This
   * method uses the maps found in this format to transfer data from the client
   * context to the model.
   * @param client The client operation containing the request data to format
   * @see #doFormat(Context)
  */
   public LDAPRequest doFormat(Operation client)
                        throws DSEException, DSEInvalidClassException,
                               DSEInvalidRequestException, 
                               DSEInvalidArgumentException
   {
     return doFormat(client.getContext());
   }
  /** 
   * Perform the requested map format operation.
   * @param map the map to apply
   * @param client the client source context
   * @param workContext the LDAP output working context
   * @exception com.ibm.dse.base.DSEInvalidRequestException thrown if a critical error occurs.
  */
   private void doMapFormat(MapFormat map, Context client, Context workContext) 
                     throws DSEInvalidRequestException
   {
     // Absent maps are allowed and contribute nothing.
     if (map == null)
     {
       return;
     }
     try
     {
       map.format(client,workContext);
     }
     catch (Exception e) 
       {
	 if (Trace.doTrace("#LDAP", 
		 1024,32))
	 {
	   Trace.trace("#LDAP", 
		   1024, 32, Settings.getTID(),
		   (new StringBuffer("LDAPRequestFormat: ")).append(
		    "exception caught while formatting data map: ").append(
		       e.getMessage()).toString());
	 }
       // Any map failure becomes a critical DSEInvalidRequestException that keeps only the
       // original message.
       throw new DSEInvalidRequestException(DSEException.critical, null,
								 e.getMessage());  
       } 
   }
   /**
    * String conversion is not used by this format and always returns null; doFormat does the work.
    */
   public String format(DataElement fromElement)
   {
   return null;
   }
  /**
   * Returns the filter type specified by this format.
   * @return The LDAP filter type
   * @see com.ibm.dse.services.ldap.model.LDAPSearchRequest#setFilterType
  */
   public String getFilterType()
   {
     return filterType;
   }
   public String getName()
   {
     return name;
   }
   public String getRequestType()
   {
     return requestType;
   }
  /**
   * Tries to retrieve the specified value.  Errors are traced and rethrown
   * only if the value is required.
   * @param context the context to use
   * @param key the key of the value being retrieved
   * @param required <code>true</code> indicates value is required
   * @exception com.ibm.dse.base.DSEException if required value is missing
   * @return the retrieved value, possibly <code>null</code>.
  */
   public Object getValue(Context context, String key, boolean required)
      throws DSEException
   {
     try
     {
       return context.getValueAt(key);
     }
     catch (DSEException e)
     {
       if (Trace.doTrace("#LDAP", 
		 1024,32))
       {
	 Trace.trace("#LDAP", 
		   1024, 32, Settings.getTID(),
		   (new StringBuffer("LDAPRequestFormat: ")).append(
		    "exception caught while retrieving value from context ").append(
		       e.getMessage()).toString());
       }
       // A DSEException is rethrown unchanged, while other exceptions below are wrapped in a
       // critical DSEException. In both cases an optional key yields null.
       if (required)
       {
	 throw e;
       }
     }
     catch (Exception e) 
     {
       if (Trace.doTrace("#LDAP", 
		 1024,32))
       {
	 Trace.trace("#LDAP", 
		 1024, 32, Settings.getTID(),
		 (new StringBuffer("LDAPRequestFormat: ")).append(
		      "exception caught while retrieving value from context ").append(
		       e.getMessage()).toString());
       }
       if (required)
       {
	 throw new DSEException(DSEException.critical, null,
			    (new StringBuffer(this.getClass().getName())).append(".getValue(): ").append(
				 e.getMessage()).toString());
       }
     }
     return null;
   }
  /**
    * Builds a map format object from the input tag and sets the member variable.
    * Maps with an unknown name are ignored.
  */
   private void handleMapTag(Tag tag) throws java.io.IOException, DSEException
   {
     MapFormat map = new MapFormat();

     map.initializeFrom(tag);

     // map.getName() must be non-null. A later map tag with the same name replaces the earlier
     // one.
     if (map.getName().equals(RST_LDAP_NAME))
     {
       nameMap = map;
     }
     else if (map.getName().equals(RST_FILTER_LIST))
     {
       filterMap = map;
     }
     else if (map.getName().equals(RST_MOD_LIST))
     {
       modMap = map;
     }
     else if (map.getName().equals(RST_ATTR_LIST))
     {
       attributeMap = map;
     }
   }
  /**
   * Adds the modification code of each mapping, keyed by its position, to the
   * "modCodes" collection of the working context.
  */
   private void handleModificationCodes(Context workContext, MapFormat map) throws DSEException
   {
     if (workContext != null && map != null)
     {
       // Requires a modCodes collection in the working context and a ModMapping for every key of
       // the map.
       KeyedCollection mods = (KeyedCollection)workContext.getElementAt("modCodes");
       DataField fld = null;
       ModMapping modmap;
       Enumeration keys;
       int j=0;

       keys = map.keys();

       // Field names are the enumeration positions, so three mappings give fields 0, 1 and 2, each
       // holding that mapping's modification code as a string.
       for (Object o = null;keys.hasMoreElements(); j++)
       {
	 o = keys.nextElement();
	 modmap = (ModMapping)map.getMapping(o);
	 fld = new DataField();
	 fld.setName((new StringBuffer("")).append(j).toString());
	 fld.setValue((new StringBuffer("")).append(modmap.getModificationCode()).toString());
	 mods.addElement(fld);
       }
     }
   }
   public Object initializeFrom(Tag tag) throws java.io.IOException, DSEException
   {
     TagAttribute attr = null;
     Enumeration attributes;
     Enumeration subTags;
     String attrName = null;
     String attrValue = null;

     attributes = tag.getAttrList().elements();
     
     while(attributes.hasMoreElements())
     {
        attr = (TagAttribute) attributes.nextElement();
        attrName = attr.getName().trim();
        // Attribute values are cast to String and trimmed. Only requestType and filterType are
        // read; other attributes are ignored.
        attrValue = ((String)attr.getValue()).trim();

       if(attrName.equals("requestType"))
       {
	 setRequestType(attrValue);
       }
       else if(attrName.equals("filterType"))
       {
	 setFilterType(attrValue);
       }
       attrName = null;
       attrValue = null;
     }

     subTags = tag.getSubTags().elements();
     Tag subTag = null;

     while (subTags.hasMoreElements())
     {
       subTag = (Tag)subTags.nextElement();

       // Only map sub tags are handled; other sub tags are ignored.
       if (subTag.getName().equals("map"))
       {
	 handleMapTag(subTag);
       }
     }
     return this;
   }
   public void removeExternal() throws java.io.IOException
   {
   }
  /**
   * Sets the filter type for this format.
   * @param newValue The new filter type
   * @see com.ibm.dse.services.ldap.model.LDAPSearchRequest#setFilterType
  */
   public void setFilterType(String newValue)
   {
     filterType = newValue;
   }
   public void setName(String newValue)
   {
     name = newValue;
   }
   public void setRequestType(String newValue)
   {
     requestType = newValue;
   }
  /**
   * Retrieves the specified value from the source context and
   * sets it into the target context.
   * @param target the context being set
   * @param source the context the value is read from
   * @param key the key of the value being set
   * @param required <code>true</code> indicates value is required
   * @exception com.ibm.dse.base.DSEException thrown if required value is missing
  */
   public void setValueAt(Context target, Context source, String key, boolean required)
      throws DSEException
   {
     // With required false, a missing source value is written to the target as null.
     target.setValueAt(key, getValue(source,key,required));
   }
  /**
   * Returns a string representation of this format object
   * @return a String containing the printable contents of this object
  */
   public String toString()
   {
     return toStrings().toOneString();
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
     Vector out = new Vector(16);

     outBuf.append("<ldapRequest");
     LDAPUtility.addQuotedTagAttributeToBuffer(outBuf, "id", getName(), false);
     LDAPUtility.addQuotedTagAttributeToBuffer(outBuf, "requestType", getRequestType(), false);
     LDAPUtility.addQuotedTagAttributeToBuffer(outBuf, "filterType", getFilterType(), false);
     outBuf.append('>');

     out.addElement(new String(outBuf));

     // Maps are emitted in name, filter, modification, attribute order, each only if configured.
     if (nameMap != null)
     {
       out.add(nameMap.toStrings());
     }
     if (filterMap != null)
     {
       out.add(filterMap.toStrings());
     }
     if (modMap != null)
     {
       out.add(modMap.toStrings());
     }
     if (attributeMap != null)
     {
       out.add(attributeMap.toStrings());
     }
     out.addElement("</ldapRequest>");
     out.tabulate();
     return out;
   }
   /**
    * String conversion always returns null; doFormat does the work.
    */
   public DataElement unformat(String from, DataElement toElement)
   {
     return null;
   }
}
