package com.ibm.dse.base;

import com.ibm.dse.base.types.DSEType;
import com.ibm.dse.base.types.DSETypeExternalizer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Enumeration;

/** This class has three main responsibilities: <UL>
 *   <LI> 1. it knows the settings from the .INI file
 *   <LI> 2. it provides access to the external service files
 *   <LI> 3. it knows how to initialize the end process
 */
public class Settings
{
  /**
   * This is null until a reset or setSettings. It is replaced as a whole on every reset.
   */
  private static KeyedCollection settings;
  /**
   * These tag tables map tag names to class names. resetExternalizers sets them to null and
   * resetTagClassTables rebuilds them.
   */
  private static Hashtable tagClassTableForData = new Hashtable();
  private static Hashtable tagClassTableForFormats = new Hashtable();
  private static Hashtable tagClassTableForServices = new Hashtable();
  private static Hashtable tagClassTableForContexts = new Hashtable();
  private static Hashtable tagClassTableForOperations = new Hashtable();
  private static Hashtable tagClassTableForProcessors = new Hashtable();
  private static Hashtable tagClassTableForTypes = new Hashtable();
  /**
   * These flags are set by checkForOptionalExternalFiles at each reset. They control loading,
   * linking and tag tables for types, views and processors.
   */
  private static boolean typeIncluded = false;
  private static boolean viewIncluded = false;
  private static boolean processorIncluded = false;
  /** constant indicating that the input file corresponds to memory */
  public final static String MEMORY = "memory";
  /** constant indicating that the input file corresponds to a file */
  public final static String FILE = "file";
  /** constant indicating that the input files are all grouped together */
  public final static String MODULARITYGROUPED = "grouped";
  /** constant indicating that each service file is on a separate file */
  public final static String MODULARITYSPLIT = "split";
  /** constant indicating that grouped and separate input files are mixed */
  public final static String MODULARITYMIXED = "mixed";
  /** constant indicating that the element is a composed element (container) of one or more elements */
  public static String COMPOSED_TAG = "compound";
  /** signature for modularity when DSE.INI is not available or give any value */
  public static String modularityDefaultValue = MODULARITYGROUPED;
  /**
   * This is the cache for getSgmlPath. Null means it will be recomputed; every reset sets it back
   * to null.
   */
  public static String sgmlFullPath = null;
  /** full path to the DSE.INI file */
  public static String iniPathAndFileName = null;
  /** initial buffer size when reading tags into an in-memory-string */
  public static int initialBufferSize = 40 * 1024;
  /** show progress bar at start-up if true */
  public static boolean showProgressBar = false;
  /**
   * Accessors are cached by kind, but only after an initializer stores them. This table is
   * replaced with an empty one in resetExternalizers.
   */
  private static Hashtable externalizerAccessors = new Hashtable(3);

/** Check for file files related to the extensions to the framework, such as type
 *  processor and view
 */
public static void checkForOptionalExternalFiles()
{
  // Each flag is true only if its files.* key exists. The value itself is not checked here.
  try {
    getSgmlProcessorFile();
    processorIncluded = true;
  }
  catch(DSEObjectNotFoundException e) {
     processorIncluded = false;
  }
  try {
    getSgmlViewFile();
     viewIncluded = true;
  }
  catch(DSEObjectNotFoundException e) {
     viewIncluded = false;
  }
  try {
    getSgmlTypeFile();
    typeIncluded = true;
  }
  catch(DSEObjectNotFoundException e) {
     typeIncluded = false;
  }
}
/** This is a powerful method to find a file name when a relative path is given <BR>
 *  Suppose you have a base file name of: filesystem/path1/path2/{FileA} <BR>
 *  and a relative file name of a third file as:  ./path3/{FileB} <BR>
 *  <B>Relative to FileA, what is the full path for FileB?</B> <BR?
 *   it should be: filesystem/path1/path2/path3/{FileB} <BR>
 *  <B>What will happen if you have something like that</B><BR>
 *  <BLOCKQUOTE><TT> base -> UNIX/Windows/user/OS2/DSE.INI <BR>
 *  Search -> ../../IBM/AS/DSE.INI <BR>
 *  base -> //server/unix/general/demodata1/DSE.INI <BR>
 *  Search -> ../../pcdemodata1/DSE.INI </TT></BLOCKQUOTE>
 *  This method handles all these cases and returns a well formed file name <BR>
 *  (a path that is not real file system may be returned but it is well formed and suitable for reading
 *   as an URL)
 *  <B> IMPORTANT </B> <BR>
 *  this method will continue searching through the base path only as much up as the
 *  number of dots indicate. <BR>
 * @param basePath is the base paht (the path of the file to search relative to it
 * @param sgmlPath is the relative path of the object we are searching for
 * @param separator  the proper characters for directory separation in this system
 * @return the full path, or null if it cannot be built
  */
public static String createFullPath(String basePath, String sgmlPath, String separator )
{
  // Worked example with separator "/". Base "a/b/c/DSE.INI" and "../x/y" give initialPath "a/b/c",
  // then "a/b", and the result "a/b/x/y". The relative path "./x" gives "a/b/c/x".
  int separatorIndex = basePath.lastIndexOf(separator);
  if (separatorIndex != -1) {
      String initialPath = basePath.substring(0,separatorIndex);
      // Each pass removes one leading segment up to the first separator. Only ".." segments also
      // move initialPath one level up; "." segments do not.
      while (sgmlPath.startsWith(".") || sgmlPath.startsWith("..")){
          if(sgmlPath.startsWith("..") ){
             separatorIndex = initialPath.lastIndexOf(separator);
             // This returns null when the relative path climbs above the first separator of the
             // base path.
             if(separatorIndex == -1)
               return null;
             initialPath = initialPath.substring(0,separatorIndex);
          }
          separatorIndex = sgmlPath.indexOf(separator);
          // A relative path that is only dots with no separator after them, such as "..", cannot
          // be resolved and gives null.
          if(separatorIndex == -1)
             return null;
          else
             sgmlPath = sgmlPath.substring(separatorIndex + 1, sgmlPath.length());
      }
      return initialPath + separator + sgmlPath;
  }
  // A base path with no separator has no directory part, so no full path can be built.
  return null;
}
/** This is a powerful method to find a file name when a relative path is given <BR>
 *  Suppose you have a base file name of: filesystem/path1/path2/{FileA} <BR>
 *  and a relative file name of a third file as:  ./path3/{FileB} <BR>
 *  <B>Relative to FileA, what is the full path for FileB?</B> <BR?
 *   it should be: filesystem/path1/path2/path3/{FileB} <BR>
 *  <B>What will happen if you have something like that</B><BR>
 *  <BLOCKQUOTE><TT> base -> UNIX/Windows/user/OS2/DSE.INI <BR>
 *  Search -> ../../IBM/AS/DSE.INI <BR>
 *  base -> //server/unix/general/demodata1/DSE.INI <BR>
 *  Search -> ../../pcdemodata1/DSE.INI </TT></BLOCKQUOTE>
 *  This method handles all these cases and returns a well formed file name <BR>
 *  (a path that is not real file system but suitable for reading as an URL may returned)
 *  <B> IMPORTANT </B> <BR>
 *  this method stops going up when it reaches the separator at index 6 (the end of the URL protocol part)
 * @param basePath is the base paht (the path of the file to search relative to it
 * @param sgmlPath is the relative path of the object we are searching for
 * @param separator  the proper characters for directory separation in this system
 * @return the full path, or null if it cannot be built
  */
public static String createFullPathForURL(String basePath, String sgmlPath, String separator )
{
  int separatorIndex = basePath.lastIndexOf(separator);
  if (separatorIndex != -1) {
      String initialPath = basePath.substring(0,separatorIndex);
      while (sgmlPath.startsWith(".") || sgmlPath.startsWith("..")){
          if(sgmlPath.startsWith("..") ){
             separatorIndex = initialPath.lastIndexOf(separator);
             if(separatorIndex == -1 || separatorIndex == 6)
               return null;
             initialPath = initialPath.substring(0,separatorIndex);
          }
          separatorIndex = sgmlPath.indexOf(separator);
          if(separatorIndex == -1)
             return null;
          else
             sgmlPath = sgmlPath.substring(separatorIndex + 1, sgmlPath.length());
      }
      return initialPath + separator + sgmlPath;
  }
  return null;
}
/** This method returns the externalizer accessor of the given kind,
 * as specified in the .INI file under the tag: <BLOCKQUOTE><TT>externalizerAccessors</TT></BLOCKQUOTE>
 */
public static ExternalizerAccessor getExternalizerAccessor(String kind) throws DSEObjectNotFoundException, IOException {
   // Accessors are looked up by kind ("data", "format", "context", "service", "operation", "type",
   // "processor", "view") in externalizerAccessors.
   Class accessorClass = null;
   ExternalizerAccessor ea = null;
   ea = (ExternalizerAccessor)externalizerAccessors.get(kind);
   if (ea != null) {
      return ea;
   }
   // If the settings have no externalizerAccessors entry for the kind, the
   // DSEObjectNotFoundException from getValueAt reaches the caller. The initializer methods take
   // that as the signal to use the built-in externalizer.
   String className =
         (String) getSettings().getValueAt("externalizerAccessors." + kind);
   // A new instance is made on each uncached call. This method does not store it; the initializer
   // methods put it into externalizerAccessors themselves.
   try {
      accessorClass = Class.forName(className);
      ea = (ExternalizerAccessor) accessorClass.newInstance();
      return ea;
   }
   catch (Exception e) {
      // Any reflection failure becomes an IOException naming the kind. That includes an unknown
      // class, a class that is not an ExternalizerAccessor, or no accessible no-argument
      // constructor.
      throw new IOException("Error creating externalizer accessor for: '" + kind + "'.  Nested exception: " + e);
   }
}
/** This method returns all externalizer accessors created
  */
public static Hashtable getExternalizerAccessors() {
   return externalizerAccessors;
}
/** This method returns the name of the .INI file used to configure the application
  * @return A String corresponding to the file name of the .INI file <BR>
  *  The complete spec of the path to the .INI used depend on the order
  * of searching for it.  <BR>
  * The method searches for the file in the following order:
  * <OL><LI> 1. as indicated by the field <TT> iniPathAndFileName </TT>
  * <LI> 2. in the current directory
  * <LI> 3. as indicated by the system property DSE
  * <LI> 4. as indicated by the &quot;C:&BackSlash;DSE&BackSlash;DSE.INI&quot; </OL>
  */
public static String getIniFileName()
{
  String pathAndFile = getIniPathAndFileName();
  // If the platform separator does not occur, the path is cut after the last "/", which covers
  // URLs and JAR paths. With neither separator, index 0 makes the whole string the file name.
  int cuttingIndex = pathAndFile.lastIndexOf(System.getProperty("file.separator"));
  if (cuttingIndex <0)
     cuttingIndex = pathAndFile.lastIndexOf("/") + 1; // if is an URL or a JAR
  else
     cuttingIndex = cuttingIndex + (System.getProperty("file.separator")).length();
  // Example: "C:\DSE\DSE.INI" with separator "\" is cut at index 7, giving "DSE.INI".
  return pathAndFile.substring(cuttingIndex);
}
/** This method returns the path of the .INI file used to configure the application
  * @return A String corresponding to the path (source) of a .INI file <BR>
  *  The complete spec of the path to the .INI used depend on the order
  * of searching for it.  <BR>
  * The method searches for the file in the following order:
  * <OL><LI> 1. as indicated by the field <TT> iniPathAndFileName </TT>
  * <LI> 2. in the current directory
  * <LI> 3. as indicated by the system property DSE
  * <LI> 4. as indicated by the &quot;C:&BackSlash;DSE&BackSlash;DSE.INI&quot; </OL>
  */
public static String getIniPath()
{
  String pathAndFile = getIniPathAndFileName();
  int cuttingIndex = pathAndFile.lastIndexOf(System.getProperty("file.separator"));
  if (cuttingIndex <0)
     cuttingIndex = pathAndFile.lastIndexOf("/") + 1; // if is an URL or a JAR
  else
     cuttingIndex = cuttingIndex + (System.getProperty("file.separator")).length();
  // The path keeps its trailing separator. Example: "./DSE.INI" gives "./". With no separator at
  // all the path is "".
  return pathAndFile.substring(0,cuttingIndex);
}
/** This method returns the full path (source) of the .INI file used to configure the application
  * @return A String with the full path of the .INI file <BR>
  *  The complete spec of the path to the .INI used depend on the order
  * of searching for it.  <BR>
  * The method searches for the file in the following order:
  * <OL><LI> 1. as indicated by the field <TT> iniPathAndFileName </TT>
  * <LI> 2. a DSE.INI file in the current directory
  * <LI> 3. a DSE.INI file in the directory given by the system property <TT> DSE </TT>
  * <LI> 4. as indicated by the &quot;C:&BackSlash;DSE&BackSlash;DSE.INI&quot; </OL>
  */
public static String getIniPathAndFileName()
{
  String environmentPath;
  // The search order is: the explicit field, then DSE.INI in the working directory, then the
  // directory named by system property DSE, then a fixed default.
  if(iniPathAndFileName != null)
     return iniPathAndFileName;
  File iniFile = new File("DSE.INI"); // this check is in the current directory
  if(iniFile.isFile()) {
   // A file found in the working directory is returned as a relative path, so later resolution
   // depends on the working directory.
   return "." + System.getProperty("file.separator") +  "DSE.INI";
  }
  environmentPath = System.getProperty("DSE");
  if(environmentPath != null) {
    String pathAndFile = environmentPath + System.getProperty("file.separator") + "DSE.INI";
    iniFile = new File(pathAndFile); // this check is in the directory given by the DSE property
    if(iniFile.isFile()) {
      return pathAndFile;
    }
  }
  // This last default is returned without checking that it exists.
  return "C:\\DSE\\DSE.INI" ;
}
/** Return the method being used to send or receive data (i.e. the value for &quot;modularity&quot; in &quot;settings&quot;)
  * <BR>can be MODULARITYSPLIT, MODULARITYGROUPED or MODULARITYMIXED
  */
public static String getModularityValue()
{
  try {
    return (String)getSettings().getValueAt("modularity");
  } catch (DSEObjectNotFoundException e) {
    return modularityDefaultValue;
  }
}
/** Return the settings KeyedCollection associated to the DSE.INI file
  */
public static KeyedCollection getSettings()
{
  // This is null until reset or setSettings has run. Almost every lookup in this class needs it
  // set first.
  return settings;
}
/** this method returns the value from the .INI file found under the key (D) DSE->files->context
  * @return a String
  */
public static String getSgmlContextFile()throws DSEObjectNotFoundException
{
  return (String) getSettings().getValueAt("files.context");
}
/** this method returns the value from the .INI file found under the key (D) DSE->files->data
  * @return a String
  */
public static String getSgmlDataFile()throws DSEObjectNotFoundException
{
  return (String) getSettings().getValueAt("files.data");
}
/** this method returns the value from the .INI file found under the key (D) DSE->files->format
   @return a String
*/
public static String getSgmlFormatFile()throws DSEObjectNotFoundException
{
  return (String) getSettings().getValueAt("files.format");
}
/** returns the value from the .INI file found under the key DSE->files->operation
  * @return a string
  */
public static String getSgmlOperationFile()throws DSEObjectNotFoundException
{
  return (String) getSettings().getValueAt("files.operation");
}
/** this method returns the full path of the entities, built from the value in the .INI file
  * found under the key (D) DSE->paths->entities
  * @return a String, or null when the entities are read from a JAR
  */
public static String getSgmlPath()throws DSEObjectNotFoundException
{
  // The result is cached in sgmlFullPath until the next reset clears it. The "fromJAR" case
  // returns null without caching. A relative path that cannot be resolved also caches null.
  if (sgmlFullPath == null) {
      String entitiesPath = (String) getSettings().getValueAt("paths.entities");
      String initialPath = getIniPathAndFileName();
      // The comparison is exact and case sensitive. The caller must treat null as "read entities
      // as resources from the classpath".
      if (entitiesPath.equals("fromJAR")) {
         return null; // signal to return a way to read from current jar
      }
      // The URL constructor is used only as a test. A value that parses as a URL is kept
      // unchanged.
      try {
         new URL(entitiesPath);
         sgmlFullPath = entitiesPath;
      }
      catch (MalformedURLException e) { // the entities path is not a URL
         // Both slash styles are turned into the platform separator before the absolute-path test.
         char sep = System.getProperty("file.separator").charAt(0);
         entitiesPath = entitiesPath.replace('/',sep);
         entitiesPath = entitiesPath.replace('\\',sep);
         // The path counts as absolute if it starts with the separator or has a drive letter, for
         // example "D:\data" where index 1 is ':'.
         if (entitiesPath.startsWith(System.getProperty("file.separator")) ||
               (entitiesPath.length() > 1 && entitiesPath.charAt(1) == ':')) {
            sgmlFullPath = entitiesPath; // path is absolute
         }
         else { // path is relative to the iniPathAndFileName
            // A relative entities path is resolved against the .INI location. URL syntax is used
            // when that location itself parses as a URL.
            try {
               new URL(initialPath); // initialPath is a URL
               sgmlFullPath = createFullPathForURL(initialPath,entitiesPath,"/");
            }
            catch (MalformedURLException e2) {
               sgmlFullPath = createFullPath(initialPath,entitiesPath,System.getProperty("file.separator"));
            }
         }
      }
  }
  return sgmlFullPath;
}
/** this method returns the value from the .INI file found under the key (D) DSE->files->processor
  * @return a String
  */
public static String getSgmlProcessorFile()throws DSEObjectNotFoundException
{
  return (String) getSettings().getValueAt("files.processor");
}
/** This method looks up the self defined operation with the given id in the settings.
* RETURNS an array with three elements:
*  array.getElementAt(0) is an object Boolean -> Yes this is a self defined operattion <BR>
*                                             -> No this is not a self defined operation     <BR>
*  array.getElementAt(1) is an object String -> the name of the operation file <BR>
*  array.getElementAt(2) is an object String -> the path of the operation definition file <BR>
*                 only filled for a self defined operation
* @param aSelfDefinedOperationId -Id of the DSEOperation, including namespace.prefix if any
*/
public static Object[] getSgmlSelfDefinedOperation(String aSelfDefinedOperationId)
{
   // Slot 0 is whether the id is defined under files.operations. Slot 1 is the file name; it
   // defaults to the field name plus ".XML". Slot 2 is the directory.
   Object[] data = new Object[3];
   try{
      OperField anOperationDataField = (OperField) getSettings().getElementAt("files.operations." + aSelfDefinedOperationId);
      data[0] = new Boolean(true);
      if (anOperationDataField.getValue() != null)
         data[1] = (String)anOperationDataField.getValue();
      else
         data[1] = anOperationDataField.getName() + ".XML";
      if(anOperationDataField.getPath() != null)
         data[2]= anOperationDataField.getPath();
      // An empty path is replaced by paths.operations, or by the entities path when that key is
      // absent. The entities path is null when reading from a JAR.
      if ( data[2] == null || data[2].equals("") ) {   // is 'path' empty ?
         try {
            data[2] = getSettings().getValueAt("paths.operations");}
         catch (DSEObjectNotFoundException e) {
                data[2] = getSgmlPath();
          }
      }
   }
   catch (DSEObjectNotFoundException e){
      // For an undefined id only slot 1 gets a name derived from the id; slot 2 stays null.
      data[0] = new Boolean(false);
      data[1] = aSelfDefinedOperationId + ".XML";
   }
   return data;
}
/** This method looks up the self defined processor with the given id in the settings.
* RETURNS an array with three elements:
*  array.getElementAt(0) is an object Boolean -> Yes this is a self defined processor <BR>
*                                             -> No this is not a self defined processor     <BR>
*  array.getElementAt(1) is an object String -> the name of the processor file <BR>
*  array.getElementAt(2) is an object String -> the path of the processor definition file <BR>
*                 only filled for a self defined processor
* @param aSelfDefinedProcessorId -Id of the Processor, including namespace.prefix if any
*/
public static Object[] getSgmlSelfDefinedProcessor(String aSelfDefinedProcessorId)
{
   // Same layout as getSgmlSelfDefinedOperation, but looked up under files.processors. The default
   // extension is ".SGM" and the fallback directory key is paths.processors.
   Object[] data = new Object[3];
   try{
      OperField aProcessorDataField = (OperField) getSettings().getElementAt("files.processors." + aSelfDefinedProcessorId);
      data[0] = new Boolean(true);
      if (aProcessorDataField.getValue() != null)
         data[1] = (String)aProcessorDataField.getValue();
      else
         data[1] = aProcessorDataField.getName() + ".SGM";
      if(aProcessorDataField.getPath() != null)
         data[2]= aProcessorDataField.getPath();
      if ( data[2] == null || data[2].equals("") ) { // is 'path' empty ?
         try {
            data[2] = getSettings().getValueAt("paths.processors");}
         catch (DSEObjectNotFoundException e) {
            data[2] = getSgmlPath();
         }
      }
   }
   catch (DSEObjectNotFoundException e){
      data[0] = new Boolean(false);
      data[1] = aSelfDefinedProcessorId + ".SGM";
   }
   return data;
}
/** This method looks up the self defined view with the given id in the settings.
* RETURNS an array with three elements:
*  array.getElementAt(0) is an object Boolean -> Yes this is a self defined view <BR>
*                                             -> No this is not a self defined view     <BR>
*  array.getElementAt(1) is an object String -> the name of the view file <BR>
*  array.getElementAt(2) is an object String -> the path of the view definition file <BR>
*                 only filled for a self defined view
* @param aSelfDefinedViewId -Id of the View, including namespace.prefix if any
*/
public static Object[] getSgmlSelfDefinedView(String aSelfDefinedViewId)
{
   // Same layout, looked up under files.views. The default extension is ".SGM" and the fallback
   // directory key is paths.views.
   Object[] data = new Object[3];
   try{
      OperField aViewDataField = (OperField) getSettings().getElementAt("files.views." + aSelfDefinedViewId);
      data[0] = new Boolean(true);
      if (aViewDataField.getValue() != null)
         data[1] = (String)aViewDataField.getValue();
      else
         data[1] = aViewDataField.getName() + ".SGM";
      if(aViewDataField.getPath() != null)
         data[2]= aViewDataField.getPath();
      if ( data[2] == null || data[2].equals("") ) { // is 'path' empty ?
         try {
            data[2] = getSettings().getValueAt("paths.views");}
         catch (DSEObjectNotFoundException e) {
                data[2] = getSgmlPath();
         }
      }
   }
   catch (DSEObjectNotFoundException e){
      data[0] = new Boolean(false);
      data[1] = aSelfDefinedViewId + ".SGM";
   }
   return data;
}
/** this method returns the value from the .INI file found under the key (D) DSE->files->service
   @return a String
 */
 public static String getSgmlServiceFile()throws DSEObjectNotFoundException
{
  return (String) getSettings().getValueAt("files.service");
}
/** this method returns the value from the .INI file found under the key (D) DSE->files->type
  * @return a String
*/
public static String getSgmlTypeFile()throws DSEObjectNotFoundException
{
  return (String) getSettings().getValueAt("files.type");
}
/** this method returns the value from the .INI file found under the key (D) DSE->files->view
  * @return a String
  */
public static String getSgmlViewFile()throws DSEObjectNotFoundException
{
  return (String) getSettings().getValueAt("files.view");
}
/** return a Vector of tags. The  tags is dependent of the onvironment parameters
  @param aFileName full name of the file to be searched
  @param aKindOfFile type of file. Must be the constants : data, format, context, service,
  type, operation, processor, view OR settings

  @return a Vector of DataField(s) of returned tags
*/
public static Vector getSimpleTags(String aFileName, String aKindOfFile) throws IOException, DSEObjectNotFoundException
{
  Vector theSimpleTags = new Vector();
  // The settings file has a fixed tag set because the tags.* groups it defines are not known until
  // it has been read.
  if(aKindOfFile.equals("settings")){ // the settings file only uses a fixed set of simple tags
      DataField field = new DataField();
      field.setName("field");
      theSimpleTags.addElement(field);
      DataField refData = new DataField();
      refData.setName("refData");
      theSimpleTags.addElement(refData);
      DataField operField = new DataField();
      operField.setName("operDef");
      theSimpleTags.addElement(operField);
      DataField procField = new DataField();
      procField.setName("procDef");
      theSimpleTags.addElement(procField);
      DataField viewField = new DataField();
      viewField.setName("viewDef");
      theSimpleTags.addElement(viewField);
      DataField traceRequesterField = new DataField();
      traceRequesterField.setName("traceRequester");
      theSimpleTags.addElement(traceRequesterField);
  }
  else{
     // Each group below adds its tags to the Vector in a fixed order: data, formats, contexts,
     // services, operations, processors, views, types. An unknown kind gives an empty Vector.
     if (aKindOfFile.equals("data") || aKindOfFile.equals("processor") ||
          aKindOfFile.equals("view") || aKindOfFile.equals("operation")) {
        Enumeration dataTagsKColl = ((KeyedCollection)getSettings().getElementAt("tags.data")).getEnumeration();
        DataField aTag;
        while (dataTagsKColl.hasMoreElements()) {
              aTag = (DataField) dataTagsKColl.nextElement();
              // Tags whose description equals COMPOSED_TAG are left out. COMPOSED_TAG is public
              // and not final, so changing it changes this filter everywhere.
              if (!(aTag.getDescription().equals(Settings.COMPOSED_TAG)))
                  theSimpleTags.addElement(aTag);  // only NO Composed Simpe Tags are added
        }
     }
     if (aKindOfFile.equals("format") || aKindOfFile.equals("operation") ||
         aKindOfFile.equals("view") || aKindOfFile.equals("processor")) {
        Enumeration formatTagsKColl = ((KeyedCollection)getSettings().getElementAt("tags.formats")).getEnumeration();
        DataField aTag;
        while (formatTagsKColl.hasMoreElements()) {
              aTag = (DataField) formatTagsKColl.nextElement();
              if (!(aTag.getDescription().equals(Settings.COMPOSED_TAG)))
                  theSimpleTags.addElement(aTag);  // only NO Composed Simpe Tags are added
        }
     }
     if (aKindOfFile.equals("context") || aKindOfFile.equals("view") ||
           aKindOfFile.equals("processor") || aKindOfFile.equals("operation")) {
        Enumeration containerTagsKColl = ((KeyedCollection)getSettings().getElementAt("tags.contexts")).getEnumeration();
        DataField aTag;
        while (containerTagsKColl.hasMoreElements()) {
              aTag = (DataField) containerTagsKColl.nextElement();
              if (!(aTag.getDescription().equals(Settings.COMPOSED_TAG)))
                  theSimpleTags.addElement(aTag);  // only NO Composed Simpe Tags are added
        }
     }
     if (aKindOfFile.equals("service") || aKindOfFile.equals("view") ||
           aKindOfFile.equals("processor") || aKindOfFile.equals("operation")) {
         Enumeration serviceTagsKColl = ((KeyedCollection)getSettings().getElementAt("tags.services")).getEnumeration();
         DataField aTag;
         while (serviceTagsKColl.hasMoreElements()) {
              aTag = (DataField) serviceTagsKColl.nextElement();
              if (!(aTag.getDescription().equals(Settings.COMPOSED_TAG)))
                  theSimpleTags.addElement(aTag);  // only NO Composed Simpe Tags are added
     }  }
     // Operation tags go only to operation and view files, not to processor files.
     if (aKindOfFile.equals("operation") || aKindOfFile.equals("view")) {
         Enumeration operationTagsKColl = ((KeyedCollection)getSettings().getElementAt("tags.operations")).getEnumeration();
         DataField aTag;
         while (operationTagsKColl.hasMoreElements()) {
              aTag = (DataField) operationTagsKColl.nextElement();
              if (! (aTag.getDescription().equals(Settings.COMPOSED_TAG)))
                  theSimpleTags.addElement(aTag);  // only NO Composed Simpe Tags are added
    }  }
     // Processor, view and type tags are added only when their files.* key was present at the last
     // reset.
     if (isProcessorIncluded() && aKindOfFile.equals("processor")) {
          Enumeration processorTagsKColl = ((KeyedCollection)getSettings().getElementAt("tags.processors")).getEnumeration();
          DataField aTag;
          while (processorTagsKColl.hasMoreElements()) {
              aTag = (DataField) processorTagsKColl.nextElement();
              if (!(aTag.getDescription().equals(Settings.COMPOSED_TAG)))
                  theSimpleTags.addElement(aTag);  // only NO Composed Simpe Tags are added
          }      }
      if (isViewIncluded() && aKindOfFile.equals("view")) {
         Enumeration viewTagsKColl = ((KeyedCollection)getSettings().getElementAt("tags.views")).getEnumeration();
         DataField aTag;
         while (viewTagsKColl.hasMoreElements()) {
              aTag = (DataField) viewTagsKColl.nextElement();
              if (!(aTag.getDescription().equals(Settings.COMPOSED_TAG)))
                  theSimpleTags.addElement(aTag);  // only NO Composed Simpe Tags are added
         }      }
     if (isTypeIncluded() && (aKindOfFile.equals("type") ||
                              aKindOfFile.equals("operation")||
                              aKindOfFile.equals("view")||
                              aKindOfFile.equals("processor"))){
        Enumeration typeTagsKColl = ((KeyedCollection)getSettings().getElementAt("tags.types")).getEnumeration();
        DataField aTag;
        while (typeTagsKColl.hasMoreElements()) {
             aTag = (DataField) typeTagsKColl.nextElement();
             if (!(aTag.getDescription().equals(Settings.COMPOSED_TAG)))
                  theSimpleTags.addElement(aTag);  // only NO Composed Simpe Tags are added
        }
  }   }
   return theSimpleTags;
}
/** This method returns the hash table containing
   the key-originatorName and value-originatorClass for Contexts.
*/
public static Hashtable getTagClassTableForContexts() {
  return tagClassTableForContexts;
}
/** This method returns the hash table containing
   the key-originatorName and value-originatorClass for Data.
   <P>
   If the table has not been set up, a new table with the default
   data tags is returned.
 */
public static Hashtable getTagClassTableForData() {
  // This is null only between resetExternalizers and resetTagClassTables. During that window a new
  // default table is returned on each call and is not stored.
  if(tagClassTableForData == null){
     Hashtable table = new Hashtable();
     table.put ("field", "com.ibm.dse.base.DataField");
     table.put ("operDef", "com.ibm.dse.base.OperField");
     table.put ("procDef", "com.ibm.dse.base.OperField");
     table.put ("viewDef", "com.ibm.dse.base.OperField");
     table.put ("kColl", "com.ibm.dse.base.KeyedCollection");
     table.put ("iColl", "com.ibm.dse.base.IndexedCollection");
     table.put ("traceRequester", "com.ibm.dse.base.TraceRequesterField");
     return table;
  }
  else
     return tagClassTableForData;
}

/** This method returns the hash table containing
   the key-originatorName and value-originatorClass for Formats.
*/
public static Hashtable getTagClassTableForFormats() {
  return tagClassTableForFormats;
}

/** This method returns the hash table containing
   the key-originatorName and value-originatorClass for Operations.
*/
public static Hashtable getTagClassTableForOperations() {
  return tagClassTableForOperations;
}

/** This method returns the hash table containing
   the key-originatorName and value-originatorClass for Processors.
*/
public static Hashtable getTagClassTableForProcessors() {
  return tagClassTableForProcessors;
}

/** This method returns the hash table containing
   the key-originatorName and value-originatorClass for Services.
*/
public static Hashtable getTagClassTableForServices()
{
  return tagClassTableForServices;
}
/** This method returns the hash table containing
   the key-originatorName and value-originatorClass for Types.
*/
public static Hashtable getTagClassTableForTypes() {
  return tagClassTableForTypes;
}
/** this method is used to return the temporal file in use
@return a String containing the temporal file to be used as a File instance name
*/
public static String getTemporalFile()
{
  return "tmp.sgm";
}
/** this method returns the TID from the settings, or the host name of this machine
@ return a string localhost name or if failed &quot;????????&quot;; does not return null
*/
public static String getTID(){
  // A stored TID wins. Otherwise the host name is looked up and stored, so later calls read it
  // from the settings.
  try {
     return settings.getElementAt("TID").getValue().toString();
   }
  catch (DSEObjectNotFoundException e) {
    try {
        String hostName = InetAddress.getLocalHost().getHostName();
        setTID(hostName);
        return hostName;
     }
     catch (Exception e1) {
        if (Trace.doTrace("#CORE", 256, 8))
            Trace.trace("#CORE", 256, 8, "????????",  "Local hostname unknown.");
        return "????????";
     }
  }
  catch (Exception e) {
    // On any other failure, including settings not yet loaded, the host name is returned but not
    // stored.
    try {
        return InetAddress.getLocalHost().getHostName();
    }
    catch (UnknownHostException e1) {
        if (Trace.doTrace("#CORE", 256, 8))
            Trace.trace("#CORE", 256, 8, "????????",  "Local hostname unknown.");
        return "????????";
     }
  }
}

/** this method initialize the static externalizers.
*/
public static void initializeExternalizers () throws IOException, DSEObjectNotFoundException
{
   initializeExternalizers(MEMORY);

}
/** This method initializes the external services
   @ param unusedOption ignored; the external data is always loaded in memory
   @ exception IOException thrown when the modularity is not defined correctly
*/
public static void initializeExternalizers (String unusedOption) throws IOException, DSEObjectNotFoundException
{
   // The argument is ignored; MEMORY is always passed down.
   String option = MEMORY;

   String modularityValue = Settings.getModularityValue();
   // The value must be exactly "grouped", "split" or "mixed", with case significant. A missing key
   // counts as modularityDefaultValue.
   if (! (modularityValue.equals(MODULARITYGROUPED) || modularityValue.equals(MODULARITYSPLIT) || modularityValue.equals(MODULARITYMIXED)))
      throw new IOException("Modularity is incorrectly defined.  It must be either: 'grouped', 'split' or 'mixed'.");
   // Split modularity creates every externalizer with no grouped file and does not call
   // linkReferences here.
   if (modularityValue.equals(MODULARITYSPLIT)){
      initializeSplitExternalizers();
   }
   else { // it is a grouped or mixed kind modularity
      if(!readFromJar()) // file is in the hard disk
        initializeExternalizersNotFromJar(option);
      else // file is in a jar
        initializeExternalizersFromJar(option);
      }

}
/** This method initializes the external services for JAR files
@param option  could be Settings.MEMORY or Settings.FILE
*/
public static void initializeExternalizersFromJar (String option) throws IOException, DSEObjectNotFoundException
{
    ExternalizerAccessor dataAccessor = null;
    ExternalizerAccessor formatAccessor = null;
    ExternalizerAccessor containerAccessor = null;
    ExternalizerAccessor serviceAccessor = null;
    ExternalizerAccessor operationAccessor = null;
    ExternalizerAccessor typeAccessor = null;
    ExternalizerAccessor processorAccessor = null;
    ExternalizerAccessor viewAccessor = null;
   // Each kind first tries a configured ExternalizerAccessor. If none is configured, it falls back
   // to the framework's own externalizer reading the same file. Files are read as classpath
   // resources from the root, "/" plus the name under files.*.
   System.out.println("reading from JAR file ...");

   try {
      dataAccessor = Settings.getExternalizerAccessor("data");
      externalizerAccessors.put("data",dataAccessor);
      dataAccessor.createExternalizer(option,
      new BufferedInputStream(getSettings().getClass().getResourceAsStream("/" + getSgmlDataFile())));
   }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      DataElement.setExternalizer(new DataExternalizer(option,
      new BufferedInputStream (getSettings().getClass() .getResourceAsStream("/" +  getSgmlDataFile())),
        "data"));
   }

