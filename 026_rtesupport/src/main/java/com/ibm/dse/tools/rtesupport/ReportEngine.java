/*
 * Builds a plain-text diagnostic report on the running JVM and a set of classpath entries. init
 * registers each non-null path string in a fresh ReportRegistry, keeps its ClassPath objects in
 * classpathCollection and starts a new output buffer. runReport then appends a fixed sequence of
 * sections to that buffer. Each section method reads only classpathCollection and returns its own
 * StringBuffer, which runReport concatenates. init must run before runReport, because out stays
 * null until then. Any list that comes out empty is written as the single word "none".
 */
package com.ibm.dse.tools.rtesupport;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.zip.ZipEntry;

public class ReportEngine {



    private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor Restricted Materials of Example Vendor 5648-D89 (C) Copyright Example Vendor Corp. 2001, 2003 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp ";


    public int rptFormat = 1001;

    /**
     * The report text that runReport appends to and getReportBuffer returns; init replaces it with
     * an empty buffer each time it is called.
     */
    public StringBuffer out = null;

    /**
     * Replaced by a new registry on every init call, so entries from an earlier init do not carry
     * over.
     */
    public ReportRegistry reportRegistry = null;

    /**
     * Snapshot of the registry's ClassPath objects taken by init; it is null when no entry was
     * registered, and every section method then skips its per-entry loops.
     */
    private Object [] classpathCollection = null;


    /**
     * Placeholder line written wherever a list or subsection has no entries.
     */
    private static final String NONE = "none";

    /**
     * Written under a BTT jar's name in place of its manifest attributes when the jar, manifest or
     * main attributes are absent.
     */
    private static final String ERROR_NO_DATA_IN_MANIFEST = "no data in Manifest";
    /**
     * Written under a BTT jar's name when reading its manifest throws IOException.
     */
    private static final String ERROR_UNREADABLE_DATA_IN_MANIFEST = "unreadable data in Manifest";


    /**
     * generate the Classpath section of the report.
     *
     * @return StringBuffer
     */
    private StringBuffer getClasspathSection(){
        // When classpathCollection is null or empty, only this section label is written and none
        // of the three sublists or their "none" lines appear.
        StringBuffer sb =  new StringBuffer();
        sb.append(Settings.REPORT_CLASSPATH_SECTION_LABEL);

        Object[] dRegistryAry = null;
        Object[] jRegistryAry = null;
        Object[] bttJarRegistryAry = null;

        // One flag spans all classpath entries, so "none" appears only if no entry contributed a
        // single directory.
        boolean nodirs = true;
        if (classpathCollection != null && classpathCollection.length > 0) {

            // Directories
            sb.append(Settings.REPORT_CLASSPATH_SECTION_DIR_PATHS_LABEL);
            for (int i=0;i<classpathCollection.length;i++) {
                if (((ClassPath)classpathCollection[i]).getDirRegistry() != null){
                    // The cast relies on every element being a ClassPath, which is what
                    // ReportRegistry.toArray builds.
                    dRegistryAry = ((ClassPath)classpathCollection[i]).getDirRegistry().toArray();
                    if (dRegistryAry != null && dRegistryAry != null && dRegistryAry.length > 0) {
                        nodirs = false;
                        for (int j=0;j<dRegistryAry.length;j++) {
                            // Each data line starts with DATA_CR and two tabs, the same
                            // indentation every section uses for list items.
                            sb.append(Settings.DATA_CR + "\t\t").append(((RDirectory)dRegistryAry[j]).getDirName());
                        }
                    }
                }
            }
            if (nodirs){
                sb.append(Settings.DATA_CR + "\t\t").append(NONE);
            }

            // BTT Jars found in Classpath property of JVM
            boolean nojars = true;
            sb.append(Settings.REPORT_CLASSPATH_SECTION_BTT_JARS_LABEL);
            for (int i=0;i<classpathCollection.length;i++) {

                if (((ClassPath)classpathCollection[i]).getBttJarRegistry() != null){
                    bttJarRegistryAry = ((ClassPath)classpathCollection[i]).getBttJarRegistry().toArray();
                    if ( bttJarRegistryAry != null && bttJarRegistryAry != null && bttJarRegistryAry.length > 0) {
                        for (int j=0;j<bttJarRegistryAry.length;j++) {
                            sb.append(Settings.DATA_CR + "\t\t").append(((RJar)bttJarRegistryAry[j]).getJarName());
                        }
                        // Cleared only after a non-empty registry has been listed; an entry with
                        // an empty jar registry leaves the flag set.
                        nojars = false;
                    }
                }
            }
            if (nojars){
                sb.append(Settings.DATA_CR + "\t\t").append(NONE);
            }

            // NON- BTT Jars found in Classpath property of JVM
            nojars = true;
            sb.append(Settings.REPORT_CLASSPATH_SECTION_NON_BTT_JARS_LABEL);
            for (int i=0;i<classpathCollection.length;i++) {
                if (((ClassPath)classpathCollection[i]).getJarRegistry() != null){
                    jRegistryAry = ((ClassPath)classpathCollection[i]).getJarRegistry().toArray();
                    if ( jRegistryAry != null && jRegistryAry != null && jRegistryAry.length > 0) {
                        for (int j=0;j<jRegistryAry.length;j++) {
                            sb.append(Settings.DATA_CR + "\t\t").append(((RJar)jRegistryAry[j]).getJarName());
                        }
                        nojars = false;
                    }
                }
            }
            if (nojars){
                sb.append(Settings.DATA_CR + "\t\t").append(NONE);
            }
        }
        return sb;
    }

