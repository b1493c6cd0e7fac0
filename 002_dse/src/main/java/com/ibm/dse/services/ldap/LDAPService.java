package com.ibm.dse.services.ldap;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Operation;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.ldap.model.LDAPCreateRequest;
import com.ibm.dse.services.ldap.model.LDAPCreateResponse;
import com.ibm.dse.services.ldap.model.LDAPDestroyRequest;
import com.ibm.dse.services.ldap.model.LDAPDestroyResponse;
import com.ibm.dse.services.ldap.model.LDAPGetAttributesRequest;
import com.ibm.dse.services.ldap.model.LDAPGetAttributesResponse;
import com.ibm.dse.services.ldap.model.LDAPListRequest;
import com.ibm.dse.services.ldap.model.LDAPListResponse;
import com.ibm.dse.services.ldap.model.LDAPLookupRequest;
import com.ibm.dse.services.ldap.model.LDAPLookupResponse;
import com.ibm.dse.services.ldap.model.LDAPModifyRequest;
import com.ibm.dse.services.ldap.model.LDAPModifyResponse;
import com.ibm.dse.services.ldap.model.LDAPRequest;
import com.ibm.dse.services.ldap.model.LDAPResponse;
import com.ibm.dse.services.ldap.model.LDAPSearchRequest;
import com.ibm.dse.services.ldap.model.LDAPSearchResponse;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

/**
 * Provides the main utility class for all service implementations for LDAP
 *
 * <p>The LDAPService class is an implementation of a
 * <code>Service</code>
 * for an LDAP Directory.  It defines utility functions that exercises all of
 * the Directory functions for an LDAP Service.
 *
 * <p> Follows is a table for the LDAPService XML attributes.
 *
 * <table border=1>
 * <tr>
 * <td>
 * <b> Attribute </b>
 * </td>
 * <td>
 * <b> Description </b>
 * </td>
 * <td>
 * <b> Value </b>
 * </td>
 * </tr>
 * <tr>
 * <td>
 * id
 * </td>
 * <td>
 * Name for service
 * </td>
 * <td>
 * String
 * </td>
 * </tr>
 * <tr>
 * <td>
 * providerUrl
 * </td>
 * <td>
 * URL defining LDAP Directory service
 * </td>
 * <td>
 * String
 * </td>
 * </tr>
 * <tr>
 * <td>
 * factory
 * </td>
 * <td>
 * Initial context factory used to get the service provider
 * </td>
 * <td>
 * String
 * </td>
 * </tr>
 * <tr>
 * <td>
 * authMethod
 * </td>
 * <td>
 * Method of authentication to the directory
 * </td>
 * <td>
 * String
 * </td>
 * </tr>
 * <tr>
 * <td>
 * authPrincipal
 * </td>
 * <td>
 * Identity of the service to use when binding
 * </td>
 * <td>
 * not defined
 * </td>
 * </tr>
 * <tr>
 * <td>
 * authCredentials
 * </td>
 * <td>
 * Credentials of the service to use when binding
 * </td>
 * <td>
 * not defined
 * </td>
 * </tr>
 * </table>
 * <br> &nbsp;
 */

public class LDAPService extends Service {
private static final String COPYRIGHT =
"Licensed Materials - Property of Example Corp. "
+"All Rights Reserved. ";

  /**
   * Component id passed to every Trace call in this class.
   */
  public static final String COMPID = "#LDAP";

  /**
   * null before the first connection and after release(). Every delegating method reaches it only
   * through getContext(), which opens it on demand.
   */
  private DirContext context; // Logical connection to the LDAP Directory

  private String providerUrl;    // Name of URL identifying LDAP Directory service
  private String spFactory;		 // Name of factory that will get/create the SP
  private String authenticationMethod;  // Method of authentication to the directory
  /**
   * Principal and credentials are kept as Object; initializeFrom stores the tag values for them
   * without a cast.
   */
  private Object authenticationPrincipal; // Identity of the service to use when binding
  private Object authenticationCredentials; // Credentials used when binding to the directory
//-------------------------------------------------------------------------------
/**
 * Construct a LDAPService instance.
 */

  public LDAPService() {
    super();

    // No connection is made at construction; context stays null until the first getContext() or
    // initialize().
    providerUrl             = null;
    spFactory               = null;
    authenticationMethod    = null;
    authenticationCredentials       = null;
    authenticationPrincipal = null;
    context                 = null;
  } // constructor
//-------------------------------------------------------------------------------
/**
 * Construct a LDAPService instance with the specified name.
 *
 * @param name      Name of the instance of LDAPService in the environment file
 * @throws IOException      Thrown during an operation
 */

  public LDAPService(String name) throws IOException {
    super(name);

    // Same starting state as the no-argument constructor, with only the name set by the
    // superclass.
    providerUrl             = null;
    spFactory               = null;
    authenticationMethod    = null;
    authenticationCredentials       = null;
    authenticationPrincipal = null;
    context                 = null;
  } // constructor
//-------------------------------------------------------------------------------
  private static void reserved() {
  }
//-------------------------------------------------------------------------------
  /**
   * Adds a new environment property to the environment of this context.
   * If the property already exists, its value is overwritten.
   *
   * @param propName  the name of the environment property to be added; may not be null
   * @param propVal   The value of the property to be added; may not be null
   *
   * @return The previous value of the previous property; null if the property was not previously defined.
   * @throws NamingException  A naming exception was encountered.
   */

  public Object addToEnvironment(String propName, Object propVal)
              throws NamingException {
    // Goes through getContext(), so it opens the connection if none is open. The added property
    // stays in the context environment and is copied over when initialize() re-creates an open
    // context.
    return getContext().addToEnvironment(propName, propVal);
  } // addToEnvironment
//-------------------------------------------------------------------------------
/**
 * Closes the service by releasing underlying resources.
 */

  public void close() {
    // Same as release(). The instance can still be used afterwards, because the next directory
    // call reconnects.
    release();
  } // close
//-------------------------------------------------------------------------------
/**
 * Creates and binds a new context.
 *
 * @param name       Name of the subcontext to create; may not be the empty string.
 * @param attrs      The attributes to associate with the newly created context
 * @return The newly created context
 * @throws NamingException  A naming exception was encountered.
 */

  public DirContext createSubcontext(String name, Attributes attrs) throws NamingException {
    return getContext().createSubcontext(name, attrs);
  } // createSubcontext
//-------------------------------------------------------------------------------
/**
 * Creates and binds a new context.
 *
 * @param name       Name of the subcontext to create; may not be null.
 * @param attrs      The attributes to associate with the newly created context.
 * @return The newly created context
 * @throws NamingException  A naming exception was encountered.
 */

  public DirContext createSubcontext(Name name, Attributes attrs) throws NamingException {
    return getContext().createSubcontext(name, attrs);
  } // createSubcontext
//-------------------------------------------------------------------------------
/**
 * Dispatches the LDAPRequest to the appropriate performer method
 * and returns a LDAPResponse containing the JNDI result.
 *
 * @return   LDAPResponse
 */

