/*
 * Wraps a Notes database behind a request/reply worker thread. Every public data method is
 * synchronized and stores its request code and arguments in fields, then signals semRequest and
 * blocks on semReply; run, started from the constructors, serves that request on a thread
 * registered with NotesThread and signals back. The worker writes results into ret and failures
 * into notesEx or sessionEx, which launchException rethrows on the caller's thread. A session must
 * be established before any other request, and a database opened before documents can be selected,
 * read, written or removed; the current collection and document persist between calls. Field
 * mapping comes from docField tags, each pairing a Notes item name (id) with a context data name
 * (dataName), and Date values are converted to and from Notes DateTime in both directions.
 */
package com.ibm.dse.services.notes;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.ObjectFormat;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import lotus.notes.ACL;
import lotus.notes.ACLEntry;
import lotus.notes.Database;
import lotus.notes.DateTime;
import lotus.notes.Document;
import lotus.notes.DocumentCollection;
import lotus.notes.NotesException;
import lotus.notes.NotesThread;
import lotus.notes.Session;

/*
 * Service for connect to a Notes database.
 **/
public class Notes extends Service implements Runnable {

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp " +
	                                        "5648-D89 " +
	                                        "(C) Copyright Example Corp. 1998, 1999 All Rights Reserved. " +
	                                        "US Government Users Restricted Rights - " +
	                                        "Use, duplication or disclosure restricted by " +
	                                        "GSA ADP Schedule Contract with Example Corp ";

	/**
	 * Action codes passed to verifyACL(int) to pick which access-level rule applies.
	 */
	private static final int ACTION_READ   = 0;
	private static final int ACTION_WRITE  = 1;

	/**
	 * Request codes written to request by the public methods and dispatched by the switch in run,
	 * where each code maps to one private worker method.
	 */
	private static final int REQUEST_ESTABLISH     = 1;
	private static final int REQUEST_TERMINATE     = 2;
	private static final int REQUEST_OPEN          = 3;
	private static final int REQUEST_CLOSE         = 4;
	private static final int REQUEST_SELECT_FIRST  = 5;
	private static final int REQUEST_SELECT_LAST   = 6;
	private static final int REQUEST_SELECT_NEXT   = 7;
	private static final int REQUEST_SELECT_PREV   = 8;
	private static final int REQUEST_SELECT_NTH    = 9;
	private static final int REQUEST_APPEND        = 10;
	private static final int REQUEST_MODIFY        = 11;
	private static final int REQUEST_READ          = 12;
	private static final int REQUEST_REMOVE        = 13;
	private static final int REQUEST_DATETIME      = 14;
	private static final int REQUEST_SELECT        = 16;
	private static final int REQUEST_NUM_DOCS      = 17;
	private static final int REQUEST_GET_FIELDS    = 18;
	private static final int REQUEST_GET_FIELD     = 19;
	private static final int REQUEST_READ_TABLE    = 20;
	private static final int REQUEST_APPEND_TABLE  = 21;
	private static final int REQUEST_MODIFY_TABLE  = 22;
	private static final int REQUEST_SEARCH        = 23;
	private static final int REQUEST_UNIVERSAL_ID  = 24;
	private static final int REQUEST_SELECT_BY_UNID = 25;

	/*
	 * Notes Session.
	 **/
	private Session ses = null;

	/*
	 * Notes Database.
	 **/
	private Database database = null;
	/*
	 * Collection of documents.
	 **/
	private DocumentCollection documents = null;
	/*
	 * Document.
	 **/
	private Document document = null;

	/*
	 * List of fields.
	 **/
	private KeyedCollection fields = null;
	/*
	 * Collection for getFields operation.
	 **/
	private KeyedCollection kcForGetFields = null;
	/*
	 * Key for getField operation.
	 **/
	private String keyForGetField = null;

	/*
	 * Database name.
	 **/
	private String databaseName = null;
	/*
	 * User name.
	 **/
	private String userName = null;
	/*
	 * Server name.
	 **/
	private String serverName = null;
	/*
	 * Query.
	 **/
	private String query = null;

	/*
	 * Verify if is necessary to check the ACL.
	 **/
	private boolean verifyACL = false;
	/*
	 * Confirms the session is open
	 **/
	private boolean sessionOpen = false;
	
	/**
	 * Confirms if the Database is open
	 */
	private boolean databaseOpen = false;
	
	/*
	 * Indicates an automatic session establishment.
	 **/
	private boolean automaticEstablishment = true;
	/*
	 * Confirms if the thread has started.
	 **/
	private boolean threadStarted = false;
	/*
	 * Confirms if a thread is running.
	 **/
	private boolean running = false;
	/*
	 * Access level to Notes database.
	 **/
	private int accessLevel = 6; 

	private int action;
	/**
	 * Shared with the worker thread: set by the caller before it signals semRequest and read by
	 * run after it wakes. The value REQUEST_TERMINATE also decides whether run replies inside its
	 * loop or only after it.
	 */
	private int request;
 
	/*
	 * Index of selected document.
	 **/
	private int notesIndex;

	/**
	 * The caller signals semRequest to wake the worker, and the worker signals semReply when the
	 * request is done, so the pair forms a one-slot hand-off between the two threads.
	 */
	private Semaphore semRequest = null;
	private Semaphore semReply = null;
	private Thread runMain = null;

	/**
	 * Arguments for the worker that are valid only during one request: the Context to read from or
	 * write to, and the format used by the table variants.
	 */
	private Context notesContext = null;
	private HashtableFormat htfFields = null;

	/**
	 * Result slot written by the worker and cast by the caller to Boolean, Integer, Vector, String
	 * or DateTime, depending on the request. For REQUEST_DATETIME it first carries the input
	 * string.
	 */
	private Object ret;

	/**
	 * Failures captured by run for the current request. resetExceptions clears them before each
	 * new request, and launchException rethrows them.
	 */
	private DSENotesException notesEx = null;
	private DSENotesSessionNotEstablishedException sessionEx = null;

	/**
	 * Constructing starts the worker thread at once via initialize, but no Notes session exists
	 * until establishSession runs.
	 */
	public Notes() throws DSENotesSessionNotEstablishedException {
		initialize();
	}

	public Notes(String name) throws IOException, DSENotesSessionNotEstablishedException {
		super(name);
		initialize();
	}

	/*
	 * Empty placeholder methods.
	 **/
	private static void coverageProbe0248() {
	}

	private static void coverageProbe0254() {
	}

	private static void coverageProbe0256() {
	}

	private static void coverageProbe0257() {
	}

	private static void coverageProbe0259() {
	}

	private static void coverageProbe0298() {
	}

	private static void coverageProbe0391() {
	}

	private static void coverageProbe0392() {
	}

	private static void coverageProbe5530N400() {
	}

	/**
	 * Registers one mapping in the fields collection. The DataField's name is the Notes item name
	 * and its value is the context data name; writeFields, the read methods and the table variants
	 * look these up later.
	 */
	private void addFieldFrom(String id, String dataName) {
		DataField tempField = new DataField();
		tempField.setName(id);
		tempField.setValue(dataName);
		getDataFields().addElement(tempField);
	}

