package com.ibm.dse.tools.rtesupport;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

/**
 * A jar (or zip) file of the class path.
 */
public class RJar {

    private String jarName;
    private JarFile jarFile;

    /**
     * Creates the entry of the jar of the given name.
     *
     * @param jarName String - the jar as the class path names it
     */
    public RJar(String jarName) {
        this.jarName = jarName;
    }

    /**
     * Returns the name of the jar.
     *
     * @return String
     */
    public String getJarName() {
        return jarName;
    }

    /**
     * Returns the opened jar, or null when it cannot be read.
     *
     * @return JarFile
     */
    public JarFile getJarFile() {
        if (jarFile == null) {
            try {
                jarFile = new JarFile(jarName);
            } catch (IOException e) {
                return null;
            }
        }
        return jarFile;
    }

    /**
     * Returns the classes of the toolkit the jar holds, as RFile entries, or null when it holds
     * none.
     *
     * @return Object[]
     */
    public Object[] getBttClasses() {
        boolean opened = jarFile == null;
        if (getJarFile() == null)
            return null;
        Vector classes = new Vector();
        Enumeration e = getJarFile().entries();
        while (e.hasMoreElements()) {
            RFile file = new RFile(((ZipEntry) e.nextElement()).getName());
            if (file.isBttClass())
                classes.addElement(file);
        }
        if (opened)
            closeJarFile();
        if (classes.size() == 0)
            return null;
        Object[] all = new Object[classes.size()];
        classes.copyInto(all);
        return all;
    }

    /**
     * Tells whether the jar has changed since it was built: its manifest records the jar's size
     * (Jar-File-Size) and the jar on disk has another.
     *
     * @return boolean
     */
    public boolean hasChanged() {
        boolean opened = jarFile == null;
        try {
            Manifest manifest = getJarFile() == null ? null : getJarFile().getManifest();
            String size = manifest == null ? null : manifest.getMainAttributes().getValue(Settings.ATT_JAR_FILE_SIZE);
            return size != null && Long.parseLong(size.trim()) != new File(jarName).length();
        } catch (IOException e) {
            return false;
        } catch (NumberFormatException e) {
            return false;
        } finally {
            if (opened)
                closeJarFile();
        }
    }

    /**
     * Closes the jar, if it is open; the next use opens it again.
     */
    void closeJarFile() {
        if (jarFile != null) {
            try {
                jarFile.close();
            } catch (IOException e) {
                // nothing more to do
            }
            jarFile = null;
        }
    }
}
