package com.ibm.dse.base;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;

/**
 * This class is the base class for all Externalizers.
 * <p>
 * An externalizer is responsible for inserting or extracting
 * objects in or from an external representation.
 * <p>
 * @see Externalizable
 */
public abstract class Externalizer implements Cache {

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp Restricted Materials of Example Corp 5648-D89 (C) Copyright Example Corp. 2000, 2003 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
	public TagInputStream         tagInputStream;    // defines the internal representation of the underlaying stream to be read or written.
	/**
	 * Maps a tag name to a fully qualified class name, both Strings. convertTagToObject needs an
	 * entry for every tag it reads. makeTagClassTable replaces this table with an empty one.
	 */
	public Hashtable              tagClassTable;

	//Caching members.

	private Hashtable cache               =  new Hashtable();
	/**
	 * The cache limits start at 0. Before each insert the current size is compared with a limit
	 * using a strict "<", and room is made once the limit is reached. So a limit of N keeps at
	 * most N.
	 */
	private boolean   cacheEnabled        =  false;
	private long      objectsMaxNum        =  0;
	private long      objectsPerTypeMaxNum =  0;
	/**
	 * Total cached objects across all entries. It is never recomputed from the table, so every add
	 * or removal in the cache must adjust it.
	 */
	protected long    numberOfObjects      =  0;
	private long      objectTypesMaxNum    =  0;
	
	// Whether the externalizer is used at runtime (true) or at design time (false).
	private static boolean isRunTime = true;
	
	public static final String TYPE_SETTINGS        = "settings";
	public static final String TYPE_DATA            = "data";
	public static final String TYPE_FORMAT          = "format";
	public static final String TYPE_SERVICE         = "service";
	public static final String TYPE_CONTEXT         = "context";
	public static final String TYPE_OPERATION       = "operation";
	public static final String TYPE_PROCESSOR       = "processor";
	public static final String TYPE_VIEW            = "view";
	public static final String TYPE_TYPE            = "type";
	public static final String TYPE_UNKNOWN         = "unknown";
	
	// Class names instantiated directly, without reflection.
	
	private static final String DATAFIELD_CL_NAME = "com.ibm.dse.base.DataField";
	/**
	 * Tag classes with exactly these names are created with new instead of through reflection.
	 */
	private static final String KEYEDCOLL_CL_NAME = "com.ibm.dse.base.KeyedCollection";
	
	/**
	 * Removal policies returned by getCachePolicyToApply and applied by rebuildCacheTable.
	 * VERTICAL means the object's own entry is full, and HORIZONTAL means there are too many
	 * entries. The MAX_ variants mean the total is reached, for a new name (HOR) or an existing
	 * one (VERT).
	 */
	private static final int NOTHING_OVERHEADED = 0;
	
	private static final int VERTICAL_OVERHEADED = 1;
	private static final int MAX_OVERHEADED_INSERT_VERT = 2;
	
	private static final int HORIZONTAL_OVERHEADED = 3;
	private static final int MAX_OVERHEADED_INSERT_HOR = 4;
	
	/**
	 * Externalizer constructor comment.
	 */
	public Externalizer() {
	    super();
		makeTagClassTable();
		setTagInputStream(new TagInputStream());
	}
	
	/**
		* Externalizer constructor 
		* Constructor with a string (file name) and a property (ini) file.
		* 
		* @param option, internal read option: file or memory
		* @param aIniFile, property (ini) file
		* @param atype, File type to read a string
		* @throws IOException.
		*/
public Externalizer(String option, BufferedInputStream aIniFile, String aType) throws IOException {
	    super();
		// The option is case-sensitive. Anything but "memory" or "file" fails before any state is
		// set, and a null option throws NullPointerException.
		if ((option.equals("memory")) || (option.equals("file"))) {
		} else
		throw new IOException("Option: "+option+" is invalid. Use memory or file.");

		makeTagClassTable();
		try {
			// A stream has no file to read from, so both options read aIniFile in memory.
			setTagInputStream(new TagInputStream(aIniFile, aType));
		} catch(Exception e) {
			// Only the message of the original exception is kept; its type and stack trace are
			// lost.
			throw new IOException(e.getMessage());
		}
		getTagInputStream().setExternalizer(this);
		makeTagClassTable();
	}
	
