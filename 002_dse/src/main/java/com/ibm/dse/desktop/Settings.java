package com.ibm.dse.desktop;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class provides access to Group Of Property (represented as Hashtable objects) that may have values which are String objects.
 * This class is the container of all the group of properties loaded form the specifed source location.
 */
public class Settings extends java.util.Hashtable {

   private static final String COPYRIGHT=
       "Licensed Materials - Property of Examplesoft 5648-D89 " +
       "(C) Copyright Examplesoft Inc. 2000 All Rights Reserved. " +
       "US Government Users Restricted Rights - Use, duplication or " +
       "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc ";

  protected String dataSourceLocation = null;
  public static final int RESOURCE    = 0;
  public static final int FILE        = 1;
  public static final int DATABASE    = 2;

  /**
   * Both fields are static, so every Settings instance shares one source type and one loaded flag.
   * Once any instance has loaded, the others skip initialize.
   */
  private static int dataSourceType = FILE;
  private static boolean initialized = false;

  private static final char eolChar				 = '\n';
  private static final char quote					 = '"';
  private static final char equalChar			 = '=';
  private static final char beginGroupDescriptorChar = '[';
  private static final char endGroupDescriptorChar	 = ']';
  private static final char commentChar				 = ';';

  /**
   * Both keys begin with '=', and a parsed key never contains '=' because getKey stops at the
   * first one. So neither key can clash with a loaded property name.
   */
  private static final String commentKey = "=COMMENT@";
  private static final String orderKey	 = "=ORDER@"; //Note: needed to save
  // data in the same order
  // as they appear
  // originally in the file

  public static final String NullConstant = "null";

