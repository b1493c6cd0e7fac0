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
import java.io.ObjectInput;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * handles reading of sgml tags from a stream, and the parsing of nested tags and sub tags.
 */

public class TagInputStream implements ObjectInput
{
    private char[] charBuffer;
    public InputStream inputStream;
    public String sgmlFile = "";
    public Hashtable tagIndexes;

    // externalizer related to this tagInputStream
    private Externalizer ext = null;
    private Vector tags;
    private int fileSize = 0;
    private int available = 0;       // number of characters not yet read
    private int loaded = 0;          // number of characters held by the previously loaded buffers
    private static final int DEFAULT_TAG_SIZE = 500;
    private static final int DEFAULT_TAG_SIZE_INCREMENT = 500;
    private Date fileCreationDate = null;
    private String fileKind = "unknown";		    // either "format", "operation", "data" or "unknown"
    private BufferedReader bufferedReader = null;

    /**
     * TagInputStream constructor.
     */
    public TagInputStream()
    {
        super();
    }

    /**
     * TagInputStream constructor
     *
     * @param inputStream
     *            BufferedInputStream
     * @param kindOfFile
     *            the kind of file
     * @exception IOException
     *                error reading the stream
     */
    public TagInputStream(BufferedInputStream inputStream, String kindOfFile) throws IOException
    {
        initialize(inputStream, kindOfFile);
    }

    /**
     * TagInputStream constructor
     *
     * @param sgmlFile
     *            String
     * @param kindOfFile
     *            the kind of file
     * @exception IOException
     *                error reading the file
     */
    public TagInputStream(String sgmlFile, String kindOfFile) throws IOException
    {
        try
        {
            // Without settings every file is loaded; with settings the operation SGML file of a
            // non grouped, non mixed modularity is skipped, leaving no stream.
            if (Settings.getSettings() == null)
            {
                initialize(sgmlFile, kindOfFile);
            }
            // the operation SGML file of a non grouped, non mixed modularity is not read here
            else if (getSgmlFileTitle(sgmlFile).equalsIgnoreCase(Settings.getSgmlOperationFile()) && !Settings.getModularityValue().equals("grouped") && !Settings.getModularityValue().equals("mixed"))
            {
                // nothing to read at this point
            }
            else
            {
                initialize(sgmlFile, kindOfFile);
            }
        }
        catch (DSEObjectNotFoundException e)
        {
            throw new IOException(e.toString());
        }
    }

    /**
     * TagInputStream constructor with an URL as parameter
     *
     * @param url
     *            URL
     * @param kindOfFile
     *            the kind of file
     * @exception IOException
     *                error reading the URL
     */
    public TagInputStream(URL url, String kindOfFile) throws IOException
    {
        // Same rule as the file constructor: the operation SGML file of a non grouped, non mixed
        // modularity is not loaded.
        try
        {
            // the operation SGML file of a non grouped, non mixed modularity is not read here
            if (Settings.getSettings() != null && getSgmlFileTitle(url.toString()).equalsIgnoreCase(Settings.getSgmlOperationFile()) && !Settings.getModularityValue().equals("grouped") && !Settings.getModularityValue().equals("mixed")) {;}
            else		
            {
                initialize(url, kindOfFile);
            }
        }
        catch (DSEObjectNotFoundException e)
        {
            throw new IOException(e.toString());
        }
    }

    /**
     * TagInputStream constructor to read an SGML file from a ZipInputStream
     *
     * @param zipFile
     *            the ZipInputStream
     * @param sgmlFile
     *            the SGML filename within the zip
     * @param kindOfFile
     *            the kind of file
     * @exception IOException
     *                error reading the zip
     */
    public TagInputStream(ZipInputStream zipFile, String sgmlFile, String kindOfFile) throws IOException
    {
        // files are read at creation time only without settings or for a grouped or mixed modularity
        if (Settings.getSettings() == null || Settings.getModularityValue().equals("grouped") || Settings.getModularityValue().equals("mixed")) {	
            // Without settings, or for a grouped or mixed modularity, the entry is read now;
            // otherwise nothing is loaded and the stream fields stay unset.
            initialize(zipFile, sgmlFile, kindOfFile);
        }
    }

    /**
     * returns the number of bytes that can be read
     *
     * @return int
     * @exception IOException
     *                exception
     */
    public int available() throws IOException
    {
        // Resets the counters used by read(); calling this in the middle of a parse restarts the
        // position arithmetic.
        available = getInputStream().available();
        fileSize = available;
        loaded = 0;
        return available;
    }

    /**
     * closes the inputstream
     *
     * @exception IOException
     *                exception
     */
    public synchronized void close() throws IOException
    {
        getInputStream().close();
    }

