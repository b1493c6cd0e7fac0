package com.ibm.dse.automaton;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.TagInputStream;
import com.ibm.dse.base.TagOutputStream;
import com.ibm.dse.base.types.DSEType;
import com.ibm.dse.base.types.DSETypeException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipInputStream;

/**
 *  Externalizer for processors. It resolves the references between processor tags and
 *   the tags read by the other externalizers (contexts, data elements, formats and services),
 *   and loads self defined processor files (plain files, URLs, .zip or .jar archives).
 * <p>
 *  The following settings are used:
 *   <ul>
 *   <li> modularity - "grouped", "mixed" or "split"
 *   <li> paths.processors - The path of where to look for self defined processor files.
 *   		If it is not specified, the value of sgmlPath is used instead.
 *   <li> packages.processors - Packages searched for a processor class whose name is not
 *   		found directly. Only entries whose name starts with "package" are used, and the
 *   		last entry is searched first.
 *   </ul>
 */
public class ProcessorExternalizer extends Externalizer {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp "
                                                    + "5648-D89 (C) Copyright Example Corp. 2000 All Rights " + "Reserved. US Government Users Restricted Rights - Use, "
                                                    + "duplication or disclosure restricted by GSA ADP Schedule "
                                                    + "Contract with Example Corp ";

    // TagInputStream of self defined processors, keyed by upper case file name
    private static Hashtable theSelfDefinedProcTagInputStreams = new Hashtable();
    /**
     * Filled lazily with java.lang.Object on the first convertTagToObject call and shared by all
     * instances. It serves as the default class and as the lock object below.
     */
    static Class objectClass;

    /**
     *  This constructor will only be used by the Externalizable Class Factory to
     *   create an instance the class.
     */
    public ProcessorExternalizer() {}

    /**
     *  Empty placeholder.
     */
    private static void reserved() {}

    /**
     *  This method constructs a ProcessorExternalizer object, which
     *   will read in from an InputStream.
     *
     *  @param name          string name for a ProcessorExternalizer object   .
     *  @param dataStream    a buffered InputStream used to construct the
     *   								externalizer object
     *
     *  @exception IOException    thrown if there is an error reading
     *                              the XML file
     */
    public ProcessorExternalizer(String name, BufferedInputStream dataStream) throws IOException {
        // "processor" is the tag type the base externalizer reads this stream as.
        super(name, dataStream, "processor");
    }

    /**
     *  This method constructs a ProcessorExternalizer object, which
     *   will read in from a File.
     *
     *  @param name          string name for a ProcessorExternalizer object   .
     *  @param fn     name of the file to construct the
     *   								externalizer object from
     *
     *  @exception IOException    thrown if there is an error reading
     *                              the XML file
     */
    public ProcessorExternalizer(String name, String fn) throws IOException {
        // "processor" is the tag type the base externalizer reads this file as.
        super(name, fn, "processor");
    }

    /**
     * Creates a DSEType from the given tag.
     *
     *
     * @param tag The Tag representing a type
     *                  
     * @throws IOException Thrown if the type cannot be created
     */
    public static void addType(Tag tag) throws IOException {
        try {
            DSEType.getExternalizer().createType(tag);
        }
        catch (DSETypeException e) {
            // DSETypeException is reported as IOException so that linking has a single exception
            // type to pass on.
            throw new IOException("Unable to create and add Type: '" + tag + "'.  " + e);
        }
    }

    /**
     * To create an object from its XML.  Note: if there is no corresponding class,
     *  the tag is converted by the superclass.
     *
     * @param tag The Tag representing the object
     *
     * @exception IOException Thrown if there is an error saving or reading the file
     * @return the Object
     */
    public Object convertTagToObject(Tag tag) throws IOException {
        try {
            // Class.forName of java.lang.Object cannot really fail. The checked exception is
            // turned into an Error only to satisfy the compiler.
            Class pclass = objectClass;

            if (pclass == null) {
                try {
                    pclass = Class.forName("java.lang.Object");
                }
                catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                objectClass = pclass;
            }
            // procClass is reassigned only inside the synchronized blocks. So both blocks lock the
            // java.lang.Object class object.
            Class procClass = pclass;
            String className = null;

            // Get the name from the tag
            Enumeration attrs = tag.getAttrList().elements();

            // If implClass appears more than once, the last value wins. Without it, the tag name
            // is used. className feeds both the direct lookup below and the package search.
            while (attrs.hasMoreElements()) {
                TagAttribute ta = (TagAttribute) attrs.nextElement();
                if (ta.getName().equals("implClass")) {                //$NON-NLS-1$
                    className = (String) ta.getValue();
                }
            }
            if (className == null) {
                className = tag.name;
            }
            // try the full class name (with package) without trying the packages list
            try {
                synchronized (procClass) {
                    procClass = Class.forName(className);
                }
            }
            catch (Exception e) {
                // Create a vector from the packageList elements, in reverse order
                Class tempClass = null;
                boolean classFound = false;
                // If packages.processors is missing or not a keyed collection, the exception
                // escapes to the outer catch and is reported as a processor tag error.
                Enumeration elements = ((KeyedCollection) Settings.getSettings().getElementAt("packages.processors")).getElements().elements();                                                                                  //$NON-NLS-1$
                Vector pList = new Vector();
                while (elements.hasMoreElements()) {
                    // Inserting at 0 reverses the order, so the last settings entry is tried
                    // first. For example, package1 then package2 are tried as package2 then
                    // package1.
                    pList.insertElementAt(elements.nextElement(), 0);
                }

                // with package files, search for the proper class
                Enumeration packages = pList.elements();
                DataField df = null;
                while (packages.hasMoreElements() && !classFound) {
                    df = (DataField) packages.nextElement();

                    // Entries whose name does not start with "package" are skipped, and a failed
                    // lookup in one package moves on to the next.
                    if (df.getName().startsWith("package"))
                        try {                                                                               //$NON-NLS-1$
                            synchronized (procClass) {
                                procClass = Class.forName(((String) df.getValue()) + "." + className);      //$NON-NLS-1$
                                classFound = true;
                            }
                        }
                        catch (Exception e2) {}
                }
                // still did not find the class, let the superclass convert the tag
                if (!classFound) {
                    try {
                        // A superclass failure is wrapped here and then again by the outer catch,
                        // so its message carries both prefixes.
                        return super.convertTagToObject(tag);
                    }
                    catch (IOException e1) {
                        throw new IOException("Error with process tag: " + tag + ".  " + e1);
                    }
                }
            }
            // Initialize the object
            return ((Externalizable) procClass.newInstance()).initializeFrom(tag);
        }
        catch (Exception e) {
            throw new IOException("Error with processor tag: " + tag + ".  " + e);
        }
    }

