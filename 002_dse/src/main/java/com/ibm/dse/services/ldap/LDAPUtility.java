package com.ibm.dse.services.ldap;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.ldap.model.LDAPCreateRequest;
import com.ibm.dse.services.ldap.model.LDAPDestroyRequest;
import com.ibm.dse.services.ldap.model.LDAPGetAttributesRequest;
import com.ibm.dse.services.ldap.model.LDAPListRequest;
import com.ibm.dse.services.ldap.model.LDAPLookupRequest;
import com.ibm.dse.services.ldap.model.LDAPModifyRequest;
import com.ibm.dse.services.ldap.model.LDAPRequest;
import com.ibm.dse.services.ldap.model.LDAPSearchRequest;

import java.util.Enumeration;

import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.ModificationItem;

/**
 * LDAPUtility class provides some usefull and common methods to other LDAP packages' classes,
 * as well as some string constants for request models.
 */
public final class LDAPUtility
{
// String constants for LDAP request models
    public static final String LIST                 = "list";
    public static final String LIST_BINDINGS        = "listbindings";
    public static final String LOOKUP               = "lookup";
    public static final String SEARCH               = "search";
    public static final String CREATE               = "create";
    public static final String DESTROY              = "destroy";
    public static final String MODIFY               = "modify";
    public static final String GET_ATTRIBUTES       = "getattributes";
// Context Constants for scope
    public static final String SCOPE_OBJECT         = "object";
    public static final String SCOPE_SUBTREE        = "subtree";
    public static final String SCOPE_ONE_LEVEL      = "onelevel";
//Constants for listBindings filter values
    public static final String FILTER_VALUE         = "value";
    public static final String FILTER_EXPRESSION    = "expression";
    public static final String FILTER_ATTRIBUTES	= "attributes";
/* Constants for modify */
    public static final String ADD                  = "add";
    public static final String REMOVE               = "remove";
    public static final String REPLACE				= "replace";
	
// String constants of DataFields used by some request models.
    public static final String LDAP_IN_CTX                   = "ldapInCtx";
    public static final String LDAP_OUT_CTX                  = "ldapOutCtx";
    public static final String IN_SIMPLE_NAME                = "simpleName";
    public static final String IN_DYNAMIC_NAME               = "dynamicName";
    public static final String IN_FILTER                     = "filter";
    public static final String IN_FILTER_EXPRESSION          = "filterExpression";
    public static final String IN_FILTER_TYPE                = "filterType";
    public static final String IN_FILTER_LIST                = "filterList";
    public static final String IN_MAX_HITS                   = "maxHits";
    public static final String IN_REF_FLAG                   = "followReferenceFlag";
    public static final String IN_OBJ_FLAG                   = "returnObjectFlag";
    public static final String IN_ATTR_FILTER_LIST           = "attributeFilterList";
    public static final String IN_SEARCH_SCOPE               = "searchScope";
    public static final String IN_TIME_LIMIT                 = "timeLimit";
    public static final String IN_ATTR_LIST                  = "attributeList";
    public static final String IN_MOD_LIST                   = "modificationList";
    public static final String IN_USE_FILTER                 = "useFilter";
    public static final String IN_MOD_CODES                  = "modCodes";
    