    /**
     * creates a composed tag. recursively reads new nested tags and sub tags. adds created tags to existing Tag.
     *
     * @param mainTag
     *            the composed Tag receiving the sub tags
     * @param sgmlFileTitle
     *            the title of the sgml file
     * @param pi
     *            the progress indicator, may be null
     * @exception IOException
     *                error reading the stream
     * @exception DSEException
     *                tag definition error
     */
    public void createComposedTag(Tag mainTag, String sgmlFileTitle, ProgressIndicator pi) throws IOException, DSEException
    {
        Tag tmpSubTag;
        boolean isSimpleTag, isDecorator = false, useCacheSimpleTags = false;
        Object tagAndSize = null;

        try
        {
            mainTag.setIsAComposedTag(true);

            try
            {
                tagAndSize = getTagString(0);
            	tmpSubTag = new Tag((String) ((Object[]) tagAndSize)[0]);                     
            }
            catch (Exception e)
            {
                throw new DSEException(DSEException.harmless, "tag definition error", "an error has occured in the tag '" + mainTag + "' in the file " + getSgmlFile() + ". Source of error: this tag or one of its subtags may not have been correctly defined.");
            }

            boolean finished = false;

            while (!finished)
            {
                // The first tag read may already be the closing tag, in which case the loop ends
                // and only that closing tag is added.
                if (!tmpSubTag.getName().equals("/" + mainTag.getName()))
                {
                    // progress bar management
                    if (pi != null)
                    {
                        // Percentage of characters consumed; e.g. fileSize 1000 and available 250
                        // give 75. A zero fileSize is skipped to avoid dividing by zero.
                        if (fileSize > 0)
                            pi.setProgress((new Float(((fileSize - available) / (float) fileSize) * 100)).intValue());
                    }

                    // compute isSimpleTag: run-time or development mode?
                    if (sgmlFileTitle == null || Settings.getSettings() != null)
                    {                      
                        // With settings, format and operation files other than the operation SGML
                        // file use the shared simple-tag cache and decorator handling; once set,
                        // this flag stays set for the rest of this call.
                        String operationSgmlFile = Settings.getSgmlOperationFile();
                        // format or operation file other than the operation SGML file
                        if (Settings.getSettings() != null && (fileKind.equals("format") || fileKind.equals("operation")) && !sgmlFileTitle.equalsIgnoreCase(operationSgmlFile))
                            useCacheSimpleTags = true;
                        isSimpleTag = isSimpleTag(tmpSubTag, false);
                    }
                    else
                    {
                        isSimpleTag = isSimpleTag(tmpSubTag, true);
                    }              

                    if (sgmlFileTitle != null && useCacheSimpleTags)
                    {
                        isDecorator = isDecorator(tmpSubTag);
                    }
                    else
                        isDecorator = false;

                    // a decorator is added to the decorators of the previous subtag instead of to mainTag
                    if (sgmlFileTitle != null && useCacheSimpleTags && isDecorator)
                    {
                        // A decorator attaches to the most recently added subtag, so it must
                        // follow a non-decorator subtag; with no subtag yet, lastElement throws
                        // and this becomes a tag definition error.
                        try
                        {
                            ((Tag) mainTag.getSubTags().lastElement()).getDecorators().addElement(tmpSubTag);
                        }
                        catch (Exception e)
                        {
                            throw new DSEException(DSEException.harmless, "tag definition error", "an error has occured in the tag " + mainTag + " in the file " + getSgmlFile() + ". Source of error: this tag or one of its subtags may not have been correctly defined.");
                        }
                        if (!((Tag) mainTag.getSubTags().lastElement()).hasDecorators())
                            ((Tag) mainTag.getSubTags().lastElement()).setHasDecorators(true);
                    }

                    // non-simple tag: parse its nested tags
                    if (!isSimpleTag)
                    {
                        // Tags starting with '!' never get nested tags, even when not simple.
                        if (tmpSubTag.getName().charAt(0) != '!')
                            createComposedTag(tmpSubTag, sgmlFileTitle, pi);
                    }

                    // Decorators are not added to mainTag itself, only to the preceding subtag.
                    if (!isDecorator)
                    {
                        mainTag.addSubTag(tmpSubTag);
                    }

                    // read a new SubTag
                    try
                    {
                    	// getTagString returns null at end of stream, so an unclosed composed tag
                    	// fails here on the null array and is reported as a tag definition error.
                    	tagAndSize = getTagString(0);
                    	tmpSubTag = new Tag((String) ((Object[]) tagAndSize)[0]);                 	
                    }
                    catch (Exception e)
                    {
                        throw new DSEException(DSEException.harmless, "tag definition error", "an error has occured in the tag " + mainTag + " in the file " + getSgmlFile() + ". Source of error: this tag or one of its subtags may not have been correctly defined.");
                    }					
                    isDecorator = false;
                    // update terminating condition
                    if (tmpSubTag.getName().equals("/" + mainTag.getName()))
                        finished = true;
                }
                else
                    finished = true;
            }

            // The closing tag is kept as the last subtag of mainTag.
            mainTag.addSubTag(tmpSubTag);
        }
        catch (DSEException e)
        {      
            // Errors from nested calls are re-wrapped at each level with the same generic message
            // naming the enclosing tag.
            if (Settings.showProgressBar)
                pi.dispose();
            throw new DSEException(DSEException.harmless, "tag definition error", "an error has occured in the tag '" + mainTag + "' in the file " + getSgmlFile() + ". Source of error: this tag or one of its subtags may not have been correctly defined.");
        }
        catch (Exception e)
        {
            if (Settings.showProgressBar)
                pi.dispose();
            throw new IOException(e.getMessage());
        }
    }

