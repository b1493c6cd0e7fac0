/*
 * Parses a tag-markup file into a list of Tag objects held in memory; the file can come from a
 * local path, a URL, a ZIP stream entry or an open stream. Each initialize variant sets the
 * source, name and kind plus fresh tag and index tables, then calls loadFile. loadFile reads tag
 * texts one at a time through getTagString and read, builds Tags, and passes each non-simple tag
 * to createComposedTag, which recursively collects sub-tags and decorators up to the matching
 * end-tag. Top-level tags are stored in file order and indexed by their "id" attribute. The reader
 * is closed when loading ends, after which first, last, getTag and tagWithId serve tags from
 * memory.
 */
package com.ibm.dse.base;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class TagInputStream
{

    private static final java.lang.String COPYRIGHT = "Licensed Materials - Property of Acme Ltd 5648-D89 (C) Copyright Acme Ltd 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd ";

    private static void reserved() {}

    /**
     * Source being parsed; loadFile wraps it in bufferedReader, and read asks it for available()
     * to extend fileSize.
     */
    public java.io.InputStream inputStream;
    /**
     * Path, URL text or ZIP entry name; its last segment is the title used for simple-tag lookup
     * and the XML root-name check.
     */
    public String sgmlFile = "";
    /**
     * Maps each top-level tag's decoded "id" value to its position in tags; a later tag with the
     * same id replaces the earlier entry.
     */
    public Hashtable tagIndexes;
    /**
     * Simple-tag list for this file's title and kind, fetched on first use by isSimpleTag and
     * dropped by close.
     */
    private Vector simpleTags = null;
    private Externalizer ext = null;
    /**
     * Only outermost tags appear here, since composed tags hold their own children; the list
     * survives close, so lookups work after loading.
     */
    private Vector tags;
    /**
     * fileSize is the expected character count and loaded the characters read so far; together
     * they only drive the progress bar.
     */
    private int fileSize = 0;
    private int loaded = 0;
    /**
     * 1-based line count for error messages, raised for each '\n' read between or inside tags.
     */
    private int lineNumber = 1;
    protected static final int DEFAULT_TAG_SIZE = 500;
    protected static final int DEFAULT_TAG_SIZE_INCREMENT = 500;
    private java.util.Date fileCreationDate = null;
    /**
     * Compared with "format" and "operation" to decide whether decorators are attached, and passed
     * to the simple-tag lookup.
     */
    private String fileKind = "unknown";
    protected BufferedReader bufferedReader = null;
    
    public TagInputStream()
    {
    }

    public TagInputStream (java.io.BufferedInputStream anInputStream, java.lang.String kindOfFile) throws java.io.IOException
    {
        initialize(anInputStream, kindOfFile);
    }

    public TagInputStream (java.lang.String aSgmlFile, java.lang.String kindOfFile) throws java.io.IOException
    {
        initialize(aSgmlFile, kindOfFile);
    }

    public TagInputStream (URL url, String kindOfFile) throws IOException
    {
        initialize(url, kindOfFile);
    }

    public TagInputStream (java.util.zip.ZipInputStream zipStream, String zipFileName, String kindOfFile) throws IOException
    {
        initialize(zipStream, zipFileName, kindOfFile);
    }

    /**
     * getTagString, read and skip need the reader loadFile creates, so none of them may be called
     * after this.
     */
    public synchronized void close() throws IOException
    {
        bufferedReader.close();

        inputStream = null;
        bufferedReader = null;
        simpleTags = null;
    }

    /**
     * Reads the tags after pTag's start-tag up to its matching end-tag, adding each one as a
     * sub-tag of pTag, or as a decorator of the sub-tag before it. A child that is itself composed
     * is filled by a recursive call before it is added, so on return the input sits just past
     * pTag's end-tag. Every failure is rethrown as IOException carrying only its message.
     */
    public void createComposedTag (Tag pTag, String pSgmlFile, ProgressIndicator progressBar, boolean doingXML) throws IOException
    {
        StringBuffer tagString;
        Tag newTag;
        boolean endOfComposeTagFound = false;
        boolean oneLine = true;
        boolean followDecorators = false;
        // Saved for error messages, since lineNumber has moved on by the time a problem is found.
        int theStartLineNumber = lineNumber;
        Object tagStringArray[] = null;
        String endSgmlFile;

        getSgmlFileTitle(getSgmlFile());
        endSgmlFile = null;
        boolean morePossibilities = true;
        try {
            tagStringArray = getTagString(0);
            while (tagStringArray != null) {
                if (progressBar != null && fileSize > 0)
                    progressBar.setProgress(1 + (int)(((float)loaded / (float)fileSize) * 100F));
                tagString = new StringBuffer(((String)tagStringArray[0]));
                // is this the end of the composed tag?
                if (tagString.charAt(1) == '/') {
                    endSgmlFile = ((String)tagStringArray[0]);
                    // The name between "</" and ">" is trimmed, so "</ fmt >" closes "fmt". Any
                    // other end-tag here is an error, because a child's own end-tag is consumed by
                    // its recursive call.
                    if (pTag.getName().equals(endSgmlFile
                                              .substring(2, tagString
                            .length() - 1).trim())) {
                        endOfComposeTagFound = true;
                        break;
                    }
                    throw new IOException("Error found on line number "
                            + lineNumber + ".  End-tag: " + tagString
                            + " found unexpectedly.  Expected was either"
                            + " the end-tag: </" + pTag.getName()
                            + "> or a sub-tag for " + pTag
                            + " (this tag is located on line number "
                            + theStartLineNumber + ")");
                }
                // Set only once a real sub-tag appears, so "<a></a>" does not mark pTag composed.
                pTag.setIsAComposedTag(true);

                if (doingXML) {
                    // A self-closing XML tag is rewritten and treated as one-line: "<b/>" becomes
                    // "<b>>" and is cut to "<b>". Any other XML start-tag is composed.
                    if (tagString.charAt(tagString.length() - 2) == '/') {
                        tagString.setCharAt(tagString.length() - 2, '>');
                        tagString.setLength(tagString.length() - 1);
                        oneLine = true;
                    }
                    else
                        oneLine = false;
                }
		
                try {
                    newTag = new Tag(new String(tagString));
                }
                catch (IOException ioe) {
                    throw new IOException("Error creating tag on line number "
                            + lineNumber + ".  " + ioe.getMessage());
                }

                // Outside XML, names in the simple-tag list are one-line and all others expect
                // children and an end-tag.
                if (!doingXML)
                    oneLine = isSimpleTag(newTag);
                // Decorators apply only in format or operation files other than the file
                // Settings.getSgmlOperationFile names; once set, the flag stays true for the rest
                // of pTag's children.
                if (pSgmlFile == null || Settings.getSettings() != null) {
                    String sgmlOperationFile = Settings.getSgmlOperationFile();
                    if (Settings.getSettings() != null
                            && (fileKind.equals("format") || fileKind
                            .equals("operation"))
                            && !pSgmlFile
                            .equalsIgnoreCase(sgmlOperationFile))
                        followDecorators = true;
                }
                if (pSgmlFile != null && followDecorators
                       && isDecorator(newTag)) {
                    // If pTag has no sub-tag yet, lastElement throws and the error is reported
                    // with the line number. morePossibilities keeps the decorator from also being
                    // added as a sub-tag.
                    try {
                        ((Tag)pTag.getSubTags()
                                .lastElement())
                                .getDecorators()
                                .addElement(newTag);
                        ((Tag)pTag.getSubTags()
                                .lastElement())
                                .setHasDecorators(true);
                        morePossibilities = false;
                    }
                    catch (Exception e) {
                        throw new IOException("Error creating tag on line number " + lineNumber + ".  " + e);
                    }
                }
                // A tag whose name starts with '!' never collects children.
                if (!oneLine && newTag.getName().charAt(0) != '!')
                    createComposedTag(newTag, pSgmlFile, progressBar, doingXML);

                if (morePossibilities)
                    pTag.addSubTag(newTag);
                morePossibilities = true;
                oneLine = true;
                tagStringArray = getTagString(0);
            }

            // Reached only when getTagString returned null, that is, when input ran out before the
            // end-tag.
            if (!endOfComposeTagFound)
                throw new IOException(
                        "End of file reached unexpectedly.  Expected was either the end-tag: </"
                                + pTag.getName() + "> or a sub-tag for "
                                + pTag + " (this tag is located on line number "
                                + theStartLineNumber + ")");
        }
        catch (Exception e) {
            if (Settings.showProgressBar)
                progressBar.dispose();
            throw new IOException(e.getMessage());
        }

    }

    public Tag first() throws IOException
    {
        return readTag(0);
    }

    public java.util.Date getDateCreationFile()
    {
        return fileCreationDate;
    }

    public Externalizer getExternalizer()
    {
        return ext;
    }

    public java.io.InputStream getInputStream()
    {
        return inputStream;
    }

    public String getKindOfFile()
    {
        return fileKind;
    }

    public String getSgmlFile()
    {
        return sgmlFile;
    }

    /**
     * Returns the part after the last platform separator, or after the last '/' when the separator
     * is absent, so "dir/a.xml" gives "a.xml". With neither present, lastIndexOf's -1 plus 1 is 0
     * and the whole string comes back.
     */
    public String getSgmlFileTitle (String pSgmlFile)
    {
        int pos;
        int delta = 0;

        pos = pSgmlFile.lastIndexOf(System.getProperty("file.separator"));
        if (pos < 0)
            pos = pSgmlFile.lastIndexOf("/") + 1;
        else
            delta = System.getProperty("file.separator").length();
        return pSgmlFile.substring(pos + delta);
    }

    public Tag getTag (int tagIndex) throws IOException
    {
        return readTag(tagIndex);
    }

    public Hashtable getTagIndexes()
    {
        if (tagIndexes == null)
            tagIndexes = new Hashtable();
        return tagIndexes;
    }

    public Vector getTags()
    {
        if (tags == null)
            tags = new Vector();
        return tags;
    }

    /**
     * Returns the next tag's full text from '<' through '>' with its '<' offset as an Integer, or
     * null at end of input. Leading whitespace is skipped; any other character before '<' is an
     * error, as is a '<' inside a tag or input ending before '>'. Callers here pass 0 to skip.
     */
    protected Object[] getTagString (int handlerRecord) throws IOException
    {
        char pchar;
        char nchar;
        int i = 0;
        int size = DEFAULT_TAG_SIZE;
        char[] charArray = null;

        char space = ' ';
        boolean loop = true;
        int offsetOfStartOfTag = 0;
        // Sampled once per load from the stream's available() count.
        if (fileSize == 0) {
            fileSize = getInputStream().available();
            loaded = 0;
        }
        skip(handlerRecord);
        while (loop) {
            charArray = new char[DEFAULT_TAG_SIZE];
            i = 0;
            // Starting from a space forces at least one read. At end of input read returns -1,
            // which the char cast turns into the (char)-1 tested next.
            pchar = space;
            while (Constants.WHITE_SPACE.indexOf(pchar) >= 0) {
                pchar = (char)read();
                if (pchar == '\n')
                    lineNumber++;
            }
            if (pchar == (char)-1)
                return null;

            if (pchar != '<') {
                throw new IOException("Error found on line number "
                        + lineNumber
                        + ".  Non-whitespace was "
                        + "found between 2 tags.  '<' was expected, but '"
                        + pchar + "' was found");
            }

            charArray[i++] = pchar;
            nchar = (char)read();
            // '<' and the next character are both counted in loaded, so after "  <a" loaded is 4
            // and the offset of '<' is 2.
            offsetOfStartOfTag = loaded - 2;

            while (nchar != '>' && nchar != '<' && nchar != (char)-1) {
                try {
                    if (nchar == '\n')
                        lineNumber++;
                    charArray[i++] = nchar;
                }
                catch (ArrayIndexOutOfBoundsException ae) {
                    // the tag is longer than the buffer: grow it and keep the character
                    char[] chArray = charArray;
                    // i++ already ran before the store failed, so the first i - 1 characters are
                    // copied and nchar goes into slot i - 1.
                    size += DEFAULT_TAG_SIZE_INCREMENT;
                    charArray = new char[size];
                    for (int idx = 0; idx < i - 1; idx++)
                        charArray[idx] = chArray[idx];
                    charArray[i - 1] = nchar;
                }
                nchar = (char)read();
            }

            if (nchar == '<') {
                throw new IOException("Error found on line number "
                        + lineNumber + ".  '<' was found unexpectedly "
                        + "at the end of this tag: "
                        + new String(charArray, 0, i) + '<');
            }

            if (nchar != '>') {
                throw new IOException(
                        "The last tag in the file was never closed.  '>' is expected at end of file.");
            }

            // A tag that fills the buffer exactly leaves no room for '>', so the buffer is
            // lengthened by one.
            if (i == charArray.length) {
                char[] chArray = charArray;
                charArray = new char[i + 1];
                System.arraycopy(chArray, 0, charArray, 0, i);
            }
            charArray[i++] = nchar;

            // "<!...>" tags are skipped at run time
            if (charArray[1] == '!' && getExternalizer().isRunTime()) {
                // Externalizer.isRunTime is static, as its call in tagWithId shows, so this test
                // does not depend on ext being set. A true result discards this text and reads the
                // next tag.
                loop = true;
            }
            else
                loop = false;
        }
        return new Object[] {new String(charArray, 0, i), new Integer(offsetOfStartOfTag)};
    }

    public void initialize (java.io.BufferedInputStream anInputStream, java.lang.String kindOfFile) throws java.io.IOException
    {
        inputStream = anInputStream;
        setSgmlFile("");
        setKindOfFile(kindOfFile);
        setTags(new Vector());
        setTagIndexes(new Hashtable());
        loadFile();
    }

    /**
     * The stream is closed whether or not parsing succeeds.
     */
    public synchronized void initialize (java.lang.String aSgmlFile, java.lang.String kindOfFile) throws java.io.IOException
    {
        FileInputStream fileStream = new FileInputStream(aSgmlFile);
        inputStream = fileStream;
        try {
            setSgmlFile(aSgmlFile);
            setKindOfFile(kindOfFile);
            setTags(new Vector());
            setTagIndexes(new Hashtable());
            setDate(aSgmlFile);
            loadFile();
        }
        finally {
            fileStream.close();
        }
    }

    /**
     * Downloads the whole resource and parses it from memory. The buffer starts at the
     * "bufferSize" setting, or at Settings.initialBufferSize when there are no settings or no such
     * entry, and is raised to the content length when that is larger.
     */
    public void initialize (URL url, String kindOfFile) throws IOException
    {
        int bufferSize;
        try {
            if (Settings.getSettings() != null)
                bufferSize = Integer.parseInt(Settings
                        .getSettings()
                        .getValueAt("bufferSize")
                        .toString());
            else
                bufferSize = Settings.initialBufferSize;
        }
        catch (DSEObjectNotFoundException e) {
            bufferSize = Settings.initialBufferSize;
        }
        URLConnection connection = url.openConnection();
        setDate(connection);
        int connectionSize = 0;
        try {
            connectionSize = connection.getContentLength();
        }
        catch (Exception e) {
            connectionSize = 0;
        }
        if (connectionSize > bufferSize)
            bufferSize = connectionSize;
        // The spare byte keeps a body of known length from filling the buffer. For a content
        // length of 1000, 1001 bytes are allocated, 1000 are read, and the next read returns -1
        // with no copy.
        bufferSize++;
        byte buffer[] = null;
        int position = 0;
        int bytesRead = 0;
        int bytesToRead = bufferSize;
        BufferedInputStream bufferedStream = new BufferedInputStream(connection
                .getInputStream(), bufferSize);
        try {
            buffer = new byte[bufferSize];
            bufferedStream.mark(0);
            while ((bytesRead = bufferedStream.read(buffer, position,
                    bytesToRead)) != -1) {
                position += bytesRead;
                bytesToRead -= bytesRead;
                // A full buffer cannot show whether input has ended, so it is doubled and reading
                // goes on: 1001 bytes become 2002.
                if (bytesToRead == 0) {
                    byte larger[] = new byte[buffer.length * 2];
                    System.arraycopy(buffer, 0, larger, 0, position);
                    buffer = larger;
                    bytesToRead = buffer.length - position;
                }
            }
        }
        catch (Exception e) {
            // A read failure is traced and reported; what was read up to that point is not parsed.
            if (Trace.doTrace("#CORE", 256, 8)) {
                Trace.trace("#CORE", 256, 8, Settings
                                .getTID(), "Error - " + e.toString());
            }
            throw new IOException(e.toString());
        }
        finally {
            bufferedStream.close();
        }
        // Only the bytes actually read are given to the parser.
        bufferSize = position;
        ByteArrayInputStream byteStream = new ByteArrayInputStream(buffer, 0,
                bufferSize);
        inputStream = new BufferedInputStream(byteStream);
        setSgmlFile(url.toString());
        setKindOfFile(kindOfFile);
        setTags(new Vector());
        setTagIndexes(new Hashtable());
        loadFile();
    }

    /**
     * Entry names must match zipFileName exactly, including any directory part.
     */
    public void initialize (ZipInputStream zipStream, String zipFileName, String kind) throws IOException
    {
        ZipEntry entry = null;
        long entrySize = 0;
        int remaining = 0;
        int position = 0;
        int bytesRead = 0;
        byte buffer[] = null;
        while ((entry = zipStream.getNextEntry()) != null) {
            if (entry.getName().equals(zipFileName)) {
                entrySize = entry.getSize();
                // Size -1 means the header did not record it, so the entry is read in 4096-byte
                // chunks until it ends.
                if (entrySize < 0) {
                    ByteArrayOutputStream entryBytes = new ByteArrayOutputStream();
                    byte chunk[] = new byte[4096];
                    while ((bytesRead = zipStream.read(chunk, 0, chunk.length)) != -1)
                        entryBytes.write(chunk, 0, bytesRead);
                    buffer = entryBytes.toByteArray();
                    break;
                }
                remaining = (int)entrySize;
                buffer = new byte[(int)entrySize];
                while (remaining > 0) {
                    bytesRead = zipStream
                            .read(buffer, position, (int)entrySize);
                    if (bytesRead < 0)
                        throw new IOException("unexpected end of " + zipFileName + " in ZIP file");
                    if (bytesRead > 0) {
                        remaining -= bytesRead;
                        position += bytesRead;
                        // entrySize drops in step with remaining, so each read asks for no more
                        // than the free space left; a read of 0 bytes simply retries.
                        entrySize -= bytesRead;
                    }
                }
                break;
            }
        }
        // A missing entry leaves buffer null. An entry of size 0 gives an empty buffer instead,
        // which loadFile rejects as an empty file.
        if (buffer == null) {
            if (Trace.doTrace("#CORE", 256, 8)) {
                Trace.trace("#CORE", 256, 8, Settings
                                .getTID(),
                        "TagInputStream.initialize: " + "file: " + zipFileName
                                + " not found in ZIP file");
            }
            throw new IOException("file: " + zipFileName
                    + " not found in ZIP file");
        }
        // entry is still the matched one, because both read paths leave the loop by break.
        setDate(entry);
        inputStream = new ByteArrayInputStream(buffer);
        setSgmlFile(zipFileName);
        setKindOfFile(kind);
        setTags(new Vector());
        setTagIndexes(new Hashtable());
        loadFile();

    }

    // cached FormatDecorator class
    static java.lang.Class formatDecoratorClass;

    /**
     * True when the format tag-class table maps the tag's name to a class that extends
     * FormatDecorator directly or indirectly. Only superclasses are checked, so a name mapped to
     * FormatDecorator itself gives false. An unmapped name makes Class.forName fail and also gives
     * false.
     */
    public boolean isDecorator (Tag pTag)
    {

        java.util.Hashtable hashtable = new Hashtable();
        Enumeration enumKeys = Settings.getTagClassTableForFormats()
                .keys();
        Enumeration enumValues = Settings.getTagClassTableForFormats()
                .elements();
        while (enumKeys.hasMoreElements())
            hashtable.put(enumKeys.nextElement(), enumValues
                    .nextElement());
        Class classObject;
        try {
            classObject = Class.forName((String)hashtable.get(pTag
                    .getName()));
        }
        catch (Exception e) {
            return false;
        }
        if (classObject == null)
            return false;
        for (Class superClassObject = classObject
                .getSuperclass(); superClassObject != null; superClassObject = superClassObject
                .getSuperclass()) {
            Class class1;

            Class class2 = superClassObject;

            // FormatDecorator is loaded once and cached in the static field; if it cannot be
            // found, NoClassDefFoundError is raised.
            class1 = formatDecoratorClass;
            if (class1 == null) {
                try {
                    class1 = Class.forName("com.ibm.dse.base.FormatDecorator");
                }
                catch (ClassNotFoundException classnotfoundexception) {
                    throw new NoClassDefFoundError(classnotfoundexception
                            .getMessage());
                }
                formatDecoratorClass = class1;
            }

            if (class2 == class1)
                return true;
        }

        return false;
    }

    /**
     * Matches the name against the DataElement names of the cached simple-tag list; any failure is
     * rethrown as IOException.
     */
    public boolean isSimpleTag (Tag pTag) throws IOException
    {
        int numberOfSimpleTags;

        try {
            if (simpleTags == null)
                simpleTags = Settings.getSimpleTags(getSgmlFileTitle(getSgmlFile()),
                                                                               getKindOfFile());
            numberOfSimpleTags = simpleTags.size();
            for (int i = 0; i < numberOfSimpleTags; i++)
                if (pTag.getName().equals(
                        ((DataElement)simpleTags.elementAt(i)).getName()))
                    return true;

            return false;
        }
        catch (Exception e) {
            throw new IOException(e.toString());
        }

    }

    /**
     * Tells if a tag is simple (the form 003's classes call): the simple tags of this file's
     * title and kind serve both the file's own and its kind's list.
     */
    public boolean isSimpleTag (Tag pTag, boolean sameFileCache) throws IOException
    {
        return isSimpleTag(pTag);
    }

    public Tag last() throws IOException
    {
        return readTag(getTags().size() - 1);
    }

    /**
     * Reads the whole source into tags. Each top-level start-tag becomes a Tag, is completed by
     * createComposedTag when it takes children, and is then stored and indexed by id. Errors are
     * rethrown with the file name prefixed.
     */
    private void loadFile() throws IOException
    {
        String sgmlFile;
        int tagNumber = -1;
        Tag theTag;
        // Makes getTagString sample the size of this new source.
        fileSize = 0;
        boolean xmlMode = false;
        boolean oneLine = true;
        ProgressIndicator progressBar = null;
        try {
            Object tagStringArray[];
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            sgmlFile = getSgmlFileTitle(getSgmlFile());

            if (Settings.showProgressBar) {
                progressBar = new ProgressIndicator("Processing " + sgmlFile);
                progressBar.show();
            }

            tagStringArray = getTagString(0);
            if (tagStringArray == null)
                throw new IOException("The file is empty");
            // A '?' right after '<' switches to XML mode. The next tag must then contain the file
            // title, ignoring case, so "<forms.xml>" passes for "dir/Forms.xml". That root tag is
            // not stored.
            if (((String)tagStringArray[0]).indexOf("?") == 1) {
                xmlMode = true;
                if (((String)getTagString(0)[0]).toLowerCase().indexOf(
                        sgmlFile.toLowerCase()) < 0) {
                    throw new IOException(
                            "In Framework XML files have only two tags."
                                    + "  The first tag is always: <?xml version=\"1.0\"?> and the second "
                                    + "tag is a compound tag that contains all the other tags in the file.  "
                                    + "Framework decided to use the name of the file as the tagname for "
                                    + "this second tag.  Therefore this file's second tag should be: <"
                                    + sgmlFile + ">.  DTDs are not used for the external "
                                    + "files in Framework, so do not include any <!DOCTYPE...> tags.");
                }
                tagStringArray = getTagString(0);
            }
            while (tagStringArray != null) {
                if (progressBar != null && fileSize > 0)
                    progressBar.setProgress(1 + (int)(((float)loaded / (float)fileSize) * 100F));

                StringBuffer tagString = new StringBuffer(((String)tagStringArray[0]));
                // if end-tag is found unexpectedly
                if (tagString.charAt(1) == '/') {
                    throw new IOException("Error found on line number "
                            + lineNumber + ".  End-tag: " + tagString
                            + " found unexpectedly.  Source of error: "
                            + "A start-tag located somewhere before line number "
                            + lineNumber + " has 2 end-tags.");
                }
                if (xmlMode) {

                    if (tagString.charAt(tagString.length() - 2) == '/') {
                        tagString.setCharAt(tagString.length() - 2, '>');
                        tagString.setLength(tagString.length() - 1);
                        oneLine = true;
                    }
                    else
                        oneLine = false;
                }

                try {
                    theTag = new Tag(new String(tagString));
                }
                catch (IOException ioe) {
                    throw new IOException("Error creating tag on line number "
                            + lineNumber + ".  " + ioe.getMessage());
                }

                if (!xmlMode)
                    oneLine = isSimpleTag(theTag);

                if (!oneLine && tagString.charAt(1) != '!') {
                    createComposedTag(theTag, sgmlFile, progressBar, xmlMode);
                }

                getTags().addElement(theTag);
                // tagNumber starts at -1, so after this increment it equals the tag's index in
                // tags.
                tagNumber++;

                Object idString = null;
                // The id comes from getValue, so references are decoded; if "id" appears twice,
                // the last one wins.
                for (int i = 0; i < theTag.getAttrList().size(); i++)
                    if (((TagAttribute)theTag.getAttrList().elementAt(i))
                            .getName().equals("id")) {
                        idString = ((TagAttribute)theTag.getAttrList()
                                .elementAt(i)).getValue();
                    }
                if (idString != null)
                    getTagIndexes().put(idString, new Integer(tagNumber));

                oneLine = true;

                tagStringArray = getTagString(0);
                // In XML mode, input must not end before the root's end-tag.
                if (tagStringArray == null && xmlMode) {
                    throw new IOException("End of file reached unexpectedly."
                            + "  End-tag: </" + sgmlFile
                            + "> was expected as the last tag in this file.");
                }
                // xmlMode is tested first, so a null at the end of an SGML file is never
                // dereferenced. Nothing after the root end-tag is read.
                if (xmlMode
                       && ((String)tagStringArray[0])
                               .equalsIgnoreCase("</" + sgmlFile + ">")) {
                    tagStringArray = null;
                }
            }
        }
        catch (Exception e) {
            throw new IOException("Error reading '" + getSgmlFile() + "'.  "
                    + e.getMessage());
        }
        finally {
            // Everything is in tags once parsing ends, or parsing failed, so the reader and the
            // progress window are released here.
            if (bufferedReader != null)
                close();
            if (progressBar != null)
                progressBar.dispose();
        }
    }

    /**
     * When the count reaches fileSize, whatever the source still reports as available is added to
     * it, so a source that first reported only part of its length keeps the progress ratio
     * meaningful.
     */
    public int read() throws IOException
    {
        int returnValue = bufferedReader.read();
		
        loaded++;
        if (loaded == fileSize)
            fileSize += inputStream.available();
        return returnValue;
    }

    public Object readObject (int tagIndex) throws IOException
    {
        return readTag(tagIndex);
    }

    /**
     * first, getTag, readObject and last all read through here; an index past the end gives null.
     */
    public Tag readTag (int tagIndex)
    {
        if (getTags().size() <= tagIndex)
            return null;
        return (Tag)getTags().elementAt(tagIndex);
    }

    protected void setDate (String aFileName)
    {
        java.io.File aFile = new File(aFileName);
        fileCreationDate = new java.util.Date(aFile.lastModified());
    }

    /**
     * getLastModified returns 0 when no such header is present.
     */
    protected void setDate (URLConnection theConnection)
    {
        fileCreationDate = new java.util.Date(theConnection.getLastModified());
    }

    /**
     * getTime returns -1 when the entry records no time.
     */
    protected void setDate (ZipEntry theZipEntry)
    {
        fileCreationDate = new java.util.Date(theZipEntry.getTime());
    }

    public void setExternalizer (Externalizer anExternalizer)
    {
        ext = anExternalizer;
    }

    public void setKindOfFile (String kindOfFile)
    {
        fileKind = kindOfFile;
    }

    /**
     * Sets the sgmlFile
     */
    public void setSgmlFile(String pSgmlFile)
    {
        sgmlFile = pSgmlFile;
    }

    /**
     * Sets the tagIndexes
     */
    public void setTagIndexes(Hashtable pTagIndexes)
    {
        tagIndexes = pTagIndexes;
    }

    /**
     * Sets the tags
     */
    public void setTags(Vector pTags)
    {
        tags = pTags;
    }

    /**
     * Skips characters rather than bytes, since it goes through the reader.
     */
    public void skip (long bytes) throws IOException
    {
        bufferedReader.skip(bytes);
    }

    /**
     * At run time a missing id is an error. Otherwise a missing name starting with '<' is parsed
     * and wrapped by a class loaded by name, giving null if that fails. Any other missing name
     * returns a placeholder "<!name>" tag.
     */
    public Tag tagWithId (String tagName) throws IOException
    {
        Object index = getTagIndexes().get(tagName);
        if (index == null) {
            if (Externalizer.isRunTime())
                throw new IOException("Tag named '" + tagName + "' not found in file " + getSgmlFile());
            if (tagName.charAt(0) == '<') {
                try {
                    return (Tag)((Externalizable)Class.forName(
                                                               "com.ibm.dse.tools.externalization.UnknownTag")
                            .newInstance()).initializeFrom(new Tag(tagName));
                }
                catch (Exception e) {
                    return null;
                }
            }
            else {
                return new Tag("<!" + tagName + ">");
            }
        }
        else {
            return readTag(((Integer)index).intValue());
        }
    }
}
