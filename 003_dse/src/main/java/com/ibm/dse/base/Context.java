package com.ibm.dse.base;

import com.grupobbva.ii.sf.base.UtilPersistencia;
import com.ibm.dse.clientserver.CSClientService;
import com.ibm.dse.clientserver.CSServerService;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.Enumeration;

/**
 *  A context is an object containing the data that defines an environment.
 */

public class Context
        // Create a generic context that starts with null data and insert new elements one by one.
        // The init method receives the external tag and builds the context contents.
	   implements Externalizable,
		 BTFSerializable {

/**
 * Sentinel written in the serialized stream when there is no current child. Valid child indexes
 * are 0 or greater.
 */
private static final int	NO_CHILD = -1;

// Class Variables
static protected Externalizer externalizer = null;
// Instance variables
private Context             parent;
private Vector              children;
/**
 * Expected to be one of children; serialization fails otherwise. getCurrentContext follows this
 * link down the tree.
 */
private Context             currentChild;
private KeyedCollection     keyedCollection;
private String              name;
private String              type;
private Hashtable           services;  /* Hashtable of TypesTable */
private Hashtable           notifiers;  /* Hashtable of TypesTable */
/**
 * One root per class, shared by every thread. Set only through setRoot, reset and the
 * initialization paths.
 */
private static Context rootContext = null;

/**
 * Create a generic empty context. Only the keyed collection and the services table are instantiated.
 */
public Context () {
	  // Services start with room for a single type; the table grows as types are added.
	  setChildren (new Vector ());
	  setKeyedCollection (new KeyedCollection ());
	  setServices (new Hashtable (1));
}

/**
 * Create an empty context with the given name and read its contents from the external storage.
 *
 * @param name java.lang.String The name of the context to be created.
 */
public Context (String name) throws IOException {
	  setName (name);
	  // Contents come from the externalizer's tag stream under this name, so an externalizer must
	  // already be set. Children, services and the keyed collection are created on demand by their
	  // getters.
	  readExternal ();
}

/**
 * Create a generic context with the specified name and chain it to the indicated parent. The data in the
 * context is generic, with the keyed collection and services table instantiated but empty. Context data
 * is obtained reading the corresponding external file or asking some service.
 *
 * @param name java.lang.String Name for this context.
 * @param type java.lang.String
 * @param parent com.ibm.dse.base.Context The parent of this context.
 */
public Context (String name,
		String type,
		Context parent) throws DSEInvalidRequestException {
	  this();
	
	  setName (name);
	  setType (type);
	
	  chainTo (parent);
	
}

/**
 * Create a generic context with the specified name, chain it to the indicated parent and set its keyed
 * collection.
 *
 * @param name java.lang.String Name for this context.
 * @param type java.lang.String
 * @param parent com.ibm.dse.base.Context The parent of this context.
 * @param kColl com.ibm.dse.base.KeyedCollection The keyed collection for this context.
 */
public Context (
		String name,
		String type,
		Context parent,
		KeyedCollection kColl)
		throws DSEInvalidRequestException {
	  this (name,
			   type,
			   parent);
	
	  // The parent is chained first, then the empty keyed collection created by this() is
	  // replaced.
	  setKeyedCollection (kColl);
}

/**
 * Create a context with the given name, type and keyed collection, but do not chain it to the tree.
 *
 * @param name java.lang.String
 * @param type java.lang.String
 * @param keyedCollection com.ibm.dse.base.KeyedCollection
 */
public Context (String name,
		String type,
		KeyedCollection keyedCollection) {
	  // The context is created without being chained, so it has no parent and is not reachable
	  // from the root until chainTo is called.
	  this();
	
	  setName (name);
	  setType (type);
	  setKeyedCollection (keyedCollection);
}

/**
 * Create a generic context with the specified name and chain it to the indicated parent. The data in the
 * context is generic, with the keyed collection and services table instantiated but empty. Context data
 * is obtained reading the corresponding external file or asking some service.
 *
 * @param name java.lang.String Name for this context.
 * @param type java.lang.String
 * @param parentName java.lang.String The name of the parent of this context.
 */
public Context (String name,
		String type,
		String parentName) throws DSEInvalidRequestException {
	  // The parent is the first context with that name in preorder from the root.
	  this(name,
		   type,
		   getContextNamed (parentName));
}

private static void unusedMethod0022() {
}

private static void unusedMethod0023() {
}

private static void unusedMethod0050() {
}

private static void unusedMethod0067() {
}

private static void unusedMethod0075() {
}

private static void unusedMethod0094() {
}

private static void unusedMethod0099() {
}

private static void unusedMethod0103() {
}

private static void unusedMethod0176() {
}

private static void unusedMethod0368() {
}

private static void unusedMethod0391() {
}

private static void unusedMethod0522() {
}

private static void unusedMethod4921V441RG() {
}


/**
 * Add the given context as a child of this context.
 *
 * @param whatObj com.ibm.dse.base.Context The object to be added.
 */
private void addChild (Context whatObj) throws DSEInvalidRequestException {

	  getChildren ().addElement (whatObj);

}

/**
 * Add the element to the keyed collection of this context.
 *
 * @param dObj com.ibm.dse.base.DataElement The object to be added.
 */
public void addElement (DataElement dObj) throws DSEInvalidRequestException {

	  if (getKeyedCollection () == null) {

		  throw new DSEInvalidRequestException (
				  DSEException.harmless,
				  dObj.getName (),
				  "InvalidRequest: Data element " +
				  dObj.getName () +
				  " can not be added to the context " +
				  getCurrentContext ().getName () +
				  " because the context keyed collection is not initialized)");
	  }

	  getKeyedCollection ().addElement (dObj);

}

/**
 * Add the notifier to the current context.
 *
 * @param notifierObj com.ibm.dse.base.Notifier The object to be added.
 * @param notifierAlias java.lang.String The alias for the notifier, which must be unique on the context.
 * @param type java.lang.String The type of the notifier, used to organize them in the array.
 */
public void addNotifier (Notifier notifierObj,
		String notifierAlias,
		String type) throws DSEInvalidRequestException {

	  if (type == null ||
		  type.equals ("")) {
		  throw new DSEInvalidRequestException (
				  DSEException.critical,
				  "",
				  "Notifier " +
				  notifierAlias +
				  " can not be instantiated in context " +
				  getCurrentContext ().getName () +
				  " because the type attribute is missing");
	  }

	  // Notifier aliases are checked across all notifier types of this context only. Services are
	  // kept in a separate table.
	  Enumeration e = getNotifiers ().elements ();

//      Look into all the notifiers organized by type, and then in every notifiers hashtable.
	  while (e.hasMoreElements ()) {
		  Hashtable registeredServicesByType = (Hashtable)e.nextElement ();

//          Only one notifier is allowed per alias in the context.
		  if (registeredServicesByType.containsKey (notifierAlias)) {

			  throw new DSEInvalidRequestException (
					  DSEException.harmless,
					  notifierAlias,
					  "Notifier " +
					  notifierAlias +
					  " can not be instantiated in context " +
					  getCurrentContext ().getName () +
					  " because another notifier or service with the same alias already exists in this context.");
		  }

	  };

	  Hashtable servicesByType = (Hashtable)getNotifiers ().get (type);
	  if (servicesByType == null) { // First time you find this type of context notifier.
		  getNotifiers ().put (type, new Hashtable (1)); // Create a new hashtable for the new type.
		  servicesByType = (Hashtable)getNotifiers ().get (type);
	  }

	  servicesByType.put (notifierAlias, notifierObj); // Put the new notifier in the hashtable for its type.

}

/**
 * Add the service to the current context.
 *
 * @param serviceObj com.ibm.dse.base.Service The object to be added..
 * @param serviceAlias java.lang.String The alias for the service, which must be unique on the context.
 * @param type java.lang.String The type of the service, used to organize them in the array.
 */
public void addService (Service serviceObj,
		String serviceAlias,
		String type) throws DSEInvalidRequestException {

	  if (type == null ||
		  type.equals ("")) {
		  throw new DSEInvalidRequestException (
				  DSEException.critical,
				  "",
				  "Service " +
				  serviceAlias +
				  " can not be instantiated in context " +
				  getCurrentContext ().getName () +
				  " because the type attribute is missing");
	  }

	  Enumeration e = getServices ().elements ();

//      Look into all the services organized by type, and then in every services hashtable.
	  while (e.hasMoreElements ()) {
		  // The alias must be unique across all types in this context, not just within the given
		  // type. Ancestors are not checked, so a service here can hide one with the same alias
		  // higher up.
		  Hashtable registeredServicesByType = (Hashtable)e.nextElement ();

//          Only one service is allowed per alias in the context.
		  if (registeredServicesByType.containsKey (serviceAlias)) {

			  throw new DSEInvalidRequestException (
					  DSEException.harmless,
					  serviceAlias,
					  "Service " +
					  serviceAlias +
					  " can not be instantiated in context " +
					  getCurrentContext ().getName () +
					  " because another service with the same alias already exists in this context.");
		  }

	  };

	  // Services are kept as type -> (alias -> service). The per-type table is created on first
	  // use of a type.
	  Hashtable servicesByType = (Hashtable)getServices ().get (type);
	  if (servicesByType == null) { // First time you find this type of context service.
		  getServices ().put (type, new Hashtable (1)); // Create a new hashtable for the new type.
		  servicesByType = (Hashtable)getServices ().get (type);
	  }

	  servicesByType.put (serviceAlias, serviceObj); // Put the new service in the hashtable for its type.

}

/**
 * Add the given session to the session table
 *
 * @param sessionNumber java.lang.Long
 * @param sessionType java.lang.String
 */
public static void addSession (Long sessionNumber,
		String sessionType,
		Context currentContext) throws DSEInvalidRequestException {
	  // The timestamp is the current time in milliseconds, and the transaction id starts as null.
	  addSession (null,
			  new Long (System.currentTimeMillis ()),
			  sessionNumber,
			  sessionType,
			  currentContext);
}

/**
 * Add the given session to the session table
 *
 * @param tid java.lang.String
 * @param timeStamp java.lang.Long
 * @param sessionNumber java.lang.Long
 * @param sessionType java.lang.String
 */
public static synchronized void addSession (
		String tid,
		Long timeStamp,
		Long sessionNumber,
		String sessionType,
		Context currentContext) throws DSEInvalidRequestException {

	  getSessionTable ().addElement (
			  new SessionEntry (
					  tid,
					  timeStamp,
					  sessionNumber,
					  sessionType,
					  currentContext));

}

/**
 * Chain the context to the specified parent.
 *
 * @param parentCtx com.ibm.dse.base.Context The parent for this context.
 */
public void chainTo (Context parentCtx) throws DSEInvalidRequestException {

	  externalizer ();
	  // Outside run time only the parent reference is set. The parent's children and current child
	  // are untouched and no hierarchy checks are made.
	  if (!Externalizer.isRunTime ()) {
		  this.setParent (parentCtx);
		  return;
	  }

	  // The root can never get a parent.
	  if (isRoot ()) {
		  throw new DSEInvalidRequestException (DSEException.harmless,
				  parentCtx.getName (),
				  "Context " +
				  parentCtx.getName () +
				  " is the root context." +
				  " Can not be chained to another context.");
	  }

	  // A context can be chained only once; it must be unchained before it can be chained
	  // elsewhere.
	  if (getParent () != null) {
		  throw new DSEInvalidRequestException (DSEException.harmless,
				  parentCtx.getName (),
				  "Context " +
				  parentCtx.getName () +
				  " already in this context hierarchy." +
				  " Can not be chained again.");
	  }

	  // The parent must itself be chained: it has a parent or it is the root.
	  if (parentCtx.getParent () == null &&
		  !parentCtx.isRoot ()) {
		  throw new DSEInvalidRequestException (DSEException.harmless,
				  parentCtx.getName (),
				  "Context " +
				  parentCtx.getName () +
				  " can not be chained to another context." +
				  " There is no parent in the hierarchy.");
	  }

	  synchronized (parentCtx) {
		  // Holding the parent's lock keeps these three steps together with respect to the
		  // parent's synchronized methods (containsChild, removeChild). The new child also becomes
		  // the parent's current child, so getCurrentContext descends into it.
		  parentCtx.addChild (this);
		  this.setParent (parentCtx);
		  parentCtx.setCurrentChild (this);
	  }
}

/**
 * Chain the context to the first occurrence of the specified parent.
 *
 * @param parent java.lang.String Name of the parent for this context.
 */
public void chainToContextNamed (String parent) throws DSEInvalidRequestException, DSEObjectNotFoundException {

	  Context p = getContextNamed (parent);
	  if (p == null) {
		  throw new DSEObjectNotFoundException (DSEException.harmless,
				  parent,
				  "Context " +
				  getCurrentContext ().getName () +
				  " can not be chained to context " +
				  parent +
				  ". Context " +
				  parent +
				  " does not exist.");
	  }

	  chainTo (p);
}

/**
 * Chain this context in the current context of the tree.
 */
public void chainToCurrentContext () throws DSEInvalidRequestException {
	  Context curr = currentContext ();
	  if(curr == null) {
		   if (getRoot() != null) {
				  throw new DSEInvalidRequestException (
						  DSEException.harmless,
						  this.getName (),
						  "Can not chain context " +
						  this.getName () +
						  "to the current context." +
						  " Current context is undefined.");
		   }
		   else {

			   // starts the rootContext if there is not one already	
				   setRoot(this);
				   return;
			 
		   } // if not initialized
	  }

	  chainTo (curr);
}

/**
 * Returns a boolean indicating whether a child context with the specified name is in the context.
 *
 * @return boolean
 * @param name String
 */
public synchronized boolean containsChild (String name) {

	  // Only direct children are checked, and names must match exactly.
	  Enumeration e = getChildren ().elements ();
	  while (e.hasMoreElements ())
		  if (((Context)e.nextElement ()).getName ().equals (name)) {
			  return true;
		  }
	  return false;

}

/**
 * Answers with the current context.
 *
 * @return The current context, or null if there is no root context.
 */
public static Context currentContext()  {
	  if (getRoot() == null) {
		  return null;
	  }
	  return getRoot().getCurrentContext ();
}

public Externalizer externalizer () {
	  return (getExternalizer ());
}

/**
 * Answers with the fields and kColls of that context and all its ancestors.
 *
 * @return com.ibm.dse.base.Vector Vector of element names
 */
public Vector fields () {
	  Vector f;
	  if (getParent () == null) {
		  f = new Vector ();
	  } else {
		  // Ancestor names come first, root first, then this context's nested fields. Duplicates
		  // are kept, so a root with "a" and a child with "b" and "a" gives [a, b, a].
		  f = getParent ().fields ();
	  }
	
	  Enumeration e = getKeyedCollection ().nestedFields ().elements ();
	
	  while (e.hasMoreElements ()) {
		  f.addElement (((DataElement)(e.nextElement ())).getName ());
	  }
	
	  return f;
}

/**
 * Return a Vector with the children of this context in the tree.
 *
 * @return com.ibm.dse.base.Vector The children of this context hierarchy.
 */
public Vector getChildren () {
	  if (children == null) {
		  children = new Vector (10, 0);
	  }
	  return children;
}

/**
 * Returns the current context of the given type by searching up the ancestor-descendant chain of contexts.
 *
 * @param type java.lang.String The type of the context wanted.
 *
 * @return com.ibm.dse.base.Context The first context found with the given type.
 */
public Context getContextByType (String type) {
	  if (getType ().equals (type)) {
		  return this;
	  }

	  if (getParent () != null) {
		  return getParent ().getContextByType (type);
	  }

	  return null; // The type was not found in the hierarchy.

}

/**
 * Returns the CSS Client Service in the context hierarchy.
 */
private CSClientService getContextCSClient () {

	  Enumeration levels = getServices ().elements ();
     // look through all the services of this level of the hierarchy
	  while (levels.hasMoreElements ()) {
		  Hashtable servicesByType = (Hashtable)levels.nextElement ();
		  Enumeration services = servicesByType.elements ();
		  while (services.hasMoreElements ()) {
			  Service s = (Service)services.nextElement ();
			  if (s instanceof CSClientService) {
				  return (CSClientService)s;
			  }
		  }
	  };

	  if (getParent () != null) { // It does not exist => ask the parent
		  return (getParent ().getContextCSClient ());
	  } else {
		  return null;
	  }

}

/**
 * Answers with the context having that name that is the first occurrence in the chain that begins in the root
 * context and follows the successors chain.
 *
 * @return com.ibm.dse.base.Context The first occurrence of the contexts with the given name.
 *
 * @param name java.lang.String The name of the Context wanted.
 */
public static Context getContextNamed (String name) throws DSEInvalidRequestException {
	  if (getRoot() == null) {
		  return null;
	  }
	  Context curr = getRoot ();

//      Follow the succesor chain until reaching the last context or the name is found.
	  while (curr != null) {
		  // Names are compared exactly, case included, in preorder from the root. The two-argument
		  // overload instead compares ignoring case and searches only ancestors.
		  if (curr.getName ().equals (name)) {
			  break;
		  }
		  curr = curr.getNextContext ();
	  }
	
	  return curr;
}

/**
 * Answers with the context having that name that is the first occurrence in the parent chain that begins in the
 * given context and includes all the anscestors up to the root context.
 *
 * @param name java.lang.String The name of the required context.
 * @param context com.ibm.dse.base.Context
 *
 * @return com.ibm.dse.base.Context The first occurrence of the contexts with the given name.
 */
public static Context getContextNamed (String name,
		Context context) {
	  if (context == null) return null;
		
	  // Ancestors only, starting with the given context itself, compared ignoring case.
	  if (context.getName().equalsIgnoreCase(name))
		return context;
		
	  if (context.getParent() != null)
		  return getContextNamed (name, context.getParent());
	  else
		  return null;
}

/**
 * Returns the CSS Client Service for the current context.
 */
public static CSClientService getCSClient () {

	  // Requires a root context, because currentContext() returns null without one. The search
	  // covers the current context, then its ancestors.
	  Enumeration levels = currentContext ().getServices ().elements ();
     // look through all the services of this level of the hierarchy
	  while (levels.hasMoreElements ()) {
		  Hashtable servicesByType = (Hashtable)levels.nextElement ();
		  Enumeration services = servicesByType.elements ();
		  while (services.hasMoreElements ()) {
			  Service s = (Service)services.nextElement ();
			  if (s instanceof CSClientService) {
				  return (CSClientService)s;
			  }
		  }
	  };

	  if (currentContext ().getParent () != null) { // It does not exist => ask the parent
		  return (currentContext ().getParent ().getContextCSClient ());
	  } else {
		  return null;
	  }

}

/**
 * Returns the CSService Server in the root context.
 */
public static CSServerService getCSServer () {

	  if(getRoot() == null) {
	  	return null;
	  }
	  // Only the root's own services are searched. Descendants and the current context are
	  // ignored.
	  Enumeration levels = getRoot().getServices ().elements ();
     // look through all the services of this level of the hierarchy
	  while (levels.hasMoreElements ()) {
		  Hashtable servicesByType = (Hashtable)levels.nextElement ();
		  Enumeration services = servicesByType.elements ();
		  while (services.hasMoreElements ()) {
			  Service s = (Service)services.nextElement ();
			  if (s instanceof CSServerService) {
				  return (CSServerService)s;
			  }
		  }
	  };

	  return null;

}

/**
 * Returns a pointer to the current child of this context in the context hierarchy.
 *
 * @return com.ibm.dse.base.Context The current child of this context in the context hierarchy.
 */
public Context getCurrentChild () {
	  return currentChild;
}

/**
 * Answers with the current context being the first child of the current context (child of the current child of
 * the current child of the child of this context...).
 *
 * @return com.ibm.dse.base.Context The current context in the context hierarchy that has this context as the root.
 */
public Context getCurrentContext () {
	  // Follows current children down to the first context without one, which becomes the current
	  // context.
	  if (getCurrentChild () != null) {
		  return getCurrentChild ().getCurrentContext ();
	  } else
		  return this;
}

/**
 * Returns the current context being the first child of the current context, for the given session.
 *
 * @return com.ibm.dse.base.Context The current context in the context hierarchy that has this context as
 *				the root, for the given session.
 * @param sessionNumber java.lang.Long
 */
public static Context getCurrentContextForSession (Long sessionNumber) throws DSEInvalidRequestException, DSEObjectNotFoundException {

	  // Entries are keyed by the decimal string of the session number, for example 42L is looked
	  // up as "42".
	  return ((SessionEntry)getSessionTable ().getElementAt (sessionNumber.toString ())).getCurrentContext ();
}

/**
 * Answers with the DataElement that is associated with the given name in the context hierarchy.
 *
 * @param elementName java.lang.String The name of the requested element.
 *
 * @return com.ibm.dse.base.DataElement The DataElement associated with the given name.
 */
public DataElement getElementAt (String elementName) throws DSEObjectNotFoundException {
	  DataElement dObj;

	  try {
		  // Lookup goes from this context up through its ancestors, and the nearest context
		  // holding the name wins.
		  dObj = getKeyedCollection ().getElementAt (elementName);
	  } catch (DSEObjectNotFoundException e) {
		  if (getParent () != null) {
			  dObj = getParent ().getElementAt (elementName);
		  } else {
			  throw new DSEObjectNotFoundException (DSEException.harmless,
					  elementName,
					  "Keyed collection " +
					  elementName +
					  " not found neither in the context " +
					  getCurrentContext ().getName () +
					  " nor in its hierarchy.");
		  }
	  }
	
	  return dObj;
}

/**
 * Answers with the external storage manager.
 */
public static Externalizer getExternalizer () {
	  return externalizer;
}

/**
 * Returns the keyed collection of the context with contents associated with the current state. All word
 * invocations use the contents of that object.
 *
 * @return com.ibm.dse.base.KeyedCollection The keyed collection with the contents associated with the current context
 *					state.
 */
public KeyedCollection getKeyedCollection () {
	  if (keyedCollection == null) {
		  keyedCollection = new KeyedCollection ();
	  }
	
	  return keyedCollection;
}

/**
 * Returns the context name.
 *
 * @return java.lang.String The context name.
 */
public String getName () {
	  return name;
}

/**
 * Returns the next context in the chain of contexts that starts at the root ontext and follows the siblings
 * chain.
 *
 * @return com.ibm.dse.base.Context The successor this context in the context chain.
 */
private Context getNextContext () throws DSEInvalidRequestException {

	  // Successor order is a preorder walk. First the oldest child, then the next sibling, then
	  // the next sibling of the nearest ancestor that has one.
	  if (getChildren ().size () != 0) { // Develop the oldest child.
		  return (Context)getChildren ().elementAt (0);
	  }

	// If the context has no children.
	  if (getParent () == null) {
		  return null;
	  } else {
		  return getParent ().getNextContext (this); // Find the next sibling, if any.
	}

}

/**
 * Returns the next sibling to the context received as parameter. It throws an exception if the context does not
 * belong to the children of this context. This is the only real difference between this method and the
 * previous one.
 *
 * @return com.ibm.dse.base.Context The next sibling to this context.
 *
 * @param previousContext com.ibm.dse.base.Context Previous context in children chain.
 */
private Context getNextContext (Context previousContext) throws DSEInvalidRequestException { // Returns the next successor to the context received as a parameter

	  // indexOf matches by equals. A context that is not a child of this one is rejected, not
	  // skipped.
	  int index = getChildren ().indexOf (previousContext);
	  if (index == -1) { // The parameter is not a child of the current context.
		  throw new DSEInvalidRequestException (DSEException.harmless,
				  previousContext.getName (),
				  "Context " +
				  previousContext.getName () +
				  " not found in context " +
				  getCurrentContext ().getName ());
	  }
	
	  // After the last child the walk climbs one level. It asks this context's parent for the
	  // sibling after this context, and returns null once the root is exhausted.
	  if (index == (getChildren ().size () - 1)) { // It is the last child
		  if (getParent () == null) {
			  return null;
		  } else { // Get the next sibling.
			  return getParent ().getNextContext (this);
		  }
	  } else { // There is another sibling
		  index = index + 1;
		  return (Context)getChildren ().elementAt (index);
		  }

}

/**
 * Answer with the context named whose name is received as parameter that is in the same chain of
 * predecessor-successors contexts in the tree. It can be used to retrieve more than one context with the same
 * name if there are more than one in the context tree.
 *
 * @return com.ibm.dse.base.Context The context with the given name.
 *
 * @param name java.lang.String The wanted name for the successor of this context.
 */
public Context getNextContextNamed (String name) throws DSEInvalidRequestException {
	  Context succ = getNextContext ();

	  while (succ != null) {
		  if (succ.getName ().equals (name)) {
			  break;
		  }
		  succ = succ.getNextContext ();
	  }

	  return succ;
}

/**
 * Returns the notifier with the same alias as the one received as a parameter. This method can be recursed
 * from any hierarchical level. Ask for notifier means having the opportunity to send notifications to helpers.
 *
 * @return com.ibm.dse.base.Notifier
 *
 * @param notifierAlias java.lang.String The alias of the wanted notifier.
 */
public Notifier getNotifier (String notifierAlias) throws DSEObjectNotFoundException {

	  Enumeration e = getNotifiers ().elements ();

//----- Look into all the notifiers organized by type, and then in every notifiers hashtable.

	  while (e.hasMoreElements ()) {
		  Hashtable registeredServicesByType = (Hashtable)e.nextElement ();
		  Object serviceObj = registeredServicesByType.get (notifierAlias); // This is the one.
		  if (serviceObj != null) {
			  return (Notifier)serviceObj;
		  }
	  };

	// If not found, look at the parent contexts.
	  if (getParent () != null) {
		  return (getParent ().getNotifier (notifierAlias));
	  } else {
		  throw new DSEObjectNotFoundException (DSEException.harmless,
				  notifierAlias,
				  "Notifier " +
				  notifierAlias +
				  " not found neither in the context " +
				  getCurrentContext ().getName () +
				  " nor in its hierarchy.");
	  }

}

/**
 * Returns a Hashtable with the notifiers registered by type. The Hashtable are ordered by type and lately by
 * alias.
 *
 * @return java.util.Hashtable with the notifiers registered by type.
 */
protected Hashtable getNotifiers () {

	  if (notifiers == null) {
		  notifiers = new Hashtable (1);
	  }
	
	  return (notifiers);
}

/**
 * Return the parent of this context.
 *
 * @return com.ibm.dse.base.Context The parent of this context in the context hierarchy.
 */
public Context getParent () {
	  return parent;
}

/**
 * Returns the root context of the context tree.
 *
 * @return com.ibm.dse.base.Context The root context of the context tree.
 */
public static Context getRoot () {
	  return rootContext;
}

/**
 * Returns the service with the same alias as the one received as a parameter. This method can be recursed from
 * any hierarchical level. Ask for service means obtaining answers from helpers.
 *
 * @return com.ibm.dse.base.Service
 *
 * @param serviceAlias java.lang.String The alias of the wanted service.
 */
public Service getService (String serviceAlias) throws DSEObjectNotFoundException {

	  Enumeration e = getServices ().elements ();

//----- Look into all the services organized by type, and then in every services hashtable.

	  while (e.hasMoreElements ()) {
		  Hashtable registeredServicesByType = (Hashtable)e.nextElement ();
		  Object serviceObj = registeredServicesByType.get (serviceAlias); // This is the one
		  if (serviceObj != null) {
			  return (Service)serviceObj;
		  }
	  };

//----- If not found, look at the parent contexts.
	  if (getParent () != null) {
		  return (getParent ().getService (serviceAlias));
	  } else {
		  throw new DSEObjectNotFoundException (DSEException.harmless,
				  serviceAlias,
				  "Service " +
				  serviceAlias +
				  " not found neither in the context " +
				  getCurrentContext ().getName () +
				  " nor in its hierarchy.");
	  }

}

/**
 * Returns a service of the given type. This method can be recursed from any hierarchical level. If more than
 * one service is defined for the given type in the same context, the first is answered. If no services are
 * defined for that type, the search is done in the parent context.
 *
 * @return com.ibm.dse.base.Service
 *
 * @param type java.lang.String The type of the wanted service.
 */
public Service getServiceByType (String type) throws DSEObjectNotFoundException {

	  // Here the top-level table yields the per-type table, while a recursive call on the parent
	  // already yields a single Service. The instanceof test below accepts both.
	  Object services = getServices ().get (type);

	  if (services == null) {
		  if (getParent () == null) {
			  throw new DSEObjectNotFoundException (DSEException.harmless,
					  type,
					  "Service of type " +
					  type +
					  " not found neither in the context " +
					  getCurrentContext ().getName () +
					  " nor in its hierarchy.");
		  }
		  services = getParent ().getServiceByType (type);
	  }

	  // With several services of one type, the one returned follows Hashtable enumeration order,
	  // not registration order.
	  if (services instanceof Hashtable) {
		   return (Service)(((Hashtable)services).elements ().nextElement ());
	  }
	  else {
		   return (Service)services;
	  }

}

/**
 * Returns a Hashtable with the services registered by type. The Hashtable are ordered by type and lately by
 * alias. This Hashtable is also used as a service directory.
 *
 * @return java.util.Hashtable with the services registered by type.
 */
public Hashtable getServices () {

	  if (services == null) {
		  services = new Hashtable (1);
	  }

	  return (services);
}

/**
 * Returns the session table.
 *
 * @return com.ibm.dse.base.SessionTable The session table from the first context hierarchy.
 */
private static SessionTable getSessionTable () throws DSEInvalidRequestException {

	  SessionTable sTable;

	  try {
		  // The session table lives as the element "sessionTable" in the root's keyed collection.
		  // A root context must exist before any session method is used.
		  sTable = (SessionTable) getRoot().getElementAt ("sessionTable");
	  } catch (DSEObjectNotFoundException e) {
	  	  // Created lazily on first use, so a new root starts with an empty table.
	  	  sTable = new SessionTable ();
	  	  getRoot ().addElement (sTable); // Added to the root of all the contexts hierarchies.
	  }
	
	  return sTable;
}

/**
 * Return the tag name in the external storage.
 */
public java.lang.String getTagName () {

	  // Reverse lookup by class name in the externalizer's tag-class table, so each subclass
	  // reports its own tag.
	  return (String) externalizer ().getTagClassTable ().keyAtValue (getClass ().getName ());

}

/**
 * Returns the name of the transaction that is currently associated with the given session.
 *
 * @return java.lang.String The current transaction id for the given session.
 * @param sessionNumber java.lang.Long
 */
public static String getTIDForSession (Long sessionNumber) throws DSEInvalidRequestException, DSEObjectNotFoundException {

	  return ((SessionEntry)getSessionTable ().getElementAt (sessionNumber.toString ())).getTID ();

}

/**
 * Returns the timestamp registered for the given session in the SessionTable
 *
 * @return java.lang.Long The timestamp of the session.
 * @param sessionNumber java.lang.Long
 */
public static Long getTimeStampForSession (Long sessionNumber) throws DSEInvalidRequestException, DSEObjectNotFoundException {

	  return ((SessionEntry)getSessionTable ().getElementAt (sessionNumber.toString ())).getTimeStamp ();
}

/**
 * Returns the context type.
 *
 * @return java.lang.String The context type.
 */
public java.lang.String getType () {
	  return type;
}

/**
 * Returns the session type for the given session.
 *
 * @return java.lang.String The type of session corresponding to the given session.
 * @param sessionNumber java.lang.Long
 */
public static String getTypeForSession (Long sessionNumber) throws DSEInvalidRequestException, DSEObjectNotFoundException {

	  return ((SessionEntry)getSessionTable ().getElementAt (sessionNumber.toString ())).getType ();
}

/**
 * Answers with the value of the data element associated with the given name in the hierarchy.
 *
 * @param elementName java.lang.String The name of the requested element.
 *
 * @return java.lang.Object The object associated with the given name in the hierarchy.
 */
public Object getValueAt (String elementName) throws DSEObjectNotFoundException {
	  Object value;

	  try {
		  value = getKeyedCollection ().getValueAt (elementName);
	  } catch (DSEObjectNotFoundException e) {
		  if (getParent () != null) {
			  value = getParent ().getValueAt (elementName);
		  } else {
			 // The exception rethrown is the root's own, so its details refer to the root's
			 // collection.
			 throw e;
		  }
	  }
	
	  return value;
}

/**
 * Returns true if the context has children. The children can be defined in an external context list file or created
 * someone during the transaction.
 */
public boolean hasChildren () {
	  if (getChildren ().size () != 0) {
		  return true;
	  } else {
		  return false;
	  }
}

/**
 * Returns true if the context has notifiers.
 */
public boolean hasNotifiers () {
	  if (getNotifiers ().size () != 0) {
		  return true;
	  } else {
		  return false;
	  }
}

/**
 * Returns true if the context has services.
 */
public boolean hasServices () {
	  if (getServices ().size () != 0) {
		  return true;
	  } else {
		  return false;
	  }
}

/**
 * Update the context contents from the information in the tag. This can be invoked independently
 * and build a context form the information in the external storage or using a Tag created when defining a
 * variable.
 *
 * @param tag com.ibm.dse.base.Tag The information to build the context.
 */
public Object initializeContextFrom (Tag tag) throws IOException {

	  String id = null;
	  Enumeration e = tag.getAttrList ().elements ();
	  TagAttribute a;
	  String attrValue;
	  Context parent = null;

	  while (e.hasMoreElements ()) {
		  a = (TagAttribute)e.nextElement ();
		  attrValue = (String) a.getValue ();
		  // Attributes may come in any order. Only id, type and parent are recognized, and any
		  // other attribute is ignored.
		  if (a.getName ().equals ("id")) {
			  this.setName (attrValue);
		  } else if (a.getName ().equals ("type")) {
			  this.setType (attrValue);
		  } else if (a.getName ().equals ("parent")) {
			  id = attrValue;
		  }
	  }

	// Check for name and type
	  if (getName () == null ||
		  getName ().length () == 0) {
		  throw new IOException ("Found tag context without id. " +
				  "Correct the context definition file.");
	  } else if (getType () == null ||
				 getType ().length () == 0) {
		  throw new IOException ("Found tag context " +
				  getName () +
				  " without type attribute. " +
				  "Correct the context definition file.");
	  }

	// Check for parent.
	  if (id != null &&
		  id.length () > 0 &&
		  !id.equals ("null") &&
		  !id.equals ("nil")) {
		  // Empty, "null" and "nil" parent values all mean the context has no parent.
		  try {
			  externalizer ();
			   if (Externalizer.isRunTime ()) {
				  // At run time the parent is the first context with that name in preorder from
				  // the root. Outside run time a bare Context holding just the name stands in,
				  // since chainTo then only records the parent.
				  parent = this.getContextNamed (id);
			   }
			   else {
				  parent = new Context ();
				  parent.setName (id);
			   }
		  } catch (DSEInvalidRequestException ex) {
			  // Outside run time a failed lookup is ignored and parent stays null, so the external
			  // read below is tried.
			  externalizer ();
			  if (Externalizer.isRunTime ()) {
				  throw new IOException (ex.toString ());
			  }
		  }
		
		  // When no context of that name is in the tree yet, the parent is read from external
		  // storage by id. Reading it may itself chain it or make it the root before this context
		  // is chained to it.
		  if (parent == null) { // Could be an external context
			  parent = (Context)getExternalizer ().readObject (id);
		  }
		
		  if (parent != null) {
			  try {
				  // Chaining follows the rules of chainTo. At run time this context must not be
				  // the root and must not already have a parent.
				  this.chainTo (parent);
			  } catch (DSEInvalidRequestException ex) {
				  throw new IOException (ex.toString ());
			  }
		  } // If parent !NULL 
	  }

	// If there is no root yet, this context becomes the root at run time.
	  if (this.getRoot () == null) {
		  // The root is assigned only after the parent has been handled. A context that found or
		  // read a parent therefore does not become the root; the parentless ancestor read first
		  // does.
		  externalizer ();
		  if (Externalizer.isRunTime ()) {
			  this.setRoot (this);
		  }
	  }

	  return this;

}

/**
 * Update the context name and type and invoke the methods to initialize the keyed collection and the
 * services.
 *
 * @param tag com.ibm.dse.base.Tag The information used to update the context attributes.
 */
public Object initializeFrom (Tag tag) throws IOException, DSEException {

	  Enumeration e;
	
	  try {
			// Any failure to unchain, for example because the context has children, is ignored so
			// that re-initialization still proceeds.
			unchain ();
	  }
	  catch (Exception ee){
	  }

// Initialize all the instance variables.

	  currentChild = null;
	  // Only these fields are reset. Children, keyed collection and notifiers keep their values
	  // until the tags below replace them.
	  parent = null;
	  services = new Hashtable ();
	  type = null;

// Create the structure according to the received Tag.

	  Tag rootTag = tag; // This is the value for context.
	  Tag contextTag = null; // Empty tag used to figure out if there is a program problem.

	  // The tag itself is processed first; the last sub tag is not processed.
	  for (e = tag.getSubTags ().elements (); e.hasMoreElements (); rootTag = (Tag)e.nextElement ()) {

		  // The tag name comes from the externalizer's tag-class table for the runtime class, so a
		  // subclass matches its own tag.
		  if (rootTag.getName ().equals ("/" + getTagName ())) {
			 // Do nothing
		  } else if (rootTag.getName ().equals (getTagName ())) {
			 // When several tags match, the last one wins. It is applied only after every refKColl
			 // and refService tag has been processed.
			 contextTag = rootTag;
		  } else if (rootTag.getName ().equals ("refKColl")) {
			  initializeKeyedCollectionFrom (rootTag); // Initialize.
		  } else if (rootTag.getName ().equals ("refService")) {
			  initializeServiceFrom (rootTag); // Initialize.
		  }
	  };

	  // A definition without a tag named for this class is rejected, even if its keyed collection
	  // and services were loaded.
	  if ((contextTag == null) ||
		  (initializeContextFrom(contextTag) == null)) {
		  throw new IOException ("Unexpected data found in sgml file. Check tag " + tag);
	  } else {
		  return this;
	  }

}

/**
 * Update the keyed collection contents from the information in the tag xmlToLoad.
 *
 * @param xmlToLoad com.ibm.dse.base.Tag The information to build the keyed collection.
 */
public Object initializeKeyedCollectionFrom (Tag xmlToLoad) throws IOException {

	  Enumeration e = xmlToLoad.getAttrList ().elements ();
	  TagAttribute a;

	  while (e.hasMoreElements ()) {
		  a = (TagAttribute)e.nextElement ();
		  if (a.getName ().equals ("refId")) {
			  try {
				  // The keyed collection is replaced, not merged, by the one read under refId.
				  setKeyedCollection ((KeyedCollection)DataElement.readObject ((String)a.getValue ()));
			  } catch (Exception ex) {
				  String msg = "Not able to instantiate keyed collection: " +
						  xmlToLoad + ex.toString ();
				  externalizer ();
				  // Outside run time a failure is printed and replaced by an empty collection with
				  // the requested name, so definitions can still be loaded. At run time it is
				  // fatal.
				  if (!Externalizer.isRunTime ()) {
					  System.err.println (msg);
					  // Try to recover from the error.
					  KeyedCollection dummy = new KeyedCollection ();
					  dummy.setName((String) a.getValue());
					  setKeyedCollection (dummy);
				  } else {
				  throw new IOException (msg);
				  }
			  }
		  }
	  }

	  // Initialize any contents in the tag, if there is any.

	  e = xmlToLoad.getSubTags ().elements ();
	  Tag currentTag = null;
	  while (e.hasMoreElements ()) {
		  currentTag = (Tag)e.nextElement ();
		  if (currentTag.getName ().equals ("/refKColl")) {
			  // finalizado el valor
		  } else if (currentTag.getName ().equals ("iniValue")) {
			  // Initial values are applied in tag order to the collection installed above, so a
			  // later iniValue for the same name overwrites an earlier one.
			  initializeKeyedCollectionValueFrom (currentTag);
		  }
	  }
	  return getKeyedCollection ();
}

/**
 * Update the keyed collection values from the information in the tag iniValueTag.
 *
 * @param iniValueTag com.ibm.dse.base.Tag The information to build the keyed collection.
 */
public Object initializeKeyedCollectionValueFrom (Tag iniValueTag) throws IOException {

	  String name = null;
	  Object value = null;
	
	  Enumeration e = iniValueTag.getAttrList ().elements ();
	  TagAttribute a;
	
	  while (e.hasMoreElements ()) {
		  a = (TagAttribute)e.nextElement ();
		  if (a.getName ().equals ("name")) {
			  name = (String)a.getValue ();
		  } else if (a.getName ().equals ("value")) {
			  value = (a.getValue ());
			  }
	  }
	
	  try {
		  // A missing name attribute leaves name null. The resulting exception is caught below
		  // like the empty-name case and rethrown as an IOException. A missing value attribute
		  // sets null.
		  if (name.length () == 0) {
			  throw new IOException ("Not able to initialize keyed collection from tag: " + iniValueTag.toString ());
		  }
		
		  getKeyedCollection ().setValueAt (name, value);
	  } catch (Exception ex) {
		  throw new IOException (ex.toString ());
	  }
	
	  return this;
}

/**
 * Update the services organizer contents from the information in the tag xmlToLoad.
 *
 * @param xmlToLoad com.ibm.dse.base.Tag The information to build the servicesOrganizer.
 */
public Object initializeServiceFrom (Tag xmlToLoad) throws IOException {

	  Service newService = null;
	  String serviceType = null;
	  String serviceName = null;
	  String serviceAlias = null;
	
	  Enumeration e = xmlToLoad.getAttrList ().elements ();
	  TagAttribute a;
	
	  while (e.hasMoreElements ()) {
		  a = (TagAttribute)e.nextElement ();
		  if (a.getName ().equals ("refId")) {
			  serviceName = (String)a.getValue ();
			  try {
				  // Failures to read the service are fatal only at run time.
				  newService = (Service)Service.getExternalizer ().readObject (
								serviceName);
			  } catch (Exception ex) {
				  externalizer ();
				  if (!Externalizer.isRunTime ()) {
					 try {
						  System.err.println (
								  "Not able to instantiate service: " +
								  xmlToLoad +
								  ". Check services sgml file.");
						  // Outside run time a placeholder class is loaded by name. If that also
						  // fails, newService stays null and the tag is rejected below.
						  newService = (Service)Class.forName ("com.ibm.dse.tools.externalization.DummyService").newInstance ();
						  newService.setName (serviceName);
						} catch (Exception exx) {
				  }
				} else {
					throw new IOException (ex.toString ());
			}
			  }
		  } else if (a.getName ().equals ("type")) {
			  serviceType = (String)a.getValue ();
		  } else if (a.getName ().equals ("alias")) {
			  serviceAlias = (String)a.getValue ();
		  }
	  }

	  if (newService != null) {
	// Register the service with its alias, or its refId if there is no alias.
		  if (serviceAlias != null) {
			  // The alias, when given, is the registration key. Otherwise the refId is used, so a
			  // refId-only service is found by getService with that refId.
			  serviceName = serviceAlias;
		  }
		  try {
			  addService (newService, serviceName, serviceType);
			  } catch (DSEInvalidRequestException ex) {
			  throw new IOException (ex.toString ());
		  }
	  } else {
		  throw new IOException ("Not able to initialize service from tag: " + xmlToLoad);
	}

	  return newService;

}

/**
 * Answers true if the context has a parent or is the root context.
 *
 * @return boolean true if the context has a parent or is the root.
 */
public boolean isChained () {
	  boolean returnValue;
	  // The root counts as chained even though it has no parent.
	  if (!isRoot () &&
		  getParent () == null) {
		  returnValue = false;
	  } else {
		  returnValue = true;
	  }
	  return returnValue;
}

/**
 * Return true if the named context is defined.
 */
public static boolean isContext (String ctxId) throws DSEInvalidRequestException {
	  if (getContextNamed (ctxId) != null) {
		  return true;
	  } else {
		  return false;
	  }
}

/**
 * Answers true if it is the root context.
 *
 * @return boolean true if it is the root context.
 */
public boolean isRoot () {
	  if (this == getRoot ()) {
		  return true;
	  } else {
		  return false;
	  }
}

/*
  Find the number of times a context with the given name is repeated in the tree.
  
  This is the way an ungrouped context tree looks like
  
    Node1
    |---a
    |   |---b
    |   |   |---a
    |   |   |   
    |   |   +---m
    |   |
    |   |---m
    |       
    |---b
    |   |---a
    |   |   |---m
    |   |       
    |   +---m
    |      
    +---m
        |---a
        |---b
    
  The nodes appears in the previous order when using the method getNextContext, but more than one node
  n can be found in the following way:
     Root.getNextContextNamed (n)
*/

/**
 * Answers the number of contexts in the tree with the given name.
 *
 * @return int
 *
 * @param ctxName java.lang.String
 */
public static int occurrencesNamed (String ctxName) throws DSEInvalidRequestException {

	  int j=0;
	  // The count is the first match found from the root, plus each further match in preorder.
	  // With the tree drawn above, "m" yields 5 and "a" yields 4.
	  Context curr = getContextNamed (ctxName); // First occurrence.

	  if (curr != null) {
		  while (curr != null) {
			  curr = curr.getNextContextNamed (ctxName);
			  // j counts the context held before moving on, so a single occurrence gives 1 and no
			  // occurrence gives 0.
			  j++;
		  } // while curr != null
	  }
	  return j;

}

/**
 *  Remove the context and its children of the current parent of this context in the context hierarchy.
 */
public void prune () throws DSEInvalidRequestException, DSEObjectNotFoundException {

	// Remove the children innermost firts

	  for (int i = getChildren ().size () - 1; i >= 0; i--) {
		  ((Context)getChildren ().elementAt (i)).prune ();
	  }

	// Remove myself from my parent
	  unchain ();
}

/**
 * Read the contents of this context from the external storage, using its name as the tag id.
 */
public void readExternal () throws IOException {
	  try {
		  // Every failure, whatever its type, reaches the caller as an IOException with the
		  // original text.
		  initializeFrom (externalizer.getTagInputStream ().tagWithId (getName ()));
	  } catch (Exception e) {
		  throw new IOException (e.toString ());
	  }
}

/**
 * Implements the Externalizable method.
 *
 * @param in java.io.ObjectInput The stream with the objects organized as tags to be read.
 */
public void readExternal (ObjectInput in) throws IOException {

	  String id = getName ();
	  if (id == null || id.length () == 0) {
		  throw new IOException ("Element with no id attribute. Can not read an element with no name");
	  }

	  // The stream must be a TagInputStream, and the name must be set before calling, because it
	  // selects the tag to read.
	  getExternalizer ().setTagInputStream ((TagInputStream)in);
	  readExternal ();
}

/**
 * Return the context found with this id.
 *
 * @return java.lang.Object The corresponding context.
 *
 * @param id java.lang.String The id of the context to be read.
 */
public static Object readObject (String id) throws IOException {

	  return (getExternalizer ().readObject (id));
}

// Deserialize the context and its children
public void readObjectSerializable(java.io.ObjectInputStream s) throws java.io.IOException {

	  Vector tempVec = null;
	  KeyedCollection tempKC = null;
	
	  int childCount = 0;
	  int tempIndChild = 0;
	  String error = "";

	  String REF="";
	  String REF_ACTUAL= UtilPersistencia.getClon();
	  
	  try {
		  // Fields are read in exactly the order writeObjectSerializable writes them: name, the
		  // extra session object only when the name is "SesionContext", type, the keyed collection
		  // class and its data, the child count, each child recursively, and finally the current
		  // child index or NO_CHILD. Changing either side alone desynchronizes the stream.
		  setName((String) s.readObject());
		  //este context es el de sesion?
		  if (this.getName().equals("SesionContext"))
			  REF=(String) s.readObject();
		  
		  // REF stays "" for every context except "SesionContext", so this comparison only picks
		  // which trace line is written. A mismatch is traced at level 8 and reading carries on.
		  if (REF_ACTUAL.equals(REF))
				Trace.trace(this.getClass ().getName(),
				8,
				"",
				"Context: ------ REF iguales (" + REF_ACTUAL + "," + REF + ")");
		  else
			  Trace.trace(this.getClass ().getName(),
			  8,
			  "",
			  "Context: ------ REF NO iguales (" + REF_ACTUAL + "," + REF + ")");
		  
		  setType ((String) s.readObject ());

		  // Class of the keyed collection, not used
		  Class al = (Class) s.readObject ();

		  // The class object read just before is discarded. The keyed collection is always rebuilt
		  // as a plain KeyedCollection, whatever class was written.
		  try {
			  
			  tempKC = new KeyedCollection();
			  
			  tempKC.readObjectSerializable(s);
			  
			  setKeyedCollection (tempKC);
			  
		  } catch (Exception e) {
			  error = "al des-serializar la keyedCollection";
			  throw e;
		  }		

		  // This count must match the number of child records that follow. Each child is read by a
		  // recursive call on the same stream.
		  childCount = s.readInt ();
		  
		  // A negative count makes the Vector constructor throw. The catch at the end of the
		  // method turns that into an IOException.
		  tempVec = new Vector(childCount);
		  
		  int i = 0;
		  for (i = 0; i < childCount; i++) {
 			  Context newChild = new Context();
			  // A fresh Context per child means its keyed collection and grandchildren come only
			  // from the stream. Its services and notifiers start empty.
			  try {
				  newChild.readObjectSerializable(s);
			  } catch (Exception e) {
				  error = "al des-serializar el contexto hijo n\u00famero: " + i + "del contexto padre -" + this.getName() + "-";
				  throw e;
			  }

			  // En deserializacion el contexto padre es el siguiente. hay que hacerlo explícíto
			  newChild.setParent(this);
			  // Children are linked by setting parent and the children vector directly, not
			  // through chainTo. None of the root or run-time checks apply, and the root is left
			  // unchanged.
			  tempVec.addElement(newChild);
		  }

		  //Actualizo los hijos de este contexto.
	      setChildren (tempVec);

		  // The index refers to the vector just built, so it is only meaningful after setChildren.
		  // For example, 1 selects the second child read.
		  tempIndChild = s.readInt ();
	
		  if (tempIndChild == NO_CHILD) {
			 setCurrentChild (null);
		  } else {
			 // An index at or beyond the child count throws. That exception is wrapped into an
			 // IOException below.
			 setCurrentChild((Context) getChildren().elementAt(tempIndChild));
		  }
		  return;
	  } //Fin try
	  catch (Throwable e) {
		  // Every failure, including runtime exceptions and errors, ends here. It is traced and
		  // rethrown as an IOException carrying the stage held in error.
		  String msg = getClass().getName();
		  msg += "(readObjectSerializable):: ("  + this.getName() + ") Error al deserializar el objeto, [" + error + "]" +e;
		  Trace.trace(this.getClass().getName(),8,"", msg );
		  throw new java.io.IOException(msg);
	  } //Fin catch
  }

/**
 * Remove the element associated with the name in the context keyed collection.
 *
 * @return com.ibm.dse.base.DataElement The removed element.
 * @param elementName java.lang.String The name of the element to be removed.
 */
public DataElement removeAt (String elementName)  throws DSEObjectNotFoundException, DSEInvalidRequestException {

	  if (getKeyedCollection () == null) {
		  throw new DSEInvalidRequestException (DSEException.harmless,
				  elementName,
				  "Context keyed collection not initialized. Can not remove " + elementName);
	  }
	
	  return ((DataElement)getKeyedCollection ().removeElementAt (elementName));
}

/**
 * Remove the given context from the tree.
 *
 * @param obj com.ibm.dse.base.Context Object to be removed from the children list.
 */
public synchronized void removeChild (Context obj) throws DSEObjectNotFoundException {

	  // Removal matches by equals and drops only the first equal entry.
	  if (!getChildren ().removeElement (obj)) {
		  throw new DSEObjectNotFoundException (DSEException.harmless,
				  obj.getName (),
				  "Can not remove children " +
				  obj.getName () +
				  "from context " +
				  getCurrentContext ().getName () +
				  ". Children not found.");
	  }

	  /* The current child is taken to be the oldest of the remaining children, or null
	     if there are no children */

	  if (getCurrentChild () == obj) {
		  if (getChildren ().size () == 0) {
			  this.setCurrentChild ((Context)null);
		  }
		  else {
			  this.setCurrentChild ((Context)(this.getChildren ().elementAt (0)));
		  }
	  }

}

/**
 * Remove the context from the external storage.
 */
public void removeExternal () throws IOException {
	  getExternalizer ().getTagOutputStream ().removeTags (toTags ());
}

/**
 * Remove the notifier associated with the alias.
 *
 * @param notifierAlias java.lang.String The alias of the notifier to be removed.
 */
public void removeNotifier (String notifierAlias) throws DSEObjectNotFoundException, DSEException {

	  boolean removed = false; // No notifiers removed

	  Enumeration e = getNotifiers ().elements ();

//----- Look into all the notifiers organized by type, and then in every notifiers hashtable.

	  while (e.hasMoreElements ()) {
		  Hashtable registeredNotifiersByType = (Hashtable)e.nextElement ();
		  Notifier serviceObj = (Notifier)registeredNotifiersByType.get (notifierAlias); // Get it before removing it
		  if (registeredNotifiersByType.remove (notifierAlias) != null) {
			  removed = true;
			  if (serviceObj != null) {
				  serviceObj.terminate ();
			  }
		  }
	  } // while

	  if (!removed) { // The notifier to be deregistered is not registered in this context.
		  throw new DSEObjectNotFoundException (DSEException.harmless,
				  notifierAlias,
				  "Can not remove notifier " +
				  notifierAlias +
				  " from context " +
				  getCurrentContext ().getName () +
				  ". Notifier not found.");
	  }

//----- Clean the empty hashtables
	
	  e = getNotifiers ().keys ();

	  while (e.hasMoreElements ()) {
		  Object typeKey = e.nextElement ();
		  Hashtable registeredNotifiersByType = (Hashtable)getNotifiers ().get (typeKey);
		  if (registeredNotifiersByType != null && registeredNotifiersByType.size () == 0) { // Empty hashtable
			  getNotifiers ().remove (typeKey);
		  }
	  } // while		
}

/**
 * Remove the notifiers organizer and notifiers.
 */
private void removeNotifiers () throws DSEException {

	  Hashtable notToClean;

	  Enumeration e = getNotifiers ().elements ();

//----- Look into all the notifiers organized by type, and then in every notifiers hashtable.

	  while (e.hasMoreElements ()) {
		  notToClean = (Hashtable)e.nextElement ();
		  Enumeration f = notToClean.elements ();
		  while (f.hasMoreElements ()) {
			  Notifier sObj = (Notifier)f.nextElement ();
			  if (sObj != null) {
				  sObj.terminate ();
			  }
		  }
		  notToClean.removeAll ();
	  } // while
	  notifiers.removeAll ();
}

/**
 * Remove the service associated with the alias.
 *
 * @param serviceAlias java.lang.String The alias of the service to be removed.
 */
public void removeService (String serviceAlias) throws DSEObjectNotFoundException, DSEException {

	  boolean removed = false; // No services removed

	  Enumeration e = getServices ().elements ();

//----- Look into all the services organized by type, and then in every services hashtable.

	  while (e.hasMoreElements ()) {
		  Hashtable registeredServicessByType = (Hashtable)e.nextElement ();
		  // The service is fetched before removal so it can be terminated after leaving the table.
		  // Only this context is searched.
		  Service serviceObj = (Service)registeredServicessByType.get (serviceAlias); // Get it before removing it
		  if (registeredServicessByType.remove (serviceAlias) != null) {
			  removed = true;
			  if (serviceObj != null) {
				  serviceObj.terminate ();
			  }
		  }
	  } // while

	  if (!removed) { // The service to be deregistered is not registered in this context.
		  throw new DSEObjectNotFoundException (DSEException.harmless,
				  serviceAlias,
				  "Can not remove service " +
				  serviceAlias +
				  "from context " +
				  getCurrentContext ().getName () +
				  ". Service not found.");
	  }

//----- Clean the empty hashtables

	  e = getServices ().keys ();

	  while (e.hasMoreElements ()) {
		  Object typeKey = e.nextElement ();
		  Hashtable registerdServicesByType = (Hashtable)getServices ().get (typeKey);
		  if (registerdServicesByType != null && registerdServicesByType.size () == 0) { // Empty hashtable
			  getServices ().remove (typeKey);
		  }
	  }	// while
}

/**
 * Remove the services organizer and services.
 */
private void removeServices () throws DSEException {

	  Hashtable servToClean;

	  Enumeration e = getServices ().elements ();

//----- Look into all the services organized by type, and then in every services hashtable.

	  while (e.hasMoreElements ()) {
		  servToClean = (Hashtable)e.nextElement ();
		  Enumeration f = servToClean.elements ();
		  while (f.hasMoreElements ()) {
			  // Each service is terminated, then every per-type table and the top-level table are
			  // emptied.
			  Service sObj = (Service)f.nextElement ();
			  if (sObj != null) {
				  sObj.terminate ();
			   }
		  }
		  servToClean.removeAll ();
	  } // while
	  services.removeAll ();
}

/**
 * Remove the given session from the session table
 *
 * @param sessionNumber java.lang.Long
 */
public static synchronized void removeSession (Long sessionNumber) throws DSEObjectNotFoundException, DSEInvalidArgumentException, DSEInvalidRequestException {

	  ((SessionEntry)getSessionTable ().removeElementAt (sessionNumber.toString ())).remove ();
}

/**
 * Remove all contexts from the hierarchy
 */
public static void reset () throws DSEException {
	  // terminateServices reaches the root's descendants, not the root itself. Notifiers are not
	  // terminated here.
	  if (getRoot() != null) { //  There is a context tree.
		  // go through all the tree and detroy each service
		  getRoot().terminateServices();

	  }

	  setRoot(null);
	  // After reset the externalizer must be set again before any context is read from external
	  // storage.
	  setExternalizer(null);
	  Trace.reset();
}

/**
 * Set the context as the current child of its parent.
 */
public void setAsCurrentChild () throws DSEInvalidRequestException {
	  if (getRoot() == null) {
		  throw new DSEInvalidRequestException (DSEException.harmless,
				  getName (),
				  "Context " + getName () + " is not in the hierarchy.");
	  }
	
	  if (getParent () != null) {
		  getParent ().setCurrentChild (this);
	  } else if (!isRoot ()) {
		  throw new DSEInvalidRequestException (DSEException.harmless,
				  getName (),
				  "Context " +
				  getName () +
				  " does not have parent context.");
	  }
}

/**
 * Makes this context and its ancestors the current child context for the hierarchy this context root defines.
 */
public void setAsCurrentContext () throws DSEInvalidRequestException {

	  // The effect is that getCurrentContext on the root leads to this context, or below it if
	  // this context keeps a current child.
	  Context curr = this;

	  // Without children there is no current child.
	  if (getChildren ().size () == 0) {
		  this.setCurrentChild (null);
	  }

	  // Climb up to the root, making each context the current child of its parent.
	  while (curr.getParent () != null) {
		  // Every context on the path to the root becomes the current child of its parent. A
		  // context outside the tree fails here because setAsCurrentChild requires a root.
		  curr.setAsCurrentChild ();
			
		  curr = curr.getParent ();
	  }
}

/**
 * Set the children list to the given vector.
 *
 * @param childrenList com.ibm.dse.base.Vector New children for the context.
 */
public void setChildren (Vector childrenList) {
	  children = childrenList;
}

/**
 * Change the current child of the context. This is the place where a child always has a successor and it spares
 * several loops on the Vector.
 *
 * @param ctx com.ibm.dse.base.Context The context to become the current child.
 */
public void setCurrentChild (Context ctx) {
	  currentChild = ctx;
}

/**
 * Set the external storage manager.
 */
public static void setExternalizer (Externalizer myExternalizer) {
	  externalizer = myExternalizer;
}

/**
 * Set the keyed collection for the context.
 *
 * @param keyedCollectionObj com.ibm.dse.base.KeyedCollection The keyed collection for this context.
 */
public void setKeyedCollection (KeyedCollection keyedCollectionObj) {
	  keyedCollection = keyedCollectionObj;
}

/**
 * Set the context name.
 *
 * @param name java.lang.String The new name for this context.
 */
public void setName (String name) {
	  this.name = name;
}

/**
 * Set the notifier locator.
 *
 * @param notifiersParm java.util.Hashtable Notifiers organized by type.
 */
private void setNotifiers (Hashtable notifiersParm) {

	  notifiers = notifiersParm;
}

/**
 * Same method as setCurrentChild ({@link com.ibm.dse.base.Context Context}), but the caller is this context and
 * the receiver the new parent. A context has a unique parent.
 *
 * @param parentCtx com.ibm.dse.base.Context The context to become the new parent.
 */
public void setParent (Context parentCtx) {
	  parent = parentCtx;
}

/**
 * Set the root context to the received one.
 */
private static void setRoot (Context newRoot) {
	  rootContext = newRoot;
}

/**
 * Set the services locator.
 *
 * @param servicesParm java.util.Hashtable Services organized by type.
 */
public void setServices (Hashtable servicesParm) {

	  services = servicesParm;
}

/**
 * setTimeStamp for a given session
 *
 * @param sessionNumber java.lang.Long
 * @param timeStamp java.lang.Long
 */
public static void setTimeStampForSession (
		Long sessionNumber,
		Long timeStamp) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEObjectNotFoundException {

	  ((SessionEntry)getSessionTable ().getElementAt (sessionNumber.toString ())).setTimeStamp (timeStamp);
}

/**
 * Set the context type.
 *
 * @param type java.lang.String The type of this context.
 */
public void setType (java.lang.String type) {
	  this.type = type;
}

/**
 * Set the value of the element associated with the name in the context hierarchy.
 *
 * @param name java.lang.String The name that will be associated with the object.
 * @param value java.lang.Object The object to be set in the keyed collection.
 */
public void setValueAt (String name,
		         Object value) throws DSEInvalidArgumentException, DSEObjectNotFoundException {
	try {
		// The value is set in the nearest context that has the name. Only a not-found failure
		// moves the search to the parent, and any other exception from setValueAt propagates at
		// once.
		getKeyedCollection().setValueAt(name, value);
	}
	catch (DSEObjectNotFoundException e) {
		if (getParent() == null) {
			throw e;
		}
		else {
			getParent().setValueAt(name, value);
		}
	}

}

/**
 * Terminate and remove the services of all the descendants of this context.
 */
public void terminateServices () throws DSEException {

	  Vector children = getChildren();
	  for (int i = 0; i < children.size (); ++i) {
		Context child = (Context)children.elementAt (i);
		// Grandchildren are handled before their parent so the deepest services are terminated
		// first.
		if (child.hasChildren()) {
			child.terminateServices ();
		}
		child.removeServices();
	  }

}

/**
 *  Answers with the context information contained in the tags.
 *
 * @return java.lang.String XML representation of the context.
 */
public String toString () {
	  return toStrings ().toOneString ();
}

/**
 *  Answers with an Vector with context information as an XML structure.
 *
 * @return com.ibm.dse.base.Vector of Strings with the XML format of the context.
 */
public Vector toStrings () {

	Vector xmlStructure = new Vector ();
	
	String tagLine;

	// Build information for the attributes.
	tagLine = "<" + getTagName () + " ";
		
	// Propagate name.
	if (getName () != null &&
		getName ().length () > 0) {
		// id, type and parent are emitted only when present, matching the attributes
		// initializeContextFrom reads back. Children are not written; only the parent's name is.
		tagLine = tagLine + "id=" + JavaExtensions.doubleQuote (getName ()) + " ";
	}

	// Propagate type.
	if (getType () != null &&
		getType ().length () > 0) {
		tagLine = tagLine + "type=" + JavaExtensions.doubleQuote (getType ()) + " ";
	}
		
	// Propagate parent.
	if (getParent () != null) {
		tagLine = tagLine + "parent=" + JavaExtensions.doubleQuote (getParent ().getName ()) + " ";
	 }
	
	 // Concatenate attributes.
	 xmlStructure.addElement (tagLine + ">");

	 // Concatenate keyedCollection.
	 if (getKeyedCollection () != null &&
		getKeyedCollection ().getName ().length () > 0) {
		// Only a reference by name is emitted. The collection's contents are not written here.
		tagLine = "<refKColl refId=" + JavaExtensions.doubleQuote (getKeyedCollection ().getName ()) + ">";
		xmlStructure.addElement (tagLine);
		xmlStructure.addElement ("</refKColl>");
	 }

	 if (getServices () != null) {
		Hashtable servicesByType;
		String serviceType;
		String serviceAlias;
		Service serviceObj;
		// Service lines follow Hashtable enumeration order, so their order may differ between
		// runs.
		Enumeration e = getServices ().keys ();
		while (e.hasMoreElements ()) { // For each service type.
			serviceType = (String)e.nextElement ();
			servicesByType = (Hashtable)getServices ().get (serviceType);
			Enumeration e1 = servicesByType.keys ();
			while (e1.hasMoreElements ()) { // For each service alias.
				serviceAlias = (String)e1.nextElement ();
				serviceObj = (Service)servicesByType.get (serviceAlias);
				tagLine = "<refService refId=" + JavaExtensions.doubleQuote (serviceObj.getName ()) + " ";
				tagLine = tagLine + "alias=" + JavaExtensions.doubleQuote (serviceAlias) + " ";
				tagLine = tagLine + "type=" + JavaExtensions.doubleQuote (serviceType) + " ";
				xmlStructure.addElement (tagLine + ">");
			}
		} // while
	 }

	// Add end of context.
	xmlStructure.addElement ("</" + getTagName () + " >");
	
	xmlStructure.tabulate ();
	
	return xmlStructure;

}

/**
 *  Answers with the context information in the external storage parameter as an array of words.
 *
 * @return com.ibm.dse.base.Vector The context name and data.
 */
public Vector toTags () throws IOException {

	  Vector words = new Vector ();

	  Enumeration e = toStrings ().elements ();
	  while (e.hasMoreElements ()) {
		  words.addElement (new Tag ((String)e.nextElement ()));
	  }

	  return words;
}

/**
 * Remove the context from the hierarchy of contexts. A context with children can not be unchained.
 * The method terminates the services and notifiers of this context, removes it from the children of
 * its parent and, if it is the root context, clears the root. When not at run time only the parent is cleared.
 */
public void unchain () throws DSEInvalidRequestException, DSEObjectNotFoundException {

	  externalizer ();
	  // Outside run time unchaining only clears the parent. Services stay alive, and the parent
	  // still lists this context among its children.
	  if (!Externalizer.isRunTime ()) {
		  this.setParent (null);
		  return;
	  }

	  // Contexts must be unchained leaves first. prune does this by unchaining children from the
	  // last index down before unchaining itself.
	  if (getChildren ().size () != 0) { // You can not unchain if you have children.
		  throw new DSEInvalidRequestException (DSEException.harmless,
				  getName (),
				  "Can not unchain context " +
				  getName () +
				  " from the context hierarchy." +
				  " It have children."
				  );
	  }

// .... terminate all the services for this context
	  if (getServices ().size () > 0){
		  Hashtable servByType;
		  Service serv;
		 Enumeration e = services.elements ();
		 while (e.hasMoreElements ()) {
			servByType = (Hashtable)(e.nextElement ());
			Enumeration ee = servByType.elements ();
			while (ee.hasMoreElements ()) {
			   serv = (Service)ee.nextElement ();
			   // Each terminate failure is swallowed so one failing service or notifier does not
			   // stop the others from being terminated. The tables themselves are not emptied.
			   try {
				  if (serv != null) {
					 serv.terminate ();
				  }
			   } catch (Exception eee) {}
			}
		 }
	  }
// .... terminate all the notifiers for this context
	  if (getNotifiers ().size () > 0){
		  Hashtable servByType;
		  Notifier serv;
		 Enumeration e = notifiers.elements ();
		 while (e.hasMoreElements ()) {
			servByType = (Hashtable)(e.nextElement ());
			Enumeration ee = servByType.elements ();
			while (ee.hasMoreElements ()) {
			   serv = (Notifier)ee.nextElement ();
			   try {
				  if (serv != null) {
					 serv.terminate ();
				  }
			   } catch (Exception eee) {}
			}
		 }
	  }

	  // Removing from the parent also moves the parent's current child to its oldest remaining
	  // child when this context was current.
	  if (getParent () != null) { // Only the root context has not a parent
		  getParent ().removeChild (this);
		  this.setParent (null);
		  }

	  if (this.isRoot ()) { // You are tying to remove the root context.
		  this.setRoot (null);
	  }
}

/**
 * Add the current context to the external storage.
 */
public void writeExternal () throws IOException {
	  getExternalizer ().getTagOutputStream ().writeTags (toTags ());
}

/**
 * Implements the Externalizable method.
 *
 * @param out java.io.ObjectOutput The stream where the objects must be organized as tags to be written.
 */
public void writeExternal(ObjectOutput out) throws IOException {
	  String id = getName();
	  if (id == null || id.length() == 0) {
		  throw new IOException ("The id attribute is missing. Can not write a context with no name");
	  }
	
	  getExternalizer ().setTagInputStream((TagInputStream)out);
	  writeExternal ();
}

// Serialize the context and its children
public void writeObjectSerializable(java.io.ObjectOutputStream s) throws java.io.IOException {

	  int tempChildCount = 0;
	  Context tempObj = null;
	  java.util.Vector chil = null;
	  int tempIndChild = NO_CHILD;
	  String error = "";

	  try {
		  // The write order here is the contract readObjectSerializable depends on. The session
		  // object is written only for the context named "SesionContext", and the reader checks
		  // the name before expecting it.
		  s.writeObject(getName());
		  //si es el contexto de sesion envio el clon
		  if (this.getName().equals("SesionContext"))
			  s.writeObject(UtilPersistencia.getClon());
		  
		  s.writeObject(getType());

		  if(getKeyedCollection() == null) {
			setKeyedCollection(new KeyedCollection("EmptyKColl"));
		  }

		try {
			// The class goes first because the reader consumes it before the collection data, even
			// though the reader ignores it.
			s.writeObject(getKeyedCollection().getClass());
			getKeyedCollection().writeObjectSerializable(s);
		} catch (Exception e) {
			error = "al serrializar getKeyedCollection()";
			throw e;
		}
	
		chil = getChildren();
		tempChildCount = chil.size();
		  
		// Written before the children so the reader knows how many recursive records follow.
		s.writeInt(tempChildCount);
		for (int i = 0; i < tempChildCount; i++) {
			tempObj = (Context) chil.elementAt(i);
			
			try {
				tempObj.writeObjectSerializable(s);
			} catch (Exception e) {
				if (tempObj != null) {
					error = "al serializar el contexto hijo (" + tempObj.getName() + ", " + i + ")";
				} else {
					error = "al serializar el contexto hijo (" + tempObj.getName() + ", " + i + ")";
				}
				throw e;
			}

			// The comparison is by identity. The index written is the position of the current
			// child within this vector.
			if (tempObj == getCurrentChild()) {
				tempIndChild = i;
			}
		}

		// A current child that is not among the children cannot be encoded as an index, so writing
		// fails instead of producing a stream that restores a different child.
		if (getCurrentChild() != null && tempIndChild == NO_CHILD) {
			throw new java.io.IOException(getClass().getName() + " (writeObjectSerializable):: Al serializar el contexto \"" + this.getName() + "\" no se ha localizado el hijo actual");
		}

		// NO_CHILD (-1) is written when there is no current child. Otherwise the value is in
		// 0..count-1.
		s.writeInt(tempIndChild);
		return; 
		}//Fin try
	  catch (Throwable e) {
		//Construyo el mensage de error


		//La excepción fue IOException porque el error se produjo en los métodos propios de persistencia
		//Tambien puede saltar excepcion si el contexto getCurrentChild no es nulo ni esta entre los hijos.
		//En cualquiera de los casos dejo la traza del error y relanzo la excepcion IOException
		if(e instanceof java.io.IOException) {
			// IOExceptions, including the one above and those from nested children, are rethrown
			// unchanged and untraced. Only other throwables are traced and wrapped.
			throw (java.io.IOException)e;
		}
		else {
			String msg = getClass().getName() + "(writeObjectSerializable):: " + "Error al serializar el contexto " +
			this.getName()+": " +e;
			Trace.trace(this.getClass().getName(), 8, "", msg+"["+error+"]");
			throw new java.io.IOException(msg+"["+error+"]");
		}
	  }//Fin catch
  }//Fin writeObjectSerializable
}