    /**
     * replaces the referring sub tags of a tag by the tags they refer to.
     */
    private Tag dereferTag(Tag tag, String refKind) throws IOException
    {
        Tag referring;

        if (tag.isAComposedTag()) // is the tag a composed one ?
        {
            for (int j = 0; j < tag.getSubTags().size(); j++) // parse sub-tags of a composed tag
            {
                referring = tag.getSubTag(j);
                if (referring.getName().equals(refKind)) // is this subtag a referring one ?
                {
                    String refId = null;
                    for (int k = 0; k < referring.getAttrList().size(); k++) // parse the attributes of the referring tag
                    {
                        if (((TagAttribute) referring.getAttrList().elementAt(k)).getName().equals("refId"))
                        {
                            refId = (String) ((TagAttribute) referring.getAttrList().elementAt(k)).getValue();
                            break;
                        }
                    }

                    if (refId == null)
                        throw new IOException("Referring Tag " + referring.getName() + " doesn't own a refId attribute or hasn´t a refId attribute value");
                    Tag referredTag = null;
                    // Lookup starts in this file's own id table; other files are searched only if
                    // that lookup throws, which happens only at run time.
                    try // same-file dereferencing
                    {
                        referredTag = tagWithId(refId);
                    }
                    catch (IOException e)
                    {
                        // cross-files dereferencing
                        try
                        {
                            // Only refData and refFmt have a cross-file source, the data and
                            // format externalizers' streams.
                            if (refKind.equals("refData"))
                                referredTag = (DataElement.getExternalizer().getTagInputStream()).tagWithId(refId);
                            if (refKind.equals("refFmt"))
                                referredTag = (FormatElement.getExternalizer().getTagInputStream()).tagWithId(refId);
                        }
                        catch (IOException e2)
                        {
                            throw new IOException(e.toString() + " -- " + e2.toString()); // throws both errors: same-file and cross-files
                        }
                    }
                    // The referred tag is dereferenced in turn, so references inside it are
                    // replaced too, and the change is made on the referred tag itself.
                    tag.setSubTagAt(dereferTag(referredTag, refKind), j); // replacing the referring tag by the referred one
                }
                else
                // recursive loop till we find a referring tag in subtags of this tag
                {
                    tag.setSubTagAt(dereferTag(referring, refKind), j);
                }
            }
            return tag;
        }
        else
        {
            return tag;
        }
    }

    /**
     * dereferences the referring tags of all the tags.
     */
    public void dereferTags(String refKind) throws IOException, DSEObjectNotFoundException
    {
        Tag tmpTag1;
        Vector tmpTagList = new Vector();

        for (int i = 0; i < getTags().size(); i++)
        {
            tmpTag1 = readTag(i);
            tmpTagList.addElement(dereferTag(tmpTag1, refKind));
        }

        // Positions are unchanged, so the id table built by loadFile still matches the new vector.
        setTags(tmpTagList);
        tmpTagList = null;
    }

    /**
     * reads the first sgml tag
     *
     * @return Tag - the first Tag read from the stream.
     * @exception IOException
     *                error reading the tag
     */
    public Tag first() throws IOException
    {
        return readTag(0);
    }

    public String get(String name)
    {
        return null;
    }

    /**
     * gets the date of the sgml file
     *
     * @return Date : the date of creation of the sgml file
     */
    public Date getDateCreationFile()
    {
        return this.fileCreationDate;
    }

    /**
     * gets the recently set externalizer(if we are executing)
     *
     * @return externalizer object
     */
    public Externalizer getExternalizer()
    {
        return this.ext;
    }

    /**
     * gets the inputstream object
     *
     * @return inputstream object
     */
    public InputStream getInputStream()
    {
        return inputStream;
    }