  protected LDAPResponse delegate(LDAPRequest request) throws DSEException,
                                                          DSEInvalidRequestException {
    // Dispatch is by runtime type in this fixed order, and the first match wins. A request class
    // that extends more than one of these types goes to the earliest branch.
    if (request instanceof LDAPListRequest) {
      return performList((LDAPListRequest) request);
    } else if (request instanceof LDAPLookupRequest) {
      return performLookup((LDAPLookupRequest) request);
    } else if (request instanceof LDAPSearchRequest) {
      return performSearch((LDAPSearchRequest) request);
    } else if (request instanceof LDAPCreateRequest) {
      return performCreate((LDAPCreateRequest) request);
    } else if (request instanceof LDAPDestroyRequest) {
      return performDestroy((LDAPDestroyRequest) request);
    } else if (request instanceof LDAPModifyRequest) {
      return performModify((LDAPModifyRequest) request);
    } else if(request instanceof LDAPGetAttributesRequest){
      return performGetAttributes((LDAPGetAttributesRequest) request);
    } else {
      // A null request also reaches this branch after failing every instanceof test, and
      // getClass() on it throws NullPointerException.
      throw new DSEInvalidRequestException(
        DSEException.critical,
        null,
        "Invalid request model: "+ request.getClass().getName());
    }

  } // delegate
//-------------------------------------------------------------------------------
/**
 * Deletes the named context and removes its name from the namespace.
 *
 * @param name       Name of the subcontext to remove; may not be the empty string.
 * @throws NamingException  A naming exception was encountered.
 */

  public void destroySubcontext(String name) throws NamingException {
    getContext().destroySubcontext(name);
  } // destroySubcontext
//-------------------------------------------------------------------------------
/**
 * Deletes the named context and removes its name from the namespace.
 *
 * @param name       Name of the subcontext to remove; may not be null.
 * @throws NamingException  A naming exception was encountered.
 */

  public void destroySubcontext(Name name) throws NamingException {
    getContext().destroySubcontext(name);
  } // destroySubcontext
//-------------------------------------------------------------------------------
/**
 * Executes an LDAP request using explicit request and response format objects
 * and returns an LDAPResponse containing the JNDI result.
 *
 * @return   LDAPResponse
 * @throws DSEException
 */

  public LDAPResponse execute(
    Context context,
    LDAPRequestFormat requestFormat,
    LDAPResponseFormat responseFormat) throws DSEException {

    // The request format builds the request model from the context. The response format writes the
    // result back into the same context only after the request has returned normally, so a failed
    // request never reaches unformat.
    LDAPResponse response = delegate(requestFormat.doFormat(context));
    responseFormat.unformat(context, response);

    return response;
  } // execute
//-------------------------------------------------------------------------------
/**
 * Executes an LDAP request using request and response formats that
 * are retrieved from the unformat elements present on the Operation.
 *
 * @return   LDAPResponse
 * @throws DSEException
 */

  public LDAPResponse execute(Operation operation)
                     throws DSEException {

    // The Operation must supply formats named "ldapReqFmt" and "ldapResFmt". Each is cast to its
    // LDAP format class, so a format of another class throws ClassCastException before anything is
    // sent.
    return execute(
      operation.getContext(),
      (LDAPRequestFormat)operation.getFormat("ldapReqFmt"),
      (LDAPResponseFormat)operation.getFormat("ldapResFmt"));
  } // execute
//-------------------------------------------------------------------------------
/**
 * Executes an LDAP request using explicit request and response format objects
 * from an Operation and returns an LDAPResponse containing the JNDI result.
 *
 * @return   LDAPResponse
 * @throws DSEException
 */

  public LDAPResponse execute(
    Operation operation,
    LDAPRequestFormat requestFormat,
    LDAPResponseFormat responseFormat) throws DSEException {

    return execute(
      operation.getContext(),
      requestFormat,
      responseFormat);
  } // execute
//-------------------------------------------------------------------------------
/**
 * Executes an LDAP request using request and response formats that
 * are specified by their passed in fully qualified compunit IDs
 * and returns an LDAPResponse containing the JNDI result.
 *
 * @return   LDAPResponse
 * @throws DSEException
 */

  public LDAPResponse execute(
    Operation operation,
    String requestFormatID,
    String responseFormatID) throws DSEException {

    LDAPRequestFormat requestFormat = null;
    LDAPResponseFormat responseFormat = null;
    try {
      // Both formats are read before any directory call, and if the first read fails the second is
      // never attempted. The IOException is traced and replaced by a critical DSEException whose
      // text carries its message.
      requestFormat = (LDAPRequestFormat)FormatElement.readObject(requestFormatID);
      responseFormat = (LDAPResponseFormat)FormatElement.readObject(responseFormatID);
    } catch (IOException e) { // no file or invalid contents
      if (Trace.doTrace(COMPID, 256, 32))
        Trace.trace(
          COMPID, 256, 32, Settings.getTID(),
          "LDAPService: exception caught while reading request and response formats: " + e.getMessage());
      throw new DSEException(
        DSEException.critical,
        null,
        "Could not instantiate format elements: " + e.getMessage());
    }

    return execute(
      operation.getContext(),
      requestFormat,
      responseFormat);
  } // execute
//-------------------------------------------------------------------------------
/**
 * Retrieves the named object's attributes.
 *
 * @param name       The name of the object from which to retrieve attributes; may not be the empty string.
 * @return The attribute set of the named object
 * @throws NamingException  A naming exception was encountered.
 */

  public Attributes getAttributes(String name) throws NamingException {
    return getContext().getAttributes(name);
  } // getAttributes
//-------------------------------------------------------------------------------
/**
 * Retrieves selected attributes associated with a named object.
 *
 * @param name       The name of the object from which to retrieve attributes; may not be the empty string.
 * @param returningAttributes   The identifiers of the attributes to retrieve; may have zero elements. null means retrieve all attributes.
 * @return The set of attributes of the named object that has attributes with identifiers attrIds
 * @throws NamingException  A naming exception was encountered.
 */

  public Attributes getAttributes(String name, String[] returningAttributes)
         throws NamingException {
    return getContext().getAttributes(name, returningAttributes);
  } // getAttributes
//-------------------------------------------------------------------------------
/**
 * Retrieves the named object's attributes.
 *
 * @param name       The name of the object from which to retrieve attributes; may not be empty.
 * @return The attribute set of the named object
 * @throws NamingException  A naming exception was encountered.
 */

  public Attributes getAttributes(Name name) throws NamingException {
    return getContext().getAttributes(name);
  } // getAttributes
//-------------------------------------------------------------------------------
/**
 * Retrieves selected attributes associated with a named object.
 *
 * @param name       The name of the object from which to retrieve attributes; may not be empty.
 * @param returningAttributes   The identifiers of the attributes to retrieve; may have zero elements. null means retrieve all attributes.
 * @return The set of attributes of the named object that has attributes with identifiers attrIds
 * @throws NamingException  A naming exception was encountered.
 */

