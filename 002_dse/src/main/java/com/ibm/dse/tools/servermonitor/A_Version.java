package com.ibm.dse.tools.servermonitor;

/**
 @version 5604R527_WSJ.0
 */
public class A_Version
{
  /** Returns the package version followed by the name and version of each class in the servermonitor package.
    */
  public static String[] versions() {
    String[] g =
    {
		"5604R527_WSJ.0", "AppletTraces",
		"5530N400\u005f.0", "ContextsTreeApplet",
		"5530N400\u005f.0", "ContextsTreeInfo",
		"5530N400\u005f.0", "ContextsTreeServlet",
		"5530N400\u005f.0", "ContextsTreeView2",
		"5530N400\u005f.0", "MenuNode",
		"5530N400\u005f.0", "NavBar",
		"5530N400\u005f.0", "NavMenu",
		"5604R527_WSJ.0", "NodeKeyedCollection",
		"5530N400\u005f.0", "ServerMonitorServletHigh",
		"5604R527_WSJ.0", "ServerMonitorServletLow",
		"5604R527_WSJ.0", "ServletWriter",
		"5530N400\u005f.0", "TracesSwitches",
		"5530N400\u005f.0", "TracesTableModel",
		"5530N400\u005f.0"
	};
    return g;
  }
}