    /**
     * gets the kind of file we are tokenising.
     *
     * @return String. Will have the values "operation", "format", "data" or "unknown"
     */
    public String getKindOfFile()
    {
        return fileKind;
    }

    /**
     * gets the name of the file this inputStream opens
     *
     * @return the name of the file this inputStream opens
     */
    public String getSgmlFile()
    {
        return sgmlFile;
    }

    /**
     * gets file name without path
     *
     * @return String - the file name without path
     */
    public String getSgmlFileTitle(String sgmlFile)
    {
        int pos = 0;
        pos = sgmlFile.lastIndexOf(System.getProperty("file.separator"));
        // When the platform separator is absent, '/' is used instead; with neither, lastIndexOf
        // gives -1 + 1 = 0 and the whole name is kept, e.g. "dir/a.sgml" gives "a.sgml".
        if (pos < 0)
            pos = sgmlFile.lastIndexOf("/") + 1;
        else
            pos += System.getProperty("file.separator").length();
        return sgmlFile.substring(pos);
    }

    /**
     * gets a tag, having its index
     *
     * @param index
     *            int
     * @return Tag
     * @exception IOException
     *                error reading the tag
     */
    public Tag getTag(int index) throws IOException
    {
        return readTag(index);
    }

    /**
     * returns a hashtable of tags with ids, each id has an index (position) in a Tags vector
     *
     * @return Hashtable
     */
    public Hashtable getTagIndexes()
    {
        if (tagIndexes == null)
            tagIndexes = new Hashtable();
        return tagIndexes;
    }

    /**
     * returns the Tags vector
     *
     * @return Vector
     */
    public Vector getTags()
    {
        if (tags == null)
            tags = new Vector();

        return tags;
    }

    /**
     * Returns the next Tag in the TagInputStream as a String, and its position in the file.
     *
     * @return Object[] the next tag to be read and its position, null when no tag is left.
     * @param startPos
     *            int the number of characters to skip before seeking the tag.
     * @exception IOException
     *                Error reading the file.
     */
    protected Object[] getTagString(int startPos) throws IOException
    {
        int c;
        int i = 0;
        int totalCount = DEFAULT_TAG_SIZE;
        char[] tmpBuffer = new char[i];
        // Starting at '>' keeps the skip loops from running when nothing is available.
        c = '>';

        boolean isComment = true;
        int tagPos = 0;

        // loadFile sets fileSize to 0 so the first call measures the stream before scanning.
        if (fileSize == 0)
            available();
        skip(startPos);

        while (isComment)
        {
            tmpBuffer = new char[DEFAULT_TAG_SIZE];
            i = 0;

            // tagPos is the index of the '<' just read; e.g. fileSize 100 and available 90 after
            // the '<' give 10 characters consumed, so the '<' is at 9.
            if (available > 0)
                c = read();
            // skip until reaching the tag opening
            while ((c != '<') && (available > 0))
                c = read();

            // position of the tag opening
            tagPos = (fileSize - available) - 1;

            // comment tag
            if ((c == '!'))
            {
                tmpBuffer[0] = '<';
                tmpBuffer[1] = '!';
                // skip until reaching the tag closing (comments not managed)
                while ((c != '>') && (available > 0))
                    c = read();
            }
            else
            {
                // now read until reaching the tag closing
                while ((c != '>') && (available > 0))
                {
                    try
                    {
                        // i is incremented before the store fails, so on overflow the character
                        // belongs at i - 1 and only i - 1 characters are copied.
                        tmpBuffer[i++] = (char) c;
                    }
                    catch (ArrayIndexOutOfBoundsException e)
                    {
                        // The tag buffer grows by DEFAULT_TAG_SIZE_INCREMENT each time it fills:
                        // 500, 1000, 1500 characters.
                        char[] tmpcp = tmpBuffer;
                        totalCount += DEFAULT_TAG_SIZE_INCREMENT;
                        tmpBuffer = new char[totalCount];
                        // copy tmpcp content to the enlarged tmpBuffer
                        for (int j = 0; j < (i - 1); j++)
                            tmpBuffer[j] = tmpcp[j];
                        tmpBuffer[i - 1] = (char) c;
                    }
                    c = read();
                }
            }
            // Nothing collected means no further tag was found, and null ends the caller's loop.
            if (i == 0)
                return null;

            // The normal branch stores the '<' at index 0, so a "<!" tag is recognised here by the
            // character after it.
            if (tmpBuffer[1] == '!')
            {
                // At run time "<!" tags are skipped and the loop looks for the next tag; otherwise
                // they are returned like any other tag.
                isComment = (getExternalizer().isRunTime());
            }
            else
            {
                isComment = false;
            }
        }

        // Appends the closing '>', so the returned string runs from '<' through '>'.
        if (i == tmpBuffer.length)
        {
            char[] tmpcp = tmpBuffer;
            tmpBuffer = new char[i + 1];
            System.arraycopy(tmpcp, 0, tmpBuffer, 0, i);
        }
        tmpBuffer[i++] = (char) c;
        Object[] result = new Object[2];
        result[0] = new String(tmpBuffer, 0, i);
        result[1] = new Integer(tagPos);

        return result;
    }