   try {
      formatAccessor = Settings.getExternalizerAccessor("format");
      externalizerAccessors.put("format",formatAccessor);
      formatAccessor.createExternalizer(option,
      new BufferedInputStream (getSettings().getClass() .getResourceAsStream("/" +  getSgmlFormatFile())));
   }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      FormatElement.setExternalizer(new FormatExternalizer(option,
      new BufferedInputStream (getSettings().getClass() .getResourceAsStream("/" +  getSgmlFormatFile()))));
   }

   try {
      containerAccessor = Settings.getExternalizerAccessor("context");
      externalizerAccessors.put("context",containerAccessor);
      containerAccessor.createExternalizer(option,
      new BufferedInputStream (getSettings().getClass() .getResourceAsStream("/" +  getSgmlContextFile())));
   }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      Context.setExternalizer(new ContextExternalizer(option,
      new BufferedInputStream (getSettings().getClass() .getResourceAsStream("/" +  Settings.getSgmlContextFile()))));
   }

   try {
      serviceAccessor = Settings.getExternalizerAccessor("service");
      externalizerAccessors.put("service",serviceAccessor);
      serviceAccessor.createExternalizer(option,
      new BufferedInputStream (getSettings().getClass() .getResourceAsStream("/" +  Settings.getSgmlServiceFile())));
   }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      Service.setExternalizer(new ServiceExternalizer(option,
      new BufferedInputStream (getSettings().getClass() .getResourceAsStream("/" +  Settings.getSgmlServiceFile()))));
   }

   try {
      operationAccessor = Settings.getExternalizerAccessor("operation");
      externalizerAccessors.put("operation",operationAccessor);
      operationAccessor.createExternalizer(option,
      new BufferedInputStream (getSettings().getClass() .getResourceAsStream("/" +  Settings.getSgmlOperationFile())));
   }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      DSEOperation.setExternalizer(new OperationExternalizer(option,
      new BufferedInputStream (getSettings().getClass() .getResourceAsStream("/" +  Settings.getSgmlOperationFile()))));
   }

   // The type, processor and view files are loaded only when checkForOptionalExternalFiles found
   // their files.* keys.
   if(typeIncluded) {
     try {
       typeAccessor = Settings.getExternalizerAccessor("type");
       externalizerAccessors.put("type",typeAccessor);
       typeAccessor.createExternalizer(option,
       new BufferedInputStream (getSettings().getClass() .getResourceAsStream("/" +  Settings.getSgmlTypeFile())));
     }
     catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
        DSEType.setExternalizer(new DSETypeExternalizer(option,
        new BufferedInputStream (getSettings().getClass() .getResourceAsStream("/" + Settings.getSgmlTypeFile()))));
     }
   }

   // Processors and views have no built-in externalizer. With processorIncluded set, an
   // externalizerAccessors.processor entry is required, or DSEObjectNotFoundException is thrown.
   if(processorIncluded) {
      processorAccessor = Settings.getExternalizerAccessor("processor");
      externalizerAccessors.put("processor",processorAccessor);
      processorAccessor.createExternalizer(option,
       new BufferedInputStream (getSettings().getClass() .getResourceAsStream("/" + getSgmlProcessorFile())));
   }

   if(viewIncluded) {
      viewAccessor = Settings.getExternalizerAccessor("view");
      externalizerAccessors.put("view",viewAccessor);
      viewAccessor.createExternalizer(option,
       new BufferedInputStream (getSettings().getClass() .getResourceAsStream("/" + getSgmlViewFile())));
   }

   // Links run only after every file has been loaded, because linkReferences reads the
   // externalizer of each kind.
   linkReferences();
   System.gc();
}
/** This method initializes the external services
@param option  could be Settings.MEMORY or Settings.FILE
*/
public static void initializeExternalizersNotFromJar (String option) throws IOException, DSEObjectNotFoundException
{
    ExternalizerAccessor dataAccessor = null;
    ExternalizerAccessor formatAccessor = null;
    ExternalizerAccessor containerAccessor = null;
    ExternalizerAccessor serviceAccessor = null;
    ExternalizerAccessor operationAccessor = null;
    ExternalizerAccessor typeAccessor = null;
    ExternalizerAccessor processorAccessor = null;
    ExternalizerAccessor viewAccessor = null;
    // "/" is used when the entities path is a URL and the platform separator otherwise. If
    // getSgmlPath gives null, the URL test fails and the platform separator is chosen.
    String fileSeparator = "/";
    try {
      new URL(getSgmlPath());
    }
    catch (Exception e) {
       fileSeparator = System.getProperty("file.separator");
    }
   // Example: entities path "/app/sgml" plus data file "dse.data" gives "/app/sgml/dse.data" on a
   // system whose separator is "/".
   try {
      dataAccessor = Settings.getExternalizerAccessor("data");
      externalizerAccessors.put("data",dataAccessor);
      dataAccessor.createExternalizer(option,
      getSgmlPath() + fileSeparator + getSgmlDataFile());
   }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      DataElement.setExternalizer(new DataExternalizer(option,
      getSgmlPath() + fileSeparator + getSgmlDataFile(),"data"));
   }

   try {
      formatAccessor = Settings.getExternalizerAccessor("format");
      externalizerAccessors.put("format",formatAccessor);
      formatAccessor.createExternalizer(option,
      getSgmlPath() + fileSeparator + getSgmlFormatFile());
   }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      FormatElement.setExternalizer(new FormatExternalizer(option,
      getSgmlPath() + fileSeparator + getSgmlFormatFile()));
   }

   try {
      containerAccessor = Settings.getExternalizerAccessor("context");
      externalizerAccessors.put("context",containerAccessor);
      containerAccessor.createExternalizer(option,
      getSgmlPath() + fileSeparator + getSgmlContextFile());
   }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      Context.setExternalizer(new ContextExternalizer(option,
      getSgmlPath() + fileSeparator + getSgmlContextFile()));
   }

   try {
      serviceAccessor = Settings.getExternalizerAccessor("service");
      externalizerAccessors.put("service",serviceAccessor);
      serviceAccessor.createExternalizer(option,
      getSgmlPath() + fileSeparator + Settings.getSgmlServiceFile());
   }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      Service.setExternalizer(new ServiceExternalizer(option,
      getSgmlPath() + fileSeparator +  Settings.getSgmlServiceFile()));
   }

   try {
      operationAccessor = Settings.getExternalizerAccessor("operation");
      externalizerAccessors.put("operation",operationAccessor);
      operationAccessor.createExternalizer(option,
      getSgmlPath() + fileSeparator + Settings.getSgmlOperationFile());
   }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      DSEOperation.setExternalizer(new OperationExternalizer(option,
      getSgmlPath() + fileSeparator +  Settings.getSgmlOperationFile()));
   }

   if(typeIncluded) {
     try {
        typeAccessor = Settings.getExternalizerAccessor("type");
        externalizerAccessors.put("type",typeAccessor);
        typeAccessor.createExternalizer(option,
        getSgmlPath() + fileSeparator +  Settings.getSgmlTypeFile());
     }
     catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
       DSEType.setExternalizer(new DSETypeExternalizer(option,
       getSgmlPath() + fileSeparator +  Settings.getSgmlTypeFile()));
     }
   }

   if(processorIncluded) {
      processorAccessor = Settings.getExternalizerAccessor("processor");
      externalizerAccessors.put("processor",processorAccessor);
      processorAccessor.createExternalizer(option,
      getSgmlPath() + fileSeparator +  getSgmlProcessorFile());
   }

   if(viewIncluded) {
      viewAccessor = Settings.getExternalizerAccessor("view");
      externalizerAccessors.put("view",viewAccessor);
      viewAccessor.createExternalizer(option,
      getSgmlPath() + fileSeparator +  getSgmlViewFile());
   }

   linkReferences();
   System.gc();
}
/** This method initializes the split external services;
    each externalizer is created without a grouped file
 */