	/**
		* Externalizer constructor 
		* Constructor with 2 strings (option to read file, and a file name). Reads bytes into memory from file or url. 
		* 
		* @param option, internal read option: file or memory
		* @param pathAndFile, path+file or url to read the tags.
		* @throws IOException.
		*/
public Externalizer(String option, String pathAndFile, String aType) throws IOException {
		if ((option.equals("memory")) || (option.equals("file"))) {
		} else
		throw new IOException("Externalizer can not process the file: "+pathAndFile+".Option: "+option+" is invalid. Use memory or file");
	
		URL aURL = null;
		boolean isURL = true;
		
		// Note:
		//
		// We only create the URL if the string can be interpreted
		// as an URL. Else, we check if it is a file, and in case we can't
		// open the file we throw a FileNotFoundException.
			
		try {
			// Backslashes become forward slashes so Windows-style paths parse:
			// "file:C:\cfg\dse.ini" becomes "file:C:/cfg/dse.ini". Any string the URL constructor
			// rejects is then treated as a file path.
			aURL = new URL( pathAndFile.replace('\\','/') );
		} catch (Exception e) {
			isURL = false;
			// Directories and nonexistent paths both fail here with FileNotFoundException, because
			// isFile is false for them.
			if ( ! new java.io.File(pathAndFile).isFile() ) {
				throw new FileNotFoundException(pathAndFile);
			} else {
				// out of run time (the definition-file editor) the file is also written, as 003 has it;
				// this copy has no file-backed stream, so the file option reads it in memory too
				setTagInputStream(isRunTime() ? new TagInputStream(pathAndFile, aType) : new TagOutputStream(pathAndFile, aType));	
			}
		}
		// A valid URL is read in memory here; a file has already been handled above.
			
		if (isURL)
			setTagInputStream(new TagInputStream(aURL, aType));
	
		getTagInputStream().setExternalizer(this);
		makeTagClassTable();
	}

/**
 * Externalizer constructor
 * Constructor with an URL.
 */
public Externalizer( URL aUrl, String aType ) throws IOException {
	setTagInputStream( new TagInputStream(aUrl, aType) );
	getTagInputStream().setExternalizer(this);
	makeTagClassTable();
}


/**
 * Add an item to the tag-class table.
 * It completes the class assigned to the tag
 * 
 * @param tagName, String tag name.
 * @param value, String class name.
 */
public void addEntryInTagClassTable(String tagName, String value) {
	// Adding a tag name that already exists replaces its class name.
	getTagClassTable().put(tagName,value);
}

/**
	 * clearCacheTable method 
	 * Reinitializes the data table used for storing Cacheable objects.
	 */
	public void clearCacheTable() {
		cache.clear();
		setNumberOfObjects(0);
	}
	
