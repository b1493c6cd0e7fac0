package com.ibm.dse.appl.ej.client;

/** This class is used as a marker only. It keeps a track of the versions of
subcomponents for this package.
*/

public class A_Version
{

  private static void versionMarker(){
    // Version marker only; intentionally empty.
  }

  /**
   * This method provides the version of this package
   * @return The version information for a subcomponent.
   */
  public static String[] versions()
  {
    // Entries alternate: a version string, then the name of the subcomponent class it applies to.
    // A new array is built on every call, so a caller that modifies the result cannot affect what
    // later callers receive.
    return
      new String[]
      {
        "6307C406_.0","EJColumn",
        "6307C406_.0","EJDetailPanel",
        "6307C406_.0","EJDetailPanelBeanInfo",
        "6307C406_.0","EJDetailPanelListener",
        "6307C406_.0","EJDetailPanelListenerEventMulticaster",
        "6307C406_.0","EJInput",
        "6307C406_.0","EJParameter",
        "6307C406_.0","EJQuery",
        "6307C406_.0","EJQueryClientOperation",
        "6307C406_.0","EJQueryParser",
        "6307C406_.0","EJQueryParserImpl",
        "6307C406_.0","EJQuerySet",
        "6307C406_.0","EJResult",
        "6307C406_.0","EJSummaryPanel",
        "6307C406_.0","EJSummaryPanelBeanInfo",
        "6307C406_.0","EJSummaryPanelListener",
        "6307C406_.0","EJSummaryPanelListenerEventMulticaster",
        "6307C406_.0","EJViewer",
        "6307C406_.0","EJViewerBeanInfo",
        "6307C406_.0","RetrieveSchemaInfoClientOperation",
        "6307C406_.0"
      }
    ;
  }
}