public static void initializeSplitExternalizers() throws IOException, DSEObjectNotFoundException
{
   ExternalizerAccessor dataAccessor = null;
   ExternalizerAccessor formatAccessor = null;
   ExternalizerAccessor containerAccessor = null;
   ExternalizerAccessor serviceAccessor = null;
   ExternalizerAccessor operationAccessor = null;
   ExternalizerAccessor typeAccessor = null;
   ExternalizerAccessor processorAccessor = null;
   ExternalizerAccessor viewAccessor = null;

   try {
      dataAccessor = Settings.getExternalizerAccessor("data");
      externalizerAccessors.put("data",dataAccessor);
      dataAccessor.createExternalizer();
   }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      DataElement.setExternalizer(new DataExternalizer());
   }

   try {
      formatAccessor = Settings.getExternalizerAccessor("format");
      externalizerAccessors.put("format",formatAccessor);
      formatAccessor.createExternalizer();
   }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      FormatElement.setExternalizer(new FormatExternalizer());
   }

   try {
      containerAccessor = Settings.getExternalizerAccessor("context");
      externalizerAccessors.put("context",containerAccessor);
      containerAccessor.createExternalizer();
   }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      Context.setExternalizer(new ContextExternalizer());
   }

   try {
      serviceAccessor = Settings.getExternalizerAccessor("service");
      externalizerAccessors.put("service",serviceAccessor);
      serviceAccessor.createExternalizer();
   }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      Service.setExternalizer(new ServiceExternalizer());
   }

   try {
      operationAccessor = Settings.getExternalizerAccessor("operation");
      externalizerAccessors.put("operation",operationAccessor);
      operationAccessor.createExternalizer();
   }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      DSEOperation.setExternalizer(new OperationExternalizer());
   }

   if(typeIncluded) {
     try {
        typeAccessor = Settings.getExternalizerAccessor("type");
        externalizerAccessors.put("type",typeAccessor);
        typeAccessor.createExternalizer();
     }
     catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
       DSEType.setExternalizer(new DSETypeExternalizer());
     }
   }

   if(processorIncluded) {
      processorAccessor = Settings.getExternalizerAccessor("processor");
      externalizerAccessors.put("processor",processorAccessor);
      processorAccessor.createExternalizer();
   }

   if(viewIncluded) {
      viewAccessor = Settings.getExternalizerAccessor("view");
      externalizerAccessors.put("view",viewAccessor);
      viewAccessor.createExternalizer();
   }
}
/** Return if the processor elements are included or not
  */
