package com.ibm.dse.tools.rtesupport;

/**
 * A directory of the class path.
 */
public class RDirectory {

    private String dirName;

    /**
     * Creates the entry of the directory of the given name.
     *
     * @param dirName String - the directory as the class path names it
     */
    public RDirectory(String dirName) {
        this.dirName = dirName;
    }

    /**
     * Returns the name of the directory.
     *
     * @return String
     */
    public String getDirName() {
        return dirName;
    }
}