  public Attributes getAttributes(Name name, String[] returningAttributes)
         throws NamingException {
    return getContext().getAttributes(name, returningAttributes);
  } // getAttributes
//-------------------------------------------------------------------------------
/**
 * Returns the authentication credentials used by this service to bind to
 * the directory.
 *
 * @return Object
 */

  public Object getAuthenticationCredentials() {
    return authenticationCredentials;
  } // getAuthenticationCredentials
//-------------------------------------------------------------------------------
/**
 * Returns the authentication method used by this service when binding to
 * the directory.
 *
 * @return String
 */

  public String getAuthenticationMethod() {
    return authenticationMethod;
  } // getAuthenticationMethod
//-------------------------------------------------------------------------------
/**
 * Returns the authentication principal of the bind ID used by this service
 * when binding to the directory.
 *
 * @return Object
 */

  public Object getAuthenticationPrincipal() {
    return authenticationPrincipal;
  } // getAuthenticationPrincipal
//-------------------------------------------------------------------------------
/**
 * Returns the context in which names are resolved.
 *
 * @return DirContext
 * @throws NamingException	A JNDI exception occurred while initializing the service.
 */

  public DirContext getContext() throws NamingException {
    // Opens the connection lazily on the first directory call and on the first call after
    // release(), always through initialize() with no name. A service once rebound with
    // initialize(name) is therefore back at the provider root after it has been released.
    if (context == null) initialize();
    return context;
  } // getContext
//-------------------------------------------------------------------------------
/**
 * Returns the provider factory used to get the service provider for this service.
 *
 * @return String
 */

  public String getProviderFactory() {
    return spFactory;
  } // getProviderFactory
//-------------------------------------------------------------------------------
/**
 * Returns the provider URL of this service.
 *
 * @return String
 */

  public String getProviderUrl() {
    return providerUrl;
  } // getProviderUrl
//-------------------------------------------------------------------------------
/**
 * Retrieves the schema associated with the named object.
 *
 * @param name       The name of the object whose schema is to be retrieved; may not be empty.
 * @return A DirContext containing the named object's schema
 * @throws NamingException  A naming exception was encountered.
 */

  public DirContext getSchema(String name) throws NamingException {
    return getContext().getSchema(name);
  } // getSchema
//-------------------------------------------------------------------------------
/**
 * Retrieves the schema associated with the named object.
 *
 * @return A DirContext containing the root of the schema tree
 * @param name Name of the object whose schema is to be retrieved.
 * @throws NamingException  A naming exception was encountered.
 */

  public DirContext getSchema(Name name) throws NamingException {
    return getContext().getSchema(name);
  } // getSchema
//-------------------------------------------------------------------------------
/**
 * Initializes the bound LDAPService instance and builds a corresponding
 * logical context for use in subsequent operations.
 *
 * @throws NamingException  Thrown while initializing the service.
 */

  public void initialize() throws NamingException {
    initialize(null);
  } // initialize
//-------------------------------------------------------------------------------
/**
 * Initializes the bound LDAPService instance and builds a corresponding
 * logical context for use in subsequent operations.
 *
 * @param name DN or subcontext to which the service will be bound
 * @throws NamingException  Thrown while initializing the service.
 */

  public void initialize(String name) throws NamingException {
    // The environment is built in a Properties table, which as a Hashtable rejects null values; on
    // a first connection the factory and URL must therefore be non-null, or put throws
    // NullPointerException before any connection is tried. An unset method, principal or
    // credentials is left out of the environment.
    Hashtable environment = new Properties();

    // When a context is already open, its live environment is copied and reused in place of the
    // configured fields. Properties changed through addToEnvironment or removeFromEnvironment
    // therefore survive a re-initialize. Setter calls made after the first connection take effect
    // only after release() or close() has run.
    if (context != null) {
      Hashtable currentEnvironment = context.getEnvironment();

      Object obj;
      // The copy is taken before release() below closes the old context, so the values are
      // captured while that context is still open.
      for (Enumeration e = currentEnvironment.keys(); e.hasMoreElements(); ) {
        obj = e.nextElement();
        environment.put(obj, currentEnvironment.get(obj));
      }

      // After this call context is null. If the InitialDirContext constructor below then fails, it
      // stays null, and the next getContext() starts over from the configured fields rather than
      // from the copied environment.
      release();
    } else {

      // First connection maps the configured settings onto the standard JNDI keys: factory to
      // INITIAL_CONTEXT_FACTORY, providerUrl to PROVIDER_URL, authMethod to
      // SECURITY_AUTHENTICATION, authPrincipal to SECURITY_PRINCIPAL and authCredentials to
      // SECURITY_CREDENTIALS.
      environment.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, getProviderFactory());
      environment.put(javax.naming.Context.PROVIDER_URL,            getProviderUrl());
      if (getAuthenticationMethod() != null)
        environment.put(javax.naming.Context.SECURITY_AUTHENTICATION, getAuthenticationMethod());
      if (getAuthenticationPrincipal() != null)
        environment.put(javax.naming.Context.SECURITY_PRINCIPAL,      getAuthenticationPrincipal()); // LDAP DN to bind to directory
      if (getAuthenticationCredentials() != null)
        environment.put(javax.naming.Context.SECURITY_CREDENTIALS,    getAuthenticationCredentials());
    }

    try {
      // A failure here is traced, and the original NamingException is rethrown unchanged rather
      // than wrapped.
      context = new InitialDirContext(environment);
    } catch (NamingException e) {
      if (Trace.doTrace(COMPID, 256, 32))
        Trace.trace(
          COMPID, 256, 32, Settings.getTID(),
          "Initialization of LDAP Service failed: " + e.getMessage());
      throw e;
    }

    // With a name, the service is rebound to that entry. context becomes the looked-up object, and
    // the InitialDirContext is closed, so every later relative name resolves below that
    // entry. The lookup result must be a DirContext, or the cast throws ClassCastException. A
    // later initialize() without a name builds a new InitialDirContext from this entry's
    // environment instead of looking the entry up again.
    if (name != null) {
      try {
        // context is assigned only if the lookup succeeds. On failure it still holds the fresh
        // InitialDirContext while the exception propagates.
        DirContext initialContext = context;
        context = (DirContext)context.lookup(name);
        initialContext.close();
      } catch (NamingException e) {
        if (Trace.doTrace(COMPID, 512, 32))
          Trace.trace(
            COMPID, 512, 32, Settings.getTID(),
            "LDAPService: exception caught while rebinding LDAP service: " + e.getMessage());
        throw e;
      }
    }

  } // initialize
