/*
 * Holds the constants the report tools share: the file names of the toolkit's jars, codes for the
 * report format, markers for kinds of class path entries, and the label strings that lay out the
 * plain-text report. Every label starts with its own line breaks and tabs, so printing labels and
 * values one after another produces sections separated by blank lines without any separate newline
 * calls. StartReport passes REPORT_FORMAT_XML to the engine when its first argument is "XML", and
 * StartReportServlet joins the directories it finds with CLASSPATH_SEPARATOR. The separators are
 * read from system properties, so the text follows the platform the tool runs on.
 */
package com.ibm.dse.tools.rtesupport;

/**
 * Constants for Branch Transformation Toolkit for WebSphere Studio RTESupport tool.
 */
public interface Settings
{

  /**
   * Entries are bare jar file names with no directory part, so a class path entry matches one only
   * by its last path segment.
   */
  public final static String [] BTT_JAR_LIST = {
      "dseaccadm.jar",
      "dseaccsvc.jar",
      "dseampcr.jar",
      "dseapptsvc.jar",
      "dseapptsvc4.jar",
      "dseb.jar",
      "dsecicsvc.jar",
      "dsecsm.jar",
      "dsecss.jar",
      "dsecou.jar",
      "dsed.jar",
      "dsed4.jar",
      "dseejba.jar",
      "dseejba4.jar",
      "dseevclt.jar",
      "dseevclt4.jar",
      "dseevsvr.jar",
      "dseflp.jar",
      "dseflpeclt.jar",
      "dseflpe.jar",
      "dsefmppsvc.jar",
      "dsefmpsi.jar",
      "dsefrwsvr.jar",
      "dsegb.jar",
      "dsehcon.jar",
      "dseifx.jar",
      "dseifx4.jar",
      "dsej2eesec.jar",
      "dsejcasvc.jar",
      "dsejcon.jar",
      "dsejdbjsvc.jar",
      "dsejdbmt.jar",
      "dsejdbsi.jar",
      "dsejdbssvc.jar",
      "dsejdbtsvc.jar",
      "dsejetpsvc.jar",
      "dsejspb.jar",
      "dsejspt.jar",
      "dsejxbsvc.jar",
      "dsejxcsvc.jar",
      "dsejxmsvc.jar",
      "dsejxpsvc.jar",
      "dselansvc.jar",
      "dseldapsvc.jar",
      "dselu0.jar",
      "dselu0jcaplugin.jar",
      "dsemqsvc.jar",
      "dsemql.jar",
      "dsemql4.jar",
      "dsenotsvc.jar",
      "dsepsi.jar",
      "dsesvrm.jar",
      "dsesci.jar",
      "dsesncsi.jar",
      "dsesn0dummy.jar",
      "dsesn0svc.jar",
      "dsesn62svc.jar",
      "dsesut.jar",
      "dsesym.jar",
      "dsesymtvl.jar",
      "dsetde.jar",
      "dsewebsa.jar",
      "dsewebsa4.jar",
      "dsewojxdsi.jar",
      "dsewomjxds.jar",
      "dsewopjxds.jar",
      "dsewossvc.jar",
      "dsexcon.jar",
      "dsexcon4.jar", 
      "dsebtbasvc.jar",
      "dsebtcdsvc.jar",
      "dsebtifx.jar"
  };


  /**
   * The two format codes are distinct ints; StartReport selects XML when its first argument equals
   * "XML" in any letter case, and otherwise leaves the engine's own format in place.
   */
  public final static int REPORT_FORMAT_XML = 1000;
  public final static int REPORT_FORMAT_TEXTPLAIN = 1001;

  public final static String JAR_TYPE = "jar";
  public final static String ZIP_TYPE = "zip";
  public final static String JAVA_TYPE = "java";
  /**
   * Unlike the neighbouring markers, this is a slash rather than a file extension.
   */
  public final static String DIR_TYPE = "/";
  public final static String CLASS_TYPE = "class";
  public final static String MANIFEST_TYPE = "manifest.mf";
  public final static String szManifest = "META-INF/MANIFEST.MF";
  /**
   * The package path appears with forward slashes, as in jar entry names, and below with
   * backslashes, as in Windows file paths, so both spellings can be matched.
   */
  public final static String BTT_PACKAGE_SUBSTR = "com/ibm/dse";
  public final static String BTT_PACKAGE_SUBSTR_2 = "com\\ibm\\dse";

  /**
   * Read once, when the interface is initialised: "\r\n" on Windows and usually "\n" elsewhere, so
   * SECTION_CR's three line endings leave two blank lines before each heading.
   */
  public final static String CR = System.getProperty("line.separator");
  public final static String SECTION_CR = CR + CR + CR;
  public final static String SUB_SECTION_CR = CR + CR;
  public final static String SUB_SECTION_TAB = "\t";
  public final static String DATA_CR = CR;
  public final static String DATA_TAB = "\t\t";

  public final static String ATT_JAR_FILE_SIZE = "Jar-File-Size";
  public final static String ATT_TIMESTAMP = "Timestamp";