	/**
	 * This method converts a tag into an object.
	 * 
	 * Before start the conversion the method cheks if the class name associated to the tag
	 * in the tag-class table is one of the following types (this check is first comparing the 
	 *   length of the name not to afect response time):
	 * - DataField
	 * - KeyedCollection
	 * In this case then calls the method to read it previously instantiating an object of the
	 * given type. This maniobra is done cause for this cases is not necessary to calculate the 
	 * class; this reduces the response time.
	 * If the type it does not correspond to these types then 
	 * it calculates the class associated to the tag with the name contained in the tag-class table.
	 * Instantiates an Externalizable object.
	 * Assigns the values from the tag and returns that object.
	 *
	 *@param aTag, The tag to be converted.
	 *@returns externalizable, The externalizable object to be return.
	 *@exception IOException.
 */
public Object convertTagToObject(Tag aTag) throws IOException {
	
	Externalizable externalizable = null;
	String clName = (String)getTagClassTable().get(aTag.name);
	// Out of run time (the definition-file editor) a tag of no class is a comment or a tag the
	// editor keeps as it is, as 003 has it; an end-tag is no object.
	if (clName == null && !isRunTime()) {
		if (aTag.getName().charAt(0) == '/')
			return null;
		clName = "com.ibm.dse.tools.externalization." + (aTag.getName().charAt(0) == '!' ? "Comment" : "UnknownTag");
	}
	
	// The length test is a cheap reject before equals. DATAFIELD_CL_NAME is 26 characters long, so
	// only 26-character names reach equals. DataField and KeyedCollection are created directly;
	// every other class goes through reflection.
	if ( (clName != null) && (clName.length() == DATAFIELD_CL_NAME.length()) && (clName.equals(DATAFIELD_CL_NAME)) ) {
		try {
			externalizable = new DataField();
		} catch (Exception e) {
			throw new IOException("Not able to instantiate class: "+DATAFIELD_CL_NAME+" "+e.getMessage());
		}
		try {
			// Every exception here, IOException included, is wrapped with the tag text.
			return externalizable.initializeFrom(aTag);
		} catch (Exception e) {
			throw new IOException ("Not able to initialize from tag: "+aTag.toString()+" "+e.toString());
		}
	} else
		if ( (clName != null) && (clName.length() == KEYEDCOLL_CL_NAME.length()) && (clName.equals(KEYEDCOLL_CL_NAME)) ) {
			try {
				externalizable = new KeyedCollection();
			} catch (Exception e) {
				throw new IOException("Not able to instantiate class: "+KEYEDCOLL_CL_NAME+" "+e.getMessage());
			}
			try {
				return externalizable.initializeFrom(aTag);
			} catch (IOException e) {
				// An IOException passes through unchanged, so it is not wrapped twice. Any other
				// exception is wrapped with the tag text.
				throw e;
			} catch(Exception e) {
				throw new IOException ("Not able to initialize from tag: "+aTag.toString()+" "+e.toString());
			}
		}
	Class aClass = null;
	try {
		// Class.forName uses the class loader that loaded Externalizer. Any failure, a tag missing
		// from the tag-class table included, is reported as an unknown tag.
		aClass = Class.forName(clName);
	} catch (Exception e) {
		throw new  IOException("Tag: "+aTag.getName()+" does not correspond to any known class."+"Correct tag or modify the tag-class table in the configuration file.");
	}
	try {
		// The class needs an accessible no-argument constructor and must implement Externalizable.
		// A failed cast is caught and reported as IOException.
		externalizable = (Externalizable)aClass.newInstance();
	} catch (Exception e) {
		throw new IOException("Not able to instantiate class: "+aClass.getName()+" "+e.getMessage());
	}
	try {
		return externalizable.initializeFrom(aTag);
	} catch (IOException e) {
		throw e;
	} catch(Exception e) {
		throw new IOException ("Not able to initialize from tag: "+aTag.toString()+" "+e.toString());
	}
}

/**
	 * end method 
	 * Generic method to close resources used by an externalizer.
	 */
public abstract void end();

/**
* getCacheTable method 
* Returns the internal data table used for storing Cacheable objects.
 */

public Hashtable getCacheTable() {
	return this.cache;
}

/**
 * Access to the class-tag table.
 *
 * @return Enumeration of classes.
 */
public synchronized Enumeration getClasses()  {
	// Enumerates class names, not tag names. A class mapped from several tags appears once per
	// tag.
	return getTagClassTable().elements();
}

	/**
	 * getFromCacheTable method 
	 * reads the Cacheable objects from the data table.
	 * @return Cacheable from the database with the given name if there is such an object in it.
	 * @param name -> The field name of the Cacheable to be retrieved.
	 */
	