    /**
     *  This method is used to clean up the externalizer.
     */
    public void end() {
        // Allows us to reset the loaded externalizer after we've loaded the file
        DSEProcessor.setExternalizer(null);
    }

    /**
     *  Returns the date of the last update for the corresponding file.  Please note that this day is the
     *   last update
     *   of the file in the storage medium.
     *
     *  @param fileName    file name
     *
     *  @return The last update date of the file passed as parameter
     */
    public static Date getDateCreationFileByFileName(String fileName) {
        // get date creation of the file
        return ((TagInputStream) theSelfDefinedProcTagInputStreams.get(fileName.toUpperCase())).getDateCreationFile();
    }

    /**
     *  Returns the date of the last update for the file of the corresponding processor.  Please note that this day is the
     *   last update
     *   of the file in the storage medium.
     *
     *  @param processorName    processor name
     *  @return The last update date of the file of the processor
     */
    public static Date getDateCreationFileByProcessorName(String processorName) {
        // get date creation of the file
        int idx = 1;
        // Index 1 of the settings array is the file name. If that file has not been loaded, the
        // lookup returns null and the call throws NullPointerException.
        return ((TagInputStream) theSelfDefinedProcTagInputStreams.get(((String) Settings.getSgmlSelfDefinedProcessor(processorName)[idx]).toUpperCase())).getDateCreationFile();
    }

    /**
     * @return list of files opened by this class.
     */
    public static Enumeration getProcessorFileList() {
        // Keys are upper case file names, not the spelling used when loading.
        return theSelfDefinedProcTagInputStreams.keys();
    }

    /**
     * Return the tag input stream corresponding to the file name passed as parameter.
     *
     * @return TagInputStream for the file name
     *
     * @param fileName file name to read
     */
    public TagInputStream getSelfDefinedProcTagInputStream(String fileName) {
        // Keys are upper cased, so file names match regardless of case. Returns null when the file
        // has not been loaded.
        return (TagInputStream) getSelfDefinedProcTagInputStreams().get(fileName.toUpperCase());
    }

    /**
     * Return the hashtable of TagInputStream for each file already read or written.
     *
     * @return Hashtable with TagInputStream(s) for each file name
     */
    public Hashtable getSelfDefinedProcTagInputStreams() {
        // This is the shared static table itself. Changes made through it affect every instance.
        return theSelfDefinedProcTagInputStreams;
    }

    /**
     * Return the tag input stream corresponding to the file name passed as parameter
     *  as a TagOutputStream.
     *
     * @return TagOutputStream for the file name
     *
     * @param fileName file name
     *
     * @exception IOException Thrown if there is an error saving or reading the file
     */
    synchronized public TagOutputStream getSelfDefinedProcTagOutputStream(String fileName) throws IOException {
        // Succeeds only if the cached stream is a TagOutputStream; otherwise it throws
        // ClassCastException. An unloaded file gives null.
        return (TagOutputStream) getSelfDefinedProcTagInputStream(fileName);
    }

    /**
     *  Returns the file name corresponding to the given process
     *
     * @param procName   process name
     * @return name of the file
     */
    public Object[] getSgmlSelfDefinedProcFileName(String procName) {
        // See readObject for how the array entries are used.
        return Settings.getSgmlSelfDefinedProcessor(procName);
    }

