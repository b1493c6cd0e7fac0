package com.ibm.dse.services.checkreader;

public class A_Version
{


    private static void versionMarker() { }
    /** This method retrieves an array containing the file names
     * and version IDs of the source files for a package.
     * @return String[]
     */
    public static String[] versions() 
    {
        // Entries come in pairs, the version ID first and the file name second. A new array is
        // built on every call, so callers may change the result without affecting later calls.
        String[] _modules = new String[] {
            "5530N400_.0", "AmperReaderConst",
            "5530N400_.0", "AmperReaderDriver",
            "5530N400_.0", "AmperReaderException",
            "5530N400_.0", "AmperReaderListener",
            "5530N400_.0", "CheckReader",
            "5530N400_.0", "CheckReaderInterface",
            "5530N400_.0", "DSECheckReaderException",
            "5530N400_.0",
            } ;
        return _modules ;
    }
}