//-------------------------------------------------------------------------------
/**
 * Initializes a LDAPService instance using the attributes specified
 * in configuration file.
 * @throws IOException      Thrown during an operation
 * @throws DSEInvalidArgumentException      Thrown during an operation
 */

  public Object initializeFrom(Tag t)
    throws IOException, DSEInvalidArgumentException {

    TagAttribute attr = null;

    for (Enumeration e = t.getAttrList().elements(); e.hasMoreElements(); ) {
      attr = (TagAttribute)e.nextElement();
      // Attribute names are matched exactly. Unknown names are skipped, and a name repeated in the
      // tag keeps its last value. The first four values are cast to String, so a non-string value
      // throws ClassCastException, while principal and credentials are stored as given. No
      // connection is made here; the settings are first read by getContext().
      if (attr.getName().equals("id")) {
        this.setName((String)attr.getValue());
      } else if (attr.getName().equals("providerUrl")) {
        this.setProviderUrl((String)attr.getValue());
      } else if (attr.getName().equals("factory")) {
        this.setProviderFactory((String)attr.getValue());
      } else if (attr.getName().equals("authMethod")) {
        this.setAuthenticationMethod((String)attr.getValue());
      } else if (attr.getName().equals("authPrincipal")) {
        this.setAuthenticationPrincipal(attr.getValue());
      } else if (attr.getName().equals("authCredentials")) {
        this.setAuthenticationCredentials(attr.getValue());
      }
    }

    return this;
  } // initializeFrom
//-------------------------------------------------------------------------------
/**
 * Enumerates the names bound in the named context, along with the class names of
 * objects bound to them.
 *
 * @param name       The name of the context to list; may not be the empty string.
 * @return An enumeration of the names and class names of the objects bound in the named context.
 * @throws NamingException  A naming exception was encountered.
 */

  public NamingEnumeration list(String name) throws NamingException {
    return getContext().list(name);
  } // list
//-------------------------------------------------------------------------------
/**
 * Enumerates the names bound in the named context, along with the class names of
 * objects bound to them.
 *
 * @param name       The name of the context to list; may not be empty.
 * @return An enumeration of the names and class names of the objects bound in the named context.
 * @throws NamingException  A naming exception was encountered.
 */

  public NamingEnumeration list(Name name) throws NamingException {
    return getContext().list(name);
  } // list
//-------------------------------------------------------------------------------
/**
 * Enumerates the names bound in the named context, along with the
 * objects bound to them.
 *
 * @param name       The name of the context to list.
 * @return An enumeration of the bindings in the named context.
 * @throws NamingException  A naming exception was encountered.
 */

  public NamingEnumeration listBindings(String name) throws NamingException {
    return getContext().listBindings(name);
  } // listBindings
//-------------------------------------------------------------------------------
/**
 * Enumerates the names bound in the named context, along with the
 * objects bound to them.
 *
 * @param name       The name of the context to list; may not be empty.
 * @return An enumeration of the bindings in the named context.
 * @throws NamingException  A naming exception was encountered.
 */

  public NamingEnumeration listBindings(Name name) throws NamingException {
    return getContext().listBindings(name);
  } // listBindings
//-------------------------------------------------------------------------------
/**
 * Retrieves the named object.
 *
 * @param name       The name of the object to look up; may not be the empty string.
 * @return The object bound to name.
 * @throws NamingException  A naming exception was encountered.
 */

  public Object lookup(String name) throws NamingException {
    return getContext().lookup(name);
  } // lookup
//-------------------------------------------------------------------------------
/**
 * Retrieves the named object.
 *
 * @param name       The name of the object to look up; may not be empty.
 * @return The object bound to name.
 * @throws NamingException  A naming exception was encountered.
 */

  public Object lookup(Name name) throws NamingException {
    return getContext().lookup(name);
  } // lookup
//-------------------------------------------------------------------------------
/**
 * Retrieves the named object, following links except for the terminal
 * atomic component of the name.
 *
 * @param name       The name of the object to look up; may not be the empty string.
 * @return The object bound to name.
 * @throws NamingException  A naming exception was encountered.
 */

  public Object lookupLink(String name) throws NamingException {
    return getContext().lookupLink(name);
  } // lookupLink
//-------------------------------------------------------------------------------
/**
 * Retrieves the named object, following links except for the terminal
 * atomic component of the name.
 *
 * @param name       The name of the object to look up; may not be empty.
 * @return The object bound to name.
 * @throws NamingException  A naming exception was encountered.
 */

  public Object lookupLink(Name name) throws NamingException {
    return getContext().lookupLink(name);
  } // lookupLink
//-------------------------------------------------------------------------------
/**
 * Modifies the attributes that are associated with a named object
 * using an ordered list of modifications.
 *
 * @param name       The name of the object; may not be the empty string.
 * @param modificationItems An array of ModificationItem to be used to transform the attributes of the named object.
 * @throws NamingException  A naming exception was encountered.
 */

  public void modifyAttributes(String name, ModificationItem[] modificationItems)
         throws NamingException {
    getContext().modifyAttributes(name, modificationItems);
  } // modifyAttributes
//-------------------------------------------------------------------------------
/**
 * Modifies the attributes that are associated with a named object.
 *
 * @param name       The name of the object; may not be the empty string.
 * @param modOp         Specifies the kind of modification to perform on attrs.  Value is one of the following:
 *            DirContext.ADD_ATTRIBUTE, DirContext.REPLACE_ATTRIBUTE, DirContext.REMOVE_ATTRIBUTE.
 * @param attrs         The attributes to be used to modify the attributes set of the named object.
 * @throws NamingException  A naming exception was encountered.
 */

  public void modifyAttributes(String name, int modOp, Attributes attrs)
         throws NamingException {
    getContext().modifyAttributes(name, modOp, attrs);
  } // modifyAttributes
//-------------------------------------------------------------------------------
/**
 * Modifies the attributes that are associated with a named object
 * using an ordered list of modifications.
 *
 * @param name       The name of the object; may not be empty.
 * @param modificationItems An array of ModificationItem to be used to transform the attributes of the named object.
 * @throws NamingException  A naming exception was encountered.
 */

  public void modifyAttributes(Name name, ModificationItem[] modificationItems)
         throws NamingException {
    getContext().modifyAttributes(name, modificationItems);
  } // modifyAttributes
//-------------------------------------------------------------------------------
/**
 * Modifies the attributes that are associated with a named object.
 *
 * @param name       The name of the object; may not be empty.
 * @param modOp         Specifies the kind of modification to perform on attrs.  Value is one of the following:
 *            DirContext.ADD_ATTRIBUTE, DirContext.REPLACE_ATTRIBUTE, DirContext.REMOVE_ATTRIBUTE.
 * @param attrs         The attributes to be used to modify the attributes set of the named object.
 * @throws NamingException  A naming exception was encountered.
 */

  public void modifyAttributes(Name name, int modOp, Attributes attrs)
         throws NamingException {
    getContext().modifyAttributes(name, modOp, attrs);
  } // modifyAttributes