public static boolean isProcessorIncluded()
{
  return processorIncluded;
}
/** Return if the type elements are included or not
  */
public static boolean isTypeIncluded()
{
  return typeIncluded;
}
/** Return if the view elements are included or not
  */
public static boolean isViewIncluded()
{
  return viewIncluded;
}
/** This method goes through all services defined one by one to look and solve the references
 */
public static void linkReferences()throws IOException, DSEObjectNotFoundException
{
    // Kinds are linked in this order: type first, then data, format, context, operation, processor
    // and view. Services have no link step.
    Tag entireFileTag = null;

    if(typeIncluded) {
      try{
         ExternalizerAccessor ea = Settings.getExternalizerAccessor("type");
         ea.linkReferences();
      }
     catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
       try{
          DSEType.getExternalizer().initializeExternalizer();
       }
       catch (DSEException dse){
          throw new IOException("Unable to initialize Type externalizer.  " + dse);
       }
     }
   }

   // If no accessor is configured for a kind, the built-in externalizer of that kind is linked
   // instead.
   try{
      ExternalizerAccessor ea = Settings.getExternalizerAccessor("data");
      ea.linkReferences();
      }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      // A composed tag wraps all top-level tags of the file so they are linked as a single tree
      // starting at depth zero.
      entireFileTag = new Tag();
      entireFileTag.setSubTags(DataElement.getExternalizer().getTagInputStream().getTags());
      entireFileTag.setIsAComposedTag(true);
      ((DataExternalizer) DataElement.getExternalizer()).linkReferences(entireFileTag,entireFileTag,0);// first one the context
      // the second is the parent, but because it does not make sense in this moment,
      // it is the same as the first
      // the third is the depth i.e. zero
   }
   try{
      ExternalizerAccessor ea = Settings.getExternalizerAccessor("format");
      ea.linkReferences();
      }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      entireFileTag = new Tag();
      entireFileTag.setSubTags(FormatElement.getExternalizer().getTagInputStream().getTags());
      entireFileTag.setIsAComposedTag(true);
      ((FormatExternalizer) FormatElement.getExternalizer()).linkReferences(entireFileTag,entireFileTag,0);// first one the context
      // the second is the parent, but because it does not make sense in this moment,
      // it is the same as the first
      // the third is the depth i.e. zero
   }
   try{
      ExternalizerAccessor ea = Settings.getExternalizerAccessor("context");
      ea.linkReferences();
      }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      entireFileTag = new Tag();
      entireFileTag.setSubTags(Context.getExternalizer().getTagInputStream().getTags());
      entireFileTag.setIsAComposedTag(true);
      ((ContextExternalizer) Context.getExternalizer()).linkReferences(entireFileTag);
   }
   try{
      ExternalizerAccessor ea = Settings.getExternalizerAccessor("operation");
      ea.linkReferences();
      }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      entireFileTag = new Tag();
      entireFileTag.setSubTags(DSEOperation.getExternalizer().getTagInputStream().getTags());
      entireFileTag.setIsAComposedTag(true);
      ((OperationExternalizer) DSEOperation.getExternalizer()).linkReferences(entireFileTag,entireFileTag,0,0,DSEOperation.getExternalizer().getTagInputStream());
      // first: context, second: father, third: depth, fourth: child number, fifth: original tag inputstream
   }

   // Processors and views can only be linked through their accessors, which must then be
   // configured.
   if(processorIncluded) {
      ExternalizerAccessor ea = Settings.getExternalizerAccessor("processor");
      ea.linkReferences();
     }

   if(viewIncluded) {
      ExternalizerAccessor ea = Settings.getExternalizerAccessor("view");
      ea.linkReferences();
     }
}
/** This method returns if the file has to be read from a JAR or not
 * the criteria to define if it has to be read from a JAR is that the field appear as:
 * <BLOCKQUOTE><TT>
 *       entities = fromJAR <BR>
 * </TT></BLOCKQUOTE>
 * Capital and lower case in <I>fromJAR</I> is relevant
 */
