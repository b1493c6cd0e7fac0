package com.ibm.dse.base;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * DSE implementation of TagInputStream for parsing files or URLs
 */
public class FileTagInputStream extends TagInputStream {

    /**
     * Constructor of a new Tag input stream from a DataInputStream and SGML file name
     * @param dataInputStream DataInputStream to parse
     * @param sgmlFile SGML file name
     * @param path not used
     * @throws IOException Any exception that occurred
     */
    public FileTagInputStream(DataInputStream dataInputStream, String sgmlFile, String path) throws IOException {
        super();
        try {
            // If the file title matches the configured operation file and modularity is neither
            // "grouped" nor "mixed", the constructor returns at once. No stream, tags or tag
            // indexes are set in that case.
            if (getSgmlFileTitle(sgmlFile).equalsIgnoreCase(Settings.getSgmlOperationFile())
                    && (!Settings.getModularityValue().equals("grouped"))
                    && (!Settings.getModularityValue().equals("mixed"))) {
                return;
            }
            // The caller's stream is read, and sgmlFile is stored as the SGML file name, so
            // readTag can reopen that file.
            inputStream = dataInputStream;
            setSgmlFile(sgmlFile);
            setTags(new Vector());
            setTagIndexes(new Hashtable());
            setDate(sgmlFile);
            loadFile();
        } catch (Exception e) {
            // Any failure, including one from loadFile, is rethrown as an IOException that carries
            // only the toString() of the cause.
            throw new IOException(e.toString());
        }
    }

    /**
     * Constructor of a new Tag input stream from a SGML file name
     * @param sgmlFile SGML file name (path)
     * @param path not used
     * @throws IOException Any exception that occurred
     */
    public FileTagInputStream(String sgmlFile, String path) throws IOException {
        try {
            if (getSgmlFileTitle(sgmlFile).equalsIgnoreCase(Settings.getSgmlOperationFile())
                    && (!Settings.getModularityValue().equals("grouped"))
                    && (!Settings.getModularityValue().equals("mixed"))) {
                return;
            }
            inputStream = new FileInputStream(sgmlFile);
            setSgmlFile(sgmlFile);
            setTags(new Vector());
            setTagIndexes(new Hashtable());
            setDate(sgmlFile);
            loadFile();
        } catch (Exception e) {
            throw new IOException(e.toString());
        }
    }

    /**
     * @param sgmlFile SGML file name (url)
     * @param path not used
     * @throws IOException Any exception that occurred
     */
    public FileTagInputStream(URL sgmlFile, String path) throws IOException {
        try {
            // Unlike the other constructors, this one tests Settings.getSettings() first. With no
            // settings loaded, the shortcut is skipped and the URL is always read.
            if ((Settings.getSettings() != null)
                    && getSgmlFileTitle(sgmlFile.toString()).equalsIgnoreCase(Settings.getSgmlOperationFile())
                    && (!Settings.getModularityValue().equals("grouped"))
                    && (!Settings.getModularityValue().equals("mixed"))) {
                return;
            }
            URLConnection lUrlConnection = sgmlFile.openConnection();

            // The date is taken from the connection before its input stream is opened.
            setDate(lUrlConnection);

            inputStream = lUrlConnection.getInputStream();

            setSgmlFile(sgmlFile.toString());
            setTags(new Vector());
            setTagIndexes(new Hashtable());

            loadFile();
        } catch (Exception e) {
            throw new IOException(e.toString());
        }
    }

    /**
     * Load the SGML file in a list of Tags. Called by the constructors
     * @throws IOException Exception loading tags from SGML
     */
    private void loadFile() throws IOException {
        // index starts at -1 and is incremented once per tag, so it matches the tag's position in
        // getTags(). For example, the third tag read gets 2.
        int index = -1;
        try {
            Object[] tagString = getTagString(0);
            while (tagString != null) {
                Tag tag = new Tag((String) tagString[0]);
                if (!isSimpleTag(tag, false)) {
                    try {
                        createComposedTag(tag, getSgmlFileTitle(getSgmlFile()), null);
                    } catch (DSEException e) {
                        throw new IOException(e.getMessage());
                    }
                }
                // The second part of the tag string is stored, not the Tag. readTag casts it to
                // Integer and passes it to getTagString to read the tag again.
                getTags().addElement(tagString[1]);
                index++;
                Object idTag = null;
                // If a tag has several id attributes, the last one wins. If two tags share an id, the
                // later tag's position replaces the earlier one.
                for (int j = 0; j < tag.getAttrList().size(); j++) {
                    if (((TagAttribute) tag.getAttrList().elementAt(j)).getName().equals("id")) {
                        idTag = ((TagAttribute) tag.getAttrList().elementAt(j)).getValue();
                    }
                }
                if (idTag != null) {
                     getTagIndexes().put(idTag, new Integer(index));
                }
                tagString = getTagString(0);
            }
        } finally {
            // The stream is closed once all tags are indexed, or when loading fails. readTag
            // reopens the source for each call.
            close();
        }
    }

    /**
     * Reopens the SGML source and reads the tag stored at the given position.
     * @param initialPosition index of the tag in the loaded tag list
     * @return the tag read, or null if the position is out of range
     * @throws IOException Exception reading Tag information
     */
    public synchronized Tag readTag(int initialPosition) throws IOException {
        // Positions outside the loaded list return null without opening the source.
        if ((initialPosition < 0) || (initialPosition >= getTags().size())) {
            return null;
        }

        // A name containing "http:" or "https:" is reopened as a URL. Any other name is opened as
        // a file path.
        if ((getSgmlFile().indexOf("http:") < 0) && (getSgmlFile().indexOf("https:") < 0)) {
            inputStream = new FileInputStream(getSgmlFile());
        } else {
            URL urlFile = new URL(getSgmlFile());
            inputStream = urlFile.openStream();
        }
        Tag tagResult;
        try {
            available();
            String elementSgml = (String) (getTagString((Integer) getTags().elementAt(initialPosition)))[0];
            tagResult = new Tag(elementSgml);
            if (!isSimpleTag(tagResult, false)) {
                try {
                    createComposedTag(tagResult, getSgmlFileTitle(getSgmlFile()), null);
                } catch (DSEException e) {
                    throw new IOException(e.getMessage());
                }
            }
        } finally {
            // The method is synchronized because each call replaces and closes the shared inputStream
            // field.
            close();
        }
        return tagResult;
    }
}