  /**
   * Each attribute label starts on a new line indented by two tabs, one level deeper than the
   * single-tab subsection labels.
   */
  public final static String ATT_IMPLEMENTATION_TITLE_LABEL = DATA_CR + DATA_TAB + "Implementation-Title: ";
  public final static String ATT_IMPLEMENTATION_VERSION_LABEL = DATA_CR + DATA_TAB + "Implementation-Version: ";
  public final static String ATT_IMPLEMENTATION_VENDOR_LABEL = DATA_CR + DATA_TAB + "Implementation-Vendor: ";
  /**
   * Built from ATT_JAR_FILE_SIZE so the label text cannot drift from the attribute name: a
   * newline, two tabs, then "Jar-File-Size: ".
   */
  public final static String ATT_JAR_FILE_SIZE_LABEL = DATA_CR + DATA_TAB + ATT_JAR_FILE_SIZE + ": ";
  public final static String ATT_TIMESTAMP_LABEL = DATA_CR + DATA_TAB + ATT_TIMESTAMP + ": ";


  /**
   * This is ";" on Windows and ":" elsewhere; StartReportServlet appends it after every directory,
   * so the path it builds ends with a trailing separator.
   */
  public final static String CLASSPATH_SEPARATOR = System.getProperty("path.separator");
  public final static String FILE_SEPARATOR = System.getProperty("file.separator");

  /**
   * Has no leading line breaks because it opens the report; the row of equals signs underlines the
   * title on the next line.
   */
  public final static String REPORT_TITLE_LABEL = ("IBM Branch Transformation Toolkit for WebSphere Studio") +
                                                      CR + "======================================================";


  public final static String REPORT_JVM_INFORMATION_SECTION_LABEL = SECTION_CR + "JVM/OS Information" +
                                                                        CR + "------------------";
  /**
   * Opens with SUB_SECTION_CR, leaving one blank line under the heading, while the next four
   * labels start with a single line ending; padding up to the equals sign puts all five values in
   * one column.
   */
  public final static String REPORT_JVM_INFORMATION_SECTION_JRE_VERSION_LABEL = SUB_SECTION_CR +
      "\t" + "JRE version                     = ";
  public final static String REPORT_JVM_INFORMATION_SECTION_JRE_VENDOR_LABEL = DATA_CR + "\t" +
      "JRE vendor                      = ";
  public final static String REPORT_JVM_INFORMATION_SECTION_JAVA_INSTALLATION_DIR_LABEL = DATA_CR + "\t" +
      "JRE Java installation directory = ";
  public final static String REPORT_JVM_INFORMATION_SECTION_OS_NAME_LABEL = DATA_CR + "\t" +
      "OS name                         = ";
  public final static String REPORT_JVM_INFORMATION_SECTION_OS_VERSION_LABEL = DATA_CR + "\t" +
      "OS version                      = ";


  /**
   * The dashes under each heading match its length, e.g. nine under the nine letters of
   * "Classpath".
   */
  public final static String REPORT_CLASSPATH_SECTION_LABEL = SECTION_CR + "Classpath" + CR + "---------";
  public final static String REPORT_CLASSPATH_SECTION_DIR_PATHS_LABEL = SUB_SECTION_CR + "\t" +
      "Directory Paths:";
  public final static String REPORT_CLASSPATH_SECTION_BTT_JARS_LABEL = SUB_SECTION_CR + "\t" +
      "Branch Transformation Toolkit jars:";
  public final static String REPORT_CLASSPATH_SECTION_NON_BTT_JARS_LABEL = SUB_SECTION_CR + "\t" +
      "Non-Branch Transformation Toolkit jars:";


  public final static String REPORT_BTT_JAR_FILES_SECTION_LABEL = SECTION_CR +
                                                                      "Branch Transformation Toolkit JAR files" + CR +
                                                                      "--------------------------------------";


  public final static String REPORT_RESOURCE_FILES_DIRECTORY_SECTION_LABEL = SECTION_CR +
      "Resource files in Directory Paths" + CR + "---------------------------------";
  public final static String REPORT_RESOURCE_FILES_NON_BTT_JAR_SECTION_LABEL = SECTION_CR +
      "Resource files in non-Branch Transformation Toolkit files" + CR + "---------------------------------------------------------";


  public final static String REPORT_SUMMARY_SECTION_LABEL = SECTION_CR + "Report summary" + CR + "--------------";
  public final static String REPORT_SUMMARY_SECTION_BTT_JARS_CHANGED_LABEL = SUB_SECTION_CR + "\t" +
      "Branch Transformation Toolkit JARS changed";
  /**
   * Heads the list of toolkit classes that were found on the class path outside their own toolkit
   * jar.
   */
  public final static String REPORT_SUMMARY_SECTION_CLASSES_FOUND_CLASSPATH_LABEL = SUB_SECTION_CR +
      "\t" + "Branch Transformation Toolkit classes found in the classpath, out of their associated Branch Transformation Toolkit JAR file:";
  public final static String REPORT_SUMMARY_SECTION_CLASSES_FOUND_IN_NON_BTT_JARS_LABEL = SUB_SECTION_CR +
      "\t" + "Branch Transformation Toolkit classes found inside non-Branch Transformation Toolkit JAR files:";

  /**
   * Closing line, set off by the same two blank lines that precede every section heading.
   */
  public final static String END_REPORT_LABEL = SECTION_CR + "===== End of IBM Branch Transformation Toolkit for WebSphere Studio Report =====";

}