//-------------------------------------------------------------------------------
/**
 * Performs a CREATE request and returns an LDAPCreateResponse containing
 * the JNDI result.
 *
 * @return   LDAPCreateResponse
 * @throws DSEException
 */

  public LDAPCreateResponse performCreate(LDAPCreateRequest createReq)
                            throws DSEException {
    LDAPCreateResponse createRes = new LDAPCreateResponse();
    DirContext result = null;
    try {
      result = getContext().createSubcontext(
                              createReq.getName(),
                              createReq.getAttributes());
    } catch (NamingException e) {
      if (Trace.doTrace(COMPID, 512, 32))
        Trace.trace(
          COMPID, 512, 32, Settings.getTID(),
          "LDAPService: 'create' request to JNDI layer failed: " + e.getMessage());
      // The NamingException is traced and replaced by a critical DSEException whose text carries
      // the JNDI message. Every single-argument perform method follows this same pattern.
      throw new DSEException(
        DSEException.critical,
        null,
        "JNDI threw an exception while processing: " + e.getMessage());
    }

    // The response is filled from the new subcontext only after the create has succeeded.
    createRes.mapFromLDAPData(result);
    return createRes;
  } // performCreate
//-------------------------------------------------------------------------------
/**
 * Performs a CREATE request using the passed in response format element and returns
 * an LDAPCreateResponse containing the JNDI result.
 *
 * @param 	 createReq		LDAPCreateRequest
 * @param 	 context 		Context
 * @param 	 responseFormat LDAPResponseFormat
 * @return   LDAPCreateResponse
 * @throws   DSEException
 */

  public LDAPCreateResponse performCreate(
    LDAPCreateRequest createReq,
    Context context,
    LDAPResponseFormat responseFormat)
    throws DSEException {

    LDAPCreateResponse createRes = null;

    createRes = performCreate(createReq);
    // unformat runs only when the request returned normally; a DSEException from the request skips
    // it. The same order holds in every overload that takes a response format.
    responseFormat.unformat(context, createRes);

    return createRes;
  } // performCreate
//-------------------------------------------------------------------------------
/**
 * Performs a CREATE request using the response format element of the Operation and returns
 * an LDAPCreateResponse containing the JNDI result.
 *
 * @param 	 createReq		LDAPCreateRequest
 * @param 	 operation 		Operation
 * @return   LDAPCreateResponse
 * @throws   DSEException
 */

  public LDAPCreateResponse performCreate(
    LDAPCreateRequest createReq,
    Operation operation)
    throws DSEException {
    return performCreate(
             createReq,
             operation.getContext(),
             (LDAPResponseFormat)operation.getFormat("ldapResFmt"));
  } // performCreate
//-------------------------------------------------------------------------------
/**
 * Performs a DESTROY request and returns an LDAPDestroyResponse containing
 * any results returned by the DESTROY operation.
 *
 * @return   LDAPDestroyResponse
 * @throws DSEException
 */

  public LDAPDestroyResponse performDestroy(LDAPDestroyRequest destroyReq)
                               throws DSEException {
    // Nothing from the directory is mapped into this response, so returning normally is the whole
    // result of a destroy.
    LDAPDestroyResponse destroyRes = new LDAPDestroyResponse();
    try {
      getContext().destroySubcontext(destroyReq.getName());
    } catch (NamingException e) {
      if (Trace.doTrace(COMPID, 512, 32))
        Trace.trace(
          COMPID, 512, 32, Settings.getTID(),
          "LDAPService: 'destroy' request to JNDI layer failed: " + e.getMessage());
      throw new DSEException(
        DSEException.critical,
        null,
        "JNDI threw an exception while processing: " + e.getMessage());
    }
    return destroyRes;
  } // performDestroy
//-------------------------------------------------------------------------------
/**
 * Performs a DESTROY request using the passed in response format element and returns
 * an LDAPDestroyResponse containing the JNDI result.
 *
 * @param 	 destroyReq		LDAPDestroyRequest
 * @param 	 context 		Context
 * @param 	 responseFormat LDAPResponseFormat
 * @return   LDAPDestroyResponse
 * @throws   DSEException
 */

  public LDAPDestroyResponse performDestroy(
    LDAPDestroyRequest destroyReq,
    Context context,
    LDAPResponseFormat responseFormat)
    throws DSEException {

    LDAPDestroyResponse destroyRes = null;

    destroyRes = performDestroy(destroyReq);
    responseFormat.unformat(context, destroyRes);

    return destroyRes;
  } // performDestroy
//-------------------------------------------------------------------------------
/**
 * Performs a DESTROY request using the response format element of the Operation and returns
 * an LDAPDestroyResponse containing the JNDI result.
 *
 * @param 	 destroyReq		LDAPDestroyRequest
 * @param 	 operation 		Operation
 * @return   LDAPDestroyResponse
 * @throws   DSEException
 */

  public LDAPDestroyResponse performDestroy(
    LDAPDestroyRequest destroyReq,
    Operation operation)
    throws DSEException {
    return performDestroy(
             destroyReq,
             operation.getContext(),
             (LDAPResponseFormat)operation.getFormat("ldapResFmt"));
  } // performDestroy
//-------------------------------------------------------------------------------
/**
 * Performs a getAttributes request and returns an LDAPGetAttributesResponse containing
 * the JNDI Result.
 *
 * @return   LDAPGetAttributesResponse
 * @throws DSEException
 */

  public LDAPGetAttributesResponse performGetAttributes(LDAPGetAttributesRequest gaReq)
                                   throws DSEException {
    LDAPGetAttributesResponse gaRes = new LDAPGetAttributesResponse();
    Attributes result = null;
    try {
      // A null returning-attributes array asks for all attributes of the entry, while an empty
      // array asks for none.
      result = getContext().getAttributes(gaReq.getName(), gaReq.getReturningAttributes());
    } catch (NamingException e) {
      if (Trace.doTrace(COMPID, 512, 32))
        Trace.trace(
          COMPID, 512, 32, Settings.getTID(),
          "LDAPService: 'getattributes' request to JNDI layer failed: " + e.getMessage());
      throw new DSEException(
        DSEException.critical,
        null,
        "JNDI threw an exception while processing: " + e.getMessage());
    }

    gaRes.mapFromLDAPData(result);
    return gaRes;
  } // performGetAttributes
//-------------------------------------------------------------------------------
/**
 * Performs a getAttributes request and returns an LDAPGetAttributesResponse containing
 * the JNDI result.
 *
 * @param 	 gaReq					LDAPGetAttributesRequest
 * @param 	 context 				Context
 * @param 	 responseFormat 		LDAPResponseFormat
 * @return   LDAPGetAttributesResponse
 * @throws   DSEException
 */

  public LDAPGetAttributesResponse performGetAttributes(
    LDAPGetAttributesRequest gaReq,
    Context context,
    LDAPResponseFormat responseFormat) throws DSEException {

    LDAPGetAttributesResponse gaRes = null;

    gaRes = performGetAttributes(gaReq);
    responseFormat.unformat(context, gaRes);

    return gaRes;
  } // performGetAttributes
