/*
 * Declares how a workbench dialog receives a repository, table rows and parameters and is then
 * shown through launch, on top of change notification.
 */
package com.ibm.dse.tools.workbench.wizards;

import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.gui.DWChangeNotifier;

public interface Wizard extends DWChangeNotifier {

  public final static int INITIAL_VALUE = 0;

  void launch();

  void setParameters( java.util.Hashtable params );

  void setTableRows( com.ibm.dse.tools.workbench.base.TableRow[] rows );

  void setWorkspace( Repository workspace );
}