    /**
     * initialize the TagInputStream based on a BufferedInputStream.
     *
     * @param inputStream
     *            the BufferedInputStream to associate this TagInputStream with.
     * @exception IOException
     *                error initializing the file.
     */
    public void initialize(BufferedInputStream inputStream, String kindOfFile) throws IOException
    {
        this.inputStream = inputStream;
        setSgmlFile("");
        setKindOfFile(kindOfFile);
        setTags(new Vector());
        setTagIndexes(new Hashtable());
        loadFile();
    }

    /**
     * initialize the TagInputStream based on a file
     *
     * @param sgmlFile
     *            the name of the file this inputStream opens
     * @exception IOException
     *                exception
     */
    public synchronized void initialize(String sgmlFile, String kindOfFile) throws IOException
    {
        // The date is taken from the file's last modification time, after the stream is opened.
        FileInputStream fileStream = new FileInputStream(sgmlFile);
        inputStream = fileStream;
        try
        {
            setSgmlFile(sgmlFile);
            setKindOfFile(kindOfFile);
            setTags(new Vector());
            setTagIndexes(new Hashtable());
            setDate(sgmlFile);
            loadFile();
        }
        finally
        {
            fileStream.close();
        }
    }

    /**
     * initialize the TagInputStream based on an URL
     *
     * @param url
     *            the URL this inputStream is based on
     * @exception IOException
     *                exception
     */
    public void initialize(URL url, String kindOfFile) throws IOException
    {
        int initialBufferSize;
        try
        {
            if (Settings.getSettings() != null)
                initialBufferSize = Integer.parseInt(Settings.getSettings().getValueAt("bufferSize").toString());
            else
                initialBufferSize = Settings.initialBufferSize;
        }
        catch (DSEObjectNotFoundException e)
        {
            initialBufferSize = Settings.initialBufferSize;
        }
        URLConnection cn;
        BufferedInputStream bis;

        cn = url.openConnection();
        setDate(cn);
        int lengthOfFileToDownload;
        try
        {
            lengthOfFileToDownload = cn.getContentLength();
        }
        catch (Exception e)
        {
            lengthOfFileToDownload = 0;
        }
        // A content length of -1 (unknown) or a smaller one keeps the configured size. The extra
        // byte keeps lenRead above zero after the whole content is read, so the final read returns
        // -1 instead of 0.
        if (lengthOfFileToDownload > initialBufferSize)
            initialBufferSize = lengthOfFileToDownload;

        // one byte more than the content length
        initialBufferSize++;

        // read url stream, buffering it in memory
        byte[] buf = null;
        int lenRead = initialBufferSize;
        int totalRead = 0;
        int bytesRead = 0;
        bis = new BufferedInputStream(cn.getInputStream(), initialBufferSize);

        try
        {
            buf = new byte[initialBufferSize];
            bis.mark(0);
            // Each read fills the buffer from where the previous one stopped, and lenRead shrinks
            // to what is left.
            while ((bytesRead = bis.read(buf, totalRead, lenRead)) != -1)
            {
                totalRead += bytesRead;
                lenRead -= bytesRead;
                if (lenRead == 0)
                {
                    byte[] larger = new byte[buf.length * 2];
                    System.arraycopy(buf, 0, larger, 0, totalRead);
                    buf = larger;
                    lenRead = buf.length - totalRead;
                }
            }
        }
        catch (Exception e)
        {
            // A read error is traced and reported; partial content is not parsed.
            Trace.trace(getClass().getName(), 64, "Error - " + e.toString());
            throw new IOException(e.toString());
        }
        finally
        {
            bis.close();
        }

        // turn into memory stream before loading the tags
        ByteArrayInputStream bais = new ByteArrayInputStream(buf, 0, totalRead);
        // The tags are loaded from the bytes in memory, not from the connection stream.
        inputStream = new BufferedInputStream(bais);
        setSgmlFile(url.toString());
        setKindOfFile(kindOfFile);
        setTags(new Vector());
        setTagIndexes(new Hashtable());
        loadFile(); 
    }