    public static final String OUT_LDAP_DATA                 = "returnObject";
    public static final String OUT_LIST_RESULTS              = "listResults";
    public static final String OUT_LOOKUP_RESULTS            = "lookupResults";
    public static final String OUT_GET_ATTRIBUTES_RESULTS    = "getAttributesResults";
    public static final String OUT_SEARCH_RESULTS            = "searchResults";

/**
 * Produces XML text for an attribute identified by <i>name</i> and a value,
 * and appends it to <i>buffer</i>.  The attribute value is bracketed, as if it were
 * a quoted string.  For example, an invocation of this method like:
 * <p><pre><code>
 * 		addQuotedTagAttributeToBuffer(buffer, "id", "map01", false);
 * </code></pre><p>
 * will produce the fragment (with a leading blank character):<p>
 * <pre><code>
 *		 id="map01"
 * </code></pre>
 * This method will not do anything if parameter <i>forced</i> is false and
 * the <i>value</i> is null, or if the <i>buffer</i> is null.
 *
 * @param  buffer StringBuffer	the tag is built in.  Nothing is done if null.
 * @param  name String			name of the attribute.
 * @param  value Object			the value for the attribute.
 * @param  forced boolean		forces the production of the attribute, even if the value is null and buffer is not.
 */
public static void addQuotedTagAttributeToBuffer(StringBuffer buffer, String name, Object value, boolean forced) {
	// Nothing is written when the buffer is null, or when the value is null and not forced. A
	// forced null value goes through StringBuffer.append(Object), so it is written as the text
	// null, giving name="null".
	if ( (!forced && value == null) || buffer == null) {
		return;
	}
	buffer.append(' ');
	buffer.append(name);
	buffer.append('=');
	buffer.append('\"');
	// The value is turned into text with String.valueOf and written between the quotes exactly as
	// it comes.
	buffer.append(value);
	buffer.append('\"');
}
/**
 * Produces XML text for an attribute, identified by <i>name</i>, and a value, and appends
 * it to the <i>buffer</i>.  For example, an invocation of this method like:
 * <p><pre><code>
 * 		addTagAttributeToBuffer(buffer, "id", "map01", false);
 * </code></pre><p>
 * will produce the fragment (with a leading blank character):<p>
 * <pre><code>
 *		 id=map01
 * </code></pre>
 * This method will not do anything if parameter <i>forced</i> is false and
 * the <i>value</i> is null, or if the <i>buffer</i> is null.
 *
 * @param buffer		the tag to place the attribute in.  Nothing is done if null.
 * @param name Object	the name of the attribute.
 * @param value Object  the value for the attribute.
 * @param forced boolean forces the production of the attribute, even if the value is null and buffer is not.
 */
public static void addTagAttributeToBuffer(StringBuffer buffer, String name, Object value, boolean forced)
{
	if ( (!forced && value == null) || buffer == null) {
		return;
	}
	// This is the unquoted form of the method above. For name "id" and value "map01" it appends "
	// id=map01", with the leading blank.
	buffer.append(' ');
	buffer.append(name);
	buffer.append('=');
	buffer.append(value);
}
/**
 * Reads the elements in <i>csSourceContext</i> (which presumably contains names of
 * strings representing attributes) and places the strings in a string array, which
 * is the return value of this method.
 *
 * @param csSourceContext		the context containing attribute names. Cannot be null.
 * @return String[]				an array containing attribute names
 * @throws DSEException			if an exception occurs while building the filter attribute list.
 */
static public String[] buildAttributeFilterList(Context csSourceContext) throws DSEException
{
    KeyedCollection		attrColl = null;
    Enumeration 		attrs = null;
    DataElement			currentAttr = null;
    String[]			attrFilterList = null;

    try
    {
        // A missing element, or one that is not a KeyedCollection, throws here and is reported as
        // the critical DSEException below. An empty collection gives a zero-length array, never
        // null.
        attrColl = (KeyedCollection) csSourceContext.getElementAt(LDAPUtility.IN_ATTR_FILTER_LIST);
//		Allocate the filter list
        attrFilterList = new String[attrColl.size()];
//		Place all required attributes in the filter list
        int i = 0;
        // The array is sized from size(), so the enumeration must yield exactly that many
        // elements. Only element names are collected and values are ignored.
        for( attrs = attrColl.getEnumeration(); attrs.hasMoreElements(); i++ ) {
            currentAttr = (DataElement)attrs.nextElement();
            attrFilterList[i] = currentAttr.getName();
        }
    }
    catch(Exception e)
    {
        // The trace message is only built when tracing is enabled for this component and level.
        if (Trace.doTrace("#LDAP", 512, 32)) {
            Trace.trace("#LDAP", 
						512, 
						32,
						Settings.getTID(),
              			"LDAPUtility: exception caught while building attribute filter list: " + e.getMessage());
        }

        // Every failure, whether a missing element, a bad cast or an index problem, reaches the
        // caller as one critical DSEException carrying only the original message text.
        throw new DSEException(DSEException.critical, null,"Exception while building attribute filter list: " + e.getMessage());
	}

    return attrFilterList;
}
/**
 * Reads the elements in<i>csSourceContext</i> (which presumably contains names of
 * data elements representing attributes and their values) and places these 
 * name/value pairs into a <code>BasicAttributes</code> object, which
 * is the return value of this method.
 *
 * @param csSourceContext 			the context containing attribute names and their values.  Cannot be null.
 * @return BasicAttributes			the BasicAttributes object containing the attribute name(s) and value(s).
 * @exception DSEException			if an exception occurs while building the attribute list.
 */
static public Attributes buildAttributeList(Context csSourceContext) throws DSEException
{
    KeyedCollection     	attributes = null;                                                                                                                                                  
    Attribute            	attribute = null;                                                                                 
    Attributes           	attributeList = null;                                                 
    DataElement          	dataElement = null;                                                                          
    int                     size = 0;

    try
	{
        // The result is created before the lookup, so an empty attribute collection yields an
        // empty Attributes object.
        attributeList = new BasicAttributes();
        attributes = (KeyedCollection)csSourceContext.getElementAt(LDAPUtility.IN_ATTR_LIST);
		size = attributes.size();
        for(int i = 0; i < size; i++)
		{
			dataElement = attributes.getElementAt(i);
			// A DataCollection becomes one multi-valued attribute and a DataField becomes a
			// single-valued one. Any other element type leaves attribute null and is skipped.
			if (dataElement instanceof DataCollection)
			{
    			attribute = getMultiValuedAttributeFrom((DataCollection)dataElement);
			}
			else if (dataElement instanceof DataField)
			{
    			attribute = getSingleValuedAttributeFrom((DataField)dataElement);
			}

			if (attribute != null) { 
				// BasicAttributes built with the no-argument constructor treats attribute IDs
				// case-sensitively. A later element with the same ID replaces the earlier one.
				attributeList.put(attribute);
			}                                                        
            // Reset so an element of an unhandled type does not re-add the attribute built for the
            // previous element.
            attribute = null;                                                                                        
        }
    }                                                                                                   
    catch(Exception e)
	{
        if (Trace.doTrace("#LDAP", 512, 32)) {
            Trace.trace("#LDAP", 512, 32,Settings.getTID(),
               			"LDAPUtility: exception caught while building attribute list: " + e.getMessage());
		}
        throw new DSEException(DSEException.critical, null,"Exception while building attribute list: " + e.getMessage());
    }
                                                          
    return attributeList;
}
/**
 * Retrieves the values from a KeyedCollection contained within <i>csSourceContext</i>
 * and saves them in a Object array, which is the return value of this method.
 *
 * @param csSourceContext 		object containing the KeyedCollection whose elements's values will be put in an array.
 * @return Object[]  			an array containing the values of the KeyedCollection 
 * @exception DSEException		if an exception occurs while building the object list.
 */
static public Object[] buildFilterObjectList(Context csSourceContext) throws DSEException
{
    KeyedCollection   		filterList = null;
    int                 	size = 0;
    Object[]				objectFilterList = null;

    try
    {
//		Get the KeyedCollection containing
//		the filter list as DataFields
//		named by their index.
        filterList = (KeyedCollection) csSourceContext.getElementAt(LDAPUtility.IN_FILTER_LIST);
		// The fields must be named by their index as strings. For size 3 the lookups use the keys
		// "0", "1" and "2", and the array keeps that order.
		size = filterList.size();
        objectFilterList = new Object[size];
//		Store all objects in the generic
//		array.
        for( int i = 0; i < size; i++ ) {
			objectFilterList[i] = filterList.getValueAt (i + "");                                                                                          
        }
    }
    catch(Exception e)
	{
        if (Trace.doTrace("#LDAP", 512, 32)) {
            Trace.trace("#LDAP", 512, 32,Settings.getTID(),
               			"LDAPUtility: exception caught while building filter object's list: " + e.getMessage());
		}
        throw new DSEException(DSEException.critical, null,"Exception caught while building filter object's list: " + e.getMessage());
	}                      
                                                                      
	return objectFilterList;
}                                                                                     
/**
 * Retrieves values from a KeyedCollection contained within <i>csSourceContext</i>,
 * creates a ModificationItem[] containing the values, and returns the array.
 *
 * @param csSourceContext	object containing the KeyedCollection whose elements's values
 *							will be used to build a ModificationItem[].
 *							Cannot be null.
 * @return ModificationItem[]	an array containing the values of the KeyedCollection 
 * @exception DSEException		if an exception occurs while building the object list.
 */
static public ModificationItem[] buildModificationList(Context csSourceContext) throws DSEException
{
    ModificationItem[]  		modList = null;
    KeyedCollection     		modColl = null;
    KeyedCollection				modCodes = null;
    DataElement                 currentField = null;
    int                         modCode = 0;
    Attribute                   attribute = null;                                                                                 
    int                     	size = 0;                    
	try
	{
		// modCodes runs parallel to modList: code i applies to element i of the modification list.
		// So modCodes must have at least as many entries as modList.
		modColl = (KeyedCollection)csSourceContext.getElementAt(LDAPUtility.IN_MOD_LIST);
		modCodes = (KeyedCollection) csSourceContext.getElementAt(LDAPUtility.IN_MOD_CODES);
		size = modColl.size();
		// The array keeps one slot per collection element. A slot whose element is neither a
		// DataCollection nor a DataField stays null.
		modList = new ModificationItem[modColl.size()];
        for(int i = 0; i < size; i++)
        {
            currentField = modColl.getElementAt(i);
            if (currentField instanceof DataCollection) {
                attribute = getMultiValuedAttributeFrom((DataCollection)currentField);
			}
            else if (currentField instanceof DataField) {
                attribute = getSingleValuedAttributeFrom((DataField)currentField);
			}
            if (attribute != null)
            {
                // Each code must be a String holding an integer. ModificationItem accepts only
                // DirContext.ADD_ATTRIBUTE (1), REPLACE_ATTRIBUTE (2) or REMOVE_ATTRIBUTE (3). Any
                // other number, a non-numeric string or a non-String value throws, and the error
                // is reported as a critical DSEException.
                modCode = Integer.parseInt((String)modCodes.getElementAt(i).getValue());
                modList[i] = new ModificationItem(modCode,attribute);
            }
            // Both values are reset so a skipped element cannot reuse the previous element's
            // attribute or code.
            attribute = null;
            modCode = 0;                                                            
		}
	}
	catch(Exception ex)
	{
        if (Trace.doTrace("#LDAP", 512, 32)) {
			Trace.trace("#LDAP", 512, 32,Settings.getTID(),
				   "LDAPUtility: exception caught while building modification list: " + ex.getMessage());
		}
		throw new DSEException(DSEException.critical, null,"Could not build modification list: " + ex.getMessage());
	}

	return modList;
}
/**
 * Creates a BasicAttribute from values contained in a KeyedCollection.
 * @param kc KeyedCollection	contains both the attribute name and the attribute values.
 *								The name of the collection is used as the attribute name.
 *								Cannot be null.
 * @return Attribute			the newly-created Attribute.
 */
static public Attribute createAttributeFromColl(KeyedCollection kc) throws DSEException
{
	String 			attrName = null;                                   
	Attribute       attr = null;                                                     
	int             size = 0;

    // The collection's own name becomes the attribute ID. Its elements supply only values, and
    // their names are ignored.
    attrName = kc.getName();
//
//	Get the multivalued attribute.
//	and add its values to
// 	a BasicAttribute object.
    attr = new BasicAttribute(attrName);                                                                                                                    
    size = kc.size();
    for(int j = 0; j < size; j++) {
		// BasicAttribute(String) is unordered, so adding a value already present does nothing.
		// Duplicate values collapse to one. An empty collection gives an attribute with no values.
		attr.add(kc.getElementAt(j).getValue());
	}

	return attr;
}
/**
 * Private utility method to extract a multi-valued Attribute from a DataCollection.
 * @param   dc DataCollection 		contains the DataFields holding the attribute values;
 *									its name is the attribute name.  Cannot be null.
 * @return  Attribute 				An Attribute containing the attribute values.
 * @exception DSEException if an exception occurs while building the attribute.
 */
static private Attribute getMultiValuedAttributeFrom(DataCollection dc) throws DSEException
{
	String                  attrName = null;
	Attribute               attr = null;                                           
    Enumeration				e = null;
                                                    
	attrName = dc.getName();
//										
//	Get the multivalued attribute.      
//	and add its values to     
// 	a BasicAttribute object.                                      
	attr = new BasicAttribute(attrName);
	// Every element is cast to DataField, so a nested collection throws ClassCastException. When
	// called from the build methods above, that surfaces as a critical DSEException.
	for(e = dc.getEnumeration(); e.hasMoreElements(); ) {
		attr.add(((DataField)e.nextElement()).getValue());
	}
													
	return attr;
}
/**
 * Constructs a request model instance based on the string passed to <i>s</i>.
 * Strings for request types are referenced as constants in this class by the LDAP request types.
 * @param s String The type of request must be one of: <br> <pre><code>
 *			list			listbindings		lookup
 *			search			create				destroy
 *			modify			getattributes</code></pre>
 *
 * @exception DSEInvalidRequestException if any other type of request is given.
 */
static public LDAPRequest getRequestModelFor(String s) throws DSEInvalidRequestException
{
    // Matching is exact and case-sensitive, and a null type throws NullPointerException. "list"
    // and "listbindings" both build LDAPListRequest and pass the type string on so the two can be
    // told apart.
    if      		(s.equals(LDAPUtility.LIST))				return new LDAPListRequest(s);
    else if 		(s.equals(LDAPUtility.LIST_BINDINGS))		return new LDAPListRequest(s);
	    else if 	(s.equals(LDAPUtility.LOOKUP))				return new LDAPLookupRequest();
    else if 		(s.equals(LDAPUtility.SEARCH))				return new LDAPSearchRequest();
    else if 		(s.equals(LDAPUtility.CREATE))				return new LDAPCreateRequest();
    else if 		(s.equals(LDAPUtility.DESTROY))				return new LDAPDestroyRequest();
    else if 		(s.equals(LDAPUtility.MODIFY))				return new LDAPModifyRequest();
    else if 		(s.equals(LDAPUtility.GET_ATTRIBUTES))		return new LDAPGetAttributesRequest();
    else    throw new DSEInvalidRequestException(DSEException.critical, null,"Could not create a request model: Invalid LDAP request type: " + s);
}
/**
 * Private utility method to extract a single-valued Attribute from a DataField.
 *
 * @param df 						field holding the attribute name and value. Cannot be null.
 * @return  Attribute               An Attribute containing the attribute value.
 * @exception DSEException          if an exception occurs while building the attribute.
 */
static private Attribute getSingleValuedAttributeFrom(DataField df) throws DSEException
{
	String                  attrName = null;
	Attribute               attr = null;                                           
                                                                   
	attrName = df.getName();
//                                  
//  Get the single attribute.
//  and add its value to  
// 	a BasicAttribute object.                                   
 	attr = new BasicAttribute(attrName);
	// The field's value is added as it stands, including null, giving one attribute with one
	// value.
	attr.add(df.getValue());
																		
	return attr;
}
}