public static boolean readFromJar()
{
   // The value is trimmed and compared exactly with "fromJAR". A missing key, unloaded settings or
   // a non-String value prints the exception and counts as false.
   String v = null;
   try {
      v = (String) Settings.getSettings().getValueAt("paths.entities");
   }
   catch (Exception e) { System.out.println(e);return false; }

   String s = v.trim();

   if (s.equals("fromJAR")) return true;
   else return false;
}
/**
 * Returns "/" when the entities path is a URL, else the platform file separator.
 */
private static String getSgmlSeparator()
{
   try {
      new URL(getSgmlPath());
      return "/";
   }
   catch (Exception e) {
      return System.getProperty("file.separator");
   }
}
/** This method is used by clients of the framework (i.e. the application)
* to reinitialize the envirofnment of services starting from the entities
* declared in the INI file to include a refresh of the external services  (i.e. a context)
@param option defined as Settings.MEMORY or Settings.FILE
*/
public static void reinitializeContext(String option)throws IOException, DSEObjectNotFoundException
{
   // Like initializeExternalizersNotFromJar, the reinitialize methods join the entities path and
   // the file name with "/" when the path is a URL, else with the platform separator.
   if (!readFromJar()) {
        try{
          ExternalizerAccessor ea = Settings.getExternalizerAccessor("context");
          ea.createExternalizer(option,
           getSgmlPath() + getSgmlSeparator() + getSgmlContextFile());
        }
        catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
           Context.setExternalizer(new ContextExternalizer(option,
           getSgmlPath() + getSgmlSeparator() + getSgmlContextFile()));
        }
   }
   else {
     try{
      ExternalizerAccessor ea = Settings.getExternalizerAccessor("context");
      ea.createExternalizer(option,
      new BufferedInputStream (getSettings().getClass().getResourceAsStream("/" + getSgmlContextFile())));
     }
     catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
        Context.setExternalizer(new ContextExternalizer(option,
        new BufferedInputStream (getSettings().getClass() .getResourceAsStream("/" +  getSgmlContextFile()))));
     }
   }
   // The reloaded context is linked again right away, because the old links belonged to the
   // replaced externalizer.
   try{
      ExternalizerAccessor ea = Settings.getExternalizerAccessor("context");
      ea.linkReferences();
     }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      Tag entireFileTag = new Tag();
      entireFileTag.setSubTags(Context.getExternalizer().getTagInputStream().getTags());
      entireFileTag.setIsAComposedTag(true);
      ((ContextExternalizer) Context.getExternalizer()).linkReferences(entireFileTag);
   }

}
/** This method is used by clients of the framework (i.e. the application)
* to reinitialize the environment of services starting from the entities
* declared in the INI file, doing a refresh of the external services (i.e. data)
@param option defined as Settings.MEMORY or Settings.FILE
*/
public static void reinitializeData(String option)throws IOException, DSEObjectNotFoundException
{
   if (!readFromJar()) {
       try{
          ExternalizerAccessor ea = Settings.getExternalizerAccessor("data");
          ea.createExternalizer(option,
          getSgmlPath() + getSgmlSeparator() + getSgmlDataFile());
        }
        catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
           DataElement.setExternalizer(new DataExternalizer(option,
           getSgmlPath() + getSgmlSeparator() + getSgmlDataFile(),"data"));
        }
   }
   else {
     try{
      ExternalizerAccessor ea = Settings.getExternalizerAccessor("data");
      ea.createExternalizer(option,
      new BufferedInputStream (getSettings().getClass().getResourceAsStream("/" + getSgmlDataFile())));
     }
     catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
        DataElement.setExternalizer(new DataExternalizer(option,
        new BufferedInputStream (getSettings().getClass() .getResourceAsStream("/" +  getSgmlDataFile())),
        "data"));
     }
   }
   try{
       ExternalizerAccessor ea = Settings.getExternalizerAccessor("data");
       ea.linkReferences();
      }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      Tag entireFileTag = new Tag();
      entireFileTag.setSubTags(DataElement.getExternalizer().getTagInputStream().getTags());
      entireFileTag.setIsAComposedTag(true);
      ((DataExternalizer) DataElement.getExternalizer()).linkReferences(entireFileTag,entireFileTag,0);// first one the context
      // the second is the parent, but because it does not make sense in this moment,
      // it is the same as the first
      // the third is the depth i.e. zero
   }
}
/** This method is used by clients of the framework (i.e. the application)
* to reinitialize the environment of services starting from the entities
* declared in the INI file, doing a refresh of the external services (i.e. format)
* @param option defined as Settings.MEMORY or Settings.FILE
*/
public static void reinitializeFormat(String option)throws IOException, DSEObjectNotFoundException
{
   if (!readFromJar()) {
       try{
          ExternalizerAccessor ea = Settings.getExternalizerAccessor("format");
          ea.createExternalizer(option,
           getSgmlPath() + getSgmlSeparator() + getSgmlFormatFile());
        }
        catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
           FormatElement.setExternalizer(new FormatExternalizer(option,
           getSgmlPath() + getSgmlSeparator() + getSgmlFormatFile()));
        }
   }
   else {
     try{
       ExternalizerAccessor ea = Settings.getExternalizerAccessor("format");
       ea.createExternalizer(option,
       new BufferedInputStream (getSettings().getClass().getResourceAsStream("/" + getSgmlFormatFile())));
      }
     catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
        FormatElement.setExternalizer(new FormatExternalizer(option,
        new BufferedInputStream (getSettings().getClass() .getResourceAsStream("/" +  getSgmlFormatFile()))));
     }
   }
   try{
         ExternalizerAccessor ea = Settings.getExternalizerAccessor("format");
         ea.linkReferences();
      }
   catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      Tag entireFileTag = new Tag();
      entireFileTag.setSubTags(FormatElement.getExternalizer().getTagInputStream().getTags());
      entireFileTag.setIsAComposedTag(true);
      ((FormatExternalizer) FormatElement.getExternalizer()).linkReferences(entireFileTag,entireFileTag,0);// first one the context
      // the second is the parent, but because it does not make sense in this moment,
      // it is the same as the first
      // the third is the depth i.e. zero
   }
}
/** This method is used by clients of the framework (i.e. the application)
* to reinitialize the environment of services starting from the entities
* declared in the INI file, doing a refresh of the external services (i.e. operation)
@param option defined as Settings.MEMORY or Settings.FILE
*/
public static void reinitializeOperation(String option)throws IOException, DSEObjectNotFoundException
{
    if (!readFromJar()) {
        try{
          ExternalizerAccessor ea = Settings.getExternalizerAccessor("operation");
          ea.createExternalizer(option,
              getSgmlPath() + getSgmlSeparator() + getSgmlOperationFile());
        }
        catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
          DSEOperation.setExternalizer(new OperationExternalizer(option,
          getSgmlPath() + getSgmlSeparator() + getSgmlOperationFile()));
        }
    }
    else {
     try{
      ExternalizerAccessor ea = Settings.getExternalizerAccessor("operation");
      ea.createExternalizer(option,
      new BufferedInputStream (getSettings().getClass().getResourceAsStream("/" + getSgmlOperationFile())));
      }
     catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      DSEOperation.setExternalizer(new OperationExternalizer(option,
      new BufferedInputStream (getSettings().getClass() .getResourceAsStream("/" +  getSgmlOperationFile()))));
     }
    }
    try{
         ExternalizerAccessor ea = Settings.getExternalizerAccessor("operation");
         ea.linkReferences();
      }
    catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
       Tag entireFileTag = new Tag();
       entireFileTag.setSubTags(DSEOperation.getExternalizer().getTagInputStream().getTags());
       entireFileTag.setIsAComposedTag(true);
       ((OperationExternalizer)DSEOperation.getExternalizer()).linkReferences(entireFileTag,entireFileTag,0,0,DSEOperation.getExternalizer().getTagInputStream());
       // first: context, second: father, third: depth, fourth: child number,
       //  fifth: original tag inputstream
    }

}
/** This method is used by clients of the framework (i.e. the application)
* to reinitialize the environment of services starting from the entities
* declared in the INI file, doing a refresh of the external services (i.e. Processor)
@param option defined as Settings.MEMORY or Settings.FILE
*/
public static void reinitializeProcessor(String option)throws IOException, DSEObjectNotFoundException
{
    // No built-in processor externalizer exists. A missing externalizerAccessors.processor entry
    // throws DSEObjectNotFoundException even when processorIncluded is false.
    if (!readFromJar()) {
       ExternalizerAccessor ea = Settings.getExternalizerAccessor("processor");
       ea.createExternalizer(option,
       getSgmlPath() + getSgmlSeparator() + getSgmlProcessorFile());
    }
    else {
      ExternalizerAccessor ea = Settings.getExternalizerAccessor("processor");
       ea.createExternalizer(option,
       new BufferedInputStream (getSettings().getClass().getResourceAsStream("/" + getSgmlProcessorFile())));
     }
    // The link step runs only when processors are included, though the reload above always runs.
    if(processorIncluded) {
        ExternalizerAccessor ea = Settings.getExternalizerAccessor("processor");
        ea.linkReferences();
     }
}
/** This method is used by clients of the framework (i.e. the application)
* to reinitialize the environment of services starting from the entities
* declared in the INI file, doing a refresh of the external services (i.e. service)

@param option defined as Settings.MEMORY or Settings.FILE
*/
public static void reinitializeService(String option)throws IOException, DSEObjectNotFoundException
{
    // Services are reloaded without a link step, the same as in linkReferences.
    if (!readFromJar()) {
        try{
           ExternalizerAccessor ea = Settings.getExternalizerAccessor("service");
           ea.createExternalizer(option,
           getSgmlPath() + getSgmlSeparator() + getSgmlServiceFile());
        }
        catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
            Service.setExternalizer(new ServiceExternalizer(option,
            getSgmlPath() + getSgmlSeparator() + getSgmlServiceFile()));
        }
   }
   else {
    try{
      ExternalizerAccessor ea = Settings.getExternalizerAccessor("service");
      ea.createExternalizer(option,
      new BufferedInputStream (getSettings().getClass().getResourceAsStream("/" + getSgmlServiceFile())));
     }
    catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
       Service.setExternalizer(new ServiceExternalizer(option,
       new BufferedInputStream (getSettings().getClass() .getResourceAsStream("/" +  getSgmlServiceFile()))));
    }
   }
}
/** This method is used by clients of the framework (i.e. the application)
* to reinitialize the environment of services starting from the entities
* declared in the INI file, doing a refresh of the external services (i.e. type)
@param option defined as Settings.MEMORY or Settings.FILE
*/
public static void reinitializeType(String option)throws IOException, DSEObjectNotFoundException
{
    if (!readFromJar()) {
        try{
           ExternalizerAccessor ea = Settings.getExternalizerAccessor("type");
           ea.createExternalizer(option,
           getSgmlPath() + getSgmlSeparator() + getSgmlTypeFile());
        }
        catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
          DSEType.setExternalizer(new DSETypeExternalizer(option,
          getSgmlPath() + getSgmlSeparator() + getSgmlTypeFile()));
        }
    }
    else {
     try{
        ExternalizerAccessor ea = Settings.getExternalizerAccessor("type");
        ea.createExternalizer(option,
        new BufferedInputStream (getSettings().getClass().getResourceAsStream("/" + getSgmlTypeFile())));
      }
     catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      DSEType.setExternalizer(new DSETypeExternalizer(option,
      new BufferedInputStream (getSettings().getClass() .getResourceAsStream("/" +  getSgmlTypeFile()))));
     }
    }
    // Types are not linked by tag tree. The built-in type externalizer is initialized instead, and
    // a failure is reported as an IOException.
    try{
      ExternalizerAccessor ea = Settings.getExternalizerAccessor("type");
      ea.linkReferences();
     }
    catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
      try{
         DSEType.getExternalizer().initializeExternalizer();
      }
      catch (DSEException dse){
         throw new IOException("Unable to initialize Type externalizer.  " + dse);
      }
    }
}
/** This method is used by clients of the framework (i.e. the application)
* to reinitialize the environment of services starting from the entities
* declared in the INI file,  doing a refresh of the external services (i.e. view)
@param option defined as Settings.MEMORY or Settings.FILE
*/
public static void reinitializeView(String option)throws IOException, DSEObjectNotFoundException
{
    // As with processors, views need a configured accessor for the reload, and the link step
    // depends on viewIncluded.
    if (!readFromJar()) {
        ExternalizerAccessor ea = Settings.getExternalizerAccessor("view");
        ea.createExternalizer(option,
        getSgmlPath() + getSgmlSeparator() + getSgmlViewFile());
    }
    else {
       ExternalizerAccessor ea = Settings.getExternalizerAccessor("view");
        ea.createExternalizer(option,
        new BufferedInputStream (getSettings().getClass().getResourceAsStream("/" + getSgmlViewFile())));
    }
    if(viewIncluded) {
         ExternalizerAccessor ea = Settings.getExternalizerAccessor("view");
         ea.linkReferences();
      }
}
/** This method uses the DSE.INI file in the path given by getIniPath
 * and reset the settings of THIS App to the settings in the .INI
 * <P>IMPORTANT: Settings used are the defined in the .INI file, any change to the  names of the referenced files
 *   in .INI will not have effect until a new reset is done
 */