    /**
     * initialize the TagInputStream by extracting a file from the ZipInputStream.
     *
     * @param fromStream
     *            the ZipInputStream
     * @param sgmlFile
     *            the name of the file to create a TagInputStream for.
     * @exception IOException
     *                exception
     */
    public void initialize(ZipInputStream fromStream, String sgmlFile, String kindOfFile) throws IOException
    {
        byte[] buf = null;

        ZipEntry entry;
        while ((entry = fromStream.getNextEntry()) != null)
        {   			
            if (entry.getName().equals(sgmlFile))
            {
                int filesize = (int) entry.getSize();
                int remaining = filesize;
                int bytesRead = 0;
                int offset = 0;
                if (filesize < 0)
                {
                    ByteArrayOutputStream entryBytes = new ByteArrayOutputStream();
                    byte[] chunk = new byte[4096];
                    while ((bytesRead = fromStream.read(chunk, 0, chunk.length)) != -1)
                        entryBytes.write(chunk, 0, bytesRead);
                    buf = entryBytes.toByteArray();
                    break;
                }

                // The buffer is sized from the entry's declared size, and each read asks for at
                // most the bytes still missing.
                buf = new byte[filesize];
                while (remaining > 0)
                {
                    bytesRead = fromStream.read(buf, offset, filesize);
                    if (bytesRead < 0)
                        throw new IOException("unexpected end of " + sgmlFile + " in ZIP file");
                    if (bytesRead > 0)
                    {
                        offset += bytesRead;
                        remaining -= bytesRead;
                        filesize -= bytesRead;
                    }
                }
                break;
            }
        }

        // buf stays null only when no entry matched, so after this check entry is the matching
        // entry, because the loop broke on it.
        if (buf == null)
        {
            Trace.trace(getClass().getName(), 8, "TagInputStream.initialize: file: " + sgmlFile + " not found in ZIP file");
            throw new IOException("file: " + sgmlFile + " not found in ZIP file");
        }

        setDate(entry);
        inputStream = new ByteArrayInputStream(buf);
        setSgmlFile(sgmlFile);
        setKindOfFile(kindOfFile);
        setTags(new Vector());
        setTagIndexes(new Hashtable());
        loadFile();
    }

    /**
     * returns a boolean true if the tag uses as super class the class FormatDecorator false otherwise.
     * 
     * @param tmpTag
     *            Tag : the tag to test.
     * @return boolean : true if isDecorator, false otherwise.
     */
    public boolean isDecorator(Tag tmpTag)
    {
        boolean answer = false;
        Class tmpTagClass;
        Class superClass = null;

        // get the Class by looking in the format tagClassByReference Table
        try
        {
            // A tag with no entry in the format class table passes null to Class.forName, which
            // throws, so the tag is not a decorator.
            tmpTagClass = Class.forName((String) Settings.getTagClassTableForFormats().get(tmpTag.getName()));
        }
        catch (Exception e)
        {
            return answer;
        }

        if (tmpTagClass == null)
            return answer;

        // The search starts at the superclass, so the tag class must be a subclass of
        // FormatDecorator, direct or indirect.
        superClass = tmpTagClass.getSuperclass();      
        while (superClass != null)
        {
            if (superClass == FormatDecorator.class)
            {
                answer = true;
                break;
            }
            else
                superClass = superClass.getSuperclass();
        }
        return answer;
    }

    /**
     * tells if a tag is simple. checks the cache simple tags ( in simpleTag folder, one per spec file ).
     *
     * @param tmpTag
     *            Tag : the tag to test with the simpleTags cache.
     * @return boolean : true if isSimpleTag, false otherwise.
     * @exception IOException
     *                error reading the cache
     */
    public boolean isSimpleTag(Tag tmpTag, boolean sameFileCache) throws IOException
    {
        boolean answer = false;
        String readString;

        try
        {

            readString = tmpTag.getName();

            // sameFileCache true checks the cache for this file alone; false checks the cache
            // shared by the kind of file.
            if (Settings.getCacheSimpleTags(sameFileCache, getSgmlFileTitle(getSgmlFile()), getKindOfFile()).contains(readString))
            {
                answer = true;
            }
        }
        catch (Exception e)
        {
            throw new IOException(e.toString());
        }
        return answer;
    }

    /**
     * returns the last Tag
     *
     * @return Tag
     * @exception IOException
     *                error reading the tag
     */
    public Tag last() throws IOException
    {
        // On an empty tag list this asks for index -1, which throws.
        return readTag(getTags().size() - 1);
    }

