package com.ibm.dse.tools.rtesupport;

import java.io.PrintStream;

/**
 * This is the main driver for the BTT RTESupport tool.<p>
 *
 */
public class StartReport
{

  /**
   * This is the main for the RTESupport tool <p>
   *
   * @param args   command line arguments; "XML" as the first one requests XML output
   */
  public static void main(String[] args)
  {

    // Only "XML" in the first argument, in any letter case, changes the format. Other or extra
    // arguments are ignored.
    ReportEngine repEngine = new ReportEngine();
    // Is outputting in XML format requested via the command line?
    if ((args != null) && (args.length > 0) && (args[0] != null) &&
        (args[0].toUpperCase().equals("XML")))
    {
      repEngine.setReportFormat( Settings.REPORT_FORMAT_XML );
    }

    // The following system properties will be retrieved.
    final String [] asSysProperties = {    "java.class.path"  };

    // One search path per property, in the same order. An entry is null if its property is unset.
    String [] searchPaths = new String[ asSysProperties.length];
    for (int i = 0; i < asSysProperties.length; i ++)
    {
      searchPaths[i] = System.getProperty(asSysProperties[i]);
    }
    repEngine.init( searchPaths );

    // Run report
    repEngine.runReport();

    // Print report
    PrintStream o = new PrintStream (System.out);
    // The whole report is printed at once after the run finishes.
    o.print(repEngine.getReportBuffer() );

  }


}