//-------------------------------------------------------------------------------
/**
 * Performs a getAttributes request using the response format element of the Operation and returns
 * an LDAPGetAttributesResponse containing the JNDI result.
 *
 * @param 	 gaReq				LDAPGetAttributesRequest
 * @param 	 operation 			Operation
 * @return   LDAPGetAttributesResponse
 * @throws   DSEException
 */

  public LDAPGetAttributesResponse performGetAttributes(
    LDAPGetAttributesRequest gaReq,
    Operation operation) throws DSEException {
    return performGetAttributes(
             gaReq,
             operation.getContext(),
             (LDAPResponseFormat)operation.getFormat("ldapResFmt"));
  } // performGetAttributes
//-------------------------------------------------------------------------------
/**
 * Performs a LIST request and returns an LDAPListResponse containing
 * any results returned by the operation
 *
 * @return   LDAPListResponse
 * @throws DSEException
 */

  public LDAPListResponse performList(LDAPListRequest listReq)
                          throws DSEException {
    LDAPListResponse listRes = new LDAPListResponse();
    NamingEnumeration result = null;
    try {
      // Matching of the request type is exact and case-sensitive: only "list" and "listbindings"
      // are accepted, and a null type throws NullPointerException. list yields names with class
      // names; listBindings also yields the bound objects.
      if (listReq.getRequestType().equals("list")) {
        result = getContext().list(listReq.getName());
      } else if (listReq.getRequestType().equals("listbindings")) {
        result = getContext().listBindings(listReq.getName());
      } else {
        // Any other request type is rejected here, before any directory call is made.
        throw new DSEInvalidRequestException(
          DSEException.critical,
          null,
          "Invalid request type in request model: "+ listReq.getClass().getName() + ": " + listReq.getRequestType());
      }
    } catch (NamingException e) {
      if (Trace.doTrace(COMPID, 512, 32))
        Trace.trace(
          COMPID, 512, 32, Settings.getTID(),
          "LDAPService: 'list' request to JNDI layer failed: " + e.getMessage());
      throw new DSEException(
        DSEException.critical,
        null,
        "JNDI threw an exception while processing: " + e.getMessage());
    }

    listRes.mapFromLDAPData(result);
    return listRes;
  } // performList
//-------------------------------------------------------------------------------
/**
 * Performs a LIST request using the passed in response format element and returns
 * an LDAPListResponse containing the JNDI result.
 *
 * @param 	 listReq				LDAPListRequest
 * @param 	 context 				Context
 * @param 	 responseFormat 		LDAPResponseFormat
 * @return   LDAPListResponse
 * @throws   DSEException
 */

  public LDAPListResponse performList(
    LDAPListRequest listReq,
    Context context,
    LDAPResponseFormat responseFormat)
    throws DSEException {

    LDAPListResponse listRes = null;

    listRes = performList(listReq);
    responseFormat.unformat(context, listRes);

    return listRes;
  } // performList
//-------------------------------------------------------------------------------
/**
 * Performs a LIST request using the response format element of the Operation and returns
 * an LDAPListResponse containing the JNDI result.
 *
 * @param 	 listReq				LDAPListRequest
 * @param 	 operation 				Operation
 * @return   LDAPListResponse
 * @throws   DSEException
 */

  public LDAPListResponse performList(
    LDAPListRequest listReq,
    Operation operation) throws DSEException {
    return performList(
             listReq,
             operation.getContext(),
             (LDAPResponseFormat)operation.getFormat("ldapResFmt"));
  } // performList
//-------------------------------------------------------------------------------
/**
 * Performs a LOOKUP request and returns an LDAPLookupResponse containing
 * any results returned by the LOOKUP operation.
 *
 * @return   LDAPLookupResponse
 * @throws DSEException
 */

  public LDAPLookupResponse performLookup(LDAPLookupRequest lookupReq)
                            throws DSEException {
    LDAPLookupResponse lookupRes = new LDAPLookupResponse();
    Object result = null;
    try {
      result = getContext().lookup(lookupReq.getName());
    } catch (NamingException e) {
      if (Trace.doTrace(COMPID, 512, 32))
        Trace.trace(
          COMPID, 512, 32, Settings.getTID(),
          "LDAPService: 'lookup' request to JNDI layer failed: " + e.getMessage());
      throw new DSEException(
        DSEException.critical,
        null,
        "JNDI threw an exception while processing: " + e.getMessage());
    }

    lookupRes.mapFromLDAPData(result);
    return lookupRes;
  } // performLookup
//-------------------------------------------------------------------------------
/**
 * Performs a LOOKUP request using the passed in response format element and returns
 * an LDAPLookupResponse containing the JNDI result.
 *
 * @param 	 lookupReq				LDAPLookupRequest
 * @param 	 context 				Context
 * @param 	 responseFormat 		LDAPResponseFormat
 * @return   LDAPLookupResponse
 * @throws   DSEException
 */

  public LDAPLookupResponse performLookup(
    LDAPLookupRequest lookupReq,
    Context context,
    LDAPResponseFormat responseFormat)
    throws DSEException {

    LDAPLookupResponse lookupRes = null;

    lookupRes = performLookup(lookupReq);
    responseFormat.unformat(context, lookupRes);

    return lookupRes;
  } // performLookup
//-------------------------------------------------------------------------------
/**
 * Performs a LOOKUP request using the response format element of the Operation and returns
 * an LDAPLookupResponse containing the JNDI result.
 *
 * @param 	 lookupReq				LDAPLookupRequest
 * @param 	 operation 				Operation
 * @return   LDAPLookupResponse
 * @throws   DSEException
 */

  public LDAPLookupResponse performLookup(
    LDAPLookupRequest lookupReq,
    Operation operation) throws DSEException {
    return performLookup(
             lookupReq,
             operation.getContext(),
             (LDAPResponseFormat)operation.getFormat("ldapResFmt"));
  } // performLookup
//-------------------------------------------------------------------------------
/**
 * Performs a MODIFY request and returns an LDAPModifyResponse containing
 * any results returned by the operation.
 *
 * @return   LDAPModifyResponse
 * @throws DSEException
 */

  public LDAPModifyResponse performModify(LDAPModifyRequest modifyReq)
                            throws DSEException {
    // As with destroy, nothing is mapped into the response; a normal return signals that the
    // modification was applied.
    LDAPModifyResponse modifyRes = new LDAPModifyResponse();
    try {
      // The modification items are passed as one array and applied in array order.
      getContext().modifyAttributes(
                     modifyReq.getName(),
                     modifyReq.getModificationItems());
    } catch (NamingException e) {
      if (Trace.doTrace(COMPID, 512, 32))
        Trace.trace(
          COMPID, 512, 32, Settings.getTID(),
          "LDAPService: 'modify' request to JNDI layer failed: " + e.getMessage());
      throw new DSEException(
        DSEException.critical,
        null,
        "JNDI threw an exception while processing: " + e.getMessage());
    }
    return modifyRes;
  } // performModify