    /**
     * loads Tags in memory from the TagInputStream. creates Tags and nested Tags by parsing the stream of Tags.
     *
     * @exception IOException
     *                error reading the stream
     */
    private void loadFile() throws IOException
    {
        Tag tmpTag;
        Object tmpObject;
        String tmpString = null;
        ProgressIndicator pi = null;
        int tagNumber = -1;
        Object[] tagAndPosition;
       
        // Forces getTagString to measure the stream through available() on its first call.
        fileSize = 0;
        // The reader decodes the stream with the platform default charset.
        bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        // loop reading Tags. ends when getTagString returns null.
        String sgmlFileTitle = getSgmlFileTitle(getSgmlFile());

        if (Settings.showProgressBar)
        {
            pi = new ProgressIndicator("Processing " + sgmlFileTitle);
            pi.show();
        }

        try
        {
        while ((tagAndPosition = getTagString(0)) != null)
        {
            // progress management
            if (pi != null)
            {
                // avoid a division by zero
                if (fileSize > 0)
                    pi.setProgress((new Float(((fileSize - available) / (float) fileSize) * 100)).intValue());
            }

            tmpTag = new Tag((String) tagAndPosition[0]);
            // compute isSimpleTag
            boolean isSimpleTag;
            // Without settings each file is checked against its own simple-tag cache; with
            // settings the shared cache is used.
            if (Settings.getSettings() == null)
            {
                isSimpleTag = isSimpleTag(tmpTag, true);
            }
            else
            {
                isSimpleTag = isSimpleTag(tmpTag, false);
            }            

            // for composed tag: read the subtags
            if (!isSimpleTag)
            {
                // comment tags have no subtags
                if ((tmpString = (String) tagAndPosition[0]).charAt(1) != '!')
                    try
                    {
                        createComposedTag(tmpTag, sgmlFileTitle, pi);
                    }
                    catch (DSEException e)
                    {
                        throw new IOException(e.getMessage());
                    }
            }

            // tagNumber follows the index of the tag just added, so the id table maps each id to
            // its position in the tags vector.
            getTags().addElement(tmpTag);
            tagNumber++;
            tmpObject = null;

            // create an entry in the Tag Indexes table if this tag is id-ed
            for (int j = 0; j < tmpTag.getAttrList().size(); j++)
            {
                // If a tag has several id attributes, the last one is the one indexed.
                if (((TagAttribute) tmpTag.getAttrList().elementAt(j)).getName().equals("id"))
                    tmpObject = ((TagAttribute) tmpTag.getAttrList().elementAt(j)).getValue();
            }
            if (tmpObject != null)
                getTagIndexes().put(tmpObject, new Integer(tagNumber));

        } // end of loop for TagInputStream reading and Tags and parsing
        }
        finally
        {
        // The stream is closed once loading ends, also on a failure, and the char buffer is released.
        close();
        if (pi != null)
        {
            pi.dispose();
        }
        charBuffer = null;
        }
    }

    /**
     * reads the next character, buffering the stream content in a char buffer.
     */
    public int read() throws IOException
    {
    	int byteread = '>';
       
        // The counter drops before the buffer is used, so the index formula below counts the
        // character being returned; e.g. fileSize 10, available 10 becomes 9 and the first
        // character is at index 10 - 9 - 1 - 0 = 0.
        available--;
        // try to use the char buffer
        if (charBuffer == null)
        {
            try
            {
                charBuffer = new char[available];
                read(charBuffer);
            }
            catch (Exception e)
            {
                // If the buffer cannot be allocated or filled, characters come straight from the
                // reader and the buffer is not used.
                return bufferedReader.read();
            }
        }

        // read from the char buffer
        try
        {
        	// The index is characters consumed so far minus those held by earlier buffers, so it
        	// restarts near the start of each refilled buffer.
        	byteread = charBuffer[fileSize - available - 1 - loaded];
        }
        catch (Exception e)
        {
            // An index outside the buffer returns the initial '>', which stops the scanning loops
            // in getTagString that run until '>'.
            return byteread;
        }

        // need to refill the char buffer
        if (available == 0)
        {
            // Only when the current buffer is used up is the stream checked for more; loaded and
            // fileSize grow together so the index formula stays relative to the new buffer.
            int bytesAvailable = inputStream.available();
            // end of stream reached
            if (bytesAvailable == 0)
                return byteread;
            // new buffer
            loaded += charBuffer.length;
            fileSize += bytesAvailable;
            available = bytesAvailable;
            charBuffer = new char[bytesAvailable];
            try
            {
                read(charBuffer);
            }
            catch (Exception e)
            {
                return bufferedReader.read();
            }
        }
        return byteread;        
    }

    public int read(byte[] b) throws IOException
    {
        return inputStream.read(b);
    }

    public int read(byte[] ab, int i, int j)
    {
        return 0;
    }

    public int read(char[] cbuf) throws IOException
    {
        return bufferedReader.read(cbuf);
    }

    public boolean readBoolean()
    {
        return false;
    }

    public byte readByte()
    {
        return 0;
    }

    public char readChar()
    {
        return '0';
    }

    public double readDouble()
    {
        return 0;
    }

    public float readFloat()
    {
        return 0;
    }

    public void readFully(byte[] b)
    {
    }