    /**
     * list all the files in a directory. Excludes the manifest file
     *
     * @param dirName String - name of directory
     * @return StringBuffer
     */
    private StringBuffer getFilesInDirectory(String dirName) {
        // Lists only the regular files directly inside dirName; subdirectories are skipped and not
        // descended into.
        boolean nofiles = true;
        StringBuffer sb = new StringBuffer();
        File directory = new File(dirName);
        // Entries appear in the order listFiles returns them, which the platform does not sort.
        File items[] = directory.listFiles();
        File item = null;
        for ( int k=0; k<items.length; k++ ) {
            item = items[k];
            if(item.isDirectory()) continue;
            if(item.getName().toUpperCase().indexOf("META-INF/MANIFEST.MF")!= -1) continue;
            sb.append(Settings.DATA_CR + "\t\t");
            sb.append(item.getName());
            nofiles = false;
        }
        if (nofiles){
            sb.append(Settings.DATA_CR + "\t\t").append(NONE);
        }
        return sb;
    }

    /**
     *
     * generate the JVM Infomation section
     *
     * @return StringBuffer
     */
    private StringBuffer getJVMInformationSection(){
        StringBuffer sb = new StringBuffer();
        sb.append(Settings.REPORT_JVM_INFORMATION_SECTION_LABEL);
        // Each value comes from the running JVM's system properties; a missing property is
        // appended as the text "null" by StringBuffer.append.
        sb.append(Settings.REPORT_JVM_INFORMATION_SECTION_JRE_VERSION_LABEL).append(System.getProperty("java.version"));
        sb.append(Settings.REPORT_JVM_INFORMATION_SECTION_JRE_VENDOR_LABEL).append(System.getProperty("java.vendor"));
        sb.append(Settings.REPORT_JVM_INFORMATION_SECTION_JAVA_INSTALLATION_DIR_LABEL).append(System.getProperty("java.home"));
        sb.append(Settings.REPORT_JVM_INFORMATION_SECTION_OS_NAME_LABEL).append(System.getProperty("os.name"));
        sb.append(Settings.REPORT_JVM_INFORMATION_SECTION_OS_VERSION_LABEL).append(System.getProperty("os.version"));
        return sb;
    }

