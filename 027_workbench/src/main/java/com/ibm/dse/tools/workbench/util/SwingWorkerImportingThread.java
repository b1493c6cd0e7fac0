package com.ibm.dse.tools.workbench.util;

import com.ibm.dse.tools.workbench.gui.SwingWorker;

/**The worker that runs the import and closes the importing dialog when done.
 *
 */
class SwingWorkerImportingThread extends SwingWorker {
  private final ImportUtilityFileDialog dialog;
  
  SwingWorkerImportingThread(ImportUtilityFileDialog dialog) {
    super();
    this.dialog = dialog;
  }

  /* (non JavaDoc)
   * @see com.ibm.dse.tools.workbench.gui.SwingWorker#construct()
   */
  public Object construct() {
    // The import runs here; the empty string returned is not used by this class.
    dialog.doImport();
    return "";
  }
  /* (non JavaDoc)
   * @see com.ibm.dse.tools.workbench.gui.SwingWorker#finished()
   */
  public void finished() {
    // Closing the importing dialog here lets doAccept continue past setVisible.
    dialog.importingDialog.dispose();
  }
}