	public Cacheable getFromCacheTable(String name) throws IOException {
		// Returns null when the name has no entry, the entry is empty, or taking the object out
		// fails. A returned object is no longer in the cache and has been reinitialized.
		Cacheable object = null;
		
		// Uses the same lock as putIntoCacheTable, so the removal and count update cannot
		// interleave with an insert.
		synchronized (this) {
			CacheElement vector = (CacheElement)cache.get(name);
			// An emptied entry stays in the table and still counts toward objectTypesMaxNum until
			// an eviction scan removes it.
			if (!(vector == null) && (vector.getSize() > 0)) {
				try {
					//The object is taken out of the cache so that it is not
					//shared while it is in use.
					object = vector.getCacheable();
					
					vector.removeOldest();
					setNumberOfObjects(getNumberOfObjects()-1);
				} catch (Exception e) {
					return null;
				}
				//reinitializing.
    			object.reinitialize();
			}
		}
		return object;
	}
	
/**
	 * @return Hashtable.
	 */
public Hashtable getTagClassTable() {
	return tagClassTable;
}
/**
	 * @return TagInputStream.
	 */
public TagInputStream getTagInputStream() {
	return tagInputStream;
}
/**
	 * @return The TagInputStream, cast to TagOutputStream.
	 */
public synchronized TagOutputStream getTagOutputStream() {
	// Throws ClassCastException if the current stream is not a TagOutputStream.
	return (TagOutputStream)getTagInputStream();
}

public boolean isCachingEnabled() {
	return cacheEnabled;
}

/**
* isRunTime returns if Runtime or Designtime.
*
* @return boolean if running Runtime or Designtime.
*/
public static boolean isRunTime() {
	return isRunTime;
}
public void makeTagClassTable() {
	setTagClassTable (new Hashtable());
}