    public void readFully(byte[] ab, int i, int j)
    {
    }

    public int readInt()
    {
        return 0;
    }

    public String readLine()
    {
        return null;
    }

    public long readLong()
    {
        return 0;
    }

    public Object readObject()
    {
        return null;
    }

    public Object readObject(int index) throws IOException
    {
        return readTag(index);
    }

    public short readShort()
    {
        return 0;
    }

    /**
     * reads a Tag from the loaded tags.
     *
     * @param index
     *            the readers index for Tag reading.
     * @return Tag the tag at this index. null when index out of bounds.
     * @exception IOException
     *                error reading the tag
     */
    public Tag readTag(int index) throws IOException
    {
        // An index at or past the end gives null, while a negative index makes elementAt throw.
        if (getTags().size() <= index)
            return null;
        else
            return (Tag) getTags().elementAt(index);
    }

    public int readUnsignedByte()
    {
        return 0;
    }

    public int readUnsignedShort()
    {
        return 0;
    }

    public String readUTF()
    {
        return null;
    }

    /**
     * sets the creation date of the sgml file from its last modification time.
     *
     * @param sgmlFile
     *            the name of the sgml file
     */
    protected void setDate(String sgmlFile)
    {
        File myFile = new File(sgmlFile);
        fileCreationDate = new Date(myFile.lastModified());
    }

    /**
     * sets the creation date of the sgml file from the last modification time of the URL connection.
     *
     * @param cn
     *            the connection to the sgml file
     */
    protected void setDate(URLConnection cn)
    {
        this.fileCreationDate = new Date(cn.getLastModified());
    }

    /**
     * sets the creation date of the sgml file from the time of the zip entry.
     *
     * @param sgmlFile
     *            the zip entry of the sgml file
     */
    protected void setDate(ZipEntry sgmlFile)
    {
        this.fileCreationDate = new Date(sgmlFile.getTime());
    }

    /**
     * sets the recently created externalizer object (if executing, not developing)
     *
     * @param externalizer
     *            the recently created externalizer object (if executing, not developing)
     */
    public void setExternalizer(Externalizer externalizer)
    {
        this.ext = externalizer;
    }

    /**
     * sets the kind of file we are tokenising to see if we will use the simpleTags cache for the same file, or for all operation files.
     *
     * @param kindOfFile
     *            String. Will have the values "operation", "format", "data" or "unknown" (default).
     */
    public void setKindOfFile(String kindOfFile)
    {
        fileKind = kindOfFile;
    }

    /**
     * sets the name of the file this inputStream opens
     *
     * @param sgmlFile
     *            the name of the file this inputStream opens
     */
    public void setSgmlFile(String sgmlFile)
    {
        this.sgmlFile = sgmlFile;
    }

    /**
     * sets the hashtable of tags with ids and index values in the Tags vector
     *
     * @param indexes
     *            the hashtable of tag indexes
     */
    public void setTagIndexes(Hashtable indexes)
    {
        tagIndexes = indexes;
    }

    /**
     * sets the Tags vector.
     *
     * @param tags
     *            the Tags vector.
     */
    public void setTags(Vector tags)
    {
        this.tags = tags;
    }

    /**
     * Skips characters. This method will block until some characters are available, an I/O error occurs, or the end of the stream is
     * reached.
     *
     * @param n
     *            The number of characters to skip
     * @exception IOException
     *                If an I/O error occurs
     */
    public void skip(int n) throws IOException
    {
        available -= n;
        bufferedReader.skip(n);
    }

    public long skip(long arg1)
    {
        return 0;
    }

    public int skipBytes(int arg1)
    {
        return 0;
    }

    /**
     * gets a tag, having an id
     *
     * @param id
     * @return Tag
     * @exception IOException
     *                the tag is not found at run-time
     */
    public Tag tagWithId(String id) throws IOException
    {
        Object tagIndex = getTagIndexes().get(id);

        if (tagIndex == null)
        {
            if (Externalizer.isRunTime())
                throw new IOException("Tag named '" + id + "' not found in file " + getSgmlFile());
            else
            {
                // An empty id fails here with StringIndexOutOfBoundsException.
                if (id.charAt(0) == '<')
                {
                    try
                    {
                        // The class is loaded by name, and null is returned if it cannot be loaded
                        // or initialized.
                        Class unknownClass = Class.forName("com.ibm.dse.tools.externalization.UnknownTag");

                        return (Tag) ((Externalizable) unknownClass.newInstance()).initializeFrom(new Tag(id));
                    }
                    catch (Exception e)
                    {
                        return null;
                    }
                }
                else                
                    return new Tag("<!" + id + ">");                
            }
        }
        return readTag(((Integer) tagIndex).intValue());
    }

} // end of class TagInputStream