//-------------------------------------------------------------------------------
/**
 * Performs a MODIFY request using the passed in response format element and returns
 * an LDAPModifyResponse containing the JNDI result.
 *
 * @param 	 modifyReq				LDAPModifyRequest
 * @param 	 context 				Context
 * @param 	 responseFormat 		LDAPResponseFormat
 * @return   LDAPModifyResponse
 * @throws   DSEException
 */

  public LDAPModifyResponse performModify(
    LDAPModifyRequest modifyReq,
    Context context,
    LDAPResponseFormat responseFormat)
    throws DSEException {

    LDAPModifyResponse modifyRes = null;

    modifyRes = performModify(modifyReq);
    responseFormat.unformat(context, modifyRes);

    return modifyRes;
  } // performModify
//-------------------------------------------------------------------------------
/**
 * Performs a MODIFY request using the response format element of the Operation and returns
 * an LDAPModifyResponse containing the JNDI result.
 *
 * @param 	 modifyReq				LDAPModifyRequest
 * @param 	 operation 				Operation
 * @return   LDAPModifyResponse
 * @throws   DSEException
 */

  public LDAPModifyResponse performModify(
    LDAPModifyRequest modifyReq,
    Operation operation) throws DSEException {
    return performModify(
             modifyReq,
             operation.getContext(),
             (LDAPResponseFormat)operation.getFormat("ldapResFmt"));
  } // performModify
//-------------------------------------------------------------------------------
/**
 * Performs the request and returns a LDAPResponse containing any results returned by the operation.
 *
 * @return   LDAPResponse
 * @throws DSEException
 */

  public LDAPResponse performRequest(LDAPRequest request) throws DSEException {
    // Unknown request types fail in delegate with DSEInvalidRequestException, and no directory
    // call is made.
    return delegate(request);
  } // performRequest
//-------------------------------------------------------------------------------
/**
 * Performs an LDAP request and returns an LDAPResponse containing any results
 * returned by the request.
 *
 * @param 	 request				LDAPRequest
 * @param 	 context 				Context
 * @param 	 responseFormat 		Format Element
 * @return   LDAPResponse
 * @throws   DSEException
 */

  public LDAPResponse performRequest(
    LDAPRequest request,
    Context context,
    LDAPResponseFormat responseFormat)
    throws DSEException {

    // Same order as execute, but the request model is supplied directly instead of being built by
    // a request format.
    LDAPResponse response = delegate(request);
    responseFormat.unformat(context, response);

    return response;
  } // performRequest
//-------------------------------------------------------------------------------
/**
 * Performs an LDAP request and returns an LDAPResponse containing any results
 * returned by the request.
 *
 * @param 	 operation 				Operation
 * @return   LDAPResponse
 * @throws   DSEException
 */

  public LDAPResponse performRequest(
    LDAPRequest request,
    Operation operation) throws DSEException {
    return performRequest(
             request,
             operation.getContext(),
             (LDAPResponseFormat)operation.getFormat("ldapResFmt"));
  } // performRequest
//-------------------------------------------------------------------------------
/**
 * Performs a LDAP search and returns an LDAPSearchResponse containing
 * any results returned by the Search operation.
 *
 * @return   LDAPSearchResponse
 * @throws DSEException
 */

  public LDAPSearchResponse performSearch(LDAPSearchRequest searchReq)
                            throws DSEException {
    LDAPSearchResponse searchRes = new LDAPSearchResponse();
    NamingEnumeration result = null;

    try {
      // The filter type selects the JNDI search form. "expression" substitutes the filter objects
      // into the filter expression and "value" uses the filter string as given, both with the
      // request's SearchControls. "attributes" matches attribute values and takes no
      // SearchControls. Matching of the type is case-sensitive.
      if (searchReq.getFilterType().equals("expression")) {
        // The filter objects are substituted into the placeholders of the filter expression, so
        // the array needs one entry for each placeholder used.
        result = getContext().search(
                               searchReq.getName(),
                               searchReq.getFilterExpression(),
                               searchReq.getFilterObjects(),
                               searchReq.getSearchControls());

      } else if (searchReq.getFilterType().equals("value")) {
        // The filter string goes to the directory without argument substitution, so any values in
        // it must already be in filter syntax.
        result = getContext().search(
                               searchReq.getName(),
                               searchReq.getFilter(),
                               searchReq.getSearchControls());

      } else if (searchReq.getFilterType().equals("attributes")) {
        // This form returns only the attributes named by getReturningAttributes, all of them when
        // none is named, and searches with no SearchControls.
        result = getContext().search(
                               searchReq.getName(),
                               searchReq.getMatchingAttributes(),
                               searchReq.getReturningAttributes());
      }
    } catch (NamingException e) {
      if (Trace.doTrace(COMPID, 512, 32))
        Trace.trace(
          COMPID, 512, 32, Settings.getTID(),
          "LDAPService: 'search' request to JNDI layer failed: " + e.getMessage());
      throw new DSEException(
        DSEException.critical,
        null,
        "JNDI threw an exception while processing: " + e.getMessage());
    }

    // When the filter type matches none of the three, no search is made, and result is still null
    // when it is passed to mapFromLDAPData.
    searchRes.mapFromLDAPData(result);
    return searchRes;
  } // performSearch
//-------------------------------------------------------------------------------
/**
 * Performs a LDAP search and uses the passed in response format element to
 * populate the Context with the search results.
 *
 * @param 	 searchReq LDAPSearchRequest
 * @param 	 context RequestContext
 * @param 	 responseFormat  ResponseFormat used to populate the Context
 * @return   LDAPSearchResponse
 * @throws DSEException
 */

  public LDAPSearchResponse performSearch(
    LDAPSearchRequest searchReq,
    Context context,
    LDAPResponseFormat responseFormat)
    throws DSEException {

    LDAPSearchResponse searchRes = null;

    searchRes = performSearch(searchReq);
    responseFormat.unformat(context, searchRes);

    return searchRes;
  } // performSearch
//-------------------------------------------------------------------------------
/**
 * Perfoms a search and returns an LDAPSearchResponse containing any results or
 * exception returned by the ldap directory.
 * It uses description object to populate the context while
 * the search request object is used as the flow object.
 * @param 	 operation 				Operation
 * @return   LDAPSearchResponse
 * @throws DSEException
 */

  public LDAPSearchResponse performSearch(
    LDAPSearchRequest searchReq,
    Operation operation) throws DSEException {

    return performSearch(
             searchReq,
             operation.getContext(),
             (LDAPResponseFormat)operation.getFormat("ldapResFmt"));
  } // performSearch