public static void reset() throws IOException, DSEObjectNotFoundException, DSEException
{
   // getIniPath ends with a separator, so "DSE.INI" is appended directly. The file name is always
   // DSE.INI, whatever name the current .INI path uses.
   reset(getIniPath() + "DSE.INI");
}
/** This method creates the settings from the InputStream passed.
 */

public static void reset(BufferedInputStream aStream) throws IOException, DSEObjectNotFoundException, DSEException
{
   // Order matters throughout reset. The old root context's services stop first. Then
   // resetExternalizers ends the old externalizers, while the old settings and inclusion flags are
   // still in place, because it may have to look up the processor and view accessors. Only after
   // that are the settings cleared and reread.
   if(Context.getRoot() != null)
      Context.getRoot().terminateServices();
   // The stream variant leaves iniPathAndFileName as it was. Relative entity paths therefore still
   // resolve against the previous or searched-for .INI location.
   resetExternalizers();

   setSettings(null);
   // The settings are read with kind "settings". getSimpleTags gives that kind a fixed tag list,
   // since no tags.* entries exist until this read completes. The tag tables are null at this
   // point, so getTagClassTableForData hands out its built-in default table.
   DataElement.setExternalizer(new DataExternalizer(MEMORY, aStream, "settings"));
   setSettings((KeyedCollection) (DataElement.getExternalizer().readObject("settings")));
   // This must run before setupObjectCache and resetTagClassTables. The flags it sets decide
   // whether the processor and type tag tables are built.
   checkForOptionalExternalFiles();
   setupObjectCache();
   resetTagClassTables();
   DataElement.getExternalizer().end();
   // This clears the cached entities path so the next getSgmlPath call resolves paths.entities
   // from the settings just read.
   sgmlFullPath = null;
   // Only the exact value "yes" turns the progress bar on. Any other value turns it off. If the
   // key is absent, the current setting is kept.
   try {
      if (((String)settings.getValueAt("showProgressBar")).equals("yes"))
          showProgressBar(true);
      else
          showProgressBar(false);
   }
   catch (DSEObjectNotFoundException e) {}
}
/** This method uses the .INI file as indicated by parameter
* and reset the settings of THIS App to the settings in the .INI
* <P>IMPORTANT: Settings used are the defined in the .INI file, any change to the  names of the referenced files
*   in .INI will not have effect until a new reset is done
*/
public static void reset(String aFile) throws IOException, DSEObjectNotFoundException, DSEException
{
   // Same sequence as reset(BufferedInputStream). Here iniPathAndFileName is also set, so
   // getIniPath, getIniFileName and relative entity paths resolve against this file.
   if(Context.getRoot() != null)
      Context.getRoot().terminateServices();
   resetExternalizers();

   setSettings(null);
   DataElement.setExternalizer(new DataExternalizer(MEMORY, aFile, "settings"));
   // This is set before the settings are parsed. From here on, getIniPathAndFileName returns this
   // value and skips its search.
   iniPathAndFileName = aFile;
   setSettings((KeyedCollection) (DataElement.getExternalizer().readObject("settings")));
   checkForOptionalExternalFiles();
   setupObjectCache();
   resetTagClassTables();
   DataElement.getExternalizer().end();
   sgmlFullPath = null;
   try {
      if (((String)settings.getValueAt("showProgressBar")).equals("yes"))
          showProgressBar(true);
      else
          showProgressBar(false);
   }
   catch (DSEObjectNotFoundException e) {}
}
/** This method use the .INI file as a URL
 * and reset the settings of THIS App to the settings in the .INI
 * <P>IMPORTANT: Settings used are the defined in the .INI file, any change to the  names of the referenced files
 *   in .INI will not have effect until a new reset is done
 */