    /**
     *
     * return the Report data in a StringBuffer
     *
     * @return StringBuffer
     */
    public StringBuffer getReportBuffer() {
        // Returns the live buffer rather than a copy, so later runReport calls change what a
        // caller already holds; null before init.
        return out;
    }


    /*
     * generate the Summary section:
     *
     */
    private StringBuffer getReportSummarySection() {
        StringBuffer sb = new StringBuffer();
        // nojars governs only the changed-jars part; noclasses is shared by the second and third
        // parts and reset between them.
        boolean nojars = true;
        boolean noclasses = true;
        Object[] jRegistryAry = null;
        Object[] bttJarRegistryAry = null;
        Object[] bttJarFileClassesAry = null;
        Object[] classesFRegistryAry = null;

        sb.append(Settings.REPORT_SUMMARY_SECTION_LABEL);

        // WHICH BTT JARS HAVE CHANGED
        sb.append(Settings.REPORT_SUMMARY_SECTION_BTT_JARS_CHANGED_LABEL);
        // The three part labels are written even when classpathCollection is null, each followed
        // by "none".
        if (classpathCollection != null && classpathCollection.length > 0) {
            // iterate through classpath data for each member of classpath
            for (int i=0;i<classpathCollection.length;i++) {

                if (((ClassPath)classpathCollection[i]).getBttJarRegistry() != null){
                    bttJarRegistryAry = ((ClassPath)classpathCollection[i]).getBttJarRegistry().toArray();
                    if ( bttJarRegistryAry != null && bttJarRegistryAry != null && bttJarRegistryAry.length > 0) {
                        RJar jar = null;
                        for (int j=0;j<bttJarRegistryAry.length;j++) {
                            jar = (RJar) bttJarRegistryAry[j];
                            // Only BTT jars whose hasChanged returns true are listed; a jar that
                            // is on the classpath but unchanged does not appear here.
                            if (jar.hasChanged()){
                                sb.append(Settings.DATA_CR + "\t\t").append(jar.getJarName());
                                nojars = false;
                            }
                        }
                    }
                }
            }
        }
        if (nojars){
            sb.append(Settings.DATA_CR + "\t\t").append(NONE);
        }



        // BTT CLASSES FOUND ON CLASSPATH
        sb.append(Settings.REPORT_SUMMARY_SECTION_CLASSES_FOUND_CLASSPATH_LABEL);
        if (classpathCollection != null && classpathCollection.length > 0) {
            // iterate through classpath data for each member of classpath
            for (int i=0;i<classpathCollection.length;i++) {

                if (((ClassPath)classpathCollection[i]).getFileRegistry() != null){
                    classesFRegistryAry = ((ClassPath)classpathCollection[i]).getFileRegistry().toArray();
                    if ( classesFRegistryAry != null && classesFRegistryAry.length > 0) {
                        RFile file = null;
                        for (int j=0;j<classesFRegistryAry.length;j++) {
                            file = (RFile) classesFRegistryAry[j];
                            // Lists loose class files from each entry's file registry that
                            // isBttClass accepts, by absolute path.
                            if (file.isBttClass()) {
                                noclasses = false;
                                sb.append(Settings.DATA_CR + "\t\t").append(file.getAbsolutePath());
                            }
                        }
                    }
                }
            }
        }
        if (noclasses){
            sb.append(Settings.DATA_CR + "\t\t").append(NONE);
        }


        // BTT CLASSES FOUND IN NON-BTT JARS ON CLASSPATH
        sb.append(Settings.REPORT_SUMMARY_SECTION_CLASSES_FOUND_IN_NON_BTT_JARS_LABEL);
        // Reset because the previous part may have cleared it; without this a missing third list
        // would print nothing instead of "none".
        noclasses = true;
        if (classpathCollection != null && classpathCollection.length > 0) {
            // iterate through classpath data for each member of classpath
            for (int i=0;i<classpathCollection.length;i++) {
                if (((ClassPath)classpathCollection[i]).getJarRegistry() != null){
                    jRegistryAry = ((ClassPath)classpathCollection[i]).getJarRegistry().toArray();
                    if ( jRegistryAry != null && jRegistryAry != null && jRegistryAry.length > 0) {
                        RJar jar = null;
                        for (int j=0;j<jRegistryAry.length;j++) {
                            jar = (RJar)jRegistryAry[j];
                            // A non-BTT jar can still hold BTT classes; getBttClasses is read
                            // again into an array and each one is reported.
                            if (jar!= null && jar.getBttClasses() != null){
                                bttJarFileClassesAry = jar.getBttClasses();
                                if ( bttJarFileClassesAry != null && bttJarFileClassesAry.length > 0 ) {
                                    noclasses = false;
                                    for (int k = 0; k < bttJarFileClassesAry.length; k++) {
                                        // Each line is the class file's name, then " Found in ",
                                        // then the name of the jar holding it.
                                        sb.append(Settings.DATA_CR + "\t\t").append(((RFile) bttJarFileClassesAry[k]).getFileName()).append(" Found in ").append(jar.getJarName());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if(noclasses){
            sb.append(Settings.DATA_CR + "\t\t").append(NONE);
        }

        return sb;
    }

    /**
     * generate the Resource Files in Directories section:
     *
     * @return StringBuffer
     */
    private StringBuffer getResourceFilesInDirectorySection() {
        boolean nodirs = true;
        StringBuffer sb = new StringBuffer();

        sb.append(Settings.REPORT_RESOURCE_FILES_DIRECTORY_SECTION_LABEL);

        Object[] dRegistryAry = null;
        String dirName = null;
        Object item = null;

        if (classpathCollection != null && classpathCollection.length > 0) {

            for (int i=0;i<classpathCollection.length;i++) {
                if (((ClassPath)classpathCollection[i]).getDirRegistry() != null){
                    dRegistryAry = ((ClassPath)classpathCollection[i]).getDirRegistry().toArray();
                    if (dRegistryAry != null && dRegistryAry != null && dRegistryAry.length > 0) {
                        for (int j=0;j<dRegistryAry.length;j++) {
                            item = dRegistryAry[j];
                            dirName = ((RDirectory) item).getDirName();
                            // Each directory name goes on a SUB_SECTION_CR line with one tab, and
                            // getFilesInDirectory lists its files beneath it with two tabs.
                            sb.append(Settings.SUB_SECTION_CR + "\t").append(dirName);
                            sb.append(getFilesInDirectory(dirName));
                        }
                        // Set once per non-empty directory registry, so "none" is written only if
                        // no classpath entry had any directory.
                        nodirs = false;
                    }
                }
            }

        }
        if (nodirs){
            sb.append(Settings.SUB_SECTION_CR + "\t").append(NONE);
        }

        return sb;

    }


    /**
     * list the top-level files in a jar. Excludes directories, the manifest
     * file and entries inside sub folders
     *
     * @param jar RJar - jar to list
     * @return StringBuffer
     */
    private StringBuffer getResourceFilesInJar(RJar jar) {
        boolean nofiles = true;
        StringBuffer sb = new StringBuffer();
        // A null jar or a jar whose file is unavailable yields just the "none" line, and no close
        // is attempted.
        if (jar != null && jar.getJarFile() != null){
            ZipEntry entry = null;
            Enumeration e = jar.getJarFile().entries();

            while ( e.hasMoreElements()) {
                entry = ((JarEntry) e.nextElement());
                if(entry.isDirectory()) continue;
                if(entry.getName().toUpperCase().indexOf("META-INF/MANIFEST.MF")!= -1) continue;
                // Keeps only root-level entries: for example "app.properties" is listed, while
                // "com/x/A.class" is skipped because its name contains a slash.
                if(entry.getName().indexOf("/") != -1) continue;
                sb.append(Settings.DATA_CR + "\t\t");
                sb.append(entry.getName());
                nofiles = false;
            }
            // Closed only after the enumeration is exhausted, since entries are read from the open
            // jar file.
            jar.closeJarFile();
        }
        if (nofiles){
            sb.append(Settings.DATA_CR + "\t\t").append(NONE);
        }
        return sb;
    }



  /*
     * generate the Resource files in Non BTT Jars section:
     *
     * @return StringBuffer
     */
    private StringBuffer getResourceFilesInNonBttJarSection() {
        Object[] jRegistryAry = null;
        boolean nojars = true;
        StringBuffer sb = new StringBuffer();

        if (classpathCollection != null && classpathCollection.length > 0) {

            // Unlike the summary, this label is written only when there are classpath entries;
            // otherwise the section is just the "none" line.
            sb.append(Settings.REPORT_RESOURCE_FILES_NON_BTT_JAR_SECTION_LABEL);

            for (int i=0;i<classpathCollection.length;i++) {
                if (((ClassPath)classpathCollection[i]).getJarRegistry() != null){
                    jRegistryAry = ((ClassPath)classpathCollection[i]).getJarRegistry().toArray();
                    if (jRegistryAry != null && jRegistryAry != null && jRegistryAry.length > 0) {
                        RJar jar = null;
                        for (int j=0;j<jRegistryAry.length;j++) {
                            jar = (RJar) jRegistryAry[j];
                            sb.append(Settings.SUB_SECTION_CR + "\t").append(jar.getJarName());
                            nojars = false;
                            // Lists the top-level files under each non-BTT jar's name via
                            // getResourceFilesInJar, which also closes that jar.
                            sb.append(getResourceFilesInJar(jar));
                        }
                    }
                }
            }
        }
        if (nojars){
            sb.append(Settings.SUB_SECTION_CR + "\t").append(NONE);
        }
        return sb;

    }



    /**
     * generate the BTT Jar files section, listing each BTT jar with its manifest attributes:
     *
     * @return StringBuffer
     */
    private StringBuffer getBttJarsSection() {
        RJar jar = null;
        StringBuffer sb = new StringBuffer();
        boolean nojars = true;
        Attributes mainattributes = null;
        Object[] bttJarRegistryAry = null;

        if (classpathCollection != null && classpathCollection.length > 0) {
            // The section label appears only with a non-empty classpathCollection; otherwise only
            // the "none" line is written.
            sb.append(Settings.REPORT_BTT_JAR_FILES_SECTION_LABEL);
            for (int i=0;i<classpathCollection.length;i++) {

                if (((ClassPath)classpathCollection[i]).getBttJarRegistry() != null){
                    bttJarRegistryAry = ((ClassPath)classpathCollection[i]).getBttJarRegistry().toArray();
                    if (bttJarRegistryAry != null && bttJarRegistryAry != null && bttJarRegistryAry.length > 0) {

                        for (int j=0;j<bttJarRegistryAry.length;j++) {
                            jar = (RJar) bttJarRegistryAry[j];
                            sb.append(Settings.SUB_SECTION_CR + "\t").append(jar.getJarName());
                            nojars = false;
                            // The try is per jar, so one unreadable manifest yields an error line
                            // under that jar and the loop goes on with the next.
                            try {
                                // getJarFile and getManifest are called several times; any null
                                // along the chain takes the "no data" branch.
                                if ( jar.getJarFile() != null && jar.getJarFile().getManifest() != null && jar.getJarFile().getManifest().getMainAttributes() != null) {
                                    mainattributes = jar.getJarFile().getManifest().getMainAttributes();
                                    sb.append(getBttJarsSectionJarAttributes(mainattributes));
                                }else{
                                    sb.append(Settings.DATA_CR + "\t\t");
                                    sb.append(ERROR_NO_DATA_IN_MANIFEST);
                                }
                            }catch (IOException io){
                                sb.append(Settings.DATA_CR + "\t\t");
                                sb.append(ERROR_UNREADABLE_DATA_IN_MANIFEST);
                            }
                            // Closes the jar after its manifest has been read or has failed with
                            // IOException.
                            jar.closeJarFile();
                        }
                    }
                }
            }
        }
        if (nojars)   {
            sb.append(Settings.SUB_SECTION_CR + "\t").append(NONE);
        }
        return sb;
    }


    /* Summary information about each .jar file is provided,
     * including its version and size.
     * Each manifest attribute found is prefixed with its label from Settings.
     */
    private StringBuffer getBttJarsSectionJarAttributes(Attributes a) {
        StringBuffer buff = new StringBuffer();

        // A null or empty attribute set yields an empty buffer, so the jar's name line stands
        // alone with no error text.
        if (a != null && a.size() > 0){
            // Each of the five attributes is written only when present, as its Settings label with
            // the value appended; absent ones leave no line.
            if ((a.getValue(Attributes.Name.IMPLEMENTATION_TITLE)) != null){
                buff.append(Settings.ATT_IMPLEMENTATION_TITLE_LABEL.concat(a.getValue(Attributes.Name.IMPLEMENTATION_TITLE)));
            }
            if ((a.getValue(Attributes.Name.IMPLEMENTATION_VERSION)) != null){
                buff.append(Settings.ATT_IMPLEMENTATION_VERSION_LABEL.concat(a.getValue(Attributes.Name.IMPLEMENTATION_VERSION)));
            }
            if ((a.getValue(Attributes.Name.IMPLEMENTATION_VENDOR)) != null){
                buff.append(Settings.ATT_IMPLEMENTATION_VENDOR_LABEL.concat(a.getValue(Attributes.Name.IMPLEMENTATION_VENDOR)));
            }
            // Timestamp and Jar-File-Size are not standard Attributes.Name constants, so they are
            // looked up by their literal names.
            if ((a.getValue("Timestamp")) != null){
                buff.append(Settings.ATT_TIMESTAMP_LABEL.concat(a.getValue("Timestamp")));
            }
            if ((a.getValue("Jar-File-Size")) != null){
                buff.append(Settings.ATT_JAR_FILE_SIZE_LABEL.concat(a.getValue("Jar-File-Size")));
            }
        }
        return buff;
    }






    // INITIALIZE THE REPORT DATA
    public void init(String [] classpath) {
        // register each non-null classpath entry
        reportRegistry = new ReportRegistry();
        // classpath itself must be non-null because its length is read; null elements are skipped,
        // and ReportRegistry ignores repeated strings.
        for (int l = 0;l<classpath.length;l++){
            if (classpath[l] != null){
                reportRegistry.register(classpath[l]);
            }
        }
        // Taken after all registrations, so later changes to reportRegistry are not seen by the
        // section methods until init runs again.
        classpathCollection = reportRegistry.toArray();
        // Starting a new buffer discards any report produced by an earlier runReport.
        out = new StringBuffer();
    }


    // GENERATE THE REPORT
    public void runReport(){
        // Requires a prior init, since out is null before it; each call appends a full report, so
        // two calls without init produce the report twice.
        out.append(Settings.REPORT_TITLE_LABEL);
        out.append(getJVMInformationSection());
        out.append(getClasspathSection());
        out.append(getBttJarsSection());
        out.append(getResourceFilesInDirectorySection());
        out.append(getResourceFilesInNonBttJarSection());
        out.append(getReportSummarySection());
        out.append(Settings.END_REPORT_LABEL);
    }


    // SET OUTPUT FORMAT
    public void setReportFormat(int fmt){
        // Stores the value without checking its range.
        this.rptFormat = fmt;
    }

}