	/**
	 * Called only from putIntoCacheTable while it holds the lock on this. The mode comes from
	 * getCachePolicyToApply.
	 */
	protected void rebuildCacheTable(int mode, Cacheable newObject) {
		
		String keyValueStr;
		CacheElement cacheElement;
		switch (mode) {
			// Drops the oldest object of the new object's own entry.
			case VERTICAL_OVERHEADED :
				
				keyValueStr = newObject.getName();
				cacheElement = (CacheElement)cache.get(keyValueStr);
				
				//Elements in cache, stored as vector.
				cacheElement.removeOldest();
				setNumberOfObjects(getNumberOfObjects()-1);	
			
				break;
			case NOTHING_OVERHEADED :
				break;
			
			case MAX_OVERHEADED_INSERT_VERT:
				//Remove the oldest element of the least recently used entry of the table.
				java.util.Enumeration e = getCacheTable().keys();
				CacheElement aVector;
				Object oldestKey = null;
				Object key;
				long getTimeConsidered;
				// Picks the entry whose newest object is oldest, with "<=" letting a later key win
				// a tie. With newest times A=100 and B=50, B is chosen.
				long getOldestTimeConsidered = System.currentTimeMillis();
				
				while (e.hasMoreElements()) {
					key = e.nextElement();
					aVector = (CacheElement)getCacheTable().get(key);
					// Hashtable key enumerations are not fail-fast, so empty entries can be
					// removed during the scan.
					if (aVector.getSize() == 0)
						getCacheTable().remove(key);
					else {
						getTimeConsidered = aVector.getNewestTime();
						if (getTimeConsidered<getOldestTimeConsidered || getTimeConsidered == getOldestTimeConsidered) {
							getOldestTimeConsidered = getTimeConsidered;
							oldestKey = key;
						}
					}
				}
				CacheElement mActVe = (CacheElement)getCacheTable().get(oldestKey);
				mActVe.removeOldest();
				setNumberOfObjects(getNumberOfObjects()-1);
				
				break;
				
			// Evicts the whole least recently used entry to make room for a new name.
			case HORIZONTAL_OVERHEADED :
				
				//Remove the whole least recently used entry of the table.
				java.util.Enumeration es = getCacheTable().keys();
				CacheElement aVectors;
				Object oldestKeys = null;
				Object keys;
				long getTimeConsidereds;
				long getOldestTimeConsideredss = System.currentTimeMillis();
				
				while (es.hasMoreElements()) {
					keys = es.nextElement();
					aVectors = (CacheElement)getCacheTable().get(keys);
					if (aVectors.getSize() == 0)
						getCacheTable().remove(keys);
					else {
						getTimeConsidereds = aVectors.getNewestTime();
						if (getTimeConsidereds<getOldestTimeConsideredss || getTimeConsidereds == getOldestTimeConsideredss) {
							getOldestTimeConsideredss = getTimeConsidereds;
							oldestKeys = keys;
						}
					}
				}
				if (oldestKeys != null) {
					CacheElement oldestVector = (CacheElement)getCacheTable().get(oldestKeys);
					// The size is read before removal so the count drops by exactly the number of
					// objects discarded.
					final int toRemoveSize = oldestVector.getSize();
					getCacheTable().remove(oldestKeys);
					setNumberOfObjects(getNumberOfObjects()-toRemoveSize);
				}
			
				break;
			
				// Same scan as MAX_OVERHEADED_INSERT_VERT: one object is removed from the least
				// recently used entry.
				case MAX_OVERHEADED_INSERT_HOR :
					//Remove the oldest element of the least recently used entry of the table.
					java.util.Enumeration er = getCacheTable().keys();
					CacheElement aVectorr;
					Object oldestKeyr = null;
					Object keyr;
					long getTimeConsideredr;
					long getOldestTimeConsideredr = System.currentTimeMillis();
				
					while (er.hasMoreElements()) {
						keyr = er.nextElement();
						aVectorr = (CacheElement)getCacheTable().get(keyr);
						if (aVectorr.getSize() == 0) {
							getCacheTable().remove(keyr);
						} else {
							getTimeConsideredr = aVectorr.getNewestTime();
							if (getTimeConsideredr < getOldestTimeConsideredr || getTimeConsideredr == getOldestTimeConsideredr) {
								getOldestTimeConsideredr = getTimeConsideredr;
								oldestKeyr = keyr;
							}
						}
					}
					CacheElement actVe = (CacheElement)getCacheTable().get(oldestKeyr);
					actVe.removeOldest();
					setNumberOfObjects(getNumberOfObjects()-1);
				
					break;

				// Unknown modes, including -1, are only traced; the insert still goes ahead.
				default :
				if (Trace.doTrace("#CORE", 512, 4)) {
					Trace.trace("#CORE", 512, 4, null,"The remove policy to apply does not exist: "+mode);
				}
					
		}
		
	}

	
	// Decides which entries must be removed from the cache before inserting the new object.
	protected int getCachePolicyToApply(Cacheable newObject) {
		
		// For an existing name this checks the per-name limit; for a new name it checks the name
		// limit; the total limit is always checked. Precedence is per-name, then names, then
		// total. Example with limits of 10 total, 3 per name and 4 names: a name holding 3 gives
		// VERTICAL. A fifth name gives HORIZONTAL. At 10 objects, a known name holding 1 gives
		// MAX_OVERHEADED_INSERT_VERT.
		String keyValueStr = newObject.getName();
		CacheElement cacheElement = (CacheElement)cache.get(keyValueStr);
		
		boolean isObjectsNumberAcceptable = getNumberOfObjects() < getObjectsMaxNum();
		boolean isTypesNumberAcceptable = true;
		boolean isObjectsNumberTypeAcceptable = true;
		
		if (cacheElement == null) {
			int hVectorSize = getCacheTable().size();
			isTypesNumberAcceptable = hVectorSize < getObjectTypesMaxNum();
		} else {
			int vVectorSize = cacheElement.getSize();
			isObjectsNumberTypeAcceptable = vVectorSize < getObjectsPerTypeMaxNum();			
		}

		if (isObjectsNumberAcceptable && isObjectsNumberTypeAcceptable && isTypesNumberAcceptable) {
			return NOTHING_OVERHEADED;
		} else {
			if (!isObjectsNumberTypeAcceptable)
				return VERTICAL_OVERHEADED;
			else 
				if (!isTypesNumberAcceptable) {
					return HORIZONTAL_OVERHEADED;
				} else 
					
					if (!isObjectsNumberAcceptable) {
						
						if (cacheElement == null) {
							return MAX_OVERHEADED_INSERT_HOR;
						} else {
							return MAX_OVERHEADED_INSERT_VERT;
						}
					} else {
						
						if (Trace.doTrace("#CORE", 256, 8))
							Trace.trace("#CORE", 256, 8, null, "There is not a suitable removing policy to apply.");
						
						
						return -1;
					}
		}
	}

/**
 * putIntoCacheTable method 
 * adds the Cacheable objects to the data table.
 */
	public void putIntoCacheTable(Cacheable newObject) throws IOException {
		// The object is silently not cached when caching is off or isCacheable is false.
		if ((this.isCachingEnabled()) && (newObject.isCacheable())) {
			synchronized (this) {
				
				// Room is made before the add, and both happen under one lock, so no other insert
				// can slip between the check and the add.
				int mode = this.getCachePolicyToApply(newObject);
				rebuildCacheTable(mode,newObject);
				
				String keyValueStr = newObject.getName();
				CacheElement cacheElement = (CacheElement)cache.get(keyValueStr);
				if (cacheElement == null) {
					cacheElement = new CacheElement();
					cache.put(keyValueStr, cacheElement);
				}
				cacheElement.addElement(newObject);
				// Must stay in step with every removal in rebuildCacheTable and getFromCacheTable.
				setNumberOfObjects(getNumberOfObjects()+1);
				
			}//synch
		}
	}
	
