package com.ibm.dse.base;

import com.ibm.dse.base.types.DSEType;
import com.ibm.dse.clientserver.CSClientService;
import com.ibm.dse.clientserver.CSServerService;
import com.ibm.dse.cs.servlet.CSInactivityClientEvent;
import com.ibm.dse.cs.servlet.CSServer;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;

/**
 * A node in a single process-wide tree of contexts. Each node has a keyed collection of data,
 * services and notifiers grouped by type, and a current child. Data, service and notifier lookups
 * fall back to the parent chain. Edits to the tree serialize on one class-wide lock.
 */
public class Context implements Externalizable {
protected static Externalizer externalizer;
/**
 * The one root of the tree. Static lookups such as getContextNamed, currentContext, getCSServer
 * and the session table all start here, so most of them need a root to be set first.
 */
private static Context rootContext;
private Vector children;
private Context currentChild;
private KeyedCollection keyedCollection;
private String name;
private Context parent;
private Hashtable services;
private Hashtable notifiers;
private String type;
/**
 * Cached lock object for tree edits. It is the same Class object that the static synchronized
 * session methods lock on, so those methods and tree edits also exclude each other.
 */
static Class contextClass;
public Context() {
	super();
}
/**
 * Constructor for a Context giving id only. The Context is read from the current externalizer.
 * @param aName java.lang.String
 */
public Context(String aName) throws IOException {
	// The name must be set before reading, because readExternal finds the defining tag by this
	// context's name.
	setName(aName);
	readExternal();
}
/**
 * Constructor. The Context is added to the aParent context
 * @param aName java.lang.String
 * @param aType java.lang.String
 * @param aParent Context
 */
public Context(String aName, String aType, Context aParent) throws DSEInvalidRequestException {
this();
setName(aName);
setType(aType);
chainTo(aParent);
}
/**
 * Constructor. The Context is added to the aContext context
 * @param aName java.lang.String
 * @param aType java.lang.String
 * @param aContext Context
 * @param aKeyedCollection KeyedCollection
 */
public Context(String aName, String aType, Context aContext, KeyedCollection aKeyedCollection) throws DSEInvalidRequestException {
this(aName, aType, aContext);
setKeyedCollection(aKeyedCollection);
}
/**
 * Constructor. The Context is not chained to any context
 * @param aName java.lang.String
 * @param aType java.lang.String
 * @param aKeyedCollection KeyedCollection
 */
public Context(String aName, String aType, KeyedCollection aKeyedCollection) {
	this();
	setName(aName);
	setType(aType);
	setKeyedCollection(aKeyedCollection);
}
/**
 * Constructor. The Context is added to the context aContextName context
 * @param aName java.lang.String
 * @param aType java.lang.String
 * @param aContextName java.lang.String
 */
public Context(String aName, String aType, String aContextName) throws DSEInvalidRequestException {
	this(aName, aType, getContextNamed(aContextName));
}
/**
 * Empty method; nothing in this class calls it.
 */
private static void tempFix(){
}
/**
 * Adds an application session entry under the session entry of aSession.
 */
public static synchronized void addApplicationSession(String aSession, String aParentSession, Context aContext) throws DSEInvalidRequestException{
	try{
		// The parent's entry must already exist, otherwise the lookup failure is rethrown as a
		// critical invalid request.
		SessionEntry se=(SessionEntry)getSessionTable().getElementAt(aSession); // gets the parent session
		// The nested entry has no type, time stamp or TID. aParentSession sits where addSession
		// puts the session name, and the two-argument lookups find it by that name. A null time
		// stamp means checkExpiredSessions never expires it.
		se.addElement( new SessionEntry(null,null,aParentSession,null,aContext));	
	}
	catch(DSEObjectNotFoundException e){
		throw new DSEInvalidRequestException(DSEException.critical, "sub session", e.getMessage());
	}
}
/**
 * Marks the Context as a child of this context.
 * @param aNewChild Context
 */
private void addChild(Context aNewChild) throws DSEInvalidRequestException {
	getChildren().addElement(aNewChild);
}
/**
 * Adds a DataElement in the KeyedCollection of the context.
 * @param aDataElement DataElement
 */
public void addElement(DataElement aDataElement) throws DSEInvalidRequestException {
	if (getKeyedCollection() == null) throw new DSEInvalidRequestException(DSEException.harmless, aDataElement.getName(), "InvalidRequest: Data element " + aDataElement.getName() + " can not be added to the context " + getCurrentContext().getName() + " because the context keyed collection is not initialized)");
	getKeyedCollection().addElement(aDataElement);
}
/**
 * Adds the notifier into the context notifiers
 * @param aNotifier Notifier
 * @param aNotifierName java.lang.String
 * @param aNotifierType java.lang.String
 */
public void addNotifier(com.ibm.dse.base.Notifier aNotifier, String aNotifierName, String aNotifierType) throws DSEInvalidRequestException {
	// The type is required because it is the first-level key of the two-level table type -> (alias
	// -> notifier).
	if (aNotifierType == null || aNotifierType.equals(""))throw new DSEInvalidRequestException(DSEException.critical, "", "Notifier " + aNotifierName + " can not be instantiated in context " + getCurrentContext().getName() + " because the type attribute is missing");
	// An alias must be unique across every type table in this context. The same alias may still
	// exist in an ancestor, where lookups by name would find this one first.
	Enumeration e = getNotifiers().elements();
	while (e.hasMoreElements()) {
		if (((Hashtable) e.nextElement()).containsKey(aNotifierName))throw new DSEInvalidRequestException(DSEException.harmless, aNotifierName, "Notifier " + aNotifierName + " can not be instantiated in context " + getCurrentContext().getName() + " because another notifier or service with the same alias already exists in this context.");
	}
	Hashtable aTypeDictionary = (Hashtable) getNotifiers().get(aNotifierType);
	if (aTypeDictionary == null) {
		getNotifiers().put(aNotifierType, new Hashtable(1));
		aTypeDictionary = (Hashtable) getNotifiers().get(aNotifierType);
	}
	aTypeDictionary.put(aNotifierName, aNotifier);
}
/**
 * Adds the service into the context services
 * @param aService Service
 * @param aServiceName java.lang.String
 */
public void addService(com.ibm.dse.base.Service aService, String aServiceName, String aServiceType) throws DSEInvalidRequestException {
	// Services use the same two-level layout as notifiers: type -> (alias -> service).
	if (aServiceType == null || aServiceType.equals(""))throw new DSEInvalidRequestException(DSEException.critical, "", "Service " + aServiceName + " can not be instantiated in context " + getCurrentContext().getName() + " because the type attribute is missing");
	// Only this context is checked for a duplicate alias, not its ancestors.
	Enumeration e = getServices().elements();
	while (e.hasMoreElements()) {
		if (((Hashtable) e.nextElement()).containsKey(aServiceName))throw new DSEInvalidRequestException(DSEException.harmless, aServiceName, "Service " + aServiceName + " can not be instantiated in context " + getCurrentContext().getName() + " because another service with the same alias already exists in this context.");
	}
	Hashtable aTypeDictionary = (Hashtable) getServices().get(aServiceType);
	if (aTypeDictionary == null) {
		getServices().put(aServiceType, new Hashtable(1));
		aTypeDictionary = (Hashtable) getServices().get(aServiceType);
	}
	aTypeDictionary.put(aServiceName, aService);
}
/**
 * Adds aSession with its data into the keyed collection sessionData of the context.
 * @param SessionEntry se
 */
public static void addSession(SessionEntry se) throws DSEInvalidRequestException{
	getSessionTable().addElement(se);
}
/**
 * Adds aSession with its data into the keyed collection sessionData of the context.
 * @param String aSession
 * @param String aTID
 * @param Context aContext
 */
public static synchronized void addSession(String aType, Long aTimeStamp, String aSession, String aTID, Context aContext) throws DSEInvalidRequestException{
	getSessionTable().addElement(new SessionEntry(aType, aTimeStamp, aSession, aTID, aContext));
}
/**
 * Adds aSession with its data into the keyed collection sessionData of the context.
 * @param aSession java.lang.String
 * @param aTID java.lang.String
 * @param aContext Context
 */
public static void addSession(String aSession, String aTID, Context aContext) throws DSEInvalidRequestException{
	// A session added this way has no type and is stamped with the current time in milliseconds.
	addSession(null, new Long(System.currentTimeMillis()), aSession, aTID, aContext);
}
/**
 * Chains the Context under aContext.
 * @exception DSEInvalidRequestException Found exception <aContextName> already in this context hierarchy. Can not be chained again.
 */
public void chainTo(Context aContext) throws DSEInvalidRequestException {
	externalizer();
	// Outside run time only the parent pointer is set. The parent gets no child entry, its current
	// child is unchanged, and the root and double-chaining checks are skipped.
	if (!Externalizer.isRunTime()) {
		setParent(aContext);
		return;
	}
	// The root cannot be chained under anything. A context that already has a parent must be
	// unchained before it is chained again.
	if (isRoot())throw new DSEInvalidRequestException(DSEException.harmless, aContext.getName(), "Context " + aContext.getName() + " is the root context." + " Can not be chained to another context.");
	if (getParent() != null)throw new DSEInvalidRequestException(DSEException.harmless, aContext.getName(), "Context " + aContext.getName() + " already in this context hierarchy." + " Can not be chained again.");
	Class lockClass = contextClass;
	if (lockClass == null) {
		try {
			lockClass = Class.forName("com.ibm.dse.base.Context");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		contextClass = lockClass;
	}
	// These three steps run under the global lock so a concurrent chain, unchain or tag load never
	// sees a child without its parent link. The new context also becomes its parent's current
	// child.
	synchronized (lockClass) {
		aContext.addChild(this);
		setParent(aContext);
		aContext.setCurrentChild(this);
	}
}
/**
 * Chains the context to the first of the contexts with the specified name.
 * @param java.lang.String aContextName
 */
public void chainToContextNamed(String aContextName) throws DSEInvalidRequestException, DSEObjectNotFoundException {
	// Resolves to the first match in depth-first order from the root.
	Context aContext = getContextNamed(aContextName);
	if (aContext == null)throw new DSEObjectNotFoundException(DSEException.harmless, aContextName, "Context " + getCurrentContext().getName() + " can not be chained to context " + aContextName + ". Context " + aContextName + " does not exist.");
	chainTo(aContext);
}
/**
 * Chains the context below the current context.
 */
public void chainToCurrentContext() throws DSEInvalidRequestException {
	Context theCurrentContext = currentContext();
	if (theCurrentContext == null)
		if (getRoot() != null)
			throw new DSEInvalidRequestException(DSEException.harmless, getName(), "Can not chain context " + getName() + "to the current context." + " Current context is undefined.");
		else {
			setRoot(this);
			return;
		}
	chainTo(theCurrentContext);
}
/**
 * Check whether the sessions are expired or not. If they
 * are expired a CSInactivityClientEvent will be fired.
 * This way the programmer could send a message to the 
 * client.
 */
private static void checkExpiredSessions() throws DSEInvalidRequestException, DSEObjectNotFoundException {
	// Requires a root context holding a CSServer service. The server keeps the smallest live time
	// stamp so most calls can return without scanning.
	long currentTime = System.currentTimeMillis();
	CSServer aCSServer = (CSServer)getCSServer();
	long minTimeStamp = aCSServer.getMinTimeStamp();
	long inactivityClientTimeout = aCSServer.getInactivityClientTimeout();
	// Fast path. A timeout of zero or less disables expiry. If even the oldest stamp has not
	// passed the timeout, no session can have expired. Example: oldest 1000 ms, timeout 300 ms,
	// now 1200 returns early; now 1400 scans.
	if (inactivityClientTimeout <= 0 || currentTime <= minTimeStamp + inactivityClientTimeout){
		return;
	}
	// some session is expired, for each session check the time stamp
	// and fire the inactivity client event
	minTimeStamp = currentTime;
	SessionTable sessionTable = null;
	Enumeration elements = null;
	sessionTable=getSessionTable();
	elements=sessionTable.getEnumeration();
	while (elements.hasMoreElements()) {
		SessionEntry se=(SessionEntry) elements.nextElement();	
		String session = (String)se.getElementAt("session").getValue();
		Long timeStamp = se.getTimeStamp();
		// Entries without a time stamp, such as application entries, never expire.
		if (timeStamp != null){
			// Expired entries are left in the table and their stamps are not counted in the new
			// minimum.
			if (currentTime > timeStamp + inactivityClientTimeout){
				aCSServer.fireAndSignalCSInactivityClientEvent(
					new CSInactivityClientEvent(aCSServer, session),
					"CSInactivityClientEvent");
			}
			else if (timeStamp < minTimeStamp){
				minTimeStamp = timeStamp;
			}
		}
	}
	aCSServer.setMinTimeStamp(minTimeStamp);
}
public void clearKeyedCollection() {
	try {
		// Reads a fresh copy of the collection's definition by name, empties the old collection
		// object, then installs the copy. Anyone still holding the old object sees it empty. On a
		// read error the old collection is kept unchanged and the error is only traced.
		KeyedCollection kc = (KeyedCollection) DataElement.readObject(getKeyedCollection().getName());
		getKeyedCollection().removeAll();
		setKeyedCollection(kc);
	} catch (IOException e) {
		if (Trace.doTrace("#CORE", 256, 8))
			Trace.trace("#CORE", 256, 8, Settings.getTID(), "Error when clearing context: " + e.getMessage());
	}
}
/**
 * Tests if a context named aContextName is a child of this context
 * @param aContextName java.lang.String
 * @return boolean
 */
public synchronized boolean containsChild(String aContextName) {
	// Checks direct children only, by name; grandchildren are not searched.
	Enumeration e = getChildren().elements();
	while (e.hasMoreElements()) {
		if (((Context) e.nextElement()).getName().equals(aContextName))
			return true;
	}
	return false;
}
/**
 * Returns the current context
 * if no context chained, returns null
 */
public static Context currentContext() {
	// Returns null when no tree exists. Otherwise it follows current-child links from the root
	// down to the deepest one.
	if (getRoot() == null)
		return null;
	return getRoot().getCurrentContext();
}
/**
 * Returns the current externalizer for the context. 
 * It must be compatible with the current externalizer
 */
public Externalizer externalizer() {
	return getExternalizer();
}
/**
 * Gathers all the names in the context's and ancestor's collections
 */
public Vector fields() {
	// Ancestor names come first, then this context's own nested field names. Duplicates are kept,
	// so a name defined both here and in the parent appears twice.
	Vector ancestorsNames;
	if (getParent() == null)
		ancestorsNames = new Vector();
	else
		ancestorsNames = getParent().fields();
	Enumeration e = getKeyedCollection().nestedFields().elements();
	while (e.hasMoreElements()) {
		ancestorsNames.addElement(((DataElement)e.nextElement()).getName());
	}
	return ancestorsNames;
}
/**
 * Returns the children collection of the context.
 * @return Vector
 */
public com.ibm.dse.base.Vector getChildren() {
	if (children == null) {
		// A capacity increment of 0 makes the vector double its size when it grows.
		children = new Vector(10, 0);
	}
	return children;
}
/**
 * Returns the first context of the chain (including this) of the type aTypeName
 * @param aTypeName java.lang.String
 * @return Context
 */
public Context getContextByType(String aTypeName) {
	// Searches this context and then its ancestors, never its children.
	if (getType().equals(aTypeName))
		return this;
	else
		if (getParent() != null)
			return getParent().getContextByType(aTypeName);
		else
			return null;
}
/**
 * Returns the csclient (if exists) of the context
 * @return CSClientService
 */
private CSClientService getContextCSClient() {
	// Returns the first CSClientService found in this context, else the nearest ancestor's. Order
	// within one context follows the table enumeration.
	Enumeration e = getServices().elements();
	while (e.hasMoreElements()) {
		Hashtable aServiceType = (Hashtable) e.nextElement();
		Enumeration i = aServiceType.elements();
		Service aService;
		while (i.hasMoreElements()) {
			aService = (Service) i.nextElement();
			if (aService instanceof CSClientService) {
				return (CSClientService) aService;
			}
		}
	}
	if (getParent() != null)
		return getParent().getContextCSClient();
	return null;
}
/**
 * Returns the context named aContextName
 * If there are more than one context with this name, only the first one is returned
 * @param aContextName java.lang.String
 * @return Context
 */
public static Context getContextNamed(String aContextName) throws DSEInvalidRequestException {
	// Searches the whole tree in depth-first order (see getNextContext) and returns the first
	// context with this name, or null.
	if (getRoot() == null) return null;
	Context aContext = getRoot();
	while (aContext != null) {
		if (aContext.getName().equals(aContextName))
			return aContext;
		aContext = aContext.getNextContext();
	}
	return aContext;
}
/**
 * Returns the csclient (if exists) of the current context
 * @return CSClientService
 */
public static CSClientService getCSClient() {
	// Works from the current context upward, so a root must exist.
	Enumeration e = currentContext().getServices().elements();
	while (e.hasMoreElements()) {
		Hashtable aServiceType = (Hashtable) e.nextElement();
		Enumeration i = aServiceType.elements();
		Service aService;
		while (i.hasMoreElements()) {
			aService = (Service) i.nextElement();
			if (aService instanceof CSClientService)
				return (CSClientService) aService;
		}
	}
	if (currentContext().getParent() != null)
		return currentContext().getParent().getContextCSClient();
	return null;
}
/**
 * Returns the csserver (if exists) of the root context
 * @return CSServerService
 */
public static CSServerService getCSServer() {
	// Only the root's services are searched; a server registered in any other context is never
	// found.
	if (getRoot() == null)
		return null;
	Enumeration e = getRoot().getServices().elements();
	while (e.hasMoreElements()) {
		Hashtable aServiceType = (Hashtable) e.nextElement();
		Enumeration i = aServiceType.elements();
		Service aService;
		while (i.hasMoreElements()) {
			aService = (Service) i.nextElement();
			if (aService instanceof CSServerService)
				return (CSServerService) aService;
		}
	}
	return null;
}
/**
 * Returns the current child of the context
 * @return Context
 */
private Context getCurrentChild() {
	return currentChild;
}
/**
 * Returns the current context
 * @return Context the current context
 */
public Context getCurrentContext() {
	// Follows current-child links down to a context that has none.
	if (getCurrentChild() != null)
		return getCurrentChild().getCurrentContext();
	else
		return this;
}
/**
 * Returns the current context of aSession.
 * @param java.lang.String aSession
 */
public static Context getCurrentContextForSession(String aSession) throws DSEInvalidRequestException, DSEObjectNotFoundException {
	// The returned context is whatever was stored for the session, independent of the global
	// current-child chain.
	return ((SessionEntry) getSessionTable().getElementAt(aSession.toString())).getCurrentContext();
}
/**
 * Returns the current context for the aSession/anApplication.
 * @param java.lang.String aSession
 * @param java.lang.String anApplication
 */
public static Context getCurrentContextForSession(String aSession, String anApplication) throws DSEInvalidRequestException, DSEObjectNotFoundException {
	SessionEntry se=(SessionEntry) getSessionTable().getElementAt(aSession);
	return ((SessionEntry) se.getElementAt(anApplication)).getCurrentContext();
}
/**
 * Returns the DataElement from the context's collection or its ancestors.
 * @return DataElement
 * @param aCompositeKey java.lang.String
 * @exception DSEObjectNotFoundException Thrown when there is no such object
 */
public DataElement getElementAt(String aCompositeKey) throws DSEObjectNotFoundException {
	try {
		// Scope-chain lookup: the nearest context whose collection has the key wins, so a child
		// entry hides the parent's entry with the same key.
		return getKeyedCollection().getElementAt(aCompositeKey);
	} catch (DSEObjectNotFoundException e) {
		if (getParent() != null)
			return getParent().getElementAt(aCompositeKey);
		else
			throw new DSEObjectNotFoundException(DSEException.harmless, aCompositeKey, "Keyed collection " + aCompositeKey + " not found neither in the context " + getCurrentContext().getName() + " nor in its hierarchy.");
	}
}
/**
 * Returns the DataElement from the context's collection or its ancestors, or null when there is none.
 * @return DataElement
 * @param aCompositeKey java.lang.String
 */
public DataElement tryGetElementAt(String aCompositeKey) {
	try {
		return getElementAt(aCompositeKey);
	} catch (DSEObjectNotFoundException e) {
		return null;
	}
}
/**
 * Returns the current externalizer
 * @return Externalizer
 */
public static Externalizer getExternalizer() {
	return externalizer;
}
/**
 * Returns the keyed collection associated with the context.
 * @return KeyedCollection
 */
public KeyedCollection getKeyedCollection() {
	// Created lazily and never null on return.
	if (keyedCollection == null) keyedCollection = new KeyedCollection();
	return keyedCollection;
}
/**
 * Returns the name of the context.
 * @return java.lang.String
 */
public String getName() {
	return name;
}
/**
 * Returns the next Context in this or parents' contexts hierarchy.
 * Returns null if there are no more contexts in the hierarchy
 * @return Context
 */
private Context getNextContext() throws DSEInvalidRequestException {
	// Pre-order, depth-first step: first child if any, else the next sibling of this node or of
	// its nearest ancestor. Example: root with children A (child B) and C is visited root, A, B,
	// C.
	if (getChildren().size() != 0) {
		return (Context) getChildren().elementAt(0);
	} else {
		if (getParent() == null)
			return null;
		else
			return getParent().getNextContext(this);
	}
}
/**
 * Returns the next Context in this or parents' context  hierarchy.
 * Returns null if there are no more contexts in the hierarchy
 * @param Context aContext
 * @return Context
 */
private Context getNextContext(Context aContext) throws DSEInvalidRequestException {
	int index = getChildren().indexOf(aContext);
	// aContext must be a direct child; a node no longer in its parent's children vector breaks the
	// walk with this exception.
	if (index == -1)
		throw new DSEInvalidRequestException(DSEException.harmless, aContext.getName(), "Context " + aContext.getName() + " not found in context " + getCurrentContext().getName());
	// The last child climbs up to continue with the parent's next sibling. null means the walk is
	// finished.
	if (index == getChildren().size() - 1) {
		if (getParent() == null)
			return null;
		else
			return getParent().getNextContext(this);
	} else
		return (Context) getChildren().elementAt(index + 1);
}
/**
 * Returns the next Context in this or parents' context  hierarchy named 'aContextName'.
 * Returns null if there are no more contexts in the hierarchy
 * @param Java.lang.String aContextName
 * @return Context
 */
public Context getNextContextNamed(String aContextName) throws DSEInvalidRequestException {
	// The search starts after this context, so this context itself is never returned.
	Context aContext = getNextContext();
	while (aContext != null) {
		if (aContext.getName().equals(aContextName))
			return aContext;
		aContext = aContext.getNextContext();
	}
	return aContext;
}
/**
 * Returns the notifier
 * @return Notifier
 * @param aNotifierName java.lang.String
 * @exception DSEObjectNotFoundException Thrown when there is no such object
 */
public Notifier getNotifier(String aNotifierName) throws DSEObjectNotFoundException {
	Enumeration e = getNotifiers().elements();
	while (e.hasMoreElements()) {
		Object aNotifier = ((Hashtable) e.nextElement()).get(aNotifierName);
		if (aNotifier != null)
			return (Notifier) aNotifier;
	}
	if (getParent() != null)
		return getParent().getNotifier(aNotifierName);
	throw new DSEObjectNotFoundException(DSEException.harmless, aNotifierName, "Notifier " + aNotifierName + " not found neither in the context " + getCurrentContext().getName() + " nor in its hierarchy.");
}
/**
 * Returns a notifier of the given type
 * @return Notifier
 * @param aNotifierType String
 * @exception DSEObjectNotFoundException Thrown when there is no such object
 */
public Notifier getNotifierByType(String aNotifierType) throws DSEObjectNotFoundException {
	Object aNotifier = getNotifiers().get(aNotifierType);
	if (aNotifier == null)
		if (getParent() != null)
			aNotifier = getParent().getNotifierByType(aNotifierType);
		else
			throw new DSEObjectNotFoundException(DSEException.harmless, aNotifierType, "Notifier of type " + aNotifierType + " not found neither in the context " + getCurrentContext().getName() + " nor in its hierarchy.");
	// Values added by addNotifier are always per-type tables, so this returns an element of the
	// table for that type. Which one depends on the table's enumeration order.
	if (aNotifier instanceof Hashtable)
		return (Notifier) ((Hashtable) aNotifier).elements().nextElement();
	else
		return (Notifier) aNotifier;
}
/**
 * Returns the notifiers collection of the context.
 * @return Hashtable
 */
protected Hashtable getNotifiers() {
	if (notifiers == null) {
		notifiers = new Hashtable(1);
	}
	return notifiers;
}
/**
 * Returns the parent context of the context.
 * @return Context
 */
public Context getParent() {
	// Null for the root and for a context that is not chained.
	return parent;
}
/**
 * Returns the root context of current.
 * @return Context
 */
public static Context getRoot() {
	return rootContext;
}
/**
 * Returns the service
 * @return Service
 * @param aServiceName java.lang.String
 * @exception DSEObjectNotFoundException Thrown when there is no such object
 */
public Service getService(String aServiceName) throws DSEObjectNotFoundException {
	// Searches every type table of this context before moving to the parent. The nearest context
	// that has the alias wins.
	Enumeration e = getServices().elements();
	while (e.hasMoreElements()) {
		Service aService = (Service) ((Hashtable) e.nextElement()).get(aServiceName);
		if (aService != null)
			return aService;
	}
	if (getParent() != null)
		return getParent().getService(aServiceName);
	throw new DSEObjectNotFoundException(DSEException.harmless, aServiceName, "Service " + aServiceName + " not found neither in the context " + getCurrentContext().getName() + " nor in its hierarchy.");
}
/**
 * Returns a service of the given type
 * @return Service
 * @param aServiceType java.lang.String
 * @exception DSEObjectNotFoundException Thrown when there is no such object
 */
public Service getServiceByType(String aServiceType) throws DSEObjectNotFoundException {
	Object aService = getServices().get(aServiceType);
	if (aService == null)
		if (getParent() != null)
			aService = getParent().getServiceByType(aServiceType);
		else
			throw new DSEObjectNotFoundException(DSEException.harmless, aServiceType, "Service of type " + aServiceType + " not found neither in the context " + getCurrentContext().getName() + " nor in its hierarchy.");
	// Same rule as getNotifierByType. A value coming back from the parent is already a Service and
	// is returned as is.
	if (aService instanceof Hashtable)
		return (Service) ((Hashtable) aService).elements().nextElement();
	else
		return (Service) aService;
}
/**
 * Returns the services collection of the context.
 * @return Hashtable
 */
public Hashtable getServices() {
	if (services == null) {
		services = new Hashtable(1);
	}
	return services;
}
/**
 * Returns se entry for aSession
 * @param java.lang.String aSession
 */
public static SessionEntry getSession(String aSession) throws DSEInvalidRequestException, DSEObjectNotFoundException {
		return (SessionEntry) getSessionTable().getElementAt(aSession);
}
/**
 * Returns the session for aTID
 * returns null if aTID is not associated to any session
 * @param java.lang.String tid
 * @return java.lang.String
 */
public static String getSessionForTID(String tid) throws DSEInvalidRequestException, DSEObjectNotFoundException {
	SessionTable sessionTable = getSessionTable();
	Enumeration elements = sessionTable.getEnumeration();
	boolean found = false;
	String aSession = null;
	String aTID = null;
	SessionEntry se = null;
	// Linear scan that stops at the first entry whose TID equals tid. null means no entry matched.
	while (elements.hasMoreElements() && !found) {
		se=(SessionEntry) elements.nextElement();
		aTID = (String)se.getElementAt("TID").getValue();
		if (aTID.equals(tid)) found = true;
	}
	if (found)	aSession = (String)se.getElementAt("session").getValue();
	return aSession;
}	
/**
 * Returns the session table held in the root context, creating it if needed.
 * @return SessionTable
 */
private static SessionTable getSessionTable() throws DSEInvalidRequestException{
	// The session table is stored as a data element in the root's keyed collection and is created
	// on first use. A root must exist.
	String key="sessionTable";
	SessionTable st;
	try{
		st=(SessionTable)getRoot().getElementAt(key);
	}
	catch(DSEObjectNotFoundException e){
		st=new SessionTable();
		getRoot().addElement(st);
		}
	return st;						
}
/**
 * Returns the xml tag name associated with the context.
 * @return java.lang.String
 */
public java.lang.String getTagName() {
	// Reverse lookup of the runtime class name in the externalizer's tag table, so a subclass gets
	// its own tag name.
	return (String) getExternalizer().getTagClassTable().keyAtValue(getClass().getName());
}
/**
 * Returns the TID associated with aSession.
 * @return java.lang.String
 * @exception DSEObjectNotFoundException Thrown when there is no such object
 * @param aSession java.lang.String
 */
public static String getTIDForSession(String aSession) throws DSEInvalidRequestException, DSEObjectNotFoundException{
	return ((SessionEntry)getSessionTable().getElementAt(aSession.toString())).getTID();
}
/**
 * Returns the Last Time Stamp associated with aSession.
 * @return java.lang.Long
 * @param aSession java.lang.String
 */
public static Long getTimeStampForSession(String aSession) throws DSEInvalidRequestException, DSEObjectNotFoundException{
	// May be null for entries created without a time stamp.
	SessionEntry se = (SessionEntry) getSessionTable().getElementAt(aSession);
	return se.getTimeStamp();
}
/**
 * Returns the String type of the context.
 * @return java.lang.String
 */
public java.lang.String getType() {
	return type;
}
/**
 * Returns the type associated with aSession
 *@return java.lang.String
 *@param aSession java.lang.String
 *@exception com.ibm.dse.base.DSEException Thrown when there is no such object or for the issue of a invalid request
 */
public static String getTypeForSession(String aSession) throws DSEInvalidRequestException, DSEObjectNotFoundException{
	SessionEntry se = (SessionEntry) getSessionTable().getElementAt(aSession);
	return se.getType();
}
/**
 * Returns the value of the DataElement in this context's collection or its ancestors.
 * @return java.lang.Object
 * @param aCompositeKey java.lang.String
 * @exception DSEObjectNotFoundException Thrown when there is no such object
 */
public Object getValueAt(String aCompositeKey) throws DSEObjectNotFoundException {
	try {
		// Same scope-chain rule as getElementAt. The original exception is rethrown when no
		// context has the key.
		return getKeyedCollection().getValueAt(aCompositeKey);
	} catch (DSEObjectNotFoundException e) {
		if (getParent() != null)
			return getParent().getValueAt(aCompositeKey);
		else
			throw e;
	}
}
/**
 * Returns true if the context has children
 * @return boolean
 */
public boolean hasChildren() {
	if (getChildren().size() != 0)
		return true;
	else
		return false;
}
/**
 * Indicates if the Notifier hashtable has items.
 * @returns boolean
 */
public boolean hasNotifiers() {
	if (getNotifiers().size() != 0)
		return true;
	else
		return false;
}
/**
 * Indicates if the Service hashtable has items.
 * @returns boolean
 */
public boolean hasServices() {
	if (getServices().size() != 0)
		return true;
	else
		return false;
}
/**
 * Initializes the attributes of the context from aContextTag
 * @param aContextTag Tag
 */
public Object initializeContextFrom(Tag aContextTag) throws IOException {
	String attName;
	String attValue;
	String parentName = null;
	Context parentContext = null;
	TagAttribute attribute ;
	// Only id, type and parent are read here; any other attribute is ignored.
	Enumeration attributes = aContextTag.getAttrList().elements();
	while (attributes.hasMoreElements()) {
		attribute = (TagAttribute) attributes.nextElement();
		attValue = (String) attribute.getValue();
		if (attribute.getName().equals("id")) {
			setName(attValue);
		} else {
			if (attribute.getName().equals("type")) {
				setType(attValue);
			} else {
				if (attribute.getName().equals("parent")) {
					parentName = attValue;
				}
			}
		}
	}
	// id and type are both required; a missing one is reported as a definition error.
	if ((getName() == null) || (getName().length() == 0)) {
		throw new IOException("Found tag context without id. Correct the context definition file.");
	} else {
		if ((getType() == null) || (getType().length() == 0)) {
			throw new IOException("Found tag context " + getName() + " without type attribute. Correct the context definition file.");
		} else {
			Class lockClass = contextClass;
			if (lockClass == null) {
				try {
					lockClass = Class.forName("com.ibm.dse.base.Context");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				contextClass = lockClass;
			}
			// Parent lookup, chaining and root setup run under the global tree lock as one step.
			synchronized (lockClass) {
				if ((parentName != null) && (parentName.length() > 0)) {
					try {
						externalizer();
						// At run time the parent is looked up by name in the live tree. Outside
						// run time a placeholder context carrying only the parent's name is used.
						if (Externalizer.isRunTime()) {
							// the parentContext could have been chained in the current context hierarchy:
							// (chained is possible when parent meta information is the
							// exact copy of the one externalized for the currentContext.externalizeWithParent
							parentContext = getContextNamed(parentName);
						}
						else {
							Context aContext = new Context();
							aContext.setName(parentName);
							parentContext = aContext;
						}
					} catch (DSEInvalidRequestException e) {
						externalizer();
						if (Externalizer.isRunTime())
							throw new IOException(e.toString());

					}
					// The values "null" and "nil" mean there is no parent. Otherwise a parent not
					// found in the tree is built from the last subtag of this tag.
					if ((parentContext == null) && (parentName.equals("null") == false) && (parentName.equals("nil") == false)) {
						// the parent does not exist in the current context tree.
						// parent declared in the previous tag
						Tag parentContextTag = (Tag) aContextTag.getSubTags().lastElement();
						parentContext = (Context) getExternalizer().convertTagToObject(parentContextTag);
					}
					if (parentContext != null) {
						try {
							chainTo(parentContext);
						} catch (DSEInvalidRequestException e) {
							throw new IOException(e.toString());

						}
					}
				}
				// The first context loaded at run time with no root becomes the root. In that case
				// it may have no parent.
				if (getRoot() == null) {
					getExternalizer();
					if (Externalizer.isRunTime())
						setRoot(this);
				}
			}
			return this;
		}
	}
}
/**
 * Initializes the context from aTag
 * @return java.lang.Object
 * @param aTag Tag
 */
public Object initializeFrom(Tag aTag) throws IOException, DSEException {
	// Detaches this context from any previous position and terminates its services and notifiers.
	// Errors are ignored, so a context that is not yet chained can be initialized too.
	try {
		unchain();
	} catch (Exception e) {
	}

	// The keyed collection, children and notifiers are left as they were; only these fields are
	// reset.
	currentChild = null;
	parent = null;
	services = new Hashtable();
	type = null;

	Tag contextTag;
	Tag currentTag = aTag;
	contextTag = null;
	// aTag must be this class's own context tag, otherwise the final check throws.
	if (currentTag.getName().equals(getTagName()))
		contextTag = currentTag;
	Enumeration theSubTags = aTag.getSubTags().elements();
	while (theSubTags.hasMoreElements()) {
		currentTag = (Tag) theSubTags.nextElement();
		// refKColl and refType both replace the keyed collection, so the later subtag wins.
		// Services are added before the context is chained below.
		if (currentTag.getName().equals("refKColl"))
			initializeKeyedCollectionFrom(currentTag);
		else {
			if (currentTag.getName().equals("refType"))
				initializeTypeFrom(currentTag);
			else
				if (currentTag.getName().equals("refService")) {
					initializeServiceFrom(currentTag);
				}
		}
	}
	// Context attributes are applied last, so chaining and root setup happen after the collection
	// and services exist.
	if ((contextTag == null) || (initializeContextFrom(contextTag) == null))
		throw new IOException("Unexpected data found in sgml file. Check tag " + aTag);
	return this;
}
/**
 * Initializes the context KeyedCollection from aTag
 * @return java.lang.Object
 * @param aTag Tag
 */
public Object initializeKeyedCollectionFrom(Tag aTag) throws IOException {
	// The last subtag holds the collection definition. Any iniValue subtags then assign initial
	// values into it.
	Tag kCollTag = (Tag) aTag.getSubTags().lastElement();
	this.setKeyedCollection((KeyedCollection) DataElement.getExternalizer().convertTagToObject(kCollTag));

	Enumeration theSubTags = aTag.getSubTags().elements();
	Tag nextSubTag = null;
	while (theSubTags.hasMoreElements()) {
		nextSubTag = (Tag) theSubTags.nextElement();
		if (nextSubTag.getName().equals("iniValue")) {
			initializeKeyedCollectionValueFrom(nextSubTag);
		}
	}
	return getKeyedCollection();
}
/**
 * Initializes the Keyed Collection from aTag
 * @return java.lang.Object
 * @param aTag Tag
 */
public Object initializeKeyedCollectionValueFrom(Tag aTag) throws IOException {
	TagAttribute attribute;
	String dataName = null;
	Object dataValue = null;
	Enumeration attributes = aTag.getAttrList().elements();
	while (attributes.hasMoreElements()) {
		attribute = (TagAttribute) attributes.nextElement();
		if (attribute.getName().equals("name"))
			dataName = (String) attribute.getValue();
		else
			if (attribute.getName().equals("value"))
				dataValue = attribute.getValue();
	}
	try {
		// A missing name attribute and an empty name both end up as IOException. The key must
		// already exist in the collection, because setValueAt does not create it.
		if (dataName.length() == 0)
			throw new IOException("Not able to initialize keyed collection from tag: " + aTag.toString());
		this.getKeyedCollection().setValueAt(dataName, dataValue);
	} catch (Exception e) {
		throw new IOException(e.toString());
	}
	return this;
}
/**
 * Creates an instance of a service with the service tag externalized in the sgml file.
 * @return java.lang.Object
 * @param aTag Tag the object ref tag for the service.
 */
public Object initializeServiceFrom(Tag aTag) throws IOException {
	Service aService = null;
	String serviceId = null;
	String serviceType = null;
	String serviceAlias = null;
	TagAttribute attribute;
	Enumeration attributes = aTag.getAttrList().elements();
	try {
		// The last subtag holds the service definition.
		Tag serviceTag = (Tag) aTag.getSubTags().lastElement();
		aService = (Service) Service.getExternalizer().convertTagToObject(serviceTag);
	} catch (Exception exc) {
		getExternalizer();
		// At run time a service that cannot be built is an error. Outside run time a placeholder
		// service is loaded by name so that loading can go on.
		if (Externalizer.isRunTime()) {
			throw new IOException(exc.toString());
		}
		// don't give the whole trace, but a special message in order to don't fill the screen
		try {
			System.err.println("Not able to instantiate service: " + aTag + ". Check services sgml file.");
			Class c = Class.forName("com.ibm.dse.tools.externalization.DummyService");
			aService = (Service) c.newInstance();
			aService.setName(serviceId);
		} catch (Exception e) {
		}
	}
	while (attributes.hasMoreElements()) {
		attribute = (TagAttribute) attributes.nextElement();
		if (attribute.getName().equals("type"))
			serviceType = (String) attribute.getValue();
		else
			if (attribute.getName().equals("alias"))
				serviceAlias = (String) attribute.getValue();
	}
	if (aService == null) {
		throw new IOException("Not able to initialize service from tag: " + aTag);
	}

	// For those services instantiated only in the context. The id is not specified in the sgml file.
	if (serviceAlias != null) {
		serviceId = serviceAlias;
	}
	try {
		addService(aService, serviceId, serviceType);
	} catch (DSEInvalidRequestException e) {
		throw new IOException(e.toString());
	}
	return aService;
}
/**
 * initializes type associated to the context from aTag
 * @return java.lang.Object
 * @param aTag Tag
 */
public Object initializeTypeFrom(Tag aTag) throws IOException {
	TagAttribute attribute;
	Enumeration attributes;
	String typeName = null;
	attributes = aTag.getAttrList().elements();
	while (attributes.hasMoreElements()) {
		attribute = (TagAttribute) attributes.nextElement();
		if (attribute.getName().equals("refId"))
			typeName = (String) attribute.getValue();
	}
	KeyedCollection kColl = null;
	try {
		// The type named by refId must create a KeyedCollection; any other class is rejected with
		// its own message.
		kColl = (KeyedCollection) DSEType.getExternalizer().getType(typeName).createInstance();
	} catch (ClassCastException e) {
		throw new IOException("Error in 'initializeFrom' for context.  Unable to create instance from refType: '" + typeName + "'.  The Type must have an implClass that extends or is the KeyedCollection");
	} catch (Exception e) {
		throw new IOException("Error in 'initializeFrom' for context.  Unable to create instance from refType: '" + typeName + "'.  " + e);
	}
	setKeyedCollection(kColl);

	Enumeration theSubTags = aTag.getSubTags().elements();
	Tag nextSubTag = null;
	while (theSubTags.hasMoreElements()) {
		nextSubTag = (Tag) theSubTags.nextElement();
		if (nextSubTag.getName().equals("iniValue")) {
			initializeKeyedCollectionValueFrom(nextSubTag);
		}
	}
	return getKeyedCollection();
}
/** 
 * Tests if the context is chained in the current context hierarchy
 */
public boolean isChained() {
	// The root counts as chained even though it has no parent.
	if (isRoot() || getParent() != null)
		return true;
	else
		return false;
}
/**
 * Determines if exist a context with the name aContextName in the context hierarchy
 * @return boolean
 * @param aContextName java.lang.String
 */
public static boolean isContext(String aContextName) throws DSEInvalidRequestException {
	if (getContextNamed(aContextName) != null)
		return true;
	else
		return false;
}
/**
 * Tests if the context is the root of the context hierarchy
 */
public boolean isRoot() {
	if (this == getRoot())
		return true;
	else
		return false;
}
/**
 * Returns the number of times a context exists (is chained) in the context hierarchy
 * @return int
 * @param aContextName java.lang.String
 */
public static int occurrencesNamed(String aContextName) throws DSEInvalidRequestException {
	Context aContext = getContextNamed(aContextName);
	int aNumber = 0;
	// Each match found moves the walk forward, so the loop runs once per context with that name.
	// Example: two matches give 2, none gives 0.
	while (aContext != null) {
		aContext = aContext.getNextContextNamed(aContextName);
		aNumber++;
	}
	return aNumber;
}
/**
 * Prunes the context and its children from the hierarchy tree.
 */
public void prune() throws DSEInvalidRequestException, DSEObjectNotFoundException {
	int limit = getChildren().size();
	// Children are pruned from the last index down. Each unchain removes that child from this
	// vector, so going backwards keeps the remaining indexes valid.
	for (int i = limit - 1; i >= 0; i--) {
		((Context) getChildren().elementAt(i)).prune();
	}
	unchain();
}
/**
 * Lets the Context object read itself from the current externalizer's data source.
 * @exception java.io.IOException Thrown when the context can not be read.
 */
public void readExternal() throws IOException {
	try {
		// Reads from the input stream of the shared static externalizer, using this context's name
		// as the tag id. Any failure becomes an IOException.
		Tag aTag = externalizer.getTagInputStream().tagWithId(getName());
		initializeFrom(aTag);
	} catch (Exception e) {
	 	throw new IOException(e.toString());
	}
}
/**
 * Lets the Context object read itself from the TagInputStream.
 * @exception java.io.IOException Thrown when the context can not be read.
 */
public void readExternal(TagInputStream aTIS) throws IOException {
	if ((getName() == null) || (getName().length() == 0)) {
		throw new IOException("Element with no id attribute. Can not read an element with no name");
	} else {
		// Replaces the input stream of the shared externalizer, which also affects later reads
		// through it.
		getExternalizer().setTagInputStream(aTIS);
		readExternal();
	}
}
/**
 * Lets the Context object read itself from aStream.
 */
public void readExternal(ObjectInput s) throws IOException, ClassNotFoundException {
	// The field order must match writeExternal(ObjectOutput): name, type, collection, child count,
	// children, current child index.
	setName((String) s.readObject());
	setType((String) s.readObject());

	keyedCollection = (KeyedCollection) s.readObject();

	// A count of -1 means the writer had a null children vector, and null is restored rather than
	// an empty vector.
	int sz = s.readInt();
	if (sz != -1) {
		children = new Vector(sz, 0);
		while (sz > 0) {
			Context ctx = new Context();
			ctx = (Context) s.readObject();
			// Parent links are not written to the stream, so each child gets its parent back here.
			ctx.setParent(this);
			children.addElement(ctx);
			sz--;
		}
	} else {
		children = null;
	}

	// Index into the children just read, or -1 for no current child.
	int posCurrentChild = s.readInt();
	if (posCurrentChild != -1)
		currentChild = (Context) getChildren().elementAt(posCurrentChild);
}
/**
 * Returns the keyed collection of the context exported, delegates to the externalizer the action
 * @param name java.lang.String
 */
public static Object readObject(String name) throws IOException {
	return getExternalizer().readObject(name);
}
/**
 * Removes an element from the keyed collection of the context.
 * @param aCompositeKey java.lang.String
 */
public DataElement removeAt(String aCompositeKey) throws DSEObjectNotFoundException, DSEInvalidRequestException {
	if (getKeyedCollection() == null)
		throw new DSEInvalidRequestException(DSEException.harmless, aCompositeKey, "Context keyed collection not initialized. Can not remove " + aCompositeKey);
	return getKeyedCollection().removeElementAt(aCompositeKey);
}
/**
 * Removes a child context from its children collection
 * If the aContext is the current child, current child will be set to the first remaining child
 * @param aContext Context
 */
private void removeChild(Context aContext) throws DSEObjectNotFoundException {
	Class lockClass = contextClass;
	if (lockClass == null) {
		try {
			lockClass = Class.forName("com.ibm.dse.base.Context");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		contextClass = lockClass;
	}
	synchronized (lockClass) {
		// Runs under the global lock. When the removed child was the current child, the first
		// remaining child becomes current, or none when no children are left.
		if (getChildren().removeElement(aContext) == false)
			throw new DSEObjectNotFoundException(DSEException.harmless, aContext.getName(), "Can not remove children " + aContext.getName() + "from context " + getCurrentContext().getName() + ". Children not found.");
		if (getCurrentChild() == aContext)
			if (getChildren().size() == 0) {
				setCurrentChild(null);
			} else {
				setCurrentChild((Context) getChildren().elementAt(0));
			}
	}
}
/**
 * Removes the externalized data of this context.
 */
public void removeExternal() throws IOException {
	// Removes the tags produced by toTags, so it matches only data written in that same form.
	getExternalizer().getTagOutputStream().removeTags(toTags());
}
/**
 * Removes the selected notifier from 
 *	the context's collection of notifiers.
 * @param aNotifierName java.lang.String aNotifierName a notifier name to remove 
   from the context
 */
public void removeNotifier(String aNotifierName) throws DSEObjectNotFoundException, DSEException {
	boolean hasFound = false;
	Enumeration e1;
	Enumeration e = getNotifiers().elements();
    Notifier srvc=null;
    Hashtable tb=null;

	while (e.hasMoreElements()) {
		tb=(Hashtable)e.nextElement();
		srvc=(Notifier)tb.get(aNotifierName);
		// Each removed notifier is terminated. Since aliases are unique within a context, at most
		// one table holds the name.
		if (tb.remove(aNotifierName) != null) {
			hasFound = true;
   			if (srvc != null) srvc.terminate();
   		}
	}
	if (hasFound == false)
		throw new DSEObjectNotFoundException(DSEException.harmless, aNotifierName, "Can not remove notifier " + aNotifierName + " from context " + getCurrentContext().getName() + ". Notifier not found.");
   	// Removes empty Hashtables 
	e1 = getNotifiers().keys();
	while (e1.hasMoreElements()) {
		Object aTypeKey = e1.nextElement();
		Hashtable aServiceType=(Hashtable)getNotifiers().get(aTypeKey);
		if(aServiceType != null && aServiceType.size()==0)
			getNotifiers().remove(aTypeKey);
	}
	
}
/**
 * Removes all the notifiers
 */
private void removeNotifiers() throws DSEException {
	Enumeration e = getNotifiers().elements();
    Hashtable tb=null;
    Notifier srvc=null;

      while (e.hasMoreElements()){
            tb=(Hashtable)e.nextElement();
            Enumeration enumeration = tb.elements();
            while (enumeration.hasMoreElements()) {
	            srvc = (Notifier) enumeration.nextElement();
				if (srvc != null) 
		            srvc.terminate();
            }	
            tb.removeAll();
      }
   	// getNotifiers() at the start has already created the table, so this direct field access is
   	// not null.
   	notifiers.removeAll();
}
/**
 * Removes the selected service from 
 *	the context's collection of services.
 * @param aServiceName java.lang.String aServiceName a service name to remove 
   from the context
 */
public void removeService(String aServiceName) throws DSEObjectNotFoundException, DSEException {
	boolean hasFound = false;
	Enumeration e1;
	Enumeration e = getServices().elements();
    Service srvc=null;
    Hashtable tb=null;

	while (e.hasMoreElements()) {
		tb=(Hashtable)e.nextElement();
		srvc=(Service)tb.get(aServiceName);
		// Each removed service is terminated before the method moves on.
		if (tb.remove(aServiceName) != null) {
			hasFound = true;
   			if (srvc != null) srvc.terminate();
   		}
	}
	if (hasFound == false)
		throw new DSEObjectNotFoundException(DSEException.harmless, aServiceName, "Can not remove service " + aServiceName + "from context " + getCurrentContext().getName() + ". Service not found.");
   	// Removes empty Hashtables 
	e1 = getServices().keys();
	while (e1.hasMoreElements()) {
		Object aTypeKey = e1.nextElement();
		Hashtable aServiceType=(Hashtable)getServices().get(aTypeKey);
		if(aServiceType != null && aServiceType.size()==0)
			getServices().remove(aTypeKey);
	}
	
}
/**
 * Removes all the services
 */
private void removeServices() throws DSEException {
	Enumeration e = getServices().elements();
    Hashtable tb=null;
    Service srvc=null;

      while (e.hasMoreElements()){
            tb=(Hashtable)e.nextElement();
            Enumeration enumeration = tb.elements();
            while (enumeration.hasMoreElements()) {
	            srvc = (Service) enumeration.nextElement();
				if (srvc != null) 
		            srvc.terminate();
            }	
            tb.removeAll();
      }
   	// getServices() at the start has already created the table, so this direct field access is not
   	// null.
   	services.removeAll();
}
/** remove se corresponding to aSession from the sessionTable
 * @param aSession java.lang.String
 * @exception DSEObjectNotFoundException Thrown when there is no such object
 */
public static synchronized void removeSession(String aSession) throws DSEObjectNotFoundException, DSEInvalidArgumentException, DSEInvalidRequestException{
	((SessionEntry)getSessionTable().removeElementAt(aSession.toString())).remove();
}
/**	remove data element associated to aSession/anApplication from the
 *  keyedCollection  sessionData of the context
 * @param aSession java.lang.String
 * @param anApplication java.lang.String
 */
public static synchronized void removeSession(String aSession, String anApplication) throws DSEObjectNotFoundException, DSEInvalidArgumentException, DSEInvalidRequestException{
	SessionEntry se=(SessionEntry) getSessionTable().getElementAt(aSession);
	((SessionEntry) se.removeElementAt(anApplication)).remove(); // remove the se for the app session
}
/**
 * Resets the Context the Externalizer static classes.
 */
public static void reset() throws DSEException {
	// Services in the whole tree are terminated, children first. Notifiers are not terminated
	// here.
	if (getRoot() != null) {
		getRoot().terminateServices();
	}
	// The root and externalizer are static, so this resets every user of Context in the process.
	setRoot(null);
	setExternalizer(null);
	Trace.reset();
}
/**
 * Sets the context as a current child of its parent
 */
public void setAsCurrentChild() throws DSEInvalidRequestException {
	// Requires a tree to exist. The root itself needs no parent; any other context without a
	// parent is rejected.
	if (getRoot() == null)
		throw new DSEInvalidRequestException(DSEException.harmless, getName(), "Context " + getName() + " is not in the hierarchy.");
	if (getParent() != null)
		getParent().setCurrentChild(this);
	else
		if (!isRoot())
			throw new DSEInvalidRequestException(DSEException.harmless, getName(), "Context " + getName() + " does not have parent context.");
}
/**
 * Sets the context as the current context, and all its parents as current children.
 */
public void setAsCurrentContext() throws DSEInvalidRequestException {
	Context aContext = this;
	// Only a context without children has its current child cleared. A context with children keeps
	// its current child, so the current context reached from the root may lie below this one.
	if (getChildren().size() == 0)
		setCurrentChild(null);
	// Each ancestor on the path is made to point at the next context down, so the walk from the
	// root now passes through this context.
	while (aContext.getParent() != null) {
		aContext.setAsCurrentChild();
		aContext = aContext.getParent();
	}
}
/**
 * Sets the current context children (a vector of Context)
 * @param aChildrenCollection Vector the new current context children collection
 */
public void setChildren(Vector aChildrenCollection) {
	children = aChildrenCollection;
}
/**
 * Sets the current context's current child.
 * @param aContext Context the new current child
 */
private void setCurrentChild(Context aContext) {
	currentChild = aContext;
}
/**
 * Sets the current context for aSession.
 * @param java.lang.String aSession
 */
public static synchronized void setCurrentContextForSession(String aSession, Context aContext) throws DSEObjectNotFoundException, DSEInvalidArgumentException, DSEInvalidRequestException{
	SessionEntry se=(SessionEntry) getSessionTable().getElementAt(aSession);						
	// Stores the context in the session entry; the global current-child chain is not touched.
	se.setValueAt("currentContext",aContext);
}
/**
 * Sets the current context for anApplication/aSession.
 * @param java.lang.String aSession
 * @param java.lang.String anApplication
 * @param com.ibm.dse.base.Context aContext
 */
public static synchronized void setCurrentContextForSession(String aSession, String anApplication, Context aContext) throws DSEObjectNotFoundException, DSEInvalidArgumentException, DSEInvalidRequestException{
	SessionEntry se=(SessionEntry) getSessionTable().getElementAt(aSession);						
	((SessionEntry)se.getElementAt(anApplication)).setValueAt("currentContext",aContext);
}
/**
 * Sets the current externalizer
 */
public static void setExternalizer(Externalizer anExternalizer) {
	externalizer = anExternalizer;
}
/**
 * Sets the current context's keyed collection.
 * @param aKeyedCollection KeyedCollection the new keyed collection
 */
public void setKeyedCollection(KeyedCollection aKeyedCollection) {
	keyedCollection = aKeyedCollection;
}
/**
 * Sets the current context's name.
 * @param aContextName java.lang.String
 */
public void setName(String aContextName) {
	name = aContextName;
}
/**
 * Sets the notifiers Hashtable of the context.
 */
private void setNotifiers(Hashtable aHashtable) {
	notifiers = aHashtable;
}
/**
 * Sets the current context's parent
 * There is no safety verification
 * @param aContext Context
 */
private void setParent(Context aContext) {
	// Only the link is set; the parent's children vector is not changed.
	parent = aContext;
}
/** sets the root as aContext
 * @param aContext Context
 */

private static void setRoot(Context aContext) {
	rootContext = aContext;
}
/**
 * Sets the services hashTale of the context.
 * @param aHashtable Hashtable the new services dictionary
 */
public void setServices(Hashtable aHashtable) {
	services = aHashtable;
}
/** 
 * Sets the timeStamp for aSession 
 * @param java.lang.String aSession
 * @param Long aTimeStamp
 */
public static void setTimeStampForSession(String aSession, Long aTimeStamp) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEObjectNotFoundException{
	// Expiry is checked before the new stamp is stored, so this session is still judged on its
	// previous stamp.
	checkExpiredSessions();
	((SessionEntry)getSessionTable().getElementAt(aSession)).setTimeStamp(aTimeStamp);
}
/**
 * Sets the current context's type
 * @param aContextType java.lang.String the new context's type
 */
public void setType(String aContextType) {
	type = aContextType;
}
/** sets the type as aType corresponding to aSession
 * @param java.lang.String aSession
 * @param java.lang.String aType
 */
public static void setTypeForSession(String aSession, String aType) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEObjectNotFoundException{
	((SessionEntry)getSessionTable().getElementAt(aSession)).setType(aType);
}
/**
 * Sets the Value at a specified element name into the keyed collection of the context or any of its preceding collections.
 * Throws DSEObjectNotFoundException if the element does not exists into the context or any of its preceding collections.
 * @param aCompositeKey java.lang.String The name of the requested element.
 * @param aDataValue java.lang.Object The element's value.
 */
public void setValueAt(String aCompositeKey, Object aDataValue) throws DSEInvalidArgumentException, DSEObjectNotFoundException {
	try {
		// Writes into the nearest context that already has the key. It never creates the key, and
		// throws only when no context in the chain has it.
		getKeyedCollection().setValueAt(aCompositeKey, aDataValue);
	} catch (DSEObjectNotFoundException e) {
		if (getParent() != null)
			getParent().setValueAt(aCompositeKey, aDataValue);
		else
			throw e;
	}
}
public void terminateServices() throws DSEException {
	java.util.Vector v = getChildren();
	// Children are terminated first, depth-first. Notifiers are not terminated and nothing is
	// unchained.
	for (int cont = 0; cont < v.size(); cont++) {
		Context ctx = (Context) v.elementAt(cont);
		ctx.terminateServices();
	}
	removeServices();
}
/**
 * Returns the Context in its sgml form
 * @return java.lang.String
 */
public String toString() {
	return toStrings().toOneString();
}
/**
 * Returns the Context in its sgml form as a Vector of Strings
 * @return com.ibm.dse.base.Vector
 */
public Vector toStrings() {
	Vector aVector = new Vector();
	String aString = "<" + getTagName() + " ";
	if (getName() != null && getName().length() > 0)
		aString += "id=" + JavaExtensions.doubleQuote(getName()) + " ";
	if (getType() != null && getType().length() > 0)
		aString += "type=" + JavaExtensions.doubleQuote(getType()) + " ";
	// The parent is written by name only; children and notifiers are not written.
	if (getParent() != null)
		aString += "parent=" + JavaExtensions.doubleQuote(getParent().getName()) + " ";
	aVector.addElement(aString + ">");
	// The keyed collection is written only as a reference to its name, not its values.
	if (getKeyedCollection() != null && getKeyedCollection().getName().length() > 0) {
		aVector.addElement("<refKColl refId=" + JavaExtensions.doubleQuote(getKeyedCollection().getName()) + ">");
		aVector.addElement("</refKColl>");
	}
	if (getServices() != null) {
		Enumeration types = getServices().keys();
		while (types.hasMoreElements()) {
			String type = (String) types.nextElement();
			Enumeration aliases = ((Hashtable) getServices().get(type)).keys();
			while (aliases.hasMoreElements()) {
				String alias = (String) aliases.nextElement();
				Service aService = (Service) ((Hashtable) getServices().get(type)).get(alias);
				// refId is the service's own name. alias is the key it is registered under here,
				// so a reload registers it under the same alias and type.
				String s = "<refService refId=" + JavaExtensions.doubleQuote(aService.getName()) + " ";
				s = s + "alias=" + JavaExtensions.doubleQuote(alias) + " ";
				s = s + "type=" + JavaExtensions.doubleQuote(type) + " ";
				s = s + "/>";
				aVector.addElement(s);
			}
		}
	}
	aVector.addElement("</" + getTagName() + " >");
	// tabulate is applied to the whole vector of lines before it is returned.
	aVector.tabulate();
	return aVector;
}
/**
 * Returns the Context in its sgml form as a Vector of Tags
 * @return com.ibm.dse.base.Vector
 */
public Vector toTags() throws IOException {
	Vector aVector = new Vector();
	Enumeration strings = toStrings().elements();
	while (strings.hasMoreElements()) {
		// Each line is parsed back into a Tag in order.
		aVector.addElement(new Tag((String) strings.nextElement()));
	}
	return aVector;
}
/**
 * Unchains the Context from the context hierarchy
 */
public void unchain() throws DSEInvalidRequestException, DSEObjectNotFoundException {
	getExternalizer();
	// Outside run time only the parent link is cleared; services keep running and the parent's
	// children vector is untouched.
	if (!Externalizer.isRunTime()) {
		setParent(null);
		return;
	}
    Service srvc=null;
    Hashtable tb=null;
	// At run time every service and notifier of this context is terminated and errors are ignored.
	// They stay registered, and children are not unchained.
	if (getServices().size()>0){
	  	Enumeration e1 = services.elements();
	    while (e1.hasMoreElements()) {
	        tb=(Hashtable)e1.nextElement();
			Enumeration e2=tb.elements();
			while (e2.hasMoreElements()) {
				srvc = (Service)e2.nextElement();
				try{
					if (srvc != null) srvc.terminate();
				}catch (Exception e){}
			}
	    }
	}
    Notifier srv=null;
    Hashtable tp=null;
	if (getNotifiers().size()>0){
	  	Enumeration e1 = notifiers.elements();
	    while (e1.hasMoreElements()) {
	        tp=(Hashtable)e1.nextElement();
			Enumeration e2=tp.elements();
			while (e2.hasMoreElements()) {
				srv = (Notifier)e2.nextElement();
				try{
					if (srv != null) srv.terminate();
				}catch (Exception e){}
			}
	    }
	}
	// Leaving the parent also updates the parent's current child. If this was the root, the tree
	// is left without a root.
	if (getParent() != null) {
		getParent().removeChild(this);
		setParent(null);
	}
	if (isRoot()) {
		setRoot(null);
	}
}
/**
 * Lets the Context class write its externalized form to the current data source.
 * This method uses the current externalizer.
 */
public void writeExternal() throws IOException {
	getExternalizer().getTagOutputStream().writeTags(this.toTags());
}
/**
 * Lets the Context class write its externalized form to aStream.
 */
public void writeExternal(ObjectOutput s) throws IOException {
	// The stream layout must stay in step with readExternal(ObjectInput). Children are written
	// whole, and -1 marks both a null children vector and no current child.
	int posCurrentChild = -1;
	int cont = 0;

	s.writeObject(getName());
	s.writeObject(getType());

	s.writeObject(keyedCollection);

	Enumeration enumeration = null;
	if (children != null) {
		s.writeInt(children.size());
		for (enumeration = children.elements(); enumeration.hasMoreElements();) {
			Context ctx = (Context) enumeration.nextElement();
			// The current child is saved as its position, because it can only be restored by index
			// after the children are read back.
			if (ctx == currentChild)
				posCurrentChild = cont;
			cont++;
			s.writeObject(ctx);
		}
	} else {
		s.writeInt(-1);
	}
	s.writeInt(posCurrentChild);
}
}