	/*
	 * Creates a document for Notes database.
	 * @param notesContext the Context holding the field values.
	 **/
	public synchronized void appendDocument(Context notesContext) throws DSENotesSessionNotEstablishedException, DSENotesException, DSEObjectNotFoundException, DSEInvalidArgumentException, Exception {

		// Clears errors left by the previous request so that launchException reports only this
		// one's.
		resetExceptions();

		// The session flag is checked on the caller's side, so no request is queued for a worker
		// that has no session.
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes.appendDocument", "the session has not been established");
		} else {
			request = REQUEST_APPEND;
			this.notesContext = notesContext;

			// The fields set above must be in place before this signal, because the worker reads
			// them as soon as it wakes; the caller then blocks until the worker signals semReply.
			semRequest.signalOn();
			semReply.waitOn();

			// Rethrows on this thread any exception the worker stored while serving the request.
			launchException();
		} 
	}

	/*
	 * Creates a document for Notes database. It uses HashtableFormat.
	 * @param htfFields HashtableFormat that represent the column
	 * definitions for document.
	 * @param notesContext the Context holding the field values.
	 **/
	public synchronized void appendDocument(HashtableFormat htfFields, Context notesContext) throws DSENotesSessionNotEstablishedException, DSENotesException, DSEObjectNotFoundException, DSEInvalidArgumentException, Exception {

		resetExceptions();

		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes.appendDocument", "the session has not been established");
		} else {
			// The table variant also passes htfFields, which decides which context values are
			// written and under what keys.
			request = REQUEST_APPEND_TABLE;
			this.notesContext = notesContext;
			this.htfFields = htfFields;

			semRequest.signalOn();
			semReply.waitOn();

			launchException();
		} 
	}

	/*
	 * Private method.
	 **/
	private void appendNotesDocument(Context notesContext) throws DSENotesSessionNotEstablishedException, DSENotesException, DSEObjectNotFoundException, DSEInvalidArgumentException {
		Database db = null;
		
		// With verifyACL on, a write needs an access level that allows writing. Otherwise the
		// method returns quietly and the caller sees no error.
		if (!verifyACL(ACTION_WRITE)) {
			return;
		}

		db = getDatabase();
		if (db == null) {
			return;
		}

		try {
			// The new document becomes the current document, so later read, modify or remove
			// requests act on it.
			document = database.createDocument();
			// Writes one item per mapped field before the single save. A NotesException from any
			// item skips the save and is reported as a DSENotesException.
			writeFields(notesContext);

			document.save();
		} catch(NotesException e){
			Trace.trace(8, "Notes.appendDocument: " + e.toString());
			throw new DSENotesException(DSEException.harmless, "Notes.appendDocument", e.toString());
		}
	}

	/*
	 * Private method.
	 **/
	private void appendNotesDocument(HashtableFormat htfFields, Context notesContext) throws DSENotesSessionNotEstablishedException, DSENotesException, DSEObjectNotFoundException, DSEInvalidArgumentException, DSEInvalidRequestException, DSEInvalidClassException {

		// Writes a new document from the values htfFields formats out of the context. Each
		// formatted key is translated to its Notes item name through the docField mappings.
		Database notesDatabase = null;
		Hashtable keysToSaveOnDatabase = null;
		Enumeration fieldsNames = null;
		Hashtable dataFields = null;
		Enumeration dataFieldsKeys = null;
		String fieldKey = null;
		String objectName = null;
		String fieldName = null;
		Object valueToSet = null;

		if (!verifyACL(ACTION_WRITE)) {
			return;
		}

		// This variant returns without writing unless a database, a document collection and a
		// current document are all set.
		if (getDatabase() == null || documents == null || document == null) {
			return;
		}

		notesDatabase = getDatabase();

		try {
			document = notesDatabase.createDocument();

		} catch(NotesException e){
			Trace.trace(8, "Notes.appendDocument: " + e.toString());
			throw new DSENotesException(DSEException.harmless, "Notes.appendDocument", e.toString());
		}

		// format yields a Hashtable keyed by data element name, and its values are what will be
		// stored.
		keysToSaveOnDatabase = htfFields.format(notesContext);

		fieldsNames = keysToSaveOnDatabase.keys();

		dataFields = this.getDataFields().getElements();

		while (fieldsNames.hasMoreElements()) {
			fieldName = ((String) (fieldsNames.nextElement()));
			objectName = fieldName;

			// Use the docField id whose dataName matches the formatted key
			dataFieldsKeys = dataFields.keys();
			// Any failure while scanning, such as a mapping value that is not a String, leaves
			// objectName as the formatted key. For example, with docField id CustName and dataName
			// name, the key name is stored as item CustName, while a key with no mapping is stored
			// under its own name.
			try {
				while (dataFieldsKeys.hasMoreElements()) {
					fieldKey = (String) dataFieldsKeys.nextElement();
					if (((String) ((DataField) dataFields.get(fieldKey)).getValue()).equals(fieldName)) {
						objectName = fieldKey;
						break;
					}
				}
			} catch (Exception ex){}
			try {
				valueToSet = keysToSaveOnDatabase.get(fieldName);

				// A Date becomes a Notes DateTime. A Vector is converted element by element only
				// when its first element is a Date, so a Vector that starts with any other type is
				// stored as it is.
				if (valueToSet instanceof java.util.Date) {
					valueToSet = this.date2DateTime((java.util.Date)valueToSet);
				}
				if (valueToSet instanceof Vector && ((Vector)valueToSet).size() > 0
						&& ((Vector)valueToSet).elementAt(0) instanceof java.util.Date) {
					for (int vectorIndex=0,vectorSize=((Vector)valueToSet).size(); vectorIndex<vectorSize; vectorIndex++) {
						((Vector)valueToSet).setElementAt(this.date2DateTime(
							(java.util.Date)((Vector)valueToSet).elementAt(vectorIndex)), vectorIndex);
					}
				}
				// Null values are skipped, so a context entry with no value leaves the item absent
				// rather than empty.
				if (valueToSet != null)
					document.appendItemValue(objectName, valueToSet);
			} catch (NotesException e) {
				Trace.trace(8, "Notes.appendDocument", e.toString());
				throw new DSENotesException(DSEException.harmless, "Notes.appendDocument", e.toString());
			}
		}

		try {
			// Nothing reaches the database until this save, so an exception above leaves the
			// created document unsaved.
			document.save();
		} catch(NotesException e){
			Trace.trace(8, "Notes.appendNotesDocument: " + e.toString());
			throw new DSENotesException(DSEException.harmless, "Notes.appendDocument", e.toString());
		}
	}

	/*
	 * Close the actual data base.
	 **/
	public synchronized void closeDatabase() throws Exception {
		resetExceptions();
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes.closeDatabase", "the session has not been established");
		} else {
			request = REQUEST_CLOSE;
			semRequest.signalOn();
			semReply.waitOn();
			launchException();
		} 
	}

	private void closeNotesDatabase() {
		// Only the flag changes. The next openDatabase sees it false and reopens, fetching the
		// collection and the starting document again.
		databaseOpen = false;
	}

	private void closeNotesSession(){
	    // Clearing running ends the while loop in run after this request; run then ends the Notes
	    // thread and sends the reply.
	    running = false;
	}

	/*
	 * Closes the Notes session.
	 **/
	public synchronized void closeSession() throws Exception {

		resetExceptions();
		// A worker already stopped by an earlier close would never answer.
		if (!running) {
			return;
		}

		// The worker skips its usual signalOn for this code. It signals semReply only after
		// leaving its loop and ending the Notes thread.
		request = REQUEST_TERMINATE;

		semRequest.signalOn();
		semReply.waitOn();

		// The caller clears sessionOpen here; the worker never does.
		sessionOpen = false;
		launchException();
	}

	/*
	 * Converts a Java Date object to a Notes DateTime object.
	 * @param date Java Date object to convert.
	 **/
	private DateTime date2DateTime(java.util.Date date) throws NotesException {

		// Renders the Date with the default locale's short date and medium time formats and hands
		// the text to Session.createDateTime, so the result depends on the JVM's default locale.
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
		DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM);

		String sday = dateFormat.format(date);
		String time = timeFormat.format(date);

		// Bit 1 marks a non-empty date string and bit 2 a non-empty time string. When both are
		// set, iflag is 3, neither single case matches, and the date and time are joined with a
		// space.
		int iflag = 0;
		if (sday != null && sday.length() > 0) {
			iflag |= 1;
		} 

		if (time != null && time.length() > 0) {
			iflag |= 2;
		} 

		if (iflag == 1) {
			return ses.createDateTime(dateFormat.format(date));
		} else {
			if (iflag == 2) {
				return ses.createDateTime(timeFormat.format(date));
			} else {
				return ses.createDateTime(dateFormat.format(date) + " " + timeFormat.format(date));
			} 
		} 

	}

	/*
	 * Converts a DateTime notesDateTime to java Date object.
	 * @param datetime DateTime object to convert.
	 **/
	private Date dateTime2Date(DateTime datetime) throws NotesException {
		Date date = null;

		// Splits the Notes value into its date-only and time-only text and parses that text back
		// with the matching short and medium formats, mirroring date2DateTime.
		String date2Convert = datetime.getDateOnly();
		String time2Convert = datetime.getTimeOnly();

		int iflag = 0;

		if (date2Convert != null && date2Convert.length() > 0) {
			iflag |= 1;
		} 

		if (time2Convert != null && time2Convert.length() > 0) {
			iflag |= 2;
		} 

		// A DateTime with neither part yields null.
		if (iflag == 0) {
			return null;
		} 

		try {

			// A date-only string yields a Date at the start of that day in the default time zone.
			if (iflag == 1) {
				date = DateFormat.getDateInstance(DateFormat.SHORT).parse(date2Convert);

			} else {
				if (iflag == 2) {
					date = DateFormat.getTimeInstance(DateFormat.MEDIUM).parse(time2Convert);

				} else {
					date = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).parse(date2Convert + " " + time2Convert);
				} 
			} 

		} catch(ParseException e){
			// A parse failure is only traced. date stays null and is returned, so the caller
			// stores null in place of the value.
			Trace.trace(8, "Notes.dateTime2Date: " + e.toString());
		}
		return date;

	}

	/*
	 * Private method.
	 **/
	private void establishNotesSession() throws DSENotesSessionNotEstablishedException {
		// Runs on the worker thread prepared by NotesThread.sinitThread, so the Session is created
		// on the thread that later uses it. A second establish while a session is already open
		// does nothing.
		if (!sessionOpen) {
			try {
				//	 We have to connect
				ses = Session.newInstance();
				sessionOpen = true;
			} catch (Exception e) {
				Trace.trace(8, "Notes.establishSession: " + e.toString());
				throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes.establishSession", e.toString());
			}
		}
	}

	/*
	 * Launches a request.
	 **/
	public synchronized void establishSession() throws DSENotesSessionNotEstablishedException, Exception {

		// Restarts the worker when an earlier closeSession let it finish; the same semaphores are
		// reused.
		if (!running) {
			initializeThread();
		} 
		resetExceptions();
		request = REQUEST_ESTABLISH;
		semRequest.signalOn();

		// Waits at most 10000 ms, and the outcome is read from sessionOpen. If the flag is still
		// false, whether from a slow start or from a failure stored in sessionEx, the caller gets
		// this timeout exception instead of the stored one.
		semReply.waitOn(10000L);
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes.establishSession", "timeout exceeded");
		} else {
			launchException();
		} 
	}

	/**
	 * Destroys an object of this class.
	 **/
	protected void finalize() {

		// Closes the session first, so the worker leaves its loop and ends its Notes thread, and
		// then drops the references. Exceptions from closing are ignored.
		try {
			if (sessionOpen) {
				this.closeSession();
			} 
		} catch (Exception e) {
		} 

		// setFields stores the caller's collection by reference, so emptying it here also empties
		// that caller's collection.
		if (fields != null) {
			fields.removeAll();
		} 

		semRequest = null;
		semReply = null;
		fields = null;
		ses = null;
		database = null;
		databaseName = null;
		serverName = null;
		userName = null;
		ret = null;
		runMain = null;
		kcForGetFields = null;
		keyForGetField = null;
	}

	/*
	 * Private method.
	 **/
	private boolean getACL() throws DSENotesException {
		// Decides access for userName from the database ACL. Uniform access returns true without
		// touching accessLevel, and a NotesException becomes a DSENotesException.
		ACL acl = null;
		ACLEntry entry = null;
		try {
			acl = database.getACL();
			if (acl.isUniformAccess()) {
				return true;
			}
			// Entries are matched by substring of the entry name, and the first match decides:
			// its level becomes accessLevel; level 0 denies, any other level allows.
			entry = acl.getFirstEntry();
			if (entry.getName().indexOf(userName) >= 0){
				accessLevel = entry.getLevel();
				if (entry.getLevel() == 0) {
					return false;
				}
				return true;
			}
			// Because matching is by substring, userName dev also matches an entry named devtest,
			// and the earlier entry in the list decides.
			while ((entry = acl.getNextEntry(entry)) != null) {
				if (entry.getName().indexOf(userName) >= 0) {
					accessLevel = entry.getLevel();
					if (entry.getLevel() == 0) {
						return false;
					}
					return true;
				}
			}
			// Reaching the end of the list without a match is raised as an error rather than
			// returned as a denial, so openNotesDatabase reports this message instead of its
			// access-denied message.
			throw new DSENotesException(DSEException.harmless, "Notes.getACL", "User: "+userName+" not found");
		} catch(NotesException e){
			Trace.trace(8, "Notes.getACL: " + e.toString());
			throw new DSENotesException(DSEException.harmless, "Notes.getACL", e.toString());
		}
	}

	/*
	 * Gets the value of automaticEstablishment property.
	 * @return boolean Indicates if automaticEstablishment is enabled or
	 * disabled.
	 **/
	public boolean getAutomaticEstablishment() {
		return automaticEstablishment;
	}

	/*
	 * Private method.
	 **/
	private Database getDatabase() {
		return database;
	}

	/*
	 * Gets the actual database name.
	 **/
	public String getDatabaseName() {
		return databaseName;
	}

	/*
	 * Gets the actual KeyedCollection with fields.
	 **/
	public KeyedCollection getDataFields() {
		// Created lazily so that callers and the mapping code never see null. An empty collection
		// makes writeFields, modifyFields and the plain and getFields read paths return without
		// touching the document.
		if (fields == null) {
			fields = new KeyedCollection();
		} 
		return fields;
	}

	/*
	 * Launches a request.
	 **/
	public synchronized DateTime getDateTime(String date) throws DSENotesException, Exception {

		resetExceptions();
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes.getDateTime", "the session has not been established");
		} else {
			// ret doubles as the input slot here: the date text goes in, and the worker replaces
			// it with the DateTime it creates.
			ret = null;
			request = REQUEST_DATETIME;
			ret = date;
			semRequest.signalOn();
			semReply.waitOn();

			launchException();
			// If the worker failed, launchException throws before this cast is reached.
			return (DateTime) ret;
		} 
	}

	/*
	 * Launches a request.
	 **/
	public synchronized Vector getField(String key) throws DSENotesSessionNotEstablishedException, DSENotesException, Exception {

		resetExceptions();
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes.getField", "the session has not been established");
		} else {
			// The key is a Notes item name, not a context data name; the docField mapping is not
			// consulted.
			request = REQUEST_GET_FIELD;
			this.keyForGetField = key;
			semRequest.signalOn();
			semReply.waitOn();
			launchException();
			return (Vector) ret;
		} 
	}

	/*
	 * Launches a request.
	 **/
	public synchronized Vector getField(String key, int docNumber) throws DSENotesSessionNotEstablishedException, DSENotesException, Exception {
		// Selects docNumber for the read, then reselects the previous index. The restore goes
		// through selectDocument, whose range check is index <= getCount().
		Vector result = null;
		int notesIndexOrigin = this.notesIndex;
		selectDocument(docNumber);
		result = getField(key);
		selectDocument(notesIndexOrigin);
		return result;
	}

	/*
	 * Launches a request.
	 **/
	public synchronized KeyedCollection getFields() throws DSENotesSessionNotEstablishedException, DSENotesException, Exception {
		// The collection is created here and filled in place by the worker, so the result is
		// returned from the local reference rather than from ret.
		KeyedCollection kcToReturn = new KeyedCollection();
		resetExceptions();
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes.getFields", "the session has not been established");
		} else {
			request = REQUEST_GET_FIELDS;
			this.kcForGetFields = kcToReturn;
			semRequest.signalOn();
			semReply.waitOn();

			launchException();
			return kcToReturn;
		} 
	}

	/*
	 * Launches a request.
	 **/
	public synchronized KeyedCollection getFields(int docNumber) throws DSENotesSessionNotEstablishedException, DSENotesException, Exception {
		// Uses the same save, select and restore sequence as getField(String, int). If docNumber
		// is out of range, selectDocument returns false and the read runs on whatever document is
		// current.
		KeyedCollection kcToReturn = null;
		int notesIndexOrigin = this.notesIndex;
		selectDocument(docNumber);
		kcToReturn = getFields();
		selectDocument(notesIndexOrigin);
		return kcToReturn;
	}

	/*
	 * Private method.
	 **/
	private void getNotesDateTime(String dateTime) throws DSENotesException {
		try {
			// Session.createDateTime parses the text, and the resulting DateTime replaces the
			// input string in ret.
			ret = ses.createDateTime(dateTime);
		} catch (NotesException e) {
			Trace.trace(8, "Notes.getCurrentDateTime: " + e.toString());
			throw new DSENotesException(DSEException.harmless, "Notes.getCurrentDateTime", e.toString());
		}
	}

	/*
	 * Private method.
	 * UniversalId
	 **/
	private void getNotesUniversalId() throws DSENotesException, DSENotesSessionNotEstablishedException,	DSEObjectNotFoundException, DSEInvalidArgumentException {

		// When no database, collection or current document exists, ret keeps the null that
		// getUniversalId set, so the caller gets null rather than an error.
		if (getDatabase() == null || documents == null || document == null) {
			return;
		}
		try {
			ret = document.getUniversalID();
		} catch (NotesException e) {
			Trace.trace(8, "Notes.getUniversalId: " + e.toString());
			throw new DSENotesException(DSEException.harmless, "Notes.getUniversalId", e.toString());
		}
	}

	/*
	 * Gets Notes Server name.
	 **/
	public String getServerName() {
		return serverName;
	}

	/*
	 * Private method.
	 **/
	private Session getSession() throws DSENotesSessionNotEstablishedException {
		return ses;
	}

	/*
	 * Launches a request.
	 **/
	public synchronized String getUniversalId()	throws DSENotesException, Exception {

		resetExceptions();
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes.getUniversalId", "the session has not been established");
		} else {
			ret = null;
			request = REQUEST_UNIVERSAL_ID;

			semRequest.signalOn();
			semReply.waitOn();

			launchException();
			return (String) ret;
		} 

	}

	/*
	 * Gets User Name for Notes DataBase.
	 **/
	public String getUserName() {
		return userName;
	}

	/*
	 * Gets the value of verifyACL property.
	 * @return boolean Indicates if verifyACL is enabled or disabled.
	 **/
	public boolean getVerifyACL() {
		return verifyACL;
	}

	/*
	 * Private method.
	 **/
	private void initialize() throws DSENotesSessionNotEstablishedException {
		// Resets both options to their defaults, then creates the semaphores and starts the
		// worker. A failure to start is reported as a session exception.
		automaticEstablishment = true;
		verifyACL = false;

		if (running) {
			return;
		}

		semRequest = new Semaphore();
		semReply = new Semaphore();

		try {
			initializeThread();
		} catch (Exception e) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes.initialize", e.toString());
		} 
	}

	/*
	 * This method initializes an element of docFields collection from Tag.
	 **/
	private void initializeColumnFrom(Tag tag) {
		// Reads the id and dataName attributes of one docField tag, and a tag missing either one
		// is ignored. If an attribute repeats, its last occurrence wins.
		String id = null;
		String dataName = null;
		TagAttribute attr = null;

		Enumeration elements = tag.getAttrList().elements();

		while (elements.hasMoreElements()) {
			attr = (TagAttribute)elements.nextElement();
			if (attr.getName().equals("id")) {
				id = (String) attr.getValue();
			} else {
				if (attr.getName().equals("dataName")) {
					dataName = (String) attr.getValue();
				}
			}
		} 

		if (id != null && dataName != null) {
			this.addFieldFrom(id, dataName);
		}
	}

	/*
	 * This method initializes this instance from the given Tag.
	 **/
	public Object initializeFrom(Tag tag) throws DSENotesSessionNotEstablishedException {
		// Configures the service from its tag: first the attributes, then the docField subtags,
		// and last, when enabled, the session.
		TagAttribute attrib = null;
		Tag xmlTag = null;
		Enumeration elements = tag.getAttrList().elements();

		while (elements.hasMoreElements()) {
			attrib = (TagAttribute)elements.nextElement();
			// Only yes or enabled turn verifyACL on. Any other value leaves it unchanged rather
			// than turning it off.
			if (attrib.getName().equals("verifyACL")) {
				if (((String)attrib.getValue()).equals("yes")) {
					verifyACL = true;
				} else {
					if (((String)attrib.getValue()).equals("enabled")) {
						verifyACL = true;
					} 
				}
			} else {
		   		if (attrib.getName().equals("database")) {
					databaseName = (String) attrib.getValue();
				} else {
					if (attrib.getName().equals("server")) {
						serverName = (String) attrib.getValue();
					} else {
						// For automaticSessionEstablishment, no and disabled turn it off, and
						// every other value turns it on.
						if (attrib.getName().equals("automaticSessionEstablishment")) {
							if (((String)attrib.getValue()).equals("no")) {
								automaticEstablishment = false;
							} else {
								if (((String)attrib.getValue()).equals("disabled")) {
									automaticEstablishment = false;
								} else {
									automaticEstablishment = true;
								} 
							}
						}
					}
				} 
			} 
		} 

		elements = tag.getSubTags().elements();

		while (elements.hasMoreElements()) {
			xmlTag = (Tag)elements.nextElement();
			// The closing tag of this element is skipped, and subtags with any other name than
			// docField are ignored as well.
			if (xmlTag.getName().equals("/"+getTagName())) {
			} else {
				if (xmlTag.getName().equals("docField")) {
					this.initializeColumnFrom(xmlTag);
				}
			} 
		} 

		// Errors are swallowed here, including the timeout; callers can check isSessionEstablished
		// afterwards.
		if (automaticEstablishment) {
			try {
				establishSession();
			} catch (Exception e) {
			} 
		} 

		return this;
	}

	/*
	 * Starts the worker thread that serves the requests.
	 **/
	protected void initializeThread() throws Exception {
		// running is set before start so that the loop condition in run is already true when the
		// thread begins.
		running = true;
		runMain = new Thread(this);
		runMain.start();
	}

	/**
	 * Gets the value of databaseOpen property.
	 * @return boolean Indicates if the Database Service is opened.
	 */
	public boolean isDatabaseOpened() {
		return databaseOpen;
	}

	/*
	 * @return true if the Notes session were already established.
	 **/
	public boolean isSessionEstablished() {
		return sessionOpen;
	}

	/*
	 * @return boolean Indicates if verifyACL is enabled or disabled.
	 **/
	public boolean isVerifyACL() {
		return verifyACL;
	}

	/*
	 * Private Method.
	 **/
	private void launchException() throws DSENotesSessionNotEstablishedException,	DSENotesException {
		// notesEx is checked first, so it takes precedence if both exceptions are set.
		if (notesEx != null) {
			throw notesEx;
		} 
		if (sessionEx != null) {
			throw sessionEx;
		} 
	}

	/*
	 * Modifies the current document.
	 * @param notesContext the Context holding the field values.
	 **/
	public synchronized void modifyDocument(Context notesContext) throws DSENotesException, DSENotesSessionNotEstablishedException, DSEObjectNotFoundException, DSEInvalidArgumentException, Exception {

		resetExceptions();
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes.modifyDocument", "the session has not been established");
		} else {
			request = REQUEST_MODIFY;
			this.notesContext = notesContext;
			semRequest.signalOn();
			semReply.waitOn();

			launchException();
		} 

	}

	/*
	 * Modifies the current document. It uses Hashtables and HashtableFormat.
	 * @param htfFields HashtableFormat that represent the column
	 * definitions for document.
	 * @param notesContext the Context holding the field values.
	 **/
	public synchronized void modifyDocument(HashtableFormat htfFields, Context notesContext) throws DSENotesException, DSENotesSessionNotEstablishedException, DSEObjectNotFoundException, DSEInvalidArgumentException, Exception {

		resetExceptions();
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes.modifyDocument", "the session has not been established");
		} else {
			request = REQUEST_MODIFY_TABLE;
			this.notesContext = notesContext;
			this.htfFields = htfFields;

			semRequest.signalOn();
			semReply.waitOn();
			launchException();
		} 
	}

	/*
	 * Private method.
	 **/
	private void modifyFields(Context notesContext) throws NotesException, DSEObjectNotFoundException, DSEInvalidArgumentException {
		// Works like writeFields but uses replaceItemValue, so each mapped item's stored value is
		// overwritten. Fields whose context value is null keep their stored value.
		KeyedCollection dataFields = null;
		String fieldName = null;
		Enumeration dataFieldsElements = null;
		Object valueToSet = null;

		dataFields = this.getDataFields();
		if (dataFields.size() < 1) {
			return;
		}
		dataFieldsElements = dataFields.getElements().keys();

		while (dataFieldsElements.hasMoreElements()) {
			fieldName = (String)(dataFieldsElements.nextElement());
			// The mapping's value is the context data name, and that name is then looked up in the
			// caller's context.
			valueToSet = notesContext.getValueAt(((String) (dataFields.getValueAt(fieldName))));

			if (valueToSet instanceof java.util.Date) {
				valueToSet = this.date2DateTime((java.util.Date)valueToSet);
			}
			if (valueToSet instanceof Vector && ((Vector)valueToSet).size() > 0
					&& ((Vector)valueToSet).elementAt(0) instanceof java.util.Date) {
				for (int vectorIndex=0,vectorSize=((Vector)valueToSet).size(); vectorIndex<vectorSize; vectorIndex++) {
					((Vector)valueToSet).setElementAt(this.date2DateTime(
						(java.util.Date)((Vector)valueToSet).elementAt(vectorIndex)), vectorIndex);
				}
			}
			if (valueToSet != null)
				document.replaceItemValue(fieldName, valueToSet);
		}
	}

	/*
	 * Private method.
	 **/
	private void modifyNotesDocument(Context notesContext)	throws DSENotesException, DSENotesSessionNotEstablishedException, DSEObjectNotFoundException, DSEInvalidArgumentException {

		if (document == null) {
			System.out.println("doc is null");
		}

		if (!verifyACL(ACTION_WRITE)) {
			return;
		}

		// No change is made without a current document, for example right after removeDocument has
		// cleared it.
		if (getDatabase() == null || documents == null || document == null) {
			return;
		}

		try {

			modifyFields(notesContext);

			if (document != null) {
				document.save();
			}

		} catch(NotesException e){
			Trace.trace(8, "Notes.modifyDocument: " + e.toString());
			throw new DSENotesException(DSEException.harmless, "Notes.modifyDocument", e.toString());
		}
	}

	/*
	 * Private method.
	 **/
	private void modifyNotesDocument(HashtableFormat htfFields, Context	notesContext) throws DSENotesException, DSENotesSessionNotEstablishedException, DSEObjectNotFoundException, DSEInvalidArgumentException, DSEInvalidRequestException, DSEInvalidClassException {

		// Uses the same key translation as the table append, but the values replace items on the
		// current document instead of going into a new one.
		Hashtable keysToSaveOnDatabase = null;
		Enumeration fieldsNames = null;
		Hashtable dataFields = null;
		Enumeration dataFieldsKeys = null;
		String fieldKey = null;
		String objectName = null;
		String fieldName = null;
		Object valueToSet = null;

		if (!verifyACL(ACTION_WRITE)) {
			return;
		}

		if (getDatabase() == null || documents == null || document == null) {
			return;
		}

		// Only keys produced by the format are written; the document's other items stay as they
		// were.
		keysToSaveOnDatabase = htfFields.format(notesContext);

		fieldsNames = keysToSaveOnDatabase.keys();

		dataFields = this.getDataFields().getElements();

		while (fieldsNames.hasMoreElements()) {
			fieldName = (String)(fieldsNames.nextElement());
			objectName = fieldName;

			// Use the docField id whose dataName matches the formatted key
			dataFieldsKeys = dataFields.keys();
			try {
				while (dataFieldsKeys.hasMoreElements()) {
					fieldKey = (String) dataFieldsKeys.nextElement();
					if (((String) ((DataField) dataFields.get(fieldKey)).getValue()).equals(fieldName)) {
						objectName = fieldKey;
						break;
					}
				}
			} catch (Exception ex){}
			try {
				valueToSet = keysToSaveOnDatabase.get(fieldName);

				if (valueToSet instanceof java.util.Date) {
					valueToSet = this.date2DateTime((java.util.Date)valueToSet);
				}
				if (valueToSet instanceof Vector && ((Vector)valueToSet).size() > 0
						&& ((Vector)valueToSet).elementAt(0) instanceof java.util.Date) {
					for (int vectorIndex=0,vectorSize=((Vector)valueToSet).size(); vectorIndex<vectorSize; vectorIndex++) {
						((Vector)valueToSet).setElementAt(this.date2DateTime(
							(java.util.Date)((Vector)valueToSet).elementAt(vectorIndex)), vectorIndex);
					}
				}
				if (valueToSet != null)
					document.replaceItemValue(objectName, valueToSet);
			} catch (NotesException e) {
				Trace.trace(8, "Notes.modifyDocument", e.toString());
				throw new DSENotesException(DSEException.harmless, "Notes.modifyDocument", e.toString());
			}
		}

		try {
			document.save();
		} catch(NotesException e){
			Trace.trace(8, "Notes.modifyDocument: " + e.toString());
			throw new DSENotesException(DSEException.harmless, "Notes.modifyDocument", e.toString());
		}
	}

	/*
	 * Obtains the number of documents in collection.
	 **/
	public synchronized int numOfDocuments() throws NotesException,	Exception {
		resetExceptions();
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes" + ".numOfDocuments", "the session has not been established");
		} else {
			request = REQUEST_NUM_DOCS;
			semRequest.signalOn();

			semReply.waitOn();
			launchException();

			// After a successful request the worker has stored an Integer here, which is 0 when no
			// collection exists yet.
			return ((Integer)ret).intValue();
		} 
	}

	/*
	 * Private method.
	 **/
	private void numOfNotesDocuments() throws NotesException {
		if (documents != null) {
			ret = new Integer (documents.getCount());
		} else {
			ret = new Integer (0);
		} 
	}

	/*
	 * Opens a data base. database name needed.
	 **/
	public synchronized void openDatabase() throws DSENotesSessionNotEstablishedException, DSENotesException, Exception {
		// Index 0 makes the first document current.
		this.openDatabase(0);
	}

	/*
	 * Opens a data base. database name needed.
	 * Positions in nth document ( 0 => First and -1 Last document)
	 **/
	public synchronized void openDatabase(int index) throws DSENotesSessionNotEstablishedException,	DSENotesException, Exception {

		resetExceptions();

		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes.openDatabse", "the session has not been established");
		} else {
			request = REQUEST_OPEN;
			// The index reaches the worker through the shared notesIndex field.
			notesIndex = index;
			semRequest.signalOn();

			semReply.waitOn();
			launchException();

		} 
	}

	/*
	 * Private method.
	 **/
	private void openNotesDatabase(int index) throws DSENotesSessionNotEstablishedException, DSENotesException	{
		
		if (sessionOpen == false) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes.openDatabase", "Session not established yet");
		}
		// An already open database is left as it is, and index is then ignored. Moving to another
		// starting document this way needs closeDatabase first.
		if(databaseOpen)
			return;

		// databaseName must be set, either from the database attribute or through setDatabaseName.
		if (databaseName == null || databaseName.length() < 1) {
			throw new DSENotesException(DSEException.harmless, "Notes.openDatabase", "There isn't specified any database file name");
		} 

		try {
			database = getSession().getDatabase(serverName, databaseName);
			
			// Verify if the user has permission to open the database
			if (verifyACL) { 
				if (userName == null) {
					throw new DSENotesException(DSEException.harmless, "Notes.openDatabase", "None user name specified");
				} 
				// getACL also stores the user's level in accessLevel, which verifyACL(int) uses
				// for every later read and write check.
				if (!getACL()) {
					Trace.trace(8, "Notes.openDatabase: database access denied");
					throw new DSENotesException(DSEException.harmless, "Notes.openDatabase", "Database access denied");
				} 
			} 
			
			// Open the database

			if (database != null) {
				if(!databaseOpen)
				{
					database.open();
					databaseOpen = true;
					// The collection starts as every document in the database; selectDocuments or
					// searchDocuments can replace it later.
					documents = database.getAllDocuments();
					// Index -1 picks the last document and 0 the first. Any other value goes to
					// getNthDocument, so 3 selects the third document.
					switch (index) {
						case (-1) : 
							document = documents.getLastDocument();
							break; 
						case (0) : 
							document = documents.getFirstDocument();
							break; 
						default : 
						document = documents.getNthDocument(index);
					} 
				}
			} 	
		} catch(NotesException e){
			Trace.trace(8, "Notes.openDatabase: " + e.toString());
			throw new DSENotesException(DSEException.harmless, "Notes.openDatabse", e.toString());
		}
	}

	/*
	 * Reads the current document.
	 * @param notesContext the Context used to store the retrieved fields.
	 **/
	public synchronized void readDocument(Context notesContext) throws DSENotesSessionNotEstablishedException, DSENotesException, DSEObjectNotFoundException, DSEInvalidArgumentException, Exception {

		resetExceptions();
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes.readDocument", "the session has not been established");
		} else {

			request = REQUEST_READ;
			this.notesContext = notesContext;
			semRequest.signalOn();

			semReply.waitOn();
			launchException();
		} 
	}

	/*
	 * Reads the current document. It uses HashtableFormat
	 * @param htfFields HashtableFormat that represent the column
	 * definitions for document.
	 * @param notesContext the Context used to store the retrieved fields.
	 **/
	public synchronized void readDocument(HashtableFormat htfFields, Context notesContext) throws DSENotesSessionNotEstablishedException, DSENotesException, DSEObjectNotFoundException, DSEInvalidArgumentException, Exception {

		resetExceptions();
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes.readDocument", "the session has not been established");
		} else {
			request = REQUEST_READ_TABLE;
			this.htfFields = htfFields;
			this.notesContext = notesContext;
			semRequest.signalOn();
			semReply.waitOn();
			launchException();
		} 
	}

	/*
	 * Private method.
	 **/
	private void readNotesDocument(Context notesContext) throws DSENotesSessionNotEstablishedException, DSENotesException, DSEObjectNotFoundException, DSEInvalidArgumentException {

		KeyedCollection dataFields = null;

		// A denied read returns quietly and leaves the context unchanged.
		if (!verifyACL(ACTION_READ)) {
			return;
		}

		if (getDatabase() == null || documents == null) {
			return;
		}

		dataFields = this.getDataFields();
		if (dataFields.size() < 1) {
			return;
		}

		Enumeration dataFieldsElements = dataFields.getElements().keys();
		String fieldName = null;
		Vector valueToLoad = null;
		while (dataFieldsElements.hasMoreElements()) {
			fieldName = (String)(dataFieldsElements.nextElement());
			try {
				// Each item comes back as a Vector. If its first element is a DateTime, the whole
				// Vector is converted to Dates, and the Vector is stored under the data name even
				// when it holds a single value.
				valueToLoad = document.getItemValue(fieldName);

				if (valueToLoad.size()>0	&& valueToLoad.elementAt(0) instanceof DateTime) {
					for (int vectorIndex=0,vectorSize=valueToLoad.size(); vectorIndex<vectorSize; vectorIndex++) {
						valueToLoad.setElementAt(this.dateTime2Date(
							(DateTime)valueToLoad.elementAt(vectorIndex)), vectorIndex);
					}
				}
				notesContext.setValueAt(((String) (dataFields.getValueAt(fieldName))), valueToLoad);
			} catch (NotesException e) {
				Trace.trace(8, "Notes.readDocument", e.toString());
				throw new DSENotesException(DSEException.harmless, "Notes.readDocument", e.toString());
			}
		} 
	}

	/*
	 * Private method.
	 **/
	private void readNotesDocument(HashtableFormat htfFields, Context notesContext) throws DSENotesSessionNotEstablishedException, DSENotesException, DSEObjectNotFoundException, DSEInvalidArgumentException, Exception {

		KeyedCollection dataFields = null;
		Vector elements = null;
		Hashtable dataFieldsElements = null;
		Enumeration dataFieldsKeys = null;
		String fieldKey = null;
		// Collects raw item values in hshTable under their data element names, then lets
		// htfFields.unformat move them into the context.
		com.ibm.dse.base.Hashtable hshTable = new com.ibm.dse.base.Hashtable();
		String fieldName = null; // Name in notes
		String objectName = null; // Name in object
		Object valueToLoad = null;

		if (!verifyACL(ACTION_READ)) {
			return;
		}

		if (getDatabase() == null || documents == null || document == null) {
			return;
		}

		dataFields = this.getDataFields();
		elements = htfFields.getElements();
		dataFieldsElements = dataFields.getElements();

		for (int index = 0; index < elements.size(); index++) {
			Object tempObject = null;
			tempObject = elements.elementAt(index);
			// Either element type supplies its data element name; the branch only picks the cast.
			if (tempObject instanceof ObjectFormat) {
				objectName = ((ObjectFormat) tempObject).getDataElementName();
			} else {
				objectName = (((FormatElement) tempObject)).getDataElementName();
			} 
			fieldName = objectName;

			// Use the docField id whose dataName matches the data element name
			dataFieldsKeys = dataFieldsElements.keys();
			try {
				while (dataFieldsKeys.hasMoreElements()) {
					fieldKey = (String) dataFieldsKeys.nextElement();
					if (((String) ((DataField) dataFieldsElements.get(fieldKey)).getValue()).equals(objectName)) {
						fieldName = fieldKey;
						break;
					}
				}
			} catch (Exception ex){}
			try {
				// The whole Vector is stored, not its first element; unformat decides how it lands
				// in the context.
				valueToLoad = document.getItemValue(fieldName);

				if (((Vector) valueToLoad).size()>0	&& ((Vector) valueToLoad).elementAt(0) instanceof	DateTime) {
					for (int vectorIndex=0,vectorSize=((Vector) valueToLoad).size(); vectorIndex<vectorSize; vectorIndex++) {
						((Vector) valueToLoad).setElementAt(this.dateTime2Date(
							(DateTime)((Vector) valueToLoad).elementAt(vectorIndex)), vectorIndex);
					}
				}
				hshTable.put(objectName, valueToLoad);

			} catch (NotesException e) {
				Trace.trace(8, "Notes.readDocument", e.toString());
				throw new DSENotesException(DSEException.harmless, "Notes.readDocument", e.toString());
			}
		} 

		htfFields.unformat(hshTable, notesContext);
	}

	/*
	 * Private method.
	 **/
	private void readNotesDocument(KeyedCollection kcToLoad) throws DSENotesSessionNotEstablishedException, DSENotesException	{

		// Builds the result for getFields from the mapped items of the current document, keyed by
		// Notes item name.
		KeyedCollection dataFields = null;

		if (!verifyACL(ACTION_READ)) {
			return;
		}

		if (getDatabase() == null || documents == null || document == null) {
			return;
		}

		dataFields = this.getDataFields();
		if (dataFields.size() < 1) {
			return;
		}

		Enumeration dataFieldsElements = dataFields.getElements().keys();
		String fieldName = null;
		Vector valueToLoad = null;
		while (dataFieldsElements.hasMoreElements()) {
			fieldName = (String)(dataFieldsElements.nextElement());
			DataField fieldToLoad = new DataField();
			try {
				valueToLoad = document.getItemValue(fieldName);
				fieldToLoad.setName(fieldName);

				// A single value becomes a DataField named after the item. Zero or several values
				// become an IndexedCollection of unnamed DataFields, so an item with three values
				// yields a collection of three and an empty item yields an empty collection.
				if (valueToLoad.size() == 1) {
					Object value = valueToLoad.elementAt(0);
					if (value instanceof DateTime) {
						value = dateTime2Date((DateTime)value);
					}
					fieldToLoad.setValue(value);
					kcToLoad.addElement(fieldToLoad);
				} else {
					IndexedCollection indexColl = new IndexedCollection();
					indexColl.setName(fieldName);
					for (int i=0; i<valueToLoad.size(); i++) {
						DataField fieldToAdd = new DataField();
						Object value = valueToLoad.elementAt(i);
						if (value instanceof DateTime) {
							value = dateTime2Date((DateTime)value);
						}
						fieldToAdd.setValue(value);
						indexColl.addElement(fieldToAdd);
					}
					kcToLoad.addElement(indexColl);
				}
			} catch (NotesException e) {
				Trace.trace(8, "Notes.readDocument", e.toString());
				throw new DSENotesException(DSEException.harmless, "Notes.readDocument", e.toString());
			}
		} 
	}

	/*
	 *Private method.
	 **/
	private void readNotesDocument(String fieldName) throws DSENotesSessionNotEstablishedException,	DSENotesException {

		// Reads one item by its Notes name for getField, converts DateTime elements to Dates, and
		// leaves the Vector in ret.
		if (!verifyACL(ACTION_READ)) {
			return;
		}

		if (getDatabase() == null || documents == null || document == null) {
			return;
		}

		Vector valueToLoad = null;
		try {
			valueToLoad = document.getItemValue(fieldName);

			if (valueToLoad.size()>0 && valueToLoad.elementAt(0) instanceof	DateTime) {
				for (int vectorIndex=0,vectorSize=valueToLoad.size(); vectorIndex<vectorSize; vectorIndex++) {
					valueToLoad.setElementAt(this.dateTime2Date(
						(DateTime)valueToLoad.elementAt(vectorIndex)), vectorIndex);
				}
			}
			ret = valueToLoad;
		} catch (NotesException e) {
			Trace.trace(8, "Notes.readDocument", e.toString());
			throw new DSENotesException(DSEException.harmless, "Notes.readDocument", e.toString());
		}
	}

	/*
	 * Removes the current document.
	 **/
	public synchronized void removeDocument() throws DSENotesSessionNotEstablishedException, DSENotesException, Exception {
		resetExceptions();
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes.removeDocument", "the session has not been established");
		} else {
			request = REQUEST_REMOVE;
			semRequest.signalOn();
			semReply.waitOn();
			launchException();
		} 
	}

	/*
	 * Private method.
	 **/
	private void removeNotesDocument() throws DSENotesSessionNotEstablishedException, DSENotesException {

		if (!verifyACL(ACTION_WRITE)) {
			return;
		}

		if (getDatabase() == null || documents == null || document == null) {
			return;
		}

		try {
			// The argument is the force flag of Document.remove.
			document.remove(true);
		} catch (NotesException e) {
			Trace.trace(8, "Notes.removeDocument", e.toString());
			throw new DSENotesException(DSEException.harmless, "Notes.removeDocument", e.toString());
		}

		// Clearing the current document makes the requests that check for one return without
		// acting until another document is selected. The collection keeps its earlier contents.
		document = null;
	}

	/*
	 * Private method.
	 **/
	private void resetExceptions() {
		notesEx = null;
		sessionEx = null;
	}

	/*
	 * Worker loop: serves each queued request on the Notes thread.
	 **/
	public void run() {
	
		try {
			// Registers this thread with the Notes runtime, so the Notes calls made for requests
			// all run on this thread between sinitThread and stermThread.
			NotesThread.sinitThread();
			threadStarted = true;

			while (running) {
				// Blocks until a caller signals; by then the caller has already stored request and
				// its arguments.
				semRequest.waitOn();
				try {
					// Each case delegates to one private method. Any failure is caught below, so
					// the loop keeps serving.
					switch (request) {
						case (REQUEST_ESTABLISH) :
							establishNotesSession();
							break;

						case (REQUEST_TERMINATE) :
							closeNotesSession();
							break;

						case (REQUEST_OPEN) :
							openNotesDatabase(notesIndex);
							break;

						case (REQUEST_CLOSE) :
							closeNotesDatabase();
							break;

						case (REQUEST_SELECT_FIRST) :
							selectFirstNotesDocument();
							break;

						case (REQUEST_SELECT_LAST) :
							selectLastNotesDocument();
							break;

						case (REQUEST_SELECT_NEXT) :
							selectNextNotesDocument();
							break;

						case (REQUEST_SELECT_PREV) :
							selectPrevNotesDocument();
							break;

						case (REQUEST_SELECT_NTH) :
							selectNotesDocument(notesIndex);
							break;

						case (REQUEST_APPEND) :
							appendNotesDocument(notesContext);
							break;

						case (REQUEST_MODIFY) :
							modifyNotesDocument(notesContext);
							break;

						case (REQUEST_READ) :
							readNotesDocument(notesContext);
							break;

						case (REQUEST_REMOVE) :
							removeNotesDocument();
							break;

						case (REQUEST_DATETIME) :
							getNotesDateTime(( String) ret );
							break;

						case (REQUEST_SELECT) :
							selectNotesDocuments(query);
							break;

						case (REQUEST_NUM_DOCS) :
							numOfNotesDocuments();
							break;

						case (REQUEST_GET_FIELDS) :
							readNotesDocument(kcForGetFields);
							break;

						case (REQUEST_GET_FIELD) :
							readNotesDocument(keyForGetField);
							break;

						case (REQUEST_READ_TABLE) :
							readNotesDocument(htfFields, notesContext);
							break;

						case (REQUEST_APPEND_TABLE) :
							appendNotesDocument(htfFields, notesContext);
							break;
	
						case (REQUEST_MODIFY_TABLE) :
							modifyNotesDocument(htfFields, notesContext);
							break;
	
						case (REQUEST_SEARCH) :
							searchNotesDocuments(query);
							break;

						case (REQUEST_UNIVERSAL_ID) :
							getNotesUniversalId();
							break;

						case (REQUEST_SELECT_BY_UNID) :
							this.selectNotesDocumentByUniversalId();
							break;

						// Unknown codes do nothing but still get a reply, so the caller does not
						// hang.
						default : 
							break;
					} 

				} catch (DSENotesSessionNotEstablishedException e) {
					Trace.trace(8, "Notes.run: " + e.toString());
					sessionEx = e;
				} catch (DSENotesException e) {
					Trace.trace(8, "Notes.run: " + e.toString());
					notesEx = e;
				} catch (Exception e) {
					// Any other exception, such as a NotesException or a ClassCastException from
					// the field code, is wrapped as a DSENotesException.
					Trace.trace(8, "Notes.run: " + e.toString());
					notesEx = new DSENotesException(DSEException.harmless, "Notes.run", e.toString());
				} 
				// The terminate request gets no reply inside the loop. It is answered by the
				// signal on semReply after the loop ends.
				if (request != REQUEST_TERMINATE) {
					synchronized(semReply) {
						semReply.signalOn();
					}
				} 

			} 

		} catch (Exception e) {
			// Reached when sinitThread fails or an error escapes the request handling. The error
			// is kept as a session exception and the loop ends.
			Trace.trace(8, "Notes.run: " + e.toString());
			sessionEx = new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes.run", e.toString());
		} catch (Throwable t) {
		}

		// Runs on every exit path, normal or failed. The final signal releases a caller waiting in
		// closeSession.
		NotesThread.stermThread();
		synchronized(semReply) {
			semReply.signalOn();
		}
	}

	/*
	 * Launches a request.
	 **/
	public synchronized void searchDocuments( String Query ) throws DSENotesSessionNotEstablishedException,	DSENotesException, Exception {

		resetExceptions();
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes" + ".searchDocuments", "the session has not been established");
		} else {
			request = REQUEST_SEARCH;
			// The text reaches the worker through the shared query field, which the select and
			// universal-id requests also use.
			query = Query;
			semRequest.signalOn();

			semReply.waitOn();
			launchException();
		} 

	}

	/*
	 * Private method.
	 **/
	private void searchNotesDocuments( String Query ) throws DSENotesSessionNotEstablishedException, DSENotesException {

		// Replaces the current collection with what Database.search returns and makes its first
		// document current. With no database set it does nothing.
		if (getDatabase() == null) {
			return;
		}

		try {
			documents = this.database.search(Query);
			document = documents.getFirstDocument();
		} catch (Exception e){
			Trace.trace(8, "Notes.searchDocuments" , e.toString());
			throw new DSENotesException(DSEException.harmless, "Notes.searchDocuments", e.toString());
		}
	}

	/*
	 * Launches a request.
	 **/
	public synchronized boolean selectDocument( int index ) throws DSENotesSessionNotEstablishedException, DSENotesException, Exception {

		resetExceptions();
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes" + ".selectDocuments", "the session has not been established");
		} else {
			request = REQUEST_SELECT_NTH;
			notesIndex = index;
			semRequest.signalOn();

			semReply.waitOn();
			launchException();
			// false means the index was past the end or no document came back. A missing
			// collection surfaces as an exception instead.
			return ((Boolean) ret).booleanValue();
		} 
	}

	/*
	 * Launches a request.
	 *  Select the document whose uniqueid (universalId) is "query" 
	 */
	public synchronized void selectDocumentByUniversalId(String query)
		throws DSENotesSessionNotEstablishedException, DSENotesException,
		Exception {

		resetExceptions();
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(
				DSEException.harmless,
				"Notes.selectDocumentByUniversalId",
				"the session has not been established");
		} else {
			request = REQUEST_SELECT_BY_UNID;
			this.query = query;
			semRequest.signalOn();

			semReply.waitOn();
			launchException();
		} 
	}

	/*
	 * Launches a request.
	 **/
	public synchronized void selectDocuments( String Query ) throws DSENotesSessionNotEstablishedException,	DSENotesException, Exception {

		resetExceptions();
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes" + ".selectDocuments", "the session has not been established");
		} else {
			request = REQUEST_SELECT;
			query = Query;

			semRequest.signalOn();
			semReply.waitOn();
			launchException();
		} 
	}

	/*
	 * Select first document.
	 **/
	public synchronized boolean selectFirstDocument() throws	DSENotesSessionNotEstablishedException, DSENotesException, Exception {

		resetExceptions();
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes" + ".selectFirstDocument", "the session has not been established");
		} else {
			request = REQUEST_SELECT_FIRST;
			semRequest.signalOn();
			semReply.waitOn();
			launchException();
			return ((Boolean)ret).booleanValue();
		} 
	}

	/*
	 * Private method.
	 **/
	private void selectFirstNotesDocument() throws DSENotesSessionNotEstablishedException, DSENotesException {
		if (documents != null) {
			try {
				document = documents.getFirstDocument();
				if (document != null) {
					// notesIndex tracks the current position from 1: first sets 1, last sets the
					// count, next adds 1 and previous subtracts 1.
					notesIndex = 1;
					ret = new Boolean (true);
				} else {
					ret = new Boolean (false);
				} 
			} catch (NotesException e) {
				Trace.trace(8, "Notes.selectFirstDocument: " + e.toString());
				throw new DSENotesException(DSEException.harmless, "Notes.selectFirstDocument", e.toString());
			}
		} else {
			// With no collection yet, for instance before openDatabase, the answer is false rather
			// than an error.
			ret = new Boolean (false);
		} 
	}

	/*
	 * Select last document.
	 **/
	public synchronized boolean selectLastDocument()	throws DSENotesSessionNotEstablishedException, DSENotesException, Exception {

		resetExceptions();
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes" + ".selectLastDocument", "the session has not been established");
		} else {
			request = REQUEST_SELECT_LAST;
			semRequest.signalOn();
			semReply.waitOn();
			launchException();
			return ((Boolean)ret).booleanValue();
		} 
	}

	/*
	 * Private method.
	 **/
	private void selectLastNotesDocument()
		throws DSENotesSessionNotEstablishedException, DSENotesException {

		if (documents != null) {
			try {
				document = documents.getLastDocument();
				if (document != null) {
					notesIndex = documents.getCount();
					ret = new Boolean(true);
				} else {
					ret = new Boolean(false);
				} 
			} catch (NotesException e) {
				Trace.trace(8, "Notes.selectLastDocument: " + e.toString());
				throw new DSENotesException(DSEException.harmless, "Notes.selectLastDocument", e.toString());
			}
		} else {
			ret = new Boolean(false);
		} 
	}

	/*
	 * Select next document. return true if it is a valid document else return
	 * false
	 **/
	public synchronized boolean selectNextDocument() 
		throws DSENotesSessionNotEstablishedException, DSENotesException, Exception {

		resetExceptions();
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes" + ".selectNextDocument", "the session has not been established");
		} else {
			request = REQUEST_SELECT_NEXT;
			semRequest.signalOn();
			semReply.waitOn();
			launchException();
			return ((Boolean)ret).booleanValue();
		} 
	}

	/*
	 * Private method.
	 **/
	private void selectNextNotesDocument() throws DSENotesSessionNotEstablishedException, DSENotesException {
		if (documents != null) {
			try {
				// Moves relative to the current document. Past the end the result is null, which
				// also clears the current document, and false is returned.
				document = documents.getNextDocument(document);
				if (document != null) {
					notesIndex ++;
					ret = new Boolean(true);
				} else {
					ret = new Boolean(false);
				} 
			} catch (NotesException e) {
				Trace.trace(8, "Notes.selectNextDocument: " + e.toString());
				throw new DSENotesException(DSEException.harmless, "Notes.selectNextDocument", e.toString());
			}
		} else {
			ret = new Boolean(false);
		} 
	}

	/*
	 * Private method.
	 **/
	private void selectNotesDocument(int index) throws DSENotesSessionNotEstablishedException, DSENotesException, Exception {

		try {
			// Positions count from 1; indexes above getCount() are refused; for example, with 5
			// documents, index 6 returns false. documents must be set, otherwise the failure
			// surfaces as a DSENotesException from run.
			if (index <= documents.getCount()) {
				document = documents.getNthDocument(index);
				if (document != null) {
					notesIndex = index;
					ret = new Boolean(true);
				} else {
					ret = new Boolean(false);
				} 
			} else {
				ret = new Boolean(false);
			} 
		} catch (NotesException e) {
			Trace.trace(8, "Notes.selectDocument: " + e.toString());
			throw new DSENotesException(DSEException.harmless, "Notes.selectDocument", e.toString());
		}
	}

	/*
	 * Private method.
	 *  Select the document whose uniqueid (universalId) is "query"
	 */
	private void selectNotesDocumentByUniversalId()
		throws DSENotesSessionNotEstablishedException, DSENotesException {
		Document tempDoc = null;

		if (database != null) {
			// The current document is remembered so that a null lookup result restores it. If the
			// lookup throws, document keeps its old value as well.
			tempDoc = document;
			try {
				document = database.getDocumentByUNID(query);
				if (document != null) {
					ret = new Boolean(true);
				} else {
					document = tempDoc;
					ret = new Boolean(false);
				} 
			} catch (NotesException e) {
				Trace.trace(8, "Notes.selectNotesDocumentByUniversalId: " + e.toString());
				throw new DSENotesException(DSEException.harmless, "Notes.selectNotesDocumentByUniversalId", e.toString());
			}
		} else {
			ret = new Boolean(false);
		} 
	}

	/*
	 * Private method.
	 **/
	private void selectNotesDocuments(String query) throws DSENotesSessionNotEstablishedException, DSENotesException {

		if (getDatabase() == null) {
			return;
		}

		try {
			// Null, empty or all selects every document; any other text goes to FTSearch.
			if (query == null || query.equals("") || query.equals("all") ) {
				documents = database.getAllDocuments();
			} else {
				documents = database.FTSearch(query);
			} 

			// The first document of the new collection becomes current, and an empty result leaves
			// no current document.
			document = documents.getFirstDocument();

		} catch (Exception e){
			Trace.trace(8, "Notes.selectDocuments", e.toString());
			throw new DSENotesException(DSEException.harmless, "Notes.selectDocuments", e.toString());
		}
	}

	/*
	 * Select document. return true if it is a valid document else return
	 * false
	 **/
	public synchronized boolean selectPrevDocument() 
		throws DSENotesSessionNotEstablishedException, DSENotesException, Exception {

		resetExceptions();
		if (!sessionOpen) {
			throw new DSENotesSessionNotEstablishedException(DSEException.harmless, "Notes" + ".selectPrevDocument", "the session has not been established");
		} else {
			request = REQUEST_SELECT_PREV;
			semRequest.signalOn();
			semReply.waitOn();
			launchException();
			return ((Boolean)ret).booleanValue();
		} 
	}

	/*
	 * Private method.
	 **/
	private void selectPrevNotesDocument() throws DSENotesSessionNotEstablishedException, DSENotesException {
		if (documents != null) {
			try {
				// Before the first document the result is null, which also clears the current
				// document.
				document = documents.getPrevDocument(document);
				if (document != null) {
					notesIndex --;
					ret = new Boolean(true);

				} else {
					ret = new Boolean(false);
				} 
			} catch (NotesException e) {
				Trace.trace(8, "Notes.selectPrevDocument: " + e.toString());
				throw new DSENotesException(DSEException.harmless, "Notes.selectPrevDocument", e.toString());
			}
		} else {
			ret = new Boolean(false);
		} 
	}

	/*
	 * Sets the automaticEstablishment property.
	 * @param enabled If set to true the session is established automatically in
	 * initializeFrom, if is set to false the session isn't established
	 * automatically in initializeFrom.
	 **/
	public void setAutomaticEstablishment( boolean enabled ) {
		automaticEstablishment = enabled;
	}

	/*
	 * Sets the database name.
	 * @param databaseN NotesDB name.
	 **/
	public synchronized void setDatabaseName(	String databaseN ) {
		// Takes effect at the next open; an already open database is not switched.
		databaseName = databaseN;
	}

	/*
	 * Sets the fields list.
	 **/
	public synchronized void setFields(KeyedCollection kc) {
		// The collection is kept by reference, so later changes by the caller alter the mapping
		// used by reads and writes.
		this.fields = kc;
	}

	/*
	 * Sets Notes Server Name.
	 **/
	public synchronized void setServerName(	String server ) {
		serverName = server;
	}

	/*
	 * Sets User Name for Notes DataBase.
	 **/
	public synchronized void setUserName( String userN ) {
		// Used only for the ACL lookup, and only when verifyACL is on.
		userName = userN;
	}

	/*
	 * Sets the verifyACL property.
	 * @param verify If set to true the session establishment verifies if user
	 * name is in ACL list of the Lotus Notes database, if is set to false it
	 * doesn't verify if user name is in ACL list.
	 **/
	public synchronized void setVerifyACL( boolean verify ) {
		// Also switches the access-level checks in verifyACL(int) on or off for every later read
		// and write request.
		verifyACL = verify;
	}

	/*
	 * Terminates this instance.
	 **/
	public synchronized void terminate() {
		// Runs the same cleanup as finalize: it closes the session if one is open and drops the
		// references.
		finalize();
	}

	/*
	 * This method is intended to format the component state as aVector of String
	 * objects, so that headers, tails and tabulation can be produced by the
	 * ancestor.
	 **/
	public com.ibm.dse.base.Vector toStrings() {
		// Writes the configuration back in the tag form that initializeFrom reads. Each flag is
		// written as enabled or disabled, so a round trip keeps both, followed by one docField
		// line per mapping. A mapping that cannot be rendered is left out.
		com.ibm.dse.base.Vector aux = new com.ibm.dse.base.Vector();
		String activeVerifyACL = "disabled";
		String activeImmediately = "disabled";

		if (this.verifyACL) {
			activeVerifyACL = "enabled";
		} 
		if (this.automaticEstablishment) {
			activeImmediately = "enabled";
		} 

		String tmp = "<" + getTagName() + " ";
		tmp = JavaExtensions.addAttribute(tmp, "id", getName());
		tmp = JavaExtensions.addAttribute(tmp, "verifyACL", activeVerifyACL);
		tmp = JavaExtensions.addAttribute(tmp, "automaticSessionEstablishment", activeImmediately);
		tmp = JavaExtensions.addAttribute(tmp, "database", getDatabaseName());
		tmp = JavaExtensions.addAttribute(tmp, "server", getServerName());

		aux.addElement(tmp+">");
		for(int i=0; i<this.getDataFields().size(); i++)
			try {
				aux.addElement("<docField id="+getDataFields()
					.getElementAt(i).getName().toString()+" dataName="
					+getDataFields().getElementAt(i).getValue()
					.toString()+" />");
			} catch (Exception e) {
			}

		aux.addElement("</"+getTagName()+">");

		aux.tabulate();
		return aux;
	}

	/*
	 * Private method.
	 **/
	private boolean verifyACL(int actionRequired) {
		// With checks off, every action is allowed and accessLevel is ignored.
		if (!verifyACL) {
			return true;
		}

		// accessLevel is taken from the user's ACL entry when the database is opened; uniform
		// access leaves it as it was (6 at first).
		switch (actionRequired) {
			// Reading is refused only at level 0.
			case (ACTION_READ) :
				if (accessLevel == 0) {
					return false;
				} else {
					return true;
				} 

			// Write is allowed for levels 1, 3, 4, 5 and 6. It is refused for 0, 2 and any other
			// value.
			case (ACTION_WRITE) :
				switch (accessLevel) {
					case 0 :
					case 2 :
					return false;
					case 1 :
					case 3 :
					case 4 :
					case 5 :
					case 6 :
					return true;
					default : 
						return false;
				}
				// An unknown action code is refused.
				default : 
				return false;
		}
	}

	/*
	 * Private method.
	 **/
	private void writeFields(Context notesContext) throws NotesException, DSEObjectNotFoundException, DSEInvalidArgumentException {
		// Appends one item per mapping to the document: each key is the Notes item name, and its
		// value names the context entry to copy.
		KeyedCollection dataFields = null;
		String fieldName = null;
		Enumeration dataFieldsElements = null;
		Object valueToSet = null;

		dataFields = this.getDataFields();
		if (dataFields.size() < 1) {
			return;
		}

		dataFieldsElements = dataFields.getElements().keys();

		while (dataFieldsElements.hasMoreElements()) {
			fieldName = (String)(dataFieldsElements.nextElement());
			valueToSet = notesContext.getValueAt(((String) (dataFields.getValueAt(fieldName))));

			if (valueToSet instanceof java.util.Date) {
				valueToSet = this.date2DateTime((java.util.Date)valueToSet);
			}
			if (valueToSet instanceof Vector && ((Vector)valueToSet).size() > 0
					&& ((Vector)valueToSet).elementAt(0) instanceof java.util.Date) {
				for (int vectorIndex=0,vectorSize=((Vector)valueToSet).size(); vectorIndex<vectorSize; vectorIndex++) {
					((Vector)valueToSet).setElementAt(this.date2DateTime(
						(java.util.Date)((Vector)valueToSet).elementAt(vectorIndex)), vectorIndex);
				}
			}
			// appendItemValue adds the item to the document. Unlike modifyFields, this method is
			// called only on a freshly created document.
			if (valueToSet != null)
				document.appendItemValue(fieldName, valueToSet);
		}
	}
}
