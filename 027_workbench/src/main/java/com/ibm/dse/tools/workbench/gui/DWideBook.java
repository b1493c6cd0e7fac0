package com.ibm.dse.tools.workbench.gui;

/**
 * Views control.
 */
public class DWideBook extends javax.swing.JTabbedPane {
  private final static String COPYRIGHT = 
    "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
/**
 * DWideBook constructor comment.
 */
public DWideBook() {
  super();
}
/**
 * DWideBook constructor comment.
 * @param tabPlacement int
 */
public DWideBook(int tabPlacement) {
  super(tabPlacement);
}
private static void unused() {
}
/**
 * Add a new page to the tabbed pane.
 * Convenience method for addTab(...)
 * @param page com.ibm.dse.tools.workbench.gui.DWidePage
 */
public void addPage(DWidePage page) {

  // The page supplies its own tab title and icon and is itself the tab content.
  this.addTab(page.getTitle(), page.getIcon(), page);

}
/**
 * Refreshes all the pages.
 */
public void refresh() {
  for (int i = 0; i < getComponentCount(); i++) {
    // Tabs that are not DWidePage components are skipped; the remaining pages are refreshed in tab
    // order.
    if (getComponentAt(i) instanceof DWidePage)
      ((DWidePage) getComponentAt(i)).refresh();
  }

}
/**
 * Synchronizes all the pages.
 */
public void synchronize() {
  for (int i = 0; i < getComponentCount(); i++) {
    // Same filtering as refresh: only DWidePage tabs are synchronized.
    if (getComponentAt(i) instanceof DWidePage)
      ((DWidePage) getComponentAt(i)).synchronize();
  }
}
}