  static Class settingsClass;

public void flush() throws Exception {

  if (!initialized){
    throw new Exception("The data source hasn't been loaded");
  }

  try{
    switch(dataSourceType){
      case RESOURCE: {
        throw new Exception("The resource can't be written\n" + dataSourceLocation);
        }

      case FILE: {
        Writer writer			  = null;
        Enumeration keyEnum		  = null;
        String		key			  = null;
        Object		obj			  = null;

        writer = new BufferedWriter(new FileWriter(dataSourceLocation));
        try {
        if (dataSourceType == FILE){ // traditional format
          // The top-level order list exists only if initialize read at least one key or group,
          // or setProperty added a top-level key.
          // Flush writes items in this list's order, so an entry put into the table without being
          // added to the list is not written.
          keyEnum = ((Vector) get(orderKey)).elements(); // Vector object
          while (keyEnum.hasMoreElements()){
            key = (String) keyEnum.nextElement();
            obj = get(key);
            if (obj instanceof Hashtable) {
              // Comments that came before a group header are kept under the bare comment key
              // inside the group. They are written above the header.
              writeComments(writer, (Hashtable) obj, commentKey);
              writer.write(beginGroupDescriptorChar + key + endGroupDescriptorChar + "\r" + eolChar);
              Enumeration entryKey = ((Vector) ((Hashtable) obj).get(orderKey)).elements();
              while (entryKey.hasMoreElements()){
                String entryKeyStr = (String) entryKey.nextElement();
                if(!entryKeyStr.startsWith(commentKey)){
                  writeComments(writer, (Hashtable) obj, commentKey + entryKeyStr);
                  String entryValue = (String) ((Hashtable) obj).get(entryKeyStr);
                  // A value with a space or a line break is wrapped in quotes unless it already starts
                  // with one, so getValue strips them on reload. For example, a b is written as "a b".
                  if (entryValue.indexOf(" ") != -1 || entryValue.indexOf(eolChar) != -1) {
                    if (!entryValue.startsWith("\"")) {
                      entryValue = quote + entryValue + quote;
                    }
                  }
                  writer.write(entryKeyStr + equalChar + entryValue + "\r" + eolChar);
                }
              }

              // A blank line separates groups; blank lines are skipped when reading.
              writer.write("\r\n");
            }
            else { // String
              // A value containing a space or a line break is enclosed in quotes
              if (((String)obj).indexOf(" ") != -1 || ((String)obj).indexOf(eolChar) != -1) { // -1 means not found
                if (!((String)obj).startsWith("\"")) {
                  obj = quote + (String)obj + quote;
                }
              }

              writeComments(writer, this, commentKey + key);
              writer.write(key + equalChar + (String) obj + "\r" + eolChar);
            }
          }//while
          // Comments after the last item are kept under the bare comment key at top level.
          writeComments(writer, this, commentKey); // EOF comments
        }
        } finally {
          writer.close();
        }

        break;
        } //end the flush when source is a file

      default:{
        throw new Exception("Unknown data source type");
        }

    } //end switch
  }
  catch(IOException ioe){
    // Only the message of the I/O error is kept.
    throw new Exception(ioe.getMessage());
  }
}

private static final String getGroupDescriptor(String string) {

  // Drops the first and last characters: "[Main]" gives "Main".
  return string.substring(1, string.length() -1);
}

private static final String getKey(String string) {

  // Takes the text before the first '=' and trims it: " user = x" gives "user".
  return string.substring(0, string.indexOf(equalChar)).trim();
}

/**
 * Returns the property value associated with the specified key.
 * If the property is not found, the method returns null.
 * @param name the name of a settings; if null the method always returns null
 * @return java.lang.String: The property's value or null
 */
public String getProperty(String name) {

  if (name == null) return null;
  if (!initialized) {
    try {
      initialize();
    }
    catch(Exception exception) {
      System.err.println(exception.getMessage());
      return null;
    }
  }

  // Splits at the first dot only: "db.user.name" reads property "user.name" of group "db". A name
  // with no dot is top-level.
  int offset = name.indexOf('.');
  if (offset == -1)
    return getProperty(null, name);
  else
    return getProperty(
      name.substring(0, offset),
      name.substring(offset + 1));
}

/**
 * Returns the value of the property in the specified group; a null group means a top-level property.
 * @return java.lang.String: The property's value or null
 */
public String getProperty(String groupName, String propertyName) {

  if (propertyName == null) return null;
  if (!initialized) {
    try {
      initialize();
    }
    catch(Exception exception) {
      System.err.println(exception.getMessage());
      return null;
    }
  }
  if (groupName == null) {
    Object value = get(propertyName);
    return (value instanceof String) ? (String) value : null;
  } else {
      Hashtable proptable = getSettingsGroup(groupName);

      if (proptable != null) {
        String property = (String) proptable.get(propertyName);
        if (property == null) return null;
        return property;
      }

  }
  return null;
}

/**
 * Returns a <b>reference</b> to the Group of Property (represented as a Hashtable) for the specified group name.
 * If the key is not found, the method returns null.
 * @param groupName the name of a group of property; if null the method always returns null.
 * @return The reference to the Hashtable object
 */
public Hashtable getSettingsGroup(String groupName) {
  if (groupName == null) return null;

  if (!initialized) {
    try {
      initialize();
    }
    catch(Exception exception) {
      System.err.println(exception.getMessage());
      return null;
    }
  }

  // The returned table also holds the group's order and comment lists as Vector values. A key put
  // into it directly is not added to its order list, so flush does not write it.
  return (Hashtable)get(groupName);
}

/**
 * Returns a copy, not a <b>reference</b>, of the String values of the Group of Property for the specified group name.
 * If the key is not found, the method returns null.
 * @param groupName the name of a group of property; if null the method always returns null.
 */
public Hashtable getSettingsGroupValues(String groupName) {
  if (groupName  == null) return  null;

  if (!initialized) {
    try {
      initialize();
    }
    catch(Exception exception) {
      System.err.println(exception.getMessage());
      return null;
    }
  }

  Hashtable toReturn = new Hashtable();
  Hashtable ht = (Hashtable) get(groupName);
  if (ht == null) return null;

  String key   = null;
  Object value = null;

  for (Enumeration en = ht.keys(); en.hasMoreElements(); ){

    key = (String) en.nextElement();
    value = ht.get(key);

    // Skips the order and comment lists, which are stored as Vector values in the same table.
    if (value instanceof String) {
      toReturn.put(key, value);
    }
  }

  return toReturn;
}

private static final String getValue(String string, Reader reader) {

  String key = string.substring(string.indexOf(equalChar) + 1).trim();

  char			itsChar		 = 0x00;
  StringBuffer	itsBuffer	 = null;

  try{
    // A value quoted on one line loses its quotes: "a b" gives a b.
    if (key.length() > 1 && key.startsWith("\"") && key.endsWith("\"")) {

      key = key.substring(key.indexOf("\"") +1, key.lastIndexOf("\""));
    }
    else {
    // An opening quote with no closing quote on the line starts a multi-line value. Characters are
    // read straight from the reader up to the next quote, trimmed and joined with "\r\n". For
    // example, k="one followed by a line two" gives one\r\ntwo.
    if (key.startsWith("\"") && (key.length() == 1 || !key.endsWith("\""))) {

      key = key.substring(key.indexOf("\"") +1);
      itsBuffer = new StringBuffer();
      itsChar = (char) reader.read();

      while(itsChar != '"' && reader.ready() ) { // read up to the closing quote
        itsBuffer.append(itsChar);
        itsChar = (char) reader.read();
      }

      key = key + "\r\n" + itsBuffer.toString().trim();

      // Whatever follows the closing quote on its line is discarded, so the caller's next read
      // starts on a fresh line.
      itsChar = (char) reader.read();
      while(itsChar != eolChar && reader.ready() ) { // skip the rest of the line
        itsChar = (char) reader.read();
      }
    }
    }

  }
  catch(IOException ioe){
    // On an I/O error the value read so far is returned.
    System.err.println("Settings: I/O error reading the settings file\n" + ioe.getMessage());
  }

  return key;
}

protected void initialize() throws Exception {

  BufferedReader itsFile	   = null;
  try{

    switch(dataSourceType){

      case FILE: {
        itsFile = new BufferedReader(new FileReader(dataSourceLocation));
        break;
        }

      case RESOURCE: {
        // The Class object is cached in a static field after the first lookup.
        Class cl = settingsClass;
        if (cl == null) {
           try {
               cl = Class.forName("com.ibm.dse.desktop.Settings");
           } catch (ClassNotFoundException e) {
               throw new NoClassDefFoundError(e.getMessage());
           }
           settingsClass = cl;
        }
        // A relative resource name resolves against this class's package; a name starting with '/'
        // is taken from the classpath root.
        InputStream is = cl.getResourceAsStream(dataSourceLocation);
        if (is == null) {
          throw new Exception("Can't open the resource " + dataSourceLocation);
        }

        itsFile = new BufferedReader(new InputStreamReader(is));
        break;
        }

      default: {
        throw new Exception("Unknown data source type " + dataSourceType);
        }

    } //end switch


    if ((dataSourceType == RESOURCE) || (dataSourceType == FILE)) {
      char source = 0x00;
      StringBuffer sourceString = new StringBuffer();
      // An empty source produces no entries and leaves the table without an order list.
      boolean eof = itsFile.ready() ? false : true;

      Hashtable currentHashTable  = null;
      Vector	commentVector		= null;
      Vector	settingsOrderVector	= null;
      Vector	hashTableOrderVector= null;
      Vector nullVector			= null;

      String itsString = null;

      int c = 0;
      int pos = 0;

      while (!eof) {

        sourceString.setLength(0);

        boolean endOfLine = false;
        StringBuffer sb = new StringBuffer();
        while(!endOfLine) {
          source = (char) itsFile.read();
          if (source != eolChar) sb.append(source);
          // Reading stops at '\n' or when no more input is ready. A '\r' before the '\n' is
          // removed by the trim below.
          endOfLine = (source == eolChar) || !itsFile.ready();
        }
        itsString = sb.toString().trim();

        if (!isBlank(itsString)) {
          // Comment lines collect until the next group header or key. They are stored with that
          // item so flush writes them above it.
          if (isaComment(itsString)) { // a reference to save the comment

            if (commentVector == null) { // It's the first time
              commentVector = new Vector();
            }
            commentVector.addElement(itsString);// reference
          }
          else {

          if (isGroupDescriptor(itsString)) {

            // A group's order list is stored when the next header arrives, or after the loop for
            // the last group. So every loaded group has one, which setProperty relies on.
            if ((currentHashTable != null) && (hashTableOrderVector != null)) {
              // store the key order of the previous group
              currentHashTable.put(orderKey, hashTableOrderVector);
            }
            currentHashTable = new Hashtable();
            hashTableOrderVector = new Vector();

            if (commentVector != null) {
              // add the comment to the hashtable
              currentHashTable.put(commentKey, commentVector);
              commentVector = null;
            }

            String groupDescriptor = getGroupDescriptor (itsString);

            put(groupDescriptor, currentHashTable);

            if (settingsOrderVector == null) {
              settingsOrderVector = new Vector();
            }
            settingsOrderVector.addElement(groupDescriptor);
          }

          if (isKeyValuePair(itsString)) {
            String key		  = getKey   (itsString);
            String stringValue = getValue (itsString, itsFile);

            // Once a header has been read, every following key belongs to the latest group. Only
            // keys before the first header are top-level.
            if (currentHashTable != null) {
              currentHashTable.put(key, stringValue);
              hashTableOrderVector.addElement(key);

              if (commentVector != null) {
                // add the comment to the hashtable
                currentHashTable.put((commentKey + key), commentVector);
                commentVector = null;
              }
            }
            else {
              put(key, stringValue);

              if (settingsOrderVector == null) {
                settingsOrderVector = new Vector();
              }
              settingsOrderVector.addElement(key);

              if (commentVector != null) {
                // add the comment to the hashtable
                put((commentKey + key), commentVector);
                commentVector = null;
              }
            }
          }
          }
        }

        eof = itsFile.ready() ? false : true;
      }//end while

      // store the key order of the last group
      if (currentHashTable != null && hashTableOrderVector != null) {
        currentHashTable.put(orderKey, hashTableOrderVector);
      }

      if (settingsOrderVector != null) {
        put(orderKey, settingsOrderVector);
      }

      if (commentVector != null) {
        put(commentKey, commentVector);  // terminal comments...
        commentVector = null;
      }

		itsFile.close();

		itsFile				 = null;
		currentHashTable	 = null;
		commentVector		 = null;
		settingsOrderVector  = null;
		hashTableOrderVector = null;

    }

    // Set only after a complete load, so a failed load leaves it false and the next access tries
    // again.
    initialized = true;
  }

  catch(IOException ioe){
      throw new Exception("InitializationFile Exception: " + ioe.getMessage());
  }
  finally {
    if (itsFile != null) itsFile.close();
  }
}

private static final boolean isaComment(
  String source) {

  // Expects a non-empty string; the caller checks isBlank first.
  if (source.charAt(0) == commentChar) return true;
  return false;
}

private static final boolean isBlank(String string) {

  if (string == null ) return true;
  if (string.trim().length() == 0) return true;
  return false;
}

private static final boolean isGroupDescriptor(String string) {

  if ((string.charAt(0) == beginGroupDescriptorChar) &&
    (string.charAt(string.length() -1) == endGroupDescriptorChar)) return true;
  return false;
}

private static final boolean isKeyValuePair(String string) {

  // Any line with '=' counts: "a=b=c" gives key "a" and value "b=c".
  if (string.indexOf(equalChar) != -1) return true;
  return false;
}

/**
 * Removes the property for the specified name.
 */
public void removeProperty(String name) {
  if (name == null) return;

  if (!initialized) {
    try {
      initialize();
    }
    catch(Exception exception) {
      System.err.println(exception.getMessage());
      return;
    }
  }

  int offset = name.indexOf('.');
  if (offset == -1)
    removeProperty(null, name);
  else
    removeProperty(
      name.substring(0, offset),
      name.substring(offset + 1));
}


/**
 * Removes the property for the specified group and property name.
 */
public void removeProperty(String groupName, String propertyName) {
  if (propertyName == null) return;

  if (!initialized) {
    try {
      initialize();
    }
    catch(Exception exception) {
      System.err.println(exception.getMessage());
      return;
    }
  }

  if (groupName == null) {
    remove(propertyName);

    // Removing the name from the order list keeps flush from writing it. The list is absent if the
    // source was empty.
    if (get(orderKey) != null) ((Vector)get(orderKey)).removeElement(propertyName);

  }
  else {
    Hashtable proptable = getSettingsGroup(groupName);

    if (proptable != null) {
      proptable.remove(propertyName);

      if (proptable.get(orderKey) != null) ((Vector)proptable.get(orderKey)).removeElement(propertyName);
    }
  }
}


public void removeSettingsGroupValues(String groupName) {
	if (groupName  == null) return;

  if (!initialized) {
    try {
      initialize();
    }
    catch(Exception exception) {
      System.err.println(exception.getMessage());
      return;
    }
  }

  // Only the String entries are removed. The group's table and its order and comment lists stay,
  // so flush still writes the group header.
  Hashtable toRemove = getSettingsGroupValues(groupName);

  if (toRemove != null) {
    Object key = null;
    for (Enumeration en = toRemove.keys(); en.hasMoreElements(); ) {

      key = en.nextElement();
      removeProperty(groupName, (String) key);
    }

  }
}


/**
* setDataSource
*
* @param pathName	java.lang.String
* @param type	 	int
* @exception 		Exception
*/
public void setDataSource(String pathName, int type) throws Exception {

  // initialize adds to this table without clearing it. Loading a second source therefore keeps
  // earlier entries except where keys repeat.
  dataSourceLocation = new String(pathName); // keep the data source location for later operations
  dataSourceType	 = type;
  initialize();
}

/**
 * Sets the property for the specified name; a name of the form group.property refers to a property in a group.
 */
public void setProperty(String name, String value) {

  if (name == null) return;
  if (!initialized) {
    try {
      initialize();
    }
    catch(Exception exception) {
      System.err.println(exception.getMessage());
      return;
    }
  }

  int offset = name.indexOf('.');
  if (offset == -1)
    setProperty(null, name, value);
  else
    setProperty(
      name.substring(0, offset),
      name.substring(offset + 1), value);
}

/**
 * Sets the property in the specified group; a null group means a top-level property.
*/
public void setProperty (String groupName, String propertyName, String value) {

  if (propertyName == null) return;
  if (!initialized) {
    try {
      initialize();
    }
    catch(Exception exception) {
      System.err.println(exception.getMessage());
      return;
    }
  }

  if (groupName == null) {
    // Hashtable rejects a null value, so a null value throws NullPointerException here.
    put(propertyName, value);
    Vector ordvec = (Vector) get(orderKey);
    if (ordvec == null) {
      ordvec = new Vector();
      put(orderKey, ordvec);
    }
    if (!ordvec.contains(propertyName)) {
      // Top-level keys go before the first group so they stay top-level on reload.
      int index = 0;
      while (index < ordvec.size() && !(get(ordvec.elementAt(index)) instanceof Hashtable)) index++;
      ordvec.insertElementAt(propertyName, index);
    }
  }

  // For a null group getSettingsGroup returns null, so a top-level set ends here. A group that
  // does not exist is not created, and the value is dropped.
  Hashtable proptable = getSettingsGroup(groupName);

  if (proptable != null) {
    proptable.put(propertyName, value);

    Vector ordvec;
    ordvec = (Vector) proptable.get(orderKey);
    // Every loaded group has an order list, so it is not checked for null.
    if (!ordvec.contains(propertyName)) {
      ordvec.addElement(propertyName);
    }
  }

}

private static final void writeComments(
  Writer writer,
  Hashtable current,
  String filterKey) throws IOException {

  if (current.containsKey(filterKey)) {

    for(Enumeration commentKeyTokenizer = ((Vector) current.get(filterKey)).elements();
      commentKeyTokenizer.hasMoreElements();){
      String itsKey = (String) commentKeyTokenizer.nextElement();
      writer.write (itsKey + "\r" + eolChar);
    }
  }
}//writeComments

}  // End of com/ibm/dse/desktop/Settings.java