	/**
	 * readObject method, reads the tag at the given position and converts it to an object.
	 *
	 * @param anIndex.
	 * @return Object's instance.
	 * @throws IOException.
	 */
public Object readObject(int anIndex) throws IOException {
		
	Object objectInstance = null;
	Tag aTag = null;

	// A missing tag yields null rather than an exception; readObject(String) behaves the same way.
	aTag = getTagInputStream().readTag(anIndex);
	if (aTag != null) {
		objectInstance = convertTagToObject(aTag);
	}
	return objectInstance;
}
	/**
	 * readObject method, reads the tag with the given id and converts it to an object.
	 *
	 * @param aString is the id of the tag.
	 * @return Object's instance.
	 * @throws IOException.
	 */
public Object readObject(String aString) throws IOException {
		
	Object objectInstance = null;
	Tag aTag = null;

	aTag = getTagInputStream().tagWithId(aString);
	if (aTag != null) {
		objectInstance = convertTagToObject(aTag);
	}
	return objectInstance;
}
	/**
	 * readObject method, reads the tag with the given id from the file of the self-defined
	 * operation named AppName, and converts it to an object.
	 *
	 * @param aString is the id of the tag.
	 * @param AppName is the name of the self-defined operation.
	 * @return Object's instance, or null when there is no such tag.
	 * @throws IOException.
	 */
public Object readObject(String aString, String AppName) throws IOException {
	OperationExternalizer operationExternalizer = null;
	try {
		operationExternalizer = (OperationExternalizer) DSEOperation.getExternalizer();
		operationExternalizer.setSelfDefinedOpTagInputStream(AppName, "");
	} catch (Exception e) {
		throw new IOException("Not temporal file set in .INI file. " + e.toString());
	}
	Tag aTag = operationExternalizer.getSelfDefinedOpTagInputStream(AppName).tagWithId(aString);
	if (aTag == null)
		return null;
	return convertTagToObject(aTag);
}
/**
 * readTag method, reads a tag of with a specific position
 *
 * @param anIndex.
 * @return Tag to read.
 * @throws IOException.
 */
public Tag readTag(int anIndex) throws IOException {
	return getTagInputStream().readTag(anIndex);
}

/**
 * reset method
 * drops the cached instances of the named object, so that the next read builds it anew.
 * @param aName, the name of the object.
 */
public synchronized void reset(String aName) {
	CacheElement cacheElement = (CacheElement) cache.remove(aName);
	if (cacheElement != null)
		setNumberOfObjects(getNumberOfObjects() - cacheElement.getSize());
}

/**
	* setCachingEnabled method 
	* enables or disables caching.
	*/
public void setCachingEnabled(boolean newValue) {
	cacheEnabled = newValue;
}
public static synchronized void setRunTime(boolean aBoolean) {
	isRunTime = aBoolean;
}
/**
	 * @param aHashtable. The new hash table to contain the classes names.
	 */
public void setTagClassTable(Hashtable aHashtable) {
	tagClassTable = aHashtable;
}
/**
	 * @param aTagInputStream, description of the stream.
	 */
public synchronized void setTagInputStream(TagInputStream aTagInputStream) {
	tagInputStream = aTagInputStream;
}
/**
	 * tagList method 
	 * get a list of tags.
	 * @return Vector with the tags list.
	 */
public Vector tagList() {
	return getTagInputStream().getTags();	
}
/**
	 * tagWithId method 
	 * access throw the tag-id hashtable, return the tag searching by id.
	 * @param aString, The tag identifier to be selected.
	 *
	 * @return Tag. The one with the specified id, else null.
	 */
public Tag tagWithId(String aString) throws IOException {
	return getTagInputStream().tagWithId(aString);
}
/**
	 * getObjectsMaxNum method 
	 * get the maximum number of objects completely stored in memory simultaneously.
	 * @return long, The number of objects.
	 */
public long getObjectsMaxNum() {
	return objectsMaxNum;
}
/**
	 * getObjectsPerTypeMaxNum method 
	 * get the maximum number of objects of a specified type completely stored in memory simultaneously.
	 * @return long, The number of objects.
	 */
public long getObjectsPerTypeMaxNum() {
	return objectsPerTypeMaxNum;
}
/**
	 * getObjectTypesMaxNum method 
	 * get the maximum number of object types.
	 * @return long, The maximum number of object types.
	 */
public long getObjectTypesMaxNum() {
	return objectTypesMaxNum;
}
/**
	 * setObjectsMaxNum method 
	 * set the maximum number of objects completely stored in memory simultaneously.
	 * @param aNumber, The number of objects.
	 */
public void setObjectsMaxNum(long aNumber) {
	// New limits apply from the next insert. Objects already cached above them are not trimmed.
	objectsMaxNum = aNumber;
}
/**
	 * setObjectsPerTypeMaxNum method 
	 * set the maximum number of objects of the same type completely stored in memory simultaneously.
	 * @param aNumber, The number of objects.
	 */
public void setObjectsPerTypeMaxNum(long aNumber) {
	objectsPerTypeMaxNum = aNumber;
}
/**
	 * setObjectTypesMaxNum method 
	 * set the maximum number of object types.
	 * @param aNumber, The number of object types.
	 */
public void setObjectTypesMaxNum(long aNumber) {
	objectTypesMaxNum = aNumber;
}

	/**
	 * getNumberOfObjects method 
	 * get the number of simultaneously stored objects in memory.
	 * @return long, The number of simultaneously stored objects in memory.
	 */
public long getNumberOfObjects() {
	return numberOfObjects;
}

	/**
	* setNumberOfObjects method 
	 * set the number of simultaneously stored objects in memory.
	 * @param aNumber, The number of simultaneously stored objects in memory.
	 */
public void setNumberOfObjects(long aNumber) {
	// Stores the value as given, and the next limit check uses it without looking at the table.
	numberOfObjects = aNumber;
}
}
