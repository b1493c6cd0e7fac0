package com.ibm.dse.tools.rtesupport;

import java.io.File;

/**
 * A file found under a directory of the class path, or an entry of a jar.
 */
public class RFile {

    private String fileName;

    /**
     * Creates the entry of the file of the given name.
     *
     * @param fileName String - the path of the file, or the name of the jar entry
     */
    public RFile(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns the name of the file as it was registered.
     *
     * @return String
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Returns the absolute path of the file.
     *
     * @return String
     */
    public String getAbsolutePath() {
        return new File(fileName).getAbsolutePath();
    }

    /**
     * Tells whether the file is a class of the toolkit: a class file under its package path.
     *
     * @return boolean
     */
    public boolean isBttClass() {
        return fileName.endsWith("." + Settings.CLASS_TYPE)
            && (fileName.indexOf(Settings.BTT_PACKAGE_SUBSTR) != -1 || fileName.indexOf(Settings.BTT_PACKAGE_SUBSTR_2) != -1);
    }
}
