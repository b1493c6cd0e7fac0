package com.ibm.dse.base;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <CODE>Settings</CODE> is responsible for providing the basic settings that a program needs to run.
 * <br>Sgml extensive attributes are information that the program will need (ex. path where to read for the 
 * sgml files, tags names, etc.), while agents extensive attributes are more related with the specific task
 * that the program performs (ex. implementation of services, specific agent export conection information, etc.
 * <br>For using <CODE>Settings</CODE> a DSE.INI file must be built, it will be used by this class for getting the
 * settings and translating them.
 */
public class Settings {
	/**
	 * This is null until setSettings or reset runs; most getters dereference it without a null
	 * check.
	 */
	private static KeyedCollection settings; 
	private static Hashtable tagClassTableForData = new Hashtable();
	private static Hashtable tagClassTableForFormats = new Hashtable();
	private static Hashtable tagClassTableForServices = new Hashtable();
	private static Hashtable tagClassTableForContexts = new Hashtable();
	public final static String MEMORY = "memory";
	public final static String FILE = "file";
	public static boolean showProgressBar = false;
	public static String sgmlFullPath = null;
	public static String iniPath = null;
	public final static String MODULARITYGROUPED = "grouped";
	public final static String MODULARITYSPLITTED = "splitted";
	public final static String MODULARITYMIXED = "mixed";
	public static int initialBufferSize = 40960; // (10k*4)*1024
	public static String modularityDefaultValue = MODULARITYGROUPED;
	public static String COMPOSED_TAG = "compound";
	private static java.util.HashSet initializationFileSimpleTags = null;
	private static java.util.HashSet operationsSimpleTags = null;
	private static java.util.HashSet dataSimpleTags = null;
	private static java.util.HashSet formatsSimpleTags = null;
	private static java.util.HashSet contextsSimpleTags = null;
	private static java.util.HashSet servicesSimpleTags = null;
	private static java.util.HashSet globalOperationsSimpleTags = null;
	private static boolean cargadosHashset = false;
	
	static {
		// Tags for initialization files are fixed and do not depend on the settings. getSimpleTags
		// builds the same three names.
		initializationFileSimpleTags = new java.util.HashSet();
		initializationFileSimpleTags.add("field");
		initializationFileSimpleTags.add("refData");
		initializationFileSimpleTags.add("operDef");
	}
	
private static void step0061() {}
private static void step0077() {}
private static void step0103() {}
private static void step0105() {}
private static void step0119() {}
private static void step0120() {}
private static void step0127() {}
private static void step0129() {}
private static void step0145() {}
private static void step0231() {}
private static void step0391() {}
private static void step0413() {}
private static void step4921() {}
	/**
	 * <CODE>createFullPath</CODE>
	 * create a String with the full path of relativePath relative to basePath.
	 * @param basePath refference base path.
	 * @param relativePath String that has a relative path to basePath.
	 * @param separator String that has the separator character to use in the path.
	 * @return String with the resulting full path. Or null if the inputs are invalid.
	 */
	public static String createFullPath(String basePath, String relativePath, String separator) {
		//test points. 
				int testPoint;
		
		// The last segment of basePath, usually the file name, is dropped. Example: basePath
		// "C:\DSE\DSE.INI", relativePath "..\sgml", separator "\" gives fullPath "C:\DSE". The
		// ".." climbs to "C:", "sgml" is left over, and the result is "C:\sgml". basePath and
		// relativePath must not be null.
		testPoint = basePath.lastIndexOf(separator);
		if (testPoint != -1) {
			String fullPath = basePath.substring(0, testPoint);
			// Any leading segment that begins with a dot is removed. Only a segment beginning with
			// ".." also climbs one level.
			while (relativePath.startsWith(".") || relativePath.startsWith("..")) {
				if (relativePath.startsWith("..")) {
					testPoint = fullPath.lastIndexOf(separator);
					// Climbing above the first separator of basePath yields null.
					if (testPoint != -1) fullPath = fullPath.substring(0, testPoint);
					else return null;
				}
				
				int startOfPath = relativePath.indexOf(separator);
				// A dot segment with no separator after it, such as a bare "..", yields null.
				if (startOfPath != -1) relativePath = relativePath.substring(startOfPath+1, relativePath.length());
				else return null;
			}//while

			return fullPath + separator + relativePath;
		}//if
		
		// A basePath with no separator yields null.
		return null;
	}//createFullPath

	/**
	* <CODE>createFullPathForURL</CODE>
	* returns a String with the path corresponding to relativePath when applied to basePath.
	* @param basePath refference base path.
	* @param relativePath String that has a relative path to basePath.
	* @param separator String that has the separator character to use in the path.
	* @return String with the resulting full path, null  otherwise (invalid inputs).
	*/
	public static String createFullPathForURL(String basePath, String relativePath, String separator) {
		//test points. 
			int testPoint;
			int startOfPath;
		testPoint = basePath.lastIndexOf(separator);
		if (testPoint != -1) {
			String fullPath = basePath.substring(0, testPoint);
			while (relativePath.startsWith(".") || relativePath.startsWith("..")) {
				if (relativePath.startsWith("..")) {
					testPoint = fullPath.lastIndexOf(separator);
					// a separator at index 6 belongs to the protocol part (e.g. "http://"), do not climb above it
					if (testPoint != -1 && testPoint != 6) fullPath = fullPath.substring(0, testPoint);
					else return null;
				}
				 startOfPath = relativePath.indexOf(separator);
				if (startOfPath != -1) relativePath = relativePath.substring(startOfPath+1, relativePath.length());
				else return null;
			}
			return fullPath + separator + relativePath;
		}
		return null;
	}//createFullPathForURL

	/**
	 * Method: <CODE>getCacheSimpleTags</CODE>
	 * <br>Get the tags that are simple, i.e. the ones that refer a DataField.
	 * @param initializationFile true if the operation is used when reading the Context.sgm or any other 
	 * initializationFile. false if reading a sgm data or operation file. 
	 * @param fileName String with the name of the current sgm file being processed
	 * @param fileType String with the type of sgm file being processed (context, data, format, ...)
	 * @return HashSet with the names of the simple tags.
	 * @exception java.io.IOException problems accessing the sgml files.
	 * @exception DSEObjectNotFoundException problems accessing attributes (files names, etc.)
	 * @see com.ibm.dse.base.Settings#getSimpleTags
	 */   
	public static java.util.HashSet getCacheSimpleTags(boolean initializationFile, String fileName, String fileType) throws java.io.IOException, DSEObjectNotFoundException {
		// Initialization files always get the fixed set from the static block, even before any
		// settings are loaded.
		if (initializationFile) return initializationFileSimpleTags;

		// The sets are built once and then reused. The flag is set only after all six sets are
		// built, so if a group lookup throws partway, the next call starts over. Nothing in this
		// class clears the flag, so reset() and set() keep the sets built from the first settings.
		if (!cargadosHashset) {
			DataElement dataField;
			java.util.HashSet hashOperations = new java.util.HashSet();
			java.util.Enumeration enumer=((KeyedCollection)getSettings().getElementAt("tags.operations")).getEnumeration();
			while (enumer.hasMoreElements()) {
				dataField = (DataField) enumer.nextElement();
				// Tags whose description equals COMPOSED_TAG are left out; every other tag counts
				// as simple. Every tag must have a description.
				if (!(dataField.getDescription().equals(COMPOSED_TAG))) hashOperations.add(dataField.getName());
			}
			operationsSimpleTags = hashOperations;

			java.util.HashSet hashData = new java.util.HashSet();
			enumer=((KeyedCollection)getSettings().getElementAt("tags.data")).getEnumeration();
			while (enumer.hasMoreElements()) {
				dataField = (DataField) enumer.nextElement();
				if (!(dataField.getDescription().equals(COMPOSED_TAG))) hashData.add(dataField.getName());
			}
			dataSimpleTags = hashData;

			java.util.HashSet hashFormats = new java.util.HashSet();
			enumer=((KeyedCollection)getSettings().getElementAt("tags.formats")).getEnumeration();
			while (enumer.hasMoreElements()) {
				dataField = (DataField) enumer.nextElement();
				if (!(dataField.getDescription().equals(COMPOSED_TAG))) hashFormats.add(dataField.getName());
			}
			formatsSimpleTags = hashFormats;

			java.util.HashSet hashContexts = new java.util.HashSet();
			enumer=((KeyedCollection)getSettings().getElementAt("tags.contexts")).getEnumeration();
			while (enumer.hasMoreElements()) {
				dataField = (DataField) enumer.nextElement();
				if (!(dataField.getDescription().equals(COMPOSED_TAG))) hashContexts.add(dataField.getName());
			}
			contextsSimpleTags = hashContexts;

			java.util.HashSet hashServices = new java.util.HashSet();
			enumer=((KeyedCollection)getSettings().getElementAt("tags.services")).getEnumeration();
			while (enumer.hasMoreElements()) {
				dataField = (DataField) enumer.nextElement();
				if (!(dataField.getDescription().equals(COMPOSED_TAG))) hashServices.add(dataField.getName());
			}
			servicesSimpleTags = hashServices;
			
			// This union is what operation files other than the main one get. A tag name found in
			// several groups appears once.
			java.util.HashSet hashGlobalOperations = new java.util.HashSet();
			hashGlobalOperations.addAll(operationsSimpleTags);
			hashGlobalOperations.addAll(dataSimpleTags);
			hashGlobalOperations.addAll(formatsSimpleTags);
			hashGlobalOperations.addAll(contextsSimpleTags);
			hashGlobalOperations.addAll(servicesSimpleTags);
			globalOperationsSimpleTags = hashGlobalOperations;
			
			cargadosHashset = true;
		}
		
		// Only the operation file named by "files.operation" gets the plain operation tags; any
		// other operation file gets the union of every group's simple tags. The name comparison
		// ignores case.
		if (fileType.equals("operation") && !fileName.equalsIgnoreCase(getSgmlOperationFile())) {
				return globalOperationsSimpleTags; 
		}
		if (fileType.equals("data")) return dataSimpleTags;
		if (fileType.equals("format")) return formatsSimpleTags;
		if (fileType.equals("context")) return contextsSimpleTags;
		if (fileType.equals("service")) return servicesSimpleTags;
		if (fileType.equals("operation")) return operationsSimpleTags;
		
		// An unknown fileType gets a new empty set. Known types get the cached instances, so a
		// caller that changes the returned set changes the cache.
		return new java.util.HashSet();
	}

	/**
	 * Method: <CODE>getIniPath</CODE>
	 * <br>Get the path of the program.  
	 * @return String with the path of the program (emty String is not possible).
	 * @see com.ibm.dse.base.Settings#getSgmlPath
	 */
	public static String getIniPath() {
		String pathToIni;
		File isFile;
		
		// The lookup order is the working directory, then the directory in the "DSE" system
		// property, then a fixed default.
		isFile = new File("DSE.INI");
		if (isFile.isFile()) return ".";

		pathToIni = System.getProperty("DSE");
		if (pathToIni != null) {
			isFile = new File(pathToIni + System.getProperty("file.separator") + "DSE.INI");
			if (isFile.isFile()) return pathToIni;
		}
		// This default is returned even when no DSE.INI exists there.
		return "C:\\DSE";
	}

	/**
	 * Method <CODE>getModularityValue</CODE>
	 * <br> returns the modularity attribute of the settings.
	 * <br> if is not found, the default value is returned.
	 */
	public static String getModularityValue(){
		try {
			// A missing key gives modularityDefaultValue, which is a public field and can be
			// changed.
			return (String) getSettings().getValueAt("modularity");
		}catch (DSEObjectNotFoundException ex){
			return modularityDefaultValue;
		} 
	}

	/** 
	 * <CODE>getSettings</CODE>
	 * <br> get the settings of the program.
	 * @return KeyedCollection with the settings of the Settings class.
	 * @see com.ibm.dse.base.Settings#setSettings
	 */
	public static KeyedCollection getSettings() {
		return settings;
	}

	/** 
	 * Method <CODE>getSgmlContextFile</CODE>
	 * <br> get the name of the context sgml file.
	 * @return String with the name of the context sgm file, getSgmlPath is not added.
	 * @exception DSEObjectNotFoundException problems accessing attributes (files names, etc.)
	 * @see com.ibm.dse.base.Settings#getSgmlDataFile
	 */ 
	public static String getSgmlContextFile() throws DSEObjectNotFoundException {
		return (String) getSettings().getValueAt("files.context");
	}

	/** 
	 * Method <CODE>getSgmlDataFile</CODE>
	 * <br> get the name of the data sgml file.
	 * @return String with the name of the data sgm file, getSgmlPath is not added.
	 * @exception DSEObjectNotFoundException problems accessing attributes (files names, etc.)
	 * @see com.ibm.dse.base.Settings#getSgmlContextFile
	 */ 
	public static String getSgmlDataFile() throws DSEObjectNotFoundException {
		return (String) getSettings().getValueAt("files.data");
	}

	/** 
	 * Method <CODE>getSgmlFormatFile</CODE>
	 * <br> get the name of the format sgml file.
	 * @return String with the name of the format sgm file, getSgmlPath is not added.
	 * @exception DSEObjectNotFoundException problems accessing attributes (files names, etc.)
	 */ 
	public static String getSgmlFormatFile() throws DSEObjectNotFoundException {
		return (String) getSettings().getValueAt("files.format");
	}

	/** 
	 * Method <CODE>getSgmlOperationFile</CODE>
	 * <br> get the name of the operation sgml file.
	 * @return String with the name of the operation sgm file, getSgmlPath is not added.
	 * @exception DSEObjectNotFoundException problems accessing attributes (files names, etc.)
	 */ 
	public static String getSgmlOperationFile() throws DSEObjectNotFoundException {
		return (String) getSettings().getValueAt("files.operation");
	}

	/** 
	 * Method <CODE>getSgmlPath</CODE>
	 * <br> get the String with the full path where the sgml files reside.
	 * @return String with the string path of sgml files, null when the files are read from the jar.
	 * @exception DSEObjectNotFoundException problems accessing attributes (files names, etc.)
	 */
	public static String getSgmlPath() throws DSEObjectNotFoundException {
		// The resolved path is kept until a reset clears sgmlFullPath. A null result is not kept,
		// so it is worked out again on the next call.
		if (sgmlFullPath != null) return sgmlFullPath;
		
		String pathToSgml = (String)getSettings().getValueAt("paths.sgml");
		String pathToIni = iniPath;
		// "fromJAR" must match exactly. In that case null is returned and nothing is kept.
		if (! pathToSgml.equals("fromJAR")) {
		    try {
               // If the value parses as a URL, it is used as is, without separator changes.
               new java.net.URL(pathToSgml);
			   sgmlFullPath = pathToSgml; //url parsed by the jre.
			   return sgmlFullPath;
		    }
		    catch (java.net.MalformedURLException ex1) {
			}

			// Both slash kinds become the platform separator, e.g. "sgml/files" becomes
			// "sgml\files" on Windows.
			char fileSeparator = System.getProperty("file.separator").charAt(0);
			pathToSgml = pathToSgml.replace('/', fileSeparator);
			pathToSgml = pathToSgml.replace('\\', fileSeparator);

			// A path counts as absolute when it starts with the separator or has a drive letter,
			// as in "D:\sgml". Anything else is resolved against iniPath.
			if (!pathToSgml.startsWith(System.getProperty("file.separator")) && !(pathToSgml.length() > 1 && pathToSgml.charAt(1) == ':' )) {
				try {
					// iniPath is set only by reset(String) and reset(URL). After
					// reset(BufferedInputStream) it keeps its earlier value, which may be null.
					new java.net.URL(pathToIni);
					sgmlFullPath = createFullPathForURL(pathToIni, pathToSgml,"/");
					return sgmlFullPath;
				}
				catch (java.net.MalformedURLException ex2) {
				}
				// relative path resolved against the ini file location
				sgmlFullPath = createFullPath(pathToIni, pathToSgml,System.getProperty("file.separator"));
				return sgmlFullPath;
			} //if (!pathToSgml.startsWith("\\")
		}
		else {
			return null;	
		}
		// An absolute path is kept after separator normalization.
		sgmlFullPath = pathToSgml; //absolute path.
		return pathToSgml;
		
	}//getSgmlPath

	/** 
	 * <CODE>getSgmlSelfDefinedOperation</CODE>
	 * <br> Returns a three cell Object array with operation .
	 * @param operationName String with the operation name specified in the Runnable.
	 * @return Object array with three cells:
	 * <br> 0.- a Boolean set to true when the operation is self defined in the settings, false otherwise
	 * <br> 1.- a String with the name of the sgml operation file.
	 * <br> 2.- the path of the sgml operation file.
	 */
	public static Object[] getSgmlSelfDefinedOperation(String operationName){
		Object[] classInfo = new Object[3];
		OperField operField;
		try {
			// The entry must be an OperField under "files.operations.<operationName>". A missing
			// entry means the operation is not self-defined.
			operField = (OperField) getSettings().getElementAt("files.operations." + operationName);

			classInfo[0] = new Boolean(true); // self defined.
			if (operField.getValue() != null) {
				// if value is not null means that there is a specific name for saving the object for this class.
				classInfo[1] = (String) operField.getValue();
			}
			else {
				// With no explicit value, the file name defaults to the operation name plus
				// ".sgm".
				classInfo[1] = operField.getName() + ".sgm";
			}
			if (operField.getPath() != null) {
				classInfo[2] = operField.getPath();
			}
			if (classInfo[2] == null || classInfo[2].equals("")) {
				try {
					// An empty path falls back to "paths.operations", then to getSgmlPath(), which
					// is null when reading from the jar.
					classInfo[2] = getSettings().getValueAt("paths.operations");
				}
				catch (DSEObjectNotFoundException ex) {
					// If this lookup throws as well, the outer handler catches it. It marks the
					// operation as not self-defined and overwrites cell 1.
					classInfo[2] = getSgmlPath();
				}
			}
		}
		catch (DSEObjectNotFoundException ex1){
			classInfo[0] = new Boolean(false); // not self-defined.
			// On this branch cell 2 stays null.
			classInfo[1] = operationName + ".sgm";
		}

		return classInfo;
	}//getSgmlSelfDefinedOperation

	/**
	 * <CODE>getSgmlServiceFile</CODE>
	 * <br> get the name of the service sgml file.
	 * @return String with the name of the service sgml file, getSgmlPath is not added.
	 * @exception DSEObjectNotFoundException problems accessing attributes (files names, etc.)
	 */ 
	public static String getSgmlServiceFile() throws DSEObjectNotFoundException {
		return (String) getSettings().getValueAt("files.service");
	}
	
	/**
	* <CODE>getSimpleTags</CODE>
	* <br>Get the tags that the parser is allowed to parse in the current sgml file being processed.
	* @param initializationFile true if the operation is used when reading the Context.sgm or any other 
	* initializationFile. false if reading a sgm data or operation file. 
	* @param fileName String with the name of the current sgm file being processed
	* @param fileType String with the type of sgm file being processed (context, data, format, ...)
	* @return Enumeration with the tags.
	* @exception java.io.IOException problems accessing the sgml files.
	* @exception DSEObjectNotFoundException problems accessing attributes (files names, etc.)
	* @see com.ibm.dse.base.Settings#getCacheSimpleTags
	*/   
	public static Enumeration getSimpleTags(boolean initializationFile, String fileName, String fileType) throws java.io.IOException, DSEObjectNotFoundException {
		java.util.Vector simpleTags = new java.util.Vector();
		
		if (initializationFile) {
				// These three names must match initializationFileSimpleTags in the static block.
				DataElement dataField = new DataField(); dataField.setName("field");
				simpleTags.addElement(dataField);
				dataField = new DataField(); dataField.setName("refData");
				simpleTags.addElement(dataField);
				dataField = new DataField(); dataField.setName("operDef");
				simpleTags.addElement(dataField);
		}
		else {
			// This is the same selection rule as in getCacheSimpleTags. Here a tag name found in
			// several groups is added once per group, and groups are added in the order data,
			// formats, contexts, services, operations.
			if ((fileType.equals("data") || fileType.equals("operation")) && !fileName.equalsIgnoreCase(getSgmlOperationFile())) {
				DataElement dataField;
				java.util.Enumeration enumer=((KeyedCollection)getSettings().getElementAt("tags.data")).getEnumeration();
				while (enumer.hasMoreElements()) {
					dataField = (DataField) enumer.nextElement();
					if (!(dataField.getDescription().equals(COMPOSED_TAG))) simpleTags.addElement(dataField);
				}
			}
			
			if ((fileType.equals("format") || fileType.equals("operation")) && !fileName.equalsIgnoreCase(getSgmlOperationFile())) {
				DataElement dataField;
				java.util.Enumeration enumer=((KeyedCollection)getSettings().getElementAt("tags.formats")).getEnumeration();
				while (enumer.hasMoreElements()) {
					dataField = (DataField) enumer.nextElement();
					if (!(dataField.getDescription().equals(COMPOSED_TAG))) simpleTags.addElement(dataField);
				}
			}
			
			if ((fileType.equals("context") || fileType.equals("operation")) && !fileName.equalsIgnoreCase(getSgmlOperationFile())) {
				DataElement dataField;
				java.util.Enumeration enumer=((KeyedCollection)getSettings().getElementAt("tags.contexts")).getEnumeration();
				while (enumer.hasMoreElements()) {
					dataField = (DataField) enumer.nextElement();
					if (!(dataField.getDescription().equals(COMPOSED_TAG))) simpleTags.addElement(dataField);
				}
			}
			
			if ((fileType.equals("service") || fileType.equals("operation")) && !fileName.equalsIgnoreCase(getSgmlOperationFile())) {
				DataElement dataField;
				java.util.Enumeration enumer=((KeyedCollection)getSettings().getElementAt("tags.services")).getEnumeration();
				while (enumer.hasMoreElements()) {
					dataField = (DataField) enumer.nextElement();
					if (!(dataField.getDescription().equals(COMPOSED_TAG))) simpleTags.addElement(dataField);
				}
			}
			
			// Operation tags are added for every operation file, the main one included.
			if (fileType.equals("operation")) {
				DataElement dataField;
				java.util.Enumeration enumer=((KeyedCollection)getSettings().getElementAt("tags.operations")).getEnumeration();
				while (enumer.hasMoreElements()) {
					dataField = (DataField) enumer.nextElement();
					if (!(dataField.getDescription().equals(COMPOSED_TAG))) simpleTags.addElement(dataField);
				}
			}
		}

		// A new vector is built on every call; nothing is cached here.
		return simpleTags.elements();
	}
	/**
	 * <CODE>getTagClassTableForContexts</CODE>
	 * <br> Hashtable with the XML tags that represent a Context as keys. The object corresponding to the
	 * key is the name of the class that builds the conversion for that Context.
	 * @return Hashtable with the String tag name and the name of the Conversion class.
	 */
	public static Hashtable getTagClassTableForContexts(){
		return tagClassTableForContexts;
	} 
	
	/**
	 * <CODE>getTagClassTableForData</CODE>
	 * Hashtable with the XML tags that represent a Data element as keys. The object corresponding to the
	 * key is the name of the class that builds the conversion for that DataElement.
	 * <br> When no table is loaded, a new default table is returned without being stored.
	 * @return Hashtable with the String tag name and the name of the Conversion class.
	 */
	public static Hashtable getTagClassTableForData() {
		// The table is null from resetExternalizers until resetTagClassTables runs. Meanwhile this
		// default is returned on each call and never stored. The other table getters return null
		// in that window.
		if (tagClassTableForData == null) {
			Hashtable defaultTable = new Hashtable();
			defaultTable.put("field", "com.ibm.dse.base.DataField");
			defaultTable.put("operDef", "com.ibm.dse.base.OperField");
			defaultTable.put("kColl", "com.ibm.dse.base.KeyedCollection");
			defaultTable.put("iColl", "com.ibm.dse.base.IndexedCollection");
			return defaultTable;
		}
		else {
			return tagClassTableForData;
		}
	}

	/** 
	 * <CODE>getTagClassTableForFormats</CODE>
	 * <br> Hashtable with the XML tags that represent a Format element as keys. The object corresponding
	 * to the key is the name of the class that builds the conversion for that Format.
	 * @return Hashtable with the String tag name and the name of the Conversion class.
	 */
	public static Hashtable getTagClassTableForFormats() {
		return tagClassTableForFormats;
	}
	
	/**
	 * <CODE>getTagClassTableForServices</CODE>
	 * <br> Hashtable with the XML tags that represent a Service element as keys. The object corresponding
	 * to the key is the name of the class that builds the conversion for that Service.
	 * @return Hashtable with the String tag name and the name of the Conversion class.
	 */
	public static Hashtable getTagClassTableForServices(){
		return tagClassTableForServices;
	}

	/**
	 * <CODE>getTemporalFile</CODE>
	 * <br> returns the String of the temporal file where to dump data.
	 * @return String the name of the temporal file. (without the path)
	 */
	public static String getTemporalFile(){
		return "tmp.sgm";
	}

	/**
	 * <CODE>getTID</CODE>
	 * <br> obtain the TID where the "agent" is running.
	 * @return String the hostname.
	 */
	public static String getTID(){
			Object oTID ;
		try {
			// A missing TID leads to the host name being looked up and stored, so later calls
			// reuse it. Any other failure, such as settings not yet loaded, returns the host name
			// without storing it.
			oTID = settings.getElementAt("TID").getValue();
			return oTID.toString();
		}catch (DSEObjectNotFoundException ex){
			try {
				String hostname = java.net.InetAddress.getLocalHost().getHostName();
				Settings.setTID(hostname);
				
				return hostname;
			}catch (Exception ex2){
				Trace.trace(getLoggerCategory(), 8, "Local hostname unknown.");
				// This fixed placeholder is returned when the local host name cannot be resolved.
				return "????????";
			} 
		}catch (Exception ex){
			try {
				return java.net.InetAddress.getLocalHost().getHostName();
			}catch (java.net.UnknownHostException ex2){
				Trace.trace(getLoggerCategory(), 8, "Local hostname unknown.");
				return "????????";
			}
		}    	
    }
	
	/**
	 * <CODE>initializeExternalizers</CODE>
	 * <br> create the externalizers for the XMLData class for data and non data elements.
	 */
	public static void initializeExternalizers() throws IOException, DSEObjectNotFoundException {
		initializeExternalizers(MEMORY);
	}

	/**
	 * Method: <CODE>initializeExternalizers</CODE>
	 * <br> create the externalizers for the XMLData class for data and non data elements.
	 * @param source String with the type of source to be used "FILE" or "MEMORY".
	 * @exception java.io.IOException problems accessing the sgml files.
	 * @exception DSEObjectNotFoundException problems accessing attributes (files names, etc.)
	 */      
	public static void initializeExternalizers(String source) throws IOException, DSEObjectNotFoundException {
		String slash = "/";
		// Both names are read before any externalizer is replaced, so a missing key fails with
		// everything unchanged. A failure further down leaves the earlier externalizers already
		// replaced.
		String txFormatFileName = (String) getSettings().getValueAt("files.txformat");
		String txDataFileName = (String) getSettings().getValueAt("files.txdata");
		if (! readFromJar()) {   	
			try{
				// A URL sgml path keeps "/" as the joiner; a file path uses the platform
				// separator.
				new java.net.URL(getSgmlPath());
			}catch (Exception ex){
				slash = System.getProperty("file.separator");	
			}
	
			DataElement.setExternalizer(new DataExternalizer(source, getSgmlPath() + slash + getSgmlDataFile()));
			Trace.trace(getLoggerCategory(), 32, "Settings:: initialize Data ok");
	
			FormatElement.setExternalizer(new FormatExternalizer(source, getSgmlPath() + slash + getSgmlFormatFile()));
			Trace.trace(getLoggerCategory(), 32, "Settings:: initialize Format ok");
					
			Context.setExternalizer(new ContextExternalizer(source, getSgmlPath() + slash + getSgmlContextFile()));
			Trace.trace(getLoggerCategory(), 32, "Settings:: initialize Context ok");
					
						
			Service.setExternalizer(new ServiceExternalizer(source, getSgmlPath() + slash + getSgmlServiceFile()));
			Trace.trace(getLoggerCategory(), 32, "Settings:: initialize Service ok");
					
			DSEOperation.setExternalizer(new OperationExternalizer(source, getSgmlPath() + slash + getSgmlOperationFile()));
			Trace.trace(getLoggerCategory(), 32, "Settings:: initialize Operations ok");
					
			
			DataElement.setTxDataExternalizer(new DataExternalizer(source, getSgmlPath() + slash + txDataFileName));
			Trace.trace(getLoggerCategory(), 32, "Settings:: initialize TxData ok");
			
			FormatElement.setTxFmtsExternalizer(new FormatExternalizer(source, getSgmlPath() + slash + txFormatFileName));
			Trace.trace(getLoggerCategory(), 32, "Settings:: initialize TxFmt ok");
		}
		else {
			// Resources are looked up from the classpath root, through the class of the settings
			// object.
			DataElement.setExternalizer(new DataExternalizer(source, new java.io.BufferedInputStream(getSettings().getClass().getResourceAsStream("/" + getSgmlDataFile()))));
			
			FormatElement.setExternalizer(new FormatExternalizer(source, new java.io.BufferedInputStream(getSettings().getClass().getResourceAsStream("/" + getSgmlFormatFile()))));
					
			Context.setExternalizer(new ContextExternalizer(source, new java.io.BufferedInputStream(getSettings().getClass().getResourceAsStream("/" + getSgmlContextFile()))));
					
						
			Service.setExternalizer(new ServiceExternalizer(source, new java.io.BufferedInputStream(getSettings().getClass().getResourceAsStream("/" + getSgmlServiceFile()))));
					
			DSEOperation.setExternalizer(new OperationExternalizer(source, new java.io.BufferedInputStream(getSettings().getClass().getResourceAsStream("/" + getSgmlOperationFile()))));
											
			DataElement.setTxDataExternalizer(new DataExternalizer(source, new java.io.BufferedInputStream(getSettings().getClass().getResourceAsStream("/" + txDataFileName))));
			
			FormatElement.setTxFmtsExternalizer(new FormatExternalizer(source, new java.io.BufferedInputStream(getSettings().getClass().getResourceAsStream("/" + txFormatFileName))));
		}
	}

    /**
    * Method <CODE>readFromJar</CODE>
    * <br> 
    * Indicates the files should be read from the jar or using the URL/file connections
    * @return true if the files are located inside the jar file; false if the files are located using the URL/ File connection
    */
    public static boolean readFromJar() {
        String path = null;
        try {
            // Any failure here counts as "not from the jar", including settings not yet loaded.
            path = (String) getSettings().getValueAt("paths.sgml");
        }catch (Exception e) {
            System.out.println(e); 
            return false;
        }	
	     path.trim();
        // The match is exact and case-sensitive.
        if (path.equals("fromJAR")) {
           return true;
        }
        else  { 
           return false;
        }
    } 

	/**
	 * Method: <CODE>reinitializeContext</CODE>
	 * <br>Context points to a new file for a given source.
	 * @param source String that identifies valid values are Settings.MEMORY or Settings.FILE.
	 * <br>  Settings.MEMORY creates that Context attributes reside in memory.
	 * @exception DSEObjectNotFoundException problems accessing attributes (files names, etc.)
	 * @exception java.io.IOException problems accessing the files.
	 * @see com.ibm.dse.base.Settings#initializeExternalizers
	 */ 
	public static void reinitializeContext(String source) throws IOException, DSEObjectNotFoundException{
		// The current externalizer is ended before it is replaced, so one must already exist.
		Context.getExternalizer().end();
		if (! readFromJar())         
		    Context.setExternalizer(new ContextExternalizer(source, getSgmlPath() + getSgmlSeparator() + getSgmlContextFile()));
		else 
	    	Context.setExternalizer(new ContextExternalizer(source, new java.io.BufferedInputStream(getSettings().getClass().getResourceAsStream("/" + getSgmlContextFile()))));
	}

	/**
	 * Method <CODE>reinitializeData</CODE>
	 * <br>Data points to a new file for a given source.
	 * @param source String that identifies valid values are Settings.MEMORY or Settings.FILE.
	 * <br>  Settings.MEMORY creates that data attributes reside in memory.
	 * @exception DSEObjectNotFoundException problems accessing attributes (files names, etc.)
	 * @exception java.io.IOException problems accessing the files.
	 * @see com.ibm.dse.base.Settings#initializeExternalizers
	 */ 
	public static void reinitializeData(String source) throws IOException, DSEObjectNotFoundException {
		DataElement.getExternalizer().end();
		if (! readFromJar())
		   DataElement.setExternalizer(new DataExternalizer(source, getSgmlPath() + getSgmlSeparator() + getSgmlDataFile()));
		else
		   DataElement.setExternalizer(new DataExternalizer(source,  new java.io.BufferedInputStream(getSettings().getClass().getResourceAsStream("/" + getSgmlDataFile()))));
	}

	/**
	 * Method <CODE>reinitializeFormat</CODE>
	 * <br>Format points to a new file for a given source.
	 * @param source String that identifies valid values are Settings.MEMORY or Settings.FILE.
	 * <br>  Settings.MEMORY creates that Format attributes reside in memory.
	 * @exception DSEObjectNotFoundException problems accessing attributes (files names, etc.)
	 * @exception java.io.IOException problems accessing the files.
	 * @see com.ibm.dse.base.Settings#initializeExternalizers
	 */ 
	public static void reinitializeFormat(String source) throws IOException, DSEObjectNotFoundException {
		FormatElement.getExternalizer().end();
		if (! readFromJar()) 
		   FormatElement.setExternalizer(new FormatExternalizer(source, getSgmlPath() + getSgmlSeparator() + getSgmlFormatFile()));
		else
		   FormatElement.setExternalizer(new FormatExternalizer(source, new java.io.BufferedInputStream(getSettings().getClass().getResourceAsStream("/" + getSgmlFormatFile()))));
	}

	/**
	 * Method: <CODE>reinitializeOperation</CODE>
	 * <br>Operator points to a new file for a given source.
	 * @param source String that identifies valid values are Settings.MEMORY or Settings.FILE.
	 * <br>  Settings.MEMORY creates that Operation attributes reside in memory.
	 * @exception java.io.IOException problems accessing the files.
	 * @exception DSEObjectNotFoundException problems accessing attributes (files names, etc.)
	 * @see com.ibm.dse.base.Settings#initializeExternalizers
	 */
	public static void reinitializeOperation(String source) throws IOException, DSEObjectNotFoundException{
		DSEOperation.getExternalizer().end(); 
	if (! readFromJar()) 
		DSEOperation.setExternalizer(new OperationExternalizer(source, getSgmlPath() + getSgmlSeparator() + getSgmlOperationFile()));
	else
		DSEOperation.setExternalizer(new OperationExternalizer(source, new java.io.BufferedInputStream(getSettings().getClass().getResourceAsStream("/" + getSgmlOperationFile()))));
	}

	/**
	 * Method <CODE>reinitializeService</CODE>
	 * <br>Service points to a new file for a given source.
	 * @param source String that identifies valid values are Settings.MEMORY or Settings.FILE.
	 * <br>  Settings.MEMORY creates that Service attributes reside in memory.
	 * @exception java.io.IOException problems accessing the files.
	 * @exception DSEObjectNotFoundException problems accessing attributes (files names, etc.)
	 * @see com.ibm.dse.base.Settings#initializeExternalizers
	 */
	public static void reinitializeService(String source) throws IOException, DSEObjectNotFoundException{
		Service.getExternalizer().end();
		if (! readFromJar())       
		   Service.setExternalizer(new ServiceExternalizer(source, getSgmlPath() + getSgmlSeparator() + getSgmlServiceFile()));
		else 
           Service.setExternalizer(new ServiceExternalizer(source, new java.io.BufferedInputStream(getSettings().getClass().getResourceAsStream("/" + getSgmlServiceFile()))));
	}	

	/**
	 * <CODE>reset</CODE>
	 * <br> reset the Settings values, the settings are read from the "DSE.INI", and the static objects
	 * parametrized accordingly.
	 */
	public static void reset() throws IOException, DSEObjectNotFoundException, DSEException{
		// The file is looked for in the directory chosen by getIniPath().
		Settings.reset(getIniPath() + System.getProperty("file.separator") + "DSE.INI");
		System.out.println("Settings:: reset ok");
	} 

	/**
	 * <CODE>reset</CODE>
	 * <br> reset the Settings values, the settings are read from the given stream, and the static objects
	 * parametrized accordingly.
	 * @param file BufferedInputStream from which the settings are read.
	 */
	public static void reset(BufferedInputStream file) throws IOException, DSEObjectNotFoundException, DSEException {
		// Services of the root context are terminated before their externalizers are ended.
		if (Context.getRoot() != null) Context.getRoot().terminateServices();
		resetExternalizers();
		// Settings stay null until the new collection is read, and remain null if reading fails.
		Settings.setSettings(null);
		DataElement.setExternalizer(new DataExternalizer("memory", file));
		// The stream must hold a top-level "settings" element.
		Settings.setSettings( (KeyedCollection) DataElement.getExternalizer().readObject("settings"));
		// This must run after setSettings, since it reads the tags groups from the new settings.
		resetTagClassTables();
		// The reading externalizer is ended here. The others stay ended until
		// initializeExternalizers or a reinitialize method creates new ones.
		DataElement.getExternalizer().end();

		// This clears the cached sgml path so that the next call resolves it from the new
		// settings. iniPath is not changed by this overload.
		sgmlFullPath = null;
		try {
			// Only "yes" turns the bar on. A missing key leaves the current state as it was.
			if (((String) settings.getValueAt("showProgressBar")).equals("yes")){
				Settings.showProgressBar( true );
			}else {
				Settings.showProgressBar( false );
			}
		}catch (DSEObjectNotFoundException ex){
			//do nothing... it is an optional parameter
		}
	} //reset
	
	/**
	 * <CODE>reset</CODE>
	 * <br> reset the Settings values, the settings are read from the "DSE.INI", and the static objects
	 * parametrized accordingly.
	 * @param file String with the full path where the settings file resides.
	 */
	public static void reset(String file) throws IOException, DSEObjectNotFoundException, DSEException {
		if (Context.getRoot() != null) Context.getRoot().terminateServices();
		resetExternalizers();
		Settings.setSettings(null);
		DataElement.setExternalizer(new DataExternalizer("memory", file));
		// kept to resolve relative sgml paths
		Settings.iniPath = file;
		Settings.setSettings( (KeyedCollection) DataElement.getExternalizer().readObject("settings"));
		resetTagClassTables();
		DataElement.getExternalizer().end();

		sgmlFullPath = null;
		try {
			if (((String) settings.getValueAt("showProgressBar")).equals("yes")){
				Settings.showProgressBar( true );
			}else {
				Settings.showProgressBar( false );
			}
		}catch (DSEObjectNotFoundException ex){
			//do nothing... it is an optional parameter
		}
	} //reset
	
    /**
     * <CODE>reset</CODE>
     * <br> reset the Settings values, the settings are read from the "DSE.INI", and the static objects
     * parametrized accordingly.
     * @param file URL with the full path where the settings file resides.
     */
    public static void reset(java.net.URL file) throws IOException, DSEObjectNotFoundException, DSEException {
		if (Context.getRoot() != null) Context.getRoot().terminateServices();
		resetExternalizers();
		Settings.setSettings(null);
		DataElement.setExternalizer(new DataExternalizer(file));
		// kept to resolve relative sgml paths
		Settings.iniPath = file.toString();
		Settings.setSettings( (KeyedCollection) DataElement.getExternalizer().readObject("settings"));
		resetTagClassTables();
		DataElement.getExternalizer().end();

		sgmlFullPath = null;
		try {
			if (((String) settings.getValueAt("showProgressBar")).equals("yes")){
				Settings.showProgressBar( true );
			}else {
				Settings.showProgressBar( false );
			}
		}catch (DSEObjectNotFoundException ex){
			//do nothing... it is an optional parameter
		}
    } //reset

	/**
	 * <CODE>resetExternalizers</CODE>
	 * <br> ends the externalizers so that new externalizers can be created.
	 */
	public static void resetExternalizers() throws IOException {
		// These tables stay null until resetTagClassTables rebuilds them.
		tagClassTableForData = null;
		tagClassTableForFormats = null;
		tagClassTableForContexts = null;
		tagClassTableForServices = null;
		// Each externalizer is ended only if one exists.
		if (DataElement.externalizer != null ) DataElement.externalizer.end();
		if (FormatElement.externalizer != null) FormatElement.externalizer.end();
		if (Context.externalizer != null) Context.externalizer.end();
		if (Service.externalizer != null) Service.externalizer.end();
		if (DSEOperation.externalizer != null) DSEOperation.externalizer.end();
	}

	/**
	 * <CODE>resetTagClassTables</CODE>
	 * <br> Rebuild the hash table that associates tag name with its respective owner class.
	 * @exception DSEObjectNotFoundException problems accessing attributes (files names, etc.)
	 * @see com.ibm.dse.base.Settings#getTagClassTableForData
	 */
	public static void resetTagClassTables() throws DSEObjectNotFoundException {
		//Data
		tagClassTableForData = new Hashtable();
		// Each table is assigned before its group is looked up. If a group is missing, that table
		// stays empty, and later tables keep their previous value.
		Vector dataElements = ((KeyedCollection) getSettings().getElementAt("tags.data")).getElements();
		Enumeration enumTags = dataElements.elements();
		DataField currentDataField;
		while (enumTags.hasMoreElements()) {
			currentDataField = (DataField) enumTags.nextElement();
			// A tag with no class name gets "java.lang.Object". This is needed because Hashtable
			// rejects null values. The default is also written back into the settings field. If a
			// tag name repeats, the later entry wins.
			if (currentDataField.getValue() == null) currentDataField.setValue("java.lang.Object");
			tagClassTableForData.put(currentDataField.getName(),currentDataField.getValue());
		}
		//Formats
		tagClassTableForFormats = new Hashtable();
		Vector formatElements = ((KeyedCollection) getSettings().getElementAt("tags.formats")).getElements();
		enumTags = formatElements.elements();
		while (enumTags.hasMoreElements()) {
			currentDataField = (DataField) enumTags.nextElement();
			if (currentDataField.getValue() == null) currentDataField.setValue("java.lang.Object");
			tagClassTableForFormats.put(currentDataField.getName(),currentDataField.getValue());
		}
		//Contexts
		tagClassTableForContexts = new Hashtable();
		Vector contextElements = ((KeyedCollection) getSettings().getElementAt("tags.contexts")).getElements();
		enumTags = contextElements.elements();
		while (enumTags.hasMoreElements()) {
			currentDataField = (DataField) enumTags.nextElement();
			if (currentDataField.getValue() == null) currentDataField.setValue("java.lang.Object");
			tagClassTableForContexts.put(currentDataField.getName(),currentDataField.getValue());
		}
		//Services
		tagClassTableForServices = new Hashtable();
		Vector serviceElements = ((KeyedCollection) getSettings().getElementAt("tags.services")).getElements();
		enumTags = serviceElements.elements();
		while (enumTags.hasMoreElements()) {
			currentDataField = (DataField) enumTags.nextElement();
			if (currentDataField.getValue() == null) currentDataField.setValue("java.lang.Object");
			tagClassTableForServices.put(currentDataField.getName(),currentDataField.getValue());
		}
	}

	/**
	 * void <CODE>set</CODE>
	 * <br> adds settings read from the given file to the current settings.
	 * @param file String with the full path where the setting file resides.
	 */
	public static void set(String file) throws IOException, DSEObjectNotFoundException {
		// This ends every externalizer, but only a temporary data externalizer is created again,
		// and it is ended below.
		resetExternalizers();
		DataElement.setExternalizer(new DataExternalizer("memory", file));
		// The first top-level element of the file is appended to the loaded settings, which must
		// not be null. The cached simple tag sets are not rebuilt.
		settings.addElement( (DataElement) DataElement.getExternalizer().readObject(0));
		resetTagClassTables();
		DataElement.getExternalizer().end();
	}

	/** 
	 * void <CODE>setSettings</CODE>
	 * <br> set the object where settings and the programs domain settings reside.
	 * @param arg_settings KeyedCollection with the "Settings" part of the setting file.
	 * @see com.ibm.dse.base.Settings#getSettings
	 */
	public static void setSettings( KeyedCollection arg_settings) {
		settings = arg_settings;
	}   
	
	/**
	 * Method: <CODE>setTID</CODE>
	 * <br> change the TID of the running node.
	 * @param tid String the new TID.
	 */
	public static void setTID( String tid ){
		try {
			// An existing TID is updated; a missing one is added as a new field. An invalid
			// argument is ignored.
			settings.setValueAt("TID", tid);
		}catch (DSEObjectNotFoundException ex){
			DataField tidField = new DataField();
			tidField.setName("TID");
			tidField.setValue(tid);
			settings.addElement(tidField);
		}catch (DSEInvalidArgumentException ex) {}
	}

	/** 
	 * void <CODE>showProgressBar</CODE>
	 * <br> set if the progress bar should be shown during input/output operation.
	 * @param state boolean if false the progress status bar will be hidden, true the bar is displayed.
	 */
	public static void showProgressBar( boolean state) {
		showProgressBar = state;        
	}
	
	private static String getSgmlSeparator() {
		try {
			// A URL sgml path keeps "/" as the joiner; a file path uses the platform separator.
			new java.net.URL(getSgmlPath());
			return "/";
		}catch (Exception ex){
			return System.getProperty("file.separator");
		}
	}

	public static String getLoggerCategory() {
		return "com.ibm.dse.base.Settings";
	}
}