public static void reset(URL aURL) throws IOException, DSEObjectNotFoundException, DSEException
{
   // Same sequence as the other reset methods, but the source is a URL. The URL text becomes
   // iniPathAndFileName, so a relative paths.entities is resolved with createFullPathForURL.
   if(Context.getRoot() != null)
      Context.getRoot().terminateServices();
   resetExternalizers();

   setSettings(null);
   DataElement.setExternalizer(new DataExternalizer(aURL, "settings"));
   iniPathAndFileName = aURL.toString();
   setSettings((KeyedCollection) (DataElement.getExternalizer().readObject("settings")));
   checkForOptionalExternalFiles();
   setupObjectCache();
   resetTagClassTables();
   DataElement.getExternalizer().end();
   sgmlFullPath = null;
   try {
      if (((String)settings.getValueAt("showProgressBar")).equals("yes"))
          showProgressBar(true);
      else
          showProgressBar(false);
   }
   catch (DSEObjectNotFoundException e) {}
}
/** This method re-initialize the externalizers to support
* a reset of the framework without the need to terminate the application
*/
public static void resetExternalizers() throws IOException, DSEObjectNotFoundException
{
  // Between here and resetTagClassTables these tables are null. getTagClassTableForData copes with
  // that by returning defaults; the other getters return null in this window.
  tagClassTableForData = null;
  tagClassTableForFormats = null;
  tagClassTableForContexts = null;
  tagClassTableForServices = null;
  tagClassTableForOperations = null;
  tagClassTableForProcessors = null;
  tagClassTableForTypes = null;


  if(DataElement.externalizer != null)
     DataElement.externalizer.end();
  if(FormatElement.externalizer != null)
     FormatElement.externalizer.end();
  if(Context.externalizer != null)
     Context.externalizer.end();
  if(Service.externalizer != null)
     Service.externalizer.end();
  if(DSEOperation.externalizer != null)
     DSEOperation.externalizer.end();
  if(DSEType.externalizer != null)
     DSEType.externalizer.end();
  // These flags still hold the values from the previous settings. getExternalizerAccessor may
  // therefore need the old settings, which is why callers run this before replacing them. After a
  // reset that failed to read its file there are none, and no accessor of theirs to end.
  if(processorIncluded && getSettings() != null) {
     getExternalizerAccessor("processor").end();
  }
  if(viewIncluded && getSettings() != null) {
     getExternalizerAccessor("view").end();
  }
  // A fresh cache is installed, so accessors created under the old settings are never handed out
  // again.
  externalizerAccessors = new Hashtable(3);
}
/** this method is used to reset the tagClassTables */
public static void resetTagClassTables()  throws DSEObjectNotFoundException
{
   // Every call rebuilds the tables from the current settings. tags.data, tags.formats,
   // tags.contexts, tags.services and tags.operations must all exist, or
   // DSEObjectNotFoundException is thrown part way through.
   tagClassTableForData = new Hashtable(); // to be used later
   Enumeration elements =
   ((KeyedCollection)Settings.getSettings().getElementAt("tags.data")).getElements().elements();
   DataField element;
   while (elements.hasMoreElements()) {
      element = (DataField)elements.nextElement();
      // A tag without a class name is mapped to java.lang.Object. The default is also written back
      // into the settings element itself.
      if(element.getValue() == null)
        element.setValue("java.lang.Object");
      tagClassTableForData.put (element.getName(), element.getValue()); // add classname
   }
   tagClassTableForFormats = new Hashtable(); // to be used later
   elements =
   ((KeyedCollection)Settings.getSettings().getElementAt("tags.formats")).getElements().elements();
   while (elements.hasMoreElements()) {
      element = (DataField)elements.nextElement();
      if(element.getValue() == null)
        element.setValue("java.lang.Object");
      tagClassTableForFormats.put (element.getName(), element.getValue()); // add classname
   }
   tagClassTableForContexts = new Hashtable(); // to be used later
   elements =
   ((KeyedCollection)Settings.getSettings().getElementAt("tags.contexts")).getElements().elements();
   while (elements.hasMoreElements()){
      element = (DataField)elements.nextElement();
      if(element.getValue() == null)
        element.setValue("java.lang.Object");
      tagClassTableForContexts.put(element.getName(),element.getValue());
   }
   tagClassTableForServices = new Hashtable(); // to be used later
   elements =
   ((KeyedCollection)Settings.getSettings().getElementAt("tags.services")).getElements().elements();
   while (elements.hasMoreElements()){
      element = (DataField)elements.nextElement();
      if(element.getValue() == null)
        element.setValue("java.lang.Object");
      tagClassTableForServices.put(element.getName(),element.getValue());
   }
   tagClassTableForOperations = new Hashtable(); // to be used later
   elements =
   ((KeyedCollection)Settings.getSettings().getElementAt("tags.operations")).getElements().elements();
   while (elements.hasMoreElements()){
      element = (DataField)elements.nextElement();
      if(element.getValue() == null)
        element.setValue("java.lang.Object");
      tagClassTableForOperations.put(element.getName(),element.getValue());
   }
   // When processors or types are not included, these tables keep whatever resetExternalizers left
   // in them (null after a reset). There is never a table for views.
   if(processorIncluded) {
      tagClassTableForProcessors = new Hashtable(); // to be used later
      elements =
      ((KeyedCollection)Settings.getSettings().getElementAt("tags.processors")).getElements().elements();
      while (elements.hasMoreElements()){
         element = (DataField)elements.nextElement();
         if(element.getValue() == null)
          element.setValue("java.lang.Object");
         tagClassTableForProcessors.put(element.getName(),element.getValue());
      }
   }
   if(typeIncluded) {
      tagClassTableForTypes = new Hashtable(); // to be used later
      elements =
      ((KeyedCollection)Settings.getSettings().getElementAt("tags.types")).getElements().elements();
      while (elements.hasMoreElements()){
         element = (DataField)elements.nextElement();
         if(element.getValue() == null)
            element.setValue("java.lang.Object");
         tagClassTableForTypes.put(element.getName(),element.getValue());
      }

   }
}
/** this method is used to add the settings read from the given source. For internal use only
 * @param sourceName the name of the settings source to read
 */