    /**
     * Links the context and refFlow attributes of a tag. If either attribute appears more than
     * once, the last value wins. refFlow is linked even when there is no context. A context of
     * "null" or "nil" means none.
     */
    public static void linkAttributeRefs(Tag theTag, TagInputStream theIS) throws IOException {
        Tag fullTag;
        Enumeration e = theTag.getAttrList().elements();
        TagAttribute ta;
        String name;
        String sysId = null;
        String refFlow = null;
        while (e.hasMoreElements()) {
            ta = (TagAttribute) e.nextElement();
            name = ta.getName();
            if (name.equals("context")) {
                sysId = (String) ta.getValue();
            }
            else if (name.equals("refFlow")) {
                refFlow = (String) ta.getValue();
            }
        }
        if (refFlow != null) {
            linkRefFlow(theTag, theIS, refFlow);
        }
        if (sysId == null || sysId.equals("null") || sysId.equals("nil")) {
            return;
        }
        fullTag = null;

        // The comparison is by identity, not equals. Tags read from the processor externalizer's
        // own stream always resolve against the other externalizer's stream. Self defined files
        // follow the modularity rules: split looks only in the same file, and mixed looks in the
        // same file first and then in the shared file. For any other modularity value no lookup is
        // made and fullTag stays null.
        if (DSEProcessor.getExternalizer().getTagInputStream() == theIS) {
            try {
                fullTag = Context.getExternalizer().getTagInputStream().tagWithId(sysId);
            }
            catch (IOException ie) {
                throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ".  A tag with 'id=" + sysId
                                      + "' must be added to the file: " + Context.getExternalizer().getTagInputStream().getSgmlFile());
            }
        }
        else {
            if ("split".equals(Settings.getModularityValue())) {
                try {
                    fullTag = theIS.tagWithId(sysId);
                }
                catch (IOException ie) {
                    throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ". Since modularity is '"
                                          + "split" + "' a tag with 'id=" + sysId + "' must be added to the file: " + theIS.getSgmlFile());
                }
            }
            else {
                if ("mixed".equals(Settings.getModularityValue())) {
                    try {
                        fullTag = theIS.tagWithId(sysId);
                    }
                    catch (IOException ie) {
                        try {
                            fullTag = Context.getExternalizer().getTagInputStream().tagWithId(sysId);
                        }
                        catch (IOException ie2) {
                            throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ". "
                                                  + ie2.getMessage() + ". Since modularity is '" + "mixed" + "' a tag with 'id=" + sysId
                                                  + "' must be added to the file: '" + theIS.getSgmlFile() + "' or file: '"
                                                  + Context.getExternalizer().getTagInputStream().getSgmlFile() + "'");
                        }
                    }
                }
            }
        }
        // The resolved context tag is appended as a subtag; the attribute itself stays.
        theTag.addSubTag(fullTag);
    }

    /**
     * Resolves the "parent" attribute of a context tag against context tags, using the same lookup
     * rules as linkAttributeRefs. "null" and "nil" mean no parent.
     */
    public static void linkContext(Tag theTag, TagInputStream theIS) throws IOException {
        Tag fullTag;
        Enumeration e = theTag.getAttrList().elements();
        TagAttribute ta;
        String name;
        String sysId = null;
        while (e.hasMoreElements()) {
            ta = (TagAttribute) e.nextElement();
            name = ta.getName();
            if (name.equals("parent")) {
                sysId = (String) ta.getValue();
            }
        }
        if (sysId == null || sysId.equals("null") || sysId.equals("nil")) {
            return;
        }
        fullTag = null;

        if (DSEProcessor.getExternalizer().getTagInputStream() == theIS) {
            try {
                fullTag = Context.getExternalizer().getTagInputStream().tagWithId(sysId);
            }
            catch (IOException ie) {
                throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ".  A tag with 'id=" + sysId
                                      + "' must be added to the file: " + Context.getExternalizer().getTagInputStream().getSgmlFile());
            }
        }
        else {
            if ("split".equals(Settings.getModularityValue())) {
                try {
                    fullTag = theIS.tagWithId(sysId);
                }
                catch (IOException ie) {
                    throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ". Since modularity is '"
                                          + "split" + "' a tag with 'id=" + sysId + "' must be added to the file: " + theIS.getSgmlFile());
                }
            }
            else {
                if ("mixed".equals(Settings.getModularityValue())) {
                    try {
                        fullTag = theIS.tagWithId(sysId);
                    }
                    catch (IOException ie) {
                        try {
                            fullTag = Context.getExternalizer().getTagInputStream().tagWithId(sysId);
                        }
                        catch (IOException ie2) {
                            throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ". "
                                                  + ie2.getMessage() + ". Since modularity is '" + "mixed" + "' a tag with 'id=" + sysId
                                                  + "' must be added to the file: '" + theIS.getSgmlFile() + "' or file: '"
                                                  + Context.getExternalizer().getTagInputStream().getSgmlFile() + "'");
                        }
                    }
                }
            }
        }
        theTag.addSubTag(fullTag);
    }

    /**
     * The id comes from the first attribute, whatever its name. An empty attribute list makes
     * Vector.firstElement throw NoSuchElementException. Lookups use the data element stream.
     */
    public static void linkRefData(Tag theTag, Tag parent, TagInputStream theIS, int index) throws IOException {
        String theRef = (String) ((TagAttribute) theTag.getAttrList().firstElement()).getValue();
        Tag fullTag = null;

        if (DSEProcessor.getExternalizer().getTagInputStream() == theIS) {
            try {
                fullTag = DataElement.getExternalizer().getTagInputStream().tagWithId(theRef);
            }
            catch (IOException ie) {
                throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ".  A tag with 'id=" + theRef
                                      + "' must be added to the file: " + DataElement.getExternalizer().getTagInputStream().getSgmlFile());
            }
        }
        else {
            if ("split".equals(Settings.getModularityValue())) {
                try {
                    fullTag = theIS.tagWithId(theRef);
                }
                catch (IOException ie) {
                    throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ". Since modularity is '"
                                          + "split" + "' a tag with 'id=" + theRef + "' must be added to the file: " + theIS.getSgmlFile());
                }
            }
            else {
                if ("mixed".equals(Settings.getModularityValue())) {
                    try {
                        fullTag = theIS.tagWithId(theRef);
                    }
                    catch (IOException ie) {
                        try {
                            fullTag = DataElement.getExternalizer().getTagInputStream().tagWithId(theRef);
                        }
                        catch (IOException ie2) {
                            throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ". "
                                                  + ie2.getMessage() + ". Since modularity is '" + "mixed" + "' a tag with 'id=" + theRef
                                                  + "' must be added to the file: '" + theIS.getSgmlFile() + "' or file: '"
                                                  + DataElement.getExternalizer().getTagInputStream().getSgmlFile() + "'");
                        }
                    }
                }
            }
        }
        // The refData tag is dropped and the resolved tag takes its slot in the parent. The
        // parent's other subtags keep their positions.
        parent.setSubTagAt(fullTag, index);
    }

    /**
     *  This function is responsible for bringing all of the tags together.  Reference
     *   tags are resolved against the tags they refer to.
     *
     *  @param grandParent	tag which is the grand parent
     *  @param parent	tag which is the parent
     *  @param index position of current tag within parent
     *  @param theIS	TagInputStream of the file currently being read
     *
     *  @exception IOException    exception encountered when reading or writing to file.
     *  @exception DSEObjectNotFoundException Throws this exception if object not found
     */
    public static void linkReferences(Tag grandParent, Tag parent, int index, TagInputStream theIS) throws IOException, DSEObjectNotFoundException {
        // Depth first: all subtags are linked before the tag itself. So a ref tag's children are
        // already resolved when the tag is replaced or extended. Tags brought in from other files
        // are not walked. The index tells a child where it sits, so refData and refFmt can replace
        // themselves in this parent.
        int i = 0;
        Enumeration e = null;
        if (parent.isAComposedTag()) {
            e = parent.getSubTags().elements();
            Tag t = null;
            while (e.hasMoreElements()) {         // For each subtag...
                t = (Tag) e.nextElement();
                linkReferences(parent, t, i, theIS);     //...replace appropriate tag's contents
                i++;
            }
        }

        // type
        if (parent.getName().equals("type")) {
            // The type check is separate from the chain below, and it runs before attribute
            // references are linked.
            addType(parent);
        }
        // refData
        if (parent.getName().equals("refData")) {
            // refData and refFmt replace the ref tag in the grandparent at its index. refKColl,
            // refFormat, refService and context keep the tag and append the resolved tag under it.
            linkRefData(parent, grandParent, theIS, index);
        }
        else if (parent.getName().equals("refFmt")) {
            linkRefFmt(parent, grandParent, theIS, index);
        }
        else if (parent.getName().equals("refKColl")) {
            linkRefKColl(parent, theIS);
        }
        else if (parent.getName().equals("refFormat")) {
            linkRefFormat(parent, theIS);
        }
        else if (parent.getName().equals("refService")) {
            linkRefService(parent, theIS);
        }
        else if (parent.getName().equals("context")) {
            linkContext(parent, theIS);
        }
        // Every tag, ref tags included, is also checked for context and refFlow attributes.
        linkAttributeRefs(parent, theIS);
    }

    /**
     * The flow is looked up in the processor externalizer's own stream or, for self defined files,
     * in that file first.
     */
    public static void linkRefFlow(Tag theTag, TagInputStream theIS, String sysId) throws IOException {
        Tag fullTag;
        fullTag = null;
        if (DSEProcessor.getExternalizer().getTagInputStream() == theIS) {
            try {
                fullTag = DSEProcessor.getExternalizer().getTagInputStream().tagWithId(sysId);
            }
            catch (IOException ie) {
                throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ".  A tag with 'id=" + sysId
                                      + "' must be added to the file: " + DSEProcessor.getExternalizer().getTagInputStream().getSgmlFile());
            }
        }
        else {
            if ("split".equals(Settings.getModularityValue())) {
                try {
                    fullTag = theIS.tagWithId(sysId);
                }
                catch (IOException ie) {
                    throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ". Since modularity is '"
                                          + "split" + "' a tag with 'id=" + sysId + "' must be added to the file: " + theIS.getSgmlFile());
                }
            }
            else {
                if ("mixed".equals(Settings.getModularityValue())) {
                    try {
                        fullTag = theIS.tagWithId(sysId);
                    }
                    catch (IOException ie) {
                        try {
                            fullTag = DSEProcessor.getExternalizer().getTagInputStream().tagWithId(sysId);
                        }
                        catch (IOException ie2) {
                            throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ". "
                                                  + ie2.getMessage() + ". Since modularity is '" + "mixed" + "' a tag with 'id=" + sysId
                                                  + "' must be added to the file: '" + theIS.getSgmlFile() + "' or file: '"
                                                  + DSEProcessor.getExternalizer().getTagInputStream().getSgmlFile() + "'");
                        }
                    }
                }
            }
        }
        // Vector.addAll appends each member of the referenced tag's subtag collection.
        theTag.getSubTags().addAll(fullTag.getSubTags());
    }

    /**
     * Same lookup as linkRefData but against format tags. The result also replaces the ref tag in
     * its parent.
     */
    public static void linkRefFmt(Tag theTag, Tag parent, TagInputStream theIS, int index) throws IOException {
        String theRef = (String) ((TagAttribute) theTag.getAttrList().firstElement()).getValue();
        Tag fullTag = null;
        if (DSEProcessor.getExternalizer().getTagInputStream() == theIS) {
            try {
                fullTag = FormatElement.getExternalizer().getTagInputStream().tagWithId(theRef);
            }
            catch (IOException ie) {
                throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ".  A tag with 'id=" + theRef
                                      + "' must be added to the file: " + FormatElement.getExternalizer().getTagInputStream().getSgmlFile());
            }
        }
        else {
            if ("split".equals(Settings.getModularityValue())) {
                try {
                    fullTag = theIS.tagWithId(theRef);
                }
                catch (IOException ie) {
                    throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ". Since modularity is '"
                                          + "split" + "' a tag with 'id=" + theRef + "' must be added to the file: " + theIS.getSgmlFile());
                }
            }
            else {
                if ("mixed".equals(Settings.getModularityValue())) {
                    try {
                        fullTag = theIS.tagWithId(theRef);
                    }
                    catch (IOException ie) {
                        try {
                            fullTag = FormatElement.getExternalizer().getTagInputStream().tagWithId(theRef);
                        }
                        catch (IOException ie2) {
                            throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ". "
                                                  + ie2.getMessage() + ". Since modularity is '" + "mixed" + "' a tag with 'id=" + theRef
                                                  + "' must be added to the file: '" + theIS.getSgmlFile() + "' or file: '"
                                                  + FormatElement.getExternalizer().getTagInputStream().getSgmlFile() + "'");
                        }
                    }
                }
            }
        }
        parent.setSubTagAt(fullTag, index);
    }

    public static void linkRefFormat(Tag theTag, TagInputStream theIS) throws IOException {
        // The id is taken from the second attribute, so a refFormat tag needs at least two
        // attributes. With fewer, elementAt throws ArrayIndexOutOfBoundsException.
        String sysId = (String) ((TagAttribute) theTag.getAttrList().elementAt(1)).getValue();
        Tag fullTag;
        fullTag = null;
        if (DSEProcessor.getExternalizer().getTagInputStream() == theIS) {
            try {
                fullTag = FormatElement.getExternalizer().getTagInputStream().tagWithId(sysId);
            }
            catch (IOException ie) {
                throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ".  A tag with 'id=" + sysId
                                      + "' must be added to the file: " + FormatElement.getExternalizer().getTagInputStream().getSgmlFile());
            }
        }
        else {
            if ("split".equals(Settings.getModularityValue())) {
                try {
                    fullTag = theIS.tagWithId(sysId);
                }
                catch (IOException ie) {
                    throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ". Since modularity is '"
                                          + "split" + "' a tag with 'id=" + sysId + "' must be added to the file: " + theIS.getSgmlFile());
                }
            }
            else {
                if ("mixed".equals(Settings.getModularityValue())) {
                    try {
                        fullTag = theIS.tagWithId(sysId);
                    }
                    catch (IOException ie) {
                        try {
                            fullTag = FormatElement.getExternalizer().getTagInputStream().tagWithId(sysId);
                        }
                        catch (IOException ie2) {
                            throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ". "
                                                  + ie2.getMessage() + ". Since modularity is '" + "mixed" + "' a tag with 'id=" + sysId
                                                  + "' must be added to the file: '" + theIS.getSgmlFile() + "' or file: '"
                                                  + FormatElement.getExternalizer().getTagInputStream().getSgmlFile() + "'");
                        }
                    }
                }
            }
        }
        theTag.addSubTag(fullTag);
    }

    /**
     * Resolves against the data element stream like refData, but the result is appended under the
     * refKColl tag instead of replacing it.
     */
    public static void linkRefKColl(Tag theTag, TagInputStream theIS) throws IOException {
        String theRef = (String) ((TagAttribute) theTag.getAttrList().firstElement()).getValue();
        Tag fullTag = null;
        if (DSEProcessor.getExternalizer().getTagInputStream() == theIS) {
            try {
                fullTag = DataElement.getExternalizer().getTagInputStream().tagWithId(theRef);
            }
            catch (IOException ie) {
                throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ".  A tag with 'id=" + theRef
                                      + "' must be added to the file: " + DataElement.getExternalizer().getTagInputStream().getSgmlFile());
            }
        }
        else {
            if ("split".equals(Settings.getModularityValue())) {
                try {
                    fullTag = theIS.tagWithId(theRef);
                }
                catch (IOException ie) {
                    throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ". Since modularity is '"
                                          + "split" + "' a tag with 'id=" + theRef + "' must be added to the file: " + theIS.getSgmlFile());
                }
            }
            else {
                if ("mixed".equals(Settings.getModularityValue())) {
                    try {
                        fullTag = theIS.tagWithId(theRef);
                    }
                    catch (IOException ie) {
                        try {
                            fullTag = DataElement.getExternalizer().getTagInputStream().tagWithId(theRef);
                        }
                        catch (IOException ie2) {
                            throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ". "
                                                  + ie2.getMessage() + ". Since modularity is '" + "mixed" + "' a tag with 'id=" + theRef
                                                  + "' must be added to the file: '" + theIS.getSgmlFile() + "' or file: '"
                                                  + DataElement.getExternalizer().getTagInputStream().getSgmlFile() + "'");
                        }
                    }
                }
            }
        }
        theTag.addSubTag(fullTag);
    }

    /**
     * Resolves against the service stream. The result is appended under the refService tag.
     */
    public static void linkRefService(Tag theTag, TagInputStream theIS) throws IOException {
        String theRef = (String) ((TagAttribute) theTag.getAttrList().firstElement()).getValue();
        Tag fullTag = null;
        if (DSEProcessor.getExternalizer().getTagInputStream() == theIS) {
            try {
                fullTag = Service.getExternalizer().getTagInputStream().tagWithId(theRef);
            }
            catch (IOException ie) {
                throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ".  A tag with 'id=" + theRef
                                      + "' must be added to the file: " + Service.getExternalizer().getTagInputStream().getSgmlFile());
            }
        }
        else {
            if ("split".equals(Settings.getModularityValue())) {
                try {
                    fullTag = theIS.tagWithId(theRef);
                }
                catch (IOException ie) {
                    throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ". Since modularity is '"
                                          + "split" + "' a tag with 'id=" + theRef + "' must be added to the file: " + theIS.getSgmlFile());
                }
            }
            else {
                if ("mixed".equals(Settings.getModularityValue())) {
                    try {
                        fullTag = theIS.tagWithId(theRef);
                    }
                    catch (IOException ie) {
                        try {
                            fullTag = Service.getExternalizer().getTagInputStream().tagWithId(theRef);
                        }
                        catch (IOException ie2) {
                            throw new IOException("Tag  " + theTag + " located in " + theIS.getSgmlFile() + " is referring to a tag that does not exist. " + ie.getMessage() + ". "
                                                  + ie2.getMessage() + ". Since modularity is '" + "mixed" + "' a tag with 'id=" + theRef
                                                  + "' must be added to the file: '" + theIS.getSgmlFile() + "' or file: '"
                                                  + Service.getExternalizer().getTagInputStream().getSgmlFile() + "'");
                        }
                    }
                }
            }
        }
        theTag.addSubTag(fullTag);
    }

    /**
     * This method sets the class to tag mapping for this externalizer.
     */
    public void makeTagClassTable() {
        // The tag to class table comes from the settings for processors.
        setTagClassTable(Settings.getTagClassTableForProcessors());
    }

    /**
     * To read an object from the TagInputStream.
     *
     * @param id id tag to read
     *
     * @return object converted from tag
     *
     * @exception IOException Thrown if there is an error saving or reading the
     *                          file.
     */
    public Object readObject(String id) throws IOException {
        String modularity = Settings.getModularityValue();
        Object theObject = null;
        String theTagInputStreamFile = null;
        Tag theTag = null;

        // Unless modularity is split, the shared processor file is searched first. In grouped a
        // miss is fatal; in mixed it falls through to the self defined file. split skips the
        // shared file entirely.
        if (!modularity.equals("split")) {
            theTagInputStreamFile = getTagInputStream().getSgmlFile();
            try {
                theTag = getTagInputStream().tagWithId(id);
            }
            catch (IOException ie) {
                if (modularity.equals("grouped")) {
                    throw new IOException("Error with generic processor file: '" + theTagInputStreamFile + "'.  Modularity is '" + "grouped" + "', but the processor '" + id
                                          + "' was not found inside '" + theTagInputStreamFile + "'");
                }
            }
        }
        // Only split, or a mixed miss, gets here. grouped either found the tag or has already
        // thrown.
        if (theTag == null) {
            // self defined processor
            String theFileName;
            Object theSelfDefinedProcFileName[] = null;
            String theSelfProcTagInputStreamFile;
            TagInputStream theSelfDefinedProcTagInputStream;

            theSelfDefinedProcFileName = getSgmlSelfDefinedProcFileName(id);

            // The settings array is read as follows: index 0 is a Boolean, index 1 is the file
            // name used as cache key, and index 2 is the location passed as sgmlPath.
            int idx0 = 1;
            theFileName = (String) theSelfDefinedProcFileName[idx0];

            int idx1 = 2;
            theSelfProcTagInputStreamFile = (String) theSelfDefinedProcFileName[idx1];

            theSelfDefinedProcTagInputStream = getSelfDefinedProcTagInputStream(theFileName);

            // Each self defined file is read and linked once, then served from the static cache
            // until it is reset.
            if (theSelfDefinedProcTagInputStream == null) {
                try {
                    setSelfDefinedProcTagInputStream(theFileName, theSelfProcTagInputStreamFile);
                }
                catch (IOException ie) {
                    int idx = 0;
                    // When the Boolean at index 0 is false, the message asks for a file name in
                    // the settings. Otherwise the underlying load error is reported.
                    if (!((Boolean) theSelfDefinedProcFileName[idx]).booleanValue()) {
                        throw new IOException("Unable to find file name for the self defined processor '" + id
                                              + "'.  Either DSE.INI needs to specify the name of the file where the self defined processor '" + id
                                              + "' is located, or change the file name of the self defined processor to '" + id + ".XML'");
                    }
                    throw new IOException("Error with self defined processor file: '" + theFileName + "'.  " + ie.getMessage());
                }
                theSelfDefinedProcTagInputStream = getSelfDefinedProcTagInputStream(theFileName);
            }
            try {
                theTag = theSelfDefinedProcTagInputStream.tagWithId(id);
            }
            catch (IOException ie) {
                // Only mixed names both files. Any other value reaching here is reported as split.
                if (modularity.equals("mixed")) {
                    throw new IOException("Error with processor: '" + id + "'.  Modularity is '" + "mixed" + "', but the processor '" + id + "' was not found inside '"
                                          + getTagInputStream().getSgmlFile() + "' or '" + theSelfDefinedProcTagInputStream.getSgmlFile() + "'.");
                }
                throw new IOException("Error with self defined processor file: '" + theSelfDefinedProcTagInputStream.getSgmlFile() + "'.  Modularity is '" + "split"
                                      + "', but the processor '" + id + "' was not found inside '" + theSelfDefinedProcTagInputStream.getSgmlFile() + "'");
            }
            // This makes the conversion error below name the file the tag actually came from.
            theTagInputStreamFile = theSelfDefinedProcTagInputStream.getSgmlFile();
        }
        try {
            return convertTagToObject(theTag);
        }
        catch (IOException ie) {
            throw new IOException("Error with file: '" + theTagInputStreamFile + "'.  " + ie.getMessage());
        }
    }

    /**
     * To read a tag at any position from the self defined TagInputStream.
     *
     * @return tag read
     *
     * @param index the index where the tag should be read
     * @param appName name of the self defined TagInputStream
     *
     * @exception IOException Thrown if there is an error saving or reading the
     *                          file.
     */
    public Tag readTag(int index, String appName) throws IOException {
        String modular = Settings.getModularityValue();
        try {
            if (modular.equals("mixed") || modular.equals("split")) {
                TagInputStream theSelfDefinedTagInputStream;
                try {
                    theSelfDefinedTagInputStream = getSelfDefinedProcTagInputStream(appName);
                    if (theSelfDefinedTagInputStream == null) {
                        // The text of this message is matched in the outer catch to trigger
                        // loading the file, and the inner catch rethrows it unchanged so the match
                        // still works.
                        throw new IOException("TagInputStream corresponding to the self-defined processor file " + appName + " not created.");
                    }
                }
                catch (Exception e) {
                    throw new IOException(e.getMessage());
                }
                return theSelfDefinedTagInputStream.readTag(index);
            }
            throw new IOException("Modularity tag value in .INI file is nor mixed and neither split.");
        }
        catch (Exception e) {
            // This compares the message text word for word with the one built in the inner try, so
            // that text is how a missing stream is told apart from other failures. Changing either
            // string alone stops the lazy load below.
            if (e.getMessage().equals("TagInputStream corresponding to the self-defined processor file " + appName + " not created.")) {
                try {
                    // An empty path makes the loader fall back to paths.processors, or to sgmlPath
                    // when that setting is absent.
                    setSelfDefinedProcTagInputStream(appName, "");
                    return getSelfDefinedProcTagInputStream(appName).readTag(index);
                }
                catch (Exception e2) {
                    throw new IOException("Regarding to the " + appName + " file, the following exception has been thrown: " + e2.getMessage());
                }
            }
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Reset the file in order to force the system to reload the file instead of reading from memory.
     *
     * @param fileName file name to be reset
     */
    public static void resetProcessorFileNamed(String fileName) {
        // The name is upper cased to match the cache key. The next read of this file loads it
        // again.
        theSelfDefinedProcTagInputStreams.remove(fileName.toUpperCase());
    }

    /**
     * Reset the file of the processor in order to force the system to reload the file instead of reading from memory.
     *
     * @param processorName processor whose file needs to be reset
     */
    public static void resetProcessorNamed(String processorName) {
        int idx = 1;
        // Index 1 of the settings array is the file name used as the cache key.
        theSelfDefinedProcTagInputStreams.remove(((String) Settings.getSgmlSelfDefinedProcessor(processorName)[idx]).toUpperCase());
    }

    /**
     * Insert the file into the hashtable of TagInputStream(s).
     *
     * @param fileName file name to insert
     *
     * @exception IOException Thrown if there is an error saving or reading the file
     */
    synchronized public void setSelfDefinedProcTagInputStream(String fileName) throws IOException {
        String sgmlPath;
        String fullFileName;
        String pathSeparator = "/";
        TagInputStream theTagInputStream;

        try {
            // A file already in the cache is neither reloaded nor relinked.
            if (getSelfDefinedProcTagInputStream(fileName) != null) {
                return;
            }
            try {
                sgmlPath = (String) Settings.getSettings().getValueAt("paths.processors");                      //$NON-NLS-1$
            }
            catch (DSEObjectNotFoundException e) {
                sgmlPath = Settings.getSgmlPath();
            }
            URL theURL = null;
            try {
                // This URL is built only to pick the separator: "/" when the path parses as a URL,
                // the platform separator when it does not.
                theURL = new URL(sgmlPath);
            }
            catch (Exception e) {
                // not a URL: use the platform path separator
                pathSeparator = System.getProperty("file.separator");
            }
            fullFileName = sgmlPath + pathSeparator + fileName;
            theTagInputStream = null;
            try {
                // Backslashes are turned into slashes so the name can parse as a URL. A name
                // without a protocol fails here and is read as a local file.
                URL u = new URL(fullFileName.replace('\\', '/'));
                theTagInputStream = new TagInputStream(u, "processor");
            }
            catch (Exception ExURL) {
                File f = new File(fullFileName);
                // Only an existing regular file is accepted. Anything else is reported as
                // FileNotFoundException.
                if (!f.isFile()) {
                    throw new FileNotFoundException(fullFileName);
                }
                theTagInputStream = new TagInputStream(fullFileName, "processor");
            }
            // Hook the externalizer to this TagInputStream if necessary
            theTagInputStream.setExternalizer(this);
            Tag parentTag = new Tag();
            parentTag.setSubTags(theTagInputStream.getTags());
            parentTag.setIsAComposedTag(true);
            // Linking runs before caching. If it throws, nothing is cached and the next call reads
            // the file again.
            linkReferences(parentTag, parentTag, 0, theTagInputStream);
            getSelfDefinedProcTagInputStreams().put(fileName.toUpperCase(), theTagInputStream);
            System.gc();
        }
        catch (Exception e) {
            // Every failure is rethrown as IOException carrying toString, so the original
            // exception class name stays in the message.
            throw new IOException(e.toString());
        }
    }

    /**
     * Insert the tag input stream passed as parameter
     *  into the hashtable of TagInputStream(s).
     *
     * @param procName name under which the stream is inserted
     * @param theStream tag input stream to insert
     *
     * @exception IOException Thrown if there is an error saving or reading the file
     */
    synchronized public void setSelfDefinedProcTagInputStream(String procName, TagInputStream theStream) throws IOException {
        // A stream already cached under this name wins, and the one passed in is ignored.
        if (getSelfDefinedProcTagInputStream(procName) != null) {
            return;
        }
        // Unlike the file loaders, the stream is cached before linking. It stays cached even if
        // linking throws.
        getSelfDefinedProcTagInputStreams().put(procName.toUpperCase(), theStream);
        try {
            Tag parentTag = new Tag();
            parentTag.setSubTags(getSelfDefinedProcTagInputStream(procName).getTags());
            parentTag.setIsAComposedTag(true);
            linkReferences(parentTag, parentTag, 0, getSelfDefinedProcTagInputStream(procName));
        }
        catch (DSEObjectNotFoundException e) {
            // Only DSEObjectNotFoundException is converted. IOException from linking propagates
            // unchanged.
            throw new IOException(e.toString());
        }
    }

    /**
     * Insert the tag input stream corresponding to file name passed as parameter
     *  into the hashtable of TagInputStream(s).
     *
     * @param fileName file name to insert
     * @param sgmlPath location where the file is (it could be in .jar or .zip)
     *
     * @exception IOException Thrown if there is an error saving or reading the file
     */
    synchronized public void setSelfDefinedProcTagInputStream(String fileName, String sgmlPath) throws IOException {

        String fullFileName;
        String pathSeparator;
        TagInputStream theTagInputStream;
        ZipInputStream theZipInputStream;
        boolean isInZip = false, isInJar = false, fromJar = false;

        try {
            // the sgmlPath is obtained from the parameter otherwise from ini file
            if ((sgmlPath == null) || sgmlPath.equals("")) {
                try {
                    sgmlPath = (String) Settings.getSettings().getValueAt("paths.processors");          //$NON-NLS-1$
                }
                catch (DSEObjectNotFoundException e) {
                    sgmlPath = Settings.getSgmlPath();
                }
            }
            // The cache check comes after the path is resolved, but the path plays no part in the
            // key.
            if (getSelfDefinedProcTagInputStream(fileName) != null) {
                return;
            } // already set
            // get the path separator
            pathSeparator = "/";                                    // URL pattern to the JVM
            theTagInputStream = null;
            // A path ending in .zip or .jar names an archive, and fileName is the entry read from
            // it. "fromJAR" must match exactly.
            if (sgmlPath.endsWith(".zip")) {
                isInZip = true;
            }
            else if (sgmlPath.endsWith(".jar")) {
                isInJar = true;
            }
            else if (sgmlPath.equals("fromJAR")) {
                fromJar = true;
            }
            // if the fullFileName is a zip or jar the value is already set but if not
            // we need to concatenate with fileName
            if (!isInZip && !isInJar && !fromJar) {
                fullFileName = sgmlPath + pathSeparator + fileName;
            }
            else {
                // For archives the path is the archive itself, so fileName is not appended.
                fullFileName = sgmlPath;
            }

            // First attempt to just treat it as a URL
            try {
                URL u = new URL(fullFileName);

                // but first the type of the resource where the processors are saved is analyzed
                if (!isInZip && !isInJar) {// if/else the resource is not a zip otherwise an url connection is needed for each processor
                    theTagInputStream = new TagInputStream(u, "processor");
                }
                else if (isInZip || isInJar) {
                    // The archive is opened from the URL stream, and the entry is chosen by
                    // fileName.
                    theZipInputStream = new ZipInputStream(u.openStream());
                    theTagInputStream = new TagInputStream(theZipInputStream, fileName, "processor");
                }
            }
            // If we could not treat it as a URL then we'll treat it as a local file
            catch (Exception ExURL) {
                // in the case of not finding pathSeparator we will use platform dependent path separator
                pathSeparator = System.getProperty("file.separator");
                // the fullfilename will be set according isZip
                if (!isInZip && !isInJar && !fromJar) {
                    fullFileName = sgmlPath + pathSeparator + fileName;
                }
                else {
                    fullFileName = sgmlPath;
                }
                // Except for fromJAR, the local path, or the local archive, must exist as a regular file.
                File f = new File(fullFileName);
                if (!fromJar && !f.isFile()) {
                    throw new FileNotFoundException(fullFileName);
                }
                // if we are already in Runtime then the tagInputStream is obtained
                if (isRunTime()) {
                    if (!isInZip && !isInJar && !fromJar) {// if/else the resource is not a zip otherwise an connection is needed for each processor
                        theTagInputStream = new TagInputStream(fullFileName, "processor");
                    }
                    else if (!isInZip && !isInJar) {
                        if (fromJar) {
                            theTagInputStream = new TagInputStream(new BufferedInputStream(this.getClass().getResourceAsStream("/" + fileName)), "processor");
                        }
                    }
                    else if (isInZip || isInJar) {
                        // A local archive is opened from the file, and the entry is chosen by
                        // fileName.
                        theZipInputStream = new ZipInputStream(new FileInputStream(fullFileName));
                        theTagInputStream = new TagInputStream(theZipInputStream, fileName, "processor");
                    }
                }
            }
            // Hook the externalizer to this TagInputStream if necessary
            theTagInputStream.setExternalizer(this);
            Tag parentTag = new Tag();
            parentTag.setSubTags(theTagInputStream.getTags());
            parentTag.setIsAComposedTag(true);
            // Linking runs before caching, so a linking failure leaves nothing cached.
            linkReferences(parentTag, parentTag, 0, theTagInputStream);
            getSelfDefinedProcTagInputStreams().put(fileName.toUpperCase(), theTagInputStream);
            System.gc();
        }
        catch (DSEObjectNotFoundException doe) {
            // Only DSEObjectNotFoundException is converted here. Other IOExceptions from reading
            // or linking propagate as they are.
            throw new IOException(doe.getMessage());
        }
    }

    /**
     * @return The list of tags inside the file name
     *
     * @param id the file name
     */
    public Vector tagList(String id) {
        // Use the theTagInputStream stored in the hashTable
        return getSelfDefinedProcTagInputStream(id).getTags();
    }

    /**
     * To get the tag for the corresponding idTag.
     *
     * @param id id tag required
     * @param name file where the idTag will be searched for
     *
     * @exception IOException Thrown if there is an error saving or reading the file
     *
     * @return corresponding tag
     */
    public Tag tagWithId(String id, String name) throws IOException {
        // Use the theTagInputStream stored in the hashTable
        return getSelfDefinedProcTagInputStream(name).tagWithId(id);
    }
}