//-------------------------------------------------------------------------------
/**
 * Closes this service instance by releasing the underlying context.
 */

  protected void release() {
    try {
      // On a service that never connected, context is null here. The resulting
      // NullPointerException is caught together with any close failure, traced and ignored, so
      // close() may be called in any state without throwing.
      context.close();
    } catch (Exception e) {
      if (Trace.doTrace(COMPID, 1024, 32))
        Trace.trace(
          COMPID, 1024, 32, Settings.getTID(),
          "LDAPService: exception caught while closing service: " + e.getMessage());
    }
    // context is null on every exit, which makes the next getContext() reconnect from the
    // configured settings.
    context = null;
  } // release
//-------------------------------------------------------------------------------
/**
 * Removes an environment property from this context.
 *
 * @param propName  the name of the environment property to be removed; may not be null
 * @return The previous value of the property, or null if the property was not in the environment before.
 * @throws NamingException  A naming exception was encountered.
 */

  public Object removeFromEnvironment(String propName)
              throws NamingException {

    // Opens the connection if needed. A removed property stays removed across an initialize() of
    // an open context, because that environment is copied as is.
    return getContext().removeFromEnvironment(propName);
  } // removeFromEnvironment
//-------------------------------------------------------------------------------
/**
 * Searches in a single context for objects using a filter expression and its arguments.
 *
 * @param name       The name of the context to search; may not be the empty string.
 * @param filter		the filter expression to use for the search; may not be null
 * @param filterArgs An array of objects to substitute into the filter expression, must not be null
 * @param cons  The SearchControls that controls the search.
 *         If null, the default search controls are used (equivalent to (new SearchControls())).
 * @return An enumeration of SearchResults of the objects in the named context that matched the filter.
 * @throws NamingException  A naming exception was encountered.
 */

  public NamingEnumeration search(
    String name,
    String filter,
    Object[] filterArgs,
    SearchControls cons)
    throws NamingException {

    return getContext().search(name, filter, filterArgs, cons);
  } // search
//-------------------------------------------------------------------------------
/**
 * Searches in a single context for objects using the specified search filter.
 *
 * @param name       The name of the context to search; may not be the empty string.
 * @param filter		the string representation of the filter expression to use for the search; may not be null
 * @param cons  The SearchControls that controls the search.
 *         If null, the default search controls are used (equivalent to (new SearchControls())).
 * @return An enumeration of SearchResults of the objects in the named context that matched the filter.
 * @throws NamingException  A naming exception was encountered.
 */

  public NamingEnumeration search(
    String name,
    String filter,
    SearchControls cons)
    throws NamingException {

    return getContext().search(name, filter, cons);
  } // search
//-------------------------------------------------------------------------------
/**
 * Searches in a single context for objects using a filter expression and its arguments.
 *
 * @param name       The name of the context to search; may not be empty.
 * @param filter		the filter expression to use for the search; may not be null
 * @param filterArgs An array of objects to substitute into the filter expression, must not be null
 * @param cons  The SearchControls that controls the search.
 *         If null, the default search controls are used (equivalent to (new SearchControls())).
 * @return An enumeration of SearchResults of the objects in the named context that matched the filter.
 * @throws NamingException  A naming exception was encountered.
 */

  public NamingEnumeration search(
    Name name,
    String filter,
    Object[] filterArgs,
    SearchControls cons)
    throws NamingException {

    return getContext().search(name, filter, filterArgs, cons);
  } // search
//-------------------------------------------------------------------------------
/**
 * Searches in a single context for objects using the specified search filter.
 *
 * @param name       The name of the context to search; may not be empty.
 */

  public NamingEnumeration search(
    Name name,
    String filter,
    SearchControls cons)
    throws NamingException {

    return getContext().search(name, filter, cons);
  } // search
//-------------------------------------------------------------------------------
/**
 * Sets the authentication credentials used by this service when binding
 * to the directory.
 *
 * @param  authenticationCredentials  Authentication credentials to be used when binding to the directory
 */

  public void setAuthenticationCredentials(Object authenticationCredentials) {
    this.authenticationCredentials = authenticationCredentials;
  } // setAuthenticationCredentials
//-------------------------------------------------------------------------------
/**
 * Sets the authentication method used by this service when binding to
 * the directory.
 *
 * @param  authenticationMethod  Authentication method (eg, "simple") to be used when binding to the directory
 */

  public void setAuthenticationMethod(String authenticationMethod) {
    this.authenticationMethod = authenticationMethod;
  } // setAuthenticationMethod
//-------------------------------------------------------------------------------
/**
 * Sets the authentication principal of the bind ID used by this service when binding to
 * the directory.
 *
 * @param  authenticationPrincipal  Name of service to be used when binding to directory
 */

  public void setAuthenticationPrincipal(Object authenticationPrincipal) {
    this.authenticationPrincipal = authenticationPrincipal;
  } // setAuthenticationPrincipal
//-------------------------------------------------------------------------------
/**
 * Sets the context in which this service resolves names.
 *
 * @param  context  Logical connection to LDAP Directory
 */

  public void setContext(DirContext context) {
    // The previous context is not closed here, and the caller remains responsible for it. While
    // set, this context's environment is what initialize() copies. Passing null makes the next
    // getContext() connect from the configured settings.
    this.context = context;
  } // setContext
//-------------------------------------------------------------------------------
/**
 * Sets the provider factory used to get the service provider for this service.
 *
 * @param  spFactory  Factory that will supply instance of class implementing LDAP service
 */

  public void setProviderFactory(String spFactory) {
    this.spFactory = spFactory;
  } // setProviderFactory
//-------------------------------------------------------------------------------
/**
 * Sets the provider URL of this service.
 *
 * @param  providerUrl  Name of URL identifying LDAP Directory service
 */

  public void setProviderUrl(String providerUrl) {
    this.providerUrl = providerUrl;
  } // setProviderUrl
//-------------------------------------------------------------------------------
/**
 * Converts an LDAPService object into an XML representation.
 */

  public String toString() {
    // Writes the same six attribute names that initializeFrom reads, including authCredentials.
    StringBuffer buffer = new StringBuffer(128);

    buffer.append("<LDAPService");
    LDAPUtility.addQuotedTagAttributeToBuffer(buffer, "id", this.getName(), false);
    LDAPUtility.addQuotedTagAttributeToBuffer(buffer, "providerUrl", this.getProviderUrl(), false);
    LDAPUtility.addQuotedTagAttributeToBuffer(buffer, "factory", this.getProviderFactory(), false);
    LDAPUtility.addQuotedTagAttributeToBuffer(buffer, "authMethod", this.getAuthenticationMethod(), false);
    LDAPUtility.addQuotedTagAttributeToBuffer(buffer, "authPrincipal", this.getAuthenticationPrincipal(), false);
    LDAPUtility.addQuotedTagAttributeToBuffer(buffer, "authCredentials", this.getAuthenticationCredentials(), false);
    buffer.append(" />");

    return new String(buffer);
  } // toString
//-------------------------------------------------------------------------------
} // class