public static void set(String sourceName) throws IOException, DSEObjectNotFoundException
{
   // The first element of the source is appended to the current settings, which must already be
   // loaded. The inclusion flags are not recomputed, so new files.* keys take effect only at the
   // next reset.
   resetExternalizers();
   DataElement.setExternalizer(new DataExternalizer(MEMORY, sourceName, "settings"));
   settings.addElement((DataElement)DataElement.getExternalizer().readObject(0));
   // The tag tables are rebuilt so tags added by the new element take effect.
   resetTagClassTables();
   DataElement.getExternalizer().end();
}
/** Set the settings (i.e. the .INI file) associated to this object
@param aKeyedCollection
*/
public static void setSettings(KeyedCollection aKeyedCollection)
{
  settings = aKeyedCollection;
}
/** This method is intended for internal use only and it is used to set the TID
(host name) in the settings, adding the field if it does not exist
@param aTID the host name
*/
public static void setTID(String aTID)
{
  // If TID does not exist yet, it is added as a new field. A DSEInvalidArgumentException leaves
  // the TID unchanged.
  try {
     settings.setValueAt("TID", aTID);
  }
  catch (DSEObjectNotFoundException e){
     DataField df = new DataField();
     df.setName("TID");
     df.setValue(aTID);
     settings.addElement(df);
  }
  catch (DSEInvalidArgumentException e){} // ignored
}
/** This method sets the file formats and operations caches
 */
public static void setupObjectCache()
{
   boolean isFormatEnabled = false;
   boolean isOperationEnabled = false;

   // Boolean(String) is true only for "true" in any letter case. Any other value, or a missing
   // key, disables the cache.
   try {
      isFormatEnabled = new Boolean((String)Settings.getSettings().getValueAt("initialization.enableFormatsCache")).booleanValue();
   }
   catch (DSEObjectNotFoundException e) {
      isFormatEnabled = false;
   }

   try {
      isOperationEnabled = new Boolean((String)Settings.getSettings().getValueAt("initialization.enableOperationsCache")).booleanValue();
   }
   catch (DSEObjectNotFoundException e) {
      isOperationEnabled = false;
   }

   FormatExternalizer.setCacheEnabled(isFormatEnabled);
   OperationExternalizer.setCacheEnabled(isOperationEnabled);
}
/** Show a progress bar to show the progress for the loading and parsing of files if true. <BR>
  * The default value is false.
  */
public static void showProgressBar(boolean aBoolean)
{
  showProgressBar = aBoolean;
}
}
