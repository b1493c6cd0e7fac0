package com.ibm.dse.tools.workbench.base;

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
 * This class extends java.util.Hashtable and manipulates a preferences source.
 * key is an String that present in the preferences information.  <i>key</i> consists of two substrings
 * separated by a period (".").  The first substring identifies a settings group (or
 * section), and the second substring is a property in that settings
 * group.  Strings with no periods are properties within the implied null section.
 * Properties can be entered into the preferences source from any location: before any
 * other settings group was started and after a settings group descriptor line. Case is
 * significant in both section names and property names.
 * <p>
 * This class can manipulate the next preferences sources:
 * <ul>
 * <li> Resource: a resource loaded through the class loader (it can't be written back)
 * <li> File: a preferences file with the following syntax
 * <br>
 * -- settings group descriptor: name of the group embedded in brackets [] and on a line by itself.
 * <br>
 * -- settings file comment: a comment line begins with semicolon (;).
 * <br>
 * -- property definition: key and value separated by an equals sign (=).
 * <br>
 * A value string may be enclosed in quotation marks ("").
 * A value string that starts with a quotation mark not closed on its line continues
 * up to the next quotation mark; the rest of that closing line is ignored.
 * </ul>
 * <p>
 * Each group section contains an entry with the key orderKey (a Vector that contains
 * the order of the keys within this section), that is constructed automatically to restore
 * the order of the keys when the file is written. The implied null section keeps under
 * orderKey the order of its keys and groups.
 * Each setting section or the implied null section may contain entries with a key formed by
 * commentKey followed by a key (a Vector that contains the lines of comments
 * preceding that key), that are constructed automatically to restore the comments before a key when the file is written.
 * <p>
 * This class provides methods to access and manipulate the properties and
 * to save them back to the preferences source.
 * <p> Sample properties file:
 * <p>
 * *****Begin Sample Settings.properties file*****
 * <br>key00=values in no section
 * <br>;blank between sections
 * <br>; comments are preceded by a semi-colon and do not have equal signs
 * <br>;must be placed on lines that do not contain key=value pairs
 * <br>key01=textvalue01
 * <br>key02=textvalue02
 * <br>; in the next line a group (section) is defined
 * <br>[sample section]
 * <br>key11=textvalue11
 * <br>key12=textvalue12
 * <br>key13=textvalue13
 * <br>[another section]
 * <br> ; in the next line two properties are defined.
 * <br> ; the next line is continued...
 * <br> ;...on this one.
 * <br>key21=textvalue21
 * <br>key22=textvalue22
 * <br>*****End Sample Settings.properties file*****
 */
public class Settings extends Hashtable
{
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Examplesoft 5648-D89 " +
    "(C) Copyright Examplesoft Corp. 2000 All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or disclosure " +
    "restricted by GSA ADP Schedule Contract with Examplesoft Corp ";
    /**
     * File path for FILE. For RESOURCE it is a name given to Class.getResourceAsStream on this
     * class, so a name without a leading slash is looked up in this class's package.
     */
    protected String dataSourceLocation = null;
    public static final int RESOURCE = 0;
    public static final int FILE = 1;
    public static final int DATABASE = 2;
    /**
     * This field is static, so one source type is shared by every Settings instance, and
     * setDataSource overwrites it for all of them.
     */
    private static int dataSourceType = Settings.FILE;
    /**
     * This flag is static and shared. It is set only at the end of a successful initialize, and
     * after that no instance loads lazily any more. Every accessor calls initialize while it is
     * still false.
     */
    private static boolean initialized = false;
    /**
     * Lines are split on '\n' only, and trim removes a preceding '\r'. flush always ends lines
     * with "\r\n".
     */
    private static final char eolChar = '\n';
    private static final char quote = '\"';
    private static final char equalChar = '=';
    private static final char beginGroupDescriptorChar = '[';
    private static final char endGroupDescriptorChar = ']';
    private static final char commentChar = ';';
    /**
     * Both reserved keys start with '='. getKey keeps only the text before the first '=', so no
     * key read from a source can collide with them. The bare commentKey holds two kinds of
     * comments: inside a group, those before its header; at top level, those after the last entry.
     * commentKey plus a key holds the comments before that key.
     */
    private static final String commentKey = "=COMMENT@";
    /**
     * Maps to a Vector of names in source order. Inside a group it holds the group's keys; at top
     * level it holds the top-level keys and the group names, interleaved.
     */
    public static final String orderKey = "=ORDER@";
    public static final String NullConstant = "null";
    // cached Settings class used to load resources
    static Class settingsClass;

    private static void staticInit() {
    }

    /**
     * This flushes the contents of this settings to the data source.
     */

    public void flush()
            throws WBInvalidArgumentException, WBInputOutputException {
        // flush needs a prior successful load and writes back only FILE sources. It walks the
        // stored order vectors, so entries missing from them are not written. Every line ends with
        // CR LF.
        if (initialized == false) {
            throw new WBInvalidArgumentException("The data source hasn't been loaded");
        }
        try {
            Writer out = null;
            switch (dataSourceType) {
                case FILE:
                    // FileWriter truncates the file as soon as it is opened.
                    out = new BufferedWriter(new FileWriter(dataSourceLocation));
                    break;
                case RESOURCE:
                    // Resources come from the class path and are read-only.
                    throw new WBInputOutputException("The resource can\'t be written" + '\n' + dataSourceLocation);
                default:
                    // DATABASE also ends here, as no writer exists for it.
                    throw new WBInvalidArgumentException("Unknown data source type");
            }
            try {
            if (dataSourceType == FILE) {
                // Write the entries following the stored order
                Vector order = (Vector) get(Settings.orderKey);
                Enumeration rows = order.elements();
                while (rows.hasMoreElements()) {
                    String key = (String) rows.nextElement();
                    Object elem = this.get(key);
                    if (elem instanceof Hashtable) {
                        // Comments that preceded the [name] line are kept in the group under the
                        // bare commentKey, so they are written before the header.
                        writeComments(out, (Hashtable) elem, Settings.commentKey);
                        // key is a String, so this concatenates to text such as "[sample
                        // section]\r\n".
                        out.write(Settings.beginGroupDescriptorChar + key + Settings.endGroupDescriptorChar + (char) 13 + Settings.eolChar);
                        Vector groupOrder = null;
                        groupOrder = (Vector) ((Hashtable) elem).get(Settings.orderKey);
                        Enumeration groupKeys = groupOrder.elements();
                        while (groupKeys.hasMoreElements()) {
                            Object obj = groupKeys.nextElement();
                            String entry = (String) obj;
                            // Skips any order entry that names a comment list.
                            if (entry.startsWith(Settings.commentKey) == false) {
                                writeComments(out, (Hashtable) elem, Settings.commentKey + entry);
                                String value = (String) ((Hashtable) elem).get(entry);
                                // A value containing a space or a line break is quoted unless it
                                // already starts with a quote, e.g. a b becomes "a b". getValue
                                // strips these quotes again on the next load.
                                if ((value.indexOf(" ") != -1 || value.indexOf(Settings.eolChar) != -1) && value.startsWith("\"") == false) {
                                    value = "\"" + value + "\"";
                                }

                                out.write(entry + Settings.equalChar + value + (char) 13 + Settings.eolChar);
                            }
                        }
                        // Separates sections. Blank lines are ignored when reading.
                        out.write("\r\n");
                    } else {//It's an String
                        // Top-level entries other than groups are expected to be Strings.
                        String value = (String) elem;
                        if ((value.indexOf(" ") != -1 || value.indexOf(Settings.eolChar) != -1) && value.startsWith("\"") == false) {
                            value = "\"" + value + "\"";
                        }

                        // Top-level comments live in this table itself, under commentKey plus the
                        // key.
                        writeComments(out, this, Settings.commentKey + key);
                        out.write(key + Settings.equalChar + value + (char) 13 + Settings.eolChar);
                    }
                }
                // Comments after the last entry of the source are stored under the bare commentKey
                // at top level, so they are written last.
                writeComments(out, this, Settings.commentKey);
            }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // Only the message of the IOException is carried over.
            throw new WBInputOutputException(e.getMessage());
        }
    }

    /**
     * Return the groupDescriptor, given a line
     */
    private static final String getGroupDescriptor(String line) {
        // Drops the first and last characters, which isGroupDescriptor has checked are '[' and
        // ']'. Inner spaces are kept, so "[ a ]" gives " a ".
        return line.substring(1, line.length() - 1);
    }

    /**
     * Return the key of a line
     */
    private static final String getKey(String line) {
        // The line must contain an '='. The key is the trimmed text before the first '=': "key01 =
        // x=y" gives "key01", and the rest belongs to the value.
        return line.substring(0, line.indexOf(Settings.equalChar)).trim();
    }

    /**
     * Return the value for a key
     * @param  key value for any section or key
     * @return value for the key
     *     Returning null also if the key is not found
     */
    public String getProperty(String key)
    {
        // A null key returns null before any load is attempted.
        if (key == null) {
            return null;
        }
        /*
     Get the Settings file if not already done.
     */
        if (initialized == false) {
            // A load failure is printed to standard error and reported as null, the same as a
            // missing key.
            try {
                initialize();
            } catch (WBInputOutputException e) {
                System.err.println(e.getMessage());
                return null;
            }
            ;
        }


        // Splits at the first period only. "sample section.key11" reads key11 of group "sample
        // section", and "a.b.c" reads key "b.c" of group "a". Without a period the key is looked
        // up at top level.
        int idx = key.indexOf('.');
        if (idx == -1) {
            return this.getProperty(null, key);
        } else {
            return this.getProperty(key.substring(0, idx), key.substring(idx + 1));
        }
    }

    /**
     * Return the value for a key
     * @param group: a long string addressing the group
     * @param key: key to search.
     * @return value for the key
     *     Returning null also if the key is not found, or the group.
     */
    public String getProperty(String group, String key) {
        if (key == null) {
            return null;
        }
        /*
    Get the Settings file if not already done.
    */
        if (initialized == false) {
            try {
                initialize();
            } catch (WBInputOutputException e) {
                System.err.println(e.getMessage());
                return null;
            }
            ;
        }
        // A null group means the top level.
        if (group == null) {
            Object value = this.get(key);
            return (value instanceof String) ? (String) value : null;
        } else {
            Hashtable section = this.getSettingsGroup(group);
            if (section != null) {
                String result = (String) section.get(key);
                return result == null ? null : result;
            } else {
                return null;
            }
        }
    }

    /**
     * Return return the content of a group
     * @param group The group name
     * @return An Hashtable with the elements (Strings, plus the order and comment Vectors).
     */
    public Hashtable getSettingsGroup(String group) {
        if (group == null) {
            return null;
        }
        if (initialized == false) {
            try {
                initialize();
            } catch (WBInputOutputException e) {
                System.err.println(e.getMessage());
                return null;
            }
            ;
        }

        // Returns the stored table itself, with its order and comment vectors. Changes made to it
        // are part of this Settings and are written by flush.
        return (Hashtable) this.get(group);
    }

    /**
    * Return return the simple values of a group.
    * Entries that are not Strings (order and comments) are not included.
    * @param group The group name
    * @return An Hashtable with the simple elements (Strings) of the group.
    */
    public Hashtable getSettingsGroupValues(String group) {
        if (group == null) {
            return null;
        }
        if (initialized == false) {
            try {
                initialize();
            } catch (WBInputOutputException e) {
                System.err.println(e.getMessage());
                return null;
            }
            ;
        }

        // A new table holding only String entries, so the order and comment Vectors are left out.
        // Being a Hashtable, it does not keep the source order.
        Hashtable result = new Hashtable();
        Hashtable data = (Hashtable) this.get(group);
        // null when the group does not exist.
        if (data == null) {
            return null;
        }

        Enumeration enm = data.keys();
        while (enm.hasMoreElements()) {
            String key = (String) enm.nextElement();
            Object obj = data.get(key);
            if (obj instanceof String) {
                result.put(key, obj);
            }

        }
        return result;
    }

    /**
     * Get the value respecting the settings format rules
     */
    private static final String getValue(String line, Reader reader) {
        // The value starts after the first '=' and is trimmed. An unquoted value is returned as
        // is. A value quoted on one line loses its outer quotes. An opening quote with no closing
        // quote on the line continues into the following input.
        String value = line.substring(line.indexOf(Settings.equalChar) + 1).trim();
        StringBuffer auxValue = null;
        char car;
        try {
            if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                // Strips one quote at each end: "x y" gives x y.
                value = value.substring(value.indexOf("\"") + 1, value.lastIndexOf("\""));
            } else if (value.startsWith("\"") && (value.length() == 1 || !value.endsWith("\""))) {
                // Continuation example: k="first followed by a line second" rest gives first, CR
                // LF, second. " rest" is dropped together with the remainder of that line.
                value = value.substring(value.indexOf("\"") + 1);
                auxValue = new StringBuffer();
                int i = reader.read();
                car = (char) i;
                // Reads from the same reader as initialize, so the lines consumed here are never
                // seen by its line loop.
                while (car != Settings.quote && reader.ready()) {
                    auxValue.append(car);
                    i = reader.read();
                    car = (char) i;
                }
                // The continued part is trimmed as a whole. Its leading and trailing whitespace is
                // lost, but inner line breaks stay.
                value += "\r\n" + auxValue.toString().trim();
                i = reader.read();
                // Skips the rest of the closing line, up to and including its '\n'.
                while ((char) i != eolChar && reader.ready()) {
                    i = reader.read();
                }
            }
        } catch (IOException e) {
            // On an I/O error, the value built so far is returned.
            System.err.println(new StringBuffer("Settings: I/O error reading the settings file").append('\n').append(e.getMessage()).toString());
        }
        return value;
    }

    /**
     * Initializeate the data source
     */
    protected void initialize()
            throws WBInputOutputException {
        // Parses the source into this table without clearing it first, so a reload overwrites
        // matching keys and keeps the others. Keys before the first [group] go to the top level.
        // After that, every key goes to the most recent group.
        Reader reader = null;
        try {
            switch (dataSourceType) {
                case RESOURCE:
                    // The local copy shadows the static cache.
                    Class settingsClass = Settings.settingsClass;
                    if (settingsClass == null) {
                        try {
                            settingsClass = Class.forName("com.ibm.dse.tools.workbench.base.Settings");
                        } catch (ClassNotFoundException x) {
                            // A missing Settings class is reported as an Error, not as
                            // WBInputOutputException.
                            throw new NoClassDefFoundError(x.getMessage());
                        }
                        Settings.settingsClass = settingsClass;
                    }
                    InputStream input = settingsClass.getResourceAsStream(dataSourceLocation);
                    // getResourceAsStream returns null when the resource is not found.
                    if (input == null) {
                        throw new WBInputOutputException("Can\'t open the resource " + dataSourceLocation);
                    }
                    // No charset is given, so both readers use the platform default encoding.
                    reader = new BufferedReader(new InputStreamReader(input));
                    break;
                case FILE:
                    reader = new BufferedReader(new FileReader(dataSourceLocation));
                    break;
                default:
                    // DATABASE has no reader and fails here.
                    throw new WBInputOutputException("Unknown data source type " + dataSourceType);
            }


            if (dataSourceType == RESOURCE || dataSourceType == FILE) {
                // current line being processed
                StringBuffer charBuffer = new StringBuffer();
                // character being scanned
                char car = 0;
                // group descriptor read last
                String groupDescriptor = null;
                // key just read
                String key = null;
                // value just read
                String value = null;
                // current hashtable
                Hashtable currentGroup = null;
                // the comments line of code preceding the next key
                Vector comments = null;
                // a vector that store the order of the keys readed
                Vector keyOrder = null;
                // the order of the keys and groups of the implied null section
                Vector order = null;
                /**
                       * Reading the loop
                       */
                // end of reader hasn't been reached
                while (reader.ready()) {
                    int i;
                    charBuffer = new StringBuffer();
                    // end of line hasn't been reached
                    do {
                        // read the next character
                        i = reader.read();
                        // End of input is detected through ready(), not through read() returning
                        // -1.
                        car = (char) i;
                        if (car != Settings.eolChar) {
                            // if eol char wasn't reached, append the readed char to line buffer
                            charBuffer.append(car);
                        }
                    } while (car != Settings.eolChar && reader.ready());
                    // get the line read
                    String line = charBuffer.toString().trim();
                    // if it's blank forget it
                    if (Settings.isBlank(line)) {
                        // Blank lines are dropped and flush does not restore them.
                        continue;
                    }
                    // Begin comment processing as line[0] = ';'
                    if (Settings.isaComment(line)) {
                        // add to it the comments Vector
                        if (comments == null) {
                            // Comment lines gather until the next key or group header claims them.
                            // Lines that are neither comment, header nor key pass their pending
                            // comments on.
                            comments = new Vector();
                        }
                        comments.addElement(line);
                        continue;
                    }
                    // End comment processing
                    // Begin key group processing as line[0] = '['
                    if (Settings.isGroupDescriptor(line)) {
                        // A new header closes the previous group by storing its key order.
                        if (currentGroup != null) {
                            if (keyOrder != null) {
                                currentGroup.put(Settings.orderKey, keyOrder);
                            }
                        }
                        // when a group descriptor exists create a new hashtable
                        currentGroup = new Hashtable();
                        // Every group read from a source gets an order vector, which setProperty
                        // and flush rely on.
                        keyOrder = new Vector();
                        // Comments before a header belong to that group, under the bare
                        // commentKey.
                        if (comments != null) {
                            // add the commentKey kay to the hashtable with its comments
                            currentGroup.put(Settings.commentKey, comments);
                            // empty the comments vector
                            comments = null;
                        }
                        // A repeated group name replaces the earlier group's table and is added to
                        // the order again.
                        groupDescriptor = Settings.getGroupDescriptor(line);
                        // add the newly created hashtable with the current groupstring as key
                        this.put(groupDescriptor, currentGroup);
                        // if orderVector doesn't exist, creates it
                        if (order == null) {
                            order = new Vector();
                        }
                        // and finally store the group keyString in the ordering vector
                        order.addElement(groupDescriptor);
                    }
                    // End key group processing
                    // Begin key(=value) pairs processing
                    if (Settings.isKeyValuePair(line)) {
                        // get the key
                        key = Settings.getKey(line);
                        // get the value
                        value = Settings.getValue(line, reader);
                        // Once a group has started, every later key belongs to it, and nothing
                        // returns parsing to the top level.
                        if (currentGroup != null) {
                            // if value group is not null put the value into it
                            currentGroup.put(key, value);
                            // A repeated key keeps its last value but is appended to the order
                            // again.
                            keyOrder.addElement(key);
                            if (comments != null) {
                                currentGroup.put(Settings.commentKey + key, comments);
                                comments = null;
                            }
                        } else {
                            // if value group is null put the value into the implied group
                            this.put(key, value);
                            // if orderVector doesn't exist, creates it
                            if (order == null) {
                                // The top-level order mixes keys and group names in source order,
                                // which lets flush interleave them.
                                order = new Vector();
                            }
                            // and finally store the key in the ordering vector
                            order.addElement(key);
                            if (comments != null) {
                                this.put(Settings.commentKey + key, comments);
                                comments = null;
                            }
                        }
                    }
                    // End key(=value) pairs processing


                    // new line forget the read line
                } // endReaderLoop
                /**
                 * End of the data source
                       */
                if (currentGroup != null) {
                    // Stores the order of the last group, which no following header did.
                    if (keyOrder != null) {
                        currentGroup.put(Settings.orderKey, keyOrder);
                    }
                }
                if (order != null) {
                    this.put(Settings.orderKey, order);
                }
                // Comments with no key or group after them are kept at top level under the bare
                // commentKey.
                if (comments != null) {
                    this.put(Settings.commentKey, comments);
                    comments = null;
                }
                // Never forget to close what you have opeenededed
                reader.close();
                reader = null;
                key = null;
                value = null;
                groupDescriptor = null;
                comments = null;
                order = null;
                keyOrder = null;
            }
            // Set only after the whole source has been read.
            Settings.initialized = true;
        } catch (IOException e) {
            throw new WBInputOutputException("InitializationFile Exception: " + e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Determine if this line is a comment line
     * @return boolean. true, il this is a comment line
     */
    private static final boolean isaComment(String line) {
        // Callers pass trimmed, non-blank lines, so charAt(0) exists.
        if (line.charAt(0) == Settings.commentChar) {
            return true;
        }
        return false;
    }

    /**
     * Determine if a line is empty
     * @return boolean. true, if the line is empty
     */
    private static final boolean isBlank(String line) {
        // null and whitespace-only lines count as blank.
        if (line == null || line.trim().length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Determine if a line is a group descriptor
     * @return boolean. true, if the line is a group descriptor
     */
    private static final boolean isGroupDescriptor(String line) {
        // "[x]" qualifies, but "[x] y" does not, because the last character must be ']'.
        if (line.charAt(0) == Settings.beginGroupDescriptorChar && line.charAt(line.length() - 1) == Settings.endGroupDescriptorChar) {
            return true;
        }
        return false;
    }

    /**
     * Determine if a line is a key value pair
     * @return boolean. true, if the line is a key value pair
     */
    private static final boolean isKeyValuePair(String line) {
        // Any '=' qualifies, including one inside a quoted value or a header.
        if (line.indexOf(Settings.equalChar) != -1) {
            return true;
        }
        return false;
    }

    /**
     * removes a key (and its value) from the preference bundle.
     * DOES NOT NOTIFY the changes to the preference data source.  Use <I>flush()</I> to
     * save the changes.
     * @param key: key to remove
     * @return none
     */
    public void removeProperty(String key)
    {
        if (key == null) {
            return;
        }
        // Get the Settings file if not already done
        if (Settings.initialized == false) {
            try {
                initialize();
            } catch (WBInputOutputException e) {
                System.err.println(e.getMessage());
                return;
            }
            ;
        }
        // Same first-period split as getProperty.
        int idx = key.indexOf('.');
        if (idx == -1) {
            this.removeProperty(null, key);
        } else {
            this.removeProperty(key.substring(0, idx), key.substring(idx + 1));
        }
    }

    /**
     * removes a key (and its value) from the preference bundle.
     * DOES NOT NOTIFY the changes to the preference data source.  Use <I>flush()</I> to
     * save the changes.
     * @param group: the group name for the section where the key will be removed
     * @param key: key to remove
     * @return none
     */
    public void removeProperty(String group, String key) {
        if (key == null) {
            return;
        }
        // Get the Settings file if not already done
        if (Settings.initialized == false) {
            try {
                initialize();
            } catch (WBInputOutputException e) {
                System.err.println(e.getMessage());
                return;
            }
            ;
        }


        if (group == null) {
            // With a null group the key is removed from the top level. Naming a group here removes
            // the whole group and its order entry.
            this.remove(key);
            if (this.get(Settings.orderKey) != null) {
                Vector order = (Vector) this.get(Settings.orderKey);
                // Comments stored for the key stay in the table, but flush no longer writes them
                // because it only walks the order.
                order.removeElement(key);
            }
        } else {
            Hashtable section = this.getSettingsGroup(group);
            if (section != null) {
                section.remove(key);
                if (section.get(Settings.orderKey) != null) {
                    Vector order = (Vector) section.get(Settings.orderKey);
                    order.removeElement(key);
                }
            } else {
                return;
            }
        }
    }

    /**
     * This removes all the properties of the given section
     *
     * Parameter: group - the section whose properties are removed
     */
    public void removeSettingsGroupValues(String group) {
        if (group == null) {
            return;
        }
        // Get the Settings file if not already done
        if (Settings.initialized == false) {
            try {
                initialize();
            } catch (WBInputOutputException e) {
                System.err.println(e.getMessage());
                return;
            }
        }

        // Works on the separate table returned by getSettingsGroupValues, so removing from the
        // live group does not disturb this enumeration. The group, its header comments and its
        // order vector remain, and flush writes it as an empty section.
        Hashtable section = this.getSettingsGroupValues(group);
        /* if there's such a section, remove each of its simple properties;
    the section itself is kept */
        if (section != null) {
            Enumeration enm = null;
            enm = section.keys();
            while (enm.hasMoreElements()) {
                String key = (String) enm.nextElement();
                this.removeProperty(group, key);
            }
        }
    }

    /**
     * Set the source data specifications.
     * @parm dataSourceLocation the location of the data. A name must be provide:
     * <ol>
     * <li> For RESOURCE, is the name of the resource file to be used
     * <li> For FILE, is the name of the file
     * </ol>
     * @parm <i>dataSourceType is one of RESOURCE or FILE</i>
     * @exception when an error is found
     */
    public void setDataSource(String dataSourceLocation, int dataSourceType)
            throws WBInputOutputException {
        // The location must not be null. The source is reloaded even when already initialized.
        this.dataSourceLocation = new String(dataSourceLocation);
        // Writes the static type, shared by all instances.
        this.dataSourceType = dataSourceType;
        initialize();
    }

    /**
     * Sets the property for the given key to the given value.
     * DOES NOT NOTIFY the change to the preference data source.  Use <I>flush()</I> to
     * save the newly assigned properties
     * @param key: key to insert into the preferences.
     * @param value : value to assign to the key being inserted.
     * @return none
     */
    public void setProperty(String key, String value) {
        if (key == null) {
            return;
        }
        // Get the Settings file if not already done
        if (Settings.initialized == false) {
            try {
                initialize();
            } catch (WBInputOutputException e) {
                System.err.println(e.getMessage());
                return;
            }
        }
        int idx;
        // Same first-period split as getProperty.
        idx = key.indexOf('.');
        if (idx == -1) {
            this.setProperty(null, key, value);
        } else {
            this.setProperty(key.substring(0, idx), key.substring(idx + 1), value);
        }
    }

    /**
     * Sets the property for the given key to the given value.
     * DOES NOT NOTIFY the change to the preference data source.  Use <I>flush()</I> to
     * save the newly assigned properties
     * @param group: section where the key is to be inserted.
     * @param key: key to insert into the preferences.
     * @param value : value to assign to the key being inserted.
     * @return none
     */
    public void setProperty(String group, String key, String value) {
        // value must not be null, since Hashtable rejects null values. A key for a group that does
        // not exist is ignored, because groups are not created here.
        if (key == null) {
            return;
        }
        // Get the Settings file if not already done
        if (Settings.initialized == false) {
            try {
                initialize();
            } catch (WBInputOutputException e) {
                System.err.println(e.getMessage());
                return;
            }
        }
        if (group == null) {
            this.put(key, value);
            Vector order = (Vector) this.get(Settings.orderKey);
            // The order exists if the source held keys or groups, or is created here, and flush
            // does not write a key left out of it.
            if (order == null) {
                order = new Vector();
                this.put(Settings.orderKey, order);
            }
            if (order.contains(key) == false) {
                // Top-level keys go before the first group so they stay top-level on reload.
                int index = 0;
                while (index < order.size() && !(this.get(order.elementAt(index)) instanceof Hashtable)) {
                    index++;
                }
                order.insertElementAt(key, index);
            }
        }
        // There is no else above. With a null group, getSettingsGroup returns null, so the
        // top-level case also ends in the return below.
        Hashtable section = this.getSettingsGroup(group);
        if (section != null) {
            section.put(key, value);
            // Relies on every group having an order vector, as initialize gives each one. The
            // contains check keeps an updated key from being listed twice.
            Vector order = (Vector) section.get(Settings.orderKey);
            if (order.contains(key) == false) {
                order.addElement(key);
            }
        } else {
            return;
        }
    }

    /**
     * Output the comments associated with the key specified by parameter
     * @param out a Writer. This writer should be already open.
     * @param table a Hashtable where the comments are located
     * @param commentKey a String telling under which key they are located.
     * @return void.
     */
    private static final void writeComments(Writer out, Hashtable table, String commentKey)
            throws IOException {
        // Nothing is written when no comments were stored under that key. Each stored line still
        // begins with ';'.
        if (table.containsKey(commentKey)) {
            Vector comments = (Vector) table.get(commentKey);
            Enumeration rows = comments.elements();
            while (rows.hasMoreElements()) {
                String comment = (String) rows.nextElement();
                out.write(comment + (char) 13 + Settings.eolChar);
            }
        }
    }
}
